package com.vellarex.rn.printet.printutil;

/**
 * 240mm continuous forms. The line is as wide as the rows the slips lay out: PrintOrderDataMaker's
 * lin1 takes 88 columns plus a 16-column remark, lin 79 plus a 25-column remark, 104 in both.
 */
public class PrinterWriter240mm extends PrinterWriter {

    public static final int LINE_WIDTH = 104;

    public PrinterWriter240mm() {
        super();
    }

    @Override
    protected int getLineWidth() {
        return LINE_WIDTH;
    }
}
