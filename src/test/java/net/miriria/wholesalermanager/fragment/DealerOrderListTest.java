/*
 * Covers the dealer's orders tab: the order list and its status tabs, paging by ten, the search
 * screen, the filter dialog, and the switch to after-sales orders and return notes. Rows are read
 * by their company_tv_id text, which here holds the order number with marks such as (代) or (特).
 * showsOnly waits until the visible rows match an exact, ordered list. The tall screen set by the
 * Config qualifiers lets a whole page of rows be laid out at once, so the RecyclerView's children
 * stand for the full page. Extra orders are copied from order 7 into the stub server, and a pull
 * then reloads the list.
 */
package net.miriria.wholesalermanager.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.activity.MainActivity;
import net.miriria.wholesalermanager.activity.order.DealerOrderScreenTest;
import net.miriria.wholesalermanager.activity.order.OrderSearchActivity1;
import net.miriria.wholesalermanager.activity.tuihuo.TuiHuoEditActivity;
import net.miriria.wholesalermanager.api.TMServerApi;
import net.miriria.wholesalermanager.stubserver.State;
import net.miriria.wholesalermanager.stubserver.StubServer;
import net.miriria.wholesalermanager.view.ContactSortModel;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/** The dealer orders tab (DealerOrderListFragment): list, status tabs, paging, search, filter, list types. */
@Config(qualifiers = "w360dp-h4000dp")
public class DealerOrderListTest extends DealerOrderScreenTest {

    /** The numbers the rows of the list show, top to bottom. */
    private static List<String> rows(MainActivity main) {
        // Takes the list inside the PullLoadMoreRecyclerView; only the rows laid out as child
        // views are read.
        RecyclerView list = ((com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView)
                main.findViewById(R.id.pullLoadMoreRecyclerView)).getRecyclerView();
        List<String> numbers = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // In these rows, company_tv_id holds the order number.
            numbers.add(((TextView) list.getChildAt(i).findViewById(R.id.company_tv_id)).getText().toString());
        }
        return numbers;
    }

    private static View row(MainActivity main, String number) {
        RecyclerView list = ((com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView)
                main.findViewById(R.id.pullLoadMoreRecyclerView)).getRecyclerView();
        for (int i = 0; i < list.getChildCount(); i++) {
            if (((TextView) list.getChildAt(i).findViewById(R.id.company_tv_id)).getText().toString().equals(number)) {
                return list.getChildAt(i);
            }
        }
        // Fails the test when no laid-out row shows that number.
        throw new AssertionError("no row " + number);
    }

    private static void showsOnly(MainActivity main, String... numbers) {
        List<String> expected = java.util.Arrays.asList(numbers);
        // Compares the exact list and its order, so an extra or missing order keeps the wait
        // going.
        waitUntil("the list to show " + expected, () -> rows(main).equals(expected));
    }

    @Test
    public void theListShowsTheOrdersNewestFirstAndEachStatusTabOnlyTheOrdersInThatState() {
        MainActivity main = ordersTab();
        List<String> all = rows(main);
        // Newest first: PF2100000001(代) sits above PF2100000002(特).
        assertEquals("PF2100000001(代)", all.get(0));
        assertEquals("PF2100000002(特)", all.get(1));
        String first = texts(((ViewGroup) main.findViewById(R.id.pullLoadMoreRecyclerView)));
        // The first row shows the customer, the status 待审核, the pay type with its state, and the
        // total.
        assertTrue(first, first.contains("杭州好邻居超市") && first.contains("待审核") && first.contains("线下支付  未付款")
                && first.contains("￥160.00"));

        // The tabs overlap: PF2100000004 is listed under both lin3 and lin4.
        click(main, R.id.lin2);
        showsOnly(main, "PF2100000001(代)", "PF2100000002(特)");
        click(main, R.id.lin3);
        showsOnly(main, "PF2100000001(代)", "PF2100000002(特)", "PF2100000004");
        click(main, R.id.lin4);
        showsOnly(main, "PF2100000003(代)", "PF2100000004");
        click(main, R.id.lin5);
        showsOnly(main, "PF2100000005(代)");
        click(main, R.id.lin6);
        showsOnly(main, "PF2100000006(代)");
        click(main, R.id.lin7);
        showsOnly(main, "PF2100000007");
    }

    /** Nine more orders from the days before: sixteen in all, ten to a page; a pull shows the first. */
    private RecyclerView firstOfSixteenOrders(MainActivity main) throws Exception {
        // Nine copies, Ids 20 to 28, numbered PF2100000020 to PF2100000028 and dated 20 to 28 days
        // ago, so they sort after the seven seeded orders: 16 in all.
        for (int i = 0; i < 9; i++) {
            JsonObject o = server.state.find("orders", "Id", 7).deepCopy();
            o.addProperty("Id", 20 + i);
            o.addProperty("OrderMNumber", "PF21000000" + (20 + i));
            o.addProperty("OrderNumber", "PF21000000" + (20 + i));
            o.addProperty("CreateTime", State.daysAgo(20 + i) + " 08:00:00");
            server.state.table("orders").add(o);
        }
        // The list loaded before the copies were added; the pull reloads it from the first page.
        pull(main.findViewById(R.id.pullLoadMoreRecyclerView));
        RecyclerView list = ((com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView)
                main.findViewById(R.id.pullLoadMoreRecyclerView)).getRecyclerView();
        waitUntil("the first page", () -> list.getAdapter().getItemCount() == 10);
        return list;
    }

    @Test
    public void aPullReloadsTheListAndTheEndOfTheListLoadsTheNextPage() throws Exception {
        MainActivity main = ordersTab();
        RecyclerView list = firstOfSixteenOrders(main);

        // Scrolling to the end loads page two: 10 + 6 = 16.
        list.scrollBy(0, 100000);
        waitUntil("the second page", () -> list.getAdapter().getItemCount() == 16);
        // Scrolls to the new end so that the last rows are laid out for rows().
        list.scrollBy(0, 100000);
        settle(200);
        List<String> shown = rows(main);
        // The last row is PF2100000028, dated 28 days ago and so the oldest order.
        assertEquals("PF2100000028", shown.get(shown.size() - 1));
    }

    @Test
    public void aPullOfTheAfterSalesThatGetsAnErrorStatusStopsTheSpinner() throws Exception {
        MainActivity main = ordersTab();
        click(main, R.id.back_btn_id);
        // Picks after-sales from the type popup, which lists PF2100000005 and PF2100000006.
        popupView(main, R.id.lx_txt2).performClick();
        showsOnly(main, "PF2100000005", "PF2100000006");
        server.route(TMServerApi.getOrderReturnList, r -> {
            throw new IllegalStateException("the after-sales are out of reach");
        });
        SwipeRefreshLayout swipe = pull(main.findViewById(R.id.pullLoadMoreRecyclerView));
        waitUntil("the error tip", () -> dialogText().contains("服务器错误"));
        // The spinner is checked only after the error tip shows.
        assertFalse("the spinner stops", swipe.isRefreshing());
    }

    @Test
    public void aNextPageThatCouldNotBeLoadedComesWithTheNextPullUp() throws Exception {
        MainActivity main = ordersTab();
        RecyclerView list = firstOfSixteenOrders(main);

        // The second page gets no readable answer once, as when the connection drops.
        AtomicBoolean failed = new AtomicBoolean();
        // The flag records that the page-two request arrived; its HTML body cannot be read as the
        // expected answer.
        answerOnce(TMServerApi.getOrderFromList, r -> {
            failed.set(true);
            return new StubServer.Raw("text/html", "<html></html>".getBytes(StandardCharsets.UTF_8));
        });
        list.scrollBy(0, 100000);
        waitUntil("the failed page", failed::get);
        quiet();
        assertTrue(dialogText(), dialogText().contains("服务器错误"));

        // Scrolling up and then back to the end asks for page two again, and this time it arrives.
        list.scrollBy(0, -300);
        list.scrollBy(0, 100000);
        waitUntil("the second page", () -> list.getAdapter().getItemCount() == 16);
    }

    @Test
    public void aSearchByTheChosenFieldListsTheMatchingOrdersUntilItIsCleared() {
        MainActivity main = ordersTab();
        click(main, R.id.print_tv_id1);
        OrderSearchActivity1 search = next(main, OrderSearchActivity1.class);
        // The search screen starts on the order-number field.
        assertEquals("订单编号", ((TextView) search.findViewById(R.id.back_btn_ids)).getText().toString());
        click(search, R.id.back_btn_ids);
        // For plain orders, the field popup does not offer the after-sales fields in shsearch2.
        assertFalse("the after-sales fields are not offered", popupShows(search, R.id.shsearch2));
        popupView(search, R.id.search5).performClick();
        assertEquals("商品名称", ((TextView) search.findViewById(R.id.back_btn_ids)).getText().toString());
        EditText keyword = search.findViewById(R.id.seatceedit);
        keyword.setText("洗衣液");
        keyword.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // Done on the keyboard closes the search screen and hands the keyword to the tab.
        assertTrue(search.isFinishing());

        // Only PF2100000004 contains a product matching 洗衣液.
        showsOnly(main, "PF2100000004");
        assertEquals("洗衣液", ((TextView) main.findViewById(R.id.searchword)).getText().toString());
        click(main, R.id.searchimg);
        waitUntil("all orders again", () -> rows(main).size() > 1);
        // Clearing the keyword hides searchLin and lists all orders again.
        assertFalse(main.findViewById(R.id.searchLin).isShown());
    }

    @Test
    public void theFilterListsOnlyTheOrdersWithTheChosenPayTypeAndDetail() {
        MainActivity main = ordersTab();
        click(main, R.id.print_tv_id2);
        View filter = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The pay-detail grid invoice_gv_id2 stays hidden until 线下支付 is chosen.
        assertFalse("the pay detail shows for offline payment only", filter.findViewById(R.id.invoice_gv_id2).isShown());
        tapText(filter, "线下支付");
        // Gives the grid time to show before a detail is tapped.
        settle(50);
        tapText(filter.findViewById(R.id.invoice_gv_id2), "银行转账");
        tapText(filter, "确定");
        // Offline payment by bank transfer leaves only PF2100000001(代).
        showsOnly(main, "PF2100000001(代)");

        click(main, R.id.print_tv_id2);
        filter = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Reset clears the earlier pay choices, so only the 是 in invoice_gv_id3 applies.
        tapText(filter, "重置");
        tapText(filter.findViewById(R.id.invoice_gv_id3), "是");
        tapText(filter, "确定");
        showsOnly(main, "PF2100000002(特)");
    }

    @Test
    public void theTypePickerSwitchesToAfterSalesWithTheirTabsAndToReturnNotesFilteredByDateAndParty() {
        MainActivity main = ordersTab();
        click(main, R.id.back_btn_id);
        popupView(main, R.id.lx_txt2).performClick();
        assertEquals("售后单", ((TextView) main.findViewById(R.id.back_btn_id)).getText().toString());
        showsOnly(main, "PF2100000005", "PF2100000006");
        // The after-sales number SH2100000001 shows beside the order numbers.
        assertTrue(texts(main).contains("SH2100000001"));
        click(main, R.id.shlin2);
        // shlin2 and shlin4 each list one after-sales order.
        showsOnly(main, "PF2100000005");
        click(main, R.id.shlin4);
        showsOnly(main, "PF2100000006");

        click(main, R.id.back_btn_id);
        popupView(main, R.id.lx_txt3).performClick();
        showsOnly(main, "TH2100000001", "TH2100000002");
        // Return notes are listed by their TH numbers and hide the status tabs.
        assertFalse("return notes have no status tabs", main.findViewById(R.id.shlin1).isShown());
        // A row's menu opens the note for editing (the edit screen comes with the returns).
        row(main, "TH2100000002").findViewById(R.id.more).performClick();
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "编辑");
        Intent edit = shadowOf(main).getNextStartedActivity();
        assertEquals(TuiHuoEditActivity.class.getName(), edit.getComponent().getClassName());
        // The note's number goes to the edit screen as ordernum.
        assertEquals("TH2100000002", edit.getStringExtra("ordernum"));

        // the party: the customers list of the filter
        click(main, R.id.print_tv_id2);
        View filter = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        filter.findViewById(R.id.dhsname).performClick();
        // The party picker opens its own dialog, whose list fills from a request.
        ListView customers = ShadowDialog.getLatestDialog().findViewById(R.id.lv_contact);
        waitUntil("the customers", () -> customers.getAdapter() != null && customers.getAdapter().getCount() > 0);
        for (int i = 0; i < customers.getAdapter().getCount(); i++) {
            if (((ContactSortModel) customers.getAdapter().getItem(i)).getName().equals("上海惠民商店")) {
                // Picks the item by its name through the adapter, so its position on screen does
                // not matter.
                customers.performItemClick(null, i, i);
            }
        }
        assertEquals("上海惠民商店", ((TextView) filter.findViewById(R.id.dhsname)).getText().toString());
        tapText(filter, "确定");
        // Of the two notes, only TH2100000002 belongs to 上海惠民商店.
        showsOnly(main, "TH2100000002");

        // the dates: from today on, only a note made today
        server.state.find("returnOrders", "Id", 2).addProperty("CreateTime", State.now());
        click(main, R.id.print_tv_id2);
        filter = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        filter.findViewById(R.id.start1).performClick();
        // Confirming the date picker without changes sets the start date to today.
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        assertEquals(State.today(), ((TextView) filter.findViewById(R.id.start1)).getText().toString());
        tapText(filter, "确定");
        // From today on, only note 2 remains.
        showsOnly(main, "TH2100000002");
    }
}
