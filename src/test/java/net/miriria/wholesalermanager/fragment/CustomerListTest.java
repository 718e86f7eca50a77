/*
 * Covers the dealer's customer tab: the list of five seeded customers, keyword search, pages of
 * ten, the state tabs, the filter dialog, and the actions in each row and its more menu.
 * customers() or firstOfTwelve() logs in, opens tab 3 and stores the activity in main, which the
 * other helpers read, so one of them must run first. Extra customers are copies of customer 2 with
 * new Id and UserName values, added to the stub server's customers table before the list loads.
 * Results are checked in the list by company name, and in the server records by fields such as
 * DBState, IsShare and RemindDay.
 */
package net.miriria.wholesalermanager.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import com.google.gson.JsonObject;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.activity.DaiXiaDanActivity;
import net.miriria.wholesalermanager.activity.MainActivity;
import net.miriria.wholesalermanager.activity.customer.CustomerEditActivity;
import net.miriria.wholesalermanager.activity.customer.CustomerScreenTest;
import net.miriria.wholesalermanager.api.TMServerApi;

import net.miriria.wholesalermanager.stubserver.State;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

/** The dealer's customer list (tab 3): search, paging, state tabs, the filter and the row actions. */
public class CustomerListTest extends CustomerScreenTest {

    /**
     * Set by customers() or firstOfTwelve(); pull() and the row tests read it.
     */
    private MainActivity main;

    /** Logs in as the dealer and opens the customer tab. */
    private RecyclerView customers() {
        main = login("dealer", MainActivity.class);
        openTab(main, 3);
        RecyclerView list = find(main.findViewById(R.id.swipe_refresh_recycler_view_id), RecyclerView.class);
        // The tab loads from the stub server, so the test waits for all five names.
        waitUntil("the customers", () -> names(list).size() == 5);
        return list;
    }

    private static List<String> names(RecyclerView list) {
        // Reads the company-name column of the list, top to bottom.
        return column(list, R.id.company_name_tv_id);
    }

    /** Opens the more menu of a row. */
    private Dialog more(RecyclerView list, String company) {
        row(list, company).findViewById(R.id.more).performClick();
        // The menu dialog is found by its qyty switch.
        return dialogWith(R.id.qyty);
    }

    @Test
    public void customersAreListedOnceSearchedAndPaged() {
        RecyclerView list = customers();
        // The seeded order, not alphabetical: 深圳南山百货 first and 杭州好邻居超市 last.
        assertEquals(Arrays.asList("深圳南山百货", "广州天河便利店", "上海惠民商店", "宁波便民小卖部", "杭州好邻居超市"), names(list));
        assertEquals(5, list.getAdapter().getItemCount());
        // Each row shows level, contact, address and the date of the last order, which is today
        // for 杭州好邻居超市.
        assertTrue(texts(list), texts(list).contains("金牌客户\n陈店长\n浙江省杭州市西湖区古墩路1号\n上次下单：" + State.today()));
        assertTrue("a customer without orders", texts(list).contains("上次下单：暂无"));

        EditText search = main.findViewById(R.id.search_et_id);
        search.setText("宁波");
        // The keyboard's done action starts the search.
        search.onEditorAction(EditorInfo.IME_ACTION_DONE);
        waitForNames(list, R.id.company_name_tv_id, "宁波便民小卖部");
        // The keyword is echoed in searchword; searchimg clears it and reloads all five.
        assertEquals("宁波", ((TextView) main.findViewById(R.id.searchword)).getText().toString());
        click(main, R.id.searchimg);
        waitUntil("all again", () -> names(list).size() == 5);

        // Twelve copies, named 批发客户01 to 批发客户12, with Ids 101 to 112.
        for (int i = 1; i <= 12; i++) {
            JsonObject c = customer(2).deepCopy();
            c.addProperty("Id", 100 + i);
            c.addProperty("UserName", "bulk_" + i);
            c.addProperty("CompanyName", String.format("批发客户%02d", i));
            server.state.table("customers").add(c);
        }
        search.setText("批发客户");
        search.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // The search matches twelve, but a page holds ten.
        waitUntil("the first page", () -> list.getAdapter().getItemCount() == 10);
        // 批发客户12, Id 112, heads the first page.
        assertEquals("批发客户12", names(list).get(0));
        fragment(main, CustomerListFragment.class).onPullUpData();
        // The second page brings the remaining two: 10 + 2 = 12.
        waitUntil("the second page", () -> list.getAdapter().getItemCount() == 12);
        fragment(main, CustomerListFragment.class).onPullUpData();
        // A third pull-up finds no more rows; the wait gives a late answer time to arrive before
        // the count is checked again.
        settle(300);
        assertEquals(12, list.getAdapter().getItemCount());
    }

    /** Pulls the list down as a finger does; returns the spinner. */
    private SwipeRefreshLayout pull() throws ReflectiveOperationException {
        // Pulls the list inside swipe_refresh_recycler_view_id of main.
        return pull(main.findViewById(R.id.swipe_refresh_recycler_view_id));
    }

    /** With twelve customers, logs in as the dealer and opens the customer tab on its first page. */
    private RecyclerView firstOfTwelve() {
        // Seven copies of customer 2, Ids 101 to 107, join the five seeded: 12 in all, so the list
        // spans two pages with ten on the first.
        for (int i = 1; i <= 7; i++) {
            JsonObject c = customer(2).deepCopy();
            c.addProperty("Id", 100 + i);
            c.addProperty("UserName", "bulk_" + i);
            server.state.table("customers").add(c);
        }
        main = login("dealer", MainActivity.class);
        openTab(main, 3);
        RecyclerView list = find(main.findViewById(R.id.swipe_refresh_recycler_view_id), RecyclerView.class);
        waitUntil("the first page", () -> list.getAdapter().getItemCount() == 10);
        return list;
    }

    @Test
    public void theListScrollsWhileAPullReloadsIt() throws Exception {
        RecyclerView list = firstOfTwelve();
        // Scrolls down, starts a reload and scrolls back while it runs; the reload must still end
        // with the spinner off and the first ten rows shown.
        list.scrollBy(0, 2000);
        SwipeRefreshLayout swipe = pull();
        list.scrollBy(0, -2000);
        waitUntil("the customers again", () -> !swipe.isRefreshing() && list.getAdapter().getItemCount() == 10);
    }

    @Test
    public void aPullThatGetsAnErrorStatusStopsTheSpinner() throws Exception {
        customers();
        // From here on, every list request fails on the server side.
        server.route(TMServerApi.customerList, r -> {
            throw new IllegalStateException("the customers are out of reach");
        });
        SwipeRefreshLayout swipe = pull();
        waitUntil("the error tip", () -> dialogText().contains("服务器错误"));
        // The spinner is checked only after the error tip shows.
        assertFalse("the spinner stops", swipe.isRefreshing());
    }

    @Test
    public void aNextPageThatFailedComesWithTheNextPullUp() {
        RecyclerView list = firstOfTwelve();
        // Only the next list request fails; later ones are answered as usual.
        answerOnce(TMServerApi.customerList, r -> {
            throw new IllegalStateException("the next page is out of reach");
        });
        CustomerListFragment customers = fragment(main, CustomerListFragment.class);
        customers.onPullUpData();
        waitUntil("the error tip", () -> dialogText().contains("服务器错误"));
        // The failed second page is asked for again and now arrives, giving 12 rows.
        customers.onPullUpData();
        waitUntil("the second page", () -> list.getAdapter().getItemCount() == 12);
    }

    @Test
    public void aStateTabListsOnlyThatState() {
        RecyclerView list = customers();
        // Each state tab lists only its own customers; khlin1n lists all five again.
        click(main, R.id.khlin2);
        waitForNames(list, R.id.company_name_tv_id, "宁波便民小卖部", "杭州好邻居超市");
        click(main, R.id.khlin3);
        waitForNames(list, R.id.company_name_tv_id, "上海惠民商店");
        click(main, R.id.khlin4);
        waitForNames(list, R.id.company_name_tv_id, "广州天河便利店");
        click(main, R.id.khlin5);
        waitForNames(list, R.id.company_name_tv_id, "深圳南山百货");
        click(main, R.id.khlin1n);
        waitUntil("all", () -> names(list).size() == 5);
    }

    @Test
    public void filterByLevelShareAndSalesperson() {
        RecyclerView list = customers();
        // Opened before the levels arrive, the filter shows none (and does not fail).
        Dialog filter = openWhenLoaded(() -> click(main, R.id.filter_iv_id), R.id.customer_level_gv_id,
                d -> ((android.widget.GridView) d.findViewById(R.id.customer_level_gv_id)).getAdapter().getCount() == 3);
        // Silver level, 是 for sharing and the salesperson 赵业务: only 深圳南山百货 meets all three.
        tapText(root(filter), "银牌客户");
        tapText(root(filter), "是");
        // The salesperson list loads in its own dialog, so the test waits for 赵业务 before tapping.
        Dialog people = openWhenLoaded(() -> tapText(root(filter), "请选择"), R.id.ywylistview,
                d -> withText(root(d), "赵业务") != null);
        tapText(root(people), "赵业务");
        assertEquals("赵业务", ((TextView) filter.findViewById(R.id.ywytxt)).getText().toString());
        tapText(root(filter), "确定");
        waitForNames(list, R.id.company_name_tv_id, "深圳南山百货");

        // Opened again, the filter shows the salesperson it filters by; reset lists everyone.
        click(main, R.id.filter_iv_id);
        Dialog again = dialogWith(R.id.customer_level_gv_id);
        // The filter keeps the chosen salesperson between openings.
        assertEquals("赵业务", ((TextView) again.findViewById(R.id.ywytxt)).getText().toString());
        tapText(root(again), "重置");
        // Reset returns the salesperson to 请选择 before the filter is confirmed.
        assertEquals("请选择", ((TextView) again.findViewById(R.id.ywytxt)).getText().toString());
        tapText(root(again), "确定");
        waitUntil("all", () -> names(list).size() == 5);
        click(main, R.id.filter_iv_id);
        // The cleared choice also survives reopening.
        assertEquals("请选择", ((TextView) dialogWith(R.id.customer_level_gv_id).findViewById(R.id.ywytxt)).getText().toString());
    }

    @Test
    public void freezeShareAndRemindFromTheRowMenu() {
        RecyclerView list = customers();
        Dialog menu = more(list, "宁波便民小卖部");
        Switch enabled = menu.findViewById(R.id.qyty);
        // The qyty switch shows the customer as enabled at first.
        assertTrue(enabled.isChecked());
        flip(enabled);
        // Switching it off freezes the customer: DBState becomes -3 on the server.
        waitUntil("frozen", () -> State(customer(2), "DBState").equals("-3") && toast().equals("已冻结"));
        flip(menu.findViewById(R.id.share));
        // The share switch sets IsShare to 1.
        waitUntil("shared", () -> State(customer(2), "IsShare").equals("1") && toast().equals("设置成功"));
        menu.findViewById(R.id.close).performClick();
        click(main, R.id.khlin5);
        // Once frozen, 宁波便民小卖部 appears under khlin5 beside 深圳南山百货, which was the only customer
        // there before.
        waitForNames(list, R.id.company_name_tv_id, "深圳南山百货", "宁波便民小卖部");

        tapText(root(more(list, "宁波便民小卖部")), "提醒设置");
        Dialog remind = dialogWith(R.id.day_wv_id);
        // Choosing 15天 stores RemindDay 15 and sets IsRemind to 1.
        tapText(root(remind), "15天");
        tapText(root(remind), "确定");
        waitUntil("the reminder saved", () -> !remind.isShowing() && toast().equals("保存成功"));
        assertEquals("15", State(customer(2), "RemindDay"));
        assertEquals("1", State(customer(2), "IsRemind"));
    }

    @Test
    public void aCustomerFrozenAndEnabledAgainInOneMenuIsEnabled() {
        RecyclerView list = customers();
        Switch enabled = more(list, "宁波便民小卖部").findViewById(R.id.qyty);
        flip(enabled);
        waitUntil("frozen", () -> State(customer(2), "DBState").equals("-3"));
        // The same switch flipped back in the open menu must enable the customer again, so DBState
        // returns to 1.
        flip(enabled);
        waitUntil("enabled again", () -> State(customer(2), "DBState").equals("1"));
    }

    @Test
    public void deleteAsksFirstThenTheCustomerLeavesTheList() {
        RecyclerView list = customers();
        tapText(root(more(list, "上海惠民商店")), "删除");
        Dialog confirm = dialogWith(R.id.sureok);
        assertTrue(texts(root(confirm)).contains("是否删除上海惠民商店"));
        // Cancelling the confirm leaves customer 3 in place.
        tapText(root(confirm), "取消");
        assertTrue(customer(3) != null);

        tapText(root(more(list, "上海惠民商店")), "删除");
        tapText(root(dialogWith(R.id.sureok)), "确定");
        // After the confirm, the list reloads without 上海惠民商店 and the record is gone from the
        // server.
        waitForNames(list, R.id.company_name_tv_id, "深圳南山百货", "广州天河便利店", "宁波便民小卖部", "杭州好邻居超市");
        assertEquals("删除成功", toast());
        assertTrue(customer(3) == null);
    }

    @Test
    public void callEditAndOrderOnBehalfFromARow() {
        RecyclerView list = customers();
        // The row's dial button starts the dialler with the first phone number.
        row(list, "杭州好邻居超市").findViewById(R.id.dial_tv_id).performClick();
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13700000001", dial.getDataString());

        tapText(root(more(list, "杭州好邻居超市")), "拨打");
        Dialog numbers = dialogWith(R.id.phonelistview);
        // The menu's 拨打 entry offers both numbers, mobile and landline.
        assertTrue(texts(root(numbers)).contains("13700000001\n0571-86660001"));
        numbers.dismiss();

        tapText(root(more(list, "杭州好邻居超市")), "编辑");
        Intent edit = shadowOf(main).getNextStartedActivity();
        assertEquals(CustomerEditActivity.class.getName(), edit.getComponent().getClassName());
        // Edit passes the customer's Id, 1, as the Id extra.
        assertEquals(1, edit.getIntExtra("Id", 0));

        // Orders are placed only for approved, active customers.
        assertEquals(View.GONE, row(list, "上海惠民商店").findViewById(R.id.make_order_tv_id).getVisibility());
        // Ordering on behalf passes the company name, and the same Id as uid.
        row(list, "杭州好邻居超市").findViewById(R.id.make_order_tv_id).performClick();
        Intent order = shadowOf(main).getNextStartedActivity();
        assertEquals(DaiXiaDanActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("杭州好邻居超市", order.getStringExtra("name"));
        assertEquals(1, order.getIntExtra("uid", 0));
    }

    /**
     * Reads a record field as a string, so values such as -3 and 15 are compared as text.
     */
    private static String State(JsonObject o, String key) {
        return net.miriria.wholesalermanager.stubserver.State.str(o, key);
    }
}
