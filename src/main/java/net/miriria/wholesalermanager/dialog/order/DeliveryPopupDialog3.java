/*
 * Shows a bottom-anchored dialog listing delivery entries in a RecyclerView. The adapter gets this
 * dialog as its PushUi, so a picked entry arrives in onPushUi, which forwards it to the registered
 * PushUI listener and then closes the dialog. The close and closetxt views dismiss without any
 * selection.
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
import net.miriria.wholesalermanager.adapter.order.DeliveryAdapter;
import net.miriria.wholesalermanager.base.basedialog.HtBaseDialog;
import net.miriria.wholesalermanager.bean.result.MakeOrderBean;
import net.miriria.wholesalermanager.util.DisplayMetricsUtil;

/**
 * 配送列表
 *
 */

public class DeliveryPopupDialog3 extends HtBaseDialog implements DeliveryAdapter.PushUi {

    private List<MakeOrderBean.DataBean.PeiSongBean> list;
    private TextView title;
    private RecyclerView phonelistview;
    private DeliveryAdapter adapter;
    private RelativeLayout lin;
    private TextView closetxt;
    /**
     * Outer listener that receives the chosen delivery entry. It may stay null, and then a
     * selection only closes the dialog.
     */
    private PushUI pushUi;

    /**
     * list 列表数据
     *
     * @param activity 上下文
     * @param list     配送列表
     */
    public DeliveryPopupDialog3(Activity activity, List<MakeOrderBean.DataBean.PeiSongBean> list) {
        super(activity, R.layout.dialog_customer_ywylist);
        float width = DisplayMetricsUtil.dpToPx(activity, 72);
        setOffset((float) 0);
        setGravity(Gravity.BOTTOM);//底部显示
        dialog.setCanceledOnTouchOutside(true);// 点击外部可关闭对话框
        // The list must be stored before initUI runs, because initUI passes it to the
        // DeliveryAdapter; with the order swapped the adapter would get null.
        this.list = list;
        initUI();
    }

    /**
     * Contract for the caller: setpush receives the entry picked in the list.
     */
    public interface PushUI {
        void setpush(MakeOrderBean.DataBean.PeiSongBean data);
    }

    @Override
    public void initUI() {
        phonelistview = dialog.findViewById(R.id.ywylistview);
        lin = dialog.findViewById(R.id.lin);
        closetxt = dialog.findViewById(R.id.closetxt);
        // The lin row is hidden and closetxt is shown in its place, leaving closetxt and the close
        // view as the two dismiss controls.
        lin.setVisibility(View.GONE);
        closetxt.setVisibility(View.VISIBLE);
        closetxt.setOnClickListener(this);
        phonelistview.setNestedScrollingEnabled(false);//禁用嵌套滑动
        phonelistview.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new DeliveryAdapter(activity, list);
        // Registering this dialog as the adapter's PushUi is what routes row picks back into
        // onPushUi.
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
    public void onPushUi(MakeOrderBean.DataBean.PeiSongBean s) {
        // The listener is optional and may be set after construction; without it the pick is
        // dropped, but the dialog still closes.
        if (pushUi != null) {
            pushUi.setpush(s);
        }
        close();
    }

    public void setPushUi(PushUI pushUi) {
        this.pushUi = pushUi;
    }
}
