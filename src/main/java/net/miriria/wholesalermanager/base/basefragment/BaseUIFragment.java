/*
 * Fragment base that adds title, loading, token, permission and connectivity support on top of
 * BaseFragment. Hosts that implement CartCountCallback or ChannelSetTitleCallback are captured in
 * onAttach. initUI must run after the view exists, because it checks the network, finds the title
 * views and creates both progress dialogs; setTitle and the dialog helpers depend on it.
 * Permission results are reduced to grantedPermission or deniedPermission, empty hooks that
 * subclasses such as BaseWebFragment override.
 */
package net.miriria.wholesalermanager.base.basefragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.base.BaseData;
import net.miriria.wholesalermanager.base.BaseNetwork;
import net.miriria.wholesalermanager.base.BasePermission;
import net.miriria.wholesalermanager.base.BaseTitle;
import net.miriria.wholesalermanager.base.BaseToken;
import net.miriria.wholesalermanager.base.BaseUI;
import net.miriria.wholesalermanager.dialog.ProgressDialog;
import net.miriria.wholesalermanager.dialog.ProgressDialog1;
import net.miriria.wholesalermanager.dialog.TipsDialog;
import net.miriria.wholesalermanager.util.NetworkCheckUtil;
import net.miriria.wholesalermanager.util.ShaPreUtil;

public class BaseUIFragment extends BaseFragment
        implements BaseUI, BaseTitle, View.OnClickListener, BaseData, BaseToken,
        BasePermission, BaseNetwork
{
    /**
     * Request codes shared with subclasses; only the gallery and call codes have cases in
     * onRequestPermissionsResult.
     */
    public static final int REQUEST_PERMISSION_CAMERA = 1;
    public static final int REQUEST_PERMISSION_GALLERY = 2;
    public static final int REQUEST_PERMISSION_CALL = 3;

    protected ProgressDialog progressDialog;
    protected ProgressDialog1 progressDialog1;
    /**
     * Title views are found in initUI and stay null until it runs.
     */
    private RelativeLayout titleContainerView;
    private TextView titleView;
    /**
     * Set in onAttach only when the host implements the interface and null otherwise, so
     * subclasses must null-check before calling it.
     */
    protected ChannelSetTitleCallback channelSetTitleCallback;
    private CartCountCallback cartCountCallback;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Each callback is taken independently, so a host may implement either, both or neither.
        if (context instanceof CartCountCallback) {
            cartCountCallback = (CartCountCallback) context;
        }
        if (context instanceof ChannelSetTitleCallback) {
            channelSetTitleCallback = (ChannelSetTitleCallback) context;
        }

    }

    @Override
    public void initUI() {
        checkNetwork();

        // The fragment layout must contain container_rl_id and title_id, since setTitle uses both
        // views.
        titleContainerView = getView().findViewById(R.id.container_rl_id);
        titleView = getView().findViewById(R.id.title_id);

        progressDialog = new ProgressDialog(getActivity());

        progressDialog1 = new ProgressDialog1(getActivity());

        progressDialog1.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // A 5000 ms timeout with an empty listener, so reaching it triggers no further action
        // here.
        progressDialog1.setTimeOut(5000, new ProgressDialog1.OnTimeOutListener() {
            @Override
            public void onTimeOut(ProgressDialog1 pDialog) {
            }
        });    // 设置超过多少时间不允许操作dialog
    }

    /**
     * Shows the second progress dialog only while attached; initUI must have created it first.
     */
    public void setShow1() {
        if (getActivity() != null) {
            progressDialog1.show();
        }

    }

    public void setdisShow1() {
        if (getActivity() != null) {
            progressDialog1.dismiss();
        }
    }

    @Override
    public void setTitle(String titleStr) {
        // The title container is only made visible; this class never hides it.
        titleContainerView.setVisibility(View.VISIBLE);
        titleView.setText(titleStr);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void bindData() {

    }

    @Override
    public String getToken() {
        return shaPreUtil.getString(ShaPreUtil.SharePreKey.Token.name());
    }

    @Override
    public boolean isLogin() {
        // Logged in means a non-empty stored token; TextUtils.isEmpty treats null as empty, so a
        // missing token also counts as logged out.
        return !TextUtils.isEmpty(getToken());
    }

    @Override
    public Map<String, String> getHeader() {
        Map<String, String> map = new HashMap<>();
        map.put("pftoken", getToken());
        return map;
    }

    public void showProgressDialog() {
        // Checks both attachment and that initUI has created the dialog, so a call before initUI
        // or after detach does nothing.
        if (getActivity() != null && progressDialog != null) {
            progressDialog.show();
        }
    }

    public void closeProgressDialog() {
        if (getActivity() != null && progressDialog != null) {

            progressDialog.close();

        }
    }

    @Override
    public boolean checkPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Camera code 1 has no case, so its result reaches only the superclass. A gallery answer
        // of {GRANTED} calls grantedPermission(2).
        switch (requestCode) {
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
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * One denial fails the request. An empty array returns false.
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
        if (!NetworkCheckUtil.hasNetworkConnection(getActivity())) {
            TipsDialog.showTipsDialog(getActivity(), "提示", "请打开网络连接", new TipsDialog.TipsDialogCallback() {
                @Override
                public void onTipsDialogCallback() {
                    Intent intent = new Intent(android.provider.Settings.ACTION_SETTINGS);
                    startActivity(intent);
                }
            });
        }
    }

    /**
     * A static helper that works on any activity. The translucent flag is cleared and
     * FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is added because the window paints statusColor only when
     * it draws the bar background itself.
     */
    public static void setStatusBarColor(Activity activity, int statusColor) {
        Window window = activity.getWindow();

        //取消透明状态栏
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        //添加Flag把状态栏设为可绘制模式
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        //设置状态栏颜色
        window.setStatusBarColor(statusColor);
        //设置系统状态栏处于可见状态
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        //让view不根据系统窗口来调整自己的布局
        ViewGroup mContentView = window.findViewById(Window.ID_ANDROID_CONTENT);
        // The first child of the content frame is set not to fit system windows, so it gets no
        // status-bar padding. Insets are then requested again so the change applies now. An empty
        // content frame skips this step.
        View mChildView = mContentView.getChildAt(0);
        if (mChildView != null) {
            ViewCompat.setFitsSystemWindows(mChildView, false);
            ViewCompat.requestApplyInsets(mChildView);
        }
    }

    /**
     * Empty hook for refreshing the cart count; BaseWebFragment calls it after bindData and from
     * its JavaScript callback.
     */
    protected void getCartCount() {
    }

    /**
     * A host activity implementing this is captured in onAttach.
     */
    public interface CartCountCallback {
        void onSetCartCount(String cartCount);

    }

    public interface ChannelSetTitleCallback {
        void onChannelSetTitle(String channel);

    }

}
