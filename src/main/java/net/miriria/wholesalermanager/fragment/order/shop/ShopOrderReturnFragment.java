/*
 * Shows a paged list of shop return orders, filtered by date range, return state, invoice type,
 * pay state and return number. Every reload from page 1 (pull-down, onResume, bindData or a filter
 * change) cancels the call kept in orderListCall, clears and redraws the list, and requests again.
 * A pull-up asks for the next page only while totalPage allows. One shared callback appends each
 * page to the list the adapter wraps, recomputes the page count from the server's total, toggles
 * the empty tip and ends the refresh state. When a request fails without being cancelled, the page
 * index is stepped back so the same page is asked for again.
 */
package net.miriria.wholesalermanager.fragment.order.shop;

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
import net.miriria.wholesalermanager.adapter.order.ShopOrderReturnRecyclerAdapter;
import net.miriria.wholesalermanager.api.TMServerApi;
import net.miriria.wholesalermanager.base.basefragment.BaseUIFragment;
import net.miriria.wholesalermanager.bean.result.order.ShopOrderReturnBean;
import net.miriria.wholesalermanager.dialog.TipsDialog;
import net.miriria.wholesalermanager.fragment.OrderTabFragment;
import net.miriria.wholesalermanager.util.PageUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ShopOrderReturnFragment extends BaseUIFragment implements SwipeRefreshRecyclerView.LoadDataCallback, OrderTabFragment.OrderListRefreshCallback {

    private  String mOrderNumber="";
    private  String mStartDate="";
    private  String mEndDate="";
    /**
     * mTag is sent as returnsalestate and mOrderNumber as returnnumber, so these generic names
     * hold return-order filters in this class.
     */
    private  String mTag="-1";
    private  String mInvoiceType="-1";
    private  String mPayState="-1";

    private SwipeRefreshRecyclerView refreshRecyclerView;
    private TextView tipsView;

    private ShopOrderReturnRecyclerAdapter recyclerAdapter;

    private List<ShopOrderReturnBean.DataBean.RowsBean> rowsBeanList;

    // 第x页数据，基数为1
    private int pageIndex;
    // 总页数
    private int totalPage;

    /**
     * Overwritten by every getOrderList, so it always refers to the most recently enqueued
     * request, and that is the only one pullDown can cancel.
     */
    private Call<ShopOrderReturnBean> orderListCall;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_shop_order_return, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initUI();
    }

    @Override
    public void initUI() {
        super.initUI();

        this.tipsView = getView().findViewById(R.id.tips_id);

        this.refreshRecyclerView = getView().findViewById(R.id.swipe_refresh_recycler_view_id);
        this.refreshRecyclerView.setLoadDataCallback(this);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        this.refreshRecyclerView.setLayoutManager(layoutManager);

        this.rowsBeanList = new ArrayList<>();
        this.recyclerAdapter = new ShopOrderReturnRecyclerAdapter(getActivity(), rowsBeanList);
        this.refreshRecyclerView.setAdapter(recyclerAdapter);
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
     * 下拉刷新
     */
    private void pullDown() {
        this.pageIndex = 1;

        // Cancelling makes Retrofit report the old call through onFailure with isCanceled true,
        // and the callback returns early there without touching the dialog or pageIndex.
        if (this.orderListCall != null) {
            this.orderListCall.cancel();
        }
        this.rowsBeanList.clear();
        // Notifying right after the clear empties the screen at once instead of leaving stale rows
        // visible until the new response arrives.
        this.recyclerAdapter.notifyDataSetChanged();
        getOrderList();
    }

    private void pullUp() {
        // Example: at pageIndex 2 with totalPage 3, page 3 is requested; at 3 of 3, or before any
        // response while totalPage is still 0, nothing is sent.
        if (this.pageIndex < this.totalPage) {
            this.pageIndex++;

            getOrderList();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        pullDown();
    }

    @Override
    public void bindData() {
        super.bindData();
        pullDown();
    }

    /*
     获取退货订单列表
     */
    Callback<ShopOrderReturnBean> orderFromBeanCallback = new Callback<ShopOrderReturnBean>() {
        @Override
        public void onResponse(Call<ShopOrderReturnBean> call, Response<ShopOrderReturnBean> response) {
            closeProgressDialog();
            ShopOrderReturnBean bean = response.body();

            // Retrofit gives a null body for non-2xx replies; the tip is shown only while the
            // fragment is attached, because getString and getActivity need a host.
            if (bean == null) {
                if (isAdded()) {
                    TipsDialog.showTipsDialogSingle(getActivity(), getString(R.string.dialog_tips), getString(R.string.server_errro));
                }
            } else {
                if (bean.isIsError()) {
                    if (isAdded()) {
                        TipsDialog.showTipsDialogSingle(getActivity(), getString(R.string.dialog_tips), bean.getMessage());
                    }
                    // The error branch also ends the loading state, so the swipe indicator stops
                    // even though no rows were added.
                    refreshRecyclerView.onLoadComplete();
                } else {
                    ShopOrderReturnBean.DataBean dataBean = bean.getData();
                    // The page count comes from the server's total row count through PageUtil, and
                    // pullUp compares against it.
                    totalPage = PageUtil.getTotalPage(dataBean.getTotal());

                    // A null rows field leaves the list unchanged, and the tip check below still
                    // runs.
                    if (dataBean.getRows() != null) {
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
        }

        @Override
        public void onFailure(Call<ShopOrderReturnBean> call, Throwable t) {
            // A call cancelled by a newer pull-down is ignored; the newer request owns the dialog.
            if (call.isCanceled()) {
                return;
            }
            // The dialog is closed and the rows are left as they were; a failed page is requested again next time.
            closeProgressDialog();
            // Example: a pull-up moved pageIndex from 2 to 3 and page 3 failed; it returns to 2,
            // so the next pull-up asks for 3 again. Page 1 is never lowered.
            if (pageIndex > 1) {
                pageIndex--;
            }
            refreshRecyclerView.onLoadComplete();
        }
    };


    private void getOrderList() {
        // The dialog is shown only when the swipe indicator is not already spinning, to avoid two
        // loading indicators.
        if (!this.refreshRecyclerView.isRefreshing()) {
            showProgressDialog();
        }
        Map<String, Object> param = new HashMap<>();
        param.put("pageindex", pageIndex);
        param.put("pagesize", PageUtil.PAGE_SIZE);
        param.put("startdate",mStartDate);
        param.put("enddate", mEndDate);
        param.put("returnsalestate",  mTag);//退货状态
        param.put("invoicetype", mInvoiceType );
        param.put("paystate", mPayState );
        param.put("returnnumber",  mOrderNumber);//退货单号


        TMServerApi serverApi = retrofit.create(TMServerApi.class);
        Call<ShopOrderReturnBean> orderFromBeanCall = serverApi.getShopOrderReturnList(getHeader(), param);
        // Stored before enqueue, so a pull-down that follows immediately can still cancel this
        // request.
        orderListCall = orderFromBeanCall;
        orderFromBeanCall.enqueue(orderFromBeanCallback);
    }



    @Override
    public void onRefreshOrderList(String startDate,String endDate,String orderStatus,String billStatus,String PayState,String orderNumber) {
        mStartDate=startDate;
        mEndDate=endDate;
        mTag=orderStatus;
        mInvoiceType=billStatus;
        mPayState=PayState;
        mOrderNumber=orderNumber;
        pullDown();
    }

    @Override
    public void onRefreshOrderList1(String startDate, String endDate, String orderStatus, String billStatus, String orderNumber) {
        mStartDate=startDate;
        mEndDate=endDate;
        mTag=orderStatus;
        mInvoiceType=billStatus;
        mOrderNumber=orderNumber;
        pullDown();
    }
}
