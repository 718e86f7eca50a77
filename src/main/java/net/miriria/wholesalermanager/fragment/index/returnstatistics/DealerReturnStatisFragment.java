/*
 * Shows dealer return statistics, a total return amount and a return count, for a chosen period.
 * Picking a preset in DateTypeDialog or a custom range in DatePickerDialog updates the timespan,
 * mStartDate and mEndDate fields and the date label. getReturn then sends those three values, and
 * dealerCustomerBeanCallback writes the result into the two text views. initUI must run before
 * bindData, because the callback writes into views that initUI finds.
 */
package net.miriria.wholesalermanager.fragment.index.returnstatistics;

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
import net.miriria.wholesalermanager.bean.result.index.IndexDealerReturnBean;
import net.miriria.wholesalermanager.dialog.TipsDialog;
import net.miriria.wholesalermanager.dialog.index.DateTypeDialog;
import net.miriria.wholesalermanager.dialog.order.DatePickerDialog;
import net.miriria.wholesalermanager.util.DateTimeUtil;
import net.miriria.wholesalermanager.util.SpanUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DealerReturnStatisFragment extends BaseUIFragment implements DateTypeDialog.DateTypeCallback, DatePickerDialog.DatePickerCallback {

    /**
     * Preset key sent as "timespan". It starts as "thismonth" to match the label set in initUI and
     * becomes "" once a custom range is picked.
     */
    private String timespan = "thismonth";
    /**
     * Custom range bounds, empty until onDateRange sets them. They are sent with every request and
     * passed back to the date picker when it is reopened.
     */
    private String mStartDate = "";
    private String mEndDate = "";

    private TextView dateTypeView;
    private TextView dateView;
    private TextView returnCountView;
    private TextView returnMoneyView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_dealer_return_statis, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        initUI();

        // Runs after initUI so that returnMoneyView and returnCountView are bound before the first
        // response can arrive.
        bindData();
    }

    @Override
    public void initUI() {
        super.initUI();

        //时间尺度选择
        dateTypeView = getView().findViewById(R.id.date_type_tv_id);
        dateTypeView.setOnClickListener(this);

        //时间显示
        dateView = getView().findViewById(R.id.income_date_tv_id);
        dateView.setOnClickListener(this);
        String dateStr = DateTimeUtil.getThisMonth();
        dateView.setText(dateStr);

        returnMoneyView = getView().findViewById(R.id.return_money_tv_id);
        returnCountView = getView().findViewById(R.id.return_count_tv_id);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.date_type_tv_id:
                DateTypeDialog dateTypeDialog = new DateTypeDialog(getActivity());
                dateTypeDialog.setDateTypeCallback(this);
                dateTypeDialog.show();
                break;
            case R.id.income_date_tv_id:
                DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity());
                datePickerDialog.setDatePickerCallback(this);
                datePickerDialog.bindData(mStartDate, mEndDate);
                datePickerDialog.show();
                break;
        }
    }

    @Override
    public void onDateType(KeyValueBean bean) {
        // timespan must not be null, because a switch on a null String throws
        // NullPointerException. An unknown key leaves the date label as it was, but it is still
        // sent.
        timespan = bean.getValue();
        dateTypeView.setText(bean.getKey());

        switch (timespan) {
            case "today":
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

        getReturn();
    }

    @Override
    public void onDateRange(String startDate, String endDate) {
        mStartDate = startDate;
        mEndDate = endDate;
        String dateStr = String.format("%s - %s", startDate, endDate);
        dateView.setText(dateStr);
        // The request then carries the picked dates with an empty timespan.
        this.timespan = "";

        getReturn();
    }

    @Override
    public void bindData() {
        super.bindData();

        getReturn();
    }

    /**
     * Builds the query from the shared period fields. The result arrives asynchronously in
     * dealerCustomerBeanCallback, a single instance reused for every request.
     */
    private void getReturn() {
        Map<String, Object> param = new HashMap<>();
        param.put("startdate", mStartDate);
        param.put("enddate", mEndDate);
        param.put("timespan", timespan);

        TMServerApi serverApi = retrofit.create(TMServerApi.class);
        Call<IndexDealerReturnBean> dealerCustomerBeanCall = serverApi.getDealerReturn(getHeader(), param);
        dealerCustomerBeanCall.enqueue(dealerCustomerBeanCallback);
    }

    Callback<IndexDealerReturnBean> dealerCustomerBeanCallback = new Callback<IndexDealerReturnBean>() {
        @Override
        public void onResponse(Call<IndexDealerReturnBean> call, Response<IndexDealerReturnBean> response) {
            IndexDealerReturnBean bean = response.body();
            if (bean == null) {
                //服务器异常
                if (isAdded()) {
                    TipsDialog.showTipsDialogSingle(getActivity(), getString(R.string.dialog_tips), getString(R.string.server_errro));
                }
                return;
            }
            // When the error flag is set, or the data is null, both figures keep their previous
            // text and no dialog is shown.
            if (!bean.isIsError()) {
                IndexDealerReturnBean.DataBean dataBean = bean.getData();
                if (dataBean == null) {
                    return;
                }

                // The amount is formatted with two decimals under the Chinese locale, so 1234.5
                // becomes "1234.50" followed by two line breaks and the caption. The same number
                // on its own is passed as the second argument, matching the start of the full
                // text.
                String avgMoney = String.format(Locale.CHINA, "%.2f\n\n退货金额", dataBean.getTotalprice());
                returnMoneyView.setText(SpanUtil.indexReturnSpan(avgMoney, String.format(Locale.CHINA, "%.2f", dataBean.getTotalprice())));

                // The count text is built the same way. %s and String.valueOf render the value
                // identically, so 7 gives "7" both at the start of the text and as the second
                // argument.
                String avgCount = String.format("%s\n\n退货单数", dataBean.getTotalCount());
                returnCountView.setText(SpanUtil.indexReturnSpan(avgCount, String.valueOf(dataBean.getTotalCount())));
            }
        }

        @Override
        public void onFailure(Call<IndexDealerReturnBean> call, Throwable t) {
            // A network or conversion failure shows the same server-error dialog as an empty body.
            if (isAdded()) {
                TipsDialog.showTipsDialogSingle(getActivity(), getString(R.string.dialog_tips), getString(R.string.server_errro));
            }
        }
    };
}
