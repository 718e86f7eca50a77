/*
 * Fragment base for pages shown in a WebView that links the page to the app and handles its
 * file-upload requests. initUI sets a custom user agent, enables JavaScript, and adds a Device
 * bridge, an intercepting client and a chrome client. When the page asks for a file, the chrome
 * client passes a callback, which is stored. The storage permission is then requested, the gallery
 * opens once it is granted, and onActivityResult delivers the picked images. A denial or a
 * cancelled pick answers with null.
 */
package net.miriria.wholesalermanager.base.basefragment;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.base.App;
import net.miriria.wholesalermanager.base.BaseInterceptWebViewClient;
import net.miriria.wholesalermanager.base.BaseWebChromeClient;
import net.miriria.wholesalermanager.base.JsObj;
import net.miriria.wholesalermanager.util.CookieUtil;
import net.miriria.wholesalermanager.util.ToastUtil;

public class BaseWebFragment extends BaseUIFragment
        implements JsObj.JsObjCallback, BaseWebChromeClient.SelectFileCallback
{
    protected WebView webView;

    /**
     * Pending upload callbacks: one takes a single Uri, the other an array. Each is cleared once
     * answered, so it is never answered twice.
     */
    private ValueCallback<Uri> mValueCallback;
    private ValueCallback<Uri[]> mFilePathCallback;

    /*
    * 选择图片的回调
    * */
    public static final int RESULT_PICK = 101;

    @Override
    public void initUI() {
        super.initUI();

        webView = getView().findViewById(R.id.web_view_id);
        WebSettings webSettings = webView.getSettings();
        String userAgent = "plcxcg/1.0 (App;Android)";
        webSettings.setUserAgentString(userAgent);

        webView.getSettings().setJavaScriptEnabled(true);
        JsObj jsObject = new JsObj(getActivity());
        jsObject.setJsObjCallback(this);
        // Pages reach the bridge object as window.Device, and its callback leads to getCartCount.
        webView.addJavascriptInterface(jsObject, "Device");
        // getToken() is read once here and passed as a value.
        BaseInterceptWebViewClient interceptClient = new BaseInterceptWebViewClient(getActivity(), progressDialog, getToken());
        webView.setWebViewClient(interceptClient);

        BaseWebChromeClient baseWebChromeClient = new BaseWebChromeClient();
        baseWebChromeClient.setSelectFileCallback(this);
        webView.setWebChromeClient(baseWebChromeClient);
    }

    @Override
    public void onJsObjCallback() {
        getCartCount();
    }

    @Override
    public void onSelectFile4(ValueCallback<Uri> uploadFile) {
        mValueCallback = uploadFile;
        openImageChooser();
    }

    @Override
    public void onSelectFile5(ValueCallback<Uri[]> filePathCallback) {
        mFilePathCallback = filePathCallback;
        openImageChooser();
    }

    /*
    * 打开图库
    * 读取存储权限
    * */
    private void openImageChooser() {
        // Runtime permission requests exist only from API 23; earlier versions grant storage at
        // install, so they go straight to the gallery.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                    REQUEST_PERMISSION_GALLERY);
        } else {
            openGallery();
        }
    }

    /*
    * 通过权限
    * */
    @Override
    public void grantedPermission(int requestCode) {
        // Only the gallery code opens the picker; a granted call code does nothing here.
        if (requestCode == REQUEST_PERMISSION_GALLERY) {
            openGallery();
        }
    }

    /*
    * 读取文件夹
    * */
    private void openGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(Intent.createChooser(intent, "请选择图片"),
                RESULT_PICK);
    }

    /*
    * 权限拒绝提示
    * */
    @Override
    public void deniedPermission(int requestCode) {
        // The toast shows for any denied code, but only a gallery denial releases the pending
        // upload callbacks.
        ToastUtil.showShort("你拒绝了此权限");
        if (requestCode == REQUEST_PERMISSION_GALLERY) {
            cancelFileCallbacks();
        }
    }

    /**
     * Answering with null tells the WebView the choice was cancelled, which ends its pending file
     * request.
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Callbacks get the picked data for an OK result carrying an intent, and null otherwise.
        if (requestCode == RESULT_PICK && resultCode == Activity.RESULT_OK
                && null != intent) {
            if (mFilePathCallback != null) {
                onActivityResultAboveL(intent);
            }
            if (mValueCallback != null) {
                Uri result = intent == null || resultCode != Activity.RESULT_OK ? null
                        : intent.getData();
                mValueCallback.onReceiveValue(result);
                mValueCallback = null;
            }
        } else if (requestCode == RESULT_PICK) {
            cancelFileCallbacks();
        }

        super.onActivityResult(requestCode, resultCode, intent);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void onActivityResultAboveL(Intent intent) {
        if (mFilePathCallback == null) return;
        Uri[] results = null;
        String dataString = intent.getDataString();
        ClipData clipData = intent.getClipData();
        if (dataString != null)
            results = new Uri[]{Uri.parse(dataString)};
        // ClipData, when present, replaces the single dataString result; for example, three picked
        // images give an array of three Uris. With neither present, the callback receives null.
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

    @Override
    public void bindData() {
        super.bindData();
        // The cookie has the form PFToken=<stored token> and is written for App.ip before the cart
        // count is refreshed.
        String cookieStr = String.format("%s=%s", CookieUtil.CookieKey.PFToken.name(), getToken());
        CookieUtil.synCookie(getActivity(), App.ip, cookieStr);
        CookieUtil.getCookie(getContext(), App.ip);

        getCartCount();
    }
}
