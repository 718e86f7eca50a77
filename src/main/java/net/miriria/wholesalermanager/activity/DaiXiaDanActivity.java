/*
 * Builds a wholesale order on behalf of a buyer. It loads the buyer's cart, totals, discounts,
 * addresses, delivery and payment options from the server, and lets the user add products by
 * barcode or product list, change prices one by one or in a batch, and choose delivery, address,
 * invoice, payment and rounding. The user then submits the order, saves it as a draft or creates a
 * validation QR code. Nearly every change ends in onMakeOrder, whose callback refills the views
 * and may chain a freight request. Much state is static (uid, DraftsId, mScanlist, map, several
 * flags) and is shared with other screens and later instances, so onDestroy and the exit paths
 * reset it.
 */
package net.miriria.wholesalermanager.activity;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.cache.disc.impl.LimitedAgeDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.FIFOLimitedMemoryCache;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.utils.StorageUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.crashreport.CrashReport;
import com.vellarex.rn.printet.base.AppInfo;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.miriria.wholesalermanager.BuildConfig;
import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.activity.member.AddAddressActivity;
import net.miriria.wholesalermanager.activity.order.InvoiceActivity;
import net.miriria.wholesalermanager.activity.order.OrderDetailActivity;
import net.miriria.wholesalermanager.activity.order.ProductActivity;
import net.miriria.wholesalermanager.activity.order.SelectAddressActivity;
import net.miriria.wholesalermanager.activity.product.DraftsActivity;
import net.miriria.wholesalermanager.adapter.order.DiscountCouponListAdapter;
import net.miriria.wholesalermanager.adapter.product.ProductYhRecyclerAdapter;
import net.miriria.wholesalermanager.adapter.product.ScanProductRecyclerAdapter;
import net.miriria.wholesalermanager.api.TMServerApi;
import net.miriria.wholesalermanager.base.App;
import net.miriria.wholesalermanager.base.baseactivity.BaseWithBackActivity;
import net.miriria.wholesalermanager.bean.request.product.ProductBean;
import net.miriria.wholesalermanager.bean.result.AddOrderBean;
import net.miriria.wholesalermanager.bean.result.ConfirmOrderBean;
import net.miriria.wholesalermanager.bean.result.GetPeiSongBean;
import net.miriria.wholesalermanager.bean.result.MakeOrderBean;
import net.miriria.wholesalermanager.bean.result.SanKeUserBean;
import net.miriria.wholesalermanager.bean.result.UpdateBehalfOrderProductRemarkBean;
import net.miriria.wholesalermanager.bean.result.order.AddressListBean;
import net.miriria.wholesalermanager.bean.result.order.CreateBehalfOrderBean;
import net.miriria.wholesalermanager.bean.result.order.YouFeiBean;
import net.miriria.wholesalermanager.bean.result.product.ClearBehalfOrderProductBean;
import net.miriria.wholesalermanager.bean.result.product.DeleProductBean;
import net.miriria.wholesalermanager.bean.result.product.ProuductListBean;
import net.miriria.wholesalermanager.dialog.ProgressDialog;
import net.miriria.wholesalermanager.dialog.TipsDialog;
import net.miriria.wholesalermanager.dialog.order.DeliveryPopupDialog;
import net.miriria.wholesalermanager.dialog.order.DeliveryPopupDialog1;
import net.miriria.wholesalermanager.dialog.order.DeliveryPopupDialog3;
import net.miriria.wholesalermanager.dialog.order.ZhiFuDialog;
import net.miriria.wholesalermanager.dialog.product.BeiZhuDialog;
import net.miriria.wholesalermanager.dialog.product.ChangePriceDialog;
import net.miriria.wholesalermanager.dialog.product.DuoDanWeiDialog;
import net.miriria.wholesalermanager.dialog.product.HeYanDialog;
import net.miriria.wholesalermanager.util.CheckUtils;
import net.miriria.wholesalermanager.util.IntentUtil;
import net.miriria.wholesalermanager.util.KlnZxingUtil;
import net.miriria.wholesalermanager.util.RetrofitUtil;
import net.miriria.wholesalermanager.util.ShaPreUtil;
import net.miriria.wholesalermanager.util.ToastUtil;
import net.miriria.wholesalermanager.widget.ListViewForScrollView;
import net.miriria.wholesalermanager.widget.ScannerInterface;
import net.miriria.wholesalermanager.zxing.android.CaptureActivity;
import net.miriria.wholesalermanager.zxing.bean.ZxingConfig;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Implements the callback interfaces of the dialogs and screens it opens (cart rows, payment,
 * remark, delivery, scanner, unit choice), so each can report back here. Most of these callbacks
 * end by calling onMakeOrder, which reloads the order from the server and redraws the page.
 */
public class DaiXiaDanActivity extends BaseWithBackActivity implements TextView.OnEditorActionListener, ScanProductRecyclerAdapter.DelProduct, ZhiFuDialog.Zhifu, BeiZhuDialog.Beizhu, DeliveryPopupDialog3.PushUI, CaptureActivity.Pushui, DuoDanWeiDialog.PushUi1 {
    private LinearLayout contentView;
    private RecyclerView recyclerView;
    private TextView title_id;
    // 代下单返回code
    private static final int Editcode = 110;
    /**
     * Used both as the activity result code and as the Data extra when a batch price change
     * succeeds after the draft button was pressed; see addOrderBeanCallback1.
     */
    private static final int PriceChangedResultCode = 10001;
    /**
     * The request codes 0 (SelectAddressRequestCode), 1 and 2 must stay distinct, because
     * onActivityResult picks its branch by this value alone.
     */
    private static final int AddAddressRequestCode = 1;//收货地址
    private static final int InvoiceRequestCode = 2;//发票信息
    /**
     * Buyer id sent with nearly every request; 0 means no buyer is chosen. Because it is static it
     * outlives this instance and is visible to other screens, which is why onDestroy and the exit
     * paths set it back to 0.
     */
    public static int uid;
    private RelativeLayout chose_product;
    private TextView back_btn_id, dan_wei;
    /**
     * Holds the live instance from onCreate until onDestroy sets it back to null.
     */
    public static DaiXiaDanActivity sActivity;
    private String code;

    private ImageView heyan;
    private static final String RES_ACTION = "nlscan.action.SCANNER_RESULT";
    private static final int REQUEST_CODE_SCAN = 1001;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daixiadan);
        // initUI must run before anything else here: it creates the views and adapters that
        // bindData (from onResume) and every network callback write to.
        initUI();
        sActivity = this;
        initImageLoader();
        initImageLoader(activity);

        initBluetoothPrint();

    }

    /**
     * 初始化ImageLoader
     */
    private void initImageLoader() {
        ImageLoaderConfiguration configuration = new ImageLoaderConfiguration.Builder(this)
                .memoryCache(new WeakMemoryCache())
                .build();
        ImageLoader.getInstance().init(configuration);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // These lists and flags are static and survive the activity, so they are reset here.
        // Otherwise the next instance would start with this order's cart, buyer, draft id and
        // address state.
        mScanlist.clear();
        uid = 0;
        DraftsId = 0;
        addressflag = true;
        sActivity = null;

    }

    /**
     * Lines picked for a batch price change. ChangeProductCall reads it, and toggling batch mode
     * clears it; in this class nothing adds to it.
     */
    public static List<MakeOrderBean.DataBean.LsProductBean> selectList = new ArrayList<>();
    /**
     * Id of the draft being edited, 0 when none. It is sent as OrderId by onMakeOrder, as
     * BehalfOrderId by onAddOrder and as Id by the draft and validation requests. A submitted
     * order, a saved draft, a validation order and the back key all return it to 0.
     */
    public static int DraftsId = 0;
    public static int DraftsIds = 0;
    /**
     * True while the batch-price panel is open; the batch toggle and both batch buttons set it.
     */
    public static boolean redioFlag = false;

    private void initBluetoothPrint() {
        AppInfo.init(getApplicationContext());
    }

    /**
     * Replaced by the buyer's address list on each MakeOrder answer. Its size decides whether the
     * address row opens the picker or the add-address screen, and whether a delivery choice may
     * request freight.
     */
    public static List<MakeOrderBean.DataBean.AllAddressBean> allAddressBeans = new ArrayList<>();
    /**
     * While true, each MakeOrder answer refills the address row from allAddressBeans. onDestroy
     * and a new-buyer reset in bindData set it back to true.
     */
    public static boolean addressflag = true;
    /**
     * Cart lines shown by productRecyclerAdapter, which was built with this list. The MakeOrder
     * callback clears and refills this same list object and then notifies the adapter, rather than
     * assigning a new list.
     */
    public static List<MakeOrderBean.DataBean.LsProductBean> mScanlist = new ArrayList<>();
    private TextView mDanjian, mBaifenbi, mNamef;
    private EditText mEditview;
    public static int caogaoId = 0;
    /**
     * 扫描监听器
     */
    ScannerInterface scanner;
    BroadcastReceiver scanReceiver;
    BroadcastReceiver mResultReceiver;

    @Override
    public void initUI() {
        refreshLayout = findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh reloads the order only when a buyer is set; otherwise it only
                // shows the prompt to choose one.
                if (uid != 0) {
                    onMakeOrder();
                } else {
                    ToastUtil.showShort("请选择订货商");
                }
            }
        });
        heyan = ((ImageView) findViewById(R.id.heyan));
        heyan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isFastClick drops rapid repeated taps, so one press sends one validation
                // request; with an empty cart only a toast is shown.
                if (CheckUtils.isFastClick()) {
                    if (mScanlist.size() > 0) {
                        getheyan();
                    } else
                        ToastUtil.showShort("请先选择商品");
                }
            }
        });
        progressDialog = new ProgressDialog(this);
        title_id = ((TextView) findViewById(R.id.title_id));
        chose_product = ((RelativeLayout) findViewById(R.id.chose_product));
        chose_product.setOnClickListener(this);
        title_id.setText("代下单");
        back_btn_id = ((TextView) findViewById(R.id.back_btn_id2));
        back_btn_id.setOnClickListener(this);
        dan_wei = findViewById(R.id.dan_wei);
        mDanjian1 = findViewById(R.id.danjianjian1);
        mBaifenbi1 = findViewById(R.id.baifenbi1);
        contentView = ((LinearLayout) findViewById(R.id.relative_layout));
        contentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A tap on the background moves focus to the container and hides the soft
                // keyboard. The touch is consumed according to hideSoftInputFromWindow's result;
                // with no focused view it is passed on.
                if (activity.getCurrentFocus() != null) {
                    contentView.setFocusable(true);
                    contentView.setFocusableInTouchMode(true);
                    contentView.requestFocus();
                    InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService(Context
                            .INPUT_METHOD_SERVICE);
                    return mInputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
                }
                return false;
            }
        });
        redioFlag = false;
        yh_list = findViewById(R.id.yh_list);
        check_id = findViewById(R.id.check_id);
        check_id.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking the box sets each cart line's click flag, and the toast warns that a
                // changed price loses promotions; unchecking clears the flags. The adapter is
                // notified inside the loop, so a 10-line cart is redrawn 10 times.
                if (isChecked) {
                    ToastUtil.showShort("如修改商品价格,不能参加优惠活动,您确定要修改商品价格吗");

                    for (int i = 0; i < mScanlist.size(); i++) {
                        mScanlist.get(i).setClick(true);
                        productRecyclerAdapter.notifyDataSetChanged();
                    }
                } else {
                    for (int i = 0; i < mScanlist.size(); i++) {
                        mScanlist.get(i).setClick(false);
                        productRecyclerAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
        youfei_id = ((RelativeLayout) findViewById(R.id.youfei_id));
        mCao_gao = findViewById(R.id.cun_cao_gao);
        mCao_gao.setOnClickListener(this);
        yingfu = ((TextView) findViewById(R.id.yingfu_price));
        edit_moling = findViewById(R.id.edit_moling);
        moling_btn = ((TextView) findViewById(R.id.moling_btn));
        moling_btn.setOnClickListener(this);
        fapiao_price = ((TextView) findViewById(R.id.fapiao_price));
        edit_youfei = findViewById(R.id.edit_youfei);
        proudect_count = ((TextView) findViewById(R.id.proudect_count));
        youhuiprice = ((TextView) findViewById(R.id.youhuiprice));
        allprice = ((TextView) findViewById(R.id.allprice));
        fillInView = ((TextView) findViewById(R.id.fill_in_tv_id));
        disSave = ((RelativeLayout) findViewById(R.id.save_tv_id1));
        Save = findViewById(R.id.save_tv_id2);
        disSave.setOnClickListener(this);
        Save.setOnClickListener(this);
        Youhui = ((LinearLayout) findViewById(R.id.youhui));
        mRemark_id = ((EditText) findViewById(R.id.remark_id1));
        Youhui.setVisibility(View.GONE);
        mDanjian = findViewById(R.id.danjianjian);
        mBaifenbi = findViewById(R.id.baifenbi);
        mDanjian.setOnClickListener(this);
        mBaifenbi.setOnClickListener(this);
        mNamef = findViewById(R.id.mc_name);
        mEditview = findViewById(R.id.edit_zekou);
        mEditview.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 只允许输入一个小数点
                if (mEditview.getText().toString().indexOf(".") >= 0) {
                    // Searching again after the first dot finds a second one, and the text just
                    // typed is then dropped: "1.2." becomes "1.2", ".1.2" becomes "1.2". setText
                    // re-enters this watcher, which stops because only one dot remains.
                    if (mEditview.getText().toString().indexOf(".", mEditview.getText().toString().indexOf(".") + 1) > 0) {
                        ToastUtil.showShort("已经输入\".\"不能重复输入");
                        mEditview.setText(new StringBuilder(s).delete(start, start + count).toString());
                        mEditview.setSelection(start);
                    }

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        mPlgaijia = findViewById(R.id.plgaijia);
        mPlgaijia.setOnClickListener(this);
        mCaogao = findViewById(R.id.print_tv_id);
        mCaogao.setOnClickListener(this);
        mNotips = findViewById(R.id.no_proudect);
        mHandAdd = findViewById(R.id.sdadd);
        mHandAdd.setOnClickListener(this);
        // 发票
        mFa_piao = findViewById(R.id.fapiao);
        mFa_piao.setOnClickListener(this);
        //配送方式
        mPei_song = findViewById(R.id.peisong);
        mPei_song.setOnClickListener(this);
        mPei_song.setText("");
        // 扫描
        mScan_btn = findViewById(R.id.scan_btn);
        mScan_btn.setOnClickListener(this);
        // 订货商
        mDinghuo = findViewById(R.id.dinghuo);
        mDinghuo.setOnClickListener(this);
        mBottomLayout = findViewById(R.id.bottomLayout);

        // 滚动区域
        mScroll_view_id = findViewById(R.id.scroll_view_id);
        //散户
        mSanhu = findViewById(R.id.sanhu);
        mSanhu.setOnClickListener(this);
        //商品列表
        mProduct_lv_id = findViewById(R.id.product_lv_id);
        product_lv_id1 = findViewById(R.id.product_lv_id1);
        productYhRecyclerAdapter = new ProductYhRecyclerAdapter(this, Yhlist);
        product_lv_id1.setAdapter(productYhRecyclerAdapter);
        productRecyclerAdapter = new ScanProductRecyclerAdapter(this, mScanlist);

        productRecyclerAdapter.setDelProduct(this);
        mProduct_lv_id.setAdapter(productRecyclerAdapter);

        // 扫描
        mScan_btn = findViewById(R.id.scan_btn);
        // 收货地址
        mSelect_add_id = findViewById(R.id.select_add_id);
        mSelect_add_id.setOnClickListener(this);
        // 显示/隐藏父容器
        mContainer_id = findViewById(R.id.container_id1);
        // 姓名
        mName_id = findViewById(R.id.name_id);
        // 电话
        mMobile_id = findViewById(R.id.mobile_id);
        // 默认
        mDefault_id = findViewById(R.id.default_id);
        // 地址
        mAddress_id = findViewById(R.id.address_id);
        // 添加收货地址
        mAdd_address_id = findViewById(R.id.add_address_id);
        // 填写发票内容
        mFill_in_tv_id = findViewById(R.id.fill_in_tv_id);
        // 支付方式
        mZhifu_type_id = findViewById(R.id.zhifu_type_id1);
        mZhifu_type_id.setOnClickListener(this);
        // 合计
        mHe_ji = findViewById(R.id.he_ji);
        // 提交
        mTi_jiao = findViewById(R.id.ti_jiao);
        mTi_jiao.setOnClickListener(this);

        //抹零金额监听事件
        edit_moling.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Updates the payable total as rounding text is typed. The update runs only when
                // isNumeric accepts the text, so a single digit such as "5" waits for
                // afterTextChanged.
                if (!TextUtils.isEmpty(edit_moling.getText())) {

                    if (TextUtils.isEmpty(edit_moling.getText().toString())) {
                        edit_moling.setText("0");
                        moling = 0;
                    }

                    if (edit_moling.getText().toString().indexOf(".") >= 0) {
                        if (edit_moling.getText().toString().indexOf(".", edit_moling.getText().toString().indexOf(".") + 1) > 0) {
                            ToastUtil.showShort("已经输入\".\"不能重复输入");
                            edit_moling.setText(new StringBuilder(s).delete(start, start + count).toString());
                            edit_moling.setSelection(start);
                        }
                        // A leading "." reads "0.", so the text always parses.
                        if (edit_moling.getText().toString().indexOf(".") == 0) {
                            edit_moling.setText("0" + edit_moling.getText());
                            edit_moling.setSelection(start + count + 1);
                        }

                    }
                    if (isNumeric(edit_moling.getText().toString())) {
                        // Payable = goods total + freight + invoice fee − discount − rounding.
                        // Example: 100.35 + 10 + 6 − 5 − 0.35 shows ￥111.00. An empty freight box
                        // counts as 0 here, but the invoice and discount boxes must hold text for
                        // Float.valueOf to read.
                        float allp = Productprice + (TextUtils.isEmpty(edit_youfei.getText()) ? 0f : Float.valueOf(edit_youfei.getText().toString())) + Float.valueOf(fapiao_price.getText().toString()) - Float.valueOf(youhuiprice.getText().toString()) - Float.valueOf(edit_moling.getText().toString());
                        yingfu.setText(String.format(Locale.CHINA, "￥%.2f", allp));
                    }

                } else {
                    // An empty rounding box means no rounding; isNumeric("") is false, so the
                    // total is not redrawn in this branch.
                    moling = 0;

                    if (isNumeric(edit_moling.getText().toString())) {
                        float allp = Productprice + Float.valueOf(edit_youfei.getText().toString()) + Float.valueOf(fapiao_price.getText().toString()) - Float.valueOf(youhuiprice.getText().toString()) - moling;
                        yingfu.setText(String.format(Locale.CHINA, "￥%.2f", allp));
                    }

                }

            }

            @Override
            public void afterTextChanged(Editable s) {

                // moling follows the box and is 0 when the box is empty. The total is redrawn only
                // when the discount, invoice and freight boxes all have text, because
                // Float.valueOf throws NumberFormatException on an empty string.
                if (TextUtils.isEmpty(edit_moling.getText().toString())) {
                    moling = 0;
                } else {
                    moling = Float.valueOf(edit_moling.getText().toString());

                }
                if (!TextUtils.isEmpty(youhuiprice.getText()) && !TextUtils.isEmpty(fapiao_price.getText()) && !TextUtils.isEmpty(edit_youfei.getText())) {
                    float allp = Productprice + Float.valueOf(edit_youfei.getText().toString()) + Float.valueOf(fapiao_price.getText().toString()) - Float.valueOf(youhuiprice.getText().toString()) - moling;
                    yingfu.setText(String.format(Locale.CHINA, "￥%.2f", allp));
                }
            }
        });

        //运费输入监听事件
        edit_youfei.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same cleanup as the rounding box: a second dot is removed and a leading dot gets
                // a "0" prefix, then the total is redrawn with the new freight. An empty box
                // counts as freight 0.
                if (!TextUtils.isEmpty(edit_youfei.getText())) {
                    if (TextUtils.isEmpty(edit_youfei.getText().toString())) {
                        edit_youfei.setText("0");
                    }
                    if (edit_youfei.getText().toString().indexOf(".") >= 0) {
                        if (edit_youfei.getText().toString().indexOf(".", edit_youfei.getText().toString().indexOf(".") + 1) > 0) {
                            ToastUtil.showShort("已经输入\".\"不能重复输入");
                            edit_youfei.setText(new StringBuilder(s).delete(start, start + count).toString());
                            edit_youfei.setSelection(start);
                        }
                        // A leading "." reads "0.", so the text always parses.
                        if (edit_youfei.getText().toString().indexOf(".") == 0) {
                            edit_youfei.setText("0" + edit_youfei.getText());
                            edit_youfei.setSelection(start + count + 1);
                        }
                    }
                    float youfei = TextUtils.isEmpty(edit_youfei.getText()) ? 0f : Float.valueOf(edit_youfei.getText().toString());
                    if (isNumeric(edit_youfei.getText().toString())) {
                        float allp = Productprice + youfei + Float.valueOf(fapiao_price.getText().toString()) - Float.valueOf(youhuiprice.getText().toString()) - Float.valueOf(edit_moling.getText().toString());
                        yingfu.setText(String.format(Locale.CHINA, "￥%.2f", allp));
                    }
                } else {
                    float allp = Productprice + 0f + Float.valueOf(fapiao_price.getText().toString()) - Float.valueOf(youhuiprice.getText().toString()) - Float.valueOf(edit_moling.getText().toString());
                    yingfu.setText(String.format(Locale.CHINA, "￥%.2f", allp));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The total is redrawn here only when the freight has no dot. Text with a dot was
                // already handled in onTextChanged whenever isNumeric accepted it.
                float youfei = TextUtils.isEmpty(edit_youfei.getText()) ? 0f : Float.valueOf(edit_youfei.getText().toString());
                float youhui = !TextUtils.isEmpty(youhuiprice.getText()) ? Float.valueOf(youhuiprice.getText().toString()) : 0f;
                if (edit_youfei.getText().toString().indexOf(".") < 0) {
                    float allp = Productprice + youfei + Float.valueOf(fapiao_price.getText().toString()) - youhui - (TextUtils.isEmpty(edit_moling.getText()) ? 0f : Float.valueOf(edit_moling.getText().toString()));
                    yingfu.setText(String.format(Locale.CHINA, "￥%.2f", allp));
                }
                // Any freight change cancels rounding: the box goes back to "0", the button to its
                // unrounded label and molingflag to true. This setText also runs the rounding
                // watcher, whose afterTextChanged redraws the total with the new freight and no
                // rounding.
                edit_moling.setText("0");
                moling_btn.setText("抹零");
                molingflag = true;
            }
        });
        //运费取消焦点时事件处理
        edit_youfei.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // On leaving the freight box, an empty box becomes "0", so the later Float.valueOf
                // calls on it always have text to read.
                if (!hasFocus) {
                    if (TextUtils.isEmpty(edit_youfei.getText())) {
                        edit_youfei.setText("0");
                    }
                    if (isNumeric(edit_youfei.getText().toString())) {
                        float allp = Productprice + Float.valueOf(edit_youfei.getText().toString()) + Float.valueOf(fapiao_price.getText().toString()) - Float.valueOf(youhuiprice.getText().toString()) - Float.valueOf(edit_moling.getText().toString());
                        yingfu.setText(String.format(Locale.CHINA, "￥%.2f", allp));
                    }
                }
            }
        });
        //抹零取消焦点时事件
        edit_moling.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                if (!hasFocus) {
                    if (TextUtils.isEmpty(edit_moling.getText())) {
                        edit_moling.setText("0");
                    }
                    // On leaving the rounding box, rounding is taken as the fraction part of the
                    // goods total: 100.35 gives the text "100.35", then ".35", then 0.35. The
                    // result is shown only while molingflag is false, that is, after the rounding
                    // button was pressed.
                    if (dataBean != null) {
                        String str = Productprice + "";
                        String finalStr = str.substring(str.indexOf("."));
                        Float moling_s = Float.valueOf(finalStr);
                        float allp = Productprice + Float.valueOf(edit_youfei.getText().toString()) + Float.valueOf(fapiao_price.getText().toString()) - Float.valueOf(youhuiprice.getText().toString()) - moling_s;

                        if (!molingflag) {
                            yingfu.setText(String.format(Locale.CHINA, "￥%.2f", allp));
                        }

                    }

                }
            }
        });

        mProduct_lv_id.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping a cart line opens ChangePriceDialog for it, and a price change reloads
                // the order. Delete sends the removal and reloads at once without waiting for the
                // answer; deleProductBeanCallback reloads again after a successful delete.
                final ChangePriceDialog changePriceDialog = new ChangePriceDialog(activity, mScanlist.get(position), new ChangePriceDialog.PriorityListener() {
                    @Override
                    public void refreshPriorityUI() {
                        onMakeOrder();
                    }

                    @Override
                    public void deleProduct() {
                        RemoveBehalfOrderProduct(mScanlist.get(position).getId());
                        if (uid != 0) {
                            onMakeOrder();
                        } else {
                            ToastUtil.showShort("请选择订货商");
                        }
                    }
                });

                changePriceDialog.show();
            }
        });
    }

    /**
     * Set to the id of the first address in each MakeOrder answer that carries addresses.
     */
    public int shid;

    @Override
    protected void onResume() {
        // bindData runs on every resume. Returning from the product, buyer, station or address
        // screens therefore reloads the order with whatever those screens left in the static
        // fields.
        super.onResume();
        initBugly();
        bindData();
    }

    /**
     * Batch price mode: true applies mEditview as a percentage of each price, false subtracts it
     * as an amount per piece; ChangeProductCall reads it.
     */
    private boolean plgjFlag = true;

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.back_btn_id2:

                // Outside a draft, a non-empty cart asks before leaving. "退出" empties the server
                // cart with getClearBehalfOrderProduct and the local lists, then finishes. show()
                // returns at once, so isFinishing below is still false while the dialog is open.
                if (DraftsId == 0) {
                    if (mScanlist.size() > 0) {
                        new AlertDialog.Builder(this).setMessage("订单已更改。是否保存退出？")
                                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                }).setPositiveButton("退出", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                getClearBehalfOrderProduct();
                                mScanlist.clear();
                                productRecyclerAdapter.notifyDataSetChanged();
                                Yhlist.clear();
                                productYhRecyclerAdapter.notifyDataSetChanged();
                                allAddressBeans.clear();
                                dialog.dismiss();
                                finish();
                            }
                        }).setCancelable(false).create().

                                show();
                    } else {
                        finish();
                    }
                } else {
                    finish();

                }
                // The buyer is cleared only when the screen leaves; "取消" keeps it (after "退出",
                // onDestroy clears it).
                if (isFinishing()) {
                    uid = 0;
                }
                break;
            case R.id.baifenbi:
                // Switches batch pricing to percentage mode: the label reads 折扣率, the unit reads %
                // and the matching mode icon is shown.
                if (uid != 0) {
                    mNamef.setText("折扣率");
                    dan_wei.setText("%");
                    mBaifenbi1.setVisibility(View.VISIBLE);
                    mDanjian1.setVisibility(View.GONE);
                    plgjFlag = true;
                }


                break;
            case R.id.chose_product:
            case R.id.sdadd:


                // The product row and the add icon both open ProductActivity with Editcode and the
                // buyer id; with no buyer nothing happens.
                if (uid != 0) {
                    Bundle map = new Bundle();
                    map.putInt("editcode", Editcode);
                    map.putInt("id", uid);
                    IntentUtil.startActivityByData(this, ProductActivity.class, map);
                }
                break;
            case R.id.cun_cao_gao:
                // isChuncaogao is set as soon as the button is pressed with a buyer, even when the
                // cart is empty and nothing is saved; addOrderBeanCallback1 reads it.
                if (uid != 0) {
                    isChuncaogao = true;
                    // 保存草稿
                    if (mScanlist.size() > 0) {
                        setCaoGao();
                    } else {
                        ToastUtil.showShort("请先选择商品");
                    }
                }

                break;
            case R.id.danjianjian:
                // Switches batch pricing to a fixed amount off each piece, shown as 每件减 with the
                // unit 元.
                if (uid != 0) {
                    mNamef.setText("每件减");
                    dan_wei.setText("元");
                    mBaifenbi1.setVisibility(View.GONE);

                    mDanjian1.setVisibility(View.VISIBLE);
                    plgjFlag = false;
                }
                break;


            case R.id.scan_btn:
                // The scanner screen gets this activity as its result listener before it starts,
                // so the scanned code comes back through onPushUi and not through
                // onActivityResult.
                if (uid != 0) {
                    // The code found comes back through onPushUi.
                    CaptureActivity.setPushUi(this);
                    Intent intent = new Intent(this, CaptureActivity.class);
                    ZxingConfig config = new ZxingConfig();
                    config.setShake(true);
                    config.setDecodeBarCode(true);
                    config.setFullScreenScan(false);
                    intent.putExtra("zxingConfig", config);
                    startActivity(intent);

                }

                break;
            // 切换配送方式
            case R.id.peisong:
                // The delivery chooser opens only for a named buyer, not for the walk-in buyer 散客.
                // The chosen option comes back through setpush.
                if (uid != 0) {
                    if (!mDinghuo.getText().equals("散客")) {
                        DeliveryPopupDialog3 deliveryPopupDialog3 = new DeliveryPopupDialog3(activity, peiSongBeans);
                        deliveryPopupDialog3.setPushUi(this);
                        deliveryPopupDialog3.show();
                    }
                }

                break;
            // 选择收货地址
            case R.id.select_add_id:
                // With 货站 delivery the address row does nothing. Otherwise a buyer with addresses
                // gets the picker and one with no addresses gets the add-address screen; both
                // results come back in onActivityResult.
                if (!mPei_song.getText().toString().equals("货站")) {
                    if (uid != 0) {
                        if (allAddressBeans.size() > 0 && uid != 0) {
                            IntentUtil.startActivityForResult(this, SelectAddressActivity.class, SelectAddressRequestCode);
                        } else if (uid != 0) {
                            IntentUtil.startActivityForResult(activity, AddAddressActivity.class, AddAddressRequestCode);

                        } else {
                            ToastUtil.showShort("请选择订货商");
                        }
                    }


                }
                break;

            case R.id.plgaijia:
                if (uid != 0) {
                    // Toggles batch price mode. Entering it shows the Youhui panel with the mode
                    // icon for plgjFlag and hides the bottom bar; leaving reverses this. The
                    // selection is cleared each time, and unchecking check_id, if it was checked,
                    // runs its listener and clears the lines' click flags. Re-setting both
                    // adapters redraws the rows for the new redioFlag.
                    if (mScanlist.size() > 0) {
                        check_id.setChecked(false);
                        selectList.clear();
                        if (mScanlist.size() > 0) {
                            if (plgj) {
                                mBottomLayout.setVisibility(View.VISIBLE);
                                plgj = false;
                                Youhui.setVisibility(View.GONE);
                                redioFlag = false;
                            } else {
                                plgj = true;
                                Youhui.setVisibility(View.VISIBLE);
                                mBaifenbi1.setVisibility(View.VISIBLE);
                                mDanjian1.setVisibility(View.GONE);
                                mBottomLayout.setVisibility(View.GONE);
                                redioFlag = true;

                            }
                            mProduct_lv_id.setAdapter(productRecyclerAdapter);
                            productRecyclerAdapter.notifyDataSetChanged();

                            product_lv_id1.setAdapter(productYhRecyclerAdapter);
                            productYhRecyclerAdapter.notifyDataSetChanged();

                            if (plgjFlag) {
                                mBaifenbi1.setVisibility(View.VISIBLE);
                                mDanjian1.setVisibility(View.GONE);

                            } else {
                                mBaifenbi1.setVisibility(View.GONE);
                                mDanjian1.setVisibility(View.VISIBLE);

                            }
                        }
                    } else {
                        ToastUtil.showShort("请先选择商品");
                    }

                }


                break;


            case R.id.save_tv_id1:
                // Cancel in batch mode: the panel closes and the rows are redrawn, but no prices
                // are sent.
                mBottomLayout.setVisibility(View.VISIBLE);
                if (uid != 0) {
                    Youhui.setVisibility(View.GONE);
                    plgj = false;
                    redioFlag = false;

                    mProduct_lv_id.setAdapter(productRecyclerAdapter);
                    productRecyclerAdapter.notifyDataSetChanged();

                    product_lv_id1.setAdapter(productYhRecyclerAdapter);
                    productYhRecyclerAdapter.notifyDataSetChanged();

                }

                break;
            case R.id.save_tv_id2:
                mBottomLayout.setVisibility(View.VISIBLE);
                plgj = false;

                // Confirm in batch mode: nothing is sent until the warning dialog's "确定", and with
                // no lines selected only a toast is shown.
                if (uid != 0) {
                    if (selectList.size() > 0) {

                        new AlertDialog.Builder(this).setMessage("如修改商品价格,不能参加优惠活动,您确定要修改商品价格吗？")
                                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();

                                    }
                                }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Youhui.setVisibility(View.GONE);
                                redioFlag = false;
                                mProduct_lv_id.setAdapter(productRecyclerAdapter);
                                productRecyclerAdapter.notifyDataSetChanged();

                                product_lv_id1.setAdapter(productYhRecyclerAdapter);
                                productYhRecyclerAdapter.notifyDataSetChanged();
                                // Sends the new prices for selectList; addOrderBeanCallback1
                                // reloads the order when the server accepts them.
                                ChangeProductCall();

                                dialog.dismiss();

                            }
                        }).setCancelable(false).create().

                                show();

                    } else {
                        ToastUtil.showShort("未选中商品");
                    }
                }
                break;


            // 发票
            case R.id.fapiao:
                if (uid != 0) {
                    // The invoice screen opens only when the last MakeOrder answer had IsInvoice
                    // nonzero. The amount passed is payable minus invoice fee and freight: ￥111.00
                    // with fee 6 and freight 10 passes "95.0". The current type, subtype and
                    // remark go along so the screen can show the earlier choice.
                    if (IsInvoice != 0) {
                        float f = Float.valueOf(yingfu.getText().toString().replace("￥", "")) - Float.valueOf(fapiao_price.getText().toString()) - (TextUtils.isEmpty(edit_youfei.getText()) ? 0f : Float.valueOf(edit_youfei.getText().toString()));
                        Bundle bundle = new Bundle();
                        bundle.putString(IntentUtil.IntentKey.Data.name(), f + "");
                        bundle.putString(IntentUtil.IntentKey.Name.name(), mDinghuo.getText().toString());
                        bundle.putInt(InvoiceActivity.InvoiceKey.Type.name(), invoiceType);
                        bundle.putInt(InvoiceActivity.InvoiceKey.SubType.name(), invoiceSubType);
                        bundle.putString(InvoiceActivity.InvoiceKey.Remark.name(), invoiceRemark);
                        IntentUtil.startActivityByStringForResult(this, InvoiceActivity.class, bundle, InvoiceRequestCode);
                    }
                }
                break;

            // 支付方式
            case R.id.zhifu_type_id1:
                // The dropdown gets the pay types from the last MakeOrder answer together with the
                // text view to fill; mZhifu_type_id's text is later sent as PayType.
                if (uid != 0) {
                    DeliveryPopupDialog1 deliveryPopupDialog = new DeliveryPopupDialog1(activity);
                    deliveryPopupDialog.setData(dataBean.getPayType(), mZhifu_type_id);
                    deliveryPopupDialog.showAsDropDown(view, 0, 0);
                }
                break;
            // 提交
            case R.id.ti_jiao:
                // Submitting first asks for the payment method in ZhiFuDialog, built with PayList
                // from the last answer; the choice returns through zhifusure, which places the
                // order.
                if (uid != 0) {
                    if (mScanlist.size() > 0) {
                        // 弹出支付方式
                        ZhiFuDialog zhiFuDialog = new ZhiFuDialog(activity, this, PayList);
                        zhiFuDialog.show();

                    } else {
                        ToastUtil.showShort("请先选择商品");
                    }

                } else {
                    ToastUtil.showShort("请选择订货商");
                }

                break;
            // 订货商
            case R.id.dinghuo:
                // Opens the buyer chooser. On return, bindData reads the static map and
                // ChooeseDingHuoActivity.uuidflag.
                IntentUtil.startActivity(this, ChooeseDingHuoActivity.class);
                break;
            // 散户
            case R.id.sanhu:

                // Switches to the walk-in buyer. uid becomes sankeId, which is still 0 before the
                // first GetSanKeUser answer; getSankeUser then fetches the id, and its callback
                // reloads the order.
                sankeFlag = true;
                uid = sankeId;
                mSelect_add_id.setVisibility(View.GONE);
                youfei_id.setVisibility(View.GONE);
                name1 = "散客";
                getSankeUser();
                break;
            case R.id.heyan:
                heyan.setClickable(false);
                if (mScanlist.size() > 0) {
                    getheyan();
                } else {
                    ToastUtil.showShort("请先选择商品");
                }


                break;

            //抹零选择
            case R.id.moling_btn:
                if (uid != 0) {

                    // When not yet rounded, the rounding is the fraction of the shown payable:
                    // "￥111.35" gives ".35", so 0.35 goes into the box and the total is redrawn
                    // from its parts as ￥111.00. Pressing again puts 0 back and redraws without
                    // rounding. Setting the box also runs its watcher.
                    if (molingflag) {
                        moling_btn.setText("已抹零");
                        String finalStr;
                        if (TextUtils.isEmpty(yingfu.getText())) {
                            finalStr = 0 + "";
                        } else {
                            String str = yingfu.getText().toString();
                            finalStr = str.substring(str.indexOf("."));
                        }
                        Float moling_s = Float.valueOf(finalStr);
                        if (moling_s > 0) {
                            edit_moling.setText(moling_s + "");
                            edit_moling.setSelection((moling_s + "").length());
                        } else {
                            edit_moling.setText(0 + "");
                            edit_moling.setSelection((0 + "").length());
                        }
                        float allp = Productprice + (TextUtils.isEmpty(edit_youfei.getText()) ? 0f : Float.valueOf(edit_youfei.getText().toString())) + Float.valueOf(fapiao_price.getText().toString()) - Float.valueOf(youhuiprice.getText().toString()) - moling_s;
                        yingfu.setText(String.format(Locale.CHINA, "￥%.2f", allp));

                        molingflag = false;
                    } else {
                        moling_btn.setText("抹零");
                        edit_moling.setText(0 + "");
                        edit_moling.setSelection((0 + "").length());
                        molingflag = true;
                        float allp = Productprice + (TextUtils.isEmpty(edit_youfei.getText()) ? 0f : Float.valueOf(edit_youfei.getText().toString())) + Float.valueOf(fapiao_price.getText().toString()) - Float.valueOf(youhuiprice.getText().toString());
                        yingfu.setText(String.format(Locale.CHINA, "￥%.2f", allp));

                    }

                }
                break;

            case R.id.print_tv_id:
                // With items in the cart, the drafts list is reached through a save prompt. "取消"
                // drops the local cart and opens the drafts; "确定" saves a draft when a buyer is
                // set and stays on this screen. An empty cart opens the drafts at once.
                if (mScanlist.size() > 0) {
                    new AlertDialog.Builder(this).setMessage("是否保存订货单？")
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    mScanlist.clear();
                                    productRecyclerAdapter.notifyDataSetChanged();
                                    IntentUtil.startActivity(activity, DraftsActivity.class);
                                    dialog.dismiss();
                                }
                            }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (mScanlist.size() > 0) {
                                if (uid != 0) {
                                    setCaoGao();
                                } else {
                                    ToastUtil.showShort("请选择订货商");
                                }
                            } else {
                                ToastUtil.showShort("请先选择商品");
                            }
                            dialog.dismiss();
                        }
                    }).setCancelable(false).create().show();
                } else {
                    IntentUtil.startActivity(activity, DraftsActivity.class);
                }
                break;

            default:
                break;
        }
    }

    /**
     * 获取订单信息数据
     */
    public void onMakeOrder() {
        // With no buyer this fetches the walk-in user instead; that answer sets uid and calls back
        // here. A nonzero DraftsId is sent as OrderId, and the answer is handled by
        // makeOrderBeanCallback.
        if (uid !=0) {
            progressDialog.show();
            Map<String, Object> param = new HashMap<>();
            param.put("CGUserId", uid);
            if (DraftsId != 0) {
                param.put("OrderId", DraftsId);

            }
            TMServerApi serverApi = retrofit.create(TMServerApi.class);
            Call<MakeOrderBean> MakeOrderCall = serverApi.MakeOrderCall(getHeader(), param);
            MakeOrderCall.enqueue(makeOrderBeanCallback);
        } else {
            getSankeUser();
        }
    }

    public void onAddOrder(int value) {
        progressDialog.show();
        Map<String, Object> param = new HashMap<>();

        // Walk-in orders send address 0. With 货站 delivery the address, consignee and phone come
        // from HuoZhanActivity.huozhanbean, so that station must have been chosen; otherwise the
        // address picked on this screen is sent.
        if (sankeFlag) {

            param.put("AddressId", 0);
        } else {
            if (mPei_song.getText().toString().equals("货站")) {
                param.put("AddressId", HuoZhanActivity.huozhanbean.getId());
                param.put("Consignee", HuoZhanActivity.huozhanbean.getUser());
                param.put("Mobile", HuoZhanActivity.huozhanbean.getTel());
            } else {
                param.put("AddressId", addressId);
            }
        }
        // The rounding amount is sent as ApplyPrice, 0 when the box is empty.
        if (TextUtils.isEmpty(edit_moling.getText())) {
            param.put("ApplyPrice", 0);
        } else {
            param.put("ApplyPrice", edit_moling.getText());
        }

        if (DraftsId != 0) {
            param.put("BehalfOrderId", DraftsId);
        }
        param.put("CGUserId", uid);
        param.put("CartIds", 0);
        //发票内容
        param.put("FaPiaoType", invoiceType);//	不开发票:0 普通发票:1 增值税发票:2
        param.put("FaPiaoEntityType", invoiceSubType);
        param.put("FaPiaoEntity1UserName", name);//	个人
        param.put("FaPiaoEntity2DWName", unitName);//单位名称
        param.put("FaPiaoEntity2DWSbh", unitCode);//单位税号
        param.put("FaPiaoEntity2DWAddress", unitAddress);//地址
        param.put("FaPiaoEntity2DWTel", unitMobile);//手机
        param.put("FaPiaoEntity2DWBank", bank);//开户行
        param.put("FaPiaoEntity2DWBankNumber", bankAccount);//银行账号
        param.put("FaPiaoEntityMoney", invoiceMoney);//发票金额

        // peisongId is 0 for pickup (自提), and the freight box has been forced to "0" in that case.
        param.put("OrderCourierId", peisongId);
        param.put("FeepPice", edit_youfei.getText());
        param.put("InvoicePrice", fapiao_price.getText());
        // The payable total without its currency sign, for example "111.00".
        param.put("OrderPrice", yingfu.getText().toString().replace("￥", ""));
        param.put("OrderRemark", mRemark_id.getText());
        param.put("PayType", mZhifu_type_id.getText().toString());
        param.put("UsePoint", 0);
        // value is the payment choice from ZhiFuDialog; zhifusure calls this method only when it
        // is nonzero.
        param.put("PayTypeFlagDetail", value);

        TMServerApi serverApi = retrofit.create(TMServerApi.class);
        Call<AddOrderBean> AddOrderCall = serverApi.AddOrderCall(getHeader(), param);
        AddOrderCall.enqueue(addOrderBeanCallback);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Consumes only the IME Done action; any other action returns false, so the editor's
        // default handling runs.
        if (actionId != EditorInfo.IME_ACTION_DONE) {
            return false;
        }

        v.getId();
        return true;
    }

    @Override
    public void zhifusure(int value) {
        // A value of 0 means no payment method was picked, so no order is sent.
        if (value != 0) {
            onAddOrder(value);
        } else {
            ToastUtil.showShort("请选择支付方式");
        }
    }

    @Override
    public void zhifudissure() {

    }

    @Override
    public void beizhusure(Map<String, Object> param) {
        // Saving and dismissing the remark dialog both send its param; callCallback reloads the
        // order afterwards.
        setRemark(param);
    }

    @Override
    public void beizhudissure(Map<String, Object> param) {
        setRemark(param);
    }

    @Override
    public void pushUi() {
        // Delivery dialog callback: reload the order so totals and options match the new state.
        onMakeOrder();
    }

    /**
     * A barcode scanned with scan_btn: its product opens in the unit dialog, which adds it to the
     * cart (onPushUi1 then reloads the order).
     */
    @Override
    public void onPushUi(String code) {
        Map<String, Object> param = new HashMap<>();
        param.put("BarCode", code);
        param.put("CGUserId", uid);
        TMServerApi serverApi = retrofit.create(TMServerApi.class);
        serverApi.sCanproduct(getHeader(), param).enqueue(new retrofit2.Callback<ProuductListBean>() {
            @Override
            public void onResponse(Call<ProuductListBean> call, Response<ProuductListBean> response) {
                ProuductListBean bean = response.body();
                // An empty body or product list leaves the cart unchanged. Otherwise the first
                // matched product goes to DuoDanWeiDialog for a unit choice, and failures are
                // silently ignored.
                if (bean == null || bean.getCloudProductList() == null || bean.getCloudProductList().isEmpty()) {
                    ToastUtil.showShort("未查询到该商品");
                    return;
                }
                DuoDanWeiDialog duoDanWeiDialog = new DuoDanWeiDialog(activity, bean.getCloudProductList().get(0));
                duoDanWeiDialog.setPushUi1(DaiXiaDanActivity.this);
                duoDanWeiDialog.show();
            }

            @Override
            public void onFailure(Call<ProuductListBean> call, Throwable t) {
            }
        });
    }

    @Override
    public void onPushUi1() {
        onMakeOrder();
    }

    /**
     * Sends a cart line's remark; callCallback shows the outcome and reloads the order.
     */
    private void setRemark(Map<String, Object> param) {
        progressDialog.show();

        TMServerApi serverApi = retrofit.create(TMServerApi.class);
        Call<UpdateBehalfOrderProductRemarkBean> UpdateBehalfOrderProduct = serverApi.UpdateBehalfOrderProductRemarkCall(getHeader(), param);
        UpdateBehalfOrderProduct.enqueue(callCallback);
    }

    /**
     * 选择配送
     */

    @Override
    public void setpush(MakeOrderBean.DataBean.PeiSongBean str) {
        // Choosing 货站 opens the station picker, whose result bindData reads on resume. Any other
        // option restores the buyer's default address saved by the last MakeOrder answer.
        if (str.getName().equals("货站")) {
            IntentUtil.startActivity(activity, HuoZhanActivity.class);
        } else {
            mName_id.setText(shname);
            mMobile_id.setText(shtel);
            mAddress_id.setText(shaddress);
        }

        mPei_song.setText(str.getName());
        // A new delivery option starts with freight 0; this runs the freight watcher, which also
        // clears rounding.
        edit_youfei.setText("0");
        float f = Productprice + Float.valueOf(edit_youfei.getText().toString()) + Float.valueOf(fapiao_price.getText().toString()) - Float.valueOf(youhuiprice.getText().toString()) - Float.valueOf(edit_moling.getText().toString());
        peisongId = str.getId();
        // Freight is requested only when the buyer has addresses and the option has a nonzero id.
        // Pickup (id 0) keeps freight 0, and an empty address list only shows a prompt.
        if (allAddressBeans.size() > 0 && peisongId != 0) {
            if (uid != 0) {
                getOrderCourierMoreShop();
            } else {
                ToastUtil.showShort("请选择订货商");
            }
        } else {
            if (peisongId == 0) {

                edit_youfei.setText("0");
            }
            if (allAddressBeans.size() <= 0) {
                ToastUtil.showShort("请添加地址");
            }

        }


    }

    @Override
    public void del(MakeOrderBean.DataBean.LsProductBean bean) {

        // Cart-row delete: sends the removal and reloads right away; deleProductBeanCallback
        // reloads again after a successful delete.
        RemoveBehalfOrderProduct(bean.getId());
        if (uid != 0) {
            onMakeOrder();
        } else {
            ToastUtil.showShort("请选择订货商");
        }


    }

    @Override
    public void change(MakeOrderBean.DataBean.LsProductBean bean1) {

        // Cart-row price edit: the same dialog and reload flow as tapping a line in the list.
        ChangePriceDialog changePriceDialog = new ChangePriceDialog(activity, bean1, new ChangePriceDialog.PriorityListener() {
            @Override
            public void refreshPriorityUI() {
                onMakeOrder();
            }

            @Override
            public void deleProduct() {
                RemoveBehalfOrderProduct(bean1.getId());
                if (uid != 0) {
                    onMakeOrder();
                } else {
                    ToastUtil.showShort("请选择订货商");
                }
            }
        });
        changePriceDialog.show();
    }

    /**
     * 备注
     */
    @Override
    public void beizhu(MakeOrderBean.DataBean.LsProductBean bean) {
        // The remark dialog reports back through beizhusure or beizhudissure, which send the
        // remark.
        BeiZhuDialog beiZhuDialog = new BeiZhuDialog(activity, bean, this);
        beiZhuDialog.show();
    }

    /**
     * Callback for filling in a shop's invoice, given the invoice text view, the shop's product
     * data and a tax view.
     */
    public interface InvoiceCallback {
        void onFillInvoice(TextView fillInvoiceView, ConfirmOrderBean.DataBean.ShopProductVMBean bean, TextView taxRateView);
    }


    private InvoiceCallback invoiceCallback;

    /**
     * Registers the listener that InvoiceClick forwards to; with none set, taps do nothing.
     */
    public void setInvoiceCallback(InvoiceCallback invoiceCallback) {
        this.invoiceCallback = invoiceCallback;
    }

    /**
     * Click listener that keeps its views and shop data and passes them to invoiceCallback when a
     * tap arrives.
     */
    private class InvoiceClick implements View.OnClickListener {
        TextView fillInvoiceView;
        ConfirmOrderBean.DataBean.ShopProductVMBean bean;
        TextView taxMoneyView;

        InvoiceClick(TextView fillInvoiceView, ConfirmOrderBean.DataBean.ShopProductVMBean bean, TextView taxRateView) {
            this.fillInvoiceView = fillInvoiceView;
            this.bean = bean;
            this.taxMoneyView = taxRateView;

        }

        @Override
        public void onClick(View v) {
            if (invoiceCallback != null) {
                invoiceCallback.onFillInvoice(fillInvoiceView, bean, taxMoneyView);
            }
        }
    }

    private DiscountCouponListAdapter.DiscountCallback discountCallback;

    /**
     * Stores a discount callback for the coupon list adapter type.
     */
    public void setDiscountCallback(DiscountCouponListAdapter.DiscountCallback discountCallback) {
        this.discountCallback = discountCallback;
    }

    /**
     * Delivery-choice handler that writes the option name into the text view it was built with and
     * otherwise follows the same steps as setpush.
     */
    private class DeliveryImpl implements DeliveryPopupDialog.DeliveryCallback {
        TextView freightTypeView, freightView;
        ConfirmOrderBean.DataBean.ShopProductVMBean bean;

        DeliveryImpl(TextView freightTypeView) {
            this.freightTypeView = freightTypeView;
            this.freightView = freightView;
            this.bean = bean;

        }

        @Override
        public void onDelivery(String peiSongBean, int p) {
            // 货站 opens the station picker; any other option restores the saved default address
            // before the freight is reset and, when possible, requested.
            if (peiSongBean.equals("货站")) {
                IntentUtil.startActivity(activity, HuoZhanActivity.class);
            } else {
                DaiXiaDanActivity.this.mName_id.setText(shname);
                DaiXiaDanActivity.this.mMobile_id.setText(shtel);
                DaiXiaDanActivity.this.mAddress_id.setText(shaddress);
            }


            freightTypeView.setText(peiSongBean);
            edit_youfei.setText("0");
            float f = Productprice + Float.valueOf(edit_youfei.getText().toString()) + Float.valueOf(fapiao_price.getText().toString()) - Float.valueOf(youhuiprice.getText().toString()) - Float.valueOf(edit_moling.getText().toString());
            peisongId = p;

            if (allAddressBeans.size() > 0 && peisongId != 0) {
                if (uid != 0) {
                    getOrderCourierMoreShop();
                } else {
                    ToastUtil.showShort("请选择订货商");
                }
            } else {
                if (peisongId == 0) {

                    edit_youfei.setText("0");
                }
                if (allAddressBeans.size() <= 0) {
                    ToastUtil.showShort("请添加地址");
                }

            }
        }
    }

    private static final int SelectAddressRequestCode = 0;
    private LinearLayout mBottomLayout;
    private TextView mSanhu;
    private LinearLayout yh_list;
    private ScrollView mScroll_view_id;
    //商品列表
    private ListViewForScrollView mProduct_lv_id;
    private ListViewForScrollView product_lv_id1;
    private ScanProductRecyclerAdapter productRecyclerAdapter;
    private ProductYhRecyclerAdapter productYhRecyclerAdapter;
    public List<MakeOrderBean.DataBean.YHListBean> Yhlist = new ArrayList<>();
    // 扫描
    private ImageView mScan_btn;
    // 选择收货地址
    private RelativeLayout mSelect_add_id;
    // 父容器
    private RelativeLayout mContainer_id;
    // 收货人
    private TextView mName_id;
    // 手机号
    private TextView mMobile_id;
    // 默认
    private TextView mDefault_id;
    // 收货地址
    private TextView mAddress_id;
    // 添加收货地址
    private TextView mAdd_address_id;
    // 填写发票
    private TextView mFill_in_tv_id;
    // 支付方式
    private TextView mZhifu_type_id;
    // 合计
    private TextView mHe_ji;
    // 提交
    private TextView mTi_jiao;
    private TextView mDing_huo;
    private TextView mFreight_type_id;
    private TextView fillInView;
    private EditText mRemark_id;
    private String shname;
    private String shtel;
    private String shaddress;
    private boolean isHasAddresss;
    /**
     * Payment options from the last MakeOrder answer, handed to ZhiFuDialog on submit.
     */
    private List<MakeOrderBean.DataBean.PayTypeFlagDetailBean> PayList = new ArrayList<>();
    /**
     * Starts as an empty DataBean so reads before the first answer have an object; each successful
     * MakeOrder answer replaces it with its data.
     */
    private MakeOrderBean.DataBean dataBean = new MakeOrderBean.DataBean();
    /**
     * Walk-in user id from the last GetSanKeUser answer, 0 before any answer arrives; the 散户
     * button copies it into uid.
     */
    private int sankeId;
    private CheckBox check_id;

    private TextView allprice;
    private EditText edit_youfei;
    private EditText edit_moling;
    private TextView moling_btn;
    /**
     * Goods total from the last MakeOrder answer; every payable-total calculation and the freight
     * request start from it.
     */
    private float Productprice = 0;
    private RefreshLayout refreshLayout;
    private RelativeLayout youfei_id;
    private LinearLayout Youhui;
    private TextView mCao_gao;
    private ImageView mHandAdd;
    private ImageView mCaogao, mPlgaijia;
    private TextView yingfu;
    /**
     * Id of the shown delivery address, 0 when the buyer has none; freight is requested only when
     * it is nonzero.
     */
    private int addressId = 0;
    /**
     * Delivery option id sent with orders and freight requests; 0 stands for pickup (自提), which
     * keeps freight at 0.
     */
    public int peisongId = 0;
    private RelativeLayout mFa_piao;
    private TextView mPei_song;
    private TextView mDinghuo;
    private TextView mNotips, fapiao_price;
    protected ProgressDialog progressDialog;
    /**
     * Delivery options for the chooser. They come from the MakeOrder answer unless getFlag is set,
     * in which case GetPeiSong's per-address list is kept.
     */
    private List<MakeOrderBean.DataBean.PeiSongBean> peiSongBeans = new ArrayList<>();
    public static boolean isAddressflag = true;
    private boolean isChuncaogao = false;
    private TextView proudect_count, youhuiprice;
    /**
     * True while no rounding is applied (the button reads 抹零) and false after the rounding button
     * was pressed. Any freight change, reload or submit sets it back to true.
     */
    private boolean molingflag = true;

    private float f2 = 0;

    /**
     * The dot in the pattern is unescaped and matches any one character, and each [0-9]+ needs at
     * least one digit. So "12", "1.5", "-0.5" and "1x5" match, while "5", "0", ".5" and "" do not.
     */
    public static boolean isNumeric(String str) {
        Pattern pattern = Pattern.compile("-?[0-9]+.?[0-9]+");
        Matcher isNum = pattern.matcher(str);
        if (!isNum.matches()) {
            return false;
        }
        return true;
    }

    private RelativeLayout disSave;
    private RelativeLayout Save;
    public static boolean sankeFlag = false;
    private ImageView mBaifenbi1, mDanjian1;
    /**
     * Whether the buyer may request an invoice, from the last MakeOrder answer; 0 keeps the
     * invoice row from opening.
     */
    private double IsInvoice = 0;

    /**
     * unregisterReceiver throws IllegalArgumentException for a receiver that is not registered;
     * the catch ignores that and any other exception.
     */
    private void unRegisterReceiver() {
        try {
            unregisterReceiver(mResultReceiver);
        } catch (Exception e) {

        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // flags is 1 while the activity is stopped; bindData sets it back to 0 on resume.
        flags = 1;
    }

    /**
     * True while batch price mode is open.
     */
    private boolean plgj;
    private int flags = 0;
    IntentFilter intentFilter;
    private float moling = 0;

    @Override
    public void bindData() {
        super.bindData();
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // Extras from the launching screen may preset the buyer id and name.
        if (bundle != null) {
            uid = bundle.getInt("uid");
            name1 = bundle.getString("name");
            mDinghuo.setText(bundle.getString("name"));

        }
        // With no buyer, the walk-in user is fetched and the buyer label reads 散客.
        if (uid == 0) {
            getSankeUser();
            mDinghuo.setText("散客");
        }
        if (mDinghuo.getText().equals("散客")) {
            mSelect_add_id.setVisibility(View.GONE);
            youfei_id.setVisibility(View.GONE);
        }
        Yhlist.clear();
        flags = 0;
        // Another screen can pass a buyer through the static map as name → id. Each entry
        // overwrites the previous one, so with several entries the last one iterated wins.
        // Clearing the map afterwards means a choice is applied only once.
        if (map.size() > 0) {
            Iterator it = map.keySet().iterator();
            while (it.hasNext()) {
                Object key = it.next();
                mDinghuo.setText(key.toString());
                name1 = key.toString();
                uids = (Integer) map.get(key);
                uid = uids;
            }
        }
        map.clear();
        productRecyclerAdapter.notifyDataSetChanged();
        productYhRecyclerAdapter.notifyDataSetChanged();
        // A named buyer shows the address and freight rows and clears sankeFlag, so a late walk-in
        // answer is ignored by sanKeUserBeanCallback; the order is then reloaded.
        if (uid != 0) {
            if (mDinghuo.getText().equals("散客")) {
                mSelect_add_id.setVisibility(View.GONE);
                youfei_id.setVisibility(View.GONE);
            } else {
                sankeFlag = false;
                mSelect_add_id.setVisibility(View.VISIBLE);
                youfei_id.setVisibility(View.VISIBLE);
            }
            if (uid != 0) {
                onMakeOrder();
            } else {
                ToastUtil.showShort("请选择订货商");
            }
        }
        if (uid == 0) {
            // 散客接口
            getSankeUser();
            mDinghuo.setText("散客");
        }

        // With both an address and a delivery option set, freight is re-requested; with pickup the
        // freight box is reset to "0".
        if (addressId != 0 && peisongId != 0) {
            if (uid != 0) {
                getOrderCourierMoreShop();
            } else {
                ToastUtil.showShort("请选择订货商");
            }


        } else {
            if (peisongId == 0) {

                edit_youfei.setText("0");
            }
        }
        // uuidflag marks a newly chosen buyer: invoice, delivery, freight and address state go
        // back to defaults, and the flag is cleared so the reset runs once.
        if (ChooeseDingHuoActivity.uuidflag) {
            fillInView.setText("不开发票");
            mPei_song.setText("自提");
            fapiao_price.setText("0");
            edit_youfei.setText("0");

            peisongId = 0;
            addressflag = true;
            ChooeseDingHuoActivity.uuidflag = false;
        }
        if (mPei_song.getText().equals("自提")) {
            edit_youfei.setText("0");
            peisongId = 0;
        }
        // Rounding is cleared on every resume.
        edit_moling.setText("0");
        moling_btn.setText("抹零");
        molingflag = true;
        // Without a chosen station the order is reloaded. With one, and 货站 delivery, the station's
        // contact and address replace the delivery address row.
        if (HuoZhanActivity.huozhanbean == null) {
            onMakeOrder();
        } else {
            if (mPei_song.getText().toString().equals("货站")) {
                mName_id.setText(HuoZhanActivity.huozhanbean.getUser());
                mAdd_address_id.setVisibility(View.GONE);
                mName_id.setVisibility(View.VISIBLE);
                mMobile_id.setVisibility(View.VISIBLE);
                mAddress_id.setVisibility(View.VISIBLE);
                mDefault_id.setVisibility(View.GONE);

                mMobile_id.setText(HuoZhanActivity.huozhanbean.getTel());
                mAddress_id.setText(HuoZhanActivity.huozhanbean.getAddress() + "(" + HuoZhanActivity.huozhanbean.getName() + ")");
            }
        }
    }
    public static Map map = new HashMap();
    public static boolean getFlag = false;
    private int uids;
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // A second back press while isExit is still true finishes at once without the save
                // prompt.
                if (isExit) {
                    uid = 0;

                    finish();
                } else {
                    // The back key follows the back button's save prompt, but it also resets uid
                    // and DraftsId on the direct exits.
                    if (DraftsId == 0) {
                        if (mScanlist.size() > 0) {
                            new AlertDialog.Builder(this).setMessage("订单已更改。是否保存退出？")
                                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).setPositiveButton("退出", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    getClearBehalfOrderProduct();
                                    mScanlist.clear();
                                    productRecyclerAdapter.notifyDataSetChanged();
                                    Yhlist.clear();
                                    productYhRecyclerAdapter.notifyDataSetChanged();
                                    dialog.dismiss();

                                    uid = 0;

                                    finish();

                                }
                            }).setCancelable(false).create().

                                    show();
                        } else {
                            uid = 0;

                            DraftsId = 0;

                            finish();
                        }
                    } else {
                        uid = 0;
                        DraftsId = 0;
                        finish();
                    }

                    isExit = true;
                    // isExit goes back to false after 2 milliseconds.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            isExit = false;
                        }
                    }, 2);
                }
                break;
            default:
                return super.onKeyDown(keyCode, event);
        }
        return true;
    }


    private boolean isExit;

    // 获取邮费
    private void getOrderCourierMoreShop() {
        // Requests freight for the current buyer, option, address, piece count and weight; the
        // count is cut to an int, so 12.5 is sent as 12. youFeiBeanCallback applies the answer.
        progressDialog.show();
        Map<String, Object> param = new HashMap<>();
        param.put("CGUserId", uid);
        param.put("PeiSongId", peisongId);
        param.put("ShId", addressId);
        param.put("ProCount", (int) dataBean.getTotalCount());
        param.put("ProWeight", dataBean.getTotalWeight());
        param.put("CartIds", 0);
        // 发送的是商品总价格
        param.put("Proprice", Productprice);
        TMServerApi serverApi = retrofit.create(TMServerApi.class);
        Call<YouFeiBean> YouFeiBeanCall = serverApi.YouFeiBeanCall(getHeader(), param);
        YouFeiBeanCall.enqueue(youFeiBeanCallback);
    }

    /**
     * Invoice choice from InvoiceActivity, sent with submit, draft and validation requests.
     * invoiceType is 0 for none, 1 for ordinary and 2 for the VAT invoice; invoiceSubType 1 uses
     * the personal name and 2 the unit fields.
     */
    private int invoiceType = 0;
    private int invoiceSubType = 1;
    private String name = "";
    /**
     * Buyer display name, 散客 for walk-in. Each MakeOrder answer writes it back into the buyer
     * label, and it is sent as CGName.
     */
    private String name1 = "散客";
    private String unitName = "";
    private String unitCode = "";
    private String unitAddress = "";
    private String unitMobile = "";
    private String bank = "";
    private String bankAccount = "";
    /**
     * Amount the invoice is issued for. Each MakeOrder answer resets it to the goods total text,
     * and the invoice screen's result replaces it.
     */
    private String invoiceMoney = "0";
    private String invoiceRemark = "";

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // 发票
            case InvoiceRequestCode:
                // The invoice fee is invoiceMoney times the tax rate from the last answer, shown
                // to two decimals: "200.00" at a rate of 0.03 gives 6.00. The fee then feeds the
                // payable total through fapiao_price.
                if (resultCode == RESULT_OK) {
                    Bundle bundle = data.getExtras();
                    isAddressflag = true;
                    int type = bundle.getInt(InvoiceActivity.InvoiceKey.Type.name());
                    int subType = bundle.getInt(InvoiceActivity.InvoiceKey.SubType.name());
                    float f;
                    DecimalFormat decimalFormat;
                    String s;
                    switch (type) {
                        case 0:
                            fillInView.setText("不开发票");
                            fapiao_price.setText("0");

                            break;
                        case 1:
                            switch (subType) {
                                case 1:
                                    name = bundle.getString(InvoiceActivity.InvoiceKey.Name.name());
                                    invoiceMoney = bundle.getString(InvoiceActivity.InvoiceKey.InvoiceMoney.name());
                                    invoiceRemark = bundle.getString(InvoiceActivity.InvoiceKey.Remark.name());
                                    fillInView.setText(String.format("普票-%s", name));
                                    invoiceType = 1;
                                    invoiceSubType = 1;
                                    unitName = "";
                                    unitCode = "";
                                    unitAddress = "";
                                    unitMobile = "";
                                    bank = "";
                                    bankAccount = "";


                                    // "0.00" formats a fee below 1 as "0.60"; the ".00" pattern
                                    // used for the other invoice types gives ".60", which
                                    // Float.valueOf also reads as 0.6.
                                    f = Float.valueOf(invoiceMoney) * dataBean.getTaxRate();

                                    decimalFormat = new DecimalFormat("0.00");//控制精度
                                    s = decimalFormat.format(f);
                                    fapiao_price.setText(String.format("%.2f", Float.valueOf(s)));
                                    break;
                                case 2:
                                    unitName = bundle.getString(InvoiceActivity.InvoiceKey.UnitName.name());
                                    unitCode = bundle.getString(InvoiceActivity.InvoiceKey.UnitCode.name());
                                    invoiceMoney = bundle.getString(InvoiceActivity.InvoiceKey.InvoiceMoney.name());
                                    invoiceRemark = bundle.getString(InvoiceActivity.InvoiceKey.Remark.name());
                                    fillInView.setText(String.format("普票-%s", unitName));
                                    invoiceType = 1;
                                    invoiceSubType = 2;
                                    name = "";
                                    unitAddress = "";
                                    unitMobile = "";
                                    bank = "";
                                    bankAccount = "";

                                    f = Float.valueOf(invoiceMoney) * dataBean.getTaxRate();
                                    decimalFormat = new DecimalFormat(".00");//控制精度

                                    s = decimalFormat.format(f);
                                    fapiao_price.setText(String.format("%.2f", Float.valueOf(s)));


                                    break;
                            }
                            break;
                        case 2:
                            unitName = bundle.getString(InvoiceActivity.InvoiceKey.SpeUnitName.name());
                            unitCode = bundle.getString(InvoiceActivity.InvoiceKey.SpeUnitCode.name());
                            unitAddress = bundle.getString(InvoiceActivity.InvoiceKey.RegAddress.name());
                            unitMobile = bundle.getString(InvoiceActivity.InvoiceKey.RegMobile.name());
                            bank = bundle.getString(InvoiceActivity.InvoiceKey.Bank.name());
                            bankAccount = bundle.getString(InvoiceActivity.InvoiceKey.BankAccount.name());
                            invoiceMoney = bundle.getString(InvoiceActivity.InvoiceKey.InvoiceMoney.name());
                            invoiceRemark = bundle.getString(InvoiceActivity.InvoiceKey.Remark.name());
                            fillInView.setText(String.format("专票-%s", unitName));
                            invoiceType = 2;
                            invoiceSubType = 2;
                            name = "";
                            f = Float.valueOf(invoiceMoney) * dataBean.getTaxRate();
                            decimalFormat = new DecimalFormat(".00");//控制精度
                            s = decimalFormat.format(f);
                            fapiao_price.setText(String.format("%.2f", Float.valueOf(s)));
                            break;
                    }
                }
                break;


            case AddAddressRequestCode:
                // A newly added address reloads everything through bindData.
                if (resultCode == RESULT_OK) {
                    bindData();
                }
                break;


            // A picked address replaces the shown one and its id. getFlag makes the next MakeOrder
            // answer keep the delivery options fetched for this address by GetPeiSong.
            case SelectAddressRequestCode:
                if (resultCode == RESULT_OK) {
                    mName_id.setVisibility(View.VISIBLE);
                    mMobile_id.setVisibility(View.VISIBLE);
                    mAddress_id.setVisibility(View.VISIBLE);
                    AddressListBean.DataBean dataBean = (AddressListBean.DataBean) data.getSerializableExtra(IntentUtil.IntentKey.Data.name());
                    mName_id.setText(dataBean.getName());
                    mMobile_id.setText(dataBean.getMobile());
                    addressId = dataBean.getId();
                    getFlag = true;
                    String provinceName = dataBean.getProvinceName();
                    String cityName = dataBean.getCityName();
                    String boroughName = dataBean.getBoroughName();
                    String address = dataBean.getAddress();
                    mAddress_id.setText(provinceName + cityName + boroughName + address);

                    GetPeiSong(dataBean.getId());


                    // The default label and the add-address link are both shown only for the
                    // buyer's default address.
                    mDefault_id.setVisibility(dataBean.getIsDefault() == 1 ? View.VISIBLE : View.GONE);
                    mAdd_address_id.setVisibility(dataBean.getIsDefault() == 1 ? View.VISIBLE : View.GONE);
                }
                break;
        }
    }

    /**
     * Fetches the delivery options for one address; getPeiSongBeanCallback replaces peiSongBeans
     * with them.
     */
    private void GetPeiSong(int ShId) {

        progressDialog.show();
        Map<String, Object> param = new HashMap<>();
        param.put("ShId", ShId);
        TMServerApi serverApi = retrofit.create(TMServerApi.class);
        Call<GetPeiSongBean> GetPeiSong = serverApi.GetPeiSong(getHeader(), param);
        GetPeiSong.enqueue(getPeiSongBeanCallback);
    }

    /**
     * Empties the server-side cart with no parameters; the answer is ignored.
     */
    private void getClearBehalfOrderProduct() {
        progressDialog.show();
        Map<String, Object> param = new HashMap<>();
        TMServerApi serverApi = retrofit.create(TMServerApi.class);
        Call<ClearBehalfOrderProductBean> ClearBehalfOrderProductcall = serverApi.ClearBehalfOrderProduct(getHeader(), param);
        ClearBehalfOrderProductcall.enqueue(deleProductBeanCall1);
    }

    /**
     * Creates a validation order from the current cart, totals, delivery, rounding, invoice and
     * address. CreateBehalfOrderCallbean1 turns the answer into a QR code.
     */
    private void getheyan() {
        Map<String, Object> map = new HashMap<>();
        //草稿单ID,当前已创建则使用
        if (DraftsId != 0) {
            map.put("Id", DraftsId);
        }
        map.put("CGUserId", uid);
        //留言
        map.put("OrderRemark", mRemark_id.getText());
        // CGName carries name1, which is 散客 for walk-in orders.
        map.put("CGName", name1);
        //支付方式(现金等)
        map.put("PayType", mZhifu_type_id.getText().toString());

        map.put("PeiSongType", peisongId);
        //确认单上的总数
        map.put("TotalCount", (int) dataBean.getTotalCount());
        //确认单上的总价
        map.put("TotalPrice", Productprice);
        //运费
        map.put("CourierPrice", edit_youfei.getText().toString());
        //是否抹零
        map.put("IsClearDecimal", !molingflag ? 1 : 0);
        //抹零金额
        map.put("ClearDecimalMoney", edit_moling.getText().toString());
        //是否需要发票，不需要:0 普通发票:1 增值税发票:2
        map.put("FaPiaoType", invoiceType);
        //开票明细
        map.put("FaPiaoEntityType", invoiceSubType);

        map.put("FaPiaoEntity1UserName", name);
        //单位名称
        map.put("FaPiaoEntity2DWName", unitName);
        //单位税号
        map.put("FaPiaoEntity2DWSbh", unitCode);
        // 单位地址
        map.put("FaPiaoEntity2DWAddress", unitAddress);
        //单位电话
        map.put("FaPiaoEntity2DWTel", unitMobile);
        //单位开户行
        map.put("FaPiaoEntity2DWBank", bank);
        //单位银行帐号
        map.put("FaPiaoEntity2DWBankNumber", bankAccount);
        //发票金额
        map.put("FaPiaoEntityMoney", invoiceMoney);
        // Walk-in orders send no address.
        if (sankeFlag) {
            map.put("AddressId", 0);
            map.put("Address", "");
        } else {
            //管理代下单使用
            map.put("AddressId", addressId);
            map.put("Address", mAddress_id.getText().toString());

        }
        // Replaces the shared retrofit field with a new instance from RetrofitUtil before this
        // request.
        retrofit = RetrofitUtil.newInstance().getRetrofit();
        TMServerApi serverApi = retrofit.create(TMServerApi.class);
        Call<CreateBehalfOrderBean> CreateValidationOrderCall = serverApi.CreateValidationOrderCall(getHeader(), map);
        CreateValidationOrderCall.enqueue(CreateBehalfOrderCallbean1);
    }

    /**
     * Saves the current cart and settings as a draft; Id carries DraftsId, 0 when no draft is
     * open. CreateBehalfOrderCallbean resets the form and reloads.
     */
    private void setCaoGao() {
        progressDialog.show();
        Map<String, Object> map = new HashMap<>();
        //草稿单ID,当前已创建则使用
        map.put("Id", DraftsId);
        map.put("CGUserId", uid);
        //留言
        map.put("OrderRemark", mRemark_id.getText());
        map.put("CGName", name1);
        //支付方式(现金等)
        map.put("PayType", mZhifu_type_id.getText().toString());

        map.put("PeiSongType", peisongId);
        //确认单上的总数
        map.put("TotalCount", (int) dataBean.getTotalCount());
        //确认单上的总价
        map.put("TotalPrice", Productprice);
        //运费
        map.put("CourierPrice", edit_youfei.getText().toString());
        //是否抹零
        map.put("IsClearDecimal", !molingflag ? 1 : 0);
        //抹零金额
        if (TextUtils.isEmpty(edit_moling.getText())) {
            map.put("ClearDecimalMoney", 0);
        } else {
            map.put("ClearDecimalMoney", edit_moling.getText().toString());
        }
        //是否需要发票，不需要:0 普通发票:1 增值税发票:2
        map.put("FaPiaoType", invoiceType);
        //开票明细
        map.put("FaPiaoEntityType", invoiceSubType);

        map.put("FaPiaoEntity1UserName", name);
        //单位名称
        map.put("FaPiaoEntity2DWName", unitName);
        //单位税号
        map.put("FaPiaoEntity2DWSbh", unitCode);
        // 单位地址
        map.put("FaPiaoEntity2DWAddress", unitAddress);
        //单位电话
        map.put("FaPiaoEntity2DWTel", unitMobile);
        //单位开户行
        map.put("FaPiaoEntity2DWBank", bank);
        //单位银行帐号
        map.put("FaPiaoEntity2DWBankNumber", bankAccount);
        //发票金额
        map.put("FaPiaoEntityMoney", invoiceMoney);
        if (sankeFlag) {
            map.put("AddressId", 0);
            map.put("Address", "");
        } else {
            //管理代下单使用
            map.put("AddressId", addressId);
            map.put("Address", mAddress_id.getText().toString());

        }
        TMServerApi serverApi = retrofit.create(TMServerApi.class);
        Call<CreateBehalfOrderBean> CreateBehalfOrderCall = serverApi.CreateBehalfOrderCall(getHeader(), map);
        CreateBehalfOrderCall.enqueue(CreateBehalfOrderCallbean);
    }

    public void ChangeProductCall() {
        progressDialog.show();
        // Each selected line gets a new price. Percentage mode multiplies by the entry over 100:
        // price 20 with "90" gives about 18. Amount mode subtracts the entry: 20 with "2" gives
        // 18. An empty entry keeps the price, and the subtotal is price times the shown count.
        List<ProductBean.ProductPriceListBean> list = new ArrayList<>();
        ProductBean productBean1 = new ProductBean();
        productBean1.setCGUserId(uid);
        for (int i = 0; i < selectList.size(); i++) {
            ProductBean.ProductPriceListBean productBean = new ProductBean.ProductPriceListBean();
            productBean.setId(selectList.get(i).getId());
            productBean.setDiscount("0");
            productBean.setOldPrice(selectList.get(i).getOldProductPrice() + "");
            productBean.setNum(selectList.get(i).getShowCount() + "");
            if (plgjFlag) {
                if (TextUtils.isEmpty(mEditview.getText())) {
                    double prcie = selectList.get(i).getProductPrice() * 1.0;
                    productBean.setPrice(prcie + "");
                    productBean.setSubPrice(selectList.get(i).getShowCount() * prcie + "");
                } else {
                    double prcie = selectList.get(i).getProductPrice() * (Float.valueOf(mEditview.getText().toString()) / 100f);

                    productBean.setPrice(prcie + "");
                    productBean.setSubPrice(selectList.get(i).getShowCount() * prcie + "");
                }
            } else {
                if (TextUtils.isEmpty(mEditview.getText())) {
                    double prcie = selectList.get(i).getProductPrice() - 0.0;
                    productBean.setPrice(prcie + "");
                    productBean.setSubPrice(selectList.get(i).getShowCount() * prcie + "");
                } else {
                    double prcie = selectList.get(i).getProductPrice() - Float.valueOf(mEditview.getText().toString());
                    productBean.setPrice(prcie + "");
                    productBean.setSubPrice(selectList.get(i).getShowCount() * prcie + "");

                }
            }
            list.add(productBean);
        }
        productBean1.setProductPriceList(list);
        // The price list goes as a JSON body, not a form map.
        Gson gson = new Gson();
        String data = gson.toJson(productBean1);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data);
        Retrofit retrofit = RetrofitUtil.newInstance().getRetrofit();
        TMServerApi serverApi = retrofit.create(TMServerApi.class);
        Map<String, String> header = new HashMap<>();
        // This request builds its own header holding only the saved token as pftoken, instead of
        // using getHeader.
        shaPreUtil = ShaPreUtil.newInstance(activity.getApplicationContext());
        header.put("pftoken", shaPreUtil.getString(ShaPreUtil.SharePreKey.Token.name()));
        Call<AddOrderBean> changeProductBeanCall = serverApi.ChangeProductCall(header, requestBody);
        changeProductBeanCall.enqueue(addOrderBeanCallback1);

    }

    /**
     * 请求代下单相关数据对象
     */
    retrofit2.Callback<MakeOrderBean> makeOrderBeanCallback = new retrofit2.Callback<MakeOrderBean>() {
        @Override
        public void onResponse(Call<MakeOrderBean> call, Response<MakeOrderBean> response) {

            // The progress dialog and the refresh header are closed before the answer is checked,
            // so an error still ends the spinner.
            if (progressDialog != null) {
                progressDialog.close();
            }
            refreshLayout.closeHeaderOrFooter();

            MakeOrderBean bean = response.body();
            Yhlist.clear();
            if (bean == null) {
                TipsDialog.showTipsDialogSingle(activity, getString(R.string.tips), "服务器异常！");
            } else {
                if (bean.isIsError()) {
                    TipsDialog.showTipsDialogSingle(activity, getString(R.string.tips), "MakeOrder" + bean.getMessage());
                    CrashReport.postCatchedException((new Throwable("(MakeOrder)")));

                } else {
                    // mScanlist and Yhlist are emptied before refilling, so lines missing from the
                    // answer disappear from the page.
                    mScanlist.clear();
                    Yhlist.clear();


                    if (PayList != null) {
                        PayList.clear();
                        PayList = bean.getData().getPayTypeFlagDetail();
                    }
                    List<MakeOrderBean.DataBean.LsProductBean> list1 = bean.getData().getLsProduct();
                    // Yhlist is replaced by the answer's list, and a new adapter is built around
                    // it because the old adapter was built with the earlier list.
                    if (bean.getData().getYHList() != null) {
                        Yhlist = (bean.getData().getYHList());
                        if (Yhlist.size() > 0) {
                            yh_list.setVisibility(View.VISIBLE);
                            productYhRecyclerAdapter = new ProductYhRecyclerAdapter(activity, Yhlist);
                            product_lv_id1.setAdapter(productYhRecyclerAdapter);
                            productYhRecyclerAdapter.notifyDataSetChanged();
                        }
                        productYhRecyclerAdapter.notifyDataSetChanged();
                    }
                    // The cart view and the "no products" hint swap visibility depending on
                    // whether the answer has lines.
                    if (list1 != null) {
                        mScanlist.addAll(list1);
                        if (mScanlist.size() > 0) {
                            mProduct_lv_id.setVisibility(View.VISIBLE);
                            mNotips.setVisibility(View.GONE);
                        } else {
                            mProduct_lv_id.setVisibility(View.GONE);
                            mNotips.setVisibility(View.VISIBLE);
                        }
                    }
                    mProduct_lv_id.setAdapter(productRecyclerAdapter);
                    productRecyclerAdapter.notifyDataSetChanged();

                    dataBean = bean.getData();
                    String sd = "0";
                    String sd1 = "0";
                    // The goods total, invoice permission, count, total and discount all come from
                    // this answer.
                    Productprice = dataBean.getTotalPrice();
                    IsInvoice = dataBean.getIsInvoice();
                    if (!TextUtils.isEmpty(edit_moling.getText().toString())) {
                        double ds = Float.valueOf(edit_moling.getText().toString());
                    }

                    proudect_count.setText(isInteger("" + dataBean.getTotalCount()));
                    allprice.setText(String.format("%.2f", Productprice));
                    youhuiprice.setText(String.format("%.2f", dataBean.getYhMoney()));
                    // An open draft brings back its saved freight, rounding and remark; without
                    // one the remark box is cleared.
                    if (dataBean.getBehalfOrderVM() != null) {
                        edit_youfei.setText(dataBean.getBehalfOrderVM().getCourierPrice() + "");
                        edit_moling.setText(dataBean.getBehalfOrderVM().getClearDecimalMoney() + "");
                        edit_moling.setSelection((dataBean.getBehalfOrderVM().getClearDecimalMoney() + "").length());
                        if (dataBean.getBehalfOrderVM().getOrderRemark() != null) {
                            mRemark_id.setText(dataBean.getBehalfOrderVM().getOrderRemark() + "");
                        }
                    } else {
                        mRemark_id.setText("");
                    }

                    mDinghuo.setText(name1);

                    if (dataBean.getPayType() != null) {
                        // The first pay type in the list becomes the default payment text.
                        mZhifu_type_id.setText(dataBean.getPayType().get(0));
                    } else {
                        ToastUtil.showShort("请添加支付类型");
                    }
                    if (TextUtils.isEmpty(edit_moling.getText().toString())) {
                        sd = 0 + "";
                    } else {
                        sd = edit_moling.getText().toString();
                    }
                    if (TextUtils.isEmpty(edit_youfei.getText().toString())) {
                        sd1 = 0 + "";
                    } else {
                        sd1 = edit_youfei.getText().toString();
                    }
                    Float f2 = Float.valueOf(sd);
                    // The payable total is redrawn from the refreshed parts: goods total + freight
                    // + invoice fee − discount − rounding, with empty boxes read as 0.
                    float allp = Productprice + Float.valueOf(sd1) + Float.valueOf(fapiao_price.getText().toString()) - Float.valueOf(youhuiprice.getText().toString()) - f2;
                    yingfu.setText(String.format(Locale.CHINA, "￥%.2f", allp));
                    // The first delivery option is preselected when none is shown yet or when a
                    // new buyer was chosen.
                    if (TextUtils.isEmpty(mPei_song.getText()) || ChooeseDingHuoActivity.uuidflag) {
                        mPei_song.setText(dataBean.getPeiSong().get(0).getName());
                    }
                    allAddressBeans.clear();
                    allAddressBeans = dataBean.getAllAddress();
                    if (dataBean.getAllAddress().size() > 0) {
                        shid = allAddressBeans.get(0).getId();
                    }
                    // Fills the address row. The first address marked with stat 1 is shown and the
                    // loop stops; each entry before it shows address 0 in the meantime. With no
                    // default, address 0 is shown without the default label. Under 货站 delivery the
                    // station contact shown stays in place.
                    if (addressflag) {

                        if (allAddressBeans.size() > 0) {
                            for (int i = 0; i < allAddressBeans.size(); i++) {
                                if (allAddressBeans.get(i).getStat() == 1) {
                                    mDefault_id.setVisibility(View.VISIBLE);
                                    mName_id.setVisibility(View.VISIBLE);
                                    mMobile_id.setVisibility(View.VISIBLE);
                                    mAddress_id.setVisibility(View.VISIBLE);
                                    if (!mPei_song.getText().toString().equals("货站")) {
                                        mName_id.setText(allAddressBeans.get(i).getName());
                                        mMobile_id.setText(allAddressBeans.get(i).getMobile());
                                        mAddress_id.setText(allAddressBeans.get(i).getProvinceName() + allAddressBeans.get(i).getCityName() + allAddressBeans.get(i).getBoroughName() + allAddressBeans.get(i).getAddress());
                                        addressId = allAddressBeans.get(i).getId();
                                        mAdd_address_id.setVisibility(View.GONE);
                                        shname = allAddressBeans.get(i).getName();
                                        shtel = allAddressBeans.get(i).getMobile();
                                        shaddress = allAddressBeans.get(i).getProvinceName() + allAddressBeans.get(i).getCityName() + allAddressBeans.get(i).getBoroughName() + allAddressBeans.get(i).getAddress();
                                    }
                                    // The default address is the one shown; the rows after it
                                    // must not replace it with the first address.
                                    break;
                                } else {
                                    mDefault_id.setVisibility(View.VISIBLE);
                                    mName_id.setVisibility(View.VISIBLE);
                                    mMobile_id.setVisibility(View.VISIBLE);
                                    mAddress_id.setVisibility(View.VISIBLE);
                                    if (!mPei_song.getText().toString().equals("货站")) {
                                        mName_id.setText(allAddressBeans.get(0).getName());
                                        mMobile_id.setText(allAddressBeans.get(0).getMobile());
                                        mAddress_id.setText(allAddressBeans.get(0).getProvinceName() + allAddressBeans.get(0).getCityName() + allAddressBeans.get(0).getBoroughName() + allAddressBeans.get(0).getAddress());
                                        addressId = allAddressBeans.get(0).getId();
                                        mAdd_address_id.setVisibility(View.GONE);
                                        mDefault_id.setVisibility(View.GONE);
                                        shname = allAddressBeans.get(0).getName();
                                        shtel = allAddressBeans.get(0).getMobile();
                                        shaddress = allAddressBeans.get(0).getProvinceName() + allAddressBeans.get(0).getCityName() + allAddressBeans.get(0).getBoroughName() + allAddressBeans.get(0).getAddress();

                                    }

                                }
                            }
                        } else {
                            // A buyer with no addresses gets addressId 0 and the add-address link
                            // instead of an address.
                            if (!mPei_song.getText().toString().equals("货站")) {
                                addressId = 0;
                                mAdd_address_id.setVisibility(View.VISIBLE);
                                mName_id.setVisibility(View.GONE);
                                mMobile_id.setVisibility(View.GONE);
                                mAddress_id.setVisibility(View.GONE);
                                mDefault_id.setVisibility(View.GONE);
                            }
                        }
                    }


                    // Unless an address was just picked, the delivery options come from this
                    // answer. A stale 货站 choice with no station set falls back to the first
                    // option.
                    if (!getFlag) {
                        peiSongBeans.clear();
                        peiSongBeans = dataBean.getPeiSong();

                        if (HuoZhanActivity.huozhanbean == null) {
                            if (mPei_song.getText().equals("货站")) {
                                edit_youfei.setText("0");
                                mPei_song.setText(peiSongBeans.get(0).getName());
                                peisongId = peiSongBeans.get(0).getId();
                            }
                        }
                    }
                    // getFlag protects only the first answer after an address pick.
                    getFlag = false;

                    float pr = 0;
                    for (int i = 0; i < mScanlist.size(); i++) {
                        pr = (float) (pr + mScanlist.get(i).getProductPrice() * mScanlist.get(i).getCount());
                    }

                    // The invoice amount defaults to the goods total text shown in allprice.
                    invoiceMoney = allprice.getText().toString();

                    // While a draft is open and no station is set, delivery goes back to the first
                    // option with freight 0.
                    if (HuoZhanActivity.huozhanbean == null) {
                        if (DraftsId != 0) {
                            edit_youfei.setText("0");
                            mPei_song.setText(peiSongBeans.get(0).getName());
                            peisongId = peiSongBeans.get(0).getId();
                        }
                    }
                    if (mPei_song.getText().equals("自提")) {
                        edit_youfei.setText("0");
                        peisongId = 0;
                    }
                    // Every reload clears rounding; setting the box runs its watcher, which
                    // redraws the total without rounding.
                    edit_moling.setText(0 + "");
                    moling_btn.setText("抹零");
                    molingflag = true;
                    // Freight is requested only for a named buyer with an address.
                    if ((uid != 0) && (!mDinghuo.getText().equals("散客")) && (addressId != 0)) {
                        getOrderCourierMoreShop();
                    }
                }
            }
        }

        @Override
        public void onFailure(Call<MakeOrderBean> call, Throwable t) {
            if (progressDialog != null) {
                progressDialog.close();
            }
            refreshLayout.closeHeaderOrFooter();

        }
    };

    /**
     * 保存订单接口对象
     */
    retrofit2.Callback<AddOrderBean> addOrderBeanCallback = new retrofit2.Callback<AddOrderBean>() {
        @Override
        public void onResponse(Call<AddOrderBean> call, Response<AddOrderBean> response) {
            if (progressDialog != null) {
                progressDialog.close();
            }
            AddOrderBean bean = response.body();
            if (bean == null) {
                TipsDialog.showTipsDialogSingle(activity, "提示", "服务器异常！");
            } else {
                if (bean.isIsError()) {
                    TipsDialog.showTipsDialogSingle(activity, "提示", bean.getMessage());
                } else {
                    // After a successful submit, freight, rounding, delivery and the draft id are
                    // reset whatever the server's Err says. Err 1 shows the server message;
                    // otherwise the remark is cleared and OrderDetailActivity opens with Msg as
                    // the order Id.
                    Bundle param = new Bundle();
                    edit_moling.setText("0");
                    edit_moling.setSelection("0".length());
                    edit_youfei.setText("0");
                    edit_youfei.setSelection("0".length());
                    mPei_song.setText(peiSongBeans.get(0).getName());
                    peisongId = peiSongBeans.get(0).getId();
                    moling_btn.setText("抹零");
                    molingflag = true;
                    DraftsId = 0;
                    if (bean.getData().getErr() == 1) {
                        TipsDialog.showTipsDialogSingle(activity, "提示", bean.getData().getMsg());
                    } else {
                        mRemark_id.setText("");
                        param.putString(IntentUtil.IntentKey.Id.name(), bean.getData().getMsg());
                        IntentUtil.startActivityByData(activity, OrderDetailActivity.class, param);

                    }
                }


            }
        }

        @Override
        public void onFailure(Call<AddOrderBean> call, Throwable t) {
            if (progressDialog != null) {
                progressDialog.close();
            }
        }
    };

    /**
     * 关于代下单 备注接口对象
     */
    retrofit2.Callback<UpdateBehalfOrderProductRemarkBean> callCallback = new retrofit2.Callback<UpdateBehalfOrderProductRemarkBean>() {
        @Override
        public void onResponse(Call<UpdateBehalfOrderProductRemarkBean> call, Response<UpdateBehalfOrderProductRemarkBean> response) {
            progressDialog.close();
            UpdateBehalfOrderProductRemarkBean bean = response.body();
            if (bean == null) {
                ToastUtil.showShort("服务器异常");
                return;
            }
            // Only the message "ok" counts as success and reloads the order. A failed call also
            // reloads it, so the rows redraw from server data.
            if (bean.getMessage() != null && bean.getMessage().equals("ok")) {
                ToastUtil.showShort("操作成功");
                onMakeOrder();
            } else {
                ToastUtil.showShort(bean.getMessage());
            }
        }

        @Override
        public void onFailure(Call<UpdateBehalfOrderProductRemarkBean> call, Throwable t) {
            progressDialog.close();
            onMakeOrder();
        }
    };

    retrofit2.Callback<GetPeiSongBean> getPeiSongBeanCallback = new retrofit2.Callback<GetPeiSongBean>() {
        @Override
        public void onResponse(Call<GetPeiSongBean> call, Response<GetPeiSongBean> response) {
            progressDialog.close();
            GetPeiSongBean bean = response.body();
            // GetPeiSong's entries are copied into MakeOrder's delivery type so the chooser can
            // show them.
            if (bean == null || bean.getData() == null) {
                TipsDialog.showTipsDialogSingle(activity, getString(R.string.tips), "服务器异常！");
                return;
            }
            List<GetPeiSongBean.DataBean> list = bean.getData();
            peiSongBeans.clear();
            List<MakeOrderBean.DataBean.PeiSongBean> peiSongBeans1 = new ArrayList<>();

            for (int i = 0; i < list.size(); i++) {
                MakeOrderBean.DataBean.PeiSongBean bean1 = new MakeOrderBean.DataBean.PeiSongBean();

                bean1.setId(list.get(i).getId());
                bean1.setName(list.get(i).getName());
                peiSongBeans1.add(i, bean1);
            }
            peiSongBeans.addAll(peiSongBeans1);
            // The walk-in buyer takes the first option at once, since its delivery chooser does
            // not open.
            if (mDinghuo.getText().equals("散客")) {
                mPei_song.setText(peiSongBeans.get(0).getName());
                peisongId = peiSongBeans.get(0).getId();
            }


        }

        @Override
        public void onFailure(Call<GetPeiSongBean> call, Throwable t) {
            progressDialog.close();
        }
    };

    public void getSankeUser() {
        // Whatever name1 holds, the assignment after the if/else leaves sankeFlag true on each
        // call; the answer goes to sanKeUserBeanCallback.
        if (name1.equals("散客")) {
            sankeFlag = true;
        } else {
            sankeFlag = false;

        }
        sankeFlag = true;
        Map<String, Object> param = new HashMap<>();
        TMServerApi serverApi = retrofit.create(TMServerApi.class);
        Call<SanKeUserBean> GetSanKeUser = serverApi.GetSanKeUser(getHeader(), param);
        GetSanKeUser.enqueue(sanKeUserBeanCallback);
    }

    // 删除商品
    public void RemoveBehalfOrderProduct(int id) {

        progressDialog.show();
        Map<String, Object> param = new HashMap<>();
        param.put("CartId", id);
        param.put("CGUserId", uid);
        TMServerApi serverApi = retrofit.create(TMServerApi.class);
        Call<DeleProductBean> RemoveBehalfOrderProduct = serverApi.RemoveBehalfOrderProduct(getHeader(), param);
        RemoveBehalfOrderProduct.enqueue(deleProductBeanCallback);
    }

    /**
     * 批量改价请求数据对象
     */
    retrofit2.Callback<AddOrderBean> addOrderBeanCallback1 = new retrofit2.Callback<AddOrderBean>() {
        @Override
        public void onResponse(Call<AddOrderBean> call, Response<AddOrderBean> response) {
            if (progressDialog != null) {
                progressDialog.close();
            }
            AddOrderBean bean = response.body();
            if (bean == null) {
                TipsDialog.showTipsDialogSingle(activity, getString(R.string.tips), "服务器异常！");
            } else {
                if (bean.isIsError()) {
                    TipsDialog.showTipsDialogSingle(activity, getString(R.string.tips), bean.getMessage());
                } else {
                    // A successful price change reloads the order so the cart shows the new
                    // prices.
                    ToastUtil.showShort("修改成功");
                    if (uid != 0) {
                        onMakeOrder();
                    } else {
                        ToastUtil.showShort("请选择订货商");
                    }

                    // isChuncaogao is set by the draft button. The next successful batch price
                    // change sets result PriceChangedResultCode and clears it.
                    if (isChuncaogao) {
                        Intent intent = new Intent();
                        intent.putExtra(IntentUtil.IntentKey.Data.name(), PriceChangedResultCode);
                        activity.setResult(PriceChangedResultCode, intent);
                        isChuncaogao = false;
                    }
                }


            }
        }

        @Override
        public void onFailure(Call<AddOrderBean> call, Throwable t) {
            if (progressDialog != null) {
                progressDialog.close();
            }
        }
    };
    /**
     * 散客数据信息请求接口
     */
    retrofit2.Callback<SanKeUserBean> sanKeUserBeanCallback = new retrofit2.Callback<SanKeUserBean>() {
        @Override
        public void onResponse(Call<SanKeUserBean> call, Response<SanKeUserBean> response) {
            // An empty body or an error answer only shows a tip, and uid keeps its previous value.
            SanKeUserBean bean = response.body();
            if (bean == null) {
                TipsDialog.showTipsDialogSingle(activity, getString(R.string.tips), "服务器异常！");
            } else {
                if (bean.isIsError()) {
                    TipsDialog.showTipsDialogSingle(activity, getString(R.string.tips), "SanKeUser" + bean.getMessage());
                    CrashReport.postCatchedException((new Throwable("(SanKeUser)")));

                } else if (sankeFlag) {
                    fillInView.setText("不开发票");
                    fapiao_price.setText("0");
                    // The walk-in user gets a real uid from the server. The invoice is reset to
                    // none and the address and freight sections are hidden before the order loads.
                    // An answer that comes after a named buyer was chosen (sankeFlag cleared in
                    // bindData) is dropped, so it does not replace that buyer.
                    uid = bean.getData().getId();
                    // sankeId keeps the id for the 散户 button.
                    sankeId = bean.getData().getId();
                    mSelect_add_id.setVisibility(View.GONE);
                    youfei_id.setVisibility(View.GONE);
                    if (uid != 0) {
                        onMakeOrder();
                    } else {
                        ToastUtil.showShort("请选择订货商");
                    }
                }

            }
        }

        @Override
        public void onFailure(Call<SanKeUserBean> call, Throwable t) {

        }
    };

    /**
     * 删除商品请求后,处理对象
     */
    retrofit2.Callback<DeleProductBean> deleProductBeanCallback = new retrofit2.Callback<DeleProductBean>() {
        @Override
        public void onResponse(Call<DeleProductBean> call, Response<DeleProductBean> response) {
            if (progressDialog != null) {
                progressDialog.close();
            }
            DeleProductBean bean = response.body();
            if (bean == null) {
                TipsDialog.showTipsDialogSingle(activity, getString(R.string.tips), "服务器异常！");
            } else {
                if (bean.isIsError()) {
                    TipsDialog.showTipsDialogSingle(activity, getString(R.string.tips), bean.getMessage());
                } else {
                    // A successful delete reloads the cart and totals.
                    ToastUtil.showShort("删除成功");
                    onMakeOrder();
                }
            }

        }

        @Override
        public void onFailure(Call<DeleProductBean> call, Throwable t) {
            if (progressDialog != null) {
                progressDialog.close();
            }
        }
    };


    /**
     * 删除购物车请求数据对象
     */
    retrofit2.Callback<ClearBehalfOrderProductBean> deleProductBeanCall1 = new retrofit2.Callback<ClearBehalfOrderProductBean>() {
        // The cart-clear answer is ignored; the local lists were already emptied before the
        // request.
        @Override
        public void onResponse(Call<ClearBehalfOrderProductBean> call, Response<ClearBehalfOrderProductBean> response) {
        }

        @Override
        public void onFailure(Call<ClearBehalfOrderProductBean> call, Throwable t) {
        }
    };

    /**
     * 获取邮费的请求对象
     */
    retrofit2.Callback<YouFeiBean> youFeiBeanCallback = new retrofit2.Callback<YouFeiBean>() {
        @Override
        public void onResponse(Call<YouFeiBean> call, Response<YouFeiBean> response) {
            if (progressDialog != null) {
                progressDialog.close();
            }
            YouFeiBean bean = response.body();

            if (bean == null) {
                TipsDialog.showTipsDialogSingle(activity, getString(R.string.tips), "服务器异常！");
            } else {
                if (bean.isIsError()) {
                    TipsDialog.showTipsDialogSingle(activity, getString(R.string.tips), bean.getMessage());
                } else {
                    // Pickup keeps the freight box at "0", but the total computed here adds the
                    // server fee. The rounding reset just after runs the rounding watcher, which
                    // redraws the total from the freight box, so the shown payable ends up using
                    // the box.
                    if (mPei_song.getText().equals("自提")) {
                        edit_youfei.setText("0");

                    } else {
                        edit_youfei.setText(bean.getData().getFeePrice() + "");
                    }

                    float allp = Productprice + bean.getData().getFeePrice() + Float.valueOf(fapiao_price.getText().toString()) - Float.valueOf(youhuiprice.getText().toString()) - Float.valueOf(edit_moling.getText().toString());
                    yingfu.setText(String.format(Locale.CHINA, "￥%.2f", allp));
                    // A new freight answer also clears rounding.
                    isAddressflag = true;
                    edit_moling.setText("0");
                    moling_btn.setText("抹零");
                    molingflag = true;

                }
            }
        }

        @Override
        public void onFailure(Call<YouFeiBean> call, Throwable t) {
            if (progressDialog != null) {
                progressDialog.close();
            }
        }
    };

    /**
     * 核验单请求数据对象
     */
    retrofit2.Callback<CreateBehalfOrderBean> CreateBehalfOrderCallbean1 = new retrofit2.Callback<CreateBehalfOrderBean>() {
        @Override
        public void onResponse(Call<CreateBehalfOrderBean> call, Response<CreateBehalfOrderBean> response) {
            if (progressDialog != null) {
                progressDialog.close();
            }
            CreateBehalfOrderBean bean = response.body();
            if (bean != null) {
                if (bean.getData() != null) {
                    // The QR code encodes App.ip followed by the returned data, at 400 pixels. The
                    // draft id is then reset and the order reloaded.
                    String url = App.ip + bean.getData();
                    HeYanDialog heYandialog = new HeYanDialog(DaiXiaDanActivity.this, KlnZxingUtil.createQRCode(url, 400));
                    heYandialog.show();
                    DraftsId = 0;
                    onMakeOrder();

                } else {

                    ToastUtil.showShort("生成核验单失败");
                }
            } else {
                ToastUtil.showShort("服务器错误");
            }

        }

        @Override
        public void onFailure(Call<CreateBehalfOrderBean> call, Throwable t) {
            if (progressDialog != null) {
                progressDialog.close();
            }

        }
    };

    /**
     * 代下单草稿单请求数据对象
     */
    retrofit2.Callback<CreateBehalfOrderBean> CreateBehalfOrderCallbean = new retrofit2.Callback<CreateBehalfOrderBean>() {
        @Override
        public void onResponse(Call<CreateBehalfOrderBean> call, Response<CreateBehalfOrderBean> response) {
            if (progressDialog != null) {
                progressDialog.close();
            }
            CreateBehalfOrderBean bean = response.body();
            if (bean == null) {
                TipsDialog.showTipsDialogSingle(activity, getString(R.string.tips), "服务器异常！");
            } else {
                if (bean.isIsError()) {
                    TipsDialog.showTipsDialogSingle(activity, getString(R.string.tips), bean.getMessage());
                } else {
                    // The "保存成功" toast appears only when the message is "ok". The form reset and
                    // reload run for any non-error answer.
                    if (bean.getMessage().equals("ok")) {
                        ToastUtil.showShort("保存成功");
                    }
                    mRemark_id.setText("");
                    edit_youfei.setText("0");
                    edit_moling.setText("0");
                    fillInView.setText("不开发票");
                    fapiao_price.setText("0");
                    DraftsId = 0;
                    if (uid != 0) {
                        onMakeOrder();
                    } else {
                        ToastUtil.showShort("请选择订货商");
                    }
                }


            }
        }

        @Override
        public void onFailure(Call<CreateBehalfOrderBean> call, Throwable t) {
            if (progressDialog != null) {
                progressDialog.close();
            }
        }
    };

    /**
     * Runs on every onResume; Bugly's debug mode follows BuildConfig.DEBUG.
     */
    private void initBugly() {
        // 初始化Bugly
        Bugly.init(getApplicationContext(), "YOUR_BUGLY_APP_ID", BuildConfig.DEBUG);
    }

    /**
     * Configures the shared ImageLoader with three threads, a memory cache limited to 10 MB and a
     * disk cache of 50 MB or 100 files, named by MD5 hash. The later tasksProcessingOrder call
     * sets LIFO, replacing FIFO.
     */
    public static void initImageLoader(Context context) {
        ImageLoaderConfiguration.Builder config = new ImageLoaderConfiguration.Builder(context)
                .threadPoolSize(3)
                .threadPriority(3)
                .tasksProcessingOrder(QueueProcessingType.FIFO)
                .denyCacheImageMultipleSizesInMemory()
                .memoryCache(new FIFOLimitedMemoryCache(10 * 1024 * 1024))
                .memoryCacheSize(10 * 1024 * 1024)
                .memoryCacheSizePercentage(13)
                .diskCache(new LimitedAgeDiskCache(StorageUtils.getCacheDirectory(context), System.currentTimeMillis()))
                .diskCacheSize(50 * 1024 * 1024)
                .diskCacheFileCount(100)
                .diskCacheFileNameGenerator(new Md5FileNameGenerator())
                .tasksProcessingOrder(QueueProcessingType.LIFO);
        ImageLoader.getInstance().init(config.build());
    }
}
