/*
 * Robolectric test that prints a shop order's receipt on a shadowed Bluetooth printer: a Printer
 * is bound before each test and closed after it. The test changes one order line on the stub
 * server, opens the order's detail, picks a print template, goes through the Bluetooth search
 * screen and checks the printed lines.
 */
package net.miriria.wholesalermanager.activity.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.activity.print.Printer;
import net.miriria.wholesalermanager.activity.print.SearchBluetoothActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** The receipt of a shop order, printed from its detail on the shadowed Bluetooth printer. */
public class ShopOrderPrintTest extends ShopOrderScreens {
    /**
     * Shared by the setup, the test and the teardown; a new one is made for each test.
     */
    private Printer printer;

    @Before
    public void printerBound() throws Exception {
        printer = new Printer();
        // Bound before the test so the search screen finds the printer already connected, as its
        // title shows.
        printer.bind();
    }

    @After
    public void printerOff() {
        printer.close();
    }

    @Test
    public void theShopOrderDetailPrintsTheOrderAsTheServerHoldsIt() {
        // The order's lines as they are now: one more bottle of water.
        order(1).getAsJsonArray("OrderProduct").get(0).getAsJsonObject().addProperty("Count", 7);
        // Seven bottles for 14 make 2.00 each, the price the receipt line must show; the order
        // total rises from 44.00 to 46.00.
        order(1).getAsJsonArray("OrderProduct").get(0).getAsJsonObject().addProperty("TotalPrice", 14);
        ShopOrderInfoActivity1 detail = openOrder("LS2100000001");
        // The print only starts once the detail's print data holds the order number, so the
        // receipt comes from the loaded order.
        waitUntil("the print data", () -> Printer.printData(detail).contains("LS2100000001"));
        tap(detail.getWindow().getDecorView(), R.id.print_tv_id);
        Dialog templates = ShadowDialog.getLatestDialog();
        // radio1 picks the template before the confirm button starts the search screen.
        templates.findViewById(R.id.radio1).performClick();
        templates.findViewById(R.id.sureok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        SearchBluetoothActivity search = next(detail, SearchBluetoothActivity.class);
        assertEquals("BT-58已连接", text(search, R.id.tv_title));

        click(search, R.id.print_tv_id);
        List<String> receipt = printer.print(1);
        assertTrue(receipt.toString(), receipt.contains("订单编号: LS2100000001"));
        assertTrue(receipt.toString(), receipt.contains("清泉矿泉水550ml 单瓶") && receipt.contains("果园橙汁1L 单瓶"));
        // The patterns allow any run of spaces, so the checks do not depend on how the receipt
        // pads its columns.
        assertTrue(receipt.toString(), receipt.stream().anyMatch(l -> l.matches(" +x7瓶 +2\\.00")));
        assertTrue(receipt.toString(), receipt.stream().anyMatch(l -> l.matches("总计: +￥46\\.00")));
    }
}
