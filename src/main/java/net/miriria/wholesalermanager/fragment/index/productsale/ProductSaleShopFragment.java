/*
 * Shows a product sales chart and a list of at most three products for a chosen period. Picking a
 * preset in DateTypeDialog or a custom range in DatePickerDialog updates the shared timespan,
 * mStartDate and mEndDate fields and the date label. getProductSale and getProductSaleList then
 * each send those three values to the server at the same time. Their callbacks fill separate
 * views: the chart or a tips text, and the list adapter. initUI must run before bindData, since
 * the callbacks write into views and into the list that initUI sets up.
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

/**
 * 首页产品销售统计
 */
public class ProductSaleShopFragment extends BaseUIFragment implements DateTypeDialog.DateTypeCallback, DatePickerDialog.DatePickerCallback {

    /**
     * Preset key sent as the "timespan" parameter. It starts as "thismonth" to match the month
     * text that initUI puts in the date label, and becomes "" once a custom range is picked.
     */
    private String timespan = "thismonth";
    /**
     * Custom range bounds, empty strings until onDateRange sets them. They are sent with every
     * request and passed back to the date picker when it is reopened.
     */
    private String mStartDate = "";
    private String mEndDate = "";

    private TextView dateTypeView;
    private TextView dateView;
    private TextView tipsView;
    private HtEChartView eChartView;
    private ProductSaleListAdapter productSaleListAdapter;
    /**
     * Backing list shared with productSaleListAdapter. The list callback refills this same
     * instance rather than replacing it, because the adapter holds the reference.
     */
    private List<IndexDealerProduceSaleListBean.DataBean.DsBean> dsBeanList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_product_sale_shop, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Views must be bound first: bindData starts requests whose callbacks write into
        // eChartView, tipsView and dsBeanList, which stay null until initUI assigns them.
        initUI();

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

        tipsView = getView().findViewById(R.id.tips_id);

        //图表
        eChartView = getView().findViewById(R.id.product_hv_id);


        dsBeanList = new ArrayList<>();
        productSaleListAdapter=new ProductSaleListAdapter(getActivity(),dsBeanList);
        ListView productListView=getView().findViewById(R.id.product_lv_id);
        productListView.setAdapter(productSaleListAdapter);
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
                // Hands over the current custom range, which is empty strings before any range has
                // been picked.
                datePickerDialog.bindData(mStartDate, mEndDate);
                datePickerDialog.show();
                break;
        }
    }

    @Override
    public void onDateType(KeyValueBean bean) {
        // timespan must not be null here, because a switch on a null String throws
        // NullPointerException. A key outside the six cases leaves the date label unchanged, but
        // it is still sent to the server.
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

        // Both requests are enqueued together and may complete in either order; each callback
        // updates only its own views.
        getProductSale();
        getProductSaleList();
    }

    @Override
    public void onDateRange(String startDate, String endDate) {
        mStartDate = startDate;
        mEndDate = endDate;
        String dateStr = String.format("%s - %s", startDate, endDate);
        dateView.setText(dateStr);
        // Clearing the preset makes the requests carry the picked dates with an empty timespan.
        this.timespan = "";

        getProductSale();
        getProductSaleList();
    }

    @Override
    public void bindData() {
        super.bindData();

        getProductSale();
        getProductSaleList();
    }

    /**
     * Builds the query from the three shared period fields and enqueues it; the result arrives
     * asynchronously in productSaleBeanCallback.
     */
    private void getProductSale() {
        Map<String, Object> param = new HashMap<>();
        param.put("startdate", mStartDate);
        param.put("enddate", mEndDate);
        param.put("timespan", timespan);

        TMServerApi serverApi = retrofit.create(TMServerApi.class);
        Call<IndexDealerProductSaleBean> productSaleBeanCall = serverApi.getShopProductSale(getHeader(), param);
        productSaleBeanCall.enqueue(productSaleBeanCallback);
    }

    /**
     * Created once with the fragment and reused for every request, so every response is handled by
     * this same instance.
     */
    Callback<IndexDealerProductSaleBean> productSaleBeanCallback = new Callback<IndexDealerProductSaleBean>() {
        @Override
        public void onResponse(Call<IndexDealerProductSaleBean> call, Response<IndexDealerProductSaleBean> response) {
            IndexDealerProductSaleBean bean = response.body();
            if (bean == null) {
                //服务器异常
                if (isAdded()) {
                    TipsDialog.showTipsDialogSingle(getActivity(), getString(R.string.dialog_tips), getString(R.string.server_errro));
                }
                return;
            }
            if (bean.isIsdata()) {
                // The whole response bean is serialized back to JSON and handed to the chart view
                // as its data, so the JSON fields match the bean's fields.
                Gson gson=new Gson();
                String data=gson.toJson(bean);

                eChartView.setData(data);
                eChartView.setVisibility(View.VISIBLE);
                tipsView.setVisibility(View.GONE);
            } else {
                // When there is no data, only the tips view is shown in place of the chart.
                eChartView.setVisibility(View.GONE);
                tipsView.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onFailure(Call<IndexDealerProductSaleBean> call, Throwable t) {
            // A network or conversion failure shows the same server-error dialog as an empty body,
            // under the same attachment check.
            if (isAdded()) {
                TipsDialog.showTipsDialogSingle(getActivity(), getString(R.string.dialog_tips), getString(R.string.server_errro));
            }

        }
    };

    private void getProductSaleList() {
        Map<String, Object> param = new HashMap<>();
        param.put("startdate", mStartDate);
        param.put("enddate", mEndDate);
        param.put("timespan", timespan);
        // The list is requested sorted by totalcount in descending order, so the three entries
        // kept below are the top of that ordering.
        param.put("orderby", "totalcount");
        param.put("sort", "desc");

        TMServerApi serverApi = retrofit.create(TMServerApi.class);
        Call<IndexDealerProduceSaleListBean> produceSaleListBeanCall = serverApi.getShopProductSaleList(getHeader(), param);
        produceSaleListBeanCall.enqueue(produceSaleListBeanCallback);
    }

    Callback<IndexDealerProduceSaleListBean> produceSaleListBeanCallback = new Callback<IndexDealerProduceSaleListBean>() {
        @Override
        public void onResponse(Call<IndexDealerProduceSaleListBean> call, Response<IndexDealerProduceSaleListBean> response) {
           IndexDealerProduceSaleListBean bean=response.body();
            if (bean == null) {
                //服务器异常
                if (isAdded()) {
                    TipsDialog.showTipsDialogSingle(getActivity(), getString(R.string.dialog_tips), getString(R.string.server_errro));
                }
                return;
            }
            // With the error flag set, the previous list stays on screen and no dialog is shown.
            if (bean.isIsError()){
                return;
            }

            IndexDealerProduceSaleListBean.DataBean dataBean=bean.getData();
            if (dataBean==null){
                return;
            }
            List<IndexDealerProduceSaleListBean.DataBean.DsBean> list=dataBean.getDs();
            // Refills the shared list in place, and a null ds list leaves it empty. At most three
            // rows are kept: five returned entries go through subList(0, 3), while two entries are
            // copied whole.
            dsBeanList.clear();
            if (list!=null) {
                if (list.size()>3) {
                    dsBeanList.addAll(list.subList(0, 3));
                }else {
                    dsBeanList.addAll(list);
                }
            }
            // The adapter reads dsBeanList directly, so it only redraws after this notification.
            productSaleListAdapter.notifyDataSetChanged();
        }

        @Override
        public void onFailure(Call<IndexDealerProduceSaleListBean> call, Throwable t) {
            if (isAdded()) {
                TipsDialog.showTipsDialogSingle(getActivity(), getString(R.string.dialog_tips), getString(R.string.server_errro));
            }

        }
    };
}
