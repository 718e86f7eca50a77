/*
 * Shows a bottom sheet with three rows and reports the tapped row to a PayFaPiao callback as 1, 2
 * or 3. The constructor stores flag and then runs initUI, which wires the rows and uses flag to
 * mark the current choice. Each tap sends its code if a callback is set and then closes the sheet.
 * Tapping outside dismisses the sheet without a code.
 */
package net.miriria.wholesalermanager.dialog.order;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.base.basedialog.HtBaseDialog;

public class PayFapiaoDialog extends HtBaseDialog {
    private PayFaPiao payFaPiao;
    private int flag;
    private TextView txt1;
    private TextView txt2;
    /**
     * Highlight colour for the preselected row, parsed once for each instance.
     */
    private int ColorS = Color.parseColor("#296bfd");

    public void setPayFaPiao(PayFaPiao payFaPiao) {
        this.payFaPiao = payFaPiao;
    }

    public PayFapiaoDialog(Activity activity, int flag) {
        super(activity, R.layout.dialog_pay_fapiao);
        setOffset(0);
        setGravity(Gravity.BOTTOM);
        // flag must be set before initUI, which reads it to choose the highlighted row.
        this.flag = flag;
        initUI();
    }

    @Override
    public void initUI() {
        Window window = dialog.getWindow();
        // ColorDrawable(0) is fully transparent, so the window's default background does not show
        // behind the layout.
        window.setBackgroundDrawable(new ColorDrawable(0));
        dialog.setCanceledOnTouchOutside(true);
        txt1 = dialog.findViewById(R.id.txt1);
        txt1.setOnClickListener(this);
        txt2 = dialog.findViewById(R.id.txt2);
        txt2.setOnClickListener(this);
        dialog.findViewById(R.id.txt3).setOnClickListener(this);
        // flag 1 colours txt1 and flag 2 colours txt2. Any other value, including 0, leaves both
        // rows in their layout colour.
        switch (flag) {
                case 1:
                    txt1.setTextColor(ColorS);
                break;
                case 2:
                    txt2.setTextColor(ColorS);
                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txt1:
                if (payFaPiao != null) {
                    payFaPiao.payFapiao(1);
                }
                close();
                break;
            case R.id.txt2:
                if (payFaPiao != null) {
                    payFaPiao.payFapiao(2);
                }
                close();
                break;
            case R.id.txt3:
                if (payFaPiao != null) {
                    payFaPiao.payFapiao(3);
                }
                close();
                break;
        }
    }

    public interface PayFaPiao {
        void payFapiao(int type);
    }
}
