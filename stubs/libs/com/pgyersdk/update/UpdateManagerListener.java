/*
 * Stand-in for the Pgyer update SDK's UpdateManagerListener (com.pgyersdk.update), an outside
 * service that no registry here serves.
 */
package com.pgyersdk.update;

import com.pgyersdk.update.javabean.AppBean;

public interface UpdateManagerListener {
    void onNoUpdateAvailable();

    void onUpdateAvailable(AppBean appBean);

    void checkUpdateFailed(Exception e);
}
