/*
 * Lists addresses, showing name, mobile and a single line that joins province, city, district and
 * street address. Views are cached in a Holder kept as the row's tag. For the default address,
 * getAddress puts the "[默认地址]" marker in front and passes the same marker to
 * SpanUtil.selectAddressSpan; for any other address it passes an empty string.
 */
package net.miriria.wholesalermanager.adapter.order;

import android.app.Activity;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.base.baseadapter.HtBaseAdapter;
import net.miriria.wholesalermanager.bean.result.order.AddressListBean;
import net.miriria.wholesalermanager.util.SpanUtil;

public class SelectAddressAdapter extends HtBaseAdapter<AddressListBean.DataBean> {
    public SelectAddressAdapter(Activity context, List<AddressListBean.DataBean> list) {
        super(context, list);
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AddressListBean.DataBean bean = getItem(position);
        Holder holder;
        if (convertView == null) {
            holder = new Holder();
            convertView = layoutInflater.inflate(R.layout.select_address_list_item, parent, false);
            holder.nameView = convertView.findViewById(R.id.name_id);
            holder.mobileView = convertView.findViewById(R.id.mobile_id);
            holder.addressView = convertView.findViewById(R.id.address_id);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        holder.nameView.setText(bean.getName());
        holder.mobileView.setText(bean.getMobile());
        holder.addressView.setText(getAddress(bean));
        return convertView;
    }

    /**
     * Only an isDefault value of exactly 1 counts as default; 0 or any other value gives no
     * marker.
     */
    private SpannableString getAddress(AddressListBean.DataBean bean) {
        StringBuilder builder = new StringBuilder();
        if (bean.getIsDefault() == 1) {
            builder.append("[默认地址]");
        }
        // The four parts are joined with no separator: province "A", city "B", district "C" and
        // address "D" on a default address give "[默认地址]ABCD". StringBuilder writes a null part as
        // "null".
        builder.append(bean.getProvinceName());
        builder.append(bean.getCityName());
        builder.append(bean.getBoroughName());
        builder.append(bean.getAddress());
        // The second argument matches the prefix that was actually added, so the span helper gets
        // the marker only when it is really in the text.
        if (bean.getIsDefault() == 1) {
            return SpanUtil.selectAddressSpan(builder.toString(), "[默认地址]");
        } else {
            return SpanUtil.selectAddressSpan(builder.toString(), "");
        }

    }

    static class Holder {
        TextView nameView;
        TextView mobileView;
        TextView addressView;
    }

}
