/*
 * Shows a dialog at the bottom of the screen listing the entries of the p_m_updown_1 string array.
 * The tapped entry's text goes to a registered ProductUpDownFlagCallBack, and then the dialog
 * closes. The list is built once in initUI from resources; the cancel view closes the dialog
 * without a callback.
 */
package net.miriria.wholesalermanager.dialog.product;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.adapter.customer.ProductUpDownFlagListAdapter;
import net.miriria.wholesalermanager.base.basedialog.HtBaseDialog;
import net.miriria.wholesalermanager.bean.result.KeyValueBean;
import net.miriria.wholesalermanager.bean.result.customer.CustomerLevelBean;

public class ProductUpDownFlagDialog extends HtBaseDialog implements AdapterView.OnItemClickListener {

    private List<KeyValueBean> dataBeanList;
    private ProductUpDownFlagListAdapter productUpDownFlagListAdapter;

    private ProductUpDownFlagCallBack productUpDownFlagCallBack;

    public ProductUpDownFlagDialog(Activity activity) {
        super(activity, R.layout.dialog_customer_level);
        setOffset(0f);
        setGravity(Gravity.BOTTOM);

        initUI();
    }

    @Override
    public void initUI() {
        ListView listView = dialog.findViewById(R.id.list_view_id);
        listView.setOnItemClickListener(this);

        // Each array string becomes a KeyValueBean with only its key set, in array order.
        dataBeanList = new ArrayList<>();
        String[] invoiceTitle1 = activity.getResources().getStringArray(R.array.p_m_updown_1);
        for (int i = 0; i < invoiceTitle1.length; i++) {
            KeyValueBean bean = new KeyValueBean();
            bean.setKey(invoiceTitle1[i]);
            dataBeanList.add(bean);
        }


        productUpDownFlagListAdapter = new ProductUpDownFlagListAdapter(activity, dataBeanList);
        listView.setAdapter(productUpDownFlagListAdapter);

        TextView cancelView = dialog.findViewById(R.id.cancel_tv_id);
        cancelView.setOnClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Reads the bean from the adapter at the tapped position, so the reported string is that
        // entry's key; the dialog closes whether or not a callback is registered.
        KeyValueBean bean = (KeyValueBean) parent.getItemAtPosition(position);
        if (productUpDownFlagCallBack != null) {
            productUpDownFlagCallBack.onProductUpDownFlag(bean.getKey());
        }
        close();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.cancel_tv_id) {
            close();
        }
    }

    public void bindData(List<CustomerLevelBean.DataBean> beanList) {
        if (beanList != null && beanList.size() != 0)
            return;
    }

    /**
     * Registers the receiver of the chosen entry, replacing any earlier one.
     */
    public void setLevelCallback(ProductUpDownFlagCallBack productUpDownFlagCallBack) {
        this.productUpDownFlagCallBack = productUpDownFlagCallBack;
    }

    public interface ProductUpDownFlagCallBack {
        void onProductUpDownFlag(String data);
    }
}
