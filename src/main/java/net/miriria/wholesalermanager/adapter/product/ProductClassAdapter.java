/*
 * Drives a two-level ExpandableListView of product classes from a list of ClassListBean.DataBean.
 * Each second-level row embeds its own NestedExpandListView, backed by ProductClassChildAdapter,
 * which shows the third and fourth levels. Top groups take their "[ + ]"/"[ - ]" marker from the
 * list view's own expand state. Second-level rows keep their open state in the bean's open flag,
 * which ChildClick flips before calling notifyDataSetChanged. Picks at all four levels go to one
 * ProductSubClassDialogCallback: SelectClick serves the top two levels, and listeners set on the
 * nested list serve the lower two.
 */
package net.miriria.wholesalermanager.adapter.product;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import java.util.List;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.bean.result.product.ClassListBean;
import net.miriria.wholesalermanager.widget.NestedExpandListView;

public class ProductClassAdapter extends BaseExpandableListAdapter {
    private Context context;
    private LayoutInflater layoutInflater;
    private List<ClassListBean.DataBean> list;
    /**
     * Null until setProductSubClassDialogCallback is called, and every click path checks it first,
     * so clicks before that report nothing.
     */
    private ProductSubClassDialogCallback productSubClassDialogCallback;

    public ProductClassAdapter(Context context, List<ClassListBean.DataBean> list) {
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
        // A group with null children has no child rows.
        return list.get(groupPosition).getChildren() == null ? 0 : list.get(groupPosition).getChildren().size();
    }

    @Override
    public ClassListBean.DataBean getGroup(int groupPosition) {
        return list.get(groupPosition);
    }

    @Override
    public ClassListBean.DataBean.ChildrenBeanX getChild(int groupPosition, int childPosition) {
        // Assumes the group's children list is non-null; the list view only asks for positions
        // below getChildrenCount, which is 0 for a null list.
        return list.get(groupPosition).getChildren().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, so children of different groups share ids; hasStableIds
        // returning false tells the list view not to rely on them.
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
        final ClassListBean.DataBean bean = getGroup(groupPosition);
        GroupHolder holder;
        if (convertView == null) {
            holder = new GroupHolder();
            // The view holder is stored as the row's tag so recycled rows skip the findViewById
            // lookups.
            convertView = layoutInflater.inflate(R.layout.product_class_child_list_item, parent, false);
            holder.titleView = convertView.findViewById(R.id.title_id);
            holder.selectView = convertView.findViewById(R.id.select_class_id);
            convertView.setTag(holder);
        } else {
            holder = (GroupHolder) convertView.getTag();
        }

        // Only a group with at least one child gets a marker and hides its select view; a leaf
        // group shows the select view so it can be picked directly. For example, an expanded group
        // named "Food" reads "[ - ]Food".
        if (bean.getChildren() != null && bean.getChildren().size() > 0) {
            if (isExpanded) {
                holder.titleView.setText(String.format("[ - ]%s", bean.getName()));
            } else {
                holder.titleView.setText(String.format("[ + ]%s", bean.getName()));
            }
            holder.selectView.setVisibility(View.GONE);
        } else {
            holder.titleView.setText(bean.getName());
            holder.selectView.setVisibility(View.VISIBLE);
        }

        // The listener is replaced on every bind so a recycled row reports its current bean; beanX
        // is null so only the DataBean overload fires.
        holder.selectView.setOnClickListener(new SelectClick(bean, null));

        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ClassListBean.DataBean.ChildrenBeanX beanX = getChild(groupPosition, childPosition);
        ChildHolder holder;
        if (convertView == null) {
            holder = new ChildHolder();
            convertView = layoutInflater.inflate(R.layout.product_class_third_list_item, parent, false);
            holder.titleView = convertView.findViewById(R.id.title_id);
            holder.selectView = convertView.findViewById(R.id.select_class_id);
            holder.expandableListView = convertView.findViewById(R.id.sub_expand_list_view_id);
            convertView.setTag(holder);
        } else {
            holder = (ChildHolder) convertView.getTag();
        }

        // A fresh ProductClassChildAdapter is built on each bind from this row's own children,
        // because the nested list may have been recycled from another row.
        if (beanX.getChildren() != null && beanX.getChildren().size() > 0) {
            ProductClassChildAdapter thirdClassAdapter = new ProductClassChildAdapter(context, beanX.getChildren());
            holder.expandableListView.setAdapter(thirdClassAdapter);

            holder.selectView.setVisibility(View.GONE);
            holder.titleView.setOnClickListener(new ChildClick(beanX));

            // Nested list visibility follows the bean's open flag, not isExpanded, because the
            // nested list sits inside the child row rather than being expanded by the outer list.
            if (beanX.isOpen()) {
                holder.titleView.setText(String.format("[ - ]%s", beanX.getName()));
                holder.expandableListView.setVisibility(View.VISIBLE);
            } else {
                holder.titleView.setText(String.format("[ + ]%s", beanX.getName()));
                holder.expandableListView.setVisibility(View.GONE);
            }

        } else {
            holder.titleView.setText(beanX.getName());
            // A leaf row drops any ChildClick left on a recycled title and stops the title from
            // taking clicks.
            holder.titleView.setOnClickListener(null);
            holder.titleView.setClickable(false);
            holder.expandableListView.setVisibility(View.GONE);
            holder.selectView.setVisibility(View.VISIBLE);
        }

        // Reports the second-level bean whether or not it has children; for rows with children the
        // select view is hidden, so this only fires for leaves.
        holder.selectView.setOnClickListener(new SelectClick(null, beanX));

        // The group is read back from the nested list's own adapter and cast to ChildrenBean, the
        // element type given to ProductClassChildAdapter. Returning false leaves the click
        // unconsumed, so the nested group still expands or collapses.
        holder.expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                ClassListBean.DataBean.ChildrenBeanX.ChildrenBean childrenBeanX = (ClassListBean.DataBean.ChildrenBeanX.ChildrenBean) parent.getExpandableListAdapter().getGroup(groupPosition);
                if (productSubClassDialogCallback != null) {
                    productSubClassDialogCallback.onProductSubClassSelect(childrenBeanX);
                }
                return false;
            }
        });

        // The fourth-level item is found through its group's children at childPosition, matching
        // how ProductClassChildAdapter.getChild resolves it.
        holder.expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                ClassListBean.DataBean.ChildrenBeanX.ChildrenBean childrenBeanX = (ClassListBean.DataBean.ChildrenBeanX.ChildrenBean) parent.getExpandableListAdapter().getGroup(groupPosition);
                ClassListBean.DataBean.ChildrenBeanX.ChildrenBean.ChildrenBeanXX childrenBeanXX = childrenBeanX.getChildren().get(childPosition);

                if (productSubClassDialogCallback != null) {
                    productSubClassDialogCallback.onProductSubClassSelect(childrenBeanXX);
                }

                return false;
            }
        });

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }


    static class GroupHolder {
        TextView titleView;
        TextView selectView;
    }

    static class ChildHolder {
        TextView titleView;
        TextView selectView;
        NestedExpandListView expandableListView;
    }

    public void setProductSubClassDialogCallback(ProductSubClassDialogCallback productSubClassDialogCallback) {
        this.productSubClassDialogCallback = productSubClassDialogCallback;
    }

    /**
     * One overload per level; the static type of the argument picks which one runs.
     */
    public interface ProductSubClassDialogCallback {
        void onProductSubClassSelect(ClassListBean.DataBean bean);

        void onProductSubClassSelect(ClassListBean.DataBean.ChildrenBeanX bean);

        void onProductSubClassSelect(ClassListBean.DataBean.ChildrenBeanX.ChildrenBean bean);

        void onProductSubClassSelect(ClassListBean.DataBean.ChildrenBeanX.ChildrenBean.ChildrenBeanXX bean);
    }

    /**
     * Each use here sets exactly one of the two beans. If both were set, both overloads would
     * fire, DataBean first.
     */
    private class SelectClick implements View.OnClickListener {
        ClassListBean.DataBean bean;
        ClassListBean.DataBean.ChildrenBeanX beanX;

        SelectClick(ClassListBean.DataBean bean, ClassListBean.DataBean.ChildrenBeanX beanX) {
            this.bean = bean;
            this.beanX = beanX;
        }

        @Override
        public void onClick(View v) {
            if (productSubClassDialogCallback != null) {
                if (bean != null) {
                    productSubClassDialogCallback.onProductSubClassSelect(bean);
                }

                if (beanX != null) {
                    productSubClassDialogCallback.onProductSubClassSelect(beanX);
                }
            }

        }
    }

    /**
     * Keeps the open state on the bean rather than the view, so it survives recycling and is read
     * back in getChildView; notifyDataSetChanged then rebinds every row.
     */
    private class ChildClick implements View.OnClickListener {
        ClassListBean.DataBean.ChildrenBeanX bean;

        ChildClick(ClassListBean.DataBean.ChildrenBeanX bean) {
            this.bean = bean;
        }

        @Override
        public void onClick(View v) {
            bean.setOpen(!bean.isOpen());

            notifyDataSetChanged();
        }
    }

}
