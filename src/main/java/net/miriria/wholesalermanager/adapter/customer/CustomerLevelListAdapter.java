package net.miriria.wholesalermanager.adapter.customer;

import android.app.Activity;

import java.util.List;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.base.baseadapter.HtTextListAdapter;
import net.miriria.wholesalermanager.bean.result.customer.CustomerLevelBean;

/**
 * Customer levels, one name per row; the dialog reads the tapped bean back from the list.
 */
public class CustomerLevelListAdapter extends HtTextListAdapter<CustomerLevelBean.DataBean> {

    public CustomerLevelListAdapter(Activity activity, List<CustomerLevelBean.DataBean> list) {
        super(activity, list, R.layout.level_list_item, R.id.level_tv_id);
    }

    @Override
    protected String textOf(CustomerLevelBean.DataBean bean) {
        return bean.getText();
    }
}
