/*
 * Lets the user record the shipment of one order and send it to the server. bindData reads the
 * order number from the launching intent. The form collects the ship date, courier company,
 * tracking number, fee, courier name, phone and remark. A tap on the out button runs orderOut,
 * which shows a progress dialog and posts the fields as JSON asynchronously. The shared callback
 * closes the dialog, then either shows a tips dialog or confirms with a toast and closes the
 * screen. The date text view is both the display and the source of the submitted date.
 */
package net.miriria.wholesalermanager.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.adapter.order.OrderOutWareHouseListAdapter;
import net.miriria.wholesalermanager.api.TMServerApi;
import net.miriria.wholesalermanager.base.baseactivity.BaseWithBackActivity;
import net.miriria.wholesalermanager.bean.result.order.OrderOutBean;
import net.miriria.wholesalermanager.bean.result.order.OrderOutWareHouseBean;
import net.miriria.wholesalermanager.dialog.TipsDialog;
import net.miriria.wholesalermanager.dialog.order.SendDatePickerDialog;
import net.miriria.wholesalermanager.util.DateTimeUtil;
import net.miriria.wholesalermanager.util.IntentUtil;
import net.miriria.wholesalermanager.util.RetrofitUtil;
import net.miriria.wholesalermanager.util.ToastUtil;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class ShopOrderOutActivity extends BaseWithBackActivity implements AdapterView.OnItemSelectedListener, SendDatePickerDialog.DatePickerCallback {

    private List<OrderOutWareHouseBean.DataBean> dataBeanList;
    private OrderOutWareHouseListAdapter listAdapter;
    private TextView dataView;
    private String warehouseId;

    private String id;
    /**
     * Sent as OrderNumber. It stays null when the intent carries no extras.
     */
    private String mOrderNumber;

    /**
     * Null until the first date is picked. It is handed back to the picker so the dialog opens
     * with the last choice.
     */
    private String mStartDate;

    private EditText expressCompanyEt;
    private EditText expressNumEt;
    private EditText expressMoneyEt;
    private EditText psytxt;//配送员
    private EditText psytel;//联系电话
    private EditText remark;//备注
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shoporder_out);

        initUI();
        bindData();
    }

    @Override
    public void initUI() {
        super.initUI();

        dataBeanList = new ArrayList<>();
        listAdapter = new OrderOutWareHouseListAdapter(this, dataBeanList);
        //发货日期
        dataView = ((TextView) findViewById(R.id.data_tv_id));
        // Defaults to today's date in yyyy-MM-dd form, so orderOut sends today's date if the
        // picker is never used.
        dataView.setText(DateTimeUtil.getCurrentDateOrTime("yyyy-MM-dd"));
        // Both clickable views route to this activity's onClick, which dispatches on the view id.
        dataView.setOnClickListener(this);
        expressCompanyEt = ((EditText) findViewById(R.id.exp_et_id));
        expressNumEt = ((EditText) findViewById(R.id.exp_num_et_id));
        expressMoneyEt = ((EditText) findViewById(R.id.exp_money_et_id));
        psytxt = ((EditText) findViewById(R.id.psytxt));
        psytel = ((EditText) findViewById(R.id.psytel));
        remark = ((EditText) findViewById(R.id.remark));
        TextView ouTtv = ((TextView) findViewById(R.id.out_tv_id));
        ouTtv.setOnClickListener(this);


    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The selected item is read back from the adapter, and its value is kept as the warehouse
        // id.
        OrderOutWareHouseBean.DataBean bean = (OrderOutWareHouseBean.DataBean) parent.getItemAtPosition(position);
        warehouseId = bean.getValue();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public void onClick(View v) {
        // The base class handles the click first, then this switch reacts to the ids it knows.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.back_btn_id:
                finish();
                break;
            case R.id.data_tv_id:
                SendDatePickerDialog datePickerDialog = new SendDatePickerDialog(this);
                datePickerDialog.setDatePickerCallback(this);
                // Passing the stored date lets the dialog reopen at the previous selection.
                datePickerDialog.bindData(mStartDate);
                datePickerDialog.show();
                break;

            case R.id.out_tv_id:
               orderOut();
                break;
            case R.id.out_tv_ids:
                finish();
                break;
        }
    }


    @Override
    public void onDateRange(String startDate) {
        // Only the text view is read by orderOut, so updating it here is what changes the
        // submitted date.
        mStartDate = startDate;
        dataView.setText(startDate);
    }


    @Override
    public void bindData() {
        super.bindData();
        Intent intent = getIntent();
        Bundle param = intent.getExtras();
        // With no extras, both id and mOrderNumber stay null.
        if (param != null) {
            id = param.getString(IntentUtil.IntentKey.Id.name());
            mOrderNumber = param.getString("OrderNumber");
        }
    }

    private void orderOut() {


        // Every field is read at tap time with no checks, so blank inputs go out as empty strings.
        String dateTime = dataView.getText().toString();
        String expressCompany = expressCompanyEt.getText().toString();
        String expressNum = expressNumEt.getText().toString();
        String expressMoney = expressMoneyEt.getText().toString();
        String psystr = psytxt.getText().toString();//配送员
        String psytelstr = psytel.getText().toString();//联系电话
        String remarkstr = remark.getText().toString();//备注

        // Shown before the request is built. Both callback paths close it.
        showProgressDialog();


        // The keys are the server's field names. Every value is a string, including CourierPrice.
        Map<String, Object> param = new HashMap<>();
        param.put("OrderNumber", mOrderNumber);
        param.put("CourierTime", dateTime);
        param.put("CourierCompany", expressCompany);
        param.put("CourierNumber", expressNum);

        param.put("CourierPrice", expressMoney);
        param.put("CourierMobile", psytelstr);
        param.put("CourierRealName", psystr);
        param.put("Remark", remarkstr);


        Gson gson = new Gson();

        Retrofit retrofit = RetrofitUtil.newInstance().getRetrofit();
        TMServerApi serverApi = retrofit.create(TMServerApi.class);

        // The map is serialized by Gson into a UTF-8 JSON request body.
        okhttp3.RequestBody body = okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"), gson.toJson(param));
        // The base class supplies the request headers through getHeader.
        Call<OrderOutBean> orderOutBeanCall = serverApi.lsorderfahuoCall(getHeader(), body);
        // The call runs asynchronously. Its outcome arrives in orderOutBeanCallback, and
        // onCreate-created views are still used there.
        orderOutBeanCall.enqueue(orderOutBeanCallback);
    }

    //订单出库-----------------------------------------------------------------------------------------------------------------------------------------

    retrofit2.Callback<OrderOutBean> orderOutBeanCallback = new retrofit2.Callback<OrderOutBean>() {
        @Override
        public void onResponse(Call<OrderOutBean> call, Response<OrderOutBean> response) {
            closeProgressDialog();
            // Retrofit returns a null body for a non-success HTTP status or an empty response,
            // which is treated as a server error.
            OrderOutBean bean = response.body();
            if (bean == null) {
                TipsDialog.showTipsDialogSingle(activity, getString(R.string.dialog_tips), getString(R.string.server_errro));
            } else {
                // A response that reports an error shows the server's own message, and the screen
                // stays open so the user can correct the input and retry.
                if (bean.isIsError()) {
                    TipsDialog.showTipsDialogSingle(activity, getString(R.string.dialog_tips), bean.getMessage());
                } else {
                    ToastUtil.showShort("发货成功");
                    // Closing the screen only after a confirmed success leaves the caller to
                    // refresh its order state on return.
                    finish();
                }
            }
        }

        @Override
        public void onFailure(Call<OrderOutBean> call, Throwable t) {
            // A network failure hides the progress dialog and shows the generic error; the entered
            // details stay in place for another attempt.
            closeProgressDialog();
            TipsDialog.showTipsDialogSingle(activity, getString(R.string.dialog_tips), getString(R.string.server_errro));
        }
    };
}
