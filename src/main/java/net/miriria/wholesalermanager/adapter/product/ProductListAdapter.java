/*
 * Feeds a ListView of product category names and highlights one of them. getView paints the row at
 * mCurrentItem with the back2 color and every other row with back3, so the highlight follows the
 * index that setCurrentItem last stored. The background is set on every bind, so a recycled row
 * that was highlighted is repainted for its new position.
 */
package net.miriria.wholesalermanager.adapter.product;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.base.baseadapter.HtBaseAdapter;
import net.miriria.wholesalermanager.bean.result.product.ProductfenleiBean;

public class ProductListAdapter extends HtBaseAdapter<ProductfenleiBean.DataBean> {
    /**
     * -1 matches no position, so no row is highlighted until setCurrentItem is called.
     */
    private int mCurrentItem = -1;
    private boolean isClick = false;

    public ProductListAdapter(Activity activity, List<ProductfenleiBean.DataBean> list) {
        super(activity, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        if (convertView == null) {
            holder = new Holder();
            convertView = layoutInflater.inflate(R.layout.product_class_list_item, parent, false);
            holder.productListName = convertView.findViewById(R.id.class_id);
            holder.linearLayout = convertView.findViewById(R.id.container_id);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        if (mCurrentItem == position) {
            holder.linearLayout.setBackgroundColor(activity.getResources().getColor(R.color.back2));
        } else {
            holder.linearLayout.setBackgroundColor(activity.getResources().getColor(R.color.back3));
        }
        holder.productListName.setText(list.get(position).getName());

        return convertView;
    }

    static class Holder {
        TextView productListName;
        LinearLayout linearLayout;
    }

    /**
     * Only stores the index; rows already on screen change color when they are next drawn, e.g.
     * after notifyDataSetChanged.
     */
    public void setCurrentItem(int item) {
        mCurrentItem = item;
    }

    public void setClick(boolean isClick){
        this.isClick = isClick;
    }
}
