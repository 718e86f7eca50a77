package net.miriria.wholesalermanager;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import net.miriria.wholesalermanager.activity.LoginActivity;
import net.miriria.wholesalermanager.activity.SplashActivity;
import net.miriria.wholesalermanager.base.App;
import net.miriria.wholesalermanager.stubserver.StubServer;
import net.miriria.wholesalermanager.util.ShaPreUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

/**
 * Base of the screen tests: starts the replacement server in process, points the app at it, and
 * drives the real screens the way a user does (from SplashActivity on).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTest {
    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start(0);
        App.ip = server.url();
        App.imageIP = server.url();
        // The user has granted what the app asks for (no system permission screen here).
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CALL_PHONE,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        // The preferences helper keeps the first context it saw; each test has a new application.
        Field f = ShaPreUtil.class.getDeclaredField("shaPreUtil");
        f.setAccessible(true);
        f.set(null, null);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper until the condition holds (the server answers on OkHttp's threads). */
    protected static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("timed out waiting for " + what + "; dialog: " + dialogText() + "; toast: " + toast());
    }

    /** Lets the screen take the server's answers for a while (for what no view tells). */
    protected static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    protected static <T extends Activity> T launch(Class<T> cls) {
        return Robolectric.buildActivity(cls).setup().get();
    }

    protected static <T extends Activity> T launch(Intent intent, Class<T> cls) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** The next screen that the activity starts, launched as the system would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Activity from, Class<T> expected) {
        final Intent[] started = new Intent[1];
        waitUntil("the next screen after " + from.getClass().getSimpleName(),
                () -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertNotNull("not a screen: " + started[0], started[0].getComponent());
        if (!started[0].getComponent().getClassName().equals(expected.getName())) {
            fail("expected " + expected.getSimpleName() + " but " + started[0].getComponent().getClassName() + " started");
        }
        return launch(started[0], expected);
    }

    protected static void click(Activity activity, int id) {
        View v = activity.findViewById(id);
        assertNotNull("no view " + id, v);
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Every text that a TextView under the view shows, one per line. */
    public static String texts(View view) {
        StringBuilder sb = new StringBuilder();
        collect(view, sb);
        return sb.toString();
    }

    private static void collect(View view, StringBuilder sb) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            sb.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) view;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), sb);
            }
        }
    }

    protected static String texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** The texts of the dialog shown last (alerts, tips), or "" when none shows. */
    protected static String dialogText() {
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        return d == null || !d.isShowing() ? "" : texts(d.getWindow().getDecorView());
    }

    protected static String toast() {
        String t = ShadowToast.getTextOfLatestToast();
        return t == null ? "" : t;
    }

    /** Taps the bottom tab at that index of a home screen and returns what the screen shows. */
    protected static String openTab(Activity home, int index) {
        ViewGroup tabs = home.findViewById(R.id.circle_tab_id);
        tabs.getChildAt(index).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return texts(home);
    }

    /** From the launcher to the login screen, as a first start without a token. */
    protected static LoginActivity openLogin() {
        SplashActivity splash = launch(SplashActivity.class);
        click(splash, R.id.skip_btn_id);
        LoginActivity login = next(splash, LoginActivity.class);
        // On a slow first start the splash's timer may have started the login screen too.
        while (shadowOf(splash).getNextStartedActivity() != null) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        return login;
    }

    /** Logs in with a seeded account and returns the screen that opens. */
    protected static <T extends Activity> T login(String user, String password, Class<T> expected) {
        LoginActivity login = openLogin();
        type(login, R.id.user_et_id, user);
        type(login, R.id.pass_et_id, password);
        click(login, R.id.login_tv_id);
        return next(login, expected);
    }
}
