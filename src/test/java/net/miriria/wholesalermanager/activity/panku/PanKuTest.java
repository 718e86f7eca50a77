/*
 * Robolectric tests of stocktaking, run with native graphics so that real barcode pictures can be
 * decoded. Each test logs in as dealer or shop, opens the stocktake screen from the home menu and
 * waits for a sheet number starting "PK". Products are counted through scan, then pickUnit, then
 * enterCount: scan renders a CODE_128 picture, hands it to the scanner's file picker and waits for
 * the product dialog; pickUnit confirms a unit and waits for the count dialog; enterCount types a
 * number and confirms. Every helper works on the latest dialog, so they only work in that order.
 * Results are checked in the screen texts and in the stub server's stocktake, line, result and
 * stock rows.
 */
package net.miriria.wholesalermanager.activity.panku;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.ScreenTest;
import net.miriria.wholesalermanager.activity.MainActivity;
import net.miriria.wholesalermanager.activity.ShopMainActivity;
import net.miriria.wholesalermanager.stubserver.State;
import net.miriria.wholesalermanager.zxing.android.CaptureActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

/**
 * Stocktaking (盘库): counting by scanned barcode, the checks before a count is taken, completing.
 * Native graphics, so that the scanner reads the pixels of the barcode picture.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PanKuTest extends ScreenTest {

    @Test
    public void dealerCountsTwoProductsAndCompletingSetsTheirStock() throws Exception {
        PanKuActivity panku = openPanKu(login("dealer", MainActivity.class));
        // The sheet number is loaded after the screen opens; until then it is empty.
        waitUntil("the stocktake number", () -> sheetNumber(panku).startsWith("PK"));
        String first = sheetNumber(panku);
        assertEquals("总仓", panku.<TextView>findViewById(R.id.cangkutext1).getText().toString());

        // Choosing item 1 of the warehouse popup, 城西分仓, starts a new sheet, so the wait compares
        // against the first number.
        click(panku, R.id.cangkutext1);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView shops = popup.getContentView().findViewById(R.id.list_view_id);
        shops.performItemClick(null, 1, 0);
        waitUntil("the stocktake of 城西分仓", () -> sheetNumber(panku).length() > 0 && !first.equals(sheetNumber(panku)));
        assertEquals("城西分仓", panku.<TextView>findViewById(R.id.cangkutext1).getText().toString());

        scan(panku, "6900000000011");
        pickUnit("瓶");
        enterCount("480");
        // Counts show with one decimal, so 480 reads "本次480.0瓶".
        waitUntil("the first line", () -> texts(panku).contains("本次480.0瓶"));

        scan(panku, "6900000000031");
        pickUnit("箱");
        enterCount("2");
        waitUntil("the second line", () -> texts(panku).contains("本次2.0箱"));
        assertTrue(texts(panku), texts(panku).contains("清泉矿泉水550ml 单瓶"));

        settle(600);
        click(panku, R.id.ti_jiao);
        waitUntil("the stocktake to complete", () -> toast().equals("盘库完成"));
        // After completing, the sheet number is cleared and no count line ("本次") remains.
        assertEquals("", sheetNumber(panku));
        assertFalse(texts(panku).contains("本次"));

        // Stock is keyed by warehouse: "2" here is 城西分仓, where 480 bottles give 480 and 2 cases of
        // style 301 give 40, so a case counts as 20; warehouse "1" keeps its 500.
        assertEquals(480, stock(101, "2"));
        assertEquals(40, stock(301, "2"));
        assertEquals(500, stock(101, "1"));
        // Difference is the new count minus BeforeCount: 40 − 0 = 40 for style 301, and 280 for
        // style 101 means 200 stood before its 480.
        JsonObject result = server.state.find("pankuResults", "PFProductS_Id", 301);
        assertEquals(0, result.get("BeforeCount").getAsInt());
        assertEquals(40, result.get("Difference").getAsInt());
        assertEquals(280, server.state.find("pankuResults", "PFProductS_Id", 101).get("Difference").getAsInt());
        assertEquals(1, server.state.find("pankus", "PanKuNumber", State.str(result, "PanKuNumber")).get("State").getAsInt());
    }

    @Test
    public void aCountNeedsAUnitAndANumberOfAtMostThreeDecimals() throws Exception {
        PanKuActivity panku = openPanKu(login("dealer", MainActivity.class));
        waitUntil("the stocktake number", () -> sheetNumber(panku).startsWith("PK"));
        scan(panku, "6900000000021");

        // Confirming the product dialog with no unit chosen keeps it open and asks for a unit by
        // toast.
        Dialog list = ShadowDialog.getLatestDialog();
        list.findViewById(R.id.surebtn).performClick();
        assertEquals("请选择单位", toast());
        assertTrue(list.isShowing());
        pickUnit("瓶");

        Dialog count = ShadowDialog.getLatestDialog();
        assertEquals("瓶", count.<TextView>findViewById(R.id.danwei).getText().toString());
        // An empty count cannot be confirmed; the dialog stays.
        count.findViewById(R.id.sureok).performClick();
        assertTrue("an empty count is not taken", count.isShowing());
        EditText number = count.findViewById(R.id.price_idsq);
        // Keys go in one at a time through the field's Editable, so its input filters see each
        // one: "1.2345" stops at three decimals as "1.234", and nine digits stop at eight,
        // "12345678".
        for (char c : "1.2345".toCharArray()) {
            number.getText().append(c);
        }
        assertEquals("1.234", number.getText().toString());
        number.setText("");
        for (char c : "123456789".toCharArray()) {
            number.getText().append(c);
        }
        assertEquals("12345678", number.getText().toString());
        // None of those entries was confirmed, so the server has no line yet.
        assertTrue(server.state.rows("pankuLines").isEmpty());

        number.setText("12.5");
        count.findViewById(R.id.sureok).performClick();
        waitUntil("the line", () -> texts(panku).contains("本次12.5瓶"));
        assertEquals(12.5, server.state.rows("pankuLines").get(0).get("Count").getAsDouble(), 0);

        // A new count of the style in the same unit replaces the line's.
        scan(panku, "6900000000021");
        pickUnit("瓶");
        enterCount("3");
        waitUntil("the new count", () -> texts(panku).contains("本次3.0瓶") && !texts(panku).contains("本次12.5瓶"));
        assertEquals(1, server.state.rows("pankuLines").size());
    }

    @Test
    public void aRecountOnTheShopSideRefusesAStyleCountedTwice() throws Exception {
        // Seeds a completed stocktake (State 1) for shop 1 with AgainPanKu 0, so the shop's next
        // stocktake runs as a recount.
        JsonObject done = new JsonObject();
        done.addProperty("Id", 1);
        done.addProperty("PanKuNumber", "PK000001");
        done.addProperty("PFShopId", 1);
        done.addProperty("State", 1);
        done.addProperty("AgainPanKu", 0);
        server.state.table("pankus").add(done);

        PanKuActivity panku = openPanKu(login("shop", ShopMainActivity.class));
        waitUntil("the stocktake number", () -> sheetNumber(panku).startsWith("PK"));
        settle(600);
        // Completing with no counted line is refused with 尚未进行盘库！.
        click(panku, R.id.ti_jiao);
        assertEquals("尚未进行盘库！", toast());

        scan(panku, "6900000000041");
        pickUnit("个");
        enterCount("7");
        waitUntil("the line", () -> texts(panku).contains("本次7.0个"));

        // For a style already counted on this recount, the unit is confirmed directly, since no
        // count dialog follows; the refusal comes in a dialog and the server still holds one line.
        scan(panku, "6900000000041");
        tapUnit("个");
        ShadowDialog.getLatestDialog().findViewById(R.id.surebtn).performClick();
        waitUntil("the refusal", () -> dialogText().contains("该商品本次已盘点，不能重复盘点"));
        assertEquals(1, server.state.rows("pankuLines").size());
    }

    /** Taps "盘库" in the home menu grid. */
    private static PanKuActivity openPanKu(Activity home) {
        tapMenu(home, "盘库");
        return next(home, PanKuActivity.class);
    }

    private static String sheetNumber(PanKuActivity panku) {
        return panku.<TextView>findViewById(R.id.order_numtxt1).getText().toString();
    }

    /**
     * Scans a barcode: the scan button opens the scanner, the user picks a picture of the code,
     * the scanner decodes it and the product list dialog opens.
     */
    private static void scan(PanKuActivity panku, String code) throws Exception {
        // The barcode is drawn as a 400 by 160 pixel picture file that the scanner will read.
        File picture = barcodePicture(code, BarcodeFormat.CODE_128, 400, 160);

        ShadowActivity shadow = shadowOf(panku);
        // A one-element array lets the lambda hand out the intent it caught.
        Intent[] started = new Intent[1];
        // The button does nothing until the walk-in customer has loaded.
        waitUntil("the scanner", () -> {
            panku.findViewById(R.id.scan_btn).performClick();
            return (started[0] = shadow.getNextStartedActivity()) != null;
        });
        assertEquals(CaptureActivity.class.getName(), started[0].getComponent().getClassName());
        // The scanner is built from the caught intent and immediately asks for a picture with
        // ACTION_GET_CONTENT.
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class, started[0]).setup().get();
        ShadowActivity.IntentForResult picker = shadowOf(capture).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        // The dialog shown before the result is kept, so the wait passes only on a new, showing
        // dialog that has surebtn, the product list.
        Dialog before = ShadowDialog.getLatestDialog();
        shadowOf(capture).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        waitUntil("the product list of " + code, () -> ShadowDialog.getLatestDialog() != before
                && ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(R.id.surebtn) != null);
        // The scanner finishes itself once the picture has been decoded.
        assertTrue(capture.isFinishing());
    }

    /** Taps the unit under the preselected product and confirms; the count dialog opens. */
    private static void pickUnit(String unit) {
        tapUnit(unit);
        ShadowDialog.getLatestDialog().findViewById(R.id.surebtn).performClick();
        // The count dialog is the one holding sureok.
        waitUntil("the count dialog", () -> ShadowDialog.getLatestDialog().findViewById(R.id.sureok) != null);
    }

    private static void tapUnit(String unit) {
        Dialog list = ShadowDialog.getLatestDialog();
        // The unit is found by its text and the click goes to its parent view; the assertion lists
        // the dialog's texts when the unit is missing.
        View chip = withText(list.getWindow().getDecorView(), unit);
        assertNotNull("no unit " + unit + " in " + texts(list.getWindow().getDecorView()), chip);
        ((View) chip.getParent()).performClick();
        // Idling runs the work posted by the click before the next step reads the dialog.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void enterCount(String count) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.price_idsq)).setText(count);
        dialog.findViewById(R.id.sureok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // An accepted count closes the dialog; a refused one fails here.
        assertFalse(dialog.isShowing());
    }

    private int stock(int styleId, String warehouse) {
        // Reads the style's Stock object, keyed by warehouse as a string, e.g. stock(301, "2")
        // gives 40 after the first test completes.
        return style(styleId).getAsJsonObject("Stock").get(warehouse).getAsInt();
    }
}
