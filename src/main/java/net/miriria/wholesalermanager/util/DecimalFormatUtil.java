/*
 * Formats amounts as fixed two-decimal text.
 */
package net.miriria.wholesalermanager.util;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class DecimalFormatUtil {

    /**
     * Two decimals, rounded half up: 12.5 gives "12.50", 3.456 gives "3.46".
     */
    public static String decimalFormat(double value) {
        // Locale.CHINA symbols fix the separator as a dot on any device locale; 0.00 keeps the
        // leading zero, so 0.5 gives "0.50".
        DecimalFormat format = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.CHINA));
        format.setRoundingMode(RoundingMode.HALF_UP);
        return format.format(value);
    }
}
