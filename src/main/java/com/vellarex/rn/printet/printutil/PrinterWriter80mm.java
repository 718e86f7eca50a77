package com.vellarex.rn.printet.printutil;

/**
 * 80mm receipt paper: 576 dots, 48 columns of 12-dot characters.
 */
public class PrinterWriter80mm extends PrinterWriter {

    public static final int LINE_WIDTH = 48;

    /**
     * parting and width describe pictures (height of a raster band and width in dots); text
     * printing does not use them.
     */
    public PrinterWriter80mm(int parting, int width) {
        super();
    }

    @Override
    protected int getLineWidth() {
        return LINE_WIDTH;
    }
}
