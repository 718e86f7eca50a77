/*
 * Shows a bottom sheet of product tags built from two parallel string arrays, with the tag whose
 * value matches the passed-in text shown as checked. The grid adapter reports a chosen tag through
 * onBillStatus3, which stores that tag's value in bqtxt. The confirm button hands bqtxt to the
 * SetTag listener and closes the dialog, while the close button discards the choice.
 */
package net.miriria.wholesalermanager.dialog.product;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.adapter.order.InvoiceGridAdapter3;
import net.miriria.wholesalermanager.base.basedialog.HtBaseDialog;
import net.miriria.wholesalermanager.bean.result.KeyValueBean;

/**
 * 商品标签选择对话框
 */
public class ProductBiaoQianDialog extends HtBaseDialog implements InvoiceGridAdapter3.BillStatusCallback3 {
    private InvoiceGridAdapter3 invoiceGridAdapter3;
    private List<KeyValueBean> biaoqianList = new ArrayList<>();
    private String tag;
    private SetTag setTag;
    /**
     * Starts as the caller's tag value and is overwritten by each choice, so confirming without
     * choosing returns the original value unchanged.
     */
    private String bqtxt;

    public ProductBiaoQianDialog(Activity activity, int height, String biaoqiang) {
        super(activity, R.layout.dialog_product_more_biaoqian);
        setOffset(1);
        setGravity(Gravity.BOTTOM);
        this.bqtxt = biaoqiang;

        initUI();
    }

    @Override
    public void initUI() {
        TextView closeView = dialog.findViewById(R.id.close_iv_id);
        closeView.setOnClickListener(this);
        TextView saveView = dialog.findViewById(R.id.ok_tv_id);
        saveView.setOnClickListener(this);

        String[] title = activity.getResources().getStringArray(R.array.biaoqian);
        String[] value = activity.getResources().getStringArray(R.array.biaoqian_1);
        // value must be at least as long as title, because entries are paired by index; a null
        // bqtxt checks nothing, since equalsIgnoreCase returns false for null.
        for (int i = 0; i < title.length; i++) {
            KeyValueBean bean = new KeyValueBean();
            bean.setKey(title[i]);
            bean.setValue(value[i]);
            if (value[i].equalsIgnoreCase(bqtxt)) {
                bean.setCheck(true);
            }
            biaoqianList.add(bean);
        }
        GridView invoiceGridView3 = dialog.findViewById(R.id.bqlb);
        invoiceGridAdapter3 = new InvoiceGridAdapter3(activity, biaoqianList);
        invoiceGridAdapter3.setBillStatusCallback3(ProductBiaoQianDialog.this);
        invoiceGridView3.setAdapter(invoiceGridAdapter3);
        invoiceGridAdapter3.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close_iv_id:
                close();
                break;

            //确定
            case R.id.ok_tv_id:
                if (setTag != null) {
                    setTag.setTag(bqtxt);
                }
                close();
                break;
        }
    }

    @Override
    public void onBillStatus3(KeyValueBean bean) {
        // Only the value is kept, not the display title, so the listener receives the value
        // string.
        bqtxt = bean.getValue();
    }

    //定义接口
    public interface SetTag {
        void setTag(String bean);
    }

    //设置标签
    public void onSetTag(SetTag setTag) {
        this.setTag = setTag;
    }
}
