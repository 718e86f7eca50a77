/*
 * Exercises the shop back office's order list and after-sales list against the stub server.
 * openOrders brings up the list, tabs and filter dialogs narrow the seeded rows, and waitForRows,
 * rows and numbers read back what the list shows. The seed holds orders LS2100000001 to
 * LS2100000008 spread over the tabs, so each tab's expected rows identify the states it covers.
 * Searches go through OrderSearchActivity, whose done action finishes it and leaves the keyword on
 * the list. Failure cases replace routes or answer once with an error, and one test holds answers
 * on a latch until the activity is destroyed.
 */
package net.miriria.wholesalermanager.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.activity.LoginActivity;
import net.miriria.wholesalermanager.activity.ShopMainActivity;
import net.miriria.wholesalermanager.activity.order.OrderSearchActivity;
import net.miriria.wholesalermanager.activity.order.ShopOrderScreens;
import net.miriria.wholesalermanager.api.TMServerApi;
import net.miriria.wholesalermanager.stubserver.ShopOrderApi;
import net.miriria.wholesalermanager.stubserver.StubServer;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** The shop order list (商城订单) and the after-sales list (售后订单): tabs, paging, search, filter. */
public class ShopOrderListTest extends ShopOrderScreens {

    @Test
    public void eachTabShowsTheOrdersInItsStatesAndMorePagesLoadAtTheEnd() {
        openOrders();
        waitForRows("LS2100000001", "LS2100000002", "LS2100000003", "LS2100000004",
                "LS2100000005", "LS2100000006", "LS2100000007", "LS2100000008");
        assertTrue(rows().get(0), rows().get(0).contains("待付款\n") && rows().get(0).contains("在线支付  未支付\n￥44.00"));

        tap(orders, R.id.lin6);
        waitForRows("LS2100000001");
        tap(orders, R.id.lin2);
        waitForRows("LS2100000002", "LS2100000003", "LS2100000004");
        tap(orders, R.id.lin3);
        waitForRows("LS2100000005");
        tap(orders, R.id.lin4);
        waitForRows("LS2100000006");
        tap(orders, R.id.lin5);
        waitForRows("LS2100000007");
        tap(orders, R.id.lin7);
        waitForRows("LS2100000008");

        // Five copies of order 8 become LS2100000009 to LS2100000013, with %02d padding 9 to 09.
        // Their CreateTime seconds are 20 - i, from 11 for id 9 down to 07 for id 13, so id 13 is
        // the oldest copy and is expected last.
        for (int i = 9; i <= 13; i++) {
            JsonObject copy = order(8).deepCopy();
            copy.addProperty("Id", i);
            copy.addProperty("OrderNumber", String.format("LS21000000%02d", i));
            copy.addProperty("CreateTime", String.format("2020-01-01 10:00:%02d", 20 - i));
            server.state.table(ShopOrderApi.ORDERS).add(copy);
        }
        // With 13 orders, the full list (lin1n) shows a first page of 10, and scrolling far past
        // the end loads the remaining 3.
        tap(orders, R.id.lin1n);
        waitUntil("the first page", () -> list().getAdapter().getItemCount() == 10);
        list().scrollBy(0, 100000);
        waitUntil("the second page", () -> list().getAdapter().getItemCount() == 13);
        assertEquals("LS2100000013", numbers().get(12));
    }

    @Test
    public void aPullThatFailsLeavesAListThatScrolls() throws Exception {
        openOrders();
        waitForRows("LS2100000001", "LS2100000002", "LS2100000003", "LS2100000004",
                "LS2100000005", "LS2100000006", "LS2100000007", "LS2100000008");
        // From here every order request throws, so the pull ends in the server-error dialog. The
        // list is then scrolled back and must show no order number.
        server.route(TMServerApi.getShopOrderFromList, r -> {
            throw new IllegalStateException("the orders are out of reach");
        });
        pull(orders.findViewById(R.id.pullLoadMoreRecyclerView));
        confirm("服务器错误");
        list().scrollBy(0, -2000);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(texts(list()), texts(list()).contains("LS21"));
    }

    /**
     * There are no assertions: the test passes when the held failing order answer and the refused
     * home answer reach a destroyed activity without anything being raised while the remaining
     * work settles.
     */
    @Test
    public void anOrderListAnswerThatComesAfterTheShopClosedSaysNothing() {
        // The orders fail only once the user has left the shop's back office.
        CountDownLatch left = new CountDownLatch(1);
        server.route(TMServerApi.getShopOrderFromList, r -> {
            left.await(10, TimeUnit.SECONDS);
            throw new IllegalStateException("the orders are out of reach");
        });
        // Nor does the home's first load, which is refused then.
        answerOnce(TMServerApi.index, r -> {
            left.await(10, TimeUnit.SECONDS);
            return StubServer.error("首页暂不可用");
        });
        LoginActivity login = openLogin();
        type(login, R.id.user_et_id, "shop");
        type(login, R.id.pass_et_id, "123456");
        click(login, R.id.login_tv_id);
        ActivityController<ShopMainActivity> home = nextController(login, ShopMainActivity.class);
        openTab(home.get(), 1);
        // The activity is destroyed before the latch opens, so both held answers arrive after the
        // shop has closed.
        home.pause().stop().destroy();
        left.countDown();
        quiet();
    }

    @Test
    public void searchingByConsigneeListsTheirOrdersUntilTheSearchIsCleared() {
        openOrders();
        // print_tv_id1 opens the search screen. back_btn_ids there opens the field popup, and the
        // chosen field becomes the button's label.
        tap(orders, R.id.print_tv_id1);
        OrderSearchActivity search = next(shop, OrderSearchActivity.class);
        click(search, R.id.back_btn_ids);
        tapText(popup(), "收货人");
        assertEquals("收货人", text(search, R.id.back_btn_ids));
        EditText keyword = search.findViewById(R.id.seatceedit);
        keyword.setText("陈强");
        // The done action submits the search and finishes the search screen. The list then shows
        // only 陈强's orders, 02 and 06, with the keyword in the search bar.
        keyword.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertTrue(search.isFinishing());

        waitForRows("LS2100000002", "LS2100000006");
        assertEquals("陈强", ((TextView) orders.findViewById(R.id.searchword)).getText().toString());
        // searchimg clears the search: all eight orders return and the search bar hides.
        tap(orders, R.id.searchimg);
        waitUntil("every order again", () -> numbers().size() == 8);
        assertEquals(View.GONE, orders.findViewById(R.id.searchLin).getVisibility());
    }

    @Test
    public void aSearchAfterOneThatFailedListsItsOrders() {
        openOrders();
        // The first search gets no readable answer, as when the connection drops.
        answerOnce(TMServerApi.getShopOrderFromList,
                r -> new StubServer.Raw("text/html", "<html></html>".getBytes(StandardCharsets.UTF_8)));
        // There are two rounds: the first gets the HTML page and the second the normal answer.
        // quiet() after each round lets its answer land before the next search starts.
        for (int i = 0; i < 2; i++) {
            search("收货人", "陈强");
            quiet();
        }
        waitForRows("LS2100000002", "LS2100000006");
    }

    @Test
    public void theFilterShowsOnlyCashOnDeliveryOrdersAndReopensWithThatChoice() {
        openOrders();
        // print_tv_id2 opens the payment filter. Choosing 货到付款 leaves only LS2100000003, and
        // reopening the filter shows that option in the selected colour #315ae1.
        tap(orders, R.id.print_tv_id2);
        View filter = root(waitForDialog("支付方式"));
        tapText(filter, "货到付款");
        tap(filter, R.id.ok_tv_id);
        waitForRows("LS2100000003");

        tap(orders, R.id.print_tv_id2);
        TextView cod = withText(root(waitForDialog("支付方式")), "货到付款");
        assertEquals(Color.parseColor("#315ae1"), cod.getCurrentTextColor());
    }

    @Test
    public void theAfterSalesListFiltersByStateApplicantAndReturnState() {
        // The second request is copied from the first but has another applicant (13600000001), so
        // the applicant search below can tell the two apart.
        JsonObject other = afterSale(1).deepCopy();
        other.addProperty("id", 2);
        other.addProperty("ReturnNumber", "LSTH2100000002");
        other.addProperty("UserName", "m13600000001");
        other.addProperty("Mobile", "13600000001");
        server.state.table(ShopOrderApi.AFTER_SALES).add(other);
        openOrders();
        tap(orders, R.id.back_btn_id);
        // The header popup switches the list to 售后订单, and the header then shows that name.
        tapText(popup(), "售后订单");
        assertEquals("售后订单", ((TextView) orders.findViewById(R.id.back_btn_id)).getText().toString());
        waitUntil("both requests", () -> rows().size() == 2);
        String row = rows().get(0) + rows().get(1);
        assertTrue(row, row.contains("待审核\nm13600000002") && row.contains("未退货 未退款\n退：￥24.00"));

        // shlin5 has no matching request and shows the empty tip, while shlin2 lists both
        // requests.
        tap(orders, R.id.shlin5);
        waitUntil("no refunded request", () -> rows().isEmpty() && orders.findViewById(R.id.tips_id).isShown());
        tap(orders, R.id.shlin2);
        waitUntil("the requests to audit", () -> rows().size() == 2);

        // Searching 申请人 for 13600000002 keeps only the seeded LSTH2100000001. Clearing the search
        // brings both requests back.
        search("申请人", "13600000002");
        waitUntil("the applicant's request", () -> rows().size() == 1 && rows().get(0).contains("LSTH2100000001"));
        tap(orders, R.id.searchimg);
        waitUntil("both requests again", () -> rows().size() == 2);

        tap(orders, R.id.print_tv_id2);
        View filter = root(waitForDialog("退货状态"));
        tapText(filter, "已退货");
        tap(filter, R.id.ok_tv_id);
        waitUntil("no returned request", () -> rows().isEmpty());
        // Reopened and confirmed untouched, the filter keeps its choice.
        tap(orders, R.id.print_tv_id2);
        tap(root(waitForDialog("退货状态")), R.id.ok_tv_id);
        // settle(300) gives any reload time to land before the list is checked to be still empty.
        settle(300);
        assertTrue(rows().isEmpty());
    }

    /** Searches the list from its search screen by the given field. */
    private void search(String field, String text) {
        // These are the same steps as the consignee search test, without its checks: open the
        // search screen, pick the field from the popup, type the text and submit with the done
        // action.
        tap(orders, R.id.print_tv_id1);
        OrderSearchActivity search = next(shop, OrderSearchActivity.class);
        click(search, R.id.back_btn_ids);
        tapText(popup(), field);
        EditText keyword = search.findViewById(R.id.seatceedit);
        keyword.setText(text);
        keyword.onEditorAction(EditorInfo.IME_ACTION_DONE);
    }
}
