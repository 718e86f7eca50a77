/*
 * Steers a WebView for the app's pages. It shows and closes an optional progress dialog around
 * each page load, and it turns clicks on URLs that contain one of a fixed set of path fragments
 * into native screens or a QQ chat instead of loading them in place. Any resource request whose
 * origin is not on a short allow-list gets an empty text/html body. Both navigation overloads run
 * the same ordered chain of substring tests on a lower-cased copy of the URL, and both
 * interception overloads share isAllowedHost, so a new route or host must be added to each of the
 * pair.
 */
package net.miriria.wholesalermanager.base;

import android.annotation.TargetApi;
import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.IOException;
import java.io.InputStream;

import net.miriria.wholesalermanager.activity.LoginActivity;
import net.miriria.wholesalermanager.activity.MainActivity;
import net.miriria.wholesalermanager.dialog.ProgressDialog;
import net.miriria.wholesalermanager.util.IntentUtil;
import net.miriria.wholesalermanager.util.LogUtil;
import net.miriria.wholesalermanager.util.UrlUtil;

public class PrintBaseInterceptWebViewClient extends WebViewClient {

    /**
     * Log tag for every URL seen by the navigation and interception callbacks.
     */
    private static final String TAG = "BaseInterceptWebViewClient";

    /**
     * Context for every intent the routes start; both constructors set it.
     */
    private Activity activity;
    /**
     * Optional: only the three-argument constructor sets it, and while it is null the page
     * callbacks skip showing and closing it.
     */
    private ProgressDialog dialog;
    private String token;

    /**
     * Builds a client that still routes and filters URLs but shows no progress dialog, because
     * dialog stays null.
     */
    public PrintBaseInterceptWebViewClient(Activity context) {
        this.activity = context;
    }

    public PrintBaseInterceptWebViewClient(Activity context, ProgressDialog dialog, String token) {
        this.activity = context;
        this.dialog = dialog;
        this.token = token;
    }

    /**
     * Runs as a page load begins; onPageFinished closes the same dialog that this method shows.
     */
    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        if (dialog != null) {
            dialog.show();
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        if (dialog != null) {
            dialog.close();
        }
    }

    /**
     * Empty override: this client takes no action on load errors reported through this form.
     */
    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
    }

    /**
     * API 23 form of the error callback, also with no handling.
     */
    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // Below API 21 the routes are skipped and the default navigation decision is returned.
        if (Build.VERSION.SDK_INT < 21) {
            return super.shouldOverrideUrlLoading(view, request);
        }
        // Original URL with its case kept; the routes that open a web screen pass this form on,
        // not the lowered one.
        final String noCaseUrl = request.getUrl().toString();
        // Every pattern below is written in lower case because matching runs on this lowered copy.
        // Targets that receive the URL get the original form.
        final String url = noCaseUrl.toLowerCase();
        LogUtil.logD(TAG, url);
        if (url.contains("http://wpa.qq.com/msgrd")) {
            // The uin query value is read from the lowered URL and handed to the QQ launcher.
            String qq = UrlUtil.getValueByName(url, "uin");
            IntentUtil.startQQ(activity, qq);
            return true;
        } else if (url.contains("/login/index")) {
            // Login opens LoginActivity directly; the URL itself is not passed on.
            IntentUtil.startActivity(activity, LoginActivity.class);
            return true;
        } else if (url.contains("/register/index")) {
            IntentUtil.startActivityUrl(activity, noCaseUrl);
            return true;
        } else if (url.contains("/home/index")) {
            // Home opens MainActivity with the Position extra set to 0.
            IntentUtil.startActivityByInt(activity, MainActivity.class, IntentUtil.IntentKey.Position.name(), 0);
            return true;
        } else if (url.contains("/product/info?cloudstyleid")) {
            IntentUtil.startActivityUrl(activity, noCaseUrl);
            return true;
        } else if (url.contains("/collection/")) {
            IntentUtil.startActivityUrl(activity, noCaseUrl);
            return true;
        } else if (url.contains("/order/makeorder")) {
            IntentUtil.startActivityUrl(activity, noCaseUrl);
            return true;
        } else if (url.contains("/order/fapiao?")) {
            IntentUtil.startActivityUrl(activity, noCaseUrl);
            return true;
        } else if (url.contains("/myorder/index")) {
            IntentUtil.startActivityUrl(activity, noCaseUrl);
            return true;
        } else if (url.contains("/myorder/detail")) {
            IntentUtil.startActivityUrl(activity, noCaseUrl);
            return true;
        } else if (url.contains("/usercenter/index")) {
            IntentUtil.startActivityUrl(activity, noCaseUrl);
            return true;
        } else if (url.contains("/jifen")) {
            IntentUtil.startActivityUrl(activity, noCaseUrl);
            return true;
        } else if (url.contains("/mybill")) {
            IntentUtil.startActivityUrl(activity, noCaseUrl);
            return true;
        } else if (url.contains("/gonggao")) {
            IntentUtil.startActivityUrl(activity, noCaseUrl);
            return true;
        } else if (url.contains("/gonggao/detail")) {
            IntentUtil.startActivityUrl(activity, noCaseUrl);
            return true;
        } else if (url.contains("/address")) {
            IntentUtil.startActivityUrl(activity, noCaseUrl);
            return true;
        } else if (url.contains("/address/edit")) {
            IntentUtil.startActivityUrl(activity, noCaseUrl);
            return true;
        } else if (url.contains("/fapiao/index")) {
            IntentUtil.startActivityUrl(activity, noCaseUrl);
            return true;
        } else if (url.contains("/setting")) {
            IntentUtil.startActivityUrl(activity, noCaseUrl);
            return true;
        } else if (url.contains("/userinfo")) {
            IntentUtil.startActivityUrl(activity, noCaseUrl);
            return true;
        } else if (url.contains("/userinfo/savepage")){
            IntentUtil.startActivityUrl(activity,noCaseUrl);
            return  true;
        }
        // No fragment matched, so the default WebViewClient decision applies, which lets the
        // WebView load the URL.
        return super.shouldOverrideUrlLoading(view, request);
    }

    /**
     * String form of the navigation callback; its chain mirrors the one above fragment for
     * fragment, so the two must be changed together.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        LogUtil.logD(TAG, url);
        // The lowered copy is only for matching; url keeps its case for the screens that receive
        // it.
        final String lowUrl = url.toLowerCase();
        if (lowUrl.contains("http://wpa.qq.com/msgrd")) {
            String qq = UrlUtil.getValueByName(lowUrl, "uin");
            IntentUtil.startQQ(activity, qq);
            return true;
        } else if (lowUrl.contains("/login/index")) {
            IntentUtil.startActivity(activity, LoginActivity.class);
            return true;
        } else if (lowUrl.contains("/register/index")) {
            IntentUtil.startActivityUrl(activity, url);
            return true;
        } else if (lowUrl.contains("/home/index")) {
            IntentUtil.startActivityByInt(activity, MainActivity.class, IntentUtil.IntentKey.Position.name(), 0);
            return true;
        } else if (lowUrl.contains("/product/info?cloudstyleid")) {
            IntentUtil.startActivityUrl(activity, url);
            return true;
        } else if (lowUrl.contains("/collection/")) {
            IntentUtil.startActivityUrl(activity, url);
            return true;
        } else if (lowUrl.contains("/order/makeorder")) {
            IntentUtil.startActivityUrl(activity, url);
            return true;
        } else if (lowUrl.contains("/order/fapiao?")) {
            IntentUtil.startActivityUrl(activity, url);
            return true;
        } else if (lowUrl.contains("/myorder/index")) {
            IntentUtil.startActivityUrl(activity, url);
            return true;
        } else if (lowUrl.contains("/myorder/detail")) {
            IntentUtil.startActivityUrl(activity, url);
            return true;
        } else if (lowUrl.contains("/usercenter/index")) {
            IntentUtil.startActivityUrl(activity, url);
            return true;
        } else if (lowUrl.contains("/jifen")) {
            IntentUtil.startActivityUrl(activity, url);
            return true;
        } else if (lowUrl.contains("/mybill")) {
            IntentUtil.startActivityUrl(activity, url);
            return true;
        } else if (lowUrl.contains("/gonggao")) {
            IntentUtil.startActivityUrl(activity, url);
            return true;
        } else if (lowUrl.contains("/gonggao/detail")) {
            IntentUtil.startActivityUrl(activity, url);
            return true;
        } else if (lowUrl.contains("/address")) {
            IntentUtil.startActivityUrl(activity, url);
            return true;
        } else if (lowUrl.contains("/address/edit")) {
            IntentUtil.startActivityUrl(activity, url);
            return true;
        } else if (lowUrl.contains("/fapiao/index")) {
            IntentUtil.startActivityUrl(activity, url);
            return true;
        } else if (lowUrl.contains("/setting")) {
            IntentUtil.startActivityUrl(activity, url);
            return true;
        } else if (lowUrl.contains("/userinfo")) {
            IntentUtil.startActivityUrl(activity, url);
            return true;
        } else if (lowUrl.contains("/userinfo/savepage")){
            IntentUtil.startActivityUrl(activity,url);
            return  true;
        }
        // Unmatched URLs fall through to the default decision, given the lowered copy.
        return super.shouldOverrideUrlLoading(view, lowUrl);
    }

    /**
     * True when url shares an origin with the base address or with one of the two fixed hosts.
     * shouldInterceptRequest answers every other request with an empty body.
     */
    private static boolean isAllowedHost(String url) {
        return matchesOrigin(url, App.baseIP)
                || matchesOrigin(url, "http://wpa.qq.com")
                || matchesOrigin(url, "http://shop.example");
    }

    private static boolean matchesOrigin(String url, String base) {
        // A null URL or an empty or null base never matches, so such requests are blocked.
        if (url == null || base == null || base.isEmpty()) {
            return false;
        }
        boolean hasScheme = base.contains("://");
        Uri target = Uri.parse(url);
        Uri allowed = Uri.parse(hasScheme ? base : "http://" + base);
        String host = target.getHost();
        if (host == null || !host.equalsIgnoreCase(allowed.getHost())) {
            return false;
        }
        String scheme = allowed.getScheme();
        if (hasScheme && (scheme == null || !scheme.equalsIgnoreCase(target.getScheme()))) {
            return false;
        }
        // A port of -1 means base wrote no port, so any port on the target, or none, is accepted.
        return allowed.getPort() == -1 || allowed.getPort() == target.getPort();
    }

    /**
     * Called for every resource the page requests, including images and scripts, not only for
     * navigations.
     */
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        LogUtil.logD(TAG, url);
        if (isAllowedHost(url)) {
            // Returning the default result lets the WebView fetch the resource itself.
            return super.shouldInterceptRequest(view, url);
        } else {
            // Block everything outside the allowed hosts with an empty response
            return new WebResourceResponse("text/html", "UTF-8", new InputStream() {
                @Override
                public int read() throws IOException {
                    // End of stream on the first read, so the blocked resource arrives with an
                    // empty body.
                    return -1;
                }
            });
        }
    }

    @TargetApi(21)
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        // Below API 21 the default is returned; from 21 on, this form applies the same allow-list
        // as the String form.
        if (Build.VERSION.SDK_INT < 21) {
            return super.shouldInterceptRequest(view, request);
        }
        String url = request.getUrl().toString();
        LogUtil.logD(TAG, url);
        if (isAllowedHost(url)) {
            return super.shouldInterceptRequest(view, request);
        } else {
            return new WebResourceResponse("text/html", "UTF-8", new InputStream() {
                @Override
                public int read() throws IOException {
                    return -1;
                }
            });
        }
    }
}
