/*
 * Exercises the receipts of a dealer order. OrderShouKuanActivity lists receipt cards under three
 * totals, AddPayOrderActivity records a new receipt, and PayOrderDetialActivity approves or voids
 * one. Tests reach the list from the order detail through openReceipts, then open the form with
 * openForm. They drive its pickers with pickAccount, pickDay and addPhotos, and compare the
 * screens with the bills and the order read from server.state. The seeded PF2100000004 totals
 * 100.00 and has one pending receipt, SK2100000002 for 50.00, which already counts as paid.
 */
package net.miriria.wholesalermanager.activity.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.NumberPicker;

import com.google.gson.JsonObject;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.activity.MainActivity;
import net.miriria.wholesalermanager.bean.result.KeyValueBean;
import net.miriria.wholesalermanager.stubserver.State;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.Calendar;

/** Receipts of a dealer order: the list with its totals, recording a payment, accounts, approving and voiding. */
@Config(qualifiers = "w360dp-h4000dp")
public class OrderReceiptTest extends DealerOrderScreenTest {

    /** From the order list to the receipts of that order (the detail's 收款 block). */
    private ActivityController<OrderShouKuanActivity> openReceipts(String number) {
        OrderInfoActivity detail = openOrder(ordersTab(), number).get();
        click(detail, R.id.order_lin2);
        ActivityController<OrderShouKuanActivity> screen = nextController(detail, OrderShouKuanActivity.class);
        // The totals text fills in only once the receipts have loaded, so tests never read an
        // empty screen.
        waitUntil("the totals", () -> !text(screen.get(), R.id.product_price_tv_id1).isEmpty());
        return screen;
    }

    private static RecyclerView cards(Activity screen) {
        return screen.findViewById(R.id.sk_list);
    }

    /** The receipt card that shows all the texts, or null. */
    private static View card(Activity screen, String... shows) {
        return row(screen.findViewById(R.id.sk_list), shows);
    }

    /**
     * The three fields read as total, unpaid and paid. For PF2100000004, adding a 30.00 receipt
     * turns "￥ 100.00 / ￥ 50.00 / ￥ 50.00" into "￥ 100.00 / ￥ 20.00 / ￥ 80.00", matching the
     * order's UnPayPrice 20 and PayedPrice 80.
     */
    private static String totals(OrderShouKuanActivity screen) {
        return text(screen, R.id.product_price_tv_id1) + " / " + text(screen, R.id.delivery_money_tv_id)
                + " / " + text(screen, R.id.product_price_tv_id);
    }

    /**
     * Opens the new-receipt form and waits until it shows the expected unpaid amount and a receipt
     * number. The list is paused and stopped as it would be beneath the form, so a later backTo
     * resumes it and lets it load again.
     */
    private ActivityController<AddPayOrderActivity> openForm(ActivityController<OrderShouKuanActivity> receipts, String unpaid) {
        receipts.get().findViewById(R.id.new_payorder).performClick();
        ActivityController<AddPayOrderActivity> form = nextController(receipts.get(), AddPayOrderActivity.class);
        receipts.pause().stop();
        waitUntil("the form prefilled", () -> text(form.get(), R.id.pricetxt2).equals(unpaid) && !text(form.get(), R.id.skdhtxt).isEmpty());
        return form;
    }

    /**
     * Fails at once with "no dialog" rather than with a null pointer further on.
     */
    private static Dialog latestDialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", d);
        return d;
    }

    /** Picks the receiving account shown with that text in the account picker. */
    private static void pickAccount(AddPayOrderActivity form, String text) {
        // The picker lists the accounts the form has loaded; until then it is closed and opened again.
        View[] sheet = new View[1];
        // Each round opens the picker and idles so its rows bind. It keeps the sheet only if the
        // wanted account is listed; otherwise closetxt closes the sheet and the next round opens
        // it again.
        waitUntil("the account " + text, () -> {
            click(form, R.id.skzhlist);
            Dialog d = latestDialog();
            sheet[0] = d.getWindow().getDecorView();
            shadowOf(Looper.getMainLooper()).idle();
            if (withText(sheet[0], text) != null) {
                return true;
            }
            d.findViewById(R.id.closetxt).performClick();
            return false;
        });
        // The tap goes to the sheet of the last round, the one still open.
        tapText(sheet[0], text);
    }

    /** Taps the add tile of the photo grid and answers the image picker with those files. */
    private static void addPhotos(Activity form, File... files) {
        RecyclerView grid = form.findViewById(R.id.recycleView);
        shadowOf(Looper.getMainLooper()).idle();
        // The add tile is the grid's last item, after any photos already there.
        RecyclerView.ViewHolder add = grid.findViewHolderForAdapterPosition(grid.getAdapter().getItemCount() - 1);
        add.itemView.findViewById(R.id.img_iv_id).performClick();
        Intent picker = shadowOf(form).getNextStartedActivity();
        assertEquals("me.nereo.multi_image_selector.MultiImageSelectorActivity", picker.getComponent().getClassName());
        // The selector is answered with RESULT_OK and the file paths under select_result, then the
        // looper is idled so the grid can show them.
        shadowOf(form).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", paths(files)));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Turns the day wheel of the date picker to that day and confirms. */
    private static void pickDay(AddPayOrderActivity form, int day) throws Exception {
        click(form, R.id.timetxt);
        Dialog d = latestDialog();
        View wheels = d.findViewById(R.id.date_pv_id);
        // The third child of the date picker view is taken as the day wheel.
        NumberPicker days = (NumberPicker) ((android.view.ViewGroup) wheels).getChildAt(2);
        // setValueInternal with notify set to true calls the wheel's change listener as a scroll
        // would. NumberPicker.setValue does not notify listeners, so the dialog would not see the
        // new day.
        Method set = NumberPicker.class.getDeclaredMethod("setValueInternal", int.class, boolean.class);
        set.setAccessible(true);
        set.invoke(days, day, true);
        d.findViewById(R.id.ok_tv_id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private JsonObject bill(String number) {
        return server.state.find("financeBills", "BillNumber", number);
    }

    @Test
    public void theReceiptsShowTheTotalsAndAVoidedReceiptNoLongerCounts() {
        ActivityController<OrderShouKuanActivity> screen = openReceipts("PF2100000004");
        OrderShouKuanActivity receipts = screen.get();
        assertEquals("￥ 100.00 / ￥ 50.00 / ￥ 50.00", totals(receipts));
        waitUntil("the receipt card", () -> card(receipts, "门店现金", "待审核", "￥ 50.00", "王订货") != null);

        card(receipts, "门店现金").findViewById(R.id.skdel).performClick();
        waitUntil("the voided receipt", () -> card(receipts, "门店现金", "已作废") != null
                && totals(receipts).equals("￥ 100.00 / ￥ 100.00 / ￥ 0.00"));
        assertEquals("收款单已作废", toast());
        // A voided bill is stored with Status -1. The order's paid amount falls back to 0 and its
        // pay state text becomes 未付款.
        assertEquals(-1, bill("SK2100000002").get("Status").getAsInt());
        JsonObject order = order(server, "PF2100000004");
        assertEquals(0, order.get("PayedPrice").getAsDouble(), 0.001);
        assertEquals("未付款", order.get("PayStateStr").getAsString());
        assertTrue(log(server, "PF2100000004").contains("作废收款单 SK2100000002"));

        // Voiding it again is refused and takes nothing off a second time.
        ShadowToast.reset();
        card(receipts, "门店现金").findViewById(R.id.skdel).performClick();
        waitUntil("the refusal", () -> toast().equals("收款单已作废"));
        waitUntil("the totals again", () -> totals(receipts).equals("￥ 100.00 / ￥ 100.00 / ￥ 0.00"));
        // PayedPrice stays 0 instead of going below it.
        assertEquals(0, order(server, "PF2100000004").get("PayedPrice").getAsDouble(), 0.001);
    }

    @Test
    public void aPaymentIsRecordedWithAccountInvoiceDateAndPhotosAndCountsAtOnce() throws Exception {
        ActivityController<OrderShouKuanActivity> receipts = openReceipts("PF2100000004");
        ActivityController<AddPayOrderActivity> screen = openForm(receipts, "50.00");
        AddPayOrderActivity form = screen.get();
        assertEquals("50.00", text(form, R.id.pricetxt1));
        assertEquals("杭州好邻居超市", text(form, R.id.fksjtxt));
        assertEquals("王订货", text(form, R.id.createname));
        // A new receipt number is SK, then today's date with the dashes removed, then 001 for the
        // first of the day.
        assertEquals("SK" + State.today().replace("-", "") + "001", text(form, R.id.skdhtxt));
        // The invoice choice starts at 无; it is switched to 有 below and stored as IsInvoice 1.
        assertEquals("无", text(form, R.id.payfapiao));

        pickAccount(form, "银行卡 - 米里亚批发商行 工商银行文三路支行 6222020200001234567");
        click(form, R.id.payfapiao);
        tapText(latestDialog().getWindow().getDecorView(), "有");
        assertEquals("有", text(form, R.id.payfapiao));
        // Day 1 is picked unless today is the 1st, when day 2 is used, so the picked day always
        // differs from today.
        int day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH) == 1 ? 2 : 1;
        pickDay(form, day);
        // The expected date is the first 8 characters of today's date, year and month with their
        // dashes, then the day in two digits, such as 01.
        String date = State.today().substring(0, 8) + String.format("%02d", day);
        assertEquals(date, text(form, R.id.timetxt));
        addPhotos(form, picture(form, "a.png", 0x204080), picture(form, "b.png", 0x804020));
        // Both amounts are 30, below the 50.00 unpaid, so the form's amount checks let the save
        // through.
        type(form, R.id.pricetxt1, "30");
        type(form, R.id.pricetxt2, "30");
        type(form, R.id.operatorname, "小李");
        type(form, R.id.remark, "第一笔\n转账");
        click(form, R.id.out_tv_id);
        waitUntil("the form to close", form::isFinishing);
        assertEquals("收款单已保存", toast());

        String number = "SK" + State.today().replace("-", "") + "001";
        JsonObject bill = bill(number);
        assertEquals(30, bill.get("AmountMoney").getAsDouble(), 0.001);
        // The picked bank card account is stored by its id, 2 here.
        assertEquals(2, bill.get("ReceiptAccountId").getAsInt());
        assertEquals(1, bill.get("IsInvoice").getAsInt());
        assertEquals(date, bill.get("BusinessTime").getAsString());
        assertEquals("小李", bill.get("OperatorName").getAsString());
        assertEquals("第一笔\n转账", bill.get("Remark").getAsString());
        // AttachmentUrl holds the uploaded photo paths joined by commas. Each path is fetched from
        // the server and must yield at least one byte.
        String[] photos = bill.get("AttachmentUrl").getAsString().split(",");
        assertEquals(2, photos.length);
        for (String photo : photos) {
            try (InputStream in = new URL(server.url() + photo).openStream()) {
                assertTrue(in.read() != -1);
            }
        }
        JsonObject order = order(server, "PF2100000004");
        // The 50 already paid plus the new 30 gives 80 paid and 20 unpaid of 100, although the new
        // receipt is still 待审核.
        assertEquals(80, order.get("PayedPrice").getAsDouble(), 0.001);
        assertEquals(20, order.get("UnPayPrice").getAsDouble(), 0.001);

        OrderShouKuanActivity list = backTo(receipts);
        waitUntil("the new totals and card", () -> totals(list).equals("￥ 100.00 / ￥ 20.00 / ￥ 80.00")
                && card(list, "米里亚批发商行", "待审核", "￥ 30.00") != null);
    }

    @Test
    public void theOrderListsRowMenuOpensTheFormForThatOrder() {
        MainActivity main = ordersTab();
        RecyclerView list = ((PullLoadMoreRecyclerView) main.findViewById(R.id.pullLoadMoreRecyclerView)).getRecyclerView();
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains("PF2100000002")) {
                // Opens the menu of the row whose texts contain PF2100000002.
                list.getChildAt(i).findViewById(R.id.more).performClick();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        latestDialog().findViewById(R.id.addskorder).performClick();
        AddPayOrderActivity form = nextController(main, AddPayOrderActivity.class).get();
        // The form's unpaid amount equals that order's total of 95.00, so nothing has been paid on
        // it yet.
        waitUntil("the unpaid amount and the customer", () -> text(form, R.id.pricetxt2).equals("95.00")
                && text(form, R.id.fksjtxt).equals("宁波便民小卖部"));
    }

    @Test
    public void anAccountAddedFromTheFormIsOfferedInThePicker() {
        ActivityController<OrderShouKuanActivity> receipts = openReceipts("PF2100000001");
        AddPayOrderActivity form = openForm(receipts, "160.00").get();
        click(form, R.id.addzh);
        Dialog add = latestDialog();
        // The account fields stay hidden until a type is chosen.
        assertFalse(add.findViewById(R.id.addsklin).isShown());
        add.findViewById(R.id.newtype).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog types = latestDialog();
        ListView typeList = types.findViewById(R.id.list_view_id);
        // The type list fills from the server and is expected to hold four types.
        waitUntil("the account types", () -> typeList.getAdapter().getCount() == 4);
        for (int i = 0; i < typeList.getAdapter().getCount(); i++) {
            if (((KeyValueBean) typeList.getAdapter().getItem(i)).getKey().equals("银行卡")) {
                // The row is chosen by its key, 银行卡; it is clicked without a view.
                typeList.performItemClick(null, i, i);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(types.isShowing());
        assertTrue(add.findViewById(R.id.addsklin).isShown());
        ((android.widget.EditText) add.findViewById(R.id.edit1)).setText("王订货");
        ((android.widget.EditText) add.findViewById(R.id.edit2)).setText("6217000011112222");
        ((android.widget.EditText) add.findViewById(R.id.edit3)).setText("建设银行西湖支行");
        add.findViewById(R.id.out_tv_id).performClick();
        waitUntil("the account saved", () -> !add.isShowing());
        assertEquals("提交成功", toast());
        JsonObject account = server.state.find("receiveAccounts", "BankAccount", "6217000011112222");
        // The server stores the chosen type as BankCard.
        assertEquals("BankCard", account.get("AccountCategory").getAsString());
        assertEquals("王订货", account.get("AccountName").getAsString());

        // The picker label joins the type, holder, bank and account number.
        pickAccount(form, "银行卡 - 王订货 建设银行西湖支行 6217000011112222");
        assertEquals("银行卡 - 王订货 建设银行西湖支行 6217000011112222", text(form, R.id.skzhlist));
    }

    @Test
    public void theDetailApprovesAPendingReceiptAndThenVoidsIt() {
        ActivityController<OrderShouKuanActivity> screen = openReceipts("PF2100000004");
        OrderShouKuanActivity receipts = screen.get();
        waitUntil("the receipt card", () -> card(receipts, "门店现金") != null);
        // Tapping the card's layout opens the receipt's detail, whereas skdel voids the receipt
        // straight away.
        card(receipts, "门店现金").findViewById(R.id.layout).performClick();
        PayOrderDetialActivity detail = nextController(receipts, PayOrderDetialActivity.class).get();
        waitUntil("the receipt", () -> text(detail, R.id.ywdhtxt).equals("SK2100000002"));
        assertEquals("杭州好邻居超市", text(detail, R.id.fkftxt));
        assertEquals("门店现金", text(detail, R.id.skftxt));
        assertEquals("¥ 50.00", text(detail, R.id.skjetxt));
        // The detail shows the business date of three days ago, with dots in place of dashes.
        assertEquals(State.daysAgo(3).replace("-", "."), text(detail, R.id.skrqtxt));
        assertEquals("定金", text(detail, R.id.remark));
        // A pending receipt offers both approving (shout_tv_id) and voiding (zfout_tv_ids).
        assertTrue(shows(detail, R.id.shout_tv_id) && shows(detail, R.id.zfout_tv_ids));

        click(detail, R.id.shout_tv_id);
        tapText(latestDialog().getWindow().getDecorView(), "确定");
        waitUntil("the approved receipt", () -> !shows(detail, R.id.shout_tv_id) && shows(detail, R.id.zfout_tv_ids));
        assertEquals("收款单审核通过", toast());
        assertEquals(1, bill("SK2100000002").get("Status").getAsInt());
        // PayedPrice stays 50: the pending receipt already counted, so approving it only sets its
        // Status to 1.
        assertEquals(50, order(server, "PF2100000004").get("PayedPrice").getAsDouble(), 0.001);
        assertTrue(log(server, "PF2100000004").contains("审核收款单 SK2100000002"));

        click(detail, R.id.zfout_tv_ids);
        tapText(latestDialog().getWindow().getDecorView(), "确定");
        // After voiding, the whole button row btnlin is hidden, and the order returns to 0 paid
        // and 100 unpaid.
        waitUntil("the voided receipt", () -> !shows(detail, R.id.btnlin));
        assertEquals("收款单已作废", toast());
        assertEquals(0, order(server, "PF2100000004").get("PayedPrice").getAsDouble(), 0.001);
        assertEquals(100, order(server, "PF2100000004").get("UnPayPrice").getAsDouble(), 0.001);
    }

    @Test
    public void theFormChecksTheAmountsAndStaysOpenWhenTheServerRefuses() {
        ActivityController<OrderShouKuanActivity> receipts = openReceipts("PF2100000004");
        AddPayOrderActivity form = openForm(receipts, "50.00").get();
        // With 50.00 unpaid, a received amount of 60 is refused by the form itself, and so is an
        // expected amount of 50.01. An amount equal to the unpaid sum passes, but anything above
        // it does not, even by 0.01.
        type(form, R.id.pricetxt2, "60");
        click(form, R.id.out_tv_id);
        // The toast is read without waiting because these checks run before any request.
        assertEquals("实收金额不能大于待付金额", toast());
        type(form, R.id.pricetxt2, "50");
        type(form, R.id.pricetxt1, "50.01");
        click(form, R.id.out_tv_id);
        assertEquals("应收金额不能大于待付金额", toast());

        // No receiving account chosen: the server refuses, the message shows and the form stays.
        type(form, R.id.pricetxt1, "20");
        type(form, R.id.pricetxt2, "20");
        click(form, R.id.out_tv_id);
        waitUntil("the refusal", () -> dialogText().contains("请选择收款账户"));
        assertFalse(form.isFinishing());
        // Only the one seeded bill exists for this order, and the paid amount stays 50.
        assertEquals(1, server.state.where("financeBills", b -> State.str(b, "SourceOrderNo").equals("PF2100000004")).size());
        assertEquals(50, order(server, "PF2100000004").get("PayedPrice").getAsDouble(), 0.001);
    }

    @Test
    public void aClearedAmountIsAskedForAndNothingIsSaved() {
        ActivityController<OrderShouKuanActivity> receipts = openReceipts("PF2100000004");
        AddPayOrderActivity form = openForm(receipts, "50.00").get();
        // An emptied expected amount is refused with 请输入金额 before any request, so no bill is
        // added.
        type(form, R.id.pricetxt1, "");
        click(form, R.id.out_tv_id);
        assertEquals("请输入金额", toast());
        assertFalse(form.isFinishing());
        assertEquals(1, server.state.where("financeBills", b -> State.str(b, "SourceOrderNo").equals("PF2100000004")).size());
    }
}
