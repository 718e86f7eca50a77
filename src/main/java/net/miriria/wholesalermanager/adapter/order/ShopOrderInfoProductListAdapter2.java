/*
 * A RecyclerView adapter for an order's products. Each row shows name and style, barcode, ordered,
 * delivered and current counts, and stock. orderFlag, set at construction, picks the row layout: 4
 * uses order_product_item and any other value uses order_product_item1. Both bind branches are the
 * same, so MyViewHolder needs the same ids in both layouts. A row tap calls
 * SetCountDialog.setCountDialog with no row data.
 */
package net.miriria.wholesalermanager.adapter.order;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.bean.result.GetLSOrderProductListByWarehouseIdBean;
import net.miriria.wholesalermanager.util.ImageLoaderUtil;

public class ShopOrderInfoProductListAdapter2 extends RecyclerView.Adapter<ShopOrderInfoProductListAdapter2.MyViewHolder> {
    private List<GetLSOrderProductListByWarehouseIdBean.DataBean.OrderProductBean> list;
    private Activity activity;
    /**
     * Fixed for the adapter's life, so every row of one adapter uses the same layout.
     */
    private int orderFlag;

    private SetCountDialog setCountDialog;

    public ShopOrderInfoProductListAdapter2(Activity activity, List<GetLSOrderProductListByWarehouseIdBean.DataBean.OrderProductBean> list, int orderFlag) {
        this.list = list;
        this.activity = activity;
        this.orderFlag = orderFlag;

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflating with a null root leaves the layout_width and layout_height of the XML root
        // unapplied as layout params.
        View v;
        if (orderFlag != 4) {
            v = View.inflate(activity, R.layout.order_product_item1, null);
        } else {
            v = View.inflate(activity, R.layout.order_product_item, null);
        }
        MyViewHolder holder = new MyViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int i) {
        GetLSOrderProductListByWarehouseIdBean.DataBean.OrderProductBean bean = list.get(i);
        // The two branches bind the same way and differ only in the layout inflated above.
        if (orderFlag != 4) {
            ImageLoaderUtil.displayImage(bean.getProductImage(), myViewHolder.image_view);
            myViewHolder.pname.setText(bean.getProductName() + bean.getProductStyleName());
            myViewHolder.skutxt.setText(bean.getBarCode());
            myViewHolder.dinggou.setText("订购:" + bean.getCount() + bean.getUnit());
            myViewHolder.yichu.setText("已出:" + bean.getDeliveryCount() + bean.getUnit());
            // dinggou and benci both use getCount. For example, count 5 with unit "箱" gives
            // "订购:5箱" and "本次:5箱".
            myViewHolder.benci.setText("本次:" + bean.getCount() + bean.getUnit());
            myViewHolder.kuncun.setText(bean.getStockNum() + bean.getUnit());
            // The callback gets no bean or position, so the receiver can't tell which row was
            // tapped.
            myViewHolder.item_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (setCountDialog != null) {
                        setCountDialog.setCountDialog();
                    }
                }
            });
        } else {

            ImageLoaderUtil.displayImage(bean.getProductImage(), myViewHolder.image_view);
            myViewHolder.pname.setText(bean.getProductName() + bean.getProductStyleName());
            myViewHolder.skutxt.setText(bean.getBarCode());
            myViewHolder.dinggou.setText("订购:" + bean.getCount() + bean.getUnit());
            myViewHolder.yichu.setText("已出:" + bean.getDeliveryCount() + bean.getUnit());
            myViewHolder.benci.setText("本次:" + bean.getCount() + bean.getUnit());
            myViewHolder.kuncun.setText(bean.getStockNum() + bean.getUnit());
            myViewHolder.item_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (setCountDialog != null) {
                        setCountDialog.setCountDialog();
                    }
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // The list must be non-null, because size is called on it directly.
        return list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout item_view;
        ImageView image_view;
        TextView pname;
        TextView skutxt;
        TextView dinggou;
        TextView yichu;
        TextView kuncun;
        TextView benci;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            item_view = itemView.findViewById(R.id.item_view);
            image_view = itemView.findViewById(R.id.image_view);
            pname = itemView.findViewById(R.id.pname);
            skutxt = itemView.findViewById(R.id.skutxt);
            dinggou = itemView.findViewById(R.id.dinggou);
            yichu = itemView.findViewById(R.id.yichu);
            kuncun = itemView.findViewById(R.id.kuncun);
            benci = itemView.findViewById(R.id.benci);
        }

    }

    public void setCountdialog(SetCountDialog setCountDialog) {
        this.setCountDialog = setCountDialog;
    }

    /**
     * Keeps the given list reference rather than a copy, then rebinds every row.
     */
    public void setData(List<GetLSOrderProductListByWarehouseIdBean.DataBean.OrderProductBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Implemented by whoever shows the count dialog. It is called on any row tap.
     */
    public interface SetCountDialog {
        public void setCountDialog();
    }
}
