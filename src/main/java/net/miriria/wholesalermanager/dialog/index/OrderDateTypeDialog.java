/*
 * Offers a bottom-anchored list of order date types built from the order_date_type and
 * order_date_type_value resources. The selected KeyValueBean goes to an optional callback before
 * the dialog closes. initUI creates the list and adapter, and bindData then fills them. Cancel
 * closes without a callback.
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

public class OrderDateTypeDialog extends HtBaseDialog implements AdapterView.OnItemClickListener {
    private DateTypeListAdapter dateTypeListAdapter;
    private List<KeyValueBean> dataBeanList;
    /**
     * Set through setDateTypeCallback. While it is null, a selection just closes the dialog.
     */
    private DateTypeCallback dateTypeCallback;

    public OrderDateTypeDialog(Activity activity) {
        super(activity, R.layout.dialog_customer_level);
        setOffset(0f);
        setGravity(Gravity.BOTTOM);
        initUI();
        // bindData depends on dataBeanList and dateTypeListAdapter created in initUI, so this
        // order must be kept.
        bindData();
    }

    @Override
    public void initUI() {
        ListView listView = dialog.findViewById(R.id.list_view_id);
        listView.setOnItemClickListener(this);

        dataBeanList = new ArrayList<>();
        dateTypeListAdapter = new DateTypeListAdapter(activity, dataBeanList);
        listView.setAdapter(dateTypeListAdapter);

        TextView cancelView = dialog.findViewById(R.id.cancel_tv_id);
        cancelView.setOnClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Taking the item from the adapter view means the bean passed on matches the row the user
        // saw.
        KeyValueBean key = (KeyValueBean) parent.getItemAtPosition(position);
        if (dateTypeCallback != null) {
            dateTypeCallback.onDateType(key);
        }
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
        // Labels and values are matched by position. The value array needs at least key.length
        // items or the loop reads past its end.
        String[] key = activity.getResources().getStringArray(R.array.order_date_type);
        String[] value = activity.getResources().getStringArray(R.array.order_date_type_value);
        for (int i = 0; i < key.length; i++) {
            KeyValueBean bean = new KeyValueBean();
            bean.setKey(key[i]);
            bean.setValue(value[i]);
            dataBeanList.add(bean);
        }
        // One notify after all rows are added refreshes the list a single time.
        dateTypeListAdapter.notifyDataSetChanged();
    }

    public void setDateTypeCallback(DateTypeCallback dateTypeCallback) {
        this.dateTypeCallback = dateTypeCallback;
    }

    /**
     * Receives the selected entry; the value field holds the matching item from the value resource
     * array.
     */
    public interface DateTypeCallback {
        void onDateType(KeyValueBean bean);
    }
}
