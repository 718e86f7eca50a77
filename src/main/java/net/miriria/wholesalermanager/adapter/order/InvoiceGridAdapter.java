/*
 * Shows invoice status choices as a grid of text cells and keeps exactly one selected after any
 * tap. A tap unchecks every entry in the base adapter's list, checks the tapped one, redraws so
 * colors and backgrounds follow the check flags, then reports the choice through
 * BillStatusCallback; reset clears all flags without calling back.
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

/**
 * 开票状态
 */
public class InvoiceGridAdapter extends HtBaseAdapter<KeyValueBean> {
    /**
     * Text color for unchecked cells; selColor is applied to the checked cell.
     */
    private int defColor = Color.parseColor("#333333");
    private int selColor = Color.parseColor("#315ae1");
    private BillStatusCallback billStatusCallback;

    public InvoiceGridAdapter(Activity activity, List<KeyValueBean> list) {
        super(activity, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        KeyValueBean bean = getItem(position);
        Holder holder;
        if (convertView == null) {
            holder = new Holder();
            convertView = layoutInflater.inflate(R.layout.order_status_grid_item1, parent, false);
            holder.orderView = convertView.findViewById(R.id.status_tv_id);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        holder.orderView.setText(bean.getKey());

        // Both branches attach a fresh listener so a recycled cell always reports the entry it now
        // shows.
        if (bean.isCheck()) {
            holder.orderView.setTextColor(selColor);
            holder.orderView.setBackgroundResource(R.drawable.order_status_select);
            holder.orderView.setOnClickListener(new BillStatusClick(bean));
        } else {
            holder.orderView.setTextColor(defColor);
            holder.orderView.setBackgroundResource(R.drawable.order_status_default1);
            holder.orderView.setOnClickListener(new BillStatusClick(bean));
        }


        return convertView;
    }

    public void setBillStatusCallback(BillStatusCallback billStatusCallback) {
        this.billStatusCallback = billStatusCallback;
    }

    /**
     * Returns early on a null or empty list, so no redraw happens then; otherwise all entries
     * become unchecked and the grid is redrawn, with no callback.
     */
    public void reset() {
        if (null == list || list.size() == 0) {
            return;
        }
        for (KeyValueBean bean : list) {
            bean.setCheck(false);
        }
        notifyDataSetChanged();
    }

    public class Holder {
        TextView orderView;
    }

    public class BillStatusClick implements View.OnClickListener {
        KeyValueBean bean;

        BillStatusClick(KeyValueBean bean) {
            this.bean = bean;
        }

        @Override
        public void onClick(View view) {
            for (KeyValueBean bean : list) {
                bean.setCheck(false);
            }
            // Unlike a toggle, tapping the already selected cell keeps it selected and still fires
            // the callback.
            bean.setCheck(true);
            notifyDataSetChanged();
            if (billStatusCallback != null) {
                billStatusCallback.onBillStatus(bean);
            }
        }
    }

    public interface BillStatusCallback {
        void onBillStatus(KeyValueBean bean);
    }
}
