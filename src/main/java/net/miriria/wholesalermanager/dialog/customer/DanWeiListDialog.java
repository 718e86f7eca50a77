/*
 * Bottom-sheet list of product units built from a list the caller supplies. The RecyclerView
 * adapter reports a tapped unit through onPushUi. onPushUi forwards it to the PushUI set with
 * setPushUi and then closes the dialog, while the close view only dismisses it.
 */
package net.miriria.wholesalermanager.dialog.customer;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.adapter.product.DanWeiRecyclerAdapter;
import net.miriria.wholesalermanager.base.basedialog.HtBaseDialog;
import net.miriria.wholesalermanager.bean.result.GetProductUnitListBean;
import net.miriria.wholesalermanager.util.DisplayMetricsUtil;

public class DanWeiListDialog extends HtBaseDialog implements DanWeiRecyclerAdapter.PushUi {


    private RecyclerView phonelistview;
    private DanWeiRecyclerAdapter adapter;
    private List<GetProductUnitListBean> list;

    /**
     * list must be stored before initUI runs, because the adapter is built from it. The 150 dp
     * value is converted to pixels for the vertical offset, and a touch outside cancels the
     * dialog.
     */
    public DanWeiListDialog(Activity activity, List<GetProductUnitListBean> list) {
        super(activity, R.layout.dialog_customer_ywylist);
        float offset = DisplayMetricsUtil.dpToPx(activity, 150);
        setOffset(0f, offset);
        setGravity(Gravity.BOTTOM);
        dialog.setCanceledOnTouchOutside(true);
        this.list = list;

        initUI();
    }


    private PushUI pushUi;

    @Override
    public void initUI() {
        phonelistview = dialog.findViewById(R.id.ywylistview);
        // With nested scrolling off, the RecyclerView does not hand its scrolls to a
        // nested-scrolling parent.
        phonelistview.setNestedScrollingEnabled(false);
        phonelistview.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new DanWeiRecyclerAdapter(activity, list);
        // Registers this dialog as the adapter's PushUi, so that a row tap reaches onPushUi.
        adapter.setUi(this);
        phonelistview.setAdapter(adapter);
        dialog.findViewById(R.id.close).setOnClickListener(this);
        ((TextView) dialog.findViewById(R.id.title)).setText("商品单位");
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.close) {
            close();
        }
    }


    @Override
    public void onPushUi(GetProductUnitListBean s) {
        // The listener is optional. The dialog closes either way, so a selection always ends the
        // dialog.
        if (pushUi != null) {
            pushUi.setpush(s);
        }
        close();
    }

    public void setPushUi(PushUI pushUi) {
        this.pushUi = pushUi;
    }


    public interface PushUI {
        void setpush(GetProductUnitListBean data);
    }
}
