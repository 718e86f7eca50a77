/*
 * Loads the return orders page by page into rowsBeanList, which the adapter shows. Each onResume
 * calls onPullDownData, which goes back to page 1 and empties the list. onPullUpData asks for the
 * next page while pageIndex is below totalPage. Both go through getthOrderList, whose callback
 * appends the rows and stores the new page count. A tapped more icon stores the row's return
 * number in thNumber and opens ThOrderMoreDialog. The dialog answers in mythOrderMore with the
 * chosen option, which then uses thNumber.
 */
package net.miriria.wholesalermanager.activity.tuihuo;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.miriria.swiperefreshrecycler.SwipeRefreshRecyclerView;
import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.adapter.tuihuo.THOrderRecyclerAdapter;
import net.miriria.wholesalermanager.api.TMServerApi;
import net.miriria.wholesalermanager.base.baseactivity.BaseWithBackActivity;
import net.miriria.wholesalermanager.bean.result.THOrderList;
import net.miriria.wholesalermanager.dialog.TipsDialog;
import net.miriria.wholesalermanager.dialog.order.ThOrderMoreDialog;
import net.miriria.wholesalermanager.util.IntentUtil;
import net.miriria.wholesalermanager.util.PageUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Return orders (退货单), paged 10 at a time with the same request and rows as the return list of
 * the order tab. A row opens the order's detail; its more icon offers editing it.
 */
public class THOrderListActivity extends BaseWithBackActivity implements SwipeRefreshRecyclerView.LoadDataCallback,
        THOrderRecyclerAdapter.THToMore, ThOrderMoreDialog.ThOrderMore {

    private SwipeRefreshRecyclerView refreshRecyclerView;
    private TextView tipsView;
    private List<THOrderList.RowsBean> rowsBeanList = new ArrayList<>();
    private THOrderRecyclerAdapter recyclerAdapter;
    /**
     * One-based; onPullDownData sets it to 1 before any request, and onPullUpData raises it.
     */
    private int pageIndex;
    /**
     * Starts at 0, so a pull-up before the first response sends nothing (0 < 0 is false).
     */
    private int totalPage;
    /**
     * Return number of the row whose more icon was tapped.
     */
    private String thNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thorder_list);
        initUI();
    }

    @Override
    public void initUI() {
        super.initUI();
        setTitle("退货单");
        tipsView = findViewById(R.id.tips_id);
        refreshRecyclerView = findViewById(R.id.swipe_refresh_recycler_view_id);
        refreshRecyclerView.setLoadDataCallback(this);
        refreshRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerAdapter = new THOrderRecyclerAdapter(activity, rowsBeanList);
        recyclerAdapter.setToMore(this);
        refreshRecyclerView.setAdapter(recyclerAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume brings back changes made in the edit screen.
        onPullDownData();
    }

    @Override
    public void onPullDownData() {
        pageIndex = 1;
        // The list is cleared before the request so page 1 is not added on top of the old rows.
        rowsBeanList.clear();
        getthOrderList();
    }

    @Override
    public void onPullUpData() {
        if (pageIndex < totalPage) {
            pageIndex++;
            getthOrderList();
        }
    }

    private void getthOrderList() {
        // The progress dialog is shown only when the swipe spinner is not already showing, so only
        // one indicator appears.
        if (!refreshRecyclerView.isRefreshing()) {
            showProgressDialog();
        }
        Map<String, Object> map = new HashMap<>();
        map.put("Page.pageSize", PageUtil.PAGE_SIZE);
        map.put("Page.pageIndex", pageIndex);
        TMServerApi serverApi = retrofit.create(TMServerApi.class);
        Call<THOrderList> orderListCall = serverApi.getOrderListCall(getHeader(), map);
        orderListCall.enqueue(orderListCallback);
    }

    Callback<THOrderList> orderListCallback = new Callback<THOrderList>() {
        @Override
        public void onResponse(Call<THOrderList> call, Response<THOrderList> response) {
            closeProgressDialog();
            // Called on every outcome so the pull indicator stops.
            refreshRecyclerView.onLoadComplete();
            THOrderList bean = response.body();
            // Retrofit gives a null body for an unsuccessful HTTP response; the list is left as it
            // is and a server error tip is shown.
            if (bean == null) {
                TipsDialog.showTipsDialogSingle(activity, getString(R.string.dialog_tips), getString(R.string.server_errro));
                return;
            }
            // Updated on each response, so a change in the server's total changes how far pull-up
            // can go.
            totalPage = PageUtil.getTotalPage(bean.getTotal());
            if (bean.getRows() != null) {
                rowsBeanList.addAll(bean.getRows());
            }
            // The empty tip shows only when no rows have been loaded at all.
            tipsView.setVisibility(rowsBeanList.size() > 0 ? View.GONE : View.VISIBLE);
            recyclerAdapter.notifyDataSetChanged();
        }

        @Override
        public void onFailure(Call<THOrderList> call, Throwable t) {
            // Only stops the indicators; no message is shown.
            closeProgressDialog();
            refreshRecyclerView.onLoadComplete();
        }
    };

    @Override
    public void Thmore(String orderNum) {
        // Stored because the dialog reports only the option id and not the row.
        thNumber = orderNum;
        ThOrderMoreDialog thOrderMoreDialog = new ThOrderMoreDialog(activity);
        thOrderMoreDialog.setOrderMore(this);
        thOrderMoreDialog.show();
    }

    @Override
    public void mythOrderMore(int id) {
        switch (id) {
            // Option 3 opens the edit screen with the stored number under "ordernum"; other ids do
            // nothing here.
            case 3:
                Bundle bundle = new Bundle();
                bundle.putString("ordernum", thNumber);
                IntentUtil.startActivityByData(activity, TuiHuoEditActivity.class, bundle);
                break;
        }
    }
}
