/*
 * Shows an order-trend chart for a chosen period. On start it makes one request with the default
 * seven-day window. After that, each choice from the period dialog or the date-range picker
 * updates the labels and fetches again. The fields timespan, mStartDate and mEndDate form the
 * state that every request sends as one parameter map: a preset period travels in timespan, while
 * a custom range sets both dates and blanks timespan. A good response is turned back into JSON
 * text for the chart view; an empty body or a network failure shows a tips dialog instead.
 */
package net.miriria.wholesalermanager.fragment.index.ordertendency;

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
import net.miriria.wholesalermanager.bean.result.index.IndexDealerOrderTendencyBean;
import net.miriria.wholesalermanager.dialog.TipsDialog;
import net.miriria.wholesalermanager.dialog.index.OrderDateTypeDialog;
import net.miriria.wholesalermanager.dialog.order.DatePickerDialog;
import net.miriria.wholesalermanager.util.DateTimeUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DealerOrderTendencyFragment extends BaseUIFragment implements OrderDateTypeDialog.DateTypeCallback, DatePickerDialog.DatePickerCallback {

    private TextView dateTypeView; //时间类型较色器
    private TextView dateView; // 日期显示

    //图表
    private HtEChartView eChartView;

    /**
     * Preset period key sent as the timespan parameter. It starts as last7day to match the
     * seven-day label set in initUI, and becomes empty once a custom range is picked.
     */
    private String timespan = "last7day";

    /**
     * Both dates stay empty until the picker reports a range. They are also passed back into the
     * picker so it opens on the last choice.
     */
    private String mStartDate = "";//开始时间
    private String mEndDate = "";//结束时间

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_dealer_order_tendency, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initUI must run before bindData because the request callback writes to eChartView, which
        // is only looked up in initUI; getView() is usable here because onCreateView has already
        // returned the layout.
        initUI();
        bindData();
    }

    @Override
    public void initUI() {
        super.initUI();

        dateTypeView = getView().findViewById(R.id.date_type_tv_id);
        dateTypeView.setOnClickListener(this);

        dateView = getView().findViewById(R.id.income_date_tv_id);
        dateView.setOnClickListener(this);
        // Label for the default last7day period, running from DateTimeUtil's start date to today
        // in yyyy-MM-dd form; the server only receives the timespan key, not these dates.
        String dateStr = String.format("%s - %s", DateTimeUtil.getLast7Day(), DateTimeUtil.getCurrentDateOrTime("yyyy-MM-dd"));
        dateView.setText(dateStr);

        eChartView = getView().findViewById(R.id.order_tendency_hv_id);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Both text views send their clicks here through the listeners set in initUI, and each
        // dialog reports back through onDateType or onDateRange on this fragment.
        switch (v.getId()) {
            case R.id.date_type_tv_id: {
                OrderDateTypeDialog dateTypeDialog = new OrderDateTypeDialog(getActivity());
                dateTypeDialog.setDateTypeCallback(this);
                dateTypeDialog.show();
            }
            break;
            case R.id.income_date_tv_id: {
                DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity());
                datePickerDialog.setDatePickerCallback(this);
                datePickerDialog.bindData(mStartDate, mEndDate);
                datePickerDialog.show();
            }
            break;
        }
    }

    @Override
    public void onDateType(KeyValueBean bean) {
        timespan = bean.getValue();
        dateTypeView.setText(bean.getKey());
        // Only the two preset keys rewrite the date label; any other value still sets the type
        // label and triggers a new request, and mStartDate and mEndDate keep whatever range was
        // picked earlier.
        switch (timespan) {
            case "last7day": {
                String dateStr = String.format("%s - %s", DateTimeUtil.getLast7Day(), DateTimeUtil.getCurrentDateOrTime("yyyy-MM-dd"));
                dateView.setText(dateStr);
            }
            break;
            case "last30day": {
                String last30DateStr = String.format("%s - %s", DateTimeUtil.getLast30Day(), DateTimeUtil.getCurrentDateOrTime("yyyy-MM-dd"));
                dateView.setText(last30DateStr);
            }
            break;
        }

        getOrderTendency();
    }

    @Override
    public void onDateRange(String startDate, String endDate) {
        mStartDate = startDate;
        mEndDate = endDate;
        String dateStr = String.format("%s - %s", startDate, endDate);

        dateView.setText(dateStr);
        // With timespan cleared, the request relies on startdate and enddate alone.
        timespan = "";
        getOrderTendency();
    }

    @Override
    public void bindData() {
        super.bindData();

        getOrderTendency();
    }

    private void getOrderTendency() {
        // A fresh map is built from the current fields on each call, so after a range pick it
        // sends, for example, both picked dates with an empty timespan.
        Map<String, Object> param = new HashMap<>();
        param.put("startdate", mStartDate);
        param.put("enddate", mEndDate);
        param.put("timespan", timespan);

        TMServerApi serverApi = retrofit.create(TMServerApi.class);
        Call<IndexDealerOrderTendencyBean> dealerOrderTendencyBeanCall = serverApi.getDealerOrderTendency(getHeader(), param);
        dealerOrderTendencyBeanCall.enqueue(orderTendencyBeanCallback);
    }

    /**
     * One callback object serves every request; Retrofit on Android delivers these methods on the
     * main thread, so views are updated directly.
     */
    Callback<IndexDealerOrderTendencyBean> orderTendencyBeanCallback = new Callback<IndexDealerOrderTendencyBean>() {
        @Override
        public void onResponse(Call<IndexDealerOrderTendencyBean> call, Response<IndexDealerOrderTendencyBean> response) {
            IndexDealerOrderTendencyBean bean = response.body();
            // body() is null for a non-2xx reply or an empty body; getString needs an attached
            // fragment, so the dialog is skipped once it is detached.
            if (bean == null) {
                if (isAdded()) {
                    TipsDialog.showTipsDialogSingle(getActivity(), getString(R.string.dialog_tips)
                            , getString(R.string.server_errro));
                }
                return;
            }
            // The parsed bean is serialized back to a JSON string because setData takes text, and
            // the chart receives the whole bean rather than one field.
            Gson gson = new Gson();
            String data = gson.toJson(bean);
            eChartView.setData(data);
        }

        @Override
        public void onFailure(Call<IndexDealerOrderTendencyBean> call, Throwable t) {
            if (isAdded()) {
                TipsDialog.showTipsDialogSingle(getActivity(), getString(R.string.dialog_tips)
                        , getString(R.string.server_errro));
            }
        }
    };
}
