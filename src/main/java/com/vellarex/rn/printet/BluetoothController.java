package com.vellarex.rn.printet;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;

import com.vellarex.rn.printet.base.AppInfo;
import com.vellarex.rn.printet.print.PrintUtil;

/**
 * Reports the Bluetooth printer state of a screen. init() reports, in this order: no Bluetooth
 * adapter, adapter off, no bound printer, or the bound printer with its name and address, which it
 * keeps in AppInfo.
 */
public class BluetoothController {

    public interface PrinterInterface {
        /** The device has no Bluetooth. */
        void NoBT();

        /** Bluetooth is switched off. */
        void BT_NoOpen();

        /** Bluetooth is on but no stored printer is among the bonded devices. */
        void BT_NoBind();

        /** The stored printer is bonded. */
        void BT_Bind(String name, String address);
    }

    private Activity activity;
    private BluetoothAdapter mAdapter;
    private PrinterInterface printerInterface;

    public BluetoothController(Activity activity) {
        this.activity = activity;
        // null on hardware without Bluetooth.
        mAdapter = BluetoothAdapter.getDefaultAdapter();
    }

    public void setPrinterInterface(PrinterInterface printerInterface) {
        this.printerInterface = printerInterface;
    }

    public BluetoothAdapter getmAdapter() {
        return mAdapter;
    }

    /**
     * Reads the state and reports it to the printer interface. With the adapter off the stored
     * printer stays in AppInfo, so a print request can switch Bluetooth on; a stored printer that
     * is no longer bonded is dropped from AppInfo, so a print request opens the search screen.
     */
    public void init() {
        AppInfo.init(activity);
        if (mAdapter == null) {
            if (printerInterface != null) {
                printerInterface.NoBT();
            }
        } else if (!mAdapter.isEnabled()) {
            if (printerInterface != null) {
                printerInterface.BT_NoOpen();
            }
        } else if (!PrintUtil.isBondPrinter(activity, mAdapter)) {
            AppInfo.btAddress = "";
            AppInfo.btName = "";
            if (printerInterface != null) {
                printerInterface.BT_NoBind();
            }
        } else {
            if (printerInterface != null) {
                printerInterface.BT_Bind(AppInfo.btName, AppInfo.btAddress);
            }
        }
    }
}
