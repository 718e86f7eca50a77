/*
 * Checks the personal centre tab for both the dealer and the shop logins. It covers the header
 * with name, role, company and balances, the menu entries, logout, a failed refresh and the
 * version check. centre is called with null to reach the tab, and with a menu label to open that
 * entry. Shown text is matched as one string with lines split by newlines, so a value and its
 * label read as "12580.50\n可用余额".
 */
package net.miriria.wholesalermanager.fragment;

import static net.miriria.wholesalermanager.activity.member.AccountMemberTest.centre;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.support.v4.widget.SwipeRefreshLayout;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.ScreenTest;
import net.miriria.wholesalermanager.activity.LoginActivity;
import net.miriria.wholesalermanager.activity.MainActivity;
import net.miriria.wholesalermanager.activity.ShopMainActivity;
import net.miriria.wholesalermanager.activity.member.AccountMemberTest;
import net.miriria.wholesalermanager.api.TMServerApi;
import net.miriria.wholesalermanager.stubserver.StubServer;
import net.miriria.wholesalermanager.util.ShaPreUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The personal centre tab (MyCenterFragment): header, balance, menu, logout, version check. */
public class AccountCentreTest extends ScreenTest {

    @Test
    public void theCentreShowsNameRoleCompanyBalanceAndTheMenu() {
        MainActivity main = login("dealer", MainActivity.class);
        String shown = texts(centre(main, null).getView());
        // The dealer's seeded account: name and role on one line, then the company.
        assertTrue(shown, shown.contains("王订货  订货端管理员") && shown.contains("米里亚批发商行"));
        assertTrue(shown, shown.contains("12580.50\n可用余额") && shown.contains("1200.00\n冻结资金"));
        for (String entry : new String[]{"消息通知", "个人资料", "修改密码", "配置首页", "打印管理", "关于我们", "平台入口", "版本更新"}) {
            assertTrue(entry, shown.contains(entry));
        }
        // The version entry shows the installed version beside it.
        assertTrue(shown, shown.contains("版本更新\nv 1.0"));

        // The print entry lists both templates in a dialog.
        centre(main, "打印管理");
        assertTrue(dialogText(), dialogText().contains("打印模板一") && dialogText().contains("打印模板二"));
    }

    @Test
    public void theShopSideShowsItsOwnAccountAndLogsOutFromTheTab() {
        ShopMainActivity shop = login("shop", ShopMainActivity.class);
        MyCenterFragment centre = centre(shop, null);
        assertTrue(texts(centre.getView()).contains("李商城  商城端管理员"));
        assertTrue(texts(centre.getView()).contains("3260.00\n可用余额"));

        // On the shop side, the logout button sits in the tab itself.
        centre.getView().findViewById(R.id.backbtn).performClick();
        // Logout starts LoginActivity, finishes the shop screen and clears the stored Token.
        assertNotNull(next(shop, LoginActivity.class));
        assertTrue(shop.isFinishing());
        assertEquals("", ShaPreUtil.newInstance(shop).getString("Token"));
    }

    @Test
    public void aPullToRefreshThatFailsOnTheNetworkStopsTheSpinner() {
        MainActivity main = login("dealer", MainActivity.class);
        MyCenterFragment centre = centre(main, null);
        // The answer can no longer be read: the call fails as on a broken network.
        server.route(TMServerApi.getMyCenterData, r -> new StubServer.Raw("text/html", "<html>".getBytes()));
        SwipeRefreshLayout swipe = centre.getView().findViewById(R.id.swipe_refresh_layout_id);
        // Turns the spinner on as a pull would, then calls onRefresh directly.
        swipe.setRefreshing(true);
        centre.onRefresh();
        // The failed call must still end the refresh; otherwise the spinner keeps turning.
        waitUntil("the spinner to stop", () -> !swipe.isRefreshing());
        assertEquals("网络连接失败", toast());
        // The header loaded before the failure keeps showing.
        assertTrue(texts(centre.getView()).contains("米里亚批发商行"));
    }

    @Test
    public void versionCheckAsksForTheInstallPermissionThenFindsNoUpdate() {
        MainActivity main = login("dealer", MainActivity.class);
        centre(main, "版本更新");
        // Without the install permission, the check first asks for it.
        assertTrue(dialogText(), dialogText().contains("请开启安装应用权限"));
        AccountMemberTest.confirm();
        Intent settings = shadowOf(main).getNextStartedActivityForResult().intent;
        // Confirming opens the system screen for this app's unknown-source installs, addressed by
        // its package URI.
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, settings.getAction());
        assertEquals("package:" + main.getPackageName(), settings.getDataString());

        shadowOf(main).receiveResult(settings, Activity.RESULT_OK, null);
        // Back from settings, the check goes on and finds no newer version.
        assertEquals("已是最新版本", toast());

        // With the permission granted, no prompt is shown; clearing the recorded toasts means the
        // last assertion can only pass on the second run's toast.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(true);
        ShadowToast.reset();
        centre(main, "版本更新");
        assertEquals("已是最新版本", toast());
    }
}
