/*
 * Binds per-day order totals (GetDataByDayBean.RowsBean) into the shared tongji_item layout, one
 * row for each entry in the base adapter's list. ViewHolder caches four text views, and
 * onBindViewHolder fills them only when p is 0. It shows the order time as given, the order count
 * and two prices with a ￥ prefix. Each number is concatenated into a string and passed to
 * GouwucheDialog.isInteger.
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

public class TongJiList7Adapter extends HtRecyclerBaseAdapter<GetDataByDayBean.RowsBean, TongJiList7Adapter.ViewHolder> {

    private ProductListCollectionCallback collectionCallback;
    private int p;

    public List<GetDataByDayBean.RowsBean> list1 = new ArrayList<>();
    public List<GetDataByDayBean.RowsBean> list2 = new ArrayList<>();

    public TongJiList7Adapter(Activity activity, List<GetDataByDayBean.RowsBean> pagerBean, int p) {
        super(activity, pagerBean);
        this.activity = activity;
        // p selects the binding mode; for any value other than 0, onBindViewHolder writes nothing.
        this.p = p;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = layoutInflater.inflate(R.layout.tongji_item, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        GetDataByDayBean.RowsBean bean = getItem(position);
        if (p == 0) {
            // The order time is shown exactly as received, without the split at 'T' that the other
            // adapters apply.
            holder.txt1.setText(bean.getOrderTime());
            // Unlike the other adapters, this one keeps lin2 visible and uses txt2 for the count.
            holder.txt2.setText(GouwucheDialog.isInteger("" + bean.getOrderTotalCount()));
            holder.txt3.setText("￥" + GouwucheDialog.isInteger("" + bean.getOrderTotalPrice()));
            holder.txt4.setText("￥" + GouwucheDialog.isInteger("" + bean.getOrderPayTotalPrice()));
        }
    }

    public void setCollectionCallback(ProductListCollectionCallback collectionCallback) {
        this.collectionCallback = collectionCallback;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView txt1;
        TextView txt2;
        TextView txt3;
        TextView txt4;

        /**
         * Looks up the four text views once per inflated row; txt1 reads id txt0.
         */
        ViewHolder(View view) {
            super(view);
            txt1 = view.findViewById(R.id.txt0);
            txt2 = view.findViewById(R.id.txt2);
            txt3 = view.findViewById(R.id.txt3);
            txt4 = view.findViewById(R.id.txt4);
        }
    }

    /**
     * Callback type stored by setCollectionCallback; its methods take BehalfOrderListBean rows.
     */
    public interface ProductListCollectionCallback {
        void onCollection(int position, BehalfOrderListBean.RowsBean rowsBean);

        void onCollection1(BehalfOrderListBean.RowsBean rowsBean);
    }

    /*
     * input Float类型的数据
     * return 这个Float型数据的value,如果有小数则是原来的值，否则去掉.0
     *  */
    public static String isInteger(String input) {
        // "12.0" returns "12" and "12.75" returns "12.75"; non-numeric text throws
        // NumberFormatException.
        float value = Float.valueOf(input);
        if (value % 1 == 0) {//说明无小数
            // The int cast clamps values beyond the int range, so "5e9" returns "2147483647".
            int intValue = (int) Float.parseFloat(input);
            return intValue + "";
        } else {
            return input;
        }
    }
}
