/*
 * Lists the products of a return order, one row per product, with image, name, total price, unit
 * price and quantity. Each row's views are looked up once and kept in a Holder stored as the view
 * tag, so recycled rows only rebind their values. Two id text views in the shared layout are
 * hidden on every row.
 */
package net.miriria.wholesalermanager.adapter.order;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;
import java.util.Locale;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.base.baseadapter.HtBaseAdapter;
import net.miriria.wholesalermanager.bean.result.order.ReturnOrderInfoBean;
import net.miriria.wholesalermanager.util.ImageLoaderUtil;

public class ReturnOrderInfoProductListAdapter extends HtBaseAdapter<ReturnOrderInfoBean.DataBean.IWReturnsaleProductBean> {
    public ReturnOrderInfoProductListAdapter(Activity context, List<ReturnOrderInfoBean.DataBean.IWReturnsaleProductBean> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ReturnOrderInfoBean.DataBean.IWReturnsaleProductBean bean = getItem(position);
        Holder holder;
        if (convertView == null) {
            holder = new Holder();
            convertView = layoutInflater.inflate(R.layout.order_info_product_list_item, parent, false);
            holder.productImageView = convertView.findViewById(R.id.product_iv_id);
            holder.nameView = convertView.findViewById(R.id.name_tv_id);
            holder.priceView = convertView.findViewById(R.id.price_tv_id);
            holder.styleView = convertView.findViewById(R.id.style_tv_id);
            holder.idtxt = convertView.findViewById(R.id.idtxt);

            holder.id = convertView.findViewById(R.id.id);

            holder.numView = convertView.findViewById(R.id.num_tv_id);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }


        // The image URL comes straight from the bean, and the loader fills the row's image view.
        ImageLoaderUtil.displayImage(bean.getShowProductImage(), holder.productImageView);
        holder.nameView.setText(bean.getProductName());
        // Both id views are hidden on each bind, so they stay hidden no matter which row the
        // recycled view showed before.
        holder.idtxt.setVisibility(View.GONE);
        holder.id.setVisibility(View.GONE);
        // The price view shows the product's total sale price and the style view its unit sale
        // price; with Locale.CHINA and two decimals, 12.5 is shown as "￥12.50".
        holder.priceView.setText(String.format(Locale.CHINA, "￥%.2f", bean.getProductAllSalePrice()));
        holder.styleView.setText(String.format(Locale.CHINA, "￥%.2f", bean.getProductSalePrice()));
        // Count and unit are joined with no space; a count of 3 and a unit of "pcs" give "x3pcs",
        // and a null unit would print as "null".
        holder.numView.setText(String.format("x%s%s", bean.getCount(), bean.getUnit()));
        return convertView;
    }

    /**
     * Caches the row's seven views so they are looked up only when a row is first inflated.
     */
    static class Holder {
        ImageView productImageView;
        TextView idtxt;
        TextView id;
        TextView nameView;
        TextView priceView;
        TextView styleView;
        TextView numView;
    }
}
