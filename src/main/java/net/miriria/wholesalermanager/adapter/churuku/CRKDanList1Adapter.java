/*
 * Binds stock in/out order rows to a list item showing order number, warehouse, operation type,
 * total count and creation time. An audit button appears only on rows whose bean reports it can be
 * audited. Taps on it reach the screen through the callback set with setCollectionCallback, and
 * the quantity is formatted with the draft adapter's static isInteger.
 */
package net.miriria.wholesalermanager.adapter.churuku;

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
import net.miriria.wholesalermanager.bean.result.IoOrderListBean;

public class CRKDanList1Adapter extends HtRecyclerBaseAdapter<IoOrderListBean.RowsBean, CRKDanList1Adapter.ViewHolder> {

    private ProductListCollectionCallback collectionCallback;
    private int p;
    public List<IoOrderListBean.RowsBean> list1 = new ArrayList<>();
    public List<IoOrderListBean.RowsBean> list2 = new ArrayList<>();

    public CRKDanList1Adapter(Activity activity, List<IoOrderListBean.RowsBean> list) {
        super(activity, list);
        this.activity = activity;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = layoutInflater.inflate(R.layout.churuku_dan1_list_item, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        IoOrderListBean.RowsBean bean = getItem(position);

        // The label and order number share one text view; the label is fixed in code.
        holder.ddnumber.setText("单号:  " + bean.getOrderNumber());
        holder.productListName.setText(bean.getFullWarehouseName());
        holder.delete_caogao.setText(bean.getOperateTypeText());
        // Uses the draft adapter's static isInteger, so a total of 6.0 shows as 6 and 6.5 stays
        // 6.5.
        holder.kucun_count.setText(CRKCaoGaoList1Adapter.isInteger(bean.getTotalCount() + ""));
        holder.sku_num.setText(gettime(bean.getCreateTime()));
        // Both branches are needed on every bind because a recycled view keeps the previous row's
        // visibility.
        if (bean.isIsCanAudit()) {
            holder.shanchu.setVisibility(View.VISIBLE);
        } else {
            holder.shanchu.setVisibility(View.GONE);
        }

        // The listener is set whether or not the button is shown; a GONE view receives no taps.
        holder.shanchu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (collectionCallback != null) {
                    collectionCallback.onCollection1(bean);
                }
            }
        });


    }

    /**
     * Same trimming as the draft adapter: 'T' becomes a space and everything from the first '.' is
     * cut. Null input throws NullPointerException.
     */
    String gettime(String value) {
        String time = value.replace("T", " ");
        int ioc = time.indexOf(".");
        String time1;
        if (ioc == -1) {
            time1 = time;
        } else {
            time1 = time.substring(0, ioc);
        }
        return time1;
    }

    public void setCollectionCallback(ProductListCollectionCallback collectionCallback) {
        this.collectionCallback = collectionCallback;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout item_id;
        TextView productListName;
        TextView delete_caogao;
        TextView kucun_count;    //库存总量
        TextView ddnumber;
        TextView sku_num;
        TextView shanchu;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            ddnumber = itemView.findViewById(R.id.ddnumber);
            productListName = itemView.findViewById(R.id.product_name);
            delete_caogao = itemView.findViewById(R.id.delete_caogao);
            kucun_count = itemView.findViewById(R.id.kucun_count);
            sku_num = itemView.findViewById(R.id.sku_num);

            // In this layout the field named shanchu holds the audit view, R.id.shenhe.
            shanchu = itemView.findViewById(R.id.shenhe);

            item_id = itemView.findViewById(R.id.item_id);
        }
    }

    /**
     * onCollection1 receives audit taps together with the row's bean.
     */
    public interface ProductListCollectionCallback {

        void onCollection(int position, IoOrderListBean.RowsBean bean);

        //审核
        void onCollection1(IoOrderListBean.RowsBean bean);


    }

    /**
     * Whole values lose their decimal part ("7.0" becomes "7"); other numbers are returned as
     * given, and non-numeric text throws NumberFormatException.
     */
    public static String isInteger(String num) {
        if (Float.valueOf(num) % 1 == 0) {
            int b = (int) Float.parseFloat(num);
            return b + "";
        } else {
            return num;
        }
    }


}
