/*
 * Lists fee entries, each with a name, a price formatted in yuan to two decimals and a remark, and
 * lets the user delete one. A delete tap removes the item from the list the adapter holds and
 * passes that same list to the DelProduct callback. The adapter calls no notify method itself, so
 * the host must refresh the display after a delete. isInteger is a static helper that turns
 * whole-number strings into integer text.
 */
package net.miriria.wholesalermanager.adapter.churuku;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.bean.FeiYongBean;
import net.miriria.wholesalermanager.bean.result.CartListBean;

public class FeiyongTypeRecyclerAdapter extends RecyclerView.Adapter<FeiyongTypeRecyclerAdapter.MyViewHolder> {
    private List<FeiYongBean> list;
    private dialogShow dialogShow;
    private DelProduct delProduct;
    private Activity activity;
    /**
     * Static, so all instances of the adapter share one map.
     */
    public static Map<String,Object> map = new HashMap<String,Object>();

    public FeiyongTypeRecyclerAdapter(Activity activity, List<FeiYongBean> list) {
        this.list = list;
        this.activity = activity;

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = View.inflate(activity, R.layout.feiyong_item, null);

        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        holder.name_tv_id.setText(list.get(position).getName());
        // Locale.CHINA fixes the separator as a dot, e.g. 12.5 shows as "￥ 12.50".
        holder.fytye.setText(String.format(Locale.CHINA, "￥ %.2f", list.get(position).getPrice()));
        holder.remark.setText(list.get(position).getRemark());
        // The click removes by the position captured at bind time, so rows must be rebound after
        // each removal for a later delete to hit the intended item.
        holder.del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no DelProduct registered the tap does nothing and the list stays intact.
                if (delProduct != null){
                    list.remove(position);
                    delProduct.del(list);
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * 吐数量选择框
     *
     * @param dialogShow
     */
    public void setDialogShow(FeiyongTypeRecyclerAdapter.dialogShow dialogShow) {
        this.dialogShow = dialogShow;
    }

    public void setDelProduct(DelProduct delProduct) {
        this.delProduct = delProduct;
    }

    //购物车属性
    public interface dialogShow {
        void showDialog(CartListBean cart);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView name_tv_id;
        TextView remark;
        TextView fytye;
        TextView del;

        public MyViewHolder(View itemView) {
            super(itemView);
            name_tv_id = itemView.findViewById(R.id.name_tv_id);
            remark = itemView.findViewById(R.id.remark);
            fytye = itemView.findViewById(R.id.fytye);
            del = itemView.findViewById(R.id.del);
        }
    }


    /**
     * Gets the list after the removal, e.g. three fees with index 1 deleted arrive as the
     * remaining two.
     */
    public interface DelProduct {
        void del(List<FeiYongBean> list);
    }

    /**
     * A whole float such as "7.0" returns "7"; anything else, like "7.25", comes back as given,
     * and input that is not a number throws NumberFormatException.
     */
    public static String isInteger(String input) {
        if(Float.valueOf(input) % 1  == 0){
            /**是整数*/
            //整数情况处理
            float f= Float.parseFloat(input);
            int n=(int)f;
            return n+"";
        }
        return input;
    }

}
