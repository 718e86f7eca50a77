/*
 * Hosts the shop-side main screen. It follows the dealer screen's five-tab pattern with shop
 * fragments, shopfoot icons and tab_title2 titles, but has no permission request, push setup or
 * message receiver. The order filters are public static fields that onNewIntent fills from extras,
 * and that onResume and a switch to tab 1 reset. ShopOrderListFragment reports the shop and order
 * type back through the two callbacks. An intent carrying an order number opens a detail screen
 * instead of changing the tab.
 */
package net.miriria.wholesalermanager.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.hutao.circletabhost.widget.CircleTabHost;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.activity.order.OrderInfoActivity;
import net.miriria.wholesalermanager.activity.order.ShopOrderInfoActivity1;
import net.miriria.wholesalermanager.base.baseactivity.BaseUIActivity;
import net.miriria.wholesalermanager.fragment.ProductTabFragment;
import net.miriria.wholesalermanager.fragment.MyCenterFragment;
import net.miriria.wholesalermanager.fragment.ShopHomeFragment;
import net.miriria.wholesalermanager.fragment.ShopOrderListFragment;
import net.miriria.wholesalermanager.fragment.ShopMemberListFragment;
import net.miriria.wholesalermanager.util.IntentUtil;
import net.miriria.wholesalermanager.util.ToastUtil;

public class ShopMainActivity extends BaseUIActivity implements ShopOrderListFragment.ShopTypeCallback, ShopOrderListFragment.OrderTypeCallback, CircleTabHost.OnTabListener {
    private CircleTabHost circleTabHost;
    private int mIndex = 0;
    private boolean isExit;
    private Bundle param;
    /**
     * Set in onCreate and cleared in onDestroy; null while no instance exists.
     */
    public static ShopMainActivity sActivity;
    public static boolean isForeground = false;
    public static ShopOrderListFragment.OrderType orderType = ShopOrderListFragment.OrderType.OrderFrom;
    public static ShopOrderListFragment.ShopType shopType;
    /**
     * Shared order list filters, with "-1" as the reset value for tag, invoiceType and PayState.
     */
    public static String tag = "-1";
    public static String orderFlag = "1";
    public static String invoiceType = "-1";
    public static String PayState = "-1";
    public static int shopOrderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main1);
        sActivity = this;
        initUI();
    }

    @Override
    public void initUI() {
        super.initUI();
        // tab_title2 must have no more than five items, since ico and fragmentClass are indexed by
        // the same loop counter.
        String[] title = getResources().getStringArray(R.array.tab_title2);
        int[] ico = {R.drawable.shopfoot1, R.drawable.shopfoot2, R.drawable.shopfoot3, R.drawable.shopfoot4, R.drawable.shopfoot5};
        Class[] fragmentClass = {ShopHomeFragment.class, ShopOrderListFragment.class, ProductTabFragment.class, ShopMemberListFragment.class, MyCenterFragment.class};
        circleTabHost = findViewById(R.id.circle_tab_id);
        for (int i = 0; i < title.length; i++) {
            CircleTabHost.TabParam param = new CircleTabHost.TabParam(ico[i], title[i], fragmentClass[i]);
            circleTabHost.addTab(param);
        }
        circleTabHost.setup(getSupportFragmentManager(), R.id.content_id);
        circleTabHost.setOnTabListener(this);

    }

    @Override
    public void onTabChange(int index, CircleTabHost.TabParam param) {
        // Selecting the order tab clears tag and invoiceType so the list opens unfiltered;
        // orderFlag and orderType keep their values.
        if (index == 1) {
            tag = "-1";
            invoiceType = "-1";
        }
    }

    @Override
    protected void onResume() {
        isForeground = true;
        super.onResume();
        // Clears filters only until an intent with extras arrives; unlike the dealer screen there
        // is no search filter to reset.
        if (param == null) {
            tag = "-1";
            invoiceType = "-1";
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
                // Clears the exit flag on the main thread after 2000 ms, closing the double-press
                // window.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isExit = false;
                    }
                }, 2000);
            }
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    //接收传递过来的参数
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaced on each new intent; an intent without extras makes it null again.
        param = intent.getExtras();
        if (param != null) {
            if (!TextUtils.isEmpty(param.getString("ordernum"))) {
                String ordernum = param.getString("ordernum");
                // "P" order numbers lose the prefix and open OrderInfoActivity with the remaining
                // text as Id.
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
                mIndex = param.getInt(IntentUtil.IntentKey.Position.name(), -1);
                if (mIndex == 1) {
                    tag = param.getString("tag", "-1");
                    // orderFlag defaults to "-1" here, while its field starts at "1".
                    orderFlag = param.getString("orderFlag", "-1");
                    invoiceType = param.getString("invoicetype", "-1");
                    String type = param.getString("ordertype");
                    // Any ordertype other than the OrderReturn name sets OrderFrom.
                    orderType = type.equals(ShopOrderListFragment.OrderType.OrderReturn.name()) ? ShopOrderListFragment.OrderType.OrderReturn : ShopOrderListFragment.OrderType.OrderFrom;
                }
            }
        }
        // Runs for every new intent, including the order-number and no-extras paths, using
        // whatever mIndex holds.
        circleTabHost.showTabByIndex(mIndex);
    }

    @Override
    public void setShopType(ShopOrderListFragment.ShopType shopType) {
        ShopMainActivity.shopType = shopType;
    }

    @Override
    public void setOrderType(ShopOrderListFragment.OrderType orderType) {
        ShopMainActivity.orderType = orderType;
    }

    @Override
    protected void onDestroy() {
        // Only the static reference needs clearing; this screen registers no receiver.
        sActivity = null;
        super.onDestroy();
    }

    private void setCostomMsg(String msg) {
        ToastUtil.showShort(msg);
    }
}
