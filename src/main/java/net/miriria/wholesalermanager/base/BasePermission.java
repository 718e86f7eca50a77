/*
 * Declares a permission check plus callbacks for granted and denied results, keyed by request
 * code.
 */
package net.miriria.wholesalermanager.base;

import android.content.Context;

public interface BasePermission {
    boolean checkPermission(Context context, String basePermission);

    void grantedPermission(int requestCode);

    void deniedPermission(int requestCode);

}
