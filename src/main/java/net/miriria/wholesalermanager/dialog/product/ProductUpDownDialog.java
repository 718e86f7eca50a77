/*
 * Shows a dialog anchored to the bottom of the screen that lists one product's styles and whether
 * each is on sale. The user can flip each style, or all of them, in memory, then save the whole
 * set in one request. bindData stores the header map and product row, and getStyleList fetches the
 * style rows asynchronously; upDownListBeanCallback keeps them in styleRowsList, and
 * bindDataToCountTable rebuilds the table. Nothing reaches the server until the save view triggers
 * productUpDown, whose success callback closes the dialog and asks the registered
 * RefreshProductListCallback to reload. Save and toggle-all both return early while styleRowsList
 * is null, so bindData must run first.
 */
package net.miriria.wholesalermanager.dialog.product;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.api.TMServerApi;
import net.miriria.wholesalermanager.base.basedialog.HtBaseDialog;
import net.miriria.wholesalermanager.bean.request.product.SaveProductUpDownBean;
import net.miriria.wholesalermanager.bean.result.product.ProductListBean;
import net.miriria.wholesalermanager.bean.result.product.ProductUpDownBean;
import net.miriria.wholesalermanager.bean.result.product.ProductUpDownListBean;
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

public class ProductUpDownDialog extends HtBaseDialog {

    private TextView titleView;
    private TextView allup;
    private LayoutInflater layoutInflater;
    private TableLayout tableLayout;

    /**
     * Colour for the status text of rows with isOnSale not 0; styleDefColor below is used for rows
     * with isOnSale 0.
     */
    private int styleHigColor = Color.parseColor("#111111");
    private int styleDefColor = Color.parseColor("#ff6400");

    /**
     * Style rows from the latest list response, null until that response arrives; the toggle
     * handlers change them in place, so the save request sends the edited states.
     */
    private List<ProductUpDownListBean.DataBean.RowsBean> styleRowsList;

    private RefreshProductListCallback productListCallback;

    /**
     * Header map sent with both the list and the save requests; set by bindData.
     */
    private Map<String, String> mHeader;
    private ProductListBean.DataBean.RowsBean mBean;

    /**
     * Sets the layout, the size offsets and bottom gravity, then wires the views, so initUI runs
     * once per instance.
     */
    public ProductUpDownDialog(Activity activity) {
        super(activity, R.layout.dialog_product_up_down);
        setOffset(1f, 0.5f, 0f, 0f);
        setGravity(Gravity.BOTTOM);

        initUI();
    }

    @Override
    public void initUI() {
        ImageView closeView = dialog.findViewById(R.id.close_iv_id);
        closeView.setOnClickListener(this);

        titleView = dialog.findViewById(R.id.title_tv_id);
        allup = dialog.findViewById(R.id.allup);
        allup.setOnClickListener(this);
        tableLayout = dialog.findViewById(R.id.user_level_tl_id);
        layoutInflater = LayoutInflater.from(activity);

        TextView saveView = dialog.findViewById(R.id.save_tv_id);
        saveView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close_iv_id:
                close();
                break;
            case R.id.save_tv_id:
                productUpDown();
                break;
            case R.id.allup:
                setAll();
                break;
        }
    }

    /**
     * Call after construction: keeps the header and product, sets the title and starts the
     * style-list request; the table fills in only when the response arrives.
     */
    public void bindData(@HeaderMap Map<String, String> header, ProductListBean.DataBean.RowsBean bean) {
        mHeader = header;
        mBean = bean;
        getStyleList();
    }

    private void getStyleList() {

        titleView.setText(String.format("%s", mBean.getName()));

        // The list request is keyed only by the product id.
        Map<String, Object> param = new HashMap<>();
        param.put("productid", mBean.getProduct_Id());
        Retrofit retrofit = RetrofitUtil.newInstance().getRetrofit();
        TMServerApi serverApi = retrofit.create(TMServerApi.class);
        Call<ProductUpDownListBean> upDownListBeanCall = serverApi.getProductUpDownList(mHeader, param);
        upDownListBeanCall.enqueue(upDownListBeanCallback);
    }

    /**
     * Rebuilds the whole table from styleRowsList on every call: it clears the table, picks the
     * toggle-all label, adds a header row, then adds one row per style. Example: states [1, 0, 1]
     * show the 全部上架 label, while [1, 1] show 全部下架.
     */
    private void bindDataToCountTable() {
        tableLayout.removeAllViews();
        // Becomes true once any style has isOnSale 0; the label chosen from it is what setAll
        // later reads to decide the direction.
        boolean altxt = false;

        for (int i = 0; i < styleRowsList.size(); i++) {
            if (styleRowsList.get(i).getIsOnSale() == 0) {
                altxt = true;
                break;
            }
        }
        if (altxt) {
            allup.setText("全部上架");
        } else {
            allup.setText("全部下架");

        }
        TableRow row = (TableRow) layoutInflater.inflate(R.layout.product_table_row_head, tableLayout, false);
        tableLayout.addView(row);

        for (ProductUpDownListBean.DataBean.RowsBean rowsBean : styleRowsList) {
            TableRow tableRow = (TableRow) layoutInflater.inflate(R.layout.product_table_row_item, tableLayout, false);

            //款式
            TextView styleView = tableRow.findViewById(R.id.style_tv_id);
            styleView.setText(rowsBean.getProduct_Style_Name());


            String levelPriceStr;
            if (rowsBean.getLowSalePrice() == rowsBean.getHighSalePrice()) {
                levelPriceStr = String.format("￥%s", rowsBean.getLowSalePrice());
            } else {
                levelPriceStr = String.format("￥%s~￥%s", rowsBean.getLowSalePrice(), rowsBean.getHighSalePrice());
            }

            TextView statusView = tableRow.findViewById(R.id.status_tv_id);
            statusView.setText(rowsBean.getIsOnSale() == 0 ? "待上架" : "已上架");
            statusView.setTextColor(rowsBean.getIsOnSale() == 0 ? styleDefColor : styleHigColor);

            TextView opView = tableRow.findViewById(R.id.op_tv_id);
            // Each row's handler holds its own bean, so a click flips that style's state and
            // redraws the whole table, which replaces this row view.
            opView.setOnClickListener(new OperateClick(rowsBean));
            opView.setTag(rowsBean.getId());
            // The trailing icon reflects the current state; setBounds is needed because
            // setCompoundDrawables only draws drawables whose bounds are already set.
            if (rowsBean.getIsOnSale() == 0) {
                Drawable drawable5 = activity.getResources().getDrawable(R.drawable.icon_19);
                drawable5.setBounds(0, 0, drawable5.getMinimumWidth(), drawable5.getMinimumHeight());
                opView.setCompoundDrawables(null, null, drawable5, null);
            } else {
                Drawable drawable5 = activity.getResources().getDrawable(R.drawable.icon_20);
                drawable5.setBounds(0, 0, drawable5.getMinimumWidth(), drawable5.getMinimumHeight());
                opView.setCompoundDrawables(null, null, drawable5, null);
            }

            tableLayout.addView(tableRow);
        }
    }

    /**
     * Sets every style to the state named by the toggle-all label, then redraws, which flips the
     * label. The 全部上架 label sets every row to 1, and any other text sets every row to 0. The
     * changes stay local until save.
     */
    public void setAll() {
        if (styleRowsList == null)
            return;
        for (int i = 0; i < styleRowsList.size(); i++) {
            if (allup.getText().toString().equals("全部上架")) {
                styleRowsList.get(i).setIsOnSale(1);
            } else {
                styleRowsList.get(i).setIsOnSale(0);

            }
        }

        bindDataToCountTable();
    }

    /**
     * Click handler bound to one style row; it flips 0 to 1 and any nonzero value to 0.
     */
    class OperateClick implements View.OnClickListener {

        ProductUpDownListBean.DataBean.RowsBean bean;

        OperateClick(ProductUpDownListBean.DataBean.RowsBean bean) {
            this.bean = bean;
        }

        @Override
        public void onClick(View v) {
            bean.setIsOnSale(bean.getIsOnSale() == 0 ? 1 : 0);
            bindDataToCountTable();
        }
    }


    /**
     * Handles the style-list response. A null body shows the generic server-error tip, and an
     * error flag shows the server's message. A missing data object leaves styleRowsList as it was.
     * Null or empty rows are stored in styleRowsList but not drawn, and non-empty rows are stored
     * and drawn.
     */
    Callback<ProductUpDownListBean> upDownListBeanCallback = new Callback<ProductUpDownListBean>() {
        @Override
        public void onResponse(Call<ProductUpDownListBean> call, Response<ProductUpDownListBean> response) {
            ProductUpDownListBean bean = response.body();

            if (bean == null) {
                TipsDialog.showTipsDialogSingle(activity, activity.getString(R.string.dialog_tips),
                        activity.getString(R.string.server_errro));
                return;
            }

            if (bean.isIsError()) {
                TipsDialog.showTipsDialogSingle(activity, activity.getString(R.string.dialog_tips), bean.getMessage());
            } else {
                ProductUpDownListBean.DataBean dataBean = bean.getData();
                if (dataBean == null)
                    return;

                styleRowsList = dataBean.getRows();
                if (styleRowsList == null || styleRowsList.size() == 0)
                    return;

                bindDataToCountTable();
            }
        }

        @Override
        public void onFailure(Call<ProductUpDownListBean> call, Throwable t) {

        }
    };

    /**
     * Handles the save response. On success it shows a toast, closes the dialog and then notifies
     * the refresh callback if one is set. A null body or an error flag shows a tip and keeps the
     * dialog open.
     */
    Callback<ProductUpDownBean> upDownBeanCallback = new Callback<ProductUpDownBean>() {
        @Override
        public void onResponse(Call<ProductUpDownBean> call, Response<ProductUpDownBean> response) {
            ProductUpDownBean bean = response.body();

            if (bean == null) {
                TipsDialog.showTipsDialogSingle(activity, activity.getString(R.string.dialog_tips),
                        activity.getString(R.string.server_errro));
                return;
            }

            if (bean.isIsError()) {
                TipsDialog.showTipsDialogSingle(activity, activity.getString(R.string.dialog_tips), bean.getMessage());
            } else {
                ToastUtil.showShort("保存成功！");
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

    /**
     * Builds one save entry per style, holding its id, its current isOnSale as the up/down value
     * and its cloud product id. It then wraps the serialized array in an object under PList.
     * Example: two rows give {"PList":[entry1,entry2]}, sent as a UTF-8 JSON body.
     */
    private void productUpDown() {
        if (styleRowsList == null)
            return;
        List<SaveProductUpDownBean> productUpDownBeanList = new ArrayList<>();
        for (ProductUpDownListBean.DataBean.RowsBean rowsBean : styleRowsList) {
            SaveProductUpDownBean bean = new SaveProductUpDownBean();
            bean.setId(rowsBean.getId());
            bean.setUpOrDown(rowsBean.getIsOnSale());
            bean.setCloudProduct_Id(rowsBean.getCloudProduct_Id());

            productUpDownBeanList.add(bean);
        }

        Gson gson = new Gson();
        String data = gson.toJson(productUpDownBeanList);
        // The wrapper is added by string formatting around Gson's array output, so the body is an
        // object rather than a bare array.
        data = String.format("{\"PList\":%s}", data);

        RequestBody requestBody = RequestBody
                .create(MediaType.parse("application/json; charset=utf-8"), data);

        Retrofit retrofit = RetrofitUtil.newInstance().getRetrofit();
        TMServerApi serverApi = retrofit.create(TMServerApi.class);
        Call<ProductUpDownBean> setCountLevelPriceBeanCall = serverApi.productUpDown(mHeader, requestBody);
        setCountLevelPriceBeanCall.enqueue(upDownBeanCallback);
    }

    /**
     * Optional; when it is unset, a successful save just closes the dialog.
     */
    public void setProductListCallback(RefreshProductListCallback productListCallback) {
        this.productListCallback = productListCallback;
    }
}
