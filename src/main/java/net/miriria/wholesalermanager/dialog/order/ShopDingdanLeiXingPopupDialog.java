/*
 * Shows a wrap-content drop-down with two fixed choices and reports the chosen text through
 * LeixingCallback. The constructor inflates dialog_dingdan_xiala1 into a focusable PopupWindow
 * that closes on outside touches, and wires lx_txt1 and lx_txt2 to onClick. showAsDropDown opens
 * the popup under an anchor. A tap sends that row's fixed string to onLeixing and dismisses the
 * popup. Every dismissal, whether by tap or by outside touch, then calls setImage.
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

///// 订单类型 ----- Txt

public class ShopDingdanLeiXingPopupDialog implements View.OnClickListener {

    private PopupWindow popupWindow;
    private LeixingCallback leixingCallback;

    public ShopDingdanLeiXingPopupDialog(Activity activity) {
        // A null or finishing activity leaves popupWindow null, so showAsDropDown must not be
        // called on such an instance.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_dingdan_xiala1, null);
        popupWindow = new PopupWindow(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        popupWindow.setContentView(view);
        //设置背景 透明
        popupWindow.setBackgroundDrawable(new ColorDrawable(00000));
        //popupWindow 的焦点获得
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);//点击popupWindow外部 popupWindow会自动消失
        // Because this listener runs on every dismissal, a row tap produces onLeixing first and
        // then setImage. An outside touch produces only setImage.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (leixingCallback != null) {
                    leixingCallback.setImage();
                }
            }
        });
        lx_txt1 = view.findViewById(R.id.lx_txt1);
        lx_txt1.setOnClickListener(this);
        lx_txt2 = view.findViewById(R.id.lx_txt2);
        lx_txt2.setOnClickListener(this);
    }

    private TextView lx_txt1;
    private TextView lx_txt2;
    private TextView lx_txt3;
    private TextView v;

    public void setData(List<GetProductIOCreateDtoBean.OperateTypeListBean> cangkuBeanList, TextView v) {

        this.v = v;
    }

    public void showAsDropDown(View anchor, int xoff, int yoff) {
        popupWindow.showAsDropDown(anchor, xoff, yoff);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lx_txt1:
                if (leixingCallback != null) {
                    leixingCallback.onLeixing("商城订单");
                }
                // Dismissing here goes through the listener registered in the constructor, which
                // is why setImage follows the choice.
                popupWindow.dismiss();
                break;
            case R.id.lx_txt2:
                if (leixingCallback != null) {
                    leixingCallback.onLeixing("售后订单");
                }
                popupWindow.dismiss();
                break;
        }
    }


    /**
     * Sets the receiver of both onLeixing and setImage. Without it, taps and dismissals only close
     * the popup.
     */
    public void setDeliveryCallback(LeixingCallback deliveryCallback) {
        this.leixingCallback = deliveryCallback;
    }

    public interface LeixingCallback {
        void onLeixing(String type);

        void setImage();
    }
}
