/*
 * Stand-in for the Banner library's ImageLoader (com.youth.banner.loader), which no registry here
 * serves. The app subclasses it to put each banner image into the ImageView the Banner gives.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
