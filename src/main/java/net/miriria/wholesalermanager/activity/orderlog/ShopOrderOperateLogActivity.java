/*
 * Lists the operation records of the shop order held in the static
 * ShopOrderInfoActivity1.mdataBean, in reverse of their stored order. initUI must run first to
 * bind the empty list to the adapter; bindData then fills that same list and refreshes the view.
 * No Intent data is read, so the static bean must already be set when this screen opens.
 */
package net.miriria.wholesalermanager.activity.orderlog;

import android.os.Bundle;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.activity.order.ShopOrderInfoActivity1;
import net.miriria.wholesalermanager.adapter.orderlog.ShopOrderOperateListAdapter;
import net.miriria.wholesalermanager.base.baseactivity.BaseWithBackActivity;
import net.miriria.wholesalermanager.bean.result.order.ShopOrderInfoBean;

public class ShopOrderOperateLogActivity extends BaseWithBackActivity {
    private ShopOrderOperateListAdapter orderOperateListAdapter;
    private List<ShopOrderInfoBean.DataBean.OrderOperaterecordBean> beanList;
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
        orderOperateListAdapter = new ShopOrderOperateListAdapter(this,beanList);
        listView.setAdapter(orderOperateListAdapter);
    }

    @Override
    public void bindData() {
        super.bindData();
        beanList.addAll(ShopOrderInfoActivity1.mdataBean.getOrderOperaterecord());
        // The reversal works on the copy only, so the list inside mdataBean keeps its own order.
        Collections.reverse(beanList);
        orderOperateListAdapter.notifyDataSetChanged();
    }

}
