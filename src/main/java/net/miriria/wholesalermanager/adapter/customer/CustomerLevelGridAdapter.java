/*
 * Shows customer levels as a grid of selectable labels whose look comes only from each bean's
 * check flag. getView paints each label from that flag and binds a click listener. A click clears
 * every flag in the shared list, sets the clicked bean's flag, refreshes the grid and then tells
 * the optional callback. reset clears all flags the same way without picking any level.
 */
package net.miriria.wholesalermanager.adapter.customer;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.base.baseadapter.HtBaseAdapter;
import net.miriria.wholesalermanager.bean.result.customer.CustomerLevelBean;

public class CustomerLevelGridAdapter extends HtBaseAdapter<CustomerLevelBean.DataBean> {
    /**
     * Unchecked labels use this text color and the default background; selColor and the select
     * background mark the checked level.
     */
    private int defColor = Color.parseColor("#333333");
    private int selColor = Color.parseColor("#315ae1");

    private LevelSelectCallback levelSelectCallback;

    public CustomerLevelGridAdapter(Activity activity, List<CustomerLevelBean.DataBean> list) {
        super(activity, list);
    }

    //根据数据设置控件显示命令
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CustomerLevelBean.DataBean bean = getItem(position);
        Holder holder;
        if (convertView == null) {
            holder = new Holder();
            convertView = layoutInflater.inflate(R.layout.order_status_grid_item, parent, false);
            holder.levelView = convertView.findViewById(R.id.status_tv_id);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        holder.levelView.setText(bean.getText());
        // A new listener is bound on every call because a recycled label may now show a different
        // level, and an old listener would select the wrong bean.
        holder.levelView.setOnClickListener(new LevelClick(bean));
        if (bean.isCheck()) {
            holder.levelView.setTextColor(selColor);
            holder.levelView.setBackgroundResource(R.drawable.order_status_select);
        } else {
            holder.levelView.setTextColor(defColor);
            holder.levelView.setBackgroundResource(R.drawable.order_status_default1);
        }
        return convertView;
    }

    public void setLevelSelectCallback(LevelSelectCallback levelSelectCallback) {
        this.levelSelectCallback = levelSelectCallback;
    }

    //重置
    public void reset() {
        // A null or empty list returns early without a refresh.
        if (list == null || list.size() == 0) {
            return;
        }
        for (CustomerLevelBean.DataBean bean : list) {
            bean.setCheck(false);
        }
        notifyDataSetChanged();
    }

    //定义缓存位置
    public class Holder {
        TextView levelView;
    }

    //点击监听器
    public class LevelClick implements View.OnClickListener {
        CustomerLevelBean.DataBean bean;

        LevelClick(CustomerLevelBean.DataBean bean) {
            this.bean = bean;
        }

        @Override
        public void onClick(View v) {
            // Clearing every flag first leaves the clicked level as the only checked one; for
            // example, with A checked, clicking C leaves only C checked.
            for (CustomerLevelBean.DataBean bean : list) {
                bean.setCheck(false);
            }
            this.bean.setCheck(true);
            notifyDataSetChanged();
            // The callback runs after the flags change, so it receives a bean already marked
            // checked; with no callback set, only the grid updates.
            if (levelSelectCallback != null) {
                levelSelectCallback.onLevelSelect(this.bean);
            }
        }
    }

    public interface LevelSelectCallback {
        void onLevelSelect(CustomerLevelBean.DataBean bean);
    }
}
