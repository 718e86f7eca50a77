/*
 * Lists freight stations in a RecyclerView dialog anchored to the bottom of the screen.
 * HuoZhanAdapter reports a tapped station through onPushUi, which forwards it to PushUI and closes
 * the dialog. The layout's lin block is hidden and closetxt is shown instead; both close and
 * closetxt only close the dialog.
 */
package net.miriria.wholesalermanager.dialog.order;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.adapter.order.HuoZhanAdapter;
import net.miriria.wholesalermanager.base.basedialog.HtBaseDialog;
import net.miriria.wholesalermanager.bean.result.GetFreightStationBean;
import net.miriria.wholesalermanager.util.DisplayMetricsUtil;

public class HuozhanDialog1 extends HtBaseDialog implements HuoZhanAdapter.PushUi {
    private List<GetFreightStationBean.DataBean> list;
    private HuoZhanAdapter adapter;
    private RecyclerView phonelistview;
    private RelativeLayout lin;
    private TextView closetxt,title;

    /**
     * The caller's list reference goes straight to the adapter, so it should not be changed while
     * the dialog is open.
     */
    public HuozhanDialog1(Activity activity, List<GetFreightStationBean.DataBean> list) {
        super(activity, R.layout.dialog_customer_ywylist);
        float f = DisplayMetricsUtil.dpToPx(activity, 72);
        setOffset(0);
        setGravity(Gravity.BOTTOM);
        // A touch outside the dialog cancels it without reporting a station.
        dialog.setCanceledOnTouchOutside(true);
        this.list = list;
        initUI();
    }

    public void initUI() {

        phonelistview = dialog.findViewById(R.id.ywylistview);
        lin = dialog.findViewById(R.id.lin);
        closetxt = dialog.findViewById(R.id.closetxt);
        lin.setVisibility(View.GONE);
        closetxt.setVisibility(View.VISIBLE);
        closetxt.setOnClickListener(this);
        phonelistview.setNestedScrollingEnabled(false);
        phonelistview.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new HuoZhanAdapter(activity, list);
        // Registering this object with the adapter is what routes row taps to onPushUi.
        adapter.setUi(this);
        phonelistview.setAdapter(adapter);
        dialog.findViewById(R.id.close).setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // Both ids lead to the same close, so either control dismisses without a selection.
        switch (v.getId()) {
            case R.id.close:
                close();
                break;
            case R.id.closetxt:
                close();
                break;

        }
    }

    @Override
    public void onPushUi(GetFreightStationBean.DataBean s) {
        if (pushUI != null) {
            pushUI.setpush(s);
        }
        close();
    }

    private PushUI pushUI;

    /**
     * Replaces any earlier listener; null just means taps close the dialog silently.
     */
    public void setPushUi(PushUI pushUi) {
        this.pushUI = pushUi;
    }

    public interface PushUI {
        void setpush(GetFreightStationBean.DataBean s);
    }


}
