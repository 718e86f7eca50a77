/*
 * Loads and shows a dealer's customer figures for a chosen period: total price, average order
 * amount and average orders per customer. onActivityCreated calls initUI to find the views and
 * then bindData to send the first request. Choosing a preset period in DateTypeDialog or a custom
 * range in DatePickerDialog updates the date text and the fields timespan, mStartDate and
 * mEndDate, then calls getCustomer again. Every request runs asynchronously, and each answer
 * arrives at the shared dealerCustomerBeanCallback, which writes the three figure views.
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
import net.miriria.wholesalermanager.bean.result.index.IndexDealerCustomerBean;
import net.miriria.wholesalermanager.dialog.TipsDialog;
import net.miriria.wholesalermanager.dialog.index.CustomerTipsDialog;
import net.miriria.wholesalermanager.dialog.index.DateTypeDialog;
import net.miriria.wholesalermanager.dialog.order.DatePickerDialog;
import net.miriria.wholesalermanager.util.DateTimeUtil;
import net.miriria.wholesalermanager.util.SpanUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DealerCustomerFragment extends BaseUIFragment implements DateTypeDialog.DateTypeCallback,
        DatePickerDialog.DatePickerCallback {
    private TextView priceView, avgMoneyView, avgCountView;
    private TextView dateTypeView, dateView;
    //0今天1昨天2本周3上周4本月5上月
    private String timespan = "thismonth";
    /**
     * Custom range bounds. Both stay empty until DatePickerDialog reports a range, and they keep
     * the last picked range even after a preset is chosen, so every request carries them.
     */
    private String mStartDate = "";
    private String mEndDate = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_dealer_customer, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initUI has to run first, because the response callback writes priceView, avgMoneyView
        // and avgCountView, and those stay null until initUI has looked them up.
        initUI();
        bindData();
    }

    @Override
    public void initUI() {
        super.initUI();
        // getView() is non-null here because initUI runs from onActivityCreated, after
        // onCreateView has returned the inflated layout.
        TextView customerView = getView().findViewById(R.id.customer_tv_id);
        customerView.setOnClickListener(this);
        dateTypeView = getView().findViewById(R.id.date_type_tv_id);
        dateTypeView.setOnClickListener(this);
        dateView = getView().findViewById(R.id.income_date_tv_id);
        dateView.setOnClickListener(this);
        // The first label shown matches the default "thismonth" period.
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
                // The picker is seeded with the current range, so it opens with empty bounds until
                // a range has been picked once.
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
     * Stores the chosen preset value and shows its key as the label. For "today" and "lastday" the
     * text repeats one date on both sides of the dash. A value that matches no case still updates
     * the label and is still sent, but it leaves the date text unchanged.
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
        // mStartDate and mEndDate are left as they were, so this request pairs the preset with any
        // earlier custom range.
        getCustomer();
    }

    /**
     * A custom range replaces the preset: timespan is sent as an empty string, next to the picked
     * start and end dates.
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
     * Builds the three query parameters from the current fields and enqueues the call, and
     * Retrofit later passes the result to dealerCustomerBeanCallback. Nothing cancels an earlier
     * call, so when requests overlap, each one writes the views in the order the responses arrive.
     */
    private void getCustomer() {
        Map<String, Object> param = new HashMap<>();
        param.put("startdate", mStartDate);
        param.put("enddate", mEndDate);
        param.put("timespan", timespan);

        // retrofit and getHeader() are inherited from BaseUIFragment, and a new service proxy is
        // built for each request.
        TMServerApi serverApi = retrofit.create(TMServerApi.class);
        Call<IndexDealerCustomerBean> dealerCustomerBeanCall = serverApi.getDealerCustomer(getHeader(), param);
        dealerCustomerBeanCall.enqueue(dealerCustomerBeanCallback);
    }

    /**
     * A null body shows an error dialog while the panel is on screen. An error flag or missing data
     * leaves the figures from the previous request on screen.
     */
    Callback<IndexDealerCustomerBean> dealerCustomerBeanCallback = new Callback<IndexDealerCustomerBean>() {
        @Override
        public void onResponse(Call<IndexDealerCustomerBean> call, Response<IndexDealerCustomerBean> response) {
            IndexDealerCustomerBean bean = response.body();
            if (bean == null) {
                // getString and getActivity need an attached fragment, so this check skips the
                // dialog once the fragment has been removed.
                if (isAdded()) {
                    TipsDialog.showTipsDialogSingle(getActivity(), getString(R.string.dialog_tips), getString(R.string.server_errro));
                }
                return;
            }
            if (!bean.isIsError()) {
                IndexDealerCustomerBean.DataBean dataBean = bean.getData();
                if (dataBean == null) {
                    return;
                }

                // Locale.CHINA fixes the decimal point and two decimal places, so 1234.5 is shown
                // as "1234.50".
                priceView.setText(String.format(Locale.CHINA, "%.2f", dataBean.getTotalprice()));

                String avgMoney = String.format(Locale.CHINA, "%.2f\n\n订单平均金额", dataBean.getAverageOrderPrice());
                // The second argument is the same number formatted the same way, so it equals the
                // start of avgMoney; for 12.5, both begin with "12.50".
                avgMoneyView.setText(SpanUtil.indexCustomerSpan(avgMoney, String.format(Locale.CHINA, "%.2f", dataBean.getAverageOrderPrice())));

                // %s and String.valueOf give the same text for the count, so the second argument
                // again matches the start of the string.
                String avgCount = String.format("%s\n\n客户平均订单量(笔)", dataBean.getAverageOrderCount());
                avgCountView.setText(SpanUtil.indexCustomerSpan(avgCount, String.valueOf(dataBean.getAverageOrderCount())));
            }
        }

        @Override
        public void onFailure(Call<IndexDealerCustomerBean> call, Throwable t) {
            // A network or conversion failure leaves the previous figures in place and shows the
            // tips dialog only while the fragment is attached.
            if (isAdded()) {
                TipsDialog.showTipsDialogSingle(getActivity(), getString(R.string.dialog_tips), getString(R.string.server_errro));
            }
        }
    };
}
