/*
 * Robolectric tests of Bluetooth receipt printing. Before each test a new Printer is made, and it
 * is closed after each test. The usual path runs from an order screen's print button to the
 * template dialog shown on the first print, then to SearchBluetoothActivity, whose print button
 * sends the job; printer.print(n) gives back the lines received so far. The helpers line and count
 * search those lines. Templates live under the shared preference "print", and some tests set the
 * static fields mSwitchFlag and Dysize of BluetoothSetActivity directly. Paper width sets the line
 * width: 32 columns for 58mm and 48 for 80mm.
 */
package net.miriria.wholesalermanager.activity.print;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.vellarex.rn.printet.print.PrintUtil;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.activity.MainActivity;
import net.miriria.wholesalermanager.activity.member.AccountMemberTest;
import net.miriria.wholesalermanager.activity.order.DealerOrderScreenTest;
import net.miriria.wholesalermanager.activity.order.OrderDetailActivity;
import net.miriria.wholesalermanager.activity.order.OrderInfoActivity;
import net.miriria.wholesalermanager.activity.tuihuo.OrderThInfoActivity;
import net.miriria.wholesalermanager.util.IntentUtil;
import net.miriria.wholesalermanager.util.ShaPreUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * Bluetooth receipt printing: the print template, finding and binding the printer, the print
 * settings and the receipts of the dealer orders, the behalf order and the returns. The printer is
 * Robolectric's shadowed Bluetooth device; what reaches its socket is read back.
 */
@Config(qualifiers = "w411dp-h2000dp")
public class PrintTest extends DealerOrderScreenTest {
    /**
     * The shadowed printer of the running test: its adapter, device and received lines are read by
     * the assertions.
     */
    private Printer printer;

    @Before
    public void printerInReach() throws Exception {
        // A new printer for each test, so bonds and received lines do not carry over.
        printer = new Printer();
    }

    @After
    public void printerOff() {
        printer.close();
    }

    @Test
    public void theTemplateChosenInThePersonalCentreIsKept() {
        MainActivity main = login("dealer", MainActivity.class);
        AccountMemberTest.centre(main, "打印管理");
        Dialog templates = ShadowDialog.getLatestDialog();
        // radio1 starts unchecked in the template dialog.
        assertFalse(((RadioButton) templates.findViewById(R.id.radio1)).isChecked());
        templates.findViewById(R.id.radio2).performClick();
        templates.findViewById(R.id.sureok).performClick();
        assertFalse(templates.isShowing());
        // The chosen template is stored under "print": radio2 gives 2.
        assertEquals(2, ShaPreUtil.newInstance(main).getInt("print"));

        AccountMemberTest.centre(main, "打印管理");
        Dialog again = ShadowDialog.getLatestDialog();
        assertTrue(((RadioButton) again.findViewById(R.id.radio2)).isChecked());
        // The dissureok button drops the choice, after which "print" reads -1.
        again.findViewById(R.id.dissureok).performClick();
        assertEquals(-1, ShaPreUtil.newInstance(main).getInt("print"));
    }

    @Test
    public void aPrinterFoundOnTheSearchScreenIsBoundAndPrintsTheOrderDetail() {
        MainActivity main = ordersTab();
        OrderInfoActivity detail = openOrder(main, "PF2100000001").get();
        // The print button is tapped only once the detail's print data names the order.
        waitUntil("the print data", () -> Printer.printData(detail).contains("PF2100000001"));
        click(detail, R.id.print_tv_id);
        SearchBluetoothActivity search = search(detail);
        assertEquals("未连接蓝牙打印机", text(search, R.id.tv_title));
        assertEquals("点击后搜索蓝牙打印机", text(search, R.id.tv_summary));
        // With no bound printer, the search screen starts discovery as soon as it opens.
        assertTrue("discovery runs", printer.adapter.isDiscovering());

        printer.found();
        ListView devices = search.findViewById(R.id.lv_searchblt);
        assertEquals(1, devices.getAdapter().getCount());
        // A found device is listed as name, address and a trailing empty line: "BT-58\n" + address
        // + "\n".
        assertEquals("BT-58\n" + Printer.ADDRESS + "\n", texts(devices.getAdapter().getView(0, null, devices)));
        devices.performItemClick(null, 0, 0);
        AlertDialog bind = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("绑定BT-58?", shadowOf(bind).getTitle().toString());
        // Confirming the bind dialog stops discovery and bonds the device; paired() then reports
        // the bond, after which the title reads connected and the address becomes the default
        // printer.
        bind.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse("discovery stops for the pairing", printer.adapter.isDiscovering());
        assertEquals(BluetoothDevice.BOND_BONDED, printer.device.getBondState());
        printer.paired();
        assertEquals("BT-58已连接", text(search, R.id.tv_title));
        assertEquals(Printer.ADDRESS, text(search, R.id.tv_summary));
        assertTrue(texts(devices.getAdapter().getView(0, null, devices)).contains("已连接"));
        assertEquals(Printer.ADDRESS, PrintUtil.getDefaultBluethoothDeviceAddress(search));

        click(search, R.id.print_tv_id);
        assertEquals("开始打印...", toast());
        // The argument counts the jobs seen so far, and the returned lines run from the first job
        // on; a second print is read with print(2) and cut after the first job's lines.
        List<String> receipt = printer.print(1);
        assertTrue(receipt.toString(), receipt.contains("订单编号: PF2100000001(代)"));
        assertTrue(receipt.toString(), receipt.contains("客户名称: 杭州好邻居超市"));
        assertTrue(receipt.toString(), receipt.contains("清泉矿泉水550ml 单瓶") && receipt.contains("果园橙汁1L 单瓶"));
        // Product lines are padded to the 32 columns of 58mm paper, with the quantity and unit
        // price pushed apart by spaces, e.g. " … x24瓶 … 1.50".
        assertEquals(32, Printer.width(line(receipt, "x24瓶")));
        assertTrue(line(receipt, "x24瓶").matches(" +x24瓶 +1\\.50"));
        assertTrue(line(receipt, "总计:").matches("总计: +￥160\\.00"));
    }

    @Test
    public void theDealerOrderListPrintsAnOrderFromItsRowMenu() {
        // bind() gives a printer that is already bound, so the search screen shows it as connected
        // at once.
        printer.bind();
        MainActivity main = ordersTab();
        // The row's more button opens a dialog whose print entry leads to the search screen.
        row(main, "PF2100000002").findViewById(R.id.more).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.print).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        SearchBluetoothActivity search = search(main);
        assertEquals("BT-58已连接", text(search, R.id.tv_title));

        click(search, R.id.print_tv_id);
        List<String> receipt = printer.print(1);
        assertTrue(receipt.toString(), receipt.contains("订单编号: PF2100000002"));
        assertTrue(receipt.toString(), receipt.contains("客户名称: 宁波便民小卖部"));
        assertTrue(line(receipt, "x20袋").matches(" +x20袋 +5\\.00"));
    }

    @Test
    public void theSalesSlipPrintsTheWholeNameAndRemarkOfEachProduct() {
        // The server's order is edited before the app loads it: an 8-character remark, a
        // 25-character name with a 6-character remark, and a copy of the first line with a
        // 25-character remark.
        JsonArray lines = order(server, "PF2100000001").getAsJsonArray("OrderProduct");
        lines.get(0).getAsJsonObject().addProperty("Remark", "每箱加送一袋赠品");
        lines.get(1).getAsJsonObject().addProperty("ProductName", "果园鲜榨橙汁大瓶家庭分享装冷藏保存风味更佳口感醇厚");
        lines.get(1).getAsJsonObject().addProperty("Remark", "轻拿轻放勿压");
        JsonObject third = lines.get(0).getAsJsonObject().deepCopy();
        third.addProperty("Remark", "开封后请冷藏保存并尽快饮用完毕勿放在阳光直射的地方");
        lines.add(third);
        printer.bind();
        // The sales slip template chosen in 打印管理, and auto print switched on in the settings.
        ShaPreUtil.newInstance(RuntimeEnvironment.getApplication()).put("print", 2);
        // Setting the static flag directly does what the auto print switch does.
        BluetoothSetActivity.mSwitchFlag = true;
        ordersTab();
        behalfDetail("PF2100000001");
        printer.print(0); // the slip ends without a cut
        // 公司地址： is waited for as the slip's last part, so the whole slip has arrived.
        waitUntil("the whole slip", () -> line(printer.lines(), "公司地址：") != null);
        List<String> slip = printer.lines();
        // A remark of 7 to 10 characters after a short name; a name of 20 to 39 before a 6-character remark.
        assertTrue(slip.toString(), line(slip, "每箱加送一袋") != null && line(slip, "赠品") != null);
        assertTrue(slip.toString(), line(slip, "轻拿轻放勿压") != null && line(slip, "佳口感醇厚") != null);
        // A remark of 24 characters or more still prints, its fourth row holding the rest.
        assertTrue(slip.toString(), line(slip, "开封后请冷藏") != null && line(slip, "阳光直射的地方") != null);
    }

    @Test
    public void theSettingsPutTitleHeaderFooterAndCopiesOnTheReceipt() {
        printer.bind();
        SearchBluetoothActivity search = searchForOrder("PF2100000004");
        click(search, R.id.print_tv_id1);
        // The settings screen is built from the intent the search screen started.
        ActivityController<BluetoothSetActivity> settingsCtl = Robolectric.buildActivity(BluetoothSetActivity.class,
                shadowOf(search).getNextStartedActivity()).setup();
        BluetoothSetActivity settings = settingsCtl.get();
        assertEquals("58mm", text(settings, R.id.dysize));
        type(settings, R.id.edit_name, "米里亚批发");
        type(settings, R.id.edit_yemei, "欢迎光临");
        type(settings, R.id.edit_yejiao, "谢谢惠顾");
        type(settings, R.id.fen_count, "2");
        click(settings, R.id.show_dialog);
        String preview = dialogText();
        assertTrue(preview, preview.contains("米里亚批发") && preview.contains("欢迎光临") && preview.contains("谢谢惠顾"));
        ShadowDialog.getLatestDialog().dismiss();
        // The settings screen is closed before printing from the search screen again.
        settingsCtl.pause().stop().destroy();

        click(search, R.id.print_tv_id);
        // A copy count of 2 gives two jobs; the title comes first, the header right after it, and
        // the footer after the order number.
        List<String> receipts = printer.print(2);
        assertEquals("two copies", 2, count(receipts, "订单编号: PF2100000004"));
        int title = receipts.indexOf("米里亚批发");
        assertEquals("欢迎光临", receipts.get(title + 1));
        assertTrue(receipts.indexOf("谢谢惠顾") > receipts.indexOf("订单编号: PF2100000004"));

        // The settings stay for the next time the screen opens.
        BluetoothSetActivity reopened = Robolectric.buildActivity(BluetoothSetActivity.class).setup().get();
        assertEquals("米里亚批发", text(reopened, R.id.edit_name));
        assertEquals("2", text(reopened, R.id.fen_count));
    }

    @Test
    public void thePaperWidthChosenSetsTheLineWidthOfTheReceipt() {
        printer.bind();
        SearchBluetoothActivity search = searchForOrder("PF2100000004");
        click(search, R.id.print_tv_id);
        List<String> narrow = printer.print(1);
        assertEquals(32, Printer.width(line(narrow, "x4个")));
        assertEquals(32, Printer.width(line(narrow, "- - -")));

        click(search, R.id.print_tv_id1);
        BluetoothSetActivity settings = Robolectric.buildActivity(BluetoothSetActivity.class,
                shadowOf(search).getNextStartedActivity()).setup().get();
        click(settings, R.id.dysize);
        ((ListView) popupView(settings, R.id.list_view_id)).performItemClick(null, 1, 1);
        assertEquals("80mm", text(settings, R.id.dysize));
        settings.finish();

        click(search, R.id.print_tv_id);
        // Only the second job's lines, from the end of the first receipt on.
        List<String> wide = printer.print(2).subList(narrow.size(), printer.lines().size());
        // 80mm paper widens both product lines and the dashed rule from 32 to 48 columns.
        assertEquals(48, Printer.width(line(wide, "x4个")));
        assertTrue(line(wide, "x4个").matches(" +x4个 +25\\.00"));
        assertEquals(48, Printer.width(line(wide, "- - -")));
        // The width is kept (the next start of the settings screen shows it).
        BluetoothSetActivity.Dysize = "58mm";
        assertEquals("80mm", text(Robolectric.buildActivity(BluetoothSetActivity.class).setup().get(), R.id.dysize));
    }

    @Test
    public void withBluetoothOffTheSearchScreenSwitchesItOnAndThenSearches() {
        shadowOf(printer.adapter).setEnabled(false);
        SearchBluetoothActivity search = searchForOrder("PF2100000004");
        assertEquals("系统蓝牙已关闭,点击开启", text(search, R.id.tv_summary));
        // The screen asks to switch Bluetooth on and the shadow adapter turns on, but discovery
        // waits for switchedOn to report the change.
        assertTrue("asked to switch Bluetooth on", printer.adapter.isEnabled());
        assertFalse(printer.adapter.isDiscovering());
        printer.switchedOn();
        assertTrue("discovery runs", printer.adapter.isDiscovering());
    }

    @Test
    public void withoutABoundPrinterPrintingLeadsToTheSearchScreen() {
        SearchBluetoothActivity search = searchForOrder("PF2100000004");
        assertEquals("未连接蓝牙打印机", text(search, R.id.tv_title));
        // Ending the first discovery means the later isDiscovering proves a new search.
        printer.adapter.cancelDiscovery(); // the first search is over
        click(search, R.id.print_tv_id);
        assertEquals("请连接蓝牙...", toast());
        // The same screen, which holds the order, searches again; no copy without it opens.
        for (Intent next; (next = shadowOf(search).getNextStartedActivity()) != null; ) {
            assertFalse(String.valueOf(next.getComponent()).contains("SearchBluetoothActivity"));
        }
        assertTrue("discovery runs", printer.adapter.isDiscovering());
        assertNull("nothing is sent to a printer", Printer.nextJob());
        assertTrue(printer.lines().isEmpty());
    }

    @Test
    public void aReturnOrderPrintsFromItsDetail() {
        printer.bind();
        MainActivity main = ordersTab();
        // The back button opens a type popup on the orders tab; lx_txt3 switches it to return
        // notes.
        click(main, R.id.back_btn_id);
        popupView(main, R.id.lx_txt3).performClick();
        waitUntil("the return notes", () -> row(main, "TH2100000001") != null);
        row(main, "TH2100000001").findViewById(R.id.container_ll_id).performClick();
        OrderThInfoActivity detail = next(main, OrderThInfoActivity.class);
        waitUntil("the return", () -> text(detail, R.id.order_num_tv_id).equals("TH2100000001"));
        click(detail, R.id.print_tv_id);
        // The first print asks for the template; chosen, a second tap goes on.
        chooseTemplate();
        click(detail, R.id.print_tv_id);
        SearchBluetoothActivity search = next(detail, SearchBluetoothActivity.class);

        click(search, R.id.print_tv_id);
        List<String> receipt = printer.print(1);
        assertTrue(receipt.toString(), receipt.contains("订单编号: TH2100000001"));
        assertTrue(receipt.toString(), line(receipt, "[退]清泉矿泉水550ml") != null);
        // A return shows its refund total, and the receipt has no address line.
        assertTrue(line(receipt, "本单退款:").matches("本单退款: +￥15\\.00"));
        assertNull("a return has no address", line(receipt, "地址:"));
        waitUntil("the printer's answer", () -> toast().equals("打印完成"));
    }

    @Test
    public void theBehalfOrderDetailPrintsOnTheSecondTapAndByItselfWhenAutoPrintIsOn() {
        printer.bind();
        ordersTab();
        OrderDetailActivity detail = behalfDetail("PF2100000004");
        click(detail, R.id.print_tv_id);
        chooseTemplate();
        waitUntil("the print data", () -> Printer.printData(detail).contains("PF2100000004"));
        click(detail, R.id.print_tv_id);
        SearchBluetoothActivity search = next(detail, SearchBluetoothActivity.class);
        click(search, R.id.print_tv_id);
        assertTrue(printer.print(1).contains("订单编号: PF2100000004"));
        waitUntil("the printer's answer", () -> toast().equals("打印完成"));

        // Auto print switched on in the settings, with a footer.
        click(search, R.id.print_tv_id1);
        BluetoothSetActivity settings = next(search, BluetoothSetActivity.class);
        click(settings, R.id.switch_id);
        type(settings, R.id.edit_yejiao, "谢谢惠顾");
        settings.finish();
        // Old toasts are cleared, so the wait sees only the new "开始打印...".
        ShadowToast.reset();
        // Lines received so far, so the auto-printed receipt is taken after them.
        int before = printer.lines().size();
        // With auto print on, opening a behalf detail prints by itself, without a tap.
        behalfDetail("PF2100000001");
        waitUntil("the print job", () -> toast().equals("开始打印..."));
        List<String> receipt = printer.print(2).subList(before, printer.lines().size());
        assertTrue(receipt.toString(), line(receipt, "订单编号: PF2100000001") != null);
        assertTrue(receipt.toString(), line(receipt, "果园橙汁1L") != null);
        assertTrue(receipt.toString(), receipt.contains("谢谢惠顾"));
        waitUntil("the printer's answer", () -> toast().equals("打印完成"));
    }

    @Test
    public void theAutoPrintIsNotRepeatedWhenTheBehalfOrderDetailShowsAgain() {
        printer.bind();
        BluetoothSetActivity.mSwitchFlag = true;
        ordersTab();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class);
        intent.putExtra(IntentUtil.IntentKey.Id.name(), "PF2100000001");
        ActivityController<OrderDetailActivity> detail = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup();
        // The first job comes from opening the detail.
        waitUntil("the print job", () -> Printer.nextJob() != null);
        // Back from another screen: the order is loaded again, not printed again.
        detail.pause().stop().restart().start().resume();
        quiet();
        assertNull("printed again", Printer.nextJob());
    }

    @Test
    public void withoutABoundPrinterTheAutoPrintOpensTheSearchScreenOnlyOnce() {
        BluetoothSetActivity.mSwitchFlag = true;
        ordersTab();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class);
        intent.putExtra(IntentUtil.IntentKey.Id.name(), "PF2100000001");
        ActivityController<OrderDetailActivity> detail = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup();
        // With no bound printer, auto print enters the search screen; backing out must not open it
        // again.
        enter(detail, SearchBluetoothActivity.class);
        // Back from the search screen without binding a printer: the order shows, no new search opens.
        back(detail);
        quiet();
        assertNull("the search screen opens again", shadowOf(detail.get()).getNextStartedActivity());
    }

    // ---- helpers ----

    /** From a print button: the template asked for on the first print (template one), then the search screen. */
    private static SearchBluetoothActivity search(Activity from) {
        chooseTemplate();
        // Choosing radio1 stores 1 under "print".
        assertEquals(1, ShaPreUtil.newInstance(from).getInt("print"));
        return next(from, SearchBluetoothActivity.class);
    }

    /** Template one chosen and confirmed in the print template dialog that shows. */
    private static void chooseTemplate() {
        Dialog templates = ShadowDialog.getLatestDialog();
        // The template dialog is told apart from other dialogs by its radiogroup.
        assertTrue("the template dialog shows", templates.isShowing() && templates.findViewById(R.id.radiogroup) != null);
        templates.findViewById(R.id.radio1).performClick();
        templates.findViewById(R.id.sureok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The search screen reached from the print button of the order's detail. */
    private SearchBluetoothActivity searchForOrder(String number) {
        OrderInfoActivity detail = openOrder(ordersTab(), number).get();
        waitUntil("the print data", () -> Printer.printData(detail).contains(number));
        click(detail, R.id.print_tv_id);
        return search(detail);
    }

    /** The detail of a behalf order (the screen a submitted behalf order opens). */
    private static OrderDetailActivity behalfDetail(String number) {
        // The detail is opened directly with the order number under IntentKey.Id's name.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class);
        intent.putExtra(IntentUtil.IntentKey.Id.name(), number);
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
        // The total ends with 元 once the order has loaded.
        waitUntil("the behalf order", () -> text(detail, R.id.allprice).endsWith("元"));
        return detail;
    }

    /** The list row of the orders tab that shows that number, or null. */
    private static View row(MainActivity main, String number) {
        // Only children that are laid out are searched, so a row scrolled out of view gives null;
        // a row matches when its company_tv_id text starts with the number.
        RecyclerView list = ((PullLoadMoreRecyclerView) main.findViewById(R.id.pullLoadMoreRecyclerView)).getRecyclerView();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView shown = list.getChildAt(i).findViewById(R.id.company_tv_id);
            if (shown != null && shown.getText().toString().startsWith(number)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** The first printed line holding that text, or null. */
    private static String line(List<String> lines, String part) {
        // Matches by substring and returns the first hit, so a part such as "x4个" must occur on
        // one line only.
        for (String l : lines) {
            if (l.contains(part)) {
                return l;
            }
        }
        return null;
    }

    /**
     * Counts lines exactly equal to the text, e.g. the order number line once per copy.
     */
    private static int count(List<String> lines, String line) {
        int n = 0;
        for (String l : lines) {
            if (l.equals(line)) {
                n++;
            }
        }
        return n;
    }
}
