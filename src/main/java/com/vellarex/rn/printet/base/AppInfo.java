package com.vellarex.rn.printet.base;

import android.content.Context;

import com.vellarex.rn.printet.print.PrintUtil;

/**
 * The printer the app prints to. btAddress and btName follow the default printer stored by
 * PrintUtil: init loads them, PrintUtil's setters and BluetoothController.init keep them current.
 * An empty btAddress means no printer is bound, and print screens then open the search screen.
 */
public class AppInfo {
    public static String btAddress = "";
    public static String btName = "";

    /**
     * Loads the stored default printer.
     */
    public static void init(Context context) {
        btAddress = PrintUtil.getDefaultBluethoothDeviceAddress(context);
        btName = PrintUtil.getDefaultBluetoothDeviceName(context);
    }
}
