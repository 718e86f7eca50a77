/*
 * Presents a product class tree in an expandable list, anchored to the bottom-right corner, and
 * lets the user pick one node at any of four nesting levels. The adapter calls back into the
 * onProductSubClassSelect overloads, which keep the chosen id and name in two fields and show the
 * name. OK hands that pair to ClassDialogCallback and closes the dialog. Reset clears the pair,
 * and setSelectClass restores an earlier choice. setClassList fills the list the adapter was built
 * with.
 */
package net.miriria.wholesalermanager.dialog.product;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.adapter.product.ProductClassAdapter;
import net.miriria.wholesalermanager.base.basedialog.HtBaseDialog;
import net.miriria.wholesalermanager.bean.result.product.ClassListBean;
import net.miriria.wholesalermanager.util.DisplayMetricsUtil;

public class ClassDialog extends HtBaseDialog implements ProductClassAdapter.ProductSubClassDialogCallback {

    private TextView selectView;
    private ExpandableListView listView;
    private ProductClassAdapter classAdapter;
    private List<ClassListBean.DataBean> classBeanList;

    private int mClassId;
    private String mClassName;

    private ClassDialogCallback classDialogCallback;


    public ClassDialog(Activity activity) {
        super(activity, R.layout.dialog_class);
        // Offsets of 48dp from the right and 72dp from the bottom are converted to pixels for this
        // screen's density before being applied.
        float right = DisplayMetricsUtil.dpToPx(activity, 48);
        float bottom = DisplayMetricsUtil.dpToPx(activity, 72);
        setOffset(right, bottom);
        setGravity(Gravity.BOTTOM | Gravity.RIGHT);
        initUI();
    }

    @Override
    public void initUI() {
        selectView = dialog.findViewById(R.id.select_tv_id);
        listView = dialog.findViewById(R.id.list_view_id);
        // The adapter keeps this same list instance, so setClassList can add to it and only needs
        // to notify the adapter.
        classBeanList = new ArrayList<>();
        classAdapter = new ProductClassAdapter(activity, classBeanList);
        classAdapter.setProductSubClassDialogCallback(this);
        listView.setAdapter(classAdapter);
        TextView resetView = dialog.findViewById(R.id.reset_tv_id);
        resetView.setOnClickListener(this);
        TextView okView = dialog.findViewById(R.id.ok_tv_id);
        okView.setOnClickListener(this);
    }

    @Override
    public void onProductSubClassSelect(ClassListBean.DataBean dataBean) {
        // Each of the four overloads handles one tree depth the same way: the tapped node's id and
        // name become the current choice, and the last tap wins.
        mClassId = dataBean.getId();
        mClassName = dataBean.getName();
        selectView.setText(dataBean.getName());
    }

    @Override
    public void onProductSubClassSelect(ClassListBean.DataBean.ChildrenBeanX childrenBeanX) {
        mClassId = childrenBeanX.getId();
        mClassName = childrenBeanX.getName();
        selectView.setText(childrenBeanX.getName());
    }

    @Override
    public void onProductSubClassSelect(ClassListBean.DataBean.ChildrenBeanX.ChildrenBean childrenBean) {
        mClassId = childrenBean.getId();
        mClassName = childrenBean.getName();
        selectView.setText(childrenBean.getName());
    }

    @Override
    public void onProductSubClassSelect(ClassListBean.DataBean.ChildrenBeanX.ChildrenBean.ChildrenBeanXX childrenBeanXX) {
        mClassId = childrenBeanXX.getId();
        mClassName = childrenBeanXX.getName();
        selectView.setText(childrenBeanXX.getName());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ok_tv_id:
                // Fires even when nothing was picked: the callback then receives id 0, with a name
                // of null before any reset and "" after one.
                if (classDialogCallback != null) {
                    classDialogCallback.onClassSelectFinish(mClassId, mClassName);
                }
                close();
                break;
            case R.id.reset_tv_id:
                // Only clears the choice; the dialog stays open and no callback is made.
                reset();
                break;
        }
    }

    /**
     * Appends rather than replaces, so calling it twice shows the classes twice. Null or empty
     * input leaves the list untouched.
     */
    public void setClassList(List<ClassListBean.DataBean> dataList) {
        if (dataList == null || dataList.size() == 0) {
            return;
        }
        classBeanList.addAll(dataList);
        classAdapter.notifyDataSetChanged();
        // Expands group positions 0 to size−1 of the list just passed in, so the top-level rows
        // added by the first call all start open.
        for (int i = 0; i < dataList.size(); i++) {
            listView.expandGroup(i);
        }
    }

    public void setSelectClass(int classId, String className) {
        // Id 0 is treated as "no choice" and leaves the current selection and label unchanged.
        if (classId == 0) {
            return;
        }
        mClassId = classId;
        mClassName = className;
        selectView.setText(className);
    }

    private void reset() {
        selectView.setText("未选择");
        // Id 0 and an empty name are the same "no choice" state that setSelectClass ignores.
        mClassId = 0;
        mClassName = "";
    }

    public void setClassDialogCallback(ClassDialogCallback classDialogCallback) {
        this.classDialogCallback = classDialogCallback;
    }

    public interface ClassDialogCallback {
        void onClassSelectFinish(int classId, String className);
    }
}
