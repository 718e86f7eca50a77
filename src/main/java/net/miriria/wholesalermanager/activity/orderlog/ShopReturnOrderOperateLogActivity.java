/*
 * Lists the operation records of a shop return order passed in through the launching Intent, in
 * reverse of their received order. initUI binds an empty list to the adapter before bindData reads
 * the serialized DataBean, copies its LSOrderOperaterecord entries in and refreshes the view.
 */
package net.miriria.wholesalermanager.activity.orderlog;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.adapter.orderlog.ShopReturnOrderOperateListAdapter;
import net.miriria.wholesalermanager.base.baseactivity.BaseWithBackActivity;
import net.miriria.wholesalermanager.bean.result.order.ShopReturnOrderInfoBean;
import net.miriria.wholesalermanager.util.IntentUtil;

public class ShopReturnOrderOperateLogActivity extends BaseWithBackActivity {
    private ShopReturnOrderOperateListAdapter orderOperateListAdapter;
    private List<ShopReturnOrderInfoBean.DataBean.LSOrderOperaterecordBean> beanList;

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
        orderOperateListAdapter = new ShopReturnOrderOperateListAdapter(this,beanList);
        listView.setAdapter(orderOperateListAdapter);
    }

    @Override
    public void bindData() {
        super.bindData();
        Intent intent = getIntent();
        // Requires a ShopReturnOrderInfoBean.DataBean under IntentKey.Data; without it the next
        // line fails, and an extra of a different type fails at this cast.
        ShopReturnOrderInfoBean.DataBean dataBean = (ShopReturnOrderInfoBean.DataBean) intent.getSerializableExtra(IntentUtil.IntentKey.Data.name());
        beanList.addAll(dataBean.getLSOrderOperaterecord());
        // In-place reversal of the copied list, e.g. entries [1, 2, 3] show as 3, 2, 1; the bean's
        // own list keeps its order.
        Collections.reverse(beanList);
        orderOperateListAdapter.notifyDataSetChanged();
    }

}
