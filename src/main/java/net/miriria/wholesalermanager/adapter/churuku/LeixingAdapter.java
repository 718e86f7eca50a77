/*
 * Gives HtTextListAdapter the pay_item row layout with its pay_id text view, and uses each
 * operation type bean's getText as the row's text.
 */
package net.miriria.wholesalermanager.adapter.churuku;

import android.app.Activity;

import java.util.List;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.base.baseadapter.HtTextListAdapter;
import net.miriria.wholesalermanager.bean.result.GetProductIOCreateDtoBean;

/**
 * Stock operation types in a drop-down popup, one name per row.
 */
public class LeixingAdapter extends HtTextListAdapter<GetProductIOCreateDtoBean.OperateTypeListBean> {

    /**
     * The row layout and text view match ChangKuAdapter's, whose list comes from the same
     * GetProductIOCreateDtoBean.
     */
    public LeixingAdapter(Activity activity, List<GetProductIOCreateDtoBean.OperateTypeListBean> list) {
        super(activity, list, R.layout.pay_item, R.id.pay_id);
    }

    @Override
    protected String textOf(GetProductIOCreateDtoBean.OperateTypeListBean bean) {
        return bean.getText();
    }
}
