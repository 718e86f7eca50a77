/*
 * Tests of the products tab's three shelf pages against the stub server. Each test logs in, opens
 * the tab through the ProductScreens helpers, and reads rows as text, first line the product name.
 * Paging is driven by scrolling past the last row, and search by the editor's done action. The
 * filter is driven through its dialog and the class tree. names turns a list of row texts into a
 * bracketed name list for compact assertions.
 */
package net.miriria.wholesalermanager.fragment.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ExpandableListView;

import com.google.gson.JsonObject;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.activity.MainActivity;
import net.miriria.wholesalermanager.activity.ShopMainActivity;
import net.miriria.wholesalermanager.fragment.ProductTabFragment;

import org.junit.Test;

import java.util.List;

/** Products tab: the shelf pages, paging, search and the filter. */
public class ProductListTest extends ProductScreens {

    @Test
    public void eachShelfPageListsItsProductsOnePageAtATime() {
        // Twelve older products besides the four of the seed: the whole list takes two pages.
        for (int i = 1; i <= 12; i++) {
            // deepCopy keeps the stored seed product untouched, since product returns the server's
            // record and editing it in place would change the seed.
            JsonObject p = product("果园橙汁1L").deepCopy();
            // Each copy needs its own product and style id; for i = 1 that is 101 and 10001.
            p.addProperty("Id", 100 + i);
            p.addProperty("Name", "旧货" + i);
            // Days 11 to 22 of an old month place the copies after the seed when listed newest
            // first.
            p.addProperty("CreateTime", "2020-01-" + (10 + i) + " 10:00:00");
            p.getAsJsonArray("Styles").get(0).getAsJsonObject().addProperty("Id", 10000 + i);
            server.state.table("products").add(p);
        }
        MainActivity main = login("dealer", MainActivity.class);
        ProductTabFragment tab = productTab(main);

        ProductFragment all = page(tab, 0);
        // A first page holds 10 rows: the 4 seed products plus 旧货12 down to 旧货7.
        List<String> rows = waitForRows(all, "the first page", s -> s.contains("旧货"));
        assertEquals(10, rows.size());
        assertTrue(rows.get(0), rows.get(0).startsWith("洁净洗衣液2kg\n批发价 \n25.00\n~\n25.00\n零售价 \n32.00\n~\n32.00\n库存 \n110.0 个"));
        assertTrue(rows.get(3), rows.get(3).contains("清泉矿泉水550ml\n批发价 \n1.50\n~\n32.00\n零售价 \n2.00\n~\n42.00\n库存 \n805.0 瓶"));

        RecyclerView list = list(all);
        // Bringing the last loaded row into view and scrolling past it is what asks for the next
        // page.
        row(list, 9);
        list.scrollBy(0, 5000);
        // 旧货6 is the newest copy not on the first page, so its arrival marks the second page.
        rows = waitForRows(all, "the second page", s -> s.contains("旧货6"));
        // 4 seed + 12 copies = 16; the second page brought the remaining six.
        assertEquals(16, rows.size());
        // Back to the top and then far past the end asks once more; with nothing left the list
        // answers with the 加载完成 toast.
        row(list, 0);
        list.scrollBy(0, 50000);
        waitUntil("the end of the list", () -> toast().equals("加载完成"));

        // The detergent is the only seed product not on the shelf.
        assertEquals("[洁净洗衣液2kg]", names(waitForRows(page(tab, 1), "待上架", s -> !s.isEmpty())));
        List<String> onShelf = waitForRows(page(tab, 2), "已上架", s -> s.contains("旧货"));
        assertFalse(onShelf.toString(), onShelf.toString().contains("洁净洗衣液2kg"));
        assertTrue(onShelf.toString(), onShelf.toString().contains("脆香苏打饼干"));
    }

    @Test
    public void searchByNameReloadsEveryShelfPage() {
        ShopMainActivity shop = login("shop", ShopMainActivity.class);
        ProductTabFragment tab = productTab(shop);
        ProductFragment all = page(tab, 0);
        waitForRows(all, "the list", s -> s.contains("清泉矿泉水550ml"));
        quiet(); // the next shelf page has loaded too: a late first page would fill the searched list

        EditText search = tab.getView().findViewById(R.id.search_et_id);
        search.setText("饼干");
        // The done action on the search field is what starts the search, for every shelf page at
        // once.
        search.onEditorAction(EditorInfo.IME_ACTION_DONE);

        assertEquals("[脆香苏打饼干]", names(waitForRows(all, "the search", s -> s.startsWith("脆香苏打饼干") && !s.contains("清泉"))));
        ProductFragment offShelf = page(tab, 1);
        // An empty page shows its tips view instead of rows.
        View none = offShelf.getView().findViewById(R.id.tips_id);
        waitUntil("暂无数据 on 待上架", () -> none.getVisibility() == View.VISIBLE);
        assertTrue(rows(offShelf).isEmpty());
    }

    @Test
    public void aSecondSearchBeforeTheFirstAnswersListsTheSecond() {
        MainActivity main = login("dealer", MainActivity.class);
        ProductTabFragment tab = productTab(main);
        ProductFragment all = page(tab, 0);
        waitForRows(all, "the list", s -> s.contains("清泉矿泉水550ml"));
        quiet();

        EditText search = tab.getView().findViewById(R.id.search_et_id);
        search.setText("饼干");
        // The second search is sent before the first is answered.
        search.onEditorAction(EditorInfo.IME_ACTION_DONE);
        search.setText("橙汁");
        search.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // Both answers have arrived by now. Only the second's product may be listed, so a late
        // first answer must not refill the list.
        quiet();
        assertEquals("[果园橙汁1L]", names(rows(all)));
    }

    @Test
    public void theFilterNarrowsByShelfStateAndClass() {
        MainActivity main = login("dealer", MainActivity.class);
        ProductTabFragment tab = productTab(main);
        ProductFragment all = page(tab, 0);
        waitForRows(all, "the list", s -> s.contains("洁净洗衣液2kg"));

        // 已上架 on the 全部 page: the shelf state chosen in the filter is what is asked for.
        tab.getView().findViewById(R.id.filter_iv_id).performClick();
        View filter = dialogView();
        // The filter dialog must be tall enough that its last group is laid out with a real
        // height.
        assertTrue("the last group has room to show", filter.findViewById(R.id.product_hdbq).getHeight() > 0);
        tapText(filter, "已上架");
        tapText(filter, "筛选确定");
        // The filter's 已上架 applies even on the 全部 page, so the off-shelf detergent drops out.
        List<String> rows = waitForRows(all, "the on-shelf products", s -> !s.contains("洁净洗衣液2kg") && s.contains("清泉"));
        assertEquals("[脆香苏打饼干, 果园橙汁1L, 清泉矿泉水550ml]", names(rows));

        // Back to every state, and the class 洗衣液 picked in the class tree.
        tab.getView().findViewById(R.id.filter_iv_id).performClick();
        filter = dialogView();
        tapText(filter, "重置");
        // The class picker is opened only once the filter dialog has loaded its classes, read from
        // its fields by reflection.
        waitUntil("the classes", () -> !((java.util.List<?>) field(field(tab, "productFilterDialog"), "dataBeanList")).isEmpty());
        tapText(filter, "未选择");
        View classes = dialogView();
        ExpandableListView tree = classes.findViewById(R.id.list_view_id);
        // Scrolls the tree to its last group so 清洁用品 is laid out and can be tapped.
        tree.setSelection(tree.getCount() - 1);
        layout(tree);
        tapText(classes, "[ + ]清洁用品");
        layout(tree);
        // After expanding, the group's label reads [ - ]. Its sub-list sits in the same row view
        // as that label.
        ExpandableListView sub = ((View) withText(classes, "[ - ]清洁用品").getParent())
                .findViewById(R.id.sub_expand_list_view_id);
        pick(sub, "洗衣液");
        assertTrue(texts(classes), texts(classes).contains("已选：洗衣液"));
        tapText(classes, "确定");
        assertTrue(texts(filter), texts(filter).contains("洗衣液"));
        tapText(filter, "筛选确定");
        rows = waitForRows(all, "the class", s -> s.startsWith("洁净洗衣液2kg") && !s.contains("清泉"));
        assertEquals(1, rows.size());
    }

    /**
     * Takes each row's text up to its first line break, the product name, and joins them as "[a,
     * b]". An empty list gives "[]", and a row without a line break makes substring throw.
     */
    static String names(List<String> rows) {
        StringBuilder sb = new StringBuilder("[");
        for (String r : rows) {
            // sb.length() > 1 is true only after the first name, so no separator goes before it.
            sb.append(sb.length() > 1 ? ", " : "").append(r.substring(0, r.indexOf('\n')));
        }
        return sb.append("]").toString();
    }
}
