/*
 * Collects a new receiving account in a bottom-anchored dialog and submits it to the server as
 * JSON. Tapping the type row opens an SFkDialog picker, and its onSelectLevel callback sets the
 * type label and the category code, and shows the bank section only for 银行卡 (bank card). Tapping
 * out_tv_id runs setzhanghu, which checks the name, serializes an InputBean with Gson and enqueues
 * CreateAccountCall. The shared callback then shows a toast and, on success, notifies OrderMore
 * with 0 and closes.
 */
package net.miriria.wholesalermanager.dialog.order;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.api.TMServerApi;
import net.miriria.wholesalermanager.base.basedialog.HtBaseDialog;
import net.miriria.wholesalermanager.bean.result.AddToBehalfOrderBean;
import net.miriria.wholesalermanager.bean.result.InputBean;
import net.miriria.wholesalermanager.bean.result.KeyValueBean;
import net.miriria.wholesalermanager.dialog.TipsDialog;
import net.miriria.wholesalermanager.util.RetrofitUtil;
import net.miriria.wholesalermanager.util.ToastUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewAddSKZHDialog extends HtBaseDialog implements SFkDialog.CustomerLevelCallback {
    /**
     * Category code taken from the picker's subtitle, not its displayed key; it stays empty until
     * a type is picked, so an untouched dialog submits an empty category.
     */
    private String AccountCategory = "";//账户类型
    private RelativeLayout newtype;//type
    /**
     * Bank-detail section, visible only while the type label reads 银行卡.
     */
    private LinearLayout addsklin;
    private TextView out_tv_id;
    private EditText edit1, edit2, edit3;//开户名称、银行账号、开户银行
    private TextView typetext;
    private OrderMore orderMore;

    /**
     * A null body, which Retrofit gives for non-2xx responses, is reported as a server error
     * before isIsError is checked.
     */
    Callback<AddToBehalfOrderBean> addToBehalfOrderBeanCallback = new Callback<AddToBehalfOrderBean>() {
        @Override
        public void onResponse(Call<AddToBehalfOrderBean> call, Response<AddToBehalfOrderBean> response) {
            AddToBehalfOrderBean result = response.body();
            if (result == null) {
                TipsDialog.showTipsDialogSingle(activity, "提示", "服务器异常");
                return;
            }
            if (!result.isIsError()) {
                ToastUtil.showShort("提交成功");
                // The dialog closes only when an OrderMore listener is set; without one, a
                // successful submit shows the toast but leaves the dialog open.
                if (orderMore != null) {
                    orderMore.mOrderMore(0);
                    close();
                }
            } else {
                ToastUtil.showShort("提交失败");
            }
        }

        @Override
        public void onFailure(Call<AddToBehalfOrderBean> call, Throwable t) {
            ToastUtil.showShort("提交失败");
        }
    };

    public NewAddSKZHDialog(Activity activity) {
        super(activity, R.layout.dialog_addskzh);
        setOffset(1, height / 2);
        setGravity(Gravity.BOTTOM);
        dialog.setCanceledOnTouchOutside(true);
        initUI();
    }

    @Override
    public void initUI() {
        dialog.findViewById(R.id.print_tv_id).setOnClickListener(this);
        dialog.findViewById(R.id.newtype).setOnClickListener(this);
        edit2 = dialog.findViewById(R.id.edit2);//银行账号
        edit3 = dialog.findViewById(R.id.edit3);
        typetext = dialog.findViewById(R.id.typetext);
        edit1 = dialog.findViewById(R.id.edit1);
        out_tv_id = dialog.findViewById(R.id.out_tv_id);
        out_tv_id.setOnClickListener(this);
        addsklin = dialog.findViewById(R.id.addsklin);
        // Applies the layout's initial label, so the bank section starts visible only if the
        // layout already shows 银行卡.
        if (typetext.getText().toString().equals("银行卡")) {
            addsklin.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.out_tv_id:
                setzhanghu();
                break;
            case R.id.newtype:
                // The picker gets the current label text and reports back through onSelectLevel,
                // since this dialog registers itself as the callback.
                SFkDialog sFkDialog = new SFkDialog(activity, typetext.getText().toString());
                sFkDialog.setLevelCallback(this);
                sFkDialog.show();
                break;
            case R.id.print_tv_id:
                close();
                break;
        }
    }

    @Override
    public void onSelectLevel(KeyValueBean levelBean) {
        typetext.setText(levelBean.getKey());
        AccountCategory = levelBean.getSubTitle();
        // Checked again on every selection, so picking another type hides the bank fields; their
        // text is kept and still submitted if non-empty.
        if (typetext.getText().toString().equals("银行卡")) {
            addsklin.setVisibility(View.VISIBLE);
        } else {
            addsklin.setVisibility(View.GONE);
        }
    }


    public interface OrderMore {
        public void mOrderMore(int operating);
    }

    public void setOrderMore(OrderMore orderMore) {
        this.orderMore = orderMore;
    }

    public void setzhanghu() {
        InputBean inputBean = new InputBean();
        inputBean.setAccountCategory(AccountCategory);
        // The account name is the only required field: if it is empty, a toast shows and the
        // method returns before any request is built; an empty bank number or bank name is simply
        // left unset.
        if (!TextUtils.isEmpty(edit1.getText())) {
            inputBean.setAccountName(edit1.getText().toString());
        } else {
            ToastUtil.showShort("输入有误");
            return;
        }
        if (!TextUtils.isEmpty(edit2.getText())) {
            inputBean.setBankAccount(edit2.getText().toString());
        }
        if (!TextUtils.isEmpty(edit3.getText())) {
            inputBean.setBankName(edit3.getText().toString());
        }
        Gson gson = new Gson();
        String jsonstr = gson.toJson(inputBean);
        // Sends the Gson output as a UTF-8 JSON body with headers from getHeader(); enqueue runs
        // the call asynchronously.
        RequestBody jsonBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonstr);
        retrofit = RetrofitUtil.newInstance().getRetrofit();
        TMServerApi serverApi = retrofit.create(TMServerApi.class);
        Call<AddToBehalfOrderBean> ConsignAddSaveCall = serverApi.CreateAccountCall(getHeader(), jsonBody);
        ConsignAddSaveCall.enqueue(addToBehalfOrderBeanCallback);
    }

}
