/*
 * Shows the unit options of one product style as a grid of chips and keeps at most one of them
 * selected. The selection lives on the unit beans themselves through setClicked, and the parent
 * style's isClick flag decides whether the chips react to taps at all. A tap clears every unit's
 * flag, marks the tapped unit, redraws the grid and reports that unit's id and position to the
 * PushUi listener set with setPushUi.
 */
package net.miriria.wholesalermanager.adapter.panku;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.bean.result.GetProductStyleListByBarCodeBean;

public class PanKuDanWeiAdapter1 extends RecyclerView.Adapter<PanKuDanWeiAdapter1.ViewHolder> {

    private List<GetProductStyleListByBarCodeBean.UnitListBean> mUnitList;
    private PushUi pushUi;
    /**
     * The parent style whose units this adapter shows; only its isClick flag is read here.
     */
    private GetProductStyleListByBarCodeBean bean;
    private Activity activity;

    public PanKuDanWeiAdapter1(Activity activity, List<GetProductStyleListByBarCodeBean.UnitListBean> unitList, GetProductStyleListByBarCodeBean bean) {
        mUnitList = unitList;
        this.bean = bean;
        this.activity = activity;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.product_class_list_item1s, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        String unitName = mUnitList.get(position).getUnitName();
        holder.unitNameView.setText(unitName);
        // The click handler reads the position back from this tag rather than from the bound
        // argument, so it uses the position of the latest bind.
        holder.container_id.setTag(position);
        // Backgrounds are set and the click listener attached only while the parent style is
        // selected. Otherwise the chip is shown unselected and has no click listener.
        if(bean.isClick()){
            // Both states use the same text color; only the background drawable tells a selected
            // chip from an unselected one.
            if (mUnitList.get(position).isClicked()) {
                holder.unitNameView.setBackgroundResource(R.drawable.fenlei_frame_sha2);
                holder.unitNameView.setTextColor(activity.getResources().getColor(R.color.sytfl1_1));
            } else {
                holder.unitNameView.setBackgroundResource(R.drawable.fenlei_frame_sha1);
                holder.unitNameView.setTextColor(activity.getResources().getColor(R.color.sytfl1_1));
            }
            holder.container_id.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clearing every flag before setting one keeps a single selection. For
                    // example, with three units and index 2 tapped, units 0 and 1 end up false and
                    // unit 2 ends up true.
                    for (int i = 0; i < mUnitList.size(); i++) {
                        mUnitList.get(i).setClicked(false);
                    }
                    int index = Integer.valueOf(v.getTag().toString());
                    mUnitList.get(index).setClicked(true);
                    // Rebinding every chip removes the selected background from the previous
                    // choice before the listener is told.
                    notifyDataSetChanged();
                    if (pushUi != null) {
                        pushUi.pushUi(mUnitList.get(index).getId(), index);
                    }
                }

            });
        } else {
            holder.unitNameView.setBackgroundResource(R.drawable.fenlei_frame_sha1);
            holder.unitNameView.setTextColor(activity.getResources().getColor(R.color.sytfl1_1));
            // Holders are reused, so without clearing it a chip last bound under a selected style
            // would stay clickable.
            holder.container_id.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        return mUnitList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        View chipView;
        TextView unitNameView;
        LinearLayout container_id;
        public ViewHolder(View view) {
            super(view);
            chipView = view;
            unitNameView = view.findViewById(R.id.class_id);
            container_id = view.findViewById(R.id.container_id);
        }
    }

    public void setPushUi(PushUi pushUi) {
        this.pushUi = pushUi;
    }

    public interface PushUi {
        void pushUi(int id, int p);
    }

}
