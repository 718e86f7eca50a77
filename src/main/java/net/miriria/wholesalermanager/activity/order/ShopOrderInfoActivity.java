/*
 * Loads one shop order from the server by its id, shows it, and lets the user act on it: review,
 * void, ship out, dispatch, collect payment, edit item prices and print a receipt over Bluetooth.
 * Each onResume calls bindData, which reads the id from the intent extras and requests the order
 * again, so changes made on screens opened from here show up on return. The load callback fills
 * the views and product list, hides every action button, then shows only the buttons whose
 * operation codes the server lists. Most action callbacks reload the order on success, and the
 * last loaded data is kept in dataBean and copied into public statics.
 */
package net.miriria.wholesalermanager.activity.order;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.vellarex.rn.printet.BluetoothController;
import com.vellarex.rn.printet.BtService;
import com.vellarex.rn.printet.base.AppInfo;
import com.vellarex.rn.printet.entity.OrderBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.activity.orderlog.ShopOrderOperateLogActivity;
import net.miriria.wholesalermanager.activity.print.BluetoothActivity;
import net.miriria.wholesalermanager.activity.print.SearchBluetoothActivity;
import net.miriria.wholesalermanager.adapter.order.ShopOrderInfoProductListAdapter;
import net.miriria.wholesalermanager.api.TMServerApi;
import net.miriria.wholesalermanager.bean.result.order.ShopOrderCancelBean;
import net.miriria.wholesalermanager.bean.result.order.ShopOrderCancelBean1;
import net.miriria.wholesalermanager.bean.result.order.ShopOrderChangePriceBean;
import net.miriria.wholesalermanager.bean.result.order.ShopOrderInfoBean;
import net.miriria.wholesalermanager.dialog.TipsDialog;
import net.miriria.wholesalermanager.util.CopyUtils;
import net.miriria.wholesalermanager.util.IntentUtil;
import net.miriria.wholesalermanager.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 商城订单详细
 */

public class ShopOrderInfoActivity extends BluetoothActivity implements BluetoothController.PrinterInterface {

    private LinearLayout linearLayout;
    private TextView orderNumView;
    private TextView orderStateView;
    /**
     * These three work as a set: gaijia enters price edit mode, gaijia1 submits the edited prices
     * and gaijia2 cancels; the click handler shows either gaijia alone or gaijia1 and gaijia2
     * together.
     */
    private TextView gaijia;
    private TextView shenhe;
    private TextView gaijia1;
    private TextView fahuo;
    private TextView gaijia2;

    private TextView shopView;
    private TextView productzl;
    private TextView xdsj;
    private TextView zffs;
    private TextView zfzt;
    private TextView yxyh;

    private TextView productPriceView;
    private TextView deliveryMoneyView;
    private TextView discountMoneyView;
    private TextView youhuiquan;
    private TextView pointMoneyView;
    private TextView taxMoneyView;
    private TextView payMoneyView;

    private TextView nameView;
    private TextView telView;
    private TextView addressView;

    private LinearLayout invoiceContainerView;
    private TextView invoiceTypeView;
    private TextView companyView;
    private TextView companyIdView;
    private TextView companyAddressView;
    private TextView companyTelView;
    private TextView bankView;
    private TextView bankAccountView;
    private TextView invoiceMoneyView;
    private TextView invoiceRemarkView;

    private TextView orderRemarkView;

    private TextView payTypeView;

    /**
     * Both layouts are click targets: order_lin2 opens the payment screen, and order_lin3 shares
     * the ship-out handling of sendView.
     */
    private LinearLayout order_lin2;
    private LinearLayout order_lin3;
    private TextView sendView;
    private TextView cancelView;
    /**
     * Price edit mode switch, public and static so other classes can read it; it is set false on
     * every initUI, on cancel, and whenever a load lists the "GaiJia" operation.
     */
    public static boolean flag = false;
    /**
     * Built by the confirm-edit click as "key,value|" pairs from the adapter's static map, then
     * sent as ProductStr.
     */
    private String picstr;
    /**
     * Sum of the edited values in the adapter map, sent as NowOrderPrice.
     */
    private float totalprice;
    private List<ShopOrderInfoBean.DataBean.OrderProductBean> productBeanList;
    private ShopOrderInfoProductListAdapter productListAdapter;
    /**
     * Read from the "mId" extra; Bundle.getInt returns 0 when the key is missing, and the old
     * value is kept when the intent has no extras at all.
     */
    private int id;//订单id
    private String mTag;
    /**
     * Overwritten on each load that has an order part; passed to the ship-out screen and to the
     * price change request.
     */
    public static String mOrderNumber;//订单号
    /**
     * Reset on every successful load before the callback checks data and order for null, so it can
     * hold data whose order part is null.
     */
    public static ShopOrderInfoBean.DataBean mdataBean;//订单数据

    private BluetoothController bluetoothController;
    private TextView payZfzt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_order_info);
        // Paired with the unregister in onDestroy; while registered, String events reach
        // onEventMsg.
        EventBus.getDefault().register(this);
        initUI();
    }

    @Override
    public void initUI() {
        super.initUI();
        linearLayout = findViewById(R.id.line11);

        order_lin3 = findViewById(R.id.order_lin3);
        order_lin3.setOnClickListener(this);

        order_lin2 = findViewById(R.id.order_lin2);
        order_lin2.setOnClickListener(this);

        payZfzt = findViewById(R.id.pay_type_tv_id1);

        orderNumView = findViewById(R.id.order_num_tv_id);
        orderStateView = findViewById(R.id.order_state_tv_id);

        shopView = findViewById(R.id.shop_tv_id);
        ListView productListView = findViewById(R.id.list_view_id);
        // The adapter is built on this same list instance and the load callback clears and refills
        // it in place, so the field must not be pointed at a new list later.
        productBeanList = new ArrayList<>();
        // A static outlives the previous instance of this screen, so edit mode is switched off for
        // each new one.
        flag = false;
        xdsj = findViewById(R.id.xdsj);
        zffs = findViewById(R.id.zffs);
        zfzt = findViewById(R.id.zfzt);
        yxyh = findViewById(R.id.yxyh);
        productListAdapter = new ShopOrderInfoProductListAdapter(this, productBeanList);
        productListView.setAdapter(productListAdapter);

        productzl = findViewById(R.id.product_price_tv_id1);
        productPriceView = findViewById(R.id.product_price_tv_id);
        deliveryMoneyView = findViewById(R.id.delivery_money_tv_id);
        discountMoneyView = findViewById(R.id.discount_money_tv_id);
        youhuiquan = findViewById(R.id.discount_money_tv_id1);
        pointMoneyView = findViewById(R.id.point_money_tv_id);
        taxMoneyView = findViewById(R.id.tax_money_tv_id);
        payMoneyView = findViewById(R.id.pay_money_tv_id);

        nameView = findViewById(R.id.name_tv_id);
        telView = findViewById(R.id.tel_tv_id);
        addressView = findViewById(R.id.address_tv_id);

        invoiceContainerView = findViewById(R.id.invoice_container_ll_id);
        invoiceTypeView = findViewById(R.id.invoice_type_tv_id);
        companyView = findViewById(R.id.company_tv_id);
        companyIdView = findViewById(R.id.company_id_tv_id);
        companyAddressView = findViewById(R.id.company_address_tv_id);
        companyTelView = findViewById(R.id.company_tel_tv_id);
        bankView = findViewById(R.id.bank_name_tv_id);
        bankAccountView = findViewById(R.id.bank_account_tv_id);
        invoiceMoneyView = findViewById(R.id.invoice_money_tv_id);
        invoiceRemarkView = findViewById(R.id.invoice_remark_tv_id);

        orderRemarkView = findViewById(R.id.order_remark_tv_id);

        payTypeView = findViewById(R.id.pay_type_tv_id);

        TextView orderOperateContainer = findViewById(R.id.title_id);
        orderOperateContainer.setOnClickListener(this);
        //作废按钮
        cancelView = findViewById(R.id.return_tv_id3);
        cancelView.setOnClickListener(this);
        //审核按钮
        shenhe = findViewById(R.id.send_tv_id1);
        shenhe.setOnClickListener((View.OnClickListener) this);
        //出库按钮
        sendView = findViewById(R.id.send_tv_id);
        sendView.setOnClickListener((View.OnClickListener) this);
        //发货按钮
        fahuo = findViewById(R.id.send_tv_id2);
        fahuo.setOnClickListener((View.OnClickListener) this);
        //修改
        gaijia = findViewById(R.id.gaijia);
        gaijia.setOnClickListener(this);
        //确定修改
        gaijia1 = findViewById(R.id.gaijia1);
        gaijia1.setOnClickListener(this);
        //取消
        gaijia2 = findViewById(R.id.gaijia2);
        gaijia2.setOnClickListener(this);

        TextView printView = findViewById(R.id.print_tv_id);
        printView.setOnClickListener(this);
        printView.setVisibility(View.VISIBLE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { // 6.0才用动态权限
            // Bluetooth device discovery needs location permission from Android 6.0 on; request
            // code 4 identifies this request.
            requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, 4);
        }
        // The controller reports Bluetooth state back through this activity's PrinterInterface
        // methods; it is initialised in onStart and again on each Bluetooth status change.
        bluetoothController = new BluetoothController(this);
        bluetoothController.setPrinterInterface(this);

        ImageView copy = findViewById(R.id.copy);
        copy.setOnClickListener((View.OnClickListener) this);

        // Every action button starts hidden; only a successful load with an operation list shows
        // any of them.
        setbtn();
    }

    //设置按钮不显示
    private void setbtn() {
        // Called by the load callback before it re-shows buttons from the operation list, so a
        // button whose code is missing from a newer list disappears.
        shenhe.setVisibility(View.GONE);
        cancelView.setVisibility(View.GONE);
        sendView.setVisibility(View.GONE);
        fahuo.setVisibility(View.GONE);
        gaijia.setVisibility(View.GONE);
        gaijia1.setVisibility(View.GONE);
        gaijia2.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.copy:
                // Copies whatever the order number view holds, which is empty until the first load
                // fills it.
                CopyUtils.copy(activity, orderNumView.getText().toString());
                ToastUtil.showShort("复制成功");
                break;
            //修改
            case R.id.gaijia:
                gaijia.setVisibility(View.GONE);
                gaijia1.setVisibility(View.VISIBLE);
                gaijia2.setVisibility(View.VISIBLE);
                // Turning edit mode on and clearing the shared map starts a fresh edit, so values
                // typed in an earlier edit no longer count toward the next submission.
                flag = true;
                ShopOrderInfoProductListAdapter.map.clear();
                productListAdapter.notifyDataSetChanged();
                break;
            //取消操作
            case R.id.gaijia2:
                gaijia.setVisibility(View.VISIBLE);
                gaijia1.setVisibility(View.GONE);
                gaijia2.setVisibility(View.GONE);
                // Cancel leaves the map as it is; the next edit click clears it.
                flag = false;
                productListAdapter.notifyDataSetChanged();
                break;
            //确定修改
            case R.id.gaijia1:
                // Moving focus onto the container before reading the map takes focus away from
                // whichever view in the product list held it.
                linearLayout.setFocusable(true);
                linearLayout.setFocusableInTouchMode(true);
                linearLayout.requestFocus();
                // Only non-null entries are used. Example: a map of "A" to "10.5", "B" to "2" and
                // "C" to null gives picstr "A,10.5|B,2|" (pair order follows the map's iteration)
                // and totalprice 12.5; a value whose text is not a number makes Float.valueOf
                // throw.
                Set<String> keys = ShopOrderInfoProductListAdapter.map.keySet();
                totalprice = 0;
                picstr = "";
                for (String key : keys) {
                    if (ShopOrderInfoProductListAdapter.map.get(key) != null) {
                        picstr += key + "," + ShopOrderInfoProductListAdapter.map.get(key) + "|";
                        totalprice += Float.valueOf(ShopOrderInfoProductListAdapter.map.get(key).toString());
                    }
                }
                getChangeOrder();
                break;
            //审核
            case R.id.send_tv_id1:
                TipsDialog.showTipsDialog(this, "提示", "您确定审核此订单吗？", new TipsDialog.TipsDialogCallback() {
                    @Override
                    public void onTipsDialogCallback() {
                        // The review button is hidden as soon as the user confirms, so it cannot
                        // be tapped again while the request runs; the review callback shows it
                        // again on any failure.
                        shenhe.setVisibility(View.GONE);
                        orderShenhe();
                    }
                });
                break;
            //发货
            case R.id.send_tv_id2:
                TipsDialog.showTipsDialog(this, "提示", "您确定发货此订单吗？", new TipsDialog.TipsDialogCallback() {
                    @Override
                    public void onTipsDialogCallback() {
                        Bundle param1 = new Bundle();
                        // The ship-out screen receives the id under the IntentKey.Id name and the
                        // static order number from the most recent load.
                        param1.putInt(IntentUtil.IntentKey.Id.name(), id);
                        param1.putString("OrderNumber", mOrderNumber);
                        IntentUtil.startActivityByData(activity, ShopOrderOutActivity.class, param1);
                    }
                });
                break;
            //收款
            case R.id.order_lin2:
                Bundle param2 = new Bundle();
                // Passes the number as shown on screen and the whole loaded dataBean as a
                // Serializable; before the first load completes, dataBean is null.
                param2.putString("ordernum", orderNumView.getText().toString());
                param2.putSerializable("data", dataBean);
                IntentUtil.startActivityByData(activity, ShopOrderShouKuanActivity.class, param2);
                break;
            //退回
            case R.id.return_tv_id3:
                // Hidden before the dialog opens, so if the user dismisses the dialog the button
                // stays hidden until a later load runs the button setup again.
                cancelView.setVisibility(View.GONE);
                TipsDialog.showTipsDialog(this, "提示", "您确定要退回此订单吗？", new TipsDialog.TipsDialogCallback() {
                    @Override
                    public void onTipsDialogCallback() {
                        orderCancel();
                    }
                });
                break;
            case R.id.title_id:
                // Opens the operation log screen with an empty string under the IntentKey.Data
                // name.
                IntentUtil.startActivityByData(this, ShopOrderOperateLogActivity.class, IntentUtil.IntentKey.Data.name(), "");
                break;
            case R.id.order_lin3:
            case R.id.send_tv_id:
                // Does nothing until a load has stored an order; after that the order id is passed
                // as a decimal string under "data".
                if (dataBean == null || dataBean.getOrder() == null) {
                    break;
                }
                // Hidden on tap; returning here triggers onResume, and that reload shows it again
                // if the server still lists "ChuKu".
                sendView.setVisibility(View.GONE);
                Bundle param3 = new Bundle();
                //id传递
                param3.putString("data", dataBean.getOrder().getId() + "");
                IntentUtil.startActivityByData(activity, ShopOrderSendActivity.class, param3);
                break;
            case R.id.print_tv_id:
                printReceipt();
                break;
        }
    }

    private ShopOrderInfoBean.DataBean dataBean;
    private ShopOrderInfoBean.DataBean.OrderBean order;

    @Override
    public void bindData() {
        super.bindData();

        Intent intent = getIntent();
        Bundle param = intent.getExtras();
        if (param != null) {
            id = param.getInt("mId");
            mTag = param.getString("mTag");
        }
        // Since onResume calls bindData, every return to this screen sends a new info request and
        // shows a progress dialog.
        getOrderInfo();
    }

    @Override
    protected void onResume() {
        super.onResume();
        bindData();
    }

    private void getChangeOrder() {
        // Only the price change request calls getToken before sending.
        getToken();
        showProgressDialog();
        Map<String, Object> map = new HashMap<String, Object>();
        // The request carries the id, the current order number, the summed new total, the
        // "key,value|" string, and no invoice (isInvoice "0" and an empty invoice).
        map.put("id", id);
        //给订单号
        map.put("OrderNumber", mOrderNumber);
        //给总金额
        map.put("NowOrderPrice", totalprice);
        //给里面的条码 商品价格
        map.put("ProductStr", picstr);
        //是否开发票
        map.put("isInvoice", "0");
        //给invoice
        map.put("invoice", "");
        TMServerApi serverApi = retrofit.create(TMServerApi.class);
        Call<ShopOrderChangePriceBean> shopOrderChangePriceBeanCall = serverApi.getlsChangeOrderPrice(getHeader(), map);
        shopOrderChangePriceBeanCall.enqueue(shopOrderChangePriceBeanCallback);
    }

    /**
     * A null body shows the server error tip. An error flag shows the server's message and reloads
     * the order, which also leaves edit mode if the reloaded order lists "GaiJia". A result
     * without the error flag gets no further handling here, and a network failure only closes the
     * progress dialog.
     */
    Callback<ShopOrderChangePriceBean> shopOrderChangePriceBeanCallback = new Callback<ShopOrderChangePriceBean>() {
        @Override
        public void onResponse(Call<ShopOrderChangePriceBean> call, Response<ShopOrderChangePriceBean> response) {
            closeProgressDialog();
            ShopOrderChangePriceBean bean = response.body();
            if (bean == null) {
                TipsDialog.showTipsDialogSingle(activity, getString(R.string.dialog_tips), getString(R.string.server_errro));
                return;
            }
            if (bean.isIsError()) {
                TipsDialog.showTipsDialogSingle(activity, getString(R.string.dialog_tips), bean.getMessage());
                getOrderInfo();
            }
        }

        @Override
        public void onFailure(Call<ShopOrderChangePriceBean> call, Throwable t) {
            closeProgressDialog();
        }
    };


    private void getOrderInfo() {
        {
            showProgressDialog();
            // Only the order id is sent; the reply goes to orderInfoBeanCallback.
            Map<String, Object> param = new HashMap<>();
            param.put("id", id);
            TMServerApi serverApi = retrofit.create(TMServerApi.class);
            Call<ShopOrderInfoBean> orderInfoBeanCall = serverApi.getShopOrderInfo(getHeader(), param);
            orderInfoBeanCall.enqueue(orderInfoBeanCallback);
        }
    }

    /**
     * A null body shows the server error tip and an error flag shows the server's message. On
     * success, missing data or a missing order part updates the statics but leaves every view as
     * it was.
     */
    Callback<ShopOrderInfoBean> orderInfoBeanCallback = new Callback<ShopOrderInfoBean>() {
        @Override
        public void onResponse(Call<ShopOrderInfoBean> call, Response<ShopOrderInfoBean> response) {
            closeProgressDialog();
            ShopOrderInfoBean bean = response.body();
            if (bean == null) {
                TipsDialog.showTipsDialogSingle(activity, getString(R.string.dialog_tips), getString(R.string.server_errro));
                return;
            }
            // The shared data static is replaced before the null checks below, so other screens
            // see the new data even when the order part is missing.
            if (!bean.isIsError()) {
                mdataBean = null;
                dataBean = bean.getData();
                mdataBean = bean.getData();
                if (dataBean == null) {
                    return;
                }
                ShopOrderInfoBean.DataBean.OrderBean orderBean = dataBean.getOrder();
                if (orderBean == null) {
                    return;
                }
                //获取订单号
                mOrderNumber = orderBean.getOrderNumber();
                //订单号
                orderNumView.setText(orderBean.getOrderNumber());
                //订单状态
                orderStateView.setText(orderBean.getOrderStateStr());
                //据点
                shopView.setText(orderBean.getUserName());
                // 重量均价格合计
                productzl.setText(String.format("%.2fKg", orderBean.getOrderTotalProductWeight()));
                productPriceView.setText(formatPriceOrMoney(orderBean.getProductTotalPrice()));
                //运费
                deliveryMoneyView.setText(formatPriceOrMoney(orderBean.getCourierPrice()));
                //优惠费
                discountMoneyView.setText(formatPriceOrMoney(orderBean.getYhMoney()));
                //优惠券
                youhuiquan.setText(formatPriceOrMoney(orderBean.getZCouponMoney()));
                //积分抵扣
                pointMoneyView.setText(formatPriceOrMoney(orderBean.getPointMoney()));
                //税金
                taxMoneyView.setText(formatPriceOrMoney(orderBean.getInvoicePrice()));
                //付款
                payMoneyView.setText(formatPriceOrMoney(orderBean.getOrderTotalPrice()));
                //联系人
                nameView.setText(orderBean.getShPeopleName());
                //电话
                telView.setText(orderBean.getShTel());
                //收货地址
                addressView.setText(String.format("%s%s%s%s", orderBean.getShProvince(), orderBean.getShCity(), orderBean.getShCounty(), orderBean.getShAddress()));

                // The 'T' between the date and time parts of the timestamp becomes a space; a null
                // create time would throw here.
                xdsj.setText(orderBean.getCreateTime().replace("T", " "));
                zffs.setText(orderBean.getPayType());
                zfzt.setText(orderBean.getPayStateStr());

                String str = "";
                // Each discount adds its plan name, then its remark, then a space: names "A" and
                // "B" with remarks "x" and "y" give "Ax By ".
                for (int i = 0; i < dataBean.getOrderDiscount().size(); i++) {
                    str += dataBean.getOrderDiscount().get(i).getDiscountPlanName() + dataBean.getOrderDiscount().get(i).getPlanRemark() + " ";
                }
                yxyh.setText(str);

                orderRemarkView.setText(orderBean.getOrderRemark());

                // Cleared and refilled in place on the list the adapter holds; a null product list
                // leaves the list empty.
                productBeanList.clear();
                if (dataBean.getOrderProduct() != null) {
                    productBeanList.addAll(dataBean.getOrderProduct());
                }
                productListAdapter.notifyDataSetChanged();

                // Only the first invoice entry whose type is not 0 is shown: the outer loop breaks
                // after it, and the inner loop uses just the first OrderInvoiceVM entry before
                // breaking. With no invoice details, only the amount is set; type or entity values
                // other than those handled only set the invoice type text.
                for (ShopOrderInfoBean.DataBean.OrderFaPiaoVMBean item : dataBean.getOrderFaPiaoVM()) {
                    //当前类型为“无需发票”则跳过
                    if (item.getFaPiaoType() == 0) {
                        continue;
                    }

                    invoiceContainerView.setVisibility(View.VISIBLE);

                    for (ShopOrderInfoBean.DataBean.OrderInvoiceVMBean innerItem : dataBean.getOrderInvoiceVM()) {
                        invoiceTypeView.setText(innerItem.getInvoiceType());

                        switch (item.getFaPiaoType()) {
                            //当前类型为“普通发票”
                            case 1: {
                                // Entity type 1 shows the invoice title from the user name; type 2
                                // also shows the tax id, taken from UserIdCode.
                                switch (item.getFaPiaoEntityType()) {
                                    //当前类型为“个人发票”时读取“发票抬头”
                                    case 1: {
                                        companyView.setVisibility(View.VISIBLE);
                                        companyView.setText(innerItem.getUserName());
                                        break;
                                    }
                                    //当前类型为“企业发票”时读取“单位名称”、“税号”
                                    case 2: {
                                        companyView.setVisibility(View.VISIBLE);
                                        companyView.setText(innerItem.getCompanyName());
                                        companyIdView.setVisibility(View.VISIBLE);
                                        companyIdView.setText(innerItem.getUserIdCode());
                                        break;
                                    }
                                }
                                break;
                            }
                            //当前类型为“增值税专用发票”则读取单位名称”、“税号”、“注册地址”、“注册电话”、“注册银行”、“银行账户”
                            case 2: {
                                companyView.setVisibility(View.VISIBLE);
                                companyView.setText(innerItem.getCompanyName());
                                companyIdView.setVisibility(View.VISIBLE);
                                companyIdView.setText(innerItem.getUserIdCode());
                                companyAddressView.setVisibility(View.VISIBLE);
                                companyAddressView.setText(innerItem.getRegAddress());
                                companyTelView.setVisibility(View.VISIBLE);
                                companyTelView.setText(innerItem.getRegMobile());
                                bankView.setVisibility(View.VISIBLE);
                                bankView.setText(innerItem.getBankName());
                                bankAccountView.setVisibility(View.VISIBLE);
                                bankAccountView.setText(innerItem.getBankAccount());
                                break;
                            }
                        }

                        invoiceRemarkView.setText(innerItem.getInvoiceRemark());
                        break;
                    }
                    // The amount is inserted through its string form, so 5.0f shows as "￥5.0元"
                    // rather than with two decimals.
                    invoiceMoneyView.setText(String.format("￥%s元", item.getFaPiaoEntityMoney()));
                    break;
                }

                setbtn();
                for (ShopOrderInfoBean.DataBean.LSLSOrederProcessBean.OperateListBean item : dataBean.getLS_LSOrederProcess().getOperateList()) {
                    // Codes are matched exactly and several may be listed, each showing its own
                    // button; any other code shows nothing.
                    switch (item.getOperateCode()) {
                        //        审核
                        case "ShenHe": {
                            shenhe.setVisibility(View.VISIBLE);
                            break;
                        }
                        //        作废
                        case "ZuoFei": {
                            cancelView.setVisibility(View.VISIBLE);
                            break;
                        }
                        //        出库
                        case "ChuKu": {
                            sendView.setVisibility(View.VISIBLE);
                            break;
                        }
                        //        发货
                        case "FaHuo": {
                            fahuo.setVisibility(View.VISIBLE);
                            break;
                        }
                        //        改价
                        case "GaiJia": {
                            // Listing "GaiJia" also ends any edit in progress: only the edit
                            // button shows, the flag goes false and the list is redrawn.
                            gaijia.setVisibility(View.VISIBLE);
                            gaijia1.setVisibility(View.GONE);
                            gaijia2.setVisibility(View.GONE);
                            flag = false;
                            productListAdapter.notifyDataSetChanged();
                            break;
                        }
                    }
                }
            } else {
                TipsDialog.showTipsDialogSingle(activity, getString(R.string.dialog_tips), bean.getMessage());
            }
        }

        @Override
        public void onFailure(Call<ShopOrderInfoBean> call, Throwable t) {
            closeProgressDialog();
        }
    };

    private String formatPriceOrMoney(float priceOrMoney) {
        // Locale.CHINA fixes the decimal point, and the value is rounded to two places: 12.5f
        // gives "￥12.50".
        return String.format(Locale.CHINA, "￥%.2f", priceOrMoney);
    }

    /*
     * 作废订单
     * */
    private void orderCancel() {
        showProgressDialog();
        Map<String, Object> param = new HashMap<>();
        // The void request carries only the order id, not the order number.
        param.put("id", id);
        TMServerApi serverApi = retrofit.create(TMServerApi.class);
        Call<ShopOrderCancelBean> orderCancelBeanCall = serverApi.shopOrderCancel(getHeader(), param);
        orderCancelBeanCall.enqueue(orderCancelBeanCallback);
    }

    /*
     * 审核订单
     * */
    private void orderShenhe() {
        showProgressDialog();
        Map<String, Object> param = new HashMap<>();
        // Review sends the order number from the loaded order rather than the id, so it reads
        // dataBean directly.
        param.put("ordernumber", dataBean.getOrder().getOrderNumber());
        TMServerApi serverApi = retrofit.create(TMServerApi.class);
        Call<ShopOrderCancelBean1> orderCancelBeanCall1 = serverApi.shopOrderCancel1(getHeader(), param);
        orderCancelBeanCall1.enqueue(orderCancelBean1Callback1);
    }

    /**
     * On success it toasts, keeps the void button hidden and reloads the order. On a null body, an
     * error flag or a network failure the button stays hidden, as it was at click time, until the
     * next load's button setup.
     */
    Callback<ShopOrderCancelBean> orderCancelBeanCallback = new Callback<ShopOrderCancelBean>() {
        @Override
        public void onResponse(Call<ShopOrderCancelBean> call, Response<ShopOrderCancelBean> response) {
            closeProgressDialog();
            ShopOrderCancelBean bean = response.body();
            if (bean == null) {
                TipsDialog.showTipsDialogSingle(activity, getString(R.string.dialog_tips), getString(R.string.server_errro));
                return;
            }
            if (bean.isIsError()) {
                TipsDialog.showTipsDialogSingle(activity, getString(R.string.dialog_tips), bean.getMessage());
            } else {
                ToastUtil.showShort("订单作废成功");
                cancelView.setVisibility(View.GONE);
                getOrderInfo();
            }
        }

        @Override
        public void onFailure(Call<ShopOrderCancelBean> call, Throwable t) {
            closeProgressDialog();
        }
    };
    /**
     * A null body, an error flag and a network failure all show the review and void buttons again,
     * so the user can retry; only success hides both and reloads the order.
     */
    Callback<ShopOrderCancelBean1> orderCancelBean1Callback1 = new Callback<ShopOrderCancelBean1>() {
        @Override
        public void onResponse(Call<ShopOrderCancelBean1> call, Response<ShopOrderCancelBean1> response) {
            closeProgressDialog();
            ShopOrderCancelBean1 bean = response.body();
            if (bean == null) {
                TipsDialog.showTipsDialogSingle(activity, getString(R.string.dialog_tips), getString(R.string.server_errro));
                shenhe.setVisibility(View.VISIBLE);
                cancelView.setVisibility(View.VISIBLE);
                return;
            }
            if (bean.isIsError()) {
                TipsDialog.showTipsDialogSingle(activity, getString(R.string.dialog_tips), bean.getMessage());
                shenhe.setVisibility(View.VISIBLE);
                cancelView.setVisibility(View.VISIBLE);
            } else {
                ToastUtil.showShort("订单审核成功");
                shenhe.setVisibility(View.GONE);
                cancelView.setVisibility(View.GONE);
                getOrderInfo();
            }
        }

        @Override
        public void onFailure(Call<ShopOrderCancelBean1> call, Throwable t) {
            closeProgressDialog();
            TipsDialog.showTipsDialogSingle(activity, getString(R.string.dialog_tips), getString(R.string.server_errro));
            shenhe.setVisibility(View.VISIBLE);
            cancelView.setVisibility(View.VISIBLE);
        }
    };

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, including when returning from another screen, so the controller
        // checks Bluetooth again each time.
        bluetoothController.init();
    }

    @Override
    public void btStatusChanged(Intent intent) {
        super.btStatusChanged(intent);
        // The base class handles the state change first, then the controller is initialised again
        // for the new state.
        bluetoothController.init();
    }

    @Override
    public void NoBT() {

    }

    @Override
    public void BT_NoOpen() {

    }

    @Override
    public void BT_NoBind() {

    }

    @Override
    public void BT_Bind(String deviceName, String deviceAddress) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMsg(String message) {
        com.vellarex.rn.printet.util.ToastUtil.showToast(this, message);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void printReceipt() {
        // An empty saved printer address means no printer has been chosen, so the user is sent to
        // the search screen instead of printing.
        if (TextUtils.isEmpty(AppInfo.btAddress)) {
            ToastUtil.showShort("请连接蓝牙...");
            IntentUtil.startActivity(this, SearchBluetoothActivity.class);
            return;
        }
        // With Bluetooth off, the adapter is asked to turn on and printing stops here, so the
        // user has to tap print again once Bluetooth is up.
        if (bluetoothController.getmAdapter().getState() == BluetoothAdapter.STATE_OFF) {
            bluetoothController.getmAdapter().enable();
            ToastUtil.showShort("蓝牙被关闭请打开...");
            return;
        }
        // Uses the order from the last successful load, kept in the order field.
        order = dataBean.getOrder();
        OrderBean orderBean = new OrderBean();
        orderBean.setOrderMNumber(order.getOrderNumber());
        orderBean.setOrderNum(order.getOrderMNumber());
        orderBean.setOrderDate(order.getCreateTime());
        orderBean.setCustomerName(order.getUserName());
        orderBean.setUserCGName(order.getUserName());
        orderBean.setReceiverPhone(order.getShTel());
        orderBean.setShTel(order.getShTel());
        orderBean.setShPeopleName(order.getShPeopleName());
        // The same joined address, with no separator, goes into both address fields; the phone and
        // user name are likewise each written to two fields.
        orderBean.setReceiverAddress(String.format("%s%s%s%s", order.getShProvince(), order.getShCity(), order.getShCounty(), order.getShAddress()));
        orderBean.setShaddress(String.format("%s%s%s%s", order.getShProvince(), order.getShCity(), order.getShCounty(), order.getShAddress()));
        orderBean.setPayType(order.getPayType());
        orderBean.setProductMoney(order.getProductTotalPrice());
        orderBean.setFreightMoney(order.getCourierPrice());
        orderBean.setDiscountsMoney(order.getYhMoney());
        orderBean.setPoint(order.getPoint());
        orderBean.setPointMoney(order.getPointMoney());
        orderBean.setInvoiceMoney(order.getInvoicePrice());
        orderBean.setTotalMoney(order.getOrderTotalPrice());
        // The printed model has no salesman or max unit text, so both are set to empty strings.
        orderBean.setSalesman("");
        orderBean.setCreateTime(order.getCreateTime());
        orderBean.setOrderRemark(order.getOrderRemark());
        List<OrderBean.ProductBean> productBeanList = new ArrayList<>();
        // A null product list prints a receipt with no product lines.
        for (ShopOrderInfoBean.DataBean.OrderProductBean orderProductBean : dataBean.getOrderProduct() != null ? dataBean.getOrderProduct() : new ArrayList<ShopOrderInfoBean.DataBean.OrderProductBean>()) {
            OrderBean.ProductBean productBean = new OrderBean.ProductBean();
            productBean.setProductName(orderProductBean.getProductName());
            productBean.setProductStyleName(orderProductBean.getProductStyleName());
            productBean.setCount(orderProductBean.getCount());
            productBean.setPrice(orderProductBean.getProductPrice());
            productBean.setUnit(orderProductBean.getUnit());
            productBean.setMaxUnitText("");
            productBeanList.add(productBean);
        }
        orderBean.setProductBeanList(productBeanList);
        ToastUtil.showShort("开始打印...");
        // Printing itself is done by BtService: the intent carries the "action_print" action, the
        // built entity, and the "print" int read from shaPreUtil preferences.
        Intent intent = new Intent(getApplicationContext(), BtService.class);
        intent.setAction("action_print");
        intent.putExtra("action_print_entity", orderBean);
        intent.putExtra("print", shaPreUtil.getInt("print"));
        startService(intent);
    }

}
