/*
 * Shows each scanned stock product as a row with name, unit, a count label and an editable
 * quantity field, and writes edits back into that row's bean. onBindViewHolder fills the views,
 * seeds the editable field from the shown count and attaches a per-holder TextWatcher that stores
 * every non-empty edit as the bean's pcount. isInteger drops a zero fraction so whole counts show
 * without decimals. The updeatproduct interface lets a host receive minus, plus and delete events
 * that carry a cart product and its count.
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

import java.util.List;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.base.baserecycler.HtRecyclerBaseAdapter;
import net.miriria.wholesalermanager.bean.result.GouwucheBean;
import net.miriria.wholesalermanager.bean.result.product.ChuRuKuProductListBean;
import net.miriria.wholesalermanager.util.NumberDecimalFilter;

public class DingdanScanAdapter extends HtRecyclerBaseAdapter<ChuRuKuProductListBean.RowsBean,
        DingdanScanAdapter.ViewHolder> {

    /**
     * Receives the count and delete events raised by myOnClick; it is set through
     * setupdeatproduct.
     */
    private updeatproduct updeatproduct;
    private List<ChuRuKuProductListBean.RowsBean> list;
    /**
     * Static, so every instance of this adapter shares it; each bind resets it to 0.
     */
    public static int ids=0;

    public DingdanScanAdapter(Activity activity, List<ChuRuKuProductListBean.RowsBean> list) {
        super(activity, list);

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        final View itemView = layoutInflater.inflate(R.layout.item_dingdan_ck_product, parent,
                false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        final ChuRuKuProductListBean.RowsBean bean = getItem(position);

        // A non-empty subtitle is appended right after the name with no separator, e.g. name
        // "Cola" and subtitle "500ml" show "Cola500ml".
        if (TextUtils.isEmpty(bean.getSubTitle())) {
            //商品名称
            holder.textView1.setText(bean.getName());
        } else {
            //商品名称
            holder.textView1.setText("" + bean.getName() + bean.getSubTitle());
        }
        //单位

        holder.textView2.setText("" + bean.getShowUnitName() + "");
        holder.textView3.setText("" + bean.getShowCount());
        // Holders are recycled, so the watcher from the row bound before must come off before
        // setText; otherwise seeding this row's text would fire it and write the value into the
        // other row's bean.
        if (holder.watcher != null) {
            holder.editText.removeTextChangedListener(holder.watcher);
        }
        // A whole count loses its fraction here, e.g. "3.0" shows as "3", while "2.5" stays "2.5".
        holder.editText.setText(isInteger(bean.getShowCount()+""));
        ids=0;
        // pcount starts equal to the shown count, so a row the user never edits still carries its
        // displayed quantity.
        bean.setPcount(bean.getShowCount());
       holder.watcher = new TextWatcher() {
           @Override
           public void beforeTextChanged(CharSequence s, int start, int count, int after) {

           }

           @Override
           public void onTextChanged(CharSequence s, int start, int before, int count) {

           }

           @Override
           public void afterTextChanged(Editable s) {
               // An emptied field leaves pcount at its last value instead of clearing it.
               if (!TextUtils.isEmpty(holder.editText.getText())){
                   bean.setPcount(Double.valueOf(holder.editText.getText().toString()));



               }

           }
       };
       // The watcher goes on only after the text is seeded, so seeding does not trigger it.
       holder.editText.addTextChangedListener(holder.watcher);


        Float.valueOf(holder.editText.getText().toString());

        holder.imageView1.setVisibility(View.GONE);
        holder.imageView2.setVisibility(View.GONE);
        holder.editText.setBackground(activity.getResources().getDrawable(R.drawable.edit_bg2));
        // Puts the cursor after the seeded text, e.g. at index 2 for "12".
        holder.editText. setSelection(("" + holder.editText.getText().toString()).length());
        // LengthFilter caps the field at 10 characters. The filters are installed after the text
        // is seeded, so on a fresh holder they govern only later typing.
        holder.editText.setFilters(new InputFilter[]{new NumberDecimalFilter(2), new
                InputFilter.LengthFilter(10)});
    }



    public void setupdeatproduct(DingdanScanAdapter.updeatproduct updeatproduct) {
        this.updeatproduct = updeatproduct;
    }

    /**
     * Click handler that keeps its own copy of a cart product's count. Minus and plus change that
     * copy by one before reporting it, and delete reports it unchanged; because the copy lives in
     * the listener, clicks add up, e.g. 3, then plus twice, reports 4 and then 5.
     */
    class myOnClick implements View.OnClickListener {

        GouwucheBean.DataBean.ProductListBean bean;
        float count;

        public myOnClick(GouwucheBean.DataBean.ProductListBean bean, float count) {
            this.bean = bean;
            this.count = count;
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.jian_id://减
                    count = count - 1;

                    updeatproduct.onUpdeatProduct1(bean, count);


                    break;
                case R.id.jia_id://加
                    count = count + 1;
                    if (updeatproduct != null) {
                        updeatproduct.onUpdeatProduct1(bean, count);
                    }
                    break;
                case R.id.del_btn_id://删除
                    updeatproduct.onDelete(bean, count);
                    break;
            }
        }
    }

    /**
     * Callbacks a host implements to react to count changes and deletion of a cart product.
     */
    public interface updeatproduct {
        void onDelete(GouwucheBean.DataBean.ProductListBean bean, float count);

        void onUpdeatProduct(GouwucheBean.DataBean.ProductListBean bean, float count);

        void onUpdeatProduct1(GouwucheBean.DataBean.ProductListBean bean, float count);
    }
    /**
     * Returns the digits of the integer part when the input parses to a whole float, otherwise the
     * input unchanged: "4.0" gives "4", "4.50" stays "4.50". Input that is not a number throws
     * NumberFormatException, and the int cast clamps large values, e.g. "3000000000" gives
     * "2147483647".
     */
    public static String isInteger(String input) {
        if(Float.valueOf(input) % 1  == 0){
            /**是整数*/
            //整数情况处理
            float f= Float.parseFloat(input);
            int n=(int)f;
            return n+"";
        }
        return input;
    }
    /**
     * watcher keeps the TextWatcher currently attached to this holder's field, so the next bind
     * can remove it.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout activityRootView;
        TextView textView1;
        TextView textView2;
        TextView danweis;
        EditText editText;
        TextView textView3;
        ImageView imageView1;
        ImageView imageView2;
        ImageView del_btn_id;
        TextWatcher watcher;

        ViewHolder(View itemView) {
            super(itemView);
            textView1 = itemView.findViewById(R.id.name_id);
            textView2 = itemView.findViewById(R.id.showunitlisttext);
            textView3 = itemView.findViewById(R.id.price_id);
            editText = itemView.findViewById(R.id.count);
            imageView1 = itemView.findViewById(R.id.jian_id);
            imageView2 = itemView.findViewById(R.id.jia_id);
        }
    }


}
