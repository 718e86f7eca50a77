/*
 * Shows the products of a stock-count record in a RecyclerView; each row gives the product name
 * and a fixed label followed by the counted quantity and unit. Both num text views are hidden on
 * every bind. A click listener on num_tv_id hands the row's bean to the ChangeCount callback
 * registered through setChangeCount. A static helper drops a zero fraction from a numeric string.
 */
package net.miriria.wholesalermanager.adapter.panku;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.bean.result.GetpankuinfoBean;

public class PKProductList1Adapter extends RecyclerView.Adapter<PKProductList1Adapter.MyViewHolder> {
    private List<GetpankuinfoBean.DataBean> list;
    private Activity activity;
    private PanKuDanWeiAdapter1 adapter1;
    public PKProductList1Adapter(Activity activity, List<GetpankuinfoBean.DataBean> list) {
        this.list = list;
        this.activity = activity;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = View.inflate(activity, R.layout.panku_product_list_item, null);

        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int i) {
         // bean is final so the listener built during this bind refers to this row's data even
         // after the holder is bound again.
         final GetpankuinfoBean.DataBean bean = list.get(i);
        myViewHolder.product_name.setText(list.get(i).getProductName());
        myViewHolder.price_tv_id.setText("本次"+list.get(i).getCount()+list.get(i).getUnit());
        myViewHolder.num_tv_id1.setVisibility(View.GONE);
        myViewHolder.num_tv_id.setVisibility(View.GONE);
        myViewHolder.num_tv_id.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No callback exists until setChangeCount is called, so until then clicks do
                // nothing.
                if (changeCount!=null){
                    changeCount.changeCount(bean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView product_name;
        TextView style_tv_id;
        TextView price_tv_id;
        TextView num_tv_id;
        TextView num_tv_id1;
        RecyclerView unit_grid;

        public MyViewHolder(View itemView) {
            super(itemView);
            product_name=itemView.findViewById(R.id.name_tv_id);
            price_tv_id=itemView.findViewById(R.id.price_tv_id);
            num_tv_id=itemView.findViewById(R.id.num_tv_id);
            num_tv_id1=itemView.findViewById(R.id.num_tv_id1);
            style_tv_id=itemView.findViewById(R.id.style_tv_id);
        }
    }
    private ChangeCount changeCount;
    public interface ChangeCount {
        void changeCount(GetpankuinfoBean.DataBean bean);
    }
    public void setChangeCount(ChangeCount changeCount) {
        this.changeCount = changeCount;
    }
    /**
     * Parses the string as a float and, when its remainder mod 1 is zero, returns only the integer
     * part as text. For example, "3.0" gives "3", while "2.5" comes back unchanged. A string that
     * is not a number makes Float.valueOf throw NumberFormatException.
     */
    public static String isInteger(String input) {
        if ((Float.valueOf(input)%1) == 0) {//余数为0
            int b = (int) Float.parseFloat(input);
            return b+"";
        }else{
            return input;
        }
    }
}
