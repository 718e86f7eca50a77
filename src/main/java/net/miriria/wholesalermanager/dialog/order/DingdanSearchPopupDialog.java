/*
 * Shows a drop-down PopupWindow of search-field choices for an order list and reports the chosen
 * field's label through LeixingCallback. The constructor inflates the layout and wires every
 * option view to onClick. It then uses flag to reveal one of the three groups lin1, lin2 or lin3.
 * A click sends that option's fixed label with onLeixing and then dismisses the window, and every
 * dismissal, by click or by outside touch, calls setImage. showAsDropDown displays the window, and
 * the callback may be set at any time before the user picks.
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

/**
 * 我的订单里搜索条件选择
 */
public class DingdanSearchPopupDialog implements View.OnClickListener {
    /**
     * Group selector given to the constructor: 1, 2 and 3 reveal lin1, lin2 and lin3.
     */
    private int flag;
    private PopupWindow popupWindow;
    private TextView v;
    private LeixingCallback leixingCallback;
    private LinearLayout lin1;
    private LinearLayout lin2;
    private LinearLayout lin3;
    private TextView shsearch1;
    private TextView shsearch2;
    private TextView shsearch3;
    private TextView thsearch1;
    private TextView thsearch2;
    private TextView search1;
    private TextView search2;
    private TextView search3;
    private TextView search4;
    private TextView search5;
    private TextView search6;
    private TextView yhm;
    private TextView yhlxr;
    private TextView yhsjh;


    public DingdanSearchPopupDialog(Activity activity, int flag) {
        // When the activity is null or finishing, the constructor returns before building
        // anything, leaving popupWindow and every view field null.
        if (activity == null || activity.isFinishing()) return;
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_search_xiala, null);
        popupWindow = new PopupWindow(ViewGroup.LayoutParams.WRAP_CONTENT
                , ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setContentView(view);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        // Focusable, so the popup takes input while shown; together with outside-touchable, a tap
        // elsewhere dismisses it.
        popupWindow.setFocusable(true);//需要焦点
        popupWindow.setOutsideTouchable(true);
        // Fires on each dismissal after any onLeixing call made by a click, so for a click
        // setImage always follows the label.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (leixingCallback != null) {
                    leixingCallback.setImage();//弹窗关闭时通知回调
                }
            }
        });
        // All fourteen option views get this listener regardless of flag, so the click handling
        // below does not depend on which group is showing.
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

        yhm = view.findViewById(R.id.yhm);
        yhm.setOnClickListener(this);
        yhlxr = view.findViewById(R.id.yhlxr);
        yhlxr.setOnClickListener(this);
        yhsjh = view.findViewById(R.id.yhsjh);
        yhsjh.setOnClickListener(this);

        this.flag = flag;
        lin1 = view.findViewById(R.id.lin1);
        lin2 = view.findViewById(R.id.lin2);
        lin3 = view.findViewById(R.id.lin3);
        // Only one group ends up visible; for example, flag 2 hides lin1 and lin3 and shows lin2.
        // Any other value matches no case and leaves all three groups at the visibility set in the
        // layout.
        switch (flag) {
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


    public void setData(List<GetProductIOCreateDtoBean.OperateTypeListBean> cangkuBeanList, TextView v) {
        this.v = v;
    }

    /**
     * onLeixing receives the label of the chosen search field; setImage is called each time the
     * popup closes.
     */
    public interface LeixingCallback {
        void onLeixing(String leixing);
        void setImage();

    }

    /**
     * Anchors the popup below view, shifted by xoff and yoff pixels; this is the only method here
     * that shows it.
     */
    public void showAsDropDown(View view, int xoff, int yoff) {
        popupWindow.showAsDropDown(view, xoff, yoff);
    }

    @Override
    public void onClick(View v) {
        // Each case maps one option id to a fixed label, calls back if a listener is set, and then
        // dismisses. Labels are not unique per view: shsearch1 and search1 both send 订单编号, and
        // shsearch3 and thsearch2 both send 申请人, so a receiver cannot tell those buttons apart by
        // the string alone.
        switch (v.getId()) {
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
                // search4, search5 and search6 are separate cases with the same pattern, even
                // though each case label shares a line with the previous break.
                break;  case R.id.search4:
                if (leixingCallback != null) {
                    leixingCallback.onLeixing("应付总额");
                }
                popupWindow.dismiss();
                break;  case R.id.search5:
                if (leixingCallback != null) {
                    leixingCallback.onLeixing("商品名称");
                }
                popupWindow.dismiss();
                break;  case R.id.search6:
                if (leixingCallback != null) {
                    leixingCallback.onLeixing("业务员");
                }
                popupWindow.dismiss();
                break;
            // yhm, yhlxr and yhsjh are handled the same way as the order options, each sending its
            // own distinct label.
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
     * Stores the callback used by both the click handler and the dismiss listener. Passing null
     * silences both notifications, while clicks still dismiss the popup.
     */
    public void setDeliveryCallback(LeixingCallback deliveryCallback) {
        this.leixingCallback = deliveryCallback;
    }



}
