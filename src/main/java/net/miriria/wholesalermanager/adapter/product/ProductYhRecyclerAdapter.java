/*
 * Lists the discounts of an order being made, one row per entry, showing its discount name and
 * display text in the product_yh_list_item layout. Row views are reused: inflation and view lookup
 * happen only when convertView is null. The Holder kept as the row's tag serves later calls.
 */
package net.miriria.wholesalermanager.adapter.product;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.base.baseadapter.HtBaseAdapter;
import net.miriria.wholesalermanager.bean.result.MakeOrderBean;

public class ProductYhRecyclerAdapter extends HtBaseAdapter<MakeOrderBean.DataBean.YHListBean> {
    public static Map<String, Object> map = new HashMap<>();

    static class Holder {

        TextView yhnamne, yhinfo;
    }


    public ProductYhRecyclerAdapter(Activity activity, List<MakeOrderBean.DataBean.YHListBean> list) {
        super(activity, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final MakeOrderBean.DataBean.YHListBean bean = getItem(position);
        final Holder holder;
        if (convertView == null) {
            holder = new Holder();
            convertView = layoutInflater.inflate(R.layout.product_yh_list_item, parent, false);
            holder.yhnamne = convertView.findViewById(R.id.yhnamne);
            holder.yhinfo = convertView.findViewById(R.id.yhinfo);

            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }

        // Both fields are set on every call, including for recycled rows, so a row never shows the
        // previous entry's text.
        holder.yhnamne.setText(bean.getDiscountName());
        holder.yhinfo.setText(bean.getShowText());


        return convertView;
    }


}
