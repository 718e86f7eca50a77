/*
 * Bottom-anchored dialog that lists the cart items of the current behalf order and starts loading
 * them from the server as soon as it is built. The adapter reports quantity edits in one of two
 * ways. Some are queued in list and sent when the soft keyboard hides; others are sent at once.
 * Deletes go straight to the server. An update response with a body, or a successful delete,
 * triggers a fresh list request, which rebuilds the adapter and the totals. The confirm button
 * hands the latest item list to the PushUi listener before closing. Every request sends
 * DaiXiaDanActivity.uid and the stored token in a "pftoken" header.
 */
package net.miriria.wholesalermanager.dialog.product;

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
import net.miriria.wholesalermanager.adapter.product.ProductClass1Adapter;
import net.miriria.wholesalermanager.api.TMServerApi;
import net.miriria.wholesalermanager.base.basedialog.HtBaseDialog;
import net.miriria.wholesalermanager.bean.ProductBean;
import net.miriria.wholesalermanager.bean.result.GouwucheBean;
import net.miriria.wholesalermanager.bean.result.order.AddBehalfBean;
import net.miriria.wholesalermanager.bean.result.product.DeleProductBean;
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
 * The dialog itself is the adapter's edit/delete listener and the list view's pull-to-refresh
 * callback.
 */
public class GouwucheDialog extends HtBaseDialog implements SwipeRefreshRecyclerView.LoadDataCallback, ProductClass1Adapter.updeatproduct {
    private SwipeRefreshRecyclerView listView;
    private ProductClass1Adapter classAdapter;
    private int mClassId;
    private String mClassName;
    /**
     * Replaced by each list response and handed to PushUi on confirm; it starts as an empty list
     * from initUI, so confirming before any response pushes an empty list, not null.
     */
    private List<GouwucheBean.DataBean.ProductListBean> classBeanList;
    private TextView selectView, allPriceView, allCountView;
    protected ShaPreUtil shaPreUtil;
    private float count;
    /**
     * Static, so it is shared by every instance; the keyboard listener sets it true on show and
     * false on hide.
     */
    public static boolean flag = true;
    /**
     * Pending quantity edits waiting for the keyboard to hide, at most one per cart id, because
     * onUpdeatProduct replaces an existing entry instead of adding a second.
     */
    private List<ProductBean> list = new ArrayList<>();
    private GouwucheBean.DataBean.ProductListBean bean;
    /**
     * Tells the keyboard-hide handler whether it should send the queue.
     */
    private boolean upProductFlag = false;
    private LinearLayout countview;
    public interface PushUi {
        void onPushUi(List<GouwucheBean.DataBean.ProductListBean> list);
    }
    private PushUi pushUi;

    public GouwucheDialog(Activity activity) {
        super(activity, R.layout.dialog_class1);
        // Must exist before the list request below, which shows it.
        progressDialog=new ProgressDialog(activity);
        float leftOffset = DisplayMetricsUtil.dpToPx(activity, 100);
        float topOffset = DisplayMetricsUtil.dpToPx(activity, 200);
        // The second argument is 200dp converted to pixels for this device.
        setOffset(1f,topOffset);
        setGravity(Gravity.BOTTOM);
        dialog.setCanceledOnTouchOutside(false);
        // The request is only enqueued here; its callback runs later, after initUI below has
        // looked up the views it fills.
        GetBehalfOrderProductListCall();
        initUI();
    }


    @Override
    public void initUI() {
        // Static id list, emptied once per dialog build and then appended to by every list
        // response.
        idlist.clear();
        selectView = dialog.findViewById(R.id.select_tv_id);
        selectView.setOnClickListener(this);
        listView = dialog.findViewById(R.id.list_view_id);
        classBeanList = new ArrayList<>();
        allPriceView = dialog.findViewById(R.id.all_price);
        allCountView = dialog.findViewById(R.id.all_count);

        // Pull-down does not refetch; onPullDownData just ends the refresh animation.
        listView.setLoadDataCallback(this);
        TextView ok = dialog.findViewById(R.id.ok_tv_id);
        ok.setOnClickListener(this);
        SoftKeyBoardListener.setListener(activity, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                flag = true;
            }

            @Override
            public void keyBoardHide(int height) {
                flag = false;
                // Push the pending quantity edits once the keyboard closes
                if (upProductFlag) {
                    // Every queued edit becomes its own update request, and each successful
                    // request triggers a full list reload. The queue is emptied once it is sent.
                    for (int i = 0; i < list.size(); i++) {
                        updateBehalfOrderProductCall(list.get(i).getCount(), list.get(i).getId());
                    }
                    list.clear();
                    upProductFlag = false;
                }

            }
        });
    }


    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.ok_tv_id:
                if (pushUi != null) {
                    pushUi.onPushUi(classBeanList);
                }
                close();
                break;
            case R.id.select_tv_id:
                close();
                break;

        }
    }
    protected ProgressDialog progressDialog;


    /**
     * Shows the progress dialog and posts the buyer id and the draft order id (both static fields
     * of DaiXiaDanActivity); orderProductBeanCallback handles the reply.
     */
    public void GetBehalfOrderProductListCall() {
        progressDialog.show();
        Map<String, Object> map = new HashMap<>();
        map.put("CGUserId", DaiXiaDanActivity.uid);
        map.put("OrderId", DaiXiaDanActivity.DraftsId);
        Retrofit retrofit = RetrofitUtil.newInstance().getRetrofit();
        TMServerApi addCheckDetailListestsApi = retrofit.create(TMServerApi.class);
        // Re-read on every request, so the header carries the token stored at call time.
        shaPreUtil = ShaPreUtil.newInstance(activity.getApplicationContext());
        Map<String, String> hander = new HashMap<String, String>();
        hander.put("pftoken", shaPreUtil.getString(ShaPreUtil.SharePreKey.Token.name()));
        Call<GouwucheBean> addBehalfBeanCall = addCheckDetailListestsApi.GetBehalfOrderProductListCall(hander, map);
        addBehalfBeanCall.enqueue(orderProductBeanCallback);
    }

    public static List<Integer> idlist = new ArrayList<Integer>();


    /**
     * An empty body shows a server-error tip and leaves the list as it was; otherwise the list,
     * adapter and totals are all replaced from the response.
     */
    Callback<GouwucheBean> orderProductBeanCallback = new Callback<GouwucheBean>() {
        @Override
        public void onResponse(Call<GouwucheBean> call, Response<GouwucheBean> response) {
            progressDialog.close();
            GouwucheBean bean = response.body();
            if (bean == null) {
                TipsDialog.showTipsDialogSingle(activity, FinalKit.getString(R.string.tips), "服务器异常！");
                return;
            }
            // Appends each item's style id to the static idlist without removing earlier ones.
            for (int i = 0; i < bean.getData().getProductList().size(); i++) {
                idlist.add(bean.getData().getProductList().get(i).getPFCProduct_StyleId());
            }
            classBeanList = response.body().getData().getProductList();
            // A new adapter is built for each response and registers this dialog for edit and
            // delete events.
            classAdapter = new ProductClass1Adapter(activity, classBeanList);
            classAdapter.setupdeatproduct(GouwucheDialog.this);
            classAdapter.notifyDataSetChanged();
            RecyclerView.LayoutManager layout = new LinearLayoutManager(activity);
            listView.setLayoutManager(layout);
            listView.setAdapter(classAdapter);
            // Whole totals lose their fraction, e.g. 12.0 shows as 12 while 12.5 stays 12.5.
            allCountView.setText("拿货量：" + isInteger(bean.getData().getTotalCount() + ""));
            // Rounded to two decimals, e.g. 3.456 shows as 3.46.
            allPriceView.setText("合计：" + String.format("%.2f", bean.getData().getTotalPrice()));
        }

        @Override
        public void onFailure(Call<GouwucheBean> call, Throwable t) {
            progressDialog.close();
            TipsDialog.showTipsDialogSingle(activity, FinalKit.getString(R.string.tips), "网络异常！");
        }
    };


    /**
     * After any non-null body, even one flagged as an error, the list is reloaded so the screen
     * matches the server; a null body or a network failure does not reload.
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
            GetBehalfOrderProductListCall();
        }

        @Override
        public void onFailure(Call<AddBehalfBean> call, Throwable t) {
            progressDialog.close();
            TipsDialog.showTipsDialogSingle(activity, FinalKit.getString(R.string.tips), "网络异常！");
        }
    };

    /**
     * Num is the new quantity and CartId the cart item's id; the token and the buyer id go along
     * as in the list request.
     */
    public void updateBehalfOrderProductCall(float selectnum, int puctid) {
        progressDialog.show();
        Map<String, Object> map = new HashMap<>();
        map.put("CGUserId", DaiXiaDanActivity.uid);
        map.put("Num", selectnum);
        map.put("CartId", puctid);
        Retrofit retrofit = RetrofitUtil.newInstance().getRetrofit();
        TMServerApi addtestOrderApi = retrofit.create(TMServerApi.class);
        shaPreUtil = ShaPreUtil.newInstance(activity.getApplicationContext());
        Map<String, String> hander = new HashMap<String, String>();
        hander.put("pftoken", shaPreUtil.getString(ShaPreUtil.SharePreKey.Token.name()));
        Call<AddBehalfBean> UpdateBehalfOrderProductCall = addtestOrderApi.UpdateBehalfOrderProductCall(hander, map);
        UpdateBehalfOrderProductCall.enqueue(addBehalfBeanCallback);
    }

    /**
     * Queues an edit for the next keyboard hide. The flag is raised before the count is checked,
     * so rejected input still makes the next hide run the send loop, which sends nothing if the
     * queue is empty.
     */
    @Override
    public void onUpdeatProduct(GouwucheBean.DataBean.ProductListBean bean, float count) {
        upProductFlag = true;
        if (count > 0) {
            this.count = count;
            this.bean = bean;
            // Example: editing cart 7 to 3 and then to 5 leaves a single entry, 7 → 5, so only one
            // request for cart 7 goes out on hide.
            ProductBean b = new ProductBean();
            b.setCount(count);
            b.setId(bean.getId());
            // Replace the pending edit for this cart item, or queue a new one
            boolean replaced = false;
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getId() == bean.getId()) {
                    list.set(i, b);
                    replaced = true;
                    break;
                }
            }
            if (!replaced) {
                list.add(b);
            }

        } else {
            ToastUtil.showShort("请正确输入数量");
        }
    }

    @Override
    public void onUpdeatProduct1(GouwucheBean.DataBean.ProductListBean bean, float count) {
        // The update is sent immediately. Other queued edits stay pending for the next keyboard
        // hide; a queued edit for this same cart item is replaced by this one.
        upProductFlag = !list.isEmpty();
        if (count > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getId() == bean.getId()) {
                    list.remove(i);
                    break;
                }
            }
            updateBehalfOrderProductCall(count, bean.getId());
        } else {
            ToastUtil.showShort("请正确输入数量");
        }
    }

    /**
     * Deletion uses only the cart id; the count argument is ignored.
     */
    @Override
    public void onDelete(GouwucheBean.DataBean.ProductListBean bean, float count) {
        RemoveBehalfOrderProduct(bean.getId());
    }


    /**
     * Posts the cart id and the buyer id; deleProductBeanCallback handles the reply.
     */
    public void RemoveBehalfOrderProduct(int cartId) {
        progressDialog.show();
        Map<String, Object> map = new HashMap<>();
        map.put("CartId", cartId);
        map.put("CGUserId", DaiXiaDanActivity.uid);
        Retrofit retrofit = RetrofitUtil.newInstance().getRetrofit();
        TMServerApi addtestOrderApi = retrofit.create(TMServerApi.class);
        shaPreUtil = ShaPreUtil.newInstance(activity.getApplicationContext());
        Map<String, String> hander = new HashMap<String, String>();
        hander.put("pftoken", shaPreUtil.getString(ShaPreUtil.SharePreKey.Token.name()));
        Call<DeleProductBean> RemoveBehalfOrderProduct = addtestOrderApi.RemoveBehalfOrderProduct(hander, map);
        RemoveBehalfOrderProduct.enqueue(deleProductBeanCallback);
    }

    /**
     * Unlike the update callback, this reloads only when the server reports no error.
     */
    Callback<DeleProductBean> deleProductBeanCallback = new Callback<DeleProductBean>() {
        @Override
        public void onResponse(Call<DeleProductBean> call, Response<DeleProductBean> response) {
            if (progressDialog != null) {
                progressDialog.close();
            }
            DeleProductBean bean = response.body();
            if (bean == null) {
                TipsDialog.showTipsDialogSingle(activity, FinalKit.getString(R.string.tips), "服务器异常！");
            } else {
                if (bean.isIsError()) {
                    TipsDialog.showTipsDialogSingle(activity, FinalKit.getString(R.string.tips), bean.getMessage());
                } else {
                    ToastUtil.showShort("删除成功");
                    GetBehalfOrderProductListCall();
                }
            }
        }

        @Override
        public void onFailure(Call<DeleProductBean> call, Throwable t) {
            if (progressDialog != null) {
                progressDialog.close();
            }
            TipsDialog.showTipsDialogSingle(activity, FinalKit.getString(R.string.tips), "网络异常！");
        }
    };


    /**
     * Ends the refresh at once so the spinner does not hang; no data is fetched.
     */
    @Override
    public void onPullDownData() {
        listView.onLoadComplete();
    }

    @Override
    public void onPullUpData() {

    }

    public void setPushUi(PushUi pushUi) {
        this.pushUi = pushUi;
    }

    // Drops the fractional part when the value is a whole number
    public static String isInteger(String val) {
        // val must parse as a float, or Float.valueOf throws NumberFormatException; "12.0" gives
        // 12 because 12.0 % 1.0 is 0, while "12.5" is returned unchanged.
        float f = Float.valueOf(val);
        if (f % 1.0 == 0) {
            return (int) Float.parseFloat(val) + "";
        }
        return val;
    }
}
