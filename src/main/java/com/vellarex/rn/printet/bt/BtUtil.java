package com.vellarex.rn.printet.bt;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

import java.io.IOException;
import java.util.UUID;

/**
 * Bluetooth helpers: adapter state, device discovery, and the RFCOMM connection to a printer.
 * Every adapter argument may be null (a device without Bluetooth).
 */
public class BtUtil {

    /** Serial Port Profile, the service Bluetooth receipt printers offer. */
    public static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    /**
     * True when the device has Bluetooth and it is switched on.
     */
    public static boolean isOpen(BluetoothAdapter adapter) {
        return adapter != null && adapter.isEnabled();
    }

    /**
     * Starts a new discovery; a running one is stopped first. Results arrive as ACTION_FOUND
     * broadcasts.
     */
    public static void searchDevices(BluetoothAdapter adapter) {
        if (adapter == null) {
            return;
        }
        if (adapter.isDiscovering()) {
            adapter.cancelDiscovery();
        }
        adapter.startDiscovery();
    }

    public static void cancelDiscovery(BluetoothAdapter adapter) {
        if (adapter != null && adapter.isDiscovering()) {
            adapter.cancelDiscovery();
        }
    }

    /**
     * Opens an RFCOMM socket to the device's serial port service and connects it. Blocks until
     * connected; call it off the main thread. The socket is closed again when connecting fails.
     */
    public static BluetoothSocket connectDevice(BluetoothDevice device) throws IOException {
        BluetoothSocket socket = device.createRfcommSocketToServiceRecord(SPP_UUID);
        try {
            socket.connect();
        } catch (IOException e) {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
            throw e;
        }
        return socket;
    }
}
