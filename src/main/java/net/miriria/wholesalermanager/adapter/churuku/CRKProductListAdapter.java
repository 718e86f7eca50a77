/*
 * Shows category entries in a list as the name followed by the product count, with a different
 * background for the position last given to setCurrentItem. Rows are reused through a Holder
 * stored as the view's tag.
 */
package net.miriria.wholesalermanager.adapter.churuku;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.base.baseadapter.HtBaseAdapter;
import net.miriria.wholesalermanager.bean.result.TopCategoryListBean;

public class CRKProductListAdapter extends HtBaseAdapter<TopCategoryListBean> {

    private boolean isClick = false;
    /**
     * -1 matches no position, so by default no row is highlighted. A new value takes effect only
     * when rows are redrawn.
     */
    private int mCurrentItem = -1;

    public CRKProductListAdapter(Activity activity, List<TopCategoryListBean> list) {
        super(activity, list);
    }

    @Override

    public View getView(final int position, View convertView, ViewGroup parent) {
        Holder holder = null;
        if (convertView == null) {
            holder = new Holder();
            convertView = layoutInflater.inflate(R.layout.product_class_list_item, parent, false);
            holder.productListName = convertView.findViewById(R.id.class_id);
            holder.linearLayout = convertView.findViewById(R.id.container_id);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        // Both branches set a colour because a reused row may still carry the highlight from
        // another position.
        if (mCurrentItem == position) {
            holder.linearLayout.setBackgroundColor(activity.getResources().getColor(R.color.back2));
        } else {
            holder.linearLayout.setBackgroundColor(activity.getResources().getColor(R.color.back3));
        }
        // For example, the name "Fruit" with count 12 shows "Fruit 12".
        holder.productListName.setText(list.get(position).getName() + " " + list.get(position).getProductCount());
        return convertView;
    }


    public void setCurrentItem(int currentItem) {
        mCurrentItem = currentItem;
    }

    public void setClick(boolean click) {
        isClick = click;
    }

    /**
     * list holder
     */
    static class Holder {
        TextView productListName;
        LinearLayout linearLayout;
    }
}
