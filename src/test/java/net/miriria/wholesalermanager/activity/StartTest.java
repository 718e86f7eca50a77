/*
 * Drives the app's entry screens against the stub server: logging in to each back office, choosing
 * a back office for an account that has both, refusing empty or wrong credentials, resetting a
 * password by captcha and SMS code, and the splash routing. Each test logs in or launches a screen
 * through the ScreenTest helpers and polls the UI with waitUntil. It then checks the stored
 * preferences through ShaPreUtil: "Token" shows whether a session was saved, and "Login" records
 * the chosen back office, 1 for the dealer side and 2 for the shop side. The stub's server.state
 * supplies the captcha and SMS codes it issued, or issues a token directly.
 */
package net.miriria.wholesalermanager.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.ScreenTest;
import net.miriria.wholesalermanager.stubserver.LoginApi;
import net.miriria.wholesalermanager.util.ShaPreUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

/** The start: splash, login, password reset, choosing the back office. */
public class StartTest extends ScreenTest {

    @Test
    public void dealerLogsInToTheDealerBackOfficeAndEachTabOpens() {
        MainActivity main = login("dealer", "123456", MainActivity.class);
        // The greeting comes with a later server answer, so it is polled rather than asserted
        // once.
        waitUntil("the greeting", () -> texts(main).contains("您好！王订货"));
        // Tabs 1 to 4 are opened in turn. The last tab is then opened again to read its text.
        for (int tab = 1; tab < 5; tab++) {
            openTab(main, tab);
        }
        String me = openTab(main, 4);
        assertTrue(me, me.contains("退出登录"));
        // The dealer side is recorded as 1. The splash test shows that this stored value decides
        // where a returning user lands.
        assertEquals(1, ShaPreUtil.newInstance(main).getInt("Login"));
    }

    @Test
    public void shopLogsInToTheShopBackOfficeAndEachTabOpens() {
        ShopMainActivity shop = login("shop", "123456", ShopMainActivity.class);
        for (int tab = 1; tab < 5; tab++) {
            openTab(shop, tab);
        }
        assertTrue(openTab(shop, 0).contains("商城端"));
        assertEquals(2, ShaPreUtil.newInstance(shop).getInt("Login"));
    }

    @Test
    public void anAccountWithBothSidesChoosesTheBackOffice() {
        QieHuanActivity choice = login("boss", "123456", QieHuanActivity.class);
        click(choice, R.id.loginimg1);
        assertNotNull(next(choice, MainActivity.class));
        assertEquals(1, ShaPreUtil.newInstance(choice).getInt("Login"));

        // The stored token is dropped so that the second login starts from a logged-out state. The
        // splash test shows that a stored token alone can route past the login.
        ShaPreUtil.newInstance(choice).remove("Token");
        choice = login("boss", "123456", QieHuanActivity.class);
        click(choice, R.id.loginimg2);
        assertNotNull(next(choice, ShopMainActivity.class));
        assertEquals(2, ShaPreUtil.newInstance(choice).getInt("Login"));
    }

    @Test
    public void aWrongPasswordShowsTheServersMessage() {
        LoginActivity login = openLogin();
        type(login, R.id.user_et_id, "dealer");
        type(login, R.id.pass_et_id, "wrong");
        click(login, R.id.login_tv_id);
        waitUntil("the error dialog", () -> dialogText().contains("用户名或密码错误"));
        // A refused login stores no token.
        assertTrue(ShaPreUtil.newInstance(login).getString("Token").isEmpty());
    }

    @Test
    public void emptyFieldsAreRefusedWithTheFieldsHint() {
        LoginActivity login = openLogin();
        click(login, R.id.login_tv_id);
        // The user name is checked before the password, so with both fields empty only the
        // user-name hint shows.
        assertEquals("请输入用户名", toast());
        type(login, R.id.user_et_id, "dealer");
        click(login, R.id.login_tv_id);
        assertEquals("请输入密码", toast());
    }

    @Test
    public void passwordResetByCaptchaAndSmsCodeThenTheNewPasswordLogsIn() {
        LoginActivity login = openLogin();
        click(login, R.id.about_tv_id);
        ForgetPassWordActivity forget = next(login, ForgetPassWordActivity.class);
        ImageView captchaImage = forget.findViewById(R.id.yzm);
        // The image holds a bitmap only once the stub has issued a captcha, so after this wait
        // captchas() has an entry to read.
        waitUntil("the captcha image", () -> captchaImage.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) captchaImage.getDrawable()).getBitmap() != null);
        // Takes the first captcha the stub issued. It is typed in lower case below, which the
        // check accepts.
        String captcha = LoginApi.captchas(server.state).values().iterator().next();

        type(forget, R.id.tel, "13800000001");
        type(forget, R.id.txyzm, captcha.toLowerCase());
        click(forget, R.id.yzmbtn);
        // The SMS code is sent only after the captcha matches. The stub keeps it by phone number,
        // where the next step reads it.
        waitUntil("the SMS code", () -> toast().equals("验证码已发送"));

        type(forget, R.id.dxyzm, LoginApi.smsCodes(server.state).get("13800000001"));
        type(forget, R.id.password, "654321");
        type(forget, R.id.password1, "654321");
        click(forget, R.id.surebtn);
        // The reset screen closing is the sign of success. The final login with the new password
        // proves the change reached the server.
        waitUntil("the reset screen to close", forget::isFinishing);

        assertNotNull(login("dealer", "654321", MainActivity.class));
    }

    @Test
    public void theSplashSendsAReturningUserToTheStoredBackOffice() {
        ShaPreUtil pre = ShaPreUtil.newInstance(RuntimeEnvironment.getApplication());
        // The token is issued for the shop account straight in server state and stored together
        // with Login 2. Skipping the splash must then open ShopMainActivity without any login
        // screen.
        pre.put("Token", server.state.issueToken(server.state.find("accounts", "UserName", "shop")));
        pre.put("Login", 2);
        SplashActivity splash = launch(SplashActivity.class);
        click(splash, R.id.skip_btn_id);
        assertNotNull(next(splash, ShopMainActivity.class));
    }

    @Test
    public void aSplashTurnedWhileItShowsOpensTheLoginScreenOnce() throws Exception {
        // setup() shows the splash, and recreate() rebuilds it as a rotation would, so two splash
        // instances each start their own timer.
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        splash.recreate();
        int[] logins = new int[1];
        // Drains every intent the application has started so far and counts those for
        // LoginActivity. It returns true once at least one has been seen.
        BooleanSupplier count = () -> {
            Intent started;
            while ((started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                logins[0] += started.getComponent().getClassName().equals(LoginActivity.class.getName()) ? 1 : 0;
            }
            return logins[0] > 0;
        };
        Thread.sleep(1500); // past the second of the screen before the turn and of the turned one
        waitUntil("the login screen", count);
        // One more drain after the wait catches a second login start that came later. The
        // assertion then demands exactly one.
        count.getAsBoolean();
        assertEquals(1, logins[0]);
    }
}
