/*
 * Each shop bean shows as its name in one row, because the pay_item layout and its pay_id text
 * view are handed to HtTextListAdapter, which inflates and fills every row.
 */
package net.miriria.wholesalermanager.adapter.panku;

import android.app.Activity;

import java.util.List;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.base.baseadapter.HtTextListAdapter;
import net.miriria.wholesalermanager.bean.result.panku.GetpfShopListBean;

/**
 * Shops to take stock of, in a drop-down popup, one name per row.
 */
public class ChangKuAdapter1 extends HtTextListAdapter<GetpfShopListBean.DataBean> {

    public ChangKuAdapter1(Activity activity, List<GetpfShopListBean.DataBean> list) {
        // The layout is inflated once per new row view, and recycled rows reuse the text view kept
        // in their holder.
        super(activity, list, R.layout.pay_item, R.id.pay_id);
    }

    @Override
    protected String textOf(GetpfShopListBean.DataBean bean) {
        return bean.getName();
    }
}
