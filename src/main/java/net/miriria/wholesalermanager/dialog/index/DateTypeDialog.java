/*
 * Offers a bottom-anchored list of date types and hands the tapped entry to an optional
 * DateTypeCallback. The constructor builds the list and adapter in initUI, then fills the list in
 * bindData from two parallel string-array resources. A tap on an entry or on cancel closes the
 * dialog.
 */
package net.miriria.wholesalermanager.dialog.index;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.adapter.index.DateTypeListAdapter;
import net.miriria.wholesalermanager.base.basedialog.HtBaseDialog;
import net.miriria.wholesalermanager.bean.result.KeyValueBean;

public class DateTypeDialog extends HtBaseDialog implements AdapterView.OnItemClickListener {
    private DateTypeListAdapter dateTypeListAdapter;
    private List<KeyValueBean> dataBeanList;
    /**
     * Optional receiver for the chosen entry; if it is null, a tap only closes the dialog.
     */
    private DateTypeCallback dateTypeCallback;

    public DateTypeDialog(Activity activity) {
        super(activity, R.layout.dialog_customer_level);
        setOffset(0f);
        setGravity(Gravity.BOTTOM);
        // initUI must run before bindData, because bindData adds to dataBeanList and notifies the
        // adapter, and both are created in initUI.
        initUI();
        bindData();
    }

    @Override
    public void initUI() {
        ListView listView = dialog.findViewById(R.id.list_view_id);
        listView.setOnItemClickListener(this);

        dataBeanList = new ArrayList<>();
        // The adapter is built over the same list object that bindData fills later, which is why a
        // notifyDataSetChanged call is enough to show the rows.
        dateTypeListAdapter = new DateTypeListAdapter(activity, dataBeanList);
        listView.setAdapter(dateTypeListAdapter);

        TextView cancelView = dialog.findViewById(R.id.cancel_tv_id);
        cancelView.setOnClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The clicked row is read back from the list's adapter, so the callback gets the same
        // KeyValueBean that was displayed.
        KeyValueBean key = (KeyValueBean) parent.getItemAtPosition(position);
        if (dateTypeCallback != null) {
            dateTypeCallback.onDateType(key);
        }
        // The dialog closes whether or not a callback is set.
        close();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel_tv_id:
                close();
                break;
        }
    }

    private void bindData() {
        // Labels and values are paired by index, so date_type_value must hold at least as many
        // items as date_type. For example, with 3 labels, value[2] must exist.
        String[] key = activity.getResources().getStringArray(R.array.date_type);
        String[] value = activity.getResources().getStringArray(R.array.date_type_value);
        // The loop runs over the label count, so any extra values have no row.
        for (int i = 0; i < key.length; i++) {
            KeyValueBean bean = new KeyValueBean();
            bean.setKey(key[i]);
            bean.setValue(value[i]);
            dataBeanList.add(bean);
        }
        dateTypeListAdapter.notifyDataSetChanged();
    }

    public void setDateTypeCallback(DateTypeCallback dateTypeCallback) {
        this.dateTypeCallback = dateTypeCallback;
    }

    public interface DateTypeCallback {
        void onDateType(KeyValueBean bean);
    }
}
