/*
 * Lists strings in a popup shown at the bottom centre of the screen. Tapping a row hands that
 * string and its position to DeliveryCallback and closes the popup. The close view also closes it
 * without any callback. setData refills the list the adapter was built on and refreshes the
 * adapter, so it must run before showing for rows to appear.
 */
package net.miriria.wholesalermanager.dialog.order;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.adapter.order.DeliveryAdapter3;
import net.miriria.wholesalermanager.util.DisplayMetricsUtil;

public class FeiYongTypePopupDialog implements AdapterView.OnItemClickListener, View.OnClickListener {
    private TextView v;
    private Activity activity;
    private PopupWindow popupWindow;
    private List<String> list;
    private DeliveryAdapter3 deliveryAdapter;
    private DeliveryCallback deliveryCallback;

    public FeiYongTypePopupDialog(Activity activity) {
        // activity is stored before the null check, so it is kept even when the popup is not
        // built.
        this.activity = activity;
        if (activity == null || activity.isFinishing()) {
            return;
        }
        View view = LayoutInflater.from(activity).inflate(R.layout.pay_popup_dialog1, null);
        // The 80 dp width given here is replaced by MATCH_PARENT a few lines below, so the popup
        // spans the full width.
        popupWindow = new PopupWindow(DisplayMetricsUtil.dpToPx(activity, 80), ViewGroup.LayoutParams
                .WRAP_CONTENT);
        popupWindow.setContentView(view);
        // The translucent background, together with setOutsideTouchable, lets a touch outside
        // dismiss the popup.
        ColorDrawable dw = new ColorDrawable(Color.parseColor("#20000000"));
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);


        ListView listView = view.findViewById(R.id.list_view_id);

        // The adapter holds this same list object; setData changes it in place so the adapter sees
        // new rows after notifyDataSetChanged.
        list = new ArrayList<>();
        deliveryAdapter = new DeliveryAdapter3(activity, list);
        listView.setAdapter(deliveryAdapter);
        listView.setOnItemClickListener(this);

        TextView close = view.findViewById(R.id.close);
        close.setOnClickListener(this);
    }

    private void popOutShadow(PopupWindow popup) {
        final WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 0.7f;
        activity.getWindow().setAttributes(lp);

        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                lp.alpha = 1f;
                activity.getWindow().setAttributes(lp);
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (deliveryCallback != null) {
            // position indexes list directly, the list the adapter was built on, so row n maps to
            // list element n.
            deliveryCallback.onDelivery(list.get(position), position);
        }
        popupWindow.dismiss();
    }

    public void setData(List<String> peiSongBeanList, TextView v) {
        // Clearing first means each call replaces the rows rather than appending to them.
        list.clear();
        list.addAll(peiSongBeanList);
        deliveryAdapter.notifyDataSetChanged();
        this.v = v;
    }

    /**
     * xoff and yoff are ignored here; the popup is always placed at the bottom centre of the
     * window that holds anchor.
     */
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        popupWindow.showAtLocation(anchor, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.close) {
            popupWindow.dismiss();
        }
    }

    public void setDeliveryCallback(DeliveryCallback deliveryCallback) {
        this.deliveryCallback = deliveryCallback;
    }

    public interface DeliveryCallback {
        void onDelivery(String name, int id);
    }
}
