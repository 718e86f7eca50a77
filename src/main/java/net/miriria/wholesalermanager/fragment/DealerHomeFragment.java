/*
 * Builds the dealer home page, which holds a greeting, a grid of shortcut entries, order-status
 * shortcuts and a stack of statistics sections chosen by the server. Each load (onResume, the
 * fragment being shown again, or a pull to refresh) goes through bindData to getIndex. Its
 * callback hands the returned models to showLayer, which refills the list behind SyMenuAdapter and
 * inflates one section into containerView for each known type-1 value. Every statistics section
 * has a dealer tab and a shop tab that swap a new child fragment into that section's own
 * container, and the attention section loads its rows with a second request. Taps on tabs,
 * shortcuts and grid entries go through onClick, onItemClick and getMenuitem, which open other
 * screens with bundles or URL paths.
 */
package net.miriria.wholesalermanager.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.miriria.cornermark.CornerMarkView;
import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.activity.DaiXiaDanActivity;
import net.miriria.wholesalermanager.activity.LoginActivity;
import net.miriria.wholesalermanager.activity.MainActivity;
import net.miriria.wholesalermanager.activity.ShopMainActivity;
import net.miriria.wholesalermanager.activity.TebieGuanZhuActivity;
import net.miriria.wholesalermanager.activity.churuku.ChuRuKuActivity;
import net.miriria.wholesalermanager.activity.churuku.ChuRuKuDanActivity;
import net.miriria.wholesalermanager.activity.churuku.ChuRuKuDetailsActivity;
import net.miriria.wholesalermanager.activity.member.MessageListActivity;
import net.miriria.wholesalermanager.activity.panku.PanKuActivity;
import net.miriria.wholesalermanager.activity.tongji.TongJiActivity;
import net.miriria.wholesalermanager.activity.tuihuo.TuiHuoActivity;
import net.miriria.wholesalermanager.adapter.SyMenuAdapter;
import net.miriria.wholesalermanager.adapter.index.IndexAttentionListAdapter;
import net.miriria.wholesalermanager.api.TMServerApi;
import net.miriria.wholesalermanager.base.basefragment.BaseUIFragment;
import net.miriria.wholesalermanager.bean.result.index.IndexAttentionBean;
import net.miriria.wholesalermanager.bean.result.index.IndexBean;
import net.miriria.wholesalermanager.dialog.TipsDialog;
import net.miriria.wholesalermanager.fragment.index.customerstatistics.DealerCustomerFragment;
import net.miriria.wholesalermanager.fragment.index.customerstatistics.ShopCustomerFragment;
import net.miriria.wholesalermanager.fragment.index.income.IncomeDealerFragment;
import net.miriria.wholesalermanager.fragment.index.income.IncomeShopFragment;
import net.miriria.wholesalermanager.fragment.index.orderfinish.DealerOrderFinishFragment;
import net.miriria.wholesalermanager.fragment.index.orderfinish.ShopOrderFinishFragment;
import net.miriria.wholesalermanager.fragment.index.ordertendency.DealerOrderTendencyFragment;
import net.miriria.wholesalermanager.fragment.index.ordertendency.ShopOrderTendencyFragment;
import net.miriria.wholesalermanager.fragment.index.productsale.ProductSaleDealerFragment;
import net.miriria.wholesalermanager.fragment.index.productsale.ProductSaleShopFragment;
import net.miriria.wholesalermanager.fragment.index.returnstatistics.DealerReturnStatisFragment;
import net.miriria.wholesalermanager.fragment.index.returnstatistics.ShopReturnStatisFragment;
import net.miriria.wholesalermanager.fragment.index.saletendency.DealerSaleTendencyFragment;
import net.miriria.wholesalermanager.fragment.index.saletendency.ShopSaleTendencyFragment;
import net.miriria.wholesalermanager.util.FragmentUtil;
import net.miriria.wholesalermanager.util.IntentUtil;
import net.miriria.wholesalermanager.util.ToastUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 首页
 */

public class DealerHomeFragment extends BaseUIFragment implements AdapterView.OnItemClickListener,
        SwipeRefreshLayout.OnRefreshListener, SyMenuAdapter.GetMenu {


    private RecyclerView recyclerView;
    private TextView nameView, title_id;
    /**
     * Backing list handed to SyMenuAdapter in initUI; showLayer clears and refills this same
     * instance, so the adapter never needs a new list, only notifyDataSetChanged.
     */
    private List<IndexBean.DataBean.ModelsBean> modelsBeanList;
    private SyMenuAdapter syMenuAdapter;
    /**
     * Parent of all statistics sections; showLayer removes every child before adding the sections
     * of a new response, so repeated loads do not stack duplicates.
     */
    private LinearLayout containerView;
    /**
     * Arrow under each tab: the selected tab's arrow is VISIBLE and the other's INVISIBLE, so the
     * hidden arrow still keeps its space and the tab row does not shift when switching.
     */
    private ImageView dealerIncomeArrowView, shopIncomeArrowView, dealerProductSaleArrowView,
            shopProductSaleArrowView;
    /**
     * These tab views and arrows are assigned only when their section is inflated, so their click
     * cases in onClick can only fire after the matching show method ran.
     */
    private TextView dealerIncomeView, shopIncomeView, dealerProductSaleView, shopProductSaleView;
    private ImageView dealerOrderTendencyArrowView, shopOrderTendencyArrowView,
            dealerSaleTendencyArrowView, shopSaleTendencyArrowView;
    private TextView dealerOrderTendencyView, shopOrderTendencyView, dealerSaleTendencyView,
            shopSaleTendencyView;
    private ImageView dealerCustomerArrowView, shopCustomerArrowView, dealerReturnArrowView,
            shopReturnArrowView;
    private TextView dealerCustomerView, shopCustomerView, dealerReturnView, shopReturnView;
    private ImageView dealerOrderFinishArrowView, shopOrderFinishArrowView;
    private ImageView messageid;
    private TextView dealerOrderFinishView, shopOrderFinishView;
    private SwipeRefreshLayout refreshLayout;

    /**
     * isView turns true once initUI has bound the views and false in onDestroyView, and
     * onHiddenChanged reloads only while it is true; isLoad is set true on a reshow and false on
     * destroy.
     */
    private boolean isLoad, isView;

    /**
     * Static, so one value is shared by every instance of this fragment and outlives any single
     * view.
     */
    public static String ShopId;

    /**
     * Order-status shortcuts; each opens MainActivity's order list with its own tag and orderFlag
     * in onClick.
     */
    private CornerMarkView daizhifu, tuihuodan, shouhoudan, daishouhuo, daifahuo;
    private ImageView qiehuan;

    /**
     * Rows the attention list shows: the first three of attentionList while collapsed, all of them
     * while expanded; always rebuilt from attentionList, never edited on its own.
     */
    private List<IndexAttentionBean.DataBean> attentionDataBeanList;
    private IndexAttentionListAdapter attentionListAdapter;
    /**
     * Full attention list from the last successful attention response; null until then, and every
     * use checks for that.
     */
    private List<IndexAttentionBean.DataBean> attentionList;
    private ImageView pullView;
    private ImageView morelist;
    /**
     * True while the attention list is expanded; starts false, so the first fill shows at most
     * three rows.
     */
    private boolean isOpen;
    /**
     * Holds the color resource id, not a resolved color value; code that needs the color resolves
     * the id through getResources().getColor.
     */
    private int colorBlue = R.color.title315ae1;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        return inflater.inflate(R.layout.fragment_blank1s, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Views are looked up here because by now both the fragment's own view and the activity's
        // views exist; no data is loaded here, the first load comes from onResume.
        initUI();
    }

    @Override
    public void initUI() {
        super.initUI();
        // messageid, title_id and item_menu are searched in the whole activity through
        // getActivity(), while the views below are searched only inside this fragment's view
        // through getView(); a missing id gives null and the following setOnClickListener throws.
        messageid = getActivity().findViewById(R.id.messageid);
        messageid.setOnClickListener(this);
        title_id = getActivity().findViewById(R.id.title_id);
        title_id.setOnClickListener(this);

        recyclerView = getActivity().findViewById(R.id.item_menu);

        // The status bar color is set on each view creation and again in onHiddenChanged whenever
        // the page becomes visible.
        setStatusBarColor(getActivity(), getActivity().getResources().getColor(R.color.title315ae1));
        // From here on onHiddenChanged may reload the page, since every view it touches has been
        // bound.
        isView = true;
        qiehuan = getView().findViewById(R.id.qiehuan);

        qiehuan.setOnClickListener(this);

        daizhifu = getView().findViewById(R.id.daizhifu);
        daizhifu.setOnClickListener(this);

        tuihuodan = getView().findViewById(R.id.tuihuodan);
        tuihuodan.setOnClickListener(this);

        shouhoudan = getView().findViewById(R.id.shouhoudan);
        shouhoudan.setOnClickListener(this);

        daishouhuo = getView().findViewById(R.id.daishouhuo);
        daishouhuo.setOnClickListener(this);

        daifahuo = getView().findViewById(R.id.daifahuo);
        daifahuo.setOnClickListener(this);

        refreshLayout = getView().findViewById(R.id.swipe_refresh_layout_id);
        refreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorAccent));
        refreshLayout.setOnRefreshListener(this);

        nameView = getView().findViewById(R.id.name_tv_id);
        // The grid starts empty and stays so until the first index response reaches showLayer.
        modelsBeanList = new ArrayList<>();
        syMenuAdapter = new SyMenuAdapter(getActivity(), modelsBeanList);
        syMenuAdapter.setGetMenu(this);
        // Four columns in vertical order; since showLayer keeps at most seven server entries plus
        // the added More entry, the grid holds at most eight cells, which is two full rows.
        StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(4,
                StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(syMenuAdapter);

        containerView = getView().findViewById(R.id.container_ll_id);
    }


    @Override
    public void onRefresh() {
        // A pull to refresh reloads through the same path as onResume; getIndex then skips its
        // progress dialog because the swipe spinner is already showing.
        bindData();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The item comes from the parent's adapter, so that adapter must hold ModelsBean objects
        // or the cast throws ClassCastException.
        IndexBean.DataBean.ModelsBean modelsBean = (IndexBean.DataBean.ModelsBean) parent.
                getItemAtPosition(position);
        Bundle bundle = null;
        // A switch on a String throws NullPointerException when getValue returns null; values
        // without a case fall through and do nothing.
        switch (modelsBean.getValue()) {
            case "ProductStock":
                bundle = new Bundle();
                // Position picks the page MainActivity opens on: 2 for the stock entry, 1 for
                // every order entry in this class.
                bundle.putInt(IntentUtil.IntentKey.Position.name(), 2);
                IntentUtil.startActivityByData(getActivity(), MainActivity.class, bundle);
                break;
            case "Message":
                IntentUtil.startActivity(getActivity(), MessageListActivity.class);
                break;
            case "MemberFunds":
                // MemberFunds and Bill open the same record path; only MemberFunds adds the query
                // type=2.
                IntentUtil.startActivityUrl(getActivity(), "/am/memberfunds/memberfundsrecord?type=2");
                break;
            case "Bill":
                IntentUtil.startActivityUrl(getActivity(), "/am/memberfunds/memberfundsrecord");
                break;
            case "ReturnOrder":
                IntentUtil.startActivity(getActivity(), TuiHuoActivity.class);
            break;
            case "DaiXiaDan":
                IntentUtil.startActivity(getActivity(), DaiXiaDanActivity.class);
                // The static scan list is emptied right after the launch request, which returns
                // before the new activity is created, so DaiXiaDanActivity starts with the list
                // empty.
                DaiXiaDanActivity.mScanlist.clear();
                break;
            case "OrderType0":
                bundle = new Bundle();
                bundle.putInt(IntentUtil.IntentKey.Position.name(), 1);
                bundle.putString("ordertype", OrderTabFragment.OrderType.OrderFrom.name());
                bundle.putString("tag", "2");
                bundle.putString("invoicetype", "-1");
                IntentUtil.startActivityByData(getActivity(), MainActivity.class, bundle);
                break;
            case "OrderType1":
                bundle = new Bundle();
                bundle.putInt(IntentUtil.IntentKey.Position.name(), 1);
                bundle.putString("ordertype", OrderTabFragment.OrderType.OrderFrom.name());
                bundle.putString("tag", "6");
                bundle.putString("invoicetype", "-1");
                IntentUtil.startActivityByData(getActivity(), MainActivity.class, bundle);
                break;
            case "OrderType2":
                bundle = new Bundle();
                bundle.putInt(IntentUtil.IntentKey.Position.name(), 1);
                bundle.putString("ordertype", OrderTabFragment.OrderType.OrderFrom.name());
                bundle.putString("tag", "7");
                bundle.putString("invoicetype", "-1");
                IntentUtil.startActivityByData(getActivity(), MainActivity.class, bundle);
                break;
            case "ChuRuKu":
                IntentUtil.startActivity(getActivity(), ChuRuKuActivity.class);
                break;
            case "TongJi":
                IntentUtil.startActivity(getActivity(), TongJiActivity.class);
                break;
            case "ChuRuKuDan":
                IntentUtil.startActivity(getActivity(), ChuRuKuDanActivity.class);
                break;
            case "ChuRuKuMingXi":
                IntentUtil.startActivity(getActivity(), ChuRuKuDetailsActivity.class);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // The base class handles the click first, then this switch routes by view id; ids without
        // a case reach default and do nothing.
        super.onClick(v);
        Bundle bundle = null;
        switch (v.getId()) {
            case R.id.messageid:
                IntentUtil.startActivity(getActivity(), MessageListActivity.class);
                break;

            case R.id.qiehuan:
            case R.id.title_id:
                // The stored SC value decides the switch: only 1 opens ShopMainActivity, after
                // Login is written as 2 so the stored value already reflects the change when that
                // screen starts.
                if(shaPreUtil.getInt("SC")==1){
                    shaPreUtil.put("Login",2);
                    IntentUtil.startActivityFinish(getActivity(), ShopMainActivity.class);
                }else {
                    // Any other stored SC value just shows this toast and leaves the page as it
                    // is.
                    ToastUtil.showShort("未开通商城端");
                }
                break;

            case R.id.daizhifu:
                // All order shortcuts open MainActivity at Position 1 with the same ordertype. tag
                // and orderFlag pick the list: the tag is the one of the orders tab of that name,
                // daizhifu "2" (待付款), daifahuo "6" (待发货) and daishouhuo "7" (配送中), each with
                // orderFlag "1". shouhoudan and tuihuodan send tag "-1" with orderFlag "2" and "3".
                // The same tag values are used by the OrderType0, OrderType1 and OrderType2 grid
                // entries, which send no orderFlag.
                bundle = new Bundle();
                bundle.putInt(IntentUtil.IntentKey.Position.name(), 1);
                bundle.putString("ordertype", OrderTabFragment.OrderType.OrderFrom.name());
                bundle.putString("tag", "2");
                bundle.putString("orderFlag", "1");
                bundle.putString("invoicetype", "-1");
                IntentUtil.startActivityByData(getActivity(), MainActivity.class, bundle);
                break;
            case R.id.daishouhuo:
                bundle = new Bundle();
                bundle.putInt(IntentUtil.IntentKey.Position.name(), 1);
                bundle.putString("ordertype", OrderTabFragment.OrderType.OrderFrom.name());
                bundle.putString("tag", "7");
                bundle.putString("orderFlag", "1");
                bundle.putString("invoicetype", "-1");
                IntentUtil.startActivityByData(getActivity(), MainActivity.class, bundle);
                break;
            case R.id.daifahuo:
                bundle = new Bundle();
                bundle.putInt(IntentUtil.IntentKey.Position.name(), 1);
                bundle.putString("ordertype", OrderTabFragment.OrderType.OrderFrom.name());
                bundle.putString("tag", "6");
                bundle.putString("orderFlag", "1");
                bundle.putString("invoicetype", "-1");
                IntentUtil.startActivityByData(getActivity(), MainActivity.class, bundle);
                break;
            case R.id.shouhoudan:
                bundle = new Bundle();
                bundle.putInt(IntentUtil.IntentKey.Position.name(), 1);
                bundle.putString("ordertype", OrderTabFragment.OrderType.OrderFrom.name());
                bundle.putString("tag", "-1");
                bundle.putString("orderFlag", "2");
                bundle.putString("invoicetype", "-1");
                IntentUtil.startActivityByData(getActivity(), MainActivity.class, bundle);
                break;
            case R.id.tuihuodan:
                bundle = new Bundle();
                bundle.putInt(IntentUtil.IntentKey.Position.name(), 1);
                bundle.putString("ordertype", OrderTabFragment.OrderType.OrderFrom.name());
                bundle.putString("tag", "-1");
                bundle.putString("orderFlag", "3");
                bundle.putString("invoicetype", "-1");
                IntentUtil.startActivityByData(getActivity(), MainActivity.class, bundle);
                break;
            // Tab taps call the same selection methods the show methods call, so tapping a tab
            // that is already selected still builds a new child fragment and replaces the old one.
            case R.id.dealer_income_tv_id:
                dealerIncome();
                break;
            case R.id.shop_income_tv_id:
                shopIncome();
                break;
            case R.id.dealer_product_sale_tv_id:
                dealerProductSale();
                break;
            case R.id.shop_product_sale_tv_id:
                shopProductSale();
                break;
            case R.id.dealer_order_tendency_tv_id:
                dealerOrderTendency();
                break;
            case R.id.shop_order_tendency_tv_id:
                shopOrderTendency();
                break;
            case R.id.dealer_sale_tendency_tv_id:
                dealerSaleTendency();
                break;
            case R.id.shop_sale_tendency_tv_id:
                shopSaleTendency();
                break;
            case R.id.dealer_customer_tv_id:
                dealerCustomer();
                break;
            case R.id.shop_customer_tv_id:
                shopCustomer();
                break;
            case R.id.dealer_return_tv_id:
                dealerReturn();
                break;
            case R.id.shop_return_tv_id:
                shopReturn();
                break;
            case R.id.dealer_order_finish_tv_id:
                dealerOrderFinish();
                break;
            case R.id.shop_order_finish_tv_id:
                shopOrderFinish();
                break;
            case R.id.pull_iv_id:
                // The shown rows are always rebuilt from attentionList rather than trimmed or
                // extended. Example: with 5 items, collapsing shows items 0 to 2 and expanding
                // shows all 5; with 2 items both states show the same 2. This button exists only
                // after showAttention, so the list it clears is already set.
                attentionDataBeanList.clear();
                if (isOpen) {
                    isOpen = false;
                    pullView.setImageResource(R.drawable.dir_d_g);
                    if (attentionList != null) {
                        if (attentionList.size() > 3) {
                            // subList(0, 3) covers indexes 0, 1 and 2; addAll copies those
                            // references into the shown list.
                            attentionDataBeanList.addAll(attentionList.subList(0, 3));
                        } else {
                            attentionDataBeanList.addAll(attentionList);
                        }
                    }
                } else {
                    isOpen = true;
                    pullView.setImageResource(R.drawable.drap);
                    if (attentionList != null) {
                        attentionDataBeanList.addAll(attentionList);
                    }
                }
                // The adapter reads attentionDataBeanList directly, so it has to be told after the
                // list changed in place.
                attentionListAdapter.notifyDataSetChanged();
                break;
            case R.id.morelist:
                IntentUtil.startActivity(getActivity(), TebieGuanZhuActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads only when the fragment becomes visible and its views are bound; hiding it does
        // nothing. onResume also calls bindData, so both hooks can trigger loads.
        if (isView && !hidden) {
            isLoad = true;
            bindData();
            // Resets this page's status bar color each time the page is shown again.
            setStatusBarColor(getActivity(), getActivity().getResources().getColor(R.color.title315ae1));
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads the page, including the first one after onActivityCreated; this is
        // where the very first load happens.
        bindData();
    }

    public static void setStatusBarColor(Activity activity, int statusColor) {
        // Works on the activity's window, so the color and flags apply to the whole activity, not
        // only to this fragment; Window.setStatusBarColor needs API 21 or higher.
        Window window = activity.getWindow();
        //取消设置透明状态栏,使 ContentView 内容不再覆盖状态栏
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        //需要设置这个 flag 才能调用 setStatusBarColor 来设置状态栏颜色
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        window.setStatusBarColor(statusColor);

        //清除所有系统 UI 可见性标志
        window.getDecorView().setSystemUiVisibility(0);

        // Turns off system-window padding on the first child of the content root and asks for
        // insets again so the change takes effect now; if the content root has no child, this step
        // is skipped.
        ViewGroup mContentView = window.findViewById(Window.ID_ANDROID_CONTENT);
        View mChildView = mContentView.getChildAt(0);
        if (mChildView != null) {
            ViewCompat.setFitsSystemWindows(mChildView, false);
            ViewCompat.requestApplyInsets(mChildView);
        }
    }


    @Override
    public void bindData() {
        // The base class's bindData runs first, then the index request.
        super.bindData();

        getIndex();
    }

    Callback<IndexBean> indexBeanCallback = new Callback<IndexBean>() {
        @Override
        public void onResponse(Call<IndexBean> call, Response<IndexBean> response) {
            // Both loading indicators are closed before anything else, so every outcome (empty
            // body, server error or data) leaves no spinner behind.
            closeProgressDialog();
            refreshLayout.setRefreshing(false);
            IndexBean indexBean = response.body();

            // Retrofit gives a null body for an unsuccessful HTTP status or an empty reply, and
            // that case shows the generic server-error dialog.
            if (indexBean == null) {
                TipsDialog.showTipsDialogSingle(getActivity(), getString(R.string.dialog_tips),
                        getString(R.string.server_errro));
                return;
            }

            if (indexBean.isIsError()) {
                // An error message containing "过期" shows a dialog whose confirmation opens
                // LoginActivity; any other error only shows its message.
                if (indexBean.getMessage().contains("过期")) {
                    TipsDialog.showTipsDialogSingle(getActivity(), getString(R.string.dialog_tips),
                            indexBean.getMessage(), new TipsDialog.TipsDialogCallback() {
                                @Override
                                public void onTipsDialogCallback() {
                                    IntentUtil.startActivityFinish(getActivity(), LoginActivity.class);
                                }
                            });
                } else {
                    TipsDialog.showTipsDialogSingle(getActivity(), getString(R.string.dialog_tips),
                            indexBean.getMessage());
                }
            } else {
                IndexBean.DataBean dataBean = indexBean.getData();

                // Missing data returns without a message and keeps the previous greeting, grid and
                // sections.
                if (dataBean == null) {
                    return;
                }

                // The user name from the response fills the greeting; a null name is printed by
                // String.format as the text "null".
                nameView.setText(String.format("您好！%s", dataBean.getUserName()));

                List<IndexBean.DataBean.ModelsBean> list = dataBean.getModels();

                showLayer(list);
            }
        }

        @Override
        public void onFailure(Call<IndexBean> call, Throwable t) {
            closeProgressDialog();
            refreshLayout.setRefreshing(false);
        }
    };


    /**
     * The index request in flight, kept so getIndex and onDestroyView can cancel it; each getIndex
     * replaces it.
     */
    private Call<IndexBean> indexBeanCall;

    private void getIndex() {
        // The progress dialog appears only when the swipe spinner is not already running, so a
        // pull to refresh shows one indicator, not two.
        if (!refreshLayout.isRefreshing()) {
            showProgressDialog();
        }

        // A new service proxy is created from the base class's retrofit instance on every call.
        TMServerApi serverApi = retrofit.create(TMServerApi.class);

        // A newer load replaces one still on its way, which onDestroyView could not cancel.
        if (indexBeanCall != null) {
            indexBeanCall.cancel();
        }
        indexBeanCall = serverApi.getIndex(getHeader());

        indexBeanCall.enqueue(indexBeanCallback);
    }

    /**
     * Rebuilds the whole page body from one model list: type-0 models fill the grid, type-1 models
     * add sections in the order received, and other types are ignored. Both the grid list and the
     * container are emptied first, so nothing from the previous load stays.
     */
    private void showLayer(List<IndexBean.DataBean.ModelsBean> list) {

        modelsBeanList.clear();
        containerView.removeAllViews();

        for (IndexBean.DataBean.ModelsBean modelsBean : list) {
            // Only the first seven type-0 models in list order are kept. Example: 10 type-0 models
            // give 7 grid entries plus More, 8 cells; 3 give 3 plus More, 4 cells.
            if (modelsBean.getType() == 0 && modelsBeanList.size() < 7) {
                modelsBeanList.add(modelsBean);
            }
            if (modelsBean.getType() == 1) {
                // Each known value inflates a new section; unknown values are skipped without
                // adding anything.
                switch (modelsBean.getValue()) {
                    //累计收益
                    case "MoneyTop":
                        showIncome();
                        break;
                    case "ProductTop":
                        showProductSale();
                        break;
                    case "OrderTop":
                        showOrderTendency();
                        break;
                    case "SalesTop":
                        showSaleTendency();
                        break;
                    case "UserTop":
                        showCustomer();
                        break;
                    case "ReturnOrderTop":
                        showReturn();
                        break;
                    case "OrderedTop":
                        showOrderFinish();
                        break;
                    case "SpecialAtt":
                        showAttention();
                        break;
                    default:

                        break;
                }
            }
        }
        // More is always added after the loop as the last cell, so the grid has at least one entry
        // after any successful response; getMenuitem routes its value to the model page.
        IndexBean.DataBean.ModelsBean modelsBean = new IndexBean.DataBean.ModelsBean();
        modelsBean.setName("更多");
        modelsBean.setValue("More");
        modelsBeanList.add(modelsBean);
        // Notified once after the list is complete, so the grid redraws once per load.
        syMenuAdapter.notifyDataSetChanged();
    }

    private void showAttention() {
        // The attention section gets a new row list and adapter on every rebuild, so no rows from
        // an earlier load remain. Its rows are filled by a separate request started after the view
        // is in the container.
        View view = View.inflate(getActivity(), R.layout.index_attention_include, null);
        attentionDataBeanList = new ArrayList<>();
        attentionListAdapter = new IndexAttentionListAdapter(getActivity(), attentionDataBeanList, 1);

        ListView attentionListView = view.findViewById(R.id.attention_lv_id);
        attentionListView.setAdapter(attentionListAdapter);

        // These click targets exist only in this section, so the pull_iv_id and morelist cases in
        // onClick can only fire after this method ran.
        pullView = view.findViewById(R.id.pull_iv_id);
        pullView.setOnClickListener(this);
        morelist = view.findViewById(R.id.morelist);
        morelist.setOnClickListener(this);
        containerView.addView(view);

        // The section shows no rows until this request answers.
        getIndexAttention();
    }

    private Call<IndexAttentionBean> indexAttentionBeanCall;

    /**
     * Same pattern as getIndex: an attention request still in flight is cancelled before the new
     * one is sent.
     */
    private void getIndexAttention() {
        TMServerApi serverApi = retrofit.create(TMServerApi.class);

        if (indexAttentionBeanCall != null) {
            indexAttentionBeanCall.cancel();
        }
        indexAttentionBeanCall = serverApi.getIndexAttention(getHeader());

        indexAttentionBeanCall.enqueue(indexAttentionBeanCallback);
    }

    Callback<IndexAttentionBean> indexAttentionBeanCallback = new Callback<IndexAttentionBean>() {
        @Override
        public void onResponse(Call<IndexAttentionBean> call, Response<IndexAttentionBean> response) {
            // A null body shows the same server-error dialog as the index request.
            IndexAttentionBean data = response.body();

            if (data == null) {
                TipsDialog.showTipsDialogSingle(getActivity(), getString(R.string.dialog_tips),
                        getString(R.string.server_errro));
                return;
            }

            // An error response is ignored without a message, leaving the rows as they were.
            if (!data.isIsError()) {
                // The full list is kept for the expand toggle, while the shown rows are refilled
                // with at most the first three, whatever isOpen is at this point.
                attentionList = data.getData();
                attentionDataBeanList.clear();
                if (attentionList != null) {
                    if (attentionList.size() > 3) {
                        attentionDataBeanList.addAll(attentionList.subList(0, 3));
                    } else {
                        attentionDataBeanList.addAll(attentionList);
                    }
                }
                attentionListAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onFailure(Call<IndexAttentionBean> call, Throwable t) {

        }
    };

    /**
     * Inflates the income section, binds its two tabs, adds it to the container, then selects the
     * dealer tab as the default.
     */
    private void showIncome() {
        // With a null parent, the root's layout_ attributes from the XML are not applied;
        // containerView gives the view default layout params when it is added.
        View incomeView = View.inflate(getActivity(), R.layout.index_income_include, null);

        dealerIncomeView = incomeView.findViewById(R.id.dealer_income_tv_id);
        dealerIncomeView.setOnClickListener(this);
        dealerIncomeArrowView = incomeView.findViewById(R.id.dealer_income_arrow_id);
        shopIncomeView = incomeView.findViewById(R.id.shop_income_tv_id);
        shopIncomeView.setOnClickListener(this);
        shopIncomeArrowView = incomeView.findViewById(R.id.shop_income_arrow_id);

        // The section is added before a tab is selected so that income_content_id is already in
        // the activity's view tree when the activity's fragment manager places the child fragment.
        containerView.addView(incomeView);

        dealerIncome();
    }

    /**
     * Marks the dealer tab selected and the shop tab normal, then puts a new IncomeDealerFragment
     * into the section's container.
     */
    private void dealerIncome() {
        dealerIncomeView.setBackgroundResource(R.drawable.index_tab_sel_sha);
        shopIncomeView.setBackgroundResource(R.drawable.index_tab_nor_sha);

        dealerIncomeArrowView.setVisibility(View.VISIBLE);
        shopIncomeArrowView.setVisibility(View.INVISIBLE);

        IncomeDealerFragment incomeDealerFragment = new IncomeDealerFragment();
        // A new fragment instance is used on every call, so nothing carries over from the tab
        // shown before.
        FragmentUtil.replace(getActivity().getSupportFragmentManager(),
                R.id.income_content_id, incomeDealerFragment);
    }

    /**
     * Mirror of dealerIncome with the styles swapped, placing an IncomeShopFragment in the same
     * container.
     */
    private void shopIncome() {
        dealerIncomeView.setBackgroundResource(R.drawable.index_tab_nor_sha);
        shopIncomeView.setBackgroundResource(R.drawable.index_tab_sel_sha);

        dealerIncomeArrowView.setVisibility(View.INVISIBLE);
        shopIncomeArrowView.setVisibility(View.VISIBLE);

        IncomeShopFragment incomeShopFragment = new IncomeShopFragment();
        FragmentUtil.replace(getActivity().getSupportFragmentManager(),
                R.id.income_content_id, incomeShopFragment);
    }

    /**
     * Product-sale section built the same way as showIncome: inflate, bind both tabs, add to the
     * container, then default to the dealer tab.
     */
    private void showProductSale() {
        View view = View.inflate(getActivity(), R.layout.index_product_sale_include, null);

        dealerProductSaleView = view.findViewById(R.id.dealer_product_sale_tv_id);
        dealerProductSaleView.setOnClickListener(this);
        dealerProductSaleArrowView = view.findViewById(R.id.dealer_product_sale_arrow_id);

        shopProductSaleView = view.findViewById(R.id.shop_product_sale_tv_id);
        shopProductSaleView.setOnClickListener(this);
        shopProductSaleArrowView = view.findViewById(R.id.shop_product_sale_arrow_id);

        containerView.addView(view);

        dealerProductSale();
    }

    /**
     * Selects the dealer product-sale tab and replaces product_sale_content_id with a new
     * ProductSaleDealerFragment.
     */
    private void dealerProductSale() {
        dealerProductSaleView.setBackgroundResource(R.drawable.index_tab_sel_sha);
        shopProductSaleView.setBackgroundResource(R.drawable.index_tab_nor_sha);

        dealerProductSaleArrowView.setVisibility(View.VISIBLE);
        shopProductSaleArrowView.setVisibility(View.INVISIBLE);

        ProductSaleDealerFragment productSaleDealerFragment = new ProductSaleDealerFragment();
        FragmentUtil.replace(getActivity().getSupportFragmentManager(),
                R.id.product_sale_content_id, productSaleDealerFragment);
    }

    /**
     * Selects the shop product-sale tab and replaces the same container with a new
     * ProductSaleShopFragment.
     */
    private void shopProductSale() {
        dealerProductSaleView.setBackgroundResource(R.drawable.index_tab_nor_sha);
        shopProductSaleView.setBackgroundResource(R.drawable.index_tab_sel_sha);

        dealerProductSaleArrowView.setVisibility(View.INVISIBLE);
        shopProductSaleArrowView.setVisibility(View.VISIBLE);

        ProductSaleShopFragment productSaleShopFragment = new ProductSaleShopFragment();
        FragmentUtil.replace(getActivity().getSupportFragmentManager(),
                R.id.product_sale_content_id, productSaleShopFragment);
    }

    /**
     * Order-trend section; it is added to the container before the default dealer tab places its
     * fragment.
     */
    private void showOrderTendency() {
        View view = View.inflate(getActivity(), R.layout.index_order_tendency_include, null);

        dealerOrderTendencyView = view.findViewById(R.id.dealer_order_tendency_tv_id);
        dealerOrderTendencyView.setOnClickListener(this);
        dealerOrderTendencyArrowView = view.findViewById(R.id.dealer_order_tendency_arrow_id);

        shopOrderTendencyView = view.findViewById(R.id.shop_order_tendency_tv_id);
        shopOrderTendencyView.setOnClickListener(this);
        shopOrderTendencyArrowView = view.findViewById(R.id.shop_order_tendency_arrow_id);

        containerView.addView(view);

        dealerOrderTendency();
    }

    /**
     * Selects the dealer order-trend tab and puts a new DealerOrderTendencyFragment into
     * order_tendency_content_id.
     */
    private void dealerOrderTendency() {
        dealerOrderTendencyView.setBackgroundResource(R.drawable.index_tab_sel_sha);
        shopOrderTendencyView.setBackgroundResource(R.drawable.index_tab_nor_sha);

        dealerOrderTendencyArrowView.setVisibility(View.VISIBLE);
        shopOrderTendencyArrowView.setVisibility(View.INVISIBLE);

        DealerOrderTendencyFragment orderTendencyFragment = new DealerOrderTendencyFragment();
        FragmentUtil.replace(getActivity().getSupportFragmentManager(),
                R.id.order_tendency_content_id, orderTendencyFragment);
    }

    /**
     * Selects the shop order-trend tab and puts a new ShopOrderTendencyFragment into the same
     * container.
     */
    private void shopOrderTendency() {
        dealerOrderTendencyView.setBackgroundResource(R.drawable.index_tab_nor_sha);
        shopOrderTendencyView.setBackgroundResource(R.drawable.index_tab_sel_sha);

        dealerOrderTendencyArrowView.setVisibility(View.INVISIBLE);
        shopOrderTendencyArrowView.setVisibility(View.VISIBLE);

        ShopOrderTendencyFragment orderTendencyFragment = new ShopOrderTendencyFragment();
        FragmentUtil.replace(getActivity().getSupportFragmentManager(),
                R.id.order_tendency_content_id, orderTendencyFragment);
    }

    /**
     * Sales-trend section; same inflate, bind, add and default order as the other sections.
     */
    private void showSaleTendency() {
        View view = View.inflate(getActivity(), R.layout.index_sale_tendency_include, null);

        dealerSaleTendencyView = view.findViewById(R.id.dealer_sale_tendency_tv_id);
        dealerSaleTendencyView.setOnClickListener(this);
        dealerSaleTendencyArrowView = view.findViewById(R.id.dealer_sale_tendency_arrow_id);

        shopSaleTendencyView = view.findViewById(R.id.shop_sale_tendency_tv_id);
        shopSaleTendencyView.setOnClickListener(this);
        shopSaleTendencyArrowView = view.findViewById(R.id.shop_sale_tendency_arrow_id);

        containerView.addView(view);

        dealerSaleTendency();
    }

    /**
     * Selects the dealer sales-trend tab and replaces sale_tendency_content_id with a new
     * DealerSaleTendencyFragment.
     */
    private void dealerSaleTendency() {
        dealerSaleTendencyView.setBackgroundResource(R.drawable.index_tab_sel_sha);
        shopSaleTendencyView.setBackgroundResource(R.drawable.index_tab_nor_sha);

        dealerSaleTendencyArrowView.setVisibility(View.VISIBLE);
        shopSaleTendencyArrowView.setVisibility(View.INVISIBLE);

        DealerSaleTendencyFragment saleTendencyFragment = new DealerSaleTendencyFragment();
        FragmentUtil.replace(getActivity().getSupportFragmentManager(),
                R.id.sale_tendency_content_id, saleTendencyFragment);
    }

    /**
     * Selects the shop sales-trend tab and replaces the same container with a new
     * ShopSaleTendencyFragment.
     */
    private void shopSaleTendency() {
        dealerSaleTendencyView.setBackgroundResource(R.drawable.index_tab_nor_sha);
        shopSaleTendencyView.setBackgroundResource(R.drawable.index_tab_sel_sha);

        dealerSaleTendencyArrowView.setVisibility(View.INVISIBLE);
        shopSaleTendencyArrowView.setVisibility(View.VISIBLE);

        ShopSaleTendencyFragment shopSaleTendencyFragment = new ShopSaleTendencyFragment();
        FragmentUtil.replace(getActivity().getSupportFragmentManager(),
                R.id.sale_tendency_content_id, shopSaleTendencyFragment);
    }

    /**
     * Customer section; the dealer tab is chosen once the view is in the container.
     */
    private void showCustomer() {
        View view = View.inflate(getActivity(), R.layout.index_customer_include, null);

        dealerCustomerView = view.findViewById(R.id.dealer_customer_tv_id);
        dealerCustomerView.setOnClickListener(this);
        dealerCustomerArrowView = view.findViewById(R.id.dealer_customer_arrow_id);

        shopCustomerView = view.findViewById(R.id.shop_customer_tv_id);
        shopCustomerView.setOnClickListener(this);
        shopCustomerArrowView = view.findViewById(R.id.shop_customer_arrow_id);

        containerView.addView(view);

        dealerCustomer();
    }

    /**
     * Selects the dealer customer tab and puts a new DealerCustomerFragment into
     * customer_content_id.
     */
    private void dealerCustomer() {
        dealerCustomerView.setBackgroundResource(R.drawable.index_tab_sel_sha);
        shopCustomerView.setBackgroundResource(R.drawable.index_tab_nor_sha);

        dealerCustomerArrowView.setVisibility(View.VISIBLE);
        shopCustomerArrowView.setVisibility(View.INVISIBLE);

        DealerCustomerFragment customerFragment = new DealerCustomerFragment();
        FragmentUtil.replace(getActivity().getSupportFragmentManager(),
                R.id.customer_content_id, customerFragment);
    }

    /**
     * Selects the shop customer tab and puts a new ShopCustomerFragment into the same container.
     */
    private void shopCustomer() {
        dealerCustomerView.setBackgroundResource(R.drawable.index_tab_nor_sha);
        shopCustomerView.setBackgroundResource(R.drawable.index_tab_sel_sha);

        dealerCustomerArrowView.setVisibility(View.INVISIBLE);
        shopCustomerArrowView.setVisibility(View.VISIBLE);

        ShopCustomerFragment customerFragment = new ShopCustomerFragment();
        FragmentUtil.replace(getActivity().getSupportFragmentManager(),
                R.id.customer_content_id, customerFragment);
    }

    /**
     * Return-statistics section; same build order, defaulting to the dealer tab.
     */
    private void showReturn() {
        View view = View.inflate(getActivity(), R.layout.index_return_include, null);

        dealerReturnView = view.findViewById(R.id.dealer_return_tv_id);
        dealerReturnView.setOnClickListener(this);
        dealerReturnArrowView = view.findViewById(R.id.dealer_return_arrow_id);

        shopReturnView = view.findViewById(R.id.shop_return_tv_id);
        shopReturnView.setOnClickListener(this);
        shopReturnArrowView = view.findViewById(R.id.shop_return_arrow_id);

        containerView.addView(view);

        dealerReturn();
    }

    /**
     * Selects the dealer return tab and replaces return_content_id with a new
     * DealerReturnStatisFragment.
     */
    private void dealerReturn() {
        dealerReturnView.setBackgroundResource(R.drawable.index_tab_sel_sha);
        shopReturnView.setBackgroundResource(R.drawable.index_tab_nor_sha);

        dealerReturnArrowView.setVisibility(View.VISIBLE);
        shopReturnArrowView.setVisibility(View.INVISIBLE);

        DealerReturnStatisFragment statisFragment = new DealerReturnStatisFragment();
        FragmentUtil.replace(getActivity().getSupportFragmentManager(),
                R.id.return_content_id, statisFragment);
    }

    /**
     * Selects the shop return tab and replaces the same container with a new
     * ShopReturnStatisFragment.
     */
    private void shopReturn() {
        dealerReturnView.setBackgroundResource(R.drawable.index_tab_nor_sha);
        shopReturnView.setBackgroundResource(R.drawable.index_tab_sel_sha);

        dealerReturnArrowView.setVisibility(View.INVISIBLE);
        shopReturnArrowView.setVisibility(View.VISIBLE);

        ShopReturnStatisFragment statisFragment = new ShopReturnStatisFragment();
        FragmentUtil.replace(getActivity().getSupportFragmentManager(),
                R.id.return_content_id, statisFragment);
    }

    /**
     * Finished-order section; it is added to the container before the default dealer tab places
     * its fragment.
     */
    private void showOrderFinish() {
        View view = View.inflate(getActivity(), R.layout.index_order_finish_include, null);

        dealerOrderFinishView = view.findViewById(R.id.dealer_order_finish_tv_id);
        dealerOrderFinishView.setOnClickListener(this);
        dealerOrderFinishArrowView = view.findViewById(R.id.dealer_order_finish_arrow_id);

        shopOrderFinishView = view.findViewById(R.id.shop_order_finish_tv_id);
        shopOrderFinishView.setOnClickListener(this);
        shopOrderFinishArrowView = view.findViewById(R.id.shop_order_finish_arrow_id);

        containerView.addView(view);

        dealerOrderFinish();
    }

    /**
     * Selects the dealer finished-order tab and puts a new DealerOrderFinishFragment into
     * order_finish_content_id.
     */
    private void dealerOrderFinish() {
        dealerOrderFinishView.setBackgroundResource(R.drawable.index_tab_sel_sha);
        shopOrderFinishView.setBackgroundResource(R.drawable.index_tab_nor_sha);

        dealerOrderFinishArrowView.setVisibility(View.VISIBLE);
        shopOrderFinishArrowView.setVisibility(View.INVISIBLE);

        DealerOrderFinishFragment orderFinishFragment = new DealerOrderFinishFragment();
        FragmentUtil.replace(getActivity().getSupportFragmentManager(),
                R.id.order_finish_content_id, orderFinishFragment);

    }

    /**
     * Selects the shop finished-order tab and puts a new ShopOrderFinishFragment into the same
     * container.
     */
    private void shopOrderFinish() {
        dealerOrderFinishView.setBackgroundResource(R.drawable.index_tab_nor_sha);
        shopOrderFinishView.setBackgroundResource(R.drawable.index_tab_sel_sha);

        dealerOrderFinishArrowView.setVisibility(View.INVISIBLE);
        shopOrderFinishArrowView.setVisibility(View.VISIBLE);

        ShopOrderFinishFragment orderFinishFragment = new ShopOrderFinishFragment();
        FragmentUtil.replace(getActivity().getSupportFragmentManager(),
                R.id.order_finish_content_id, orderFinishFragment);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Answers still on their way would reach a fragment without its activity; onResume
        // loads the page again.
        if (indexBeanCall != null) {
            indexBeanCall.cancel();
        }
        if (indexAttentionBeanCall != null) {
            indexAttentionBeanCall.cancel();
        }
        // With isView false, onHiddenChanged no longer reloads until initUI binds a new view.
        isView = false;
        isLoad = false;
    }

    @Override
    public void getMenuitem(String mneu) {
        Bundle bundle = null;
        switch (mneu) {
            case "More":
                // More opens the model page as a URL path together with the token from getToken,
                // unlike the other URL entries, which send no token.
                IntentUtil.startActivityUrlWithToken(getActivity(), getToken(), "/am/mymodel/index");
                break;
            case "ProductStock":
                bundle = new Bundle();
                bundle.putInt(IntentUtil.IntentKey.Position.name(), 2);
                IntentUtil.startActivityByData(getActivity(), MainActivity.class, bundle);
                break;
            case "Message":
                IntentUtil.startActivity(getActivity(), MessageListActivity.class);
                break;
            case "MemberFunds":
                IntentUtil.startActivityUrl(getActivity(), "/am/memberfunds/memberfundsrecord?type=2");
                break;
            case "Bill":
                IntentUtil.startActivityUrl(getActivity(), "/am/memberfunds/memberfundsrecord");
                break;
            case "ReturnOrder":
                IntentUtil.startActivity(getActivity(), TuiHuoActivity.class);
                break;
            case "DaiXiaDan":
                IntentUtil.startActivity(getActivity(), DaiXiaDanActivity.class);
                DaiXiaDanActivity.mScanlist.clear();
                break;
            case "OrderType0":
                bundle = new Bundle();
                bundle.putInt(IntentUtil.IntentKey.Position.name(), 1);
                bundle.putString("ordertype", OrderTabFragment.OrderType.OrderFrom.name());
                bundle.putString("tag", "2");
                bundle.putString("invoicetype", "-1");
                IntentUtil.startActivityByData(getActivity(), MainActivity.class, bundle);
                break;
            case "OrderType1":
                bundle = new Bundle();
                bundle.putInt(IntentUtil.IntentKey.Position.name(), 1);
                bundle.putString("ordertype", OrderTabFragment.OrderType.OrderFrom.name());
                bundle.putString("tag", "6");
                bundle.putString("invoicetype", "-1");
                IntentUtil.startActivityByData(getActivity(), MainActivity.class, bundle);
                break;
            case "OrderType2":
                bundle = new Bundle();
                bundle.putInt(IntentUtil.IntentKey.Position.name(), 1);
                bundle.putString("ordertype", OrderTabFragment.OrderType.OrderFrom.name());
                bundle.putString("tag", "7");
                bundle.putString("invoicetype", "-1");
                IntentUtil.startActivityByData(getActivity(), MainActivity.class, bundle);
                break;
            case "ChuRuKu":
                IntentUtil.startActivity(getActivity(), ChuRuKuActivity.class);
                break;
            case "TongJi":
                IntentUtil.startActivity(getActivity(), TongJiActivity.class);
                break;
            case "ChuRuKuDan":
                IntentUtil.startActivity(getActivity(), ChuRuKuDanActivity.class);
                break;
            case "ChuRuKuMingXi":
                IntentUtil.startActivity(getActivity(), ChuRuKuDetailsActivity.class);
                break;
            // PanKu is routed only here, not in onItemClick.
            case "PanKu":
                IntentUtil.startActivity(getActivity(), PanKuActivity.class);
                break;
        }


    }

}
