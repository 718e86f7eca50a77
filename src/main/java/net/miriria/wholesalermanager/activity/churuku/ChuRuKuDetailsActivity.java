/*
 * Shows the in/out product detail list, with outbound, inbound and transfer totals above it,
 * filtered by four tabs and a search box and paged by pull-down and pull-up. At startup, initUI
 * requests the totals once through getIOOrderProductStatistics and then selects the all tab, which
 * runs pullDown. The tabs, pull-down and hiding the keyboard all go through pullDown, which clears
 * list and requests page 1; pullUp requests later pages while any remain. Replies are appended to
 * the list the adapter reads. The adapter's onCollection1 callback opens ChuRuKuXiangqingActivity
 * for that row's order number.
 */
package net.miriria.wholesalermanager.activity.churuku;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.miriria.swiperefreshrecycler.SwipeRefreshRecyclerView;
import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.adapter.churuku.CRKDetailsList1Adapter;
import net.miriria.wholesalermanager.api.TMServerApi;
import net.miriria.wholesalermanager.base.baseactivity.BaseWithBackActivity;
import net.miriria.wholesalermanager.base.basefragment.BaseUIFragment;
import net.miriria.wholesalermanager.bean.result.BehalfOrderListBean;
import net.miriria.wholesalermanager.bean.result.IOOrderProductListBean;
import net.miriria.wholesalermanager.bean.result.IOOrderProductStatisticsBean;
import net.miriria.wholesalermanager.dialog.TipsDialog;
import net.miriria.wholesalermanager.dialog.product.GouwucheDialog;
import net.miriria.wholesalermanager.util.IntentUtil;
import net.miriria.wholesalermanager.util.PageUtil;
import net.miriria.wholesalermanager.widget.SoftKeyBoardListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChuRuKuDetailsActivity extends BaseWithBackActivity implements SwipeRefreshRecyclerView.LoadDataCallback,
        TabLayout.OnTabSelectedListener, CRKDetailsList1Adapter.ProductListCollectionCallback {

    private CRKDetailsList1Adapter adapter;
    private SwipeRefreshRecyclerView refreshRecyclerView;
    private List<BaseUIFragment> fragmentList;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private int mPosition;
    private TextView txt1, txt2, txt3, txt4, ckcount, rkcount, dbcount;
    private ImageView img1, img2, img3, img4;
    private EditText search_et_id;

    /**
     * Starts at 1 for the first page; pullDown resets it to 1, pullUp raises it, and a failed
     * later page lowers it again.
     */
    private int pageIndex;//页数
    /**
     * Stays 0 until the first reply arrives, so pullUp sends nothing before then.
     */
    private int totalPage;//总页数
    /**
     * Filter sent as ioType: 0 for outbound, 1 for inbound, 3 for transfer and -1 for all, set by
     * chuku, ruku, diaobo and quanbu.
     */
    private int flag;//判断状态
    private int ioType = -1;

    /**
     * The adapter is built over this same object, so the list is cleared and appended in place and
     * never replaced.
     */
    private List<IOOrderProductListBean.RowsBean> list = new ArrayList<>();
    /**
     * The latest list request. It is replaced, not cancelled, when a new request starts; the
     * callback acts only on replies from this call, so an older page that arrives late is dropped.
     */
    private Call<IOOrderProductListBean> listCall;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_churukumingxi);
        initUI();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void initUI() {
        super.initUI();
        setTitle("出入库明细");
        txt1 = findViewById(R.id.txt1);
        txt1.setOnClickListener(this);
        txt2 = findViewById(R.id.txt2);
        txt2.setOnClickListener(this);
        txt3 = findViewById(R.id.txt3);
        txt3.setOnClickListener(this);
        txt4 = findViewById(R.id.txt4);
        txt4.setOnClickListener(this);
        img1 = findViewById(R.id.img1);
        img2 = findViewById(R.id.img2);
        img3 = findViewById(R.id.img3);
        img4 = findViewById(R.id.img4);
        search_et_id = findViewById(R.id.search_et_id);
        ckcount = findViewById(R.id.ckcount);
        rkcount = findViewById(R.id.rkcount);
        dbcount = findViewById(R.id.dbcount);

        // The recycler view is wired before quanbu sends the first page request below, so the
        // adapter has a view to attach to when the reply arrives.
        refreshRecyclerView = findViewById(R.id.swipe_refresh_recycler_view_id);  //刷新加载
        refreshRecyclerView.setLoadDataCallback(this);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(activity);
        refreshRecyclerView.setLayoutManager(layoutManager);

        // The totals are fetched once with an empty search, so they don't follow the filter tabs
        // or the search box.
        getIOOrderProductStatistics();
        quanbu();

        // Hiding the soft keyboard reloads from page 1 so that the search box text takes effect;
        // showing it does nothing.
        SoftKeyBoardListener.setListener(activity, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
            }

            @Override
            public void keyBoardHide(int height) {
                pullDown();
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        bindData();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.txt1://出库
                chuku();
                break;
            case R.id.txt2://入库
                ruku();
                break;
            case R.id.txt3://调拨
                diaobo();
                break;
            case R.id.txt4://全部
                quanbu();
                break;
        }
    }

    @Override
    public void bindData() {
        super.bindData();
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        mPosition = tab.getPosition();
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * Fills the three totals, looking up their views again before use. A null body returns quietly
     * and leaves the labels as they were. This callback does no stale-call check.
     */
    Callback<IOOrderProductStatisticsBean> getIoorder = new Callback<IOOrderProductStatisticsBean>() {
        @Override
        public void onResponse(Call<IOOrderProductStatisticsBean> call, Response<IOOrderProductStatisticsBean> response) {
            closeProgressDialog();
            IOOrderProductStatisticsBean bean = response.body();
            ckcount = findViewById(R.id.ckcount);
            rkcount = findViewById(R.id.rkcount);
            dbcount = findViewById(R.id.dbcount);
            if (bean == null) {
                return;
            }
            // Each total is passed through GouwucheDialog.isInteger before it is shown.
            ckcount.setText(GouwucheDialog.isInteger(bean.getOutTotal()));
            rkcount.setText(GouwucheDialog.isInteger(bean.getInTotal()));
            dbcount.setText(GouwucheDialog.isInteger(bean.getDBTotal()));
        }

        @Override
        public void onFailure(Call<IOOrderProductStatisticsBean> call, Throwable t) {
            closeProgressDialog();
        }
    };

    /**
     * Requests the totals for an empty search; the reply goes to getIoorder.
     */
    public void getIOOrderProductStatistics() {
        showProgressDialog();

        Map<String, Object> param = new HashMap<>();
        param.put("searchWords", "");


        TMServerApi serverApi = retrofit.create(TMServerApi.class);
        Call<IOOrderProductStatisticsBean> MakeOrderCall = serverApi.IOOrderProductStatisticsCall(getHeader(), param);
        MakeOrderCall.enqueue(getIoorder);
    }


    /**
     * Builds one page request from the search text (an empty box is sent as ""), flag as ioType,
     * pageIndex and PageUtil.PAGE_SIZE; no sort order is sent. The call is stored in listCall
     * before it is enqueued so the callback can match the reply to it.
     */
    public void getIOOrderProductList() {
        showProgressDialog();

        Map<String, Object> param = new HashMap<>();
        if (TextUtils.isEmpty(search_et_id.getText())) {
            param.put("searchWords", "");
        } else {
            param.put("searchWords", search_et_id.getText().toString());
        }

        param.put("ioType", flag);
        param.put("pageIndex", pageIndex);
        param.put("pageSize", PageUtil.PAGE_SIZE);


        TMServerApi serverApi = retrofit.create(TMServerApi.class);
        Call<IOOrderProductListBean> MakeOrderCall = serverApi.IOOrderProductListCall(getHeader(), param);
        listCall = MakeOrderCall;
        MakeOrderCall.enqueue(IOOrderProductListBeancall);
    }

    /**
     * Each reply appends its rows to list and refreshes the adapter over the whole list, so after
     * page 2 the view holds up to 20 rows. totalPage is taken from the server total and limits
     * pullUp. A null body shows an error dialog and leaves list as it was.
     */
    Callback<IOOrderProductListBean> IOOrderProductListBeancall = new Callback<IOOrderProductListBean>() {
        @Override
        public void onResponse(Call<IOOrderProductListBean> call, Response<IOOrderProductListBean> response) {
            // A reply from any call other than the latest is dropped before it can close the
            // dialog or touch list.
            if (call != listCall) {
                return;
            }
            closeProgressDialog();
            IOOrderProductListBean bean = response.body();
            if (bean == null) {
                TipsDialog.showTipsDialogSingle(activity, "提示", "服务器异常！");
                return;
            }
            // PageUtil.getTotalPage turns the server's row total into the page count that pullUp
            // compares against.
            totalPage = PageUtil.getTotalPage(bean.getTotal());
            list.addAll(bean.getRows());
            // The adapter is built once over the shared list and refreshed after later pages, so
            // the list keeps its place.
            if (adapter == null) {
                adapter = new CRKDetailsList1Adapter(activity, list);
                adapter.setCollectionCallback(ChuRuKuDetailsActivity.this);
                refreshRecyclerView.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
            refreshRecyclerView.onLoadComplete();
        }

        @Override
        public void onFailure(Call<IOOrderProductListBean> call, Throwable t) {
            // The dialog is closed and a message shown; list keeps what it held, which right
            // after pullDown is empty.
            if (call != listCall) {
                return;
            }
            closeProgressDialog();
            if (pageIndex > 1) {
                pageIndex--;
            }
            TipsDialog.showTipsDialogSingle(activity, "提示", "网络异常！");
            refreshRecyclerView.onLoadComplete();
        }
    };


    @Override   //下拉刷新
    public void onPullDownData() {
        pullDown();
    }

    @Override   //上滑刷新
    public void onPullUpData() {
        pullUp();
    }

    //下拉刷新
    private void pullDown() {
        // Every reload starts over at page 1 with an empty list, because the reply appends rows
        // instead of replacing them.
        pageIndex = 1;
        list.clear();
        getIOOrderProductList();
    }

    //上滑加载
    private void pullUp() {
        // Asks for the next page only while one remains. For example, with totalPage 2, one
        // pull-up fetches page 2 and the next sends nothing.
        if (pageIndex < totalPage) {
            pageIndex++;
            getIOOrderProductList();
        }
    }

    /**
     * Part of the adapter's callback interface; it does nothing on this page.
     */
    @Override
    public void onCollection(int position, BehalfOrderListBean.RowsBean bean) {

    }

    @Override
    public void onCollection1(IOOrderProductListBean.RowsBean bean) {
        // Passes the order number, taken from the row's nested order, under the key "orderNo" to
        // ChuRuKuXiangqingActivity.
        Bundle bundle = new Bundle();
        bundle.putString("orderNo", bean.getOrder().getOrderNumber());
        IntentUtil.startActivityByData(activity, ChuRuKuXiangqingActivity.class, bundle);
    }

    /**
     * Sets the outbound filter (flag 0) and reloads from page 1, then highlights txt1 and its
     * marker img1 while dimming the other three tabs.
     */
    private void chuku() {
        flag = 0;
        pullDown();
        txt1.setTextColor(getResources().getColor(R.color.color_325ae0));// 字体颜色
        txt2.setTextColor(getResources().getColor(R.color.color_777777));
        txt3.setTextColor(getResources().getColor(R.color.color_777777));
        img1.setVisibility(View.VISIBLE);
        img2.setVisibility(View.GONE);
        img3.setVisibility(View.GONE);
        txt4.setTextColor(getResources().getColor(R.color.color_777777));
        img4.setVisibility(View.GONE);
    }

    /**
     * Same as chuku for the inbound filter (flag 1), highlighting txt2 and img2.
     */
    private void ruku() {
        flag = 1;
        pullDown();
        txt1.setTextColor(getResources().getColor(R.color.color_777777));// 字体颜色
        txt2.setTextColor(getResources().getColor(R.color.color_325ae0));
        txt3.setTextColor(getResources().getColor(R.color.color_777777));
        img1.setVisibility(View.GONE);
        img2.setVisibility(View.VISIBLE);
        img3.setVisibility(View.GONE);
        txt4.setTextColor(getResources().getColor(R.color.color_777777));
        img4.setVisibility(View.GONE);
    }

    /**
     * Same as chuku for the transfer filter (flag 3), highlighting txt3 and img3.
     */
    private void diaobo() {
        flag = 3;
        pullDown();
        txt1.setTextColor(getResources().getColor(R.color.color_777777));// 字体颜色
        txt2.setTextColor(getResources().getColor(R.color.color_777777));
        txt3.setTextColor(getResources().getColor(R.color.color_325ae0));
        img1.setVisibility(View.GONE);
        img2.setVisibility(View.GONE);
        img3.setVisibility(View.VISIBLE);
        txt4.setTextColor(getResources().getColor(R.color.color_777777));
        img4.setVisibility(View.GONE);
    }

    /**
     * Same as chuku for the all filter (flag -1), highlighting txt4 and img4; initUI calls it to
     * load the first page.
     */
    private void quanbu() {
        flag = -1;
        pullDown();
        txt1.setTextColor(getResources().getColor(R.color.color_777777));// 字体颜色
        txt2.setTextColor(getResources().getColor(R.color.color_777777));
        txt3.setTextColor(getResources().getColor(R.color.color_777777));
        txt4.setTextColor(getResources().getColor(R.color.color_325ae0));
        img1.setVisibility(View.GONE);
        img2.setVisibility(View.GONE);
        img3.setVisibility(View.GONE);
        img4.setVisibility(View.VISIBLE);
    }

}
