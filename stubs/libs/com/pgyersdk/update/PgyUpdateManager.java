/*
 * Stand-in for the Pgyer update SDK's PgyUpdateManager (com.pgyersdk.update), an outside service
 * that no registry here serves. It never reaches the network: an update check always reports that
 * no update is available (onNoUpdateAvailable, where a listener is given), and download/install only
 * log.
 */
package com.pgyersdk.update;

import android.util.Log;

import java.io.File;

public class PgyUpdateManager {

    private static final String TAG = "PgyUpdateManager";

    public static void downLoadApk(String downloadURL) {
        Log.i(TAG, "update service not available; not downloading " + downloadURL);
    }

    public static void installApk(File file) {
        Log.i(TAG, "update service not available; not installing " + file);
    }

    public static class Builder {
        private UpdateManagerListener updateManagerListener;

        public Builder setForced(boolean forced) {
            return this;
        }

        public Builder setUserCanRetry(boolean userCanRetry) {
            return this;
        }

        public Builder setDeleteHistroyApk(boolean deleteHistroyApk) {
            return this;
        }

        public Builder setUpdateManagerListener(UpdateManagerListener updateManagerListener) {
            this.updateManagerListener = updateManagerListener;
            return this;
        }

        public Builder setDownloadFileListener(DownloadFileListener downloadFileListener) {
            return this;
        }

        /** Runs the update check: there is never an update here. */
        public void register() {
            if (updateManagerListener != null) {
                updateManagerListener.onNoUpdateAvailable();
            }
        }
    }
}
