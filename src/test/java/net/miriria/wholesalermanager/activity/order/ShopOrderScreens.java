package net.miriria.wholesalermanager.activity.order;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.ScreenTest;
import net.miriria.wholesalermanager.activity.LoginActivity;
import net.miriria.wholesalermanager.activity.ShopMainActivity;
import net.miriria.wholesalermanager.fragment.ShopFragment2s;
import net.miriria.wholesalermanager.stubserver.ShopOrderApi;
import net.miriria.wholesalermanager.util.RxBus;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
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
        Field bus = RxBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    /**
     * Logs in as the shop and opens the orders tab (tab 1), waiting for its first page. The
     * splash's own timer may open the login screen a second time while the first login is under
     * way (a slow first start); that second start is passed over.
     */
    protected View openOrders() {
        LoginActivity login = openLogin();
        type(login, R.id.user_et_id, "shop");
        type(login, R.id.pass_et_id, "123456");
        click(login, R.id.login_tv_id);
        Intent[] home = new Intent[1];
        waitUntil("the shop back office", () -> {
            Intent started;
            while (home[0] == null && (started = shadowOf(login).getNextStartedActivity()) != null) {
                if (started.getComponent().getClassName().equals(ShopMainActivity.class.getName())) {
                    home[0] = started;
                }
            }
            return home[0] != null;
        });
        shop = launch(home[0], ShopMainActivity.class);
        openTab(shop, 1);
        for (Fragment f : shop.getSupportFragmentManager().getFragments()) {
            if (f instanceof ShopFragment2s) {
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

    /** Taps the view showing exactly this text (or its nearest clickable parent). */
    protected static void tapText(View root, String text) {
        View v = find(root, text);
        assertNotNull("no \"" + text + "\" in " + texts(root), v);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The shown view with exactly this text, or null. */
    protected static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The drop-down shown last (type and search-field pickers). */
    protected static View popup() {
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("no drop-down", p);
        return p.getContentView();
    }

    /** The dialog on screen that shows this text, or null. */
    protected static Dialog dialogWith(String text) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && texts(d.getWindow().getDecorView()).contains(text)) {
                return d;
            }
        }
        return null;
    }

    protected static View waitForDialog(String text) {
        waitUntil("a dialog with " + text, () -> dialogWith(text) != null);
        return dialogWith(text).getWindow().getDecorView();
    }

    /** Answers the confirmation that asks this question with 确定. */
    protected static void confirm(String question) {
        waitForDialog(question);
        ((AlertDialog) dialogWith(question)).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    protected static boolean shows(Activity a, int id) {
        View v = a.findViewById(id);
        return v != null && v.isShown();
    }

    protected JsonObject order(int id) {
        return server.state.find(ShopOrderApi.ORDERS, "Id", id);
    }

    protected JsonObject afterSale(int id) {
        return server.state.find(ShopOrderApi.AFTER_SALES, "id", id);
    }

    /** The stock of a product style in a warehouse (products[].Styles[].Stock). */
    protected double stock(int styleId, int warehouseId) {
        for (JsonObject p : server.state.rows("products")) {
            for (JsonElement s : p.getAsJsonArray("Styles")) {
                if (s.getAsJsonObject().get("Id").getAsInt() == styleId) {
                    return s.getAsJsonObject().getAsJsonObject("Stock").get(String.valueOf(warehouseId)).getAsDouble();
                }
            }
        }
        throw new AssertionError("no style " + styleId);
    }

    /** The Done text of the newest record of a log list. */
    protected static String lastLog(JsonObject record, String key) {
        JsonArray log = record.getAsJsonArray(key);
        return log.get(log.size() - 1).getAsJsonObject().get("Done").getAsString();
    }
}
