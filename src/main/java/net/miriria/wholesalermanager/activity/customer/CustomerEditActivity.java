/*
 * Loads one customer's record by the id passed in the launching Intent, fills an editable form
 * with it, and posts the edited form back to the server. bindData reads the id and fires three
 * independent Retrofit requests: the customer record, the member-level list and the warehouse
 * list. The record callback fills both the text fields and the hidden id fields (company, level,
 * store, region codes) that saveCustomer later sends, while the two lists only feed the picker
 * dialogs. Each picker callback overwrites the shown text and the matching id, so a save sends
 * whatever was last loaded or picked.
 */
package net.miriria.wholesalermanager.activity.customer;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.api.TMServerApi;
import net.miriria.wholesalermanager.base.baseactivity.BaseWithBackActivity;
import net.miriria.wholesalermanager.bean.result.customer.CustomerEditBean;
import net.miriria.wholesalermanager.bean.result.customer.CustomerInfoBean;
import net.miriria.wholesalermanager.bean.result.customer.CustomerLevelBean;
import net.miriria.wholesalermanager.bean.result.customer.StoreListBean;
import net.miriria.wholesalermanager.dialog.TipsDialog;
import net.miriria.wholesalermanager.dialog.customer.AddressDialog;
import net.miriria.wholesalermanager.dialog.customer.CustomerLevelDialog;
import net.miriria.wholesalermanager.dialog.customer.StoreListDialog;
import net.miriria.wholesalermanager.util.IntentUtil;
import net.miriria.wholesalermanager.util.ToastUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The activity implements each picker's callback interface, so the dialogs opened in onClick
 * report the chosen entry straight back here.
 */
public class CustomerEditActivity extends BaseWithBackActivity implements AddressDialog.AddressDialogCallback, CustomerLevelDialog.CustomerLevelCallback, CompoundButton.OnCheckedChangeListener, StoreListDialog.StoreListCallback {
    private TextView userView;
    private EditText user_et_id;
    private EditText companyEdit;
    private TextView levelView;
    private TextView storeView;
    private TextView areaView;
    private TextView legalEdit;
    private EditText bankEdit;
    private EditText cardEdit;
    private EditText linkEdit;
    private EditText telEdit;
    private EditText mobEdit;


    private EditText addressEdit;
    private Switch switchCompat;
    private RelativeLayout recyclerContainer;
    private EditText recyclerEdit;

    /**
     * Customer key read from the launching Intent. It stays 0 when no extras were passed, and it
     * is sent as userid when loading and as id when saving.
     */
    private int id;
    /**
     * These hidden ids travel with the visible text. They start at 0, are set from the loaded
     * record and are replaced by picker selections. saveCustomer sends them as they stand, so a
     * save before the record arrives sends zeros.
     */
    private int companyId;
    private int memberLevel;
    private int storeId;
    private int provinceId;
    private int cityId;
    private int boroughId;


    /**
     * Filled by the level and store list callbacks and null until that request succeeds. Each
     * picker dialog gets whatever value is current when it opens.
     */
    private List<CustomerLevelBean.DataBean> customerLevelList;
    private List<StoreListBean.DataBean> storeList;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_edit);
        // initUI must run before bindData because the callbacks started there write into the views
        // it looks up.
        initUI();
        bindData();
    }


    @Override
    public void initUI() {
        super.initUI();
        setTitle("编辑");

        userView = findViewById(R.id.user_tv_id);
        user_et_id = findViewById(R.id.user_et_id);
        companyEdit = findViewById(R.id.company_et_id);

        levelView = findViewById(R.id.level_tv_id);
        // The activity itself listens for clicks, and onClick dispatches on the view id.
        levelView.setOnClickListener(this);

        legalEdit = findViewById(R.id.legal_et_id);
        bankEdit = findViewById(R.id.bank_et_id);
        cardEdit = findViewById(R.id.card_et_id);

        linkEdit = findViewById(R.id.link_et_id);
        telEdit = findViewById(R.id.tel_et_id);
        mobEdit = findViewById(R.id.tel_et_id1);

        storeView = findViewById(R.id.store_tv_id);
        storeView.setOnClickListener(this);

        areaView = findViewById(R.id.area_tv_id);
        areaView.setOnClickListener(this);

        addressEdit = findViewById(R.id.address_et_id);

        switchCompat = findViewById(R.id.switch_id);
        switchCompat.setOnCheckedChangeListener(this);

        recyclerContainer = findViewById(R.id.recycler_rl_id);
        recyclerEdit = findViewById(R.id.purchase_recycler_et_id);


        TextView saveView = findViewById(R.id.save_tv_id);
        saveView.setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        // super.onClick runs first so the base class can handle its own views. Ids not listed in
        // the switch are left alone.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.save_tv_id:
                saveCustomer();
                break;
            case R.id.level_tv_id:
                // Each tap builds a fresh dialog. If the level list has not loaded yet, the dialog
                // receives null.
                CustomerLevelDialog levelDialog = new CustomerLevelDialog(this);
                levelDialog.setLevelCallback(this);
                levelDialog.bindData(customerLevelList);
                levelDialog.show();
                break;
            case R.id.store_tv_id:
                StoreListDialog listDialog = new StoreListDialog(this);
                listDialog.setStoreCallback(this);
                listDialog.bindData(storeList);
                listDialog.show();
                break;
            case R.id.area_tv_id:
                // No list is passed here. The address dialog reports province, city and district
                // names and codes through onSelectAddress.
                AddressDialog addressDialog = new AddressDialog(this);
                addressDialog.setAddressDialogCallback(this);
                addressDialog.show();
                break;
        }
    }


    @Override
    public void onSelectLevel(CustomerLevelBean.DataBean bean) {
        levelView.setText(bean.getText());
        // The level value arrives as a string. parseInt turns "3" into 3 and throws
        // NumberFormatException for text that is not a plain integer. The store value below
        // follows the same rule.
        memberLevel = Integer.parseInt(bean.getValue());
    }


    @Override
    public void onSelectStore(StoreListBean.DataBean bean) {
        storeView.setText(bean.getText());
        storeId = Integer.parseInt(bean.getValue());
    }


    @Override
    public void onSelectAddress(String address, String address1, String address2, int provinceCode, int cityCode, int districtCode) {
        // The three names are joined with no separator, the same way the record callback fills
        // this view.
        areaView.setText(address + address1 + address2);
        provinceId = provinceCode;
        cityId = cityCode;
        boroughId = districtCode;
    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

    }


    @Override
    public void bindData() {
        super.bindData();

        Intent intent = getIntent();
        Bundle param = intent.getExtras();
        // Without extras, id stays 0 and the info request is still sent with that value.
        if (param != null) {
            id = param.getInt(IntentUtil.IntentKey.Id.name());
        }

        // The three requests are enqueued together and may finish in any order. Only the info
        // request shows the progress dialog, and only its callback closes it.
        getCustomerInfo();
        getCustomerLevel();
        getStoreList();

    }


    private void getCustomerInfo() {
        showProgressDialog();
        Map<String, Object> param = new HashMap<>();
        param.put("userid", id);
        // A new service proxy is built from the shared retrofit instance on each request.
        TMServerApi serverApi = retrofit.create(TMServerApi.class);
        Call<CustomerInfoBean> dealerInfoBeanCall = serverApi.getCustomerInfo(getHeader(), param);
        dealerInfoBeanCall.enqueue(dealerInfoBeanCallback);
    }


    private void getCustomerLevel() {
        TMServerApi serverApi = retrofit.create(TMServerApi.class);
        Call<CustomerLevelBean> levelBeanCall = serverApi.getCustomerLevel(getHeader());
        levelBeanCall.enqueue(levelBeanCallback);
    }


    private void getStoreList() {
        TMServerApi serverApi = retrofit.create(TMServerApi.class);
        Call<StoreListBean> storeListBeanCall = serverApi.getStoreList(getHeader());
        storeListBeanCall.enqueue(storeListBeanCallback);
    }


    private void saveCustomer() {
        // customerEditBeanCallback closes this dialog on every outcome.
        showProgressDialog();
        String userName = user_et_id.getText().toString();
        String companyName = companyEdit.getText().toString();
        String legal = legalEdit.getText().toString();
        String bank = bankEdit.getText().toString();
        String card = cardEdit.getText().toString();
        String link = linkEdit.getText().toString();
        String tel = telEdit.getText().toString();
        String mob = mobEdit.getText().toString();
        String address = addressEdit.getText().toString();
        // The switch state becomes 1 or 0 for IsShare, which mirrors how the record callback
        // treats getIsShare() == 1 as on.
        boolean isCheck = switchCompat.isChecked();
        // The remind day is sent as the raw field text, so an empty field sends an empty string.
        String recyclerDay = recyclerEdit.getText().toString();

        // Keys are sent exactly as written, mixed case included (Phone, IsShare).
        Map<String, Object> param = new HashMap<>();
        param.put("id", id);
        param.put("company_id", companyId);
        param.put("password", userName);
        param.put("companyname", companyName);
        param.put("userlevel", memberLevel);
        param.put("companylegalperson", legal);
        param.put("companyaccount", bank);
        param.put("usernum", card);
        param.put("linkmen", link);
        param.put("tel", tel);
        param.put("Phone", mob);
        param.put("warehouseid", storeId);
        param.put("province", provinceId);
        param.put("city", cityId);
        param.put("borough", boroughId);
        param.put("address", address);
        param.put("IsShare", isCheck ? 1 : 0);
        param.put("remindday", recyclerDay);
        TMServerApi serverApi = retrofit.create(TMServerApi.class);
        Call<CustomerEditBean> editBeanCall = serverApi.editCustomer(getHeader(), param);
        editBeanCall.enqueue(customerEditBeanCallback);
    }


    /**
     * Checks the reply in layers. A missing body shows a generic tip, and an error flag shows the
     * server's message. A missing data or info object returns silently and leaves the form blank.
     */
    Callback<CustomerInfoBean> dealerInfoBeanCallback = new Callback<CustomerInfoBean>() {
        @Override
        public void onResponse(Call<CustomerInfoBean> call, Response<CustomerInfoBean> response) {
            // The dialog is closed first so every exit path below, the silent returns included,
            // dismisses the dialog opened in getCustomerInfo.
            closeProgressDialog();
            CustomerInfoBean bean = response.body();
            if (bean == null) {
                TipsDialog.showTipsDialogSingle(activity, getString(R.string.dialog_tips), getString(R.string.server_errro));
                return;
            }
            if (bean.isIsError()) {
                TipsDialog.showTipsDialogSingle(activity, getString(R.string.dialog_tips), bean.getMessage());
                return;
            }
            CustomerInfoBean.DataBean dataBean = bean.getData();
            if (dataBean == null) {
                return;
            }
            CustomerInfoBean.DataBean.InfoBean infoBean = dataBean.getInfo();
            if (infoBean == null) {
                return;
            }

            userView.setText(infoBean.getUserName());

            // companyId has no visible field. It is kept so saveCustomer can send it back.
            companyId = infoBean.getCompany_Id();
            companyEdit.setText(infoBean.getCompany_Name());

            // memberLevel and levelView are set together so the shown name and the sent value
            // match until a new level is picked.
            memberLevel = infoBean.getUserLevel();
            levelView.setText(infoBean.getUserLevelName());

            legalEdit.setText(infoBean.getCompanyLegalPerson());
            bankEdit.setText(infoBean.getCompanyAccount());
            cardEdit.setText(infoBean.getUserNum());

            linkEdit.setText(infoBean.getLinkMen());
            telEdit.setText(infoBean.getTel());
            mobEdit.setText(infoBean.getPhone());

            storeId = infoBean.getWarehouseId();
            storeView.setText(infoBean.getWarehouseName());

            provinceId = infoBean.getProvince();
            cityId = infoBean.getCity();
            boroughId = infoBean.getBorough();
            // String.format with %s renders a null name as the text "null".
            areaView.setText(String.format("%s%s%s", infoBean.getProvinceName(), infoBean.getCityName(), infoBean.getBoroughName()));

            addressEdit.setText(infoBean.getAddress());
            // Only the value 1 turns the switch on, and any other value leaves it off.
            switchCompat.setChecked(infoBean.getIsShare() == 1);

            // String.valueOf turns the day count into text for the field.
            recyclerEdit.setText(String.valueOf(infoBean.getRemindDay()));

        }


        @Override
        public void onFailure(Call<CustomerInfoBean> call, Throwable t) {
            // The form stays blank, so the screen closes once the tip is confirmed rather than let a
            // save blank the customer.
            closeProgressDialog();
            TipsDialog.showTipsDialogSingleFinish(activity, getString(R.string.dialog_tips), getString(R.string.server_errro));
        }
    };


    /**
     * A null body or an error flag shows a tip. A transport failure also shows a tip and leaves
     * customerLevelList null.
     */
    Callback<CustomerLevelBean> levelBeanCallback = new Callback<CustomerLevelBean>() {
        @Override
        public void onResponse(Call<CustomerLevelBean> call, Response<CustomerLevelBean> response) {
            // No progress dialog is closed here because getCustomerLevel never opens one.
            CustomerLevelBean bean = response.body();
            if (bean == null) {
                TipsDialog.showTipsDialogSingle(activity, getString(R.string.dialog_tips), getString(R.string.server_errro));
                return;
            }
            if (bean.isIsError()) {
                TipsDialog.showTipsDialogSingle(activity, getString(R.string.dialog_tips), bean.getMessage());
                return;
            }
            // getData may itself be null, which leaves the list as empty as a failed request
            // would.
            customerLevelList = bean.getData();
        }


        @Override
        public void onFailure(Call<CustomerLevelBean> call, Throwable t) {
            TipsDialog.showTipsDialogSingle(activity, getString(R.string.dialog_tips), getString(R.string.server_errro));
        }
    };


    /**
     * Runs the same checks as the level callback. On success it stores the list that the store
     * picker is given.
     */
    Callback<StoreListBean> storeListBeanCallback = new Callback<StoreListBean>() {
        @Override
        public void onResponse(Call<StoreListBean> call, Response<StoreListBean> response) {
            StoreListBean bean = response.body();
            if (bean == null) {
                TipsDialog.showTipsDialogSingle(activity, getString(R.string.dialog_tips), getString(R.string.server_errro));
                return;
            }
            if (bean.isIsError()) {
                TipsDialog.showTipsDialogSingle(activity, getString(R.string.dialog_tips), bean.getMessage());
                return;
            }
            storeList = bean.getData();
        }


        @Override
        public void onFailure(Call<StoreListBean> call, Throwable t) {
            // On failure storeList keeps its previous value, null on first load.
            TipsDialog.showTipsDialogSingle(activity, getString(R.string.dialog_tips), getString(R.string.server_errro));
        }
    };


    /**
     * Only a reply with a body and no error flag ends the screen. A missing body or an error flag
     * keeps the form open with the entered values, so the user can save again.
     */
    Callback<CustomerEditBean> customerEditBeanCallback = new Callback<CustomerEditBean>() {
        @Override
        public void onResponse(Call<CustomerEditBean> call, Response<CustomerEditBean> response) {
            closeProgressDialog();
            CustomerEditBean bean = response.body();
            if (bean == null) {
                TipsDialog.showTipsDialogSingle(activity, getString(R.string.dialog_tips), getString(R.string.server_errro));
                return;
            }
            if (bean.isIsError()) {
                TipsDialog.showTipsDialogSingle(activity, getString(R.string.dialog_tips), bean.getMessage());
                return;
            }
            // The success message is read from the reply's data field and shown as a short toast
            // before the screen closes.
            ToastUtil.showShort(bean.getData());
            finish();
        }


        @Override
        public void onFailure(Call<CustomerEditBean> call, Throwable t) {
            // A transport failure closes the progress dialog and shows a tip. The screen stays
            // open.
            closeProgressDialog();
            TipsDialog.showTipsDialogSingle(activity, getString(R.string.dialog_tips), getString(R.string.server_errro));
        }
    };
}
