/*
 * Binds a RecyclerView of products. Each row shows the name joined to its style name, the stock
 * text and bar code, and the current and last prices to two decimals. It also shows the last
 * ordered quantity with its unit, an optional image and a nested list of discount entries. Tapping
 * a row's add button appends that product to list1, then hands the product and the whole
 * accumulated list to the registered callback, which chooses onCollection or onCollection1 by the
 * product's multi-unit flag. Image visibility follows the static ProductActivity.imgFlag read on
 * each bind, so a change to that flag appears only as rows are rebound.
 */
package net.miriria.wholesalermanager.adapter.product;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.activity.order.ProductActivity;
import net.miriria.wholesalermanager.base.baserecycler.HtRecyclerBaseAdapter;
import net.miriria.wholesalermanager.bean.result.product.ProuductListBean.CloudProductListBean;
import net.miriria.wholesalermanager.util.ImageLoaderUtil;
import net.miriria.wholesalermanager.widget.ListViewForScrollView;

public class ProductList1Adapter extends HtRecyclerBaseAdapter<CloudProductListBean, ProductList1Adapter.ViewHolder> {
    private ProductListCollectionCallback collectionCallback;
    /**
     * Replaced on every bind of a row that has discounts; each such row gets its own adapter
     * instance and this field keeps only the latest.
     */
    private ProductYh1RecyclerAdapter productYh1RecyclerAdapter;
    /**
     * Grows by one entry per add tap and is not cleared in this class, so a product appears once
     * for each tap; callbacks receive this same list object.
     */
    public List<CloudProductListBean> list1 = new ArrayList<>();
    /**
     * Overwritten by each bound row that has a discount list, so it holds the list of the row
     * bound most recently.
     */
    public List<CloudProductListBean.PFDiscountShowListBean> list2 = new ArrayList<>();

    public ProductList1Adapter(Activity activity, List<CloudProductListBean> list) {
        super(activity, list);
        this.activity = activity;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = layoutInflater.inflate(R.layout.proudect_list_item, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        final CloudProductListBean bean = getItem(position);
        // Rows whose discount list is null clear product_lv_id1's adapter.
        if (bean.getPFDiscountShowList() != null) {
            list2 = bean.getPFDiscountShowList();
            productYh1RecyclerAdapter = new ProductYh1RecyclerAdapter(activity, list2);
            holder.product_lv_id1.setAdapter(productYh1RecyclerAdapter);
        } else {
            holder.product_lv_id1.setAdapter(null);
        }
        // Name and style are concatenated with no separator, e.g. "Tea" and "500g" show as
        // "Tea500g".
        holder.productListName.setText(bean.getProductName() + bean.getStyleName());
        holder.kucun_name.setText(bean.getShowProductStockText());
        holder.sku_num.setText(bean.getBarCode());
        // Locale.CHINA fixes the decimal mark as '.', e.g. a price of 12.5 shows as "12.50".
        holder.money_id.setText(String.format(Locale.CHINA, "%.2f", bean.getPrice()));
        holder.old_price.setText(String.format(Locale.CHINA, "%.2f", bean.getLastProductPrice()));
        // The last order's unit name is used when present, otherwise the product's base unit; e.g.
        // a last count of 3.0 with unit "box" shows "3box", while 2.5 shows "2.5box".
        if (TextUtils.isEmpty(bean.getLastUnitName())) {
            holder.old_num.setText(isInteger(Float.toString(bean.getLastProductCount())) + bean.getUnit());
        } else {
            holder.old_num.setText(isInteger(Float.toString(bean.getLastProductCount())) + bean.getLastUnitName());
        }
        // Value 1 shows and loads the image and value 2 hides it; any other value leaves the image
        // view's visibility as the recycled row had it.
        switch (ProductActivity.imgFlag) {
            case 1:
                holder.img_product.setVisibility(View.VISIBLE);
                ImageLoaderUtil.displayImage(bean.getPImage(), holder.img_product);
                break;
            case 2:
                holder.img_product.setVisibility(View.GONE);
                break;
        }
        bean.getCartId();
        // A new listener is set on every bind and replaces the previous one, so a tap always acts
        // on the bean bound last to this row.
        holder.addra.setOnClickListener(new myOnclick(position, bean, holder.addra,holder.linq));


    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout linq;
        ListViewForScrollView product_lv_id1;
        TextView productListName, kucun_name, sku_num, money_id, old_price,
                old_num;
        ImageView img_product;
        ImageView addra, reducera;
        TextView count_txt;

        ViewHolder(View itemView) {
            super(itemView);
            linq=itemView.findViewById(R.id.linq);
            product_lv_id1=itemView.findViewById(R.id.product_lv_id1);
            productListName = itemView.findViewById(R.id.product_name);
            kucun_name = itemView.findViewById(R.id.kucun_count);
            sku_num = itemView.findViewById(R.id.sku_num);
            money_id = itemView.findViewById(R.id.money_id);
            old_price = itemView.findViewById(R.id.old_price);
            old_num = itemView.findViewById(R.id.old_num);
            img_product = itemView.findViewById(R.id.img_product);
            addra = itemView.findViewById(R.id.addra);
            reducera = itemView.findViewById(R.id.reducera);
            count_txt = itemView.findViewById(R.id.count_txt);
        }
    }

    public void setCollectionCallback(ProductListCollectionCallback collectionCallback) {
        this.collectionCallback = collectionCallback;
    }

    /**
     * Implemented by the screen that collects tapped products; myOnclick calls onCollection for
     * products whose getIsMultiUnit is 0 and onCollection1 for those where it is 1.
     */
    public interface ProductListCollectionCallback {
        void onCollection(CloudProductListBean bean,List<CloudProductListBean> mlist);
        void onCollection1(CloudProductListBean bean,List<CloudProductListBean> mlist);

    }

    /**
     * Captures the row's bean at bind time, so the click acts on that bean even if the list
     * changes before the tap.
     */
    class myOnclick implements View.OnClickListener {
        private int position;
        private View view;
        private CloudProductListBean bean;
        LinearLayout linearLayout;

        public myOnclick(int position, CloudProductListBean bean, View view,LinearLayout linq) {
            this.position = position;
            this.bean = bean;
            this.view = view;
            this.linearLayout = linq;
        }

        @Override
        public void onClick(View v) {
            // Acts only for the add button's id, which is the view this listener is set on.
            switch (v.getId()) {
                case R.id.addra:
                    list1.add(bean);
                    // The product is appended before the flag is read, so a flag other than 0 or 1
                    // still grows list1 but calls no callback.
                    int isfz = bean.getIsMultiUnit();
                    switch (isfz) {
                        case 0:
                            if (collectionCallback != null) {
                                collectionCallback.onCollection(bean,list1);
                            }
                            // Only the 0 case redraws every row after the callback; the 1 case
                            // triggers no refresh here.
                            notifyDataSetChanged();

                            break;
                        case 1:

                            if (collectionCallback != null) {
                                collectionCallback.onCollection1(bean,list1);
                            }
                            break;
                    }
                    break;
            }
        }
    }

    /**
     * Returns the whole-number form when the value has no fraction and the input unchanged
     * otherwise, e.g. "3.0" gives "3" and "2.5" gives "2.5". Input that does not parse as a float
     * throws NumberFormatException; the callers here pass Float.toString output.
     */
    public static String isInteger(String input) {

        if ((Float.valueOf(input) % 1 == 0)) {
            int b = (int) Float.parseFloat(input);
            return b + "";
        } else {
            return input;
        }

    }
}
