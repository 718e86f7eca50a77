/*
 * Shows a dealer's income summary for a period: the order total, the amount received and the
 * amount on credit terms, each with its count. The period starts as this month. A preset-type
 * dialog can change it through onDateType, and a custom-range dialog through onDateRange. Each of
 * these updates the date label, stores the period in timespan, mStartDate and mEndDate, then calls
 * getIncome. getIncome sends all three values as request parameters and enqueues the call. The
 * shared callback then fills the three totals, shows the empty tip, or opens a dialog when the
 * request fails or returns no body.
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
import net.miriria.wholesalermanager.bean.result.index.IndexDealerIncomeBean;
import net.miriria.wholesalermanager.dialog.TipsDialog;
import net.miriria.wholesalermanager.dialog.index.DateTypeDialog;
import net.miriria.wholesalermanager.dialog.order.DatePickerDialog;
import net.miriria.wholesalermanager.util.DateTimeUtil;
import net.miriria.wholesalermanager.util.SpanUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class IncomeDealerFragment extends BaseUIFragment implements DateTypeDialog.DateTypeCallback, DatePickerDialog.DatePickerCallback {

    /**
     * Preset period code sent as the timespan parameter; it is set empty once a custom range is
     * picked, so the start and end dates are then the only period in the request.
     */
    private String timespan = "thismonth";
    /**
     * Custom range bounds, empty until the range picker returns; they are also handed back to that
     * picker each time it reopens.
     */
    private String mStartDate = "";
    private String mEndDate = "";

    private TextView dateTypeView;
    private TextView dateView;

    private TextView tipsView;
    private LinearLayout linearLayout;

    private TextView orderMoneyView;
    private TextView processMoneyView;
    private TextView billMoneyView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        return inflater.inflate(R.layout.fragment_income_dealer, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Views are looked up before bindData starts the first fetch, so its callback finds them
        // assigned.
        initUI();
        bindData();
    }

    @Override
    public void initUI() {
        super.initUI();
        // getView() is non-null here because onCreateView has already returned the inflated
        // layout.
        dateTypeView = getView().findViewById(R.id.date_type_tv_id);
        dateTypeView.setOnClickListener(this);

        dateView = getView().findViewById(R.id.income_date_tv_id);
        dateView.setOnClickListener(this);
        // The label starts as the current month, matching the initial thismonth code.
        String dateStr = DateTimeUtil.getThisMonth();
        dateView.setText(dateStr);

        tipsView = getView().findViewById(R.id.tips_id);
        linearLayout = getView().findViewById(R.id.container_ll_id);

        orderMoneyView = getView().findViewById(R.id.order_money_tv_id);
        processMoneyView = getView().findViewById(R.id.proceeds_money_tv_id);
        billMoneyView = getView().findViewById(R.id.bill_money_tv_id);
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
                // Prefills the last custom range; both values are empty until a range has been
                // chosen once.
                datePickerDialog.bindData(mStartDate, mEndDate);
                datePickerDialog.show();
                break;
        }
    }

    @Override
    public void onDateType(KeyValueBean bean) {
        // The bean's value is the period code and its key the label shown; a code outside the six
        // cases below leaves the date label unchanged but still refetches.
        timespan = bean.getValue();
        dateTypeView.setText(bean.getKey());
        switch (timespan) {
            case "today":
                // Today and yesterday put the same date on both sides of the dash, in the "start -
                // end" form the custom range label uses.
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
        // mStartDate and mEndDate are not cleared here, so any earlier custom range is still sent
        // alongside the new code.
        getIncome();
    }

    @Override
    public void onDateRange(String startDate, String endDate) {
        mStartDate = startDate;
        mEndDate = endDate;
        String dateStr = String.format("%s - %s", startDate, endDate);
        dateView.setText(dateStr);
        // Emptying the code leaves the two dates as the only period sent.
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

        // The service is built from the inherited retrofit instance on every fetch, with
        // getHeader() supplying the headers.
        TMServerApi serverApi = retrofit.create(TMServerApi.class);
        Call<IndexDealerIncomeBean> indexDealerIncomeBeanCall = serverApi.getDealerIncome(getHeader(), param);
        indexDealerIncomeBeanCall.enqueue(indexDealerIncomeBeanCallback);
    }


    /**
     * One callback instance receives every fetch, so when requests overlap, whichever response
     * arrives last decides what the panel shows.
     */
    Callback<IndexDealerIncomeBean> indexDealerIncomeBeanCallback = new Callback<IndexDealerIncomeBean>() {
        @Override
        public void onResponse(Call<IndexDealerIncomeBean> call, Response<IndexDealerIncomeBean> response) {
            IndexDealerIncomeBean bean = response.body();
            // With no body, a dialog is shown while the panel is on screen and the method returns,
            // leaving the previous figures on screen.
            if (bean == null) {
                if (isAdded()) {
                    TipsDialog.showTipsDialogSingle(getActivity(), getString(R.string.dialog_tips), getString(R.string.server_errro));
                }
                return;
            }
            // A server-reported error is shown like empty data: the tip replaces the totals and no
            // dialog appears.
            if (bean.isIsError()) {
                tipsView.setVisibility(View.VISIBLE);
                linearLayout.setVisibility(View.GONE);
            } else {
                //服务器正确处理了数据

                IndexDealerIncomeBean.DataBean dataBean = bean.getData();
                if (dataBean == null) {//对象为空视为暂无数据
                    tipsView.setVisibility(View.VISIBLE);
                    linearLayout.setVisibility(View.GONE);
                } else {
                    tipsView.setVisibility(View.GONE);
                    linearLayout.setVisibility(View.VISIBLE);
                    // Worked example: total count 12 and price 1234.5 give "12笔" and
                    // "1234.50\n\n12笔\n\n订单总额"; SpanUtil receives that text along with the
                    // substrings "1234.50" and "12笔" that it contains.
                    String count = String.format("%s笔", dataBean.getTotalCount());
                    String orderMoney = String.format(Locale.CHINA, "%.2f\n\n%s\n\n订单总额", dataBean.getTotalprice(), count);
                    orderMoneyView.setText(SpanUtil.indexIncomeSpan(orderMoney, String.format(Locale.CANADA,"%.2f", dataBean.getTotalprice()), count));

                    // The same variable is reused for each block's count, so each format must come
                    // after its own count is built.
                    count = String.format("%s笔", dataBean.getTotalReceiveNum());
                    String processMoney = String.format(Locale.CHINA, "%.2f\n\n%s\n\n收款金额", dataBean.getTotalReceivePrice(), count);
                    processMoneyView.setText(SpanUtil.indexIncomeSpan(processMoney, String.format(Locale.CHINA,"%.2f", dataBean.getTotalReceivePrice()), count));

                    count = String.format("%s笔", dataBean.getTotalDebtNum());
                    String billMoney = String.format(Locale.CHINA, "%.2f\n\n%s\n\n账期金额", dataBean.getTotalDebtPrice(), count);
                    billMoneyView.setText(SpanUtil.indexIncomeSpan(billMoney, String.format(Locale.CHINA,"%.2f", dataBean.getTotalDebtPrice()), count));
                }
            }
        }

        @Override
        public void onFailure(Call<IndexDealerIncomeBean> call, Throwable t) {
            // The isAdded check is needed because getActivity and getString need an attached
            // fragment; a failure that arrives after detaching is dropped without a message.
            if (isAdded()) {
                TipsDialog.showTipsDialogSingle(getActivity(), getString(R.string.dialog_tips), getString(R.string.server_errro));
            }
        }
    };
}
