/*
 * Fills the same item_shoukuanjilu row layout as the receivable bill list from the same record
 * type, but shows the payable amount and the full creation time, and offers only one tap target.
 * Tapping the row container hands the record to PushUi.toDetial when a listener has been set
 * through setUi.
 */
package net.miriria.wholesalermanager.adapter.order;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.bean.result.GetFinanceBillListBean;

public class GetGuanZhuListAdapter extends RecyclerView.Adapter<GetGuanZhuListAdapter.MyViewHolder> {
    private List<GetFinanceBillListBean.DataBean> list;
    /**
     * Static, so every instance of this adapter shares one map.
     */
    public static Map<String, Object> map = new HashMap<>();
    private Activity  activity;
    private PushUi    pushUi;


    public GetGuanZhuListAdapter(Activity activity,List<GetFinanceBillListBean.DataBean> list) {
        this.list = list;
        this.activity=activity;
    }

    @Override
    public MyViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_shoukuanjilu, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        final GetFinanceBillListBean.DataBean bean = list.get(position);
        holder.sktxt1.setText(bean.getReceiptAccountName());
        holder.sktxt2.setText(bean.getShowStatusText());
        holder.sktxt3.setText(bean.getReceiptShowAccountName());
        holder.sktxt4.setText(bean.getCreateUserName());
        // Unlike the receivable list, the time is not truncated; only each T is replaced with a
        // space, so any fractional seconds stay visible.
        holder.sktxt5.setText(bean.getCreateTime().replace("T"," "));
        // Formats with two decimals and the ￥ prefix, so 300 shows as "￥ 300.00".
        holder.sktxt6.setText(String.format(Locale.CHINA,"￥ %.2f",bean.getAccountPayable()));

        // The record is captured final, so the detail callback gets the bean bound to this row,
        // not whatever later sits at its position.
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pushUi != null) {
                    pushUi.toDetial(bean);
                }
            }
        });
    }



    @Override
    public int getItemCount() {
        return list.size();
    }



    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView sktxt1, sktxt2,sktxt3,sktxt4,sktxt5,sktxt6,del;
        LinearLayout layout;
        public MyViewHolder(View itemView) {
            super(itemView);
            sktxt1 = itemView.findViewById(R.id.sktxt1);
            sktxt2 = itemView.findViewById(R.id.sktxt2);
            sktxt3 = itemView.findViewById(R.id.sktxt3);
            sktxt4 = itemView.findViewById(R.id.sktxt4);
            sktxt5 = itemView.findViewById(R.id.sktxt5);
            sktxt6 = itemView.findViewById(R.id.sktxt6);
            layout = itemView.findViewById(R.id.layout);
            del = itemView.findViewById(R.id.skdel);
        }
    }

    public void setUi(PushUi ui) {
        pushUi = ui;

    }

    /**
     * Only the detail callback exists here, so callers implement a single method.
     */
    public interface PushUi {
        void toDetial(GetFinanceBillListBean.DataBean dataBean);

    }

    }
