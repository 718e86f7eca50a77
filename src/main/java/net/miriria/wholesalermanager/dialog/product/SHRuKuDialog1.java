/*
 * Shows a remark-editing dialog for one order product line and reports the result to a Beizhu
 * listener. The confirm view copies the field's text into the held bean's remark, and the clear
 * view empties both. Confirm and clear both pass the bean to the listener before closing, while
 * the close view only closes. Only the first constructor pre-fills the field from the bean's
 * existing remark, and with it a listener arrives only through setBeizhu.
 */
package net.miriria.wholesalermanager.dialog.product;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.adapter.product.ProductClass1Adapter;
import net.miriria.wholesalermanager.adapter.product.ProductYhRecyclerAdapter1;
import net.miriria.wholesalermanager.base.basedialog.HtBaseDialog;
import net.miriria.wholesalermanager.bean.result.GetGongYingOrderByOrderNumberBean;
import net.miriria.wholesalermanager.bean.result.MakeOrderBean;
import net.miriria.wholesalermanager.bean.result.order.OrderProductBean;
import net.miriria.wholesalermanager.dialog.ProgressDialog;
import net.miriria.wholesalermanager.util.ShaPreUtil;
import net.miriria.wholesalermanager.widget.ListViewForScrollView;

public class SHRuKuDialog1 extends HtBaseDialog {
    private TextView NameView;
    private EditText zhekouView;
    private TextView priceView;
    private TextView sureOk;
    private TextView dissureOk;
    private EditText beizhu;
    private ProductClass1Adapter classAdapter;
    private List<OrderProductBean.DataBean> classBeanList;
    private int mClassId;
    private String mClassName;
    private boolean flag1 = false, flag2 = false, flag3 = false;
    private ProductYhRecyclerAdapter1 productYhRecyclerAdapter1;
    private ListViewForScrollView product_lv_id1;
    protected ProgressDialog progressDialog;
    protected ShaPreUtil shaPreUtil;
    private ImageView close;
    /**
     * Set to 1 when the dialog is built from an existing order line, so initUI pre-fills the
     * remark; it stays 0 for the second constructor.
     */
    private int flag = 0;
    private GetGongYingOrderByOrderNumberBean.DataBean.PFPurchaseOrderProductListBean bean;
    private List<MakeOrderBean.DataBean.LsProductBean.DiscountShowListBean> list2;

    public SHRuKuDialog1(Activity activity, GetGongYingOrderByOrderNumberBean.DataBean.PFPurchaseOrderProductListBean bean) {
        super(activity, R.layout.dialog_beizhu);
        this.bean = bean;
        flag = 1;
        initUI();
    }

    /**
     * Wraps a new empty order-line bean and sets the listener directly; the given product only
     * supplies list2.
     */
    public SHRuKuDialog1(Activity activity, MakeOrderBean.DataBean.LsProductBean bean, Beizhu beizhu) {
        super(activity, R.layout.dialog_beizhu);
        this.bean = new GetGongYingOrderByOrderNumberBean.DataBean.PFPurchaseOrderProductListBean();
        list2 = bean.getDiscountShowList();
        this.progressDialog = new ProgressDialog(activity);
        listener = beizhu;
        initUI();
    }

    @Override
    public void initUI() {
        // Transparent window background and no cancel on an outside tap, so the dialog closes only
        // through its own views.
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(0));
        dialog.setCanceledOnTouchOutside(false);
        sureOk = dialog.findViewById(R.id.sureok);
        dissureOk = dialog.findViewById(R.id.dissureok);
        sureOk.setOnClickListener(this);
        dissureOk.setOnClickListener(this);
        close = dialog.findViewById(R.id.close);
        close.setOnClickListener(this);
        // The view with id price_id is the remark edit field.
        beizhu = dialog.findViewById(R.id.price_id);
        if (flag == 1) {
            // setSelection puts the cursor after the pre-filled remark; a null remark leaves the
            // field empty.
            if (bean.getRemark() != null) {
                beizhu.setText(bean.getRemark());
                beizhu.setSelection(bean.getRemark().length());
            }

        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sureok:
                // The listener receives the same bean instance this dialog holds, with its remark
                // already overwritten.
                bean.setRemark(beizhu.getText().toString());
                if (listener != null) {
                    listener.pushUi(bean);
                }
                close();
                break;
            case R.id.close:
                close();
                break;
            case R.id.dissureok:
                // Clearing sends an empty string as the remark, not null.
                beizhu.setText("");
                bean.setRemark("");
                if (listener != null) {
                    listener.pushUi(bean);
                }
                close();
                break;
        }
    }

    private Beizhu listener;

    public void setBeizhu(Beizhu beizhu) {
        this.listener = beizhu;
    }

    public interface Beizhu {
        void pushUi(GetGongYingOrderByOrderNumberBean.DataBean.PFPurchaseOrderProductListBean bean);

    }


    /**
     * Matches an optional sign, one or more digits and an optional fraction with at least one
     * digit: "-12.5" and "+3" match, "1." and ".5" do not. A null input throws from matcher.
     */
    public static boolean isNumeric(String str) {
        // 该正则表达式可以匹配所有的数字 包括负数
        Pattern pattern = Pattern.compile("^[-+]?[0-9]+(\\.[0-9]+)?$");
        Matcher isNum = pattern.matcher(str);
        if (!isNum.matches()) {
            return false;
        }
        return true;
    }

}
