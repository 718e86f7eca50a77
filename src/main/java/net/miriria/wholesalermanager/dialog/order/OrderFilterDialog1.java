/*
 * Shows a bottom-anchored filter sheet for the order list and collects its choices as strings:
 * payment type, payment detail, special customer, agreed invoice, invoice type, order channel, a
 * start and end date, and province, city and district codes. Six grid adapters, two date pickers
 * and an address dialog call back into this class, and each callback overwrites one or more of
 * these fields. The OK button sends all the fields at once through OrderFilterDialogCallback and
 * closes the sheet. The grids stay empty until bindData fills them from paired resource arrays and
 * marks the incoming values as checked. reset puts every field back to the same defaults as its
 * initializer.
 */
package net.miriria.wholesalermanager.dialog.order;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.adapter.order.InvoiceGridAdapter;
import net.miriria.wholesalermanager.adapter.order.InvoiceGridAdapter1;
import net.miriria.wholesalermanager.adapter.order.InvoiceGridAdapter2;
import net.miriria.wholesalermanager.adapter.order.InvoiceGridAdapter3;
import net.miriria.wholesalermanager.adapter.order.InvoiceGridAdapter4;
import net.miriria.wholesalermanager.adapter.order.InvoiceGridAdapter5;
import net.miriria.wholesalermanager.adapter.order.OrderStatusGridAdapter;
import net.miriria.wholesalermanager.base.basedialog.HtBaseDialog;
import net.miriria.wholesalermanager.bean.result.KeyValueBean;
import net.miriria.wholesalermanager.dialog.customer.AddressDialog;
import net.miriria.wholesalermanager.fragment.DealerOrderListFragment;
import net.miriria.wholesalermanager.util.DisplayMetricsUtil;

/**
 * @function 订单筛选框
 */
public class OrderFilterDialog1 extends HtBaseDialog implements DatePickerDialog1.DatePickerCallback, DatePickerDialog2.DatePickerCallback, OrderStatusGridAdapter
        .OrderStatusCallback, InvoiceGridAdapter.BillStatusCallback, InvoiceGridAdapter1.BillStatusCallback1, InvoiceGridAdapter2.BillStatusCallback2, InvoiceGridAdapter3.BillStatusCallback3, InvoiceGridAdapter4.BillStatusCallback4, InvoiceGridAdapter5
        .BillStatusCallback5, AddressDialog.AddressDialogCallback {
    /**
     * Date labels that double as buttons; each one opens its own picker, and the picker writes the
     * chosen text back here.
     */
    private TextView mStartTime, mEndTime;
    private String mStartDate = "";
    private String mEndDate = "";
    private String mOrderStatus = "-1";
    private String mPayState = "-1";
    /**
     * Selected payment type value; onBillStatus also uses this choice to show or hide the
     * payment-detail section.
     */
    private String PayTypeFlag = "-1";
    // 支付方式
    private String SelectPayTypeFlagDetail = "0";
    // 是否特殊客户
    private String isSpecial = "-1";
    // 是否有约定发票
    private String IsSInvoice = "-1";
    // 发票类型
    private String FaPiaoType = "0";
    // 下单渠道
    private String selectSource = "0";
    /**
     * Divider views that are shown and hidden together with the sections below them.
     */
    private View lin_gary, lin_gary1;
    // 省级编码
    private String province = "";
    // 市级编码
    private String city = "";
    // 区级编码
    private String district = "";
    /**
     * invoice_ll_id2 holds the payment-detail grid and invoice_ll_id5 the invoice-type grid; the
     * payment-type and agreed-invoice answers toggle them.
     */
    private LinearLayout invoice_ll_id2, invoice_ll_id5;
    private String mInvoiceType = "-1";

    private DealerOrderListFragment.ShopType mShopType;
    private DealerOrderListFragment.OrderType mOrderType;
    private OrderFilterDialogCallback orderFilterDialogCallback;
    private OrderStatusGridAdapter orderStatusGridAdapter;
    private List<KeyValueBean> orderStatusList;
    private LinearLayout invoiceContainerView, invoiceContainerView1;
    // 选择支付方式
    private InvoiceGridAdapter invoiceGridAdapter;
    private List<KeyValueBean> filter_pay1;
    // 选择支付方式2
    private InvoiceGridAdapter1 invoiceGridAdapter1;
    private List<KeyValueBean> filter_pay2;
    // 是否特殊客户
    private InvoiceGridAdapter2 invoiceGridAdapter2;
    private List<KeyValueBean> filter_sftj;
    // 是否有约定发票
    private InvoiceGridAdapter3 invoiceGridAdapter3;
    private List<KeyValueBean> filter_sfykfp;
    // 发票类型
    private InvoiceGridAdapter4 invoiceGridAdapter4;
    private List<KeyValueBean> filter_fplx;
    // 选择下单渠道
    private InvoiceGridAdapter5 invoiceGridAdapter5;
    private List<KeyValueBean> filter_xdqd;

    /**
     * Label that opens AddressDialog; onSelectAddress fills it with the three region names
     * separated by spaces.
     */
    private TextView address;
    private String mAddress;
    private String mAddress1;
    private String mAddress2;
    // 市级编码
    private int citycode;
    // 省级编码
    private int provinceCode;
    // 区级编码
    private int districtCode;

    /**
     * The sheet sits at the bottom, centred horizontally, and is raised by (10 + 48 + 6 + 8) = 72
     * dp converted to pixels. The window background is made transparent so only the layout's own
     * drawing shows. initUI runs last because it needs the dialog created by the super
     * constructor.
     */
    public OrderFilterDialog1(Activity activity) {
        super(activity, R.layout.dialog_order_filter1);
        float offsetX = 0f;
        float offsetY = 0f;
        offsetX = DisplayMetricsUtil.dpToPx(activity, 48);
        // 底部弹出 高度
        offsetY = DisplayMetricsUtil.dpToPx(activity, 10 + 48 + 6 + 8);
        setOffset(0, offsetY);
        setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        initUI();
    }

    @Override
    public void initUI() {
        // Finds the views and registers this class as the click listener and as the callback of
        // all six grid adapters. Each adapter gets a new empty list that bindData fills later.
        lin_gary = dialog.findViewById(R.id.lin_gary);

        lin_gary1 = dialog.findViewById(R.id.lin_gary1);

        invoice_ll_id2 = dialog.findViewById(R.id.invoice_ll_id2);

        invoice_ll_id5 = dialog.findViewById(R.id.invoice_ll_id5);

        mStartTime = dialog.findViewById(R.id.start1);
        mStartTime.setOnClickListener(this);
        mEndTime = dialog.findViewById(R.id.end1);
        mEndTime.setOnClickListener(this);
        address = dialog.findViewById(R.id.address);
        address.setOnClickListener(this);

        ImageView close = dialog.findViewById(R.id.close);
        close.setOnClickListener(this);
        GridView invoiceGridView = dialog.findViewById(R.id.invoice_gv_id2);
        GridView invoiceGridView1 = dialog.findViewById(R.id.invoice_gv_id1);
        GridView invoiceGridView2 = dialog.findViewById(R.id.invoice_gv_id3);
        GridView invoiceGridView3 = dialog.findViewById(R.id.invoice_gv_id4);
        GridView invoiceGridView4 = dialog.findViewById(R.id.invoice_gv_id5);
        GridView invoiceGridView5 = dialog.findViewById(R.id.invoice_gv_id6);

        // The payment-type adapter is attached to invoice_gv_id1 and the payment-detail adapter to
        // invoice_gv_id2, so the view variable suffixes do not match the adapter suffixes.
        filter_pay1 = new ArrayList<>();
        invoiceGridAdapter = new InvoiceGridAdapter(activity, filter_pay1);
        invoiceGridAdapter.setBillStatusCallback(this);
        invoiceGridView1.setAdapter(invoiceGridAdapter);

        filter_pay2 = new ArrayList<>();
        invoiceGridAdapter1 = new InvoiceGridAdapter1(activity, filter_pay2);
        invoiceGridAdapter1.setBillStatusCallback1(this);
        invoiceGridView.setAdapter(invoiceGridAdapter1);

        filter_sftj = new ArrayList<>();
        invoiceGridAdapter2 = new InvoiceGridAdapter2(activity, filter_sftj);
        invoiceGridAdapter2.setBillStatusCallback2(this);
        invoiceGridView2.setAdapter(invoiceGridAdapter2);

        filter_sfykfp = new ArrayList<>();
        invoiceGridAdapter3 = new InvoiceGridAdapter3(activity, filter_sfykfp);
        invoiceGridAdapter3.setBillStatusCallback3(this);
        invoiceGridView3.setAdapter(invoiceGridAdapter3);

        filter_fplx = new ArrayList<>();
        invoiceGridAdapter4 = new InvoiceGridAdapter4(activity, filter_fplx);
        invoiceGridAdapter4.setBillStatusCallback4(this);
        invoiceGridView4.setAdapter(invoiceGridAdapter4);

        filter_xdqd = new ArrayList<>();
        invoiceGridAdapter5 = new InvoiceGridAdapter5(activity, filter_xdqd);
        invoiceGridAdapter5.setBillStatusCallback5(this);
        invoiceGridView5.setAdapter(invoiceGridAdapter5);

        TextView resetView = dialog.findViewById(R.id.reset_tv_id);
        resetView.setOnClickListener(this);

        TextView okView = dialog.findViewById(R.id.ok_tv_id);
        okView.setOnClickListener(this);
    }



    @Override
    public void onClick(View v) {
        // Dispatches on view id: close, reset, confirm, the two date pickers and the address
        // picker.
        switch (v.getId()) {
            case R.id.close:
                close();
                break;
            case R.id.reset_tv_id:
                reset();
                break;
            case R.id.ok_tv_id:
                // With no callback set, OK only closes the sheet. The selections stay in the
                // fields until reset or bindData replaces them.
                if (orderFilterDialogCallback != null) {
                    orderFilterDialogCallback.onStatusSelectFinish(mStartDate, mEndDate, mOrderStatus, mInvoiceType, mPayState, PayTypeFlag, SelectPayTypeFlagDetail, isSpecial,
                            IsSInvoice, FaPiaoType, province, city, district, selectSource);
                }
                close();
                break;
            case R.id.start1:
                // The picker is seeded with the current start date; its result comes back through
                // onDateRange, which updates both the field and the label.
                DatePickerDialog1 datePickerDialog1 = new DatePickerDialog1(activity, mStartTime);
                datePickerDialog1.setDatePickerCallback(this);
                datePickerDialog1.bindData(mStartDate, null);
                datePickerDialog1.show();
                break;
            case R.id.end1:
                DatePickerDialog2 datePickerDialog2 = new DatePickerDialog2(activity, mEndTime);
                datePickerDialog2.setDatePickerCallback(this);
                datePickerDialog2.bindData(mEndDate, null);
                datePickerDialog2.show();
                break;
            case R.id.address:
                // A new AddressDialog is created on each tap; the chosen region arrives in
                // onSelectAddress.
                AddressDialog addressDialog = new AddressDialog(activity);
                addressDialog.setAddressDialogCallback(this);
                addressDialog.show();
                break;
        }
    }

    @Override
    public void onOrderStatus(KeyValueBean status) {
        // Stores the value, not the label, of the chosen status item.
        mOrderStatus = status.getValue();
    }

    @Override
    public void onBillStatus(KeyValueBean keyValueBean) {
        // Stores the value, but decides visibility from the item's label text. The offline label
        // shows the payment-detail section, and the online and credit-period labels hide it. Any
        // other label leaves visibility as it is. Hiding the section does not clear
        // SelectPayTypeFlagDetail, so an earlier detail choice is still sent on OK.
        PayTypeFlag = keyValueBean.getValue();
        switch (keyValueBean.getKey()) {
            case "线下支付":
                invoice_ll_id2.setVisibility(View.VISIBLE);
                lin_gary.setVisibility(View.VISIBLE);
                break;
            case "在线支付":
                invoice_ll_id2.setVisibility(View.GONE);
                lin_gary.setVisibility(View.GONE);
                break;
            case "账期支付":
                invoice_ll_id2.setVisibility(View.GONE);
                lin_gary.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onBillStatus1(KeyValueBean keyValueBean) {
        SelectPayTypeFlagDetail = keyValueBean.getValue();
    }

    /**
     * Keeps the shop and order type passed in by the caller.
     */
    public void setShopAndOrderType(DealerOrderListFragment.ShopType shopType, DealerOrderListFragment.OrderType orderType) {
        mShopType = shopType;
        mOrderType = orderType;
    }

    @Override
    public void onBillStatus2(KeyValueBean keyValueBean) {
        isSpecial = keyValueBean.getValue();
    }

    @Override
    public void onBillStatus3(KeyValueBean keyValueBean) {
        // Like onBillStatus, this stores the value and toggles the invoice-type section by label.
        // The yes label shows the section and the no label hides it.
        IsSInvoice = keyValueBean.getValue();
        switch (keyValueBean.getKey()) {
            case "是":
                invoice_ll_id5.setVisibility(View.VISIBLE);
                lin_gary1.setVisibility(View.VISIBLE);
                break;
            case "否":
                invoice_ll_id5.setVisibility(View.GONE);
                lin_gary1.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onBillStatus4(KeyValueBean keyValueBean) {
        // A tap on the invoice-type grid is accepted only while IsSInvoice is not "0". Otherwise
        // the adapter's selection is cleared and FaPiaoType keeps its previous value. With the
        // default IsSInvoice of "-1", the tap is accepted.
        if (!IsSInvoice.equals("0")) {
            FaPiaoType = keyValueBean.getValue();
        } else {
            invoiceGridAdapter4.reset();
        }
    }

    @Override
    public void onBillStatus5(KeyValueBean keyValueBean) {
        selectSource = keyValueBean.getValue();
    }

    @Override
    public void onSelectAddress(String add, String add1, String add2, int code, int code1, int code2) {
        // The integer codes become decimal strings for the callback; for example, code1 = 310100
        // makes city "310100". The names are kept as given and only joined for display.
        mAddress = add;
        mAddress1 = add1;
        mAddress2 = add2;
        city = code1 + "";
        provinceCode = code;
        province = provinceCode + "";
        district = code2 + "";
        districtCode = code2;
        address.setText(add + " " + add1 + " " + add2);
    }

    @Override
    public void onDateRange(String startTime, String endTime, TextView showTextView) {
        // Only the first date argument is used; the start picker reports a single date through it.
        mStartDate = startTime;
        mStartTime.setText(startTime);
    }

    @Override
    public void onDateRange1(String startTime, String endTime, TextView showTextView) {
        // The end picker also delivers its date in the startTime parameter, which is why that
        // parameter becomes the end date here.
        mEndDate = startTime;
        mEndTime.setText(startTime);
    }

    public void setOrderFilterDialogCallback(OrderFilterDialogCallback orderFilterDialogCallback) {
        this.orderFilterDialogCallback = orderFilterDialogCallback;
    }

    // 重置
    private void reset() {
        // Restores the same defaults as the field initializers, puts the placeholder text back on
        // the date labels and clears every grid's selection. Section visibility and the address
        // label keep their current state.
        mStartDate = "";
        mEndDate = "";
        mOrderStatus = "-1";
        mInvoiceType = "-1";
        mPayState = "-1";
        PayTypeFlag = "-1";
        // 支付方式
        SelectPayTypeFlagDetail = "0";
        // 是否特殊客户
        isSpecial = "-1";
        // 是否有约定发票
        IsSInvoice = "-1";
        // 发票类型
        FaPiaoType = "0";
        // 省级编码
        province = "";
        // 市级编码
        city = "";
        // 区级编码
        district = "";
        // 下单渠道
        selectSource = "0";
        mStartTime.setText("开始日期");
        mEndTime.setText("截止日期");
        invoiceGridAdapter.reset();     // 选择支付方式
        invoiceGridAdapter1.reset();    // 选择支付方式2
        invoiceGridAdapter2.reset();    // 是否特殊客户
        invoiceGridAdapter3.reset();    // 是否有约定发票
        invoiceGridAdapter4.reset();    // 发票类型
        invoiceGridAdapter5.reset();    // 选择下单渠道
    }

    public void bindData(String startdate, String enddate, String orderStatus, String invoiceType, String payState, String selectPayTypeFlag, String
            selectPayTypeFlagDetail, String isSpecial, String isSInvoice, String faPiaotype, String province, String city, String district, String
                                 selectSource) {
        // Copies the incoming selections into the fields before building the grids. Section
        // visibility is not recalculated from these values.
        PayTypeFlag = selectPayTypeFlag;
        // 支付方式
        SelectPayTypeFlagDetail = selectPayTypeFlagDetail;
        // 是否特殊客户
        this.isSpecial = isSpecial;
        // 是否有约定发票
        IsSInvoice = isSInvoice;
        // 发票类型
        FaPiaoType = faPiaotype;
        // 省级编码
        this.province = province;
        // 市级编码
        this.city = city;
        // 区级编码
        this.district = district;
        // 下单渠道
        this.selectSource = selectSource;
        // TextUtils.isEmpty treats both null and "" as empty, so either one shows the placeholder.
        // The field still stores the value exactly as passed.
        if (TextUtils.isEmpty(startdate)) {
            mStartTime.setText("开始日期");
        } else {
            mStartTime.setText(startdate);
        }
        if (TextUtils.isEmpty(enddate)) {
            mEndTime.setText("截止日期");
        } else {
            mEndTime.setText(enddate);
        }
        this.mStartDate = startdate;
        this.mEndDate = enddate;
        // 支付方式
        String[] arr = activity.getResources().getStringArray(R.array.filter_pay_1);
        String[] arr1 = activity.getResources().getStringArray(R.array.filter_pay_1_1_1);
        for (int i = 0; i < arr.length; i++) {
            KeyValueBean status = new KeyValueBean();
            status.setKey(arr[i]);
            status.setValue(arr1[i]);
            // An item starts checked when its value matches the incoming value, ignoring case; for
            // example, if arr1[2] equals selectPayTypeFlag, the third item is checked. A null
            // incoming value matches no item, so nothing is checked.
            if (arr1[i].equalsIgnoreCase(selectPayTypeFlag)) {
                status.setCheck(true);
            }
            // Items are appended to the list the adapter already holds, and notifyDataSetChanged
            // then redraws the grid.
            filter_pay1.add(status);
        }
        invoiceGridAdapter.notifyDataSetChanged();

        String[] arr2 = activity.getResources().getStringArray(R.array.filter_pay_2);
        String[] arr3 = activity.getResources().getStringArray(R.array.filter_pay_2_1);

        for (int i = 0; i < arr2.length; i++) {
            KeyValueBean status1 = new KeyValueBean();
            status1.setKey(arr2[i]);
            status1.setValue(arr3[i]);
            if (arr3[i].equalsIgnoreCase(selectPayTypeFlagDetail)) {
                status1.setCheck(true);
            }
            filter_pay2.add(status1);
        }
        invoiceGridAdapter1.notifyDataSetChanged();
        // 是否是特殊客户
        String[] arr4 = activity.getResources().getStringArray(R.array.filter_sftj);
        String[] arr5 = activity.getResources().getStringArray(R.array.filter_sftj_1);
        for (int i = 0; i < arr4.length; i++) {
            KeyValueBean status2 = new KeyValueBean();
            status2.setKey(arr4[i]);
            status2.setValue(arr5[i]);
            // isSpecial here is the parameter, which shadows the field; both hold the same value
            // after the assignment above.
            if (arr5[i].equalsIgnoreCase(isSpecial)) {
                status2.setCheck(true);
            }
            filter_sftj.add(status2);
        }
        invoiceGridAdapter2.notifyDataSetChanged();
        // 是否有约定发票
        String[] arr6 = activity.getResources().getStringArray(R.array.filter_sure);
        String[] arr7 = activity.getResources().getStringArray(R.array.filter_sure_1);
        for (int i = 0; i < arr6.length; i++) {
            KeyValueBean status3 = new KeyValueBean();
            status3.setKey(arr6[i]);
            status3.setValue(arr7[i]);
            if (arr7[i].equalsIgnoreCase(IsSInvoice)) {
                status3.setCheck(true);
            }
            filter_sfykfp.add(status3);
        }
        invoiceGridAdapter3.notifyDataSetChanged();
        // 发票类型
        String[] arr8 = activity.getResources().getStringArray(R.array.filter_fplx);
        String[] arr9 = activity.getResources().getStringArray(R.array.filter_fplx_1);
        for (int i = 0; i < arr8.length; i++) {
            KeyValueBean status4 = new KeyValueBean();
            status4.setKey(arr8[i]);
            status4.setValue(arr9[i]);
            // Matching uses faPiaotype, which is the same value just stored in FaPiaoType.
            if (arr9[i].equalsIgnoreCase(faPiaotype)) {
                status4.setCheck(true);
            }
            filter_fplx.add(status4);
        }
        invoiceGridAdapter4.notifyDataSetChanged();
        // 下单渠道
        String[] arr10 = activity.getResources().getStringArray(R.array.filter_xdqd);
        String[] arr11 = activity.getResources().getStringArray(R.array.filter_xdqd_1);
        for (int i = 0; i < arr10.length; i++) {
            KeyValueBean status5 = new KeyValueBean();
            status5.setKey(arr10[i]);
            status5.setValue(arr11[i]);
            if (arr11[i].equalsIgnoreCase(selectSource)) {
                status5.setCheck(true);
            }
            filter_xdqd.add(status5);
        }
        invoiceGridAdapter5.notifyDataSetChanged();
    }

    /**
     * onStatusSelectFinish receives the fields in the same order that onClick passes them.
     */
    public interface OrderFilterDialogCallback {
        void onStatusSelectFinish(String startTime,
                                  String endTime,
                                  String orderStatus,
                                  String invoiceType,
                                  String payState,
                                  String selectPayTypeFlag,
                                  String selectPayTypeFlagDetail,
                                  String isSpecial,
                                  String isSInvoice,
                                  String faPiaotype,
                                  String province,
                                  String city,
                                  String district,
                                  String selectSource);

        void onStatusSelectFinish1(String startTime, String endTime, String payState, String invoiceType);
    }


}
