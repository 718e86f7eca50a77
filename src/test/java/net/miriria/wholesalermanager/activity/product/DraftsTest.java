/*
 * Tests the 代下单 drafts flow against the stub server. Each test builds carts and drafts through the
 * helper methods and screens of DaiXiaDanScreens, then checks two things: what the screens show,
 * polled with waitUntil, and what `server.state` holds. The list helpers at the end read the
 * drafts screen's RecyclerView adapter, so rows that are not laid out are still counted.
 */
package net.miriria.wholesalermanager.activity.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.activity.DaiXiaDanActivity;
import net.miriria.wholesalermanager.activity.DaiXiaDanScreens;
import net.miriria.wholesalermanager.activity.MainActivity;
import net.miriria.wholesalermanager.activity.ShopMainActivity;
import net.miriria.wholesalermanager.stubserver.State;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** 代下单 drafts: saved from the order screen, listed, searched, sorted, opened and deleted. */
@Config(qualifiers = "w360dp-h4000dp")
public class DraftsTest extends DaiXiaDanScreens {

    @Test
    public void anOrderIsSavedAsADraftOpenedAgainAndSubmitted() {
        inCart("shop", 1, 201, 0, 2);
        ActivityController<DaiXiaDanActivity> screen = openBehalfOrder("shop", ShopMainActivity.class);
        // The customer is picked on the order screen, so the line put in the cart above for user 1
        // is expected to show as the payable amount.
        DaiXiaDanActivity order = pickCustomer(screen, "杭州好邻居超市");
        waitUntil("the line", () -> payable(order).equals("￥19.00"));
        type(order, R.id.remark_id1, "周五送货");
        click(order, R.id.cun_cao_gao);
        // Saving a draft is expected to do four things: toast 保存成功, show the no-product view,
        // clear the remark and move the cart.
        waitUntil("the draft saved", () -> toast().equals("保存成功") && order.findViewById(R.id.no_proudect).isShown());
        assertEquals("", text(order, R.id.remark_id1));
        // The draft's Id is read from the first row of the server's behalfOrders table, so this
        // assumes no draft existed before.
        int draft = server.state.rows("behalfOrders").get(0).get("Id").getAsInt();
        assertEquals("周五送货", State.str(server.state.rows("behalfOrders").get(0), "OrderRemark"));
        // The cart line moves from the live cart (0) to the cart keyed by the new draft's Id.
        assertTrue(cart(1, 0).isEmpty());
        assertEquals(1, cart(1, draft).size());

        click(order, R.id.print_tv_id);
        ActivityController<DraftsActivity> drafts = nextController(order, DraftsActivity.class);
        waitUntil("the draft listed", () -> texts(drafts.get()).contains("杭州好邻居超市"));
        assertTrue(texts(drafts.get()).contains("19"));
        // Tapping the customer's name opens the draft on the order screen; the drafts screen
        // finishes and control returns to the order screen's controller.
        tapText(drafts.get().findViewById(R.id.swipe_refresh_recycler_view_id), "杭州好邻居超市");
        assertTrue(drafts.get().isFinishing());
        backTo(screen);
        waitUntil("the draft's order", () -> payable(order).equals("￥19.00") && text(order, R.id.remark_id1).equals("周五送货"));

        submitWith(order, "现金");
        // Submitting an opened draft removes it from behalfOrders. Its remark then shows on the
        // last row of the orders table.
        waitUntil("the order placed", () -> server.state.rows("behalfOrders").isEmpty());
        assertTrue(cart(1, draft).isEmpty());
        assertEquals("周五送货", State.str(server.state.rows("orders").get(server.state.rows("orders").size() - 1), "OrderRemark"));
    }

    @Test
    public void draftsArePagedByTenSortedByAmountSearchedAndDeleted() {
        // Eleven drafts are saved directly on the server for user 2 and one for user 1, twelve in
        // all. With pages of ten, the first load shows 10 rows and the pull-up shows 12.
        for (int i = 0; i < 11; i++) {
            inCart("dealer", 2, 201, 0, 1);
            tell("dealer", "/api/am/order/CreateBehalfOrder", "Id=0&CGUserId=2&CGName=%E5%AE%81%E6%B3%A2%E4%BE%BF%E6%B0%91%E5%B0%8F%E5%8D%96%E9%83%A8");
        }
        inCart("dealer", 1, 201, 0, 2);
        tell("dealer", "/api/am/order/CreateBehalfOrder", "Id=0&CGUserId=1&CGName=%E6%9D%AD%E5%B7%9E%E5%A5%BD%E9%82%BB%E5%B1%85%E8%B6%85%E5%B8%82");
        DaiXiaDanActivity order = openBehalfOrder("dealer", MainActivity.class).get();
        click(order, R.id.print_tv_id);
        DraftsActivity drafts = nextController(order, DraftsActivity.class).get();
        waitUntil("the first page", () -> rows(drafts) == 10);
        drafts.onPullUpData();
        waitUntil("the second page", () -> rows(drafts) == 12);

        // Sorting by amount reloads from the first page, so the row count drops back to 10. A
        // second click reverses the order.
        click(drafts, R.id.jine);
        waitUntil("the cheapest first", () -> rows(drafts) == 10 && first(drafts).contains("宁波便民小卖部"));
        click(drafts, R.id.jine);
        waitUntil("the dearest first", () -> rows(drafts) == 10 && first(drafts).contains("杭州好邻居超市"));

        EditText search = drafts.findViewById(R.id.et_search);
        search.setText("杭州");
        search.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // The search for 杭州 is expected to match only the user 1 draft.
        waitUntil("the draft found", () -> rows(drafts) == 1);
        tapText(drafts.findViewById(R.id.swipe_refresh_recycler_view_id), "删除");
        waitUntil("the draft deleted", () -> toast().equals("删除成功") && rows(drafts) == 0);
        // Deleting one of the twelve drafts leaves 11 on the server. The cart lines of user 1 are
        // deleted with it.
        assertEquals(11, server.state.rows("behalfOrders").size());
        assertTrue(server.state.where("behalfCart", l -> State.num(l, "CGUserId") == 1).isEmpty());
    }

    private static RecyclerView list(DraftsActivity drafts) {
        return find(drafts.findViewById(R.id.swipe_refresh_recycler_view_id), RecyclerView.class);
    }

    private static int rows(DraftsActivity drafts) {
        RecyclerView list = list(drafts);
        // The helper returns -1 while the list or its adapter is not yet built, so a waitUntil on
        // a count keeps polling instead of throwing.
        return list == null || list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    private static String first(DraftsActivity drafts) {
        // Reads the text of the first child view, the top row on screen, rather than the first
        // adapter item.
        return texts(list(drafts).getChildAt(0));
    }
}
