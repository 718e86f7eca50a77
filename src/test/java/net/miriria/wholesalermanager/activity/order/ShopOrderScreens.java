package net.miriria.wholesalermanager.activity.order;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.ScreenTest;
import net.miriria.wholesalermanager.activity.ShopMainActivity;
import net.miriria.wholesalermanager.fragment.ShopOrderListFragment;
import net.miriria.wholesalermanager.stubserver.ShopOrderApi;

import org.junit.Before;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The way into the shop orders tab and what its screens show, for the shop order tests. */
public abstract class ShopOrderScreens extends ScreenTest {
    protected ShopMainActivity shop;
    protected View orders;

    /** A fresh app start: the orders tab opens on the order list; no search listener is left. */
    @Before
    public void freshStart() throws Exception {
        ShopMainActivity.orderFlag = "1";
        ShopMainActivity.tag = "-1";
        newEventBus();
    }

    /** Logs in as the shop and opens the orders tab (tab 1), waiting for its first page. */
    protected View openOrders() {
        shop = login("shop", ShopMainActivity.class);
        openTab(shop, 1);
        for (Fragment f : shop.getSupportFragmentManager().getFragments()) {
            if (f instanceof ShopOrderListFragment) {
                orders = f.getView();
            }
        }
        assertNotNull(orders);
        waitUntil("the first page of orders", () -> list().getAdapter() != null && list().getAdapter().getItemCount() > 0);
        return orders;
    }

    /** Opens the detail of an order by tapping its row in the list. */
    protected ShopOrderInfoActivity1 openOrder(String orderNumber) {
        openOrders();
        tapRow(orderNumber);
        ShopOrderInfoActivity1 detail = next(shop, ShopOrderInfoActivity1.class);
        waitUntil("the order " + orderNumber, () -> text(detail, R.id.order_num_tv_id).equals(orderNumber));
        return detail;
    }

    protected RecyclerView list() {
        return ((PullLoadMoreRecyclerView) orders.findViewById(R.id.pullLoadMoreRecyclerView)).getRecyclerView();
    }

    /** The texts of every row of the list (each scrolled into view). */
    protected List<String> rows() {
        RecyclerView rv = list();
        List<String> rows = new ArrayList<>();
        int n = rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
        for (int i = 0; i < n; i++) {
            RecyclerView.ViewHolder h = holder(rv, i);
            rows.add(h == null ? "" : texts(h.itemView));
        }
        return rows;
    }

    /** The first line of each row: the order number. */
    protected List<String> numbers() {
        List<String> numbers = new ArrayList<>();
        for (String row : rows()) {
            numbers.add(row.split("\n")[0]);
        }
        return numbers;
    }

    protected void waitForRows(String... expected) {
        List<String> want = Arrays.asList(expected);
        waitUntil("the rows " + want, () -> numbers().equals(want));
    }

    private static RecyclerView.ViewHolder holder(RecyclerView rv, int position) {
        rv.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return rv.findViewHolderForAdapterPosition(position);
    }

    protected void tapRow(String text) {
        RecyclerView rv = list();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder h = holder(rv, i);
            if (h != null && texts(h.itemView).contains(text)) {
                h.itemView.findViewById(R.id.container_ll_id).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no row with " + text + " in " + rows());
    }

    protected static void tap(View root, int id) {
        View v = root.findViewById(id);
        assertNotNull("no view " + id, v);
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected JsonObject order(int id) {
        return server.state.find(ShopOrderApi.ORDERS, "Id", id);
    }

    protected JsonObject afterSale(int id) {
        return server.state.find(ShopOrderApi.AFTER_SALES, "id", id);
    }

    /** The Done text of the newest record of a log list. */
    protected static String lastLog(JsonObject record, String key) {
        JsonArray log = record.getAsJsonArray(key);
        return log.get(log.size() - 1).getAsJsonObject().get("Done").getAsString();
    }
}
