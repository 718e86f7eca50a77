/*
 * Lists supply orders in a RecyclerView, reusing the order_from_list_item row layout, and reports
 * a tapped order to whoever registered a PushOrderNum callback instead of navigating itself.
 * onBindViewHolder fills supplier, status, order number, total count and date, and attaches a
 * listener holding that row's bean. The listener packs the order number and id into a Bundle and
 * passes it to sendOrderNum1. setPushOrderNum must be called before taps have any effect.
 */
package net.miriria.wholesalermanager.adapter.order;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.base.baserecycler.HtRecyclerBaseAdapter;
import net.miriria.wholesalermanager.bean.result.GetGongYingOrderByStrValueBean;

public class OrderGongHuoRecyclerAdapter extends HtRecyclerBaseAdapter<GetGongYingOrderByStrValueBean.DataBean.RowsBean, OrderGongHuoRecyclerAdapter.ViewHolder> {

    public OrderGongHuoRecyclerAdapter(Activity activity, List<GetGongYingOrderByStrValueBean.DataBean.RowsBean> list) {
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
        GetGongYingOrderByStrValueBean.DataBean.RowsBean bean = getItem(position);
        holder.containerView.setOnClickListener(new OrderClickListener(bean));
        holder.companyView.setText(bean.getSupplierName());
        holder.orderStatusView.setText(bean.getShowStatusText());
        holder.orderNumView.setText(bean.getOrderNumber());
        // Concatenating with "" turns the total into text, so setText never receives a bare int,
        // which it would read as a string resource id; a total of 12 shows as "12".
        holder.orderPriceView.setText(""+bean.getOrderTotalCount());
        // Same slicing as the sales list: a time shaped "yyyy-MM-ddTHH:mm:ss" shows as "MM-dd
        // HH:mm", and fewer than 16 characters makes substring throw.
        holder.orderDateView.setText(bean.getCreateTime().replace("T"," ").substring(5, 16));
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
        GetGongYingOrderByStrValueBean.DataBean.RowsBean bean;

        OrderClickListener(GetGongYingOrderByStrValueBean.DataBean.RowsBean bean) {
            this.bean = bean;
        }

        @Override
        public void onClick(View v) {
            Bundle param = new Bundle();
            param.putString("OrderNum",bean.getOrderNumber());
            param.putInt("OrderId",bean.getId());
            // With no callback registered, the tap is dropped silently.
            if (pushOrderNum != null) {
                pushOrderNum.sendOrderNum1(param);
            }
        }
    }

    private PushOrderNum pushOrderNum;

    public void setPushOrderNum(PushOrderNum pushOrderNum) {
        this.pushOrderNum = pushOrderNum;
    }

    /**
     * Receives a Bundle holding the string "OrderNum" and the int "OrderId" of the tapped order.
     */
    public interface PushOrderNum {
        void sendOrderNum1(Bundle bundle);
    }
}
