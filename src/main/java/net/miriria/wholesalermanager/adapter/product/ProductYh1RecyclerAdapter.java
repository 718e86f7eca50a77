/*
 * Shows a list of wholesale discount entries, one row per bean, with its type name and display
 * text in the product_yh_list_item layout. getView uses the view-holder pattern. A new row is
 * inflated and its two text views are kept in a Holder tagged on the row. A recycled row gets its
 * Holder back from the tag.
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
import net.miriria.wholesalermanager.bean.result.product.ProuductListBean;

public class ProductYh1RecyclerAdapter extends HtBaseAdapter<ProuductListBean.CloudProductListBean.PFDiscountShowListBean> {
    public static Map<String, Object> map = new HashMap<>();

    static class Holder {
        TextView yhnamne, yhinfo;
    }


    public ProductYh1RecyclerAdapter(Activity activity, List<ProuductListBean.CloudProductListBean.PFDiscountShowListBean> list) {
        super(activity, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ProuductListBean.CloudProductListBean.PFDiscountShowListBean bean = getItem(position);
        final Holder holder;
        // Recycled rows skip inflation and view lookup, but both texts are still set on every
        // call, so no text from an earlier row remains.
        if (convertView == null) {
            holder = new Holder();
            convertView = layoutInflater.inflate(R.layout.product_yh_list_item, parent, false);
            holder.yhnamne = convertView.findViewById(R.id.yhnamne);
            holder.yhinfo = convertView.findViewById(R.id.yhinfo);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }

        holder.yhnamne.setText(bean.getTypeName());
        holder.yhinfo.setText(bean.getShowText());


        return convertView;
    }


}
