/*
 * Checks the statistics screen against figures computed from the stub server's state. For each tab
 * and sub-tab the test derives totals, counts and row texts from server.state with the helpers at
 * the end. It then polls the three header texts and the rows of recycler_view1 until they match.
 * It covers range presets, custom ranges from the title popup and from the filter dialog, the
 * filter's product, customer and salesperson choices, and the second page of the customer list.
 * open() waits for today's brief, so each test starts from a loaded screen. stockOrder() seeds
 * stock movements before login. amount() formats numbers the same way on both sides of every
 * comparison.
 */
package net.miriria.wholesalermanager.activity.tongji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.ScreenTest;
import net.miriria.wholesalermanager.activity.MainActivity;
import net.miriria.wholesalermanager.activity.ShopMainActivity;
import net.miriria.wholesalermanager.stubserver.OrderApi;
import net.miriria.wholesalermanager.stubserver.State;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * The statistics screen (统计): each tab's figures against what the server holds for the range,
 * the range popup, the filter dialog and paging.
 */
public class TongJiTest extends ScreenTest {

    @Test
    public void theBusinessBriefShowsTheOrdersPurchasesAndStockOfTheRange() {
        // open() has already waited for today's header and top list, so these reads see a loaded
        // screen.
        TongJiActivity tj = open("dealer", MainActivity.class);
        List<JsonObject> today = orders(0, 0);
        assertEquals("今日", text(tj, R.id.title_id));
        assertHeader(tj, amount(sum(today, "OrderPrice")), amount(sum(today, "PayedPrice")), String.valueOf(today.size()));
        List<String> top = rows(tj);
        // Compares against the full count of distinct styles, while brief() caps it at 10, so this
        // holds only while today's orders have at most ten styles.
        assertEquals(lineCount(today), top.size());
        // Each line of today's first order must appear as "name  style count ￥count×price". The
        // name and style are separated by two spaces.
        for (JsonObject line : rows(today.get(0).getAsJsonArray("OrderProduct"))) {
            assertTrue(top.toString(), top.contains(State.str(line, "ProductName") + "  " + State.str(line, "ProductStyleName")
                    + " " + amount(State.num(line, "Count")) + " ￥" + amount(State.num(line, "Count") * State.num(line, "ProductPrice"))));
        }

        // qitian covers six days ago through today, which is seven days, so brief is called with
        // 6.
        range(tj, R.id.qitian);
        assertEquals("近七天", text(tj, R.id.title_id));
        brief(tj, 6);

        // img2 switches to purchases. The expected header is the sum of Num×Price, the sum of Num,
        // and the number of purchase orders created in the same seven days.
        click(tj, R.id.img2);
        double money = 0;
        double count = 0;
        int purchases = 0;
        for (JsonObject p : server.state.where("purchaseOrders", p -> State.inRange(State.str(p, "CreateTime"), State.daysAgo(6), State.today()))) {
            purchases++;
            for (JsonObject l : rows(p.getAsJsonArray("Products"))) {
                money += State.num(l, "Num") * State.num(l, "Price");
                count += State.num(l, "Num");
            }
        }
        waitFor(tj, amount(money), amount(count), String.valueOf(purchases));
        assertEquals("采购总金额（元）", text(tj, R.id.titles));

        // An audited stock-in of 24 of style 101 is seeded before img3 is tapped. The stock header
        // then reads in 24, out 0, transfer 0, the same order of fields that the stock test below
        // shows with 100/30/12.
        stockOrder(1, 1, 101, 24, "2");
        click(tj, R.id.img3);
        waitFor(tj, "24", "0", "0");

        // ddxdl lists one row per day for ten days, today first. These rows put the paid sum
        // before the order sum, the reverse of the ddtj rows below.
        click(tj, R.id.ddxdl);
        waitUntil("ten days of orders", () -> rows(tj).size() == 10);
        List<JsonObject> sameDay = orders(0, 0);
        assertEquals(State.today() + " " + sameDay.size() + " ￥" + amount(sum(sameDay, "PayedPrice")) + " ￥"
                + amount(sum(sameDay, "OrderPrice")), rows(tj).get(0));

        // A touch that no view takes shows nothing (the touch code is no text resource).
        MotionEvent touch = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0);
        // The event lands at (1,1). The activity must neither consume it nor finish.
        assertTrue(!tj.onTouchEvent(touch) && !tj.isFinishing());
    }

    @Test
    public void theShopHomeOpensTheStatisticsToo() {
        // The shop home builds its menu from the account's Models. A module whose Value is
        // "TongJi" is added before login so tapMenu can find "统计".
        JsonObject module = new JsonObject();
        module.addProperty("Type", 0);
        module.addProperty("Name", "统计");
        module.addProperty("Value", "TongJi");
        module.addProperty("Img", "");
        server.state.find("accounts", "UserName", "shop").getAsJsonArray("Models").add(module);
        TongJiActivity tj = open("shop", ShopMainActivity.class);
        // Only today's order count in toptxt3 is compared for the shop account.
        assertEquals(String.valueOf(orders(0, 0).size()), text(tj, R.id.toptxt3));
    }

    @Test
    public void orderStatisticsByDayCustomerAndSalesperson() {
        TongJiActivity tj = open("dealer", MainActivity.class);
        range(tj, R.id.qitian);
        brief(tj, 6);
        click(tj, R.id.ddtj);
        List<JsonObject> week = orders(6, 0);
        waitFor(tj, amount(sum(week, "OrderPrice")), amount(sum(week, "PayedPrice")), String.valueOf(week.size()));
        // ddtj shows one row per day of the seven. Row 2 is two days ago, so the rows run backward
        // from today, each as "date count ￥order ￥paid".
        waitUntil("seven days", () -> rows(tj).size() == 7);
        List<JsonObject> day2 = orders(2, 2);
        assertEquals(State.daysAgo(2) + " " + day2.size() + " ￥" + amount(sum(day2, "OrderPrice")) + " ￥"
                + amount(sum(day2, "PayedPrice")), rows(tj).get(2));

        click(tj, R.id.ddtjtxt2);
        // Groups the week's orders by UserCG_Id against each customer's Id and keeps only
        // customers with orders, each as "company count ￥order sum".
        List<String> expected = new ArrayList<>();
        for (JsonObject c : server.state.rows("customers")) {
            List<JsonObject> bought = new ArrayList<>();
            for (JsonObject o : week) {
                if (State.str(o, "UserCG_Id").equals(State.str(c, "Id"))) {
                    bought.add(o);
                }
            }
            if (!bought.isEmpty()) {
                expected.add(State.str(c, "CompanyName") + " " + bought.size() + " ￥" + amount(sum(bought, "OrderPrice")));
            }
        }
        // Each row continues with " 最后下单…". That tail is cut off before the membership check, and
        // membership is used because the screen's order need not follow the customers table.
        waitUntil("the customers " + expected, () -> rows(tj).size() == expected.size() && rows(tj).get(0).contains("最后下单"));
        for (String row : rows(tj)) {
            assertTrue(row + " in " + expected, expected.contains(row.substring(0, row.indexOf(" 最后下单"))));
        }
        assertEquals(String.valueOf(expected.size()), text(tj, R.id.toptxt2));

        click(tj, R.id.ddtjtxt3);
        waitUntil("the salespeople", () -> rows(tj).size() == 2 && rows(tj).get(0).contains("笔"));
        double own = 0;
        double onBehalf = 0;
        int zhaoOnBehalf = 0;
        // Orders with a SupplierId above 0 count as taken on behalf, the rest as own. zhaoOnBehalf
        // counts the on-behalf orders whose customer has SupplierId 1, and the first salesperson
        // row must show that count with "笔".
        for (JsonObject o : week) {
            JsonObject c = server.state.find("customers", "Id", State.str(o, "UserCG_Id"));
            if (State.num(o, "SupplierId") > 0) {
                onBehalf += State.num(o, "OrderPrice");
                zhaoOnBehalf += State.num(c, "SupplierId") == 1 ? 1 : 0;
            } else {
                own += State.num(o, "OrderPrice");
            }
        }
        // Header order: total, on behalf, own.
        assertHeader(tj, amount(own + onBehalf), amount(onBehalf), amount(own));
        assertTrue(rows(tj).get(0), rows(tj).get(0).startsWith("赵业务") && rows(tj).get(0).contains(" " + zhaoOnBehalf + "笔"));
    }

    @Test
    public void supplyStatisticsListThePurchaseLinesOfTheRange() {
        TongJiActivity tj = open("dealer", MainActivity.class);
        click(tj, R.id.gytj);
        // With today's range the supply tab shows zeros and no rows.
        waitFor(tj, "0", "0", "0");
        assertEquals(0, rows(tj).size());

        range(tj, R.id.qitian);
        JsonObject p = server.state.find("purchaseOrders", "OrderNumber", "CG2100000002");
        JsonObject line = rows(p.getAsJsonArray("Products")).get(0);
        // Over seven days there are three purchase lines. The row checked is the first line of
        // order CG2100000002, as "name num ￥price style supplier day".
        waitUntil("the purchase lines", () -> rows(tj).size() == 3);
        assertTrue(rows(tj).toString(), rows(tj).contains("脆香苏打饼干 " + amount(State.num(line, "Num")) + " ￥"
                + amount(State.num(line, "Price")) + " 原味 " + State.str(p, "SupplierName") + " " + State.day(State.str(p, "CreateTime"))));
        assertEquals("2", text(tj, R.id.toptxt3));
    }

    @Test
    public void stockStatisticsCountTheAuditedMovementsOnly() {
        // Seeds an audited stock-in of 100, an audited stock-out of 30 and an audited transfer of
        // 12, plus an unaudited stock-in of 7. The header reads 100/30/12, so the status-0 order
        // is not counted.
        stockOrder(1, 1, 101, 100, "1");
        stockOrder(0, 1, 301, 30, "1");
        stockOrder(3, 1, 302, 12, "2");
        stockOrder(1, 0, 401, 7, "1");
        TongJiActivity tj = open("dealer", MainActivity.class);
        click(tj, R.id.kctj);
        waitFor(tj, "100", "30", "12");
        waitUntil("three movements", () -> rows(tj).size() == 3);
        // The transfer row shows the style's current stock in warehouse 2, then the moved
        // quantity, style, route, day and type.
        assertTrue(rows(tj).toString(), rows(tj).contains("脆香苏打饼干 " + amount(stock(302, "2")) + " 12 葱香 总仓 → 城西分仓 "
                + State.today() + " 调拨"));

        // kctjtxt2 narrows the list to stock-ins: one row. The audited 100 is also in toptxt1.
        click(tj, R.id.kctjtxt2);
        waitUntil("the stock-ins", () -> rows(tj).size() == 1);
        assertEquals("清泉矿泉水550ml " + amount(stock(101, "1")) + " 100 单瓶 总仓 " + State.today() + " 入库", rows(tj).get(0));
        assertEquals("100", text(tj, R.id.toptxt1));
    }

    @Test
    public void productStatisticsNarrowToTheProductNameOfTheFilter() {
        TongJiActivity tj = open("dealer", MainActivity.class);
        range(tj, R.id.qitian);
        brief(tj, 6);
        click(tj, R.id.sptj);
        List<JsonObject> week = orders(6, 0);
        // The product tab's header is the sum of Count×ProductPrice, the sum of Count, and the
        // number of distinct style ids over the week; the tab shows one row per style.
        double amount = 0;
        double count = 0;
        HashSet<String> styles = new HashSet<>();
        for (JsonObject o : week) {
            for (JsonObject l : rows(o.getAsJsonArray("OrderProduct"))) {
                amount += State.num(l, "Count") * State.num(l, "ProductPrice");
                count += State.num(l, "Count");
                styles.add(State.str(l, "PFProductS_Id"));
            }
        }
        waitFor(tj, amount(amount), amount(count), String.valueOf(styles.size()));
        assertEquals(styles.size(), rows(tj).size());

        Dialog filter = filter(tj);
        // The product-name filter leaves one style row, and toptxt3 counts it as 1.
        filter.<EditText>findViewById(R.id.productname).setText("橙汁");
        ok(filter);
        waitUntil("the orange juice only", () -> rows(tj).size() == 1);
        assertTrue(rows(tj).get(0), rows(tj).get(0).startsWith("果园橙汁1L  单瓶 32 ￥304"));
        assertEquals("1", text(tj, R.id.toptxt3));
    }

    @Test
    public void theFilterNarrowsTheRowsToTheChosenCustomerAndSalesperson() {
        TongJiActivity tj = open("dealer", MainActivity.class);
        range(tj, R.id.qitian);
        brief(tj, 6);
        click(tj, R.id.ddtj);
        waitUntil("seven days", () -> rows(tj).size() == 7);
        click(tj, R.id.ddtjtxt2);
        waitUntil("the customers", () -> rows(tj).size() == 3);

        Dialog filter = filter(tj);
        // kehulin opens a chooser list. The chosen company is echoed in kehutxt before the filter
        // is confirmed.
        filter.findViewById(R.id.kehulin).performClick();
        choose("宁波便民小卖部");
        assertEquals("宁波便民小卖部", filter.<TextView>findViewById(R.id.kehutxt).getText().toString());
        ok(filter);
        waitUntil("one customer", () -> rows(tj).size() == 1);
        assertTrue(rows(tj).get(0), rows(tj).get(0).startsWith("宁波便民小卖部 2 ￥293"));

        click(tj, R.id.ddtjtxt3);
        waitUntil("both salespeople", () -> rows(tj).size() == 2);
        filter = filter(tj);
        // The salesperson chooser opens from yewuyuantxt and narrows the salesperson tab to one
        // row.
        filter.findViewById(R.id.yewuyuantxt).performClick();
        choose("钱业务");
        ok(filter);
        waitUntil("one salesperson", () -> rows(tj).size() == 1);
        assertTrue(rows(tj).get(0), rows(tj).get(0).startsWith("钱业务 ￥198 ￥95 ￥293"));
    }

    @Test
    public void loadMoreAppendsTheNextPageOnce() {
        // Adds ten customers (Ids 100 to 109), each with one order of a single line of style 101,
        // count 10+i at 1.5. No CreateTime is set here; OrderApi.restate runs on each order before
        // it is stored.
        for (int i = 0; i < 10; i++) {
            JsonObject c = new JsonObject();
            c.addProperty("Id", 100 + i);
            c.addProperty("CompanyName", "新客户" + i);
            c.addProperty("SupplierId", 1);
            server.state.table("customers").add(c);
            JsonObject o = new JsonObject();
            o.addProperty("CompanyId", "1");
            o.addProperty("UserCG_Id", 100 + i);
            o.addProperty("OrderState", 1);
            JsonArray lines = new JsonArray();
            JsonObject line = new JsonObject();
            line.addProperty("PFProductS_Id", 101);
            line.addProperty("Count", 10 + i);
            line.addProperty("ProductPrice", 1.5);
            lines.add(line);
            o.add("OrderProduct", lines);
            OrderApi.restate(server.state, o);
            server.state.table("orders").add(o);
        }
        TongJiActivity tj = open("dealer", MainActivity.class);
        click(tj, R.id.ddtj);
        waitUntil("today", () -> rows(tj).size() == 1);
        click(tj, R.id.ddtjtxt2);
        waitUntil("the first page", () -> rows(tj).size() == 10);
        // Together with the one seeded customer that ordered today, eleven customers count: ten on
        // the first page and one on the second.
        assertEquals("11", text(tj, R.id.toptxt2));

        scrollToEnd(tj);
        waitUntil("the second page", () -> rows(tj).size() == 11);
        // After settling, a second scroll to the end must not fetch or append again. The HashSet
        // check makes sure none of the 11 rows is a duplicate.
        settle(300);
        scrollToEnd(tj);
        settle(300);
        List<String> rows = rows(tj);
        assertEquals(rows.toString(), 11, rows.size());
        assertEquals(11, new HashSet<>(rows).size());
    }

    @Test
    public void theCustomRangesOfThePopupAndOfTheFilterAreSent() {
        TongJiActivity tj = open("dealer", MainActivity.class);
        click(tj, R.id.title_id);
        View popup = popup();
        // zidingyi turns on the popup's custom dates: two days ago to yesterday, which orders(2,
        // 1) covers.
        popup.findViewById(R.id.zidingyi).performClick();
        popup.findViewById(R.id.time1).performClick();
        pick(State.daysAgo(2));
        popup.findViewById(R.id.time2).performClick();
        pick(State.daysAgo(1));
        popup.findViewById(R.id.sure_btn).performClick();
        List<JsonObject> two = orders(2, 1);
        waitFor(tj, amount(sum(two, "OrderPrice")), amount(sum(two, "PayedPrice")), String.valueOf(two.size()));
        // The popup's range shows in the title with dots inside each date, joined by "-".
        assertEquals(State.daysAgo(2).replace('-', '.') + "-" + State.daysAgo(1).replace('-', '.'), text(tj, R.id.title_id));

        Dialog filter = filter(tj);
        // The filter carries its own date range. It replaces the popup's range, and the title then
        // shows the dates with dashes as they are.
        filter.findViewById(R.id.time1).performClick();
        pick(State.daysAgo(6));
        filter.findViewById(R.id.time2).performClick();
        pick(State.daysAgo(4));
        ok(filter);
        List<JsonObject> three = orders(6, 4);
        waitFor(tj, amount(sum(three, "OrderPrice")), amount(sum(three, "PayedPrice")), String.valueOf(three.size()));
        assertEquals(State.daysAgo(6) + "-" + State.daysAgo(4), text(tj, R.id.title_id));

        // A preset after a custom range runs to today again.
        range(tj, R.id.santian);
        List<JsonObject> last3 = orders(2, 0);
        waitFor(tj, amount(sum(last3, "OrderPrice")), amount(sum(last3, "PayedPrice")), String.valueOf(last3.size()));
    }

    // ---- the way there ----

    /** Logs in and taps 统计 in the home menu; waits for the first figures. */
    private TongJiActivity open(String user, Class<? extends Activity> home) {
        Activity main = login(user, home);
        tapMenu(main, "统计");
        TongJiActivity tj = next(main, TongJiActivity.class);
        // Waiting for today's figures here means every test's first step sees a loaded screen, not
        // one with a request still running.
        brief(tj, 0);
        return tj;
    }

    /** Waits for the business brief of the days from that many days ago to today (header and top list). */
    private void brief(TongJiActivity tj, int fromDaysAgo) {
        // The top list holds at most ten rows, one per distinct style: 14 styles give 10 rows, 3
        // styles give 3.
        List<JsonObject> orders = orders(fromDaysAgo, 0);
        waitFor(tj, amount(sum(orders, "OrderPrice")), amount(sum(orders, "PayedPrice")), String.valueOf(orders.size()));
        waitUntil("the top products", () -> rows(tj).size() == Math.min(10, lineCount(orders)));
    }

    /** Picks a preset of the range popup under the title. */
    private static void range(TongJiActivity tj, int preset) {
        click(tj, R.id.title_id);
        // popup() returns the range popup opened by the title click. Idling afterwards runs the
        // reload posted by the preset.
        popup().findViewById(preset).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Sets the date picker shown last to the date (yyyy-MM-dd) and confirms it. */
    private static void pick(String date) {
        Dialog d = ShadowDialog.getLatestDialog();
        View picker = d.findViewById(R.id.date_pv_id);
        // "yyyy-MM-dd" split on '-' gives year, month and day, which go into the picker's three
        // NumberPicker children in that order.
        String[] parts = date.split("-");
        NumberPicker year = (NumberPicker) ((android.view.ViewGroup) picker).getChildAt(0);
        NumberPicker month = (NumberPicker) ((android.view.ViewGroup) picker).getChildAt(1);
        NumberPicker day = (NumberPicker) ((android.view.ViewGroup) picker).getChildAt(2);
        year.setValue(Integer.parseInt(parts[0]));
        month.setValue(Integer.parseInt(parts[1]));
        // NumberPicker.setValue does not call its OnValueChangeListener, so the listeners are
        // called by hand. The month's runs before the day is set, as it would when turned by a
        // user.
        shadowOf(month).getOnValueChangeListener().onValueChange(month, 0, month.getValue());
        int old = day.getValue();
        day.setValue(Integer.parseInt(parts[2]));
        shadowOf(day).getOnValueChangeListener().onValueChange(day, old, day.getValue());
        d.findViewById(R.id.ok_tv_id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the filter dialog (更多). */
    private static Dialog filter(TongJiActivity tj) {
        click(tj, R.id.print_tv_id);
        // The filter dialog is taken as the latest dialog. The grid_view_id1 check proves that
        // dialog is the filter and not some other dialog.
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull(d.findViewById(R.id.grid_view_id1));
        return d;
    }

    private static void ok(Dialog filter) {
        // Confirms the filter and idles so the reload it starts is posted before the caller waits.
        filter.findViewById(R.id.ok_tv_id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the entry of that name in the chooser list once it has loaded. */
    private static void choose(String name) {
        Dialog d = ShadowDialog.getLatestDialog();
        ListView list = d.findViewById(R.id.lv_contact);
        assertNotNull("no chooser", list);
        // The chooser's entries load asynchronously, so the adapter is polled until it has any.
        waitUntil("the choices", () -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Each row view is built from the adapter with no view to reuse. Matching name + "\n"
            // means the name must end one of the row's texts, so a longer entry that only starts
            // with it does not match.
            View row = list.getAdapter().getView(i, null, list);
            if (texts(row).contains(name + "\n")) {
                // performItemClick runs the list's item listener with the position and id both set
                // to the index. If nothing matches, the test fails with the name.
                list.performItemClick(row, i, i);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        fail("no " + name + " to choose");
    }

    private static void scrollToEnd(TongJiActivity tj) {
        NestedScrollView scroll = tj.findViewById(R.id.scrlin);
        // The first idle lets layout finish so both heights are measured. The scroll then moves to
        // child height minus viewport height, the bottom, and the second idle runs the load it
        // triggers.
        shadowOf(Looper.getMainLooper()).idle();
        scroll.scrollTo(0, scroll.getChildAt(0).getMeasuredHeight() - scroll.getMeasuredHeight());
        shadowOf(Looper.getMainLooper()).idle();
    }

    // ---- what the screen shows ----

    private static void assertHeader(TongJiActivity tj, String first, String second, String third) {
        // All three texts go into one string, so a failure shows the whole header at once.
        assertEquals(first + " / " + second + " / " + third,
                text(tj, R.id.toptxt1) + " / " + text(tj, R.id.toptxt2) + " / " + text(tj, R.id.toptxt3));
    }

    private static void waitFor(TongJiActivity tj, String first, String second, String third) {
        // Same " / "-joined form as assertHeader, but polled until it matches.
        String want = first + " / " + second + " / " + third;
        waitUntil("the header " + want, () -> want.equals(text(tj, R.id.toptxt1) + " / " + text(tj, R.id.toptxt2)
                + " / " + text(tj, R.id.toptxt3)));
    }

    /** The rows of the list, each as its shown texts joined by spaces. */
    private static List<String> rows(TongJiActivity tj) {
        // Only the RecyclerView's attached children are read, that is the rows laid out, not every
        // adapter item. Each row's texts are trimmed and have their newlines turned into spaces.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = tj.findViewById(R.id.recycler_view1);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(texts(list.getChildAt(i)).trim().replace('\n', ' '));
        }
        return rows;
    }

    // ---- what the server holds ----

    /** The orders that count (not cancelled) created from that many days ago to that many days ago. */
    private List<JsonObject> orders(int fromDaysAgo, int toDaysAgo) {
        // OrderState 8 is left out. The range runs from the earlier day (fromDaysAgo) to the later
        // one, both included by inRange: orders(6, 0) is the last seven days, and orders(2, 2) is
        // one day.
        return server.state.where("orders", o -> State.num(o, "OrderState") != 8
                && State.inRange(State.str(o, "CreateTime"), State.daysAgo(fromDaysAgo), State.daysAgo(toDaysAgo)));
    }

    private static int lineCount(List<JsonObject> orders) {
        // Counts distinct PFProductS_Id across every line of every order, which is the number of
        // rows the product and top lists show.
        HashSet<String> styles = new HashSet<>();
        for (JsonObject o : orders) {
            for (JsonObject l : rows(o.getAsJsonArray("OrderProduct"))) {
                styles.add(State.str(l, "PFProductS_Id"));
            }
        }
        return styles.size();
    }

    private static double sum(List<JsonObject> rows, String key) {
        double total = 0;
        for (JsonObject o : rows) {
            total += State.num(o, key);
        }
        return total;
    }

    private static List<JsonObject> rows(JsonArray array) {
        List<JsonObject> list = new ArrayList<>();
        array.forEach(e -> list.add(e.getAsJsonObject()));
        return list;
    }

    /** An amount as the screen shows it: whole numbers without ".0". */
    private static String amount(double v) {
        // Rounds to two places and prints whole numbers as a long: 12.0 gives "12", 7.25 gives
        // "7.25", and 0.1 + 0.2 gives "0.3".
        double r = Math.round(v * 100) / 100.0;
        return r % 1 == 0 ? String.valueOf((long) r) : String.valueOf(r);
    }

    /**
     * A stock order of the company as the stock screens leave it once submitted (status 0) or
     * audited (1): IO type 0 out / 1 in / 3 transfer, one line of the style, into warehouse "to".
     */
    private void stockOrder(int ioType, int status, int styleId, double num, String to) {
        // Scans every product's styles for the owner of styleId. If several match, the last one
        // wins.
        JsonObject product = null;
        for (JsonObject p : server.state.rows("products")) {
            for (JsonObject s : rows(p.getAsJsonArray("Styles"))) {
                if (s.get("Id").getAsInt() == styleId) {
                    product = p;
                }
            }
        }
        JsonObject style = style(styleId);
        // Transfers come from warehouse "1" and are named "总仓 → target". Other types use source
        // "0" and only the target's name.
        String from = ioType == 3 ? "1" : "0";
        JsonObject o = new JsonObject();
        o.addProperty("Id", server.state.nextId("ioOrders"));
        o.addProperty("Company_Id", 1);
        o.addProperty("OrderNumber", "T" + o.get("Id").getAsInt());
        o.addProperty("IOType", ioType);
        o.addProperty("OperateType", 1);
        o.addProperty("Status", status);
        o.addProperty("CreateTime", State.now());
        // AuditTime is set only for status 1, the state the stock counts depend on.
        if (status == 1) {
            o.addProperty("AuditTime", State.now());
        }
        o.addProperty("Warehouse_Id", Integer.parseInt(to));
        o.addProperty("SourceWarehouse_Id", Integer.parseInt(from));
        String toName = server.state.find("warehouses", "Id", to).get("Name").getAsString();
        o.addProperty("FullWarehouseName", ioType == 3 ? "总仓 → " + toName : toName);
        JsonObject line = new JsonObject();
        line.addProperty("Id", o.get("Id").getAsInt() * 100 + 1);
        line.addProperty("ProductName", State.str(product, "Name"));
        line.addProperty("ProductStyleId", styleId);
        line.addProperty("ProductStyleName", State.str(style, "Name"));
        line.addProperty("Num", num);
        // InventoryCount is the style's stock in the target warehouse at the time of seeding.
        line.addProperty("InventoryCount", stock(styleId, to));
        JsonArray lines = new JsonArray();
        lines.add(line);
        o.add("ListPro", lines);
        server.state.table("ioOrders").add(o);
    }

    private double stock(int styleId, String warehouse) {
        // Reads the style's Stock object keyed by the warehouse id as a string.
        return State.num(style(styleId).getAsJsonObject("Stock"), warehouse);
    }
}
