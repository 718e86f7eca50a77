/*
 * Loads the IndexAttentionBean list from the server and shows it in a ListView. bindData, called
 * once from onCreate, enqueues a Retrofit call built from the base class's retrofit instance and
 * request headers. The shared callback then shows a tips dialog for a missing body or a network
 * failure, or installs a new IndexAttentionListAdapter over the returned data.
 */
package net.miriria.wholesalermanager.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.adapter.index.IndexAttentionListAdapter;
import net.miriria.wholesalermanager.adapter.order.GetFinanceBillListAdapter;
import net.miriria.wholesalermanager.adapter.order.GetGuanZhuListAdapter;
import net.miriria.wholesalermanager.api.TMServerApi;
import net.miriria.wholesalermanager.base.baseactivity.BaseWithBackActivity;
import net.miriria.wholesalermanager.bean.result.GetFinanceBillListBean;
import net.miriria.wholesalermanager.bean.result.index.IndexAttentionBean;
import net.miriria.wholesalermanager.dialog.TipsDialog;

import retrofit2.Call;
import retrofit2.Response;

public class TebieGuanZhuActivity extends BaseWithBackActivity  implements GetGuanZhuListAdapter.PushUi {
    private IndexAttentionListAdapter attentionListAdapter;

    private GetFinanceBillListAdapter getFinanceBillListAdapter;


    private ListView sk_list;


    /**
     * Replaced by the list from each successful response rather than filled in place.
     */
    private List<IndexAttentionBean.DataBean> attentionList = new ArrayList<>();



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guanzhu);
        initUI();
        bindData();
    }

    @Override
    public void initUI() {
        super.initUI();
        sk_list = findViewById(R.id.sk_lists);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {

            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public void bindData() {
        super.bindData();
        getIndexAttention();
    }

    @Override
    public void toDetial(GetFinanceBillListBean.DataBean info) {

    }

    //关注列表接口的回调
    retrofit2.Callback<IndexAttentionBean> indexAttentionBeanCallback = new retrofit2.Callback<IndexAttentionBean>() {
        @Override
        public void onResponse(Call<IndexAttentionBean> call, Response<IndexAttentionBean> response) {
            // Retrofit returns a null body for unsuccessful HTTP responses, which here gets the
            // same server error dialog as a network failure.
            IndexAttentionBean mDate = response.body();
            if (mDate == null) {
                TipsDialog.showTipsDialogSingle(activity, getString(R.string.dialog_tips), getString(R.string.server_errro));
                return;
            }
            // When the response reports an error nothing is shown and the list keeps its previous
            // contents.
            if (!mDate.isIsError()) {
                attentionList.clear();
                attentionList = mDate.getData();
                // A new adapter is built on each response instead of updating the existing one.
                attentionListAdapter = new IndexAttentionListAdapter(activity, attentionList, 2);
                sk_list.setAdapter(attentionListAdapter);
                attentionListAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onFailure(Call<IndexAttentionBean> call, Throwable t) {
            // Network or conversion failures show the generic server error dialog.
            TipsDialog.showTipsDialogSingle(activity, getString(R.string.dialog_tips), getString(R.string.server_errro));
        }
    };

    private void getIndexAttention() {
        // The service interface is created anew on each call from the shared retrofit instance.
        TMServerApi serverApi = retrofit.create(TMServerApi.class);
        // getHeader supplies the request headers from the base class; the result arrives
        // asynchronously in indexAttentionBeanCallback.
        Call<IndexAttentionBean> indexAttentionBeanCall = serverApi.getIndexAttention(getHeader());
        indexAttentionBeanCall.enqueue(indexAttentionBeanCallback);
    }
}
