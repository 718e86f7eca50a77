/*
 * Stand-in for the Pgyer update SDK's DownloadFileListener (com.pgyersdk.update), an outside service
 * that no registry here serves.
 */
package com.pgyersdk.update;

import java.io.File;

public interface DownloadFileListener {
    void downloadFailed();

    void downloadSuccessful(File file);

    void onProgressUpdate(Integer... integers);
}
