/*
 * Lists the receiving addresses of the user whose id is in DaiXiaDanActivity.uid, and hands the
 * tapped address back to the caller as the activity result. The list is fetched in onResume, not
 * onCreate, so it loads on first display and again after returning from address management. The
 * static flags on DaiXiaDanActivity are set when the screen is created and cleared when an item is
 * picked.
 */
package net.miriria.wholesalermanager.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.activity.DaiXiaDanActivity;
import net.miriria.wholesalermanager.activity.member.AddressManagementActivity;
import net.miriria.wholesalermanager.adapter.order.SelectAddressAdapter;
import net.miriria.wholesalermanager.api.TMServerApi;
import net.miriria.wholesalermanager.base.baseactivity.BaseWithBackActivity;
import net.miriria.wholesalermanager.bean.result.order.AddressListBean;
import net.miriria.wholesalermanager.dialog.TipsDialog;
import net.miriria.wholesalermanager.util.IntentUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/*
    选择地址
 */
public class SelectAddressActivity extends BaseWithBackActivity implements AdapterView.OnItemClickListener {


    private TextView tipsView;
    private List<AddressListBean.DataBean> beanList;
    private SelectAddressAdapter addressAdapter;
    private AddresssCall addresssCall;
    public interface AddresssCall {
        void AddresssCallUi();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_address);
        // Sets the static DaiXiaDanActivity.getFlag each time this screen is created.
        DaiXiaDanActivity.getFlag=true;
        initUI();
    }

    @Override
    public void initUI() {
        super.initUI();
        setTitle("选择收货地址");
        // Clears the static isAddressflag while the UI is being set up.
        DaiXiaDanActivity.isAddressflag=false;


        TextView managementView = findViewById(R.id.management_id);
        managementView.setOnClickListener(this);

        tipsView = findViewById(R.id.tips_id);

        ListView listView = findViewById(R.id.list_view_id);
        beanList = new ArrayList<>();
        addressAdapter = new SelectAddressAdapter(this, beanList);
        listView.setAdapter(addressAdapter);
        listView.setOnItemClickListener(this);

    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == R.id.management_id) {
            // Addresses changed in management are shown when this screen resumes, because onResume
            // reloads the list.
            IntentUtil.startActivity(this, AddressManagementActivity.class);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The item comes from the adapter backed by beanList, so it is the entry shown at that
        // row.
        AddressListBean.DataBean bean = (AddressListBean.DataBean) parent.getItemAtPosition(position);
        Intent intent = new Intent();
        // Both static flags are cleared before the chosen address is returned.
        DaiXiaDanActivity.addressflag=false;
        DaiXiaDanActivity.isAddressflag=false;
        intent.putExtra(IntentUtil.IntentKey.Data.name(), bean);
        // The caller receives RESULT_OK with the address under the Data key, and this screen then
        // closes.
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first fetch also happens here, since onCreate does not call bindData.
        bindData();
    }

    @Override
    public void bindData() {
        super.bindData();
        getAddressList();
    }

    /**
     * 获取用户的收货地址列表
     */
    private void getAddressList() {
        showProgressDialog();
        Map<String, Object> param = new HashMap<>();
        param.put("lstoken", getToken());
        // The user id comes from the static DaiXiaDanActivity.uid, not from this screen's intent.
        param.put("CGUserId", DaiXiaDanActivity.uid);

        TMServerApi apiService = retrofit.create(TMServerApi.class);
        Call<AddressListBean> addressListBeanCall = apiService.getAddressList(getHeader(), param);
        addressListBeanCall.enqueue(addressListBeanCallback);
    }

    Callback<AddressListBean> addressListBeanCallback = new Callback<AddressListBean>() {
        @Override
        public void onResponse(Call<AddressListBean> call, Response<AddressListBean> response) {
            closeProgressDialog();
            AddressListBean bean = response.body();
            if (bean == null) {
                TipsDialog.showTipsDialogSingle(activity, "提示", "服务器异常！");
                return;
            }
            if (bean.isIsError()) {
                TipsDialog.showTipsDialogSingle(activity, "提示", bean.getMessage());
                return;
            }
            // The list is cleared before refilling, so each resume replaces the rows; a null data
            // list shows the empty-state tip.
            beanList.clear();
            if (bean.getData() != null) {
                beanList.addAll(bean.getData());
            }
            if (beanList.size() > 0) {
                tipsView.setVisibility(View.GONE);
            } else {
                tipsView.setVisibility(View.VISIBLE);
            }
            addressAdapter.notifyDataSetChanged();
        }

        @Override
        public void onFailure(Call<AddressListBean> call, Throwable t) {
            // Failure closes the dialog and shows an error tip; the previous list stays on screen.
            closeProgressDialog();
            TipsDialog.showTipsDialogSingle(activity, "提示", "网络异常！");
        }
    };
}
