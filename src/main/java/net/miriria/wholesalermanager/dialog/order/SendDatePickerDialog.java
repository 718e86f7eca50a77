/*
 * Shows a bottom date picker and hands the chosen date string to a DatePickerCallback when OK is
 * tapped. bindData seeds mStartDate, falling back to today in yyyy-MM-dd when the given date is
 * empty, and splitDate pushes it into the DatePickerView. Each later change in the picker
 * overwrites mStartDate through onDateSelectChanged. OK passes the current mStartDate to
 * onDateRange and closes the dialog. Cancel closes it without a call.
 */
package net.miriria.wholesalermanager.dialog.order;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.base.basedialog.HtBaseDialog;
import net.miriria.wholesalermanager.util.DateTimeUtil;
import net.miriria.wholesalermanager.util.ToastUtil;
import net.miriria.wholesalermanager.widget.DatePickerView;

public class SendDatePickerDialog extends HtBaseDialog implements DatePickerView.OnDateSelectChangeListener {

    private DatePickerView pickerView;
    /**
     * Date reported on OK. It stays null if neither bindData nor a picker change has set it.
     */
    private String mStartDate;
    private DatePickerCallback datePickerCallback;

    public SendDatePickerDialog(Activity activity) {
        super(activity, R.layout.send_dialog_date_picker);
        setOffset(1, 0f, 0, 0f);
        setGravity(Gravity.BOTTOM);
        initUI();
    }

    @Override
    public void initUI() {
        pickerView = dialog.findViewById(R.id.date_pv_id);
        pickerView.setDateSelectChangeListener(this);

        TextView cancelView = dialog.findViewById(R.id.cancel_tv_id);
        cancelView.setOnClickListener(this);
        TextView okView = dialog.findViewById(R.id.ok_tv_id);
        okView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel_tv_id:
                close();
                break;
            case R.id.ok_tv_id:
                if (datePickerCallback != null) {
                    datePickerCallback.onDateRange(mStartDate);
                }

                close();
                break;
        }
    }

    /**
     * 动态改变时间回调
     *
     * @param date
     */
    @Override
    public void onDateSelectChanged(String date) {
        ToastUtil.showShortDebug(date);
        mStartDate = date;
    }

    /**
     * @param startDate yyyy-MM-dd
     */
    public void bindData(String startDate) {
        if (TextUtils.isEmpty(startDate)) {
            // A null or empty argument falls back to today's date in the same pattern that
            // splitDate parses.
            mStartDate = DateTimeUtil.getCurrentDateOrTime("yyyy-MM-dd");
        } else {
            mStartDate = startDate;
        }
        splitDate(mStartDate);
    }

    /**
     * @param date yyyy-MM-dd
     */
    private void splitDate(String date) {
        // Input must have three dash-separated numeric parts, or indexing or parseInt throws.
        // Example: a month part of 03 and a day part of 07 reach setDate as month 2 and day 7, and
        // the year passes unchanged.
        String dateArray[] = date.split("-");
        pickerView.setDate(Integer.parseInt(dateArray[0]), Integer.parseInt(dateArray[1]) - 1, Integer.parseInt(dateArray[2]));
    }


    public void setDatePickerCallback(DatePickerCallback datePickerCallback) {
        this.datePickerCallback = datePickerCallback;
    }

    public interface DatePickerCallback {
        void onDateRange(String date);
    }
}
