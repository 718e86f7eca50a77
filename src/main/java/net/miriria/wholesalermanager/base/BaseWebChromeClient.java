/*
 * Passes web page file-chooser requests to one registered SelectFileCallback: openFileChooser
 * delivers a single-Uri callback to onSelectFile4, and onShowFileChooser delivers a Uri-array
 * callback to onSelectFile5.
 */
package net.miriria.wholesalermanager.base;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public class BaseWebChromeClient extends WebChromeClient {

    private SelectFileCallback selectFileCallback;

    public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String capture) {
        if (selectFileCallback != null) {
            selectFileCallback.onSelectFile4(uploadFile);
        }
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, FileChooserParams fileChooserParams) {
        if (selectFileCallback != null) {
            selectFileCallback.onSelectFile5(valueCallback);
        }
        // Returning true claims the request, so the page waits for valueCallback to be invoked;
        // with no callback registered, nothing invokes it.
        return true;
    }

    public void setSelectFileCallback(SelectFileCallback selectFileCallback) {
        this.selectFileCallback = selectFileCallback;
    }

    public interface SelectFileCallback {
        void onSelectFile4(ValueCallback<Uri> uploadFile);

        void onSelectFile5(ValueCallback<Uri[]> valueCallback);

    }
}
