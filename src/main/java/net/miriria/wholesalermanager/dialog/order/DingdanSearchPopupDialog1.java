/*
 * Shows a focusable drop-down popup of search-field choices. The constructor's flag picks which of
 * the three option groups (lin1, lin2, lin3) is visible. A tap on any option sends a fixed Chinese
 * label to the LeixingCallback and then dismisses the popup. Every dismissal, whether from a
 * choice or from a touch outside, also calls setImage on the callback. Set the callback through
 * setDeliveryCallback before showing the popup; without it, taps only dismiss.
 */
package net.miriria.wholesalermanager.dialog.order;

import android.app.Activity;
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

public class DingdanSearchPopupDialog1 implements View.OnClickListener {
    private TextView v;
    private PopupWindow popupWindow;

    /**
     * Optional listener; each use below is null-checked, so it may stay unset.
     */
    private LeixingCallback leixingCallback;
    private LinearLayout lin1,lin2,lin3;
    public DingdanSearchPopupDialog1(Activity activity,int flag){
        // For a null or finishing activity the constructor returns before popupWindow is created,
        // so showAsDropDown must not be called on such an instance.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_search_xialas, null);
        popupWindow = new PopupWindow(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams
                .WRAP_CONTENT);
        popupWindow.setContentView(view);
        // A background drawable plus setOutsideTouchable lets a touch outside close the popup, and
        // the zero color keeps the background fully transparent.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // This listener runs on every dismissal path, including the dismiss calls in onClick, so
        // setImage always follows onLeixing after a choice.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if(leixingCallback!=null){
                    leixingCallback.setImage();
                }
            }
        });
        // Every option view routes its clicks to this object's onClick, which tells them apart by
        // view id.
        shsearch1 = view.findViewById(R.id.shsearch1);
        shsearch1.setOnClickListener(this);
        shsearch2 = view.findViewById(R.id.shsearch2);
        shsearch2.setOnClickListener(this);
        shsearch3 = view.findViewById(R.id.shsearch3);
        shsearch3.setOnClickListener(this);

        thsearch1 = view.findViewById(R.id.thsearch1);
        thsearch1.setOnClickListener(this);
        thsearch2 = view.findViewById(R.id.thsearch2);
        thsearch2.setOnClickListener(this);

        search1 = view.findViewById(R.id.search1);
        search1.setOnClickListener(this);
        search2 = view.findViewById(R.id.search2);
        search2.setOnClickListener(this);
        search3 = view.findViewById(R.id.search3);
        search3.setOnClickListener(this);
        search4 = view.findViewById(R.id.search4);
        search4.setOnClickListener(this);
        search5 = view.findViewById(R.id.search5);
        search5.setOnClickListener(this);
        search6 = view.findViewById(R.id.search6);
        search6.setOnClickListener(this);
        yhm=view.findViewById(R.id.yhm);
        yhm.setOnClickListener(this);
        yhlxr=view.findViewById(R.id.yhlxr);
        yhlxr.setOnClickListener(this);
        yhsjh=view.findViewById(R.id.yhsjh);
        yhsjh.setOnClickListener(this);


        this.flag=flag;
        lin1=view.findViewById(R.id.lin1);
        lin2=view.findViewById(R.id.lin2);
        lin3=view.findViewById(R.id.lin3);
        // flag 1 shows only lin1, 2 shows only lin2 and 3 shows only lin3; any other value leaves
        // all three as the layout declares them.
        switch (flag){
            case 1:
                lin1.setVisibility(View.VISIBLE);
                lin2.setVisibility(View.GONE);
                lin3.setVisibility(View.GONE);
                break;
            case 2:
                lin1.setVisibility(View.GONE);
                lin3.setVisibility(View.GONE);
                lin2.setVisibility(View.VISIBLE);
                break;
            case 3:
                lin1.setVisibility(View.GONE);
                lin2.setVisibility(View.GONE);
                lin3.setVisibility(View.VISIBLE);
                break;
        }
    }
    private TextView shsearch1;
    private TextView shsearch2;
    private TextView shsearch3;

    private TextView thsearch1;
    private TextView thsearch2;
    private TextView yhm,yhlxr,yhsjh;
    private TextView search1,search2,search3,search4,search5,search6;
   private  int flag;





    public void setData(List<GetProductIOCreateDtoBean.OperateTypeListBean> cangkuBeanList, TextView v) {
        this.v = v;
    }

    /**
     * Places the popup below anchor, shifted by xoff and yoff pixels.
     */
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        popupWindow.showAsDropDown(anchor, xoff, yoff);
    }



    @Override
    public void onClick(View v) {
        // Each case reports one label and then dismisses. search1 and shsearch1 send the same
        // label, as do shsearch3 and thsearch2, so the receiver cannot tell the groups apart by
        // label alone.
        switch (v.getId()) {
            case R.id.search1:
                if (leixingCallback != null) {
                    leixingCallback.onLeixing("订单编号");
                }
                popupWindow.dismiss();
                break;
            case R.id.search2:
                if (leixingCallback != null) {
                    leixingCallback.onLeixing("收货人手机");
                }
                popupWindow.dismiss();
                break;
            case R.id.search3:
                if (leixingCallback != null) {
                    leixingCallback.onLeixing("收货人");
                }
                popupWindow.dismiss();
                break;
            case R.id.search4:
                if (leixingCallback != null) {
                    leixingCallback.onLeixing("应付总额");
                }
                popupWindow.dismiss();
                break;
            case R.id.search5:
                if (leixingCallback != null) {
                    leixingCallback.onLeixing("商品名称");
                }
                popupWindow.dismiss();
                break;
            case R.id.search6:
                if (leixingCallback != null) {
                    leixingCallback.onLeixing("业务员");
                }
                popupWindow.dismiss();
                break;



            case R.id.shsearch1:
                if (leixingCallback != null) {
                    leixingCallback.onLeixing("订单编号");
                }
                popupWindow.dismiss();
                break;
            case R.id.shsearch2:
                if (leixingCallback != null) {
                    leixingCallback.onLeixing("服务单编号");
                }
                popupWindow.dismiss();
                break;
            case R.id.shsearch3:
                if (leixingCallback != null) {
                    leixingCallback.onLeixing("申请人");
                }
                popupWindow.dismiss();
                break;



            case R.id.thsearch1:
                if (leixingCallback != null) {
                    leixingCallback.onLeixing("退货单号");
                }
                popupWindow.dismiss();
                break;

            case R.id.thsearch2:
                if (leixingCallback != null) {
                    leixingCallback.onLeixing("申请人");
                }
                popupWindow.dismiss();
                break;


            case R.id.yhm:
                if (leixingCallback != null) {
                    leixingCallback.onLeixing("用户名");
                }
                popupWindow.dismiss();
                break;

            case R.id.yhlxr:
                if (leixingCallback != null) {
                    leixingCallback.onLeixing("用户联系人");
                }
                popupWindow.dismiss();
                break;
            case R.id.yhsjh:
                if (leixingCallback != null) {
                    leixingCallback.onLeixing("用户手机号");
                }
                popupWindow.dismiss();
                break;

        }
    }

    /**
     * Replaces any earlier listener; passing null turns reporting off, but dismissal still works.
     */
    public void setDeliveryCallback(DingdanSearchPopupDialog1.LeixingCallback deliveryCallback) {
        this.leixingCallback = deliveryCallback;
    }

    /**
     * onLeixing receives the chosen label; setImage is called once per dismissal, after any
     * onLeixing from the same tap.
     */
    public interface LeixingCallback {
        void onLeixing(String name);
        void setImage();
    }
}
