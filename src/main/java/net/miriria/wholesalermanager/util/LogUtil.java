package net.miriria.wholesalermanager.util;

import android.util.Log;

import net.miriria.wholesalermanager.BuildConfig;

public class LogUtil {

    /**
     * Debug log, written in debug builds only.
     */
    public static void logD(String tag, String msg) {
        if (BuildConfig.DEBUG) {
            Log.d(tag, String.valueOf(msg));
        }
    }
}
