/*
 * Shows one line per discounted product in an order: the product name, its style name and its
 * count. The row's text view is cached in a Holder stored as the view tag.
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
import net.miriria.wholesalermanager.bean.result.order.ReturnOrderInfoBean;

public class ShOrderInfoDiscountAdapter extends HtBaseAdapter<ReturnOrderInfoBean.DataBean.PFOrderDiscountProductBean> {

    public ShOrderInfoDiscountAdapter(Activity context, List<ReturnOrderInfoBean.DataBean.PFOrderDiscountProductBean> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ReturnOrderInfoBean.DataBean.PFOrderDiscountProductBean bean = getItem(position);
        Holder holder;
        if (convertView == null) {
            holder = new Holder();
            convertView = layoutInflater.inflate(R.layout.order_info_discount_item, parent, false);
            holder.textView = convertView.findViewById(R.id.name_tv_id);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        // A null or empty style name becomes "", so the line never shows "null" for it.
        String stylename="";
        if(!TextUtils.isEmpty(bean.getStyleName())){
            stylename=bean.getStyleName();
        }

        // Uses the default locale. For example "Tea", "Red" and a count of 2.5 give "Tea Red
        // x2.50", and with no style name the text has two spaces: "Tea  x2.50".
        holder.textView.setText(String.format("%s %s x%.2f", bean.getProductName(), stylename, bean.getProductCount()));
        return convertView;
    }

    class Holder {
        TextView textView;
    }
}
