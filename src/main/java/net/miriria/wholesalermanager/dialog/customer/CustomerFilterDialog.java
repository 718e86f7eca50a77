/*
 * Bottom sheet for building a customer filter from area, customer level, a share status (isshare),
 * a start and end date and a salesperson. The owner calls bindData with the current filter to seed
 * the fields, fill the level and share grids and request the salesperson list; the grids, date
 * pickers and salesperson dialog opened here then report back through the callback interfaces this
 * class implements, each updating one field, and onSelectArea likewise accepts an area from a
 * CustomerAreaDialog. The OK button sends all twelve values to CustomerFilterCallback and closes;
 * reset restores the defaults without closing.
 */
package net.miriria.wholesalermanager.dialog.customer;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.adapter.customer.CustomerLevelGridAdapter;
import net.miriria.wholesalermanager.adapter.order.InvoiceGridAdapter3;
import net.miriria.wholesalermanager.api.TMServerApi;
import net.miriria.wholesalermanager.base.basedialog.HtBaseDialog;
import net.miriria.wholesalermanager.bean.result.GetSupplierListBean;
import net.miriria.wholesalermanager.bean.result.KeyValueBean;
import net.miriria.wholesalermanager.bean.result.customer.AreaListBean;
import net.miriria.wholesalermanager.bean.result.customer.CustomerLevelBean;
import net.miriria.wholesalermanager.dialog.TipsDialog;
import net.miriria.wholesalermanager.dialog.order.DatePickerDialog1;
import net.miriria.wholesalermanager.dialog.order.DatePickerDialog2;
import net.miriria.wholesalermanager.util.DisplayMetricsUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 筛选客户
 */

public class CustomerFilterDialog extends HtBaseDialog implements CustomerAreaDialog.CustomerAreaDialogCallback, CustomerLevelGridAdapter.LevelSelectCallback, InvoiceGridAdapter3.BillStatusCallback3, DatePickerDialog1.DatePickerCallback, DatePickerDialog2.DatePickerCallback,YeWuYuanListDialog.PushUI  {

    private CustomerFilterCallback filterCallback;
    private TextView provinceView, cityView, areaView;
    private int provinceId, cityId, areaId;
    private String provinceName = "", cityName = "", areaName = "";
    /**
     * Defaults used when nothing is chosen: level "0", isshare "-1", ids 0 and empty names and
     * dates; reset returns to these same values.
     */
    private String level = "0";
    private List<CustomerLevelBean.DataBean> levelList;
    private CustomerLevelGridAdapter levelGridAdapter;
    /**
     * Key/value options for the share-status grid, filled from two string arrays in bindData.
     */
    private List<KeyValueBean> filter_sfykfp;
    private InvoiceGridAdapter3 invoiceGridAdapter3;
    private Map<String, String> header;
    private ImageView close;
    private TextView mStartTime;
    private TextView mEndTime;
    private int ywyid=0;
    private String ywyname="";
    private String isshare="-1";
    private String mStartDate="";
    private String mEndDate = "";

    private TextView ywytxt;

    /**
     * Starts empty and is replaced by the server list once getYewuYuanList answers.
     */
    private List<GetSupplierListBean.DataBean> beanList = new ArrayList<>();
    public CustomerFilterDialog(Activity activity) {
        super(activity, R.layout.dialog_customer_filter);
        float widthOffset = DisplayMetricsUtil.dpToPx(activity, 48);
        float heightOffset = DisplayMetricsUtil.dpToPx(activity, 72);
        setOffset(0.0f, heightOffset);
        setGravity(Gravity.BOTTOM);

        initUI();
    }

    @Override
    public void initUI() {
        ywytxt = dialog.findViewById(R.id.ywytxt);
        ywytxt.setOnClickListener(this);
        close = dialog.findViewById(R.id.close);
        close.setOnClickListener(this);

        mStartTime = dialog.findViewById(R.id.start1);
        mStartTime.setOnClickListener(this);
        mEndTime = dialog.findViewById(R.id.end1);
        mEndTime.setOnClickListener(this);

        GridView gridView = dialog.findViewById(R.id.customer_level_gv_id);
        levelList = new ArrayList<>();
        levelGridAdapter = new CustomerLevelGridAdapter(activity, levelList);
        levelGridAdapter.setLevelSelectCallback(this);
        gridView.setAdapter(levelGridAdapter);

        TextView resetView = dialog.findViewById(R.id.reset_tv_id);
        resetView.setOnClickListener(this);
        TextView okView = dialog.findViewById(R.id.ok_tv_id);
        okView.setOnClickListener(this);


        GridView invoiceGridView3 = dialog.findViewById(R.id.customer_gx_id);
        filter_sfykfp = new ArrayList<>();
        invoiceGridAdapter3 = new InvoiceGridAdapter3(activity, filter_sfykfp);
        invoiceGridAdapter3.setBillStatusCallback3(this);
        invoiceGridView3.setAdapter(invoiceGridAdapter3);
    }

    @Override
    public void onLevelSelect(CustomerLevelBean.DataBean bean) {
        // The grid hands back the tapped level bean; only its value string is kept.
        level = bean.getValue();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.reset_tv_id:
                reset();
                break;
            case R.id.ok_tv_id:
                // Without a registered callback the chosen filter is discarded, yet the dialog
                // still closes.
                if (filterCallback != null) {
                    filterCallback.onCustomerFilter(
                            provinceName,
                            cityName,
                            areaName,
                            provinceId,
                            cityId,
                            areaId,
                            level,isshare,mStartDate,mEndDate,ywyid,ywyname
                    );
                }
                close();
                break;

            case R.id.close:
                close();
                break;
            case R.id.start1:
                DatePickerDialog1 datePickerDialog1 = new DatePickerDialog1(activity, mStartTime);
                datePickerDialog1.setDatePickerCallback(this);
                // The picker is seeded with the current start date string, which is empty until
                // one is chosen.
                datePickerDialog1.bindData(mStartDate, null);
                datePickerDialog1.show();
                break;
            case R.id.end1:
                DatePickerDialog2 datePickerDialog2= new DatePickerDialog2(activity, mEndTime);
                datePickerDialog2.setDatePickerCallback(this);
                datePickerDialog2.bindData(mEndDate, null);
                datePickerDialog2.show();
                break;
            case R.id.ywytxt:
                // Passes the current salesperson list and id; if the server has not answered yet,
                // this is the initial empty list.
                YeWuYuanListDialog yeWuYuanListDialog = new YeWuYuanListDialog(activity, beanList,ywyid);
                yeWuYuanListDialog.setPushUi(this);
                yeWuYuanListDialog.show();
                break;
        }
    }

    @Override
    public void onSelectArea(AreaListBean bean) {
        // Type 4 sets the district, 3 the city and 2 the province; any other type changes nothing.
        switch (bean.getType()) {
            case 4://区县
                areaName = bean.getName();
                areaId = bean.getId();
                areaView.setText(bean.getName());
                break;
            case 3:
                cityName = bean.getName();
                cityId = bean.getId();
                cityView.setText(bean.getName());
                break;
            case 2:
                provinceName = bean.getName();
                provinceId = bean.getId();
                provinceView.setText(bean.getName());
                break;
        }
    }

    private void reset() {

        provinceName = "";
        cityName = "";
        areaName = "";
        provinceId = 0;
        cityId = 0;
        areaId = 0;
        level = "0";
        isshare = "-1";

        // Both grid adapters are reset too, and the three text views return to their placeholder
        // labels.
        levelGridAdapter.reset();
        invoiceGridAdapter3.reset();
        mStartTime.setText("开始日期");
        mEndTime.setText("截止日期");
        ywytxt.setText("请选择");
        ywyid=0;
        ywyname = "";
        mStartDate = "";
        mEndDate = "";
    }

    /*
    * 用当前的筛选条件初始化界面
    * */
    public void bindData(Map<String, String> header, String province, String city, String area,int provinceId,int cityId,int areaId,String invoice,
                         String level, List<CustomerLevelBean.DataBean> levelList, String isshare, String starttime,String endtime,int ywyid,String ywyname) {
        // Precondition: initUI has run (the constructor does this), since the views and lists set
        // up there are used below.
        this.header = header;
        this.provinceName = province;
        this.cityName = city;
        this.areaName = area;
        this.provinceId = provinceId;
        this.cityId = cityId;
        this.areaId = areaId;
        this.level = level;
        // Levels and share options are appended, so calling bindData twice on one dialog shows
        // each entry twice.
        this.levelList.addAll(levelList);
        this.isshare = isshare;
        this.mStartDate = starttime;
        this.mEndDate = endtime;
        this.ywyid = ywyid;
        this.ywyname = ywyname;
        // The loop reads the levelList parameter, whose beans were just added to the field list,
        // so marking the one whose value equals level shows it checked in the grid; a bean with a
        // null value would throw here.
        for (int i = 0; i < levelList.size();i++){
            if (levelList.get(i).getValue().equals(level)){
                levelList.get(i).setCheck(true);
            }
        }
        // Empty or null strings fall back to the placeholder text instead of being shown.
        if (TextUtils.isEmpty(ywyname)){
            ywytxt.setText("请选择");
        }else {
            ywytxt.setText(ywyname);
        }
        if (TextUtils.isEmpty(starttime)){
            mStartTime.setText("开始日期");
        }else {
            mStartTime.setText(starttime);
        }
        if (TextUtils.isEmpty(endtime)){
            mEndTime.setText("截止日期");
        }else {
            mEndTime.setText(endtime);
        }

        levelGridAdapter.notifyDataSetChanged();

        String[] invoiceTitle3 = activity.getResources().getStringArray(R.array.filter_sure);
        String[] invoiceValue3 = activity.getResources().getStringArray(R.array.filter_sure_1);
        // Titles and values are paired by index, so filter_sure_1 needs at least as many entries
        // as filter_sure. The option whose value matches isshare, ignoring case, starts checked;
        // with the default "-1" that is whichever value equals "-1".
        for (int i = 0; i < invoiceTitle3.length; i++) {
            KeyValueBean bean = new KeyValueBean();
            bean.setKey(invoiceTitle3[i]);
            bean.setValue(invoiceValue3[i]);
            if (invoiceValue3[i].equalsIgnoreCase(isshare)) {
                bean.setCheck(true);
            }
            filter_sfykfp.add(bean);
        }
        invoiceGridAdapter3.notifyDataSetChanged();
        // Fetched last so the salesperson dialog has a list to show.
        getYewuYuanList();
    }

    @Override
    public void onBillStatus3(KeyValueBean bean) {
        isshare = bean.getValue();
    }
    @Override
    public void onDateRange(String startDate, String endDate, TextView view) {
        // Only the first date from the picker is kept; the second argument is ignored.
        mStartDate = startDate;
        mStartTime.setText(startDate);
    }
    @Override
    public void onDateRange1(String startDate, String endDate, TextView view) {
        // The first date argument is taken as the end date here; the second is ignored.
        mEndDate = startDate;
        mEndTime.setText(startDate);
    }

    @Override
    public void setpush(GetSupplierListBean.DataBean name) {
        // Name and id come from the chosen salesperson bean and are sent with the filter on OK.
        ywytxt.setText(name.getRealName());
        ywyname = name.getRealName();
        ywyid = name.getId();
    }


    public interface CustomerFilterCallback {
        /**
         * Parameters follow the order the OK handler passes them; sure carries isshare.
         */
        void onCustomerFilter(String provinceName, String cityName, String areaName,
                              int provinceId, int cityId, int areaId, String level,
                              String sure,String startDate,String endDate,int ywyid,String ywyname);
    }

    public void setFilterCallback(CustomerFilterCallback filterCallback) {
        this.filterCallback = filterCallback;
    }
    public void getYewuYuanList(){
        // Uses the base dialog's retrofit instance and getHeader() rather than the header passed
        // to bindData.
        TMServerApi serverApi = retrofit.create(TMServerApi.class);
        Call<GetSupplierListBean> getSupplierListCall = serverApi.GetSupplierListCall(getHeader());
        getSupplierListCall.enqueue(getSupplierListBeanCallback);
    }
    Callback<GetSupplierListBean> getSupplierListBeanCallback = new Callback<GetSupplierListBean>() {
        @Override
        public void onResponse(Call<GetSupplierListBean> call, Response<GetSupplierListBean> response) {
            GetSupplierListBean bean = response.body();
            // A null body shows a server-error tip and keeps the previous salesperson list;
            // onFailure shows a network-error tip.
            if (bean == null) {
                TipsDialog.showTipsDialogSingle(activity, "提示",
                        "服务器异常");
                return;
            }
            beanList = bean.getData();
        }

        @Override
        public void onFailure(Call<GetSupplierListBean> call, Throwable t) {
            TipsDialog.showTipsDialogSingle(activity, "提示",
                    "网络异常");
        }
    };

}
