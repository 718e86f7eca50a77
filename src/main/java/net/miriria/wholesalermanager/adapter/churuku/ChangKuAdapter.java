/*
 * Gives HtTextListAdapter the pay_item row layout with its pay_id text view, and uses each
 * warehouse bean's getText as the row's text.
 */
package net.miriria.wholesalermanager.adapter.churuku;

import android.app.Activity;

import java.util.List;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.base.baseadapter.HtTextListAdapter;
import net.miriria.wholesalermanager.bean.result.GetProductIOCreateDtoBean;

/**
 * Warehouses in a drop-down popup, one name per row.
 */
public class ChangKuAdapter extends HtTextListAdapter<GetProductIOCreateDtoBean.WarehouseListBean> {

    /**
     * This is the same row layout and text view that LeixingAdapter, DeliveryAdapter1 and
     * DeliveryAdapter2 pass.
     */
    public ChangKuAdapter(Activity activity, List<GetProductIOCreateDtoBean.WarehouseListBean> list) {
        super(activity, list, R.layout.pay_item, R.id.pay_id);
    }

    @Override
    protected String textOf(GetProductIOCreateDtoBean.WarehouseListBean bean) {
        return bean.getText();
    }
}
