/*
 * Lets the banner widget load its images through ImageLoaderUtil, first turning any path object
 * into a string with String.valueOf.
 */
package net.miriria.wholesalermanager.loader;

import android.content.Context;
import android.widget.ImageView;

import com.youth.banner.loader.ImageLoader;

import net.miriria.wholesalermanager.util.ImageLoaderUtil;

public class HtImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        ImageLoaderUtil.displayImage(String.valueOf(path), imageView);
    }

}
