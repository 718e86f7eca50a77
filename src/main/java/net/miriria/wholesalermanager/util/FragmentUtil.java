/*
 * Swaps a container's fragment and sets fragment arguments.
 */
package net.miriria.wholesalermanager.util;

import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

public class FragmentUtil {

    /**
     * Puts fragment into the container, replacing whatever it showed.
     */
    public static void replace(FragmentManager fragmentManager, @IdRes int containerId, Fragment fragment) {
        // commitAllowingStateLoss lets the swap run after the host saved its state, where commit
        // would throw, though the change may then be lost.
        fragmentManager.beginTransaction()
                .replace(containerId, fragment)
                .commitAllowingStateLoss();
    }

    public static void setArguments(Fragment fragment, Bundle bundle) {
        fragment.setArguments(bundle);
    }
}
