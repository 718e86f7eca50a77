/*
 * Shows each address-list entry's name as a single tappable text row. Each bind sets the name at
 * 18 sp and gives the row container a click listener that hands that entry's bean to the
 * SetTextName callback, if one is registered. The structure matches the freight-company list
 * adapter, with the entry type of the address result.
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
import net.miriria.wholesalermanager.bean.result.GetFHAddressBean;

public class FaHuoQuYuClassAdapter extends HtRecyclerBaseAdapter<GetFHAddressBean.DataBean.ListBean, FaHuoQuYuClassAdapter.ViewHolder> {
    /**
     * Static, so all instances of this adapter share it.
     */
    public static int ids = 0;
    private List<GetFHAddressBean.DataBean.ListBean> list;
    private SetTextName setTextName;

    public FaHuoQuYuClassAdapter(Activity activity, List<GetFHAddressBean.DataBean.ListBean> list) {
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
        final GetFHAddressBean.DataBean.ListBean bean = getItem(position);
        holder.textView1.setText(bean.getName());
        // The unit is scaled pixels, so the size follows the user's font-size setting.
        holder.textView1.setTextSize(18);


        // Rebinding replaces the listener, so a recycled row reports only the entry it now shows.
        holder.activityRootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps before a callback is set are ignored.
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
     * Receives the bean of the tapped entry.
     */
    public interface SetTextName {
        void setTextName(GetFHAddressBean.DataBean.ListBean bean);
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
