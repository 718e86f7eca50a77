/*
 * Shows one member record passed in through the launching Intent's "data" extra, lets the user
 * dial its mobile number, send a status of 2 or 3 for it, and flip its enable switch. onCreate
 * finds the views in initUI and then fills them in bindData, which must come second because it
 * writes into those views. Both server requests go through retrofit with getHeader(), show
 * progressDialog while pending and report through their own callback field. A successful status
 * request closes the screen, while a rejected switch request puts the switch back.
 */
package net.miriria.wholesalermanager.activity.shopcustomer;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.api.TMServerApi;
import net.miriria.wholesalermanager.base.baseactivity.BaseWithBackActivity;
import net.miriria.wholesalermanager.bean.result.GetFXMemberListByPageBean;
import net.miriria.wholesalermanager.bean.result.XiaoFeiShenHeBean;
import net.miriria.wholesalermanager.dialog.ProgressDialog;
import net.miriria.wholesalermanager.dialog.TipsDialog;
import net.miriria.wholesalermanager.util.ImageLoaderUtil;
import net.miriria.wholesalermanager.util.IntentUtil;
import net.miriria.wholesalermanager.util.ToastUtil;

import retrofit2.Call;
import retrofit2.Response;

public class ShopFenxiaoInfoActivity extends BaseWithBackActivity {
    private TextView ok_tv_id;
    private TextView reset_tv_id;
    private TextView tel;
    private TextView loginname;
    private ImageView headimg;
    private ImageView close;
    private TextView loginnum;
    private TextView lastlogintime;
    private TextView price1;
    private TextView price2;
    private Switch qyty;
    private LinearLayout lin;
    private int id;
    /**
     * Last value sent by the switch (1 on, 0 off); the switch callbacks read it to work out which
     * state to restore.
     */
    private int flag=0;
    protected ProgressDialog progressDialog;
    /**
     * Filled from the "data" extra in bindData and read by the ok and reset clicks, so those
     * clicks rely on bindData having run.
     */
    private GetFXMemberListByPageBean.DataBean.RowsBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fenxiaodetial);
        initUI();
        bindData();
    }

    @Override
    public void initUI() {
        progressDialog=new ProgressDialog(this);
        setStatusBarColor(activity, Color.parseColor("#eff0f3"));
        lin = findViewById(R.id.lin);
        qyty = findViewById(R.id.qyty);
        price1 = findViewById(R.id.price1);
        price2 = findViewById(R.id.price2);
        loginnum = findViewById(R.id.loginnum);
        lastlogintime = findViewById(R.id.lastlogintime);
        tel = findViewById(R.id.tel);
        tel.setOnClickListener(this);
        loginname = findViewById(R.id.loginname);
        headimg = findViewById(R.id.headimg);
        close = findViewById(R.id.close);
        close.setOnClickListener(this);
        reset_tv_id = findViewById(R.id.reset_tv_id);
        reset_tv_id.setOnClickListener(this);
        ok_tv_id = findViewById(R.id.ok_tv_id);
        ok_tv_id.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()){
            case R.id.close:
                finish();
                break;
            case R.id.tel:
                onCall();
                break;
            case R.id.reset_tv_id:
                // reset sends Status 3 and ok sends Status 2, both for the member shown.
                mShenhe(bean,3);
                break;
            case R.id.ok_tv_id:
                mShenhe(bean,2);
                break;
        }
    }

    /**
     * On API 23 and up this only requests CALL_PHONE with request code 3, and the dial happens
     * later in grantedPermission; older versions dial at once with the number shown in tel.
     */
    public void onCall(){
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
            ActivityCompat.requestPermissions(this,new String[]{Manifest.permission.CALL_PHONE},3);
        }else{
            IntentUtil.sendDial(this,tel.getText().toString());
        }
    }

    @Override
    public void grantedPermission(int requestCode) {
        super.grantedPermission(requestCode);
        // Code 3 matches the request made in onCall, so only that grant starts the dial.
        if(requestCode==3){
            IntentUtil.sendDial(ShopFenxiaoInfoActivity.this,tel.getText().toString());
        }
    }

    @Override
    public void deniedPermission(int requestCode) {
        super.deniedPermission(requestCode);
        // Shown for any denied request, whatever its code.
        ToastUtil.showShort("你拒绝了此权限");
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void bindData() {
        super.bindData();
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        if(bundle!=null){
            // The launching Intent must carry the record under "data"; every line below reads
            // bean.
            bean= (GetFXMemberListByPageBean.DataBean.RowsBean) bundle.getSerializable("data");
        }
        loginname.setText(bean.getNickName());
        // Status 1 and 3 show lin and status 2 hides it; any other value leaves the visibility set
        // by the layout.
        switch (bean.getStatus()){
            case 1:
               lin.setVisibility(View.VISIBLE);
                break;
            case 2:
                lin.setVisibility(View.GONE);
                break;
            case 3:
                lin.setVisibility(View.VISIBLE);
                break;
        }
        if(!TextUtils.isEmpty(bean.getHeadPhoto())) {
            ImageLoaderUtil.displayImage(bean.getHeadPhoto(), headimg);
        }
        // Locale.CHINA fixes "." as the decimal point and %.2f rounds to two places, e.g. 12.5
        // becomes "12.50".
        price1.setText(String.format(Locale.CHINA,"%.2f", bean.getAvailableMoney()));
        price2.setText(String.format(Locale.CHINA,"%.2f", bean.getCashWithdrawalCommission()));
        tel.setText(bean.getMobile());
        // Keeps the first 19 characters of a "yyyy-MM-ddTHH:mm:ss..." value and swaps the T for a
        // space; a string shorter than 19 characters throws StringIndexOutOfBoundsException.
        lastlogintime.setText(bean.getApplyDateTime().substring(0, 19).replace("T", " "));
        // Keeps only the first 10 characters, the date part.
        loginnum.setText(bean.getAuditDateTime().substring(0,10));
        // Any non-zero IsEnable counts as on; the state is set before the listener below is
        // attached, so it sends no request.
        qyty.setChecked(bean.getIsEnable() == 0 ? false : true);
        qyty.setOnCheckedChangeListener(new Switch.OnCheckedChangeListener(){

            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Only a touch by the user passes this check, so the setChecked rollbacks in the
                // callbacks do not send another request.
                if(!compoundButton.isPressed()){
                    return;
                }
                if(qyty.isChecked()){
                    flag=1;
                }else{
                    flag = 0;
                }
                // Sends the member id from bean with the new switch state as 1 or 0.
                setXiaoFeiEnable(bean.getMember_Id(),flag);
            }
        });
    }

    /**
     * The id parameter hides the id field.
     */
    public void setXiaoFeiEnable(int id,int flag){
        progressDialog.show();
        Map<String, Object> params = new HashMap<>();
        params.put("MemberId", id);
        params.put("IsEnable", flag);
        TMServerApi serverApi = retrofit.create(TMServerApi.class);
        Call<XiaoFeiShenHeBean> getXiaoFeiBeanCall = serverApi.XiaoFeiEnableCall(getHeader(), params);
        getXiaoFeiBeanCall.enqueue(getXiaoFeiBeanCallback);
    }
    retrofit2.Callback<XiaoFeiShenHeBean> getXiaoFeiBeanCallback=new retrofit2.Callback<XiaoFeiShenHeBean>() {
        @Override
        public void onResponse(Call<XiaoFeiShenHeBean> call, Response<XiaoFeiShenHeBean> response) {
            // The progress dialog is closed first, so every outcome releases it. On an error
            // reply or a failed call, the switch returns to its previous state.
            progressDialog.close();
            XiaoFeiShenHeBean result = response.body();

            // retrofit gives a null body for a non-2xx reply, so that case lands here too.
            if(result == null) {
                TipsDialog.showTipsDialogSingle(activity, "提示", "服务器异常");
                return;
            }

            if(result.isIsError()) {
                // With flag 1 (the user turned it on) this sets the switch to false, and with flag
                // 0 it sets it back to true.
                qyty.setChecked(flag == 0);
                TipsDialog.showTipsDialogSingle(activity, "提示", result.getMessage());
            } else {
                ToastUtil.showShort(result.getMessage());
            }
        }

        @Override
        public void onFailure(Call<XiaoFeiShenHeBean> call, Throwable t) {
            progressDialog.close();
            qyty.setChecked(flag == 0);
            TipsDialog.showTipsDialogSingle(activity, "提示", "服务器异常");
        }
    };

    /**
     * The bean parameter hides the field of the same name; onClick passes that field.
     */
    public void mShenhe(GetFXMemberListByPageBean.DataBean.RowsBean bean,int flag){
        progressDialog.show();
        Map<String, Object> params = new HashMap<>();
        params.put("MemberId", bean.getMember_Id());
        params.put("Status", flag);
        TMServerApi retrofit1 = retrofit.create(TMServerApi.class);
        Call<XiaoFeiShenHeBean> shenheCall=retrofit1.XiaoFeiShenHeCall(getHeader(),params);
        shenheCall.enqueue(xiaoFeiShenHeBeanCallback);
    }
    /**
     * Unlike the switch callback, a success here closes the screen after the toast; on an error
     * the screen stays open.
     */
    retrofit2.Callback<XiaoFeiShenHeBean> xiaoFeiShenHeBeanCallback=new retrofit2.Callback<XiaoFeiShenHeBean>() {
        @Override
        public void onResponse(Call<XiaoFeiShenHeBean> call, Response<XiaoFeiShenHeBean> response) {
            progressDialog.close();
            XiaoFeiShenHeBean result = response.body();

            if(result == null) {
                TipsDialog.showTipsDialogSingle(activity, "提示", "服务器异常");
                return;
            }

            if(result.isIsError()) {
                TipsDialog.showTipsDialogSingle(activity, "提示", result.getMessage());
            } else {
                ToastUtil.showShort(result.getMessage());
                finish();
            }
        }

        @Override
        public void onFailure(Call<XiaoFeiShenHeBean> call, Throwable t) {
            progressDialog.close();
            TipsDialog.showTipsDialogSingle(activity, "提示", "服务器异常");
        }
    };
}
