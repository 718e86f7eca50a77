/*
 * Checks that a stock order, once submitted, prints a slip with its kind, number, warehouse, type
 * and product line. A Printer is bound before each test and closed after it. The test submits an
 * outgoing order and then an incoming one through the server. printFromDetail then steps through
 * the order's detail screen, a template dialog if one shows and the Bluetooth search screen, and
 * reads back what the printer got.
 */
package net.miriria.wholesalermanager.activity.churuku;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.activity.MainActivity;
import net.miriria.wholesalermanager.activity.print.Printer;
import net.miriria.wholesalermanager.activity.print.SearchBluetoothActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** The slip of a stock order (出库单 / 入库单), printed from its detail on the shadowed Bluetooth printer. */
public class StockPrintTest extends StockScreens {
    /**
     * Set by printerBound before each test and closed by printerOff after it; printFromDetail
     * reads the printed lines from it.
     */
    private Printer printer;

    @Before
    public void printerBound() throws Exception {
        printer = new Printer();
        printer.bind();
    }

    @After
    public void printerOff() {
        printer.close();
    }

    @Test
    public void stockOrdersPrintTheirLinesFromTheirDetail() throws Exception {
        login("dealer", MainActivity.class);
        // ioType 0 from warehouse "1", three units of style 101; the slip is expected to say 出库单,
        // 总仓, 领用出库 and x3瓶.
        String out = submit(0, "1", "0", "2", 101, 3);
        // The 1 is passed unchanged to printer.print as the count of receipts to collect.
        List<String> slip = printFromDetail(out, 1);
        assertTrue(slip.toString(), slip.contains("出库单") && slip.contains("单号: " + out));
        assertTrue(slip.toString(), slip.contains("仓库: 总仓") && slip.contains("类型: 领用出库"));
        assertTrue(slip.toString(), slip.contains("清泉矿泉水550ml 单瓶"));
        // The match is exact, so the leading spaces that right-align the quantity are part of what
        // is expected.
        assertTrue(slip.toString(), slip.contains("                            x3瓶"));

        // ioType 1 gives the incoming slip, 入库单, from warehouse "2" with style 201.
        String in = submit(1, "2", "0", "1", 201, 5);
        slip = printFromDetail(in, 2);
        assertTrue(slip.toString(), slip.contains("入库单") && slip.contains("单号: " + in));
        assertTrue(slip.toString(), slip.contains("果园橙汁1L 单瓶") && slip.contains("仓库: 城西分仓"));
    }

    /** Opens the stock order's detail (as the hub does after a submit), prints it, returns all printed lines. */
    private List<String> printFromDetail(String number, int receipts) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChuRuKuXiangqingActivity.class);
        intent.putExtra("orderNo", number);
        ChuRuKuXiangqingActivity detail = Robolectric.buildActivity(ChuRuKuXiangqingActivity.class, intent).setup().get();
        // The print tap waits until the detail's print data holds the order number, so the slip
        // cannot be built from a detail that has not loaded yet.
        waitUntil("the print data", () -> Printer.printData(detail).contains(number));
        click(detail, R.id.print_tv_id);
        Dialog templates = ShadowDialog.getLatestDialog();
        // A template picker does not always appear; only when the latest dialog is showing and
        // holds the radio group is radio1 chosen and confirmed.
        if (templates != null && templates.isShowing() && templates.findViewById(R.id.radiogroup) != null) {
            templates.findViewById(R.id.radio1).performClick();
            templates.findViewById(R.id.sureok).performClick();
            // Runs the queued main-thread work from the dialog's clicks before the next screen is
            // looked up.
            shadowOf(Looper.getMainLooper()).idle();
        }
        SearchBluetoothActivity search = next(detail, SearchBluetoothActivity.class);
        click(search, R.id.print_tv_id);
        // Returns every line the printer received for that many receipts.
        return printer.print(receipts);
    }
}
