/*
 * Edits a customer's reminder with an on/off switch and a grid of day choices. On confirm it posts
 * Id, IsRemind and RemindDay to the server. Each constructor takes a different customer bean and
 * runs its own init-and-bind pair: initUI1 and bindData1 for the info bean, initUI and bindData
 * for the list row, since each pair reads only its own field. txswitchflag and dayflag start from
 * the bean, change with user input and are read when confirm is pressed. After a non-null reply
 * the SetTiXing listener, if set, is notified and the dialog closes.
 */
package net.miriria.wholesalermanager.dialog.order;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.Switch;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.adapter.order.InvoiceGridAdapter;
import net.miriria.wholesalermanager.api.TMServerApi;
import net.miriria.wholesalermanager.base.basedialog.HtBaseDialog;
import net.miriria.wholesalermanager.bean.result.KeyValueBean;
import net.miriria.wholesalermanager.bean.result.SaveFreeMailBean;
import net.miriria.wholesalermanager.bean.result.customer.CustomerInfoBean;
import net.miriria.wholesalermanager.bean.result.customer.CustomerListBean;
import net.miriria.wholesalermanager.dialog.TipsDialog;
import net.miriria.wholesalermanager.util.DisplayMetricsUtil;
import net.miriria.wholesalermanager.util.ToastUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 设置提醒
 */

public class TiXingSetDialog extends HtBaseDialog
        implements InvoiceGridAdapter.BillStatusCallback {
    /**
     * Grid adapter over filter_pay1; it calls onBillStatus when a day is picked.
     */
    private InvoiceGridAdapter invoiceGridAdapter;
    private List<KeyValueBean> filter_pay1;
    private Switch txswitch;//提醒开关
    /**
     * Sent as IsRemind; it starts as the bean's raw value and becomes 0 or 1 only after the user
     * presses the switch.
     */
    private int txswitchflag;//开关状态变量
    private int id;//id
    /**
     * Reminder day sent on save: the customer's day while it is one of the grid's, else "0",
     * until a grid item is picked.
     */
    private String dayflag = "0";
    /**
     * Only one of daytype and daytype1 is set, depending on the constructor; the other stays null.
     */
    private CustomerListBean.DataBean.RowsBean daytype;
    private CustomerInfoBean.DataBean.InfoBean daytype1;
    private SetTiXing setTiXing;
    public TiXingSetDialog(Activity activity, CustomerInfoBean.DataBean.InfoBean daytype) {
        super(activity, R.layout.dialog_tixingset);
        float margin = DisplayMetricsUtil.dpToPx(activity, 48);

        float tagHeight = DisplayMetricsUtil.dpToPx(activity, 72);
        setOffset(0f);
        setGravity(Gravity.BOTTOM);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));//透明背景
        // The bean and id must be set before initUI1 and bindData1, which read them. initUI1 must
        // run first so that filter_pay1 and the adapter exist for bindData1.
        this.daytype1 = daytype;
        this.id = this.daytype1.getId();
        initUI1();
        bindData1();
    }
    public TiXingSetDialog(Activity activity, CustomerListBean.DataBean.RowsBean daytype) {
        super(activity, R.layout.dialog_tixingset);
        float margin = DisplayMetricsUtil.dpToPx(activity, 48);

        float tagHeight = DisplayMetricsUtil.dpToPx(activity, 72);
        setOffset(0f);
        setGravity(Gravity.BOTTOM);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));//透明背景
        this.daytype = daytype;
        this.id = this.daytype.getId();
        // Same order rule as the other constructor: initUI creates the list that bindData fills.
        initUI();
        bindData();
    }
    @Override
    public void initUI() {
        GridView invoiceGridView = dialog.findViewById(R.id.day_wv_id);
        filter_pay1 = new ArrayList<>();
        invoiceGridAdapter = new InvoiceGridAdapter(activity, filter_pay1);
        invoiceGridAdapter.setBillStatusCallback(this);
        invoiceGridView.setAdapter(invoiceGridAdapter);
        dialog.findViewById(R.id.close).setOnClickListener(this);
        dialog.findViewById(R.id.ok_tv_id).setOnClickListener(this);
        txswitch = dialog.findViewById(R.id.txswitch);
        // A value other than 0 or 1 leaves the switch at its layout state but is still kept in
        // txswitchflag and sent on save.
        this.txswitchflag = daytype.getIsRemind();
        switch (daytype.getIsRemind()){
            case 0:
                txswitch.setChecked(false);
                break;
            case 1:
                txswitch.setChecked(true);
                break;
            default:
                break;
        }

        txswitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only changes from a user press update the flag; programmatic setChecked calls
                // are ignored.
                if(!buttonView.isPressed()){
                    return;
                }
                if(txswitch.isChecked()){
                    txswitchflag = 1;
                }else{
                    txswitchflag = 0;
                }
            }
        });
    }

    /**
     * Matches initUI but reads daytype1; initUI reads daytype, which the info-bean constructor
     * leaves null.
     */
    public void initUI1() {
        GridView invoiceGridView = dialog.findViewById(R.id.day_wv_id);
        filter_pay1 = new ArrayList<>();
        invoiceGridAdapter = new InvoiceGridAdapter(activity, filter_pay1);
        invoiceGridAdapter.setBillStatusCallback(this);
        invoiceGridView.setAdapter(invoiceGridAdapter);
        dialog.findViewById(R.id.close).setOnClickListener(this);
        dialog.findViewById(R.id.ok_tv_id).setOnClickListener(this);
        txswitch = dialog.findViewById(R.id.txswitch);
        this.txswitchflag = daytype1.getIsRemind();
        switch (daytype1.getIsRemind()){
            case 0:
                txswitch.setChecked(false);
                break;
            case 1:
                txswitch.setChecked(true);
                break;
            default:
                break;
        }

        txswitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(!buttonView.isPressed()){
                    return;
                }
                if(txswitch.isChecked()){
                    txswitchflag = 1;
                }else{
                    txswitchflag = 0;
                }
            }
        });
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close:
                close();
                break;
            case R.id.ok_tv_id:
                // The saved day is dayflag: the day checked in the grid.
                setRemindSaveCall(id, txswitchflag, dayflag);
                break;
        }
    }
    public void bindData() {
        String[] invoiceTitle = activity.getResources().getStringArray(R.array.tixing);
        String[] invoiceValue = activity.getResources().getStringArray(R.array.tixing_1);
        // Titles and values are paired by index, so tixing_1 needs at least as many entries as
        // tixing. An item is checked when its value equals the bean's remind day as a string,
        // ignoring case, e.g. a remind day of 15 matches only the value "15". With no match
        // dayflag stays "0"; with several, the last one sets it.
        for (int i = 0; i < invoiceTitle.length; i++) {
            KeyValueBean bean = new KeyValueBean();
            bean.setKey(invoiceTitle[i]);
            bean.setValue(invoiceValue[i]);
            if (invoiceValue[i].equalsIgnoreCase(daytype.getRemindDay() +"")) {
                bean.setCheck(true);
                dayflag = invoiceValue[i];
            }
            filter_pay1.add(bean);
        }

        invoiceGridAdapter.notifyDataSetChanged();
    }
    /**
     * Same as bindData, but it matches against daytype1's remind day.
     */
    public void bindData1() {
        String[] invoiceTitle = activity.getResources().getStringArray(R.array.tixing);
        String[] invoiceValue = activity.getResources().getStringArray(R.array.tixing_1);
        for (int i = 0; i < invoiceTitle.length; i++) {
            KeyValueBean bean = new KeyValueBean();
            bean.setKey(invoiceTitle[i]);
            bean.setValue(invoiceValue[i]);
            if (invoiceValue[i].equalsIgnoreCase(daytype1.getRemindDay() +"")) {
                bean.setCheck(true);
                dayflag = invoiceValue[i];
            }
            filter_pay1.add(bean);
        }

        invoiceGridAdapter.notifyDataSetChanged();
    }

    /**
     * Sends the three values as a map, with the base class header, to SetRemindSaveCall; the reply
     * goes to setRemindSaveCallback.
     */
    private void setRemindSaveCall(int pid, int flagnum, String dayflag) {
        progressDialog.show();
        Map<String, Object> param = new HashMap<>();
        param.put("Id", pid);
        param.put("IsRemind", flagnum);
        param.put("RemindDay", dayflag);
        TMServerApi serverApi = retrofit.create(TMServerApi.class);
        Call<SaveFreeMailBean> remindSaveCall = serverApi.SetRemindSaveCall(getHeader(), param);
        remindSaveCall.enqueue(setRemindSaveCallback);
    }

    Callback<SaveFreeMailBean> setRemindSaveCallback = new Callback<SaveFreeMailBean>() {
        @Override
        public void onResponse(Call<SaveFreeMailBean> call, Response<SaveFreeMailBean> response) {
            progressDialog.close();
            // A null body shows a server-error tip; any other body shows its message as a toast,
            // whatever it reports.
            SaveFreeMailBean bean = response.body();
            if (bean == null) {
                TipsDialog.showTipsDialogSingle(activity, "提示", "服务器异常");
                return;
            }
            ToastUtil.showShort(bean.getMessage());
            // The dialog closes only when a SetTiXing listener is set; without one it stays open
            // after a save.
            if(setTiXing != null){
                setTiXing.settixing();
                close();
            }

        }

        @Override
        public void onFailure(Call<SaveFreeMailBean> call, Throwable t) {
            progressDialog.close();
        }
    };
    @Override
    public void onBillStatus(KeyValueBean bean) {
        dayflag = bean.getValue();
    }

    public void setTixingset(SetTiXing setTiXing){
        this.setTiXing = setTiXing;
    }

    public interface SetTiXing{
        void settixing();
    }
}
