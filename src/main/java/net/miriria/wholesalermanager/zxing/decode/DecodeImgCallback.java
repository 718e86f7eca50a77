/*
 * Reports whether decoding a barcode from an image produced a ZXing Result.
 */
package net.miriria.wholesalermanager.zxing.decode;

import com.google.zxing.Result;

public interface DecodeImgCallback {
    void onImageDecodeSuccess(Result result);
    void onImageDecodeFailed();
}
