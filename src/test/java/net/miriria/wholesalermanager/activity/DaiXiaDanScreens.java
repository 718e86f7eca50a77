package net.miriria.wholesalermanager.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;

import net.miriria.cornermark.CornerMarkView;
import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.ScreenTest;
import net.miriria.wholesalermanager.activity.order.ProductActivity;
import net.miriria.wholesalermanager.api.TMServerApi;
import net.miriria.wholesalermanager.stubserver.State;
import net.miriria.wholesalermanager.util.RetrofitUtil;

import okhttp3.OkHttpClient;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * Steps the behalf-order tests share: the way in from the home menu, moving between the screens
 * (the screen left is paused and resumed again, results handed back), dialogs and lists.
 */
public abstract class DaiXiaDanScreens extends ScreenTest {

    /** The behalf-order screen keeps its order in static fields; each test starts afresh. */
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
        Activity main = loginAs(user, homeScreen);
        home = main;
        View[] cell = new View[1];
        waitUntil("the 代下单 menu entry", () -> (cell[0] = menuCell(main.getWindow().getDecorView(), "代下单")) != null);
        ((View) cell[0].getParent()).performClick();
        ActivityController<DaiXiaDanActivity> order = nextController(main, DaiXiaDanActivity.class);
        waitUntil("the order", () -> shown(order.get(), R.id.zhifu_type_id1).length() > 0);
        quiet();
        return order;
    }

    protected static <T extends Activity> T loginAs(String user, Class<T> expected) {
        LoginActivity login = openLogin();
        // The splash may have opened the login screen a second time; that start is not the user's.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        type(login, R.id.user_et_id, user);
        type(login, R.id.pass_et_id, "123456");
        click(login, R.id.login_tv_id);
        return next(login, expected);
    }

    /** The next screen the activity starts, created and resumed; the activity is paused. */
    protected static <T extends Activity> ActivityController<T> nextController(Activity from, Class<T> expected) {
        Intent[] started = new Intent[1];
        waitUntil("the next screen after " + from.getClass().getSimpleName(),
                () -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertEquals(expected.getName(), started[0].getComponent().getClassName());
        return Robolectric.buildActivity(expected, started[0]).setup();
    }

    /** The screen that was left shows again (the one on top has finished) and loads. */
    protected static <T extends Activity> T backTo(ActivityController<T> screen) {
        screen.pause().resume();
        quiet();
        return screen.get();
    }

    /**
     * Waits until no request is on its way and the answers are shown. The order screen answers
     * some answers with more requests (a freight quote after each reload), and an earlier quote
     * that comes late would write over the one the user asked for.
     */
    protected static void quiet() {
        OkHttpClient client = (OkHttpClient) RetrofitUtil.newInstance().getRetrofit().callFactory();
        waitUntil("the requests answered", () -> client.dispatcher().runningCallsCount() == 0
                && client.dispatcher().queuedCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
        waitUntil("the requests answered", () -> client.dispatcher().runningCallsCount() == 0
                && client.dispatcher().queuedCallsCount() == 0);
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

    static View menuCell(View view, String title) {
        if (view instanceof CornerMarkView && view.isShown()) {
            try {
                Field f = CornerMarkView.class.getDeclaredField("title");
                f.setAccessible(true);
                if (title.equals(f.get(view))) {
                    return view;
                }
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e);
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = menuCell(((ViewGroup) view).getChildAt(i), title);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Picks the customer in the customer picker that 订货商 opens. */
    protected static DaiXiaDanActivity pickCustomer(ActivityController<DaiXiaDanActivity> screen, String name) {
        click(screen.get(), R.id.dinghuo);
        ActivityController<ChooeseDingHuoActivity> picker = nextController(screen.get(), ChooeseDingHuoActivity.class);
        Dialog list = waitForDialog(name);
        tapItem((ListView) list.findViewById(R.id.lv_contact), name);
        assertEquals(true, picker.get().isFinishing());
        DaiXiaDanActivity order = backTo(screen);
        waitUntil("the customer's order", () -> shown(order, R.id.dinghuo).equals(name) && shown(order, R.id.zhifu_type_id1).length() > 0);
        return order;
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
        View row = rowWith(products.findViewById(R.id.class_content_id), name);
        assertNotNull("no product row " + name + " in " + texts(products), row);
        row.findViewById(R.id.addra).performClick();
        waitUntil("the cart count " + cartCount, () -> shown(products, R.id.gou_wu_che).equals(cartCount));
    }

    /** The list row (a child of a RecyclerView or ListView) that shows the text. */
    protected static View rowWith(View root, String text) {
        if (root instanceof RecyclerView || root instanceof ListView) {
            ViewGroup list = (ViewGroup) root;
            for (int i = 0; i < list.getChildCount(); i++) {
                if (texts(list.getChildAt(i)).contains(text)) {
                    return list.getChildAt(i);
                }
            }
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = rowWith(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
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

    /** Taps the view under root that shows exactly that text (or the clickable view it is in). */
    protected static void tapText(View root, String text) {
        View v = withText(root, text);
        assertNotNull("nothing shows " + text + " in " + texts(root), v);
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static View withText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = withText(((ViewGroup) root).getChildAt(i), text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    /** The showing dialog whose texts contain that text. */
    protected static Dialog waitForDialog(String text) {
        Dialog[] found = new Dialog[1];
        waitUntil("a dialog with " + text, () -> {
            List<Dialog> shown = ShadowDialog.getShownDialogs();
            for (int i = shown.size() - 1; i >= 0; i--) {
                if (shown.get(i).isShowing() && texts(shown.get(i).getWindow().getDecorView()).contains(text)) {
                    found[0] = shown.get(i);
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** The showing dialog that holds a view of that id. */
    protected static Dialog waitForDialogWith(int id) {
        Dialog[] found = new Dialog[1];
        waitUntil("a dialog with view " + id, () -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d.isShowing() && d.findViewById(id) != null) {
                    found[0] = d;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Whether a showing dialog shows that text. */
    protected static boolean waitsWith(String text) {
        shadowOf(Looper.getMainLooper()).idle();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && texts(d.getWindow().getDecorView()).contains(text)) {
                return true;
            }
        }
        return false;
    }

    /** Answers the question dialog that shows the text with its positive button. */
    protected static void confirm(String text) {
        Dialog d = waitForDialog(text);
        if (d instanceof android.support.v7.app.AlertDialog) {
            ((android.support.v7.app.AlertDialog) d).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        } else {
            ((AlertDialog) d).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String shown(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The payable amount the order screen shows. */
    protected static String payable(DaiXiaDanActivity order) {
        return shown(order, R.id.yingfu_price);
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
        return call(user, pathAndQuery, null);
    }

    /** A form POST to the server as the user (fields "a=1&b=2"), answered as text. */
    protected String tell(String user, String path, String form) {
        return call(user, path, form);
    }

    private String call(String user, String path, String form) {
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
            try (InputStream in = c.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) > 0) {
                    out.write(buf, 0, n);
                }
                return new String(out.toByteArray(), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /** A page of the server (no token), as text. */
    protected static String page(String url) {
        try (InputStream in = new URL(url).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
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
