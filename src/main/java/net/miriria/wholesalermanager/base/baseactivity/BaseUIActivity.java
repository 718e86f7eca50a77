/*
 * Abstract activity base that gives subclasses shared status-bar, permission and connectivity
 * behaviour. initUI darkens status-bar icons on Android 6.0 and later, checkNetwork offers a way
 * into system settings when offline, and fullScreen hides the title and status bar. Permission
 * results are sorted by request code and reduced to one call, either grantedPermission or
 * deniedPermission. Subclasses override those hooks to act on the result; the hooks and onClick
 * are empty here.
 */
package net.miriria.wholesalermanager.base.baseactivity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import net.miriria.wholesalermanager.base.BaseNetwork;
import net.miriria.wholesalermanager.base.BasePermission;
import net.miriria.wholesalermanager.base.BaseUI;
import net.miriria.wholesalermanager.dialog.TipsDialog;
import net.miriria.wholesalermanager.util.NetworkCheckUtil;

public abstract class BaseUIActivity extends BaseActivity
        implements BaseUI, View.OnClickListener, BasePermission, BaseNetwork
{
    /*
     * 相机权限
     * */
    public static final int REQUEST_PERMISSION_CAMERA = 1;
    /**
     * 读取SD卡权限
     */
    public static final int REQUEST_PERMISSION_GALLERY = 2;

    /**
     * Request code for the phone-call permission, routed through onRequestPermissionsResult like
     * the camera and gallery codes.
     */
    public static final int REQUEST_PERMISSION_CALL = 3;

    /**
     * Request code 4 has no case in onRequestPermissionsResult, so its result goes only to the
     * superclass handler.
     */
    public static final int PERMISSION_REQUEST_COARSE_LOCATION = 4;

    @Override
    public void initUI() {
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23, so older devices keep their
        // default icon colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // setSystemUiVisibility replaces, rather than adds to, any system UI flags already set
            // on the decor view.
            View decorView = getWindow().getDecorView();
            // 把状态栏的字体、图标变成黑色
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);  // M: 23    android6.0
        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public boolean checkPermission(Context context, String permission){
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Each listed code is reduced to one hook call; for example, a camera request answered
        // {GRANTED, DENIED} calls deniedPermission(1).
        switch (requestCode) {
            case REQUEST_PERMISSION_CAMERA:
                if (hasAllPermission(grantResults)) {
                    grantedPermission(REQUEST_PERMISSION_CAMERA);
                } else {
                    deniedPermission(REQUEST_PERMISSION_CAMERA);
                }
                break;
            case REQUEST_PERMISSION_GALLERY:
                if (hasAllPermission(grantResults)) {
                    grantedPermission(REQUEST_PERMISSION_GALLERY);
                } else {
                    deniedPermission(REQUEST_PERMISSION_GALLERY);
                }
                break;
            case REQUEST_PERMISSION_CALL:
                if (hasAllPermission(grantResults)) {
                    grantedPermission(REQUEST_PERMISSION_CALL);
                } else {
                    deniedPermission(REQUEST_PERMISSION_CALL);
                }
                break;
        }
        // The superclass handler runs for every code, after the hook for matched codes.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * One denial fails the whole request. An empty array returns false.
     */
    private boolean hasAllPermission(int[] grantResults) {
        if (grantResults.length == 0) {
            return false;
        }
        for (int result : grantResults) {
            if (result == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }

        return true;
    }

    @Override
    public void grantedPermission(int requestCode) {
    }

    @Override
    public void deniedPermission(int requestCode) {
    }

    @Override
    public void checkNetwork() {
        // Acts only when there is no connection; when online nothing is shown.
        if (!NetworkCheckUtil.hasNetworkConnection(this)) {
            TipsDialog.showTipsDialog(this, "提示", "请打开网络连接", new TipsDialog.TipsDialogCallback() {
                @Override
                public void onTipsDialogCallback() {
                    // Opens the general settings screen, leaving the user to find the network
                    // toggle there.
                    Intent intent = new Intent(android.provider.Settings.ACTION_SETTINGS);
                    startActivity(intent);
                }
            });
        }
    }

    /*
    * 全屏
    * */
    protected void fullScreen() {
        // requestWindowFeature must run before the content view is set, so a subclass calls
        // fullScreen before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //设置全屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

    }
}
