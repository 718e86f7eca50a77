/*
 * Drop-down PopupWindow with preset date-range options (jinri, santian, qitian, benyue), a custom
 * option, two time fields and a confirm button, all of which report to one DeliveryCallback. The
 * constructor inflates the layout, wires every view and measures the content for later
 * positioning. A preset option sends its label and dismisses the window. The custom option sends
 * its label, swaps the lin1 row for the lin2 row that holds the time fields, and keeps the window
 * open until sure_btn is tapped. setDeliveryCallback has to be called before any tap, because
 * onClick calls the callback without checking it for null.
 */
package net.miriria.wholesalermanager.dialog.order;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.adapter.order.DeliveryAdapter;
import net.miriria.wholesalermanager.bean.result.MakeOrderBean;

public class ChuRuKuDialog extends PopupWindow implements View.OnClickListener {
    private View view;
    private Activity context;
    private DeliveryCallback deliveryCallback;
    private int popupWidth, popupHeight;
    private PopupWindow popupWindow;
    private List<MakeOrderBean.DataBean.PeiSongBean> list = new ArrayList<>();
    private DeliveryAdapter deliveryAdapter;
    private TextView sure_btn;
    private TextView v;

    public ChuRuKuDialog(Activity context) {
        super();
        this.context = context;
        // A self reference that onClick uses to dismiss the window.
        this.popupWindow = this;
        // When the activity is missing or finishing, the constructor returns before inflating, and
        // view and every widget field stay null.
        if (context == null || context.isFinishing()) return;
        view = LayoutInflater.from(context).inflate(R.layout.churuku_xiala_dialog, null);
        setContentView(view);
        initview();

    }

    LinearLayout lin1, lin2;
    private TextView time1,time2;
    private TextView zidingyi;
    private TextView qitian;
    private TextView benyue, jinri, santian;

    private void initview() {
        jinri = view.findViewById(R.id.jinri);
        jinri.setOnClickListener(this);
        santian = view.findViewById(R.id.santian);
        santian.setOnClickListener(this);
        qitian = view.findViewById(R.id.qitian);
        qitian.setOnClickListener(this);
        benyue = view.findViewById(R.id.benyue);
        benyue.setOnClickListener(this);
        zidingyi = view.findViewById(R.id.zidingyi);
        zidingyi.setOnClickListener(this);


        lin1 = view.findViewById(R.id.lin1);
        lin2 = view.findViewById(R.id.lin2);
        time1 = view.findViewById(R.id.time1);
        time1.setOnClickListener(this);
        time2 = view.findViewById(R.id.time2);
        time2.setOnClickListener(this);


        sure_btn = view.findViewById(R.id.sure_btn);
        sure_btn.setOnClickListener(this);

        // Must come after setContentView, because setPopConfig measures the inflated view.
        setPopConfig();
    }

    /**
     * Copies the entries into the list this window owns, so the caller's list is not kept; the
     * TextView is stored as well.
     */
    public void setData(List<MakeOrderBean.DataBean.PeiSongBean> list, TextView v) {
        this.list.clear();
        this.list.addAll(list);
        if (deliveryAdapter != null) {
            deliveryAdapter.notifyDataSetChanged();
        }
        this.v = v;
    }

    public void showAsDropDown(View anchor, int xoff, int yoff) {
        super.showAsDropDown(anchor, xoff, yoff);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.jinri:
                deliveryCallback.onDelivery("今日");
                popupWindow.dismiss();
                break;
            case R.id.santian:
                deliveryCallback.onDelivery("近三天");
                popupWindow.dismiss();
                break;
            case R.id.qitian:
                deliveryCallback.onDelivery("近七天");
                popupWindow.dismiss();
                break;
            case R.id.benyue:
                deliveryCallback.onDelivery("本月");
                popupWindow.dismiss();
                break;
            case R.id.zidingyi:
                // The custom range keeps the popup open and shows the time-field row in place of
                // the preset row, so both ends can be picked before confirming.
                deliveryCallback.onDelivery("自定义");
                lin1.setVisibility(View.GONE);
                lin2.setVisibility(View.VISIBLE);
                break;
            case R.id.sure_btn:
                // Only confirm dismisses the window after a custom range has been chosen.
                deliveryCallback.onSure("确定");
                popupWindow.dismiss();
                break;
            case R.id.time1:
                // The TextView itself is handed over so the callback can write the picked start
                // time into it; time2 goes to showDialog1, which keeps the two ends apart.
                deliveryCallback.showDialog("今日",time1);
                break;
            case R.id.time2:
                deliveryCallback.showDialog1("今日",time2);
                break;
        }
    }

    public void setDeliveryCallback(DeliveryCallback deliveryCallback) {
        this.deliveryCallback = deliveryCallback;
    }

    public interface DeliveryCallback {
        void onDelivery(String string);
        void onSure(String string);
        void showDialog(String string,TextView v);
        void showDialog1(String string,TextView v);
    }

    private void setPopConfig() {
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable together with outside-touchable lets a tap outside close the window;
        // 0xcc000000 is ARGB black with alpha 204 of 255.
        this.setFocusable(true);//设置popwindow如果点击外面区域，便关闭。
        ColorDrawable dw = new ColorDrawable(0xcc000000);
        this.setBackgroundDrawable(dw);
        this.setOutsideTouchable(true);
        /***
         * 获取控件宽和高
         */
        view.measure(0, 0);
        popupHeight = view.getMeasuredHeight();
        popupWidth = view.getMeasuredWidth();
    }

    public void showUp(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // The left edge sits half the popup's width left of the anchor's left edge, and the bottom
        // sits at the anchor's top; an anchor at (300, 800) with a 200x150 popup gives (200, 650).
        this.showAtLocation(view, Gravity.NO_GRAVITY, location[0] - (popupWidth / 2), location[1] - popupHeight);
    }
    public void showUp2(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // Centres the popup on the anchor: anchor x 300, anchor width 100 and popup width 200 give
        // 300 + 50 - 100 = 250, with y the same as in showUp.
        this.showAtLocation(view, Gravity.NO_GRAVITY, location[0]+ view.getWidth()/2 - popupWidth / 2 , location[1] - popupHeight);
    }

    public void diss(String string,String string1){
    }

}
