/*
 * Lists expense types as product_class_list_item rows and shows each type's name at size 16. A tap
 * anywhere in a row hands that row's GetExpenseTypeListBean to the SetTextName listener registered
 * through setSetTextName. While no listener is set, taps are ignored.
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
import net.miriria.wholesalermanager.bean.result.GetExpenseTypeListBean;
import net.miriria.wholesalermanager.bean.result.GetProductIOCreateDtoBean;

/**
 * 费用类型
 */

public class FeiYongTypeAdapter extends HtRecyclerBaseAdapter<GetExpenseTypeListBean, FeiYongTypeAdapter.ViewHolder> {

    /**
     * Null until setSetTextName; the click handler checks it when tapped, not when bound.
     */
    private SetTextName setTextName;
    public static int ids = 0;
    private List<GetProductIOCreateDtoBean.WarehouseListBean> list;

    public FeiYongTypeAdapter(Activity activity, List<GetExpenseTypeListBean> list) {
        super(activity, list);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.product_class_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        final GetExpenseTypeListBean bean = getItem(position);
        holder.textView1.setText(bean.getExpenseTypeName());
        // setTextSize with a single float uses scaled-pixel units.
        holder.textView1.setTextSize(16);

        // The listener is on the row container, so a tap anywhere in the row selects it. It is
        // rebuilt on each bind so that it captures the current bean.
        holder.activityRootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (setTextName != null) {
                    setTextName.setTextName(bean);

                }
            }
        });

    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView textView1;
        LinearLayout activityRootView;

        ViewHolder(View itemView) {
            super(itemView);
            activityRootView = itemView.findViewById(R.id.container_id);
            textView1 = itemView.findViewById(R.id.class_id);
        }
    }

    /**
     * Receives the expense type the user tapped; the parameter is the whole bean, not only an id.
     */
    public interface SetTextName {
        void setTextName(GetExpenseTypeListBean classId);
    }

    public void setSetTextName(SetTextName setTextName) {
        this.setTextName = setTextName;
    }

}
