package net.miriria.wholesalermanager.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;

import com.google.gson.JsonObject;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.ScreenTest;
import net.miriria.wholesalermanager.activity.order.ProductActivity;
import net.miriria.wholesalermanager.activity.order.SelectAddressActivity;
import net.miriria.wholesalermanager.api.TMServerApi;
import net.miriria.wholesalermanager.stubserver.State;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * Steps the behalf-order tests share: the way in from the home menu, moving between the screens
 * (the screen left is paused and resumed again, results handed back), dialogs and lists.
 */
public abstract class DaiXiaDanScreens extends ScreenTest {

    /**
     * The behalf-order screen keeps its order in static fields; each test starts afresh (other
     * screens set them too: the address screens of the account tests choose customer 1).
     */
    @Before
    @After
    public void leaveTheOrder() {
        DaiXiaDanActivity.uid = 0;
        DaiXiaDanActivity.DraftsId = 0;
        DaiXiaDanActivity.sankeFlag = false;
        DaiXiaDanActivity.addressflag = true;
        DaiXiaDanActivity.mScanlist.clear();
        DaiXiaDanActivity.map.clear();
        ChooeseDingHuoActivity.uuidflag = false;
        HuoZhanActivity.huozhanbean = new net.miriria.wholesalermanager.bean.HuoZhanBean();
    }

    /** The home screen the last test logged in to. */
    protected static Activity home;

    /** Logs in (from the launcher) and opens 代下单 from the home menu, as the walk-in customer. */
    protected static ActivityController<DaiXiaDanActivity> openBehalfOrder(String user, Class<? extends Activity> homeScreen) {
        Activity main = login(user, homeScreen);
        home = main;
        tapMenu(main, "代下单");
        ActivityController<DaiXiaDanActivity> order = nextController(main, DaiXiaDanActivity.class);
        waitUntil("the order", () -> text(order.get(), R.id.zhifu_type_id1).length() > 0);
        quiet();
        return order;
    }

    /** The screen that was left shows again (the one on top has finished) and loads. */
    protected static <T extends Activity> T backTo(ActivityController<T> screen) {
        screen.pause().resume();
        quiet();
        return screen.get();
    }

    /**
     * The screen started for a result from that activity, with the request code it was started
     * with; hand its answer back with {@link #answer}.
     */
    protected static <T extends Activity> ActivityController<T> nextForResult(Activity from, Class<T> expected, Intent[] request) {
        ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        waitUntil("the screen started for a result", () -> (started[0] = shadowOf(from).getNextStartedActivityForResult()) != null);
        assertEquals(expected.getName(), started[0].intent.getComponent().getClassName());
        request[0] = started[0].intent;
        // The same start is also the next started activity; it is taken here.
        shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(expected, started[0].intent).setup();
    }

    /** The finished screen's result goes to the one that started it, which then shows again. */
    protected static <T extends Activity> T answer(Activity finished, Intent request, ActivityController<T> screen) {
        ShadowActivity done = shadowOf(finished);
        shadowOf(screen.get()).receiveResult(request, done.getResultCode(), done.getResultIntent());
        return backTo(screen);
    }

    /** Picks the customer in the customer picker that 订货商 opens. */
    protected static DaiXiaDanActivity pickCustomer(ActivityController<DaiXiaDanActivity> screen, String name) {
        click(screen.get(), R.id.dinghuo);
        ActivityController<ChooeseDingHuoActivity> picker = nextController(screen.get(), ChooeseDingHuoActivity.class);
        Dialog list = waitForDialog(name);
        tapItem((ListView) list.findViewById(R.id.lv_contact), name);
        assertEquals(true, picker.get().isFinishing());
        DaiXiaDanActivity order = backTo(screen);
        waitUntil("the customer's order", () -> text(order, R.id.dinghuo).equals(name) && text(order, R.id.zhifu_type_id1).length() > 0);
        return order;
    }

    /** Picks the address that shows that text in the picker that 收货地址 opens. */
    protected static void pickAddress(ActivityController<DaiXiaDanActivity> screen, String address) {
        click(screen.get(), R.id.select_add_id);
        Intent[] request = new Intent[1];
        ActivityController<SelectAddressActivity> select = nextForResult(screen.get(), SelectAddressActivity.class, request);
        waitUntil("the addresses", () -> texts(select.get()).contains(address));
        tapItem((ListView) select.get().findViewById(R.id.list_view_id), address);
        answer(select.get(), request[0], screen);
    }

    /** Chooses the delivery method in the list that 配送方式 opens. */
    protected static void chooseDelivery(DaiXiaDanActivity order, String method) {
        quiet();
        click(order, R.id.peisong);
        tapText(waitForDialog(method).getWindow().getDecorView(), method);
    }

    /** From the order screen to the product picker, its products listed. */
    protected static ActivityController<ProductActivity> openProducts(DaiXiaDanActivity order) {
        click(order, R.id.chose_product);
        ActivityController<ProductActivity> products = nextController(order, ProductActivity.class);
        waitUntil("the products", () -> texts(products.get()).contains("果园橙汁1L"));
        return products;
    }

    /** Taps "+" on the product row showing that name and waits for the cart count. */
    protected static void add(ProductActivity products, String name, String cartCount) {
        View row = row(products.findViewById(R.id.class_content_id), name);
        assertNotNull("no product row " + name + " in " + texts(products), row);
        row.findViewById(R.id.addra).performClick();
        waitUntil("the cart count " + cartCount, () -> text(products, R.id.gou_wu_che).equals(cartCount));
    }

    /** Taps the item of an AdapterView (grid, list) that shows that text. */
    protected static void tapItem(AdapterView<?> view, String text) {
        for (int i = 0; i < view.getChildCount(); i++) {
            if (texts(view.getChildAt(i)).contains(text)) {
                int position = view.getFirstVisiblePosition() + i;
                view.performItemClick(view.getChildAt(i), position, view.getItemIdAtPosition(position));
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        fail("no item " + text + " in " + texts(view));
    }

    /** Whether a showing dialog shows that text. */
    protected static boolean waitsWith(String text) {
        shadowOf(Looper.getMainLooper()).idle();
        return dialogWith(text) != null;
    }

    /** The payable amount the order screen shows. */
    protected static String payable(DaiXiaDanActivity order) {
        return text(order, R.id.yingfu_price);
    }

    /** The lines of the server's live cart (orderId 0) or draft for the buyer. */
    protected List<JsonObject> cart(int buyer, int orderId) {
        return server.state.where("behalfCart", l -> State.num(l, "CGUserId") == buyer && State.num(l, "OrderId") == orderId);
    }

    /**
     * Puts a product in the user's cart for the buyer through the server (AddBehalfOrderProduct),
     * as the picker does: unitEntry 0 is the product's own unit.
     */
    protected void inCart(String user, int buyer, int styleId, int unitEntry, double count) {
        ask(user, TMServerApi.GetAddBehalf + "?CGUserId=" + buyer + "&CloudStyleId=" + styleId + "&Unit_Id=" + unitEntry + "&Num=" + count);
    }

    /** A GET to the server as the user, answered as text. */
    protected String ask(String user, String pathAndQuery) {
        return callAs(user, pathAndQuery, null);
    }

    /** A form POST to the server as the user (fields "a=1&b=2"), answered as text. */
    protected String tell(String user, String path, String form) {
        return callAs(user, path, form);
    }

    private String callAs(String user, String path, String form) {
        try {
            String token = server.state.issueToken(server.state.find("accounts", "UserName", user));
            HttpURLConnection c = (HttpURLConnection) new URL(server.url() + path).openConnection();
            c.setRequestProperty("pftoken", token);
            if (form != null) {
                c.setRequestMethod("POST");
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
            }
            return read(c.getInputStream());
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /** The pay option chosen in the dialog that 提交 opens, then confirmed. */
    protected static void submitWith(DaiXiaDanActivity order, String option) {
        quiet();
        click(order, R.id.ti_jiao);
        Dialog pay = waitForDialog("选择支付方式");
        tapItem((GridView) pay.findViewById(R.id.grid_view_id1), option);
        pay.findViewById(R.id.sureok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected JsonObject order(String number) {
        return server.state.find("orders", "OrderMNumber", number);
    }
}
