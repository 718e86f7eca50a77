/*
 * Reuses the dialog_pay_fapiao bottom sheet, the same layout PayFapiaoDialog uses, for a different
 * two-way choice. initUI overwrites the first two row labels with fixed texts and leaves the third
 * row as the layout has it. It highlights the row named by flag. Taps are reported as 1, 2 or 3
 * through this class's own PayFaPiao interface, and each tap then closes the sheet.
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

public class PayShopTypeDialog extends HtBaseDialog {
    private PayFaPiao payFaPiao;
    private int flag;
    private TextView txt1;
    private TextView txt2;
    private int ColorS = Color.parseColor("#296bfd");

    public void setPayFaPiao(PayFaPiao payFaPiao) {
        this.payFaPiao = payFaPiao;
    }

    public PayShopTypeDialog(Activity activity, int flag) {
        super(activity, R.layout.dialog_pay_fapiao);
        setOffset(0);
        setGravity(Gravity.BOTTOM);
        this.flag = flag;
        initUI();
    }

    @Override
    public void initUI() {
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(0));
        dialog.setCanceledOnTouchOutside(true);
        txt1 = dialog.findViewById(R.id.txt1);
        // The labels are set in code because the layout is shared with PayFapiaoDialog, which
        // shows the layout's own texts.
        txt1.setText("现金");
        txt1.setOnClickListener(this);
        txt2 = dialog.findViewById(R.id.txt2);
        txt2.setText("银行转账");
        txt2.setOnClickListener(this);
        dialog.findViewById(R.id.txt3).setOnClickListener(this);
        // Example: flag 2 colours only txt2. 0 or 3 highlights nothing.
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

    /**
     * This is a separate type from PayFapiaoDialog.PayFaPiao. A listener written for that
     * interface must also implement this one to be registered here.
     */
    public interface PayFaPiao {
        void payFapiao(int type);
    }
}
