/*
 * Dialog that shows the bitmap passed in at construction, full-size in an image view. Outside taps
 * are disabled, so the close button is the only way to dismiss it.
 */
package net.miriria.wholesalermanager.dialog.product;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import java.util.Map;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.base.basedialog.HtBaseDialog;
import net.miriria.wholesalermanager.dialog.ProgressDialog;
import net.miriria.wholesalermanager.util.ShaPreUtil;

import retrofit2.Retrofit;

public class HeYanDialog extends HtBaseDialog {
    private ImageView close,imgQC;
    private Bitmap img;
    public HeYanDialog(Activity activity,Bitmap img) {
        super(activity, R.layout.dialog_heyan);
        progressDialog=new ProgressDialog(activity);
        // Must be assigned before initUI, which puts this bitmap into the image view.
        this.img=img;
        initUI();
    }
    @Override
    public void initUI() {
        Window window = dialog.getWindow();
        // Transparent window background so only the layout's own content is drawn.
        window.setBackgroundDrawable(new ColorDrawable(0));
        imgQC=dialog.findViewById(R.id.imgQC);
        imgQC.setImageBitmap(img);
        dialog.setCanceledOnTouchOutside(false);
        close=dialog.findViewById(R.id.close);
        close.setOnClickListener(this);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.close:
                close();
                break;
        }
    }
    protected Retrofit retrofit;
    //header
    private Map<String, String> hander;
    //body
    private Map<String, Object> map;
    protected ShaPreUtil shaPreUtil;
    protected ProgressDialog progressDialog;
}
