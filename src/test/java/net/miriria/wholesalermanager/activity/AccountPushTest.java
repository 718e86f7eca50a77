/*
 * Logs in, checks that the push alias is the user name, then feeds order numbers to the home
 * screens' onNewIntent and checks which order screen starts and with what id.
 * getNextStartedActivity takes each started intent off the shadow's queue, so each check sees only
 * what its own call opened.
 */
package net.miriria.wholesalermanager.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import net.miriria.wholesalermanager.ScreenTest;
import net.miriria.wholesalermanager.activity.order.OrderInfoActivity;
import net.miriria.wholesalermanager.activity.order.ShopOrderInfoActivity1;
import net.miriria.wholesalermanager.util.IntentUtil;
import net.miriria.wholesalermanager.util.ShaPreUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

/** Push: the alias set at login, and a notification's order number opening the order. */
public class AccountPushTest extends ScreenTest {

    @Test
    public void theAliasIsTheUserAndANotificationsOrderNumberOpensTheOrder() {
        MainActivity main = login("dealer", MainActivity.class);
        // The trailing blank stops a longer user name that begins with dealer from matching.
        assertTrue(ShadowLog.getLogsForTag("JPushInterface").stream().anyMatch(l -> l.msg.contains("alias dealer ")));

        // A number starting with P opens OrderInfoActivity with the P dropped, passed as its Id
        // string.
        main.onNewIntent(new Intent(main, MainActivity.class).putExtra("ordernum", "P2100000001"));
        Intent order = shadowOf(main).getNextStartedActivity();
        assertEquals(OrderInfoActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("2100000001", order.getStringExtra(IntentUtil.IntentKey.Id.name()));

        // A number starting with L opens the shop order with an int mId; the expected 12 here and
        // 7 below match each number's last two digits.
        main.onNewIntent(new Intent(main, MainActivity.class).putExtra("ordernum", "L20240101120000123412"));
        Intent shopOrder = shadowOf(main).getNextStartedActivity();
        assertEquals(ShopOrderInfoActivity1.class.getName(), shopOrder.getComponent().getClassName());
        assertEquals(12, shopOrder.getIntExtra("mId", 0));

        // With the token gone, the second login starts from the login screen, as openLogin
        // expects.
        ShaPreUtil.newInstance(main).remove("Token");
        ShopMainActivity shop = login("shop", ShopMainActivity.class);
        shop.onNewIntent(new Intent(shop, ShopMainActivity.class).putExtra("ordernum", "L20240101120000123407"));
        Intent fromShop = shadowOf(shop).getNextStartedActivity();
        assertEquals(ShopOrderInfoActivity1.class.getName(), fromShop.getComponent().getClassName());
        assertEquals(7, fromShop.getIntExtra("mId", 0));
    }
}
