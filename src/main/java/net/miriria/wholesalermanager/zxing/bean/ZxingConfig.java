package net.miriria.wholesalermanager.zxing.bean;

import java.io.Serializable;

/**
 * Settings of one scan, passed to CaptureActivity as the "zxingConfig" extra.
 */
public class ZxingConfig implements Serializable {
    /**
     * Vibrate when a code is found.
     */
    private boolean shake = true;
    /**
     * Also look for one-dimensional barcodes, not only QR codes.
     */
    private boolean decodeBarCode = true;
    /**
     * Look for the code in the whole picture rather than a frame.
     */
    private boolean fullScreenScan = true;
    /**
     * What the scan is for, set by the caller (e.g. 1001 stocktake, 1026 main code, 1027 single
     * code, 1037 return order); 0 when not set.
     */
    private int flag;

    public boolean isShake() {
        return shake;
    }

    public void setShake(boolean shake) {
        this.shake = shake;
    }

    public boolean isDecodeBarCode() {
        return decodeBarCode;
    }

    public void setDecodeBarCode(boolean decodeBarCode) {
        this.decodeBarCode = decodeBarCode;
    }

    public boolean isFullScreenScan() {
        return fullScreenScan;
    }

    public void setFullScreenScan(boolean fullScreenScan) {
        this.fullScreenScan = fullScreenScan;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }
}
