/*
 * Places a behalf order for a customer from the customers tab, then checks OrderDetailActivity,
 * the confirmation that follows it. submitted() fills the cart with inCart, submits it paying with
 * 现金 and waits until the confirmation shows the total 15.00元. From there each test checks one
 * thing: the summary with its pay page, voiding, or how many WeChat receivers are registered.
 * Pages come from the stub server through server.url().
 */
package net.miriria.wholesalermanager.activity.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.activity.DaiXiaDanActivity;
import net.miriria.wholesalermanager.activity.DaiXiaDanScreens;
import net.miriria.wholesalermanager.activity.MainActivity;
import net.miriria.wholesalermanager.web.CommonWebViewActivity;
import net.miriria.wholesalermanager.util.IntentUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The confirmation of a behalf order: its summary, the pay link shared, the offline-pay page, voiding. */
@Config(qualifiers = "w360dp-h4000dp")
public class OrderDetailTest extends DaiXiaDanScreens {

    /** From the customers tab, 下单 on the customer's row, and the cart submitted. */
    private ActivityController<OrderDetailActivity> submitted() {
        inCart("dealer", 1, 101, 0, 10);
        MainActivity main = login("dealer", MainActivity.class);
        home = main;
        openTab(main, 3);
        // A one-element array lets the waitUntil lambda hand back the row it found, since a lambda
        // cannot assign a local variable.
        View[] row = new View[1];
        waitUntil("the customer's row", () -> (row[0] = row(main.findViewById(R.id.swipe_refresh_recycler_view_id), "杭州好邻居超市")) != null);
        row[0].findViewById(R.id.make_order_tv_id).performClick();
        DaiXiaDanActivity order = nextController(main, DaiXiaDanActivity.class).get();
        // The order screen loads the customer and the payable amount after it opens, so both are
        // waited for before submitting.
        waitUntil("the customer's order", () -> text(order, R.id.dinghuo).equals("杭州好邻居超市") && payable(order).equals("￥15.00"));
        assertEquals("浙江省杭州市西湖区古墩路1号", text(order, R.id.address_id));
        submitWith(order, "现金");
        ActivityController<OrderDetailActivity> detail = nextController(order, OrderDetailActivity.class);
        waitUntil("the confirmation", () -> text(detail.get(), R.id.allprice).equals("15.00元"));
        return detail;
    }

    @Test
    public void theConfirmationSharesThePayLinkAndOpensTheOfflinePayPage() {
        OrderDetailActivity detail = submitted().get();
        String number = detail.getIntent().getStringExtra(IntentUtil.IntentKey.Id.name());
        assertEquals("杭州好邻居超市", text(detail, R.id.shop_tv_id));
        assertEquals("陈店长", text(detail, R.id.name_id));
        // The web view loads the offline pay page of this order: the server address, the page
        // path, and the order number as OrderMNumber.
        assertEquals(shadowOf((WebView) detail.findViewById(R.id.webview)).getLastLoadedUrl(),
                server.url() + "/am/Order/PFOrderOfflinePay?OrderMNumber=" + number);

        click(detail, R.id.fenxiang);
        Dialog share = waitForDialog("分享到微信");
        GridView grid = share.findViewById(R.id.my_gridview);
        // Choosing the first share target must close the dialog; what is shared is not checked.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(share.isShowing());

        click(detail, R.id.send_tv_id11);
        // send_tv_id11 starts CommonWebViewActivity with a relative Url extra. The test joins it
        // with the server address and fetches the page itself to check the number, the amount due
        // and the account.
        Intent web = shadowOf(detail).getNextStartedActivity();
        assertEquals(CommonWebViewActivity.class.getName(), web.getComponent().getClassName());
        String page = page(server.url() + web.getStringExtra(IntentUtil.IntentKey.Url.name()));
        assertTrue(page, page.contains(number) && page.contains("应付金额：￥15.00") && page.contains("6222020200001234567"));
    }

    @Test
    public void theOrderIsVoidedFromItsConfirmation() {
        OrderDetailActivity detail = submitted().get();
        String number = detail.getIntent().getStringExtra(IntentUtil.IntentKey.Id.name());
        click(detail, R.id.zuofei);
        confirm("是否作废订货单？");
        waitUntil("the order voided", () -> toast().equals("订单作废成功"));
        assertTrue(detail.isFinishing());
        // The voided order is stored as state 8.
        assertEquals(8, order(number).get("OrderState").getAsInt());
    }

    @Test
    public void theConfirmationListensForWeChatOnceHoweverOftenItShowsAgain() {
        ActivityController<OrderDetailActivity> detail = submitted();
        // Two pause and resume rounds must still leave one receiver, and destroying the screen
        // must remove it.
        detail.pause().resume();
        detail.pause().resume();
        assertEquals(1, weChatListeners());
        detail.pause().stop().destroy();
        assertEquals(0, weChatListeners());
    }

    private static long weChatListeners() {
        // Counts the application's registered receivers whose filter has the WeChat refresh
        // action.
        return shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().stream()
                .filter(r -> r.intentFilter.hasAction("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP")).count();
    }
}
