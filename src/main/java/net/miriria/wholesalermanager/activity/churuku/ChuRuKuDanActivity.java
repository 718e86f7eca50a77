/*
 * Shows the in/out order list for auditing, filtered by four tabs (outbound, inbound, transfer,
 * all) and a search box, and paged by pull-down and pull-up. The tabs, the two sort buttons,
 * pull-down, hiding the keyboard and a successful audit all go through pullDown, which resets to
 * page 1, clears list and sends one page request. pullUp sends the next page while pages remain.
 * Replies land in ioOrderListBeanCallback, which appends to the list the adapter reads. The
 * adapter's onCollection1 callback starts an audit, which posts the order number and reloads the
 * list on success.
 */
package net.miriria.wholesalermanager.activity.churuku;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.miriria.swiperefreshrecycler.SwipeRefreshRecyclerView;
import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.adapter.churuku.CRKDanList1Adapter;
import net.miriria.wholesalermanager.api.TMServerApi;
import net.miriria.wholesalermanager.base.baseactivity.BaseWithBackActivity;
import net.miriria.wholesalermanager.base.basefragment.BaseUIFragment;
import net.miriria.wholesalermanager.bean.PostAddToBehalfOrderBean;
import net.miriria.wholesalermanager.bean.result.AddToBehalfOrderBean;
import net.miriria.wholesalermanager.bean.result.IoOrderListBean;
import net.miriria.wholesalermanager.dialog.TipsDialog;
import net.miriria.wholesalermanager.util.PageUtil;
import net.miriria.wholesalermanager.util.RetrofitUtil;
import net.miriria.wholesalermanager.util.ToastUtil;
import net.miriria.wholesalermanager.widget.SoftKeyBoardListener;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 出入库单页面页
 */
public class ChuRuKuDanActivity extends BaseWithBackActivity implements SwipeRefreshRecyclerView.LoadDataCallback,
        TabLayout.OnTabSelectedListener, CRKDanList1Adapter.ProductListCollectionCallback {


    private CRKDanList1Adapter adapter;
    private SwipeRefreshRecyclerView refreshRecyclerView;
    private List<BaseUIFragment> fragmentList;
    private ViewPager viewPager;
    private int mPosition;
    private EditText search_et_idsd;
    private ImageView img1, img2, xia, img3, img4, shang;
    private TextView txt1, txt2, txt3, txt4;
    private LinearLayout sxlin;
    //排序
    private boolean isAsc = false;
    /**
     * Filter sent as ioType: 0 for outbound, 1 for inbound, 3 for transfer and -1 for all, set by
     * chuku, ruku, diaobo and quanbu.
     */
    private int flag;//判断状态

    /**
     * Starts at 1 for the first page; pullDown resets it to 1, pullUp raises it, and a failed
     * later page lowers it again.
     */
    private int pageIndex;//页数
    /**
     * Stays 0 until the first reply arrives, so pullUp sends nothing before then (1 < 0 is false).
     */
    private int totalPage;//总页数
    /**
     * The adapter is built over this same object, so the list is cleared and appended in place and
     * never replaced.
     */
    private List<IoOrderListBean.RowsBean> list = new ArrayList<>();
    /**
     * The latest page request. A new request cancels it, and the callbacks ignore replies from any
     * other call.
     */
    private Call<IoOrderListBean> listCall;//当前列表请求

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_churukucaogao);
        // initUI selects the all tab through quanbu, which already sends the first page request;
        // its reply is handled later and asynchronously by ioOrderListBeanCallback.
        initUI();
        sxlin = findViewById(R.id.sxlin);
        sxlin.setVisibility(View.GONE);
        refreshRecyclerView = findViewById(R.id.swipe_refresh_recycler_view_id);  //刷新加载
        refreshRecyclerView.setLoadDataCallback(this);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(activity);
        refreshRecyclerView.setLayoutManager(layoutManager);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }


    @Override
    public void initUI() {
        super.initUI();
        setTitle("出入库审核");
        search_et_idsd = findViewById(R.id.search_et_idsd);
        shang = findViewById(R.id.shang);
        shang.setOnClickListener(this);
        xia = findViewById(R.id.xia);
        xia.setOnClickListener(this);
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

    /**
     * Switches to the outbound filter (flag 0) and reloads from page 1, then highlights txt1 and
     * its marker img1 while dimming the other three tabs.
     */
    private void chuku() {
        flag = 0;
        list.clear();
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
        list.clear();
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
        list.clear();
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
     * set the starting state.
     */
    private void quanbu() {
        flag = -1;
        list.clear();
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

    @Override
    protected void onResume() {
        super.onResume();
        bindData();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // The order goes out with the request (isAsc); the list reloads from page 1.
            case R.id.shang: //降序
                isAsc = false;
                pullDown();
                break;
            case R.id.xia: //升序
                isAsc = true;
                pullDown();
                break;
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
        GetBehalfOrderList();
    }

    //上滑加载
    private void pullUp() {
        // Asks for the next page only while one remains. For example, with totalPage 3, pull-ups
        // fetch pages 2 and 3, and a further pull-up at page 3 sends nothing.
        if (pageIndex < totalPage) {
            pageIndex++;
            GetBehalfOrderList();
        }
    }


    /**
     * Builds one page request from the current filter (flag, sent as ioType), the search box text,
     * the order (isAsc) and pageIndex, at 10 rows per page. The reply is appended to list in
     * ioOrderListBeanCallback, so a caller starting over must clear list first, as pullDown
     * does.
     */
    private void GetBehalfOrderList() {
        showProgressDialog();
        TMServerApi serverApi = retrofit.create(TMServerApi.class);
        Map<String, Object> map = new HashMap<>();
        map.put("ioType", flag);
        map.put("searchWords", search_et_idsd.getText().toString());
        map.put("pageIndex", pageIndex);
        map.put("pageSize", PageUtil.PAGE_SIZE);
        map.put("isAsc", isAsc);
        Call<IoOrderListBean> ioOrderListBeanCall = serverApi.GetIOOrderListCall(getHeader(), map);
        // The previous request is cancelled and replaced before this one is enqueued. Only the
        // newest request's reply or failure is then acted on, so a slow earlier page can't land
        // after a reload.
        if (listCall != null) {
            listCall.cancel();
        }
        listCall = ioOrderListBeanCall;
        ioOrderListBeanCall.enqueue(ioOrderListBeanCallback);
    }

    /**
     * Each reply appends its rows to list and refreshes the adapter over the whole list, so after
     * page 2 the view holds up to 20 rows. totalPage is taken from the server total and is what
     * pullUp checks. A null body shows an error dialog and returns without touching list or the
     * load state.
     */
    Callback<IoOrderListBean> ioOrderListBeanCallback = new Callback<IoOrderListBean>() {
        @Override
        public void onResponse(Call<IoOrderListBean> call, Response<IoOrderListBean> response) {
            // A reply from a superseded or cancelled call is dropped here before it can close the
            // dialog or touch list.
            if (call != listCall) {
                return;
            }
            closeProgressDialog();
            IoOrderListBean bean = response.body();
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
                adapter = new CRKDanList1Adapter(activity, list);
                adapter.setCollectionCallback(ChuRuKuDanActivity.this);
                refreshRecyclerView.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
            refreshRecyclerView.onLoadComplete();
        }

        // The progress dialog is closed, a failed page is given back so it can be pulled again,
        // and the load state completes; list keeps whatever it held, which right after pullDown
        // is empty.
        @Override
        public void onFailure(Call<IoOrderListBean> call, Throwable t) {
            if (call != listCall) {
                return;
            }
            closeProgressDialog();
            if (pageIndex > 1) {
                pageIndex--;
            }
            refreshRecyclerView.onLoadComplete();
        }
    };

    @Override
    public void onCollection(int position, IoOrderListBean.RowsBean bean) {
        // The row's onCollection callback closes this page.
        finish();
    }

    @Override
    public void onCollection1(IoOrderListBean.RowsBean bean) {//审核
        // The audit sends only this row's order number.
        getAuditProductIOOrder(bean);
    }

    /**
     * Wraps the order number in a PostAddToBehalfOrderBean, serialises it with Gson and posts it
     * as a JSON body to the audit endpoint. The reply goes to toBehalfOrderBeanCallback. Before
     * use, the retrofit field is replaced with RetrofitUtil's instance, and later list requests
     * use that instance too.
     */
    public void getAuditProductIOOrder(IoOrderListBean.RowsBean bean1) {
        showProgressDialog();
        PostAddToBehalfOrderBean bean = new PostAddToBehalfOrderBean();
        bean.setOrderNumber(bean1.getOrderNumber());
        Gson gson = new Gson();
        String data = gson.toJson(bean);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data);
        retrofit = RetrofitUtil.newInstance().getRetrofit();
        TMServerApi serverApi = retrofit.create(TMServerApi.class);
        Call<AddToBehalfOrderBean> getRemoveBehalfOrderCall = serverApi.getAuditProductIOOrderCall(getHeader(), body);
        getRemoveBehalfOrderCall.enqueue(toBehalfOrderBeanCallback);
    }

    /**
     * Handles the audit outcome. A null body shows an error dialog. An error flag shows the
     * server's message. Success shows a toast and reloads from page 1 with the current filter,
     * search text and order. A network failure only closes the progress dialog.
     */
    Callback<AddToBehalfOrderBean> toBehalfOrderBeanCallback = new Callback<AddToBehalfOrderBean>() {
        @Override
        public void onResponse(Call<AddToBehalfOrderBean> call, Response<AddToBehalfOrderBean> response) {
            closeProgressDialog();
            AddToBehalfOrderBean bean = response.body();
            if (bean == null) {
                TipsDialog.showTipsDialogSingle(activity, "提示", "服务器异常！");
                return;
            }
            if (bean.isIsError()) {
                ToastUtil.showShort(bean.getMessage());
            } else {
                ToastUtil.showShort("操作成功");
                pullDown();
            }
        }

        @Override
        public void onFailure(Call<AddToBehalfOrderBean> call, Throwable t) {
            closeProgressDialog();
        }
    };

}
