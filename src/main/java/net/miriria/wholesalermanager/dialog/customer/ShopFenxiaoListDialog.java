/*
 * Bottom-sheet showing one member's lower-level members, loaded page by page from the server with
 * pull-to-refresh and pull-to-load-more. Refresh and load-more both set pageIndex and call
 * getList. getList posts the member id, level, page size and page index. The shared callback then
 * updates totalPage, rebuilds or extends the shared list and toggles the empty tip. pageIndex,
 * totalPage and list are the state these calls share, and initUI starts the first load.
 */
package net.miriria.wholesalermanager.dialog.customer;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.adapter.order.ShopFenXiaoRecyclerAdapter;
import net.miriria.wholesalermanager.api.TMServerApi;
import net.miriria.wholesalermanager.base.basedialog.HtBaseDialog;
import net.miriria.wholesalermanager.bean.result.GetFXMemberListByPageBean;
import net.miriria.wholesalermanager.bean.result.GetMyLowerLevelByPageBean;
import net.miriria.wholesalermanager.bean.result.GetSupplierListBean;
import net.miriria.wholesalermanager.dialog.TipsDialog;
import net.miriria.wholesalermanager.util.DisplayMetricsUtil;
import net.miriria.wholesalermanager.util.PageUtil;
import net.miriria.wholesalermanager.util.ToastUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ShopFenxiaoListDialog extends HtBaseDialog {

    private RecyclerView phonelistview;
    private ShopFenXiaoRecyclerAdapter adapter;
    private int name;
    private String title;
    private ImageView close;
    private TextView mTitle;

    private GetFXMemberListByPageBean.DataBean.RowsBean bean;
    /**
     * The level sent with every request. The constructor overwrites the 0 default with the
     * caller's value.
     */
    private int level = 0;

    /**
     * bean, level and title must be assigned before initUI, which sets the title and fires the
     * first request that reads bean and level. The list field's initializer has already run at
     * this point, so the adapter receives a non-null list.
     */
    public ShopFenxiaoListDialog(Activity activity, String title, GetFXMemberListByPageBean.DataBean.RowsBean bean, int level) {
        super(activity, R.layout.dialog_fenxiao);
        float offset = DisplayMetricsUtil.dpToPx(activity, 110);
        setOffset(0f, offset);
        setGravity(Gravity.BOTTOM);
        dialog.setCanceledOnTouchOutside(true);
        this.level = level;
        this.bean = bean;
        this.title = title;
        initUI();
    }

    private TextView tipsView;
    private PullLoadMoreRecyclerView mPullLoadMoreRecyclerView;
    private PushUI pushUi;


    private RecyclerView mRecyclerView;
    /**
     * totalPage stays zero until the first successful response. A load-more before that response
     * falls into the done branch of pullUp, since 1 < 0 is false.
     */
    private int totalPage;
    private int pageIndex;

    @Override
    public void initUI() {
        close = dialog.findViewById(R.id.close);
        close.setOnClickListener(this);
        tipsView = dialog.findViewById(R.id.tips_id);
        mTitle = dialog.findViewById(R.id.title);

        mTitle.setText(title);
        mPullLoadMoreRecyclerView = dialog.findViewById(R.id.xfpullLoadMoreRecyclerView);
        mRecyclerView = mPullLoadMoreRecyclerView.getRecyclerView();
        //设置竖直滚动条是否可用
        mRecyclerView.setVerticalScrollBarEnabled(true);
        //设置刷新动画
        mPullLoadMoreRecyclerView.setRefreshing(true);
        //是否可以下拉刷新
        mPullLoadMoreRecyclerView.setPullRefreshEnable(true);
        //是否可以上拉刷新
        mPullLoadMoreRecyclerView.setPushRefreshEnable(true);
        //设置底部显示的文字
        mPullLoadMoreRecyclerView.setFooterViewText("loading");

        mPullLoadMoreRecyclerView.setLinearLayout();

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

        // The adapter gets the shared list field. A page 1 response clears it and each response
        // appends to it.
        adapter = new ShopFenXiaoRecyclerAdapter(activity, list);
        mPullLoadMoreRecyclerView.setAdapter(adapter);
        // Starts the page 1 request at once, so the list fills without any user action.
        pullDown();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.close) {
            close();
        }
    }


    /**
     * A refresh restarts at page 1, and its response drops the loaded rows and rebuilds the list.
     */
    private void pullDown() {
        pageIndex = 1;
        getList();
    }

    /**
     * Requests the next page while pageIndex is before totalPage. Otherwise it stops the footer
     * and shows a done toast.
     */
    private void pullUp() {
        // With totalPage 3, pageIndex 2 requests page 3. At pageIndex 3 the condition fails and
        // loading stops.
        if (pageIndex < totalPage) {
            pageIndex++;
            getList();
        } else {
            ToastUtil.showShort("加载完成");
            mPullLoadMoreRecyclerView.setPullLoadMoreCompleted();
        }
    }

    private List<GetMyLowerLevelByPageBean.DataBean.RowsBean> list = new ArrayList<>();

    public void getList() {
        // The progress dialog is closed in both onResponse and onFailure, so each request ends
        // with it hidden.
        progressDialog.show();
        Map<String, Object> map = new HashMap<>();
        map.put("MemberId", bean.getMember_Id());
        map.put("Level", level);
        map.put("pagesize", PageUtil.PAGE_SIZE);
        map.put("pageIndex", pageIndex);
        TMServerApi serverApi = retrofit.create(TMServerApi.class);
        // getHeader and retrofit are inherited from HtBaseDialog. The result is handled
        // asynchronously by the shared callback field below.
        Call<GetMyLowerLevelByPageBean> getMyLowerLevelByPageBeanCall = serverApi.GetMyLowerLevelByPageCall(getHeader(), map);
        getMyLowerLevelByPageBeanCall.enqueue(getMyLowerLevelByPageBeanCallback);
    }

    Callback<GetMyLowerLevelByPageBean> getMyLowerLevelByPageBeanCallback = new Callback<GetMyLowerLevelByPageBean>() {
        @Override
        public void onResponse(Call<GetMyLowerLevelByPageBean> call, Response<GetMyLowerLevelByPageBean> response) {
            progressDialog.close();
            // Stops the refresh or load-more indicator before any early return, so an error never
            // leaves it running.
            mPullLoadMoreRecyclerView.setPullLoadMoreCompleted();
            GetMyLowerLevelByPageBean bean = response.body();
            if (bean == null) {
                //服务器异常
                TipsDialog.showTipsDialogSingle(activity, "提示", "服务器异常");
                return;
            }
            GetMyLowerLevelByPageBean.DataBean dataBean = bean.getData();

            // This is checked before the totals are read, so an error response leaves the current
            // list and totalPage untouched.
            if (bean.isIsError()) {
                //请求失败
                TipsDialog.showTipsDialogSingle(activity, "提示", bean.getMessage());
                return;
            }

            totalPage = PageUtil.getTotalPage(dataBean.getTotal());
            // pageIndex is read when the response arrives. Page 1 means a refresh, so the old rows
            // are dropped before the new ones are added.
            if (pageIndex == 1) {
                list.clear();
            }
            if (dataBean.getRows() != null) {
                list.addAll(dataBean.getRows());
            }
            // The tip view appears only when no rows are loaded at all, for example when a refresh
            // returns zero rows.
            if (list.size() > 0) {
                tipsView.setVisibility(View.GONE);
            } else {
                tipsView.setVisibility(View.VISIBLE);
            }
            // Gives the adapter the same list instance it already holds, then redraws every row.
            adapter.setDate(list);
            adapter.notifyDataSetChanged();
        }

        @Override
        public void onFailure(Call<GetMyLowerLevelByPageBean> call, Throwable t) {
            // Only the indicators are reset. No message is shown, and the loaded rows stay as they
            // were.
            progressDialog.close();
            mPullLoadMoreRecyclerView.setPullLoadMoreCompleted();

        }
    };


    public void setPushUi(PushUI pushUi) {
        this.pushUi = pushUi;
    }


    public interface PushUI {
        void setpush(GetSupplierListBean.DataBean data);
    }
}
