package net.miriria.wholesalermanager.adapter.order;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.base.baseadapter.HtBaseAdapter;

/**
 * Rows of a drop-down popup of plain strings; the popup reads the tapped string back from its list.
 */
public class DeliveryAdapter1 extends HtBaseAdapter<String> {

    public DeliveryAdapter1(Activity activity, List<String> list) {
        super(activity, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        String bean = getItem(position);
        Holder holder;
        if (convertView == null) {
            holder = new Holder();
            convertView = layoutInflater.inflate(R.layout.pay_item, parent, false);
            holder.nameView = (TextView) convertView.findViewById(R.id.pay_id);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        holder.nameView.setText(bean);
        return convertView;
    }

    static class Holder {
        TextView nameView;
    }
}
