/*
 * Lists the products of an order in a ListView and, while OrderInfoActivity.flag is true, lets the
 * user edit each unit price inline. Each bind records the row's line total in the public static
 * map under the product id as text, so other code can read the totals without going through the
 * adapter. editedPrices remembers typed prices so that rebound rows keep them. A typed price is
 * committed when the price field loses focus, which updates both maps. When the flag is false, the
 * rows show a read-only price and drop any remembered edit.
 */
package net.miriria.wholesalermanager.adapter.order;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.activity.order.OrderInfoActivity;
import net.miriria.wholesalermanager.base.baseadapter.HtBaseAdapter;
import net.miriria.wholesalermanager.bean.result.order.OrderInfoBean;
import net.miriria.wholesalermanager.util.ImageLoaderUtil;
import net.miriria.wholesalermanager.util.ToastUtil;

public class OrderInfoProductListAdapter extends HtBaseAdapter<OrderInfoBean.DataBean.OrderProductBean> {
    public OrderInfoProductListAdapter(Activity activity, List<OrderInfoBean.DataBean.OrderProductBean> list) {
        super(activity, list);
    }
     // Line total (price x count) per product id, updated when the price is edited
     public static Map<String,Object> map = new HashMap<>();
     // Unit price entered per product id, kept so a rebound row shows and totals the edited price
     // until the list leaves edit mode
     private final Map<String,Float> editedPrices = new HashMap<>();
    @Override

    public View getView(final int position, View convertView, ViewGroup parent) {
        final OrderInfoBean.DataBean.OrderProductBean bean = getItem(position);
        Holder holder ;
        if (convertView == null) {
            holder = new Holder();
            convertView = layoutInflater.inflate(R.layout.order_info_product_list_item, parent, false);
            holder.productImageView = convertView.findViewById(R.id.product_iv_id);
            holder.nameView = convertView.findViewById(R.id.name_tv_id);
            holder.priceView = convertView.findViewById(R.id.price_tv_id);
            holder.styleView = convertView.findViewById(R.id.style_tv_id);
            holder.priceEdit = convertView.findViewById(R.id.price_tv_id1);
            holder.numView = convertView.findViewById(R.id.num_tv_id);
            holder.barcode = convertView.findViewById(R.id.barcode);
            holder.id = convertView.findViewById(R.id.id);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }


        ImageLoaderUtil.displayImage(bean.getShowProductImage(), holder.productImageView);
        holder.nameView.setText(bean.getProductName());
        // Each bind writes the price times count under the id as text. Id 42 with price
        // 2.5 and count 4 stores "42" -> 10.0; a price edited earlier in this row is used instead.
        final Float editedPrice = editedPrices.get(""+bean.getId());
        if (editedPrice != null) {
            map.put(""+bean.getId(),editedPrice*bean.getCount());
        } else {
            map.put(""+bean.getId(),bean.getProductPrice()*bean.getCount());
        }
        final Holder finalHolder = holder;
        // The flag is read on every bind, so toggling it takes effect only when the list rebinds
        // its rows.
        if (OrderInfoActivity.flag){
            holder.priceEdit.setVisibility(View.VISIBLE);
            holder.priceView.setVisibility(View.GONE);
            if (editedPrice != null) {
                // Formatting with Locale.CHINA keeps a dot as the decimal separator, so the shown
                // text, e.g. "2.50", parses back with Float.parseFloat.
                holder.priceEdit.setText(String.format(Locale.CHINA,"%.2f",editedPrice));
            } else {
                holder.priceEdit.setText(String.format(Locale.CHINA,"%.2f",bean.getProductPrice()));
            }
            // This replaces any listener from an earlier bind of this recycled view, so focus loss
            // writes to the product now shown. Entering 3 for a count of 4 stores 12.0 as the
            // total and 3.0 as the edited price.
            holder.priceEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (!hasFocus){
                        // An empty or unparsable entry shows a toast and leaves both maps as they
                        // were, so the last valid total stays.
                        if(!finalHolder.priceEdit.getText().toString().equals("")){
                            try {
                                float price = Float.parseFloat(finalHolder.priceEdit.getText().toString());
                                map.put(""+bean.getId(),price*bean.getCount());
                                editedPrices.put(""+bean.getId(),price);
                            } catch (NumberFormatException e) {
                                ToastUtil.showShort("请输入正确的价格");
                            }
                        }else {
                            ToastUtil.showShort("请输入正确的价格");
                        }
                    }
                }
            });
        }else {
            holder.priceEdit.setVisibility(View.GONE);
            holder.priceView.setVisibility(View.VISIBLE);
            holder.priceView.setText(String.format(Locale.CHINA, "￥%.2f", bean.getPrice()));
            editedPrices.remove(""+bean.getId());
        }



        // styleView always shows the product price from the bean, unaffected by edits.
        holder.styleView.setText(String.format(Locale.CHINA, "￥%.2f", bean.getProductPrice()));
        holder.numView.setText(String.format("x%s%s", bean.getShowCount(),bean.getUnit()));
        holder.id.setText(""+bean.getPFProductS_Id());
        holder.barcode.setText(bean.getBarCode());
        return convertView;
    }

    static class Holder {
        ImageView productImageView;
        TextView nameView;
        TextView priceView,barcode,id;
        EditText priceEdit;
        TextView styleView;
        TextView numView;
    }
}
