/*
 * Bottom-anchored filter dialog that gathers a start date, an end date and one choice from each of
 * four grids for an OrderFilterDialogCallback. The constructor runs initUI, which binds each
 * grid's adapter to an empty list. bindData must come next: it fills those lists from paired title
 * and value string arrays and checks the rows whose values match the ones passed in. Adapter and
 * date picker callbacks each overwrite one selection field. OK sends the dates, PayTypeFlag,
 * isSpecial, FaPiaoType and IsSInvoice to onStatusSelectFinish and closes; Reset restores the
 * defaults and calls reset() on the grid adapters.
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
import net.miriria.wholesalermanager.util.ToastUtil;

/**
 * The dialog implements the grid and picker callbacks itself, so each selection is written
 * straight into one of its own fields.
 */
public class ShopOrderFilterDialog extends HtBaseDialog implements DatePickerDialog1.DatePickerCallback, DatePickerDialog2.DatePickerCallback, OrderStatusGridAdapter.OrderStatusCallback, InvoiceGridAdapter.BillStatusCallback, InvoiceGridAdapter1.BillStatusCallback1, InvoiceGridAdapter2.BillStatusCallback2, InvoiceGridAdapter3.BillStatusCallback3, InvoiceGridAdapter4.BillStatusCallback4, InvoiceGridAdapter5.BillStatusCallback5, AddressDialog.AddressDialogCallback {

    private LinearLayout invoice_ll_id2;
    private TextView mStartTime;
    private TextView mEndTime;
    private TextView dateView;
    private LinearLayout invoiceContainerView;
    private LinearLayout invoiceContainerView1;
 private InvoiceGridAdapter invoiceGridAdapter;
    private List<KeyValueBean> filter_pay1;
    private InvoiceGridAdapter2 invoiceGridAdapter2;
    private List<KeyValueBean> filter_pay2;
    private List<KeyValueBean> filter_sftj;
    private InvoiceGridAdapter3 invoiceGridAdapter3;
    private List<KeyValueBean> filter_sfykfp;
    private InvoiceGridAdapter4 invoiceGridAdapter4;
    private List<KeyValueBean> filter_fplx;
    private TextView address;
    private OrderFilterDialogCallback orderFilterDialogCallback;
    private OrderStatusGridAdapter orderStatusGridAdapter;
    private List<KeyValueBean> orderStatusList;
    private DealerOrderListFragment.ShopType mShopType;
    private DealerOrderListFragment.OrderType mOrderType;
    /**
     * Selection state. These initial values are also what reset() writes back, so Reset followed
     * by OK sends empty dates and "-1" for each of the four grid values.
     */
    private String mStartDate = "";
    private String mEndDate = "";
    private String mOrderStatus = "-1";
    private String mInvoiceType = "-1";
    private String mPayState = "-1";
    private String PayTypeFlag = "-1";
    private String SelectPayTypeFlagDetail = "0";
    private String isSpecial="-1";
    private String IsSInvoice="-1";
    private String FaPiaoType="-1";
    private  String province="";
    private  String city="";
    private  String district="";
    private  String selectSource="0";
    private String mAddress;
    private String mAddress1;
    private String mAddress2;
    private int provinceCode;
    private int citycode;

    private int districtCode;
    private String zffs="";
    private String zfzt="";
    private String ddzt="";
    private String sfkfp="";


    /**
     * Places the window at the bottom centre with a 72dp offset and a transparent window
     * background, so only the layout's own drawing shows. initUI runs here, so the views and
     * adapters exist before bindData is called.
     */
    public ShopOrderFilterDialog(Activity activity) {
        super(activity, R.layout.dialog_shop_order_filter);
        float width = DisplayMetricsUtil.dpToPx(activity, 48);
        float height = DisplayMetricsUtil.dpToPx(activity, 72);
        setOffset(0, height);
        setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        initUI();
    }

    @Override
    public void initUI() {
 invoice_ll_id2 = dialog.findViewById(R.id.invoice_ll_id2);
        mStartTime = dialog.findViewById(R.id.start1);
        mStartTime.setOnClickListener(this);
        mEndTime = dialog.findViewById(R.id.end1);
        mEndTime.setOnClickListener(this);
        ImageView mClose = dialog.findViewById(R.id.close);
        mClose.setOnClickListener(this);
        GridView mFilterGridviewId1 = dialog.findViewById(R.id.invoice_gv_id1);
        GridView mFilterGridviewId2 = dialog.findViewById(R.id.invoice_gv_id3);
        GridView mFilterGridviewId3 = dialog.findViewById(R.id.invoice_gv_id4);
        GridView mFilterGridviewId4 = dialog.findViewById(R.id.ddzt);
        filter_pay1 = new ArrayList<>();
        invoiceGridAdapter = new InvoiceGridAdapter(activity, filter_pay1);
       invoiceGridAdapter.setBillStatusCallback(this);
        mFilterGridviewId1.setAdapter(invoiceGridAdapter);
        filter_pay2=new ArrayList<>();
        filter_sftj=new ArrayList<>();
        invoiceGridAdapter2=new InvoiceGridAdapter2(activity,filter_sftj);
        invoiceGridAdapter2.setBillStatusCallback2(this);
        mFilterGridviewId2.setAdapter(invoiceGridAdapter2);
        filter_sfykfp=new ArrayList<>();
      invoiceGridAdapter3=new InvoiceGridAdapter3(activity,filter_sfykfp);
        invoiceGridAdapter3.setBillStatusCallback3(this);
        mFilterGridviewId3.setAdapter(invoiceGridAdapter3);
        filter_fplx=new ArrayList<>();
        invoiceGridAdapter4=new InvoiceGridAdapter4(activity,filter_fplx);
        invoiceGridAdapter4.setBillStatusCallback4(this);
        mFilterGridviewId4.setAdapter(invoiceGridAdapter4);
        TextView mReset = dialog.findViewById(R.id.reset_tv_id);
        mReset.setOnClickListener(this);
        TextView mOK = dialog.findViewById(R.id.ok_tv_id);
        mOK.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close:
                close();
                break;
            case R.id.start1:
                // A new picker is built on every tap and is passed the current mStartDate, so it
                // opens with the last chosen start date.
                DatePickerDialog1 mStartDatePickerDialog = new DatePickerDialog1(activity, mStartTime);
                mStartDatePickerDialog.setDatePickerCallback(this);
                mStartDatePickerDialog.bindData(mStartDate, null);
                mStartDatePickerDialog.show();
                break;
            case R.id.end1:
                DatePickerDialog2 mEndDatePickerDialog = new DatePickerDialog2(activity, mEndTime);
                mEndDatePickerDialog.setDatePickerCallback(this);
                mEndDatePickerDialog.bindData(mEndDate, null);
                mEndDatePickerDialog.show();
                break;
            case R.id.reset_tv_id:
                reset();
                break;
            case R.id.ok_tv_id:
                // Without a registered callback the choices are dropped and the dialog just
                // closes. The argument order matches bindData's, so the received values can be
                // passed straight back into bindData: status "2" sent here and passed back checks
                // the row whose value is "2".
                if (orderFilterDialogCallback != null) {
                    orderFilterDialogCallback.onStatusSelectFinish(mStartDate  ,
                            mEndDate , PayTypeFlag, isSpecial,FaPiaoType,IsSInvoice);
                }
                close();
                break;
            case R.id.address:
                AddressDialog addressDialog= new AddressDialog(this.activity);
                addressDialog.setAddressDialogCallback(this);
                addressDialog.show();
                break;
        }
    }

    @Override
    public void onOrderStatus(KeyValueBean bean) {
        ToastUtil.showShortDebug(bean.getValue());
        mOrderStatus = bean.getValue();
    }

    @Override
    public void onBillStatus(KeyValueBean bean) {
        PayTypeFlag = bean.getValue();

    }
    @Override
    public void onBillStatus1(KeyValueBean bean) {
        SelectPayTypeFlagDetail = bean.getValue();
    }
    /**
     * Both arguments must be non-null, because name() is called on each to build the toast text.
     */
    public void setShopAndOrderType(DealerOrderListFragment.ShopType shopType, DealerOrderListFragment.OrderType orderType) {
        ToastUtil.showShortDebug(String.format("shopType:%s , orderType:%s", shopType.name(), orderType.name()));
        mShopType = shopType;
        mOrderType = orderType;
    }

    @Override
    public void onBillStatus2(KeyValueBean bean) {
        isSpecial=bean.getValue();

    }

    @Override
    public void onBillStatus3(KeyValueBean bean) {
        IsSInvoice=bean.getValue();

    }

    @Override
    public void onBillStatus4(KeyValueBean bean) {
        FaPiaoType=bean.getValue();

    }

    @Override
    public void onBillStatus5(KeyValueBean bean) {
        selectSource=bean.getValue();

    }

    @Override
    public void onSelectAddress(String address, String address1, String address2, int provinceCode, int cityCode, int districtCode) {
        mAddress=address;
        //结果是字符串
        mAddress1=address1;
        mAddress2=address2;

        this.provinceCode=Integer.valueOf(provinceCode);
        province=provinceCode+"";
        city=cityCode+"";
        district=districtCode+"";
        this.districtCode=Integer.valueOf(districtCode);
        this.address.setText(address+" "+address1+" "+address2);
    }

    @Override
    public void onDateRange(String startDate, String endDate, TextView startTimeView) {
        mStartDate = startDate;
        mStartTime.setText(startDate);
    }

    @Override
    public void onDateRange1(String s, String s1, TextView textView) {
        mEndDate = s;
        mEndTime.setText(s);
    }

    /**
     * Must be set before OK is tapped, or the selection is not delivered.
     */
    public void setOrderFilterDialogCallback(OrderFilterDialogCallback orderFilterDialogCallback) {
        this.orderFilterDialogCallback = orderFilterDialogCallback;
    }

    /**
     * Returns the fields to their initial values and the date labels to their placeholder texts,
     * then calls reset() on each of the four adapters.
     */
    private void reset() {
        mStartDate = "";
        mEndDate = "";
        mOrderStatus = "-1";
        mInvoiceType = "-1";
        mPayState = "-1";
        PayTypeFlag="-1";
        SelectPayTypeFlagDetail="0";
        isSpecial="-1";
        IsSInvoice="-1";
        FaPiaoType="-1";
        province="";
        city="";
        district="";
        selectSource="0";
        mOrderStatus="";
        mStartTime.setText("开始日期");
        mEndTime.setText("截止日期");
     invoiceGridAdapter.reset();
      invoiceGridAdapter2.reset();
        invoiceGridAdapter3.reset();
        invoiceGridAdapter4.reset();

    }

    /**
     * Restores a previous selection and builds the grid rows. Call it once after construction,
     * because each call appends a fresh set of rows without clearing the lists. The arguments map
     * status to PayTypeFlag, sfjh to isSpecial, sffp to FaPiaoType and cpkfp to IsSInvoice, the
     * same order onStatusSelectFinish uses.
     */
    public void bindData(String startDate, String endDate, String status,String sfjh,String sffp,String cpkfp) {
        PayTypeFlag=status;
        this.SelectPayTypeFlagDetail=SelectPayTypeFlagDetail;
         isSpecial=sfjh;
          IsSInvoice=cpkfp;
        FaPiaoType=sffp;
        province= province;
        city= city;
        district = district;
        selectSource=selectSource;
        mOrderStatus=mOrderStatus;

        // TextUtils.isEmpty is true for both null and "", so either shows the placeholder label.
        // The raw value is still stored below, so a null date stays null in what OK sends unless a
        // picker replaces it.
        if (TextUtils.isEmpty(startDate)) {
            mStartTime.setText("开始日期");
        } else {
            mStartTime.setText(startDate);
        }
        if (TextUtils.isEmpty(endDate)) {
            mEndTime.setText("截止日期");
        } else {
            mEndTime.setText(endDate);
        }
        mStartDate = startDate;
        mEndDate = endDate;
        String[] titles = activity.getResources().getStringArray(R.array.shop_filter_pay_1);
        String[] values = activity.getResources().getStringArray(R.array.shop_filter_pay_2);
        // Titles and values are paired by index, so the value array must be at least as long as
        // the title array or values[i] throws. A row is checked when its value equals status
        // ignoring case: status "-1" checks the row valued "-1", if there is one, and a null
        // status checks none.
        for (int i = 0; i < titles.length; i++) {
            KeyValueBean bean = new KeyValueBean();
            bean.setKey(titles[i]);
            bean.setValue(values[i]);
            if (values[i].equalsIgnoreCase(status)) {
                bean.setCheck(true);
            }
            filter_pay1.add(bean);
        }
        invoiceGridAdapter.notifyDataSetChanged();

        String[] title2 = activity.getResources().getStringArray(R.array.bill_state_title2);
        String[] value2 = activity.getResources().getStringArray(R.array.bill_state_value2);
        // Same pairing for the isSpecial grid, matched against the value just copied from sfjh.
        for (int i = 0; i < title2.length; i++) {
            KeyValueBean bean = new KeyValueBean();
            bean.setKey(title2[i]);
           bean.setValue(value2[i]);
            if (value2[i].equalsIgnoreCase(isSpecial)) {
                bean.setCheck(true);
            }
            filter_sftj.add(bean);
        }
      invoiceGridAdapter2.notifyDataSetChanged();
        String[] sfy = activity.getResources().getStringArray(R.array.filter_sure);
        String[] sfy1 = activity.getResources().getStringArray(R.array.filter_sure_1);
        // Same pairing for the IsSInvoice grid, matched against the value copied from cpkfp.
        for (int i = 0; i < sfy.length; i++) {
            KeyValueBean bean = new KeyValueBean();
            bean.setKey(sfy[i]);
            bean.setValue(sfy1[i]);
            if (sfy1[i].equalsIgnoreCase(IsSInvoice)) {
                bean.setCheck(true);
            }
            filter_sfykfp.add(bean);
        }
     invoiceGridAdapter3.notifyDataSetChanged();
        String[] x1= activity.getResources().getStringArray(R.array.order_state_flag);
        String[] x2= activity.getResources().getStringArray(R.array.order_state_flag_2);
        // Same pairing for the FaPiaoType grid, matched against the value copied from sffp.
        for (int i = 0; i < x1.length; i++) {
            KeyValueBean bean = new KeyValueBean();
            bean.setKey(x1[i]);
            bean.setValue(x2[i]);
            if (x2[i].equalsIgnoreCase(FaPiaoType)) {
                bean.setCheck(true);
            }
            filter_fplx.add(bean);
        }
        invoiceGridAdapter4.notifyDataSetChanged();
        String[] sfy3 = activity.getResources().getStringArray(R.array.filter_xdqd);
        String[] sfy4 = activity.getResources().getStringArray(R.array.filter_xdqd_1);
        for (int i = 0; i < sfy3.length; i++) {
            KeyValueBean bean = new KeyValueBean();
            bean.setKey(sfy3[i]);
            bean.setValue(sfy4[i]);
            if (sfy4[i].equalsIgnoreCase(selectSource)) {
                bean.setCheck(true);
            }
        }

    }

    /**
     * Receiver of the confirmed filter; this dialog calls only onStatusSelectFinish.
     */
    public interface OrderFilterDialogCallback {

        void onStatusSelectFinish(String startDate, String endDate, String status, String sfjh, String sffp, String cpkfp);
        void onStatusSelectFinish1(String startDate,  String endDate, String status, String sfjh);
    }
}
