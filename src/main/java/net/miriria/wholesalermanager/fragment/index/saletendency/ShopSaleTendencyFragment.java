/*
 * Draws the shop sales trend chart, using the same period handling as the dealer chart but a
 * different endpoint. initUI looks up the views and writes the default last-seven-days label, and
 * bindData issues the first load. The period dialog and the range picker both report back through
 * this fragment. Each callback rewrites timespan or the two date fields and the label, then
 * reloads. Replies reuse IndexDealerSaleTendencyBean and reach the chart as a JSON string.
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

public class ShopSaleTendencyFragment extends BaseUIFragment implements OrderDateTypeDialog.DateTypeCallback, DatePickerDialog.DatePickerCallback {

    private TextView dateTypeView;

    private TextView dateView;

    /**
     * Server preset key. The default "last7day" matches the label set in initUI. An empty value
     * means the explicit dates define the period.
     */
    private String timespan = "last7day";

    /**
     * Filled only by onDateRange. Before that, every request carries empty dates and relies on
     * timespan.
     */
    private String mStartDate = "";
    private String mEndDate = "";

    private HtEChartView eChartView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_shop_sale_tendency, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Order matters here: the views, eChartView included, must be bound before the first
        // request can answer.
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
        // Same text the "last7day" branch of onDateType produces, so reselecting that preset shows
        // an identical label.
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
                // Hands the picker the current range so it can show it. Both strings are empty on
                // the first open.
                datePickerDialog.bindData(mStartDate, mEndDate);
                datePickerDialog.show();
                break;
        }
    }

    @Override
    public void onDateType(KeyValueBean bean) {
        timespan = bean.getValue();
        dateTypeView.setText(bean.getKey());
        // The dialog may return a key other than these two. Then the label is left as it was, and
        // the request still sends the new timespan with the old dates.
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
        // An empty timespan tells the request to use mStartDate and mEndDate alone.
        timespan = "";
        getOrderTendency();
    }


    @Override
    public void bindData() {
        super.bindData();
        getOrderTendency();
    }


    /**
     * Each call builds its parameters from the fields as they are now, so it must run after they
     * are updated. The call is asynchronous, and the reply is handled by saleTendencyBeanCallback.
     */
    private void getOrderTendency() {
        Map<String, Object> param = new HashMap<>();
        param.put("startdate", mStartDate);
        param.put("enddate", mEndDate);
        param.put("timespan", timespan);
        TMServerApi serverApi = retrofit.create(TMServerApi.class);
        // Only the endpoint differs from the dealer chart. The reply type is shared.
        Call<IndexDealerSaleTendencyBean> dealerOrderTendencyBeanCall = serverApi.getShopSaleTendency(getHeader(), param);
        dealerOrderTendencyBeanCall.enqueue(saleTendencyBeanCallback);
    }

    Callback<IndexDealerSaleTendencyBean> saleTendencyBeanCallback = new Callback<IndexDealerSaleTendencyBean>() {
        @Override
        public void onResponse(Call<IndexDealerSaleTendencyBean> call, Response<IndexDealerSaleTendencyBean> response) {
            IndexDealerSaleTendencyBean bean = response.body();
            // A non-2xx reply or an empty payload gives a null body here. A tip dialog is shown
            // while the panel is still on screen, and the chart is not touched.
            if (bean == null) {
                if (isAdded()) {
                    TipsDialog.showTipsDialogSingle(getActivity(), getString(R.string.dialog_tips), getString(R.string.server_errro));
                }
                return;
            }
            // A new Gson instance serializes the whole bean, and that string is all the chart
            // receives.
            Gson gson = new Gson();
            String data = gson.toJson(bean);
            eChartView.setData(data);
        }

        @Override
        public void onFailure(Call<IndexDealerSaleTendencyBean> call, Throwable t) {
            // A transport failure gets the same server-error tip as a null body, and only while
            // the fragment is attached.
            if (isAdded()) {
                TipsDialog.showTipsDialogSingle(getActivity(), getString(R.string.dialog_tips), getString(R.string.server_errro));
            }
        }
    };
}
