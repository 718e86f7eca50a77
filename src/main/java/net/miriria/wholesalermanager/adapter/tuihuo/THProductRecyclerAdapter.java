/*
 * Binds a list of product rows to recycled list-item views, showing name, unit price, quantity and
 * a line total, and forwards taps on three parts of each row to one registered DelProduct
 * listener. getView inflates a row once, caches its subviews in a Holder stored as the view tag,
 * then refills the text and listeners on every call. A static helper also trims a numeric string's
 * zero fractional part.
 */
package net.miriria.wholesalermanager.adapter.tuihuo;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.base.SelectproductBean;
import net.miriria.wholesalermanager.base.baseadapter.HtBaseAdapter;

public class THProductRecyclerAdapter extends HtBaseAdapter<SelectproductBean.RowsBean> {

    public static Map<String,Object> map = new HashMap<>();
    private DelProduct delProduct;

    public THProductRecyclerAdapter(Activity context, List<SelectproductBean.RowsBean> list) {
        super(context, list);
    }


    /**
     * Listeners are set again on every call, even for a recycled row, so each closure captures
     * this call's bean and position and not those of the row the view showed before.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        final SelectproductBean.RowsBean bean = getItem(position);
        Holder holder = null;
        if (convertView == null) {
            holder = new Holder();
            convertView = layoutInflater.inflate(R.layout.th_product_list_item, parent, false);
            holder.layout = convertView.findViewById(R.id.layout);
            holder.unit = convertView.findViewById(R.id.unit);
            holder.delBtn = convertView.findViewById(R.id.del);
            holder.beizhu = convertView.findViewById(R.id.beizhu);
            holder.productName = convertView.findViewById(R.id.poudect_name);
            holder.oldPrice = convertView.findViewById(R.id.name_tv_id);
            holder.newPrice = convertView.findViewById(R.id.name_tv_id2);
            holder.numView = convertView.findViewById(R.id.count_tv_id2);
            holder.oldNum = convertView.findViewById(R.id.count_tv_id);
            holder.allPrice = convertView.findViewById(R.id.count_tv_id3);
            holder.youhuiPrice = convertView.findViewById(R.id.count_tv_id1);

            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        holder.beizhu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (delProduct != null) {
                    delProduct.beizhu(bean, position);
                }
            }
        });
        holder.delBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (delProduct != null) {
                    delProduct.del(bean);
                }
            }
        });
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (delProduct != null) {
                    delProduct.change(bean, position);
                }
            }
        });
        // Name and style are joined with no separator.
        holder.productName.setText(list.get(position).getProductName() + list.get(position).getStyleName());

        // Locale.CHINA fixes the decimal point, so a price1 of 12.5 shows as ￥12.50.
        holder.newPrice.setText("￥" + String.format(Locale.CHINA, "%.2f", list.get(position).getPrice1()));
        holder.numView.setText(String.format(Locale.CHINA, "%.2f", list.get(position).getShowCount()));

        holder.unit.setText(list.get(position).getUnit());
        // The total uses the unrounded values, so a count of 3 at 12.5 shows ￥  37.50; it can
        // differ from multiplying the rounded figures shown.
        double allprice = list.get(position).getShowCount() * list.get(position).getPrice1();
        holder.allPrice.setText(String.format(Locale.CHINA, "￥  %.2f", allprice));

        return convertView;
    }

    /**
     * Caches the row's subviews so a recycled row skips findViewById.
     */
    static class Holder {
        TextView oldPrice;
        TextView newPrice;
        TextView productName;
        TextView numView;
        TextView oldNum;
        TextView unit;
        TextView allPrice;
        TextView youhuiPrice;
        TextView delBtn;
        TextView beizhu;
        LinearLayout layout;
    }

    /**
     * Until this is called, or after passing null, taps on any row are ignored.
     */
    public void setDelProduct(DelProduct delProduct) {
        this.delProduct = delProduct;
    }

    /**
     * del gets only the row's item, while change (whole-row tap) and beizhu get the item and its
     * adapter position.
     */
    public interface DelProduct {
        void del(SelectproductBean.RowsBean data);

        void change(SelectproductBean.RowsBean data, int position);

        void beizhu(SelectproductBean.RowsBean data, int position);
    }
    /**
     * 判断输入框输入的是否为整数，是输出整数类型字符串，否输出小数类型字符串
     *
     * @param inputString 输入框输入的字符串或ListView展示的字符串
     * @return 输出整数类型或小数类型字符串
     */
    public static String isInteger(String inputString) {
        // Throws NumberFormatException for non-numeric text and NullPointerException for null.
        float floatNum = Float.valueOf(inputString);
        //判断输入框输入的值是否为整数
        boolean isInteger = (floatNum % 1 == 0);
        // A zero remainder mod 1 means no fractional part: "3.0" returns "3", while "2.50" is
        // returned unchanged as "2.50".
        if (isInteger) {
            int integerNum = (int)Float.parseFloat(inputString);
            return integerNum + "";
        } else {
            return inputString;
        }
    }
}
