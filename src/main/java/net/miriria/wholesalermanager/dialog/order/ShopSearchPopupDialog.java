/*
 * Builds a drop-down that lets the user pick one of two search kinds, labelled "手机号" and "昵称", and
 * reports the pick through LeixingCallback.onLeixing. Every dismissal, whether after a pick or
 * from an outside touch, calls setImage on the same callback. The callback field is read only when
 * events fire, so setDeliveryCallback may be called any time before the drop-down is used.
 */
package net.miriria.wholesalermanager.dialog.order;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.List;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.bean.result.GetProductIOCreateDtoBean;

/**
 * 搜索店铺查询下拉
 */

public class ShopSearchPopupDialog implements View.OnClickListener {

    private PopupWindow popupWindow;
    private TextView thsearch1,thsearch2;
    private TextView v;
    private int flag;
    private LinearLayout lin3;
    private TextView yhlxr,yhm,yhsjh;
    /**
     * For a null or finishing activity nothing is built and popupWindow stays null.
     */
    public ShopSearchPopupDialog(Activity activity, int flag) {
        if (activity == null || activity.isFinishing()) {
            return;
        }

        View popupView = LayoutInflater.from(activity).inflate(R.layout.dialog_search_xiala1, null);


        popupWindow = new PopupWindow(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setContentView(popupView);
        // A non-null background together with focusable and outside-touchable lets a touch outside
        // the window dismiss it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);

        // Runs on every dismiss, so setImage also follows each onLeixing call made from onClick.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (leixingCallback != null) {
                    leixingCallback.setImage();
                }
            }
        });

        thsearch1 = popupView.findViewById(R.id.thsearch1);
        thsearch1.setOnClickListener(this);
        thsearch2 = popupView.findViewById(R.id.thsearch2);
        thsearch2.setOnClickListener(this);

        this.flag = flag;
        lin3 = popupView.findViewById(R.id.lin3);

    }
    public void setData(List<GetProductIOCreateDtoBean.OperateTypeListBean> cangkuBeanList,
                        TextView v) {
        this.v = v;
    }
    public void showAsDropDown(View anchor, int x, int y) {
        popupWindow.showAsDropDown(anchor,x,y);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.thsearch1:
                // onLeixing gets the label text, not an id, and runs before dismiss, so the caller
                // sees the choice before setImage.
                if (leixingCallback != null) {
                    leixingCallback.onLeixing("手机号");
                }
                popupWindow.dismiss();
                break;
            case R.id.thsearch2:
                if (leixingCallback != null) {
                    leixingCallback.onLeixing("昵称");
                }
                popupWindow.dismiss();
                break;
            default:
                break;
        }
    }

    //保存回调接口
    private LeixingCallback leixingCallback;
    public void setDeliveryCallback(LeixingCallback deliveryCallback) {
        this.leixingCallback = deliveryCallback;
    }

    public interface LeixingCallback {
        void onLeixing(String id);
        //设置图标
        void setImage();
    }
}
