package net.miriria.wholesalermanager.zxing.common;

/**
 * Extra keys and request codes of the scanner screen.
 */
public class Constant {
    /**
     * Extra of the result intent holding the decoded text.
     */
    public static final String CODED_CONTENT = "code";
    /**
     * Extra holding the ZxingConfig of a scan.
     */
    public static final String INTENT_ZXING_CONFIG = "zxingConfig";
    /**
     * Optional extra: path of an image to decode at once instead of picking one.
     */
    public static final String INTENT_IMAGE_PATH = "imagePath";
    /**
     * Request code of the image picker the scanner opens.
     */
    public static final int REQUEST_IMAGE = 10;
}
