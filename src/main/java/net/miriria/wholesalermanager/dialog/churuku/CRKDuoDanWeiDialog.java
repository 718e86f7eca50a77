/*
 * Shows a bottom-anchored dialog where the user picks a unit and a quantity for one stock-in/out
 * product row, then saves that choice as a cart entry on the server. The constructor stores the
 * row and the order context, then calls initUI. initUI fills in the name, the price, the
 * unit-conversion text, a grid of units with one of them checked, and the quantity box. The plus
 * and minus buttons change the quantity, and a tap in the unit grid changes mId and the price
 * shown. OK posts the quantity difference as JSON and closes the dialog. On success, the callback
 * writes the cart id, unit and count back into the row and notifies the optional PushUi1 listener.
 */
package net.miriria.wholesalermanager.dialog.churuku;

import android.app.Activity;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.miriria.swiperefreshrecycler.SwipeRefreshRecyclerView;
import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.activity.churuku.CRKProductActivity;
import net.miriria.wholesalermanager.adapter.MineGridAdapter3;
import net.miriria.wholesalermanager.adapter.product.ProductClass1Adapter;
import net.miriria.wholesalermanager.api.TMServerApi;
import net.miriria.wholesalermanager.base.basedialog.HtBaseDialog;
import net.miriria.wholesalermanager.bean.MyListBean;
import net.miriria.wholesalermanager.bean.PostSaveCart;
import net.miriria.wholesalermanager.bean.ProductBean;
import net.miriria.wholesalermanager.bean.result.GouwucheBean;
import net.miriria.wholesalermanager.bean.result.SaveCartBean;
import net.miriria.wholesalermanager.bean.result.product.ChuRuKuProductListBean;
import net.miriria.wholesalermanager.bean.result.product.GetCGCloudProductByIdBean;
import net.miriria.wholesalermanager.dialog.ProgressDialog;
import net.miriria.wholesalermanager.dialog.TipsDialog;
import net.miriria.wholesalermanager.util.DisplayMetricsUtil;
import net.miriria.wholesalermanager.util.FinalKit;
import net.miriria.wholesalermanager.util.NumberDecimalFilter;
import net.miriria.wholesalermanager.util.RetrofitUtil;
import net.miriria.wholesalermanager.util.ShaPreUtil;
import net.miriria.wholesalermanager.util.ToastUtil;
import net.miriria.wholesalermanager.widget.SoftKeyBoardListener;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class CRKDuoDanWeiDialog extends HtBaseDialog implements SwipeRefreshRecyclerView.LoadDataCallback, ProductClass1Adapter.updeatproduct, AdapterView.OnItemClickListener {
    /**
     * Static, so every instance shares it. The keyboard listener sets it to true when the soft
     * keyboard opens and false when it closes.
     */
    public static boolean flag = true;
    private ProductClass1Adapter classAdapter;
    private List<GouwucheBean.DataBean.ProductListBean> classBeanList;
    private TextView selectView, name_id, price_id;
    private TextView allCountView;
    private TextView allPriceView;
    private EditText counts;
    private SwipeRefreshRecyclerView listView;
    private LinearLayout countview;
    private ImageView add, jian;
    private String mClassName;

    /**
     * count, bean, list and upProductFlag are kept only by the two onUpdeatProduct callbacks. list
     * holds at most one ProductBean per product id.
     */
    private float count;
    private GouwucheBean.DataBean.ProductListBean bean;
    private List<ProductBean> list = new ArrayList<ProductBean>();
    private boolean upProductFlag = false;
    private PushUi1 pushUi;
    private List<MyListBean> listdw = new ArrayList<MyListBean>();
    private MineGridAdapter3 adapter3;
    private GridView danwei_name;
    private ChuRuKuProductListBean.RowsBean prodouctbean;
    /**
     * Id of the unit that is checked in the grid. OK sends it as the unit, and a successful save
     * writes it back to the row as its unitid.
     */
    private int mId;
    private GetCGCloudProductByIdBean.CloudProductListBean prodouctbean1;
    private TextView showunitlisttext;
    /**
     * Set from the data field of a successful save response.
     */
    private int cartId = 0;
    protected ShaPreUtil shaPreUtil;
    private int unitid = 0;

    protected ProgressDialog progressDialog;
    private String targetWarehouseId;
    private String leixingid;
    private String orderNo;
    private String cangkuid;
    private int ioType;


    public CRKDuoDanWeiDialog(final Activity activity, ChuRuKuProductListBean.RowsBean prodouctbean, String leixingid, String cangkuid, String targetWarehouseId, String orderNo, int ioType) {
        super(activity, R.layout.dialog_class_duodanwei);
        progressDialog = new ProgressDialog(activity);
        this.prodouctbean = prodouctbean;
        this.targetWarehouseId = targetWarehouseId;
        this.leixingid = leixingid;
        this.orderNo = orderNo;
        this.cangkuid = cangkuid;
        this.ioType = ioType;

        float width = DisplayMetricsUtil.dpToPx(activity, 100);
        float height = DisplayMetricsUtil.dpToPx(activity, 50);
        setOffset(0);
        setGravity(Gravity.BOTTOM);
        // Touching outside the dialog does not dismiss it, so the user leaves through select_tv_id
        // or OK.
        dialog.setCanceledOnTouchOutside(false);

        initUI();
    }

    @Override
    public void initUI() {
        // The views are bound only when a product row was passed in. Every step in this block
        // expects a non-empty unit list, because get(0) is called on it.
        if (prodouctbean != null) {
            selectView = dialog.findViewById(R.id.select_tv_id);
            selectView.setOnClickListener(this);

            add = dialog.findViewById(R.id.jia_id);
            add.setOnClickListener(this);
            jian = dialog.findViewById(R.id.jian_id);
            jian.setOnClickListener(this);

            showunitlisttext=dialog.findViewById(R.id.showunitlisttext);
            // Builds the conversion text from the first unit in the list, in the form "1" + unit
            // name + "=" + count + unit name.
            showunitlisttext.setText("1"+prodouctbean.getUnitList().get(0).getUnitName()+"="+prodouctbean.getUnitList().get(0).getCount()+prodouctbean.getUnitList().get(0).getUnitName());
            classBeanList = new ArrayList<>();
            name_id = dialog.findViewById(R.id.name_id);
            name_id.setText(prodouctbean.getName() + "  " + prodouctbean.getSubTitle());

            price_id = dialog.findViewById(R.id.price_id);
            price_id.setText("￥" + prodouctbean.getCost());
            counts = dialog.findViewById(R.id.count);
            // Choosing the starting quantity: a row linked to a cart shows its count as it is.
            // Otherwise a count of 0 shows the default "1", and any other count is shown
            // unchanged.
            if (prodouctbean.getCart() != null) {
                counts.setText(prodouctbean.getCount() + "");
            } else {
                if (prodouctbean.getCount() == 0) {
                    counts.setText("1");
                } else {
                    counts.setText(prodouctbean.getCount() + "");
                }
            }
            // An entry in CRKProductActivity's shared list with the same style id overrides the
            // count set above. If several entries match, the last one wins.
            for (int i = 0; i < CRKProductActivity.productListBeanList.size(); i++) {
                if (prodouctbean.getId() == CRKProductActivity.productListBeanList.get(i).getPFCProduct_StyleId()) {
                    // isInteger drops the fraction from whole values, so a showCount of 3.0
                    // appears as "3". The cursor is then moved to the end of the text.
                    counts.setText(isInteger(CRKProductActivity.productListBeanList.get(i).getShowCount() + ""));
                    counts.setSelection(isInteger(CRKProductActivity.productListBeanList.get(i).getShowCount() + "").length());
                }
            }
            danwei_name = dialog.findViewById(R.id.danwei_name);
            // Adds one grid entry per unit. The checked unit is the cart's unit if a cart exists,
            // otherwise the row's unitid if it is nonzero, otherwise the first unit. mId is set to
            // the checked unit's id. If no unit matches, nothing is checked and mId keeps its
            // earlier value, which is 0 for a new dialog.
            for (int i = 0; i < prodouctbean.getUnitList().size(); i++) {
                MyListBean lb = new MyListBean();
                lb.setTitle(prodouctbean.getUnitList().get(i).getUnitName());
                lb.setValue(prodouctbean.getUnitList().get(i).getId());
                if (prodouctbean.getCart() != null) {
                    if (prodouctbean.getCart().getUnitId() == lb.getValue()) {
                        lb.setChick(true);
                        mId = prodouctbean.getUnitList().get(i).getId();
                    } else {
                        lb.setChick(false);
                    }
                } else {
                    if (prodouctbean.getUnitid() == 0) {
                        if (i == 0) {
                            lb.setChick(true);
                            mId = prodouctbean.getUnitList().get(0).getId();
                        } else {
                            lb.setChick(false);
                        }
                    } else {
                        if (prodouctbean.getUnitid() == prodouctbean.getUnitList().get(i).getId()) {
                            lb.setChick(true);
                            mId = prodouctbean.getUnitList().get(i).getId();
                        } else {
                            lb.setChick(false);
                        }
                    }
                }
                // Inserting at index i appends, because listdw starts empty and is filled in
                // order.
                listdw.add(i, lb);
            }
            adapter3 = new MineGridAdapter3(activity, listdw);
            danwei_name.setAdapter(adapter3);
            danwei_name.setOnItemClickListener(this);
            TextView ok = dialog.findViewById(R.id.ok_tv_id);
            ok.setOnClickListener(this);
            // Keyboard visibility is copied into the static flag.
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
        // These two steps run after the if block, so they use the counts field bound inside it.
        // The cursor goes to the end of the text, and input is limited to 10 characters and passed
        // through NumberDecimalFilter(2).
        counts.setSelection(("" + counts.getText().toString()).length());
        counts.setFilters(new InputFilter[]{new NumberDecimalFilter(2), new InputFilter.LengthFilter(10)});

    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.select_tv_id:
                // Closes without saving anything.
                close();
                break;
            case R.id.jia_id:
                // Text that does not parse as a float shows a toast. The result is rewritten
                // with two decimals, for example "3" becomes "4.00".
                try {
                    counts.setText(String.format("%.2f", Float.valueOf(counts.getText().toString()) + 1f));
                    counts.setSelection(counts.getText().toString().length());
                } catch (NumberFormatException e) {
                    ToastUtil.showShort("请输入正确数量");
                }
                break;
            // Subtracts only when the value is above 1. For example "2" becomes "1.00" and "1.5"
            // becomes "0.50", but "1" shows the toast and stays as it is.
            case R.id.jian_id:
                try {
                    if (Float.valueOf(counts.getText().toString()) > 1f) {
                        counts.setText(String.format("%.2f", Float.valueOf(counts.getText().toString()) - 1f));
                        counts.setSelection(counts.getText().toString().length());
                    } else {
                        ToastUtil.showShort("请输入正确数量");
                    }
                } catch (NumberFormatException e) {
                    ToastUtil.showShort("请输入正确数量");
                }
                break;
            case R.id.ok_tv_id:
                try {
                    // Text that does not parse as a float shows a toast and leaves the dialog
                    // open. After a successful parse, the request is enqueued and the dialog
                    // closes at once, so the callback runs after the dialog has already closed.
                    GetBehalfOrderProductListCall(Float.valueOf(counts.getText().toString()), mId);
                    close();
                } catch (NumberFormatException e) {
                    ToastUtil.showShort("请输入正确数量");
                }
                break;

        }
    }

    /**
     * The server gets a change, not a total: the typed value minus the quantity already recorded.
     * That recorded quantity is the cart's unitQuantity when a cart exists, otherwise the row's
     * count. For example, a cart holding 3 with 5 typed sends "2.0". The cart id is the cart's id,
     * then the row's cartid, then "0". The quantity is read from the text box again here.
     */
    public void GetBehalfOrderProductListCall(float count, int id) {
        progressDialog.show();
        PostSaveCart bea = new PostSaveCart();
        if (prodouctbean.getCart() != null) {
            bea.setCartId(prodouctbean.getCart().getId() + "");
            float cou = Float.parseFloat(counts.getText().toString()) - prodouctbean.getCart().getUnitQuantity();
            bea.setUnitQuantity(cou + "");
        } else {
            if (prodouctbean.getCartid() != 0) {
                bea.setCartId(prodouctbean.getCartid() + "");
            } else {
                bea.setCartId("0");
            }
            bea.setUnitQuantity((Float.valueOf(counts.getText().toString()) - prodouctbean.getCount()) + "");
        }
        bea.setProductStyleId(prodouctbean.getId() + "");
        bea.setUnitId(id + "");
        bea.setWarehouseId(cangkuid);
        bea.setTargetWarehouseId(targetWarehouseId);
        bea.setIoType(ioType + "");
        bea.setOperateType(leixingid + "");
        bea.setOrderNo(orderNo);
        Gson gson = new Gson();
        String data = gson.toJson(bea);
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(JSON, data);
        Retrofit retrofit = RetrofitUtil.newInstance().getRetrofit();
        TMServerApi serverApi = retrofit.create(TMServerApi.class);
        shaPreUtil = ShaPreUtil.newInstance(activity.getApplicationContext());
        Map<String, String> header = new HashMap<>();
        // The auth token is read from shared preferences and sent in the pftoken header.
        header.put("pftoken", shaPreUtil.getString(ShaPreUtil.SharePreKey.Token.name()));
        Call<SaveCartBean> addBehalfBeanCall = serverApi.GetSaveCartCall(header, requestBody);
        // The request runs asynchronously, and addBehalfBeanCallback handles the result.
        addBehalfBeanCall.enqueue(addBehalfBeanCallback);
    }

    /**
     * Handles the save response. A missing body shows a server-error tips dialog, and an error
     * flag shows the server's message. On success, the row gets the new cart id, the unit and the
     * typed count. Because of this, reopening the dialog shows the saved amount, and the next
     * difference is computed from it: after saving 5, typing 7 sends 2.
     */
    Callback<SaveCartBean> addBehalfBeanCallback = new Callback<SaveCartBean>() {
        @Override
        public void onResponse(Call<SaveCartBean> call, Response<SaveCartBean> response) {
            progressDialog.close();
            SaveCartBean bean = response.body();
            if (bean == null) {
                TipsDialog.showTipsDialogSingle(activity, FinalKit.getString(R.string.dialog_tips), FinalKit.getString(R.string.server_errro));
            } else {
                if (bean.isIsError()) {
                    TipsDialog.showTipsDialogSingle(activity, FinalKit.getString(R.string.dialog_tips), bean.getMessage());
                } else {
                    prodouctbean.setCartid(bean.getData());
                    prodouctbean.setUnitid(mId);
                    cartId = bean.getData();
                    // The quantity is read from the text box again when the response arrives, not
                    // at send time.
                    float cou = Float.parseFloat(counts.getText().toString());

                    if (prodouctbean.getCart() != null) {
                        prodouctbean.getCart().setUnitQuantity(cou);
                        prodouctbean.setCount(cou);
                    } else {
                        prodouctbean.setCount(cou);
                    }
                    // The listener is called only after a successful save, with the row's product
                    // id and the chosen unit id.
                    if (pushUi != null) {
                        pushUi.onPushUi1(prodouctbean.getProduct_Id(), mId);
                    }
                    ToastUtil.showShort("添加成功");
                }
            }
        }

        @Override
        public void onFailure(Call<SaveCartBean> call, Throwable t) {
            // A network failure closes the progress dialog and shows a toast. The row stays
            // unchanged.
            progressDialog.close();
            ToastUtil.showShort(FinalKit.getString(R.string.server_errro));
        }
    };


    @Override
    public void onPullDownData() {
        listView.onLoadComplete();
    }

    @Override
    public void onPullUpData() {

    }

    @Override
    public void onUpdeatProduct(GouwucheBean.DataBean.ProductListBean bean, float count) {
        upProductFlag = true;
        if (count > 0) {
            this.count = count;
            this.bean = bean;
            ProductBean productBean = new ProductBean();
            productBean.setCount(count);
            productBean.setId(bean.getId());
            if (list.size() > 0) {
                boolean replaced = false;
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getId() == bean.getId()) {
                        list.remove(i);
                        list.add(productBean);
                        replaced = true;
                        break;
                    }
                }
                if (!replaced) {
                    list.add(productBean);
                }
            } else {
                list.add(productBean);
            }
        } else {
            ToastUtil.showShort("请正确输入数量");
        }
    }

    @Override
    public void onUpdeatProduct1(GouwucheBean.DataBean.ProductListBean bean, float count) {
        upProductFlag = false;
        if (!(count > 0)) {
            ToastUtil.showShort("请正确输入数量");
        }

    }

    @Override
    public void onDelete(GouwucheBean.DataBean.ProductListBean bean, float count) {

    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        listdw.get(i).setChick(true);
        mId = listdw.get(i).getValue();
        showunitlisttext.setText("1"+prodouctbean.getUnitList().get(i).getUnitName()+"="+prodouctbean.getUnitList().get(i).getCount()+prodouctbean.getUnitList().get(0).getUnitName());
        for (int j = 0; j < listdw.size(); j++) {
            if (j != i) {
                listdw.get(j).setChick(false);
            }
        }
        adapter3.notifyDataSetChanged();

        if (prodouctbean.getUnitList().size() > 0) {
            // The price shown is the row's cost times the tapped unit's count, with two decimals.
            // A cost of 2.5 with a unit count of 12 shows "￥30.00".
            price_id.setText("￥" + String.format("%.2f", prodouctbean.getCost() * prodouctbean.getUnitList().get(i).getCount()));
        }
    }

    /**
     * Needs to be set before OK is pressed, or the successful save notifies no one.
     */
    public void setPushUi1(PushUi1 pushUi) {
        this.pushUi = pushUi;
    }

    public interface PushUi1 {
        void onPushUi1(int position, int id);
    }


    /**
     * Returns the whole-number text when the value has no fraction, so "3.0" becomes "3".
     * Otherwise the input comes back unchanged, so "2.5" stays "2.5". Text that is not numeric
     * throws NumberFormatException.
     */
    public static String isInteger(String num) {
        Float nums = Float.valueOf(num);

        if (nums % 1 == 0) {//说明是整数
            Integer a = (int) Float.parseFloat(num);
            return a.toString();
        }
        return num;
    }


}
