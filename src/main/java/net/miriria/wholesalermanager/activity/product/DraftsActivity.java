/*
 * Shows the server's list of draft orders page by page, with pull-to-refresh, load-more, a search
 * by CGName and a sort that toggles over two columns. pullDown is the single reset path: it
 * cancels any list call still in flight, sets pageIndex back to 1, clears the shared list and
 * calls GetBehalfOrderList. That method sends the current CGName, OrderCol, OrderType and page
 * fields. draftsBeanCallback appends the returned rows and creates the adapter on first use.
 * pullUp moves forward only while pageIndex is below the totalPage from the last response. The
 * adapter's callbacks either pass a chosen draft to DaiXiaDanActivity's static fields and finish,
 * or delete a draft on the server and then reload.
 */
package net.miriria.wholesalermanager.activity.product;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.miriria.swiperefreshrecycler.SwipeRefreshRecyclerView;
import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.activity.DaiXiaDanActivity;
import net.miriria.wholesalermanager.adapter.product.DraftsAdapter;
import net.miriria.wholesalermanager.api.TMServerApi;
import net.miriria.wholesalermanager.base.baseactivity.BaseWithBackActivity;
import net.miriria.wholesalermanager.bean.result.RemoveBehalfOrderBean;
import net.miriria.wholesalermanager.bean.result.order.DraftsBean;
import net.miriria.wholesalermanager.dialog.TipsDialog;
import net.miriria.wholesalermanager.util.PageUtil;
import net.miriria.wholesalermanager.util.ToastUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DraftsActivity extends BaseWithBackActivity implements SwipeRefreshRecyclerView.LoadDataCallback, DraftsAdapter.ProductListCollectionCallback, TextView.OnEditorActionListener {
    private SwipeRefreshRecyclerView refreshRecyclerView;
    private EditText et_search;

    private DraftsAdapter draftsAdapter;
    /**
     * The same list object is handed to the adapter. pullDown clears it and onResponse appends to
     * it, so the adapter shows these changes once notifyDataSetChanged runs.
     */
    private List<DraftsBean.DataBean.RowsBean> list = new ArrayList<>();
    /**
     * One-based page number: pullDown sets it to 1, pullUp increments it, and onFailure steps it
     * back when it is above 1.
     */
    private int pageIndex;
    /**
     * Stays 0 until the first response arrives, so pullUp does nothing before that.
     */
    private int totalPage;



    private LinearLayout shijian;
    private LinearLayout jine;
    private DraftsBean.DataBean.RowsBean databean;
    private String OrderCol = "时间";
    private String CGName = "";
    /**
     * Each column keeps its own direction flag. A click flips that flag and sets OrderType to
     * match; the other column's flag is left as it was.
     */
    private boolean shijianflag = false, jineflag = false;
    private int OrderType = 1;
    private ImageView timeimg, jineimg;
    /**
     * Holds the latest list call so pullDown can cancel it before starting a new query.
     */
    private Call<DraftsBean> draftsCall;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drafts);
        initUI();
    }



    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.shijian:
            case R.id.timeimg:
                // Clicking one column resets the other column's icon. For example, the first click
                // here finds shijianflag false, so it sends OrderType 2 and sets the flag; a
                // second click sends 1 and clears it.
                jineimg.setImageResource(R.drawable.sort1);
                OrderCol = "";

                if (shijianflag) {
                    OrderType = 1;
                    shijianflag = false;
                    pullDown();
                } else {
                    OrderType = 2;
                    shijianflag = true;
                    pullDown();
                }

                break;
            case R.id.jine:
            case R.id.jineimg:
                timeimg.setImageResource(R.drawable.sort1);
                OrderCol = "TotalPrice";

                if (jineflag) {
                    OrderType = 1;
                    jineflag = false;
                    pullDown();
                } else {
                    OrderType = 2;
                    jineflag = true;
                    pullDown();
                }

                break;

        }
    }



    @Override
    public void initUI() {
        super.initUI();

        et_search = findViewById(R.id.et_search);
        et_search.setOnEditorActionListener(this);
        shijian = findViewById(R.id.shijian);
        shijian.setOnClickListener(this);
        jine = findViewById(R.id.jine);
        jine.setOnClickListener(this);

        refreshRecyclerView = findViewById(R.id.swipe_refresh_recycler_view_id);
        refreshRecyclerView.setLoadDataCallback(this);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(activity);
        refreshRecyclerView.setLayoutManager(layoutManager);

        timeimg = findViewById(R.id.timeimg);
        timeimg.setOnClickListener(this);
        jineimg = findViewById(R.id.jineimg);
        jineimg.setOnClickListener(this);
    }


    @Override
    public void bindData() {
        super.bindData();

        // Each bind reloads from the first page with the current search and sort settings.
        pullDown();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after onCreate, so the list is refetched
        // whenever the screen comes back into view.
        bindData();
    }

    private void GetBehalfOrderList() {
        showProgressDialog();

        Map<String, Object> param = new HashMap<>();
        param.put("CGName", CGName);
        param.put("OrderCol", OrderCol);
        param.put("OrderType", OrderType);
        param.put("Page.pageSize", PageUtil.PAGE_SIZE);
        param.put("Page.pageIndex", pageIndex);

        TMServerApi serverApi = retrofit.create(TMServerApi.class);
        Call<DraftsBean> GetBehalfOrderList = serverApi.GetBehalfOrderList(getHeader(), param);
        draftsCall = GetBehalfOrderList;
        GetBehalfOrderList.enqueue(draftsBeanCallback);
    }

    Callback<DraftsBean> draftsBeanCallback = new Callback<DraftsBean>() {
        @Override
        public void onResponse(Call<DraftsBean> call, Response<DraftsBean> response) {
            closeProgressDialog();
            DraftsBean bean = response.body();
            if (bean == null) {
                TipsDialog.showTipsDialogSingle(activity, getString(R.string.dialog_tips), getString(R.string.server_errro));
            } else {

                // totalPage is recomputed from the total in each page response, so it follows any
                // change on the server between pages.
                totalPage = PageUtil.getTotalPage(bean.getData().getTotal());
                list.addAll(bean.getData().getRows());
                // The adapter is built only once around the shared list; later responses only
                // notify it of changes.
                if (draftsAdapter == null) {
                    draftsAdapter = new DraftsAdapter(activity, list);
                    refreshRecyclerView.setAdapter(draftsAdapter);
                    draftsAdapter.setCollectionCallback(DraftsActivity.this);
                }
                draftsAdapter.notifyDataSetChanged();
                refreshRecyclerView.onLoadComplete();
            }
        }

        @Override
        public void onFailure(Call<DraftsBean> call, Throwable t) {
            // A call cancelled by pullDown returns before closing the dialog, because the newer
            // request has already shown its own progress dialog.
            if (call.isCanceled()) {
                return;
            }
            closeProgressDialog();
            // Undoes pullUp's increment so the next pull-up asks for the same page again. For
            // example, if page 3 fails, pageIndex goes back to 2.
            if (pageIndex > 1) {
                pageIndex--;
            }
            ToastUtil.showShort("网络异常");
            refreshRecyclerView.onLoadComplete();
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
        // Without this cancel, a late response to the old query could append its rows to the list
        // that was just cleared.
        if (draftsCall != null) {
            draftsCall.cancel();
        }
        pageIndex = 1;
        list.clear();
        GetBehalfOrderList();
    }

    private void pullUp() {
        // With totalPage 3, pull-ups load pages 2 and 3; after that, pageIndex equals totalPage
        // and nothing is sent.
        if (pageIndex < totalPage) {
            pageIndex++;
            GetBehalfOrderList();
        }
    }

    @Override
    public void onCollection(DraftsBean.DataBean.RowsBean bean) {
        // The chosen draft's id and user are stored in DaiXiaDanActivity's static fields, and
        // finish then returns to the previous screen.
        DaiXiaDanActivity.DraftsId = bean.getId();
        DaiXiaDanActivity.DraftsIds = 1;
        DaiXiaDanActivity.uid = bean.getCGUserId();
        DaiXiaDanActivity.map.put(bean.getCGName(), bean.getCGUserId());
        finish();
    }


    @Override
    public void pushCaogao(DraftsBean.DataBean.RowsBean bean) {
        showProgressDialog();

        Map<String, Object> param = new HashMap<>();
        // The delete request carries only the draft's id.
        param.put("OrderId", bean.getId());

        TMServerApi serverApi = retrofit.create(TMServerApi.class);
        Call<RemoveBehalfOrderBean> RemoveBehalfOrderCall = serverApi.RemoveBehalfOrderCall(getHeader(), param);
        RemoveBehalfOrderCall.enqueue(removeBehalfOrderBeanCallback);
    }

    Callback<RemoveBehalfOrderBean> removeBehalfOrderBeanCallback = new Callback<RemoveBehalfOrderBean>() {
        @Override
        public void onResponse(Call<RemoveBehalfOrderBean> call, Response<RemoveBehalfOrderBean> response) {
            closeProgressDialog();
            RemoveBehalfOrderBean bean = response.body();
            if (bean == null) {
                TipsDialog.showTipsDialogSingle(activity, getString(R.string.tips), "服务器异常！");
            } else {
                // When isIsError is true, the server's message is shown and the list is left
                // unchanged; otherwise the list reloads from page 1.
                if (bean.isIsError()) {
                    TipsDialog.showTipsDialogSingle(activity, getString(R.string.tips), bean.getMessage());
                } else {
                    ToastUtil.showShort("删除成功");
                    pullDown();
                }

            }
        }

        @Override
        public void onFailure(Call<RemoveBehalfOrderBean> call, Throwable t) {
            closeProgressDialog();
            ToastUtil.showShort("删除失败");
        }
    };

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the Done action is handled and consumed. An empty keyword shows a toast but still
        // reloads every draft, with CGName empty.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            String keyword = et_search.getText().toString();
            if (TextUtils.isEmpty(keyword)) {
                // 查询全部草稿
                ToastUtil.showShort("请输入关键字");
                CGName = "";
                pullDown();
            } else {
                CGName = keyword;
                pullDown();
            }
            return true;
        }
        return false;
    }
}
