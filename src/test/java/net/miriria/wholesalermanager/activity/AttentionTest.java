/*
 * Checks the customers due for a reminder, first on the dealer home panel and then on
 * TebieGuanZhuActivity, after editing the server's seeded rows before the home screen loads. The
 * screen is made very tall so the ListViews lay out a child view for every row, since texts()
 * reads only views that exist.
 */
package net.miriria.wholesalermanager.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.ImageView;
import android.widget.ListView;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.fragment.HomeScreenTest;
import net.miriria.wholesalermanager.stubserver.State;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/**
 * 特别关注: the customers whose reminder interval has passed since their last order. Seeded: 上海惠民商店
 * (every day, last order two days ago), 广州天河便利店 (7 days, no order, 10 days a customer),
 * 深圳南山百货 (30 days, no order, 90 days a customer); 杭州好邻居超市 (7 days) ordered today and
 * 宁波便民小卖部 (3 days) yesterday.
 */
@Config(qualifiers = "w360dp-h4000dp")
public class AttentionTest extends HomeScreenTest {

    @Test
    public void theHomePanelShowsThreeExpandsToAllAndTheFullListShowsThemAll() {
        // Customer 2's interval drops to one day, and with its order yesterday it becomes due.
        // That gives four due customers; the full list shows this one as 宁波便民小卖部 with 1天.
        server.state.find("customers", "Id", 2).addProperty("RemindDay", 1);
        MainActivity main = dealerHome();
        ListView panel = main.findViewById(R.id.attention_lv_id);
        // Until it is expanded, the panel holds only three of the four due customers.
        waitUntil("the panel rows", () -> panel.getAdapter().getCount() == 3);
        String shown = texts(panel);
        assertTrue(shown, shown.contains("深圳南山百货\n30天\n"));
        assertTrue(shown, shown.contains("上海惠民商店\n1天\n" + State.daysAgo(2)));
        assertFalse(shown, shown.contains("杭州好邻居超市"));

        // The arrow toggles the panel: the first tap shows all four and switches the image to
        // drap, and the second collapses it back to three.
        click(main, R.id.pull_iv_id);
        assertEquals(4, panel.getAdapter().getCount());
        assertEquals(R.drawable.drap, Shadows.shadowOf(((ImageView) main.findViewById(R.id.pull_iv_id)).getDrawable()).getCreatedFromResId());
        click(main, R.id.pull_iv_id);
        assertEquals(3, panel.getAdapter().getCount());
        assertEquals(R.drawable.dir_d_g, Shadows.shadowOf(((ImageView) main.findViewById(R.id.pull_iv_id)).getDrawable()).getCreatedFromResId());

        click(main, R.id.morelist);
        TebieGuanZhuActivity all = next(main, TebieGuanZhuActivity.class);
        ListView list = all.findViewById(R.id.sk_lists);
        // The adapter may not be set yet when the screen opens, so it is checked for null first.
        waitUntil("the full list", () -> list.getAdapter() != null && list.getAdapter().getCount() == 4);
        String everyone = texts(all);
        assertTrue(everyone, everyone.contains("特别关注"));
        assertTrue(everyone, everyone.contains("宁波便民小卖部\n1天\n" + State.daysAgo(1)));
        assertTrue(everyone, everyone.contains("广州天河便利店\n7天\n"));
        assertFalse(everyone, everyone.contains("杭州好邻居超市"));
    }

    @Test
    public void aNewOrderOrAReminderTurnedOffTakesTheCustomerOffTheList() {
        // Order 3 dated now and customer 4 with reminders off each take one of the three seeded
        // due customers off the list, leaving only 深圳南山百货.
        server.state.find("orders", "Id", 3).addProperty("CreateTime", State.now());
        server.state.find("customers", "Id", 4).addProperty("IsRemind", 0);
        MainActivity main = dealerHome();
        click(main, R.id.morelist);
        TebieGuanZhuActivity all = next(main, TebieGuanZhuActivity.class);
        ListView list = all.findViewById(R.id.sk_lists);
        waitUntil("the list", () -> list.getAdapter() != null);
        assertEquals(1, list.getAdapter().getCount());
        assertTrue(texts(all), texts(all).contains("深圳南山百货"));
    }
}
