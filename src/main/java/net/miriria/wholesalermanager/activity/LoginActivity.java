/*
 * Signs the user in with username and password, saves the returned session data in shared
 * preferences, and routes to a main screen by the account's flags. The username field is prefilled
 * from the stored name, and login checks both fields before posting them. The response callback
 * stores UserName, Token, CompanyId and the "SC" and "DH" flags, sets the push alias, then reads
 * the flags back to choose MainActivity, ShopMainActivity or QieHuanActivity. Other taps open the
 * registration web view, the password reset screen, or a web page.
 */
package net.miriria.wholesalermanager.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.api.TMServerApi;
import net.miriria.wholesalermanager.base.baseactivity.BaseWithBackActivity;
import net.miriria.wholesalermanager.bean.result.LoginBean;
import net.miriria.wholesalermanager.dialog.TipsDialog;
import net.miriria.wholesalermanager.util.IntentUtil;
import net.miriria.wholesalermanager.util.ShaPreUtil;
import net.miriria.wholesalermanager.util.ToastUtil;

import retrofit2.Call;
import retrofit2.Response;

public class LoginActivity extends BaseWithBackActivity {

    private EditText userEdit;

    private EditText passEdit;
    /**
     * Holds the submitted name so the callback stores exactly what was sent, even if the field is
     * edited while the request is in flight.
     */
    private String username;
    private TextView yhxy;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        initUI();
    }

    @Override
    public void initUI() {
        userEdit = findViewById(R.id.user_et_id);
        // Prefills the name saved after the last successful login.
        userEdit.setText(shaPreUtil.getString(ShaPreUtil.SharePreKey.UserName.name()));
        passEdit = findViewById(R.id.pass_et_id);
        TextView loginView = findViewById(R.id.login_tv_id);
        loginView.setOnClickListener(this);
        TextView regView = findViewById(R.id.reg_tv_id);
        regView.setOnClickListener(this);
        // This view opens ForgetPassWordActivity.
        TextView aboutView = findViewById(R.id.about_tv_id);
        aboutView.setOnClickListener(this);
        yhxy=findViewById(R.id.yhxy);
        yhxy.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.login_tv_id:
                login();
                break;
            case R.id.reg_tv_id:
                IntentUtil.startActivityUrlCommonWebView(LoginActivity.this,"/shop/MRegister");
                break;
            case R.id.about_tv_id:
                IntentUtil.startActivity(activity,ForgetPassWordActivity.class);
                break;
            case R.id.yhxy:
                IntentUtil.startActivityUrlCommonWebView(activity,"https://www.shop.example/HelpCenter/Index/0");
                break;

        }
    }

    private void login() {
        username = userEdit.getText().toString();
        String pass = passEdit.getText().toString();
        if (TextUtils.isEmpty(username)) {
            // The toast text is the field's hint inserted into "please enter %s", so the message
            // follows the layout's hint; username is checked first and gets focus.
            ToastUtil.showShort(String.format("请输入%s", userEdit.getHint().toString()));
            userEdit.requestFocus();
        } else if (TextUtils.isEmpty(pass)) {
            ToastUtil.showShort(String.format("请输入%s", passEdit.getHint().toString()));
            passEdit.requestFocus();
        } else {
            Map<String, Object> param = new HashMap<>();
            param.put("username", username);
            param.put("password", pass);
            TMServerApi tmServerApi = retrofit.create(TMServerApi.class);
            Call<LoginBean> loginBeanCall = tmServerApi.login(param);
            loginBeanCall.enqueue(loginBeanCallback);
        }
    }

    retrofit2.Callback<LoginBean> loginBeanCallback = new retrofit2.Callback<LoginBean>() {
        @Override
        public void onResponse(Call<LoginBean> call, Response<LoginBean> response) {
            LoginBean loginBean = response.body();

            if (loginBean == null) {
                // An empty body shows the server-error string and skips all saving.
                TipsDialog.showTipsDialogSingle(activity, getString(R.string.dialog_tips), getString(R.string.server_errro));
                return;
            }
            if (loginBean.isIsError()) {
                TipsDialog.showTipsDialogSingle(activity, getString(R.string.dialog_tips), loginBean.getMessage());
            } else {

                LoginBean.DataBean dataBean = loginBean.getData();
                // With null data nothing is saved and no screen opens, so the user stays on login.
                if (dataBean != null) {

                    // These writes come before the flags are read back below, so routing uses the
                    // values from this response.
                    shaPreUtil.put(ShaPreUtil.SharePreKey.UserName.name(), username);
                    shaPreUtil.put(ShaPreUtil.SharePreKey.Token.name(), dataBean.getToken());
                    shaPreUtil.put("CompanyId", dataBean.getCompanyId());
                    shaPreUtil.put("SC", loginBean.getData().getShangCheng());
                    shaPreUtil.put("DH", loginBean.getData().getDingHuo());

                    // Appending "" turns a null username into the text "null" rather than passing
                    // null; 0 is the sequence argument.
                    JPushInterface.setAlias(getApplicationContext(), 0, dataBean.getUsername() + "");
                    // Routing: DH 1 and SC 0 stores Login 1 and opens MainActivity; SC 1 and DH 0
                    // stores Login 2 and opens ShopMainActivity; both 1 opens QieHuanActivity
                    // without setting Login. Any other pair, such as both 0, opens nothing.
                    if (shaPreUtil.getInt("DH")  == 1 && shaPreUtil.getInt("SC") == 0) {
                        shaPreUtil.put("Login", 1);
                        IntentUtil.startActivityFinish(activity, MainActivity.class);

                    } else if (shaPreUtil.getInt("SC")  == 1 && shaPreUtil.getInt("DH") == 0) {
                        shaPreUtil.put("Login", 2);
                        IntentUtil.startActivityFinish(activity, ShopMainActivity.class);

                    } else if(shaPreUtil.getInt("DH")  == 1  && shaPreUtil.getInt("SC") == 1){
                        IntentUtil.startActivityFinish(activity, QieHuanActivity.class);

                    }
                }
            }
        }

        @Override
        public void onFailure(Call<LoginBean> call, Throwable t) {
            // Closes the progress dialog and tells the user the request failed.
            closeProgressDialog();
            TipsDialog.showTipsDialogSingle(activity, getString(R.string.dialog_tips), getString(R.string.server_errro));
        }
    };

    /**
     * Logs an alias result: code 0 and code 6002 at info level with their texts, any other code at
     * error level with the number.
     */
    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {
        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            String logs;
            switch (code) {
                case 0:
                    logs = "Set tag and alias success";
                    Log.i("jigaung", logs);
                    break;
                case 6002:
                    logs = "Failed to set alias and tags due to timeout. Try again after 60s.";
                    Log.i("jigaung", logs);
                    break;
                default:
                    logs = "Failed with errorCode = " + code;
                    Log.e("jigaung", logs);
            }
        }
    };

}
