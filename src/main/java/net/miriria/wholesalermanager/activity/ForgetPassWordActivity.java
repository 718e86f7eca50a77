/*
 * Drives a password-reset screen through a chain of server calls. Each resume requests a code key,
 * then uses that key to fetch a Base64 captcha image and show it. The user then asks for an SMS
 * code with phone and captcha text, and finally submits phone, SMS code and new password. The
 * codeKey field links the steps: the key response sets it, and the image and SMS requests send it.
 * A two-minute countdown on the SMS button starts on request, and its start time is saved in
 * shared preferences under "djs" so bindData can resume the remaining time when the screen
 * returns; each response handler stops with a tips dialog on an empty body or an error flag.
 */
package net.miriria.wholesalermanager.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.api.TMServerApi;
import net.miriria.wholesalermanager.base.baseactivity.BaseWithBackActivity;
import net.miriria.wholesalermanager.bean.result.GetImgCodeBean;
import net.miriria.wholesalermanager.bean.result.GetValCodeInfoBean;
import net.miriria.wholesalermanager.bean.result.LoginBean;
import net.miriria.wholesalermanager.bean.result.SendCodeFBean;
import net.miriria.wholesalermanager.dialog.TipsDialog;
import net.miriria.wholesalermanager.util.CountDownTimerUtils;
import net.miriria.wholesalermanager.util.ToastUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ForgetPassWordActivity extends BaseWithBackActivity {


    private EditText dxyzm,password1,password;
    private EditText txyzm,tel;
    private ImageView yzm;
    private TextView yzmbtn;
    private TextView surebtn;
    /**
     * Set only by a successful code-info response and replaced on each resume; GetImgCode and
     * SendCodeF both send whatever value it holds at call time.
     */
    private String codeKey;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget);
        // bindData is not called here; onResume, which Android runs after onCreate, calls it
        // instead.
        initUI();

    }

    @Override
    public void initUI() {
        super.initUI();
        // The title reads "Forgot password".
        setTitle("忘记密码");
        dxyzm=findViewById(R.id.dxyzm);
        password1=findViewById(R.id.password1);
        password=findViewById(R.id.password);
        txyzm=findViewById(R.id.txyzm);
        tel=findViewById(R.id.tel);
        yzm=findViewById(R.id.yzm);
        // Tapping the captcha image requests a new image with the current key.
        yzm.setOnClickListener(this);
        yzmbtn=findViewById(R.id.yzmbtn);
        yzmbtn.setOnClickListener(this);
        surebtn=findViewById(R.id.surebtn);
        surebtn.setOnClickListener(this);
    }

    @Override
    public void bindData() {
        super.bindData();
        // Runs on every resume, so returning to the screen replaces the key and, through its
        // callback, the captcha image.
        getValCodeInfo();
        if (shaPreUtil.getString("djs")!=null){
            if (!shaPreUtil.getString("djs").equals("")){
                long j=2*60*1000-(System.currentTimeMillis()-Long.valueOf(shaPreUtil.getString("djs")));
                if (j>0){
                    CountDownTimerUtils c=new CountDownTimerUtils(yzmbtn,j,1000);
                    c.start();
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.yzm:
                GetImgCode();
                break;
            case R.id.yzmbtn:
                // The start time is saved and the countdown begun before the request goes out, so
                // the button counts down even if the server then rejects the captcha.
                if (!TextUtils.isEmpty(tel.getText())&&!TextUtils.isEmpty(txyzm.getText())){
                    shaPreUtil.put("djs",""+System.currentTimeMillis());
                    CountDownTimerUtils c=new CountDownTimerUtils(yzmbtn, 2*60*1000, 1000);
                    c.start();
                    SendCodeF();
                }else{
                    // Only the first missing field is reported, phone before captcha.
                    if (TextUtils.isEmpty(tel.getText())){
                        ToastUtil.showShort("请输入手机号码");
                    }else if (TextUtils.isEmpty(txyzm.getText())){
                        ToastUtil.showShort("请输入图形验证码");
                    }
                }
                break;
            case R.id.surebtn:
                // An empty pair also counts as matching, so blank passwords still reach the
                // emptiness checks below.
                if (password.getText().toString().equals(password1.getText().toString())){
                    if (!TextUtils.isEmpty(tel.getText())&&
                            !TextUtils.isEmpty(password.getText())&&
                            !TextUtils.isEmpty(dxyzm.getText())){
                        ResetPassword();
                    }else {
                        // Messages go in the order phone, SMS code, password, so the password
                        // message appears only once the other two are filled.
                        if (TextUtils.isEmpty(tel.getText())){
                            ToastUtil.showShort("请输入手机号码");
                        }else if (TextUtils.isEmpty(dxyzm.getText())){
                            ToastUtil.showShort("请输入短信验证码");
                        }else if (TextUtils.isEmpty(password.getText())){
                            ToastUtil.showShort("请输入正确密码");
                        }
                    }
                }else{
                    ToastUtil.showShort("两次输入密码不一致");
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Putting bindData here rather than in onCreate refetches the key and restores any running
        // countdown every time the screen comes back.
        bindData();
    }

    //获取图形验证码Key
    public void getValCodeInfo(){
        Date date=new Date();
        Map<String,Object>map=new HashMap<>();
        // The current time in milliseconds goes out as "t", so each request carries a different
        // value.
        map.put("t",""+date.getTime());
        TMServerApi tmServerApi=retrofit.create(TMServerApi.class);
        Call<GetValCodeInfoBean>getValCodeInfoBeanCall=tmServerApi.GetValCodeInfoCall(map);
        getValCodeInfoBeanCall.enqueue(getValCodeInfoCallback);
    }
    Callback<GetValCodeInfoBean> getValCodeInfoCallback=new Callback<GetValCodeInfoBean>() {
        @Override
        public void onResponse(Call<GetValCodeInfoBean> call, Response<GetValCodeInfoBean> response) {
            GetValCodeInfoBean getValCodeInfoBean = response.body();
            if (getValCodeInfoBean == null) {
                TipsDialog.showTipsDialogSingle(activity, "提示", "服务器异常");
                return;
            }
            if (getValCodeInfoBean.isIsError()) {
                TipsDialog.showTipsDialogSingle(activity, "提示", getValCodeInfoBean.getMessage());
                return;
            }
            // The key must be stored before GetImgCode runs, because that method reads codeKey to
            // build its request.
            codeKey = getValCodeInfoBean.getData().getCodeKey();
            GetImgCode();
        }
        @Override
        public void onFailure(Call<GetValCodeInfoBean> call, Throwable throwable) {

        }
    };


    //获取验证码
    public void GetImgCode(){
        Date date=new Date();
        Map<String,Object>map=new HashMap<>();
        map.put("t",""+date.getTime());
        map.put("CodeKey",codeKey);
        TMServerApi tmServerApi=retrofit.create(TMServerApi.class);
        Call<GetImgCodeBean>getImgCodeBeanCall=tmServerApi.GetImgCodeCall(map);
        getImgCodeBeanCall.enqueue(getImgCodeCallback);
    }
    Callback<GetImgCodeBean>getImgCodeCallback = new Callback<GetImgCodeBean>() {
        @Override
        public void onResponse(Call<GetImgCodeBean> call, Response<GetImgCodeBean> response) {
            GetImgCodeBean getImgCodeBean=response.body();
            if (getImgCodeBean == null) {
                TipsDialog.showTipsDialogSingle(activity, "提示", "服务器异常");
                return;
            }
            if (getImgCodeBean.isIsError()) {
                TipsDialog.showTipsDialogSingle(activity, "提示", getImgCodeBean.getMessage());
                return;
            }
            byte[] bitmapArray;
            // The data text is Base64 image bytes; if they do not form a decodable image,
            // BitmapFactory returns null and the ImageView is left with no bitmap.
            bitmapArray = Base64.decode(getImgCodeBean.getData(), Base64.DEFAULT);
            Bitmap bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);
            yzm.setImageBitmap(bitmap);
        }

        @Override
        public void onFailure(Call<GetImgCodeBean> call, Throwable throwable) {

        }
    };

    //获取短信验证码
    public void SendCodeF(){
        Map<String,Object>map=new HashMap<>();
        map.put("ImgCode",txyzm.getText());
        map.put("CodeKey",codeKey);
        map.put("Type",8);
        map.put("Mobile",tel.getText());
        // SMSCode is sent empty at this step; the code the user later types goes out as YZCode in
        // ResetPassword.
        map.put("SMSCode","");
        TMServerApi tmServerApi=retrofit.create(TMServerApi.class);
        Call<SendCodeFBean>sendCodeFBeanCall=tmServerApi.SendCodeFCall(map);
        sendCodeFBeanCall.enqueue(sendCodeFBeanCallback);
    }
    Callback<SendCodeFBean>sendCodeFBeanCallback=new Callback<SendCodeFBean>() {
        @Override
        public void onResponse(Call<SendCodeFBean> call, Response<SendCodeFBean> response) {
            SendCodeFBean sendCodeFBean=response.body();
            if (sendCodeFBean == null) {
                TipsDialog.showTipsDialogSingle(activity, "提示", "服务器异常");
                return;
            }
            if (sendCodeFBean.isIsError()) {
                TipsDialog.showTipsDialogSingle(activity, "提示", sendCodeFBean.getMessage());
                return;
            }
            // On success the server's message is shown, and the user is expected to type the
            // received code into dxyzm.
            ToastUtil.showShort(sendCodeFBean.getMessage());
        }

        @Override
        public void onFailure(Call<SendCodeFBean> call, Throwable throwable) {

        }
    };
    /**
     * Sends the new password with the phone and SMS code; the reply is parsed as LoginBean, but
     * only its error flag and message are used.
     */
    public void ResetPassword(){
        Map<String,Object>map=new HashMap<>();
        map.put("Password",password.getText());
        map.put("Mobile",tel.getText());
        map.put("YZCode",dxyzm.getText());
        TMServerApi tmServerApi=retrofit.create(TMServerApi.class);
        Call<LoginBean>loginBeanCall=tmServerApi.ResetPasswordCall(map);
        loginBeanCall.enqueue(resetPasswordCallback);
    }
    Callback<LoginBean> resetPasswordCallback=new Callback<LoginBean>() {
        @Override
        public void onResponse(Call<LoginBean> call, Response<LoginBean> response) {

            LoginBean resetPasswordBean=response.body();
            if (resetPasswordBean == null) {
                TipsDialog.showTipsDialogSingle(activity, "提示", "服务器异常");
                return;
            }
            if (resetPasswordBean.isIsError()) {
                TipsDialog.showTipsDialogSingle(activity, "提示", resetPasswordBean.getMessage());
                return;
            }
            ToastUtil.showShort(resetPasswordBean.getMessage());
            // Success closes this screen and returns to the one below it.
            ForgetPassWordActivity.this.finish();
        }

        @Override
        public void onFailure(Call<LoginBean> call, Throwable throwable) {

        }
    };
}
