package com.vellarex.rn.printet.printutil;

/**
 * 58mm receipt paper: 384 dots, 32 columns of 12-dot characters.
 */
public class PrinterWriter58mm extends PrinterWriter {

    public static final int LINE_WIDTH = 32;

    /**
     * parting and width describe pictures (height of a raster band and width in dots); text
     * printing does not use them.
     */
    public PrinterWriter58mm(int parting, int width) {
        super();
    }

    @Override
    protected int getLineWidth() {
        return LINE_WIDTH;
    }
}
