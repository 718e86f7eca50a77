/*
 * Binds cart lines into rows for a stock in/out list, showing name, unit and spec, quantity,
 * source warehouse and remark, and turns taps into callbacks. Quantities are not changed here. The
 * plus and minus buttons and the quantity field's loss of focus pass a proposed quantity and the
 * row position to the DelProduct listener, and the delete text passes the item, so the owner must
 * update the data and rebind. Both listeners are supplied through setters after construction.
 */
package net.miriria.wholesalermanager.adapter.churuku;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.adapter.product.ChuRuKuRecyclerAdapter;
import net.miriria.wholesalermanager.adapter.product.ProductYh1RecyclerAdapter;
import net.miriria.wholesalermanager.base.baserecycler.HtRecyclerBaseAdapter;
import net.miriria.wholesalermanager.bean.result.CartListBean;
import net.miriria.wholesalermanager.fragment.churuku.FragmentChuKu;
import net.miriria.wholesalermanager.util.ToastUtil;

public class CRKProductList2Adapter extends HtRecyclerBaseAdapter<CartListBean, CRKProductList2Adapter.ViewHolder> {

    /**
     * Receives the row's item when either remark icon is tapped. It is called without a null
     * check, so it must be set before a remark icon can be tapped.
     */
    private ChuRuKuRecyclerAdapter.dialogShow dialogShow;
    /**
     * Owner of quantity and delete actions. Every call site checks it for null, so with no
     * listener those taps do nothing.
     */
    private ChuRuKuRecyclerAdapter.DelProduct delProduct;

    private ProductYh1RecyclerAdapter productYh1RecyclerAdapter;


    public CRKProductList2Adapter(Activity activity, List<CartListBean> list) {
        super(activity, list);
        this.activity = activity;
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is still
        // passed so the row's XML layout params are applied.
        View itemView = layoutInflater.inflate(R.layout.product_churuku_list_item, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {

        final CartListBean bean = getItem(position);
        holder.name_tv_id.setText(bean.getProductName());
        holder.cangkutxt.setText("单位:" + bean.getUnitName() + "  规格:" + bean.getProduct().getSubTitle());
        // Shows the quantity to two decimals, e.g. 3 becomes "3.00".
        holder.count.setText("" + String.format("%.2f", bean.getUnitQuantity()));
        holder.gystxt.setText("" + bean.getSourceWarehouseName());
        // A null or empty remark hides the remark row. Otherwise the row is shown with the remark
        // text and bzImg1 is hidden.
        if (TextUtils.isEmpty(bean.getRemark())) {
            holder.layout.setVisibility(View.GONE);
        } else {
            holder.layout.setVisibility(View.GONE);
            holder.layout.setVisibility(View.VISIBLE);
            holder.beizutxt.setText(bean.getRemark());
            holder.bzImg1.setVisibility(View.GONE);
        }

        // Listeners are rebuilt on every bind so they capture this row's bean and position,
        // replacing those left on a recycled holder.
        holder.bzImg1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogShow.showDialog(bean);

            }
        });

        holder.bzImg2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogShow.showDialog(bean);
            }
        });


        holder.jia_id.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (delProduct != null) {
                    // Proposes quantity + 1, e.g. 2.0 becomes 3.0. The field shows the new value
                    // only after the owner rebinds.
                    delProduct.change(bean, bean.getUnitQuantity() + 1, position);
                }

            }
        });
        holder.jian_id.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Decreasing is allowed only from at least 1, so the proposal never goes below 0.
                // For example, 0.5 shows the toast instead of proposing -0.5.
                if (bean.getUnitQuantity() >= 1) {
                    if (delProduct != null) {
                        delProduct.change(bean, bean.getUnitQuantity() - 1, position);
                    }
                } else {
                    ToastUtil.showShort("请输入正确数量");
                }

            }
        });


        holder.count.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {//没有焦点时为!hasFocus
                    if (delProduct != null) {
                        // Typed quantities are reported only while FragmentChuKu.flag is set.
                        if (FragmentChuKu.flag) {
                            if (holder.count.getText() != null) {
                                try {
                                    // An empty field counts as "0.00". The text is parsed as a
                                    // double and truncated toward zero, so "2.75" is reported as
                                    // 2, and text such as "abc" raises the toast below.
                                    delProduct.change1(bean, (int) Double.parseDouble("".equals(holder.count.getText().toString()) ? "0.00" : holder.count.getText().toString()), position);
                                } catch (NumberFormatException e) {
                                    ToastUtil.showShort("请输入正确数量");
                                }
                            }
                        }
                    }
                }
            }
        });

        holder.del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (delProduct != null) {
                    // Removing the item from the list is left to the listener.
                    delProduct.del(bean);
                }

            }
        });

    }


    public void setDialogShow(ChuRuKuRecyclerAdapter.dialogShow dialogShow) {
        this.dialogShow = dialogShow;
    }

    public void setDelProduct(ChuRuKuRecyclerAdapter.DelProduct delProduct) {
        this.delProduct = delProduct;
    }

    /**
     * Looks up each row view once per inflation so that binds reuse the references.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView name_tv_id;
        EditText count;
        ImageView bzImg1, bzImg2, jia_id, jian_id;
        TextView del;
        TextView cangkutxt;
        TextView beizutxt, gystxt;
        RelativeLayout layout;

        ViewHolder(View itemView) {
            super(itemView);

            this.name_tv_id = itemView.findViewById(R.id.name_tv_id);
            this.cangkutxt = itemView.findViewById(R.id.cangkutxt);
            this.count = itemView.findViewById(R.id.count);
            this.bzImg1 = itemView.findViewById(R.id.bzimg1);
            this.bzImg2 = itemView.findViewById(R.id.bzimg2);
            this.jia_id = itemView.findViewById(R.id.jia_id);
            this.jian_id = itemView.findViewById(R.id.jian_id);
            this.del = itemView.findViewById(R.id.del);
            this.beizutxt = itemView.findViewById(R.id.beizutxt);
            this.gystxt = itemView.findViewById(R.id.gystxt);
            this.layout = itemView.findViewById(R.id.relat1);

        }
    }


    public interface DelProduct {
        void del1(CartListBean item);

        void beizhus(CartListBean item);

        void changes(CartListBean item, int count, int position);

        void change1s(CartListBean item, int count, int position);
    }

    public interface dialogShow {
        void showDialog(CartListBean item);
    }


    /**
     * Drops a zero fraction: "3.00" parses to 3.0, 3.0 % 1 is 0, so "3" is returned, while "2.5"
     * comes back unchanged. Non-numeric text throws NumberFormatException.
     */
    public static String isInteger(String input) {


        if (Float.valueOf(input) % 1 == 0) {

            int b = (int) Float.parseFloat(input);
            return b + "";
        }
        return "" + input;

    }


    public List<CartListBean> list1 = new ArrayList<>();
    public List<CartListBean> list2 = new ArrayList<>();


    private boolean flagse = false;


}
