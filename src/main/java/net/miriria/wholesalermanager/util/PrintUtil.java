/*
 * Sends a WebView's content to the Android print framework as one print job.
 */
package net.miriria.wholesalermanager.util;

import android.content.Context;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintManager;
import android.webkit.WebView;

import net.miriria.wholesalermanager.R;

public class PrintUtil {

    public static void printReceipt(Context context, WebView printWebView) {
        PrintManager printManager = (PrintManager) context.getSystemService(Context.PRINT_SERVICE);
        // Without a print service the call does nothing.
        if (printManager == null)
            return;
        String jobName = String.format("%s小票", context.getString(R.string.app_name));
        // The adapter is built from the WebView's current content, so that content must be loaded
        // first.
        PrintDocumentAdapter printAdapter = printWebView.createPrintDocumentAdapter();
        // Empty attributes leave the paper size and margins to the system print dialog.
        PrintAttributes attributes = new PrintAttributes.Builder().build();
        printManager.print(jobName, printAdapter, attributes);
    }
}
