/*
 * Fills tongji_item rows from GetProductBySalesBean.RowsBean entries: product name with style
 * name, total count and total price with a yen sign. The lin2 container is hidden for each filled
 * row, and txt2 is not set. The p given at construction gates binding, and only p equal to 0 fills
 * a row.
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
import net.miriria.wholesalermanager.bean.result.GetProductBySalesBean;
import net.miriria.wholesalermanager.dialog.product.GouwucheDialog;

public class TongJiList2Adapter extends HtRecyclerBaseAdapter<GetProductBySalesBean.RowsBean, TongJiList2Adapter.ViewHolder> {
    public List<GetProductBySalesBean.RowsBean> list1 = new ArrayList<>();
    public List<GetProductBySalesBean.RowsBean> list2 = new ArrayList<>();
    private int p;
    /**
     * The list goes to the base class, activity is stored again in the inherited field, and p
     * stays fixed afterwards.
     */
    public TongJiList2Adapter(Activity activity, List<GetProductBySalesBean.RowsBean> list,int p) {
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
        final GetProductBySalesBean.RowsBean bean = getItem(position);
        if(p==0){
            // Name and style name are joined by two spaces; a null name or style shows as the text
            // "null" through string concatenation.
            holder.txt1.setText(bean.getName()+"  "+bean.getProductStyleName());
            // Setting GONE on each bind keeps lin2 hidden even in a holder reused from another
            // adapter state.
            holder.lin2.setVisibility(View.GONE);
            // The count is shown without a currency sign, while the price on the next line gets
            // one.
            holder.txt3.setText(GouwucheDialog.isInteger(bean.getProductTotalCount()+""));
            holder.txt4.setText("￥"+GouwucheDialog.isInteger(bean.getProductTotalPrice()+""));
        }
    }

    private ProductListCollectionCallback collectionCallback;

    public void setCollectionCallback(ProductListCollectionCallback collectionCallback) {
        this.collectionCallback = collectionCallback;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView txt1,txt2,txt3,txt4;
        LinearLayout lin2;
        ViewHolder(View view) {
            super(view);
            // txt1 maps to id txt0; lin2 is looked up so binding can hide it.
            txt1 = view.findViewById(R.id.txt0);
            txt2 = view.findViewById(R.id.txt2);
            txt3 = view.findViewById(R.id.txt3);
            txt4 = view.findViewById(R.id.txt4);
            lin2 = view.findViewById(R.id.lin2);
        }
    }

    public interface ProductListCollectionCallback {
        void onCollection1(BehalfOrderListBean.RowsBean bannerInfo);

        void onCollection(int p, BehalfOrderListBean.RowsBean bannerInfo);
    }

    /**
     * Whole-number text such as "5.0" becomes "5", and "5.25" stays unchanged. Non-numeric input
     * throws NumberFormatException, and null throws NullPointerException. Values past int range
     * are clamped by the cast, and float rounding turns "16777217" into "16777216".
     */
    public static String isInteger(String input){
        if((Float.valueOf(input)%1)==0){
            int b=(int)Float.parseFloat(input);
            return b+"";
        }
        return input;
    }
}
