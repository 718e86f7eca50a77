/*
 * Shows a bottom-anchored list of customer levels and reports the tapped one. The caller builds
 * the dialog, feeds rows through bindData and registers a CustomerLevelCallback. A row tap passes
 * that row to the callback and closes the dialog, while the cancel text only closes it.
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
import net.miriria.wholesalermanager.adapter.customer.CustomerLevelListAdapter;
import net.miriria.wholesalermanager.base.basedialog.HtBaseDialog;
import net.miriria.wholesalermanager.bean.result.customer.CustomerLevelBean;

/**
 * 弹出客户等级列表
 */
public class CustomerLevelDialog extends HtBaseDialog implements AdapterView.OnItemClickListener{
    /**
     * This is the list handed to the adapter in initUI. bindData appends to this same instance, so
     * new rows reach the screen through notifyDataSetChanged without rebuilding the adapter.
     */
    private List<CustomerLevelBean.DataBean> dataBeanList;
    private CustomerLevelListAdapter levelListAdapter;
    private CustomerLevelCallback levelCallback;

    /**
     * The base constructor inflates dialog_customer_level, so dialog exists before initUI looks up
     * its views. The dialog is placed at the bottom with a zero offset.
     */
    public CustomerLevelDialog(Activity activity) {
        super(activity, R.layout.dialog_customer_level);
        setOffset(0f);
        setGravity(Gravity.BOTTOM);
        initUI();
    }

    @Override
    public void initUI() {
        ListView listView = dialog.findViewById(R.id.list_view_id);
        listView.setOnItemClickListener(this);
        dataBeanList = new ArrayList<>();
        levelListAdapter = new CustomerLevelListAdapter(activity, dataBeanList);
        listView.setAdapter(levelListAdapter);
        TextView cancelView = dialog.findViewById(R.id.cancel_tv_id);
        cancelView.setOnClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The cast assumes CustomerLevelListAdapter returns a CustomerLevelBean.DataBean from
        // getItem for each position.
        CustomerLevelBean.DataBean bean = (CustomerLevelBean.DataBean) parent.getItemAtPosition(position);
        if (levelCallback != null){
            levelCallback.onSelectLevel(bean);
        }
        // Closes whether or not a callback was registered, so a tap never leaves the dialog open.
        close();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.cancel_tv_id){
            close();
        }
    }

    /**
     * Null or empty input is ignored. Rows are appended, not replaced, so binding the same two
     * levels twice shows four rows.
     */
    public void bindData(List<CustomerLevelBean.DataBean> beanList){
        if (beanList == null || beanList.size() == 0){
            return;
        }
        dataBeanList.addAll(beanList);
        levelListAdapter.notifyDataSetChanged();
    }

    public void setLevelCallback(CustomerLevelCallback levelCallback) {
        this.levelCallback = levelCallback;
    }

    public interface CustomerLevelCallback{
        void onSelectLevel(CustomerLevelBean.DataBean bean);
    }
}
