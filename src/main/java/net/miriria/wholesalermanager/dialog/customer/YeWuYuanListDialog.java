/*
 * Bottom-sheet list of supplier entries with one pre-marked as selected. initUI flags each entry
 * whose id equals the name argument and builds the adapter on the caller's list. The adapter's tap
 * report arrives in onPushUi, which forwards the entry to the PushUI from setPushUi and closes the
 * dialog.
 */
package net.miriria.wholesalermanager.dialog.customer;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;

import java.util.List;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.adapter.PhoneRecyclerAdapter1;
import net.miriria.wholesalermanager.base.basedialog.HtBaseDialog;
import net.miriria.wholesalermanager.bean.result.GetSupplierListBean;
import net.miriria.wholesalermanager.util.DisplayMetricsUtil;

public class YeWuYuanListDialog extends HtBaseDialog implements PhoneRecyclerAdapter1.PushUi {

    private RecyclerView phonelistview;
    private PhoneRecyclerAdapter1 adapter;
    private List<GetSupplierListBean.DataBean> list;
    /**
     * Compared against each entry's getId in initUI to decide which entry is marked.
     */
    private int name;

    /**
     * The 72 dp offset is converted to pixels. list and name are stored before initUI, which reads
     * both.
     */
    public YeWuYuanListDialog(Activity activity, List<GetSupplierListBean.DataBean> list, int name) {
        super(activity, R.layout.dialog_customer_ywylist);
        float offset = DisplayMetricsUtil.dpToPx(activity, 72);
        setOffset(0f, offset);
        setGravity(Gravity.BOTTOM);
        dialog.setCanceledOnTouchOutside(true);
        this.list = list;
        this.name = name;
        initUI();
    }


    private PushUI pushUi;

    @Override
    public void initUI() {
        phonelistview = dialog.findViewById(R.id.ywylistview);
        phonelistview.setNestedScrollingEnabled(false);
        phonelistview.setLayoutManager(new LinearLayoutManager(activity));
        // Sets the click flag on the caller's own bean objects, so the marks stay on them after
        // the dialog closes. For example, name 5 with ids 3, 5 and 7 marks only the second entry,
        // and no match leaves all of them unmarked.
        for (int j = 0; j < list.size(); j++) {
            if (list.get(j).getId()==name){
                list.get(j).setClick(true);
            }else {
                list.get(j).setClick(false);
            }
        }
        adapter = new PhoneRecyclerAdapter1(activity, list);
        adapter.setUi(this);
        phonelistview.setAdapter(adapter);
        dialog.findViewById(R.id.close).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.close) {
            close();
        }
    }


    @Override
    public void onPushUi(GetSupplierListBean.DataBean s) {
        // Forwarding is skipped when no listener is set, but the dialog still closes.
        if (pushUi != null) {
            pushUi.setpush(s);
        }
        close();
    }

    public void setPushUi(PushUI pushUi) {
        this.pushUi = pushUi;
    }


    public interface PushUI {
        void setpush(GetSupplierListBean.DataBean data);
    }
}
