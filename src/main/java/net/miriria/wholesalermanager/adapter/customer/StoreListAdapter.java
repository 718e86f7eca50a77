package net.miriria.wholesalermanager.adapter.customer;

import android.app.Activity;

import java.util.List;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.base.baseadapter.HtTextListAdapter;
import net.miriria.wholesalermanager.bean.result.customer.StoreListBean;

/**
 * Stores (warehouses) of the dealer, one name per row; the dialog reads the tapped bean back from the list.
 */
public class StoreListAdapter extends HtTextListAdapter<StoreListBean.DataBean> {

    public StoreListAdapter(Activity activity, List<StoreListBean.DataBean> list) {
        super(activity, list, R.layout.store_list_item, R.id.store_tv_id);
    }

    @Override
    protected String textOf(StoreListBean.DataBean bean) {
        return bean.getText();
    }
}
