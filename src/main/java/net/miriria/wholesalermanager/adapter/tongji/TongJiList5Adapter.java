/*
 * Binds records that carry a name, inventory count, quantity, warehouse and IO type
 * (GetProductIOListBean.RowsBean) into the shared tongji_item layout for a RecyclerView.
 * HtRecyclerBaseAdapter supplies the item list, the inflater and getItem. Each ViewHolder caches
 * its views once, and onBindViewHolder fills them only when the constructor's p is 0. It shows the
 * name, two counts, the date part of the creation time, the style and warehouse names, and a label
 * chosen from the IO type. updateList stores a paging flag and asks the RecyclerView to rebind
 * every row.
 */
package net.miriria.wholesalermanager.adapter.tongji;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.base.baserecycler.HtRecyclerBaseAdapter;
import net.miriria.wholesalermanager.bean.result.BehalfOrderListBean;
import net.miriria.wholesalermanager.bean.result.GetProductIOListBean;
import net.miriria.wholesalermanager.dialog.product.GouwucheDialog;

public class TongJiList5Adapter extends HtRecyclerBaseAdapter<GetProductIOListBean.RowsBean, TongJiList5Adapter.ViewHolder> {

    private ProductListCollectionCallback collectionCallback;

    private boolean hasMore;
    private int p;

    public List<GetProductIOListBean.RowsBean> list1 = new ArrayList<>();
    public List<GetProductIOListBean.RowsBean> list2 = new ArrayList<>();

    /**
     * p picks the binding mode; onBindViewHolder writes views only when p is 0, and any other
     * value makes it do nothing.
     */
    public TongJiList5Adapter(Activity activity, List<GetProductIOListBean.RowsBean> pagerBean, int p) {
        super(activity, pagerBean);
        // Stores the activity in the field inherited from the base adapter.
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
        GetProductIOListBean.RowsBean bean = getItem(position);
        if (p == 0) {
            holder.txt1.setText(bean.getName());
            // Hiding lin2 leaves only the name, the two counts and the lingy and iotype blocks in
            // this row.
            holder.lin2.setVisibility(View.GONE);
            // Numbers are turned into strings by concatenation because GouwucheDialog.isInteger
            // takes a String.
            holder.txt3.setText(GouwucheDialog.isInteger("" + bean.getInventoryCount()));
            holder.txt4.setText(GouwucheDialog.isInteger("" + bean.getNum()));

            // Null or empty text sets "" instead of calling gettime, which would throw on null;
            // writing "" also clears text left in a recycled holder.
            if (TextUtils.isEmpty(bean.getCreateTime())) {
                holder.times.setText("");
            } else {
                holder.times.setText(gettime(bean.getCreateTime()));
            }

            if (TextUtils.isEmpty(bean.getProductStyleName())) {
                holder.guige.setText("");
            } else {
                holder.guige.setText(bean.getProductStyleName());
            }
            if (TextUtils.isEmpty(bean.getWarehouseName())) {
                holder.gystxt.setText("");
            } else {
                holder.gystxt.setText(bean.getWarehouseName());
            }

            // Only IOType 0, 1 and 3 get a label. Any other value clears crktype.
            switch (bean.getIOType()) {
                case 0:
                    holder.crktype.setText("出库");
                    break;
                case 1:
                    holder.crktype.setText("入库");
                    break;
                case 3:
                    holder.crktype.setText("调拨");
                    break;
                default:
                    holder.crktype.setText("");
                    break;
            }
            // The same tongji_item layout serves the other statistics adapters, so these blocks
            // are made visible explicitly on each bind.
            holder.lingy.setVisibility(View.VISIBLE);
            holder.iotype.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns the text before the first 'T', so "abcTxyz" gives "abc" and "abc" is returned whole;
     * a null argument throws NullPointerException, which is why the caller checks for empty first.
     */
    String gettime(String time) {
        String date;
        int ioc = time.indexOf("T");
        if (ioc == -1) {
            date = time;
        } else {
            date = time.substring(0, ioc);
        }

        return date;
    }

    /**
     * Returns the size of the base adapter's list field, which is one past the index of the last
     * data row.
     */
    public int getRealLastPosition() {
        return list.size();
    }

    /**
     * Stores whether more pages exist, then notifyDataSetChanged rebinds every visible row.
     */
    public void updateList(boolean hasMore) {
        this.hasMore = hasMore;
        notifyDataSetChanged();
    }

    public void setCollectionCallback(ProductListCollectionCallback collectionCallback) {
        this.collectionCallback = collectionCallback;
    }

    /**
     * Looks each view up once per inflated row so binding skips repeated findViewById calls; note
     * that txt1 is found by id txt0.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView txt1;
        TextView txt2;
        TextView txt3;
        TextView txt4;
        LinearLayout lin2;
        LinearLayout lingy;
        TextView times;
        TextView guige;
        TextView gystxt;
        LinearLayout iotype;
        TextView crktype;

        ViewHolder(View view) {
            super(view);
            txt1 = view.findViewById(R.id.txt0);
            txt2 = view.findViewById(R.id.txt2);
            txt3 = view.findViewById(R.id.txt3);
            txt4 = view.findViewById(R.id.txt4);
            lin2 = view.findViewById(R.id.lin2);
            lingy = view.findViewById(R.id.lingy);
            times = view.findViewById(R.id.times);
            guige = view.findViewById(R.id.guige);
            gystxt = view.findViewById(R.id.gystxt);
            iotype = view.findViewById(R.id.iotype);
            crktype = view.findViewById(R.id.crktype);
        }
    }

    /**
     * Callback type taken by setCollectionCallback; both methods receive BehalfOrderListBean rows,
     * not this adapter's row type.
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
        // Parses the text as a float; value % 1 is 0 only for whole numbers, so "5.0" becomes "5"
        // while "5.25" is returned unchanged, and non-numeric text throws NumberFormatException.
        float value = Float.valueOf(input);
        if (value % 1 == 0) {//说明无小数
            // The cast truncates and clamps beyond the int range, so "3e9" yields "2147483647",
            // and float precision turns "16777217" into "16777216".
            int intValue = (int) Float.parseFloat(input);
            return intValue + "";
        } else {
            return input;
        }
    }
}
