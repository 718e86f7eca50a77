/*
 * Covers the stock flows that pass through the barcode scanner and the server's orders: scanning
 * into an open draft or a transfer, stocking out a wholesale order line by line and shipping it
 * with a fee, receiving part of a purchase order into a chosen warehouse, and list pulls that find
 * nothing or fail. Each test opens the hub through the StockScreens helpers (openHub, enter, back,
 * row, text, quiet, dialogWith). It follows the screens the hub starts, then checks the stub
 * server's tables. The static helpers at the end drive the scanner: a screen starts
 * CaptureActivity for a result, the scanner's picture request is answered with a generated barcode
 * image, and the scanner's result is handed back to the starting screen. ChuRuKuTest reuses pickIn
 * this way.
 */
package net.miriria.wholesalermanager.activity.churuku;

import static net.miriria.wholesalermanager.activity.churuku.ChuRuKuTest.selectTab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;

import net.miriria.swiperefreshrecycler.SwipeRefreshRecyclerView;
import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.activity.MainActivity;
import net.miriria.wholesalermanager.api.TMServerApi;
import net.miriria.wholesalermanager.base.basefragment.BaseUIFragment;
import net.miriria.wholesalermanager.bean.FeiYongBean;
import net.miriria.wholesalermanager.fragment.churuku.FragmentChuKu;
import net.miriria.wholesalermanager.fragment.churuku.FragmentDiaoBo;
import net.miriria.wholesalermanager.fragment.churuku.FragmentDingDan;
import net.miriria.wholesalermanager.fragment.churuku.FragmentShouHuo;
import net.miriria.wholesalermanager.zxing.android.CaptureActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Scanning into a stock cart, the stock-out of a wholesale order, receiving a purchase order. */
@Config(qualifiers = "w411dp-h891dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChuRuKuOrderTest extends StockScreens {

    /**
     * The open draft, the chosen warehouses and the fee list live in static fields that outlast a
     * test. Resetting them keeps one test's choices out of the next.
     */
    @Before
    public void freshStatics() {
        ChuRuKuActivity.beans = null;
        FragmentChuKu.cangkuid = "0";
        FragmentDiaoBo.cangkuid = "";
        FragmentChuKu.flag = true;
        FeiYongDanActivity.feiYongBeanList.clear();
    }

    @Test
    public void aScannedBarcodeGoesIntoTheDraftThatIsOpen() throws Exception {
        MainActivity main = login("dealer", MainActivity.class);
        // A draft of one bottle of water, saved before.
        String draft = saveDraft(0, "1", "0", "1", 101, 1);

        // The hub asks for a new outbound number on opening, even though a draft exists.
        ActivityController<ChuRuKuActivity> hubCtl = openHub(main);
        ChuRuKuActivity hub = hubCtl.get();
        waitUntil("a new outbound number", () -> text(hub, R.id.order_numtxt).startsWith("CK"));
        quiet(); // the warehouse and type come in answers of their own
        // Opens the saved draft by picking its row, which shows the main warehouse, in the draft
        // list.
        pickDraft(hubCtl, "总仓");
        waitUntil("the draft open", () -> text(hub, R.id.order_numtxt).equals(draft) && row(hub, "清泉矿泉水550ml") != null);

        click(hub, R.id.scan_btn);
        // The scan button starts CaptureActivity, and enter runs it on top of the hub's
        // controller.
        ActivityController<CaptureActivity> capture = enter(hubCtl, CaptureActivity.class);
        scanPicture(capture.get(), "6900000000021");
        // A read code is added to the cart at once. The scanner confirms with a toast and closes
        // itself.
        waitUntil("the product added", () -> toast().equals("添加成功") && capture.get().isFinishing());
        back(hubCtl);
        // The total of 2.00 is the draft's one bottle plus the one scanned juice.
        waitUntil("the scanned line in the draft", () -> row(hub, "果园橙汁1L") != null && text(hub, R.id.alltext).equals("2.00"));
        JsonObject line = server.state.find("stockCarts", "ProductStyleId", 201);
        // On the server, the scanned line carries the draft's number, so it joined the open draft
        // and not the new outbound number.
        assertEquals(draft, line.get("OrderNo").getAsString());
    }

    @Test
    public void aBarcodeScannedInThePickerOfATransferGoesIntoThatTransfer() throws Exception {
        ActivityController<ChuRuKuActivity> hubCtl = openHubAt(2);
        ChuRuKuActivity hub = hubCtl.get();
        waitUntil("a new transfer", () -> text(hub, R.id.order_numtxtd).startsWith("DB"));
        quiet(); // the warehouse and type come in answers of their own
        click(hub, R.id.fill_in_tv_idd);
        // The transfer's target warehouse must be chosen before products can be picked
        // (ChuRuKuTest shows the refusal).
        pickIn(dialogWith(R.id.close), "城西分仓");
        click(hub, R.id.productlistd);
        ActivityController<CRKProductActivity> pickerCtl = enter(hubCtl, CRKProductActivity.class);
        CRKProductActivity picker = pickerCtl.get();
        waitUntil("the products", () -> row(picker, "清泉矿泉水550ml") != null);

        // This scan button belongs to the picker, so the code is added from within the picker and
        // not from the hub.
        click(picker, R.id.print_tv_id2);
        ActivityController<CaptureActivity> capture = enter(pickerCtl, CaptureActivity.class);
        scanPicture(capture.get(), "6900000000021");
        waitUntil("the product added", () -> toast().equals("添加成功") && capture.get().isFinishing());
        back(pickerCtl);
        // One scan adds one piece, so the picker's count goes from 0 to 1.00.
        waitUntil("the count", () -> text(picker, R.id.he_ji_jine).equals("商品数量：1.00"));
        click(picker, R.id.sure_btn);
        back(hubCtl);
        waitUntil("the scanned line", () -> row(hub, "果园橙汁1L") != null && text(hub, R.id.alltexdb).equals("1.00"));
        JsonObject line = server.state.find("stockCarts", "ProductStyleId", 201);
        // The line is stored with the picked target, the branch warehouse that the transfer test
        // submits as Warehouse_Id 2.
        assertEquals(2, line.get("TargetWarehouseId").getAsInt());
    }

    @Test
    public void wholesaleOrderIsStockedOutOnceEveryLineIsScanned() throws Exception {
        ActivityController<ChuRuKuActivity> hubCtl = openHubAt(3);
        ChuRuKuActivity hub = hubCtl.get();
        waitUntil("the order waiting for stock-out", () -> row(hub, "PF2100000003") != null);
        // Only orders waiting for stock-out are listed, so PF2100000001 must be absent.
        assertTrue("only orders waiting for stock-out are listed", row(hub, "PF2100000001") == null);
        row(hub, "PF2100000003").findViewById(R.id.container_ll_id).performClick();
        DingdanChuKuActivity out = enter(hubCtl, DingdanChuKuActivity.class).get();
        // Each order line shows its ordered quantity and 0 already scanned. The warehouse comes
        // from the order.
        waitUntil("the order lines", () -> row(out, "清泉矿泉水550ml 整箱24瓶", "应:2.0瓶", "已:0瓶") != null
                && row(out, "脆香苏打饼干 葱香", "应:10.0袋") != null && text(out, R.id.cangkutext).equals("总仓"));
        quiet();
        assertEquals("PF2100000003", text(out, R.id.order_numtxt));
        assertEquals("销售出库", text(out, R.id.fill_in_tv_id));

        click(out, R.id.tijiao);
        // A submit before every line is checked is refused with a dialog, and the screen stays
        // open.
        assertTrue(dialogText(), dialogText().contains("订单中存在尚未扫码商品"));
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");

        // A line's barcode opens the check dialog. Confirming it keeps the ordered count, here 2
        // bottles.
        scanCode128(out, R.id.scan_btn, "6900000000012");
        confirmCounts();
        waitUntil("the first line checked", () -> row(out, "(已)清泉矿泉水550ml 整箱24瓶", "已:2.00瓶") != null);
        scanCode128(out, R.id.scan_btn, "6900000000041");
        // A barcode of a product not in the order is refused with a dialog instead of the check
        // dialog.
        waitUntil("a product not in the order", () -> dialogText().contains("该商品不在订单内"));
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        scanCode128(out, R.id.scan_btn, "6900000000032");
        confirmCounts();
        waitUntil("the second line checked", () -> row(out, "(已)脆香苏打饼干 葱香") != null);

        click(out, R.id.tijiao);
        // With both lines checked, submitting closes this screen and opens the stock-out detail.
        ChuRuKuXiangqingActivity detail = next(out, ChuRuKuXiangqingActivity.class);
        assertTrue(out.isFinishing());
        waitUntil("the stock-out", () -> texts(detail).contains("出库详情") && texts(detail).contains("X10.0袋"));
        String number = text(detail, R.id.ordernum);
        JsonObject io = server.state.find("ioOrders", "OrderNumber", number);
        assertEquals("PF2100000003", io.get("SourceOrderNo").getAsString());
        JsonObject order = server.state.find("orders", "OrderMNumber", "PF2100000003");
        // The order moves to state 2, and its first delivery log names the new stock-out document.
        assertEquals(2, order.get("OrderState").getAsInt());
        assertEquals(number, order.getAsJsonArray("OrderDeliverLogList").get(0).getAsJsonObject().get("IOOrderNum").getAsString());
    }

    @Test
    public void theStockOutOfAnOrderOpensForACompanyWithNoShipFromAddress() {
        // Empties the company's ship-from addresses. The screen must still load the lines and
        // carrier and leave the ship-from field blank.
        JsonArray shipFrom = server.state.table("shipFromAddresses");
        while (shipFrom.size() > 0) {
            shipFrom.remove(0);
        }
        ActivityController<ChuRuKuActivity> hubCtl = openHubAt(3);
        ChuRuKuActivity hub = hubCtl.get();
        waitUntil("the order waiting for stock-out", () -> row(hub, "PF2100000003") != null);
        row(hub, "PF2100000003").findViewById(R.id.container_ll_id).performClick();
        DingdanChuKuActivity out = enter(hubCtl, DingdanChuKuActivity.class).get();
        waitUntil("the order lines and carrier", () -> row(out, "整箱24瓶") != null && text(out, R.id.psfs).equals("顺丰速运"));
        quiet();
        assertEquals("", text(out, R.id.fhdq));
    }

    @Test
    public void shippingWithTheStockOutNeedsCarrierTrackingNumberAndContact() throws Exception {
        ActivityController<ChuRuKuActivity> hubCtl = openHubAt(3);
        ChuRuKuActivity hub = hubCtl.get();
        waitUntil("the order waiting for stock-out", () -> row(hub, "PF2100000003") != null);
        row(hub, "PF2100000003").findViewById(R.id.container_ll_id).performClick();
        DingdanChuKuActivity out = enter(hubCtl, DingdanChuKuActivity.class).get();
        waitUntil("the order lines and carrier", () -> row(out, "整箱24瓶") != null && row(out, "葱香") != null
                && text(out, R.id.psfs).equals("顺丰速运"));
        // Counting by hand instead of scanning: tap a line and confirm its count.
        row(out, "整箱24瓶").findViewById(R.id.lin2).performClick();
        confirmCounts();
        row(out, "葱香").findViewById(R.id.lin2).performClick();
        confirmCounts();
        waitUntil("both lines checked", () -> row(out, "(已)脆香苏打饼干 葱香") != null && row(out, "(已)清泉矿泉水550ml") != null);

        // A fee added on the fee screen (kept in its list) goes along with the shipment.
        click(out, R.id.addprice);
        // The fee screen is not run. Its static list is filled as that screen would fill it, and
        // its result is handed back, after which the stock-out shows the 8.00 fee.
        ShadowActivity.IntentForResult fees = shadowOf(out).getNextStartedActivityForResult();
        assertEquals(FeiYongDanActivity.class.getName(), fees.intent.getComponent().getClassName());
        FeiYongBean fee = new FeiYongBean();
        fee.setName("装卸费");
        fee.setTypeId(3);
        fee.setPrice(8f);
        fee.setRemark("二楼");
        FeiYongDanActivity.feiYongBeanList.add(fee);
        shadowOf(out).receiveResult(fees.intent, 11, new Intent());
        // Drops the fee screen from the started queue so that a later next() does not return it.
        drainStarted(out);
        assertEquals("8.00", text(out, R.id.price));

        // The switch shows the courier fields, with the contact filled in from the logged-in
        // account.
        click(out, R.id.switchbtn);
        assertTrue(out.findViewById(R.id.kddh).isShown());
        assertEquals("王订货", text(out, R.id.lianxiren));
        click(out, R.id.tijiao);
        // An empty tracking number is refused first. "SF" with 11 digits is then refused as
        // malformed, while the scanned "SF" with 13 digits is accepted.
        assertEquals("请检查信息输入是否正确", toast());
        type(out, R.id.kddh, "SF12345678901");
        click(out, R.id.tijiao);
        assertEquals("请输入正确的快递单号", toast());

        // The waybill can be scanned: its label holds the SF number.
        scanCode128(out, R.id.scandan, "SF1234567890123");
        waitUntil("the scanned waybill number", () -> text(out, R.id.kddh).equals("SF1234567890123"));
        click(out, R.id.tijiao);
        waitUntil("shipped", () -> toast().equals("发货成功") && out.isFinishing());
        JsonObject order = server.state.find("orders", "OrderMNumber", "PF2100000003");
        // Shipping together with the stock-out leaves the order in state 6, where a stock-out
        // alone left it in state 2.
        assertEquals(6, order.get("OrderState").getAsInt());
        JsonObject courier = order.getAsJsonArray("OrderDeliverLogList").get(0).getAsJsonObject().getAsJsonObject("PFCourier");
        assertEquals("SF1234567890123", courier.get("CourierNumber").getAsString());
        JsonObject sentFee = order.getAsJsonArray("OrderDeliverLogList").get(0).getAsJsonObject()
                .getAsJsonArray("ExpenseOrderList").get(0).getAsJsonObject();
        assertEquals(3, sentFee.get("ExpenseType").getAsInt());
        // The fee reaches the server as ExpenseType 3 and Amt 8, the typeId and price set on the
        // bean.
        assertEquals(8, sentFee.get("Amt").getAsDouble(), 0);
    }

    @Test
    public void purchaseOrderIsReceivedIntoTheChosenWarehouse() throws Exception {
        ActivityController<ChuRuKuActivity> hubCtl = openHubAt(4);
        ChuRuKuActivity hub = hubCtl.get();
        waitUntil("the supply orders", () -> row(hub, "CG2100000001") != null && row(hub, "CG2100000002") != null);
        // A purchase order that is fully received is left out of the list.
        assertTrue("a fully received order is not listed", row(hub, "CG2100000003") == null);
        // Searching by a scanned barcode finds the orders of that product.
        assertEquals("条形码", text(hub, R.id.txt0));
        scanCode128(hub, R.id.scanbtn, "6900000000031");
        assertEquals("6900000000031", text(hub, R.id.searchedit));
        click(hub, R.id.searchbtn);
        waitUntil("the biscuit order alone", () -> row(hub, "CG2100000002") != null && row(hub, "CG2100000001") == null);

        click(hub, R.id.txt0);
        // Switches the search field to supplier names.
        pickIn(dialogWith(R.id.close), "供货商");
        type(hub, R.id.searchedit, "清泉");
        click(hub, R.id.searchbtn);
        waitUntil("the one supplier's order", () -> row(hub, "CG2100000001") != null && row(hub, "CG2100000002") == null);

        row(hub, "CG2100000001").findViewById(R.id.container_ll_id).performClick();
        // The receiving screen is built by hand from the intent the hub started. Its result can
        // then be handed back to the hub below.
        ShadowActivity.IntentForResult started = shadowOf(hub).getNextStartedActivityForResult();
        hubCtl.pause().stop();
        DingdanRuKuActivity receive = Robolectric.buildActivity(DingdanRuKuActivity.class, started.intent).setup().get();
        waitUntil("the order lines and the receipt number", () -> row(receive, "清泉矿泉水550ml 单瓶") != null
                && text(receive, R.id.alltextr).equals("220.00") && text(receive, R.id.rukunumber).startsWith("RK"));
        assertEquals("杭州清泉饮品有限公司", text(receive, R.id.titles));

        EditText water = row(receive, "清泉矿泉水550ml 单瓶").findViewById(R.id.count);
        // The ordered 200 is prefilled. Typing 300 exceeds it, so a toast shows and the field goes
        // back to 200.
        assertEquals("200.00", water.getText().toString());
        water.setText("300");
        assertEquals("输入数量超出订单数量！", toast());
        assertEquals("200.00", water.getText().toString());
        water.setText("150");
        ((EditText) row(receive, "清泉矿泉水550ml 整箱24瓶").findViewById(R.id.count)).setText("0");
        // Water is set to 150 and the box line to 0, so the total drops from 220.00 (200 plus 20)
        // to 150.00.
        waitUntil("the new total", () -> text(receive, R.id.alltextr).equals("150.00"));

        click(receive, R.id.cangkutextrk);
        pickIn(dialogWith(R.id.close), "城西分仓");
        click(receive, R.id.yfxx);
        pickIn(dialogWith(R.id.close), "我方承担");
        type(receive, R.id.yfprice, "12.5");
        click(receive, R.id.tijiao2);
        waitUntil("received", () -> toast().equals("操作成功") && receive.isFinishing());
        // A successful receipt finishes the screen with result code 8, which is handed on to the
        // hub.
        assertEquals(8, shadowOf(receive).getResultCode());

        shadowOf(hub).receiveResult(started.intent, shadowOf(receive).getResultCode(), shadowOf(receive).getResultIntent());
        // After its result, the hub reloads the list, where the order now shows as partly
        // received.
        back(hubCtl);
        waitUntil("the list again, the order partly received", () -> row(hub, "CG2100000002") != null
                && row(hub, "CG2100000001", "部分入库") != null);
        JsonObject io = server.state.find("ioOrders", "PurchaseOrder_Id", 1);
        assertEquals(2, io.get("Warehouse_Id").getAsInt());
        assertEquals(1, io.getAsJsonArray("ListPro").size());
        // The box line set to 0 is left out, so the document has one line of 150. "我方承担" is sent
        // as FeeType 1 with the typed 12.5.
        assertEquals(150, io.getAsJsonArray("ListPro").get(0).getAsJsonObject().get("Num").getAsDouble(), 0);
        assertEquals(12.5, io.get("Fee").getAsDouble(), 0);
        assertEquals(1, io.get("FeeType").getAsInt());
        JsonObject line = server.state.find("purchaseOrders", "Id", 1).getAsJsonArray("Products").get(0).getAsJsonObject();
        // The purchase order line records 150 received of its 200, which makes it partly received.
        assertEquals(150, line.get("WarehousingNum").getAsDouble(), 0);
    }

    @Test
    public void aSupplyOrderPullThatFindsNothingOrFailsStopsTheSpinner() {
        ChuRuKuActivity hub = openHubAt(4).get();
        waitUntil("the supply orders", () -> row(hub, "CG2100000001") != null);
        FragmentShouHuo receipts = fragment(hub, FragmentShouHuo.class);
        SwipeRefreshLayout swipe = find(receipts.getView(), SwipeRefreshLayout.class);
        type(hub, R.id.searchedit, "6999999999999");
        // The spinner is set on by hand as a pull would set it. A search that finds nothing must
        // show the tips view and turn the spinner off.
        swipe.setRefreshing(true);
        receipts.onPullDownData();
        waitUntil("no order found", () -> receipts.getView().findViewById(R.id.tips).isShown());
        assertFalse("the spinner stops", swipe.isRefreshing());
        failingPulls(receipts, TMServerApi.GetGongYingOrderByStrValue, "Page");

        // The orders waiting for stock-out fare alike, 21 of them on three pages.
        JsonObject waiting = server.state.find("orders", "OrderMNumber", "PF2100000003");
        // Twenty copies plus the original make 21 waiting orders, so pull-ups have later pages to
        // ask for.
        for (int i = 0; i < 20; i++) {
            server.state.table("orders").add(waiting.deepCopy());
        }
        selectTab(hub, 3);
        quiet();
        failingPulls(fragment(hub, FragmentDingDan.class), TMServerApi.getOrderFromList, "pageindex");
    }

    // ---- helpers ----


    /** A pull-down that fails stops the spinner; a pull-up that fails is asked for again by the next one. */
    private void failingPulls(BaseUIFragment tab, String path, String pageParam) {
        // Routes every request on the path to a failure and records the page each request asked
        // for. The pull-down asks for page 1, fails with the server-error dialog and stops the
        // spinner. Each pull-up then asks for page 2, because a failed page does not advance,
        // which gives [1, 2, 2].
        SwipeRefreshLayout swipe = find(tab.getView(), SwipeRefreshLayout.class);
        List<Integer> pages = new CopyOnWriteArrayList<>();
        server.route(path, r -> {
            pages.add(r.num(pageParam, 0));
            throw new IllegalStateException("the list is out of reach");
        });
        // The fragment serves as its list's load callback, so the pulls are called on it directly.
        SwipeRefreshRecyclerView.LoadDataCallback pulls = (SwipeRefreshRecyclerView.LoadDataCallback) tab;
        swipe.setRefreshing(true);
        pulls.onPullDownData();
        quiet();
        assertTrue(dialogText(), dialogText().contains("服务器错误"));
        assertFalse("the spinner stops", swipe.isRefreshing());
        pulls.onPullUpData();
        quiet();
        pulls.onPullUpData();
        quiet();
        assertEquals(Arrays.asList(1, 2, 2), pages);
    }

    ActivityController<ChuRuKuActivity> openHubAt(int tab) {
        ActivityController<ChuRuKuActivity> hubCtl = openHub("dealer");
        // The new outbound number shows that the hub has loaded before the tab is switched.
        waitUntil("the hub", () -> text(hubCtl.get(), R.id.order_numtxt).startsWith("CK"));
        quiet(); // the warehouse and type come in answers of their own
        selectTab(hubCtl.get(), tab);
        return hubCtl;
    }

    /** Confirms the counts of the check dialog as they stand (the ordered ones). */
    static void confirmCounts() {
        // Finds the check dialog by its list, waits until its line is bound, and confirms. The
        // dialog must close on confirmation.
        Dialog check = dialogWith(R.id.list_view_id);
        waitUntil("the line to check", () -> check.findViewById(R.id.count) != null);
        check.findViewById(R.id.ok_tv_id).performClick();
        assertFalse(check.isShowing());
    }

    static void pickIn(Dialog dialog, String name) {
        // The choice may come with a later answer, so it is awaited before the tap. A pick must
        // close the dialog.
        waitUntil(name, () -> withText(dialog.getWindow().getDecorView(), name) != null);
        tapText(dialog.getWindow().getDecorView(), name);
        assertFalse(dialog.isShowing());
    }

    /** Scans a Code 128 label (a waybill, a product label) with the scanner a screen starts for a result. */
    static void scanCode128(Activity screen, int button, String code) throws Exception {
        // A Code 128 picture is made 480 px wide, against 380 for EAN-13.
        scanForResult(screen, button, code, BarcodeFormat.CODE_128, 480, 160);
    }

    /** Hands the scanner a picture of that EAN-13 code, as the user picks one. */
    static void scanPicture(CaptureActivity capture, String code) throws Exception {
        scanPicture(capture, code, BarcodeFormat.EAN_13, 380, 160);
    }

    static void scanPicture(CaptureActivity capture, String code, BarcodeFormat format, int width, int height) throws Exception {
        // Writes a picture of the code in the given format and size.
        File picture = barcodePicture(code, format, width, height);
        // The scanner asks for a picture with ACTION_GET_CONTENT. The request is answered with the
        // file's URI, as if the user had chosen it.
        ShadowActivity.IntentForResult picker = shadowOf(capture).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        // The picture picker is no screen of the app: it leaves the queue of started screens.
        drainStarted(capture);
        shadowOf(capture).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
    }

    /** Drops the screens started so far from the queue that ScreenTest.next reads. */
    static void drainStarted(Activity a) {
        Intent started;
        // Reads started intents until the queue is empty.
        do {
            started = shadowOf(a).getNextStartedActivity();
        } while (started != null);
    }

    /** Scans a code with the scanner a screen starts for a result, and hands that result back. */
    static void scanForResult(Activity screen, int button, String code) throws Exception {
        scanForResult(screen, button, code, BarcodeFormat.EAN_13, 380, 160);
    }

    static void scanForResult(Activity screen, int button, String code, BarcodeFormat format, int width, int height)
            throws Exception {
        // Clicks the scan button, which must start CaptureActivity for a result. The scanner is
        // then built from that very intent, so it sees the request the screen sent.
        click(screen, button);
        ShadowActivity.IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(CaptureActivity.class.getName(), started.intent.getComponent().getClassName());
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class, started.intent).setup().get();
        scanPicture(capture, code, format, width, height);
        // The scanner finishes once it has read the code. Its result code and intent are handed to
        // the screen that asked.
        waitUntil("the code read", capture::isFinishing);
        ShadowActivity shadow = shadowOf(capture);
        shadowOf(screen).receiveResult(started.intent, shadow.getResultCode(), shadow.getResultIntent());
        // Drops the scanner from the screen's started queue so that a later next() skips it.
        drainStarted(screen);
    }
}
