/*
 * Opens the image behind a Uri through the content resolver in two passes, first for its bounds
 * and then scaled by a power-of-two sample size. It turns the pixels into a luminance source and
 * runs ZXing's MultiFormatReader over them. run reports success with the Result, or failure when
 * the picture can't be opened or decoded or holds no code. The callback runs on this worker
 * thread, so a receiver that touches views must post to the UI thread, as CaptureActivity does
 * with runOnUiThread.
 */
package net.miriria.wholesalermanager.zxing.decode;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.GlobalHistogramBinarizer;
import com.google.zxing.common.HybridBinarizer;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * Reads a code from a picture off the main thread and reports to DecodeImgCallback, on this
 * thread. The picture is scaled down so its longer side stays within MAX_SIDE pixels.
 */
public class DecodeImgThread extends Thread {
    private static final int MAX_SIDE = 2048;

    private Context context;
    private Uri imageUri;
    private boolean decodeBarCode;
    private DecodeImgCallback callback;

    public DecodeImgThread(Context context, Uri imageUri, boolean decodeBarCode, DecodeImgCallback callback) {
        this.context = context.getApplicationContext();
        this.imageUri = imageUri;
        this.decodeBarCode = decodeBarCode;
        this.callback = callback;
    }

    @Override
    public void run() {
        Bitmap bitmap = loadBitmap();
        // A null bitmap, from a caught error or an undecodable stream, skips decoding and is
        // reported like a picture without a code.
        Result result = bitmap == null ? null : decode(bitmap, decodeBarCode);
        if (result != null) {
            callback.onImageDecodeSuccess(result);
        } else {
            callback.onImageDecodeFailed();
        }
    }

    private Bitmap loadBitmap() {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The bounds pass fills outWidth and outHeight without allocating pixels; it consumes
            // the stream, so a second one is opened for the real decode.
            options.inJustDecodeBounds = true;
            InputStream in = context.getContentResolver().openInputStream(imageUri);
            BitmapFactory.decodeStream(in, null, options);
            in.close();
            int sampleSize = 1;
            // Doubles the factor until the longer side fits. For 5000 × 3000, 5000 and 2500 are
            // both over 2048, so the factor becomes 4 and the bitmap is about 1250 × 750. Unknown
            // bounds (-1) leave it at 1.
            while (Math.max(options.outWidth, options.outHeight) / sampleSize > MAX_SIDE) {
                sampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = sampleSize;
            in = context.getContentResolver().openInputStream(imageUri);
            Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
            in.close();
            return bitmap;
        } catch (IOException | SecurityException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Looks for a QR code, and with decodeBarCode also for the usual one-dimensional barcodes.
     * Returns null when the picture holds none.
     */
    public static Result decode(Bitmap bitmap, boolean decodeBarCode) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // One int per pixel: a 1250 × 750 bitmap needs 937,500 entries.
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        RGBLuminanceSource source = new RGBLuminanceSource(width, height, pixels);

        List<BarcodeFormat> formats = new ArrayList<>();
        formats.add(BarcodeFormat.QR_CODE);
        if (decodeBarCode) {
            formats.add(BarcodeFormat.EAN_13);
            formats.add(BarcodeFormat.EAN_8);
            formats.add(BarcodeFormat.UPC_A);
            formats.add(BarcodeFormat.UPC_E);
            formats.add(BarcodeFormat.CODE_128);
            formats.add(BarcodeFormat.CODE_39);
            formats.add(BarcodeFormat.CODE_93);
            formats.add(BarcodeFormat.CODABAR);
            formats.add(BarcodeFormat.ITF);
        }
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        // POSSIBLE_FORMATS limits the reader to the listed types, and TRY_HARDER spends more time
        // searching each image.
        hints.put(DecodeHintType.POSSIBLE_FORMATS, formats);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");

        MultiFormatReader reader = new MultiFormatReader();
        reader.setHints(hints);
        try {
            // decodeWithState keeps the hints set above, whereas
            // MultiFormatReader.decode(BinaryBitmap) would clear them.
            return reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (ReaderException e) {
            // A second pass with the global binarizer finds some codes the local one misses.
            try {
                return reader.decodeWithState(new BinaryBitmap(new GlobalHistogramBinarizer(source)));
            } catch (ReaderException e1) {
                return null;
            }
        } finally {
            // Runs after either return and resets the reader's internal state.
            reader.reset();
        }
    }
}
