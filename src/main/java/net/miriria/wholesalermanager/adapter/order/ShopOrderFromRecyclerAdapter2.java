/*
 * Binds member rows into a RecyclerView list and sends taps on parts of a row to a PushShenHe
 * callback. Each row shows nickname, mobile, level-one and level-two counts, review status and
 * enabled flag. onBindViewHolder fills each ViewHolder and gives each tappable view a new
 * OrderClickListener holding that row's bean. The listener chooses the callback method from the id
 * of the tapped view. setDate replaces the rows in both this class and the base class and then
 * redraws the list. Setting the callback is optional: while none is set, taps do nothing.
 */
package net.miriria.wholesalermanager.adapter.order;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.base.baserecycler.HtRecyclerBaseAdapter;
import net.miriria.wholesalermanager.bean.result.GetFXMemberListByPageBean;
import net.miriria.wholesalermanager.util.SpanUtil;

public class ShopOrderFromRecyclerAdapter2 extends HtRecyclerBaseAdapter<GetFXMemberListByPageBean.DataBean.RowsBean, ShopOrderFromRecyclerAdapter2.ViewHolder> {

    /**
     * Only setDate writes this field. Binding reads rows through getItem, not through this field.
     */
    private List<GetFXMemberListByPageBean.DataBean.RowsBean> list = new ArrayList<>();
    /**
     * Null until setPushShenHe is called, so every click branch checks it before calling.
     */
    private PushShenHe pushShenHe;

    /**
     * The list goes only to the base class; this class's own field stays the empty list until
     * setDate.
     */
    public ShopOrderFromRecyclerAdapter2(Activity activity, List<GetFXMemberListByPageBean.DataBean.RowsBean> list) {
        super(activity, list);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false applies the parent's layout params but
        // leaves attaching the view to RecyclerView.
        View itemView = layoutInflater.inflate(R.layout.item_huiyuan, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        GetFXMemberListByPageBean.DataBean.RowsBean bean = getItem(position);
        holder.name.setText(bean.getNickName());
        holder.txt1.setText(bean.getMobile());
        holder.txt2.setText(SpanUtil.huiyuan("一级" + bean.getLevelOneCount(), bean.getLevelOneCount()));
        // One listener class serves txt2, txt3, txt4 and the row container, because it branches on
        // the tapped view's id.
        holder.txt2.setOnClickListener(new OrderClickListener(bean));
        holder.txt3.setText(SpanUtil.huiyuan("二级" + bean.getLevelTwoCount(), bean.getLevelTwoCount()));
        holder.txt3.setOnClickListener(new OrderClickListener(bean));
        // Holders are reused, so each case resets txt4 in full. A status other than 1, 2 or 3
        // matches no case and keeps the text, visibility and background from the row last bound to
        // this holder.
        int status = bean.getStatus();//审核状态
        switch (status) {
            case 1:
                holder.txt4.setVisibility(View.VISIBLE);
                holder.txt4.setText("审核");
                holder.txt4.setBackground(activity.getDrawable(R.drawable.btnbackg_ebf1ff));
                break;
            case 2:
                holder.txt4.setVisibility(View.GONE);
                break;
            case 3:
                holder.txt4.setVisibility(View.VISIBLE);
                holder.txt4.setText("已拒绝");
                holder.txt4.setBackground(activity.getDrawable(R.drawable.btnbackg_fff3f3));
                break;
        }
        // The listener is set for every status. A GONE button (status 2) gets no taps, but a tap
        // on "已拒绝" (status 3) still calls shenhe.
        holder.txt4.setOnClickListener(new OrderClickListener(bean));
        holder.containerView.setOnClickListener(new OrderClickListener(bean));
        // Reused holders carry the last row's drawable, so an enabled row (1) clears it and a
        // disabled row (0) sets the end icon. Any other value keeps the previous drawable.
        switch (bean.getIsEnable()) {
            case 1:
                holder.name.setCompoundDrawables(null, null, null, null);
                break;
            case 0:
                //已禁用
                Drawable drawable = activity.getResources().getDrawable(R.drawable.icon_23);
                // setCompoundDrawables draws with the drawable's own bounds, so without setBounds
                // the icon would have zero size.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                holder.name.setCompoundDrawables(null, null, drawable, null);
                break;
        }

    }

    /**
     * Looks up each child view once per inflated row, so binding does no findViewById calls.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        TextView txt1;
        TextView txt2;
        TextView txt3;
        TextView txt4;

        LinearLayout containerView;

        ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            txt1 = itemView.findViewById(R.id.txt1);
            containerView = itemView.findViewById(R.id.lin);
            txt2 = itemView.findViewById(R.id.txt2);
            txt3 = itemView.findViewById(R.id.txt3);
            txt4 = itemView.findViewById(R.id.txt4);

        }
    }

    /**
     * Stores the same list in this class's field and in the base class's list field.
     * notifyDataSetChanged then makes RecyclerView rebind every visible row.
     */
    public void setDate(List<GetFXMemberListByPageBean.DataBean.RowsBean> beans) {
        this.list = beans;
        super.list = beans;
        notifyDataSetChanged();
    }

    public void setPushShenHe(PushShenHe pushShenHe) {
        this.pushShenHe = pushShenHe;
    }

    /**
     * detail is called for a row tap, shenhe for a txt4 tap, and showDialog1 or showDialog2 for a
     * tap on a count.
     */
    public interface PushShenHe {
        public void detail(GetFXMemberListByPageBean.DataBean.RowsBean rowsBean);

        public void shenhe(GetFXMemberListByPageBean.DataBean.RowsBean rowsBean);

        public void showDialog1(GetFXMemberListByPageBean.DataBean.RowsBean rowsBean);

        public void showDialog2(GetFXMemberListByPageBean.DataBean.RowsBean rowsBean);

    }

    /**
     * Holds the bean that was bound when the listener was made. The next bind replaces the
     * listener, so a tap always reports the current row.
     */
    private class OrderClickListener implements View.OnClickListener {

        GetFXMemberListByPageBean.DataBean.RowsBean bean;

        OrderClickListener(GetFXMemberListByPageBean.DataBean.RowsBean bean) {
            this.bean = bean;

        }

        @Override
        public void onClick(View v) {
            // A tap on a count fires only when that count is above zero. For example,
            // getLevelTwoCount 0 makes a txt3 tap do nothing.
            switch (v.getId()) {

                case R.id.txt2:
                    if (bean.getLevelOneCount() > 0 && pushShenHe != null) {
                        pushShenHe.showDialog1(bean);
                    }
                    break;
                case R.id.txt3:
                    if (bean.getLevelTwoCount() > 0 && pushShenHe != null) {
                        pushShenHe.showDialog2(bean);
                    }
                    break;
                case R.id.txt4:
                    if (pushShenHe != null) {
                        pushShenHe.shenhe(bean);

                    }
                    break;
                case R.id.lin:
                    if (pushShenHe != null) {
                        pushShenHe.detail(bean);

                    }
                    break;
            }
        }

    }


}
