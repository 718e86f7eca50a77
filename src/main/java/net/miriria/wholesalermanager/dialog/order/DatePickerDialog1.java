/*
 * Start/end date dialog that behaves like DatePickerDialog but uses the dialog_date_picker1 layout
 * and carries a TextView supplied by the caller. bindData fills both dates, using today for
 * blanks, and shows the start date on the wheel. Tab taps choose which date later wheel changes
 * overwrite and move the wheel to that date. OK passes both dates together with the stored
 * TextView to the callback, so one handler can tell which field opened the dialog. bindData must
 * come before any tab tap, because splitDate cannot parse an unset date.
 */
package net.miriria.wholesalermanager.dialog.order;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.base.basedialog.HtBaseDialog;
import net.miriria.wholesalermanager.util.DateTimeUtil;
import net.miriria.wholesalermanager.util.ToastUtil;
import net.miriria.wholesalermanager.widget.DatePickerView;

public class DatePickerDialog1 extends HtBaseDialog implements DatePickerView.OnDateSelectChangeListener {

    /**
     * view is the caller's TextView, held only to be handed back with the chosen range.
     */
    private TextView startDateView, endDateView,view;
    private ImageView startLineView, endLineView;
    private DatePickerView pickerView;
    private DatePickerCallback datePickerCallback;

    private String mStartDate, mEndDate;

    /**
     * Text color of the active tab; defColor is for the inactive one.
     */
    private int higColor = Color.parseColor("#415261");
    private int defColor = Color.parseColor("#a1a1a1");
    /**
     * 0 routes wheel changes to the start date; any other value routes them to the end date.
     */
    private int mSelectStatus;

    public DatePickerDialog1(Activity activity, TextView v) {
        super(activity, R.layout.dialog_date_picker1);
        setOffset(1, 0, 0, 0);
        setGravity(Gravity.BOTTOM);
        this.view=v;
        initUI();
    }

    @Override
    public void initUI() {
        LinearLayout startContainerView = dialog.findViewById(R.id.start_ll_id);
        startContainerView.setOnClickListener(this);
        startDateView = dialog.findViewById(R.id.start_tv_id);
        startLineView = dialog.findViewById(R.id.start_iv_id);

        LinearLayout endContainerView = dialog.findViewById(R.id.end_ll_id);
        endContainerView.setOnClickListener(this);
        endDateView = dialog.findViewById(R.id.end_tv_id);
        endLineView = dialog.findViewById(R.id.end_iv_id);

        pickerView = dialog.findViewById(R.id.date_pv_id);
        pickerView.setDateSelectChangeListener(this);

        TextView cancelView = dialog.findViewById(R.id.cancel_tv_id);
        cancelView.setOnClickListener(this);

        TextView okView = dialog.findViewById(R.id.ok_tv_id);
        okView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.start_ll_id:
                mSelectStatus = 0;
                startDateView.setTextColor(higColor);
                startLineView.setVisibility(View.VISIBLE);
                endDateView.setTextColor(defColor);
                endLineView.setVisibility(View.GONE);

                // The wheel is reset to this tab's own stored date; otherwise it would keep
                // showing the other tab's date.
                splitDate(mStartDate);
                break;
            case R.id.end_ll_id:
                mSelectStatus = 1;
                startDateView.setTextColor(defColor);
                startLineView.setVisibility(View.GONE);
                endDateView.setTextColor(higColor);
                endLineView.setVisibility(View.VISIBLE);
                splitDate(mEndDate);
                break;
            case R.id.cancel_tv_id:
                close();
                break;
            case R.id.ok_tv_id:
                if (datePickerCallback != null)
                    datePickerCallback.onDateRange(mStartDate, mEndDate,view);
                close();
                break;
        }
    }

    @Override
    public void onDateSelectChanged(String data) {
        ToastUtil.showShortDebug(data);
        // Only the date of the active tab changes; its label keeps the heading on line one and the
        // date on line two.
        if (mSelectStatus == 0) {
            mStartDate = data;
            startDateView.setText(String.format("开始时间\n%s", data));
        } else {
            mEndDate = data;
            endDateView.setText(String.format("结束时间\n%s", data));
        }

    }

    public void bindData(String startDate, String endDate) {
        // A null or empty argument falls back to today's date as yyyy-MM-dd.
        if (TextUtils.isEmpty(startDate)) {
            mStartDate = DateTimeUtil.getCurrentDateOrTime("yyyy-MM-dd");
        } else {
            mStartDate = startDate;
        }

        startDateView.setText(String.format("开始时间\n%s", mStartDate));
        // The end date is not loaded into the wheel until its tab is tapped.
        splitDate(mStartDate);

        if (TextUtils.isEmpty(endDate)) {
            mEndDate = DateTimeUtil.getCurrentDateOrTime("yyyy-MM-dd");
        } else {
            mEndDate = endDate;
        }

        endDateView.setText(String.format("结束时间\n%s", mEndDate));
    }

    private void splitDate(String date) {
        // For yyyy-MM-dd input the month is lowered by one before it reaches the picker, so 12
        // becomes 11. A string without three numeric dash-separated parts throws.
        String[] dateArray = date.split("-");
        pickerView.setDate(Integer.parseInt(dateArray[0]),
                Integer.parseInt(dateArray[1]) - 1,
                Integer.parseInt(dateArray[2]));
    }

    public void setDatePickerCallback(DatePickerCallback datePickerCallback) {
        this.datePickerCallback = datePickerCallback;
    }

    public interface DatePickerCallback {
        void onDateRange(String startDate, String endDate,TextView view);
    }
}
