/*
 * Edits one order line's unit price, count and amount in a dialog, keeps the three fields and a
 * percentage of the old price in step while the user types, and then posts the result to the
 * server. The constructor stores the line item and listener, and initUI fills the fields from that
 * item before attaching watchers and focus listeners. Focus flags shared between the focus
 * listeners and the watchers let only the field being edited drive recalculation. Confirm builds a
 * JSON request in ChangeProductCall and enqueues it; the callback reports the result and sets the
 * activity result, while cancel hands the line to the listener for deletion.
 */
package net.miriria.wholesalermanager.dialog.product;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.activity.DaiXiaDanActivity;
import net.miriria.wholesalermanager.adapter.product.ProductYhRecyclerAdapter1;
import net.miriria.wholesalermanager.api.TMServerApi;
import net.miriria.wholesalermanager.base.basedialog.HtBaseDialog;
import net.miriria.wholesalermanager.bean.request.product.ProductBean;
import net.miriria.wholesalermanager.bean.result.AddOrderBean;
import net.miriria.wholesalermanager.bean.result.MakeOrderBean;
import net.miriria.wholesalermanager.dialog.ProgressDialog;
import net.miriria.wholesalermanager.dialog.TipsDialog;
import net.miriria.wholesalermanager.util.FinalKit;
import net.miriria.wholesalermanager.util.IntentUtil;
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

/**
 * The dialog and activity fields used throughout are not declared here, so they come from
 * HtBaseDialog; the click handling reaches onClick because this instance is passed as the buttons'
 * listener.
 */
public class ChangePriceDialog extends HtBaseDialog {
    //实体类
    private MakeOrderBean.DataBean.LsProductBean bean;
    /**
     * Taken from the bean in the constructor and shown read-only through ProductYhRecyclerAdapter1
     * in product_lv_id1; nothing here changes it.
     */
    private List<MakeOrderBean.DataBean.LsProductBean.DiscountShowListBean> list2;

    //控件相关
    private EditText jine;


    private TextView danwei;
    private TextView NameView;
    private EditText priceView;
    private EditText counteView;
    /**
     * Shows the price as a percentage of the old price; ChangeProductCall sends its text as the
     * discount.
     */
    private TextView zhekouView;
    private TextView dissureOk;
    private TextView sureOk;
    private ListViewForScrollView product_lv_id1;

    //适配器
    private ProductYhRecyclerAdapter1 productYhRecyclerAdapter1;

    /**
     * bean and list2 must be set before initUI runs, because initUI reads both to fill the fields
     * and build the adapter.
     */
    public ChangePriceDialog(Activity activity, MakeOrderBean.DataBean.LsProductBean bean, PriorityListener listener) {
        super(activity, R.layout.dialog_change_price);
        this.bean = bean;
        list2 = bean.getDiscountShowList();
        progressDialog = new ProgressDialog(activity);
        this.listener = listener;
        initUI();
    }

    @Override
    public void initUI() {
        Window window = dialog.getWindow();
        // A transparent window background means only the layout's own background is drawn.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(true);
        jine = dialog.findViewById(R.id.jine2);
        danwei = dialog.findViewById(R.id.danwei);
        NameView = dialog.findViewById(R.id.name_id);
        priceView = dialog.findViewById(R.id.price_id);
        counteView = dialog.findViewById(R.id.count_id);
        zhekouView = dialog.findViewById(R.id.zhekou_id);
        dissureOk = dialog.findViewById(R.id.dissureok);
        dissureOk.setOnClickListener(this);
        sureOk = dialog.findViewById(R.id.sureok);
        sureOk.setOnClickListener(this);
        NameView.setText(bean.getProductName() + bean.getStyleName());
        priceView.setText(String.format("%.2f", Double.valueOf(bean.getProductPrice())));
        counteView.setText(GouwucheDialog.isInteger("" + bean.getShowCount()));
        counteView.setSelection(GouwucheDialog.isInteger("" + bean.getShowCount()).length());
        // Example: price 8 and old price 10 give 8 / 10 * 100 = 80.0 before isInteger; any result
        // the regex in isNumeric rejects leaves the field blank.
        String zk = GouwucheDialog.isInteger("" + (float) (bean.getProductPrice() / bean.getOldProductPrice() * 100.0));
        if (isNumeric(zk)) {
            zhekouView.setText(zk);
        } else {
            zhekouView.setText("");
        }
        danwei.setText(bean.getUnit());
        jine.setText(String.format("%.2f", Double.valueOf(bean.getPrice())));
        product_lv_id1 = dialog.findViewById(R.id.product_lv_id1);
        productYhRecyclerAdapter1 = new ProductYhRecyclerAdapter1(activity, list2);
        product_lv_id1.setAdapter(productYhRecyclerAdapter1);
        // The watchers are attached only after the initial setText calls above, so filling the
        // fields does not trigger a recalculation.
        counteView.addTextChangedListener(new MyTextChange(counteView));
        jine.addTextChangedListener(new MyTextChange(jine));
        priceView.addTextChangedListener(new MyTextChange(priceView));
        // Each focus listener sets one flag: flag1 for the count, flag2 for the price, flag3 for
        // the amount.
        counteView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    flag1 = true;
                } else {
                    flag1 = false;
                }
            }
        });
        jine.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    flag3 = true;
                } else {
                    flag3 = false;
                }
            }
        });
        priceView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    flag2 = true;
                } else {
                    flag2 = false;
                }
            }
        });
    }


    /**
     * Each flag is true only while its field has focus. A watcher acts only when its own flag is
     * set, so when one watcher writes into another field, that field's watcher returns at once
     * instead of writing back.
     */
    private boolean flag1 = false;
    private boolean flag2 = false;
    private boolean flag3 = false;

    /**
     * One instance is made per field; it keeps the field's view id and onTextChanged switches on
     * it, so the same class serves all three fields.
     */
    class MyTextChange implements TextWatcher {

        private int editText;

        public MyTextChange(EditText view) {
            editText = view.getId();
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            switch (editText) {
                case R.id.price_id:
                    // An empty field is skipped, so clearing a field shows no toast and changes
                    // nothing else.
                    if (!"".equals(priceView.getText().toString()) && flag2) {
                        // True only when a second "." appears after the first one; the typed
                        // text is then dropped, and that setText comes back into this same
                        // branch because the field still has focus.
                        if (priceView.getText().toString().indexOf(".") >= 0 && priceView.getText().toString().indexOf(".", priceView.getText().toString().indexOf(".") + 1) > 0) {
                            ToastUtil.showShort("已经输入\".\"不能重复输入");
                            // Deletes the characters just typed, the range from start to start +
                            // count. Example: "1.5" with "." typed at the end gives start 3, count
                            // 1, and the text goes back to "1.5" with the cursor at 3.
                            priceView.setText(new StringBuilder(s).delete(start, start + count).toString());
                            priceView.setSelection(start);

                        }
                        // Each partial entry such as "2." fails isNumeric, because the regex needs
                        // a digit after the dot, so the toast below appears while such a value is
                        // typed.
                        if (isNumeric(jine.getText().toString()) && isNumeric(priceView.getText().toString()) && isNumeric(counteView.getText().toString())) {
                            // Amount is count times price, formatted to two decimals; count 3 and
                            // price 2.5 give "7.50".
                            jine.setText(String.format("%.2f", (Float.valueOf(counteView.getText().toString()) * Float.valueOf(priceView.getText().toString()))));
                            // Only a price change updates the ratio; a count change below leaves
                            // it as it was.
                            String zk = GouwucheDialog.isInteger("" + Float.valueOf(priceView.getText().toString()) / bean.getOldProductPrice() * 100.0);
                            if (isNumeric(zk)) {
                                zhekouView.setText(zk);
                            } else {
                                zhekouView.setText("");
                            }
                        } else {
                            ToastUtil.showShort("请输入正确的数值");
                        }
                    }
                    break;
                case R.id.count_id:
                    if (!"".equals(counteView.getText().toString()) && flag1) {
                        if (counteView.getText().toString().indexOf(".") >= 0 && counteView.getText().toString().indexOf(".", counteView.getText().toString().indexOf(".") + 1) > 0) {
                            ToastUtil.showShort("已经输入\".\"不能重复输入");
                            counteView.setText(new StringBuilder(s).delete(start, start + count).toString());
                            counteView.setSelection(start);
                        }
                        // Like the price branch, this branch does not require the ratio field to be
                        // numeric, so an empty ratio does not stop the amount from updating.
                        if (isNumeric(jine.getText().toString()) && isNumeric(counteView.getText().toString())
                                && isNumeric(priceView.getText().toString())) {
                            // A count change recalculates only the amount; price and ratio are
                            // kept.
                            jine.setText(String.format("%.2f", (Float.valueOf(counteView.getText().toString()) * Float.valueOf(priceView.getText().toString()))));

                        } else {
                            ToastUtil.showShort("请输入正确的数值");
                        }
                    }
                    break;
                case R.id.jine2:
                    // Editing the amount works backwards to the unit price and the ratio. Unlike
                    // the other two branches, it also needs the ratio field to hold a number, so
                    // with a blank ratio only the toast appears.
                    if (!"".equals(jine.getText().toString()) && flag3) {
                        if (jine.getText().toString().indexOf(".") >= 0 && jine.getText().toString().indexOf(".", jine.getText().toString().indexOf(".") + 1) > 0) {
                            ToastUtil.showShort("已经输入\".\"不能重复输入");
                            jine.setText(new StringBuilder(s).delete(start, start + count).toString());
                            jine.setSelection(start);
                        }
                        if (isNumeric(jine.getText().toString()) && isNumeric(zhekouView.getText().toString()) && isNumeric(counteView.getText().toString())
                                && Float.valueOf(counteView.getText().toString()) != 0) {
                            // The ratio divides the unit price, taken from amount over count, by
                            // the old price, as the other fields do. A count of 0 is rejected
                            // with the same toast as other wrong values.
                            String zk = GouwucheDialog.isInteger("" + (Float.valueOf(jine.getText().toString()) / Float.valueOf(counteView.getText().toString())) / bean.getOldProductPrice() * 100.0);
                            if (isNumeric(zk)) {
                                zhekouView.setText(zk);
                            } else {
                                zhekouView.setText("");
                            }
                            // Unit price is amount over count to two decimals; amount 7.50 and
                            // count 3 give "2.50".
                            priceView.setText(String.format("%.2f", (Float.valueOf(jine.getText().toString()) / Float.valueOf(counteView.getText().toString()))));
                        } else {
                            ToastUtil.showShort("请输入正确的数值");
                        }
                    }
                    break;
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sureok:
                // Count, amount and price are checked here. When they pass, the listener refresh
                // and close() run at once, before the async request below returns.
                if(TextUtils.isEmpty(counteView.getText())||TextUtils.isEmpty(jine.getText())
                        ||TextUtils.isEmpty(priceView.getText())||".".equals(priceView.getText().toString())){
                    // A lone "." in the price is rejected here as well as empty fields, because
                    // ChangeProductCall parses the price with Float.valueOf.
                    ToastUtil.showShort("请检查信息");
                    }else {
                    ChangeProductCall();
                    listener.refreshPriorityUI();
                    close();
                }
                break;
            // Cancel does not restore the old values; it asks the listener to delete the product
            // line and closes the dialog.
            case R.id.dissureok:
                listener.deleProduct();
                close();
                break;
        }
    }

    /**
     * Accepts an optional sign, one or more digits and an optional fraction that has at least one
     * digit: "12" and "-3.5" match, while ".5", "5." and "" do not. The pattern is compiled again
     * on every call.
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
     * Set in the constructor and used both by onClick and by the request callback after the dialog
     * is closed.
     */
    private PriorityListener listener;

    /**
     * refreshPriorityUI is called on confirm and again on success or failure of the request, so a
     * caller can see it twice per confirm; deleProduct is called only from the cancel button.
     */
    public interface PriorityListener {
        void refreshPriorityUI();

        void deleProduct();
    }

    /**
     * Builds a ProductBean carrying the user id from DaiXiaDanActivity.uid and a one-element price
     * list for this line's id, serialises it with Gson and posts it as a JSON body. The progress
     * dialog shown first is closed in both callback paths.
     */
    public void ChangeProductCall() {
        progressDialog.show();
        List<ProductBean.ProductPriceListBean> list = new ArrayList<>();
        ProductBean.ProductPriceListBean productBean = new ProductBean.ProductPriceListBean();
        ProductBean productBean1 = new ProductBean();
        productBean1.setCGUserId(DaiXiaDanActivity.uid);
        productBean.setId(bean.getId());
        if (!TextUtils.isEmpty(zhekouView.getText())) {
            float zhekhou = Float.valueOf(zhekouView.getText().toString()) / 100 * (Float.valueOf(priceView.getText().toString()));
       }
        // Appending to "" sends the old price in its default string form, without the two-decimal
        // formatting used for the price.
        productBean.setOldPrice(bean.getOldProductPrice() + "");
       productBean.setDiscount(zhekouView.getText().toString());
       productBean.setNum(counteView.getText().toString());
        // Discount, count and subtotal are sent exactly as the fields display them; only the price
        // is reformatted.
        productBean.setSubPrice(jine.getText().toString());
       // Re-parsing and formatting the price sends two decimals even if the user typed more or
       // fewer, for example "2.5" is sent as "2.50".
       productBean.setPrice(String.format("%.2f",(Float.valueOf(priceView.getText().toString()))));
        list.add(productBean);
        productBean1.setProductPriceList(list);
        Gson gson = new Gson();
        String data = gson.toJson(productBean1);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data);
        Retrofit retrofit = RetrofitUtil.newInstance().getRetrofit();
        TMServerApi serverApi = retrofit.create(TMServerApi.class);
        Map<String, String> header = new HashMap<>();
        shaPreUtil = ShaPreUtil.newInstance(activity.getApplicationContext());
        // The token header is read from shared preferences on each call, so a token stored after
        // the dialog opened is still used.
        header.put("pftoken", shaPreUtil.getString(ShaPreUtil.SharePreKey.Token.name()));
        Call<AddOrderBean> setCountLevelPriceBeanCall = serverApi.ChangeProductCall(header, requestBody);
        // enqueue runs the request asynchronously; Retrofit on Android delivers the callback on
        // the main thread, which lets it touch views and dialogs.
        setCountLevelPriceBeanCall.enqueue(addOrderBeanCallback);
    }

    /**
     * Retrofit gives a null body for an unsuccessful HTTP response, which is shown as the generic
     * server error; a body with its error flag set shows the server's message instead.
     */
    Callback<AddOrderBean> addOrderBeanCallback = new Callback<AddOrderBean>() {
        @Override
        public void onResponse(Call<AddOrderBean> call, Response<AddOrderBean> response) {
            progressDialog.close();
            // This local bean hides the field bean holding the line item, so within this method
            // bean means the server response.
            AddOrderBean bean = response.body();
            if (bean == null) {
                TipsDialog.showTipsDialogSingle(activity, FinalKit.getString(R.string.tips), "服务器异常！");
            } else {
                if (bean.isIsError()) {
                    TipsDialog.showTipsDialogSingle(activity, FinalKit.getString(R.string.tips), bean.getMessage());
                } else {
                    listener.refreshPriorityUI();
                    ToastUtil.showShort("修改成功");
                    Intent intent = new Intent();
                    intent.putExtra(IntentUtil.IntentKey.Data.name(), 10001);
                    // On success the activity result is set to 10001, with the same value stored
                    // under the Data intent key, so the caller of the activity can see that a
                    // price was changed.
                    activity.setResult(10001, intent);
                }
            }
        }

        @Override
        public void onFailure(Call<AddOrderBean> call, Throwable t) {
            // On a network or parse failure the listener is still refreshed, so the list can be
            // redrawn even though nothing was saved.
            ToastUtil.showShort("修改失败");
            listener.refreshPriorityUI();
            progressDialog.close();
        }
    };
    /**
     * Created in the constructor, shown at the start of ChangeProductCall and closed in onResponse
     * and onFailure.
     */
    protected ProgressDialog progressDialog;

    /**
     * Assigned in ChangeProductCall just before the token is read; it is null until the first
     * confirm.
     */
    protected ShaPreUtil shaPreUtil;


}
