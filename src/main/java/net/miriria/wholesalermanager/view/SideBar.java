/*
 * Draws a column of index labels spread evenly over the view's height and maps the touch Y
 * position to one of them. dispatchTouchEvent turns the finger position into an index. When that
 * index changes, it stores it in choose, notifies the listener, updates the optional dialog
 * TextView and invalidates, so onDraw highlights the label. Lifting or cancelling the touch clears
 * choose and hides the dialog. setIndexText swaps in a new label list and resets the highlight.
 */
package net.miriria.wholesalermanager.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Vertical A-Z index bar beside a list. Touching or sliding over a letter reports it to the
 * OnTouchingLetterChangedListener and shows it in the TextView given to setTextView.
 */
public class SideBar extends View {

    /**
     * Default labels are A to Z and '#'. setIndexText keeps the caller's list itself, so later
     * changes to that list show on the next draw.
     */
    private List<String> indexText = new ArrayList<>(Arrays.asList(
            "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"));

    private OnTouchingLetterChangedListener onTouchingLetterChangedListener;
    /**
     * Index of the highlighted label, or -1 for none. It also stops repeat callbacks while the
     * finger stays on one label.
     */
    private int choose = -1;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private TextView mTextDialog;

    public SideBar(Context context) {
        this(context, null);
    }

    public SideBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 12sp is converted to pixels for this display, so labels keep the same size across screen
        // densities.
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                getResources().getDisplayMetrics()));
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        // Centre alignment makes the x passed to drawText, width / 2, the middle of each label.
        paint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * The view that shows the touched letter big while the finger is down.
     */
    public void setTextView(TextView textDialog) {
        this.mTextDialog = textDialog;
    }

    /**
     * Letters to show, in order (only those the list has).
     */
    public void setIndexText(ArrayList<String> indexText) {
        this.indexText = indexText;
        // Resetting choose drops a highlight that could point past the end of a shorter list.
        choose = -1;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (indexText == null || indexText.isEmpty()) {
            return;
        }
        int width = getWidth();
        // Each label gets height / count pixels, so 27 labels in a 540px view get 20px each.
        float singleHeight = (float) getHeight() / indexText.size();
        for (int i = 0; i < indexText.size(); i++) {
            paint.setColor(i == choose ? Color.parseColor("#3399ff") : Color.parseColor("#606060"));
            // Subtracting (descent + ascent) / 2, where ascent is negative, moves the baseline so
            // each label is centred on its row's middle at 10px, 30px and so on.
            float y = singleHeight * i + singleHeight / 2 - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(indexText.get(i), width / 2f, y, paint);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (indexText == null || indexText.isEmpty()) {
            // With no labels, touches fall through to the normal View handling.
            return super.dispatchTouchEvent(event);
        }
        // Uses the same row split as onDraw: y = 95 in a 540px view with 27 labels gives (int)
        // 4.75 = 4, the label "E". Indexes outside 0..size-1, which come from a finger slid off
        // the bar, are ignored below.
        int index = (int) (event.getY() / getHeight() * indexText.size());
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                choose = -1;
                invalidate();
                if (mTextDialog != null) {
                    mTextDialog.setVisibility(View.INVISIBLE);
                }
                break;
            // DOWN and MOVE are handled alike, so both a tap and a slide pick a label.
            default:
                if (index != choose && index >= 0 && index < indexText.size()) {
                    String letter = indexText.get(index);
                    if (onTouchingLetterChangedListener != null) {
                        onTouchingLetterChangedListener.onTouchingLetterChanged(letter);
                    }
                    if (mTextDialog != null) {
                        mTextDialog.setText(letter);
                        mTextDialog.setVisibility(View.VISIBLE);
                    }
                    choose = index;
                    invalidate();
                }
                break;
        }
        // Returns true so that the bar receives the rest of the gesture.
        return true;
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.onTouchingLetterChangedListener = listener;
    }

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }
}
