/*
 * Gives HtTextListAdapter the pay_item row with its pay_id text view, and takes the row's text
 * from each unit bean's getName, where the warehouse lists use getText.
 */
package net.miriria.wholesalermanager.adapter.order;

import android.app.Activity;

import java.util.List;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.base.baseadapter.HtTextListAdapter;
import net.miriria.wholesalermanager.bean.result.GetProductUnitListBean;

/**
 * Product units in a drop-down popup, one name per row.
 */
public class DeliveryAdapter2 extends HtTextListAdapter<GetProductUnitListBean> {

    public DeliveryAdapter2(Activity activity, List<GetProductUnitListBean> list) {
        super(activity, list, R.layout.pay_item, R.id.pay_id);
    }

    @Override
    protected String textOf(GetProductUnitListBean bean) {
        return bean.getName();
    }
}
