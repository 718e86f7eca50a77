package com.vellarex.rn.printet.print;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.vellarex.rn.printet.base.AppInfo;

import java.util.Set;

/**
 * Printer settings kept in shared preferences: the default printer's address and name, and the
 * receipt paper width (58 or 80). Setting the address or name also updates AppInfo.
 */
public class PrintUtil {

    private static final String FILE_NAME = "bluetooth_printer";
    private static final String DEFAULT_BLUETOOTH_DEVICE_ADDRESS = "default_bluetooth_device_address";
    private static final String DEFAULT_BLUETOOTH_DEVICE_NAME = "default_bluetooth_device_name";
    private static final String PAGE_TYPE = "page_type";
    /** Receipt width used until one is chosen. */
    public static final int PAGE_TYPE_DEFAULT = 58;

    private static SharedPreferences getPreferences(Context context) {
        return context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * True when a default printer is stored and the adapter still lists it among its bonded
     * devices.
     */
    public static boolean isBondPrinter(Context context, BluetoothAdapter bluetoothAdapter) {
        String address = getDefaultBluethoothDeviceAddress(context);
        if (TextUtils.isEmpty(address)) {
            return false;
        }
        // getBondedDevices returns null on an adapter error.
        Set<BluetoothDevice> devices = bluetoothAdapter.getBondedDevices();
        if (devices == null) {
            return false;
        }
        for (BluetoothDevice device : devices) {
            if (address.equals(device.getAddress())) {
                return true;
            }
        }
        return false;
    }

    /**
     * The stored default printer address, "" when none.
     */
    public static String getDefaultBluethoothDeviceAddress(Context context) {
        return getPreferences(context).getString(DEFAULT_BLUETOOTH_DEVICE_ADDRESS, "");
    }

    public static void setDefaultBluetoothDeviceAddress(Context context, String address) {
        getPreferences(context).edit().putString(DEFAULT_BLUETOOTH_DEVICE_ADDRESS, address).apply();
        AppInfo.btAddress = address;
    }

    /**
     * The stored default printer name, "" when none.
     */
    public static String getDefaultBluetoothDeviceName(Context context) {
        return getPreferences(context).getString(DEFAULT_BLUETOOTH_DEVICE_NAME, "");
    }

    public static void setDefaultBluetoothDeviceName(Context context, String name) {
        getPreferences(context).edit().putString(DEFAULT_BLUETOOTH_DEVICE_NAME, name).apply();
        AppInfo.btName = name;
    }

    /**
     * Stores the receipt paper width in millimetres, 58 or 80.
     */
    public static void setPageType(Context context, int pageType) {
        getPreferences(context).edit().putInt(PAGE_TYPE, pageType).apply();
    }

    public static int getPageType(Context context) {
        return getPreferences(context).getInt(PAGE_TYPE, PAGE_TYPE_DEFAULT);
    }
}
