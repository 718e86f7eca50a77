/*
 * Stand-in for the Pgyer update SDK's AppBean (com.pgyersdk.update.javabean), an outside service
 * that no registry here serves: the new version's download address.
 */
package com.pgyersdk.update.javabean;

public class AppBean {
    private String downloadURL;

    public String getDownloadURL() {
        return downloadURL;
    }

    public void setDownloadURL(String downloadURL) {
        this.downloadURL = downloadURL;
    }
}
