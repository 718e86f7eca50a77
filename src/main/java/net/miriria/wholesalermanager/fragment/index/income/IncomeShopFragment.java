/*
 * Shows a shop's income summary for a period: the order total and the amount received, each with
 * its count. The period starts as this month. The preset-type dialog's onDateType or the
 * custom-range dialog's onDateRange can change it. Either one updates the date label and the
 * stored timespan or start and end dates, then calls getIncome. getIncome posts those three values
 * and enqueues the request. The shared callback fills both totals or shows the empty tip. A
 * missing body opens a dialog, and a failed request hides the totals behind the tip.
 */
package net.miriria.wholesalermanager.fragment.index.income;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.api.TMServerApi;
import net.miriria.wholesalermanager.base.basefragment.BaseUIFragment;
import net.miriria.wholesalermanager.bean.result.KeyValueBean;
import net.miriria.wholesalermanager.bean.result.index.IndexShopIncomeBean;
import net.miriria.wholesalermanager.dialog.TipsDialog;
import net.miriria.wholesalermanager.dialog.index.DateTypeDialog;
import net.miriria.wholesalermanager.dialog.order.DatePickerDialog;
import net.miriria.wholesalermanager.util.DateTimeUtil;
import net.miriria.wholesalermanager.util.SpanUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class IncomeShopFragment extends BaseUIFragment implements DateTypeDialog.DateTypeCallback, DatePickerDialog.DatePickerCallback {

    /**
     * Preset period code sent as timespan; it is emptied when a custom range is chosen, so only
     * the two dates then describe the period.
     */
    private String timespan = "thismonth";
    /**
     * Custom range bounds, empty until the range picker returns and passed back to it as the
     * prefill on each reopen.
     */
    private String mStartDate = "";
    private String mEndDate = "";

    private TextView dateTypeView;
    private TextView dateView;

    private TextView tipsView;
    private LinearLayout linearLayout;

    private TextView orderMoneyView;
    private TextView processMoneyView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        return inflater.inflate(R.layout.fragment_income_shop, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initUI();
        // initUI must run first, because the first fetch's callback writes to the views it
        // assigns.
        bindData();
    }

    @Override
    public void initUI() {
        super.initUI();
        // getView() is available because onCreateView has already returned the inflated layout.
        dateTypeView = getView().findViewById(R.id.date_type_tv_id);
        dateTypeView.setOnClickListener(this);

        dateView = getView().findViewById(R.id.income_date_tv_id);
        dateView.setOnClickListener(this);
        String dateStr = DateTimeUtil.getThisMonth();
        // The current month is shown to match the initial thismonth code.
        dateView.setText(dateStr);

        tipsView = getView().findViewById(R.id.tips_id);
        linearLayout = getView().findViewById(R.id.container_ll_id);

        orderMoneyView = getView().findViewById(R.id.order_money_tv_id);
        processMoneyView = getView().findViewById(R.id.proceeds_money_tv_id);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.date_type_tv_id://选择时间类型
                DateTypeDialog dateTypeDialog = new DateTypeDialog(getActivity());
                dateTypeDialog.setDateTypeCallback(this);
                dateTypeDialog.show();
                break;
            case R.id.income_date_tv_id:
                DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity());
                datePickerDialog.setDatePickerCallback(this);
                // Reopens the picker on the last custom range; on first use both values are empty.
                datePickerDialog.bindData(mStartDate, mEndDate);
                datePickerDialog.show();
                break;
        }
    }

    @Override
    public void onDateType(KeyValueBean bean) {
        // The key is the label and the value the code sent; a code outside the six cases leaves
        // the date label as it was but still triggers a fetch.
        timespan = bean.getValue();
        dateTypeView.setText(bean.getKey());
        switch (timespan) {
            case "today":
                // A single-day preset is shown as "date - date", the same layout as a custom
                // range.
                String dateStr = String.format("%s - %s", DateTimeUtil.getCurrentDateOrTime("yyyy-MM-dd"), DateTimeUtil.getCurrentDateOrTime("yyyy-MM-dd"));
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
        }
        // Any earlier custom dates stay in mStartDate and mEndDate and are sent together with the
        // new code.
        getIncome();
    }

    @Override
    public void onDateRange(String startDate, String endDate) {
        mStartDate = startDate;
        mEndDate = endDate;
        String dateStr = String.format("%s - %s", startDate, endDate);
        dateView.setText(dateStr);
        // With the code emptied, only the chosen dates describe the period.
        timespan = "";
        getIncome();
    }

    @Override
    public void bindData() {
        super.bindData();
        getIncome();
    }

    private void getIncome() {
        Map<String, Object> param = new HashMap<>();
        param.put("startdate", mStartDate);
        param.put("enddate", mEndDate);
        param.put("timespan", timespan);

        // A fresh service comes from the inherited retrofit instance each time, and getHeader()
        // supplies the headers.
        TMServerApi serverApi = retrofit.create(TMServerApi.class);

        Call<IndexShopIncomeBean> indexShopIncomeBeanCall = serverApi.getShopIncome(getHeader(), param);
        indexShopIncomeBeanCall.enqueue(indexShopIncomeBeanCallback);
    }


    /**
     * Every fetch reports to this single instance, so the last response to arrive decides the
     * panel's contents.
     */
    Callback<IndexShopIncomeBean> indexShopIncomeBeanCallback = new Callback<IndexShopIncomeBean>() {
        @Override
        public void onResponse(Call<IndexShopIncomeBean> call, Response<IndexShopIncomeBean> response) {
            IndexShopIncomeBean bean = response.body();
            // With no body, only a dialog is shown while the panel is on screen, and the totals from
            // the previous response stay visible.
            if (bean == null) {
                if (isAdded()) {
                    TipsDialog.showTipsDialogSingle(getActivity(), getString(R.string.dialog_tips), getString(R.string.server_errro));
                }
                return;
            }
            // A server error flag hides the totals behind the tip, the same as a response without
            // data.
            if (bean.isIsError()) {
                tipsView.setVisibility(View.VISIBLE);
                linearLayout.setVisibility(View.GONE);
            } else {
                //服务器正确处理了数据
                IndexShopIncomeBean.DataBean dataBean = bean.getData();
                if (dataBean == null) {//对象为空视为暂无数据
                    tipsView.setVisibility(View.VISIBLE);
                    linearLayout.setVisibility(View.GONE);
                } else {
                    tipsView.setVisibility(View.GONE);
                    linearLayout.setVisibility(View.VISIBLE);
                    // Worked example: count 3 and price 80 give "3笔" and "80.00\n\n3笔\n\n订单总额";
                    // the amount and count substrings go to SpanUtil together with the full text.
                    String count = String.format("%s笔", dataBean.getTotalCount());
                    String orderMoney = String.format(Locale.CHINA, "%.2f\n\n%s\n\n订单总额", dataBean.getTotalprice(), count);
                    orderMoneyView.setText(SpanUtil.indexIncomeSpan(orderMoney, String.format(Locale.CHINA,"%.2f", dataBean.getTotalprice()), count));
                    // The count variable is reused, so the received block builds its own count
                    // before formatting.
                    count = String.format("%s笔", dataBean.getTotalReceiveNum());
                    String processMoney = String.format(Locale.CHINA, "%.2f\n\n%s\n\n收款金额", dataBean.getTotalReceivePrice(), count);
                    processMoneyView.setText(SpanUtil.indexIncomeSpan(processMoney, String.format(Locale.CHINA,"%.2f", dataBean.getTotalReceivePrice()), count));
                }
            }
        }

        @Override
        public void onFailure(Call<IndexShopIncomeBean> call, Throwable t) {
            // A failed request hides the totals and shows the tip rather than a dialog, and it
            // touches no context-dependent calls, so no isAdded check precedes it.
            tipsView.setVisibility(View.VISIBLE);
            linearLayout.setVisibility(View.GONE);
        }
    };
}
