/*
 * Fills tongji_item rows from GetDataByPfuserBean.RowsBean entries: real name, three price totals
 * with yen signs, and a matching row of three order counts suffixed with "笔". Each price column
 * pairs with the count below it: D totals, Z totals, then overall totals. The ywylin container is
 * made visible on each filled row. The p given at construction gates binding, and only p equal to
 * 0 fills a row.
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
import net.miriria.wholesalermanager.bean.result.GetDataByPfuserBean;
import net.miriria.wholesalermanager.dialog.product.GouwucheDialog;

public class TongJiList3Adapter extends HtRecyclerBaseAdapter<GetDataByPfuserBean.RowsBean, TongJiList3Adapter.ViewHolder> {
    public List<GetDataByPfuserBean.RowsBean> list1 = new ArrayList<>();
    public List<GetDataByPfuserBean.RowsBean> list2 = new ArrayList<>();
    private int p;
    /**
     * The list goes to the base class, activity is stored again in the inherited field, and p is
     * kept for binding.
     */
    public TongJiList3Adapter(Activity activity, List<GetDataByPfuserBean.RowsBean> list, int p) {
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
        final GetDataByPfuserBean.RowsBean bean = getItem(position);
        if(p==0){
            holder.txt1.setText(bean.getRealName());
            // Each price passes through GouwucheDialog.isInteger as text before the yen sign is
            // prepended; txt2 to txt4 hold the D, Z and overall totals in that order.
            holder.txt2.setText("￥"+GouwucheDialog.isInteger(bean.getTotalDOrderPrice()+""));
            holder.txt3.setText("￥"+GouwucheDialog.isInteger(bean.getTotalZOrderPrice()+""));
            holder.txt4.setText("￥"+GouwucheDialog.isInteger(bean.getTotalOrderPrice()+""));
            // ywylin is set visible on every bind so a reused holder always shows the count row.
            holder.ywylin.setVisibility(View.VISIBLE);
            // The count fields mirror the price columns above: ywy0 gets the D count, ywy1 the Z
            // count and ywy2 the overall count, each followed by "笔".
            holder.ywy0.setText(GouwucheDialog.isInteger(bean.getTotalDOrderCount()+"")+"笔");
            holder.ywy1.setText(GouwucheDialog.isInteger(bean.getTotalZOrderCount()+"")+"笔");
            holder.ywy2.setText(GouwucheDialog.isInteger(bean.getTotalOrderCount()+"")+"笔");
        }
    }

    private ProductListCollectionCallback collectionCallback;

    public void setCollectionCallback(ProductListCollectionCallback collectionCallback) {
        this.collectionCallback = collectionCallback;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView txt1,txt2,txt3,txt4;
        TextView ywy0,ywy1,ywy2;
        LinearLayout ywylin;
        ViewHolder(View view) {
            super(view);
            // txt1 maps to id txt0. The ywy fields are shifted by one against their ids: ywy0
            // finds R.id.ywy1, ywy1 finds R.id.ywy2 and ywy2 finds R.id.ywy3.
            txt1 = view.findViewById(R.id.txt0);
            txt2 = view.findViewById(R.id.txt2);
            txt3 = view.findViewById(R.id.txt3);
            txt4 = view.findViewById(R.id.txt4);
            ywylin = view.findViewById(R.id.ywylin);
            ywy0 = view.findViewById(R.id.ywy1);
            ywy1 = view.findViewById(R.id.ywy2);
            ywy2 = view.findViewById(R.id.ywy3);
        }
    }

    public interface ProductListCollectionCallback {
        void onCollection1(BehalfOrderListBean.RowsBean bannerInfo);

        void onCollection(int p, BehalfOrderListBean.RowsBean bannerInfo);
    }

    /**
     * For input that parses to a whole float, returns the int text ("7.0" gives "7"); otherwise
     * returns the input as given ("7.5"). Non-numeric input throws NumberFormatException and null
     * throws NullPointerException. The cast clamps values beyond int range, and float parsing
     * rounds large values, so "16777217" gives "16777216".
     */
    public static String isInteger(String input){
        if((Float.valueOf(input)%1)==0){
            int b=(int)Float.parseFloat(input);
            return b+"";
        }
        return input;
    }
}
