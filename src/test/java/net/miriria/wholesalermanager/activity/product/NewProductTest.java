/*
 * Tests the new-product form end to end against the stub server. openForm logs in as dealer, waits
 * for the product list and opens the form from the product tab's button. It builds the form from
 * the intent the tab started and waits for the default unit 个. Each test then fills the form
 * through dialogs and child screens whose results are fed back by hand, saves, and checks the
 * server's product record and the refreshed list. The fields main and tab are set by openForm and
 * reused after the save to read the list.
 */
package net.miriria.wholesalermanager.activity.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.activity.ChooesePinPaiActivity;
import net.miriria.wholesalermanager.activity.MainActivity;
import net.miriria.wholesalermanager.fragment.ProductTabFragment;
import net.miriria.wholesalermanager.fragment.product.ProductFragment;
import net.miriria.wholesalermanager.fragment.product.ProductScreens;
import net.miriria.wholesalermanager.stubserver.State;
import net.miriria.wholesalermanager.zxing.android.CaptureActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.InputStream;
import java.net.URL;

/** The new-product form: name, price, unit, barcode (typed, generated or scanned), class, brand, pictures. */
public class NewProductTest extends ProductScreens {

    private MainActivity main;
    private ProductTabFragment tab;

    /**
     * The form is built from the exact intent the tab started, so any extras the tab passes reach
     * it. The wait for 个 makes sure the unit list has loaded before a test taps the unit field.
     */
    private ActivityController<NewProudect> openForm() {
        main = login("dealer", MainActivity.class);
        tab = productTab(main);
        waitForRows(page(tab, 0), "the list", s -> s.contains("清泉矿泉水550ml"));
        tab.getView().findViewById(R.id.filter_iv_id1).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(NewProudect.class.getName(), started.getComponent().getClassName());
        ActivityController<NewProudect> form = Robolectric.buildActivity(NewProudect.class, started).setup();
        TextView unit = form.get().findViewById(R.id.danwei);
        waitUntil("the default unit", () -> unit.getText().toString().equals("个"));
        return form;
    }

    @Test
    public void aNewProductWithUnitGeneratedBarcodeClassBrandAndPictureIsListed() throws Exception {
        ActivityController<NewProudect> form = openForm();
        NewProudect screen = form.get();
        type(screen, R.id.product_name, "山泉水5L");
        type(screen, R.id.price, "12.5");

        click(screen, R.id.danwei);
        View units = dialogView();
        layout(units.findViewById(R.id.ywylistview));
        tapText(units, "箱");
        assertEquals("箱", ((TextView) screen.findViewById(R.id.danwei)).getText().toString());

        click(screen, R.id.shengcheng);
        TextView code = screen.findViewById(R.id.skucode);
        // A generated code is 692 followed by ten more digits, thirteen in all; the value is kept
        // to compare with the saved style.
        waitUntil("a generated barcode", () -> code.getText().toString().matches("692\\d{10}"));
        String barCode = code.getText().toString();

        // The class dialog is opened only once the screen's dataBeanList, read by reflection, is
        // filled. Opening it earlier would show no classes.
        waitUntil("the classes", () -> !((java.util.List<?>) field(screen, "dataBeanList")).isEmpty());
        click(screen, R.id.fenlei);
        View classes = dialogView();
        layout(classes.findViewById(R.id.list_view_id));
        // Tapping a group's "[ + ]" label expands it and relabels it "[ - ]". The group's row view
        // holds the nested sub list, which is laid out again before the pick.
        tapText(classes, "[ + ]饮料");
        layout(classes.findViewById(R.id.list_view_id));
        ExpandableListView sub = ((View) withText(classes, "[ - ]饮料").getParent()).findViewById(R.id.sub_expand_list_view_id);
        pick(sub, "矿泉水");
        tapText(classes, "确定");
        assertEquals("矿泉水", ((TextView) screen.findViewById(R.id.fenlei)).getText().toString());

        // A second brand of the class sorts first: the search below leaves 清泉 on the first row.
        JsonObject other = new JsonObject();
        // The extra brand is tied to class 111. It shows on the brand screen for the class chosen
        // above and is later filtered out by the search for 清.
        other.addProperty("Id", 5);
        other.addProperty("Name", "冰川");
        other.add("ClassIds", new com.google.gson.Gson().toJsonTree(new int[]{111}));
        server.state.table("brands").add(other);
        click(screen, R.id.zhankai);
        click(screen, R.id.pinpai);
        Intent brandScreen = shadowOf(screen).getNextStartedActivity();
        assertEquals(ChooesePinPaiActivity.class.getName(), brandScreen.getComponent().getClassName());
        // The form is paused and stopped while the brand screen covers it, and restarted
        // afterwards, as the system would do. The chosen brand is then read back on return.
        form.pause().stop();
        ChooesePinPaiActivity brands = launch(brandScreen, ChooesePinPaiActivity.class);
        View list = dialogView();
        waitUntil("the brands of the class", () -> {
            // The brand list fills asynchronously, so it is laid out again on each poll until 冰川
            // appears.
            layout(list.findViewById(R.id.lv_contact));
            return withText(list, "冰川") != null;
        });
        ((TextView) list.findViewById(R.id.et_search)).setText("清");
        layout(list.findViewById(R.id.lv_contact));
        pick(list.findViewById(R.id.lv_contact), "清泉");
        assertTrue(brands.isFinishing());
        form.restart().start().resume();
        assertEquals("清泉", ((TextView) screen.findViewById(R.id.pinpai)).getText().toString());

        RecyclerView pictures = screen.findViewById(R.id.recycleView);
        layout(pictures);
        // Tapping the first picture cell starts a picker. Its result is delivered by hand as a
        // select_result list holding the path of one generated PNG.
        pictures.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img_iv_id).performClick();
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", paths(picture(screen, "shelf.png", 0x204080))));

        click(screen, R.id.sure);
        waitUntil("the save", () -> screen.isFinishing());
        assertEquals("保存成功", toast());

        JsonObject p = product("山泉水5L");
        assertNotNull(p);
        JsonObject style = p.getAsJsonArray("Styles").get(0).getAsJsonObject();
        assertEquals(barCode, State.str(style, "BarCode"));
        assertEquals(12.5, State.num(style, "SalePrice"), 0.001);
        assertEquals("矿泉水", State.str(p, "ClassName"));
        assertEquals("清泉", State.str(p, "BrandName"));
        assertEquals("箱", State.str(p, "Unit"));
        String image = p.getAsJsonArray("Images").get(0).getAsString();
        // The saved image path is fetched from the stub server to prove the upload stored
        // non-empty content.
        try (InputStream in = new URL(server.url() + image).openStream()) {
            assertTrue(in.read() != -1);
        }

        ProductFragment all = page(tab, 0);
        java.util.List<String> rows = waitForRows(all, "the new product", s -> s.startsWith("山泉水5L"));
        // For a product with one style, the list row shows the price range as low, "~" and high.
        // Both are 12.50 here.
        assertTrue(rows.get(0), rows.get(0).contains("12.50\n~\n12.50"));
    }

    @Test
    public void aNameIsRequiredContinueKeepsTheFormAndAUsedBarcodeIsRefused() {
        ActivityController<NewProudect> form = openForm();
        NewProudect screen = form.get();
        int before = server.state.table("products").size();

        // With an empty name the save is refused by a toast, and the server's product count stays
        // the same.
        click(screen, R.id.sure);
        assertEquals("商品名和条形码为必填项", toast());
        assertEquals(before, server.state.table("products").size());

        type(screen, R.id.product_name, "茶叶蛋");
        type(screen, R.id.price, "1.5");
        // 继续 saves the product but keeps the form open with the name cleared, ready for the next
        // one.
        click(screen, R.id.jixu);
        waitUntil("the save", () -> product("茶叶蛋") != null);
        waitUntil("the form reset", () -> ((TextView) screen.findViewById(R.id.product_name)).getText().length() == 0);
        assertFalse(screen.isFinishing());

        type(screen, R.id.product_name, "瓶装水");
        type(screen, R.id.skucode, "6900000000011");
        click(screen, R.id.sure);
        // The server refuses a barcode that is already used; the refusal is shown in a dialog and
        // nothing is saved.
        waitUntil("the server's refusal", () -> dialogText().contains("条码已存在：6900000000011"));
        assertEquals(null, product("瓶装水"));

        // After 继续, 保存 closes the form again.
        type(screen, R.id.skucode, "");
        // With the barcode cleared, the same name saves and the form closes.
        click(screen, R.id.sure);
        waitUntil("the form to close", screen::isFinishing);
        assertNotNull(product("瓶装水"));
    }

    @Test
    public void afterContinueTheNextProductHasNoClass() {
        NewProudect screen = openForm().get();
        waitUntil("the classes", () -> !((java.util.List<?>) field(screen, "dataBeanList")).isEmpty());
        click(screen, R.id.fenlei);
        View classes = dialogView();
        layout(classes.findViewById(R.id.list_view_id));
        tapText(classes, "[ + ]饮料");
        layout(classes.findViewById(R.id.list_view_id));
        pick(((View) withText(classes, "[ - ]饮料").getParent()).findViewById(R.id.sub_expand_list_view_id), "矿泉水");
        tapText(classes, "确定");
        type(screen, R.id.product_name, "茶叶蛋");
        type(screen, R.id.price, "1.5");
        click(screen, R.id.jixu);
        // The class chosen before 继续 is saved with the first product. The form then shows 未分类, and
        // the next product is saved unclassified.
        waitUntil("the save", () -> product("茶叶蛋") != null && text(screen, R.id.fenlei).equals("未分类"));
        assertEquals("矿泉水", State.str(product("茶叶蛋"), "ClassName"));

        type(screen, R.id.product_name, "瓶装水");
        click(screen, R.id.sure);
        waitUntil("the form to close", screen::isFinishing);
        assertEquals("未分类", State.str(product("瓶装水"), "ClassName"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the decoder reads the picture's real pixels
    public void aScannedBarcodeFillsTheForm() throws Exception {
        ActivityController<NewProudect> form = openForm();
        NewProudect screen = form.get();
        click(screen, R.id.saoma);
        Intent scan = shadowOf(screen).getNextStartedActivity();
        assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());
        form.pause().stop();

        CaptureActivity capture = launch(scan, CaptureActivity.class);
        // A real EAN-13 image, 400 by 160 pixels, is drawn for the decoder to read.
        File image = barcodePicture("6901234567892", BarcodeFormat.EAN_13, 400, 160);
        // The capture screen starts a picture chooser; returning the image's file Uri makes it
        // decode that picture and finish.
        shadowOf(capture).receiveResult(shadowOf(capture).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(image)));
        waitUntil("the decode", capture::isFinishing);

        // Once the form resumes, the decoded code is expected in the barcode field.
        form.restart().start().resume();
        assertEquals("6901234567892", ((TextView) screen.findViewById(R.id.skucode)).getText().toString());
    }
}
