/*
 * Shows remote images in ImageViews through Universal Image Loader with one set of display
 * options. Both displayImage overloads first turn a relative path into a full URL by prefixing
 * App.imageIP. They then hand the URL, the view and the options to the loader singleton, and the
 * second overload also passes a listener for load callbacks.
 */
package net.miriria.wholesalermanager.util;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.base.App;

public class ImageLoaderUtil {
    public final static String TAG = "ImageLoader";

    /**
     * Built anew on each call. The no_pic drawable is shown for an empty URL, while loading and on
     * failure. RGB_565 stores two bytes per pixel instead of four, which halves bitmap memory but
     * drops alpha.
     */
    private static DisplayImageOptions getOptions() {
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.no_pic)//地址为空时的图片
                .showImageOnLoading(R.drawable.no_pic)//加载中的图片
                .showImageOnFail(R.drawable.no_pic)//加载失败
                .showImageOnLoading(R.drawable.no_pic)             //设置图片在加载或解码过程中的图片显示
                .cacheInMemory(true)                               //设置下载的图片是否缓存在内存中
                .cacheOnDisk(true)                                 //设置下载的图片是否缓存在SD卡中
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
        return options;
    }

    public static void displayImage(String imageURL, ImageView imageView) {
        // A URL containing "http" anywhere is left as it is, so "upload/a.jpg" becomes App.imageIP
        // + "upload/a.jpg". Null or empty URLs pass through unchanged and show no_pic.
        if (!TextUtils.isEmpty(imageURL) && !imageURL.contains("http")) {
            imageURL = App.imageIP + imageURL;
        }
        ImageLoader.getInstance().displayImage(imageURL, imageView, getOptions());
    }

    public static void displayImage(String imageURL, ImageView imageView, ImageLoadingListener listener) {
        if (!TextUtils.isEmpty(imageURL) && !imageURL.contains("http")) {
            imageURL = App.imageIP + imageURL;
        }
        ImageLoader.getInstance().displayImage(imageURL, imageView, getOptions(), listener);
    }
}
