/*
 * Binds each returned-goods order row to a card that shows the order number, the buyer name, the
 * status text, the creation date, and a refund label with the actual amount, and hides the card's
 * separate price and date fields. Tapping the card opens OrderThInfoActivity with the row id in a
 * Bundle under IntentUtil.IntentKey.Id. The copy icon puts the order number on the clipboard. The
 * more icon hands the order number to the THToMore callback set through setToMore, and setDate
 * swaps in a new list and redraws every row.
 */
package net.miriria.wholesalermanager.adapter.tuihuo;

import android.app.Activity;
import android.graphics.Color;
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
import net.miriria.wholesalermanager.activity.tuihuo.OrderThInfoActivity;
import net.miriria.wholesalermanager.base.baserecycler.HtRecyclerBaseAdapter;
import net.miriria.wholesalermanager.bean.result.THOrderList;
import net.miriria.wholesalermanager.util.CopyUtils;
import net.miriria.wholesalermanager.util.IntentUtil;
import net.miriria.wholesalermanager.util.ToastUtil;

public class THOrderRecyclerAdapter extends HtRecyclerBaseAdapter<THOrderList.RowsBean,THOrderRecyclerAdapter.ViewHolder> {

    /**
     * Set only by setToMore, and the more icon calls it on every tap, so it must be set before
     * rows can be tapped.
     */
    private THToMore thToMore;
    public THOrderRecyclerAdapter(Activity activity, List<THOrderList.RowsBean> list) {
        super(activity, list);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = layoutInflater.inflate(R.layout.order_from_list_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(itemView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final THOrderList.RowsBean bean = getItem(position);
        // A fresh listener on each bind captures this row's bean, so a recycled holder never opens
        // the previous order.
        holder.containerView.setOnClickListener(new OrderClickListener(bean));
        holder.companyView.setText(bean.getOrderNum());

        holder.pfsname.setText(bean.getCaigouUser_Name());
        holder.orderStatusView.setText(bean.getShowStatusText());
        // Keeps the first ten characters of the creation time, so the string must be at least that
        // long or substring throws.
        holder.orderNumView.setText(bean.getCreateTime().substring(0,10));
        // Example: a refund label R and an actual money of 37.5 render as R:￥37.50.
        holder.orderCountView.setText(bean.getShowRefundStatusText()+":"+String.format(Locale.CHINA, "￥%.2f", bean.getActualMoney()));
        holder.orderCountView.setTextColor(Color.parseColor("#111111"));
        holder.orderPriceView.setVisibility(View.GONE);
        holder.orderDateView.setVisibility(View.GONE);
        holder.copy_ordernum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CopyUtils.copy(activity,bean.getOrderNum());
                ToastUtil.showShort("复制成功！");
            }
        });
        holder.more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                thToMore.Thmore(bean.getOrderNum());
            }
        });
    }

    /**
     * 设置数据源并刷新页面
     * @param list
     */
    public void setDate(List<THOrderList.RowsBean> list){
        // Stores the caller's list reference rather than a copy, so later changes to that list
        // show up here on the next redraw.
        this.list = list;
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder{
        ImageView copy_ordernum;
        ImageView more;
        TextView pfsname;
        LinearLayout containerView; //父容器
        TextView companyView;
        TextView orderStatusView; //订单状态
        TextView orderNumView;
        TextView orderCountView;
        TextView orderPriceView; //订单价格
        TextView orderDateView; // 订单日期
        ViewHolder(View itemView) {
            super(itemView);
            copy_ordernum=itemView.findViewById(R.id.copy_ordernum);
            more=itemView.findViewById(R.id.more);
            pfsname=itemView.findViewById(R.id.pfsname);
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
     * Holds the bean it was built with, so the id sent to OrderThInfoActivity is the row's id at
     * bind time.
     */
    private class OrderClickListener implements View.OnClickListener{

        THOrderList.RowsBean bean;

        OrderClickListener(THOrderList.RowsBean bean){
            this.bean = bean;
        }

        @Override
        public void onClick(View v) {
            Bundle bundle = new Bundle();
            bundle.putInt(IntentUtil.IntentKey.Id.name(),bean.getId());
            IntentUtil.startActivityByData(activity,OrderThInfoActivity.class,bundle);
        }
    }

    public void setToMore(THToMore toMore) {
        thToMore = toMore;
    }

    /**
     * Receives the order number of the row whose more icon was tapped; what happens next is up to
     * the implementer.
     */
    public interface THToMore{
        void Thmore(String orderNum);
    }
}
