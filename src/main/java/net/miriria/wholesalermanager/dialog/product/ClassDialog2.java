/*
 * Offers a variant of the class picker with its own layout, an extra back button and a highlighted
 * "selected" label. It uses the same ProductClassAdapter1 tree over GetShopBehalfProductClassBean
 * data. Adapter callbacks at four nesting depths store the chosen id and name and render them as
 * HTML. OK reports the pair through ClassDialogCallback and closes. Back closes without reporting,
 * and reset restores the plain heading.
 */
package net.miriria.wholesalermanager.dialog.product;

import android.app.Activity;
import android.text.Html;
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

public class ClassDialog2 extends HtBaseDialog implements ProductClassAdapter1.ProductSubClassDialogCallback {

    private TextView selectView,fenlei;
    private ExpandableListView listView;
    private ProductClassAdapter1 classAdapter;
    private List<GetShopBehalfProductClassBean.DataBean> classBeanList;

    private int mClassId;
    private String mClassName;

    private ClassDialogCallback classDialogCallback;


    public ClassDialog2(Activity activity) {
        super(activity, R.layout.dialog_classbj);
        float right = DisplayMetricsUtil.dpToPx(activity, 48);
        float bottom = DisplayMetricsUtil.dpToPx(activity, 72);
        // Uses the four-value offset overload with the fixed values 1, 0.9, 0 and 0; the two pixel
        // values computed just above are not passed to it.
        setOffset(1f,0.9f,0f,0f);
        setGravity(Gravity.BOTTOM | Gravity.RIGHT);
        initUI();
    }

    @Override
    public void initUI() {
        selectView = dialog.findViewById(R.id.select_tv_id);
        // The heading text stands in for a selection until the user taps a node or setSelectClass
        // is called.
        selectView.setText("分类");
        listView = dialog.findViewById(R.id.list_view_id);
        classBeanList = new ArrayList<>();
        classAdapter = new ProductClassAdapter1(activity, classBeanList);
        classAdapter.setProductSubClassDialogCallback(this);
        listView.setAdapter(classAdapter);
        TextView resetView = dialog.findViewById(R.id.reset_tv_id);
        resetView.setOnClickListener(this);
        // Back gets the same click listener as OK and reset; onClick tells the three apart by view
        // id.
        TextView back_btn = dialog.findViewById(R.id.back_btn);
        back_btn.setOnClickListener(this);
        TextView okView = dialog.findViewById(R.id.ok_tv_id);
        okView.setOnClickListener(this);
    }

    @Override
    public void onProductSubClassSelect(GetShopBehalfProductClassBean.DataBean dataBean) {
        mClassId = dataBean.getId();
        mClassName = dataBean.getName();
        // The name is wrapped in a font tag so Html.fromHtml colours it blue after the fixed
        // prefix. The name is inserted unescaped, so any markup characters in it are parsed as
        // HTML.
        String string ="已选：<font color='#296bfd'>"+dataBean.getName()+"</font>";
        selectView.setText(Html.fromHtml(string));
    }

    @Override
    public void onProductSubClassSelect(GetShopBehalfProductClassBean.DataBean.ChildrenBeanX childrenBeanX) {
        // Same handling as the other depths: store the id and name, then show the highlighted
        // name.
        mClassId = childrenBeanX.getId();
        mClassName = childrenBeanX.getName();
        String string ="已选：<font color='#296bfd'>"+childrenBeanX.getName()+"</font>";
        selectView.setText(Html.fromHtml(string));
    }

    @Override
    public void onProductSubClassSelect(GetShopBehalfProductClassBean.DataBean.ChildrenBeanX.ChildrenBean childrenBean) {
        // Third-level node; the last tap at any depth decides what OK reports.
        mClassId = childrenBean.getId();
        mClassName = childrenBean.getName();
        String string ="已选：<font color='#296bfd'>"+childrenBean.getName()+"</font>";
        selectView.setText(Html.fromHtml(string));
    }

    @Override
    public void onProductSubClassSelect(GetShopBehalfProductClassBean.DataBean.ChildrenBeanX.ChildrenBean.ChildrenBeanXX childrenBeanXX) {
        // Deepest level the adapter reports; it is handled the same way as the others.
        mClassId = childrenBeanXX.getId();
        mClassName = childrenBeanXX.getName();
        String string ="已选：<font color='#296bfd'>"+childrenBeanXX.getName()+"</font>";
        selectView.setText(Html.fromHtml(string));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ok_tv_id:
                if (classDialogCallback != null) {
                    // Also fires with id 0 and a null or empty name when nothing has been chosen.
                    classDialogCallback.onClassSelectFinish(mClassId, mClassName);
                }
                close();
                break;
            case R.id.reset_tv_id:
                reset();
                break;
            case R.id.back_btn:
               // Closes without invoking the callback, so the caller keeps its previous class.
               close();
                break;
        }
    }

    /**
     * Appends to the adapter's list, so a second call adds duplicates. Null or empty input does
     * nothing.
     */
    public void setClassList(List<GetShopBehalfProductClassBean.DataBean> dataList) {
        if (dataList == null || dataList.size() == 0) {
            return;
        }
        classBeanList.addAll(dataList);
        classAdapter.notifyDataSetChanged();
        // Expands group positions 0 to size−1 so the newly added top-level classes open with their
        // children visible.
        for (int i = 0; i < dataList.size(); i++) {
            listView.expandGroup(i);
        }
    }

    public void setSelectClass(int classId, String className) {
        // Zero means no earlier choice, so the heading stays as it is.
        if (classId == 0) {
            return;
        }
        mClassId = classId;
        mClassName = className;
        // Builds the same highlighted label as a live tap, so a restored choice looks the same as
        // a fresh one.
        String string ="已选：<font color='#296bfd'>"+className+"</font>";
        selectView.setText(Html.fromHtml(string));
    }

    private void reset() {
        // Puts back the initial heading and the id 0 / empty name state.
        selectView.setText("分类");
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
