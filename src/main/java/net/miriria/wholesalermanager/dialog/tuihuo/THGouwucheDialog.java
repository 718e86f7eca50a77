/*
 * Shows the return-goods cart as a bottom dialog whose rows come from the shared
 * TuiHuoActivity.ProductList, and keeps the quantity and amount totals under it in step with that
 * list. Row edits reach the dialog through the adapter's update callbacks. onUpdeatProduct queues
 * a count in list, and the soft-keyboard hide listener writes queued counts into ProductList and
 * redraws. onUpdeatProduct1 writes one count at once. Two Retrofit calls talk to the server:
 * updateBehalfOrderProductCall changes a cart line and, on success, GetBehalfOrderProductListCall
 * refetches the list and the server totals. Either bottom button hands classBeanList to the PushUi
 * listener and closes the dialog.
 */
package net.miriria.wholesalermanager.dialog.tuihuo;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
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
import net.miriria.wholesalermanager.adapter.tuihuo.THProductClass1Adapter;
import net.miriria.wholesalermanager.api.TMServerApi;
import net.miriria.wholesalermanager.base.SelectproductBean;
import net.miriria.wholesalermanager.base.basedialog.HtBaseDialog;
import net.miriria.wholesalermanager.bean.ProductBean;
import net.miriria.wholesalermanager.bean.result.GouwucheBean;
import net.miriria.wholesalermanager.bean.result.order.AddBehalfBean;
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

public class THGouwucheDialog extends HtBaseDialog
        implements SwipeRefreshRecyclerView.LoadDataCallback, THProductClass1Adapter.updeatproduct {

    private SwipeRefreshRecyclerView listView;
    private THProductClass1Adapter classAdapter;
    /**
     * Passed to PushUi by either button; it stays the empty list from initUI until a server fetch
     * replaces it.
     */
    private List<GouwucheBean.DataBean.ProductListBean> classBeanList;
    /**
     * Shared by every instance: set true when the soft keyboard opens and false when it closes.
     */
    public static boolean flag = true;
    private RecyclerView recyclerView;
    private PushUi pushUi;
    private TextView allCountView;
    private TextView allPriceView;
    private LinearLayout countview;
    /**
     * Style ids collected from each server fetch, shared across instances; only initUI clears it,
     * so repeated fetches without initUI keep appending.
     */
    public static List<Integer> idlist = new ArrayList<>();
    private int mClassId;
    private String mClassName;
    private TextView selectView;
    protected ShaPreUtil shaPreUtil;
    /**
     * Pending count edits from onUpdeatProduct, at most one ProductBean per product id, applied to
     * ProductList on the next keyboard hide.
     */
    private List<ProductBean> list = new ArrayList<>();
    private float count;
    /**
     * True when list may hold edits that the keyboard-hide listener must apply.
     */
    private boolean upProductFlag=false;
    protected ProgressDialog progressDialog;
    private GouwucheBean.DataBean.ProductListBean bean;

    /**
     * Places the dialog at the bottom with an offset of 200dp converted to pixels, and turns off
     * dismissal by outside touch so it closes only through its buttons; initUI runs last because
     * it needs the inflated views.
     */
    public THGouwucheDialog(Activity activity) {
        super(activity, R.layout.dialog_class1);
        progressDialog =new ProgressDialog(activity);
        float width = DisplayMetricsUtil.dpToPx(activity,100);
        float height = DisplayMetricsUtil.dpToPx(activity,200);
        setOffset(1,height);

        setGravity(Gravity.BOTTOM);
        dialog.setCanceledOnTouchOutside(false);
        initUI();
    }

    @Override
    public void initUI() {
        // Resets the shared id list each time the UI is built, including the rebuild triggered
        // from onUpdeatProduct1.
        idlist.clear();
        recyclerView = dialog.findViewById(R.id.recycler_views);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(classAdapter);
        selectView = dialog.findViewById(R.id.select_tv_id);
        selectView.setOnClickListener(this);
        listView = dialog.findViewById(R.id.list_view_id);

        // A fresh empty list, so any list received from the server before this call is dropped.
        classBeanList = new ArrayList<GouwucheBean.DataBean.ProductListBean>();
        allPriceView = dialog.findViewById(R.id.all_price);
        allCountView = dialog.findViewById(R.id.all_count);

        listView.setLoadDataCallback(this);
        TextView ok_tv_id = dialog.findViewById(R.id.ok_tv_id);
        ok_tv_id.setOnClickListener(this);
        // A new listener is registered on every initUI call.
        SoftKeyBoardListener.setListener(activity, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                flag = true;
            }

            @Override
            public void keyBoardHide(int height) {
                flag = false;
                // Applies queued edits by product id: a queued count of 6 for id 12 sets showCount
                // 6 on the ProductList entry with id 12, and entries with no queued edit keep
                // their count.
                if(upProductFlag){
                    for (int i = 0; i <list.size() ; i++) {
                        for (int j = 0; j < TuiHuoActivity.ProductList.size(); j++) {
                            if (TuiHuoActivity.ProductList.get(j).getId()==list.get(i).getId()){
                                TuiHuoActivity.ProductList.get(j).setShowCount(list.get(i).getCount());

                            }

                        }
                    }
                    // Clearing the queue and the flag keeps the same edits from being applied
                    // again on the next hide.
                    list.clear();
                    upProductFlag = false;
                }
                // Rows are rebuilt from ProductList on every hide, whether or not edits were
                // queued, and the new adapter again gets this dialog as its update listener.
                classAdapter = new THProductClass1Adapter(activity, TuiHuoActivity.ProductList);
                classAdapter.setupdeatproduct(THGouwucheDialog.this);
                listView.setAdapter(classAdapter);
                classAdapter.notifyDataSetChanged();
                settext();
            }
        });
        // Initial adapter over the shared ProductList; registering the dialog makes row edits call
        // onUpdeatProduct and onUpdeatProduct1.
        classAdapter = new THProductClass1Adapter(activity, TuiHuoActivity.ProductList);
        classAdapter.setupdeatproduct(THGouwucheDialog.this);
        classAdapter.notifyDataSetChanged();
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(activity);
        listView.setLayoutManager(layoutManager);
        listView.setAdapter(classAdapter);
        settext();
    }

    /**
     * Recomputes the totals locally from ProductList: quantity is the sum of showCount, and the
     * amount is the sum of price1 times showCount, both shown with two decimals. Rows priced 2.5
     * with count 4 and 10 with count 1.5 show 5.50 and 25.00.
     */
    private void settext() {
        float pricecount = 0;
        float count = 0;
        for (int i = 0; i <TuiHuoActivity.ProductList.size() ; i++) {
            pricecount+=TuiHuoActivity.ProductList.get(i).getPrice1()*TuiHuoActivity.ProductList.get(i).getShowCount();
            count+=TuiHuoActivity.ProductList.get(i).getShowCount();
        }
        allCountView.setText("退货量：" + String.format("%.2f", count));
        allPriceView.setText("合计：" + String.format("%.2f", pricecount));
    }

    @Override
    public void onClick(View v) {

        // Both buttons do the same thing: they hand classBeanList to the listener, if one is set,
        // and then close the dialog.
        switch (v.getId()) {
            case R.id.ok_tv_id:
                if (null != pushUi) {
                    pushUi.onPushUi(classBeanList);
                }
                close();
                break;
            case R.id.select_tv_id:

                if (null != pushUi) {
                    pushUi.onPushUi(classBeanList);
                }
                close();
                break;
        }
    }

    /**
     *获取商品列表
     */
    Callback<GouwucheBean> orderProductBeanCallback = new Callback<GouwucheBean>() {
        @Override
        public void onResponse(Call<GouwucheBean> call, Response<GouwucheBean> response) {
            // Runs after GetBehalfOrderProductListCall; the progress dialog is closed first so it
            // goes away whatever the body holds.
            progressDialog.close();
            GouwucheBean bean = response.body();
            // Appends each returned style id to the shared idlist.
            for (int i = 0; i < bean.getData().getProductList().size(); i++) {
                idlist.add(bean.getData().getProductList().get(i).getPFCProduct_StyleId());
            }
            classBeanList = response.body().getData().getProductList();
            // Rows are still drawn from ProductList, while classBeanList now holds the server's
            // list for the buttons.
            classAdapter = new THProductClass1Adapter(activity, TuiHuoActivity.ProductList);
            classAdapter.notifyDataSetChanged();
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(activity);
            listView.setLayoutManager(layoutManager);
            listView.setAdapter(classAdapter);

            // Here the totals come from the server rather than from settext; isInteger drops the
            // decimals of a whole count, so 12.0 shows as 12 and 2.5 stays 2.5.
            allCountView.setText("退货量："+isInteger(bean.getData().getTotalCount()+""));
            allPriceView.setText("合计："+String.format("%.2f",bean.getData().getTotalPrice()));
        }


        @Override
        public void onFailure(Call<GouwucheBean> call, Throwable t) {
            // A failed call only closes the progress dialog; the rows and totals stay as they
            // were.
            progressDialog.close();

        }
    };

    /**
     * 获取商品列表
     */
    public void GetBehalfOrderProductListCall() {
        // Posts the buyer id and draft order id kept statically in DaiXiaDanActivity, with the
        // stored token in the pftoken header; the reply is handled by orderProductBeanCallback.
        progressDialog.show();
        Map<String, Object> param = new HashMap<>();
        param.put("CGUserId", DaiXiaDanActivity.uid);
        param.put("OrderId" , DaiXiaDanActivity.DraftsId);
        Retrofit retrofit = RetrofitUtil.newInstance().getRetrofit();
        TMServerApi serverApi = retrofit.create(TMServerApi.class);
        shaPreUtil = ShaPreUtil.newInstance(activity.getApplicationContext());
        Map<String, String> header = new HashMap<>();
        header.put("pftoken", shaPreUtil.getString(ShaPreUtil.SharePreKey.Token.name()));
        Call<GouwucheBean> addBehalfBeanCall = serverApi.GetBehalfOrderProductListCall(header, param);
        addBehalfBeanCall.enqueue(orderProductBeanCallback);
    }

    /**
     * 修改宝贝
     */

    Callback<AddBehalfBean>addBehalfBeanCallback =new Callback<AddBehalfBean>(){

        @Override
        public void onResponse(Call<AddBehalfBean> call, Response<AddBehalfBean> response) {
            progressDialog.close();
            AddBehalfBean bean = response.body();
            // A missing body shows a generic server-error tip, and an error flag shows the
            // server's message. Only success refetches the list, which redraws the rows and resets
            // the totals from the server.
            if (bean == null) {
                TipsDialog.showTipsDialogSingle(activity, FinalKit.getString(R.string.tips), "服务器异常！");
            } else {
                if (bean.isIsError()) {
                    TipsDialog.showTipsDialogSingle(activity, FinalKit.getString(R.string.tips), bean.getMessage());
                } else {

                    ToastUtil.showShort("修改成功");
                    GetBehalfOrderProductListCall();
                }
            }
        }

        @Override
        public void onFailure(Call<AddBehalfBean> call, Throwable t) {
            progressDialog.close();

        }
    };


    /**
     * Sends the new quantity sort as Num for cart line puctid, with the same buyer id and token
     * header as the list fetch; addBehalfBeanCallback handles the reply.
     */
    public void updateBehalfOrderProductCall(float sort, int puctid) {
        progressDialog.show();
        Map<String, Object> param = new HashMap<>();
        param.put("CGUserId", DaiXiaDanActivity.uid);
        param.put("Num", sort);
        param.put("CartId", puctid);
        Retrofit retrofit = RetrofitUtil.newInstance().getRetrofit();
        TMServerApi serverApi = retrofit.create(TMServerApi.class);
        shaPreUtil = ShaPreUtil.newInstance(activity.getApplicationContext());
        Map<String, String> header = new HashMap<>();
        header.put("pftoken", shaPreUtil.getString(ShaPreUtil.SharePreKey.Token.name()));
        Call<AddBehalfBean> UpdateBehalfOrderProductCall = serverApi.UpdateBehalfOrderProductCall(header, param);
        UpdateBehalfOrderProductCall.enqueue(addBehalfBeanCallback);
    }

    @Override
    public void onPullDownData() {
        // Pull-down only ends the refresh animation; no data is reloaded.
        listView.onLoadComplete();
    }

    @Override
    public void onPullUpData() {
    }

    public interface PushUi {
        void onPushUi(List<GouwucheBean.DataBean.ProductListBean> PrintProductStyleVMList);
    }

    public void setPushUi(PushUi pushUi) {
        this.pushUi = pushUi;

    }

    /**
     * Called by the adapter when a row count changes. It queues the edit instead of applying it,
     * so ProductList changes only when the keyboard hides. A count of zero or less shows a toast
     * and queues nothing, yet still marks the queue as pending.
     */
    @Override
    public void onUpdeatProduct(SelectproductBean.RowsBean bean, float count) {
        upProductFlag=true;
        if (count > 0) {
            this.count = count;


            ProductBean bean1 = new ProductBean();
            bean1.setCount(count);
            bean1.setId(bean.getId());
            // Replaces the entry with the same id or appends a new one, so the queue holds the
            // latest count per product: queuing 3 and then 5 for id 7 leaves one entry with 5.
            if (list.size() > 0) {
                boolean found = false;
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getId() == bean.getId()) {
                        list.set(i, bean1);
                        found = true;
                    }
                }
                if (!found) {
                    list.add(bean1);
                }

            }else {
                list.add(bean1);
            }


        } else {
            ToastUtil.showShort("请正确输入数量");
        }

    }

    @Override
    public void onDelete(SelectproductBean.RowsBean bean , float count) {

    }

    /**
     * Applies one count at once: it drops any queued edit for the row, sets showCount on the
     * matching ProductList entry, and redraws with fresh totals.
     */
    @Override
    public void onUpdeatProduct1(SelectproductBean.RowsBean bean, float count) {
        // Other queued edits stay pending for the next keyboard hide; a queued edit for this
        // same line is replaced by this one.
        upProductFlag = !list.isEmpty();
        if (count > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getId() == bean.getId()) {
                    list.remove(i);
                    i--;
                }
            }
            for (int i = 0; i < TuiHuoActivity.ProductList.size(); i++) {
                if (bean.getId() == TuiHuoActivity.ProductList.get(i).getId()) {
                    TuiHuoActivity.ProductList.get(i).setShowCount(count);
                }
            }
            classAdapter = new THProductClass1Adapter(activity,  TuiHuoActivity.ProductList);
            listView.setAdapter(classAdapter);
            classAdapter.notifyDataSetChanged();
            settext();
            // initUI builds the adapter and totals once more, empties classBeanList and idlist,
            // and registers another keyboard listener.
            initUI();

        } else {
            ToastUtil.showShort("请正确输入数量");
        }

    }

    /**
     * Formats a numeric string without decimals when its value is whole: "4.0" becomes "4" and
     * "4.25" stays "4.25". A non-numeric string makes Float.valueOf throw NumberFormatException.
     */
    public static String isInteger(String sortdata) {
        float value = Float.valueOf(sortdata);
        if (value % 1 == 0) {
            int b = (int) Float.parseFloat(sortdata);
            return b + "";
        } else {
            return sortdata;
        }

    }
}
