/*
 * Shows personal centre entries in a RecyclerView with each icon drawn above its title and the
 * value beside it, and reports taps through ToActivity. onCreateViewHolder inflates the shared
 * center_list_item row, onBindViewHolder fills it and attaches a MyClick for that item, and
 * MyClick passes the entry's key, the same text shown as its title, to setdata.
 */
package net.miriria.wholesalermanager.adapter.member;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.base.baserecycler.HtRecyclerBaseAdapter;
import net.miriria.wholesalermanager.bean.result.KeyValueBean;
import net.miriria.wholesalermanager.util.DrawableUtil;

/***********************************************
 * 功能描述： 我的中心适配器
 ***********************************************
 */
public class MyCenterRecyclerAdapter extends HtRecyclerBaseAdapter<KeyValueBean, MyCenterRecyclerAdapter.ViewHolder> {

    /**
     * Null until setToActivity is called; taps made before then do nothing.
     */
    private ToActivity toActivity;

    public MyCenterRecyclerAdapter(Activity activity, List<KeyValueBean> data) {
        super(activity, data);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        View itemView = layoutInflater.inflate(R.layout.center_list_item, viewGroup, false);

        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        final KeyValueBean bean = getItem(position);

        Drawable drawable = DrawableUtil.getDrawable(activity, bean.getIco());

        // Uses the top slot where the list adapter uses the left one; as with any
        // setCompoundDrawables call, the drawable needs bounds already set to appear.
        viewHolder.titleView.setCompoundDrawables(null,drawable,null,null);
        viewHolder.titleView.setText(bean.getKey());
        viewHolder.valueView.setText(bean.getValue());
        viewHolder.containerView.setOnClickListener(new MyClick(bean));

        // The divider gets the container's width and height with a zero top margin on every row,
        // so no row keeps extra spacing.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(viewHolder.containerView.getLayoutParams());

        layoutParams.topMargin = 0;

        viewHolder.lineView.setLayoutParams(layoutParams);
    }

    private class MyClick implements View.OnClickListener {

        KeyValueBean bean;
        MyClick(KeyValueBean bean) {
            this.bean = bean;
        }

        @Override
        public void onClick(View view) {
            if (toActivity != null) {
                // The receiver learns which entry was tapped only from its key string, so two
                // entries with the same key cannot be told apart.
                toActivity.setdata(bean.getKey());
            }
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        //容器
        LinearLayout containerView;
        //分隔线
        ImageView lineView;
        //标题
        TextView titleView;
        //右边信息
        TextView valueView;

        ViewHolder(View itemView) {
            super(itemView);

            containerView = itemView.findViewById(R.id.container_ll_id);
            lineView = itemView.findViewById(R.id.line_iv_id);
            titleView = itemView.findViewById(R.id.title_tv_id);
            valueView = itemView.findViewById(R.id.value_view_id);
        }
    }

    /**
     * Receives the key of a tapped entry.
     */
    public interface ToActivity{
        void setdata(String string);
    }

    public void setToActivity(ToActivity toActivity) {
        this.toActivity = toActivity;
    }

}
