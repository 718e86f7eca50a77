/*
 * Shows one return order's details, loaded by an id taken from the launching intent, and lets the
 * user reject or confirm the return. onCreate builds the views and adapters first, then bindData
 * reads the id and calls getOrderInfo. The callback of that call fills the text fields, product
 * list and discount list, and stores dingId, shopId and dataBean for later clicks. Reject and
 * confirm each send a request keyed by dingId, and on any non-null reply they call getOrderInfo
 * again so the page shows the server's new state. Each request opens the progress dialog, and
 * every path of its Retrofit callback closes it.
 */
package net.miriria.wholesalermanager.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.activity.customer.CustomerInfoActivity;
import net.miriria.wholesalermanager.activity.orderlog.ReturnOrderOperateLogActivity;
import net.miriria.wholesalermanager.adapter.order.ReturnOrderInfoProductListAdapter;
import net.miriria.wholesalermanager.adapter.order.ShOrderInfoDiscountAdapter;
import net.miriria.wholesalermanager.api.TMServerApi;
import net.miriria.wholesalermanager.base.baseactivity.BaseWithBackActivity;
import net.miriria.wholesalermanager.bean.result.IWROrderChangeStateBean;
import net.miriria.wholesalermanager.bean.result.order.DealerOrderAuditBean;
import net.miriria.wholesalermanager.bean.result.order.ReturnOrderInfoBean;
import net.miriria.wholesalermanager.dialog.TipsDialog;
import net.miriria.wholesalermanager.util.CopyUtils;
import net.miriria.wholesalermanager.util.IntentUtil;
import net.miriria.wholesalermanager.util.ToastUtil;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 退货订单详情
 */
public class ReturnOrderInfoActivity extends BaseWithBackActivity {

    private TextView orderStateView;
    private TextView shopView;
    private TextView productPriceView;
    private TextView discountMoneyView;
    private TextView pointMoneyView;
    private TextView payMoneyView;
    private List<ReturnOrderInfoBean.DataBean.IWReturnsaleProductBean> productBeanList;
    private ReturnOrderInfoProductListAdapter productListAdapter;
    private LinearLayout discountContainerView;
    private List<ReturnOrderInfoBean.DataBean.PFOrderDiscountProductBean> discountBeanList;
    private ShOrderInfoDiscountAdapter discountAdapter;
    /**
     * Return order id read from the intent extras; it stays 0 when there are no extras, and the
     * detail request is then sent with 0.
     */
    private int id;
    /**
     * User id of the loaded return, passed to the customer screen when the shop row is tapped; 0
     * until a load succeeds.
     */
    private int shopId;
    /**
     * Last data object returned by the server, handed to the operate-log screen; it is assigned
     * before the null checks in the load callback, so it may be null.
     */
    private ReturnOrderInfoBean.DataBean dataBean;
    private TextView order_num_tv_id;
    private  TextView remark_txt;
    private  TextView fwdh;
    /**
     * Id of the return record from IWReturnsaleVM, sent as PFReturnsale_Id by both reject and
     * confirm; 0 before the first successful load.
     */
    private  int dingId;
    /**
     * Row holding the reject and confirm buttons; the load callback shows it only when the return
     * state is 1.
     */
    private LinearLayout linbtn;
    private TextView btn1;
    private TextView btn2;
    private  String ReturnShopPrice;
    private TextView point_money_tv_id1;
    private TextView pay_money_tv_id1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_return_order_info);
        // initUI must run before bindData, because the load callback writes into views and lists
        // that initUI creates.
        initUI();
        bindData();
    }

    @Override
    public void initUI() {
        super.initUI();

        order_num_tv_id =findViewById(R.id.order_num_tv_id);

        linbtn =findViewById(R.id.linbtn);
        btn1 =findViewById(R.id.btn1);
        btn1.setOnClickListener(this);
        btn2 =findViewById(R.id.btn2);
        btn2.setOnClickListener(this);
        point_money_tv_id1 =findViewById(R.id.point_money_tv_id1);
        pay_money_tv_id1 =findViewById(R.id.pay_money_tv_id1);


        orderStateView=findViewById(R.id.order_state_tv_id);

        RelativeLayout shopContainerView=findViewById(R.id.shop_rl_id);
        shopContainerView.setOnClickListener(this);
        shopView=findViewById(R.id.shop_tv_id);

        ListView productListView=findViewById(R.id.list_view_id);
        productBeanList = new ArrayList<>();
        // The adapter keeps this list instance, so the load callback changes it in place and calls
        // notifyDataSetChanged rather than replacing it.
        productListAdapter = new ReturnOrderInfoProductListAdapter(this,
                productBeanList);
        productListView.setAdapter(productListAdapter);

        productPriceView=findViewById(R.id.product_price_tv_id);
        discountMoneyView=findViewById(R.id.discount_money_tv_id);
        pointMoneyView=findViewById(R.id.point_money_tv_id);
        payMoneyView=findViewById(R.id.pay_money_tv_id);
        remark_txt=findViewById(R.id.remark_txt);
        fwdh=findViewById(R.id.fwdh);
        fwdh.setOnClickListener(this);


        findViewById(R.id.title_id).setOnClickListener(this);
        findViewById(R.id.copy).setOnClickListener(this);

        discountContainerView=findViewById(R.id.discount_ll_id);
        ListView discountListView=findViewById(R.id.discount_lv_id);
        discountBeanList = new ArrayList<>();
        // Same pattern as the product list: discountBeanList must stay the same instance the
        // adapter was built with.
        discountAdapter = new ShOrderInfoDiscountAdapter(this, discountBeanList);
        discountListView.setAdapter(discountAdapter);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);

        switch (view.getId()){
            case R.id.btn1:
                //拒绝
                getOrderInfoOff(dingId);
                break;
            case R.id.btn2:
                //确认退货
                getOrderInSurefo(dingId,ReturnShopPrice);
                break;
            case R.id.shop_rl_id:
                Bundle param = new Bundle();
                param.putInt(IntentUtil.IntentKey.Id.name(), shopId);
                // Opens the customer page for shopId under the Id key.
                IntentUtil.startActivityByData(this, CustomerInfoActivity.class, param);
                break;
            case R.id.fwdh:
                //服务单号
                CopyUtils.copy(activity,fwdh.getText().toString());
                ToastUtil.showShort("复制成功");
                break;
            case R.id.title_id:
                // Passes dataBean as the Data extra; before any successful load it is null.
                IntentUtil.startActivityByData(this, ReturnOrderOperateLogActivity.class,  IntentUtil.IntentKey.Data.name(), dataBean);
                break;
            case R.id.copy:
                CopyUtils.copy(activity, order_num_tv_id.getText().toString());
                ToastUtil.showShort("复制成功");
                break;
        }
    }

    @Override
    public void bindData() {
        super.bindData();
        Intent intent = getIntent();
        Bundle param = intent.getExtras();
        if (param != null) {
            // Bundle.getInt returns 0 when the Id key is absent.
            id = param.getInt(IntentUtil.IntentKey.Id.name());
        }
        // Runs even without extras, so the request then goes out with id 0.
        getOrderInfo();
    }

    //确认退货
    private void getOrderInSurefo(int PFReturnsale_Id,String ReturnShopPrice) {
        // The result goes to dealerOrderAuditBeanCallback1, which reloads the detail whenever the
        // reply has a body.
        showProgressDialog();
        Map<String, Object> param = new HashMap<>();
        param.put("PFReturnsale_Id", PFReturnsale_Id);
        param.put("ReturnShopPrice", "");
        TMServerApi serverApi = retrofit.create(TMServerApi.class);
        Call<DealerOrderAuditBean> AddIWZReturnsaleCallC = serverApi.AddIWZReturnsaleCall(getHeader(), param);
        AddIWZReturnsaleCallC.enqueue(dealerOrderAuditBeanCallback1);
    }

    //拒绝退货
    private void getOrderInfoOff(int PFReturnsale_Id) {
        showProgressDialog();
        Map<String, Object> param = new HashMap<>();
        param.put("PFReturnsale_Id", PFReturnsale_Id);
        // ReturnsaleState 3 is the value this request sends when the user taps reject.
        param.put("ReturnsaleState", 3);
        TMServerApi serverApi = retrofit.create(TMServerApi.class);
        Call<IWROrderChangeStateBean> IWROrderChangeStateCall = serverApi.IWROrderChangeStateCall(getHeader(), param);
        IWROrderChangeStateCall.enqueue(dealerOrderAuditBeanCallback);
    }


    private void getOrderInfo() {
        // The dialog opened here is closed in each branch of orderInfoBeanCallback, including
        // failure.
        showProgressDialog();
        Map<String, Object> param = new HashMap<>();
        param.put("id", id);
        TMServerApi serverApi = retrofit.create(TMServerApi.class);
        Call<ReturnOrderInfoBean> returnOrderInfoBeanCall = serverApi.getReturnOrderInfo(getHeader(), param);
        returnOrderInfoBeanCall.enqueue(orderInfoBeanCallback);
    }
    //确认退货
    retrofit2.Callback<DealerOrderAuditBean> dealerOrderAuditBeanCallback1 = new retrofit2.Callback<DealerOrderAuditBean>() {
        @Override
        public void onResponse(Call<DealerOrderAuditBean> call, Response<DealerOrderAuditBean> response) {
            closeProgressDialog();
            DealerOrderAuditBean bean = response.body();
            if (bean == null) {
                TipsDialog.showTipsDialogSingle(activity, "提示", "服务器异常");
                return;
            }
            // Any non-null body starts a fresh detail load, so the state text and the button row
            // follow the server.
            getOrderInfo();
        }

        @Override
        public void onFailure(Call<DealerOrderAuditBean> call, Throwable t) {
            // On transport failure the progress dialog closes, a tip is shown, and the page keeps
            // what it showed before.
            closeProgressDialog();
            TipsDialog.showTipsDialogSingle(activity, getString(R.string.dialog_tips), getString(R.string.server_errro));

        }
    };

    //拒绝退货
    retrofit2.Callback<IWROrderChangeStateBean> dealerOrderAuditBeanCallback = new retrofit2.Callback<IWROrderChangeStateBean>() {
        @Override
        public void onResponse(Call<IWROrderChangeStateBean> call, Response<IWROrderChangeStateBean> response) {
            closeProgressDialog();
            IWROrderChangeStateBean bean = response.body();
            if (bean == null) {
                TipsDialog.showTipsDialogSingle(activity, "提示", "服务器异常");
                return;
            }
            // As with confirm, a non-null reply reloads the page instead of changing views
            // locally.
            getOrderInfo();
        }

        @Override
        public void onFailure(Call<IWROrderChangeStateBean> call, Throwable t) {
            closeProgressDialog();
            TipsDialog.showTipsDialogSingle(activity, getString(R.string.dialog_tips), getString(R.string.server_errro));

        }
    };



    retrofit2.Callback<ReturnOrderInfoBean> orderInfoBeanCallback = new retrofit2.Callback<ReturnOrderInfoBean>() {
        @Override
        public void onResponse(Call<ReturnOrderInfoBean> call, Response<ReturnOrderInfoBean> response) {
            closeProgressDialog();
            ReturnOrderInfoBean bean = response.body();
            if (bean == null) {
                TipsDialog.showTipsDialogSingle(activity, getString(R.string.dialog_tips), getString(R.string.server_errro));
                return;
            }
            // A server-reported error shows its message and leaves the previous contents on
            // screen.
            if (bean.isIsError()) {
                TipsDialog.showTipsDialogSingle(activity, getString(R.string.dialog_tips), bean.getMessage());
                return;
            }
            dataBean = bean.getData();

            if (dataBean == null) {
                return;
            }
            ReturnOrderInfoBean.DataBean.IWReturnsaleVMBean returnsaleVMBean=dataBean.getIWReturnsaleVM();
            if (returnsaleVMBean == null) {
                return;
            }
            // These two ids are saved here so that later button and shop-row clicks target this
            // return and its user.
            dingId=returnsaleVMBean.getId();
            shopId=returnsaleVMBean.getUserId();
            order_num_tv_id.setText(returnsaleVMBean.getOrderMNumber());
            remark_txt.setText(returnsaleVMBean.getRemark());
            fwdh.setText(returnsaleVMBean.getReturnNumber());

            orderStateView.setText(returnsaleVMBean.getReturnsaleStateStr());
            shopView.setText(returnsaleVMBean.getUserName());
            // Both this field and pay_money_tv_id1 show OrderPrice, while payMoneyView shows
            // ReturnMoneyG; for example, 12.5 displays as "￥12.50".
            productPriceView.setText(formatPriceOrMoney(returnsaleVMBean.getOrderPrice()));
            payMoneyView.setText(formatPriceOrMoney(returnsaleVMBean.getReturnMoneyG()));
            pay_money_tv_id1.setText(formatPriceOrMoney(returnsaleVMBean.getOrderPrice()));
            ReturnOrderInfoBean.DataBean.IWOrderVMBean orderVMBean=dataBean.getIWOrderVM();
            // Without IWOrderVM the method returns here, so the point fields, product list, button
            // row and discount list keep their earlier values.
            if (orderVMBean == null) {
                return;
            }
            // GivePoint is formatted with the ￥ prefix like the money fields.
            point_money_tv_id1.setText(formatPriceOrMoney(orderVMBean.getGivePoint()));
            //优惠资金
            discountMoneyView.setText(formatPriceOrMoney1(orderVMBean.getYhMoney()));
            //积分抵扣资金
            pointMoneyView.setText(formatPriceOrMoney1(orderVMBean.getPoint()));

            // Clearing before addAll makes a reload replace the rows instead of appending to them;
            // a null product list leaves the list empty.
            productBeanList.clear();
            if (dataBean.getIWReturnsaleProduct() != null) {
                productBeanList.addAll(dataBean.getIWReturnsaleProduct());
            }
            productListAdapter.notifyDataSetChanged();
            // Only state 1 shows the buttons; once a reload returns any other state, the row is
            // hidden.
            if(dataBean.getIWReturnsaleVM().getReturnsaleState()==1){
                linbtn.setVisibility(View.VISIBLE);
            }else{
                linbtn.setVisibility(View.GONE);
            }

            // An empty discount list hides the section without clearing discountBeanList, so old
            // entries stay in the adapter but are not visible.
            if (dataBean.getPFOrderDiscountProduct().size() > 0) {
                discountContainerView.setVisibility(View.VISIBLE);
                discountBeanList.clear();
                discountBeanList.addAll(dataBean.getPFOrderDiscountProduct());
                discountAdapter.notifyDataSetChanged();
            } else {
                discountContainerView.setVisibility(View.GONE);
            }
        }

        @Override
        public void onFailure(Call<ReturnOrderInfoBean> call, Throwable t) {

            closeProgressDialog();
            TipsDialog.showTipsDialogSingle(activity, getString(R.string.dialog_tips), getString(R.string.server_errro));
        }
    };

    /**
     * Two decimals with a ￥ prefix; for example, 3.456 gives "￥3.46" and 0 gives "￥0.00".
     */
    private String formatPriceOrMoney(float priceOrMoney) {
        return String.format(Locale.CHINA, "￥%.2f", priceOrMoney);
    }
    /**
     * Same two-decimal rounding with no currency sign, used for the discount and point-deduction
     * amounts; for example, 5 gives "5.00".
     */
    private String formatPriceOrMoney1(float priceOrMoney) {
        return String.format(Locale.CHINA, "%.2f", priceOrMoney);
    }
}
