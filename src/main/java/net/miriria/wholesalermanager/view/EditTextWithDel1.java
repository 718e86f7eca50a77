/*
 * Adds no behaviour of its own: each constructor only forwards to the matching EditTextWithDel
 * constructor, which runs the clear-icon setup.
 */
package net.miriria.wholesalermanager.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The search-field name of EditTextWithDel (same clear icon behaviour).
 */
public class EditTextWithDel1 extends EditTextWithDel {

    public EditTextWithDel1(Context context) {
        super(context);
    }

    public EditTextWithDel1(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EditTextWithDel1(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
