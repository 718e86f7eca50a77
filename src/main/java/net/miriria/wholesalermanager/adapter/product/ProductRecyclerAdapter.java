/*
 * Binds product rows into a RecyclerView. Each row shows an image, a name, a low and a high
 * wholesale price, a low and a high retail price, and stock with its unit. On each bind, a new
 * ProductClick carrying that row's bean is attached to the image, both price views, the added
 * view, the bianji view and the more view. ProductClick chooses its action from the id of the
 * clicked view. The image starts ProductInfoActivity directly. The other five views pass the bean
 * to the PriceModifyCallback set by the host, if one is set.
 */
package net.miriria.wholesalermanager.adapter.product;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;
import java.util.Locale;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.activity.product.ProductInfoActivity;
import net.miriria.wholesalermanager.base.baserecycler.HtRecyclerBaseAdapter;
import net.miriria.wholesalermanager.bean.result.product.ProductListBean;
import net.miriria.wholesalermanager.util.ImageLoaderUtil;
import net.miriria.wholesalermanager.util.IntentUtil;

public class ProductRecyclerAdapter extends HtRecyclerBaseAdapter<ProductListBean.DataBean.RowsBean, ProductRecyclerAdapter.ViewHolder> {

    /**
     * Finds every child view once, when the row is inflated, so later binds reuse these references
     * instead of searching the layout again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView productView;
        private TextView titleView;
        private TextView sellPriceView;
        private TextView productPriceView;
        private TextView storeView;
        private TextView addView;
        private TextView bianji;
        private ImageView more;
        private TextView pfprice1, pfprice2, lsprice1, lsprice2;

        ViewHolder(View itemView) {
            super(itemView);
            more = itemView.findViewById(R.id.more);
            productView = itemView.findViewById(R.id.product_iv_id);
            titleView = itemView.findViewById(R.id.title_tv_id);
            sellPriceView = itemView.findViewById(R.id.dealer_price_tv_id);
            productPriceView = itemView.findViewById(R.id.shop_price_tv_id);
            storeView = itemView.findViewById(R.id.store_tv_id);
            addView = itemView.findViewById(R.id.added_tv_id);
            bianji = itemView.findViewById(R.id.bianji);

            pfprice1 = itemView.findViewById(R.id.pfprice1);
            pfprice2 = itemView.findViewById(R.id.pfprice2);
            lsprice1 = itemView.findViewById(R.id.lsprice1);
            lsprice2 = itemView.findViewById(R.id.lsprice2);
        }
    }

    /**
     * Receives every click except the image click, and may stay null, in which case those clicks
     * do nothing. It is read when a click happens, not when a row is bound, so setting it later
     * still works for later clicks.
     */
    private PriceModifyCallback priceModifyCallback;

    public void setPriceModifyCallback(PriceModifyCallback priceModifyCallback) {
        this.priceModifyCallback = priceModifyCallback;
    }

    /**
     * Actions the host performs for a row; each method gets the bean of the row whose view was
     * tapped.
     */
    public interface PriceModifyCallback {
        void onModifyDealerPrice(ProductListBean.DataBean.RowsBean item);

        void onModifyShopPrice(ProductListBean.DataBean.RowsBean item);

        void onProductUpDown(ProductListBean.DataBean.RowsBean item);

        void onBianji(ProductListBean.DataBean.RowsBean item);

        void onMore(ProductListBean.DataBean.RowsBean item);
    }

    public ProductRecyclerAdapter(Activity activity, List<ProductListBean.DataBean.RowsBean> list) {
        super(activity, list);
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row to the parent itself.
        View itemView = layoutInflater.inflate(R.layout.product_list_item, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ProductListBean.DataBean.RowsBean item = getItem(position);
        ImageLoaderUtil.displayImage(item.getShowImgUrl(), holder.productView);//获取图片

        //点击事件
        holder.productView.setOnClickListener(new ProductClick(item));
        // The title view gets no listener, so tapping the name does nothing.
        holder.titleView.setText(item.getName());

        //批发价格
        holder.pfprice1.setText(String.format(Locale.CHINA, "%.2f", item.getLowSalePrice()));
        // Prices use two decimals under Locale.CHINA, so the separator is always a dot; for
        // example, 12.5 shows as "12.50". The low and high value of each pair go into separate
        // views.
        holder.pfprice2.setText(String.format(Locale.CHINA, "%.2f", item.getHighSalePrice()));
        //零售价格
        holder.lsprice1.setText(String.format(Locale.CHINA, "%.2f", item.getLowQDPrice()));
        holder.lsprice2.setText(String.format(Locale.CHINA, "%.2f", item.getHighQDPrice()));

        //点击事件
        holder.sellPriceView.setOnClickListener(new ProductClick(item));
        // Both price views use the same listener type, and onClick tells them apart only by view
        // id, so the layout ids must match the switch cases there.
        holder.productPriceView.setOnClickListener(new ProductClick(item));
        // Stock and unit are joined by one space through %s; for example, stock 20 and unit "pcs"
        // give "20 pcs", and a null unit prints as "null".
        holder.storeView.setText(String.format("%s %s", item.getStockNum(), item.getUnit()));
        //点击事件
        holder.addView.setOnClickListener(new ProductClick(item));
        //编辑事件
        holder.bianji.setOnClickListener(new ProductClick(item));
        //更多事件
        holder.more.setOnClickListener(new ProductClick(item));
    }

    /**
     * Holds the bean of the row it was made for, so a click acts on that row even though one
     * listener type serves six views. A fresh instance is attached on every bind, so a recycled
     * view always points at the row it now shows.
     */
    private class ProductClick implements View.OnClickListener {

        ProductListBean.DataBean.RowsBean bean;

        ProductClick(ProductListBean.DataBean.RowsBean bean) {
            this.bean = bean;
        }

        @Override
        public void onClick(View v) {
            // An id that matches no case falls through the switch with no action. Only the image
            // case works without a callback.
            switch (v.getId()) {
                case R.id.dealer_price_tv_id://批发价格修改
                    if (priceModifyCallback != null) {
                        priceModifyCallback.onModifyDealerPrice(bean);
                    }
                    break;
                case R.id.shop_price_tv_id://零售价格修改
                    if (priceModifyCallback != null) {
                        priceModifyCallback.onModifyShopPrice(bean);
                    }
                    break;
                case R.id.added_tv_id://商品上下架
                    if (priceModifyCallback != null) {
                        priceModifyCallback.onProductUpDown(bean);
                    }
                    break;
                case R.id.bianji://商品编辑
                    if (priceModifyCallback != null) {
                        priceModifyCallback.onBianji(bean);
                    }
                    break;
                case R.id.more://更多
                    if (priceModifyCallback != null) {
                        priceModifyCallback.onMore(bean);
                    }
                    break;
                case R.id.product_iv_id://商品详情
                    Bundle bundle = new Bundle();
                    // The product id is stored under the name() string of the IntentKey.Id
                    // constant, not under a literal key.
                    bundle.putInt(IntentUtil.IntentKey.Id.name(), bean.getProduct_Id());
                    IntentUtil.startActivityByData(activity, ProductInfoActivity.class, bundle);
                    break;
            }
        }
    }
}
