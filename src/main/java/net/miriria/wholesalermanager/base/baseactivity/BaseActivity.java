package net.miriria.wholesalermanager.base.baseactivity;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import net.miriria.wholesalermanager.base.BaseConfig;
import net.miriria.wholesalermanager.base.BaseToken;
import net.miriria.wholesalermanager.dialog.ProgressDialog;
import net.miriria.wholesalermanager.util.RetrofitUtil;
import net.miriria.wholesalermanager.util.ShaPreUtil;

import retrofit2.Retrofit;

/**
 * Base of every screen: preferences, the Retrofit, the loading dialog and the login token, all
 * set up in onCreate (the activity counterpart of BaseFragment and BaseUIFragment).
 */
public abstract class BaseActivity extends AppCompatActivity
        implements BaseConfig, BaseToken
{
    protected Activity activity;

    protected ShaPreUtil shaPreUtil;

    protected Retrofit retrofit;

    protected ProgressDialog progressDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs before the subclass sets its content and UI, so every field is ready for them.
        initConfig();
    }

    @Override
    public void initConfig() {
        activity = this;

        shaPreUtil = ShaPreUtil.newInstance(getApplicationContext());

        retrofit = RetrofitUtil.newInstance().getRetrofit();

        progressDialog = new ProgressDialog(this);
    }

    @Override
    public String getToken() {
        return shaPreUtil.getString(ShaPreUtil.SharePreKey.Token.name());
    }

    @Override
    public boolean isLogin() {
        // Logged in means a non-empty stored token.
        return !TextUtils.isEmpty(getToken());
    }

    @Override
    public Map<String, String> getHeader() {
        Map<String, String> map = new HashMap<>();
        map.put("pftoken", getToken());
        return map;
    }

    public void showProgressDialog() {
        if (progressDialog != null) {
            progressDialog.show();
        }
    }

    public void closeProgressDialog() {
        if (progressDialog != null) {
            progressDialog.close();
        }
    }
}
