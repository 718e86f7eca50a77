/*
 * Shows three static values from BluetoothSetActivity: name, yemei and yejiao. The last two are
 * framed on both sides by dashed rules.
 */
package net.miriria.wholesalermanager.dialog.product;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.activity.print.BluetoothSetActivity;
import net.miriria.wholesalermanager.base.basedialog.HtBaseDialog;

public class BuleToothDialog extends HtBaseDialog {
    private TextView name;
    private TextView yemei;
    private TextView yejiao;

    public BuleToothDialog(Activity activity) {
        super(activity, R.layout.dialog_class2);
        initUI();
    }

    /**
     * No view in this dialog registers a click listener, so this handler is empty.
     */
    @Override
    public void onClick(View v) {

    }

    @Override
    public void initUI() {
        name = dialog.findViewById(R.id.name);
        yemei = dialog.findViewById(R.id.yemei);
        yejiao = dialog.findViewById(R.id.yejiao);

        // The static values are read once, when the dialog is built. Later changes appear only in
        // a newly created dialog.
        name.setText(BluetoothSetActivity.name);
        // The trailing dashes follow the value with no space, e.g. "- - - - - - - - - - Shop- - -
        // - - - - - - - ".
        yemei.setText("- - - - - - - - - - " + BluetoothSetActivity.yemei + "- - - - - - - - - - ");
        yejiao.setText("- - - - - - - - - - " + BluetoothSetActivity.yejiao + "- - - - - - - - - - ");
    }
}
