/*
 * Loads an existing return order from the server into the shared return cart and lets the user
 * change its supplier, lines, counts, remarks and amount before saving it again. onCreate builds
 * the views and starts getOrder. Its callback fills ProductList and puts the supplier into the
 * static map, then calls bindData. bindData takes the supplier from that map into CGName, CGIds
 * and uid, clears the map, recomputes totals and rebuilds the list adapter, and onResume runs it
 * again after each picker screen closes. Row callbacks from the adapter and dialogs change
 * ProductList and then redraw, and postOrder sends the whole list as JSON.
 */
package net.miriria.wholesalermanager.activity.tuihuo;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.adapter.tuihuo.THProductRecyclerAdapter;
import net.miriria.wholesalermanager.api.TMServerApi;
import net.miriria.wholesalermanager.base.SelectproductBean;
import net.miriria.wholesalermanager.base.baseactivity.BaseWithBackActivity;
import net.miriria.wholesalermanager.bean.PostOrderBean;
import net.miriria.wholesalermanager.bean.result.CreateReturnOrderBean;
import net.miriria.wholesalermanager.bean.result.GetTHOrderBean;
import net.miriria.wholesalermanager.dialog.TipsDialog;
import net.miriria.wholesalermanager.dialog.TisDialog1;
import net.miriria.wholesalermanager.dialog.churuku.ChangeCountDialog;
import net.miriria.wholesalermanager.dialog.product.ThBeiZhuDialog;
import net.miriria.wholesalermanager.util.IntentUtil;
import net.miriria.wholesalermanager.util.RetrofitUtil;
import net.miriria.wholesalermanager.util.ToastUtil;
import net.miriria.wholesalermanager.widget.ListViewForScrollView;
import net.miriria.wholesalermanager.widget.SoftKeyBoardListener;
import net.miriria.wholesalermanager.zxing.android.CaptureActivity;
import net.miriria.wholesalermanager.zxing.bean.ZxingConfig;
import net.miriria.wholesalermanager.zxing.common.Constant;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Screen for editing a return order: it loads the order of the extra "ordernum" and saves it
 * under that number. The product list, the chosen supplier and its id live in static fields, so
 * other screens can fill them and this screen reads them again on every resume.
 */
public class TuiHuoEditActivity extends BaseWithBackActivity implements THProductRecyclerAdapter.DelProduct, ThBeiZhuDialog.Beizhu, TisDialog1.PriorityListener {
    private TextView back_btn_id2, title;
    private TextView mDingHuo;
    private RelativeLayout chose_product;
    private THProductRecyclerAdapter thProductRecyclerAdapter;
    /**
     * Supplier id sent by postOrder, copied from CGIds in bindData; it is static, so it keeps its
     * value across instances.
     */
    public static int uid;
    private ListViewForScrollView mProduct_lv_id;
    /**
     * Raw map from supplier name to supplier id; bindData reads it and then clears it, so each
     * entry is used once, and its value must be an Integer because bindData casts it to int.
     */
    public static Map map = new HashMap<>();
    /**
     * The return cart, the same list as TuiHuoActivity.ProductList, which the product picker fills.
     * It is cleared only in onDestroy and after a successful save.
     */
    public static List<SelectproductBean.RowsBean> ProductList = TuiHuoActivity.ProductList;
    /**
     * The number of the order being edited (extra "ordernum"), sent back with the save.
     */
    private String orderNum;
    private TextView proudect_count, allprice, yingfu_price;
    /**
     * Row chosen for deletion, held while the confirm dialog is open; refreshPriorityUI removes
     * rows with the same id.
     */
    private SelectproductBean.RowsBean thp;
    private ImageView scan_btn, heyan, sdadd;
    private EditText sqprice, remark_id;
    private TextView ti_jiao;
    private TextView no_proudect;
    /**
     * Supplier id of the order; 0 means none is chosen yet, which blocks product picking and
     * scanning in onClick.
     */
    private int CGIds;
    private String CGName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tuihuodan);
        initUI();
        // initUI runs first because the response handler of getOrder writes into those views.
        getOrder(getIntent().getStringExtra("ordernum"));
    }

    /**
     * Loads the order to edit and fills the screen with its customer, lines, remark and amount.
     */
    private void getOrder(String number) {
        Map<String, Object> param = new HashMap<>();
        param.put("orderNum", number);
        retrofit.create(TMServerApi.class).GetOrderCall(getHeader(), param).enqueue(new Callback<GetTHOrderBean>() {
            @Override
            public void onResponse(Call<GetTHOrderBean> call, Response<GetTHOrderBean> response) {
                GetTHOrderBean bean = response.body();
                if (bean == null) {
                    TipsDialog.showTipsDialogSingle(activity, "提示", "服务器异常");
                    return;
                }
                orderNum = bean.getOrderNum();
                // Clearing first keeps rows left in the shared cart by another screen out of the
                // loaded order.
                ProductList.clear();
                for (GetTHOrderBean.ProductListBean line : bean.getProductList()) {
                    SelectproductBean.RowsBean row = new SelectproductBean.RowsBean();
                    // The row id is set to the style id, so deletion, which matches on getId,
                    // treats lines of the same style as one product.
                    row.setId(line.getProduct_StyleId());
                    row.setProduct_Style_Id(line.getProduct_StyleId());
                    row.setProduct_Id(line.getProduct_Id());
                    row.setProductName(line.getProductName());
                    row.setStyleName(line.getProductStyleName());
                    row.setPrice(line.getPrice());
                    // Price1 is the price of one pack: price 2.5 with 12 units per pack gives 30,
                    // and setText later multiplies it by ShowCount, so 3 packs add 90 to the
                    // total.
                    row.setPrice1(line.getPrice() * line.getUnitCount());
                    row.setShowCount(line.getShowNum());
                    row.setUnitId(line.getUnitId());
                    row.setUnit(line.getUnitName());
                    // The int cast drops any fraction of the unit count, while Price1 above was
                    // computed from the unrounded value.
                    row.setUnitCount((int) line.getUnitCount());
                    row.setIsMultiUnit(line.getIsMultiUnit());
                    row.setRemark(line.getRemark());
                    ProductList.add(row);
                }
                // bindData reads this entry to show the supplier name and set CGIds and uid.
                map.put(bean.getCaigouUser_Name(), bean.getCaiGouUser_Id());
                remark_id.setText(bean.getRemark());
                bindData();
                // This must come after bindData, because bindData calls setText, which overwrites
                // sqprice with the computed total; setting it afterwards restores the amount
                // stored on the order.
                sqprice.setText(String.format(Locale.CHINA, "%.2f", bean.getActualMoney()));
            }

            @Override
            public void onFailure(Call<GetTHOrderBean> call, Throwable t) {
                ToastUtil.showShort("网络异常");
                finish();
            }
        });
    }

    @Override
    public void initUI() {
        no_proudect = findViewById(R.id.no_proudect);
        back_btn_id2 = findViewById(R.id.back_btn_id2);
        back_btn_id2.setOnClickListener(this);
        scan_btn = findViewById(R.id.thscan_btn);
        scan_btn.setOnClickListener(this);
        heyan = findViewById(R.id.heyan);
        heyan.setOnClickListener(this);
        remark_id = findViewById(R.id.remark_id);
        ti_jiao = findViewById(R.id.ti_jiao);
        ti_jiao.setOnClickListener(this);
        sqprice = findViewById(R.id.sqprice);
        sdadd = findViewById(R.id.sdadd);
        sdadd.setOnClickListener(this);
        title = findViewById(R.id.title_idss);
        mDingHuo = findViewById(R.id.dinghuo);
        mDingHuo.setOnClickListener(this);
        title.setText("编辑退货单");
        chose_product = findViewById(R.id.chose_product);
        chose_product.setOnClickListener(this);
        mProduct_lv_id = findViewById(R.id.product_lv_ids);
        proudect_count = findViewById(R.id.proudect_count);
        allprice = findViewById(R.id.allprice);
        yingfu_price = findViewById(R.id.yingfu_price);
        SoftKeyBoardListener.setListener(activity, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {

            }

            @Override
            public void keyBoardHide(int height) {
                // Hiding the keyboard takes focus away from the amount field.
                sqprice.clearFocus();
            }
        });
        sqprice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Copies the typed amount into the payable field; an empty field leaves the last
                // shown value in place.
                if (!TextUtils.isEmpty(sqprice.getText())){
                    yingfu_price.setText(sqprice.getText().toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Sums Price1 × ShowCount and ShowCount over the cart and writes the money total into the
     * total, amount and payable fields, so a typed amount is replaced on each call. For example,
     * rows of 30 × 3 and 10 × 2 give 110.00, and a count of 5.0 goes through isInteger for
     * display.
     */
    private void setText() {
        float price = 0;
        float count = 0;
        for (int i = 0; i < ProductList.size(); i++) {
            price += ProductList.get(i).getPrice1() * ProductList.get(i).getShowCount();
            count += ProductList.get(i).getShowCount();
        }
        allprice.setText(String.format(Locale.CHINA, "%.2f", price));
        sqprice.setText("" + String.format(Locale.CHINA, "%.2f", price));
        yingfu_price.setText("" + String.format(Locale.CHINA, "%.2f", price));
        proudect_count.setText("x" + isInteger("" + count));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebinding on every resume picks up products added by the picker and a supplier put into
        // map by another screen.
        bindData();
    }

    @Override
    public void bindData() {
        setText();
        // If map holds several entries, the last key iterated wins; after the clear below, later
        // calls keep the previous CGIds.
        if (map.size() > 0) {
            for (Object key : map.keySet()) {
                mDingHuo.setText(key.toString());
                CGName = key.toString();
                CGIds = (int) map.get(key);
                // The product picker asks for the customer in TuiHuoActivity.uid.
                uid = TuiHuoActivity.uid = CGIds;
            }
        }
        map.clear();
        // A new adapter is built on each call, so the list always shows the current contents of
        // ProductList.
        thProductRecyclerAdapter = new THProductRecyclerAdapter(activity, ProductList);
        thProductRecyclerAdapter.setDelProduct(this);
        mProduct_lv_id.setAdapter(thProductRecyclerAdapter);
        if (ProductList.size() > 0) {
            no_proudect.setVisibility(View.GONE);
        } else {
            no_proudect.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // ProductList is the list shared with TuiHuoActivity, so clearing it here empties that
        // screen's cart too.
        ProductList.clear();
    }

    @Override
    public void pushUi() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 10 matches the scanner started in onClick; the scanned text is handed to
        // TuiHuoActivity.addScanned, which receives this activity.
        if (requestCode == 10 && resultCode == RESULT_OK && data != null) {
            TuiHuoActivity.addScanned(this, data.getStringExtra(Constant.CODED_CONTENT));
        }
    }


    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.back_btn_id2:
                finish();
                break;
            case R.id.chose_product:
            case R.id.sdadd:
                // Products can be picked only after a supplier is set, since the picker reads the
                // customer from TuiHuoActivity.uid.
                if (CGIds != 0) {
                    IntentUtil.startActivity(activity, THProductActivity.class);
                    break;
                } else {
                    ToastUtil.showShort("请选择订货商");
                }
                break;
            case R.id.dinghuo:
                // Opens the supplier chooser with the extra "edit" set to 1.
                IntentUtil.startActivityByInt(activity, THChooeseDingHuoActivity.class, "edit", 1);
                break;
            case R.id.heyan:
                IntentUtil.startActivity(activity, THOrderListActivity.class);
                break;
            case R.id.thscan_btn:
                if (CGIds != 0) {
                    // Scanning also needs a supplier; the result comes back in onActivityResult
                    // with request code 10.
                    Intent intent = new Intent(activity, CaptureActivity.class);
                    // 扫码配置
                    ZxingConfig config = new ZxingConfig();
                    config.setShake(true);//是否震动
                    config.setFlag(1037);
                    config.setDecodeBarCode(true);// 是否扫描条形码
                    config.setFullScreenScan(false);//是否全屏扫描
                    intent.putExtra("zxingConfig", config);
                    startActivityForResult(intent, 10);
                    break;
                } else {
                    ToastUtil.showShort("请选择订货商");
                }
                break;
            case R.id.ti_jiao:
                // An order with no lines is not sent.
                if (ProductList.size() > 0) {
                    postOrder();
                } else {
                    ToastUtil.showShort("请添加商品");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void del(SelectproductBean.RowsBean bean) {
        // Only stores the row and asks for confirmation; the removal happens in refreshPriorityUI
        // when the dialog confirms.
        thp = bean;
        TisDialog1 tisDialog1 = new TisDialog1(activity);
        tisDialog1.setText("提示", "您确定要删除该商品吗");
        tisDialog1.setPriorityListener(this);
        tisDialog1.show();
    }

    @Override
    public void change(SelectproductBean.RowsBean bean, int position) {
        // The dialog edits the row at this position in place; refreshPriorityUI redraws the list
        // and recomputes the totals, and deleProduct rebinds the whole screen.
        ChangeCountDialog changeCountDialog = new ChangeCountDialog(activity, ProductList.get(position), new ChangeCountDialog.PriorityListener() {
            @Override
            public void refreshPriorityUI() {
                thProductRecyclerAdapter.notifyDataSetChanged();
                setText();
            }

            @Override
            public void deleProduct() {
                bindData();
            }
        });
        changeCountDialog.show();
    }

    @Override
    public void beizhu(SelectproductBean.RowsBean bean, int position) {
        // The dialog reports back through beizhusure or beizhudissure with the same position.
        ThBeiZhuDialog beiZhuDialog = new ThBeiZhuDialog(activity, bean, position);
        beiZhuDialog.setBeizhu(this);
        beiZhuDialog.show();
    }

    /**
     * Builds the save request from uid, orderNum, totals computed the same way as setText, the
     * amount typed in sqprice, the remark and the whole cart. It then posts the request as JSON,
     * and the result goes to createReturnOrderBeanCallback.
     */
    public void postOrder() {
        PostOrderBean postOrderbean = new PostOrderBean();
        postOrderbean.setCaiGouUser_Id(uid);
        postOrderbean.setOrderNum(orderNum);
        float price = 0;
        float count = 0;
        for (int i = 0; i < ProductList.size(); i++) {
            price += ProductList.get(i).getPrice1() * ProductList.get(i).getShowCount();
            count += ProductList.get(i).getShowCount();
        }
        // The amount check comes after the totals loop but before anything is parsed or sent.
        if (TextUtils.isEmpty(sqprice.getText())) {
            ToastUtil.showShort("请输入金额");
            return;
        }
        // Text that Double.valueOf cannot parse throws NumberFormatException here.
        postOrderbean.setActualMoney(Double.valueOf(sqprice.getText().toString()));
        postOrderbean.setOrderTotalCount(count);
        postOrderbean.setOrderTotalMoney(price);
        // The shared list itself is serialized by Gson, with every field of each row.
        postOrderbean.setProductList(ProductList);
        if (!TextUtils.isEmpty(remark_id.getText())) {
            postOrderbean.setRemark("" + remark_id.getText());
        } else {
            postOrderbean.setRemark("");
        }
        Gson gson = new Gson();
        String data = gson.toJson(postOrderbean);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data);
        // The retrofit field is replaced with the instance from RetrofitUtil before the call is
        // made.
        retrofit = RetrofitUtil.newInstance().getRetrofit();
        TMServerApi serverApi = retrofit.create(TMServerApi.class);
        Call<CreateReturnOrderBean> getRemoveBehalfOrderCall = serverApi.CreateReturnOrderCall(getHeader(), requestBody);
        getRemoveBehalfOrderCall.enqueue(createReturnOrderBeanCallback);
    }

    Callback<CreateReturnOrderBean> createReturnOrderBeanCallback = new Callback<CreateReturnOrderBean>() {
        @Override
        public void onResponse(Call<CreateReturnOrderBean> call, Response<CreateReturnOrderBean> response) {
            CreateReturnOrderBean bean = response.body();
            if (bean != null) {
                // An err value of 1 means the server rejected the order, and msg holds the reason.
                // Otherwise msg carries the id of the order saved.
                if (bean.getErr() == 1) {
                    TipsDialog.showTipsDialogSingle(activity, "提示", bean.getMsg());
                } else {
                    // After a successful save, the cart is emptied and msg is parsed as the int id
                    // of the saved order, which opens OrderThInfoActivity.
                    ProductList.clear();
                    ToastUtil.showShort("保存成功");
                    Bundle param = new Bundle();
                    param.putInt(IntentUtil.IntentKey.Id.name(), Integer.valueOf(bean.getMsg()));
                    IntentUtil.startActivityByData(activity, OrderThInfoActivity.class, param);
                }
            } else {
                TipsDialog.showTipsDialogSingle(activity, "提示", "服务器异常");
            }
        }

        @Override
        public void onFailure(Call<CreateReturnOrderBean> call, Throwable t) {
            TipsDialog.showTipsDialogSingle(activity, "提示", "网络异常");
        }
    };

    @Override
    public void beizhusure(Map<String, Object> param, int position) {
        // The remark is written to the row and the screen rebinds; beizhudissure below does the
        // same, so closing the dialog either way keeps the text.
        ProductList.get(position).setRemark("" + param.get("Remark"));
        bindData();
    }

    @Override
    public void beizhudissure(Map<String, Object> param, int position) {
        ProductList.get(position).setRemark("" + param.get("Remark"));
        bindData();
    }

    @Override
    public void refreshPriorityUI(int priority) {
        // Rows whose id equals the id of the row held in thp are removed, and bindData then
        // recomputes totals and rebuilds the list.
        for (int i = 0; i < ProductList.size(); i++) {
            if (thp.getId() == ProductList.get(i).getId()) {
                ProductList.remove(i);
            }
        }
        bindData();
        if (ProductList.size() > 0) {
            no_proudect.setVisibility(View.GONE);
        } else {
            no_proudect.setVisibility(View.VISIBLE);
        }
    }
}
