/*
 * Shows payment records in the shared item_shoukuanjilu row layout, but maps only four fields and
 * hides the last two text views. Each row shows the payment method label, a fixed audited status,
 * the creation date and the price. Taps on the delete view go to PushUi.onPushUi and taps on the
 * row to PushUi.toDetial, each only when a listener was set through setUi.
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
import net.miriria.wholesalermanager.bean.result.GetLSFinanceBillListBean;

/**
 * 应收账款
 */
public class GetLSFinanceBillListAdapter extends RecyclerView.Adapter<GetLSFinanceBillListAdapter.MyViewHolder> {
    private List<GetLSFinanceBillListBean.DataBean> list;
    /**
     * Static, so every instance shares a single map.
     */
    public static Map<String, Object> map = new HashMap<>();
    private Activity  activity;
    private PushUi    pushUi;


    public GetLSFinanceBillListAdapter(Activity activity,List<GetLSFinanceBillListBean.DataBean> list) {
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
        final GetLSFinanceBillListBean.DataBean bean = list.get(position);
        // Payment type 0 shows the cash label; every other value, including unexpected codes,
        // shows the bank transfer label.
        if(bean.getPaymentType()==0){
            holder.sktxt1.setText("现金");
        }else{
            holder.sktxt1.setText("银行转账");
        }
        // The status text is the same for every row, not read from the record.
        holder.sktxt2.setText("已审核");
        // Keeps only the date part, the first 10 characters such as yyyy-MM-dd; a shorter value
        // makes substring throw.
        holder.sktxt3.setText(bean.getCreateTime().substring(0,10));
        // A price of 8 shows as "￥ 8.00".
        holder.sktxt4.setText(String.format(Locale.CHINA,"￥ %.2f",bean.getPrice()));
        // The row layout is shared with other lists, so the two extra fields are hidden on every
        // bind rather than left with text.
        holder.sktxt5.setVisibility(View.GONE);
        holder.sktxt6.setVisibility(View.GONE);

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
        void onPushUi(GetLSFinanceBillListBean.DataBean dataBean);
        void toDetial(GetLSFinanceBillListBean.DataBean dataBean);

    }

    }
