/*
 * Lets the user filter an order list by date range, order status, invoice state and payment state,
 * then hands the choices back through OrderFilterDialogCallback. Callers must call
 * setShopAndOrderType before bindData and before OK is tapped, because both switch on the stored
 * types. bindData fills the grid adapters from string-array resources chosen by shop and order
 * type, and pre-checks the items that match the passed values. Later taps update the m* fields
 * through the adapter and date-picker callbacks. Reset restores empty dates and the "-1" defaults,
 * and OK forwards the current values and closes.
 */
package net.miriria.wholesalermanager.dialog.order;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.adapter.order.InvoiceGridAdapter;
import net.miriria.wholesalermanager.adapter.order.InvoiceGridAdapter1;
import net.miriria.wholesalermanager.adapter.order.OrderStatusGridAdapter;
import net.miriria.wholesalermanager.base.basedialog.HtBaseDialog;
import net.miriria.wholesalermanager.bean.result.KeyValueBean;
import net.miriria.wholesalermanager.fragment.OrderTabFragment;
import net.miriria.wholesalermanager.util.DisplayMetricsUtil;

public class OrderFilterDialog extends HtBaseDialog implements DatePickerDialog.DatePickerCallback,
        OrderStatusGridAdapter.OrderStatusCallback,
        InvoiceGridAdapter.BillStatusCallback,
        InvoiceGridAdapter1.BillStatusCallback1 {

    //日期
    private TextView dateView;
    //订单状态
    private OrderStatusGridAdapter orderStatusGridAdapter;
    /**
     * The first invoice grid sets mInvoiceType and the second sets mPayState; each has its own
     * backing list below.
     */
    private InvoiceGridAdapter invoiceGridAdapter;
    private InvoiceGridAdapter1 invoiceGridAdapter1;

    private List<KeyValueBean> orderStatusList;
    private List<KeyValueBean> invoiceList;
    private List<KeyValueBean> invoiceList1;


    /**
     * Wrappers around the two invoice grids; bindData sets their visibility for each shop and
     * order type, and the OrderReturn cases leave them as the layout declares.
     */
    private LinearLayout invoiceContainerView;
    private LinearLayout invoiceContainerView1;


    /**
     * Current filter values; dates start empty and the three status codes start as "-1", the same
     * values reset() restores.
     */
    private String mStartDate = "";
    private String mEndDate = "";
    private String mOrderStatus = "-1";
    private String mInvoiceType = "-1";
    private String mPayState = "-1";


    /**
     * Set only by setShopAndOrderType; a null shop or order type makes the enum switches in
     * onClick and bindData throw NullPointerException.
     */
    private OrderTabFragment.ShopType mShopType;
    private OrderTabFragment.OrderType mOrderType;

    private OrderFilterDialogCallback orderFilterDialogCallback;

    public OrderFilterDialog(Activity activity) {
        super(activity, R.layout.dialog_order_filter);
        // Places the dialog 48dp and 72dp in from the bottom-right corner, converted to pixels for
        // the screen density.
        float xOffset = DisplayMetricsUtil.dpToPx(activity, 48);
        float yOffset = DisplayMetricsUtil.dpToPx(activity, 72);
        setOffset(xOffset, yOffset);
        setGravity(Gravity.BOTTOM | Gravity.RIGHT);
        initUI();
    }

    @Override
    public void initUI() {

        RelativeLayout dateContainerView = dialog.findViewById(R.id.date_container_rl_id);
        dateContainerView.setOnClickListener(this);
        dateView = dialog.findViewById(R.id.date_tv_id);


        GridView orderStatusGridView = dialog.findViewById(R.id.order_state_gv_id);
        // The lists start empty and are filled by bindData; each adapter holds the same list
        // object, so adding to it and calling notifyDataSetChanged updates the grid.
        orderStatusList = new ArrayList<>();
        orderStatusGridAdapter = new OrderStatusGridAdapter(activity, orderStatusList);
        orderStatusGridAdapter.setOrderStatusCallback(this);
        orderStatusGridView.setAdapter(orderStatusGridAdapter);


        invoiceContainerView = dialog.findViewById(R.id.invoice_ll_id);
        invoiceContainerView1 = dialog.findViewById(R.id.invoice_ll_id1);
        GridView invoice = dialog.findViewById(R.id.invoice_gv_id);
        GridView invoice1 = dialog.findViewById(R.id.invoice_gv_id1);
        invoiceList = new ArrayList<>();
        invoiceGridAdapter = new InvoiceGridAdapter(activity, invoiceList);
        invoiceGridAdapter.setBillStatusCallback(this);
        invoice.setAdapter(invoiceGridAdapter);

        invoiceList1 = new ArrayList<>();
        invoiceGridAdapter1 = new InvoiceGridAdapter1(activity, invoiceList1);
        invoiceGridAdapter1.setBillStatusCallback1(this);
        invoice1.setAdapter(invoiceGridAdapter1);


        TextView resetView = dialog.findViewById(R.id.reset_tv_id);
        resetView.setOnClickListener(this);

        TextView okView = dialog.findViewById(R.id.ok_tv_id);
        okView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.date_container_rl_id:
                // Opens a fresh picker pre-filled with the current range, and the result comes
                // back through onDateRange. This local variable hides the base dialog field of the
                // same name within this case.
                DatePickerDialog dialog = new DatePickerDialog(activity);
                dialog.setDatePickerCallback(this);
                dialog.bindData(mStartDate, mEndDate);
                dialog.show();
                break;
            case R.id.reset_tv_id:
                reset();
                break;
            case R.id.ok_tv_id:
                if (orderFilterDialogCallback != null) {
                    // Shop receives all five values; Dealer gets the four-argument variant without
                    // the pay state. The dialog closes either way, and with no callback set
                    // nothing is reported.
                    switch (mShopType) {
                        case Shop:
                            orderFilterDialogCallback.onStatusSelectFinish(mStartDate, mEndDate, mOrderStatus, mInvoiceType, mPayState);//店内的INVOICE_ll_id 和 INVOICE_ll_id1
                            break;
                        case Dealer:
                            orderFilterDialogCallback.onStatusSelectFinish1(mStartDate, mEndDate, mOrderStatus, mInvoiceType);
                            break;
                    }
                }
                close();
                break;
        }
    }

    /**
     * 日期选择 回调
     *
     * @param startDate 开始日期
     * @param endDate   结束日期
     */
    @Override
    public void onDateRange(String startDate, String endDate) {
        mStartDate = startDate;
        mEndDate = endDate;
        // A start A and an end B display as "A  B"; OK reports the stored fields, not this text.
        dateView.setText(String.format("%s  %s", startDate, endDate));
    }

    @Override
    public void onOrderStatus(KeyValueBean orderStatusBean) {
        // Stores only the bean's value code; the displayed key is not kept.
        mOrderStatus = orderStatusBean.getValue();
    }

    @Override
    public void onBillStatus(KeyValueBean invoiceBean) {
        mInvoiceType = invoiceBean.getValue();
    }

    @Override
    public void onBillStatus1(KeyValueBean invoiceBean) {
        // The second invoice grid drives the pay state, which only the Shop path of OK passes on.
        mPayState = invoiceBean.getValue();
    }

    public void setShopAndOrderType(OrderTabFragment.ShopType shopType, OrderTabFragment.OrderType orderType) {
        mShopType = shopType;
        // mOrderType is read only by bindData, to pick which resource arrays fill the grids.
        mOrderType = orderType;
    }

    public void setOrderFilterDialogCallback(OrderFilterDialogCallback orderFilterDialogCallback) {
        this.orderFilterDialogCallback = orderFilterDialogCallback;
    }

    public interface OrderFilterDialogCallback {
        /**
         * onStatusSelectFinish serves the Shop type and onStatusSelectFinish1 serves Dealer, which
         * has no pay state.
         */
        void onStatusSelectFinish(String startDate, String endDate, String orderStatus, String invoiceType, String payState);

        void onStatusSelectFinish1(String startDate, String endDate, String orderStatus, String invoiceType);
    }

    /**
     * 重置
     */
    private void reset() {
        mStartDate = "";
        mEndDate = "";
        // Clears both the stored range and its label; each adapter's own reset handles its checked
        // state.
        dateView.setText("");
        mOrderStatus = "-1";
        orderStatusGridAdapter.reset();
        mInvoiceType = "-1";
        mPayState = "-1";
        invoiceGridAdapter.reset();
        invoiceGridAdapter1.reset();
    }

    /**
     * 绑定数据
     *
     * @param startDate      开始日期
     * @param endDate        结束日期
     * @param orderStatus    订单状态value
     * @param orderoEinvoice 开票bill_state_value
     * @param paystate       支付状态
     */
    public void bindData(String startDate, String endDate, String orderStatus, String orderoEinvoice, String paystate) {
        // Items are appended without clearing the lists, so a second call adds each option again.
        // Each loop indexes the value array by the title array's length, so every value array must
        // be at least as long as its titles. Matching ignores case. A null or unmatched value
        // leaves every item unchecked, and repeated values would check more than one item.
        mStartDate = startDate;
        mEndDate = endDate;
        // Written even when the dates are empty, so an empty range shows just the two separating
        // spaces.
        dateView.setText(String.format("%s  %s", startDate, endDate));
        mOrderStatus = orderStatus;
        mInvoiceType = orderoEinvoice;
        mPayState = paystate;

        // Any shop type other than Dealer, including Shop, takes the else branch.
        if (mShopType == OrderTabFragment.ShopType.Dealer) {
            switch (mOrderType) {
                // Dealer incoming orders use the shared order_state_title labels with dealer
                // values and fill the invoice grid. The pay-state grid is hidden, matching the
                // Dealer OK path, which does not report pay state.
                case OrderFrom://经销商来的订单
                    String[] orderStatusTitle = activity.getResources().getStringArray(R.array.order_state_title);
                    String[] orderStatusValue = activity.getResources().getStringArray(R.array.dealer_order_state_value);
                    for (int i = 0; i < orderStatusTitle.length; i++) {
                        KeyValueBean bean = new KeyValueBean();
                        bean.setKey(orderStatusTitle[i]);
                        bean.setValue(orderStatusValue[i]);
                        // The entry matching the passed code is pre-checked, so the grid opens
                        // showing the current filter.
                        if (orderStatusValue[i].equalsIgnoreCase(orderStatus)) {
                            bean.setCheck(true);
                        }
                        orderStatusList.add(bean);
                    }
                    orderStatusGridAdapter.notifyDataSetChanged();

                    String[] invoiceTitle = activity.getResources().getStringArray(R.array.bill_state_title);
                    String[] invoiceValue = activity.getResources().getStringArray(R.array.bill_state_value);
                    for (int i = 0; i < invoiceTitle.length; i++) {
                        KeyValueBean bean = new KeyValueBean();
                        bean.setKey(invoiceTitle[i]);
                        bean.setValue(invoiceValue[i]);
                        if (invoiceValue[i].equalsIgnoreCase(orderoEinvoice)) {
                            bean.setCheck(true);
                        }
                        invoiceList.add(bean);
                    }
                    invoiceContainerView.setVisibility(View.VISIBLE);
                    invoiceContainerView1.setVisibility(View.GONE);
                    invoiceGridAdapter.notifyDataSetChanged();
                    break;
                // Dealer returns fill only the order-status grid with return-specific titles and
                // values; mInvoiceType is still forwarded unchanged on OK.
                case OrderReturn://经销商退货订单
                    String[] orderStatusTitles = activity.getResources().getStringArray(R.array.dealer_return_order_state_title);
                    String[] orderStatusValues = activity.getResources().getStringArray(R.array.dealer_return_order_state_value);
                    for (int i = 0; i < orderStatusTitles.length; i++) {
                        KeyValueBean bean = new KeyValueBean();
                        bean.setKey(orderStatusTitles[i]);
                        bean.setValue(orderStatusValues[i]);
                        if (orderStatusValues[i].equalsIgnoreCase(orderStatus)) {
                            bean.setCheck(true);
                        }
                        orderStatusList.add(bean);
                    }
                    orderStatusGridAdapter.notifyDataSetChanged();
                    break;
            }
        } else {
            switch (mOrderType) {
                // Shop orders use order_state_title1 with shop values and fill both invoice grids,
                // then make both containers visible.
                case OrderFrom://店内订单的订单
                    String[] orderStatusTitle = activity.getResources().getStringArray(R.array.order_state_title1);
                    String[] orderStatusValue = activity.getResources().getStringArray(R.array.shop_order_state_value);
                    for (int i = 0; i < orderStatusTitle.length; i++) {
                        KeyValueBean bean = new KeyValueBean();
                        bean.setKey(orderStatusTitle[i]);
                        bean.setValue(orderStatusValue[i]);
                        if (orderStatusValue[i].equalsIgnoreCase(orderStatus)) {
                            bean.setCheck(true);
                        }
                        orderStatusList.add(bean);
                    }
                    orderStatusGridAdapter.notifyDataSetChanged();


                    String[] invoiceTitle = activity.getResources().getStringArray(R.array.bill_state_title);
                    String[] invoiceValue = activity.getResources().getStringArray(R.array.bill_state_value);
                    for (int i = 0; i < invoiceTitle.length; i++) {
                        KeyValueBean bean = new KeyValueBean();
                        bean.setKey(invoiceTitle[i]);
                        bean.setValue(invoiceValue[i]);
                        if (invoiceValue[i].equalsIgnoreCase(orderoEinvoice)) {
                            bean.setCheck(true);
                        }
                        invoiceList.add(bean);
                    }

                    // The second grid is pre-checked against paystate, the same value stored in
                    // mPayState.
                    String[] invoiceTitle1 = activity.getResources().getStringArray(R.array.bill_state_title1);
                    String[] invoiceValue1 = activity.getResources().getStringArray(R.array.bill_state_value1);
                    for (int i = 0; i < invoiceTitle1.length; i++) {
                        KeyValueBean bean = new KeyValueBean();
                        bean.setKey(invoiceTitle1[i]);
                        bean.setValue(invoiceValue1[i]);
                        if (invoiceValue1[i].equalsIgnoreCase(paystate)) {
                            bean.setCheck(true);
                        }
                        invoiceList1.add(bean);
                    }
                    invoiceContainerView.setVisibility(View.VISIBLE);
                    invoiceContainerView1.setVisibility(View.VISIBLE);
                    invoiceGridAdapter.notifyDataSetChanged();
                    invoiceGridAdapter1.notifyDataSetChanged();
                    break;
                // Shop returns fill only the order-status grid; the passed invoice and pay values
                // stay in their fields and are still reported on OK.
                case OrderReturn://店内退货订单的退货
                    String[] orderStatusTitles = activity.getResources().getStringArray(R.array.shop_return_order_state_title);
                    String[] orderStatusValues = activity.getResources().getStringArray(R.array.shop_return_order_state_value);
                    for (int i = 0; i < orderStatusTitles.length; i++) {
                        KeyValueBean bean = new KeyValueBean();
                        bean.setKey(orderStatusTitles[i]);
                        bean.setValue(orderStatusValues[i]);
                        if (orderStatusValues[i].equalsIgnoreCase(orderStatus)) {
                            bean.setCheck(true);
                        }
                        orderStatusList.add(bean);
                    }
                    orderStatusGridAdapter.notifyDataSetChanged();
                    break;
            }

        }
    }

}
