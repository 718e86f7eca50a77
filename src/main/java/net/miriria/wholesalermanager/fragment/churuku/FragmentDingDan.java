/*
 * Shows a paged list of orders fetched from the server, with the tag parameter fixed to "4", in a
 * RecyclerView wrapped in a swipe-refresh view. pullDown resets to page 1, cancels any request
 * still in flight, empties the shared row list and asks again. pullUp fetches the next page only
 * while pages remain. The Retrofit callback appends rows into the list the adapter holds, shows or
 * hides the empty tip, and on any error rolls pageIndex back so the next pull retries the same
 * page. initUI must run before any load because it creates the list and adapter that the load
 * methods use.
 */
package net.miriria.wholesalermanager.fragment.churuku;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.miriria.swiperefreshrecycler.SwipeRefreshRecyclerView;
import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.adapter.order.OrderFromRecyclerAdapter1;
import net.miriria.wholesalermanager.api.TMServerApi;
import net.miriria.wholesalermanager.base.basefragment.BaseUIFragment;
import net.miriria.wholesalermanager.bean.result.order.OrderFromBean;
import net.miriria.wholesalermanager.dialog.TipsDialog;
import net.miriria.wholesalermanager.util.PageUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentDingDan extends BaseUIFragment implements SwipeRefreshRecyclerView.LoadDataCallback, OrderFromRecyclerAdapter1.PushOrderNum {

    private String OrderNumber;

    private TextView tipsView;
    /**
     * One-based page last requested; it stays 0 until the first pullDown sets it to 1.
     */
    private int pageIndex;
    /**
     * Zero until the first successful response, so pullUp asks for nothing before then.
     */
    private int totalPage;

    private SwipeRefreshRecyclerView refreshRecyclerView;
    /**
     * The same instance is handed to the adapter and only mutated in place, so
     * notifyDataSetChanged is enough to show changes.
     */
    private List<OrderFromBean.DataBean.RowsBean> rowsBeanList;
    private OrderFromRecyclerAdapter1 recyclerAdapter;

    private String mOrderNumber = "";
    private String mStartDate = "";
    private String mEndDate = "";
    private String mTag = "-1";
    private String mInvoiceType = "-1";
    private String mPayState = "-1";

    private boolean isView;
    private boolean isLoad;

    /**
     * Keeps only the latest request, so pullDown and onDestroyView can cancel it.
     */
    private Call<OrderFromBean> orderFromBeanCall;

    @Override
    public void sendOrderNum(String orderNum) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_dingdan, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initUI();
        // Set after initUI, so onHiddenChanged cannot trigger a load before the views and adapter
        // exist.
        isView = true;

    }

    @Override
    public void initUI() {
        super.initUI();
        tipsView = getView().findViewById(R.id.tips_id);
        refreshRecyclerView = getView().findViewById(R.id.pklist);
        refreshRecyclerView.setLoadDataCallback(this);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        refreshRecyclerView.setLayoutManager(layoutManager);

        rowsBeanList = new ArrayList<>();
        recyclerAdapter = new OrderFromRecyclerAdapter1(getActivity(), rowsBeanList);
        recyclerAdapter.setPushOrderNum(this);
        refreshRecyclerView.setAdapter(recyclerAdapter);
    }



    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (isView && (!hidden)) {
            isLoad = true;
            bindData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads from page 1, dropping rows from earlier pages.
        pullDown();
    }

    @Override
    public void bindData() {
        super.bindData();
        pullDown();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (orderFromBeanCall != null) {
            // A cancelled Retrofit call reaches onFailure with isCanceled true, which returns
            // early, so no callback code touches the destroyed views.
            orderFromBeanCall.cancel();
        }
        closeProgressDialog();
        isView = false;
        isLoad = false;
    }

    private void getOrderList() {

        // While the swipe spinner is already showing, no second progress indicator is opened.
        if (!refreshRecyclerView.isRefreshing()) {
            showProgressDialog();
        }

        Map<String, Object> param = new HashMap<>();

        param.put("pageindex", pageIndex);
        param.put("pagesize", PageUtil.PAGE_SIZE);
        param.put("startdate", mStartDate);
        param.put("enddate", mEndDate);
        param.put("tag", "4");
        param.put("invoicetype", mInvoiceType);
        param.put("ordermnumber", mOrderNumber);

        TMServerApi serverApi = retrofit.create(TMServerApi.class);

        orderFromBeanCall = serverApi.getOrderFromList(getHeader(), param);
        orderFromBeanCall.enqueue(orderFromBeanCallback);
    }

    Callback<OrderFromBean> orderFromBeanCallback = new Callback<OrderFromBean>() {
        @Override
        public void onResponse(Call<OrderFromBean> call, Response<OrderFromBean> response) {

            closeProgressDialog();

            OrderFromBean bean = response.body();

            if (bean == null) {
                //错误
                TipsDialog.showTipsDialogSingle(getActivity(), getString(R.string.dialog_tips), getString(R.string.server_errro));
                // Undo the page step pullUp made: at page 3 the index falls back to 2, so the next
                // pull-up asks for page 3 again. Page 1 is never decremented.
                if (pageIndex > 1) {
                    pageIndex--;
                }
                refreshRecyclerView.onLoadComplete();
                return;
            }

            if (bean.isIsError()) {

                TipsDialog.showTipsDialogSingle(getActivity(), getString(R.string.dialog_tips), bean.getMessage());
                if (pageIndex > 1) {
                    pageIndex--;
                }
                refreshRecyclerView.onLoadComplete();

            } else {
                OrderFromBean.DataBean dataBean = bean.getData();

                // Recomputed from the server total on each success, so a page that reports a new
                // total changes how far pullUp may go.
                totalPage = PageUtil.getTotalPage(dataBean.getTotal());

                if (dataBean.getRows() != null) {
                    // pullDown empties the list before page 1, so appending keeps the rows of
                    // pages 1 through pageIndex in order.
                    rowsBeanList.addAll(dataBean.getRows());
                }

                if (rowsBeanList.size() > 0) {
                    tipsView.setVisibility(View.GONE);
                } else {
                    tipsView.setVisibility(View.VISIBLE);
                }

                recyclerAdapter.notifyDataSetChanged();
                refreshRecyclerView.onLoadComplete();
            }
        }

        @Override
        public void onFailure(Call<OrderFromBean> call, Throwable t) {

            // Cancellation from pullDown or onDestroyView is expected, so the dialog, page index
            // and load state are left alone.
            if (call.isCanceled()) {
                return;
            }

            closeProgressDialog();

            if (pageIndex > 1) {
                pageIndex--;
            }
            refreshRecyclerView.onLoadComplete();
            TipsDialog.showTipsDialogSingle(getActivity(), getString(R.string.dialog_tips), getString(R.string.server_errro));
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

    private void pullDown() {
        pageIndex = 1;

        // Cancel before clearing so a late response for the old page cannot append stale rows to
        // the emptied list.
        if (orderFromBeanCall != null) {
            orderFromBeanCall.cancel();
        }
        rowsBeanList.clear();
        // Refresh the adapter at once so old rows vanish while the new request is pending.
        recyclerAdapter.notifyDataSetChanged();

        getOrderList();
    }

    private void pullUp() {

        // With pageIndex 2 and totalPage 3, page 3 is requested. At page 3, the pull is ignored.
        if (pageIndex < totalPage) {

            pageIndex++;

            getOrderList();
        }

    }

}
