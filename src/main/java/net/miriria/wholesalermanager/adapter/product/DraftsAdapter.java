/*
 * Binds each saved draft into a drafts1_list_item row, showing its name, total count, total price
 * and the date and time taken from createTime. Tapping the row calls onCollection and tapping
 * delete_caogao calls pushCaogao, both on the callback given to setCollectionCallback. While no
 * callback is set, taps do nothing. Counts and prices go through ProductClass1Adapter.isInteger so
 * whole numbers show without a trailing ".0".
 */
package net.miriria.wholesalermanager.adapter.product;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.base.baserecycler.HtRecyclerBaseAdapter;
import net.miriria.wholesalermanager.bean.result.order.DraftsBean;

/**
 * 草稿箱
 */

public class DraftsAdapter extends HtRecyclerBaseAdapter<DraftsBean.DataBean.RowsBean, DraftsAdapter.ViewHolder> {

    /**
     * Null until setCollectionCallback is called; each click listener checks it at tap time, so a
     * callback set after binding still receives taps.
     */
    private ProductListCollectionCallback collectionCallback;

    public DraftsAdapter(Activity activity, List<DraftsBean.DataBean.RowsBean> list) {
        super(activity, list);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.drafts1_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        final DraftsBean.DataBean.RowsBean bean = getItem(position);

        String createTime = bean.getCreateTime();
        // A new listener is made on every bind and captures this position's bean, so a recycled
        // row always reports the draft it shows now.
        holder.item_id.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (collectionCallback != null) {
                    collectionCallback.onCollection(bean);
                }
            }
        });
        // split "date T time" into its time and date parts
        String userIdJiequ = createTime.substring(createTime.indexOf("T"));
        // Date part is everything before the first T, e.g. "xTy" gives "x" here and "Ty" above.
        // createTime must contain a T, since indexOf returns -1 otherwise and substring with -1
        // throws.
        String userIdJiequ1 = createTime.substring(0, createTime.indexOf("T"));
        holder.productListName.setText(bean.getCGName());
        // A count of 3.0 shows as "3" and 2.5 stays "2.5".
        holder.kucun_name.setText(ProductClass1Adapter.isInteger(bean.getTotalCount() + ""));

        holder.money_id.setText(ProductClass1Adapter.isInteger(bean.getTotalPrice() + ""));
        // The time substring still starts with the T, so replace removes it; any later T in the
        // string would be removed too.
        holder.time_id.setText(userIdJiequ.replace("T", ""));
        holder.datetime.setText(userIdJiequ1);
        holder.delete_caogao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (collectionCallback != null) {
                    collectionCallback.pushCaogao(bean);
                }
            }
        });
    }

    /**
     * Views are looked up once per holder. The field names do not match the ids: datetime is
     * sku_num, money_id is kucun_count1 and time_id is sku_num1.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView productListName, kucun_name, datetime, money_id, time_id, delete_caogao;
        LinearLayout item_id;

        ViewHolder(View itemView) {
            super(itemView);
            item_id = itemView.findViewById(R.id.item_id);
            productListName = itemView.findViewById(R.id.product_name);
            kucun_name = itemView.findViewById(R.id.kucun_count);
            datetime = itemView.findViewById(R.id.sku_num);
            money_id = itemView.findViewById(R.id.kucun_count1);
            time_id = itemView.findViewById(R.id.sku_num1);
            delete_caogao = itemView.findViewById(R.id.delete_caogao);
        }
    }


    /**
     * onCollection is called for a tap on the row and pushCaogao for a tap on delete_caogao, each
     * with the bound draft.
     */
    public interface ProductListCollectionCallback {
        void onCollection(DraftsBean.DataBean.RowsBean bean);

        void pushCaogao(DraftsBean.DataBean.RowsBean bean);
    }

    public void setCollectionCallback(ProductListCollectionCallback collectionCallback) {
        this.collectionCallback = collectionCallback;

    }
}
