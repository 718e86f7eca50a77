/*
 * Turns each KeyValueBean into a text item styled as selected or default by its check flag. A tap
 * moves the selection: every bean in the list is unchecked, the tapped one is checked, all items
 * redraw, and the bean goes to BillStatusCallback4 if registered. reset unchecks everything
 * without reporting.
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

public class InvoiceGridAdapter4 extends HtBaseAdapter<KeyValueBean> {

    private int defColor = Color.parseColor("#333333");
    private int selColor = Color.parseColor("#315ae1");
    private BillStatusCallback4 billStatusCallback1;

    public InvoiceGridAdapter4(Activity activity, List<KeyValueBean> list) {
        super(activity, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        KeyValueBean bean = getItem(position);

        Holder holder;

        // A new view is built and its TextView cached in a Holder tag; recycled views reuse that
        // Holder.
        if (convertView == null) {
            holder = new Holder();
            convertView = layoutInflater.inflate(R.layout.order_status_grid_item1, parent, false);

            holder.orderView = convertView.findViewById(R.id.status_tv_id);

            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }

        holder.orderView.setText(bean.getKey());

        // Each branch sets color, background and listener so nothing left from the view's earlier
        // item survives, and the tap reports the bean bound here.
        if (bean.isCheck()) {
            holder.orderView.setTextColor(selColor);
            holder.orderView.setBackgroundResource(R.drawable.order_status_select);
            holder.orderView.setOnClickListener(new BillStatusClick1(bean));
        } else {
            holder.orderView.setTextColor(defColor);
            holder.orderView.setBackgroundResource(R.drawable.order_status_default1);
            holder.orderView.setOnClickListener(new BillStatusClick1(bean));
        }

        return convertView;
    }

    public void setBillStatusCallback4(BillStatusCallback4 billStatusCallback1) {
        this.billStatusCallback1 = billStatusCallback1;
    }

    public class BillStatusClick1 implements View.OnClickListener {

        KeyValueBean bean;

        BillStatusClick1(KeyValueBean bean) {
            this.bean = bean;
        }

        @Override
        public void onClick(View v) {
            // Unchecking all beans before checking this one keeps exactly the tapped bean
            // selected; re-tapping it still reports it.
            for (KeyValueBean temp : list) {
                temp.setCheck(false);
            }

            this.bean.setCheck(true);
            notifyDataSetChanged();

            // The callback is looked up per tap, so it can be set after binding; with none set the
            // tap changes only the selection.
            if (billStatusCallback1 != null) {
                billStatusCallback1.onBillStatus4(this.bean);
            }
        }
    }

    public void reset() {
        // A null or empty list ends the call with no redraw.
        if (list == null || list.size() == 0) {
            return;
        }

        for (KeyValueBean bean : list) {
            bean.setCheck(false);
        }

        notifyDataSetChanged();
    }

    public interface BillStatusCallback4 {
        void onBillStatus4(KeyValueBean bean);
    }

    public class Holder {
        TextView orderView;
    }
}
