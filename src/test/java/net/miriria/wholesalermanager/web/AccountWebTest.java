/*
 * Drives the app's web screens against the test's server. Each test logs in or opens the login
 * screen, taps an entry, takes the CommonWebViewActivity started next and checks the URL its
 * WebView last loaded. It then fetches or posts to that URL directly to check the page and the
 * state stored on the server. The follow helper hands a URL to the screen's WebViewClient as a
 * tapped link, and the next started activity shows where it was routed. The JsObj registered as
 * "Device" is called directly to test the page bridge.
 */
package net.miriria.wholesalermanager.web;

import static net.miriria.wholesalermanager.activity.member.AccountMemberTest.centre;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.webkit.CookieManager;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.google.gson.JsonElement;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.ScreenTest;
import net.miriria.wholesalermanager.activity.LoginActivity;
import net.miriria.wholesalermanager.activity.MainActivity;
import net.miriria.wholesalermanager.activity.WebAlbumActivity;
import net.miriria.wholesalermanager.base.App;
import net.miriria.wholesalermanager.base.BaseInterceptWebViewClient;
import net.miriria.wholesalermanager.base.JsObj;
import net.miriria.wholesalermanager.util.IntentUtil;
import net.miriria.wholesalermanager.util.ShaPreUtil;

import org.junit.Test;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/** The web pages the app opens in CommonWebViewActivity, its intercepting client and JS bridge. */
public class AccountWebTest extends ScreenTest {

    @Test
    public void aboutOpensTheServersPageWithTokenAndCookie() throws Exception {
        MainActivity main = login("dealer", MainActivity.class);
        centre(main, "关于我们");
        CommonWebViewActivity web = next(main, CommonWebViewActivity.class);
        // The token comes from the preferences the login filled; the expected URL carries it as
        // the token query value.
        String token = ShaPreUtil.newInstance(web).getString("Token");
        String url = loaded(web);
        assertEquals(server.url() + "/am/About/Index?token=" + token, url);
        // The same token must also be set as a PFToken cookie on App.ip, not only in the URL.
        assertTrue(CookieManager.getInstance().getCookie(App.ip).contains("PFToken=" + token));
        assertTrue(shadowOf(view(web)).getWebViewClient() instanceof BaseInterceptWebViewClient);

        // Robolectric's WebView renders nothing, so the page is fetched straight from the server
        // to check its content.
        String page = page(url);
        assertTrue(page, page.contains("<title>关于我们</title>") && page.contains("米里亚批发商行")
                && page.contains("0571-88880000"));
    }

    @Test
    public void configuringTheHomeBringsMemberFundsAndBillToTheHomeMenu() throws Exception {
        MainActivity main = login("dealer", MainActivity.class);
        centre(main, "配置首页");
        CommonWebViewActivity configure = next(main, CommonWebViewActivity.class);
        String token = ShaPreUtil.newInstance(main).getString("Token");
        String url = loaded(configure);
        // Only the prefix up to the token is compared; anything the app appends after it is not
        // checked.
        assertTrue(url, url.startsWith(server.url() + "/am/mymodel/index?token=" + token));
        String page = page(url);
        // Before saving, the stored settings have Message ticked and MemberFunds not ticked.
        assertTrue(page, page.contains("name=\"Message\" value=\"1\" checked") && page.contains("name=\"MemberFunds\" value=\"1\">"));

        // What the page's form sends when 会员资金, 账单, 消息 and 累计收益 are ticked and saved.
        post(server.url() + "/am/mymodel/index?token=" + token, "MemberFunds=1&Bill=1&Message=1&MoneyTop=1");
        List<String> modules = new ArrayList<>();
        for (JsonElement m : server.state.find("accounts", "UserName", "dealer").getAsJsonArray("Models")) {
            modules.add(m.getAsJsonObject().get("Value").getAsString());
        }
        // The account's Models keep the order the form sent them in, one entry per ticked field.
        assertEquals("[MemberFunds, Bill, Message, MoneyTop]", modules.toString());

        // A new MainActivity builds its home menu again from the modules just saved.
        MainActivity home = launch(MainActivity.class);
        RecyclerView menu = home.findViewById(R.id.item_menu);
        // Four items, one per saved module. The holder at position 1 must exist before the clicks
        // below, which use positions 0 and 1.
        waitUntil("the new home menu", () -> menu.getAdapter().getItemCount() == 4 && menu.findViewHolderForAdapterPosition(1) != null);
        menu.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.lin1).performClick();
        String funds = loaded(next(home, CommonWebViewActivity.class));
        // The MemberFunds entry opens memberfundsrecord with type=2.
        assertEquals(server.url() + "/am/memberfunds/memberfundsrecord?type=2&token=" + token, funds);
        page = page(funds);
        // With type=2 the page shows the balances and a recharge link but no order receipts.
        assertTrue(page, page.contains("<title>会员资金</title>") && page.contains("可用余额 12580.50")
                && page.contains("冻结资金 1200.00") && page.contains("充值") && !page.contains("订单收款"));

        menu.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.lin1).performClick();
        String bill = loaded(next(home, CommonWebViewActivity.class));
        // The Bill entry opens the same record page without type, and that page lists order
        // receipts instead.
        assertEquals(server.url() + "/am/memberfunds/memberfundsrecord?token=" + token, bill);
        page = page(bill);
        assertTrue(page, page.contains("<title>账单</title>") && page.contains("订单收款") && page.contains("3780.50"));
    }

    @Test
    public void platformEntryOpensTheChannelPageOfTheCompany() throws Exception {
        MainActivity main = login("dealer", MainActivity.class);
        centre(main, "平台入口");
        String url = loaded(next(main, CommonWebViewActivity.class));
        // This entry leaves the app's server: the host is the channel site, and ShopId 1 comes
        // from the logged-in dealer's company.
        assertEquals("http://channel.example/Platform/Index?ShopId=1", url);
        // The channel site's page, as this server answers it.
        String page = page(server.url() + Uri.parse(url).getPath() + "?" + Uri.parse(url).getQuery());
        assertTrue(page, page.contains("<title>平台入口</title>") && page.contains("米里亚批发商行"));
    }

    @Test
    public void registeringFromLoginThenItsLoginLinkOpensTheNativeLogin() throws Exception {
        LoginActivity login = openLogin();
        click(login, R.id.reg_tv_id);
        CommonWebViewActivity register = next(login, CommonWebViewActivity.class);
        // No one is logged in yet, so the token value is empty.
        assertEquals(server.url() + "/shop/MRegister?token=", loaded(register));
        assertTrue(page(loaded(register)).contains("<form method=\"post\" action=\"/shop/MRegister\">"));

        // Names are URL-encoded as UTF-8; ShareUserId is sent empty.
        String answer = post(server.url() + "/shop/MRegister",
                "ShareUserId=&CompanyName=" + enc("温州小店") + "&LinkMen=" + enc("吴") + "&Mobile=13700000008");
        assertTrue(answer, answer.contains("注册申请已提交") && answer.contains("href=\"/login/index\""));
        // The server stores the registration, and the test finds it by the mobile number that was
        // sent.
        assertEquals("温州小店", server.state.find("registrations", "Mobile", "13700000008").get("CompanyName").getAsString());

        // true means the client took the link itself instead of letting the WebView load it;
        // /login/index opens the native login.
        assertTrue(follow(register, server.url() + "/login/index"));
        assertEquals(LoginActivity.class.getName(), shadowOf(register).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void linksRouteToNativeScreensAsTheInterceptingClientSays() {
        MainActivity main = login("dealer", MainActivity.class);
        centre(main, "关于我们");
        CommonWebViewActivity web = next(main, CommonWebViewActivity.class);

        // /home/index is routed to MainActivity with Position 0.
        assertTrue(follow(web, server.url() + "/home/index"));
        Intent home = shadowOf(web).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(0, home.getIntExtra(IntentUtil.IntentKey.Position.name(), -1));

        // Other app pages under /am/mybill open in a new CommonWebViewActivity, which gets the
        // full URL in its Url extra.
        assertTrue(follow(web, server.url() + "/am/mybill/index"));
        Intent bill = shadowOf(web).getNextStartedActivity();
        assertEquals(CommonWebViewActivity.class.getName(), bill.getComponent().getClassName());
        assertEquals(server.url() + "/am/mybill/index", bill.getStringExtra(IntentUtil.IntentKey.Url.name()));

        // false and no started activity: the About page is left to the WebView to load in place.
        assertFalse(follow(web, server.url() + "/am/About/Index"));
        assertNull(shadowOf(web).getNextStartedActivity());
    }

    @Test
    public void thePagesBridgeShowsImagesAndLogsOut() {
        MainActivity main = login("dealer", MainActivity.class);
        centre(main, "关于我们");
        CommonWebViewActivity web = next(main, CommonWebViewActivity.class);
        // The bridge object the screen added to its WebView under the JavaScript name "Device".
        JsObj device = (JsObj) shadowOf(view(web)).getJavascriptInterface("Device");

        // A JSON array of two image paths; the album opens on the first image and shows "1/2".
        device.showImage("[\"/img/a.png\",\"/img/b.png\"]");
        WebAlbumActivity album = next(web, WebAlbumActivity.class);
        assertTrue(texts(album), texts(album).contains("1/2"));

        // Logout clears the stored token to "" and leaves App.ip with no cookie.
        device.logout();
        assertEquals("", ShaPreUtil.newInstance(web).getString("Token"));
        assertNull(CookieManager.getInstance().getCookie(App.ip));
    }

    // ----- helpers -----

    private static WebView view(CommonWebViewActivity web) {
        return web.findViewById(R.id.web_view_id);
    }

    private static String loaded(CommonWebViewActivity web) {
        // Robolectric's shadow records the last URL given to loadUrl; it is null if nothing was
        // loaded.
        return shadowOf(view(web)).getLastLoadedUrl();
    }

    /** A link the user taps on the page, handed to the screen's WebViewClient as the WebView would. */
    private static boolean follow(CommonWebViewActivity web, String url) {
        WebView view = view(web);
        // The request is fixed as a main-frame GET after a user gesture, not a redirect, with no
        // headers. Only the URL varies.
        return shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, new WebResourceRequest() {
            @Override
            public Uri getUrl() {
                return Uri.parse(url);
            }

            @Override
            public boolean isForMainFrame() {
                return true;
            }

            @Override
            public boolean isRedirect() {
                return false;
            }

            @Override
            public boolean hasGesture() {
                return true;
            }

            @Override
            public String getMethod() {
                return "GET";
            }

            @Override
            public Map<String, String> getRequestHeaders() {
                return Collections.emptyMap();
            }
        });
    }

    /**
     * Sends form as an application/x-www-form-urlencoded POST, the way an HTML form would, and
     * returns the response body.
     */
    private static String post(String url, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        // The body must be written and the stream closed before the response is read.
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        // HttpURLConnection throws here on an error status, so a failed post fails the test.
        return read(c.getInputStream());
    }

    private static String enc(String s) throws Exception {
        // Turns non-ASCII text such as the shop name into UTF-8 percent escapes for the form body.
        return URLEncoder.encode(s, "UTF-8");
    }
}
