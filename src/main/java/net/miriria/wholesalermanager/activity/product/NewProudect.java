/*
 * An Android screen for entering a new product: a name, a barcode, a price, a unit, a model, a
 * class, a brand, and up to nine images, all sent to the server as one multipart request. Each
 * resume reloads the class and unit lists. It also applies values that other screens leave in
 * static fields: a scanned code in scanflagNum and a chosen brand in map1. Picked image paths sit
 * in mImgs beside a placeholder string for the add tile. After every change, showUrl recompresses
 * them into fileList, which QuickProductCreateSave uploads. A successful save clears the form and
 * either closes the screen or keeps it open for another entry.
 */
package net.miriria.wholesalermanager.activity.product;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.nanchen.compresshelper.CompressHelper;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.activity.ChooesePinPaiActivity;
import net.miriria.wholesalermanager.adapter.SelectImgsAdapter;
import net.miriria.wholesalermanager.adapter.holder.SelectImgHolder;
import net.miriria.wholesalermanager.api.TMServerApi;
import net.miriria.wholesalermanager.base.baseactivity.BaseWithBackActivity;
import net.miriria.wholesalermanager.bean.QuickProductCreateSaveBean;
import net.miriria.wholesalermanager.bean.request.product.QuickProductCreateSaveBean1;
import net.miriria.wholesalermanager.bean.result.CreateProductBarCodeBean;
import net.miriria.wholesalermanager.bean.result.GetProductUnitListBean;
import net.miriria.wholesalermanager.bean.result.GetShopBehalfProductClassBean;
import net.miriria.wholesalermanager.dialog.CPDialog;
import net.miriria.wholesalermanager.dialog.TipsDialog;
import net.miriria.wholesalermanager.dialog.customer.DanWeiListDialog;
import net.miriria.wholesalermanager.dialog.product.ClassDialog2;
import net.miriria.wholesalermanager.fragment.ProductTabFragment;
import net.miriria.wholesalermanager.util.EventBean;
import net.miriria.wholesalermanager.util.IntentUtil;
import net.miriria.wholesalermanager.util.RxBus;
import net.miriria.wholesalermanager.util.SystemUtil;
import net.miriria.wholesalermanager.util.ToastUtil;
import net.miriria.wholesalermanager.util.help.DefaultItemTouchHelpCallback;
import net.miriria.wholesalermanager.util.help.DefaultItemTouchHelper;
import net.miriria.wholesalermanager.widget.ScannerInterface;
import net.miriria.wholesalermanager.zxing.android.CaptureActivity;
import net.miriria.wholesalermanager.zxing.bean.ZxingConfig;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;

import rx.functions.Action1;

/**
 * Acts as the callback target for the image grid adapter, the class picker dialog and the unit
 * list dialog, so their results land directly in this activity's fields.
 */
public class NewProudect extends BaseWithBackActivity implements SelectImgsAdapter.Callback, ClassDialog2.ClassDialogCallback, DanWeiListDialog.PushUI {

    /**
     * Set true when the scanner screen is launched and reset to false on every bindData pass.
     */
    public static boolean scanflag = false;
    /**
     * A scanned code waiting to be shown. bindData moves a non-empty value into the code field and
     * then empties it, so each value is applied only once.
     */
    public static String scanflagNum = "";
    /**
     * Brand name mapped to brand id, filled outside this class. It is static so the value survives
     * the trip to the brand chooser, and it is cleared on class change, on a successful save and
     * in onDestroy.
     */
    public static Map<String, Object> map1 = new HashMap<>();
    /**
     * A value of 0 means no class is chosen. In that state the brand chooser will not open, and 0
     * is sent as the class id.
     */
    public static int mClassId = 0;
    public static String mClassName = "";
    private String code;
    private ImageView shengcheng;
    private TextView danwei;
    private EditText product_name;
    private RecyclerView recycleView;
    private SelectImgsAdapter adapter;
    private DefaultItemTouchHelper helper;
    private List<String> mImgs;
    private String add;
    /**
     * The image limit. It sets both when the add tile is dropped and how many images the picker
     * may return.
     */
    private int maxImg = 9;
    private EditText skuCode;
    private ImageView mScanImg;
    private LinearLayout bottom_layout;
    private TextView shouqi;
    private TextView zhankai;
    private int finishFlag = 0;
    private EditText price;
    private TextView sure;
    private TextView jixu;
    private ImageView arrowright;
    private EditText xinghao1;
    /**
     * The last positive price parsed from the price field, starting at 1. An empty field resets it
     * to 1. Zero, negative or unparsable text leaves the previous value, so the save checks on
     * this field normally see a positive number.
     */
    private float Prouductprice = 1;
    private TextView pinpai;
    private TextView fenlei;
    private String sd;
    private TextView back_btn_id;
    private ProductTabFragment.ProductListRefreshCallback productListRefreshCallback;
    /**
     * 0 after bindData and 1 after onStop. The scan broadcast receiver ignores results while it is
     * 1.
     */
    private int flags = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_prodect);
        setStatusBarColor(activity, activity.getResources().getColor(R.color.title315ae1));
        initUI();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, including from the scanner, the brand chooser and
        // the image picker. The class and unit lists are therefore fetched again each time.
        bindData();

    }

    @Override
    public void bindData() {
        super.bindData();
        flags = 0;
        getClassList();
        GetProductUnitList();
        // A scanned code is written into the code field once, on the resume after the scan.
        if (!("").equals(scanflagNum)) {
            skuCode.setText(scanflagNum);
            scanflagNum = "";
        }
        scanflag = false;
        // If map1 holds more than one entry, the last key in HashMap iteration order wins. The
        // value must be an Integer for the int cast to unbox.
        if (map1.size() > 0) {
            for (Object o : map1.keySet()) {

                pinpai.setText(o.toString());
                pinpaiId = (int) map1.get(o);
            }

        }
        // The launch intent's "code" extra is applied after the scanned value on every resume, so
        // whenever it is present it overwrites the code field again.
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            code = bundle.getString("code");
        }
        if (code != null) {
            skuCode.setText(code);

        }


    }

    @Override
    public void initUI() {
        super.initUI();
        xinghao1 = findViewById(R.id.xinghao1);
        arrowright = findViewById(R.id.arrowright);
        arrowright.setOnClickListener(this);
        jixu = findViewById(R.id.jixu);
        jixu.setOnClickListener(this);
        sure = findViewById(R.id.sure);
        sure.setOnClickListener(this);
        price = findViewById(R.id.price);
        product_name = findViewById(R.id.product_name);
        shengcheng = findViewById(R.id.shengcheng);
        shengcheng.setOnClickListener(this);
        danwei = findViewById(R.id.danwei);
        danwei.setOnClickListener(this);
        skuCode = findViewById(R.id.skucode);
        mScanImg = findViewById(R.id.saoma);
        mScanImg.setOnClickListener(this);
        pinpai = findViewById(R.id.pinpai);
        pinpai.setOnClickListener(this);
        fenlei = findViewById(R.id.fenlei);
        fenlei.setOnClickListener(this);
        bottom_layout = findViewById(R.id.bottom_layout);
        zhankai = findViewById(R.id.zhankai);
        zhankai.setOnClickListener(this);
        shouqi = findViewById(R.id.shouqi);
        shouqi.setOnClickListener(this);
        setTitle("新建商品");
        // The list starts with only the placeholder string, so the grid first shows just the add
        // tile.
        mImgs = new ArrayList<String>();
        add = getResources().getString(R.string.cp_open_review_add);
        mImgs.add(add);
        recycleView = findViewById(R.id.recycleView);
        adapter = new SelectImgsAdapter(mImgs, this);
        adapter.setCallback(this);
        // Wires drag and swipe on the grid to onItemTouchCallbackListener, which reorders or
        // removes entries in mImgs.
        helper = new DefaultItemTouchHelper(new DefaultItemTouchHelpCallback(onItemTouchCallbackListener));
        helper.attachToRecyclerView(recycleView);
        recycleView.setLayoutManager(new GridLayoutManager(this, 3));
        // Three columns with 11dp gaps between cells and no outer edge spacing.
        recycleView.addItemDecoration(new SpaceItemDecoration(3, 11, false));
        recycleView.setAdapter(adapter);

        price.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // An empty field falls back to a price of 1 rather than leaving the old value.
                if (TextUtils.isEmpty(price.getText())) {

                    Prouductprice = 1;

                } else {
                    try {
                        // Only positive numbers replace the stored price. Text such as "-" or "."
                        // throws inside the try and is ignored.
                        if (Float.parseFloat(price.getText().toString()) > 0) {

                            Prouductprice = Float.parseFloat(price.getText().toString());

                        }
                    } catch (NumberFormatException e) {
                    }
                }
                // A second "." after the first one makes the watcher drop the last character,
                // assuming the dot was just typed at the end. For example, "1.5." becomes "1.5".
                // The setText call fires this watcher again, but with only one dot it stops there.
                if (price.getText().toString().indexOf(".") >= 0) {
                    if (price.getText().toString().indexOf(".", price.getText().toString().indexOf(".") + 1) > 0) {
                        ToastUtil.showShort("已经输入\".\"不能重复输入");
                        price.setText(price.getText().toString().substring(0, price.getText().toString().length() - 1));
                        price.setSelection(price.getText().toString().length());//跳转当前操作位置


                    }
                }


            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    private List<GetProductUnitListBean> listBeans = new ArrayList<>();
    private int pinpaiId;

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.pinpai://品牌选择

                // Brands are only chosen after a class, so the brand field does nothing while
                // mClassId is 0.
                if (mClassId != 0) {
                    IntentUtil.startActivity(activity, ChooesePinPaiActivity.class);
                }
                break;
            case R.id.arrowright:
            // Both views open the same unit dialog with the currently loaded units. The list may
            // still be empty if the unit request has not returned yet.
            case R.id.danwei: //选择单位弹出dialog
                DanWeiListDialog deliveryPopupDialog1 = new DanWeiListDialog(activity, listBeans);
                deliveryPopupDialog1.setPushUi(this);
                deliveryPopupDialog1.show();
                break;
            case R.id.saoma:
                // Launches the camera scanner with vibration, barcode decoding and full-screen
                // scanning enabled.
                scanflag = true;
                Intent intent1 = new Intent(this, CaptureActivity.class);
                ZxingConfig config = new ZxingConfig();
                config.setShake(true);
                config.setDecodeBarCode(true);
                config.setFullScreenScan(true);
                intent1.putExtra("zxingConfig", config);
                startActivity(intent1);

                break;
            case R.id.shengcheng:
                //生成

                getCreateProductBarCode();


                break;
            case R.id.jixu:
                // Setting finishFlag to 1 keeps the screen open after a successful save so another
                // product can be entered. "sure" sets it back to 0.
                finishFlag = 1;
                // The keep-open save requires both a name and a price. The sure save below checks
                // only the name, and an empty price there is sent as 1.
                if (TextUtils.isEmpty(product_name.getText()) || TextUtils.isEmpty(price.getText())) {
                    ToastUtil.showShort("请检查必填字段");
                } else {
                    if (!"".equals(danwei.getText())) {
                        if (Prouductprice > 0) {
                            ToastUtil.showShort("正在保存");
                            // fileList holds the compressed copies that showUrl produced for the
                            // images currently in the grid.
                            QuickProductCreateSave(fileList);
                        } else {
                            ToastUtil.showShort("请正确添加价格");
                        }
                    }

                }
                break;
            case R.id.zhankai:
                bottom_layout.setVisibility(View.VISIBLE);
                zhankai.setVisibility(View.GONE);
                shouqi.setVisibility(View.VISIBLE);
                break;
            case R.id.shouqi:
                bottom_layout.setVisibility(View.GONE);
                zhankai.setVisibility(View.VISIBLE);
                shouqi.setVisibility(View.GONE);
                break;
            case R.id.sure:
                finishFlag = 0;
                if (TextUtils.isEmpty(product_name.getText())) {
                    ToastUtil.showShort("商品名和条形码为必填项");
                } else {

                    // With no unit text, nothing is saved and no message is shown.
                    if (!TextUtils.isEmpty(danwei.getText())) {
                        if (Prouductprice > 0) {
                            QuickProductCreateSave(fileList);
                        } else {
                            ToastUtil.showShort("请正确添加价格");
                        }
                    }

                }
                break;
            case R.id.fenlei:
                ClassDialog2 classDialog = new ClassDialog2(activity);
                classDialog.setClassDialogCallback(this);
                // The dialog gets the latest class list from getClassList, plus the current
                // selection so it can mark it.
                classDialog.setClassList(dataBeanList);

                classDialog.setSelectClass(mClassId, mClassName);
                classDialog.show();

                break;
        }
    }

    /**
     * Asks the server to generate a barcode, which its callback writes into the code field.
     */
    private void getCreateProductBarCode() {
        showProgressDialog();
        TMServerApi serverApi = retrofit.create(TMServerApi.class);
        Call<CreateProductBarCodeBean> CreateProductBarCodeBean = serverApi.CreateProductBarCode(getHeader());
        CreateProductBarCodeBean.enqueue(createProductBarCodeBeanCallback);
    }

    retrofit2.Callback<CreateProductBarCodeBean> createProductBarCodeBeanCallback = new retrofit2.Callback<CreateProductBarCodeBean>() {
        @Override
        public void onResponse(Call<CreateProductBarCodeBean> call, Response<CreateProductBarCodeBean> response) {
            closeProgressDialog();
            // A null body leaves the code field as it was. A failure only closes the progress
            // dialog, with no message.
            CreateProductBarCodeBean bean2 = response.body();
            if (bean2 != null) {
                skuCode.setText(bean2.getData());
            }
        }

        @Override
        public void onFailure(Call<CreateProductBarCodeBean> call, Throwable t) {
            closeProgressDialog();
        }
    };

    private List<GetShopBehalfProductClassBean.DataBean> dataBeanList = new ArrayList<>();

    /**
     * Fetches the classes for the class dialog. A null body keeps the previously loaded list.
     */
    private void getClassList() {
        showProgressDialog();
        TMServerApi serverApi = retrofit.create(TMServerApi.class);
        Call<GetShopBehalfProductClassBean> classListBeanCall = serverApi.GetShopBehalfProductClass(getHeader());
        classListBeanCall.enqueue(classListBeanCallback);
    }

    retrofit2.Callback<GetShopBehalfProductClassBean> classListBeanCallback = new retrofit2.Callback<GetShopBehalfProductClassBean>() {
        @Override
        public void onResponse(Call<GetShopBehalfProductClassBean> call, Response<GetShopBehalfProductClassBean> response) {
            closeProgressDialog();
            GetShopBehalfProductClassBean classListBean = response.body();

            if (classListBean != null) {
                dataBeanList = classListBean.getData();
            }
        }

        @Override
        public void onFailure(Call<GetShopBehalfProductClassBean> call, Throwable t) {
            closeProgressDialog();
            ToastUtil.showShort("网络加载失败");
        }
    };

    /**
     * Loads the unit list without a progress dialog. Because bindData calls it on every resume,
     * the list is refreshed each time.
     */
    private void GetProductUnitList() {
        TMServerApi serverApi = retrofit.create(TMServerApi.class);
        Call<List<GetProductUnitListBean>> getProductUnitListCall = serverApi.GetProductUnitList(getHeader());
        getProductUnitListCall.enqueue(listCallback);
    }

    retrofit2.Callback<List<GetProductUnitListBean>> listCallback = new retrofit2.Callback<List<GetProductUnitListBean>>() {

        @Override
        public void onResponse(Call<List<GetProductUnitListBean>> call, Response<List<GetProductUnitListBean>> response) {
            List<GetProductUnitListBean> beans = response.body();
            if (beans == null) {
                return;
            }
            listBeans = beans;
            // A default unit is only filled in while the unit field is empty, so a unit the user
            // already picked survives later reloads.
            if ("".equals(danwei.getText()) && !listBeans.isEmpty()) {

                danwei.setText(listBeans.get(0).getName());
                danweiid = listBeans.get(0).getId();
            }
        }

        @Override
        public void onFailure(Call<List<GetProductUnitListBean>> call, Throwable t) {
            ToastUtil.showShort("网络加载失败");
        }
    };

    /**
     * Builds the product bean from the form fields and sends it with the image files in one
     * multipart call. The result is handled by quickProductCreateSaveBeanCallback.
     */
    private void QuickProductCreateSave(List<File> listfile) {
        showProgressDialog();
        QuickProductCreateSaveBean1 bean = new QuickProductCreateSaveBean1();
        // An empty code field leaves the barcode unset in the bean.
        if (!TextUtils.isEmpty(skuCode.getText())) {
            bean.setBarCode(skuCode.getText().toString());
        }
        bean.setBrand_Id(pinpaiId);
        // The same selected class id is used for both the display class and the class.
        bean.setDisplayClass_Id(mClassId);
        bean.setClass_Id(mClassId);
        bean.setName(product_name.getText().toString());
        // An empty field sends 1, a positive value sends the stored Prouductprice, and any other
        // value leaves the price unset.
        if (TextUtils.isEmpty(price.getText())) {
            bean.setPrice(1);
        } else {
            if (Float.valueOf(price.getText().toString()) > 0) {
                bean.setPrice(Prouductprice);
            }
        }
        bean.setCompanyId(0);
        bean.setProductId(0);
        bean.setUnit(danwei.getText().toString());
        bean.setUnit_Id(danweiid);
        String xhstr = "";
        if (!TextUtils.isEmpty(xinghao1.getText())) {
            xhstr = xinghao1.getText().toString();
        }
        bean.setProductModel(xhstr);
        Gson gson = new Gson();
        Map<String, Object> map2 = new HashMap<>();
        // The bean's JSON is sent as the "ProductJsonData" form field.
        String str = gson.toJson(bean).replace("\r|\n", "");
        map2.put("ProductJsonData", str);
        Map<String, RequestBody> map3 = new HashMap<>();
        // Each compressed file becomes a part whose key contains a filename fragment. For index 1
        // and a file "x.jpg", the key is data__2"; filename="x.jpg1. Files named "tianjia" are
        // skipped.
        for (int i = 0; i < listfile.size(); i++) {
            RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), listfile.get(i));
            if (!listfile.get(i).getName().equals("tianjia")) {
                map3.put("data__" + (i + 1) + "\"; filename=\"" + listfile.get(i).getName() + i, requestFile);
            }
        }
        // When mImgs has a single entry, normally just the add placeholder with no images, the
        // JSON is also added as a part of its own.
        if (mImgs.size() == 1) {
            map3.put("ProductJsonData", RequestBody.create(MediaType.parse("multipart/form-data"), gson.toJson(bean).replace("\r|\n", "")));
        }
        TMServerApi serverApi = retrofit.create(TMServerApi.class);
        Call<QuickProductCreateSaveBean> QuickProductCreateSavecall = serverApi.QuickProductCreateSave(getHeader(), map2, map3);
        QuickProductCreateSavecall.enqueue(quickProductCreateSaveBeanCallback);


    }

    retrofit2.Callback<QuickProductCreateSaveBean> quickProductCreateSaveBeanCallback = new retrofit2.Callback<QuickProductCreateSaveBean>() {
        @Override
        public void onResponse(Call<QuickProductCreateSaveBean> call, Response<QuickProductCreateSaveBean> response) {
            QuickProductCreateSaveBean quickProductCreateSaveBean = response.body();
            closeProgressDialog();
            // A null body, such as an unsuccessful HTTP status, shows a generic server error
            // dialog and keeps the form filled in.
            if (quickProductCreateSaveBean == null) {
                TipsDialog.showTipsDialogSingle(NewProudect.this.activity, "提示", "服务器异常");
                return;
            }
            if (quickProductCreateSaveBean.isIsError()) {

                TipsDialog.showTipsDialogSingle(NewProudect.this.activity, "提示", quickProductCreateSaveBean.getMessage());
            } else {
                ToastUtil.showShort(quickProductCreateSaveBean.getMessage());
                product_name.setText("");
                skuCode.setText("");
                // Setting "1" fires the price watcher, which resets Prouductprice to 1.
                price.setText("1");
                if (!listBeans.isEmpty()) {
                    danwei.setText(listBeans.get(0).getName());
                    danweiid = listBeans.get(0).getId();
                }
                fenlei.setText("未分类");
                pinpai.setText("请选择");
                // The static class and brand selections are cleared as well, so the next entry
                // starts unselected.
                mClassId = 0;
                mClassName = "";
                pinpaiId = 0;
                map1.clear();
                // The grid goes back to just the add tile.
                mImgs.clear();
                Resources resources_ = activity.getResources();
                add = resources_.getString(R.string.cp_open_review_add);
                mImgs.add(add);
                adapter.notifyDataSetChanged();
                // 0 comes from the sure button. That path posts the refresh event and closes,
                // while the jixu path leaves the cleared form open.
                if (finishFlag == 0) {
                    sendEvent();
                    finish();
                }

            }


        }

        @Override
        public void onFailure(Call<QuickProductCreateSaveBean> call, Throwable t) {
            closeProgressDialog();
            ToastUtil.showShort("网络加载失败");
        }
    };

    /**
     * Picking a class resets the brand text and the map1 brand entry.
     */
    @Override
    public void onClassSelectFinish(int classId, String className) {
        mClassId = classId;
        mClassName = className;
        fenlei.setText(className);
        pinpai.setText("未选择");
        map1.clear();
    }

    @Override
    public void setpush(GetProductUnitListBean str) {

        danwei.setText(str.getName());
        danweiid = str.getId();

    }

    public interface ProductListRefreshCallback {
        void onRefreshProductList(String data);
    }


    private int danweiid;

    /**
     * Posts event type 1 on the app-wide RxBus so listeners can reload their product lists.
     */
    public void sendEvent() {
        RxBus.getDefault().post(new EventBean(1, "刷新"));
    }


    @Override
    public void startDrag(SelectImgHolder holder) {
        helper.startDrag(holder);
    }

    @Override
    public void delPicture(String url, final int position) {

        // The delete runs from the button set with setNegativeButton, labelled confirm. The other
        // button has no listener.
        CPDialog cpDialog = new CPDialog(this);
        cpDialog.setTitle("提示");
        cpDialog.setMessage("确认要删除?");
        cpDialog.setPositiveButton("取消", null);
        cpDialog.setNegativeButton("确认", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mImgs.remove(position);
                adapter.notifyItemRemoved(position);
                // Restores the add tile if the removal takes the grid below the limit, then
                // rebuilds fileList.
                isNeedShowAdd();
            }
        }).show();


    }


    /**
     * 添加图片
     */
    public void addImgs(String img) {
        // Inserts before the last entry, which is the add placeholder while the grid is below the
        // limit. For example, [a, add] becomes [a, b, add].
        int index = mImgs.size() - 1;
        mImgs.add(index, img);
        adapter.notifyDataSetChanged();
        // After the ninth image the list has 10 entries, so the next step drops the last one, the
        // placeholder.
        isNeedShowAdd();
    }

    /**
     * 是否需要显示添加按钮
     */
    void isNeedShowAdd() {
        // More than maxImg entries means nine images plus the placeholder, so the placeholder at
        // the end is dropped. Otherwise it is appended again if missing.
        if (mImgs.size() > maxImg) {
            mImgs.remove(mImgs.size() - 1);
        } else {

            if (!mImgs.contains(add)) {
                mImgs.add(add);
            }
        }
        // Every change to the grid recompresses all images, keeping fileList in step with mImgs.
        showUrl();

    }

    /**
     * 获取所有图片的Url集合
     *
     * @return List<String>
     */
    public List<String> getImgs() {
        // This removes the placeholder from mImgs itself, not from a copy, so the grid list loses
        // its add entry too.
        if (mImgs != null) {
            mImgs.remove(add);
        }
        return mImgs;
    }

    @Override
    public void addPicture() {
        RxPermissions rxPermissions = new RxPermissions(this);// where this is an Activity instance
        // The camera permission result only controls whether the picker offers taking a photo. The
        // picker opens either way.
        rxPermissions.request(Manifest.permission.CAMERA)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean granted) {
                        Intent intent = new Intent(NewProudect.this, MultiImageSelectorActivity.class);
                        // 是否显示拍摄图片
                        intent.putExtra("show_camera", granted);
                        // 最大可选择图片数量
                        int maxnum = maxImg;
                        // With only the placeholder, up to 9 images may be picked. Otherwise the
                        // remaining slots are counted: [a, b, add] has size 3, giving 9 - 3 + 1 =
                        // 7.
                        if (mImgs.size() == 1) {
                            maxnum = maxImg;
                        } else {
                            maxnum = maxnum - mImgs.size() + 1;
                        }
                        intent.putExtra("max_select_count", maxnum);
                        // 选择模式
                        intent.putExtra("select_count_mode", 1);
                        startActivityForResult(intent, REQUEST_IMAGE);
                    }
                });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each returned path goes through addImgs, so showUrl recompresses the whole grid once per
        // added image.
        if (requestCode == REQUEST_IMAGE && resultCode == RESULT_OK) {

            // 获取返回的图片地址
            List<String> path = data.getStringArrayListExtra("select_result");
            for (int i = 0; i < path.size(); i++) {
                addImgs(path.get(i));
            }

        }

    }

    /**
     * The broadcast action that ScannerResultReceiver listens for.
     */
    private static final String RES_ACTION = "android.intent.action.SCANRESULT";
    private static final int REQUEST_IMAGE = 1001;
    public static Map<String, Object> GetProductUnitList = new HashMap<>();

    /**
     * 自定义实现滑动删除和拖拽功能
     */
    private DefaultItemTouchHelpCallback.OnItemTouchCallbackListener onItemTouchCallbackListener = new DefaultItemTouchHelpCallback.OnItemTouchCallbackListener() {

        @Override
        public void onSwiped(int adapterPosition) {
            // Removes the swiped entry without restoring the add tile. complete() then refreshes
            // the grid and rebuilds fileList.
            if (mImgs != null) {
                mImgs.remove(adapterPosition);
                adapter.notifyItemRemoved(adapterPosition);
            }
        }

        @Override
        public boolean onMove(int srcPosition, int targetPosition) {
            if (mImgs != null) {
                // 更换数据源中的数据Item的位置
                if (!mImgs.get(targetPosition).equals(add)) {
                    // Adjacent swaps shift every item in between by one, matching notifyItemMoved.
                    // Moving from 0 to 2 turns [a, b, c] into [b, c, a].
                    if (srcPosition < targetPosition) {
                        for (int i = srcPosition; i < targetPosition; i++) {
                            Collections.swap(mImgs, i, i + 1);
                        }
                    } else {
                        for (int i = srcPosition; i > targetPosition; i--) {
                            Collections.swap(mImgs, i, i - 1);
                        }
                    }
                    // 更新UI中的Item的位置，主要是给用户看到交互效果
                    adapter.notifyItemMoved(srcPosition, targetPosition);
                }
                return true;
            }
            return false;
        }

        @Override
        public void complete() {
            // After a drag or swipe ends, a full refresh plus showUrl makes the upload order
            // follow the new grid order.
            adapter.notifyDataSetChanged();

            showUrl();

        }
    };

    private List<File> fileList = new ArrayList<>();

    /**
     * 压缩所选图片并放入待上传列表
     */
    void showUrl() {
        // Only real paths are compressed, skipping the placeholder. Each output is named "product"
        // plus its index in mImgs and is written to the public Pictures directory.
        int count = mImgs.size();

        fileList.clear();
        for (int i = 0; i < count; i++) {
            if (!mImgs.get(i).equals(add)) {
                File file = new File(mImgs.get(i));

                File newFile = new CompressHelper.Builder(this)
                        .setMaxWidth(720)  // 最大宽度720
                        .setMaxHeight(960) // 最大高度960
                        .setQuality(80)    // 压缩质量80
                        .setFileName("product" + i) // 设置你需要修改的文件名
                        .setCompressFormat(Bitmap.CompressFormat.JPEG) // 压缩为jpg格式
                        .setDestinationDirectoryPath(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath())
                        .build()
                        .compressToFile(file);
                fileList.add(newFile);
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // map1 is static, so it is cleared here to stop a brand choice from carrying over into the
        // next time this screen opens.
        map1.clear();
    }

    /**
     * Spaces the cells of a grid evenly. The spacing is split between the left and right offsets
     * of neighbouring columns so every gap has the same width.
     */
    public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        private int spanCount;
        private int spacing;
        private boolean includeEdge;

        public SpaceItemDecoration(int spanCount, int spacing, boolean includeEdge) {
            this.spanCount = spanCount;
            // The spacing is given in dp and stored in pixels.
            this.spacing = SystemUtil.dpToPx(NewProudect.this, spacing);
            this.includeEdge = includeEdge;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view); // item position
            int column = position % spanCount; // item column


            if (includeEdge) {
                // With edges, for a spacing of 30px and 3 columns, column 0 gets 30/10, column 1
                // gets 20/20 and column 2 gets 10/30 (left/right). Integer division applies.
                outRect.left = spacing - column * spacing / spanCount; // spacing - column * ((1f / spanCount) * spacing)
                outRect.right = (column + 1) * spacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)

                if (position < spanCount) { // top edge
                    outRect.top = spacing;
                }
                outRect.bottom = spacing; // item bottom
            } else {


                // Without edges, for 30px and 3 columns, column 0 gets 0/20, column 1 gets 10/10
                // and column 2 gets 20/0. Each inner gap sums to 30 and the outer sides get
                // nothing.
                outRect.left = column * spacing / spanCount; // column * ((1f / spanCount) * spacing)
                outRect.right = spacing - (column + 1) * spacing / spanCount;
                // (column + 1) * ((1f / spanCount) * spacing)
                if (position >= spanCount) {
                    outRect.top = spacing;


                } // item top
            }
        }
    }


    IntentFilter intentFilter;
    BroadcastReceiver scanReceiver;
    ScannerInterface scanner;

    /**
     * Sets up the hardware scanner interface with output mode 1 and registers a receiver for
     * RES_ACTION results.
     */
    private void initScanner() {
        scanner = new ScannerInterface(this);
        scanner.setOutputMode(1);
        intentFilter = new IntentFilter(RES_ACTION);
        scanReceiver = new ScannerResultReceiver();
        registerReceiver(scanReceiver, intentFilter);
    }


    @Override
    protected void onStop() {
        super.onStop();
        // Marks the screen as stopped so scan broadcasts do not write into the hidden form.
        // bindData sets flags back to 0.
        flags = 1;

    }


    private class ScannerResultReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {

            // Accepts only RES_ACTION broadcasts while flags is 0, and copies their "value" extra
            // into the code field.
            if (intent.getAction().equals(RES_ACTION) && flags == 0) {
                String scanResult = intent.getStringExtra("value");
                skuCode.setText(scanResult);
            }
        }
    }

}
