/*
 * Drives the product edit sheet as the dealer, from a list row through to the save. The test
 * changes the name, subtitle, tag, free-mail switch, class, brand and pictures. Each nested picker
 * must be confirmed and closed before the sheet's own 保存 is tapped, because the pickers write
 * their choices back into the sheet. The checks read the stub server's product record after the
 * save, so each assertion tests what was sent rather than what the screen shows.
 */
package net.miriria.wholesalermanager.dialog.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.Switch;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.activity.MainActivity;
import net.miriria.wholesalermanager.fragment.product.ProductFragment;
import net.miriria.wholesalermanager.fragment.product.ProductScreens;
import net.miriria.wholesalermanager.stubserver.State;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.util.ArrayList;

import javax.imageio.ImageIO;

/** The edit sheet: name, subtitle, tag, free mail, class, brand and pictures. */
public class ProductEditTest extends ProductScreens {

    @Test
    public void nameSubtitleTagFreeMailClassBrandAndPicturesAreSaved() throws Exception {
        MainActivity main = login("dealer", MainActivity.class);
        ProductFragment all = page(productTab(main), 0);
        waitForRows(all, "the list", s -> s.contains("清泉矿泉水550ml"));
        // Row 3 of the list holds the product stored with Id 1, the record read back at the end;
        // its edit button opens the sheet.
        row(list(all), 3).findViewById(R.id.bianji).performClick();
        View sheet = dialogView();
        EditText name = sheet.findViewById(R.id.bjtxt1);
        // The sheet fills its fields from a request; waiting for the stored name makes the edits
        // below land after that load.
        waitUntil("the product", () -> name.getText().toString().equals("清泉矿泉水550ml"));

        name.setText("清泉山泉水550ml");
        ((EditText) sheet.findViewById(R.id.bjtxt2)).setText("高山水源");
        tapText(sheet, "热门");
        ((Switch) sheet.findViewById(R.id.switch1)).performClick();

        // Reads the dialog's class list by reflection; tapping the class before that list is
        // filled would open an empty picker.
        waitUntil("the classes", () -> !((java.util.List<?>) field(field(all, "productBianjiDialog"), "dataBeanList")).isEmpty());
        tapText(sheet, "矿泉水");
        View classes = dialogView();
        // Lays out the expandable list so its rows exist as views; after the tap, [ + ]饮料 becomes
        // [ - ]饮料, and the child list under it holds 果汁.
        layout(classes.findViewById(R.id.list_view_id));
        tapText(classes, "[ + ]饮料");
        layout(classes.findViewById(R.id.list_view_id));
        pick(((View) withText(classes, "[ - ]饮料").getParent()).findViewById(R.id.sub_expand_list_view_id), "果汁");
        tapText(classes, "确定");
        tapText(sheet, "请选择");
        View brands = dialogView();
        // The brand list is requested for the class just chosen, so the picker is laid out again
        // on each poll until 果园 appears.
        waitUntil("the brands of 果汁", () -> {
            layout(brands.findViewById(R.id.lv_contact));
            return withText(brands, "果园") != null;
        });
        pick(brands.findViewById(R.id.lv_contact), "果园");
        assertEquals("果园", ((TextView) sheet.findViewById(R.id.pinpai)).getText().toString());

        // Pictures: upload one more, pick both for the product, keep their order.
        tapText(sheet, "编辑");
        tapText(dialogView(), "批量上传图片");
        // Takes the intent the picture dialog started for a result, so the test can answer it as
        // the gallery would.
        ShadowActivity.IntentForResult picker = shadowOf(main).getNextStartedActivityForResult();
        // A real 60 by 60 PNG is written to the cache directory because the upload reads the file
        // from the path handed back under select_result.
        File photo = new File(main.getCacheDir(), "new.png");
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(60, 60, java.awt.image.BufferedImage.TYPE_INT_RGB);
        ImageIO.write(img, "png", photo);
        ArrayList<String> paths = new ArrayList<>();
        paths.add(photo.getAbsolutePath());
        shadowOf(main).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", paths));
        waitUntil("the uploaded picture", () -> {
            GridView g = dialogView().findViewById(R.id.gridViewForScrollView);
            // Two pictures: the one the product already had plus the upload.
            return g != null && g.getAdapter() != null && g.getAdapter().getCount() == 2;
        });
        View library = dialogView();
        GridView grid = library.findViewById(R.id.gridViewForScrollView);
        layout(grid);
        grid.getChildAt(0).findViewById(R.id.image1).performClick();
        grid.getChildAt(1).findViewById(R.id.image1).performClick();
        // Each tap on image1 selects one picture, and the toast counts the selection.
        assertEquals("已选择：2", toast());
        tapText(library, "保存");
        // Saves the library and then the dialog under it, leaving the sheet on top.
        tapText(dialogView(), "保存");

        tapText(sheet, "保存");
        waitUntil("the save", () -> toast().equals("保存成功"));
        // Reads the stored record directly; Tag 4 and FreeMail 1 are the values that the tapped 热门
        // tag and the flipped switch1 lead to.
        JsonObject p = server.state.find("products", "Id", 1);
        assertEquals("清泉山泉水550ml", State.str(p, "Name"));
        assertEquals("高山水源", State.str(p, "SubTitle"));
        assertEquals(4, (int) State.num(p, "Tag"));
        assertEquals(1, (int) State.num(p, "FreeMail"));
        assertEquals("果汁", State.str(p, "ClassName"));
        assertEquals("果园", State.str(p, "BrandName"));
        JsonArray images = p.getAsJsonArray("Images");
        assertEquals(2, images.size());
        // The old picture stays first and the upload comes second; the upload's name is made by
        // the server, so only its path prefix is checked.
        assertEquals("/img/product/1.png", images.get(0).getAsString());
        assertTrue(images.get(1).getAsString(), images.get(1).getAsString().startsWith("/img/product/upload/"));
        // The list reloads after the save and shows the new name.
        waitForRows(all, "the new name", s -> s.contains("清泉山泉水550ml"));
    }
}
