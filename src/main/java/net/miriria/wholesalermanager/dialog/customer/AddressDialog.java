/*
 * Shows an address picker at the bottom of the screen and loads province, city and district data
 * for it from the server, sending the DaiXiaDanActivity uid and the stored token. Each constructor
 * enqueues the request and then calls initUI to find the picker; when the response arrives its
 * list replaces whatever the picker shows, so a list passed to the first constructor is only an
 * initial view. A confirmed choice goes to AddressDialogCallback with names and ids, and the
 * dialog then closes.
 */
package net.miriria.wholesalermanager.dialog.customer;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.activity.DaiXiaDanActivity;
import net.miriria.wholesalermanager.api.TMServerApi;
import net.miriria.wholesalermanager.base.basedialog.HtBaseDialog;
import net.miriria.wholesalermanager.bean.AddressBean;
import net.miriria.wholesalermanager.dialog.TipsDialog;
import net.miriria.wholesalermanager.util.DisplayMetricsUtil;
import net.miriria.wholesalermanager.util.RetrofitUtil;
import net.miriria.wholesalermanager.util.ShaPreUtil;
import net.miriria.wholesalermanager.widget.AddressPickerView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class AddressDialog extends HtBaseDialog implements AddressPickerView.OnAddressPickerSureListener {

    private AddressPickerView addressView;
    private AddressDialogCallback addressDialogCallback;
    private int p;
    protected ShaPreUtil shaPreUtil;

    public AddressDialog(Activity activity, AddressBean list) {
        super(activity, R.layout.dialog_address_picker);
        float widthOffset = DisplayMetricsUtil.dpToPx(activity, 48);
        float heightOffset = DisplayMetricsUtil.dpToPx(activity, 72);
        // 72 dp converted to pixels is passed as the second offset value, with 0 for the first.
        setOffset(0.0f, heightOffset);
        setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        listBeans = list;


        // The request is only enqueued here; its callback uses addressView, which initUI assigns
        // on the next line.
        getAreaList();
        initUI();
        // With a preset list the picker is filled at once rather than waiting for the server.
        if (listBeans != null) {
            addressView.initData(listBeans);
        }
    }
    public AddressBean listBeans;
    public AddressDialog(Activity activity) {
        super(activity, R.layout.dialog_address_picker);
        float widthOffset = DisplayMetricsUtil.dpToPx(activity, 48);
        float heightOffset = DisplayMetricsUtil.dpToPx(activity, 72);
        setOffset(0.0f, heightOffset);
        setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);

        // Unlike the other constructor, nothing is shown in the picker until the server responds,
        // and no transparent window background is set.
        getAreaList();
        initUI();
    }




    @Override
    public void initUI() {

        addressView =dialog.findViewById(R.id.address_picker_id);
        addressView.setOnAddressPickerSure(this);

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onSureClick(String province, String city, String area,int provinceId, int gcityId, int areaId) {
        // If no callback is registered the selection is dropped and the dialog stays open.
        if (addressDialogCallback != null) {
            addressDialogCallback.onSelectAddress(province, city, area,provinceId,gcityId,areaId);
            close();
        }
    }

    @Override
    public void onClose() {
        close();
    }

    public void setAddressDialogCallback(AddressDialogCallback addressDialogCallback) {
        this.addressDialogCallback = addressDialogCallback;
    }

    //获取省,市,区信息
    private void getAreaList() {

        Retrofit retrofit = RetrofitUtil.newInstance().getRetrofit();
        Map<String, Object> param = new HashMap<>();
        // uid is read from a static field of the order activity at request time, so it must be set
        // before this dialog is built.
        param.put("CGUserId", DaiXiaDanActivity.uid);
        TMServerApi serverApi = retrofit.create(TMServerApi.class);
        shaPreUtil = ShaPreUtil.newInstance(activity.getApplicationContext());
        Map<String, String> header = new HashMap<>();
        header.put("pftoken", shaPreUtil.getString(ShaPreUtil.SharePreKey.Token.name()));
        Call<AddressBean> addressBeanCall;

            addressBeanCall = serverApi.GetAreaDataFormat(header, param);

        addressBeanCall.enqueue(addressBeanCallback);
    }

    Callback<AddressBean> addressBeanCallback = new Callback<AddressBean>() {
        @Override
        public void onResponse(Call<AddressBean> call, Response<AddressBean> response) {
            AddressBean list = response.body();
            // Retrofit gives a null body for non-success responses too, so both that and an empty
            // reply show the server-error tip and leave the picker as it was.
            if (list == null) {
                TipsDialog.showTipsDialogSingle(activity, activity.getString(R.string.dialog_tips),
                        activity.getString(R.string.server_errro));
                return;
            }
            // Stored, then shown in the picker in place of the bundled list.
            listBeans = list;
            addressView.initData(listBeans);



        }

        @Override
        public void onFailure(Call<AddressBean> call, Throwable t) {
            // Network or conversion failures show the same server-error tip.
            TipsDialog.showTipsDialogSingle(activity, activity.getString(R.string.dialog_tips),
                    activity.getString(R.string.server_errro));
        }
    };

    public interface AddressDialogCallback {
        void onSelectAddress(String province, String city, String area, int provinceId, int cityId, int areaId);

    }
}
