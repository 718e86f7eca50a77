package net.miriria.wholesalermanager.activity.customer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;

import net.miriria.wholesalermanager.ScreenTest;

import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

/**
 * Helpers of the customer and member screen tests: a screen tall enough to show a page of rows,
 * dialogs found by a view they hold, taps by the text a user reads.
 */
@Config(qualifiers = "w400dp-h1600dp")
public abstract class CustomerScreenTest extends ScreenTest {

    /**
     * Taps what opens a dialog until the dialog shows what the screen had to load first (a list
     * opened before its data arrived is empty; the user opens it again).
     */
    protected static Dialog openWhenLoaded(Runnable tap, int id, Predicate<Dialog> loaded) {
        final Dialog[] d = new Dialog[1];
        waitUntil("a loaded dialog", () -> {
            tap.run();
            shadowOf(Looper.getMainLooper()).idle();
            d[0] = dialogWith(id);
            if (loaded.test(d[0])) {
                return true;
            }
            d[0].dismiss();
            return false;
        });
        return d[0];
    }

    /** The text of that view in each row the list shows. */
    protected static List<String> column(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        }
        return texts;
    }

    /** Waits until the list's rows show exactly those texts in that view. */
    protected static void waitForNames(RecyclerView list, int id, String... expected) {
        waitUntil(Arrays.toString(expected) + " (shown: " + column(list, id) + ")", () -> column(list, id).equals(Arrays.asList(expected)));
    }

    /** The row of the list that shows that text. */
    protected static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (withText(list.getChildAt(i), text) != null) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text + " in " + texts(list));
    }

    protected JsonObject customer(int id) {
        return server.state.find("customers", "Id", id);
    }
}
