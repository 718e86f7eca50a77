/*
 * Stand-in for CompressHelper (com.nanchen.compresshelper), which no registry here serves.
 * Decodes the image file scaled down to fit maxWidth x maxHeight (keeping its aspect and its EXIF
 * rotation), re-encodes it in the given format and quality into destinationDirectoryPath/fileName
 * and returns that new File.
 */
package com.nanchen.compresshelper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class CompressHelper {

    private float maxWidth = 720;
    private float maxHeight = 960;
    private int quality = 80;
    private Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
    private String destinationDirectoryPath;
    private String fileName;

    private CompressHelper(Context context) {
        destinationDirectoryPath = context.getCacheDir().getPath() + File.separator + "CompressHelper";
    }

    /** Writes the compressed copy of file and returns it; the source file is returned if it is no image. */
    public File compressToFile(File file) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        int rotation = readRotation(file);
        int width = rotation % 180 == 0 ? options.outWidth : options.outHeight;
        int height = rotation % 180 == 0 ? options.outHeight : options.outWidth;
        if (width <= 0 || height <= 0) {
            return file;
        }

        float scale = Math.min(1f, Math.min(maxWidth / width, maxHeight / height));
        int sample = 1;
        while (width / (sample * 2) >= width * scale && height / (sample * 2) >= height * scale) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap decoded = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        if (decoded == null) {
            return file;
        }

        int decodedWidth = rotation % 180 == 0 ? decoded.getWidth() : decoded.getHeight();
        float finalScale = Math.min(1f, (width * scale) / decodedWidth);
        Matrix matrix = new Matrix();
        matrix.postScale(finalScale, finalScale);
        matrix.postRotate(rotation);
        Bitmap result = Bitmap.createBitmap(decoded, 0, 0, decoded.getWidth(), decoded.getHeight(), matrix, true);

        File directory = new File(destinationDirectoryPath);
        directory.mkdirs();
        String name = fileName != null ? fileName : file.getName().replaceFirst("\\.[^.]*$", "");
        File out = new File(directory, name + extension());
        OutputStream stream = null;
        try {
            stream = new FileOutputStream(out);
            result.compress(compressFormat, quality, stream);
        } catch (IOException e) {
            Log.e("CompressHelper", "cannot write " + out, e);
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException ignored) {
                }
            }
            if (result != decoded) {
                result.recycle();
            }
            decoded.recycle();
        }
        return out;
    }

    private String extension() {
        if (compressFormat == Bitmap.CompressFormat.PNG) {
            return ".png";
        } else if (compressFormat == Bitmap.CompressFormat.JPEG) {
            return ".jpg";
        }
        return ".webp";
    }

    private static int readRotation(File file) {
        try {
            int orientation = new ExifInterface(file.getAbsolutePath())
                    .getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }

    public static class Builder {
        private final CompressHelper helper;

        public Builder(Context context) {
            helper = new CompressHelper(context);
        }

        public Builder setMaxWidth(float maxWidth) {
            helper.maxWidth = maxWidth;
            return this;
        }

        public Builder setMaxHeight(float maxHeight) {
            helper.maxHeight = maxHeight;
            return this;
        }

        public Builder setQuality(int quality) {
            helper.quality = quality;
            return this;
        }

        public Builder setFileName(String fileName) {
            helper.fileName = fileName;
            return this;
        }

        public Builder setCompressFormat(Bitmap.CompressFormat compressFormat) {
            helper.compressFormat = compressFormat;
            return this;
        }

        public Builder setDestinationDirectoryPath(String destinationDirectoryPath) {
            helper.destinationDirectoryPath = destinationDirectoryPath;
            return this;
        }

        public CompressHelper build() {
            return helper;
        }
    }
}
