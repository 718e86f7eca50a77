/*
 * A dropdown popup of warehouse choices. setData fills the list and names the TextView to update,
 * and showAsDropDown anchors the popup under a view. Tapping an item writes its text into that
 * TextView, reports its text and value through both ChangKuCallback methods, and dismisses the
 * popup. setData and setDeliveryCallback must run before any item is tapped, because onItemClick
 * uses the TextView and the callback without null checks.
 */
package net.miriria.wholesalermanager.dialog.churuku;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.adapter.churuku.ChangKuAdapter;
import net.miriria.wholesalermanager.bean.result.GetProductIOCreateDtoBean;
import net.miriria.wholesalermanager.util.DisplayMetricsUtil;

public class ChangKuPopupDialog implements AdapterView.OnItemClickListener {

    private List<GetProductIOCreateDtoBean.WarehouseListBean> list;
    private PopupWindow popupWindow;
    private ChangKuAdapter changKuAdapter;
    private ChangKuCallback ChangKuCallback;

    private TextView v;

    private int flag;

    public ChangKuPopupDialog(Activity activity) {
        // On a null or finishing activity the constructor returns at once, leaving popupWindow and
        // changKuAdapter null, so no other method may be called on that instance.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // 布局文件
        View view = LayoutInflater.from(activity).inflate(R.layout.pay_popup_dialog, null);

        // The width is 80 dp converted to pixels; the height follows the content.
        popupWindow = new PopupWindow(DisplayMetricsUtil.dpToPx(activity, 80), WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setContentView(view);
        // The fully transparent ColorDrawable gives the focusable, outside-touchable popup a
        // background, letting a touch outside it dismiss the window.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);

        ListView listView = view.findViewById(R.id.list_view_id);
        // 设置操作数据
        list = new ArrayList<>();
        changKuAdapter = new ChangKuAdapter(activity, list);
        listView.setAdapter(changKuAdapter);

        listView.setOnItemClickListener(this);
    }

    /**
     * Same setup as the other constructor, but it records f, which is passed back through the
     * three-argument callback; the first constructor leaves it at 0.
     */
    public ChangKuPopupDialog(Activity activity,int f) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        flag = f;
        // 布局文件
        View view = LayoutInflater.from(activity).inflate(R.layout.pay_popup_dialog, null);

        popupWindow = new PopupWindow(DisplayMetricsUtil.dpToPx(activity, 80), WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setContentView(view);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);

        ListView listView = view.findViewById(R.id.list_view_id);
        // 设置操作数据
        list = new ArrayList<>();
        changKuAdapter = new ChangKuAdapter(activity, list);
        listView.setAdapter(changKuAdapter);

        listView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        v.setText(list.get(position).getText());
        // Both overloads fire on every tap, so an implementer receives two calls for each
        // selection and should act in only one of them.
        ChangKuCallback.onChangKu(list.get(position).getText(), list.get(position).getValue());
        ChangKuCallback.onChangKu(list.get(position).getText(), list.get(position).getValue(),flag);
        popupWindow.dismiss();
    }

    public void setData(List<GetProductIOCreateDtoBean.WarehouseListBean> list,TextView v) {
        // Copies the entries into the list the adapter already holds rather than keeping the
        // caller's list, so later changes by the caller do not appear until setData runs again.
        this.list.clear();
        this.list.addAll(list);
        changKuAdapter.notifyDataSetChanged();
        this.v = v;
    }

    public void showAsDropDown(View anchor, int xoff, int yoff) {
        popupWindow.showAsDropDown(anchor, xoff, yoff);
    }

    public void setDeliveryCallback(ChangKuCallback payCallback) {
        ChangKuCallback = payCallback;
    }

    /**
     * The first method receives the item's text and value; the second adds the flag chosen at
     * construction.
     */
    public interface ChangKuCallback {

        void onChangKu(String s, String s1);
        void onChangKu(String s, String s1,int flag);


    }

}
