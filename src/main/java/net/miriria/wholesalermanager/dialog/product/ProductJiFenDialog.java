/*
 * Lets the user set a point value for each style of one product and save all of them in one
 * request. Construction calls initUI, which at once fetches the product's styles using the given
 * header. A non-empty result is shown through ProductMoreJifenAdapter, whose change callback
 * writes each edited count back into styleRowsList. The confirm button turns that list into
 * SetPointBean entries, wraps the JSON array under a PList key and posts it, closing the dialog
 * once a response body arrives.
 */
package net.miriria.wholesalermanager.dialog.product;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.adapter.order.InvoiceGridAdapter3;
import net.miriria.wholesalermanager.adapter.product.ProductMoreJifenAdapter;
import net.miriria.wholesalermanager.api.TMServerApi;
import net.miriria.wholesalermanager.base.basedialog.HtBaseDialog;
import net.miriria.wholesalermanager.bean.SetPointBean;
import net.miriria.wholesalermanager.bean.result.KeyValueBean;
import net.miriria.wholesalermanager.bean.result.SaveFreeMailBean;
import net.miriria.wholesalermanager.bean.result.StockNumStyleListBean;
import net.miriria.wholesalermanager.bean.result.product.ProductListBean;
import net.miriria.wholesalermanager.dialog.TipsDialog;
import net.miriria.wholesalermanager.util.RetrofitUtil;
import net.miriria.wholesalermanager.util.ToastUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class ProductJiFenDialog extends HtBaseDialog implements ProductMoreJifenAdapter.PushProduct {
    private ProductListBean.DataBean.RowsBean bean;
    private TextView guige, ok_tv_id;
    private RecyclerView recycler_1;
    private InvoiceGridAdapter3 invoiceGridAdapter3;
    private List<KeyValueBean> biaoqianList = new ArrayList<>();
    private ProductMoreJifenAdapter productMoreJifenAdapter;
    /**
     * Replaced by the constructor argument before initUI runs, so the style request uses the
     * caller's header.
     */
    private Map<String, String> mHeader=new HashMap<>();
    /**
     * Holds the rows the adapter shows and is the source of the saved points; it stays empty if
     * the fetch fails or returns nothing, and a save then sends an empty PList.
     */
    private List<StockNumStyleListBean.DataBean> styleRowsList = new ArrayList<>();

    private String bqtxt;

    public ProductJiFenDialog(Activity activity, int height, ProductListBean.DataBean.RowsBean bean, Map<String, String> mHeader) {
        super(activity, R.layout.dialog_product_more_jifen);
        setOffset(1.f);
        setGravity(Gravity.BOTTOM);
        // bean and mHeader must be set before initUI, because initUI starts the request that reads
        // both.
        this.bean = bean;
        this.mHeader= mHeader;
        initUI();
    }

    @Override
    public void initUI() {
        dialog.findViewById(R.id.close_iv_id).setOnClickListener(this);
        ok_tv_id = dialog.findViewById(R.id.ok_tv_id);
        ok_tv_id.setOnClickListener(this);

        guige = dialog.findViewById(R.id.guige);
        recycler_1= dialog.findViewById(R.id.recycler_1);
        recycler_1.setNestedScrollingEnabled(false);
        recycler_1.setLayoutManager(new LinearLayoutManager(activity));
        getStylePrice();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.close_iv_id:
                close();
                break;
            case R.id.ok_tv_id:
               savePointDateCall();
                break;

            default:
                break;
        }
    }


    /**
     * 获取规格
     */
    private void getStylePrice() {
        Map<String, Object> param = new HashMap<>();
        // The request parameters hold only the product id taken from the row passed in.
        param.put("productid", bean.getProduct_Id());
        Retrofit retrofit = RetrofitUtil.newInstance().getRetrofit();
        TMServerApi serverApi = retrofit.create(TMServerApi.class);
        Call<StockNumStyleListBean> stockNumStyleListBeanCall = serverApi.StockNumStyleListCall(
                mHeader, param);
        stockNumStyleListBeanCall.enqueue(stockNumStyleListBeanCallback);
    }

    Callback<StockNumStyleListBean> stockNumStyleListBeanCallback = new Callback<StockNumStyleListBean>() {
        @Override
        public void onResponse(Call<StockNumStyleListBean> call, Response<StockNumStyleListBean> response) {
            StockNumStyleListBean bean = response.body();
            // A null body shows the generic server-error tip and leaves the list and recycler
            // untouched.
            if (bean == null) {
                TipsDialog.showTipsDialogSingle(activity,
                        activity.getString(R.string.dialog_tips),
                        activity.getString(R.string.server_errro));
                return;
            }
            // A server-reported error shows the server's own message, and no rows are loaded.
            if (bean.isIsError()) {
                TipsDialog.showTipsDialogSingle(activity,
                        activity.getString(R.string.dialog_tips), bean.getMessage());
            } else {
                List<StockNumStyleListBean.DataBean> dataBean = bean.getData();
                if (dataBean == null) {
                    return;
                }
                styleRowsList = dataBean;
                // An empty list stops before any adapter is created, so the recycler stays blank.
                if (styleRowsList == null || styleRowsList.size() == 0) {
                    return;
                }
                productMoreJifenAdapter = new ProductMoreJifenAdapter(activity, styleRowsList);
                // The dialog registers for edits so change() can update rows by adapter position.
                productMoreJifenAdapter.setPushProduct(ProductJiFenDialog.this);
                recycler_1.setAdapter(productMoreJifenAdapter);
                productMoreJifenAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onFailure(Call<StockNumStyleListBean> call, Throwable t) {
            TipsDialog.showTipsDialogSingle(activity,
                    activity.getString(R.string.dialog_tips),
                    activity.getString(R.string.server_errro));
        }
    };
    @Override
    public void change(int count, int position) {
        // position indexes styleRowsList, the same list the adapter was built with; for example,
        // change(5, 0) sets the first style's point to 5.
        styleRowsList.get(position).setPoint(count);
    }

    private void savePointDateCall() {
        // The progress dialog opened here is closed in both callbacks below.
        progressDialog.show();
        List<SetPointBean>list=new ArrayList<>();
        // One SetPointBean per row, copying the id, the cloud product id and the point last set
        // through change().
        for (int i=0;i<styleRowsList.size();i++){
            SetPointBean bean=new SetPointBean();
            bean.setId(styleRowsList.get(i).getId());
            bean.setCloudProduct_Id(styleRowsList.get(i).getCloudProduct_Id());
            bean.setPoint(styleRowsList.get(i).getPoint());
            list.add(bean);
        }

        Gson gson = new Gson();
        String data = gson.toJson(list);

        // The Gson array is wrapped in an object, so [{...},{...}] becomes {"PList":[{...},{...}]}
        // and an empty list gives {"PList":[]}.
        data = String.format("{\"PList\":%s}", data);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data);
        TMServerApi serverApi = retrofit.create(TMServerApi.class);
        // Headers for the save come from getHeader(), while the style fetch used mHeader.
        Call<SaveFreeMailBean> pointDateCall = serverApi.SavePointDateCall(getHeader(), requestBody);
        pointDateCall.enqueue(savePointDateCallback);
    }

     Callback<SaveFreeMailBean> savePointDateCallback = new Callback<SaveFreeMailBean>() {
        @Override
        public void onResponse(Call<SaveFreeMailBean> call, Response<SaveFreeMailBean> response) {
            progressDialog.close();
            SaveFreeMailBean bean1 = response.body();
            if (bean1 == null) {
                TipsDialog.showTipsDialogSingle(activity, "提示", "服务器异常");
                return;
            }
            // Any non-null body shows its message and closes the dialog, whatever that body
            // reports.
            ToastUtil.showShort(bean1.getMessage());
            close();
        }

        @Override
        public void onFailure(Call<SaveFreeMailBean> call, Throwable t) {
            progressDialog.close();
            TipsDialog.showTipsDialogSingle(activity,
                    activity.getString(R.string.dialog_tips),
                    activity.getString(R.string.server_errro));
        }
    };
}
