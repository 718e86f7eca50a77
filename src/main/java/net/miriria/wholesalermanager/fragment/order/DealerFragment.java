/*
 * A tap on either tab builds a fresh list fragment, recolors both tabs and then tells any
 * filter-reset listener. The first tab comes from the static MainActivity.orderType, read in
 * bindData after initUI has bound both tab views. The host activity is picked up in onAttach and
 * the reset listener through its setter. Both are optional and checked for null before use.
 */
package net.miriria.wholesalermanager.fragment.order;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.activity.MainActivity;
import net.miriria.wholesalermanager.base.basefragment.BaseUIFragment;
import net.miriria.wholesalermanager.fragment.OrderTabFragment;
import net.miriria.wholesalermanager.fragment.order.dealer.OrderFromFragment;
import net.miriria.wholesalermanager.fragment.order.dealer.OrderReturnFragment;
import net.miriria.wholesalermanager.util.FragmentUtil;

/**
 * Dealer order screen with two tabs, orders and returns. Each switch puts a new list fragment into
 * dealer_content_id and reports the type to the host activity. It also repoints OrderTabFragment's
 * static refresh target.
 */
public class DealerFragment extends BaseUIFragment {

    /**
     * Set only through setResetFilterParamCallback. It fires after tab taps, not for the tab
     * chosen in bindData.
     */
    private ResetFilterParamCallback resetFilterParamCallback;

    /**
     * Assigned only when the host context implements OrderTypeCallback. Otherwise the type reports
     * are skipped.
     */
    private OrderTabFragment.OrderTypeCallback orderTypeCallback;

    private TextView orderFromView;

    private TextView orderReturnView;


    /**
     * Text color of the selected tab. defColor is the gray for the other tab.
     */
    private int higColor = Color.WHITE;
    private int defColor = Color.parseColor("#aaaaaa");

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OrderTabFragment.OrderTypeCallback) {
            orderTypeCallback = (OrderTabFragment.OrderTypeCallback) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_dealer, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initUI();
        bindData();
    }

    @Override
    public void initUI() {
        super.initUI();
        orderFromView = getView().findViewById(R.id.order_from_tv_id);
        orderFromView.setOnClickListener(this);
        orderReturnView = getView().findViewById(R.id.order_return_tv_id);
        orderReturnView.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.order_from_tv_id:
                // The tab switches first, so the new list and refresh target are in place before
                // the listener resets filters.
                orderFrom();
                if (resetFilterParamCallback != null) {
                    resetFilterParamCallback.onResetFilterParam();
                }
                break;
            case R.id.order_return_tv_id:
                orderReturn();
                if (resetFilterParamCallback != null) {
                    resetFilterParamCallback.onResetFilterParam();
                }
                break;
        }
    }

    /**
     * True after orderFrom and false after orderReturn.
     */
    private boolean flag;

    private void orderFrom() {
        flag = true;
        OrderFromFragment orderFromFragment = new OrderFromFragment();
        // The activity's fragment manager does the replace, not a child manager. A tap on the
        // already selected tab still swaps in a new instance.
        FragmentUtil.replace(getActivity().getSupportFragmentManager(), R.id.dealer_content_id, orderFromFragment);
        orderFromView.setTextColor(higColor);
        orderFromView.setBackgroundResource(R.drawable.tabs);
        orderReturnView.setTextColor(defColor);
        orderReturnView.setBackgroundResource(R.drawable.tab);
        if (orderTypeCallback != null) {
            orderTypeCallback.setOrderType(OrderTabFragment.OrderType.OrderFrom);
        }
        // This static field now points at the newest order list until the next switch, in this or
        // another screen, overwrites it.
        OrderTabFragment.orderListRefreshCallback = orderFromFragment;
    }

    private void orderReturn() {
        flag = false;
        OrderReturnFragment orderReturnFragment = new OrderReturnFragment();
        FragmentUtil.replace(getActivity().getSupportFragmentManager(), R.id.dealer_content_id, orderReturnFragment);
        orderFromView.setTextColor(defColor);
        orderFromView.setBackgroundResource(R.drawable.tab);
        orderReturnView.setTextColor(higColor);
        orderReturnView.setBackgroundResource(R.drawable.tabs);
        if (orderTypeCallback != null) {
            orderTypeCallback.setOrderType(OrderTabFragment.OrderType.OrderReturn);
        }
        OrderTabFragment.orderListRefreshCallback = orderReturnFragment;
    }

    public void setResetFilterParamCallback(ResetFilterParamCallback resetFilterParamCallback) {
        this.resetFilterParamCallback = resetFilterParamCallback;
    }

    @Override
    public void bindData() {
        super.bindData();
        // Values other than these two select no tab, so no list fragment is placed.
        switch (MainActivity.orderType) {
            case OrderFrom:
                orderFrom();
                break;
            case OrderReturn:
                orderReturn();
                break;
        }
    }
}
