/*
 * Collects the invoice choice for an order and returns it to the caller as a result Bundle. The
 * choices are no invoice, a normal invoice for a person or a unit, or a special VAT invoice.
 * onCreate builds the views, then the first onResume runs bindData. bindData reads the order
 * total, name, type, subtype and remark from the launching intent, restores the matching selection
 * through showType, and asks the server for the user's stored invoice details. The selection
 * methods share invoiceType and invoiceSubType with confirm, which checks the fields the chosen
 * type needs and hands a Bundle keyed by InvoiceKey names to IntentUtil.setResultByData.
 */
package net.miriria.wholesalermanager.activity.order;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.activity.DaiXiaDanActivity;
import net.miriria.wholesalermanager.api.TMServerApi;
import net.miriria.wholesalermanager.base.baseactivity.BaseWithBackActivity;
import net.miriria.wholesalermanager.bean.result.member.InvoiceAddBean;
import net.miriria.wholesalermanager.bean.result.member.InvoiceInfoBean;
import net.miriria.wholesalermanager.dialog.TipsDialog;
import net.miriria.wholesalermanager.util.IntentUtil;
import net.miriria.wholesalermanager.util.ToastUtil;

import retrofit2.Call;
import retrofit2.Response;

// 发票信息填写
public class InvoiceActivity extends BaseWithBackActivity {

    private static final int InvoiceAptitudeRequest = 1; // 发票资质请求码

    private TextView noInvoiceView;
    private TextView normalInvoiceView;
    private TextView specialInvoiceView; // 增值税专用发票
    private LinearLayout normalContainer;
    private LinearLayout specialContainer;
    private TextView personView;
    private TextView unitView;
    private EditText nameView;
    private EditText unitNameView;
    private EditText unitCodeView;
    private TextView speUnitNameView; // 专用发票单位名称
    private TextView speUnitCodeView; // 专用发票单位识别号码
    private TextView regAddressView; // 注册地址
    private TextView regMobileView; // 注册电话
    private TextView bankView; // 开户银行
    private TextView bankAccountView; // 银行账号
    private LinearLayout contentContainerView;
    private EditText invoiceMoneyView;
    private LinearLayout moneyContainerView;
    private EditText remarkView;
    private LinearLayout remarkContainerView;

    /**
     * Text colour for the selected option button, while norColor below marks the options not
     * selected; the selection methods pair each colour with a background drawable.
     */
    private int higColor = Color.parseColor("#3795f7");
    private int norColor = Color.parseColor("#333333");

    /**
     * noInvoice, normalInvoice, specialInvoice and the two subtype methods all write this field,
     * so it follows the last tapped or restored option, and confirm branches on it.
     */
    private int invoiceType = 0; // 发票类型 0 - 不开发票 1 - 普通发票 2 - 增值税专用发票
    /**
     * Only checked when invoiceType is 1, and switching type does not change it, so its last value
     * is still put into the result for types 0 and 2.
     */
    private int invoiceSubType = 1; // 发票子类型 1 - 个人 2 - 单位

    /**
     * Order total from the intent, kept as the string received; it is the upper bound in
     * isMoneyWithinTotal and the source of the prefilled invoice amount.
     */
    private String mInvoiceMoney;

    /**
     * Name passed in by the caller, prefilled into the personal name field.
     */
    private String mName;

    /**
     * Remark from the intent, shown in the remark field; confirm reads the field again into a
     * local of the same name instead of using this value.
     */
    private String remark;

    /**
     * Lets bindData run on the first onResume only, so later resumes keep the user's edits and do
     * not repeat the server request.
     */
    private boolean isDataBound = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_retail_invoice);
        // Views are built here directly; reading the intent and loading server data wait until
        // onResume.
        initUI();
    }

    @Override
    public void initUI() {
        super.initUI();
        setTitle("发票信息");
        // Clears a static flag held by DaiXiaDanActivity each time this screen is built.
        DaiXiaDanActivity.isAddressflag=false;
        noInvoiceView = findViewById(R.id.not_btn_id);
        noInvoiceView.setOnClickListener(this);
        normalInvoiceView = findViewById(R.id.normal_btn_id);
        normalInvoiceView.setOnClickListener(this);
        specialInvoiceView = findViewById(R.id.special_btn_id);
        specialInvoiceView.setOnClickListener(this);
        normalContainer = findViewById(R.id.normal_invoice_ll_id);
        personView = findViewById(R.id.person_btn_id);
        personView.setOnClickListener(this);
        unitView = findViewById(R.id.unit_btn_id);
        unitView.setOnClickListener(this);
        nameView = findViewById(R.id.name_et_id);
        unitNameView = findViewById(R.id.unit_et_id);
        unitCodeView = findViewById(R.id.unit_code_id);
        speUnitNameView = findViewById(R.id.company_unit_id);
        speUnitCodeView = findViewById(R.id.company_code_id);
        regAddressView = findViewById(R.id.company_address_id);
        regMobileView = findViewById(R.id.company_phone_id);
        bankView = findViewById(R.id.company_bank_id);
        bankAccountView = findViewById(R.id.company_account_id);
        invoiceMoneyView = findViewById(R.id.invoice_money_id);
        remarkView = findViewById(R.id.remark_et_id);
        specialContainer = findViewById(R.id.special_invoice_ll_id);
        contentContainerView = findViewById(R.id.invoice_content_container_ll_id);
        moneyContainerView = findViewById(R.id.invoice_money_container_id);
        remarkContainerView = findViewById(R.id.invoice_remark_container_id);

        Button confirmBtn = findViewById(R.id.confirm_btn_id);
        confirmBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The base handler runs first; ids not in the switch below get no further handling here.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.not_btn_id:
                noInvoice();
                break;
            case R.id.normal_btn_id:
                normalInvoice();
                break;
            case R.id.person_btn_id:
                normalPersonInvoice();
                break;
            case R.id.unit_btn_id:
                normalUnitInvoice();
                break;
            case R.id.special_btn_id:
                specialInvoice();
                break;
            case R.id.confirm_btn_id:
                confirm();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!isDataBound) {
            isDataBound = true;
            bindData();
        }
    }

    /**
     * Compares as floats, so an amount equal to the total passes: total "100" and input "100.00"
     * give 100.0 <= 100.0, true. Input that cannot be parsed, such as "12a", returns false and is
     * reported as exceeding the total.
     */
    private boolean isMoneyWithinTotal(String invoiceMoney) {
        try {
            return Float.parseFloat(invoiceMoney) <= Float.parseFloat(mInvoiceMoney);
        } catch (NumberFormatException e) {
            return false;
        }
    }

    @Override
    public void bindData() {
        super.bindData();
        Intent intent = getIntent();
        Bundle param = intent.getExtras();
        if (param != null) {
            mInvoiceMoney = param.getString(IntentUtil.IntentKey.Data.name());
            // Shows the total with two decimals, so "123.4" appears as "123.40"; this prefilled
            // text is what confirm later compares against mInvoiceMoney.
            invoiceMoneyView.setText(String.format("%.2f", Float.valueOf(mInvoiceMoney)));
            mName = param.getString(IntentUtil.IntentKey.Name.name());
            nameView.setText(mName);
            // Bundle.getInt gives 0 for a missing key, so an absent Type selects no invoice and an
            // absent SubType replaces the default 1 with 0, which matches neither subtype branch.
            invoiceType = param.getInt(InvoiceKey.Type.name());
            invoiceSubType = param.getInt(InvoiceKey.SubType.name());
            remark = param.getString(InvoiceKey.Remark.name());
            remarkView.setText(remark);
        }
        // showType runs before the request so the layout matches the passed type at once; the
        // response later fills the unit and special fields without changing the selection.
        showType();
        getInvoiceInfo();
    }

    // 完成确认
    private void confirm() {
        // Every field is read first, hidden ones included, so each branch can take what its type
        // needs.
        String name = nameView.getText().toString();
        String unitName = unitNameView.getText().toString();
        String unitCode = unitCodeView.getText().toString();
        String speUnitName = speUnitNameView.getText().toString();
        String speUnitCode = speUnitCodeView.getText().toString();
        String speRegAddress = regAddressView.getText().toString();
        String speRegMobile = regMobileView.getText().toString();
        String speBank = bankView.getText().toString();
        String speBankAccount = bankAccountView.getText().toString();
        String invoiceMoney = invoiceMoneyView.getText().toString();

        String remark = remarkView.getText().toString();

        // Stays null only when invoiceType or invoiceSubType holds a value outside the cases
        // handled below.
        Bundle result = null;
        switch (invoiceType) {
            // No checks for no invoice: the special fields, amount and remark are returned as they
            // stand even though their containers are hidden.
            case 0:
                result = new Bundle();
                result.putInt(InvoiceKey.Type.name(), invoiceType);
                result.putInt(InvoiceKey.SubType.name(), invoiceSubType);
                result.putString(InvoiceKey.SpeUnitName.name(), speUnitName);
                result.putString(InvoiceKey.SpeUnitCode.name(), speUnitCode);
                result.putString(InvoiceKey.RegAddress.name(), speRegAddress);
                result.putString(InvoiceKey.RegMobile.name(), speRegMobile);
                result.putString(InvoiceKey.Bank.name(), speBank);
                result.putString(InvoiceKey.BankAccount.name(), speBankAccount);
                result.putString(InvoiceKey.InvoiceMoney.name(), invoiceMoney);
                result.putString(InvoiceKey.Remark.name(), remark);
                break;
            case 1:
                // Each subtype checks its fields in screen order and stops at the first empty one,
                // showing that field's hint as the message and focusing it.
                switch (invoiceSubType) {
                    case 1:
                        if (TextUtils.isEmpty(name)) {
                            ToastUtil.showShort(nameView.getHint().toString());
                            nameView.requestFocus();
                            return;
                        }
                        if (TextUtils.isEmpty(invoiceMoney)) {
                            ToastUtil.showShort(invoiceMoneyView.getHint().toString());
                            invoiceMoneyView.requestFocus();
                            return;
                        }
                        // The amount is compared only after the empty check, so an empty field
                        // reports its hint rather than the over-total message.
                        if (!isMoneyWithinTotal(invoiceMoney)) {
                            ToastUtil.showShort("发票金额不能大于商品总金额");
                            invoiceMoneyView.requestFocus();
                            return;
                        }
                        result = new Bundle();
                        result.putInt(InvoiceKey.Type.name(), invoiceType);
                        result.putInt(InvoiceKey.SubType.name(), invoiceSubType);
                        result.putString(InvoiceKey.Name.name(), name);
                        result.putString(InvoiceKey.InvoiceMoney.name(), invoiceMoney);
                        result.putString(InvoiceKey.Remark.name(), remark);
                        break;
                    case 2:
                        if (TextUtils.isEmpty(unitName)) {
                            ToastUtil.showShort(unitNameView.getHint().toString());
                            unitNameView.requestFocus();
                            return;
                        }
                        if (TextUtils.isEmpty(unitCode)) {
                            ToastUtil.showShort(unitCodeView.getHint().toString());
                            unitCodeView.requestFocus();
                            return;
                        }
                        if (TextUtils.isEmpty(invoiceMoney)) {
                            ToastUtil.showShort(invoiceMoneyView.getHint().toString());
                            invoiceMoneyView.requestFocus();
                            return;
                        }
                        if (!isMoneyWithinTotal(invoiceMoney)) {
                            ToastUtil.showShort("发票金额不能大于商品总金额");
                            invoiceMoneyView.requestFocus();
                            return;
                        }
                        result = new Bundle();
                        result.putInt(InvoiceKey.Type.name(), invoiceType);
                        result.putInt(InvoiceKey.SubType.name(), invoiceSubType);
                        result.putString(InvoiceKey.UnitName.name(), unitName);
                        result.putString(InvoiceKey.UnitCode.name(), unitCode);
                        result.putString(InvoiceKey.InvoiceMoney.name(), invoiceMoney);
                        result.putString(InvoiceKey.Remark.name(), remark);
                        break;
                }
                break;
            case 2:
                // The special fields are display-only and are filled from the server response, so
                // an empty unit name means no stored qualification; the dialog asks the user to
                // add one and its callback does nothing, leaving this screen open.
                if (TextUtils.isEmpty(speUnitName)) {
                    TipsDialog.showTipsDialog(this, getString(R.string.tips), "请添加发票资质", new TipsDialog.TipsDialogCallback() {
                        @Override
                        public void onTipsDialogCallback() {
                        }
                    });
                    return;
                }
                if (TextUtils.isEmpty(invoiceMoney)) {
                    ToastUtil.showShort(invoiceMoneyView.getHint().toString());
                    invoiceMoneyView.requestFocus();
                    return;
                }
                if (!isMoneyWithinTotal(invoiceMoney)) {
                    ToastUtil.showShort("发票金额不能大于商品总金额");
                    invoiceMoneyView.requestFocus();
                    return;
                }
                result = new Bundle();
                result.putInt(InvoiceKey.Type.name(), invoiceType);
                result.putInt(InvoiceKey.SubType.name(), invoiceSubType);
                result.putString(InvoiceKey.SpeUnitName.name(), speUnitName);
                result.putString(InvoiceKey.SpeUnitCode.name(), speUnitCode);
                result.putString(InvoiceKey.RegAddress.name(), speRegAddress);
                result.putString(InvoiceKey.RegMobile.name(), speRegMobile);
                result.putString(InvoiceKey.Bank.name(), speBank);
                result.putString(InvoiceKey.BankAccount.name(), speBankAccount);
                result.putString(InvoiceKey.InvoiceMoney.name(), invoiceMoney);
                result.putString(InvoiceKey.Remark.name(), remark);
                break;
        }
        // Hands the Bundle back through IntentUtil; every failed check returns earlier and never
        // reaches this call.
        IntentUtil.setResultByData(this, result);
    }

    /**
     * Sends the user id with all six special-invoice fields as empty strings to addInvoiceBean;
     * the progress dialog opened here is closed by either callback.
     */
    public void doFapiao() {
        showProgressDialog();
        Map<String, Object> param = new HashMap<>();
        param.put("lstoken", getToken());
        param.put("id", DaiXiaDanActivity.uid);
        param.put("fapiaoentity2dwname", "");
        param.put("fapiaoentity2dwsbh", "");
        param.put("fapiaoentity2dwaddress", "");
        param.put("fapiaoentity2dwtel", "");
        param.put("fapiaoentity2dwbank", "");
        param.put("fapiaoentity2dwbanknumber", "");
        TMServerApi apiService = retrofit.create(TMServerApi.class);
        Call<InvoiceAddBean> invoiceAddBeanCall = apiService.addInvoiceBean(this.getHeader(), param);
        invoiceAddBeanCall.enqueue(invoiceAddBeanCallback);
    }

    /**
     * A null body shows a server error and a server-flagged error shows its message. Success uses
     * the Finish variant of the tips dialog.
     */
    retrofit2.Callback<InvoiceAddBean> invoiceAddBeanCallback = new retrofit2.Callback<InvoiceAddBean>() {
        @Override
        public void onResponse(Call<InvoiceAddBean> call, Response<InvoiceAddBean> response) {
            closeProgressDialog();
            InvoiceAddBean addBean = response.body();
            if (addBean == null) {
                TipsDialog.showTipsDialogSingle(activity, getString(R.string.tips), "服务器异常！");
                return;
            }
            if (addBean.isIsError()) {
                TipsDialog.showTipsDialogSingle(activity, getString(R.string.tips), addBean.getMessage());
            } else {
                TipsDialog.showTipsDialogSingleFinish(activity, getString(R.string.tips), "删除成功");
            }
        }

        @Override
        public void onFailure(Call<InvoiceAddBean> call, Throwable t) {
            // On failure only the progress dialog is closed, with no message to the user.
            closeProgressDialog();
        }
    };

    /**
     * Loads stored invoice details for DaiXiaDanActivity.uid, sent as CGUserId; called once, from
     * bindData.
     */
    private void getInvoiceInfo() {
        showProgressDialog();
        Map<String, Object> param = new HashMap<>();
        param.put("lstoken", getToken());
        param.put("CGUserId", DaiXiaDanActivity.uid);
        TMServerApi apiService = retrofit.create(TMServerApi.class);
        Call<InvoiceInfoBean> invoiceInfoBeanCall = apiService.getInvoiceInfo(this.getHeader(), param);
        invoiceInfoBeanCall.enqueue(invoiceInfoBeanCallback);
    }

    retrofit2.Callback<InvoiceInfoBean> invoiceInfoBeanCallback = new retrofit2.Callback<InvoiceInfoBean>() {
        @Override
        public void onResponse(Call<InvoiceInfoBean> call, Response<InvoiceInfoBean> response) {
            closeProgressDialog();
            InvoiceInfoBean infoBean = response.body();
            if (infoBean == null) {
                TipsDialog.showTipsDialogSingle(activity, getString(R.string.tips), "服务器异常！");
                return;
            }
            if (infoBean.isIsError()) {
                TipsDialog.showTipsDialogSingle(activity, getString(R.string.tips), infoBean.getMessage());
            } else {
                InvoiceInfoBean.DataBean data = infoBean.getData();
                // Missing data leaves every field as it was, without a message.
                if (data == null)
                    return;

                // The same server name and tax code fill both the normal unit fields and the
                // special fields. This replaces what the user typed into the
                // editable unit fields.
                unitNameView.setText(data.getFaPiaoEntity2DWName());
                unitCodeView.setText(data.getFaPiaoEntity2DWSbh());
                speUnitNameView.setText(data.getFaPiaoEntity2DWName());
                speUnitCodeView.setText(data.getFaPiaoEntity2DWSbh());
                regAddressView.setText(data.getFaPiaoEntity2DWAddress());
                regMobileView.setText(data.getFaPiaoEntity2DWTel());
                bankView.setText(data.getFaPiaoEntity2DWBank());
                bankAccountView.setText(data.getFaPiaoEntity2DWBankNumber());
            }
        }

        @Override
        public void onFailure(Call<InvoiceInfoBean> call, Throwable t) {
            closeProgressDialog();
            // A network failure here is reported to the user, unlike the failure path of
            // doFapiao's callback.
            TipsDialog.showTipsDialogSingle(activity, getString(R.string.tips), "网络异常！");
        }
    };

    /**
     * Replays the selection for the restored type. For type 1 the subtype method sets both fields
     * again, and a subtype outside 1 and 2 leaves the person and unit toggles as they were.
     */
    private void showType() {
        switch (invoiceType) {
            case 0:
                noInvoice();
                break;
            case 1:
                normalInvoice();
                switch (invoiceSubType) {
                    case 1:
                        normalPersonInvoice();
                        break;
                    case 2:
                        normalUnitInvoice();
                        break;
                }
                break;
            case 2:
                specialInvoice();
                break;
        }
    }

    // 不开发票
    private void noInvoice() {
        // Hides every input container so only the option buttons remain; invoiceSubType is kept
        // for a later switch back to a normal invoice.
        noInvoiceView.setTextColor(higColor);
        noInvoiceView.setBackgroundResource(R.drawable.invoice_btn_sha);
        normalInvoiceView.setTextColor(norColor);
        normalInvoiceView.setBackgroundResource(R.drawable.shop_btn_sha);
        specialInvoiceView.setTextColor(norColor);
        specialInvoiceView.setBackgroundResource(R.drawable.shop_btn_sha);
        normalContainer.setVisibility(View.GONE);
        specialContainer.setVisibility(View.GONE);
        contentContainerView.setVisibility(View.GONE);
        moneyContainerView.setVisibility(View.GONE);
        remarkContainerView.setVisibility(View.GONE);

        invoiceType = 0;
    }

    // 开普通发票
    private void normalInvoice() {
        // Shows the normal container but leaves the person and unit toggles and their fields as
        // last set, so the previous subtype comes back with it.
        noInvoiceView.setTextColor(norColor);
        noInvoiceView.setBackgroundResource(R.drawable.shop_btn_sha);
        normalInvoiceView.setTextColor(higColor);
        normalInvoiceView.setBackgroundResource(R.drawable.invoice_btn_sha);
        specialInvoiceView.setTextColor(norColor);
        specialInvoiceView.setBackgroundResource(R.drawable.shop_btn_sha);
        normalContainer.setVisibility(View.VISIBLE);
        specialContainer.setVisibility(View.GONE);
        contentContainerView.setVisibility(View.VISIBLE);
        moneyContainerView.setVisibility(View.VISIBLE);
        remarkContainerView.setVisibility(View.VISIBLE);

        invoiceType = 1;
    }

    // 个人发票
    private void normalPersonInvoice() {
        // Toggles only the name field against the two unit fields inside the normal container, and
        // sets invoiceType to 1 as well as the subtype.
        personView.setTextColor(higColor);
        personView.setBackgroundResource(R.drawable.invoice_btn_sha);
        unitView.setTextColor(norColor);
        unitView.setBackgroundResource(R.drawable.shop_btn_sha);
        nameView.setVisibility(View.VISIBLE);
        unitNameView.setVisibility(View.GONE);
        unitCodeView.setVisibility(View.GONE);

        invoiceType = 1;
        invoiceSubType = 1;
    }

    // 单位发票
    private void normalUnitInvoice() {
        // Mirror of the person case: the unit name and code fields replace the name field and
        // invoiceSubType becomes 2.
        personView.setTextColor(norColor);
        personView.setBackgroundResource(R.drawable.shop_btn_sha);
        unitView.setTextColor(higColor);
        unitView.setBackgroundResource(R.drawable.invoice_btn_sha);
        nameView.setVisibility(View.GONE);
        unitNameView.setVisibility(View.VISIBLE);
        unitCodeView.setVisibility(View.VISIBLE);

        invoiceType = 1;
        invoiceSubType = 2;
    }

    // 开增值税专用发票
    private void specialInvoice() {
        // Shows the read-only special container in place of the normal one, with the amount and
        // remark fields visible as for a normal invoice.
        noInvoiceView.setTextColor(norColor);
        noInvoiceView.setBackgroundResource(R.drawable.shop_btn_sha);
        normalInvoiceView.setTextColor(norColor);
        normalInvoiceView.setBackgroundResource(R.drawable.shop_btn_sha);
        specialInvoiceView.setTextColor(higColor);
        specialInvoiceView.setBackgroundResource(R.drawable.invoice_btn_sha);
        normalContainer.setVisibility(View.GONE);
        specialContainer.setVisibility(View.VISIBLE);
        contentContainerView.setVisibility(View.VISIBLE);
        moneyContainerView.setVisibility(View.VISIBLE);
        remarkContainerView.setVisibility(View.VISIBLE);

        invoiceType = 2;
    }

    /**
     * Constant names, taken through name(), are the Bundle keys for both the incoming extras
     * (Type, SubType, Remark) and the returned result, so renaming a constant changes the key the
     * caller must use.
     */
    public enum InvoiceKey {
        Type, SubType, Name, InvoiceMoney, Remark, UnitName, UnitCode, SpeUnitName, SpeUnitCode,
        RegAddress, RegMobile, Bank, BankAccount
    }
}
