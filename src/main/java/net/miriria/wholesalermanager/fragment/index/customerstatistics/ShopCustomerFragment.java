/*
 * Loads and shows a shop's customer figures for a chosen period: getUserAvgPrice fills priceView,
 * getOrderAvgPrice fills the average order amount and getUserAvgCount fills the average order
 * count. onActivityCreated first finds the views in initUI, then sends the first request through
 * bindData. A preset from DateTypeDialog or a custom range from DatePickerDialog updates the date
 * text and the timespan, mStartDate and mEndDate fields, then requests again through getCustomer.
 * The asynchronous responses all go to shopCustomerBeanCallback, which writes the views.
 */
package net.miriria.wholesalermanager.fragment.index.customerstatistics;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.api.TMServerApi;
import net.miriria.wholesalermanager.base.basefragment.BaseUIFragment;
import net.miriria.wholesalermanager.bean.result.KeyValueBean;
import net.miriria.wholesalermanager.bean.result.index.IndexShopCustomerBean;
import net.miriria.wholesalermanager.dialog.TipsDialog;
import net.miriria.wholesalermanager.dialog.index.CustomerTipsDialog;
import net.miriria.wholesalermanager.dialog.index.DateTypeDialog;
import net.miriria.wholesalermanager.dialog.order.DatePickerDialog;
import net.miriria.wholesalermanager.util.DateTimeUtil;
import net.miriria.wholesalermanager.util.SpanUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ShopCustomerFragment extends BaseUIFragment implements DateTypeDialog.DateTypeCallback,
        DatePickerDialog.DatePickerCallback {
    private TextView priceView, avgMoneyView, avgCountView;
    private TextView dateTypeView, dateView;
    //0今天1昨天2本周3上周4本月5上月
    private String timespan = "thismonth";
    /**
     * Bounds of the last custom range, empty at first. Picking a preset does not clear them, so
     * they go out with every request.
     */
    private String mStartDate = "";
    private String mEndDate = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_shop_customer, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The order matters: the callback writes views that are only assigned in initUI.
        initUI();
        bindData();
    }

    @Override
    public void initUI() {
        super.initUI();
        // getView() is available because this runs after onCreateView has returned the layout.
        TextView customerView = getView().findViewById(R.id.customer_tv_id);
        customerView.setOnClickListener(this);
        dateTypeView = getView().findViewById(R.id.date_type_tv_id);
        dateTypeView.setOnClickListener(this);
        dateView = getView().findViewById(R.id.income_date_tv_id);
        dateView.setOnClickListener(this);
        // Label for the default "thismonth" period.
        String dateStr = DateTimeUtil.getThisMonth();
        dateView.setText(dateStr);

        priceView = getView().findViewById(R.id.price_tv_id);
        avgMoneyView = getView().findViewById(R.id.avg_money_tv_id);
        avgCountView = getView().findViewById(R.id.avg_count_tv_id);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.customer_tv_id:
                CustomerTipsDialog tipsDialog = new CustomerTipsDialog(getActivity());
                tipsDialog.show();
                break;
            case R.id.date_type_tv_id:
                DateTypeDialog dateTypeDialog = new DateTypeDialog(getActivity());
                dateTypeDialog.setDateTypeCallback(this);
                dateTypeDialog.show();
                break;
            case R.id.income_date_tv_id:
                DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity());
                // The picker is given the current bounds, which are empty until the first range is
                // picked.
                datePickerDialog.setDatePickerCallback(this);
                //绑定数据
                datePickerDialog.bindData(mStartDate, mEndDate);
                //显示日期选择器
                datePickerDialog.show();
                break;
            default:
                break;
        }
    }

    /**
     * Keeps the preset value for the request and shows its key. For "today" and "lastday" the same
     * date appears on both sides of the dash. An unmatched value changes only the label, leaves
     * the date text as it was, and is still sent.
     */
    @Override
    public void onDateType(KeyValueBean bean) {
        //0今天1昨天2本周3上周4本月5上月
        timespan = bean.getValue();
        dateTypeView.setText(bean.getKey());
        switch (timespan) {
            case "today":
                String dateStr = String.format("%s - %s",
                        DateTimeUtil.getCurrentDateOrTime("yyyy-MM-dd"), DateTimeUtil.getCurrentDateOrTime("yyyy-MM-dd"));
                dateView.setText(dateStr);
                break;
            case "lastday":
                dateView.setText(String.format("%s - %s", DateTimeUtil.getLastDay(), DateTimeUtil.getLastDay()));
                break;
            case "thisweek":
                dateView.setText(DateTimeUtil.getThisWeekDay("yyyy-MM-dd"));
                break;
            case "lastweek":
                dateView.setText(DateTimeUtil.getlastWeekDay("yyyy-MM-dd"));
                break;
            case "thismonth":
                dateView.setText(DateTimeUtil.getThisMonth());
                break;
            case "lastmonth":
                dateView.setText(DateTimeUtil.getLastMonth());
                break;
            default:
                break;
        }
        // The earlier custom bounds, if any, are sent along with the new preset.
        getCustomer();
    }

    /**
     * Clearing timespan to "" lets the picked dates define the period that is sent.
     */
    @Override
    public void onDateRange(String startDate, String endDate) {
        mStartDate = startDate;
        mEndDate = endDate;
        String dateStr = String.format("%s - %s", startDate, endDate);
        dateView.setText(dateStr);

        timespan = "";
        getCustomer();
    }

    @Override
    public void bindData() {
        super.bindData();
        getCustomer();
    }

    /**
     * Sends startdate, enddate and timespan from the current fields, and the answer comes back
     * through shopCustomerBeanCallback. Earlier calls are not cancelled, so the last response to
     * arrive decides what the views show.
     */
    private void getCustomer() {
        Map<String, Object> param = new HashMap<>();
        param.put("startdate", mStartDate);
        param.put("enddate", mEndDate);
        param.put("timespan", timespan);

        // retrofit and getHeader() are inherited from BaseUIFragment, and a service proxy is
        // created on every call.
        TMServerApi serverApi = retrofit.create(TMServerApi.class);
        Call<IndexShopCustomerBean> dealerCustomerBeanCall = serverApi.getShopCustomer(getHeader(), param);
        dealerCustomerBeanCall.enqueue(shopCustomerBeanCallback);
    }

    /**
     * A null body shows an error dialog while the panel is on screen. An error flag or null data
     * keeps the views at their previous values.
     */
    Callback<IndexShopCustomerBean> shopCustomerBeanCallback = new Callback<IndexShopCustomerBean>() {
        @Override
        public void onResponse(Call<IndexShopCustomerBean> call, Response<IndexShopCustomerBean> response) {
            IndexShopCustomerBean bean = response.body();
            if (bean == null) {
                // Resource lookups and getActivity need the fragment to be attached, so the dialog
                // is skipped after the fragment has been removed.
                if (isAdded()) {
                    TipsDialog.showTipsDialogSingle(getActivity(), getString(R.string.dialog_tips), getString(R.string.server_errro));
                }
                return;
            }
            if (!bean.isIsError()) {
                IndexShopCustomerBean.DataBean dataBean = bean.getData();
                if (dataBean == null) {
                    return;
                }

                // Two decimals with a Locale.CHINA point, so 88 is shown as "88.00".
                priceView.setText(String.format(Locale.CHINA, "%.2f", dataBean.getUserAvgPrice()));

                String avgMoney = String.format(Locale.CHINA, "%.2f\n\n订单平均金额", dataBean.getOrderAvgPrice());
                // The highlighted part is built with the same format as the start of avgMoney, so
                // for 7.5 both read "7.50".
                avgMoneyView.setText(SpanUtil.indexCustomerSpan(avgMoney, String.format(Locale.CHINA, "%.2f", dataBean.getOrderAvgPrice())));

                // %s and String.valueOf render getUserAvgCount the same way, so the highlighted
                // part lines up with the start of the text.
                String avgCount = String.format("%s\n\n客户平均订单量(笔)", dataBean.getUserAvgCount());
                avgCountView.setText(SpanUtil.indexCustomerSpan(avgCount, String.valueOf(dataBean.getUserAvgCount())));
            }
        }

        @Override
        public void onFailure(Call<IndexShopCustomerBean> call, Throwable t) {
            // On failure the figures keep their previous values, and the dialog appears only while
            // the fragment is attached.
            if (isAdded()) {
                TipsDialog.showTipsDialogSingle(getActivity(), getString(R.string.dialog_tips), getString(R.string.server_errro));
            }
        }
    };
}
