/*
 * Shows a bottom dialog for choosing the warehouse a return goes to, and hands the chosen
 * warehouse id to a PushUi1 listener. The constructor starts a fetch of the warehouse list, and
 * its reply preselects the first warehouse. Tapping the row opens THOrderCangkuDialog over the
 * fetched list, and that dialog's callback replaces the shown name and id. The confirm button
 * passes cangkuid on; the other button only closes.
 */
package net.miriria.wholesalermanager.dialog.tuihuo;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.miriria.swiperefreshrecycler.SwipeRefreshRecyclerView;
import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.api.TMServerApi;
import net.miriria.wholesalermanager.base.basedialog.HtBaseDialog;
import net.miriria.wholesalermanager.bean.result.GetProductIOCreateDtoBean;
import net.miriria.wholesalermanager.dialog.ProgressDialog;
import net.miriria.wholesalermanager.dialog.order.THOrderCangkuDialog;
import net.miriria.wholesalermanager.util.DisplayMetricsUtil;
import net.miriria.wholesalermanager.util.RetrofitUtil;
import net.miriria.wholesalermanager.util.ShaPreUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class THWarehouseDialog extends HtBaseDialog
        implements SwipeRefreshRecyclerView.LoadDataCallback, AdapterView.OnItemClickListener, ThPopupDialog1.DeliveryCallback,THOrderCangkuDialog.THCangkuCallback{

    private SwipeRefreshRecyclerView listView;
    private PushUi1 pushUi;
    private List<String> list = new ArrayList<>();
    private TextView select_tv_id;
    private TextView ok_tv_id;
    private TextView cangku;
    /**
     * Id of the warehouse currently shown. It is null until the fetch returns a warehouse or the
     * user picks one, and the confirm button passes it on as it is.
     */
    private String cangkuid;
    protected ShaPreUtil shaPreUtil;
    private LinearLayout lin;
    private TextView allCountView;
    protected ProgressDialog progressDialog;
    /**
     * Warehouses from the last fetch, handed to the picker dialog; a tap before the reply arrives
     * passes an empty list.
     */
    private List<GetProductIOCreateDtoBean.WarehouseListBean> warehouseListBeans = new ArrayList<>();

    public THWarehouseDialog(Activity activity) {
        super(activity, R.layout.dialog_warehouse_list);
        progressDialog =new ProgressDialog(activity);
        float width = DisplayMetricsUtil.dpToPx(activity,100);
        float height = DisplayMetricsUtil.dpToPx(activity,50);
        // Anchors the dialog at the bottom and keeps it open on outside touches.
        setOffset(0);
        setGravity(Gravity.BOTTOM);
        dialog.setCanceledOnTouchOutside(false);
        // The fetch can start before initUI because Retrofit on Android delivers the reply later
        // on the main thread, after initUI has bound the cangku view.
        getProductIOCreateDto();
        initUI();
    }

    @Override
    public void initUI() {
        lin = dialog.findViewById(R.id.lin);
        lin.setOnClickListener(this);
        cangku = dialog.findViewById(R.id.cangku);
        ok_tv_id = dialog.findViewById(R.id.ok_tv_id);
        ok_tv_id.setOnClickListener(this);
        select_tv_id = dialog.findViewById(R.id.select_tv_id);
        select_tv_id.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ok_tv_id:
                if (null != pushUi) {
                    pushUi.onPushUi1(cangkuid);
                }
                close();
                break;

            case R.id.select_tv_id:
                close();
                break;

            // Opens the picker over the fetched warehouses; the user's choice comes back through
            // onTHCangkuCallback.
            case R.id.lin:
                THOrderCangkuDialog thOrderCangkuDialog=new THOrderCangkuDialog(activity);
                thOrderCangkuDialog.bindData(warehouseListBeans);
                thOrderCangkuDialog.setTHCangkuCallback(this);
                thOrderCangkuDialog.show();
                break;

        }
    }


    @Override
    public void onPullDownData() {
        listView.onLoadComplete();
    }

    @Override
    public void onPullUpData() {

    }

    public interface PushUi1 {
        void onPushUi1(String cangkuid);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    public void setPushUi1(PushUi1 pushUi) {
        this.pushUi = pushUi;

    }

    /**
     * Same whole-number formatting as in THGouwucheDialog: "8.0" gives "8" and "8.5" stays "8.5".
     */
    public static String isInteger(String sortdata) {
        float value = Float.valueOf(sortdata);
        if (value % 1 == 0) {
            int b = (int) Float.parseFloat(sortdata);
            return b + "";
        } else {
            return sortdata;
        }

    }

    /**
     * Required by ThPopupDialog1.DeliveryCallback; it does nothing here.
     */
    @Override
    public void onDelivery(String cangku, int position) {
    }

    /**
     * Requests the warehouse list with IoType 1 and the stored token in the pftoken header.
     */
    public void getProductIOCreateDto() {
        progressDialog.show();
        Retrofit retrofit = RetrofitUtil.newInstance().getRetrofit();
        TMServerApi serverApi = retrofit.create(TMServerApi.class);
        ShaPreUtil shaPreUtil = ShaPreUtil.newInstance(dialog.getContext());
        Map<String, String> header = new HashMap<>();
        header.put("pftoken", shaPreUtil.getString(ShaPreUtil.SharePreKey.Token.name()));
        Map<String, Object> param = new HashMap<>();
        param.put("IoType", 1);
        Call<GetProductIOCreateDtoBean> GetProductIOCreateDtoCall = serverApi.GetProductIOCreateDtoCall(header,param);
        GetProductIOCreateDtoCall.enqueue(getProductIOCreateDtoBeanCallback);
    }

    Callback<GetProductIOCreateDtoBean> getProductIOCreateDtoBeanCallback = new Callback<GetProductIOCreateDtoBean>() {
        @Override
        public void onResponse(Call<GetProductIOCreateDtoBean> call, Response<GetProductIOCreateDtoBean> response) {
            progressDialog.close();
            GetProductIOCreateDtoBean bean = response.body();
            // Only a non-empty list updates the dialog: the first warehouse becomes the default
            // name and id, and every name is added to list.
            if (bean != null && bean.getWarehouseList().size() > 0) {
                    warehouseListBeans=bean.getWarehouseList();
                cangku.setText(warehouseListBeans.get(0).getText());
                cangkuid = warehouseListBeans.get(0).getValue();
                for (int i = 0; i < bean.getWarehouseList().size(); i++) {
                    list.add(bean.getWarehouseList().get(i).getText());
                }
            }
        }

        @Override
        public void onFailure(Call<GetProductIOCreateDtoBean> call, Throwable t) {
            // On failure nothing is shown, and cangkuid keeps its current value.
            progressDialog.close();
        }
    };

    /**
     * Takes the picker's choice as the current warehouse, replacing the default set by the fetch.
     */
    @Override
    public void onTHCangkuCallback(GetProductIOCreateDtoBean.WarehouseListBean bean) {
        cangku.setText(bean.getText());
        cangkuid =(bean.getValue());
    }
}
