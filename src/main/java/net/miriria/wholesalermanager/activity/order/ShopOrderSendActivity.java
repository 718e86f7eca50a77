/*
 * Shows one shop order's outbound and delivery screen and lets the user ship it from a chosen
 * warehouse. On each resume the order detail is fetched. Its process id decides which sections and
 * action buttons are visible, then the product list and the warehouse list are requested in
 * parallel. The warehouse picker, the quantity dialog and the list adapters call back into the
 * activity through the interfaces it implements. An outbound request is sent with the stored order
 * number and warehouse id, and the screen closes once the server confirms it.
 */
package net.miriria.wholesalermanager.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.adapter.order.OrderInfoProductListAdapter;
import net.miriria.wholesalermanager.adapter.order.ShopOrderInfoProductListAdapter2;
import net.miriria.wholesalermanager.adapter.order.ShopOrderInfoProductListAdapter3;
import net.miriria.wholesalermanager.api.TMServerApi;
import net.miriria.wholesalermanager.base.baseactivity.BaseWithBackActivity;
import net.miriria.wholesalermanager.bean.result.GetFaHuoCangKuBean;
import net.miriria.wholesalermanager.bean.result.GetLSOrderProductListByWarehouseIdBean;
import net.miriria.wholesalermanager.bean.result.order.OrderOutBean;
import net.miriria.wholesalermanager.bean.result.order.ShopOrderInfoBean;
import net.miriria.wholesalermanager.dialog.TipsDialog;
import net.miriria.wholesalermanager.dialog.churuku.ShouHuoChangKuDialog1;
import net.miriria.wholesalermanager.dialog.order.ChuKuChangeCountDialog;
import net.miriria.wholesalermanager.dialog.order.SendDatePickerDialog;
import net.miriria.wholesalermanager.util.IntentUtil;
import net.miriria.wholesalermanager.util.RetrofitUtil;
import net.miriria.wholesalermanager.util.ToastUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Serves as the callback target for the date picker, the warehouse picker, both product list
 * adapters and the outbound quantity dialog, so those components reach its state only through the
 * overridden methods below.
 */
public class ShopOrderSendActivity extends BaseWithBackActivity implements SendDatePickerDialog.DatePickerCallback, ShouHuoChangKuDialog1.PushUi, ShopOrderInfoProductListAdapter2.SetCountDialog, ChuKuChangeCountDialog.SetChuKu, ShopOrderInfoProductListAdapter3.SetCountDialog {

    private RecyclerView recycler_1;
    /**
     * Replaced wholesale by the warehouse list response and handed to the warehouse picker; if the
     * picker is opened before that response arrives, it receives this initial empty list.
     */
    private List<GetFaHuoCangKuBean> WarehouseList = new ArrayList<>();
    /**
     * Created empty in initUI, because the product list callback calls clear on it before swapping
     * in the list from the response.
     */
    private List<GetLSOrderProductListByWarehouseIdBean.DataBean.OrderProductBean> productBeanList;
    /**
     * Set only when the response has at least one delivery log entry, and then taken from the
     * first entry's product list.
     */
    private List<GetLSOrderProductListByWarehouseIdBean.DataBean.LSOrderDeliverLogListvmBean.IOProductListBean> productBeanList1;
    /**
     * cangkuid is kept as a string and sent as Warehouse_Id on outbound; it is set from the picker
     * and again from every product list response, so the most recent response wins.
     */
    private String cangkuid, OrderMNumber, IOOrderNum, OrderNumber;
    private OrderInfoProductListAdapter productListAdapter;
    private TextView product_price_tv_id1, product_price_tv_id, delivery_money_tv_id,
            discount_money_tv_id, point_money_tv_id;
    private LinearLayout view1, view2;
    private TextView cangkutext;
    private TextView send_tv_id11;
    private TextView send_tv_id12;
    private TextView send_tv_id13;
    private EditText logisticsCompanyView;
    private EditText logisticsMoneyView;
    private EditText logisticsNumView;
    private TextView selectDateView;
    private String id;
    private RelativeLayout rlayout2, rlayout;
    private String mStartDate;
    private TextView address_tv_id, name_tv_id,tel_tv_id;
    private ShopOrderInfoBean.DataBean dataBean;
    /**
     * While false, the next successful product list response opens the outbound quantity dialog
     * and then sets this to true, so the dialog appears at most once per order load. Only the
     * process 6 branch sets it to false.
     */
    private boolean flag = false;
    private TextView remark;
    /**
     * Process id of the current order, passed to whichever adapter is built; it stays -1 until the
     * first order detail arrives.
     */
    private int orderflag = -1;
    private TextView psfstxt, psytxt;
    private ShopOrderInfoProductListAdapter2 orderInfoProductListAdapter2;
    private ShopOrderInfoProductListAdapter3 orderInfoProductListAdapter3;

    /**
     * A null body or an error flag shows a tip dialog. Null data or a null order returns without
     * touching any view.
     */
    retrofit2.Callback<ShopOrderInfoBean> orderInfoBeanCallback = new retrofit2.Callback<ShopOrderInfoBean>() {
        @Override
        public void onResponse(Call<ShopOrderInfoBean> call, Response<ShopOrderInfoBean> response) {
            closeProgressDialog();
            ShopOrderInfoBean shopOrderInfoBean = response.body();
            if (shopOrderInfoBean == null) {
                TipsDialog.showTipsDialogSingle(activity, getString(R.string.dialog_tips), getString(R.string.server_errro));
            } else if (shopOrderInfoBean.isIsError()) {
                TipsDialog.showTipsDialogSingle(activity, getString(R.string.dialog_tips), shopOrderInfoBean.getMessage());
            } else {
                dataBean = shopOrderInfoBean.getData();
                if (dataBean == null) {
                    return;
                }
                ShopOrderInfoBean.DataBean.OrderBean orderBean = dataBean.getOrder();
                if (orderBean == null) {
                    return;
                }
                OrderMNumber = orderBean.getOrderNumber();
                // The process id picks one of the visibility layouts below, and it also decides
                // whether the quantity dialog will open on the next product list response.
                orderflag = dataBean.getLS_LSOrederProcess().getProcessId();
                switch (dataBean.getLS_LSOrederProcess().getProcessId()) {
                    // Both sections are shown and filled from the first delivery log entry only,
                    // so this branch needs that list to be non-empty. replace("T", " ") turns a
                    // value shaped like yyyy-MM-ddTHH:mm:ss into yyyy-MM-dd HH:mm:ss for display.
                    case 8:
                    case 9:
                        view2.setVisibility(View.VISIBLE);
                        view1.setVisibility(View.VISIBLE);
                        rlayout.setVisibility(View.GONE);
                        send_tv_id12.setVisibility(View.VISIBLE);
                        send_tv_id13.setVisibility(View.GONE);
                        send_tv_id11.setVisibility(View.GONE);
                        rlayout2.setVisibility(View.VISIBLE);
                        product_price_tv_id1.setText(dataBean.getLSOrderDeliverLogList().get(0).getIOOrderNum());
                        remark.setText(dataBean.getLSOrderDeliverLogList().get(0).getLSCourier().getRemark());
                        product_price_tv_id.setText(dataBean.getLSOrderDeliverLogList().get(0).getCreateTime().replace("T", " "));
                        delivery_money_tv_id.setText(dataBean.getLSOrderDeliverLogList().get(0).getLSCourier().getCourierCompany());
                        discount_money_tv_id.setText(dataBean.getLSOrderDeliverLogList().get(0).getLSCourier().getCourierNumber());
                        point_money_tv_id.setText(dataBean.getLSOrderDeliverLogList().get(0).getLSCourier().getCreateTime().replace("T", " "));
                        psytxt.setText(dataBean.getLSOrderDeliverLogList().get(0).getLSCourier().getCourierRealName() + " " + dataBean.getLSOrderDeliverLogList().get(0).getLSCourier().getCourierMobile());
                        flag = true;
                        break;
                    // Only send_tv_id11 is offered, which calls orderOut directly. Clearing flag
                    // makes the coming product list response open the quantity dialog, whose
                    // confirm also calls orderOut.
                    case 6:
                        view2.setVisibility(View.GONE);
                        view1.setVisibility(View.GONE);
                        rlayout.setVisibility(View.VISIBLE);
                        send_tv_id12.setVisibility(View.GONE);
                        send_tv_id13.setVisibility(View.GONE);
                        send_tv_id11.setVisibility(View.VISIBLE);
                        rlayout2.setVisibility(View.VISIBLE);
                        flag = false;
                        break;
                    // Only send_tv_id13 is offered. IOOrderNum is kept from the first delivery log
                    // entry because the click handler forwards it to ShopOrderOutActivity.
                    case 4:
                        view2.setVisibility(View.GONE);
                        view1.setVisibility(View.VISIBLE);
                        send_tv_id12.setVisibility(View.GONE);
                        send_tv_id11.setVisibility(View.GONE);
                        rlayout.setVisibility(View.GONE);
                        send_tv_id13.setVisibility(View.VISIBLE);
                        rlayout2.setVisibility(View.VISIBLE);
                        IOOrderNum = dataBean.getLSOrderDeliverLogList().get(0).getIOOrderNum();
                        product_price_tv_id1.setText(IOOrderNum);
                        product_price_tv_id.setText(dataBean.getLSOrderDeliverLogList().get(0).getCreateTime().replace("T", " "));
                        flag = true;
                        break;
                    // Any other process id leaves view visibility as it already is and only sets
                    // flag, so no quantity dialog opens.
                    default:
                        flag = true;
                }

                // id is replaced by the server's order id, so later reloads in bindData and the
                // send_tv_id13 click use this value when the intent carries no extras.
                OrderMNumber = dataBean.getOrder().getOrderNumber();
                id = dataBean.getOrder().getId() + "";
                psfstxt.setText(shopOrderInfoBean.getData().getOrder().getCourierType());
                name_tv_id.setText(shopOrderInfoBean.getData().getOrder().getShPeopleName());
                // Province, city, county and street are joined with no separator between them.
                address_tv_id.setText(shopOrderInfoBean.getData().getOrder().getShProvince() + shopOrderInfoBean.getData().getOrder().getShCity() + shopOrderInfoBean.getData().getOrder().getShCounty() + shopOrderInfoBean.getData().getOrder().getShAddress());
                tel_tv_id.setText(shopOrderInfoBean.getData().getOrder().getShTel());
                OrderMNumber = dataBean.getOrder().getOrderNumber();
                id = dataBean.getOrder().getId() + "";
                // OrderMNumber must already be set here, because the product list request reads
                // it. Warehouse id 0 is sent on this first load, and the warehouse list is
                // requested right after without waiting.
                getGetOrderProductListByWarehouseId(0);
                getProductIOCreateDto();
            }
        }

        @Override
        public void onFailure(Call<ShopOrderInfoBean> call, Throwable t) {
            closeProgressDialog();
        }
    };

    /**
     * Replaces WarehouseList with whatever body arrives, and only closes the progress dialog on
     * failure.
     */
    retrofit2.Callback<List<GetFaHuoCangKuBean>> getFaHuoCangKuBeanCallback = new retrofit2.Callback<List<GetFaHuoCangKuBean>>() {
        @Override
        public void onResponse(Call<List<GetFaHuoCangKuBean>> call, Response<List<GetFaHuoCangKuBean>> response) {
            progressDialog.close();
            WarehouseList = response.body();
        }

        @Override
        public void onFailure(Call<List<GetFaHuoCangKuBean>> call, Throwable t) {
            progressDialog.close();
        }
    };

    /**
     * Rebuilds the product list adapter on each successful response instead of updating the
     * existing one.
     */
    retrofit2.Callback<GetLSOrderProductListByWarehouseIdBean> getOrderProductListByWarehouseIdBeanCallback = new retrofit2.Callback<GetLSOrderProductListByWarehouseIdBean>() {
        @Override
        public void onResponse(Call<GetLSOrderProductListByWarehouseIdBean> call, Response<GetLSOrderProductListByWarehouseIdBean> response) {
            progressDialog.close();
            GetLSOrderProductListByWarehouseIdBean bean = response.body();
            if (bean == null) {
                TipsDialog.showTipsDialogSingle(activity, "提示", "服务器异常");
            } else if (bean.isIsError()) {
                TipsDialog.showTipsDialogSingle(activity, "提示", bean.getMessage());
            } else {
                productBeanList.clear();
                productBeanList = bean.getData().getOrderProduct();
                // When delivery logs exist, Adapter3 shows the first log's products. Otherwise
                // Adapter2 shows the order products. In both cases this activity is registered as
                // the adapter's count callback.
                if (bean.getData().getLSOrderDeliverLogListvm().size() != 0) {
                    productBeanList1 = bean.getData().getLSOrderDeliverLogListvm().get(0).getIOProductList();
                }
                if (bean.getData().getLSOrderDeliverLogListvm().size() == 0) {
                    orderInfoProductListAdapter2 = new ShopOrderInfoProductListAdapter2(ShopOrderSendActivity.this, productBeanList, orderflag);
                    orderInfoProductListAdapter2.setCountdialog(ShopOrderSendActivity.this);
                    recycler_1.setAdapter(orderInfoProductListAdapter2);
                    orderInfoProductListAdapter2.setData(productBeanList);
                } else {
                    orderInfoProductListAdapter3 = new ShopOrderInfoProductListAdapter3(ShopOrderSendActivity.this, productBeanList1, orderflag);
                    orderInfoProductListAdapter3.setCountdialog(ShopOrderSendActivity.this);
                    recycler_1.setAdapter(orderInfoProductListAdapter3);
                    orderInfoProductListAdapter3.setData(productBeanList1);
                }

                // The warehouse comes from the response rather than from the id requested; on the
                // first load, for example, the request carries 0 and cangkuid becomes the returned
                // warehouse's id.
                cangkuid = bean.getData().getWarehouse().getId() + "";
                cangkutext.setText(bean.getData().getWarehouse().getName());
                if (!flag) {
                    ChuKuChangeCountDialog dialog = new ChuKuChangeCountDialog(activity, bean);
                    dialog.setOnChuku(ShopOrderSendActivity.this);
                    dialog.show();
                }
                flag = true;
            }
        }

        @Override
        public void onFailure(Call<GetLSOrderProductListByWarehouseIdBean> call, Throwable t) {
            progressDialog.close();
        }
    };

    /**
     * Success shows a toast and finishes the activity. Unlike the other callbacks, a transport
     * failure here also shows the server error tip.
     */
    retrofit2.Callback<OrderOutBean> orderOutBeanCallback = new retrofit2.Callback<OrderOutBean>() {
        @Override
        public void onResponse(Call<OrderOutBean> call, Response<OrderOutBean> response) {
            closeProgressDialog();
            OrderOutBean orderOutBean = response.body();
            if (orderOutBean == null) {
                TipsDialog.showTipsDialogSingle(activity, getString(R.string.dialog_tips), getString(R.string.server_errro));
            } else if (orderOutBean.isIsError()) {
                TipsDialog.showTipsDialogSingle(activity, getString(R.string.dialog_tips), orderOutBean.getMessage());
            } else {
                ToastUtil.showShort("出库成功");
                finish();
            }
        }

        @Override
        public void onFailure(Call<OrderOutBean> call, Throwable t) {
            closeProgressDialog();
            TipsDialog.showTipsDialogSingle(activity, getString(R.string.dialog_tips), getString(R.string.server_errro));
        }
    };


    /**
     * initUI runs before onResume, so every view field is bound before bindData starts the first
     * request.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopchukulog);
        initUI();
    }

    /**
     * Binds the views and registers the click listeners. The RecyclerView has nested scrolling
     * turned off and is given a vertical LinearLayoutManager so it scrolls with the enclosing
     * layout.
     */
    @Override
    public void initUI() {
        super.initUI();
        setTitle("出库/发货记录");
        psytxt = findViewById(R.id.psytxt);
        remark = findViewById(R.id.remark);
        psfstxt = findViewById(R.id.psfstxt);
        name_tv_id = findViewById(R.id.name_tv_id);
        address_tv_id = findViewById(R.id.address_tv_id);
        tel_tv_id = findViewById(R.id.tel_tv_id);
        view2 = findViewById(R.id.view2);
        view1 = findViewById(R.id.view1);
        product_price_tv_id1 = findViewById(R.id.product_price_tv_id1);
        product_price_tv_id = findViewById(R.id.product_price_tv_id);
        delivery_money_tv_id = findViewById(R.id.delivery_money_tv_id);
        discount_money_tv_id = findViewById(R.id.discount_money_tv_id);
        point_money_tv_id = findViewById(R.id.point_money_tv_id);
        rlayout2 = findViewById(R.id.rlayout2);
        rlayout = findViewById(R.id.rlayout);
        send_tv_id13 = findViewById(R.id.send_tv_id13);
        send_tv_id13.setOnClickListener(this);
        send_tv_id12 = findViewById(R.id.send_tv_id12);
        send_tv_id12.setOnClickListener(this);
        send_tv_id11 = findViewById(R.id.send_tv_id11);
        send_tv_id11.setOnClickListener(this);
        recycler_1 = findViewById(R.id.recycler_1);
        cangkutext = findViewById(R.id.cangku_chuku);
        cangkutext.setOnClickListener(this);
        productBeanList = new ArrayList<>();
        recycler_1.setNestedScrollingEnabled(false);
        recycler_1.setLayoutManager(new LinearLayoutManager(activity));
    }

    /**
     * Sends each click to its action by view id. Modifying logistics and shipping open other
     * screens, while send_tv_id11 sends the outbound request directly.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.send_tv_id12://修改物流
                // The whole order detail is passed as a Serializable, so it is null if the order
                // detail has not loaded yet.
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", dataBean);
                IntentUtil.startActivityByData(activity, ShopOrderXiugaiWuliuActivity.class, bundle);
                break;
            case R.id.select_date_tv_id:
                SendDatePickerDialog sendDatePickerDialog = new SendDatePickerDialog(this);
                sendDatePickerDialog.setDatePickerCallback(this);
                sendDatePickerDialog.bindData(mStartDate);
                sendDatePickerDialog.show();
                break;
            case R.id.send_tv_id13://出库发货
                // Forwards the order id, the order number and the IOOrderNum saved by the process
                // 4 branch.
                Bundle bundle1 = new Bundle();
                bundle1.putString(IntentUtil.IntentKey.Id.name(), id);
                bundle1.putString("OrderNumber", OrderMNumber);
                bundle1.putString("IOOrderNum", IOOrderNum);
                IntentUtil.startActivityByData(activity, ShopOrderOutActivity.class, bundle1);
                break;
            case R.id.send_tv_id11:
                orderOut();
                break;
            case R.id.cangku_chuku:
                // The picker height is two thirds of the screen height. For example, 1920 gives
                // 1920 - 640 = 1280.
                Display display = getWindowManager().getDefaultDisplay(); // 为获取屏幕宽、高
                float hight = display.getHeight();
                ShouHuoChangKuDialog1 dialog = new ShouHuoChangKuDialog1(activity, hight - hight / 3, WarehouseList, cangkuid);
                dialog.setPushUi(this);
                dialog.show();
                break;
        }
    }

    /**
     * Keeps the chosen start date so that the next picker opens on it via bindData(mStartDate).
     */
    @Override
    public void onDateRange(String startDate) {
        mStartDate = startDate;
        selectDateView.setText(startDate);
    }

    /**
     * Reloading on every resume means that returning from the logistics or shipping screen shows
     * the updated order state.
     */
    @Override
    protected void onResume() {
        super.onResume();
        bindData();
    }

    /**
     * Takes the order id from the "data" extra. Without extras, id keeps its previous value, which
     * after the first load is the server's order id.
     */
    @Override
    public void bindData() {
        super.bindData();
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();

        if (bundle != null) {
            id = bundle.getString("data");
        }
        getOrderInfo();
    }

    /**
     * Sends the order id as the only query field, using the inherited Retrofit instance and
     * header.
     */
    private void getOrderInfo() {
        showProgressDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        TMServerApi serverApi = retrofit.create(TMServerApi.class);
        Call<ShopOrderInfoBean> orderInfoBeanCall = serverApi.getShopOrderInfo(getHeader(), map);
        orderInfoBeanCall.enqueue(orderInfoBeanCallback);
    }

    /**
     * Requests products for the picked warehouse. Integer.valueOf throws NumberFormatException if
     * the picker value is not numeric. cangkuid is set after the request is queued, and the
     * response later sets it again.
     */
    @Override
    public void onPushUi(GetFaHuoCangKuBean list) {
        cangkutext.setText(list.getText());
        getGetOrderProductListByWarehouseId(Integer.valueOf(list.getValue()));
        cangkuid = list.getValue();
    }

    /**
     * Fetches the warehouses available for outbound; the result only feeds the warehouse picker.
     */
    public void getProductIOCreateDto() {
        progressDialog.show();
        TMServerApi serverApi = retrofit.create(TMServerApi.class);
        Call<List<GetFaHuoCangKuBean>> getFaHuoCangKuCall = serverApi.GetFaHuoCangKuCall(getHeader());
        getFaHuoCangKuCall.enqueue(getFaHuoCangKuBeanCallback);
    }

    /**
     * Sends the warehouse id together with the order number, which must already hold the value
     * from the order detail.
     */
    public void getGetOrderProductListByWarehouseId(int WarehouseId) {
        progressDialog.show();
        TMServerApi serverApi = retrofit.create(TMServerApi.class);
        Map<String, Object> map = new HashMap<>();
        map.put("WarehouseId", WarehouseId);
        map.put("OrderNumber", OrderMNumber);
        Call<GetLSOrderProductListByWarehouseIdBean> GetOrderProductListByWarehouseId = serverApi.GetLSOrderProductListByWarehouseIdCall(getHeader(), map);
        GetOrderProductListByWarehouseId.enqueue(getOrderProductListByWarehouseIdBeanCallback);
    }

    //    出库
    private void orderOut() {
        // Posts a JSON body built with Gson from a map. Because cangkuid is a string, Warehouse_Id
        // is serialized as a JSON string, for example "12". A Retrofit instance from RetrofitUtil
        // is used here instead of the inherited one.
        showProgressDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("OrderNumber", OrderMNumber);
        map.put("Warehouse_Id", cangkuid);
        Gson gson = new Gson();
        Retrofit retrofit = RetrofitUtil.newInstance().getRetrofit();
        TMServerApi serverApi = retrofit.create(TMServerApi.class);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gson.toJson(map));
        Call<OrderOutBean> orderOutBeanCall = serverApi.shopOrderOut(getHeader(), requestBody);
        orderOutBeanCall.enqueue(orderOutBeanCallback);
    }

    /**
     * The count callback from Adapter2 is accepted but does nothing in this screen.
     */
    @Override
    public void setCountDialog() {

    }

    /**
     * Confirming the outbound quantity dialog sends the outbound request with the current order
     * number and warehouse.
     */
    @Override
    public void setChuKu() {
        orderOut();
    }

    /**
     * The count callback from Adapter3 is accepted but does nothing in this screen.
     */
    @Override
    public void setCountDialog1() {

    }
}
