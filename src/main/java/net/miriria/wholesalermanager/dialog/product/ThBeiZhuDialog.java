/*
 * Edits the remark of one selected product row in a modal dialog and reports the outcome through a
 * Beizhu listener. The edit box is prefilled with the row's current remark, and the index p given
 * at construction is passed back unchanged. Confirm sends a map whose "Remark" holds the edited
 * text, the cancel button sends an empty remark, and the close icon only asks the listener to
 * refresh the UI. Each of the three then closes the dialog. With no listener set through
 * setBeizhu, every button just closes.
 */
package net.miriria.wholesalermanager.dialog.product;

import android.app.Activity;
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
import net.miriria.wholesalermanager.adapter.product.ProductClass1Adapter;
import net.miriria.wholesalermanager.adapter.product.ProductYhRecyclerAdapter1;
import net.miriria.wholesalermanager.base.SelectproductBean;
import net.miriria.wholesalermanager.base.basedialog.HtBaseDialog;
import net.miriria.wholesalermanager.bean.result.order.OrderProductBean;
import net.miriria.wholesalermanager.dialog.ProgressDialog;
import net.miriria.wholesalermanager.util.ShaPreUtil;
import net.miriria.wholesalermanager.widget.ListViewForScrollView;

public class ThBeiZhuDialog extends HtBaseDialog {
    private List<OrderProductBean.DataBean> classBeanList;
    private ProductClass1Adapter classAdapter;
    private ThBeiZhuDialog.Beizhu listener;
    private TextView priceView;
    private EditText zhekouView;
    private ImageView close;
    private EditText beizhu;
    private TextView NameView;
    private TextView sureOk;
    private TextView dissureOk;
    private Beizhu beizhu1;
    private SelectproductBean.RowsBean bean;
    /**
     * Caller's row position, handed back to the listener so it knows which row to update.
     */
    private int p;

    private boolean flag1=false,flag2=false,flag3=false;

    private ProductYhRecyclerAdapter1 productYhRecyclerAdapter1;

    private ListViewForScrollView product_lv_id1;

    private int mClassId;

    private String mClassName;
    protected ProgressDialog progressDialog;

    protected ShaPreUtil shaPreUtil;

    public ThBeiZhuDialog(Activity activity, SelectproductBean.RowsBean bean,int p) {
        super(activity, R.layout.dialog_beizhu);
        this.bean=bean;
        this.p=p;
        this.progressDialog = new ProgressDialog(activity);
        // Must run after bean is assigned, because initUI reads bean.getRemark() to prefill the
        // text.
        this.initUI();
    }

    @Override
    public void initUI() {
        Window window1 = dialog.getWindow();
        // A ColorDrawable of 0 is fully transparent, so only the layout's own background shows.
        window1.setBackgroundDrawable(new ColorDrawable(0));
        // Touching outside is ignored, so the dialog ends only through one of the three buttons.
        dialog.setCanceledOnTouchOutside(false);
        sureOk = dialog.findViewById(R.id.sureok);
        dissureOk = dialog.findViewById(R.id.dissureok);
        sureOk.setOnClickListener(this);
        dissureOk.setOnClickListener(this);
        close = dialog.findViewById(R.id.close);
        close.setOnClickListener(this);
        beizhu = dialog.findViewById(R.id.price_id);
        if (bean.getRemark()!=null){
            beizhu.setText(bean.getRemark());
            // Puts the cursor after the prefilled remark so typing appends to it.
            beizhu.setSelection(bean.getRemark().length());
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sureok:
                Map<String, Object> params = new HashMap<>();
                // Stores the EditText's Editable rather than a String, so a receiver that needs
                // text must call toString on it.
                params.put("Remark", beizhu.getText());
                if (listener != null)
                    listener.beizhusure(params,p);
                close();
                break;
            case R.id.dissureok:
                Map<String, Object> getparams = new HashMap<>();
                // Clearing is reported as an empty string under the same "Remark" key that confirm
                // uses.
                getparams.put("Remark", "");
                if (listener != null)
                    listener.beizhudissure(getparams,p);
                close();
                break;
            case R.id.close:
                if (listener != null)
                    listener.pushUi();
                close();
                break;
        }
    }

    public void setBeizhu(Beizhu beizhu) {
        this.listener = beizhu;
    }

    /**
     * Accepts an optional sign, one or more digits and an optional fraction that has at least one
     * digit. For example "-3.5" and "+7" pass, while "3.", ".5" and "" fail.
     */
    public static boolean isNumeric(String str){
        Pattern pattern = Pattern.compile("^[-+]?[0-9]+(\\.[0-9]+)?$");
        Matcher isNum = pattern.matcher(str);
        if( !isNum.matches() ){
            return false;
        }
        return true;
    }


    /**
     * Callbacks for the three buttons: beizhusure for confirm, beizhudissure for clear, and pushUi
     * for close.
     */
    public interface Beizhu {
        void beizhusure(Map<String, Object> getparams, int p);
        void beizhudissure(Map<String, Object> getparams, int p);
        void pushUi();
    }
}
