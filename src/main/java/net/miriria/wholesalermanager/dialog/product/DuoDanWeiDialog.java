/*
 * Shows a bottom-anchored dialog where the user picks a unit and a quantity for one cloud product
 * and adds it to a behalf order through a server call. The constructor stores the product and then
 * calls initUI, which fills in the name, price and unit grid, and takes a starting quantity from
 * the shared ProductActivity.productListBeanList. Tapping a grid item changes mId, the unit text
 * and the shown price, and the plus and minus buttons step the quantity text. Confirming posts the
 * quantity and mId with DaiXiaDanActivity's DraftsId and uid, closes the dialog, and calls the
 * registered PushUi1 listener when the server reports success.
 */
package net.miriria.wholesalermanager.dialog.product;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.miriria.swiperefreshrecycler.SwipeRefreshRecyclerView;
import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.activity.DaiXiaDanActivity;
import net.miriria.wholesalermanager.activity.order.ProductActivity;
import net.miriria.wholesalermanager.adapter.MineGridAdapter3;
import net.miriria.wholesalermanager.adapter.product.ProductClass1Adapter;
import net.miriria.wholesalermanager.api.TMServerApi;
import net.miriria.wholesalermanager.base.basedialog.HtBaseDialog;
import net.miriria.wholesalermanager.bean.MyListBean;
import net.miriria.wholesalermanager.bean.ProductBean;
import net.miriria.wholesalermanager.bean.result.GouwucheBean;
import net.miriria.wholesalermanager.bean.result.order.AddBehalfBean;
import net.miriria.wholesalermanager.bean.result.product.GetCGCloudProductByIdBean;
import net.miriria.wholesalermanager.bean.result.product.ProuductListBean;
import net.miriria.wholesalermanager.dialog.ProgressDialog;
import net.miriria.wholesalermanager.dialog.TipsDialog;
import net.miriria.wholesalermanager.util.DisplayMetricsUtil;
import net.miriria.wholesalermanager.util.FinalKit;
import net.miriria.wholesalermanager.util.RetrofitUtil;
import net.miriria.wholesalermanager.util.ShaPreUtil;
import net.miriria.wholesalermanager.util.ToastUtil;
import net.miriria.wholesalermanager.widget.SoftKeyBoardListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class DuoDanWeiDialog extends HtBaseDialog implements SwipeRefreshRecyclerView.LoadDataCallback, ProductClass1Adapter.updeatproduct,AdapterView.OnItemClickListener {
    /**
     * Static and shared by every instance: true while the soft keyboard is shown and false after
     * it hides, as set by the listener registered in initUI.
     */
    public static boolean flag = true;
    private List<GouwucheBean.DataBean.ProductListBean> classBeanList;
    /**
     * Id of the selected unit, sent as Unit_Id. initUI starts it at the first unit's id and
     * onItemClick replaces it with the tapped grid item's value.
     */
    private int mId;
    private GouwucheBean.DataBean.ProductListBean bean;
    private float count;
    private TextView selectView;
    private TextView name_id;
    private TextView price_id;
    private EditText counts;
    private TextView showunitlisttext;
    protected ProgressDialog progressDialog;
    private ImageView add;
    private ImageView jian;
    private SwipeRefreshRecyclerView listView;
    /**
     * The product the dialog shows. When it is null, initUI binds no views and sets no listeners.
     */
    private ProuductListBean.CloudProductListBean prodouctbean;
    private GetCGCloudProductByIdBean.CloudProductListBean prodouctbean1;
    private TextView allCountView;
    private TextView allPriceView;
    private ProductClass1Adapter classAdapter;
    //分类适配器需要用到的类别名称
    private String mClassName;
    protected ShaPreUtil shaPreUtil;
        private LinearLayout countview;
    private GridView danwei_name;

    private MineGridAdapter3 adapter3;
    /**
     * initUI has to run after prodouctbean is assigned because it reads it. Touches outside the
     * dialog do not cancel it, so only the cancel and ok buttons close it.
     */
    public DuoDanWeiDialog(Activity activity, ProuductListBean.CloudProductListBean  prodouctbean) {
        super(activity, R.layout.dialog_class_duodanwei);
        progressDialog = new ProgressDialog(activity);
        this.prodouctbean=prodouctbean;
            float w=DisplayMetricsUtil.dpToPx(activity, 100);
        float h=DisplayMetricsUtil.dpToPx(activity, 50);
        setOffset(0);
        setGravity(Gravity.BOTTOM);
        dialog.setCanceledOnTouchOutside(false);
        initUI();
    }
    /**
     * Pending quantity edits, each a ProductBean holding a cart line id and a count, collected by
     * onUpdeatProduct.
     */
    private List<ProductBean> list = new ArrayList<>();
    /**
     * True after onUpdeatProduct has recorded an edit and false again after onUpdeatProduct1 sends
     * one directly.
     */
    private boolean upProductFlag = false;
    @Override
    public void initUI() {
        if(prodouctbean!=null){
            selectView = dialog.findViewById(R.id.select_tv_id);
            selectView.setOnClickListener(this);
             add= dialog.findViewById(R.id.jia_id);
            add.setOnClickListener(this);
            jian= dialog.findViewById(R.id.jian_id);
            jian.setOnClickListener(this);
            showunitlisttext= dialog.findViewById(R.id.showunitlisttext);
            // Expects a non-empty unit list, because get(0) throws otherwise. It writes the first
            // unit as "1<name>=<count><name>", so a unit "box" with count 12 shows "1box=12box".
            showunitlisttext.setText("1"+(prodouctbean.getUnitList().get(0)).getUnitName()+"="+(prodouctbean.getUnitList().get(0)).getCount()+(prodouctbean.getUnitList().get(0)).getUnitName());
            classBeanList = new ArrayList<>();
            name_id = dialog.findViewById(R.id.name_id);
            name_id.setText(prodouctbean.getProductName() + "  " + prodouctbean.getStyleName());
            price_id = dialog.findViewById(R.id.price_id);
            price_id.setText("￥" + prodouctbean.getPrice());
            counts = dialog.findViewById(R.id.count);
            counts.setText("1");
            // When a shared cart entry's style id equals this product's id, the field shows that
            // entry's ShowCount instead of 1, and the cursor moves to the end. If several entries
            // match, the last one wins. isInteger trims a whole value such as 3.0 to "3".
            for (int i=0;i< ProductActivity.productListBeanList.size();i++){
                if(prodouctbean.getId()== ProductActivity.productListBeanList.get(i).getPFCProduct_StyleId()){
                    counts.setText(isInteger(""+ProductActivity.productListBeanList.get(i).getShowCount()));
                    counts.setSelection(isInteger(""+ProductActivity.productListBeanList.get(i).getShowCount()).length());
                }
            }
            danwei_name = dialog.findViewById(R.id.danwei_name);
            // Adds one grid item per unit, with the unit name as title and the unit id as value.
            // Only index 0 starts checked, which matches the initial mId.
            for(int i=0;i<prodouctbean.getUnitList().size();i++){
                MyListBean bean=new MyListBean();
                bean.setTitle(prodouctbean.getUnitList().get(i).getUnitName());
                bean.setValue(prodouctbean.getUnitList().get(i).getId());
                if(i==0){
                    bean.setChick(true);
                    mId=prodouctbean.getUnitList().get(0).getId();
                }
                else {
                    bean.setChick(false);
                }
                listdw.add(i,bean);
            }
            adapter3=new MineGridAdapter3(activity,listdw);
            danwei_name.setAdapter(adapter3);
            danwei_name.setOnItemClickListener(this);
            TextView okView = dialog.findViewById(R.id.ok_tv_id);
            okView.setOnClickListener(this);

            // Only the static flag changes here. Its value follows the latest keyboard show or
            // hide event from any open instance.
            SoftKeyBoardListener.setListener(activity, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
                @Override
                public void keyBoardShow(int height) {
                    flag = true;
                }

                @Override
                public void keyBoardHide(int height) {
                     flag=false;
                    if (upProductFlag) {
                        for (int i = 0; i < list.size(); i++) {
                        }
                    }
                }
            });
        }
    }

    /**
     * Backing list for the unit grid. Field initializers run before the constructor body, so the
     * list already exists when initUI fills it from the constructor.
     */
    private List<MyListBean> listdw=new ArrayList<>();
    @Override
    public void onClick(View v) {
        try {
        switch (v.getId()) {
            case R.id.jia_id:
                    // Parses the field as a float and adds 1, e.g. "2" becomes 3.0 and is shown as
                    // "3". The cursor is then moved to the end of the new text. An empty or
                    // non-numeric field throws here and the catch below shows a toast.
                    counts.setText(isInteger("" + (Float.valueOf(counts.getText().toString()) + 1)));
                    counts.setSelection(counts.getText().length());
                break;
            case R.id.jian_id:
                // A quantity of 1 or less is left unchanged and a toast is shown instead.
                if(Float.valueOf(counts.getText().toString())> 1f) {
                    counts.setText(isInteger("" + (Float.valueOf(counts.getText().toString()) - 1)));
                    counts.setSelection(counts.getText().length());
                }else {
                    ToastUtil.showShort("请输入正确数量");
                }
                break;
            case R.id.ok_tv_id:
                // The request is only enqueued, and close() runs at once, so the response arrives
                // after the dialog is gone. If the text does not parse, the exception skips
                // close() and the dialog stays open.
                GetBehalfOrderProductListCall(Float.valueOf(counts.getText().toString()), mId);
                close();
                break;
            case R.id.select_tv_id://点击取消
                close();
                break;
        }
        } catch (NumberFormatException e) {
            ToastUtil.showShort("请输入正确数量");
        }
    }


    /**
     * 加入购物车
     */
    public void GetBehalfOrderProductListCall(float num, int id) {
        // The progress dialog stays up until one of the callback's two methods closes it. OrderId
        // is sent only when DraftsId is non-zero, so 0 means there is no draft order. The pftoken
        // header is read from shared preferences under the Token key on every call.
        progressDialog.show();
        Map<String, Object> param = new HashMap<>();
        param.put("CloudStyleId", prodouctbean.getId());
        param.put("Num", num);
            if(DaiXiaDanActivity.DraftsId!=0){
            param.put("OrderId", DaiXiaDanActivity.DraftsId);
        }
        param.put("CGUserId",DaiXiaDanActivity.uid);
        param.put("Unit_Id",id);
        Retrofit retrofit = RetrofitUtil.newInstance().getRetrofit();
        TMServerApi serverApi = retrofit.create(TMServerApi.class);
        shaPreUtil = ShaPreUtil.newInstance(activity.getApplicationContext());
        final Map<String, String> header = new HashMap<>();
        header.put("pftoken", shaPreUtil.getString(ShaPreUtil.SharePreKey.Token.name()));
        Call<AddBehalfBean> addBehalfBeanCall = serverApi.GetAddBehalfCall(header, param);
        addBehalfBeanCall.enqueue(addBehalfBeanCallback11);
    }

    /**
     * A null body, which Retrofit gives for a non-2xx response, shows the server-error tip. A body
     * flagged as an error shows the server's message. Otherwise the PushUi1 listener, if one is
     * set, runs before the success toast. onFailure only hides the progress dialog and shows
     * nothing.
     */
    Callback<AddBehalfBean> addBehalfBeanCallback11 = new Callback<AddBehalfBean>() {
        @Override
        public void onResponse(Call<AddBehalfBean> call, Response<AddBehalfBean> response) {
            progressDialog.close();
            AddBehalfBean bean = response.body();
            if (bean == null) {
                TipsDialog.showTipsDialogSingle(activity, FinalKit.getString(R.string.dialog_tips), FinalKit.getString(R.string.server_errro));
                return;
            }
            if (bean.isIsError()) {
                TipsDialog.showTipsDialogSingle(activity, FinalKit.getString(R.string.dialog_tips), bean.getMessage());
            } else {
                if(pushUi!=null){
                    pushUi.onPushUi1();
                }
                ToastUtil.showShort("添加成功");
            }
        }
        @Override
        public void onFailure(Call<AddBehalfBean> call, Throwable t) {
            progressDialog.close();
        }
    };

    /**
     * Changes the quantity of an existing cart line, identified by CartId, for the current behalf
     * user. Its result goes to addBehalfBeanCallback, not to the add callback.
     */
    public void updateBehalfOrderProductCall(float num, int puctid) {
        progressDialog.show();
        Map<String, Object> param = new HashMap<>();
        param.put("CGUserId", DaiXiaDanActivity.uid);
        param.put("Num", num);
        param.put("CartId", puctid);
        Retrofit retrofit = RetrofitUtil.newInstance().getRetrofit();
        TMServerApi serverApi = retrofit.create(TMServerApi.class);
        shaPreUtil = ShaPreUtil.newInstance(activity.getApplicationContext());
        final Map<String, String> header = new HashMap<>();
        header.put("pftoken", shaPreUtil.getString(ShaPreUtil.SharePreKey.Token.name()));
        Call<AddBehalfBean> UpdateBehalfOrderProductCall = serverApi.UpdateBehalfOrderProductCall(header, param);
        UpdateBehalfOrderProductCall.enqueue(addBehalfBeanCallback);
    }

    /**
     * Handles the result the same way as the add callback, except that it never notifies the
     * PushUi1 listener.
     */
    Callback<AddBehalfBean> addBehalfBeanCallback = new Callback<AddBehalfBean>() {
        @Override
        public void onResponse(Call<AddBehalfBean> call, Response<AddBehalfBean> response) {
            progressDialog.close();
            AddBehalfBean bean = response.body();
            if (bean == null) {
                TipsDialog.showTipsDialogSingle(activity, FinalKit.getString(R.string.tips), "服务器异常！");
                return;
            }
            if (bean.isIsError()) {
                TipsDialog.showTipsDialogSingle(activity, FinalKit.getString(R.string.tips), bean.getMessage());
            } else {
                ToastUtil.showShort("修改成功");
            }
        }
        @Override
        public void onFailure(Call<AddBehalfBean> call, Throwable t) {
            progressDialog.close();
        }
    };

    @Override
    public void onUpdeatProduct(GouwucheBean.DataBean.ProductListBean bean, float count) {
        upProductFlag = true;
        if (count > 0) {
            this.count = count;
            this.bean = bean;
            ProductBean bean1 = new ProductBean();
            bean1.setCount(count);
            bean1.setId(bean.getId());
            if (list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getId() == bean.getId()) {
                        list.remove(i);
                        list.add(bean1);
                    } else {
                        list.add(bean1);
                    }
                }
            } else {
                list.add(bean1);
            }
        } else {
            ToastUtil.showShort("请正确输入数量");
        }
    }

    @Override
    public void onUpdeatProduct1(GouwucheBean.DataBean.ProductListBean bean, float count) {
        upProductFlag = false;
        if (count > 0) {
            updateBehalfOrderProductCall(count, bean.getId());
        } else {
            ToastUtil.showShort("请正确输入数量");
        }
    }

    /**
     * Deletion from the adapter is accepted but does nothing in this dialog.
     */
    @Override
    public void onDelete(GouwucheBean.DataBean.ProductListBean bean, float count) {
    }

    @Override
    public void onPullDownData() {
        listView.onLoadComplete();
    }

    @Override
    public void onPullUpData() {
    }

    /**
     * Lets the host react after an add succeeds, for example by reloading its cart.
     */
    public interface PushUi1 {
        void onPushUi1();
    }

    private PushUi1 pushUi;
    /**
     * A null listener is allowed, because the add callback checks for it before calling.
     */
    public void setPushUi1(PushUi1 pushUi) {
        this.pushUi=pushUi;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Checks the tapped unit and clears every other one, so exactly one grid item stays
        // checked. mId comes from the grid item's value, which holds the unit id.
        listdw.get(position).setChick(true);
        showunitlisttext.setText("1"+(prodouctbean.getUnitList().get(position)).getUnitName()+"="+(prodouctbean.getUnitList().get(position)).getCount()+(prodouctbean.getUnitList().get(0)).getUnitName());
        mId=listdw.get(position).getValue();
        for (int i=0;i<listdw.size();i++){
            if(i!=position) {
                listdw.get(i).setChick(false);
            }
        }
        adapter3.notifyDataSetChanged();
        if(prodouctbean.getUnitList().size()>0) {
            // The price becomes the unit's count times the base price, with two decimals. For
            // example, a count of 12 at price 2.5 shows "￥30.00".
            price_id.setText("￥" + String.format("%.2f",(prodouctbean.getUnitList().get(position).getCount() * prodouctbean.getPrice())));
        }
    }
    /**
     * Gives whole numbers without a decimal part and returns any other value unchanged. For
     * example, "3.0" becomes "3" and "2.5" stays "2.5". Text that is not a number throws
     * NumberFormatException, which onClick catches.
     */
    public static String  isInteger(String str) {
        if((Float.valueOf(str)%1)==0) {
            return (int) Float.parseFloat(str) + "";
        }else {
            return str;
        }
    }
}
