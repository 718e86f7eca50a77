/*
 * Turns text into black-on-white bitmaps through zxing: createQRCode makes a square QR code, and
 * CreateOneDCode makes a CODE_128 barcode at a fixed size. Both encode to a BitMatrix with
 * MultiFormatWriter and then hand it to toBitmap, which QRCodeUtil also calls with its own
 * colours. When encoding fails, the stack trace is printed and the method returns null.
 */
package net.miriria.wholesalermanager.util;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.util.HashMap;
import java.util.Map;

/**
 * QR codes and one-dimensional barcodes as bitmaps (zxing core).
 */
public class KlnZxingUtil {

    /**
     * The size handed to zxing for every CODE_128 bitmap, in pixels.
     */
    private static final int ONE_D_WIDTH = 500;
    private static final int ONE_D_HEIGHT = 200;

    /**
     * Square QR code of size x size pixels, black on white; null when it cannot be encoded.
     */
    public static Bitmap createQRCode(String text, int size) {
        Map<EncodeHintType, Object> hints = new HashMap<>();
        // UTF-8 lets the QR code hold non-Latin text, and a margin of 1 module keeps the quiet
        // zone narrow.
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.MARGIN, 1);
        try {
            BitMatrix matrix = new MultiFormatWriter().encode(text, BarcodeFormat.QR_CODE, size, size, hints);
            return toBitmap(matrix, Color.BLACK, Color.WHITE);
        } catch (WriterException | IllegalArgumentException e) {
            // IllegalArgumentException is caught along with WriterException because zxing throws
            // it for input such as empty text or a negative size.
            e.printStackTrace();
            return null;
        }
    }

    /**
     * CODE_128 barcode of the content; null when it cannot be encoded.
     */
    public static Bitmap CreateOneDCode(String content) {
        try {
            BitMatrix matrix = new MultiFormatWriter().encode(content, BarcodeFormat.CODE_128, ONE_D_WIDTH, ONE_D_HEIGHT);
            return toBitmap(matrix, Color.BLACK, Color.WHITE);
        } catch (WriterException | IllegalArgumentException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Package-private so that QRCodeUtil can reuse it. It fills an ARGB array row by row at index
     * y * width + x, with set bits in black and clear bits in white. A 300x300 matrix gives 90000
     * pixels, all written in one setPixels call.
     */
    static Bitmap toBitmap(BitMatrix matrix, int black, int white) {
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = matrix.get(x, y) ? black : white;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }
}
