/*
 * Shows a list of expense rows held in a static list, so rows added here last for the life of the
 * process and reappear when the screen reopens. Each resume fetches the expense types from the
 * server in the background into listBeans. The add button passes whatever types have arrived to
 * FeiyongDialog. The dialog's refreshPriorityUI callback then appends the new row and redraws. The
 * adapter reports deletions through del, and the back button and the hardware back key both finish
 * with result code 11.
 */
package net.miriria.wholesalermanager.activity.churuku;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.adapter.churuku.FeiyongTypeRecyclerAdapter;
import net.miriria.wholesalermanager.api.TMServerApi;
import net.miriria.wholesalermanager.base.baseactivity.BaseWithBackActivity;
import net.miriria.wholesalermanager.bean.FeiYongBean;
import net.miriria.wholesalermanager.bean.result.GetExpenseTypeListBean;
import net.miriria.wholesalermanager.dialog.churuku.FeiyongDialog;
import net.miriria.wholesalermanager.util.ToastUtil;

import retrofit2.Call;
import retrofit2.Response;

public class FeiYongDanActivity extends BaseWithBackActivity implements FeiyongDialog.PriorityListener,
        FeiyongTypeRecyclerAdapter.DelProduct {
    private RecyclerView recycler_view;
    private TextView addprice;
    private FeiyongTypeRecyclerAdapter adapter;
    private TextView back_btn_id;
    /**
     * Null until the first type response arrives, and set to null again if a response has no body;
     * the dialog gets the value current at the moment of the click.
     */
    private List<GetExpenseTypeListBean> listBeans;


    /**
     * Static, so all instances of this screen share one list that outlives each of them; initUI
     * gives this same list to the adapter.
     */
    public static List<FeiYongBean> feiYongBeanList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feiyongdan);
        initUI();
    }

    @Override
    public void initUI() {
        recycler_view = findViewById(R.id.recycler_view);
        addprice = findViewById(R.id.addprice);
        addprice.setOnClickListener(this);
        back_btn_id = findViewById(R.id.back_btn_id);
        back_btn_id.setOnClickListener(this);

        recycler_view.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new FeiyongTypeRecyclerAdapter(activity, feiYongBeanList);
        adapter.setDelProduct(this);
        recycler_view.setAdapter(adapter);

    }

    /**
     * Types are fetched again on every resume, not only on creation, so returning to the screen
     * refreshes them.
     */
    @Override
    protected void onResume() {
        super.onResume();
        bindData();
    }

    @Override
    public void bindData() {
        super.bindData();
        getExpensetype();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.addprice:
                // A new dialog is built on each click, so it gets the latest listBeans value.
                FeiyongDialog feiyongDialog = new FeiyongDialog(activity);
                feiyongDialog.setData(listBeans);
                feiyongDialog.setPushUi(this);
                feiyongDialog.show();
                break;

            case R.id.back_btn_id:
                Intent i = new Intent();
                // Result code 11 with an empty Intent; the back key path sends the same.
                setResult(11, i);
                finish();
                break;
        }
    }

    //2.获取费用类型信息
    retrofit2.Callback<List<GetExpenseTypeListBean>> getExpenseTypeListCallback = new retrofit2.Callback<List<GetExpenseTypeListBean>>() {
        @Override
        public void onResponse(Call<List<GetExpenseTypeListBean>> call, Response<List<GetExpenseTypeListBean>> response) {

            // Retrofit gives a null body for a non-2xx response, so listBeans becomes null in that
            // case and no message is shown.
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
        // The row goes into the static list, so it stays after this screen closes.
        feiYongBeanList.add(bean);
        adapter.notifyDataSetChanged();

    }

    @Override
    public void del(List<FeiYongBean> bean) {
        feiYongBeanList = bean;
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Consumes the back key so the base class never handles it; other keys pass through.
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


    @Override
    public void onActivityReenter(int resultCode, Intent data) {
        // Only shows the result code as a short toast.
        ToastUtil.showShort(resultCode + "");
    }
}
