package net.miriria.wholesalermanager.activity.print;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import net.miriria.wholesalermanager.base.baseactivity.BaseWithBackActivity;

/**
 * Base of the screens that print over Bluetooth. From onCreate to onDestroy it listens for the
 * adapter switching on or off, discovery starting and finishing, found devices and bond changes,
 * and hands each broadcast to the matching hook. The hooks do nothing here; screens override the
 * ones they need. Listening lasts until onDestroy so a bond finished in the system pairing dialog
 * still reaches the screen.
 */
public abstract class BluetoothActivity extends BaseWithBackActivity {

    private final BroadcastReceiver bluetoothReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action == null) {
                return;
            }
            switch (action) {
                case BluetoothAdapter.ACTION_STATE_CHANGED:
                    btStatusChanged(intent);
                    break;
                case BluetoothAdapter.ACTION_DISCOVERY_STARTED:
                    btStartDiscovery(intent);
                    break;
                case BluetoothAdapter.ACTION_DISCOVERY_FINISHED:
                    btFinishDiscovery(intent);
                    break;
                case BluetoothDevice.ACTION_FOUND:
                    btFoundDevice(intent);
                    break;
                case BluetoothDevice.ACTION_BOND_STATE_CHANGED:
                    btBondStatusChange(intent);
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED);
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        filter.addAction(BluetoothDevice.ACTION_FOUND);
        filter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
        registerReceiver(bluetoothReceiver, filter);
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(bluetoothReceiver);
        super.onDestroy();
    }

    /** Bluetooth was switched on or off (BluetoothAdapter.EXTRA_STATE). */
    public void btStatusChanged(Intent intent) {
    }

    /** Device discovery started. */
    public void btStartDiscovery(Intent intent) {
    }

    /** Device discovery finished. */
    public void btFinishDiscovery(Intent intent) {
    }

    /** Discovery found a device (BluetoothDevice.EXTRA_DEVICE). */
    public void btFoundDevice(Intent intent) {
    }

    /** A device's bond state changed (BluetoothDevice.EXTRA_DEVICE). */
    public void btBondStatusChange(Intent intent) {
    }
}
