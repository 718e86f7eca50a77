/*
 * Lists products in a pull-to-refresh recycler and picks the source from the "flag" argument. "1"
 * loads last-ordered products for the "id" argument, "2" loads them for DaiXiaDanActivity.uid from
 * a second endpoint, and "3" runs a paged in-shop search by class and keywords. pullDown resets
 * the page and rows and then dispatches on the flag, while pullUp only pages the search.
 * pendingCall holds the latest list request so that responses from older requests are dropped.
 * Adding a product, either directly or through DuoDanWeiDialog, is forwarded on success to
 * collection1Callback.
 */
package net.miriria.wholesalermanager.fragment.product;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.miriria.swiperefreshrecycler.SwipeRefreshRecyclerView;
import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.activity.DaiXiaDanActivity;
import net.miriria.wholesalermanager.adapter.product.ProductList1Adapter;
import net.miriria.wholesalermanager.api.TMServerApi;
import net.miriria.wholesalermanager.base.BaseData;
import net.miriria.wholesalermanager.base.BaseUI;
import net.miriria.wholesalermanager.base.basefragment.BaseUIFragment;
import net.miriria.wholesalermanager.bean.result.GouwucheBean;
import net.miriria.wholesalermanager.bean.result.order.AddBehalfBean;
import net.miriria.wholesalermanager.bean.result.product.ProuductListBean;
import net.miriria.wholesalermanager.dialog.ProgressDialog;
import net.miriria.wholesalermanager.dialog.TipsDialog;
import net.miriria.wholesalermanager.dialog.product.DuoDanWeiDialog;
import net.miriria.wholesalermanager.util.PageUtil;
import net.miriria.wholesalermanager.util.ToastUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProductSubClassFragment extends BaseUIFragment implements BaseUI,
        SwipeRefreshRecyclerView.LoadDataCallback,
        BaseData,
        ProductList1Adapter.ProductListCollectionCallback, DuoDanWeiDialog.PushUi1 {
    private SwipeRefreshRecyclerView refreshRecyclerView;
    /**
     * True from initUI until onDestroyView; setUserVisibleHint only binds data while a view
     * exists.
     */
    private boolean isView;
    /**
     * Set when a visibility change has already bound data, so onActivityCreated skips a second
     * bind. Reset in onDestroyView.
     */
    private boolean isLoad;
    private String flag;
    private String keyword;
    private ProductList1Adapter productList1Adapter;
    private ProductListCollection1Callback collection1Callback;
    private int mid;
    private String classId = "";
    private DuoDanWeiDialog duoDanWeiDialog;
    /**
     * Page number starting at 1 for the search request; reset by pullDown and advanced by pullUp.
     */
    private int pageIndex;
    private List<ProuductListBean.CloudProductListBean> list = new ArrayList<>();
    private PullLoadMoreRecyclerView mPullLoadMoreRecyclerView;
    private RecyclerView mRecyclerView;
    protected ProgressDialog progressDialog;
    /**
     * Page count taken from the last search response. It stays 0 until a search succeeds, so
     * pull-up stops immediately for flags "1" and "2".
     */
    private int totalPage;
    /**
     * The most recently enqueued list request. A list callback whose call differs from this
     * returns before touching the UI.
     */
    private Call<?> pendingCall;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_product_class, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initUI();
        // Skips binding when setUserVisibleHint already did it for this view.
        if (!isLoad) {
            bindData();
        }
    }

    @Override
    public void initUI() {
        isView = true;
        progressDialog = new ProgressDialog(getActivity());
        mPullLoadMoreRecyclerView = getView().findViewById(R.id.pullLoadMoreRecyclerView);
        mRecyclerView = mPullLoadMoreRecyclerView.getRecyclerView();
        mRecyclerView.setVerticalScrollBarEnabled(true);
        mPullLoadMoreRecyclerView.setPullRefreshEnable(true);
        mPullLoadMoreRecyclerView.setPushRefreshEnable(true);
        mPullLoadMoreRecyclerView.setFooterViewText("loading");
        mPullLoadMoreRecyclerView.setLinearLayout();
    }

    @Override
    public void bindData() {
        Bundle bundle = getArguments();
        // The arguments must contain "id", "classid", "flag" and "keyWords"; each is read through
        // toString, and "id" must parse as an int.
        mid = Integer.valueOf(bundle.get("id").toString()); // 采购ID
        classId = bundle.get("classid").toString();
        flag = bundle.get("flag").toString();
        keyword = bundle.get("keyWords").toString();
        // A new list and adapter are built on each bind, so rows from a previous bind are
        // discarded rather than merged.
        list = new ArrayList<>();
        productList1Adapter = new ProductList1Adapter(getActivity(), list);
        productList1Adapter.setCollectionCallback(this);
        mPullLoadMoreRecyclerView.setAdapter(productList1Adapter);
        // 数据绑定
        pullDown();
        // Pull-down restarts from page 1 and pull-up requests the next search page.
        mPullLoadMoreRecyclerView.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                pullDown();
            }

            @Override
            public void onLoadMore() {
                pullUp();
            }
        });
    }

    /**
     * Flag "1" source: one unpaged request keyed by the "id" argument, with rows appended by the
     * shared last-order callback.
     */
    private void getProudectLast() {
        Map<String, Object> param = new HashMap<>();
        param.put("CGUserId", mid);
        TMServerApi serverApi = retrofit.create(TMServerApi.class);
        Call<List<ProuductListBean.CloudProductListBean>> GetLastOrderProductBeanCall = serverApi.GetLastOrderProductCall(getHeader(), param);
        pendingCall = GetLastOrderProductBeanCall;
        GetLastOrderProductBeanCall.enqueue(getLastOrderProductBeanCallback);
    }

    Callback<List<ProuductListBean.CloudProductListBean>> getLastOrderProductBeanCallback = new Callback<List<ProuductListBean.CloudProductListBean>>() {
        @Override
        public void onResponse(Call<List<ProuductListBean.CloudProductListBean>> call, Response<List<ProuductListBean.CloudProductListBean>> response) {
            // Drops stale responses. For example, if refresh A is still in flight when refresh B
            // starts, pendingCall becomes B, so A's late response is ignored and cannot append
            // onto B's rows.
            if (call != pendingCall) {
                return;
            }
            // The indicator is stopped before the body check, so an empty response still ends the
            // spinner.
            mPullLoadMoreRecyclerView.setPullLoadMoreCompleted();
            List<ProuductListBean.CloudProductListBean> bean = response.body();
            if (bean == null) {
                TipsDialog.showTipsDialogSingle(getActivity(), getString(R.string.dialog_tips), "没有购买记录！");
                return;
            }
            // Appending is correct because pullDown cleared the list before this request was sent.
            list.addAll(bean);
            productList1Adapter.notifyDataSetChanged();
        }

        @Override
        public void onFailure(Call<List<ProuductListBean.CloudProductListBean>> call, Throwable t) {
            mPullLoadMoreRecyclerView.setPullLoadMoreCompleted();
            ToastUtil.showShort("网络异常，请稍后重试");
        }
    };


    /**
     * Flag "2" source: same handling as flag "1", but keyed by DaiXiaDanActivity.uid and sent to a
     * different endpoint.
     */
    private void getProudectLast1() {
        Map<String, Object> param = new HashMap<>();
        param.put("CGUserId", DaiXiaDanActivity.uid);
        TMServerApi serverApi = retrofit.create(TMServerApi.class);
        Call<List<ProuductListBean.CloudProductListBean>> GetLastOrderProductBeanCall = serverApi.GetLastOrderProductCall1(getHeader(), param);
        pendingCall = GetLastOrderProductBeanCall;
        GetLastOrderProductBeanCall.enqueue(getLastOrderProductBeanCallback);
    }


    /**
     * Requests page pageIndex of PAGE_SIZE rows filtered by classId and keyword, for the user in
     * DaiXiaDanActivity.uid.
     */
    public void getShopProudect() {
        Map<String, Object> param = new HashMap<>();
        param.put("cGUserId", DaiXiaDanActivity.uid);
        param.put("classId", classId);
        param.put("pageIndex", pageIndex);
        param.put("pageSize", PageUtil.PAGE_SIZE);
        param.put("keyWords", keyword);
        TMServerApi serverApi = retrofit.create(TMServerApi.class);
        Call<ProuductListBean> productListBeanCall = serverApi.getProduct_GetCloudProductList(getHeader(), param);
        pendingCall = productListBeanCall;
        productListBeanCall.enqueue(prouductListBeanCallback);
    }

    Callback<ProuductListBean> prouductListBeanCallback = new Callback<ProuductListBean>() {
        @Override
        public void onResponse(Call<ProuductListBean> call, Response<ProuductListBean> response) {
            if (call != pendingCall) {
                return;
            }
            mPullLoadMoreRecyclerView.setPullLoadMoreCompleted();
            ProuductListBean bean = response.body();
            if (bean == null) {
                TipsDialog.showTipsDialogSingle(getActivity(), "提示", "服务器异常！");
                return;
            }
            // The page count is refreshed on every response, so pullUp always compares against the
            // latest total.
            totalPage = PageUtil.getTotalPage(bean.getTotal());

            if (bean.getCloudProductList() != null && bean.getCloudProductList().size() > 0) {
                list.addAll(bean.getCloudProductList());
            }
            // Skips redrawing when the fragment is no longer attached to an activity.
            if (getActivity() != null) {
                productList1Adapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onFailure(Call<ProuductListBean> call, Throwable t) {
            mPullLoadMoreRecyclerView.setPullLoadMoreCompleted();
            // Rolls the page back so the next pull-up retries it. For example, if page 3 fails,
            // pageIndex returns to 2 and the next pull-up asks for 3 again; page 1 is never
            // lowered.
            if (pageIndex > 1) {
                pageIndex--;
            }
            ToastUtil.showShort("网络异常，请稍后重试");
        }
    };


    @Override
    public void onPullDownData() {
        pullDown();
    }

    @Override
    public void onPullUpData() {
        pullUp();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Inside a pager this rebinds each time the page becomes visible with a view, which
        // re-reads the arguments and reloads from page 1.
        if (getUserVisibleHint() && isView) {
            isLoad = true;
            bindData();
        }
    }

    /**
     * Adds one unit of the tapped product, with Unit_Id 0, to the order for DaiXiaDanActivity.uid.
     * OrderId is sent only when DaiXiaDanActivity.DraftsId is non-zero.
     */
    @Override
    public void onCollection(ProuductListBean.CloudProductListBean bean, List<ProuductListBean.CloudProductListBean> list) {
        Map<String, Object> param = new HashMap<>();
        param.put("CloudStyleId", bean.getId());
        param.put("Num", 1);
        if (DaiXiaDanActivity.DraftsId != 0) {
            param.put("OrderId", DaiXiaDanActivity.DraftsId);
        }
        param.put("CGUserId", DaiXiaDanActivity.uid);
        param.put("Unit_Id", 0);
        TMServerApi serverApi = retrofit.create(TMServerApi.class);
        Call<AddBehalfBean> addBehalfBeanCall = serverApi.GetAddBehalfCall(getHeader(), param);
        addBehalfBeanCall.enqueue(addBehalfBeanCallback);
    }

    /**
     * Not tied to pendingCall. On success the listener receives this fragment's current rows, not
     * the list passed to onCollection.
     */
    Callback<AddBehalfBean> addBehalfBeanCallback = new Callback<AddBehalfBean>() {
        @Override
        public void onResponse(Call<AddBehalfBean> call, Response<AddBehalfBean> response) {
            AddBehalfBean bean = response.body();
            if (bean == null) {
                TipsDialog.showTipsDialogSingle(getActivity(), getString(R.string.dialog_tips), getString(R.string.server_errro));
                return;
            }
            if (bean.isIsError()) {
                TipsDialog.showTipsDialogSingle(getActivity(), getString(R.string.dialog_tips), bean.getMessage());
            } else {
                if (collection1Callback != null) {
                    collection1Callback.onCollection(list);
                }
                ToastUtil.showShort("添加成功");
            }
        }

        @Override
        public void onFailure(Call<AddBehalfBean> call, Throwable t) {
            TipsDialog.showTipsDialogSingle(getActivity(), getString(R.string.dialog_tips), getString(R.string.server_errro));
        }
    };


    @Override
    public void onCollection1(ProuductListBean.CloudProductListBean bean, List<ProuductListBean.CloudProductListBean> count) {
        // Closes any dialog left open so that only one unit dialog is shown at a time; the dialog
        // reports back through onPushUi1.
        if (duoDanWeiDialog != null) {
            duoDanWeiDialog.close();
        }
        duoDanWeiDialog = new DuoDanWeiDialog(getActivity(), bean);
        duoDanWeiDialog.setPushUi1(this);
        duoDanWeiDialog.show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isView = false;
        isLoad = false;
    }

    private void pullDown() {
        pageIndex = 1;
        list.clear();
        // Redraws right away so old rows vanish before the new request returns. A flag other than
        // "1", "2" or "3" sends no request.
        productList1Adapter.notifyDataSetChanged();
        switch (flag) {
            case "1":
                getProudectLast();
                break;
            case "2":
                getProudectLast1();
                break;
            case "3": // 店内搜索
                getShopProudect();
                break;
        }
    }

    private void pullUp() {
        // Only the search source is paged. For example, with totalPage 3 and pageIndex 3, this
        // shows "加载完成" and stops the footer instead of requesting page 4.
        if (pageIndex < totalPage) {
            pageIndex++;
            getShopProudect();
        } else {
            ToastUtil.showShort("加载完成");
            mPullLoadMoreRecyclerView.setPullLoadMoreCompleted();
        }
    }


    @Override
    public void onPushUi1() {
        // Called by DuoDanWeiDialog after it finishes, forwarding the current rows to the host
        // just as a direct add does.
        if (collection1Callback != null) {
            collection1Callback.onCollection(list);
        }
    }

    public void setCollection1Callback(ProductListCollection1Callback collectionCallback) {
        this.collection1Callback = collectionCallback;
    }

    /**
     * Only redraws the adapter's current rows.
     */
    public void pushUi(List<GouwucheBean.DataBean.ProductListBean> beans) {
        productList1Adapter.notifyDataSetChanged();
    }

    /**
     * Implemented by the host to receive this fragment's rows after a product is added.
     */
    public interface ProductListCollection1Callback {
        void onCollection(List<ProuductListBean.CloudProductListBean> list);
    }
}
