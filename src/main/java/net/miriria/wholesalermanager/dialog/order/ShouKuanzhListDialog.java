/*
 * Shows a bottom list of receiving accounts in a RecyclerView. The adapter reports a tapped row
 * through onPushUi, which passes it on to the PushUI listener and closes the dialog. The list must
 * be stored before initUI, which builds the adapter over it.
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
import net.miriria.wholesalermanager.adapter.order.ShouKuanzhRecyclerAdapter;
import net.miriria.wholesalermanager.base.basedialog.HtBaseDialog;
import net.miriria.wholesalermanager.bean.result.GetFinanceBillInitBean;
import net.miriria.wholesalermanager.util.DisplayMetricsUtil;

/**
 * 收款账户Dialog
 */

public class ShouKuanzhListDialog extends HtBaseDialog implements ShouKuanzhRecyclerAdapter.PushUi {
    private RecyclerView phonelistview;
    private ShouKuanzhRecyclerAdapter adapter;
    private RelativeLayout lin;
    private TextView closetxt;
    private PushUI pushUi;
    private List<GetFinanceBillInitBean.DataBean.SelectDataVMBean> list;

    public void setPushUi(PushUI pushUi) {
        this.pushUi = pushUi;
    }

    public interface PushUI {
        void setpush(GetFinanceBillInitBean.DataBean.SelectDataVMBean list);
    }

    public ShouKuanzhListDialog(Activity activity, List<GetFinanceBillInitBean.DataBean.SelectDataVMBean> list) {
        super(activity, R.layout.dialog_customer_ywylist);
        float height = DisplayMetricsUtil.dpToPx(activity, 72);

        // 使用基类的 height 字段
        setOffset(0f, this.height / 3);
        setGravity(Gravity.BOTTOM);
        dialog.setCanceledOnTouchOutside(true);
        this.list = list;

        initUI();
    }

    @Override
    public void initUI() {
        phonelistview = dialog.findViewById(R.id.ywylistview);
        lin = dialog.findViewById(R.id.lin);
        closetxt = dialog.findViewById(R.id.closetxt);
        // The header row is hidden and the close text shown instead; both close and closetxt only
        // close the dialog.
        lin.setVisibility(View.GONE);
        closetxt.setVisibility(View.VISIBLE);
        closetxt.setOnClickListener(this);
        // Turned off so the list does not take part in nested scrolling with its parents.
        phonelistview.setNestedScrollingEnabled(false);
        phonelistview.setLayoutManager(new LinearLayoutManager(activity));//这里用线性显示 类似于listview
        adapter = new ShouKuanzhRecyclerAdapter(activity, list);
        // Makes this dialog the adapter's row listener, the source of onPushUi calls.
        adapter.setUi(this);
        phonelistview.setAdapter(adapter);
        dialog.findViewById(R.id.close).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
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
    public void onPushUi(GetFinanceBillInitBean.DataBean.SelectDataVMBean s) {
        if (pushUi != null)
            pushUi.setpush(s);
        close();
    }
}
