/*
 * Binds quantity-editing rows for products being picked for a return: each row shows the name with
 * its style, the unit, price1, and an edit field holding the show count to two decimals. Typing in
 * that field reports the parsed value through onUpdeatProduct, but only while
 * THGouwucheDialog.flag is set. The minus and plus icons read the field, step it by one and report
 * through onUpdeatProduct1. The callback set by setupdeatproduct is the only route out, since this
 * class never writes a bean itself.
 */
package net.miriria.wholesalermanager.adapter.tuihuo;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;
import java.util.Locale;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.base.SelectproductBean;
import net.miriria.wholesalermanager.base.baserecycler.HtRecyclerBaseAdapter;
import net.miriria.wholesalermanager.dialog.tuihuo.THGouwucheDialog;
import net.miriria.wholesalermanager.util.NumberDecimalFilter;

public class THProductClass1Adapter extends HtRecyclerBaseAdapter<SelectproductBean.RowsBean, THProductClass1Adapter.ViewHolder> {

    private updeatproduct updeatproduct;
    private List<SelectproductBean.RowsBean> list;
    public static int ids = 0;

    public THProductClass1Adapter(Activity activity, List<SelectproductBean.RowsBean> list) {
        super(activity, list);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = layoutInflater.inflate(R.layout.product_add_list_item, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {

        final SelectproductBean.RowsBean bean = getItem(position); //获取产品属性
        //判断商品是否有规格
        if (bean.getStyleName() != null && !"".equals(bean.getStyleName())) {
            holder.textView1.setText(bean.getProductName() + bean.getStyleName());//设置产品名称+规格
        } else {
            holder.textView1.setText(bean.getProductName());//设置产品名称
        }
        holder.danweis.setText(bean.getUnit());//设置产品单位
        holder.textView2.setVisibility(View.GONE);
        holder.textView3.setText("￥" + String.format("%.2f", bean.getPrice1()));
        // The previous bean's watcher is removed before setText; otherwise writing this row's
        // count would fire it and report the new text against the old bean.
        if (holder.textWatcher != null) {
            holder.editText.removeTextChangedListener(holder.textWatcher);
        }
        // Locale.US keeps a dot as the decimal separator, so the Float.valueOf calls that follow
        // can parse the text back; for example, a count of 3 shows as 3.00.
        holder.editText.setText(String.format(Locale.US, "%.2f",bean.getShowCount()));
        holder.editText.setSelection(holder.editText.getText().length());
        //输入数量变化时的监听
        ids = 0;
        holder.textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty field is reported as 0, and any other text goes through Float.valueOf;
                // for example, "2.5" reports 2.5.
                if (updeatproduct != null && THGouwucheDialog.flag) {
                    if (holder.editText.getText() != null) {
                        updeatproduct.onUpdeatProduct(bean, Float.valueOf("".equals(holder.editText.getText().toString()) ? "0.00"
                                : holder.editText.getText().toString()));
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        holder.editText.addTextChangedListener(holder.textWatcher);
        // Filters are set after the text is written, so they limit later typing rather than the
        // value just shown: at most two decimals and eight characters.
        holder.editText.setFilters(new InputFilter[]{new NumberDecimalFilter(2), new InputFilter.LengthFilter(8)});
        //获取产品数量
        Float count = Float.valueOf(holder.editText.getText().toString());

        //加减控制
        holder.imageView1.setOnClickListener(new myOnClick(bean, count, holder.editText));
        // Like the minus icon, this gets a count parsed from the field at bind time, but onClick
        // replaces it with the field's text at the moment of the tap.
        holder.imageView2.setOnClickListener(new myOnClick(bean, count, holder.editText));
        holder.del_btn_id.setOnClickListener(new myOnClick(bean, count, holder.editText));

        // The delete icon gets a listener but stays hidden, so its case in myOnClick is reached
        // only if something else makes it visible.
        holder.del_btn_id.setVisibility(View.GONE);

    }

    public void setupdeatproduct(net.miriria.wholesalermanager.adapter.tuihuo.THProductClass1Adapter.updeatproduct updeatproduct1) {
        updeatproduct = updeatproduct1;
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout activityRootView;
        TextView textView1;
        TextView textView2;
        TextView textView3;
        TextView danweis;
        EditText editText;
        ImageView imageView1;
        ImageView imageView2;
        ImageView del_btn_id;
        TextWatcher textWatcher;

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
     * One instance per icon; onClick tells the icons apart by view id.
     */
    class myOnClick implements View.OnClickListener {
        SelectproductBean.RowsBean bean;
        float count;
        EditText editText;

        public myOnClick(SelectproductBean.RowsBean bean, float count, EditText editText) {
            this.bean = bean;
            this.count = count;
            this.editText = editText;
        }

        @Override
        public void onClick(View v) {
            String text = editText.getText().toString();
            // The field's current text is the base for the step, so a typed value counts: 3.50
            // with plus reports 4.5, and an empty field with minus reports -1.0. This handler
            // never writes the field back.
            count = Float.valueOf("".equals(text) ? "0.00" : text);
            switch (v.getId()) {
                case R.id.jia_id:
                    count += 1;
                    if (updeatproduct != null) {
                        updeatproduct.onUpdeatProduct1(bean, count);
                    }
                    break;
                case R.id.jian_id:
                    count -= 1;
                    if (updeatproduct != null) {
                        updeatproduct.onUpdeatProduct1(bean, count);
                    }
                    break;
                case R.id.del_btn_id:
                    if (updeatproduct != null) {
                        updeatproduct.onDelete(bean, count);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Drops a zero fractional part: "3.00" returns "3", while "3.50" comes back unchanged as
     * "3.50".
     */
    public static String isInteger(String aa) {
        aa = Float.valueOf(aa) % 1 == 0 ? (int) Float.parseFloat(aa) + "" : aa;
        return aa;
    }


    /**
     * onUpdeatProduct gets the typed field value despite its parameter name, onUpdeatProduct1 gets
     * the stepped value, and onDelete gets the field value at the time of the click.
     */
    public interface updeatproduct {
        void onUpdeatProduct(SelectproductBean.RowsBean bean, float price);

        void onDelete(SelectproductBean.RowsBean bean, float count);

        void onUpdeatProduct1(SelectproductBean.RowsBean bean, float count);
    }
}
