/*
 * Abstract base for app dialogs that wraps a themed Dialog together with its own progress dialog,
 * the shared Retrofit client and preference access. The constructor builds all of these from the
 * given layout. setOffset then sizes the window against the screen and setGravity places it. show
 * and close change visibility only when the dialog exists and is in the opposite state. getHeader
 * supplies the token header for requests made by subclasses.
 */
package net.miriria.wholesalermanager.base.basedialog;

import android.app.Activity;
import android.app.Dialog;
import android.support.annotation.LayoutRes;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.util.HashMap;
import java.util.Map;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.base.BaseUI;
import net.miriria.wholesalermanager.dialog.ProgressDialog;
import net.miriria.wholesalermanager.util.DisplayMetricsUtil;
import net.miriria.wholesalermanager.util.RetrofitUtil;
import net.miriria.wholesalermanager.util.ShaPreUtil;

import retrofit2.Retrofit;

/**
 * Base dialog
 */

public abstract class HtBaseDialog implements BaseUI,View.OnClickListener {
    private Window window;
    protected Activity activity;

    protected Dialog dialog;
    protected ProgressDialog progressDialog;

    protected Retrofit retrofit;

    /**
     * Screen height in pixels, read once in the constructor.
     */
    protected int height;
    protected ShaPreUtil shaPreUtil;

    /**
     * Builds a fresh map on each call; its only entry is pftoken, set to the token stored in
     * preferences.
     */
    public Map<String,String> getHeader(){
        Map<String, String> map = new HashMap<>();
        map.put("pftoken",getToken());
        return map;
    }

    public String getToken(){
        return shaPreUtil.getString(ShaPreUtil.SharePreKey.Token.name());
    }

    protected HtBaseDialog(Activity activity, @LayoutRes int layoutId){
        this.activity = activity;

        // A missing or finishing activity leaves dialog, progressDialog, retrofit and shaPreUtil
        // null; show and close allow for this through their null checks.
        if(activity==null || activity.isFinishing()){
            return;
        }

        progressDialog = new ProgressDialog(activity);

        dialog = new Dialog(activity, R.style.DialogStyle);
        dialog.setContentView(layoutId);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);

        retrofit = RetrofitUtil.newInstance().getRetrofit();

        shaPreUtil = ShaPreUtil.newInstance(activity.getApplicationContext());
        Display display = activity.getWindowManager().getDefaultDisplay();
        height = display.getHeight();
    }

    protected void setOffset(float widthOffset){
        setOffset(1, 0, widthOffset, 0);
    }

    protected void setOffset(float widthOffset, float heightOffset){
        setOffset(1, 1, widthOffset, heightOffset);
    }

    /**
     * Width is screen width times widthRatio minus widthOffset, e.g. 1080 * 1 - 100 = 980 px. A
     * heightRatio of 0 leaves the window height untouched, which is how the one-argument overload
     * sizes the width only.
     */
    protected void setOffset(float widthRatio, float heightRatio, float widthOffset, float heightOffset){
        window = dialog.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        DisplayMetrics displayMetrics = DisplayMetricsUtil.getDisplayMetrics(activity);
        wl.width = (int) (displayMetrics.widthPixels * widthRatio - widthOffset);

        if(heightRatio != 0){
            wl.height = (int) (displayMetrics.heightPixels * heightRatio - heightOffset);
        }

        window.setAttributes(wl);
    }

    /**
     * window is assigned only in setOffset, so setGravity must come after a setOffset call.
     */
    protected void setGravity(int gravity){
        window.setGravity(gravity);
    }

    public void show(){
        if(dialog!=null && !dialog.isShowing()){
            dialog.show();
        }
    }

    public void close(){
        if(dialog!=null && dialog.isShowing()){
            dialog.dismiss();
        }
    }

    public void showProgressDialog(){
        progressDialog.show();
    }

    public void closeProgressDialog(){
        progressDialog.close();
    }
}
