/*
 * Popup list of areas under a parent id, anchored bottom-right. The constructor builds an empty
 * list and adapter; nothing loads until bindData stores the header, parent id and type and fires
 * the request, whose response rows are appended and redrawn. Tapping a row sends its AreaListBean
 * to the registered callback and closes the dialog, and the cancel text closes it without a
 * choice.
 */
package net.miriria.wholesalermanager.dialog.customer;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.adapter.customer.CustomerAreaListAdapter;
import net.miriria.wholesalermanager.api.TMServerApi;
import net.miriria.wholesalermanager.base.basedialog.HtBaseDialog;
import net.miriria.wholesalermanager.bean.result.customer.AreaListBean;
import net.miriria.wholesalermanager.dialog.TipsDialog;
import net.miriria.wholesalermanager.util.DisplayMetricsUtil;
import net.miriria.wholesalermanager.util.RetrofitUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * 选择地区
 */

public class CustomerAreaDialog extends HtBaseDialog implements AdapterView.OnItemClickListener {

    /**
     * pid and type are the query values sent with every fetch; both stay 0 until bindData sets
     * them.
     */
    private int pid;
    private int type;
    private Map<String, String> header;
    private CustomerAreaListAdapter areaListAdapter;
    private CustomerAreaDialogCallback areaDialogCallback;
    private List<AreaListBean> areaListBeanList;

    public CustomerAreaDialog(Activity activity) {
        super(activity, R.layout.dialog_customer_area);
        float widthOffset = DisplayMetricsUtil.dpToPx(activity, 48);
        float heightOffset = DisplayMetricsUtil.dpToPx(activity, 72);
        // 48 dp and 72 dp, converted to pixels, are both passed as offsets alongside bottom-right
        // gravity.
        setOffset(widthOffset, heightOffset);
        setGravity(Gravity.BOTTOM | Gravity.RIGHT);

        initUI();
    }

    @Override
    public void initUI() {
        TextView cancelView = dialog.findViewById(R.id.cancel_tv_id);
        cancelView.setOnClickListener(this);
        ListView listView = dialog.findViewById(R.id.area_lv_id);
        listView.setOnItemClickListener(this);

        // The same list object is given to the adapter and later filled by the response callback.
        areaListBeanList = new ArrayList<>();
        areaListAdapter = new CustomerAreaListAdapter(activity, areaListBeanList);
        listView.setAdapter(areaListAdapter);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        AreaListBean bean = (AreaListBean) parent.getItemAtPosition(position);
        if (areaDialogCallback != null) {
            areaDialogCallback.onSelectArea(bean);
        }

        // Closes even when no callback is registered, so the tap is simply lost in that case.
        close();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.cancel_tv_id) {
            close();
        }
    }

    /**
     * Must be called after construction to load anything; each call fires a new request.
     */
    public void bindData(Map<String, String> header, int pid, int type) {
        this.header = header;
        this.pid = pid;
        this.type = type;
        getAreaList();
    }

    private void getAreaList() {
        Retrofit retrofit = RetrofitUtil.newInstance().getRetrofit();
        Map<String, Object> param = new HashMap<>();
        param.put("pid", pid);
        param.put("type", type);
        TMServerApi serverApi = retrofit.create(TMServerApi.class);
        Call<List<AreaListBean>> areaListBeanCall = serverApi.getAreaList(header, param);
        areaListBeanCall.enqueue(areaListBeanCallback);
    }

    Callback<List<AreaListBean>> areaListBeanCallback = new Callback<List<AreaListBean>>() {
        @Override
        public void onResponse(Call<List<AreaListBean>> call, Response<List<AreaListBean>> response) {
            List<AreaListBean> list = response.body();
            // A null body, including any non-success response, shows the server-error tip and
            // leaves the list unchanged.
            if (list == null) {
                TipsDialog.showTipsDialogSingle(activity, activity.getString(R.string.dialog_tips),
                        activity.getString(R.string.server_errro));
                return;
            }

            // Rows are appended without clearing, so a second bindData adds its results below the
            // first.
            areaListBeanList.addAll(list);
            areaListAdapter.notifyDataSetChanged();
        }

        @Override
        public void onFailure(Call<List<AreaListBean>> call, Throwable t) {
            // Network or parsing failures show the same tip.
            TipsDialog.showTipsDialogSingle(activity, activity.getString(R.string.dialog_tips),
                    activity.getString(R.string.server_errro));
        }
    };

    public void setAreaDialogCallback(CustomerAreaDialogCallback areaDialogCallback) {
        this.areaDialogCallback = areaDialogCallback;
    }

    public interface CustomerAreaDialogCallback {
        void onSelectArea(AreaListBean bean);
    }
}
