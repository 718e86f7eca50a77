/*
 * Loads the courier company, tracking number and remark from the first delivery log entry of the
 * passed order into editable fields. The print button sends the edited values, with the courier
 * record's id, to the courier edit endpoint. The back button closes the screen without saving. Any
 * non-null reply shows its message and closes the screen; a failed call keeps it open.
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
import net.miriria.wholesalermanager.bean.result.order.OrderInfoBean;
import net.miriria.wholesalermanager.dialog.TipsDialog;
import net.miriria.wholesalermanager.util.ToastUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrderXiugaiWuliuActivity extends BaseWithBackActivity {


    private EditText wlgs, wldh, remark;
    /**
     * The courier record id from the first delivery log entry, sent back as "id" so the edit
     * targets that record.
     */
    private int id;  //ID
    private TextView print_tv_id, back_btn_id;
    private OrderInfoBean.DataBean dataBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xiugaiwuliu);
        initUI();
        // Fields are filled once in onCreate, so edits survive the activity being paused and
        // resumed.
        bindData();
    }

    @Override
    public void initUI() {
        super.initUI();
        wlgs = findViewById(R.id.wlgs);
        wldh = findViewById(R.id.wldh);
        remark = findViewById(R.id.remark);


        print_tv_id = findViewById(R.id.print_tv_id);
        print_tv_id.setOnClickListener(this);
        back_btn_id = findViewById(R.id.back_btn_id);
        back_btn_id.setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.print_tv_id:
                getpfOrderCourierEdit();
                break;
            case R.id.back_btn_id:
                finish();
                break;
        }
    }


    @Override
    public void bindData() {
        super.bindData();
        Intent intent = getIntent();
        //通过getExtras获取传递的所有值然后赋值给Bundle
        Bundle param = intent.getExtras();
        // Without extras the fields stay empty and id stays 0.
        if (param != null) {
            dataBean = (OrderInfoBean.DataBean) param.getSerializable("data");

            // Requires a non-empty delivery log list whose first entry has a PFCourier.
            wlgs.setText(dataBean.getOrderDeliverLogList().get(0).getPFCourier().getCourierCompany());
            wldh.setText(dataBean.getOrderDeliverLogList().get(0).getPFCourier().getCourierNumber());
            remark.setText(dataBean.getOrderDeliverLogList().get(0).getPFCourier().getRemark());
            id= dataBean.getOrderDeliverLogList().get(0).getPFCourier().getId();
        }
    }


    private void getpfOrderCourierEdit() {
        showProgressDialog();
        // Each value is the field's text, or "" when it is empty.
        String CourierCompany = "";
        if (!TextUtils.isEmpty(wlgs.getText().toString())) {
            CourierCompany = wlgs.getText().toString();
        }
        String CourierNumber = "";
        if (!TextUtils.isEmpty(wldh.getText().toString())) {
            CourierNumber = wldh.getText().toString();
        }
        String Remark = "";
        if (!TextUtils.isEmpty(remark.getText().toString())) {
            Remark = remark.getText().toString();
        }

        Map<String, Object> param = new HashMap<>();
        param.put("id", id);
        param.put("CourierCompany", CourierCompany);
        param.put("CourierNumber", CourierNumber);
        param.put("Remark", Remark);

        TMServerApi serverApi = retrofit.create(TMServerApi.class);
        Call<ZuoFeiBean> ZuoFeiBeanCall = serverApi.pfOrderCourierEditCall(getHeader(), param);
        ZuoFeiBeanCall.enqueue(zuoFeiBeanCallback);
    }

    //回调实体
    Callback<ZuoFeiBean> zuoFeiBeanCallback = new Callback<ZuoFeiBean>() {
        @Override
        public void onResponse(Call<ZuoFeiBean> call, Response<ZuoFeiBean> response) {
            closeProgressDialog();
            ZuoFeiBean bean = response.body();
            if (bean == null) {
                TipsDialog.showTipsDialogSingle(activity, "提示", "服务器异常");
                return;
            }
            // Any non-null body, error or not, shows its message and closes the screen.
            ToastUtil.showShort(bean.getMessage());
            finish();
        }

        @Override
        public void onFailure(Call<ZuoFeiBean> call, Throwable t) {
            closeProgressDialog();
            // The screen stays open with the entered values, so the user can tap print again.
            TipsDialog.showTipsDialogSingle(activity, "提示", "网络异常，保存失败");
        }
    };

}
