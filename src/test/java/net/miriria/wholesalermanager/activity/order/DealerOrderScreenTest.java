package net.miriria.wholesalermanager.activity.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerImpl;
import android.widget.TextView;

import com.google.gson.JsonObject;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.ScreenTest;
import net.miriria.wholesalermanager.activity.LoginActivity;
import net.miriria.wholesalermanager.activity.MainActivity;
import net.miriria.wholesalermanager.stubserver.OrderApi;
import net.miriria.wholesalermanager.stubserver.StubServer;

import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.List;

/** Base of the dealer order tests: steps they share: the way in, popups, dialogs, the server's orders. */
public abstract class DealerOrderScreenTest extends ScreenTest {

    /** Logs the dealer in (from the launcher) and opens the orders tab with its first page. */
    protected static MainActivity ordersTab() {
        // The orders tab keeps its list type and filters in MainActivity's static fields.
        MainActivity.orderFlag = "1";
        MainActivity.tag = "-1";
        OrderInfoActivity.flag = false;
        LoginActivity login = openLogin();
        // The splash may have opened the login screen a second time; that start is not the user's.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        type(login, R.id.user_et_id, "dealer");
        type(login, R.id.pass_et_id, "123456");
        click(login, R.id.login_tv_id);
        MainActivity main = next(login, MainActivity.class);
        openTab(main, 1);
        waitUntil("the order list", () -> texts(main).contains("PF2100000001"));
        return main;
    }

    /** The list type stays in MainActivity's static fields; the next tests start from 订货单. */
    @After
    public void backToTheOrderList() {
        MainActivity.orderFlag = "1";
        OrderInfoActivity.flag = false;
    }

    /** The view with that id in the popup window shown last (type and search pickers). */
    protected static View popupView(Context context, int id) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        ShadowWindowManagerImpl shadow = Shadow.extract((WindowManagerImpl) wm);
        List<View> views = shadow.getViews();
        for (int i = views.size() - 1; i >= 0; i--) {
            View v = views.get(i).findViewById(id);
            if (v != null && v.isShown()) {
                return v;
            }
        }
        fail("no popup shows view " + id);
        return null;
    }

    protected static boolean popupShows(Context context, int id) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        ShadowWindowManagerImpl shadow = Shadow.extract((WindowManagerImpl) wm);
        for (View root : shadow.getViews()) {
            View v = root.findViewById(id);
            if (v != null && v.isShown()) {
                return true;
            }
        }
        return false;
    }

    /** The shown dialog whose texts contain that text. */
    protected static Dialog dialogWith(String text) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && texts(d.getWindow().getDecorView()).contains(text)) {
                return d;
            }
        }
        return null;
    }

    protected static Dialog waitForDialog(String text) {
        final Dialog[] found = new Dialog[1];
        waitUntil("a dialog with " + text, () -> (found[0] = dialogWith(text)) != null);
        return found[0];
    }

    /** Confirms the question dialog showing that text. */
    protected static void confirm(String text) {
        Dialog d = waitForDialog(text);
        ((AlertDialog) d).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the view under root that shows exactly that text (or the row it is in). */
    protected static void tapText(View root, String text) {
        View v = withText(root, text);
        assertNotNull("nothing shows " + text, v);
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

    /** Lets the screen load and closes the alert that the print data request gives while the server has no print data. */
    protected static void settleDetail(Activity screen) {
        settle(300);
        Dialog d = dialogWith("服务器异常");
        if (d != null) {
            d.dismiss();
        }
    }

    protected static String shown(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static boolean visible(Activity activity, int id) {
        return activity.findViewById(id).isShown();
    }

    /** Opens the order of that row of the list (its number with the marks) and waits for its details. */
    protected static ActivityController<OrderInfoActivity> openOrder(MainActivity main, String number) {
        RecyclerView list = ((PullLoadMoreRecyclerView) main.findViewById(R.id.pullLoadMoreRecyclerView)).getRecyclerView();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView shown = list.getChildAt(i).findViewById(R.id.company_tv_id);
            if (shown.getText().toString().startsWith(number)) {
                list.getChildAt(i).findViewById(R.id.container_ll_id).performClick();
            }
        }
        ActivityController<OrderInfoActivity> detail = nextController(main, OrderInfoActivity.class);
        waitUntil("the details of " + number, () -> shown(detail.get(), R.id.order_num_tv_id).startsWith(number));
        settleDetail(detail.get());
        return detail;
    }

    /** The next screen the activity starts, launched as the system would, with its controller. */
    protected static <T extends Activity> ActivityController<T> nextController(Activity from, Class<T> expected) {
        final Intent[] started = new Intent[1];
        waitUntil("the next screen after " + from.getClass().getSimpleName(),
                () -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertEquals(expected.getName(), started[0].getComponent().getClassName());
        return Robolectric.buildActivity(expected, started[0]).setup();
    }

    /** Back on a screen after another one closed: it pauses and resumes. */
    protected static <T extends Activity> T backTo(ActivityController<T> screen) {
        screen.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        return screen.get();
    }

    /** The server's order with that number. */
    protected static JsonObject order(StubServer server, String number) {
        return server.state.find("orders", "OrderMNumber", number);
    }

    /** The stock of a style in a warehouse as the server holds it. */
    protected static double stock(StubServer server, int styleId, int warehouseId) {
        for (JsonObject p : server.state.rows("products")) {
            for (com.google.gson.JsonElement s : p.getAsJsonArray("Styles")) {
                if (s.getAsJsonObject().get("Id").getAsInt() == styleId) {
                    return s.getAsJsonObject().getAsJsonObject("Stock").get(String.valueOf(warehouseId)).getAsDouble();
                }
            }
        }
        throw new AssertionError("no style " + styleId);
    }

    /** The texts of the order's operation log on the server. */
    protected static String log(StubServer server, String number) {
        return order(server, number).getAsJsonArray("OrderOperaterecord").toString();
    }

    protected static void restate(StubServer server, JsonObject order) {
        OrderApi.restate(server.state, order);
    }
}
