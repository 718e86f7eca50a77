/*
 * Stand-in for EasyPopup (com.zyyoona7.popup), which no registry here serves. A builder around a
 * PopupWindow: inflates the content layout, hands it to OnViewListener, and shows it next to an
 * anchor view by vertical/horizontal gravity plus an offset.
 */
package com.zyyoona7.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

public class EasyPopup {

    /** Called once with the inflated content view, from apply(). */
    public interface OnViewListener {
        void initViews(View view, EasyPopup basePopup);
    }

    private final PopupWindow popupWindow = new PopupWindow();
    private View contentView;
    private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int animationStyle;
    private boolean focusAndOutsideEnable = true;
    private OnViewListener onViewListener;

    public static EasyPopup create() {
        return new EasyPopup();
    }

    public EasyPopup setContentView(Context context, int layoutId) {
        contentView = LayoutInflater.from(context).inflate(layoutId, new FrameLayout(context), false);
        return this;
    }

    public EasyPopup setAnimationStyle(int animationStyle) {
        this.animationStyle = animationStyle;
        return this;
    }

    public EasyPopup setOnViewListener(OnViewListener onViewListener) {
        this.onViewListener = onViewListener;
        return this;
    }

    public EasyPopup setWidth(int width) {
        this.width = width;
        return this;
    }

    public EasyPopup setHeight(int height) {
        this.height = height;
        return this;
    }

    /** Whether the popup takes focus and is dismissed by a touch outside it. */
    public EasyPopup setFocusAndOutsideEnable(boolean enable) {
        this.focusAndOutsideEnable = enable;
        return this;
    }

    /** Builds the PopupWindow from the settings above. */
    public EasyPopup apply() {
        popupWindow.setContentView(contentView);
        popupWindow.setWidth(width);
        popupWindow.setHeight(height);
        if (animationStyle != 0) {
            popupWindow.setAnimationStyle(animationStyle);
        }
        popupWindow.setFocusable(focusAndOutsideEnable);
        popupWindow.setOutsideTouchable(focusAndOutsideEnable);
        popupWindow.setBackgroundDrawable(focusAndOutsideEnable ? new ColorDrawable(Color.TRANSPARENT) : null);
        if (onViewListener != null) {
            onViewListener.initViews(contentView, this);
        }
        return this;
    }

    /**
     * Shows the popup by the anchor. vertGravity: 0 centre, 1 above, 2 below, 3 align top,
     * 4 align bottom. horizGravity: 0 centre, 1 left of, 2 right of, 3 align left, 4 align right.
     * x and y are added to the computed offset.
     */
    public void showAtAnchorView(View anchor, int vertGravity, int horizGravity, int x, int y) {
        contentView.measure(measureSpec(width), measureSpec(height));
        int popupWidth = width > 0 ? width : contentView.getMeasuredWidth();
        int popupHeight = height > 0 ? height : contentView.getMeasuredHeight();
        int xOff;
        switch (horizGravity) {
            case 1:
                xOff = -popupWidth;
                break;
            case 2:
                xOff = anchor.getWidth();
                break;
            case 3:
                xOff = 0;
                break;
            case 4:
                xOff = anchor.getWidth() - popupWidth;
                break;
            default:
                xOff = (anchor.getWidth() - popupWidth) / 2;
                break;
        }
        int yOff;
        switch (vertGravity) {
            case 1:
                yOff = -anchor.getHeight() - popupHeight;
                break;
            case 2:
                yOff = 0;
                break;
            case 3:
                yOff = -anchor.getHeight();
                break;
            case 4:
                yOff = -popupHeight;
                break;
            default:
                yOff = -(anchor.getHeight() + popupHeight) / 2;
                break;
        }
        popupWindow.showAsDropDown(anchor, xOff + x, yOff + y);
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    private static int measureSpec(int size) {
        return size > 0 ? View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
    }
}
