/*
 * Shows a paged list of purchase-return orders fetched from the server with Retrofit. A pull-down,
 * a filter change, onResume or bindData resets to page 1, clears the rows and requests again; a
 * pull-up asks for the next page only while pageIndex is below totalPage. Each response adds its
 * rows to the shared list and updates the empty-state tip. No in-flight call is tracked, so every
 * reply that arrives is handled. Filters come from the OrderTabFragment callbacks and start at the
 * field defaults.
 */
package net.miriria.wholesalermanager.fragment.order.dealer;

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
import net.miriria.wholesalermanager.adapter.order.OrderReturnRecyclerAdapter;
import net.miriria.wholesalermanager.api.TMServerApi;
import net.miriria.wholesalermanager.base.basefragment.BaseUIFragment;
import net.miriria.wholesalermanager.bean.result.order.OrderReturnBean;
import net.miriria.wholesalermanager.dialog.TipsDialog;
import net.miriria.wholesalermanager.fragment.OrderTabFragment;
import net.miriria.wholesalermanager.util.PageUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists purchase-return orders page by page, with the same pull-down reload and pull-up append as
 * the source list. Filters arrive through the OrderTabFragment refresh callbacks.
 */
public class OrderReturnFragment extends BaseUIFragment implements SwipeRefreshRecyclerView.LoadDataCallback, OrderTabFragment.OrderListRefreshCallback {

    /**
     * Empty-state tip, shown when the list holds no rows after a response or a failure.
     */
    private TextView tipsView;
    private SwipeRefreshRecyclerView refreshRecyclerView;
    private OrderReturnRecyclerAdapter recyclerAdapter;

    /**
     * One-based page last requested; pullUp raises it before fetching.
     */
    private int pageIndex;
    /**
     * Set from each successful response's total; it is 0 before the first one, so an early pull-up
     * fetches nothing.
     */
    private int totalPage;
    /**
     * Row list handed to the adapter in initUI; rows are added here and the adapter is then
     * notified.
     */
    private List<OrderReturnBean.DataBean.RowsBean> rowsBeanList;

    //以下为采购退货的查询条件
    private String mOrderNumber = "";
    private String mStartDate = "";
    private String mEndDate = "";
    /**
     * Sent as the return-sale state; stays "-1" until a filter callback replaces it.
     */
    private String mTag = "-1";
    private String mInvoiceType = "-1";
    private String mPayState = "-1";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_order_return, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Only sets up views here; the first load comes from onResume, which runs after this.
        initUI();

    }

    @Override
    public void initUI() {
        super.initUI();

        tipsView = getView().findViewById(R.id.tips_id);
        refreshRecyclerView = getView().findViewById(R.id.swipe_refresh_recycler_view_id);
        refreshRecyclerView.setLoadDataCallback(this);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        refreshRecyclerView.setLayoutManager(layoutManager);
        rowsBeanList = new ArrayList<>();
        recyclerAdapter = new OrderReturnRecyclerAdapter(getActivity(), rowsBeanList);
        refreshRecyclerView.setAdapter(recyclerAdapter);
    }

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
        // The adapter is not notified here; the view updates once the response or failure callback
        // runs.
        rowsBeanList.clear();
        getOrderList();
    }

    private void pullUp() {
        // Example: with pageIndex 2 and totalPage 2 nothing is requested, so no page past the last
        // one is fetched.
        if (pageIndex < totalPage) {
            pageIndex++;
            getOrderList();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every return to the screen reloads from page 1 with the current filters, so the list is
        // rebuilt rather than kept.
        pullDown();
    }

    @Override
    public void bindData() {
        super.bindData();
        pullDown();
    }

    private void getOrderList() {
        if (!refreshRecyclerView.isRefreshing())
            showProgressDialog();
        Map<String, Object> param = new HashMap<>();
        param.put("pageindex", pageIndex);
        param.put("pagesize", PageUtil.PAGE_SIZE);
        param.put("startdate", mStartDate);
        param.put("enddate", mEndDate);
        // Uses the return-specific keys, and unlike the source list it also sends the pay state.
        param.put("returnsalestate", mTag);
        param.put("invoicetype", mInvoiceType);
        param.put("paystate", mPayState);
        param.put("returnnumber", mOrderNumber);
        TMServerApi serverApi = retrofit.create(TMServerApi.class);
        Call<OrderReturnBean> orderFromBeanCall = serverApi.getOrderReturnList(getHeader(), param);
        orderFromBeanCall.enqueue(orderFromBeanCallback);
    }

    Callback<OrderReturnBean> orderFromBeanCallback = new Callback<OrderReturnBean>() {
        @Override
        public void onResponse(Call<OrderReturnBean> call, Response<OrderReturnBean> response) {
            closeProgressDialog();
            OrderReturnBean bean = response.body();
            if (bean == null) {
                // Tells the user the server gave no usable body; the rows and the refresh
                // indicator stay as they were.
                TipsDialog.showTipsDialogSingle(OrderReturnFragment.this.getActivity(),
                        getString(R.string.dialog_tips),
                        getString(R.string.server_errro));
                return;
            }
            if (bean.isIsError()) {
                if (isAdded()) {
                    TipsDialog.showTipsDialogSingle(OrderReturnFragment.this.getActivity(),
                            getString(R.string.dialog_tips),
                            bean.getMessage());
                }
            } else {
                OrderReturnBean.DataBean dataBean = bean.getData();
                // Recomputed on every page, so the pull-up limit follows the server's latest
                // total.
                totalPage = PageUtil.getTotalPage(dataBean.getTotal());
                if (dataBean.getRows() != null)
                    rowsBeanList.addAll(dataBean.getRows());
                // Checks the whole accumulated list, so the tip shows only when no page so far
                // returned rows.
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
        public void onFailure(Call<OrderReturnBean> call, Throwable t) {
            closeProgressDialog();
            // Re-evaluates the tip from the rows already held. Example: a pull-down clears the
            // list and its request fails, so the list is empty and the tip appears.
            if (rowsBeanList.size() > 0) {
                tipsView.setVisibility(View.GONE);
            } else {
                tipsView.setVisibility(View.VISIBLE);
            }
            recyclerAdapter.notifyDataSetChanged();
            // Ends the swipe or load-more indicator so the user can try again.
            refreshRecyclerView.onLoadComplete();
            if (isAdded()) {
                TipsDialog.showTipsDialogSingle(OrderReturnFragment.this.getActivity(),
                        getString(R.string.dialog_tips),
                        getString(R.string.server_errro));
            }
        }
    };

    @Override
    public void onRefreshOrderList(String startDate, String endDate, String orderStatus, String billStatus, String PayState,String orderNumber) {
        mStartDate = startDate;
        mEndDate = endDate;
        mTag = orderStatus;
        mInvoiceType = billStatus;
        mPayState = PayState;
        mOrderNumber = orderNumber;
        // A filter change restarts from page 1 with the old rows cleared, because pages from the
        // old filters no longer match.
        pullDown();
    }

    @Override
    public void onRefreshOrderList1(String startDate, String endDate, String orderStatus, String billStatus, String orderNumber) {
        mStartDate = startDate;
        mEndDate = endDate;
        mTag = orderStatus;
        mInvoiceType = billStatus;
        mOrderNumber = orderNumber;
        pullDown();
    }
}
