/*
 * Drop-down list of delivery options shown beneath an anchor view. setData copies the options into
 * the list the adapter shares and records which TextView receives the choice. A tap writes the
 * chosen name into that TextView, passes the name and id to the callback, and closes the popup.
 * setData and setDeliveryCallback must both be called before a row can be tapped, because
 * onItemClick uses both without a null check.
 */
package net.miriria.wholesalermanager.dialog.order;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.bean.result.MakeOrderBean;
import net.miriria.wholesalermanager.util.DisplayMetricsUtil;

public class DeliveryPopupDialog implements AdapterView.OnItemClickListener {
    private PopupWindow popupWindow;
    private List<MakeOrderBean.DataBean.PeiSongBean> list;
    private ArrayAdapter<MakeOrderBean.DataBean.PeiSongBean> deliveryAdapter;
    private DeliveryCallback deliveryCallback;
    private TextView v;

    public DeliveryPopupDialog(Activity activity) {
        // With a null or finishing activity nothing is built, so popupWindow and list stay null
        // for the other methods.
        if (activity == null || activity.isFinishing())
            return;

        View view = LayoutInflater.from(activity).inflate(R.layout.pay_popup_dialog, null);
        // The popup is fixed at 80dp wide and sized to its content in height.
        popupWindow = new PopupWindow(DisplayMetricsUtil.dpToPx(activity, 80), ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setContentView(view);
        // Setting a transparent background drawable, together with the focusable and
        // outside-touchable flags, lets a tap outside close the popup.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);

        ListView listView = view.findViewById(R.id.list_view_id);
        list = new ArrayList<>();
        // A ListView takes a ListAdapter: each row is one delivery name (pay_item2, as DeliveryAdapter).
        deliveryAdapter = new ArrayAdapter<MakeOrderBean.DataBean.PeiSongBean>(activity, R.layout.pay_item2, R.id.pay_id, list) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // super.getView inflates or reuses the row and fills it from toString; the next
                // line replaces that text with the bean's name.
                View row = super.getView(position, convertView, parent);
                ((TextView) row.findViewById(R.id.pay_id)).setText(getItem(position).getName());
                return row;
            }
        };
        listView.setAdapter(deliveryAdapter);
        listView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes the same list the adapter shows, so the row tapped and the bean read
        // always match.
        v.setText(list.get(position).getName());
        deliveryCallback.onDelivery(list.get(position).getName(), list.get(position).getId());
        popupWindow.dismiss();
    }

    public void setData(List<MakeOrderBean.DataBean.PeiSongBean> peiSongBeanList, TextView v) {
        // The list is refilled in place rather than replaced, because the adapter keeps this exact
        // instance; notifyDataSetChanged then redraws the rows.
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
