/*
 * Fills a list adapter with the operation records of an order: each row shows the record's done
 * text, its user name and its creation time. Each row is inflated from order_operate_log_list_item
 * once and then reused through a Holder kept in the view's tag.
 */
package net.miriria.wholesalermanager.adapter.orderlog;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.base.baseadapter.HtBaseAdapter;
import net.miriria.wholesalermanager.bean.result.order.OrderInfoBean;

public class OrderOperateListAdapter extends HtBaseAdapter<OrderInfoBean.DataBean.OrderOperaterecordBean> {

    public OrderOperateListAdapter(Activity context, List<OrderInfoBean.DataBean.OrderOperaterecordBean> mList) {
        super(context, mList);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder = null;
        OrderInfoBean.DataBean.OrderOperaterecordBean rowBean = getItem(position);
        // A null convertView means no row is available for reuse, so the layout is inflated and
        // its three lookups cached; later binds skip findViewById.
        if (convertView == null) {
            holder = new Holder();
            convertView = layoutInflater.inflate(R.layout.order_operate_log_list_item, parent, false);
            holder.remarkView = convertView.findViewById(R.id.remark_tv_id);
            holder.shopView = convertView.findViewById(R.id.shop_tv_id);
            holder.dateView = convertView.findViewById(R.id.date_tv_id);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        holder.remarkView.setText(rowBean.getDone());
        holder.shopView.setText(rowBean.getUserName());
        // Every "T" in the time string becomes a space, so a date and time joined by T prints with
        // a space between them.
        holder.dateView.setText(rowBean.getCreateTime().replace("T", " "));
        return convertView;
    }

    static class Holder {
        TextView remarkView;

        TextView shopView;

        TextView dateView;
    }
}
