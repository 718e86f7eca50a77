/*
 * Shows each delivery option from the list as one centered, clickable title row in a RecyclerView
 * and passes the tapped option to the PushUi listener registered through setUi. The adapter keeps
 * the caller's list reference and never changes it, so the row count and the item handed to the
 * listener both come from that list as it stands at bind or click time.
 */
package net.miriria.wholesalermanager.adapter.order;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.bean.result.MakeOrderBean;

/**
 * 配送方式
 */
public class DeliveryAdapter extends RecyclerView.Adapter<DeliveryAdapter.MyViewHolder> {
    private List<MakeOrderBean.DataBean.PeiSongBean> list;
    private Activity  activity;
    private PushUi    pushUi;


    /**
     * The list must not be null, since getItemCount reads its size directly.
     */
    public DeliveryAdapter(Activity activity,List<MakeOrderBean.DataBean.PeiSongBean> list) {
        this.list = list;
        this.activity=activity;
    }

    @Override
    public DeliveryAdapter.MyViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.pay_item2, parent, false);
        DeliveryAdapter.MyViewHolder holder = new DeliveryAdapter.MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(DeliveryAdapter.MyViewHolder holder, final int position) {
        holder.titleView.setGravity(Gravity.CENTER);
        holder.titleView.setText(list.get(position).getName());
        // Size 18 is read in scaled pixels, the TextView default unit, and overrides whatever size
        // the row layout sets.
        holder.titleView.setTextSize(18);
        // The listener looks the option up by the position captured at bind time; with no listener
        // set, taps do nothing.
        holder.titleView.setOnClickListener(new View.OnClickListener() {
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
        TextView titleView;

        public MyViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.pay_id);
        }
    }



    public void setUi(PushUi ui) {
        pushUi = ui;

    }

    public interface PushUi {
        void onPushUi(MakeOrderBean.DataBean.PeiSongBean peiSongBean);


    }

}
