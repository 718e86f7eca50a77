/*
 * Shows a grid of selectable options, each a key-value bean whose check flag decides how its cell
 * is drawn. Tapping a cell's text runs OrderStatusClick, which clears the check flag on every bean
 * in the shared list, checks the tapped one, asks the grid to redraw and then passes the bean to
 * the optional OrderStatusCallback. reset() checks the first item instead and does not call the
 * callback. Selection lives only in the beans' flags, so getView recolours every cell from those
 * flags on each redraw.
 */
package net.miriria.wholesalermanager.adapter.order;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.base.baseadapter.HtBaseAdapter;
import net.miriria.wholesalermanager.bean.result.KeyValueBean;

public class OrderStatusGridAdapter extends HtBaseAdapter<KeyValueBean> {

    public OrderStatusGridAdapter(Activity context, List<KeyValueBean> list) {
        super(context, list);
    }

    private OrderStatusCallback orderStatusCallback;
    /**
     * Both colours are parsed once per adapter; selColor always goes with the order_status_select
     * background and defColor with order_status_default.
     */
    private int defColor = Color.parseColor("#333333");
    private int selColor = Color.parseColor("#315ae1");

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final KeyValueBean bean = getItem(position);
        Holder holder;
        if (convertView == null) {
            holder = new Holder();
            convertView = layoutInflater.inflate(R.layout.order_status_grid_item, parent, false);
            holder.orderView = convertView.findViewById(R.id.status_tv_id);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        holder.orderView.setText(bean.getKey());
        // A new listener is attached on every bind because a recycled view would otherwise still
        // hold the bean of the row it showed before.
        holder.orderView.setOnClickListener(new OrderStatusClick(bean));
        // Both branches set the text colour and the background, because a recycled cell may still
        // carry the other state.
        if (bean.isCheck()) {
            holder.orderView.setTextColor(selColor);
            holder.orderView.setBackgroundResource(R.drawable.order_status_select);
        } else {
            holder.orderView.setTextColor(defColor);
            holder.orderView.setBackgroundResource(R.drawable.order_status_default);
        }
        return convertView;
    }


    /**
     * 状态改变时的回调接口
     */
    public void setOrderStatusCallback(OrderStatusCallback orderStatusCallback) {
        this.orderStatusCallback = orderStatusCallback;
    }

    /**
     * Does nothing for a null or empty list; otherwise leaves only index 0 checked, for example
     * [false, true, false] becomes [true, false, false], and redraws without notifying the
     * callback.
     */
    public void reset(){
        if(list==null||list.size()==0){
            return;
        }

        for (KeyValueBean bean :list){
            bean.setCheck(false);
        }
        list.get(0).setCheck(true);
        notifyDataSetChanged();
    }

    public class OrderStatusClick implements View.OnClickListener {
        KeyValueBean bean;

        OrderStatusClick(KeyValueBean bean) {
            this.bean = bean;
        }

        @Override
        public void onClick(View v) {
            // This loop variable hides the field of the same name, so after the loop `bean` again
            // means the bean captured when the listener was created.
            for (KeyValueBean bean : list) {
                bean.setCheck(false);
            }
            bean.setCheck(true);
            // The redraw is requested before the callback runs, so the callback already sees the
            // flags with only the tapped item checked.
            notifyDataSetChanged();

            //进行回调
            if (orderStatusCallback != null) {
                orderStatusCallback.onOrderStatus(bean);
            }
        }
    }

    public class Holder {
        TextView orderView;
    }

    public interface OrderStatusCallback {
        void onOrderStatus(KeyValueBean bean);
    }
}
