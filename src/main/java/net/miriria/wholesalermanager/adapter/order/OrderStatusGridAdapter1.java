/*
 * Shows a grid of key-value options where a checked bean's text is drawn in the selected colour
 * and the others in the default colour, with no background change. reset() unchecks every bean and
 * checks the first one, then redraws. OrderStatusClick follows the same order: it clears all flags
 * in the shared list, checks its own bean, redraws and then reports that bean to the optional
 * callback. The check flags in the list are the only selection state, and getView reads them again
 * on every redraw.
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

public class OrderStatusGridAdapter1 extends HtBaseAdapter<KeyValueBean> {

    public OrderStatusGridAdapter1(Activity context, List<KeyValueBean> list) {
        super(context, list);
    }

    private OrderStatusCallback orderStatusCallback;
    private int defColor = Color.parseColor("#333333");
    private int selColor = Color.parseColor("#315ae1");

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final KeyValueBean bean = getItem(position);
        Holder holder;
        if (convertView == null) {
            holder = new Holder();
            // Uses the pay_item2 layout and its pay_id text view for each cell.
            convertView = layoutInflater.inflate(R.layout.pay_item2, parent, false);
            holder.orderView = convertView.findViewById(R.id.pay_id);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        holder.orderView.setText(list.get(position).getKey());
        // Only the text colour changes here, and it is set in both branches so a recycled cell
        // does not keep the previous row's colour.
        if (bean.isCheck()) {
            holder.orderView.setTextColor(selColor);
        } else {
            holder.orderView.setTextColor(defColor);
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
     * Returns early on a null or empty list; otherwise, for example, [false, false, true] becomes
     * [true, false, false], and the callback is not called.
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
            // The loop variable hides the field `bean`; the line after the loop refers to the
            // field, the bean this listener was built with.
            for (KeyValueBean bean : list) {
                bean.setCheck(false);
            }
            bean.setCheck(true);
            notifyDataSetChanged();

            //进行回调
            if (orderStatusCallback != null) {
                // Runs only after the flags have changed and the redraw has been requested, and
                // only if a callback was set.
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
