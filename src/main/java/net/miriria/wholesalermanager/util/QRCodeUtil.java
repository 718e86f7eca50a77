package net.miriria.wholesalermanager.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.HashMap;
import java.util.Map;

/**
 * QR code bitmaps (zxing core).
 */
public class QRCodeUtil {

    /**
     * QR code of content, width x height pixels.
     *
     * @param characterSet         e.g. "UTF-8"; empty for zxing's default
     * @param errorCorrectionLevel "L", "M", "Q" or "H"; empty for zxing's default
     * @param margin               quiet zone in modules, e.g. "1"; empty for zxing's default
     * @return null for empty content, a bad size or content that cannot be encoded
     */
    public static Bitmap createQRCodeBitmap(String content, int width, int height,
                                            String characterSet, String errorCorrectionLevel,
                                            String margin, int colorBlack, int colorWhite) {
        if (TextUtils.isEmpty(content) || width <= 0 || height <= 0) {
            return null;
        }
        Map<EncodeHintType, Object> hints = new HashMap<>();
        if (!TextUtils.isEmpty(characterSet)) {
            hints.put(EncodeHintType.CHARACTER_SET, characterSet);
        }
        if (!TextUtils.isEmpty(errorCorrectionLevel)) {
            hints.put(EncodeHintType.ERROR_CORRECTION, errorCorrectionLevel);
        }
        if (!TextUtils.isEmpty(margin)) {
            hints.put(EncodeHintType.MARGIN, margin);
        }
        try {
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
            return KlnZxingUtil.toBitmap(matrix, colorBlack, colorWhite);
        } catch (WriterException | IllegalArgumentException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Black on white QR code of content, width x height pixels, with logo (may be null) drawn in
     * the middle at a fifth of the width; error correction H so the code stays readable under it.
     */
    public static Bitmap createQRImage(String content, int width, int height, Bitmap logo) {
        Bitmap bitmap = createQRCodeBitmap(content, width, height, "UTF-8", "H", "1", Color.BLACK, Color.WHITE);
        if (bitmap == null || logo == null) {
            return bitmap;
        }
        int logoWidth = width / 5;
        int logoHeight = logoWidth * logo.getHeight() / Math.max(1, logo.getWidth());
        int left = (width - logoWidth) / 2;
        int top = (height - logoHeight) / 2;
        Canvas canvas = new Canvas(bitmap);
        canvas.drawBitmap(logo, null, new Rect(left, top, left + logoWidth, top + logoHeight), null);
        return bitmap;
    }
}
