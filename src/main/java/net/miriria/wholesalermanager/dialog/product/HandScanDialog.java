/*
 * Small dialog for typing a barcode by hand. Confirm passes non-empty text to the PushUi listener
 * and closes; cancel just closes. Outside taps are disabled, so one of the two buttons is the only
 * way out.
 */
package net.miriria.wholesalermanager.dialog.product;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Map;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.base.basedialog.HtBaseDialog;
import net.miriria.wholesalermanager.dialog.ProgressDialog;
import net.miriria.wholesalermanager.util.ShaPreUtil;
import net.miriria.wholesalermanager.util.ToastUtil;

import retrofit2.Retrofit;

public class HandScanDialog extends HtBaseDialog {
    private TextView sure, dissure;
    private EditText scancode;
    public interface PushUi {
        void mPush(String barCode);
    }
    private PushUi pushUi;

    protected Retrofit retrofit;
    //header
    private Map<String, String> hander;
    //body
    private Map<String, Object> map;
    protected ShaPreUtil shaPreUtil;
    protected ProgressDialog progressDialog;

    public HandScanDialog(Activity activity) {
        super(activity, R.layout.dialog_hand_scan);
        progressDialog=new ProgressDialog(activity);
        initUI();
    }

    @Override
    public void initUI() {
        Window window = dialog.getWindow();
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        window.setBackgroundDrawable(new ColorDrawable(0));
        setOffset(0.8f, 0.3f, 0f, 0f);
        dialog.setCanceledOnTouchOutside(false);
        sure = dialog.findViewById(R.id.sure);
        sure.setOnClickListener(this);
        dissure = dialog.findViewById(R.id.dissure);
        dissure.setOnClickListener(this);
        scancode = dialog.findViewById(R.id.scannum);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sure:
                // Empty input only shows a toast; the dialog stays open so the user can retry.
                if (TextUtils.isEmpty(scancode.getText())) {
                    ToastUtil.showShort("请输入正确的条码");
                } else {
                    // With no listener set, confirm with text neither pushes nor closes.
                    if (pushUi != null) {
                        pushUi.mPush(scancode.getText().toString());
                        close();
                    }

                }
                break;
            case R.id.dissure:
                close();
                break;

        }
    }

    public void setPushUi(PushUi pushUi) {
        this.pushUi = pushUi;
    }
}
