/*
 * Lists phone numbers in a bottom-anchored dialog using a RecyclerView. The dialog closes on the
 * close view, on a touch outside it, or when the adapter calls back through PushUi. The caller's
 * number list goes straight to PhoneRecyclerAdapter.
 */
package net.miriria.wholesalermanager.dialog.order;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;

import java.util.List;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.adapter.PhoneRecyclerAdapter;
import net.miriria.wholesalermanager.base.basedialog.HtBaseDialog;

/**
 * Implements PushUi so the adapter can ask the dialog to close after handling a row.
 */
public class CallPhoneDialog extends HtBaseDialog implements PhoneRecyclerAdapter.PushUi {

    private RecyclerView phonelistview;//号码列表
    private PhoneRecyclerAdapter adapter;
    private List<String> list;

    /**
     * 构造方法
     *
     * @param activity 活动对象
     */
    public CallPhoneDialog(Activity activity, List<String> list) {
        super(activity, R.layout.dialog_phone_call);
        setOffset(1f, 0f, 50f, 0f);
        setGravity(Gravity.BOTTOM);
        dialog.setCanceledOnTouchOutside(true);
        // The list must be stored before initUI runs, because initUI passes it to the adapter.
        this.list = list;
        initUI();
    }


    /**
     * 初始化控件
     */
    @Override
    public void initUI() {
        phonelistview = dialog.findViewById(R.id.phonelistview);
        // Nested scrolling is turned off so the list does not take part in nested scrolling with
        // parent views inside the dialog.
        phonelistview.setNestedScrollingEnabled(false);
        phonelistview.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new PhoneRecyclerAdapter(activity, list);
        // Registering this dialog lets the adapter reach onPushUi.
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
        }
    }

    @Override
    public void onPushUi() {
        close();
    }
}
