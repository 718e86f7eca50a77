/*
 * Shows dealer product sales for a chosen period as a summary chart plus a top-three product list.
 * Every selection, and the first bindData, sends two independent requests that share the same
 * timespan and date fields, and each reply updates only its own views. The default period is
 * thismonth, and six preset keys rewrite the date label. A custom range stores its dates and
 * clears timespan. The list request asks for rows sorted by totalcount, highest first, and the
 * callback keeps at most three of them in the list bound to the adapter. An empty chart result
 * hides the chart and shows a tip; a missing body or a failed call shows a tips dialog.
 */
package net.miriria.wholesalermanager.fragment.index.productsale;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.github.xiaohu409.htechart.widget.HtEChartView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.adapter.index.ProductSaleListAdapter;
import net.miriria.wholesalermanager.api.TMServerApi;
import net.miriria.wholesalermanager.base.basefragment.BaseUIFragment;
import net.miriria.wholesalermanager.bean.result.KeyValueBean;
import net.miriria.wholesalermanager.bean.result.index.IndexDealerProduceSaleListBean;
import net.miriria.wholesalermanager.bean.result.index.IndexDealerProductSaleBean;
import net.miriria.wholesalermanager.dialog.TipsDialog;
import net.miriria.wholesalermanager.dialog.index.DateTypeDialog;
import net.miriria.wholesalermanager.dialog.order.DatePickerDialog;
import net.miriria.wholesalermanager.util.DateTimeUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProductSaleDealerFragment extends BaseUIFragment implements DateTypeDialog.DateTypeCallback, DatePickerDialog.DatePickerCallback {

    private TextView tipsView; //提示
    private TextView dateTypeView; //时间类型较色器
    private TextView dateView; // 日期显示

    //图表
    private HtEChartView eChartView;
    //商品列表
    private ProductSaleListAdapter productSaleListAdapter;
    /**
     * Passed to the adapter in initUI; the list callback clears and refills this same object
     * instead of assigning a new one, then notifies the adapter.
     */
    private List<IndexDealerProduceSaleListBean.DataBean.DsBean> dsBeanList;

    /**
     * thismonth matches the DateTimeUtil.getThisMonth() label set in initUI; a custom range sets
     * this to empty.
     */
    private String timespan = "thismonth";

    /**
     * Empty until a range is picked, and handed back to the picker to preset it.
     */
    private String mStartDate = "";//开始时间
    private String mEndDate = "";//结束时间

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_product_sale_dealer, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The views and the adapter must exist before bindData, since both callbacks write to
        // them.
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
        String dateStr = DateTimeUtil.getThisMonth();
        dateView.setText(dateStr);

        tipsView = getView().findViewById(R.id.tips_id);

        eChartView = getView().findViewById(R.id.product_hv_id);

        // The list is created before the adapter because the adapter's constructor takes it.
        dsBeanList = new ArrayList<>();

        productSaleListAdapter = new ProductSaleListAdapter(getActivity(),dsBeanList);
        ListView productListView = getView().findViewById(R.id.product_lv_id);
        productListView.setAdapter(productSaleListAdapter);

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.date_type_tv_id: {
                DateTypeDialog dateTypeDialog = new DateTypeDialog(getActivity());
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
        // today and lastday show one day as equal start and end dates, while the week and month
        // cases use ready-made text from DateTimeUtil. An unknown key leaves the label as it was
        // but still triggers both requests.
        switch (timespan) {
            case "today":
                dateView.setText(String.format("%s - %s",DateTimeUtil.getCurrentDateOrTime("yyyy-MM-dd"),DateTimeUtil.getCurrentDateOrTime("yyyy-MM-dd")));
                break;
            case "lastday":
                dateView.setText(String.format("%s - %s", DateTimeUtil.getLastDay(),DateTimeUtil.getLastDay()));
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

        // The two replies can arrive in either order, and neither callback depends on the other.
        getProductSale();
        getProductSaleList();
    }

    @Override
    public void onDateRange(String startDate, String endDate) {
        mStartDate = startDate;
        mEndDate = endDate;
        String dateStr = String.format("%s - %s", startDate, endDate);

        dateView.setText(dateStr);
        // An empty timespan leaves the picked dates as the only period in both requests.
        timespan = "";
        getProductSale();
        getProductSaleList();
    }

    @Override
    public void bindData() {
        super.bindData();

        getProductSale();
        getProductSaleList();
    }

    private void getProductSale() {
        // Built from the current fields each time, with the same three keys the list request
        // sends.
        Map<String, Object> param = new HashMap<>();
        param.put("startdate", mStartDate);
        param.put("enddate", mEndDate);
        param.put("timespan", timespan);

        TMServerApi serverApi = retrofit.create(TMServerApi.class);
        Call<IndexDealerProductSaleBean> productSaleBeanCall = serverApi.getDealerProductSale(getHeader(), param);
        productSaleBeanCall.enqueue(productSaleBeanCallback);
    }

    Callback<IndexDealerProductSaleBean> productSaleBeanCallback = new Callback<IndexDealerProductSaleBean>() {
        @Override
        public void onResponse(Call<IndexDealerProductSaleBean> call, Response<IndexDealerProductSaleBean> response) {
            IndexDealerProductSaleBean bean = response.body();

            // A null body means a non-2xx reply or an empty body; the isAdded check is needed
            // because getString and getActivity require an attached fragment.
            if (bean == null) {
                if (isAdded()) {
                    TipsDialog.showTipsDialogSingle(getActivity(), getString(R.string.dialog_tips)
                            , getString(R.string.server_errro));
                }
                return;
            }

            // When isdata is false only the tip is shown, in place of the chart.
            if (bean.isIsdata()) {
                Gson gson = new Gson();
                String data = gson.toJson(bean);
                eChartView.setData(data);
                // Visibility is set in both branches so that a later reply can switch back from
                // the tip to the chart.
                eChartView.setVisibility(View.VISIBLE);
                tipsView.setVisibility(View.GONE);
            }else {
                eChartView.setVisibility(View.GONE);
                tipsView.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onFailure(Call<IndexDealerProductSaleBean> call, Throwable t) {
            if (isAdded()) {
                TipsDialog.showTipsDialogSingle(getActivity(), getString(R.string.dialog_tips)
                        , getString(R.string.server_errro));
            }
        }
    };

    private void getProductSaleList() {
        Map<String, Object> param = new HashMap<>();
        param.put("startdate", mStartDate);
        param.put("enddate", mEndDate);
        param.put("timespan", timespan);
        // The server is asked to sort by totalcount in descending order, so the first rows kept
        // below are the top sellers.
        param.put("orderby", "totalcount");
        param.put("sort", "desc");

        TMServerApi serverApi = retrofit.create(TMServerApi.class);
        Call<IndexDealerProduceSaleListBean> produceSaleListBeanCall = serverApi.getDealerProductSaleList(getHeader(),param);
        produceSaleListBeanCall.enqueue(produceSaleListBeanCallback);
    }

    Callback<IndexDealerProduceSaleListBean> produceSaleListBeanCallback = new Callback<IndexDealerProduceSaleListBean>() {
        @Override
        public void onResponse(Call<IndexDealerProduceSaleListBean> call, Response<IndexDealerProduceSaleListBean> response) {
            IndexDealerProduceSaleListBean bean = response.body();

            if (bean == null) {
                if (isAdded()) {
                    TipsDialog.showTipsDialogSingle(getActivity(), getString(R.string.dialog_tips)
                            , getString(R.string.server_errro));
                }
                return;
            }

            // When isError is true, nothing changes and no dialog appears, so the list keeps its
            // previous rows.
            if (!bean.isIsError()){
                IndexDealerProduceSaleListBean.DataBean dataBean = bean.getData();

                // Returning before clear keeps the old rows when data is missing. A null ds list,
                // by contrast, is reached after clear and empties the list.
                if (dataBean == null){
                    return;
                }

                List<IndexDealerProduceSaleListBean.DataBean.DsBean> list = dataBean.getDs();

                // Clearing first stops repeated fetches from stacking rows on top of older ones.
                dsBeanList.clear();
                if (list != null){

                    // For example, a 5-row reply adds rows 0, 1 and 2 through subList(0,3), while
                    // a 2-row reply adds both. addAll copies the element references into
                    // dsBeanList.
                    if (list.size() > 3){
                        dsBeanList.addAll(list.subList(0,3));
                    }else{
                        dsBeanList.addAll(list);
                    }

                }

                // Runs after both the clearing and the refilling, so an empty ds list also
                // refreshes the view to show no rows.
                productSaleListAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onFailure(Call<IndexDealerProduceSaleListBean> call, Throwable t) {
            // A network failure leaves the chart, tip and list as they were and only shows the
            // dialog.
            if (isAdded()) {
                TipsDialog.showTipsDialogSingle(getActivity(), getString(R.string.dialog_tips)
                        , getString(R.string.server_errro));
            }
        }
    };
}
