/*
 * Shows one of three paged lists on one screen (orders, after-sale records or return orders,
 * picked by orderFlag) and turns the selected tab, search terms and filter values into request
 * parameters. A tab click, a search, a filter dialog result, onResume or the refresh gesture ends
 * in pullDown, which goes back to page 1, clears the row lists and sends the request for the
 * current orderFlag; pull-up asks for the next page until totalPage is reached. Each list request
 * is stored in lastCall, and the list callbacks append rows only while their call is still
 * lastCall, so a response overtaken by a newer request is dropped. The starting type, tab, invoice
 * type and user-name search come from MainActivity's static fields in bindData. bindData touches
 * views that initUI looks up, so onActivityCreated runs initUI first. Row "more" actions lead to
 * fetching print data for a Bluetooth screen, adding a payment, or editing a return order.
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
import android.widget.TextView;

import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.activity.MainActivity;
import net.miriria.wholesalermanager.activity.order.AddPayOrderActivity;
import net.miriria.wholesalermanager.activity.order.OrderSearchActivity1;
import net.miriria.wholesalermanager.activity.print.SearchBluetoothActivity;
import net.miriria.wholesalermanager.activity.tuihuo.TuiHuoActivity;
import net.miriria.wholesalermanager.activity.tuihuo.TuiHuoEditActivity;
import net.miriria.wholesalermanager.adapter.order.OrderFromRecyclerAdapter;
import net.miriria.wholesalermanager.adapter.order.OrderReturnRecyclerAdapter;
import net.miriria.wholesalermanager.adapter.tuihuo.THOrderRecyclerAdapter;
import net.miriria.wholesalermanager.api.TMServerApi;
import net.miriria.wholesalermanager.base.basefragment.BaseUIFragment;
import net.miriria.wholesalermanager.bean.result.PrintBean;
import net.miriria.wholesalermanager.bean.result.THOrderList;
import net.miriria.wholesalermanager.bean.result.order.OrderFromBean;
import net.miriria.wholesalermanager.bean.result.order.OrderInfoBean;
import net.miriria.wholesalermanager.bean.result.order.OrderReturnBean;
import net.miriria.wholesalermanager.dialog.TipsDialog;
import net.miriria.wholesalermanager.dialog.order.DingdanLeiXingPopupDialog;
import net.miriria.wholesalermanager.dialog.order.OrderFilterDialog1;
import net.miriria.wholesalermanager.dialog.order.OrderFilterDialog2;
import net.miriria.wholesalermanager.dialog.order.OrderMoreDialog;
import net.miriria.wholesalermanager.dialog.order.ThOrderMoreDialog;
import net.miriria.wholesalermanager.dialog.product.PrintSetDialog;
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
 * 订单界面
 */
public class DealerOrderListFragment extends BaseUIFragment implements TextView.OnEditorActionListener, DingdanLeiXingPopupDialog.LeixingCallback, OrderFromRecyclerAdapter.ToMore,
        OrderMoreDialog.OrderMore, PrintSetDialog.SureBtn, THOrderRecyclerAdapter.THToMore, ThOrderMoreDialog.ThOrderMore, OrderFilterDialog2.THOrderFilterDialogCallback,
        OrderFilterDialog1.OrderFilterDialogCallback {

    /**
     * Set from a successful order-detail response just before the print-setting dialog or the
     * Bluetooth screen opens. Being static, it outlives this fragment instance and is shared by
     * all of them.
     */
    public static OrderInfoBean.DataBean dataBean;
    /**
     * The dh* text/image pairs belong to the seven order tabs and the sh* pairs to the four tabs
     * shared by after-sale and return lists. On the selected tab the text gets higColor and the
     * image is shown; on the other tabs the text gets defColor and the image is hidden.
     */
    private TextView tipsView, back_btn_id, shtxt1, shtxt2, shtxt3, shtxt4, dhtxt1, dhtxt2, dhtxt3, dhtxt4, dhtxt5, dhtxt6, dhtxt7, searchword;
    private ImageView searchimg, icon, dhimg1, dhimg2, dhimg3, dhimg4, dhimg5, dhimg6, dhimg7, shimg1, shimg2, shimg3, shimg4;
    private ImageView print_tv_id1, addthorder, print_tv_id2, print_tv_id3;
    private LinearLayout dhlin, dhlin1, dhlin2, dhlin3, dhlin4, dhlin5, dhlin6, dhlin7, searchLin;
    private LinearLayout shlin1, shlin2, shlin3, shlin4;
    private PullLoadMoreRecyclerView mPullLoadMoreRecyclerView;
    private RecyclerView mRecyclerView;
    private OrderFromRecyclerAdapter recyclerAdapter;
    private OrderReturnRecyclerAdapter recyclerAdapter1;
    private ShopTypeCallback shopTypeCallback;

    private THOrderRecyclerAdapter recyclerAdapter2;
    private boolean flag = false;
    /**
     * Text colors for the selected tab and the unselected tabs, parsed once per instance.
     */
    private int higColor = Color.parseColor("#296bfd");
    private int defColor = Color.parseColor("#444444");
    /**
     * isView is true from initUI until onDestroyView, and it gates the reload in onHiddenChanged
     * so views are not touched while none exist. isLoad is set in the same places.
     */
    private boolean isLoad, isView;
    /**
     * Pages are 1-based. pullDown resets this to 1, pullUp raises it before asking for the next
     * page, and listFailed lowers it again when that page fails.
     */
    private int pageIndex;//当前第几页
    /**
     * Computed by PageUtil.getTotalPage from the total row count of the last accepted response. A
     * single field serves all three list types.
     */
    private int totalPage;//总共的页数
    /**
     * Compared by identity in each list callback and in listFailed. It is assigned right before
     * enqueue, so only the newest list request counts as current.
     */
    private Call<?> lastCall;//最近一次列表请求，更早请求的结果不再加入列表
    private Subscription eventSubscription;

    /**
     * These lists are handed to the adapters. pullDown clears them, and the list callbacks append
     * a page to them before notifying the adapter.
     */
    private List<OrderFromBean.DataBean.RowsBean> rowsBeanList = new ArrayList<>();//订单
    private List<OrderReturnBean.DataBean.RowsBean> rowsBeanList1 = new ArrayList<>();//售后单
    private List<THOrderList.RowsBean> rowsBeanList2 = new ArrayList<>();//退货单

    /**
     * Filter and search values sent with each list request. pullDown does not reset them, so they
     * carry over across tab switches and page loads until a filter dialog, setSearch or the
     * search-clear click changes them.
     */
    private String mStartDate = "";
    private String mEndDate = "";
    private String mTag = "-1";//全部
    private String mInvoiceType = "-1";
    private String search = "";
    /**
     * Sent as paystate with after-sale requests and passed to OrderFilterDialog1; the filter
     * callback does not assign it.
     */
    private String mPayState = "-1";
    private String ordermnumber = "";
    private String PayTypeFlag = "-1";//支付方式

    private String SelectPayTypeFlagDetail = "0";//支付方式的明细
    private String isSpecial = "-1";//是否为特殊开票
    private String IsSInvoice = "-1";//是否申请发票的订单
    private String FaPiaoType = "0";//发票类型
    private String province = "";//省份
    private String city = "";
    private String district = "";
    private String selectSource = "0";
    private String ShTel = "";//收货人手机号码
    private String ShPeopleName = "";//收货人
    private String OrderPrice = "";//应付总额
    private String OrderName = "";//商品名称
    private String SalesMan = "";//业务员
    private String Contact = "";//用户联系人
    private String Mobile = "";//用户手机号


    private String mKeyword = "";

    /**
     * Chooses the request method in pullDown and pullUp, the adapter in setshLin1 to setshLin4,
     * the filter dialog, and the flag given to OrderSearchActivity1. It is read from
     * MainActivity.orderFlag in bindData and written back there by onLeixing.
     */
    private int orderFlag = 1;//1： 订单 2：售后单 3：退货单
    /**
     * returnnumber and UserName are sent only with after-sale requests. thname is the supplier
     * name sent only with return-order requests.
     */
    private String returnnumber = "";
    private String UserName = "";
    private String thname = "";
    private DingdanLeiXingPopupDialog dingdanLeiXingPopupDialog;
    /**
     * Set from the row whose "more" button was tapped, just before the action dialog opens. The
     * later dialog action (print, pay or edit) uses the number stored by the most recent tap.
     */
    String number;
    String thNumber;

    /**
     * The host is kept as ShopTypeCallback only when it implements that interface; otherwise the
     * field stays null.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof ShopTypeCallback) {
            shopTypeCallback = (ShopTypeCallback) context;
        }
    }

    /**
     * Inflated without attaching to the container. initUI later finds the children through
     * getView, which returns this view only after this method has returned it.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_blank2s, container, false);
    }

    /**
     * initUI must run first because recieveEvent's handler and bindData both use the views it
     * finds. bindData then picks the list type and tab, which starts the first load.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        initUI();

        recieveEvent();

        bindData();
    }

    /**
     * Keeps the subscription so onDestroyView can end it; a recreated view subscribes again. Only
     * events whose user id equals 21 and that carry both a non-empty keyword and a non-empty
     * search type are applied, through setSearch, which also reloads the list.
     */
    private void recieveEvent() {
        eventSubscription = RxBus.getDefault().toObservable(EventBean.class)
                .subscribe(new Action1<EventBean>() {
                    @Override
                    public void call(EventBean eventBean) {
                        if (eventBean.getUserId() == 21) {
                            String str1 = eventBean.getKeyword();
                            String str2 = eventBean.getLeixing();
                            if (!TextUtils.isEmpty(str1) && !TextUtils.isEmpty(str2)) {
                                setSearch(str1, str2);
                            }
                        }

                    }
                });
    }

    /**
     * Looks up the views, routes their clicks to onClick, sets up the pull list and builds the
     * three adapters over the row lists. No tab is selected and nothing is loaded here; bindData
     * does that.
     */
    @Override
    public void initUI() {
        super.initUI();
        setStatusBarColor(getActivity(), Color.parseColor("#eff0f3"));
        dhlin = getView().findViewById(R.id.dhlin);
        shlin1 = getView().findViewById(R.id.shlin1);

        searchimg = getView().findViewById(R.id.searchimg);
        searchimg.setOnClickListener(this);
        isView = true;
        icon = getView().findViewById(R.id.icon);
        searchLin = getView().findViewById(R.id.searchLin);
        searchword = getView().findViewById(R.id.searchword);


        back_btn_id = getView().findViewById(R.id.back_btn_id);
        back_btn_id.setOnClickListener(this);
        print_tv_id3 = getView().findViewById(R.id.print_tv_id3);
        print_tv_id3.setOnClickListener(this);
        print_tv_id2 = getView().findViewById(R.id.print_tv_id2);
        print_tv_id2.setOnClickListener(this);
        print_tv_id1 = getView().findViewById(R.id.print_tv_id1);
        print_tv_id1.setOnClickListener(this);

        addthorder = getView().findViewById(R.id.addthorder);//添加
        addthorder.setOnClickListener(this);
        tipsView = getView().findViewById(R.id.tips_id);
        dhlin1 = getView().findViewById(R.id.lin1n);//订货全部
        dhlin1.setOnClickListener(this);
        dhlin2 = getView().findViewById(R.id.lin2);//待生成单据
        dhlin2.setOnClickListener(this);
        dhlin3 = getView().findViewById(R.id.lin3);//待付款
        dhlin3.setOnClickListener(this);
        dhlin4 = getView().findViewById(R.id.lin4);//待发货
        dhlin4.setOnClickListener(this);
        dhlin5 = getView().findViewById(R.id.lin5);//配送中
        dhlin5.setOnClickListener(this);
        dhlin6 = getView().findViewById(R.id.lin6);//已完成
        dhlin6.setOnClickListener(this);
        dhlin7 = getView().findViewById(R.id.lin7);//已取消
        dhlin7.setOnClickListener(this);
        shlin1 = getView().findViewById(R.id.shlin1);
        shlin1.setOnClickListener(this);
        shlin2 = getView().findViewById(R.id.shlin2);
        shlin2.setOnClickListener(this);
        shlin3 = getView().findViewById(R.id.shlin3);
        shlin3.setOnClickListener(this);
        shlin4 = getView().findViewById(R.id.shlin4);
        shlin4.setOnClickListener(this);
        shtxt1 = getView().findViewById(R.id.shtxt1);
        shtxt2 = getView().findViewById(R.id.shtxt2);
        shtxt3 = getView().findViewById(R.id.shtxt3);
        shtxt4 = getView().findViewById(R.id.shtxt4);

        dhtxt1 = getView().findViewById(R.id.txt1);//全部
        dhtxt2 = getView().findViewById(R.id.txt2);
        dhtxt3 = getView().findViewById(R.id.txt3);
        dhtxt4 = getView().findViewById(R.id.txt4);
        dhtxt5 = getView().findViewById(R.id.txt5);
        dhtxt6 = getView().findViewById(R.id.txt6);
        dhtxt7 = getView().findViewById(R.id.txt7);

        shimg1 = getView().findViewById(R.id.shimg1);
        shimg2 = getView().findViewById(R.id.shimg2);
        shimg3 = getView().findViewById(R.id.shimg3);
        shimg4 = getView().findViewById(R.id.shimg4);

        dhimg1 = getView().findViewById(R.id.img1);
        dhimg2 = getView().findViewById(R.id.img2);
        dhimg3 = getView().findViewById(R.id.img3);
        dhimg4 = getView().findViewById(R.id.img4);
        dhimg5 = getView().findViewById(R.id.img5);
        dhimg6 = getView().findViewById(R.id.img6);
        dhimg7 = getView().findViewById(R.id.img7);

        mPullLoadMoreRecyclerView = getView().findViewById(R.id.pullLoadMoreRecyclerView);
        // The inner RecyclerView of the pull-to-refresh widget, used here only for the scroll-bar
        // setting.
        mRecyclerView = mPullLoadMoreRecyclerView.getRecyclerView();

        //这里设置下滚动条是否显示
        mRecyclerView.setVerticalScrollBarEnabled(true);
        // With both gestures enabled, pulling down calls pullDown (reload from page 1) and pushing
        // up calls pullUp (next page).
        mPullLoadMoreRecyclerView.setPullRefreshEnable(true);
        mPullLoadMoreRecyclerView.setPushRefreshEnable(true);
        //这里设置footview的文字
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


        // Created once and reused by each tap on back_btn_id, which opens it as a drop-down list
        // of the three list types.
        dingdanLeiXingPopupDialog = new DingdanLeiXingPopupDialog(getActivity());

        // The order and return adapters report their rows' "more" taps back to this fragment
        // through more and Thmore. The after-sale adapter gets no such callback here.
        recyclerAdapter = new OrderFromRecyclerAdapter(getActivity(), rowsBeanList);
        recyclerAdapter.setToMore(this);

        recyclerAdapter1 = new OrderReturnRecyclerAdapter(getActivity(), rowsBeanList1);

        recyclerAdapter2 = new THOrderRecyclerAdapter(getActivity(), rowsBeanList2);
        recyclerAdapter2.setToMore(this);
    }

    /**
     * Selecting the order type means selecting its first tab: setLin1 highlights 全部, sets mTag to
     * -1 and reloads.
     */
    private void dhLin() {
        setLin1();
    }

    /**
     * For after-sale records, hides the order tab strip, the order search and filter buttons and
     * the add button, and shows the after-sale search button. setshLin1 then attaches the
     * after-sale adapter and loads. orderFlag must already be 2, because setshLin1 picks the
     * adapter from it.
     */
    private void shLin() {
        dhlin.setVisibility(View.GONE);
        print_tv_id1.setVisibility(View.GONE);
        print_tv_id2.setVisibility(View.GONE);
        addthorder.setVisibility(View.GONE);
        print_tv_id3.setVisibility(View.VISIBLE);
        shlin1.setVisibility(View.VISIBLE);
        setshLin1();
    }

    /**
     * For return orders, shows the search, filter and add buttons. The shared tab strip shown here
     * is hidden again by setshLin1 when orderFlag is 3, which also attaches the return adapter and
     * loads.
     */
    private void thLin() {
        dhlin.setVisibility(View.GONE);
        print_tv_id1.setVisibility(View.VISIBLE);
        print_tv_id2.setVisibility(View.VISIBLE);
        addthorder.setVisibility(View.VISIBLE);
        print_tv_id3.setVisibility(View.GONE);
        shlin1.setVisibility(View.VISIBLE);
        setshLin1();
    }

    /**
     * Each setLin method shows the order strip and order buttons, attaches the order adapter,
     * highlights one of the seven tabs, stores that tab's tag in mTag and reloads. For example,
     * tapping the fourth tab stores "6", and the next request sends tag=6 with pageindex=1.
     */
    private void setLin1() {
        dhlin.setVisibility(View.VISIBLE);
        print_tv_id1.setVisibility(View.VISIBLE);
        print_tv_id2.setVisibility(View.VISIBLE);
        print_tv_id3.setVisibility(View.GONE);
        addthorder.setVisibility(View.GONE);
        shlin1.setVisibility(View.GONE);
        recyclerAdapter.setDate(rowsBeanList);
        mPullLoadMoreRecyclerView.setAdapter(recyclerAdapter);
        dhtxt1.setTextColor(higColor);
        dhimg1.setVisibility(View.VISIBLE);
        dhtxt2.setTextColor(defColor);
        dhimg2.setVisibility(View.GONE);
        dhtxt3.setTextColor(defColor);
        dhimg3.setVisibility(View.GONE);
        dhtxt4.setTextColor(defColor);
        dhimg4.setVisibility(View.GONE);
        dhtxt5.setTextColor(defColor);
        dhimg5.setVisibility(View.GONE);
        dhtxt6.setTextColor(defColor);
        dhimg6.setVisibility(View.GONE);
        dhtxt7.setTextColor(defColor);
        dhimg7.setVisibility(View.GONE);

        // Sent to the server as the tag parameter by getOrderList; -1 is also the field's starting
        // value.
        mTag = "-1";

        // Must come after mTag is set, since getOrderList reads mTag when it builds the request.
        pullDown();
    }

    /**
     * Second order tab; sends tag "1".
     */
    private void setLin2() {
        dhlin.setVisibility(View.VISIBLE);
        print_tv_id1.setVisibility(View.VISIBLE);
        print_tv_id2.setVisibility(View.VISIBLE);
        print_tv_id3.setVisibility(View.GONE);
        addthorder.setVisibility(View.GONE);
        shlin1.setVisibility(View.GONE);
        recyclerAdapter.setDate(rowsBeanList);
        mPullLoadMoreRecyclerView.setAdapter(recyclerAdapter);
        dhtxt1.setTextColor(defColor);
        dhimg1.setVisibility(View.GONE);
        dhtxt2.setTextColor(higColor);
        dhimg2.setVisibility(View.VISIBLE);
        dhtxt3.setTextColor(defColor);
        dhimg3.setVisibility(View.GONE);
        dhtxt4.setTextColor(defColor);
        dhimg4.setVisibility(View.GONE);
        dhtxt5.setTextColor(defColor);
        dhimg5.setVisibility(View.GONE);
        dhtxt6.setTextColor(defColor);
        dhimg6.setVisibility(View.GONE);
        dhtxt7.setTextColor(defColor);
        dhimg7.setVisibility(View.GONE);

        mTag = "1";

        pullDown();
    }

    /**
     * Third order tab; sends tag "2".
     */
    private void setLin3() {
        dhlin.setVisibility(View.VISIBLE);
        print_tv_id1.setVisibility(View.VISIBLE);
        print_tv_id2.setVisibility(View.VISIBLE);
        print_tv_id3.setVisibility(View.GONE);
        addthorder.setVisibility(View.GONE);
        shlin1.setVisibility(View.GONE);
        mPullLoadMoreRecyclerView.setAdapter(recyclerAdapter);
        dhtxt1.setTextColor(defColor);
        dhimg1.setVisibility(View.GONE);
        dhtxt2.setTextColor(defColor);
        dhimg2.setVisibility(View.GONE);
        dhtxt3.setTextColor(higColor);
        dhimg3.setVisibility(View.VISIBLE);
        dhtxt4.setTextColor(defColor);
        dhimg4.setVisibility(View.GONE);
        dhtxt5.setTextColor(defColor);
        dhimg5.setVisibility(View.GONE);
        dhtxt6.setTextColor(defColor);
        dhimg6.setVisibility(View.GONE);
        dhtxt7.setTextColor(defColor);
        dhimg7.setVisibility(View.GONE);

        mTag = "2";

        pullDown();
    }

    /**
     * Fourth order tab; sends tag "6".
     */
    private void setLin4() {
        dhlin.setVisibility(View.VISIBLE);
        print_tv_id1.setVisibility(View.VISIBLE);
        print_tv_id2.setVisibility(View.VISIBLE);
        print_tv_id3.setVisibility(View.GONE);
        addthorder.setVisibility(View.GONE);
        shlin1.setVisibility(View.GONE);
        recyclerAdapter.setDate(rowsBeanList);
        mPullLoadMoreRecyclerView.setAdapter(recyclerAdapter);
        dhtxt1.setTextColor(defColor);
        dhimg1.setVisibility(View.GONE);
        dhtxt2.setTextColor(defColor);
        dhimg2.setVisibility(View.GONE);
        dhtxt3.setTextColor(defColor);
        dhimg3.setVisibility(View.GONE);
        dhtxt4.setTextColor(higColor);
        dhimg4.setVisibility(View.VISIBLE);
        dhtxt5.setTextColor(defColor);
        dhimg5.setVisibility(View.GONE);
        dhtxt6.setTextColor(defColor);
        dhimg6.setVisibility(View.GONE);
        dhtxt7.setTextColor(defColor);
        dhimg7.setVisibility(View.GONE);

        mTag = "6";

        pullDown();
    }

    /**
     * Fifth order tab; sends tag "7".
     */
    private void setLin5() {
        dhlin.setVisibility(View.VISIBLE);
        print_tv_id1.setVisibility(View.VISIBLE);
        print_tv_id2.setVisibility(View.VISIBLE);
        print_tv_id3.setVisibility(View.GONE);
        addthorder.setVisibility(View.GONE);
        shlin1.setVisibility(View.GONE);
        recyclerAdapter.setDate(rowsBeanList);
        mPullLoadMoreRecyclerView.setAdapter(recyclerAdapter);
        dhtxt1.setTextColor(defColor);
        dhimg1.setVisibility(View.GONE);
        dhtxt2.setTextColor(defColor);
        dhimg2.setVisibility(View.GONE);
        dhtxt3.setTextColor(defColor);
        dhimg3.setVisibility(View.GONE);
        dhtxt4.setTextColor(defColor);
        dhimg4.setVisibility(View.GONE);
        dhtxt5.setTextColor(higColor);
        dhimg5.setVisibility(View.VISIBLE);
        dhtxt6.setTextColor(defColor);
        dhimg6.setVisibility(View.GONE);
        dhtxt7.setTextColor(defColor);
        dhimg7.setVisibility(View.GONE);

        mTag = "7";

        pullDown();
    }

    /**
     * Sixth order tab; sends tag "8".
     */
    private void setLin6() {
        dhlin.setVisibility(View.VISIBLE);
        print_tv_id1.setVisibility(View.VISIBLE);
        print_tv_id2.setVisibility(View.VISIBLE);
        print_tv_id3.setVisibility(View.GONE);
        addthorder.setVisibility(View.GONE);
        shlin1.setVisibility(View.GONE);
        recyclerAdapter.setDate(rowsBeanList);
        mPullLoadMoreRecyclerView.setAdapter(recyclerAdapter);
        dhtxt1.setTextColor(defColor);
        dhimg1.setVisibility(View.GONE);
        dhtxt2.setTextColor(defColor);
        dhimg2.setVisibility(View.GONE);
        dhtxt3.setTextColor(defColor);
        dhimg3.setVisibility(View.GONE);
        dhtxt4.setTextColor(defColor);
        dhimg4.setVisibility(View.GONE);
        dhtxt5.setTextColor(defColor);
        dhimg5.setVisibility(View.GONE);
        dhtxt6.setTextColor(higColor);
        dhimg6.setVisibility(View.VISIBLE);
        dhtxt7.setTextColor(defColor);
        dhimg7.setVisibility(View.GONE);

        mTag = "8";

        pullDown();
    }

    /**
     * Seventh order tab; sends tag "9".
     */
    private void setLin7() {
        dhlin.setVisibility(View.VISIBLE);
        print_tv_id1.setVisibility(View.VISIBLE);
        print_tv_id2.setVisibility(View.VISIBLE);
        print_tv_id3.setVisibility(View.GONE);
        addthorder.setVisibility(View.GONE);
        shlin1.setVisibility(View.GONE);
        recyclerAdapter.setDate(rowsBeanList);
        mPullLoadMoreRecyclerView.setAdapter(recyclerAdapter);
        dhtxt1.setTextColor(defColor);
        dhimg1.setVisibility(View.GONE);
        dhtxt2.setTextColor(defColor);
        dhimg2.setVisibility(View.GONE);
        dhtxt3.setTextColor(defColor);
        dhimg3.setVisibility(View.GONE);
        dhtxt4.setTextColor(defColor);
        dhimg4.setVisibility(View.GONE);
        dhtxt5.setTextColor(defColor);
        dhimg5.setVisibility(View.GONE);
        dhtxt6.setTextColor(defColor);
        dhimg6.setVisibility(View.GONE);
        dhtxt7.setTextColor(higColor);
        dhimg7.setVisibility(View.VISIBLE);

        mTag = "9";

        pullDown();
    }

    /**
     * The four sh tabs serve both after-sale and return lists. The switch picks the adapter for
     * orderFlag 2 or 3; with orderFlag 1 only the tab colors and mTag change and the order list
     * reloads. For after-sale lists mTag is sent as returnsalestate. getthOrderList does not send
     * mTag, so for return orders the tab choice leaves the query unchanged.
     */
    private void setshLin1() {
        switch (orderFlag) {
            case 1:
                break;
            case 2:
                shlin1.setVisibility(View.VISIBLE);
                recyclerAdapter1.setDate(rowsBeanList1);
                mPullLoadMoreRecyclerView.setAdapter(recyclerAdapter1);
                break;
            case 3:
                // For return orders the shared tab strip is hidden.
                shlin1.setVisibility(View.GONE);
                recyclerAdapter2.setDate(rowsBeanList2);
                mPullLoadMoreRecyclerView.setAdapter(recyclerAdapter2);
                break;
        }

        shtxt1.setTextColor(higColor);
        shimg1.setVisibility(View.VISIBLE);
        shtxt2.setTextColor(defColor);
        shimg2.setVisibility(View.GONE);
        shtxt3.setTextColor(defColor);
        shimg3.setVisibility(View.GONE);
        shtxt4.setTextColor(defColor);
        shimg4.setVisibility(View.GONE);

        mTag = "-1";

        pullDown();
    }

    /**
     * Second shared tab; mTag becomes "1".
     */
    private void setshLin2() {
        switch (orderFlag) {
            case 1:
                break;
            case 2:
                shlin1.setVisibility(View.VISIBLE);
                recyclerAdapter1.setDate(rowsBeanList1);
                mPullLoadMoreRecyclerView.setAdapter(recyclerAdapter1);
                break;
            case 3:
                shlin1.setVisibility(View.GONE);
                recyclerAdapter2.setDate(rowsBeanList2);
                mPullLoadMoreRecyclerView.setAdapter(recyclerAdapter2);
                break;
        }
        shtxt1.setTextColor(defColor);
        shimg1.setVisibility(View.GONE);
        shtxt2.setTextColor(higColor);
        shimg2.setVisibility(View.VISIBLE);
        shtxt3.setTextColor(defColor);
        shimg3.setVisibility(View.GONE);
        shtxt4.setTextColor(defColor);
        shimg4.setVisibility(View.GONE);

        mTag = "1";

        pullDown();
    }

    /**
     * Third shared tab; mTag becomes "3".
     */
    private void setshLin3() {
        switch (orderFlag) {
            case 1:
                break;
            case 2:
                shlin1.setVisibility(View.VISIBLE);
                recyclerAdapter1.setDate(rowsBeanList1);
                mPullLoadMoreRecyclerView.setAdapter(recyclerAdapter1);
                break;
            case 3:
                shlin1.setVisibility(View.GONE);
                recyclerAdapter2.setDate(rowsBeanList2);
                mPullLoadMoreRecyclerView.setAdapter(recyclerAdapter2);
                break;
        }

        shtxt1.setTextColor(defColor);
        shimg1.setVisibility(View.GONE);
        shtxt2.setTextColor(defColor);
        shimg2.setVisibility(View.GONE);
        shtxt3.setTextColor(higColor);
        shimg3.setVisibility(View.VISIBLE);
        shtxt4.setTextColor(defColor);
        shimg4.setVisibility(View.GONE);

        mTag = "3";

        pullDown();
    }

    /**
     * Fourth shared tab; mTag becomes "6".
     */
    private void setshLin4() {
        switch (orderFlag) {
            case 1:
                break;
            case 2:
                shlin1.setVisibility(View.VISIBLE);
                recyclerAdapter1.setDate(rowsBeanList1);
                mPullLoadMoreRecyclerView.setAdapter(recyclerAdapter1);
                break;
            case 3:
                shlin1.setVisibility(View.GONE);
                recyclerAdapter2.setDate(rowsBeanList2);
                mPullLoadMoreRecyclerView.setAdapter(recyclerAdapter2);
                break;
        }

        shtxt1.setTextColor(defColor);
        shimg1.setVisibility(View.GONE);
        shtxt2.setTextColor(defColor);
        shimg2.setVisibility(View.GONE);
        shtxt3.setTextColor(defColor);
        shimg3.setVisibility(View.GONE);
        shtxt4.setTextColor(higColor);
        shimg4.setVisibility(View.VISIBLE);

        mTag = "6";

        pullDown();
    }

    /**
     * 订单界面下拉
     */
    private void pullDown() {
        // All three lists are cleared, not only the active one, so switching list type never shows
        // leftover rows from another type once the response arrives. totalPage keeps its old value
        // until that response sets it.
        pageIndex = 1;
        rowsBeanList.clear();
        rowsBeanList1.clear();
        rowsBeanList2.clear();

        switch (orderFlag) {
            case 1:
                getOrderList();
                break;
            case 2:
                getshOrderList();
                break;
            case 3:
                getthOrderList();
                break;
        }
    }

    /**
     * 订单界面上拉
     */
    private void pullUp() {
        // Example: with totalPage 3 and pageIndex 2, the index becomes 3 and page 3 is requested;
        // on the next pull pageIndex is no longer below 3, so the toast shows and the footer
        // spinner stops.
        if (pageIndex < totalPage) {
            pageIndex++;
            switch (orderFlag) {
                case 1:
                    getOrderList();
                    break;
                case 2:
                    getshOrderList();
                    break;
                case 3:
                    getthOrderList();
                    break;
            }
        } else {
            ToastUtil.showShort("加载完成");
            mPullLoadMoreRecyclerView.setPullLoadMoreCompleted();
        }
    }

    /**
     * A list page that could not be loaded: the next pull-up asks for it again, and the user is
     * told.
     */
    private void listFailed(Call<?> call) {
        // The spinner and progress dialog are closed for any failed call. A call that is no longer
        // lastCall returns before pageIndex is touched, so a stale failure cannot undo the page
        // count of a newer request. Example: if page 3 fails, pageIndex drops to 2 and the next
        // pull-up asks for 3 again; a failure on page 1 leaves it at 1. isAdded guards getString
        // and getActivity, since a detached fragment has neither resources nor an activity.
        mPullLoadMoreRecyclerView.setPullLoadMoreCompleted();
        closeProgressDialog();
        if (call != lastCall) {
            return;
        }
        if (pageIndex > 1) {
            pageIndex--;
        }
        if (isAdded()) {
            TipsDialog.showTipsDialogSingle(getActivity(), getString(R.string.dialog_tips), getString(R.string.server_errro));
        }
    }

    /**
     * Dispatches clicks by view id after the base class handles them. Tab ids call the matching
     * setLin or setshLin method.
     */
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
            case R.id.lin5:
                setLin5();
                break;
            case R.id.lin6:
                setLin6();
                break;
            case R.id.lin7:
                setLin7();
                break;
            case R.id.shlin1:
                setshLin1();
                break;
            case R.id.shlin2:
                setshLin2();
                break;
            case R.id.shlin3:
                setshLin3();
                break;
            case R.id.shlin4:
                setshLin4();
                break;
            case R.id.searchimg:
                // Clearing the search hides the keyword chip and resets every field setSearch can
                // fill (the date and filter values stay), then reloads from page 1.
                searchLin.setVisibility(View.GONE);
                ordermnumber = "";
                ShTel = "";
                ShPeopleName = "";
                OrderPrice = "";
                OrderName = "";
                SalesMan = "";
                returnnumber = "";
                UserName = "";
                search = "";
                Mobile = "";
                Contact = "";
                pullDown();
                break;
            case R.id.print_tv_id1:
                // Opens the search screen for the current list type, under request code 1002.
                Intent intent = new Intent(getActivity(), OrderSearchActivity1.class);
                intent.putExtra("flag", orderFlag);
                startActivityForResult(intent, 1002);
                break;
            case R.id.filter_iv_id:
                break;
            case R.id.print_tv_id2:
                // Each list type gets its own filter dialog, filled with the current values and
                // reporting back through onStatusSelectFinish (orders) or onStatusSelectFinish1
                // (returns). No dialog opens for after-sale records.
                switch (orderFlag) {
                    case 2:
                        break;
                    case 1:
                        OrderFilterDialog1 filterDialog = new OrderFilterDialog1(getActivity());
                        filterDialog.bindData(mStartDate, mEndDate, mTag, mInvoiceType, mPayState, PayTypeFlag, SelectPayTypeFlagDetail, isSpecial, IsSInvoice, FaPiaoType, province, city, district, selectSource);
                        filterDialog.setOrderFilterDialogCallback(this);
                        filterDialog.show();
                        break;
                    case 3:
                        OrderFilterDialog2 filterDialog1 = new OrderFilterDialog2(getActivity());
                        filterDialog1.bindData(mStartDate, mEndDate, thname);
                        filterDialog1.setOrderFilterDialogCallback(this);
                        filterDialog1.show();
                        break;
                }
                break;
            case R.id.back_btn_id:
                // Switches the arrow icon to dir_u_g while the type popup is open; setImage puts
                // back dir_d_g. The popup is shifted 200 pixels left of the button.
                Drawable drawable = DrawableUtil.getDrawable(getActivity(), R.drawable.dir_u_g);
                icon.setImageDrawable(drawable);
                dingdanLeiXingPopupDialog.setDeliveryCallback(this);
                dingdanLeiXingPopupDialog.showAsDropDown(back_btn_id, -200, 0);
                break;
            case R.id.addthorder:
                IntentUtil.startActivity(getActivity(), TuiHuoActivity.class);
                break;
            case R.id.print_tv_id3:
                // The after-sale search button always opens the search screen with flag 2, under
                // request code 1003.
                Intent intent1 = new Intent(getActivity(), OrderSearchActivity1.class);
                intent1.putExtra("flag", 2);
                startActivityForResult(intent1, 1003);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        pullDown();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        //当view创建完成后，因为切换tab会回调这里，那么就在这里进行懒加载
        if (isView && !hidden) {
            isLoad = true;
            bindData();
            setStatusBarColor(getActivity(), Color.parseColor("#eff0f3"));
        }
    }

    @Override
    public void bindData() {
        super.bindData();
        mTag = MainActivity.tag;
        orderFlag = Integer.valueOf(MainActivity.orderFlag);
        mInvoiceType = MainActivity.invoiceType;
        search = MainActivity.search;
        if (!TextUtils.isEmpty(search)) {
            dhlin.setVisibility(View.VISIBLE);
            setSearch(search, "用户名");
        } else {
            // TextUtils.isEmpty is true for null too, so this turns a null search into "" and the
            // UserName parameter is never sent as null.
            search = "";
        }
        // An orderFlag other than 1, 2 or 3 changes neither the title nor the tabs.
        switch (orderFlag) {
            case 1:
                back_btn_id.setText("订货单");
                // dhLin always selects the 全部 tab, sets mTag to -1 and reloads. For tags 1, 2, 6
                // and 7 (the home shortcuts' 待付款, 待发货 and 配送中 among them), the setLin call
                // after it then moves to the matching tab and reloads with that tag. Any other tag
                // matches no case, so no tab is selected and mTag keeps the value read from
                // MainActivity.
                switch (mTag) {
                    case "-1":
                        dhLin();
                        break;
                    case "1":
                        dhLin();
                        setLin2();
                        break;
                    case "2":
                        dhLin();
                        setLin3();
                        break;
                    case "6":
                        dhLin();
                        setLin4();
                        break;
                    case "7":
                        dhLin();
                        setLin5();
                        break;
                }
                break;
            case 2:
                back_btn_id.setText("售后单");
                shLin();
                break;
            case 3:
                back_btn_id.setText("退货单");
                thLin();
                break;
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        return false;
    }

    @Override
    public void onStatusSelectFinish1(String startDate, String endDate, String name) {
        thname = name;
        mStartDate = startDate;
        mEndDate = endDate;
        pullDown();
    }

    @Override
    public void onStatusSelectFinish(String startDate, String endDate, String orderStatus, String billStatus, String PayState, String PayTypeFlag, String SelectPayTypeFlagDetail, String isSpecial, String IsSInvoice, String FaPiaoType, String province, String city, String district, String selectSource) {
        mEndDate = endDate;
        mStartDate = startDate;
        this.PayTypeFlag = PayTypeFlag;
        this.SelectPayTypeFlagDetail = SelectPayTypeFlagDetail;
        this.isSpecial = isSpecial;
        this.IsSInvoice = IsSInvoice;
        this.FaPiaoType = FaPiaoType;
        this.province = province;
        this.city = city;
        this.district = district;
        this.selectSource = selectSource;
        pullDown();
    }

    @Override
    public void onStatusSelectFinish1(String startDate, String endDate, String orderStatus, String billStatus) {

    }

    @Override
    public void onLeixing(String name) {
        back_btn_id.setText(name);
        switch (name) {
            case "订货单":
                orderFlag = 1;
                MainActivity.orderFlag = "1";
                dhLin();
                break;
            case "售后单":
                orderFlag = 2;
                MainActivity.orderFlag = "2";
                shLin();
                break;
            case "退货单":
                orderFlag = 3;
                MainActivity.orderFlag = "3";
                thLin();

                break;
        }
    }

    @Override
    public void setImage() {
        Drawable drawable = DrawableUtil.getDrawable(getActivity(), R.drawable.dir_d_g);
        icon.setImageDrawable(drawable);
    }

    @Override
    public void more(String number) {
        this.number = number;
        OrderMoreDialog orderMoreDialog = new OrderMoreDialog(getActivity());
        orderMoreDialog.setOrderMore(this);
        orderMoreDialog.show();
    }

    @Override
    public void mOrderMore(int id) {
        switch (id) {
            case 1:
                if (shaPreUtil.getInt("print") == -1) {
                    PrintSetDialog printSetDialog = new PrintSetDialog(getActivity());
                    printSetDialog.setSureBtn(this);
                    printSetDialog.show();
                } else {
                    getOrderprint();
                }
                break;
            case 2:
                Bundle bundle = new Bundle();
                bundle.putString("ordernum", number);
                IntentUtil.startActivityByData(getActivity(), AddPayOrderActivity.class, bundle);
                break;
        }

    }

    @Override
    public void setSure() {
        getOrderprint();

    }

    /**
     * On success the print data string is handed to the Bluetooth screen as PrintData. A missing
     * body or a failed request shows a generic server error, and an error flag shows the server's
     * message.
     */
    Callback<PrintBean> printBeanCallback = new Callback<PrintBean>() {
        @Override
        public void onResponse(Call<PrintBean> call, Response<PrintBean> response) {
            PrintBean bean = response.body();
            if (bean == null) {
                TipsDialog.showTipsDialogSingle(getActivity(), "提示", "服务器异常");
                return;
            }
            if (bean.isIsError()) {
                TipsDialog.showTipsDialogSingle(getActivity(), "提示", bean.getMessage());
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("PrintData", bean.getData());
                IntentUtil.startActivityByData(getActivity(), SearchBluetoothActivity.class, bundle);
            }
        }

        @Override
        public void onFailure(Call<PrintBean> call, Throwable t) {
            TipsDialog.showTipsDialogSingle(getActivity(), "提示", "服务器异常");
        }
    };

    /**
     * Print requests are not stored in lastCall, so they never make a list response count as
     * stale.
     */
    private void getOrderprint() {
        Map<String, Object> param = new HashMap<>();
        param.put("OrderNumber", number);
        TMServerApi serverApi = retrofit.create(TMServerApi.class);
        Call<PrintBean> pfOrderCall = serverApi.PfOrderCall(getHeader(), param);
        pfOrderCall.enqueue(printBeanCallback);

    }


    @Override
    public void Thmore(String number) {
        thNumber = number;
        ThOrderMoreDialog thOrderMoreDialog = new ThOrderMoreDialog(getActivity());
        thOrderMoreDialog.setOrderMore(this);
        thOrderMoreDialog.show();

    }

    @Override
    public void mythOrderMore(int id) {
        switch (id) {
            case 3:
                ToastUtil.showShort("编辑");
                Bundle bundle = new Bundle();
                bundle.putString("ordernum", thNumber);
                IntentUtil.startActivityByData(getActivity(), TuiHuoEditActivity.class, bundle);
                break;
            case 4:
                ToastUtil.showShort("删除");
                break;
        }
    }

    /**
     * 搜索界面拿值
     */

    public void setSearch(String name, String leixing) {
        switch (leixing) {
            case "订单编号":
                ordermnumber = name;
                break;
            case "退货单号":
                ordermnumber = name;
                break;
            case "收货人手机":
                ShTel = name;
                break;
            case "收货人":
                ShPeopleName = name;
                break;
            case "应付总额":
                OrderPrice = name;
                break;
            case "商品名称":
                OrderName = name;
                break;
            case "业务员":
                SalesMan = name;
                break;
            case "服务单编号":
                returnnumber = name;
                break;
            case "用户名":
                search = name;
                break;
            case "申请人":
                UserName = name;
                break;
            case "用户手机号":
                Mobile = name;
                break;
            case "用户联系人":
                Contact = name;
                break;

        }
        // The chip shows only the latest keyword, even when earlier ones are still applied.
        searchLin.setVisibility(View.VISIBLE);
        searchword.setText(name);
        pullDown();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (eventSubscription != null) {
            eventSubscription.unsubscribe();
        }
        isView = false;
        isLoad = false;

    }

    /**
     * Sends every order filter along with the page. The user-name search goes out as UserName from
     * the search field. The progress dialog shown here is closed by the callback or by listFailed.
     */
    private void getOrderList() {
        showProgressDialog();
        Map<String, Object> param = new HashMap<>();
        param.put("pageindex", pageIndex);
        param.put("pagesize", PageUtil.PAGE_SIZE);
        param.put("startdate", mStartDate);
        param.put("enddate", mEndDate);
        param.put("tag", mTag);
        param.put("invoicetype", mInvoiceType);
        param.put("ordermnumber", ordermnumber);
        param.put("PayTypeFlag", PayTypeFlag);
        param.put("SelectPayTypeFlagDetail", SelectPayTypeFlagDetail);
        param.put("isSpecial", isSpecial);
        param.put("IsSInvoice", IsSInvoice);
        param.put("FaPiaoType", FaPiaoType);
        param.put("province", province);
        param.put("city", city);
        param.put("district", district);
        param.put("ShTel", ShTel);
        param.put("ShPeopleName", ShPeopleName);
        param.put("OrderPrice", OrderPrice);
        param.put("OrderName", OrderName);
        param.put("SalesMan", SalesMan);
        param.put("UserName", search);
        param.put("Contact", Contact);
        param.put("selectSource", selectSource);//订单来源
        param.put("Mobile", Mobile);

        TMServerApi serverApi = retrofit.create(TMServerApi.class);
        Call<OrderFromBean> orderFromBeanCall = serverApi.getOrderFromList(getHeader(), param);
        lastCall = orderFromBeanCall;
        orderFromBeanCall.enqueue(orderFromBeanCallback);
    }

    /**
     * The progress dialog and spinner are closed before the stale check, so an overtaken response
     * still ends the loading state. After that check, a missing body or an error flag shows a tip
     * and leaves the list as it was.
     */
    Callback<OrderFromBean> orderFromBeanCallback = new Callback<OrderFromBean>() {
        @Override
        public void onResponse(Call<OrderFromBean> call, Response<OrderFromBean> response) {
            closeProgressDialog();
            OrderFromBean bean = response.body();
            mPullLoadMoreRecyclerView.setPullLoadMoreCompleted();
            if (call != lastCall) {
                return;
            }
            if (bean == null) {
                TipsDialog.showTipsDialogSingle(getActivity(), getString(R.string.dialog_tips), getString(R.string.server_errro));
                return;
            }
            if (bean.isIsError()) {
                TipsDialog.showTipsDialogSingle(getActivity(), getString(R.string.dialog_tips), bean.getMessage());
            } else {
                OrderFromBean.DataBean dataBean = bean.getData();
                // Example: a reply whose total spans three pages sets totalPage to 3, and pullUp
                // stops after page 3.
                totalPage = PageUtil.getTotalPage(dataBean.getTotal());
                if (dataBean.getRows() != null) {
                    // Appending keeps earlier pages: page 2's rows follow page 1's, since only
                    // pullDown clears the list.
                    rowsBeanList.addAll(dataBean.getRows());
                }
                // The empty-list tip shows when, after appending, the list holds no rows at all.
                if (rowsBeanList.size() > 0) {
                    tipsView.setVisibility(View.GONE);
                } else {
                    tipsView.setVisibility(View.VISIBLE);
                }
                recyclerAdapter.setDate(rowsBeanList);
                recyclerAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onFailure(Call<OrderFromBean> call, Throwable t) {
            listFailed(call);
        }
    };

    /**
     * The after-sale request sends the current tab as returnsalestate and the 申请人 search as
     * UserName. The 用户名 search is not sent here.
     */
    private void getshOrderList() {
        showProgressDialog();
        Map<String, Object> param = new HashMap<>();
        param.put("pageindex", pageIndex);
        param.put("pagesize", PageUtil.PAGE_SIZE);
        param.put("startdate", mStartDate);
        param.put("enddate", mEndDate);
        param.put("returnsalestate", mTag);
        param.put("invoicetype", mInvoiceType);
        param.put("paystate", mPayState);
        param.put("OrderMNumber", ordermnumber);
        param.put("returnnumber", returnnumber);
        param.put("UserName", UserName);

        TMServerApi serverApi = retrofit.create(TMServerApi.class);
        Call<OrderReturnBean> orderReturnBeanCall = serverApi.getOrderReturnList(getHeader(), param);
        lastCall = orderReturnBeanCall;
        orderReturnBeanCall.enqueue(orderReturnBeanCallback);
    }

    /**
     * Handles after-sale pages like the order callback: stale responses are dropped, and a missing
     * body or error flag shows a tip. Accepted rows are appended and the empty tip is updated.
     */
    Callback<OrderReturnBean> orderReturnBeanCallback = new Callback<OrderReturnBean>() {
        @Override
        public void onResponse(Call<OrderReturnBean> call, Response<OrderReturnBean> response) {
            closeProgressDialog();
            OrderReturnBean bean = response.body();
            mPullLoadMoreRecyclerView.setPullLoadMoreCompleted();
            if (call != lastCall) {
                return;
            }
            if (bean == null) {
                TipsDialog.showTipsDialogSingle(getActivity(), getString(R.string.dialog_tips), getString(R.string.server_errro));
                return;
            }
            if (bean.isIsError()) {
                TipsDialog.showTipsDialogSingle(getActivity(), getString(R.string.dialog_tips), bean.getMessage());
            } else {
                OrderReturnBean.DataBean dataBean = bean.getData();
                totalPage = PageUtil.getTotalPage(dataBean.getTotal());
                if (dataBean.getRows() != null) {
                    rowsBeanList1.addAll(dataBean.getRows());
                }
                if (rowsBeanList1.size() > 0) {
                    tipsView.setVisibility(View.GONE);
                } else {
                    tipsView.setVisibility(View.VISIBLE);
                }

                recyclerAdapter1.notifyDataSetChanged();
                mPullLoadMoreRecyclerView.setPullLoadMoreCompleted();
            }
        }

        @Override
        public void onFailure(Call<OrderReturnBean> call, Throwable t) {
            listFailed(call);
        }
    };

    /**
     * 获取退货单
     */

    public void getthOrderList() {
        showProgressDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("Page.pageSize", PageUtil.PAGE_SIZE);
        map.put("Page.pageIndex", pageIndex);
        map.put("SupplierName", thname);
        map.put("OrderNumber", ordermnumber);
        map.put("start", mStartDate);
        map.put("end", mEndDate);

        TMServerApi serverApi = retrofit.create(TMServerApi.class);
        Call<THOrderList> orderListCall = serverApi.getOrderListCall(getHeader(), map);
        lastCall = orderListCall;
        orderListCall.enqueue(orderListCallback);
    }

    /**
     * A non-stale response with a body sets totalPage from its total and appends its rows.
     * tipsView is not changed here, so it keeps whatever the last order or after-sale response
     * set.
     */
    Callback<THOrderList> orderListCallback = new Callback<THOrderList>() {
        @Override
        public void onResponse(Call<THOrderList> call, Response<THOrderList> response) {
            closeProgressDialog();
            THOrderList bean = response.body();
            mPullLoadMoreRecyclerView.setPullLoadMoreCompleted();
            if (call != lastCall) {
                return;
            }
            if (bean == null) {
                TipsDialog.showTipsDialogSingle(getActivity(), "提示", "服务器异常");
                return;
            }
            totalPage = PageUtil.getTotalPage(bean.getTotal());
            if (bean.getRows() != null) {
                rowsBeanList2.addAll(bean.getRows());
            }
            recyclerAdapter2.notifyDataSetChanged();
        }

        @Override
        public void onFailure(Call<THOrderList> call, Throwable t) {
            listFailed(call);
        }
    };

    /**
     * 订单详情获取
     */
    private void getOrderInfo(String id) {
        showProgressDialog();

        Map<String, Object> param = new HashMap<>();
        param.put("ordermnumber", id);

        TMServerApi serverApi = retrofit.create(TMServerApi.class);
        Call<OrderInfoBean> orderInfoBeanCall = serverApi.getOrderInfo(getHeader(), param);
        orderInfoBeanCall.enqueue(orderInfoBeanCallback);
    }

    Callback<OrderInfoBean> orderInfoBeanCallback = new Callback<OrderInfoBean>() {
        @Override
        public void onResponse(Call<OrderInfoBean> call, Response<OrderInfoBean> response) {
            closeProgressDialog();
            OrderInfoBean bean = response.body();
            if (bean == null) {
                TipsDialog.showTipsDialogSingle(getActivity(), getString(R.string.dialog_tips), getString(R.string.server_errro));
                return;
            }
            if (bean.isIsError()) {
                TipsDialog.showTipsDialogSingle(getActivity(), getString(R.string.dialog_tips), bean.getMessage());
            } else {
                dataBean = bean.getData();
                if (shaPreUtil.getInt("print") == -1) {
                    PrintSetDialog printSetDialog = new PrintSetDialog(getActivity());
                    printSetDialog.setSureBtn(DealerOrderListFragment.this);
                    printSetDialog.show();
                } else {
                    IntentUtil.startActivityByInt(getActivity(), SearchBluetoothActivity.class, "churuku", 4);
                }
            }
        }

        @Override
        public void onFailure(Call<OrderInfoBean> call, Throwable t) {
            // A failed detail request only closes the progress dialog; no message is shown.
            closeProgressDialog();
        }
    };


    /**
     * Shop types passed through ShopTypeCallback to the host activity.
     */
    public enum ShopType {
        Dealer,//经销商
        Shop   //零售商等
    }

    /**
     * List kinds reported through OrderTypeCallback; return orders have no value here.
     */
    public enum OrderType {
        OrderFrom,//订单列表
        OrderReturn//售后列表
    }

    public interface OrderTypeCallback {
        void setOrderType(OrderType orderType);
    }

    /**
     * 商户界面互动类型
     */
    public interface ShopTypeCallback {
        void setShopType(ShopType shopType);
    }

    /**
     * Callbacks for refreshing an order list with a date range, tag, type and an optional order
     * number.
     */
    public interface OrderListRefreshCallback {
        void onRefreshOrderList(String startDate, String endDate, String tag, String type, String ment, String ordermNumber);

        void onRefreshOrderList1(String startDate, String endDate, String tag, String type, String ment);
    }
}
