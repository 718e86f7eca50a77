/*
 * Hosts the order tab: a search box, a filter button and two sub-tabs that swap a DealerFragment
 * or ShopFragment into the order content area. The filter fields (dates, tag, invoice type, pay
 * state and keyword) are the shared state. The filter dialog, the search box and the reset
 * callback from the child fragments all write those fields, and refreshes pass them on through the
 * static orderListRefreshCallback. A shop refresh carries a pay state and a dealer refresh does
 * not. initUI must run before bindData, because bindData uses the tab views that initUI looks up.
 */
package net.miriria.wholesalermanager.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.activity.MainActivity;
import net.miriria.wholesalermanager.base.basefragment.BaseUIFragment;
import net.miriria.wholesalermanager.dialog.order.OrderFilterDialog;
import net.miriria.wholesalermanager.fragment.order.DealerFragment;
import net.miriria.wholesalermanager.fragment.order.ResetFilterParamCallback;
import net.miriria.wholesalermanager.fragment.order.ShopFragment;
import net.miriria.wholesalermanager.util.FragmentUtil;

public class OrderTabFragment extends BaseUIFragment implements TextView.OnEditorActionListener, OrderFilterDialog.OrderFilterDialogCallback, ResetFilterParamCallback {

    /**
     * Reported to the host through ShopTypeCallback each time a sub-tab is chosen.
     */
    public enum ShopType {
        Dealer,
        Shop
    }

    public enum OrderType {
        OrderFrom,
        OrderReturn
    }

    public interface ShopTypeCallback {
        void setShopType(ShopType shopType);
    }

    public interface OrderTypeCallback{
        void setOrderType(OrderType orderType);
    }

    private EditText searchView;
    private TextView dealerView;
    private ImageView dealerLineView;
    private TextView shopView;
    private ImageView shopLineView;

    /**
     * Text color of the selected sub-tab label and of the unselected one.
     */
    private int higColor = Color.parseColor("#315ae1");
    private int defColor = Color.parseColor("#111111");

    private ShopTypeCallback shopTypeCallback;
    /**
     * Static, so one refresh target is shared by every instance. onDestroy clears it, and the
     * filter callbacks skip the refresh while it is null.
     */
    public static OrderListRefreshCallback orderListRefreshCallback;
    // 是否加载
    private boolean isLoad;
    // 是否初始化
    private boolean isView;
    // 开始时间
    private String mStartDate = "";
    // 结束时间
    private String mEndDate = "";
    // 标记
    private String mTag = "-1";
    // 发票种类
    private String mInvoiceType = "-1";
    // 付款状态
    private String mPayState = "-1";
    // 关键字
    private String mKeyword = "";

    /**
     * The host is kept as ShopTypeCallback only if it implements that interface. Otherwise the
     * field stays null and tab switches do not report the type.
     */
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof ShopTypeCallback) {
            this.shopTypeCallback = (ShopTypeCallback) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_blank2, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initUI();
    }

    /**
     * Sets isView so onHiddenChanged knows the views below have been looked up. The fragment
     * registers itself for clicks on the filter icon and both tab containers, and onClick tells
     * them apart by view id.
     */
    @Override
    public void initUI() {
        super.initUI();
        isView = true;
        setTitle("订单");
        searchView = getView().findViewById(R.id.search_et_id);
        searchView.setOnEditorActionListener(this);

        ImageView filterView = getView().findViewById(R.id.filter_iv_id);
        filterView.setOnClickListener(this);

        // 经销商
        LinearLayout dealerContainerView = getView().findViewById(R.id.dealer_ll_id);
        dealerContainerView.setOnClickListener(this);
        dealerView = getView().findViewById(R.id.dealer_tv_id);
        dealerLineView = getView().findViewById(R.id.dealer_iv_id);

        // 零售商
        LinearLayout shopContainerView = getView().findViewById(R.id.shop_ll_id);
        shopContainerView.setOnClickListener(this);
        shopView = getView().findViewById(R.id.shop_tv_id);
        shopLineView = getView().findViewById(R.id.shop_iv_id);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the keyboard's Done action starts a search, and returning true consumes it. Any
        // other action returns false so normal handling goes on. The keyword is sent with the
        // filters already stored, and MainActivity.shopType picks the shop or dealer refresh
        // method.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            mKeyword = searchView.getText().toString();
            switch (MainActivity.shopType) {
                case Shop:
                    // 零售商
                    orderListRefreshCallback.onRefreshOrderList(mStartDate, mEndDate, mTag, mInvoiceType, mPayState, mKeyword);
                    break;
                case Dealer:
                    // 经销商
                    orderListRefreshCallback.onRefreshOrderList1(mStartDate, mEndDate, mTag, mInvoiceType, mKeyword);
                    break;
            }
            return true;
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.filter_iv_id:
                // A new dialog is built on each click and prefilled with the stored filters, so
                // reopening it shows the last choices.
                OrderFilterDialog filterDialog = new OrderFilterDialog(getActivity());
                filterDialog.setOrderFilterDialogCallback(this);
                filterDialog.bindData(mStartDate, mEndDate, mTag, mInvoiceType, mPayState);
                filterDialog.show();
                break;
            case R.id.dealer_ll_id:
                dealerFragment();
                break;
            case R.id.shop_ll_id:
                shopFragment();
                break;
        }
    }

    /**
     * Shop result of the filter dialog: stores all five values, then refreshes with the keyword
     * from the last search.
     */
    @Override
    public void onStatusSelectFinish(String startDate, String endDate, String orderStatus, String invoice, String PayState) {
        mStartDate = startDate;
        mEndDate = endDate;
        mTag = orderStatus;
        mInvoiceType = invoice;
        mPayState = PayState;
        if (orderListRefreshCallback != null) {
            // 零售商刷新
            orderListRefreshCallback.onRefreshOrderList(startDate, endDate, orderStatus, invoice, PayState,mKeyword);
        }
    }

    /**
     * Dealer result of the filter dialog: pay state is neither received nor changed, so mPayState
     * keeps its earlier value.
     */
    @Override
    public void onStatusSelectFinish1(String startDate, String endDate, String orderStatus, String invoice) {
        mStartDate = startDate;
        mEndDate = endDate;
        mTag = orderStatus;
        mInvoiceType = invoice;
        if (orderListRefreshCallback != null) {
            // 经销商刷新
            orderListRefreshCallback.onRefreshOrderList1(startDate, endDate, orderStatus, invoice,mKeyword);
        }
    }

    /**
     * Replaces the content area with a new DealerFragment, so the previous child's state is not
     * kept. Then highlights the dealer label and underline, dims the shop ones, and reports Dealer
     * to the host.
     */
    private void dealerFragment() {
        DealerFragment dealerFragment = new DealerFragment();
        dealerFragment.setResetFilterParamCallback(this);
        FragmentUtil.replace(getActivity().getSupportFragmentManager(), R.id.order_content_id, dealerFragment);
        dealerView.setTextColor(higColor);
        dealerLineView.setVisibility(View.VISIBLE);
        shopView.setTextColor(defColor);
        shopLineView.setVisibility(View.GONE);
        if (shopTypeCallback != null) {
            shopTypeCallback.setShopType(ShopType.Dealer);
        }
    }

    /**
     * Mirror of dealerFragment for the shop side: a new ShopFragment, shop label highlighted, Shop
     * reported to the host.
     */
    private void shopFragment() {
        ShopFragment shopFragment = new ShopFragment();
        shopFragment.setResetFilterParamCallback(this);
        FragmentUtil.replace(getActivity().getSupportFragmentManager(), R.id.order_content_id, shopFragment);
        dealerView.setTextColor(defColor);
        dealerLineView.setVisibility(View.GONE);
        shopView.setTextColor(higColor);
        shopLineView.setVisibility(View.VISIBLE);
        if (shopTypeCallback != null) {
            shopTypeCallback.setShopType(ShopType.Shop);
        }
    }

    @Override
    public void onResetFilterParam() {
        mStartDate = "";
        mEndDate = "";
        mTag = "-1";
        mInvoiceType = "-1";
        mPayState = "-1";
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // isView keeps bindData from running before initUI has found the views it changes.
        if (isView && !hidden) {
            isLoad = true;
            bindData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        bindData();
    }

    /**
     * Runs on every resume and every time the fragment is shown again. Each run reselects the
     * dealer sub-tab with a new child fragment, then overwrites mTag and mInvoiceType from
     * MainActivity's static values, replacing anything the filter dialog set.
     */
    @Override
    public void bindData() {
        super.bindData();
        dealerFragment();

        mTag = MainActivity.tag;
        mInvoiceType = MainActivity.invoiceType;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the static reference so it does not outlive this fragment.
        orderListRefreshCallback = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the flags makes onHiddenChanged do nothing until initUI runs again.
        isView = false;
        isLoad = false;
    }

    /**
     * Receives refreshes: the first method is the shop refresh with pay state, the second the
     * dealer refresh without it.
     */
    public interface OrderListRefreshCallback {
        void onRefreshOrderList(String startDate, String endDate, String orderStatus, String invoice, String payState,String keyword);
        //经销商刷新订单列表
        void onRefreshOrderList1(String startDate, String endDate, String orderStatus, String invoice,String keyword);
    }

}
