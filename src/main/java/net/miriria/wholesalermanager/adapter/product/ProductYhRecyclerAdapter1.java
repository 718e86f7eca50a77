/*
 * Lists the discount entries attached to one product in an order being made, showing each entry's
 * type name and display text. It inflates product_yh_list_item1, a different layout from the one
 * the sibling discount lists use. Row views are reused by keeping their two text views in a Holder
 * stored as the view's tag.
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

public class ProductYhRecyclerAdapter1 extends HtBaseAdapter<MakeOrderBean.DataBean.LsProductBean.DiscountShowListBean> {
    public static Map<String, Object> map = new HashMap<>();

    static class Holder {

        TextView yhnamne, yhinfo;
    }


    public ProductYhRecyclerAdapter1(Activity activity, List<MakeOrderBean.DataBean.LsProductBean.DiscountShowListBean> list) {
        super(activity, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final MakeOrderBean.DataBean.LsProductBean.DiscountShowListBean bean = getItem(position);
        final Holder holder;
        // Only a fresh row inflates and looks up its views; a recycled row takes its Holder from
        // the tag, and both texts are then bound again below.
        if (convertView == null) {
            holder = new Holder();
            convertView = layoutInflater.inflate(R.layout.product_yh_list_item1, parent, false);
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
