package com.vellarex.rn.printet.printutil;

import android.graphics.Bitmap;

import java.util.List;

/**
 * Builds print jobs as ESC/POS byte chunks, sent to the printer in list order.
 */
public interface PrintDataMaker {

    /** Receipt; type is the paper width, 58 or 80. */
    List<byte[]> getPrintData(int type);

    /** 240mm sales or return slip. */
    List<byte[]> getPrintData1(int type);

    /** 240mm stock slip without prices. */
    List<byte[]> getPrintData2(int type);

    /** Receipt made from the customer and receiver fields; type as in getPrintData. */
    List<byte[]> getPrintData3(int type);

    /** A picture as a raster image. */
    List<byte[]> getPrintImage(int type, Bitmap bitmap);
}
