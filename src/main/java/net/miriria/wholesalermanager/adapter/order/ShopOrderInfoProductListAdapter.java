/*
 * Shows an order's products. When ShopOrderInfoActivity1.flag is set, each row's price can be
 * edited. Every bind writes price × count into the static map under the product id string, using a
 * price held in editedPrices in place of the listed one. When the price field loses focus, the
 * input is parsed and both maps are updated. Binding a row while the flag is off drops that
 * product's edited price. The map is static, so all instances share it and it outlives any one
 * adapter.
 */
package net.miriria.wholesalermanager.adapter.order;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.activity.order.ShopOrderInfoActivity1;
import net.miriria.wholesalermanager.base.baseadapter.HtBaseAdapter;
import net.miriria.wholesalermanager.bean.result.order.ShopOrderInfoBean;
import net.miriria.wholesalermanager.util.ImageLoaderUtil;
import net.miriria.wholesalermanager.util.ToastUtil;

public class ShopOrderInfoProductListAdapter extends HtBaseAdapter<ShopOrderInfoBean.DataBean.OrderProductBean> {
    private int touchItemPosition = -1;
    private float pric=0;
    /** Prices edited in this adapter until it leaves edit mode, keyed by product id as a string. */
    private final Map<String, Float> editedPrices = new HashMap<>();

    /**
     * Line totals keyed by product id string. This class adds and overwrites entries but never
     * removes them.
     */
    public static Map<String, Object> map = new HashMap<>();

    public ShopOrderInfoProductListAdapter(Activity activity, List<ShopOrderInfoBean.DataBean.OrderProductBean> list) {
        super(activity, list);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ShopOrderInfoBean.DataBean.OrderProductBean bean = getItem(position);
        pric=0;
        final Holder holder;
        if (convertView == null) {
            holder = new Holder();
            convertView = layoutInflater.inflate(R.layout.order_info_product_list_item, parent, false);
            holder.productImageView = convertView.findViewById(R.id.product_iv_id);
            holder.linearLayout = convertView.findViewById(R.id.lin123);
            holder.nameView = convertView.findViewById(R.id.name_tv_id);
            holder.id = convertView.findViewById(R.id.id);
            holder.spmtxt=convertView.findViewById(R.id.spmtxt);
            holder.barcode = convertView.findViewById(R.id.barcode);
            holder.idtxt=convertView.findViewById(R.id.idtxt);
            holder.priceView = convertView.findViewById(R.id.price_tv_id);
            holder.priceEdit = convertView.findViewById(R.id.price_tv_id1);
            holder.styleView = convertView.findViewById(R.id.style_tv_id);
            holder.numView = convertView.findViewById(R.id.num_tv_id);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        ImageLoaderUtil.displayImage(bean.getShowProductImage(), holder.productImageView);
        holder.nameView.setText(bean.getProductName());
        holder.idtxt.setVisibility(View.GONE);
        holder.id.setVisibility(View.GONE);
        holder.spmtxt.setText("条码:");
        holder.barcode.setText(bean.getBarCode());
        // Rebinding sets the entry to the price times count. For example, 12.5 × 4 =
        // 50.0. A price edited earlier in this adapter is used in place of the listed price.
        Float editedPrice = editedPrices.get(bean.getId() + "");
        float shownPrice = editedPrice != null ? editedPrice : bean.getProductPrice();
        map.put(bean.getId() + "", shownPrice * bean.getCount());

        // The mode is read at bind time, so rows already on screen keep their mode until they are
        // rebound.
        if (ShopOrderInfoActivity1.flag) {
            holder.priceEdit.setVisibility(View.VISIBLE);
            holder.priceView.setVisibility(View.GONE);
            // Locale.CHINA writes '.' as the decimal separator, so Float.parseFloat can read the
            // shown text back. For example, 12.5 shows as "12.50".
            holder.priceEdit.setText(String.format(Locale.CHINA, "%.2f", shownPrice));
            // A view holds only one focus listener, so a recycled row's new listener replaces the
            // old one and refers to the bean bound last.
            holder.priceEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    // Acts only on focus loss. For example, "8" with count 4 stores 8.0 in
                    // editedPrices and 32.0 in map. Empty or unparsable text shows a toast and
                    // changes neither map, so the earlier total stays.
                    if (!hasFocus) {
                        if (!holder.priceEdit.getText().toString().equals("")) {
                            try {
                                float newPrice = Float.parseFloat(holder.priceEdit.getText().toString());
                                editedPrices.put(bean.getId() + "", newPrice);
                                map.put(bean.getId() + "", newPrice * bean.getCount());
                            } catch (NumberFormatException e) {
                                ToastUtil.showShort("请输入正确的价格");
                            }
                        } else {
                            ToastUtil.showShort("请输入正确的价格");
                        }
                    }
                }
            });
        } else {
            holder.priceEdit.setVisibility(View.GONE);
            holder.priceView.setVisibility(View.VISIBLE);
            // Read mode shows the bean's total price, not the price × count that was put into the
            // map.
            holder.priceView.setText(String.format(Locale.CHINA, "￥%.2f", bean.getTotalPrice()));
            // Dropping the edit means the next time edit mode is on, the field starts from the
            // listed price.
            editedPrices.remove(bean.getId() + "");
        }
        // Always shows the listed unit price, even after the price has been edited.
        holder.styleView.setText(formatPriceOrMoney(bean.getProductPrice()));
        holder.numView.setText(String.format("x%s%s", bean.getCount(), bean.getUnit()));
        return convertView;
    }

    /**
     * Adds "￥" and rounds to two decimals. For example, 3.456 gives "￥3.46".
     */
    private String formatPriceOrMoney(float priceOrMoney) {
        return String.format(Locale.CHINA, "￥%.2f", priceOrMoney);
    }

    static class Holder {
        ImageView productImageView;
        LinearLayout linearLayout;
        TextView nameView;
        TextView id;
        TextView barcode;
        TextView spmtxt;
        TextView idtxt;
        TextView styleView;
        TextView priceView;
        EditText priceEdit;
        TextView numView;
    }
}
