/*
 * Lets the user pick products for a stock in/out order, with a left list of top-level categories
 * and a right pane holding a CRKProductSubClassFragment that shows the products. Warehouse, type,
 * order number, ioType and target warehouse come from the launching intent's extras, which
 * bindData reads; onResume calls bindData, so categories and the cart count reload each time the
 * screen returns to the front. Every filter change (category tap, all, most used, search text,
 * image toggle) builds a new fragment from a fresh Bundle and replaces the old one in
 * R.id.class_content_id. The fragment reports cart changes through onCollection, which refetches
 * the count shown at the bottom. A pinyin-searchable list of all products (getAllProduct,
 * serchProduct, filterData) feeds addp, which adds one unit of a product to the order.
 */
package net.miriria.wholesalermanager.activity.churuku;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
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
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.activity.DaiXiaDanActivity;
import net.miriria.wholesalermanager.activity.product.NewProudect;
import net.miriria.wholesalermanager.adapter.SortAdapter1;
import net.miriria.wholesalermanager.adapter.churuku.CRKProductListAdapter;
import net.miriria.wholesalermanager.api.TMServerApi;
import net.miriria.wholesalermanager.base.baseactivity.BaseWithBackActivity;
import net.miriria.wholesalermanager.bean.result.CartCount;
import net.miriria.wholesalermanager.bean.result.GetAllProductBean;
import net.miriria.wholesalermanager.bean.result.GouwucheBean;
import net.miriria.wholesalermanager.bean.result.TopCategoryListBean;
import net.miriria.wholesalermanager.bean.result.order.AddBehalfBean;
import net.miriria.wholesalermanager.bean.result.product.ProuductListBean;
import net.miriria.wholesalermanager.bean.result.product.ScanProductBean;
import net.miriria.wholesalermanager.dialog.TipsDialog;
import net.miriria.wholesalermanager.dialog.product.GouwucheDialog;
import net.miriria.wholesalermanager.fragment.churuku.CRKProductSubClassFragment;
import net.miriria.wholesalermanager.util.FragmentUtil;
import net.miriria.wholesalermanager.util.IntentUtil;
import net.miriria.wholesalermanager.util.RetrofitUtil;
import net.miriria.wholesalermanager.util.ShaPreUtil;
import net.miriria.wholesalermanager.util.ToastUtil;
import net.miriria.wholesalermanager.view.ContactSortModel;
import net.miriria.wholesalermanager.view.PinyinComparator;
import net.miriria.wholesalermanager.view.PinyinUtils;
import net.miriria.wholesalermanager.widget.ScannerInterface;
import net.miriria.wholesalermanager.widget.SoftKeyBoardListener;
import net.miriria.wholesalermanager.zxing.android.CaptureActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class CRKProductActivity extends BaseWithBackActivity implements CRKProductSubClassFragment.ProductListCollection1Callback
        , TextView.OnEditorActionListener
        , GouwucheDialog.PushUi, SortAdapter1.AddPouduct {
    /**
     * Toggled between 1 and 2 by the collection_id button, which swaps the icon each time; being
     * static, the value outlives this activity and is shared by every instance in the process.
     */
    public static int imgFlag = 1;

    private TextView gou_wu_che, sureBtn, allPrice, title;
    private ImageView addProudect, ScaImg, havaImg, mScanImage, print_tv_id3, print_tv_idqq;
    private int userid;
    private String leixingid;
    private TextView all_proudect1, allProudect;
    private ListView mlistView1;

    private ListView sortListView;

    private CRKProductListAdapter productListAdapter;
    private Bundle bundle;
    private String mid;
    private List<ScanProductBean> list;
    private CRKProductSubClassFragment classFragment;
    /**
     * Selected top category id; 0 stands for "all categories" and is reset to 0 on every bindData
     * and by the all-products button.
     */
    private int classid = 0;
    private int editcode;
    private List<TopCategoryListBean> dataBeans = new ArrayList<>();
    private List<GetAllProductBean.DataBean> dataBeans1 = new ArrayList<>();
    private LinearLayout lin1, linall;
    private LinearLayout layout_product, search_layout;
    private int pageIndex, totalPage;
    private TextView fill_in_tv_id, print_tv_id1s;
    private EditText mSearch, search_ids;
    private int flags = 0;
    private OnChangeImage onChangeimage;


    private List<ProuductListBean.CloudProductListBean> listp;
    public static List<ProuductListBean.CloudProductListBean> listBeans = new ArrayList<>();
    private String orderNo;
    /**
     * Static cart lines, cleared in bindData and replaced by the GetBehalfOrderProductListCall
     * response, so anything holding the old list reference keeps the stale copy.
     */
    public static List<GouwucheBean.DataBean.ProductListBean> productListBeanList = new ArrayList<>();
    private static final String RES_ACTION = "android.intent.action.SCANRESULT";
    ScannerInterface scanner;
    IntentFilter intentFilter;
    BroadcastReceiver scanReceiver;
    /**
     * ioType and targetWarehouseId come from the intent's int extras and are forwarded to every
     * fragment, the category request and the cart-count request.
     */
    private int ioType = 0;
    private int targetWarehouseId = 0;
    /**
     * When true the fragment is asked for most-used products; the all-products button, a category
     * tap and bindData set it back to false.
     */
    private boolean isMostUsed = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_crk_2);
        // Must run after setContentView, since every findViewById below needs the inflated layout.
        initUI();
    }


    @Override
    public void initUI() {
        super.initUI();
        title = findViewById(R.id.title);
        // This title is only the initial state; bindData sets it again on every resume.
        title.setText("全部商品");
        sortListView = findViewById(R.id.lv_contact);
        search_layout = findViewById(R.id.search_layout);
        fill_in_tv_id = findViewById(R.id.fill_in_tv_id);
        // The search bar starts hidden with the product layout shown; print_tv_id1s restores this
        // same state.
        search_layout.setVisibility(View.GONE);
        layout_product = findViewById(R.id.layout_product);
        layout_product.setVisibility(View.VISIBLE);
        print_tv_id1s = findViewById(R.id.print_tv_id1s);
        print_tv_id1s.setOnClickListener(this);
        search_ids = findViewById(R.id.search_ids);
        print_tv_idqq = findViewById(R.id.print_tv_idqq);
        print_tv_idqq.setOnClickListener(this);
        print_tv_id3 = findViewById(R.id.print_tv_id3);
        print_tv_id3.setOnClickListener(this);
        sureBtn = findViewById(R.id.sure_btn);
        sureBtn.setOnClickListener(this);
        allPrice = findViewById(R.id.he_ji_jine);
        gou_wu_che = findViewById(R.id.gou_wu_che);
        gou_wu_che.setOnClickListener(this);
        addProudect = findViewById(R.id.print_tv_id1);
        addProudect.setOnClickListener(this);
        havaImg = findViewById(R.id.collection_id);
        havaImg.setOnClickListener(this);
        ScaImg = findViewById(R.id.print_tv_id2);
        ScaImg.setOnClickListener(this);

        all_proudect1 = findViewById(R.id.all_proudect1);
        all_proudect1.setOnClickListener(this);
        linall = findViewById(R.id.linall);
        allProudect = findViewById(R.id.all_proudect);
        allProudect.setOnClickListener(this);
        mSearch = findViewById(R.id.search_id);
        mSearch.setOnClickListener(this);
        mlistView1 = findViewById(R.id.list_view_id);
        lin1 = findViewById(R.id.lin1);
        // Empty list and adapter keep the category ListView valid until getShopFenlei's callback
        // installs an adapter over the server list.
        list = new ArrayList<>();
        dataBeans = new ArrayList<>();
        productListAdapter = new CRKProductListAdapter(this, dataBeans);
        mlistView1.setAdapter(productListAdapter);
        // Hiding the keyboard with text in mSearch reloads the fragment with that text as
        // keywords, so dismissing the keyboard acts as submitting the search; an empty box does
        // nothing.
        SoftKeyBoardListener.setListener(activity, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {

            }

            @Override
            public void keyBoardHide(int height) {
                if (!TextUtils.isEmpty(mSearch.getText())) {
                    allProudect();
                }
            }
        });
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void bindData() {
        super.bindData();
        // Clears the shared static cart list on every resume, before the server calls below refill
        // any data.
        productListBeanList.clear();
        setTitle("选择商品");
        flags = 0;
        Intent intent = getIntent();
        bundle = intent.getExtras();
        // Extras are read again on every resume so the fields follow the current intent; with no
        // extras, the previous values stay.
        if (bundle != null) {
            mid = bundle.getString("ckid");
            leixingid = bundle.getString("lxid");
            orderNo = bundle.getString("orderNo");
            fill_in_tv_id.setText(bundle.getString("ckname"));
            ioType = bundle.getInt("ioType");
            targetWarehouseId = bundle.getInt("targetWarehouseId");
        }
        getShopFenlei();
        //购物车数据显示
        getCartCount();
        // Every resume returns to the "all products" view with no category highlighted, so a
        // selection made before leaving the screen is lost.
        isMostUsed = false;
        classid = 0;
        title.setText("全部商品");
        allProudect();
        allProudect.setBackgroundColor(getColor(R.color.back3));
        all_proudect1.setBackgroundColor(getColor(R.color.back2));
        // Setting the listener again on each bindData replaces the earlier one instead of stacking
        // listeners.
        mlistView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                isMostUsed = false;
                allProudect.setBackgroundColor(getColor(R.color.back3));
                all_proudect1.setBackgroundColor(getColor(R.color.back3));
                int fenleiId = dataBeans.get(position).getId();
                // Marks the tapped row as current so the adapter can highlight it; the all and
                // most-used buttons clear this with setCurrentItem(-1).
                productListAdapter.setCurrentItem(position);
                productListAdapter.setClick(true);
                productListAdapter.notifyDataSetChanged();
                classFragment = new CRKProductSubClassFragment();
                classFragment.setCollection1Callback(CRKProductActivity.this);
                title.setText(dataBeans.get(position).getName());
                // Reads dataBeans at the tapped position, which works because the category
                // callback sets both dataBeans and the adapter from the same list.
                classid = dataBeans.get(position).getId();
                Bundle p = new Bundle();
                // String concatenation turns a null mid, lxid or orderNo into the text "null"
                // rather than a null extra.
                p.putString("id", "" + mid);
                p.putString("lxid", "" + leixingid);
                p.putString("orderNo", "" + orderNo);
                p.putBoolean("isMostUsed", false);
                // A category tap always sends empty keywords, so any text in mSearch is ignored
                // for this load, unlike allProudect.
                p.putString("keyWords", "");
                p.putInt("ioType", ioType);
                p.putInt("targetWarehouseId", targetWarehouseId);
                p.putString("classid", "" + classid);
                FragmentUtil.setArguments(classFragment, p);
                FragmentUtil.replace(getSupportFragmentManager(), R.id.class_content_id, classFragment);
            }
        });
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void onResume() {
        super.onResume();
        // The whole screen state, including both server requests, is rebuilt each time the
        // activity returns to the foreground.
        bindData();
    }

    /**
     * Builds a fresh fragment from the current filter state (classid, isMostUsed and the live
     * search text) and swaps it in; callers set that state first, then call this.
     */
    private void allProudect() {
        classFragment = new CRKProductSubClassFragment();
        classFragment.setCollection1Callback(CRKProductActivity.this);
        Bundle p = new Bundle();
        // Here mid goes in as-is, so it can be null, while the other string extras pass through ""
        // + and become "null".
        p.putString("id", mid);
        p.putInt("ioType", ioType);
        p.putInt("targetWarehouseId", targetWarehouseId);
        p.putString("lxid", "" + leixingid);
        p.putString("orderNo", "" + orderNo);
        p.putString("classid", "" + classid);
        p.putBoolean("isMostUsed", isMostUsed);
        p.putString("keyWords", mSearch.getText().toString());
        FragmentUtil.setArguments(classFragment, p);
        FragmentUtil.replace(getSupportFragmentManager(), R.id.class_content_id, classFragment);
    }

    /**
     * Same fragment rebuild as allProudect, but always with empty keywords whatever mSearch holds.
     */
    private void allProudect1() {
        classFragment = new CRKProductSubClassFragment();
        classFragment.setCollection1Callback(CRKProductActivity.this);
        Bundle p = new Bundle();
        p.putString("id", mid);
        p.putInt("ioType", ioType);
        p.putInt("targetWarehouseId", targetWarehouseId);
        p.putString("lxid", "" + leixingid);
        p.putString("orderNo", "" + orderNo);
        p.putString("classid", "" + classid);
        p.putBoolean("isMostUsed", isMostUsed);
        p.putString("keyWords", "");
        FragmentUtil.setArguments(classFragment, p);
        FragmentUtil.replace(getSupportFragmentManager(), R.id.class_content_id, classFragment);
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.sure_btn:
                // Just closes the screen; no result is set for the caller.
                finish();
                break;
            case R.id.gou_wu_che:
                GouwucheDialog gouwucheDialog = new GouwucheDialog(this);
                // The dialog gets this activity as its PushUi, whose onPushUi here ignores the
                // pushed list.
                gouwucheDialog.setPushUi(this);
                gouwucheDialog.show();
                break;
            case R.id.all_proudect:
                // The most-used view keeps the current classid, so the fragment receives both the
                // last category id and isMostUsed=true.
                isMostUsed = true;
                allProudect();
                title.setText("常用商品");
                allProudect.setBackgroundColor(getColor(R.color.back2));
                all_proudect1.setBackgroundColor(getColor(R.color.back3));
                // -1 clears the category highlight, because neither the all nor the most-used view
                // belongs to one category.
                productListAdapter.setCurrentItem(-1);
                productListAdapter.setClick(false);
                productListAdapter.notifyDataSetChanged();
                break;
            case R.id.all_proudect1:
                isMostUsed = false;
                classid = 0;
                allProudect();
                title.setText("全部商品");
                allProudect.setBackgroundColor(getColor(R.color.back3));
                all_proudect1.setBackgroundColor(getColor(R.color.back2));
                productListAdapter.setCurrentItem(-1);
                productListAdapter.setClick(false);
                productListAdapter.notifyDataSetChanged();
                break;
            case R.id.collection_id:
                // Flips 1 to 2 and 2 to 1; any other value leaves both the flag and the icon
                // unchanged, but the fragment is still rebuilt below.
                if (imgFlag == 1) {
                    imgFlag = 2;
                    havaImg.setImageDrawable(getResources().getDrawable(R.drawable.imgicon1));
                } else if (imgFlag == 2) {
                    imgFlag = 1;
                    havaImg.setImageDrawable(getResources().getDrawable(R.drawable.imgicon2));
                }
                allProudect();
                break;
            case R.id.print_tv_id1:
                IntentUtil.startActivity(CRKProductActivity.this, NewProudect.class);
                break;
            // Loads the fragment with flag "2" and empty keywords, keeping the current classid and
            // isMostUsed.
            case R.id.all_proudect2:
                allProudect.setBackgroundColor(getColor(R.color.back3));
                productListAdapter.setCurrentItem(-1);
                productListAdapter.setClick(false);
                productListAdapter.notifyDataSetChanged();
                classFragment = new CRKProductSubClassFragment();
                classFragment.setCollection1Callback(CRKProductActivity.this);
                Bundle p1 = new Bundle();
                p1.putString("flag", "2");
                p1.putString("lxid", "" + leixingid);
                p1.putString("orderNo", "" + orderNo);
                p1.putString("id", String.valueOf(mid));
                p1.putBoolean("isMostUsed", isMostUsed);
                p1.putInt("ioType", ioType);
                p1.putInt("targetWarehouseId", targetWarehouseId);
                p1.putString("classid", "" + classid);
                p1.putString("keyWords", "");
                FragmentUtil.setArguments(classFragment, p1);
                FragmentUtil.replace(getSupportFragmentManager(), R.id.class_content_id, classFragment);
                break;
            case R.id.print_tv_id1s:
                // Closes the search bar: clears its text, removes focusability so it cannot take
                // focus again until reset, and hides the soft keyboard for the window.
                layout_product.setVisibility(View.VISIBLE);
                search_layout.setVisibility(View.GONE);
                search_ids.setText("");
                search_ids.setFocusable(false);
                search_ids.setFocusableInTouchMode(false);
                InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                break;
            case R.id.print_tv_idqq:
                // Clearing the text before allProudect makes the reload send empty keywords, which
                // removes the search filter.
                mSearch.setText("");
                allProudect();
                break;
            case R.id.print_tv_id2:
                // Hands the order context to the scanner screen; ioType and targetWarehouseId go
                // as strings here, while bindData reads them back as ints, and ckflag 1001 goes as
                // an int.
                Bundle bundle = new Bundle();
                bundle.putString("ckid", String.valueOf(mid));
                bundle.putString("targetWarehouseId", "" + targetWarehouseId);
                bundle.putString("lxid", leixingid);
                bundle.putString("ioType", ioType + "");
                bundle.putString("orderNo", orderNo);
                bundle.putString("ckname", fill_in_tv_id.getText().toString());
                bundle.putInt("ckflag", 1001);
                IntentUtil.startActivityByData(activity, CaptureActivity.class, bundle);
                break;
        }
    }

    /**
     * 获取商品分类
     */
    private void getShopFenlei() {
        // The dialog is closed in both callbacks, so it stays up until the request succeeds or
        // fails.
        showProgressDialog();
        TMServerApi serverApi = retrofit.create(TMServerApi.class);
        Map<String, Object> map = new HashMap<>();
        // mid must be a decimal integer string here, because Integer.valueOf parses it.
        map.put("warehouseId", Integer.valueOf(mid));
        map.put("ioType", ioType);
        Call<List<TopCategoryListBean>> productfenleiBeanCall = serverApi.GetTopCategoryListCall(getHeader(), map);
        productfenleiBeanCall.enqueue(productfenleiBeanCallback);
    }


    /**
     * A new adapter is made because dataBeans now points to the server list; the old adapter still
     * wraps the earlier empty list.
     */
    Callback<List<TopCategoryListBean>> productfenleiBeanCallback = new Callback<List<TopCategoryListBean>>() {
        @Override
        public void onResponse(Call<List<TopCategoryListBean>> call, Response<List<TopCategoryListBean>> response) {
            closeProgressDialog();
            List<TopCategoryListBean> bean = response.body();
            if (bean == null) {
                // A null body (for example a non-2xx response) leaves the old category list in
                // place and shows the server-error tip.
                TipsDialog.showTipsDialogSingle(CRKProductActivity.this, getString(R.string.dialog_tips), getString(R.string.server_errro));
            } else {
                dataBeans = bean;
                productListAdapter = new CRKProductListAdapter(CRKProductActivity.this, dataBeans);
                mlistView1.setAdapter(productListAdapter);
            }
        }

        @Override
        public void onFailure(Call<List<TopCategoryListBean>> call, Throwable t) {
            closeProgressDialog();
            TipsDialog.showTipsDialogSingle(CRKProductActivity.this, getString(R.string.dialog_tips), getString(R.string.server_errro));
        }
    };

    // 更新购买数量
    @Override
    public void onCollection() {
        getCartCount();
    }


    /**
     * Asks the server for the item count of this order; it builds its own Retrofit and pftoken
     * header from the stored token, rather than the inherited retrofit and getHeader used
     * elsewhere.
     */
    public void getCartCount() {
        showProgressDialog();
        Map<String, Object> param = new HashMap<>();
        param.put("ioType", ioType);
        param.put("warehouseId", mid);
        param.put("targetWarehouseId", targetWarehouseId);
        param.put("orderNo", orderNo);
        param.put("operateType", leixingid);
        Retrofit retrofit = RetrofitUtil.newInstance().getRetrofit();
        TMServerApi serverApi = retrofit.create(TMServerApi.class);
        shaPreUtil = ShaPreUtil.newInstance(activity.getApplicationContext());
        Map<String, String> header = new HashMap<>();
        header.put("pftoken", shaPreUtil.getString(ShaPreUtil.SharePreKey.Token.name()));
        Call<CartCount> getCartCountCall = serverApi.GetCartCountCall(header, param);
        getCartCountCall.enqueue(cartCountCallback);
    }

    Callback<CartCount> cartCountCallback = new Callback<CartCount>() {
        @Override
        public void onResponse(Call<CartCount> call, Response<CartCount> response) {
            closeProgressDialog();
            CartCount bean = response.body();
            if (bean == null) {
                return;
            }
            // Shows the count with two decimals, so a count of 3 appears as "商品数量：3.00"; a null
            // body leaves the previous text.
            allPrice.setText("商品数量：" + String.format("%.2f", Double.valueOf(bean.getCount())));
        }

        @Override
        public void onFailure(Call<CartCount> call, Throwable t) {
            closeProgressDialog();
        }
    };

    /**
     * Loads the cart lines of the order identified by DaiXiaDanActivity's static uid and DraftsId,
     * so those must be set before this runs.
     */
    public void GetBehalfOrderProductListCall() {
        showProgressDialog();
        Map<String, Object> param = new HashMap<>();
        param.put("CGUserId", DaiXiaDanActivity.uid);
        param.put("OrderId", DaiXiaDanActivity.DraftsId);
        Retrofit retrofit = RetrofitUtil.newInstance().getRetrofit();
        TMServerApi serverApi = retrofit.create(TMServerApi.class);
        shaPreUtil = ShaPreUtil.newInstance(activity.getApplicationContext());
        Map<String, String> header = new HashMap<>();
        header.put("pftoken", shaPreUtil.getString(ShaPreUtil.SharePreKey.Token.name()));
        Call<GouwucheBean> addBehalfBeanCall = serverApi.GetBehalfOrderProductListCall(header, param);
        addBehalfBeanCall.enqueue(orderProductBeanCallback);
    }

    Callback<GouwucheBean> orderProductBeanCallback = new Callback<GouwucheBean>() {
        @Override
        public void onResponse(Call<GouwucheBean> call, Response<GouwucheBean> response) {
            closeProgressDialog();
            GouwucheBean bean = response.body();
            if (bean == null) {
                TipsDialog.showTipsDialogSingle(activity, getString(R.string.tips), "服务器异常！");
            } else {
                if (bean.isIsError()) {
                    TipsDialog.showTipsDialogSingle(activity, getString(R.string.tips), bean.getMessage());
                } else {
                    // The null check only guards the replacement; the list is then swapped for the
                    // server's product list, not merged.
                    if (productListBeanList != null) {
                        productListBeanList = bean.getData().getProductList();
                    }
                    gou_wu_che.setText(isInteger("" + bean.getData().getTotalCount()));
                    // The total is shown with two decimals, so 12.5 becomes "合计：12.50元".
                    allPrice.setText("合计：" + String.format("%.2f", Float.valueOf(bean.getData().getTotalPrice())) + "元");
                }
            }
        }

        @Override
        public void onFailure(Call<GouwucheBean> call, Throwable t) {
            closeProgressDialog();
        }
    };

    /**
     * Handles only IME_ACTION_DONE; any other action returns false so the system handles it.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        switch (actionId) {
            case EditorInfo.IME_ACTION_DONE:

                String keyword = mSearch.getText().toString();
                // An empty keyword shows a toast and still returns true, so the action is consumed
                // and nothing reloads.
                if (TextUtils.isEmpty(keyword)) {
                    ToastUtil.showShort("请输入关键字");
                    return true;
                }
                classFragment = new CRKProductSubClassFragment();
                classFragment.setCollection1Callback(CRKProductActivity.this);
                Bundle p = new Bundle();
                // This search fragment gets flag "3" and no lxid, orderNo or isMostUsed extras,
                // unlike the other fragment loads.
                p.putString("flag", "3");
                p.putString("id", String.valueOf(mid));
                p.putString("classid", "" + classid);
                p.putString("keyWords", keyword);
                p.putInt("ioType", ioType);
                p.putInt("targetWarehouseId", targetWarehouseId);
                FragmentUtil.setArguments(classFragment, p);
                FragmentUtil.replace(getSupportFragmentManager(), R.id.class_content_id, classFragment);
                break;
            default:
                return false;
        }
        return true;
    }

    /**
     * On success the cart list is refetched so the count and total include the added item;
     * failures of the request itself are ignored.
     */
    Callback<AddBehalfBean> addBehalfBeanCallback = new Callback<AddBehalfBean>() {
        @Override
        public void onResponse(Call<AddBehalfBean> call, Response<AddBehalfBean> response) {
            AddBehalfBean bean = response.body();
            if (bean == null) {
                TipsDialog.showTipsDialogSingle(activity, getString(R.string.dialog_tips), getString(R.string.server_errro));
            } else {
                if (bean.isIsError()) {
                    TipsDialog.showTipsDialogSingle(activity, getString(R.string.dialog_tips), bean.getMessage());
                } else {
                    GetBehalfOrderProductListCall();
                    ToastUtil.showShort("添加成功");
                }
            }
        }

        @Override
        public void onFailure(Call<AddBehalfBean> call, Throwable t) {
        }
    };

    /**
     * Adds one unit of the product at index i of SourceDateList1, the list filterData last showed,
     * so filterData must have run and i must index that list.
     */
    @Override
    public void addp(int i) {
        Map<String, Object> param = new HashMap<>();
        param.put("CloudStyleId", SourceDateList1.get(i).getId());
        param.put("Num", 1);
        // A DraftsId of 0 means no draft order yet, so OrderId is left out of the request.
        if (DaiXiaDanActivity.DraftsId != 0) {
            param.put("OrderId", DaiXiaDanActivity.DraftsId);
        }
        param.put("CGUserId", DaiXiaDanActivity.uid);
        TMServerApi serverApi = retrofit.create(TMServerApi.class);
        Call<AddBehalfBean> addBehalfBeanCall = serverApi.GetAddBehalfCall(getHeader(), param);
        addBehalfBeanCall.enqueue(addBehalfBeanCallback);
    }

    @Override
    public void onPushUi(List<GouwucheBean.DataBean.ProductListBean> list) {
    }

    /**
     * Stores the listener for image changes.
     */
    public void setOnChangeimage(OnChangeImage onChangeimage) {
        this.onChangeimage = onChangeimage;
    }

    public interface OnChangeImage {
        void onChangeImg();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Set to 1 when the screen stops; bindData resets it to 0.
        flags = 1;
    }

    private SortAdapter1 adapter;
    private List<ContactSortModel> SourceDateList;
    private List<ContactSortModel> SourceDateList1;

    /**
     * Turns dataBeans1 into sortable models; the names array is kept in the same order as
     * dataBeans1 so filledData can match ids by index.
     */
    public void serchProduct() {
        String[] list = new String[dataBeans1.size()];
        for (int i = 0; i < dataBeans1.size(); i++) {
            list[i] = dataBeans1.get(i).getName();
        }
        SourceDateList = filledData(list);
        Collections.sort(SourceDateList, new PinyinComparator());
        // The adapter is only built here; filterData attaches it to sortListView, so serchProduct
        // must run before filterData.
        adapter = new SortAdapter1(this, SourceDateList);
        adapter.setaddPouduct(this);

    }

    @SuppressLint("DefaultLocale")
    private List<ContactSortModel> filledData(String[] date) {
        List<ContactSortModel> mSortList = new ArrayList<ContactSortModel>();
        List<String> strings = new ArrayList<>();
        for (int i = 0; i < date.length; i++) {
            ContactSortModel sortModel = new ContactSortModel();
            sortModel.setName(date[i]);
            sortModel.setId(dataBeans1.get(i).getId());
            String pinyin = PinyinUtils.getPingYin(date[i]);
            String pinyin1 = PinyinUtils.getPingYin1(date[i]);
            sortModel.setSortLetters(pinyin1);
            sortModel.setAllLetters(pinyin);
            // The pinyin must be non-empty, because substring(0, 1) throws on an empty string.
            String sortString = pinyin.substring(0, 1).toUpperCase();
            Pattern pattern = Pattern.compile("[0-9]*");
            Matcher isNum = pattern.matcher(sortString);
            mSortList.add(sortModel);
        }
        return mSortList;
    }

    /**
     * An empty filter yields an empty list; otherwise a model is kept when its name contains the
     * filter, its full pinyin or sort letters start with or contain it, or they contain the pinyin
     * form of the filter, all compared in upper case.
     */
    private void filterData(String filterStr) {
        List<ContactSortModel> mSortList = new ArrayList<>();
        if (TextUtils.isEmpty(filterStr)) {
            mSortList = new ArrayList<>();
        } else {
            mSortList.clear();
            if (SourceDateList != null && SourceDateList.size() > 0) {
                for (ContactSortModel sortModel : SourceDateList) {
                    String name = sortModel.getName();
                    String[] ss = new String[name.length()];
                    if (name.toUpperCase().indexOf(filterStr.toString().toUpperCase()) != -1 ||
                            sortModel.getAllLetters().toUpperCase().startsWith(
                                    filterStr.toString().toUpperCase()) ||
                            sortModel.getSortLetters().toUpperCase().startsWith(
                                    filterStr.toString().toUpperCase()) ||
                            sortModel.getSortLetters().toUpperCase().indexOf(
                                    filterStr.toString().toUpperCase()) != -1
                            ||
                            sortModel.getAllLetters().toUpperCase().indexOf(
                                    filterStr.toString().toUpperCase()) != -1
                            ||
                            sortModel.getAllLetters().toUpperCase().indexOf(
                                    PinyinUtils.getPingYin(
                                            filterStr.toString()).toUpperCase()) != -1
                            ||
                            sortModel.getSortLetters().toUpperCase().indexOf(
                                    PinyinUtils.getPingYin1(
                                            filterStr.toString()).toUpperCase()) != -1
                            ) {
                        mSortList.add(sortModel);
                    }
                }
            }
        }
        // Uses the adapter built by serchProduct, so getAllProduct's response must have arrived
        // before any filtering.
        sortListView.setAdapter(adapter);
        Collections.sort(mSortList, new PinyinComparator());
        // Stored so addp can map a tapped row index back to the product in this same sorted order.
        SourceDateList1 = mSortList;
        adapter.updateListView(mSortList);
    }

    /**
     * Requests every product with an empty parameter map; the callback feeds the result to
     * serchProduct.
     */
    private void getAllProduct() {
        Map<String, Object> map = new HashMap<>();
        TMServerApi serverApi = retrofit.create(TMServerApi.class);
        Call<GetAllProductBean> GetAllProduct = serverApi.GetALLProductListCall(getHeader(), map);
        GetAllProduct.enqueue(getAllProductBeanCallback);
    }

    Callback<GetAllProductBean> getAllProductBeanCallback = new Callback<GetAllProductBean>() {
        @Override
        public void onResponse(Call<GetAllProductBean> call, Response<GetAllProductBean> response) {
            GetAllProductBean bean = response.body();
            // A null body is ignored without any message, while a body with null data shows
            // "暂无数据".
            if (bean == null) {
            } else {
                if (bean.getData() != null) {
                    dataBeans1 = bean.getData();
                    serchProduct();
                } else {
                    ToastUtil.showShort("暂无数据");
                }
            }
        }

        @Override
        public void onFailure(Call<GetAllProductBean> call, Throwable t) {
        }
    };

    /**
     * On each touch-down, hides the keyboard if an EditText has focus and the touch lands outside
     * it; the event is always passed on, so the tap still reaches its target view.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {

                InputMethodManager im = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                im.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Compares the touch point with the focused EditText's box in window coordinates; for a field
     * at (100, 200) sized 300×80, a touch at (50, 240) lies outside x 100–400 and returns true.
     */
    private boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0], top = l[1],
                    bottom = top + v.getHeight(), right = left + v.getWidth();
            // The strict comparisons count a touch exactly on the border as outside the field.
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                return false;

            } else {

                return true;
            }
        }
        // A null focus or a non-EditText focus never hides the keyboard.
        return false;
    }
}
