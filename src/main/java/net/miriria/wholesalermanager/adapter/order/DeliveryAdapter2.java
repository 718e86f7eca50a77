package net.miriria.wholesalermanager.adapter.order;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.base.baseadapter.HtBaseAdapter;
import net.miriria.wholesalermanager.bean.result.GetProductUnitListBean;

/**
 * Product units in a drop-down popup, one name per row.
 */
public class DeliveryAdapter2 extends HtBaseAdapter<GetProductUnitListBean> {

    public DeliveryAdapter2(Activity activity, List<GetProductUnitListBean> list) {
        super(activity, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GetProductUnitListBean bean = getItem(position);
        Holder holder;
        if (convertView == null) {
            holder = new Holder();
            convertView = layoutInflater.inflate(R.layout.pay_item, parent, false);
            holder.nameView = (TextView) convertView.findViewById(R.id.pay_id);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        holder.nameView.setText(bean.getName());
        return convertView;
    }

    static class Holder {
        TextView nameView;
    }
}
