/*
 * Shows one return order's details and lets the user move it through its review states. Startup
 * reads an id from the launching intent, then getOrderInfo fetches the order and fills the text
 * views and product list, and setBtn chooses which single action button is visible from the
 * returned state code. Each action button, or the reason dialog for the rejection path, posts a
 * new state code through setResturnsaleCheckState. A successful post calls getOrderInfo again, so
 * the screen and its buttons always reflect what the server reports after each step. ReturnMoneyG
 * and returnMoneyRemark hold values between the load and the state post.
 */
package net.miriria.wholesalermanager.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.activity.orderlog.ShopReturnOrderOperateLogActivity;
import net.miriria.wholesalermanager.adapter.GridAdapter1;
import net.miriria.wholesalermanager.adapter.order.ShopReturnOrderInfoProductListAdapter;
import net.miriria.wholesalermanager.api.TMServerApi;
import net.miriria.wholesalermanager.base.baseactivity.BaseWithBackActivity;
import net.miriria.wholesalermanager.bean.ImageModel;
import net.miriria.wholesalermanager.bean.result.SaveFreeMailBean;
import net.miriria.wholesalermanager.bean.result.order.ShopReturnOrderInfoBean;
import net.miriria.wholesalermanager.dialog.TipsDialog;
import net.miriria.wholesalermanager.dialog.order.ShopReturnSetStateDialog;
import net.miriria.wholesalermanager.util.CopyUtils;
import net.miriria.wholesalermanager.util.IntentUtil;
import net.miriria.wholesalermanager.util.ToastUtil;
import net.miriria.wholesalermanager.view.GridViewForScrollView;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 入住商退货单详情界面
 */

public class ShopReturnOrderInfoActivity extends BaseWithBackActivity implements ShopReturnSetStateDialog.OrderMore {
    private TextView orderNumView;
    private TextView orderStateView;
    private TextView shopView;
    private TextView fwdh;
    private TextView thzt;
    private TextView tkzy;
    private TextView tkyy;
    private ImageView copy;

    private TextView productPriceView;
    private TextView payMoneyView;
    private TextView reasonView;
    private TextView send_tv_id11;
    private TextView jujue;
    private TextView out_tv_id;
    private TextView send_tv_id;
    private TextView shbtg;
    private TextView sendsure;


    private List<ImageModel> imageList = new ArrayList<>();

    /**
     * Backing list shared by reference with productListAdapter, so it must be cleared and refilled
     * in place rather than replaced.
     */
    private List<ShopReturnOrderInfoBean.DataBean.LSReturnsaleProductBean> productBeanList;
    private ShopReturnOrderInfoProductListAdapter productListAdapter;

    /**
     * Return order id from the intent extras; stays 0 when no extras are present and is sent as
     * is.
     */
    private int id;
    /**
     * Last successfully loaded order data; null until the first load succeeds, and passed to the
     * log screen and the reason dialog.
     */
    private ShopReturnOrderInfoBean.DataBean dataBean;
    private GridViewForScrollView gridViewForScrollView;
    private GridAdapter1 gridAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_return_order_info);
        initUI();
        bindData();
    }

    @Override
    public void initUI() {
        super.initUI();
        orderNumView = findViewById(R.id.order_num_tv_id);
        fwdh = findViewById(R.id.fwdh);
        fwdh.setOnClickListener(this);
        thzt = findViewById(R.id.thzt);
        tkzy = findViewById(R.id.tkzy);
        tkyy = findViewById(R.id.tkyy);
        copy = findViewById(R.id.copy);
        copy.setOnClickListener(this);
        orderStateView = findViewById(R.id.order_state_tv_id);
        shopView = findViewById(R.id.shop_tv_id);
        ListView productListView = findViewById(R.id.list_view_id);
        productBeanList = new ArrayList<>();
        // The adapter keeps this exact list instance, which the load callback later mutates before
        // calling notifyDataSetChanged.
        productListAdapter = new ShopReturnOrderInfoProductListAdapter(this, productBeanList);
        productListView.setAdapter(productListAdapter);
        productPriceView = findViewById(R.id.product_price_tv_id);
        payMoneyView = findViewById(R.id.pay_money_tv_id);
        reasonView = findViewById(R.id.order_remark_tv_id);
        gridViewForScrollView = findViewById(R.id.tkgridview);
        // 实例化适配器
        gridAdapter = new GridAdapter1(activity, imageList);
        gridViewForScrollView.setAdapter(gridAdapter);


        TextView orderOperateContainer = findViewById(R.id.title_id);
        orderOperateContainer.setOnClickListener(this);
        send_tv_id11 = findViewById(R.id.send_tv_id11);
        send_tv_id11.setOnClickListener(this);
        jujue = findViewById(R.id.jujue);
        jujue.setOnClickListener(this);
        out_tv_id = findViewById(R.id.out_tv_id);
        out_tv_id.setOnClickListener(this);
        send_tv_id = findViewById(R.id.send_tv_id);
        send_tv_id.setOnClickListener(this);
        shbtg = findViewById(R.id.shbtg);
        shbtg.setOnClickListener(this);
        sendsure = findViewById(R.id.sendsure);
        sendsure.setOnClickListener(this);
    }

    /**
     * Maps the server's state code to the one action button to show: "3" shows send_tv_id11 and
     * shbtg, "5" shows out_tv_id, "6" shows jujue, "7" shows sendsure, and "8" hides them all.
     * Codes "1", "2", "4" and any unlisted code leave every button as it was, whether from the
     * layout or an earlier call.
     */
    public void setBtn(String flag) {
        switch (flag) {
            case "3":
                send_tv_id11.setVisibility(View.VISIBLE);
                shbtg.setVisibility(View.VISIBLE);
                jujue.setVisibility(View.GONE);
                out_tv_id.setVisibility(View.GONE);
                send_tv_id.setVisibility(View.GONE);
                sendsure.setVisibility(View.GONE);
                break;
            case "1":
                break;
            case "2":
                break;
            case "4":

                break;
            case "5":
                send_tv_id11.setVisibility(View.GONE);
                shbtg.setVisibility(View.GONE);
                jujue.setVisibility(View.GONE);
                out_tv_id.setVisibility(View.VISIBLE);
                send_tv_id.setVisibility(View.GONE);
                sendsure.setVisibility(View.GONE);
                break;
            case "6":
                send_tv_id11.setVisibility(View.GONE);
                shbtg.setVisibility(View.GONE);
                jujue.setVisibility(View.VISIBLE);
                out_tv_id.setVisibility(View.GONE);
                send_tv_id.setVisibility(View.GONE);
                sendsure.setVisibility(View.GONE);
                break;
            case "7":
                send_tv_id11.setVisibility(View.GONE);
                shbtg.setVisibility(View.GONE);
                jujue.setVisibility(View.GONE);
                out_tv_id.setVisibility(View.GONE);
                send_tv_id.setVisibility(View.GONE);
                sendsure.setVisibility(View.VISIBLE);
                break;
            case "8":
                send_tv_id11.setVisibility(View.GONE);
                shbtg.setVisibility(View.GONE);
                jujue.setVisibility(View.GONE);
                out_tv_id.setVisibility(View.GONE);
                send_tv_id.setVisibility(View.GONE);
                sendsure.setVisibility(View.GONE);
                break;
        }

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Each action button posts the state that its matching setBtn state leads to, giving a
        // chain such as 3 → 5 (send_tv_id11) → 6 (out_tv_id) → 7 (jujue, via the dialog) → 8
        // (sendsure); shbtg posts 4 from state 3.
        switch (v.getId()) {
            case R.id.copy:

                CopyUtils.copy(activity, orderNumView.getText().toString());
                ToastUtil.showShort("复制成功");
                break;
            case R.id.fwdh:

                CopyUtils.copy(activity, fwdh.getText().toString());
                ToastUtil.showShort("复制成功");
                break;
            case R.id.title_id:
                // Passes dataBean, which is still null if this is tapped before the order has
                // loaded.
                IntentUtil.startActivityByData(ShopReturnOrderInfoActivity.this, ShopReturnOrderOperateLogActivity.class, IntentUtil.IntentKey.Data.name(), dataBean);
                break;
            case R.id.sendsure:
                setResturnsaleCheckState(8);

                break;
            case R.id.out_tv_id:
                setResturnsaleCheckState(6);

                break;
            case R.id.send_tv_id11:
                setResturnsaleCheckState(5);

                break;
            case R.id.jujue:
                // Rejection does not post directly; the dialog reports its text back through
                // mOrderMore, which then posts state 7.
                ShopReturnSetStateDialog shopReturnSetStateDialog = new ShopReturnSetStateDialog(activity, dataBean);
                shopReturnSetStateDialog.setOrderMore(this);
                shopReturnSetStateDialog.show();
                break;

            case R.id.shbtg:
                setResturnsaleCheckState(4);

                break;
        }
    }

    @Override
    public void bindData() {
        super.bindData();
        Intent intent = getIntent();
        // getExtras returns null when the intent carries no extras, so id is only read when a
        // bundle exists; getInt yields 0 if the key is missing.
        Bundle param = intent.getExtras();
        if (param != null) {
            id = param.getInt(IntentUtil.IntentKey.Id.name());
        }
        getOrderInfo();
    }

    /**
     * Request body holds only the id; the reply is handled asynchronously by
     * orderInfoBeanCallback, which closes the progress dialog opened here.
     */
    private void getOrderInfo() {
        showProgressDialog();
        Map<String, Object> param = new HashMap<>();
        param.put("id", id);
        TMServerApi serverApi = retrofit.create(TMServerApi.class);
        Call<ShopReturnOrderInfoBean> returnOrderInfoBeanCall = serverApi.getShopReturnOrderInfo(getHeader(), param);
        returnOrderInfoBeanCall.enqueue(orderInfoBeanCallback);
    }

    retrofit2.Callback<ShopReturnOrderInfoBean> orderInfoBeanCallback = new retrofit2.Callback<ShopReturnOrderInfoBean>() {
        @Override
        public void onResponse(Call<ShopReturnOrderInfoBean> call, Response<ShopReturnOrderInfoBean> response) {
            closeProgressDialog();
            ShopReturnOrderInfoBean bean = response.body();
            if (bean == null) {
                TipsDialog.showTipsDialogSingle(activity, getString(R.string.dialog_tips), getString(R.string.server_errro));
                return;
            }

            // A server-side error shows its message and leaves all views unchanged.
            if (bean.isIsError())
                TipsDialog.showTipsDialogSingle(activity, getString(R.string.dialog_tips), bean.getMessage());
            else {
                dataBean = bean.getData();
                // Missing data or a missing LSReturnsale section ends quietly, keeping the
                // previous content on screen.
                if (dataBean == null)
                    return;
                ShopReturnOrderInfoBean.DataBean.LSReturnsaleBean returnsaleVMBean = dataBean.getLSReturnsale();
                if (returnsaleVMBean == null)
                    return;
                // Cached for setResturnsaleCheckState, which sends this amount back with every
                // state change.
                ReturnMoneyG = returnsaleVMBean.getReturnMoneyG();
                orderNumView.setText(returnsaleVMBean.getOrderNumber());

                fwdh.setText(returnsaleVMBean.getReturnNumber());
                orderStateView.setText(returnsaleVMBean.getReturnsaleStateStr());
                shopView.setText(returnsaleVMBean.getUserName());
                // Both amounts go through formatPriceOrMoney, so a price of 12.5 shows as
                // "￥12.50".
                productPriceView.setText(formatPriceOrMoney(returnsaleVMBean.getOrderPrice()));
                payMoneyView.setText(formatPriceOrMoney(returnsaleVMBean.getReturnMoneyG()));
                reasonView.setText(returnsaleVMBean.getReason());
                tkyy.setText(returnsaleVMBean.getRemark());
                // "1" shows yes and "0" shows no; any other value leaves the previous text in
                // place.
                switch (returnsaleVMBean.getIsReturn()) {
                    case "1":
                        thzt.setText("是");
                        break;
                    case "0":
                        thzt.setText("否");
                        break;
                }
                switch (returnsaleVMBean.getIsRPrice()) {
                    case "1":
                        tkzy.setText("是");

                        break;
                    case "0":
                        tkzy.setText("否");
                        break;
                }

                // Clearing first prevents a reload after a state change from appending a second
                // copy of the products.
                productBeanList.clear();
                if (dataBean.getLSReturnsaleProduct() != null)
                    productBeanList.addAll(dataBean.getLSReturnsaleProduct());
                productListAdapter.notifyDataSetChanged();

                // Runs last, so the buttons change only after every field above has been filled
                // from the same response.
                setBtn(returnsaleVMBean.getReturnsaleState());

            }
        }

        @Override
        public void onFailure(Call<ShopReturnOrderInfoBean> call, Throwable t) {
            // A network failure closes the progress dialog and shows a tip; the views keep their
            // old content.
            closeProgressDialog();
            TipsDialog.showTipsDialogSingle(activity, getString(R.string.dialog_tips), getString(R.string.server_errro));
        }
    };

    /**
     * Amount read from the last loaded order; stays 0 if a state post happens before any load has
     * succeeded.
     */
    private float ReturnMoneyG;

    /**
     * Fixed two-decimal format with a yuan sign; Locale.CHINA keeps '.' as the decimal separator
     * whatever the device locale is.
     */
    private String formatPriceOrMoney(double priceOrMoney) {
        return String.format(Locale.CHINA, "￥%.2f", priceOrMoney);
    }

    /**
     * Posts the target state together with the cached amount and the current remark; the result is
     * handled by checkStateCallback.
     */
    private void setResturnsaleCheckState(int ReturnsaleState) {

        progressDialog.show();
        Map<String, Object> param = new HashMap<>();
        param.put("LSReturnsale_Id", id);
        param.put("ReturnsaleState", ReturnsaleState);
        param.put("ReturnMoneyG", ReturnMoneyG);
        // Empty unless the reason dialog has supplied text; once set it is also sent with later
        // posts such as state 8.
        param.put("returnmoenyremake", returnMoneyRemark);
        TMServerApi serverApi = retrofit.create(TMServerApi.class);
        Call<SaveFreeMailBean> checkStateCall = serverApi.ResturnsaleCheckStateCall(getHeader(), param);

        // No retry or reload happens here; the screen only refreshes through the callback's
        // success path.
        checkStateCall.enqueue(checkStateCallback);
    }

    retrofit2.Callback<SaveFreeMailBean> checkStateCallback = new retrofit2.Callback<SaveFreeMailBean>() {


        @Override
        public void onResponse(Call<SaveFreeMailBean> call, Response<SaveFreeMailBean> response) {
            progressDialog.close();
            SaveFreeMailBean bean1 = response.body();
            if (bean1 == null) {
                TipsDialog.showTipsDialogSingle(activity, "提示", "服务器异常");
                return;
            }
            // On an error reply the message is shown and the order is not reloaded, so the old
            // state and buttons stay.
            if (bean1.isIsError())
                TipsDialog.showTipsDialogSingle(activity, "提示", bean1.getMessage());
            else {
                ToastUtil.showShort(bean1.getMessage());
                // Reloads the order so that the new state text and setBtn's button choice come
                // from the server rather than from the code just posted.
                getOrderInfo();
            }
        }

        @Override
        public void onFailure(Call<SaveFreeMailBean> call, Throwable t) {

            // A network failure only closes the dialog and shows a tip; no reload happens and the
            // visible state is left unchanged.
            progressDialog.close();
            TipsDialog.showTipsDialogSingle(activity, "提示", "服务器异常");

        }
    };

    /**
     * Reason text from the rejection dialog; starts empty so the key is always sent with a
     * non-null value.
     */
    private String returnMoneyRemark = "";

    @Override
    public void mOrderMore(String mString) {
        returnMoneyRemark = mString;
        setResturnsaleCheckState(7);
    }
}
