/*
 * Paged message list with two tabs: station messages (type 1) and system messages (type 2).
 * bindData selects the station tab. Selecting a tab sets type and calls onPullDownData, which
 * resets to page 1, clears the shared row list and fetches. Pull-up fetches the next page while
 * pages remain. Each request is stored in msgListBeanCall, and both callbacks drop replies from
 * any older call. A successful reply appends rows, updates totalPage and toggles the empty-list
 * tip.
 */
package net.miriria.wholesalermanager.activity.member;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.miriria.swiperefreshrecycler.SwipeRefreshRecyclerView;
import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.adapter.member.MsgRecyclerAdapter;
import net.miriria.wholesalermanager.api.TMServerApi;
import net.miriria.wholesalermanager.base.baseactivity.BaseWithBackActivity;
import net.miriria.wholesalermanager.bean.result.member.MsgListBean;
import net.miriria.wholesalermanager.dialog.TipsDialog;
import net.miriria.wholesalermanager.util.PageUtil;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 页面功能  消息列表
 */

public class MessageListActivity extends BaseWithBackActivity implements SwipeRefreshRecyclerView.LoadDataCallback {

    /**
     * Counting starts at 1. Every pull-down resets it to 1, and a failed fetch moves it back one,
     * so the next pull-up asks for the same page again.
     */
    private int pageIndex;//页码
    /**
     * Set from each successful response. Before the first one it is 0, so a pull-up at that point
     * does nothing.
     */
    private int totalPage;//总页数
    /**
     * Sent as messagetype; the tab methods set it before fetching.
     */
    private int type;// 1-站内  2-系统

    private TextView stationView;
    private ImageView stationLine;
    private TextView systemView;
    private ImageView systemLine;
    private TextView tipsView;

    /**
     * Text colours for the unselected (defColor) and selected (higColor) tab.
     */
    private int defColor = Color.parseColor("#555555");
    private int higColor = Color.parseColor("#315ae1");

    private SwipeRefreshRecyclerView refreshRecyclerView;
    private MsgRecyclerAdapter recyclerAdapter;
    private List<MsgListBean.DataBean.RowsBean> rowsBeanList;
    /**
     * Most recently enqueued request; the callbacks compare against it to drop stale replies.
     */
    private Call<MsgListBean> msgListBeanCall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_list);
        initUI();
        bindData();
    }

    @Override
    public void initUI() {
        super.initUI();
        setTitle("消息管理");

        LinearLayout stationContainerView = findViewById(R.id.station_ll_id);
        stationContainerView.setOnClickListener(this);
        stationView = findViewById(R.id.station_tv_id);
        stationLine = findViewById(R.id.station_iv_id);

        LinearLayout systemContainerView = findViewById(R.id.system_ll_id);
        systemContainerView.setOnClickListener(this);
        systemView = findViewById(R.id.system_tv_id);
        systemLine = findViewById(R.id.system_iv_id);

        tipsView = findViewById(R.id.tips_id);

        // 设置上拉加载
        refreshRecyclerView = findViewById(R.id.swipe_refresh_recycler_view_id);
        refreshRecyclerView.setLoadDataCallback(this);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        refreshRecyclerView.setLayoutManager(layoutManager);

        // The same list instance is given to the adapter; the activity changes it in place and
        // then calls notifyDataSetChanged.
        rowsBeanList = new ArrayList<>();
        recyclerAdapter = new MsgRecyclerAdapter(this, rowsBeanList);
        refreshRecyclerView.setAdapter(recyclerAdapter);
    }

    @Override
    public void onPullDownData() {
        pageIndex = 1;
        // The list empties right away, so rows from the previous tab or earlier pages never mix
        // with the new first page.
        rowsBeanList.clear();
        recyclerAdapter.notifyDataSetChanged();
        getMsgList();
    }

    @Override
    public void onPullUpData() {
        // Example: with pageIndex 2 and totalPage 3, page 3 is requested; at 3 of 3 the pull-up is
        // ignored.
        if (pageIndex < totalPage) {
            pageIndex++;
            getMsgList();
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.station_ll_id:
                showStationMsg();
                break;
            case R.id.system_ll_id:
                showSystemMsg();
                break;
        }
    }

    private void showStationMsg() {
        stationView.setTextColor(higColor);
        stationLine.setVisibility(View.VISIBLE);
        systemView.setTextColor(defColor);
        systemLine.setVisibility(View.GONE);

        // type must be set before onPullDownData, because getMsgList reads it when it builds the
        // request.
        type = 1;
        onPullDownData();
    }

    private void showSystemMsg() {
        stationView.setTextColor(defColor);
        stationLine.setVisibility(View.GONE);
        systemView.setTextColor(higColor);
        systemLine.setVisibility(View.VISIBLE);

        type = 2;
        onPullDownData();
    }

    @Override
    public void bindData() {
        super.bindData();
        // The station tab is the starting selection, and selecting it triggers the first fetch.
        showStationMsg();
    }

    // 获取消息列表
    private void getMsgList() {
        // The progress dialog is skipped when the list reports that it is refreshing, so a
        // pull-down shows only the list's own indicator.
        if (!refreshRecyclerView.isRefreshing()) {
            showProgressDialog();
        }

        Map<String, Object> param = new HashMap<>();
        param.put("pageindex", pageIndex);
        param.put("pagesize", PageUtil.PAGE_SIZE);
        param.put("state", "-1");
        param.put("messagetype", type);

        TMServerApi serverApi = retrofit.create(TMServerApi.class);
        // Overwriting this field marks every earlier call as stale for the callbacks below.
        msgListBeanCall = serverApi.getMsgList(getHeader(), param);
        msgListBeanCall.enqueue(msgListBeanCallback);
    }

    retrofit2.Callback<MsgListBean> msgListBeanCallback = new retrofit2.Callback<MsgListBean>() {
        @Override
        public void onResponse(Call<MsgListBean> call, Response<MsgListBean> response) {
            closeProgressDialog();
            // The dialog closes before this check, but the reply of a call that a newer request
            // replaced (for example after a tab switch) is dropped, so old-tab rows are not
            // appended to the new list.
            if (call != msgListBeanCall) {
                return;
            }

            MsgListBean bean = response.body();

            if (bean == null) {
                TipsDialog.showTipsDialogSingle(activity, getString(R.string.dialog_tips), getString(R.string.server_errro));
                return;
            }

            if (bean.isIsError()) {
                TipsDialog.showTipsDialogSingle(activity, getString(R.string.dialog_tips), bean.getMessage());
                refreshRecyclerView.onLoadComplete();
            } else {
                MsgListBean.DataBean dataBean = bean.getData();

                // totalPage is recomputed on every page from the server's total, through
                // PageUtil.getTotalPage.
                totalPage = PageUtil.getTotalPage(dataBean.getTotal());
                if (dataBean.getRows() != null) {
                    // Rows are appended, so page 2 lands after page 1; only onPullDownData clears
                    // the list.
                    rowsBeanList.addAll(dataBean.getRows());
                }

                // The tip shows when the list is still empty after appending, for example when the
                // first page of a tab returns no rows.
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
        public void onFailure(Call<MsgListBean> call, Throwable t) {
            // Failure closes the progress dialog, steps back the page and ends the list's loading state.
            closeProgressDialog();
            if (call != msgListBeanCall) {
                return;
            }
            // Page 1 is never moved back below 1. Example: a failure while loading page 3 sets
            // pageIndex back to 2, so the next pull-up requests page 3 again.
            if (pageIndex > 1) {
                pageIndex--;
            }
            refreshRecyclerView.onLoadComplete();
        }
    };
}
