/*
 * Bottom dialog used for a scanned product. It switches a label between a per-item reduction and a
 * discount rate, and can post on-sale and off-sale changes for a list of style rows. bindData
 * supplies the request headers and the scanned product. productUpDown turns each row's on-sale
 * flag into a JSON body and posts it, and a successful reply shows a toast, closes the dialog and
 * asks the listener to refresh its product list. OperateClick flips one row's flag in memory and
 * will not put a row on sale until both of its prices are positive.
 */
package net.miriria.wholesalermanager.dialog.product;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TableLayout;
import android.widget.TextView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.api.TMServerApi;
import net.miriria.wholesalermanager.base.basedialog.HtBaseDialog;
import net.miriria.wholesalermanager.bean.request.product.SaveProductUpDownBean;
import net.miriria.wholesalermanager.bean.result.product.ProductUpDownBean;
import net.miriria.wholesalermanager.bean.result.product.ProductUpDownListBean;
import net.miriria.wholesalermanager.bean.result.product.ScanProductBean;
import net.miriria.wholesalermanager.dialog.TipsDialog;
import net.miriria.wholesalermanager.util.RetrofitUtil;
import net.miriria.wholesalermanager.util.ToastUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.http.HeaderMap;

/**
 * 扫码上下架
 */

public class ProductScanDownDialog extends HtBaseDialog {

    private LayoutInflater layoutInflater;
    /**
     * 每件减
     */
    private TextView mDanjian;
    /**
     * 折扣率
     */
    private TextView mBaifenbi;
    private EditText mEditview;

    private List<ProductUpDownListBean.DataBean.RowsBean> styleRowsList;

    private TextView titleView;
    private TextView mNamef;

    private TableLayout tableLayout;

    private Map<String, String> mHeader;
    private ScanProductBean mBean;
    private int styleHigColor = Color.parseColor("#228b22");
    private int styleDefColor = Color.parseColor("#ff0000");

    /**
     * Optional listener; when it is null, a successful save just closes the dialog.
     */
    private RefreshProductListCallback productListCallback;

    public ProductScanDownDialog(Activity activity) {
        super(activity, R.layout.dialog_product_scan_down);
        setOffset(1, 0.3f, 0, 0);
        setGravity(Gravity.BOTTOM);
        // initUI looks up views in dialog, so it runs after the super constructor that receives
        // the layout.
        initUI();
    }

    @Override
    public void initUI() {
        mDanjian = dialog.findViewById(R.id.danjianjian);
        mBaifenbi = dialog.findViewById(R.id.baifenbi);
        // Both mode labels send their clicks to this dialog's onClick, which rewrites mNamef.
        mDanjian.setOnClickListener(this);
        mBaifenbi.setOnClickListener(this);
        mNamef = dialog.findViewById(R.id.mc_name);
        mEditview = dialog.findViewById(R.id.edit_zekou);
    }

    @Override
    public void onClick(View v) {
        // mNamef tells the user which kind of value edit_zekou expects: an amount off each item or
        // a discount rate.
        switch (v.getId()) {
            case R.id.danjianjian:
                mNamef.setText("每件减");
                break;
            case R.id.baifenbi:
                mNamef.setText("折扣率");
                break;


        }

    }

    /**
     * mHeader is sent with the up/down request.
     */
    public void bindData(@HeaderMap Map<String, String> header, ScanProductBean bean) {
        mHeader = header;
        mBean = bean;
    }

    private void productUpDown() {
        List<SaveProductUpDownBean> productUpDownBeanList = new ArrayList<>();
        // Each row becomes one request item, and its IsOnSale value is sent as the up/down flag (1
        // on sale, 0 off, as toggled by OperateClick).
        for (ProductUpDownListBean.DataBean.RowsBean rowsBean : styleRowsList) {
            SaveProductUpDownBean bean = new SaveProductUpDownBean();
            bean.setId(rowsBean.getId());
            bean.setUpOrDown(rowsBean.getIsOnSale());
            bean.setCloudProduct_Id(rowsBean.getCloudProduct_Id());
            productUpDownBeanList.add(bean);
        }

        Gson gson = new Gson();
        String data = gson.toJson(productUpDownBeanList);
        // Wraps the array under PList. For example, two rows give {"PList":[{...},{...}]}, and an
        // empty list gives {"PList":[]}.
        data = String.format("{\"PList\":%s}", data);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data);

        Retrofit retrofit = RetrofitUtil.newInstance().getRetrofit();
        TMServerApi serverApi = retrofit.create(TMServerApi.class);
        Call<ProductUpDownBean> setCountLevelPriceBeanCall = serverApi.productUpDown(mHeader, requestBody);
        setCountLevelPriceBeanCall.enqueue(upDownBeanCallback);
    }

    Callback<ProductUpDownBean> upDownBeanCallback = new Callback<ProductUpDownBean>() {
        @Override
        public void onResponse(Call<ProductUpDownBean> call, Response<ProductUpDownBean> response) {

            ProductUpDownBean bean = response.body();

            // A missing body and an error flagged inside the body each show a tip and keep the
            // dialog open.
            if (bean == null) {
                TipsDialog.showTipsDialogSingle(activity, activity.getString(R.string.dialog_tips), activity.getString(R.string.server_errro));
                return;
            }

            if (bean.isIsError()) {
                TipsDialog.showTipsDialogSingle(activity, activity.getString(R.string.dialog_tips), bean.getMessage());
            } else {
                ToastUtil.showShort("保存成功！");

                // The dialog closes before the listener refreshes the list, so the refresh happens
                // with the dialog already gone.
                close();
                if (productListCallback != null) {
                    productListCallback.onRefreshProductList();
                }
            }
        }

        @Override
        public void onFailure(Call<ProductUpDownBean> call, Throwable t) {

        }
    };


    public void setProductListCallback(RefreshProductListCallback productListCallback) {
        this.productListCallback = productListCallback;
    }

    /**
     * One instance is bound to each row, so a click changes only that row's flag.
     */
    class OperateClick implements View.OnClickListener {

        ProductUpDownListBean.DataBean.RowsBean bean;

        OperateClick(ProductUpDownListBean.DataBean.RowsBean bean) {
            this.bean = bean;
        }

        @Override
        public void onClick(View v) {
            // An off-sale row needs a positive LowSalePrice and then a positive LowQDPrice before
            // it can go on sale. For example, LowSalePrice 10 with LowQDPrice 0 shows the second
            // toast and the row stays at 0. An on-sale row flips to 0 with no price check, and the
            // change stays in memory until productUpDown sends it.
            if (bean.getLowSalePrice() <= 0 && bean.getIsOnSale() == 0) {
                ToastUtil.showShort("请先设置经销价在进行上架");
            } else if (bean.getLowQDPrice() <= 0 && bean.getIsOnSale() == 0) {
                ToastUtil.showShort("请先设置商城价在进行上架");
            } else {
                bean.setIsOnSale(bean.getIsOnSale() == 0 ? 1 : 0);
            }
        }
    }
}
