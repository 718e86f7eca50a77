/*
 * Exercises the two price sheets opened from a product row: the retail sheet of count tiers, and
 * the wholesale sheet of per-level discounts and per-quantity tiers. Each test opens a sheet and
 * edits rows of the user_level_tl_id table through fillLastRow or rowOf. It then saves and checks
 * the record of style 201 on the stub server. A refused input is checked by its toast and by the
 * record still lacking the key that a save would write. The first priceSheet call logs in and
 * keeps the product page in all, so a later call in the same test reuses that page.
 */
package net.miriria.wholesalermanager.dialog.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TableLayout;

import com.google.gson.JsonObject;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.activity.MainActivity;
import net.miriria.wholesalermanager.fragment.product.ProductFragment;
import net.miriria.wholesalermanager.fragment.product.ProductScreens;
import net.miriria.wholesalermanager.stubserver.State;

import org.junit.Test;

/** Retail price tiers (零售价) and wholesale prices per customer level or quantity (批发价). */
public class ProductPriceTest extends ProductScreens {

    /**
     * Set by the first priceSheet call; JUnit makes a new instance for each test, so each test
     * logs in once.
     */
    private ProductFragment all;

    /** Opens the price sheet from the row's price button (果园橙汁1L, one style, is row 2). */
    private View priceSheet(int button) {
        if (all == null) {
            MainActivity main = login("dealer", MainActivity.class);
            all = page(productTab(main), 0);
            waitForRows(all, "the list", s -> s.contains("果园橙汁1L"));
        }
        row(list(all), 2).findViewById(button).performClick();
        View sheet = dialogView();
        // Child 0 of the table is the header, so more than one child means at least one price row
        // has loaded.
        waitUntil("the price table", () -> ((TableLayout) sheet.findViewById(R.id.user_level_tl_id)).getChildCount() > 1);
        return sheet;
    }

    @Test
    public void retailTiersAreSaved() {
        View sheet = priceSheet(R.id.shop_price_tv_id);
        // The default row holds count 1 at 12.0.
        assertTrue(texts(sheet), texts(sheet).contains("默认售价\n起订数量\n售价\n操作\n12.0\n1\n12.0\n删除"));
        tapText(sheet, "添加价格");
        fillLastRow(sheet, "10", "11");
        tapText(sheet, "添加价格");
        fillLastRow(sheet, "20", "10.5");
        // The row of 10 taken out again and another added: each row keeps its own count and price.
        TableLayout table = sheet.findViewById(R.id.user_level_tl_id);
        // Child 2 is the row of 10 added first (header at 0, default row at 1). Removing it leaves
        // counts 1 and 20 before 30 is added, so the saved list is 1, 20, 30.
        table.getChildAt(2).findViewById(R.id.op_tv_id).performClick();
        tapText(sheet, "添加价格");
        fillLastRow(sheet, "30", "10");
        tapText(sheet, "保存");
        waitUntil("the save", () -> toast().equals("保存成功！"));
        assertEquals("[{\"MinNum\":1,\"Price\":12.0},{\"MinNum\":20,\"Price\":10.5},{\"MinNum\":30,\"Price\":10.0}]",
                style(201).get("RetailTiers").toString());
        assertEquals(12.0, State.num(style(201), "RetailPrice"), 0.001);
    }

    @Test
    public void tiersMustStartAtCountOneAndASecondSaveSendsEachTierOnce() {
        View sheet = priceSheet(R.id.shop_price_tv_id);
        // Removes the only row, the count-1 tier, so the next save has no price for count 1.
        tapText(sheet, "删除");
        tapText(sheet, "添加价格");
        fillLastRow(sheet, "10", "11");
        tapText(sheet, "保存");
        assertEquals("请设置数量1时的价格！", toast());
        // The refused save wrote nothing.
        assertFalse(style(201).has("RetailTiers"));

        tapText(sheet, "添加价格");
        fillLastRow(sheet, "1", "11.5");
        tapText(sheet, "保存");
        waitUntil("the save", () -> toast().equals("保存成功！"));
        // The count-1 row was added last yet is saved first: the tiers come back ordered by count,
        // 1 before 10, and each appears once.
        assertEquals("[{\"MinNum\":1,\"Price\":11.5},{\"MinNum\":10,\"Price\":11.0}]", style(201).get("RetailTiers").toString());
    }

    @Test
    public void aClearedCostPriceIsAskedForAgainAndNothingIsSaved() {
        View sheet = priceSheet(R.id.shop_price_tv_id);
        ((EditText) sheet.findViewById(R.id.cost_price_et_id)).setText("");
        tapText(sheet, "保存");
        assertEquals("请输入正确的成本价！", toast());
        // The sheet stays open after the refusal, and no tiers reach the record.
        assertTrue(dialogWith("添加价格") != null);
        quiet();
        assertFalse(style(201).has("RetailTiers"));
    }

    @Test
    public void wholesalePricesPerCustomerLevelThenPerQuantity() {
        View sheet = priceSheet(R.id.dealer_price_tv_id);
        // Each level's price is the 9.50 base times its discount percent: 95 gives 9.025, shown as
        // 9.03, and 90 gives 8.55.
        assertTrue(texts(sheet), texts(sheet).contains("等级\n原价\n折扣\n价格\n普通客户\n9.50\n100.00\n9.50\n银牌客户\n9.50\n95.00\n9.03\n金牌客户\n9.50\n90.00\n8.55"));
        EditText gold = rowOf(sheet, "金牌客户").findViewById(R.id.discount_et_id);
        // Typing 80 recomputes the gold row at once: 9.50 × 0.80 = 7.60.
        gold.setText("80");
        assertEquals("7.60", ((EditText) rowOf(sheet, "金牌客户").findViewById(R.id.sale_et_id)).getText().toString());
        tapText(sheet, "保存");
        waitUntil("the level prices", () -> toast().equals("保存成功！"));
        JsonObject levels = style(201).getAsJsonObject("LevelPrices");
        // Only the gold row changed, and key 3 holds it: the discount is stored as SaleNum 80.0
        // with a price of 7.6.
        assertEquals("{\"Price\":7.6,\"SaleNum\":80.0}", levels.get("3").toString());

        sheet = priceSheet(R.id.dealer_price_tv_id);
        View reopened = sheet;
        // Reopening must show the stored 80 and 7.60, so the sheet reads back what it saved.
        waitUntil("the saved discount", () -> texts(reopened).contains("金牌客户\n9.50\n80.00\n7.60"));
        // Switches the sheet from level prices to quantity tiers.
        tapText(sheet, "数量级别");
        waitUntil("the quantity table", () -> texts(reopened).contains("起订数量"));
        tapText(sheet, "添加");
        fillLastRow(sheet, "20", "9");
        settle(600); // the sheet takes a second 保存 within half a second for a double tap
        tapText(sheet, "保存");
        waitUntil("the quantity prices", () -> toast().equals("保存成功！") && style(201).has("DealerTiers"));
        // The count-1 tier carries the 9.5 base price beside the added 20 at 9; after this save,
        // the product's PriceType is 1.
        assertEquals("[{\"MinNum\":1,\"Price\":9.5},{\"MinNum\":20,\"Price\":9.0}]", style(201).get("DealerTiers").toString());
        assertEquals(1, (int) State.num(product("果园橙汁1L"), "PriceType"));
    }

    @Test
    public void aDiscountTypedWithACommaIsNotTakenAndTheSheetStaysOpen() {
        View sheet = priceSheet(R.id.dealer_price_tv_id);
        EditText gold = rowOf(sheet, "金牌客户").findViewById(R.id.discount_et_id);
        // "8,5" is not taken as a number, so the gold row keeps its 90 percent price of 8.55 and
        // the sheet stays open.
        gold.setText("8,5");
        assertEquals("8.55", ((EditText) rowOf(sheet, "金牌客户").findViewById(R.id.sale_et_id)).getText().toString());
        assertTrue(sheet.isShown());
    }

    /**
     * Fills the count and price of the table's last row, which is the one that 添加价格 or 添加 just
     * appended.
     */
    private static void fillLastRow(View sheet, String count, String price) {
        TableLayout table = sheet.findViewById(R.id.user_level_tl_id);
        View last = table.getChildAt(table.getChildCount() - 1);
        ((EditText) last.findViewById(R.id.count_et_id)).setText(count);
        ((EditText) last.findViewById(R.id.sale_price_by_count_et_id)).setText(price);
    }

    /**
     * The row is the parent of the view whose text is the level label, so the discount and sale
     * fields are found beside that label.
     */
    private static View rowOf(View sheet, String label) {
        return (View) ((ViewGroup) withText(sheet, label).getParent());
    }
}
