/*
 * Lets the signed-in user change their password. A tap on the confirm view runs modifyPass, which
 * checks the three fields in order and then posts the old, new and repeated password to the server
 * with the base class's header. The reply goes to one shared callback. A progress dialog opens
 * just before the request, and both callback paths close it. On success the login screen is
 * opened.
 */
package net.miriria.wholesalermanager.activity.member;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.activity.LoginActivity;
import net.miriria.wholesalermanager.api.TMServerApi;
import net.miriria.wholesalermanager.base.baseactivity.BaseWithBackActivity;
import net.miriria.wholesalermanager.bean.result.member.ModifyPassBean;
import net.miriria.wholesalermanager.dialog.TipsDialog;
import net.miriria.wholesalermanager.util.IntentUtil;
import net.miriria.wholesalermanager.util.ToastUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ModifyPassActivity extends BaseWithBackActivity {

    /**
     * The three fields are bound in initUI and read by modifyPass, so initUI must run before any
     * click can reach modifyPass.
     */
    private EditText originPassView;
    private EditText newPassView;
    private EditText confirmPassView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_pass);

        initUI();
    }

    @Override
    public void initUI() {
        super.initUI();
        setTitle("修改密码");
        originPassView = findViewById(R.id.origin_pass_et_id);
        newPassView = findViewById(R.id.new_pass_et_id);
        confirmPassView = findViewById(R.id.confirm_pass_et_id);

        TextView confirmView = findViewById(R.id.confirm_tv_id);
        // The activity is its own click listener; onClick picks the action by view id.
        confirmView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The base handler sees every click first; only the confirm view id starts a change here.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.confirm_tv_id:
                modifyPass();
                break;
        }
    }

    private void modifyPass() {
        String originPass = originPassView.getText().toString();
        String newPass = newPassView.getText().toString();
        String confirmPass = confirmPassView.getText().toString();

        // Checks stop at the first failing field: its hint is shown as the message and focus moves
        // there, so a filled old password with an empty new one shows the new field's hint.
        if (TextUtils.isEmpty(originPass)) {
            ToastUtil.showShort(originPassView.getHint().toString());
            originPassView.requestFocus();
        } else if (TextUtils.isEmpty(newPass)) {
            ToastUtil.showShort(newPassView.getHint().toString());
            newPassView.requestFocus();
        } else if (TextUtils.isEmpty(confirmPass)) {
            ToastUtil.showShort(confirmPassView.getHint().toString());
            confirmPassView.requestFocus();
        } else if (!newPass.equals(confirmPass)) {
            ToastUtil.showShort("新密码与确认密码不一致");
            confirmPassView.requestFocus();
        } else {
            showProgressDialog();
            Map<String, Object> param = new HashMap<>();
            param.put("password", originPass);
            param.put("newpassword", newPass);
            // The confirmation is sent as well, so the server gets all three values under these
            // keys.
            param.put("newtopassword", confirmPass);

            TMServerApi serverApi = retrofit.create(TMServerApi.class);
            Call<ModifyPassBean> modifyPassBeanCall = serverApi.modifyPass(getHeader(), param);
            modifyPassBeanCall.enqueue(modifyPassBeanCallback);
        }
    }

    /**
     * Created with the activity, so every request from this screen reports to this same callback.
     */
    Callback<ModifyPassBean> modifyPassBeanCallback = new Callback<ModifyPassBean>() {
        @Override
        public void onResponse(Call<ModifyPassBean> call, Response<ModifyPassBean> response) {
            closeProgressDialog();
            ModifyPassBean bean = response.body();
            // Retrofit gives a null body for a non-successful HTTP status or an empty reply; both
            // show the generic server-error tip.
            if (bean == null) {
                TipsDialog.showTipsDialogSingle(activity, getString(R.string.dialog_tips), getString(R.string.server_errro));
            } else {
                // An error flag in the body means the server refused the change; its message is
                // shown as sent.
                if (bean.isIsError()) {
                    TipsDialog.showTipsDialogSingle(activity, getString(R.string.dialog_tips), bean.getMessage());
                } else {
                    ToastUtil.showShort("修改成功");
                    IntentUtil.startActivityFinish(activity, LoginActivity.class);
                }
            }
        }

        @Override
        public void onFailure(Call<ModifyPassBean> call, Throwable t) {
            // On a network failure the dialog is closed and an error tip is shown. The typed fields
            // keep their text, so tapping confirm again retries.
            closeProgressDialog();
            TipsDialog.showTipsDialogSingle(activity, getString(R.string.dialog_tips), getString(R.string.server_errro));
        }
    };
}
