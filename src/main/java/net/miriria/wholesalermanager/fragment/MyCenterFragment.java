/*
 * Runs the personal-center screen. It fetches the account summary over Retrofit and fills the
 * user, company, balance and frozen-funds views, and it builds a fixed menu list that a ListView
 * adapter and a four-column grid RecyclerView adapter both read. Taps on the list arrive by
 * position in onItemClick, and taps on the grid arrive by title in setdata; both map to the same
 * screens and dialogs. bindData runs on resume, on pull-to-refresh and when the fragment becomes
 * visible again. The update entry checks install permission on API 26 and above, sends the user to
 * the system settings page if needed, and continues in upload() when that page returns RESULT_OK.
 */
package net.miriria.wholesalermanager.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.pgyersdk.update.DownloadFileListener;
import com.pgyersdk.update.PgyUpdateManager;
import com.pgyersdk.update.UpdateManagerListener;
import com.pgyersdk.update.javabean.AppBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.activity.LoginActivity;
import net.miriria.wholesalermanager.activity.member.MessageListActivity;
import net.miriria.wholesalermanager.activity.member.ModifyPassActivity;
import net.miriria.wholesalermanager.activity.member.PersonInfoActivity;
import net.miriria.wholesalermanager.activity.member.PersonYqActivity;
import net.miriria.wholesalermanager.adapter.member.MyCenterListAdapter;
import net.miriria.wholesalermanager.adapter.member.MyCenterRecyclerAdapter;
import net.miriria.wholesalermanager.api.TMServerApi;
import net.miriria.wholesalermanager.base.basefragment.BaseUIFragment;
import net.miriria.wholesalermanager.bean.result.KeyValueBean;
import net.miriria.wholesalermanager.bean.result.member.MyCenterBean;
import net.miriria.wholesalermanager.dialog.TipsDialog;
import net.miriria.wholesalermanager.dialog.product.PrintSetDialog;
import net.miriria.wholesalermanager.util.AppVersionUtil;
import net.miriria.wholesalermanager.util.FinalKit;
import net.miriria.wholesalermanager.util.IntentUtil;
import net.miriria.wholesalermanager.util.ShaPreUtil;
import net.miriria.wholesalermanager.util.SpanUtil;
import net.miriria.wholesalermanager.util.SystemUtil;
import net.miriria.wholesalermanager.util.ToastUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements three callback interfaces: grid taps come in through ToActivity.setdata, list taps
 * through onItemClick, and pull-to-refresh through onRefresh.
 */
public class MyCenterFragment extends BaseUIFragment implements
        AdapterView.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener,
        MyCenterRecyclerAdapter.ToActivity {

    private SwipeRefreshLayout refreshLayout;
    private TextView userView, companyView, usableView, freezeView, backbtn;
    /**
     * isView is true from initUI until onDestroyView, so onHiddenChanged only rebinds while the
     * views found in initUI exist.
     */
    private boolean isView, isLoad;

    /**
     * One list backs both adapters; bindData clears and refills this same instance rather than
     * replacing it, so the reference each adapter holds stays valid.
     */
    private List<KeyValueBean> keyValueBeanList;
    private MyCenterListAdapter listAdapter;
    private MyCenterRecyclerAdapter myCenterRecyclerAdapter;
    /**
     * Null until the first successful response; it is handed as-is to PersonInfoActivity from the
     * avatar, the list and the grid.
     */
    private MyCenterBean.DataBean.UserInfoBean.UserSupplierBean userSupplierBean;

    // 公司ID
    private int mId;
    private RecyclerView rlist;
    private LinearLayout yqdhs;
    /**
     * Static, so it is shared by every instance; it is set to true when the platform entry is
     * opened from the list view.
     */
    public static boolean flag = false;
    /**
     * Starts empty and is filled with the company name by the response callback; onClick passes it
     * to PersonYqActivity under the key "name".
     */
    private String cname = "";

    /**
     * Only inflates here; the views are looked up later through getView(), which returns non-null
     * only after this method has returned a view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_blank5, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Called here because getView() is available by this point, and initUI dereferences it for
        // every lookup.
        initUI();
    }

    @Override
    public void initUI() {
        super.initUI();

        isView = true;
        setTitle("个人中心");
        // The same status bar colour is set again in onHiddenChanged, because other tabs can
        // change it while this fragment is hidden.
        setStatusBarColor(getActivity(), Color.parseColor("#eff0f3"));

        refreshLayout = getView().findViewById(
                R.id.swipe_refresh_layout_id);
        refreshLayout.setColorSchemeColors(getResources().getColor(
                R.color.colorAccent));
        refreshLayout.setOnRefreshListener(this);

        ImageView headView = getView().findViewById(
                R.id.man_iv_id);
        // The fragment itself is the click listener; onClick tells the avatar, logout and invite
        // views apart by id.
        headView.setOnClickListener(this);
        userView = getView().findViewById(R.id.user_tv_id);
        companyView = getView().findViewById(R.id.company_tv_id);
        ImageView changeView = getView().findViewById(
                R.id.change_tv_id);
        changeView.setOnClickListener(this);
        backbtn = getView().findViewById(
                R.id.backbtn);
        backbtn.setOnClickListener(this);
        usableView = getView().findViewById(R.id.usable_tv_id);
        freezeView = getView().findViewById(R.id.freeze_tv_id);

        ListView listView = getView().findViewById(R.id.list_view_id);
        keyValueBeanList = new ArrayList<>();
        listAdapter = new MyCenterListAdapter(getActivity(), keyValueBeanList);
        // The grid adapter wraps the same keyValueBeanList as the list adapter, so both show the
        // same entries in the same order.
        myCenterRecyclerAdapter = new MyCenterRecyclerAdapter(getActivity(), keyValueBeanList);
        // Registers this fragment so that grid taps are routed to setdata with the tapped entry's
        // title.
        myCenterRecyclerAdapter.setToActivity(this);
        listView.setAdapter(listAdapter);
        listView.setOnItemClickListener(this);

        yqdhs = getView().findViewById(R.id.yqdhs);
        yqdhs.setOnClickListener(this);


        rlist = getView().findViewById(R.id.rlist);
        rlist.setLayoutManager(new GridLayoutManager(getActivity(),4));
        // The 4 given to SpaceItemDecoration must match the GridLayoutManager span count, because
        // the decoration works out the column as position modulo that count.
        rlist.addItemDecoration(new SpaceItemDecoration(4, 11, false));
        rlist.setAdapter(myCenterRecyclerAdapter);


    }

    @Override
    public void setdata(String title) {
        // Matches on the displayed title, so these strings must equal the entries of
        // R.array.center_title; a title with no case falls through and does nothing.
        switch (title) {
            case "消息通知":
                IntentUtil.startActivity(getActivity(), MessageListActivity.class);
                break;
            case "个人资料":
                IntentUtil
                        .startActivityByData(getActivity(),
                                PersonInfoActivity.class,
                                IntentUtil.IntentKey.Data.name(), userSupplierBean);
                break;
            case "修改密码":
                IntentUtil.startActivity(getActivity(),
                        ModifyPassActivity.class);
                break;
            case "配置首页":
                IntentUtil.startActivityUrlWithToken(getActivity(),
                        getToken(), "/am/mymodel/index");
                break;
            case "打印管理":
                PrintSetDialog printSetDialog = new PrintSetDialog(getActivity());
                printSetDialog.show();
                break;
            case "关于我们":
                IntentUtil.startActivityUrl(getActivity(), "/am/About/Index");
                break;
            case "平台入口":
                // mId is the int default 0 until a response has set it, so a tap before the data
                // loads sends ShopId=0.
                IntentUtil.startActivityUrlCommonWebView(getActivity(),
                        "http://channel.example/Platform/Index?ShopId=" + mId);
                break;
            case "版本更新":
                // canRequestPackageInstalls exists only from API 26, so the update check runs only
                // on API 26 and above.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    boolean haveInstallPermission =
                            getActivity().getPackageManager().canRequestPackageInstalls();
                    if (!haveInstallPermission) {
                        TipsDialog.showTipsDialog(getActivity(), "提示", "请开启安装应用权限",
                                new TipsDialog.TipsDialogCallback() {
                                    @Override
                                    public void onTipsDialogCallback() {
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                            toInstallPermissionSettingIntent();
                                        }

                                    }
                                });
                        // Returning here skips upload(); the check resumes in onActivityResult
                        // once the settings page comes back with RESULT_OK.
                        return;
                    }
                    upload();
                }
                break;
        }
    }

    @Override
    public void onRefresh() {
        bindData();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.man_iv_id:
                IntentUtil
                        .startActivityByData(getActivity(),
                                PersonInfoActivity.class,
                                IntentUtil.IntentKey.Data.name(), userSupplierBean);
                break;
            case R.id.backbtn:
                // Removing the saved token from shared preferences logs the user out before the
                // login screen opens and this activity is finished.
                shaPreUtil.remove(ShaPreUtil.SharePreKey.Token.name());
                IntentUtil.startActivityFinish(getActivity(),
                        LoginActivity.class);
                break;
            case R.id.yqdhs:
                Bundle bundle = new Bundle();
                bundle.putString("name", cname);
                IntentUtil
                        .startActivityByData(getActivity(),
                                PersonYqActivity.class,
                                bundle);
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // 0 消息通知 1个人资料 2 修改密码 3 配置首页 4打印管理 5关于我们 6平台入口 7版本更新
        switch (position) {
            // The position order must match the order of R.array.center_title, because bindData
            // builds the list in that order.
            case 0:
                IntentUtil.startActivity(getActivity(), MessageListActivity.class);
                break;
            case 1:
                IntentUtil
                        .startActivityByData(getActivity(),
                                PersonInfoActivity.class,
                                IntentUtil.IntentKey.Data.name(), userSupplierBean);
                break;
            case 2:
                IntentUtil.startActivity(getActivity(),
                        ModifyPassActivity.class);
                break;
            case 3:
                IntentUtil.startActivityUrlWithToken(getActivity(),
                        getToken(), "/am/mymodel/index");
                break;
            case 4:
                PrintSetDialog printSetDialog = new PrintSetDialog(getActivity());
                printSetDialog.show();
                break;
            case 5:
                IntentUtil.startActivityUrl(getActivity(), "/am/About/Index");
                break;
            case 6:
                IntentUtil.startActivityUrlCommonWebView(getActivity(),
                        "http://channel.example/Platform/Index?ShopId=" + mId);
                // Only the list path sets this flag; the grid path for the same title in setdata
                // leaves it unchanged.
                flag = true;
                break;
            case 7:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    boolean haveInstallPermission =
                            getActivity().getPackageManager().canRequestPackageInstalls();
                    if (!haveInstallPermission) {
                        TipsDialog.showTipsDialog(getActivity(), "提示", "请开启安装应用权限",
                                new TipsDialog.TipsDialogCallback() {
                                    @Override
                                    public void onTipsDialogCallback() {
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                            toInstallPermissionSettingIntent();
                                        }

                                    }
                                });
                        return;
                    }
                    upload();
                }
                break;
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private void toInstallPermissionSettingIntent() {
        // The package: URI makes the settings screen open the unknown-sources toggle for this app
        // rather than a general list.
        Uri packageURI = Uri.parse("package:" + FinalKit.getPackageName());
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
        // Request code 0 is the value onActivityResult checks before it starts the update.
        startActivityForResult(intent, 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The update check starts only when the result is RESULT_OK and the request code is 0; any
        // other result leaves the screen as it is.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 0) {
                upload();
            }
        }
    }

    /**
     * Builds a Pgyer update manager and starts the check with register(). If a newer build exists,
     * onUpdateAvailable downloads it and downloadSuccessful installs the file. If there is no
     * update, a toast says so, and a failed check shows that same toast as well as logging the
     * exception.
     */
    public void upload() {
        new PgyUpdateManager.Builder()
                .setForced(true)                //设置是否强制提示更新
                .setUserCanRetry(false)         //失败后是否提示重新下载
                .setDeleteHistroyApk(false)     //检查更新前是否删除本地历史 Apk
                .setUpdateManagerListener(new UpdateManagerListener() {
                    @Override
                    public void onNoUpdateAvailable() {
                        //没有更新时回调此方法
                        ToastUtil.showShort("已是最新版本");
                    }
                    @Override
                    public void onUpdateAvailable(AppBean appBean) {

                        //有更新时回调此方法
                        ToastUtil.showShort("正在下载新版本");
                        // The download URL comes straight from the AppBean; progress and the final
                        // outcome are reported to the DownloadFileListener set below.
                        PgyUpdateManager.downLoadApk(appBean.getDownloadURL());

                    }
                    @Override
                    public void checkUpdateFailed(Exception e) {
                        //更新检测失败
                        ToastUtil.showShort("已是最新版本");
                        Log.e("pgyer", "check update failed ", e);
                    }
                })
                //下载进度和状态的回调
                .setDownloadFileListener(new DownloadFileListener() {
                    @Override
                    public void downloadFailed() {
                        //下载失败
                        ToastUtil.showShort("下载失败");
                        Log.e("pgyer", "download apk failed");
                    }

                    @Override
                    public void downloadSuccessful(File file) {
                        Log.e("pgyer", "download apk success");
                        // Installation is handed to the SDK as soon as the file is on disk.
                        PgyUpdateManager.installApk(file);
                    }

                    @Override
                    public void onProgressUpdate(Integer... integers) {
                        Log.e("pgyer", "update download apk progress" + integers);
                    }
                })
                .register();
    }
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Rebinds only when the fragment becomes visible again and its views exist.
        if (isView && !hidden) {
            isLoad = true;
            bindData();
            setStatusBarColor(getActivity(), Color.parseColor("#eff0f3"));
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Refreshes every time the fragment resumes, so changes made in the screens opened from
        // here show up on return.
        bindData();
    }

    @Override
    public void bindData() {
        super.bindData();
        getMyCenter();

        String[] titles = getResources().getStringArray(R.array.center_title);
        // Icons line up with titles by index, so R.array.center_title may have at most eight
        // entries or rId[i] goes out of bounds.
        int[] rId = new int[]{
                R.drawable.my_01,
                R.drawable.my_02,
                R.drawable.my_03,
                R.drawable.my_04,
                R.drawable.my_05,
                R.drawable.my_06,
                R.drawable.my_07,
                R.drawable.my_08
        };
        keyValueBeanList.clear();
        for (int i = 0; i < titles.length; i++) {
            KeyValueBean bean = new KeyValueBean();
            bean.setKey(titles[i]);
            bean.setIco(rId[i]);
            // Only the last entry, the version update item, gets a value: the app's version name
            // after the prefix "v "; every other entry gets an empty string.
            if (i == titles.length - 1) {
                bean.setValue(String.format("v %s", AppVersionUtil.getVersionName()));
            } else {
                bean.setValue("");
            }
            keyValueBeanList.add(bean);
        }
        listAdapter.notifyDataSetChanged();

    }

    private void getMyCenter() {
        // During a pull-to-refresh the swipe spinner is already showing, so the progress dialog is
        // shown only for other triggers.
        if (!refreshLayout.isRefreshing()) {
            showProgressDialog();
        }
        TMServerApi serverApi = retrofit.create(TMServerApi.class);
        Call<MyCenterBean> myCenterBeanCall = serverApi
                .getMyCenterData(getHeader());
        // The call runs asynchronously, and its result is handled by the shared
        // myCenterBeanCallback field.
        myCenterBeanCall.enqueue(myCenterBeanCallback);
    }

    /**
     * Held in a field so every getMyCenter call reuses the same handler; both branches hide the
     * progress dialog and the refresh spinner first, so no path leaves an indicator showing.
     */
    Callback<MyCenterBean> myCenterBeanCallback = new Callback<MyCenterBean>() {
        @Override
        public void onResponse(Call<MyCenterBean> call,
                               Response<MyCenterBean> response) {
            closeProgressDialog();
            refreshLayout.setRefreshing(false);
            MyCenterBean bean = response.body();
            // Retrofit gives a null body for non-2xx responses or an empty body, and both cases
            // get the generic server error dialog.
            if (bean == null) {
                TipsDialog.showTipsDialogSingle(getActivity(),
                        getString(R.string.dialog_tips),
                        getString(R.string.server_errro));
                return;
            }
            if (bean.isIsError()) {
                // A message containing "过期" (expired) gets a dialog whose confirm button opens the
                // login screen; any other error message is shown on its own.
                if (bean.getMessage().contains("过期")) {
                    TipsDialog.showTipsDialogSingle(getActivity(),
                            getString(R.string.dialog_tips), bean.getMessage(),
                            new TipsDialog.TipsDialogCallback() {
                                @Override
                                public void onTipsDialogCallback() {
                                    IntentUtil.startActivity(getActivity(), LoginActivity.class);
                                }
                            });
                } else {
                    TipsDialog.showTipsDialogSingle(getActivity(),
                            getString(R.string.dialog_tips), bean.getMessage());
                }
            } else {
                MyCenterBean.DataBean dataBean = bean.getData();
                // A missing data or userInfo block ends handling quietly, so the views keep their
                // previous values.
                if (dataBean == null) {
                    return;
                }
                MyCenterBean.DataBean.UserInfoBean userInfoBean = dataBean
                        .getUserInfo();
                if (userInfoBean == null) {
                    return;
                }
                MyCenterBean.DataBean.UserInfoBean.CompanyBean companyBean = userInfoBean.getCompany();
                // Caches the supplier and the company id so that later taps on the profile and
                // platform entries use this response's values.
                userSupplierBean = userInfoBean.getUserSupplier();
                mId = companyBean.getId();
                // Joins the real name and the role name with two spaces; SpanUtil then styles the
                // role part of that string.
                String userStr = String
                        .format("%s  %s", userInfoBean.getUserSupplier()
                                .getRealName(), userInfoBean.getRole().getRoleName());
                userView.setText(SpanUtil.centerRoleSpan(userStr, userInfoBean
                        .getRole().getRoleName()));
                companyView.setText(userInfoBean.getCompany().getName());
                cname = userInfoBean.getCompany().getName();
                // Formats with two decimals under Locale.CHINA, then a newline and the label, so a
                // balance of 1234.5 shows as "1234.50" above the usable-money label.
                usableView.setText(String.format(Locale.CHINA, "%.2f\n%s", dataBean.getBalance(),
                        getString(R.string.usable_money)));
                freezeView.setText(String.format(Locale.CHINA, "%.2f\n%s", dataBean.getFrozenFunds(),
                        getString(R.string.freeze_money)));
                refreshLayout.setRefreshing(false);
            }
        }

        @Override
        public void onFailure(Call<MyCenterBean> call, Throwable t) {
            closeProgressDialog();
            // A network failure still stops the refresh spinner so that the user can pull again.
            refreshLayout.setRefreshing(false);
            Log.e("MyCenterFragment", "get center data failed", t);
            ToastUtil.showShort("网络连接失败");
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing isView stops onHiddenChanged from rebinding until initUI runs again for a new
        // view.
        isView = false;
        isLoad = false;
    }
    /**
     * An inner class rather than a static one, because its constructor uses getActivity() to turn
     * the spacing from dp into pixels.
     */
    public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        private int spanCount;//当前有几列
        private int spacing;//间隔（需要转换成像素）
        private boolean includeEdge;

        public SpaceItemDecoration(int spanCount, int spacing, boolean includeEdge) {
            this.spanCount = spanCount;
            // Converted once at construction, so every later offset calculation works in pixels.
            this.spacing = SystemUtil.dpToPx(getActivity(), spacing);
            this.includeEdge = includeEdge;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);
            // Works out the item's column from its adapter position, which relies on every item
            // spanning exactly one column.
            int column = position % spanCount;

            if (includeEdge) {
                // With edges included, each item gets spacing + spacing/spanCount in total. For
                // spanCount 4 and 44 px, column 0 gets left 44 and right 11, and column 1 gets
                // left 33 and right 22, so every gap, the outer ones included, is 44.
                outRect.left = spacing - column * spacing / spanCount;
                outRect.right = (column + 1) * spacing / spanCount;
                // Only the first row gets top space; every row gets bottom space, so rows are
                // separated by one spacing.
                if (position < spanCount) {
                    outRect.top = spacing;
                }
                outRect.bottom = spacing;
            } else {
                // Without edges, the outer sides get nothing. For spanCount 4 and 44 px, the
                // left/right offsets are 0/33, 11/22, 22/11 and 33/0, so each inner gap adds up to
                // 44. Integer division rounds down when spacing is not a multiple of spanCount.
                outRect.left = column * spacing / spanCount;
                outRect.right = spacing - (column + 1) * spacing / spanCount;
                // Top space is added only from the second row on, so the first row sits flush with
                // the top of the grid.
                if (position >= spanCount) {
                    outRect.top = spacing;
                }
            }
        }
    }
}
