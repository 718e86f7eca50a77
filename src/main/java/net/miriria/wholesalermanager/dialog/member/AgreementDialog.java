/*
 * Shows a confirmation text about requests for special VAT invoices and closes when confirm is
 * tapped. The title and body are set in code in initUI, not read from the layout or resources. No
 * callback tells the caller that the text was confirmed.
 */
package net.miriria.wholesalermanager.dialog.member;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.base.basedialog.HtBaseDialog;

public class AgreementDialog extends HtBaseDialog {

    public AgreementDialog(Activity activity) {
        super(activity, R.layout.agreement_dialog);
        setOffset(0.9f, 0f, 0f, 0f);
        initUI();
    }

    @Override
    public void initUI() {
        TextView titleView = dialog.findViewById(R.id.title_id);
        // The title and body strings are fixed literals, so changing the wording means editing
        // this method.
        titleView.setText("申请开具增值税专用发票确认书");

        TextView textView = dialog.findViewById(R.id.text_id);
        textView.setText("　　根据国家税法及发票管理相关规定，任何单位和个人不得要求他人为自己开具与实际经营业务情况不符的增值税专用发票【包括并不限于（1）在没有货物采购或者没有接受应税劳务的情况下要求他人为自己开具增值税专用发票；（2）虽有货物采购或者接受应税劳务但要求他人为自己开具数量或金额与实际情况不符的增值税专用发票】，否则属于“虚开增值税专用发票”。\n　　我已充分了解上述各项相关国家税法和发票管理规定，并确认仅就我司实际购买商品或服务索取发票。如我司未按国家相关规定申请开具或使用增值税专用发票，由我司自行承担相应法律后果。");

        TextView confirmBtn = dialog.findViewById(R.id.confirm_btn_id);
        confirmBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Confirm only closes the dialog; the caller learns nothing beyond the dialog going
            // away.
            case R.id.confirm_btn_id:
                close();
                break;
        }
    }
}
