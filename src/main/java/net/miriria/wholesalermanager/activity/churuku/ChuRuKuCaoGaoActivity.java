/*
 * Lists stock in/out draft orders page by page, filtered by one of four text tabs, a search box
 * and a sort direction. Every tab change, sort tap, keyboard dismissal or swipe-down resets to
 * page one and clears the shared list. GetBehalfOrderList then sends a query built from flag, the
 * search text, pageIndex, the page size and isAsc. Pull-up asks for the next page while pageIndex
 * is below totalPage. The response callback ignores any call other than the latest, appends the
 * rows and refreshes a single adapter. Adapter callbacks either delete a draft and reload, or hand
 * the chosen row to ChuRuKuActivity and close this screen.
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

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.miriria.swiperefreshrecycler.SwipeRefreshRecyclerView;
import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.adapter.churuku.CRKCaoGaoList1Adapter;
import net.miriria.wholesalermanager.api.TMServerApi;
import net.miriria.wholesalermanager.base.baseactivity.BaseWithBackActivity;
import net.miriria.wholesalermanager.base.basefragment.BaseUIFragment;
import net.miriria.wholesalermanager.bean.PostAddToBehalfOrderBean;
import net.miriria.wholesalermanager.bean.result.AddToBehalfOrderBean;
import net.miriria.wholesalermanager.bean.result.BehalfOrderListBean;
import net.miriria.wholesalermanager.dialog.TipsDialog;
import net.miriria.wholesalermanager.util.PageUtil;
import net.miriria.wholesalermanager.util.RetrofitUtil;
import net.miriria.wholesalermanager.util.ToastUtil;
import net.miriria.wholesalermanager.widget.SoftKeyBoardListener;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;

public class ChuRuKuCaoGaoActivity extends BaseWithBackActivity implements SwipeRefreshRecyclerView.LoadDataCallback, TabLayout.OnTabSelectedListener, CRKCaoGaoList1Adapter.ProductListCollectionCallback {

    private SwipeRefreshRecyclerView refreshRecyclerView;
    private ViewPager viewPager;
    private List<BaseUIFragment> fragmentList;
    private ImageView img1, img2, img3, img4;
    private TextView txt1, txt2, txt3, txt4;
    private int mPosition;
    private int pageIndex; //当前页码
    private int totalPage; //总页数
    private CRKCaoGaoList1Adapter adapter;//适配器
    /**
     * Holds the most recently enqueued list request; both callbacks ignore any other call, so a
     * slow older response cannot append to a list already reset for a newer query.
     */
    private Call<BehalfOrderListBean> behalfOrderListCall;
    /**
     * Sent as ioType; the four tab methods set it to 0, 1, 3 or -1.
     */
    private int flag;
    private EditText search_et_id;
    private ImageView shang, xia;
    /**
     * The adapter is built over this same list object, so it is always cleared and refilled in
     * place and never reassigned.
     */
    private List<BehalfOrderListBean.RowsBean> list = new ArrayList<BehalfOrderListBean.RowsBean>();//草稿数据LIST
    /**
     * Sent as the isAsc query parameter; it starts false, and the shang icon tracks it.
     */
    private boolean isAsc = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_churukucaogao);
        // initUI already enqueues the first load through quanbu(); its response is handled after
        // onCreate has finished setting up the recycler view below.
        initUI();
        refreshRecyclerView = findViewById(R.id.swipe_refresh_recycler_view_id);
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
        setTitle("出入库草稿");
        search_et_id = findViewById(R.id.search_et_idsd);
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

        //设置键盘收起监听
        SoftKeyBoardListener.setListener(activity, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
            }

            @Override
            public void keyBoardHide(int height) {
                list.clear();
                pullDown();//分页查询
            }
        });

        // Starts on the "all" tab (flag -1), which also triggers the first load.
        quanbu();
    }

    /**
     * Selects the outbound filter (flag 0), reloads, highlights txt1 and shows img1 while dimming
     * the other three tabs; ruku, diaobo and quanbu repeat this pattern for their own tab.
     */
    private void chuku() {
        flag = 0;
        // The request is asynchronous, so the tab styling below is applied before any result
        // arrives.
        pullDown();
        txt1.setTextColor(getResources().getColor(R.color.color_325ae0));
        txt2.setTextColor(getResources().getColor(R.color.color_777777));
        txt3.setTextColor(getResources().getColor(R.color.color_777777));
        img1.setVisibility(View.VISIBLE);
        img2.setVisibility(View.GONE);
        img3.setVisibility(View.GONE);
        txt4.setTextColor(getResources().getColor(R.color.color_777777));
        img4.setVisibility(View.GONE);
    }

    private void ruku() {
        flag = 1;
        pullDown();
        txt1.setTextColor(getResources().getColor(R.color.color_777777));
        txt2.setTextColor(getResources().getColor(R.color.color_325ae0));
        txt3.setTextColor(getResources().getColor(R.color.color_777777));
        img1.setVisibility(View.GONE);
        img2.setVisibility(View.VISIBLE);
        img3.setVisibility(View.GONE);
        txt4.setTextColor(getResources().getColor(R.color.color_777777));
        img4.setVisibility(View.GONE);
    }

    private void diaobo() {
        flag = 3;//3代表调拨，0代表出库，1代表入库
        pullDown();
        txt1.setTextColor(getResources().getColor(R.color.color_777777));
        txt2.setTextColor(getResources().getColor(R.color.color_777777));
        txt3.setTextColor(getResources().getColor(R.color.color_325ae0));
        img1.setVisibility(View.GONE);
        img2.setVisibility(View.GONE);
        img3.setVisibility(View.VISIBLE);
        txt4.setTextColor(getResources().getColor(R.color.color_777777));
        img4.setVisibility(View.GONE);
    }

    private void quanbu() {
        flag = -1;//传递-1代表全部
        pullDown();
        txt1.setTextColor(getResources().getColor(R.color.color_777777));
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
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.txt1:
                chuku();
                break;
            case R.id.txt2:
                ruku();
                break;
            case R.id.txt3:
                diaobo();
                break;
            case R.id.txt4:
                quanbu();
                break;
            // Flips the sort direction, swaps the icon to match and reloads; for example, from
            // isAsc false it shows stime1 and requests isAsc=true.
            case R.id.shang:
                //分页查询
                if (isAsc == true) {
                    shang.setImageDrawable(getResources().getDrawable(R.drawable.stime));
                    isAsc = false;
                } else {
                    shang.setImageDrawable(getResources().getDrawable(R.drawable.stime1));
                    isAsc = true;
                }
                pullDown();
                break;
            case R.id.xia:
                //分页查询
                isAsc = true;
                pullDown();
                break;
            default:
        }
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

    @Override
    public void onPullDownData() {
        pullDown();
    }

    @Override
    public void onPullUpData() {
        pullUp();
    }

    //下拉清空数据重新查询
    private void pullDown() {
        // Pages are 1-based; resetting here and clearing the list makes the next response replace
        // the content instead of appending to it.
        pageIndex = 1;
        list.clear();//清除已加载到ui界面的数据
        GetBehalfOrderList();
    }

    //上拉加载数据
    private void pullUp() {
        // totalPage comes from the last successful response; with totalPage 3 and pageIndex 3
        // nothing is requested, and before any response totalPage is 0, so pull-up does nothing.
        if (pageIndex < totalPage) {
            pageIndex++;
            GetBehalfOrderList();
        }
    }

    //代售订单列表
    private void GetBehalfOrderList() {
        // Every parameter is read from the current fields at call time, so it reflects the tab,
        // search text, page and sort chosen so far.
        showProgressDialog();
        TMServerApi serverApi = retrofit.create(TMServerApi.class);
        Map<String, Object> map = new HashMap<>();
        map.put("ioType", flag);
        // Empty search text is sent as an empty string rather than being left out of the map.
        if (!TextUtils.isEmpty(search_et_id.getText())) {
            map.put("searchWords", search_et_id.getText().toString());
        } else {
            map.put("searchWords", "");
        }
        map.put("pageIndex", pageIndex);
        map.put("pageSize", PageUtil.PAGE_SIZE);
        map.put("isAsc", isAsc);
        Call<BehalfOrderListBean> behalfOrderListBeanCall = serverApi.GetBehalfOrderList1Call(getHeader(), map);
        // Recorded before enqueueing so the callbacks can tell this call apart from earlier ones.
        behalfOrderListCall = behalfOrderListBeanCall;
        behalfOrderListBeanCall.enqueue(behalfOrderListBeanCallback);
    }

    retrofit2.Callback<BehalfOrderListBean> behalfOrderListBeanCallback = new retrofit2.Callback<BehalfOrderListBean>() {

        @Override
        public void onResponse(Call<BehalfOrderListBean> call, Response<BehalfOrderListBean> response) {

            closeProgressDialog();
            // The dialog is closed before the staleness check, so even a superseded response
            // dismisses it.
            if (call != behalfOrderListCall) {
                return;
            }
            BehalfOrderListBean bean = response.body();
            if (bean == null) {
                TipsDialog.showTipsDialogSingle(activity, "提示", "服务器异常！");
                return;
            }
            // PageUtil turns the server's row total into a page count, which pullUp uses as its
            // limit.
            totalPage = PageUtil.getTotalPage(bean.getTotal());
            // After pullDown the list is empty, so page one replaces the old rows; after pullUp
            // the new page is appended to the earlier ones.
            list.addAll(bean.getRows());
            // The adapter is built once over the whole shared list and refreshed on later
            // responses, so after a pull-up it shows all pages loaded so far, not just the new one.
            if (adapter == null) {
                adapter = new CRKCaoGaoList1Adapter(activity, list);
                adapter.setCollectionCallback(ChuRuKuCaoGaoActivity.this);
                refreshRecyclerView.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
            // Ends the swipe or load-more indicator whichever way the request was triggered.
            refreshRecyclerView.onLoadComplete();
        }

        @Override
        public void onFailure(Call<BehalfOrderListBean> call, Throwable t) {
            // Nothing is retried; list keeps whatever pullDown() or pullUp() left, and a failed
            // later page is stepped back so the next pull-up asks for it again.
            closeProgressDialog();
            if (call != behalfOrderListCall) {
                return;
            }
            if (pageIndex > 1) {
                pageIndex--;
            }
            ToastUtil.showShort("网络异常！");
            // Ends the indicator so another swipe or pull-up can start.
            refreshRecyclerView.onLoadComplete();
        }
    };


    @Override
    public void onCollection1(BehalfOrderListBean.RowsBean bean) {
        // The adapter's remove action deletes the draft on the server by its order number.
        removeBehalfOrder(bean);
    }

    /**
     * Removal calls are not tracked the way list calls are, so every response is handled; on
     * success the list reloads from page one, and on a server error the returned message is shown.
     */
    retrofit2.Callback<AddToBehalfOrderBean> toBehalfOrderBeanCallback = new retrofit2.Callback<AddToBehalfOrderBean>() {

        @Override
        public void onResponse(Call<AddToBehalfOrderBean> call, Response<AddToBehalfOrderBean> response) {

            closeProgressDialog();
            AddToBehalfOrderBean bean = response.body();
            if (bean == null) {
                TipsDialog.showTipsDialogSingle(activity, "提示", "服务器异常！");
                return;
            }
            // isIsError is the server's error flag; its message is shown as returned.
            if (bean.isIsError() == true) {
                ToastUtil.showShort(bean.getMessage());
            } else {
                ToastUtil.showShort("操作成功");
                pullDown();
            }
        }

        @Override
        public void onFailure(Call<AddToBehalfOrderBean> call, Throwable t) {
            // Only the dialog is closed; the list is left as it was and no message is shown.
            closeProgressDialog();
        }
    };


    /**
     * Wraps the row's order number in a PostAddToBehalfOrderBean, serialises it with Gson and
     * posts it as a UTF-8 JSON body.
     */
    public void removeBehalfOrder(BehalfOrderListBean.RowsBean bean1) {
        showProgressDialog();
        PostAddToBehalfOrderBean bean = new PostAddToBehalfOrderBean();
        bean.setOrderNumber(bean1.getOrderNo());
        //将请求信息转化为json字符串
        Gson gson = new Gson();
        String data = gson.toJson(bean);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data);
        // Reassigns the shared retrofit field from RetrofitUtil; later list requests in
        // GetBehalfOrderList then use this same instance.
        retrofit = RetrofitUtil.newInstance().getRetrofit();
        TMServerApi serverApi = retrofit.create(TMServerApi.class);
        Call<AddToBehalfOrderBean> getRemoveBehalfOrderCall = serverApi.getRemoveBehalfOrderCall(getHeader(), requestBody);
        getRemoveBehalfOrderCall.enqueue(toBehalfOrderBeanCallback);
    }


    @Override
    public void onCollection(int position, BehalfOrderListBean.RowsBean bean) {
        ChuRuKuActivity.beans = bean;
        finish();
    }
}
