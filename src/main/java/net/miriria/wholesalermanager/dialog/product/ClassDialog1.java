/*
 * Shows the same bottom-right class picker as ClassDialog, but for GetShopBehalfProductClassBean
 * trees, driven through ProductClassAdapter1. Selections at any of the four levels store an id and
 * name in shared fields and show the name. OK passes the pair to the callback and closes, and
 * reset returns to the unselected state. setClassList appends data to the adapter's list and
 * expands the new groups.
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
import net.miriria.wholesalermanager.adapter.product.ProductClassAdapter1;
import net.miriria.wholesalermanager.base.basedialog.HtBaseDialog;
import net.miriria.wholesalermanager.bean.result.GetShopBehalfProductClassBean;
import net.miriria.wholesalermanager.util.DisplayMetricsUtil;

public class ClassDialog1 extends HtBaseDialog implements ProductClassAdapter1.ProductSubClassDialogCallback {

    private TextView selectView;
    private ExpandableListView listView;
    private ProductClassAdapter1 classAdapter;
    private List<GetShopBehalfProductClassBean.DataBean> classBeanList;

    private int mClassId;
    private String mClassName;

    private ClassDialogCallback classDialogCallback;


    public ClassDialog1(Activity activity) {
        super(activity, R.layout.dialog_class);
        // 48dp and 72dp are turned into device pixels and used as the dialog's right and bottom
        // offsets.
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
        // The same list instance goes to the adapter, so later additions need only
        // notifyDataSetChanged.
        classBeanList = new ArrayList<>();
        classAdapter = new ProductClassAdapter1(activity, classBeanList);
        classAdapter.setProductSubClassDialogCallback(this);
        listView.setAdapter(classAdapter);
        TextView resetView = dialog.findViewById(R.id.reset_tv_id);
        resetView.setOnClickListener(this);
        TextView okView = dialog.findViewById(R.id.ok_tv_id);
        okView.setOnClickListener(this);
    }

    @Override
    public void onProductSubClassSelect(GetShopBehalfProductClassBean.DataBean dataBean) {
        // Each of the four overloads records the tapped node's id and name for its tree depth; a
        // later tap at any level replaces the earlier choice.
        mClassId = dataBean.getId();
        mClassName = dataBean.getName();
        selectView.setText(dataBean.getName());
    }

    @Override
    public void onProductSubClassSelect(GetShopBehalfProductClassBean.DataBean.ChildrenBeanX childrenBeanX) {
        mClassId = childrenBeanX.getId();
        mClassName = childrenBeanX.getName();
        selectView.setText(childrenBeanX.getName());
    }

    @Override
    public void onProductSubClassSelect(GetShopBehalfProductClassBean.DataBean.ChildrenBeanX.ChildrenBean childrenBean) {
        mClassId = childrenBean.getId();
        mClassName = childrenBean.getName();
        selectView.setText(childrenBean.getName());
    }

    @Override
    public void onProductSubClassSelect(GetShopBehalfProductClassBean.DataBean.ChildrenBeanX.ChildrenBean.ChildrenBeanXX childrenBeanXX) {
        mClassId = childrenBeanXX.getId();
        mClassName = childrenBeanXX.getName();
        selectView.setText(childrenBeanXX.getName());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ok_tv_id:
                // The pair is sent even if the user picked nothing: id 0 with a null name at
                // first, or an empty name after reset.
                if (classDialogCallback != null) {
                    classDialogCallback.onClassSelectFinish(mClassId, mClassName);
                }
                close();
                break;
            case R.id.reset_tv_id:
                // Clears the stored choice and label but keeps the dialog open and sends nothing.
                reset();
                break;
        }
    }

    /**
     * Null or empty input is ignored; otherwise the data is added after any existing entries, so
     * repeated calls accumulate.
     */
    public void setClassList(List<GetShopBehalfProductClassBean.DataBean> dataList) {
        if (dataList == null || dataList.size() == 0) {
            return;
        }
        classBeanList.addAll(dataList);
        classAdapter.notifyDataSetChanged();
        // Opens the first dataList.size() groups so their children show without a tap.
        for (int i = 0; i < dataList.size(); i++) {
            listView.expandGroup(i);
        }
    }

    public void setSelectClass(int classId, String className) {
        // A zero id means there is nothing to restore, so the current selection is kept.
        if (classId == 0) {
            return;
        }
        mClassId = classId;
        mClassName = className;
        selectView.setText(className);
    }

    private void reset() {
        // Resets the label and sets id 0 with an empty name, the unselected state the OK button
        // then reports.
        selectView.setText("未选择");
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
