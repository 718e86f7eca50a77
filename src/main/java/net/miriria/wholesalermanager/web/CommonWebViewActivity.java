/*
 * Shows a web page in a WebView whose address comes from the launching Intent. The session token
 * is added to the query string of relative addresses and of absolute ones on the App.ip host, and
 * is set as a PFToken cookie for App.ip before loading. The page title becomes the screen title,
 * and a JsObj is exposed to page scripts as "Device". When the page asks for a file, the chrome
 * client calls onSelectFile4 or onSelectFile5, which store the WebView callback and open an image
 * picker. On Android 6.0 and up the storage read permission is requested first. The pick result, a
 * cancel or a denied permission then answers and clears the stored callback.
 */
package net.miriria.wholesalermanager.web;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.base.App;
import net.miriria.wholesalermanager.base.BaseInterceptWebViewClient;
import net.miriria.wholesalermanager.base.BaseWebChromeClient;
import net.miriria.wholesalermanager.base.JsObj;
import net.miriria.wholesalermanager.base.baseactivity.BaseWithBackActivity;
import net.miriria.wholesalermanager.fragment.MyCenterFragment;
import net.miriria.wholesalermanager.util.CookieUtil;
import net.miriria.wholesalermanager.util.IntentUtil;
import net.miriria.wholesalermanager.util.ToastUtil;

/**
 * 通用WebViewUI
 */
public class CommonWebViewActivity extends BaseWithBackActivity implements BaseWebChromeClient.SelectFileCallback {

    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_web_view);
        // initUI must run before bindData, because bindData loads the page into the webView that
        // initUI looks up and configures.
        initUI();
        bindData();
    }

    @Override
    public void initUI() {
        super.initUI();
        webView = findViewById(R.id.web_view_id);
        webView.getSettings().setUserAgentString("plcxls/1.0 (App;Android)");
        webView.getSettings().setJavaScriptEnabled(true);
        // Page scripts reach the JsObj methods through the global name Device, which only works
        // because JavaScript was enabled on the line above.
        webView.addJavascriptInterface(new JsObj(this), "Device");
        webView.setWebViewClient(new BaseInterceptWebViewClient(this, progressDialog, getToken()));

        // Anonymous subclass so each title the page reports is copied into the screen title, on
        // top of the base client's own handling.
        BaseWebChromeClient chromeClient = new BaseWebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                setTitle(title);
            }
        };
        chromeClient.setSelectFileCallback(this);

        webView.setWebChromeClient(chromeClient);
    }

    @Override
    public void bindData() {
        super.bindData();
        Intent intent = getIntent();
        String url = intent.getStringExtra(IntentUtil.IntentKey.Url.name());


        // While the static MyCenterFragment.flag is set, the raw address is loaded once and the
        // flag is cleared, so later openings skip this step; the load further down still follows.
        if(MyCenterFragment.flag){
            webView.loadUrl(url);
            MyCenterFragment.flag=false;
        }


        // Any address containing "http" or "HTTP" anywhere counts as absolute; "/order/list" is
        // relative and ends up loaded as App.ip + "/order/list?token=T".
        boolean absoluteUrl = url.contains("http") || url.contains("HTTP");
        if (!absoluteUrl || isAppHost(url)) {
            // The token is appended with "&" when a query already exists, so "a?x=1" becomes
            // "a?x=1&token=T" and "a" becomes "a?token=T"; absolute addresses on other hosts are
            // left unchanged.
            url = url.contains("?") ? url + "&token=" + getToken() : url + "?token=" + getToken();
        }

        String cookieStr = String.format("%s=%s;", CookieUtil.CookieKey.PFToken.name(), getToken());
        // The cookie is written before loadUrl so that the first request to App.ip already carries
        // it.
        CookieUtil.synCookie(this, App.ip, cookieStr);

        if (absoluteUrl) {
            webView.loadUrl(url);
        } else {
            webView.loadUrl(App.ip + url);
        }


    }

    /**
     * Host names are compared case-insensitively; a relative or unparsable address has a null host
     * and yields false.
     */
    private boolean isAppHost(String url) {
        String host = Uri.parse(url).getHost();
        String appHost = Uri.parse(App.ip).getHost();
        return host != null && host.equalsIgnoreCase(appHost);
    }

    /*===============图片选择=================*/
    public static final int RESULT_PICK = 101;
    /**
     * Pending callback from onSelectFile4 (one Uri) and, below, from onSelectFile5 (Uri array);
     * each is set to null once it has been answered.
     */
    private ValueCallback<Uri> mValueCallback;
    private ValueCallback<Uri[]> mFilePathCallback;

    @Override
    public void onSelectFile4(ValueCallback<Uri> valueCallback) {
        this.mValueCallback = valueCallback;
        openImageChooser();
    }

    @Override
    public void onSelectFile5(ValueCallback<Uri[]> uploadMsgAfter5) {
        this.mFilePathCallback = uploadMsgAfter5;
        openImageChooser();
    }

    private void openImageChooser() {
        // Request code 2 is the one grantedPermission and deniedPermission check to open the
        // gallery or cancel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                    2);
        } else {
            openGallery();
        }
    }

    @Override
    public void grantedPermission(int requestCode) {
        super.grantedPermission(requestCode);
        switch (requestCode) {
            case 1:
                break;
            case 2:
                openGallery();
                break;
        }
    }

    @Override
    public void deniedPermission(int requestCode) {
        super.deniedPermission(requestCode);
        ToastUtil.showShort("你拒绝了此权限");
        if (requestCode == 2) {
            cancelFileCallbacks();
        }
    }

    /**
     * Answers each pending callback with null so the page's file request ends, then clears it so
     * it is never answered twice.
     */
    private void cancelFileCallbacks() {
        if (mFilePathCallback != null) {
            mFilePathCallback.onReceiveValue(null);
            mFilePathCallback = null;
        }
        if (mValueCallback != null) {
            mValueCallback.onReceiveValue(null);
            mValueCallback = null;
        }
    }

    private void openGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        Intent chooser = Intent.createChooser(intent, "请选择图片");
        startActivityForResult(chooser, RESULT_PICK);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == RESULT_PICK) {
            // Only a successful pick that carries an Intent is delivered; any other outcome
            // cancels both callbacks.
            if (resultCode == RESULT_OK && intent != null) {
                if (mFilePathCallback != null) {
                    onActivityResultAboveL(intent);
                }
                if (mValueCallback != null) {
                    Uri result = intent.getData();
                    mValueCallback.onReceiveValue(result);
                    mValueCallback = null;
                }
            } else {
                cancelFileCallbacks();
            }
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void onActivityResultAboveL(Intent intent) {
        // A single picked item comes from getData; when the result holds ClipData, its items
        // replace it, so three picked images give an array of three. With neither present, null is
        // delivered.
        Uri[] results = null;
        String dataString = intent.getDataString();
        ClipData clipData = intent.getClipData();
        if (dataString != null)
            results = new Uri[]{intent.getData()};
        if (clipData != null) {
            results = new Uri[clipData.getItemCount()];
            for (int i = 0; i < clipData.getItemCount(); i++) {
                ClipData.Item item = clipData.getItemAt(i);
                results[i] = item.getUri();
            }
        }
        mFilePathCallback.onReceiveValue(results);
        mFilePathCallback = null;
    }

}
