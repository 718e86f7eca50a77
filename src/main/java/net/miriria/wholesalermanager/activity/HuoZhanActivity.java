/*
 * Lets the user pick a freight station and enter a contact name and phone, then hands the result
 * back through the static huozhanbean field. Stations load on every resume into peiSongBeans.
 * Tapping the station row opens HuozhanDialog1 on that list, and the dialog calls setpush with the
 * chosen entry, filling name, id and Addresstext. Save copies those with the typed contact into a
 * fresh HuoZhanBean and finishes, while back sets huozhanbean to null; the inner DeliveryImpl is a
 * second callback form that writes the same three fields.
 */
package net.miriria.wholesalermanager.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.api.TMServerApi;
import net.miriria.wholesalermanager.base.baseactivity.BaseWithBackActivity;
import net.miriria.wholesalermanager.bean.HuoZhanBean;
import net.miriria.wholesalermanager.bean.result.ConfirmOrderBean;
import net.miriria.wholesalermanager.bean.result.GetFreightStationBean;
import net.miriria.wholesalermanager.dialog.order.HuozhanDialog;
import net.miriria.wholesalermanager.dialog.order.HuozhanDialog1;
import net.miriria.wholesalermanager.util.ToastUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HuoZhanActivity extends BaseWithBackActivity implements HuozhanDialog1.PushUI{
    /**
     * Static, so other screens can read it after this one finishes: null after back, a new bean
     * after save, and the initial empty bean before either.
     */
    public static HuoZhanBean huozhanbean=new HuoZhanBean();
    private TextView back_btn_id;
    private EditText name_id;
    private EditText mobile_id;
    private Button save_btn_id;
    private RelativeLayout huozhan;
    private TextView peisong;
    private List<GetFreightStationBean.DataBean> peiSongBeans = new ArrayList<>();
    private String name;
    /**
     * 0 means no station has been chosen; save refuses until setpush or onDelivery stores a
     * nonzero id.
     */
    private int id=0;
    private String Addresstext;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_huozhan);
        initUI();
        bindData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The station list is refetched each time the screen returns to the front.
        getFreightStation();
    }

    @Override
    public void initUI() {
        super.initUI();
        name_id=findViewById(R.id.name_id);
        back_btn_id=findViewById(R.id.back_btn_id);
        back_btn_id.setOnClickListener(this);
        mobile_id=findViewById(R.id.mobile_id);
        peisong = findViewById(R.id.peisong);
        peisong.setOnClickListener(this);
        save_btn_id=findViewById(R.id.save_btn_id);
        save_btn_id.setOnClickListener(this);
        huozhan=findViewById(R.id.huozhan);
        huozhan.setOnClickListener(this);
    }

    @Override
    public void bindData() {
        super.bindData();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_btn_id:
                // Setting null, rather than leaving the old bean, marks the pick as cancelled for
                // whoever reads huozhanbean.
                huozhanbean=null;
                finish();
                break;
            case R.id.save_btn_id:
                // Contact, phone and a picked station are all required; e.g. with both fields
                // filled but no station, id is 0 and the generic "check the information" toast
                // shows.
                if (!TextUtils.isEmpty(name_id.getText())&&!TextUtils.isEmpty(mobile_id.getText())&&id!=0){
                    huozhanbean=new HuoZhanBean();
                    // Station name, id and address come from the last pick; user and tel come from
                    // the edit fields.
                    huozhanbean.setName(name);
                    huozhanbean.setId(id);
                    huozhanbean.setAddress(Addresstext);
                    huozhanbean.setUser(name_id.getText().toString());
                    huozhanbean.setTel(mobile_id.getText().toString());
                    finish();
                }else{
                    // Messages go in the order contact, phone, then the generic one for a missing
                    // station.
                    if (TextUtils.isEmpty(name_id.getText())){
                        ToastUtil.showShort("请添加联系人");
                    }else if (TextUtils.isEmpty(mobile_id.getText())){
                        ToastUtil.showShort("请添加联系电话");
                    }else{
                        ToastUtil.showShort("请检查信息是否完整");
                    }
                }
                break;
            case R.id.huozhan:
            // Both the row and its label open the same station picker.
            case R.id.peisong:
                // The dialog receives the list object held at tap time. A later response refills
                // that same list.
                HuozhanDialog1 huozhanDialog = new HuozhanDialog1(activity, peiSongBeans);

                huozhanDialog.setPushUi(this);
                huozhanDialog.show();
                break;
        }
    }

    @Override
    public void setpush(GetFreightStationBean.DataBean data) {
        peisong.setText(data.getName());
        name = data.getName();
        id = data.getId();
        Addresstext=data.getAddress();
    }

    /**
     * Delivery callback that shows the chosen text on the given view and stores the same station
     * fields as setpush.
     */
    private class DeliveryImpl implements HuozhanDialog.DeliveryCallback {
        TextView freightTypeView;
        TextView freightView;
        ConfirmOrderBean.DataBean.ShopProductVMBean bean;

        DeliveryImpl(TextView freightTypeView) {
            this.freightTypeView = freightTypeView;
            freightView = freightView;
            bean = bean;
        }

        @Override
        public void onDelivery(String basicFreightBeanToString,int id,String Adult) {
            // Only the shown text is cut: a 15-character name displays its first 12 characters
            // plus "...", while name keeps all 15.
            if (basicFreightBeanToString.length() > 12) {
                freightTypeView.setText(basicFreightBeanToString.substring(0, 12) + "...");
            } else {
                freightTypeView.setText(basicFreightBeanToString);
            }
            name=basicFreightBeanToString;
            // Qualified with HuoZhanActivity.this because the parameter id hides the activity's
            // field.
            HuoZhanActivity.this.id=id;
            Addresstext=Adult;
        }
    }
        public void getFreightStation() {
            TMServerApi tmServerApi = retrofit.create(TMServerApi.class);
            // The base class's getHeader() result is passed as the request's parameters.
            Call<GetFreightStationBean> getFreightStationBeanCall = tmServerApi.GetFreightStationCall(getHeader());
            getFreightStationBeanCall.enqueue(getFreightStationBeanCallback);
        }

        Callback<GetFreightStationBean> getFreightStationBeanCallback = new Callback<GetFreightStationBean>() {
            @Override
            public void onResponse(Call<GetFreightStationBean> call, Response<GetFreightStationBean> response) {
                GetFreightStationBean getFreightStationBeann = response.body();
                if (getFreightStationBeann == null) {
                    // An empty body leaves the previous list untouched.
                    return;
                }
                // The list is refilled in place, so a dialog built with it sees the server's list.
                peiSongBeans.clear();
                // With null data the list stays empty after the clear, so the picker shows no
                // stations.
                if (getFreightStationBeann.getData() != null) {
                    peiSongBeans.addAll(getFreightStationBeann.getData());
                }
            }
            @Override
            public void onFailure(Call<GetFreightStationBean> call, Throwable throwable) {
                // The toast says fetching stations failed and asks the user to check the network.
                ToastUtil.showShort("获取货站失败，请检查网络");
            }
        };
}
