/*
 * Fills tongji_item rows from GetPFPurchaseOrderBean.RowsBean entries: name, quantity, price with
 * a yen sign, and an extra lingy section with the creation time cut to its part before "T", the
 * ShowParaName and the supplier name. lin2 is hidden and lingy shown on each filled row. The p
 * given at construction gates binding, and only p equal to 0 fills a row.
 */
package net.miriria.wholesalermanager.adapter.tongji;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.base.baserecycler.HtRecyclerBaseAdapter;
import net.miriria.wholesalermanager.bean.result.BehalfOrderListBean;
import net.miriria.wholesalermanager.bean.result.GetPFPurchaseOrderBean;
import net.miriria.wholesalermanager.dialog.product.GouwucheDialog;

public class TongJiList4Adapter extends HtRecyclerBaseAdapter<GetPFPurchaseOrderBean.RowsBean, TongJiList4Adapter.ViewHolder> {
    public List<GetPFPurchaseOrderBean.RowsBean> list1 = new ArrayList<>();
    public List<GetPFPurchaseOrderBean.RowsBean> list2 = new ArrayList<>();
    private int p;
    /**
     * The list goes to the base class, activity is stored again in the inherited field, and p
     * stays fixed afterwards.
     */
    public TongJiList4Adapter(Activity activity, List<GetPFPurchaseOrderBean.RowsBean> list, int p) {
        super(activity, list);
        this.activity = activity;
        this.p = p;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.tongji_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        final GetPFPurchaseOrderBean.RowsBean bean = getItem(position);
        if(p==0){
            holder.txt1.setText(bean.getName());
            // Hiding lin2 and showing lingy on every bind keeps reused holders in the layout this
            // adapter needs, whatever state they had before.
            holder.lin2.setVisibility(View.GONE);
            // Quantity is shown without a currency sign; only the price on the next line is
            // prefixed.
            holder.txt3.setText(GouwucheDialog.isInteger(bean.getNum()+""));
            holder.txt4.setText("￥"+GouwucheDialog.isInteger(bean.getPrice()+""));
            holder.lingy.setVisibility(View.VISIBLE);
            // Only the part of the creation time before its first "T" is shown, through getdate.
            holder.times.setText(getdate(bean.getCreateTime()));
            holder.guige.setText(bean.getShowParaName());
            holder.gystxt.setText(bean.getSupplierName());
        }
    }
    /**
     * Cuts the text at the first "T": "<day>T<clock>" gives "<day>", and text without "T" is
     * returned whole. A leading "T" yields an empty string, and a null time throws
     * NullPointerException from indexOf.
     */
    String getdate(String time){
        String time1;
        int ioc = time.indexOf("T");
        if (ioc==-1){
            time1 = time;
        }else{
            time1 = time.substring(0,ioc);
        }
        return time1;
    }
    private ProductListCollectionCallback collectionCallback;

    public void setCollectionCallback(ProductListCollectionCallback collectionCallback) {
        this.collectionCallback = collectionCallback;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView txt1,txt2,txt3,txt4;
        LinearLayout lin2;
        LinearLayout lingy;
        TextView times,gystxt,guige;
        ViewHolder(View view) {
            super(view);
            // txt1 maps to id txt0. lin2 is looked up so binding can hide it, and lingy so binding
            // can show it; times, guige and gystxt sit in the lingy section filled on bind.
            guige = view.findViewById(R.id.guige);
            gystxt = view.findViewById(R.id.gystxt);
            times = view.findViewById(R.id.times);
            txt1 = view.findViewById(R.id.txt0);
            txt2 = view.findViewById(R.id.txt2);
            txt3 = view.findViewById(R.id.txt3);
            txt4 = view.findViewById(R.id.txt4);
            lin2 = view.findViewById(R.id.lin2);
            lingy = view.findViewById(R.id.lingy);
        }
    }

    public interface ProductListCollectionCallback {
        void onCollection1(BehalfOrderListBean.RowsBean bannerInfo);

        void onCollection(int p, BehalfOrderListBean.RowsBean bannerInfo);
    }

    /**
     * Returns integer text when the input parses to a whole float ("3.00" gives "3"), else the
     * input as given ("3.10"). Non-numeric input throws NumberFormatException and null throws
     * NullPointerException. The int cast clamps whole values beyond int range, so "3e10" gives
     * "2147483647".
     */
    public static String isInteger(String input){
        if((Float.valueOf(input)%1)==0){
            int b=(int)Float.parseFloat(input);
            return b+"";
        }
        return input;
    }
}
