/*
 * Shows one row per product style with its name and an editable points value, and reports edits
 * through a PushProduct callback. On each bind the holder's previous text watcher is removed
 * before the stored points are written into the field, so this programmatic text does not reach
 * the callback. A new watcher tied to this row's position is then attached. Each later text change
 * that parses as a whole number calls change with that number and the position.
 */
package net.miriria.wholesalermanager.adapter.product;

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
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.bean.result.CartListBean;
import net.miriria.wholesalermanager.bean.result.StockNumStyleListBean;
import net.miriria.wholesalermanager.util.NumberDecimalFilter;

public class ProductMoreJifenAdapter extends RecyclerView.Adapter<ProductMoreJifenAdapter.MyViewHolder> {
    private dialogShow dialogShow;
    private List<StockNumStyleListBean.DataBean> list;
    private Activity activity;
    /**
     * Receives edited values; with none set, edits are not passed on.
     */
    private PushProduct delProduct;
    public static Map<String, Object> map = new HashMap<>();


    public ProductMoreJifenAdapter(Activity activity, List<StockNumStyleListBean.DataBean> list) {// 带数据源的构造函数
        this.list = list;
        this.activity = activity;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = View.inflate(activity, R.layout.item_product_more_jifen, null);
        return new MyViewHolder(v);
    }


    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
        StockNumStyleListBean.DataBean bean = list.get(position);
        holder.txt0_jifen.setText(bean.getProduct_Style_Name());
        // Removing the old watcher first keeps the setText below from being reported as an edit,
        // and stops a recycled holder from also reporting under the position it showed before.
        if (holder.watcher != null) {
            holder.count_et_id1.removeTextChangedListener(holder.watcher);
        }
        holder.count_et_id1.setText(String.format("%s", bean.getPoint()));
        holder.watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {//onTextChanged方法在文本改变的时候会调用
                // Empty text is skipped, so clearing the field sends nothing.
                if (delProduct != null && !TextUtils.isEmpty(holder.count_et_id1.getText())) {
                    try {
                        // Example: typing "12" sends change(12, position), while "1.5" fails
                        // Integer.valueOf and sends nothing.
                        delProduct.change(Integer.valueOf(holder.count_et_id1.getText().toString()), position);
                    } catch (NumberFormatException e) {
                        // Not a whole number within int range; nothing is passed on.
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        holder.count_et_id1.addTextChangedListener(holder.watcher);
        holder.count_et_id1.setSelection(("" + holder.count_et_id1.getText().toString()).length());//将光标移至文字末尾
        // Filters are set again on every bind; NumberDecimalFilter is given 2, and the length
        // filter caps the field at 10 characters.
        holder.count_et_id1.setFilters(new InputFilter[]{new NumberDecimalFilter(2), new InputFilter.LengthFilter(10)});

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txt0_jifen;
        EditText count_et_id1;
        TextWatcher watcher;

        public MyViewHolder(View itemView) {
            super(itemView);
            txt0_jifen = itemView.findViewById(R.id.txt0_jifen);
            count_et_id1 = itemView.findViewById(R.id.count_et_id1);
        }
    }

    public void setDialogShow(dialogShow dialogShow) {
        this.dialogShow = dialogShow;
    }

    public interface dialogShow {
        void showDialog(CartListBean cartBean);
    }

    public void setPushProduct(PushProduct delProduct) {
        this.delProduct = delProduct;
    }

    public interface PushProduct {
        /**
         * Called with the parsed value first and the row position second.
         */
        void change(int list, int cartBean);
    }

}
