package net.miriria.wholesalermanager.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.view.ContactSortModel;

/**
 * The letter-sorted list of SortAdapter with a tick on each row: checked rows show the ticked
 * box, the others the empty one. The caller sets the check flags and calls notifyDataSetChanged.
 */
public class SortAdapter2 extends SortAdapter {

    public SortAdapter2(Context context, List<ContactSortModel> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ContactSortModel bean = list.get(position);
        Holder holder;
        if (convertView == null) {
            holder = new Holder();
            convertView = layoutInflater.inflate(R.layout.sort_list_item2, parent, false);
            holder.catalogView = convertView.findViewById(R.id.catalog);
            holder.titleView = convertView.findViewById(R.id.title);
            holder.checkView = convertView.findViewById(R.id.check_iv_id);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        bindCatalog(holder.catalogView, position);
        holder.titleView.setText(bean.getName());
        holder.checkView.setImageResource(bean.isCheck() ? R.drawable.chekced : R.drawable.chekc);
        return convertView;
    }

    static class Holder {
        TextView catalogView;
        TextView titleView;
        ImageView checkView;
    }
}
