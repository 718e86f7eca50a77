/*
 * Shows warehouse entries as tappable text rows. Each bean's text is drawn in a highlight color
 * when its select value is 1 and in a gray color otherwise. Tapping a row passes that bean to the
 * SetTextName callback, if one is set. The adapter changes no select values itself, so the
 * highlight moves only after the host updates them and the list is bound again.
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
import net.miriria.wholesalermanager.bean.result.GetProductIOCreateDtoBean;

public class ShChangkuClassAdapter extends HtRecyclerBaseAdapter<GetProductIOCreateDtoBean.WarehouseListBean, ShChangkuClassAdapter.ViewHolder> {

    private SetTextName setTextName;
    public static int ids = 0;
    private List<GetProductIOCreateDtoBean.WarehouseListBean> list;

    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView textView1;
        LinearLayout activityRootView;

        ViewHolder(View itemView) {
            super(itemView);
            activityRootView = itemView.findViewById(R.id.container_id);
            textView1 = itemView.findViewById(R.id.class_id);
        }
    }

    public ShChangkuClassAdapter(Activity activity, List<GetProductIOCreateDtoBean.WarehouseListBean> list) {
        super(activity, list);
    }

    @NonNull
    @Override
    public ShChangkuClassAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = layoutInflater.inflate(R.layout.product_class_list_item, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ShChangkuClassAdapter.ViewHolder holder, int position) {
        final GetProductIOCreateDtoBean.WarehouseListBean bean = getItem(position);
        holder.textView1.setText(bean.getText());
        // The size 16 is in sp, the unit TextView.setTextSize(float) uses.
        holder.textView1.setTextSize(16);
        // Any select value other than 1, including 0, gets the plain color. Both branches set a
        // color, so a recycled row drops its earlier highlight.
        if (bean.getSelect() == 1) {
            holder.textView1.setTextColor(Color.parseColor("#315ae1"));
        } else {
            holder.textView1.setTextColor(Color.parseColor("#555555"));
        }
        // The listener captures this bind's bean and reads setTextName only when a click happens;
        // with no callback set, the tap does nothing.
        holder.activityRootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (setTextName != null) {
                    setTextName.setTextName(bean);
                }
            }
        });
    }

    public void setSetTextName(SetTextName setTextName) {
        this.setTextName = setTextName;
    }


    public interface SetTextName {
        void setTextName(GetProductIOCreateDtoBean.WarehouseListBean bean);
    }

}
