/*
 * Shows one shop order and lets staff act on it through Retrofit calls. Each resume runs bindData,
 * which reads the order id from the launch extras and calls getOrderInfo. orderInfoBeanCallback
 * then fills every view, shows only the action buttons whose codes the server lists, and calls
 * getOrderprint so that PrintData holds the server's print text. The price change, cancel and
 * audit requests each end in a callback that reloads the order on success, so the screen is
 * redrawn from server data rather than patched locally. State shared across steps lives in fields
 * (dataBean, the static mOrderNumber, flag and mdataBean) and in the static map of
 * ShopOrderInfoProductListAdapter, which the edit mode clears and later reads.
 */
package net.miriria.wholesalermanager.activity.order;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TableRow;
import android.widget.TextView;

import com.vellarex.rn.printet.BluetoothController;
import com.vellarex.rn.printet.BtService;
import com.vellarex.rn.printet.base.AppInfo;
import com.vellarex.rn.printet.entity.OrderBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.activity.orderlog.ShopOrderOperateLogActivity;
import net.miriria.wholesalermanager.activity.print.BluetoothActivity;
import net.miriria.wholesalermanager.activity.print.SearchBluetoothActivity;
import net.miriria.wholesalermanager.adapter.order.ShopOrderInfoDiscountAdapter;
import net.miriria.wholesalermanager.adapter.order.ShopOrderInfoProductListAdapter;
import net.miriria.wholesalermanager.api.TMServerApi;
import net.miriria.wholesalermanager.bean.result.PrintBean;
import net.miriria.wholesalermanager.bean.result.order.ShopOrderCancelBean;
import net.miriria.wholesalermanager.bean.result.order.ShopOrderCancelBean1;
import net.miriria.wholesalermanager.bean.result.order.ShopOrderChangePriceBean;
import net.miriria.wholesalermanager.bean.result.order.ShopOrderInfoBean;
import net.miriria.wholesalermanager.dialog.TipsDialog;
import net.miriria.wholesalermanager.dialog.product.PrintSetDialog;
import net.miriria.wholesalermanager.util.CopyUtils;
import net.miriria.wholesalermanager.util.IntentUtil;
import net.miriria.wholesalermanager.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Extends BluetoothActivity; retrofit, getHeader, getToken, showProgressDialog,
 * closeProgressDialog, shaPreUtil and activity all come from its base classes.
 * PrintSetDialog.SureBtn lets the dialog opened from onClick call back into setSure.
 */
public class ShopOrderInfoActivity1 extends BluetoothActivity implements BluetoothController.PrinterInterface, PrintSetDialog.SureBtn {
    /**
     * Order id read from the "mId" extra; it stays 0 when the extra is missing, and getOrderInfo
     * sends no request for 0.
     */
    private int id;
    private String mTag;
    /**
     * Last successfully loaded order data. A failed or error reload leaves the previous value in
     * place. The handlers for order_lin2, order_lin3, send_tv_id and the audit request read the
     * order from it, so they expect at least one load to have succeeded.
     */
    private ShopOrderInfoBean.DataBean dataBean;
    private ShopOrderInfoBean.DataBean.OrderBean order;
    /**
     * Backing list handed to productListAdapter; it is cleared and refilled in place, never
     * replaced, so the adapter keeps seeing the same list object.
     */
    private List<ShopOrderInfoBean.DataBean.OrderProductBean> productBeanList;
    private TextView orderNumView,
            orderStateView,
            shopView,
            productPriceView,
            deliveryMoneyView,
            discountMoneyView,
            pointMoneyView,
            taxMoneyView,
            payMoneyView,
            nameView,
            telView,
            addressView,
            companyIdView,
            bankAccountView,
            invoiceMoneyView,
            invoiceRemarkView,
            orderRemarkView, zffs, zfzt, youhuiquan, productzl, yxyh, xdsj, payZfzt;
    private ShopOrderInfoProductListAdapter productListAdapter;
    private LinearLayout invoiceContainerView;
    private TextView invoiceTypeView,
            companyView,
            companyAddressView,
            companyTelView,
            bankView;
    private TextView cancelView;
    private TextView payTypeView;
    private TextView sendView;
    private TextView shenhe,fahuo,gaijia,gaijia1,gaijia2;
    /**
     * Passed under the "PrintData" key by both print paths, the direct one in onClick and the one
     * through setSure.
     */
    private String PrintData = "";
    private TableRow fapiao1, fapiao2;
    private TextView fapiaotxt, fapiaoprice;
    private LinearLayout discountContainerView;
    private LinearLayout order_lin3, order_lin2;
    /**
     * Edit-mode switch for the product list: true after the gaijia button, false in initUI, after
     * gaijia2 and after every load that lists GaiJia. Being public static, it outlives this
     * instance, and initUI resets it so that a new screen never starts in edit mode. Each change
     * made from a click or a load is followed by productListAdapter.notifyDataSetChanged so the
     * rows are redrawn.
     */
    public  static boolean flag=false;
    private ListView discountListView;
    /**
     * Same in-place pattern as productBeanList, for the discounted products shown by
     * discountAdapter.
     */
    private List<ShopOrderInfoBean.DataBean.OrderDiscountProductBean> discountBeanList;
    private ShopOrderInfoDiscountAdapter discountAdapter;
    private LinearLayout linearLayout;
    /**
     * Sum of the edited prices, rebuilt from zero on every gaijia1 click and sent as
     * NowOrderPrice.
     */
    private float totalprice;
    /**
     * Edited prices as "key,value|" pairs, rebuilt from "" on every gaijia1 click and sent as
     * ProductStr.
     */
    private  String  picstr;
    /**
     * Static copy of the last successful load's data; it is set to null first and then to the new
     * data, which may itself be null.
     */
    public static ShopOrderInfoBean.DataBean mdataBean;
    /**
     * Order number from the last load, used by the price change request and passed to
     * ShopOrderOutActivity. Being static, it keeps its last value across instances until a new
     * order loads.
     */
    public static String mOrderNumber;
    /**
     * Stores the server's print text in PrintData. Until this succeeds, PrintData stays "" and the
     * print screens receive an empty string. A failed call changes nothing and shows a short message.
     */
    retrofit2.Callback<PrintBean> printBeanCallback = new retrofit2.Callback<PrintBean>() {
        @Override
        public void onResponse(Call<PrintBean> call, Response<PrintBean> response) {
            PrintBean printBean = response.body();
            if (printBean ==null){
                TipsDialog.showTipsDialogSingle(activity, "提示", "服务器异常");
                return;
            }
            if (printBean.isIsError()){
                TipsDialog.showTipsDialogSingle(activity, "提示", printBean.getMessage());
                return;
            }
            PrintData=printBean.getData();
        }

        @Override
        public void onFailure(Call<PrintBean> call, Throwable t) {
            ToastUtil.showShort(getString(R.string.server_errro));
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_order_info);
        // EventBus throws when a registered class has no @Subscribe method, and onEventMsg is that
        // method here. The matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
        initUI();
    }

    @Override
    public void initUI() {
        // Finds every view, wires clicks to onClick and attaches the two adapters to their empty
        // lists. It runs before any data exists, so the action buttons are hidden at the end and
        // only the order callback shows them.
        super.initUI();
        linearLayout = findViewById(R.id.line11);
        fapiao1 = findViewById(R.id.fapiao1);
        fapiao2 = findViewById(R.id.fapiao2);
        fapiaotxt = findViewById(R.id.fapiaotxt);
        fapiaoprice = findViewById(R.id.fapiaoprice);
        //优惠折扣
        discountContainerView = findViewById(R.id.discount_ll_id);
        discountListView = findViewById(R.id.discount_lv_id);
        // The discount list and its adapter are created here once and reused by every later load.
        discountBeanList = new ArrayList<>();
        discountAdapter = new ShopOrderInfoDiscountAdapter(this, discountBeanList);
        discountListView.setAdapter(discountAdapter);
        order_lin3 = findViewById(R.id.order_lin3);
        order_lin3.setOnClickListener(this);
        order_lin2 = findViewById(R.id.order_lin2);
        order_lin2.setOnClickListener(this);
        payZfzt = findViewById(R.id.pay_type_tv_id1);
        orderNumView = findViewById(R.id.order_num_tv_id);
        orderStateView = findViewById(R.id.order_state_tv_id);
        shopView = findViewById(R.id.shop_tv_id);
        ListView listView = findViewById(R.id.list_view_id);
        productBeanList = new ArrayList<>();
        flag = false;
        xdsj = findViewById(R.id.xdsj);
        zffs = findViewById(R.id.zffs);
        zfzt = findViewById(R.id.zfzt);
        yxyh = findViewById(R.id.yxyh);
        productListAdapter = new ShopOrderInfoProductListAdapter(this, productBeanList);
        listView.setAdapter(productListAdapter);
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
        TextView printView = findViewById(R.id.title_id);
        printView.setOnClickListener(this);

        cancelView = findViewById(R.id.return_tv_id3);
        cancelView.setOnClickListener(this);
        shenhe = findViewById(R.id.send_tv_id1);
        shenhe.setOnClickListener(this);
        sendView = findViewById(R.id.send_tv_id);
        sendView.setOnClickListener(this);
        fahuo = findViewById(R.id.send_tv_id2);
        fahuo.setOnClickListener(this);
        gaijia = findViewById(R.id.gaijia);
        gaijia.setOnClickListener(this);
        gaijia1 = findViewById(R.id.gaijia1);
        gaijia1.setOnClickListener(this);
        gaijia2 = findViewById(R.id.gaijia2);
        gaijia2.setOnClickListener(this);
        TextView print = findViewById(R.id.print_tv_id);
        print.setOnClickListener(this);
        print.setVisibility(View.VISIBLE);
        // Coarse location is a runtime permission from Android 6.0 on and is needed there for
        // Bluetooth device scans; request code 4 identifies this request in the permission result.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Android6.0運行時權限要求
            requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION},
                    4);
        }
        ImageView shuaxin = findViewById(R.id.copy);
        shuaxin.setOnClickListener(this);
        setbtn();
    }

    /**
     * Hides all seven action buttons. The order callback calls it before showing the ones named by
     * the server, so a button allowed by an earlier load does not stay visible after a reload.
     */
    private void setbtn() {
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
        // Base handling runs first, then the switch acts on this screen's own views; ids not
        // listed fall to default and do nothing here.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.copy:
                // Copies whatever text the order number view shows, so before the first load it
                // copies the layout's text.
                CopyUtils.copy(activity, orderNumView.getText().toString());
                ToastUtil.showShort("复制成功");
                break;
            case R.id.send_tv_id2:
                // Passes the order id and the static mOrderNumber from the last load.
                Bundle data4 = new Bundle();
                data4.putInt(IntentUtil.IntentKey.Id.name(), id);
                data4.putString("OrderNumber", mOrderNumber);
                IntentUtil.startActivityByData(activity, ShopOrderOutActivity.class, data4);
                break;

            case R.id.title_id:
                // Opens the operation log with an empty string under the Data key.
                IntentUtil.startActivityByData(this, ShopOrderOperateLogActivity.class, IntentUtil.IntentKey.Data.name(), "");
                break;
            case R.id.gaijia:
                // Enters edit mode, leaving only the confirm and cancel price buttons visible.
                gaijia.setVisibility(View.GONE);
                gaijia1.setVisibility(View.VISIBLE);
                gaijia2.setVisibility(View.VISIBLE);
                flag=true;
                // The adapter's static map is cleared so that values typed in an earlier edit are
                // not sent with this one.
                ShopOrderInfoProductListAdapter.map.clear();
                productListAdapter.notifyDataSetChanged();
                break;
            case R.id.gaijia1:
                // Moving focus onto linearLayout takes it off any list row before the map is read.
                linearLayout.setFocusable(true);
                linearLayout.setFocusableInTouchMode(true);
                linearLayout.requestFocus();
                // Each non-null entry adds "key,value|" to picstr and its value to totalprice;
                // null values are skipped. For entries "12"→"3.5" and "15"→"2", picstr becomes
                // "12,3.5|15,2|" (pair order follows the key set) and totalprice becomes 5.5. A
                // value whose text is not a number makes Float.valueOf throw.
                Set<String> key = ShopOrderInfoProductListAdapter.map.keySet();
                totalprice = 0;
                picstr = "";
                for (Iterator it = key.iterator(); it.hasNext(); ) {
                    String s = (String) it.next();
                    if (ShopOrderInfoProductListAdapter.map.get(s) != null) {
                        picstr += s + "," + ShopOrderInfoProductListAdapter.map.get(s) + "|";
                        totalprice += Float.valueOf(ShopOrderInfoProductListAdapter.map.get(s) + "");
                    }
                }
                // Sends the sums. Edit mode stays on until a reload lists GaiJia, which resets it.
                getChangeOrder();
                break;
            case R.id.gaijia2:
                // Leaves edit mode without clearing the map; the next gaijia click clears it.
                gaijia.setVisibility(View.VISIBLE);
                gaijia1.setVisibility(View.GONE);
                gaijia2.setVisibility(View.GONE);
                flag=false;
                productListAdapter.notifyDataSetChanged();
                break;
            case R.id.order_lin2:
                Bundle data6 = new Bundle();
                // Needs a loaded order: it passes the order number and the whole dataBean, which
                // goes into the Bundle as a Serializable.
                data6.putString("ordernum", dataBean.getOrder().getOrderNumber());
                data6.putSerializable("data", dataBean);
                IntentUtil.startActivityByData(activity, ShopOrderShouKuanActivity.class, data6);
                break;
            case R.id.order_lin3:
            case R.id.send_tv_id:
                // Both views open the send screen with the order id as a string under "data".
                // sendView is hidden at once and shows again only if a later load lists ChuKu.
                sendView.setVisibility(View.GONE);
                Bundle data5 = new Bundle();
                data5.putString("data", dataBean.getOrder().getId() + "");
                IntentUtil.startActivityByData(activity, ShopOrderSendActivity.class, data5);
                break;
            case R.id.print_tv_id:
                //判断蓝牙
                ToastUtil.showShort("请连接蓝牙...");
                if (shaPreUtil.getInt("print") == -1) {
                    PrintSetDialog printSetDialog = new PrintSetDialog(activity);
                    printSetDialog.setSureBtn(this);
                    printSetDialog.show();
                } else {
                    Bundle b = new Bundle();
                    b.putString("PrintData", PrintData);
                    IntentUtil.startActivityByData(this, SearchBluetoothActivity.class, b);
                }
                break;
            case R.id.return_tv_id3:
                // The button is hidden before the confirmation dialog, and only confirming calls
                // orderCancel. After a dismissal it stays hidden until a reload lists ZuoFei.
                cancelView.setVisibility(View.GONE);
                TipsDialog.showTipsDialog(this, "提示", "您确定要退回此订单吗？",
                        new TipsDialog.TipsDialogCallback() {
                            @Override
                            public void onTipsDialogCallback() {
                                orderCancel();
                            }
                        });
                break;
            case R.id.send_tv_id1:
                // Unlike cancel, the audit button is hidden only after the user confirms; the
                // audit callback shows it again when the request does not succeed.
                TipsDialog.showTipsDialog(this, "提示", "您确定审核此订单吗？",
                        new TipsDialog.TipsDialogCallback() {
                            @Override
                            public void onTipsDialogCallback() {
                                shenhe.setVisibility(View.GONE);
                                orderShenhe();
                            }
                        });
                break;
            default:
                break;
        }
    }

    @Override
    public void bindData() {
        super.bindData();
        // onResume calls this on every return to the screen, so the order is fetched again after
        // the screens opened from onClick close. A missing extras bundle leaves id at its current
        // value.
        Intent intent = getIntent();
        Bundle data = intent.getExtras();
        if (data != null) {
            id = data.getInt("mId");
            mTag = data.getString("mTag");
        }
        getOrderInfo();
    }

    /**
     * The order is reloaded after the answer: on a server error, after showing the message, it
     * restores the server's prices and buttons; on success it shows the new prices and totals.
     */
    retrofit2.Callback<ShopOrderChangePriceBean> shopOrderChangePriceBeanCallback = new retrofit2.Callback<ShopOrderChangePriceBean>() {
        @Override
        public void onResponse(Call<ShopOrderChangePriceBean> call, Response<ShopOrderChangePriceBean> response) {
            // Closes the dialog that getChangeOrder opened, before the body is checked, so it also
            // closes on a null body.
            closeProgressDialog();
            ShopOrderChangePriceBean shopOrderChangePriceBean = response.body();

            if (shopOrderChangePriceBean == null) {
                TipsDialog.showTipsDialogSingle(activity, getString(R.string.dialog_tips), getString(R.string.server_errro));
                return;
            }

            if (shopOrderChangePriceBean.isIsError()) {
                TipsDialog.showTipsDialogSingle(activity, getString(R.string.dialog_tips), shopOrderChangePriceBean.getMessage());
            }
            getOrderInfo();

        }

        @Override
        public void onFailure(Call<ShopOrderChangePriceBean> call, Throwable t) {
            // A network failure only closes the dialog; edit mode and the typed values stay as
            // they are.
            closeProgressDialog();
        }
    };

    private void getOrderprint() {
        // Asks the server for the order's print text by order id, with no progress dialog; the
        // answer goes to printBeanCallback. Needs dataBean, which the order callback checks before
        // calling this.
        Map<String, Object> map = new HashMap<>();
        map.put("OrderId", dataBean.getOrder().getId());

        TMServerApi tmServerApi = retrofit.create(TMServerApi.class);
        Call<PrintBean> pfOrderCall = tmServerApi.lsorder(getHeader(), map);
        pfOrderCall.enqueue(printBeanCallback);
    }

    @Override
    protected void onResume() {
        // Every resume reloads the order through bindData, including the first resume right after
        // onCreate.
        super.onResume();
        bindData();
    }

    //改价
    private void getChangeOrder() {
        // Sends the order id, the static order number, totalprice as the new order price, picstr
        // as the product string, and fixed no-invoice values "0" and "". totalprice counts only
        // edited rows, since it is summed from the map alone.
        getToken();
        showProgressDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("OrderNumber", mOrderNumber);
        map.put("NowOrderPrice", totalprice);
        map.put("ProductStr", picstr);
        map.put("isInvoice", "0");
        map.put("invoice", "");
        TMServerApi tmServerApi = retrofit.create(TMServerApi.class);
        Call<ShopOrderChangePriceBean> shopOrderChangePriceBeanCall = tmServerApi.getlsChangeOrderPrice(getHeader(), map);
        shopOrderChangePriceBeanCall.enqueue(shopOrderChangePriceBeanCallback);
    }

    /**
     * Handles the order detail answer and is the only place that fills the screen. A null body
     * shows a dialog and stops. An error body shows its message. A success body replaces dataBean
     * and redraws values, lists, the invoice block, action buttons and discounts. A success that
     * passes the null checks, and an error answer while a previous order is held, both end with
     * getOrderprint.
     */
    retrofit2.Callback<ShopOrderInfoBean> orderInfoBeanCallback = new retrofit2.Callback<ShopOrderInfoBean>() {
        @Override
        public void onResponse(Call<ShopOrderInfoBean> call, Response<ShopOrderInfoBean> response) {
            // Closes the dialog that getOrderInfo showed, before the body is checked.
            closeProgressDialog();
            ShopOrderInfoBean shopOrderInfoBean = response.body();

            if (shopOrderInfoBean == null) {
                TipsDialog.showTipsDialogSingle(activity, getString(R.string.dialog_tips), getString(R.string.server_errro));
                return;
            }

            if (!shopOrderInfoBean.isIsError()) {
                // Both fields get the same object. When data is null, dataBean becomes null and
                // the method returns, so no print text is requested.
                mdataBean = null;
                dataBean = shopOrderInfoBean.getData();
                mdataBean = shopOrderInfoBean.getData();
                if (dataBean == null) {
                    return;
                }

                ShopOrderInfoBean.DataBean.OrderBean orderBean = dataBean.getOrder();
                // A missing order also returns early, before any view is touched and before
                // getOrderprint.
                if (orderBean == null) {
                    return;
                }
                // Kept static for getChangeOrder and for the ShopOrderOutActivity hand-off.
                mOrderNumber = orderBean.getOrderNumber();
                //订单编号
                orderNumView.setText(orderBean.getOrderNumber());
                //订单状态
                orderStateView.setText(orderBean.getOrderStateStr());
                //店铺名称
                shopView.setText(orderBean.getUserName());
                //产品总重量
                productzl.setText(String.format("%.2fKg", orderBean.getOrderTotalProductWeight()));
                //产品总额
                productPriceView.setText(formatPriceOrMoney(orderBean.getProductTotalPrice()));
                //配送费用
                deliveryMoneyView.setText(formatPriceOrMoney(orderBean.getCourierPrice()));
                //优惠折扣
                discountMoneyView.setText(formatPriceOrMoney(orderBean.getYhMoney()));
                //优惠卷
                youhuiquan.setText("-" + formatPriceOrMoney(orderBean.getZCouponMoney()));
                //积分价格
                pointMoneyView.setText(formatPriceOrMoney(orderBean.getPointMoney()));
                // The two invoice rows are visible only for an invoice price above 0; a price of 0
                // or less hides them.
                if (orderBean.getInvoicePrice() > 0) {
                    fapiao1.setVisibility(View.VISIBLE);
                    fapiao2.setVisibility(View.VISIBLE);
                } else {
                    fapiao1.setVisibility(View.GONE);
                    fapiao2.setVisibility(View.GONE);
                }
                    // The first invoice entry's money fills fapiaotxt. With a null or empty list,
                    // both rows read "￥0.00" even when the rows are visible.
                    if (dataBean.getOrderFaPiaoVM() != null && dataBean.getOrderFaPiaoVM().size() > 0) {
                        fapiaotxt.setText(formatPriceOrMoney(dataBean.getOrderFaPiaoVM().get(0).getFaPiaoEntityMoney()));
                        fapiaoprice.setText(formatPriceOrMoney(orderBean.getInvoicePrice()));
                    } else {
                        fapiaotxt.setText(formatPriceOrMoney(0));
                        fapiaoprice.setText(formatPriceOrMoney(0));
                    }
                //税金
                taxMoneyView.setText(formatPriceOrMoney(orderBean.getInvoicePrice()));
                //订单总额
                payMoneyView.setText(formatPriceOrMoney(orderBean.getOrderTotalPrice()));
                //收货人
                nameView.setText(orderBean.getShPeopleName());
                //电话号码
                telView.setText(orderBean.getShTel());
                //详细地址
                addressView.setText(String.format("%s%s%s%s", orderBean.getShProvince(), orderBean.getShCity(), orderBean.getShCounty(), orderBean.getShAddress()));
                // The "T" between date and time in the timestamp becomes a space.
                xdsj.setText(orderBean.getCreateTime().replace("T", " "));
                zffs.setText(orderBean.getPayType());
                zfzt.setText(orderBean.getPayStateStr());
                //优惠活动
                String yxhk = "";
                // Each discount plan adds its name, then its remark, then a space, so two plans
                // give "NameARemarkA NameBRemarkB ". The list is expected to be non-null.
                for (int k = 0; k < dataBean.getOrderDiscount().size(); k++) {
                    yxhk += dataBean.getOrderDiscount().get(k).getDiscountPlanName() + dataBean.getOrderDiscount().get(k).getPlanRemark() + " ";
                }
                yxyh.setText(yxhk);
                orderRemarkView.setText(orderBean.getOrderRemark());
                //列表
                productBeanList.clear();
                if (dataBean.getOrderProduct() != null) {
                    productBeanList.addAll(dataBean.getOrderProduct());
                }
                productListAdapter.notifyDataSetChanged();

                //发票
                List<ShopOrderInfoBean.DataBean.OrderFaPiaoVMBean> orderFaPiaoVM = dataBean.getOrderFaPiaoVM() != null ? dataBean.getOrderFaPiaoVM() : new ArrayList<ShopOrderInfoBean.DataBean.OrderFaPiaoVMBean>();
                // Entries of type 0 hide the block and move on. The first entry with another type
                // fills the block, and the break at the end stops the loop. Only one invoice is
                // therefore shown, and if every entry is type 0 the block stays hidden and
                // invoiceMoneyView keeps its earlier text.
                for (ShopOrderInfoBean.DataBean.OrderFaPiaoVMBean orderFaPiaoVMBean : orderFaPiaoVM) {
                    //发票
                    if (orderFaPiaoVMBean.getFaPiaoType() == 0) {//无发票
                        invoiceContainerView.setVisibility(View.GONE);
                        continue;
                    } else {
                        invoiceContainerView.setVisibility(View.VISIBLE);
                        List<ShopOrderInfoBean.DataBean.OrderInvoiceVMBean> orderInvoiceVM = dataBean.getOrderInvoiceVM();
                        // only the first invoice entry is shown
                        Iterator<ShopOrderInfoBean.DataBean.OrderInvoiceVMBean> invoiceIterator = orderInvoiceVM.iterator();
                        // An empty OrderInvoiceVM list skips the detail views but still sets the
                        // money text below.
                        if (invoiceIterator.hasNext()) {
                            ShopOrderInfoBean.DataBean.OrderInvoiceVMBean orderInvoiceVMBean = invoiceIterator.next();
                            invoiceTypeView.setText(orderInvoiceVMBean.getInvoiceType());
                            // Type 1 shows a name only: the user name for entity type 1, the
                            // company name and id code for entity type 2, and nothing for other
                            // entity types. Type 2 shows the full company and bank details. Other
                            // types set only the invoice type and remark.
                            switch (orderFaPiaoVMBean.getFaPiaoType()) {
                                case 1:
                                    switch (orderFaPiaoVMBean.getFaPiaoEntityType()) {
                                        case 1:
                                            companyView.setVisibility(View.VISIBLE);
                                            companyView.setText(orderInvoiceVMBean.getUserName());
                                            break;
                                        case 2:
                                            companyView.setVisibility(View.VISIBLE);
                                            companyView.setText(orderInvoiceVMBean.getCompanyName());
                                            companyIdView.setVisibility(View.VISIBLE);
                                            companyIdView.setText(orderInvoiceVMBean.getUserIdCode());
                                            break;
                                    }
                                    break;
                                case 2:
                                    companyView.setVisibility(View.VISIBLE);
                                    companyView.setText(orderInvoiceVMBean.getCompanyName());
                                    companyIdView.setVisibility(View.VISIBLE);
                                    companyIdView.setText(orderInvoiceVMBean.getUserIdCode());

                                    companyAddressView.setVisibility(View.VISIBLE);
                                    companyAddressView.setText(orderInvoiceVMBean.getRegAddress());
                                    companyTelView.setVisibility(View.VISIBLE);
                                    companyTelView.setText(orderInvoiceVMBean.getRegMobile());
                                    bankView.setVisibility(View.VISIBLE);
                                    bankView.setText(orderInvoiceVMBean.getBankName());
                                    bankAccountView.setVisibility(View.VISIBLE);
                                    bankAccountView.setText(orderInvoiceVMBean.getBankAccount());
                                    break;
                            }
                            invoiceRemarkView.setText(orderInvoiceVMBean.getInvoiceRemark());
                        }
                    }
                    // The money is inserted as its raw string, not rounded, so 12.5 shows as
                    // "￥12.5元".
                    invoiceMoneyView.setText(String.format("￥%s元", orderFaPiaoVMBean.getFaPiaoEntityMoney()));
                    break;
                }
                // Hides everything, then shows each button whose operate code appears, so a list
                // of ShenHe and ZuoFei shows exactly the audit and cancel buttons. Unknown codes
                // are ignored, and GaiJia also ends any edit mode in progress. The process object
                // and its list are expected to be non-null.
                setbtn();
                List<ShopOrderInfoBean.DataBean.LSLSOrederProcessBean.OperateListBean> operateList = dataBean.getLS_LSOrederProcess().getOperateList();
                for (ShopOrderInfoBean.DataBean.LSLSOrederProcessBean.OperateListBean operateListBean : operateList) {
                    switch (operateListBean.getOperateCode()) {
                        case "FaHuo":
                            fahuo.setVisibility(View.VISIBLE);
                            break;
                        case "ZuoFei":
                            cancelView.setVisibility(View.VISIBLE);
                            break;
                        case "GaiJia":
                            gaijia.setVisibility(View.VISIBLE);
                            gaijia1.setVisibility(View.GONE);
                            gaijia2.setVisibility(View.GONE);
                            flag=false;
                            productListAdapter.notifyDataSetChanged();
                            break;
                        case "ChuKu":
                            sendView.setVisibility(View.VISIBLE);
                            break;
                        case "ShenHe":
                            shenhe.setVisibility(View.VISIBLE);
                            break;
                        default:
                            break;
                    }

                }
                //优惠折扣--------------------------
                if (dataBean.getOrderDiscountProduct().size() > 0) {
                    discountContainerView.setVisibility(View.VISIBLE);
                    discountBeanList.clear();
                    discountBeanList.addAll(dataBean.getOrderDiscountProduct());
                    discountAdapter.notifyDataSetChanged();
                } else {
                    discountContainerView.setVisibility(View.GONE);
                }
            } else {
                // One specific server message is not shown, while any other error message appears
                // in a dialog; dataBean keeps the earlier order.
                if (!shopOrderInfoBean.getMessage().equals("未将对象引用设置到对象的实例。"))
                    TipsDialog.showTipsDialogSingle(activity, getString(R.string.dialog_tips), shopOrderInfoBean.getMessage());
            }
            // Runs after error responses too. It then uses whatever dataBean holds, which may be
            // the previous order, and is skipped when no order has been loaded.
            if (dataBean != null) {
                getOrderprint();
            }
        }

        @Override
        public void onFailure(Call<ShopOrderInfoBean> call, Throwable t) {
            // A network failure only closes the dialog; the screen keeps the last loaded order and
            // no print text is requested.
            closeProgressDialog();
        }
    };

    private void getOrderInfo() {
        // With id 0 nothing is requested; otherwise the answer goes to orderInfoBeanCallback.
        showProgressDialog();
        if (id == 0) {
            return;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("id", id);


        TMServerApi tmServerApi = retrofit.create(TMServerApi.class);
        Call<ShopOrderInfoBean> orderInfoBeanCall = tmServerApi.getShopOrderInfo(getHeader(), map);
        orderInfoBeanCall.enqueue(orderInfoBeanCallback);
    }

    private String formatPriceOrMoney(float priceOrMoney) {
        // Fixes the locale so the decimal point is always '.', with two decimals: 12.5 gives
        // "￥12.50", 0 gives "￥0.00", and -3 gives "￥-3.00".
        return String.format(Locale.CHINA, "￥%.2f", priceOrMoney);
    }

    /**
     * Handles the cancel answer. An error body shows its message and leaves the cancel button
     * hidden from the click. Success shows a toast and reloads the order, whose setbtn call
     * redraws all buttons. A network failure only closes the dialog.
     */
    retrofit2.Callback<ShopOrderCancelBean> orderCancelBeanCallback = new retrofit2.Callback<ShopOrderCancelBean>() {
        @Override
        public void onResponse(Call<ShopOrderCancelBean> call, Response<ShopOrderCancelBean> response) {
            closeProgressDialog();

            ShopOrderCancelBean shopOrderCancelBean = response.body();

            if (shopOrderCancelBean == null) {
                TipsDialog.showTipsDialogSingle(activity, getString(R.string.dialog_tips), getString(R.string.server_errro));
                return;
            }

            if (shopOrderCancelBean.isIsError()) {
                TipsDialog.showTipsDialogSingle(activity, getString(R.string.dialog_tips), shopOrderCancelBean.getMessage());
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

    private void orderCancel() {
        // Sends only the order id; the answer goes to orderCancelBeanCallback.
        showProgressDialog();

        Map<String, Object> map = new HashMap<>();
        map.put("id", id);

        TMServerApi tmServerApi = retrofit.create(TMServerApi.class);
        Call<ShopOrderCancelBean> orderCancelBeanCall = tmServerApi.shopOrderCancel(getHeader(), map);
        orderCancelBeanCall.enqueue(orderCancelBeanCallback);
    }

    //审核
    private void orderShenhe() {
        // Sends the loaded order's number under "ordernumber" through shopOrderCancel1, with the
        // answer going to orderCancelBean1Callback1. Needs dataBean, set by a successful load.
        showProgressDialog();

        Map<String, Object> map = new HashMap<>();
        map.put("ordernumber", dataBean.getOrder().getOrderNumber());

        TMServerApi tmServerApi = retrofit.create(TMServerApi.class);
        Call<ShopOrderCancelBean1> orderCancelBeanCall = tmServerApi.shopOrderCancel1(getHeader(), map);
        orderCancelBeanCall.enqueue(orderCancelBean1Callback1);
    }

    /**
     * If the request fails or the response is missing or an error, the audit and cancel buttons are
     * shown again so the user can retry. On success the order is reloaded.
     */
    retrofit2.Callback<ShopOrderCancelBean1> orderCancelBean1Callback1 = new retrofit2.Callback<ShopOrderCancelBean1>() {
        @Override
        public void onResponse(Call<ShopOrderCancelBean1> call, Response<ShopOrderCancelBean1> response) {
            closeProgressDialog();

            ShopOrderCancelBean1 shopOrderCancelBean = response.body();

            if (shopOrderCancelBean == null) {
                TipsDialog.showTipsDialogSingle(activity, getString(R.string.dialog_tips), getString(R.string.server_errro));
                shenhe.setVisibility(View.VISIBLE);
                cancelView.setVisibility(View.VISIBLE);
                return;
            }

            if (shopOrderCancelBean.isIsError()) {
                TipsDialog.showTipsDialogSingle(activity, getString(R.string.dialog_tips), shopOrderCancelBean.getMessage());
                shenhe.setVisibility(View.VISIBLE);
                cancelView.setVisibility(View.VISIBLE);
            } else {
                ToastUtil.showShort("订单审核成功");
                // Hiding both buttons keeps them out of reach until the reload's setbtn call and
                // operate codes decide again.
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
    }

    @Override
    public void btStatusChanged(Intent intent) {
        super.btStatusChanged(intent);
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
    public void BT_Bind(String name, String address) {
    }

    /**
     * EventBus:用到了订阅者消息
     *
     * @param printEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMsg(String printEvent) {
        // Shows any String posted to the default EventBus as a toast on the main thread, for as
        // long as the activity is registered between onCreate and onDestroy; it uses the printer
        // library's toast helper.
        com.vellarex.rn.printet.util.ToastUtil.showToast(this, printEvent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate; without it the bus would keep a reference to
        // the destroyed activity and keep delivering events to it.
        EventBus.getDefault().unregister(this);
    }

    private void printReceipt() {
        //判断蓝牙
        if (TextUtils.isEmpty(AppInfo.btAddress)) {
            ToastUtil.showShort("请连接蓝牙...");
            IntentUtil.startActivity(this, SearchBluetoothActivity.class);
        } else {
            order = dataBean.getOrder();
            OrderBean orderBean = new OrderBean();
            orderBean.setOrderMNumber(order.getOrderNumber());
            orderBean.setOrderNum(order.getOrderMNumber());
            orderBean.setOrderDate(order.getCreateTime());
            orderBean.setCustomerName(order.getUserName()); //客户名称
            orderBean.setUserCGName(order.getUserName()); //代采客户名称
            orderBean.setReceiverPhone(order.getShTel());
            orderBean.setShTel(order.getShTel());
            orderBean.setShPeopleName(order.getShPeopleName());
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
            orderBean.setSalesman("");
            orderBean.setCreateTime(order.getCreateTime());

            orderBean.setOrderRemark(order.getOrderRemark());
            List<OrderBean.ProductBean> productBeanList = new ArrayList<>();
            for (ShopOrderInfoBean.DataBean.OrderProductBean orderProductBean : dataBean.getOrderProduct()) {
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
            Intent service = new Intent(getApplicationContext(), BtService.class);
            service.setAction("action_print");
            service.putExtra("action_print_entity", orderBean);
            service.putExtra("print", shaPreUtil.getInt("print"));
            startService(service);
        }
    }

    @Override
    public void setSure() {
        // Reached through PrintSetDialog, which received this activity via setSureBtn; it opens
        // the device search screen with PrintData just as the direct print path does.
        Bundle b = new Bundle();
        b.putString("PrintData", PrintData);
        IntentUtil.startActivityByData(this, SearchBluetoothActivity.class, b);
    }
}
