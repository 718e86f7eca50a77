/*
 * Binds the same cart rows as ChuRuKuRecyclerAdapter, but in a RecyclerView, reading each
 * CartListBean from the list by position and showing the quantity with two decimals. Remark taps
 * go to dialogShow. The +/- buttons, delete and typed quantities go to DelProduct, typed ones as
 * doubles on every edit. Each holder keeps its own TextWatcher. A bind drops the old watcher
 * before writing the text and adds the new one after, so only the user's own typing is reported.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.bean.result.CartListBean;
import net.miriria.wholesalermanager.fragment.churuku.FragmentChuKu;
import net.miriria.wholesalermanager.util.NumberDecimalFilter;
import net.miriria.wholesalermanager.util.ToastUtil;

/**
 * 出库入库
 */

public class ChuRuKuRecyclerAdapter1 extends RecyclerView.Adapter<ChuRuKuRecyclerAdapter1.MyViewHolder> {
    private dialogShow dialogShow;
    public static Map<String, Object> map = new HashMap<>();
    private DelProduct delProduct;

    /**
     * The caller's list is kept as given; getItemCount and every position lookup read it, so the
     * caller must notify the adapter after changing it.
     */
    private List<CartListBean> list;
    private Activity activity;

    public ChuRuKuRecyclerAdapter1(Activity activity, List<CartListBean> datas) {
        this.list = datas;
        this.activity = activity;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View v = View.inflate(activity, R.layout.product_churuku_list_item, null);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {

        // The old watcher is still bound to the row this holder showed before; removing it first
        // stops the setText calls below from being reported against that row.
        if (holder.countWatcher != null) {
            holder.count.removeTextChangedListener(holder.countWatcher);
        }
        holder.name_tv_id.setText(list.get(position).getProductName());
        String subTitle;
        if (list.get(position).getProduct() == null) {
            subTitle = "";
        } else {
            subTitle = list.get(position).getProduct().getSubTitle();
        }
        holder.cangkutxt.setText("单位:" + list.get(position).getUnitName() + "  规格:" + subTitle);
        // Two decimals are always shown, so 3 is written as "3.00" and 2.5 as "2.50".
        holder.count.setText("" + String.format("%.2f", list.get(position).getUnitQuantity()));
        holder.gystxt.setText(list.get(position).getSourceWarehouseName() + "");
        if (TextUtils.isEmpty(list.get(position).getRemark())) {
            holder.layout.setVisibility(View.VISIBLE);
            holder.bzImg2.setVisibility(View.GONE);
            holder.bzImg1.setVisibility(View.VISIBLE);
            holder.beizutxt.setText("");
            holder.beizhu.setText("");
        } else {
            holder.bzImg2.setVisibility(View.VISIBLE);
            holder.layout.setVisibility(View.VISIBLE);
            holder.beizutxt.setText("备注：" + list.get(position).getRemark());
            holder.bzImg1.setVisibility(View.GONE);
        }
        // Listeners read list.get(position) at tap time, so they get whatever element then sits at
        // the position this holder was bound to.
        holder.bzImg1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogShow.showDialog(list.get(position));
            }
        });

        holder.bzImg2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogShow.showDialog(list.get(position));
            }
        });

        // Nothing changes here; the callback gets the stored quantity plus one, so 2.5 is reported
        // as 3.5 and the caller must update and refresh.
        holder.jia_id.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                if (delProduct != null) {
                    delProduct.change(list.get(position), list.get(position).getUnitQuantity() + 1, position);

                }
            }
        });
        holder.jian_id.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // At least 1 is needed, so 1 goes to 0 while 0.5 shows a toast and is never
                // reported as negative.
                if (list.get(position).getUnitQuantity() >= 1) {
                    if (delProduct != null) {
                        delProduct.change(list.get(position), list.get(position).getUnitQuantity() - 1, position);
                    }
                } else {
                    ToastUtil.showShort("请输入正确数量");
                }
            }
        });

        // Every edit is reported while FragmentChuKu.flag is true and the field is not empty. The
        // text is parsed as double, and text that is not a number, such as a lone ".", shows a
        // toast.
        holder.countWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (delProduct != null) {
                    if (FragmentChuKu.flag) {
                        if (!TextUtils.isEmpty(holder.count.getText())) {
                            try {
                                // Unlike the other adapter nothing is truncated: typing "12.5"
                                // reports 12.5.
                                delProduct.change1(list.get(position), Double.valueOf("".equals(holder.count.getText().toString()) ? "0.00" : holder.count.getText().toString()), position);
                            } catch (NumberFormatException e) {
                                ToastUtil.showShort("请输入正确数量");
                            }
                        }
                    }
                }
            }
        };
        // Added only after the text is set, so binding never fires change1 itself.
        holder.count.addTextChangedListener(holder.countWatcher);

        // Deletion passes the item at the bound position; the callback must remove it and refresh.
        holder.del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (delProduct != null) {
                    delProduct.del(list.get(position));
                }
            }
        });

        // Puts the cursor after the last character, so for "3.00" it sits at index 4 and typing
        // appends.
        holder.count.setSelection(("" + holder.count.getText().toString()).length());
        // 限制输入最多两位小数，最长10个字符
        holder.count.setFilters(new InputFilter[]{new NumberDecimalFilter(2), new InputFilter.LengthFilter(10)});

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up the row's child views once per holder; countWatcher stays null until the first
     * bind.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView name_tv_id;
        TextView cangkutxt;
        EditText count;
        ImageView bzImg1;
        ImageView jia_id;
        ImageView jian_id;
        RelativeLayout layout1;
        TextView del;
        TextView beizutxt;
        TextView gystxt;
        ImageView bzImg2;
        TextView beizhu;
        RelativeLayout layout;
        TextWatcher countWatcher;


        public MyViewHolder(View itemView) {
            super(itemView);

            name_tv_id = itemView.findViewById(R.id.name_tv_id);
            cangkutxt = itemView.findViewById(R.id.cangkutxt);
            count = itemView.findViewById(R.id.count);
            bzImg1 = itemView.findViewById(R.id.bzimg1);
            bzImg2 = itemView.findViewById(R.id.bzimg2);
            jia_id = itemView.findViewById(R.id.jia_id);
            jian_id = itemView.findViewById(R.id.jian_id);
            del = itemView.findViewById(R.id.del);
            beizutxt = itemView.findViewById(R.id.beizutxt);
            gystxt = itemView.findViewById(R.id.gystxt);
            beizhu = itemView.findViewById(R.id.beizhu);
            layout = itemView.findViewById(R.id.relat1);
        }
    }

    public interface dialogShow {
        void showDialog(CartListBean cartListBean);
    }

    /**
     * change1 takes a double here because typed quantities may keep up to two decimals.
     */
    public interface DelProduct {
        void del(CartListBean cartListBean);

        void change(CartListBean item, float num, int position);

        void change1(CartListBean item, double num, int position);

        void beizhu(CartListBean item);
    }

    public void setDialogShow(dialogShow dialogShow) {
        this.dialogShow = dialogShow;
    }

    public void setDelProduct(DelProduct delProduct) {
        this.delProduct = delProduct;
    }


    //判断是否为整数，是则去掉小数部分
    public static String isInteger(String input) {
        // "3.00" gives 3.0 % 1 == 0 and returns "3", while "2.5" is returned unchanged. A null or
        // non-numeric input makes Float.valueOf throw.
        Float f = Float.valueOf(input);
        if ((f % 1) == 0) {
            int n = (int) Float.parseFloat(input);
            return n + "";
        } else {
            return input;
        }
    }


}
