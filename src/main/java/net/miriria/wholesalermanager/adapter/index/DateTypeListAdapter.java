package net.miriria.wholesalermanager.adapter.index;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.base.baseadapter.HtBaseAdapter;
import net.miriria.wholesalermanager.bean.result.KeyValueBean;

/**
 * Date ranges (the date_type labels), one per row; the dialog hands the tapped bean, key and value, to its callback.
 */
public class DateTypeListAdapter extends HtBaseAdapter<KeyValueBean> {

    public DateTypeListAdapter(Activity activity, List<KeyValueBean> list) {
        super(activity, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        KeyValueBean bean = getItem(position);
        Holder holder;
        if (convertView == null) {
            holder = new Holder();
            convertView = layoutInflater.inflate(R.layout.level_list_item, parent, false);
            holder.nameView = (TextView) convertView.findViewById(R.id.level_tv_id);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        holder.nameView.setText(bean.getKey());
        return convertView;
    }

    static class Holder {
        TextView nameView;
    }
}
