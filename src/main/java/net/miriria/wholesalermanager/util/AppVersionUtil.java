/*
 * Reads the installed package's versionName through App's application context, so callers need no
 * context.
 */
package net.miriria.wholesalermanager.util;

import android.content.Context;
import android.content.pm.PackageManager;

import net.miriria.wholesalermanager.base.App;

public class AppVersionUtil {

    /**
     * versionName of the installed app, "" when it cannot be read.
     */
    public static String getVersionName() {
        Context context = App.getContext();
        try {
            String versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return versionName == null ? "" : versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Like a null versionName, an unknown package name yields "", so callers never receive
            // null.
            return "";
        }
    }
}
