/*
 * Shows sales orders in a RecyclerView, one row per order, and turns a tap on a row into
 * navigation to DingdanChuKuActivity carrying that order's number, optional ZC order id and id.
 * onCreateViewHolder inflates order_from_list_item, and the ViewHolder looks up its text views
 * once. onBindViewHolder fills them from the row bean and attaches a click listener bound to that
 * bean. The layout inflater, activity and item lookup come from HtRecyclerBaseAdapter.
 */
package net.miriria.wholesalermanager.adapter.order;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;
import java.util.Locale;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.activity.churuku.DingdanChuKuActivity;
import net.miriria.wholesalermanager.base.baserecycler.HtRecyclerBaseAdapter;
import net.miriria.wholesalermanager.bean.result.order.OrderFromBean;
import net.miriria.wholesalermanager.util.IntentUtil;

public class OrderFromRecyclerAdapter1 extends HtRecyclerBaseAdapter<OrderFromBean.DataBean.RowsBean, OrderFromRecyclerAdapter1.ViewHolder> {

    public OrderFromRecyclerAdapter1(Activity activity, List<OrderFromBean.DataBean.RowsBean> list) {
        super(activity, list);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = layoutInflater.inflate(R.layout.order_from_list_item, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        OrderFromBean.DataBean.RowsBean bean = getItem(position);
        // A new listener on every bind keeps a recycled row pointing at the order it currently
        // shows, not the one it was first created for.
        holder.containerView.setOnClickListener(new OrderClickListener(bean));
        holder.companyView.setText(bean.getUserCGName());
        holder.orderStatusView.setText(bean.getOrderStateStr());
        holder.orderNumView.setText(bean.getOrderMNumber());
        // Pay type with pay state in full-width parentheses: type "A" and state "B" give "A（B）".
        holder.orderCountView.setText(String.format("%s（%s）", bean.getPayTypeFlagStr(), bean.getPayStateStr()));
        // Locale.CHINA fixes the decimal separator to a dot with two places, so a price of 12.5
        // shows as the label followed by 12.50.
        holder.orderPriceView.setText(String.format(Locale.CHINA, "金额：￥%.2f", bean.getOrderPrice()));
        // Replacing the T separator and taking characters 5 to 15 turns "yyyy-MM-ddTHH:mm:ss" into
        // "MM-dd HH:mm". createTime must be non-null and at least 16 characters long, or substring
        // throws.
        holder.orderDateView.setText(bean.getCreateTime().replace("T", " ").substring(5, 16));
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout containerView;
        TextView companyView;
        TextView orderStatusView;
        TextView orderNumView;
        TextView orderCountView;
        TextView orderPriceView;
        TextView orderDateView;

        ViewHolder(View itemView) {
            super(itemView);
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
            param.putString("OrderNum",bean.getOrderMNumber());
            // TextUtils.isEmpty covers both null and "", so the zcOrderNum key is present only
            // when the order has a ZC order id.
            if (!TextUtils.isEmpty(bean.getZCOrderId())){
                param.putString("zcOrderNum",bean.getZCOrderId());
            }
            param.putInt("id",bean.getId());
            IntentUtil.startActivityByData(activity,DingdanChuKuActivity.class,param);
        }
    }

    private PushOrderNum pushOrderNum;

    public void setPushOrderNum(PushOrderNum pushOrderNum) {
        this.pushOrderNum = pushOrderNum;
    }

    public interface PushOrderNum {
        void sendOrderNum(String orderMNumber);
    }
}
