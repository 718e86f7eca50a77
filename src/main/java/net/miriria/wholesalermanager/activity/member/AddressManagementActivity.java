/*
 * Lists the buyer's saved addresses and lets the user set one as default, delete one, edit one or
 * add a new one. All rows live in beanList, which the adapter reads, and each network callback
 * changes that list and then calls notifyDataSetChanged. The list is reloaded in onResume through
 * bindData and pullDown, so returning from AddAddressActivity shows the server's current data;
 * pull-to-refresh takes the same path. The default and delete actions store the tapped row in
 * mDataBean so their callbacks know which entry to update.
 */
package net.miriria.wholesalermanager.activity.member;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.miriria.pulltorefresh.PullToRefreshBase;
import net.miriria.pulltorefresh.PullToRefreshListView;
import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.activity.DaiXiaDanActivity;
import net.miriria.wholesalermanager.adapter.member.AddressManagementAdapter;
import net.miriria.wholesalermanager.api.TMServerApi;
import net.miriria.wholesalermanager.base.baseactivity.BaseWithBackActivity;
import net.miriria.wholesalermanager.bean.result.member.DelAddressBean;
import net.miriria.wholesalermanager.bean.result.member.SetDefaultAddressBean;
import net.miriria.wholesalermanager.bean.result.order.AddressListBean;
import net.miriria.wholesalermanager.dialog.TipsDialog;
import net.miriria.wholesalermanager.util.IntentUtil;

import retrofit2.Call;
import retrofit2.Response;

public class AddressManagementActivity extends BaseWithBackActivity implements AddressManagementAdapter.AddressManageCallback, PullToRefreshBase.OnRefreshListener {
  private TextView tipsView;
  private PullToRefreshListView listView;
  private AddressManagementAdapter managementAdapter;
  private List<AddressListBean.DataBean> beanList;
  /**
   * Holds the row of the most recent default or delete request and is read when that response
   * arrives; a second tap before the first response replaces it.
   */
  private AddressListBean.DataBean mDataBean;
  /**
   * Checkbox state passed with the last onDefault call, applied to mDataBean on success.
   */
  private boolean isCheck;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_address_management);
    initUI();
  }

  @Override
  public void initUI() {
    super.initUI();
    setTitle("管理地址");

    tipsView = super.findViewById(R.id.tips_id);
    listView = super.findViewById(R.id.list_view_id);

    beanList = new ArrayList<>();
    managementAdapter = new AddressManagementAdapter(this, beanList);
    managementAdapter.setAddressManageCallback(this);
    listView.setAdapter(managementAdapter);
    listView.setOnRefreshListener(this);

    Button addBtn = super.findViewById(R.id.add_btn_id);
    addBtn.setOnClickListener(this);
  }

  /**
   * Only the row id is sent, not the requested checked state, which is kept locally for the
   * callback.
   */
  @Override
  public void onDefault(AddressListBean.DataBean dataBean, boolean isCheck) {
    mDataBean = dataBean;
    this.isCheck = isCheck;
    showProgressDialog();

    Map<String, Object> param = new HashMap<>();
    param.put("lstoken", getToken());
    param.put("id", dataBean.getId());
    param.put("CGUserId", DaiXiaDanActivity.uid);

    TMServerApi apiService = retrofit.create(TMServerApi.class);
    Call<SetDefaultAddressBean> setDefaultBeanCall = apiService.setDefaultAddress(getHeader(), param);
    setDefaultBeanCall.enqueue(setDefaultBeanCallback);
  }

  retrofit2.Callback<SetDefaultAddressBean> setDefaultBeanCallback = new retrofit2.Callback<SetDefaultAddressBean>() {
    @Override
    public void onResponse(Call<SetDefaultAddressBean> call, Response<SetDefaultAddressBean> response) {
      closeProgressDialog();
      SetDefaultAddressBean bean = response.body();
      if (bean == null) {
        TipsDialog.showTipsDialogSingle(activity, getString(R.string.tips), "服务器异常！");
        return;
      }

      if (bean.isIsError()) {
        TipsDialog.showTipsDialogSingle(activity, getString(R.string.tips), bean.getMessage());
      } else {
        // Every row is first reset to 2, so at most one row shows as default. Example: with rows
        // A, B and C and B tapped checked, A and C end at 2 and B at 1; if B was tapped unchecked,
        // all three end at 2.
        for (AddressListBean.DataBean dataBean : beanList) {
          dataBean.setIsDefault(2);
        }

        mDataBean.setIsDefault(isCheck ? 1 : 2);
        managementAdapter.notifyDataSetChanged();
      }
    }

    @Override
    public void onFailure(Call<SetDefaultAddressBean> call, Throwable t) {
      closeProgressDialog();
      // Redraws the rows from unchanged data, so the list again shows the stored default flags.
      managementAdapter.notifyDataSetChanged();
      TipsDialog.showTipsDialogSingle(activity, getString(R.string.tips), "网络异常！");
    }
  };

  @Override
  public void onEdit(AddressListBean.DataBean dataBean) {
    // Passes the id under the Id key, which AddAddressActivity.bindData reads; a nonzero id puts
    // that screen in edit mode.
    IntentUtil.startActivityByInt(this, AddAddressActivity.class, IntentUtil.IntentKey.Id.name(), dataBean.getId());
  }

  @Override
  public void onDel(AddressListBean.DataBean dataBean) {
    mDataBean = dataBean;
    delAddress(dataBean.getId());
  }

  private void delAddress(int id) {
    showProgressDialog();

    Map<String, Object> param = new HashMap<>();
    param.put("lstoken", getToken());
    param.put("id", id);
    param.put("CGUserId", DaiXiaDanActivity.uid);

    TMServerApi apiService = retrofit.create(TMServerApi.class);
    Call<DelAddressBean> delAddressBeanCall = apiService.delAddress(getHeader(), param);
    delAddressBeanCall.enqueue(delAddressBeanCallback);
  }

  retrofit2.Callback<DelAddressBean> delAddressBeanCallback = new retrofit2.Callback<DelAddressBean>() {
    @Override
    public void onResponse(Call<DelAddressBean> call, Response<DelAddressBean> response) {
      closeProgressDialog();
      DelAddressBean bean = response.body();
      if (bean == null) {
        TipsDialog.showTipsDialogSingle(activity, getString(R.string.tips), "服务器异常！");
        return;
      }

      if (bean.isIsError()) {
        TipsDialog.showTipsDialogSingle(activity, getString(R.string.tips), bean.getMessage());
      } else {
        // Removes the stored row locally instead of reloading, and the empty tip appears once the
        // last row is gone.
        beanList.remove(mDataBean);
        if (beanList.size() > 0) {
          tipsView.setVisibility(View.GONE);
        } else {
          tipsView.setVisibility(View.VISIBLE);
        }
        managementAdapter.notifyDataSetChanged();
      }
    }

    @Override
    public void onFailure(Call<DelAddressBean> call, Throwable t) {
      closeProgressDialog();
      TipsDialog.showTipsDialogSingle(activity, getString(R.string.tips), "网络异常！");
    }
  };

  @Override
  public void onClick(View view) {
    super.onClick(view);
    switch (view.getId()) {
      case R.id.add_btn_id:
        // Sends no id extra, so AddAddressActivity opens in add mode; the new address appears
        // through the onResume reload.
        IntentUtil.startActivity(this, AddAddressActivity.class);
        break;
    }
  }

  @Override
  public void onRefresh(PullToRefreshBase refreshView) {
    pullDown();
  }

  private void pullDown() {
    getAddressList();
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Runs on every return to this screen, not only the first, so the list follows changes made on
    // the add and edit screen.
    bindData();
  }

  @Override
  public void bindData() {
    super.bindData();
    pullDown();
  }

  //获取地址列表
  private void getAddressList() {
    showProgressDialog();

    Map<String, Object> param = new HashMap<>();
    // This is the same endpoint AddAddressActivity calls with an ids filter; no filter is sent
    // here.
    param.put("lstoken", getToken());
    param.put("CGUserId", DaiXiaDanActivity.uid);

    TMServerApi apiService = retrofit.create(TMServerApi.class);
    Call<AddressListBean> addressListBeanCall = apiService.getAddressList(getHeader(), param);
    addressListBeanCall.enqueue(addressListBeanCallback);
  }

  retrofit2.Callback<AddressListBean> addressListBeanCallback = new retrofit2.Callback<AddressListBean>() {
    @Override
    public void onResponse(Call<AddressListBean> call, Response<AddressListBean> response) {
      closeProgressDialog();
      // Ends the pull indicator before any check, so it stops on every outcome, including an empty
      // body.
      listView.onRefreshComplete();
      AddressListBean bean = response.body();
      if (bean == null) {
        TipsDialog.showTipsDialogSingle(activity, getString(R.string.tips), "服务器异常！");
        return;
      }

      if (bean.isIsError()) {
        TipsDialog.showTipsDialogSingle(activity, getString(R.string.tips), bean.getMessage());
      } else {
        List<AddressListBean.DataBean> dataBeanList = bean.getData();
        // The list is cleared only on a successful response, so a server error keeps the rows
        // already shown.
        beanList.clear();
        if (dataBeanList != null && dataBeanList.size() > 0) {
          beanList.addAll(dataBeanList);
        }

        if (beanList.size() > 0) {
          tipsView.setVisibility(View.GONE);
          listView.setVisibility(View.VISIBLE);
        } else {
          tipsView.setVisibility(View.VISIBLE);
          listView.setVisibility(View.GONE);
        }

        managementAdapter.notifyDataSetChanged();
      }
    }

    @Override
    public void onFailure(Call<AddressListBean> call, Throwable t) {
      // A failure keeps the old rows and shows no message.
      closeProgressDialog();
      listView.onRefreshComplete();
    }
  };
}
