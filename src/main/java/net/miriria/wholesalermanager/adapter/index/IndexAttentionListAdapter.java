/*
 * Shows a list of customers with their company name, remind interval and last buy date. A flag
 * fixed at construction chooses one of two row backgrounds, and the adapter applies it to every
 * row.
 */
package net.miriria.wholesalermanager.adapter.index;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.base.baseadapter.HtBaseAdapter;
import net.miriria.wholesalermanager.bean.result.index.IndexAttentionBean;

public class IndexAttentionListAdapter extends HtBaseAdapter<IndexAttentionBean.DataBean> {

    /**
     * Only 1 and 2 select a background; any other value sets none and leaves the inflated layout's
     * background as it is.
     */
    private int flag;

    public IndexAttentionListAdapter(Activity activity, List<IndexAttentionBean.DataBean> list, int flag) {
        super(activity, list);
        this.flag = flag;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        IndexAttentionBean.DataBean bean = getItem(position);
        Holder holder;
        if (convertView == null) {
            holder = new Holder();
            convertView = layoutInflater.inflate(R.layout.index_attention_list_item, parent, false);
            holder.nameView = convertView.findViewById(R.id.name_tv_id);
            holder.recyclerView = convertView.findViewById(R.id.recycler_tv_id);
            holder.lastView = convertView.findViewById(R.id.last_tv_id);
            holder.lin = convertView.findViewById(R.id.lin);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }

        // The background is set on each bind, not only at inflation, though with the flag fixed
        // for the adapter every row gets the same one.
        switch (flag) {
            case 1:
                holder.lin.setBackground(activity.getDrawable(R.drawable.attention_bg_sha1));
                break;
            case 2:
                holder.lin.setBackground(activity.getDrawable(R.drawable.attention_bg_sha2));
                break;
        }
        holder.nameView.setText(bean.getCompanyName());
        // The remind interval gets a fixed suffix, so a value of 7 shows as 7天.
        holder.recyclerView.setText(String.format("%s天", bean.getRemindDay()));
        holder.lastView.setText(bean.getLastBuyDate());
        return convertView;
    }

    static class Holder {
        TextView nameView;
        TextView recyclerView;
        TextView lastView;
        LinearLayout lin;
    }
}
