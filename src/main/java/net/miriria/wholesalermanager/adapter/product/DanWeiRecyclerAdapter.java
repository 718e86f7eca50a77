/*
 * Lists product units as centred names, one per row of pay_item2. When a name is tapped, the
 * GetProductUnitListBean at that position goes to the PushUi callback set through setUi. No choice
 * is stored, so the callback decides what picking a unit does.
 */
package net.miriria.wholesalermanager.adapter.product;

import android.app.Activity;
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
import net.miriria.wholesalermanager.bean.result.GetProductUnitListBean;

public class DanWeiRecyclerAdapter extends RecyclerView.Adapter<DanWeiRecyclerAdapter.MyViewHolder> {
    private PushUi pushUi;
    public static Map<String, Object> map = new HashMap<>();
    private List<GetProductUnitListBean> list;
    private Activity activity;

    public DanWeiRecyclerAdapter(Activity activity, List<GetProductUnitListBean> list) {
        this.list = list;
        this.activity = activity;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent but not attached, as RecyclerView adds the view itself.
        View view = LayoutInflater.from(activity).inflate(R.layout.pay_item2, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        // Centring and the 18sp size are set on every bind, overriding whatever the shared layout
        // gives pay_id.
        holder.name_tv_id.setGravity(Gravity.CENTER);
        holder.name_tv_id.setText(list.get(position).getName());
        holder.name_tv_id.setTextSize(18);
        // The position is captured at bind time; with no PushUi set a tap does nothing.
        holder.name_tv_id.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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

    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView name_tv_id;

        public MyViewHolder(View itemView) {
            super(itemView);
            name_tv_id = itemView.findViewById(R.id.pay_id);
        }
    }

    public interface PushUi {
        void onPushUi(GetProductUnitListBean bean);
    }

    /**
     * Replaces any earlier callback; passing null turns taps off.
     */
    public void setUi(PushUi pushUi) {
        this.pushUi = pushUi;
    }
}
