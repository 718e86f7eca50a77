/*
 * Shows a dealer order-completion chart and lets the user change the period it covers.
 * onActivityCreated wires the two date labels, then sends the first request. A preset from
 * DateTypeDialog or a custom range from DatePickerDialog updates the shared fields timespan,
 * mStartDate and mEndDate, updates the label and requests again. The one callback field turns each
 * returned bean into JSON for the chart, or shows an error dialog.
 */
package net.miriria.wholesalermanager.fragment.index.orderfinish;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.xiaohu409.htechart.widget.HtEChartView;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.api.TMServerApi;
import net.miriria.wholesalermanager.base.basefragment.BaseUIFragment;
import net.miriria.wholesalermanager.bean.result.KeyValueBean;
import net.miriria.wholesalermanager.bean.result.index.IndexDealerOrderFinishBean;
import net.miriria.wholesalermanager.dialog.TipsDialog;
import net.miriria.wholesalermanager.dialog.index.DateTypeDialog;
import net.miriria.wholesalermanager.dialog.order.DatePickerDialog;
import net.miriria.wholesalermanager.util.DateTimeUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DealerOrderFinishFragment extends BaseUIFragment implements DateTypeDialog.DateTypeCallback, DatePickerDialog.DatePickerCallback {

    private TextView dateTypeView;//时间类型 日 周 月 自定义
    private TextView dateView;//时间
    private HtEChartView eChartView;

    /**
     * Sent as the timespan parameter; it starts as "thismonth" to match the label set in initUI,
     * and onDateRange blanks it.
     */
    private String timespan = "thismonth";
    /**
     * Only onDateRange writes these, so the first request sends "thismonth" with two empty dates;
     * after a later preset they keep the last custom range.
     */
    private String mStartDate = "";
    private String mEndDate = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_dealer_order_finish, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // initUI must come first: it needs the view from onCreateView and assigns eChartView,
        // which the callback uses when bindData's request returns.
        super.onActivityCreated(savedInstanceState);
        initUI();
        bindData();
    }

    @Override
    public void initUI() {
        super.initUI();

        // 时间类型
        dateTypeView = getView().findViewById(R.id.date_type_tv_id);
        // Passing this as the listener routes both label clicks to onClick below.
        dateTypeView.setOnClickListener(this);

        // 时间
        dateView = getView().findViewById(R.id.income_date_tv_id);
        dateView.setOnClickListener(this);

        String dateStr = DateTimeUtil.getThisMonth();
        dateView.setText(dateStr);

        eChartView = getView().findViewById(R.id.product_hv_id);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.date_type_tv_id:
                // A new dialog is built on every click, and the choice comes back through
                // onDateType.
                DateTypeDialog dateTypeDialog = new DateTypeDialog(getActivity());
                dateTypeDialog.setDateTypeCallback(this);
                dateTypeDialog.show();
                break;
            case R.id.income_date_tv_id:
                DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity());
                datePickerDialog.setDatePickerCallback(this);
                // Pre-fills the picker with the last custom range, or with empty strings if none
                // has been picked yet.
                datePickerDialog.bindData(mStartDate, mEndDate);
                datePickerDialog.show();
                break;
        }

    }

    @Override
    public void onDateType(KeyValueBean bean) {
        timespan = bean.getValue();
        dateTypeView.setText(bean.getKey());

        // Sets the label for the chosen key; "today" shows the current date twice, as "yyyy-MM-dd
        // - yyyy-MM-dd". A key that matches no case leaves the label as it was, but the request is
        // still sent.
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
        getOrderFinish();
    }

    @Override
    public void onDateRange(String startDate, String endDate) {
        mStartDate = startDate;
        mEndDate = endDate;
        String dateStr = String.format("%s - %s", startDate, endDate);
        dateView.setText(dateStr);
        // Clearing the preset means later requests carry the picked dates with an empty timespan
        // until a preset is chosen again.
        timespan = "";
        getOrderFinish();
    }

    @Override
    public void bindData() {
        super.bindData();
        getOrderFinish();
    }

    private void getOrderFinish() {
        // The map is rebuilt from the fields on each call, so it holds the selection made just
        // before.
        Map<String, Object> param = new HashMap<>();
        param.put("startdate", mStartDate);
        param.put("enddate", mEndDate);
        param.put("timespan", timespan);

        // retrofit and getHeader() come from BaseUIFragment; the call runs asynchronously and
        // reports to orderFinishBeanCallback.
        TMServerApi serverApi = retrofit.create(TMServerApi.class);
        Call<IndexDealerOrderFinishBean> orderFinishBeanCall = serverApi.getDealerOrderFinish(getHeader(), param);
        orderFinishBeanCall.enqueue(orderFinishBeanCallback);
    }

    /**
     * One instance serves every request, so when several are in flight, the last response to
     * arrive sets the chart.
     */
    Callback<IndexDealerOrderFinishBean> orderFinishBeanCallback = new Callback<IndexDealerOrderFinishBean>() {
        @Override
        public void onResponse(Call<IndexDealerOrderFinishBean> call, Response<IndexDealerOrderFinishBean> response) {
            IndexDealerOrderFinishBean bean = response.body();
            // Retrofit gives a null body for unsuccessful HTTP responses as well as empty ones;
            // isAdded() keeps getActivity() and getString() off a detached fragment.
            if (bean == null) {
                if (isAdded()) {
                    TipsDialog.showTipsDialogSingle(getActivity(), getString(R.string.dialog_tips), getString(R.string.server_errro));
                }
                return;
            }

            // The chart takes its data as a JSON string, so the parsed bean is serialized back to
            // JSON.
            Gson gson = new Gson();
            String data = gson.toJson(bean);

            eChartView.setData(data);
        }

        @Override
        public void onFailure(Call<IndexDealerOrderFinishBean> call, Throwable t) {
            // Network and conversion failures show the same tips dialog, under the same isAdded()
            // guard.
            if (isAdded()) {
                TipsDialog.showTipsDialogSingle(getActivity(), getString(R.string.dialog_tips), getString(R.string.server_errro));
            }
        }
    };
}
