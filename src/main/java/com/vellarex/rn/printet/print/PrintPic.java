package com.vellarex.rn.printet.print;

import android.graphics.Bitmap;
import android.graphics.Color;

/**
 * Turns a bitmap into an ESC/POS raster image (GS v 0). init copies the picture as 1-bit rows, so
 * the bitmap may be recycled right after; printDraw returns the command for the last picture.
 * Pictures wider than MAX_WIDTH dots are scaled down, which fits both 58mm and 80mm paper.
 */
public class PrintPic {

    /** Printable width of 58mm paper in dots. */
    public static final int MAX_WIDTH = 384;

    private static PrintPic instance;

    private int width;
    private int height;
    /** Rows of (width + 7) / 8 bytes, most significant bit first, 1 = black. */
    private byte[] bitData = new byte[0];

    public static synchronized PrintPic getInstance() {
        if (instance == null) {
            instance = new PrintPic();
        }
        return instance;
    }

    /**
     * Copies the bitmap as black and white: a pixel prints black when it is mostly opaque and
     * darker than mid grey. A null bitmap gives an empty picture.
     */
    public synchronized void init(Bitmap bitmap) {
        if (bitmap == null || bitmap.isRecycled()) {
            width = 0;
            height = 0;
            bitData = new byte[0];
            return;
        }
        Bitmap source = bitmap;
        if (bitmap.getWidth() > MAX_WIDTH) {
            int scaledHeight = Math.max(1, bitmap.getHeight() * MAX_WIDTH / bitmap.getWidth());
            source = Bitmap.createScaledBitmap(bitmap, MAX_WIDTH, scaledHeight, true);
        }
        width = source.getWidth();
        height = source.getHeight();
        int[] pixels = new int[width * height];
        source.getPixels(pixels, 0, width, 0, 0, width, height);
        if (source != bitmap) {
            source.recycle();
        }
        int bytesPerRow = (width + 7) / 8;
        bitData = new byte[bytesPerRow * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int pixel = pixels[y * width + x];
                int gray = (Color.red(pixel) * 299 + Color.green(pixel) * 587 + Color.blue(pixel) * 114) / 1000;
                if (Color.alpha(pixel) > 127 && gray < 128) {
                    bitData[y * bytesPerRow + x / 8] |= (byte) (0x80 >> (x % 8));
                }
            }
        }
    }

    /**
     * GS v 0 m xL xH yL yH followed by the rows; empty when no picture is held.
     */
    public synchronized byte[] printDraw() {
        if (width == 0 || height == 0) {
            return new byte[0];
        }
        int bytesPerRow = (width + 7) / 8;
        byte[] data = new byte[8 + bitData.length];
        data[0] = 0x1D;
        data[1] = 0x76;
        data[2] = 0x30;
        data[3] = 0x00;
        data[4] = (byte) (bytesPerRow & 0xFF);
        data[5] = (byte) ((bytesPerRow >> 8) & 0xFF);
        data[6] = (byte) (height & 0xFF);
        data[7] = (byte) ((height >> 8) & 0xFF);
        System.arraycopy(bitData, 0, data, 8, bitData.length);
        return data;
    }
}
