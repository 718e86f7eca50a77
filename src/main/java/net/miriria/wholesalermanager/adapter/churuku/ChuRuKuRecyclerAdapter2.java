/*
 * Binds cart lines into rows for checking items against expected quantities, each showing the
 * expected amount, the done amount and the source warehouse. A scanned line gets a red "(已)"
 * marker before its name and reports its full count as done, while an unscanned line reports 0.
 * Tapping the row body passes the item to DelProduct.change, and tapping the blank-remark icon
 * passes it to dialogShow. The owner supplies both listeners through the setters.
 */
package net.miriria.wholesalermanager.adapter.churuku;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.bean.result.CartListBean;

public class ChuRuKuRecyclerAdapter2 extends RecyclerView.Adapter<ChuRuKuRecyclerAdapter2.MyViewHolder> {

    /**
     * Kept by reference, so items and size follow the owner's list. Changes show after the owner
     * notifies the adapter.
     */
    private List<CartListBean> list;
    private Activity activity;
    private dialogShow dialogShow;
    private DelProduct delProduct;

    public static Map<String, Object> map = new HashMap<>();

    public ChuRuKuRecyclerAdapter2(Activity activity, List<CartListBean> list) {
        this.list = list;
        this.activity = activity;
    }


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // With a null root, layout params declared on the row's root in the XML are not applied.
        View v = View.inflate(activity, R.layout.product_churuku_list_item1, null);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {

        // The expected line appends getShowCount unformatted, while the scanned line below formats
        // it to two decimals. For example, 5.0 and "box" give "应:5.0box" here and "已:5.00box"
        // below.
        holder.ying_count.setText("应:" + list.get(position).getShowCount() + list.get(position).getUnitName());
        holder.gystxt.setText("" + list.get(position).getSourceWarehouseName());
        // For the scanned title, a product with a non-empty subtitle puts the subtitle after the
        // name with a space. With no subtitle, or no product at all, only the name follows the
        // marker.
        if (list.get(position).isScan()) {
            String str = "";
            if (list.get(position).getProduct() != null) {
                if (TextUtils.isEmpty(list.get(position).getProduct().getSubTitle())) {
                    str = "<font color='#FF0000'>(已)</font>" + list.get(position).getProductName() + "";
                } else {
                    str = "<font color='#FF0000'>(已)</font>" + list.get(position).getProductName() + " " + list.get(position).getProduct().getSubTitle();
                }
            } else {
                str = "<font color='#FF0000'>(已)</font>" + list.get(position).getProductName() + "";
            }
            // Html.fromHtml turns the font tag into a coloured span, so only the marker is red.
            holder.name_tv_id.setText(Html.fromHtml(str));

            holder.yi_count.setText("已:" + String.format("%.2f", list.get(position).getShowCount()) + list.get(position).getUnitName());
        } else {
            // Both the title and the done count are rewritten because a reused holder may hold a
            // scanned row's text and markup.
            holder.yi_count.setText("已:0" + list.get(position).getUnitName());
            holder.name_tv_id.setText(list.get(position).getProductName());
            if (list.get(position).getProduct() != null) {
                if (!TextUtils.isEmpty(list.get(position).getProduct().getSubTitle())) {
                    holder.name_tv_id.setText(list.get(position).getProductName() + " " + list.get(position).getProduct().getSubTitle());
                }
            }
        }
        // Passes the item at the position captured at bind time, which is the item that was there
        // when the row was last bound.
        holder.lin2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (delProduct != null) {
                    delProduct.change(list.get(position));
                }
            }
        });


        // The note area stays visible in both cases. Only the icons and the texts change: an empty
        // remark shows bzImg1, hides bzImg2 and clears beizhu and beizutxt, and a remark fills
        // beizutxt and hides bzImg1.
        if (TextUtils.isEmpty(list.get(position).getRemark())) {
            holder.layout.setVisibility(View.VISIBLE);
            holder.bzImg1.setVisibility(View.VISIBLE);
            holder.bzImg2.setVisibility(View.GONE);
            holder.beizhu.setText("");
            holder.beizutxt.setText("");

        } else {
            holder.bzImg2.setVisibility(View.VISIBLE);
            holder.layout.setVisibility(View.VISIBLE);
            holder.beizutxt.setText("备注：" + list.get(position).getRemark());
            holder.bzImg1.setVisibility(View.GONE);
        }

        holder.bzImg1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike delProduct, dialogShow is not null-checked here, so it must be set before
                // a blank-remark icon can be tapped.
                dialogShow.showDialog(list.get(position));
            }
        });

        holder.bzImg2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    public void setDialogShow(ChuRuKuRecyclerAdapter2.dialogShow dialogShow) {
        this.dialogShow = dialogShow;
    }

    public void setDelProduct(ChuRuKuRecyclerAdapter2.DelProduct delProduct) {
        this.delProduct = delProduct;
    }


    /**
     * Finds the row's views once per inflation so that binds can reuse them.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        LinearLayout lin2;
        TextView name_tv_id, yi_count, ying_count;

        TextView gystxt;
        RelativeLayout layout1, layout;
        EditText count;

        ImageView bzImg1, bzImg2;
        TextView beizutxt, cangkutxt;
        TextView beizhu;

        public MyViewHolder(View itemView) {
            super(itemView);
            lin2 = itemView.findViewById(R.id.lin2);
            name_tv_id = itemView.findViewById(R.id.name_tv_id);
            yi_count = itemView.findViewById(R.id.yi_count);
            ying_count = itemView.findViewById(R.id.ying_count);
            cangkutxt = itemView.findViewById(R.id.cangkutxt);
            bzImg1 = itemView.findViewById(R.id.bzimg1);
            bzImg2 = itemView.findViewById(R.id.bzimg2);
            beizutxt = itemView.findViewById(R.id.beizutxt);
            gystxt = itemView.findViewById(R.id.gystxt);
            beizhu = itemView.findViewById(R.id.beizhu);
            layout = itemView.findViewById(R.id.relat1);

        }
    }


    /**
     * Of these callbacks, this adapter calls only change, from the row tap.
     */
    public interface DelProduct {
        void del(CartListBean item);

        void beizhu(CartListBean item);

        void change(CartListBean item);

        void change1(CartListBean item, double count, int position);
    }

    public interface dialogShow {
        void showDialog(CartListBean item);
    }

    /**
     * Returns the integer form when the fraction is zero, e.g. "4.0" gives "4", and otherwise
     * returns the input as given, e.g. "4.5". Non-numeric text throws NumberFormatException.
     */
    public static String isInteger(String input) {


        if (Float.valueOf(input) % 1 == 0) {

            int b = (int) Float.parseFloat(input);
            return b + "";
        }
        return "" + input;

    }

}
