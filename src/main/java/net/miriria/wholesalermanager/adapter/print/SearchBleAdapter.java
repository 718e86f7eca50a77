/*
 * Keeps the Bluetooth devices for a ListView in one list. addDevices appends a device only when no
 * listed device has the same address, then redraws. setConnectedDeviceAddress picks which row gets
 * the connected tag. getView builds each row in code as a vertical LinearLayout with two TextViews
 * and reuses it through a Holder stored in the view tag. Addresses are compared as plain strings
 * with equals, so the listed addresses and the connected address must use the same text form to
 * match.
 */
package net.miriria.wholesalermanager.adapter.print;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Devices found by Bluetooth discovery, one row each: the name (未知设备 when it has none) and the
 * address, with 已连接 after the address of the connected printer. A device is listed once.
 * Rows are built in code.
 */
public class SearchBleAdapter extends BaseAdapter {

    private Context context;
    private List<BluetoothDevice> devices;
    /**
     * This is null until it is set, and then no row matches, since equals of a real address
     * against null is false.
     */
    private String connectedDeviceAddress;

    public SearchBleAdapter(Context context, List<BluetoothDevice> devices) {
        this.context = context;
        // A null list is replaced by an empty one so that getCount and addDevices work. A non-null
        // list is kept and filled in place, so the caller's list grows too.
        this.devices = devices == null ? new ArrayList<BluetoothDevice>() : devices;
    }

    /**
     * Adds a device unless one with the same address is listed, and refreshes the list.
     */
    public void addDevices(BluetoothDevice device) {
        // This is a linear scan, so each add costs one address comparison per listed device.
        for (BluetoothDevice listed : devices) {
            if (listed.getAddress().equals(device.getAddress())) {
                return;
            }
        }
        devices.add(device);
        notifyDataSetChanged();
    }

    public void setConnectedDeviceAddress(String connectedDeviceAddress) {
        // This does not call notifyDataSetChanged, so rows show the new tag only at the next
        // refresh or redraw.
        this.connectedDeviceAddress = connectedDeviceAddress;
    }

    @Override
    public int getCount() {
        return devices.size();
    }

    @Override
    public BluetoothDevice getItem(int position) {
        return devices.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        // On first use of a row view the views are built in code and their holder is stored in the
        // tag; recycled views skip this and reuse the holder.
        if (convertView == null) {
            holder = new Holder();
            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.VERTICAL);
            // Converts 12 dp to pixels for the screen density; at density 2.0 that is 24 px on
            // each side.
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                    context.getResources().getDisplayMetrics());
            layout.setPadding(padding, padding, padding, padding);
            holder.name = new TextView(context);
            holder.name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            holder.name.setTextColor(Color.BLACK);
            holder.address = new TextView(context);
            holder.address.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            holder.address.setTextColor(Color.GRAY);
            layout.addView(holder.name);
            layout.addView(holder.address);
            convertView = layout;
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        // Both texts are set on every call, so a recycled row never keeps the name or tag of the
        // device it showed before.
        BluetoothDevice device = getItem(position);
        String name = device.getName();
        holder.name.setText(TextUtils.isEmpty(name) ? "未知设备" : name);
        if (device.getAddress().equals(connectedDeviceAddress)) {
            holder.address.setText(device.getAddress() + "  已连接");
        } else {
            holder.address.setText(device.getAddress());
        }
        return convertView;
    }

    /**
     * Keeps the two TextViews of a row so recycled rows need no lookup.
     */
    private static class Holder {
        TextView name;
        TextView address;
    }
}
