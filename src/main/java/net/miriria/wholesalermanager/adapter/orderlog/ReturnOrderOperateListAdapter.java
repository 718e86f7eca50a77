/*
 * Fills a list adapter with the operation records of a return order, one row per record showing
 * its done text, the nickname of whoever acted and the creation time. Rows come from
 * order_operate_log_list_item and keep their three TextViews in a Holder stored as the view's tag.
 */
package net.miriria.wholesalermanager.adapter.orderlog;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.base.baseadapter.HtBaseAdapter;
import net.miriria.wholesalermanager.bean.result.order.ReturnOrderInfoBean;

public class ReturnOrderOperateListAdapter extends HtBaseAdapter<ReturnOrderInfoBean.DataBean.OrderOperaterecordBean> {

    public ReturnOrderOperateListAdapter(Activity context, List<ReturnOrderInfoBean.DataBean.OrderOperaterecordBean> mList) {
        super(context, mList);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder = null;
        ReturnOrderInfoBean.DataBean.OrderOperaterecordBean rowBean = getItem(position);
        // Only a fresh row is inflated and looked up; a reused convertView already carries its
        // Holder in the tag set below.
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
        // replace swaps every "T" for a space, turning a date-T-time string into a date and time
        // split by a space.
        holder.dateView.setText(rowBean.getCreateTime().replace("T", " "));
        return convertView;
    }

    static class Holder {
        TextView remarkView;

        TextView shopView;

        TextView dateView;
    }
}
