package com.vellarex.rn.printet.printutil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;

/**
 * Builds an ESC/POS byte stream. Text is encoded in GBK, the character set of Chinese receipt
 * printers, where a Chinese character takes two columns and an ASCII character one. Subclasses give
 * the line width of their paper in columns; dividers and printInOneLine are sized to it.
 * The stream starts with the initialise and Chinese-mode commands. getDataAndReset hands out what
 * was written so far and goes on with an empty buffer; getDataAndClose hands out the rest and ends
 * the writer.
 */
public abstract class PrinterWriter {

    private static final Charset CHARSET = Charset.forName("GBK");
    private static final byte ESC = 0x1B;
    private static final byte FS = 0x1C;
    private static final byte GS = 0x1D;
    private static final byte LF = 0x0A;
    private static final byte FF = 0x0C;

    private ByteArrayOutputStream bos;
    /** Current character size set by setFontSize: 0 normal, 1 double, up to 7. */
    private int fontSize = 0;

    public PrinterWriter() {
        init();
    }

    /**
     * ESC @ resets the printer, FS &amp; selects Chinese character mode so GBK text prints.
     */
    protected void init() {
        bos = new ByteArrayOutputStream();
        write(ESC, 0x40);
        write(FS, 0x26);
        fontSize = 0;
    }

    /**
     * Line width of the paper in columns at normal size.
     */
    protected abstract int getLineWidth();

    public byte[] getDataAndReset() {
        byte[] data = bos.toByteArray();
        bos.reset();
        return data;
    }

    public byte[] getDataAndClose() {
        byte[] data = bos.toByteArray();
        try {
            bos.close();
        } catch (IOException ignored) {
        }
        return data;
    }

    /** ESC a 0 */
    public void setAlignLeft() {
        write(ESC, 0x61, 0);
    }

    /** ESC a 1 */
    public void setAlignCenter() {
        write(ESC, 0x61, 1);
    }

    /** ESC a 2 */
    public void setAlignRight() {
        write(ESC, 0x61, 2);
    }

    /** ESC E 1: bold. */
    public void setEmphasizedOn() {
        write(ESC, 0x45, 1);
    }

    /** ESC E 0 */
    public void setEmphasizedOff() {
        write(ESC, 0x45, 0);
    }

    /**
     * GS ! n: size 0 is normal, size 1 doubles width and height, and so on up to 7 (eight times).
     */
    public void setFontSize(int size) {
        if (size < 0) {
            size = 0;
        } else if (size > 7) {
            size = 7;
        }
        fontSize = size;
        write(GS, 0x21, (size << 4) | size);
    }

    /**
     * FS ! 0x0C: Chinese characters at double width and height, for the 240mm slip titles.
     */
    public void kgjb() {
        write(FS, 0x21, 0x0C);
    }

    /** FS ! 0: ends kgjb. */
    public void kgjb1() {
        write(FS, 0x21, 0);
    }

    /**
     * FF: ends the form; a continuous-form printer moves to the top of the next form.
     */
    public void seteot() {
        write(FF);
    }

    public void print(String text) {
        byte[] bytes = String.valueOf(text).getBytes(CHARSET);
        bos.write(bytes, 0, bytes.length);
    }

    /**
     * Prints a title line of the 240mm slips, written between kgjb and kgjb1.
     */
    public void print1(String text) {
        print(text);
    }

    /** LF: prints the line and feeds one line. */
    public void printLineFeed() {
        write(LF);
    }

    /** ESC d n: prints the line and feeds n lines. */
    public void printLineFeed(byte lines) {
        write(ESC, 0x64, lines);
    }

    /**
     * GS V 66 0: feeds the paper to the cutter and cuts it, leaving a point uncut.
     */
    public void feedPaperCutPartial() {
        write(GS, 0x56, 66, 0);
    }

    /** A solid divider across the paper. */
    public void printLine() {
        print(repeat("-", getLineChars(fontSize)));
    }

    /** A dashed divider across the paper. */
    public void printLine1() {
        int chars = getLineChars(fontSize);
        StringBuilder line = new StringBuilder();
        while (line.length() + 2 <= chars) {
            line.append("- ");
        }
        if (line.length() < chars) {
            line.append("-");
        }
        print(line.toString());
    }

    /**
     * Prints left on the left and right at the end of the line, filling the line with spaces,
     * so what follows starts on a new line. textSize is the character size the line is printed at.
     * When both do not fit, right goes right-aligned on the next line.
     */
    public void printInOneLine(String left, String right, int textSize) {
        int chars = getLineChars(textSize);
        left = String.valueOf(left);
        right = String.valueOf(right);
        int leftWidth = getWidth(left);
        int rightWidth = getWidth(right);
        StringBuilder line = new StringBuilder(left);
        if (leftWidth + rightWidth <= chars) {
            line.append(repeat(" ", chars - leftWidth - rightWidth));
        } else {
            int rest = leftWidth % chars;
            if (rest != 0) {
                line.append(repeat(" ", chars - rest));
            }
            if (rightWidth > 0 && rightWidth < chars) {
                line.append(repeat(" ", chars - rightWidth));
            }
        }
        line.append(right);
        print(line.toString());
    }

    /**
     * Three columns: left at the start, middle right-aligned at three quarters of the line, and
     * right at the end of the line. A column that does not fit is kept one space after the one
     * before it. With an empty middle this is the two-column form; with an empty right column the
     * line ends after the middle one.
     */
    public void printInOneLine(String left, String middle, String right, int textSize) {
        middle = String.valueOf(middle);
        if (middle.isEmpty()) {
            printInOneLine(left, right, textSize);
            return;
        }
        int chars = getLineChars(textSize);
        left = String.valueOf(left);
        right = String.valueOf(right);
        int leftWidth = getWidth(left);
        int middleWidth = getWidth(middle);
        int rightWidth = getWidth(right);
        int middleEnd = chars * 3 / 4;
        int pad1 = middleEnd - leftWidth - middleWidth;
        if (pad1 < 1 && leftWidth > 0) {
            pad1 = 1;
        } else if (pad1 < 0) {
            pad1 = 0;
        }
        int position = leftWidth + pad1 + middleWidth;
        // With an empty right column the line ends after the middle one.
        int pad2 = rightWidth > 0 ? Math.max(1, chars - position - rightWidth) : 0;
        print(left + repeat(" ", pad1) + middle + repeat(" ", pad2) + right);
    }

    /**
     * Columns the text takes on the printer: its length in GBK bytes.
     */
    protected int getWidth(String text) {
        return text.getBytes(CHARSET).length;
    }

    /**
     * Columns in a line at the given character size.
     */
    protected int getLineChars(int size) {
        if (size < 0) {
            size = 0;
        }
        return Math.max(1, getLineWidth() / (size + 1));
    }

    private static String repeat(String s, int count) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < count; i++) {
            builder.append(s);
        }
        return builder.toString();
    }

    private void write(int... bytes) {
        for (int b : bytes) {
            bos.write(b);
        }
    }
}
