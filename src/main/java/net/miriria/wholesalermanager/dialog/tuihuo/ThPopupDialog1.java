/*
 * Shows a small drop-down list of strings in a PopupWindow 80dp wide and reports the tapped entry.
 * setData must run before the popup is used, because it fills the list the adapter reads and names
 * the TextView that receives the chosen text. setDeliveryCallback must also be called, because a
 * tap calls that listener before the popup is dismissed.
 */
package net.miriria.wholesalermanager.dialog.tuihuo;

import android.app.Activity;
import android.graphics.Color;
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
import net.miriria.wholesalermanager.adapter.order.DeliveryAdapter1;
import net.miriria.wholesalermanager.util.DisplayMetricsUtil;

public class ThPopupDialog1   implements AdapterView.OnItemClickListener {
    private PopupWindow popupWindow;
    private DeliveryAdapter1 deliveryAdapter;
    private List<String> list;
    private DeliveryCallback deliveryCallback;
    private TextView textView;

    public ThPopupDialog1(Activity activity) {
        // Without a live activity nothing is built, so every other method then meets a null
        // popupWindow or list.
        if (null == activity || activity.isFinishing()) {
            return;
        }
        View popupView = LayoutInflater.from(activity).inflate(R.layout.pay_popup_dialog, null);
        popupWindow = new PopupWindow(DisplayMetricsUtil.dpToPx(activity, 80), ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setContentView(popupView);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Takes focus while shown, and a tap outside it dismisses it.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
       ListView listView= popupView.findViewById(R.id.list_view_id);


        // The adapter keeps this same list object, so setData refills it in place and no new
        // adapter is needed.
        list = new ArrayList<>();
        deliveryAdapter = new DeliveryAdapter1(activity, list);
        listView.setAdapter(deliveryAdapter);
        listView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Reports the tapped text and index, copies the text into the TextView given to setData,
        // then closes the popup.
        deliveryCallback.onDelivery(list.get(position), position);
        textView.setText(list.get(position));

        popupWindow.dismiss();
    }

    public void  setData(List<String> peiSongBeanList, TextView textView)
    {
        list.clear();
        list.addAll(peiSongBeanList);
        deliveryAdapter.notifyDataSetChanged();
        this.textView=textView;
    }
    public void showAsDropDown(View v, int x, int y) {
        popupWindow.showAsDropDown(v, x, y);
    }

    public interface DeliveryCallback {
        void onDelivery(String cangku, int position);
    }

    public void setDeliveryCallback(DeliveryCallback deliveryCallback) {
        this.deliveryCallback = deliveryCallback;
    }
}
