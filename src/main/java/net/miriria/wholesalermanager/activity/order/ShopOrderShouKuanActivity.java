/*
 * Shows an order's payment receipts and how much of its total is still unpaid, and lets the user
 * add, void or open a receipt. On each resume, bindData reads the order number and the serialized
 * order from the intent, then sends two separate requests: one for the order info and one for the
 * receipt list. The order-info callback refreshes bea, sums the receipts and stores the unpaid
 * amount in price. The list callback rebuilds the adapter and registers this activity as its
 * PushUi, so a row can void a receipt (which reloads both requests) or open its detail screen. The
 * new-payment button forwards the order number, price and bea to AddPayShopOrderActivity.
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
import net.miriria.wholesalermanager.adapter.order.GetLSFinanceBillListAdapter;
import net.miriria.wholesalermanager.api.TMServerApi;
import net.miriria.wholesalermanager.base.baseactivity.BaseWithBackActivity;
import net.miriria.wholesalermanager.bean.result.GetLSFinanceBillListBean;
import net.miriria.wholesalermanager.bean.result.ZuoFeiBean;
import net.miriria.wholesalermanager.bean.result.order.ShopOrderInfoBean;
import net.miriria.wholesalermanager.dialog.TipsDialog;
import net.miriria.wholesalermanager.util.IntentUtil;
import net.miriria.wholesalermanager.util.ToastUtil;

import retrofit2.Call;
import retrofit2.Response;

public class ShopOrderShouKuanActivity extends BaseWithBackActivity implements GetLSFinanceBillListAdapter.PushUi {
    private TextView delivery_money_tv_id;
    private TextView product_price_tv_id1, tips;
    /**
     * Numeric order id taken from bea in bindData and sent to the order-info request; when it is
     * 0, getOrderInfo sends nothing.
     */
    private int id;
    private TextView product_price_tv_id;
    private String order;
    private RecyclerView sk_list;
    private List<GetLSFinanceBillListBean.DataBean> beanList = new ArrayList<>();
    private GetLSFinanceBillListAdapter getFinanceBillListAdapter;
    /**
     * Starts as the intent's copy of the order. Each successful order-info reply replaces it, and
     * it is what the new-payment button forwards.
     */
    private ShopOrderInfoBean.DataBean bea;
    /**
     * Unpaid amount, equal to the order total minus the sum of its receipts. It stays 0 until the
     * first order-info reply arrives.
     */
    private float price;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_pay);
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
        tips = findViewById(R.id.tips);
        sk_list = findViewById(R.id.sk_list);
        sk_list.setLayoutManager(new LinearLayoutManager(activity));
        // Adds a 10-unit gap, converted by px2dp, between receipt rows.
        sk_list.addItemDecoration(new SpacesItemDecoration(SpacesItemDecoration.px2dp(10.0F)));
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Forwards the latest price and bea, so the value passed depends on the most recent
        // order-info reply.
        if (view.getId() == R.id.new_payorder) {
            Bundle bundle = new Bundle();
            bundle.putString("ordernum", order);
            bundle.putFloat("price", price);
            bundle.putSerializable("data", bea);
            IntentUtil.startActivityByData(activity, AddPayShopOrderActivity.class, bundle);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Binding here rather than in onCreate means that coming back from the add-payment or
        // detail screen reloads both the totals and the list.
        bindData();
    }

    @Override
    public void bindData() {
        super.bindData();
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // Assumes the intent extras hold "ordernum" and a "data" order whose getOrder() is
        // non-null.
        order = bundle.getString("ordernum");
        bea = (ShopOrderInfoBean.DataBean) bundle.getSerializable("data");
        id = bea.getOrder().getId();
        // Both requests are queued without waiting for each other. Each one opens and closes the
        // progress dialog, and either may finish first.
        getOrderInfo();
        getFinanceBillList(order);
    }

    private String formatPriceOrMoney(float priceOrMoney) {
        // For example, 12.5f becomes "￥12.50", with two decimals and no space after the sign.
        return String.format(Locale.CHINA, "￥%.2f", priceOrMoney);
    }

    //获取收款单列表
    private void getFinanceBillList(String OrderMNumber) {
        showProgressDialog();
        Map<String, Object> param = new HashMap<>();
        // This request is keyed by the order number string, not by the numeric id.
        param.put("OrderNumber", OrderMNumber);

        TMServerApi serverApi = retrofit.create(TMServerApi.class);
        Call<GetLSFinanceBillListBean> getFinanceBillListCall = serverApi.GetLSFinanceBillListCall(getHeader(), param);
        getFinanceBillListCall.enqueue(getFinanceBillListBeanCallback);
    }

    //获取收款单列表－－回调
    retrofit2.Callback<GetLSFinanceBillListBean> getFinanceBillListBeanCallback
            = new retrofit2.Callback<GetLSFinanceBillListBean>() {
        @Override
        public void onResponse(Call<GetLSFinanceBillListBean> call, Response<GetLSFinanceBillListBean> response) {
            closeProgressDialog();
            GetLSFinanceBillListBean bean = response.body();
            if (bean == null) {
                TipsDialog.showTipsDialogSingle(activity, "提示", "服务器异常");
                return;
            }
            if (bean.isIsError()) {
                TipsDialog.showTipsDialogSingle(activity, "提示", bean.getMessage());
                return;
            }
            // The list is read only when the reply carries no error.
            beanList = bean.getData();
            // An empty list shows the tips view in place of rows.
            if (beanList.size() == 0) {
                tips.setVisibility(View.VISIBLE);
            } else {
                tips.setVisibility(View.GONE);
            }
            // The adapter is rebuilt on every load and gets this activity as its PushUi, so its
            // rows can call onPushUi and toDetial.
            getFinanceBillListAdapter = new GetLSFinanceBillListAdapter(activity, beanList);
            getFinanceBillListAdapter.setUi(ShopOrderShouKuanActivity.this);
            sk_list.setAdapter(getFinanceBillListAdapter);
        }

        @Override
        public void onFailure(Call<GetLSFinanceBillListBean> call, Throwable t) {
            closeProgressDialog();
        }
    };

    @Override
    public void onPushUi(GetLSFinanceBillListBean.DataBean dataBean) {
        // The receipt id is turned into a string and sent to the void request.
        getZuofei(dataBean.getId() + "");
    }

    @Override
    public void toDetial(GetLSFinanceBillListBean.DataBean dataBean) {
        Bundle bundle = new Bundle();
        // The detail screen receives the receipt id as a string under "id".
        bundle.putString("id", dataBean.getId() + "");
        IntentUtil.startActivityByData(activity, PayShopOrderDetialActivity.class, bundle);
    }

    private void getZuofei(String OrderMNumber) {
        showProgressDialog();
        Map<String, Object> param = new HashMap<>();
        // Despite the parameter name, the value is a receipt id, sent under the key "id".
        param.put("id", OrderMNumber);

        TMServerApi serverApi = retrofit.create(TMServerApi.class);
        Call<ZuoFeiBean> ZuoFeiBeanCall = serverApi.LSFinanceBillZuoFeiCall(getHeader(), param);
        ZuoFeiBeanCall.enqueue(zuoFeiBeanCallback);
    }

    retrofit2.Callback<ZuoFeiBean> zuoFeiBeanCallback = new retrofit2.Callback<ZuoFeiBean>() {
        @Override
        public void onResponse(Call<ZuoFeiBean> call, Response<ZuoFeiBean> response) {
            closeProgressDialog();
            ZuoFeiBean bean = response.body();
            if (bean == null) {
                TipsDialog.showTipsDialogSingle(activity, "提示", "服务器异常");
                return;
            }

            // The server message is shown without checking an error flag. Both requests then run
            // again, because a voided receipt changes the paid and unpaid totals.
            ToastUtil.showShort(bean.getMessage());
            getOrderInfo();
            getFinanceBillList(order);
        }

        @Override
        public void onFailure(Call<ZuoFeiBean> call, Throwable t) {
            closeProgressDialog();
        }
    };


    private void getOrderInfo() {
        showProgressDialog();
        // With no order id, no order-info request is sent.
        if (id == 0) {
            return;
        }
        Map<String, Object> param = new HashMap<>();
        param.put("id", id);

        TMServerApi serverApi = retrofit.create(TMServerApi.class);
        Call<ShopOrderInfoBean> orderInfoBeanCall = serverApi.getShopOrderInfo(getHeader(), param);
        orderInfoBeanCall.enqueue(orderInfoBeanCallback);
    }

    retrofit2.Callback<ShopOrderInfoBean> orderInfoBeanCallback = new retrofit2.Callback<ShopOrderInfoBean>() {
        @Override
        public void onResponse(Call<ShopOrderInfoBean> call, Response<ShopOrderInfoBean> response) {
            closeProgressDialog();
            ShopOrderInfoBean bean = response.body();
            if (bean == null) {
                TipsDialog.showTipsDialogSingle(activity, getString(R.string.dialog_tips), getString(R.string.server_errro));
                return;
            }

            if (bean.isIsError()) {
                // An error whose message is exactly this text shows no dialog; any other error
                // message is shown.
                if (bean.getMessage().equals("未将对象引用设置到对象的实例。")) {
                } else {
                    TipsDialog.showTipsDialogSingle(activity, getString(R.string.dialog_tips), bean.getMessage());
                }
            } else {
                bea = bean.getData();
                product_price_tv_id1.setText(String.format(Locale.CHINA, "￥ %.2f", bea.getOrder().getOrderTotalPrice()));
                if (bea.getLSOrderReceipt() != null && bea.getLSOrderReceipt().size() > 0) {
                    // Example: a total of 100.00 with receipts of 30 and 20.5 gives pp 50.5 and
                    // price 49.5. The screen then shows "￥ 49.50" unpaid and "￥ 50.50" paid.
                    float pp = 0;
                    for (int i = 0; i < bea.getLSOrderReceipt().size(); i++) {
                        pp += bea.getLSOrderReceipt().get(i).getPrice();
                    }
                    price = bea.getOrder().getOrderTotalPrice() - pp;
                    delivery_money_tv_id.setText(String.format(Locale.CHINA, "￥ %.2f", bea.getOrder().getOrderTotalPrice() - pp));
                    product_price_tv_id.setText(String.format(Locale.CHINA, "￥ %.2f", pp));

                } else {
                    // With no receipts, the whole order total is unpaid and the paid amount is
                    // shown as zero.
                    price = bea.getOrder().getOrderTotalPrice();
                    delivery_money_tv_id.setText(String.format(Locale.CHINA, "￥ %.2f", bea.getOrder().getOrderTotalPrice()));
                    product_price_tv_id.setText("￥ 0.00");

                }
            }
        }

        @Override
        public void onFailure(Call<ShopOrderInfoBean> call, Throwable t) {
            closeProgressDialog();
        }
    };
}
