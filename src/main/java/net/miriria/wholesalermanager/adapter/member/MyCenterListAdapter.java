/*
 * Renders personal centre entries in a ListView-style adapter: each KeyValueBean becomes a row
 * with an icon left of its title, the value on the right and a divider above. Rows are reused
 * through a Holder in the view tag, and only the sixth row's divider gets extra top spacing.
 */
package net.miriria.wholesalermanager.adapter.member;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.base.baseadapter.HtBaseAdapter;
import net.miriria.wholesalermanager.bean.result.KeyValueBean;
import net.miriria.wholesalermanager.util.DisplayMetricsUtil;
import net.miriria.wholesalermanager.util.DrawableUtil;

/***********************************************
 * 功能描述： 我的中心适配器
 ***********************************************
 */
public class MyCenterListAdapter extends HtBaseAdapter<KeyValueBean> {

    public MyCenterListAdapter(Activity activity, List<KeyValueBean> data) {
        super(activity, data);
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {

        Holder holder;
        KeyValueBean bean = getItem(position);

        if (view == null) {
            holder = new Holder();

            view = layoutInflater.inflate(R.layout.center_list_item, viewGroup, false);

            holder.containerView = view.findViewById(R.id.container_ll_id);
            holder.lineView = view.findViewById(R.id.line_iv_id);
            holder.titleView = view.findViewById(R.id.title_tv_id);
            holder.valueView = view.findViewById(R.id.value_view_id);

            view.setTag(holder);
        } else {
            holder = (Holder) view.getTag();
        }

        Drawable drawable = DrawableUtil.getDrawable(activity, bean.getIco());

        // setCompoundDrawables draws with the drawable's current bounds, so the icon appears only
        // if its bounds are already set.
        holder.titleView.setCompoundDrawables(drawable,null,null,null);
        holder.titleView.setText(bean.getKey());
        holder.valueView.setText(bean.getValue());

        // Built from the container's width and height with all margins at zero, then applied to
        // the divider.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(holder.containerView.getLayoutParams());

        //第6项的分隔线上方留出10dp间距
        if (position == 5) {
            layoutParams.topMargin = DisplayMetricsUtil.dpToPx(activity,10);
        } else {
            // Reset explicitly because a recycled row that once held position 5 would otherwise
            // keep the gap.
            layoutParams.topMargin = 0;
        }

        holder.lineView.setLayoutParams(layoutParams);

        return view;
    }

    static class Holder {
        //容器
        LinearLayout containerView;
        //分隔线
        ImageView lineView;
        //标题
        TextView titleView;
        //右边信息
        TextView valueView;
    }
}
