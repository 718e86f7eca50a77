/*
 * Puts the given text on the system clipboard, replacing what was there.
 */
package net.miriria.wholesalermanager.util;

import android.content.ClipboardManager;
import android.content.Context;

public class CopyUtils {

    public static void copy(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setText(text);
    }

}
