/*
 * Binds draft stock-order rows to a list item showing warehouse, operation type, a trimmed
 * quantity and an update time, and passes row taps and delete taps to a callback the screen
 * registers with setCollectionCallback. onBindViewHolder reads each row through the base adapter's
 * getItem and formats values with gettime and isInteger. With no callback set, a tap does nothing
 * beyond the delete toast.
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
import net.miriria.wholesalermanager.util.ToastUtil;

//入库界面草稿列表适配器
public class CRKCaoGaoList1Adapter extends HtRecyclerBaseAdapter<BehalfOrderListBean.RowsBean, CRKCaoGaoList1Adapter.ViewHolder> {

    private ProductListCollectionCallback collectionCallback;
    private int p;
    public List<BehalfOrderListBean.RowsBean> list1 = new ArrayList<>();
    public List<BehalfOrderListBean.RowsBean> list2 = new ArrayList<>();

    /**
     * The list goes to the base adapter; the activity field set here is inherited, as is the
     * layoutInflater used when rows are created.
     */
    public CRKCaoGaoList1Adapter(Activity activity, List<BehalfOrderListBean.RowsBean> list) {
        super(activity, list);
        this.activity = activity;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = layoutInflater.inflate(R.layout.churuku_drafts1_list_item, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final BehalfOrderListBean.RowsBean bean = getItem(position);

        holder.productListName.setText(bean.getFullWarehouseName());
        // The operation type name wins; the IO type name is shown only when it is null.
        if (bean.getOperateTypeName() == null) {
            holder.delete_caogao.setText(bean.getIOTypeName());
        } else {
            holder.delete_caogao.setText(bean.getOperateTypeName());
        }
        // The quantity is turned into text and passed through isInteger, so 3.0 shows as 3 while
        // 2.5 stays 2.5.
        holder.kucun_count.setText(CRKCaoGaoList1Adapter.isInteger(bean.getUnitQuantity() + ""));
        holder.sku_num.setText(gettime(bean.getUpdateTime()));
        holder.shanchu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toast appears on every delete tap, even when no callback is registered.
                ToastUtil.showShort("删除");
                if (collectionCallback != null) {
                    collectionCallback.onCollection1(bean);
                }
            }
        });
        holder.item_id.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (collectionCallback != null) {
                    // A tap on the whole row reports its bind-time position with the row; the
                    // delete button reports only the row.
                    collectionCallback.onCollection(position, bean);
                }
            }
        });

    }

    /**
     * Every 'T' becomes a space and everything from the first '.' is dropped, so a timestamp with
     * fractional seconds keeps only whole seconds; without a '.' the replaced string is returned
     * whole. A null value throws NullPointerException.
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

        TextView sku_num;
        TextView shanchu;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            productListName = itemView.findViewById(R.id.product_name);
            delete_caogao = itemView.findViewById(R.id.delete_caogao);
            kucun_count = itemView.findViewById(R.id.kucun_count);
            sku_num = itemView.findViewById(R.id.sku_num);

            shanchu = itemView.findViewById(R.id.shanchu);

            item_id = itemView.findViewById(R.id.item_id);
        }
    }

    /**
     * onCollection receives row taps and onCollection1 receives delete taps.
     */
    public interface ProductListCollectionCallback {

        void onCollection(int position, BehalfOrderListBean.RowsBean bean);

        //删除
        void onCollection1(BehalfOrderListBean.RowsBean bean);


    }

    /**
     * Parses the text as a float; a whole value loses its decimal part, e.g. "4.0" gives 4.0 % 1
     * == 0 and returns "4", while "4.5" is returned unchanged. Non-numeric text makes
     * Float.valueOf throw NumberFormatException.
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
