/*
 * ListView adapter for the product lines of an order. getView inflates product_sale_list_item3
 * only when no recycled view is offered, and keeps the looked-up views in a Holder stored as the
 * view's tag. It then fills in the product name, the product price with "元", the discount with a
 * leading "-", the count with a leading "X", and the price. Each row's grid is given the
 * gradViewAdapter field.
 */
package net.miriria.wholesalermanager.adapter.product;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.base.baseadapter.HtBaseAdapter;
import net.miriria.wholesalermanager.bean.result.order.OrderInfoBean;

/**
 * 订单详情
 */
public class OrderProductRecyclerAdapter extends HtBaseAdapter<OrderInfoBean.DataBean.OrderProductBean> {

    private GradViewAdapter gradViewAdapter;
    /**
     * Static, so one map is shared by every instance of this class.
     */
    public static Map<String, Object> map = new HashMap<String, Object>();

    public OrderProductRecyclerAdapter(Activity activity, List<OrderInfoBean.DataBean.OrderProductBean> list) {
        super(activity, list);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final OrderInfoBean.DataBean.OrderProductBean bean = getItem(position);
        Holder holder;
        // A null convertView means a fresh row that needs inflating and a Holder. Otherwise the
        // Holder saved in the tag is reused, which avoids repeating findViewById for each row.
        if (convertView == null) {
            holder = new Holder();
            convertView = layoutInflater.inflate(R.layout.product_sale_list_item3, parent, false);
            holder.productName = convertView.findViewById(R.id.poudect_name);
            holder.numView = convertView.findViewById(R.id.count_tv_id2);
            holder.oldNum = convertView.findViewById(R.id.count_tv_id);
            holder.allPrice = convertView.findViewById(R.id.name_tv_id2);

            holder.youhuiPrice = convertView.findViewById(R.id.count_tv_id1);
            holder.gridView = convertView.findViewById(R.id.gridView1);

            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        holder.gridView.setAdapter(gradViewAdapter);
        holder.productName.setText(list.get(position).getProductName());
        holder.numView.setText(list.get(position).getProductPrice() + "元");
        // The discount is shown negated as text, e.g. a yhMoney of 5 displays "-5".
        holder.oldNum.setText("-" + list.get(position).getYhMoney());
        // The count gets an "X" prefix, so 3 displays "X3".
        holder.allPrice.setText("X" + list.get(position).getCount());

        holder.youhuiPrice.setText(list.get(position).getPrice() + "");
        return convertView;
    }

    static class Holder {
        TextView productName, numView, oldNum, allPrice, youhuiPrice;
        GridView gridView;
    }
}
