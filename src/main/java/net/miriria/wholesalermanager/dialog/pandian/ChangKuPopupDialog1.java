/*
 * A dropdown popup for picking a warehouse. setData replaces the rows and records the TextView
 * that will show the choice. showAsDropDown anchors the popup under a view. Tapping a row writes
 * its name into that TextView, reports the name and id through both callback methods, and
 * dismisses the popup. setData and setDeliveryCallback must both be called before a row can be
 * tapped.
 */
package net.miriria.wholesalermanager.dialog.pandian;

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
import net.miriria.wholesalermanager.adapter.panku.ChangKuAdapter1;
import net.miriria.wholesalermanager.bean.result.panku.GetpfShopListBean;
import net.miriria.wholesalermanager.util.DisplayMetricsUtil;

/**
 * 仓库选择弹窗
 */

public class ChangKuPopupDialog1 implements AdapterView.OnItemClickListener {

    /**
     * This value is 0 unless the two-argument constructor sets it. It is echoed to the
     * three-argument callback so that a single callback can tell which popup answered.
     */
    private int flag;
    private PopupWindow popupWindow;
    private ChangKuAdapter1 changKuAdapter;
    private List<GetpfShopListBean.DataBean> list;
    /**
     * This is the label that onItemClick updates. It is set by setData.
     */
    private TextView v;
    private ChangKuCallback ChangKuCallback;


    /**
     * If the activity is null or finishing, this returns early and leaves popupWindow, list and
     * the adapter null. The instance must not be used after that.
     */
    public ChangKuPopupDialog1(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        View view = LayoutInflater.from(activity).inflate(R.layout.pay_popup_dialog, null);
        // The width is 150dp converted to pixels, and the height wraps the rows.
        popupWindow = new PopupWindow(DisplayMetricsUtil.dpToPx(activity, 150), ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setContentView(view);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setFocusable(true);
        // Being focusable and outside-touchable means a touch outside the popup dismisses it.
        popupWindow.setOutsideTouchable(true);

        ListView listView = view.findViewById(R.id.list_view_id);
        list = new ArrayList<>();
        changKuAdapter = new ChangKuAdapter1(activity, list);
        listView.setAdapter(changKuAdapter);
        listView.setOnItemClickListener(this);
    }

    /**
     * This works the same as the other constructor, but the popup is 80dp wide and the given flag
     * is stored for the three-argument callback.
     */
    public ChangKuPopupDialog1(Activity activity, int flag) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        this.flag = flag;
        View view = LayoutInflater.from(activity).inflate(R.layout.pay_popup_dialog, null);
        popupWindow = new PopupWindow(DisplayMetricsUtil.dpToPx(activity, 80), ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setContentView(view);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);

        ListView listView = view.findViewById(R.id.list_view_id);
        list = new ArrayList<>();
        changKuAdapter = new ChangKuAdapter1(activity, list);
        listView.setAdapter(changKuAdapter);
        listView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Both callback overloads are called on every tap, so an implementer receives two calls
        // for each selection.
        v.setText(list.get(position).getName());
        ChangKuCallback.onChangKu(list.get(position).getName(), list.get(position).getId());
        ChangKuCallback.onChangKu(list.get(position).getName(), list.get(position).getId(), this.flag);
        popupWindow.dismiss();
    }

    public void setData(List<GetpfShopListBean.DataBean> cangkuBeanList, TextView v1) {
        // The contents are replaced in place instead of reassigning the field, because the adapter
        // was built with this list instance. The TextView argument is kept for later taps.
        list.clear();
        list.addAll(cangkuBeanList);
        changKuAdapter.notifyDataSetChanged();
        v = v1;
    }

    /**
     * setData should have been called first, otherwise the list shows no rows.
     */
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        popupWindow.showAsDropDown(anchor, xoff, yoff);
    }

    public void setDeliveryCallback(ChangKuCallback deliveryCallback) {
        this.ChangKuCallback = deliveryCallback;
    }

    public interface ChangKuCallback {

        /**
         * The two-argument form reports the warehouse name and id. The three-argument form also
         * passes the flag set at construction.
         */
        void onChangKu(String delivery, int id);
        void onChangKu(String delivery, int id, int flag );

    }
}
