/*
 * Robolectric tests drive the dealer's screens against the stub server and check what the server
 * ends up holding. In the first flow, expenses are entered in FeiYongDanActivity, which is started
 * for a result from the stock-out screen. Their total comes back to DingdanChuKuActivity and is
 * sent inside the shipment. In the other flows, each add or delete in FeiYongDanActivity1 goes
 * straight to the server, and the test reads the server's expenseOrders rows. Several activities
 * keep static fields, so these are reset before each test, and the fee list is cleared again after
 * it.
 */
package net.miriria.wholesalermanager.activity.churuku;

import static net.miriria.wholesalermanager.activity.churuku.ChuRuKuTest.selectTab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.ScreenTest;
import net.miriria.wholesalermanager.activity.MainActivity;
import net.miriria.wholesalermanager.activity.order.OrderInfoActivity;
import net.miriria.wholesalermanager.stubserver.State;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** Expenses: kept with a stock-out and sent with its shipment; the expense order of a placed order. */
@Config(qualifiers = "w411dp-h891dp")
public class ExpenseTest extends ScreenTest {

    /**
     * Static fields outlive a single activity and a single test, so they are set to fixed start
     * values here to keep one test's leftovers out of the next.
     */
    @Before
    public void freshStatics() {
        ChuRuKuActivity.beans = null;
        FeiYongDanActivity.feiYongBeanList.clear();
        MainActivity.orderFlag = "1";
        MainActivity.tag = "-1";
        OrderInfoActivity.flag = false;
    }

    @After
    public void clearFees() {
        // The fee list is static and shared, so a failed test could otherwise leave expenses that
        // the next stock-out would pick up.
        FeiYongDanActivity.feiYongBeanList.clear();
    }

    /** The expense types arrive with the screen; nothing shows them until the type picker opens. */
    private static void waitForTypes(Activity screen) {
        // Polls the private listBeans field until it is non-null; addFee's type picker can only
        // list types once this has arrived, so call this first.
        waitUntil("the expense types", () -> field(screen, "listBeans") != null);
    }

    /** Adds one expense through the form: type, amount, remark. */
    private static void addFee(Activity screen, String type, String amount, String remark) {
        click(screen, R.id.addprice);
        // Keep a handle on the form now, because opening the type picker makes the picker the
        // latest dialog.
        Dialog form = ShadowDialog.getLatestDialog();
        form.findViewById(R.id.fy_type).performClick();
        // Run the queued main-thread work so the picker dialog is actually showing before its text
        // is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        // Chooses the type by its visible label inside the picker, which is now the newest dialog.
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), type);
        ((EditText) form.findViewById(R.id.price)).setText(amount);
        ((EditText) form.findViewById(R.id.remark)).setText(remark);
        form.findViewById(R.id.sure_btn).performClick();
        // Drains the main looper after confirming, so the new row is in the list before the caller
        // looks for it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void expensesEnteredAtAStockOutAreSummedAndShippedWithIt() {
        MainActivity main = login("dealer", MainActivity.class);
        tapMenu(main, "出入库");
        ActivityController<ChuRuKuActivity> hubCtl = nextController(main, ChuRuKuActivity.class);
        ChuRuKuActivity hub = hubCtl.get();
        waitUntil("the hub", () -> text(hub, R.id.order_numtxt).startsWith("CK"));
        quiet(); // the warehouse and type come in answers of their own
        // Tab index 3 is where the order waiting for stock-out is expected to appear, as the next
        // wait checks.
        selectTab(hub, 3);
        waitUntil("the order waiting for stock-out", () -> row(hub, "PF2100000003") != null);
        row(hub, "PF2100000003").findViewById(R.id.container_ll_id).performClick();
        ActivityController<DingdanChuKuActivity> outCtl = enter(hubCtl, DingdanChuKuActivity.class);
        DingdanChuKuActivity out = outCtl.get();
        waitUntil("the order lines and carrier", () -> row(out, "整箱24瓶") != null && row(out, "葱香") != null
                && text(out, R.id.psfs).equals("顺丰速运"));

        click(out, R.id.addprice);
        // The add-expense button starts FeiYongDanActivity for a result; the test builds that
        // activity itself from the captured intent.
        ShadowActivity.IntentForResult started = shadowOf(out).getNextStartedActivityForResult();
        assertEquals(FeiYongDanActivity.class.getName(), started.intent.getComponent().getClassName());
        // The stock-out screen is paused while the expense screen runs and is resumed only after
        // the result is handed back.
        outCtl.pause();
        FeiYongDanActivity fees = Robolectric.buildActivity(FeiYongDanActivity.class, started.intent).setup().get();
        waitForTypes(fees);
        click(fees, R.id.addprice);
        Dialog form = ShadowDialog.getLatestDialog();
        // The form validates in order: with no type chosen it says so first, and the missing
        // amount is reported only after a type is picked.
        form.findViewById(R.id.sure_btn).performClick();
        assertEquals("请选择费用类型", toast());
        form.findViewById(R.id.fy_type).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "运费");
        assertEquals("运费", ((android.widget.TextView) form.findViewById(R.id.fy_type)).getText().toString());
        form.findViewById(R.id.sure_btn).performClick();
        assertEquals("请输入费用", toast());
        ((EditText) form.findViewById(R.id.price)).setText("15.5");
        ((EditText) form.findViewById(R.id.remark)).setText("同城配送");
        form.findViewById(R.id.sure_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        addFee(fees, "包装费", "3", "纸箱");
        addFee(fees, "装卸费", "4.5", "");
        // Amounts are shown with two decimals, so 15.5 is displayed as "￥ 15.50".
        waitUntil("three expenses", () -> row(fees, "运费", "￥ 15.50", "同城配送") != null && row(fees, "包装费", "￥ 3.00") != null
                && row(fees, "装卸费", "￥ 4.50") != null);
        // Deleting 包装费 leaves 15.5 + 4.5 = 20.00, the total checked once the result returns.
        row(fees, "包装费").findViewById(R.id.del).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        waitUntil("the expense removed", () -> row(fees, "包装费") == null && row(fees, "装卸费") != null);

        click(fees, R.id.back_btn_id);
        assertTrue(fees.isFinishing());
        // The finished screen's result code and intent are passed back to the stock-out screen by
        // hand, because the two activities were built separately.
        shadowOf(out).receiveResult(started.intent, shadowOf(fees).getResultCode(), shadowOf(fees).getResultIntent());
        outCtl.resume();
        assertEquals("20.00", text(out, R.id.price));

        // Counted by hand, then shipped: the expenses go with the shipment.
        row(out, "整箱24瓶").findViewById(R.id.lin2).performClick();
        // Each line is tapped and its counts confirmed before it shows as checked.
        ChuRuKuOrderTest.confirmCounts();
        row(out, "葱香").findViewById(R.id.lin2).performClick();
        ChuRuKuOrderTest.confirmCounts();
        // Checked lines are found by their "(已)" prefix in the row text.
        waitUntil("both lines checked", () -> row(out, "(已)脆香苏打饼干 葱香") != null && row(out, "(已)清泉矿泉水550ml") != null);
        click(out, R.id.switchbtn);
        ((EditText) out.findViewById(R.id.kddh)).setText("SF1234567890123");
        click(out, R.id.tijiao);
        waitUntil("shipped", () -> toast().equals("发货成功") && out.isFinishing());

        // The shipment becomes the first entry of the order's delivery log on the stub server.
        JsonObject delivery = server.state.find("orders", "OrderMNumber", "PF2100000003")
                .getAsJsonArray("OrderDeliverLogList").get(0).getAsJsonObject();
        JsonArray sent = delivery.getAsJsonArray("ExpenseOrderList");
        // Only the two expenses that were not deleted are sent; the second one, 装卸费, carries type
        // 2.
        assertEquals(2, sent.size());
        assertEquals(1, sent.get(0).getAsJsonObject().get("ExpenseType").getAsInt());
        assertEquals(15.5, sent.get(0).getAsJsonObject().get("Amt").getAsDouble(), 0.001);
        assertEquals("同城配送", sent.get(0).getAsJsonObject().get("Remark").getAsString());
        assertEquals(2, sent.get(1).getAsJsonObject().get("ExpenseType").getAsInt());
        // The courier price equals the expense total of 20.
        assertEquals(20, delivery.getAsJsonObject("PFCourier").get("CourierPrice").getAsDouble(), 0.001);
        assertTrue("the fee list is left empty for the next stock-out", FeiYongDanActivity.feiYongBeanList.isEmpty());
    }

    /** The dealer's order detail, opened from the orders tab. */
    private ActivityController<OrderInfoActivity> openOrder(String number) {
        MainActivity main = login("dealer", MainActivity.class);
        // Tab 1 is the one holding the order list used below.
        openTab(main, 1);
        RecyclerView list = ((PullLoadMoreRecyclerView) main.findViewById(R.id.pullLoadMoreRecyclerView)).getRecyclerView();
        waitUntil("the order " + number, () -> row(list, number) != null);
        row(list, number).findViewById(R.id.container_ll_id).performClick();
        ActivityController<OrderInfoActivity> detail = nextController(main, OrderInfoActivity.class);
        waitUntil("the details", () -> text(detail.get(), R.id.order_num_tv_id).startsWith(number));
        return detail;
    }

    private List<JsonObject> stored(String number) {
        // Rows come back in the server's stored order, so the newest expense is the last one.
        return server.state.where("expenseOrders", e -> State.str(e, "SourceOrderNo").equals(number));
    }

    @Test
    @Config(qualifiers = "w411dp-h4000dp") // every order row of the list shows
    public void theExpenseOrderOfAnOrderIsKeptOnTheServerRowByRow() {
        ActivityController<OrderInfoActivity> detail = openOrder("PF2100000006");
        // The other-expenses button leads to FeiYongDanActivity1 for this order.
        click(detail.get(), R.id.qtfy);
        ActivityController<FeiYongDanActivity1> screen = enter(detail, FeiYongDanActivity1.class);
        FeiYongDanActivity1 fees = screen.get();
        // The order starts with one stored expense: 运费, 20.00.
        waitUntil("the stored expense", () -> row(fees, "运费", "￥ 20.00", "同城物流") != null);
        waitForTypes(fees);

        addFee(fees, "保险费", "12.8", "货值保险");
        // Waiting on both the row and the server count shows that the add was saved, not only
        // drawn; index 1 is the newly added row.
        waitUntil("the saved expense", () -> row(fees, "保险费", "￥ 12.80", "货值保险") != null && stored("PF2100000006").size() == 2);
        JsonObject added = stored("PF2100000006").get(1);
        assertEquals(4, added.get("ExpenseType").getAsInt());
        assertEquals(12.8, added.get("Amt").getAsDouble(), 0.001);

        // Each delete reaches the server at once, so the stored count drops from 2 to 1 and then
        // to 0.
        row(fees, "运费").findViewById(R.id.del).performClick();
        waitUntil("one expense left", () -> row(fees, "运费") == null && stored("PF2100000006").size() == 1);
        row(fees, "保险费").findViewById(R.id.del).performClick();
        waitUntil("no expense left", () -> row(fees, "保险费") == null && stored("PF2100000006").isEmpty());
        // Every save is logged on the order; the last one records zero items.
        assertTrue(server.state.find("orders", "OrderMNumber", "PF2100000006").getAsJsonArray("OrderOperaterecord")
                .toString().contains("保存费用单：0 项"));
    }

    @Test
    @Config(qualifiers = "w411dp-h4000dp")
    public void anExpenseTheServerRefusesIsToldWithItsMessage() {
        ActivityController<OrderInfoActivity> detail = openOrder("PF2100000006");
        click(detail.get(), R.id.qtfy);
        FeiYongDanActivity1 fees = enter(detail, FeiYongDanActivity1.class).get();
        waitUntil("the stored expense", () -> row(fees, "运费") != null);
        waitForTypes(fees);
        // An amount of 0 is accepted by the form but refused by the server, whose message appears
        // in a dialog while the single stored expense stays unchanged.
        addFee(fees, "保险费", "0", "");
        waitForDialog("费用金额必须大于0");
        assertEquals(1, stored("PF2100000006").size());
    }
}
