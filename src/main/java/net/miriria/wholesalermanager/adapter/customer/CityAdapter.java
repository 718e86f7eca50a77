package net.miriria.wholesalermanager.adapter.customer;

import android.content.Context;

import java.util.List;

import net.miriria.wholesalermanager.bean.AddressBean;

/**
 * Cities of the chosen province in the address picker, one name per row.
 */
public class CityAdapter extends AddressLevelAdapter<AddressBean.DataBean.AreaDataBeanX> {

    public CityAdapter(Context context, List<AddressBean.DataBean.AreaDataBeanX> list) {
        super(context, list);
    }
}
