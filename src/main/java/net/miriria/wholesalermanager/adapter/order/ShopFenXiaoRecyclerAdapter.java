/*
 * RecyclerView adapter for a page of lower-level members, showing avatar, nickname, mobile and two
 * money amounts per row. Each ViewHolder looks up its views once, when onCreateViewHolder inflates
 * the row. setDate replaces the data with a new list and redraws everything.
 */
package net.miriria.wholesalermanager.adapter.order;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.base.baserecycler.HtRecyclerBaseAdapter;
import net.miriria.wholesalermanager.bean.result.GetMyLowerLevelByPageBean;
import net.miriria.wholesalermanager.util.ImageLoaderUtil;

public class ShopFenXiaoRecyclerAdapter extends HtRecyclerBaseAdapter<GetMyLowerLevelByPageBean.DataBean.RowsBean, ShopFenXiaoRecyclerAdapter.ViewHolder> {
    private List<GetMyLowerLevelByPageBean.DataBean.RowsBean> list = new ArrayList<>();

    public ShopFenXiaoRecyclerAdapter(Activity activity, List<GetMyLowerLevelByPageBean.DataBean.RowsBean> list) {
        super(activity, list);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated against the parent for layout parameters but not attached, because
        // the RecyclerView attaches it itself.
        View v = layoutInflater.inflate(R.layout.dialog_fenxiao_level, parent, false);
        ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;
    }




    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final GetMyLowerLevelByPageBean.DataBean.RowsBean bean = getItem(position);
        // An empty URL shows the placeholder and cancels a load still pending for the previous row.
        ImageLoaderUtil.displayImage(bean.getHeadPhoto(), holder.headimg);
        holder.name.setText(bean.getNickName());
        holder.tel.setText(bean.getMobile());
        // Locale.CHINA with two decimals shows the withdrawal commission in price1, so 3.456
        // becomes "3.46".
        holder.price1.setText(String.format(Locale.CHINA, "%.2f", bean.getCashWithdrawalCommission()));
        // The available balance goes in price2 with the same two-decimal format, for example 10
        // becomes "10.00".
        holder.price2.setText(String.format(Locale.CHINA, "%.2f", bean.getAvailableMoney()));

    }


    /**
     * Sets both this class's list field and the inherited list to the same new list, then redraws
     * all rows rather than just the changed ones.
     */
    public void setDate(List<GetMyLowerLevelByPageBean.DataBean.RowsBean> beans) {
        this.list = beans;
        super.list = beans;
        notifyDataSetChanged();
    }




    /**
     * Holds the five views of one row, found once in the constructor.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        ImageView headimg;
        TextView tel;
        TextView price1;
        TextView price2;

        ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            headimg = itemView.findViewById(R.id.headimg);
            tel = itemView.findViewById(R.id.tel);
            price1 = itemView.findViewById(R.id.price1);
            price2 = itemView.findViewById(R.id.price2);
        }
    }

}
