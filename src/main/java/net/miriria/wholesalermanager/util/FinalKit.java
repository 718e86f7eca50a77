package net.miriria.wholesalermanager.util;

import android.support.annotation.StringRes;

import net.miriria.wholesalermanager.base.App;

/**
 * Helpers on the application context, for code that has no context at hand.
 */
public class FinalKit {

    public static String getPackageName() {
        return App.getContext().getPackageName();
    }

    public static String getString(@StringRes int id) {
        return App.getContext().getString(id);
    }
}
