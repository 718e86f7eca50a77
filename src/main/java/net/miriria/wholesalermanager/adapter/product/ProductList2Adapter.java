/*
 * Binds a RecyclerView of product search results, each row showing the product name joined to its
 * style name, plus an add button. Tapping add appends that row's product to list1 and passes the
 * product and the whole accumulated list to the registered callback. The list keeps growing across
 * taps, and no redraw of the rows follows a tap.
 */
package net.miriria.wholesalermanager.adapter.product;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.base.baserecycler.HtRecyclerBaseAdapter;
import net.miriria.wholesalermanager.bean.result.product.ProuductListBean.CloudProductListBean;

public class ProductList2Adapter extends HtRecyclerBaseAdapter<CloudProductListBean, ProductList2Adapter.ViewHolder> {
    private ProductListCollectionCallback collectionCallback;
    /**
     * Shared by all row listeners; repeated taps add the same product again, and this class does
     * not clear it.
     */
    public List<CloudProductListBean> list1 = new ArrayList<>();

    public ProductList2Adapter(Activity activity, List<CloudProductListBean> list) {
        super(activity, list);
        this.activity = activity;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = layoutInflater.inflate(R.layout.srech_list_item, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final CloudProductListBean bean = getItem(position);
        // Name and style are joined with no separator.
        holder.productListName.setText(bean.getProductName() + bean.getStyleName());
        // A fresh listener is set on each bind, so a recycled row's button acts on the product it
        // currently shows.
        holder.addra.setOnClickListener(new myOnclick(position, bean, holder.addra));
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView productListName;
        ImageView addra;

        ViewHolder(View itemView) {
            super(itemView);
            productListName = itemView.findViewById(R.id.title_tv_id);
            addra = itemView.findViewById(R.id.add);
        }
    }

    public void setCollectionCallback(ProductListCollectionCallback collectionCallback) {
        this.collectionCallback = collectionCallback;
    }

    /**
     * With no callback set, a tap only appends to list1.
     */
    public interface ProductListCollectionCallback {
        void onCollection(CloudProductListBean bean, List<CloudProductListBean> mlist);

    }

    class myOnclick implements View.OnClickListener {
        private int position;
        private View view;
        private CloudProductListBean bean;

        public myOnclick(int position, CloudProductListBean bean, View view) {
            this.position = position;
            this.bean = bean;
            this.view = view;
        }

        @Override
        public void onClick(View v) {
            // Acts only when the tapped view has the add id, which is the view this listener is
            // attached to.
            switch (v.getId()) {
                case R.id.add:
                    list1.add(bean);
                    if (collectionCallback != null) {
                        collectionCallback.onCollection(bean, list1);
                    }
                    break;
            }
        }
    }
}
