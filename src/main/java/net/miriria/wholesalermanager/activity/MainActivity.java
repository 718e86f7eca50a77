/*
 * Hosts the dealer-side main screen: a five-tab CircleTabHost whose tabs pair the tab_title
 * strings with icons and fragment classes, plus a request for camera, audio, storage and phone
 * permissions on start. The order list filters are public static fields. onNewIntent fills them
 * from incoming extras, and both onResume and a switch to tab 1 reset them, so other screens and
 * the order list fragment share them through this class rather than through arguments. An incoming
 * order number opens an order detail screen instead of switching tabs. A local broadcast receiver,
 * registered in onCreate and removed in onDestroy, shows pushed custom messages as toasts.
 */
package net.miriria.wholesalermanager.activity;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.KeyEvent;

import cn.jpush.android.api.JPushInterface;

import com.hutao.circletabhost.widget.CircleTabHost;
import com.pgyersdk.update.PgyUpdateManager;
import com.tbruyelle.rxpermissions.RxPermissions;

import net.miriria.wholesalermanager.Jpush.ExampleUtil;
import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.activity.order.OrderInfoActivity;
import net.miriria.wholesalermanager.activity.order.ShopOrderInfoActivity1;
import net.miriria.wholesalermanager.base.baseactivity.BaseUIActivity;
import net.miriria.wholesalermanager.fragment.DealerHomeFragment;
import net.miriria.wholesalermanager.fragment.DealerOrderListFragment;
import net.miriria.wholesalermanager.fragment.ProductTabFragment;
import net.miriria.wholesalermanager.fragment.CustomerListFragment;
import net.miriria.wholesalermanager.fragment.MyCenterFragment;
import net.miriria.wholesalermanager.util.IntentUtil;
import net.miriria.wholesalermanager.util.ToastUtil;

import rx.functions.Action1;

public class MainActivity extends BaseUIActivity implements DealerOrderListFragment.ShopTypeCallback, DealerOrderListFragment.OrderTypeCallback, CircleTabHost.OnTabListener {
    private CircleTabHost circleTabHost;
    /**
     * Tab shown at the end of onNewIntent. An intent carrying an order number leaves it unchanged,
     * so the previously selected index is shown again.
     */
    private int mIndex = 0;
    /**
     * True for two seconds after the first back press; a second press inside that window finishes
     * the activity.
     */
    private boolean isExit;
    /**
     * Extras of the last intent passed to onNewIntent. Once extras have arrived it stays non-null,
     * so later resumes no longer clear the filters.
     */
    private Bundle param;
    /**
     * Set in onCreate and cleared in onDestroy, so it is null whenever no instance is alive.
     */
    public static MainActivity sActivity;
    /**
     * True only between onResume and onPause.
     */
    public static boolean isForeground = false;
    public static DealerOrderListFragment.OrderType orderType = DealerOrderListFragment.OrderType.OrderFrom;
    public static DealerOrderListFragment.ShopType shopType;
    /**
     * Filter values use "-1" as their reset value; onResume and a switch to the order tab write it
     * back.
     */
    public static String tag = "-1";
    public static String orderFlag = "1";
    public static String invoiceType = "-1";
    public static String PayState = "-1";
    public static int shopOrderId;
    public static String search = "";
    private push mspush;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        sActivity = this;
        initUI();
        // JPush is initialised before the receiver is registered, so its custom messages have
        // somewhere to go as soon as they arrive.
        JPushInterface.init(getApplicationContext());
        registerMessageReceiver();
        new PgyUpdateManager.Builder().register();

    }

    @Override
    public void initUI() {
        super.initUI();
        String[] title = getResources().getStringArray(R.array.tab_title);
        int[] ico = {R.drawable.foot1, R.drawable.foot2, R.drawable.foot3, R.drawable.foot4, R.drawable.foot5};
        Class[] fragmentClass = {DealerHomeFragment.class, DealerOrderListFragment.class, ProductTabFragment.class, CustomerListFragment.class, MyCenterFragment.class};
        circleTabHost = findViewById(R.id.circle_tab_id);
        // The loop is bounded by the string array, but ico and fragmentClass hold five entries
        // each, so tab_title must not have more than five items or the indexing throws.
        for (int i = 0; i < title.length; i++) {
            CircleTabHost.TabParam param = new CircleTabHost.TabParam(ico[i], title[i], fragmentClass[i]);
            circleTabHost.addTab(param);
        }
        // setup runs after every tab has been added, so the host builds all five fragments' tabs
        // at once.
        circleTabHost.setup(getSupportFragmentManager(), R.id.content_id);
        circleTabHost.setOnTabListener(this);
        //使用RxPermissions申请动态权限
        RxPermissions permissions = new RxPermissions(this);
        // Only permissions not yet granted raise the system dialog; the emitted result is ignored,
        // so the screen works the same either way.
        permissions.request(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CALL_PHONE).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                //申请结果不做处理
            }
        });
    }

    @Override
    public void onTabChange(int index, CircleTabHost.TabParam param) {
        // Switching to the order tab by hand clears the tag and invoice filters, so the list opens
        // unfiltered; search and orderFlag keep their values.
        if (index == 1) {
            tag = "-1";
            invoiceType = "-1";
        }
    }

    @Override
    protected void onResume() {
        isForeground = true;
        super.onResume();
        // Resets the filters only until the first intent with extras has arrived through
        // onNewIntent.
        if (param == null) {
            tag = "-1";
            invoiceType = "-1";
            search = "";
        }
    }

    @Override
    protected void onPause() {
        isForeground = false;
        super.onPause();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isExit) {
                finish();
            } else {
                ToastUtil.showShort("再按一次退出");
                isExit = true;
                // The Handler posts to the main thread, so isExit is cleared 2000 ms later on the
                // same thread that reads it.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isExit = false;
                    }
                }, 2000);
            }
            // Consuming the back key stops the default behaviour, which would finish the activity
            // on the first press.
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    //接收传递过来的参数
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaced on every new intent; an intent without extras sets it back to null.
        param = intent.getExtras();
        if (param != null) {
            if (!TextUtils.isEmpty(param.getString("ordernum"))) {
                String ordernum = param.getString("ordernum");
                // The "P" prefix is stripped and the rest is passed as a string Id, e.g. "P123"
                // opens OrderInfoActivity with "123".
                if (ordernum.substring(0, 1).equals("P")) {
                    Bundle bundle = new Bundle();
                    bundle.putString(IntentUtil.IntentKey.Id.name(), ordernum.substring(1, ordernum.length()));
                    IntentUtil.startActivityByData(activity, OrderInfoActivity.class, bundle);
                } else if (ordernum.substring(0, 1).equals("L")) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("mId", Integer.valueOf(ordernum.substring(19, ordernum.length())));
                    IntentUtil.startActivityByData(activity, ShopOrderInfoActivity1.class, bundle);
                }
            } else {
                //按传入的Position切换标签页，订单页时带上筛选条件
                mIndex = param.getInt(IntentUtil.IntentKey.Position.name(), 0);
                if (mIndex == 1) {
                    search = param.getString("data", "");
                    tag = param.getString("tag", "-1");
                    orderFlag = param.getString("orderFlag", "1");
                    invoiceType = param.getString("invoicetype", "-1");
                }
            }
            // Checked after either branch above, so a "name" extra overrides filters set through
            // Position. Its orderFlag default is "-1", not "1".
            if (!TextUtils.isEmpty(param.getString("name"))) {
                search = param.getString("name");
                tag = param.getString("tag", "-1");
                orderFlag = param.getString("orderFlag", "-1");
                invoiceType = param.getString("invoicetype", "-1");
                String type = param.getString("ordertype");
                if (!TextUtils.isEmpty(type)) {
                    // Any ordertype other than the OrderReturn name becomes OrderFrom, and the
                    // order tab is forced only when ordertype is present.
                    orderType = type.equals(DealerOrderListFragment.OrderType.OrderReturn.name()) ? DealerOrderListFragment.OrderType.OrderReturn : DealerOrderListFragment.OrderType.OrderFrom;
                    mIndex = 1;
                }
            }
        }
        // Runs even when the intent had no extras, re-showing the current mIndex.
        circleTabHost.showTabByIndex(mIndex);
    }

    @Override
    public void setShopType(DealerOrderListFragment.ShopType shopType) {
        // Called by the order list fragment; the chosen type is kept in the static field so later
        // instances and screens read the same value.
        MainActivity.shopType = shopType;
    }

    @Override
    public void setOrderType(DealerOrderListFragment.OrderType orderType) {
        MainActivity.orderType = orderType;
    }

    @Override
    protected void onDestroy() {
        // Pairs with registerMessageReceiver in onCreate; the receiver must be removed before the
        // activity goes away.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
        sActivity = null;
        super.onDestroy();
    }

    //for receive customer msg from jpush server
    private MessageReceiver mMessageReceiver;
    public static final String MESSAGE_RECEIVED_ACTION = "com.example.jpushdemo.MESSAGE_RECEIVED_ACTION";
    public static final String KEY_TITLE = "title";
    public static final String KEY_MESSAGE = "message";
    public static final String KEY_EXTRAS = "extras";

    public void registerMessageReceiver() {
        mMessageReceiver = new MessageReceiver();
        IntentFilter filter = new IntentFilter();
        filter.setPriority(1000);
        filter.addAction(MESSAGE_RECEIVED_ACTION);
        // Only intents sent through LocalBroadcastManager in this process with
        // MESSAGE_RECEIVED_ACTION reach the receiver.
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver, filter);
    }

    public class MessageReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                if (MESSAGE_RECEIVED_ACTION.equals(intent.getAction())) {
                    String messge = intent.getStringExtra(KEY_MESSAGE);
                    String extras = intent.getStringExtra(KEY_EXTRAS);
                    // Builds "message : <message>\n" and appends "extras : <extras>\n" only when
                    // extras is not empty.
                    StringBuilder showMsg = new StringBuilder();
                    showMsg.append("message : " + messge + "\n");
                    if (!ExampleUtil.isEmpty(extras)) {
                        showMsg.append("extras : " + extras + "\n");
                    }
                    setCostomMsg(showMsg.toString());
                }
            } catch (Exception e) {
            }
        }
    }

    private void setCostomMsg(String msg) {
        ToastUtil.showShort(msg);
    }

    public interface push {
        void mPush();
    }
}
