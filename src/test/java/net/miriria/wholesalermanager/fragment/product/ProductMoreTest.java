/*
 * Tests of a product row's actions against the stub server: the shelf sheet, the "more" sheet's
 * points, tag, free-mail and sale-source settings, delete, and the stock entry. Most tests call
 * open first, which logs in as dealer, keeps the products tab in a field and waits for the 全部
 * page. Each action is then driven through the dialog it shows and checked both in the server's
 * stored records and in the reloaded shelf pages. Row 3 of the 全部 page is 清泉矿泉水550ml, the product
 * every dealer test acts on.
 */
package net.miriria.wholesalermanager.fragment.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;

import com.google.gson.JsonObject;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.activity.MainActivity;
import net.miriria.wholesalermanager.activity.ShopMainActivity;
import net.miriria.wholesalermanager.activity.churuku.ChuRuKuActivity;
import net.miriria.wholesalermanager.fragment.ProductTabFragment;
import net.miriria.wholesalermanager.stubserver.State;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** The row's actions and its "more" sheet: shelf, points, tag, free mail, sale source, delete, stock. */
public class ProductMoreTest extends ProductScreens {

    /**
     * Set by open, or directly in the shop test, so a test can reach the other shelf pages after
     * acting.
     */
    private ProductTabFragment tab;

    private ProductFragment open() {
        MainActivity main = login("dealer", MainActivity.class);
        tab = productTab(main);
        ProductFragment all = page(tab, 0);
        // Waiting for the water product ensures row 3 is in place before a test clicks it.
        waitForRows(all, "the list", s -> s.contains("清泉矿泉水550ml"));
        return all;
    }

    @Test
    public void stylesGoOffTheShelfAndTheProductMovesToThe待上架Page() {
        ProductFragment all = open();
        // Row 3 is 清泉矿泉水550ml (newest first); its 上下架 button.
        row(list(all), 3).findViewById(R.id.added_tv_id).performClick();
        View sheet = dialogView();
        // The sheet's styles load from the server after the sheet is shown.
        waitUntil("the styles", () -> texts(sheet).contains("整箱24瓶"));
        assertTrue(texts(sheet), texts(sheet).contains("款式\n状态\n操作\n单瓶\n已上架\n切换\n整箱24瓶\n已上架"));
        // This only switches the styles in the sheet; nothing is stored until 保存.
        tapText(sheet, "全部下架");
        assertTrue(texts(sheet), texts(sheet).contains("单瓶\n待上架\n切换\n整箱24瓶\n待上架"));
        tapText(sheet, "保存");
        waitUntil("the save", () -> toast().equals("保存成功！"));

        JsonObject p = product("清泉矿泉水550ml");
        // With every style off the shelf, the product itself is stored as not on sale.
        assertEquals(0, (int) State.num(p, "IsOnSale"));
        List<String> off = waitForRows(page(tab, 1), "待上架", s -> s.contains("清泉矿泉水550ml"));
        // The 待上架 page now lists two products, the detergent and the water.
        assertEquals(2, off.size());
        waitForRows(page(tab, 2), "已上架", s -> !s.contains("清泉矿泉水550ml") && s.contains("果园橙汁1L"));
    }

    @Test
    public void saveTappedBeforeTheStylesArriveLeavesTheSheetOpen() {
        ProductFragment all = open();
        row(list(all), 3).findViewById(R.id.added_tv_id).performClick();
        // The styles are still on their way: their answer runs on the main looper, not idled yet.
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Tapped while the sheet holds no styles yet, 保存 keeps the sheet open and stores nothing.
        // The styles arrive afterwards, still on the shelf, and IsOnSale stays 1.
        tapText(sheet, "保存");
        waitUntil("the styles", () -> texts(sheet).contains("整箱24瓶"));
        assertTrue(texts(sheet), texts(sheet).contains("单瓶\n已上架\n切换\n整箱24瓶\n已上架"));
        assertEquals(1, (int) State.num(product("清泉矿泉水550ml"), "IsOnSale"));
    }

    @Test
    public void aShelfChangeOnTheShopSideListsEachProductOnce() throws Exception {
        tab = productTab(login("shop", ShopMainActivity.class));
        ProductFragment onShelf = page(tab, 2);
        waitForRows(onShelf, "已上架", s -> s.contains("清泉矿泉水550ml"));
        // Lets every pending load finish so the row positions below are settled.
        quiet();
        // Row 2 of the shop's 已上架 page is the water product, the one missing from the final list.
        row(list(onShelf), 2).findViewById(R.id.added_tv_id).performClick();
        View sheet = dialogView();
        waitUntil("the styles", () -> texts(sheet).contains("全部下架"));
        tapText(sheet, "全部下架");
        tapText(sheet, "保存");
        // The save's answer alone is taken: its refresh is still on the way when the list is pulled down.
        long end = System.currentTimeMillis() + 30000;
        // Runs one main-looper task at a time and stops at the save toast, so the refresh queued
        // behind it has not run yet. The 30-second bound ends the loop even without the toast.
        while (!toast().equals("保存成功！") && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).runOneTask();
            Thread.sleep(1);
        }
        onShelf.onPullDownData();
        quiet();
        // The pull-down and the late refresh must not list a product twice, and the water is gone.
        assertEquals("[脆香苏打饼干, 果园橙汁1L]", ProductListTest.names(rows(onShelf)));
    }

    @Test
    public void pointsPerStyleAreSaved() {
        ProductFragment all = open();
        View sheet = more(all, 3);
        pickIn(sheet, "积分");
        View points = dialogView();
        waitUntil("the styles", () -> texts(points).contains("整箱24瓶"));
        // The count field sits in the same row view as the style's name, so the box style's field
        // is reached through that label's parent.
        EditText second = ((View) withText(points, "整箱24瓶").getParent()).findViewById(R.id.count_et_id1);
        second.setText("5");
        tapText(points, "确定");
        waitUntil("the save", () -> toast().equals("保存成功"));
        // Style 102 is the box style; the single-bottle style 101 keeps 0 points.
        JsonObject box = style(102);
        assertEquals(5, (int) State.num(box, "Point"));
        assertEquals(0, (int) State.num(style(101), "Point"));
    }

    @Test
    public void tagFreeMailAndSaleSourceAreSetFromTheSheet() {
        ProductFragment all = open();
        View sheet = more(all, 3);
        pickIn(sheet, "标签");
        View tags = dialogView();
        tapText(tags, "新品");
        tapText(tags, "确定");
        waitUntil("the tag", () -> toast().equals("设置成功"));
        // The 新品 tag is stored as Tag 2.
        assertEquals(2, (int) State.num(product("清泉矿泉水550ml"), "Tag"));
        // The list reloads after the tag is set; the sheet is reopened only once the row is back.
        waitForRows(all, "the list again", s -> s.contains("清泉矿泉水550ml"));

        View sheet2 = more(all, 3);
        Switch freeMail = sheet2.findViewById(R.id.mswitch1);
        flip(freeMail);
        waitUntil("free mail", () -> toast().equals("已设为包邮"));
        assertEquals(1, (int) State.num(product("清泉矿泉水550ml"), "FreeMail"));
        flip((Switch) sheet2.findViewById(R.id.mswitch2));
        // The second switch stores SaleSource 2.
        waitUntil("sale source", () -> State.num(product("清泉矿泉水550ml"), "SaleSource") == 2);
        // After the sheet re-reads the product, both switches must still show as on.
        waitUntil("the switches re-read", () -> ((Switch) sheet2.findViewById(R.id.mswitch2)).isChecked() && freeMail.isChecked());
    }

    @Test
    public void deleteRemovesTheProductFromEveryShelfPage() {
        ProductFragment all = open();
        View sheet = more(all, 3);
        ViewPager pages = sheet.findViewById(R.id.view_pager_id);
        // 删除 is on the sheet's second pager page, which must be laid out before it can be picked.
        pages.setCurrentItem(1);
        layout(pages);
        pickIn(sheet, "删除");
        waitUntil("the delete", () -> product("清泉矿泉水550ml") == null);
        List<String> rows = waitForRows(all, "the list without it", s -> !s.contains("清泉矿泉水550ml") && s.contains("果园橙汁1L"));
        // Three of the four seed products remain.
        assertEquals(3, rows.size());
        waitForRows(page(tab, 2), "已上架 without it", s -> !s.contains("清泉矿泉水550ml") && s.contains("脆香苏打饼干"));
        assertNull(product("清泉矿泉水550ml"));
    }

    @Test
    public void stockOpensTheStockHubForTheProduct() {
        ProductFragment all = open();
        View sheet = more(all, 3);
        pickIn(sheet, "库存");
        Intent started = shadowOf(all.getActivity()).getNextStartedActivity();
        assertEquals(ChuRuKuActivity.class.getName(), started.getComponent().getClassName());
        // The stock screen receives the product as a string extra under "data".
        assertEquals("1", started.getStringExtra("data"));
    }
}
