/*
 * Edits the courier details recorded for a shop order. onCreate binds the views and then prefills
 * five text fields from the first delivery log's courier in the serialized order passed under
 * "data". It also keeps the id of the first entry in getCourier() as the record to update. Tapping
 * print_tv_id sends every field together with that id to LSOrderCourierEditCall. Any non-null
 * reply shows its message and closes the screen; a failed call only dismisses the progress dialog.
 */
package net.miriria.wholesalermanager.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.api.TMServerApi;
import net.miriria.wholesalermanager.base.baseactivity.BaseWithBackActivity;
import net.miriria.wholesalermanager.bean.result.ZuoFeiBean;
import net.miriria.wholesalermanager.bean.result.order.ShopOrderInfoBean;
import net.miriria.wholesalermanager.dialog.TipsDialog;
import net.miriria.wholesalermanager.util.ToastUtil;

import retrofit2.Call;
import retrofit2.Response;

public class ShopOrderXiugaiWuliuActivity extends BaseWithBackActivity {

    private TextView back_btn_id;
    private EditText wlgs;
    private EditText wldh;
    private EditText remark;
    private EditText psy;
    private EditText psydh;
    private TextView print_tv_id;
    private ShopOrderInfoBean.DataBean dataBean;
    private String OrderMNumber = "";
    /**
     * Courier record id as a string. It stays "" when the intent carries no extras, and is then
     * sent as-is.
     */
    private String id = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_xiugaiwuliu);
        initUI();
        // Prefilling happens only on creation, not on resume, so it runs once per activity
        // instance.
        bindData();
    }

    @Override
    public void initUI() {
        super.initUI();
        wlgs=findViewById(R.id.wlgs);
        back_btn_id=findViewById(R.id.back_btn_id);
        back_btn_id.setOnClickListener(this);
        wldh=findViewById(R.id.wldh);
        remark=findViewById(R.id.remark);
        psy=findViewById(R.id.psy);
        psydh=findViewById(R.id.psydh);
        print_tv_id=findViewById(R.id.print_tv_id);
        print_tv_id.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            // A back control inside the layout, handled here by finishing the screen.
            case R.id.back_btn_id:
                finish();
                break;
                case R.id.print_tv_id:
                    getLSOrderCourierEdit();
                break;
        }
    }

    @Override
    public void bindData() {
        super.bindData();
        Intent intent=getIntent();
        Bundle param=intent.getExtras();
        if(param!=null){
            dataBean=(ShopOrderInfoBean.DataBean) param.getSerializable("data");

            // Reads index 0 of the delivery log list, so that list must be non-empty and its
            // entry's getLSCourier() non-null.
            wlgs.setText(dataBean.getLSOrderDeliverLogList().get(0).getLSCourier().getCourierCompany());
            wldh.setText(dataBean.getLSOrderDeliverLogList().get(0).getLSCourier().getCourierNumber());
            remark.setText(dataBean.getLSOrderDeliverLogList().get(0).getLSCourier().getRemark());
            psy.setText(dataBean.getLSOrderDeliverLogList().get(0).getLSCourier().getCourierRealName());
            psydh.setText(dataBean.getLSOrderDeliverLogList().get(0).getLSCourier().getCourierMobile());
            // The id comes from getCourier(), which is a different list from the delivery log used
            // for the text fields.
            id=dataBean.getCourier().get(0).getId()+"";
        }
    }

    private void getLSOrderCourierEdit(){
        showProgressDialog();
        // Each field defaults to ""; an empty input leaves it at "", so every key below is always
        // sent with a string value.
        String CourierCompany="";
        if(!TextUtils.isEmpty(wlgs.getText().toString())){
            CourierCompany=wlgs.getText().toString();
        }
        String CourierNumber="";
        if(!TextUtils.isEmpty(wldh.getText().toString())){
            CourierNumber=wldh.getText().toString();
        }
        String CourierRealName="";
        if(!TextUtils.isEmpty(psy.getText().toString())){
            CourierRealName=psy.getText().toString();
        }
        String CourierMobile="";
        if(!TextUtils.isEmpty(psydh.getText().toString())){
            CourierMobile=psydh.getText().toString();
        }
        String Remark="";
        if(!TextUtils.isEmpty(remark.getText().toString())){
            Remark=remark.getText().toString();
        }

        Map<String, Object> param = new HashMap<>();
        // All six keys are always sent, so a field the user cleared is sent as an empty string
        // rather than left out.
        param.put("id", id);
        param.put("CourierCompany", CourierCompany);
        param.put("CourierRealName", CourierRealName);
        param.put("CourierMobile", CourierMobile);
        param.put("CourierNumber", CourierNumber);
        param.put("Remark", Remark);

        TMServerApi serverApi = retrofit.create(TMServerApi.class);
        Call<ZuoFeiBean> ZuoFeiBeanCall = serverApi.LSOrderCourierEditCall(getHeader(), param);
        ZuoFeiBeanCall.enqueue(zuoFeiBeanCallback);
    }

    retrofit2.Callback<ZuoFeiBean> zuoFeiBeanCallback = new retrofit2.Callback<ZuoFeiBean>() {
        @Override
        public void onResponse(Call<ZuoFeiBean> call, Response<ZuoFeiBean> response) {
            closeProgressDialog();
            ZuoFeiBean bean = response.body();
            if (bean == null) {
                TipsDialog.showTipsDialogSingle(activity, "提示", "服务器异常");
                return;
            }

            // The message is shown and the screen closes without checking the reply's error state.
            ToastUtil.showShort(bean.getMessage());
            finish();
        }

        @Override
        public void onFailure(Call<ZuoFeiBean> call, Throwable t) {
            // On a failed call the screen stays open, keeping the values that were typed.
            closeProgressDialog();
        }
    };
}
