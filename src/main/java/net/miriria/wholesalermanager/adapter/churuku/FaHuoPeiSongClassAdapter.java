/*
 * Lists the freight companies returned for an area as single tappable text rows. Each bind shows
 * the company name at 18 sp and gives the row container a click listener that passes that row's
 * bean to the SetTextName callback, if one is registered. The layout is the shared
 * product_class_list_item, with container_id as the tap target and class_id holding the name.
 */
package net.miriria.wholesalermanager.adapter.churuku;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.base.baserecycler.HtRecyclerBaseAdapter;
import net.miriria.wholesalermanager.bean.result.GetDefaultFreightListByAreaIdBean;

public class FaHuoPeiSongClassAdapter extends HtRecyclerBaseAdapter<GetDefaultFreightListByAreaIdBean.DataBean, FaHuoPeiSongClassAdapter.ViewHolder> {
    /**
     * Static, so every instance of this adapter shares the same value.
     */
    public static int ids = 0;
    private List<GetDefaultFreightListByAreaIdBean.DataBean> list;
    private SetTextName setTextName;

    public FaHuoPeiSongClassAdapter(Activity activity, List<GetDefaultFreightListByAreaIdBean.DataBean> list) {
        super(activity, list);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View itemView = layoutInflater.inflate(R.layout.product_class_list_item, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final GetDefaultFreightListByAreaIdBean.DataBean bean = getItem(position);
        holder.textView1.setText(bean.getCcompanyName());
        // setTextSize with a plain number is in scaled pixels, so the 18 follows the user's
        // font-size setting.
        holder.textView1.setTextSize(18);


        // A new listener on every bind captures this position's bean and replaces the one a
        // recycled holder carried, so a tap always reports the row that is shown.
        holder.activityRootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps before setSetTextName is called do nothing.
                if (setTextName != null) {
                    setTextName.setTextName(bean);
                }
            }
        });
    }


    public void setSetTextName(SetTextName setTextName) {
        this.setTextName = setTextName;
    }

    /**
     * Host callback that receives the tapped freight company's bean.
     */
    public interface SetTextName {
        void setTextName(GetDefaultFreightListByAreaIdBean.DataBean bean);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout activityRootView;
        TextView textView1;


        ViewHolder(View itemView) {
            super(itemView);
            activityRootView = itemView.findViewById(R.id.container_id);
            textView1 = itemView.findViewById(R.id.class_id);

        }
    }
}
