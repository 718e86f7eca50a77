/*
 * Lists an order's discounted products, one text line per product showing its name and count.
 * getView reuses convertView and the Holder stored in its tag, so it doesn't inflate or look up
 * views again for recycled rows.
 */
package net.miriria.wholesalermanager.adapter.order;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.base.baseadapter.HtBaseAdapter;
import net.miriria.wholesalermanager.bean.result.order.ShopOrderInfoBean;

public class ShopOrderInfoDiscountAdapter extends HtBaseAdapter<ShopOrderInfoBean.DataBean.OrderDiscountProductBean> {
    public ShopOrderInfoDiscountAdapter(Activity activity, List<ShopOrderInfoBean.DataBean.OrderDiscountProductBean> list) {
        super(activity, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ShopOrderInfoBean.DataBean.OrderDiscountProductBean bean = getItem(position);
        Holder holder;
        if (convertView == null) {
            holder = new Holder();
            convertView = layoutInflater.inflate(R.layout.order_info_discount_item, parent, false);
            holder.textView = convertView.findViewById(R.id.name_tv_id);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        // %.2f gives the count two decimals and uses the default locale. For example, name "Tea"
        // and count 3.0 give "Tea  x3.00".
        holder.textView.setText(String.format("%s  x%.2f", bean.getProductName(), bean.getProductCount()));
        return convertView;
    }

    class Holder {
        TextView textView;
    }

}
