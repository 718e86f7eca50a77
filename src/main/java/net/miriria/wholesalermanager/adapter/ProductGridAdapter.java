package net.miriria.wholesalermanager.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.base.baseadapter.HtBaseAdapter;
import net.miriria.wholesalermanager.bean.result.KeyValueBean;

/**
 * Menu grid of the product "more" pages: each cell shows the bean's icon (a drawable id) above
 * its key as the label. Taps are handled by the grid's item click listener.
 */
public class ProductGridAdapter extends HtBaseAdapter<KeyValueBean> {

    public ProductGridAdapter(Activity activity, List<KeyValueBean> list) {
        super(activity, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        KeyValueBean bean = getItem(position);
        Holder holder;
        if (convertView == null) {
            holder = new Holder();
            convertView = layoutInflater.inflate(R.layout.product_grid_item, parent, false);
            holder.icoView = convertView.findViewById(R.id.grid_img_id);
            holder.titleView = convertView.findViewById(R.id.grid_tv_id);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        holder.icoView.setImageResource(bean.getIco());
        holder.titleView.setText(bean.getKey());
        return convertView;
    }

    static class Holder {
        ImageView icoView;
        TextView titleView;
    }
}
