/*
 * Shows plain strings as tappable text rows from product_class_list_item and reports the tapped
 * string through the SetTextName listener stored by setSetTextName.
 */
package net.miriria.wholesalermanager.adapter.product;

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

public class ShSearchClassAdapter extends HtRecyclerBaseAdapter<String,ShSearchClassAdapter.ViewHolder> {
    private List<String> list;
    public static int ids = 0;
    public ShSearchClassAdapter(Activity activity, List<String> list) {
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
        final String bean = getItem(position);
        // The string itself is the displayed text and the value later passed to the listener.
        holder.textView1.setText(bean);
        holder.textView1.setTextSize(18);
        // A fresh listener per bind captures the string bound now, so a recycled row reports its
        // current text, not an earlier one. Taps are ignored while no listener is set.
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
     * Only one listener is kept; each call overwrites it, and null disables reporting.
     */
    public void setSetTextName(SetTextName setTextName){
        this.setTextName = setTextName;
    }
    public interface SetTextName{
        void setTextName(String zhanghuId);
    }
}
