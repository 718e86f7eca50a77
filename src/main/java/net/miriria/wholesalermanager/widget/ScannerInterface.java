package net.miriria.wholesalermanager.widget;

import android.content.Context;
import android.content.Intent;

/**
 * Settings of the built-in barcode scanner of handheld terminals. The scanner service listens for
 * these broadcasts; in broadcast mode it sends each scan as "android.intent.action.SCANRESULT"
 * with the code in the "value" extra (the screens register their own receiver for it).
 */
public class ScannerInterface {

    private static final String KEY_OUTPUT_ACTION = "android.intent.action.BARCODEOUTPUT";

    private Context context;

    public ScannerInterface(Context context) {
        this.context = context;
    }

    /**
     * @param mode 0: type the code into the focused field; 1: send it as a broadcast
     */
    public void setOutputMode(int mode) {
        Intent intent = new Intent(KEY_OUTPUT_ACTION);
        intent.putExtra(KEY_OUTPUT_ACTION, mode);
        context.sendBroadcast(intent);
    }
}
