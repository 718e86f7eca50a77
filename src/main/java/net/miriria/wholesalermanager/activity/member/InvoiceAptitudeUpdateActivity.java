/*
 * Edit form for the member's invoice qualification. onCreate runs initUI and then bindData, which
 * fetches the current record once, pre-fills six EditTexts and keeps its id. The confirm button
 * runs addInvoice. It checks the fields in screen order and stops at the first empty one, then
 * requires the agreement checkbox, then posts the id and the typed values through addInvoiceBean.
 * Tapping the agreement sentence opens AgreementDialog.
 */
package net.miriria.wholesalermanager.activity.member;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.api.TMServerApi;
import net.miriria.wholesalermanager.base.baseactivity.BaseWithBackActivity;
import net.miriria.wholesalermanager.bean.result.member.InvoiceAddBean;
import net.miriria.wholesalermanager.bean.result.member.InvoiceInfoBean;
import net.miriria.wholesalermanager.dialog.TipsDialog;
import net.miriria.wholesalermanager.dialog.member.AgreementDialog;
import net.miriria.wholesalermanager.util.SpanUtil;
import net.miriria.wholesalermanager.util.ToastUtil;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 页面功能  修改发票资质
 */

public class InvoiceAptitudeUpdateActivity extends BaseWithBackActivity {

    /**
     * Editable versions of the display screen's fields; each field's hint also serves as the toast
     * text when that field is left empty.
     */
    private EditText companyNameView;
    private EditText companyCodeView;
    private EditText companyAddressView;
    private EditText companyPhoneView;
    private EditText companyBankView;
    private EditText companyAccountView;
    /**
     * Agreement checkbox; addInvoice refuses to send while it is unchecked.
     */
    private CheckBox checkBox;

    /**
     * Id of the fetched record, sent back with the save. It stays 0 if the fetch has not
     * succeeded.
     */
    private int id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice_aptitude_update);
        initUI();
        // Unlike the display screen, data is fetched once here in onCreate rather than in
        // onResume, so returning from the agreement dialog or another screen does not overwrite
        // what the user typed.
        bindData();
    }

    @Override
    public void initUI() {
        super.initUI();
        setTitle("发票资质");

        companyNameView = findViewById(R.id.company_unit_id);
        companyCodeView = findViewById(R.id.company_code_id);
        companyAddressView = findViewById(R.id.company_address_id);
        companyPhoneView = findViewById(R.id.company_phone_id);
        companyBankView = findViewById(R.id.company_bank_id);
        companyAccountView = findViewById(R.id.company_account_id);
        checkBox = findViewById(R.id.check_cb_id);

        TextView agreementView = findViewById(R.id.agreement_tv_id);
        agreementView.setText(SpanUtil.regSpan("我已阅读并同意《开票资质确认书》", "《开票资质确认书》"));
        // The listener is on the whole text view, so a tap anywhere on the sentence opens the
        // agreement dialog, not only on the title passed to SpanUtil.regSpan.
        agreementView.setOnClickListener(this);

        TextView confirmBtn = findViewById(R.id.confirm_btn_id);
        confirmBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);

        switch (view.getId()) {
            case R.id.agreement_tv_id:
                AgreementDialog agreementDialog = new AgreementDialog(this);
                agreementDialog.show();
                break;
            case R.id.confirm_btn_id:
                // Every tap on confirm runs the full validation again; only a passing form reaches
                // the network.
                addInvoice();
                break;
        }
    }

    @Override
    public void bindData() {
        super.bindData();
        getInvoiceInfo();
    }

    private void getInvoiceInfo() {
        showProgressDialog();
        Map<String, Object> param = new HashMap<>();
        param.put("lstoken", getToken());

        TMServerApi apiService = retrofit.create(TMServerApi.class);
        Call<InvoiceInfoBean> invoiceInfoBeanCall = apiService.getInvoiceInfo(getHeader(), param);
        invoiceInfoBeanCall.enqueue(invoiceInfoBeanCallback);
    }

    retrofit2.Callback<InvoiceInfoBean> invoiceInfoBeanCallback = new retrofit2.Callback<InvoiceInfoBean>() {
        @Override
        public void onResponse(Call<InvoiceInfoBean> call, Response<InvoiceInfoBean> response) {
            // The fetch result decides the starting text of the form; a failed fetch leaves the
            // fields empty for the user to fill.
            closeProgressDialog();
            InvoiceInfoBean bean = response.body();
            if (bean == null) {
                TipsDialog.showTipsDialogSingle(activity, getString(R.string.tips), "服务器异常！");
                return;
            }
            if (bean.isIsError()) {
                TipsDialog.showTipsDialogSingle(activity, getString(R.string.tips), bean.getMessage());
            } else {
                InvoiceInfoBean.DataBean dataBean = bean.getData();
                if (dataBean == null) return;

                id = dataBean.getId();
                // setText replaces whatever the user typed, so if the response arrives after the
                // user has started editing, those edits are lost.
                companyNameView.setText(dataBean.getFaPiaoEntity2DWName());
                companyCodeView.setText(dataBean.getFaPiaoEntity2DWSbh());
                companyAddressView.setText(dataBean.getFaPiaoEntity2DWAddress());
                companyPhoneView.setText(dataBean.getFaPiaoEntity2DWTel());
                companyBankView.setText(dataBean.getFaPiaoEntity2DWBank());
                companyAccountView.setText(dataBean.getFaPiaoEntity2DWBankNumber());
            }
        }

        @Override
        public void onFailure(Call<InvoiceInfoBean> call, Throwable t) {
            // Failure only closes the progress dialog. The form stays empty and id stays 0, with
            // no message shown.
            closeProgressDialog();
        }
    };

    private void addInvoice() {
        // Values are taken without trimming, so the strings sent are exactly what the boxes hold.
        String speUnitName = companyNameView.getText().toString();
        String speUnitCode = companyCodeView.getText().toString();
        String speRegAddress = companyAddressView.getText().toString();
        String speRegMobile = companyPhoneView.getText().toString();
        String speBank = companyBankView.getText().toString();
        String speBankAccount = companyAccountView.getText().toString();

        // Checks stop at the first empty field. For example, with the name filled and the code
        // empty, the code hint is toasted, focus moves to the code box, and nothing is sent.
        // TextUtils.isEmpty rejects only null or zero-length text, so a field holding only spaces
        // passes.
        if (TextUtils.isEmpty(speUnitName)) {
            ToastUtil.showShort(companyNameView.getHint().toString());
            companyNameView.requestFocus();
            return;
        }

        if (TextUtils.isEmpty(speUnitCode)) {
            ToastUtil.showShort(companyCodeView.getHint().toString());
            companyCodeView.requestFocus();
            return;
        }

        if (TextUtils.isEmpty(speRegAddress)) {
            ToastUtil.showShort(companyAddressView.getHint().toString());
            companyAddressView.requestFocus();
            return;
        }

        if (TextUtils.isEmpty(speRegMobile)) {
            ToastUtil.showShort(companyPhoneView.getHint().toString());
            companyPhoneView.requestFocus();
            return;
        }

        if (TextUtils.isEmpty(speBank)) {
            ToastUtil.showShort(companyBankView.getHint().toString());
            companyBankView.requestFocus();
            return;
        }

        if (TextUtils.isEmpty(speBankAccount)) {
            ToastUtil.showShort(companyAccountView.getHint().toString());
            companyAccountView.requestFocus();
            return;
        }

        // The checkbox is checked after the fields, so missing fields are reported before the
        // agreement is.
        if (!checkBox.isChecked()) {
            ToastUtil.showShort("同意协议才有修改");
            return;
        }

        // The progress dialog opens only once every check has passed, so a rejected form never
        // leaves it open.
        showProgressDialog();
        Map<String, Object> param = new HashMap<>();
        param.put("lstoken", getToken());
        // Same keys as the display screen's delete request, here carrying the typed values.
        param.put("id", id);
        param.put("fapiaoentity2dwname", speUnitName);
        param.put("fapiaoentity2dwsbh", speUnitCode);
        param.put("fapiaoentity2dwaddress", speRegAddress);
        param.put("fapiaoentity2dwtel", speRegMobile);
        param.put("fapiaoentity2dwbank", speBank);
        param.put("fapiaoentity2dwbanknumber", speBankAccount);

        TMServerApi apiService = retrofit.create(TMServerApi.class);
        Call<InvoiceAddBean> invoiceAddBeanCall = apiService.addInvoiceBean(getHeader(), param);
        invoiceAddBeanCall.enqueue(invoiceAddBeanCallback);
    }

    retrofit2.Callback<InvoiceAddBean> invoiceAddBeanCallback = new retrofit2.Callback<InvoiceAddBean>() {
        @Override
        public void onResponse(Call<InvoiceAddBean> call, Response<InvoiceAddBean> response) {
            closeProgressDialog();

            InvoiceAddBean bean = response.body();
            if (bean == null) {
                TipsDialog.showTipsDialogSingle(activity, getString(R.string.tips), "服务器异常！");
                return;
            }
            if (bean.isIsError()) {
                TipsDialog.showTipsDialogSingle(activity, getString(R.string.tips), bean.getMessage());
            } else {
                // Success shows its tip through showTipsDialogSingleFinish; a server error shows
                // the message and keeps the form so it can be corrected.
                TipsDialog.showTipsDialogSingleFinish(activity, getString(R.string.tips), "保存成功");
            }
        }

        @Override
        public void onFailure(Call<InvoiceAddBean> call, Throwable t) {
            // Failure closes the progress dialog and tells the user, and the entered text stays for another try.
            closeProgressDialog();
            TipsDialog.showTipsDialogSingle(activity, getString(R.string.tips), "网络异常，保存失败！");
        }
    };
}
