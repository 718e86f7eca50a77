package net.miriria.wholesalermanager.activity.customer;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.google.gson.JsonObject;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.ScreenTest;
import net.miriria.wholesalermanager.activity.LoginActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/**
 * Helpers of the customer and member screen tests: a screen tall enough to show a page of rows,
 * dialogs found by a view they hold, taps by the text a user reads.
 */
@Config(qualifiers = "w400dp-h1600dp")
public abstract class CustomerScreenTest extends ScreenTest {

    /** Logs in; the splash's timer may have opened the login screen a second time, so that start is dropped. */
    protected static <T extends Activity> T loginAs(String user, Class<T> home) {
        LoginActivity login = openLogin();
        while (shadowOf(login).getNextStartedActivity() != null) {
            // the second start of the login screen
        }
        type(login, R.id.user_et_id, user);
        type(login, R.id.pass_et_id, "123456");
        click(login, R.id.login_tv_id);
        return next(login, home);
    }

    /** The next screen, as next() does, with its controller (to leave it and come back). */
    protected static <T extends Activity> ActivityController<T> nextScreen(Activity from, Class<T> expected) {
        final android.content.Intent[] started = new android.content.Intent[1];
        waitUntil("the next screen after " + from.getClass().getSimpleName(),
                () -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertNotNull("not a screen: " + started[0], started[0].getComponent());
        org.junit.Assert.assertEquals(expected.getName(), started[0].getComponent().getClassName());
        return Robolectric.buildActivity(expected, started[0]).setup();
    }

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

    /** The fragment of that class that the home screen shows. */
    @SuppressWarnings("unchecked")
    protected static <T extends Fragment> T fragment(FragmentActivity home, Class<T> cls) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return (T) f;
            }
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    /** The showing dialog that holds a view with that id. */
    protected static Dialog dialogWith(int id) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            Dialog d = shown.get(i);
            if (d.isShowing() && d.findViewById(id) != null) {
                return d;
            }
        }
        fail("no dialog with view " + id);
        return null;
    }

    protected static View root(Dialog d) {
        return d.getWindow().getDecorView();
    }

    /** The shown view whose text is exactly that, or null. */
    protected static TextView findText(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) {
            return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                TextView t = findText(g.getChildAt(i), text);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    /** Taps the shown text, or the nearest view around it that takes taps. */
    protected static void tap(View root, String text) {
        View v = findText(root, text);
        assertNotNull("nothing shows " + text + " in\n" + texts(root), v);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks the row of a list (ListView) that shows that text. */
    protected static void pick(AdapterView<?> list, String text) {
        Adapter a = list.getAdapter();
        for (int i = 0; i < a.getCount(); i++) {
            View row = a.getView(i, null, list);
            if (texts(row).contains(text)) {
                list.performItemClick(row, i, a.getItemId(i));
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        fail("no row " + text);
    }

    /** Flips a switch with a finger (the screens ignore changes that are not pressed). */
    protected static void flip(CompoundButton s) {
        s.setPressed(true);
        s.performClick();
        s.setPressed(false);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The RecyclerView in a list view of a screen. */
    protected static RecyclerView recycler(View v) {
        if (v instanceof RecyclerView) {
            return (RecyclerView) v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                RecyclerView r = recycler(g.getChildAt(i));
                if (r != null) {
                    return r;
                }
            }
        }
        return null;
    }

    /** The text of that view in each row the list shows. */
    protected static List<String> column(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        }
        return texts;
    }

    /** The row of the list that shows that text. */
    protected static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (findText(list.getChildAt(i), text) != null) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text + " in " + texts(list));
    }

    protected JsonObject customer(int id) {
        return server.state.find("customers", "Id", id);
    }
}
