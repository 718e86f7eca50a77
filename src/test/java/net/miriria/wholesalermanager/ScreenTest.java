package net.miriria.wholesalermanager;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;

import net.miriria.cornermark.CornerMarkView;
import net.miriria.wholesalermanager.activity.LoginActivity;
import net.miriria.wholesalermanager.activity.SplashActivity;
import net.miriria.wholesalermanager.base.App;
import net.miriria.wholesalermanager.stubserver.State;
import net.miriria.wholesalermanager.stubserver.StubServer;
import net.miriria.wholesalermanager.util.RetrofitUtil;
import net.miriria.wholesalermanager.util.RxBus;
import net.miriria.wholesalermanager.util.ShaPreUtil;

import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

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
        quiet(); // answers still on their way would reach the next test's screens
        server.stop();
    }

    /** A new app-wide event bus: it is a static singleton, and screens of earlier tests would still receive its events. */
    protected static void newEventBus() throws ReflectiveOperationException {
        Field f = RxBus.class.getDeclaredField("defaultInstance");
        f.setAccessible(true);
        f.set(null, null);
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

    /**
     * Waits until no request is on its way and the answers are shown. Some screens answer
     * answers with more requests (the order screen: a freight quote after each reload), and an
     * earlier answer that comes late would write over the one the user asked for.
     */
    protected static void quiet() {
        OkHttpClient client = (OkHttpClient) RetrofitUtil.newInstance().getRetrofit().callFactory();
        waitUntil("the requests answered", () -> client.dispatcher().runningCallsCount() == 0
                && client.dispatcher().queuedCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
        waitUntil("the requests answered", () -> client.dispatcher().runningCallsCount() == 0
                && client.dispatcher().queuedCallsCount() == 0);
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
    protected static <T extends Activity> T next(Activity from, Class<T> expected) {
        return nextController(from, expected).get();
    }

    /** The next screen that the activity starts, launched as the system would, with its controller. */
    protected static <T extends Activity> ActivityController<T> nextController(Activity from, Class<T> expected) {
        final Intent[] started = new Intent[1];
        waitUntil("the next screen after " + from.getClass().getSimpleName(),
                () -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertNotNull("not a screen: " + started[0], started[0].getComponent());
        if (!started[0].getComponent().getClassName().equals(expected.getName())) {
            fail("expected " + expected.getSimpleName() + " but " + started[0].getComponent().getClassName() + " started");
        }
        return Robolectric.buildActivity(expected, started[0]).setup();
    }

    /** Opens the next screen and sends the current one to the background. */
    protected static <T extends Activity> ActivityController<T> enter(ActivityController<?> current, Class<T> expected) {
        ActivityController<T> next = nextController(current.get(), expected);
        current.pause().stop();
        return next;
    }

    /** Brings a screen back to the front after the one above it closed. */
    protected static void back(ActivityController<?> screen) {
        screen.restart().resume();
        shadowOf(Looper.getMainLooper()).idle();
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

    /** The text that the TextView with that id shows. */
    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Whether the view with that id is there and shown. */
    protected static boolean shows(Activity activity, int id) {
        View v = activity.findViewById(id);
        return v != null && v.isShown();
    }

    /** The shown TextView under the view whose text (less the blanks around it) is exactly that, or null. */
    protected static TextView withText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().trim().equals(text)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the shown view under root with exactly that text (or its nearest clickable parent). */
    protected static void tapText(View root, String text) {
        View v = withText(root, text);
        assertNotNull("nothing shows " + text + " in " + texts(root), v);
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void tapText(Activity activity, String text) {
        tapText(activity.getWindow().getDecorView(), text);
    }

    /** The list row (a child of a RecyclerView or ListView) under the view that shows all the texts, or null. */
    protected static View row(View view, String... shows) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view.getParent() instanceof RecyclerView || view.getParent() instanceof ListView) {
            String t = texts(view);
            for (String s : shows) {
                if (!t.contains(s)) {
                    return null;
                }
            }
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = row(((ViewGroup) view).getChildAt(i), shows);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    protected static View row(Activity activity, String... shows) {
        return row(activity.getWindow().getDecorView(), shows);
    }

    /** Taps the row of the list (its adapter's views) that shows that text, as an item click. */
    protected static void chooseItem(AdapterView<?> list, String text) {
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
    protected static void flip(CompoundButton button) {
        button.setPressed(true);
        button.performClick();
        button.setPressed(false);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A pull-down on the refresh list inside that view, as a swipe starts it; returns its refresh layout. */
    protected static SwipeRefreshLayout pull(View list) throws ReflectiveOperationException {
        SwipeRefreshLayout swipe = find(list, SwipeRefreshLayout.class);
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        return swipe;
    }

    /** The first view of that type under the view (the view itself included), or null. */
    @SuppressWarnings("unchecked")
    protected static <V extends View> V find(View view, Class<V> type) {
        if (type.isInstance(view)) {
            return (V) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                V found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The fragment of that class that the screen holds. */
    @SuppressWarnings("unchecked")
    protected static <T extends Fragment> T fragment(FragmentActivity host, Class<T> cls) {
        for (Fragment f : host.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return (T) f;
            }
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    /** A field of a screen object that no view shows. */
    /** Lets the server answer the route once with the given handler, then as before. */
    @SuppressWarnings("unchecked")
    protected void answerOnce(String route, StubServer.Handler once) {
        Map<String, StubServer.Handler> routes = (Map<String, StubServer.Handler>) field(server, "secured");
        String path = route.toLowerCase();
        StubServer.Handler real = routes.get(path);
        routes.put(path, r -> {
            routes.put(path, real);
            return once.handle(r);
        });
    }

    protected static Object field(Object owner, String name) {
        try {
            Field f = owner.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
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

    protected static View root(Dialog d) {
        return d.getWindow().getDecorView();
    }

    /** The showing dialog whose texts contain that text (the one shown last first), or null. */
    protected static Dialog dialogWith(String text) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && texts(root(shown.get(i))).contains(text)) {
                return shown.get(i);
            }
        }
        return null;
    }

    /** Waits for a showing dialog whose texts contain that text. */
    protected static Dialog waitForDialog(String text) {
        final Dialog[] found = new Dialog[1];
        waitUntil("a dialog with " + text, () -> (found[0] = dialogWith(text)) != null);
        return found[0];
    }

    /** Waits for a showing dialog that holds a view of that id (the one shown last first). */
    protected static Dialog dialogWith(int id) {
        final Dialog[] found = new Dialog[1];
        waitUntil("a dialog with view " + id, () -> {
            List<Dialog> shown = ShadowDialog.getShownDialogs();
            for (int i = shown.size() - 1; i >= 0; i--) {
                if (shown.get(i).isShowing() && shown.get(i).findViewById(id) != null) {
                    found[0] = shown.get(i);
                    return true;
                }
            }
            return false;
        });
        return found[0];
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

    /** The content of the drop-down (popup window) shown last. */
    protected static View popup() {
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("no drop-down", p);
        assertTrue(p.isShowing());
        return p.getContentView();
    }

    /** Taps the bottom tab at that index of a home screen and returns what the screen shows. */
    protected static String openTab(Activity home, int index) {
        ViewGroup tabs = home.findViewById(R.id.circle_tab_id);
        tabs.getChildAt(index).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return texts(home);
    }

    /** The title of a menu cell (the stand-in view keeps it in a field). */
    protected static String title(CornerMarkView view) {
        try {
            Field f = CornerMarkView.class.getDeclaredField("title");
            f.setAccessible(true);
            return (String) f.get(view);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The shown cell of the home menu grid under the view with that title, or null. */
    protected static View menuCell(View view, String title) {
        if (view instanceof CornerMarkView && view.getId() == R.id.menu_item_id && view.isShown()
                && title.equals(title((CornerMarkView) view))) {
            return view;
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

    /** Waits for the home menu entry with that title and taps it. */
    protected static void tapMenu(Activity home, String title) {
        View[] cell = new View[1];
        waitUntil("the home menu entry " + title, () -> (cell[0] = menuCell(home.getWindow().getDecorView(), title)) != null);
        ((View) cell[0].getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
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

    /** Logs in with a seeded account (password 123456) and returns the screen that opens. */
    protected static <T extends Activity> T login(String user, Class<T> expected) {
        return login(user, "123456", expected);
    }

    // ---- the server's data and answers ----

    /** The server's record of the product style with that id. */
    protected JsonObject style(int styleId) {
        for (JsonObject p : server.state.rows("products")) {
            for (JsonElement s : p.getAsJsonArray("Styles")) {
                if (s.getAsJsonObject().get("Id").getAsInt() == styleId) {
                    return s.getAsJsonObject();
                }
            }
        }
        throw new AssertionError("no style " + styleId);
    }

    /** The stock of a style in a warehouse as the server holds it. */
    protected double stock(int styleId, int warehouseId) {
        return State.num(style(styleId).getAsJsonObject("Stock"), String.valueOf(warehouseId));
    }

    /** Calls the server as the logged-in app does (for what a test prepares, not what it checks); JSON body, JSON answer. */
    protected JsonObject call(String path, String query, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + path + (query == null ? "" : "?" + query)).openConnection();
        c.setRequestProperty("pftoken", ShaPreUtil.newInstance(RuntimeEnvironment.getApplication()).getString("Token"));
        if (body != null) {
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        String answer = read(c.getInputStream());
        return JsonParser.parseString(answer.isEmpty() ? "null" : answer).getAsJsonObject();
    }

    /** A page of the server (no token), as text. */
    protected static String page(String url) {
        try {
            return read(new URL(url).openStream());
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /** All that the stream holds, as UTF-8 text; the stream is closed. */
    protected static String read(InputStream stream) throws IOException {
        try (InputStream in = stream) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }

    /** A picture file (64 x 48 PNG shaded from that colour) in the app's cache, as the image picker hands back. */
    protected static File picture(Activity activity, String name, int rgb) throws IOException {
        BufferedImage img = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 48; y++) {
                img.setRGB(x, y, rgb + x * 3);
            }
        }
        File f = new File(activity.getCacheDir(), name);
        ImageIO.write(img, "png", f);
        return f;
    }

    /** The paths of the files, as the image picker's result lists them. */
    protected static ArrayList<String> paths(File... files) {
        ArrayList<String> list = new ArrayList<>();
        for (File f : files) {
            list.add(f.getAbsolutePath());
        }
        return list;
    }

    /** A picture (PNG, black bars on white) of the code, as a user picks it for the scanner. */
    protected static File barcodePicture(String code, BarcodeFormat format, int width, int height) throws Exception {
        File picture = File.createTempFile("barcode", ".png");
        picture.deleteOnExit();
        BitMatrix matrix = new MultiFormatWriter().encode(code, format, width, height);
        BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < matrix.getWidth(); x++) {
            for (int y = 0; y < matrix.getHeight(); y++) {
                image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        ImageIO.write(image, "png", picture);
        return picture;
    }
}
