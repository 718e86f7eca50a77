/*
 * Shows a list of selectable option labels from SelectDataVM. An item whose select value is 1 is
 * drawn in blue, and the others use the text color the layout gave the view. A tap hands the
 * tapped item to the PushUi callback registered through setUi. The adapter never changes selection
 * itself, so the callback's owner must update the items and notify the adapter to move the
 * highlight.
 */
package net.miriria.wholesalermanager.adapter.order;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.bean.result.GetFinanceBillInitBean;

public class ShouKuanzhRecyclerAdapter extends RecyclerView.Adapter<ShouKuanzhRecyclerAdapter.MyViewHolder> {
    private Activity activity;
    private List<GetFinanceBillInitBean.DataBean.SelectDataVMBean> list;
    private PushUi  pushUi;
    public static Map<String, Object> map = new HashMap<>();
    public ShouKuanzhRecyclerAdapter(Activity activity, List<GetFinanceBillInitBean.DataBean.SelectDataVMBean> SelectDataVM) {
        this.list = SelectDataVM;
        this.activity = activity;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.pay_item2, parent, false);
        return new MyViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        holder.name_tv_id.setGravity(Gravity.CENTER);
        holder.name_tv_id.setText(list.get(position).getText());
        // Only a select value of 1 highlights the label; any other value restores the default
        // color.
        if (list.get(position).getSelect() == 1) {

            holder.name_tv_id.setTextColor(Color.parseColor("#315ae1"));

        } else {
            // The else branch is needed because holders are recycled; without it, a reused view
            // would stay blue.
            holder.name_tv_id.setTextColor(holder.defaultColors);
        }
        // setTextSize with a plain number uses sp units, so the label scales with the user's font
        // setting.
        holder.name_tv_id.setTextSize(18);
        holder.name_tv_id.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Until setUi is called, taps do nothing.
                if (pushUi != null) {

                    pushUi.onPushUi(list.get(position));

                }


            }
        });


    }


    @Override
    public int getItemCount() {
        return list.size();
    }



    /**
     * The click listener reads this field when tapped, so a callback set later also applies to
     * rows that are already bound.
     */
    public void setUi(PushUi pushUi)
    {

        this.pushUi=pushUi;

    }
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView name_tv_id;
        ColorStateList defaultColors;

        public MyViewHolder(View itemView) {
            super(itemView);
            name_tv_id = itemView.findViewById(R.id.pay_id);
            // The color is captured when the holder is created, before any bind recolors it, so it
            // is always the layout's own text color.
            defaultColors = name_tv_id.getTextColors();

        }
    }

    public interface PushUi {
        void onPushUi(GetFinanceBillInitBean.DataBean.SelectDataVMBean dataVMBean1);
    }

}
