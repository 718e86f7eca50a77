/*
 * Drives an Android statistics screen with five tabs (jyjb, ddtj, gytj, kctj, sptj), several with
 * sub-buttons whose methods clear the row lists, set column headings and the mode in flags, then
 * send one Retrofit request. The callback appends the page to a shared list, binds a fresh adapter
 * and usually fills the three header totals. Startup runs initUI, then bindData, which opens jyjb,
 * then builds the date popup. The popup, the TongjiDialog filter result and swipe refresh all end
 * in pullDown, which restarts at page 1 and reissues the request chosen by flags. Scrolling to the
 * bottom calls pullUp for the next page.
 */
package net.miriria.wholesalermanager.activity.tongji;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zyyoona7.popup.EasyPopup;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import net.miriria.swiperefreshrecycler.SwipeRefreshRecyclerView;
import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.adapter.order.DeliveryAdapter;
import net.miriria.wholesalermanager.adapter.tongji.TongJiList1Adapter;
import net.miriria.wholesalermanager.adapter.tongji.TongJiList2Adapter;
import net.miriria.wholesalermanager.adapter.tongji.TongJiList3Adapter;
import net.miriria.wholesalermanager.adapter.tongji.TongJiList4Adapter;
import net.miriria.wholesalermanager.adapter.tongji.TongJiList5Adapter;
import net.miriria.wholesalermanager.adapter.tongji.TongJiList6Adapter;
import net.miriria.wholesalermanager.adapter.tongji.TongJiList7Adapter;
import net.miriria.wholesalermanager.api.TMServerApi;
import net.miriria.wholesalermanager.base.baseactivity.BaseWithBackActivity;
import net.miriria.wholesalermanager.bean.result.GetDataByDayBean;
import net.miriria.wholesalermanager.bean.result.GetDataByPfuserBean;
import net.miriria.wholesalermanager.bean.result.GetDataBycgUserBean;
import net.miriria.wholesalermanager.bean.result.GetOrderTotalDataBean;
import net.miriria.wholesalermanager.bean.result.GetPFPurchaseOrderBean;
import net.miriria.wholesalermanager.bean.result.GetProductBySalesBean;
import net.miriria.wholesalermanager.bean.result.GetProductIOListBean;
import net.miriria.wholesalermanager.bean.result.GetProductIOTotalCountBean;
import net.miriria.wholesalermanager.bean.result.GetPurchaseOrderTotalDataBean;
import net.miriria.wholesalermanager.dialog.order.ChuRuKuDialog;
import net.miriria.wholesalermanager.dialog.order.DatePickerDialog1;
import net.miriria.wholesalermanager.dialog.order.DatePickerDialog2;
import net.miriria.wholesalermanager.dialog.product.TongjiDialog;
import net.miriria.wholesalermanager.util.DateTimeUtil;
import net.miriria.wholesalermanager.util.DisplayMetricsUtil;
import net.miriria.wholesalermanager.util.PageUtil;
import net.miriria.wholesalermanager.util.ToastUtil;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Implements the picker, filter-dialog, refresh and load-data callbacks so that each result is
 * written into this activity's shared fields and then passed to the request method chosen by
 * flags.
 */
public class TongJiActivity extends BaseWithBackActivity implements ChuRuKuDialog.DeliveryCallback,DatePickerDialog1.DatePickerCallback,DatePickerDialog2.DatePickerCallback,SwipeRefreshRecyclerView.LoadDataCallback, TongjiDialog.ClassDialogCallback,SwipeRefreshLayout.OnRefreshListener{

    private Activity context;
    private TextView back_btn_id;
    private TextView print_tv_id;
    private TextView jyjb;
    private TextView ddtj;
    private TextView gytj;
    private TextView kctj;
    private TextView sptj;
    private TextView spxstop;
    private TextView ddxdl;

    private TextView ddtjtxt1;
    private TextView ddtjtxt2;
    private TextView ddtjtxt3;

    private TextView kctjtxt1;
    private TextView kctjtxt2;
    private TextView kctjtxt3;
    private TextView kctjtxt4;

    private LinearLayout jyjblin;
    private LinearLayout ddtjlin;
    private LinearLayout kctjlin;
    private LinearLayout lin3;

    private ListView list;
    /**
     * Every list callback calls onLoadComplete on this view, but the adapters are set on
     * recyclerView below.
     */
    private SwipeRefreshRecyclerView refreshRecyclerView;
    private SwipeRefreshLayout refreshLayout;
    /**
     * Receives a new adapter on each list response; initUI turns off its nested scrolling so that
     * scrlin scrolls the whole list and drives paging.
     */
    private RecyclerView recyclerView;
    /**
     * These adapter fields are replaced on each response by a new instance over the whole
     * accumulated list, so they carry no paging state of their own.
     */
    private TongJiList1Adapter adapter;
    private TongJiList2Adapter adapter1;
    private TongJiList3Adapter adapter2;
    private TongJiList4Adapter adapter3;
    private TongJiList5Adapter adapter4;
    private TongJiList7Adapter adapter7;
    private DeliveryAdapter deliveryAdapter;

    private ChuRuKuDialog.DeliveryCallback deliveryCallback;
    private ChuRuKuDialog chuRuKuDialog;
    private TextView title;
    private TextView titles;
    private TextView title1;
    private TextView title2;
    private TextView txt1;
    private TextView txt2;
    private TextView txt3;
    private TextView txt4;
    private TextView toptxt1;
    private TextView toptxt2;
    private TextView toptxt3;

    private LinearLayout lin1;
    private LinearLayout lin2;
    private TextView time1;
    private TextView time2;
    private TextView sure_btn;
    private TextView zidingyi;
    private TextView benyue;
    private TextView qitian;
    private TextView santian;
    private TextView jinri;
    private TextView v;
    private NestedScrollView scoll;
    private ImageView img1;
    private ImageView img2;
    private ImageView img3;

    /**
     * Date-range popup anchored to the title; its views jinri, santian, qitian, benyue, zidingyi,
     * lin1, lin2, time1, time2 and sure_btn are bound only when initWeiboPop's view callback runs.
     */
    private EasyPopup mWeiboPop;

    /**
     * Custom range from the popup pickers: onDateRange and onDateRange1 write these, sure_btn
     * overwrites them from the field text with dashes turned into dots, and showDialog and
     * showDialog1 seed the pickers with them.
     */
    private String mStartDate="";
    private String mStartDate1="";
    private String mEndDate="";
    private View view;
    private  PopupWindow popupWindow;
    private int popupWidth;
    private int popupHeight;
    private NestedScrollView scrlin;


    /**
     * Tells TongjiDialog which list opened it: 0 for jyjb, 1 for ddtj and its first two
     * sub-buttons, 2 for ddtjtxt3, 3 for gytj, 4 for kctj, 5 for sptj. spxstop, ddxdl and the
     * kctjtxt buttons leave it unchanged.
     */
    private int dialogflag=0;//弹跳标志
    /**
     * Range kind passed to TongjiDialog: -1 custom, 0 today, 1 three days, 2 seven days, 3 this
     * month. Each range method sets it again before calling pullDown.
     */
    private int timsflag=0;//时间标志

    /**
     * Range sent with every list request. initUI sets both to today before bindData runs, so the
     * first requests already have a range.
     */
    private String startDate;
    private String endDate;
    private String address="";
    /**
     * Region filters from TongjiDialog. A value of 0 means the key is left out of the request map,
     * so the server gets no region constraint.
     */
    private int provinceCode=0;
    private int cityCode=0;
    private int districtCode=0;


    private TongjiDialog tongjiDialog;

    /**
     * 0 to 4 for the five tabs. Only the two getdatabyday callbacks read it, and they fill the
     * header only when it is 1.
     */
    private int tjFlag=0;//统计类型标志
    /**
     * Rows accumulate here across pages because every list callback appends with addAll. The tab
     * and sub-button methods and pullDown therefore clear the lists before page 1; otherwise old
     * rows would stay above the new ones. list1 takes both by-day lists, list2 sales, list3
     * getdatabypfuser, list4 purchase orders, list5 stock IO, list7 raw getdatabycguser rows and
     * list6 the filtered copy that is shown.
     */
    private List<GetDataByDayBean.RowsBean> list1=new ArrayList<>();
    private List<GetProductBySalesBean.RowsBean> list2=new ArrayList<>();
    private List<GetDataByPfuserBean.RowsBean> list3=new ArrayList<>();
    private List<GetPFPurchaseOrderBean.RowsBean> list4=new ArrayList<>();
    private List<GetProductIOListBean.RowsBean> list5=new ArrayList<>();
    private List<GetDataBycgUserBean.RowsBean> list6=new ArrayList<>();
    private List<GetDataBycgUserBean.RowsBean> list7=new ArrayList<>();

    /**
     * 1-based page number sent as Page.pageIndex. It is reset to 1 on every new list, and pullUp
     * raises it only while it is below totalPage.
     */
    private int pageIndex=1;
    /**
     * Selects what pullDown and pullUp reissue: 0 getproductbysales1, 1 getdatabyday1, 2
     * GetPFPurchaseOrder, 3 getdatabyday, 4 getdatabycguser, 5 getdatabypfuser, 6 to 9
     * GetProductIOList, 10 getproductbysales.
     */
    private int flags=0;
    /**
     * Set from the total of each list response through PageUtil.getTotalPage. It is 0 until the
     * first list response, and with pageIndex at 1 the check 1 < 0 fails, so pullUp does nothing
     * before then.
     */
    private int totalPage;
    /**
     * Always put into the GetProductIOList map. Kctj_1 to Kctj_4 set it to -1, 1, 0 and 3, and
     * pullDown leaves it alone, so flags 6 to 9 can share one call.
     */
    private int IOType=-1;
    /**
     * Starts at -1. Because -1 is non-zero, getdatabyday, getdatabyday1 and getdatabycguser send
     * CGUserId -1 until onClassSelectFinish stores another value.
     */
    private int CGUserId=-1;
    private String kehutxt="";
    /**
     * Which header total the jyjb tab shows: 0 Img1, 1 Img2, 2 Img3. pullDown reruns the matching
     * method for flags 0 and 1, so a refresh keeps the chosen header.
     */
    private int imgflag=0;
    /**
     * Sent to GetProductIOList only when non-zero; WarehouseIdName is kept only to hand back to
     * TongjiDialog.
     */
    private int WarehouseId=0;
    private String productname="";

    private String WarehouseIdName="";
    /**
     * Filter texts and ids from TongjiDialog. ywyid is sent by getdatabypfuser and gysid by
     * GetPFPurchaseOrder only when non-zero. gystxt is dropped when empty or 全部.
     */
    private String ywytxt="";
    private int ywyid=0;
    private String gystxt="";
    private int gysid=0;




    /**
     * Order matters: initUI binds views and sets today's range, bindData opens jyjb, which already
     * sends requests, and only then is the popup built, before any title click can show it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tongji);
        initUI();
        bindData();
        initWeiboPop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Builds the popup once. Each clickable view gets its own onClick1 instance, which dispatches
     * on view id. Both date fields start at today's date in yyyy-MM-dd. The popup is 150 dp wide
     * and closes on an outside touch.
     */
    private void initWeiboPop(){
        mWeiboPop = EasyPopup.create()
                .setContentView(this, R.layout.churuku_xiala_dialog)
                .setAnimationStyle(R.style.TopPopAnim)
                .setOnViewListener(new EasyPopup.OnViewListener() {
                    @Override
                    public void initViews(View view, EasyPopup basePopup) {
                        jinri=view.findViewById(R.id.jinri);
                        jinri.setOnClickListener(new onClick1());
                        santian=view.findViewById(R.id.santian);
                        santian.setOnClickListener(new onClick1());
                        qitian=view.findViewById(R.id.qitian);
                        qitian.setOnClickListener(new onClick1());
                        benyue=view.findViewById(R.id.benyue);
                        benyue.setOnClickListener(new onClick1());
                        zidingyi=view.findViewById(R.id.zidingyi);
                        zidingyi.setOnClickListener(new onClick1());
                        lin1=view.findViewById(R.id.lin1);
                        lin2=view.findViewById(R.id.lin2);
                        time1=view.findViewById(R.id.time1);
                        time1.setOnClickListener(new onClick1());
                        time1.setText(DateTimeUtil.getCurrentDateOrTime("yyyy-MM-dd"));
                        time2=view.findViewById(R.id.time2);
                        time2.setOnClickListener(new onClick1());
                        time2.setText(DateTimeUtil.getCurrentDateOrTime("yyyy-MM-dd"));
                        sure_btn=view.findViewById(R.id.sure_btn);
                        sure_btn.setOnClickListener(new onClick1());
                    }
                })
                //设置宽高
                .setWidth(DisplayMetricsUtil.dpToPx(activity,150))
                .setHeight(WindowManager.LayoutParams.WRAP_CONTENT)
                //是否允许点击PopupWindow之外的地方消失
                .setFocusAndOutsideEnable(true)
                //构建出PopupWindow
                .apply();
    }


    @Override
    public void onPullDownData() {
        pullDown();
    }

    /**
     * Load-more request from refreshRecyclerView. It takes the same path as the scroll-bottom
     * listener that initUI sets on scrlin.
     */
    @Override
    public void onPullUpData() {
        pullUp();
    }

    /**
     * Restarts the current list at page 1. It clears all seven lists, because the callbacks
     * append, then reissues the request chosen by flags with the stored range and filters, so a
     * new range or filter applies to the list already on screen.
     */
    private void pullDown() {
        // Skips the dialog while the swipe spinner runs; the request methods called below open the
        // progress dialog themselves as well.
        if (!refreshLayout.isRefreshing()) {
            showProgressDialog();
        }
        pageIndex = 1;
        list1.clear();
        list2.clear();
        list3.clear();
        list4.clear();
        list5.clear();
        list6.clear();
        list7.clear();

        switch (flags){
            // jyjb sales top: page 1 is fetched again and the header totals are reloaded for the
            // chosen image button. getProductBySalesBeanCallback leaves the header alone when
            // flags is 0, so the Img call is what refreshes it.
            case 0:
                getproductbysales1(startDate,endDate);
                if(imgflag==0){
                    Img1();
                }
                if(imgflag==1){
                    Img2();
                }
                if(imgflag==2){
                    Img3();
                }
                break;
            // jyjb ten-day view. The start is today minus 9 days, giving ten days including today,
            // formatted with Locale.CHINA; the end is today in the default locale.
            case 1:
                Calendar rightNow = Calendar.getInstance();
                rightNow.add(Calendar.DAY_OF_YEAR,-9);
                SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                Date date1 = rightNow.getTime();
                String datetime1 = sdf.format(date1);

                SimpleDateFormat simpleDateFormat =new SimpleDateFormat("yyyy-MM-dd");
                Date date = new Date(System.currentTimeMillis());
                String datetime = simpleDateFormat .format(date);

                // The ten-day list is refetched on every refresh, whatever the range, and this
                // case also reloads the header totals below.
                getdatabyday1(datetime1,datetime);
                if(imgflag==0){
                    Img1();
                }
                if(imgflag==1){
                    Img2();
                }
                if(imgflag==2){
                    Img3();
                }

                break;
            // From here on, the request uses the stored startDate and endDate, and the header is
            // filled by the list response itself, not by an Img call.
            case 2:
                GetPFPurchaseOrder(startDate,endDate);
                break;
            case 3:
                getdatabyday(startDate, endDate);
                break;
            case 4:
                getdatabycguser(startDate, endDate);
                break;
            case 5:
                getdatabypfuser(startDate, endDate);
                break;
            // The four stock sub-lists differ only by IOType, which still holds the value that
            // Kctj_1 to Kctj_4 last set.
            case 6:
            case 7:
            case 8:
            case 9:
                GetProductIOList(startDate, endDate);
                break;
            case 10:
                getproductbysales(startDate, endDate);
                break;
        }

    }

    /**
     * Example: with totalPage 3 and pageIndex 1, two calls request pages 2 and 3, and a third call
     * does nothing. flags 0 and 1 have no case here, so no further page is requested for the jyjb
     * lists.
     */
    private void pullUp() {
        if (pageIndex < totalPage) {
            pageIndex++;
            switch (flags){
                case 2:
                    GetPFPurchaseOrder(startDate, endDate);
                    break;
                case 3:
                    getdatabyday(startDate, endDate);
                    break;
                case 4:
                    getdatabycguser(startDate, endDate);
                    break;
                case 5:
                    getdatabypfuser(startDate, endDate);
                    break;
                case 6:
                case 7:
                case 8:
                case 9:
                    GetProductIOList(startDate, endDate);
                    break;
                case 10:
                    getproductbysales(startDate, endDate);
                    break;
            }
        }
    }

    /**
     * Receives TongjiDialog's result. The range methods it calls set the title, timsflag and dates
     * themselves and then call pullDown, so the new filters apply to whichever list flags
     * currently selects.
     */
    @Override
    public void onClassSelectFinish(int timeflag, String startDate, String endDate, String productname, String kehu, String address, int provinceCode, int cityCode, int districtCode, String kehutxt, int CGUserId, int WarehouseId, String WarehouseIdName, String ywytxt, int ywyid, String gystxt, int gysid) {
        this.address=address;
        this.provinceCode=provinceCode;
        this.cityCode=cityCode;
        this.districtCode=districtCode;
        this.CGUserId=CGUserId;
        this.kehutxt=kehutxt;
        this.productname=productname;
        this.WarehouseIdName=WarehouseIdName;
        this.WarehouseId=WarehouseId;
        this.ywytxt=ywytxt;
        this.ywyid=ywyid;
        this.gystxt=gystxt;
        this.gysid=gysid;
        this.startDate=startDate;
        this.endDate=endDate;
        timsflag=timeflag;
        // The filters are stored before this switch because every range method ends in pullDown,
        // which reads these fields. For timeflag 0 to 3 the dialog's dates are replaced by ones
        // computed from today. Only -1 keeps the dates as given.
        switch (timeflag){
            case -1:
                zidingyi(startDate,endDate);
                break;
            case 0:
                toDay();
                break;
            case 1:
                santian();
                break;
            case 2:
                qitian();
                break;
            case 3:
                benyue();
                break;
        }

    }

    /**
     * Swipe gesture on refreshLayout. The spinner is stopped by the response callback on a
     * non-null body or by the list failure handlers.
     */
    @Override
    public void onRefresh() {
        pullDown();
    }


    /**
     * One listener class shared by the popup views. Preset ranges load and then close the popup.
     * zidingyi only swaps lin1 for lin2 to show the date fields, and sure_btn applies them.
     */
    class onClick1 implements View.OnClickListener{
        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.jinri://今日
                    toDay();
                    mWeiboPop.dismiss();
                    break;
                case R.id.santian://近三天
                    santian();
                    mWeiboPop.dismiss();
                    break;
                case R.id.qitian://七天
                    qitian();
                    mWeiboPop.dismiss();
                    break;
                case R.id.benyue://本月
                    benyue();
                    mWeiboPop.dismiss();
                    break;
                // The picker writes its choice into time1 through onDateRange. Both bindData
                // arguments are today's date, not the stored custom range.
                case R.id.time1://起始时间
                    DatePickerDialog1 datePickerDialog=new DatePickerDialog1(activity,time1);
                    datePickerDialog.setDatePickerCallback(TongJiActivity.this);
                    String start=DateTimeUtil.getCurrentDateOrTime("yyyy-MM-dd");
                    String end=DateTimeUtil.getCurrentDateOrTime("yyyy-MM-dd");
                    datePickerDialog.bindData(start,end);
                    datePickerDialog.show();
                    break;
                case R.id.time2://结束时间
                    DatePickerDialog2 datePickerDialog1=new DatePickerDialog2(activity,time2);
                    datePickerDialog1.setDatePickerCallback(TongJiActivity.this);
                    String start1=DateTimeUtil.getCurrentDateOrTime("yyyy-MM-dd");
                    String end1=DateTimeUtil.getCurrentDateOrTime("yyyy-MM-dd");
                    datePickerDialog1.bindData(start1,end1);
                    datePickerDialog1.show();
                    break;
                // Reads the field text rather than mStartDate and mEndDate, so fields left at
                // today still work. Dashes become dots, so custom ranges are sent as yyyy.MM.dd
                // while preset ranges send yyyy-MM-dd.
                case R.id.sure_btn://自定义确定按钮
                    mStartDate= time1.getText().toString().replace("-", ".");
                    mEndDate= time2.getText().toString().replace("-", ".");
                    zidingyi(mStartDate,mEndDate);
                    mWeiboPop.dismiss();
                    break;
                // Only renames the title and shows the date fields; nothing is loaded until
                // sure_btn.
                case R.id.zidingyi://自定义
                    title.setText("自定义");
                    lin1.setVisibility(View.GONE);
                    lin2.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    /**
     * Start and end are both today, so the range is a single day; timsflag 0 matches the value
     * TongjiDialog sends for this choice.
     */
    public void toDay(){
        timsflag=0;
        title.setText("今日");
        SimpleDateFormat simpleDateFormat =new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date(System.currentTimeMillis());
        String  datetime = simpleDateFormat .format(date);
        startDate=datetime;
        endDate=datetime;
        pullDown();
    }

    public void santian(){
        timsflag=1;
        title.setText("近三天");
        Calendar rightNow = Calendar.getInstance();
        // Minus two days gives a three-day window including today.
        rightNow.add(Calendar.DAY_OF_YEAR,-2);
        SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        Date date1 = rightNow.getTime();
        startDate=sdf.format(date1);
        endDate=sdf.format(new Date());
        pullDown();
    }

    public void qitian(){
        timsflag=2;
        title.setText("近七天");
        Calendar rightNow = Calendar.getInstance();
        // Minus six days gives a seven-day window including today.
        rightNow.add(Calendar.DAY_OF_YEAR,-6);
        SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        Date date1 = rightNow.getTime();
        startDate=sdf.format(date1);
        endDate=sdf.format(new Date());
        pullDown();
    }

    /**
     * Setting DATE to 1 moves the calendar to the first of the current month, keeping the time of
     * day. Only the date part is formatted, so the range runs from the 1st through today; for
     * example, on the 15th it covers 15 days.
     */
    public void benyue(){
        timsflag=3;
        title.setText("本月");
        SimpleDateFormat dateFormater = new SimpleDateFormat("yyyy-MM-dd");
        java.util.Calendar cal = java.util.Calendar.getInstance();
        cal.set(java.util.Calendar.DATE, 1);
        cal.getTime();
        startDate=dateFormater.format(cal.getTime());

        SimpleDateFormat simpleDateFormat =new SimpleDateFormat("yyyy-MM-dd");
        Date date2 = new Date(System.currentTimeMillis());
        endDate=simpleDateFormat.format(date2);
        pullDown();
    }

    /**
     * Called with dotted dates from sure_btn, or with the dialog's dates unchanged from
     * onClassSelectFinish. It restores lin1 and hides lin2 so the popup reopens on the preset
     * list; lin1 and lin2 exist only after initWeiboPop's view callback has run.
     */
    public void zidingyi(String mStartDate,String mEndDate){
        timsflag=-1;
        title.setText(mStartDate+"-"+mEndDate);
        lin1.setVisibility(View.VISIBLE);
        lin2.setVisibility(View.GONE);
        this.startDate=mStartDate;
        this.endDate=mEndDate;
        pullDown();
    }

    /**
     * Binds views, registers this activity as the click listener, and sets startDate and endDate
     * to today before bindData issues the first requests.
     */
    @Override
    public void initUI() {
        super.initUI();
        // Adds the status-bar spacer and the translucent flag before any view is looked up.
        setTheme();
        scrlin=findViewById(R.id.scrlin);
        refreshLayout =findViewById(R.id.swipeRefreshLayoutss);
        refreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorAccent));//设置SwipeRefreshLayou的旋转动画颜色
        refreshLayout.setOnRefreshListener(this);
        title=findViewById(R.id.title_id);
        // The title is also the button that opens mWeiboPop, handled in onClick.
        title.setOnClickListener(this);
        title.setText("今日");
        SimpleDateFormat simpleDateFormat =new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date(System.currentTimeMillis());
        String  datetime = simpleDateFormat .format(date);
        startDate=datetime;
        endDate=datetime;
        toptxt1=findViewById(R.id.toptxt1);
        toptxt2=findViewById(R.id.toptxt2);
        toptxt3=findViewById(R.id.toptxt3);
        back_btn_id = findViewById(R.id.back_btn_id);
        back_btn_id.setOnClickListener(this);
        print_tv_id = findViewById(R.id.print_tv_id);
        print_tv_id.setOnClickListener(this);
        ddtj=findViewById(R.id.ddtj);
        ddtj.setOnClickListener(this);
        gytj=findViewById(R.id.gytj);
        gytj.setOnClickListener(this);
        jyjb=findViewById(R.id.jyjb);
        jyjb.setOnClickListener(this);
        kctj=findViewById(R.id.kctj);
        kctj.setOnClickListener(this);
        sptj=findViewById(R.id.sptj);
        sptj.setOnClickListener(this);
        spxstop=findViewById(R.id.spxstop);
        spxstop.setOnClickListener(this);
        ddxdl=findViewById(R.id.ddxdl);
        ddxdl.setOnClickListener(this);
        ddtjtxt1=findViewById(R.id.ddtjtxt1);
        ddtjtxt1.setOnClickListener(this);
        ddtjtxt2=findViewById(R.id.ddtjtxt2);
        ddtjtxt2.setOnClickListener(this);
        ddtjtxt3=findViewById(R.id.ddtjtxt3);
        ddtjtxt3.setOnClickListener(this);

        kctjtxt1=findViewById(R.id.kctjtxt1);
        kctjtxt1.setOnClickListener(this);
        kctjtxt2=findViewById(R.id.kctjtxt2);
        kctjtxt2.setOnClickListener(this);
        kctjtxt3=findViewById(R.id.kctjtxt3);
        kctjtxt3.setOnClickListener(this);
        kctjtxt4=findViewById(R.id.kctjtxt4);
        kctjtxt4.setOnClickListener(this);

        img1=findViewById(R.id.img1);
        img1.setOnClickListener(this);
        img2=findViewById(R.id.img2);
        img2.setOnClickListener(this);
        img3=findViewById(R.id.img3);
        img3.setOnClickListener(this);



        jyjblin=findViewById(R.id.jyjblin);
        ddtjlin=findViewById(R.id.ddtjlin);
        kctjlin=findViewById(R.id.kctjlin);

        titles=findViewById(R.id.titles);
        title1=findViewById(R.id.title1);
        title2=findViewById(R.id.title2);

        txt1=findViewById(R.id.txt1);
        txt2=findViewById(R.id.txt2);
        txt3=findViewById(R.id.txt3);
        txt4=findViewById(R.id.txt4);

        lin3=findViewById(R.id.lin3);

        refreshRecyclerView = findViewById(R.id.list_view);
        refreshRecyclerView.setLoadDataCallback(this);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(activity);
        refreshRecyclerView.setLayoutManager(layoutManager);

        // With nested scrolling off, the RecyclerView lays out inside scrlin, and scrlin's scroll
        // position reflects the end of the list, which the listener below relies on.
        recyclerView =findViewById(R.id.recycler_view1);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));

        // 滚动到底部时加载下一页
        scrlin.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Bottom reached when scrollY equals the content height minus the viewport height.
                // Example: with content of 2000 px and a viewport of 800 px, it fires at scrollY
                // 1200. It needs exact equality, so a scroll that stops any pixels short does not
                // load more.
                if(scrollY==v.getChildAt(0).getMeasuredHeight()-v.getMeasuredHeight()){
                    pullUp();
                }
            }
        });
    }




    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Tab and sub-button cases set dialogflag before loading, so a later print_tv_id click opens
     * TongjiDialog for the matching list.
     */
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.back_btn_id:
                finish();
                break;
            case R.id.title_id:
                // ycoff is half the height difference between the title and the clicked view,
                // passed as the popup's vertical offset.
                int ycoff = (title.getHeight() -view.getHeight())/2;
                mWeiboPop.showAtAnchorView(view,2,0,0,ycoff);
                break;
            case R.id.ddtj://订单统计按钮
                dialogflag=1;
                Ddtj();
                break;
            case R.id.ddtjtxt1://订单统计1按钮
                dialogflag=1;
                Ddtj_1();
                break;
            case R.id.ddtjtxt2://订单统计2按钮
                dialogflag=1;
                Ddtj_2();
                break;
            case R.id.ddtjtxt3://订单统计3按钮
                dialogflag=2;
                Ddtj_3();
                break;
            case R.id.jyjb://经营简报按钮
                dialogflag=0;
                Jyjb();
                break;
            case R.id.spxstop://商品销售top按钮
                Jyjb_1();
                break;
            case R.id.ddxdl:
                Jyjb_2();
                break;
            case R.id.gytj://供应统计按钮
                dialogflag=3;
                Gytj();
                break;
            case R.id.kctj://库存统计按钮
                dialogflag=4;
                Kctj();
                break;
            case R.id.sptj://商品统计按钮
                dialogflag=5;
                Sptj();
                break;
            case R.id.kctjtxt1://库存统计1按钮
                Kctj_1();
                break;
            case R.id.kctjtxt2://库存统计2按钮
                Kctj_2();
                break;
            case R.id.kctjtxt3://库存统计3按钮
                Kctj_3();
                break;
            case R.id.kctjtxt4://库存统计4按钮
                Kctj_4();
                break;
            case R.id.print_tv_id://更多
                // Passes every current filter and the range so the dialog can show them; the
                // user's choice comes back through onClassSelectFinish.
                tongjiDialog =new TongjiDialog(activity,dialogflag,timsflag,address,provinceCode,cityCode,districtCode,kehutxt,CGUserId,productname,WarehouseId,WarehouseIdName,ywytxt,ywyid,gystxt,gysid,startDate,endDate );
                tongjiDialog.setClassDialogCallback(this);
                tongjiDialog.show();
                break;
            // The image buttons only change which header totals are shown; the list below is left
            // as it is.
            case R.id.img1:
                Img1();
                break;
            case R.id.img2:
                Img2();
                break;
            case R.id.img3:
                Img3();
                break;
                default:
                    break;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }


    /**
     * Resets timsflag and the region filters, then reloads today's range through toDay; the other
     * filters from TongjiDialog keep their values.
     */
    public void regst(){
        timsflag=0;
        address="";
        provinceCode=0;
        cityCode=0;
        districtCode=0;
        toDay();
    }

    /**
     * Opens the jyjb tab: highlights its icon and text, shows jyjblin and lin3, then sends two
     * requests, the sales list from Jyjb_1 and the order totals from Img1.
     */
    public void Jyjb(){
        tjFlag=0;
        pageIndex=1;
        ddtjlin.setVisibility(View.GONE);
        jyjblin.setVisibility(View.VISIBLE);
        kctjlin.setVisibility(View.GONE);
        titles.setText("订单总额（元）");
        title1.setText("订单支付金额（元）");
        title2.setText("订单量");
        txt1.setTextSize(12);
        txt2.setTextSize(12);
        txt3.setTextSize(12);
        txt4.setTextSize(12);

        // All five icons get drawable1's minimum size as bounds, so they match in size.
        // setCompoundDrawables draws with bounds that must already be set, which is why setBounds
        // comes first.
        Drawable drawable1 = getResources().getDrawable(R.drawable.icon4s);
        drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
        Drawable drawable2 = getResources().getDrawable(R.drawable.icon3);
        drawable2.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
        Drawable drawable3 = getResources().getDrawable(R.drawable.icon2);
        drawable3.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
        Drawable drawable4 = getResources().getDrawable(R.drawable.icon1);
        drawable4.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
        Drawable drawable5 = getResources().getDrawable(R.drawable.icon5);
        drawable5.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
        jyjb.setCompoundDrawables(drawable1, null, null, null);
        ddtj.setCompoundDrawables(drawable2, null, null, null);
        gytj.setCompoundDrawables(drawable3, null, null, null);
        kctj.setCompoundDrawables(drawable4, null, null, null);
        sptj.setCompoundDrawables(drawable5, null, null, null);
        jyjb.setTextColor(getResources().getColor(R.color.color_fff68f));
        ddtj.setTextColor(getResources().getColor(R.color.color_a0b0fb));
        gytj.setTextColor(getResources().getColor(R.color.color_a0b0fb));
        kctj.setTextColor(getResources().getColor(R.color.color_a0b0fb));
        sptj.setTextColor(getResources().getColor(R.color.color_a0b0fb));

        // Jyjb_1 sets flags to 0, so a later pullDown reruns this pair of requests for the stored
        // imgflag.
        Jyjb_1();
        lin3.setVisibility(View.VISIBLE);

        Img1();
    }

    /**
     * Opens ddtj. Ddtj_1 then overwrites the title1 and title2 text set here and starts the by-day
     * list with flags 3; tjFlag 1 lets its callback fill the header.
     */
    public void Ddtj(){
        tjFlag=1;
        pageIndex=1;
        Drawable drawable1 = getResources().getDrawable(R.drawable.icon4);
        drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
        Drawable drawable2 = getResources().getDrawable(R.drawable.icon3s);
        drawable2.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
        Drawable drawable3 = getResources().getDrawable(R.drawable.icon2);
        drawable3.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
        Drawable drawable4 = getResources().getDrawable(R.drawable.icon1);
        drawable4.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
        Drawable drawable5 = getResources().getDrawable(R.drawable.icon5);
        drawable5.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
        jyjb.setCompoundDrawables(drawable1, null, null, null);
        ddtj.setCompoundDrawables(drawable2, null, null, null);
        gytj.setCompoundDrawables(drawable3, null, null, null);
        kctj.setCompoundDrawables(drawable4, null, null, null);
        sptj.setCompoundDrawables(drawable5, null, null, null);
        jyjb.setTextColor(getResources().getColor(R.color.color_a0b0fb));
        ddtj.setTextColor(getResources().getColor(R.color.color_fff68f));
        gytj.setTextColor(getResources().getColor(R.color.color_a0b0fb));
        kctj.setTextColor(getResources().getColor(R.color.color_a0b0fb));
        sptj.setTextColor(getResources().getColor(R.color.color_a0b0fb));
        ddtjlin.setVisibility(View.VISIBLE);
        jyjblin.setVisibility(View.GONE);
        kctjlin.setVisibility(View.GONE);
        lin3.setVisibility(View.GONE);
        titles.setText("订单总额（元）");
        title1.setText("客户总数");
        title2.setText("订单总数");
        Ddtj_1();
    }

    /**
     * Unlike the other tabs, it loads directly with flags 2 instead of through a sub-button. list5
     * is not cleared here; the stock methods that fill it clear it first.
     */
    public void Gytj(){
        tjFlag=2;
        flags=2;
        pageIndex=1;
        Drawable drawable1 = getResources().getDrawable(R.drawable.icon4);
        drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
        Drawable drawable2 = getResources().getDrawable(R.drawable.icon3);
        drawable2.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
        Drawable drawable3 = getResources().getDrawable(R.drawable.icon2s);
        drawable3.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
        Drawable drawable4 = getResources().getDrawable(R.drawable.icon1);
        drawable4.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
        Drawable drawable5 = getResources().getDrawable(R.drawable.icon5);
        drawable5.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
        jyjb.setCompoundDrawables(drawable1, null, null, null);
        ddtj.setCompoundDrawables(drawable2, null, null, null);
        gytj.setCompoundDrawables(drawable3, null, null, null);
        kctj.setCompoundDrawables(drawable4, null, null, null);
        sptj.setCompoundDrawables(drawable5, null, null, null);
        jyjb.setTextColor(getResources().getColor(R.color.color_a0b0fb));
        ddtj.setTextColor(getResources().getColor(R.color.color_a0b0fb));
        gytj.setTextColor(getResources().getColor(R.color.color_fff68f));
        kctj.setTextColor(getResources().getColor(R.color.color_a0b0fb));
        sptj.setTextColor(getResources().getColor(R.color.color_a0b0fb));
        ddtjlin.setVisibility(View.GONE);
        jyjblin.setVisibility(View.GONE);
        lin3.setVisibility(View.GONE);
        kctjlin.setVisibility(View.GONE);
        titles.setText("采购金总额（元）");
        title1.setText("采购商品数");
        title2.setText("供应订单数");
        txt1.setText("商品名称");
        txt2.setVisibility(View.GONE);
        txt3.setText("采购数量");
        txt4.setText("采购价格");
        txt1.setTextSize(12);
        txt2.setTextSize(12);
        txt3.setTextSize(12);
        txt4.setTextSize(12);
        list1.clear();
        list2.clear();
        list3.clear();
        list4.clear();
        list6.clear();
        list7.clear();

        GetPFPurchaseOrder(startDate,endDate);


    }
    /**
     * Opens kctj and loads the first stock sub-list through Kctj_1, which sets IOType -1 and the
     * column headings.
     */
    public void Kctj(){
        ddtjlin.setVisibility(View.GONE);
        jyjblin.setVisibility(View.GONE);
        lin3.setVisibility(View.GONE);
        tjFlag=3;
        pageIndex=1;
        Drawable drawable1 = getResources().getDrawable(R.drawable.icon4);
        drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
        Drawable drawable2 = getResources().getDrawable(R.drawable.icon3);
        drawable2.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
        Drawable drawable3 = getResources().getDrawable(R.drawable.icon2);
        drawable3.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
        Drawable drawable4 = getResources().getDrawable(R.drawable.icon1s);
        drawable4.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
        Drawable drawable5 = getResources().getDrawable(R.drawable.icon5);
        drawable5.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
        jyjb.setCompoundDrawables(drawable1, null, null, null);
        ddtj.setCompoundDrawables(drawable2, null, null, null);
        gytj.setCompoundDrawables(drawable3, null, null, null);
        kctj.setCompoundDrawables(drawable4, null, null, null);
        sptj.setCompoundDrawables(drawable5, null, null, null);
        jyjb.setTextColor(getResources().getColor(R.color.color_a0b0fb));
        ddtj.setTextColor(getResources().getColor(R.color.color_a0b0fb));
        gytj.setTextColor(getResources().getColor(R.color.color_a0b0fb));
        kctj.setTextColor(getResources().getColor(R.color.color_fff68f));
        sptj.setTextColor(getResources().getColor(R.color.color_a0b0fb));
        kctjlin.setVisibility(View.VISIBLE);
        titles.setText("入库商品总数");
        title1.setText("出库商品总数");
        title2.setText("调拨商品总数");
        Kctj_1();
    }
    /**
     * Opens sptj with flags 10 and loads page 1 of getproductbysales. Its response also fills the
     * header, because flags is not 0.
     */
    public void Sptj(){
        pageIndex=1;
        ddtjlin.setVisibility(View.GONE);
        jyjblin.setVisibility(View.GONE);
        lin3.setVisibility(View.GONE);
        tjFlag=4;
        txt1.setTextSize(12);
        txt2.setTextSize(12);
        txt3.setTextSize(12);
        txt4.setTextSize(12);
        Drawable drawable1 = getResources().getDrawable(R.drawable.icon4);
        drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
        Drawable drawable2 = getResources().getDrawable(R.drawable.icon3);
        drawable2.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
        Drawable drawable3 = getResources().getDrawable(R.drawable.icon2);
        drawable3.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
        Drawable drawable4 = getResources().getDrawable(R.drawable.icon1);
        drawable4.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
        Drawable drawable5 = getResources().getDrawable(R.drawable.icon5s);
        drawable5.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
        jyjb.setCompoundDrawables(drawable1, null, null, null);
        ddtj.setCompoundDrawables(drawable2, null, null, null);
        gytj.setCompoundDrawables(drawable3, null, null, null);
        kctj.setCompoundDrawables(drawable4, null, null, null);
        sptj.setCompoundDrawables(drawable5, null, null, null);
        jyjb.setTextColor(getResources().getColor(R.color.color_a0b0fb));
        ddtj.setTextColor(getResources().getColor(R.color.color_a0b0fb));
        gytj.setTextColor(getResources().getColor(R.color.color_a0b0fb));
        kctj.setTextColor(getResources().getColor(R.color.color_a0b0fb));
        sptj.setTextColor(getResources().getColor(R.color.color_fff68f));
        kctjlin.setVisibility(View.GONE);
        titles.setText("总销售金额（元）");
        title1.setText("总销售数量");
        title2.setText("商品数");
        txt1.setText("商品名称");
        txt2.setVisibility(View.GONE);
        txt3.setText("销售量");
        txt4.setText("销售额（元）");
        txt1.setTextSize(12);
        txt2.setTextSize(12);
        txt3.setTextSize(12);
        txt4.setTextSize(12);
        list1.clear();
        list2.clear();
        list3.clear();
        list4.clear();
        list5.clear();
        list7.clear();
        list6.clear();
        flags=10;
        getproductbysales(startDate,endDate);
    }


    /**
     * Sales-top view of jyjb. flags 0 makes pullDown reuse getproductbysales1, which always
     * requests page 1 without the product-name filter.
     */
    public void Jyjb_1(){
        list1.clear();
        list2.clear();
        list3.clear();
        list4.clear();
        list5.clear();
        list6.clear();
        list7.clear();
        pageIndex=1;
        txt1.setText("商品名称");
        txt2.setVisibility(View.GONE);
        txt3.setText("销货量");
        txt4.setText("销售金额(元)");
        txt1.setTextSize(12);
        txt2.setTextSize(12);
        txt3.setTextSize(12);
        txt4.setTextSize(12);
        spxstop.setTextColor(getResources().getColor(R.color.color_white));
        spxstop.setBackground(getResources().getDrawable(R.drawable.btnbackg4));
        ddxdl.setTextColor(getResources().getColor(R.color.color_5f7df4));
        ddxdl.setBackground(getResources().getDrawable(R.drawable.btnbackgblue1));
        flags=0;
        getproductbysales1(startDate, endDate);

    }

    /**
     * Ten-day order view of jyjb. For example, ending on the 20th, it starts on the 11th: ten days
     * inclusive. The range ignores startDate and endDate, and tjFlag stays 0, so the header keeps
     * the Img totals.
     */
    public void Jyjb_2(){
        list1.clear();
        list2.clear();
        list3.clear();
        list4.clear();
        list5.clear();
        list6.clear();
        list7.clear();
        pageIndex=1;
        txt1.setText("日期");
        txt2.setVisibility(View.VISIBLE);
        txt2.setText("总笔数");
        txt3.setText("支付总额");
        txt4.setText("订单总金额(元)");

        spxstop.setTextColor(getResources().getColor(R.color.color_5f7df4));
        spxstop.setBackground(getResources().getDrawable(R.drawable.btnbackgblue1));
        ddxdl.setTextColor(getResources().getColor(R.color.color_white));
        ddxdl.setBackground(getResources().getDrawable(R.drawable.btnbackg4));
            flags=1;
            Calendar rightNow = Calendar.getInstance();
            rightNow.add(Calendar.DAY_OF_YEAR,-9);
            SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            Date date1 = rightNow.getTime();
            String datetime1 = sdf.format(date1);
            SimpleDateFormat simpleDateFormat =new SimpleDateFormat("yyyy-MM-dd");
            Date date = new Date(System.currentTimeMillis());
            String datetime = simpleDateFormat .format(date);

            getdatabyday1(datetime1, datetime);
    }

    /**
     * By-day order list with flags 3. It uses 10 sp headings where the sibling views use 12, and
     * its callback fills the header because Ddtj set tjFlag to 1.
     */
    public void Ddtj_1(){
        pageIndex=1;
        txt1.setText("下单日期");
        txt2.setVisibility(View.VISIBLE);
        txt2.setText("笔数");
        txt3.setText("订单总额（元）");
        txt4.setText("已支付总额（元）");
        title1.setText("订单收款金额（元）");
        title2.setText("订单总笔数");
        txt1.setTextSize(10);
        txt2.setTextSize(10);
        txt3.setTextSize(10);
        txt4.setTextSize(10);
        ddtjtxt1.setTextColor(getResources().getColor(R.color.color_white));
        ddtjtxt1.setBackground(getResources().getDrawable(R.drawable.btnbackg4));
        ddtjtxt2.setTextColor(getResources().getColor(R.color.color_5f7df4));
        ddtjtxt2.setBackground(getResources().getDrawable(R.drawable.btnbackgblue1));
        ddtjtxt3.setTextColor(getResources().getColor(R.color.color_5f7df4));
        ddtjtxt3.setBackground(getResources().getDrawable(R.drawable.btnbackgblue1));
        list1.clear();
        list2.clear();
        list3.clear();
        list4.clear();
        list5.clear();
        list6.clear();
        list7.clear();
        flags=3;
        getdatabyday(startDate,endDate);
    }

    /**
     * flags 4 loads getdatabycguser. txt2 is hidden, so the text set on it is not shown.
     */
    public void Ddtj_2(){
        pageIndex=1;
        txt1.setText("商品名称");
        txt2.setVisibility(View.GONE);
        txt2.setText("笔数");
        txt3.setText("笔数");
        txt4.setText("订单金额（元）");
        title1.setText("客户总数");
        title2.setText("订单总数");
        txt1.setTextSize(12);
        txt2.setTextSize(12);
        txt3.setTextSize(12);
        txt4.setTextSize(12);
        ddtjtxt1.setTextColor(getResources().getColor(R.color.color_5f7df4));
        ddtjtxt1.setBackground(getResources().getDrawable(R.drawable.btnbackgblue1));
        ddtjtxt2.setTextColor(getResources().getColor(R.color.color_white));
        ddtjtxt2.setBackground(getResources().getDrawable(R.drawable.btnbackg4));
        ddtjtxt3.setTextColor(getResources().getColor(R.color.color_5f7df4));
        ddtjtxt3.setBackground(getResources().getDrawable(R.drawable.btnbackgblue1));
        list1.clear();
        list2.clear();
        list3.clear();
        list4.clear();
        list5.clear();
        list6.clear();
        list7.clear();
        flags=4;
        getdatabycguser(startDate,endDate);
    }

    /**
     * flags 5 loads getdatabypfuser, which adds YeWuYuanId when ywyid is non-zero. onClick sets
     * dialogflag 2 for this view.
     */
    public void Ddtj_3(){
        list1.clear();
        list2.clear();
        list3.clear();
        list4.clear();
        list5.clear();
        pageIndex=1;
        list6.clear();
        list7.clear();
        txt1.setText("业务员");
        txt2.setVisibility(View.VISIBLE);
        txt2.setText("代下单");
        txt3.setText("自下单");
        txt4.setText("总额（元）");
        title1.setText("代下单订单总额（元）");
        title2.setText("自下订单总额（元）");
        txt1.setTextSize(12);
        txt2.setTextSize(12);
        txt3.setTextSize(12);
        txt4.setTextSize(12);
        ddtjtxt1.setTextColor(getResources().getColor(R.color.color_5f7df4));
        ddtjtxt1.setBackground(getResources().getDrawable(R.drawable.btnbackgblue1));
        ddtjtxt2.setTextColor(getResources().getColor(R.color.color_5f7df4));
        ddtjtxt2.setBackground(getResources().getDrawable(R.drawable.btnbackgblue1));
        ddtjtxt3.setTextColor(getResources().getColor(R.color.color_white));
        ddtjtxt3.setBackground(getResources().getDrawable(R.drawable.btnbackg4));
        flags=5;
        getdatabypfuser(startDate,endDate);
    }

    /**
     * Kctj_1 to Kctj_4 differ in the highlighted button, flags (6 to 9) and IOType (-1, 1, 0, 3).
     * Only Kctj_1 sets the column headings, which the other three keep.
     */
    public void Kctj_1(){
        list1.clear();
        list2.clear();
        list3.clear();
        list4.clear();
        list5.clear();
        list6.clear();
        list7.clear();
        pageIndex=1;
        txt1.setText("商品名称");
        txt2.setVisibility(View.GONE);
        txt3.setText("库存");
        txt4.setText("出入库数量");
        txt1.setTextSize(12);
        txt2.setTextSize(12);
        txt3.setTextSize(12);
        txt4.setTextSize(12);
        kctjtxt1.setTextColor(getResources().getColor(R.color.color_white));
        kctjtxt1.setBackground(getResources().getDrawable(R.drawable.btnbackg4));
        kctjtxt2.setTextColor(getResources().getColor(R.color.color_5f7df4));
        kctjtxt2.setBackground(getResources().getDrawable(R.drawable.btnbackgblue1));
        kctjtxt3.setTextColor(getResources().getColor(R.color.color_5f7df4));
        kctjtxt3.setBackground(getResources().getDrawable(R.drawable.btnbackgblue1));
        kctjtxt4.setTextColor(getResources().getColor(R.color.color_5f7df4));
        kctjtxt4.setBackground(getResources().getDrawable(R.drawable.btnbackgblue1));
        flags=6;
        IOType=-1;
        GetProductIOList(startDate, endDate);
    }

    public void Kctj_2(){
        list1.clear();
        list2.clear();
        list3.clear();
        list4.clear();
        list5.clear();
        list6.clear();
        list7.clear();
        pageIndex=1;
        txt1.setTextSize(12);
        txt2.setTextSize(12);
        txt3.setTextSize(12);
        txt4.setTextSize(12);
        kctjtxt1.setTextColor(getResources().getColor(R.color.color_5f7df4));
        kctjtxt1.setBackground(getResources().getDrawable(R.drawable.btnbackgblue1));
        kctjtxt2.setTextColor(getResources().getColor(R.color.color_white));
        kctjtxt2.setBackground(getResources().getDrawable(R.drawable.btnbackg4));
        kctjtxt3.setTextColor(getResources().getColor(R.color.color_5f7df4));
        kctjtxt3.setBackground(getResources().getDrawable(R.drawable.btnbackgblue1));
        kctjtxt4.setTextColor(getResources().getColor(R.color.color_5f7df4));
        kctjtxt4.setBackground(getResources().getDrawable(R.drawable.btnbackgblue1));
        flags=7;
        IOType=1;
        GetProductIOList(startDate, endDate);
    }

    public void Kctj_3(){
        list1.clear();
        list2.clear();
        list3.clear();
        list4.clear();
        list5.clear();
        list6.clear();
        list7.clear();
        pageIndex=1;
        kctjtxt1.setTextColor(getResources().getColor(R.color.color_5f7df4));
        kctjtxt1.setBackground(getResources().getDrawable(R.drawable.btnbackgblue1));
        kctjtxt2.setTextColor(getResources().getColor(R.color.color_5f7df4));
        kctjtxt2.setBackground(getResources().getDrawable(R.drawable.btnbackgblue1));
        kctjtxt3.setTextColor(getResources().getColor(R.color.color_white));
        kctjtxt3.setBackground(getResources().getDrawable(R.drawable.btnbackg4));
        kctjtxt4.setTextColor(getResources().getColor(R.color.color_5f7df4));
        kctjtxt4.setBackground(getResources().getDrawable(R.drawable.btnbackgblue1));
        flags=8;
        IOType=0;
        txt1.setTextSize(12);
        txt2.setTextSize(12);
        txt3.setTextSize(12);
        txt4.setTextSize(12);
        GetProductIOList(startDate, endDate);
    }

    public void Kctj_4(){
        list1.clear();
        list2.clear();
        list3.clear();
        list4.clear();
        list5.clear();
        list6.clear();
        list7.clear();
        pageIndex=1;
        txt1.setTextSize(12);
        txt2.setTextSize(12);
        txt3.setTextSize(12);
        txt4.setTextSize(12);
        kctjtxt1.setTextColor(getResources().getColor(R.color.color_5f7df4));
        kctjtxt1.setBackground(getResources().getDrawable(R.drawable.btnbackgblue1));
        kctjtxt2.setTextColor(getResources().getColor(R.color.color_5f7df4));
        kctjtxt2.setBackground(getResources().getDrawable(R.drawable.btnbackgblue1));
        kctjtxt3.setTextColor(getResources().getColor(R.color.color_5f7df4));
        kctjtxt3.setBackground(getResources().getDrawable(R.drawable.btnbackgblue1));
        kctjtxt4.setTextColor(getResources().getColor(R.color.color_white));
        kctjtxt4.setBackground(getResources().getDrawable(R.drawable.btnbackg4));
        flags=9;
        IOType=3;
        GetProductIOList(startDate, endDate);
    }


    /**
     * Header totals for jyjb from GetOrderTotalData. imgflag is stored so pullDown can repeat this
     * call after a refresh or a range change.
     */
    public void Img1(){
        imgflag=0;
        titles.setText("订单总额（元）");
        title1.setText("订单支付金额（元）");
        title2.setText("订单量");

        img1.setImageDrawable(getResources().getDrawable(R.drawable.ico1));
        img2.setImageDrawable(getResources().getDrawable(R.drawable.ico2s));
        img3.setImageDrawable(getResources().getDrawable(R.drawable.ico3s));

        GetOrderTotalData(startDate,endDate);
    }

    /**
     * Same pattern, with purchase totals from GetPurchaseOrderTotalData and imgflag 1.
     */
    public void Img2(){
        imgflag=1;
        titles.setText("采购总金额（元）");
        title1.setText("采购商品数");
        title2.setText("采购订单数");

        img1.setImageDrawable(getResources().getDrawable(R.drawable.ico1s));
        img2.setImageDrawable(getResources().getDrawable(R.drawable.ico2));
        img3.setImageDrawable(getResources().getDrawable(R.drawable.ico3s));

        GetPurchaseOrderTotalData(startDate,endDate);
    }

    /**
     * Same pattern, with in, out and transfer counts from GetProductIOTotalCountCall and imgflag
     * 2.
     */
    public void Img3(){
        imgflag=2;
        titles.setText("入库数量");
        title1.setText("出库数量");
        title2.setText("调拨数量");

        img1.setImageDrawable(getResources().getDrawable(R.drawable.ico1s));
        img2.setImageDrawable(getResources().getDrawable(R.drawable.ico2s));
        img3.setImageDrawable(getResources().getDrawable(R.drawable.ico3));

        GetProductIOTotalCountCall(startDate,endDate);
    }

    /**
     * Runs after initUI, so the views and today's range exist when Jyjb sends its requests.
     */
    @Override
    public void bindData() {
        super.bindData();
        Jyjb();
    }

    @Override
    public void onDelivery(String name) {
        title.setText(name);
        if(!name.equals("自定义")){
            chuRuKuDialog.dismiss();
        }
    }

    /**
     * Opens the start picker seeded with the stored custom range; the value picked arrives in
     * onDateRange.
     */
    @Override
    public void showDialog(String statr, TextView timetxt) {
        DatePickerDialog1 datePickerDialog=new DatePickerDialog1(activity,timetxt);
        datePickerDialog.setDatePickerCallback(this);
        datePickerDialog.bindData(mStartDate,mEndDate);
        datePickerDialog.show();
    }

    @Override
    public void showDialog1(String start1, TextView timetxt1) {
        DatePickerDialog2 datePickerDialog=new DatePickerDialog2(activity,timetxt1);
        datePickerDialog.setDatePickerCallback(this);
        datePickerDialog.bindData(mStartDate,mEndDate);
        datePickerDialog.show();
    }

    @Override
    public void onSure(String time) {
        title.setText(mStartDate+"至"+mEndDate);
        chuRuKuDialog.dismiss();
    }

    /**
     * Only the start value is kept; the end argument is ignored.
     */
    @Override
    public void onDateRange(String start, String end, TextView timetxt) {
        mStartDate=start;
        timetxt.setText(start);
    }

    /**
     * The value in the first argument is taken as the end date and also written into the given
     * field.
     */
    @Override
    public void onDateRange1(String start1, String end1, TextView timetxt1) {
        mEndDate=start1;
        timetxt1.setText(start1);
    }

    /**
     * Looks up the platform's internal status_bar_height dimension id by reflection and converts
     * it to pixels. Any exception along the way leaves result at 0, and the spacer view added by
     * setTheme then has no height.
     */
    public int getStatusBarHeight() {
        int result = 0;
        try {
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object o = c.newInstance();
            Field field = c.getField("status_bar_height");
            int x = Integer.parseInt(field.get(o).toString());
            result = getResources().getDimensionPixelSize(x);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * On API 19 and later, adds a full-width view, as tall as the status bar and colored
     * titlr_bg_color, to the decor view, and makes the status bar translucent so that view shows
     * behind it.
     */
    public void setTheme(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {//19以上才有
            View v = new View(this);
            ViewGroup.LayoutParams lParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getStatusBarHeight());
            v.setBackgroundColor(ContextCompat.getColor(this, R.color.titlr_bg_color));//该颜色为你标题栏的颜色
            v.setLayoutParams(lParams);
            ViewGroup view = (ViewGroup) getWindow().getDecorView();
            view.addView(v);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * Header totals only: start and end are sent as they are, with no filters or paging, and the
     * callback fills toptxt1 to toptxt3 through isInteger.
     */
    public void GetOrderTotalData(String startDate,String endDate){
        showProgressDialog();
        TMServerApi serverApi = retrofit.create(TMServerApi.class);
        Map<String, Object> map = new HashMap<>();
        map.put("start",startDate );
        map.put("end",endDate );
        Call<GetOrderTotalDataBean> getOrderTotalDataBeanCall = serverApi.GetOrderTotalDataCall(getHeader(), map);
        getOrderTotalDataBeanCall.enqueue(getOrderTotalDataBeanCallBack);
    }
    /**
     * 获取支付总额
     */
    retrofit2.Callback<GetOrderTotalDataBean> getOrderTotalDataBeanCallBack = new retrofit2.Callback<GetOrderTotalDataBean>() {
        // A null body shows the toast and leaves the header unchanged; failure only closes the
        // progress dialog.
        @Override
        public void onResponse(Call<GetOrderTotalDataBean> call, Response<GetOrderTotalDataBean> response) {
            closeProgressDialog();
            GetOrderTotalDataBean getOrderTotalDataBean = response.body();
            if (getOrderTotalDataBean == null) {
                ToastUtil.showShort("服务器异常");
            } else {
                refreshLayout.setRefreshing(false);
                toptxt1.setText(isInteger(getOrderTotalDataBean.getOrderTotalPrice()+""));
                toptxt2.setText(isInteger(getOrderTotalDataBean.getOrderPayTotalPrice()+""));
                toptxt3.setText(isInteger(getOrderTotalDataBean.getOrderTotalCount()+""));
            }
        }

        @Override
        public void onFailure(Call<GetOrderTotalDataBean> call, Throwable t) {
            closeProgressDialog();
        }
    };

    /**
     * Purchase header totals, same form as GetOrderTotalData, with no filters or paging.
     */
    public void GetPurchaseOrderTotalData(String startDate,String endDate){
        showProgressDialog();
        TMServerApi serverApi = retrofit.create(TMServerApi.class);
        Map<String, Object> map = new HashMap<>();
        map.put("start",startDate );
        map.put("end",endDate );
        Call<GetPurchaseOrderTotalDataBean> getPurchaseOrderTotalDataBeanCall = serverApi.GetPurchaseOrderTotalDataCall(getHeader(), map);
        getPurchaseOrderTotalDataBeanCall.enqueue(getPurchaseOrderTotalDataBeanCallback);
    }
    /**
     * 采购入库
     */
    retrofit2.Callback<GetPurchaseOrderTotalDataBean> getPurchaseOrderTotalDataBeanCallback = new retrofit2.Callback<GetPurchaseOrderTotalDataBean>() {
        @Override
        public void onResponse(Call<GetPurchaseOrderTotalDataBean> call, Response<GetPurchaseOrderTotalDataBean> response) {
            closeProgressDialog();
            GetPurchaseOrderTotalDataBean getOrderTotalDataBean = response.body();
            if (getOrderTotalDataBean == null) {
                ToastUtil.showShort("服务器异常");
            } else {
                refreshLayout.setRefreshing(false);
                toptxt1.setText(isInteger(getOrderTotalDataBean.getOrderProductTotalMoney()+""));
                toptxt2.setText(isInteger(getOrderTotalDataBean.getOrderProductTotalCount()+""));
                toptxt3.setText(isInteger(getOrderTotalDataBean.getOrderTotalCount()+""));
            }
        }

        @Override
        public void onFailure(Call<GetPurchaseOrderTotalDataBean> call, Throwable t) {
            closeProgressDialog();
        }
    };

    /**
     * In, out and transfer count totals for the header, same form as the other total requests.
     */
    public void GetProductIOTotalCountCall(String startDate,String endDate){
        showProgressDialog();
        TMServerApi serverApi = retrofit.create(TMServerApi.class);
        Map<String, Object> map = new HashMap<>();
        map.put("start",startDate );
        map.put("end",endDate );
        Call<GetProductIOTotalCountBean> getProductIOTotalCountBeanCall = serverApi.GetProductIOTotalCountCall(getHeader(), map);
        getProductIOTotalCountBeanCall.enqueue(getProductIOTotalCountBeanCallback);
    }
    /**
     * 出入数量
     */
    retrofit2.Callback<GetProductIOTotalCountBean> getProductIOTotalCountBeanCallback = new retrofit2.Callback<GetProductIOTotalCountBean>() {
        @Override
        public void onResponse(Call<GetProductIOTotalCountBean> call, Response<GetProductIOTotalCountBean> response) {
            closeProgressDialog();
            GetProductIOTotalCountBean getOrderTotalDataBean = response.body();
            if (getOrderTotalDataBean == null) {
                ToastUtil.showShort("服务器异常");
            } else {
                refreshLayout.setRefreshing(false);
                toptxt1.setText(isInteger(getOrderTotalDataBean.getINTotalCouont()+""));
                toptxt2.setText(isInteger(getOrderTotalDataBean.getOUTTotalCouont()+""));
                toptxt3.setText(isInteger(getOrderTotalDataBean.getDBTotalCouont()+""));
            }
        }

        @Override
        public void onFailure(Call<GetProductIOTotalCountBean> call, Throwable t) {
            closeProgressDialog();
        }
    };


    /**
     * Paged by pageIndex, unlike getdatabyday1, which always asks for page 1. Zero-valued filters
     * are left out; for example, provinceCode 0 sends no province key.
     */
    public void getdatabyday(String startDate,String endDate){
        showProgressDialog();
        TMServerApi serverApi = retrofit.create(TMServerApi.class);
        Map<String, Object> map = new HashMap<>();
        map.put("start",startDate );
        map.put("end",endDate );
        if(!(CGUserId==0)){
            map.put("CGUserId",CGUserId );
        }
        if(!(provinceCode==0)){
            map.put("province",provinceCode );
        }
        if(!(cityCode==0)){
            map.put("city",cityCode );
        }
        if(!(districtCode==0)){
            map.put("district",districtCode );
        }
        map.put("Page.pageSize",PageUtil.PAGE_SIZE );
        map.put("Page.pageIndex",pageIndex);
        Call<GetDataByDayBean> getDataByDayBeanCall = serverApi.getdatabydayCall(getHeader(), map);
        getDataByDayBeanCall.enqueue(getDataByDayBeanCallback1);
    }
    /**
     * 由日期批量获取订单总额、收款数据
     */
    retrofit2.Callback<GetDataByDayBean> getDataByDayBeanCallback1 = new retrofit2.Callback<GetDataByDayBean>() {
        // Appends the page to list1 and binds a new TongJiList7Adapter over all rows so far. The
        // header totals come from getData only on the ddtj tab (tjFlag 1).
        @Override
        public void onResponse(Call<GetDataByDayBean> call, Response<GetDataByDayBean> response) {
            closeProgressDialog();
            GetDataByDayBean getOrderTotalDataBean = response.body();
            if (getOrderTotalDataBean == null) {
                ToastUtil.showShort("服务器异常");
            } else {
                // Example of the stop condition: if this works out to 2, pullUp requests page 2
                // and then stops.
                totalPage= PageUtil.getTotalPage(getOrderTotalDataBean.getTotal());
                refreshLayout.setRefreshing(false);
                list1.addAll(getOrderTotalDataBean.getRows());
                adapter7=new TongJiList7Adapter(activity,list1,0);
                recyclerView.setAdapter(adapter7);
                refreshRecyclerView.onLoadComplete();
                if(tjFlag==1){
                    toptxt1.setText(isInteger(getOrderTotalDataBean.getData().getOrderTotalPrice()+""));
                    toptxt2.setText(isInteger(getOrderTotalDataBean.getData().getOrderPayTotalPrice()+""));
                    toptxt3.setText(isInteger(getOrderTotalDataBean.getData().getOrderTotalCount()+""));
                }
            }
        }

        @Override
        public void onFailure(Call<GetDataByDayBean> call, Throwable t) {
            closeProgressDialog();
            refreshLayout.setRefreshing(false);
            refreshRecyclerView.onLoadComplete();
            ToastUtil.showShort("服务器异常");
        }
    };


    /**
     * A list load that failed: the spinner and load-more stop, and the user is told.
     */
    private void listFailed() {
        closeProgressDialog();
        refreshLayout.setRefreshing(false);
        refreshRecyclerView.onLoadComplete();
        ToastUtil.showShort("服务器异常");
    }

    /**
     * Feeds the jyjb ten-day view. It uses the same endpoint and filters as getdatabyday, but
     * always page 1, and answers in getDataByDayBeanCallback, which binds TongJiList1Adapter.
     */
    public void getdatabyday1(String startDate,String endDate){
        showProgressDialog();
        TMServerApi serverApi = retrofit.create(TMServerApi.class);
        Map<String, Object> map = new HashMap<>();
        map.put("start",startDate );
        map.put("end",endDate );
        if(!(CGUserId==0)){
            map.put("CGUserId",CGUserId );
        }
        if(!(provinceCode==0)){
            map.put("province",provinceCode );
        }
        if(!(cityCode==0)){
            map.put("city",cityCode );
        }
        if(!(districtCode==0)){
            map.put("district",districtCode );
        }
        map.put("Page.pageSize",PageUtil.PAGE_SIZE );
        map.put("Page.pageIndex",1);
        Call<GetDataByDayBean> getDataByDayBeanCall = serverApi.getdatabydayCall(getHeader(), map);
        getDataByDayBeanCall.enqueue(getDataByDayBeanCallback);
    }
    /**
     * 由日期批量获取订单总额、收款数据
     */
    retrofit2.Callback<GetDataByDayBean> getDataByDayBeanCallback = new retrofit2.Callback<GetDataByDayBean>() {
        @Override
        public void onResponse(Call<GetDataByDayBean> call, Response<GetDataByDayBean> response) {
            closeProgressDialog();
            GetDataByDayBean getOrderTotalDataBean = response.body();
            if (getOrderTotalDataBean == null) {
                ToastUtil.showShort("服务器异常");
            } else {
                refreshLayout.setRefreshing(false);
                // totalPage is still updated here, although pullUp has no case for flags 1.
                totalPage= PageUtil.getTotalPage(getOrderTotalDataBean.getTotal());
                list1.addAll(getOrderTotalDataBean.getRows());
                adapter=new TongJiList1Adapter(activity,list1,0);
                recyclerView.setAdapter(adapter);
                refreshRecyclerView.onLoadComplete();
                // On the jyjb tab tjFlag is 0, so the header keeps the totals from the Img
                // methods.
                if(tjFlag==1){
                    toptxt1.setText(isInteger(getOrderTotalDataBean.getData().getOrderTotalPrice()+""));
                    toptxt2.setText(isInteger(getOrderTotalDataBean.getData().getOrderPayTotalPrice()+""));
                    toptxt3.setText(isInteger(getOrderTotalDataBean.getData().getOrderTotalCount()+""));
                }
            }
        }

        @Override
        public void onFailure(Call<GetDataByDayBean> call, Throwable t) {
            listFailed();
        }
    };


    /**
     * Sales list for jyjb: the dates go under RangeBDate and RangeEDate, region filters apply, the
     * product name is not sent, and the page is fixed at 1.
     */
    public void getproductbysales1(String startDate,String endDate){
        showProgressDialog();
        TMServerApi serverApi = retrofit.create(TMServerApi.class);
        Map<String, Object> map = new HashMap<>();
        map.put("RangeBDate",startDate );
        map.put("RangeEDate",endDate );
        if(!(provinceCode==0)){
            map.put("province",provinceCode );
        }
        if(!(cityCode==0)){
            map.put("city",cityCode );
        }
        if(!(districtCode==0)){
            map.put("district",districtCode );
        }
        map.put("Page.pageSize",PageUtil.PAGE_SIZE );
        map.put("Page.pageIndex",1);
        Call<GetProductBySalesBean> getProductBySalesBeanCall = serverApi.getproductbysalesCall(getHeader(), map);
        getProductBySalesBeanCall.enqueue(getProductBySalesBeanCallback);
    }

    /**
     * Paged version used by sptj; it also sends proName when productname is non-empty.
     */
    public void getproductbysales(String startDate,String endDate){
        showProgressDialog();
        TMServerApi serverApi = retrofit.create(TMServerApi.class);
        Map<String, Object> map = new HashMap<>();
        map.put("RangeBDate",startDate );
        map.put("RangeEDate",endDate );
        if(!(provinceCode==0)){
            map.put("province",provinceCode );
        }
        if(!(cityCode==0)){
            map.put("city",cityCode );
        }
        if(!(districtCode==0)){
            map.put("district",districtCode );
        }
        if(!(productname.equals(""))){
            map.put("proName",productname );
        }

        map.put("Page.pageSize",PageUtil.PAGE_SIZE );
        map.put("Page.pageIndex",pageIndex);
        Call<GetProductBySalesBean> getProductBySalesBeanCall = serverApi.getproductbysalesCall(getHeader(), map);
        getProductBySalesBeanCall.enqueue(getProductBySalesBeanCallback);
    }
    /**
     * Shared by both sales requests. flags tells them apart: with flags 0 the header is left to
     * the Img totals loaded alongside, otherwise getData fills it.
     */
    retrofit2.Callback<GetProductBySalesBean> getProductBySalesBeanCallback = new retrofit2.Callback<GetProductBySalesBean>() {
        @Override
        public void onResponse(Call<GetProductBySalesBean> call, Response<GetProductBySalesBean> response) {
            closeProgressDialog();
            GetProductBySalesBean getOrderTotalDataBean = response.body();
            if (getOrderTotalDataBean == null) {
                ToastUtil.showShort("服务器异常");
            } else {
                totalPage = PageUtil.getTotalPage(getOrderTotalDataBean.getTotal());
                list2.addAll(getOrderTotalDataBean.getRows());
                adapter1=new TongJiList2Adapter(activity,list2,0);
                recyclerView.setAdapter(adapter1);
                refreshRecyclerView.onLoadComplete();
                refreshLayout.setRefreshing(false);
                // flags is read when the response arrives, not when the request was sent, so the
                // check follows the list currently selected.
                if(flags!=0){
                    toptxt1.setText(isInteger(getOrderTotalDataBean.getData().getProductTotalPrice()+""));
                    toptxt2.setText(isInteger(getOrderTotalDataBean.getData().getProductTotalCount()+""));
                    toptxt3.setText(isInteger(getOrderTotalDataBean.getData().getTotalCount()+""));
                }

            }
        }

        @Override
        public void onFailure(Call<GetProductBySalesBean> call, Throwable t) {
            listFailed();
        }
    };

    /**
     *由业务员获取订单总数收款统计
     */
    public void getdatabypfuser(String startDate,String endDate){
        showProgressDialog();
        TMServerApi serverApi = retrofit.create(TMServerApi.class);
        Map<String, Object> map = new HashMap<>();
        // The salesperson filter is sent only for a non-zero ywyid.
        if(!(ywyid==0)){
            map.put("YeWuYuanId",ywyid );
        }
        map.put("start",startDate );
        map.put("end",endDate );
        if(!(provinceCode==0)){
            map.put("province",provinceCode );
        }
        if(!(cityCode==0)){
            map.put("city",cityCode );
        }
        if(!(districtCode==0)){
            map.put("district",districtCode );
        }
        map.put("Page.pageSize",PageUtil.PAGE_SIZE );
        map.put("Page.pageIndex",pageIndex);
        Call<GetDataByPfuserBean> getDataByPfuserBeanCall = serverApi.getdatabypfuserCall(getHeader(), map);
        getDataByPfuserBeanCall.enqueue(getDataByPfuserBeanCallback);
    }
    /**
     * Appends to list3 and binds TongJiList3Adapter; the header shows the three order totals from
     * getData on every page.
     */
    retrofit2.Callback<GetDataByPfuserBean> getDataByPfuserBeanCallback = new retrofit2.Callback<GetDataByPfuserBean>() {
        @Override
        public void onResponse(Call<GetDataByPfuserBean> call, Response<GetDataByPfuserBean> response) {
            closeProgressDialog();

            GetDataByPfuserBean getOrderTotalDataBean = response.body();
            if (getOrderTotalDataBean == null) {
                ToastUtil.showShort("服务器异常");
            } else {
                totalPage = PageUtil.getTotalPage(getOrderTotalDataBean.getTotal());
                list3.addAll(getOrderTotalDataBean.getRows());
                refreshLayout.setRefreshing(false);
                adapter2=new TongJiList3Adapter(activity,list3,0);
                recyclerView.setAdapter(adapter2);
                refreshRecyclerView.onLoadComplete();
                toptxt1.setText(isInteger(getOrderTotalDataBean.getData().getTotalOrderPrice()+""));
                toptxt2.setText(isInteger(getOrderTotalDataBean.getData().getTotalDOrderPrice()+""));
                toptxt3.setText(isInteger(getOrderTotalDataBean.getData().getTotalZOrderPrice()+""));
            }
        }

        @Override
        public void onFailure(Call<GetDataByPfuserBean> call, Throwable t) {
            listFailed();
        }
    };

    /**
     * The supplier name is left out when empty or 全部, and the id when 0; both can be sent
     * together, along with ProductName when it is non-empty.
     */
    public void GetPFPurchaseOrder(String startDate,String endDate){
        showProgressDialog();
        TMServerApi serverApi = retrofit.create(TMServerApi.class);
        Map<String, Object> map = new HashMap<>();
        map.put("start",startDate );
        map.put("end",endDate );
        if(!(gystxt.equals("")||gystxt.equals("全部"))){
            map.put("SupplierName",gystxt);
        }
        if(!(gysid==0)){
            map.put("SupplierId",gysid);
        }
        if(!(productname.equals(""))){
            map.put("ProductName",productname );
        }
        map.put("Page.pageSize",PageUtil.PAGE_SIZE );
        map.put("Page.pageIndex",pageIndex);
        Call<GetPFPurchaseOrderBean> getPFPurchaseOrderBeanCall = serverApi.GetPFPurchaseOrderCall(getHeader(), map);
        getPFPurchaseOrderBeanCall.enqueue(getPFPurchaseOrderBeanCallback);
    }
    /**
     * 获取采购订单列表
     */
    retrofit2.Callback<GetPFPurchaseOrderBean> getPFPurchaseOrderBeanCallback = new retrofit2.Callback<GetPFPurchaseOrderBean>() {
        // Appends to list4, binds TongJiList4Adapter and fills the header with purchase money,
        // product count and order count from getData.
        @Override
        public void onResponse(Call<GetPFPurchaseOrderBean> call, Response<GetPFPurchaseOrderBean> response) {
            closeProgressDialog();
            GetPFPurchaseOrderBean getOrderTotalDataBean = response.body();
            if (getOrderTotalDataBean == null) {
                ToastUtil.showShort("服务器异常");
            } else {
                totalPage = PageUtil.getTotalPage(getOrderTotalDataBean.getTotal());
                list4.addAll(getOrderTotalDataBean.getRows());
                refreshLayout.setRefreshing(false);
                adapter3=new TongJiList4Adapter(activity,list4,0);
                recyclerView.setAdapter(adapter3);
                refreshRecyclerView.onLoadComplete();
                toptxt1.setText(isInteger(getOrderTotalDataBean.getData().getOrderProductTotalMoney()+""));
                toptxt2.setText(isInteger(getOrderTotalDataBean.getData().getOrderProductTotalCount()+""));
                toptxt3.setText(isInteger(getOrderTotalDataBean.getData().getOrderTotalCount()+""));
            }
        }

        @Override
        public void onFailure(Call<GetPFPurchaseOrderBean> call, Throwable t) {
            listFailed();
        }
    };



    /**
     * Dates go under startDate and endDate. IOType is always sent, including -1 from Kctj_1.
     */
    public void GetProductIOList(String startDate,String endDate){
        showProgressDialog();
        TMServerApi serverApi = retrofit.create(TMServerApi.class);
        Map<String, Object> map = new HashMap<>();
        map.put("startDate",startDate );
        map.put("endDate",endDate );
        if(!(productname.equals(""))){
            map.put("ProductName",productname );
        }
        if(!(WarehouseId==0)){
            map.put("WarehouseId",WarehouseId );
        }
        map.put("IOType",IOType );

        map.put("Page.pageSize",PageUtil.PAGE_SIZE );
        map.put("Page.pageIndex",pageIndex);
        Call<GetProductIOListBean> getProductIOListBeanCall = serverApi.GetProductIOListCall(getHeader(), map);
        getProductIOListBeanCall.enqueue(getProductIOListBeanCallback);
    }
    /**
     * 获取出入库表格
     */
    retrofit2.Callback<GetProductIOListBean> getProductIOListBeanCallback = new retrofit2.Callback<GetProductIOListBean>() {
        // Appends to list5, binds TongJiList5Adapter and fills the header with the in, out and
        // transfer counts from getData.
        @Override
        public void onResponse(Call<GetProductIOListBean> call, Response<GetProductIOListBean> response) {
            closeProgressDialog();
            GetProductIOListBean getOrderTotalDataBean = response.body();
            if (getOrderTotalDataBean == null) {
                ToastUtil.showShort("服务器异常");
            } else {
                totalPage = PageUtil.getTotalPage(getOrderTotalDataBean.getTotal());
                list5.addAll(getOrderTotalDataBean.getRows());
                refreshLayout.setRefreshing(false);
                adapter4=new TongJiList5Adapter(activity,list5,0);
                recyclerView.setAdapter(adapter4);
                refreshRecyclerView.onLoadComplete();
                toptxt1.setText(isInteger(getOrderTotalDataBean.getData().getINTotalCouont()+""));
                toptxt2.setText(isInteger(getOrderTotalDataBean.getData().getOUTTotalCouont()+""));
                toptxt3.setText(isInteger(getOrderTotalDataBean.getData().getDBTotalCouont()+""));
            }
        }

        @Override
        public void onFailure(Call<GetProductIOListBean> call, Throwable t) {
            listFailed();
        }
    };


    /**
     * CompanyName is left out for an empty kehutxt or 全部, and CGUserId for 0; region filters
     * follow the same zero rule.
     */
    public void getdatabycguser(String startDate,String endDate){
        showProgressDialog();
        TMServerApi serverApi = retrofit.create(TMServerApi.class);
        Map<String, Object> map = new HashMap<>();
        if(!(kehutxt.equals("")||kehutxt.equals("全部"))){
            map.put("CompanyName",kehutxt );
        }
        if(!(CGUserId==0)){
            map.put("CGUserId",CGUserId );
        }
        map.put("start",startDate );
        map.put("end",endDate );
        if(!(provinceCode==0)){
            map.put("province",provinceCode );
        }
        if(!(cityCode==0)){
            map.put("city",cityCode );
        }
        if(!(districtCode==0)){
            map.put("district",districtCode );
        }
        map.put("Page.pageSize",PageUtil.PAGE_SIZE );
        map.put("Page.pageIndex",pageIndex);
        Call<GetDataBycgUserBean> getDataBycgUserBeanCall = serverApi.getdatabycguserCall(getHeader(), map);
        getDataBycgUserBeanCall.enqueue(getDataBycgUserBeanCallback);
    }
    retrofit2.Callback<GetDataBycgUserBean> getDataBycgUserBeanCallback = new retrofit2.Callback<GetDataBycgUserBean>() {
        @Override
        public void onResponse(Call<GetDataBycgUserBean> call, Response<GetDataBycgUserBean> response) {
            closeProgressDialog();
            GetDataBycgUserBean getOrderTotalDataBean = response.body();
            if (getOrderTotalDataBean == null) {
                ToastUtil.showShort("服务器异常");
            } else {
                totalPage = PageUtil.getTotalPage(getOrderTotalDataBean.getTotal());
                list7.addAll(getOrderTotalDataBean.getRows());

                // list7 keeps every row received. list6, which the adapter shows, is rebuilt from
                // it with only the rows whose TotalOrderCount is non-zero.
                list6.clear();
                // Example: if list7 holds rows with counts 3, 0 and 5, list6 gets the rows with 3
                // and 5 and the adapter shows two rows. Because list7 keeps every page, later
                // pages rebuild list6 from all rows received so far.
                for(int i=0;i<list7.size();i++){
                    if(!(list7.get(i).getTotalOrderCount()==0)){
                        list6.add(list7.get(i));
                    }
                }
                TongJiList6Adapter adapter5= new TongJiList6Adapter(activity,list6,0);
                refreshLayout.setRefreshing(false);
                recyclerView.setAdapter(adapter5);
                refreshRecyclerView.onLoadComplete();
                // Header shows paid total, customer count and order count from getData, the same
                // on every page.
                toptxt1.setText(isInteger(getOrderTotalDataBean.getData().getOrderPayTotalPrice()+""));
                toptxt2.setText(isInteger(getOrderTotalDataBean.getData().getKeHuTotalCount()+""));
                toptxt3.setText(isInteger(getOrderTotalDataBean.getData().getOrderTotalCount()+""));
            }
        }

        @Override
        public void onFailure(Call<GetDataBycgUserBean> call, Throwable t) {
            listFailed();
        }
    };
}
