/*
 * Shows the shop order-trend chart for a chosen period, reusing the dealer trend bean as the reply
 * type but calling the shop endpoint. initUI wires the two label views and shows a default
 * seven-day label, then bindData makes the first request. Choosing a preset period or a custom
 * range rewrites the labels, updates the shared timespan and date fields, and sends a new request
 * built from them. The single callback feeds the reply, as JSON text, to the chart or shows a tips
 * dialog when there is no body or the call fails.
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

public class ShopOrderTendencyFragment extends BaseUIFragment implements OrderDateTypeDialog.DateTypeCallback, DatePickerDialog.DatePickerCallback {

    private TextView dateTypeView; //时间类型较色器
    private TextView dateView; // 日期显示

    //图表
    private HtEChartView eChartView;

    /**
     * Sent as timespan. The last7day default matches the label written in initUI; a custom range
     * clears it.
     */
    private String timespan = "last7day";

    /**
     * These stay empty until onDateRange stores a picked range, and they seed the picker each time
     * it opens.
     */
    private String mStartDate = "";//开始时间
    private String mEndDate = "";//结束时间

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_shop_order_tendency,container,false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The order matters: the views must be found before any reply can reach eChartView in the
        // callback.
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

        // Default label from the seven-day start date to today; only the timespan key goes to the
        // server.
        String dateStr = String.format("%s - %s", DateTimeUtil.getLast7Day(), DateTimeUtil.getCurrentDateOrTime("yyyy-MM-dd"));
        dateView.setText(dateStr);

        eChartView = getView().findViewById(R.id.order_tendency_hv_id);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Opens the period list or the range picker, with this fragment registered as the receiver
        // of the result.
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
                datePickerDialog.bindData(mStartDate,mEndDate);
                datePickerDialog.show();
            }
            break;
        }
    }

    @Override
    public void onDateType(KeyValueBean bean) {
        timespan = bean.getValue();
        dateTypeView.setText(bean.getKey());
        // Preset keys other than last7day and last30day leave the date label unchanged, but the
        // request is still sent with the new key.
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
        String dateStr = String.format("%s - %s",startDate,endDate);

        dateView.setText(dateStr);
        // An empty timespan signals that the picked start and end dates define the period.
        timespan = "";
        getOrderTendency();
    }

    @Override
    public void bindData() {
        super.bindData();

        getOrderTendency();
    }

    private void getOrderTendency(){
        // Parameters are rebuilt from the fields on every call, so each request matches the latest
        // selection.
        Map<String, Object> param = new HashMap<>();
        param.put("startdate", mStartDate);
        param.put("enddate", mEndDate);
        param.put("timespan", timespan);

        TMServerApi serverApi = retrofit.create(TMServerApi.class);
        // Shop endpoint, with the reply parsed into the same bean type as the dealer trend.
        Call<IndexDealerOrderTendencyBean> dealerOrderTendencyBeanCall = serverApi.getShopOrderTendency(getHeader(), param);
        dealerOrderTendencyBeanCall.enqueue(orderTendencyBeanCallback);
    }

    /**
     * Reused across all requests for this fragment; Retrofit on Android calls it back on the main
     * thread.
     */
    Callback<IndexDealerOrderTendencyBean> orderTendencyBeanCallback = new Callback<IndexDealerOrderTendencyBean>() {
        @Override
        public void onResponse(Call<IndexDealerOrderTendencyBean> call, Response<IndexDealerOrderTendencyBean> response) {
            IndexDealerOrderTendencyBean bean = response.body();
            // A null body covers non-2xx replies and empty bodies; isAdded guards getString and
            // getActivity, which need an attached fragment.
            if (bean == null){
                if (isAdded()) {
                    TipsDialog.showTipsDialogSingle(getActivity(),getString(R.string.dialog_tips)
                            ,getString(R.string.server_errro));
                }
                return;
            }
            Gson gson = new Gson();
            // The chart view takes JSON text, so the parsed bean is written back out with Gson.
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
