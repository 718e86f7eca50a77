/*
 * Lists products that can be added to a return and appends them to the static
 * TuiHuoActivity.ProductList when the plus icon is tapped. Binding fills the name plus style (or a
 * default-style label), the bar code, the price and the last product price, and shows or hides the
 * image according to THProductActivity.imgFlag. For multi-unit products, a tap only fills a
 * missing price1 and hands the bean to onCollection1. For the rest, a tap merges the bean into the
 * shared list and then calls onCollection. Both callbacks receive list1, which this class creates
 * empty and exposes as a public field.
 */
package net.miriria.wholesalermanager.adapter.tuihuo;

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
import net.miriria.wholesalermanager.activity.tuihuo.THProductActivity;
import net.miriria.wholesalermanager.activity.tuihuo.TuiHuoActivity;
import net.miriria.wholesalermanager.adapter.product.ProductYh1RecyclerAdapter;
import net.miriria.wholesalermanager.base.SelectproductBean;
import net.miriria.wholesalermanager.base.baserecycler.HtRecyclerBaseAdapter;
import net.miriria.wholesalermanager.bean.result.product.ProuductListBean;
import net.miriria.wholesalermanager.util.ImageLoaderUtil;
import net.miriria.wholesalermanager.util.ToastUtil;
import net.miriria.wholesalermanager.widget.ListViewForScrollView;

public class THProductList1Adapter extends HtRecyclerBaseAdapter<SelectproductBean.RowsBean, THProductList1Adapter.ViewHolder> {

    private ProductListCollectionCallback collectionCallback;
    public List<SelectproductBean.RowsBean> list1 = new ArrayList<>();
    private ProductYh1RecyclerAdapter productYh1RecyclerAdapter;
    public List<ProuductListBean.CloudProductListBean.PFDiscountShowListBean> list2 = new ArrayList<>();


    public THProductList1Adapter(Activity activity, List<SelectproductBean.RowsBean> list) {
        super(activity, list);
        this.activity = activity;
    }

    @NonNull
    @Override
    public THProductList1Adapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View itemView = layoutInflater.inflate(R.layout.proudect_list_item, parent, false);
        return new THProductList1Adapter.ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull THProductList1Adapter.ViewHolder holder, int position) {
        SelectproductBean.RowsBean bean = getItem(position);
        //判断商品是否有规格
        if (!TextUtils.isEmpty(bean.getStyleName())) {
            holder.productListName.setText(bean.getProductName() + bean.getStyleName());//设置产品名称+规格
        } else {
            holder.productListName.setText(bean.getProductName() + "默认规格");//设置产品名称+默认规格
        }
        holder.kucun_name.setText("");
        holder.sku_num.setText(bean.getBarCode());
        holder.money_id.setText(String.format(Locale.CHINA, "%.2f", bean.getPrice()));
        holder.old_price.setText(String.format(Locale.CHINA, "%.2f", bean.getLastProductPrice()));

        // Value 1 shows and loads the image, 2 hides it, and any other value leaves the visibility
        // the recycled holder already had.
        switch (THProductActivity.imgFlag) {
            case 1:
                holder.img_product.setVisibility(View.VISIBLE);
                ImageLoaderUtil.displayImage(bean.getShowImage(), holder.img_product);
                break;
            case 2:
                holder.img_product.setVisibility(View.GONE);
                break;
        }

        bean.getCartId();

        //加号点击更改退货列表数量
        holder.addra.setOnClickListener(new myOnclick(position, bean, holder.addra, holder.linq));

    }

    public void setCollectionCallback(ProductListCollectionCallback collectionCallback) {
        this.collectionCallback = collectionCallback;
    }

    /**
     * onCollection follows a single-unit add, after ProductList has been updated; onCollection1
     * follows a multi-unit tap, where ProductList is left as it was.
     */
    public interface ProductListCollectionCallback {
        void onCollection(SelectproductBean.RowsBean bean, List<SelectproductBean.RowsBean> list);

        void onCollection1(SelectproductBean.RowsBean bean, List<SelectproductBean.RowsBean> list1);
    }


    class myOnclick implements View.OnClickListener {
        private int i;
        private SelectproductBean.RowsBean bean;
        private View view;
        LinearLayout linearLayout;

        public myOnclick(int i, SelectproductBean.RowsBean bean, View view, LinearLayout linq) {
            this.i = i;
            this.bean = bean;
            this.view = view;
            this.linearLayout = linq;
        }

        @Override
        public void onClick(View v) {
            // Only the plus icon gets this listener, so the id check passes on every tap it
            // receives.
            if (v.getId() == R.id.addra) {
                if (bean.getIsMultiUnit() == 1) {
                    // A price1 of 0 is taken as unset and replaced by price, so the bean carries a
                    // price1 before it reaches either callback.
                    if (bean.getPrice1() == 0) {
                        bean.setPrice1(bean.getPrice());
                    }
                    if (collectionCallback != null) {
                        collectionCallback.onCollection1(bean, list1);
                    }
                } else {
                    int size = TuiHuoActivity.ProductList.size();
                    if (bean.getPrice1() == 0) {
                        bean.setPrice1(bean.getPrice());
                    }
                    List<SelectproductBean.RowsBean> ProductList = TuiHuoActivity.ProductList;
                    if (size > 0) {
                        // With a non-empty list, a bean whose count is 0 starts at 1, and a bean
                        // that already has a count keeps it unless a matching entry is found
                        // below.
                        if (bean.getShowCount() == 0) {
                            bean.setShowCount(1);
                        }

                        // An entry with the same id gives its count plus one to the bean and is
                        // removed, then the bean is appended, so a repeat tap moves the product to
                        // the end; for example, an entry with id 7 and count 2 makes the tapped
                        // id-7 bean count 3.
                        for (int j = 0; j < ProductList.size(); j++) {
                            double showCount = ProductList.get(j).getShowCount();
                            // When the entry is this same bean object, the new count is its own
                            // count plus one.
                            if (ProductList.get(j).getId() == bean.getId()) {
                                bean.setShowCount((ProductList.get(j).getShowCount()) + 1);
                                ProductList.remove(j);
                            }
                        }
                        ProductList.add(bean);
                    } else {
                        // An empty list starts the product at count 1, whatever count the bean
                        // had.
                        bean.setShowCount(1);
                        ProductList.add(bean);
                    }
                    // Assigns the same list object back, so the shared field keeps the list edited
                    // above.
                    TuiHuoActivity.ProductList = ProductList;
                    if (collectionCallback != null) {
                        collectionCallback.onCollection(bean, list1);
                    }

                }
                // Shown after either branch, whether or not a callback is set.
                ToastUtil.showShort("添加成功");
            }

        }
    }

    /**
     * Same rule as THProductClass1Adapter.isInteger: "5.0" returns "5", and "5.25" is returned as
     * given.
     */
    public static String isInteger(String aa) {
        aa = Float.valueOf(aa) % 1 == 0 ? (int) Float.parseFloat(aa) + "" : aa;
        return aa;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout linq;
        ListViewForScrollView product_lv_id1;
        TextView productListName; //产品名称
        TextView kucun_name;//库存
        TextView sku_num;//产品编号
        TextView money_id;//产品价格
        TextView old_price;//原价
        TextView old_num;//采购数量
        ImageView img_product;//产品图片
        ImageView addra;//加号
        ImageView reducera;//减号
        TextView count_txt;//已选产品数量

        ViewHolder(View itemView) {
            super(itemView);
            linq = itemView.findViewById(R.id.linq);
            product_lv_id1 = itemView.findViewById(R.id.product_lv_id1);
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

}
