/*
 * Shows a paged list of shop members in one of two modes, consumer members (cFlag 1) and
 * distribution members (cFlag 2), picked from a popup type menu. Pull-to-refresh calls pullDown,
 * which resets to page 1 and clears the rows, and load-more calls pullUp, which moves to the next
 * page; both send the request for the current mode. The Retrofit callbacks append the returned
 * rows to shared lists that the adapters hold, update the total label and recompute totalPage,
 * which is the limit pullUp checks. Search keywords arrive as an RxBus event and set the Tel or
 * NickName filters before a reload, and distribution mode also filters by the status tab in mTag.
 * Reviewing a distribution member goes from the adapter to a dialog, then to setpush and mShenhe,
 * and a successful review reloads page 1.
 */
package net.miriria.wholesalermanager.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.activity.shopcustomer.ShopFenxiaoInfoActivity;
import net.miriria.wholesalermanager.activity.shopcustomer.ShopSearchActivity;
import net.miriria.wholesalermanager.adapter.order.ShopOrderFromRecyclerAdapter1;
import net.miriria.wholesalermanager.adapter.order.ShopOrderFromRecyclerAdapter2;
import net.miriria.wholesalermanager.api.TMServerApi;
import net.miriria.wholesalermanager.base.basefragment.BaseUIFragment;
import net.miriria.wholesalermanager.bean.result.GetFXMemberListByPageBean;
import net.miriria.wholesalermanager.bean.result.GetShopMemberListDataBean;
import net.miriria.wholesalermanager.bean.result.XiaoFeiShenHeBean;
import net.miriria.wholesalermanager.dialog.TipsDialog;
import net.miriria.wholesalermanager.dialog.customer.ShopFenxiaoListDialog;
import net.miriria.wholesalermanager.dialog.order.FenXiaoHuiyuanDialog;
import net.miriria.wholesalermanager.dialog.order.ShopHuiYuanLeiXingPopupDialog;
import net.miriria.wholesalermanager.util.DrawableUtil;
import net.miriria.wholesalermanager.util.EventBean;
import net.miriria.wholesalermanager.util.IntentUtil;
import net.miriria.wholesalermanager.util.PageUtil;
import net.miriria.wholesalermanager.util.RxBus;
import net.miriria.wholesalermanager.util.ToastUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import rx.Subscription;
import rx.functions.Action1;

/**
 * Besides the click listener from the base class, it acts as the callback for the member-type
 * popup (onLeixing, setImage), for the distribution adapter's row actions (detail, showDialog1,
 * showDialog2, shenhe) and for the review dialog (setpush).
 */
public class ShopMemberListFragment extends BaseUIFragment implements TextView.OnEditorActionListener, ShopHuiYuanLeiXingPopupDialog.LeixingCallback, ShopOrderFromRecyclerAdapter2.PushShenHe, FenXiaoHuiyuanDialog.PushUI {
    /**
     * Adapter for distribution mode (cFlag 2), built over rowsBeanList1;
     * ShopOrderFromRecyclerAdapter1 in the next field serves consumer mode over rowsBeanList.
     */
    private ShopOrderFromRecyclerAdapter2 recyclerAdapter1;
    private ShopOrderFromRecyclerAdapter1 recyclerAdapter;
    private int higColor = Color.parseColor("#296bfd");
    private int defColor = Color.parseColor("#444444");
    private TextView txt1, txt2, txt3, txt4;
    private ImageView img1, img2, img3, img4;
    private LinearLayout lin1, lin2, lin3, lin4;
    private int flag;
    private TextView allnum, allcount;
    private LinearLayout searchLin;
    private TextView searchword;
    private ImageView searchimg;
    private TextView back_btn_id;
    private ImageView print_tv_id3;
    private ImageView icon;
    /**
     * Rows loaded so far in consumer mode; the adapter is given this same list, so appending here
     * and notifying the adapter is how new pages appear.
     */
    private List<GetShopMemberListDataBean.DataBean.RowsBean> rowsBeanList = new ArrayList<>();
    /**
     * Rows loaded so far in distribution mode; like rowsBeanList, it is cleared by every pullDown.
     */
    private List<GetFXMemberListByPageBean.DataBean.RowsBean> rowsBeanList1 = new ArrayList<>();


    private PullLoadMoreRecyclerView mPullLoadMoreRecyclerView;
    private RecyclerView mRecyclerView;

    /**
     * 1-based page number of the last page requested; pullDown sets it to 1, pullUp increments it
     * and a failed request steps it back.
     */
    private int pageIndex;
    /**
     * Number of pages reported by the last successful response, derived from the server's total
     * through PageUtil.getTotalPage.
     */
    private int totalPage;
    /**
     * Status filter sent as "Status" with distribution requests; setRela(2) always goes through
     * setLin1, which sets it to "0" before the first distribution request.
     */
    private String mTag = "-1";

    private RelativeLayout rela1, rela2;
    private ShopHuiYuanLeiXingPopupDialog dingdanLeiXingPopupDialog;
    /**
     * True between initUI and onDestroyView; onHiddenChanged uses it so it does not touch views
     * that are not there.
     */
    private boolean isView;
    private boolean isLoad;
    private TextView tipsView;
    /**
     * Current mode: 1 loads consumer members, 2 loads distribution members. It starts at 1, so the
     * first bindData shows the consumer list.
     */
    private int cFlag = 1;

    /**
     * Search filters: Tel is sent by both requests (as "Mobile" in distribution mode), and
     * NickName only by the consumer request.
     */
    private String UserName = "";
    private String Tel = "";
    private String NickName = "";

    private Subscription eventSubscription;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_shop4, container,
                false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initUI must run first because bindData goes through setRela, which uses the views, the
        // list widget and the adapters set up there.
        initUI();
        bindData();
        recieveEvent();
    }

    @Override
    public void initUI() {
        super.initUI();
        super.setStatusBarColor(getActivity(), Color.parseColor("#eff0f3"));
        this.allnum = getView().findViewById(R.id.allnum);
        this.allcount = getView().findViewById(R.id.allcount);
        this.searchimg = getView().findViewById(R.id.searchimg);
        searchimg.setOnClickListener(this);
        print_tv_id3 = getView().findViewById(R.id.print_tv_id3);
        print_tv_id3.setOnClickListener(this);
        isView = true;
        icon = getView().findViewById(R.id.icon);
        txt1 = getView().findViewById(R.id.txt1);
        txt2 = getView().findViewById(R.id.txt2);
        txt3 = getView().findViewById(R.id.txt3);
        txt4 = getView().findViewById(R.id.txt4);
        tipsView = getView().findViewById(R.id.tips_id);

        img1 = getView().findViewById(R.id.img1);
        img2 = getView().findViewById(R.id.img2);
        img3 = getView().findViewById(R.id.img3);
        img4 = getView().findViewById(R.id.img4);

        lin1 = getView().findViewById(R.id.lin1n);
        lin1.setOnClickListener(this);
        lin2 = getView().findViewById(R.id.lin2);
        lin2.setOnClickListener(this);
        lin3 = getView().findViewById(R.id.lin3);
        lin3.setOnClickListener(this);
        lin4 = getView().findViewById(R.id.lin4);
        lin4.setOnClickListener(this);

        rela1 = getView().findViewById(R.id.rela1);
        rela2 = getView().findViewById(R.id.rela2);

        back_btn_id = getView().findViewById(R.id.back_btn_id);
        back_btn_id.setOnClickListener(this);

        searchLin = getView().findViewById(R.id.searchLinhy);
        searchword = getView().findViewById(R.id.searchwordhy);

        mPullLoadMoreRecyclerView = getView().findViewById(R.id.xfpullLoadMoreRecyclerView);

        mRecyclerView = mPullLoadMoreRecyclerView.getRecyclerView();
        mRecyclerView.setVerticalScrollBarEnabled(true);
        // The refresh indicator shows from the start and is cleared by setPullLoadMoreCompleted in
        // the first request's callback.
        mPullLoadMoreRecyclerView.setRefreshing(true);
        mPullLoadMoreRecyclerView.setPullRefreshEnable(true);
        mPullLoadMoreRecyclerView.setPushRefreshEnable(true);
        mPullLoadMoreRecyclerView.setFooterViewText("loading");
        mPullLoadMoreRecyclerView.setLinearLayout();


        // Both gestures go through the same paging state: refresh restarts at page 1 and load-more
        // asks for the next page of the current mode.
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
        // One popup is built here and reused on every header click; its callback is set to this
        // fragment just before each show.
        dingdanLeiXingPopupDialog = new ShopHuiYuanLeiXingPopupDialog(getActivity());

    }

    /**
     * Switches the visible header panel, wraps the mode's row list in a new adapter and loads page
     * 1. Mode 1 reloads directly; mode 2 goes through setLin1, which also resets the status tab to
     * the first one. Any other flag changes nothing.
     */
    public void setRela(int flag) {

        switch (flag) {

            case 1:
                rela1.setVisibility(View.GONE);
                rela2.setVisibility(View.VISIBLE);
                cFlag = 1;
                recyclerAdapter = new ShopOrderFromRecyclerAdapter1(getActivity(), rowsBeanList);
                mPullLoadMoreRecyclerView.setAdapter(recyclerAdapter);
                pullDown();
                break;
            case 2:
                rela1.setVisibility(View.VISIBLE);
                rela2.setVisibility(View.GONE);
                cFlag = 2;
                recyclerAdapter1 = new ShopOrderFromRecyclerAdapter2(getActivity(), rowsBeanList1);
                recyclerAdapter1.setPushShenHe(this);
                mPullLoadMoreRecyclerView.setAdapter(recyclerAdapter1);
                setLin1();
                break;
        }

    }

    /**
     * The four setLin methods differ only in which tab is highlighted and which mTag they set: tab
     * 1 gives "0", tab 2 "1", tab 3 "2" and tab 4 "3". Each highlights its own text, shows only
     * its own indicator image and then reloads from page 1 with the new status.
     */
    private void setLin1() {
        txt1.setTextColor(higColor);
        img1.setVisibility(View.VISIBLE);
        txt2.setTextColor(defColor);
        img2.setVisibility(View.GONE);
        txt3.setTextColor(defColor);
        img3.setVisibility(View.GONE);
        txt4.setTextColor(defColor);
        img4.setVisibility(View.GONE);
        mTag = "0";
        pullDown();
    }

    private void setLin2() {
        txt1.setTextColor(defColor);
        img1.setVisibility(View.GONE);
        txt2.setTextColor(higColor);
        img2.setVisibility(View.VISIBLE);
        txt3.setTextColor(defColor);
        img3.setVisibility(View.GONE);
        txt4.setTextColor(defColor);
        img4.setVisibility(View.GONE);
        mTag = "1";
        pullDown();
    }

    private void setLin3() {
        txt1.setTextColor(defColor);
        img1.setVisibility(View.GONE);
        txt2.setTextColor(defColor);
        img2.setVisibility(View.GONE);
        txt3.setTextColor(higColor);
        img3.setVisibility(View.VISIBLE);
        txt4.setTextColor(defColor);
        img4.setVisibility(View.GONE);
        mTag = "2";
        pullDown();
    }

    private void setLin4() {
        txt1.setTextColor(defColor);
        img1.setVisibility(View.GONE);
        txt2.setTextColor(defColor);
        img2.setVisibility(View.GONE);
        txt3.setTextColor(defColor);
        img3.setVisibility(View.GONE);
        txt4.setTextColor(higColor);
        img4.setVisibility(View.VISIBLE);
        mTag = "3";
        pullDown();

    }

    /*
     * 下拉，刷新
     */
    private void pullDown() {
        // Both lists are cleared whatever the mode, so switching modes never leaves rows from the
        // other mode behind; the rows of page 1 are then appended by the callback.
        pageIndex = 1;
        rowsBeanList.clear();
        rowsBeanList1.clear();
        switch (cFlag) {
            case 1:
                getShopMemberListData();
                break;
            case 2:
                getFXMemberListByPage();
                break;
        }
    }

    /*
     * 加载更多
     */
    private void pullUp() {
        // Loading more is allowed while a page after pageIndex exists; pageIndex is bumped before
        // the request.
        if (pageIndex < totalPage) {
            pageIndex++;
            switch (cFlag) {
                case 1:
                    this.getShopMemberListData();
                    break;
                case 2:
                    getFXMemberListByPage();
                    break;
            }

        } else {
            // Example: with totalPage 3, load-more asks for page 2 and then page 3; the next
            // attempt finds pageIndex 3, which is not below 3, and only shows this "loading
            // complete" toast and stops the footer spinner.
            ToastUtil.showShort("加载完成");
            mPullLoadMoreRecyclerView.setPullLoadMoreCompleted();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.lin1n:
                setLin1();
                break;
            case R.id.lin2:
                setLin2();
                break;
            case R.id.lin3:
                setLin3();
                break;
            case R.id.lin4:
                setLin4();
                break;
            // Both filters are cleared before the search screen opens, so the keyword it returns
            // replaces the previous search instead of being combined with it. The current mode is
            // passed as "flag".
            case R.id.print_tv_id3://   搜索
                NickName = "";
                Tel = "";
                Intent intent1 = new Intent(getActivity(), ShopSearchActivity.class);
                intent1.putExtra("flag", cFlag);
                startActivityForResult(intent1, 1004);
                break;

            case R.id.back_btn_id://点击下拉选择头部菜单
                // Turns the header arrow to point up while the popup is open; setImage turns it
                // back down.
                Drawable drawable = DrawableUtil.getDrawable(getActivity(), R.drawable.dir_u_g);
                icon.setImageDrawable(drawable);
                dingdanLeiXingPopupDialog.setDeliveryCallback(this);
                // The popup is anchored under the header button and shifted 200 px to the left.
                dingdanLeiXingPopupDialog.showAsDropDown(back_btn_id, -200, 0);
                break;
            // Closing the search panel drops both filters and reloads page 1 unfiltered.
            case R.id.searchimg://关闭搜索面板
                searchLin.setVisibility(View.GONE);
                Tel = "";
                NickName = "";
                pullDown();
                break;

        }

    }


    /**
     * Listens on the app-wide RxBus for EventBean posts; only those with userId 8 are handled here
     * and all others are ignored. The subscription is kept so onDestroyView can release it.
     */
    private void recieveEvent() {
        eventSubscription = RxBus.getDefault().toObservable(EventBean.class)
                .subscribe(new Action1<EventBean>() {
                    @Override
                    public void call(EventBean eventBean) {
                        if (eventBean.getUserId() == 8) {
                            //接收搜索页返回的关键字和类型
                            String keyword = eventBean.getKeyword();
                            String leixing = eventBean.getLeixing();
                            setSearch(keyword, leixing);
                        }

                    }
                });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Before initUI or after onDestroyView there are no views to bind, so visibility changes
        // are ignored then.
        if (!isView) {
            return;
        }
        if (!hidden) {
            // Each time the fragment becomes visible again, bindData runs setRela for the current
            // mode, which builds a new adapter and reloads page 1 with the filters that are still
            // set.
            isLoad = true;
            this.bindData();
            super.setStatusBarColor(getActivity(), Color.parseColor("#eff0f3"));
        }
    }

    @Override
    public void bindData() {
        super.bindData();
        setRela(cFlag);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Returning false leaves the editor action unconsumed, so the default handling still runs.
        return false;
    }


    /****
     * 选择会员类型
     */
    @Override
    public void onLeixing(String leixing) {
        // The header always shows the chosen label, but only the consumer ("消费会员") and
        // distribution ("分销会员") labels change the mode. Either one hides the search panel, clears
        // both filters and reloads through setRela; any other label changes only the text.
        back_btn_id.setText(leixing);
        switch (leixing) {
            case "消费会员":
                cFlag = 1;
                searchLin.setVisibility(View.GONE);
                Tel = "";
                NickName = "";
                setRela(cFlag);
                break;
            case "分销会员":
                cFlag = 2;
                searchLin.setVisibility(View.GONE);
                Tel = "";
                NickName = "";
                setRela(cFlag);
                break;
        }
    }

    @Override
    public void setImage() {
        // Restores the down-pointing arrow that the header click turned up.
        Drawable drawable = DrawableUtil.getDrawable(getActivity(), R.drawable.dir_d_g);
        icon.setImageDrawable(drawable);
    }


    public void setSearch(String keyword, String leixing) {
        // The type label decides which filter gets the keyword: phone ("手机号") sets Tel and
        // nickname ("昵称") sets NickName. The other filter keeps its value, which is normally empty
        // because both are cleared before the search screen opens.
        switch (leixing) {
            case "手机号":
                Tel = keyword;
                break;
            case "昵称":
                NickName = keyword;
                break;
        }
        // An empty keyword hides the search panel. The filter is then set to an empty value, which
        // getShopMemberListData skips, so the reload is unfiltered.
        if (TextUtils.isEmpty(keyword)) {
            searchLin.setVisibility(View.GONE);
            searchword.setText("");
        } else {
            searchLin.setVisibility(View.VISIBLE);
            searchword.setText(keyword);
        }

        // The list is reloaded even when the type matched neither label, in which case the filters
        // are unchanged.
        pullDown();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isView = false;
        isLoad = false;
        // Unsubscribing stops RxBus search events from reaching this fragment's views after they
        // are gone. Setting the field to null lets recieveEvent subscribe again if the view is
        // rebuilt.
        if (eventSubscription != null && !eventSubscription.isUnsubscribed()) {
            eventSubscription.unsubscribe();
        }
        eventSubscription = null;
    }


    /**
     * 商家消费会员列表
     */

    Callback<GetShopMemberListDataBean> getShopMemberListDataBeanCallback = new Callback<GetShopMemberListDataBean>() {
        // One callback instance serves every consumer-page request. A null body, which Retrofit
        // gives for non-2xx responses, shows a server-error dialog; isError shows the server's
        // message; otherwise the page's rows are appended.
        @Override
        public void onResponse(Call<GetShopMemberListDataBean> call, Response<GetShopMemberListDataBean> response) {
            closeProgressDialog();
            mPullLoadMoreRecyclerView.setPullLoadMoreCompleted();
            GetShopMemberListDataBean setSupplierSaveBean = response.body();
            if (setSupplierSaveBean == null) {
                TipsDialog.showTipsDialogSingle(getActivity(), "提示", "服务器异常");
            } else if (setSupplierSaveBean.isIsError()) {
                TipsDialog.showTipsDialogSingle(getActivity(), "提示", setSupplierSaveBean.getMessage());
            } else {
                GetShopMemberListDataBean.DataBean dataBean = setSupplierSaveBean.getData();
                // totalPage is recomputed from the server total on every page, so pullUp's limit
                // follows the latest count.
                totalPage = PageUtil.getTotalPage(dataBean.getTotal());
                if (dataBean.getRows() != null) {
                    rowsBeanList.addAll(dataBean.getRows());
                }

                // The empty tip depends on all rows collected so far, not just this page, so a
                // later empty page does not bring it back.
                if (rowsBeanList.size() > 0) {
                    tipsView.setVisibility(View.GONE);
                } else {
                    tipsView.setVisibility(View.VISIBLE);
                }
                // The label shows the server's total count, not how many rows have been loaded
                // yet.
                allcount.setText("共" + setSupplierSaveBean.getData().getTotal() + "个");
                recyclerAdapter.setDate(rowsBeanList);
                recyclerAdapter.notifyDataSetChanged();
            }

        }

        @Override
        public void onFailure(Call<GetShopMemberListDataBean> call, Throwable t) {
            // On network failure the list keeps its rows and no message is shown; the loading
            // state is cleared and the page index is stepped back so the page can be requested again.
            if (pageIndex > 1) {
                // Example: if loading page 3 fails, pageIndex goes back to 2, so the next
                // load-more asks for page 3 again. A failure on page 1 leaves it at 1.
                pageIndex--;
            }
            closeProgressDialog();
            mPullLoadMoreRecyclerView.setPullLoadMoreCompleted();
        }
    };


    public void getShopMemberListData() {
        // The progress dialog opened here is closed in both onResponse and onFailure of the shared
        // callback.
        showProgressDialog();
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("pageindex", pageIndex);
        map.put("pagesize", PageUtil.PAGE_SIZE);
        // Each filter is sent only when it is non-empty, so clearing Tel and NickName gives the
        // unfiltered list.
        if (!TextUtils.isEmpty(Tel)) {
            map.put("Tel", Tel);
        }
        if (!TextUtils.isEmpty(NickName)) {
            map.put("NickName", NickName);
        }
        TMServerApi serverApi = retrofit.create(TMServerApi.class);
        Call<GetShopMemberListDataBean> getShopMemberListDataBeanCall = serverApi.GetShopMemberListDataCall(getHeader(), map);
        getShopMemberListDataBeanCall.enqueue(getShopMemberListDataBeanCallback);
    }


    /**
     * 分销列表
     */

    Callback<GetFXMemberListByPageBean> getFXMemberListByPageBeanCallback = new Callback<GetFXMemberListByPageBean>() {
        // Same flow as the consumer callback, but it fills rowsBeanList1, writes the total into
        // allnum and hands the rows to the distribution adapter.
        @Override
        public void onResponse(Call<GetFXMemberListByPageBean> call, Response<GetFXMemberListByPageBean> response) {
            closeProgressDialog();
            mPullLoadMoreRecyclerView.setPullLoadMoreCompleted();
            GetFXMemberListByPageBean setSupplierSaveBean = response.body();
            if (setSupplierSaveBean == null) {
                TipsDialog.showTipsDialogSingle(getActivity(), "提示", "服务器异常");
            } else if (setSupplierSaveBean.isIsError()) {
                TipsDialog.showTipsDialogSingle(getActivity(), "提示", setSupplierSaveBean.getMessage());
            } else {
                GetFXMemberListByPageBean.DataBean dataBean = setSupplierSaveBean.getData();
                totalPage = PageUtil.getTotalPage(dataBean.getTotal());
                if (dataBean.getRows() != null) {
                    rowsBeanList1.addAll(dataBean.getRows());
                }

                if (rowsBeanList1.size() > 0) {
                    tipsView.setVisibility(View.GONE);
                } else {
                    tipsView.setVisibility(View.VISIBLE);
                }
                allnum.setText("共" + setSupplierSaveBean.getData().getTotal() + "个");
                recyclerAdapter1.setDate(rowsBeanList1);

            }

        }

        @Override
        public void onFailure(Call<GetFXMemberListByPageBean> call, Throwable t) {
            // Steps pageIndex back in the same way as the consumer callback, so a failed load-more
            // can be retried for the same page.
            if (pageIndex > 1) {
                pageIndex--;
            }
            closeProgressDialog();
            mPullLoadMoreRecyclerView.setPullLoadMoreCompleted();
        }
    };

    public void getFXMemberListByPage() {
        showProgressDialog();
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("pageindex", pageIndex);
        map.put("pagesize", PageUtil.PAGE_SIZE);
        // Status and Mobile are always sent, even when empty. NickName is not part of this
        // request, so a nickname search does not narrow the distribution list.
        map.put("Status", mTag);
        map.put("Mobile", Tel);
        TMServerApi serverApi = retrofit.create(TMServerApi.class);
        Call<GetFXMemberListByPageBean> getFXMemberListByPageBeanCall = serverApi.GetFXMemberListByPageCall(getHeader(), map);
        getFXMemberListByPageBeanCall.enqueue(getFXMemberListByPageBeanCallback);
    }


    @Override
    public void detail(GetFXMemberListByPageBean.DataBean.RowsBean rowsBean) {
        // The whole row object goes to the info screen as the Serializable extra "data".
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", rowsBean);
        IntentUtil.startActivityByData(getActivity(), ShopFenxiaoInfoActivity.class, bundle);

    }

    @Override
    public void showDialog1(GetFXMemberListByPageBean.DataBean.RowsBean rowsBean) {
        // Opens the list of first-level distributors ("一级分销商") for this member, with level 1.
        ShopFenxiaoListDialog shopFenxiaoListDialog = new ShopFenxiaoListDialog(getActivity(), "一级分销商", rowsBean, 1);
        shopFenxiaoListDialog.show();
    }

    @Override
    public void showDialog2(GetFXMemberListByPageBean.DataBean.RowsBean rowsBean) {
        // Same as showDialog1, but for second-level distributors ("二级分销商"), with level 2.
        ShopFenxiaoListDialog shopFenxiaoListDialog = new ShopFenxiaoListDialog(getActivity(), "二级分销商", rowsBean, 2);
        shopFenxiaoListDialog.show();

    }

    @Override
    public void shenhe(GetFXMemberListByPageBean.DataBean.RowsBean rowsBean) {
        // The review dialog gets this fragment as its PushUI, so its choice comes back through
        // setpush together with the row and a status value.
        FenXiaoHuiyuanDialog fenXiaoHuiyuanDialog = new FenXiaoHuiyuanDialog(getActivity(), rowsBean);
        fenXiaoHuiyuanDialog.setPushUi(this);
        fenXiaoHuiyuanDialog.show();
    }


    /**
     * 分销审核数据接口
     */
    Callback<XiaoFeiShenHeBean> xiaoFeiShenHeBeanCallback = new Callback<XiaoFeiShenHeBean>() {
        @Override
        public void onResponse(Call<XiaoFeiShenHeBean> call, Response<XiaoFeiShenHeBean> response) {
            // After a successful review, the server message is shown as a toast and page 1 is
            // reloaded under the current tab, so the member's new status shows up. On failure only
            // the progress dialog is closed.
            closeProgressDialog();
            XiaoFeiShenHeBean bean = response.body();

            if (bean == null) {
                TipsDialog.showTipsDialogSingle(getActivity(), "提示", "服务器异常");
            } else if (bean.isIsError()) {
                TipsDialog.showTipsDialogSingle(getActivity(), "提示", bean.getMessage());
            } else {
                ToastUtil.showShort(bean.getMessage());
                pullDown();

            }

        }

        @Override
        public void onFailure(Call<XiaoFeiShenHeBean> call, Throwable t) {
            closeProgressDialog();
        }
    };

    /**
     * Sends the member's id and the status value chosen in the review dialog unchanged. The result
     * is handled by xiaoFeiShenHeBeanCallback.
     */
    public void mShenhe(GetFXMemberListByPageBean.DataBean.RowsBean rowsBean, int flag) {
        showProgressDialog();
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("MemberId", rowsBean.getMember_Id());
        map.put("Status", flag);

        TMServerApi serverApi = retrofit.create(TMServerApi.class);
        Call<XiaoFeiShenHeBean> XiaoFeiShenHe = serverApi.XiaoFeiShenHeCall(getHeader(), map);
        XiaoFeiShenHe.enqueue(xiaoFeiShenHeBeanCallback);
    }

    @Override
    public void setpush(GetFXMemberListByPageBean.DataBean.RowsBean rowsBean, int flag) {
        // Entry point for the review dialog; it only forwards to mShenhe.
        mShenhe(rowsBean, flag);
    }

}
