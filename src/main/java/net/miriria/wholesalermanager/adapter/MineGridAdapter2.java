package net.miriria.wholesalermanager.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.base.baseadapter.HtBaseAdapter;
import net.miriria.wholesalermanager.bean.MyListBean;

/**
 * Grid of option chips (payment types). Each chip shows the bean's title; a checked bean is drawn
 * highlighted. The caller changes the check flags on tap and calls notifyDataSetChanged.
 */
public class MineGridAdapter2 extends HtBaseAdapter<MyListBean> {
    private int defColor = Color.parseColor("#333333");
    private int selColor = Color.parseColor("#315ae1");

    public MineGridAdapter2(Activity activity, List<MyListBean> list) {
        super(activity, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MyListBean bean = getItem(position);
        Holder holder;
        if (convertView == null) {
            holder = new Holder();
            convertView = layoutInflater.inflate(R.layout.mine_grid_item, parent, false);
            holder.titleView = convertView.findViewById(R.id.grid_tv_id);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        holder.titleView.setText(bean.getTitle());
        // Both branches set colour and background, since a recycled chip may carry the other state.
        if (bean.getChick()) {
            holder.titleView.setTextColor(selColor);
            holder.titleView.setBackgroundResource(R.drawable.fenlei_frame_sha2);
        } else {
            holder.titleView.setTextColor(defColor);
            holder.titleView.setBackgroundResource(R.drawable.fenlei_frame_sha1);
        }
        return convertView;
    }

    static class Holder {
        TextView titleView;
    }
}
