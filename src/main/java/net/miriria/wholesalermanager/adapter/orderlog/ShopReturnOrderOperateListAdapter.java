/*
 * Fills a list adapter with the operation records of a shop return order, showing per row the done
 * text, the actor's nickname and the creation time. Each row is inflated from
 * order_operate_log_list_item once and its three TextViews are cached in a Holder stored in the
 * view's tag for later reuse.
 */
package net.miriria.wholesalermanager.adapter.orderlog;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.base.baseadapter.HtBaseAdapter;
import net.miriria.wholesalermanager.bean.result.order.ShopReturnOrderInfoBean;

public class ShopReturnOrderOperateListAdapter extends HtBaseAdapter<ShopReturnOrderInfoBean.DataBean.LSOrderOperaterecordBean> {

    public ShopReturnOrderOperateListAdapter(Activity context, List<ShopReturnOrderInfoBean.DataBean.LSOrderOperaterecordBean> mList) {
        super(context, mList);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder = null;
        ShopReturnOrderInfoBean.DataBean.LSOrderOperaterecordBean rowBean = getItem(position);
        // Inflation and the three lookups run only when no view is handed in for reuse; a reused
        // view gives back its Holder from the tag.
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
        // All occurrences of "T" become spaces, so a date-T-time value reads as date and time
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
