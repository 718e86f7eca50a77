/*
 * Reports whether a call comes within 500 ms of the previous call from any caller.
 */
package net.miriria.wholesalermanager.util;

public class NoDoubleClickUtils {

    private static long lastClickTime;
    private final static int SPACE_TIME = 500;

    public synchronized static boolean isDoubleClick() {
        long currentTime = System.currentTimeMillis();
        boolean isClick;
        // With calls at 1000 and 1300 ms, the gap is 300 ≤ 500, so the result is true; a gap of
        // exactly 500 also counts.
        if (currentTime - lastClickTime > SPACE_TIME) {
            isClick = false;
        } else {
            isClick = true;
        }
        lastClickTime = currentTime;
        return isClick;
    }
}
