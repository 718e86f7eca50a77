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
import net.miriria.wholesalermanager.base.baseadapter.HtBaseAdapter;
import net.miriria.wholesalermanager.bean.result.GetTHOrderBean;

/**
 * Each row renders a returned product with its subtotal (price × unit count) as a fixed price
 * label; this layout's editable price field stays hidden.
 */
public class THOrderInfoProductListAdapter extends HtBaseAdapter<GetTHOrderBean.ProductListBean> {
    /**
     * Static, so every instance of this adapter shares one map and it outlives the adapter. Keys
     * are product ids as strings; values are subtotals. A later row with the same id overwrites
     * the earlier value.
     */
    public static Map<String,Object> map = new HashMap<>();
    public THOrderInfoProductListAdapter(Activity activity, List<GetTHOrderBean.ProductListBean> list) {
        super(activity, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        GetTHOrderBean.ProductListBean bean = getItem(position);

        Holder holder;

        if (convertView == null){
            holder = new Holder();

            convertView = layoutInflater.inflate(R.layout.order_info_product_list_item, parent, false);
            holder.productImageView = (ImageView) convertView.findViewById(R.id.product_iv_id);
            holder.nameView = (TextView) convertView.findViewById(R.id.name_tv_id);
            holder.priceView = (TextView) convertView.findViewById(R.id.price_tv_id);
            holder.styleView = (TextView) convertView.findViewById(R.id.style_tv_id);
            holder.priceEdit = (EditText) convertView.findViewById(R.id.price_tv_id1);
            holder.numView = (TextView) convertView.findViewById(R.id.num_tv_id);

            convertView.setTag(holder);
        }else {
            holder = (Holder) convertView.getTag();
        }

        holder.nameView.setText(bean.getProductName());
        // Written on every getView, so the map only holds rows that have been drawn at least once.
        // Example: price 12.5 × unitCount 4 stores 50.0.
        map.put(bean.getId()+"",bean.getPrice()*bean.getUnitCount());
        holder.priceEdit.setVisibility(View.GONE);
        holder.priceView.setVisibility(View.VISIBLE);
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
