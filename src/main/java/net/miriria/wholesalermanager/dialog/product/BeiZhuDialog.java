/*
 * Edits the remark of one cart line, using an EditText that is pre-filled with the line's existing
 * remark. Each of the three buttons notifies the Beizhu listener before closing. Close calls
 * pushUi. Cancel sends beizhudissure a map whose Remark is an empty string. Confirm sends
 * beizhusure a map with the entered text. Both maps carry the cart id from bean.getId() and the
 * static uid from DaiXiaDanActivity, and what is done with them is left to the listener.
 */
package net.miriria.wholesalermanager.dialog.product;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.activity.DaiXiaDanActivity;
import net.miriria.wholesalermanager.adapter.product.ProductClass1Adapter;
import net.miriria.wholesalermanager.adapter.product.ProductYhRecyclerAdapter1;
import net.miriria.wholesalermanager.base.basedialog.HtBaseDialog;
import net.miriria.wholesalermanager.bean.result.MakeOrderBean;
import net.miriria.wholesalermanager.bean.result.order.OrderProductBean;
import net.miriria.wholesalermanager.dialog.ProgressDialog;
import net.miriria.wholesalermanager.util.ShaPreUtil;
import net.miriria.wholesalermanager.widget.ListViewForScrollView;

public class BeiZhuDialog extends HtBaseDialog {

    private ImageView close;
    private TextView sureOk;
    private TextView dissureOk;
    private TextView NameView;
    private TextView priceView;
    private EditText zhekouView;
    private EditText beizhu;
    protected ShaPreUtil shaPreUtil;
    protected ProgressDialog progressDialog;
    private boolean flag1 = false;
    private boolean flag2 = false;
    private boolean flag3 = false;
    private MakeOrderBean.DataBean.LsProductBean bean;
    private List<MakeOrderBean.DataBean.LsProductBean.DiscountShowListBean> list2;
    private ProductYhRecyclerAdapter1 productYhRecyclerAdapter1;

    private ListViewForScrollView product_lv_id1;
    private List<OrderProductBean.DataBean> classBeanList;
    private ProductClass1Adapter classAdapter;
    private int mClassId;
    private String mClassName;
    private Beizhu listener;

    public BeiZhuDialog(Activity activity, MakeOrderBean.DataBean.LsProductBean bean, Beizhu listener) {
        super(activity, R.layout.dialog_beizhu);
        this.bean = bean;
        list2 = bean.getDiscountShowList();
        progressDialog=new ProgressDialog(activity);
        this.listener = listener;
        initUI();
    }

    @Override
    public void initUI() {
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Outside taps do not dismiss the dialog, so closing it by touch goes through one of the
        // three buttons, and each button notifies the listener.
        dialog.setCanceledOnTouchOutside(false);

        sureOk = dialog.findViewById(R.id.sureok);
        dissureOk = dialog.findViewById(R.id.dissureok);
        sureOk.setOnClickListener(this);
        dissureOk.setOnClickListener(this);
        close = dialog.findViewById(R.id.close);
        close.setOnClickListener(this);
        // The remark field uses the view id price_id in this layout.
        beizhu = dialog.findViewById(R.id.price_id);
        // A null remark leaves the layout's default text. Otherwise the cursor is placed after the
        // last character so the user can keep typing.
        if (bean.getRemark() != null){
            beizhu.setText(bean.getRemark());
            beizhu.setSelection(bean.getRemark().length());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close:
                // Every branch checks the listener for null, so without a listener each button
                // only closes the dialog.
                if (listener != null)
                    listener.pushUi();
                close();
                break;
            case R.id.dissureok:
                // Cancel sends an empty remark instead of only dismissing, so the listener
                // receives a request that clears the remark for this cart line.
                Map<String, Object> map1 = new HashMap<>();
                map1.put("CartId", bean.getId());//购物车ID
                map1.put("CGUserId", DaiXiaDanActivity.uid);//用户ID
                map1.put("Remark", "");//整单备注
                if (listener != null)
                    listener.beizhudissure(map1);
                close();
                break;
            case R.id.sureok:
                Map<String, Object> map = new HashMap<>();
                map.put("CartId", bean.getId());//购物车ID
                map.put("CGUserId", DaiXiaDanActivity.uid);//用户ID
                // The map holds the EditText's Editable object, not a String copy, so its content
                // is whatever the field contains when the listener reads it.
                map.put("Remark", beizhu.getText());//整单备注
                if (listener != null)
                    listener.beizhusure(map);
                close();
                break;

        }
    }

    /**
     * Accepts an optional sign, digits and an optional fraction with at least one digit. For
     * example, "+7" and "0.25" pass, while "1." and "abc" fail.
     */
    public static boolean isNumeric(String str) {

        Pattern pattern = Pattern.compile("^[-+]?[0-9]+(\\.[0-9]+)?$");

        Matcher isNum = pattern.matcher(str);

        if (!isNum.matches()) {

            return false;

        }

        return true;

    }

    /**
     * Callbacks run before close(), while the dialog and its views still exist.
     */
    public interface Beizhu {
        void beizhusure(Map<String, Object> map);

        void beizhudissure(Map<String, Object> map);

        void pushUi();
    }
}
