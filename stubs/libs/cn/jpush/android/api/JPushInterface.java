/*
 * Stand-in for the JPush client (cn.jpush.android.api), an outside push service that no registry
 * here serves. It never reaches the network: init and setAlias only log what they were asked, so the
 * app runs without push messages.
 */
package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

public class JPushInterface {

    private static final String TAG = "JPushInterface";

    public static void init(Context context) {
        Log.i(TAG, "push service not available; init does nothing");
    }

    public static void setAlias(Context context, int sequence, String alias) {
        Log.i(TAG, "push service not available; alias " + alias + " (sequence " + sequence + ") not sent");
    }
}
