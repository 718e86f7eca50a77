/*
 * Shows a numbered ranking of products, one row each with its rank, name and total count. Recycled
 * rows are reused through a holder stored as the row's tag.
 */
package net.miriria.wholesalermanager.adapter.index;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.base.baseadapter.HtBaseAdapter;
import net.miriria.wholesalermanager.bean.result.index.IndexDealerProduceSaleListBean;

public class ProductSaleListAdapter extends HtBaseAdapter<IndexDealerProduceSaleListBean.DataBean.DsBean> {
    public ProductSaleListAdapter(Activity activity, List<IndexDealerProduceSaleListBean.DataBean.DsBean> list) {
        super(activity, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        IndexDealerProduceSaleListBean.DataBean.DsBean bean = getItem(position);
        Holder holder;
        if (convertView == null) {
            holder = new Holder();
            convertView = layoutInflater.inflate(R.layout.product_sale_list_item, parent, false);
            holder.indexView = convertView.findViewById(R.id.index_tv_id);
            holder.nameView = convertView.findViewById(R.id.name_tv_id);
            holder.countView = convertView.findViewById(R.id.count_tv_id);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        // The list position starts at 0 and the rank at 1, so the first row shows "1." and the
        // tenth "10.".
        holder.indexView.setText(String.format("%s.", position + 1));
        holder.nameView.setText(bean.getName());
        // String.valueOf makes the count text; TextView.setText given a bare int would treat it as
        // a string resource id instead.
        holder.countView.setText(String.valueOf(bean.getTotalcount()));
        return convertView;
    }

    static class Holder {
        TextView indexView;
        TextView nameView;
        TextView countView;
    }
}
