/*
 * Shows the member's saved invoice qualification (company name, tax code, address, phone, bank and
 * account) as read-only text and offers edit and delete buttons. Every onResume calls bindData,
 * then getInvoiceInfo, which enqueues a request; its callback fills the six text views and keeps
 * the record id. The edit button opens InvoiceAptitudeUpdateActivity, and the next onResume
 * refetches the data. The delete button asks for confirmation, then posts the stored id with every
 * invoice field blank through the same add call that saving uses.
 */
package net.miriria.wholesalermanager.activity.member;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.api.TMServerApi;
import net.miriria.wholesalermanager.base.baseactivity.BaseWithBackActivity;
import net.miriria.wholesalermanager.bean.result.member.InvoiceAddBean;
import net.miriria.wholesalermanager.bean.result.member.InvoiceInfoBean;
import net.miriria.wholesalermanager.dialog.TipsDialog;
import net.miriria.wholesalermanager.util.IntentUtil;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 页面功能  发票资质
 */

public class InvoiceAptitudeActivity extends BaseWithBackActivity {

    /**
     * Read-only displays; the info callback fills them in this order, one getter per view.
     */
    private TextView companyNameView;
    private TextView companyCodeView;
    private TextView companyAddressView;
    private TextView companyPhoneView;
    private TextView companyBankView;
    private TextView companyAccountView;

    /**
     * Record id from the last info response that carried data. It stays 0 until one arrives, so a
     * delete confirmed before then sends id 0.
     */
    private int id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice_aptitude);
        // onCreate only builds the views. Loading is left to onResume, so it runs on first show
        // and again on each return from the update screen.
        initUI();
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

        TextView updateBtn = findViewById(R.id.update_btn_id);
        // Both buttons report to this activity's onClick, which picks the action by view id.
        updateBtn.setOnClickListener(this);

        TextView delBtn = findViewById(R.id.del_btn_id);
        delBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.update_btn_id:
                // The update screen loads and saves on its own; when the user comes back here,
                // onResume fetches the record again.
                IntentUtil.startActivity(this, InvoiceAptitudeUpdateActivity.class);
                break;
            case R.id.del_btn_id:
                // The delete request starts only from the dialog's confirm callback, so dismissing
                // the dialog sends nothing.
                TipsDialog.showTipsDialog(this, getString(R.string.tips), "是否要删除？", new TipsDialog.TipsDialogCallback() {
                    @Override
                    public void onTipsDialogCallback() {
                        delInvoice();
                    }
                });
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so each return to this screen shows the progress dialog and issues
        // a new info request.
        bindData();
    }

    @Override
    public void bindData() {
        super.bindData();
        getInvoiceInfo();
    }

    private void getInvoiceInfo() {
        showProgressDialog();
        Map<String, Object> param = new HashMap<>();
        // The token goes into the body map as lstoken, next to the header from getHeader(); the
        // request has no other fields.
        param.put("lstoken", getToken());

        TMServerApi apiService = retrofit.create(TMServerApi.class);
        Call<InvoiceInfoBean> invoiceInfoBeanCall = apiService.getInvoiceInfo(getHeader(), param);
        invoiceInfoBeanCall.enqueue(invoiceInfoBeanCallback);
    }

    retrofit2.Callback<InvoiceInfoBean> invoiceInfoBeanCallback = new retrofit2.Callback<InvoiceInfoBean>() {
        @Override
        public void onResponse(Call<InvoiceInfoBean> call, Response<InvoiceInfoBean> response) {
            // The progress dialog is closed before any check, so it also goes away on a null body
            // or a server-reported error.
            closeProgressDialog();

            InvoiceInfoBean bean = response.body();
            // Retrofit gives a null body for non-2xx responses, so those and empty replies both
            // end in the generic server error tip.
            if (bean == null) {
                TipsDialog.showTipsDialogSingle(activity, getString(R.string.tips), "服务器异常！");
                return;
            }
            if (bean.isIsError()) {
                TipsDialog.showTipsDialogSingle(activity, getString(R.string.tips), bean.getMessage());
            } else {
                InvoiceInfoBean.DataBean dataBean = bean.getData();
                // With no data, the views keep their earlier text and id keeps its previous value.
                if (dataBean == null) return;

                id=dataBean.getId();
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
            // Network failures dismiss the progress dialog and show an error tip to the user.
            closeProgressDialog();
            TipsDialog.showTipsDialogSingle(activity, getString(R.string.tips), "服务器异常！");
        }
    };

    private void delInvoice() {
        showProgressDialog();
        Map<String, Object> param = new HashMap<>();
        param.put("lstoken", getToken());
        // Deletion goes through addInvoiceBean: it posts the current id with all six invoice keys
        // set to empty strings, the same keys the update screen fills with typed values.
        param.put("id", id);
        param.put("fapiaoentity2dwname", "");
        param.put("fapiaoentity2dwsbh", "");
        param.put("fapiaoentity2dwaddress", "");
        param.put("fapiaoentity2dwtel", "");
        param.put("fapiaoentity2dwbank", "");
        param.put("fapiaoentity2dwbanknumber", "");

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
                // Success shows its tip through showTipsDialogSingleFinish; an error shows the
                // server's message and leaves the old values on screen.
                TipsDialog.showTipsDialogSingleFinish(activity,getString(R.string.tips),"删除成功");
            }
        }

        @Override
        public void onFailure(Call<InvoiceAddBean> call, Throwable t) {
            closeProgressDialog();
            TipsDialog.showTipsDialogSingle(activity, getString(R.string.tips), "服务器异常！");
        }
    };
}
