/*
 * Shows one return order, loaded by the id from the starting intent, and runs the actions on it:
 * voiding, auditing, refund confirmation, receipt into a warehouse, price change and printing.
 * Each action builds a request with the order id and enqueues it on Retrofit with its own
 * callback, and most successful answers call getOrderInfo again, whose callback redraws the screen
 * and picks the action buttons from the order status. Price editing is shared with
 * THOrderInfoProductListAdapter through the static flag and the adapter's static map: while flag
 * is true the rows are editable, and the confirm button reads the map into the request.
 * mOrderNumber and actualMoney come from the last load, so the price change, audit and refund
 * confirmation requests send whatever that load left in them.
 */
package net.miriria.wholesalermanager.activity.tuihuo;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.vellarex.rn.printet.BluetoothController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.activity.print.SearchBluetoothActivity;
import net.miriria.wholesalermanager.adapter.order.OrderInfoDiscountAdapter;
import net.miriria.wholesalermanager.adapter.tuihuo.THOrderInfoProductListAdapter;
import net.miriria.wholesalermanager.api.TMServerApi;
import net.miriria.wholesalermanager.base.baseactivity.BaseWithBackActivity;
import net.miriria.wholesalermanager.bean.result.GetTHOrderBean;
import net.miriria.wholesalermanager.bean.result.order.DealerOrderAuditBean;
import net.miriria.wholesalermanager.bean.result.order.OrderChangePriceBean;
import net.miriria.wholesalermanager.bean.result.order.OrderInfoBean;
import net.miriria.wholesalermanager.dialog.TipsDialog;
import net.miriria.wholesalermanager.dialog.product.PrintSetDialog;
import net.miriria.wholesalermanager.dialog.tuihuo.THWarehouseDialog;
import net.miriria.wholesalermanager.util.IntentUtil;
import net.miriria.wholesalermanager.util.ToastUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Implements THWarehouseDialog.PushUi1 so the warehouse dialog opened by the receipt button can
 * hand its choice back through onPushUi1.
 */
public class OrderThInfoActivity extends BaseWithBackActivity implements THWarehouseDialog.PushUi1 {

    /**
     * Set to true on entering price-edit mode and false on cancelling it or on the answer; while it
     * is set, THOrderInfoProductListAdapter shows each row's price as an editable field. Being
     * static, it is shared by every instance and keeps its value after this screen closes.
     */
    public static boolean flag = false;
    /**
     * Last order body from the server, set by orderInfoBeanCallback on each non-null answer; being
     * static, it is reachable without an instance and keeps its value after this screen closes.
     */
    public static GetTHOrderBean dataBean;
    private LinearLayout linearLayout;

    /**
     * Order id read from the intent extras in bindData; it stays 0 when there are no extras, and
     * every request sends it as id or OrderId.
     */
    private int id;
    private int shopId;
    private int returnId;

    private TextView tkzt;
    private TextView payzffs;
    private TextView orderNumView;
    private TextView orderStateView;
    private TextView time;
    private TextView shopView;
    //产品列表相关
    private List<GetTHOrderBean.ProductListBean> productBeanList;
    /**
     * The adapter is built over productBeanList itself, so the load callback refills that same
     * list in place and calls notifyDataSetChanged rather than handing over a new list.
     */
    private THOrderInfoProductListAdapter productListAdapter;
    //商品总价格相关
    private TextView productPriceView;
    private TextView productPriceView1;
    //实付款
    private TextView product_price_tv_id2;
    //订单费用汇总相关
    private TextView discountMoneyView;
    private TextView taxMoneyView;
    private TextView pointMoneyView;
    private TextView payMoneyView;
    private TextView orderRemarkView;

    /**
     * Sum of the prices entered in edit mode, rebuilt from zero on each confirm and sent as
     * NowOrderPrice; for example entries 3.5 and 2 give 5.5.
     */
    private float totalprice;

    private TextView deliveryMoneyView;
    private TextView payTypeView;
    //收货方信息相关
    private TextView nameView;
    private TextView telView;
    private TextView addressView;
    private TextView gaijia;
    //发票信息相关
    private LinearLayout invoiceContainerView;
    private TextView invoiceTypeView;
    private TextView companyView;
    private TextView companyIdView;
    private TextView companyAddressView;
    private TextView companyTelView;
    private TextView bankView;
    private TextView gaijia1;
    private TextView gaijia2;
    private TextView bankAccountView;
    private TextView invoiceMoneyView;
    private TextView invoiceRemarkView;
    private LinearLayout discountContainerView;
    private List<OrderInfoBean.DataBean.OrderDiscountProductBean> discountBeanList;
    private OrderInfoDiscountAdapter discountAdapter;
    /**
     * Order number from the last load, sent as OrderNumber by getChangeOrder; it is null until a
     * load has arrived.
     */
    private String mOrderNumber;
    /**
     * Amount actually paid from the last load, sent back as actualMoney by the audit and refund
     * confirmation requests; it is 0 before any load.
     */
    private double actualMoney;

    /**
     * Product string for the price change, built as key,value| per entry; for example keys 12 and
     * 15 with 3.5 and 2 give "12,3.5|15,2|", in the order the map's key set yields.
     */
    private String picstr;
    private String IOOrderNum;

    private TextView sendView;
    private TextView sendView11;
    private TextView outView;
    private TextView returnView;
    //连接打印机
    private BluetoothController bluetoothController;

    //修改价格
    retrofit2.Callback<OrderChangePriceBean> OrderChangePriceBeanCallback = new retrofit2.Callback<OrderChangePriceBean>() {
        // Edit mode ends and the order is reloaded after the answer, error or not, so the screen
        // shows the server's prices and totals again. A null body shows the generic server error.
        @Override
        public void onResponse(Call<OrderChangePriceBean> call, Response<OrderChangePriceBean> response) {
            closeProgressDialog();
            OrderChangePriceBean bean = response.body();
            if (bean == null) {
                //请求数据失败
                TipsDialog.showTipsDialogSingle(activity, getString(R.string.dialog_tips), getString(R.string.server_errro));
                return;
            }
            if (bean.isIsError()) {
                TipsDialog.showTipsDialogSingle(activity, getString(R.string.dialog_tips), bean.getMessage());
            } else {
                ToastUtil.showShort("改价成功");
            }
            // flag is cleared before the reload because the load callback only sets the change
            // button's visibility while flag is false; left true, the button would stay hidden.
            flag = false;
            gaijia1.setVisibility(View.GONE);
            gaijia2.setVisibility(View.GONE);
            getOrderInfo();
        }

        @Override
        public void onFailure(Call<OrderChangePriceBean> call, Throwable t) {
            closeProgressDialog();
            TipsDialog.showTipsDialogSingle(activity, getString(R.string.dialog_tips), getString(R.string.server_errro));
            flag = false;
            gaijia1.setVisibility(View.GONE);
            gaijia2.setVisibility(View.GONE);
            getOrderInfo();
        }
    };


    //订单详情
    retrofit2.Callback<GetTHOrderBean> orderInfoBeanCallback = new retrofit2.Callback<GetTHOrderBean>() {
        // A null body shows the server error and leaves the last loaded order on screen. Network
        // failure closes the progress dialog and shows the server error as well.
        @Override
        public void onResponse(Call<GetTHOrderBean> call, Response<GetTHOrderBean> response) {
            closeProgressDialog();

            GetTHOrderBean bean = response.body();
            if (bean == null) {
                TipsDialog.showTipsDialogSingle(activity, getString(R.string.dialog_tips), getString(R.string.server_errro));
                return;
            }
            dataBean = bean;
            if (dataBean == null) {
                return;
            }

            // The total count goes in as plain text, while the money totals are formatted to two
            // decimals, so 12.5 shows as 12.50.
            productPriceView1.setText(dataBean.getOrderTotalCount() + "");
            productPriceView.setText(String.format("%.2f", dataBean.getOrderTotalMoney()));
            //订单实付款
            product_price_tv_id2.setText(String.format("%.2f", dataBean.getActualMoney()));
            // An empty or null remark leaves the remark view showing what it had before.
            if (!TextUtils.isEmpty(dataBean.getRemark())) {
                orderRemarkView.setText(dataBean.getRemark() + "");
            }
            tkzt.setText(bean.getShowRefundStatusText());

            mOrderNumber = dataBean.getOrderNum();//订单号,为修改订单价格
            actualMoney = dataBean.getActualMoney();

            orderNumView.setText(dataBean.getOrderNum());
            orderStateView.setText(dataBean.getShowStatusText());
            shopView.setText(dataBean.getCaigouUser_Name());
            // The price change is offered before the audit only (and not again while it is open).
            if (!flag) {
                gaijia.setVisibility(dataBean.getStatus() == 1 ? View.VISIBLE : View.GONE);
            }
            // Cleared first so a reload replaces the rows instead of appending to them; a null
            // product list leaves the list empty.
            productBeanList.clear();
            if (dataBean.getProductList() != null) {
                productBeanList.addAll(dataBean.getProductList());
            }
            productListAdapter.notifyDataSetChanged();
            // Replaces the T between the date and time parts of the create time with a space.
            time.setText(dataBean.getCreateTime().replace("T", " "));
            // Status 0 skips the switch and leaves the four action buttons as they are; 1 shows
            // void and audit, 2 shows receipt, 3 shows refund confirmation, and 4 or any other
            // value hides all four.
            if (dataBean.getStatus() != 0) {
                int status = dataBean.getStatus();
                switch (status) {
                    case 0:
                        break;
                    case 1://审核
                        returnView.setVisibility(View.VISIBLE);
                        sendView.setVisibility(View.VISIBLE);
                        sendView11.setVisibility(View.GONE);
                        outView.setVisibility(View.GONE);
                        break;
                    case 2:
                        returnView.setVisibility(View.GONE);
                        sendView.setVisibility(View.GONE);
                        sendView11.setVisibility(View.GONE);
                        outView.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        returnView.setVisibility(View.GONE);
                        sendView.setVisibility(View.GONE);
                        sendView11.setVisibility(View.VISIBLE);
                        outView.setVisibility(View.GONE);
                        break;
                    case 4:
                        returnView.setVisibility(View.GONE);
                        sendView.setVisibility(View.GONE);
                        sendView11.setVisibility(View.GONE);
                        outView.setVisibility(View.GONE);
                        break;
                    default:
                        returnView.setVisibility(View.GONE);
                        sendView.setVisibility(View.GONE);
                        sendView11.setVisibility(View.GONE);
                        outView.setVisibility(View.GONE);
                        break;
                }
            }
        }

        @Override
        public void onFailure(Call<GetTHOrderBean> call, Throwable t) {
            closeProgressDialog();
            TipsDialog.showTipsDialogSingle(activity, getString(R.string.dialog_tips), getString(R.string.server_errro));
        }
    };
    //作废
    retrofit2.Callback<DealerOrderAuditBean> orderCancelBeanCallback = new retrofit2.Callback<DealerOrderAuditBean>() {
        @Override
        public void onResponse(Call<DealerOrderAuditBean> call, Response<DealerOrderAuditBean> response) {
            closeProgressDialog();
            DealerOrderAuditBean bean = response.body();
            if (bean == null) {
                TipsDialog.showTipsDialogSingle(activity, getString(R.string.dialog_tips), getString(R.string.server_errro));
                return;
            }
            if (bean.isIsError()) {
                TipsDialog.showTipsDialogSingle(activity, getString(R.string.dialog_tips), bean.getMessage());
            } else {
                ToastUtil.showShort("订单作废成功");
                // Void and audit are hidden at once so they cannot be tapped again while the
                // reload runs; the reload then sets the buttons from the new status unless that
                // status is 0.
                returnView.setVisibility(View.GONE);
                sendView.setVisibility(View.GONE);

                getOrderInfo();
            }
        }

        @Override
        public void onFailure(Call<DealerOrderAuditBean> call, Throwable t) {
            // A network failure only closes the progress dialog here: no message is shown and the
            // order is not reloaded, and the same holds for the receipt, refund confirmation and
            // audit callbacks.
            closeProgressDialog();
        }
    };

    //确认收货
    retrofit2.Callback<DealerOrderAuditBean> QueRenShouHuoCallback = new retrofit2.Callback<DealerOrderAuditBean>() {
        @Override
        public void onResponse(Call<DealerOrderAuditBean> call, Response<DealerOrderAuditBean> response) {
            closeProgressDialog();
            DealerOrderAuditBean bean = response.body();
            if (bean == null) {
                TipsDialog.showTipsDialogSingle(activity, getString(R.string.dialog_tips), getString(R.string.server_errro));
                return;
            }
            if (bean.isIsError()) {
                TipsDialog.showTipsDialogSingle(activity, getString(R.string.dialog_tips), bean.getMessage());
            } else {
                ToastUtil.showShort("确认收货成功");
                returnView.setVisibility(View.GONE);
                sendView.setVisibility(View.GONE);
                // The price change button is hidden as well; the reload shows it again only when
                // the status is 1 and edit mode is off.
                gaijia.setVisibility(View.GONE);
                getOrderInfo();
            }
        }

        @Override
        public void onFailure(Call<DealerOrderAuditBean> call, Throwable t) {
            closeProgressDialog();
        }
    };

    //退款确认
    retrofit2.Callback<DealerOrderAuditBean> TuiKuanQueRenOrderCallBack = new retrofit2.Callback<DealerOrderAuditBean>() {
        @Override
        public void onResponse(Call<DealerOrderAuditBean> call, Response<DealerOrderAuditBean> response) {
            closeProgressDialog();
            DealerOrderAuditBean bean = response.body();
            if (bean == null) {
                TipsDialog.showTipsDialogSingle(activity, getString(R.string.dialog_tips), getString(R.string.server_errro));
                return;
            }
            if (bean.isIsError()) {
                TipsDialog.showTipsDialogSingle(activity, getString(R.string.dialog_tips), bean.getMessage());
            } else {
                ToastUtil.showShort("确认成功");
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

    //审核
    retrofit2.Callback<DealerOrderAuditBean> orderAuditBeanCallback = new retrofit2.Callback<DealerOrderAuditBean>() {
        @Override
        public void onResponse(Call<DealerOrderAuditBean> call, Response<DealerOrderAuditBean> response) {
            closeProgressDialog();
            DealerOrderAuditBean bean = response.body();
            if (bean == null) {
                TipsDialog.showTipsDialogSingle(activity, getString(R.string.dialog_tips), getString(R.string.server_errro));
                return;
            }
            if (bean.isIsError()) {
                TipsDialog.showTipsDialogSingle(activity, getString(R.string.dialog_tips), bean.getMessage());
            } else {
                ToastUtil.showShort("退单审核成功");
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thorder_info);
        // Reset because the static flag may still be true from an earlier instance, in which case
        // the rows would open as editable fields.
        flag = false;
        // The printer's messages (onEventMsg) while the return is printed.
        EventBus.getDefault().register(this);
        // initUI has to run before bindData, since the load callback writes into the views, the
        // list and the adapter that initUI creates.
        initUI();
        bindData();
    }

    @Override
    public void initUI() {
        super.initUI();
        setTitle("退单详情");
        linearLayout = findViewById(R.id.line11);

        tkzt = findViewById(R.id.tkzt);
        product_price_tv_id2 = findViewById(R.id.product_price_tv_id2);

        // Any touch on this layout makes it focusable and gives it focus, taking focus away from a
        // price field in the list; returning false lets the touch carry on to normal handling.
        linearLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                linearLayout.setFocusable(true);
                linearLayout.setFocusableInTouchMode(true);
                linearLayout.requestFocus();
                return false;
            }
        });

        payzffs = findViewById(R.id.pay_type_tv_id1);
        orderNumView = findViewById(R.id.order_num_tv_id);
        orderStateView = findViewById(R.id.order_state_tv_id);
        time = findViewById(R.id.time);
        shopView = findViewById(R.id.shop_tv_id);
        ListView productListView = findViewById(R.id.list_view_id);
        productBeanList = new ArrayList<>();
        productListAdapter = new THOrderInfoProductListAdapter(this, productBeanList);
        productListView.setAdapter(productListAdapter);

        productPriceView = findViewById(R.id.product_price_tv_id);
        productPriceView1 = findViewById(R.id.product_price_tv_id1s);
        discountMoneyView = findViewById(R.id.discount_money_tv_id);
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
        orderRemarkView = findViewById(R.id.bzxx);
        payTypeView = findViewById(R.id.pay_type_tv_id);
        RelativeLayout sendProductContainer = findViewById(R.id.send_rl_id);
        sendProductContainer.setOnClickListener(this);
        returnView = findViewById(R.id.return_tv_id);//作废
        returnView.setOnClickListener(this);
        // Field and view id are crossed here: sendView holds send_tv_id11, the audit button, and
        // sendView11 holds send_tv_id, the refund confirmation button, and onClick matches by
        // these ids.
        sendView = findViewById(R.id.send_tv_id11);//审核
        sendView.setOnClickListener(this);
        sendView11 = findViewById(R.id.send_tv_id);//退款确认
        sendView11.setOnClickListener(this);
        outView = findViewById(R.id.out_tv_id);//确认收货
        outView.setOnClickListener(this);
        gaijia = findViewById(R.id.gaijia_id);//修改订单价格
        gaijia.setOnClickListener(this);

        gaijia1 = findViewById(R.id.gaijia_id_ok);//修改订单价格
        gaijia1.setOnClickListener(this);

        gaijia2 = findViewById(R.id.gaijia_id_no);//修改订单价格
        gaijia2.setOnClickListener(this);



        TextView printView = findViewById(R.id.print_tv_id);//打印
        printView.setOnClickListener(this);
        // From Android 6 on, this permission has to be requested at runtime; the request uses code
        // 4.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//定位权限
            requestPermissions(new String[]{"android.permission.ACCESS_COARSE_LOCATION"}, 4);
        }
        discountContainerView = findViewById(R.id.discount_ll_id);
        ListView discountListView = findViewById(R.id.discount_lv_id);
        discountBeanList = new ArrayList<>();
        discountAdapter = new OrderInfoDiscountAdapter(this, discountBeanList);
        discountListView.setAdapter(discountAdapter);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.gaijia_id:
                // Swaps the change button for confirm and cancel and sets flag, and the refresh
                // below redraws the rows as editable.
                gaijia.setVisibility(View.GONE);
                gaijia1.setVisibility(View.VISIBLE);
                gaijia2.setVisibility(View.VISIBLE);
                flag = true;

                // Entering edit mode empties the static map of THOrderInfoProductListAdapter, so
                // edits from an earlier session are not sent; the rows fill it again as they show.
                THOrderInfoProductListAdapter.map.clear();
                productListAdapter.notifyDataSetChanged();
                break;
            case R.id.gaijia_id_no:
                // Cancel restores the change button and redraws the rows read-only; the adapter's
                // map keeps its entries until the next edit session clears it.
                gaijia.setVisibility(View.VISIBLE);
                gaijia1.setVisibility(View.GONE);
                gaijia2.setVisibility(View.GONE);
                flag = false;
                productListAdapter.notifyDataSetChanged();
                break;
            case R.id.gaijia_id_ok:

                // Focus moves to the layout before the map is read, so a price field that still
                // holds focus gives it up first.
                linearLayout.setFocusable(true);
                linearLayout.setFocusableInTouchMode(true);
                linearLayout.requestFocus();


                Set<String> keys = THOrderInfoProductListAdapter.map.keySet();
                totalprice = 0;
                picstr = "";
                // Entries with a null value are skipped; every other value must parse as a float,
                // and its text goes into picstr unchanged.
                for (String key : keys) {
                    if (THOrderInfoProductListAdapter.map.get(key) != null) {
                        picstr += key + "," + THOrderInfoProductListAdapter.map.get(key) + "|";
                        totalprice += Float.valueOf(THOrderInfoProductListAdapter.map.get(key) + "");
                    }
                }
                // A confirm with no entries still sends the request, with totalprice 0 and an
                // empty picstr.
                getChangeOrder();
                break;
            case R.id.out_tv_id://确认收货
                // The dialog calls onPushUi1 with the chosen warehouse, and only that call starts
                // the receipt request.
                THWarehouseDialog thWarehouseDialog = new THWarehouseDialog(activity);
                thWarehouseDialog.setPushUi1(this);
                thWarehouseDialog.show();
                break;
            case R.id.print_tv_id://打印
                // A stored print value of -1 opens the print settings dialog; any other value
                // opens the Bluetooth search screen with churuku set to 3.
                if (shaPreUtil.getInt("print") == -1) {
                    PrintSetDialog printSetDialog = new PrintSetDialog(activity);
                    printSetDialog.show();
                } else {
                    IntentUtil.startActivityByInt(this, SearchBluetoothActivity.class, "churuku", 3);
                }
                break;
            case R.id.return_tv_id:
                // Each of the three status actions asks for confirmation first, and only the
                // dialog's callback sends the request.
                TipsDialog.showTipsDialog(OrderThInfoActivity.this, "提示", "您确定要作废此订单吗？", new TipsDialog.TipsDialogCallback() {
                    @Override
                    public void onTipsDialogCallback() {
                        orderCancel();
                    }
                });
                break;
            case R.id.send_tv_id://退款确认
                TipsDialog.showTipsDialog(OrderThInfoActivity.this, "提示", "是否确定退货单通过退款确认？", new TipsDialog.TipsDialogCallback() {
                    @Override
                    public void onTipsDialogCallback() {
                        orderTuiSure();
                    }
                });
                break;
            case R.id.send_tv_id11://审核
                TipsDialog.showTipsDialog(OrderThInfoActivity.this, "提示", "您确定要审核此订单吗？", new TipsDialog.TipsDialogCallback() {
                    @Override
                    public void onTipsDialogCallback() {
                        orderAudit();
                    }
                });
                break;
            default:
                break;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // bindData runs on every resume, so the order reloads whenever the screen comes back to
        // the front; on first start it runs after onCreate's own call, so two load requests go
        // out.
        bindData();
    }

    @Override
    public void bindData() {
        super.bindData();
        Intent intent = getIntent();
        Bundle param = intent.getExtras();
        // The id is read again on each call; without extras it keeps its previous value, which
        // starts at 0.
        if (param != null) {
            id = param.getInt(IntentUtil.IntentKey.Id.name());
        }

        getOrderInfo();
    }

    private void getChangeOrder() {
        getToken();
        showProgressDialog();
        // The map is handed to the API as it is, unlike the status actions, which serialise theirs
        // to a JSON body; isInvoice is always "0" with an empty invoice.
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("OrderNumber", mOrderNumber);
        map.put("NowOrderPrice", totalprice);
        map.put("ProductStr", picstr);
        map.put("isInvoice", "0");
        map.put("invoice", "");
        TMServerApi serverApi = retrofit.create(TMServerApi.class);
        Call<OrderChangePriceBean> OrderChangePriceBeanCall = serverApi.getpfChangeOrderPrice(getHeader(), map);
        OrderChangePriceBeanCall.enqueue(OrderChangePriceBeanCallback);
    }

    //获取订单详情
    private void getOrderInfo() {
        // Opens the progress dialog that each branch of orderInfoBeanCallback closes; that
        // callback then redraws the screen from the answer.
        showProgressDialog();
        Map<String, Object> param = new HashMap<>();
        param.put("OrderId", id);
        TMServerApi serverApi = retrofit.create(TMServerApi.class);
        Call<GetTHOrderBean> orderInfoBeanCall = serverApi.GetOrderCall(getHeader(), param);
        orderInfoBeanCall.enqueue(orderInfoBeanCallback);
    }

    private String formatPriceOrMoney(float priceOrMoney) {
        // Formats with a yuan sign and two decimals in the China locale, so 12.5f becomes ￥12.50.
        return String.format(Locale.CHINA, "￥%.2f", priceOrMoney);
    }


    private void orderCancel() {
        showProgressDialog();
        Map<String, Object> param = new HashMap<>();
        param.put("OrderId", id);
        // The body is the JSON object with only OrderId, sent with the application/json content
        // type.
        Gson gson = new Gson();
        String data = gson.toJson(param);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data);
        TMServerApi serverApi = retrofit.create(TMServerApi.class);
        Call<DealerOrderAuditBean> orderCancelBeanCall = serverApi.ZuoFeiOrderCall(getHeader(), requestBody);
        orderCancelBeanCall.enqueue(orderCancelBeanCallback);
    }

    private void QueRenShouHuo(String id1) {
        showProgressDialog();
        Map<String, Object> param = new HashMap<>();
        // The order's own id goes in as OrderId, and id1, the warehouse picked in
        // THWarehouseDialog, goes in as WarehouseId.
        param.put("OrderId", id);
        param.put("WarehouseId", id1);
        Gson gson = new Gson();
        String data = gson.toJson(param);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data);
        TMServerApi serverApi = retrofit.create(TMServerApi.class);
        Call<DealerOrderAuditBean> orderAuditBeanCall = serverApi.QueRenShouHuoCall(getHeader(), requestBody);
        orderAuditBeanCall.enqueue(QueRenShouHuoCallback);
    }

    private void orderTuiSure() {
        showProgressDialog();
        Map<String, Object> param = new HashMap<>();
        // Sends the actualMoney of the last load along with the order id; orderAudit builds the
        // same body for a different endpoint.
        param.put("OrderId", id);
        param.put("actualMoney", actualMoney);
        Gson gson = new Gson();
        String data = gson.toJson(param);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data);
        TMServerApi serverApi = retrofit.create(TMServerApi.class);
        Call<DealerOrderAuditBean> orderAuditBeanCall = serverApi.TuiKuanQueRenOrderCall(getHeader(), requestBody);
        orderAuditBeanCall.enqueue(TuiKuanQueRenOrderCallBack);
    }

    //审核
    private void orderAudit() {
        showProgressDialog();
        Map<String, Object> param = new HashMap<>();
        // Same body as the refund confirmation, sent to the return audit endpoint and answered on
        // orderAuditBeanCallback.
        param.put("OrderId", id);
        param.put("actualMoney", actualMoney);
        Gson gson = new Gson();
        String data = gson.toJson(param);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data);
        TMServerApi serverApi = retrofit.create(TMServerApi.class);
        Call<DealerOrderAuditBean> orderAuditBeanCall = serverApi.AuditReturnOrderCall(getHeader(), requestBody);
        orderAuditBeanCall.enqueue(orderAuditBeanCallback);
    }

    /**
     * Runs on the main thread so the toast can show; while this screen is registered, any String
     * posted on the default EventBus arrives here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMsg(String msg) {
        com.vellarex.rn.printet.util.ToastUtil.showToast(this, msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters what onCreate registered, so no further events reach this screen once it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPushUi1(String ok_tv_id) {
        // The string the dialog passes in is sent unchanged as WarehouseId.
        QueRenShouHuo(ok_tv_id);
    }
}
