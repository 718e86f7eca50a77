/*
 * Lists suppliers from GetSupplierListBean.DataBean by real name and hands the tapped supplier
 * back through PushUi. Rows reuse the pay_item2 layout of the phone list. An item's isClick flag
 * picks the highlight color over the default dark text color. The adapter never changes isClick,
 * so the listener must update the beans and refresh the adapter for the highlight to move.
 */
package net.miriria.wholesalermanager.adapter;

import android.app.Activity;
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
import net.miriria.wholesalermanager.bean.result.GetSupplierListBean;

public class PhoneRecyclerAdapter1 extends RecyclerView.Adapter<PhoneRecyclerAdapter1.MyViewHolder>{


    private List<GetSupplierListBean.DataBean> list;
    private Activity activity;

    public static Map<String,Object> map=new HashMap<>();
    private PushUi pushUi;

    public void setUi(PushUi pushUi){
        this.pushUi=pushUi;
    }

    public PhoneRecyclerAdapter1(Activity activity,List<GetSupplierListBean.DataBean> list){
        this.list=list;
        this.activity=activity;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.pay_item2, parent, false);
        MyViewHolder holder=new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        holder.name_tv_id.setGravity(Gravity.CENTER);
        holder.name_tv_id.setText(list.get(position).getRealName());
        // Both colors are set explicitly, so a recycled row drops the color of the supplier it
        // showed before.
        if(list.get(position).isClick()){
            holder.name_tv_id.setTextColor(Color.parseColor("#315ae1"));
        }else {
            holder.name_tv_id.setTextColor(Color.parseColor("#333333"));
        }
        holder.name_tv_id.setTextSize(18);
        holder.name_tv_id.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pushUi!=null){
                    // Passes the bean from the list itself, so changes the listener makes to it
                    // show on the next bind.
                    pushUi.onPushUi(list.get(position));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder{
        TextView name_tv_id;
        public MyViewHolder(View itemView) {
            super(itemView);
            name_tv_id=((TextView) itemView.findViewById(R.id.pay_id));
        }
    }

    /**
     * Set through setUi. While it is null, taps are ignored.
     */
    public interface PushUi{
        void onPushUi(GetSupplierListBean.DataBean bean);
    }
}
