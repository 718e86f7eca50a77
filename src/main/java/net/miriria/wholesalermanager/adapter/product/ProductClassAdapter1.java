/*
 * Works like ProductClassAdapter but over GetShopBehalfProductClassBean data, with its own
 * callback interface of the same shape. It shows two levels in an ExpandableListView and hands
 * each second-level row's children to a ProductClassChildAdapter1 in an embedded
 * NestedExpandListView. Top groups use the list view's expand state for their marker. Second-level
 * rows use the bean's open flag, which ChildClick flips before rebinding everything. It differs in
 * restyling titles on every bind and indenting second-level titles by two spaces so they sit under
 * their group.
 */
package net.miriria.wholesalermanager.adapter.product;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import java.util.List;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.bean.result.GetShopBehalfProductClassBean;
import net.miriria.wholesalermanager.widget.NestedExpandListView;

public class ProductClassAdapter1 extends BaseExpandableListAdapter {
    private Context context;
    private LayoutInflater layoutInflater;
    private List<GetShopBehalfProductClassBean.DataBean> list;
    /**
     * Every click path checks this for null, so nothing is reported until
     * setProductSubClassDialogCallback runs.
     */
    private ProductSubClassDialogCallback productSubClassDialogCallback;

    public ProductClassAdapter1(Context context, List<GetShopBehalfProductClassBean.DataBean> list) {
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
    public GetShopBehalfProductClassBean.DataBean getGroup(int groupPosition) {
        return list.get(groupPosition);
    }

    @Override
    public GetShopBehalfProductClassBean.DataBean.ChildrenBeanX getChild(int groupPosition, int childPosition) {
        // Only reached for positions below getChildrenCount, which is 0 when children is null, so
        // the unguarded get is not hit for empty groups.
        return list.get(groupPosition).getChildren().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Positions double as ids and are not stable across data changes, which hasStableIds
        // declares.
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
        final GetShopBehalfProductClassBean.DataBean bean = getGroup(groupPosition);
        GroupHolder holder;
        if (convertView == null) {
            holder = new GroupHolder();
            convertView = layoutInflater.inflate(R.layout.product_class_child_list_item, parent, false);
            holder.titleView = convertView.findViewById(R.id.title_id);
            holder.selectView = convertView.findViewById(R.id.select_class_id);
            // Holder cached in the tag so recycled rows reuse their looked-up views.
            convertView.setTag(holder);
        } else {
            holder = (GroupHolder) convertView.getTag();
        }

        // setTextSize(float) takes sp, so group titles are 17sp bold in colorTitle, a step above
        // the 16sp second-level titles.
        holder.titleView.setTextSize(17);
        holder.titleView.setTypeface(Typeface.DEFAULT_BOLD);
        holder.titleView.setTextColor(context.getResources().getColor(R.color.colorTitle));

        // A group with children shows its expand marker from isExpanded and hides the select view.
        // A childless group shows its plain name and the select view so it can be picked itself.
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

        // Rebound each time so a recycled row reports its current group; only the DataBean
        // overload fires.
        holder.selectView.setOnClickListener(new SelectClick(bean, null));

        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        GetShopBehalfProductClassBean.DataBean.ChildrenBeanX beanX = getChild(groupPosition, childPosition);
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

        holder.titleView.setTextSize(16);
        // Only size and colour are set here; the typeface stays as the layout or a previous bind
        // of this child view left it.
        holder.titleView.setTextColor(context.getResources().getColor(R.color.colorTitle));

        if (beanX.getChildren() != null && beanX.getChildren().size() > 0) {
            // The nested adapter is rebuilt per bind from this row's children, since the row may
            // have been recycled from another position.
            ProductClassChildAdapter1 thirdClassAdapter = new ProductClassChildAdapter1(context, beanX.getChildren());
            holder.expandableListView.setAdapter(thirdClassAdapter);

            holder.selectView.setVisibility(View.GONE);
            holder.titleView.setOnClickListener(new ChildClick(beanX));

            // Visibility tracks the bean's open flag, not the outer list's state. For example, a
            // closed row "Snacks" reads "  [ + ]Snacks" with its nested list gone.
            if (beanX.isOpen()) {
                holder.titleView.setText(String.format("  [ - ]%s", beanX.getName()));
                holder.expandableListView.setVisibility(View.VISIBLE);
            } else {
                holder.titleView.setText(String.format("  [ + ]%s", beanX.getName()));
                holder.expandableListView.setVisibility(View.GONE);
            }

        } else {
            // A leaf keeps the same two-space indent, drops any inherited ChildClick, hides the
            // nested list and shows the select view.
            holder.titleView.setText("  " + beanX.getName());
            holder.titleView.setOnClickListener(null);
            holder.expandableListView.setVisibility(View.GONE);
            holder.selectView.setVisibility(View.VISIBLE);
        }

        // Reports beanX for any row, but the select view is only visible on leaves, so in practice
        // only leaves report here.
        holder.selectView.setOnClickListener(new SelectClick(null, beanX));

        // The clicked group is read from the nested list's adapter and cast to the ChildrenBean
        // type of the list passed to ProductClassChildAdapter1. Returning false keeps the default
        // expand and collapse behaviour.
        holder.expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                GetShopBehalfProductClassBean.DataBean.ChildrenBeanX.ChildrenBean childrenBeanX = (GetShopBehalfProductClassBean.DataBean.ChildrenBeanX.ChildrenBean) parent.getExpandableListAdapter().getGroup(groupPosition);
                if (productSubClassDialogCallback != null) {
                    productSubClassDialogCallback.onProductSubClassSelect(childrenBeanX);
                }
                return false;
            }
        });

        // Resolves the fourth-level item through its third-level group's children at
        // childPosition, then reports it through the ChildrenBeanXX overload.
        holder.expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                GetShopBehalfProductClassBean.DataBean.ChildrenBeanX.ChildrenBean childrenBeanX = (GetShopBehalfProductClassBean.DataBean.ChildrenBeanX.ChildrenBean) parent.getExpandableListAdapter().getGroup(groupPosition);
                GetShopBehalfProductClassBean.DataBean.ChildrenBeanX.ChildrenBean.ChildrenBeanXX childrenBeanXX = childrenBeanX.getChildren().get(childPosition);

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
     * One overload per level of the class tree; the argument's static type selects the call.
     */
    public interface ProductSubClassDialogCallback {
        void onProductSubClassSelect(GetShopBehalfProductClassBean.DataBean bean);

        void onProductSubClassSelect(GetShopBehalfProductClassBean.DataBean.ChildrenBeanX bean);

        void onProductSubClassSelect(GetShopBehalfProductClassBean.DataBean.ChildrenBeanX.ChildrenBean bean);

        void onProductSubClassSelect(GetShopBehalfProductClassBean.DataBean.ChildrenBeanX.ChildrenBean.ChildrenBeanXX bean);
    }

    /**
     * Holds exactly one non-null bean in each use here; a null check picks which overload runs.
     */
    private class SelectClick implements View.OnClickListener {
        GetShopBehalfProductClassBean.DataBean bean;
        GetShopBehalfProductClassBean.DataBean.ChildrenBeanX beanX;

        SelectClick(GetShopBehalfProductClassBean.DataBean bean, GetShopBehalfProductClassBean.DataBean.ChildrenBeanX beanX) {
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
     * Flipping the flag on the bean keeps the state with the data, so getChildView reads it back
     * after notifyDataSetChanged.
     */
    private class ChildClick implements View.OnClickListener {
        GetShopBehalfProductClassBean.DataBean.ChildrenBeanX bean;

        ChildClick(GetShopBehalfProductClassBean.DataBean.ChildrenBeanX bean) {
            this.bean = bean;
        }

        @Override
        public void onClick(View v) {
            bean.setOpen(!bean.isOpen());

            notifyDataSetChanged();
        }
    }

}
