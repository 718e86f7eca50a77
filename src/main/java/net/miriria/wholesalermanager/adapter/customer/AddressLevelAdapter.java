/*
 * Serves as the base of ProvinceAdapter, CityAdapter and AreaAdapter, holding a list of PlaceBean
 * subtypes. Each row inflates address_list_item once and keeps its text view in a Holder tag for
 * reuse. Every bind sets the name and picks the text colour from the bean's check flag, so the
 * highlight changes only after the flags change and notifyDataSetChanged is called.
 */
package net.miriria.wholesalermanager.adapter.customer;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.bean.AddressBean;

/**
 * One level of the address picker (provinces, cities or districts), one name per row. The checked entry (the current choice) is drawn highlighted.
 */
public class AddressLevelAdapter<T extends AddressBean.PlaceBean> extends BaseAdapter {
    /**
     * Both colours are parsed once per adapter, the same pair that MineGridAdapter2 uses for its
     * chips.
     */
    private int defColor = Color.parseColor("#333333");
    private int selColor = Color.parseColor("#315ae1");
    private LayoutInflater layoutInflater;
    private List<T> list;

    public AddressLevelAdapter(Context context, List<T> list) {
        this.layoutInflater = LayoutInflater.from(context);
        this.list = list;
    }

    @Override
    public int getCount() {
        // The list must not be null here; an empty list shows no rows.
        return list.size();
    }

    @Override
    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        T bean = getItem(position);
        Holder holder;
        if (convertView == null) {
            holder = new Holder();
            convertView = layoutInflater.inflate(R.layout.address_list_item, parent, false);
            holder.nameView = convertView.findViewById(R.id.address_tv_id);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        holder.nameView.setText(bean.getName());
        // The colour is set in both cases so a recycled row never keeps the highlight of the row
        // it showed before.
        holder.nameView.setTextColor(bean.isCheck() ? selColor : defColor);
        return convertView;
    }

    static class Holder {
        TextView nameView;
    }
}
