/*
 * Shows GetFaHuoCangKuBean items as single text rows from product_class_list_item, coloring each
 * row by its select flag. onBindViewHolder sets text, size and color, then attaches a click
 * handler that passes the bound bean to the SetTextName listener last stored through
 * setSetTextName.
 */
package net.miriria.wholesalermanager.adapter.product;

import android.app.Activity;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.base.baserecycler.HtRecyclerBaseAdapter;
import net.miriria.wholesalermanager.bean.result.GetFaHuoCangKuBean;

public class ShChangkuClassAdapter1 extends HtRecyclerBaseAdapter<GetFaHuoCangKuBean,ShChangkuClassAdapter1.ViewHolder> {
    private List<GetFaHuoCangKuBean> list;
    public static int ids = 0;
    public ShChangkuClassAdapter1(Activity activity, List<GetFaHuoCangKuBean> list) {
        super(activity,list);
    }
    static class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout activityRootView;
        TextView textView1;
        ViewHolder(View view) {
            super(view);
            activityRootView = view.findViewById(R.id.container_id);
            textView1 = view.findViewById(R.id.class_id);
        }
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.product_class_list_item, parent,false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The item comes from the inherited getItem for this adapter position; layoutInflater is
        // also inherited from HtRecyclerBaseAdapter.
        final GetFaHuoCangKuBean bean = getItem(position);
        holder.textView1.setText(bean.getText());
        holder.textView1.setTextSize(16);
        // Both branches set a color because view holders are reused: a row first bound to an item
        // with select 1 would otherwise keep the first color after being rebound to an item with
        // any other value.
        if (bean.getSelect()==1){
            holder.textView1.setTextColor(Color.parseColor("#315ae1"));
        }else {
            holder.textView1.setTextColor(Color.parseColor("#555555"));
        }
        // Each bind replaces the row's previous listener, and the new one captures the bean bound
        // now, so a tap reports the item the row currently shows. The null check lets taps do
        // nothing until a listener is set.
        holder.activityRootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (setTextName!=null){
                    setTextName.setTextName(bean);
                }
            }
        });
    }
    private SetTextName setTextName;
    /**
     * Holds one listener; a later call replaces the earlier one, and passing null turns click
     * reporting off.
     */
    public void setSetTextName(SetTextName setTextName){
        this.setTextName = setTextName;
    }
    public interface SetTextName{
        void setTextName(GetFaHuoCangKuBean zhanghuId);
    }
}
