/*
 * Lists the discount plans applied to an existing order, one row each with the plan name and plan
 * remark, in product_yh_list_item. getView inflates a row and stores its two text views in a
 * Holder tagged on it only when no recycled view is passed in. Otherwise it reads the Holder back,
 * so each call only binds the two texts again.
 */
package net.miriria.wholesalermanager.adapter.product;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.base.baseadapter.HtBaseAdapter;
import net.miriria.wholesalermanager.bean.result.order.OrderInfoBean;

public class ProductjiesuanRecyclerAdapter extends HtBaseAdapter<OrderInfoBean.DataBean.OrderDiscountBean> {
    public static Map<String, Object> map = new HashMap<>();

    static class Holder {
        TextView yhnamne, yhinfo;
    }


    public ProductjiesuanRecyclerAdapter(Activity activity, List<OrderInfoBean.DataBean.OrderDiscountBean> list) {
        super(activity, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final OrderInfoBean.DataBean.OrderDiscountBean bean = getItem(position);
        final Holder holder;
        if (convertView == null) {
            holder = new Holder();
            convertView = layoutInflater.inflate(R.layout.product_yh_list_item, parent, false);
            holder.yhnamne = convertView.findViewById(R.id.yhnamne);//下单优惠方式
            holder.yhinfo = convertView.findViewById(R.id.yhinfo);//下单优惠情况说明
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }

        // Both texts are set on every call, so a reused row shows this plan's name and remark
        // rather than those of the row it showed before.
        holder.yhnamne.setText(bean.getDiscountPlanName());
        holder.yhinfo.setText(bean.getPlanRemark());


        return convertView;
    }


}
