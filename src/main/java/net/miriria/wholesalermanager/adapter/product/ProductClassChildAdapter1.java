/*
 * Supplies a two-level expandable list of product classes, where each group is one entry of the
 * given list and its children come from that entry's own children list. Group rows show the name
 * indented by four spaces. When the entry has children, the name also carries a [ + ] or [ - ]
 * marker that follows the expanded state passed in by the list view. Child rows show their name,
 * and only entries with no further children show the select marker. Rows are recycled through
 * holders kept in the view tags, so a value written by one bind stays on the view until a later
 * bind overwrites it.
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
import net.miriria.wholesalermanager.bean.result.GetShopBehalfProductClassBean;
import net.miriria.wholesalermanager.widget.NestedExpandListView;

public class ProductClassChildAdapter1 extends BaseExpandableListAdapter {
    private LayoutInflater layoutInflater;
    private Context context;
    /**
     * Backing list read by every count and lookup; it is held as given, so a null list fails on
     * the first getGroupCount call.
     */
    private List<GetShopBehalfProductClassBean.DataBean.ChildrenBeanX.ChildrenBean> list;

    public ProductClassChildAdapter1(Context context, List<GetShopBehalfProductClassBean.DataBean.ChildrenBeanX.ChildrenBean> list) {
        this.context = context;
        this.list = list;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getGroupCount() {
        return list.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Groups without sub-classes may carry no children list at all
        if (list.get(groupPosition).getChildren() == null) {
            return 0;
        }
        return list.get(groupPosition).getChildren().size();
    }

    @Override
    public GetShopBehalfProductClassBean.DataBean.ChildrenBeanX.ChildrenBean getGroup(int groupPosition) {
        return list.get(groupPosition);
    }

    @Override
    public GetShopBehalfProductClassBean.DataBean.ChildrenBeanX.ChildrenBean.ChildrenBeanXX getChild(int groupPosition, int childPosition) {
        // The list view asks only for positions below getChildrenCount, which reports 0 for a null
        // children list, so this lookup is kept off such groups.
        return list.get(groupPosition).getChildren().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Positions double as ids; with hasStableIds returning false the list view does not rely
        // on them to track rows across data changes.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids repeat across groups, e.g. the first child of every group has id 0.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GetShopBehalfProductClassBean.DataBean.ChildrenBeanX.ChildrenBean bean = getGroup(groupPosition);
        GroupHolder holder;
        // A row is inflated only when there is no recycled view; otherwise the holder saved in the
        // tag supplies the existing title view.
        if (convertView == null) {
            holder = new GroupHolder();
            convertView = layoutInflater.inflate(R.layout.product_class_child_list_item, parent, false);
            holder.titleView = convertView.findViewById(R.id.title_id);
            convertView.setTag(holder);
        } else {
            holder = (GroupHolder) convertView.getTag();
        }
        // Size and color are applied on every bind, not only when the row is inflated.
        holder.titleView.setTextSize(14);
        holder.titleView.setTextColor(context.getResources().getColor(R.color.color_666666));

        // Example: an entry named Fruit with two children shows "    [ - ]Fruit" while expanded
        // and "    [ + ]Fruit" while collapsed; an entry with a null or empty children list shows
        // "    Fruit".
        if (bean.getChildren() != null && bean.getChildren().size() > 0) {
            if (isExpanded) {
                holder.titleView.setText(String.format("    [ - ]%s", bean.getName()));
            } else {
                holder.titleView.setText(String.format("    [ + ]%s", bean.getName()));
            }
        } else {
            holder.titleView.setText("    " + bean.getName());
        }
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        final GetShopBehalfProductClassBean.DataBean.ChildrenBeanX.ChildrenBean.ChildrenBeanXX bean = getChild(groupPosition, childPosition);
        ChildHolder holder;
        if (convertView == null) {
            holder = new ChildHolder();
            convertView = layoutInflater.inflate(R.layout.product_class_third_list_item, parent, false);
            holder.containerView = convertView.findViewById(R.id.item_container_id);
            holder.titleView = convertView.findViewById(R.id.title_id);
            holder.selectView = convertView.findViewById(R.id.select_class_id);
            holder.expandableListView = convertView.findViewById(R.id.sub_expand_list_view_id);
            convertView.setTag(holder);
        } else {
            holder = (ChildHolder) convertView.getTag();
        }
        // A null children list and an empty one are both treated as a leaf.
        if (bean.getChildren() == null || bean.getChildren().size() <= 0) {
            //已经是最子级，则直接显示自己
            holder.titleView.setText(bean.getName());
            // All three visibilities are set here because the view may be a recycled row from a
            // different entry.
            holder.containerView.setVisibility(View.VISIBLE);
            holder.expandableListView.setVisibility(View.GONE);
            holder.selectView.setVisibility(View.VISIBLE);
        } else {
            // For entries that have their own children, only the title and the select marker
            // change in this branch.
            holder.titleView.setText(bean.getName());
            holder.selectView.setVisibility(View.GONE);
        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child reports itself selectable, so child clicks reach the list view's child click
        // handling.
        return true;
    }

    static class GroupHolder {
        TextView titleView;
    }

    /**
     * Views looked up once at inflation and reused on every later bind of the same row.
     */
    static class ChildHolder {
        RelativeLayout containerView;
        TextView titleView;
        TextView selectView;
        NestedExpandListView expandableListView;
    }
}
