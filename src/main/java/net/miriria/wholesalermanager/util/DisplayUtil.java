/*
 * Converts dp to whole pixels for the context's screen density, dropping any fraction, so 1 dp at
 * density 2.75 gives 2.
 */
package net.miriria.wholesalermanager.util;

import android.content.Context;
import android.util.TypedValue;

public class DisplayUtil {
    /**
     * 根据手机的分辨率从 dp 的单位转成为 px
     */
    public static int dipToPix(Context context, int dip) {
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip,
                context.getResources().getDisplayMetrics());
        return size;
    }

}
