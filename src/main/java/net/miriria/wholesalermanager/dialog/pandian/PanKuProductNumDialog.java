/*
 * Asks for a counted quantity for one stock-check product, in one of two modes chosen by the
 * constructor. Mode 1 takes a barcode-matched product and shows the name of its clicked unit. Mode
 * 2 takes an existing stock-check record and shows its getUnit value. Both modes use the same
 * layout, the same cancel and confirm buttons, and the same input filters. On confirm, non-empty
 * input is parsed to a Double and routed to refreshPriorityUI1 or refreshPriorityUI2 according to
 * flag, and then the dialog closes. The listener is used without a null check, so
 * setPriorityListener must be called before the user can confirm.
 */
package net.miriria.wholesalermanager.dialog.pandian;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.adapter.product.ProductClass1Adapter;
import net.miriria.wholesalermanager.adapter.product.ProductYhRecyclerAdapter1;
import net.miriria.wholesalermanager.base.basedialog.HtBaseDialog;
import net.miriria.wholesalermanager.bean.result.GetProductStyleListByBarCodeBean;
import net.miriria.wholesalermanager.bean.result.GetpankuinfoBean;
import net.miriria.wholesalermanager.bean.result.order.OrderProductBean;
import net.miriria.wholesalermanager.dialog.ProgressDialog;
import net.miriria.wholesalermanager.util.NumberDecimalFilter;
import net.miriria.wholesalermanager.util.ShaPreUtil;
import net.miriria.wholesalermanager.widget.ListViewForScrollView;

public class PanKuProductNumDialog extends HtBaseDialog {

    private TextView NameView;
    private TextView dissureOk;
    private TextView sureOk;
    private TextView danwei;
    private EditText price_id;
    protected ShaPreUtil shaPreUtil;
    protected ProgressDialog progressDialog;
    private boolean flag1 = false;
    private boolean flag2 = false;
    private boolean flag3 = false;
    private int beforeDot = 8;
    private int afterDot = 2;
    private GetProductStyleListByBarCodeBean bean;
    private ProductYhRecyclerAdapter1 productYhRecyclerAdapter1;

    private ListViewForScrollView product_lv_id1;
    private List<OrderProductBean.DataBean> classBeanList;
    private ProductClass1Adapter classAdapter;
    private int mClassId;
    private String mClassName;
    private PriorityListener listener;
    /**
     * Mode selector: each constructor sets it to 1 or 2, and onClick uses it to choose which bean
     * and which listener method to use.
     */
    private int flag = 0;
    private GetpankuinfoBean.DataBean bean1;

    /**
     * Mode 1: only bean is set, and initUI reads that bean's unit list to fill the unit label.
     */
    public PanKuProductNumDialog(Activity activity, GetProductStyleListByBarCodeBean bean1) {
        super(activity, R.layout.dialog_pkproductnum);
        bean = bean1;
        progressDialog = new ProgressDialog(activity);
        flag = 1;
        initUI();
    }

    /**
     * Mode 2: only bean1 is set, so this constructor calls initUI1; initUI would dereference the
     * null bean.
     */
    public PanKuProductNumDialog(Activity activity, GetpankuinfoBean.DataBean bean) {
        super(activity, R.layout.dialog_pkproductnum);
        bean1 = bean;
        progressDialog = new ProgressDialog(activity);
        flag = 2;
        initUI1();

    }

    @Override
    public void initUI() {
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(true);
        danwei = dialog.findViewById(R.id.danwei);
        price_id = dialog.findViewById(R.id.price_idsq);
        dissureOk = dialog.findViewById(R.id.dissureok);
        dissureOk.setOnClickListener(this);
        sureOk = dialog.findViewById(R.id.sureok);
        sureOk.setOnClickListener(this);
        // The label defaults to "" when no unit is clicked. If several units are clicked, the last
        // one in the list wins.
        String danwei2 = "";
        for (int i = 0; i < bean.getUnitList().size(); i++) {
            if (bean.getUnitList().get(i).isClicked()) {
                danwei2 = bean.getUnitList().get(i).getUnitName();
            }
            // setText runs on every iteration and ends with the final value of danwei2. If the
            // unit list is empty, it never runs and the label keeps its layout text.
            danwei.setText(danwei2);
        }
        // LengthFilter caps the field at 8 characters, and NumberDecimalFilter(3) is applied
        // alongside it.
        price_id.setFilters(new InputFilter[]{new NumberDecimalFilter(3),
                new InputFilter.LengthFilter(8),});
    }

    public void initUI1() {
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(true);
        danwei = dialog.findViewById(R.id.danwei);
        price_id = dialog.findViewById(R.id.price_idsq);
        dissureOk = dialog.findViewById(R.id.dissureok);
        dissureOk.setOnClickListener(this);
        sureOk = dialog.findViewById(R.id.sureok);
        sureOk.setOnClickListener(this);
        danwei.setText(bean1.getUnit());
        price_id.setFilters(new InputFilter[]{new NumberDecimalFilter(3),
                new InputFilter.LengthFilter(8),});
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dissureok:
                close();
                break;
            case R.id.sureok:
                // Empty input makes confirm a no-op, and the dialog stays open. Cancel always
                // closes the dialog without calling the listener.
                if (!TextUtils.isEmpty(price_id.getText())) {
                    switch (flag) {
                        case 1:
                            // Parsing depends on the field's filters to keep the text numeric; for
                            // example, "12.5" gives 12.5. Text that cannot be parsed would throw
                            // NumberFormatException here.
                            listener.refreshPriorityUI1(bean, Double.valueOf(price_id.getText().toString()));
                            break;
                        case 2:
                            listener.refreshPriorityUI2(bean1, Double.valueOf(price_id.getText().toString()));
                            break;
                    }

                    close();
                }
                break;

        }
    }


    public void setPriorityListener(PriorityListener listener) {
        this.listener = listener;

    }


    public interface PriorityListener {
        void refreshPriorityUI1(GetProductStyleListByBarCodeBean bean, Double kc);

        void refreshPriorityUI2(GetpankuinfoBean.DataBean bean1, Double kc);
    }

    /**
     * Accepts an optional sign, then digits, then an optional fraction with at least one digit.
     * For example, "-3.5" and "42" pass, while "3.", ".5" and "" fail. A null argument throws from
     * Pattern.matcher.
     */
    public static boolean isNumeric(String str) {

        Pattern pattern = Pattern.compile("^[-+]?[0-9]+(\\.[0-9]+)?$");

        Matcher isNum = pattern.matcher(str);

        if (!isNum.matches()) {

            return false;

        }

        return true;

    }
}
