package net.miriria.wholesalermanager.adapter.tuihuo;

import android.app.Activity;

import java.util.List;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.base.baseadapter.HtTextListAdapter;
import net.miriria.wholesalermanager.bean.result.GetProductIOCreateDtoBean;

/**
 * Warehouses a return can go into, one name per row; the dialog reads the tapped bean back from the list.
 */
public class ThCangkuListAdapter extends HtTextListAdapter<GetProductIOCreateDtoBean.WarehouseListBean> {

    public ThCangkuListAdapter(Activity activity, List<GetProductIOCreateDtoBean.WarehouseListBean> list) {
        super(activity, list, R.layout.level_list_item, R.id.level_tv_id);
    }

    @Override
    protected String textOf(GetProductIOCreateDtoBean.WarehouseListBean bean) {
        return bean.getText();
    }
}
