package net.miriria.wholesalermanager.activity.churuku;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.google.gson.JsonObject;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.ScreenTest;
import net.miriria.wholesalermanager.activity.MainActivity;

import org.robolectric.android.controller.ActivityController;

/** Helpers of the stock screen tests: stock orders and drafts prepared over the server, the hub. */
public abstract class StockScreens extends ScreenTest {

    /**
     * Puts one product into the logged-in account's cart of a new document and submits it, as the
     * tabs do; returns the stock order's number.
     */
    String submit(int ioType, String warehouse, String target, String operateType, int style, int count) throws Exception {
        String number = newNumber(ioType);
        String doc = doc(ioType, warehouse, target, operateType);
        JsonObject saved = addToCart(doc, style, count);
        assertFalse(saved.toString(), saved.get("IsError").getAsBoolean());
        JsonObject done = call("/api/am/stock/SubmitProductIOOrder", null, "{" + doc + ",\"orderNumber\":\"" + number + "\"}");
        assertEquals(done.toString(), number, done.get("Message").getAsString());
        return number;
    }

    /** Puts one product into the cart of a new document and saves it as a draft; returns the draft's number. */
    String saveDraft(int ioType, String warehouse, String target, String operateType, int style, int count) throws Exception {
        String number = newNumber(ioType);
        String doc = doc(ioType, warehouse, target, operateType);
        addToCart(doc, style, count);
        call("/api/am/stock/AddToBehalfOrder", null, "{" + doc + ",\"orderNumber\":\"" + number + "\"}");
        return number;
    }

    /** Logs in, taps "出入库" on the home menu and returns the hub's controller. */
    ActivityController<ChuRuKuActivity> openHub(String user) {
        return openHub(login(user, MainActivity.class));
    }

    /** Taps "出入库" on the home menu and returns the hub's controller. */
    ActivityController<ChuRuKuActivity> openHub(MainActivity main) {
        tapMenu(main, "出入库");
        return nextController(main, ChuRuKuActivity.class);
    }

    /** Opens the hub's drafts, picks the draft whose row shows those texts and comes back to the hub. */
    static void pickDraft(ActivityController<ChuRuKuActivity> hubCtl, String... shows) {
        click(hubCtl.get(), R.id.caogao_tv_id);
        ChuRuKuCaoGaoActivity drafts = enter(hubCtl, ChuRuKuCaoGaoActivity.class).get();
        waitUntil("the draft", () -> row(drafts, shows) != null);
        row(drafts, shows).findViewById(R.id.item_id).performClick();
        back(hubCtl);
    }

    private String newNumber(int ioType) throws Exception {
        return call("/api/am/stock/GetProductIOCreateDto", "IoType=" + ioType, null).get("OrderNumber").getAsString();
    }

    /** The fields of a document as the tabs send them: its type, warehouses and operate type. */
    private static String doc(int ioType, String warehouse, String target, String operateType) {
        return "\"ioType\":\"" + ioType + "\",\"warehouseId\":\"" + warehouse + "\",\"targetWarehouseId\":\"" + target
                + "\",\"operateType\":\"" + operateType + "\"";
    }

    private JsonObject addToCart(String doc, int style, int count) throws Exception {
        return call("/api/am/stock/SaveCart", null, "{" + doc + ",\"productStyleId\":\"" + style
                + "\",\"unitQuantity\":\"" + count + "\",\"cartId\":\"0\",\"orderNo\":\"\"}");
    }
}
