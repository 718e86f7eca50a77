/*
 * Shows a list of strings in a grid, one cell per string. Each cell inflates discount_grid_item
 * once, keeps its TextView in a Holder tag and sets the string at its position. The list is held
 * by reference, so changes to it appear after notifyDataSetChanged.
 */
package net.miriria.wholesalermanager.adapter.product;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import net.miriria.wholesalermanager.R;

/**
 * Discount labels of one order line, one small cell per string, in the grid under the line.
 */
public class GradViewAdapter extends BaseAdapter {
    private List<String> list;
    private LayoutInflater layoutInflater;

    public GradViewAdapter(List<String> list, Activity activity) {
        this.list = list;
        this.layoutInflater = LayoutInflater.from(activity);
    }

    @Override
    public int getCount() {
        // A null list gives a count of 0, so no cell is asked for and getItem is not reached with
        // a null list.
        return list == null ? 0 : list.size();
    }

    @Override
    public String getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        if (convertView == null) {
            holder = new Holder();
            // Passing parent with attachToRoot false gives the cell layout params from the grid
            // without adding the view to it here.
            convertView = layoutInflater.inflate(R.layout.discount_grid_item, parent, false);
            holder.discountView = convertView.findViewById(R.id.discount_tv_id);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        holder.discountView.setText(getItem(position));
        return convertView;
    }

    static class Holder {
        TextView discountView;
    }
}
