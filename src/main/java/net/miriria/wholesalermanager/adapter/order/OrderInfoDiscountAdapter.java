/*
 * Fills a ListView with one text line per discounted product of an order. Recycled rows are reused
 * through a Holder stored as the view's tag, so name_tv_id is looked up only when a row is first
 * inflated.
 */
package net.miriria.wholesalermanager.adapter.order;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.base.baseadapter.HtBaseAdapter;
import net.miriria.wholesalermanager.bean.result.order.OrderInfoBean;

public class OrderInfoDiscountAdapter extends HtBaseAdapter<OrderInfoBean.DataBean.OrderDiscountProductBean> {
    public OrderInfoDiscountAdapter(Activity activity, List<OrderInfoBean.DataBean.OrderDiscountProductBean> list) {
        super(activity, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        OrderInfoBean.DataBean.OrderDiscountProductBean bean = getItem(position);
        Holder holder;
        if (convertView == null) {
            holder = new Holder();
            convertView = layoutInflater.inflate(R.layout.order_info_discount_item, parent, false);
            holder.textView = convertView.findViewById(R.id.name_tv_id);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }

        // A null or empty style name becomes "", so the line never shows "null"; product "Tea"
        // with no style and count 3 reads "Tea  x3.00", with two spaces.
        String stylename ="";
        if (!TextUtils.isEmpty(bean.getStyleName())) {
            stylename = bean.getStyleName();
        }
        holder.textView.setText(String.format("%s %s x%.2f", bean.getProductName(),stylename,bean.getProductCount()));
        return convertView;
    }

    class Holder {
        TextView textView;
    }
}
