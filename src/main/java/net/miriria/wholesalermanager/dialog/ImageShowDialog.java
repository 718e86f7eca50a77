/*
 * Shows a given drawable in a ZoomImageView inside a centred dialog that ignores taps outside its
 * bounds. All view setup happens in the constructor, so initUI does nothing. Tapping either the
 * image or the RelativeLayout around it closes the dialog through the shared click handler.
 */
package net.miriria.wholesalermanager.dialog;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.base.basedialog.HtBaseDialog;
import net.miriria.wholesalermanager.view.ZoomImageView;

public class ImageShowDialog extends HtBaseDialog {

    private ZoomImageView mImgzoom;
    private Drawable drawable;


    public ImageShowDialog(Activity context, Drawable bitmap) {
        super(context, R.layout.dialog_image_big);
        setOffset(1, 1, 40, 40);

        setGravity(Gravity.CENTER);
        dialog.setCanceledOnTouchOutside(false);

        mImgzoom =  dialog.findViewById(R.id.image);
        mImgzoom.setOnClickListener(this);
        mImgzoom.setImageDrawable(bitmap);
        drawable=bitmap;

        RelativeLayout lin =  dialog.findViewById(R.id.lin);
        lin.setOnClickListener(this);

    }

    /**
     * The cast requires a BitmapDrawable; any other Drawable subclass makes it throw
     * ClassCastException.
     */
    private Bitmap drawableToBitamp(Drawable drawable) {

        BitmapDrawable bd = (BitmapDrawable) drawable;

        return bd.getBitmap();

    }



    @Override
    public void onClick(View v) {
        // Both ids fall through to one branch, so a tap anywhere on the image or its layout closes
        // the dialog.
        switch (v.getId()) {
            case R.id.image:
            case R.id.lin:
                close();
                break;

        }
    }

    /**
     * 当前缩放比例
     */
    private float beforeScale = 1;
    private float nowScale;

    @Override
    public void initUI() {

    }
}
