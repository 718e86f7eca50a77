package net.miriria.wholesalermanager.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.io.Serializable;

import net.miriria.wholesalermanager.web.CommonWebViewActivity;

/**
 * Starts screens and hands them their extras. Keys are the names of IntentKey.
 */
public class IntentUtil {

    public static void startActivity(Context context, Class<?> cls) {
        start(context, new Intent(context, cls));
    }

    /**
     * Starts cls and closes the calling screen.
     */
    public static void startActivityFinish(Activity activity, Class<?> cls) {
        activity.startActivity(new Intent(activity, cls));
        activity.finish();
    }

    public static void startActivityByData(Context context, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        start(context, intent);
    }

    public static void startActivityByData(Context context, Class<?> cls, String key, Serializable value) {
        Intent intent = new Intent(context, cls);
        intent.putExtra(key, value);
        start(context, intent);
    }

    public static void startActivityByInt(Context context, Class<?> cls, String key, int value) {
        Intent intent = new Intent(context, cls);
        intent.putExtra(key, value);
        start(context, intent);
    }

    public static void startActivityByString(Context context, Class<?> cls, String key, String value) {
        Intent intent = new Intent(context, cls);
        intent.putExtra(key, value);
        start(context, intent);
    }

    /**
     * Starts cls with the extras of bundle; its result comes back to onActivityResult under
     * requestCode.
     */
    public static void startActivityByStringForResult(Activity activity, Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent(activity, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        activity.startActivityForResult(intent, requestCode);
    }

    public static void startActivityForResult(Activity activity, Class<?> cls, int requestCode) {
        activity.startActivityForResult(new Intent(activity, cls), requestCode);
    }

    /**
     * Returns RESULT_OK with the extras of bundle to the screen that started this one, and closes
     * it.
     */
    public static void setResultByData(Activity activity, Bundle bundle) {
        Intent intent = new Intent();
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    /**
     * Opens the dialer with the number filled in (the user places the call).
     */
    public static void sendDial(Context context, String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        start(context, intent);
    }

    /**
     * Opens a QQ chat with the given QQ number in the QQ app.
     */
    public static void startQQ(Context context, String qq) {
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=" + qq + "&version=1"));
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            start(context, intent);
        } else {
            ToastUtil.showShort("请先安装QQ");
        }
    }

    /**
     * Opens url in CommonWebViewActivity. A relative path is put after App.ip there.
     */
    public static void startActivityUrl(Context context, String url) {
        startActivityUrlCommonWebView(context, url);
    }

    public static void startActivityUrlCommonWebView(Context context, String url) {
        startActivityByString(context, CommonWebViewActivity.class, IntentKey.Url.name(), url);
    }

    /**
     * Opens url with the login token added as the "token" query parameter.
     */
    public static void startActivityUrlWithToken(Context context, String token, String url) {
        String separator = url.contains("?") ? "&" : "?";
        startActivityUrlCommonWebView(context, url + separator + "token=" + token);
    }

    private static void start(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public enum IntentKey {
        Id,
        Data,
        Name,
        Position,
        Type,
        Url
    }
}
