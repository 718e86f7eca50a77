/*
 * Shows a small drop-down of operate types under an anchor view. Picking one writes its text into
 * a TextView and reports its text and value to a LeixingCallback. setData loads the items and the
 * target TextView, showAsDropDown displays the window, and onItemClick updates the view, reports
 * the choice and dismisses.
 */
package net.miriria.wholesalermanager.dialog.churuku;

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
import net.miriria.wholesalermanager.adapter.churuku.LeixingAdapter;
import net.miriria.wholesalermanager.bean.result.GetProductIOCreateDtoBean;
import net.miriria.wholesalermanager.util.DisplayMetricsUtil;

/**
 * 入库天选菜单
 */

public class LeiXingPopupDialog implements AdapterView.OnItemClickListener {

    private PopupWindow popupWindow;
    private LeixingAdapter leixingAdapter;
    private List<GetProductIOCreateDtoBean.OperateTypeListBean> list;
    private LeixingCallback leixingCallback;
    private TextView v;

    public LeiXingPopupDialog(Activity content) {
        // With a missing or finishing activity nothing is built, and any later call would then hit
        // null fields.
        if (null == content || content.isFinishing()) {
            return;
        }
        View contentView = LayoutInflater.from(content)
                .inflate(R.layout.pay_popup_dialog, null);

        // The width is fixed at 80dp, and the height follows the list content.
        popupWindow = new PopupWindow(DisplayMetricsUtil.dpToPx(content,80), ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setContentView(contentView);

        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setFocusable(true);
        // A focusable, outside-touchable window with a background set is dismissed by a tap
        // outside it.
        popupWindow.setOutsideTouchable(true);
        //单选类型适配器的赋值
        ListView listView = contentView
                .findViewById(R.id.list_view_id);
        list = new ArrayList<>();
        leixingAdapter = new LeixingAdapter(content, list);
        listView.setAdapter(leixingAdapter);
        listView.setOnItemClickListener(this);

    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {

        // setData and setDeliveryCallback must have run first, because v and leixingCallback are
        // only set there.
        v.setText(list.get(position).getText());
        leixingCallback.onLeixing( list.get(position).getText(),list.get(position).getValue());

        popupWindow.dismiss();

    }

    public void setData(List<GetProductIOCreateDtoBean.OperateTypeListBean> cangkuBeanList,TextView v) {
        // Copies the items into the adapter's own list, so later changes to the caller's list are
        // not shown.
        list.clear();
        list.addAll(cangkuBeanList);
        leixingAdapter.notifyDataSetChanged();

        this.v = v;
    }

    public void showAsDropDown(View view, int x, int y) {
        popupWindow.showAsDropDown(view,x,y);
    }

    /**
     * 设置类型选择回调
     *
     * @param deliveryCallback callBack
     */
    public void setDeliveryCallback(LeixingCallback deliveryCallback) {
        this.leixingCallback = deliveryCallback;
    }


    public  interface LeixingCallback{
        void onLeixing(String b,String value);
    }





}
