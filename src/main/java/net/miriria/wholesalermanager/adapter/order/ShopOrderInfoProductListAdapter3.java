/*
 * Shows the products of one delivery log entry in the order_product_item1 layout. The stock line
 * is relabeled as the outgoing quantity, and the ordered slot shows the product ID. A row tap
 * calls SetCountDialog.setCountDialog1 with no row data. setData swaps the list and redraws.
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

public class ShopOrderInfoProductListAdapter3 extends RecyclerView.Adapter<ShopOrderInfoProductListAdapter3.MyViewHolder> {

    private List<GetLSOrderProductListByWarehouseIdBean.DataBean.LSOrderDeliverLogListvmBean.IOProductListBean> list;
    private Activity activity;
    private int orderFlag;

    private SetCountDialog setCountDialog;

    public ShopOrderInfoProductListAdapter3(Activity activity, List<GetLSOrderProductListByWarehouseIdBean.DataBean.LSOrderDeliverLogListvmBean.IOProductListBean> list, int orderFlag) {
        this.list = list;
        this.activity = activity;
        this.orderFlag = orderFlag;

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // There is one layout for all rows, and it must contain kctxt along with the ids that
        // MyViewHolder looks up.
        View v = View.inflate(activity, R.layout.order_product_item1, null);
        MyViewHolder holder = new MyViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int i) {
        GetLSOrderProductListByWarehouseIdBean.DataBean.LSOrderDeliverLogListvmBean.IOProductListBean bean = list.get(i);
        ImageLoaderUtil.displayImage(bean.getImage(), myViewHolder.image_view);
        myViewHolder.pname.setText(bean.getProductName() + bean.getProductStyleName());
        myViewHolder.skutxt.setText(bean.getBarCode());
        // The ordered slot shows the ID, and kctxt renames the stock line to "出库:". For example,
        // num 3, showNum 2 and unit "件" give "已出:3件", "本次:2件" and "2件".
        myViewHolder.dinggou.setText("ID:" + bean.getId());
        myViewHolder.kctxt.setText("出库:");
        myViewHolder.yichu.setText("已出:" + bean.getNum() + bean.getProductUnit());
        myViewHolder.benci.setText("本次:" + bean.getShowNum() + bean.getProductUnit());
        myViewHolder.kuncun.setText(bean.getShowNum() + bean.getProductUnit());
        // The tap passes no bean or position, so any row triggers the same call.
        myViewHolder.item_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (setCountDialog != null) {
                    setCountDialog.setCountDialog1();
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // The list must be non-null, because size is called on it directly.
        return list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout item_view;
        TextView kctxt;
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
            kctxt=itemView.findViewById(R.id.kctxt);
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
    public void setData(List<GetLSOrderProductListByWarehouseIdBean.DataBean.LSOrderDeliverLogListvmBean.IOProductListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * The method name differs from setCountDialog in
     * ShopOrderInfoProductListAdapter2.SetCountDialog. So one class can implement both interfaces
     * and tell taps in the two lists apart.
     */
    public interface SetCountDialog {
        public void setCountDialog1();
    }
}
