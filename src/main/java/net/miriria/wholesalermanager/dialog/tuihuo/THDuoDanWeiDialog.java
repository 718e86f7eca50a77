/*
 * Picks a return quantity and a unit for one product and writes the result into the static
 * TuiHuoActivity.ProductList. initUI shows the name and base price and prefills the count from any
 * list entry with the same id. It also builds a unit grid with the first unit preselected;
 * choosing another unit multiplies the shown price by that unit's count. OK removes same-id
 * entries and adds the product bean carrying the count, unit id, unit name, unit count and price,
 * then notifies PushUi1 and closes. The class also holds Retrofit calls that add or update
 * behalf-order products using DaiXiaDanActivity.uid and a token header, plus adapter callbacks
 * that collect edited counts in list.
 */
package net.miriria.wholesalermanager.dialog.tuihuo;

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
import net.miriria.wholesalermanager.activity.tuihuo.TuiHuoActivity;
import net.miriria.wholesalermanager.adapter.MineGridAdapter3;
import net.miriria.wholesalermanager.adapter.product.ProductClass1Adapter;
import net.miriria.wholesalermanager.api.TMServerApi;
import net.miriria.wholesalermanager.base.SelectproductBean;
import net.miriria.wholesalermanager.base.basedialog.HtBaseDialog;
import net.miriria.wholesalermanager.bean.MyListBean;
import net.miriria.wholesalermanager.bean.ProductBean;
import net.miriria.wholesalermanager.bean.result.GouwucheBean;
import net.miriria.wholesalermanager.bean.result.order.AddBehalfBean;
import net.miriria.wholesalermanager.bean.result.product.GetCGCloudProductByIdBean;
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

public class THDuoDanWeiDialog extends HtBaseDialog implements SwipeRefreshRecyclerView.LoadDataCallback, ProductClass1Adapter.updeatproduct, AdapterView.OnItemClickListener {
    private List<GouwucheBean.DataBean.ProductListBean> classBeanList;
    /**
     * Last positive count, and the bean it came with, received through onUpdeatProduct.
     */
    private float count;
    /**
     * Conversion count of the selected unit, copied into the product on OK.
     */
    private int UnitCount;
    private ProductClass1Adapter classAdapter;
    private THDuoDanWeiDialog.PushUi1 pushUi;
    private ImageView jian, add;
    private EditText counts;
    private TextView price_id, name_id, selectView, allPriceView, allCountView;
    private LinearLayout countview;
    private SwipeRefreshRecyclerView listView;

    private GouwucheBean.DataBean.ProductListBean bean;

    private GetCGCloudProductByIdBean.CloudProductListBean prodouctbean1;

    private String mClassName;

    private GridView danwei_name;
    private MineGridAdapter3 adapter3;
    private TextView showunitlisttext;

    protected ShaPreUtil shaPreUtil;

    /**
     * Unit price of the selected unit: the base price times that unit's count, and what OK stores
     * as price1.
     */
    private double prices;

    public THDuoDanWeiDialog(Activity activity, SelectproductBean.RowsBean b) {
        super(activity, R.layout.dialog_class_duodanwei);
        this.progressDialog = new ProgressDialog(activity);
        // Assigned before initUI, which binds views only when this is non-null.
        prodouctbean = b;

        float menuWidth = DisplayMetricsUtil.dpToPx(activity, 100);
        float divButtonHeight = DisplayMetricsUtil.dpToPx(activity, 50);
        this.setOffset(0);
        this.setGravity(Gravity.BOTTOM);
        dialog.setCanceledOnTouchOutside(false); // 禁止点击外部取消
        this.initUI();
    }

    @Override
    public void initUI() {
        // With a null product nothing is looked up or bound, so the dialog shows its bare layout.
        if (prodouctbean != null) {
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
            name_id.setText(prodouctbean.getProductName() + "  " + prodouctbean.getStyleName());
            price_id = dialog.findViewById(R.id.price_id);
            // Two decimals with the default locale, so a price of 12.5 shows as "￥12.50".
            price_id.setText("￥" + String.format("%.2f", prodouctbean.getPrice()) + "");
            prices = prodouctbean.getPrice();
            counts = dialog.findViewById(R.id.count);
            counts.setText("1");
            // Count defaults to 1, then takes the show count of any entry in
            // TuiHuoActivity.ProductList with the same style id; the last match wins.
            for (int i = 0; i < TuiHuoActivity.ProductList.size(); i++) {
                if (prodouctbean.getId() == TuiHuoActivity.ProductList.get(i).getId()) {
                    // isInteger drops a zero fraction, so a stored show count of 3.0 appears as
                    // "3".
                    counts.setText(isInteger(TuiHuoActivity.ProductList.get(i).getShowCount() + ""));
                    counts.setSelection(isInteger(TuiHuoActivity.ProductList.get(i).getShowCount() + "").length());
                }
            }
            danwei_name = dialog.findViewById(R.id.danwei_name);
            // Each unit becomes a grid item carrying its name, id and count, in list order. The
            // first unit is checked and sets the defaults for mId, unit and UnitCount. With an
            // empty unit list these stay at 0, null and 0.
            for (int i = 0; i < prodouctbean.getUnitList().size(); i++) {
                MyListBean b = new MyListBean();
                b.setTitle(prodouctbean.getUnitList().get(i).getUnitName());
                b.setValue(prodouctbean.getUnitList().get(i).getUnit_Id());
                b.setUnitCount(prodouctbean.getUnitList().get(i).getCount());
                if (i == 0) {
                    b.setChick(true);
                    mId = prodouctbean.getUnitList().get(0).getUnit_Id();
                    unit = prodouctbean.getUnitList().get(0).getUnitName();
                    UnitCount = prodouctbean.getUnitList().get(0).getCount();
                } else {
                    b.setChick(false);
                }
                listdw.add(i, b);
            }
            adapter3 = new MineGridAdapter3(activity, listdw);
            danwei_name.setAdapter(adapter3);
            danwei_name.setOnItemClickListener(this);
            TextView okView = dialog.findViewById(R.id.ok_tv_id);
            okView.setOnClickListener(this);
            // Tracks the soft keyboard in the static flag, so the value is shared by every
            // instance of this dialog.
            SoftKeyBoardListener.setListener(activity, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
                @Override
                public void keyBoardShow(int height) {
                    flag = true;
                }

                @Override
                public void keyBoardHide(int height) {
                    flag = false;
                    if (upProductFlag == true) {
                        for (int i = 0; i < list.size(); i++) {
                        }
                    }
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        // One catch covers every branch, so unparsable count text in +, − or OK shows the same
        // toast and changes nothing.
        try {
        switch (v.getId()) {
            case R.id.jia_id:
                // Empty or non-numeric text makes Float.valueOf throw NumberFormatException, and
                // the catch below shows a toast.
                // Through isInteger, "2" becomes "3" and "2.5" becomes "3.5".
                counts.setText(isInteger((Float.valueOf(counts.getText().toString()) + 1.0F) + ""));
                // Moves the cursor to the end of the new text.
                counts.setSelection(counts.getText().length());
                break;
            case R.id.jian_id:
                // Decrements only while the value exceeds 1, so 1.5 becomes 0.5, while 1 or less
                // shows a toast instead.
                if (Float.valueOf(counts.getText().toString()) > 1.0) {
                    counts.setText(isInteger((Float.valueOf(counts.getText().toString()) - 1.0F) + ""));
                    counts.setSelection(counts.getText().length());
                } else {
                    ToastUtil.showShort("请输入正确数量");
                }
                break;
            case R.id.select_tv_id:
                close();
                break;
            case R.id.ok_tv_id:
                // Parsing happens first, so bad text throws before the list is touched.
                prodouctbean.setShowCount(Float.valueOf(counts.getText().toString()));
                // Drops earlier entries for this product so the bean added below replaces them
                // instead of duplicating them.
                for (int i = 0; i < TuiHuoActivity.ProductList.size(); i++) {
                    if (TuiHuoActivity.ProductList.get(i).getId() == prodouctbean.getId()) {
                        TuiHuoActivity.ProductList.remove(i);
                    }
                }
                prodouctbean.setUnitId(mId);
                prodouctbean.setPrice1(prices);
                prodouctbean.setUnit(unit);
                prodouctbean.setUnitCount(UnitCount);
                // Adds the bean object itself, so later changes to that bean also show in the list
                // entry.
                TuiHuoActivity.ProductList.add(prodouctbean);
                if (pushUi != null)
                    pushUi.onPushUi1s();
                close();

                break;
        }
        } catch (NumberFormatException e) {
            ToastUtil.showShort("请输入正确数量");
        }
    }

    /**
     * Result handler for the add call. An empty body shows a server-error tip, an error flag shows
     * the server message, and success notifies PushUi1 and toasts. A failed call only hides the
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
                if (pushUi != null)
                    pushUi.onPushUi1s();
                ToastUtil.showShort("添加成功");
            }
        }

        @Override
        public void onFailure(Call<AddBehalfBean> call, Throwable t) {
            progressDialog.close();
        }
    };

    /**
     * Sends an add request for this product's id with the given count and unit id. OrderId is sent
     * only when DaiXiaDanActivity.DraftsId is non-zero. The pftoken header is read from shared
     * preferences, and the reply is handled asynchronously by addBehalfBeanCallback11.
     */
    public void GetBehalfOrderProductListCall(float count, int mId) {
        progressDialog.show();
        Map<String, Object> params = new HashMap<>();
        params.put("CloudStyleId", prodouctbean.getId());
        params.put("Num", count);
        if (DaiXiaDanActivity.DraftsId != 0) {
            params.put("OrderId", DaiXiaDanActivity.DraftsId);
        }
        params.put("CGUserId", DaiXiaDanActivity.uid);
        params.put("Unit_Id", mId);
        Retrofit retrofit = RetrofitUtil.newInstance().getRetrofit();
        TMServerApi yhServerApi = retrofit.create(TMServerApi.class);
        shaPreUtil = ShaPreUtil.newInstance(this.activity.getApplicationContext());
        Map<String, String> header = new HashMap<>();
        header.put("pftoken", shaPreUtil.getString(ShaPreUtil.SharePreKey.Token.name()));
        Call<AddBehalfBean> GetAddBehalfBean1 = yhServerApi.GetAddBehalfCall(header, params);
        GetAddBehalfBean1.enqueue(addBehalfBeanCallback11);
    }


    /**
     * Result handler for the update call; unlike the add handler it only toasts on success and
     * does not notify PushUi1.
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

    /**
     * Sends the new count for the cart line identified by CartId, with the same pftoken header as
     * the add request.
     */
    public void updateBehalfOrderProductCall(float num, int puctid) {
        progressDialog.show();
        Map<String, Object> params = new HashMap<>();
        params.put("CGUserId", DaiXiaDanActivity.uid);
        params.put("Num", num);
        params.put("CartId", puctid);
        Retrofit retrofit = RetrofitUtil.newInstance().getRetrofit();
        TMServerApi yhServerApi = retrofit.create(TMServerApi.class);
        shaPreUtil = ShaPreUtil.newInstance(this.activity.getApplicationContext());
        Map<String, String> header = new HashMap<>();
        header.put("pftoken", shaPreUtil.getString(ShaPreUtil.SharePreKey.Token.name()));
        Call<AddBehalfBean> AddBehalfBeanCall1 = yhServerApi.UpdateBehalfOrderProductCall(header, params);
        AddBehalfBeanCall1.enqueue(addBehalfBeanCallback);
    }

    @Override
    public void onUpdeatProduct(GouwucheBean.DataBean.ProductListBean bean, float count) {
        // Set even when the count is rejected, so it marks that an edit was attempted.
        upProductFlag = true;
        if (count > 0) {
            // For example, editing id 7 to 2 and then to 5 leaves one entry for id 7 with count 5
            // in list.
            this.count = count;
            this.bean = bean;
            ProductBean ab = new ProductBean();
            ab.setCount(count);
            ab.setId(bean.getId());
            if (this.list.size() > 0) {
                // replace an existing entry for the same id, otherwise append
                for (int i = 0; i < this.list.size(); i++) {
                    if (this.list.get(i).getId() == bean.getId()) {
                        this.list.remove(i);
                        break;
                    }
                }
                this.list.add(ab);
            } else {
                this.list.add(ab);
            }
        } else {
            ToastUtil.showShort("请正确输入数量");
        }
    }

    @Override
    public void onUpdeatProduct1(GouwucheBean.DataBean.ProductListBean bean, float count) {
        // Edits arriving here go to the server at once instead of being collected in list.
        upProductFlag = false;
        if (count > 0) {
            updateBehalfOrderProductCall(count, bean.getId());
        } else {
            ToastUtil.showShort("请正确输入数量");
        }
    }

    @Override
    public void onDelete(GouwucheBean.DataBean.ProductListBean bean, float count) {

    }

    @Override
    public void onPullDownData() {
        // Only ends the refresh indicator; no data is reloaded.
        listView.onLoadComplete();
    }

    @Override
    public void onPullUpData() {
    }

    private int mId;
    private String unit;
    private List<MyListBean> listdw = new ArrayList<>();

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Checks the tapped unit, records its id, name and count as the current choice, and
        // unchecks all other units.
        listdw.get(position).setChick(true);
        mId = listdw.get(position).getValue();
        unit = listdw.get(position).getTitle();
        UnitCount = listdw.get(position).getUnitCount();
        for (int i = 0; i < listdw.size(); i++) {
            if (i == position) {

            } else {
                listdw.get(i).setChick(false);
            }
        }
        adapter3.notifyDataSetChanged();
        // Indexes getUnitList() by the grid position, which matches because listdw was built in
        // unit-list order. For example, a base price of 2.00 with a unit count of 12 shows ￥24.00
        // and sets prices to 24.0.
        if (prodouctbean.getUnitList().size() > 0) {
            price_id.setText("￥" + String.format("%.2f", prodouctbean.getPrice() * prodouctbean.getUnitList().get(position).getCount()) + "");
            prices = prodouctbean.getPrice() * prodouctbean.getUnitList().get(position).getCount();
        }
    }

    /**
     * Public and static: true while the soft keyboard is shown, and true again before any instance
     * is created.
     */
    public static boolean flag = true;
    private boolean upProductFlag = false;
    private List<ProductBean> list = new ArrayList<>();
    protected ProgressDialog progressDialog;
    private SelectproductBean.RowsBean prodouctbean;

    public void setPushUi1(THDuoDanWeiDialog.PushUi1 pushUi) {
        this.pushUi = pushUi;
    }

    /**
     * Returns the integer form when the value has no fractional part, so "4.0" becomes "4" and
     * "2.5" is returned unchanged. Non-numeric text makes Float.valueOf throw
     * NumberFormatException, which onClick catches. The int cast clamps values outside int range
     * to Integer.MAX_VALUE or MIN_VALUE.
     */
    public static String isInteger(String value) {
        if (Float.valueOf(value) % 1 == 0) {
            int b = (int) Float.parseFloat(value);
            return b + "";
        }
        return value;
    }


    /**
     * Tells the caller that ProductList or the server-side order changed so it can refresh its UI.
     */
    public interface PushUi1 {
        void onPushUi1s();
    }
}
