/*
 * Screen that takes the goods of one wholesale order out of stock and, optionally, ships them. On
 * creation it fires independent Retrofit requests for the order's lines, the warehouses and
 * default contact, the order info (which then loads delivery options for the customer's county),
 * the shipping origins and the current user; each callback fills shared fields such as beanList,
 * cangkuid, leixingid, psfsBean, fhdqBean and uid. Camera scans return through onActivityResult,
 * are resolved to a product style, and end in a unit dialog whose onPushUi1 callback marks
 * matching order lines as scanned. Submission is allowed only when every line is scanned; it posts
 * the outbound order and, with shipping switched on, uses the returned document number in a second
 * request (orderSend when zcOrderNum is empty, setChuKu otherwise). Extra fees travel through the
 * static FeiYongDanActivity.feiYongBeanList, which is cleared after a dispatch response and when
 * this screen is destroyed.
 */
package net.miriria.wholesalermanager.activity.churuku;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.activity.LoginActivity;
import net.miriria.wholesalermanager.adapter.churuku.ChuRuKuRecyclerAdapter2;
import net.miriria.wholesalermanager.api.TMServerApi;
import net.miriria.wholesalermanager.base.baseactivity.BaseWithBackActivity;
import net.miriria.wholesalermanager.bean.ExpenseOrderList;
import net.miriria.wholesalermanager.bean.PostAddToBehalfOrderBean;
import net.miriria.wholesalermanager.bean.PostFaHuoBean;
import net.miriria.wholesalermanager.bean.PostFaHuoBeanList;
import net.miriria.wholesalermanager.bean.result.AddToBehalfOrderBean;
import net.miriria.wholesalermanager.bean.result.CartCount;
import net.miriria.wholesalermanager.bean.result.CartListBean;
import net.miriria.wholesalermanager.bean.result.GetDefaultFreightListByAreaIdBean;
import net.miriria.wholesalermanager.bean.result.GetFHAddressBean;
import net.miriria.wholesalermanager.bean.result.GetProductIOCreateDtoBean;
import net.miriria.wholesalermanager.bean.result.GetProductStyleListByBarCodeBean;
import net.miriria.wholesalermanager.bean.result.GetSFNumberBean;
import net.miriria.wholesalermanager.bean.result.SanKeUserBean;
import net.miriria.wholesalermanager.bean.result.order.OrderInfoBean;
import net.miriria.wholesalermanager.bean.result.order.OrderSendBean;
import net.miriria.wholesalermanager.bean.result.product.ChuRuKuProductListBean;
import net.miriria.wholesalermanager.dialog.TipsDialog;
import net.miriria.wholesalermanager.dialog.churuku.CRKDuoDanWeiDialog1;
import net.miriria.wholesalermanager.dialog.churuku.ChangKuPopupDialog;
import net.miriria.wholesalermanager.dialog.churuku.ChuKuFaHuoDialog;
import net.miriria.wholesalermanager.dialog.churuku.ChuKuPeiSongDialog;
import net.miriria.wholesalermanager.dialog.churuku.ShouHuoChangKuDialog;
import net.miriria.wholesalermanager.dialog.product.ChuRuKuDialog;
import net.miriria.wholesalermanager.dialog.product.ProductListDialog;
import net.miriria.wholesalermanager.util.DateTimeUtil;
import net.miriria.wholesalermanager.util.IntentUtil;
import net.miriria.wholesalermanager.util.RetrofitUtil;
import net.miriria.wholesalermanager.util.ShaPreUtil;
import net.miriria.wholesalermanager.util.ToastUtil;
import net.miriria.wholesalermanager.widget.ScannerInterface;
import net.miriria.wholesalermanager.zxing.android.CaptureActivity;
import net.miriria.wholesalermanager.zxing.bean.ZxingConfig;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * 出库的界面
 */
public class DingdanChuKuActivity extends BaseWithBackActivity implements
        ChuRuKuRecyclerAdapter2.DelProduct,
        ChuRuKuRecyclerAdapter2.dialogShow,
        ChuRuKuDialog.Beizhu,
        CRKDuoDanWeiDialog1.PushUi1,
        ChangKuPopupDialog.ChangKuCallback,
        ProductListDialog.ProductList,
        ShouHuoChangKuDialog.PushUi,
        ChuKuPeiSongDialog.PushUi, ChuKuFaHuoDialog.FHPushUi {

    /**
     * Order number taken from the launching intent; sent as orderNo, OrderNumber or OrderMNumber
     * in the list, cart, scan and dispatch requests, and reset to "" after a submission without
     * shipping.
     */
    private String OrderNum = null;
    /**
     * Outbound document number returned in the message of a successful submission when shipping is
     * on; both follow-up requests send it as IOOrderNum.
     */
    private String IOOrderNum = null;
    private RecyclerView recyclerView;
    /**
     * Order lines shown in the list; replaced wholesale by each successful product load, and each
     * line's isScan flag gates submission.
     */
    private List<CartListBean> beanList = new ArrayList<>();
    private ChuRuKuRecyclerAdapter2 adapter1;
    //订单号
    private TextView dingdan_numtxt1;
    //已优惠，总计付款
    private TextView alltext;
    //全单下单
    private TextView tijiao;
    //第一行文字
    private TextView fill_in_tv_id;
    /**
     * Selected warehouse id; "0" until the warehouse response or a picker sets it, and read at
     * request time by submission, cart count and scan-add.
     */
    public String cangkuid = "0";
    //订单类型id
    private String leixingid = "";
    private String code;
    /**
     * Order id from the intent extras (0 when the extra is absent); sent as OrderId in the
     * consignment save.
     */
    private int id;
    private TextView no_proudect;
    private int flags = 1003;
    private ProductListDialog productListDialog;
    /**
     * Current user id from getSankeUser; sent as CGUserId with barcode lookups and stays 0 if that
     * response has not arrived or failed.
     */
    private int uid;
    BroadcastReceiver scanReceiver;
    IntentFilter intentFilter;
    ScannerInterface scanner;
    /**
     * While true, bindData reads OrderNum, zcOrderNum and id from the intent; set to false after a
     * submission without shipping.
     */
    private boolean orderflag = true;
    /**
     * Warehouses offered by the warehouse picker; replaced by the create-dto response.
     */
    private List<GetProductIOCreateDtoBean.WarehouseListBean> WarehouseList = new ArrayList<>();
    private TextView cangkutext;
    private ImageView scan_btn;
    private ImageView scandan;
    private TextView order_numtxt;
    private TextView psfs;
    private LinearLayout fhlin;
    //是否代发货
    private boolean swflag = false;
    private TextView fhdq;
    private RelativeLayout fhdqlin;
    private Switch switchbtn;
    private EditText kddh;
    private EditText lianxiren;
    private EditText tel;
    private CRKDuoDanWeiDialog1 duoDanWeiDialog1;
    /**
     * Chosen delivery option; defaults to the first option for the order's county and stays null
     * if none arrive, which makes a shipping submission show the input-check message.
     */
    private GetDefaultFreightListByAreaIdBean.DataBean psfsBean;
    private List<GetDefaultFreightListByAreaIdBean.DataBean> psListBean = new ArrayList<>();
    private List<GetFHAddressBean.DataBean.ListBean> fhListBean = new ArrayList<>();
    /**
     * Chosen shipping origin; defaults to the first origin returned and is required for the
     * consignment path.
     */
    private GetFHAddressBean.DataBean.ListBean fhdqBean;
    /**
     * Extra from the launching intent; when empty the shipping-origin row is hidden and dispatch
     * goes through orderSend, otherwise through setChuKu with the origin's region codes.
     */
    private String zcOrderNum;
    private TextView price;
    private ImageView addprice;
    /**
     * Fee entries rebuilt from the fee screen's result and sent as ExpenseOrderList in either
     * dispatch request.
     */
    private List<ExpenseOrderList> expenseOrderLists = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initUI must run before bindData, because bindData sets the visibility of fhdqlin and the
        // callbacks write into views that initUI looks up.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dingdanchuku);
        initUI();
        bindData();
        getSankeUser();
    }


    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    public void bindData() {
        super.bindData();
        // The extras are read only on the first bind; after a plain submission orderflag is false
        // so a later bind keeps the cleared order number.
        if (orderflag) {
            Intent intent = getIntent();
            Bundle param = intent.getExtras();
            if (param != null) {
                OrderNum = param.getString("OrderNum");
                zcOrderNum = param.getString("zcOrderNum");
                id = param.getInt("id");

            }
        }
        // The shipping-origin row is only needed for the consignment path, which is chosen by a
        // non-empty zcOrderNum.
        if (TextUtils.isEmpty(zcOrderNum)) {
            fhdqlin.setVisibility(View.GONE);
        } else {
            fhdqlin.setVisibility(View.VISIBLE);
        }
        // These requests are enqueued together and their callbacks can return in any order;
        // getCartCount, started from the product-load callback, reads cangkuid as it is at that
        // moment.
        getProductIOCreateDto();

        //获取单据所有商品
        GetPFProductOrderFromOrder(OrderNum);
        getOrderInfo();
        getFHAddress();
    }


    @Override
    public void initUI() {
        super.initUI();
        fhdqlin = findViewById(R.id.fhdqlin);
        addprice = findViewById(R.id.addprice);
        addprice.setOnClickListener(this);
        price = findViewById(R.id.price);
        lianxiren = findViewById(R.id.lianxiren);
        tel = findViewById(R.id.tel);
        switchbtn = findViewById(R.id.switchbtn);
        // Turning the switch on shows the courier, tracking-number and contact section and makes
        // submission validate it and dispatch afterwards.
        switchbtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    fhlin.setVisibility(View.VISIBLE);
                } else {
                    fhlin.setVisibility(View.GONE);
                }
                swflag = isChecked;
            }
        });
        psfs = findViewById(R.id.psfs);
        psfs.setOnClickListener(this);
        fhdq = findViewById(R.id.fhdq);
        fhdq.setOnClickListener(this);
        kddh = findViewById(R.id.kddh);
        fhlin = findViewById(R.id.fhlin);
        scandan = findViewById(R.id.scandan);
        scandan.setOnClickListener(this);
        scan_btn = findViewById(R.id.scan_btn);
        scan_btn.setOnClickListener(this);
        cangkutext = findViewById(R.id.cangkutext);
        cangkutext.setOnClickListener(this);
        tijiao = findViewById(R.id.tijiao);
        tijiao.setOnClickListener(this);
        no_proudect = findViewById(R.id.no_proudect);
        dingdan_numtxt1 = findViewById(R.id.order_numtxt);
        order_numtxt = findViewById(R.id.order_numtxt);
        fill_in_tv_id = findViewById(R.id.fill_in_tv_id);
        recyclerView = findViewById(R.id.recycler_view1);
        recyclerView.setNestedScrollingEnabled(false);
        // Nested scrolling is off so the list scrolls with the surrounding layout rather than on
        // its own.
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.addprice:
                // The fee screen is read back on request code 11 through its static list, not
                // through the result intent.
                Intent intent11 = new Intent(activity, FeiYongDanActivity.class);
                startActivityForResult(intent11, 11);
                break;
            case R.id.cangkutext:
                // Picker dialogs get two thirds of the display height: for a 1920-pixel display,
                // 1920 - 640 = 1280.
                Display display1 = getWindowManager().getDefaultDisplay();
                float hight1 = display1.getHeight();
                // The current warehouse id is passed so the picker can show the present choice;
                // the pick returns through onPushUi(WarehouseListBean).
                ShouHuoChangKuDialog shouHuoChangKuDialog = new ShouHuoChangKuDialog(activity, hight1 - hight1 / 3f, WarehouseList, cangkuid);
                shouHuoChangKuDialog.setPushUi(this);
                shouHuoChangKuDialog.show();
                break;
            case R.id.fhdq:
                Display display2 = getWindowManager().getDefaultDisplay();
                float hight2 = display2.getHeight();
                // Selection comes back through FhonPushUi.
                ChuKuFaHuoDialog chuKuFaHuoDialog = new ChuKuFaHuoDialog(activity, hight2 - hight2 / 3f, fhListBean);
                chuKuFaHuoDialog.setPushUi(this);
                chuKuFaHuoDialog.show();
                break;
            case R.id.psfs:
                Display display = getWindowManager().getDefaultDisplay();
                float hight = display.getHeight();
                // Selection comes back through onPushUi(DataBean), which replaces psfsBean.
                ChuKuPeiSongDialog shouHuoSearchDialog = new ChuKuPeiSongDialog(activity, hight - hight / 3f, psListBean);
                shouHuoSearchDialog.setPushUi(this);
                shouHuoSearchDialog.show();
                break;
            case R.id.scan_btn:
                //主产品码
                Intent intent = new Intent(activity, CaptureActivity.class);
                // The scan result returns under request code 7, where the code is looked up as a
                // product barcode.
                ZxingConfig config = new ZxingConfig();
                config.setShake(true);//是否震动
                config.setFlag(1026);//单双码
                config.setDecodeBarCode(true);//是否是条形码
                config.setFullScreenScan(false);//是否全屏识别
                intent.putExtra("zxingConfig", config);
                startActivityForResult(intent, 7);
                break;
            case R.id.scandan:
                //单码扫描
                Intent intent1 = new Intent(activity, CaptureActivity.class);
                // Returns under request code 9, where the scanned code is resolved into a courier
                // tracking number.
                ZxingConfig config1 = new ZxingConfig();
                config1.setShake(true);//是否震动
                config1.setFlag(1027);//单双码
                config1.setDecodeBarCode(true);//是否是条形码
                config1.setFullScreenScan(false);//是否全屏识别
                intent1.putExtra("zxingConfig", config1);
                startActivityForResult(intent1, 9);
                break;
            case R.id.tijiao:
                // Counts scanned lines; submission needs the count to equal the list size, e.g. 3
                // lines with 2 scanned gives 2 ≠ 3 and shows the tips dialog.
                int flag = 0;
                for (int i = 0; i < beanList.size(); i++) {
                    if (beanList.get(i).isScan()) {
                        flag++;
                    }
                }
                if (flag == beanList.size()) {
                    // An empty list passes the scanned-count test (0 equals 0), so it is caught
                    // here instead.
                    if (beanList.size() > 0) {
                        if (swflag) {
                            // With shipping on, a delivery option, tracking number, contact name
                            // and phone are all required before any further check.
                            if (psfsBean != null && !TextUtils.isEmpty(kddh.getText()) && !TextUtils.isEmpty(lianxiren.getText()) && !TextUtils.isEmpty(tel.getText())) {
                                if (TextUtils.isEmpty(zcOrderNum)) {
                                    // When the delivery company's name contains this fixed marker,
                                    // the tracking number must be exactly 15 characters; other
                                    // companies accept any non-empty number.
                                    if (psfsBean.getCcompanyName().indexOf("顺丰") != -1) {
                                        if (kddh.getText().toString().length() == 15) {
                                            TiJiao();
                                        } else {
                                            ToastUtil.showShort("请输入正确的快递单号");
                                        }
                                    } else {
                                        TiJiao();
                                    }
                                } else {
                                    // The consignment path needs a shipping origin, since setChuKu
                                    // copies its province, city and county fields.
                                    if (fhdqBean != null) {
                                        if (psfsBean.getCcompanyName().indexOf("顺丰") != -1) {
                                            if (kddh.getText().toString().length() == 15) {
                                                TiJiao();
                                            } else {
                                                ToastUtil.showShort("请输入正确的快递单号");
                                            }
                                        } else {
                                            TiJiao();
                                        }
                                    } else {
                                        ToastUtil.showShort("请选择发货地区");
                                    }
                                }

                            } else
                                ToastUtil.showShort("请检查信息输入是否正确");

                        } else {
                            // Without shipping no courier data is checked; only the scanned lines
                            // matter.
                            TiJiao();
                        }
                    } else {
                        ToastUtil.showShort("请选择商品");
                    }
                } else {
                    TipsDialog.showTipsDialogSingle(activity, "提示", "订单中存在尚未扫码商品，请检查");
                }
                break;
        }
    }

    /**
     * Posts the outbound order for the whole cart; the order number is read from the displayed
     * text set by the order-info response, and ioType "0", target warehouse "0" and order type
     * "PF" are fixed.
     */
    public void TiJiao() {
        progressDialog.show();
        PostAddToBehalfOrderBean bean = new PostAddToBehalfOrderBean();
        bean.setOrderNumber(order_numtxt.getText().toString());
        bean.setWarehouseId(cangkuid);
        bean.setTargetWarehouseId("0");
        bean.setIoType("0");
        bean.setOperateType(leixingid);
        bean.setOrderType("PF");
        Gson gson = new Gson();
        String data = gson.toJson(bean);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data);
        retrofit = RetrofitUtil.newInstance().getRetrofit();
        TMServerApi serverApi = retrofit.create(TMServerApi.class);
        Call<AddToBehalfOrderBean> getSubmitProductIOOrderCall = serverApi.getSubmitProductIOOrderCall(getHeader(), requestBody);
        getSubmitProductIOOrderCall.enqueue(getAddToBehalfOrderBeanCallback);
    }

    /**
     * Closes the dialog shown by TiJiao; on success the message field carries the new outbound
     * document number, used either for dispatch or for the detail screen.
     */
    retrofit2.Callback<AddToBehalfOrderBean> getAddToBehalfOrderBeanCallback = new retrofit2.Callback<AddToBehalfOrderBean>() {
        @Override
        public void onResponse(Call<AddToBehalfOrderBean> call, Response<AddToBehalfOrderBean> response) {
            progressDialog.close();
            AddToBehalfOrderBean bean = response.body();
            if (bean == null) {
                TipsDialog.showTipsDialogSingle(activity, "提示", "服务器异常");
                return;
            }
            if (bean.isIsError()) {
                TipsDialog.showTipsDialogSingle(activity, "提示", bean.getMessage());
            } else {
                if (swflag) {
                    // Kept so the dispatch request can link the shipment to this outbound
                    // document.
                    IOOrderNum = bean.getMessage();
                    if (TextUtils.isEmpty(zcOrderNum)) {
                        orderSend();
                    } else {
                        setChuKu();
                    }
                } else {
                    // Clearing the order number and the static beans of ChuRuKuActivity before
                    // opening the detail screen means a returning bind does not reuse this order.
                    OrderNum = "";
                    orderflag = false;
                    ChuRuKuActivity.beans = null;
                    Bundle bundle = new Bundle();
                    bundle.putString("orderNo", bean.getMessage());
                    IntentUtil.startActivityByData(activity, ChuRuKuXiangqingActivity.class, bundle);
                    finish();
                }


            }
        }

        @Override
        public void onFailure(Call<AddToBehalfOrderBean> call, Throwable t) {
            progressDialog.close();
            ToastUtil.showShort("服务器异常！");
        }
    };

    /**
     * Dispatch for the ordinary path: courier name from psfsBean, the typed tracking number,
     * today's date as yyyy-MM-dd, the price text as displayed and the fee entries; psfsBean is
     * non-null here because submission checked it.
     */
    private void orderSend() {
        Map<String, Object> param = new HashMap<>();
        param.put("OrderMNumber", OrderNum);
        param.put("IOOrderNum", IOOrderNum);
        param.put("CourierCompany", psfsBean.getCcompanyName());
        param.put("CourierNumber", kddh.getText().toString());
        param.put("CourierTime", DateTimeUtil.getCurrentDateOrTime("yyyy-MM-dd"));
        // The price text is the fee total written by onActivityResult with two decimals, or the
        // layout's initial text if no fees were entered.
        param.put("CourierPrice", price.getText().toString());
        param.put("ExpenseOrderList", expenseOrderLists);
        Gson gson = new Gson();
        Retrofit retrofit = RetrofitUtil.newInstance().getRetrofit();
        TMServerApi serverApi = retrofit.create(TMServerApi.class);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gson.toJson(param));
        Call<OrderSendBean> orderSendBeanCall = serverApi.OrderSend(getHeader(), requestBody);
        orderSendBeanCall.enqueue(orderSendBeanCallback);
    }

    retrofit2.Callback<OrderSendBean> orderSendBeanCallback = new retrofit2.Callback<OrderSendBean>() {
        @Override
        public void onResponse(Call<OrderSendBean> call, Response<OrderSendBean> response) {
            closeProgressDialog();
            OrderSendBean bean = response.body();
            // The static fee list is emptied as soon as any response arrives, before the body is
            // checked, so entered fees are not reused; a network failure leaves them in place.
            FeiYongDanActivity.feiYongBeanList.clear();
            if (bean == null) {
                TipsDialog.showTipsDialogSingle(activity, getString(R.string.dialog_tips), getString(R.string.server_errro));
                return;
            }
            if (bean.isIsError()) {
                TipsDialog.showTipsDialogSingle(activity, getString(R.string.dialog_tips), bean.getMessage());
            } else {
                ToastUtil.showShort("发货成功");
                finish();
            }
        }

        @Override
        public void onFailure(Call<OrderSendBean> call, Throwable t) {
            closeProgressDialog();
            TipsDialog.showTipsDialogSingle(activity, "提示", "服务器异常");
        }
    };

    /**
     * Consignment save for the path with zcOrderNum: one logistics entry from the chosen delivery
     * option and tracking number, wrapped with contact, phone and the shipping origin's region
     * names and codes, under the map key "c" beside the order and outbound numbers, price and
     * fees.
     */
    public void setChuKu() {
        PostFaHuoBean bean = new PostFaHuoBean();
        Map<String, Object> map = new HashMap<>();
        bean.setLogisticCcompanyName(psfsBean.getCcompanyName());
        bean.setLogisticCcompanyCode(psfsBean.getCcompanyCode());
        // The numeric id is turned into a string by concatenation, e.g. 12 becomes "12".
        bean.setLogisticsId(psfsBean.getId() + "");
        bean.setTrackNumber(kddh.getText().toString());
        List<PostFaHuoBean> list = new ArrayList<>();
        list.add(bean);

        PostFaHuoBeanList bea2 = new PostFaHuoBeanList();
        bea2.setOrderId(id + "");
        bea2.setConsignContactor(lianxiren.getText().toString());
        bea2.setConsignTelephone(tel.getText().toString());
        bea2.setProvinceCode(fhdqBean.getProvinceCode());
        bea2.setProvinceName(fhdqBean.getProvinceName());
        bea2.setCityCode(fhdqBean.getCityCode());
        bea2.setCityName(fhdqBean.getCityName());
        bea2.setCountyCode(fhdqBean.getCountyCode());
        bea2.setCountyName(fhdqBean.getCountyName());
        bea2.setConsignLogistics(list);
        map.put("c", bea2);
        map.put("OrderMNumber", OrderNum);
        map.put("IOOrderNum", IOOrderNum);
        map.put("CourierPrice", price.getText().toString());
        map.put("ExpenseOrderList", expenseOrderLists);

        Gson gson = new Gson();
        String data = gson.toJson(map);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data);
        retrofit = RetrofitUtil.newInstance().getRetrofit();
        TMServerApi serverApi = retrofit.create(TMServerApi.class);
        Call<AddToBehalfOrderBean> ConsignAddSaveCall = serverApi.ConsignAddSaveCall(getHeader(), requestBody);
        ConsignAddSaveCall.enqueue(callback);
    }

    //回调
    retrofit2.Callback<AddToBehalfOrderBean> callback = new retrofit2.Callback<AddToBehalfOrderBean>() {
        @Override
        public void onResponse(Call<AddToBehalfOrderBean> call, Response<AddToBehalfOrderBean> response) {
            AddToBehalfOrderBean bean = response.body();
            FeiYongDanActivity.feiYongBeanList.clear();
            if (bean == null) {
                TipsDialog.showTipsDialogSingle(activity, "提示", "服务器异常");
                return;
            }
            if (bean.isIsError()) {
                TipsDialog.showTipsDialogSingle(activity, "提示", bean.getMessage());
            } else {
                ToastUtil.showShort(bean.getMessage());
                finish();
            }
        }

        @Override
        public void onFailure(Call<AddToBehalfOrderBean> call, Throwable t) {
            TipsDialog.showTipsDialogSingle(activity, "提示", "服务器异常");
        }
    };

    //获取订单的编号
    private void getOrderInfo() {
        showProgressDialog();
        Map<String, Object> param = new HashMap<>();
        param.put("ordermnumber", OrderNum);
        TMServerApi serverApi = retrofit.create(TMServerApi.class);
        Call<OrderInfoBean> orderInfoBeanCall = serverApi.getOrderInfo(getHeader(), param);
        orderInfoBeanCall.enqueue(orderInfoBeanCallback);
    }

    retrofit2.Callback<OrderInfoBean> orderInfoBeanCallback = new retrofit2.Callback<OrderInfoBean>() {
        @Override
        public void onResponse(Call<OrderInfoBean> call, Response<OrderInfoBean> response) {
            closeProgressDialog();
            OrderInfoBean bean = response.body();
            if (bean == null) {
                TipsDialog.showTipsDialogSingle(activity, getString(R.string.dialog_tips), getString(R.string.server_errro));
                return;
            }
            if (bean.isIsError()) {
                TipsDialog.showTipsDialogSingle(activity, getString(R.string.dialog_tips), bean.getMessage());
            } else {
                order_numtxt.setText(bean.getData().getOrder().get(0).getOrderMNumber());
                // The first order's county id selects which delivery options are offered.
                GetDeByAreaid(bean.getData().getOrder().get(0).getShCountyId());
            }
        }

        @Override
        public void onFailure(Call<OrderInfoBean> call, Throwable t) {
            closeProgressDialog();
        }
    };

    //根据县城查找配送方式
    public void GetDeByAreaid(int id) {
        showProgressDialog();
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("Borough", id);
        TMServerApi serverApi = retrofit.create(TMServerApi.class);
        Call<GetDefaultFreightListByAreaIdBean> getDefaultFreightListByAreaIdBeanCall =
                serverApi.GetDefaultFreightListByAreaId(getHeader(), map);
        getDefaultFreightListByAreaIdBeanCall.enqueue(getDefaultFreightListByAreaIdBeanCallback);
    }

    //县域回调
    retrofit2.Callback<GetDefaultFreightListByAreaIdBean> getDefaultFreightListByAreaIdBeanCallback = new retrofit2.Callback<GetDefaultFreightListByAreaIdBean>() {
        @Override
        public void onResponse(Call<GetDefaultFreightListByAreaIdBean> call, Response<GetDefaultFreightListByAreaIdBean> response) {

            closeProgressDialog();
            GetDefaultFreightListByAreaIdBean bean = response.body();
            if (bean == null) {
                TipsDialog.showTipsDialogSingle(activity, "提示", "服务器异常");
                return;
            }
            if (bean.isIsError()) {
                TipsDialog.showTipsDialogSingle(activity, "提示", bean.getMessage());
            } else {
                psListBean.clear();
                // The list is replaced by the response object, so the picker opened later sees
                // this list.
                psListBean = bean.getData();
                // With an empty result psfsBean keeps its earlier value, which is null on first
                // load and then blocks a shipping submission.
                if (psListBean.size() > 0) {
                    psfs.setText(psListBean.get(0).getCcompanyName());
                    psfsBean = psListBean.get(0);
                }
            }
        }

        @Override
        public void onFailure(Call<GetDefaultFreightListByAreaIdBean> call, Throwable t) {
            closeProgressDialog();

        }
    };


    /**
     * Loads the order's cart lines; used on start, after a delete and when a dialog asks for a
     * refresh.
     */
    public void GetPFProductOrderFromOrder(String OrderNumber) {
        showProgressDialog();
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("OrderNumber", OrderNumber);
        TMServerApi serverApi = retrofit.create(TMServerApi.class);
        Call<List<CartListBean>> getPFProductOrderFromOrderBeanCall =
                serverApi.GetPFProductOrderFromOrderCall(getHeader(), map);
        getPFProductOrderFromOrderBeanCall.enqueue(getPFProductOrderFromOrderBeanCallback);
    }

    retrofit2.Callback<List<CartListBean>> getPFProductOrderFromOrderBeanCallback = new retrofit2.Callback<List<CartListBean>>() {
        @Override
        public void onResponse(Call<List<CartListBean>> call, Response<List<CartListBean>> response) {
            closeProgressDialog();
            List<CartListBean> bean = response.body();
            if (bean == null) {
                TipsDialog.showTipsDialogSingle(activity, "提示", "服务器异常");
                return;
            }
            // An empty response leaves the current list and adapter as they were.
            if (bean.size() > 0) {
                beanList.clear();
                beanList = bean;
                // The operate type of the first line is taken for the whole order and reused in
                // later requests.
                leixingid = bean.get(0).getOperateType() + "";
                fill_in_tv_id.setText("销售出库");
                dingdan_numtxt1.setText(bean.get(0).getOrderNo() + "");
                if (beanList.size() > 0) {
                    no_proudect.setVisibility(View.GONE);
                } else {
                    no_proudect.setVisibility(View.VISIBLE);
                }
                // A new adapter is built on each load so the list shows the response's lines and
                // flags; this activity receives delete and detail callbacks from it.
                adapter1 = new ChuRuKuRecyclerAdapter2(activity, beanList);
                adapter1.setDelProduct(DingdanChuKuActivity.this);
                adapter1.setDialogShow(DingdanChuKuActivity.this);
                recyclerView.setAdapter(adapter1);
                // Totals are refreshed after every list load.
                getCartCount();
            }
        }

        @Override
        public void onFailure(Call<List<CartListBean>> call, Throwable t) {
            closeProgressDialog();
        }
    };

    //购物车价格查询
    public void getCartCount() {
        showProgressDialog();
        Map<String, Object> param = new HashMap<>();
        param.put("ioType", 0);
        param.put("warehouseId", cangkuid);
        param.put("targetWarehouseId", 0);
        param.put("orderNo", OrderNum);
        param.put("operateType", leixingid);
        Retrofit retrofit = RetrofitUtil.newInstance().getRetrofit();
        TMServerApi serverApi = retrofit.create(TMServerApi.class);
        shaPreUtil = ShaPreUtil.newInstance(activity.getApplicationContext());
        Map<String, String> header = new HashMap<>();
        header.put("pftoken", shaPreUtil.getString(ShaPreUtil.SharePreKey.Token.name()));
        Call<CartCount> getCartCountCall = serverApi.GetCartCountCall(header, param);
        getCartCountCall.enqueue(cartCountCallback);
    }

    retrofit2.Callback<CartCount> cartCountCallback = new retrofit2.Callback<CartCount>() {
        @Override
        public void onResponse(Call<CartCount> call, Response<CartCount> response) {
            closeProgressDialog();
            CartCount bean = response.body();
            if (bean != null) {
                alltext = findViewById(R.id.alltext);
                // The total is shown with two decimals, e.g. 1234.5 becomes "1234.50"; a missing
                // body shows "0".
                alltext.setText(String.format("%.2f", bean.getCount()));
            } else {
                alltext = findViewById(R.id.alltext);
                alltext.setText("0");
            }
        }

        @Override
        public void onFailure(Call<CartCount> call, Throwable t) {
            closeProgressDialog();

        }
    };

    @Override
    public void del(CartListBean bean) {
        delProduct(bean);
    }

    /**
     * Removes one cart entry by its id; on success the list is reloaded from the server, and a
     * failure is ignored.
     */
    public void delProduct(CartListBean bean1) {
        PostAddToBehalfOrderBean bean = new PostAddToBehalfOrderBean();
        bean.setCartId(bean1.getId() + "");
        Gson gson = new Gson();
        String data = gson.toJson(bean);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data);
        retrofit = RetrofitUtil.newInstance().getRetrofit();
        TMServerApi serverApi = retrofit.create(TMServerApi.class);
        Call<AddToBehalfOrderBean> GetRemoveCartCall = serverApi.GetRemoveCartCall(getHeader(), requestBody);
        GetRemoveCartCall.enqueue(getRemoveCartCallBack);
    }

    //删除回调
    retrofit2.Callback<AddToBehalfOrderBean> getRemoveCartCallBack = new retrofit2.Callback<AddToBehalfOrderBean>() {
        @Override
        public void onResponse(Call<AddToBehalfOrderBean> call, Response<AddToBehalfOrderBean> response) {
            AddToBehalfOrderBean bean = response.body();
            if (bean == null) {
                TipsDialog.showTipsDialogSingle(activity, "提示", "服务器异常");
                return;
            }
            if (bean.isIsError()) {
                ToastUtil.showShort(bean.getMessage());
            } else {
                ToastUtil.showShort("删除成功");
                //重新加载
                GetPFProductOrderFromOrder(OrderNum);
            }
        }

        @Override
        public void onFailure(Call<AddToBehalfOrderBean> call, Throwable t) {
        }
    };

    @Override
    public void change(CartListBean i) {
        // Builds a one-row list from the line so the unit dialog opens for that product with the
        // current warehouse, operate type and order number.
        ChuRuKuProductListBean.RowsBean bean = new ChuRuKuProductListBean.RowsBean();
        List<ChuRuKuProductListBean.RowsBean> list = new ArrayList<>();
        bean.setName(i.getProductName());
        bean.setShowCount(i.getShowCount());
        bean.setId(i.getProductStyleId());
        bean.setShowUnitName(i.getUnitName());
        if (i.getProduct() != null)
            bean.setSubTitle(i.getProduct().getSubTitle());
        list.add(bean);

        duoDanWeiDialog1 = new CRKDuoDanWeiDialog1(activity, list, leixingid, cangkuid, "0", OrderNum, 0);
        duoDanWeiDialog1.setPushUi1(this);
        duoDanWeiDialog1.show();
    }

    @Override
    public void change1(CartListBean bean, double count, int i) {

    }

    @Override
    public void beizhu(CartListBean bean) {
    }

    @Override
    public void showDialog(CartListBean bean) {
        // Opens the detail dialog for a line, with this activity as its note callback.
        ChuRuKuDialog chuRuKuDialog = new ChuRuKuDialog(activity, bean);
        chuRuKuDialog.setBeizhu(this);
        chuRuKuDialog.show();
    }

    /**
     * Requests the data for creating an outbound document (IoType 0): the warehouse list and the
     * default contact name and phone.
     */
    public void getProductIOCreateDto() {
        progressDialog.show();
        TMServerApi serverApi = retrofit.create(TMServerApi.class);
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("IoType", 0);
        Call<GetProductIOCreateDtoBean> GetProductIOCreateDtoCall = serverApi.GetProductIOCreateDtoCall(getHeader(), param);
        GetProductIOCreateDtoCall.enqueue(getProductIOCreateDtoBeanCallback);
    }

    //获取可用仓库回调
    retrofit2.Callback<GetProductIOCreateDtoBean> getProductIOCreateDtoBeanCallback = new retrofit2.Callback<GetProductIOCreateDtoBean>() {
        @Override
        public void onResponse(Call<GetProductIOCreateDtoBean> call, Response<GetProductIOCreateDtoBean> response) {
            progressDialog.close();
            GetProductIOCreateDtoBean bean = response.body();
            if (bean == null) {
                TipsDialog.showTipsDialogSingle(activity, getString(R.string.tips), "服务器异常！");
                return;
            }
            if (bean.isIsError()) {
                // An error message containing the login marker sends the user to the login screen
                // and closes this one; other errors are shown as they are.
                if (bean.getMessage().contains("登录")) {
                    IntentUtil.startActivityFinish(activity, LoginActivity.class);
                } else {
                    TipsDialog.showTipsDialogSingle(activity, getString(R.string.tips), bean.getMessage());
                }
            } else {
                WarehouseList = bean.getWarehouseList();
                // The first warehouse is preselected; with none, cangkuid stays at its previous
                // value.
                if (WarehouseList.size() > 0) {
                    cangkutext.setText(bean.getWarehouseList().get(0).getText());
                    cangkuid = bean.getWarehouseList().get(0).getValue();
                }
                // Contact fields are prefilled from the account so a shipping submission can pass
                // without typing them.
                tel.setText(bean.getTel());
                lianxiren.setText(bean.getUserName() + "");
            }
        }

        @Override
        public void onFailure(Call<GetProductIOCreateDtoBean> call, Throwable t) {
            progressDialog.close();
        }
    };

    @Override
    public void pushUi() {
        //刷新界面
        GetPFProductOrderFromOrder(OrderNum);
    }

    //选择单位后的对象
    @Override
    public void onPushUi1(List<ChuRuKuProductListBean.RowsBean> bean) {
        if (duoDanWeiDialog1 != null) {
            duoDanWeiDialog1.close();
        }
        //先找到商品对象，如果扫的码的一致，做标记
        //刷新界面
        for (int i = 0; i < beanList.size(); i++) {
            for (int j = 0; j < bean.size(); j++) {
                if (beanList.get(i).getProductStyleId() == bean.get(j).getId()) {
                    beanList.get(i).setScan(true);
                }
            }
        }
        // Scan flags are changed in place, so only a redraw is needed, not a reload.
        adapter1.notifyDataSetChanged();
    }

    @Override
    public void onChangKu(String name, String position) {
        cangkutext.setText(name);
        cangkuid = position;
    }

    @Override
    public void onChangKu(String name, String position, int flag) {

    }

    @Override
    public void refresPriorityListUI1(GetProductStyleListByBarCodeBean string) {
        CRKAddProudect(string.getProductStyleId());
    }

    /**
     * Asks the server for the scanned product in the context of this order, warehouse and operate
     * type; a body comes back only for a product the server returns for the order.
     */
    public void CRKAddProudect(int code) {
        progressDialog.show();
        Map<String, Object> param = new HashMap<>();
        param.put("productStyleId", code);
        param.put("warehouseId", cangkuid);
        param.put("targetWarehouseId", "0");
        param.put("ioType", "0");
        param.put("operateType", leixingid);
        param.put("orderNo", OrderNum);
        param.put("orderType", "PF");
        TMServerApi serverApi = retrofit.create(TMServerApi.class);
        Call<ChuRuKuProductListBean.RowsBean> getScanBarCodeBeanCall = serverApi.GetGetScanBarCodeCall(getHeader(), param);
        getScanBarCodeBeanCall.enqueue(getScanBarCodeBeanCallback);
    }

    //获取发货地址
    public void getFHAddress() {
        TMServerApi serverApi = retrofit.create(TMServerApi.class);
        Call<GetFHAddressBean> getFHAddressBeanCall = serverApi.GetFHAddressCall(getHeader());
        getFHAddressBeanCall.enqueue(getFHAddressBeanCallback);
    }

    retrofit2.Callback<GetFHAddressBean> getFHAddressBeanCallback = new retrofit2.Callback<GetFHAddressBean>() {
        @Override
        public void onResponse(Call<GetFHAddressBean> call, Response<GetFHAddressBean> response) {
            GetFHAddressBean bean = response.body();
            if (bean == null) {
                TipsDialog.showTipsDialogSingle(activity, "提示", "服务器异常");
                return;
            }
            if (bean.isIsError()) {
                TipsDialog.showTipsDialogSingle(activity, "提示", bean.getMessage());
            } else {
                fhListBean = bean.getData().getList();
                if (fhListBean.size() > 0) {
                    fhdq.setText(fhListBean.get(0).getName());
                    fhdqBean = fhListBean.get(0);
                }
            }
        }

        @Override
        public void onFailure(Call<GetFHAddressBean> call, Throwable t) {

        }
    };

    /**
     * Fetches the current user so uid can accompany barcode lookups; a login error redirects to
     * the login screen.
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
                } else {
                    TipsDialog.showTipsDialogSingle(activity, getString(R.string.tips), bean.getMessage());
                }
            } else {
                uid = bean.getData().getId();
            }
        }

        @Override
        public void onFailure(Call<SanKeUserBean> call, Throwable t) {

        }
    };

    //扫码添加商品回调
    retrofit2.Callback<ChuRuKuProductListBean.RowsBean> getScanBarCodeBeanCallback = new retrofit2.Callback<ChuRuKuProductListBean.RowsBean>() {
        @Override
        public void onResponse(Call<ChuRuKuProductListBean.RowsBean> call, Response<ChuRuKuProductListBean.RowsBean> response) {
            progressDialog.close();
            ChuRuKuProductListBean.RowsBean bean = response.body();
            if (bean != null) {
                // Any unit dialog still open is closed before a new one replaces the reference.
                if (duoDanWeiDialog1 != null) {
                    duoDanWeiDialog1.close();
                }
                List<ChuRuKuProductListBean.RowsBean> list = new ArrayList<>();
                for (int i = 0; i < beanList.size(); i++) {
                    if (beanList.get(i).getProductStyleId() == bean.getId()) {
                        bean.setName(beanList.get(i).getProductName());
                        bean.setShowCount(beanList.get(i).getShowCount());
                        bean.setId(beanList.get(i).getProductStyleId());
                        bean.setShowUnitName(beanList.get(i).getUnitName());
                        if (beanList.get(i).getProduct() != null)
                            bean.setSubTitle(beanList.get(i).getProduct().getSubTitle());
                        list.add(bean);
                    }

                }
                duoDanWeiDialog1 = new CRKDuoDanWeiDialog1(activity, list, leixingid, cangkuid, "0", OrderNum, 0);
                duoDanWeiDialog1.setPushUi1(DingdanChuKuActivity.this);
                duoDanWeiDialog1.show();
            } else {
                TipsDialog.showTipsDialogSingle(activity, "提示", "该商品不在订单内!");
            }
        }

        @Override
        public void onFailure(Call<ChuRuKuProductListBean.RowsBean> call, Throwable t) {
            progressDialog.close();

        }
    };


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null intent, as when the camera or fee screen returns without a result, is ignored.
        if (data != null) {
            // Product barcode scan: the code and uid go to the barcode lookup, which may match
            // several styles.
            if (requestCode == 7) {
                Map<String, Object> param = new HashMap<>();
                param.put("BarCode", data.getStringExtra("code"));
                param.put("CGUserId", uid);
                CRKaddProduct1(param);
            } else if (requestCode == 9) {
                getSFNumber(data.getStringExtra("code"));
            } else if (requestCode == 11) {
                // Sums the fee prices and rebuilds the expense entries, e.g. fees 12.5 and 3 give
                // 15.5, shown as "15.50"; the fixed locale keeps "." as the decimal point.
                float fl = 0f;
                expenseOrderLists.clear();
                for (int i = 0; i < FeiYongDanActivity.feiYongBeanList.size(); i++) {
                    fl += FeiYongDanActivity.feiYongBeanList.get(i).getPrice();
                    ExpenseOrderList bean = new ExpenseOrderList();
                    bean.setAmt(FeiYongDanActivity.feiYongBeanList.get(i).getPrice());
                    bean.setExpenseType(FeiYongDanActivity.feiYongBeanList.get(i).getTypeId());
                    bean.setRemark(FeiYongDanActivity.feiYongBeanList.get(i).getRemark());
                    expenseOrderLists.add(bean);
                }
                price.setText(String.format(Locale.CHINA, "%.2f", fl));
            }
        }

    }

    /**
     * Looks up product styles by barcode; the callback branches on how many matched.
     */
    private void CRKaddProduct1(Map<String, Object> map) {
        //请求一个商品列表
        TMServerApi serverApi = retrofit.create(TMServerApi.class);
        Call<List<GetProductStyleListByBarCodeBean>> sCanproductBeanCall =
                serverApi.GetProductStyleListByBarCodeCall(getHeader(), map);
        sCanproductBeanCall.enqueue(crkscanProductBeanCallback2);
    }

    retrofit2.Callback<List<GetProductStyleListByBarCodeBean>> crkscanProductBeanCallback2 = new retrofit2.Callback<List<GetProductStyleListByBarCodeBean>>() {
        @Override
        public void onResponse(Call<List<GetProductStyleListByBarCodeBean>> call, Response<List<GetProductStyleListByBarCodeBean>> response) {
            List<GetProductStyleListByBarCodeBean> bean = response.body();
            if (bean == null) {
                TipsDialog.showTipsDialogSingle(activity, getString(R.string.tips), "服务器异常！");
                return;
            }
            // No match shows a message, exactly one is added directly, and several open a picker
            // that reports back through refresPriorityListUI1.
            if (bean.size() == 0) {
                ToastUtil.showShort("未查询到该商品");
            } else if (bean.size() == 1) {
                CRKAddProudect(bean.get(0).getProductStyleId());
            } else {
                // Closes an earlier picker so only one stays on screen.
                if (productListDialog != null) {
                    productListDialog.close();
                }
                productListDialog = new ProductListDialog(activity, bean);
                productListDialog.setPriorityListener(DingdanChuKuActivity.this);
                productListDialog.show();
            }
        }

        @Override
        public void onFailure(Call<List<GetProductStyleListByBarCodeBean>> call, Throwable t) {
        }
    };

    /**
     * Resolves a scanned courier code into a tracking number that fills the tracking field.
     */
    public void getSFNumber(String code) {
        Map<String, Object> map = new HashMap<>();
        map.put("_SFNumber", code);
        TMServerApi serverApi = retrofit.create(TMServerApi.class);
        Call<GetSFNumberBean> getsfNumberCall = serverApi.getGetsfNumber(getHeader(), map);
        getsfNumberCall.enqueue(getSFNumberBeanCallback);
    }

    retrofit2.Callback<GetSFNumberBean> getSFNumberBeanCallback = new retrofit2.Callback<GetSFNumberBean>() {
        @Override
        public void onResponse(Call<GetSFNumberBean> call, Response<GetSFNumberBean> response) {
            GetSFNumberBean bean = response.body();
            if (bean == null) {
                TipsDialog.showTipsDialogSingle(activity, "提示", "服务器异常");
                return;
            }
            if (bean.isIsError()) {
                TipsDialog.showTipsDialogSingle(activity, "提示", bean.getMessage());
            } else {
                // An empty tracking number clears the field, so a wrong scan cannot leave an old
                // number in place.
                if (!TextUtils.isEmpty(bean.getData().getSFNumber())) {
                    kddh.setText(bean.getData().getSFNumber());
                } else {
                    kddh.setText("");
                    ToastUtil.showShort("请检查快递码是否正确");
                }
            }
        }

        @Override
        public void onFailure(Call<GetSFNumberBean> call, Throwable t) {
            ToastUtil.showShort("服务器异常！");
        }
    };

    //刷新当前界面
    @Override
    public void onPushUi(GetProductIOCreateDtoBean.WarehouseListBean list) {
        // Warehouse chosen in the picker; an open unit dialog is closed since it was built with
        // the previous warehouse id.
        if (duoDanWeiDialog1 != null) {
            duoDanWeiDialog1.close();
        }
        cangkuid = list.getValue();
        cangkutext.setText(list.getText());
    }

    @Override
    public void onPushUi(GetDefaultFreightListByAreaIdBean.DataBean list) {
        // Delivery option chosen in the picker; replaces psfsBean, whose name also drives the
        // 15-character tracking-number check.
        psfs.setText(list.getCcompanyName());
        psfsBean = list;
    }

    @Override
    public void FhonPushUi(GetFHAddressBean.DataBean.ListBean list) {
        // Shipping origin chosen in the picker; replaces fhdqBean used by setChuKu.
        fhdq.setText(list.getName());
        fhdqBean = list;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The static fee list outlives this screen, so it is cleared here to keep fees from
        // carrying over to the next order.
        FeiYongDanActivity.feiYongBeanList.clear();
    }
}
