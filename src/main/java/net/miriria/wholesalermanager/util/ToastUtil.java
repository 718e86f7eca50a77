/*
 * Shows short toasts through a context stored once by initToast, which must run before any show
 * call.
 */
package net.miriria.wholesalermanager.util;

import android.content.Context;
import android.support.annotation.StringRes;
import android.view.Gravity;
import android.widget.Toast;

public class ToastUtil {

    private static Toast mToast = null;

    private static Context context;

    public static void initToast(Context context1){
        // Stores the application context, so the reference does not hold any single activity.
        context = context1.getApplicationContext();
    }

    public static Toast getInstance(Context context) {
        if (mToast == null) {
            synchronized (ToastUtil.class) {
                if (null == mToast) {
                    mToast = new Toast(context);
                }
            }
        }
        return mToast;
    }

    public static void showShort(String str) {
        if (mToast == null) {
            mToast = Toast.makeText(context, str, Toast.LENGTH_SHORT);
        } else {
            // Cancelling the previous toast lets a new message replace it at once instead of
            // queuing behind it.
            mToast.cancel();
            mToast = Toast.makeText(context,str,Toast.LENGTH_SHORT);
        }
        mToast.setGravity(Gravity.CENTER, 0, 0);
        mToast.show();
    }

    public static void showShort(@StringRes int rId) {
        // This toast is not kept in mToast, so it is neither centered nor cancelled by later
        // calls.
        Toast.makeText(context, rId, Toast.LENGTH_SHORT).show();
    }

    /**
     * Discards its argument and shows nothing.
     */
    public static void showShortDebug(String str) {
    }
}
