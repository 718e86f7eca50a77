package net.miriria.wholesalermanager.base;

import android.app.Application;
import android.content.Context;
import android.net.Uri;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.util.ToastUtil;

/**
 * The application. The server address comes from the one setting R.string.server_address
 * (res/values/config.xml); the other addresses are derived from it.
 */
public class App extends Application {

    /**
     * Site root: base URL of every TMServerApi call and prefix of relative web paths.
     */
    public static String ip;

    /**
     * Prefix of image paths that carry no host.
     */
    public static String imageIP;

    /**
     * Host trusted by the WebView allow lists (no scheme, so any port of that host is allowed).
     */
    public static String baseIP;

    /**
     * Brand tag read by SplashActivity.
     */
    public static String platform = "tm";

    private static App app;

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;

        ip = getString(R.string.server_address);
        imageIP = ip;
        baseIP = Uri.parse(ip).getHost();

        ToastUtil.initToast(this);
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
    }

    /**
     * Application context for helpers that have no context of their own.
     */
    public static Context getContext() {
        return app;
    }
}
