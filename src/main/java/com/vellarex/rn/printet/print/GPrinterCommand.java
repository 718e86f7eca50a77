package com.vellarex.rn.printet.print;

/**
 * Raw ESC/POS commands sent as chunks of their own.
 */
public class GPrinterCommand {
    /** ESC @: initialise the printer (clears the buffer and resets modes). */
    public static final byte[] reset = {0x1B, 0x40};
    /** LF: print the buffer and feed one line. */
    public static final byte[] print = {0x0A};
}
