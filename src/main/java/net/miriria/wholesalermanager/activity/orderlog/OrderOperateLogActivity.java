/*
 * Lists the operation records of the order held in OrderInfoActivity.dataBean. onCreate runs
 * initUI before bindData: initUI creates the empty list and binds it to the adapter, and bindData
 * then copies the records in, in the order received, and refreshes the view.
 */
package net.miriria.wholesalermanager.activity.orderlog;

import android.os.Bundle;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.activity.order.OrderInfoActivity;
import net.miriria.wholesalermanager.adapter.orderlog.OrderOperateListAdapter;
import net.miriria.wholesalermanager.base.baseactivity.BaseWithBackActivity;
import net.miriria.wholesalermanager.bean.result.order.OrderInfoBean;

public class OrderOperateLogActivity extends BaseWithBackActivity {
    private OrderOperateListAdapter orderOperateListAdapter;
    private List<OrderInfoBean.DataBean.OrderOperaterecordBean> beanList;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_operate_log);
        initUI();
        bindData();
    }

    @Override
    public void initUI() {
        super.initUI();
        setTitle("订单操作日志");
        ListView listView = findViewById(R.id.list_view_id);
        beanList = new ArrayList<>();
        // The adapter shares this list instance, so filling it later and calling
        // notifyDataSetChanged is enough to update the rows.
        orderOperateListAdapter = new OrderOperateListAdapter(this,beanList);
        listView.setAdapter(orderOperateListAdapter);

    }

    @Override
    public void bindData() {
        super.bindData();
        getIntent();
        // No intent extra is read. OrderInfoActivity.dataBean and its record list must be non-null
        // when this screen opens, or the next line throws.
        beanList.addAll(OrderInfoActivity.dataBean.getOrderOperaterecord());
        // Without this the ListView keeps showing the empty list it was bound to in initUI.
        orderOperateListAdapter.notifyDataSetChanged();
    }

}
