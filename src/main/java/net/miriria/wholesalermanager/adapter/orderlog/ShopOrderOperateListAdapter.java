/*
 * Fills a list adapter with the operation records of a shop order: each row shows the record's
 * done text, the actor's nickname and the creation time. Rows are inflated from
 * order_operate_log_list_item on first use and afterwards reused, with their views cached in a
 * Holder attached as the tag.
 */
package net.miriria.wholesalermanager.adapter.orderlog;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.base.baseadapter.HtBaseAdapter;
import net.miriria.wholesalermanager.bean.result.order.ShopOrderInfoBean;

public class ShopOrderOperateListAdapter extends HtBaseAdapter<ShopOrderInfoBean.DataBean.OrderOperaterecordBean> {

    public ShopOrderOperateListAdapter(Activity context, List<ShopOrderInfoBean.DataBean.OrderOperaterecordBean> mList) {
        super(context, mList);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder = null;
        ShopOrderInfoBean.DataBean.OrderOperaterecordBean rowBean = getItem(position);
        // With no view to reuse the layout is inflated and its three lookups cached; otherwise the
        // Holder is read back from the tag.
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
        holder.shopView.setText(rowBean.getNickName());
        // Each "T" in the creation time is replaced by a space, so a date and time joined by T
        // print with a space between.
        holder.dateView.setText(rowBean.getCreateTime().replace("T", " "));
        return convertView;
    }

    static class Holder {
        TextView remarkView;

        TextView shopView;

        TextView dateView;
    }
}
