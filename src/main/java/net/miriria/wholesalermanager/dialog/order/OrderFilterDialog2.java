/*
 * Shows a bottom-anchored review filter with a start date, an end date and one name picked through
 * ChooeseDingHuoDialog. Date picks arrive in onDateRange and onDateRange1, and the name arrives in
 * push; each updates a field and its label. OK sends the three strings through
 * THOrderFilterDialogCallback and closes. bindData seeds the fields and labels from the caller,
 * and reset clears them.
 */
package net.miriria.wholesalermanager.dialog.order;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import java.util.Map;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.base.basedialog.HtBaseDialog;
import net.miriria.wholesalermanager.util.DisplayMetricsUtil;

/**
 * @function 审核弹框
 */
public class OrderFilterDialog2 extends HtBaseDialog implements
        DatePickerDialog1.DatePickerCallback, DatePickerDialog2.DatePickerCallback, ChooeseDingHuoDialog.PushData {
    private TextView mStartTime, mEndTime, dhsname;
    private String mStartDate = "";
    private String mEndDate = "";
    private String thname = "";

    /**
     * The sheet uses the same placement as the order filter sheet: bottom-centred, raised by 72 dp
     * in pixels, with a transparent window background.
     */
    public OrderFilterDialog2(Activity activity) {
        super(activity, R.layout.dialog_order_filter2);
        float offsetX = 0f;
        float offsetY = 0f;
        offsetX = DisplayMetricsUtil.dpToPx(activity, 48);
        // 底部弹出 高度
        offsetY = DisplayMetricsUtil.dpToPx(activity, 10 + 48 + 6 + 8);
        setOffset(0, offsetY);
        setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        initUI();
    }

    @Override
    public void initUI() {
        mStartTime = dialog.findViewById(R.id.start1);
        mStartTime.setOnClickListener(this);
        mEndTime = dialog.findViewById(R.id.end1);
        mEndTime.setOnClickListener(this);
        dhsname = dialog.findViewById(R.id.dhsname);
        dhsname.setOnClickListener(this);

        dialog.findViewById(R.id.close).setOnClickListener(this);

        dialog.findViewById(R.id.reset_tv_id).setOnClickListener(this);

        dialog.findViewById(R.id.ok_tv_id).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close:
                close();
                break;
            case R.id.reset_tv_id:
                reset();
                break;
            case R.id.ok_tv_id:
                // With no callback set, OK only closes the sheet and the values are not sent.
                if (thOrderFilterDialogCallback != null) {
                    thOrderFilterDialogCallback.onStatusSelectFinish1(mStartDate, mEndDate, thname);
                }
                close();
                break;
            case R.id.start1:
                DatePickerDialog1 datePickerDialog1 = new DatePickerDialog1(activity, mStartTime);
                datePickerDialog1.setDatePickerCallback(this);
                datePickerDialog1.bindData(mStartDate, null);
                datePickerDialog1.show();
                break;
            case R.id.end1:
                DatePickerDialog2 datePickerDialog2 = new DatePickerDialog2(activity, mEndTime);
                datePickerDialog2.setDatePickerCallback(this);
                datePickerDialog2.bindData(mEndDate, null);
                datePickerDialog2.show();
                break;
            case R.id.dhsname:
                // A new chooser is created on each tap, and its selection is delivered to push.
                ChooeseDingHuoDialog dingHuoDialog = new ChooeseDingHuoDialog(activity);
                dingHuoDialog.setPushData(this);
                dingHuoDialog.show();
                break;
        }
    }

    private THOrderFilterDialogCallback thOrderFilterDialogCallback;

    public void setOrderFilterDialogCallback(THOrderFilterDialogCallback orderFilterDialogCallback) {
        this.thOrderFilterDialogCallback = orderFilterDialogCallback;
    }

    @Override
    public void onDateRange(String startTime, String endTime, TextView showTextView) {
        mStartDate = startTime;
        mStartTime.setText(startTime);
    }

    @Override
    public void onDateRange1(String startTime, String endTime, TextView showTextView) {
        // The end picker delivers its date in the startTime parameter, so that value becomes the
        // end date.
        mEndDate = startTime;
        mEndTime.setText(startTime);
    }

    /**
     * Empties all three values and puts the placeholder text back on their labels.
     */
    private void reset() {
        mStartDate = "";
        mEndDate = "";
        thname = "";
        mStartTime.setText("开始日期");
        mEndTime.setText("截止日期");
        dhsname.setText("请选择");
    }

    /**
     * Fields store the arguments unchanged, including null. Only the labels fall back to
     * placeholders when a value is null or empty.
     */
    public void bindData(String startdate, String enddate, String thnamee) {
        this.mStartDate = startdate;
        this.mEndDate = enddate;
        this.thname = thnamee;
        if (!TextUtils.isEmpty(thnamee)) {
            dhsname.setText(thnamee);
        } else {
            dhsname.setText("请选择");
        }
        if (TextUtils.isEmpty(startdate)) {
            mStartTime.setText("开始日期");
        } else {
            mStartTime.setText(startdate);
        }
        if (TextUtils.isEmpty(enddate)) {
            mEndTime.setText("截止日期");
        } else {
            mEndTime.setText(enddate);
        }
    }

    @Override
    public void push(Map<String, Object> map) {
        // String concatenation turns a missing or null "name" entry into the text "null", which is
        // then both shown and stored.
        dhsname.setText("" + map.get("name"));
        thname = "" + map.get("name");
    }


    /**
     * Receives the confirmed start date, end date and chosen name in that order.
     */
    public interface THOrderFilterDialogCallback {
        void onStatusSelectFinish1(String startTime, String endTime, String thnamee);
    }

}
