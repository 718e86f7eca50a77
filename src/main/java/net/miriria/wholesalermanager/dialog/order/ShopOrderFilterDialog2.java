/*
 * Bottom-anchored filter dialog with two option grids whose chosen values, thzt and tkzt, go to a
 * PushData listener. initUI, run from the constructor, binds each grid's adapter to an empty list;
 * bindData then fills both lists from string-array resources and checks the rows that match the
 * values passed in. Tapping a row updates the matching field through onBillStatus or
 * onBillStatus1. OK sends both values and closes, and Reset puts both back to "-1" and calls
 * reset() on both adapters.
 */
package net.miriria.wholesalermanager.dialog.order;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.adapter.order.InvoiceGridAdapter;
import net.miriria.wholesalermanager.adapter.order.InvoiceGridAdapter1;
import net.miriria.wholesalermanager.base.basedialog.HtBaseDialog;
import net.miriria.wholesalermanager.bean.result.KeyValueBean;
import net.miriria.wholesalermanager.util.DisplayMetricsUtil;

public class ShopOrderFilterDialog2 extends HtBaseDialog implements InvoiceGridAdapter.BillStatusCallback, InvoiceGridAdapter1.BillStatusCallback1 {

    private PushData pushData;

    /**
     * The window sits at the bottom centre with a 72dp offset over a transparent background.
     * initUI runs here, so the lists exist before bindData fills them.
     */
    public ShopOrderFilterDialog2(Activity activity) {
        super(activity, R.layout.dialog_shoporder_filter);
        float width = DisplayMetricsUtil.dpToPx(activity, 48);
        float height = DisplayMetricsUtil.dpToPx(activity, 72);
        setOffset(0, height);
        setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        initUI();
    }

    @Override
    public void initUI() {
        //第一个数据区域:退货类型
        GridView id1 = dialog.findViewById(R.id.invoice_gv_id1);
        filter_thzt = new ArrayList<>();
        invoiceGridAdapter = new InvoiceGridAdapter(activity, filter_thzt);
        invoiceGridAdapter.setBillStatusCallback(this);
        id1.setAdapter(invoiceGridAdapter);

        // Second grid: invoiceGridAdapter1 reports taps through onBillStatus1, which sets tkzt.
        GridView id2 = dialog.findViewById(R.id.invoice_gv_id2);
        filter_tkzt = new ArrayList<>();
        invoiceGridAdapter1 = new InvoiceGridAdapter1(activity, filter_tkzt);
        invoiceGridAdapter1.setBillStatusCallback1(this);
        id2.setAdapter(invoiceGridAdapter1);


        TextView mReset = dialog.findViewById(R.id.reset_tv_id);
        mReset.setOnClickListener(this);
        TextView mOK = dialog.findViewById(R.id.ok_tv_id);
        mOK.setOnClickListener(this);

        ImageView shclose = dialog.findViewById(R.id.shclose);
        shclose.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.shclose:
                close();
                break;
            case R.id.reset_tv_id:
                reset();
                break;
            case R.id.ok_tv_id:
                if (pushData != null) {
                    pushData.mPushData(thzt, tkzt);
                }
                close();


        }
    }


    private InvoiceGridAdapter invoiceGridAdapter;

    private List<KeyValueBean> filter_thzt;
    /**
     * "-1" is the starting value and what reset() restores, so Reset followed by OK sends "-1" for
     * both values.
     */
    private String thzt = "-1";


    private InvoiceGridAdapter1 invoiceGridAdapter1;

    private List<KeyValueBean> filter_tkzt;
    private String tkzt = "-1";

    private void reset() {
        thzt = "-1";
        tkzt = "-1";
        invoiceGridAdapter.reset();
        invoiceGridAdapter1.reset();

    }


    /**
     * Restores the previous selection: the values become current and their rows are checked.
     */
    public void bindData(String thzt, String tkzt) {
        this.thzt = thzt;
        this.tkzt = tkzt;


        // Labels and values are paired by index, so shop_state_1 must be at least as long as
        // shop_state. The row whose value equals thzt ignoring case starts checked, and a null
        // thzt checks none. Rows are appended to the list, so call this once per dialog.
        String[] sfy3 = activity.getResources().getStringArray(R.array.shop_state);
        String[] sfy4 = activity.getResources().getStringArray(R.array.shop_state_1);
        for (int i = 0; i < sfy3.length; i++) {
            KeyValueBean bean = new KeyValueBean();
            bean.setKey(sfy3[i]);
            bean.setValue(sfy4[i]);
            if (sfy4[i].equalsIgnoreCase(thzt)) {
                bean.setCheck(true);
            }
            filter_thzt.add(bean);
        }
        invoiceGridAdapter.notifyDataSetChanged();

        String[] sfy5 = activity.getResources().getStringArray(R.array.shop_tkstate);
        String[] sfy6 = activity.getResources().getStringArray(R.array.shop_tkstate_1);
        for (int i = 0; i < sfy5.length; i++) {
            KeyValueBean bean = new KeyValueBean();
            bean.setKey(sfy5[i]);
            bean.setValue(sfy6[i]);
            if (sfy6[i].equalsIgnoreCase(tkzt)) {
                bean.setCheck(true);
            }
            filter_tkzt.add(bean);
        }
        invoiceGridAdapter1.notifyDataSetChanged();
    }

    @Override
    public void onBillStatus(KeyValueBean bean) {
        thzt = bean.getValue();
    }

    @Override
    public void onBillStatus1(KeyValueBean bean) {
        tkzt = bean.getValue();
    }

    /**
     * With no listener set, OK only closes the dialog.
     */
    public void setPushData(PushData pushData) {
        this.pushData = pushData;
    }

    public interface PushData {

        void mPushData(String thzt, String tkzt);
    }
}
