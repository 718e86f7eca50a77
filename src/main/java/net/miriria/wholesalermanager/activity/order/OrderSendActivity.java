/*
 * Shows one wholesale order's stock-out and shipping record and lets the user pick a source
 * warehouse and submit the stock-out. Each onResume reads the order key from the intent extra
 * "data" and loads the order detail. The first order's state in that response decides which panels
 * and buttons are visible, and the response then fires two follow-up requests: the order's
 * products for a warehouse, and the list of shipping warehouses. Fields set by the order-detail
 * response (dataBean, OrderMNumber, orderflag, flag, IOOrderNum) feed every later request, so the
 * product-list, warehouse-dialog and stock-out paths depend on that response arriving first. In
 * state 4 the first product response opens a count dialog whose confirmation calls Chuku, which
 * posts the stock-out and closes the screen on success.
 */
package net.miriria.wholesalermanager.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import net.miriria.wholesalermanager.adapter.order.OrderInfoProductListAdapter2;
import net.miriria.wholesalermanager.api.TMServerApi;
import net.miriria.wholesalermanager.base.baseactivity.BaseWithBackActivity;
import net.miriria.wholesalermanager.bean.PostAddToBehalfOrderBean;
import net.miriria.wholesalermanager.bean.result.AddToBehalfOrderBean;
import net.miriria.wholesalermanager.bean.result.GetFaHuoCangKuBean;
import net.miriria.wholesalermanager.bean.result.GetOrderProductListByWarehouseIdBean;
import net.miriria.wholesalermanager.bean.result.order.OrderInfoBean;
import net.miriria.wholesalermanager.bean.result.order.OrderOutBean;
import net.miriria.wholesalermanager.bean.result.order.OrderSendBean;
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
 * 发货
 */
public class OrderSendActivity extends BaseWithBackActivity implements SendDatePickerDialog.DatePickerCallback, ShouHuoChangKuDialog1.PushUi, OrderInfoProductListAdapter2.SetCountDialog
        , ChuKuChangeCountDialog.SetChuKu {

    /**
     * Visibility follows the order state: state 2 shows only view1, state 6 shows both, and state
     * 4 hides both.
     */
    private LinearLayout view2, view1;
    private RecyclerView recycler_1;
    private TextView psfstxt, product_price_tv_id1, product_price_tv_id, delivery_money_tv_id, discount_money_tv_id, point_money_tv_id, cangkutext, name_tv_id, address_tv_id, tel_tv_id;
    private EditText logisticsCompanyView, logisticsNumView, logisticsMoneyView;
    private TextView selectDateView;
    /**
     * id starts as the intent's "data" string used to fetch the order, and the order-detail
     * response overwrites it with the order's Id as text; OrderMNumber is the order number from
     * that same response.
     */
    private String mStartDate, id, OrderMNumber;
    /**
     * IOOrderNum is the stock-out number: the first delivery log's number when one exists, or the
     * message of a successful Chuku response.
     */
    private String OrderNumber, IOOrderNum;
    private TextView send_tv_id12, send_tv_id13, send_tv_id11;
    private OrderInfoBean.DataBean dataBean;
    /**
     * Currently selected warehouse id as text; it is set from each successful product-list
     * response and from a dialog pick, and is sent by Chuku and orderOut.
     */
    private String cangkuid;
    private RelativeLayout rlayout, rlayout2;
    /**
     * Starts empty, so a tap on the warehouse field before the warehouse-list response arrives
     * only shows the "no warehouse" toast.
     */
    private List<GetFaHuoCangKuBean> WarehouseList = new ArrayList<>();
    private List<GetOrderProductListByWarehouseIdBean.DataBean.OrderProductBean> productBeanList;
    /**
     * When false, the next successful product-list response opens the count dialog and then sets
     * this back to true, so the dialog appears once per order-detail load; only the state 4 branch
     * sets it false.
     */
    private boolean flag = false;
    private OrderInfoProductListAdapter2 orderInfoProductListAdapter2;
    /**
     * The first order's state, -1 until the order detail arrives; it is handed to the adapter at
     * creation and again with each product list.
     */
    private int orderflag = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chukulog);
        // initUI only wires views; data is loaded from onResume, so it also refreshes when the
        // user returns from the screens started here.
        initUI();
    }

    @Override
    public void initUI() {
        super.initUI();
        setTitle("出库/发货记录");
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
        // Of the three action buttons, states 2, 4 and 6 each leave exactly one visible:
        // send_tv_id11 runs Chuku, send_tv_id12 opens the courier edit screen, send_tv_id13 opens
        // the stock-out record screen.
        send_tv_id13 = findViewById(R.id.send_tv_id13);
        send_tv_id13.setOnClickListener(this);
        send_tv_id12 = findViewById(R.id.send_tv_id12);
        send_tv_id12.setOnClickListener(this);
        send_tv_id11 = findViewById(R.id.send_tv_id11);
        send_tv_id11.setOnClickListener(this);
        recycler_1 = findViewById(R.id.recycler_1);
        cangkutext = findViewById(R.id.cangku_chuku);
        cangkutext.setOnClickListener(this);
        // The list starts empty so the adapter can be built before any response; the product
        // callback later hands the adapter a new list through setData.
        productBeanList = new ArrayList<>();
        recycler_1.setNestedScrollingEnabled(false);
        recycler_1.setLayoutManager(new LinearLayoutManager(activity));
        // orderflag is still -1 here, because the order detail has not been loaded yet.
        orderInfoProductListAdapter2 = new OrderInfoProductListAdapter2(this, productBeanList, orderflag);
        orderInfoProductListAdapter2.setCountdialog(this);
        recycler_1.setAdapter(orderInfoProductListAdapter2);
    }


    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.send_tv_id11:
                Chuku();
                break;
            case R.id.cangku_chuku:  //仓库

                // The dialog is sized to two thirds of the screen height, e.g. a height of 1920
                // gives 1920 - 640 = 1280.
                Display display = getWindowManager().getDefaultDisplay();
                float hight = display.getHeight();
                if (WarehouseList.size() != 0) {
                    // The current cangkuid is passed along with the loaded warehouse list; the
                    // pick comes back through onPushUi.
                    ShouHuoChangKuDialog1 shouHuoChangKuDialog = new ShouHuoChangKuDialog1(activity, hight - hight / 3, WarehouseList, cangkuid);
                    shouHuoChangKuDialog.setPushUi(OrderSendActivity.this);
                    shouHuoChangKuDialog.show();
                } else {
                    ToastUtil.showShort("暂无仓库");
                }
                break;
            case R.id.select_date_tv_id:
                // The picker is seeded with the last chosen date and reports the choice through
                // onDateRange.
                SendDatePickerDialog datePickerDialog = new SendDatePickerDialog(this);
                datePickerDialog.setDatePickerCallback(this);
                datePickerDialog.bindData(mStartDate);
                datePickerDialog.show();
                break;
            case R.id.send_tv_id12:
                Bundle bundle = new Bundle();
                // dataBean is the whole order detail from the last successful response, or null if
                // none has arrived yet.
                bundle.putSerializable("data", dataBean);
                IntentUtil.startActivityByData(activity, OrderXiugaiWuliuActivity.class, bundle);
                break;
            case R.id.send_tv_id13:
                Bundle bundle1 = new Bundle();
                // OrderMNumber goes under both the IntentUtil Id key and "OrderNumber", together
                // with the stock-out number taken from the first delivery log or Chuku.
                bundle1.putString(IntentUtil.IntentKey.Id.name(), OrderMNumber);
                bundle1.putString("OrderNumber", OrderMNumber);
                bundle1.putString("IOOrderNum", IOOrderNum);
                IntentUtil.startActivityByData(activity, OrderOutActivity.class, bundle1);
                break;
        }
    }

    @Override
    public void onDateRange(String startDate) {
        // Keeping mStartDate lets the picker reopen on the same date next time.
        this.mStartDate = startDate;
        selectDateView.setText(startDate);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the state and buttons after returning from the
        // courier edit or stock-out record screens.
        bindData();
    }

    @Override
    public void bindData() {
        super.bindData();
        Intent intent = getIntent();
        Bundle param = intent.getExtras();
        // Without extras, id keeps its previous value, which after an earlier load is the order's
        // Id text rather than the intent string.
        if (param != null) {
            id = param.getString("data");
        }
        getOrderInfo();

    }

    /**
     * Company, tracking number and price are checked in that order; the first empty one has its
     * hint toasted and takes focus, so only one problem is reported per tap, and the date is not
     * checked. When all three are filled, the map is sent as a JSON body with id (the order's Id
     * text once the detail has loaded) as OrderMNumber.
     */
    private void orderSend() {
        String companyName = logisticsCompanyView.getText().toString();
        String companyNum = logisticsNumView.getText().toString();
        String money = logisticsMoneyView.getText().toString();
        String time = selectDateView.getText().toString();
        if (TextUtils.isEmpty(companyName)) {
            ToastUtil.showShort(logisticsCompanyView.getHint().toString());
            logisticsCompanyView.requestFocus();
        } else if (TextUtils.isEmpty(companyNum)) {
            ToastUtil.showShort(logisticsNumView.getHint().toString());
            logisticsNumView.requestFocus();
        } else if (TextUtils.isEmpty(money)) {
            ToastUtil.showShort(logisticsMoneyView.getHint().toString());
            logisticsMoneyView.requestFocus();
        } else {
            showProgressDialog();
            Map<String, Object> param = new HashMap<>();
            param.put("OrderMNumber", id);
            param.put("IOOrderNum", IOOrderNum);
            param.put("CourierCompany", companyName);
            param.put("CourierNumber", companyNum);
            param.put("CourierTime", time);
            param.put("CourierPrice", money);
            Gson gson = new Gson();
            Retrofit retrofit = RetrofitUtil.newInstance().getRetrofit();
            TMServerApi serverApi = retrofit.create(TMServerApi.class);
            // Gson turns the map into the JSON text that becomes the UTF-8 request body.
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gson.toJson(param));
            Call<OrderSendBean> orderSendBeanCall = serverApi.OrderSend(getHeader(), requestBody);
            orderSendBeanCall.enqueue(orderSendBeanCallback);
        }
    }

    /**
     * 发货
     */
    retrofit2.Callback<OrderSendBean> orderSendBeanCallback = new retrofit2.Callback<OrderSendBean>() {
        @Override
        public void onResponse(Call<OrderSendBean> call, Response<OrderSendBean> response) {
            // Success closes the screen; a null body or a server-side error keeps it open and
            // shows a dialog instead.
            closeProgressDialog();
            OrderSendBean bean = response.body();
            if (bean == null) {
                TipsDialog.showTipsDialogSingle(activity, getString(R.string.dialog_tips), getString(R.string.server_errro));
                return;
            }
            if (bean.isIsError()) {

                TipsDialog.showTipsDialogSingle(activity, getString(R.string.dialog_tips), bean.getMessage());
            } else {
                ToastUtil.showShort("发货成功");
                finish();
            }
        }

        @Override
        public void onFailure(Call<OrderSendBean> call, Throwable t) {
            progressDialog.close();
            TipsDialog.showTipsDialogSingle(activity, "提示", "服务器异常");
        }
    };

    /**
     * 获取订单详情
     */
    private void getOrderInfo() {
        // The request uses the inherited retrofit field; all screen state is set in
        // orderInfoBeanCallback when the response arrives.
        showProgressDialog();
        Map<String, Object> param = new HashMap<>();
        param.put("ordermnumber", id);
        TMServerApi serverApi = retrofit.create(TMServerApi.class);
        Call<OrderInfoBean> orderInfoBeanCall = serverApi.getOrderInfo(getHeader(), param);
        orderInfoBeanCall.enqueue(orderInfoBeanCallback);
    }

    retrofit2.Callback<OrderInfoBean> orderInfoBeanCallback = new retrofit2.Callback<OrderInfoBean>() {
        @Override
        public void onResponse(Call<OrderInfoBean> call, Response<OrderInfoBean> response) {
            closeProgressDialog();
            OrderInfoBean bean = response.body();
            if (bean == null) {
                TipsDialog.showTipsDialogSingle(activity, getString(R.string.dialog_tips), getString(R.string.server_errro));
                return;
            }
            if (bean.isIsError()) {
                TipsDialog.showTipsDialogSingle(activity, getString(R.string.dialog_tips), bean.getMessage());
            } else {
                dataBean = bean.getData();
                // A null data block leaves the screen as it was, with no message and no follow-up
                // requests.
                if (dataBean == null) {
                    return;
                }
                // Only the first order entry is read; its state picks the layout below and is kept
                // in orderflag for the adapter.
                orderflag = dataBean.getOrder().get(0).getOrderState();
                switch (dataBean.getOrder().get(0).getOrderState()) {
                    // State 2 shows the stock-out number and time from the first delivery log and
                    // only the record button; flag is true, so no count dialog opens.
                    case 2:
                        view2.setVisibility(View.GONE);
                        view1.setVisibility(View.VISIBLE);
                        send_tv_id12.setVisibility(View.GONE);
                        send_tv_id11.setVisibility(View.GONE);
                        rlayout.setVisibility(View.GONE);
                        send_tv_id13.setVisibility(View.VISIBLE);
                        rlayout2.setVisibility(View.VISIBLE);
                        product_price_tv_id1.setText(dataBean.getOrderDeliverLogList().get(0).getIOOrderNum());
                        // Replacing "T" with a space turns a yyyy-MM-ddTHH:mm:ss timestamp into
                        // yyyy-MM-dd HH:mm:ss for display.
                        product_price_tv_id.setText(dataBean.getOrderDeliverLogList().get(0).getCreateTime().replace("T", " "));
                        flag = true;
                        break;
                    case 4:
                        // State 4 shows rlayout and the stock-out button and sets flag false, so
                        // the coming product response opens the count dialog.
                        view2.setVisibility(View.GONE);
                        view1.setVisibility(View.GONE);
                        rlayout.setVisibility(View.VISIBLE);
                        send_tv_id12.setVisibility(View.GONE);
                        send_tv_id13.setVisibility(View.GONE);
                        send_tv_id11.setVisibility(View.VISIBLE);
                        rlayout2.setVisibility(View.VISIBLE);
                        flag = false;
                        break;
                    case 6:
                        // State 6 also fills the courier company, number and time from the first
                        // delivery log's courier record, and shows the courier edit button.
                        view2.setVisibility(View.VISIBLE);
                        view1.setVisibility(View.VISIBLE);
                        rlayout.setVisibility(View.GONE);
                        send_tv_id12.setVisibility(View.VISIBLE);
                        send_tv_id13.setVisibility(View.GONE);
                        send_tv_id11.setVisibility(View.GONE);
                        rlayout2.setVisibility(View.VISIBLE);

                        product_price_tv_id1.setText(dataBean.getOrderDeliverLogList().get(0).getIOOrderNum());
                        product_price_tv_id.setText(dataBean.getOrderDeliverLogList().get(0).getCreateTime().replace("T", " "));
                        delivery_money_tv_id.setText(dataBean.getOrderDeliverLogList().get(0).getPFCourier().getCourierCompany());
                        discount_money_tv_id.setText(dataBean.getOrderDeliverLogList().get(0).getPFCourier().getCourierNumber());
                        point_money_tv_id.setText(dataBean.getOrderDeliverLogList().get(0).getPFCourier().getCourierTime().replace("T", " "));
                        flag = true;
                        break;
                    default:
                        // Any other state leaves visibility as the layout defines it and
                        // suppresses the count dialog.
                        flag = true;
                        break;
                }
                // This read is guarded, so with no delivery log IOOrderNum keeps whatever it held
                // before.
                if (dataBean.getOrderDeliverLogList().size() > 0) {
                    IOOrderNum = dataBean.getOrderDeliverLogList().get(0).getIOOrderNum();
                }


                psfstxt.setText(bean.getData().getOrder().get(0).getOrderCourierCom());
                name_tv_id.setText(bean.getData().getOrder().get(0).getShPeopleName());
                // Province, city, county and street are concatenated with no separators between
                // them.
                address_tv_id.setText(bean.getData().getOrder().get(0).getShProvince() + bean.getData().getOrder().get(0).getShCity() + bean.getData().getOrder().get(0).getShCounty() + bean.getData().getOrder().get(0).getShAddress());
                tel_tv_id.setText(bean.getData().getOrder().get(0).getShTel());
                OrderMNumber = dataBean.getOrder().get(0).getOrderMNumber();

                // From here on id holds the order's Id as text, which orderSend sends as
                // OrderMNumber.
                id = dataBean.getOrder().get(0).getId() + "";
                // The first product request passes warehouse 0, and the response's warehouse then
                // fills cangkuid and the name. It runs alongside the warehouse-list request, and
                // each callback closes the shared progress dialog.
                getGetOrderProductListByWarehouseId(0);
                getProductIOCreateDto();
            }
        }

        @Override
        public void onFailure(Call<OrderInfoBean> call, Throwable t) {
            progressDialog.close();
            TipsDialog.showTipsDialogSingle(activity, getString(R.string.dialog_tips), getString(R.string.server_errro));
        }
    };

    @Override
    public void onPushUi(GetFaHuoCangKuBean list) {
        // Integer.valueOf throws NumberFormatException if the value is not numeric text. cangkuid
        // is assigned after the request is enqueued, and the response then overwrites it with the
        // warehouse id it returns.
        cangkutext.setText(list.getText());
        getGetOrderProductListByWarehouseId(Integer.valueOf(list.getValue()));
        cangkuid = list.getValue();
    }

    retrofit2.Callback<List<GetFaHuoCangKuBean>> getFaHuoCangKuBeanCallback = new retrofit2.Callback<List<GetFaHuoCangKuBean>>() {
        @Override
        public void onResponse(Call<List<GetFaHuoCangKuBean>> call, Response<List<GetFaHuoCangKuBean>> response) {
            progressDialog.close();
            List<GetFaHuoCangKuBean> bean = response.body();
            // A null body keeps the previous list and shows no message.
            if (bean != null) {
                WarehouseList = bean;
            }
        }

        @Override
        public void onFailure(Call<List<GetFaHuoCangKuBean>> call, Throwable t) {
            progressDialog.close();
            TipsDialog.showTipsDialogSingle(activity, getString(R.string.dialog_tips), getString(R.string.server_errro));
        }
    };

    /**
     * Fetches the shipping warehouse list, which the callback stores for the warehouse dialog.
     */
    public void getProductIOCreateDto() {
        progressDialog.show();
        TMServerApi serverApi = retrofit.create(TMServerApi.class);

        Call<List<GetFaHuoCangKuBean>> getFaHuoCangKuCall = serverApi.GetFaHuoCangKuCall(getHeader());
        getFaHuoCangKuCall.enqueue(getFaHuoCangKuBeanCallback);
    }

    retrofit2.Callback<GetOrderProductListByWarehouseIdBean> getOrderProductListByWarehouseIdBeanCallback = new retrofit2.Callback<GetOrderProductListByWarehouseIdBean>() {
        @Override
        public void onResponse(Call<GetOrderProductListByWarehouseIdBean> call, Response<GetOrderProductListByWarehouseIdBean> response) {
            progressDialog.close();
            GetOrderProductListByWarehouseIdBean bean = response.body();
            if (bean == null) {
                TipsDialog.showTipsDialogSingle(activity, "提示", "服务器异常");
                return;
            }
            if (bean.isIsError()) {
                TipsDialog.showTipsDialogSingle(activity, "提示", bean.getMessage());
            } else {
                // clear empties the list the adapter currently holds before the field is pointed
                // at the response's list.
                productBeanList.clear();
                productBeanList = bean.getData().getOrderProduct();
                orderInfoProductListAdapter2.setData(productBeanList, orderflag);
                // The response's warehouse overrides the requested id, so cangkuid matches what
                // the server returned, including after a request for warehouse 0.
                cangkuid = "" + bean.getData().getWarehouse().getId();
                cangkutext.setText(bean.getData().getWarehouse().getName());

                // The count dialog gets the whole response, and its confirmation comes back
                // through setChuKu.
                if (!flag) {
                    ChuKuChangeCountDialog chuKuChangeCountDialog = new ChuKuChangeCountDialog(activity, bean);
                    chuKuChangeCountDialog.setOnChuku(OrderSendActivity.this);
                    chuKuChangeCountDialog.show();
                }
                flag = true;
            }
        }

        @Override
        public void onFailure(Call<GetOrderProductListByWarehouseIdBean> call, Throwable t) {
            // A network failure only closes the progress dialog; the list and warehouse stay as
            // they were.
            progressDialog.close();
        }
    };

    /**
     * Reads the first order's UserCG_Id from dataBean, so it may only run after the order detail
     * has loaded; both callers in this class run after that.
     */
    public void getGetOrderProductListByWarehouseId(int WarehouseId) {
        progressDialog.show();
        TMServerApi serverApi = retrofit.create(TMServerApi.class);
        Map<String, Object> param = new HashMap<>();
        param.put("WarehouseId", WarehouseId);
        param.put("OrderMNumber", OrderMNumber);
        param.put("UserCG_Id", dataBean.getOrder().get(0).getUserCG_Id());
        Call<GetOrderProductListByWarehouseIdBean> GetOrderProductListByWarehouseId = serverApi.GetOrderProductListByWarehouseIdCall(getHeader(), param);
        GetOrderProductListByWarehouseId.enqueue(getOrderProductListByWarehouseIdBeanCallback);

    }

    /**
     * 一键出库
     */
    private void orderOut() {
        // Sends a field map with the order number, the current warehouse and empty courier fields;
        // success shows a toast and closes the screen.
        showProgressDialog();
        Map<String, Object> param = new HashMap<>();
        param.put("ordermnumber", OrderMNumber);
        param.put("warehouse_id", cangkuid);
        param.put("couriertime", "");
        param.put("couriercompany", "");
        param.put("couriernumber", "");
        param.put("courierprice", "");
        TMServerApi serverApi = retrofit.create(TMServerApi.class);
        Call<OrderOutBean> orderOutBeanCall = serverApi.orderOut(getHeader(), param);
        orderOutBeanCall.enqueue(orderOutBeanCallback);
    }

    retrofit2.Callback<OrderOutBean> orderOutBeanCallback = new retrofit2.Callback<OrderOutBean>() {
        @Override
        public void onResponse(Call<OrderOutBean> call, Response<OrderOutBean> response) {
            closeProgressDialog();
            OrderOutBean bean = response.body();
            if (bean == null) {
                TipsDialog.showTipsDialogSingle(activity, getString(R.string.dialog_tips), getString(R.string.server_errro));
                return;
            }
            if (bean.isIsError()) {

                TipsDialog.showTipsDialogSingle(activity, getString(R.string.dialog_tips), bean.getMessage());
            } else {
                ToastUtil.showShort("出库成功");
                finish();
            }
        }

        @Override
        public void onFailure(Call<OrderOutBean> call, Throwable t) {
            progressDialog.close();
        }
    };

    public void Chuku() {
        // The body always carries target warehouse "0", IO type "0", operate type "0" and order
        // type "PF", with the order number and the current cangkuid.
        progressDialog.show();
        PostAddToBehalfOrderBean bean = new PostAddToBehalfOrderBean();
        bean.setOrderNumber(OrderMNumber);
        bean.setWarehouseId(cangkuid);
        bean.setTargetWarehouseId("0");
        bean.setIoType("0");
        bean.setOperateType("0");
        bean.setOrderType("PF");
        Gson gson = new Gson();
        String data = gson.toJson(bean);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data);
        // This reassigns the shared retrofit field, which the other request methods read
        // afterwards.
        retrofit = RetrofitUtil.newInstance().getRetrofit();
        TMServerApi serverApi = retrofit.create(TMServerApi.class);
        Call<AddToBehalfOrderBean> getSubmitProductIOOrderCall = serverApi.getSubmitProductIOOrderCallV2(getHeader(), requestBody);
        getSubmitProductIOOrderCall.enqueue(getAddToBehalfOrderBeanCallback);
    }

    retrofit2.Callback<AddToBehalfOrderBean> getAddToBehalfOrderBeanCallback = new retrofit2.Callback<AddToBehalfOrderBean>() {
        @Override
        public void onResponse(Call<AddToBehalfOrderBean> call, Response<AddToBehalfOrderBean> response) {
            progressDialog.close();
            AddToBehalfOrderBean bean = response.body();
            if (bean == null) {
                TipsDialog.showTipsDialogSingle(activity, "提示", "服务器异常");
                return;
            }
            if (bean.isIsError()) {
                TipsDialog.showTipsDialogSingle(activity, "提示", bean.getMessage());
            } else {
                // On success the message carries the new stock-out number, which is stored just
                // before the screen closes.
                IOOrderNum = bean.getMessage();
                finish();
            }
        }

        @Override
        public void onFailure(Call<AddToBehalfOrderBean> call, Throwable t) {
            progressDialog.close();
            TipsDialog.showTipsDialogSingle(activity, "提示", "服务器异常");
        }
    };


    @Override
    public void setCountDialog() {


    }

    @Override
    public void setChuKu() {
        // Confirming the count dialog runs the same stock-out as the send_tv_id11 button.
        Chuku();
    }
}
