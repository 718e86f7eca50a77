/*
 * Shows one distribution member's nickname, mobile and audit time in a dialog anchored to the
 * bottom of the screen. Its two buttons each report the same member to PushUI with a type code,
 * then close the dialog. height, dialog and the offset and gravity setters come from HtBaseDialog.
 */
package net.miriria.wholesalermanager.dialog.order;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.base.basedialog.HtBaseDialog;
import net.miriria.wholesalermanager.bean.result.GetFXMemberListByPageBean;
import net.miriria.wholesalermanager.util.DisplayMetricsUtil;

public class FenXiaoHuiyuanDialog extends HtBaseDialog {
    private TextView name,tel,time;
    private RelativeLayout lin;
    private TextView reset_tv_id, ok_tv_id;
    private GetFXMemberListByPageBean.DataBean.RowsBean bean;

    public FenXiaoHuiyuanDialog(Activity activity, GetFXMemberListByPageBean.DataBean.RowsBean bean) {
        super(activity, R.layout.dialog_fenxiao_shenhe);

        float f = DisplayMetricsUtil.dpToPx(activity, height / 2);
        // Shifts the dialog by half of the height inherited from HtBaseDialog.
        setOffset(0, height / 2);
        setGravity(Gravity.BOTTOM);
        dialog.setCanceledOnTouchOutside(true);
        this.bean = bean;
        initUI();
    }

    @Override
    public void initUI() {
        name= dialog.findViewById(R.id.name);
        tel= dialog.findViewById(R.id.tel);
        time= dialog.findViewById(R.id.time);
        reset_tv_id = dialog.findViewById(R.id.reset_tv_id);
        reset_tv_id.setOnClickListener(this);
        ok_tv_id = dialog.findViewById(R.id.ok_tv_id);
        ok_tv_id.setOnClickListener(this);
        name.setText(bean.getNickName());
        tel.setText(bean.getMobile());
        // Keeps the first 19 characters and swaps T for a space, e.g. yyyy-MM-ddTHH:mm:ss.fff
        // becomes yyyy-MM-dd HH:mm:ss. A string shorter than 19 characters throws
        // StringIndexOutOfBoundsException, and a null value throws NullPointerException.
        time.setText(bean.getAuditDateTime().substring(0,19).replace("T"," "));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.reset_tv_id:

                // reset_tv_id reports type 3 and ok_tv_id reports type 2; the dialog closes either
                // way, even with no PushUI set.
                if (pushUi != null) {
                    pushUi.setpush(bean,3);
                }
                close();
                break;
            case R.id.ok_tv_id:
                if (pushUi != null) {
                    pushUi.setpush(bean,2);
                }
                close();
                break;
        }
    }

    public void setPushUi(PushUI pushUi) {
        this.pushUi = pushUi;
    }

    private PushUI pushUi;
    public interface PushUI {
        void setpush(GetFXMemberListByPageBean.DataBean.RowsBean bean,int type);
    }

}
