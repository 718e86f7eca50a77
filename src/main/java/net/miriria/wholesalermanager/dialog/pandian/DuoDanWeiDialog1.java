/*
 * A bottom dialog for picking the quantity and unit of one product. initUI shows the product's
 * name, price and unit summary, takes the quantity from a matching entry in
 * ProductActivity.productListBeanList, and builds a unit grid with the first unit selected. The
 * plus and minus buttons change the quantity, and tapping a unit recalculates the shown price. OK
 * passes the product, quantity and selected unit id to the PushUi1 listener. The class also sends
 * add and update requests for the behalf order through Retrofit, using the stored token as a
 * header and showing a progress dialog until the reply arrives. The ProductClass1Adapter callbacks
 * either queue count changes in list or send them immediately.
 */
package net.miriria.wholesalermanager.dialog.pandian;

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

/**
 * 购物车中修改多个单位的dialog
 */

public class DuoDanWeiDialog1 extends HtBaseDialog implements SwipeRefreshRecyclerView.LoadDataCallback, ProductClass1Adapter.updeatproduct
        , AdapterView.OnItemClickListener {

    private SwipeRefreshRecyclerView listView;
    private ProductClass1Adapter classAdapter;
    private TextView allPriceView;
    private TextView allCountView;
    private LinearLayout countview;

    private TextView selectView;
    private ImageView add;
    private ImageView jian;
    private EditText counts;
    private TextView price_id;
    private TextView name_id;
    private String mClassName;
    private List<GouwucheBean.DataBean.ProductListBean> classBeanList;
    private float count;
    private GouwucheBean.DataBean.ProductListBean bean;
    /**
     * These are pending count changes, with at most one ProductBean per product id, filled by
     * onUpdeatProduct.
     */
    private List<ProductBean> list = new ArrayList<>();
    /**
     * This is set true by onUpdeatProduct and false by onUpdeatProduct1. It is checked when the
     * keyboard hides.
     */
    private boolean upProductFlag = false;
    private PushUi1 pushUi;
    private ProuductListBean.CloudProductListBean prodouctbean;
    private GridView danwei_name;
    private MineGridAdapter3 adapter3;
    /**
     * These are the unit grid models. Each model's value holds the unit's id, in the same order as
     * the product's unit list.
     */
    private List<MyListBean> listdw = new ArrayList<>();
    private TextView showunitlisttext;
    protected ProgressDialog progressDialog;
    /**
     * This is the selected unit's id, sent as Unit_Id and passed to onPushUi1. It starts as the
     * first unit's id, and stays 0 if the product has no units.
     */
    private int mId;
    protected  ShaPreUtil shaPreUtil;
    /**
     * This flag is static, so it is shared by every instance. It tracks whether the soft keyboard
     * is showing and starts as true.
     */
    public static boolean flag =true;

    public DuoDanWeiDialog1(Activity activity, ProuductListBean.CloudProductListBean bean) {
        super(activity, R.layout.dialog_class_duodanwei);
        // The progress dialog is created here so that both request methods and their callbacks can
        // show and close it.
        progressDialog = new ProgressDialog(activity);
        this.prodouctbean = bean;
        float height = DisplayMetricsUtil.dpToPx(activity, 100);
        float width = DisplayMetricsUtil.dpToPx(activity, 50);
        setOffset(0);
        // Gravity is set to the bottom with zero offset, and touches outside do not close the
        // dialog.
        setGravity(Gravity.BOTTOM);
        dialog.setCanceledOnTouchOutside(false);
        // initUI reads prodouctbean, so it must run after that field is assigned.
        initUI();
    }

    @Override
    public void initUI() {
        selectView = dialog.findViewById(R.id.select_tv_id);
        selectView.setOnClickListener(this);

        add = dialog.findViewById(R.id.jia_id);
        add.setOnClickListener(this);
        jian = dialog.findViewById(R.id.jian_id);
        jian.setOnClickListener(this);

        showunitlisttext = dialog.findViewById(R.id.showunitlisttext);
        showunitlisttext.setText(prodouctbean.getShowUnitListText());

        classBeanList = new ArrayList<>();
        name_id = dialog.findViewById(R.id.name_id);

        name_id.setText(prodouctbean.getProductName() + " " + prodouctbean.getStyleName());
        price_id = dialog.findViewById(R.id.price_id);
        price_id.setText("￥" + prodouctbean.getPrice());
        counts = dialog.findViewById(R.id.count);

        // The quantity defaults to "1" when no entry in the product list has this style id.
        counts.setText("1");
        // This scans the static product list for entries whose style id equals this product's id,
        // and the last match wins. isInteger trims whole numbers, so a showCount of 2.0 shows as
        // "2". The cursor is placed at the end of the text.
        for (int i = 0; i < ProductActivity.productListBeanList.size(); i++) {
            if (prodouctbean.getId() == ProductActivity.productListBeanList.get(i).getPFCProduct_StyleId()) {

                counts.setText(isInteger(ProductActivity.productListBeanList.get(i).getShowCount() + "") + "");

                counts.setSelection(isInteger(ProductActivity.productListBeanList.get(i).getShowCount() + "").length());
            }
        }
        danwei_name = dialog.findViewById(R.id.danwei_name);
        for (int i = 0; i < prodouctbean.getUnitList().size(); i++) {
            MyListBean bean = new MyListBean();
            bean.setTitle(prodouctbean.getUnitList().get(i).getUnitName());
            bean.setValue(prodouctbean.getUnitList().get(i).getId());

            // Only the first unit starts checked, and its id becomes mId.
            if (i == 0) {
                bean.setChick(true);
                mId = prodouctbean.getUnitList().get(0).getId();
            } else {
                bean.setChick(false);

            }
            listdw.add(i, bean);
        }
        adapter3 = new MineGridAdapter3(activity, listdw);
        danwei_name.setAdapter(adapter3);
        danwei_name.setOnItemClickListener(this);
        TextView okView = dialog.findViewById(R.id.ok_tv_id);
        okView.setOnClickListener(this);
        // The listener keeps the static flag in step with the keyboard: true when the keyboard is
        // shown, false when it is hidden.
        SoftKeyBoardListener.setListener(activity, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                flag = true;
            }

            @Override
            public void keyBoardHide(int height) {
                flag = false;
                if (upProductFlag) {
                    for (int i = 0; i < list.size(); i++) {
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The try covers every case, so a NumberFormatException from any Float.valueOf ends in the
        // same toast instead of a crash.
        try {
        switch (v.getId()) {
            case R.id.jia_id:
                // Float.valueOf throws NumberFormatException when the field is empty or not a
                // number; the catch below shows a toast. isInteger drops a ".0", so 2 + 1 shows
                // "3" rather than "3.0".
                counts.setText(isInteger((Float.valueOf(counts.getText().toString()) + 1) + "") + "");
                counts.setSelection(counts.getText().length());
                break;
            case R.id.jian_id:
                // The count is lowered by 1 only while the current value is above 0. Example: 3
                // becomes 2. At 0 or below, the text is left alone and a toast asks for a valid
                // quantity.
                if (Float.valueOf(counts.getText().toString()) > 0) {
                    counts.setText(isInteger((Float.valueOf(counts.getText().toString()) - 1) + "") + "");
                    counts.setSelection(counts.getText().length());
                } else {
                    ToastUtil.showShort("请输入正确数量");
                }
                break;
            case R.id.ok_tv_id:
                // OK sends the parsed quantity and the selected unit id. Nothing happens if no
                // listener is set, and the dialog stays open.
                if (pushUi != null) {
                    pushUi.onPushUi1(prodouctbean, Float.valueOf(counts.getText().toString()), mId);
                }
                break;
            case R.id.select_tv_id:
                close();
                break;
        }
        } catch (NumberFormatException e) {
            ToastUtil.showShort("请输入正确数量");
        }
    }

    /**
     * This adds the product to the behalf order. The request carries the product id as
     * CloudStyleId, the quantity as Num, the buyer as CGUserId and the unit as Unit_Id. The call
     * is asynchronous, and addBehalfBeanCallback11 closes the progress dialog and reports the
     * result.
     */
    public void GetBehalfOrderProductListCall(float count, int mId) {
        progressDialog.show();
        Map<String, Object> param = new HashMap<>();
        param.put("CloudStyleId", prodouctbean.getId());
        param.put("Num", count);

        // OrderId is sent only when DaiXiaDanActivity.DraftsId is nonzero. When it is 0, the key
        // is left out completely.
        if (DaiXiaDanActivity.DraftsId != 0) {
            param.put("OrderId", DaiXiaDanActivity.DraftsId);
        }
        param.put("CGUserId", DaiXiaDanActivity.uid);
        param.put("Unit_Id", mId);

        Retrofit retrofit = RetrofitUtil.newInstance().getRetrofit();
        TMServerApi serverApi = retrofit.create(TMServerApi.class);
        shaPreUtil = ShaPreUtil.newInstance(activity.getApplicationContext());
        Map<String, String> header = new HashMap<>();
        // The pftoken header is the Token value saved in shared preferences.
        header.put("pftoken", shaPreUtil.getString(ShaPreUtil.SharePreKey.Token.name()));

        Call<AddBehalfBean> addBehalfBeanCall = serverApi.GetAddBehalfCall(header, param);
        addBehalfBeanCall.enqueue(addBehalfBeanCallback11);
    }

    /**
     * Every path closes the progress dialog. A null body, which Retrofit returns for non-success
     * responses, shows the generic server-error tip. A reply flagged as an error shows its
     * message, and any other reply toasts a success message. A network failure only closes the
     * progress dialog.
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
                ToastUtil.showShort("添加成功");
            }
        }

        @Override
        public void onFailure(Call<AddBehalfBean> call, Throwable t) {
            progressDialog.close();
        }
    };

    /**
     * This updates a cart line: puctid is sent as CartId together with the new Num and the buyer
     * id. No unit or order id is included. The result is handled by addBehalfBeanCallback.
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
        Map<String, String> header = new HashMap<>();
        header.put("pftoken", shaPreUtil.getString(ShaPreUtil.SharePreKey.Token.name()));
        Call<AddBehalfBean> UpdateBehalfOrderProductCall = serverApi.UpdateBehalfOrderProductCall(header, param);
        UpdateBehalfOrderProductCall.enqueue(addBehalfBeanCallback);
    }

    /**
     * The handling matches addBehalfBeanCallback11, except for the tips title and the literal
     * server-error text.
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
            //修改数量
            this.count = count;
            this.bean = bean;
            ProductBean bean1 = new ProductBean();
            bean1.setCount(count);
            bean1.setId(bean.getId());


            if (list.size() > 0) {
                // 已有同一商品时替换，否则追加
                boolean replaced = false;
                // A replaced entry moves to the end of the list. Example: [A:2, B:1] updated with
                // A:5 becomes [B:1, A:5].
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getId() == bean.getId()) {
                        list.remove(i);
                        list.add(bean1);
                        replaced = true;
                        break;
                    }
                }
                if (!replaced) {
                    list.add(bean1);
                }
            } else {
                list.add(bean1);
            }
        } else {
            ToastUtil.showShort("请正确输入数量");
        }
    }

    @Override
    public void onDelete(GouwucheBean.DataBean.ProductListBean bean, float count) {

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

    @Override
    public void onPullDownData() {
        listView.onLoadComplete();
    }

    @Override
    public void onPullUpData() {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        listdw.get(position).setChick(true);
        mId = listdw.get(position).getValue();
        for (int i = 0; i < listdw.size(); i++) {
            if (i != position) {
                listdw.get(i).setChick(false);
            }
        }
        adapter3.notifyDataSetChanged();
        if (prodouctbean.getUnitList().size() > 0) {
            price_id.setText("￥" + String.format("%.2f", prodouctbean.getPrice() * prodouctbean.getUnitList().get(position).getCount()));

        }
    }

    public void setPushUi1(PushUi1 pushUi) {
        this.pushUi = pushUi;
    }

    public interface PushUi1 {
        /**
         * The float quantity from onClick is widened to double here.
         */
        void onPushUi1(ProuductListBean.CloudProductListBean prodouctbean, double num, int mId);
    }

    /**
     * 判断字符串是否能转整型  不是整数就返回字符串
     */
    public static String isInteger(String strInt) {
        // The text is parsed as a float. Whole values come back without a fraction, so "3.0" gives
        // "3", while "2.5" is returned unchanged. Text that is not a number throws
        // NumberFormatException, which callers in onClick catch. Values outside the int range are
        // clamped by the cast.
        String str = "";
        if (Float.valueOf(strInt) % 1 == 0) {
            int b = (int) Float.parseFloat(strInt);
            str = b + "";
        } else {
            str = strInt;
        }
        return str;
    }
}
