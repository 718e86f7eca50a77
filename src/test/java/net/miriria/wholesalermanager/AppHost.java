package net.miriria.wholesalermanager;

import android.app.Activity;
import android.content.Intent;

import net.miriria.wholesalermanager.activity.LoginActivity;

import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * The stand-in host: runs the app under Robolectric the way a phone would start it. It does the
 * host's part only: starts the replacement server in process, launches the manifest's launcher
 * activity, logs in with a seeded account (-Dhost.user, default dealer; password 123456) and
 * prints each screen that shows with its visible texts. Not part of the test suite; run it with
 * the command in the README.
 */
public class AppHost extends ScreenTest {

    @Test
    public void run() {
        String user = System.getProperty("host.user", "dealer");
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity splash = launch(launcher, activityClass(launcher));
        print(splash);
        click(splash, R.id.skip_btn_id);
        LoginActivity login = next(splash, LoginActivity.class);
        print(login);
        type(login, R.id.user_et_id, user);
        type(login, R.id.pass_et_id, System.getProperty("host.password", "123456"));
        click(login, R.id.login_tv_id);
        final Intent[] started = new Intent[1];
        waitUntil("the back office", () -> (started[0] = shadowOf(login).getNextStartedActivity()) != null);
        Activity home = launch(started[0], activityClass(started[0]));
        settle(1500);
        print(home);
    }

    @SuppressWarnings("unchecked")
    private static Class<Activity> activityClass(Intent intent) {
        try {
            return (Class<Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void print(Activity activity) {
        System.out.println("=== " + activity.getClass().getSimpleName() + " ===");
        System.out.println(texts(activity));
    }
}
