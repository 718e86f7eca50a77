/*
 * Runs a per-warehouse counting sheet screen. On creation it loads the warehouse list and takes
 * the first warehouse as the default. It then fetches that warehouse's open sheet and the sheet's
 * product lines, and separately fetches a user id that scanning depends on. A scanned barcode is
 * looked up and the product is picked in a list dialog; when the sheet's again flag is 1, a repeat
 * check runs first. A quantity is entered in a number dialog, posted to the server, and the lines
 * are reloaded. Each server step is an asynchronous Retrofit call whose callback starts the next
 * step, with state shared through fields such as pkOrderNum, pkId, againflag, code and the stored
 * product beans.
 */
package net.miriria.wholesalermanager.activity.panku;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.activity.LoginActivity;
import net.miriria.wholesalermanager.adapter.panku.PKProductList1Adapter;
import net.miriria.wholesalermanager.api.TMServerApi;
import net.miriria.wholesalermanager.base.baseactivity.BaseWithBackActivity;
import net.miriria.wholesalermanager.bean.result.CompletePankuBean;
import net.miriria.wholesalermanager.bean.result.GetProductStyleListByBarCodeBean;
import net.miriria.wholesalermanager.bean.result.GetpankuinfoBean;
import net.miriria.wholesalermanager.bean.result.SanKeUserBean;
import net.miriria.wholesalermanager.bean.result.SetpankuproductBean;
import net.miriria.wholesalermanager.bean.result.checkproductagainBean;
import net.miriria.wholesalermanager.bean.result.panku.GetPanKuBean;
import net.miriria.wholesalermanager.bean.result.panku.GetpfShopListBean;
import net.miriria.wholesalermanager.bean.result.product.ProuductListBean;
import net.miriria.wholesalermanager.dialog.TipsDialog;
import net.miriria.wholesalermanager.dialog.pandian.ChangKuPopupDialog1;
import net.miriria.wholesalermanager.dialog.pandian.DuoDanWeiDialog1;
import net.miriria.wholesalermanager.dialog.pandian.PanDianProductList;
import net.miriria.wholesalermanager.dialog.pandian.PanKuProductNumDialog;
import net.miriria.wholesalermanager.util.IntentUtil;
import net.miriria.wholesalermanager.util.NoDoubleClickUtils;
import net.miriria.wholesalermanager.util.ToastUtil;
import net.miriria.wholesalermanager.widget.ScannerInterface;
import net.miriria.wholesalermanager.zxing.android.CaptureActivity;
import net.miriria.wholesalermanager.zxing.bean.ZxingConfig;

import retrofit2.Call;
import retrofit2.Response;

/**
 * The activity implements the callbacks of the warehouse popup, the product list dialog, the
 * quantity dialog, the line adapter and the scanner. Each of those reports its result back into
 * this activity's fields and methods rather than returning values.
 */
public class PanKuActivity extends BaseWithBackActivity implements ChangKuPopupDialog1.ChangKuCallback, DuoDanWeiDialog1.PushUi1, PanDianProductList.SetPrdduct, PanKuProductNumDialog.PriorityListener, PKProductList1Adapter.ChangeCount, CaptureActivity.Pushui {

    /**
     * order_numtxt1 also acts as a gate: onPushUi ignores scans while its text is empty. It is
     * emptied when the warehouse changes and when the sheet is completed, and it is filled once
     * GetPanKuCall returns a sheet number.
     */
    private TextView back_btn_id2, order_numtxt1, cangkutext, all_count,alltext, no_proudect, ti_jiao;

    IntentFilter intentFilter;
    BroadcastReceiver scanReceiver;
    ScannerInterface scanner;

    private List<GetpfShopListBean.DataBean> WarehouseList = new ArrayList<>();//仓库

    private RelativeLayout productlistr;
    private int flags = 0;
    /**
     * pkId and pkOrderNum are set from the open sheet that GetPanKuCall returns, and both are sent
     * with every line update. pkOrderNum also keys the line query, the repeat check and
     * completion.
     */
    private int pkId;
    private String pkOrderNum;
    /**
     * Sent as the style filter in getpankuinfo. It starts at -10001, and shouDialog overwrites it
     * with the style id of the product whose quantity dialog it opens, so every later reload sends
     * that id.
     */
    private int PFProductS_Id = -10001;
    private PKProductList1Adapter adapter;
    private RecyclerView product_lv_idr;
    /**
     * Backing list for the adapter. The line query callback replaces this reference with the
     * server's list, so from then on the adapter has to be rebuilt around the new object;
     * notifying the old one would not show the new data.
     */
    private List<GetpankuinfoBean.DataBean> list = new ArrayList<>();
    private int cangkuid;
    /**
     * Again flag of the current sheet. setProductBean opens the quantity dialog directly when it
     * is 0, runs checkproductagain first when it is 1, and does nothing for any other value. The
     * flag is also sent with each line update.
     */
    private int againflag = 0;
    /**
     * Kept so that a new scan result can close the previous product list dialog before a new one
     * is shown.
     */
    private PanDianProductList panDianProductList;
    /**
     * Stays 0 until getSankeUser succeeds. While it is 0, the scan button does nothing. Once set,
     * it is sent with each barcode lookup.
     */
    private int CGUserId;
    /**
     * Holds the first line's YiPanCount for the all_count label. The total of all lines shown in
     * alltext is computed in a separate local variable of the same name.
     */
    private double allcount;
    private String unitname;
    private ImageView mScan_btn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_panku);
        initUI();
        bindData();
        getSankeUser();
    }

    @Override
    public void initUI() {

        order_numtxt1 = findViewById(R.id.order_numtxt1);
        all_count = findViewById(R.id.all_count);
        alltext = findViewById(R.id.alltext);
        no_proudect = findViewById(R.id.no_proudect);

        back_btn_id2 = findViewById(R.id.back_btn_id2);
        back_btn_id2.setOnClickListener(this);
        ti_jiao = findViewById(R.id.ti_jiao);
        ti_jiao.setOnClickListener(this);

        cangkutext = findViewById(R.id.cangkutext1);
        cangkutext.setOnClickListener(this);

        productlistr = findViewById(R.id.productlistr);
        productlistr.setOnClickListener(this);

        mScan_btn = findViewById(R.id.scan_btn);
        mScan_btn.setOnClickListener(this);

        product_lv_idr = findViewById(R.id.product_lv_idr);
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(this);
        layoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        product_lv_idr.setLayoutManager(layoutManager1);
        // This first adapter wraps the initial empty list. The line query callback later swaps in
        // a new adapter built around the server's list.
        adapter = new PKProductList1Adapter(activity, list);
        adapter.setChangeCount(PanKuActivity.this);
        product_lv_idr.setAdapter(adapter);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_btn_id2:
                finish();
                break;
            case R.id.cangkutext1:
                ChangKuPopupDialog1 changKuPopupDialog = new ChangKuPopupDialog1(activity);
                changKuPopupDialog.setData(WarehouseList, cangkutext);
                changKuPopupDialog.setDeliveryCallback(this);
                changKuPopupDialog.showAsDropDown(view, 0, 0);
                break;
            case R.id.scan_btn:
                // Scanning stays off until the user id has loaded. The scan result reaches
                // onPushUi through the static setPushUi registration, not through an activity
                // result.
                if (CGUserId != 0) {
                    CaptureActivity.setPushUi(this);
                    Intent intent = new Intent(this, CaptureActivity.class);
                    ZxingConfig config = new ZxingConfig();
                    config.setShake(true);
                    config.setDecodeBarCode(true);
                    config.setFullScreenScan(false);
                    config.setFlag(1001);
                    intent.putExtra("zxingConfig", config);
                    startActivity(intent);
                }
                break;
            case R.id.ti_jiao:
                // The double-click guard and the disabled button together keep a single completion
                // request in flight. The button is re-enabled in the callback, on a response and
                // on a failure alike.
                if (!NoDoubleClickUtils.isDoubleClick()) {
                    // An empty list means no line has been counted on this sheet, so nothing is
                    // sent.
                    if (list.size() > 0) {
                        ti_jiao.setEnabled(false);
                        completepanku();
                    } else {
                        ToastUtil.showShort("尚未进行盘库！");
                    }
                }
                break;

        }
    }


    @Override
    protected void onResume() {
        super.onResume();

    }


    @Override
    public void bindData() {
        // The total label stays hidden until a loaded sheet has at least one line.
        all_count.setText("");
        all_count.setVisibility(View.GONE);
        GetpfShopListCall();

    }


    /*查询仓库开始*/
    public void GetpfShopListCall() {
        // Starts the load chain. The warehouses load first; their callback requests the default
        // warehouse's open sheet, and that callback in turn requests the sheet's lines.
        TMServerApi serverApi = retrofit.create(TMServerApi.class);
        Call<GetpfShopListBean> getpfShopListBeanCall = serverApi.GetpfShopListCall(getHeader());
        getpfShopListBeanCall.enqueue(getpfShopListBeanCallback);
    }

    retrofit2.Callback<GetpfShopListBean> getpfShopListBeanCallback = new retrofit2.Callback<GetpfShopListBean>() {
        @Override
        public void onResponse(Call<GetpfShopListBean> call, Response<GetpfShopListBean> response) {
            GetpfShopListBean bean = response.body();
            if (bean == null) {
                TipsDialog.showTipsDialogSingle(activity, "提示", "服务器异常");
                return;
            }
            if (bean.isIsError()) {
                TipsDialog.showTipsDialogSingle(activity, "提示", bean.getMessage());
            } else {
                // The server's list replaces the field. With no warehouses the chain stops here,
                // leaving cangkuid at 0 and no sheet loaded.
                WarehouseList = bean.getData();
                if (WarehouseList.isEmpty()) {
                    return;
                }
                cangkutext.setText(bean.getData().get(0).getName());
                cangkuid = bean.getData().get(0).getId();                   //因为用的是默认的直接先存起来，点击了之后才重新赋
                GetPanKuCall(bean.getData().get(0).getId());
            }
        }

        @Override
        public void onFailure(Call<GetpfShopListBean> call, Throwable t) {
            TipsDialog.showTipsDialogSingle(activity, "提示", "网络异常");
        }
    };

    /*查询盘库开始*/
    public void GetPanKuCall(int cangkuid) {
        // Requests the open sheet of the given warehouse, whose id is sent as PFShopId.
        TMServerApi serverApi = retrofit.create(TMServerApi.class);
        Map<String, Object> map = new HashMap<>();
        map.put("PFShopId", cangkuid);
        Call<GetPanKuBean> getPanKuBeanCall = serverApi.GetPanKuCall(getHeader(), map);
        getPanKuBeanCall.enqueue(getPanKuBeanCallback);
    }

    retrofit2.Callback<GetPanKuBean> getPanKuBeanCallback = new retrofit2.Callback<GetPanKuBean>() {
        @Override
        public void onResponse(Call<GetPanKuBean> call, Response<GetPanKuBean> response) {
            GetPanKuBean bean = response.body();
            if (bean == null) {
                TipsDialog.showTipsDialogSingle(activity, "提示", "服务器异常");
                return;
            }
            if (bean.isIsError()) {
                TipsDialog.showTipsDialogSingle(activity, "提示", bean.getMessage());
            } else {
                // A reply without a sheet number is treated as a failure. In that case pkOrderNum,
                // pkId and againflag keep their current values and no lines are requested.
                if (TextUtils.isEmpty(bean.getData().getPanKuNumber())) {
                    ToastUtil.showShort("获取盘库单失败");
                } else {
                    pkOrderNum = bean.getData().getPanKuNumber();
                    pkId = bean.getData().getId();
                    order_numtxt1.setText(bean.getData().getPanKuNumber());//订单号
                    // againflag has to be set here, before any scan, because setProductBean
                    // branches on it.
                    againflag = bean.getData().getAgainPanKu();
                    all_count.setText("");
                    getpankuinfo();
                }
            }
        }

        @Override
        public void onFailure(Call<GetPanKuBean> call, Throwable t) {

        }
    };

    /*查询盘库详情*/
    public void getpankuinfo() {
        // The list is emptied and the adapter told before the request.
        list.clear();
        adapter.notifyDataSetChanged();
        // The style filter sends whatever PFProductS_Id currently holds: -10001 until a quantity
        // dialog has opened, and the last scanned style id after that.
        Map<String, Object> param = new HashMap<>();
        param.put("PanKuNumber", pkOrderNum);
        param.put("PFProductS_Id", PFProductS_Id);
        TMServerApi serverApi = retrofit.create(TMServerApi.class);
        Call<GetpankuinfoBean> getpankuinfoBeanCall = serverApi.getpankuinfoCall(getHeader(), param);
        getpankuinfoBeanCall.enqueue(getpankuinfoBeanCallback);
    }


    retrofit2.Callback<GetpankuinfoBean> getpankuinfoBeanCallback = new retrofit2.Callback<GetpankuinfoBean>() {
        @Override
        public void onResponse(Call<GetpankuinfoBean> call, Response<GetpankuinfoBean> response) {
            GetpankuinfoBean bean = response.body();
            if (bean == null) {
                TipsDialog.showTipsDialogSingle(activity, getString(R.string.tips), "服务器异常！");
                return;
            }
            if (bean.isIsError()) {
                // A message containing 登录 sends the user to LoginActivity instead of showing a
                // dialog.
                if (bean.getMessage().indexOf("登录") != -1) {
                    IntentUtil.startActivityFinish(activity, LoginActivity.class);
                    return;
                } else {
                    // This exact message means the sheet has no lines and gets no dialog. The list
                    // was already emptied and the adapter notified in getpankuinfo.
                    if (!bean.getMessage().equals("没有相应的盘库单数据")) {
                        TipsDialog.showTipsDialogSingle(activity, getString(R.string.tips), bean.getMessage());
                    }
                }
            } else {
                // The reference is replaced, so the list cleared in getpankuinfo is dropped rather
                // than refilled. The empty and non-empty cases then toggle the placeholder and the
                // total label in opposite directions.
                list = bean.getData();
                if (list.size() > 0) {
                    // The all_count label uses only the first line's YiPanCount and unit. For
                    // example, 12.0 with a unit of kg produces 共计：12.0kg.
                    allcount = list.get(0).getYiPanCount();
                    unitname = list.get(0).getUnit();
                    no_proudect.setVisibility(View.GONE);
                    all_count.setVisibility(View.VISIBLE);
                    all_count.setText("共计：" + allcount + unitname);
                } else {
                    no_proudect.setVisibility(View.VISIBLE);
                    all_count.setVisibility(View.GONE);
                }

                // A fresh adapter is needed because list now points at a different object from the
                // one the old adapter holds. The change listener must also be set again on it, or
                // line taps would not reach changeCount.
                adapter = new PKProductList1Adapter(activity, list);
                adapter.setChangeCount(PanKuActivity.this);
                adapter.notifyDataSetChanged();
                product_lv_idr.setAdapter(adapter);
                // This local shadows the field and sums Count across all lines for alltext. For
                // two lines counted 2.0 and 3.5 it shows 5.5; because the sum is a double, whole
                // totals appear with a trailing .0, e.g. 5.0.
                double allcount = 0;
                for (int i = 0; i < list.size(); i++) {
                    allcount = allcount + list.get(i).getCount();
                }
                alltext.setText(allcount + "");
            }
        }

        @Override
        public void onFailure(Call<GetpankuinfoBean> call, Throwable t) {

        }
    };

    /**
     * Fetches the user record whose id gates the scan button and is sent with barcode lookups. It
     * runs alongside the warehouse load chain, so the two can finish in either order.
     */
    public void getSankeUser() {
        Map<String, Object> param = new HashMap<>();
        TMServerApi serverApi = retrofit.create(TMServerApi.class);
        Call<SanKeUserBean> GetSanKeUser = serverApi.GetSanKeUser(getHeader(), param);
        GetSanKeUser.enqueue(sanKeUserBeanCallback);
    }

    retrofit2.Callback<SanKeUserBean> sanKeUserBeanCallback = new retrofit2.Callback<SanKeUserBean>() {
        @Override
        public void onResponse(Call<SanKeUserBean> call, Response<SanKeUserBean> response) {
            SanKeUserBean bean = response.body();
            if (bean == null) {
                TipsDialog.showTipsDialogSingle(activity, getString(R.string.tips), "服务器异常！");
                return;
            }
            if (bean.isIsError()) {
                if (bean.getMessage().indexOf("登录") != -1) {
                    IntentUtil.startActivityFinish(activity, LoginActivity.class);
                    return;
                }
                TipsDialog.showTipsDialogSingle(activity, getString(R.string.tips), bean.getMessage());
            } else {
                // Setting a nonzero id here is what lets the scan button start the scanner.
                CGUserId = bean.getData().getId();
            }
        }

        @Override
        public void onFailure(Call<SanKeUserBean> call, Throwable t) {

        }
    };

    /*提交盘点商品数量，flag 0 为扫码商品，1 为已盘商品*/
    public void SetPanKuapi(double count, int flag) {
        // Posts one counted quantity for a product. With flag 0, the product comes from the bean
        // reported by the quantity dialog, the unit from danwei, and the scanned code fills both
        // SKU and BarCode. With flag 1, all of these come from an existing sheet line. Any other
        // flag sends no product keys and an empty unit.
        String unit = "";
        Map<String, Object> param = new HashMap<>();
        switch (flag) {
            case 0:
                unit = danwei;
                param.put("PFProduct_Id", getProductStyleListByBarCodeBean.getProductId()); //商品ID
                param.put("PFProductS_Id", getProductStyleListByBarCodeBean.getProductStyleId()); //商品样式ID
                param.put("ProductName", getProductStyleListByBarCodeBean.getProductName()); //商品名称
                param.put("ProductStyleName", getProductStyleListByBarCodeBean.getStyleName()); //商品规格
                param.put("SKU", code); //扫描到的条码
                param.put("BarCode", code); //扫描到的条码
                break;
            case 1:
                unit = getpankuinfoBean.getUnit();
                param.put("PFProduct_Id", getpankuinfoBean.getPFProduct_Id()); //商品ID
                param.put("PFProductS_Id", getpankuinfoBean.getPFProductS_Id()); //商品样式ID
                param.put("ProductName", getpankuinfoBean.getProductName()); //商品名称
                param.put("SKU", getpankuinfoBean.getSKU()); //商品样式SKU
                param.put("BarCode", getpankuinfoBean.getBarCode()); //商品条码

                break;
        }

        // These keys are common to both cases. They carry the current sheet, the entered count, a
        // YiPanCount of 0, a CompleteState of 0 and the sheet's again flag.
        param.put("PanKuNumber", pkOrderNum); //盘库单号
        param.put("PanKuId", pkId); //盘库ID
        param.put("Unit", unit); //商品单位
        param.put("YiPanCount", 0); //已盘点库存
        param.put("Count", count); //盘点数量
        param.put("DBState", 1); //商品数据状态
        param.put("AgainPanKu", againflag); //盘库状态
        param.put("CompleteState", 0); //盘库单完成状态（0 未完成）
        TMServerApi serverApi = retrofit.create(TMServerApi.class);
        // This request and completepanku send only a pftoken header built from getToken, while the
        // other requests use getHeader().
        Map<String, String> map = new HashMap<>();
        map.put("pftoken",getToken());
        Call<SetpankuproductBean> setpankuproductBeanCall = serverApi.setpankuproductCall(map,param);
        setpankuproductBeanCall.enqueue(setpankuproductBeanCallback);
    }

    retrofit2.Callback<SetpankuproductBean> setpankuproductBeanCallback = new retrofit2.Callback<SetpankuproductBean>() {
        @Override
        public void onResponse(Call<SetpankuproductBean> call, Response<SetpankuproductBean> response) {
            SetpankuproductBean bean = response.body();
            if (bean == null) {
                TipsDialog.showTipsDialogSingle(activity, "提示", "服务器异常");
                return;
            }
            if (bean.isIsError()) {
                TipsDialog.showTipsDialogSingle(activity, "提示", bean.getMessage());
            } else {
                // On success the server message is shown as a toast and the lines are reloaded, so
                // the list and totals reflect the server's record of the new count.
                ToastUtil.showShort(bean.getMessage());
                getpankuinfo();
            }
        }

        @Override
        public void onFailure(Call<SetpankuproductBean> call, Throwable t) {
            TipsDialog.showTipsDialogSingle(activity, "提示", "网络异常");
        }
    };

    /**
     * Marks the sheet named by pkOrderNum as complete. The button disabled in onClick stays off
     * until the callback runs.
     */
    public void completepanku() {
        Map<String, Object> param = new HashMap<>();
        param.put("PanKuNumber", pkOrderNum);
        TMServerApi serverApi = retrofit.create(TMServerApi.class);
        Map<String, String> map = new HashMap<>();
        map.put("pftoken",getToken());
        Call<CompletePankuBean> completePankuBeanCall = serverApi.completepankuCall(map,param);
        completePankuBeanCall.enqueue(completePankuBeanCallback);
    }

    retrofit2.Callback<CompletePankuBean> completePankuBeanCallback = new retrofit2.Callback<CompletePankuBean>() {
        @Override
        public void onResponse(Call<CompletePankuBean> call, Response<CompletePankuBean> response) {
            ti_jiao.setEnabled(true);
            CompletePankuBean bean = response.body();
            if (bean == null) {
                TipsDialog.showTipsDialogSingle(activity, getString(R.string.tips), "服务器异常！");
                return;
            }
            if (bean.isIsError()) {
                if (bean.getMessage().indexOf("登录") != -1) {
                    IntentUtil.startActivityFinish(activity, LoginActivity.class);
                    return;
                }
                TipsDialog.showTipsDialogSingle(activity, getString(R.string.tips), bean.getMessage());
            } else {
                // On success pkOrderNum is set to null and the order number is cleared, so
                // onPushUi ignores scans from then on. No new sheet is requested here.
                pkOrderNum = null;
                ToastUtil.showShort(bean.getMessage());
                order_numtxt1.setText("");
                alltext.setText("");
                all_count.setText("");
                all_count.setVisibility(View.GONE);
                // Here the list is cleared in place. The current adapter holds this same list
                // object, so notifying it is enough.
                list.clear();
                adapter.notifyDataSetChanged();
                no_proudect.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onFailure(Call<CompletePankuBean> call, Throwable t) {
            ti_jiao.setEnabled(true);


        }
    };


    /**
     * Called by the warehouse popup. All sheet state is reset first, so scans are ignored until
     * the new sheet arrives. The value received as position is stored in cangkuid and passed to
     * GetPanKuCall as the PFShopId.
     */
    @Override
    public void onChangKu(String name, int position) {
        cangkutext.setText(name);
        cangkuid = position;
        order_numtxt1.setText("");
        list.clear();
        adapter.notifyDataSetChanged();
        no_proudect.setVisibility(View.VISIBLE);
        pkOrderNum = "";
        pkId = 0;
        all_count.setText("");
        GetPanKuCall(position);
    }

    @Override
    public void onChangKu(String name, int position, int flag) {

    }

    @Override
    public void onPushUi1(ProuductListBean.CloudProductListBean bean, double count, int unitId) {


        ToastUtil.showShort("chengg " + count + "单位" + unitId);
    }

    private GetProductStyleListByBarCodeBean getGetProductStyleListByBarCodeBean;
    /**
     * Unit picked with the product in the list dialog; SetPanKuapi sends it for flag 0.
     */
    private String danwei;

    @Override
    public void setProductBean(GetProductStyleListByBarCodeBean bean, String danwei) {
        getGetProductStyleListByBarCodeBean = bean;
        this.danwei = danwei;
        switch (againflag) {
            case 0: //非重盘，直接弹数量框
                shouDialog(getGetProductStyleListByBarCodeBean);
                break;
            case 1: //先检查是否重复盘点该商品
                checkproductagain(bean.getProductStyleId());
                break;
        }

    }

    /**
     * Opens the quantity dialog for a scanned product and records its style id, which the next
     * getpankuinfo sends as its filter. The dialog reports the entered quantity back through
     * refreshPriorityUI1.
     */
    public void shouDialog(GetProductStyleListByBarCodeBean bean) {
        PFProductS_Id = bean.getProductStyleId();
        PanKuProductNumDialog panKuProductNumDialog = new PanKuProductNumDialog(activity, bean);
        panKuProductNumDialog.setPriorityListener(PanKuActivity.this);
        panKuProductNumDialog.show();
    }

    /**
     * Product reported back by the quantity dialog; SetPanKuapi reads it for flag 0. It is
     * separate from getGetProductStyleListByBarCodeBean, which holds the product picked in the
     * list dialog.
     */
    private GetProductStyleListByBarCodeBean getProductStyleListByBarCodeBean;

    /**
     * Asks the server whether this style may be counted again on the current sheet. Only a
     * non-error reply opens the quantity dialog; an error reply shows its message, and the scan
     * ends there.
     */
    public void checkproductagain(int sid) {
        Map<String, Object> param = new HashMap<>();
        param.put("AgainPanKu", 1);
        param.put("PanKuNumber", pkOrderNum);
        param.put("PFProductS_Id", sid);
        TMServerApi serverApi = retrofit.create(TMServerApi.class);
        Call<checkproductagainBean> checkproductagainCall = serverApi.checkproductagainCall(getHeader(), param);
        checkproductagainCall.enqueue(checkproductagainBeanCallback);
    }

    retrofit2.Callback<checkproductagainBean> checkproductagainBeanCallback = new retrofit2.Callback<checkproductagainBean>() {
        @Override
        public void onResponse(Call<checkproductagainBean> call, Response<checkproductagainBean> response) {
            checkproductagainBean bean = response.body();
            if (bean == null) {
                TipsDialog.showTipsDialogSingle(activity, "提示", "服务器异常");
                return;
            }
            if (bean.isIsError()) {
                TipsDialog.showTipsDialogSingle(activity, "提示", bean.getMessage());
            } else {
                // The reply carries no product, so the dialog is opened with the product stored
                // earlier by setProductBean.
                shouDialog(getGetProductStyleListByBarCodeBean);
            }
        }

        @Override
        public void onFailure(Call<checkproductagainBean> call, Throwable t) {

        }
    };

    @Override
    public void refreshPriorityUI1(GetProductStyleListByBarCodeBean bean, Double count) {
        getProductStyleListByBarCodeBean = bean;
        SetPanKuapi(count, 0);
    }

    @Override
    public void refreshPriorityUI2(GetpankuinfoBean.DataBean bean, Double count) {
        getpankuinfoBean = bean;
        SetPanKuapi(count, 1);
    }

    /**
     * Existing line reported back by the quantity dialog; SetPanKuapi reads it for flag 1.
     */
    private GetpankuinfoBean.DataBean getpankuinfoBean;

    @Override
    public void changeCount(GetpankuinfoBean.DataBean bean) {
        PanKuProductNumDialog panKuProductNumDialog = new PanKuProductNumDialog(activity, bean);
        panKuProductNumDialog.setPriorityListener(PanKuActivity.this);
        panKuProductNumDialog.show();
    }

    @Override
    public void onPushUi(String code) {
        this.code = code;
        Map<String, Object> map = new HashMap<>();
        map.put("BarCode", code);
        map.put("CGUserId", CGUserId);

        if (!TextUtils.isEmpty(order_numtxt1.getText())) {
            addProduct(map);
        }
    }

    private String code;

    /**
     * Looks up the product styles matching the barcode and CGUserId in the map built by onPushUi.
     */
    private void addProduct(Map<String, Object> map) {
        TMServerApi serverApi = retrofit.create(TMServerApi.class);
        Call<List<GetProductStyleListByBarCodeBean>> sCanproductBeanCall = serverApi.GetProductStyleListByBarCodeCall(getHeader(), map);
        sCanproductBeanCall.enqueue(scanProductBeanCallback);
    }

    retrofit2.Callback<List<GetProductStyleListByBarCodeBean>> scanProductBeanCallback = new retrofit2.Callback<List<GetProductStyleListByBarCodeBean>>() {
        @Override
        public void onResponse(Call<List<GetProductStyleListByBarCodeBean>> call, Response<List<GetProductStyleListByBarCodeBean>> response) {
            List<GetProductStyleListByBarCodeBean> bean = response.body();

            if (bean == null) {
                TipsDialog.showTipsDialogSingle(activity, getString(R.string.tips), "服务器异常！");
                return;
            }

            // A non-empty result preselects its first product and replaces any open list dialog.
            // An empty list shows a not-found toast.
            if (bean != null && bean.size() > 0) {
                bean.get(0).setClick(true);
                if (panDianProductList != null) {
                    panDianProductList.close();
                }
                panDianProductList = new PanDianProductList(activity, bean);
                panDianProductList.setProdouctbeans(PanKuActivity.this);
                panDianProductList.show();
            } else {
                ToastUtil.showShort("未查询到该商品");
            }
        }

        @Override
        public void onFailure(Call<List<GetProductStyleListByBarCodeBean>> call, Throwable t) {

        }
    };

}
