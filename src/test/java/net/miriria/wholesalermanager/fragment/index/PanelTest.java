/*
 * Robolectric tests of the home screen's statistics panels, run against the stub server and its
 * seeded orders. Each test opens a home, waits for a panel's text to hold the expected figures,
 * then changes the period or switches between the dealer and shop side of that panel. Between
 * reloads the tests edit the seeded records through server.state, so the next answer reflects the
 * edit. Panels are addressed by their content view id and read back as plain text, with charts
 * written as "names:" and "values:" lines. The last test routes each figure endpoint to a handler
 * that holds its answer on a latch until the panel has been left for its twin, and only then
 * fails.
 */
package net.miriria.wholesalermanager.fragment.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.gson.JsonObject;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.activity.MainActivity;
import net.miriria.wholesalermanager.activity.ShopMainActivity;
import net.miriria.wholesalermanager.api.TMServerApi;
import net.miriria.wholesalermanager.fragment.HomeScreenTest;
import net.miriria.wholesalermanager.stubserver.State;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * The statistics panels of the homes, dealer and shop figures, each with its period choice. Seeded
 * today: dealer order PF2100000001 (￥160, unpaid), shop order LS2100000001 (￥44, unpaid);
 * yesterday: PF2100000002 (￥95 on credit), LS2100000002 (￥68, paid).
 */
@Config(qualifiers = "w360dp-h4000dp")
public class PanelTest extends HomeScreenTest {

    @Test
    public void incomeFollowsThePeriodAndAPeriodWithoutOrdersShowsTheTip() {
        MainActivity main = dealerHome();
        // The first load uses the default period, which the next assertion pins as 本月.
        waitForPanel(main, R.id.income_content_id, "订单总额");
        assertEquals("本月", ((android.widget.TextView) main.findViewById(R.id.income_content_id)
                .findViewById(R.id.date_type_tv_id)).getText().toString());

        // Yesterday holds only PF2100000002, ￥95 on credit. That gives 95.00 in one order for the
        // total, nothing received, and 95.00 in one order on credit.
        choosePeriod(main, R.id.income_content_id, "昨日");
        waitForPanel(main, R.id.income_content_id, "昨日", "95.00\n\n1笔\n\n订单总额", "0.00\n\n0笔\n\n收款金额",
                "95.00\n\n1笔\n\n账期金额");
        // The figures then expected are ￥160 in one order with nothing on credit. Those are
        // today's unpaid PF2100000001 alone, so the dates picked here cover today only.
        pickDates(main, R.id.income_content_id);
        waitForPanel(main, R.id.income_content_id, "160.00\n\n1笔\n\n订单总额", "0.00\n\n0笔\n\n账期金额");
        // A period with orders must not also show the empty-data tip.
        assertFalse(panel(main, R.id.income_content_id).contains("暂无数据"));

        // Today's order is cancelled: today has no sales any more.
        server.state.find("orders", "OrderMNumber", "PF2100000001").addProperty("OrderState", 8);
        // Picking 今日 again sends a fresh request, so the order now in state 8 is left out and
        // today has no orders.
        choosePeriod(main, R.id.income_content_id, "今日");
        waitForPanel(main, R.id.income_content_id, "暂无数据");
        assertFalse(panel(main, R.id.income_content_id).contains("订单总额"));

        // The shop side of the income panel has a total and a received row but no credit row.
        click(main, R.id.shop_income_tv_id);
        waitForPanel(main, R.id.income_content_id, "订单总额", "收款金额");
        assertFalse(panel(main, R.id.income_content_id).contains("账期金额"));
    }

    @Test
    public void productSalesShowTheClassesAndTheTopThreeOfThePeriod() {
        MainActivity main = dealerHome();
        // The ranking lines are numbered "1.", "2.", …, so "1.\n" means at least one ranked
        // product is shown.
        waitForPanel(main, R.id.product_sale_content_id, "Isdata: true", "1.\n");
        choosePeriod(main, R.id.product_sale_content_id, "今日");
        // Today's PF2100000001 holds two classes, 24 units of water and 12 of juice. They appear
        // in that order in both the chart and the top three.
        waitForPanel(main, R.id.product_sale_content_id, "names: 矿泉水, 果汁", "values: 24.0, 12.0",
                "1.\n清泉矿泉水550ml\n24", "2.\n果园橙汁1L\n12");
        choosePeriod(main, R.id.product_sale_content_id, "昨日");
        // Yesterday's only dealer order sold 20 biscuits, so today's water must be gone from the
        // ranking.
        waitForPanel(main, R.id.product_sale_content_id, "names: 饼干", "1.\n脆香苏打饼干\n20");
        assertFalse(panel(main, R.id.product_sale_content_id).contains("清泉矿泉水550ml"));

        server.state.find("orders", "OrderMNumber", "PF2100000002").addProperty("OrderState", 8);
        choosePeriod(main, R.id.product_sale_content_id, "昨日");
        // Both conditions are checked together, so the wait cannot pass while the earlier biscuit
        // ranking is still on screen beside the tip.
        waitUntil("the tip and no ranking", () -> panel(main, R.id.product_sale_content_id).contains("暂无数据")
                && !panel(main, R.id.product_sale_content_id).contains("脆香苏打饼干"));
        // With no data the ranking view is hidden outright, not just emptied.
        assertEquals(View.GONE, main.findViewById(R.id.product_sale_content_id).findViewById(R.id.product_hv_id).getVisibility());

        click(main, R.id.shop_product_sale_tv_id);
        waitForPanel(main, R.id.product_sale_content_id, "Isdata: true");
        choosePeriod(main, R.id.product_sale_content_id, "昨日");
        // Yesterday's shop order LS2100000002 gives 4 biscuits and 1 water, ranked biscuits first.
        waitForPanel(main, R.id.product_sale_content_id, "names: 饼干, 矿泉水", "values: 4.0, 1.0", "1.\n脆香苏打饼干\n4");
    }

    @Test
    public void theOrderTrendHasADayForEachDayOfTheLastSevenOrThirtyDays() {
        MainActivity main = dealerHome();
        // Labels run from 7 days ago to today, which is eight labels (day(7) … day(0)) matching
        // the eight values.
        String week = "names: " + day(7) + ", " + day(6) + ", " + day(5) + ", " + day(4) + ", " + day(3) + ", " + day(2)
                + ", " + day(1) + ", " + day(0);
        // One dealer order a day, with none 7 and 5 days ago.
        waitForPanel(main, R.id.order_tendency_content_id, "近7天", week, "values: 0.0, 1.0, 0.0, 1.0, 1.0, 1.0, 1.0, 1.0");
        choosePeriod(main, R.id.order_tendency_content_id, "近30天");
        waitForPanel(main, R.id.order_tendency_content_id, "names: " + day(30) + ", " + day(29));
        // Takes the text after "names: " up to the line end and counts its ", "-separated labels.
        String names = panel(main, R.id.order_tendency_content_id).split("names: ")[1].split("\n")[0];
        // 近30天 runs from day(30) to day(0) inclusive, so 30 + 1 = 31 labels.
        assertEquals(31, names.split(", ").length);

        click(main, R.id.shop_order_tendency_tv_id);
        waitForPanel(main, R.id.order_tendency_content_id, "values: 0.0, 0.0, 1.0, 1.0, 1.0, 1.0, 1.0, 1.0");
        pickDates(main, R.id.order_tendency_content_id);
        // A single picked day gives a single label, today, with today's one shop order.
        waitForPanel(main, R.id.order_tendency_content_id, "names: " + day(0) + "\nvalues: 1.0");
    }

    @Test
    public void theSalesTrendAddsUpTheAmountOfEachDay() {
        ShopMainActivity shop = login("shop", "123456", ShopMainActivity.class);
        // Shop figures first: the void and the closed order six days ago do not count.
        waitForPanel(shop, R.id.sale_tendency_content_id, "values: 0.0, 0.0, 61.0, 94.0, 32.0, 54.0, 68.0, 44.0");
        // The dealer's daily sums include today's ￥160 and yesterday's ￥95 as the last two values.
        click(shop, R.id.dealer_sale_tendency_tv_id);
        waitForPanel(shop, R.id.sale_tendency_content_id, "values: 0.0, 150.0, 0.0, 198.0, 100.0, 114.0, 95.0, 160.0");
    }

    @Test
    public void customerFiguresFollowThePeriodAndTheTipsExplainThem() {
        MainActivity main = dealerHome();
        waitForPanel(main, R.id.customer_content_id, "订单平均金额");
        choosePeriod(main, R.id.customer_content_id, "今日");
        // One ￥160 order from one customer gives a 160.00 average and 1.0 orders per customer.
        waitForPanel(main, R.id.customer_content_id, "订单总额(元)\n160.00", "160.00\n\n订单平均金额", "1.0\n\n客户平均订单量(笔)");
        // Two orders of the same customer: one customer, two orders on average.
        JsonObject yesterday = server.state.find("orders", "OrderMNumber", "PF2100000002");
        // The test relies on this edited record being the one the stub server answers from. Moving
        // yesterday's order to now puts two orders in today.
        yesterday.addProperty("CreateTime", State.now());
        choosePeriod(main, R.id.customer_content_id, "今日");
        // 160 + 95 = 255 over two orders averages 127.50. The two orders still have different
        // customers, so orders per customer stays 1.0.
        waitForPanel(main, R.id.customer_content_id, "255.00", "127.50\n\n订单平均金额", "1.0\n\n客户平均订单量(笔)");
        // With both orders on one customer the ratio becomes 2 orders ÷ 1 customer = 2.0.
        yesterday.addProperty("UserCG_Id", 1);
        choosePeriod(main, R.id.customer_content_id, "今日");
        waitForPanel(main, R.id.customer_content_id, "2.0\n\n客户平均订单量(笔)");

        // The label's tap opens a dialog that gives the formula behind the figure.
        main.findViewById(R.id.customer_content_id).findViewById(R.id.customer_tv_id).performClick();
        assertTrue(dialogText(), dialogText().contains("客户平均订单量：订单笔数 ÷ 下单客户数"));

        click(main, R.id.shop_customer_tv_id);
        waitForPanel(main, R.id.customer_content_id, "客单价(元)", "订单平均金额");
        choosePeriod(main, R.id.customer_content_id, "昨日");
        // Yesterday's shop order LS2100000002 of ￥68 is the only one, so the per-customer price
        // and the order average are both 68.00.
        waitForPanel(main, R.id.customer_content_id, "客单价(元)\n68.00", "68.00\n\n订单平均金额");
    }

    @Test
    public void returnsCountTheReturnNotesAndShopAfterSalesOfThePeriod() {
        MainActivity main = dealerHome();
        waitForPanel(main, R.id.return_content_id, "退货金额");
        // Moving return note TH2100000001 to now makes it today's. It then counts as ￥15 in one
        // note for today and drops out of yesterday.
        server.state.find("returnOrders", "orderNum", "TH2100000001").addProperty("CreateTime", State.now());
        choosePeriod(main, R.id.return_content_id, "今日");
        waitForPanel(main, R.id.return_content_id, "15.00\n\n退货金额", "1\n\n退货单数");
        choosePeriod(main, R.id.return_content_id, "昨日");
        waitForPanel(main, R.id.return_content_id, "0.00\n\n退货金额", "0\n\n退货单数");

        click(main, R.id.shop_return_tv_id);
        waitForPanel(main, R.id.return_content_id, "退货金额");
        choosePeriod(main, R.id.return_content_id, "昨日");
        // Yesterday's shop after-sale LSTH2100000001 gives ￥24 in one note.
        waitForPanel(main, R.id.return_content_id, "24.00\n\n退货金额", "1\n\n退货单数");
        // The state is set as the string "4", and the reloaded figures then no longer count this
        // after-sale.
        server.state.find("shopAfterSales", "ReturnNumber", "LSTH2100000001").addProperty("ReturnsaleState", "4");
        choosePeriod(main, R.id.return_content_id, "昨日");
        waitForPanel(main, R.id.return_content_id, "0.00\n\n退货金额", "0\n\n退货单数");
    }

    @Test
    public void orderCompletionCountsTheOrdersOfThePeriodByState() {
        MainActivity main = dealerHome();
        // The default period already holds today's dealer order, which is pending review.
        waitForPanel(main, R.id.order_finish_content_id, "names: 待审核");
        choosePeriod(main, R.id.order_finish_content_id, "今日");
        waitForPanel(main, R.id.order_finish_content_id, "names: 待审核\nvalues: 1.0");
        server.state.find("orders", "OrderMNumber", "PF2100000002").addProperty("CreateTime", State.now());
        // Moved to today with OrderState 7, yesterday's order shows up as its own 已完成 bar next to
        // the pending one.
        server.state.find("orders", "OrderMNumber", "PF2100000002").addProperty("OrderState", 7);
        choosePeriod(main, R.id.order_finish_content_id, "今日");
        waitForPanel(main, R.id.order_finish_content_id, "names: 待审核, 已完成\nvalues: 1.0, 1.0");

        click(main, R.id.shop_order_finish_tv_id);
        // The shop side groups by its own states, so its default view starts with 待付款.
        waitForPanel(main, R.id.order_finish_content_id, "names: 待付款");
        choosePeriod(main, R.id.order_finish_content_id, "昨日");
        waitForPanel(main, R.id.order_finish_content_id, "names: 待审核\nvalues: 1.0");
    }

    @Test
    public void aPanelLeftBeforeItsFiguresFailToComeSaysNothing() {
        MainActivity main = dealerHome();
        // Each call leaves a panel for its twin before the failing answer arrives.
        failAfterLeaving(main, TMServerApi.indexShopOrderTendency, R.id.order_tendency_content_id, "近30天",
                R.id.shop_order_tendency_tv_id, R.id.dealer_order_tendency_tv_id);
        failAfterLeaving(main, TMServerApi.indexShopSaleTendency, R.id.sale_tendency_content_id, "近30天",
                R.id.shop_sale_tendency_tv_id, R.id.dealer_sale_tendency_tv_id);
        failAfterLeaving(main, TMServerApi.indexShopReturn, R.id.return_content_id, "昨日",
                R.id.shop_return_tv_id, R.id.dealer_return_tv_id);
        failAfterLeaving(main, TMServerApi.indexDealerProductSale, R.id.product_sale_content_id, "昨日",
                R.id.dealer_product_sale_tv_id, R.id.shop_product_sale_tv_id);
        failAfterLeaving(main, TMServerApi.indexDealerIncome, R.id.income_content_id, "昨日",
                R.id.dealer_income_tv_id, R.id.shop_income_tv_id);
        failAfterLeaving(main, TMServerApi.indexDealerCustomer, R.id.customer_content_id, "昨日",
                R.id.dealer_customer_tv_id, R.id.shop_customer_tv_id);
        failAfterLeaving(main, TMServerApi.indexDealerOrderFinish, R.id.order_finish_content_id, "昨日",
                R.id.dealer_order_finish_tv_id, R.id.shop_order_finish_tv_id);
        // None of the failures above reached a panel still on screen, so no server-error dialog
        // may have appeared.
        assertFalse(dialogText(), dialogText().contains("服务器错误"));
        // Back on the dealer's sales trend; the shop's, shown in its place, fails now too and says so.
        failAfterLeaving(main, TMServerApi.indexDealerSaleTendency, R.id.sale_tendency_content_id, "近30天",
                R.id.dealer_sale_tendency_tv_id, R.id.shop_sale_tendency_tv_id);
        // The other sides likewise; a twin whose figures fail too says so.
        failAfterLeaving(main, TMServerApi.indexDealerOrderTendency, R.id.order_tendency_content_id, "近30天",
                R.id.dealer_order_tendency_tv_id, R.id.shop_order_tendency_tv_id);
        // Each remaining call fails the endpoint of the side just left, once its twin is already
        // shown.
        failAfterLeaving(main, TMServerApi.indexDealerReturn, R.id.return_content_id, "昨日",
                R.id.dealer_return_tv_id, R.id.shop_return_tv_id);
        failAfterLeaving(main, TMServerApi.indexDealerProductSaleList, R.id.product_sale_content_id, "昨日",
                R.id.dealer_product_sale_tv_id, R.id.shop_product_sale_tv_id);
        failAfterLeaving(main, TMServerApi.indexShopProductSale, R.id.product_sale_content_id, "昨日",
                R.id.shop_product_sale_tv_id, R.id.dealer_product_sale_tv_id);
        failAfterLeaving(main, TMServerApi.indexShopProductSaleList, R.id.product_sale_content_id, "昨日",
                R.id.shop_product_sale_tv_id, R.id.dealer_product_sale_tv_id);
        failAfterLeaving(main, TMServerApi.indexShopIncome, R.id.income_content_id, "昨日",
                R.id.shop_income_tv_id, R.id.dealer_income_tv_id);
        failAfterLeaving(main, TMServerApi.indexShopCustomer, R.id.customer_content_id, "昨日",
                R.id.shop_customer_tv_id, R.id.dealer_customer_tv_id);
        failAfterLeaving(main, TMServerApi.indexShopOrderFinish, R.id.order_finish_content_id, "昨日",
                R.id.shop_order_finish_tv_id, R.id.dealer_order_finish_tv_id);
    }

    /** Opens the panel, picks the period and leaves the panel for its twin; its answer then comes as a server error. */
    private void failAfterLeaving(MainActivity main, String path, int contentId, String period, int panel, int twin) {
        // Opens the panel first so the period chosen below applies to it.
        click(main, panel);
        // Lets pending loads finish before the route is replaced. The panel's opening requests are
        // then answered normally, and only the period's request meets the failing handler.
        quiet();
        // A single count: the handler may answer only after the test has switched to the twin.
        CountDownLatch left = new CountDownLatch(1);
        server.route(path, r -> {
            // If the latch never opens, the wait still ends after 30 seconds and the handler
            // throws anyway. The boolean that await returns is not checked.
            left.await(30, TimeUnit.SECONDS);
            throw new IllegalStateException("the figures are out of reach");
        });
        // This choice sends the request that blocks in the handler.
        choosePeriod(main, contentId, period);
        // The switch must come before countDown. In the other order the error could arrive while
        // the panel is still shown.
        click(main, twin);
        left.countDown();
        // Lets the failing answer be handled before the next call replaces another route.
        quiet();
    }

    /** MM-dd of the day that many days ago. */
    private static String day(int daysAgo) {
        // substring(5) drops the year and its dash, which leaves the month-day label used in the
        // charts.
        return State.daysAgo(daysAgo).substring(5);
    }
}
