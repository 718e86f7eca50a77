/*
 * Builds a layout animation that plays one animation resource on each child of a view group in
 * order. Each child starts 0.1 of the animation's length after the one before, so a 300 ms
 * animation staggers children by 30 ms.
 */
package net.miriria.wholesalermanager.util;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

public class AnimUtil {
    public static LayoutAnimationController getLayoutAnim(Context context, int id) {
        Animation animation = AnimationUtils.loadAnimation(context, id);
        LayoutAnimationController controller = new LayoutAnimationController(animation);
        controller.setDelay(0.1f);
        controller.setOrder(LayoutAnimationController.ORDER_NORMAL);
        return controller;
    }
}
