/*
 * Shows the payment records and amounts for one order, and reloads them each time the screen comes
 * back into view. On resume, bindData reads the order number and order object from the intent
 * extras. It then starts two independent requests: the bill list, which fills the RecyclerView,
 * and the order info, which fills the three amount labels. Item actions come back from the adapter
 * through the PushUi callbacks. A ZuoFei request on a bill reloads both the list and the order
 * info when it succeeds. The add button passes the current order number and order object on to
 * AddPayOrderActivity.
 */
package net.miriria.wholesalermanager.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import net.miriria.swiperefreshrecycler.SpacesItemDecoration;
import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.adapter.order.GetFinanceBillListAdapter;
import net.miriria.wholesalermanager.api.TMServerApi;
import net.miriria.wholesalermanager.base.baseactivity.BaseWithBackActivity;
import net.miriria.wholesalermanager.bean.result.GetFinanceBillListBean;
import net.miriria.wholesalermanager.bean.result.ZuoFeiBean;
import net.miriria.wholesalermanager.bean.result.order.OrderInfoBean;
import net.miriria.wholesalermanager.dialog.TipsDialog;
import net.miriria.wholesalermanager.util.IntentUtil;
import net.miriria.wholesalermanager.util.ToastUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrderShouKuanActivity extends BaseWithBackActivity implements GetFinanceBillListAdapter.PushUi {

    private RecyclerView sk_list;//明细列表
    /**
     * Replaced by each bill-list response, which also builds a new adapter around it.
     */
    private List<GetFinanceBillListBean.DataBean> beanList = new ArrayList<>();
    private GetFinanceBillListAdapter getFinanceBillListAdapter;
    private String order;//打开的订单号
    /**
     * Taken from the first order entry's OrderMNumber and used only by the order-info request,
     * while the bill list is requested with order.
     */
    private String id;//单号
    private TextView delivery_money_tv_id, product_price_tv_id1, product_price_tv_id;//未付、订单金额、已付
    /**
     * Starts as the object from the intent and is swapped for the server copy when order info
     * arrives, so the add button forwards the freshest data.
     */
    private OrderInfoBean.DataBean bea; //主体


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_pay);
        // Only views are set up here; loading happens in onResume, so returning from another
        // screen refreshes the data.
        initUI();
    }

    @Override
    public void initUI() {
        super.initUI();
        TextView new_payorder = findViewById(R.id.new_payorder);
        new_payorder.setOnClickListener(this);
        delivery_money_tv_id = findViewById(R.id.delivery_money_tv_id);
        product_price_tv_id1 = findViewById(R.id.product_price_tv_id1);
        product_price_tv_id = findViewById(R.id.product_price_tv_id);
        sk_list = findViewById(R.id.sk_list);
        sk_list.setLayoutManager(new LinearLayoutManager(activity));
        sk_list.addItemDecoration(new SpacesItemDecoration(SpacesItemDecoration.px2dp(10.0f)));
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.new_payorder:
                // Uses the same "ordernum" and "data" keys that bindData reads from its own
                // extras.
                Bundle bundle = new Bundle();
                bundle.putString("ordernum", order);
                bundle.putSerializable("data", bea);
                IntentUtil.startActivityByData(activity, AddPayOrderActivity.class, bundle);
                break;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so bea is reset to the intent's copy before the fresh order info
        // replaces it again.
        bindData();
    }

    @Override
    public void bindData() {
        super.bindData();
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // The launching intent must carry extras with both keys, or these reads fail.
        order = bundle.getString("ordernum");
        bea = (OrderInfoBean.DataBean) bundle.getSerializable("data");
        // Started before id is set, so the two requests run in parallel and may finish in either
        // order, each closing the progress dialog.
        getFinanceBillList(order);
        // Requires bea to be non-null with at least one order entry.
        id = bea.getOrder().get(0).getOrderMNumber();
        getOrderInfo();
    }


    private void getOrderInfo() {
        showProgressDialog();
        Map<String, Object> param = new HashMap<>();
        param.put("ordermnumber", id);
        TMServerApi serverApi = retrofit.create(TMServerApi.class);
        Call<OrderInfoBean> orderInfoBeanCall = serverApi.getOrderInfo(getHeader(), param);
        orderInfoBeanCall.enqueue(orderInfoBeanCallback);
    }

    /**
     * Formats a float as yuan with two decimals, e.g. 12.5f gives "￥12.50".
     */
    private String formatPriceOrMoney(float priceOrMoney) {
        return String.format(Locale.CHINA, "￥%.2f", priceOrMoney);
    }

    //订单详情
    Callback<OrderInfoBean> orderInfoBeanCallback = new Callback<OrderInfoBean>() {
        @Override
        public void onResponse(Call<OrderInfoBean> call, Response<OrderInfoBean> response) {
            closeProgressDialog();
            OrderInfoBean bean = response.body();
            // A missing body, such as from a non-2xx reply, is shown as a server error.
            if (bean == null) {
                TipsDialog.showTipsDialogSingle(activity, getString(R.string.dialog_tips), getString(R.string.server_errro));
                return;
            }
            if (bean.isIsError()) {
                TipsDialog.showTipsDialogSingle(activity, getString(R.string.dialog_tips), bean.getMessage());
            } else {

                bea = bean.getData();
                // Locale.CHINA fixes '.' as the decimal point, e.g. 1234.5 becomes "￥ 1234.50".
                product_price_tv_id1.setText(String.format(Locale.CHINA, "￥ %.2f",
                        bea.getOrder().get(0).getOrderPrice()));
                delivery_money_tv_id.setText(String.format(Locale.CHINA, "￥ %.2f",
                        bea.getOrder().get(0).getUnPayPrice()));
                product_price_tv_id.setText(String.format(Locale.CHINA, "￥ %.2f",
                        bea.getOrder().get(0).getPayedPrice()));
            }
        }

        @Override
        public void onFailure(Call<OrderInfoBean> call, Throwable t) {
            // On failure the labels keep their previous values.
            closeProgressDialog();
        }
    };

    private void getFinanceBillList(String OrderMNumber) {
        showProgressDialog();
        Map<String, Object> param = new HashMap<>();
        param.put("OrderMNumber", OrderMNumber);
        TMServerApi serverApi = retrofit.create(TMServerApi.class);
        Call<GetFinanceBillListBean> getFinanceBillListCall = serverApi.GetFinanceBillListCall(getHeader(), param);
        getFinanceBillListCall.enqueue(getFinanceBillListBeanCallback);
    }

    //列表
    Callback<GetFinanceBillListBean> getFinanceBillListBeanCallback = new Callback<GetFinanceBillListBean>() {
        @Override
        public void onResponse(Call<GetFinanceBillListBean> call, Response<GetFinanceBillListBean> response) {
            closeProgressDialog();
            GetFinanceBillListBean bean = response.body();
            if (bean == null) {
                TipsDialog.showTipsDialogSingle(activity, "提示", "服务器异常");
                return;
            }
            // No return here, so the list is still rebuilt from getData() after the message is
            // shown.
            if (bean.isIsError()) {
                TipsDialog.showTipsDialogSingle(activity, "提示", bean.getMessage());
            }
            beanList = bean.getData();
            getFinanceBillListAdapter = new GetFinanceBillListAdapter(activity, beanList);
            // Registers this activity so taps in the list reach onPushUi and toDetial.
            getFinanceBillListAdapter.setUi(OrderShouKuanActivity.this);
            sk_list.setAdapter(getFinanceBillListAdapter);
        }

        @Override
        public void onFailure(Call<GetFinanceBillListBean> call, Throwable t) {
            closeProgressDialog();
        }
    };

    //回调实现
    @Override
    public void onPushUi(GetFinanceBillListBean.DataBean str) {
        // Sends the tapped record's bill number to the ZuoFei request.
        getZuofei(str.getBillNumber());
    }

    //去详情
    @Override
    public void toDetial(GetFinanceBillListBean.DataBean str) {
        Bundle bundle = new Bundle();
        // The detail screen gets the bill number under "OrderNumber" plus the record's source
        // order number.
        bundle.putString("OrderNumber", str.getBillNumber());
        bundle.putString("SourceOrderNo", str.getSourceOrderNo());
        IntentUtil.startActivityByData(activity, PayOrderDetialActivity.class, bundle);
    }


    private void getZuofei(String OrderMNumber) {
        showProgressDialog();
        Map<String, Object> param = new HashMap<>();
        // The argument is the bill number, sent under the key "BillNumber".
        param.put("BillNumber", OrderMNumber);
        TMServerApi serverApi = retrofit.create(TMServerApi.class);
        Call<ZuoFeiBean> ZuoFeiBeanCall = serverApi.ZuoFeiCall(getHeader(), param);
        ZuoFeiBeanCall.enqueue(zuoFeiBeanCallback);
    }

    //回调实体
    Callback<ZuoFeiBean> zuoFeiBeanCallback = new Callback<ZuoFeiBean>() {
        @Override
        public void onResponse(Call<ZuoFeiBean> call, Response<ZuoFeiBean> response) {
            closeProgressDialog();
            ZuoFeiBean bean = response.body();
            if (bean == null) {
                TipsDialog.showTipsDialogSingle(activity, "提示", "服务器异常");
                return;
            }
            // A body without data counts as a server error, and nothing is reloaded.
            if (bean.getData() == null) {
                TipsDialog.showTipsDialogSingle(activity, "提示", "服务器异常");
                return;
            }
            ToastUtil.showShort(bean.getData().getMsg());
            // On success both the list and the amounts are fetched again to show the changed
            // state.
            getFinanceBillList(order);
            getOrderInfo();
        }

        @Override
        public void onFailure(Call<ZuoFeiBean> call, Throwable t) {
            closeProgressDialog();
            TipsDialog.showTipsDialogSingle(activity, "提示", "服务器异常");
        }
    };

}
