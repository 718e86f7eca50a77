/*
 * Receives goods from a supplier purchase order into a warehouse as a new inbound stock order. On
 * creation it builds the views and asks the server for create data: a new order number and a
 * warehouse list, whose first entry becomes the default. On every resume it reloads the purchase
 * order's product lines by order number into the shared static list beanList1 and gives that list
 * to a new recycler adapter. Quantity edits, remarks, warehouse choice and freight type arrive
 * through setDataList and the implemented listener methods, and each one updates beanList1 or the
 * header fields. Submitting builds one JSON request from those header fields and the valid lines,
 * then finishes with result code 8 on success.
 */
package net.miriria.wholesalermanager.activity.churuku;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.activity.LoginActivity;
import net.miriria.wholesalermanager.adapter.churuku.DingdanRuKuRecyclerAdapter;
import net.miriria.wholesalermanager.api.TMServerApi;
import net.miriria.wholesalermanager.base.baseactivity.BaseWithBackActivity;
import net.miriria.wholesalermanager.bean.PostAddToBehalfOrderBean;
import net.miriria.wholesalermanager.bean.PostSubmitProductIOOrderForPurchaseBean;
import net.miriria.wholesalermanager.bean.result.AddToBehalfOrderBean;
import net.miriria.wholesalermanager.bean.result.CartListBean;
import net.miriria.wholesalermanager.bean.result.GetGongYingOrderByOrderNumberBean;
import net.miriria.wholesalermanager.bean.result.GetProductIOCreateDtoBean;
import net.miriria.wholesalermanager.bean.result.GetProductStyleListByBarCodeBean;
import net.miriria.wholesalermanager.dialog.TipsDialog;
import net.miriria.wholesalermanager.dialog.churuku.CRKDuoDanWeiDialog1;
import net.miriria.wholesalermanager.dialog.churuku.ChangKuPopupDialog;
import net.miriria.wholesalermanager.dialog.churuku.ShouHuoChangKuDialog;
import net.miriria.wholesalermanager.dialog.churuku.ShouHuoYunfeiDialog;
import net.miriria.wholesalermanager.dialog.product.ProductListDialog;
import net.miriria.wholesalermanager.dialog.product.SHRuKuDialog1;
import net.miriria.wholesalermanager.util.IntentUtil;
import net.miriria.wholesalermanager.util.NumberDecimalFilter;
import net.miriria.wholesalermanager.util.RetrofitUtil;
import net.miriria.wholesalermanager.util.ToastUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/*
 * 入库
 *
 * */
public class DingdanRuKuActivity extends BaseWithBackActivity implements DingdanRuKuRecyclerAdapter.DelProduct, DingdanRuKuRecyclerAdapter.dialogShow,
        SHRuKuDialog1.Beizhu,ShouHuoChangKuDialog.PushUi, ChangKuPopupDialog.ChangKuCallback, ProductListDialog.ProductList
        ,ShouHuoYunfeiDialog.PushUi1{

    private RecyclerView recyclerView;
    private TextView tijiao, alltext, alltextr, rukunumber, cangkutext, order_numtxt,
            order_numtxt1, no_proudect, titles, dingdan_numtxt1, yfxx,fill_in_tv_id;
    private EditText price;
    private ImageView backbtn;
    private DingdanRuKuRecyclerAdapter adapter1;
    private int uid;
    /**
     * Number of the new inbound order, taken from the create-data response and sent as OrderNumber
     * on submit; it stays null if that request has not succeeded.
     */
    private String InOrderNum;

    /**
     * Purchase order number read from the intent's "build" bundle; if the bundle is absent it
     * stays null and the reload request is still sent with it.
     */
    private String OrderNum = null;
    private List<CartListBean> beanList = new ArrayList<>();
    /**
     * Static, so every instance shares it. Each reload points it at the list returned by the
     * server. On each row, showNum1 holds the quantity typed in for receiving, and -1 means
     * nothing was entered.
     */
    public static List<GetGongYingOrderByOrderNumberBean.DataBean.PFPurchaseOrderProductListBean> beanList1 = new ArrayList<>();
    /**
     * Reused for every submit and cleared first, so submitting twice does not send duplicate
     * lines.
     */
    private List<PostSubmitProductIOOrderForPurchaseBean.ListProBean> postSubmitProductIOOrderForPurchaseBeanList = new ArrayList<>();

    /**
     * Warehouse id kept as a string; it stays "0" until the create-data response or a selection
     * dialog sets it.
     */
    public String cangkuid = "0";
    private String leixingid = "";
    private ProductListDialog productListDialog;
    private boolean upProductFlag = false;
    private int flags = 1003;
    private boolean orderflag = true;
    /**
     * Purchase order id from the bundle's "OrderId" (Bundle.getInt gives 0 when the key is
     * missing), sent as PurchaseOrder_Id.
     */
    private int caigouid;
    /**
     * Freight type code: -1 means none, 1 and 2 come from the dialog labels in onPushUi1, and -1
     * also forces the fee to 0 in setdata.
     */
    private int yfxxflag;

    /**
     * Replaced by the server's list and passed to the warehouse dialog so it can offer the
     * choices.
     */
    private List<GetProductIOCreateDtoBean.WarehouseListBean> WarehouseList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ruku);
        // Views must exist before the request, because its callback writes into rukunumber and
        // cangkutext.
        initUI();
        getProductIOCreateDto();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning from another screen reloads the lines and resets any
        // entered quantities to -1.
        bindData();
    }

    @Override
    public void bindData() {
        super.bindData();
        if (orderflag) {
            Bundle param = getIntent().getBundleExtra("build");
            if (param != null) {
                OrderNum = param.getString("OrderNum");
                caigouid = param.getInt("OrderId");
            }
        }
        // The request is sent even when OrderNum is null.
        GetPFProductOrderFromOrder(OrderNum);
    }

    @Override
    public void initUI() {
        yfxx=findViewById(R.id.yfxx);
        yfxx.setOnClickListener(this);
        // The "无" label and -1 match the first case in onPushUi1, so the default label and code
        // agree.
        yfxx.setText("无");
        yfxxflag=-1;
        price=findViewById(R.id.yfprice);
        // The length filter caps the freight amount at 8 characters, alongside
        // NumberDecimalFilter(2).
        price.setFilters(new InputFilter[]{new NumberDecimalFilter(2), new InputFilter.LengthFilter(8)});
        rukunumber = findViewById(R.id.rukunumber);
        recyclerView = findViewById(R.id.recycler_view2s);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        order_numtxt1 = findViewById(R.id.order_numtxt1);
        alltextr = findViewById(R.id.alltextr);
        no_proudect = findViewById(R.id.no_proudectrs);
        titles = findViewById(R.id.titles);
        cangkutext = findViewById(R.id.cangkutextrk);
        cangkutext.setOnClickListener(this);
        tijiao = findViewById(R.id.tijiao2);
        tijiao.setOnClickListener(this);
        backbtn = findViewById(R.id.backbtn);
        backbtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.backbtn:
                finish();
                break;
            case R.id.tijiao2:
                setdata();//提交入库
                break;
            case R.id.cangkutextrk:
                // The dialog is two thirds of the screen height: a 1920-pixel display gives 1920 -
                // 640 = 1280.
                Display display = getWindowManager().getDefaultDisplay();
                float hight = display.getHeight();
                ShouHuoChangKuDialog shouHuoChangKuDialog = new ShouHuoChangKuDialog(activity, hight - hight / 3, WarehouseList, cangkuid);
                shouHuoChangKuDialog.setPushUi(this);
                shouHuoChangKuDialog.show();
                break;
            case R.id.yfxx:
                Display display1 = getWindowManager().getDefaultDisplay();
                float hight1 = display1.getHeight();
                // Same two-thirds height rule as the warehouse dialog.
                ShouHuoYunfeiDialog shouHuoYunfeiDialog=new ShouHuoYunfeiDialog(activity, hight1 - hight1 / 3);
                shouHuoYunfeiDialog.setPushUi(this);
                shouHuoYunfeiDialog.show();
                break;

        }
    }

    //提交入库
    public void setdata() {
        //设置传递参数
        PostSubmitProductIOOrderForPurchaseBean bean = new PostSubmitProductIOOrderForPurchaseBean();
        bean.setOrderNumber(InOrderNum);
        bean.setPurchaseOrder_Id(caigouid);
        // IOType 1 means inbound, matching the 出库-0 / 入库-1 note in getProductIOCreateDto.
        bean.setIOType(1);
        bean.setOperateType(1);
        bean.setRemark("");
        bean.setSourceWarehouse_Id(0);
        bean.setWarehouse_Id(cangkuid);
        // The fee is 0 if the field is empty or the freight type is -1; otherwise the text is
        // parsed. For example, "12.50" with 我方垫付 gives fee 12.5 and type 2.
        float pricet=0;
        if (TextUtils.isEmpty(price.getText().toString())){
            pricet=0;
        }else {
            if (yfxxflag==-1){
                pricet=0;
            }else {
                pricet=Float.valueOf(price.getText().toString());
            }
        }
        bean.setFee(pricet);
        bean.setFeeType(yfxxflag);
        postSubmitProductIOOrderForPurchaseBeanList.clear();
        for (int i = 0; i < beanList1.size(); i++) {
            // A line is sent only if 0 < showNum1 <= showNum. With showNum 10, an entry of 4 is
            // sent, 12 is dropped, and untouched rows at -1 or entries of 0 are skipped.
            if(beanList1.get(i).getShowNum1()>0){
                //大于0 并且小于 等于订单数量 才能传递；
                if(beanList1.get(i).getShowNum1()>beanList1.get(i).getShowNum()){
                }else {
                    PostSubmitProductIOOrderForPurchaseBean.ListProBean listProBean = new PostSubmitProductIOOrderForPurchaseBean.ListProBean();
                    // The line amount is unit price times received quantity; for example, 2.5 × 4
                    // = 10.
                    listProBean.setAmount(beanList1.get(i).getPrice() * beanList1.get(i).getShowNum1());
                    listProBean.setExpireDate("");
                    listProBean.setIOType(1);
                    listProBean.setProductId(beanList1.get(i).getProduct_Id());
                    listProBean.setProductStyleId(beanList1.get(i).getProduct_StyleId());
                    listProBean.setProductUnit_Id(beanList1.get(i).getUnitId());
                    listProBean.setProductUnit(beanList1.get(i).getUnitName());
                    listProBean.setUnitCount(beanList1.get(i).getUnitCount());
                    listProBean.setUnitId(beanList1.get(i).getUnitId());
                    // Every line carries the header warehouse, so changing the warehouse before
                    // submit moves all lines together.
                    listProBean.setWarehouse_Id(cangkuid);
                    listProBean.setNum(beanList1.get(i).getShowNum1());
                    listProBean.setRemark(beanList1.get(i).getRemark());
                    postSubmitProductIOOrderForPurchaseBeanList.add(listProBean);
                }
            }
        }
        // The list can be empty when no row passes the check, and the request is still posted.
        bean.setListPro(postSubmitProductIOOrderForPurchaseBeanList);
        postSave(bean);
    }

    //提交入库
    public void postSave(PostSubmitProductIOOrderForPurchaseBean bean) {
        Gson gson = new Gson();
        String data = gson.toJson(bean);
        // The whole bean is serialized with Gson and sent as a UTF-8 JSON request body.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data);
        retrofit = RetrofitUtil.newInstance().getRetrofit();
        TMServerApi serverApi = retrofit.create(TMServerApi.class);
        Call<AddToBehalfOrderBean> getSubmitProductIOOrderForPurchaseCall = serverApi.getSubmitProductIOOrderForPurchaseCall(getHeader(), requestBody);
        getSubmitProductIOOrderForPurchaseCall.enqueue(getSubmitProductIOOrderForPurchaseCallBack);
    }

    //提交入库
    Callback<AddToBehalfOrderBean> getSubmitProductIOOrderForPurchaseCallBack = new Callback<AddToBehalfOrderBean>() {
        @Override
        public void onResponse(Call<AddToBehalfOrderBean> call, Response<AddToBehalfOrderBean> response) {
            AddToBehalfOrderBean bean = response.body();
            // Retrofit gives a null body for unsuccessful HTTP statuses, which leads to the
            // generic server-error dialog.
            if (bean == null) {
                TipsDialog.showTipsDialogSingle(activity, "提示", "服务器异常！");
                return;
            }
            if (bean.isIsError()) {
                TipsDialog.showTipsDialogSingle(activity, "提示", bean.getMessage());
                return;
            } else {
                ToastUtil.showShort("操作成功");
                // Result code 8 hands the intent back to the calling screen through setResult; it
                // does not start ChuRuKuActivity.
                Intent intent1 = new Intent(DingdanRuKuActivity.this, ChuRuKuActivity.class);
                setResult(8, intent1);
                finish();
                return;
            }
        }
        @Override
        public void onFailure(Call<AddToBehalfOrderBean> call, Throwable t) {
            // A network failure only shows a toast and leaves the screen open, so the user can
            // submit again.
            ToastUtil.showShort("服务器异常！");
        }
    };

    //获取创建入库单页面信息
    public void getProductIOCreateDto() {
        TMServerApi serverApi = retrofit.create(TMServerApi.class);
        Map<String, Object> param = new HashMap<>();
        param.put("IoType", 1);//出入库类型 ，出库-0 ，入库-1
        Call<GetProductIOCreateDtoBean> GetProductIOCreateDtoCall = serverApi.GetProductIOCreateDtoCall(getHeader(), param);
        GetProductIOCreateDtoCall.enqueue(getProductIOCreateDtoBeanCallback);
    }

    //获取创建入库单页面信息回调
    Callback<GetProductIOCreateDtoBean> getProductIOCreateDtoBeanCallback = new Callback<GetProductIOCreateDtoBean>() {
        @Override
        public void onResponse(Call<GetProductIOCreateDtoBean> call, Response<GetProductIOCreateDtoBean> response) {
            GetProductIOCreateDtoBean bean = response.body();
            if (bean == null) {
                TipsDialog.showTipsDialogSingle(activity, getString(R.string.tips), "服务器异常！");
                return;
            }
            if (bean.isIsError()) {
                // An error message containing "登录" opens LoginActivity through
                // IntentUtil.startActivityFinish; any other message is shown in a dialog.
                if (bean.getMessage().indexOf("登录") != -1) {
                    IntentUtil.startActivityFinish(activity, LoginActivity.class);
                } else {
                    TipsDialog.showTipsDialogSingle(activity, getString(R.string.tips), bean.getMessage());
                }
            } else {
                WarehouseList = bean.getWarehouseList();
                InOrderNum = bean.getOrderNumber();
                rukunumber.setText(InOrderNum);
                // The first warehouse becomes the default. With an empty list, cangkuid keeps its
                // earlier value, "0" at first.
                if (WarehouseList.size() > 0) {
                    cangkutext.setText(bean.getWarehouseList().get(0).getText());
                    cangkuid = bean.getWarehouseList().get(0).getValue();
                } else {
                    ToastUtil.showShort("未查询到仓库");
                }
            }
        }

        @Override
        public void onFailure(Call<GetProductIOCreateDtoBean> call, Throwable t) {
        }
    };

    //*订单列表回调
    Callback<GetGongYingOrderByOrderNumberBean> getPFProductOrderFromOrderBeanCallback = new Callback<GetGongYingOrderByOrderNumberBean>() {
        @Override
        public void onResponse(Call<GetGongYingOrderByOrderNumberBean> call, Response<GetGongYingOrderByOrderNumberBean> response) {
            GetGongYingOrderByOrderNumberBean bean = response.body();
            if (bean == null) {
                TipsDialog.showTipsDialogSingle(activity, "提示", "服务器异常");
                return;
            }
            //用订单商品重新填充列表
            beanList1.clear();
            // The old list object is emptied, then the field is pointed at the server's list,
            // which the adapter created below will hold.
            beanList1 = bean.getData().getPFPurchaseOrder_ProductList();
            //  入库数量showNum1，默认值-1
            for (int i = 0; i < beanList1.size(); i++) {
                // Each row is reset to -1, the "untouched" mark that the submit check excludes.
                beanList1.get(i).setShowNum1((float) -1);
            }

            if (bean.isIsError()) {
                TipsDialog.showTipsDialogSingle(activity, "提示", bean.getMessage());
                return;
            } else {
                titles.setText(bean.getData().getPFPurchaseOrder().getSupplierName());
                //计算未入库商品总数
                float num = 0;
                for (int i = 0; i < beanList1.size(); i++) {
                    num += (beanList1.get(i).getShowNum() - beanList1.get(i).getWarehousingNum());
                }
                // Printed with two decimals. setDataList later overwrites this same label with the
                // sum of the entered quantities.
                alltextr.setText(String.format("%.2f", num));
                order_numtxt1.setText(bean.getData().getPFPurchaseOrder().getOrderNumber() + "");
                if (beanList1.size() > 0) {
                    no_proudect.setVisibility(View.GONE);
                } else {
                    no_proudect.setVisibility(View.VISIBLE);
                }
                // A new adapter is created on each load, bound to the newly assigned beanList1,
                // with this activity as its delete and dialog listener.
                adapter1 = new DingdanRuKuRecyclerAdapter(activity, beanList1, DingdanRuKuActivity.this);
                adapter1.setDelProduct(DingdanRuKuActivity.this);
                adapter1.setDialogShow(DingdanRuKuActivity.this);
                recyclerView.setAdapter(adapter1);
            }
        }

        @Override
        public void onFailure(Call<GetGongYingOrderByOrderNumberBean> call, Throwable t) {

        }
    };

    //供应链订单单号获取商品信息
    public void GetPFProductOrderFromOrder(String OrderNumber) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("OrderNumber", OrderNumber);

        TMServerApi serverApi = retrofit.create(TMServerApi.class);
        Call<GetGongYingOrderByOrderNumberBean> getPFProductOrderFromOrderBeanCall = serverApi.GetGongYingOrderByOrderNumberCall(getHeader(), map);
        getPFProductOrderFromOrderBeanCall.enqueue(getPFProductOrderFromOrderBeanCallback);
    }

    // 刷新数量
    public void setDataList(int position, String value) {
        // The value is parsed with Float.valueOf into the row at position, which indexes beanList1
        // directly.
        beanList1.get(position).setShowNum1(Float.valueOf(value));
//        计算数量
        float allcount = 0;
        // Sums showNum1 over all rows and replaces the remaining-total label that the load
        // callback set.
        for (int i = 0; i < beanList1.size(); i++) {
            allcount += beanList1.get(i).getShowNum1();
        }
        alltextr.setText(String.format("%.2f", allcount));
    }

    @Override
    public void change(GetGongYingOrderByOrderNumberBean.DataBean.PFPurchaseOrderProductListBean bean, float count, int position) {
    }

    @Override
    public void change1(GetGongYingOrderByOrderNumberBean.DataBean.PFPurchaseOrderProductListBean bean, float count, int position) {
    }

    /**
     * A delete request from the adapter goes straight to the server removal in delProduct.
     */
    @Override
    public void del(CartListBean bean) {
        //入库商品删除
        delProduct(bean);
    }

    @Override
    public void beizhu(CartListBean bean) {
    }

    //入库商品弹窗
    @Override
    public void showDialog(GetGongYingOrderByOrderNumberBean.DataBean.PFPurchaseOrderProductListBean bean) {
        // This activity is registered as the dialog's Beizhu listener, so the dialog's result
        // comes back here.
        SHRuKuDialog1 chuRuKuDialog = new SHRuKuDialog1(activity, bean);
        chuRuKuDialog.setBeizhu(this);
        chuRuKuDialog.show();

    }

    @Override
    public void pushUi(GetGongYingOrderByOrderNumberBean.DataBean.PFPurchaseOrderProductListBean beans) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // toggleSoftInput flips the keyboard state, and HIDE_NOT_ALWAYS lets a keyboard that is
        // showing be hidden.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);

        for (int i = 0; i < beanList1.size(); i++) {
            // Rows are matched by style id, so every row sharing that style gets the remark and is
            // redrawn one by one.
            if (beanList1.get(i).getProduct_StyleId() == beans.getProduct_StyleId()) {
                beanList1.get(i).setRemark(beans.getRemark());
                adapter1.notifyItemChanged(i);
            }
        }
    }


    /**
     * Sends the cart entry id as JSON to GetRemoveCartCall; the result is handled in
     * getRemoveCartCallBack.
     */
    public void delProduct(CartListBean cartBean) {
        //设置传递参数
        PostAddToBehalfOrderBean bean = new PostAddToBehalfOrderBean();
        bean.setCartId(cartBean.getId() + "");
        Gson gson = new Gson();
        String data = gson.toJson(bean);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data);
        retrofit = RetrofitUtil.newInstance().getRetrofit();
        TMServerApi serverApi = retrofit.create(TMServerApi.class);
        Call<AddToBehalfOrderBean> GetRemoveCartCall = serverApi.GetRemoveCartCall(getHeader(), requestBody);
        GetRemoveCartCall.enqueue(getRemoveCartCallBack);
    }

    //删除商品回调
    Callback<AddToBehalfOrderBean> getRemoveCartCallBack = new Callback<AddToBehalfOrderBean>() {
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
                // On success the lines are reloaded, which also resets every entered quantity to
                // -1.
                GetPFProductOrderFromOrder(OrderNum);
            }
        }

        @Override
        public void onFailure(Call<AddToBehalfOrderBean> call, Throwable t) {

        }
    };

    @Override
    public void onPushUi(GetProductIOCreateDtoBean.WarehouseListBean bean) {
        if (duoDanWeiDialog1 != null) {
            duoDanWeiDialog1.close();
        }
        // Updates both the id used by setdata and the label the user sees.
        cangkuid = bean.getValue();
        cangkutext.setText(bean.getText());
    }

    @Override
    public void refresPriorityListUI1(GetProductStyleListByBarCodeBean bean) {
//获取产品回调
    }

    @Override
    public void onChangKu(String name, String position) {
        //入库仓库选择
        cangkutext.setText(name);
        // The position argument is stored as the warehouse id itself.
        cangkuid = position;
    }

    @Override
    public void onChangKu(String name, String position, int flag) {
        //出库仓库选择
    }

    private CRKDuoDanWeiDialog1 duoDanWeiDialog1;

    @Override
    public void onPushUi1(String name) {
        yfxx.setText(name);
        // Labels that match no case change the text but leave yfxxflag as it was.
        switch (name) {
            case "无":
                yfxxflag=-1;
                break;
            case "我方承担":
                yfxxflag=1;
                break;
            case "我方垫付":
                yfxxflag=2;
                break;
        }
    }

}
