/*
 * Exposes methods that page script can call through the WebView JavaScript bridge: opening an
 * image album, logging out by clearing the stored token and cookies, and forwarding cart-count
 * updates and parsed print orders to listeners set by the hosting screen. @JavascriptInterface
 * methods run on a WebView background thread, so the callbacks do too.
 */
package net.miriria.wholesalermanager.base;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import com.google.gson.Gson;

import net.miriria.wholesalermanager.activity.WebAlbumActivity;
import net.miriria.wholesalermanager.bean.result.order.OrderInfoBean;
import net.miriria.wholesalermanager.util.CookieUtil;
import net.miriria.wholesalermanager.util.IntentUtil;
import net.miriria.wholesalermanager.util.ShaPreUtil;
import net.miriria.wholesalermanager.util.ToastUtil;

public class JsObj {
    private static final String TAG = "JsObj";
    public static final String name = "Device";
    private Activity activity;

    //定义回调接口
    private JsObjCallback jsObjCallback;
    private JsPrintCallback jsPrintCallback;

    public JsObj(Activity activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public void showImage(String imgUrls) {
        // The string is passed on unparsed as the Data extra.
        IntentUtil.startActivityByString(this.activity, WebAlbumActivity.class, IntentUtil.IntentKey.Data.name(), imgUrls);
    }


    @JavascriptInterface
    public void logout() {
        // Removes only the Token preference and the cookies; nothing here closes or reloads the
        // current screen.
        ShaPreUtil util = ShaPreUtil.newInstance(activity);
        util.remove(ShaPreUtil.SharePreKey.Token.name());
        CookieUtil.removeCookie(activity);
    }

    @JavascriptInterface
    public void updateCartCount() {
        if (jsObjCallback != null) {
            jsObjCallback.onJsObjCallback();
        }
    }

    public void setJsObjCallback(JsObjCallback jsObjCallback) {
        this.jsObjCallback = jsObjCallback;
    }


    public void setJsPrintCallback(JsPrintCallback jsPrintCallback) {
        this.jsPrintCallback = jsPrintCallback;
    }

    @JavascriptInterface
    public void appPrintModel(String orderData) {
        ToastUtil.showShortDebug(orderData);
        Gson gson = new Gson();
        // Malformed JSON throws JsonSyntaxException here, and empty input gives null, which the
        // check below stops before any callback.
        OrderInfoBean.DataBean orderInfo = gson.fromJson(orderData, OrderInfoBean.DataBean.class);
        if (jsPrintCallback != null && orderInfo != null) {
            jsPrintCallback.onPrintCallback(orderInfo);
        }
    }

    public interface JsObjCallback {
        void onJsObjCallback();
    }

    public interface JsPrintCallback {
        void onPrintCallback(OrderInfoBean.DataBean orderInfo);
    }
}
