package net.miriria.wholesalermanager.util;

public class CheckUtils {

    /**
     * True when the click may go ahead, false for a repeat within NoDoubleClickUtils' interval.
     */
    public static boolean isFastClick() {
        return !NoDoubleClickUtils.isDoubleClick();
    }
}
