/*
 * Fills a dialog from one product row and links its count, amount and unit price fields through
 * one text-watcher class. Each watcher acts only while its own field has focus (flag1, flag3,
 * flag2). Because of this, when code sets another field's text, that field's watcher does nothing
 * and the updates never loop. The cancel button asks the listener to delete the product.
 * ChangeProductCall separately posts the edited values as JSON with the stored token, and the
 * callback reports the outcome through the same listener.
 */
package net.miriria.wholesalermanager.dialog.churuku;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.InputFilter;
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
import net.miriria.wholesalermanager.adapter.product.ProductClass1Adapter;
import net.miriria.wholesalermanager.adapter.product.ProductYhRecyclerAdapter1;
import net.miriria.wholesalermanager.api.TMServerApi;
import net.miriria.wholesalermanager.base.SelectproductBean;
import net.miriria.wholesalermanager.base.basedialog.HtBaseDialog;
import net.miriria.wholesalermanager.bean.request.product.ProductBean;
import net.miriria.wholesalermanager.bean.result.AddOrderBean;
import net.miriria.wholesalermanager.bean.result.order.OrderProductBean;
import net.miriria.wholesalermanager.dialog.ProgressDialog;
import net.miriria.wholesalermanager.dialog.TipsDialog;
import net.miriria.wholesalermanager.util.FinalKit;
import net.miriria.wholesalermanager.util.IntentUtil;
import net.miriria.wholesalermanager.util.NumberDecimalFilter;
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
 * Dialog for editing one selected product row. Count, amount and unit price are linked, so editing
 * one recomputes another. The count and the unit price are written back to the row on confirm.
 */
public class ChangeCountDialog extends HtBaseDialog {
    /**
     * Called without a null check in onClick and in both network callbacks, so the caller must
     * always supply one.
     */
    private PriorityListener listener;
    /**
     * The row being edited; it fills the fields and is changed in place on confirm, so the caller
     * sees the new count and price through its own reference.
     */
    private SelectproductBean.RowsBean bean;
    protected ProgressDialog progressDialog;
    /**
     * Assigned only inside ChangeProductCall, just before the token is read.
     */
    protected ShaPreUtil shaPreUtil;
    private TextView sureOk;
    private TextView dissureOk;
    private EditText counteView;
    private EditText jine;
    private TextView danwei;
    private EditText priceView;
    private TextView NameView;
    /**
     * Discount view whose text is only read here: confirm needs it non-empty, the count and amount
     * watchers need it numeric, and ChangeProductCall sends it as the discount.
     */
    private TextView zhekouView;

    /**
     * 商品列表
     */
    private ProductYhRecyclerAdapter1 productYhRecyclerAdapter1;
    private ListViewForScrollView product_lv_id1;
    private List<OrderProductBean.DataBean> classBeanList;
    private String mClassName;
    private int mClassId;
    private ProductClass1Adapter classAdapter;
    private List<SelectproductBean.RowsBean> list2;
    /**
     * Focus flags, one per linked field: flag1 is the count field, flag2 the price field and flag3
     * the amount field.
     */
    private boolean flag1=false;
    private boolean flag2=false;
    private boolean flag3=false;

    public ChangeCountDialog(Activity activity, SelectproductBean.RowsBean bean, PriorityListener listener) {
        super(activity, R.layout.dialog_change_count);
        this.bean = bean;
        // Shown when ChangeProductCall starts and closed in either network callback.
        progressDialog = new ProgressDialog(activity);
        this.listener = listener;
        // Must run after bean is assigned, because initUI reads it to fill the fields.
        initUI();
    }

    @Override
    public void initUI() {
        Window window=dialog.getWindow();
        // A colour of 0 is fully transparent, so only the layout's own background is drawn.
        window.setBackgroundDrawable(new ColorDrawable(0));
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
        // Two decimals, e.g. a count of 3 shows as "3.00".
        counteView.setText(String.format("%.2f", bean.getShowCount()));
        // Puts the cursor after the last character so typing appends.
        counteView.setSelection(counteView.getText().length());
        danwei.setText(bean.getUnit());
        priceView.setText(String.format("%.2f", bean.getPrice1()));
        // Starting amount is price times count, e.g. 2.5 × 4 gives "10.00".
        jine.setText(String.format("%.2f", bean.getPrice1() * bean.getShowCount()));
        product_lv_id1 = dialog.findViewById(R.id.product_lv_id1);
        // Watchers are attached only after the initial setText calls, so filling the fields does
        // not trigger any recalculation.
        counteView.addTextChangedListener(new MyTextChange(counteView));
        jine.addTextChangedListener(new MyTextChange(jine));
        priceView.addTextChangedListener(new MyTextChange(priceView));
        // flag1 mirrors the count field's focus; the count watcher only recalculates while it is
        // true.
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
        // Only the count field gets input filters: the decimal filter and a limit of 8 characters.
        // Price and amount rely on the watchers' checks instead.
        counteView.setFilters(new InputFilter[]{new NumberDecimalFilter(2),new InputFilter.LengthFilter(8)});
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Cancel asks the listener to remove the product, not merely to close the dialog.
        if (id == R.id.dissureok) {
            listener.deleProduct();
            close();
        } else if (id == R.id.sureok) {
            // Count and price are stored only when count, discount, amount and price are all
            // non-empty and count and price are numbers. The list is refreshed and the dialog
            // closed either way.
            if (!TextUtils.isEmpty(counteView.getText()) && !TextUtils.isEmpty(zhekouView.getText()) && !TextUtils.isEmpty(jine.getText())
                    && !TextUtils.isEmpty(priceView.getText())) {
                try {
                    // Count is parsed into a local first, so if the price parse below throws,
                    // neither value is stored.
                    float showCount = Float.valueOf(counteView.getText().toString());
                    bean.setPrice1(Double.valueOf(priceView.getText().toString()));
                    bean.setShowCount(showCount);
                } catch (NumberFormatException e) {
                    ToastUtil.showShort("请检查信息");
                }
            } else {
                ToastUtil.showShort("请检查信息");
            }
            // The list is refreshed even after an error toast, so it always redraws from the row's
            // current values.
            listener.refreshPriorityUI();
            close();


        }
    }

    /**
     * Sends one price-list entry for this row: its id plus the discount, count, amount and price
     * texts, under the purchasing user id from DaiXiaDanActivity.uid. Discount and price text are
     * parsed with no try, so both must be numbers when this is called. The response goes to
     * addOrderBeanCallback.
     */
    public void ChangeProductCall() {
        progressDialog.show();
        List<ProductBean.ProductPriceListBean> list = new ArrayList<>();
        ProductBean.ProductPriceListBean productBean = new ProductBean.ProductPriceListBean();
        ProductBean bean1 = new ProductBean();
        bean1.setCGUserId(DaiXiaDanActivity.uid);
        productBean.setId(bean.getId());
        float aa = 0;
        if (zhekouView.getText() != null) {
            aa = (Float.valueOf(zhekouView.getText().toString()) / 100) * Float.valueOf(priceView.getText().toString());
        }
        productBean.setDiscount(zhekouView.getText().toString());
        productBean.setNum(counteView.getText().toString());
        productBean.setSubPrice(jine.getText().toString());
        if (Float.valueOf(zhekouView.getText().toString()) > 0) {
            // Price is re-formatted to two decimals before sending, e.g. "12.5" becomes "12.50".
            productBean.setPrice(String.format("%.2f", Float.valueOf(priceView.getText().toString())));
        } else {
            productBean.setPrice(String.format("%.2f", Float.valueOf(priceView.getText().toString())));
        }
        list.add(productBean);
        bean1.setProductPriceList(list);
        Gson gson = new Gson();
        // Gson serialises the whole request bean, including the single-entry price list, as the
        // JSON body.
        String data = gson.toJson(bean1);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data);
        Retrofit retrofit = RetrofitUtil.newInstance().getRetrofit();
        TMServerApi serverApi = retrofit.create(TMServerApi.class);
        Map<String, String> header = new HashMap<>();
        shaPreUtil = ShaPreUtil.newInstance(activity.getApplicationContext());
        // The server token stored in shared preferences goes in the pftoken header.
        header.put("pftoken", shaPreUtil.getString(ShaPreUtil.SharePreKey.Token.name()));
        Call<AddOrderBean> setCountLevelPriceBeanCall = serverApi.ChangeProductCall(header, requestBody);
        // Asynchronous; the progress dialog stays up until one of the callback methods closes it.
        setCountLevelPriceBeanCall.enqueue(addOrderBeanCallback);
    }

    /**
     * A null body shows a generic server-error tip. A body flagged as an error shows the server's
     * message. Success refreshes the list and sets the activity result to 10001 with the same
     * value in the Data extra. None of these branches closes this dialog.
     */
    Callback<AddOrderBean> addOrderBeanCallback = new Callback<AddOrderBean>() {
        @Override
        public void onResponse(Call<AddOrderBean> call, Response<AddOrderBean> response) {
            progressDialog.close();
            AddOrderBean bean = response.body();
            if (bean == null) {
                TipsDialog.showTipsDialogSingle(activity, FinalKit.getString(R.string.tips), "服务器异常！");
            } else {
                if (bean.isIsError()) {
                    TipsDialog.showTipsDialogSingle(activity, FinalKit.getString(R.string.tips), bean.getMessage());
                } else {
                    listener.refreshPriorityUI();
                    ToastUtil.showShort("修改成功");
                    Intent intent=new Intent();
                    intent.putExtra(IntentUtil.IntentKey.Data.name(),10001);
                    activity.setResult(10001,intent);
                }
            }
        }

        @Override
        public void onFailure(Call<AddOrderBean> call, Throwable t) {
            // A transport failure still refreshes the list, so it redraws from the locally held
            // values.
            ToastUtil.showShort("修改失败");
            listener.refreshPriorityUI();
            progressDialog.close();
        }
    };

    /**
     * refreshPriorityUI runs after confirm and after each network outcome; deleProduct runs only
     * from the cancel button.
     */
    public interface PriorityListener {
        void refreshPriorityUI();

        void deleProduct();
    }

    /**
     * Accepts an optional sign, at least one digit and an optional fraction with at least one
     * digit. So "-3.50" and "7" pass, while "3.", ".5" and the empty string fail. The pattern is
     * recompiled on every call.
     */
    public static boolean isNumeric(String str) {
        Pattern pattern = Pattern.compile("^[-\\+]?[\\d]+(\\.[\\d]+)?$");
        Matcher isNum = pattern.matcher(str);
        if (!isNum.matches()) {
            return false;
        }
        return true;
    }
    /**
     * One watcher class serves all three fields. It picks its branch by the view id captured at
     * construction.
     */
    class MyTextChange implements TextWatcher {
        private int editText = -1;

        public MyTextChange(EditText view) {
            editText = view.getId();
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            switch (editText) {
                case R.id.count_id:
                    // Empty text is skipped so a cleared field does not toast. The flag check
                    // keeps this from reacting when another watcher sets the count.
                    if (!"".equals(counteView.getText().toString()) && flag1) {
                        // A second "." removes the text just typed, wherever the cursor was. The
                        // setText here re-enters this watcher, because the field still has focus.
                        if (counteView.getText().toString().indexOf(".") >= 0 && counteView.getText().toString().indexOf(".", counteView.getText().toString().indexOf(".") + 1) > 0) {
                            ToastUtil.showShort("已经输入\".\"不能重复输入");
                            counteView.setText(counteView.getText().toString().substring(0, start) + counteView.getText().toString().substring(start + count));
                            counteView.setSelection(counteView.getText().toString().length());
                        }
                        // Amount becomes count × price, e.g. 3 × 2.50 gives "7.50". The discount
                        // must also be numeric, or only the toast appears.
                        if (isNumeric(jine.getText().toString()) && isNumeric(zhekouView.getText().toString()) && isNumeric(counteView.getText().toString())
                                && isNumeric(priceView.getText().toString())) {
                            jine.setText(String.format("%.2f", Float.valueOf(counteView.getText().toString()) * Float.valueOf(priceView.getText().toString())));
                        } else {
                            ToastUtil.showShort("请输入正确的数值");
                        }
                    }
                    break;
                case R.id.jine2:
                    // Runs only while the amount field has focus, so the amount written by the
                    // count or price branch does not trigger a price recalculation.
                    if (!"".equals(jine.getText().toString()) && flag3) {
                        // Same double-dot removal as the count branch, applied to the amount text.
                        if (jine.getText().toString().indexOf(".") >= 0 && jine.getText().toString().indexOf(".", jine.getText().toString().indexOf(".") + 1) > 0) {
                            ToastUtil.showShort("已经输入\".\"不能重复输入");
                            jine.setText(jine.getText().toString().substring(0, start) + jine.getText().toString().substring(start + count));
                            jine.setSelection(jine.getText().toString().length());
                        }
                            // Price becomes amount ÷ count, e.g. 10 ÷ 4 gives "2.50". A count of 0
                            // is rejected first, because float division would give Infinity or NaN
                            // text.
                            if (isNumeric(jine.getText().toString()) && isNumeric(zhekouView.getText().toString()) && isNumeric(counteView.getText().toString())
                                    && Float.valueOf(counteView.getText().toString()) != 0) {
                                priceView.setText(String.format("%.2f", Float.valueOf(jine.getText().toString()) / Float.valueOf(counteView.getText().toString())));
                            } else {
                                ToastUtil.showShort("请输入正确的数值");
                            }
                    }

                    break;
                case R.id.price_id:
                    // Unlike the count branch, this one does not check the discount before
                    // recomputing the amount.
                    if (!"".equals(priceView.getText().toString()) && flag2) {
                        if (priceView.getText().toString().indexOf(".") >= 0 && priceView.getText().toString().indexOf(".", priceView.getText().toString().indexOf(".") + 1) > 0) {
                            ToastUtil.showShort("已经输入\".\"不能重复输入");
                            priceView.setText(priceView.getText().toString().substring(0, start) + priceView.getText().toString().substring(start + count));
                            priceView.setSelection(priceView.getText().toString().length());
                        }
                            // Amount becomes count × price again. Setting it fires the amount
                            // watcher, but flag3 is false because the price field has focus.
                            if (isNumeric(jine.getText().toString()) && isNumeric(priceView.getText().toString()) && isNumeric(counteView.getText().toString())) {
                                jine.setText(String.format("%.2f", Float.valueOf(counteView.getText().toString()) * Float.valueOf(priceView.getText().toString())));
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

    }
