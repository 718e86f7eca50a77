/*
 * Lets the user edit a text remark for one cart entry and save it to the server. initUI wires the
 * buttons and pre-fills the remark from the CartListBean. A confirm or clear click calls
 * SetRemark, which posts the cart id and remark as JSON with the stored token header. The shared
 * saveRemarkCall callback then reports the result, notifies the Beizhu listener and closes the
 * dialog on success. The listener comes from the first constructor or from setBeizhu.
 */
package net.miriria.wholesalermanager.dialog.product;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.adapter.product.ProductClass1Adapter;
import net.miriria.wholesalermanager.adapter.product.ProductYhRecyclerAdapter1;
import net.miriria.wholesalermanager.api.TMServerApi;
import net.miriria.wholesalermanager.base.basedialog.HtBaseDialog;
import net.miriria.wholesalermanager.bean.PostAddToBehalfOrderBean;
import net.miriria.wholesalermanager.bean.result.AddToBehalfOrderBean;
import net.miriria.wholesalermanager.bean.result.CartListBean;
import net.miriria.wholesalermanager.bean.result.MakeOrderBean;
import net.miriria.wholesalermanager.bean.result.order.OrderProductBean;
import net.miriria.wholesalermanager.dialog.ProgressDialog;
import net.miriria.wholesalermanager.dialog.TipsDialog;
import net.miriria.wholesalermanager.util.RetrofitUtil;
import net.miriria.wholesalermanager.util.ShaPreUtil;
import net.miriria.wholesalermanager.util.ToastUtil;
import net.miriria.wholesalermanager.widget.ListViewForScrollView;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class ChuRuKuDialog extends HtBaseDialog {
    private TextView NameView;
    private TextView priceView;
    private EditText zhekouView;
    private EditText beizhu;
    private TextView sureOk;
    private TextView dissureOk;
    private ImageView close;
    private ListViewForScrollView product_lv_id1;
    private ProductYhRecyclerAdapter1 productYhRecyclerAdapter1;
    private List<OrderProductBean.DataBean> classBeanList;
    private ProductClass1Adapter classAdapter;
    private int mClassId;
    private String mClassName;
    private boolean flag1 = false;
    private boolean flag2 = false;
    private boolean flag3 = false;
    private List<MakeOrderBean.DataBean.LsProductBean.DiscountShowListBean> list2;
    private Beizhu listener;
    private CartListBean bean;
    protected ProgressDialog progressDialog;

    /**
     * Keeps the discount list and the listener, but the CartListBean field stays null here, so
     * initUI has no remark to pre-fill and the box starts empty.
     */
    public ChuRuKuDialog(Activity activity, MakeOrderBean.DataBean.LsProductBean bean, ChuRuKuDialog.Beizhu beizhu) {
        super(activity, R.layout.dialog_beizhu);
        list2 = bean.getDiscountShowList();
        progressDialog = new ProgressDialog(activity);
        this.listener = beizhu;
        initUI();
    }

    /**
     * Sets no listener and no progress dialog; call setBeizhu afterwards if the caller needs
     * pushUi after a successful save.
     */
    public ChuRuKuDialog(Activity activity, CartListBean bean) {
        super(activity, R.layout.dialog_beizhu);
        this.bean = bean;
        initUI();
    }

    @Override
    public void initUI() {
        Window window = dialog.getWindow();
        // Color 0 is fully transparent, so only the layout's own background shows around the
        // content.
        window.setBackgroundDrawable(new ColorDrawable(0));
        // Taps outside do not dismiss; the close, confirm and clear buttons are the only exits.
        dialog.setCanceledOnTouchOutside(false);
        sureOk = dialog.findViewById(R.id.sureok);
        dissureOk = dialog.findViewById(R.id.dissureok);
        sureOk.setOnClickListener(this);
        dissureOk.setOnClickListener(this);
        close = dialog.findViewById(R.id.close);
        close.setOnClickListener(this);
        beizhu = dialog.findViewById(R.id.price_id);
        // Puts the cursor after the existing remark so typing appends to it rather than inserting
        // at the start.
        if (bean != null && bean.getRemark() != null) {
            beizhu.setText(bean.getRemark());
            beizhu.setSelection(bean.getRemark().length());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Saves whatever is in the box, including an empty string; the dialog closes only when
            // the server reports success.
            case R.id.sureok:
                SetRemark();
                break;
            case R.id.dissureok:
                // Clearing the text first makes SetRemark send an empty remark, which wipes the
                // saved one.
                beizhu.setText("");
                SetRemark();
                // Closes at once without waiting for the response; the callback's own close on
                // success then runs against a dialog that is already closed.
                close();
                break;

            // Closes without sending anything, so edits typed in the box are discarded.
            case R.id.close:
                close();
                break;

        }
    }

    public void setBeizhu(Beizhu listener) {
        this.listener = listener;
    }

    /**
     * Implemented by the caller to refresh its screen; called only after the server confirms the
     * save.
     */
    public interface Beizhu {
        void pushUi();
    }

    /**
     * 函数功能：正则表达式匹配
     *
     * @return 如果str 是数字返回true,否则返回false
     */
    public static boolean isNumeric(String str) {
        // Accepts an optional sign, one or more digits and an optional fraction that has at least
        // one digit. For example, "-12.5" and "+7" match, while "12.", ".5" and "" do not. A null
        // str makes Pattern.matcher throw NullPointerException.
        Pattern pattern = Pattern.compile("^[-+]?[0-9]+(\\.[0-9]+)?$");
        Matcher isNum = pattern.matcher(str);
        if (!isNum.matches()) {
            return false;
        }
        return true;
    }

    /**
     * Shared by every SetRemark call, so repeated clicks each show their own toast and may each
     * call pushUi.
     */
    Callback<AddToBehalfOrderBean> saveRemarkCall = new Callback<AddToBehalfOrderBean>() {
        @Override
        public void onResponse(Call<AddToBehalfOrderBean> call, Response<AddToBehalfOrderBean> response) {
            AddToBehalfOrderBean bean = response.body();
            // A null body means the HTTP response could not be read as a result bean; a tips
            // dialog is shown and the dialog stays open.
            if (bean == null) {
                TipsDialog.showTipsDialogSingle(activity, "提示", "服务器异常");
                return;
            }
            // The server's error flag takes priority and its message is shown as is; the dialog
            // stays open so the user can retry.
            if (bean.isIsError()) {
                ToastUtil.showShort(bean.getMessage());
            } else {
                ToastUtil.showShort("操作成功");
                if (listener != null) {
                    listener.pushUi();
                }
                close();
            }
        }

        @Override
        public void onFailure(Call<AddToBehalfOrderBean> call, Throwable t) {
            ToastUtil.showShort("网络异常");
        }
    };

    protected ShaPreUtil shaPreUtil;

    /*已代客户下单保存备注*/
    public void SetRemark() {
        PostAddToBehalfOrderBean bean = new PostAddToBehalfOrderBean();
        // The numeric cart id is sent as a string, e.g. id 42 becomes "42".
        bean.setCartId("" + this.bean.getId());
        bean.setRemark(beizhu.getText().toString());
        Gson gson = new Gson();
        String json = gson.toJson(bean);
        // Gson writes the request bean as a JSON object, sent with a UTF-8 JSON content type as
        // the raw request body.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        Retrofit retrofit = RetrofitUtil.newInstance().getRetrofit();
        TMServerApi serverApi = retrofit.create(TMServerApi.class);
        shaPreUtil = ShaPreUtil.newInstance(dialog.getContext());
        Map<String, String> header = new HashMap<>();
        // The token saved under the Token key goes in the pftoken header; the server call needs it
        // to authorise the save.
        header.put("pftoken", shaPreUtil.getString(ShaPreUtil.SharePreKey.Token.name()));
        Call<AddToBehalfOrderBean> classListBeanCall = serverApi.getSaveRemarkCall(header, body);
        // Runs asynchronously, and Retrofit on Android delivers saveRemarkCall on the main thread,
        // so it may safely touch views.
        classListBeanCall.enqueue(saveRemarkCall);
    }
}
