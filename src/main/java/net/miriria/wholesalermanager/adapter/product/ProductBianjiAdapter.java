/*
 * Shows a product's style specs for editing, one item_product_bj_guige row per style, with the
 * spec name in a TextView and the id and weight in EditTexts. Views are inflated once per recycled
 * row and kept in a Holder tag.
 */
package net.miriria.wholesalermanager.adapter.product;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.util.List;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.base.baseadapter.HtBaseAdapter;
import net.miriria.wholesalermanager.bean.result.product.ProductInfoBean;

/**
 * 商品编辑规格列表
 */
public class ProductBianjiAdapter extends HtBaseAdapter<ProductInfoBean.DataBean.ProductStyleListBean> {

    public ProductBianjiAdapter(Activity activity, List<ProductInfoBean.DataBean.ProductStyleListBean> list) {
        super(activity, list);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ProductInfoBean.DataBean.ProductStyleListBean bean = getItem(position);
        Holder holder;
        // Only a row that is not recycled is inflated; otherwise the cached Holder is read back
        // from the tag.
        if (convertView == null) {
            holder = new Holder();
            convertView = layoutInflater.inflate(R.layout.item_product_bj_guige, parent, false);
            holder.name = convertView.findViewById(R.id.name);
            holder.skutxt = convertView.findViewById(R.id.skutxt);
            holder.wlzl = convertView.findViewById(R.id.wlzl);

            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        holder.name.setText(bean.getParaName());
        // Appending "" turns the number into text. If getId returns an int, passing it directly
        // would make setText treat it as a string resource id.
        holder.skutxt.setText(bean.getId() + "");
        // The weight is written into an editable field, but this adapter does not copy typed
        // values back to the bean.
        holder.wlzl.setText(bean.getWeigth() + "");
        return convertView;
    }

    static class Holder {
        TextView name;
        EditText skutxt, wlzl;
    }
}
