/*
 * Stand-in for the maker's own CornerMarkView module (net.miriria.cornermark), which is not in this
 * tree. A menu cell: a drawable above a title, with a red badge in the top-right corner when it has
 * badge text. From XML it reads android:src (drawable), android:text (title) and android:hint
 * (badge text).
 */
package net.miriria.cornermark;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

public class CornerMarkView extends View {

    /** Sorted by attribute id, as obtainStyledAttributes needs. */
    private static final int[] ATTRS = {android.R.attr.src, android.R.attr.text, android.R.attr.hint};

    private Drawable drawable;
    private String title;
    private String mark;
    private final Paint titlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;

    public CornerMarkView(Context context) {
        this(context, null);
    }

    public CornerMarkView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        titlePaint.setColor(Color.parseColor("#333333"));
        titlePaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
        titlePaint.setTextAlign(Paint.Align.CENTER);
        markPaint.setColor(Color.RED);
        markTextPaint.setColor(Color.WHITE);
        markTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 9, getResources().getDisplayMetrics()));
        markTextPaint.setTextAlign(Paint.Align.CENTER);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
            drawable = a.getDrawable(0);
            CharSequence text = a.getText(1);
            title = text == null ? null : text.toString();
            CharSequence hint = a.getText(2);
            mark = hint == null ? null : hint.toString();
            a.recycle();
        }
    }

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
        requestLayout();
        invalidate();
    }

    public void setTitle(String title) {
        this.title = title;
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int icon = (int) (32 * density);
        int gap = (int) (6 * density);
        Paint.FontMetrics fm = titlePaint.getFontMetrics();
        int textHeight = (int) Math.ceil(fm.descent - fm.ascent);
        int textWidth = title == null ? 0 : (int) Math.ceil(titlePaint.measureText(title));
        int wantWidth = Math.max(icon + (int) (16 * density), textWidth) + getPaddingLeft() + getPaddingRight();
        int wantHeight = icon + gap + textHeight + (int) (8 * density) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(wantWidth, widthMeasureSpec), resolveSize(wantHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int icon = (int) (32 * density);
        int gap = (int) (6 * density);
        Paint.FontMetrics fm = titlePaint.getFontMetrics();
        float textHeight = fm.descent - fm.ascent;
        float contentHeight = icon + gap + textHeight;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - contentHeight) / 2;
        int centerX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2;
        int left = centerX - icon / 2;
        if (drawable != null) {
            drawable.setBounds(left, (int) top, left + icon, (int) top + icon);
            drawable.draw(canvas);
        }
        if (!TextUtils.isEmpty(title)) {
            canvas.drawText(title, centerX, top + icon + gap - fm.ascent, titlePaint);
        }
        if (!TextUtils.isEmpty(mark)) {
            float radius = 8 * density;
            float cx = left + icon;
            float cy = top + radius / 2;
            float textWidth = markTextPaint.measureText(mark);
            float half = Math.max(radius, textWidth / 2 + 4 * density);
            canvas.drawRoundRect(new RectF(cx - half, cy - radius, cx + half, cy + radius), radius, radius, markPaint);
            Paint.FontMetrics mfm = markTextPaint.getFontMetrics();
            canvas.drawText(mark, cx, cy - (mfm.ascent + mfm.descent) / 2, markTextPaint);
        }
    }
}
