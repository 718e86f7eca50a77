/*
 * RecyclerView adapter for shop members, showing nickname, mobile, login count and last login day
 * per row. Tapping a row opens ShopCustomerInfoActivity with the member's id in a bundle under the
 * name of the IntentUtil.IntentKey.Id constant. setDate replaces the data and redraws all rows.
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

import java.util.ArrayList;
import java.util.List;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.activity.shopcustomer.ShopCustomerInfoActivity;
import net.miriria.wholesalermanager.base.baserecycler.HtRecyclerBaseAdapter;
import net.miriria.wholesalermanager.bean.result.GetShopMemberListDataBean;
import net.miriria.wholesalermanager.util.IntentUtil;

public class ShopOrderFromRecyclerAdapter1 extends HtRecyclerBaseAdapter<GetShopMemberListDataBean.DataBean.RowsBean, ShopOrderFromRecyclerAdapter1.ViewHolder> {
    private List<GetShopMemberListDataBean.DataBean.RowsBean> list = new ArrayList<>();

    public ShopOrderFromRecyclerAdapter1(Activity activity, List<GetShopMemberListDataBean.DataBean.RowsBean> list) {
        super(activity, list);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = layoutInflater.inflate(R.layout.item_huiyuan_xiaofei, parent, false);
        ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final GetShopMemberListDataBean.DataBean.RowsBean bean = getItem(position);
        //将当前列表项点击事件交给内部类实现
        holder.containerView.setOnClickListener(new ShopOrderFromRecyclerAdapter1.OrderClickListener(bean));
        holder.name.setText(bean.getNickName());
        holder.txt1.setText(bean.getMobile());
        // The count is turned into a String first, so setText does not treat a numeric value as a
        // string resource id.
        holder.txt2.setText(""+bean.getLoginTimes());
        // Keeps the first 10 characters, the yyyy-MM-dd part of the stamp. A null value shows
        // empty, and a shorter one is shown whole.
        String lastLoginDate = bean.getLastLoginDate();
        holder.txt3.setText(lastLoginDate == null ? "" : lastLoginDate.length() > 10 ? lastLoginDate.substring(0,10) : lastLoginDate);
    }


    /**
     * Sets both this class's list field and the inherited list to the new list, then redraws
     * everything.
     */
    public void setDate(List<GetShopMemberListDataBean.DataBean.RowsBean> beans) {
        this.list = beans;
        super.list = beans;
        notifyDataSetChanged();
    }

    private class OrderClickListener implements View.OnClickListener {
        GetShopMemberListDataBean.DataBean.RowsBean bean;

        OrderClickListener(GetShopMemberListDataBean.DataBean.RowsBean bean) {
            this.bean = bean;
        }


        @Override
        public void onClick(View v) {

            //将当前项的id传递到详情页面
            Bundle bundle = new Bundle();
            // The key is the enum constant's name(), so the sending and receiving sides share one
            // constant instead of a typed literal.
            bundle.putInt(IntentUtil.IntentKey.Id.name(), bean.getId());
            IntentUtil.startActivityByData(activity, ShopCustomerInfoActivity.class, bundle);
        }
    }


    /**
     * Holds one row's five views, all found by their xf-prefixed ids in the constructor.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        LinearLayout containerView;
        TextView txt1;
        TextView txt2;
        TextView txt3;

        ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.xfname);
            txt1 = itemView.findViewById(R.id.xftxt1);
            containerView = itemView.findViewById(R.id.xflin);
            txt2 = itemView.findViewById(R.id.xftxt2);
            txt3 = itemView.findViewById(R.id.xftxt3);
        }
    }

}
