/*
 * Lets the user pick products into the cart of a behalf order: a category list on the left, a
 * ProductSubClassFragment on the right, a pinyin search over every product, and barcode scanning.
 * Each resume reruns bindData, which reloads all products for search, the categories and the cart
 * summary, then fills the content area with a fragment set up by a Bundle of flag, id, classid and
 * keyWords. Products are added through the fragment callback, through search rows (addp adds one
 * unit directly or opens the unit dialog) and through scanned barcodes (unit dialog). Success
 * paths end in GetBehalfOrderProductListCall, which refreshes count and total and can push the
 * cart into the fragment. Every cart and product request carries the static DaiXiaDanActivity.uid,
 * and the cart calls also carry DaiXiaDanActivity.DraftsId.
 */
package net.miriria.wholesalermanager.activity.order;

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
import java.util.Map;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.activity.DaiXiaDanActivity;
import net.miriria.wholesalermanager.activity.product.NewProudect;
import net.miriria.wholesalermanager.adapter.SortAdapter1;
import net.miriria.wholesalermanager.adapter.product.ProductListAdapter;
import net.miriria.wholesalermanager.api.TMServerApi;
import net.miriria.wholesalermanager.base.baseactivity.BaseWithBackActivity;
import net.miriria.wholesalermanager.bean.result.GetAllProductBean;
import net.miriria.wholesalermanager.bean.result.GouwucheBean;
import net.miriria.wholesalermanager.bean.result.order.AddBehalfBean;
import net.miriria.wholesalermanager.bean.result.product.ProductfenleiBean;
import net.miriria.wholesalermanager.bean.result.product.ProuductListBean;
import net.miriria.wholesalermanager.bean.result.product.ScanProductBean;
import net.miriria.wholesalermanager.dialog.TipsDialog;
import net.miriria.wholesalermanager.dialog.product.DuoDanWeiDialog;
import net.miriria.wholesalermanager.dialog.product.GouwucheDialog;
import net.miriria.wholesalermanager.fragment.product.ProductSubClassFragment;
import net.miriria.wholesalermanager.util.FragmentUtil;
import net.miriria.wholesalermanager.util.IntentUtil;
import net.miriria.wholesalermanager.util.RetrofitUtil;
import net.miriria.wholesalermanager.util.ShaPreUtil;
import net.miriria.wholesalermanager.util.ToastUtil;
import net.miriria.wholesalermanager.view.ContactSortModel;
import net.miriria.wholesalermanager.view.PinyinComparator;
import net.miriria.wholesalermanager.view.PinyinUtils;
import net.miriria.wholesalermanager.widget.ScannerInterface;
import net.miriria.wholesalermanager.zxing.android.CaptureActivity;
import net.miriria.wholesalermanager.zxing.bean.ZxingConfig;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Each implemented callback ends in a server request: onCollection and both onPushUi1 and
 * onPushUi(List) refresh the cart, addp adds a search row, onPushUi(String) looks up a scanned
 * code, and onEditorAction starts a keyword search in the fragment.
 */
public class ProductActivity extends BaseWithBackActivity implements ProductSubClassFragment.ProductListCollection1Callback,TextView.OnEditorActionListener, GouwucheDialog.PushUi, DuoDanWeiDialog.PushUi1, SortAdapter1.AddPouduct, CaptureActivity.Pushui {


    private ImageView havaImg;
    private ImageView ScaImg;
    private ListView mlistView1;
    /**
     * Static, so it is shared by every instance and outlives this one; the collection_id button
     * toggles it between 1 and 2 and reloads the fragment.
     */
    public static int imgFlag = 1;
    private LinearLayout linall;
    private ProductSubClassFragment classFragment;
    private TextView allProudect;
    private TextView allProudect1;
    private TextView allProudect2;
    private TextView mSearch;
    private TextView gou_wu_che;
    /**
     * Public static list holding the element type the fragment's onCollection callback delivers.
     */
    public static List<ProuductListBean.CloudProductListBean> listBeans = new ArrayList<>();
    /**
     * Cart rows of the current order, public and static; bindData clears it and each successful
     * cart response replaces it.
     */
    public static List<GouwucheBean.DataBean.ProductListBean> productListBeanList = new ArrayList<>();
    /**
     * Single-method listener type that setOnChangeimage stores.
     */
    public interface OnChangeImage {
        void onChangeImg();
    }

    private OnChangeImage onChangeimage;
    /**
     * Read from the "id" extra and passed as the "id" argument to every fragment this screen
     * creates.
     */
    private int mid;
    private Bundle bundle;
    private int editcode;
    private TextView sureBtn;
    private TextView allPrice;
    private ImageView mScanImage;
    private int pageIndex;
    private int totalPage;
    private int userid;
    private List<ProuductListBean.CloudProductListBean> listp;
    private ImageView addProudect;
    private TextView print_tv_id1s;
    private LinearLayout layout_product;
    private LinearLayout search_layout;
    private ImageView print_tv_id3;
    private EditText search_ids;
    private LinearLayout lin1;
    private ProductListAdapter productListAdapter;
    private List<ScanProductBean> list;
    private ListView sortListView;
    /**
     * Every product, sorted by PinyinComparator, that filterData searches.
     */
    private List<ContactSortModel> SourceDateList = new ArrayList<>();
    /**
     * The filtered rows last handed to the search adapter; addp treats its index as a position in
     * this list, so it must match what is on screen.
     */
    private List<ContactSortModel> SourceDateList1 = new ArrayList<>();
    /**
     * Categories shown in mlistView1; the item click reads the tapped category id from this list
     * by position.
     */
    private List<ProductfenleiBean.DataBean> dataBeans = new ArrayList<>();
    private SortAdapter1 adapter;
    /**
     * All products from the GetALLProductListCall response, turned into search rows by filledData.
     */
    private List<GetAllProductBean.DataBean> dataBeans1 = new ArrayList<>();
    /**
     * Reset to 0 by bindData and set to 1 in onStop, so it is 1 only while the screen is stopped.
     */
    private int flags = 0;//用来判断是不是返回的
    IntentFilter intentFilter;
    BroadcastReceiver scanReceiver;
    ScannerInterface scanner;
    /**
     * Search-row index saved by addp for addProduct to read, so addProduct must run after addp has
     * set it.
     */
    private int productIdc = 0;
    /**
     * Set by onCollection and cleared by the next successful cart response, so only that response
     * pushes the cart into the fragment.
     */
    private boolean cartPushPending;
    private static final String RES_ACTION = "android.intent.action.SCANRESULT";




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_blank_2);
        // All views are looked up here, before onResume runs bindData against them.
        initUI();
    }

    @Override
    public void initUI() {
        super.initUI();
        sortListView = findViewById(R.id.lv_contact);

        search_layout = findViewById(R.id.search_layout);
        // The search panel starts hidden; search_id shows it and print_tv_id1s hides it again.
        search_layout.setVisibility(View.GONE);

        layout_product = findViewById(R.id.layout_product);
        layout_product.setVisibility(View.VISIBLE);

        print_tv_id1s = findViewById(R.id.print_tv_id1s);
        print_tv_id1s.setOnClickListener(this);

        search_ids = findViewById(R.id.search_ids);
        // Every keystroke reruns filterData, which does nothing until the all-products response
        // has built the search adapter.
        search_ids.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                filterData(charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        print_tv_id3 =  findViewById(R.id.print_tv_id3);
        print_tv_id3.setOnClickListener(this);

        sureBtn = findViewById(R.id.sure_btn);
        sureBtn.setOnClickListener(this);

        allPrice = findViewById(R.id.he_ji_jine);

        gou_wu_che = findViewById(R.id.gou_wu_che);
        gou_wu_che.setOnClickListener(this);

        addProudect = findViewById(R.id.print_tv_id1);
        addProudect.setOnClickListener(this);

        //是否是图片显示
        havaImg = findViewById(R.id.collection_id);
        havaImg.setOnClickListener(this);

        //扫一扫
        ScaImg = findViewById(R.id.print_tv_id2);
        ScaImg.setOnClickListener(this);

        linall = findViewById(R.id.linall);

        //点击全部商品
        allProudect = findViewById(R.id.all_proudect);
        allProudect.setOnClickListener(this);
        allProudect1 = findViewById(R.id.all_proudect1);
        allProudect1.setOnClickListener(this);
        allProudect2 = findViewById(R.id.all_proudect2);
        allProudect2.setOnClickListener(this);

        //搜索输入框
        mSearch = findViewById(R.id.search_id);
        mSearch.setOnClickListener(this);

        mlistView1 = findViewById(R.id.list_view_id);
        lin1 = findViewById(R.id.lin1);

        // The category list gets an adapter on an empty list at once; the categories response
        // replaces both the list and the adapter.
        list = new ArrayList<>();
        dataBeans = new ArrayList<>();
        productListAdapter = new ProductListAdapter(this, dataBeans);
        mlistView1.setAdapter(productListAdapter);
    }

    @Override
    public void bindData() {
        super.bindData();

        // Clearing the static cart before the refresh means a caller reading it between now and
        // the response sees no rows.
        productListBeanList.clear();
        // The all-products load feeds only the search, so typing works only after this response.
        getAllProduct();

        this.setTitle("选择商品");
        flags = 0;

        //接收点击倒的item的id参数
        Intent intent = getIntent();
        bundle = intent.getExtras();
        if (null != bundle) {
            // Both extras are read by key and cast to int.
            editcode = (int) bundle.get("editcode");
            mid = (int) bundle.get("id");
        }

        // When sankeFlag is set only the all-products tab stays; the flag "1" and flag "2" tabs
        // are hidden.
        if(DaiXiaDanActivity.sankeFlag){
            allProudect1.setVisibility(View.GONE);
            allProudect2.setVisibility(View.GONE);
        }else {
            allProudect1.setVisibility(View.VISIBLE);
            allProudect2.setVisibility(View.VISIBLE);
        }

        // Order of these calls matters only on screen: the three requests are asynchronous, while
        // allProudect replaces the content fragment at once with the all-products view.
        GetBehalfOrderProductListCall();
        getShopFenlei();
        allProudect();
        allProudect.setBackgroundColor(getResources().getColor(R.color.back2));

        // A tapped category loads a fragment with flag "3" and that category's id as classid, and
        // the three tabs lose their highlight.
        mlistView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                allProudect.setBackgroundColor(getColor(R.color.back3));
                allProudect1.setBackgroundColor(getColor(R.color.back3));
                allProudect2.setBackgroundColor(getColor(R.color.back3));

                dataBeans.get(position).getId();
                // The adapter highlights the tapped row; the tab clicks pass -1 to clear it.
                productListAdapter.setCurrentItem(position);
                productListAdapter.setClick(true);
                productListAdapter.notifyDataSetChanged();


                // A fresh fragment is built for each selection and registered for onCollection
                // before it replaces the content area.
                classFragment = new ProductSubClassFragment();
                classFragment.setCollection1Callback(ProductActivity.this);

                Bundle p = new Bundle();
                p.putString("id", "" + mid);
                p.putString("keyWords", "");
                p.putString("flag", "3");
                p.putString("classid", dataBeans.get(position).getId() + "");

                FragmentUtil.setArguments(classFragment, p);
                FragmentUtil.replace(getSupportFragmentManager(), R.id.class_content_id, classFragment);
            }
        });
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void onResume() {
        super.onResume();

        // bindData runs on every resume, so coming back from the scanner, the new-product screen
        // or a dialog-hosting activity reloads everything and resets the content to the
        // all-products tab.
        bindData();
    }

    /**
     * Shows every product: flag "3" with empty classid and keyWords, and the current mid as id.
     */
    private void allProudect() {
        classFragment = new ProductSubClassFragment();
        classFragment.setCollection1Callback(ProductActivity.this);
        Bundle p = new Bundle();
        p.putString("id", String.valueOf(mid));
        p.putString("flag", "3");
        p.putString("classid", "");
        p.putString("keyWords", "");
        FragmentUtil.setArguments(classFragment, p);
        FragmentUtil.replace(getSupportFragmentManager(), R.id.class_content_id, classFragment);
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.gou_wu_che:
                GouwucheDialog gouwucheDialog = new GouwucheDialog(this);
                gouwucheDialog.setPushUi(this);
                gouwucheDialog.show();

                break;
            case R.id.all_proudect2:
                allProudect.setBackgroundColor(getColor(R.color.back3));
                allProudect1.setBackgroundColor(getColor(R.color.back3));
                allProudect2.setBackgroundColor(getColor(R.color.back2));

                // -1 selects no row, so no category stays highlighted while a tab is chosen.
                productListAdapter.setCurrentItem(-1);
                productListAdapter.setClick(false);
                productListAdapter.notifyDataSetChanged();

                classFragment = new ProductSubClassFragment();
                classFragment.setCollection1Callback(ProductActivity.this);

                Bundle p1 = new Bundle();
                p1.putString("flag", "2");
                p1.putString("id", String.valueOf(mid));
                p1.putString("classid", "");
                p1.putString("keyWords", "");

                FragmentUtil.setArguments(classFragment, p1);
                FragmentUtil.replace(getSupportFragmentManager(), R.id.class_content_id, classFragment);
                break;
            case R.id.all_proudect1:
                allProudect.setBackgroundColor(getColor(R.color.back3));
                allProudect1.setBackgroundColor(getColor(R.color.back2));
                allProudect2.setBackgroundColor(getColor(R.color.back3));

                productListAdapter.setCurrentItem(-1);
                productListAdapter.setClick(false);
                productListAdapter.notifyDataSetChanged();

                classFragment = new ProductSubClassFragment();
                classFragment.setCollection1Callback(ProductActivity.this);

                Bundle p = new Bundle();
                p.putString("flag", "1");
                p.putString("id", String.valueOf(mid));
                p.putString("classid", "");
                p.putString("keyWords", "");

                FragmentUtil.setArguments(classFragment, p);
                FragmentUtil.replace(getSupportFragmentManager(), R.id.class_content_id, classFragment);
                break;
            case R.id.all_proudect:
                allProudect();

                allProudect.setBackgroundColor(getColor(R.color.back2));
                allProudect1.setBackgroundColor(getColor(R.color.back3));
                allProudect2.setBackgroundColor(getColor(R.color.back3));
                productListAdapter.setCurrentItem(-1);
                productListAdapter.setClick(false);
                productListAdapter.notifyDataSetChanged();
                break;
            case R.id.collection_id:
                // Only 1 and 2 are toggled; any other value is left unchanged, and the fragment is
                // reloaded either way.
                if (imgFlag == 1) {
                    imgFlag = 2;
                } else if (imgFlag == 2) {
                    imgFlag = 1;
                }
                allProudect();
                break;
            case R.id.print_tv_id3:
                // Clearing the text fires the watcher, and filterData("") empties the result list.
                search_ids.setText("");
                break;
            case R.id.print_tv_id1s:
                layout_product.setVisibility(View.VISIBLE);
                search_layout.setVisibility(View.GONE);
                search_ids.setText("");
                // The field loses focusability so it takes no input while hidden; search_id turns
                // it back on.
                search_ids.setFocusable(false);
                search_ids.setFocusableInTouchMode(false);

                InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                // Hides the keyboard using the decor view's window token, which exists even if
                // nothing holds focus.
                imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                break;
            case R.id.print_tv_id1:
                IntentUtil.startActivity(this, NewProudect.class);
                break;
            case R.id.search_id:
                layout_product.setVisibility(View.GONE);
                search_layout.setVisibility(View.VISIBLE);
                search_ids.setEnabled(true);
                search_ids.setFocusable(true);
                search_ids.setFocusableInTouchMode(true);
                search_ids.requestFocus();
                InputMethodManager imm1 = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                imm1.showSoftInput(search_ids, 0);
                break;
            case R.id.print_tv_id2:
                // The code found comes back through onPushUi(String).
                CaptureActivity.setPushUi(this);
                Intent intent3 = new Intent(this,CaptureActivity.class);
                ZxingConfig config = new ZxingConfig();
                config.setShake(true);//是否打开震动
                config.setDecodeBarCode(true);//是否扫描条形码
                config.setFullScreenScan(false);//是否全屏扫描
                intent3.putExtra("zxingConfig", config);
                startActivity(intent3);
                break;
            // Leaves without sending anything; each add already went to the server through its own
            // request.
            case R.id.sure_btn:
                finish();
                break;
            default:
                break;
        }
    }

    private void getShopFenlei() {
        // The progress dialog is closed in both the success and failure paths of
        // productfenleiBeanCallback.
        showProgressDialog();
        Map<String, Object> param = new HashMap<>();

        TMServerApi serverApi = retrofit.create(TMServerApi.class);
        final Call<ProductfenleiBean> productfenleiBeanCall = serverApi.GetShopProductClass(getHeader(), param);
        productfenleiBeanCall.enqueue(productfenleiBeanCallback);
    }

    Callback<ProductfenleiBean> productfenleiBeanCallback = new Callback<ProductfenleiBean>() {
        @Override
        public void onResponse(Call<ProductfenleiBean> call, Response<ProductfenleiBean> response) {
            closeProgressDialog();
            ProductfenleiBean bean = response.body();

            if (bean == null) {
                TipsDialog.showTipsDialogSingle(ProductActivity.this, getString(R.string.dialog_tips), getString(R.string.server_errro));
                return;
            }

            // The field and a new adapter are replaced together, so item positions in the click
            // listener index the same list the adapter shows.
            dataBeans = bean.getData();
            productListAdapter = new ProductListAdapter(ProductActivity.this, dataBeans);
            mlistView1.setAdapter(productListAdapter);

        }

        @Override
        public void onFailure(Call<ProductfenleiBean> call, Throwable t) {
            closeProgressDialog();
        }
    };

    @Override
    public void onCollection(List<ProuductListBean.CloudProductListBean> list) {
        // An empty list is ignored. pushUi gets productListBeanList once the cart refresh queued
        // just above has replaced it.
        if (list.size() > 0) {
            GetBehalfOrderProductListCall();
            listp = list;
            float price = 0;
            for (int i = 0; i < listp.size(); i++) {
                price += listp.get(i).getPrice();
            }
           cartPushPending = true;
        }
    }

    public void GetBehalfOrderProductListCall() {

        Map<String, Object> param = new HashMap<>();
        // The cart is looked up by the buyer uid and the draft order id shared through
        // DaiXiaDanActivity.
        param.put("CGUserId", DaiXiaDanActivity.uid);
        param.put("OrderId", DaiXiaDanActivity.DraftsId);

        Retrofit retrofit = RetrofitUtil.newInstance().getRetrofit();
        TMServerApi serverApi = retrofit.create(TMServerApi.class);

        // The header is built from the stored token under the key "pftoken" rather than through
        // getHeader().
        shaPreUtil = ShaPreUtil.newInstance(activity.getApplicationContext());
        Map<String, String> header = new HashMap<>();
        header.put("pftoken", shaPreUtil.getString(ShaPreUtil.SharePreKey.Token.name()));
        final Call<GouwucheBean> orderProductBeanCall = serverApi.GetBehalfOrderProductListCall(header, param);
        orderProductBeanCall.enqueue(orderProductBeanCallback);
    }


    Callback<GouwucheBean> orderProductBeanCallback = new Callback<GouwucheBean>() {
        @Override
        public void onResponse(Call<GouwucheBean> call, Response<GouwucheBean> response) {
            GouwucheBean bean = response.body();
            if (bean == null) {
                TipsDialog.showTipsDialogSingle(activity, getString(R.string.tips), "服务器异常！");
                return;
            }
            if (bean.isIsError()) {
                TipsDialog.showTipsDialogSingle(activity, getString(R.string.tips), bean.getMessage());
            } else {

                if(productListBeanList!= null){
                    // The static list is replaced only when it is not null; it starts as an empty
                    // list, so the first response always replaces it.
                    productListBeanList = bean.getData().getProductList();
                }
                // Only a refresh started by onCollection pushes rows to the fragment; refreshes
                // after dialogs or adds update just the count and total.
                if (cartPushPending) {
                    cartPushPending = false;
                    classFragment.pushUi(productListBeanList);
                }
                // isInteger formats the count string before it is shown on the cart button.
                gou_wu_che.setText(isInteger(""+bean.getData().getTotalCount()));
                // The total keeps two decimals, so 12.5 shows as "合计：12.50元".
                allPrice.setText("合计："+String.format("%.2f",bean.getData().getTotalPrice())+"元");
            }
        }

        @Override
        public void onFailure(Call<GouwucheBean> call, Throwable t) {
            closeProgressDialog();
        }
    };

    @Override
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // Any action other than DONE returns false so the system handles it as usual.
        if (i != EditorInfo.IME_ACTION_DONE) {
            return false;
        }
        // The keyword comes from mSearch, not from the search_ids field that filterData uses.
        String keyword = mSearch.getText().toString();

        if (TextUtils.isEmpty(keyword)) {
            ToastUtil.showShort("请输入关键字");
            return true;
        }
        // A keyword search uses flag "3" with empty classid, like the all-products tab, but with
        // keyWords set.
        classFragment = new ProductSubClassFragment();
        classFragment.setCollection1Callback(ProductActivity.this);
        Bundle p = new Bundle();
        p.putString("flag", "3");
        p.putString("id", String.valueOf(mid));
        p.putString("classid", "");
        p.putString("keyWords", keyword);
        FragmentUtil.setArguments(classFragment, p);
        FragmentUtil.replace(getSupportFragmentManager(), R.id.class_content_id, classFragment);
        return true;
    }

    /**
     * @param list 购物车数据
     */
    @Override
    public void onPushUi(List<GouwucheBean.DataBean.ProductListBean> list) {
        // The list from the cart dialog is ignored; the cart is fetched again so count, total and
        // the static list come from the server.
        GetBehalfOrderProductListCall();
    }

    @Override
    public void addp(final int i) {

        productIdc = i;
        // 1 means the product has several units and its details are loaded for the unit dialog; 0
        // adds one unit directly; any other value does nothing.
        switch (SourceDateList1.get(i).getIsMultiUnit()) {
            case 1:
                Map<String, Object> param = new HashMap<>();

                param.put("Id", SourceDateList1.get(i).getId());
                // Always asks for a quantity of 1.
                param.put("Num", 1);
                // A zero DraftsId leaves OrderId out of the request.
                if (DaiXiaDanActivity.DraftsId != 0) {
                    param.put("OrderId", DaiXiaDanActivity.DraftsId);
                }
                param.put("CGUserId", DaiXiaDanActivity.uid);

                TMServerApi serverApi = retrofit.create(TMServerApi.class);
                final Call<ProuductListBean> getCGCloudProductByIdBeanCall = serverApi.GetCGCloudProductByIdCall(getHeader(), param);
                getCGCloudProductByIdBeanCall.enqueue(getCGCloudProductByIdBeanCallback);


                break;
            case 0:
                addProduct();

                break;
        }
    }

    Callback<ProuductListBean> getCGCloudProductByIdBeanCallback = new Callback<ProuductListBean>() {
        @Override
        public void onResponse(Call<ProuductListBean> call, Response<ProuductListBean> response) {
            ProuductListBean bean = response.body();
            if (bean == null) {
                TipsDialog.showTipsDialogSingle(activity, "提示", "服务器异常");
                return;
            }
            // The first product in the response opens the unit dialog; the dialog's onPushUi1
            // callback then refreshes the cart.
            showDialog(bean.getCloudProductList().get(0));
        }

        @Override
        public void onFailure(Call<ProuductListBean> call, Throwable t) {

        }
    };


    private DuoDanWeiDialog duoDanWeiDialog;

    public void showDialog(ProuductListBean.CloudProductListBean bean) {

        // Any open unit dialog is closed first, so at most one is tracked and shown at a time.
        if (null != duoDanWeiDialog) {
            duoDanWeiDialog.close();
        }

        duoDanWeiDialog = new DuoDanWeiDialog(activity, bean);
        duoDanWeiDialog.setPushUi1(this);
        duoDanWeiDialog.show();
    }

    public void addProduct() {
        Map<String, Object> param = new HashMap<>();

        // Uses the row that addp saved; for example addp(3) sends the id of SourceDateList1.get(3)
        // as CloudStyleId, with Num 1 and Unit_Id 0.
        param.put("CloudStyleId", SourceDateList1.get(productIdc).getId());
        param.put("Num", 1);
        if (DaiXiaDanActivity.DraftsId != 0) {
            param.put("OrderId", DaiXiaDanActivity.DraftsId);
        }
        param.put("CGUserId", DaiXiaDanActivity.uid);
        param.put("Unit_Id", 0);

        TMServerApi serverApi = retrofit.create(TMServerApi.class);

        final Call<AddBehalfBean> addBehalfBeanCall = serverApi.GetAddBehalfCall(getHeader(), param);
        addBehalfBeanCall.enqueue(addBehalfBeanCallback);
    }

    Callback<AddBehalfBean> addBehalfBeanCallback = new Callback<AddBehalfBean>() {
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
                // Refreshing the cart after a successful add updates the count and total on the
                // buttons.
                GetBehalfOrderProductListCall();
                ToastUtil.showShort("添加成功");
            }
        }

        @Override
        public void onFailure(Call<AddBehalfBean> call, Throwable t) {
            // A network failure shows a toast; server errors are shown in the tips dialog in
            // onResponse instead.
            ToastUtil.showShort("添加失败");
        }
    };

    @Override
    public void onPushUi1() {
        // Called back by the unit dialog; the cart is refetched to update count and total.
        GetBehalfOrderProductListCall();
    }

    /**
     * A scanned barcode: its product opens in the unit dialog, as a multi-unit product does.
     */
    @Override
    public void onPushUi(String code) {
        Map<String, Object> param = new HashMap<>();
        param.put("BarCode", code);
        param.put("CGUserId", DaiXiaDanActivity.uid);
        TMServerApi serverApi = retrofit.create(TMServerApi.class);
        serverApi.sCanproduct(getHeader(), param).enqueue(new Callback<ProuductListBean>() {
            @Override
            public void onResponse(Call<ProuductListBean> call, Response<ProuductListBean> response) {
                ProuductListBean bean = response.body();
                // A missing body, a null list or an empty list all count as no match and only show
                // a toast.
                if (bean == null || bean.getCloudProductList() == null || bean.getCloudProductList().isEmpty()) {
                    ToastUtil.showShort("未查询到该商品");
                    return;
                }
                showDialog(bean.getCloudProductList().get(0));
            }

            @Override
            public void onFailure(Call<ProuductListBean> call, Throwable t) {
            }
        });
    }

    public void setOnChangeimage(OnChangeImage onChangeimage) {
        this.onChangeimage = onChangeimage;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Paired with the reset to 0 in bindData.
        flags = 1;
    }

    /**
     * Builds the full sorted search source and its adapter once the all-products response arrives.
     * filterData calls adapter.updateListView, so typing before then is ignored.
     */
    public void serchProduct() {
        // Rebuilt from dataBeans1 each time the all-products response arrives, replacing the
        // previous source list.
        SourceDateList = filledData();

        Collections.sort(SourceDateList, new PinyinComparator());
        // The adapter starts with the full list but is not attached to sortListView here;
        // filterData attaches it and sets its rows.
        adapter = new SortAdapter1(this, SourceDateList);
        adapter.setaddPouduct(this);
    }

    /**
     * 为ListView填充数据
     */
    private List<ContactSortModel> filledData() {
        List<ContactSortModel> mSortList = new ArrayList<>();
        List<GetAllProductBean.DataBean> provinceList = new ArrayList<>();

        // One row per product in dataBeans1; an empty response gives an empty list.
        for (int i = 0; i < dataBeans1.size(); i++) {
            ContactSortModel sortModel = new ContactSortModel();
            sortModel.setName(dataBeans1.get(i).getName());
            sortModel.setId(dataBeans1.get(i).getId());
            sortModel.setIsMultiUnit(dataBeans1.get(i).getIsMultiUnit());
            String pinyin = dataBeans1.get(i).getSimplePinYin();
            String pinyin1 = dataBeans1.get(i).getPinYin();
            // The full pinyin goes into sortLetters and the short pinyin into allLetters;
            // filterData matches against both.
            sortModel.setSortLetters(pinyin1);
            sortModel.setAllLetters(pinyin);
            mSortList.add(sortModel);

        }
        return mSortList;
    }

    /**
     * 根据输入框中的值来过滤数据并更新ListView
     */
    private void filterData(String filterStr) {
        if (adapter == null) {
            return;
        }
        List<ContactSortModel> filterDateList = new ArrayList<>();
        // An empty query gives an empty result, so clearing the field hides every row instead of
        // showing all products.
        if (TextUtils.isEmpty(filterStr)) {
            filterDateList = new ArrayList<>();

        } else {
            filterDateList.clear();
            if (SourceDateList != null && SourceDateList.size() > 0) {
                for (ContactSortModel sortModel : SourceDateList) {
                    String name = sortModel.getName();
                    String ss[] = new String[name.length()];

                    // A row matches if the name contains the query ignoring case, if either pinyin
                    // field starts with or contains it, or if it contains the query converted by
                    // PinyinUtils; for example "ab" matches a row named "Cab".
                    if (name.toUpperCase().indexOf(filterStr.toUpperCase()) != -1
                            || sortModel.getAllLetters().toUpperCase()
                            .startsWith(filterStr.toUpperCase())
                            || sortModel.getSortLetters().toUpperCase()
                            .startsWith(filterStr.toUpperCase())
                            || sortModel.getSortLetters().toUpperCase()
                            .indexOf(filterStr.toUpperCase()) != -1
                            || sortModel.getAllLetters().toUpperCase()
                            .indexOf(filterStr.toUpperCase()) != -1
                            || sortModel.getAllLetters().toUpperCase()
                            .indexOf(PinyinUtils.getPingYin(filterStr).toUpperCase()) != -1
                            || sortModel.getSortLetters().toUpperCase()
                            .indexOf(PinyinUtils.getPingYin1(filterStr).toUpperCase()) != -1

                            ) {
                        filterDateList.add(sortModel);
                    }
                }
            }

        }

        // Attaching the adapter here puts it on sortListView the first time a filter runs.
        sortListView.setAdapter(adapter);
        // 根据a-z进行排序
        Collections.sort(filterDateList, new PinyinComparator());
        // Stored before the adapter is updated so addp's index refers to these same rows.
        SourceDateList1 = filterDateList;
        adapter.updateListView(filterDateList);
    }

    private void getAllProduct() {
        Map<String, Object> map = new HashMap<>();

        map.put("CGUserId", DaiXiaDanActivity.uid);

        TMServerApi serverApi = retrofit.create(TMServerApi.class);
        Call<GetAllProductBean> GetAllProduct = serverApi.GetALLProductListCall(getHeader(), map);
        GetAllProduct.enqueue(getAllProductBeanCallback);
    }

    Callback<GetAllProductBean> getAllProductBeanCallback = new Callback<GetAllProductBean>() {
        @Override
        public void onResponse(Call<GetAllProductBean> call, Response<GetAllProductBean> response) {
            GetAllProductBean bean = response.body();

            // A null body is ignored silently; a body with no data shows a "no data" toast.
            if (bean!=null){
                if (bean.getData()!= null){
                    dataBeans1 = bean.getData();
                    // Building the search source here is what lets filterData start working.
                    serchProduct();
                }else {
                    ToastUtil.showShort("暂无数据");
                }
            }
        }

        @Override
        public void onFailure(Call<GetAllProductBean> call, Throwable t) {

        }
    };

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the first touch of a gesture is checked, so a drag or move never hides the
        // keyboard.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                InputMethodManager im = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                // Hides the keyboard for the view that holds focus when the touch falls outside
                // the focused EditText.
                im.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        // The touch is always passed on, so hiding the keyboard does not swallow the tap.
        return super.dispatchTouchEvent(ev);
    }

    // 获取焦点所在位置进行判断，避免输入时被隐藏
    private boolean isShouldHideInput(View v, MotionEvent event) {
        // Only a focused EditText counts; no focus or a focused view of another type keeps the
        // keyboard as it is.
        if (v != null && (v instanceof EditText)) {
            int[] l = {0, 0};
            // Window coordinates match the event's coordinates as the activity receives them, so
            // both describe the same area.
            v.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            // The bounds are strict, so a touch on the edge counts as outside; for a field at left
            // 20, top 100, width 200, height 40, a tap at (50,120) returns false and one at
            // (50,300) returns true.
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

}
