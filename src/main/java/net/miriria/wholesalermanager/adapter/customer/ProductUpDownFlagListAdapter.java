package net.miriria.wholesalermanager.adapter.customer;

import android.app.Activity;

import java.util.List;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.base.baseadapter.HtTextListAdapter;
import net.miriria.wholesalermanager.bean.result.KeyValueBean;

/**
 * Shelf states of a product (the p_m_updown_1 labels), one per row in the same list dialog as the customer levels.
 */
public class ProductUpDownFlagListAdapter extends HtTextListAdapter<KeyValueBean> {

    public ProductUpDownFlagListAdapter(Activity activity, List<KeyValueBean> list) {
        super(activity, list, R.layout.level_list_item, R.id.level_tv_id);
    }

    @Override
    protected String textOf(KeyValueBean bean) {
        return bean.getKey();
    }
}
