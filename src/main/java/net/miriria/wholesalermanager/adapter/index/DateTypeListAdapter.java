package net.miriria.wholesalermanager.adapter.index;

import android.app.Activity;

import java.util.List;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.base.baseadapter.HtTextListAdapter;
import net.miriria.wholesalermanager.bean.result.KeyValueBean;

/**
 * Date ranges (the date_type labels), one per row; the dialog hands the tapped bean, key and value, to its callback.
 */
public class DateTypeListAdapter extends HtTextListAdapter<KeyValueBean> {

    public DateTypeListAdapter(Activity activity, List<KeyValueBean> list) {
        super(activity, list, R.layout.level_list_item, R.id.level_tv_id);
    }

    @Override
    protected String textOf(KeyValueBean bean) {
        return bean.getKey();
    }
}
