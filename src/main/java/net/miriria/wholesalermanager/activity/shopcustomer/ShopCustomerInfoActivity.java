/*
 * Shows one customer's details fetched from the server and lets the user dial the phone number
 * shown. Every onResume calls bindData, which reads the Id extra from the launching intent and
 * requests that record, so the data is reloaded each time the screen comes back to the foreground.
 * The response fills the text views from the member and member-info parts and turns the T in date
 * strings into a space. Tapping the phone number asks for CALL_PHONE with request code 3 on
 * Android 6.0 and later and dials once it is granted. On older versions it dials directly.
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
import android.widget.ImageView;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.api.TMServerApi;
import net.miriria.wholesalermanager.base.baseactivity.BaseWithBackActivity;
import net.miriria.wholesalermanager.bean.result.GetXiaoFeiBean;
import net.miriria.wholesalermanager.dialog.ProgressDialog;
import net.miriria.wholesalermanager.dialog.TipsDialog;
import net.miriria.wholesalermanager.util.ImageLoaderUtil;
import net.miriria.wholesalermanager.util.IntentUtil;
import net.miriria.wholesalermanager.util.ToastUtil;

import retrofit2.Call;
import retrofit2.Response;

public class ShopCustomerInfoActivity extends BaseWithBackActivity {

    private TextView qq;
    private TextView name;
    private TextView guojia;
    private TextView address;
    private TextView shengri;
    private TextView sex;
    private TextView lastlogintime;
    private TextView createtime;
    private TextView loginnum;
    private TextView tel;
    private TextView loginname;
    private TextView email;
    private ImageView headimg;
    private ImageView close;
    /**
     * It is created in initUI, so initUI must run before getCustomerInfo shows it.
     */
    protected ProgressDialog progressDialog;
    /**
     * If the intent has no extras, id stays 0 and the request is sent with id 0.
     */
    private int id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xiaofeidetial);
        initUI();
    }

    @Override
    public void initUI() {
        // onCreate calls initUI before onResume runs, so the dialog exists by the time bindData
        // fires the first request.
        progressDialog = new ProgressDialog(this);
        //设置状态栏
        setStatusBarColor(activity, Color.parseColor("#eff0f3"));
        qq = findViewById(R.id.qq);
        name = findViewById(R.id.name);
        guojia = findViewById(R.id.guojia);
        address = findViewById(R.id.address);
        shengri = findViewById(R.id.shengri);
        sex = findViewById(R.id.sex);
        lastlogintime = findViewById(R.id.lastlogintime);
        createtime = findViewById(R.id.createtime);
        loginnum = findViewById(R.id.loginnum);
        tel = findViewById(R.id.tel);
        // Both tel and close use this activity as their click listener, and onClick dispatches on
        // the view id.
        tel.setOnClickListener(this);
        loginname = findViewById(R.id.loginname);
        email = findViewById(R.id.email);
        headimg = findViewById(R.id.headimg);
        close = findViewById(R.id.close);
        close.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.close:
                finish();
                break;
            case R.id.tel:
                //打电话
                onCall();
                break;
        }
    }

    public void onCall() {
        // VERSION_CODES.M is API 23, the first level with runtime permissions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            // Request code 3 must match the case in grantedPermission, or granting the permission
            // would not start a dial.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 3);

        } else {
            // The number dialed is whatever tel currently shows, which is empty until the response
            // has filled it.
            IntentUtil.sendDial(this, tel.getText().toString());
        }

    }

    @Override
    public void grantedPermission(int requestCode) {
        super.grantedPermission(requestCode);
        // Only code 3 leads to a dial; other granted codes are left to the superclass.
        switch (requestCode) {
            case 3:
                IntentUtil.sendDial(this, tel.getText().toString());

                break;
        }

    }

    @Override
    public void deniedPermission(int requestCode) {
        super.deniedPermission(requestCode);

        // The toast is shown for any denied request code.
        ToastUtil.showShort("你拒绝了此权限");

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here keeps the details current after returning from the dialer or another
        // screen.
        bindData();
    }

    @Override
    public void bindData() {
        super.bindData();
        Intent intent = getIntent();
        Bundle param = intent.getExtras();
        if (param != null) {
            // The extra is looked up by the enum constant's name, so the caller must use the same
            // IntentKey.Id key.
            id = param.getInt(IntentUtil.IntentKey.Id.name());
        }
        getCustomerInfo();
    }

    public void getCustomerInfo() {
        progressDialog.show();

        Map<String, Object> map = new HashMap<>();
        map.put("id", id);

        TMServerApi serverApi = retrofit.create(TMServerApi.class);
        Call<GetXiaoFeiBean> getXiaoFeiBeanCall = serverApi.GetXiaoFeiCall(getHeader(), map);
        getXiaoFeiBeanCall.enqueue(getXiaoFeiBeanCallback);

    }

    retrofit2.Callback<GetXiaoFeiBean> getXiaoFeiBeanCallback = new retrofit2.Callback<GetXiaoFeiBean>() {
        @Override
        public void onResponse(Call<GetXiaoFeiBean> call, Response<GetXiaoFeiBean> response) {
            progressDialog.close();
            GetXiaoFeiBean bean = response.body();
            if (bean == null) {
                TipsDialog.showTipsDialogSingle(activity, "提示", "服务器异常");
                return;
            }

            // A parsed body with the error flag set shows the server's message and leaves the
            // fields unchanged.
            if (bean.isIsError()) {
                TipsDialog.showTipsDialogSingle(activity, "提示", bean.getMessage());
                return;
            }

            GetXiaoFeiBean.DataBean dataBean = bean.getData();

            loginname.setText(dataBean.getMember().getNickName());
            if (!TextUtils.isEmpty(dataBean.getMember().getHeadPhoto())) {
                ImageLoaderUtil.displayImage(dataBean.getMember().getHeadPhoto(), headimg);
            }
            tel.setText(dataBean.getMember().getMobile());
            email.setText(dataBean.getMember().getEmail());
            // Dates arrive with a T between date and time, and replace swaps it for a space to
            // make them readable.
            lastlogintime.setText(dataBean.getMember().getLastLoginDate().replace("T", " "));
            // Concatenating with an empty string turns the count into text for setText.
            loginnum.setText(dataBean.getMember().getLoginTimes() + "");
            createtime.setText(dataBean.getMember().getRegisterDate().replace("T", " "));
            name.setText(dataBean.getMemberInfo().getTrueName());
            // Sex is read from the top-level data, unlike the other personal fields, which come
            // from member info.
            sex.setText(dataBean.getSex());
            address.setText(dataBean.getMemberInfo().getAddress());
            guojia.setText(dataBean.getMemberInfo().getNation());
            shengri.setText(dataBean.getMemberInfo().getBirthday().replace("T", " "));
            qq.setText(dataBean.getMemberInfo().getQQ());

        }

        @Override
        public void onFailure(Call<GetXiaoFeiBean> call, Throwable t) {
            // The dialog is closed before the error tip so the spinner does not stay over it.
            progressDialog.close();
            TipsDialog.showTipsDialogSingle(activity, "提示", "网络异常");

        }
    };
}
