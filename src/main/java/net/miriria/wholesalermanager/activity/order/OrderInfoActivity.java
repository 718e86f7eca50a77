/*
 * Shows one order loaded from the server and lets the user act on it: return it, audit it, ship
 * it, change its product prices, or pass its print text to a Bluetooth printer search screen. Each
 * onResume calls bindData, which reads the order id from the launching Intent and sends two
 * Retrofit requests at once, one for the order details and one for the print text. The
 * order-details callback fills the views, the product and discount lists and the invoice block. It
 * also shows only the action buttons named in the server's operate list. The return, audit and
 * price-change callbacks all reload the order afterwards. Later actions read fields set by that
 * load, such as returnId, mOrderNumber, mOrderMNumber and the static dataBean, so they depend on a
 * finished successful load.
 */
package net.miriria.wholesalermanager.activity.order;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TableRow;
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
import net.miriria.wholesalermanager.activity.churuku.FeiYongDanActivity;
import net.miriria.wholesalermanager.activity.churuku.FeiYongDanActivity1;
import net.miriria.wholesalermanager.activity.customer.CustomerInfoActivity;
import net.miriria.wholesalermanager.activity.orderlog.OrderOperateLogActivity;
import net.miriria.wholesalermanager.activity.print.BluetoothActivity;
import net.miriria.wholesalermanager.activity.print.SearchBluetoothActivity;
import net.miriria.wholesalermanager.adapter.order.OrderInfoDiscountAdapter;
import net.miriria.wholesalermanager.adapter.order.OrderInfoProductListAdapter;
import net.miriria.wholesalermanager.api.TMServerApi;
import net.miriria.wholesalermanager.bean.ExpenseOrderList;
import net.miriria.wholesalermanager.bean.result.PrintBean;
import net.miriria.wholesalermanager.bean.result.order.DealerOrderAuditBean;
import net.miriria.wholesalermanager.bean.result.order.OrderChangePriceBean;
import net.miriria.wholesalermanager.bean.result.order.OrderInfoBean;
import net.miriria.wholesalermanager.dialog.TipsDialog;
import net.miriria.wholesalermanager.dialog.product.PrintSetDialog;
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
 * Extends BluetoothActivity and takes Bluetooth controller callbacks plus the PrintSetDialog
 * confirm callback. Layout binding happens once in initUI. Data loading happens on every resume.
 */
public class OrderInfoActivity extends BluetoothActivity implements BluetoothController.PrinterInterface,
        PrintSetDialog.SureBtn {

    /**
     * Taken from the extras under IntentUtil.IntentKey.Id; stays null if the Intent has no extras.
     * It is sent as "ordermnumber" for details and audit, as "OrderNumber" for the print text, and
     * as "ordernumber" for the return request.
     */
    private String id;
    private TextView qtfy;
    private TextView ckfh;
    /**
     * Public and static, so one value is shared by every instance and outlives this screen. It is
     * set true when price editing starts, and false on cancel or when a reload lists the GaiJia
     * operation.
     */
    public static boolean flag = false;
    private TextView orderNumView;
    private TextView orderStateView;
    private TextView shopView;
    private int shopId;
    /**
     * The same list instance is handed to the adapter in initUI. It must be cleared and refilled
     * in place rather than replaced, or the adapter would keep showing the old list.
     */
    private List<OrderInfoBean.DataBean.OrderProductBean> productBeanList;
    private OrderInfoProductListAdapter productListAdapter;
    private TextView productPriceView;
    private TextView productPriceView1;
    private TextView deliveryMoneyView;
    private TextView discountMoneyView;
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
    private TextView returnView;
    private TextView sendView;
    private TextView outView;
    private TextView sendView11;
    private LinearLayout discountContainerView;
    private List<OrderInfoBean.DataBean.OrderDiscountProductBean> discountBeanList;
    private OrderInfoDiscountAdapter discountAdapter;
    private TableRow fpfylin;
    private TextView ydjg;
    private TextView fpfy;
    private TextView tjyh;
    private LinearLayout linearLayout;
    private ImageView copy;
    private LinearLayout order_lin2;
    private TextView xdsj;
    private TextView zffs;
    private TextView zfzt;
    private TextView yxyh;
    private TextView payzffs;
    /**
     * Null until the first successful load, which is why the ckfh and qtfy clicks check it before
     * opening another screen.
     */
    private String mOrderMNumber;
    /**
     * The id of the displayed order, set on each load and sent as "id" by both the price-change
     * and return requests.
     */
    private int returnId;
    /**
     * Built on the price-confirm click as "key,value|" for each edited product, and sent as
     * ProductStr.
     */
    private String picstr;
    /**
     * Sum of the edited values on the price-confirm click, sent as NowOrderPrice.
     */
    private float totalprice;
    /**
     * Copied from the first order's OrderNumber on each load, and used by the price-change and
     * ship screens.
     */
    private String mOrderNumber;

    /**
     * Rebuilt in onActivityResult for request code 12 from the static fee list of
     * FeiYongDanActivity.
     */
    private List<ExpenseOrderList> expenseOrderLists = new ArrayList<>();
    /**
     * IOOrderNum of the first delivery log entry, or "" when the order has none. It is handed to
     * OrderOutActivity.
     */
    private String IOOrderNum;

    /**
     * Created in initUI and initialised in onStart. Because onStart always runs after onCreate,
     * init never sees a null controller.
     */
    private BluetoothController bluetoothController;//蓝牙

    private TextView gaijia;
    private TextView gaijia1;
    private TextView gaijia2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_info);
        // Registration is paired with unregister in onDestroy. While registered, any String posted
        // on the default bus reaches onEventMsg.
        EventBus.getDefault().register(this);
        initUI();
    }

    @Override
    public void initUI() {
        // The parent's setup runs first, before the views of this layout are looked up.
        super.initUI();

        fpfylin = findViewById(R.id.fpfylin);
        ydjg = findViewById(R.id.ydjg);
        fpfy = findViewById(R.id.fpfy);
        tjyh = findViewById(R.id.tjyh);
        linearLayout = findViewById(R.id.line11);


        qtfy = findViewById(R.id.qtfy);
        xdsj = findViewById(R.id.xdsj);
        zffs = findViewById(R.id.zffs);
        zfzt = findViewById(R.id.zfzt);
        yxyh = findViewById(R.id.yxyh);

        qtfy.setOnClickListener(this);
        ckfh = findViewById(R.id.ckfh);
        ckfh.setOnClickListener(this);
        order_lin2 = findViewById(R.id.order_lin2);
        order_lin2.setOnClickListener(this);
        // On touch, the container becomes focusable and takes focus from whichever child held it.
        // Returning false lets the touch go on to normal handling. The price-confirm click repeats
        // the same three focus steps before it reads the edited values.
        linearLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                linearLayout.setFocusable(true);
                linearLayout.setFocusableInTouchMode(true);
                linearLayout.requestFocus();
                return false;
            }
        });
        copy = findViewById(R.id.copy);
        copy.setOnClickListener(this);
        payzffs = findViewById(R.id.pay_type_tv_id1);
        orderNumView = findViewById(R.id.order_num_tv_id);
        orderStateView = findViewById(R.id.order_state_tv_id);

        RelativeLayout shopContainerView = findViewById(R.id.shop_rl_id);
        shopContainerView.setOnClickListener(this);
        shopView = findViewById(R.id.shop_tv_id);

        ListView productListView = findViewById(R.id.list_view_id);
        // Starts empty; filled by the order-details callback.
        productBeanList = new ArrayList<>();
        productListAdapter = new OrderInfoProductListAdapter(this, productBeanList);
        productListView.setAdapter(productListAdapter);
        productPriceView = findViewById(R.id.product_price_tv_id);
        productPriceView1 = findViewById(R.id.product_price_tv_id1);
        deliveryMoneyView = findViewById(R.id.delivery_money_tv_id);
        discountMoneyView = findViewById(R.id.discount_money_tv_id);
        pointMoneyView = findViewById(R.id.point_money_tv_id);
        taxMoneyView = findViewById(R.id.tax_money_tv_id);
        payMoneyView = findViewById(R.id.pay_money_tv_id);

        nameView = findViewById(R.id.name_tv_id);
        telView = findViewById(R.id.tel_tv_id);
        telView.setOnClickListener(this);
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

        RelativeLayout sendProductContainer = findViewById(R.id.send_rl_id);
        sendProductContainer.setOnClickListener(this);

        RelativeLayout orderOperateContainer = findViewById(R.id.order_operate_rl_id);
        orderOperateContainer.setOnClickListener(this);

        returnView = findViewById(R.id.return_tv_id);
        returnView.setOnClickListener(this);

        sendView = findViewById(R.id.send_tv_id11);
        sendView.setOnClickListener(this);

        sendView11 = findViewById(R.id.send_tv_id);
        sendView11.setOnClickListener(this);

        outView = findViewById(R.id.out_tv_id);
        outView.setOnClickListener(this);

        gaijia = findViewById(R.id.gaijia_id);
        gaijia.setOnClickListener(this);

        gaijia1 = findViewById(R.id.gaijia_id_ok);
        gaijia1.setOnClickListener(this);

        gaijia2 = findViewById(R.id.gaijia_id_no);
        gaijia2.setOnClickListener(this);

        TextView printView = findViewById(R.id.print_tv_id);
        printView.setOnClickListener(this);
        printView.setVisibility(View.VISIBLE);

        // From Android 6.0 on, scanning for Bluetooth devices needs a location permission, so
        // coarse location is asked for here with request code 4.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//如果 API level 是大于等于 23(Android 6.0) 时
            requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION},
                    4);
        }
        // The activity itself receives the controller's printer status callbacks, whose bodies
        // below are empty.
        bluetoothController = new BluetoothController(this);
        bluetoothController.setPrinterInterface(this);

        discountContainerView = findViewById(R.id.discount_ll_id);
        ListView discountListView = findViewById(R.id.discount_lv_id);
        // Like productBeanList, this list is kept as one instance and refilled in place for its
        // adapter.
        discountBeanList = new ArrayList<>();
        discountAdapter = new OrderInfoDiscountAdapter(this, discountBeanList);
        discountListView.setAdapter(discountAdapter);

        // Tapping the title opens the order operation log screen.
        findViewById(R.id.title_id).setOnClickListener(this);

        //初始隐藏各种销售单据操作
        returnView.setVisibility(View.GONE);
        // The five action buttons stay hidden until a load reports which operations the order
        // allows.
        sendView.setVisibility(View.GONE);
        outView.setVisibility(View.GONE);
        gaijia.setVisibility(View.GONE);
        sendView11.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        // The parent handles its own clicks first. The switch then matches this screen's view ids,
        // and an unmatched id does nothing here.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ckfh:
                // Before the first load there is no order number to send, so the click is ignored.
                if (mOrderMNumber == null) {
                    break;
                }
                Bundle bun = new Bundle();
                bun.putString("data", "" + mOrderMNumber);
                IntentUtil.startActivityByData(activity, OrderSendActivity.class, bun);
                break;
            case R.id.copy:
                // Copies the order number that was loaded last.
                CopyUtils.copy(activity, mOrderMNumber);
                ToastUtil.showShort("复制成功");
                break;
            case R.id.gaijia_id:
                // Enters price editing: the edit button swaps for the confirm and cancel buttons,
                // and flag becomes true. The adapter's static map is cleared so edits from an
                // earlier session are not sent again. The refresh makes the rows redraw in editing
                // mode.
                gaijia.setVisibility(View.GONE);
                gaijia1.setVisibility(View.VISIBLE);
                gaijia2.setVisibility(View.VISIBLE);
                flag = true;
                OrderInfoProductListAdapter.map.clear();
                productListAdapter.notifyDataSetChanged();//adapter刷新
                break;
            case R.id.gaijia_id_no:
                // Leaves editing without sending anything. The map keeps its entries until the
                // next editing session clears it.
                gaijia.setVisibility(View.VISIBLE);
                gaijia1.setVisibility(View.GONE);
                gaijia2.setVisibility(View.GONE);
                flag = false;
                productListAdapter.notifyDataSetChanged();//adapter刷新
                break;
            case R.id.gaijia_id_ok:
                // Focus moves to the container, as in the touch listener, before the edited values
                // are read from the map.
                linearLayout.setFocusable(true);
                linearLayout.setFocusableInTouchMode(true);
                linearLayout.requestFocus();
                Set<String> keys = OrderInfoProductListAdapter.map.keySet();
                totalprice = 0;
                picstr = "";
                // Each non-null entry adds "key,value|" to picstr and its value to totalprice. For
                // example, entries 11→5.5 and 12→3 give "11,5.5|12,3|" and 8.5, with the pair
                // order following the map's key order. A value that is not a number makes
                // Float.valueOf throw NumberFormatException.
                for (String key : keys) {
                    if (OrderInfoProductListAdapter.map.get(key) != null) {
                        picstr = picstr + key + "," + OrderInfoProductListAdapter.map.get(key) + "|";
                        totalprice += Float.valueOf(OrderInfoProductListAdapter.map.get(key).toString());
                    }
                }
                getChangeOrder();
                break;
            case R.id.order_lin2:
                // Passes the order number and the static dataBean, which is null until a load
                // succeeds, to OrderShouKuanActivity.
                Bundle b = new Bundle();
                b.putString("ordernum", mOrderMNumber);
                b.putSerializable("data", dataBean);
                IntentUtil.startActivityByData(activity, OrderShouKuanActivity.class, b);
                break;
            case R.id.out_tv_id:
                // This button only becomes visible after a load lists ChuKu, so dataBean already
                // holds an order when it is tapped. The button hides at once, and the next reload
                // decides whether it shows again.
                outView.setVisibility(View.GONE);

                Bundle bundle = new Bundle();
                bundle.putString("data", "" + dataBean.getOrder().get(0).getOrderMNumber());
                IntentUtil.startActivityByData(this, OrderSendActivity.class, bundle);
                break;
            case R.id.print_tv_id:
                // If the "print" preference is -1, the print setup dialog opens first, and its
                // confirm calls setSure. Otherwise the search screen opens at once with PrintData,
                // which is still "" if the print request has not answered yet.
                ToastUtil.showShort("请连接蓝牙...");
                if (shaPreUtil.getInt("print") == -1) {
                    PrintSetDialog printSetDialog = new PrintSetDialog(activity);
                    printSetDialog.setSureBtn(this);
                    printSetDialog.show();
                } else {
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("PrintData", PrintData);
                    IntentUtil.startActivityByData(this, SearchBluetoothActivity.class, bundle1);
                }
                break;
            case R.id.qtfy:

                // Same guard as ckfh: with no order loaded, the fee screen is not opened.
                if (mOrderMNumber == null) {
                    break;
                }
                Bundle bundle3 = new Bundle();
                bundle3.putString("data", "" + mOrderMNumber);
                IntentUtil.startActivityByData(activity, FeiYongDanActivity1.class, bundle3);
                break;
            case R.id.return_tv_id:
                // The return request is sent only after the user confirms the dialog.
                TipsDialog.showTipsDialog(this, "提示", "您确定要退回此订单吗？", new TipsDialog.TipsDialogCallback() {
                    @Override
                    public void onTipsDialogCallback() {
                        orderCancel();
                    }
                });
                break;
            case R.id.send_tv_id:
                // sendView11 is the field bound to send_tv_id. It passes the id, order number and
                // IOOrderNum to OrderOutActivity, then hides itself until the next reload shows it
                // again.
                Bundle bundle2 = new Bundle();
                bundle2.putString(IntentUtil.IntentKey.Id.name(), id);
                bundle2.putString("OrderNumber", mOrderNumber);
                bundle2.putString("IOOrderNum", IOOrderNum);
                IntentUtil.startActivityByData(activity, OrderOutActivity.class, bundle2);
                sendView11.setVisibility(View.GONE);
                break;
            case R.id.send_tv_id11:
                // sendView is the field bound to send_tv_id11. After confirmation it sends the
                // audit request.
                TipsDialog.showTipsDialog(this, "提示", "您确定要审核此订单吗？", new TipsDialog.TipsDialogCallback() {
                    @Override
                    public void onTipsDialogCallback() {
                        orderAudit();
                    }
                });
                break;
            case R.id.shop_rl_id:
                Bundle bundle4 = new Bundle();
                // shopId comes from the order's UserCG_Id on the last load, and is 0 before one.
                bundle4.putInt(IntentUtil.IntentKey.Id.name(), shopId);
                IntentUtil.startActivityByData(this, CustomerInfoActivity.class, bundle4);
                break;
            case R.id.tel_tv_id:
                // Without CALL_PHONE granted, only the permission request (code 1) is made and no
                // call is placed. The user has to tap again after granting.
                if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CALL_PHONE}, 1);
                } else {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_CALL);
                    // The number dialled is whatever text the phone view shows, which is the
                    // order's ShTel after a load.
                    Uri data = Uri.parse("tel:" + telView.getText());
                    intent.setData(data);
                    startActivity(intent);
                }
                break;
            case R.id.title_id:
                IntentUtil.startActivity(this, OrderOperateLogActivity.class);
                break;
        }
    }

    /**
     * Holds the data of the last successful details response. Because it is static, it is shared
     * with any other instance and kept after this screen closes. The shipping, payment and print
     * steps read it.
     */
    public static OrderInfoBean.DataBean dataBean;

    @Override
    protected void onResume() {
        super.onResume();
        bindData();
    }

    /**
     * Runs on every onResume, so coming back from a shipping, fee or payment screen reloads the
     * order and refreshes the print text.
     */
    @Override
    public void bindData() {
        super.bindData();
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        if (extras != null) {
            id = extras.getString(IntentUtil.IntentKey.Id.name());
        }
        getOrderInfo();
        // Both requests are enqueued at once, and either may answer first. The print text does not
        // wait for the details.
        getOrderprint();//请求打印数据
    }

    private void getOrderprint() {
        Map<String, Object> par = new HashMap<>();
        // The print request sends the same Intent id as "OrderNumber".
        par.put("OrderNumber", id);
        TMServerApi server = retrofit.create(TMServerApi.class);
        Call<PrintBean> printBeanCall = server.PfOrderCall(getHeader(), par);//请求打印销售单信息
        printBeanCall.enqueue(printBeanCallback);
    }

    /**
     * Starts empty and is passed as the "PrintData" extra to SearchBluetoothActivity.
     */
    private String PrintData = "";
    /**
     * PrintData changes only on a successful response. A failed call shows a message and leaves the
     * last value.
     */
    Callback<PrintBean> printBeanCallback = new Callback<PrintBean>() {
        @Override
        public void onResponse(Call<PrintBean> call, Response<PrintBean> response) {
            // Retrofit gives a null body when the HTTP response is not successful, and that case
            // is reported as a server error.
            PrintBean result = response.body();
            if (result == null) {
                TipsDialog.showTipsDialogSingle(activity, "提示", "服务器异常");
                return;
            }
            if (result.isIsError()) {
                TipsDialog.showTipsDialogSingle(activity, "提示", result.getMessage());
            } else {
                PrintData = result.getData();
            }
        }

        @Override
        public void onFailure(Call<PrintBean> call, Throwable t) {
            ToastUtil.showShort("网络异常，请稍后重试");
        }
    };

    private void getChangeOrder() {//改价请求
        // A token is fetched before the progress dialog opens and before the header for this
        // request is built.
        getToken();
        showProgressDialog();
        Map<String, Object> map = new HashMap<>();
        // The payload carries the order id and number, the summed new price and the product
        // string. For the example above, that is NowOrderPrice 8.5 and ProductStr "11,5.5|12,3|",
        // with invoice turned off ("0" and "").
        map.put("id", returnId);
        map.put("OrderNumber", mOrderNumber);
        map.put("NowOrderPrice", totalprice);
        map.put("ProductStr", picstr);
        map.put("isInvoice", "0");
        map.put("invoice", "");
        TMServerApi server = retrofit.create(TMServerApi.class);
        Call<OrderChangePriceBean> OrderChangePriceBeanCall = server.getpfChangeOrderPrice(getHeader(), map);
        OrderChangePriceBeanCall.enqueue(OrderChangePriceBeanCallback);
    }

    Callback<OrderChangePriceBean> OrderChangePriceBeanCallback = new Callback<OrderChangePriceBean>() {
        @Override
        public void onResponse(Call<OrderChangePriceBean> call, Response<OrderChangePriceBean> response) {
            // The progress dialog opened in getChangeOrder is closed first on every path,
            // including the null-body return.
            closeProgressDialog();
            OrderChangePriceBean result = response.body();
            if (result == null) {
                TipsDialog.showTipsDialogSingle(activity, getString(R.string.dialog_tips), getString(R.string.server_errro));
                return;
            }
            // The order is reloaded after the answer, error or not, so the screen shows the
            // server's prices and totals again.
            if (result.isIsError()) {
                TipsDialog.showTipsDialogSingle(activity, getString(R.string.dialog_tips), result.getMessage());
            }
            getOrderInfo();
        }

        @Override
        public void onFailure(Call<OrderChangePriceBean> call, Throwable t) {
            // A network failure only closes the dialog. Editing mode and the map stay as they
            // were, and no message is shown.
            closeProgressDialog();
        }
    };

    private void getOrderInfo() {
        // The dialog opened here is closed by orderInfoBeanCallback on success, error and failure
        // alike.
        showProgressDialog();
        Map<String, Object> param = new HashMap<>();
        param.put("ordermnumber", id);
        TMServerApi server = retrofit.create(TMServerApi.class);
        Call<OrderInfoBean> orderInfoBeanCall = server.getOrderInfo(getHeader(), param);
        orderInfoBeanCall.enqueue(orderInfoBeanCallback);
    }

    Callback<OrderInfoBean> orderInfoBeanCallback = new Callback<OrderInfoBean>() {
        @Override
        public void onResponse(Call<OrderInfoBean> call, Response<OrderInfoBean> response) {
            closeProgressDialog();
            OrderInfoBean result = response.body();
            if (result == null) {
                TipsDialog.showTipsDialogSingle(activity, getString(R.string.dialog_tips), getString(R.string.server_errro));
                return;
            }
            if (result.isIsError()) {
                TipsDialog.showTipsDialogSingle(activity, getString(R.string.dialog_tips), result.getMessage());
            } else {
                // Overwrites the shared static data. A null data part returns early and leaves
                // every view as the previous load left it.
                dataBean = result.getData();
                if (dataBean == null) {
                    return;
                }
                // The order number comes from the first entry of the order list.
                mOrderNumber = dataBean.getOrder().get(0).getOrderNumber();
                if (dataBean.getOrderDeliverLogList().size() > 0) {
                    IOOrderNum = dataBean.getOrderDeliverLogList().get(0).getIOOrderNum();
                } else {
                    IOOrderNum = "";
                }
                // only the first order is shown
                for (OrderInfoBean.DataBean.OrderBean orderBean : dataBean.getOrder()) {
                    // These fields are refreshed from the displayed order so that later clicks
                    // send its current id, number and customer.
                    returnId = orderBean.getId();//改价接口需要
                    shopId = orderBean.getUserCG_Id();
                    mOrderMNumber = orderBean.getOrderMNumber();

                    // Markers are appended in a fixed order. For example, number M1 with
                    // SupplierId 3 and IsCaiGou 1 shows "M1(代)(采)".
                    String backstr = orderBean.getOrderMNumber();
                    if (orderBean.getSupplierId() > 0) {
                        backstr += "(代)";
                    }
                    if (orderBean.getIsSpecialOffer() > 0) {
                        backstr += "(特)";
                    }
                    if (orderBean.getIsCaiGou() > 0) {//判断单子是否为采购单子
                        backstr += "(采)";
                    }
                    orderNumView.setText(backstr);
                    orderStateView.setText(orderBean.getOrderStateStr());
                    shopView.setText(orderBean.getUserCGName());
                    productPriceView.setText(formatPriceOrMoney(orderBean.getProductTotalPrice()));
                    // total weight of the products of the loaded order
                    List<OrderInfoBean.DataBean.OrderProductBean> weightProducts =
                            dataBean.getOrderProduct() != null ? dataBean.getOrderProduct()
                                    : new ArrayList<OrderInfoBean.DataBean.OrderProductBean>();
                    // If the response has no product list, the weight is 0. Each line adds
                    // weight × count, so 0.5×4 + 1.2×2 = 4.4, shown as
                    // "4.40 Kg". The format uses the device locale, not Locale.CHINA.
                    float weight = 0;
                    for (int i = 0; i < weightProducts.size(); i++) {
                        weight += (weightProducts.get(i).getWeigth() * weightProducts.get(i).getCount());
                    }
                    productPriceView1.setText(String.format("%.2f Kg", weight));
                    deliveryMoneyView.setText(formatPriceOrMoney(orderBean.getCourierPrice()));
                    // Deductions get a leading "-" before the formatted amount, so 12.5 shows as
                    // "-￥12.50".
                    discountMoneyView.setText("-" + formatPriceOrMoney(orderBean.getYhMoney()));
                    payzffs.setText(orderBean.getPayStateStr());
                    ydjg.setText(formatPriceOrMoney(orderBean.getOriginalOrderPrice()));
                    fpfy.setText("-" + formatPriceOrMoney(orderBean.getInvoicePrice()));
                    tjyh.setText("-" + formatPriceOrMoney(orderBean.getChangePrice()));
                    pointMoneyView.setText("-" + formatPriceOrMoney(orderBean.getPointMoney()));
                    taxMoneyView.setText("-" + formatPriceOrMoney(orderBean.getIntegerMoney()));
                    payMoneyView.setText(formatPriceOrMoney(orderBean.getOrderPrice()));
                    nameView.setText(orderBean.getShPeopleName());
                    telView.setText(orderBean.getShTel());
                    // The four address parts are joined with no separator between them.
                    addressView.setText(String.format("%s%s%s%s", orderBean.getShProvince(), orderBean.getShCity(), orderBean.getShCounty(), orderBean.getShAddress()));
                    orderRemarkView.setText(orderBean.getOrderRemark());
                    payTypeView.setText(orderBean.getPayTypeFlagStr());
                    // A time text with a "T" between the date and the time shows a space there
                    // instead.
                    xdsj.setText(orderBean.getCreateTime().replace("T", " "));
                    zffs.setText(orderBean.getPayType());
                    zfzt.setText(orderBean.getPayStateStr());
                    // Each discount adds its plan name, its remark and one space. With no
                    // discounts, the view is set to "".
                    String str = "";
                    for (int i = 0; i < dataBean.getOrderDiscount().size(); i++) {
                        str = str + dataBean.getOrderDiscount().get(i).getDiscountPlanName() + dataBean.getOrderDiscount().get(i).getPlanRemark() + " ";
                    }
                    yxyh.setText(str);
                    break;
                }
                // The product list is cleared before refilling. A null product list leaves it
                // empty, and the adapter is told either way.
                productBeanList.clear();
                if (dataBean.getOrderProduct() != null) {
                    productBeanList.addAll(dataBean.getOrderProduct());
                }
                productListAdapter.notifyDataSetChanged();

                // Only one invoice entry changes the views: type-0 entries hide the fee row and
                // the invoice block and move on to the next entry, while the first entry of
                // another type fills the block and ends the loop. With entries of types 0 and 2,
                // for example, the block is shown but the fee row stays hidden, because the type-0
                // entry hid it.
                if (dataBean.getOrderFaPiaoVM().size() > 0) {
                    fpfylin.setVisibility(View.VISIBLE);
                    for (OrderInfoBean.DataBean.OrderFaPiaoVMBean item :
                            dataBean.getOrderFaPiaoVM()) {
                        if (item.getFaPiaoType() == 0) {//不开发票
                            fpfylin.setVisibility(View.GONE);
                            invoiceContainerView.setVisibility(View.GONE);
                            continue;
                        }
                        invoiceContainerView.setVisibility(View.VISIBLE);
                        // only the first invoice entry is shown
                        for (OrderInfoBean.DataBean.OrderInvoiceVMBean realItem : dataBean.getOrderInvoiceVM()) {
                            invoiceTypeView.setText(realItem.getInvoiceType());
                            // Type 1 with entity type 1 shows the user name. Type 1 with entity
                            // type 2 shows the company name and id code. Type 2 shows all six
                            // company and bank fields. Any other value leaves those views as they
                            // were.
                            switch (item.getFaPiaoType()) {
                                case 1://普通发票
                                    switch (item.getFaPiaoEntityType()) {
                                        case 1://个人
                                            companyView.setVisibility(View.VISIBLE);
                                            companyView.setText(realItem.getUserName());
                                            break;
                                        case 2://企业
                                            companyView.setVisibility(View.VISIBLE);
                                            companyView.setText(realItem.getCompanyName());
                                            companyIdView.setVisibility(View.VISIBLE);
                                            companyIdView.setText(realItem.getUserIdCode());
                                            break;
                                    }
                                    break;
                                case 2://增值发票
                                    companyView.setVisibility(View.VISIBLE);
                                    companyView.setText(realItem.getCompanyName());
                                    companyIdView.setVisibility(View.VISIBLE);
                                    companyIdView.setText(realItem.getUserIdCode());
                                    companyAddressView.setVisibility(View.VISIBLE);
                                    companyAddressView.setText(realItem.getRegAddress());
                                    companyTelView.setVisibility(View.VISIBLE);
                                    companyTelView.setText(realItem.getRegMobile());
                                    bankView.setVisibility(View.VISIBLE);
                                    bankView.setText(realItem.getBankName());
                                    bankAccountView.setVisibility(View.VISIBLE);
                                    bankAccountView.setText(realItem.getBankAccount());
                                    break;
                            }
                            invoiceRemarkView.setText(realItem.getInvoiceRemark());//发票备注
                            break;
                        }
                        // Uses Locale.CHINA, so the decimal mark is always ".". For example, 6
                        // shows as "￥6.00元".
                        invoiceMoneyView.setText(String.format(Locale.CHINA, "￥%.2f元", item.getFaPiaoEntityMoney()));//发票费用

                        break;
                    }
                } else {
                    fpfylin.setVisibility(View.GONE);
                    invoiceContainerView.setVisibility(View.GONE);

                }


                OrderInfoBean.DataBean.PFPFOrederProcessBean pf_pfOrederProcess = dataBean.getPF_PFOrederProcess();
                // Without process data, the method returns before the action buttons and the
                // discount list are touched, so they keep their earlier state.
                if (pf_pfOrederProcess == null) {
                    return;
                }

                // All five buttons are hidden first, so only operations in the current list show
                // afterwards.
                returnView.setVisibility(View.GONE);
                sendView.setVisibility(View.GONE);
                outView.setVisibility(View.GONE);
                gaijia.setVisibility(View.GONE);
                sendView11.setVisibility(View.GONE);

                List<OrderInfoBean.DataBean.PFPFOrederProcessBean.OperateListBean> operateList = pf_pfOrederProcess.getOperateList();
                // Each entry is matched on both type and code. The server's OperateText becomes
                // the button label, and entries that match no rule are ignored.
                for (int i = 0; i < operateList.size(); i++) {
                    OrderInfoBean.DataBean.PFPFOrederProcessBean.OperateListBean operateListBean = operateList.get(i);
                    if (operateListBean.getOperateType() == 2 && operateListBean.getOperateCode().equals("ZuoFei")) {
                        returnView.setVisibility(View.VISIBLE);
                        returnView.setText(operateListBean.getOperateText());
                    }
                    if (operateListBean.getOperateType() == 1 && operateListBean.getOperateCode().equals("ShenHe")) {
                        sendView.setVisibility(View.VISIBLE);
                        sendView.setText(operateListBean.getOperateText());
                    }
                    if (operateListBean.getOperateType() == 1 && operateListBean.getOperateCode().equals("ChuKu")) {//马上出库
                        outView.setVisibility(View.VISIBLE);
                        outView.setText(operateListBean.getOperateText());
                    }
                    // Besides showing the edit button, this match leaves editing mode. A reload
                    // after a price change then shows the list in normal mode again, but only when
                    // GaiJia is still listed.
                    if (operateListBean.getOperateType() == 2 && operateListBean.getOperateCode().equals("GaiJia")) {
                        gaijia.setVisibility(View.VISIBLE);
                        gaijia.setText(operateListBean.getOperateText());
                        gaijia1.setVisibility(View.GONE);
                        gaijia2.setVisibility(View.GONE);
                        flag = false;
                        productListAdapter.notifyDataSetChanged();//adapter刷新
                    }
                    if (operateListBean.getOperateType() == 1 && operateListBean.getOperateCode().equals("FaHuo")) {
                        sendView11.setVisibility(View.VISIBLE);
                        sendView11.setText(operateListBean.getOperateText());
                    }
                }

                // The discount block is shown and refilled only when the order has discount
                // products, and hidden otherwise.
                if (dataBean.getOrderDiscountProduct().size() > 0) {
                    discountContainerView.setVisibility(View.VISIBLE);
                    discountBeanList.clear();
                    discountBeanList.addAll(dataBean.getOrderDiscountProduct());
                    discountAdapter.notifyDataSetChanged();
                } else {
                    discountContainerView.setVisibility(View.GONE);
                }
            }
        }

        @Override
        public void onFailure(Call<OrderInfoBean> call, Throwable t) {
            closeProgressDialog();
            // Unlike the other failure handlers, this one also shows a network error message.
            TipsDialog.showTipsDialogSingle(activity, getString(R.string.dialog_tips), "网络异常，请稍后重试");
        }
    };

    /**
     * Locale.CHINA fixes the decimal mark to ".", and %.2f rounds to two places. For example,
     * 3.456 gives "￥3.46".
     */
    private String formatPriceOrMoney(float priceOrMoney) {
        return String.format(Locale.CHINA, "￥%.2f", priceOrMoney);
    }

    /**
     * Sends the loaded order's id, the Intent id and a fixed order state of 8. The callback
     * reloads the order on success.
     */
    private void orderCancel() {
        showProgressDialog();
        Map<String, Object> param = new HashMap<>();
        param.put("id", returnId);
        param.put("ordernumber", id);
        param.put("orderstate", 8);
        TMServerApi server = retrofit.create(TMServerApi.class);
        Call<DealerOrderAuditBean> orderCancelBeanCall = server.dealerOrderCancel(getHeader(), param);
        orderCancelBeanCall.enqueue(orderCancelBeanCallback);
    }

    Callback<DealerOrderAuditBean> orderCancelBeanCallback = new Callback<DealerOrderAuditBean>() {
        @Override
        public void onResponse(Call<DealerOrderAuditBean> call, Response<DealerOrderAuditBean> response) {
            closeProgressDialog();
            DealerOrderAuditBean result = response.body();
            if (result == null) {
                TipsDialog.showTipsDialogSingle(activity, getString(R.string.dialog_tips), getString(R.string.server_errro));
                return;
            }
            if (result.isIsError()) {
                TipsDialog.showTipsDialogSingle(activity, getString(R.string.dialog_tips), result.getMessage());
            } else {
                ToastUtil.showShort("订单退回成功");
                // The return and audit buttons hide at once. The reload that follows then sets all
                // action buttons from the new operate list.
                returnView.setVisibility(View.GONE);
                sendView.setVisibility(View.GONE);
                getOrderInfo();

            }
        }

        @Override
        public void onFailure(Call<DealerOrderAuditBean> call, Throwable t) {
            // A network failure only closes the dialog, with no message shown.
            closeProgressDialog();
        }
    };

    private void orderAudit() {
        showProgressDialog();
        Map<String, Object> param = new HashMap<>();
        // The audit request needs only the Intent id.
        param.put("ordermnumber", id);
        TMServerApi server = retrofit.create(TMServerApi.class);
        Call<DealerOrderAuditBean> orderAuditBeanCall = server.dealerOrderAudit(getHeader(), param);
        orderAuditBeanCall.enqueue(orderAuditBeanCallback);
    }

    Callback<DealerOrderAuditBean> orderAuditBeanCallback = new Callback<DealerOrderAuditBean>() {
        @Override
        public void onResponse(Call<DealerOrderAuditBean> call, Response<DealerOrderAuditBean> response) {
            closeProgressDialog();
            DealerOrderAuditBean result = response.body();
            if (result == null) {
                TipsDialog.showTipsDialogSingle(activity, getString(R.string.dialog_tips), getString(R.string.server_errro));
                return;
            }
            if (result.isIsError()) {
                TipsDialog.showTipsDialogSingle(activity, getString(R.string.dialog_tips), result.getMessage());
            } else {
                ToastUtil.showShort("订单审核成功");
                // Return, audit and price edit are hidden until the reload shows whatever the
                // audited order still allows.
                returnView.setVisibility(View.GONE);
                sendView.setVisibility(View.GONE);
                gaijia.setVisibility(View.GONE);
                getOrderInfo();
            }
        }

        @Override
        public void onFailure(Call<DealerOrderAuditBean> call, Throwable t) {
            closeProgressDialog();
        }
    };


    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so the controller is initialised again each time the screen returns
        // to the foreground.
        bluetoothController.init();
    }

    @Override
    public void btStatusChanged(Intent intent) {
        super.btStatusChanged(intent);
        // Initialises the controller again when the parent reports a Bluetooth state change.
        bluetoothController.init();
    }

    /**
     * This and the next three printer callbacks have empty bodies, so the controller's status
     * reports change nothing on this screen.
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
    public void BT_Bind(String deviceName, String address) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMsg(String msg) {
        com.vellarex.rn.printet.util.ToastUtil.showToast(this, msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here stops events from reaching this screen after it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * With no saved printer address, this opens the search screen. If the adapter is off, it only
     * switches Bluetooth on, so printing needs another call. Otherwise it copies the first order,
     * the YeWuYuan company and contact data and each product into the printer library's OrderBean,
     * then starts BtService with "action_print".
     */
    private void printReceipt() {
        if (TextUtils.isEmpty(AppInfo.btAddress)) {
            ToastUtil.showShort("请连接蓝牙...");
            IntentUtil.startActivity(this, SearchBluetoothActivity.class);
        } else {
            if (bluetoothController.getmAdapter().getState() ==
                    BluetoothAdapter.STATE_OFF) {
                bluetoothController.getmAdapter().enable();//打开蓝牙开关
                ToastUtil.showShort("正在打开蓝牙...");
            } else {
                //10-关闭，11-正在打开，12-打开，13-正在关闭
                OrderInfoBean.DataBean.OrderBean orderBean1 = dataBean.getOrder().get(0);
                OrderBean orderBean = new OrderBean();
                orderBean.setUserCGName(orderBean1.getUserCGName());
                orderBean.setShPeopleName(orderBean1.getShPeopleName());
                orderBean.setShTel(orderBean1.getShTel());
                orderBean.setWarehouseName(orderBean1.getWarehouseName());
                orderBean.setShaddress(String.format("%s%s%s%s", orderBean1.getShProvince(), orderBean1.getShCity(), orderBean1.getShCounty(), orderBean1.getShAddress()));
                orderBean.setOrderMNumber(orderBean1.getOrderMNumber());
                orderBean.setCreateTime(orderBean1.getCreateTime());
                orderBean.setOrderNum(orderBean1.getOrderMNumber());
                orderBean.setOrderDate(orderBean1.getCreateTime());
                orderBean.setCompanyName(dataBean.getYeWuYuan().getCompanyName());
                orderBean.setReceiverName(dataBean.getYeWuYuan().getRealName());
                orderBean.setReceiverPhone(dataBean.getYeWuYuan().getTel());
                orderBean.setReceiverAddress(dataBean.getYeWuYuan().getCompanyAddress());
                orderBean.setPayType(orderBean1.getPayType());
                orderBean.setProductMoney(orderBean1.getProductTotalPrice());
                orderBean.setFreightMoney(orderBean1.getCourierPrice());
                orderBean.setDiscountsMoney(orderBean1.getYhMoney());
                orderBean.setPoint(orderBean1.getPoint());
                orderBean.setPointMoney(orderBean1.getPointMoney());
                orderBean.setInvoiceMoney(orderBean1.getInvoicePrice());
                orderBean.setTotalMoney(orderBean1.getOrderPrice());
                orderBean.setSalesman(orderBean1.getSupplierName());
                orderBean.setOrderRemark(orderBean1.getOrderRemark());
                // This local list has the same name as the field and hides it. The list shown on
                // screen is not changed.
                List<OrderBean.ProductBean> productBeanList = new ArrayList<>();
                for (OrderInfoBean.DataBean.OrderProductBean productBean1 : dataBean.getOrderProduct()) {
                    OrderBean.ProductBean productBean = new OrderBean.ProductBean();
                    productBean.setProductName(productBean1.getProductName());
                    productBean.setProductStyleName(productBean1.getProductStyleName());
                    // The printed count is ShowCount rather than the Count used for the weight
                    // sum.
                    productBean.setCount(productBean1.getShowCount());
                    productBean.setBeizhu(productBean1.getRemark());
                    productBean.setPrice(productBean1.getProductPrice());
                    productBean.setUnit(productBean1.getUnit());
                    productBean.setMaxUnitText(productBean1.getMaxUnitText());
                    productBeanList.add(productBean);
                }
                orderBean.setProductBeanList(productBeanList);

                ToastUtil.showShort("开始打印...");
                Intent intent = new Intent(getApplicationContext(), BtService.class);
                intent.setAction("action_print");
                // The whole receipt object goes to the service as one Intent extra under
                // "action_print_entity".
                intent.putExtra("action_print_entity", orderBean);
                startService(intent);
            }
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is not checked. For request code 12, expenseOrderLists is rebuilt from
        // the static fee list. Each entry becomes one ExpenseOrderList carrying its price as
        // amount, its id as expense type and its remark.
        if (requestCode == 12) {
            float total = 0;
            expenseOrderLists.clear();
            for (int i = 0; i < FeiYongDanActivity.feiYongBeanList.size(); i++) {
                total += FeiYongDanActivity.feiYongBeanList.get(i).getPrice();
                ExpenseOrderList item = new ExpenseOrderList();
                item.setAmt(FeiYongDanActivity.feiYongBeanList.get(i).getPrice());
                item.setExpenseType(FeiYongDanActivity.feiYongBeanList.get(i).getId());
                item.setRemark(FeiYongDanActivity.feiYongBeanList.get(i).getRemark());
                expenseOrderLists.add(item);
            }
        }
    }


    @Override
    public void setSure() {
        Bundle bundle1 = new Bundle();
        bundle1.putString("PrintData", PrintData);
        IntentUtil.startActivityByData(this, SearchBluetoothActivity.class, bundle1);
    }
}
