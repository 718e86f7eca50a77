/*
 * Lists freight stations as centered, clickable titles in a RecyclerView and reports the tapped
 * station to the PushUi listener set through setUi. It reuses the pay_item2 row layout but keeps
 * that layout's text size, and reads each row's name from the caller's list at bind time.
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
import net.miriria.wholesalermanager.bean.result.GetFreightStationBean;

/**
 * 货站
 */
public class HuoZhanAdapter extends RecyclerView.Adapter<HuoZhanAdapter.MyViewHolder> {
    private List<GetFreightStationBean.DataBean> list;
    private Activity  activity;
    private PushUi    pushUi;


    /**
     * The list must be non-null because getItemCount calls size on it directly.
     */
    public HuoZhanAdapter(Activity activity,List<GetFreightStationBean.DataBean> list) {
        this.list = list;
        this.activity=activity;
    }

    @Override
    public MyViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.pay_item2, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        holder.titleView.setGravity(Gravity.CENTER);
        holder.titleView.setText(list.get(position).getName());
        // The station is fetched again by the captured position when tapped; with no listener set
        // the tap is ignored.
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

    /**
     * The callback receives the station record itself, so the caller can read any of its fields.
     */
    public interface PushUi {
        void onPushUi(GetFreightStationBean.DataBean dataBean);

    }

    }
