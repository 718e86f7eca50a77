/*
 * Shows the shop's order lists in one pull-to-refresh list and switches between three modes held
 * in orderFlag: shop orders (1), after-sale orders (2) and the return-order view (3), each titled
 * in back_btn_id. Picking a tab in a mode's status row paints that tab, stores its status code in
 * mTag and calls pullDown, which resets to page 1, clears the lists and sends getOrderList or
 * getshOrderList. Their callbacks append the answered rows to the list the current adapter shows,
 * and only the answer to lastCall is listed. Search and filter values live in string fields that
 * each request copies at build time; they are filled by the RxBus search event through setSearch,
 * by the two filter dialogs, and cleared by the search buttons and onDestroyView. The per-order
 * menu fetches the order details into the static dataBean, then requests print data and hands it
 * to the Bluetooth search screen. initUI must run before recieveEvent and bindData, because the
 * first load needs the adapters and views it creates.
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
import net.miriria.wholesalermanager.activity.ShopMainActivity;
import net.miriria.wholesalermanager.activity.order.AddPayOrderActivity;
import net.miriria.wholesalermanager.activity.order.OrderSearchActivity;
import net.miriria.wholesalermanager.activity.print.SearchBluetoothActivity;
import net.miriria.wholesalermanager.activity.tuihuo.TuiHuoActivity;
import net.miriria.wholesalermanager.activity.tuihuo.TuiHuoEditActivity;
import net.miriria.wholesalermanager.adapter.order.OrderFromRecyclerAdapter;
import net.miriria.wholesalermanager.adapter.order.ShopOrderFromRecyclerAdapter;
import net.miriria.wholesalermanager.adapter.order.ShopOrderReturnRecyclerAdapter;
import net.miriria.wholesalermanager.adapter.tuihuo.THOrderRecyclerAdapter;
import net.miriria.wholesalermanager.api.TMServerApi;
import net.miriria.wholesalermanager.base.basefragment.BaseUIFragment;
import net.miriria.wholesalermanager.bean.result.PrintBean;
import net.miriria.wholesalermanager.bean.result.THOrderList;
import net.miriria.wholesalermanager.bean.result.order.OrderInfoBean;
import net.miriria.wholesalermanager.bean.result.order.ShopOrderFromBean;
import net.miriria.wholesalermanager.bean.result.order.ShopOrderReturnBean;
import net.miriria.wholesalermanager.dialog.TipsDialog;
import net.miriria.wholesalermanager.dialog.order.OrderMoreDialog;
import net.miriria.wholesalermanager.dialog.order.ShopDingdanLeiXingPopupDialog;
import net.miriria.wholesalermanager.dialog.order.ShopOrderFilterDialog;
import net.miriria.wholesalermanager.dialog.order.ShopOrderFilterDialog2;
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
 * 商城订单界面
 */
public class ShopOrderListFragment extends BaseUIFragment implements TextView.OnEditorActionListener, ShopDingdanLeiXingPopupDialog.LeixingCallback, OrderFromRecyclerAdapter.ToMore, OrderMoreDialog.OrderMore, PrintSetDialog.SureBtn, THOrderRecyclerAdapter.THToMore, ThOrderMoreDialog.ThOrderMore, ShopOrderFilterDialog2.PushData, ShopOrderFilterDialog.OrderFilterDialogCallback {

    /**
     * Set in onAttach only when the host activity implements ShopTypeCallback; with any other host
     * it stays null.
     */
    private ShopTypeCallback shopTypeCallback;

    /**
     * Text colour of the one selected tab in either status row; every setLinN and setshLinN paints
     * exactly one tab with it and the rest with defColor.
     */
    private int higColor = Color.parseColor("#296bfd");
    private int defColor = Color.parseColor("#444444");

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The instanceof check keeps a host that does not implement the interface from causing a
        // ClassCastException; such a host simply gets no callback.
        if (context instanceof ShopTypeCallback) {
            shopTypeCallback = (ShopTypeCallback) context;
        }
    }

    /**
     * Implemented by a host activity to receive a ShopType value; onAttach picks it up from the
     * context.
     */
    public interface ShopTypeCallback {
        void setShopType(ShopType shopType);
    }

    private TextView back_btn_id;
    private Call<?> lastCall;//最近一次列表请求，更早请求的结果不再加入列表
    /**
     * RxBus subscription made in recieveEvent and released in onDestroyView, so a search event
     * sent after the view is gone does not reach setSearch and its dead views.
     */
    private Subscription eventSubscription;
    /**
     * Drop-down anchored under the title; the mode the user picks comes back through onLeixing and
     * the closing arrow through setImage.
     */
    private ShopDingdanLeiXingPopupDialog dingdanLeiXingPopupDialog;
    private ImageView icon;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_shopblank2s, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initUI first, since recieveEvent's handler and bindData's first load both touch the
        // views and adapters it creates; bindData comes last because it sends the first request.
        initUI();
        recieveEvent();
        bindData();
    }

    @Override
    public void initUI() {
        super.initUI();

        // The same status bar colour is set again in onHiddenChanged each time the fragment is
        // shown.
        setStatusBarColor(getActivity(), Color.parseColor("#eff0f3"));
        dhlin = getView().findViewById(R.id.dhlin);
        shlin1 = getView().findViewById(R.id.shlin1);
        searchimg = getView().findViewById(R.id.searchimg);
        searchimg.setOnClickListener(this);

        // Marks that the views exist; onHiddenChanged only rebinds while this is true, and
        // onDestroyView clears it.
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
        addthorder = getView().findViewById(R.id.addthorder);
        addthorder.setOnClickListener(this);
        tipsView = getView().findViewById(R.id.tips_id);
        dhlin1 = getView().findViewById(R.id.lin1n);
        dhlin1.setOnClickListener(this);
        dhlin2 = getView().findViewById(R.id.lin2);
        dhlin2.setOnClickListener(this);
        dhlin3 = getView().findViewById(R.id.lin3);
        dhlin3.setOnClickListener(this);
        dhlin4 = getView().findViewById(R.id.lin4);
        dhlin4.setOnClickListener(this);
        dhlin5 = getView().findViewById(R.id.lin5);
        dhlin5.setOnClickListener(this);
        dhlin6 = getView().findViewById(R.id.lin6);
        dhlin6.setOnClickListener(this);
        dhlin7 = getView().findViewById(R.id.lin7);
        dhlin7.setOnClickListener(this);

        // Looked up again here to attach the click listener; as the first after-sale tab it is
        // also the view that the order tabs hide and shLin and thLin show.
        shlin1 = getView().findViewById(R.id.shlin1);
        shlin1.setOnClickListener(this);
        shlin2 = getView().findViewById(R.id.shlin2);
        shlin2.setOnClickListener(this);
        shlin3 = getView().findViewById(R.id.shlin3);
        shlin3.setOnClickListener(this);
        shlin4 = getView().findViewById(R.id.shlin4);
        shlin4.setOnClickListener(this);
        shlin5 = getView().findViewById(R.id.shlin5);
        shlin5.setOnClickListener(this);
        shlin6 = getView().findViewById(R.id.shlin6);
        shlin6.setOnClickListener(this);
        shlin7 = getView().findViewById(R.id.shlin7);
        shlin7.setOnClickListener(this);
        shlin8 = getView().findViewById(R.id.shlin8);
        shlin8.setOnClickListener(this);
        shtxt1 = getView().findViewById(R.id.shtxt1);
        shtxt2 = getView().findViewById(R.id.shtxt2);
        shtxt3 = getView().findViewById(R.id.shtxt3);
        shtxt4 = getView().findViewById(R.id.shtxt4);
        shtxt5 = getView().findViewById(R.id.shtxt5);
        shtxt6 = getView().findViewById(R.id.shtxt6);
        shtxt7 = getView().findViewById(R.id.shtxt7);
        shtxt8 = getView().findViewById(R.id.shtxt8);
        dhtxt1 = getView().findViewById(R.id.txt1);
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
        shimg5 = getView().findViewById(R.id.shimg5);
        shimg6 = getView().findViewById(R.id.shimg6);
        shimg7 = getView().findViewById(R.id.shimg7);
        shimg8 = getView().findViewById(R.id.shimg8);
        dhimg1 = getView().findViewById(R.id.img1);
        dhimg2 = getView().findViewById(R.id.img2);
        dhimg3 = getView().findViewById(R.id.img3);
        dhimg4 = getView().findViewById(R.id.img4);
        dhimg5 = getView().findViewById(R.id.img5);
        dhimg6 = getView().findViewById(R.id.img6);
        dhimg7 = getView().findViewById(R.id.img7);

        mPullLoadMoreRecyclerView = getView().findViewById(R.id.pullLoadMoreRecyclerView);
        mRecyclerView = mPullLoadMoreRecyclerView.getRecyclerView();
        mRecyclerView.setVerticalScrollBarEnabled(true);
        // Both gestures are enabled: a pull down reloads from page 1 and a push at the bottom asks
        // for the next page.
        mPullLoadMoreRecyclerView.setPullRefreshEnable(true);
        mPullLoadMoreRecyclerView.setPushRefreshEnable(true);
        mPullLoadMoreRecyclerView.setFooterViewText("loading");
        mPullLoadMoreRecyclerView.setLinearLayout();

        // Refresh maps to pullDown (page 1, lists cleared) and load-more to pullUp (next page
        // appended, or a done toast once totalPage is reached).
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

        dingdanLeiXingPopupDialog = new ShopDingdanLeiXingPopupDialog(getActivity());
        // Each adapter is built over the list object the callbacks fill, so addAll followed by
        // notifyDataSetChanged is enough to show new rows; the tabs only swap which adapter the
        // list view uses.
        recyclerAdapter = new ShopOrderFromRecyclerAdapter(getActivity(), rowsBeanList);
        recyclerAdapter1 = new ShopOrderReturnRecyclerAdapter(getActivity(), rowsBeanList1);

    }

    /**
     * Selecting tab 1 of the order row also shows that row and starts its load.
     */
    private void dhLin() {
        setLin1();
    }

    /**
     * Hides the order tab row, shows the after-sale row and selects its first tab, which reloads.
     */
    private void shLin() {
        dhlin.setVisibility(View.GONE);
        shlin1.setVisibility(View.VISIBLE);
        setshLin1();
    }

    /**
     * Uses the after-sale tab row but shows the add-return button and hides the after-sale search
     * button that shLin leaves as it was.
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
     * Each setLinN has the same steps: show the order row with its search and filter buttons, hide
     * the after-sale controls, put the order adapter in place, highlight tab N, set mTag and
     * reload. Tab to tag: 1 "-1", 2 "3", 3 "4", 4 "8", 5 "9", 6 "1", 7 "10"; getOrderList sends it
     * as "tag".
     */
    private void setLin1() {
        dhlin.setVisibility(View.VISIBLE);
        print_tv_id1.setVisibility(View.VISIBLE);
        print_tv_id2.setVisibility(View.VISIBLE);
        print_tv_id3.setVisibility(View.GONE);
        addthorder.setVisibility(View.GONE);
        shlin1.setVisibility(View.GONE);
        // The adapter is pointed back at rowsBeanList before it is shown, so the clear in pullDown
        // is what the list displays until the answer arrives.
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
        // mTag must be set before pullDown, because getOrderList copies it into the request when
        // the request is built.
        mTag = "-1";
        pullDown();
    }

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
        // Tab 2 sends tag "3".
        mTag = "3";
        pullDown();
    }

    private void setLin3() {
        dhlin.setVisibility(View.VISIBLE);
        print_tv_id1.setVisibility(View.VISIBLE);
        print_tv_id2.setVisibility(View.VISIBLE);
        print_tv_id3.setVisibility(View.GONE);
        addthorder.setVisibility(View.GONE);
        shlin1.setVisibility(View.GONE);
        // Puts the order adapter in place without calling setDate first, unlike the other order
        // tabs.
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
        // Tab 3 sends tag "4".
        mTag = "4";
        pullDown();
    }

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
        // Tab 4 sends tag "8".
        mTag = "8";
        pullDown();
    }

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
        // Tab 5 sends tag "9".
        mTag = "9";
        pullDown();
    }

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
        // Tab 6 sends tag "1".
        mTag = "1";
        pullDown();
    }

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
        // Tab 7 sends tag "10".
        mTag = "10";
        pullDown();
    }

    /**
     * Each setshLinN swaps in the after-sale adapter only in mode 2; in mode 3 the adapter in
     * place is kept. The tag goes out as "returnsalestate" in getshOrderList. Tab to tag: 1 "-1",
     * 2 "3", 3 "5", 4 "6", 5 "7", 6 "8", 7 "4", 8 "2".
     */
    private void setshLin1() {

        if (orderFlag == 2) {
            shlin1.setVisibility(View.VISIBLE);
            recyclerAdapter1.setDate(rowsBeanList1);
            mPullLoadMoreRecyclerView.setAdapter(recyclerAdapter1);
        }

        shtxt1.setTextColor(higColor);
        shimg1.setVisibility(View.VISIBLE);
        shtxt2.setTextColor(defColor);
        shimg2.setVisibility(View.GONE);
        shtxt3.setTextColor(defColor);
        shimg3.setVisibility(View.GONE);
        shtxt4.setTextColor(defColor);
        shimg4.setVisibility(View.GONE);
        shtxt5.setTextColor(defColor);
        shimg5.setVisibility(View.GONE);
        shtxt6.setTextColor(defColor);
        shimg6.setVisibility(View.GONE);
        shtxt7.setTextColor(defColor);
        shimg7.setVisibility(View.GONE);
        shtxt8.setTextColor(defColor);
        shimg8.setVisibility(View.GONE);
        // The first after-sale tab uses the same "-1" as the first order tab.
        mTag = "-1";
        pullDown();
    }


    private void setshLin2() {
        if (orderFlag == 2) {
            shlin1.setVisibility(View.VISIBLE);
            recyclerAdapter1.setDate(rowsBeanList1);
            mPullLoadMoreRecyclerView.setAdapter(recyclerAdapter1);
        }

        shtxt1.setTextColor(defColor);
        shimg1.setVisibility(View.GONE);
        shtxt2.setTextColor(higColor);
        shimg2.setVisibility(View.VISIBLE);
        shtxt3.setTextColor(defColor);
        shimg3.setVisibility(View.GONE);
        shtxt4.setTextColor(defColor);
        shimg4.setVisibility(View.GONE);
        shtxt5.setTextColor(defColor);
        shimg5.setVisibility(View.GONE);
        shtxt6.setTextColor(defColor);
        shimg6.setVisibility(View.GONE);
        shtxt7.setTextColor(defColor);
        shimg7.setVisibility(View.GONE);
        shtxt8.setTextColor(defColor);
        shimg8.setVisibility(View.GONE);
        // After-sale tab 2 sends "3".
        mTag = "3";
        pullDown();
    }

    private void setshLin3() {
        if (orderFlag == 2) {
            shlin1.setVisibility(View.VISIBLE);
            recyclerAdapter1.setDate(rowsBeanList1);
            mPullLoadMoreRecyclerView.setAdapter(recyclerAdapter1);
        }

        shtxt1.setTextColor(defColor);
        shimg1.setVisibility(View.GONE);
        shtxt2.setTextColor(defColor);
        shimg2.setVisibility(View.GONE);
        shtxt3.setTextColor(higColor);
        shimg3.setVisibility(View.VISIBLE);
        shtxt4.setTextColor(defColor);
        shimg4.setVisibility(View.GONE);
        shtxt5.setTextColor(defColor);
        shimg5.setVisibility(View.GONE);
        shtxt6.setTextColor(defColor);
        shimg6.setVisibility(View.GONE);
        shtxt7.setTextColor(defColor);
        shimg7.setVisibility(View.GONE);
        shtxt8.setTextColor(defColor);
        shimg8.setVisibility(View.GONE);
        // After-sale tab 3 sends "5".
        mTag = "5";
        pullDown();
    }

    private void setshLin4() {
        if (orderFlag == 2) {
            shlin1.setVisibility(View.VISIBLE);
            recyclerAdapter1.setDate(rowsBeanList1);
            mPullLoadMoreRecyclerView.setAdapter(recyclerAdapter1);
        }

        shtxt1.setTextColor(defColor);
        shimg1.setVisibility(View.GONE);
        shtxt2.setTextColor(defColor);
        shimg2.setVisibility(View.GONE);
        shtxt3.setTextColor(defColor);
        shimg3.setVisibility(View.GONE);
        shtxt4.setTextColor(higColor);
        shimg4.setVisibility(View.VISIBLE);
        shtxt5.setTextColor(defColor);
        shimg5.setVisibility(View.GONE);
        shtxt6.setTextColor(defColor);
        shimg6.setVisibility(View.GONE);
        shtxt7.setTextColor(defColor);
        shimg7.setVisibility(View.GONE);
        shtxt8.setTextColor(defColor);
        shimg8.setVisibility(View.GONE);
        // After-sale tab 4 sends "6".
        mTag = "6";
        pullDown();
    }

    private void setshLin5() {
        if (orderFlag == 2) {
            shlin1.setVisibility(View.VISIBLE);
            recyclerAdapter1.setDate(rowsBeanList1);
            mPullLoadMoreRecyclerView.setAdapter(recyclerAdapter1);
        }

        shtxt1.setTextColor(defColor);
        shimg1.setVisibility(View.GONE);
        shtxt2.setTextColor(defColor);
        shimg2.setVisibility(View.GONE);
        shtxt3.setTextColor(defColor);
        shimg3.setVisibility(View.GONE);
        shtxt4.setTextColor(defColor);
        shimg4.setVisibility(View.GONE);
        shtxt5.setTextColor(higColor);
        shimg5.setVisibility(View.VISIBLE);
        shtxt6.setTextColor(defColor);
        shimg6.setVisibility(View.GONE);
        shtxt7.setTextColor(defColor);
        shimg7.setVisibility(View.GONE);
        shtxt8.setTextColor(defColor);
        shimg8.setVisibility(View.GONE);
        // After-sale tab 5 sends "7".
        mTag = "7";
        pullDown();
    }

    private void setshLin6() {
        if (orderFlag == 2) {
            shlin1.setVisibility(View.VISIBLE);
            recyclerAdapter1.setDate(rowsBeanList1);
            mPullLoadMoreRecyclerView.setAdapter(recyclerAdapter1);
        }

        shtxt1.setTextColor(defColor);
        shimg1.setVisibility(View.GONE);
        shtxt2.setTextColor(defColor);
        shimg2.setVisibility(View.GONE);
        shtxt3.setTextColor(defColor);
        shimg3.setVisibility(View.GONE);
        shtxt4.setTextColor(defColor);
        shimg4.setVisibility(View.GONE);
        shtxt5.setTextColor(defColor);
        shimg5.setVisibility(View.GONE);
        shtxt6.setTextColor(higColor);
        shimg6.setVisibility(View.VISIBLE);
        shtxt7.setTextColor(defColor);
        shimg7.setVisibility(View.GONE);
        shtxt8.setTextColor(defColor);
        shimg8.setVisibility(View.GONE);
        // After-sale tab 6 sends "8".
        mTag = "8";
        pullDown();
    }

    private void setshLin7() {
        if (orderFlag == 2) {
            shlin1.setVisibility(View.VISIBLE);
            recyclerAdapter1.setDate(rowsBeanList1);
            mPullLoadMoreRecyclerView.setAdapter(recyclerAdapter1);
        }

        shtxt1.setTextColor(defColor);
        shimg1.setVisibility(View.GONE);
        shtxt2.setTextColor(defColor);
        shimg2.setVisibility(View.GONE);
        shtxt3.setTextColor(defColor);
        shimg3.setVisibility(View.GONE);
        shtxt4.setTextColor(defColor);
        shimg4.setVisibility(View.GONE);
        shtxt5.setTextColor(defColor);
        shimg5.setVisibility(View.GONE);
        shtxt6.setTextColor(defColor);
        shimg6.setVisibility(View.GONE);
        shtxt7.setTextColor(higColor);
        shimg7.setVisibility(View.VISIBLE);
        shtxt8.setTextColor(defColor);
        shimg8.setVisibility(View.GONE);
        // After-sale tab 7 sends "4".
        mTag = "4";
        pullDown();
    }

    private void setshLin8() {
        if (orderFlag == 2) {
            shlin1.setVisibility(View.VISIBLE);
            recyclerAdapter1.setDate(rowsBeanList1);
            mPullLoadMoreRecyclerView.setAdapter(recyclerAdapter1);
        }

        shtxt1.setTextColor(defColor);
        shimg1.setVisibility(View.GONE);
        shtxt2.setTextColor(defColor);
        shimg2.setVisibility(View.GONE);
        shtxt3.setTextColor(defColor);
        shimg3.setVisibility(View.GONE);
        shtxt4.setTextColor(defColor);
        shimg4.setVisibility(View.GONE);
        shtxt5.setTextColor(defColor);
        shimg5.setVisibility(View.GONE);
        shtxt6.setTextColor(defColor);
        shimg6.setVisibility(View.GONE);
        shtxt7.setTextColor(defColor);
        shimg7.setVisibility(View.GONE);
        shtxt8.setTextColor(higColor);
        shimg8.setVisibility(View.VISIBLE);
        // After-sale tab 8 sends "2".
        mTag = "2";
        pullDown();
    }

    /**
     * Every filter, search or tab change goes through here. The lists are emptied and both
     * adapters notified before the request, so stale rows never sit beside new ones; only
     * orderFlag 1 and 2 send a request.
     */
    private void pullDown() {
        // Pages are 1-based; pullUp counts up from here and listFailed counts back down on a
        // failed page.
        pageIndex = 1;
        rowsBeanList.clear();
        rowsBeanList1.clear();
        rowsBeanList2.clear();
        recyclerAdapter.notifyDataSetChanged();
        recyclerAdapter1.notifyDataSetChanged();
        switch (orderFlag) {
            case 1:
                getOrderList();
                break;
            case 2:
                getshOrderList();
                break;
        }
    }

    /**
     * Asks for the next page only while pageIndex is below totalPage. Example: totalPage 3 and
     * pageIndex 2 gives a request for page 3; at pageIndex 3 the user gets the done toast and the
     * footer spinner stops. Before any answer totalPage is 0, so a push is refused.
     */
    private void pullUp() {
        if (pageIndex < totalPage) {
            // The increment happens before the request so getOrderList and getshOrderList read the
            // new page number.
            pageIndex++;
            switch (orderFlag) {
                case 1:
                    getOrderList();
                    break;
                case 2:
                    getshOrderList();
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
        // The spinner, dialog and search counter are reset before the stale check, since every
        // answer or failure ends a wait the user can see.
        mPullLoadMoreRecyclerView.setPullLoadMoreCompleted();
        closeProgressDialog();
        searchCount = 0;
        // A failure for an older call is ignored, because a newer request already owns pageIndex.
        if (call != lastCall) {
            return;
        }
        // Undoes pullUp's increment. Example: page 3 fails, pageIndex goes back to 2, and the next
        // push asks for page 3 again; a failed page 1 stays at 1.
        if (pageIndex > 1) {
            pageIndex--;
        }
        if (isAdded()) {
            TipsDialog.showTipsDialogSingle(getActivity(), getString(R.string.dialog_tips), getString(R.string.server_errro));
        }
    }

    /**
     * The two values a ShopTypeCallback receives.
     */
    public enum ShopType {
        Dealer,
        Shop
    }

    @Override
    public void onClick(View v) {
        // The base class sees every click first, then the ids handled here.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.back_btn_id:
                // The arrow turns while the mode drop-down is open; setImage turns it back.
                Drawable drawable = DrawableUtil.getDrawable(getActivity(), R.drawable.dir_u_g);
                icon.setImageDrawable(drawable);
                dingdanLeiXingPopupDialog.setDeliveryCallback(this);
                // The drop-down opens under the title, moved 200 pixels to the left.
                dingdanLeiXingPopupDialog.showAsDropDown(back_btn_id, -200, 0);
                break;
            case R.id.filter_iv_id:

                break;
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
            case R.id.shlin5:
                setshLin5();
                break;
            case R.id.shlin6:
                setshLin6();
                break;
            case R.id.shlin7:
                setshLin7();
                break;
            case R.id.shlin8:
                setshLin8();
                break;

            /*搜索框*/
            case R.id.print_tv_id1:
                searchLin.setVisibility(View.GONE);
                ordermnumber = "";
                ShTel = "";
                ShPeopleName = "";
                OrderPrice = "";
                OrderName = "";
                SalesMan = "";
                returnnumber = "";
                UserName = "";
                MemberTel = "";
                Intent intent = new Intent(getActivity(), OrderSearchActivity.class);
                intent.putExtra("flag", orderFlag);
                startActivityForResult(intent, 1002);
                break;
            /*筛选框*/
            case R.id.print_tv_id2:
                // Mode 1 opens the order filter prefilled with the current date, pay and invoice
                // values, answered in onStatusSelectFinish; mode 2 opens the return filter with
                // thzt and tkzt, answered in mPushData; mode 3 opens nothing.
                switch (orderFlag) {
                    case 1:
                        ShopOrderFilterDialog filterDialog = new ShopOrderFilterDialog(getActivity());
                        filterDialog.bindData(mStartDate, mEndDate, PayTypeFlag, isSpecial, FaPiaoType, IsSInvoice);
                        filterDialog.setOrderFilterDialogCallback(this);
                        filterDialog.show();
                        break;
                    case 2:
                        ShopOrderFilterDialog2 filterDialog1 = new ShopOrderFilterDialog2(getActivity());
                        filterDialog1.bindData(thzt, tkzt);
                        filterDialog1.setPushData(this);
                        filterDialog1.show();
                        break;
                }
                break;
            /*售后单搜索*/
            case R.id.print_tv_id3:
                // Always opens the search screen in mode 2, with request code 1003.
                Intent intent1 = new Intent(getActivity(), OrderSearchActivity.class);
                intent1.putExtra("flag", 2);
                startActivityForResult(intent1, 1003);
                break;
            /*清除搜索条件*/
            case R.id.searchimg:
                // Clears the same fields as the search button, then reloads with only the tab and
                // filter values left.
                searchLin.setVisibility(View.GONE);
                ordermnumber = "";
                ShTel = "";
                ShPeopleName = "";
                OrderPrice = "";
                OrderName = "";
                SalesMan = "";
                returnnumber = "";
                UserName = "";
                MemberTel = "";
                pullDown();
                break;
            /*填加退货单*/
            case R.id.addthorder:
                // Opens the screen for adding a return order.
                IntentUtil.startActivity(getActivity(), TuiHuoActivity.class);
                break;
        }
    }

    ///////////////////////////////////商城列表//////////////////////////////////
    private String mStartDate = "", mEndDate = "",thzt="-1",tkzt="-1", mTag = "-1", mInvoiceType = "-1", mPayState = "-1", ordermnumber = "", PayTypeFlag = "-1",
            SelectPayTypeFlagDetail = "0", isSpecial = "-1", mOrderStatus = "-1", IsSInvoice = "-1", FaPiaoType = "-1", province = "", city = "", district = "", selectSource = "0",
            ShTel = "", ShPeopleName = "", OrderPrice = "", OrderName = "", SalesMan = "", mKeyword = "", thname = "";

    /**
     * Chooses the request in pullDown and pullUp and the dialog behind the filter button; bindData
     * overwrites it from ShopMainActivity.orderFlag, and onLeixing writes both.
     */
    private int orderFlag = 1;//1订单2售后单3退货单

    private String returnnumber = "";//服务单编号

    /**
     * Sent as "Mobile" in the after-sale request.
     */
    private String UserName = "";//申请人

    /**
     * Sent only with the shop-order request.
     */
    private String MemberTel = "";//用户手机号

    /**
     * Shows rowsBeanList; recyclerAdapter1 shows rowsBeanList1.
     */
    private ShopOrderFromRecyclerAdapter recyclerAdapter;
    private ShopOrderReturnRecyclerAdapter recyclerAdapter1;
    /*订单列表*/
    private PullLoadMoreRecyclerView mPullLoadMoreRecyclerView;
    private RecyclerView mRecyclerView;
    private TextView tipsView;

    /**
     * dhlin holds the order tabs dhlin1 to dhlin7; shlin1 is both the first after-sale tab and the
     * view the order tabs hide.
     */
    private LinearLayout dhlin, shlin1, dhlin1, dhlin2, dhlin3, dhlin4, dhlin5, dhlin6, dhlin7,
            shlin2, shlin3, shlin4, shlin5, shlin6, shlin7, shlin8;

    private TextView dhtxt1, dhtxt2, dhtxt3, dhtxt4, dhtxt5, dhtxt6, dhtxt7,
            shtxt1, shtxt2, shtxt3, shtxt4, shtxt5, shtxt6, shtxt7, shtxt8;

    private ImageView dhimg1, dhimg2, dhimg3, dhimg4, dhimg5, dhimg6, dhimg7,
            shimg1, shimg2, shimg3, shimg4, shimg5, shimg6, shimg7, shimg8;

    private ImageView searchimg, addthorder, print_tv_id3, print_tv_id2, print_tv_id1;

    /**
     * Rows of every loaded page in the current order query, appended by the order callback and
     * emptied by pullDown.
     */
    private List<ShopOrderFromBean.DataBean.RowsBean> rowsBeanList = new ArrayList<>();
    /**
     * Rows of the after-sale query, filled by thorderFromBeanCallback.
     */
    private List<ShopOrderReturnBean.DataBean.RowsBean> rowsBeanList1 = new ArrayList<>();
    private List<THOrderList.RowsBean> rowsBeanList2 = new ArrayList<>();

    //////////////////////////////搜索页面//////////////////////////////
    private LinearLayout searchLin;
    private TextView searchword;

    private boolean isView;
    /**
     * Set when the fragment is shown again and cleared in onDestroyView.
     */
    private boolean isLoad;

    /**
     * Acts only on events with user id 2 that carry both a keyword and a field label; any other
     * event is dropped without change.
     */
    private void recieveEvent() {
        eventSubscription = RxBus.getDefault().toObservable(EventBean.class).subscribe(new Action1<EventBean>() {
            @Override
            public void call(EventBean eventBean) {
                if (eventBean.getUserId() == 2) {
                    String keyword = eventBean.getKeyword();
                    String leixing = eventBean.getLeixing();
                    if (!TextUtils.isEmpty(keyword)) {
                        if (!TextUtils.isEmpty(leixing)) {
                            setSearch(keyword, leixing);
                        }
                    }

                }
            }
        });
    }

    /**
     * 1-based page of the last request; totalPage comes from PageUtil.getTotalPage on the server's
     * total and is 0 until the first answer.
     */
    private int pageIndex;
    private int totalPage;

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs each time the fragment is shown again while its views exist, so a mode or tag set
        // elsewhere in ShopMainActivity is applied and the list reloads.
        if (isView && !hidden) {
            isLoad = true;
            bindData();
            setStatusBarColor(getActivity(), Color.parseColor("#eff0f3"));
        }
    }

    @Override
    public void bindData() {
        super.bindData();
        // The selection comes from static fields of ShopMainActivity; Integer.valueOf throws if
        // orderFlag there is not a decimal integer.
        mTag = ShopMainActivity.tag;
        orderFlag = Integer.valueOf(ShopMainActivity.orderFlag);
        mInvoiceType = ShopMainActivity.invoiceType;
        switch (orderFlag) {
            case 1:
                back_btn_id.setText("商城订单");
                // The incoming tag picks a tab: "1" selects tab 2, "2" tab 3, "6" tab 4 and "0"
                // (the home's 待支付) tab 6. Any other value leaves the tab row untouched and loads
                // nothing. Each case first runs dhLin, which selects tab 1 and starts its load; the
                // second call then switches tab and reloads; only the last request's answer is listed.
                switch (mTag) {
                    // Tag "-1" gives tab 1 alone, with one load.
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
                    case "0":
                        dhLin();
                        setLin6();
                        break;
                }
                break;
            // Mode 2 gets its title and the after-sale tab row from its first tab.
            case 2:
                back_btn_id.setText("售后订单");
                shLin();
                break;
            // Mode 3 uses the after-sale tab row with the add-return button.
            case 3:
                back_btn_id.setText("退货单");
                thLin();
                break;

        }
    }


    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Returning false leaves the editor action to the default handling.
        return false;
    }

    /**
     * The title is set to the chosen text whatever it is; only the three known titles change the
     * mode. Writing ShopMainActivity.orderFlag too keeps the mode when bindData runs again on
     * unhide.
     */
    @Override
    public void onLeixing(String leixing) {
        back_btn_id.setText(leixing);
        switch (leixing) {
            case "商城订单":
                orderFlag = 1;
                ShopMainActivity.orderFlag = "1";
                dhLin();
                break;
            case "售后订单":
                orderFlag = 2;
                ShopMainActivity.orderFlag = "2";
                shLin();
                break;
            case "退货单":
                orderFlag = 3;
                ShopMainActivity.orderFlag = "3";
                thLin();
                break;
        }
    }

    @Override
    public void setImage() {
        // Puts back the arrow that onClick turned when the drop-down opened.
        Drawable drawable = DrawableUtil.getDrawable(getActivity(), R.drawable.dir_d_g);
        icon.setImageDrawable(drawable);
    }

    /**
     * Order number from the last more() call; mOrderMore type 1 and setSure both fetch this
     * order's details.
     */
    String number;

    @Override
    public void more(String number) {
        // The number is kept because the menu answers later, through mOrderMore.
        this.number = number;
        OrderMoreDialog orderMoreDialog = new OrderMoreDialog(getActivity());
        orderMoreDialog.setOrderMore(this);
        orderMoreDialog.show();
    }

    @Override
    public void mOrderMore(int type) {
        // Type 1 fetches the order details and goes on to printing; type 2 opens the add-payment
        // screen; types 3 and 4 only show a toast.
        switch (type) {
            case 1:
                getOrderInfo(number);
                break;
            case 2:
                IntentUtil.startActivity(getActivity(), AddPayOrderActivity.class);
                ToastUtil.showShort("添加收款单");
                break;
            case 3:
                ToastUtil.showShort("生成采购单");
                break;
            case 4:
                ToastUtil.showShort("删除");
                break;
        }
    }

    /**
     * Reads the static dataBean, so it must run after orderInfoBeanCallback stored it; get(0)
     * throws if that order list is empty.
     */
    private void getOrderprint() {
        Map<String, Object> param = new HashMap<>();
        param.put("OrderNumber", dataBean.getOrder().get(0).getId());
        TMServerApi serverApi = ShopOrderListFragment.this.retrofit.create(TMServerApi.class);
        Call<PrintBean> pfOrderCall = serverApi.lsorder(getHeader(), param);
        pfOrderCall.enqueue(printBeanCallback);
    }

    /**
     * On success the print text goes in a Bundle under "PrintData" to the Bluetooth search screen,
     * opened only while the fragment is still attached.
     */
    Callback<PrintBean> printBeanCallback = new Callback<PrintBean>() {
        @Override
        public void onResponse(Call<PrintBean> call, Response<PrintBean> response) {
            // No progress dialog is shown for the print request, so none is closed here.
            PrintBean bean = response.body();
            // A missing body and a failed call both show the same server-error tip.
            if (bean == null) {
                TipsDialog.showTipsDialogSingle(getActivity(), "提示", "服务器异常");
            } else {
                if (bean.isIsError()) {
                    TipsDialog.showTipsDialogSingle(getActivity(), "提示", bean.getMessage());
                } else {
                    Bundle b = new Bundle();
                    b.putString("PrintData", bean.getData());

                    if (isAdded()) {
                        IntentUtil.startActivityByData(getActivity(), SearchBluetoothActivity.class, b);
                    }
                }
            }
        }

        @Override
        public void onFailure(Call<PrintBean> call, Throwable t) {
            TipsDialog.showTipsDialogSingle(getActivity(), "提示", "服务器异常");
        }
    };

    /**
     * Called when the print setting dialog is confirmed; fetches the saved order's details again,
     * which leads back to the print check in orderInfoBeanCallback.
     */
    @Override
    public void setSure() {
        getOrderInfo(number);
    }

    /**
     * Order number from the last Thmore call, passed as "ordernum" when the edit screen opens.
     */
    String thNumber;

    @Override
    public void Thmore(String number) {
        thNumber = number;
        ThOrderMoreDialog thOrderMoreDialog = new ThOrderMoreDialog(getActivity());
        thOrderMoreDialog.setOrderMore(this);
        thOrderMoreDialog.show();
    }

    @Override
    public void mythOrderMore(int type) {
        // Type 3 opens the return-order editor for thNumber; type 4 only shows a toast.
        switch (type) {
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

    @Override
    public void onStatusSelectFinish(String startDate, String endDate, String PayTypeFlag, String isSpecial, String FaPiaoType, String IsSInvoice) {
        // The parameters share names with the fields, so this.X = X stores the dialog's value.
        // Fields with no matching parameter, such as SelectPayTypeFlagDetail, mOrderStatus and
        // city, are assigned to themselves and keep their values; province is reset to "". The
        // list then reloads from page 1.
        mEndDate = endDate;
        mStartDate = startDate;
        this.PayTypeFlag = PayTypeFlag;
        this.SelectPayTypeFlagDetail = SelectPayTypeFlagDetail;
        this.isSpecial = isSpecial;
        this.IsSInvoice = IsSInvoice;
        this.FaPiaoType = FaPiaoType;
        this.province = "";
        this.mOrderStatus = mOrderStatus;
        this.city = city;
        this.district = district;
        this.selectSource = selectSource;
        pullDown();
    }

    @Override
    public void onStatusSelectFinish1(String startDate, String endDate, String orderStatus, String billStatus) {

    }

    @Override
    public void mPushData(String thzt, String tkzt) {
        // Sent as "IsReturn" and "IsRPrice" in the after-sale request; "-1" is the starting value.
        this.thzt = thzt;
        this.tkzt = tkzt;
        pullDown();
    }

    public void setSearch(String keyword, String leixing) {
        /**商城订单：订单编号 收货人手机 收货人 应付总额 商品名称 业务员*/
        /**单据办理：退货单号 服务单编号 申请人 用户手机号*/
        switch (leixing) {
            case "订单编号":
                ordermnumber = keyword;
                break;
            case "收货人手机":
                ShTel = keyword;
                break;
            case "收货人":
                ShPeopleName = keyword;
                break;
            case "应付总额":
                OrderPrice = keyword;
                break;
            case "商品名称":
                OrderName = keyword;
                break;
            case "业务员":
                SalesMan = keyword;
                break;
            case "退货单号":

                ordermnumber = keyword;
                break;
            case "服务单编号":
                returnnumber = keyword;
                break;
            case "申请人":
                UserName = keyword;
                break;
            case "用户手机号":
                MemberTel = keyword;
                break;
        }
        // The bar shows only the latest keyword even when several fields are set.
        searchLin.setVisibility(View.VISIBLE);
        searchword.setText(keyword);

        // only the first search until the list answers triggers a reload
        if (searchCount == 0) {
            pullDown();
            searchCount++;
        }
    }

    /**
     * Only the two list callbacks set this back to 0, on an answer or a failure. While it is
     * nonzero, setSearch records the field and shows the keyword without reloading.
     */
    int searchCount = 0;

    @Override
    public void onDestroy() {
        // Nothing is released here; the subscription goes in onDestroyView.
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Null when the view is destroyed before recieveEvent ran.
        if (eventSubscription != null) {
            eventSubscription.unsubscribe();
        }
        isView = false;
        isLoad = false;
        // The search fields are cleared so a recreated view starts with no keyword; filter and tab
        // values are kept.
        ordermnumber = "";
        ShTel = "";
        ShPeopleName = "";
        OrderPrice = "";
        OrderName = "";
        SalesMan = "";
        returnnumber = "";
        UserName = "";
        MemberTel = "";
    }

    /**
     * 获取商城订单列表
     */
    private void getOrderList() {
        showProgressDialog();
        Map<String, Object> param = new HashMap<>();
        // pageIndex and the page size give the slice; each field below is sent as it stands, "-1"
        // and "" included.
        param.put("pageindex", pageIndex);
        param.put("pagesize", PageUtil.PAGE_SIZE);
        param.put("startdate", mStartDate);
        param.put("enddate", mEndDate);
        param.put("tag", mTag);
        param.put("IsInvoice", IsSInvoice);
        param.put("paystate", mPayState);
        param.put("OrderNumber", ordermnumber);
        param.put("PayTypeFlag", PayTypeFlag);
        param.put("selectPayState", isSpecial);
        param.put("selectOrderState", FaPiaoType);
        param.put("OrderTotalPrice", OrderPrice);
        param.put("ShTel", ShTel);
        param.put("ShPeopleName", ShPeopleName);
        param.put("OrderName", OrderName);
        param.put("MemberTel", MemberTel);

        TMServerApi serverApi = retrofit.create(TMServerApi.class);
        Call<ShopOrderFromBean> orderFromBeanCall = serverApi.getShopOrderFromList(getHeader(), param);
        // lastCall is set before enqueue, so the callback can tell this request from older ones
        // still in flight.
        lastCall = orderFromBeanCall;
        orderFromBeanCall.enqueue(orderFromBeanCallback);
    }

    Callback<ShopOrderFromBean> orderFromBeanCallback = new Callback<ShopOrderFromBean>() {
        @Override
        public void onResponse(Call<ShopOrderFromBean> call, Response<ShopOrderFromBean> response) {
            // The dialog and search counter are reset before the stale check, so a stale answer
            // still ends the wait.
            closeProgressDialog();
            searchCount = 0;
            ShopOrderFromBean bean = response.body();
            mPullLoadMoreRecyclerView.setPullLoadMoreCompleted();
            // An answer for an older call adds nothing, so rows from an earlier tab or filter
            // never join the list.
            if (call != lastCall) {
                return;
            }
            if (bean == null) {
                if (isAdded()) {
                    TipsDialog.showTipsDialogSingle(getActivity(), getString(R.string.dialog_tips), getString(R.string.server_errro));
                }
            } else {
                if (bean.isIsError()) {
                    if (isAdded()) {
                        TipsDialog.showTipsDialogSingle(getActivity(), getString(R.string.dialog_tips), bean.getMessage());
                    }
                } else {
                    ShopOrderFromBean.DataBean dataBean = bean.getData();

                    // totalPage is refreshed on every page, so pullUp follows the server's latest
                    // total.
                    totalPage = PageUtil.getTotalPage(dataBean.getTotal());
                    if (dataBean.getRows() != null) {
                        // Rows are appended, not replaced: page 2 joins page 1, and pullDown is
                        // what empties the list.
                        rowsBeanList.addAll(dataBean.getRows());
                    }

                    // The empty-state tip shows when no rows are loaded in total, not just on this
                    // page.
                    if (rowsBeanList.size() > 0) {
                        tipsView.setVisibility(View.GONE);
                    } else {
                        tipsView.setVisibility(View.VISIBLE);
                    }

                    recyclerAdapter.setDate(rowsBeanList);
                    recyclerAdapter.notifyDataSetChanged();
                }
            }
        }

        @Override
        public void onFailure(Call<ShopOrderFromBean> call, Throwable t) {
            listFailed(call);
        }
    };

    /**
     * 请求获取售后单列表
     */
    private void getshOrderList() {
        // Same steps as getOrderList, with mTag sent as "returnsalestate" and the after-sale
        // search fields.
        showProgressDialog();
        Map<String, Object> param = new HashMap<>();
        param.put("pageindex", pageIndex);
        param.put("pagesize", PageUtil.PAGE_SIZE);
        param.put("startdate", mStartDate);
        param.put("enddate", mEndDate);
        param.put("returnsalestate", mTag);
        // mInvoiceType comes from ShopMainActivity.invoiceType through bindData.
        param.put("invoicetype", mInvoiceType);
        param.put("paystate", mPayState);
        param.put("ReturnNumber", returnnumber);
        param.put("OrderNumber", ordermnumber);
        param.put("Mobile", UserName);
        param.put("IsReturn", thzt);
        param.put("IsRPrice", tkzt);

        TMServerApi serverApi = retrofit.create(TMServerApi.class);
        Call<ShopOrderReturnBean> orderFromBeanCall = serverApi.getShopOrderReturnList(getHeader(), param);
        // Shares lastCall with the order request, so switching mode also makes any order answer
        // still in flight stale.
        lastCall = orderFromBeanCall;
        orderFromBeanCall.enqueue(thorderFromBeanCallback);
    }

    Callback<ShopOrderReturnBean> thorderFromBeanCallback = new Callback<ShopOrderReturnBean>() {
        @Override
        public void onResponse(Call<ShopOrderReturnBean> call, Response<ShopOrderReturnBean> response) {
            closeProgressDialog();
            // Same handling as the order callback, filling rowsBeanList1 and recyclerAdapter1.
            searchCount = 0;
            ShopOrderReturnBean bean = response.body();
            mPullLoadMoreRecyclerView.setPullLoadMoreCompleted();
            if (call != lastCall) {
                return;
            }
            if (bean == null) {
                if (isAdded()) {
                    TipsDialog.showTipsDialogSingle(getActivity(), getString(R.string.dialog_tips), getString(R.string.server_errro));
                }
            } else {
                if (bean.isIsError()) {
                    if (isAdded()) {
                        TipsDialog.showTipsDialogSingle(getActivity(), getString(R.string.dialog_tips), bean.getMessage());
                    }
                } else {
                    ShopOrderReturnBean.DataBean dataBean = bean.getData();

                    totalPage = PageUtil.getTotalPage(dataBean.getTotal());
                    if (dataBean.getRows() != null) {
                        // Appended the same way as order rows; pullDown empties this list as well.
                        rowsBeanList1.addAll(dataBean.getRows());
                    }

                    if (rowsBeanList1.size() > 0) {
                        tipsView.setVisibility(View.GONE);
                    } else {
                        tipsView.setVisibility(View.VISIBLE);
                    }

                    recyclerAdapter1.setDate(rowsBeanList1);
                    recyclerAdapter1.notifyDataSetChanged();
                }
            }
        }

        @Override
        public void onFailure(Call<ShopOrderReturnBean> call, Throwable t) {
            listFailed(call);
        }
    };

    /*订单信息*/
    public static OrderInfoBean.DataBean dataBean;

    /**
     * Sent without lastCall, so a details answer never affects the list.
     */
    private void getOrderInfo(String number) {
        showProgressDialog();
        Map<String, Object> param = new HashMap<>();
        param.put("ordermnumber", number);
        TMServerApi serverApi = retrofit.create(TMServerApi.class);
        Call<OrderInfoBean> orderInfoBeanCall = serverApi.getOrderInfo(getHeader(), param);
        orderInfoBeanCall.enqueue(orderInfoBeanCallback);
    }

    Callback<OrderInfoBean> orderInfoBeanCallback = new Callback<OrderInfoBean>() {
        @Override
        public void onResponse(Call<OrderInfoBean> call, Response<OrderInfoBean> response) {
            closeProgressDialog();
            // An answer that comes after the list left its activity has nothing to show or print on.
            if (!isAdded()) {
                return;
            }
            OrderInfoBean bean = response.body();
            if (bean == null) {
                TipsDialog.showTipsDialogSingle(getActivity(), getString(R.string.dialog_tips), getString(R.string.server_errro));
            } else {
                if (bean.isIsError()) {
                    TipsDialog.showTipsDialogSingle(getActivity(), getString(R.string.dialog_tips), bean.getMessage());
                } else {
                    // Stored before the print choice, since both branches end in getOrderprint
                    // reading it.
                    dataBean = bean.getData();
                    // A stored print setting of -1 shows the print setting dialog, whose confirm
                    // calls setSure; any other value requests the print data directly.
                    if (shaPreUtil.getInt("print") == -1) {
                        PrintSetDialog printSetDialog = new PrintSetDialog(getActivity());
                        printSetDialog.setSureBtn(ShopOrderListFragment.this);
                        printSetDialog.show();
                    } else {
                        getOrderprint();
                    }
                }
            }
        }

        @Override
        public void onFailure(Call<OrderInfoBean> call, Throwable t) {
            // Closes the dialog opened in getOrderInfo before showing the error.
            closeProgressDialog();
            TipsDialog.showTipsDialogSingle(getActivity(), "提示", "服务器异常");
        }
    };

    /**
     * Two values passed to an OrderTypeCallback.
     */
    public enum OrderType {
        OrderFrom, OrderReturn
    }

    /**
     * Receives an OrderType value from its caller.
     */
    public interface OrderTypeCallback {
        void setOrderType(OrderType orderType);
    }

    /**
     * Two refresh signatures that carry date, pay, order and bill filter values; the first also
     * carries a bill title.
     */
    public interface OrderListRefreshCallback {
        void onRefreshOrderList(String startDate, String endDate, String selectPayState, String selectOrderState, String selectBillState, String billTitle);

        void onRefreshOrderList1(String startDate, String endDate, String selectPayState, String selectOrderState, String selectBillState);
    }

}
