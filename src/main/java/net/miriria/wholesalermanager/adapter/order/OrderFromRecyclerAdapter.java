/*
 * Binds order rows to list items and wires three actions per row. The title line is the order
 * number followed by a marker for each positive flag, and the other lines show buyer name, state,
 * creation time, pay state, pay type with state, and price. Tapping the row opens
 * OrderInfoActivity with the order number in a Bundle, the copy icon puts the number on the
 * clipboard with a toast, and the more icon passes the number to a ToMore listener. setDate swaps
 * in a new row list and redraws.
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

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.activity.order.OrderInfoActivity;
import net.miriria.wholesalermanager.base.baserecycler.HtRecyclerBaseAdapter;
import net.miriria.wholesalermanager.bean.result.order.OrderFromBean;
import net.miriria.wholesalermanager.util.CopyUtils;
import net.miriria.wholesalermanager.util.IntentUtil;
import net.miriria.wholesalermanager.util.ToastUtil;

public class OrderFromRecyclerAdapter extends HtRecyclerBaseAdapter<OrderFromBean.DataBean.RowsBean, OrderFromRecyclerAdapter.ViewHolder> {

    /**
     * Starts as an empty list so a null constructor argument gives zero items; otherwise it holds
     * the caller's list itself, not a copy.
     */
    private List<OrderFromBean.DataBean.RowsBean> list = new ArrayList<>();
    private ToMore toMore;

    public OrderFromRecyclerAdapter(Activity activity, List<OrderFromBean.DataBean.RowsBean> datas) {
        super(activity, datas);
        if (datas != null) {
            this.list = datas;
        }
    }

    @Override
    public int getItemCount() {
        // Counts this class's own list rather than the one passed to the superclass, so it must
        // never be null; setDate must not receive null.
        return list.size();
    }

    @NonNull
    @Override
    public OrderFromRecyclerAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View itemView = layoutInflater.inflate(R.layout.order_from_list_item, parent, false);

        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Rows are read from the list given to the constructor until setDate replaces it.
        final OrderFromBean.DataBean.RowsBean bean = list.get(position);

        // Markers are appended in a fixed order and only for values above zero; for example number
        // A1 with supplierId 3, isSpecialOffer 0 and isCaiGou 1 gives "A1(代)(采)".
        String backstr = bean.getOrderMNumber();
        if (bean.getSupplierId() > 0) {
            backstr += "(代)";
        }
        if (bean.getIsSpecialOffer() > 0) {
            backstr += "(特)";
        }
        if (bean.getIsCaiGou() > 0) {
            backstr += "(采)";
        }


        // Each bind makes a new listener for this row's bean, because a recycled holder would
        // otherwise open the order it showed before.
        holder.containerView.setOnClickListener(new OrderClickListener(bean));
        holder.companyView.setText(backstr);
        holder.pfsname.setText(bean.getUserCGName());
        holder.orderStatusView.setText(bean.getOrderStateStr());
        // Every "T" in the creation time becomes a space; a null time would throw here.
        holder.orderNumView.setText(bean.getCreateTime().replace("T"," "));
        holder.orderCountView.setText(bean.getPayStateStr());
        // Pay type and pay state are joined by two spaces.
        holder.orderPriceView.setText(String.format("%s  %s", bean.getPayTypeFlagStr(),bean.getPayStateStr()));
        // %.2f needs a floating-point price and rounds to two decimals, and Locale.CHINA fixes the
        // separator to a dot; for example 12.5 shows as "￥12.50".
        holder.orderDateView.setText(String.format(Locale.CHINA, "￥%.2f", bean.getOrderPrice()));

        // The anonymous listeners capture the final bean, so each copies or reports the number of
        // the row last bound to that holder.
        holder.copy_ordernum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CopyUtils.copy(activity, bean.getOrderMNumber());
                ToastUtil.showShort("复制成功！");
            }
        });

        holder.more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // toMore is read on tap, so a listener set after binding still works; with none
                // set the tap does nothing.
                if (toMore!=null){
                    toMore.more(bean.getOrderMNumber());
                }
            }
        });
    }

    /**
     * Keeps the given list by reference and redraws every item; later changes to it appear after
     * the next notify.
     */
    public void setDate(List<OrderFromBean.DataBean.RowsBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout containerView;
        TextView pfsname;
        TextView companyView;
        TextView orderStatusView;
        TextView orderNumView;
        TextView orderCountView;
        TextView orderPriceView;
        TextView orderDateView;
        ImageView copy_ordernum;
        ImageView more;

        /**
         * All child views are looked up once per holder so binds only set values.
         */
        ViewHolder(View itemView) {
            super(itemView);


            copy_ordernum = itemView.findViewById(R.id.copy_ordernum);
            more = itemView.findViewById(R.id.more);
            pfsname = itemView.findViewById(R.id.pfsname);
            containerView = itemView.findViewById(R.id.container_ll_id);
            companyView = itemView.findViewById(R.id.company_tv_id);
            orderStatusView = itemView.findViewById(R.id.order_status_tv_id);
            orderNumView = itemView.findViewById(R.id.order_num_tv_id);
            orderCountView = itemView.findViewById(R.id.order_count_tv_id);
            orderPriceView = itemView.findViewById(R.id.order_price_tv_id);
            orderDateView = itemView.findViewById(R.id.order_date_tv_id);
        }
    }

    private class OrderClickListener implements View.OnClickListener {

        OrderFromBean.DataBean.RowsBean bean;

        OrderClickListener(OrderFromBean.DataBean.RowsBean bean) {
            this.bean = bean;
        }

        @Override
        public void onClick(View v) {

            Bundle param = new Bundle();
            // The order number is stored under the name of the IntentUtil.IntentKey.Id constant,
            // which is the key the detail screen must read.
            param.putString(IntentUtil.IntentKey.Id.name(), bean.getOrderMNumber());
            IntentUtil.startActivityByData(activity, OrderInfoActivity.class, param);
        }
    }

    /**
     * May be called at any time, since the listener is read only when the more icon is tapped.
     */
    public void setToMore(ToMore toMore){
        this.toMore=toMore;
    }

    public interface ToMore{
        void more(String orderNumber);
    }
}
