/*
 * Builds a return order on one screen, and every change goes through bindData, which redraws the
 * totals with setText and rebuilds the list adapter. The static map carries the chosen party's
 * name and id into this screen. The static ProductList holds the order lines, filled by other
 * screens, by barcode scans through addScanned, or edited through dialogs. onResume calls
 * bindData, so picks made on other screens appear on return. Submitting sends the lines and the
 * amount typed in sqprice as JSON, and success clears ProductList and opens OrderThInfoActivity
 * with the id the server returns in msg.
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
import retrofit2.Response;

public class TuiHuoActivity extends BaseWithBackActivity
        implements THProductRecyclerAdapter.DelProduct, ThBeiZhuDialog.Beizhu, TisDialog1.PriorityListener {
    private ListViewForScrollView mProduct_lv_id;
    /**
     * bindData reads each entry's key as the displayed name and casts its value to Integer as the
     * id, then clears the map, so each pick is used once. If several entries exist, the last one
     * iterated wins.
     */
    public static Map map = new HashMap();
    private TextView back_btn_id2;
    private TextView title;
    /**
     * Zero means no party has been chosen yet, and the product-picking and scanning clicks refuse
     * to proceed until it is set.
     */
    private int CGIds;
    private String CGName;
    private ImageView scan_btn;
    private TextView mDingHuo;
    private RelativeLayout chose_product;//选择商品
    /**
     * Static so helper screens and the static addScanned share the same lines; it stays filled
     * across instances until onDestroy or a successful submit clears it.
     */
    public static List<SelectproductBean.RowsBean> ProductList = new ArrayList<SelectproductBean.RowsBean>();
    private THProductRecyclerAdapter thProductRecyclerAdapter;
    private EditText remark_id;
    private TextView ti_jiao, allprice, proudect_count, yingfu_price;
    private EditText sqprice;
    private ImageView heyan, sdadd;
    /**
     * Holds the product passed to del until the confirm dialog calls refreshPriorityUI, which
     * receives no product of its own.
     */
    private SelectproductBean.RowsBean thp;
    /**
     * Static copy of CGIds, read by addScanned as cGUserId and by postOrder as the order's user
     * id.
     */
    public static int uid;
    private TextView no_proudect;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tuihuodan);
        initUI();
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
        title.setText("新增退货单");
        chose_product = findViewById(R.id.chose_product);
        chose_product.setOnClickListener(this);
        mProduct_lv_id = findViewById(R.id.product_lv_ids);
        proudect_count = findViewById(R.id.proudect_count);
        allprice = findViewById(R.id.allprice);
        yingfu_price = findViewById(R.id.yingfu_price);

        SoftKeyBoardListener.setListener(activity, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {// "软键盘弹出"。
            }

            @Override
            public void keyBoardHide(int height) {// "软键盘隐藏",
                // Dropping focus when the keyboard hides ends editing of the amount field.
                sqprice.clearFocus();
            }
        });
        sqprice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Mirrors each non-empty amount into yingfu_price; clearing the field leaves the
                // label showing the last non-empty value.
                if (!TextUtils.isEmpty(sqprice.getText())) {
                    yingfu_price.setText(sqprice.getText().toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void setText() {
        float price = 0;
        float count = 0;
        for (int i = 0; i < ProductList.size(); i++) {
            price += (ProductList.get(i).getPrice1() * ProductList.get(i).getShowCount());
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
        bindData();
    }

    @Override
    public void bindData() {
        setText();
        if (map.size() > 0) {
            for (Object key : map.keySet()) {
                mDingHuo.setText(key.toString());
                CGName = key.toString();
                CGIds = (Integer) map.get(key);
                uid = CGIds;
            }
        }
        map.clear();
        // A fresh adapter is built over the same shared list and registered as this screen's
        // callback each time.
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
        // Clearing the shared list here means the next return order starts empty.
        ProductList.clear();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.back_btn_id2:
                finish();
                break;
            //选择商品
            case R.id.chose_product:
            case R.id.sdadd:
                // Products can only be picked once a party id is set, because addScanned and the
                // product query depend on uid.
                if (CGIds == 0) {
                    ToastUtil.showShort("请选择订货商");
                } else {
                    IntentUtil.startActivity(activity, THProductActivity.class);
                }
                break;
            case R.id.dinghuo:
                IntentUtil.startActivity(activity, THChooeseDingHuoActivity.class);
                break;
            case R.id.heyan:
                IntentUtil.startActivity(activity, THOrderListActivity.class);
                break;
            case R.id.thscan_btn:
                if (CGIds == 0) {
                    ToastUtil.showShort("请选择订货商");
                } else {
                    Intent intent1 = new Intent(activity, CaptureActivity.class);
                    // Request code 10 is matched in onActivityResult to route the decoded text to
                    // addScanned.
                    ZxingConfig config1 = new ZxingConfig();
                    config1.setShake(true);//是否震动
                    config1.setFlag(1037);
                    config1.setDecodeBarCode(true);
                    config1.setFullScreenScan(false);//全屏扫描
                    intent1.putExtra("zxingConfig", config1);
                    startActivityForResult(intent1, 10);
                }
                break;
            case R.id.ti_jiao:
                // An order with no lines is never posted; a toast asks for products instead.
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful scan with data is handled; CODED_CONTENT holds the decoded barcode
        // text.
        if (requestCode == 10 && resultCode == RESULT_OK && data != null) {
            addScanned(this, data.getStringExtra(Constant.CODED_CONTENT));
        }
    }

    /**
     * Looks up the product with the scanned barcode (selectproduct) and adds one of it to
     * ProductList, as the "+" of the product picker does, then rebinds the screen.
     */
    static void addScanned(final BaseWithBackActivity screen, String code) {
        // The scanned code is sent as ProductName, limited to the first page of ten rows, and only
        // the first returned row is used.
        Map<String, Object> param = new HashMap<>();
        param.put("cGUserId", uid);
        param.put("pageIndex", 1);
        param.put("pageSize", 10);
        param.put("ProductName", code);
        TMServerApi serverApi = RetrofitUtil.newInstance().getRetrofit().create(TMServerApi.class);
        serverApi.selectproductCall(screen.getHeader(), param).enqueue(new retrofit2.Callback<SelectproductBean>() {
            @Override
            public void onResponse(Call<SelectproductBean> call, Response<SelectproductBean> response) {
                SelectproductBean bean = response.body();
                if (bean == null || bean.getRows() == null || bean.getRows().isEmpty()) {
                    ToastUtil.showShort("未查询到该商品");
                    return;
                }
                SelectproductBean.RowsBean row = bean.getRows().get(0);
                // An id already in the list gets its showCount raised by one instead of a
                // duplicate line, so scanning the same item twice gives a count of 2.
                for (SelectproductBean.RowsBean p : ProductList) {
                    if (p.getId() == row.getId()) {
                        p.setShowCount(p.getShowCount() + 1);
                        screen.bindData();
                        return;
                    }
                }
                // A new line copies getPrice into price1, the field that setText and postOrder
                // multiply, and starts at a count of one.
                row.setPrice1(row.getPrice());
                row.setShowCount(1);
                ProductList.add(row);
                screen.bindData();
            }

            @Override
            public void onFailure(Call<SelectproductBean> call, Throwable t) {
                ToastUtil.showShort("网络异常，请重试");
            }
        });
    }

    @Override
    public void del(SelectproductBean.RowsBean Product) {
        // The product is kept because the dialog reports confirmation only through
        // refreshPriorityUI.
        thp = Product;
        TisDialog1 tisDialog1 = new TisDialog1(activity);
        tisDialog1.setText("提示", "您确定要删除该商品吗");
        tisDialog1.setPriorityListener(this);
        tisDialog1.show();
    }

    @Override
    public void change(SelectproductBean.RowsBean Product, int position) {
        // The dialog edits ProductList.get(position), not the Product argument. A count change
        // refreshes rows and totals without rebuilding the adapter, and a delete triggers a full
        // bindData.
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
    public void beizhu(SelectproductBean.RowsBean Product, int position) {
        // The remark entered here comes back through beizhusure or beizhudissure with the same
        // position.
        ThBeiZhuDialog beiZhuDialog = new ThBeiZhuDialog(activity, Product, position);
        beiZhuDialog.setBeizhu(this);
        beiZhuDialog.show();
    }

    public void postOrder() {
        PostOrderBean postOrderbean = new PostOrderBean();
        postOrderbean.setCaiGouUser_Id(uid);

        // Totals are recomputed from the list rather than read from the labels, so they match the
        // lines sent.
        float price = 0;
        float count = 0;
        for (int i = 0; i < ProductList.size(); i++) {
            price += (ProductList.get(i).getPrice1() * ProductList.get(i).getShowCount());
            count += ProductList.get(i).getShowCount();
        }

        // The amount is required, and its text is parsed with Double.valueOf, so it must be a
        // plain decimal number.
        if (TextUtils.isEmpty(sqprice.getText())) {
            ToastUtil.showShort("请输入金额");
            return;
        }
        postOrderbean.setActualMoney(Double.valueOf(sqprice.getText().toString()));
        postOrderbean.setOrderTotalCount(count);
        postOrderbean.setOrderTotalMoney(price);
        // The shared list itself is serialized, with each line's price1, count and remark.
        postOrderbean.setProductList(ProductList);
        if (!TextUtils.isEmpty(remark_id.getText())) {
            postOrderbean.setRemark(remark_id.getText().toString());
        } else {
            postOrderbean.setRemark("");
        }
        Gson gson = new Gson();
        String data = gson.toJson(postOrderbean);
        // The whole PostOrderBean goes as one UTF-8 JSON body to CreateReturnOrderCall.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                data);
        retrofit = RetrofitUtil.newInstance().getRetrofit();
        TMServerApi serverApi = retrofit.create(TMServerApi.class);
        Call<CreateReturnOrderBean> getRemoveBehalfOrderCall = serverApi.CreateReturnOrderCall(getHeader(), requestBody);
        getRemoveBehalfOrderCall.enqueue(createReturnOrderBeanCallback);
    }

    /**
     * A null body shows a server-error tip. An err of 1 shows the server's message and keeps the
     * lines so the user can retry. Any other err treats msg as the new order's integer id, clears
     * the lines and opens its detail screen.
     */
    retrofit2.Callback<CreateReturnOrderBean> createReturnOrderBeanCallback = new retrofit2.Callback<CreateReturnOrderBean>() {
        @Override
        public void onResponse(Call<CreateReturnOrderBean> call, Response<CreateReturnOrderBean> response) {
            CreateReturnOrderBean bean = response.body();
            if (bean != null) {
                if (bean.getErr() == 1) {
                    TipsDialog.showTipsDialogSingle(activity, "提示", bean.getMsg());
                } else {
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
            ToastUtil.showShort("网络异常，请重试");
        }
    };

    @Override
    public void beizhusure(Map<String, Object> result, int position) {
        // String concatenation turns whatever value is stored under "Remark" into text before it
        // is saved on the line.
        ProductList.get(position).setRemark(result.get("Remark") + "");
        bindData();
    }

    @Override
    public void beizhudissure(Map<String, Object> result, int position) {
        // Dismissing also stores the remark, so both dialog outcomes keep what was typed.
        ProductList.get(position).setRemark(result.get("Remark") + "");
        bindData();
    }

    @Override
    public void pushUi() {

    }

    @Override
    public void refreshPriorityUI(int action) {
        // Lines whose id equals the stored product's id are removed, then the screen is rebound to
        // update totals and the empty-list label.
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
