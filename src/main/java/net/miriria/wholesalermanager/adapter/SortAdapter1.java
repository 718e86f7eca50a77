/*
 * Replaces SortAdapter's row with its own: each row shows only the product name and an add icon,
 * with no letter heading, inflated from sort_list_item1 and cached in this class's Holder. A tap
 * on the add icon reports the row position to the listener set through setaddPouduct; with no
 * listener set, the tap does nothing.
 */
package net.miriria.wholesalermanager.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.view.ContactSortModel;

/**
 * Product search results: one row per product name with an add button. The add button passes
 * the row position to AddPouduct, which resolves it against the list last given to
 * updateListView.
 */
public class SortAdapter1 extends SortAdapter {
    private AddPouduct addPouduct;

    public SortAdapter1(Activity activity, List<ContactSortModel> list) {
        super(activity, list);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ContactSortModel bean = list.get(position);
        Holder holder;
        if (convertView == null) {
            holder = new Holder();
            convertView = layoutInflater.inflate(R.layout.sort_list_item1, parent, false);
            holder.titleView = convertView.findViewById(R.id.title);
            holder.addView = convertView.findViewById(R.id.add_iv_id);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        holder.titleView.setText(bean.getName());
        // A new listener is set on every bind because a recycled row can show another position;
        // the captured position is always the one this row shows now.
        holder.addView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (addPouduct != null) {
                    addPouduct.addp(position);
                }
            }
        });
        return convertView;
    }

    public void setaddPouduct(AddPouduct addPouduct) {
        this.addPouduct = addPouduct;
    }

    public interface AddPouduct {
        void addp(int i);
    }

    /**
     * Hides SortAdapter.Holder, so the tags set here hold this type and the cast in this getView
     * matches them.
     */
    static class Holder {
        TextView titleView;
        ImageView addView;
    }
}
