/*
 * Binds each customer row of a recycler list and wires row-specific clicks. onBindViewHolder fills
 * the title, reminder icon, order-button visibility, level, contact, address and last order date,
 * then attaches listeners that each hold the row's bean. Tapping the row opens
 * CustomerInfoActivity with the customer id and last order date. The order button opens
 * DaiXiaDanActivity with the company name and id. The dial button calls the phone number or else
 * the tel number. The more icon hands the bean to a callback set through setSetDialogViewMore.
 */
package net.miriria.wholesalermanager.adapter.customer;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.activity.DaiXiaDanActivity;
import net.miriria.wholesalermanager.activity.customer.CustomerInfoActivity;
import net.miriria.wholesalermanager.base.baserecycler.HtRecyclerBaseAdapter;
import net.miriria.wholesalermanager.bean.result.customer.CustomerListBean;
import net.miriria.wholesalermanager.util.DrawableUtil;
import net.miriria.wholesalermanager.util.IntentUtil;
import net.miriria.wholesalermanager.util.ToastUtil;

public class CustomerRecyclerAdapter extends HtRecyclerBaseAdapter<CustomerListBean.DataBean.RowsBean, CustomerRecyclerAdapter.ViewHolder> {

    String token;
    private SetDialogViewMore setDialogViewMore;

    public CustomerRecyclerAdapter(Activity activity, List<CustomerListBean.DataBean.RowsBean> list) {
        super(activity, list);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = layoutInflater.inflate(R.layout.customer_list_item, parent, false);
        return new ViewHolder(itemView);
    }

    //根据数据设置控件的显示命令
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CustomerListBean.DataBean.RowsBean bean = getItem(position);
        // Listeners are created again on each bind because holders are reused across positions and
        // must point at the current bean.
        holder.containerView.setOnClickListener(new CustomerClick(bean));

        // The title falls back to the user name when the company name is null or empty.
        holder.titleView.setText(TextUtils.isEmpty(bean.getCompanyName()) ? bean.getUserName() : bean.getCompanyName());
        // Only a reminder value of 1 adds the right-hand icon; any other value clears it, which
        // matters when a recycled holder still shows the icon from an earlier row.
        if (bean.getIsRemind() == 1) {
            Drawable drawable = DrawableUtil.getDrawable(activity, R.drawable.level1);
            // setCompoundDrawables draws a drawable only if its bounds are set, so they are set
            // here to the drawable's minimum size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            holder.titleView.setCompoundDrawables(null, null, drawable, null);
        } else {
            holder.titleView.setCompoundDrawables(null, null, null, null);
        }

        // Visibility is set in both branches so a recycled row does not keep the order button from
        // a previous customer.
        if (bean.getIsDaiXiaDan() == 1) {
            holder.orderView.setVisibility(View.VISIBLE);
        } else {
            holder.orderView.setVisibility(View.GONE);
        }

        holder.levelView.setText(bean.getUserLevelName());
        holder.username.setText(bean.getLinkMen());
        holder.addressView.setText(bean.getAddress());

        holder.orderView.setOnClickListener(new MakeOrderClick(bean));
        // The last order date is shown after a fixed label prefix.
        holder.lastBuyView.setText(String.format("上次下单：%s", bean.getUserLastBuyDateText()));
        holder.dialView.setOnClickListener(new DialClick(bean));

        //更多的点击事件
        holder.more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (setDialogViewMore != null) {
                    setDialogViewMore.setViewMore(bean);
                }
            }
        });
    }

    //定义缓存位置
    static class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout containerView;
        TextView titleView;
        TextView levelView;
        TextView username;
        TextView addressView;
        TextView orderView;
        TextView lastBuyView;
        TextView dialView;
        ImageView more;

        ViewHolder(View itemView) {
            super(itemView);
            containerView = itemView.findViewById(R.id.container_ll_id);
            more = itemView.findViewById(R.id.more);
            username = itemView.findViewById(R.id.username);
            titleView = itemView.findViewById(R.id.company_name_tv_id);
            levelView = itemView.findViewById(R.id.level_tv_id);
            addressView = itemView.findViewById(R.id.address_tv_id);
            orderView = itemView.findViewById(R.id.make_order_tv_id);
            lastBuyView = itemView.findViewById(R.id.last_buy_tv_id);
            dialView = itemView.findViewById(R.id.dial_tv_id);
        }
    }

    //定义点击监听器
    private class CustomerClick implements View.OnClickListener {
        CustomerListBean.DataBean.RowsBean bean;

        CustomerClick(CustomerListBean.DataBean.RowsBean bean) {
            this.bean = bean;
        }

        @Override
        public void onClick(View v) {
            // This listener is attached only to the row container, so the id check passes for
            // every click it receives.
            if (v.getId() == R.id.container_ll_id) {
                Bundle param = new Bundle();
                // The detail screen gets the last order date under the key "date" and the customer
                // id under the name of the IntentKey.Id enum constant.
                param.putString("date", bean.getUserLastBuyDateText());
                param.putInt(IntentUtil.IntentKey.Id.name(), bean.getId());
                IntentUtil.startActivityByData(activity, CustomerInfoActivity.class, param);
            }
        }
    }

    private class DialClick implements View.OnClickListener {
        CustomerListBean.DataBean.RowsBean bean;

        DialClick(CustomerListBean.DataBean.RowsBean bean) {
            this.bean = bean;
        }

        @Override
        public void onClick(View v) {
            // A toast appears only when both numbers are empty. Otherwise phone is preferred: with
            // phone empty and tel set, tel is dialed.
            if (TextUtils.isEmpty(bean.getPhone()) && TextUtils.isEmpty(bean.getTel())) {
                ToastUtil.showShort("商家未填写联系电话");
            } else {
                if (!TextUtils.isEmpty(bean.getPhone())) {
                    IntentUtil.sendDial(activity, bean.getPhone());
                } else if (!TextUtils.isEmpty(bean.getTel())) {
                    IntentUtil.sendDial(activity, bean.getTel());
                }
            }
        }
    }

    private class MakeOrderClick implements View.OnClickListener {
        CustomerListBean.DataBean.RowsBean bean;

        MakeOrderClick(CustomerListBean.DataBean.RowsBean bean) {
            this.bean = bean;
        }

        @Override
        public void onClick(View v) {
            //to make order
            Bundle bundle = new Bundle();
            // The company name is passed as is, with no fallback to the user name as in the title,
            // next to the id under "uid".
            bundle.putString("name", bean.getCompanyName());
            bundle.putInt("uid", bean.getId());
            IntentUtil.startActivityByData(activity, DaiXiaDanActivity.class, bundle);
        }
    }

    public void setToken(String token) {
        this.token = token;
    }

    //----------响应adapter更多点击监听事件---------
    public void setSetDialogViewMore(SetDialogViewMore setDialogViewMore) {
        this.setDialogViewMore = setDialogViewMore;
    }

    public interface SetDialogViewMore {
        void setViewMore(CustomerListBean.DataBean.RowsBean rowsBean);
    }

}
