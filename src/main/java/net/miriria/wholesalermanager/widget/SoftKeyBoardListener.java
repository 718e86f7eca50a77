/*
 * Watches every global layout of the activity's decor view and compares the visible window height
 * with a stored baseline. A drop of more than MIN_KEYBOARD_HEIGHT is reported as the keyboard
 * showing, and a rise of that size as it hiding, each with the difference in pixels. The baseline
 * moves only when one of these is reported, so smaller changes are ignored. setListener is the
 * only way to create an instance, which the registered layout listener then keeps reachable.
 */
package net.miriria.wholesalermanager.widget;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Reports the soft keyboard opening and closing, from the change of the window's visible height.
 */
public class SoftKeyBoardListener {

    /**
     * Height changes smaller than this are not the keyboard (e.g. a status bar change).
     */
    private static final int MIN_KEYBOARD_HEIGHT = 200;

    private View rootView;
    /**
     * Last visible height that counted; 0 means no layout has been seen yet.
     */
    private int rootViewVisibleHeight;
    private OnSoftKeyBoardChangeListener onSoftKeyBoardChangeListener;

    private SoftKeyBoardListener(Activity activity) {
        rootView = activity.getWindow().getDecorView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                rootView.getWindowVisibleDisplayFrame(r);
                int visibleHeight = r.height();
                // The first layout only records the baseline and reports nothing.
                if (rootViewVisibleHeight == 0) {
                    rootViewVisibleHeight = visibleHeight;
                    return;
                }
                // Example: with baseline 1800 and visible height 1000 it reports keyBoardShow(800)
                // and makes 1000 the baseline; a return to 1800 then reports keyBoardHide(800).
                if (rootViewVisibleHeight - visibleHeight > MIN_KEYBOARD_HEIGHT) {
                    if (onSoftKeyBoardChangeListener != null) {
                        onSoftKeyBoardChangeListener.keyBoardShow(rootViewVisibleHeight - visibleHeight);
                    }
                    rootViewVisibleHeight = visibleHeight;
                } else if (visibleHeight - rootViewVisibleHeight > MIN_KEYBOARD_HEIGHT) {
                    if (onSoftKeyBoardChangeListener != null) {
                        onSoftKeyBoardChangeListener.keyBoardHide(visibleHeight - rootViewVisibleHeight);
                    }
                    rootViewVisibleHeight = visibleHeight;
                }
            }
        });
    }

    public static void setListener(Activity activity, OnSoftKeyBoardChangeListener onSoftKeyBoardChangeListener) {
        SoftKeyBoardListener softKeyBoardListener = new SoftKeyBoardListener(activity);
        softKeyBoardListener.onSoftKeyBoardChangeListener = onSoftKeyBoardChangeListener;
    }

    public interface OnSoftKeyBoardChangeListener {
        /**
         * @param height keyboard height in pixels
         */
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }
}
