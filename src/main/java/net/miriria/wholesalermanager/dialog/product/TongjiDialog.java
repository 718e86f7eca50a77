/*
 * Builds a bottom-right filter panel for statistics screens. The constructor takes the caller's
 * current filter values, initUI shows only the rows that flag selects and fills them, and OK hands
 * every value back through ClassDialogCallback before closing. Date ranges come either from the
 * preset grid, where onItemClick writes str1, str2 and timeflag, or from the two date pickers.
 * Address, customer, warehouse, salesperson and supplier values come from child dialogs whose
 * callbacks write into the same fields. The flags field records which ChoseListDialog is open so
 * that puss knows which label and id pair to update.
 */
package net.miriria.wholesalermanager.dialog.product;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.activity.DaiXiaDanActivity;
import net.miriria.wholesalermanager.adapter.TongjiGridAdapter2;
import net.miriria.wholesalermanager.adapter.product.ProductClassAdapter;
import net.miriria.wholesalermanager.api.TMServerApi;
import net.miriria.wholesalermanager.base.basedialog.HtBaseDialog;
import net.miriria.wholesalermanager.bean.AddressBean;
import net.miriria.wholesalermanager.bean.MyListBean;
import net.miriria.wholesalermanager.bean.result.customer.CustomerListBean;
import net.miriria.wholesalermanager.bean.result.product.ClassListBean;
import net.miriria.wholesalermanager.dialog.TipsDialog;
import net.miriria.wholesalermanager.dialog.customer.AddressDialog;
import net.miriria.wholesalermanager.dialog.order.DatePickerDialog1;
import net.miriria.wholesalermanager.dialog.order.DatePickerDialog2;
import net.miriria.wholesalermanager.util.DateTimeUtil;
import net.miriria.wholesalermanager.util.DisplayMetricsUtil;
import net.miriria.wholesalermanager.util.RetrofitUtil;
import net.miriria.wholesalermanager.util.ShaPreUtil;
import net.miriria.wholesalermanager.view.ContactSortModel;
import net.miriria.wholesalermanager.view.PinyinComparator;
import net.miriria.wholesalermanager.view.PinyinUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Acts as the click and grid-item listener for its own views and as the callback target of every
 * child dialog it opens, so all the state below is written from those callbacks and read back when
 * OK is pressed.
 */
public class TongjiDialog extends HtBaseDialog implements AdapterView.OnItemClickListener, DatePickerDialog1.DatePickerCallback, DatePickerDialog2.DatePickerCallback , AddressDialog.AddressDialogCallback, ChoseListDialog.PushText {
    /**
     * Chooses which filter rows initUI shows, from 0 to 5; any other value leaves each row as the
     * layout declares it.
     */
    private int flag;
    private EditText productname1;
    private TextView time1, time2;
    /**
     * Passed to every ChoseListDialog. It is assigned only in customerListBeanCallback, so it
     * stays an empty list until that response succeeds.
     */
    private List<ContactSortModel> SourceDateList = new ArrayList<>();
    /**
     * Maps company name to customer id. When two customers share a name, the later row's id wins.
     */
    private Map map = new HashMap();
    private RelativeLayout ywylin;
    private List<CustomerListBean.DataBean.RowsBean> list = new ArrayList<>();
    private CustomerListBean.DataBean dataBean;
    private List<MyListBean> listBeans = new ArrayList<>();
    //级别
    private String level = "0", provinceName = "", cityName = "", boroughName = "", keyword = "";
    private int provinceId, cityId, boroughId;
    /**
     * Static, so it is shared by every instance. It stays null until some instance's area request
     * returns a body, and it is what the address picker opens with.
     */
    public static AddressBean addresslistBeans;
    /**
     * Index of the checked preset in the jyjb_1 grid: onItemClick sets 0 for today, 1 for three
     * days, 2 for seven days and 3 for this month. Either date picker sets it to -1.
     */
    private int timeflag = 0;
    private String address, kehutxt1 = "", productname = "";
    private int provinceCode = 0, cityCode = 0, districtCode = 0;
    /**
     * Records which list dialog was opened last: 0 customer, 1 warehouse, 2 salesperson, 3
     * supplier. puss reads it to decide which label and id to write.
     */
    private int flags = 0;
    //    客户ID
    private int WarehouseId = 0, CGUserId;
    //    仓库
    private String WarehouseIdName = "";
    private RelativeLayout address_id, gyslin, kehulin, kctjlin;
    private ClassDialogCallback classDialogCallback;
    private int mClassId;
    private String mClassName;
    private ProductClassAdapter classAdapter;
    private List<ClassListBean.DataBean> classBeanList = new ArrayList<>();
    private TextView selectView, address_txt, kehutxt, yewuyuantxt,gys_txt;
    private LinearLayout ddtjlin;
    //    业务员ID
    private int ywyid = 0;
    private String ywytxt = "";
    private TextView kctjtxt;
    private String gystxt;
    private int gysid;
    /**
     * Start and end of the reported range as yyyy-MM-dd strings, or empty after reset.
     */
    private String str1;
    private String str2;

    /**
     * initUI calls equals on kehutxt, WarehouseIdName, productname, ywytxt and gystxt, so these
     * must not be null; address alone is null-checked. timsflag picks the checked grid item.
     */
    public TongjiDialog(Activity activity, int flag, int timsflag, String address, int provinceCode, int cityCode, int districtCode, String kehutxt, int CGUserId, String productname, int WarehouseId, String WarehouseIdName, String ywytxt, int ywyid, String gystxt, int gysid, String str1, String str2) {
        super(activity, R.layout.dialog_tongji_class);
        // 48dp and 72dp are converted to pixels for the current screen density before being passed
        // to setOffset.
        float widthOffset = DisplayMetricsUtil.dpToPx(activity, 48);
        float heightOffset = DisplayMetricsUtil.dpToPx(activity, 72);
        setOffset(widthOffset, heightOffset);
        this.flag = flag;
        timeflag = timsflag;
        this.productname = productname;
        this.WarehouseId = WarehouseId;
        this.WarehouseIdName = WarehouseIdName;
        // A ColorDrawable of 0 is fully transparent, so only the layout's own background is drawn.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        setGravity(Gravity.BOTTOM | Gravity.RIGHT);
        this.address = address;
        this.kehutxt1 = kehutxt;
        this.provinceCode = provinceCode;
        this.cityCode = cityCode;
        this.districtCode = districtCode;
        this.CGUserId = CGUserId;
        this.ywytxt = ywytxt;
        this.ywyid = ywyid;
        this.gysid = gysid;
        this.gystxt = gystxt;
        this.str1 = str1;
        this.str2 = str2;
        // initUI reads every field assigned above, so all of these assignments must happen before
        // it runs.
        initUI();
        // The request is asynchronous; addresslistBeans is only filled when its callback runs.
        getAreaList();
    }

    @Override
    public void initUI() {
        ddtjlin = dialog.findViewById(R.id.ddtjlin);
        gyslin=dialog.findViewById(R.id.gyslin);
        kehutxt = dialog.findViewById(R.id.kehutxt);
        productname1 = dialog.findViewById(R.id.productname);
        kctjtxt = dialog.findViewById(R.id.kctjtxt);
        kctjtxt.setOnClickListener(this);
        yewuyuantxt = dialog.findViewById(R.id.yewuyuantxt);
        yewuyuantxt.setOnClickListener(this);
        gys_txt=dialog.findViewById(R.id.gys_txt);
        gys_txt.setOnClickListener(this);
        kehulin = dialog.findViewById(R.id.kehulin);
        kehulin.setOnClickListener(this);
        ywylin = dialog.findViewById(R.id.ywylin);
        kctjlin = dialog.findViewById(R.id.kctjlin);
        GridView gridView1 = dialog.findViewById(R.id.grid_view_id1);
//        选择时间
        gridView1.setOnItemClickListener(this);
        // Rebuilt from the string array each time. Only the item whose index equals timeflag is
        // checked, so a timeflag of -1 or one past the end leaves nothing checked.
        String[] orderTitle = activity.getResources().getStringArray(R.array.jyjb_1);
        listBeans.clear();
        for (int i = 0; i < orderTitle.length; i++) {
            MyListBean bean = new MyListBean();
            bean.setTitle(orderTitle[i]);
            if (i == timeflag) {
                bean.setChick(true);
            }
            listBeans.add(bean);
        }
        // The adapter keeps this same listBeans instance. reset and onItemClick change it in place
        // and then notify, so the field must not be given a new list.
        adapter2 = new TongjiGridAdapter2(activity, listBeans);
        gridView1.setAdapter(adapter2);

        TextView resetView = dialog.findViewById(R.id.reset_tv_id);
        resetView.setOnClickListener(this);
        TextView okView = dialog.findViewById(R.id.ok_tv_id);
        okView.setOnClickListener(this);
        time1 = dialog.findViewById(R.id.time1);
        // Both date fields always open at today. OK reports str1 and str2; a date picked in these
        // fields goes into them.
        time1.setText(DateTimeUtil.getCurrentDateOrTime("yyyy-MM-dd"));
        time1.setOnClickListener(this);
        time2 = dialog.findViewById(R.id.time2);
        time2.setOnClickListener(this);
        time2.setText(DateTimeUtil.getCurrentDateOrTime("yyyy-MM-dd"));
        address_id = dialog.findViewById(R.id.address_id);
        address_id.setOnClickListener(this);
        address_txt = dialog.findViewById(R.id.address_txt);
        // 按类型显示筛选项
        switch (flag) {
            case 0:
                ddtjlin.setVisibility(View.GONE);
                gyslin.setVisibility(View.GONE);
                kehulin.setVisibility(View.GONE);
                ywylin.setVisibility(View.GONE);
                kehulin.setVisibility(View.GONE);
                ywylin.setVisibility(View.GONE);
                address_id.setVisibility(View.VISIBLE);
                kctjlin.setVisibility(View.GONE);
                break;
            case 1:
                ddtjlin.setVisibility(View.VISIBLE);
                gyslin.setVisibility(View.GONE);
                address_id.setVisibility(View.VISIBLE);
                kehulin.setVisibility(View.VISIBLE);
                ywylin.setVisibility(View.GONE);
                kctjlin.setVisibility(View.GONE);
                break;
            case 2:
                ddtjlin.setVisibility(View.VISIBLE);
                gyslin.setVisibility(View.GONE);
                address_id.setVisibility(View.VISIBLE);
                kehulin.setVisibility(View.VISIBLE);
                ywylin.setVisibility(View.VISIBLE);
                kctjlin.setVisibility(View.GONE);
                break;
            case 3:
                gyslin.setVisibility(View.VISIBLE);
                ddtjlin.setVisibility(View.VISIBLE);
                address_id.setVisibility(View.GONE);
                kehulin.setVisibility(View.GONE);
                ywylin.setVisibility(View.GONE);
                kctjlin.setVisibility(View.GONE);
                break;
            case 4:
                kctjlin.setVisibility(View.VISIBLE);
                gyslin.setVisibility(View.GONE);
                ddtjlin.setVisibility(View.VISIBLE);
                address_id.setVisibility(View.GONE);
                kehulin.setVisibility(View.GONE);
                ywylin.setVisibility(View.GONE);
                break;
            case 5:
                ddtjlin.setVisibility(View.VISIBLE);
                gyslin.setVisibility(View.GONE);
                kehulin.setVisibility(View.GONE);
                ywylin.setVisibility(View.GONE);
                kehulin.setVisibility(View.GONE);
                ywylin.setVisibility(View.GONE);
                address_id.setVisibility(View.VISIBLE);
                kctjlin.setVisibility(View.GONE);
                break;
            default:
                break;
        }

        // The address label keeps its layout text unless a non-empty address was passed in.
        if (address != null && !address.equals("")) {
            address_txt.setText(address);
        }
        // An empty name shows the label "全部" and zeroes the id, so a stale id is never reported.
        // For example, kehutxt "" with CGUserId 17 makes OK report 0.
        if (!kehutxt1.equals("")) {
            kehutxt.setText(kehutxt1);
        } else {
            kehutxt.setText("全部");
            CGUserId = 0;
        }
        // The warehouse, salesperson and supplier rows follow the same rule: an empty name means
        // "全部" and an id of 0.
        if (!WarehouseIdName.equals("")) {
            kctjtxt.setText(WarehouseIdName);
        } else {
            kctjtxt.setText("全部");
            WarehouseId = 0;
        }
        if (!productname.equals("")) {
            productname1.setText(productname);
        }
        if (!ywytxt.equals("")) {
            yewuyuantxt.setText(ywytxt);
        } else {
            yewuyuantxt.setText("全部");
            ywyid = 0;
        }
        if (!gystxt.equals("")) {
            gys_txt.setText(gystxt);
        } else {
            gys_txt.setText("全部");
            gystxt="";
            gysid=0;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.address_id:
                // addresslistBeans may still be null here if the area request has not returned
                // yet.
                AddressDialog addressDialog = new AddressDialog(activity, addresslistBeans);
                addressDialog.setAddressDialogCallback(this);
                addressDialog.show();
                break;
            case R.id.reset_tv_id:
                reset();
                break;
            case R.id.ok_tv_id:
                //                点击确定的时候传值。

                if (!TextUtils.isEmpty(productname1.getText())) {
                    productname = productname1.getText().toString();
                } else {
                    productname = "";
                }
                if (null != classDialogCallback) {
                    // The address and customer name are read from the labels, so with no customer
                    // chosen the name reported is "全部". The fifth argument is always empty. After
                    // a manual date pick, timeflag is -1.
                    classDialogCallback.onClassSelectFinish(timeflag, str1, str2, productname, "", address_txt.getText().toString(), provinceCode, cityCode, districtCode, kehutxt.getText().toString(), CGUserId, WarehouseId, WarehouseIdName, ywytxt, ywyid,gystxt,gysid);
                }
                // The callback runs before close, so the receiver sees the values while the dialog
                // is still open.
                close();
                break;
            case R.id.time1:
                // A manual date no longer matches a preset, so the index is cleared. A caller that
                // reopens the dialog with this value gets no checked grid item.
                timeflag = -1;
                DatePickerDialog1 datePickerDialog = new DatePickerDialog1(activity, time1);

                datePickerDialog.setDatePickerCallback(this);
                // Both ends of the picker are seeded with today, whatever the field currently
                // shows.
                datePickerDialog.bindData(DateTimeUtil.getCurrentDateOrTime("yyyy-MM-dd"), DateTimeUtil.getCurrentDateOrTime("yyyy-MM-dd"));
                datePickerDialog.show();
                break;
            case R.id.time2:
                timeflag = -1;
                DatePickerDialog2 datePickerDialog1 = new DatePickerDialog2(activity, time2);
                datePickerDialog1.setDatePickerCallback(this);
                datePickerDialog1.bindData(DateTimeUtil.getCurrentDateOrTime("yyyy-MM-dd"), DateTimeUtil.getCurrentDateOrTime("yyyy-MM-dd"));
                datePickerDialog1.show();
                break;
            case R.id.kehulin:
                flags = 0;
                ChoseListDialog choseListDialog;
                // The third argument is 0 when the label still reads "全部" and 1 otherwise. The
                // customer dialog gets CGUserId as its fourth argument, while the other three
                // dialogs get WarehouseId.
                if (kehutxt.getText().toString().equals("全部")) {
                    choseListDialog = new ChoseListDialog(activity, SourceDateList, 0, CGUserId, flags, ywyid, gysid);
                } else {
                    choseListDialog = new ChoseListDialog(activity, SourceDateList, 1, CGUserId, flags, ywyid, gysid);
                }
                choseListDialog.setpush(this);
                choseListDialog.show();
                break;
            case R.id.yewuyuantxt:
                // flags must be set before show so that the later puss callback updates the
                // salesperson row rather than another one.
                flags = 2;
                ChoseListDialog choseListDialog2;
                if (yewuyuantxt.getText().toString().equals("全部")) {
                    choseListDialog2 = new ChoseListDialog(activity, SourceDateList, 0, WarehouseId, flags, ywyid, gysid);
                } else {
                    choseListDialog2 = new ChoseListDialog(activity, SourceDateList, 1, WarehouseId, flags, ywyid, gysid);
                }
                choseListDialog2.setpush(this);
                choseListDialog2.show();

                break;
            case R.id.kctjtxt:
                flags = 1;
                ChoseListDialog choseListDialog1;
                if (kctjtxt.getText().toString().equals("全部")) {
                    choseListDialog1 = new ChoseListDialog(activity, SourceDateList, 0, WarehouseId, flags, ywyid, gysid);
                } else {
                    choseListDialog1 = new ChoseListDialog(activity, SourceDateList, 1, WarehouseId, flags, ywyid, gysid);
                }

                choseListDialog1.setpush(this);
                choseListDialog1.show();
                break;
            case R.id.gys_txt:
                flags = 3;
                ChoseListDialog choseListDialog3;
                if (gys_txt.getText().toString().equals("全部")) {
                    choseListDialog3 = new ChoseListDialog(activity, SourceDateList, 0, WarehouseId, flags, ywyid, gysid);
                } else {
                    choseListDialog3 = new ChoseListDialog(activity, SourceDateList, 1, WarehouseId, flags, ywyid, gysid);
                }

                choseListDialog3.setpush(this);
                choseListDialog3.show();
                break;

            default:
                break;
        }
    }

    /**
     * Appends rather than replaces, so calling it twice with the same list duplicates the entries.
     * A null or empty list is ignored, and the adapter is notified only once one exists.
     */
    public void setClassList(List<ClassListBean.DataBean> list) {
        if (list == null || list.size() == 0) {
            return;
        }
        classBeanList.addAll(list);
        if (classAdapter != null) {
            classAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Returns every filter to its no-choice state and checks grid item 0. It clears str1 and str2
     * to empty, so OK right after reset reports empty dates until a preset or picker is used. The
     * time1 and time2 texts are left unchanged.
     */
    private void reset() {
        mClassId = 0;
        mClassName = "";
        address_txt.setText("");
        provinceCode = 0;
        cityCode = 0;
        districtCode = 0;
        timeflag = 0;
        kehutxt.setText("全部");
        CGUserId = 0;
        productname1.setText("");
        yewuyuantxt.setText("全部");
        ywytxt = "";
        ywyid = 0;
        gys_txt.setText("全部");
        gystxt="";
        gysid=0;
        str1 = "";
        str2 = "";
        kctjtxt.setText("全部");
        WarehouseId = 0;
        WarehouseIdName = "";

        // Rebuilding with item 0 checked keeps the grid in step with timeflag 0 set above.
        String[] orderTitle = activity.getResources().getStringArray(R.array.jyjb_1);
        listBeans.clear();
        for (int i = 0; i < orderTitle.length; i++) {
            MyListBean bean1 = new MyListBean();
            bean1.setTitle(orderTitle[i]);
            if (i == 0) {
                bean1.setChick(true);
            }
            listBeans.add(bean1);
        }
        adapter2.notifyDataSetChanged();
    }

    private TongjiGridAdapter2 adapter2;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Tapping the already-checked item leaves the checks as they are but still recomputes the
        // dates below.
        if (!listBeans.get(position).getChick()) {
            for (int i = 0; i < listBeans.size(); i++) {
                listBeans.get(i).setChick(false);
            }
            listBeans.get(position).setChick(true);
        }
        Calendar cal = null;
        Date date2 = null;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        date2 = new Date(System.currentTimeMillis());
        // The end date is always today for every preset.
        str2 = simpleDateFormat.format(date2);
        switch (listBeans.get(position).getTitle()) {
            // Setting DATE to 1 moves to the first of the current month; for example, a tap on day
            // 18 gives day 1 of the same month as the start.
            case "本月":
                SimpleDateFormat dateFormater = new SimpleDateFormat("yyyy-MM-dd");
                cal = Calendar.getInstance();
                cal.set(Calendar.DATE, 1);
                cal.getTime();
                str1 = dateFormater.format(cal.getTime());
                timeflag = 3;
                break;
            case "近七天":
                cal = Calendar.getInstance();
                // -6 makes seven days counting today: on day 10 the start is day 4. Calendar.add
                // carries across month and year boundaries.
                cal.add(Calendar.DAY_OF_YEAR, -6);
                SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                Date date3 = cal.getTime();
                str1 = sdf2.format(date3);
                timeflag = 2;
                break;
            case "近三天":
                cal = Calendar.getInstance();
                // -2 gives three days counting today: on day 10 the start is day 8.
                cal.add(Calendar.DAY_OF_YEAR, -2);
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                Date date1 = cal.getTime();
                str1 = sdf.format(date1);
                timeflag = 1;
                break;
            case "今日":
                SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("yyyy-MM-dd");
                date2 = new Date(System.currentTimeMillis());
                str1 = simpleDateFormat1.format(date2);
                timeflag = 0;
                // There is no default branch. A title matching none of the four cases updates str2
                // only and leaves str1 and timeflag as they were.
                break;
        }

        adapter2.notifyDataSetChanged();

    }

    /**
     * 获取区域列表
     */
    Callback<AddressBean> addressBeanCallback = new Callback<AddressBean>() {

        @Override
        public void onResponse(Call<AddressBean> call, Response<AddressBean> response) {
            AddressBean bean = response.body();
            if (null == bean) {
                TipsDialog.showTipsDialogSingle(activity, activity.getString(R.string.dialog_tips), activity.getString(R.string.server_errro));
                return;
            }
            addresslistBeans = bean;
        }

        @Override
        public void onFailure(Call<AddressBean> call, Throwable t) {
        }
    };

    private void getAreaList() {
        Retrofit retrofit = RetrofitUtil.newInstance().getRetrofit();
        Map<String, Object> param = new HashMap<>();
        // The user id comes from the static DaiXiaDanActivity.uid, and the pftoken header comes
        // from the saved Token preference.
        param.put("CGUserId", DaiXiaDanActivity.uid);
        TMServerApi getAreaDataFormat = retrofit.create(TMServerApi.class);
        ShaPreUtil shaPreUtil = ShaPreUtil.newInstance(activity.getApplicationContext());
        Map<String, String> header = new HashMap<>();
        header.put("pftoken", shaPreUtil.getString(ShaPreUtil.SharePreKey.Token.name()));
        Call<AddressBean> areaListBeanCall = getAreaDataFormat.GetAreaDataFormat(header, param);
        areaListBeanCall.enqueue(addressBeanCallback);
    }

    @Override
    public void onDateRange(String string1, String string2, TextView view) {
        // Only the first string of the range is used. Each picker fills its own field and the
        // date that OK reports.
        time1.setText(string1);
        str1 = string1;
    }

    @Override
    public void onDateRange1(String string1, String string2, TextView view) {
        time2.setText(string1);
        str2 = string1;
    }

    @Override
    public void onSelectAddress(String province, String city, String borough, int provinceCode, int cityCode, int districtCode) {
        // "不限" is the no-limit choice: the label shows only that word and all three codes go back
        // to 0, which is the same as the no-address state.
        if (province.equals("不限")) {
            address_txt.setText(province);
            this.provinceCode = 0;
            this.cityCode = 0;
            this.districtCode = 0;
        } else {
            // Otherwise the three names are joined with single spaces and the picker's codes are
            // stored.
            address_txt.setText(province + " " + city + " " + borough);
            this.provinceCode = provinceCode;
            this.cityCode = cityCode;
            this.districtCode = districtCode;
        }
    }

    Callback<CustomerListBean> customerListBeanCallback = new Callback<CustomerListBean>() {

        @Override
        public void onResponse(Call<CustomerListBean> call, Response<CustomerListBean> response) {
            // The progress dialog is closed first so that it goes away on every return path below.
            closeProgressDialog();
            CustomerListBean bean = response.body();
            if (null == bean) {
                return;
            }
            // Rows whose body has the error flag set are ignored, and SourceDateList keeps its
            // previous contents.
            if (!bean.isIsError()) {
                dataBean = bean.getData();
                if (dataBean.getRows() == null) {
                    return;
                }
                // list must be assigned before filledData runs, because filledData reads ids from
                // it by index.
                list = dataBean.getRows();
                String[] list1 = new String[list.size()];
                for (int i = 0; i < list.size(); i++) {
                    list1[i] = list.get(i).getCompanyName();
                    map.put(list.get(i).getCompanyName(), list.get(i).getId());
                }
                // SourceDateList is sorted in place by PinyinComparator after it is built, so
                // ChoseListDialogs opened later see letter order.
                SourceDateList = filledData(list1);
                // 根据a-z进行排序源数据
                Collections.sort(SourceDateList, new PinyinComparator());

            }
        }

        @Override
        public void onFailure(Call<CustomerListBean> call, Throwable t) {
            closeProgressDialog();

        }
    };

    @Override
    public void puss(String string, int pfuid) {
        // Routes the chosen name and id to the row that flags names. For customers only the label
        // and CGUserId are stored, because OK reads the customer name back from the label.
        switch (flags) {
            case 0:
                string.equals("全部");
                kehutxt.setText(string);
                CGUserId = pfuid;
                break;
            case 1:
                kctjtxt.setText(string);
                WarehouseIdName = string;
                WarehouseId = pfuid;
                break;
            case 2:
                yewuyuantxt.setText(string);
                ywytxt = string;
                ywyid = pfuid;
                break;
            case 3:
                gys_txt.setText(string);
                gystxt=string;
                gysid=pfuid;
                break;
        }
    }

    /**
     * The parameter order matches the call made when OK is pressed, so the two must be changed
     * together.
     */
    public interface ClassDialogCallback {
        void onClassSelectFinish(int timeflag, String string1, String string2, String productName, String getEditText, String address, int provinceCode, int cityCode, int districtCode, String CustomerName1, int CustomerId, int WarehouseId, String WarehouseIdName, String ywytxt, int ywyid,String gystxt,int gysid);

    }

    public void setClassDialogCallback(ClassDialogCallback classDialogCallback) {
        this.classDialogCallback = classDialogCallback;
    }

    /**
     * Requests page 1 with a page size of 10000 to fetch the whole customer list at once. level,
     * the area names, the area ids and the keyword keep their defaults ("0", empty strings, 0), so
     * no filter is sent. The response is handled in customerListBeanCallback.
     */
    private void getCustomerList() {
        showProgressDialog();
        Map<String, Object> param = new HashMap<>();
        param.put("pageindex", 1);
        param.put("pagesize", 10000);
        param.put("userlevel", level);
        param.put("provincename", provinceName);
        param.put("cityname", cityName);
        param.put("boroughname", boroughName);
        //省份 市区 县区
        param.put("province", provinceId);
        param.put("city", cityId);
        param.put("borough", boroughId);
        param.put("searchname", keyword);//模糊搜索
        Retrofit retrofit = RetrofitUtil.newInstance().getRetrofit();
        TMServerApi dealerProductList = retrofit.create(TMServerApi.class);
        ShaPreUtil shaPreUtil = ShaPreUtil.newInstance(dialog.getContext());
        Map<String, String> header = new HashMap<>();
        header.put("pftoken", shaPreUtil.getString(ShaPreUtil.SharePreKey.Token.name()));
        Call<CustomerListBean> customerListBeanCall = dealerProductList.getCustomerList(header, param);
        customerListBeanCall.enqueue(customerListBeanCallback);

    }

    /**
     * 将名称转换为带拼音首字母的排序数据
     */
    private List<ContactSortModel> filledData(String[] date) {
        List<ContactSortModel> mSortList = new ArrayList<ContactSortModel>();
        ArrayList<String> indexString = new ArrayList<String>();
        for (int i = 0; i < date.length; i++) {
            ContactSortModel sortModel = new ContactSortModel();
            sortModel.setName(date[i]);
            sortModel.setId(list.get(i).getId());
            // 汉字转换成拼音
            String pinyin = PinyinUtils.getPingYin(date[i]);
            // The sort key is the first letter of the pinyin in upper case. A key in A to Z is
            // kept, and anything else becomes "#". For example, a name starting with "3" sorts
            // under "#".
            String sortString = pinyin.substring(0, 1).toUpperCase();
            // 正则表达式，判断首字母是否是英文字母
            Pattern pattern = Pattern.compile("[0-9]*");
            Matcher isNum = pattern.matcher(sortString);
            if (sortString.matches("[A-Z]") && !isNum.matches()) {
                sortModel.setSortLetters(sortString.toUpperCase());
                if (!indexString.contains(sortString)) {
                    indexString.add(sortString);
                }
            } else {
                sortModel.setSortLetters("#");
                if (!indexString.contains(sortString)) {
                    String str = "#";
                    indexString.add(str);
                }

            }

            mSortList.add(sortModel);
        }

        // indexString is collected and sorted but not returned; the caller only gets mSortList.
        Collections.sort(indexString);
        return mSortList;
    }

    /**
     * Works in place and returns the same list, keeping the first copy of each value. For
     * ["A","B","A"], i=0 scans from the end, finds index 2 equal and removes it, leaving
     * ["A","B"].
     */
    public static ArrayList removeDuplicate(ArrayList<String> list) {
        for (int i = 0; i < list.size() - 1; i++) {
            for (int j = list.size() - 1; j > i; j--) {
                if (list.get(j).equals(list.get(i))) {
                    list.remove(j);
                }
            }
        }
        return list;
    }

}
