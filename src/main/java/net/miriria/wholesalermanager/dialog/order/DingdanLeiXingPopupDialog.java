/*
 * Builds a drop-down PopupWindow offering three order types and reports the chosen type's label
 * through LeixingCallback. A click on an option sends its fixed label with onLeixing and then
 * dismisses the popup. Every dismissal, whether from a click or from an outside touch, also calls
 * setImage. The callback field is read only when events fire, so setDeliveryCallback may be called
 * at any point before the user interacts. showAsDropDown is what actually displays the window.
 */
package net.miriria.wholesalermanager.dialog.order;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.List;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.bean.result.GetProductIOCreateDtoBean;

/**
 * 我的订单里订单类型选择
 */
public class DingdanLeiXingPopupDialog implements View.OnClickListener {
    private PopupWindow popupWindow;
    private TextView v;
    private LeixingCallback leixingCallback;
    private TextView lx_txt1;
    private TextView lx_txt2;
    private TextView lx_txt3;


    public DingdanLeiXingPopupDialog(Activity activity) {
        // When the activity is null or finishing, nothing is inflated and popupWindow stays null.
        if (activity == null || activity.isFinishing()) return;
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_dingdan_xiala, null);
        popupWindow = new PopupWindow(ViewGroup.LayoutParams.WRAP_CONTENT
                , ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setContentView(view);
        // A fully transparent background drawable leaves the inflated layout's own appearance
        // unchanged.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.setFocusable(true);//需要焦点
        popupWindow.setOutsideTouchable(true);
        // Runs on every dismissal, so for a click the callback sees onLeixing first and setImage
        // second.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (leixingCallback != null) {
                    leixingCallback.setImage();//弹窗关闭时通知回调
                }
            }
        });
        lx_txt1 = view.findViewById(R.id.lx_txt1);
        lx_txt1.setOnClickListener(this);
        lx_txt2 = view.findViewById(R.id.lx_txt2);
        lx_txt2.setOnClickListener(this);
        lx_txt3 = view.findViewById(R.id.lx_txt3);
        lx_txt3.setOnClickListener(this);

    }


    public void setData(List<GetProductIOCreateDtoBean.OperateTypeListBean> cangkuBeanList, TextView v) {
        this.v = v;
    }

    /**
     * onLeixing carries the chosen label text; setImage signals that the popup has closed.
     */
    public interface LeixingCallback {
        void onLeixing(String leixing);
        void setImage();
    }

    public void showAsDropDown(View view, int xoff, int yoff) {
        popupWindow.showAsDropDown(view, xoff, yoff);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The callback runs before dismiss, so the selection is delivered ahead of the
            // setImage call made by the dismiss listener.
            case R.id.lx_txt1:
                if (leixingCallback != null) {
                    leixingCallback.onLeixing("订货单");
                }
                popupWindow.dismiss();
                break;
            case R.id.lx_txt2:
                if (leixingCallback != null) {
                    leixingCallback.onLeixing("售后单");
                }
                popupWindow.dismiss();
                break;
            case R.id.lx_txt3:
                if (leixingCallback != null) {
                    leixingCallback.onLeixing("退货单");
                }
                popupWindow.dismiss();
                break;
        }

    }

    public void setDeliveryCallback(LeixingCallback deliveryCallback) {
        this.leixingCallback = deliveryCallback;
    }
}
