/*
 * Renders bill records as rows of the item_shoukuanjilu layout, filling six text fields from each
 * record and wiring two tap targets. Tapping the delete view passes the record to PushUi.onPushUi,
 * tapping the row container passes it to PushUi.toDetial; both are skipped while no listener is
 * set through setUi. The list reference from the constructor is used as is for counts and binding.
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

/**
 * 应收账款
 */
public class GetFinanceBillListAdapter extends RecyclerView.Adapter<GetFinanceBillListAdapter.MyViewHolder> {
    private List<GetFinanceBillListBean.DataBean> list;
    /**
     * Static, so one map is shared by all instances of this adapter and lives as long as the
     * class.
     */
    public static Map<String, Object> map = new HashMap<>();
    private Activity  activity;
    private PushUi    pushUi;


    public GetFinanceBillListAdapter(Activity activity,List<GetFinanceBillListBean.DataBean> list) {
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
        // Declared final so the click listeners below capture this record directly instead of
        // re-reading the list by position.
        final GetFinanceBillListBean.DataBean bean = list.get(position);
        holder.sktxt1.setText(bean.getReceiptAccountName());
        holder.sktxt2.setText(bean.getShowStatusText());
        holder.sktxt3.setText(bean.getReceiptShowAccountName());
        holder.sktxt4.setText(bean.getCreateUserName());
        // Keeps the first 19 characters and swaps the date/time separator, so a value shaped like
        // yyyy-MM-ddTHH:mm:ss.fff shows as yyyy-MM-dd HH:mm:ss; a value shorter than 19 characters
        // makes substring throw.
        holder.sktxt5.setText(bean.getCreateTime().substring(0,19).replace("T"," "));
        // Locale.CHINA fixes the decimal point and %.2f rounds to two places, so 12.5 shows as "￥
        // 12.50".
        holder.sktxt6.setText(String.format(Locale.CHINA,"￥ %.2f",bean.getAmountMoney()));

        holder.del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pushUi != null) {
                    pushUi.onPushUi(bean);
                }
            }
        });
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

    public interface PushUi {
        void onPushUi(GetFinanceBillListBean.DataBean dataBean);
        void toDetial(GetFinanceBillListBean.DataBean dataBean);

    }

    }
