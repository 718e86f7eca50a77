/*
 * Binds the product lines of stock in/out orders to a detail item. Product name, barcode, style,
 * unit, shown quantity and inventory count come from each row, while order number, type, warehouse
 * and creation time come from the row's nested order. The detail area forwards its row to the
 * callback set with setCollectionCallback; with none set, taps do nothing.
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
import net.miriria.wholesalermanager.bean.result.BehalfOrderListBean;
import net.miriria.wholesalermanager.bean.result.IOOrderProductListBean;

/**
 * 出入库商品明细
 */
public class CRKDetailsList1Adapter extends HtRecyclerBaseAdapter<IOOrderProductListBean.RowsBean, CRKDetailsList1Adapter.ViewHolder> {

    private ProductListCollectionCallback collectionCallback;
    private int p;
    public List<IOOrderProductListBean.RowsBean> list1 = new ArrayList<>();
    public List<IOOrderProductListBean.RowsBean> list2 = new ArrayList<>();

    public CRKDetailsList1Adapter(Activity activity, List<IOOrderProductListBean.RowsBean> list) {
        super(activity, list);
        this.activity = activity;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = layoutInflater.inflate(R.layout.item_churukumingxi, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        IOOrderProductListBean.RowsBean bean = getItem(position);

        holder.txt1.setText(bean.getProductName());
        // Every order field is read through getOrder(), so a row whose order is null throws
        // NullPointerException during binding.
        holder.txt2.setText(bean.getOrder().getOrderNumber());
        // As in the draft list, the operation type name is preferred, and the IO type name is used
        // when it is null.
        if (bean.getOrder().getOperateTypeName() == null) {
            holder.leixingid.setText(bean.getOrder().getIOTypeName());
        } else {
            holder.leixingid.setText(bean.getOrder().getOperateTypeName());
        }
        // Adding "" turns each value into text in its default Java form, whatever its type: a
        // float prints like 2.0 and a null reference prints as null.
        holder.count.setText(bean.getShowNum() + "");
        holder.skunum.setText(bean.getBarCode() + "");
        holder.guige.setText(bean.getProductStyleName() + "");
        holder.danwei.setText(bean.getProductUnit() + "");
        holder.kcxt.setText(bean.getInventoryCount() + "");
        holder.cangku.setText(bean.getOrder().getFullWarehouseName() + "");

        // The creation time comes from the nested order and is trimmed by gettime.
        holder.time.setText(gettime(bean.getOrder().getCreateTime()));
        // This is the only place the adapter fires a callback, and it always goes to
        // onCollection1.
        holder.mingxi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (collectionCallback != null) {
                    collectionCallback.onCollection1(bean);
                }
            }
        });

    }

    public void setCollectionCallback(ProductListCollectionCallback collectionCallback) {
        this.collectionCallback = collectionCallback;
    }

    /**
     * Turns every 'T' into a space and drops everything from the first '.', leaving whole seconds;
     * a string with no '.' only gets the replacement. Null input throws NullPointerException.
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


    /**
     * Looks up each view once when the row is created, so binding only sets text and listeners.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout item_id;
        TextView txt1;
        TextView txt2;
        TextView leixingid;
        TextView count;
        TextView skunum;
        TextView time;
        TextView guige;
        TextView danwei;
        TextView cangku;
        TextView kcxt;
        LinearLayout mingxi;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            txt1 = itemView.findViewById(R.id.txt1);
            txt2 = itemView.findViewById(R.id.txt2);
            leixingid = itemView.findViewById(R.id.leixingid);
            count = itemView.findViewById(R.id.count);
            skunum = itemView.findViewById(R.id.skunum);
            time = itemView.findViewById(R.id.time);
            guige = itemView.findViewById(R.id.guige);
            danwei = itemView.findViewById(R.id.danwei);
            cangku = itemView.findViewById(R.id.cangku);
            kcxt = itemView.findViewById(R.id.kcxt);

            mingxi = itemView.findViewById(R.id.mingxi);
        }
    }

    /**
     * onCollection is typed with the draft-list row, unlike the rest of this adapter;
     * onCollection1 carries the product detail row.
     */
    public interface ProductListCollectionCallback {

        void onCollection(int position, BehalfOrderListBean.RowsBean bean);

        //商品明细
        void onCollection1(IOOrderProductListBean.RowsBean bean);


    }

    /**
     * Whole values lose their decimal part ("5.0" becomes "5"); other numbers are returned
     * unchanged; non-numeric text throws NumberFormatException.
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
