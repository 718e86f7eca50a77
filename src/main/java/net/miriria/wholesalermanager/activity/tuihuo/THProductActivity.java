/*
 * Lets the user pick products for a return: a category list sits on the left, and a
 * THProductSubClassFragment in class_content_id is replaced with new arguments (id, flag, classid,
 * keyWords) for each filter: all products, flag 1, flag 2, one category, or a keyword search.
 * Totals are not kept here; settext recomputes them from the static TuiHuoActivity.ProductList
 * whenever the fragment, the cart dialog or the multi-unit dialog calls back. bindData runs from
 * onResume, so each return to the screen clears the static cart list, refetches categories over
 * Retrofit and restores the all-products view. A second path, getAllProduct then serchProduct then
 * filterData, builds a pinyin-sorted, searchable name list. From that list addp posts the chosen
 * item using the draft order id and user id that DaiXiaDanActivity keeps in static fields.
 */
package net.miriria.wholesalermanager.activity.tuihuo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.activity.DaiXiaDanActivity;
import net.miriria.wholesalermanager.activity.product.NewProudect;
import net.miriria.wholesalermanager.adapter.SortAdapter1;
import net.miriria.wholesalermanager.adapter.product.ProductListAdapter;
import net.miriria.wholesalermanager.api.TMServerApi;
import net.miriria.wholesalermanager.base.SelectproductBean;
import net.miriria.wholesalermanager.base.baseactivity.BaseWithBackActivity;
import net.miriria.wholesalermanager.bean.result.GetAllProductBean;
import net.miriria.wholesalermanager.bean.result.GouwucheBean;
import net.miriria.wholesalermanager.bean.result.order.AddBehalfBean;
import net.miriria.wholesalermanager.bean.result.product.ProductfenleiBean;
import net.miriria.wholesalermanager.bean.result.product.ProuductListBean;
import net.miriria.wholesalermanager.bean.result.product.ScanProductBean;
import net.miriria.wholesalermanager.dialog.TipsDialog;
import net.miriria.wholesalermanager.dialog.tuihuo.THDuoDanWeiDialog;
import net.miriria.wholesalermanager.dialog.tuihuo.THGouwucheDialog;
import net.miriria.wholesalermanager.fragment.tuihuo.THProductSubClassFragment;
import net.miriria.wholesalermanager.util.FragmentUtil;
import net.miriria.wholesalermanager.util.IntentUtil;
import net.miriria.wholesalermanager.util.ToastUtil;
import net.miriria.wholesalermanager.view.ContactSortModel;
import net.miriria.wholesalermanager.view.PinyinComparator;
import net.miriria.wholesalermanager.view.PinyinUtils;
import net.miriria.wholesalermanager.widget.ScannerInterface;
import net.miriria.wholesalermanager.widget.SoftKeyBoardListener;
import net.miriria.wholesalermanager.zxing.android.CaptureActivity;
import net.miriria.wholesalermanager.zxing.bean.ZxingConfig;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 商品
 */
public class THProductActivity extends BaseWithBackActivity implements THProductSubClassFragment.ProductListCollection1Callback, TextView.OnEditorActionListener, THGouwucheDialog.PushUi, THDuoDanWeiDialog.PushUi1, SortAdapter1.AddPouduct {
    private ImageView mScanImage;
    private ListView mlistView1;
    private Bundle bundle;
    private int userid;
    private TextView mSearch;

    private EditText search_ids;
    private ListView sortListView;
    private ImageView havaImg;//收藏
    private LinearLayout layout_product;
    private TextView sureBtn;
    private ImageView print_tv_id3;

    private TextView gou_wu_che;//购物车

    /**
     * Read from the "editcode" extra in bindData; it is 0 when the intent carries no extras.
     */
    private int editcode;
    /**
     * Store id from the launching intent's "id" extra; every fragment instance receives it as its
     * "id" argument, so it stays 0 when no extras arrive.
     */
    private int mid;
    private ImageView ScaImg;  //进入扫描商品界面的按钮
    private List<ScanProductBean> list;
    private List<SelectproductBean.RowsBean> listp;
    private LinearLayout lin1;
    private TextView allPrice;
    /**
     * Category rows behind mlistView1; the category response replaces the list wholesale, and item
     * clicks index into it, so it must be the list the current adapter was built on.
     */
    private List<ProductfenleiBean.DataBean> dataBeans = new ArrayList<>();
    /**
     * Full list of name models built by serchProduct and sorted with PinyinComparator; filterData
     * searches only this list.
     */
    private List<ContactSortModel> SourceDateList;
    /**
     * Raw rows from the all-products request; filledData reads ids and multi-unit flags from it by
     * the same index as the names array, so names and rows must come from one snapshot.
     */
    private List<GetAllProductBean.DataBean> dataBeans1 = new ArrayList<>();
    private ProductListAdapter productListAdapter;
    /**
     * Fragment instance last put into class_content_id; onCollection pushes cart data into
     * whichever instance was created most recently.
     */
    private THProductSubClassFragment classFragment;
    private static final String RES_ACTION = "android.intent.action.SCANRESULT";
    IntentFilter intentFilter;
    BroadcastReceiver scanReceiver;
    ScannerInterface scanner;
    /**
     * Public and static, so any class can reach it and it outlives this activity; bindData clears
     * it on every resume, and onCollection hands it to the fragment.
     */
    public static List<GouwucheBean.DataBean.ProductListBean> productListBeanList = new ArrayList<>();
    public static List<ProuductListBean.CloudProductListBean> listBeans = new ArrayList<>();
    private SortAdapter1 adapter;
    /**
     * Filtered, sorted list last given to the adapter in filterData; addp and addProduct index
     * into it with the adapter position, so it has to match what the list shows.
     */
    private List<ContactSortModel> SourceDateList1;
    private ImageView  addProudect;
    private TextView print_tv_id1s;
    /**
     * Set to 0 in bindData and to 1 in onStop, so it tells whether the activity has been stopped
     * since it last resumed.
     */
    private int flags = 0;
    private int pageIndex;
    private THDuoDanWeiDialog duoDanWeiDialog;
    private LinearLayout search_layout;
    private LinearLayout linall;
    private TextView allProudect;
    private TextView allProudect1;
    private TextView allProudect2;
    private int totalPage;

    /**
     * The layout is set before initUI because initUI finds every view by id in it; data loading is
     * left to onResume through bindData.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_blank_2);
        initUI();
    }

    //图片切换
    public static int imgFlag = 1;

    /**
     * Finds the views and wires the click listeners; the search panel, add and scan buttons and
     * the two extra filter tabs start hidden, so only the all tab and the category list show at
     * first.
     */
    @Override
    public void initUI() {
        super.initUI();
        sortListView = findViewById(R.id.lv_contact);
        search_layout = findViewById(R.id.search_layout);
        search_layout.setVisibility(View.GONE);
        layout_product = findViewById(R.id.layout_product);
        layout_product.setVisibility(View.VISIBLE);
        print_tv_id1s = findViewById(R.id.print_tv_id1s);
        print_tv_id1s.setVisibility(View.GONE);
        print_tv_id1s.setOnClickListener(this);
        search_ids = findViewById(R.id.search_ids);
        search_ids.setOnEditorActionListener(this);
        search_ids.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        print_tv_id3 = findViewById(R.id.print_tv_id3);
        print_tv_id3.setOnClickListener(this);
        sureBtn = findViewById(R.id.sure_btn);
        sureBtn.setOnClickListener(this);
        allPrice = findViewById(R.id.he_ji_jine);
        gou_wu_che = findViewById(R.id.gou_wu_che);
        gou_wu_che.setOnClickListener(this);
        addProudect = findViewById(R.id.print_tv_id1);
        addProudect.setOnClickListener(this);
        addProudect.setVisibility(View.GONE);
        havaImg = findViewById(R.id.collection_id);
        havaImg.setOnClickListener(this);
        ScaImg = findViewById(R.id.print_tv_id2);
        ScaImg.setVisibility(View.GONE);
        ScaImg.setOnClickListener(this);
        linall = findViewById(R.id.linall);
        allProudect = findViewById(R.id.all_proudect);
        allProudect.setOnClickListener(this);
        allProudect1 = findViewById(R.id.all_proudect1);
        allProudect1.setVisibility(View.GONE);
        allProudect1.setOnClickListener(this);
        allProudect2 = findViewById(R.id.all_proudect2);
        allProudect2.setVisibility(View.GONE);
        allProudect2.setOnClickListener(this);
        mSearch = findViewById(R.id.search_id);
        mSearch.setOnClickListener(this);
        mlistView1 = findViewById(R.id.list_view_id);
        lin1 = findViewById(R.id.lin1);
        // An empty category list backs the adapter until the category response replaces both the
        // list and the adapter.
        list = new ArrayList<>();
        dataBeans = new ArrayList<>();

        productListAdapter = new ProductListAdapter(this, dataBeans);
        mlistView1.setAdapter(productListAdapter);

        SoftKeyBoardListener.setListener(activity, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                //键盘显示
            }

            @Override
            public void keyBoardHide(int height) {
                //键盘隐藏
            }
        });
    }


    /**
     * Runs on every onResume, so each return to this screen empties the cart list, redraws the
     * totals, refetches categories and reinstates the all-products fragment.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void bindData() {
        super.bindData();
        // Clearing here means the cart rows later pushed to the fragment in onCollection start
        // from empty after each resume.
        productListBeanList.clear();
        setTitle("选择商品");
        settext();
        flags = 0;
        Intent intent = getIntent();
        bundle = intent.getExtras();
        if (bundle != null) {
            // When extras exist, both "editcode" and "id" must be present as Integer values,
            // because the casts unbox them.
            editcode = (int) bundle.get("editcode");
            mid = (int) bundle.get("id");
        }
        // The category request is asynchronous, so the all-products fragment is shown before the
        // category list arrives.
        getShopFenlei();
        allProudect();
        //======================================点击listView中的item=============================================================================================
        allProudect.setBackgroundColor(getColor(R.color.back2));
        mlistView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Picking a category clears the highlight on all three tabs, marks the row in the
                // adapter, and loads a fragment filtered by that category id with flag 3.
                allProudect.setBackgroundColor(getColor(R.color.back3));
                allProudect1.setBackgroundColor(getColor(R.color.back3));
                allProudect2.setBackgroundColor(getColor(R.color.back3));
                dataBeans.get(position).getId();
                productListAdapter.setCurrentItem(position);
                productListAdapter.setClick(true);
                productListAdapter.notifyDataSetChanged();
                classFragment = new THProductSubClassFragment();
                classFragment.setCollection1Callback(THProductActivity.this);
                Bundle p = new Bundle();
                p.putString("id", "" + mid);
                p.putString("keyWords", "");
                p.putString("flag", "3");
                // Example: tapping row 2 whose category id is 15 sends classid "15" with empty
                // keyWords and the store id as "id".
                p.putString("classid", "" + dataBeans.get(position).getId());
                FragmentUtil.setArguments(classFragment, p);
                FragmentUtil.replace(getSupportFragmentManager(), R.id.class_content_id, classFragment);

            }
        });
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void onResume() {
        super.onResume();
        bindData();

    }

    /**
     * Replaces the fragment with one that has flag 3 and an empty classid and keyWords: the shape
     * the category and search paths use, but with no filter. The all tab, the collection toggle
     * and bindData all go through here.
     */
    private void allProudect() {
        classFragment = new THProductSubClassFragment();
        classFragment.setCollection1Callback(THProductActivity.this);
        Bundle p = new Bundle();
        p.putString("id", String.valueOf(mid));

        p.putString("flag", "3");
        p.putString("classid", "");
        p.putString("keyWords", "");
        FragmentUtil.setArguments(classFragment, p);
        FragmentUtil.replace(getSupportFragmentManager(), R.id.class_content_id, classFragment);
    }

    /**
     * Handles every click registered in initUI; super.onClick runs first for the base class before
     * the ids below are matched.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.all_proudect:
                //全部
                allProudect();
                allProudect.setBackgroundColor(getColor(R.color.back2));
                allProudect1.setBackgroundColor(getColor(R.color.back3));
                allProudect2.setBackgroundColor(getColor(R.color.back3));
                productListAdapter.setCurrentItem(-1);
                productListAdapter.setClick(false);
                productListAdapter.notifyDataSetChanged();
                break;
            // Same argument shape as the all view, but with flag 1 and no category or keyword.
            case R.id.all_proudect1:
                allProudect.setBackgroundColor(getColor(R.color.back3));
                allProudect1.setBackgroundColor(getColor(R.color.back2));
                allProudect2.setBackgroundColor(getColor(R.color.back3));
                productListAdapter.setCurrentItem(-1);
                productListAdapter.setClick(false);
                productListAdapter.notifyDataSetChanged();
                classFragment = new THProductSubClassFragment();
                classFragment.setCollection1Callback(THProductActivity.this);
                Bundle p2 = new Bundle();
                p2.putString("flag", "1");
                p2.putString("id", String.valueOf(mid));
                p2.putString("classid", "");
                p2.putString("keyWords", "");
                FragmentUtil.setArguments(classFragment, p2);
                FragmentUtil.replace(getSupportFragmentManager(), R.id.class_content_id, classFragment);
                break;
            // Same as the previous tab, but with flag 2.
            case R.id.all_proudect2:
                allProudect.setBackgroundColor(getColor(R.color.back3));
                allProudect1.setBackgroundColor(getColor(R.color.back3));
                allProudect2.setBackgroundColor(getColor(R.color.back2));
                productListAdapter.setCurrentItem(-1);
                productListAdapter.setClick(false);
                productListAdapter.notifyDataSetChanged();
                classFragment = new THProductSubClassFragment();
                classFragment.setCollection1Callback(THProductActivity.this);
                Bundle p3 = new Bundle();
                p3.putString("flag", "2");
                p3.putString("id", String.valueOf(mid));
                p3.putString("classid", "");
                p3.putString("keyWords", "");
                FragmentUtil.setArguments(classFragment, p3);
                FragmentUtil.replace(getSupportFragmentManager(), R.id.class_content_id, classFragment);
                break;
            case R.id.collection_id:
                //切换图片
                if (THProductActivity.imgFlag == 1) {
                    THProductActivity.imgFlag = 2;
                } else if (THProductActivity.imgFlag == 2) {
                    THProductActivity.imgFlag = 1;
                }
                allProudect();
                break;
            case R.id.gou_wu_che:
                // The cart dialog reports back through onPushUi, which only recomputes the totals.
                THGouwucheDialog gouwucheDialog = new THGouwucheDialog(this);
                gouwucheDialog.setPushUi(this);
                gouwucheDialog.show();
                break;
            case R.id.print_tv_id1:
                IntentUtil.startActivity(this, NewProudect.class);
                break;
            case R.id.print_tv_id1s:
                // Leaving search restores the product layout and empties the field. The field is
                // made unfocusable, so it cannot raise the keyboard again until the search button
                // restores focus, and then the keyboard is hidden.
                layout_product.setVisibility(View.VISIBLE);
                search_layout.setVisibility(View.GONE);
                search_ids.setText("");
                search_ids.setFocusable(false);
                search_ids.setFocusableInTouchMode(false);

                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

                imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                break;
            case R.id.print_tv_id2:
                Intent intent = new Intent(this, CaptureActivity.class);
                /*ZxingConfig是扫描的配置类
                 * */
                ZxingConfig config = new ZxingConfig();
                config.setShake(true);//设置是否开启震动
                config.setDecodeBarCode(true);//设置是否扫描条形码
                config.setFullScreenScan(false);//设置扫描是否全屏识别
                startActivity(intent);
                break;
            case R.id.print_tv_id3:
                search_ids.setText("");
                break;
            case R.id.search_id:
                // Focus must be allowed before requestFocus, otherwise showSoftInput has no
                // focused field to attach the keyboard to.
                layout_product.setVisibility(View.GONE);
                search_layout.setVisibility(View.VISIBLE);
                search_ids.setEnabled(true);
                //使EditText触摸获取焦点
                search_ids.setFocusable(true);
                //使EditText触摸获取焦点
                search_ids.setFocusableInTouchMode(true);
                //请求获取焦点
                search_ids.requestFocus();
                InputMethodManager imm1 = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm1.showSoftInput(search_ids, 0);

                break;
            case R.id.sure_btn:
                // Confirming only closes the screen; the picked items live in
                // TuiHuoActivity.ProductList rather than in this activity.
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 获取分組
     */
    retrofit2.Callback<ProductfenleiBean> productfenleiBeanCallback = new retrofit2.Callback<ProductfenleiBean>() {
        @Override
        public void onResponse(Call<ProductfenleiBean> call, Response<ProductfenleiBean> response) {
            closeProgressDialog();
            ProductfenleiBean bean = response.body();
            if (bean == null) {
                TipsDialog.showTipsDialogSingle(THProductActivity.this, getString(R.string.dialog_tips), getString(R.string.server_errro));
                return;
            }
            // dataBeans is reassigned here, so item clicks from now on index into the server's
            // list.
            dataBeans = bean.getData();
            productListAdapter = new ProductListAdapter(THProductActivity.this, dataBeans);
            mlistView1.setAdapter(productListAdapter);

        }

        @Override
        public void onFailure(Call<ProductfenleiBean> call, Throwable t) {
            // A failed request only dismisses the progress dialog; the category list keeps
            // whatever it held before.
            closeProgressDialog();
        }
    };

    /**
     * 查询当前商店的分组信息
     */
    private void getShopFenlei() {
        // The parameter map is empty, so the request carries only the headers from getHeader.
        showProgressDialog();
        Map<String, Object> param = new HashMap<>();
        TMServerApi serverApi = retrofit.create(TMServerApi.class);
        Call<ProductfenleiBean> productfenleiBeanCall = serverApi.GetShopProductClass(getHeader(), param);
        productfenleiBeanCall.enqueue(productfenleiBeanCallback);
    }


    /**
     * Fragment callback. The li argument is ignored; the fragment gets the static cart list, and
     * the totals are redrawn from TuiHuoActivity.ProductList.
     */
    @Override
    public void onCollection(List<SelectproductBean.RowsBean> li) {
        classFragment.pushUi(productListBeanList);
        settext();
    }


    /**
     * Sums price1 times showCount, and showCount alone, over TuiHuoActivity.ProductList. Example:
     * rows 2.5 x 2 and 4 x 1 give the label 合计：9.00, and the text "3.0" is passed to isInteger for
     * the cart count.
     */
    private void settext() {
        float price = 0;
        float count = 0;
        for (int i = 0; i < TuiHuoActivity.ProductList.size(); i++) {
            price += TuiHuoActivity.ProductList.get(i).getPrice1() * TuiHuoActivity.ProductList.get(i).getShowCount();
            count += TuiHuoActivity.ProductList.get(i).getShowCount();
        }
        // Locale.CHINA fixes the decimal separator as a dot whatever the device locale is.
        allPrice.setText("合计：" + String.format(Locale.CHINA, "%.2f", price));
        gou_wu_che.setText(isInteger("" + count));
    }

    /**
     * Handles only the done action. An empty field shows a toast but still consumes the event; any
     * other action returns false so the system handles it.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        switch (actionId) {
            case EditorInfo.IME_ACTION_DONE:
                String keyword = search_ids.getText().toString();
                if (TextUtils.isEmpty(keyword)) {
                    ToastUtil.showShort("请输入关键字");
                    return true;
                }

                // A search uses flag 3 with the typed keyword and no category, the same arguments
                // as the all-products view apart from keyWords.
                classFragment = new THProductSubClassFragment();
                classFragment.setCollection1Callback(THProductActivity.this);
                Bundle p1 = new Bundle();
                p1.putString("flag", "3");
                p1.putString("id", String.valueOf(mid));
                p1.putString("classid", "");
                p1.putString("keyWords", keyword);
                FragmentUtil.setArguments(classFragment, p1);
                FragmentUtil.replace(getSupportFragmentManager(), R.id.class_content_id, classFragment);
                break;

            default:
                return false;
        }
        return true;
    }

    /**
     * Cart dialog callback; its list is ignored because the totals always come from
     * TuiHuoActivity.ProductList.
     */
    @Override
    public void onPushUi(List<GouwucheBean.DataBean.ProductListBean> list) {
        settext();
    }

    public interface OnChangeImage {
        void onChangeImg();
    }

    private OnChangeImage onChangeimage;
    /**
     * Index into SourceDateList1 of the item last passed to addp; addProduct reads it, so addp
     * must set it before calling.
     */
    private int productIdc = 0;

    /**
     * Adapter callback for an add tap at position i. Single-unit items (isMultiUnit 0) go straight
     * to addProduct; multi-unit items (1) request that product by Id with Num 1. Any other value
     * does nothing.
     */
    @Override
    public void addp(int i) {

        productIdc = i;
        int isMultiUnit = SourceDateList1.get(i).getIsMultiUnit();
        switch (isMultiUnit) {
            case 0:
                addProduct();
                break;
            case 1:
                Map<String, Object> param = new HashMap<>();
                param.put("Id", SourceDateList1.get(i).getId());
                param.put("Num", 1);
                // OrderId is sent only when DaiXiaDanActivity holds a nonzero draft id, so 0 means
                // no draft order exists.
                if (DaiXiaDanActivity.DraftsId != 0) {
                    param.put("OrderId", DaiXiaDanActivity.DraftsId);
                }
                param.put("CGUserId", DaiXiaDanActivity.uid);

                TMServerApi serverApi = retrofit.create(TMServerApi.class);
                Call<ProuductListBean> getCGCloudProductByIdBeanCall = serverApi.GetCGCloudProductByIdCall(getHeader(), param);
                getCGCloudProductByIdBeanCall.enqueue(getCGCloudProductByIdBeanCallback);
                break;
        }

    }

    /**
     * Shows a server-exception tip when the response body is empty.
     */
    retrofit2.Callback<ProuductListBean> getCGCloudProductByIdBeanCallback = new retrofit2.Callback<ProuductListBean>() {
        @Override
        public void onResponse(Call<ProuductListBean> call, Response<ProuductListBean> response) {
            ProuductListBean bean = response.body();
            if (bean == null) {
                TipsDialog.showTipsDialogSingle(activity, "提示", "服务器异常");
            }
        }

        @Override
        public void onFailure(Call<ProuductListBean> call, Throwable t) {

        }
    };

    /**
     * Closes any earlier multi-unit dialog before opening one for bean, so duoDanWeiDialog holds
     * at most one; its result returns through onPushUi1s.
     */
    public void showDialog(final SelectproductBean.RowsBean bean) {
        if (duoDanWeiDialog != null) {
            duoDanWeiDialog.close();
        }
        duoDanWeiDialog = new THDuoDanWeiDialog(activity, bean);
        duoDanWeiDialog.setPushUi1(this);
        duoDanWeiDialog.show();

    }

    /**
     * Posts one unit of SourceDateList1[productIdc] under the key CloudStyleId with Unit_Id 0,
     * plus the same optional OrderId and CGUserId rule that addp uses.
     */
    public void addProduct() {
        Map<String, Object> param = new HashMap<>();
        param.put("CloudStyleId", SourceDateList1.get(productIdc).getId());
        param.put("Num", 1);
        if (DaiXiaDanActivity.DraftsId != 0) {
            param.put("OrderId", DaiXiaDanActivity.DraftsId);
        }
        param.put("CGUserId", DaiXiaDanActivity.uid);
        param.put("Unit_Id", 0);

        TMServerApi serverApi = retrofit.create(TMServerApi.class);
        Call<AddBehalfBean> addBehalfBeanCall = serverApi.GetAddBehalfCall(getHeader(), param);
        addBehalfBeanCall.enqueue(addBehalfBeanCallback);

    }

    @Override
    public void onPushUi1s() {
        settext();
    }

    public void setOnChangeimage(OnChangeImage onChangeimage) {
        this.onChangeimage = onChangeimage;
    }

    /**
     * Errors arrive two ways: an empty body shows the generic tip, and isIsError shows the
     * server's own message. Only a response with neither toasts success; the totals are not
     * redrawn here.
     */
    retrofit2.Callback<AddBehalfBean> addBehalfBeanCallback = new retrofit2.Callback<AddBehalfBean>() {
        @Override
        public void onResponse(Call<AddBehalfBean> call, Response<AddBehalfBean> response) {
            AddBehalfBean bean = response.body();
            if (bean == null) {
                TipsDialog.showTipsDialogSingle(activity, getString(R.string.dialog_tips), getString(R.string.server_errro));
                return;
            }

            if (bean.isIsError()) {
                TipsDialog.showTipsDialogSingle(activity, getString(R.string.dialog_tips), bean.getMessage());
            } else {
                ToastUtil.showShort("添加成功");
            }

        }

        @Override
        public void onFailure(Call<AddBehalfBean> call, Throwable t) {

        }
    };

    /**
     * Marks the stop so flags reads 1 until bindData resets it on the next resume.
     */
    @Override
    protected void onStop() {
        super.onStop();
        flags = 1;
    }

    /**
     * Copies product names into an array, turns them into models, orders them with
     * PinyinComparator and builds the SortAdapter1 whose add taps return to addp; filterData later
     * attaches that adapter to sortListView.
     */
    public void serchProduct() {
        String[] list = new String[dataBeans1.size()];
        for (int i = 0; i < dataBeans1.size(); i++) {
            list[i] = dataBeans1.get(i).getName();
        }
        SourceDateList = filledData(list);
        Collections.sort(SourceDateList, new PinyinComparator());
        adapter = new SortAdapter1(THProductActivity.this, SourceDateList);
        adapter.setaddPouduct(this);
    }

    /**
     * Pairs each name with dataBeans1 by index, so date must come from dataBeans1 in the same
     * order. Each model stores the getPingYin result as all letters and the getPingYin1 result as
     * sort letters.
     */
    private List<ContactSortModel> filledData(String[] date) {
        List<ContactSortModel> mSortList = new ArrayList<ContactSortModel>();
        List<String> mlist = new ArrayList<>();
        for (int i = 0; i < date.length; i++) {
            ContactSortModel sortModel = new ContactSortModel();
            sortModel.setName(date[i]);
            sortModel.setId(dataBeans1.get(i).getId());
            sortModel.setIsMultiUnit(dataBeans1.get(i).getIsMultiUnit());
            String pingyin = PinyinUtils.getPingYin(date[i]);
            String loginname = PinyinUtils.getPingYin1(date[i]);
            sortModel.setSortLetters(loginname);
            sortModel.setAllLetters(pingyin);
            // substring(0, 1) needs a pinyin string of at least one character, so every product
            // name must yield a non-empty pinyin.
            String sortString = pingyin.substring(0, 1).toUpperCase();
            Pattern pattern = Pattern.compile("[0-9]*");
            pattern.matcher(sortString);
            mSortList.add(sortModel);
        }
        return mSortList;

    }


    /**
     * An empty filter gives an empty list. Otherwise, comparing in upper case, a model matches
     * when the filter appears in its name or in either pinyin form, or when the filter's own
     * pinyin appears in them; for example "zs" matches sort letters containing ZS.
     */
    private void filterData(String filterStr) {
        List<ContactSortModel> mSortList = new ArrayList<>();
        if (TextUtils.isEmpty(filterStr)) {
            mSortList = new ArrayList<>();
        } else {
            mSortList.clear();
            String filterDateStr;
            if (null != SourceDateList && SourceDateList.size() > 0) {
                for (ContactSortModel sortModel : SourceDateList) {
                    filterDateStr = sortModel.getName();
                    String[] ss = new String[filterDateStr.length()];
                    if (
                            filterDateStr.toUpperCase().indexOf(filterStr.toString().toUpperCase()) != -1
                                    || sortModel.getAllLetters().toUpperCase().startsWith(filterStr.toString().toUpperCase())
                                    || sortModel.getSortLetters().toUpperCase().startsWith(filterStr.toString().toUpperCase())
                                    || sortModel.getSortLetters().toUpperCase().indexOf(filterStr.toString().toUpperCase()) != -1
                                    || sortModel.getAllLetters().toUpperCase().indexOf(filterStr.toString().toUpperCase()) != -1
                                    || sortModel.getAllLetters().toUpperCase().indexOf(PinyinUtils.getPingYin(filterStr.toString()).toUpperCase()) != -1
                                    || sortModel.getSortLetters().toUpperCase().indexOf(PinyinUtils.getPingYin1(filterStr.toString()).toUpperCase()) != -1

                    ) {
                        mSortList.add(sortModel);
                    }
                }
            }
        }
        // Relies on serchProduct having built adapter and SourceDateList. The adapter is
        // reattached on every call, and SourceDateList1 is replaced so that addp positions refer
        // to the rows now shown.
        sortListView.setAdapter(adapter);
        Collections.sort(mSortList, new PinyinComparator());
        SourceDateList1 = mSortList;
        adapter.updateListView(mSortList);
    }

    /**
     * Requests every product for DaiXiaDanActivity.uid; a successful response feeds serchProduct.
     */
    private void getAllProduct() {
        Map<String, Object> map = new HashMap<>();
        map.put("CGUserId", DaiXiaDanActivity.uid);
        TMServerApi serverApi = retrofit.create(TMServerApi.class);
        Call<GetAllProductBean> GetAllProduct = serverApi.GetALLProductListCall(THProductActivity.this.getHeader(), map);
        GetAllProduct.enqueue(getAllProductBeanCallback);

    }


    /**
     * An empty body is dropped silently; null data shows a no-data toast and keeps the previous
     * dataBeans1.
     */
    retrofit2.Callback<GetAllProductBean> getAllProductBeanCallback = new retrofit2.Callback<GetAllProductBean>() {
        @Override
        public void onResponse(Call<GetAllProductBean> call, Response<GetAllProductBean> response) {
            GetAllProductBean bean = response.body();
            if (bean == null) {
                return;
            }
            if (bean.getData() != null) {
                dataBeans1 = bean.getData();
                serchProduct();
            } else {
                ToastUtil.showShort("暂无数据");
            }
        }

        @Override
        public void onFailure(Call<GetAllProductBean> call, Throwable t) {

        }
    };


    /**
     * On each touch down, hides the keyboard when a focused EditText is touched outside its
     * bounds; the event always goes on to super so views still receive it.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                im.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Returns true only when v is an EditText and the touch lies outside its window rectangle. The
     * comparisons are strict, so edges count as outside: for a field at left 20 and width 300, x
     * 100 keeps the keyboard, while x 20 or 320 hides it.
     */
    private boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0],// 得到输入框在窗口中上下左右的位置
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        return false;
    }
}
