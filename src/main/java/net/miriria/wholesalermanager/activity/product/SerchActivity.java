/*
 * Searches products by keyword and shows them in a pull-to-refresh list that loads page by page,
 * where each row can add one unit of its product to an order. Pressing the keyboard's done key
 * stores the keyword and calls pullDown, which resets to page 1, clears the shared list and
 * requests it again. pullUp asks for the next page while pages remain. Each response appends to
 * the same list the adapter was built on, so the adapter is created on the first response and only
 * notified after that. The adapter's collection callback sends the add request.
 */
package net.miriria.wholesalermanager.activity.product;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.miriria.swiperefreshrecycler.SwipeRefreshRecyclerView;
import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.activity.DaiXiaDanActivity;
import net.miriria.wholesalermanager.adapter.product.ProductList2Adapter;
import net.miriria.wholesalermanager.api.TMServerApi;
import net.miriria.wholesalermanager.base.baseactivity.BaseWithBackActivity;
import net.miriria.wholesalermanager.bean.result.order.AddBehalfBean;
import net.miriria.wholesalermanager.bean.result.product.ProuductListBean;
import net.miriria.wholesalermanager.dialog.TipsDialog;
import net.miriria.wholesalermanager.util.PageUtil;
import net.miriria.wholesalermanager.util.ToastUtil;

import retrofit2.Call;
import retrofit2.Response;

public class SerchActivity extends BaseWithBackActivity implements View.OnClickListener, SwipeRefreshRecyclerView.LoadDataCallback, TextView.OnEditorActionListener, ProductList2Adapter.ProductListCollectionCallback {
    private ImageView print_tv_id3;
    private EditText title_id;
    private TextView back_btn_id;
    private TextView print_tv_id1;
    private SwipeRefreshRecyclerView refreshRecyclerView;
    /**
     * pageIndex is set to 1 only by pullDown and grows only in pullUp, so no page is requested
     * until a search or pull-down has run.
     */
    private int pageIndex;
    /**
     * totalPage stays 0 until a response arrives, so pullUp does nothing before the first
     * successful load (0 < 0 is false).
     */
    private int totalPage;
    /**
     * classId is never reassigned, so every request sends it as an empty string.
     */
    private String classId = "";
    /**
     * The adapter keeps this same list object, which is why it is cleared and appended in place
     * and never replaced.
     */
    private List<ProuductListBean.CloudProductListBean> list = new ArrayList<>();
    private ProductList2Adapter productList2Adapter;
    /**
     * keyword is written only in onEditorAction, so a pull-down before any search sends a null
     * keyWords value.
     */
    private String keyword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_serch);
        initUI();
    }


    @Override
    public void initUI() {
        super.initUI();
        print_tv_id3 = findViewById(R.id.print_tv_id3);
        print_tv_id3.setOnClickListener(this);
        title_id = findViewById(R.id.title_id);
        title_id.setOnEditorActionListener(this);
        back_btn_id = findViewById(R.id.back_btn_id);
        back_btn_id.setOnClickListener(this);
        print_tv_id1 = findViewById(R.id.print_tv_id1);
        print_tv_id1.setOnClickListener(this);
        refreshRecyclerView = findViewById(R.id.swipe_refresh_recycler_view_id);
        refreshRecyclerView.setLoadDataCallback(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        refreshRecyclerView.setLayoutManager(manager);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.print_tv_id3:
                // Only the text and hint are reset; the list keeps the last results until a new
                // search runs.
                title_id.setText("");
                title_id.setHint("商品名称");
                break;
            case R.id.back_btn_id:
                finish();
                break;
            // The back button and this view both just close the screen.
            case R.id.print_tv_id1:
                finish();
                break;
        }
    }

    @Override
    public void onPullDownData() {
        pullDown();
    }

    @Override
    public void onPullUpData() {
        pullUp();
    }

    /**
     * Notifying right after the clear stops the RecyclerView from pointing at rows that no longer
     * exist while the request is in flight.
     */
    private void pullDown() {
        pageIndex = 1;
        list.clear();
        if (productList2Adapter != null) {
            productList2Adapter.notifyDataSetChanged();
        }
        getShopProudect();
    }

    /**
     * With totalPage 3 and pageIndex 3, the check fails and no request is sent; with pageIndex 2
     * it becomes 3 and page 3 is loaded.
     */
    private void pullUp() {
        if (pageIndex < totalPage) {
            pageIndex++;
            getShopProudect();
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the done action is consumed (returns true); other actions return false so the
        // default editor handling still runs.
        if (actionId == EditorInfo.IME_ACTION_DONE) {

            keyword = title_id.getText().toString();

            // keyword has already been overwritten with the empty text, so a later pull gesture
            // searches with it.
            if (TextUtils.isEmpty(keyword)) {
                ToastUtil.showShort("请输入关键字");
            } else {
                pullDown();
            }

            return true;

        } else {
            return false;
        }


    }

    private void getShopProudect() {

        // The dialog is closed in both callbacks, whether the request succeeds or fails.
        progressDialog.show();

        Map<String, Object> param = new HashMap<>();
        param.put("cGUserId", DaiXiaDanActivity.uid);
        param.put("classId", classId);
        param.put("pageIndex", pageIndex);
        param.put("pageSize", PageUtil.PAGE_SIZE);
        param.put("keyWords", keyword);

        TMServerApi serverApi = retrofit.create(TMServerApi.class);
        Call<ProuductListBean> productListBeanCall = serverApi.getProduct_GetCloudProductList(getHeader(), param);
        productListBeanCall.enqueue(prouductListBeanCallback);

    }

    /**
     * One callback object handles every page; it cannot tell a first page from a later one and
     * relies on pullDown having cleared the list.
     */
    retrofit2.Callback<ProuductListBean> prouductListBeanCallback = new retrofit2.Callback<ProuductListBean>() {
        @Override
        public void onResponse(Call<ProuductListBean> call, Response<ProuductListBean> response) {
            progressDialog.close();
            ProuductListBean bean = response.body();
            // Retrofit returns a null body for unsuccessful HTTP responses or an empty payload.
            if (bean == null) {
                TipsDialog.showTipsDialogSingle(activity, "提示", "服务器异常！");
                return;
            }
            // The page count is recomputed from the server total on every page, so it follows
            // changes in the result size.
            totalPage = PageUtil.getTotalPage(bean.getTotal());
            list.addAll(bean.getCloudProductList());
            if (activity != null) {
                // The adapter is built lazily on the first response and registers this activity
                // for its collection callback.
                if (productList2Adapter == null) {
                    productList2Adapter = new ProductList2Adapter(activity, list);
                    productList2Adapter.setCollectionCallback(SerchActivity.this);
                    refreshRecyclerView.setAdapter(productList2Adapter);
                }
                productList2Adapter.notifyDataSetChanged();
                refreshRecyclerView.onLoadComplete();
            }
        }

        @Override
        public void onFailure(Call<ProuductListBean> call, Throwable t) {
            progressDialog.close();
            if (activity != null) {
                refreshRecyclerView.onLoadComplete();
                TipsDialog.showTipsDialogSingle(activity, getString(R.string.dialog_tips), getString(R.string.server_errro));
            }
        }
    };

    /**
     * Only the tapped bean's id is used; productList is ignored, and the quantity is always 1.
     */
    @Override
    public void onCollection(ProuductListBean.CloudProductListBean bean, List<ProuductListBean.CloudProductListBean> productList) {
        progressDialog.show();

        Map<String, Object> param = new HashMap<>();
        param.put("CloudStyleId", bean.getId());
        param.put("Num", 1);
        // A DraftsId of 0 leaves OrderId out of the request, so an order id is sent only when one
        // is set.
        if (DaiXiaDanActivity.DraftsId!=0){
            param.put("OrderId", DaiXiaDanActivity.DraftsId);
        }
        param.put("CGUserId", DaiXiaDanActivity.uid);

        TMServerApi serverApi = retrofit.create(TMServerApi.class);
        Call<AddBehalfBean> addBehalfBeanCall = serverApi.GetAddBehalfCall(getHeader(), param);
        addBehalfBeanCall.enqueue(addBehalfBeanCallback);

    }

    retrofit2.Callback<AddBehalfBean> addBehalfBeanCallback = new retrofit2.Callback<AddBehalfBean>() {
        @Override
        public void onResponse(Call<AddBehalfBean> call, Response<AddBehalfBean> response) {
            progressDialog.close();
            AddBehalfBean bean = response.body();
            if (bean == null) {

                TipsDialog.showTipsDialogSingle(activity, getString(R.string.dialog_tips), getString(R.string.server_errro));

                return;
            }

            // A body that arrives but has the error flag set shows the server's own message;
            // otherwise a success toast is shown.
            if (bean.isIsError()) {

                TipsDialog.showTipsDialogSingle(activity, getString(R.string.dialog_tips), bean.getMessage());

            } else {

                ToastUtil.showShort("添加成功");

            }

        }

        @Override
        public void onFailure(Call<AddBehalfBean> call, Throwable t) {
            progressDialog.close();
            if (activity != null) {
                TipsDialog.showTipsDialogSingle(activity, getString(R.string.dialog_tips), getString(R.string.server_errro));
            }
        }
    };
}
