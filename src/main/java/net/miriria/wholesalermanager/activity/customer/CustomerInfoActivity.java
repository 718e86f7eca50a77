/*
 * Shows one customer's details screen. On every resume it reads the customer id and last-purchase
 * text from the launching intent, then enqueues two requests: one for the customer's info and one
 * for the supplier list. The info response fills the text views and is kept in infobean, which the
 * reminder and last-purchase actions need. Taps copy the company name, dial a number once the call
 * permission is granted, open the edit screen, or open the supplier and reminder dialogs. Picking
 * a supplier posts a save and, if it succeeds, refetches the info so the screen shows the new
 * assignment.
 */
package net.miriria.wholesalermanager.activity.customer;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.activity.MainActivity;
import net.miriria.wholesalermanager.api.TMServerApi;
import net.miriria.wholesalermanager.base.baseactivity.BaseWithBackActivity;
import net.miriria.wholesalermanager.bean.result.GetSupplierListBean;
import net.miriria.wholesalermanager.bean.result.SetSupplierSaveBean;
import net.miriria.wholesalermanager.bean.result.customer.CustomerInfoBean;
import net.miriria.wholesalermanager.bean.result.customer.CustomerListBean;
import net.miriria.wholesalermanager.dialog.TipsDialog;
import net.miriria.wholesalermanager.dialog.customer.YeWuYuanListDialog;
import net.miriria.wholesalermanager.dialog.order.TiXingSetDialog;
import net.miriria.wholesalermanager.util.CopyUtils;
import net.miriria.wholesalermanager.util.IntentUtil;
import net.miriria.wholesalermanager.util.ToastUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements both dialog callbacks: TiXingSetDialog calls settixing after a reminder change, and
 * YeWuYuanListDialog calls setpush with the chosen entry.
 */
public class CustomerInfoActivity extends BaseWithBackActivity implements TiXingSetDialog.SetTiXing, YeWuYuanListDialog.PushUI {

    private TextView userNameView, companyView, customerLevelView, legalView, bankView, cardView,
            linkView, createtime, jhsj, ywyname, lastbuy, allprice, allcount;

    /**
     * Supplier id picked in the dialog and waiting for the save to succeed; the save callback
     * copies it into Ywyid.
     */
    private int ywyid;
    private TextView telView, mobphoneView, areaView, addressView, cangku, shopstate, firsttime;
    /**
     * Customer id from the intent extras; it is sent as "userid" when fetching info and as "id"
     * when saving the supplier. It stays 0 if the intent has no extras.
     */
    private int id;
    /**
     * Supplier id currently assigned, taken from the last info response; it tells the supplier
     * dialog which entry is current.
     */
    private int Ywyid;
    private TextView remindday;
    private TextView print_tv_id;
    private CustomerListBean.DataBean.RowsBean rowsBean;
    /**
     * Starts empty and is replaced when the supplier list arrives, so a dialog opened before then
     * gets an empty list.
     */
    private List<GetSupplierListBean.DataBean> beanList = new ArrayList<>();
    /**
     * phone holds the mobile number and phone1 the landline; each is set only when the response
     * has a non-empty value, so otherwise it keeps its earlier value.
     */
    private String phone, phone1;
    private String date;
    private CustomerInfoBean.DataBean.InfoBean infobean;
    /**
     * Chooses which number to dial: true means phone, false means phone1. It is set by the tap,
     * before onCall runs.
     */
    private boolean phoneflag;

    Callback<CustomerInfoBean> customerInfoBeanCallback = new Callback<CustomerInfoBean>() {
        @Override
        public void onResponse(Call<CustomerInfoBean> call, Response<CustomerInfoBean> response) {
            // The progress dialog opened in getCustomerInfo is closed first, so it closes on every
            // outcome, including the early returns below.
            closeProgressDialog();
            CustomerInfoBean bean = response.body();
            if (bean == null) {
                TipsDialog.showTipsDialogSingle(activity, getString(R.string.dialog_tips), getString(R.string.server_errro));
                return;
            }
            if (bean.isIsError()) {
                TipsDialog.showTipsDialogSingle(activity, getString(R.string.dialog_tips), bean.getMessage());
            } else {
                CustomerInfoBean.DataBean dataBean = bean.getData();
                if (dataBean == null) {
                    return;
                }
                CustomerInfoBean.DataBean.InfoBean infoBean = dataBean.getInfo();
                if (infoBean == null) {
                    return;
                }
                String userName = String.format("%s", infoBean.getUserName());
                userNameView.setText(infoBean.getCompany_Name());
                ywyname.setText(infoBean.getSupplier());
                Ywyid = infoBean.getSupplierId();
                cangku.setText(infoBean.getWarehouseName());
                companyView.setText(infoBean.getUserName());
                customerLevelView.setText(infoBean.getUserLevelName());
                legalView.setText(infoBean.getCompanyLegalPerson());
                bankView.setText(infoBean.getCompanyAccount());
                cardView.setText(infoBean.getUserNum());
                linkView.setText(infoBean.getLinkMen());
                // Server timestamps separate date and time with a T; swapping it for a space gives
                // a readable "date time" string.
                createtime.setText(infoBean.getCreateTime().replace("T", " "));
                if (!TextUtils.isEmpty(infoBean.getActivationTime())) {
                    jhsj.setText(infoBean.getActivationTime().replace("T", " "));
                } else {
                    jhsj.setText("暂无");
                }
                if (!TextUtils.isEmpty(infoBean.getFirstlandingTime())) {
                    firsttime.setText(infoBean.getFirstlandingTime().replace("T", " "));
                } else {
                    firsttime.setText("暂无");
                }

                // States outside -4..1 match no case and have no default, so the view keeps
                // whatever text it had before.
                switch (infoBean.getShopState()) {
                    case 1:
                        shopstate.setText("已审核");
                        break;
                    case 0:
                        shopstate.setText("未审核");
                        break;
                    case -1:
                        shopstate.setText("已冻结");
                        break;
                    case -2:
                        shopstate.setText("审核未过");
                        break;
                    case -3:
                        shopstate.setText("已冻结");
                        break;
                    case -4:
                        shopstate.setText("未开通");
                        break;
                }
                // The remind day is a count of days; only the listed values get a label, so for
                // example 90 falls to the default and shows "暂无".
                switch (infoBean.getRemindDay()) {
                    case 7:
                        remindday.setText("7天");
                        break;
                    case 15:
                        remindday.setText("15天");
                        break;
                    case 30:
                        remindday.setText("1个月");
                        break;
                    case 60:
                        remindday.setText("2个月");
                        break;
                    case 180:
                        remindday.setText("半年");
                        break;
                    case 365:
                        remindday.setText("一年");
                        break;
                    default:
                        remindday.setText("暂无");
                        break;
                }
                if (!TextUtils.isEmpty(infoBean.getTel())) {
                    telView.setVisibility(View.VISIBLE);
                    telView.setText(infoBean.getTel());
                    phone1 = infoBean.getTel();
                }
                if (!TextUtils.isEmpty(infoBean.getPhone())) {
                    mobphoneView.setVisibility(View.VISIBLE);
                    mobphoneView.setText(infoBean.getPhone());
                    phone = infoBean.getPhone();
                }
                // Only an empty province name counts as unfilled; otherwise the province, city and
                // borough are joined with no separator.
                if (infoBean.getProvinceName().equals("")) {
                    areaView.setText("未填写");
                } else {
                    areaView.setText(String.format("%s%s%s", infoBean.getProvinceName(), infoBean.getCityName(), infoBean.getBoroughName()));
                }
                if (infoBean.getAddress().equals("")) {
                    addressView.setText("未填写");
                } else {
                    addressView.setText(infoBean.getAddress());
                }
                // Stored only after the view updates above succeed, which lets the click handlers
                // tell whether info has loaded.
                infobean = infoBean;
                // Formats to two decimals in the Chinese locale, so a total of 12.5 shows as
                // 12.50.
                allprice.setText(String.format(Locale.CHINA,"%.2f",infoBean.getTotalProductPrice()));
                allcount.setText(String.format(Locale.CHINA,"%.2f",infoBean.getTotalShowCount()));
            }
        }

        @Override
        public void onFailure(Call<CustomerInfoBean> call, Throwable t) {
            closeProgressDialog();
            TipsDialog.showTipsDialogSingle(activity, getString(R.string.dialog_tips), getString(R.string.server_errro));
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_info);
        initUI();
    }

    @Override
    public void initUI() {
        super.initUI();
        setTitle("");
        setStatusBarColor(activity, Color.parseColor("#758ae5"));
        userNameView = findViewById(R.id.user_tv_id);

        // The print button is wired to this listener but hidden right away, so it cannot be tapped
        // unless it is made visible again.
        TextView print_tv_id = findViewById(R.id.print_tv_id);
        print_tv_id.setOnClickListener(this);//打印
        print_tv_id.setVisibility(View.GONE);

        TextView editView = findViewById(R.id.edit_tv_id);
        editView.setOnClickListener(this);//编辑

        jhsj = findViewById(R.id.jhsj);
        cangku = findViewById(R.id.cangku);
        shopstate = findViewById(R.id.shopstate);
        firsttime = findViewById(R.id.firsttime);
        companyView = findViewById(R.id.company_tv_id);
        companyView.setOnClickListener(this);//公司
        allprice = findViewById(R.id.allprice);
        allcount = findViewById(R.id.allcount);
        remindday = findViewById(R.id.remindday);
        remindday.setOnClickListener(this);//多久联系
        ywyname = findViewById(R.id.ywyname);
        ywyname.setOnClickListener(this);//业务员
        lastbuy = findViewById(R.id.lastbuy);//最后购买时间
        lastbuy.setOnClickListener(this);
        customerLevelView = findViewById(R.id.customer_level_tv_id);
        legalView = findViewById(R.id.legal_tv_id);
        bankView = findViewById(R.id.bank_tv_id);
        cardView = findViewById(R.id.card_tv_id);
        linkView = findViewById(R.id.link_tv_id);
        telView = findViewById(R.id.tel_tv_id);
        mobphoneView = findViewById(R.id.tel_tv_id1);
        mobphoneView.setOnClickListener(this);//电话
        telView.setOnClickListener(this);//电话
        areaView = findViewById(R.id.area_tv_id);
        addressView = findViewById(R.id.address_tv_id);
        createtime = findViewById(R.id.createtime);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        Bundle param;
        switch (view.getId()) {
            case R.id.company_tv_id:
                // Copies the company view's current text, which the info response fills from
                // getUserName.
                CopyUtils.copy(activity, companyView.getText().toString());
                ToastUtil.showShort("复制成功");
                break;
            case R.id.tel_tv_id:
                phoneflag = false;
                onCall();
                break;
            case R.id.tel_tv_id1:
                phoneflag = true;
                onCall();
                break;

            case R.id.edit_tv_id:
                param = new Bundle();
                param.putInt(IntentUtil.IntentKey.Id.name(), id);
                IntentUtil.startActivityByData(this, CustomerEditActivity.class, param);
                break;
            // infobean is only set once the first info response has been handled, so this case and
            // the reminder dialog do nothing until that response has arrived.
            case R.id.lastbuy:
                if (infobean == null) {
                    break;
                }
                Bundle bundle = new Bundle();
                bundle.putString("data", infobean.getUserName());
                bundle.putInt(IntentUtil.IntentKey.Position.name(), 1);
                Intent i = new Intent(activity, MainActivity.class);
                i.putExtras(bundle);
                // NEW_TASK with CLEAR_TOP brings an existing MainActivity to the front and closes
                // the activities above it. This screen is then finished, and MainActivity gets the
                // user name under "data" and Position 1.
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(i);
                activity.finish();
                break;
            case R.id.remindday:
                if (infobean == null) {
                    break;
                }
                // The dialog gets the loaded info, and this activity as the listener, so settixing
                // can refetch after a change.
                TiXingSetDialog tiXingSetDialog = new TiXingSetDialog(activity, infobean);
                tiXingSetDialog.setTixingset(this);
                tiXingSetDialog.show();
                break;
            case R.id.ywyname:
                // Passes the current Ywyid, so the dialog knows which supplier is assigned now.
                YeWuYuanListDialog yeWuYuanListDialog = new YeWuYuanListDialog(activity, beanList, Ywyid);
                yeWuYuanListDialog.setPushUi(this);
                yeWuYuanListDialog.show();
                break;
            default:
                break;
        }
    }

    public void onCall() {
        // On API 23 and up, dialing waits for the permission result: grantedPermission dials when
        // it gets type 3, and deniedPermission shows a toast. Older versions grant permissions at
        // install time, so the number is dialed at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 3);
        } else {
            if (phoneflag) {
                IntentUtil.sendDial(this, phone);
            } else {
                IntentUtil.sendDial(this, phone1);
            }
        }
    }

    @Override
    public void grantedPermission(int type) {
        super.grantedPermission(type);
        // Request code 3 is the one onCall passes, so only the call-permission grant dials here;
        // phoneflag still holds the choice made at tap time.
        if (type == 3) {
            if (phoneflag) {
                IntentUtil.sendDial(this, phone);
            } else {
                IntentUtil.sendDial(this, phone1);
            }
        }
    }

    @Override
    public void deniedPermission(int type) {
        super.deniedPermission(type);
        ToastUtil.showShort("你拒绝了此权限");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs bindData on every resume, not just the first, so coming back from
        // CustomerEditActivity shows the edited data. It also starts a new supplier-list request
        // each time.
        bindData();
    }

    @Override
    public void bindData() {
        super.bindData();
        Intent intent = getIntent();
        Bundle param = intent.getExtras();
        // With no extras, id and date keep their earlier values, which are 0 and null before the
        // first run.
        if (param != null) {
            id = param.getInt(IntentUtil.IntentKey.Id.name());
            date = param.getString("date");
        }
        // A missing or empty date shows "暂无记录" instead of a last-purchase time.
        if (!TextUtils.isEmpty(date)) {
            lastbuy.setText(date);
        } else {
            lastbuy.setText("暂无记录");
        }
        getCustomerInfo();
        getYewuYuanList();
    }

    /**
     * 获取用户信息
     */
    private void getCustomerInfo() {
        // Each call opens the progress dialog, and customerInfoBeanCallback closes it on success
        // and on failure.
        showProgressDialog();
        Map<String, Object> param = new HashMap<>();
        param.put("userid", id);
        TMServerApi serverApi = retrofit.create(TMServerApi.class);
        Call<CustomerInfoBean> customerInfo = serverApi.getCustomerInfo(getHeader(), param);
        customerInfo.enqueue(customerInfoBeanCallback);
    }

    @Override
    public void settixing() {
        // Refetches the whole record so the remind day label shows the value just saved through
        // the dialog.
        getCustomerInfo();
    }

    Callback<GetSupplierListBean> getSupplierListBeanCallback = new Callback<GetSupplierListBean>() {
        @Override
        public void onResponse(Call<GetSupplierListBean> call, Response<GetSupplierListBean> response) {
            GetSupplierListBean bean = response.body();
            if (bean == null) {
                TipsDialog.showTipsDialogSingle(activity, "提示", "服务器异常");
                return;
            }

            // Replaces the list object instead of filling the old one, so only dialogs opened
            // after this point see the new entries.
            beanList = bean.getData();
        }

        @Override
        public void onFailure(Call<GetSupplierListBean> call, Throwable t) {

        }
    };

    public void getYewuYuanList() {
        TMServerApi serverApi = retrofit.create(TMServerApi.class);
        Call<GetSupplierListBean> getSupplierListCall = serverApi.GetSupplierListCall(getHeader());
        getSupplierListCall.enqueue(getSupplierListBeanCallback);
    }

    Callback<SetSupplierSaveBean> setSupplierSaveBeanCallback = new Callback<SetSupplierSaveBean>() {
        @Override
        public void onResponse(Call<SetSupplierSaveBean> call, Response<SetSupplierSaveBean> response) {
            // Uses progressDialog directly, matching the show in setSupplierSave, not the
            // showProgressDialog pair used for the info request.
            progressDialog.close();
            SetSupplierSaveBean bean = response.body();
            if (bean == null) {
                TipsDialog.showTipsDialogSingle(activity, "提示", "服务器异常");
                return;
            }
            if (bean.isIsError()) {
                TipsDialog.showTipsDialogSingle(activity, "提示", bean.getMessage());
            } else {
                // Ywyid changes only here, after the server accepts the save; the refetch that
                // follows updates the supplier name on screen.
                Ywyid = ywyid;
                getCustomerInfo();
            }
        }

        @Override
        public void onFailure(Call<SetSupplierSaveBean> call, Throwable t) {
            progressDialog.close();
        }
    };

    /**
     * Ywyid is updated locally only once the server confirms the save.
     * The display name only changes when the refetch after a successful save completes.
     */
    @Override
    public void setpush(GetSupplierListBean.DataBean str) {
        // The save is enqueued before ywyid is set, but its callback reads ywyid only when the
        // response arrives.
        setSupplierSave(str.getId());
        ywyid = str.getId();
    }

    public void setSupplierSave(int SupplierId) {
        progressDialog.show();
        TMServerApi serverApi = retrofit.create(TMServerApi.class);
        Map<String, Object> param = new HashMap<>();
        // Sends the chosen supplier id together with the customer id from the intent.
        param.put("SupplierId", SupplierId);
        param.put("id", id);
        Call<SetSupplierSaveBean> SetSupplierSave = serverApi.SetSupplierSaveCall(getHeader(), param);
        SetSupplierSave.enqueue(setSupplierSaveBeanCallback);
    }
}
