/*
 * Adds a clear button to an AppCompatEditText by placing a drawable in its right compound-drawable
 * slot. Every constructor calls init, which sizes the icon and registers a TextWatcher. The
 * watcher and onFocusChanged both call setDrawable, which shows the icon only for non-empty
 * focused text. onTouchEvent treats a touch released over the icon's strip as a request to empty
 * the field.
 */
package net.miriria.wholesalermanager.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * EditText with a clear icon at its end, shown while it holds text and has focus. Tapping the
 * icon empties the field.
 */
public class EditTextWithDel extends AppCompatEditText {

    private Drawable delDrawable;

    public EditTextWithDel(Context context) {
        super(context);
        init(context);
    }

    public EditTextWithDel(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public EditTextWithDel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        delDrawable = ContextCompat.getDrawable(context, android.R.drawable.ic_menu_close_clear_cancel);
        if (delDrawable != null) {
            // The icon's edge is 1.2 times the text size in pixels, so text 40px high gives a
            // 48x48 icon.
            int size = (int) (getTextSize() * 1.2f);
            delDrawable.setBounds(0, 0, size, size);
        }
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                setDrawable();
            }
        });
        setDrawable();
    }

    private void setDrawable() {
        // Keeps the left, top and bottom drawables and replaces only the right slot (index 2), so
        // drawables set elsewhere are kept.
        Drawable[] drawables = getCompoundDrawables();
        boolean show = length() > 0 && isFocused();
        setCompoundDrawables(drawables[0], drawables[1], show ? delDrawable : null, drawables[3]);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, android.graphics.Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        // Skipped when no icon could be loaded.
        if (delDrawable != null) {
            setDrawable();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Acts only while the icon is actually shown in the right slot.
        if (delDrawable != null && event.getAction() == MotionEvent.ACTION_UP
                && getCompoundDrawables()[2] == delDrawable) {
            // The hit strip runs from the icon's left edge to the view's right edge. In a 600px
            // view with 20px right padding and a 48px icon, any x of 532 or more clears the field,
            // and the touch is consumed without reaching super.
            int left = getWidth() - getPaddingRight() - delDrawable.getBounds().width();
            if (event.getX() >= left) {
                // Emptying the text fires afterTextChanged, which hides the icon again.
                setText("");
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}
