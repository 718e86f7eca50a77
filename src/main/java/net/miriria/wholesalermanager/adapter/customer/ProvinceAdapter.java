package net.miriria.wholesalermanager.adapter.customer;

import android.content.Context;

import java.util.List;

import net.miriria.wholesalermanager.bean.AddressBean;

/**
 * Provinces of the address picker, one name per row.
 */
public class ProvinceAdapter extends AddressLevelAdapter<AddressBean.DataBean> {

    public ProvinceAdapter(Context context, List<AddressBean.DataBean> list) {
        super(context, list);
    }
}
