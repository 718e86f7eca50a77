/*
 * Printer-choice dialog that keeps its state in shared preferences under "print". Checking the
 * first or second radio button writes 1 or 2 at once, before confirm is pressed. Cancel writes -1,
 * and the close icon leaves the stored value as it is. Confirm shows a toast and calls SureBtn
 * only when a listener is set, and always closes.
 */
package net.miriria.wholesalermanager.dialog.product;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.base.basedialog.HtBaseDialog;
import net.miriria.wholesalermanager.dialog.ProgressDialog;
import net.miriria.wholesalermanager.util.ShaPreUtil;
import net.miriria.wholesalermanager.util.ToastUtil;

public class PrintSetDialog extends HtBaseDialog {
    private ImageView close;
    private TextView sureOk, dissureOk;
    private RadioButton btn1, btn2;
    private RadioGroup rg;
    protected ShaPreUtil shaPreUtil;
    protected ProgressDialog progressDialog;

    public interface SureBtn {
        void setSure();
    }

    private SureBtn sureBtn;

    public PrintSetDialog(Activity activity) {
        super(activity, R.layout.dialog_print);
        // Created before initUI because initUI reads the stored choice to preselect a button.
        shaPreUtil = ShaPreUtil.newInstance(activity.getApplicationContext());
        progressDialog = new ProgressDialog(activity);
        initUI();
    }

    @Override
    public void initUI() {
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(0));
        dialog.setCanceledOnTouchOutside(false);
        sureOk = dialog.findViewById(R.id.sureok);
        dissureOk = dialog.findViewById(R.id.dissureok);
        sureOk.setOnClickListener(this);
        dissureOk.setOnClickListener(this);
        close = dialog.findViewById(R.id.close);
        close.setOnClickListener(this);

        rg = dialog.findViewById(R.id.radiogroup);
        btn1 = dialog.findViewById(R.id.radio1);
        btn2 = dialog.findViewById(R.id.radio2);

        // Any stored value other than 1 or 2, such as the -1 written by cancel, leaves both
        // buttons unchecked.
        if (shaPreUtil.getInt("print") == 1) {
            btn1.setChecked(true);
        }else  if (shaPreUtil.getInt("print") == 2) {
            btn2.setChecked(true);
        }


        // Registered after the preselection above, so the initial setChecked call does not write
        // the same value back.
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.radio1:
                        shaPreUtil.put("print", 1);
                        break;
                    case R.id.radio2:
                        shaPreUtil.put("print", 2);
                        break;
                }
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sureok:
                if (sureBtn != null) {
                    ToastUtil.showShort("设置成功，请链接打印机");
                    sureBtn.setSure();
                }
                close();
                break;
            case R.id.close:
                close();
                break;
            case R.id.dissureok:
                // Overwrites any choice made with the radio buttons while this dialog was open.
                shaPreUtil.put("print",-1);
                close();
                break;
        }
    }

    public void setSureBtn(SureBtn sureBtn) {
        this.sureBtn = sureBtn;
    }
}
