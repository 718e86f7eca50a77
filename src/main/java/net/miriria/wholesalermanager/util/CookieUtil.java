package net.miriria.wholesalermanager.util;

import android.content.Context;
import android.webkit.CookieManager;

/**
 * WebView cookies (the login token is handed to the site pages as the PFToken cookie).
 */
public class CookieUtil {

    /**
     * Sets the cookie "name=value;" for url and writes the cookie store.
     */
    public static void synCookie(Context context, String url, String cookie) {
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.setCookie(url, cookie);
        cookieManager.flush();
    }

    public static String getCookie(Context context, String url) {
        return CookieManager.getInstance().getCookie(url);
    }

    /**
     * Removes every cookie, so the WebView keeps no session.
     */
    public static void removeCookie(Context context) {
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookies(null);
        cookieManager.flush();
    }

    public enum CookieKey {
        PFToken
    }
}
