/*
 * Builds an 80dp-wide drop-down list under an anchor and waits for a row to be tapped. setData
 * refills the list shared with DeliveryAdapter1 and records the TextView that shows the choice. A
 * tap updates that TextView and the two print settings, then dismisses the popup. setData must run
 * before a tap, because the TextView is used without a null check.
 */
package net.miriria.wholesalermanager.dialog.order;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.activity.print.BluetoothSetActivity;
import net.miriria.wholesalermanager.adapter.order.DeliveryAdapter1;
import net.miriria.wholesalermanager.util.DisplayMetricsUtil;

import com.vellarex.rn.printet.print.PrintUtil;

/**
 * String-list popup like DeliveryPopupDialog1 for the paper width ("58mm", "80mm"). It also stores
 * the chosen string in BluetoothSetActivity.Dysize and the width as PrintUtil's page type.
 */
public class DeliveryPopupDialog2 implements AdapterView.OnItemClickListener {
    private PopupWindow popupWindow;
    private List<String> list;
    private DeliveryAdapter1 deliveryAdapter;
    private DeliveryCallback deliveryCallback;
    private TextView v;

    public DeliveryPopupDialog2(Activity activity) {
        // With a null or finishing activity the popup is never created, and the other methods find
        // null fields.
        if (activity == null || activity.isFinishing())
            return;

        View view = LayoutInflater.from(activity).inflate(R.layout.pay_popup_dialog, null);
        popupWindow = new PopupWindow(DisplayMetricsUtil.dpToPx(activity, 80), ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setContentView(view);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);


        ListView listView = view.findViewById(R.id.list_view_id);
        list = new ArrayList<>();
        deliveryAdapter = new DeliveryAdapter1(activity, list);
        listView.setAdapter(deliveryAdapter);
        listView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        v.setText(list.get(position));
        BluetoothSetActivity.Dysize=list.get(position);
        // The width is parsed from the text with "mm" removed, so "80mm" becomes 80 and "58mm"
        // becomes 58. An entry that is not a number once "mm" is removed throws
        // NumberFormatException. The context comes from the target TextView.
        PrintUtil.setPageType(v.getContext(), Integer.parseInt(list.get(position).replace("mm", "")));
        popupWindow.dismiss();
    }

    public void setData(List<String> peiSongBeanList, TextView v) {
        // Refilled in place because DeliveryAdapter1 holds this same list; notifyDataSetChanged
        // then redraws it.
        list.clear();
        list.addAll(peiSongBeanList);
        deliveryAdapter.notifyDataSetChanged();
        this.v = v;
    }

    public void showAsDropDown(View anchor, int xoff, int yoff) {
        popupWindow.showAsDropDown(anchor, xoff, yoff);
    }

    public void setDeliveryCallback(DeliveryCallback deliveryCallback) {
        this.deliveryCallback = deliveryCallback;
    }

    public interface DeliveryCallback {
        void onDelivery(String name, int id);
    }
}
