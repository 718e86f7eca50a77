package net.miriria.wholesalermanager.adapter.order;

import android.app.Activity;

import java.util.List;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.base.baseadapter.HtTextListAdapter;
import net.miriria.wholesalermanager.bean.result.order.OrderOutWareHouseBean;

/**
 * Warehouses to ship an order from, as the rows of a Spinner; the screen reads the selected bean's value.
 */
public class OrderOutWareHouseListAdapter extends HtTextListAdapter<OrderOutWareHouseBean.DataBean> {

    public OrderOutWareHouseListAdapter(Activity activity, List<OrderOutWareHouseBean.DataBean> list) {
        super(activity, list, R.layout.spinner_item, R.id.spinner_tv_id);
    }

    @Override
    protected String textOf(OrderOutWareHouseBean.DataBean bean) {
        return bean.getText();
    }
}
