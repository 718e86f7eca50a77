/*
 * Shows products on a stock in/out screen, each with an add button, a reduce button and an
 * editable quantity, and reports every change through the callback set with setCollectionCallback.
 * Button clicks go through myOnclick, which appends the product to list1 and calls onCollection or
 * onCollection1 depending on how many units the product has. Typed quantities go through a per-row
 * TextWatcher that sends the difference through onCollection2. All rows share the flagse field,
 * which is true only while a quantity box has focus and gates the typed path. Rows also read and
 * write static fields of CRKProductActivity and CRKProductSubClassFragment, so those values change
 * how rows bind.
 */
package net.miriria.wholesalermanager.adapter.churuku;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.activity.churuku.CRKProductActivity;
import net.miriria.wholesalermanager.adapter.product.ProductYh1RecyclerAdapter;
import net.miriria.wholesalermanager.base.baserecycler.HtRecyclerBaseAdapter;
import net.miriria.wholesalermanager.bean.result.product.ChuRuKuProductListBean;
import net.miriria.wholesalermanager.fragment.churuku.CRKProductSubClassFragment;
import net.miriria.wholesalermanager.util.ImageLoaderUtil;
import net.miriria.wholesalermanager.util.NumberDecimalFilter;
import net.miriria.wholesalermanager.widget.ListViewForScrollView;
import net.miriria.wholesalermanager.widget.SoftKeyBoardListener;

//入库界面商品列表适配器
public class CRKProductList1Adapter extends HtRecyclerBaseAdapter<ChuRuKuProductListBean.RowsBean, CRKProductList1Adapter.ViewHolder> {

    private ProductListCollectionCallback collectionCallback;
    private ProductYh1RecyclerAdapter productYh1RecyclerAdapter;
    /**
     * Grows by one on each accepted add or reduce click, repeats included, and is passed whole to
     * every callback.
     */
    public List<ChuRuKuProductListBean.RowsBean> list1 = new ArrayList<>();
    public List<ChuRuKuProductListBean.RowsBean> list2 = new ArrayList<>();
    /**
     * There is one flag for the whole adapter, not one per row: focus on any quantity box sets it,
     * and losing focus or any add/reduce click clears it.
     */
    private boolean flagse = false; //判断有没有在输入框

    public CRKProductList1Adapter(Activity activity, List<ChuRuKuProductListBean.RowsBean> list) {
        super(activity, list);
        this.activity = activity;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = layoutInflater.inflate(R.layout.crk_proudect_list_item, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final ChuRuKuProductListBean.RowsBean bean = getItem(position);
        //商品规格
        holder.money_id.setText(bean.getSubTitle());

        holder.count_txt.setTag(position);   //存定制位置


        holder.productListName.setText(bean.getName());
        holder.kucun_name.setText(bean.getUsableNum() + "");
        // Locale.CHINA with %.2f prints two decimals with a '.' separator, e.g. 12.5 becomes
        // "12.50".
        holder.old_price.setText(String.format(Locale.CHINA, "%.2f", bean.getCost()));

        // The activity's static image flag chooses the layout: 1 shows and loads the product
        // image, 2 hides it, and any other value leaves the recycled view's visibility as it was.
        int imgFlag = CRKProductActivity.imgFlag;
        switch (imgFlag) {


            case 1:
                holder.img_product.setVisibility(View.VISIBLE);
                ImageLoaderUtil.displayImage(bean.getImage(), holder.img_product);
                break;
            case 2:
                holder.img_product.setVisibility(View.GONE);
                break;
        }

        /*商品自带购物车信息*/
        if (bean.getCart() == null) {
            holder.reducera.setVisibility(View.GONE);
            holder.count_txt.setVisibility(View.GONE);
            if (bean.getCartid() != 0) {
                holder.reducera.setVisibility(View.VISIBLE);
                holder.count_txt.setVisibility(View.VISIBLE);
                holder.count_txt.setText("" + String.format(Locale.CHINA, "%.2f", bean.getCount()));
            } else {
                holder.reducera.setVisibility(View.GONE);
                holder.count_txt.setVisibility(View.GONE);
            }
        } else {
            holder.reducera.setVisibility(View.VISIBLE);
            holder.count_txt.setVisibility(View.VISIBLE);
            // The count is seeded from the cart only while it is 0, the fragment's flags is false
            // and the bean has not been reduced (flag 0). For example, a cart unit quantity of 5
            // with a count of 0 gives a count of 5, shown as "5.00". After a reduce sets flag 1, a
            // count of 0 stays 0.
            if (bean.getCount() == 0 && !CRKProductSubClassFragment.flags && bean.getFlag() == 0) {
                bean.setCount(bean.getCart().getUnitQuantity());  //如果是第一次数量为 0 则赋值一个商品的数量
            }
            holder.count_txt.setText("" + String.format(Locale.CHINA, "%.2f", bean.getCount()));
        }

        // Whichever branch ran, a shown count of exactly "0.00" hides the quantity and the reduce
        // button; this match depends on the %.2f format used above.
        if (holder.count_txt.getText().toString().equals("0.00")) {
            holder.reducera.setVisibility(View.GONE);
            holder.count_txt.setVisibility(View.GONE);
        }


        // Both buttons get a myOnclick that captures this bind's position and bean; it tells them
        // apart by view id.
        holder.addra.setOnClickListener(new CRKProductList1Adapter.myOnclick(position, bean, holder.addra, holder.linq));
        holder.reducera.setOnClickListener(new CRKProductList1Adapter.myOnclick(position, bean, holder.reducera, holder.linq));


        // A recycled holder still carries the watcher from its last bind. Removing it first leaves
        // a single watcher per box, tied to the current bean.
        if (holder.watcher != null) {
            holder.count_txt.removeTextChangedListener(holder.watcher);
        }
        holder.watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {


                //判断回调
                if (!TextUtils.isEmpty(holder.count_txt.getText())) {
                    if (collectionCallback != null) {
                        if (flagse) {
                            float counts;
                            if (!TextUtils.isEmpty(holder.count_txt.getText())) {
                                // Skips the report when the watcher's bean no longer matches the
                                // name shown in this row.
                                if (bean.getName().equals(holder.productListName.getText().toString())) {
                                    // Sends the change, not the new total: with a stored count of
                                    // 2 and "5" typed, counts is 3.0, passed with type 3.
                                    counts = (Float.valueOf(holder.count_txt.getText().toString()) - bean.getCount());
                                    collectionCallback.onCollection2(position, bean, list1, 3, counts);
                                }
                            } else {
                                counts = 0;
                                collectionCallback.onCollection2(position, bean, list1, 3, counts);
                            }

                        }
                    }
                }


            }
        };
        holder.count_txt.addTextChangedListener(holder.watcher);

        // While the box has focus, the add and reduce buttons are made unclickable, so clicks are
        // ignored during typing; losing focus restores them.
        holder.count_txt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {

                    flagse = true;
                    holder.addra.setClickable(false);
                    holder.reducera.setClickable(false);
                } else {
                    flagse = false;
                    holder.addra.setClickable(true);
                    holder.reducera.setClickable(true);
                }
            }
        });


        // 键盘监听
        SoftKeyBoardListener.setListener(activity, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {


            }

            @Override
            public void keyBoardHide(int height) {

            }
        });

        // Puts the cursor after the current text so that typing appends to it.
        holder.count_txt.setSelection((holder.count_txt.getText().toString() + "").length());
//设置过滤器
        holder.count_txt.setFilters(new InputFilter[]{new NumberDecimalFilter(2), new InputFilter.LengthFilter(10)});


    }

    public void setCollectionCallback(ProductListCollectionCallback collectionCallback) {
        this.collectionCallback = collectionCallback;
    }


    /**
     * Holds one row's views; watcher keeps the current TextWatcher so the next bind can remove it.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {


        LinearLayout linq;
        TextView productListName;       //商品名称
        TextView kucun_name;
        TextView sku_num;
        TextView money_id;

        ListViewForScrollView product_lv_id1;  //商品单位

        TextView old_price;
        TextView old_num;
        ImageView img_product;
        ImageView addra;
        ImageView reducera;
        EditText count_txt;
        TextWatcher watcher;


        ViewHolder(@NonNull View itemView) {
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
            count_txt = itemView.findViewById(R.id.count_txt);           //数量
        }
    }


    /**
     * The type argument tells the screen what happened: 0 for add, 1 for reduce, 3 for a typed
     * change. count carries the typed difference and is 0 for clicks.
     */
    public interface ProductListCollectionCallback {
        //选择商品添加到购物车
        void onCollection(int position, ChuRuKuProductListBean.RowsBean bean, List<ChuRuKuProductListBean.RowsBean> list, int tpye, float count);

        //选择商品添加到购物车(批量、明细)
        void onCollection1(ChuRuKuProductListBean.RowsBean bean, List<ChuRuKuProductListBean.RowsBean> list);


        //默认数量
        void onCollection2(int position, ChuRuKuProductListBean.RowsBean bean, List<ChuRuKuProductListBean.RowsBean> list, int tpye, float count);


    }

    /**
     * One class serves both the add and the reduce button; the position and bean are fixed when
     * the row binds.
     */
    class myOnclick implements View.OnClickListener {
        private int i;
        private ChuRuKuProductListBean.RowsBean bean;

        private View view;
        LinearLayout linearLayout;

        public myOnclick(int i, ChuRuKuProductListBean.RowsBean bean, View view, LinearLayout linq) {
            this.i = i;
            this.bean = bean;
            this.view = view;
            this.linearLayout = linq;
        }

        @Override
        public void onClick(View v) {


            switch (v.getId()) {
                case R.id.addra:
                    // An add always proceeds: the typing flag and the fragment's flags are
                    // cleared, and jpflag is set to 1 before the product is recorded.
                    flagse = false;
                    CRKProductSubClassFragment.flags = false;

//加入商品的集合列表
                    list1.add(bean);
                    CRKProductSubClassFragment.jpflag = 1;
                    // A product with more than one unit goes to onCollection1 and no refresh
                    // happens here. Otherwise onCollection gets type 0 and count 0, and every row
                    // is redrawn.
                    if (bean.getUnitList().size() > 1) {
                        if (collectionCallback != null) {
                            collectionCallback.onCollection1(bean, list1);
                        }


                    } else {
                        if (collectionCallback != null) {
                            collectionCallback.onCollection(i, bean, list1, 0, 0);
                        }
                        notifyDataSetChanged();
                    }
                    break;


                case R.id.reducera:

                    // A reduce is ignored when the count is 0 or below: nothing is recorded and no
                    // callback fires.
                    if (bean.getCount() > 0) {
                        flagse = false;
                        // Flag 1 stops onBindViewHolder from seeding this bean's count from its
                        // cart again.
                        bean.setFlag(1);
                        CRKProductSubClassFragment.flags = false;
                        CRKProductSubClassFragment.jpflag = 1;

                        list1.add(bean);
                        if (bean.getUnitList().size() > 1) {
                            if (collectionCallback != null) {
                                collectionCallback.onCollection1(bean, list1);
                            }


                        } else {
                            if (collectionCallback != null) {
                                // Same split as add, but with type 1 so the screen can tell a
                                // reduce from an add.
                                collectionCallback.onCollection(i, bean, list1, 1, 0);
                            }
                            notifyDataSetChanged();
                        }
                        break;
                    }

            }
        }
    }


    /**
     * Same as the draft adapter: "8.0" becomes "8" and "8.25" is returned unchanged; non-numeric
     * text throws NumberFormatException.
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
