/*
 * Presents a bottom list of return warehouses and reports the tapped one through THCangkuCallback,
 * then closes. The list starts empty in initUI, which the constructor calls, and only bindData
 * fills it, so bindData must follow construction.
 */
package net.miriria.wholesalermanager.dialog.order;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.adapter.tuihuo.ThCangkuListAdapter;
import net.miriria.wholesalermanager.base.basedialog.HtBaseDialog;
import net.miriria.wholesalermanager.bean.result.GetProductIOCreateDtoBean;

/**
 * 退货仓库选择 弹窗
 */
public class THOrderCangkuDialog extends HtBaseDialog implements AdapterView.OnItemClickListener {
    private ThCangkuListAdapter levelListAdapter;
    private List<GetProductIOCreateDtoBean.WarehouseListBean> dataBeanList;
    private THCangkuCallback levelCallback;
    public THOrderCangkuDialog(Activity activity) {
        super(activity, R.layout.dialog_customer_level);
        setOffset(0f);
        setGravity(Gravity.BOTTOM);
        initUI();
    }

    @Override
    public void initUI() {
        ListView listView = dialog.findViewById(R.id.list_view_id);
        listView.setOnItemClickListener(this);
        //初始化数据集 和适配器
        dataBeanList = new ArrayList<>();
        // The adapter is built over this same list object, which bindData later appends to.
        levelListAdapter = new ThCangkuListAdapter(activity, dataBeanList);
        listView.setAdapter(levelListAdapter);
        TextView cancelView = dialog.findViewById(R.id.cancel_tv_id);
        cancelView.setOnClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The cast relies on the adapter returning WarehouseListBean items from getItem.
        GetProductIOCreateDtoBean.WarehouseListBean bean = (GetProductIOCreateDtoBean.WarehouseListBean) parent.getItemAtPosition(position);
        if (levelCallback != null) {
            levelCallback.onTHCangkuCallback(bean);
        }
        // Closes after every tap, with or without a listener.
        close();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel_tv_id://取消
                close();
                break;
        }
    }

    /**
     * 绑定数据
     */
    public void bindData(List<GetProductIOCreateDtoBean.WarehouseListBean> beanList) {
        // Null or empty input leaves the list unchanged. Otherwise items are appended, not
        // replaced, so two calls with two items each show four rows.
        if (beanList == null || beanList.size() == 0) {
            return;
        }
        dataBeanList.addAll(beanList);
        levelListAdapter.notifyDataSetChanged();
    }

    /**
     * 设置仓库选择回调
     *
     * @param levelCallback
     */
    public void setTHCangkuCallback(THCangkuCallback levelCallback) {
        this.levelCallback = levelCallback;
    }

    /**
     * 仓库选择 回调接口
     */
    public interface THCangkuCallback {
        void onTHCangkuCallback(GetProductIOCreateDtoBean.WarehouseListBean levelBean);
    }
}
