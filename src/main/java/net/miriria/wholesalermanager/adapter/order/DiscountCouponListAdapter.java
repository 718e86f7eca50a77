/*
 * Lists the coupons that can be applied to one shop's part of an order confirmation, each as a
 * check box plus name, and keeps at most one coupon checked. A tap clears every other coupon,
 * flips the tapped one, redraws the list and reports the result through DiscountCallback together
 * with the two TextViews and the shop bean given to the constructor, so the caller can update
 * those views for that shop. Coupons whose show flag is false get a row with both views hidden.
 */
package net.miriria.wholesalermanager.adapter.order;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import java.util.List;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.base.baseadapter.HtBaseAdapter;
import net.miriria.wholesalermanager.bean.result.ConfirmOrderBean;

/**
 * 确认订单优惠卷
 */
public class DiscountCouponListAdapter extends HtBaseAdapter<ConfirmOrderBean.DataBean.ShopProductVMBean.CouponcardBean> {
    /**
     * Same list reference handed to the base adapter; the click handler walks it to clear other
     * selections.
     */
    private List<ConfirmOrderBean.DataBean.ShopProductVMBean.CouponcardBean> list;
    private DiscountCallback discountCallback;
    private TextView discountView;
    private TextView discountView1;
    private ConfirmOrderBean.DataBean.ShopProductVMBean shopProductVMBean;

    public DiscountCouponListAdapter(Activity activity, List<ConfirmOrderBean.DataBean.ShopProductVMBean.CouponcardBean> list,TextView discountView,TextView discountView1,ConfirmOrderBean.DataBean.ShopProductVMBean shopProductVMBean) {
        super(activity, list);
        this.list=list;
        this.discountView=discountView;
        this.discountView1=discountView1;
        this.shopProductVMBean=shopProductVMBean;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ConfirmOrderBean.DataBean.ShopProductVMBean.CouponcardBean bean = getItem(position);
        Holder holder;
        if (convertView == null) {
            holder = new Holder();
            convertView = layoutInflater.inflate(R.layout.order_discount_coupon_list_item, parent, false);
            holder.checkBox = convertView.findViewById(R.id.check_box_id);
            holder.nameView = convertView.findViewById(R.id.name_tv_id);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        // Rows are recycled, so visibility is set on both branches each bind; otherwise a hidden
        // coupon could reuse a visible row's views.
        if (bean.isShowFlag()) {
            holder.checkBox.setChecked(bean.isCheck());
            // A new listener per bind ties the check box to the coupon now shown rather than the
            // one the recycled row held before.
            holder.checkBox.setOnClickListener(new DiscountCheckClick(bean, holder.checkBox));
            holder.checkBox.setVisibility(View.VISIBLE);
            holder.nameView.setText(bean.getPlanName());
            holder.nameView.setVisibility(View.VISIBLE);
        } else {
            holder.checkBox.setVisibility(View.GONE);
            holder.nameView.setVisibility(View.GONE);
        }

        return convertView;
    }

    public void setDiscountCallback(DiscountCallback discountCallback) {
        this.discountCallback = discountCallback;
    }

    static class Holder {
        CheckBox checkBox;
        TextView nameView;
    }

    private class DiscountCheckClick implements View.OnClickListener {
        CheckBox checkBox;
        ConfirmOrderBean.DataBean.ShopProductVMBean.CouponcardBean bean;

        DiscountCheckClick(ConfirmOrderBean.DataBean.ShopProductVMBean.CouponcardBean bean, CheckBox checkBox) {
            this.bean = bean;
            this.checkBox = checkBox;
        }

        @Override
        public void onClick(View view) {

            // The loop variable shadows the field, so this.bean is the tapped coupon; coupons with
            // a different id are unchecked and the tapped one is left for the toggle below.
            for (ConfirmOrderBean.DataBean.ShopProductVMBean.CouponcardBean bean:list){
                if(this.bean.getId()!=bean.getId()){
                    bean.setCheck(false);
                }
            }
            // Toggling means a second tap on the checked coupon unchecks it, leaving none
            // selected; the callback still fires with that now-unchecked coupon.
            bean.setCheck(!bean.isCheck());
            notifyDataSetChanged();
            if (discountCallback != null) {
                discountCallback.onSelectDiscount(bean,discountView,discountView1,shopProductVMBean);
            }
        }
    }

    public interface DiscountCallback {
        void onSelectDiscount(ConfirmOrderBean.DataBean.ShopProductVMBean.CouponcardBean couponcardBean,TextView discountView,TextView discountView1,ConfirmOrderBean.DataBean.ShopProductVMBean shopProductVMBean);
    }

}
