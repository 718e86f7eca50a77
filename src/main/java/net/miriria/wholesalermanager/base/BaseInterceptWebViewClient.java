/*
 * Controls navigation and resource loading for a WebView inside the app. Page start and finish
 * show and close an optional progress dialog, and load errors are swallowed. Link taps whose
 * lowercased URL contains one of a fixed set of path fragments are sent to native screens through
 * IntentUtil instead of loading in place. Each resource request is checked against a host allow
 * list in isAllowedUrl, and anything outside it gets an empty response. Each hook has a String
 * overload for older platforms and a WebResourceRequest overload, and both overloads of a pair
 * apply the same rules.
 */
package net.miriria.wholesalermanager.base;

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
import java.util.Locale;

import net.miriria.wholesalermanager.activity.LoginActivity;
import net.miriria.wholesalermanager.activity.MainActivity;
import net.miriria.wholesalermanager.dialog.ProgressDialog;
import net.miriria.wholesalermanager.util.IntentUtil;
import net.miriria.wholesalermanager.util.LogUtil;
import net.miriria.wholesalermanager.util.UrlUtil;

public class BaseInterceptWebViewClient extends WebViewClient {
    private static final String TAG = "BaseInterceptWebViewClient";

    /**
     * Context used to launch each native screen that a diverted link opens.
     */
    private Activity activity;


    private String token;//用户口令
    /**
     * Optional; when null, page start and finish do nothing visible.
     */
    private ProgressDialog dialog;

    /**
     * Leaves dialog and token null, so no progress dialog is shown.
     */
    public BaseInterceptWebViewClient(Activity activity) {
        this.activity = activity;
    }

    public BaseInterceptWebViewClient(Activity activity, ProgressDialog dialog, String token) {
        this.activity = activity;
        this.dialog = dialog;
        this.token = token;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // close() in onPageFinished dismisses the same dialog instance shown here.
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
     * Empty override: a failed load leaves the page as the WebView renders it, with no native
     * message or retry.
     */
    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
    }


    /**
     * Same as the overload above, for the WebResourceRequest form of the callback.
     */
    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
    }

    /**
     * Returning true keeps the WebView from loading the URL itself, and the matching branch hands
     * it to a native screen instead. Branches are tested top to bottom and the first contained
     * substring wins, so order decides which screen opens when several fragments appear. When
     * nothing matches, super here delegates to the String overload below, which repeats the same
     * checks and then returns the platform default of loading in place.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        if (Build.VERSION.SDK_INT < 21) {
            return super.shouldOverrideUrlLoading(view, request);
        }
        String originUrl = request.getUrl().toString();
        // Matching uses the lowercased URL, while the original URL is passed to the next
        // screen.
        String url = originUrl.toLowerCase();
        LogUtil.logD(TAG, url);
        // The QQ id is read from the lowercased URL, so the uin parameter matches in any case and
        // its value is passed on lowercased.
        if (url.contains("http://wpa.qq.com/msgrd")) {
            String qq = UrlUtil.getValueByName(url, "uin");
            IntentUtil.startQQ(activity, qq);
            return true;
        } else if (url.contains("/login/index")) {
            // Opens the login screen without passing the URL along.
            IntentUtil.startActivity(activity, LoginActivity.class);
            return true;
        } else if (url.contains("/register/index")) {
            IntentUtil.startActivityUrl(this.activity, originUrl);
            return true;
        } else if (url.contains("/home/index")) {
            // Opens the main screen with a Position extra of 0 instead of loading the page.
            IntentUtil.startActivityByInt(activity, MainActivity.class, IntentUtil.IntentKey.Position.name(), 0);
            return true;
        } else if (url.contains("/product/info?cloudstyleid")) {
            IntentUtil.startActivityUrl(this.activity, originUrl);
            return true;
        } else if (url.contains("/collection/")) {
            IntentUtil.startActivityUrl(this.activity, originUrl);
            return true;
        } else if (url.contains("/order/makeorder")) {
            IntentUtil.startActivityUrl(this.activity, originUrl);
            return true;
        } else if (url.contains("/order/fapiao?")) {
            IntentUtil.startActivityUrl(this.activity, originUrl);
            return true;
        } else if (url.contains("/myorder/index")) {
            IntentUtil.startActivityUrl(this.activity, originUrl);
            return true;
        } else if (url.contains("/myorder/detail")) {
            IntentUtil.startActivityUrl(this.activity, originUrl);
            return true;
        } else if (url.contains("/usercenter/index")) {
            IntentUtil.startActivityUrl(this.activity, originUrl);
            return true;
        } else if (url.contains("/jifen")) {
            IntentUtil.startActivityUrl(this.activity, originUrl);
            return true;
        } else if (url.contains("/mybill")) {
            IntentUtil.startActivityUrl(this.activity, originUrl);
            return true;
        } else if (url.contains("/gonggao")) {
            IntentUtil.startActivityUrl(this.activity, originUrl);
            return true;
        } else if (url.contains("/gonggao/detail")) {
            IntentUtil.startActivityUrl(this.activity, originUrl);
            return true;
        } else if (url.contains("/address")) {
            IntentUtil.startActivityUrl(this.activity, originUrl);
            return true;
        } else if (url.contains("/address/edit")) {
            IntentUtil.startActivityUrl(this.activity, originUrl);
            return true;
        } else if (url.contains("/fapiao/index")) {
            IntentUtil.startActivityUrl(this.activity, originUrl);
            return true;
        } else if (url.contains("/setting")) {
            IntentUtil.startActivityUrl(this.activity, originUrl);
            return true;
        } else if (url.contains("/userinfo")) {
            IntentUtil.startActivityUrl(this.activity, originUrl);
            return true;
        } else if (url.contains("/userinfo/savepage")) {
            IntentUtil.startActivityUrl(this.activity, originUrl);
            return true;
        }
        return super.shouldOverrideUrlLoading(view, request);
    }


    /**
     * Older-platform counterpart of the method above, also reached from it through super; it logs
     * the URL before lowercasing it.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String originUrl) {
        String url = originUrl;
        LogUtil.logD(TAG, url);
        url = url.toLowerCase();
        if (url.contains("http://wpa.qq.com/msgrd")) {
            String qq = UrlUtil.getValueByName(url, "uin");
            IntentUtil.startQQ(activity, qq);
            return true;
        } else if (url.contains("/login/index")) {
            IntentUtil.startActivity(activity, LoginActivity.class);
            return true;
        } else if (url.contains("/register/index")) {
            IntentUtil.startActivityUrl(this.activity, originUrl);
            return true;
        } else if (url.contains("/home/index")) {
            IntentUtil.startActivityByInt(activity, MainActivity.class, IntentUtil.IntentKey.Position.name(), 0);
            return true;
        } else if (url.contains("/product/info?cloudstyleid")) {
            IntentUtil.startActivityUrl(this.activity, originUrl);
            return true;
        } else if (url.contains("/collection/")) {
            IntentUtil.startActivityUrl(this.activity, originUrl);
            return true;
        } else if (url.contains("/order/makeorder")) {
            IntentUtil.startActivityUrl(this.activity, originUrl);
            return true;
        } else if (url.contains("/order/fapiao?")) {
            IntentUtil.startActivityUrl(this.activity, originUrl);
            return true;
        } else if (url.contains("/myorder/index")) {
            IntentUtil.startActivityUrl(this.activity, originUrl);
            return true;
        } else if (url.contains("/myorder/detail")) {
            IntentUtil.startActivityUrl(this.activity, originUrl);
            return true;
        } else if (url.contains("/usercenter/index")) {
            IntentUtil.startActivityUrl(this.activity, originUrl);
            return true;
        } else if (url.contains("/jifen")) {
            IntentUtil.startActivityUrl(this.activity, originUrl);
            return true;
        } else if (url.contains("/mybill")) {
            IntentUtil.startActivityUrl(this.activity, originUrl);
            return true;
        } else if (url.contains("/gonggao")) {
            IntentUtil.startActivityUrl(this.activity, originUrl);
            return true;
        } else if (url.contains("/gonggao/detail")) {
            IntentUtil.startActivityUrl(this.activity, originUrl);
            return true;
        } else if (url.contains("/address")) {
            IntentUtil.startActivityUrl(this.activity, originUrl);
            return true;
        } else if (url.contains("/address/edit")) {
            IntentUtil.startActivityUrl(this.activity, originUrl);
            return true;
        } else if (url.contains("/fapiao/index")) {
            IntentUtil.startActivityUrl(this.activity, originUrl);
            return true;
        } else if (url.contains("/setting")) {
            IntentUtil.startActivityUrl(this.activity, originUrl);
            return true;
        } else if (url.contains("/userinfo")) {
            IntentUtil.startActivityUrl(this.activity, originUrl);
            return true;
        } else if (url.contains("/userinfo/savepage")) {
            IntentUtil.startActivityUrl(this.activity, originUrl);
            return true;
        }
        // Unlike the matched branches, the fallback receives the lowercased URL; the platform
        // default returns false, letting the WebView load the navigation as requested.
        return super.shouldOverrideUrlLoading(view, url);
    }

    // Requests to hosts outside the allowed list get an empty response
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String originUrl) {
        String url = originUrl;
        LogUtil.logD(TAG, url);
        // A null return from super lets the WebView fetch an allowed request normally.
        if (isAllowedUrl(url)) {
            return super.shouldInterceptRequest(view, url);
        } else {
            // A stream whose first read returns -1 yields an empty text/html body, so a blocked
            // script, image or page loads as nothing instead of failing with an error.
            return new WebResourceResponse("text/html", "UTF-8", new InputStream() {
                @Override
                public int read() throws IOException {
                    return -1;
                }
            });
        }
    }

    /**
     * Entry point for requests on newer platforms. For an allowed URL, super here calls the String
     * overload above, which checks the allow list a second time before returning null.
     */
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        if (Build.VERSION.SDK_INT < 21) {
            return super.shouldInterceptRequest(view, request);
        }
        String originUrl = request.getUrl().toString();
        LogUtil.logD(TAG, originUrl);
        if (isAllowedUrl(originUrl)) {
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

    /**
     * Matches a URL against a fixed allow list by host, and optionally by scheme and port. A null
     * URL or one without a host, such as an about: or data: URL, is rejected.
     */
    private static boolean isAllowedUrl(String url) {
        if (url == null) {
            return false;
        }
        Uri uri = Uri.parse(url);
        String host = uri.getHost();
        if (host == null) {
            return false;
        }
        // Locale.ROOT keeps lowercasing independent of the device language.
        host = host.toLowerCase(Locale.ROOT);
        String scheme = uri.getScheme() == null ? "" : uri.getScheme().toLowerCase(Locale.ROOT);
        // Null or empty entries are skipped by the loop and cannot match anything.
        String[] allowed = {App.baseIP, "http://wpa.qq.com", "http://shop-a.example", "admin-b.example", "geetest.com", "203.0.113.10:8085"};
        for (String entry : allowed) {
            if (entry == null || entry.isEmpty()) {
                continue;
            }
            String e = entry.toLowerCase(Locale.ROOT);
            boolean hasScheme = e.contains("://");
            Uri allowedUri = Uri.parse(hasScheme ? e : "http://" + e);
            String allowedHost = allowedUri.getHost();
            if (allowedHost == null) {
                continue;
            }
            if (hasScheme && !scheme.equals(allowedUri.getScheme())) {
                continue;
            }
            if (allowedUri.getPort() != -1 && allowedUri.getPort() != uri.getPort()) {
                continue;
            }
            // Entries with a scheme need an exact host; bare entries also admit subdomains, so
            // img.admin-b.example passes through the "." + "admin-b.example" suffix, but
            // xadmin-b.example does not.
            if (host.equals(allowedHost) || (!hasScheme && host.endsWith("." + allowedHost))) {
                return true;
            }
        }
        return false;
    }
}
