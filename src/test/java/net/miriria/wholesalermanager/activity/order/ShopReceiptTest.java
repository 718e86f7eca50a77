/*
 * Robolectric tests that drive the receipts screen of a shop order and check it against the stub
 * server's state. Each test opens the order detail and taps into the receipt list. The list's
 * three amounts are read as one string joined by slashes. recordBankReceipt fills the add-receipt
 * form while the list controller is paused and stopped, then restarts the list before anything on
 * it is checked again. Assertions compare the cards and totals with the "shopReceipts" table, the
 * order's receipt array and its operation log, so each change is seen both on screen and on the
 * server.
 */
package net.miriria.wholesalermanager.activity.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;

import com.google.gson.JsonObject;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.stubserver.State;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.URL;

/** Receipts of a shop order: what is collected and due, a cash or bank receipt with a photo, its detail and void. */
@Config(qualifiers = "w360dp-h2000dp")
public class ShopReceiptTest extends ShopOrderScreens {

    /** The order's detail, then its receipts (the 收款 block). */
    private ActivityController<ShopOrderShouKuanActivity> openReceipts(String number) {
        ShopOrderInfoActivity1 detail = openOrder(number);
        // Tapping order_lin2 starts the receipt screen; nextController returns it as a controller,
        // so callers can later pause, stop and restart it themselves.
        tap(detail.getWindow().getDecorView(), R.id.order_lin2);
        ActivityController<ShopOrderShouKuanActivity> screen = nextController(detail, ShopOrderShouKuanActivity.class);
        // The amounts arrive after a load, so an empty first amount means the screen is not ready
        // and callers would read blanks.
        waitUntil("the totals", () -> !text(screen.get(), R.id.product_price_tv_id1).isEmpty());
        return screen;
    }

    /**
     * Reads the three amounts in screen order, e.g. "￥ 54.00 / ￥ 54.00 / ￥ 0.00" before any
     * receipt; a receipt of 20 turns it into "￥ 54.00 / ￥ 34.00 / ￥ 20.00" (54 − 20 = 34 due, 20
     * collected).
     */
    private static String totals(Activity screen) {
        return text(screen, R.id.product_price_tv_id1) + " / " + text(screen, R.id.delivery_money_tv_id)
                + " / " + text(screen, R.id.product_price_tv_id);
    }

    /** The receipt card showing all the texts, or null. */
    private static View card(Activity screen, String... shows) {
        return row(screen.findViewById(R.id.sk_list), shows);
    }

    /**
     * Gives -1 while no adapter is set, so a wait for 0 cards cannot pass before the list has
     * loaded.
     */
    private static int cards(Activity screen) {
        RecyclerView list = screen.findViewById(R.id.sk_list);
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    /**
     * Expects order LS2100000003 with nothing collected, so the form opens at the full 54.00 in
     * cash; first an over-amount is refused, then a 20.00 bank transfer with a photo is saved.
     */
    private void recordBankReceipt(ActivityController<ShopOrderShouKuanActivity> receipts) throws Exception {
        receipts.get().findViewById(R.id.new_payorder).performClick();
        AddPayShopOrderActivity form = next(receipts.get(), AddPayShopOrderActivity.class);
        // The list leaves the foreground while the form is in front, and comes back with restart
        // and resume at the end.
        receipts.pause().stop();
        assertEquals("54.00", text(form, R.id.pricetxt1));
        assertEquals("LS2100000003", text(form, R.id.skdhtxt));
        assertEquals("现金", text(form, R.id.skfs));
        assertFalse(shows(form, R.id.skzhlist));

        // 60 is more than the 54.00 due, so saving is refused with a toast and the form stays
        // open.
        type(form, R.id.pricetxt1, "60");
        click(form, R.id.out_tv_id);
        assertEquals("付款金额不能大于待付款金额", toast());

        click(form, R.id.skfs);
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "银行转账");
        assertEquals("银行转账", text(form, R.id.skfs));
        // The account field shows only once bank transfer is the chosen method.
        assertTrue(shows(form, R.id.skzhlist));
        type(form, R.id.skzhlist, "6228480012345678");
        type(form, R.id.pricetxt1, "20");
        type(form, R.id.remark, "货到付款部分");
        RecyclerView grid = form.findViewById(R.id.recycleView);
        // Idling lets the photo grid lay out; its cell at position 0 holds the image that starts
        // the picture picker.
        shadowOf(Looper.getMainLooper()).idle();
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img_iv_id).performClick();
        Intent picker = shadowOf(form).getNextStartedActivity();
        // The picker's answer is given directly: a "select_result" list holding the path of a
        // generated picture.
        shadowOf(form).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", paths(picture(form, "slip.png", 0x303030))));
        shadowOf(Looper.getMainLooper()).idle();
        click(form, R.id.out_tv_id);
        waitUntil("the form to close", form::isFinishing);
        assertEquals("收款成功", toast());
        receipts.restart().resume();
    }

    @Test
    public void aBankReceiptWithAPhotoIsCollectedAgainstTheTotalUntilItIsVoided() throws Exception {
        ActivityController<ShopOrderShouKuanActivity> receipts = openReceipts("LS2100000003");
        ShopOrderShouKuanActivity list = receipts.get();
        // An empty list shows the tips view; a count of 0 rather than -1 proves the list did load.
        waitUntil("no receipts yet", () -> cards(list) == 0 && shows(list, R.id.tips));
        assertEquals("￥ 54.00 / ￥ 54.00 / ￥ 0.00", totals(list));

        recordBankReceipt(receipts);
        // The card is matched by method, state 已审核, amount and today's date; the totals must move
        // to 34.00 due and 20.00 collected.
        waitUntil("the receipt", () -> card(list, "银行转账", "已审核", "￥ 20.00", State.today()) != null
                && totals(list).equals("￥ 54.00 / ￥ 34.00 / ￥ 20.00"));
        assertFalse(shows(list, R.id.tips));

        JsonObject receipt = server.state.find("shopReceipts", "OrderNumber", "LS2100000003");
        assertEquals(1, receipt.get("PaymentType").getAsInt());
        assertEquals("6228480012345678", receipt.get("BankAccount").getAsString());
        assertEquals(20, receipt.get("Price").getAsDouble(), 0.001);
        // The stored SKImg path, fetched from the stub server, must give at least one byte, so the
        // photo was uploaded and not just named.
        try (InputStream in = new URL(server.url() + receipt.get("SKImg").getAsString()).openStream()) {
            assertTrue(in.read() != -1);
        }
        assertEquals(1, order(3).getAsJsonArray("LSOrderReceipt").size());
        assertEquals("登记收款 ￥20.00（银行转账）", lastLog(order(3), "OrderOperaterecord"));

        // Voided from its card, it no longer counts.
        card(list, "银行转账").findViewById(R.id.skdel).performClick();
        // Voiding from the card removes it and brings the totals back to 54.00 due and 0.00
        // collected.
        waitUntil("the void", () -> cards(list) == 0 && totals(list).equals("￥ 54.00 / ￥ 54.00 / ￥ 0.00"));
        assertEquals("作废成功", toast());
        assertEquals(0, order(3).getAsJsonArray("LSOrderReceipt").size());
        assertEquals("作废收款 ￥20.00", lastLog(order(3), "OrderOperaterecord"));
    }

    @Test
    public void anOrderPaidOnlineHasNothingDueAndTakesNoReceipt() {
        ActivityController<ShopOrderShouKuanActivity> receipts = openReceipts("LS2100000006");
        ShopOrderShouKuanActivity list = receipts.get();
        String total = text(list, R.id.product_price_tv_id1);
        // For an order paid online, due is 0 and collected equals the total, whatever it is; with
        // a total of ￥ 80.00 this waits for "￥ 80.00 / ￥ 0.00 / ￥ 80.00".
        waitUntil("the online payment", () -> totals(list).equals(total + " / ￥ 0.00 / " + total));

        list.findViewById(R.id.new_payorder).performClick();
        AddPayShopOrderActivity form = next(list, AddPayShopOrderActivity.class);
        // The form starts at the due amount, 0.00 here, so any positive amount is over it and is
        // refused.
        assertEquals("0.00", text(form, R.id.pricetxt1));
        type(form, R.id.pricetxt1, "10");
        click(form, R.id.out_tv_id);
        assertEquals("付款金额不能大于待付款金额", toast());
        assertTrue(server.state.rows("shopReceipts").isEmpty());
    }

    @Test
    public void theDetailShowsTheReceiptAndItsVoidGivesTheAmountBack() throws Exception {
        ActivityController<ShopOrderShouKuanActivity> receipts = openReceipts("LS2100000003");
        ShopOrderShouKuanActivity list = receipts.get();
        recordBankReceipt(receipts);
        waitUntil("the receipt", () -> card(list, "银行转账") != null);
        // The card's layout view opens the receipt detail.
        card(list, "银行转账").findViewById(R.id.layout).performClick();
        ActivityController<PayShopOrderDetialActivity> screen = nextController(list, PayShopOrderDetialActivity.class);
        receipts.pause().stop();
        PayShopOrderDetialActivity detail = screen.get();
        waitUntil("the detail", () -> text(detail, R.id.ywdhtxt).equals("LS2100000003"));
        assertEquals("¥ 20.00", text(detail, R.id.skjetxt));
        assertEquals("银行转账", text(detail, R.id.sklxtxt));
        assertEquals("李商城", text(detail, R.id.zdrtxt));
        assertEquals("货到付款部分", text(detail, R.id.remark));
        assertTrue(text(detail, R.id.skrqtxt).startsWith(State.today()));
        GridView photos = detail.findViewById(R.id.gridViewForScrollView);
        assertEquals(1, photos.getAdapter().getCount());

        // Voiding from the detail needs the 确定 button of a confirmation dialog.
        click(detail, R.id.zfout_tv_ids);
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        waitUntil("the void", () -> toast().equals("作废成功"));
        JsonObject receipt = server.state.find("shopReceipts", "OrderNumber", "LS2100000003");
        // This void keeps the receipt row, marked State -1, while the order's receipt array drops
        // it.
        assertEquals(-1, receipt.get("State").getAsInt());
        assertEquals(0, order(3).getAsJsonArray("LSOrderReceipt").size());

        // The detail is destroyed before the list restarts, so the list is the resumed screen and
        // shows the tips again with no cards.
        screen.pause().stop().destroy();
        receipts.restart().resume();
        waitUntil("the list without it", () -> cards(list) == 0 && totals(list).equals("￥ 54.00 / ￥ 54.00 / ￥ 0.00"));
        assertTrue(shows(list, R.id.tips));
    }
}
