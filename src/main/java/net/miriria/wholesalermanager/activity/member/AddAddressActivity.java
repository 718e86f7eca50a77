/*
 * Collects a recipient's name, mobile number, region and street address, and submits it to the
 * server as a new address or as an edit of an existing one. initUI wires the views and starts an
 * asynchronous fetch of the region list into the static listBeans. bindData then reads the intent:
 * a nonzero id switches to edit mode and loads that address to prefill the form. The region picker
 * dialog is built from listBeans and hands the chosen names and codes back through
 * onSelectAddress. The save button validates the form and posts every field, including id, to the
 * addAddress call.
 */
package net.miriria.wholesalermanager.activity.member;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.activity.DaiXiaDanActivity;
import net.miriria.wholesalermanager.api.TMServerApi;
import net.miriria.wholesalermanager.base.baseactivity.BaseWithBackActivity;
import net.miriria.wholesalermanager.bean.AddressBean;
import net.miriria.wholesalermanager.bean.result.order.AddAddressBean;
import net.miriria.wholesalermanager.bean.result.order.AddressListBean;
import net.miriria.wholesalermanager.dialog.TipsDialog;
import net.miriria.wholesalermanager.dialog.customer.AddressDialog;
import net.miriria.wholesalermanager.util.IntentUtil;
import net.miriria.wholesalermanager.util.RegExUtil;
import net.miriria.wholesalermanager.util.RetrofitUtil;
import net.miriria.wholesalermanager.util.ShaPreUtil;
import net.miriria.wholesalermanager.util.ToastUtil;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class AddAddressActivity extends BaseWithBackActivity implements AddressDialog.AddressDialogCallback {
  /**
   * Static, so it outlives this screen: the picker gets whatever value it holds when tapped, which
   * is the last region list any instance received, and it stays unset until a first response
   * arrives.
   */
  public static AddressBean listBeans;
  private EditText mobileView;
  private EditText nameView;
  private TextView selectView;
  private EditText addressView;
  private CheckBox defaultView;

  /**
   * Names and codes of the chosen region are always set together, either by onSelectAddress or by
   * the loaded address, and are sent unchanged on save.
   */
  private String ProvinceName;//省份
  private String CityName;//城市
  private String BoroughName;//地区

  private int provinceId;//省份
  private int cityId;//城市
  private int boroughId;//地区

  //编辑地址id
  private int id;


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_add_address);
    initUI();
    DaiXiaDanActivity.getFlag = true;
    // bindData must follow initUI, because the edit-mode load writes into the views that initUI
    // looks up.
    bindData();
  }

  @Override
  public void initUI() {
    super.initUI();

    nameView = super.findViewById(R.id.name_id);
    mobileView = super.findViewById(R.id.mobile_id);
    selectView = super.findViewById(R.id.select_address_id);
    selectView.setOnClickListener(this);
    addressView = super.findViewById(R.id.address_id);
    defaultView = super.findViewById(R.id.set_default_id);

    Button addBtn = super.findViewById(R.id.save_btn_id);
    addBtn.setOnClickListener(this);

    //查询地区列表
    getAreaList();
  }

  @Override
  public void onClick(View view) {
    super.onClick(view);
    switch (view.getId()) {
      case R.id.save_btn_id://保存地址
        addOrEditAddress();
        break;
      case R.id.select_address_id:
        // The dialog gets listBeans as it stands at this moment, and the area request started in
        // initUI may not have completed yet.
        AddressDialog addressDialog = new AddressDialog(this, listBeans);
        addressDialog.setAddressDialogCallback(this);
        addressDialog.show();
        break;
    }
  }

  private void getAreaList() {
    // Unlike the other requests, this one builds its own Retrofit instance and header map, sending
    // the stored token under pftoken along with the buyer id from DaiXiaDanActivity.uid.
    Retrofit retrofit = RetrofitUtil.newInstance().getRetrofit();
    Map<String, Object> param = new HashMap<>();
    param.put("CGUserId", DaiXiaDanActivity.uid);
    TMServerApi serverApi = retrofit.create(TMServerApi.class);
    shaPreUtil = ShaPreUtil.newInstance(activity.getApplicationContext());
    Map<String, String> header = new HashMap<>();
    header.put("pftoken", shaPreUtil.getString(ShaPreUtil.SharePreKey.Token.name()));
    Call<AddressBean> areaListBeanCall = serverApi.GetAreaDataFormat(header, param);
    areaListBeanCall.enqueue(areaListBeanCallback);
  }

  /**
   * Only stores the region list; a missing body or a failed call shows the server-error tip and
   * leaves listBeans as it was.
   */
  retrofit2.Callback<AddressBean> areaListBeanCallback = new retrofit2.Callback<AddressBean>() {
    @Override
    public void onResponse(Call<AddressBean> call, Response<AddressBean> response) {
      AddressBean bean = response.body();
      if (bean == null) {
        TipsDialog.showTipsDialogSingle(activity, activity.getString(R.string.dialog_tips), activity.getString(R.string.server_errro));
        return;
      }
      listBeans = bean;
    }

    @Override
    public void onFailure(Call<AddressBean> call, Throwable t) {
      TipsDialog.showTipsDialogSingle(activity, activity.getString(R.string.dialog_tips), activity.getString(R.string.server_errro));
    }
  };

  /**
   * Checks run in a fixed order and stop at the first failure, so only one toast shows: empty
   * name, empty mobile, no region chosen, a mobile rejected by RegExUtil.isMobile, then empty
   * address. For example, an empty name together with a bad mobile reports only the name. The
   * region case moves no focus because selectView is a tappable TextView, not an input.
   */
  private void addOrEditAddress() {
    String name = nameView.getText().toString();
    String mobile = mobileView.getText().toString();
    String dist = selectView.getText().toString();
    String address = addressView.getText().toString();

    if (TextUtils.isEmpty(name)) {
      ToastUtil.showShort(nameView.getHint().toString());
      nameView.requestFocus();
    } else if (TextUtils.isEmpty(mobile)) {
      ToastUtil.showShort(mobileView.getHint().toString());
      mobileView.requestFocus();
    } else if (TextUtils.isEmpty(dist) || "请选择".equals(dist)) {
      ToastUtil.showShort("请选择地区");
    } else if (!RegExUtil.isMobile(mobile)) {
      ToastUtil.showShort("请输入正确的手机号");
      mobileView.requestFocus();
    } else if (TextUtils.isEmpty(address)) {
      ToastUtil.showShort(addressView.getHint().toString());
      addressView.requestFocus();
    } else {
      // Both the response and failure paths of addOrEditAddressBeanCallback close this dialog.
      showProgressDialog();

      Map<String, Object> param = new HashMap<>();
      // Id is 0 for a new address and the loaded id when editing; both cases go through the same
      // addAddress call.
      param.put("Id", id);//编辑才有值
      param.put("UserCaiGou_Id", DaiXiaDanActivity.uid);//用户采购ID
      param.put("name", name);//收件人姓名
      param.put("mobile", mobile);//收件人电话
      param.put("province", provinceId);//省份
      param.put("city", cityId);//城市
      param.put("Borough", boroughId);//地区
      param.put("ProvinceName", ProvinceName);//省份
      param.put("CityName", CityName);//城市
      param.put("BoroughName", BoroughName);//地区
      param.put("address", address);//详细地址
      param.put("Stat", defaultView.isChecked() ? 1 : 2);//是否是默认地址(1：默认，2：非默认)

      TMServerApi apiService = retrofit.create(TMServerApi.class);
      Call<AddAddressBean> addAddressBeanCall = apiService.addAddress(getHeader(), param);
      addAddressBeanCall.enqueue(addOrEditAddressBeanCallback);
    }
  }

  /**
   * A body with isIsError set shows the server's message and keeps the form open for another try.
   * On success, the tip's callback closes the screen, and only the add path calls
   * setResult(RESULT_OK) before finishing. A network failure only closes the progress dialog and
   * shows no message.
   */
  retrofit2.Callback<AddAddressBean> addOrEditAddressBeanCallback = new retrofit2.Callback<AddAddressBean>() {
    @Override
    public void onResponse(Call<AddAddressBean> call, Response<AddAddressBean> response) {
      closeProgressDialog();
      AddAddressBean bean = response.body();
      if (bean == null) {
        TipsDialog.showTipsDialogSingle(activity, getString(R.string.tips), "服务器异常！");
        return;
      }

      if (bean.isIsError()) {
        TipsDialog.showTipsDialogSingle(activity, getString(R.string.tips), bean.getMessage());
      } else {
        if (isEdit()) {
          TipsDialog.showTipsDialogSingle(activity, getString(R.string.tips), "修改成功", new TipsDialog.TipsDialogCallback() {
            @Override
            public void onTipsDialogCallback() {
              finish();
            }
          });
        } else {
          TipsDialog.showTipsDialogSingle(activity, getString(R.string.tips), "添加成功", new TipsDialog.TipsDialogCallback() {
            @Override
            public void onTipsDialogCallback() {
              setResult(RESULT_OK);
              finish();
            }
          });
        }
      }
    }

    @Override
    public void onFailure(Call<AddAddressBean> call, Throwable t) {
      closeProgressDialog();
    }
  };

  @Override
  public void onSelectAddress(String address, String address1, String address2, int provinceCode, int cityCode, int districtCode) {
    // The three names are joined with no separator here, while the address loaded in
    // addressListBeanCallback is shown space-separated.
    selectView.setText(address + address1 + address2);
    provinceId = provinceCode;
    cityId = cityCode;
    boroughId = districtCode;
    ProvinceName = address;
    CityName = address1;
    BoroughName = address2;
  }

  @Override
  public void bindData() {
    super.bindData();

    Intent intent = getIntent();
    // A missing extra yields 0, which isEdit treats as add mode.
    id = intent.getIntExtra(IntentUtil.IntentKey.Id.name(), 0);
    if (isEdit()) {
      setTitle("编辑地址");
      getAddressInfo();
    } else {
      setTitle("新增地址");
    }
  }

  private boolean isEdit() {
    return id != 0;
  }

  private void getAddressInfo() {
    showProgressDialog();

    Map<String, Object> param = new HashMap<>();
    param.put("lstoken", getToken());
    // The single address is fetched through the list endpoint filtered by ids, and only the first
    // returned entry is used.
    param.put("ids", id);
    param.put("CGUserId", DaiXiaDanActivity.uid);

    TMServerApi apiService = retrofit.create(TMServerApi.class);
    Call<AddressListBean> addressListBeanCall = apiService.getAddressList(getHeader(), param);
    addressListBeanCall.enqueue(addressListBeanCallback);
  }


  /**
   * On success with a non-empty list, fills every field from the first entry. This includes the
   * region codes and names, so saving without reopening the picker still sends them. The default
   * box is checked only when getIsDefault() equals 1. An empty list leaves the form blank.
   */
  retrofit2.Callback<AddressListBean> addressListBeanCallback = new retrofit2.Callback<AddressListBean>() {
    @Override
    public void onResponse(Call<AddressListBean> call, Response<AddressListBean> response) {
      closeProgressDialog();
      AddressListBean bean = response.body();
      if (bean == null) {
        TipsDialog.showTipsDialogSingle(activity, getString(R.string.tips), "服务器异常！");
        return;
      }

      if (bean.isIsError()) {
        TipsDialog.showTipsDialogSingle(activity, getString(R.string.tips), bean.getMessage());
      } else {
        List<AddressListBean.DataBean> dataBeanList = bean.getData();
        if (dataBeanList != null && dataBeanList.size() > 0) {
          AddressListBean.DataBean dataBean = dataBeanList.get(0);
          nameView.setText(dataBean.getName());
          mobileView.setText(dataBean.getMobile());
          provinceId = dataBean.getProvince();
          cityId = dataBean.getCity();
          boroughId = dataBean.getBorough();
          ProvinceName = dataBean.getProvinceName();
          CityName = dataBean.getCityName();
          BoroughName = dataBean.getBoroughName();
          selectView.setText(
              String.format("%s %s %s", dataBean.getProvinceName(), dataBean.getCityName(), dataBean.getBoroughName()));
          addressView.setText(dataBean.getAddress());
          defaultView.setChecked(dataBean.getIsDefault() == 1);
        }


      }
    }

    // A load failure here uses showTipsDialogSingleFinish rather than the plain tip dialog used by
    // the other failures.
    @Override
    public void onFailure(Call<AddressListBean> call, Throwable t) {
      closeProgressDialog();
      TipsDialog.showTipsDialogSingleFinish(activity, getString(R.string.tips), "服务器异常！");
    }
  };
}
