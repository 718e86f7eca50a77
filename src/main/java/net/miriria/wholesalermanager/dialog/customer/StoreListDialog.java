/*
 * Shows a bottom-anchored list of stores and hands the tapped one to a StoreListCallback. Rows
 * arrive through bindData into the list the adapter was built on. A row tap notifies the callback
 * and closes the dialog, and the cancel text just closes it.
 */
package net.miriria.wholesalermanager.dialog.customer;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.adapter.customer.StoreListAdapter;
import net.miriria.wholesalermanager.base.basedialog.HtBaseDialog;
import net.miriria.wholesalermanager.bean.result.customer.StoreListBean;

/**
 * 弹出库房列表
 */
public class StoreListDialog extends HtBaseDialog implements AdapterView.OnItemClickListener{
    /**
     * This is the same instance storeListAdapter holds, so appends made in bindData become visible
     * after notifyDataSetChanged.
     */
    private List<StoreListBean.DataBean> dataBeanList;
    private StoreListAdapter storeListAdapter;
    private StoreListCallback storeCallback;

    /**
     * initUI looks up views on the dialog that the base constructor inflated from
     * dialog_store_list, so it must run after super.
     */
    public StoreListDialog(Activity activity) {
        super(activity, R.layout.dialog_store_list);
        setOffset(0f);
        setGravity(Gravity.BOTTOM);
        initUI();
    }

    @Override
    public void initUI() {
        ListView listView = dialog.findViewById(R.id.list_view_id);
        listView.setOnItemClickListener(this);
        dataBeanList = new ArrayList<>();
        storeListAdapter = new StoreListAdapter(activity, dataBeanList);
        listView.setAdapter(storeListAdapter);
        TextView cancelView = dialog.findViewById(R.id.cancel_tv_id);
        cancelView.setOnClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // This relies on StoreListAdapter returning a StoreListBean.DataBean from getItem at each
        // position.
        StoreListBean.DataBean bean = (StoreListBean.DataBean) parent.getItemAtPosition(position);
        if (storeCallback != null){
            storeCallback.onSelectStore(bean);
        }
        // The dialog closes even when no callback is set.
        close();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.cancel_tv_id){
            close();
        }
    }

    /**
     * Ignores null or empty input and appends otherwise, so binding the same three stores twice
     * leaves six rows.
     */
    public void bindData(List<StoreListBean.DataBean> beanList){
        if (beanList == null || beanList.size() == 0){
            return;
        }
        dataBeanList.addAll(beanList);
        storeListAdapter.notifyDataSetChanged();
    }

    public void setStoreCallback(StoreListCallback storeCallback) {
        this.storeCallback = storeCallback;
    }

    public interface StoreListCallback{
        void onSelectStore(StoreListBean.DataBean bean);
    }
}
