package net.miriria.wholesalermanager.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.miriria.cornermark.CornerMarkView;
import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.ScreenTest;
import net.miriria.wholesalermanager.activity.MainActivity;
import net.miriria.wholesalermanager.bean.result.KeyValueBean;

import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** Helpers of the home tab tests: the dealer home, its panels, the menu grid, periods. */
public abstract class HomeScreenTest extends ScreenTest {

    /** The dealer home after login, with its greeting and panels loaded. */
    protected MainActivity dealerHome() {
        MainActivity main = login("dealer", "123456", MainActivity.class);
        waitUntil("the greeting", () -> texts(main).contains("您好！王订货"));
        return main;
    }

    /** What the panel whose content container has that id shows. */
    protected static String panel(Activity home, int contentId) {
        View content = home.findViewById(contentId);
        assertNotNull("no panel " + contentId, content);
        return texts(content);
    }

    protected static void waitForPanel(Activity home, int contentId, String... parts) {
        waitUntil("the panel to show " + String.join(", ", parts), () -> {
            View content = home.findViewById(contentId);
            if (content == null) {
                return false;
            }
            String shown = texts(content);
            for (String part : parts) {
                if (!shown.contains(part)) {
                    return false;
                }
            }
            return true;
        });
    }

    /** Taps the period label of the panel and picks that period from the dialog. */
    protected static void choosePeriod(Activity home, int contentId, String label) {
        quiet(); // a late answer for the period before would write over the one chosen
        home.findViewById(contentId).findViewById(R.id.date_type_tv_id).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        ListView list = d.findViewById(R.id.list_view_id);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (((KeyValueBean) list.getAdapter().getItem(i)).getKey().equals(label)) {
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        fail("no period " + label);
    }

    /** Opens the date picker of the panel and confirms the dates it offers (today to today). */
    protected static void pickDates(Activity home, int contentId) {
        quiet();
        home.findViewById(contentId).findViewById(R.id.income_date_tv_id).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.ok_tv_id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The titles of the home menu grid, in order. */
    protected static List<String> menu(Activity home) {
        RecyclerView grid = home.findViewById(R.id.item_menu);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            titles.add(title((CornerMarkView) grid.getChildAt(i).findViewById(R.id.menu_item_id)));
        }
        return titles;
    }

    /** The screen the activity started last (not launched), checked to be of that class. */
    protected static Intent started(Activity from, Class<?> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Hands a start of the (singleTask) host back to the running host, as the system does. */
    protected static void deliver(Activity host, Intent intent) {
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(host, intent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A type-0 (menu) module record as the accounts hold them. */
    protected static JsonObject module(String name, String value) {
        JsonObject m = new JsonObject();
        m.addProperty("Type", 0);
        m.addProperty("Name", name);
        m.addProperty("Value", value);
        m.addProperty("Img", "");
        return m;
    }

    /** Gives the seeded account these menu modules (and no panels). */
    protected void setMenu(String user, JsonObject... modules) {
        JsonArray models = new JsonArray();
        for (JsonObject m : modules) {
            models.add(m);
        }
        server.state.find("accounts", "UserName", user).add("Models", models);
    }
}
