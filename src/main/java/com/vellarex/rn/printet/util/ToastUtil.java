package com.vellarex.rn.printet.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts for the print module. Call on the main thread.
 */
public class ToastUtil {

    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
