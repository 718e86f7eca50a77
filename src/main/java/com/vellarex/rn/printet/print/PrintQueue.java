package com.vellarex.rn.printet.print;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.vellarex.rn.printet.base.AppInfo;
import com.vellarex.rn.printet.bt.BtUtil;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's one print queue. Chunks are added, then print() sends them in order over an RFCOMM
 * socket to the printer in AppInfo.btAddress. The connection stays open for later jobs until
 * disconnect() or a failed write; a job for another printer reconnects. print() blocks, so call
 * it off the main thread (BtService does).
 */
public class PrintQueue {

    private static final String TAG = "PrintQueue";
    private static PrintQueue mInstance;

    private Context mContext;
    private final ArrayList<byte[]> mQueue = new ArrayList<>();
    private volatile BluetoothSocket mSocket;
    private volatile OutputStream mOutputStream;
    private volatile String mAddress;

    private PrintQueue(Context context) {
        mContext = context.getApplicationContext();
    }

    public static synchronized PrintQueue getQueue(Context context) {
        if (mInstance == null) {
            mInstance = new PrintQueue(context);
        }
        return mInstance;
    }

    public synchronized void add(byte[] bytes) {
        if (bytes != null) {
            mQueue.add(bytes);
        }
    }

    public synchronized void add(List<byte[]> bytesList) {
        if (bytesList != null) {
            for (byte[] bytes : bytesList) {
                add(bytes);
            }
        }
    }

    /**
     * Sends every queued chunk and empties the queue. Returns false when Bluetooth is off, no
     * printer is set, or connecting or writing fails; the queued chunks are dropped then too and
     * the connection is closed, so the next job connects afresh.
     */
    public synchronized boolean print() {
        try {
            if (mQueue.isEmpty()) {
                return true;
            }
            OutputStream out = connect();
            if (out == null) {
                return false;
            }
            for (byte[] bytes : mQueue) {
                out.write(bytes);
            }
            out.flush();
            return true;
        } catch (IOException e) {
            Log.e(TAG, "print failed", e);
            disconnect();
            return false;
        } finally {
            mQueue.clear();
        }
    }

    /**
     * Closes the connection to the printer. Not synchronized, so it also aborts a connect in
     * progress on the print thread.
     */
    public void disconnect() {
        BluetoothSocket socket = mSocket;
        mSocket = null;
        mOutputStream = null;
        mAddress = null;
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException e) {
                Log.e(TAG, "close failed", e);
            }
        }
    }

    /**
     * Keeps an open connection to the current printer, or opens one. Returns its output stream,
     * or null when Bluetooth is off or no valid printer address is set.
     */
    private OutputStream connect() throws IOException {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (!BtUtil.isOpen(adapter)) {
            return null;
        }
        String address = AppInfo.btAddress;
        if (TextUtils.isEmpty(address)) {
            address = PrintUtil.getDefaultBluethoothDeviceAddress(mContext);
        }
        if (TextUtils.isEmpty(address) || !BluetoothAdapter.checkBluetoothAddress(address)) {
            return null;
        }
        BluetoothSocket socket = mSocket;
        OutputStream out = mOutputStream;
        if (socket != null && socket.isConnected() && address.equals(mAddress) && out != null) {
            return out;
        }
        disconnect();
        // Discovery slows a connection down, so it is stopped first.
        BtUtil.cancelDiscovery(adapter);
        BluetoothDevice device = adapter.getRemoteDevice(address);
        socket = BtUtil.connectDevice(device);
        out = socket.getOutputStream();
        mSocket = socket;
        mOutputStream = out;
        mAddress = address;
        return out;
    }
}
