/*
 * Shows a form for adding a new customer account and posts it to the server. On creation it starts
 * three background requests (area data, customer levels, warehouses), whose callbacks store
 * results in fields that the picker dialogs read when opened. Each dialog reports the user's
 * choice back through an interface method, which fills a label and an id field. saveCustomer reads
 * those ids together with the text fields, checks the required ones and sends one add request; on
 * success the screen closes. A dialog opened before its request has returned is handed the field's
 * current value, which is still null.
 */
package net.miriria.wholesalermanager.activity.customer;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.activity.DaiXiaDanActivity;
import net.miriria.wholesalermanager.api.TMServerApi;
import net.miriria.wholesalermanager.base.baseactivity.BaseWithBackActivity;
import net.miriria.wholesalermanager.bean.AddressBean;
import net.miriria.wholesalermanager.bean.result.customer.AddCustomerBean;
import net.miriria.wholesalermanager.bean.result.customer.CustomerLevelBean;
import net.miriria.wholesalermanager.bean.result.customer.StoreListBean;
import net.miriria.wholesalermanager.dialog.TipsDialog;
import net.miriria.wholesalermanager.dialog.customer.AddressDialog;
import net.miriria.wholesalermanager.dialog.customer.CustomerLevelDialog;
import net.miriria.wholesalermanager.dialog.customer.StoreListDialog;
import net.miriria.wholesalermanager.util.RegExUtil;
import net.miriria.wholesalermanager.util.RetrofitUtil;
import net.miriria.wholesalermanager.util.ShaPreUtil;
import net.miriria.wholesalermanager.util.ToastUtil;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Implements the three dialog callback interfaces so each picker reports its selection straight
 * back to this instance, and the switch listener so it can register itself on the share switch.
 */
public class CustomerAddActivity extends BaseWithBackActivity implements
        AddressDialog.AddressDialogCallback, CustomerLevelDialog.CustomerLevelCallback,
        CompoundButton.OnCheckedChangeListener, StoreListDialog.StoreListCallback  {

    private EditText userEdit,companyEdit,bankEdit,cardEdit,linkEdit,telEdit,telEdit1,addressEdit,recyclerEdit;
    private TextView levelView,areaView,storeView,names,passEdit,legalEdit;
    private Switch switchCompat;
    /**
     * Set only by areaListBeanCallback on a non-null body; stays null until then or if that
     * request fails.
     */
    private AddressBean listBeans;
    private List<CustomerLevelBean.DataBean> customerLevelList;
    private List<StoreListBean.DataBean> storeList;
    /**
     * Zero means no level has been chosen yet; saveCustomer refuses to submit while it is 0.
     */
    private int customerLevel;
    /**
     * Stays 0 if no warehouse is picked, and 0 is then sent as warehouseid.
     */
    private int storeId;
    /**
     * The three area codes come from AddressDialog and are sent as 0 when no area has been picked.
     */
    private int provinceId;
    private int cityId;
    private int boroughId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_add);
        // Views are bound before any request starts, so the callbacks and click handlers always
        // find the widgets in place.
        initUI();
        getAreaList();
        bindData();
        setStatusBarColor(activity, Color.parseColor("#315ae1"));
    }
    @Override
    public void initUI() {
        super.initUI();
        setTitle("新增订货商");
        names= findViewById(R.id.names);
        // The label shows the stored CompanyId preference value as-is.
        names.setText(shaPreUtil.getString("CompanyId"));
        userEdit = findViewById(R.id.user_et_id);
        userEdit.requestFocus();
        passEdit= findViewById(R.id.pass_et_id);
        companyEdit = findViewById(R.id.company_et_id);
        levelView = findViewById(R.id.level_tv_id);
        levelView.setOnClickListener(this);
        legalEdit= findViewById(R.id.legal_et_id);
        bankEdit = findViewById(R.id.bank_et_id);
        cardEdit = findViewById(R.id.card_et_id);
        linkEdit = findViewById(R.id.link_et_id);
        telEdit = findViewById(R.id.tel_et_id);
        telEdit1 = findViewById(R.id.tel_et_id1);
        storeView = findViewById(R.id.store_tv_id);
        storeView.setOnClickListener(this);
        areaView = findViewById(R.id.area_tv_id);
        areaView.setOnClickListener(this);
        addressEdit = findViewById(R.id.address_et_id);
        switchCompat = findViewById(R.id.switch_id);
        // The switch starts on, so IsShare is sent as 1 unless the user turns it off.
        switchCompat.setChecked(true);
        switchCompat.setOnCheckedChangeListener(this);
        recyclerEdit= findViewById(R.id.purchase_recycler_et_id);
        TextView saveView = findViewById(R.id.save_tv_id);
        saveView.setOnClickListener(this);
    }
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()){
            case R.id.area_tv_id:
                // The dialog gets listBeans as it is at click time, so it receives null if the
                // area response has not arrived yet.
                AddressDialog addressDialog = new AddressDialog(this, listBeans);
                addressDialog.setAddressDialogCallback(CustomerAddActivity.this);
                addressDialog.show();
                break;
            case R.id.level_tv_id:
                CustomerLevelDialog levelDialog = new CustomerLevelDialog(this);
                levelDialog.setLevelCallback(this);
                // Same timing rule: customerLevelList is null until levelBeanCallback stores a
                // successful result.
                levelDialog.bindData(customerLevelList);
                levelDialog.show();
                break;
            case R.id.store_tv_id:
                StoreListDialog listDialog = new StoreListDialog(this);
                listDialog.setStoreCallback(this);
                listDialog.bindData(storeList);
                listDialog.show();
                break;
            case R.id.save_tv_id:
                saveCustomer();
                break;
        }
    }
    // 获取地址数据源
    private void getAreaList() {
        // 初始化Retrofit
        Retrofit retrofit = RetrofitUtil.newInstance().getRetrofit();
        // 设置参数
        Map<String, Object> param = new HashMap<>();
        // The area request is keyed by the static uid held in DaiXiaDanActivity.
        param.put("CGUserId", DaiXiaDanActivity.uid);
        // 封装参数和token
        TMServerApi areaListBeanCommonParam = retrofit.create(TMServerApi.class);
        // The preference helper is re-created from the application context before the token is
        // read.
        shaPreUtil = ShaPreUtil.newInstance(activity.getApplicationContext());
        Map<String, String> header = new HashMap<>();
        // This request builds its own token header under the key pftoken, while the other three
        // requests use getHeader().
        header.put("pftoken", shaPreUtil.getString(ShaPreUtil.SharePreKey.Token.name()));
        Call<AddressBean> areaListBeanCall = areaListBeanCommonParam.GetAreaDataFormat(header, param);
        // 加入队列，获取地址数据
        areaListBeanCall.enqueue(areaListBeanCallback);
    }
    @Override
    public void onSelectLevel(CustomerLevelBean.DataBean bean) {
        levelView.setText(bean.getText());
        // The option's string value is parsed to an int; for example "3" gives customerLevel 3,
        // and a non-numeric value throws NumberFormatException.
        customerLevel = Integer.parseInt(bean.getValue());
    }

    @Override
    public void onSelectStore(StoreListBean.DataBean bean) {
        storeView.setText(bean.getText());
        // Parsed the same way as the level value, so the warehouse option's value must be an
        // integer string.
        storeId = Integer.parseInt(bean.getValue());
    }
    @Override
    public void onSelectAddress(String address, String address1, String address2, int provinceCode, int cityCode, int districtCode) {
        // The three area names are joined with no separator, for example province, city and
        // district text run together in one label.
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
        // These two requests start right after the area request in onCreate, so all three run at
        // once and may finish in any order.
        getCustomerLevel();
        getStoreList();
    }
    // 获取客户等级
    private void getCustomerLevel() {
        TMServerApi serverApi = retrofit.create(TMServerApi.class);
        Call<CustomerLevelBean> levelBeanCall = serverApi.getCustomerLevel(getHeader());
        levelBeanCall.enqueue(levelBeanCallback);
    }
    // 获取仓库列表
    private void getStoreList() {
        TMServerApi serverApi = retrofit.create(TMServerApi.class);
        Call<StoreListBean> storeListBeanCall = serverApi.getStoreList(getHeader());
        storeListBeanCall.enqueue(storeListBeanCallback);
    }
    /**
     * Only username, company name and level are required; every other field is sent as typed,
     * including empty strings.
     */
    private void saveCustomer(){
        String userName = userEdit.getText().toString();
        String pass=passEdit.getText().toString();
        String companyName = companyEdit.getText().toString();
        String legal=legalEdit.getText().toString();
        String bank = bankEdit.getText().toString();
        String card = cardEdit.getText().toString();
        String link = linkEdit.getText().toString();
        String tel = telEdit.getText().toString();
        String phone = telEdit1.getText().toString();
        String address = addressEdit.getText().toString();
        boolean isCheck = switchCompat.isChecked();
        // The checks run in order and stop at the first failure, so only one message is shown per
        // tap.
        if (TextUtils.isEmpty(userName)){
            ToastUtil.showShort("请检查必填信息");
            userEdit.requestFocus();
        }else if (!RegExUtil.isAbleUsername(userName)) {
                ToastUtil.showShort("用户名应为6-16位字母数字下划线组合");
                userEdit.requestFocus();
            }
        else if (TextUtils.isEmpty(companyName)){
            // The company field's hint text doubles as its error message.
            ToastUtil.showShort(companyEdit.getHint().toString());
            companyEdit.requestFocus();
        }else if (customerLevel==0){
            // No focus is moved here because the level is chosen through a dialog, not typed.
            ToastUtil.showShort("请选择经销商等级");
        }  else {
            // 开启dialog
            showProgressDialog();
            // 设置参数
            Map<String,Object> param = new HashMap<>();
            param.put("username",userName);
            param.put("password",pass);
            param.put("companyname",companyName);
            // customerLevel is at least nonzero here, because the check above returns early when
            // it is 0.
            param.put("userlevel",customerLevel);
            param.put("companylegalperson",legal);
            param.put("companyaccount",bank);
            param.put("usernum",card);
            param.put("linkmen",link);
            param.put("tel",tel);
            param.put("Phone",phone);
            // Unselected warehouse and area ids go out as 0 rather than being left out.
            param.put("warehouseid",storeId);
            param.put("province",provinceId);
            param.put("city",cityId);
            param.put("borough",boroughId);
            param.put("address",address);
            // The switch state is sent as 1 for on and 0 for off.
            param.put("IsShare",isCheck?1:0);
            // The reminder-day text is sent as raw text, not parsed to a number.
            param.put("remindday",recyclerEdit.getText().toString());
            // 提交
            TMServerApi serverApi = retrofit.create(TMServerApi.class);
            Call<AddCustomerBean> addCustomerBeanCall = serverApi.addCustomer(getHeader(), param);
            addCustomerBeanCall.enqueue(addCustomerBeanCallback);
        }
    }
    // 返回获取地址数据回调
    retrofit2.Callback<AddressBean> areaListBeanCallback= new retrofit2.Callback<AddressBean>() {
        @Override
        public void onResponse(Call<AddressBean> call, Response<AddressBean> response) {
            // Retrofit gives a null body for unsuccessful HTTP responses, which ends up here as
            // the server-error tip.
            AddressBean bean = response.body();
            if (bean == null) {
                TipsDialog.showTipsDialogSingle(activity,
                        activity.getString(R.string.dialog_tips), activity.getString(R.string.server_errro));
            } else {
                // The whole bean is kept for AddressDialog to read; no error flag is checked on
                // this response.
                listBeans=bean;
            }
        }
        @Override
        public void onFailure(Call<AddressBean> call, Throwable t) {
            TipsDialog.showTipsDialogSingle(activity,
                    activity.getString(R.string.dialog_tips), activity.getString(R.string.server_errro));
        }
    };
    // 获取客户等级列表
    retrofit2.Callback<CustomerLevelBean> levelBeanCallback= new retrofit2.Callback<CustomerLevelBean>() {

        @Override
        public void onResponse(Call<CustomerLevelBean> call, Response<CustomerLevelBean> response) {
            CustomerLevelBean bean = response.body();
            if (bean == null) {
                TipsDialog.showTipsDialogSingle(activity,
                        getString(R.string.dialog_tips), getString(R.string.server_errro));
            } else {
                // A server-side error shows the server's message and leaves customerLevelList
                // unchanged.
                if (bean.isIsError()) {
                    TipsDialog.showTipsDialogSingle(activity,
                            getString(R.string.dialog_tips), bean.getMessage());
                } else {
                    // Stored for the next time the level picker is opened; a dialog already open
                    // keeps its old data.
                    customerLevelList = bean.getData();
                }
            }
        }

        @Override
        public void onFailure(Call<CustomerLevelBean> call, Throwable t) {

        }
    };
    // 获取仓库列表
    retrofit2.Callback<StoreListBean> storeListBeanCallback = new retrofit2.Callback<StoreListBean>() {
        @Override
        public void onResponse(Call<StoreListBean> call, Response<StoreListBean> response) {
            StoreListBean bean = response.body();
            if (bean == null) {
                TipsDialog.showTipsDialogSingle(activity,
                        getString(R.string.dialog_tips), getString(R.string.server_errro));
            } else {
                // Same handling as the level response: a server error shows its message and
                // storeList is not updated.
                if (bean.isIsError()) {
                    TipsDialog.showTipsDialogSingle(activity,
                            getString(R.string.dialog_tips), bean.getMessage());
                } else {
                    // Stored for the next time the warehouse picker is opened.
                    storeList = bean.getData();
                }
            }
        }
        @Override
        public void onFailure(Call<StoreListBean> call, Throwable t) {

        }
    };
    // 结果回调
    retrofit2.Callback<AddCustomerBean> addCustomerBeanCallback = new retrofit2.Callback<AddCustomerBean>() {
        @Override
        public void onResponse(Call<AddCustomerBean> call, Response<AddCustomerBean> response) {
            // Closed first so the progress dialog goes away whatever the response holds.
            closeProgressDialog();
            AddCustomerBean bean = response.body();
            if (bean == null) {
                TipsDialog.showTipsDialogSingle(activity,
                        getString(R.string.dialog_tips), getString(R.string.server_errro));
            } else {
                // On a server-side error the message is shown and the form stays open with its
                // input intact.
                if (bean.isIsError()) {
                    TipsDialog.showTipsDialogSingle(activity,
                            getString(R.string.dialog_tips), bean.getMessage());
                } else {
                    // The success message comes from the data field, and finish then returns to
                    // the previous screen.
                    ToastUtil.showShort( bean.getData());
                    finish();
                }
            }

        }

        @Override
        public void onFailure(Call<AddCustomerBean> call, Throwable t) {
            // On network failure the dialog is closed and the form stays as filled, with an
            // error tip.
            closeProgressDialog();
            TipsDialog.showTipsDialogSingle(activity,
                    getString(R.string.dialog_tips), getString(R.string.server_errro));
        }
    };

}
