/*
 * Fills tongji_item rows from GetDataByDayBean.RowsBean entries, one row per entry: order time,
 * total count, paid total and total price. Numbers are turned into text and passed through
 * GouwucheDialog.isInteger, and the two money columns get a yen sign prefix. The p chosen at
 * construction gates binding, and only p equal to 0 fills a row.
 */
package net.miriria.wholesalermanager.adapter.tongji;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.base.baserecycler.HtRecyclerBaseAdapter;
import net.miriria.wholesalermanager.bean.result.BehalfOrderListBean;
import net.miriria.wholesalermanager.bean.result.GetDataByDayBean;
import net.miriria.wholesalermanager.dialog.product.GouwucheDialog;

public class TongJiList1Adapter extends HtRecyclerBaseAdapter<GetDataByDayBean.RowsBean, TongJiList1Adapter.ViewHolder> {
    public List<GetDataByDayBean.RowsBean> list1 = new ArrayList<>();
    public List<GetDataByDayBean.RowsBean> list2 = new ArrayList<>();
    private int p;
    /**
     * The list goes to the base class; activity is assigned again to the inherited field. p is
     * fixed for the adapter's lifetime.
     */
    public TongJiList1Adapter(Activity activity, List<GetDataByDayBean.RowsBean> list,int p) {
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
        final GetDataByDayBean.RowsBean bean = getItem(position);
        if(p==0){
            holder.txt1.setText(bean.getOrderTime());
            // Each getter value becomes a String by concatenation before GouwucheDialog.isInteger
            // formats it; txt2 carries the count without a currency sign.
            holder.txt2.setText(GouwucheDialog.isInteger(bean.getOrderTotalCount()+""));
            holder.txt3.setText("￥"+GouwucheDialog.isInteger(bean.getOrderPayTotalPrice()+""));
            holder.txt4.setText("￥"+GouwucheDialog.isInteger(bean.getOrderTotalPrice()+""));
        }
    }

    private ProductListCollectionCallback collectionCallback;

    public void setCollectionCallback(ProductListCollectionCallback collectionCallback) {
        this.collectionCallback = collectionCallback;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView txt1,txt2,txt3,txt4;
        ViewHolder(View view) {
            super(view);
            // txt1 binds to the view with id txt0, while txt2 to txt4 bind to the matching ids.
            txt1 = view.findViewById(R.id.txt0);
            txt2 = view.findViewById(R.id.txt2);
            txt3 = view.findViewById(R.id.txt3);
            txt4 = view.findViewById(R.id.txt4);
        }
    }

    public interface ProductListCollectionCallback {
        void onCollection1(BehalfOrderListBean.RowsBean bannerInfo);

        void onCollection(int p, BehalfOrderListBean.RowsBean bannerInfo);
    }

    /**
     * Returns integer text when the value parses to a whole float, else the input unchanged:
     * "12.0" gives "12" and "12.50" stays "12.50". Non-numeric input throws NumberFormatException
     * and null throws NullPointerException. The cast clamps whole values beyond int range, so
     * "3e10" gives "2147483647". Float parsing also rounds large values, so "16777217" gives
     * "16777216".
     */
    public static String isInteger(String input){
        if((Float.valueOf(input)%1)==0){
            int b=(int)Float.parseFloat(input);
            return b+"";
        }
        return input;
    }
}
