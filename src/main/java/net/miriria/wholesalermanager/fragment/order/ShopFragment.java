/*
 * Shop counterpart of the dealer order screen. It always opens on the order tab and never reads
 * MainActivity.orderType. initUI binds the two tab views, bindData shows the first list, and each
 * later tap swaps in a new list and recolors the tabs. The host is told the type through the
 * optional OrderTypeCallback. The reset listener is called afterwards.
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
import net.miriria.wholesalermanager.base.basefragment.BaseUIFragment;
import net.miriria.wholesalermanager.fragment.OrderTabFragment;
import net.miriria.wholesalermanager.fragment.order.shop.ShopOrderFromFragment;
import net.miriria.wholesalermanager.fragment.order.shop.ShopOrderReturnFragment;
import net.miriria.wholesalermanager.util.FragmentUtil;

/**
 * Shop order screen with order and return tabs. Each switch puts a new shop list into
 * dealer_content_id and reports the type to the host. It also updates OrderTabFragment's static
 * refresh target.
 */
public class ShopFragment extends BaseUIFragment {

    /**
     * Optional and null until the setter runs. When null, tab taps still switch lists but no
     * filter reset happens.
     */
    private ResetFilterParamCallback resetFilterParamCallback;

    /**
     * Stays null if the host context does not implement OrderTypeCallback, and then type changes
     * are not reported.
     */
    private OrderTabFragment.OrderTypeCallback orderTypeCallback;

    private TextView orderFromView;

    private TextView orderReturnView;


    /**
     * Selected tab text is white and the other tab is gray. The tabs and tab drawables mark the
     * same states.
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
        return inflater.inflate(R.layout.fragment_shop, container, false);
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
                // Switching comes before the reset call, so the listener sees the new list already
                // installed.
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

    private void orderFrom() {
        ShopOrderFromFragment orderFromFragment = new ShopOrderFromFragment();
        // The shop list goes into the same dealer_content_id container, through the activity's
        // fragment manager.
        FragmentUtil.replace(getActivity().getSupportFragmentManager(), R.id.dealer_content_id, orderFromFragment);
        orderFromView.setTextColor(higColor);
        orderFromView.setBackgroundResource(R.drawable.tabs);
        orderReturnView.setTextColor(defColor);
        orderReturnView.setBackgroundResource(R.drawable.tab);
        if (orderTypeCallback != null) {
            orderTypeCallback.setOrderType(OrderTabFragment.OrderType.OrderFrom);
        }
        // Static and shared with the dealer screen. The last screen to switch decides which list
        // gets refresh calls.
        OrderTabFragment.orderListRefreshCallback = orderFromFragment;

    }

    private void orderReturn() {
        ShopOrderReturnFragment orderReturnFragment = new ShopOrderReturnFragment();
        // A new return list replaces the container content on every call, even if the return tab
        // was already selected.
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
        // Always starts on the order tab. The reset listener is not called here, only on taps.
        orderFrom();
    }
}
