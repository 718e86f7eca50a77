/*
 * Shows a centred dialog with the total quantity of one warehouse's order products and that
 * warehouse's name, built from one of two result beans. Each constructor stores its bean in its
 * own field and then calls initUI, which reads whichever field is non-null. The reset button
 * closes the dialog. The OK button only notifies the SetChuKu listener registered through
 * setOnChuku, so a tap on OK does nothing until that listener is set.
 */
package net.miriria.wholesalermanager.dialog.order;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.base.basedialog.HtBaseDialog;
import net.miriria.wholesalermanager.bean.result.GetLSOrderProductListByWarehouseIdBean;
import net.miriria.wholesalermanager.bean.result.GetOrderProductListByWarehouseIdBean;
import net.miriria.wholesalermanager.dialog.ProgressDialog;
import net.miriria.wholesalermanager.util.DisplayMetricsUtil;
import net.miriria.wholesalermanager.util.ShaPreUtil;

public class ChuKuChangeCountDialog extends HtBaseDialog {
    private SetChuKu setChuKu;
    private TextView reset_tv_id, ok_tv_id, numtxt, cangkutxt;
    private GetOrderProductListByWarehouseIdBean bean;
    private GetLSOrderProductListByWarehouseIdBean bean1;

    protected ProgressDialog progressDialog;
    protected ShaPreUtil shaPreUtil;

    public ChuKuChangeCountDialog(Activity activity, GetOrderProductListByWarehouseIdBean bean) {
        super(activity, R.layout.dialog_ckfh_changecount);
        // 设置弹窗的宽高
        float dpToPxDialogsmallw = DisplayMetricsUtil.dpToPx(activity, 48);
        float dpToPxDialogsmallH = DisplayMetricsUtil.dpToPx(activity, 72);
        // The 48dp value is converted to pixels before it goes to the inherited setOffset, so the
        // margin scales with screen density.
        setOffset(dpToPxDialogsmallw);
        setGravity(Gravity.CENTER);
        dialog.setCanceledOnTouchOutside(true);
        this.bean = bean;
        // initUI must run after the bean is stored, because it branches on which bean field is
        // non-null.
        initUI();
    }

    /**
     * Same setup for the other bean type; filling bean1 makes initUI add up getCount rather than
     * getShowCount.
     */
    public ChuKuChangeCountDialog(Activity activity, GetLSOrderProductListByWarehouseIdBean bean) {
        super(activity, R.layout.dialog_ckfh_changecount);
        // 设置弹窗的宽高
        float dpToPxDialogsmallw = DisplayMetricsUtil.dpToPx(activity, 48);
        float dpToPxDialogsmallH = DisplayMetricsUtil.dpToPx(activity, 72);
        setOffset(dpToPxDialogsmallw);
        setGravity(Gravity.CENTER);
        dialog.setCanceledOnTouchOutside(true);
        this.bean1 = bean;
        initUI();
    }

    /**
     * 初始化控件
     */
    @Override
    public void initUI() {
        Window window = dialog.getWindow();
        // An all-transparent window background, so only what the layout itself draws shows around
        // the content.
        ColorDrawable dw = new ColorDrawable(0x00000000);
        window.setBackgroundDrawable(dw);
        reset_tv_id = dialog.findViewById(R.id.reset_tv_id);
        reset_tv_id.setOnClickListener(this);
        ok_tv_id = dialog.findViewById(R.id.ok_tv_id);
        ok_tv_id.setOnClickListener(this);
        numtxt = dialog.findViewById(R.id.numtxt);
        cangkutxt = dialog.findViewById(R.id.cangkutxt);
        // The running total is a float, so two products with counts 3 and 2 show as "5.0" in
        // numtxt.
        float num = 0;
        if (bean != null) {
            for (int i = 0; i < bean.getData().getOrderProduct().size(); i++) {
                num += bean.getData().getOrderProduct().get(i).getShowCount();
            }
            numtxt.setText(num + "");
            cangkutxt.setText(bean.getData().getWarehouse().getName());
        }
        // Only one constructor runs per instance, so at most one of these branches sets the texts;
        // an empty product list still shows the warehouse name with "0.0".
        if (bean1 != null) {
            for (int i = 0; i < bean1.getData().getOrderProduct().size(); i++) {
                num += bean1.getData().getOrderProduct().get(i).getCount();
            }
            numtxt.setText(num + "");
            cangkutxt.setText(bean1.getData().getWarehouse().getName());
        }
    }

    @Override
    public void onClick(View v) {
        // The dialog is closed only by reset; OK leaves closing to the listener.
        switch (v.getId()) {
            case R.id.reset_tv_id:
                close();
                break;
            case R.id.ok_tv_id:
                if (setChuKu != null) {
                    setChuKu.setChuKu();
                }
                break;
        }
    }

    public interface SetChuKu {
        void setChuKu();
    }

    /**
     * Holds a single OK listener; a later call replaces the earlier one.
     */
    public void setOnChuku(SetChuKu setChuKu) {
        this.setChuKu = setChuKu;
    }
}
