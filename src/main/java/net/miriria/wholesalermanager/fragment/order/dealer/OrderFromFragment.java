/*
 * Shows a paged list of purchase-source orders fetched from the server with Retrofit. A pull-down
 * or a new filter resets to page 1, cancels any request still running, clears the rows and fetches
 * again; a pull-up fetches the next page only while pages remain. Only the most recently started
 * call, held in orderListCall, may change the list, so late replies from cancelled or replaced
 * requests are dropped. Filter values start from MainActivity's static fields in bindData and are
 * later replaced by the OrderTabFragment callbacks.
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
import net.miriria.wholesalermanager.activity.MainActivity;
import net.miriria.wholesalermanager.adapter.order.OrderFromRecyclerAdapter;
import net.miriria.wholesalermanager.api.TMServerApi;
import net.miriria.wholesalermanager.base.basefragment.BaseUIFragment;
import net.miriria.wholesalermanager.bean.result.order.OrderFromBean;
import net.miriria.wholesalermanager.dialog.TipsDialog;
import net.miriria.wholesalermanager.fragment.OrderTabFragment;
import net.miriria.wholesalermanager.util.PageUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists purchase-source orders page by page. Pulling down reloads from page 1 and pulling up
 * appends the next page. Filters arrive through the OrderTabFragment refresh callbacks.
 */
public class OrderFromFragment extends BaseUIFragment implements SwipeRefreshRecyclerView.LoadDataCallback, OrderTabFragment.OrderListRefreshCallback {

    /**
     * Empty-state tip, shown only when the list holds no rows after a successful load.
     */
    private TextView tipsView;
    private SwipeRefreshRecyclerView refreshRecyclerView;
    private OrderFromRecyclerAdapter recyclerAdapter;

    /**
     * One-based page last requested; pullUp raises it before fetching and onFailure lowers it
     * again.
     */
    private int pageIndex;
    /**
     * Set from each successful response's total; it stays 0 until the first one arrives, so a
     * pull-up before that fetches nothing.
     */
    private int totalPage;
    /**
     * Row list handed to the adapter in initUI; rows are added here and the adapter is then
     * notified.
     */
    private List<OrderFromBean.DataBean.RowsBean> rowsBeanList;
    /**
     * The request whose reply may still update the list; the callbacks compare against it to
     * ignore superseded calls.
     */
    private Call<OrderFromBean> orderListCall;

    //以下为采购来源的查询条件
    private String mOrderNumber = "";
    private String mStartDate = "";
    private String mEndDate = "";
    private String mTag = "-1";
    private String mInvoiceType = "-1";
    private String mPayState = "-1";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_order_from, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        initUI();

        // Runs after initUI because bindData triggers a fetch that needs the recycler view and
        // adapter.
        bindData();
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
        recyclerAdapter = new OrderFromRecyclerAdapter(getActivity(), rowsBeanList);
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
        // Cancelling the old call means its late callback fails the identity check, since
        // getOrderList replaces orderListCall before that callback can run.
        if (orderListCall != null)
            orderListCall.cancel();
        rowsBeanList.clear();
        // Notifying straight after clearing keeps the adapter from drawing rows that are no longer
        // in the list.
        recyclerAdapter.notifyDataSetChanged();
        getOrderList();
    }

    private void pullUp() {
        // Example: with pageIndex 3 and totalPage 3 nothing is requested, so the list never asks
        // past its last page.
        if (pageIndex < totalPage) {
            pageIndex++;
            getOrderList();
        }
    }

    @Override
    public void bindData() {
        super.bindData();
        // Reads the current filter values from MainActivity before the first load, overriding the
        // "-1" field defaults.
        mTag = MainActivity.tag;
        mInvoiceType = MainActivity.invoiceType;
        mPayState = MainActivity.PayState;
        pullDown();
    }

    private void getOrderList() {
        // The swipe indicator already shows a user-started refresh, so the dialog only appears for
        // loads started from code.
        if (!refreshRecyclerView.isRefreshing())
            showProgressDialog();
        Map<String, Object> param = new HashMap<>();
        param.put("pageindex", pageIndex);
        param.put("pagesize", PageUtil.PAGE_SIZE);
        param.put("startdate", mStartDate);
        param.put("enddate", mEndDate);
        param.put("tag", mTag);
        param.put("invoicetype", mInvoiceType);
        param.put("ordermnumber", mOrderNumber);
        TMServerApi serverApi = retrofit.create(TMServerApi.class);
        Call<OrderFromBean> orderFromBeanCall = serverApi.getOrderFromList(getHeader(), param);
        // Stored before enqueueing so the callbacks can tell this call from any earlier one.
        orderListCall = orderFromBeanCall;
        orderFromBeanCall.enqueue(orderFromBeanCallback);
    }

    Callback<OrderFromBean> orderFromBeanCallback = new Callback<OrderFromBean>() {
        @Override
        public void onResponse(Call<OrderFromBean> call, Response<OrderFromBean> response) {
            // Drops replies from calls that a later pullDown or page request has replaced.
            if (call != orderListCall)
                return;
            closeProgressDialog();
            OrderFromBean bean = response.body();
            if (bean == null) {
                refreshRecyclerView.onLoadComplete();
                // getString needs the fragment attached, so the dialog is skipped once it is
                // detached.
                if (isAdded()) {
                    TipsDialog.showTipsDialogSingle(OrderFromFragment.this.getActivity(),
                            getString(R.string.dialog_tips),
                            getString(R.string.server_errro));
                }
                return;
            }
            if (bean.isIsError()) {
                refreshRecyclerView.onLoadComplete();
                if (isAdded()) {
                    TipsDialog.showTipsDialogSingle(OrderFromFragment.this.getActivity(),
                            getString(R.string.dialog_tips),
                            bean.getMessage());
                }
            } else {
                OrderFromBean.DataBean dataBean = bean.getData();
                // Recomputed on every page, so a change in the server's total also changes how far
                // pull-up may go.
                totalPage = PageUtil.getTotalPage(dataBean.getTotal());
                if (dataBean.getRows() != null)
                    rowsBeanList.addAll(dataBean.getRows());
                // Checks the whole accumulated list, not just this page, so an empty later page
                // does not bring the tip back.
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
            if (call != orderListCall)
                return;
            closeProgressDialog();
            // Undoes the pull-up increment so the failed page is requested again next time.
            // Example: page 2 fails, pageIndex returns to 1; page 1 is never lowered to 0.
            if (pageIndex > 1)
                pageIndex--;
            refreshRecyclerView.onLoadComplete();
            if (isAdded()) {
                TipsDialog.showTipsDialogSingle(OrderFromFragment.this.getActivity(),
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
        // Any filter change restarts from page 1 with the old rows cleared, because pages fetched
        // under the old filters no longer match.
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
