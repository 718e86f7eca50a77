/*
 * Forwards dp-to-pixel conversion unchanged to DisplayMetricsUtil.
 */
package net.miriria.wholesalermanager.util;

import android.content.Context;

public class SystemUtil {

    /**
     * Same conversion as DisplayMetricsUtil.dpToPx.
     */
    public static int dpToPx(Context context, int dp) {
        return DisplayMetricsUtil.dpToPx(context, dp);
    }
}
