/*
 * Shows a fixed tips layout and closes it when the ok text is tapped; it sends no result back to
 * the caller.
 */
package net.miriria.wholesalermanager.dialog.index;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.base.basedialog.HtBaseDialog;

public class CustomerTipsDialog extends HtBaseDialog {

    public CustomerTipsDialog(Activity activity) {
        super(activity, R.layout.dialog_customer_tips);
        setOffset(0f);
        initUI();
    }

    @Override
    public void initUI() {
        TextView cancelView = dialog.findViewById(R.id.ok_tv_id);

        cancelView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The ok view is the only one registered with this listener, so any other id falls through
        // and does nothing.
        switch (v.getId()) {
            case R.id.ok_tv_id:
                close();
                break;
        }
    }
}
