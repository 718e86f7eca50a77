package net.miriria.wholesalermanager.adapter.tuihuo;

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
import net.miriria.wholesalermanager.activity.tuihuo.OrderThInfoActivity;
import net.miriria.wholesalermanager.base.baseadapter.HtBaseAdapter;
import net.miriria.wholesalermanager.bean.result.GetTHOrderBean;
import net.miriria.wholesalermanager.util.ToastUtil;

/**
 * Each row renders a returned product with its price in the row's unit (price × unit count) as a
 * fixed price label, or, while OrderThInfoActivity.flag is set, in an editable price field.
 */
public class THOrderInfoProductListAdapter extends HtBaseAdapter<GetTHOrderBean.ProductListBean> {
    /**
     * Static, so every instance of this adapter shares one map and it outlives the adapter. Keys
     * are line ids as strings; values are the prices in the row's unit, as edited. A later row
     * with the same id shares the earlier value.
     */
    public static Map<String,Object> map = new HashMap<>();
    public THOrderInfoProductListAdapter(Activity activity, List<GetTHOrderBean.ProductListBean> list) {
        super(activity, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        final GetTHOrderBean.ProductListBean bean = getItem(position);

        Holder holder;

        if (convertView == null){
            holder = new Holder();

            convertView = layoutInflater.inflate(R.layout.order_info_product_list_item, parent, false);
            holder.productImageView = convertView.findViewById(R.id.product_iv_id);
            holder.nameView = convertView.findViewById(R.id.name_tv_id);
            holder.priceView = convertView.findViewById(R.id.price_tv_id);
            holder.styleView = convertView.findViewById(R.id.style_tv_id);
            holder.priceEdit = convertView.findViewById(R.id.price_tv_id1);
            holder.numView = convertView.findViewById(R.id.num_tv_id);

            convertView.setTag(holder);
        }else {
            holder = (Holder) convertView.getTag();
        }

        holder.nameView.setText(bean.getProductName());
        // Written the first time a row is drawn, so the map only holds rows that have been drawn at
        // least once, and a redraw keeps an edited value.
        // Example: price 12.5 × unitCount 4 stores 50.0.
        if (!map.containsKey(bean.getId()+"")) {
            map.put(bean.getId()+"",bean.getPrice()*bean.getUnitCount());
        }
        final EditText priceEdit = holder.priceEdit;
        if (OrderThInfoActivity.flag) {
            holder.priceEdit.setVisibility(View.VISIBLE);
            holder.priceView.setVisibility(View.GONE);
            holder.priceEdit.setText(String.format(Locale.CHINA, "%.2f", map.get(bean.getId() + "")));
            // As in OrderInfoProductListAdapter, the typed price reaches the map when the field
            // loses focus.
            holder.priceEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (!hasFocus) {
                        if (!priceEdit.getText().toString().equals("")) {
                            try {
                                map.put(bean.getId() + "", Float.parseFloat(priceEdit.getText().toString()));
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
        }
        // Locale.CHINA keeps a dot as the decimal separator whatever the device locale is. The
        // 50.0 above shows as "￥50.00".
        holder.priceView.setText(String.format(Locale.CHINA, "￥%.2f", bean.getPrice()*bean.getUnitCount()));
        holder.styleView.setText(bean.getProductStyleName());
        holder.numView.setText(String.format("x%s%s", bean.getShowNum(), bean.getUnitName()));

        return convertView;
    }

    static class Holder{
        ImageView productImageView; //产品照片
        TextView nameView; //产品名称
        TextView priceView; //产品价格
        EditText priceEdit; //产品价格
        TextView styleView; //产品规格
        TextView numView;
    }
}
