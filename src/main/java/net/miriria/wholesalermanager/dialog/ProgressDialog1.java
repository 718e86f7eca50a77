/*
 * Extends Dialog to show a spinner that cannot be cancelled and that closes itself after a time
 * limit. show() posts timeOutTask on a main-looper Handler and dismiss() removes it, so a dialog
 * closed before the limit never reaches the listener. Call setTimeOut before show(), since the
 * delay is read only when show() runs.
 */
package net.miriria.wholesalermanager.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.ProgressBar;

/**
 * Loading dialog with a time limit: once shown for longer than the time set with setTimeOut it
 * closes and tells its OnTimeOutListener.
 */
public class ProgressDialog1 extends Dialog {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private long timeOut;
    private OnTimeOutListener onTimeOutListener;

    private final Runnable timeOutTask = new Runnable() {
        @Override
        public void run() {
            // The isShowing check skips the listener when the dialog is no longer on screen.
            if (isShowing()) {
                dismiss();
                if (onTimeOutListener != null) {
                    onTimeOutListener.onTimeOut(ProgressDialog1.this);
                }
            }
        }
    };

    public ProgressDialog1(Context context) {
        super(context);
        setContentView(new ProgressBar(context));
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    /**
     * @param timeOut milliseconds; 0 or less means no limit
     */
    public void setTimeOut(int timeOut, OnTimeOutListener listener) {
        this.timeOut = timeOut;
        this.onTimeOutListener = listener;
    }

    @Override
    public void show() {
        super.show();
        // Removing the pending task first restarts the count on a repeated show. With a 5000 ms
        // limit, showing at 0 and again at 3000 closes the dialog at 8000.
        handler.removeCallbacks(timeOutTask);
        if (timeOut > 0) {
            handler.postDelayed(timeOutTask, timeOut);
        }
    }

    @Override
    public void dismiss() {
        handler.removeCallbacks(timeOutTask);
        super.dismiss();
    }

    public interface OnTimeOutListener {
        void onTimeOut(ProgressDialog1 dialog);
    }
}
