/*
 * RecyclerView adapter for shop order rows, binding order number, person name, order state,
 * creation time, delivery state, payment type and state, and total price. Tapping a row stores its
 * id in MainActivity.shopOrderId and opens ShopOrderInfoActivity1 with the id and
 * ShopOrderFromFragment.mMtag in a bundle. The copy icon puts the order number on the clipboard
 * and shows a toast. setDate replaces the data and redraws everything.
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
import net.miriria.wholesalermanager.activity.MainActivity;
import net.miriria.wholesalermanager.activity.order.ShopOrderInfoActivity1;
import net.miriria.wholesalermanager.base.baserecycler.HtRecyclerBaseAdapter;
import net.miriria.wholesalermanager.bean.result.order.ShopOrderFromBean;
import net.miriria.wholesalermanager.fragment.order.shop.ShopOrderFromFragment;
import net.miriria.wholesalermanager.util.CopyUtils;
import net.miriria.wholesalermanager.util.IntentUtil;
import net.miriria.wholesalermanager.util.ToastUtil;

public class ShopOrderFromRecyclerAdapter extends HtRecyclerBaseAdapter<ShopOrderFromBean.DataBean.RowsBean, ShopOrderFromRecyclerAdapter.ViewHolder> {
    private List<ShopOrderFromBean.DataBean.RowsBean> list = new ArrayList<>();
    private OrderFromRecyclerAdapter.ToMore toMore;

    public ShopOrderFromRecyclerAdapter(Activity activity, List<ShopOrderFromBean.DataBean.RowsBean> list) {
        super(activity, list);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Uses the shared order_from_list_item layout, whose "more" icon this adapter hides.
        View v = layoutInflater.inflate(R.layout.order_from_list_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final ShopOrderFromBean.DataBean.RowsBean bean = getItem(position);
        //将当前列表项点击事件交给内部类实现
        holder.more.setVisibility(View.GONE);
        // A new listener is built per bind so a recycled row opens the order it shows now, not the
        // one it showed before.
        holder.containerView.setOnClickListener(new ShopOrderFromRecyclerAdapter.OrderClickListener(bean));
        // The view names don't match their contents: companyView shows the order number,
        // orderNumView the creation time, orderCountView the delivery state string, orderPriceView
        // the payment strings and orderDateView the total price.
        holder.companyView.setText(bean.getOrderNumber());
        holder.pfsname.setText(bean.getShPeopleName());
        holder.orderStatusView.setText(bean.getOrderStateStr());
        // Replaces the 'T' that separates date and time in the stamp with a space; the creation
        // time must not be null here.
        holder.orderNumView.setText(bean.getCreateTime().replace("T", " "));
        holder.orderCountView.setText(String.format("%s", bean.getDSStateStr()));
        // Payment type and payment state are separated by two spaces.
        holder.orderPriceView.setText(String.format("%s  %s", bean.getPayTypeFlagStr(), bean.getPayStateStr()));
        // Two decimals with Locale.CHINA, so a total of 99.5 shows as "￥99.50".
        holder.orderDateView.setText(String.format(Locale.CHINA, "￥%.2f", bean.getOrderTotalPrice()));
        // The anonymous listener captures this row's final bean, so the copy goes with the row as
        // bound now.
        holder.copy_ordernum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Copies the order number and then always shows the success toast.
                CopyUtils.copy(activity, bean.getOrderNumber());
                ToastUtil.showShort("复制成功！");
            }
        });
    }


    /**
     * Points this class's field and the inherited list at the new list, then redraws every row.
     */
    public void setDate(List<ShopOrderFromBean.DataBean.RowsBean> beans) {
        this.list = beans;
        super.list = beans;
        notifyDataSetChanged();
    }

    /**
     * Built with the bean of one row; the click reads that bean's id when it happens.
     */
    private class OrderClickListener implements View.OnClickListener {
        ShopOrderFromBean.DataBean.RowsBean bean;

        OrderClickListener(ShopOrderFromBean.DataBean.RowsBean bean) {
            this.bean = bean;
        }


        @Override
        public void onClick(View v) {
            // The id is stored in the static MainActivity.shopOrderId as well as passed in the bundle.
            MainActivity.shopOrderId = bean.getId();
            //将当前项的id传递到详情页面
            Bundle bundle = new Bundle();
            // The keys "mId" and "mTag" are plain literals, so the screen that opens must read the
            // same strings. mTag is read from the fragment's static field when the click happens,
            // not when the row is bound.
            bundle.putInt("mId", bean.getId());
            bundle.putString("mTag", ShopOrderFromFragment.mMtag);
            IntentUtil.startActivityByData(activity, ShopOrderInfoActivity1.class, bundle);
        }
    }


    /**
     * Holds one row's ten views, found once when the holder is created.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView pfsname;
        ImageView more;
        LinearLayout containerView;
        TextView companyView;
        TextView orderStatusView;
        TextView orderNumView;
        TextView orderCountView;
        TextView orderPriceView;
        TextView orderDateView;
        ImageView copy_ordernum;

        ViewHolder(View itemView) {
            super(itemView);
            pfsname = itemView.findViewById(R.id.pfsname);
            containerView = itemView.findViewById(R.id.container_ll_id);
            companyView = itemView.findViewById(R.id.company_tv_id);
            orderStatusView = itemView.findViewById(R.id.order_status_tv_id);
            more = itemView.findViewById(R.id.more);
            orderNumView = itemView.findViewById(R.id.order_num_tv_id);
            orderCountView = itemView.findViewById(R.id.order_count_tv_id);
            orderPriceView = itemView.findViewById(R.id.order_price_tv_id);
            orderDateView = itemView.findViewById(R.id.order_date_tv_id);
            copy_ordernum = itemView.findViewById(R.id.copy_ordernum);
        }
    }

}
