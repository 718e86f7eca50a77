package net.miriria.wholesalermanager.adapter.order;

import android.app.Activity;

import java.util.List;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.base.baseadapter.HtTextListAdapter;

/**
 * Rows of a drop-down popup of plain strings; the popup reads the tapped string back from its list.
 */
public class DeliveryAdapter1 extends HtTextListAdapter<String> {

    public DeliveryAdapter1(Activity activity, List<String> list) {
        super(activity, list, R.layout.pay_item, R.id.pay_id);
    }

    @Override
    protected String textOf(String bean) {
        return bean;
    }
}
