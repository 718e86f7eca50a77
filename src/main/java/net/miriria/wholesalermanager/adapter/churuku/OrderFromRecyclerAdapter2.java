/*
 * Lists orders as cards with buyer company, order state, order number, pay type with pay state,
 * amount and creation time. Each bind attaches an OrderClickListener holding the row's bean, and a
 * tap sends that order's number to the PushOrderNum callback if one is registered.
 */
package net.miriria.wholesalermanager.adapter.churuku;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;
import java.util.Locale;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.base.baserecycler.HtRecyclerBaseAdapter;
import net.miriria.wholesalermanager.bean.result.order.OrderFromBean;

public class OrderFromRecyclerAdapter2 extends HtRecyclerBaseAdapter<OrderFromBean.DataBean.RowsBean,
        OrderFromRecyclerAdapter2.ViewHolder> {

    private PushOrderNum pushOrderNum;

    public OrderFromRecyclerAdapter2(Activity activity,List<OrderFromBean.DataBean.RowsBean> list) {
        super(activity, list);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View itemView = layoutInflater.inflate(R.layout.order_from_list_item, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        OrderFromBean.DataBean.RowsBean bean = getItem(position);

        // A fresh listener per bind ties the tap to the order this row now shows.
        holder.containerView.setOnClickListener(new OrderClickListener(bean));

        holder.companyView.setText(bean.getUserCGName());
        holder.orderStatusView.setText(bean.getOrderStateStr());
        holder.orderNumView.setText(bean.getOrderMNumber());
        // Pay type and pay state are joined with full-width brackets, e.g. type "A" and state "B"
        // show "A（B）".
        holder.orderCountView.setText(String.format("%s（%s）", bean.getPayTypeFlagStr(),
                bean.getPayStateStr()));
        // Locale.CHINA keeps a dot as the decimal mark, e.g. 99.5 shows "金额：￥99.50".
        holder.orderPriceView.setText(String.format(Locale.CHINA, "金额：￥%.2f",
                bean.getOrderPrice()));
        // A timestamp of the form yyyy-MM-ddTHH:mm:ss becomes "MM-dd HH:mm": the T turns into a
        // space and characters 5 to 15 are kept. A value shorter than 16 characters throws
        // StringIndexOutOfBoundsException.
        holder.orderDateView.setText(bean.getCreateTime().replace("T", " ").substring(5, 16));

    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout containerView;
        TextView companyView;
        TextView orderStatusView;
        TextView orderNumView;
        TextView orderCountView;
        TextView orderDateView;
        TextView orderPriceView;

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

    /**
     * Holds the bean of the row it was created for and sends only its order number.
     */
    private class OrderClickListener implements View.OnClickListener {

        OrderFromBean.DataBean.RowsBean bean;

        OrderClickListener(OrderFromBean.DataBean.RowsBean bean) {
            this.bean = bean;
        }

        @Override
        public void onClick(View v) {
            // Taps before setPushOrderNum is called are ignored.
            if (pushOrderNum != null) {
                pushOrderNum.sendOrderNum(bean.getOrderMNumber());
            }
        }
    }

    public void setPushOrderNum(PushOrderNum pushOrderNum) {
        this.pushOrderNum = pushOrderNum;
    }

    /**
     * Host callback that receives the number of the tapped order.
     */
    public interface PushOrderNum {
        void sendOrderNum(String orderNum);
    }
}
