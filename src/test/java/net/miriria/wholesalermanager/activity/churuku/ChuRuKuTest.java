/*
 * Walks the stock hub's outbound, inbound and transfer tabs from picking products to submitting,
 * then checks the detail screen and the stub's ioOrders, stockCarts and stockDrafts tables. It
 * also covers drafts being saved, filtered, reopened and deleted, counts typed with the soft
 * keyboard open, failed or malformed line edits, and leaving the hub early. It ends with the audit
 * list, whose audits move stock between warehouses, and the movement lines of audited orders. The
 * helpers at the end are shared: selectTab, pickWarehouse and scrollTo drive the hub and its
 * lists, and keyboard fakes the soft keyboard by shrinking the display and sending a global
 * layout. ChuRuKuOrderTest imports selectTab.
 */
package net.miriria.wholesalermanager.activity.churuku;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.activity.MainActivity;
import net.miriria.wholesalermanager.activity.QieHuanActivity;
import net.miriria.wholesalermanager.activity.ShopMainActivity;
import net.miriria.wholesalermanager.activity.order.ProductActivity;
import net.miriria.wholesalermanager.api.TMServerApi;
import net.miriria.wholesalermanager.bean.result.GouwucheBean;
import net.miriria.wholesalermanager.fragment.churuku.FragmentChuKu;
import net.miriria.wholesalermanager.fragment.churuku.FragmentDiaoBo;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDisplay;
import org.robolectric.shadows.ShadowToast;

/** The stock in/out hub: outbound, inbound and transfer orders, the product picker, drafts. */
@Config(qualifiers = "w411dp-h891dp")
public class ChuRuKuTest extends StockScreens {

    /**
     * Also clears the picker's image flag and the static cart of an order placed for a customer,
     * which the unit-dialog test fills.
     */
    @Before
    public void freshStatics() {
        // The screens keep the open draft and the chosen warehouses in static fields.
        ChuRuKuActivity.beans = null;
        FragmentChuKu.cangkuid = "0";
        FragmentDiaoBo.cangkuid = "";
        FragmentChuKu.flag = true;
        CRKProductActivity.imgFlag = 1;
        ProductActivity.productListBeanList.clear();
    }

    @Test
    public void outboundOrderOfPickedProductsIsSubmittedAndShownInItsDetail() {
        ActivityController<ChuRuKuActivity> hubCtl = openHub("dealer");
        ChuRuKuActivity hub = hubCtl.get();
        // The number may come before the warehouse (a second answer for the same document gives the number alone).
        waitUntil("the new outbound number and its warehouse", () -> text(hub, R.id.order_numtxt).startsWith("CK")
                && !text(hub, R.id.cangkutext).isEmpty());
        assertEquals("总仓", text(hub, R.id.cangkutext));
        assertEquals("销售出库", text(hub, R.id.fill_in_tv_id));

        click(hub, R.id.productlist);
        CRKProductActivity picker = enter(hubCtl, CRKProductActivity.class).get();
        waitUntil("the products", () -> texts(picker).contains("清泉矿泉水550ml"));
        // The category shows with its product count.
        assertTrue(texts(picker), texts(picker).contains("食品饮料 3"));
        View water = row(picker, "清泉矿泉水550ml", "单瓶");
        // Each tap adds one piece, so two taps give a row count and a total of 2.00.
        water.findViewById(R.id.addra).performClick();
        waitUntil("the first piece", () -> text(picker, R.id.he_ji_jine).equals("商品数量：1.00"));
        row(picker, "清泉矿泉水550ml", "单瓶").findViewById(R.id.addra).performClick();
        waitUntil("the second piece", () -> text(picker, R.id.he_ji_jine).equals("商品数量：2.00"));
        assertEquals("2.00", ((TextView) row(picker, "清泉矿泉水550ml", "单瓶").findViewById(R.id.count_txt)).getText().toString());

        // The biscuits come by the bag or by the box of 20: the unit dialog asks which, starting at
        // one, whatever the cart of an order on a customer's behalf held before.
        GouwucheBean.DataBean.ProductListBean behalf = new GouwucheBean.DataBean.ProductListBean();
        behalf.setPFCProduct_StyleId(301);
        behalf.setShowCount(7);
        ProductActivity.productListBeanList.add(behalf);
        // The biscuits may lie below the fold. scrollTo scrolls and returns false, so the wait
        // checks the row again on its next poll.
        waitUntil("the biscuits", () -> row(picker, "脆香苏打饼干", "原味") != null || scrollTo(picker, "脆香苏打饼干"));
        row(picker, "脆香苏打饼干", "原味").findViewById(R.id.addra).performClick();
        Dialog units = dialogWith(R.id.danwei_name);
        assertEquals("1", ((EditText) units.findViewById(R.id.count)).getText().toString());
        assertTrue(texts(units.getWindow().getDecorView()), texts(units.getWindow().getDecorView()).contains("箱"));
        AdapterView<?> grid = units.findViewById(R.id.danwei_name);
        // Picks the second unit, the box. At a count of 1 it adds one piece, so the total goes
        // from 2.00 to 3.00.
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        units.findViewById(R.id.ok_tv_id).performClick();
        waitUntil("the box", () -> text(picker, R.id.he_ji_jine).equals("商品数量：3.00"));

        click(picker, R.id.sure_btn);
        assertTrue(picker.isFinishing());
        back(hubCtl);
        waitUntil("the cart lines", () -> texts(hub).contains("脆香苏打饼干") && texts(hub).contains("清泉矿泉水550ml"));
        // The total of 3.00 is 2 bottles plus 1 box.
        waitUntil("the total", () -> text(hub, R.id.alltext).equals("3.00"));
        assertTrue(texts(hub), texts(hub).contains("单位:箱  规格:原味"));

        // A remark on a line.
        row(hub, "脆香苏打饼干").findViewById(R.id.bzimg1).performClick();
        Dialog remark = dialogWith(R.id.price_id);
        ((EditText) remark.findViewById(R.id.price_id)).setText("外箱完好");
        remark.findViewById(R.id.sureok).performClick();
        waitUntil("the remark", () -> texts(hub).contains("备注：外箱完好"));

        String number = text(hub, R.id.order_numtxt);
        click(hub, R.id.tijiao);
        ChuRuKuXiangqingActivity detail = enter(hubCtl, ChuRuKuXiangqingActivity.class).get();
        // Submitting shows the new order number in a toast.
        assertEquals(number, toast());
        waitUntil("the detail", () -> texts(detail).contains(number));
        String shown = texts(detail);
        assertTrue(shown, shown.contains("出库详情") && shown.contains("销售出库") && shown.contains("总仓"));
        assertTrue(shown, shown.contains("X2.0瓶") && shown.contains("X1.0箱") && shown.contains("备注：外箱完好"));

        JsonObject order = server.state.find("ioOrders", "OrderNumber", number);
        // A submitted order stays at status 0 and empties the cart.
        assertEquals(0, order.get("Status").getAsInt());
        assertEquals(0, server.state.rows("stockCarts").size());
        // Nothing moves before the audit.
        assertEquals(500, stock(101, 1), 0);
    }

    @Test
    public void aProductTakenBackToNothingLosesItsCounter() {
        ActivityController<ChuRuKuActivity> hubCtl = openHub("dealer");
        waitUntil("the new outbound number", () -> text(hubCtl.get(), R.id.order_numtxt).startsWith("CK"));
        quiet(); // the warehouse and type come in answers of their own
        click(hubCtl.get(), R.id.productlist);
        ActivityController<CRKProductActivity> pickerCtl = enter(hubCtl, CRKProductActivity.class);
        CRKProductActivity picker = pickerCtl.get();
        waitUntil("the products", () -> row(picker, "清泉矿泉水550ml", "单瓶") != null);
        row(picker, "清泉矿泉水550ml", "单瓶").findViewById(R.id.addra).performClick();
        waitUntil("one piece", () -> text(picker, R.id.he_ji_jine).equals("商品数量：1.00"));
        click(picker, R.id.sure_btn);

        // Opened again, the picker shows the cart's count on the product.
        back(hubCtl);
        // Reopening the picker shows the cart's count on the product row.
        click(hubCtl.get(), R.id.sdadd);
        CRKProductActivity again = enter(hubCtl, CRKProductActivity.class).get();
        waitUntil("the counter", () -> row(again, "清泉矿泉水550ml", "单瓶") != null
                && row(again, "清泉矿泉水550ml", "单瓶").findViewById(R.id.count_txt).isShown());
        // Taking the last piece away empties the cart on the server. The row's counter and minus
        // button must hide again.
        row(again, "清泉矿泉水550ml", "单瓶").findViewById(R.id.reducera).performClick();
        waitUntil("an empty cart", () -> text(again, R.id.he_ji_jine).equals("商品数量：0.00"));
        View water = row(again, "清泉矿泉水550ml", "单瓶");
        assertFalse("the counter still shows " + texts(water), water.findViewById(R.id.count_txt).isShown());
        assertFalse(water.findViewById(R.id.reducera).isShown());
        assertEquals(0, server.state.rows("stockCarts").size());
    }

    @Test
    public void leavingTheHubBeforeItsAnswersArriveClosesItQuietly() {
        ActivityController<ChuRuKuActivity> hubCtl = openHub("dealer");
        // Back at once: the cart, its total and the new number are still on their way.
        hubCtl.get().onBackPressed();
        // Tears the hub down completely, then lets the pending answers arrive. They must arrive
        // into a destroyed screen without failing the test.
        hubCtl.pause().stop().destroy();
        quiet();
        assertTrue(hubCtl.get().isFinishing());
    }

    @Test
    public void countsTypedForTwoProductsAreBothSavedWhenTheKeyboardCloses() {
        ActivityController<ChuRuKuActivity> hubCtl = openHub("dealer");
        waitUntil("the new outbound number", () -> text(hubCtl.get(), R.id.order_numtxt).startsWith("CK"));
        quiet(); // the warehouse and type come in answers of their own
        click(hubCtl.get(), R.id.productlist);
        CRKProductActivity picker = enter(hubCtl, CRKProductActivity.class).get();
        waitUntil("the products", () -> row(picker, "清泉矿泉水550ml", "整箱24瓶") != null);
        row(picker, "清泉矿泉水550ml", "单瓶").findViewById(R.id.addra).performClick();
        waitUntil("a bottle", () -> text(picker, R.id.he_ji_jine).equals("商品数量：1.00"));
        row(picker, "清泉矿泉水550ml", "整箱24瓶").findViewById(R.id.addra).performClick();
        waitUntil("a box", () -> text(picker, R.id.he_ji_jine).equals("商品数量：2.00"));

        // With the keyboard open, 5 bottles, then 3 boxes; the counts go out when it closes.
        keyboard(picker, true);
        typeCount(row(picker, "清泉矿泉水550ml", "单瓶"), "5");
        typeCount(row(picker, "清泉矿泉水550ml", "整箱24瓶"), "3");
        keyboard(picker, false);
        quiet();
        // Nothing is sent while the keyboard is open. On closing, both typed counts reach the
        // server, 5 bottles plus 3 boxes giving 8.00.
        assertEquals(5, server.state.find("stockCarts", "ProductStyleId", 101).get("UnitQuantity").getAsDouble(), 0);
        assertEquals(3, server.state.find("stockCarts", "ProductStyleId", 102).get("UnitQuantity").getAsDouble(), 0);
        waitUntil("both counts", () -> text(picker, R.id.he_ji_jine).equals("商品数量：8.00"));
    }

    @Test
    public void aLineRemovalTheServerFailsIsToldAndTheLineStays() throws Exception {
        ChuRuKuActivity hub = hubWithTwoBottles();
        // Makes line removal fail. The hub must show the server-error tip and keep the line both
        // on the server and on screen.
        server.route(TMServerApi.GetRemoveCart, r -> {
            throw new IllegalStateException("the server is down");
        });
        row(hub, "清泉矿泉水550ml").findViewById(R.id.del).performClick();
        waitUntil("the tip", () -> dialogText().contains("服务器异常"));
        assertEquals(1, server.state.rows("stockCarts").size());
        assertTrue(texts(hub), row(hub, "清泉矿泉水550ml") != null);
    }

    @Test
    public void aLonePointTypedAsALineCountIsRefused() throws Exception {
        ChuRuKuActivity hub = hubWithTwoBottles();
        ((EditText) row(hub, "清泉矿泉水550ml").findViewById(R.id.count)).setText(".");
        assertEquals("请输入正确数量", toast());
        assertEquals(2, server.state.find("stockCarts", "ProductStyleId", 101).get("UnitQuantity").getAsDouble(), 0);
    }

    /** The outbound hub with a cart line of two bottles of water. */
    private ChuRuKuActivity hubWithTwoBottles() throws Exception {
        MainActivity main = login("dealer", MainActivity.class);
        // Puts the cart line on the server before the hub opens, so the hub loads it as an
        // existing line.
        call("/api/am/stock/SaveCart", null, "{\"productStyleId\":\"101\",\"unitQuantity\":\"2\",\"ioType\":\"0\","
                + "\"warehouseId\":\"1\",\"targetWarehouseId\":\"0\",\"operateType\":\"1\",\"orderNo\":\"\",\"cartId\":\"0\"}");
        ChuRuKuActivity hub = openHub(main).get();
        waitUntil("the cart line", () -> row(hub, "清泉矿泉水550ml") != null);
        quiet();
        return hub;
    }

    @Test
    public void inboundDraftIsSavedListedReopenedAndDeleted() {
        ActivityController<ChuRuKuActivity> hubCtl = openHub("dealer");
        ChuRuKuActivity hub = hubCtl.get();
        selectTab(hub, 1);
        waitUntil("the new inbound number and its type", () -> text(hub, R.id.order_numtxt1).startsWith("RK")
                && !text(hub, R.id.fill_in_tv_id1).isEmpty());
        assertEquals("采购入库", text(hub, R.id.fill_in_tv_id1));
        // Saving a draft with an empty cart is refused.
        click(hub, R.id.cun_cao_gao1);
        assertEquals("请选择商品", toast());

        click(hub, R.id.productlistr);
        CRKProductActivity picker = enter(hubCtl, CRKProductActivity.class).get();
        waitUntil("the products", () -> row(picker, "清泉矿泉水550ml", "单瓶") != null);
        row(picker, "清泉矿泉水550ml", "单瓶").findViewById(R.id.addra).performClick();
        waitUntil("one piece", () -> text(picker, R.id.he_ji_jine).equals("商品数量：1.00"));
        click(picker, R.id.sure_btn);
        back(hubCtl);
        waitUntil("the cart line", () -> row(hub, "清泉矿泉水550ml") != null);
        quiet(); // the hub reloads its lines more than once on its return

        String draftNumber = text(hub, R.id.order_numtxt1);
        // Saving the draft takes the cart lines with it. The hub then starts a new document with a
        // new number and no lines.
        click(hub, R.id.cun_cao_gao1);
        waitUntil("the draft saved", () -> toast().equals("保存成功"));
        waitUntil("a new document", () -> !text(hub, R.id.order_numtxt1).equals(draftNumber) && row(hub, "清泉矿泉水550ml") == null);
        assertEquals(1, server.state.rows("stockDrafts").size());

        click(hub, R.id.caogao_tv_id);
        ActivityController<ChuRuKuCaoGaoActivity> draftsCtl = enter(hubCtl, ChuRuKuCaoGaoActivity.class);
        ChuRuKuCaoGaoActivity drafts = draftsCtl.get();
        waitUntil("the draft", () -> row(drafts, "总仓", "采购入库") != null);
        // txt1 filters to outbound drafts and txt2 to inbound ones.
        click(drafts, R.id.txt1);
        waitUntil("no outbound drafts", () -> row(drafts, "总仓") == null);
        click(drafts, R.id.txt2);
        waitUntil("the inbound draft", () -> row(drafts, "总仓", "采购入库", "1") != null);
        row(drafts, "总仓").findViewById(R.id.item_id).performClick();
        // Tapping a draft closes the list, and the hub reopens that draft under its old number.
        assertTrue(drafts.isFinishing());

        back(hubCtl);
        waitUntil("the draft reopened", () -> text(hub, R.id.order_numtxt1).equals(draftNumber) && row(hub, "清泉矿泉水550ml") != null);
        // A reopened draft keeps its warehouse, so the warehouse field is not clickable.
        assertFalse("a draft keeps its warehouse", hub.findViewById(R.id.cangkutext1).isClickable());

        click(hub, R.id.caogao_tv_id);
        ChuRuKuCaoGaoActivity list = enter(hubCtl, ChuRuKuCaoGaoActivity.class).get();
        waitUntil("the draft", () -> row(list, "总仓") != null);
        // Deleting the draft also removes its cart lines on the server.
        row(list, "总仓").findViewById(R.id.shanchu).performClick();
        waitUntil("the draft deleted", () -> toast().equals("操作成功") && row(list, "总仓") == null);
        assertEquals(0, server.state.rows("stockDrafts").size());
        assertEquals(0, server.state.rows("stockCarts").size());
    }

    @Test
    public void aFilterTappedBeforeTheDraftsArriveListsOnlyItsOwnDrafts() throws Exception {
        MainActivity main = login("dealer", MainActivity.class);
        saveDraft(0, "1", "0", "1", 101, 1);
        saveDraft(1, "1", "0", "1", 101, 1);
        ActivityController<ChuRuKuActivity> hubCtl = openHub(main);
        click(hubCtl.get(), R.id.caogao_tv_id);
        ChuRuKuCaoGaoActivity drafts = enter(hubCtl, ChuRuKuCaoGaoActivity.class).get();
        // 出库, then 入库, tapped quickly: the earlier answers come in after the last tap.
        drafts.findViewById(R.id.txt1).performClick();
        drafts.findViewById(R.id.txt2).performClick();
        waitUntil("the inbound draft", () -> row(drafts, "总仓", "采购入库") != null);
        quiet();
        // Answers that arrive after the last tap must not put outbound drafts into the inbound
        // list.
        assertTrue("no outbound draft among the inbound ones", row(drafts, "销售出库") == null);
    }

    @Test
    public void transferNeedsTwoWarehousesAndIsSubmittedWithBoth() throws Exception {
        ActivityController<ChuRuKuActivity> hubCtl = openHub("dealer");
        ChuRuKuActivity hub = hubCtl.get();
        selectTab(hub, 2);
        waitUntil("the new transfer number and its warehouse", () -> text(hub, R.id.order_numtxtd).startsWith("DB")
                && !text(hub, R.id.cangkutextd).isEmpty());
        assertEquals("总仓", text(hub, R.id.cangkutextd));
        // The target warehouse starts unchosen. Picking products is refused until it is set, and
        // it is refused again when the target equals the source, both on picking and on
        // submitting.
        assertEquals("请选择", text(hub, R.id.fill_in_tv_idd));
        click(hub, R.id.productlistd);
        assertEquals("请选择仓库", toast());

        pickWarehouse(hub, R.id.fill_in_tv_idd, "总仓");
        click(hub, R.id.productlistd);
        assertEquals("调入仓库与调出仓库相同", toast());
        click(hub, R.id.tijiaod);
        assertEquals("调入仓库与调出仓库相同", toast());

        pickWarehouse(hub, R.id.fill_in_tv_idd, "城西分仓");
        assertEquals("城西分仓", text(hub, R.id.fill_in_tv_idd));
        click(hub, R.id.productlistd);
        CRKProductActivity picker = enter(hubCtl, CRKProductActivity.class).get();
        waitUntil("the products", () -> row(picker, "清泉矿泉水550ml", "单瓶") != null);
        row(picker, "清泉矿泉水550ml", "单瓶").findViewById(R.id.addra).performClick();
        waitUntil("one piece", () -> text(picker, R.id.he_ji_jine).equals("商品数量：1.00"));
        row(picker, "清泉矿泉水550ml", "整箱24瓶").findViewById(R.id.addra).performClick();
        waitUntil("two pieces", () -> text(picker, R.id.he_ji_jine).equals("商品数量：2.00"));
        click(picker, R.id.sure_btn);
        back(hubCtl);
        waitUntil("the two lines", () -> text(hub, R.id.alltexdb).equals("2.00") && row(hub, "单瓶") != null && row(hub, "整箱24瓶") != null);
        // The hub reloads its lines more than once on its return. After settling, the adapter must
        // hold the two lines exactly once.
        settle(300);
        RecyclerView lines = hub.findViewById(R.id.recycler_view2);
        assertEquals("each cart line shows once", 2, lines.getAdapter().getItemCount());

        String number = text(hub, R.id.order_numtxtd);
        click(hub, R.id.tijiaod);
        ChuRuKuXiangqingActivity detail = enter(hubCtl, ChuRuKuXiangqingActivity.class).get();
        waitUntil("the detail", () -> texts(detail).contains(number));
        assertTrue(texts(detail), texts(detail).contains("调拨详情"));
        assertEquals("总仓", text(detail, R.id.cangku));
        assertEquals("城西分仓", text(detail, R.id.cangku2));
        JsonObject order = server.state.find("ioOrders", "OrderNumber", number);
        // A transfer is stored with IOType 3, source warehouse 1 and target warehouse 2.
        assertEquals(3, order.get("IOType").getAsInt());
        assertEquals(1, order.get("SourceWarehouse_Id").getAsInt());
        assertEquals(2, order.get("Warehouse_Id").getAsInt());

        // The server refuses a transfer into the warehouse it leaves as well.
        call("/api/am/stock/SaveCart", null, "{\"productStyleId\":\"201\",\"unitQuantity\":\"1\",\"ioType\":\"3\","
                + "\"warehouseId\":\"2\",\"targetWarehouseId\":\"2\",\"operateType\":\"0\",\"orderNo\":\"\",\"cartId\":\"0\"}");
        // The server itself refuses a transfer whose target equals its source, and creates no
        // document.
        JsonObject refused = call("/api/am/stock/SubmitProductIOOrder", null, "{\"orderNumber\":\"DB1\",\"warehouseId\":\"2\","
                + "\"targetWarehouseId\":\"2\",\"ioType\":\"3\",\"operateType\":\"0\"}");
        assertEquals("调入仓库与调出仓库相同", refused.get("Message").getAsString());
        assertEquals(null, server.state.find("ioOrders", "OrderNumber", "DB1"));
    }

    @Test
    public void aTransferDraftPickedFromTheTransferTabOpensThere() throws Exception {
        MainActivity main = login("dealer", MainActivity.class);
        // Saves a transfer draft whose lines show a total of 4.00.
        String draft = saveDraft(3, "2", "3", "0", 201, 4);

        ActivityController<ChuRuKuActivity> hubCtl = openHub(main);
        ChuRuKuActivity hub = hubCtl.get();
        selectTab(hub, 2);
        waitUntil("a new transfer", () -> text(hub, R.id.order_numtxtd).startsWith("DB") && !text(hub, R.id.order_numtxtd).equals(draft));
        // The draft is picked by its source → target pair and its type.
        pickDraft(hubCtl, "城西分仓 → 门店仓", "调拨");
        waitUntil("the transfer draft", () -> text(hub, R.id.order_numtxtd).equals(draft) && row(hub, "果园橙汁1L") != null
                && text(hub, R.id.alltexdb).equals("4.00"));
        assertEquals("城西分仓", text(hub, R.id.cangkutextd));
        assertEquals("门店仓", text(hub, R.id.fill_in_tv_idd));
    }

    @Test
    public void auditMovesTheStockOutInAndAcrossWarehouses() throws Exception {
        // The shop back office audits the company's stock orders as well.
        ShopMainActivity main = login("shop", ShopMainActivity.class);
        // 城西分仓 holds 80 bags of 葱香: two outbound orders of 50 and 40 pass, one at a time.
        String out = submit(0, "2", "0", "1", 302, 50);
        String in = submit(1, "2", "0", "1", 201, 5);
        String across = submit(3, "1", "3", "0", 302, 20);
        String tooMuch = submit(0, "2", "0", "2", 302, 40);

        tapMenu(main, "出入库单");
        ChuRuKuDanActivity list = next(main, ChuRuKuDanActivity.class);
        waitUntil("the orders", () -> row(list, tooMuch) != null);
        assertTrue(texts(list), texts(list).contains("出入库审核"));
        // 升序 lists the oldest order first, 降序 the newest again.
        click(list, R.id.xia);
        // The ascending sort shows the first submitted order on top. The descending sort brings
        // back the last one.
        waitUntil("the oldest first", () -> firstRow(list).contains(out));
        click(list, R.id.shang);
        waitUntil("the newest first", () -> firstRow(list).contains(tooMuch));

        waitUntil("the first order", () -> row(list, out) != null || scrollTo(list, out));
        row(list, out).findViewById(R.id.shenhe).performClick();
        // An audited row loses its audit button.
        waitUntil("the outbound audited", () -> toast().equals("操作成功") && !row(list, out).findViewById(R.id.shenhe).isShown());
        assertEquals(30, stock(302, 2), 0);

        // Clears the earlier toast so that the wait below sees a fresh one and not the previous
        // success.
        ShadowToast.reset();
        waitUntil("the inbound order", () -> row(list, in) != null || scrollTo(list, in));
        row(list, in).findViewById(R.id.shenhe).performClick();
        waitUntil("the inbound audited", () -> toast().equals("操作成功") && !row(list, in).findViewById(R.id.shenhe).isShown());
        assertEquals(65, stock(201, 2), 0);

        ShadowToast.reset();
        waitUntil("the transfer row", () -> row(list, across) != null || scrollTo(list, across));
        row(list, across).findViewById(R.id.shenhe).performClick();
        waitUntil("the transfer audited", () -> toast().equals("操作成功") && !row(list, across).findViewById(R.id.shenhe).isShown());
        assertEquals(130, stock(302, 1), 0);
        assertEquals(20, stock(302, 3), 0);

        // The second outbound order wants 40 of the 30 bags left: refused, and nothing moves.
        waitUntil("the last row", () -> row(list, tooMuch) != null || scrollTo(list, tooMuch));
        row(list, tooMuch).findViewById(R.id.shenhe).performClick();
        waitUntil("the refusal", () -> toast().contains("库存不足"));
        assertEquals(30, stock(302, 2), 0);
        // The refused order keeps status 0, and the stock is unchanged.
        assertEquals(0, server.state.find("ioOrders", "OrderNumber", tooMuch).get("Status").getAsInt());
    }

    @Test
    public void movementLinesOfAuditedOrdersShowWithTheirTotals() throws Exception {
        QieHuanActivity choice = login("boss", QieHuanActivity.class);
        click(choice, R.id.loginimg1);
        MainActivity main = next(choice, MainActivity.class);
        // Submits four orders but audits only three, so the detergent order, left unaudited, must
        // not show among the lines.
        String out = submit(0, "1", "0", "2", 101, 3);
        String in = submit(1, "2", "0", "1", 201, 5);
        String across = submit(3, "1", "3", "0", 302, 2);
        submit(0, "1", "0", "2", 401, 1);
        for (String number : new String[]{out, in, across}) {
            call("/api/am/stock/AuditProductIOOrder", null, "{\"orderNumber\":\"" + number + "\"}");
        }

        tapMenu(main, "出入库明细");
        ChuRuKuDetailsActivity lines = next(main, ChuRuKuDetailsActivity.class);
        waitUntil("the totals", () -> !text(lines, R.id.dbcount).isEmpty());
        // Each total is the quantity of the audited orders of that type: 3 out, 5 in and 2 across.
        assertEquals("3", text(lines, R.id.ckcount));
        assertEquals("5", text(lines, R.id.rkcount));
        assertEquals("2", text(lines, R.id.dbcount));
        waitUntil("the lines", () -> row(lines, out, "清泉矿泉水550ml") != null || scrollTo(lines, out));
        assertTrue(texts(lines), texts(lines).contains("领用出库"));
        assertTrue("an order not audited yet moves nothing", !texts(lines).contains("洁净洗衣液2kg"));

        // txt3 keeps the transfer lines alone.
        click(lines, R.id.txt3);
        waitUntil("the transfer line alone", () -> row(lines, across) != null && row(lines, out) == null);
        assertTrue(texts(lines), texts(lines).contains("总仓 → 门店仓"));
        row(lines, across).findViewById(R.id.mingxi).performClick();
        ChuRuKuXiangqingActivity detail = next(lines, ChuRuKuXiangqingActivity.class);
        waitUntil("the transfer", () -> texts(detail).contains("调拨详情") && texts(detail).contains("X2.0袋"));
        assertEquals("门店仓", text(detail, R.id.cangku2));
    }

    // ---- helpers ----
    /** Picks a warehouse in the dialog the field opens. */
    static void pickWarehouse(Activity a, int field, String name) {
        // Opens the field's warehouse dialog and picks the named warehouse, which closes the
        // dialog.
        click(a, field);
        ChuRuKuOrderTest.pickIn(dialogWith(R.id.close), name);
    }

    /** The soft keyboard opens or closes over the screen: the window's visible frame loses or gets back 400 px. */
    static void keyboard(Activity a, boolean open) {
        // Changes the default display's height by 400 px, then dispatches a global layout so the
        // screen's layout listeners see the new visible frame. Idling the main looper runs what
        // they post.
        Display display = ShadowDisplay.getDefaultDisplay();
        shadowOf(display).setHeight(display.getHeight() + (open ? -400 : 400));
        a.getWindow().getDecorView().getViewTreeObserver().dispatchOnGlobalLayout();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a counter of a product row and types the count in it. */
    private static void typeCount(View row, String count) {
        EditText field = row.findViewById(R.id.count_txt);
        // The count field must take focus, as a tap would give it, before the typed text counts as
        // an edit.
        assertTrue(field.requestFocus());
        field.setText(count);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void selectTab(ChuRuKuActivity hub, int index) {
        // Idling the looper lets the selected tab's fragment attach before the test goes on.
        TabLayout tabs = hub.findViewById(R.id.tab_layout_id);
        tabs.getTabAt(index).select();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Scrolls the lists of the screen until a row shows the text; false while it does not. */
    private static String firstRow(Activity a) {
        // Returns the text of the first bound row of the screen's list, or "" while the list is
        // empty.
        RecyclerView rv = find(a.findViewById(R.id.swipe_refresh_recycler_view_id), RecyclerView.class);
        return rv.getChildCount() == 0 ? "" : texts(rv.getChildAt(0));
    }

    /**
     * Always returns false. Conditions such as "row(...) != null || scrollTo(...)" therefore
     * scroll on a miss and check the row again on the next poll.
     */
    static boolean scrollTo(Activity a, String text) {
        scroll(a.getWindow().getDecorView(), text);
        shadowOf(Looper.getMainLooper()).idle();
        return false;
    }

    private static void scroll(View view, String text) {
        if (view instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) view;
            // Scrolls one position at a time and forces a measure and layout, so the rows at the
            // new position are bound before row() searches for the text.
            for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
                list.scrollToPosition(i);
                list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
                list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
                if (row(list, text) != null) {
                    return;
                }
            }
        } else if (view instanceof ViewGroup) {
            // Other view groups are searched for lists recursively. A RecyclerView's own rows are
            // not descended into.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                scroll(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }
}
