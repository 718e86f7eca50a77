package net.miriria.wholesalermanager.util;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Countdown on a button-like TextView: while it runs the view is disabled and shows the seconds
 * left; at the end it is enabled again with the text it had before.
 */
public class CountDownTimerUtils extends CountDownTimer {

    private TextView mTextView;

    private CharSequence mText;

    public CountDownTimerUtils(TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.mTextView = textView;
        this.mText = textView.getText();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        mTextView.setClickable(false);
        mTextView.setEnabled(false);
        mTextView.setText(String.format("%s秒后重新获取", millisUntilFinished / 1000));
    }

    @Override
    public void onFinish() {
        mTextView.setText(mText);
        mTextView.setClickable(true);
        mTextView.setEnabled(true);
    }
}
