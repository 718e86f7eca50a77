/*
 * Records the shipment of an outbound order. The screen collects courier company, tracking number,
 * courier price, ship date and a remark, then posts them with the order identifiers to the
 * server's OrderSend endpoint. onCreate runs initUI to wire the views before bindData copies the
 * identifiers from the launching Intent, and orderSend later reads both. The reply arrives
 * asynchronously in orderSendBeanCallback, which either shows an error dialog and keeps the screen
 * open or confirms with a toast and closes it.
 */
package net.miriria.wholesalermanager.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.adapter.order.OrderOutWareHouseListAdapter;
import net.miriria.wholesalermanager.api.TMServerApi;
import net.miriria.wholesalermanager.base.baseactivity.BaseWithBackActivity;
import net.miriria.wholesalermanager.bean.result.order.OrderOutWareHouseBean;
import net.miriria.wholesalermanager.bean.result.order.OrderSendBean;
import net.miriria.wholesalermanager.dialog.TipsDialog;
import net.miriria.wholesalermanager.dialog.order.SendDatePickerDialog;
import net.miriria.wholesalermanager.util.DateTimeUtil;
import net.miriria.wholesalermanager.util.IntentUtil;
import net.miriria.wholesalermanager.util.NumberDecimalFilter;
import net.miriria.wholesalermanager.util.RetrofitUtil;
import net.miriria.wholesalermanager.util.ToastUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * 出库发货
 */
public class OrderOutActivity extends BaseWithBackActivity
        implements AdapterView.OnItemSelectedListener , SendDatePickerDialog.DatePickerCallback{
    /**
     * Shows the ship date; orderSend sends this view's text as CourierTime, not mStartDate.
     */
    private TextView dataView;
    private EditText expressCompanyEt;
    private EditText expressNumEt;
    private EditText expressMoneyEt;
    private String id;
    private List<OrderOutWareHouseBean.DataBean> dataBeanList;
    private OrderOutWareHouseListAdapter listAdapter;
    private String warehouseId;
    private EditText remark;
    /**
     * Last date returned by the picker; it stays null until the user picks one, even though
     * dataView already shows today's date.
     */
    private String mStartDate;
    /**
     * Copied from the Intent extras in bindData; both stay null when there are no extras or the
     * keys are missing.
     */
    private String IOOrderNum,OrderNumber;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_out);
        initUI();
        bindData();


    }




    @Override
    public void initUI() {

        dataView= findViewById(R.id.data_tv_id);
        // Defaults the ship date to today in year-month-day form, so a shipment can be sent
        // without opening the picker.
        dataView.setText(DateTimeUtil.getCurrentDateOrTime("yyyy-MM-dd"));
        dataView.setOnClickListener(this);
        expressCompanyEt=findViewById(R.id.exp_et_id);
        remark=findViewById(R.id.remark);
        expressNumEt= findViewById(R.id.exp_num_et_id);
        expressMoneyEt= findViewById(R.id.exp_money_et_id);
        // The price field passes through a NumberDecimalFilter built with 2 and a cap of 10
        // characters in total.
        expressMoneyEt.setFilters(new InputFilter[]{new NumberDecimalFilter(2),new InputFilter.LengthFilter(10)});
        TextView outView= findViewById(R.id.out_tv_id);
        outView.setOnClickListener(this);
        TextView out_tv_ids = findViewById(R.id.out_tv_ids);
        out_tv_ids.setOnClickListener(this);
        TextView back_btn_id = findViewById(R.id.back_btn_id);
        back_btn_id.setOnClickListener(this);
    }


    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        // The selected item is cast to a warehouse DataBean, so the adapter behind the spinner
        // must hold that type or a ClassCastException follows.
        OrderOutWareHouseBean.DataBean dataBean= (OrderOutWareHouseBean.DataBean) parent.getItemAtPosition(position);
        warehouseId=dataBean.getValue();

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }


    @Override
    public void onClick(View view) {
        super.onClick(view);
        // The back button and out_tv_ids both just close the screen without sending; only
        // out_tv_id submits.
        switch (view.getId()){
            case R.id.back_btn_id:
                finish();
                break;
            case R.id.data_tv_id:
                // A new picker is built on each tap and given the previous pick, which is null on
                // the first tap; the chosen date comes back through onDateRange.
                SendDatePickerDialog datePickerDialog = new SendDatePickerDialog(this);
                datePickerDialog.setDatePickerCallback(this);
                datePickerDialog.bindData(mStartDate);
                datePickerDialog.show();
                break;
            case R.id.out_tv_id:
                orderSend();
                break;
            case R.id.out_tv_ids:
                finish();
                break;
        }
    }

    @Override
    public void onDateRange(String startDate) {
        // Keeps the date for the next picker and shows it, which changes the CourierTime that
        // orderSend reads.
        mStartDate=startDate;
        dataView.setText(startDate);
    }

    @Override
    public void bindData() {
        super.bindData();
        Intent intent = getIntent();
        // getExtras returns null when the Intent carries no extras, so the three identifiers then
        // remain null.
        Bundle param = intent.getExtras();
        if (param != null) {
            // The Id extra is later sent as OrderMNumber, while the other two use literal keys.
            id = param.getString(IntentUtil.IntentKey.Id.name());
            IOOrderNum=param.getString("IOOrderNum");
            OrderNumber=param.getString("OrderNumber");
        }
    }
    /**
     * 出库单提交
     */
    retrofit2.Callback<OrderSendBean> orderSendBeanCallback=new retrofit2.Callback<OrderSendBean>() {
        @Override
        public void onResponse(Call<OrderSendBean> call, Response<OrderSendBean> response) {
            // Retrofit leaves the body null for non-success HTTP statuses, so those get the
            // generic server error dialog.
            OrderSendBean body = response.body();
            if (body==null){
                TipsDialog.showTipsDialogSingle(activity,getString(R.string.dialog_tips),getString(R.string.server_errro));
                return;
            }

            // The server can answer normally yet flag an error; its own message is shown and the
            // screen stays open so the user can edit and resend.
            if (body.isIsError()){
                TipsDialog.showTipsDialogSingle(activity,getString(R.string.dialog_tips),body.getMessage());
            }else {
                ToastUtil.showShort("发货成功");
                // On success the screen just closes; no result is set for the caller.
                finish();

            }
        }

        @Override
        public void onFailure(Call<OrderSendBean> call, Throwable t) {
            // Network and conversion failures show the same generic text as a null body.
            TipsDialog.showTipsDialogSingle(activity,getString(R.string.dialog_tips),getString(R.string.server_errro));

        }
    };
    /**
     * Builds the request from the current view texts and the Intent identifiers, then enqueues it
     * and returns at once; the outcome arrives in orderSendBeanCallback.
     */
    private void orderSend() {
        String remark1="";
        // An empty field gives the empty string either way, so each text field reaches the server
        // as a string, never null.
        if (!(TextUtils.isEmpty(remark.getText().toString()))) {
            remark1 = remark.getText().toString();
        }
        String companyName="";
        if (!(TextUtils.isEmpty(expressCompanyEt.getText().toString()))) {
            companyName=expressCompanyEt.getText().toString();
        }
        String companyNum="";

        if (!(TextUtils.isEmpty(expressNumEt.getText().toString()))) {
            companyNum = expressNumEt.getText().toString();
        }
        String money="";

        if (!(TextUtils.isEmpty(expressMoneyEt.getText().toString()))) {
            money = expressMoneyEt.getText().toString();
        }
        String time="";

        if (!(TextUtils.isEmpty(dataView.getText().toString()))) {
            time = dataView.getText().toString();
        }
        // Keys must match the server's field names exactly, including the lowercase remark.
        Map<String,Object> param = new HashMap<>();
        param.put("OrderMNumber",id);
        param.put("OrderNumber",OrderNumber);//订单号
        param.put("IOOrderNum",IOOrderNum);//出入库单号
        param.put("CourierCompany",companyName);
        param.put("CourierNumber",companyNum);
        param.put("CourierTime",time);
        param.put("CourierPrice",money);
        param.put("remark",remark1);
        Gson gson = new Gson();

        Retrofit retrofit = RetrofitUtil.newInstance().getRetrofit();
        TMServerApi serverApi = retrofit.create(TMServerApi.class);

        // Gson turns the map into a UTF-8 JSON body; a price typed as 12.50 is sent as the string
        // "12.50", not a number.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gson.toJson(param));
        Call<OrderSendBean> orderSendBeanCall = serverApi.OrderSend(getHeader(), requestBody);
        orderSendBeanCall.enqueue(orderSendBeanCallback);
    }





}
