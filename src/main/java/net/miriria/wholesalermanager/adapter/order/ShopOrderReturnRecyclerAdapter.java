/*
 * Binds each return-order row to a list item. The item shows the order number, return number,
 * customer name, return and refund status, order total and refund amount. Tapping the row opens
 * the return-order detail screen for that row's id. Tapping the return-number text or the copy
 * icon puts a number on the clipboard and shows a short toast. setDate swaps the backing list that
 * getItem reads and redraws every row.
 */
package net.miriria.wholesalermanager.adapter.order;

import android.app.Activity;
import android.graphics.drawable.Drawable;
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
import net.miriria.wholesalermanager.activity.order.ShopReturnOrderInfoActivity;
import net.miriria.wholesalermanager.base.baserecycler.HtRecyclerBaseAdapter;
import net.miriria.wholesalermanager.bean.result.order.ShopOrderReturnBean;
import net.miriria.wholesalermanager.util.CopyUtils;
import net.miriria.wholesalermanager.util.IntentUtil;
import net.miriria.wholesalermanager.util.ToastUtil;

/**
 * 退货单适配器
 */
public class ShopOrderReturnRecyclerAdapter extends HtRecyclerBaseAdapter<ShopOrderReturnBean.DataBean.RowsBean, ShopOrderReturnRecyclerAdapter.ViewHolder> {

    public ShopOrderReturnRecyclerAdapter(Activity activity, List<ShopOrderReturnBean.DataBean.RowsBean> list) {
        super(activity, list);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.order_from_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The bean is final so the anonymous listeners below can capture it. Each bind installs
        // fresh listeners, so a recycled holder never acts on the row it showed before.
        final ShopOrderReturnBean.DataBean.RowsBean bean = getItem(position);

        holder.containerView.setOnClickListener(new OrderClickListener(bean));
        // The field names don't match what is shown: companyView gets the order number and
        // orderNumView gets the user name.
        holder.companyView.setText(bean.getOrderNumber());
        holder.orderStatusView.setText(bean.getReturnsaleStateStr());

        holder.pfsname.setText(bean.getReturnNumber());
        holder.orderNumView.setText(bean.getUserName());
        Drawable drawable = activity.getResources().getDrawable(R.drawable.copy_g);
        // setCompoundDrawables draws nothing unless the drawable has bounds, so they are set to
        // its minimum size before the copy icon is placed at the right of the return-number text.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        holder.pfsname.setCompoundDrawables(null, null, drawable, null);
        holder.pfsname.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CopyUtils.copy(activity, bean.getReturnNumber());
                ToastUtil.showShort("复制成功");
            }
        });
        holder.copy_ordernum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The copy icon copies the order number, while tapping the text above copies the
                // return number.
                CopyUtils.copy(activity, bean.getOrderNumber());
                ToastUtil.showShort("复制成功");
            }
        });
        // Any value other than "1" or "0" leaves the label empty. For example, isReturn "1" with
        // isRPrice "2" shows "已退货 ".
        String s = "";
        switch (bean.getIsReturn()) {
            case "1":
                s = "已退货";
                break;
            case "0":
                s = "未退货";
                break;
        }
        String s1 = "";
        /**退款状态
         * 1.已退款，0.未退款，*/
        switch (bean.getIsRPrice()) {
            case "1":
                s1 = "已退款";
                break;
            case "0":
                s1 = "未退款";
                break;
        }

        // Locale.CHINA fixes the decimal point and two decimals are kept, so 12.5 shows as ￥12.50.
        holder.orderCountView.setText(String.format(Locale.CHINA, "￥%.2f", bean.getOrderPrice()));

        // The date view shows the refund amount, prefixed with 退.
        holder.orderDateView.setText(String.format(Locale.CHINA, "退：￥%.2f", bean.getReturnMoneyC()));

        holder.orderPriceView.setText(s + " " + s1);

        // The more arrow from the shared item layout is hidden for return orders.
        holder.more.setVisibility(View.GONE);
    }

    /**
     * The caller's list becomes the adapter's list without being copied, and notifyDataSetChanged
     * rebinds all visible rows.
     */
    public void setDate(List<ShopOrderReturnBean.DataBean.RowsBean> listData) {
        this.list = listData;
        notifyDataSetChanged();
    }

    /**
     * Holds the row bean and, on click, starts the detail screen with the bean's id in a Bundle.
     */
    private class OrderClickListener implements View.OnClickListener {

        ShopOrderReturnBean.DataBean.RowsBean bean;

        OrderClickListener(ShopOrderReturnBean.DataBean.RowsBean bean) {
            this.bean = bean;
        }

        @Override
        public void onClick(View v) {
            Bundle bundle = new Bundle();
            // The key is the enum constant's name, so the detail screen must read the id under the
            // same key.
            bundle.putInt(IntentUtil.IntentKey.Id.name(), bean.getId());
            IntentUtil.startActivityByData(activity, ShopReturnOrderInfoActivity.class, bundle);
        }
    }

    /**
     * Looks up every child view once per inflated item, so binding does no view searches.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout containerView;
        TextView companyView;
        ImageView more;
        TextView orderStatusView;
        TextView orderNumView;
        TextView orderCountView;
        TextView orderPriceView;
        TextView orderDateView;
        TextView pfsname;
        ImageView copy_ordernum;
        ViewHolder(View itemView) {
            super(itemView);
            containerView = itemView.findViewById(R.id.container_ll_id);
            pfsname = itemView.findViewById(R.id.pfsname);
            copy_ordernum = itemView.findViewById(R.id.copy_ordernum);
            companyView = itemView.findViewById(R.id.company_tv_id);
            orderStatusView = itemView.findViewById(R.id.order_status_tv_id);
            orderNumView = itemView.findViewById(R.id.order_num_tv_id);
            orderCountView = itemView.findViewById(R.id.order_count_tv_id);
            orderPriceView = itemView.findViewById(R.id.order_price_tv_id);
            orderDateView = itemView.findViewById(R.id.order_date_tv_id);
            more = itemView.findViewById(R.id.more);
        }
    }
}
