/*
 * Converts dp to pixels using the screen density from the context's resources, as a float or cut
 * down to an int.
 */
package net.miriria.wholesalermanager.util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;

public class DisplayMetricsUtil {

    public static DisplayMetrics getDisplayMetrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    public static float dpToPxF(Context context, int dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getDisplayMetrics(context));
    }

    public static int dpToPx(Context context, int dp) {
        // The cast drops the fraction: 3 dp at density 1.5 is 4.5 and comes back as 4.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getDisplayMetrics(context));
    }
}
