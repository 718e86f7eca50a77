/*
 * Loads one wholesale order by the order number passed in the launch extras and fills its header,
 * amounts, discount list and product list. From this screen the order can be printed as a
 * Bluetooth receipt, shared, opened on an offline-pay web page or voided. Each onResume
 * re-registers with WeChat and calls bindData, which requests the order and, when the stored
 * "print" value is not -1, the print text. A successful order reply fills the static dataBean and
 * the product list, and may call printReceipt, which copies the order into the printer library's
 * OrderBean and starts BtService. The autoPrinted flag is shared by the order callback and
 * printReceipt; the EventBus registration and the WeChat receiver are both released in onDestroy.
 */
package net.miriria.wholesalermanager.activity.order;

import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.vellarex.rn.printet.BluetoothController;
import com.vellarex.rn.printet.BtService;
import com.vellarex.rn.printet.base.AppInfo;
import com.vellarex.rn.printet.entity.OrderBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.activity.print.BluetoothActivity;
import net.miriria.wholesalermanager.activity.print.BluetoothSetActivity;
import net.miriria.wholesalermanager.activity.print.SearchBluetoothActivity;
import net.miriria.wholesalermanager.adapter.product.OrderProductRecyclerAdapter;
import net.miriria.wholesalermanager.adapter.product.ProductjiesuanRecyclerAdapter;
import net.miriria.wholesalermanager.api.TMServerApi;
import net.miriria.wholesalermanager.base.App;
import net.miriria.wholesalermanager.base.BaseInterceptWebViewClient;
import net.miriria.wholesalermanager.base.BaseWebChromeClient;
import net.miriria.wholesalermanager.base.JsObj;
import net.miriria.wholesalermanager.bean.result.PrintBean;
import net.miriria.wholesalermanager.bean.result.order.DealerOrderAuditBean;
import net.miriria.wholesalermanager.bean.result.order.OrderInfoBean;
import net.miriria.wholesalermanager.dialog.TipsDialog;
import net.miriria.wholesalermanager.dialog.product.PrintSetDialog;
import net.miriria.wholesalermanager.dialog.product.ShareDialog;
import net.miriria.wholesalermanager.util.IntentUtil;
import net.miriria.wholesalermanager.util.ToastUtil;
import net.miriria.wholesalermanager.widget.ListViewForScrollView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Of its PrinterInterface callbacks, the four status ones are empty here, and setSure, from
 * PrintSetDialog, only refetches the print text.
 */
public class OrderDetailActivity extends BluetoothActivity implements BluetoothController.PrinterInterface, PrintSetDialog.SureBtn {

    /**
     * Shows the order's invoice text from getShowInvoiceText.
     */
    private TextView Fa_Paio_id;
    // 分享的点击
    private ImageView fenxiang;
    private TextView shop_tv_id;
    private TextView name_id;
    private TextView mobile_id;
    private TextView address_id;
    private RelativeLayout select_add_id;
    private TextView order_remark_tv_id;
    private TextView pay_type_tv_id;
    /**
     * Several views show other values than their ids suggest: pay_type_tv_id2 shows the courier
     * company, product_price_tv_id1 the courier price, delivery_money_tv_id the product count,
     * product_price_tv_id the invoice price, point_money_tv_id getProductTotalAllPrice and
     * tax_money_tv_id getIntegerMoney.
     */
    private TextView pay_type_tv_id2;
    private TextView product_price_tv_id1;
    private TextView delivery_money_tv_id;
    private TextView product_price_tv_id;
    private TextView discount_money_tv_id;
    private TextView point_money_tv_id;
    private TextView tax_money_tv_id;
    /**
     * Replaced by the server's discount list on each successful load, and cleared in onResume
     * before the reload starts.
     */
    public List<OrderInfoBean.DataBean.OrderDiscountBean> Yhlist = new ArrayList<>();
    private ProductjiesuanRecyclerAdapter productYhRecyclerAdapter;
    private ListViewForScrollView discount_lv_id;

    //产品的适配器
    private OrderProductRecyclerAdapter orderProductRecyclerAdapter;
    // 全部金额
    private TextView allprice;

    // 实体引用
    public static OrderInfoBean.DataBean dataBean;

    /**
     * Backed by list, through the adapter built once in initUI.
     */
    private ListViewForScrollView mProduct_lv_id;


    //订单详情信息的
    retrofit2.Callback<OrderInfoBean> orderInfoBeanCallback = new retrofit2.Callback<OrderInfoBean>() {
        // Runs on the main thread, as Retrofit's enqueue delivers callbacks there on Android, so
        // views can be set directly.
        @Override
        public void onResponse(Call<OrderInfoBean> call, Response<OrderInfoBean> response) {
            // Closed first, so the progress dialog opened in getOrderInfo goes away on every
            // reply, including error replies.
            closeProgressDialog();
            // Retrofit returns a null body for a non-2xx response, which is handled the same way
            // as an empty reply.
            OrderInfoBean bean = response.body();
            if (bean == null) {
                TipsDialog.showTipsDialogSingle(activity, getString(R.string.dialog_tips), getString(R.string.server_errro));
            } else {
                if (bean.isIsError()) {
                    TipsDialog.showTipsDialogSingle(activity, getString(R.string.dialog_tips), bean.getMessage());
                } else {
                    /***
                     * 获取数据成功
                     */
                    morderid = bean.getData().getOrder().get(0).getId();
                    // list is the same instance the product adapter holds, so it is emptied before
                    // the refill; without this each resume would append the products again.
                    list.clear();
                    dataBean = bean.getData();

                    Yhlist = bean.getData().getOrderDiscount();//优惠
                    // A new adapter is needed because Yhlist now points to the server's list,
                    // while the adapter from initUI still holds the old list object.
                    productYhRecyclerAdapter = new ProductjiesuanRecyclerAdapter(activity, Yhlist);
                    discount_lv_id.setAdapter(productYhRecyclerAdapter);
                    productYhRecyclerAdapter.notifyDataSetChanged();

                    // Every header field is read from element 0 of getOrder(), so a reply with an
                    // empty order array throws here.
                    shop_tv_id.setText(dataBean.getOrder().get(0).getUserCGName());
                    name_id.setText(dataBean.getOrder().get(0).getShPeopleName());
                    mobile_id.setText(dataBean.getOrder().get(0).getShTel());
                    // The address parts are joined with no separator; for example province A, city
                    // B, county C and street D give "ABCD".
                    String ads = dataBean.getOrder().get(0).getShProvince() +
                            dataBean.getOrder().get(0).getShCity() + dataBean.getOrder().get(0).getShCounty() +
                            dataBean.getOrder().get(0).getShAddress();
                    address_id.setText(ads);
                    // The address row is hidden only when the buyer name equals this exact
                    // literal, and shown again for any other name on a later load.
                    if (dataBean.getOrder().get(0).getUserCGName().equals("散客")) {
                        select_add_id.setVisibility(View.GONE);
                    } else {
                        select_add_id.setVisibility(View.VISIBLE);
                    }
                    order_remark_tv_id.setText(dataBean.getOrder().get(0).getOrderRemark());

                    Fa_Paio_id.setText(dataBean.getOrder().get(0).getShowInvoiceText());
                    pay_type_tv_id.setText(dataBean.getOrder().get(0).getPayType());

                    pay_type_tv_id2.setText(dataBean.getOrder().get(0).getOrderCourierCom());
                    product_price_tv_id1.setText(dataBean.getOrder().get(0).getCourierPrice() + "元");
                    product_price_tv_id.setText(dataBean.getOrder().get(0).getInvoicePrice() + "元");
                    delivery_money_tv_id.setText(dataBean.getOrder().get(0).getProductCount() + "");
                    discount_money_tv_id.setText(dataBean.getOrder().get(0).getYhMoney() + "元");

                    point_money_tv_id.setText(dataBean.getOrder().get(0).getProductTotalAllPrice() + "元");
                    tax_money_tv_id.setText(dataBean.getOrder().get(0).getIntegerMoney() + "元");
                    // Formats the order price with two decimals, so 12.5 shows as "12.50元".
                    allprice.setText(String.format("%.2f", dataBean.getOrder().get(0).getOrderPrice()) + "元");
                    list.addAll(dataBean.getOrderProduct());
                    // Reattaching the adapter after the refill makes the list view, which sizes
                    // itself for the scroll view, lay out every row again.
                    mProduct_lv_id.setAdapter(orderProductRecyclerAdapter);
                    orderProductRecyclerAdapter.notifyDataSetChanged();
                    // 自动开始打印
                    if (BluetoothSetActivity.mSwitchFlag && !autoPrinted) {
                        // Automatic printing runs only after dataBean and the product list are
                        // filled above, only when the switch flag in BluetoothSetActivity is
                        // set, and only until a print job or the printer search has been started,
                        // so the reload on each resume neither prints the order nor opens the
                        // search again.
                        printReceipt();
                    }
                }
            }
        }

        // A network failure closes the dialog but shows no message, and the screen keeps whatever
        // the last load displayed.
        @Override
        public void onFailure(Call<OrderInfoBean> call, Throwable t) {
            closeProgressDialog();
        }
    };

    /**
     * Stores the server's print text in PrintData, which the print button passes on to
     * SearchBluetoothActivity. No progress dialog is shown, and a failure keeps the previous
     * PrintData.
     */
    retrofit2.Callback<PrintBean> printBeanCallback = new retrofit2.Callback<PrintBean>() {
        @Override
        public void onResponse(Call<PrintBean> call, Response<PrintBean> response) {
            PrintBean bean = response.body();
            if (bean == null) {
                TipsDialog.showTipsDialogSingle(activity, "提示", "服务器异常");
            } else {
                if (bean.isIsError()) {
                    TipsDialog.showTipsDialogSingle(activity, "提示", bean.getMessage());
                } else {
                    PrintData = bean.getData();
                }
            }
        }

        @Override
        public void onFailure(Call<PrintBean> call, Throwable t) {
        }
    };

    private WebView webview;
    /**
     * Stays empty until the first print reply arrives, so a print tap before that sends an empty
     * string.
     */
    private String PrintData = "";
    private TextView send_tv_id11;
    private TextView send_tv_id;
    /**
     * The order number, read from the extras in both initUI and bindData; it is sent under three
     * different keys (ordermnumber, OrderNumber, ordernumber) and appended to the web page URLs.
     */
    private String id;
    private TextView mZuofei;
    private String mOrderNumber;
    /**
     * Per instance and false at creation. printReceipt sets it in the search and print branches
     * but not in the enable-Bluetooth branch, so after Bluetooth is switched on, the next load
     * tries to print again.
     */
    private boolean autoPrinted;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_info1);
        // The printer's messages (onEventMsg) while the order is printed.
        EventBus.getDefault().register(this);
        initUI();
    }

    @Override
    public void initUI() {
        super.initUI();
        setTitle("确认订单");
        webview = findViewById(R.id.webview);
        mZuofei = findViewById(R.id.zuofei);
        mZuofei.setOnClickListener(this);
        // The page sees this user agent and can call JsObj's methods through the global object
        // named "Device".
        webview.getSettings().setUserAgentString("plcxls/1.0 (App;Android)");
        webview.getSettings().setJavaScriptEnabled(true);
        JsObj jsObj = new JsObj(this);
        webview.addJavascriptInterface(jsObj, "Device");
        BaseInterceptWebViewClient baseInterceptWebViewClient = new BaseInterceptWebViewClient(this, progressDialog, getToken());
        webview.setWebViewClient(new WebViewClient());
        BaseWebChromeClient baseWebChromeClient = new BaseWebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // The title is forced to the same text whatever title the page reports.
                setTitle("结算");
            }
        };
        webview.setWebChromeClient(baseWebChromeClient);
        /**
         * 获取订单状态实体
         */
        Intent intent = getIntent();
        Bundle param = intent.getExtras();
        // Without extras id stays null, and string concatenation then puts "null" into the URL and
        // the request parameters.
        if (param != null) {
            id = param.getString(IntentUtil.IntentKey.Id.name());
        }
        // App.ip supplies the host; the same path is opened again in a separate web screen by
        // send_tv_id11.
        webview.loadUrl(App.ip + "/am/Order/PFOrderOfflinePay?OrderMNumber=" + id);
        // fenxiang
        fenxiang = findViewById(R.id.fenxiang);
        fenxiang.setOnClickListener(this);
        select_add_id = findViewById(R.id.select_add_id);
        send_tv_id11 = findViewById(R.id.send_tv_id11);
        send_tv_id11.setOnClickListener(this);
        send_tv_id = findViewById(R.id.send_tv_id);
        send_tv_id.setOnClickListener(this);
        order_remark_tv_id = findViewById(R.id.order_remark_tv_id);
        Fa_Paio_id = findViewById(R.id.order_fapiao_tv_id);
        pay_type_tv_id = findViewById(R.id.pay_type_tv_id);
        pay_type_tv_id2 = findViewById(R.id.pay_type_tv_id2);

        product_price_tv_id1 = findViewById(R.id.product_price_tv_id1);
        delivery_money_tv_id = findViewById(R.id.delivery_money_tv_id);
        product_price_tv_id = findViewById(R.id.product_price_tv_id);
        discount_money_tv_id = findViewById(R.id.discount_money_tv_id);
        point_money_tv_id = findViewById(R.id.point_money_tv_id);
        tax_money_tv_id = findViewById(R.id.tax_money_tv_id);

        mProduct_lv_id = findViewById(R.id.product_lv_id3);
        // Built once over list; later loads refill list in place and notify this adapter.
        orderProductRecyclerAdapter = new OrderProductRecyclerAdapter(this, list);
        mProduct_lv_id.setAdapter(orderProductRecyclerAdapter);


        discount_lv_id = findViewById(R.id.discount_lv_id);
        productYhRecyclerAdapter = new ProductjiesuanRecyclerAdapter(this, Yhlist);
        discount_lv_id.setAdapter(productYhRecyclerAdapter);
        //支付金额
        allprice = findViewById(R.id.allprice);

        shop_tv_id = findViewById(R.id.shop_tv_id);
        name_id = findViewById(R.id.name_id);
        mobile_id = findViewById(R.id.mobile_id);
        address_id = findViewById(R.id.address_id);

        // 蓝牙打印
        ImageView printView = findViewById(R.id.print_tv_id);
        printView.setOnClickListener(this);
        printView.setVisibility(View.VISIBLE);

        // Must exist before onStart, which calls init on it; onCreate runs before onStart, so
        // creating it in initUI meets that order.
        bluetoothController = new BluetoothController(this);
        bluetoothController.setPrinterInterface(this);
    }

    @Override
    public void onClick(View view) {
        // The base class handles its own clicks first; the switch below only reacts to this
        // screen's view ids.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.fenxiang:
                ShareDialog shareDialog = new ShareDialog(this, id);
                shareDialog.show();
                break;
            case R.id.print_tv_id:
                ToastUtil.showShort("请连接蓝牙...");
                // When the stored "print" value is -1, PrintSetDialog opens with this activity as
                // its SureBtn, so confirming it calls setSure and fetches the print text.
                // Otherwise the search screen opens with the current PrintData.
                if (shaPreUtil.getInt("print") == -1) {
                    PrintSetDialog keServiceDialog1 = new PrintSetDialog(activity);
                    keServiceDialog1.setSureBtn(OrderDetailActivity.this);
                    keServiceDialog1.show();
                } else {
                    Bundle b = new Bundle();
                    b.putString("PrintData", PrintData);
                    IntentUtil.startActivityByData(this, SearchBluetoothActivity.class, b);
                }
                break;
            // Opens the same share dialog as the fenxiang icon, for the same order number.
            case R.id.send_tv_id:
                ShareDialog shareDialog1 = new ShareDialog(this, id);
                shareDialog1.show();
                break;

            case R.id.send_tv_id11:
                // Given only the relative path; the helper opens it in the app's common web
                // screen.
                IntentUtil.startActivityUrlCommonWebView(activity, "/am/Order/PFOrderOfflinePay?OrderMNumber=" + id);
                break;
            case R.id.zuofei:
                // The dialog cannot be dismissed by back or outside taps; only the positive button
                // calls orderCancel.
                new AlertDialog.Builder(this).setMessage("是否作废订货单？")
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        orderCancel();
                        dialog.dismiss();
                    }
                }).setCancelable(false).create().show();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume; regToWx unregisters the previous receiver, so resuming several
        // times leaves only one registered.
        regToWx();
        //刷新优惠列表
        Yhlist.clear();
        // Reloads the order on every resume, so changes made on other screens, such as payment,
        // show up on return.
        bindData();
    }

    @Override
    public void bindData() {
        // Sends two independent requests whose replies can arrive in either order; the print text
        // is skipped while the stored "print" value is -1.
        super.bindData();
        /**
         * 获取订单状态实体
         */
        Intent intent = getIntent();
        Bundle param = intent.getExtras();
        if (param != null) {
            id = param.getString(IntentUtil.IntentKey.Id.name());
        }

        getOrderInfo();
        if (shaPreUtil.getInt("print") != -1) {

            getOrderprint();
        }
    }

    // 订单详情信息
    private void getOrderInfo() {
        // Both branches of orderInfoBeanCallback close this dialog.
        showProgressDialog();
        Map<String, Object> param = new HashMap<>();
        param.put("ordermnumber", id);
        TMServerApi serverApi = retrofit.create(TMServerApi.class);
        Call<OrderInfoBean> orderInfoBeanCall = serverApi.getOrderInfo(getHeader(), param);
        orderInfoBeanCall.enqueue(orderInfoBeanCallback);
    }
    /**
     * Initialized when the instance is constructed, before onCreate, so the adapter built in
     * initUI never receives null.
     */
    private List<OrderInfoBean.DataBean.OrderProductBean> list = new ArrayList<>();

    /**
     * Uses the capitalized key OrderNumber, unlike the lowercase keys of the other two requests.
     */
    private void getOrderprint() {
        Map<String, Object> param = new HashMap<>();
        param.put("OrderNumber", id);
        TMServerApi serverApi = retrofit.create(TMServerApi.class);
        Call<PrintBean> pfOrderCall = serverApi.PfOrderCall(getHeader(), param);
        pfOrderCall.enqueue(printBeanCallback);
    }


    // 格式化金额
    private String formatPriceOrMoney(float priceOrMoney) {
        // Uses Locale.CHINA, so the decimal point is always a dot; for example 3.456f gives
        // "￥3.46".
        return String.format(Locale.CHINA, "￥%.2f", priceOrMoney);
    }


    /**
     * 以下为蓝牙打印
     */
    private BluetoothController bluetoothController;

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on each start, and btStatusChanged runs it again when the adapter state changes, so
        // the controller reflects a Bluetooth adapter switched on or off meanwhile.
        bluetoothController.init();
    }

    @Override
    public void btStatusChanged(Intent intent) {
        super.btStatusChanged(intent);
        bluetoothController.init();
    }

    /**
     * The status callbacks take no action; printReceipt instead checks the saved address and the
     * adapter state itself.
     */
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
     * MAIN thread mode lets the toast run on the UI thread; every String event posted while the
     * screen is registered is shown as a toast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMsg(String event) {
        /**
         * 接收打印详情消息
         */
        com.vellarex.rn.printet.util.ToastUtil.showToast(OrderDetailActivity.this, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This unregisters from EventBus and WeChat's broadcast when the screen is destroyed.
        EventBus.getDefault().unregister(this);
        // wxReceiver is still null if onResume never ran, and unregistering a receiver that was
        // never registered would throw.
        if (wxReceiver != null) {
            unregisterReceiver(wxReceiver);
        }
    }

    /**
     * Takes one of three branches: no saved printer address opens the search screen; an adapter
     * that is off is switched on; otherwise the order is printed.
     */
    private void printReceipt() {
        if (TextUtils.isEmpty(AppInfo.btAddress)) {
            ToastUtil.showShort("请连接蓝牙...");
            autoPrinted = true;
            IntentUtil.startActivity(this, SearchBluetoothActivity.class);
        } else if (bluetoothController.getmAdapter().getState() == BluetoothAdapter.STATE_OFF) {
            // enable() only starts switching Bluetooth on and prints nothing now; autoPrinted
            // stays false so a later load can retry.
            bluetoothController.getmAdapter().enable();
            ToastUtil.showShort("正在打开蓝牙...");
        } else {
            // Reads the static dataBean, so this needs a successful load, which the automatic call
            // from the order callback guarantees.
            OrderInfoBean.DataBean.OrderBean order = dataBean.getOrder().get(0);
            OrderInfoBean.DataBean.YeWuYuanBean yeWuYuanBean = dataBean.getYeWuYuan();

            OrderBean orderBean = new OrderBean();
            orderBean.setUserCGName(order.getUserCGName());
            orderBean.setShPeopleName(order.getShPeopleName());
            orderBean.setShTel(order.getShTel());
            orderBean.setWarehouseName(order.getWarehouseName());
            // Joined with %s and no separators, like the address view; a null part prints as
            // "null".
            orderBean.setShaddress(String.format("%s%s%s%s", order.getShProvince(), order.getShCity(), order.getShCounty(), order.getShAddress()));
            orderBean.setOrderMNumber(order.getOrderMNumber());
            orderBean.setCreateTime(order.getCreateTime());

            // The order number and creation time are set twice, under two setter names each.
            orderBean.setOrderNum(order.getOrderMNumber());
            orderBean.setOrderDate(order.getCreateTime());
            orderBean.setCompanyName(yeWuYuanBean.getCompanyName());
            orderBean.setReceiverName(yeWuYuanBean.getRealName());
            orderBean.setReceiverPhone(yeWuYuanBean.getTel());
            orderBean.setReceiverAddress(yeWuYuanBean.getCompanyAddress());
            orderBean.setPayType(order.getPayType());
            orderBean.setProductMoney(order.getProductTotalPrice());
            orderBean.setFreightMoney(order.getCourierPrice());
            orderBean.setDiscountsMoney(order.getYhMoney());
            orderBean.setPoint(order.getPoint());
            orderBean.setPointMoney(order.getPointMoney());
            orderBean.setInvoiceMoney(order.getInvoicePrice());
            orderBean.setTotalMoney(order.getOrderPrice());
            orderBean.setSalesman(order.getSupplierName());
            orderBean.setOrderRemark(order.getOrderRemark());
            List<OrderBean.ProductBean> productBeanList = new ArrayList<>();

            // One ProductBean per order product, in the order the server returned them.
            for (OrderInfoBean.DataBean.OrderProductBean orderProductBean : dataBean.getOrderProduct()) {
                OrderBean.ProductBean productBean = new OrderBean.ProductBean();
                productBean.setProductName(orderProductBean.getProductName());
                productBean.setCount(orderProductBean.getShowCount());
                productBean.setBeizhu(orderProductBean.getRemark());
                productBean.setPrice(orderProductBean.getProductPrice());
                productBean.setUnit(orderProductBean.getUnit());
                productBean.setProductStyleName(orderProductBean.getProductStyleName());
                productBeanList.add(productBean);
            }
            orderBean.setProductBeanList(productBeanList);
            ToastUtil.showShort("开始打印...");
            // The print job runs in BtService, not in this activity; its progress returns as the
            // String events shown by onEventMsg.
            Intent intent = new Intent(getApplicationContext(), BtService.class);
            intent.setAction("action_print");
            intent.putExtra("action_print_entity", orderBean);
            // The print settings, as the search screen's prints send them.
            intent.putExtra("name", BluetoothSetActivity.name);
            intent.putExtra("yemei", BluetoothSetActivity.yemei);
            intent.putExtra("yejiao", BluetoothSetActivity.yejiao);
            // The count is sent as a String, while the "print" value goes as an int.
            intent.putExtra("count", BluetoothSetActivity.count1 + "");
            intent.putExtra("print", shaPreUtil.getInt("print"));
            // Set before startService, so a reload triggered while the job starts does not print
            // the order a second time.
            autoPrinted = true;
            startService(intent);
        }
    }

    private IWXAPI api;
    private BroadcastReceiver wxReceiver;
    private int morderid;
    private Bundle bundle;

    private void regToWx() {
        //通过WXAPIFactory工厂，获取IWXAPI的实例
        api = WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID_PLACEHOLDER", true);
        bundle = getIntent().getExtras();
        //将应用的appId注册到微信
        api.registerApp("WECHAT_APP_ID_PLACEHOLDER");

        //监听微信启动广播，重新注册到微信
        // The listener of the last resume is replaced, so one stays registered until onDestroy.
        if (wxReceiver != null) {
            unregisterReceiver(wxReceiver);
        }
        // The receiver registers the app with WeChat again whenever WeChat broadcasts this refresh
        // action.
        registerReceiver(wxReceiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {

                // 将该app注册到微信
                api.registerApp("WECHAT_APP_ID_PLACEHOLDER");
            }
        }, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
    }

    //订单作废
    retrofit2.Callback<DealerOrderAuditBean> orderCancelBeanCallback = new retrofit2.Callback<DealerOrderAuditBean>() {
        // Success shows a toast and closes the screen; a server error keeps the screen open with
        // the message.
        @Override
        public void onResponse(Call<DealerOrderAuditBean> call, Response<DealerOrderAuditBean> response) {
            closeProgressDialog();
            DealerOrderAuditBean bean = response.body();
            if (bean == null) {
                TipsDialog.showTipsDialogSingle(activity, getString(R.string.dialog_tips), getString(R.string.server_errro));
            } else {
                if (bean.isIsError()) {
                    TipsDialog.showTipsDialogSingle(activity, getString(R.string.dialog_tips), bean.getMessage());
                } else {
                    /***
                     * 作废成功
                     */
                    ToastUtil.showShort("订单作废成功");
                    // Closing the screen stops this order from being reloaded on resume after it
                    // has been voided.
                    finish();
                }
            }
        }

        @Override
        public void onFailure(Call<DealerOrderAuditBean> call, Throwable t) {
            // A network failure only closes the progress dialog, without telling the user that the
            // order was not voided.
            closeProgressDialog();
        }
    };

    /**
     * 作废订单
     */
    private void orderCancel() {
        showProgressDialog();
        Map<String, Object> param = new HashMap<>();
        // morderid comes from the last successful load and is 0 if the order has not loaded yet.
        param.put("id", morderid);
        param.put("ordernumber", id);
        param.put("orderstate", 8);
        TMServerApi serverApi = retrofit.create(TMServerApi.class);
        Call<DealerOrderAuditBean> orderCancelBeanCall = serverApi.dealerOrderCancel(getHeader(), param);
        orderCancelBeanCall.enqueue(orderCancelBeanCallback);
    }

    @Override
    public void setSure() {
        // Only refetches the print text into PrintData; the search screen is not opened, so the
        // user taps print again.
        getOrderprint();
    }
}
