/*
 * Binds per-company order summaries (GetDataBycgUserBean.RowsBean) into the tongji_item layout
 * shared with the other statistics adapters. HtRecyclerBaseAdapter supplies the list, the inflater
 * and getItem. ViewHolder caches the views, and onBindViewHolder fills them only when p is 0 and
 * the row's total order count is non-zero. It shows the company name, the order count, the total
 * price with a ￥ prefix, and the date part of the last creation time in the dhstj block.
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
import net.miriria.wholesalermanager.bean.result.GetDataBycgUserBean;
import net.miriria.wholesalermanager.dialog.product.GouwucheDialog;

public class TongJiList6Adapter extends HtRecyclerBaseAdapter<GetDataBycgUserBean.RowsBean, TongJiList6Adapter.ViewHolder> {

    private ProductListCollectionCallback collectionCallback;
    private int p;

    public List<GetDataBycgUserBean.RowsBean> list1 = new ArrayList<>();
    public List<GetDataBycgUserBean.RowsBean> list2 = new ArrayList<>();

    public TongJiList6Adapter(Activity activity, List<GetDataBycgUserBean.RowsBean> pagerBean, int p) {
        super(activity, pagerBean);
        // Stores the activity in the field inherited from the base adapter; p later gates all
        // binding.
        this.activity = activity;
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
        GetDataBycgUserBean.RowsBean bean = getItem(position);

        if (p == 0) {
            // Rows with a zero total order count are skipped, so none of their views is written in
            // this call.
            if (bean.getTotalOrderCount() != 0.0) {
                holder.txt1.setText(bean.getCompanyName());
                // Hides lin2 so the row shows the name, the count, the price and the dhstj block.
                holder.lin2.setVisibility(View.GONE);
                holder.txt3.setText(GouwucheDialog.isInteger("" + bean.getTotalOrderCount()));
                holder.txt4.setText("￥" + GouwucheDialog.isInteger("" + bean.getTotalOrderPrice()));

                holder.dhstj.setVisibility(View.VISIBLE);
                // getLastCreateTime is passed without an empty check, so a null value makes
                // getdate throw NullPointerException.
                holder.dhstime.setText(getdate(bean.getLastCreateTime()));
            }
        }
    }

    /**
     * Keeps the text before the first 'T', so "abcTxyz" gives "abc" and text without a 'T' comes
     * back whole.
     */
    String getdate(String date) {
        String time;
        int ioc = date.indexOf("T");
        if (ioc == -1) {
            time = date;
        } else {
            time = date.substring(0, ioc);
        }

        return time;
    }

    public void setCollectionCallback(ProductListCollectionCallback collectionCallback) {
        this.collectionCallback = collectionCallback;
    }

    /**
     * Caches the row views once per inflated item; txt1 is found by id txt0, and dhstj and dhstime
     * hold the last-date block.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView txt1;
        TextView txt2;
        TextView txt3;
        TextView txt4;
        LinearLayout lin2;
        LinearLayout dhstj;
        TextView dhstime;

        ViewHolder(View view) {
            super(view);
            txt1 = view.findViewById(R.id.txt0);
            txt2 = view.findViewById(R.id.txt2);
            txt3 = view.findViewById(R.id.txt3);
            txt4 = view.findViewById(R.id.txt4);
            lin2 = view.findViewById(R.id.lin2);
            dhstj = view.findViewById(R.id.dhstj);
            dhstime = view.findViewById(R.id.dhstime);
        }
    }

    /**
     * Callback type stored by setCollectionCallback; both methods take BehalfOrderListBean rows.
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
        // Whole floats lose their fraction, so "8.0" gives "8" and "8.5" stays "8.5"; non-numeric
        // input throws NumberFormatException, and values past the int range clamp to its limit.
        float value = Float.valueOf(input);
        if (value % 1 == 0) {//说明无小数
            int intValue = (int) Float.parseFloat(input);
            return intValue + "";
        } else {
            return input;
        }
    }
}
