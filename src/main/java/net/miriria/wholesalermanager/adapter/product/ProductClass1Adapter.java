/*
 * Shopping-cart list where each row shows the product name with its style name when present, the
 * unit, the stock, the unit price and an editable quantity. Typing a quantity reports it through
 * onUpdeatProduct, but only while GouwucheDialog.flag is true. The minus and plus buttons re-read
 * the field, step it by one and report through onUpdeatProduct1. Delete reports through onDelete.
 * The updeatproduct listener from setupdeatproduct receives all three, and the static isInteger
 * formats numbers here and in DraftsAdapter.
 */
package net.miriria.wholesalermanager.adapter.product;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.base.baserecycler.HtRecyclerBaseAdapter;
import net.miriria.wholesalermanager.bean.result.GouwucheBean;
import net.miriria.wholesalermanager.dialog.product.GouwucheDialog;

/**
 * 购物车商品列表
 */

public class ProductClass1Adapter extends HtRecyclerBaseAdapter<GouwucheBean.DataBean.ProductListBean, ProductClass1Adapter.ViewHolder> {

    private List<GouwucheBean.DataBean.ProductListBean> list;
    private updeatproduct updeatproduct;
    public static int ids = 0;

    public ProductClass1Adapter(Activity activity, List<GouwucheBean.DataBean.ProductListBean> list) {
        super(activity, list);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.product_add_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        final GouwucheBean.DataBean.ProductListBean bean = getItem(position);
        // The style name is appended with no separator, e.g. "Tea" and "Green" give "TeaGreen". A
        // null or empty style shows the product name alone.
        if (bean.getStyleName() != null && !"".equals(bean.getStyleName())) {
            holder.textView1.setText(bean.getProductName() + bean.getStyleName());
        } else {
            holder.textView1.setText(bean.getProductName());
        }
        holder.danweis.setText(bean.getUnitName());
        holder.textView2.setText("库存：" + isInteger(bean.getUsableNum() + ""));
        holder.textView3.setText("￥" + bean.getUnitPrice() + "");
        // The previous row's watcher must come off before the text is replaced. Otherwise setting
        // this row's count would fire it and report the old bean with the new number.
        if (holder.watcher != null) {
            holder.editText.removeTextChangedListener(holder.watcher);
        }
        // The text is set while no watcher is attached, so binding itself does not send an update.
        holder.editText.setText(isInteger(bean.getShowCount() + ""));
        ids = 0;
        holder.watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (updeatproduct != null && GouwucheDialog.flag) {
                    if (null != holder.editText.getText()) {
                        // An empty field counts as 0.00. Any other non-numeric text makes
                        // Float.valueOf throw NumberFormatException.
                        updeatproduct.onUpdeatProduct(bean, Float.valueOf("".equals(holder.editText.getText().toString()) ? "0.00" : holder.editText.getText().toString()));
                    }

                }
            }
        };
        holder.editText.addTextChangedListener(holder.watcher);
        // The count shown at bind time, e.g. "3" gives 3.0. Only the delete button keeps using it,
        // because minus and plus re-read the field when clicked.
        Float count = Float.valueOf(holder.editText.getText().toString());
        // Minus and plus step from the quantity in the field when pressed, typed or not.
        holder.imageView1.setOnClickListener(new myOnClick(bean, count, holder.editText));
        holder.imageView2.setOnClickListener(new myOnClick(bean, count, holder.editText));
        holder.del_btn_id.setOnClickListener(new myOnClick(bean, count, holder.editText));

    }

    /**
     * The watcher is stored on the holder so that the next bind of this recycled view can detach
     * it.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView textView1, danweis, textView2, textView3;
        EditText editText;
        TextWatcher watcher;
        LinearLayout activityRootView;
        ImageView imageView1, imageView2, del_btn_id;

        ViewHolder(View itemView) {
            super(itemView);
            activityRootView = itemView.findViewById(R.id.cl);
            textView1 = itemView.findViewById(R.id.product_name);
            textView2 = itemView.findViewById(R.id.kuchun);
            textView3 = itemView.findViewById(R.id.price);
            danweis = itemView.findViewById(R.id.danweis);
            editText = itemView.findViewById(R.id.count);
            imageView1 = itemView.findViewById(R.id.jian_id);
            imageView2 = itemView.findViewById(R.id.jia_id);
            del_btn_id = itemView.findViewById(R.id.del_btn_id);
        }
    }

    /**
     * onUpdeatProduct receives a typed quantity, onUpdeatProduct1 a quantity changed by the minus
     * or plus button, and onDelete the bind-time quantity of the removed line.
     */
    public interface updeatproduct {
        void onUpdeatProduct(GouwucheBean.DataBean.ProductListBean bean, float count);

        void onUpdeatProduct1(GouwucheBean.DataBean.ProductListBean bean, float count);

        void onDelete(GouwucheBean.DataBean.ProductListBean bean, float count);
    }

    public void setupdeatproduct(updeatproduct updeatproduct) {
        this.updeatproduct = updeatproduct;

    }

    /**
     * A single listener class serves the three buttons and branches on the clicked view's id.
     */
    class myOnClick implements View.OnClickListener {

        GouwucheBean.DataBean.ProductListBean bean;
        float count;
        EditText editText;

        public myOnClick(GouwucheBean.DataBean.ProductListBean bean, float count, EditText editText) {
            this.bean = bean;
            this.count = count;
            this.editText = editText;
        }

        @Override
        public void onClick(View view) {
            // For minus and plus, the current field text is used, so typed edits count: a field of
            // "4" gives 3.0 after minus and 5.0 after plus. No lower bound is applied here, so an
            // empty field followed by minus reports -1.0.
            if (view.getId() != R.id.del_btn_id) {
                String text = editText.getText().toString();
                count = Float.valueOf("".equals(text) ? "0.00" : text);
            }
            switch (view.getId()) {
                case R.id.del_btn_id:
                    // The delete and minus branches call the listener without a null check, so
                    // setupdeatproduct must be called before these buttons are used.
                    updeatproduct.onDelete(bean, count);
                    break;
                case R.id.jian_id:
                    count -= 1;
                    updeatproduct.onUpdeatProduct1(bean, count);
                    break;
                case R.id.jia_id:
                    count += 1;
                    if (updeatproduct != null) {
                        updeatproduct.onUpdeatProduct1(bean, count);
                    }
                    break;
            }
        }
    }

    // drops the fractional part when the number is whole
    public static String isInteger(String value) {

        // value must parse as a float, and a "null" string throws. For "3.0" the remainder is 0,
        // so "3" is returned; "2.5" comes back unchanged. Beyond the int range the cast clamps to
        // Integer.MAX_VALUE or MIN_VALUE.
        Float f = Float.valueOf(value);
        if (f % 1 == 0) {
            int b = (int) Float.parseFloat(value);
            return b + "";
        }
        return value;
    }
}
