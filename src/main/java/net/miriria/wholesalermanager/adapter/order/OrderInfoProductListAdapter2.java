/*
 * Shows an order's products for one warehouse in a RecyclerView, with two row styles chosen by
 * orderFlag. Value 4 uses order_product_item with the ordered count and stock; any other value
 * uses order_product_item1 with the product id and the shown count. Taps on a row only call a
 * registered SetCountDialog, which gets no row data. setData swaps in a new list and flag and
 * rebinds everything.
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
import net.miriria.wholesalermanager.bean.result.GetOrderProductListByWarehouseIdBean;
import net.miriria.wholesalermanager.util.ImageLoaderUtil;

public class OrderInfoProductListAdapter2 extends RecyclerView.Adapter<OrderInfoProductListAdapter2.MyViewHolder> {

    private List<GetOrderProductListByWarehouseIdBean.DataBean.OrderProductBean> list;
    private Activity activity;
    /**
     * Compared only against 4; every other value selects the same layout and content.
     */
    private int orderFlag;

    public OrderInfoProductListAdapter2(Activity activity, List<GetOrderProductListByWarehouseIdBean.DataBean.OrderProductBean> list, int orderFlag) {
        this.list = list;
        this.activity = activity;
        this.orderFlag = orderFlag;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v;
        // The layout is chosen from orderFlag when a holder is created, while the text is chosen
        // from it at bind time.
        if (orderFlag!=4){
            // Inflating with a null parent leaves the root's layout_width and layout_height
            // unapplied, so the row gets default layout params from the RecyclerView's layout
            // manager.
            v = View.inflate(activity, R.layout.order_product_item1, null);
        }else {
            v = View.inflate(activity, R.layout.order_product_item, null);
        }
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int position) {
        GetOrderProductListByWarehouseIdBean.DataBean.OrderProductBean bean = list.get(position);
        if (orderFlag!=4){
            ImageLoaderUtil.displayImage(bean.getProductImage(), myViewHolder.image_view);
            myViewHolder.pname.setText(bean.getProductName() + bean.getProductStyleName());
            myViewHolder.skutxt.setText(bean.getBarCode());
            myViewHolder.dinggou.setText("ID:" + bean.getId());
            // Values are concatenated with the unit and no separator: a delivered count of 2 with
            // unit "box" reads as the label followed by "2box".
            myViewHolder.yichu.setText("已出:" + bean.getDeliveryCount()+bean.getUnit());
            myViewHolder.benci.setText("本次:" + bean.getShowCount()+bean.getUnit());
            myViewHolder.kuncun.setText(bean.getShowCount()+bean.getUnit());
            myViewHolder.item_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without a registered callback, the tap does nothing.
                    if (setCountDialog != null) {
                        setCountDialog.setCountDialog();
                    }
                }
            });
        }else {
            ImageLoaderUtil.displayImage(bean.getProductImage(), myViewHolder.image_view);
            myViewHolder.pname.setText(bean.getProductName()+bean.getProductStyleName());
            myViewHolder.skutxt.setText(bean.getBarCode());
            myViewHolder.dinggou.setText("订购:"+bean.getShowCount()+bean.getUnit());
            myViewHolder.yichu.setText("已出:"+bean.getDeliveryCount()+bean.getUnit());
            myViewHolder.benci.setText("本次:"+bean.getShowCount()+bean.getUnit());
            myViewHolder.kuncun.setText(bean.getStockNum()+bean.getUnit());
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
        // The list must be non-null, since size() is called on it directly.
        return list.size();
    }

    /**
     * 弹出自定义dialog
     */
    public interface SetCountDialog {
        /**
         * Takes no arguments, so the receiver cannot tell from the call which row was tapped.
         */
        void setCountDialog();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout item_view;
        ImageView image_view;
        TextView pname, skutxt, kuncun, dinggou, yichu, benci;

        public MyViewHolder(View itemView) {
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

    private SetCountDialog setCountDialog;

    public void setCountdialog(SetCountDialog setCountDialog) {
        this.setCountDialog = setCountDialog;
    }

    /**
     * notifyDataSetChanged rebinds every visible row, so a changed flag also changes their text.
     */
    public void setData(List<GetOrderProductListByWarehouseIdBean.DataBean.OrderProductBean> list, int orderFlag) {
        this.list = list;
        this.orderFlag = orderFlag;
        notifyDataSetChanged();
    }

}
