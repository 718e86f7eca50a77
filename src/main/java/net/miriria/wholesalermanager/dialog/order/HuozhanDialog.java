/*
 * Shows freight stations in a drop-down popup. Picking one writes the station name into the
 * TextView passed to setData. It also joins province, city, borough and address into one string
 * and sends name, id and that string to DeliveryCallback before dismissing. onItemClick uses both
 * the TextView and the callback without null checks, so setData and setDeliveryCallback must both
 * run before any row can be tapped.
 */
package net.miriria.wholesalermanager.dialog.order;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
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
import net.miriria.wholesalermanager.adapter.order.HuoZhanAdapter;
import net.miriria.wholesalermanager.bean.result.GetFreightStationBean;
import net.miriria.wholesalermanager.util.DisplayMetricsUtil;

public class HuozhanDialog implements AdapterView.OnItemClickListener {
    private TextView v;
    private PopupWindow popupWindow;
    private List<GetFreightStationBean.DataBean> list;
    private HuoZhanAdapter deliveryAdapter;
    private DeliveryCallback deliveryCallback;
    public HuozhanDialog(Activity activity){
        if (activity == null || activity.isFinishing()) {
            return;
        }
        View view = LayoutInflater.from(activity).inflate(R.layout.pay_popup_dialog, null);
        // The popup starts 80 dp wide with a height that wraps its content.
        popupWindow = new PopupWindow(DisplayMetricsUtil.dpToPx(activity, 80), ViewGroup.LayoutParams
                .WRAP_CONTENT);
        popupWindow.setContentView(view);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);


        ListView listView = view.findViewById(R.id.list_view_id);

        list = new ArrayList<>();
        deliveryAdapter = new HuoZhanAdapter(activity, list);
        listView.setOnItemClickListener(this);
    }


    @Override
    public void onItemClick(AdapterView<?>parent, View view, int position, long id) {
        // v is whatever TextView the latest setData call supplied.
        v.setText(list.get(position).getName()
        );
        // The parts are joined with no separators, e.g. A, B, C and D give ABCD; a null part is
        // joined as the text null.
        String addresstext=list.get(position).getProvinceName()+list.get(position).getCityName()+list.get(position).getBoroughName()+list.get(position).getAddress();
        deliveryCallback.onDelivery(list.get(position).getName(),  list.get(position).getId(),addresstext);
        popupWindow.dismiss();
    }

    public void setData(List<GetFreightStationBean.DataBean> peiSongBeanList, TextView v) {
        // The list is refilled in place, since the adapter was built on this same object.
        list.clear();
        list.addAll(peiSongBeanList);
        deliveryAdapter.notifyDataSetChanged();
        this.v = v;
    }

    public void showAsDropDown(View anchor, int xoff, int yoff) {
        popupWindow.showAsDropDown(anchor, xoff, yoff);
    }

    /**
     * xoff and yoff are unused. The popup's top-left corner lands at the anchor's screen position
     * plus its size, e.g. an anchor at (100, 200) that is 50 by 40 puts the popup at (150, 240).
     */
    public void showAsDropDown1(View anchor, int xoff, int yoff) {
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        // show below the anchor's bottom-right corner
        popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, location[0]+anchor.getWidth(), location[1] + anchor.getHeight());
    }

    public void setDeliveryCallback(DeliveryCallback deliveryCallback) {
        this.deliveryCallback = deliveryCallback;
    }

    public interface DeliveryCallback{
        void onDelivery(String name, int id, String address);
    }
}
