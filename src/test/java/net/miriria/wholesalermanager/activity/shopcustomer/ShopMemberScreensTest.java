/*
 * Drives the shop account's member tab against the stub server. It covers the consumer list with
 * its count, phone and nickname search and member detail, and the distributor list with its status
 * tabs, approval dialog, downline dialogs, enable switch and reject button. It also covers paging
 * of both lists, including a page whose request failed. members() and distributors() log in and
 * leave the screen state in the shop and list fields for the test body. Tests that need other data
 * change server.state before logging in, so the first load already sees it. After each action they
 * read server.state again to check what the screen sent.
 */
package net.miriria.wholesalermanager.activity.shopcustomer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.activity.ShopMainActivity;
import net.miriria.wholesalermanager.activity.customer.CustomerScreenTest;
import net.miriria.wholesalermanager.api.TMServerApi;
import net.miriria.wholesalermanager.stubserver.CustomerApi;
import net.miriria.wholesalermanager.stubserver.State;
import net.miriria.wholesalermanager.stubserver.StubServer;

import org.junit.Before;
import org.junit.Test;

import java.lang.reflect.Field;
import java.util.Arrays;

/** The shop's members (tab 3): consumer members, distributors, their review and downlines. */
public class ShopMemberScreensTest extends CustomerScreenTest {

    /**
     * Set by members() or by the paging tests; every later lookup in a test goes through these two
     * fields.
     */
    private ShopMainActivity shop;
    /**
     * The RecyclerView inside the pull-to-load view. It stays the same view when a tab, search or
     * mode changes its rows, so waits poll it instead of copying its rows.
     */
    private RecyclerView list;

    @Before
    public void freshEventBus() throws Exception {
        // Member lists of earlier tests' screens still listen on the app-wide bus.
        newEventBus();
    }

    /**
     * Opens tab index 3 as the shop account and waits until the xfname column has six entries, the
     * number of seeded consumer members. Both fields are set here, and distributors() builds on
     * them.
     */
    private void members() {
        shop = login("shop", ShopMainActivity.class);
        openTab(shop, 3);
        list = find(shop.findViewById(R.id.xfpullLoadMoreRecyclerView), RecyclerView.class);
        waitUntil("the members", () -> column(list, R.id.xfname).size() == 6);
    }

    /**
     * The back button opens a popup, and choosing "分销会员" switches the same list to distributor
     * rows. Those rows keep the name in R.id.name instead of R.id.xfname, which is why the wait
     * reads a different column and expects five.
     */
    private void distributors() {
        members();
        shop.findViewById(R.id.back_btn_id).performClick();
        tapText(popup(), "分销会员");
        waitUntil("the distributors", () -> column(list, R.id.name).size() == 5);
    }

    /** What the list view does when the user reaches its end. */
    private static void loadMore(PullLoadMoreRecyclerView view) throws Exception {
        // Reads the library view's private "listener" field by reflection and calls onLoadMore on
        // it directly, as a scroll to the end would. If the library has no field of that name,
        // getDeclaredField throws NoSuchFieldException and the test fails.
        Field f = PullLoadMoreRecyclerView.class.getDeclaredField("listener");
        f.setAccessible(true);
        ((PullLoadMoreRecyclerView.PullLoadMoreListener) f.get(view)).onLoadMore();
        // Idling the main looper runs whatever the load posted, so the caller's next wait starts
        // from the settled request.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Looks up the distributor by Member_Id, the member it belongs to, not by the distributor
     * row's own Id.
     */
    private JsonObject distributor(int member) {
        return server.state.find("fxMembers", "Member_Id", member);
    }

    @Test
    public void consumerMembersAreCountedSearchedAndShown() {
        members();
        // The header counts all members before any search.
        assertEquals("共6个", text(shop, R.id.allcount));
        assertEquals(Arrays.asList("小林", "阿强", "糖糖", "老周", "小雨", "大白"), column(list, R.id.xfname));
        // A row's texts come out in order nickname, phone, login count, last login date, each
        // ended by a newline.
        assertTrue(texts(list).contains("小林\n13600000001\n42\n2024-06-18"));

        click(shop, R.id.print_tv_id3);
        ShopSearchActivity search = next(shop, ShopSearchActivity.class);
        // The search screen starts in phone mode. Submitting the term closes it and reloads the
        // list with only the matching member.
        assertEquals("手机号", text(search, R.id.back_btn_ids));
        type(search, R.id.seatceedit, "13600000006");
        click(search, R.id.print_tv_id1);
        assertTrue(search.isFinishing());
        waitForNames(list, R.id.xfname, "大白");
        // After the search the count drops to 1, and the term is echoed in searchwordhy.
        assertEquals("共1个", text(shop, R.id.allcount));
        assertEquals("13600000006", text(shop, R.id.searchwordhy));

        click(shop, R.id.print_tv_id3);
        search = next(shop, ShopSearchActivity.class);
        // Tapping the mode label opens a popup to switch the search field to nickname.
        click(search, R.id.back_btn_ids);
        tapText(popup(), "昵称");
        assertEquals("昵称", text(search, R.id.back_btn_ids));
        // A single character is enough for the nickname search, which returns the one member whose
        // nickname contains it.
        type(search, R.id.seatceedit, "糖");
        click(search, R.id.print_tv_id1);
        waitForNames(list, R.id.xfname, "糖糖");
        // searchimg clears the search, and the list goes back to all six members.
        click(shop, R.id.searchimg);
        waitUntil("everyone", () -> column(list, R.id.xfname).size() == 6);

        tapText(list, "大白");
        ShopCustomerInfoActivity info = next(shop, ShopCustomerInfoActivity.class);
        waitUntil("the member", () -> text(info, R.id.loginname).equals("大白"));
        assertEquals("13600000006", text(info, R.id.tel));
        assertEquals("白杨", text(info, R.id.name));
        assertEquals("男", text(info, R.id.sex));
        assertEquals("11", text(info, R.id.loginnum));
        assertEquals("2024-06-19 07:50:00", text(info, R.id.lastlogintime));
        assertEquals("上海市浦东新区张江路6号", text(info, R.id.address));
        assertEquals("60006", text(info, R.id.qq));
    }

    @Test
    public void aMemberWhoHasNeverLoggedInIsListedWithoutALoginDate() {
        // The member with Id 5 is changed before login: its last-login field is removed and its
        // login count set to 0.
        JsonObject never = server.state.find("shopMembers", "Id", 5);
        never.remove("LastLoginDate");
        never.addProperty("LoginTimes", 0);
        members();
        // With no date the row still ends in an empty date text, so its texts end "0\n" followed
        // by an empty line.
        assertEquals("小雨\n13600000005\n0\n", texts(row(list, "小雨")));
    }

    @Test
    public void distributorsByStatusApprovedAndTheirDownlines() {
        distributors();
        // rela1 is visible in distributor mode, and its count (allnum) is separate from the
        // consumer count (allcount).
        assertEquals(View.VISIBLE, shop.findViewById(R.id.rela1).getVisibility());
        assertEquals("共5个", text(shop, R.id.allnum));
        // The lin2 tab holds the one distributor whose approval is pending.
        click(shop, R.id.lin2);
        waitForNames(list, R.id.name, "糖糖");
        tapText(list, "审核");
        // dialogWith(R.id.time) picks the approval dialog by a view it contains.
        Dialog review = dialogWith(R.id.time);
        assertTrue(texts(root(review)).contains("糖糖\n13600000003"));
        tapText(root(review), "通过");
        // After "通过" the toast confirms, and the tab empties because the approved member no longer
        // belongs to it.
        waitUntil("approved", () -> toast().equals("审核通过") && column(list, R.id.name).isEmpty());
        // Looks through all fragments for the member-list fragment. If there are several, the last
        // one wins; if there is none, membersTab stays null and the assertion after the loop
        // throws.
        View membersTab = null;
        for (android.support.v4.app.Fragment f : shop.getSupportFragmentManager().getFragments()) {
            if (f instanceof net.miriria.wholesalermanager.fragment.ShopMemberListFragment) {
                membersTab = f.getView();
            }
        }
        assertEquals(View.VISIBLE, membersTab.findViewById(R.id.tips_id).getVisibility());
        // The approval is checked on the server too: member 3's Status is now "2".
        assertEquals("2", State.str(distributor(3), "Status"));
        // lin3 and lin4 are the two other status tabs; between them they hold the other four of
        // the five distributors.
        click(shop, R.id.lin3);
        waitForNames(list, R.id.name, "小林", "阿强", "糖糖", "老周");
        click(shop, R.id.lin4);
        waitForNames(list, R.id.name, "小雨");

        click(shop, R.id.lin1n);
        waitUntil("everyone", () -> column(list, R.id.name).size() == 5);
        View lin = row(list, "小林");
        // txt2 shows the size of the first-level downline ("一级2"). Tapping it opens a dialog with
        // its own pull-to-load list.
        assertEquals("一级2", ((TextView) lin.findViewById(R.id.txt2)).getText().toString());
        lin.findViewById(R.id.txt2).performClick();
        Dialog first = dialogWith(R.id.xfpullLoadMoreRecyclerView);
        assertEquals("一级分销商", ((TextView) first.findViewById(R.id.title)).getText().toString());
        RecyclerView firstList = find(first.findViewById(R.id.xfpullLoadMoreRecyclerView), RecyclerView.class);
        waitUntil("the first level", () -> column(firstList, R.id.name).equals(Arrays.asList("阿强", "糖糖")));
        // Both downline dialogs contain a view with the same id, so the first is dismissed before
        // the second-level one is opened and looked up.
        first.dismiss();
        row(list, "小林").findViewById(R.id.txt3).performClick();
        RecyclerView second = find(dialogWith(R.id.xfpullLoadMoreRecyclerView).findViewById(R.id.xfpullLoadMoreRecyclerView), RecyclerView.class);
        waitUntil("the second level", () -> column(second, R.id.name).equals(Arrays.asList("老周", "小雨")));
    }

    @Test
    public void distributorDetailSwitchesEnableAndRejects() {
        distributors();
        tapText(list, "阿强");
        ShopFenxiaoInfoActivity info = next(shop, ShopFenxiaoInfoActivity.class);
        assertEquals("阿强", text(info, R.id.loginname));
        // The detail formats the amount with two decimals. The lin block stays hidden for an
        // already approved distributor.
        assertEquals("45.00", text(info, R.id.price1));
        assertEquals("2024-03-12 15:00:00", text(info, R.id.lastlogintime));
        assertEquals(View.GONE, info.findViewById(R.id.lin).getVisibility());
        Switch enabled = info.findViewById(R.id.qyty);
        assertTrue(enabled.isChecked());
        // Turning the switch off sends a request; the toast and distributor 2's IsEnable of "0" on
        // the server confirm it.
        flip(enabled);
        waitUntil("disabled", () -> toast().equals("已禁用"));
        assertEquals("0", State.str(distributor(2), "IsEnable"));

        click(shop, R.id.lin2);
        waitForNames(list, R.id.name, "糖糖");
        tapText(list, "糖糖");
        ShopFenxiaoInfoActivity pending = next(shop, ShopFenxiaoInfoActivity.class);
        // For a pending distributor the lin block with the reject button is shown.
        assertEquals(View.VISIBLE, pending.findViewById(R.id.lin).getVisibility());
        click(pending, R.id.reset_tv_id);
        // Rejecting closes the detail and sets member 3's Status to "3".
        waitUntil("rejected", () -> toast().equals("已拒绝") && pending.isFinishing());
        assertEquals("3", State.str(distributor(3), "Status"));
    }

    @Test
    public void aNextPageThatFailedToLoadComesWithTheNextPull() throws Exception {
        // Adds twelve copies of member 6 with Ids 100 to 111 and nicknames "会员00" to "会员11",
        // giving 6 + 12 = 18 members: a first page of 10 and a second of 8.
        for (int i = 0; i < 12; i++) {
            JsonObject m = server.state.find("shopMembers", "Id", 6).deepCopy();
            m.addProperty("Id", 100 + i);
            m.addProperty("NickName", String.format("会员%02d", i));
            server.state.table("shopMembers").add(m);
        }
        shop = login("shop", ShopMainActivity.class);
        openTab(shop, 3);
        PullLoadMoreRecyclerView view = shop.findViewById(R.id.xfpullLoadMoreRecyclerView);
        list = find(view, RecyclerView.class);
        waitUntil("the first page", () -> list.getAdapter().getItemCount() == 10);
        // The second page is lost on the way, as on a broken network.
        server.route(TMServerApi.GetShopMemberListData, r -> new StubServer.Raw("text/html", "<html>".getBytes()));
        // This pull gets the HTML body and must leave the list at 10.
        loadMore(view);
        quiet();
        // Registering the customer routes again restores the member-list route that was replaced
        // above.
        new CustomerApi().register(server);
        loadMore(view);
        // The next pull must bring the same second page, reaching 18, which shows that the failed
        // page was requested again and not skipped.
        waitUntil("all eighteen", () -> list.getAdapter().getItemCount() == 18);
    }

    @Test
    public void pagingStopsAtTheLastPage() throws Exception {
        // Besides twelve extra members, adds twelve copies of distributor 2 with matching Id and
        // Member_Id 100 to 111. That makes 5 + 12 = 17 distributors: pages of 10 and 7.
        for (int i = 0; i < 12; i++) {
            JsonObject m = server.state.find("shopMembers", "Id", 6).deepCopy();
            m.addProperty("Id", 100 + i);
            m.addProperty("NickName", String.format("会员%02d", i));
            server.state.table("shopMembers").add(m);
            // Each copy keeps distributor 2's other fields, so the first-level count of the member
            // tapped below grows from 2 to 14.
            JsonObject d = distributor(2).deepCopy();
            d.addProperty("Id", 100 + i);
            d.addProperty("Member_Id", 100 + i);
            server.state.table("fxMembers").add(d);
        }
        shop = login("shop", ShopMainActivity.class);
        openTab(shop, 3);
        PullLoadMoreRecyclerView view = shop.findViewById(R.id.xfpullLoadMoreRecyclerView);
        list = find(view, RecyclerView.class);
        shop.findViewById(R.id.back_btn_id).performClick();
        tapText(popup(), "分销会员");
        waitUntil("the first page", () -> list.getAdapter().getItemCount() == 10);
        assertEquals("共17个", text(shop, R.id.allnum));
        loadMore(view);
        waitUntil("the second page", () -> list.getAdapter().getItemCount() == 17);
        loadMore(view);
        // A pull after the last page adds nothing and shows the "加载完成" toast.
        assertEquals("加载完成", toast());

        // lin1n reloads all distributors from the first page, dropping the appended rows back to
        // 10.
        click(shop, R.id.lin1n);
        waitUntil("the first page again", () -> list.getAdapter().getItemCount() == 10);
        row(list, "小林").findViewById(R.id.txt2).performClick();
        PullLoadMoreRecyclerView lower = dialogWith(R.id.xfpullLoadMoreRecyclerView).findViewById(R.id.xfpullLoadMoreRecyclerView);
        // The downline dialog pages the same way: 10 rows first, then the remaining 4.
        waitUntil("ten of fourteen", () -> find(lower, RecyclerView.class).getAdapter().getItemCount() == 10);
        loadMore(lower);
        waitUntil("all fourteen", () -> find(lower, RecyclerView.class).getAdapter().getItemCount() == 14);
        // Lets the second page's posted work finish before the final pull, so that pull starts
        // from the last page.
        shadowOf(Looper.getMainLooper()).idle();
        loadMore(lower);
        assertEquals("加载完成", toast());
        // After settle the dialog still holds 14 rows: the end-of-list pull appended nothing.
        settle(200);
        assertEquals(14, find(lower, RecyclerView.class).getAdapter().getItemCount());
    }
}
