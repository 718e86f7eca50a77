/*
 * Fills a ListView with the products of one return order. Each row shows the product image, name,
 * barcode, return amount, sale price, and count with unit. Inflated rows are reused through the
 * convertView argument, and their view lookups are cached in a Holder stored as the view's tag.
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
import net.miriria.wholesalermanager.bean.result.order.ShopReturnOrderInfoBean;
import net.miriria.wholesalermanager.util.ImageLoaderUtil;

public class ShopReturnOrderInfoProductListAdapter extends HtBaseAdapter<ShopReturnOrderInfoBean.DataBean.LSReturnsaleProductBean> {

    public ShopReturnOrderInfoProductListAdapter(Activity activity, List<ShopReturnOrderInfoBean.DataBean.LSReturnsaleProductBean> list) {
        super(activity, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        ShopReturnOrderInfoBean.DataBean.LSReturnsaleProductBean bean = getItem(position);
        // Only a freshly inflated row does the view lookups and stores the Holder in its tag. A
        // recycled row gets the Holder back from the tag, which only works because the first
        // branch always sets it.
        if (convertView == null) {
            holder = new Holder();
            convertView = layoutInflater.inflate(R.layout.order_info_product_list_item, parent, false);
            holder.productImageView = convertView.findViewById(R.id.product_iv_id);
            holder.nameView = convertView.findViewById(R.id.name_tv_id);
            holder.priceView = convertView.findViewById(R.id.price_tv_id);
            holder.styleView = convertView.findViewById(R.id.style_tv_id);
            holder.idtxt = convertView.findViewById(R.id.idtxt);
            holder.id = convertView.findViewById(R.id.id);
            holder.barcode = convertView.findViewById(R.id.barcode);
            holder.numView = convertView.findViewById(R.id.num_tv_id);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }

        ImageLoaderUtil.displayImage(bean.getShowProductImage(), holder.productImageView);
        holder.nameView.setText(bean.getProductName());
        holder.barcode.setText(bean.getBarCode());
        // The id label and its value are hidden for every row in this list.
        holder.idtxt.setVisibility(View.GONE);
        holder.id.setVisibility(View.GONE);

        // priceView shows the refunded money, and styleView shows the sale price.
        holder.priceView.setText(String.format(Locale.CHINA, "￥%.2f", bean.getProductReturnMoney()));
        holder.styleView.setText(String.format(Locale.CHINA, "￥%.2f", bean.getProductSalePrice()));
        // The count and unit are joined directly after an x, so a count of 3 with unit 箱 shows as
        // x3箱.
        holder.numView.setText(String.format("x%s%s", bean.getCount(), bean.getUnit()));

        return convertView;
    }

    static class Holder {
        ImageView productImageView;
        TextView barcode;
        TextView nameView;
        TextView priceView;
        TextView styleView;
        TextView idtxt;
        TextView id;
        TextView numView;
    }
}
