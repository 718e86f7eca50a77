/*
 * Lists return orders in a RecyclerView using the order_from_list_item1 layout, which adds two
 * copy icons to the usual order row. onBindViewHolder fills the row from the return bean and wires
 * both icons to copy the order number to the clipboard through CopyUtils, with a toast. It also
 * attaches a listener that passes the return order's id, under the key from
 * IntentUtil.IntentKey.Id, with ReturnOrderInfoActivity to IntentUtil.startActivityByData. setDate
 * replaces the whole list and refreshes it.
 */
package net.miriria.wholesalermanager.adapter.order;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;
import java.util.Locale;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.activity.order.ReturnOrderInfoActivity;
import net.miriria.wholesalermanager.base.baserecycler.HtRecyclerBaseAdapter;
import net.miriria.wholesalermanager.bean.result.order.OrderReturnBean;
import net.miriria.wholesalermanager.util.CopyUtils;
import net.miriria.wholesalermanager.util.IntentUtil;
import net.miriria.wholesalermanager.util.ToastUtil;

public class OrderReturnRecyclerAdapter extends HtRecyclerBaseAdapter<OrderReturnBean.DataBean.RowsBean, OrderReturnRecyclerAdapter.ViewHolder> {

    public OrderReturnRecyclerAdapter(Activity activity, List<OrderReturnBean.DataBean.RowsBean> list) {
        super(activity, list);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = layoutInflater.inflate(R.layout.order_from_list_item1, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        OrderReturnBean.DataBean.RowsBean bean = getItem(position);
        holder.containerView.setOnClickListener(new OrderClickListener(bean));

        // Both copy icons copy the same value, getOrderMNumber, not the return number.
        holder.copy_ordernum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CopyUtils.copy(activity,bean.getOrderMNumber());
                ToastUtil.showShort("复制成功！");
            }
        });
        holder.copy_ordernum1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CopyUtils.copy(activity,bean.getOrderMNumber());
                ToastUtil.showShort("复制成功！");
            }
        });


        // Text views are reused under other names: companyView holds the order number, pfsname the
        // return number, orderNumView the user name, orderCountView the order price and
        // orderDateView the returned money.
        holder.companyView.setText(bean.getOrderMNumber());

        holder.pfsname.setText(bean.getReturnNumber());
        holder.orderStatusView.setText(bean.getReturnsaleStateStr());
        holder.orderNumView.setText(bean.getUserName());
        // Two decimals with a dot: a price of 99.5 shows as "￥99.50".
        holder.orderCountView.setText(String.format(Locale.CHINA,"￥%.2f",bean.getOrderPrice()));
        holder.orderDateView.setText(String.format(Locale.CHINA,"￥%.2f",bean.getReturnMoneyC()));
        // Cleared on every bind, so a recycled row never keeps text from the layout or an earlier
        // row.
        holder.orderPriceView.setText("");
    }

    /**
     * Swaps the list held by the base adapter and redraws all rows; the new list replaces the old
     * one rather than being appended.
     */
    public void setDate(List<OrderReturnBean.DataBean.RowsBean> list){
        this.list = list;
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout containerView;
        ImageView copy_ordernum,copy_ordernum1;
        TextView companyView;
        TextView orderStatusView,pfsname;
        TextView orderNumView;
        TextView orderCountView;
        TextView orderPriceView;
        TextView orderDateView;

        /**
         * Views are found once when the row is inflated, so each bind only sets text and
         * listeners.
         */
        ViewHolder(View itemView) {
            super(itemView);
            containerView = itemView.findViewById(R.id.container_ll_id);
            copy_ordernum = itemView.findViewById(R.id.copy_ordernum);
            copy_ordernum1 = itemView.findViewById(R.id.copy_ordernum1);
            companyView = itemView.findViewById(R.id.company_tv_id);
            orderStatusView = itemView.findViewById(R.id.order_status_tv_id);
            pfsname = itemView.findViewById(R.id.pfsname);
            orderNumView = itemView.findViewById(R.id.order_num_tv_id);
            orderCountView = itemView.findViewById(R.id.order_count_tv_id);
            orderPriceView = itemView.findViewById(R.id.order_price_tv_id);
            orderDateView = itemView.findViewById(R.id.order_date_tv_id);
        }
    }

    private class OrderClickListener implements View.OnClickListener {
        OrderReturnBean.DataBean.RowsBean bean;

        OrderClickListener(OrderReturnBean.DataBean.RowsBean bean) {
            this.bean = bean;
        }

        @Override
        public void onClick(View v) {
            Bundle param = new Bundle();
            // Enum name() returns the constant's declared name, so the extra key is the string
            // "Id".
            param.putInt(IntentUtil.IntentKey.Id.name(), bean.getId());
            IntentUtil.startActivityByData(activity, ReturnOrderInfoActivity.class, param);

        }
    }


}
