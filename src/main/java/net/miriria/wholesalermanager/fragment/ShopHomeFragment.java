/*
 * Builds the shop home page from a list of modules sent by the server, and sends its taps on to
 * other screens. bindData runs getIndex from onResume, from onHiddenChanged and from
 * pull-to-refresh. The answer goes to showLayer, which refills the menu grid with type-0 modules
 * and adds one statistics section to containerView for each known type-1 module. Each section has
 * a dealer tab and a shop tab; a tab method restyles the pair and puts a new chart fragment into
 * the section's content area, and the shop tab is chosen when the section is built. Grid taps come
 * back through getMenuitem, while the corner marks, the section tabs and the title go through
 * onClick, opening activities or web pages with extras that pick a page and an order filter.
 */
package net.miriria.wholesalermanager.fragment;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
public class ShopHomeFragment extends BaseUIFragment implements AdapterView.OnItemClickListener,
        SwipeRefreshLayout.OnRefreshListener,SyMenuAdapter.GetMenu {

    /**
     * Title text. A tap on it or on qiehuan uses the same onClick branch, which switches to
     * MainActivity when the DH preference is 1.
     */
    private TextView title_id;
    /**
     * The four corner marks open the order list in ShopMainActivity. Each passes its own tag and
     * orderFlag extras; see onClick.
     */
    private CornerMarkView daizhifu;
    private CornerMarkView daifahuo;
    private CornerMarkView daishouhuo;
    private CornerMarkView shouhoudan;

    private ImageView qiehuan;
    /**
     * Menu grid whose adapter is built on modelsBeanList in initUI. Its taps return through
     * getMenuitem.
     */
    private RecyclerView mMenuIndex;

    /**
     * Pull-to-refresh host. While a pull runs, its spinner takes the place of the progress dialog;
     * see getIndex.
     */
    private SwipeRefreshLayout refreshLayout;
    /**
     * Holds the sections that showLayer inflates. All its children are removed on each load, so
     * sections from an earlier load never stay beside the new ones.
     */
    private LinearLayout containerView;//添加view
    /**
     * This is the same instance passed to SyMenuAdapter in initUI. showLayer clears and refills it
     * in place and then notifies the adapter, so it is never reassigned. It holds at most eight
     * entries: seven modules and the added More entry.
     */
    private List<IndexBean.DataBean.ModelsBean> modelsBeanList;//添加模块集合

    /**
     * Set true in initUI and false in onDestroyView. onHiddenChanged loads only while it holds,
     * because the views it touches exist only in that span.
     */
    private boolean isView;
    /**
     * Set when the page is shown again and cleared in onDestroyView.
     */
    private boolean isLoad;



    /**
     * Only inflates the layout. Widgets are looked up later in initUI, once getView() returns this
     * layout.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_shop1s, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // initUI runs here, after the view exists, because it reads every widget through
        // getView().
        super.onActivityCreated(savedInstanceState);
        initUI();

    }

    /**
     * Status bar color. It is applied in initUI and again each time the page is shown after being
     * hidden.
     */
    private int colorBlue = Color.parseColor("#ffe5d7");

    /**
     * Looks up the fixed widgets, registers this fragment as their click listener and wires the
     * menu grid. The statistics sections come later from showLayer. This must run before bindData,
     * because getIndex reads refreshLayout and showLayer writes modelsBeanList and containerView.
     */
    @Override
    public void initUI() {
        super.initUI();
        setStatusBarColor(getActivity(), colorBlue);
        isView = true;
        title_id= getView().findViewById(R.id.title_id);
        title_id.setOnClickListener(this);
        qiehuan= getView().findViewById(R.id.qiehuan);
        qiehuan.setOnClickListener(this);
        daizhifu= getView().findViewById(R.id.daizhifu);
        daizhifu.setOnClickListener(this);
        shouhoudan= getView().findViewById(R.id.shouhoudan);
        shouhoudan.setOnClickListener(this);
        daishouhuo= getView().findViewById(R.id.daishouhuo);
        daishouhuo.setOnClickListener(this);
        daifahuo= getView().findViewById(R.id.daifahuo);
        daifahuo.setOnClickListener(this);

        refreshLayout = getView().findViewById(R.id.swipe_refresh_layout_id);
        refreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorAccent));
        refreshLayout.setOnRefreshListener(this);
        // Created empty before the adapter, so the grid has no items until the first answer
        // arrives.
        modelsBeanList = new ArrayList<>();
        // The menu grid of the type-0 modules, four columns as on the dealer home.
        mMenuIndex = getView().findViewById(R.id.item_menu);
        mMenuIndex.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        // Registers this fragment as the adapter's GetMenu; getMenuitem below opens the screen for
        // a module value.
        SyMenuAdapter syMenuAdapter = new SyMenuAdapter(getActivity(), modelsBeanList);
        syMenuAdapter.setGetMenu(this);
        mMenuIndex.setAdapter(syMenuAdapter);

        containerView = getView().findViewById(R.id.container_ll_id);


    }

    /**
     * Pull-to-refresh reloads the page. The spinner is already showing, so getIndex opens no
     * dialog.
     */
    @Override
    public void onRefresh() {
        bindData();
    }

    /**
     * Maps the value of the clicked model to a screen. Values not listed here, the More entry from
     * showLayer among them, do nothing. getMenuitem carries the same mapping plus More and PanKu,
     * so a new value belongs in both.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        IndexBean.DataBean.ModelsBean modelsBean = (IndexBean.DataBean.ModelsBean)parent.getItemAtPosition(position);

        switch (modelsBean.getValue()) {

            case "ProductStock":
                Bundle productStockData = new Bundle();
                // Position 2 selects the page ShopMainActivity opens on. The order entries below
                // use 1.
                productStockData.putInt(IntentUtil.IntentKey.Position.name(),2);
                IntentUtil.startActivityByData(getActivity(), ShopMainActivity.class, productStockData);
                break;
            case "Message":
                IntentUtil.startActivity(getActivity(), MessageListActivity.class);
                break;
            case "MemberFunds":
                // MemberFunds and Bill open the same record path; the type=2 query is the only
                // difference.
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
                // The static scan list of DaiXiaDanActivity is cleared each time that screen is
                // opened from here.
                DaiXiaDanActivity.mScanlist.clear();
                break;
            // OrderType0, OrderType1 and OrderType2 differ only in tag, which picks the order tab;
            // see the values listed in onClick. orderFlag 1 and invoicetype -1 are the same for
            // all three.
            case "OrderType0":
                Bundle orderType0 = new Bundle();
                orderType0.putInt(IntentUtil.IntentKey.Position.name(), 1);
                orderType0.putString("ordertype", OrderTabFragment.OrderType.OrderFrom.name());
                orderType0.putString("tag", "0");
                orderType0.putString("orderFlag", "1");
                orderType0.putString("invoicetype", "-1");
                IntentUtil.startActivityByData(getActivity(), ShopMainActivity.class, orderType0);
                break;
            case "OrderType1":
                Bundle orderType1 = new Bundle();
                orderType1.putInt(IntentUtil.IntentKey.Position.name(), 1);
                orderType1.putString("ordertype", OrderTabFragment.OrderType.OrderFrom.name());
                orderType1.putString("tag", "1");
                orderType1.putString("orderFlag", "1");
                orderType1.putString("invoicetype", "-1");
                IntentUtil.startActivityByData(getActivity(), ShopMainActivity.class, orderType1);

                break;
            case "OrderType2":
                Bundle orderType2 = new Bundle();
                orderType2.putInt(IntentUtil.IntentKey.Position.name(), 1);
                orderType2.putString("ordertype", OrderTabFragment.OrderType.OrderFrom.name());
                orderType2.putString("tag", "2");
                orderType2.putString("orderFlag", "1");
                orderType2.putString("invoicetype", "-1");
                IntentUtil.startActivityByData(getActivity(), ShopMainActivity.class, orderType2);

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
            default:
                break;
        }
    }

    public static String  ShopId;
    /**
     * Dispatches by view id. A section tab id reaches here only after showLayer has built its
     * section, because its listener is set there, so the fields its method touches are already
     * bound.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        Bundle orderType;
       
        switch (v.getId()) {

            // The four corner marks open ShopMainActivity at position 1 with an order filter in
            // the extras. The tag is the code by which ShopOrderListFragment picks the tab of that name:
            // "0" 待付款, "1" 待发货, "2" 配送中. The same values go with OrderType0, OrderType1
            // and OrderType2 in onItemClick and getMenuitem, so keep them in step.
            case R.id.daizhifu://待支付
                orderType = new Bundle();
                orderType.putInt(IntentUtil.IntentKey.Position.name(), 1);
                orderType.putString("ordertype", ShopOrderListFragment.OrderType.OrderFrom.name());
                orderType.putString("tag", "0");
                orderType.putString("orderFlag", "1");
                orderType.putString("invoicetype", "-1");
                IntentUtil.startActivityByData(getActivity(), ShopMainActivity.class, orderType);
                break;
            // After-sales uses tag -1 with orderFlag 2. It is the only entry here whose orderFlag
            // is not 1.
            case R.id.shouhoudan://售后单
                orderType = new Bundle();
                orderType.putInt(IntentUtil.IntentKey.Position.name(), 1);
                orderType.putString("ordertype", OrderTabFragment.OrderType.OrderFrom.name());
                orderType.putString("tag", "-1");
                orderType.putString("orderFlag", "2");
                orderType.putString("invoicetype", "-1");
                IntentUtil.startActivityByData(getActivity(), ShopMainActivity.class, orderType);
                break;
            // daishouhuo sends tag 2, the same filter as OrderType2 in the menu.
            case R.id.daishouhuo://待收货
                orderType = new Bundle();
                orderType.putInt(IntentUtil.IntentKey.Position.name(), 1);
                orderType.putString("ordertype", OrderTabFragment.OrderType.OrderFrom.name());
                orderType.putString("tag", "2");
                orderType.putString("orderFlag", "1");
                orderType.putString("invoicetype", "-1");
                IntentUtil.startActivityByData(getActivity(), ShopMainActivity.class, orderType);
                break;
            case R.id.daifahuo://待发货
                orderType = new Bundle();
                orderType.putInt(IntentUtil.IntentKey.Position.name(), 1);
                orderType.putString("ordertype", OrderTabFragment.OrderType.OrderFrom.name());
                orderType.putString("tag", "1");
                orderType.putString("orderFlag", "1");
                orderType.putString("invoicetype", "-1");
                IntentUtil.startActivityByData(getActivity(), ShopMainActivity.class, orderType);
                break;
            // morelist and pull_iv_id belong to the attention section that showAttention builds;
            // their listeners are set there.
            case R.id.morelist:
                IntentUtil.startActivity(getActivity(), TebieGuanZhuActivity.class);
                break;

            // Toggles the attention list between its first three entries and all of them,
            // rebuilding the shown list from attentionList each time. For example, with five
            // entries, collapsing shows 3 and expanding shows 5. With attentionList null the shown
            // list ends empty in either state.
            case R.id.pull_iv_id: //下拉
                // Cleared first so that each branch fills it from scratch instead of appending to
                // what is already shown.
                attentionDataBeanList.clear();
                if(isOpen){
                    isOpen=false;
                    // The icon captured at inflation marks the collapsed state; the drap image
                    // marks the expanded one.
                    pullView.setImageDrawable(pullCollapsedDrawable);
                    if(attentionList!=null){
                        if(attentionList.size()>3){
                            // subList(0, 3) covers entries 0 to 2, and addAll copies them into the
                            // list the adapter shows.
                            attentionDataBeanList.addAll(attentionList.subList(0, 3));

                        }else{
                            attentionDataBeanList.addAll(attentionList);

                        }
                    }
                }else{
                    isOpen=true;
                    pullView.setImageResource(R.drawable.drap);
                    if(attentionList!=null){
                        attentionDataBeanList.addAll(attentionList);

                    }
                }
                // One notify after either branch redraws the list with its new length.
                attentionListAdapter.notifyDataSetChanged();

                break;

            case R.id.qiehuan:
            case R.id.title_id:
                // Switching needs the DH preference to be 1. The Login preference is then set to 1
                // before MainActivity is started through startActivityFinish; otherwise only a
                // toast is shown.
                if(shaPreUtil.getInt("DH")==1){
                    shaPreUtil.put("Login", 1);
                    IntentUtil.startActivityFinish(getActivity(), MainActivity.class);
                }else{
                    ToastUtil.showShort("未开通订货端");
                }
                break;

            // Each pair of ids below is a section's dealer tab and shop tab. The call restyles the
            // pair and swaps the section's chart fragment.
            case R.id.dealer_customer_tv_id: //客户量统计(经销商)
                dealerCustomer();
                break;
            case R.id.shop_customer_tv_id: //客户量统计(商城)
                shopCustomer();
                break;

            case R.id.dealer_income_tv_id: //销售收入统计(经销商)
                dealerIncome();
                break;
            case R.id.shop_income_tv_id: //销售收入统计(商城)
                shopIncome();
                break;

            case R.id.dealer_order_finish_tv_id: //订单完成率统计(经销商)
                dealerOrderFinish();
                break;
            case R.id.shop_order_finish_tv_id: //订单完成率统计(商城)
                shopOrderFinish();
                break;

            case R.id.dealer_order_tendency_tv_id: //订单走势统计(经销商)
                dealerOrderTendency();
                break;
            case R.id.shop_order_tendency_tv_id: //订单走势统计(商城)
                shopOrderTendency();
                break;

            case R.id.dealer_product_sale_tv_id: //商品销售排行(经销商)
                dealerProductSale();
                break;
            case R.id.shop_product_sale_tv_id: //商品销售排行(商城)
                shopProductSale();
                break;

            case R.id.dealer_return_tv_id: //退货统计(经销商)
                dealerReturn();
                break;
            case R.id.shop_return_tv_id: //退货统计(商城)
                shopReturn();
                break;

            case R.id.dealer_sale_tendency_tv_id: //销售走势统计(经销商)
                dealerSaleTendency();
                break;
            case R.id.shop_sale_tendency_tv_id: //销售走势统计(商城)
                shopSaleTendency();
                break;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs when the fragment is shown or hidden among its siblings. On becoming visible it
        // reloads and reapplies the status bar color. isView stops it before initUI and after
        // onDestroyView.
        if (isView && !hidden) {
            isLoad=true;
            bindData();
            setStatusBarColor(getActivity(), colorBlue);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so returning from any screen opened here refreshes the page.
        bindData();
    }

    @Override
    public void bindData() {
        // The base call runs first, then the home request. Every load in this fragment passes
        // through here.
        super.bindData();
        getIndex();

    }

    /**
     * The home request in flight, kept so that a newer load or onDestroyView can cancel it.
     */
    private Call<IndexBean> indexBeanCall;

    private void getIndex() {
        // The dialog is skipped during a pull, when the refresh spinner already shows progress.
        // The callback closes both.
        if (!refreshLayout.isRefreshing()) {
            showProgressDialog();
        }
        TMServerApi serverApi = retrofit.create(TMServerApi.class);
        // A newer load replaces one still on its way, which onDestroyView could not cancel.
        if (indexBeanCall != null) {
            indexBeanCall.cancel();
        }
        indexBeanCall = serverApi.getIndex(getHeader());
        // The answer arrives on indexBeanCallback below.
        indexBeanCall.enqueue(indexBeanCallback);
    }

    /**
     * Handles the home answer. A null body shows a server-error tip, and an error flag shows the
     * server's message. A success with data rebuilds the page through showLayer, while a success
     * with null data leaves the page as it is.
     */
    Callback<IndexBean> indexBeanCallback = new Callback<IndexBean>() {
        @Override
        public void onResponse(Call<IndexBean> call, Response<IndexBean> response) {
            // Closed first so that every outcome below dismisses the dialog opened in getIndex
            // and stops the refresh spinner.
            closeProgressDialog();
            refreshLayout.setRefreshing(false);
            // Retrofit returns a null body for a non-2xx answer as well as for an empty one, so
            // both cases land in the server-error tip.
            IndexBean indexBean = response.body();
            if (indexBean == null) {
                TipsDialog.showTipsDialogSingle(getActivity(),
                        getString(R.string.dialog_tips),
                        getString(R.string.server_errro));
                return;
            }
            if (indexBean.isIsError()) {
                // A message containing 过期 gets a tip whose confirm callback opens LoginActivity.
                // Any other error message is only shown.
                if (indexBean.getMessage().contains("过期")){
                    TipsDialog.showTipsDialogSingle(getActivity(),
                            getString(R.string.dialog_tips),
                            indexBean.getMessage(), new TipsDialog.TipsDialogCallback() {
                                @Override
                                public void onTipsDialogCallback() {
                                    IntentUtil.startActivity(getActivity(), LoginActivity.class);
                                }
                            });
                }else{
                    TipsDialog.showTipsDialogSingle(getActivity(),
                            getString(R.string.dialog_tips),
                            indexBean.getMessage());
                }

            }else{


                IndexBean.DataBean dataBean = indexBean.getData();

                // With no data there is nothing to rebuild, and the previous menu and sections
                // stay in place.
                if (dataBean==null){
                    return;
                }
                List<IndexBean.DataBean.ModelsBean> list = dataBean.getModels();


                // showLayer discards the previous menu and sections before building from this
                // list.
                showLayer(list);
            }
        }

        // Retrofit also reports a cancelled call here, so a call replaced in getIndex or cancelled
        // in onDestroyView ends on this path.
        @Override
        public void onFailure(Call<IndexBean> call, Throwable t) {
            // A network failure only closes the dialog and the spinner. The current layout stays
            // and no message is shown.
            closeProgressDialog();
            refreshLayout.setRefreshing(false);
        }
    };

    /**
     * The full attention list from the last successful answer. attentionDataBeanList shows either
     * all of it or its first three entries.
     */
    private  List<IndexAttentionBean.DataBean> attentionList;

    /**
     * 加载布局
     * @param list
     */
    private void showLayer(List<IndexBean.DataBean.ModelsBean> list) {
        // Clearing both first makes each load rebuild from scratch, so the menu and the sections
        // follow the latest answer and its order.
        modelsBeanList.clear();
        containerView.removeAllViews();

        // Type-0 models fill the menu up to seven. When the seventh goes in, the More entry is
        // appended, making eight, and after that neither check passes, so later type-0 models are
        // dropped. With nine type-0 models the menu shows the first seven plus More; with six it
        // shows six and no More.
        for (IndexBean.DataBean.ModelsBean modelsBean : list) {
            if (modelsBean.getType() == 0) {
                if (modelsBeanList.size() < 7) {
                    modelsBeanList.add(modelsBean);
                }
                if (modelsBeanList.size() == 7) {
                    IndexBean.DataBean.ModelsBean moreBean = new IndexBean.DataBean.ModelsBean();
                    moreBean.setName("更多");
                    moreBean.setValue("More");
                    modelsBeanList.add(moreBean);
                }
            }

            // Each type-1 model appends its statistics section in list order. Unknown values and
            // other types are skipped. A value repeated in the list adds its section again, and
            // the section's fields then refer to the later copy.
            if (modelsBean.getType() == 1) {
                switch (modelsBean.getValue()) {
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
                }
            }
        }
        // The grid is notified once, after the loop has refilled modelsBeanList.
        mMenuIndex.getAdapter().notifyDataSetChanged();
    }


    private ImageView morelist;
    private ImageView pullView;
    /**
     * The pull button's icon as inflated, shown while the list is collapsed.
     */
    private Drawable pullCollapsedDrawable;

    /**
     * Adapter over attentionDataBeanList, which is the slice of attentionList currently shown.
     */
    private IndexAttentionListAdapter attentionListAdapter;
    private List<IndexAttentionBean.DataBean> attentionDataBeanList;

    /**
     * True while the attention list is expanded. It starts false, so the first tap on the pull
     * icon expands the list.
     */
    private boolean isOpen;

    /**
     * Inflates the attention section, creates the shown list and its adapter, appends the section
     * to containerView and requests its data. It must have run before the pull icon is tapped,
     * because that branch uses the list and adapter created here.
     */
    private void showAttention() {
        View attention = View.inflate(getActivity(), R.layout.index_attention_include, null);

        attentionDataBeanList = new ArrayList<>();

        attentionListAdapter = new IndexAttentionListAdapter(getActivity(), attentionDataBeanList, 1);

        ListView attentionListView = attention.findViewById(R.id.attention_lv_id);
        attentionListView.setAdapter(attentionListAdapter);

        pullView= attention.findViewById(R.id.pull_iv_id);
        pullCollapsedDrawable = pullView.getDrawable();
        pullView.setOnClickListener(this);
        morelist= attention.findViewById(R.id.morelist);
        morelist.setOnClickListener(this);
        // The section is attached before its data is requested, so the answer fills a list that is
        // already on screen.
        containerView.addView(attention);


        getIndexAttention();
    }

    /**
     * The attention request in flight, replaced and cancelled the same way as indexBeanCall.
     */
    private Call<IndexAttentionBean> indexAttentionBeanCall;

    private void getIndexAttention() {
        TMServerApi serverApi = retrofit.create(TMServerApi.class);
        // Cancelling the earlier request sends it to onFailure, so only the latest answer fills
        // the list.
        if (indexAttentionBeanCall != null) {
            indexAttentionBeanCall.cancel();
        }
        indexAttentionBeanCall = serverApi.getIndexAttention(getHeader());
        indexAttentionBeanCall.enqueue(indexAttentionBeanCallback);
    }

    /**
     * On success, stores the full list and shows at most its first three entries. A null body
     * shows the server-error tip. An error flag is ignored without a message.
     */
    Callback<IndexAttentionBean> indexAttentionBeanCallback = new Callback<IndexAttentionBean>() {
        @Override
        public void onResponse(Call<IndexAttentionBean> call, Response<IndexAttentionBean> response) {
            IndexAttentionBean indexAttentionBean = response.body();
            if (indexAttentionBean == null) {
                TipsDialog.showTipsDialogSingle(getActivity(), getString(R.string.dialog_tips), getString(R.string.server_errro));
                return;
            }
            if (!indexAttentionBean.isIsError()) {
                attentionList = indexAttentionBean.getData();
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

        // Failures, cancellations included, leave the attention list as it was.
        @Override
        public void onFailure(Call<IndexAttentionBean> call, Throwable t) {

        }
    };

    /**
     * The income section's two tabs and their arrow markers. They are bound again each time
     * showIncome inflates the section.
     */
    private TextView dealerIncomeView;
    private ImageView dealerIncomeArrowView;
    private TextView shopIncomeView;
    private ImageView shopIncomeArrowView;

    /**
     * Inflates the income section, appends it and selects the shop tab. addView comes first, so
     * the content container is in the activity's view tree when the replace goes through the
     * activity's fragment manager.
     */
    private void showIncome() {
        View income = View.inflate(getActivity(), R.layout.index_income_include, null);
        dealerIncomeView = income.findViewById(R.id.dealer_income_tv_id);
        dealerIncomeView.setOnClickListener(this);
        dealerIncomeArrowView = income.findViewById(R.id.dealer_income_arrow_id);
        shopIncomeView = income.findViewById(R.id.shop_income_tv_id);
        shopIncomeView.setOnClickListener(this);
        shopIncomeArrowView = income.findViewById(R.id.shop_income_arrow_id);

        containerView.addView(income);
        shopIncome();
    }

    /**
     * Selects the dealer tab: it gets the selected background and its arrow is shown. The other
     * tab is reset, and its arrow is set INVISIBLE, so it keeps its space and the tabs do not
     * shift. A new IncomeDealerFragment replaces whatever sits in income_content_id.
     */
    private void dealerIncome() {
        dealerIncomeView.setBackgroundResource(R.drawable.index_tab_sel_sha);
        shopIncomeView.setBackgroundResource(R.drawable.index_tab_nor_sha);
        dealerIncomeArrowView.setVisibility(View.VISIBLE);
        shopIncomeArrowView.setVisibility(View.INVISIBLE);

        IncomeDealerFragment dealerFragment = new IncomeDealerFragment();
        FragmentUtil.replace(getActivity().getSupportFragmentManager(), R.id.income_content_id, dealerFragment);
    }

    /**
     * Mirror of dealerIncome, and the default that showIncome chooses. A new fragment is made on
     * every tap, even when this tab is already selected.
     */
    private void shopIncome() {
        dealerIncomeView.setBackgroundResource(R.drawable.index_tab_nor_sha);
        shopIncomeView.setBackgroundResource(R.drawable.index_tab_sel_sha);
        dealerIncomeArrowView.setVisibility(View.INVISIBLE);
        shopIncomeArrowView.setVisibility(View.VISIBLE);

        IncomeShopFragment shopFragment = new IncomeShopFragment();
        FragmentUtil.replace(getActivity().getSupportFragmentManager(), R.id.income_content_id, shopFragment);
    }
//商品销售统计

    private TextView dealerProductSaleView;
    /**
     * Tabs and arrows of the product sales section, bound in showProductSale.
     */
    private ImageView dealerProductSaleArrowView;
    private TextView shopProductSaleView;
    private ImageView shopProductSaleArrowView;

    /**
     * Same build order as showIncome: inflate, bind, attach, then select the shop tab.
     */
    private void showProductSale() {
        View productSale = View.inflate(getActivity(), R.layout.index_product_sale_include, null);
        dealerProductSaleView = productSale.findViewById(R.id.dealer_product_sale_tv_id);
        dealerProductSaleView.setOnClickListener(this);
        dealerProductSaleArrowView = productSale.findViewById(R.id.dealer_product_sale_arrow_id);
        shopProductSaleView = productSale.findViewById(R.id.shop_product_sale_tv_id);
        shopProductSaleView.setOnClickListener(this);
        shopProductSaleArrowView = productSale.findViewById(R.id.shop_product_sale_arrow_id);

        containerView.addView(productSale);

        shopProductSale();
    }

    /**
     * Marks the dealer tab selected and puts a new ProductSaleDealerFragment into
     * product_sale_content_id.
     */
    private void dealerProductSale() {
        dealerProductSaleView.setBackgroundResource(R.drawable.index_tab_sel_sha);
        shopProductSaleView.setBackgroundResource(R.drawable.index_tab_nor_sha);
        dealerProductSaleArrowView.setVisibility(View.VISIBLE);
        shopProductSaleArrowView.setVisibility(View.INVISIBLE);

        ProductSaleDealerFragment dealerFragment = new ProductSaleDealerFragment();
        FragmentUtil.replace(getActivity().getSupportFragmentManager(), R.id.product_sale_content_id, dealerFragment);
    }

    /**
     * Marks the shop tab selected and puts a new ProductSaleShopFragment into the same content
     * area. This is the section's default.
     */
    private void shopProductSale() {
        dealerProductSaleView.setBackgroundResource(R.drawable.index_tab_nor_sha);
        shopProductSaleView.setBackgroundResource(R.drawable.index_tab_sel_sha);
        dealerProductSaleArrowView.setVisibility(View.INVISIBLE);
        shopProductSaleArrowView.setVisibility(View.VISIBLE);

        ProductSaleShopFragment shopFragment = new ProductSaleShopFragment();
        FragmentUtil.replace(getActivity().getSupportFragmentManager(), R.id.product_sale_content_id, shopFragment);
    }
//订单走势统计

    private TextView dealerOrderTendencyView;
    /**
     * Tabs and arrows of the order trend section, bound in showOrderTendency.
     */
    private ImageView dealerOrderTendencyArrowView;
    private TextView shopOrderTendencyView;
    private ImageView shopOrderTendencyArrowView;

    /**
     * Inflates the order trend section, attaches it, then selects the shop tab, as the other
     * sections do.
     */
    private void showOrderTendency() {
        View orderTendency = View.inflate(getActivity(), R.layout.index_order_tendency_include, null);
        dealerOrderTendencyView = orderTendency.findViewById(R.id.dealer_order_tendency_tv_id);
        dealerOrderTendencyView.setOnClickListener(this);
        dealerOrderTendencyArrowView = orderTendency.findViewById(R.id.dealer_order_tendency_arrow_id);
        shopOrderTendencyView = orderTendency.findViewById(R.id.shop_order_tendency_tv_id);
        shopOrderTendencyView.setOnClickListener(this);
        shopOrderTendencyArrowView = orderTendency.findViewById(R.id.shop_order_tendency_arrow_id);

        containerView.addView(orderTendency);

        shopOrderTendency();
    }

    /**
     * Dealer side of the order trend section. The replace targets order_tendency_content_id, which
     * exists only after showOrderTendency has attached its section.
     */
    private void dealerOrderTendency() {
        dealerOrderTendencyView.setBackgroundResource(R.drawable.index_tab_sel_sha);
        shopOrderTendencyView.setBackgroundResource(R.drawable.index_tab_nor_sha);
        dealerOrderTendencyArrowView.setVisibility(View.VISIBLE);
        shopOrderTendencyArrowView.setVisibility(View.INVISIBLE);

        DealerOrderTendencyFragment dealerFragment = new DealerOrderTendencyFragment();
        FragmentUtil.replace(getActivity().getSupportFragmentManager(), R.id.order_tendency_content_id, dealerFragment);
    }

    /**
     * Shop side of the order trend section and its default; it swaps in a new
     * ShopOrderTendencyFragment.
     */
    private void shopOrderTendency() {
        dealerOrderTendencyView.setBackgroundResource(R.drawable.index_tab_nor_sha);
        shopOrderTendencyView.setBackgroundResource(R.drawable.index_tab_sel_sha);
        dealerOrderTendencyArrowView.setVisibility(View.INVISIBLE);
        shopOrderTendencyArrowView.setVisibility(View.VISIBLE);

        ShopOrderTendencyFragment shopFragment = new ShopOrderTendencyFragment();
        FragmentUtil.replace(getActivity().getSupportFragmentManager(), R.id.order_tendency_content_id, shopFragment);
    }
//销售走势统计

    private TextView dealerSaleTendencyView;
    /**
     * Tabs and arrows of the sales trend section, bound in showSaleTendency.
     */
    private ImageView dealerSaleTendencyArrowView;
    private TextView shopSaleTendencyView;
    private ImageView shopSaleTendencyArrowView;

    /**
     * Inflates the sales trend section, attaches it, then selects the shop tab.
     */
    private void showSaleTendency() {
        View saleTendency = View.inflate(getActivity(), R.layout.index_sale_tendency_include, null);
        dealerSaleTendencyView = saleTendency.findViewById(R.id.dealer_sale_tendency_tv_id);
        dealerSaleTendencyView.setOnClickListener(this);
        dealerSaleTendencyArrowView = saleTendency.findViewById(R.id.dealer_sale_tendency_arrow_id);
        shopSaleTendencyView = saleTendency.findViewById(R.id.shop_sale_tendency_tv_id);
        shopSaleTendencyView.setOnClickListener(this);
        shopSaleTendencyArrowView = saleTendency.findViewById(R.id.shop_sale_tendency_arrow_id);

        containerView.addView(saleTendency);

        shopSaleTendency();
    }

    /**
     * Dealer side of the sales trend section; it swaps a new DealerSaleTendencyFragment into
     * sale_tendency_content_id.
     */
    private void dealerSaleTendency() {
        dealerSaleTendencyView.setBackgroundResource(R.drawable.index_tab_sel_sha);
        shopSaleTendencyView.setBackgroundResource(R.drawable.index_tab_nor_sha);
        dealerSaleTendencyArrowView.setVisibility(View.VISIBLE);
        shopSaleTendencyArrowView.setVisibility(View.INVISIBLE);

        DealerSaleTendencyFragment dealerFragment = new DealerSaleTendencyFragment();
        FragmentUtil.replace(getActivity().getSupportFragmentManager(), R.id.sale_tendency_content_id, dealerFragment);
    }

    /**
     * Shop side of the sales trend section and its default.
     */
    private void shopSaleTendency() {
        dealerSaleTendencyView.setBackgroundResource(R.drawable.index_tab_nor_sha);
        shopSaleTendencyView.setBackgroundResource(R.drawable.index_tab_sel_sha);
        dealerSaleTendencyArrowView.setVisibility(View.INVISIBLE);
        shopSaleTendencyArrowView.setVisibility(View.VISIBLE);

        ShopSaleTendencyFragment shopFragment = new ShopSaleTendencyFragment();
        FragmentUtil.replace(getActivity().getSupportFragmentManager(), R.id.sale_tendency_content_id, shopFragment);
    }


//    客户量统计

    private TextView dealerCustomerView;
    /**
     * Tabs and arrows of the customer count section, bound in showCustomer.
     */
    private ImageView dealerCustomerArrowView;
    private TextView shopCustomerView;
    private ImageView shopCustomerArrowView;

    /**
     * Inflates the customer count section, attaches it, then selects the shop tab.
     */
    private void showCustomer() {
        View customer = View.inflate(getActivity(), R.layout.index_customer_include, null);
        dealerCustomerView = customer.findViewById(R.id.dealer_customer_tv_id);
        dealerCustomerView.setOnClickListener(this);
        dealerCustomerArrowView = customer.findViewById(R.id.dealer_customer_arrow_id);
        shopCustomerView = customer.findViewById(R.id.shop_customer_tv_id);
        shopCustomerView.setOnClickListener(this);
        shopCustomerArrowView = customer.findViewById(R.id.shop_customer_arrow_id);

        containerView.addView(customer);

        shopCustomer();
    }

    /**
     * Dealer side of the customer count section; it swaps a new DealerCustomerFragment into
     * customer_content_id.
     */
    private void dealerCustomer() {
        dealerCustomerView.setBackgroundResource(R.drawable.index_tab_sel_sha);
        shopCustomerView.setBackgroundResource(R.drawable.index_tab_nor_sha);
        dealerCustomerArrowView.setVisibility(View.VISIBLE);
        shopCustomerArrowView.setVisibility(View.INVISIBLE);

        DealerCustomerFragment dealerFragment = new DealerCustomerFragment();
        FragmentUtil.replace(getActivity().getSupportFragmentManager(), R.id.customer_content_id, dealerFragment);
    }

    /**
     * Shop side of the customer count section and its default.
     */
    private void shopCustomer() {
        dealerCustomerView.setBackgroundResource(R.drawable.index_tab_nor_sha);
        shopCustomerView.setBackgroundResource(R.drawable.index_tab_sel_sha);
        dealerCustomerArrowView.setVisibility(View.INVISIBLE);
        shopCustomerArrowView.setVisibility(View.VISIBLE);

        ShopCustomerFragment shopFragment = new ShopCustomerFragment();
        FragmentUtil.replace(getActivity().getSupportFragmentManager(), R.id.customer_content_id, shopFragment);
    }

//    退货统计

    private TextView dealerReturnView;
    /**
     * Tabs and arrows of the returns section, bound in showReturn.
     */
    private ImageView dealerReturnArrowView;
    private TextView shopReturnView;
    private ImageView shopReturnArrowView;

    /**
     * Inflates the returns section, attaches it, then selects the shop tab.
     */
    private void showReturn() {
        View customer = View.inflate(getActivity(), R.layout.index_return_include, null);
        dealerReturnView = customer.findViewById(R.id.dealer_return_tv_id);
        dealerReturnView.setOnClickListener(this);
        dealerReturnArrowView = customer.findViewById(R.id.dealer_return_arrow_id);
        shopReturnView = customer.findViewById(R.id.shop_return_tv_id);
        shopReturnView.setOnClickListener(this);
        shopReturnArrowView = customer.findViewById(R.id.shop_return_arrow_id);

        containerView.addView(customer);

        shopReturn();
    }

    /**
     * Dealer side of the returns section; it swaps a new DealerReturnStatisFragment into
     * return_content_id.
     */
    private void dealerReturn() {
        dealerReturnView.setBackgroundResource(R.drawable.index_tab_sel_sha);
        shopReturnView.setBackgroundResource(R.drawable.index_tab_nor_sha);
        dealerReturnArrowView.setVisibility(View.VISIBLE);
        shopReturnArrowView.setVisibility(View.INVISIBLE);

        DealerReturnStatisFragment dealerFragment = new DealerReturnStatisFragment();
        FragmentUtil.replace(getActivity().getSupportFragmentManager(), R.id.return_content_id, dealerFragment);
    }

    /**
     * Shop side of the returns section and its default.
     */
    private void shopReturn() {
        dealerReturnView.setBackgroundResource(R.drawable.index_tab_nor_sha);
        shopReturnView.setBackgroundResource(R.drawable.index_tab_sel_sha);
        dealerReturnArrowView.setVisibility(View.INVISIBLE);
        shopReturnArrowView.setVisibility(View.VISIBLE);

        ShopReturnStatisFragment shopFragment = new ShopReturnStatisFragment();
        FragmentUtil.replace(getActivity().getSupportFragmentManager(), R.id.return_content_id, shopFragment);
    }


//    订单完成率统计

    private TextView dealerOrderFinishView;
    /**
     * Tabs and arrows of the order completion section, bound in showOrderFinish.
     */
    private ImageView dealerOrderFinishArrowView;
    private TextView shopOrderFinishView;
    private ImageView shopOrderFinishArrowView;

    /**
     * Inflates the order completion section, attaches it, then selects the shop tab.
     */
    private void showOrderFinish() {
        View customer = View.inflate(getActivity(), R.layout.index_order_finish_include, null);
        dealerOrderFinishView = customer.findViewById(R.id.dealer_order_finish_tv_id);
        dealerOrderFinishView.setOnClickListener(this);
        dealerOrderFinishArrowView = customer.findViewById(R.id.dealer_order_finish_arrow_id);
        shopOrderFinishView = customer.findViewById(R.id.shop_order_finish_tv_id);
        shopOrderFinishView.setOnClickListener(this);
        shopOrderFinishArrowView = customer.findViewById(R.id.shop_order_finish_arrow_id);

        containerView.addView(customer);

        shopOrderFinish();
    }

    /**
     * Dealer side of the order completion section; it swaps a new DealerOrderFinishFragment into
     * order_finish_content_id.
     */
    private void dealerOrderFinish() {
        dealerOrderFinishView.setBackgroundResource(R.drawable.index_tab_sel_sha);
        shopOrderFinishView.setBackgroundResource(R.drawable.index_tab_nor_sha);
        dealerOrderFinishArrowView.setVisibility(View.VISIBLE);
        shopOrderFinishArrowView.setVisibility(View.INVISIBLE);

        DealerOrderFinishFragment dealerFragment = new DealerOrderFinishFragment();
        FragmentUtil.replace(getActivity().getSupportFragmentManager(), R.id.order_finish_content_id, dealerFragment);
    }

    /**
     * Shop side of the order completion section and its default.
     */
    private void shopOrderFinish() {
        dealerOrderFinishView.setBackgroundResource(R.drawable.index_tab_nor_sha);
        shopOrderFinishView.setBackgroundResource(R.drawable.index_tab_sel_sha);
        dealerOrderFinishArrowView.setVisibility(View.INVISIBLE);
        shopOrderFinishArrowView.setVisibility(View.VISIBLE);

        ShopOrderFinishFragment shopFragment = new ShopOrderFinishFragment();
        FragmentUtil.replace(getActivity().getSupportFragmentManager(), R.id.order_finish_content_id, shopFragment);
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
        // Both flags are reset, so onHiddenChanged does nothing until initUI runs again.
        isView = false;
        isLoad = false;
    }
    //实现接口getmenuitem()
    @Override
    public void getMenuitem(String mneu) {

        // Receives the module value of a tapped grid entry. More opens the /am/mymodel/index page
        // with the token from getToken. Every other value goes to the inner switch, which repeats
        // the mapping in onItemClick and adds PanKu. Unknown values do nothing.
        switch (mneu) {
            case "More":
                IntentUtil.startActivityUrlWithToken(getActivity(), getToken(), "/am/mymodel/index");
                break;
            default: {
                // The inner switch sees every value except More.
                switch (mneu) {

                    case "ProductStock":
                        Bundle productStockData = new Bundle();
                        // Position 2 opens the same page of ShopMainActivity as the ProductStock
                        // case in onItemClick.
                        productStockData.putInt(IntentUtil.IntentKey.Position.name(),2);
                        IntentUtil.startActivityByData(getActivity(), ShopMainActivity.class, productStockData);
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
                        // The static scan list is cleared on each entry from the grid too, as in
                        // onItemClick.
                        DaiXiaDanActivity.mScanlist.clear();
                        break;
                    // The tag values here must match onItemClick and the corner marks in onClick,
                    // so that the same module always opens the same order tab.
                    case "OrderType0":
                        Bundle orderType0 = new Bundle();
                        orderType0.putInt(IntentUtil.IntentKey.Position.name(), 1);
                        orderType0.putString("ordertype", OrderTabFragment.OrderType.OrderFrom.name());
                        orderType0.putString("tag", "0");
                        orderType0.putString("orderFlag", "1");
                        orderType0.putString("invoicetype", "-1");
                        IntentUtil.startActivityByData(getActivity(), ShopMainActivity.class, orderType0);
                        break;
                    case "OrderType1":
                        Bundle orderType1 = new Bundle();
                        orderType1.putInt(IntentUtil.IntentKey.Position.name(), 1);
                        orderType1.putString("ordertype", OrderTabFragment.OrderType.OrderFrom.name());
                        orderType1.putString("tag", "1");
                        orderType1.putString("orderFlag", "1");
                        orderType1.putString("invoicetype", "-1");
                        IntentUtil.startActivityByData(getActivity(), ShopMainActivity.class, orderType1);

                        break;
                    case "OrderType2":
                        Bundle orderType2 = new Bundle();
                        orderType2.putInt(IntentUtil.IntentKey.Position.name(), 1);
                        orderType2.putString("ordertype", OrderTabFragment.OrderType.OrderFrom.name());
                        orderType2.putString("tag", "2");
                        orderType2.putString("orderFlag", "1");
                        orderType2.putString("invoicetype", "-1");
                        IntentUtil.startActivityByData(getActivity(), ShopMainActivity.class, orderType2);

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
                    // PanKu is handled only here, not in onItemClick.
                    case "PanKu":
                        IntentUtil.startActivity(getActivity(), PanKuActivity.class);
                        break;
                    default:
                        break;
                }
            }
        }

    }

}
