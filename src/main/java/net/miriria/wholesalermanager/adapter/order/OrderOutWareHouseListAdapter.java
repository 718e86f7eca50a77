package net.miriria.wholesalermanager.adapter.order;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.base.baseadapter.HtBaseAdapter;
import net.miriria.wholesalermanager.bean.result.order.OrderOutWareHouseBean;

/**
 * Warehouses to ship an order from, as the rows of a Spinner; the screen reads the selected bean's value.
 */
public class OrderOutWareHouseListAdapter extends HtBaseAdapter<OrderOutWareHouseBean.DataBean> {

    public OrderOutWareHouseListAdapter(Activity activity, List<OrderOutWareHouseBean.DataBean> list) {
        super(activity, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        OrderOutWareHouseBean.DataBean bean = getItem(position);
        Holder holder;
        if (convertView == null) {
            holder = new Holder();
            convertView = layoutInflater.inflate(R.layout.spinner_item, parent, false);
            holder.nameView = (TextView) convertView.findViewById(R.id.spinner_tv_id);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        holder.nameView.setText(bean.getText());
        return convertView;
    }

    static class Holder {
        TextView nameView;
    }
}
