/*
 * Same drop-down as ShopDingdanLeiXingPopupDialog over the shared dialog_dingdan_xiala1 layout,
 * but it relabels both rows in code and reports those labels. The constructor builds a focusable
 * PopupWindow that closes on outside touches, and wires lx_txt1 and lx_txt2 to onClick. A tap
 * passes the row's label to onLeixing and dismisses the popup. The dismiss listener then calls
 * setImage on every close, tap or outside touch. The callback type is this class's own
 * LeixingCallback, not the other dialog's.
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

///// 会员类型 ----- Txt

public class ShopHuiYuanLeiXingPopupDialog implements View.OnClickListener {

    private PopupWindow popupWindow;

    public ShopHuiYuanLeiXingPopupDialog(Activity activity) {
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
        // The listener reads leixingCallback when the popup closes, not when it is registered, so
        // a callback set after construction still receives setImage.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (leixingCallback != null) {
                    leixingCallback.setImage();
                }
            }
        });
        lx_txt1 = view.findViewById(R.id.lx_txt1);
        // The label set here is the same string onClick passes to onLeixing. Keep the two in step
        // so the shown text and the reported value match.
        lx_txt1.setText("消费会员");
        lx_txt1.setOnClickListener(this);
        lx_txt2 = view.findViewById(R.id.lx_txt2);
        lx_txt2.setText("分销会员");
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
                    leixingCallback.onLeixing("消费会员");
                }
                popupWindow.dismiss();
                break;
            case R.id.lx_txt2:
                if (leixingCallback != null) {
                    leixingCallback.onLeixing("分销会员");
                }
                popupWindow.dismiss();
                break;
        }
    }

    /**
     * Declared below its uses, which Java allows. The anonymous dismiss listener reaches it
     * through the enclosing instance.
     */
    private LeixingCallback leixingCallback;

    public void setDeliveryCallback(LeixingCallback deliveryCallback) {
        this.leixingCallback = deliveryCallback;
    }

    /**
     * This is a distinct type from ShopDingdanLeiXingPopupDialog.LeixingCallback, so one listener
     * serving both drop-downs must implement both interfaces.
     */
    public interface LeixingCallback {
        void onLeixing(String type);

        void setImage();
    }
}
