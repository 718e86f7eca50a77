/*
 * Shows a paged product list for one category and search keyword in a pull-to-refresh, load-more
 * list, and passes item taps on to a listener the host sets. Loading starts from onActivityCreated
 * or, once the view exists, from setUserVisibleHint. Both paths go through bindData, which reads
 * the arguments, builds the adapter over the shared list and fetches page one. Each fetch sends
 * pageIndex through Retrofit, and responses append rows to that same list. Only the latest
 * request's response is applied; pull-down restarts at page one and pull-up asks for the next page
 * until totalPage is reached.
 */
package net.miriria.wholesalermanager.fragment.tuihuo;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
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
import net.miriria.wholesalermanager.activity.tuihuo.TuiHuoActivity;
import net.miriria.wholesalermanager.adapter.tuihuo.THProductList1Adapter;
import net.miriria.wholesalermanager.api.TMServerApi;
import net.miriria.wholesalermanager.base.BaseData;
import net.miriria.wholesalermanager.base.BaseUI;
import net.miriria.wholesalermanager.base.SelectproductBean;
import net.miriria.wholesalermanager.base.basefragment.BaseUIFragment;
import net.miriria.wholesalermanager.bean.result.GouwucheBean;
import net.miriria.wholesalermanager.bean.result.order.AddBehalfBean;
import net.miriria.wholesalermanager.dialog.ProgressDialog;
import net.miriria.wholesalermanager.dialog.TipsDialog;
import net.miriria.wholesalermanager.dialog.tuihuo.THDuoDanWeiDialog;
import net.miriria.wholesalermanager.util.PageUtil;
import net.miriria.wholesalermanager.util.ToastUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 产品子分类界面
 */
public class THProductSubClassFragment  extends BaseUIFragment implements BaseUI, SwipeRefreshRecyclerView.LoadDataCallback, BaseData, THProductList1Adapter.ProductListCollectionCallback, THDuoDanWeiDialog.PushUi1 {
    /**
     * Gets the product list on cart taps, unit-dialog confirmations and successful add responses.
     * It stays null until setCollection1Callback is called, and every use checks for that.
     */
    private ProductListCollection1Callback collection1Callback;
    private SwipeRefreshRecyclerView refreshRecyclerView;
    private PullLoadMoreRecyclerView mPullLoadMoreRecyclerView;
    protected ProgressDialog progressDialog;

    private boolean isView; //是否视图加载完成，为懒加载方式使用
    /**
     * Set only by setUserVisibleHint and cleared in onDestroyView; while it is true,
     * onActivityCreated skips bindData so the list is not fetched twice.
     */
    private boolean isLoad; //是否加载过了

    // RecyclerView相关
    private RecyclerView mRecyclerView;
    private int mid;
    /**
     * The page being asked for, counting from 1: pullDown resets it, pullUp raises it, and a
     * failed later page lowers it again.
     */
    private int pageIndex;
    /**
     * Comes from the latest response and is 0 until one arrives, so a pull-up before then only
     * shows the done toast.
     */
    private int totalPage;
    private THProductList1Adapter productList1Adapter;
    private String classId = "";
    private String flag;
    private String keyword;
    /**
     * The adapter holds this very object, so pages are added and cleared in place; only bindData
     * assigns a new list, and it builds a new adapter over it right after.
     */
    private List<SelectproductBean.RowsBean> list = new ArrayList<>();
    /**
     * The most recent product request; onResponse drops replies from any other call.
     */
    private Call<?> pendingCall;

    //创建视图
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_product_class, container, false);
    }

    //Activity已创建,可以在这里做一些初始化
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initUI();
        if (!isLoad){
            bindData();
        }
    }

    @Override
    public void initUI() {
        isView = true;

        progressDialog = new ProgressDialog(getActivity());

        refreshRecyclerView = getView().findViewById(R.id.swipe_refresh_recycler_view_id);
        //设置刷新监听
        refreshRecyclerView.setLoadDataCallback(this);
        //设置布局管理器
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        refreshRecyclerView.setLayoutManager(layoutManager);

        // This is the list the adapter is bound to; refreshRecyclerView only gets a listener and a
        // layout manager.
        mPullLoadMoreRecyclerView = getView().findViewById(R.id. pullLoadMoreRecyclerView);
        mRecyclerView = mPullLoadMoreRecyclerView.getRecyclerView();
        mRecyclerView.setVerticalScrollBarEnabled(true);
        mPullLoadMoreRecyclerView.setPullRefreshEnable(true);
        mPullLoadMoreRecyclerView.setPushRefreshEnable(true);
        mPullLoadMoreRecyclerView.setFooterViewText("loading");
        mPullLoadMoreRecyclerView.setLinearLayout();
    }


    @Override
    public void bindData() {
        Bundle param = this.getArguments();
        // All four argument keys must be present: get(...).toString() throws NullPointerException
        // for a missing key, and Integer.valueOf throws NumberFormatException if id is not a whole
        // number.
        mid = Integer.valueOf(param.get("id").toString());
        classId = param.get("classid").toString();
        flag=param.get("flag").toString();
        keyword = param.get("keyWords").toString();
        list = new ArrayList<>();
        pullDown();
        //下拉刷新与上拉加载更多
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

        refreshRecyclerView = getView().findViewById(R.id.swipe_refresh_recycler_view_id);
        //设置刷新监听
        refreshRecyclerView.setLoadDataCallback(this);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        refreshRecyclerView.setLayoutManager(layoutManager);
        productList1Adapter = new THProductList1Adapter(getActivity(), list);

        //设置回调
        productList1Adapter.setCollectionCallback(this);
        mPullLoadMoreRecyclerView.setAdapter(productList1Adapter);
    }

    /**
     * Sends the current page, page size, keyword and class to the product search. It stores the
     * Call so the reply can be matched in prouductListBeanCallback.
     */
    public void getShopProudect() {
        Map<String, Object> param = new HashMap<>();
        param.put("cGUserId", TuiHuoActivity.uid);
        param.put("pageIndex",pageIndex);
        param.put("pageSize",PageUtil.PAGE_SIZE);
        param.put("ProductName",keyword);
        // The category row tapped in THProductActivity ("" for all).
        param.put("ClassId", classId);

        TMServerApi serverApi = retrofit.create(TMServerApi.class);
        Call<SelectproductBean> productListBeanCall = serverApi.selectproductCall(getHeader(),param);
        pendingCall = productListBeanCall;
        productListBeanCall.enqueue(prouductListBeanCallback);
    }

    Callback<SelectproductBean> prouductListBeanCallback = new Callback<SelectproductBean>() {
        @Override
        public void onResponse(Call<SelectproductBean> call, Response<SelectproductBean> response) {
            // Identity check: if pullDown started a new request while an older page was in flight,
            // the older reply is ignored rather than adding stale rows to the cleared list.
            if (call != pendingCall) {
                return;
            }
            mPullLoadMoreRecyclerView.setPullLoadMoreCompleted();
            SelectproductBean bean = response.body();
            if (bean == null) {
                TipsDialog.showTipsDialogSingle(getActivity(), "提示", "服务器异常！");
                return;
            }
            totalPage = PageUtil.getTotalPage(bean.getTotal());
            list.addAll(bean.getRows());
            // Rows are still added when the fragment is detached; only the redraw waits for an
            // activity.
            if (getActivity() != null) {
                productList1Adapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onFailure(Call<SelectproductBean> call, Throwable t) {
            mPullLoadMoreRecyclerView.setPullLoadMoreCompleted();
            // Steps back so the failed page is asked for again: if page 3 fails, pageIndex drops
            // to 2 and the next pull-up requests 3 once more. Page 1 stays 1.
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

    /*
 * setUserVisibleHint 是决定fragment是否显示的时候会被调用的一个回调方法。
 * 因此这个方法中设置的标记很重要，为后面懒加载打下了基础，当fragment在ViewPager中时，
 * 可依据fragment显示与否将视图显示时与数据设置时分开操作。
 * */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Loads only when shown and after initUI has run. If the fragment becomes visible before
        // its view exists, onActivityCreated does the load instead.
        if (getUserVisibleHint() && isView) {
            isLoad = true;
            bindData();//必须视图加载完成后才调用
        }
    }
    /**
     * 点击购物车的回调
     */
    @Override
    public void onCollection(SelectproductBean.RowsBean bean, List<SelectproductBean.RowsBean> list) {
        // Forwards the list the adapter supplies, not this fragment's field; the tapped bean is
        // not used.
        if (collection1Callback != null) {
            collection1Callback.onCollection(list);
        }
    }

    @Override
    public void onCollection1(SelectproductBean.RowsBean bean, List<SelectproductBean.RowsBean> count) {
        THDuoDanWeiDialog duoDanWeiDialog= new THDuoDanWeiDialog(getActivity(),bean);
        duoDanWeiDialog.setPushUi1(this);
        duoDanWeiDialog.show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing both flags makes a rebuilt view load again from onActivityCreated.
        isView = false;
        isLoad = false;
    }
    /**
     * Restarts at page one: the list is emptied and the adapter redrawn at once, so old rows
     * vanish before the new page arrives. The null check covers the first call from bindData,
     * which comes before the adapter is built.
     */
    private void pullDown() {
        pageIndex = 1;// 第一页
        list.clear();
        if (productList1Adapter != null) {
            productList1Adapter.notifyDataSetChanged();
        }
        getShopProudect();
    }

    private void pullUp() {
        // Fetches the next page only while pages remain. With totalPage 3, pages 2 and 3 are
        // fetched; a further pull only shows the done toast and closes the footer.
        if (pageIndex < totalPage) {
            pageIndex++;
            getShopProudect();
        } else {
            ToastUtil.showShort("加载完成");
            mPullLoadMoreRecyclerView.setPullLoadMoreCompleted();
        }
    }

    /**
     * 购物车的回调接口
     */
    public interface ProductListCollection1Callback {

        void onCollection(List<SelectproductBean.RowsBean> list);

    }

    @Override
    public void onPushUi1s() {
        if (collection1Callback != null) {
            collection1Callback.onCollection(list);
        }

    }
    /**
     * 设置监听
     */
    public void setCollection1Callback(ProductListCollection1Callback collectionCallback) {
        this.collection1Callback = collectionCallback;
    }

    public void pushUi(List<GouwucheBean.DataBean.ProductListBean> list) {
        // The argument is ignored; this only redraws the rows already held, and it needs bindData
        // to have built the adapter.
        productList1Adapter.notifyDataSetChanged();
    }

    /**
     * 添加代送
     */
    Callback<AddBehalfBean> addBehalfBeanCallback = new Callback<AddBehalfBean>() {
        @Override
        public void onResponse(Call<AddBehalfBean> call, Response<AddBehalfBean> response) {
            progressDialog.close();
            AddBehalfBean bean = response.body();
            if (bean == null) {
                TipsDialog.showTipsDialogSingle(getActivity(), getString(R.string.dialog_tips), getString(R.string.server_errro));
                return;
            }
            // A body with isIsError set shows the server's message; otherwise the host gets the
            // current list and a success toast.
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
            progressDialog.close();
        }
    };
}
