/*
 * Renders the third and fourth levels inside the nested list of a ProductClassAdapter second-level
 * row: groups are ChildrenBean items and children are ChildrenBeanXX items. It sets no listeners
 * of its own. Clicks on its rows are caught by the group and child listeners that
 * ProductClassAdapter puts on the hosting NestedExpandListView.
 */
package net.miriria.wholesalermanager.adapter.product;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.bean.result.product.ClassListBean;
import net.miriria.wholesalermanager.widget.NestedExpandListView;

public class ProductClassChildAdapter extends BaseExpandableListAdapter {
    private Context context;
    private LayoutInflater layoutInflater;
    private List<ClassListBean.DataBean.ChildrenBeanX.ChildrenBean> list;

    public ProductClassChildAdapter(Context context, List<ClassListBean.DataBean.ChildrenBeanX.ChildrenBean> list) {
        this.context = context;
        this.list = list;
        this.layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getGroupCount() {
        return list.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A third-level item with null children has no child rows.
        List<ClassListBean.DataBean.ChildrenBeanX.ChildrenBean.ChildrenBeanXX> children = list.get(groupPosition).getChildren();
        return children == null ? 0 : children.size();
    }

    @Override
    public ClassListBean.DataBean.ChildrenBeanX.ChildrenBean getGroup(int groupPosition) {
        return list.get(groupPosition);
    }

    @Override
    public ClassListBean.DataBean.ChildrenBeanX.ChildrenBean.ChildrenBeanXX getChild(int groupPosition, int childPosition) {
        // Called only for positions below getChildrenCount, so a null children list is never
        // indexed.
        return list.get(groupPosition).getChildren().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are positions, unstable across data changes as hasStableIds states.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        final ClassListBean.DataBean.ChildrenBeanX.ChildrenBean bean = getGroup(groupPosition);
        GroupHolder holder;
        if (convertView == null) {
            holder = new GroupHolder();
            // Reuses the top-level group layout, but only the title is looked up and bound; the
            // select view is left as the layout defines it.
            convertView = layoutInflater.inflate(R.layout.product_class_child_list_item, parent, false);
            holder.titleView = convertView.findViewById(R.id.title_id);
            convertView.setTag(holder);
        } else {
            holder = (GroupHolder) convertView.getTag();
        }

        // The marker reflects isExpanded from the nested list, e.g. "[ + ]Drinks" while collapsed;
        // a group without children shows just its name.
        if (bean.getChildren() != null && bean.getChildren().size() > 0) {
            if (isExpanded) {
                holder.titleView.setText(String.format("[ - ]%s", bean.getName()));
            } else {
                holder.titleView.setText(String.format("[ + ]%s", bean.getName()));
            }
        } else {
            holder.titleView.setText(bean.getName());
        }

        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ClassListBean.DataBean.ChildrenBeanX.ChildrenBean.ChildrenBeanXX bean = getChild(groupPosition, childPosition);
        ChildHolder holder;
        if (convertView == null) {
            holder = new ChildHolder();
            // Fourth-level rows reuse the second-level row layout, including its nested list,
            // which this adapter only hides and never fills.
            convertView = layoutInflater.inflate(R.layout.product_class_third_list_item, parent, false);
            holder.containerView = convertView.findViewById(R.id.item_container_id);
            holder.titleView = convertView.findViewById(R.id.title_id);
            holder.selectView = convertView.findViewById(R.id.select_class_id);
            holder.expandableListView = convertView.findViewById(R.id.sub_expand_list_view_id);
            convertView.setTag(holder);
        } else {
            holder = (ChildHolder) convertView.getTag();
        }

        // An item that has children hides its select view and shows its plain name without a
        // marker. A leaf makes sure the container is visible, hides the unused nested list and
        // shows the select view.
        if (bean.getChildren() != null && bean.getChildren().size() > 0) {
            holder.titleView.setText(bean.getName());
            holder.selectView.setVisibility(View.GONE);
        } else {
            holder.titleView.setText(bean.getName());
            holder.containerView.setVisibility(View.VISIBLE);
            holder.expandableListView.setVisibility(View.GONE);
            holder.selectView.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets the hosting list deliver child clicks to the OnChildClickListener
        // that ProductClassAdapter installs.
        return true;
    }

    static class GroupHolder {
        TextView titleView;
    }

    static class ChildHolder {
        RelativeLayout containerView;
        TextView titleView;
        TextView selectView;
        NestedExpandListView expandableListView;
    }

}
