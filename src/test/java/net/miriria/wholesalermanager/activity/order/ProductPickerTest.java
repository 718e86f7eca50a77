/*
 * Robolectric tests that drive the behalf-order product screen: browsing by category, searching by
 * pinyin initials, picking a unit with its price and count, editing the cart, and adding products
 * by scanning a barcode. Each test logs in as "dealer", opens the order screen from the main
 * activity and then the product screen from it. It acts on views, waits with waitUntil for results
 * that arrive asynchronously, and asserts on the screen, the toast and the stub server's cart as
 * read by cart(900, 0). The private scan helper renders a barcode to a picture file, follows the
 * started intents into the capture activity and hands the picture back as the picker's result.
 */
package net.miriria.wholesalermanager.activity.order;

import static org.junit.Assert.assertEquals;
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
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.activity.DaiXiaDanActivity;
import net.miriria.wholesalermanager.activity.DaiXiaDanScreens;
import net.miriria.wholesalermanager.activity.MainActivity;
import net.miriria.wholesalermanager.stubserver.State;
import net.miriria.wholesalermanager.zxing.android.CaptureActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;

/**
 * The product picker of 代下单: pinyin search, a product in another of its units, the cart dialog,
 * and a barcode scanned from a picture (native graphics, so the scanner reads the pixels).
 */
@Config(qualifiers = "w360dp-h4000dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProductPickerTest extends DaiXiaDanScreens {

    @Test
    public void theProductsAreListedByCategoryAndFoundByTheirPinyin() {
        ProductActivity products = openProducts(openBehalfOrder("dealer", MainActivity.class).get()).get();
        ListView categories = products.findViewById(R.id.list_view_id);
        // Categories load asynchronously, so the test waits for a known one before tapping it.
        waitUntil("the categories", () -> texts(categories).contains("日用百货"));
        tapItem(categories, "日用百货");
        quiet();
        // The juice must be missing under 日用百货, so the wait after tapping 食品饮料 shows that the list
        // follows the chosen category.
        assertTrue(!texts(products.findViewById(R.id.class_content_id)).contains("果园橙汁1L"));
        tapItem(categories, "食品饮料");
        waitUntil("the category's products", () -> texts(products.findViewById(R.id.class_content_id)).contains("果园橙汁1L"));

        click(products, R.id.search_id);
        // Typing filters the list of all products, which the screen loads when it opens.
        waitUntil("the products to search", () -> field(products, "adapter") != null);
        // "gycz" is made of the initials of the pinyin of 果园橙汁, so the test only passes if the
        // search matches initials and not just Chinese text.
        type(products, R.id.search_ids, "gycz");
        waitUntil("the product found", () -> texts(products.findViewById(R.id.lv_contact)).contains("果园橙汁1L单瓶"));
        // The water product must drop out, which shows that typing narrows the list and does not
        // only add matches to it.
        assertTrue(!texts(products.findViewById(R.id.lv_contact)).contains("清泉"));
        // The plus icon on the found row adds straight to the cart without a unit dialog, so the
        // cart count goes from empty to 1.
        row(products.findViewById(R.id.lv_contact), "果园橙汁1L单瓶").findViewById(R.id.add_iv_id).performClick();
        waitUntil("the cart count", () -> text(products, R.id.gou_wu_che).equals("1"));
        assertEquals("添加成功", toast());
        // One tap must create exactly one line in the stub server's cart, not just change the
        // badge.
        assertEquals(1, cart(900, 0).size());
    }

    @Test
    public void aProductIsAddedInAnotherUnitAndChangedInTheCart() {
        ProductActivity products = openProducts(openBehalfOrder("dealer", MainActivity.class).get()).get();
        View row = row(products.findViewById(R.id.class_content_id), "脆香苏打饼干原味");
        // The addra button opens the unit dialog, unlike the plus icon used in the search test.
        row.findViewById(R.id.addra).performClick();
        // Running the main looper's pending work lets the click's posted work create the dialog
        // before the test looks for it.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog units = waitForDialog("脆香苏打饼干  原味");
        tapItem((GridView) units.findViewById(R.id.danwei_name), "箱");
        // Choosing 箱 switches the price shown to the box price, ￥100.00; the total below relies on
        // this price.
        assertEquals("￥100.00", ((TextView) units.findViewById(R.id.price_id)).getText().toString());
        ((EditText) units.findViewById(R.id.count)).setText("2");
        units.findViewById(R.id.ok_tv_id).performClick();
        waitUntil("the cart", () -> text(products, R.id.gou_wu_che).equals("2"));
        // Two boxes at ￥100.00 each give the 200.00 total, and the badge shows the count 2, not
        // one line.
        assertEquals("合计：200.00元", text(products, R.id.he_ji_jine));

        click(products, R.id.gou_wu_che);
        // The cart dialog is found by its quantity text, which sums the counts in the cart.
        Dialog cart = waitForDialog("拿货量：2");
        View line = row(cart.findViewById(R.id.list_view_id), "脆香苏打饼干原味");
        assertTrue(texts(line).contains("箱"));
        // The plus button on the cart line raises it from 2 to 3 boxes, so the dialog must show
        // 拿货量：3 and 合计：300.00 (3 × 100).
        line.findViewById(R.id.jia_id).performClick();
        waitUntil("the count raised", () -> waitsWith("拿货量：3") && waitsWith("合计：300.00"));
        // The server line's ShowCount must follow the dialog, so the change is sent and not only
        // shown.
        assertEquals(3.0, State.num(cart(900, 0).get(0), "ShowCount"), 0.001);
        // The row is looked up again here instead of reusing line, then deleted; both the dialog
        // and the server cart must end up empty.
        row(cart.findViewById(R.id.list_view_id), "脆香苏打饼干原味").findViewById(R.id.del_btn_id).performClick();
        waitUntil("the line deleted", () -> waitsWith("拿货量：0"));
        assertTrue(cart(900, 0).isEmpty());
    }

    @Test
    public void theUnitDialogsPlusCountsOnFromEight() {
        ProductActivity products = openProducts(openBehalfOrder("dealer", MainActivity.class).get()).get();
        row(products.findViewById(R.id.class_content_id), "脆香苏打饼干原味").findViewById(R.id.addra).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog units = waitForDialog("脆香苏打饼干  原味");
        EditText count = units.findViewById(R.id.count);
        count.setText("8");
        // The plus button adds one to whatever count is typed, so 8 becomes 9 rather than the
        // count being reset.
        units.findViewById(R.id.jia_id).performClick();
        assertEquals("9", count.getText().toString());
        units.findViewById(R.id.ok_tv_id).performClick();
        // The cart badge takes the count from the dialog, 9.
        waitUntil("the cart", () -> text(products, R.id.gou_wu_che).equals("9"));
    }

    @Test
    public void aScannedBarcodeOpensItsProductInThePickerAndOnTheOrder() throws Exception {
        ActivityController<DaiXiaDanActivity> screen = openBehalfOrder("dealer", MainActivity.class);
        ProductActivity products = openProducts(screen.get()).get();
        // A scan from the picker opens the unit dialog of the product that carries the scanned
        // code.
        scan(products, R.id.print_tv_id2, "6900000000031");
        Dialog units = waitForDialog("脆香苏打饼干  原味");
        units.findViewById(R.id.ok_tv_id).performClick();
        // The badge and the server cart update separately, so the wait covers both before the line
        // is read.
        waitUntil("the cart count", () -> text(products, R.id.gou_wu_che).equals("1") && !cart(900, 0).isEmpty());
        JsonObject line = cart(900, 0).get(0);
        // The scanned code leads to style 301, which is sold here in 袋.
        assertEquals(301, line.get("StyleId").getAsInt());
        assertEquals("袋", State.str(line, "UnitName"));

        // Confirming the picker returns to the order screen, where the second scan is made with
        // the order screen's own button.
        click(products, R.id.sure_btn);
        DaiXiaDanActivity order = backTo(screen);
        scan(order, R.id.scan_btn, "6900000000021");
        units = waitForDialog("果园橙汁1L  单瓶");
        ((EditText) units.findViewById(R.id.count)).setText("3");
        units.findViewById(R.id.ok_tv_id).performClick();
        // The wait needs both the scanned line and the new payable total, because the order screen
        // redraws its lines and its sum separately.
        waitUntil("the scanned line on the order", () -> texts(order).contains("果园橙汁1L单瓶") && payable(order).equals("￥33.50"));
    }

    /**
     * Scans a barcode: the button opens the scanner, the user picks a picture of the code and the
     * scanner reads it.
     */
    private static void scan(Activity screen, int button, String code) throws Exception {
        // A CODE_128 picture 400 by 160 pixels; native graphics mode means the scanner decodes
        // real pixels from this file.
        File picture = barcodePicture(code, BarcodeFormat.CODE_128, 400, 160);
        click(screen, button);
        // The button must start an activity; the shadow hands over that intent so it can be
        // followed by hand.
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(CaptureActivity.class.getName(), started.getComponent().getClassName());
        // The capture activity is built from the started intent, so it gets the same extras the
        // app sent.
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class, started).setup().get();
        ShadowActivity.IntentForResult picker = shadowOf(capture).getNextStartedActivityForResult();
        // The capture screen asks for a picture with ACTION_GET_CONTENT instead of opening the
        // camera.
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        // The file URI goes back as a RESULT_OK answer, as if the user had picked the picture.
        shadowOf(capture).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // The capture activity finishes once it has read the code, and that is when the calling
        // screen gets the result.
        waitUntil("the code read", capture::isFinishing);
    }
}
