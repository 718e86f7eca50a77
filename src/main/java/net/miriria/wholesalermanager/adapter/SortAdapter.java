package net.miriria.wholesalermanager.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.view.ContactSortModel;

/**
 * Names sorted by pinyin for the pickers with a letter side bar (customers, brands). The first
 * row of each letter shows the letter above the name. The list must already be sorted by
 * PinyinComparator.
 */
public class SortAdapter extends BaseAdapter {
    protected Context context;
    protected LayoutInflater layoutInflater;
    protected List<ContactSortModel> list;

    public SortAdapter(Context context, List<ContactSortModel> list) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
        this.list = list;
    }

    /**
     * Shows the given list (e.g. the search result) in place of the current one.
     */
    public void updateListView(List<ContactSortModel> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ContactSortModel bean = list.get(position);
        Holder holder;
        if (convertView == null) {
            holder = new Holder();
            convertView = layoutInflater.inflate(R.layout.sort_list_item, parent, false);
            holder.catalogView = convertView.findViewById(R.id.catalog);
            holder.titleView = convertView.findViewById(R.id.title);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        bindCatalog(holder.catalogView, position);
        holder.titleView.setText(bean.getName());
        return convertView;
    }

    /**
     * The letter is shown only on the first row of its section.
     */
    protected void bindCatalog(TextView catalogView, int position) {
        int section = getSectionForPosition(position);
        if (position == getPositionForSection(section)) {
            catalogView.setVisibility(View.VISIBLE);
            catalogView.setText(list.get(position).getSortLetters());
        } else {
            catalogView.setVisibility(View.GONE);
        }
    }

    /**
     * The section of a row is the first character of its sort letters, e.g. 'A' or '#'.
     */
    public int getSectionForPosition(int position) {
        return list.get(position).getSortLetters().toUpperCase().charAt(0);
    }

    /**
     * Position of the first row whose sort letters start with section, or -1 when there is none.
     */
    public int getPositionForSection(int section) {
        for (int i = 0; i < getCount(); i++) {
            String sortStr = list.get(i).getSortLetters();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        return -1;
    }

    static class Holder {
        TextView catalogView;
        TextView titleView;
    }
}
