/*
 * Binds key/value pairs to two-line person_list_item rows, the key as title and the value as
 * subtitle, reusing rows through a Holder kept in the view tag.
 */
package net.miriria.wholesalermanager.adapter.member;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.base.baseadapter.HtBaseAdapter;
import net.miriria.wholesalermanager.bean.result.KeyValueBean;

public class PersonAdapter extends HtBaseAdapter<KeyValueBean> {

    public PersonAdapter(Activity context, List<KeyValueBean> dataList) {
        super(context, dataList);
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {

        Holder holder;
        KeyValueBean bean = getItem(position);

        // Only a fresh row needs inflating and view lookups; recycled rows bring their Holder with
        // them.
        if (view == null) {
            holder = new Holder();

            view = layoutInflater.inflate(R.layout.person_list_item, viewGroup, false);

            holder.titleView = view.findViewById(R.id.title_id);
            holder.subTitleView = view.findViewById(R.id.subtitle_id);

            view.setTag(holder);
        } else {
            holder = (Holder) view.getTag();
        }

        // Both texts are set on every call so a reused row never shows the previous item's values.
        holder.titleView.setText(bean.getKey());
        holder.subTitleView.setText(bean.getValue());

        return view;
    }

    static class Holder {
        TextView titleView;
        TextView subTitleView;
    }
}
