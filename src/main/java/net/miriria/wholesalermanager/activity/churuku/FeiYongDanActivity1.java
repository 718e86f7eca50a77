/*
 * Loads the expense rows of one source order, lets the user add or delete rows, and saves the full
 * list back. onResume calls bindData, which reads the order number and starts two independent
 * background requests: one for the order's rows, shown through expenseListBeans, and one for the
 * expense types passed to FeiyongDialog. An added row is built from the dialog's result, appended
 * locally and saved at once; a deletion replaces the list and saves it too. The save callback
 * reloads the rows after a success or a server refusal, but not after a null body or a network
 * failure.
 */
package net.miriria.wholesalermanager.activity.churuku;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.adapter.churuku.FeiyongTypeRecyclerAdapter1;
import net.miriria.wholesalermanager.api.TMServerApi;
import net.miriria.wholesalermanager.base.baseactivity.BaseWithBackActivity;
import net.miriria.wholesalermanager.bean.FeiYongBean;
import net.miriria.wholesalermanager.bean.result.AddToBehalfOrderBean;
import net.miriria.wholesalermanager.bean.result.GetExpenseOrderBean;
import net.miriria.wholesalermanager.bean.result.GetExpenseTypeListBean;
import net.miriria.wholesalermanager.dialog.TipsDialog;
import net.miriria.wholesalermanager.dialog.churuku.FeiyongDialog;
import net.miriria.wholesalermanager.util.RetrofitUtil;
import net.miriria.wholesalermanager.util.ToastUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Loads, edits and saves the expense rows of one source order. OrderNumber, read from the "data"
 * extra, keys the load and every new row. Each add or delete saves the whole list at once, and
 * each save with a non-null body reloads it from the server, after telling a refusal.
 */
public class FeiYongDanActivity1 extends BaseWithBackActivity implements FeiyongDialog.PriorityListener,
        FeiyongTypeRecyclerAdapter1.DelProduct {
    private RecyclerView recycler_view;
    private TextView addprice;
    private FeiyongTypeRecyclerAdapter1 adapter;
    private TextView back_btn_id;
    private List<GetExpenseTypeListBean> listBeans;
    /**
     * The list the adapter was built with; the load callback clears and refills this same object
     * in place, so the adapter keeps seeing it.
     */
    private List<GetExpenseOrderBean.DataBean.ExpenseListBean> expenseListBeans = new ArrayList<>();


    /**
     * Null until bindData finds extras; it is sent as the load key and stamped onto each new row.
     */
    private String OrderNumber;

    public static List<FeiYongBean> feiYongBeanList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feiyongdan1);
        initUI();
    }

    @Override
    public void initUI() {
        super.initUI();
        recycler_view = findViewById(R.id.recycler_view);
        addprice = findViewById(R.id.addprice);
        addprice.setOnClickListener(this);
        back_btn_id = findViewById(R.id.back_btn_id);
        back_btn_id.setOnClickListener(this);

        recycler_view.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new FeiyongTypeRecyclerAdapter1(activity, expenseListBeans);
        adapter.setDelProduct(this);
        recycler_view.setAdapter(adapter);

        TextView out_tv_id = findViewById(R.id.out_tv_id);
        out_tv_id.setOnClickListener(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        bindData();
    }

    /**
     * Runs on every resume, so the rows and the types are both fetched again whenever the screen
     * comes back to the front.
     */
    @Override
    public void bindData() {
        super.bindData();
        Intent intent = getIntent();
        Bundle data = intent.getExtras();
        // Without extras the previous OrderNumber is kept, and on the first resume that value is
        // null.
        if (data != null) {
            OrderNumber = data.getString("data");
        }
        // The two requests run in parallel and their responses may arrive in either order; each
        // one writes a separate field.
        getGetExpenseOrder();
        getExpensetype();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.addprice:
                FeiyongDialog feiyongDialog = new FeiyongDialog(activity);
                feiyongDialog.setData(listBeans);
                feiyongDialog.setPushUi(this);
                feiyongDialog.show();
                break;

            case R.id.back_btn_id:
                Intent i = new Intent();
                setResult(11, i);
                finish();
                break;
            case R.id.out_tv_id:
                setzhanghu();
                break;
        }
    }

    //获取费用单
    retrofit2.Callback<GetExpenseOrderBean> getExpenseOrderBeanCallback = new retrofit2.Callback<GetExpenseOrderBean>() {
        @Override
        public void onResponse(Call<GetExpenseOrderBean> call, Response<GetExpenseOrderBean> response) {
            closeProgressDialog();
            GetExpenseOrderBean bean = response.body();
            // Cleared before any check, so after a refused load the notify below leaves an empty
            // list on screen.
            expenseListBeans.clear();
            if (bean == null) {
                TipsDialog.showTipsDialogSingle(activity, "提示", "服务器异常");
                return;
            }

            if (bean.isIsError()) {
                TipsDialog.showTipsDialogSingle(activity, "提示", bean.getMessage());
                adapter.notifyDataSetChanged();
                return;
            }
            expenseListBeans.addAll(bean.getData().getExpenseList());
            // TextUtils.isEmpty is true for both null and "", so such rows get "PFOrder", the same
            // type new rows receive; for example, a row loaded with a null source type is saved
            // back as "PFOrder".
            for (int i = 0; i < expenseListBeans.size(); i++) {
                if (TextUtils.isEmpty(expenseListBeans.get(i).getSourceOrderType())) {
                    expenseListBeans.get(i).setSourceOrderType("PFOrder");
                }
            }

            adapter.notifyDataSetChanged();

        }

        @Override
        public void onFailure(Call<GetExpenseOrderBean> call, Throwable t) {
            closeProgressDialog();
        }
    };
    //0.获取费用单
    private void getGetExpenseOrder() {
        // Both load callbacks close this dialog, so every load ends the spinner.
        showProgressDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("SourceOrderNo", OrderNumber);

        TMServerApi serverApi = retrofit.create(TMServerApi.class);

        Call<GetExpenseOrderBean> getExpenseOrderBeanCall = serverApi.GetExpenseOrderCall(getHeader(), map);

        getExpenseOrderBeanCall.enqueue(getExpenseOrderBeanCallback);
    }

    //3.费用单保存
    retrofit2.Callback<AddToBehalfOrderBean> callback = new retrofit2.Callback<AddToBehalfOrderBean>() {
        @Override
        public void onResponse(Call<AddToBehalfOrderBean> call, Response<AddToBehalfOrderBean> response) {
            closeProgressDialog();
            AddToBehalfOrderBean bean = response.body();

            // A null body stops here with a message and no reload.
            if (bean == null) {
                TipsDialog.showTipsDialogSingle(activity, "提示", "服务器异常");
                return;
            }
            if (bean.isIsError()) {
                TipsDialog.showTipsDialogSingle(activity, "提示", bean.getMessage());
            }
            // The rows are fetched again after a success or a refusal, so the list shows the
            // server's state.
            getGetExpenseOrder();
        }

        // Nothing is reloaded on a network failure, so the unsaved rows stay in the list as
        // edited.
        @Override
        public void onFailure(Call<AddToBehalfOrderBean> call, Throwable t) {
            closeProgressDialog();
            TipsDialog.showTipsDialogSingle(activity, "提示", "网络异常");
        }
    };
    //3.费用单保存
    public void setzhanghu() {
        showProgressDialog();
        Gson gson = new Gson();
        // The whole list is sent as one JSON array, not just the change: with two rows loaded and
        // one added, three rows are sent.
        String data = gson.toJson(expenseListBeans);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data);
        // Replaces the inherited retrofit field, so later requests in this screen, such as
        // getExpensetype, also go through this instance.
        retrofit = RetrofitUtil.newInstance().getRetrofit();

        TMServerApi serverApi = retrofit.create(TMServerApi.class);
        Call<AddToBehalfOrderBean> ConsignAddSaveCall = serverApi.SaveExpenseByOrderCall(getHeader(), requestBody);
        ConsignAddSaveCall.enqueue(callback);
    }

    //2.获取费用类型信息
    retrofit2.Callback<List<GetExpenseTypeListBean>> getExpenseTypeListCallback = new retrofit2.Callback<List<GetExpenseTypeListBean>>() {
        @Override
        public void onResponse(Call<List<GetExpenseTypeListBean>> call, Response<List<GetExpenseTypeListBean>> response) {
            // Null for a non-2xx response, with no message shown; the dialog then receives null.
            listBeans = response.body();
        }

        @Override
        public void onFailure(Call<List<GetExpenseTypeListBean>> call, Throwable t) {
            ToastUtil.showShort("获取费用类型失败");
        }
    };

    public void getExpensetype() {
        TMServerApi serverApi = retrofit.create(TMServerApi.class);
        Call<List<GetExpenseTypeListBean>> getExpenseTypeListCall = serverApi.GetExpenseTypeListCall(getHeader());
        getExpenseTypeListCall.enqueue(getExpenseTypeListCallback);
    }


    @Override
    public void refreshPriorityUI(FeiYongBean bean) {
        // Builds a row in the server's shape from the dialog's bean: the price becomes Amt, the
        // type id becomes ExpenseType, the name and remark are copied, and Sign -1, Id 0 and
        // FeeType 1 are fixed constants.
        GetExpenseOrderBean.DataBean.ExpenseListBean getExpenseOrderBean = new GetExpenseOrderBean.DataBean.ExpenseListBean();
        getExpenseOrderBean.setAmt(bean.getPrice());
        getExpenseOrderBean.setExpenseType(bean.getTypeId());
        getExpenseOrderBean.setSign(-1);
        getExpenseOrderBean.setId(0);
        getExpenseOrderBean.setSourceOrderNo(OrderNumber);
        getExpenseOrderBean.setExpenseTypeName(bean.getName());
        getExpenseOrderBean.setRemark(bean.getRemark());
        getExpenseOrderBean.setSourceOrderType("PFOrder");
        getExpenseOrderBean.setFeeType(1);

        // The row is shown at once, before the save finishes; the reload after a save with a body
        // then replaces it with the server's copy.
        expenseListBeans.add(getExpenseOrderBean);
        adapter.notifyDataSetChanged();
        setzhanghu();
    }

    @Override
    public void del(List<GetExpenseOrderBean.DataBean.ExpenseListBean> bean) {
        // No notify happens here; the list the adapter reports is sent as the full set to save.
        expenseListBeans = bean;
        setzhanghu();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Same exit as the back button: result code 11 with an empty Intent. Other keys go to the base
     * class.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                Intent i = new Intent();
                setResult(11, i);
                finish();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Only shows the result code in a toast.
     */
    @Override
    public void onActivityReenter(int resultCode, Intent data) {
        ToastUtil.showShort(resultCode + "");
    }
}
