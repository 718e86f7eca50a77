package net.miriria.wholesalermanager.adapter.customer;

import android.content.Context;

import java.util.List;

import net.miriria.wholesalermanager.bean.AddressBean;

/**
 * Districts of the chosen city in the address picker, one name per row.
 */
public class AreaAdapter extends AddressLevelAdapter<AddressBean.DataBean.AreaDataBeanX.AreaDataBean> {

    public AreaAdapter(Context context, List<AddressBean.DataBean.AreaDataBeanX.AreaDataBean> list) {
        super(context, list);
    }
}
