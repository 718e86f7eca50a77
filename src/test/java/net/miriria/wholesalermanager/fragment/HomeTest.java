/*
 * Drives the dealer and shop home tabs against a stub server: each test logs in, waits for the
 * greeting, menu or panels to load, then taps entries and checks the Intent the activity starts.
 * Some tests also hand that Intent back as a new intent and check which orders tab opens. Server
 * data is changed in place through server.state or by replacing routes, and a refresh is run by
 * calling the fragment's onRefresh directly. One test holds the home answers on a latch until the
 * home is destroyed, so they land on a closed screen.
 */
package net.miriria.wholesalermanager.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.google.gson.JsonObject;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.activity.DaiXiaDanActivity;
import net.miriria.wholesalermanager.activity.LoginActivity;
import net.miriria.wholesalermanager.activity.MainActivity;
import net.miriria.wholesalermanager.activity.QieHuanActivity;
import net.miriria.wholesalermanager.activity.ShopMainActivity;
import net.miriria.wholesalermanager.activity.churuku.ChuRuKuActivity;
import net.miriria.wholesalermanager.activity.churuku.ChuRuKuDanActivity;
import net.miriria.wholesalermanager.activity.churuku.ChuRuKuDetailsActivity;
import net.miriria.wholesalermanager.activity.member.MessageListActivity;
import net.miriria.wholesalermanager.activity.panku.PanKuActivity;
import net.miriria.wholesalermanager.activity.tongji.TongJiActivity;
import net.miriria.wholesalermanager.activity.tuihuo.TuiHuoActivity;
import net.miriria.wholesalermanager.api.TMServerApi;
import net.miriria.wholesalermanager.stubserver.StubServer;
import net.miriria.wholesalermanager.util.ShaPreUtil;
import net.miriria.wholesalermanager.web.CommonWebViewActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** The two home tabs: greeting, menu grid, panels, refresh, order shortcuts, menu modules, switching. */
@Config(qualifiers = "w360dp-h4000dp")
public class HomeTest extends HomeScreenTest {

    /**
     * The dealer seed holds seven menu modules, so the grid shows eight titles with 更多 last, plus
     * eight panel titles. The last part removes two panel records on the server and checks that a
     * refresh drops exactly those two.
     */
    @Test
    public void theDealerHomeGreetsShowsSevenModulesAndMoreAndAPanelPerModuleAndRefreshes() {
        MainActivity main = dealerHome();
        waitUntil("the menu", () -> menu(main).size() == 8);
        assertEquals(Arrays.asList("商品库存", "代下单", "出入库", "退货单", "统计", "盘库", "消息", "更多"), menu(main));
        String home = texts(main);
        for (String title : new String[]{"累计收益", "商品销售", "订单走势", "销售走势", "客户统计", "退货统计", "订单完成", "特别关注"}) {
            assertTrue(title, home.contains(title));
        }
        waitForPanel(main, R.id.income_content_id, "订单总额");

        tapMenu(main, "更多");
        Intent web = started(main, CommonWebViewActivity.class);
        String token = ShaPreUtil.newInstance(main).getString("Token");
        // The configure page URL carries the session token read back from preferences, so the
        // expected value is built from that stored token.
        assertEquals("/am/mymodel/index?token=" + token, web.getStringExtra("Url"));

        // The user drops panels on the configure page; a pull on the home shows the new set.
        JsonObject account = server.state.find("accounts", "UserName", "dealer");
        // Removing index 8 twice drops the ninth and the tenth records, because after the first
        // call the tenth shifts down to index 8. The assertions below expect these to be the 累计收益
        // and 商品销售 panels, while 订单走势 stays.
        account.getAsJsonArray("Models").remove(8);
        account.getAsJsonArray("Models").remove(8);
        SwipeRefreshLayout refresh = main.findViewById(R.id.swipe_refresh_layout_id);
        // The spinner is switched on first so the wait below only passes once the refresh has
        // switched it off again and the dropped panel has left the screen.
        refresh.setRefreshing(true);
        fragment(main, DealerHomeFragment.class).onRefresh();
        waitUntil("the refreshed home", () -> !refresh.isRefreshing() && !texts(main).contains("累计收益"));
        assertFalse(texts(main).contains("商品销售"));
        assertTrue(texts(main).contains("订单走势"));
        // The menu is unchanged because only panel records were removed.
        assertEquals(Arrays.asList("商品库存", "代下单", "出入库", "退货单", "统计", "盘库", "消息", "更多"), menu(main));
    }

    @Test
    public void anEndedSessionOnTheHomeLeadsToTheLoginScreen() {
        MainActivity main = dealerHome();
        // A token the server does not hold makes the next home load fail as an expired session.
        // The positive button of that dialog then starts the login screen and finishes the home.
        ShaPreUtil.newInstance(main).put("Token", "gone");
        fragment(main, DealerHomeFragment.class).onRefresh();
        waitUntil("the expiry message", () -> dialogText().contains("登录已过期"));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        started(main, LoginActivity.class);
        assertTrue(main.isFinishing());
    }

    /**
     * There are no assertions: the test passes when the held home answers and the failing customer
     * answers arrive without anything being raised while the remaining work settles.
     */
    @Test
    public void aHomeAnswerThatComesAfterTheHomeClosedIsDropped() throws Exception {
        // The home's answer comes only once the user has left the home.
        CountDownLatch left = new CountDownLatch(1);
        // The stub server's secured routes are reached by reflection so the real index handler can
        // be wrapped. The wrapper blocks for up to ten seconds on the latch, then answers as
        // before. It is stored under the lower-cased path, the same key used to look it up.
        @SuppressWarnings("unchecked")
        Map<String, StubServer.Handler> routes = (Map<String, StubServer.Handler>) field(server, "secured");
        StubServer.Handler real = routes.get(TMServerApi.index.toLowerCase());
        routes.put(TMServerApi.index.toLowerCase(), r -> {
            left.await(10, TimeUnit.SECONDS);
            return real.handle(r);
        });
        // The customer tab's list and levels fail then.
        server.route(TMServerApi.customerList, r -> {
            throw new IllegalStateException("the customers are out of reach");
        });
        server.route(TMServerApi.customerLevel, r -> StubServer.error("等级暂不可用"));
        LoginActivity login = openLogin();
        type(login, R.id.user_et_id, "dealer");
        type(login, R.id.pass_et_id, "123456");
        click(login, R.id.login_tv_id);
        // The controller is kept so the test can drive the activity's lifecycle through to
        // destroy.
        ActivityController<MainActivity> home = nextController(login, MainActivity.class);
        // A pull while the first load is on its way sends a second.
        fragment(home.get(), DealerHomeFragment.class).onRefresh();
        openTab(home.get(), 3);
        // The home is torn down before the latch opens, so both held index answers, from the first
        // load and from the refresh, reach a destroyed activity.
        home.pause().stop().destroy();
        left.countDown();
        quiet();
    }

    @Test
    public void theShopHomeShowsItsPanelsWithTheShopFiguresFirst() {
        // The shop home shows the shop income arrow and hides the dealer one. For 昨日 the seeded
        // figures give 68.00 over one order for both 订单总额 and 收款金额, and the panel has no 账期金额
        // line.
        ShopMainActivity shop = login("shop", "123456", ShopMainActivity.class);
        waitUntil("the panels", () -> texts(shop).contains("订单完成"));
        assertEquals(View.VISIBLE, shop.findViewById(R.id.shop_income_arrow_id).getVisibility());
        assertEquals(View.INVISIBLE, shop.findViewById(R.id.dealer_income_arrow_id).getVisibility());
        choosePeriod(shop, R.id.income_content_id, "昨日");
        waitForPanel(shop, R.id.income_content_id, "68.00\n\n1笔\n\n订单总额", "68.00\n\n1笔\n\n收款金额");
        assertFalse(panel(shop, R.id.income_content_id).contains("账期金额"));
        // The shop seed yields five menu titles, and no 更多 entry follows them.
        assertEquals(Arrays.asList("代下单", "盘库", "出入库", "出入库单", "出入库明细"), menu(shop));
    }

    /**
     * Each shortcut starts MainActivity again. deliver passes that Intent back to the running
     * activity, and the orders tab then marks the tab named after the shortcut: img3 for 待付款 and
     * img4 for 待发货.
     */
    @Test
    public void theDealerShortcutsOpenTheOrdersTabOnTheTabOfTheirName() {
        MainActivity main = dealerHome();
        click(main, R.id.daizhifu);
        deliver(main, started(main, MainActivity.class));
        waitUntil("the 待付款 tab", () -> fragment(main, DealerOrderListFragment.class).getView().findViewById(R.id.img3).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, fragment(main, DealerOrderListFragment.class).getView().findViewById(R.id.img2).getVisibility());

        // openTab(0) returns to the home before the next shortcut, because the delivered Intent
        // left the orders tab in front.
        openTab(main, 0);
        click(main, R.id.daifahuo);
        deliver(main, started(main, MainActivity.class));
        waitUntil("the 待发货 tab", () -> fragment(main, DealerOrderListFragment.class).getView().findViewById(R.id.img4).getVisibility() == View.VISIBLE);

        openTab(main, 0);
        click(main, R.id.daishouhuo);
        // The 待收货 Intent is only checked (tag "7", orderFlag "1") and not delivered. The home
        // therefore stays in front, and the after-sales shortcut needs no openTab.
        Bundle receiving = started(main, MainActivity.class).getExtras();
        assertEquals("7", receiving.getString("tag"));
        assertEquals("1", receiving.getString("orderFlag"));

        click(main, R.id.shouhoudan);
        deliver(main, started(main, MainActivity.class));
        waitUntil("the after-sales list", () -> texts(main).contains("SH2100000001"));

        openTab(main, 0);
        click(main, R.id.tuihuodan);
        deliver(main, started(main, MainActivity.class));
        waitUntil("the return notes", () -> texts(main).contains("TH2100000001"));
    }

    @Test
    public void theShopShortcutsOpenTheShopOrdersTabOnTheTabOfTheirName() {
        ShopMainActivity shop = login("shop", "123456", ShopMainActivity.class);
        waitUntil("the panels", () -> texts(shop).contains("订单完成"));
        click(shop, R.id.daifahuo);
        deliver(shop, started(shop, ShopMainActivity.class));
        waitUntil("the 待发货 tab", () -> fragment(shop, ShopOrderListFragment.class).getView().findViewById(R.id.img2).getVisibility() == View.VISIBLE);
        // Counting the loaded rows shows that the tab filters the list: the seed has three 待发货
        // orders and one 配送中 order.
        assertEquals("the 待发货 orders only", 3, rowsShown(shop));

        openTab(shop, 0);
        click(shop, R.id.daishouhuo);
        deliver(shop, started(shop, ShopMainActivity.class));
        waitUntil("the 配送中 tab", () -> fragment(shop, ShopOrderListFragment.class).getView().findViewById(R.id.img3).getVisibility() == View.VISIBLE);
        assertEquals("the 配送中 order only", 1, rowsShown(shop));

        openTab(shop, 0);
        click(shop, R.id.daizhifu);
        // As with 待收货 on the dealer side, 待付款 is only checked here (tag "0", orderFlag "1"), so
        // the home stays in front for the after-sales shortcut.
        Bundle unpaid = started(shop, ShopMainActivity.class).getExtras();
        assertEquals("0", unpaid.getString("tag"));
        assertEquals("1", unpaid.getString("orderFlag"));

        click(shop, R.id.shouhoudan);
        deliver(shop, started(shop, ShopMainActivity.class));
        waitUntil("the after-sales list", () -> texts(shop).contains("LSTH2100000001"));
    }

    /** The rows the shop orders tab lists once the answers are in. */
    private static int rowsShown(ShopMainActivity shop) {
        // quiet() runs before counting so the count is taken once pending answers have settled.
        // The count is read from the adapter of the inner RecyclerView.
        quiet();
        return ((PullLoadMoreRecyclerView) fragment(shop, ShopOrderListFragment.class).getView().findViewById(R.id.pullLoadMoreRecyclerView))
                .getRecyclerView().getAdapter().getItemCount();
    }

    @Test
    public void eachMenuModuleStartsItsScreenWithItsExtras() {
        // Seven modules plus the 更多 entry make the eight titles waited for below. Each Value picks
        // a target: ProductStock reopens MainActivity at Position 2, the web modules start
        // CommonWebViewActivity with a record URL, and OrderType0 opens the orders at Position 1
        // with tag "2".
        setMenu("dealer", module("商品库存", "ProductStock"), module("消息", "Message"), module("会员资金", "MemberFunds"),
                module("账单", "Bill"), module("退货单", "ReturnOrder"), module("代下单", "DaiXiaDan"), module("待支付", "OrderType0"));
        MainActivity main = dealerHome();
        waitUntil("the menu", () -> menu(main).size() == 8);
        tapMenu(main, "商品库存");
        assertEquals(2, started(main, MainActivity.class).getIntExtra("Position", -1));
        tapMenu(main, "消息");
        started(main, MessageListActivity.class);
        tapMenu(main, "会员资金");
        assertEquals("/am/memberfunds/memberfundsrecord?type=2", started(main, CommonWebViewActivity.class).getStringExtra("Url"));
        tapMenu(main, "账单");
        assertEquals("/am/memberfunds/memberfundsrecord", started(main, CommonWebViewActivity.class).getStringExtra("Url"));
        tapMenu(main, "退货单");
        started(main, TuiHuoActivity.class);
        // A leftover entry in the static scan list shows that starting 代下单 from the menu empties
        // it.
        DaiXiaDanActivity.mScanlist.add(null);
        tapMenu(main, "代下单");
        started(main, DaiXiaDanActivity.class);
        assertTrue(DaiXiaDanActivity.mScanlist.isEmpty());
        tapMenu(main, "待支付");
        Intent orders = started(main, MainActivity.class);
        assertEquals(1, orders.getIntExtra("Position", -1));
        assertEquals("2", orders.getStringExtra("tag"));
        assertEquals("OrderFrom", orders.getStringExtra("ordertype"));

        // The second set replaces the first on the same account and the refresh reloads it.
        // Waiting for 盘库 makes sure the grid holds the new modules before any tap.
        setMenu("dealer", module("待发货", "OrderType1"), module("待收货", "OrderType2"), module("出入库", "ChuRuKu"),
                module("统计", "TongJi"), module("出入库单", "ChuRuKuDan"), module("出入库明细", "ChuRuKuMingXi"), module("盘库", "PanKu"));
        fragment(main, DealerHomeFragment.class).onRefresh();
        waitUntil("the new menu", () -> menu(main).contains("盘库"));
        tapMenu(main, "待发货");
        // OrderType1 carries tag "6" and OrderType2 carries tag "7", the same tag as the dealer
        // 待收货 shortcut.
        assertEquals("6", started(main, MainActivity.class).getStringExtra("tag"));
        tapMenu(main, "待收货");
        assertEquals("7", started(main, MainActivity.class).getStringExtra("tag"));
        tapMenu(main, "出入库");
        started(main, ChuRuKuActivity.class);
        tapMenu(main, "统计");
        started(main, TongJiActivity.class);
        tapMenu(main, "出入库单");
        started(main, ChuRuKuDanActivity.class);
        tapMenu(main, "出入库明细");
        started(main, ChuRuKuDetailsActivity.class);
        tapMenu(main, "盘库");
        started(main, PanKuActivity.class);
    }

    @Test
    public void theShopHomeMenuOpensTheShopBackOffice() {
        // Only two modules are seeded and the wait expects exactly two titles, so the shop grid
        // adds no 更多 entry.
        setMenu("shop", module("商品库存", "ProductStock"), module("待发货", "OrderType1"));
        ShopMainActivity shop = login("shop", "123456", ShopMainActivity.class);
        waitUntil("the menu", () -> menu(shop).size() == 2);
        tapMenu(shop, "商品库存");
        assertEquals(2, started(shop, ShopMainActivity.class).getIntExtra("Position", -1));
        tapMenu(shop, "待发货");
        Intent orders = started(shop, ShopMainActivity.class);
        assertEquals("1", orders.getStringExtra("tag"));
        assertEquals("1", orders.getStringExtra("orderFlag"));
        assertEquals("OrderFrom", orders.getStringExtra("ordertype"));
    }

    @Test
    public void anAccountWithBothSidesSwitchesFromEitherHomeTitle() {
        // The boss account has both sides, so login lands on the choice screen, and loginimg1
        // leads to the dealer home. The stored Login value follows the side: 2 after switching to
        // the shop, 1 after switching back. Each switch finishes the screen it left.
        QieHuanActivity choice = login("boss", "123456", QieHuanActivity.class);
        click(choice, R.id.loginimg1);
        MainActivity main = next(choice, MainActivity.class);
        waitUntil("the dealer home", () -> texts(main).contains("您好！张老板"));
        click(main, R.id.title_id);
        ShopMainActivity shop = next(main, ShopMainActivity.class);
        assertTrue(main.isFinishing());
        assertEquals(2, ShaPreUtil.newInstance(shop).getInt("Login"));
        click(shop, R.id.qiehuan);
        next(shop, MainActivity.class);
        assertTrue(shop.isFinishing());
        assertEquals(1, ShaPreUtil.newInstance(shop).getInt("Login"));
    }

    @Test
    public void aOneSidedAccountCannotSwitch() {
        // A dealer-only account gets a toast and stays where it is: nothing is started and the
        // home is not finishing.
        MainActivity main = dealerHome();
        click(main, R.id.title_id);
        assertEquals("未开通商城端", toast());
        assertFalse(main.isFinishing());
        assertEquals(null, shadowOf(main).getNextStartedActivity());

        // With the token removed, the shop account logs in afresh. Its refused switch then leaves
        // Login at 2.
        ShaPreUtil.newInstance(main).remove("Token");
        ShopMainActivity shop = login("shop", "123456", ShopMainActivity.class);
        click(shop, R.id.title_id);
        assertEquals("未开通订货端", toast());
        assertEquals(null, shadowOf(shop).getNextStartedActivity());
        assertEquals(2, ShaPreUtil.newInstance(shop).getInt("Login"));
    }
}
