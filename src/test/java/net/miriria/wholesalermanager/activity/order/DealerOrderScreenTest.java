package net.miriria.wholesalermanager.activity.order;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.view.WindowManagerImpl;
import android.widget.TextView;

import com.google.gson.JsonObject;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.ScreenTest;
import net.miriria.wholesalermanager.activity.MainActivity;
import net.miriria.wholesalermanager.stubserver.StubServer;

import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import org.junit.After;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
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
        MainActivity main = login("dealer", MainActivity.class);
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

    /** Lets the screen load and closes the alert that the print data request gives while the server has no print data. */
    protected static void settleDetail(Activity screen) {
        settle(300);
        Dialog d = dialogWith("服务器异常");
        if (d != null) {
            d.dismiss();
        }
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
        waitUntil("the details of " + number, () -> text(detail.get(), R.id.order_num_tv_id).startsWith(number));
        settleDetail(detail.get());
        return detail;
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

    /** The texts of the order's operation log on the server. */
    protected static String log(StubServer server, String number) {
        return order(server, number).getAsJsonArray("OrderOperaterecord").toString();
    }
}
