/*
 * Draws a dealer sales trend chart and reloads it whenever the chosen period changes. initUI binds
 * the views and sets the default seven-day label, then bindData sends the first request. A preset
 * from the type dialog or a range from the date picker updates the label and the timespan,
 * mStartDate and mEndDate fields, then requests again. Each request sends all three fields, and
 * the parsed reply is serialized back to JSON for the chart view.
 */
package net.miriria.wholesalermanager.fragment.index.saletendency;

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
import net.miriria.wholesalermanager.bean.result.index.IndexDealerSaleTendencyBean;
import net.miriria.wholesalermanager.dialog.TipsDialog;
import net.miriria.wholesalermanager.dialog.index.OrderDateTypeDialog;
import net.miriria.wholesalermanager.dialog.order.DatePickerDialog;
import net.miriria.wholesalermanager.util.DateTimeUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DealerSaleTendencyFragment extends BaseUIFragment implements OrderDateTypeDialog.DateTypeCallback, DatePickerDialog.DatePickerCallback {

    private TextView dateTypeView;

    private TextView dateView;

    /**
     * Preset period sent to the server. It starts as "last7day" to match the initial label, and is
     * emptied once a custom range is picked so the request depends on the start and end dates
     * instead.
     */
    private String timespan = "last7day";

    /**
     * Custom range bounds, empty until the date picker reports a range, so the first request sends
     * them empty.
     */
    private String mStartDate = "";
    private String mEndDate = "";

    private HtEChartView eChartView;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_dealer_sale_tendency, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initUI must run before bindData because the reply handler writes to eChartView, which
        // initUI looks up.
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
        // The label matches the default timespan: the day seven days back, then today, as "start -
        // end".
        String dateStr = String.format("%s - %s", DateTimeUtil.getLast7Day(), DateTimeUtil.getCurrentDateOrTime("yyyy-MM-dd"));
        dateView.setText(dateStr);

        eChartView = getView().findViewById(R.id.order_tendency_hv_id);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.date_type_tv_id:
                OrderDateTypeDialog dateTypeDialog = new OrderDateTypeDialog(getActivity());
                dateTypeDialog.setDateTypeCallback(this);
                dateTypeDialog.show();
                break;
            case R.id.income_date_tv_id:
                DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity());
                datePickerDialog.setDatePickerCallback(this);
                // The picker opens on the last chosen range, or on empty strings if none has been
                // picked.
                datePickerDialog.bindData(mStartDate, mEndDate);
                datePickerDialog.show();
                break;
        }
    }

    @Override
    public void onDateType(KeyValueBean bean) {
        timespan = bean.getValue();
        dateTypeView.setText(bean.getKey());
        // Only the two known presets rewrite the label. Any other value from the dialog keeps the
        // old label text but is still sent as timespan. mStartDate and mEndDate keep their earlier
        // values and go out with the preset.
        switch (timespan) {
            case "last7day":
                String dateStr = String.format("%s - %s", DateTimeUtil.getLast7Day(), DateTimeUtil.getCurrentDateOrTime("yyyy-MM-dd"));
                dateView.setText(dateStr);
                break;
            case "last30day":
                String dateStr1 = String.format("%s - %s", DateTimeUtil.getLast30Day(), DateTimeUtil.getCurrentDateOrTime("yyyy-MM-dd"));
                dateView.setText(dateStr1);
                break;
        }
        getOrderTendency();
    }

    @Override
    public void onDateRange(String startDate, String endDate) {
        mStartDate = startDate;
        mEndDate = endDate;
        String dateStr = String.format("%s - %s", mStartDate, mEndDate);
        dateView.setText(dateStr);
        timespan = "";
        getOrderTendency();
    }

    @Override
    public void bindData() {
        super.bindData();
        getOrderTendency();
    }


    /**
     * Builds a new parameter map from the current fields on every call and enqueues it with the
     * inherited retrofit instance and getHeader(). The chart changes only when the callback runs.
     */
    private void getOrderTendency() {
        Map<String, Object> param = new HashMap<>();
        param.put("startdate", mStartDate);
        param.put("enddate", mEndDate);
        param.put("timespan", timespan);
        TMServerApi serverApi = retrofit.create(TMServerApi.class);
        Call<IndexDealerSaleTendencyBean> dealerOrderTendencyBeanCall = serverApi.getDealerSaleTendency(getHeader(), param);
        dealerOrderTendencyBeanCall.enqueue(saleTendencyBeanCallback);
    }

    Callback<IndexDealerSaleTendencyBean> saleTendencyBeanCallback = new Callback<IndexDealerSaleTendencyBean>() {
        @Override
        public void onResponse(Call<IndexDealerSaleTendencyBean> call, Response<IndexDealerSaleTendencyBean> response) {
            IndexDealerSaleTendencyBean bean = response.body();
            if (bean == null) {
                // getActivity and getString need an attached fragment, so the tip is skipped if
                // the reply arrives after the fragment was removed.
                if (isAdded()) {
                    TipsDialog.showTipsDialogSingle(getActivity(), getString(R.string.dialog_tips), getString(R.string.server_errro));
                }
                return;
            }
            // The bean is turned back into a JSON string because the chart view takes its data as
            // a string.
            Gson gson = new Gson();
            String data = gson.toJson(bean);
            eChartView.setData(data);
        }

        @Override
        public void onFailure(Call<IndexDealerSaleTendencyBean> call, Throwable t) {
            // Covers network and conversion errors. The chart keeps whatever it last showed.
            if (isAdded()) {
                TipsDialog.showTipsDialogSingle(getActivity(), getString(R.string.dialog_tips), getString(R.string.server_errro));
            }
        }
    };


}
