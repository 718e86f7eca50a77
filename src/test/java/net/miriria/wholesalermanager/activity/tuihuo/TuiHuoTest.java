/*
 * Drives the return-order screens end to end under Robolectric against a stub server, and checks
 * each result both on screen and in the server's stored rows. New returns are built on the form: a
 * customer is picked, products come from the picker or a scan, lines are edited, and the form is
 * submitted. Existing returns are opened on their detail screen, which runs the audit, receipt
 * into a warehouse, refund, void and price-change actions. Some tests change a stored order's
 * status behind the screen to check that the server refuses the action. A setup method resets the
 * screens' shared statics before every test, and the helpers at the end wait for each asynchronous
 * load before they return.
 */
package net.miriria.wholesalermanager.activity.tuihuo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.ScreenTest;
import net.miriria.wholesalermanager.activity.MainActivity;
import net.miriria.wholesalermanager.adapter.tuihuo.THOrderInfoProductListAdapter;
import net.miriria.wholesalermanager.api.TMServerApi;
import net.miriria.wholesalermanager.stubserver.State;
import net.miriria.wholesalermanager.util.IntentUtil;
import net.miriria.wholesalermanager.view.ContactSortModel;
import net.miriria.wholesalermanager.zxing.android.CaptureActivity;
import net.miriria.wholesalermanager.zxing.common.Constant;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Return orders (退货单): create, pick products, line edits, edit, detail and its actions. */
@Config(qualifiers = "w411dp-h891dp")
public class TuiHuoTest extends ScreenTest {

    /**
     * Robolectric runs every test in one JVM, so static fields would otherwise carry one test's
     * cart, customer or edit mode into the next; each test relies on an empty start.
     */
    @Before
    public void freshStatics() {
        // The return screens keep the cart, the chosen customer and the edit mode in static fields.
        TuiHuoActivity.ProductList.clear();
        TuiHuoActivity.map.clear();
        TuiHuoEditActivity.map.clear();
        TuiHuoActivity.uid = 0;
        OrderThInfoActivity.flag = false;
        THOrderInfoProductListAdapter.map.clear();
        THProductActivity.imgFlag = 1;
    }

    /**
     * Worked totals for this path: a bottle costs 1.50, so two make 3.00. One box of biscuits
     * brings the total to 103.00, so a box is 100.00, and a third bottle added from the cart gives
     * 104.50. Repricing the three bottles to 1.20 makes them 3.60, and the total becomes 103.60.
     */
    @Test
    public void aNewReturnOfPickedProductsIsSavedAndItsDetailOpens() {
        ActivityController<TuiHuoActivity> formCtl = openForm();
        TuiHuoActivity form = formCtl.get();
        click(form, R.id.chose_product);
        // Choosing products is blocked until a customer is set, and the refusal is shown only as a
        // toast.
        assertEquals("请选择订货商", toast());

        pickCustomer(formCtl, "杭州好邻居超市");
        assertEquals("杭州好邻居超市", text(form, R.id.dinghuo));
        // The chosen customer must land in the new-return screen's map alone; the edit screen's
        // map stays empty.
        assertTrue("the edit screen gets no customer", TuiHuoEditActivity.map.isEmpty());

        click(form, R.id.chose_product);
        ActivityController<THProductActivity> pickerCtl = enter(formCtl, THProductActivity.class);
        THProductActivity picker = pickerCtl.get();
        // Product rows load asynchronously, so the test polls for the row before it clicks.
        waitUntil("the products", () -> row(picker, "清泉矿泉水550ml单瓶") != null);
        row(picker, "清泉矿泉水550ml单瓶").findViewById(R.id.addra).performClick();
        row(picker, "清泉矿泉水550ml单瓶").findViewById(R.id.addra).performClick();
        waitUntil("two bottles", () -> text(picker, R.id.he_ji_jine).equals("合计：3.00"));
        // A category on the left lists its products only.
        ListView classes = picker.findViewById(R.id.list_view_id);
        waitUntil("the categories", () -> classes.getAdapter().getCount() == 2);
        chooseItem(classes, "日用百货");
        waitUntil("the category's products", () -> row(picker, "洁净洗衣液2kg") != null && row(picker, "清泉矿泉水550ml单瓶") == null);
        // A search for the biscuits; they come by the bag or by the box of 20.
        EditText search = picker.findViewById(R.id.search_ids);
        search.setText("饼干");
        search.onEditorAction(EditorInfo.IME_ACTION_DONE);
        waitUntil("the biscuits", () -> row(picker, "脆香苏打饼干原味") != null && row(picker, "清泉矿泉水550ml单瓶") == null);
        row(picker, "脆香苏打饼干原味").findViewById(R.id.addra).performClick();
        // A product sold in more than one unit opens a unit dialog. Grid index 1 is the second
        // unit, the box of 20, which adds 100.00: the new total of 103.00 minus the 3.00 for the
        // bottles.
        Dialog units = dialogWith(R.id.danwei_name);
        AdapterView<?> grid = units.findViewById(R.id.danwei_name);
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        units.findViewById(R.id.ok_tv_id).performClick();
        waitUntil("the box", () -> text(picker, R.id.he_ji_jine).equals("合计：103.00"));
        // The cart badge counts items across lines: two bottles plus one box gives 3.
        assertEquals("3", text(picker, R.id.gou_wu_che));
        // One bottle more in the cart.
        click(picker, R.id.gou_wu_che);
        Dialog cart = dialogWith(R.id.all_count);
        waitUntil("the cart lines", () -> row(cart.getWindow().getDecorView(), "清泉矿泉水550ml单瓶") != null);
        row(cart.getWindow().getDecorView(), "清泉矿泉水550ml单瓶").findViewById(R.id.jia_id).performClick();
        // The cart dialog updates its own total at once, 103.00 plus one bottle at 1.50 giving
        // 104.50; the picker's total follows only after the dialog is confirmed.
        assertEquals("合计：104.50", ((TextView) cart.findViewById(R.id.all_price)).getText().toString());
        cart.findViewById(R.id.ok_tv_id).performClick();
        waitUntil("the cart's total", () -> text(picker, R.id.he_ji_jine).equals("合计：104.50"));
        click(picker, R.id.sure_btn);
        // Going back returns to the same form controller, whose list then shows the lines
        // confirmed in the picker.
        back(formCtl);

        waitUntil("the lines", () -> texts(form).contains("脆香苏打饼干原味"));
        assertEquals("104.50", text(form, R.id.allprice));
        // The bottles' price goes down to 1.20 each (count, price and amount are linked).
        row(form, "清泉矿泉水550ml单瓶").findViewById(R.id.layout).performClick();
        Dialog change = dialogWith(R.id.jine2);
        // The line dialog opens with the amount for three bottles: 3 × 1.50 = 4.50.
        assertEquals("4.50", ((TextView) change.findViewById(R.id.jine2)).getText().toString());
        EditText price = change.findViewById(R.id.price_id);
        // With the price field focused and set to 1.20, the dialog recomputes the amount from
        // count and price: 3 × 1.20 = 3.60.
        price.requestFocus();
        price.setText("1.20");
        assertEquals("3.60", ((TextView) change.findViewById(R.id.jine2)).getText().toString());
        change.findViewById(R.id.sureok).performClick();
        waitUntil("the new total", () -> text(form, R.id.allprice).equals("103.60"));
        // The remark dialog reuses the price_id field for its text, and the text is stored on the
        // box line.
        row(form, "脆香苏打饼干原味").findViewById(R.id.beizhu).performClick();
        Dialog remark = dialogWith(R.id.close);
        ((EditText) remark.findViewById(R.id.price_id)).setText("受潮");
        remark.findViewById(R.id.sureok).performClick();
        // The requested amount (100) may differ from the line total (103.60); the detail shows
        // both.
        type(form, R.id.sqprice, "100");
        type(form, R.id.remark_id, "月底退货");

        click(form, R.id.ti_jiao);
        OrderThInfoActivity detail = next(form, OrderThInfoActivity.class);
        assertEquals("保存成功", toast());
        // The server starts with two return orders, so index 2 is the one just saved.
        JsonObject saved = server.state.rows("returnOrders").get(2);
        waitUntil("the detail", () -> text(detail, R.id.order_num_tv_id).equals(State.str(saved, "orderNum")));
        String shown = texts(detail);
        // The detail shows counts with one decimal and the unit name: three bottles and one box.
        assertTrue(shown, shown.contains("待审核") && shown.contains("杭州好邻居超市") && shown.contains("x3.0瓶") && shown.contains("x1.0箱"));
        assertEquals("103.60", text(detail, R.id.product_price_tv_id));
        assertEquals("100.00", text(detail, R.id.product_price_tv_id2));
        // Customer id 1 is the customer chosen on the form.
        assertEquals(1, saved.get("caiGouUser_Id").getAsInt());
        assertEquals("月底退货", State.str(saved, "remark"));
        JsonObject box = saved.getAsJsonArray("ProductList").get(1).getAsJsonObject();
        // The box line is stored as 20 base units, although it was shown as one box.
        assertEquals(20, box.get("Num").getAsDouble(), 0);
        assertEquals("受潮", State.str(box, "Remark"));
        assertEquals(1.2, saved.getAsJsonArray("ProductList").get(0).getAsJsonObject().get("Price").getAsDouble(), 1e-9);
        // Submitting clears the static cart, so the next new return starts empty.
        assertTrue("the cart is emptied", TuiHuoActivity.ProductList.isEmpty());
    }

    /**
     * The typed count of 5 followed by one plus gives 6, not 2, so the plus works from the field's
     * current text; 6 × 1.50 = 9.00.
     */
    @Test
    public void thePlusButtonInTheCartCountsOnFromATypedQuantity() {
        ActivityController<TuiHuoActivity> formCtl = openForm();
        pickCustomer(formCtl, "杭州好邻居超市");
        click(formCtl.get(), R.id.chose_product);
        THProductActivity picker = enter(formCtl, THProductActivity.class).get();
        waitUntil("the products", () -> row(picker, "清泉矿泉水550ml单瓶") != null);
        row(picker, "清泉矿泉水550ml单瓶").findViewById(R.id.addra).performClick();
        waitUntil("a bottle", () -> text(picker, R.id.he_ji_jine).equals("合计：1.50"));
        click(picker, R.id.gou_wu_che);
        Dialog cart = dialogWith(R.id.all_count);
        waitUntil("the cart line", () -> row(cart.getWindow().getDecorView(), "清泉矿泉水550ml单瓶") != null);
        View line = row(cart.getWindow().getDecorView(), "清泉矿泉水550ml单瓶");
        ((EditText) line.findViewById(R.id.count)).setText("5");
        // The count is typed straight into the cart line before the plus is pressed.
        line.findViewById(R.id.jia_id).performClick();
        assertEquals("退货量：6.00", ((TextView) cart.findViewById(R.id.all_count)).getText().toString());
        assertEquals("合计：9.00", ((TextView) cart.findViewById(R.id.all_price)).getText().toString());
    }

    /**
     * Scanning starts the capture screen for a result, and the test feeds results back through the
     * shadow activity. The same code scanned twice gives one juice line with a count of 2 at
     * 19.00, so 9.50 each. An unknown code only raises a toast.
     */
    @Test
    public void aScannedBarcodeAddsItsProductToTheReturn() {
        ActivityController<TuiHuoActivity> formCtl = openForm();
        TuiHuoActivity form = formCtl.get();
        pickCustomer(formCtl, "上海惠民商店");
        click(form, R.id.thscan_btn);
        Intent scan = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());
        shadowOf(form).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra(Constant.CODED_CONTENT, "6900000000021"));
        waitUntil("the juice", () -> texts(form).contains("果园橙汁1L单瓶"));
        shadowOf(form).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra(Constant.CODED_CONTENT, "6900000000021"));
        waitUntil("a second juice", () -> text(form, R.id.allprice).equals("19.00"));
        shadowOf(form).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra(Constant.CODED_CONTENT, "123"));
        waitUntil("the unknown code", () -> toast().equals("未查询到该商品"));
        // The second scan of the same code was merged into the first line rather than adding a
        // second line.
        assertEquals(1, TuiHuoActivity.ProductList.size());
    }

    /**
     * The order is edited from the verification list, and saving must update that order in place.
     * The row count stays at 2, the customer id becomes 2, and the total becomes 12 × 1.50 =
     * 18.00.
     */
    @Test
    public void editingFromTheVerificationListSavesTheSameOrderWithTheNewCustomerAndCount() {
        ActivityController<TuiHuoActivity> formCtl = openForm();
        click(formCtl.get(), R.id.heyan);
        ActivityController<THOrderListActivity> listCtl = enter(formCtl, THOrderListActivity.class);
        THOrderListActivity list = listCtl.get();
        waitUntil("the return orders", () -> row(list, "TH2100000001") != null);
        row(list, "TH2100000001").findViewById(R.id.more).performClick();
        // The row's more button opens a dialog, and the edit entry is tapped by its text.
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "编辑");
        ActivityController<TuiHuoEditActivity> editCtl = enter(listCtl, TuiHuoEditActivity.class);
        TuiHuoEditActivity edit = editCtl.get();
        waitUntil("the order's lines", () -> texts(edit).contains("清泉矿泉水550ml单瓶"));
        // The edit screen loads the stored order's customer, requested amount and remark.
        assertEquals("编辑退货单", text(edit, R.id.title_idss));
        assertEquals("杭州好邻居超市", text(edit, R.id.dinghuo));
        assertEquals("15.00", text(edit, R.id.sqprice));
        assertEquals("临期退回", text(edit, R.id.remark_id));

        // Another customer: the choice goes to this screen, not to the new-return screen.
        click(edit, R.id.dinghuo);
        ActivityController<THChooeseDingHuoActivity> chooser = enter(editCtl, THChooeseDingHuoActivity.class);
        chooseIn(chooser, "宁波便民小卖部");
        back(editCtl);
        assertEquals("宁波便民小卖部", text(edit, R.id.dinghuo));
        // The new-return screen's map is still empty, so the chosen customer reached only the edit
        // screen.
        assertTrue(TuiHuoActivity.map.isEmpty());

        row(edit, "清泉矿泉水550ml单瓶").findViewById(R.id.layout).performClick();
        Dialog change = dialogWith(R.id.jine2);
        EditText count = change.findViewById(R.id.count_id);
        // The count field is focused and set to 12, and the amount is recomputed from it at the
        // unit price of 1.50.
        count.requestFocus();
        count.setText("12");
        change.findViewById(R.id.sureok).performClick();
        waitUntil("the new total", () -> text(edit, R.id.allprice).equals("18.00"));
        click(edit, R.id.ti_jiao);
        OrderThInfoActivity detail = next(edit, OrderThInfoActivity.class);
        waitUntil("the detail", () -> text(detail, R.id.order_num_tv_id).equals("TH2100000001"));
        assertTrue(texts(detail), texts(detail).contains("宁波便民小卖部") && texts(detail).contains("x12.0瓶"));

        // Still two rows, which shows the edit did not create a new order.
        assertEquals(2, server.state.rows("returnOrders").size());
        JsonObject order = server.state.find("returnOrders", "orderNum", "TH2100000001");
        assertEquals(2, order.get("caiGouUser_Id").getAsInt());
        assertEquals(18, order.get("orderTotalMoney").getAsDouble(), 1e-9);
        assertEquals(1, order.getAsJsonArray("ProductList").size());
        // ShowNum holds the count as it was shown on screen, 12.
        assertEquals(12, order.getAsJsonArray("ProductList").get(0).getAsJsonObject().get("ShowNum").getAsDouble(), 0);
    }

    /**
     * Order 1 starts out awaiting the audit, so only void and audit are offered. After the audit,
     * only receiving is offered and the price-change and void buttons are gone. After the refund,
     * no action is left.
     */
    @Test
    public void anAuditedReturnIsReceivedIntoTheChosenWarehouseAndRefunded() {
        ActivityController<OrderThInfoActivity> ctl = detail(1);
        OrderThInfoActivity detail = ctl.get();
        assertTrue(detail.findViewById(R.id.return_tv_id).isShown() && detail.findViewById(R.id.send_tv_id11).isShown());
        assertFalse(detail.findViewById(R.id.out_tv_id).isShown() || detail.findViewById(R.id.send_tv_id).isShown());

        click(detail, R.id.send_tv_id11);
        confirm("您确定要审核此订单吗？");
        waitUntil("the audit", () -> text(detail, R.id.order_state_tv_id).equals("待收货"));
        assertEquals("退单审核成功", toast());
        assertTrue(detail.findViewById(R.id.out_tv_id).isShown());
        assertFalse(detail.findViewById(R.id.gaijia_id).isShown() || detail.findViewById(R.id.return_tv_id).isShown());

        click(detail, R.id.out_tv_id);
        // The warehouse dialog starts on the first warehouse. Tapping its row opens a list dialog,
        // and idling the main looper lets that list show before the second warehouse is chosen
        // from it.
        Dialog warehouse = dialogWith(R.id.cangku);
        waitUntil("the warehouses", () -> ((TextView) warehouse.findViewById(R.id.cangku)).getText().toString().equals("总仓"));
        warehouse.findViewById(R.id.lin).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        chooseItem(ShadowDialog.getLatestDialog().findViewById(R.id.list_view_id), "城西分仓");
        assertEquals("城西分仓", ((TextView) warehouse.findViewById(R.id.cangku)).getText().toString());
        warehouse.findViewById(R.id.ok_tv_id).performClick();
        waitUntil("the receipt", () -> text(detail, R.id.order_state_tv_id).equals("待退款"));
        assertEquals("确认收货成功", toast());
        // The stock read back for the two warehouses is checked after the receipt.
        assertEquals(210, stock(101, 2), 0);
        assertEquals(500, stock(101, 1), 0);

        click(detail, R.id.send_tv_id);
        confirm("是否确定退货单通过退款确认？");
        waitUntil("the refund", () -> text(detail, R.id.order_state_tv_id).equals("已完成"));
        assertEquals("已退款", text(detail, R.id.tkzt));
        // Once the order is refunded, none of the five action buttons may still be shown.
        for (int id : new int[]{R.id.return_tv_id, R.id.send_tv_id11, R.id.out_tv_id, R.id.send_tv_id, R.id.gaijia_id}) {
            assertFalse(detail.findViewById(id).isShown());
        }
        JsonObject order = server.state.find("returnOrders", "Id", 1);
        // Stored result of the whole flow: status 4, refundStatus 1, and the warehouse chosen in
        // the dialog (id 2).
        assertEquals(4, order.get("status").getAsInt());
        assertEquals(1, order.get("refundStatus").getAsInt());
        assertEquals(2, order.get("WarehouseId").getAsInt());
    }

    /**
     * The stored status is changed directly, as if by another user. The screen has not reloaded
     * and still offers the void, but the server refuses it with a dialog naming the current state,
     * and the status stays 2.
     */
    @Test
    public void aReturnIsVoidedOnlyWhileItAwaitsTheAudit() {
        ActivityController<OrderThInfoActivity> ctl = detail(1);
        OrderThInfoActivity detail = ctl.get();
        // Meanwhile someone else audits it: the void the screen still offers is refused.
        JsonObject order = server.state.find("returnOrders", "Id", 1);
        order.addProperty("status", 2);
        order.addProperty("ShowStatusText", "待收货");
        click(detail, R.id.return_tv_id);
        confirm("您确定要作废此订单吗？");
        waitForDialog("退货单当前状态为待收货，不能作废");
        assertEquals(2, order.get("status").getAsInt());

        // The status is set back to 1, awaiting the audit. The error dialog is dismissed so that
        // the next confirm dialog is the latest one.
        order.addProperty("status", 1);
        order.addProperty("ShowStatusText", "待审核");
        ShadowDialog.getLatestDialog().dismiss();
        click(detail, R.id.return_tv_id);
        confirm("您确定要作废此订单吗？");
        waitUntil("the void", () -> text(detail, R.id.order_state_tv_id).equals("已作废"));
        assertEquals("订单作废成功", toast());
        assertFalse(detail.findViewById(R.id.send_tv_id11).isShown() || detail.findViewById(R.id.out_tv_id).isShown());
        // A voided return is stored with status 5.
        assertEquals(5, order.get("status").getAsInt());
    }

    /**
     * Price-change mode turns each line's price into an editable field. At 1.20 the total reads
     * 12.00, which means ten bottles (12.00 / 1.20), and the requested amount follows the new
     * total.
     */
    @Test
    public void aPriceChangeBeforeTheAuditSetsTheLinePricesAndTheTotals() {
        ActivityController<OrderThInfoActivity> ctl = detail(1);
        OrderThInfoActivity detail = ctl.get();
        click(detail, R.id.gaijia_id);
        EditText price = row(detail, "清泉矿泉水550ml").findViewById(R.id.price_tv_id1);
        assertTrue(price.isShown());
        assertEquals("1.50", price.getText().toString());
        price.requestFocus();
        price.setText("1.20");
        click(detail, R.id.gaijia_id_ok);
        waitUntil("the new prices", () -> text(detail, R.id.product_price_tv_id).equals("12.00"));
        assertEquals("改价成功", toast());
        assertEquals("12.00", text(detail, R.id.product_price_tv_id2));
        assertTrue(texts(detail), texts(detail).contains("￥1.20"));
        assertFalse("edit mode ends", price.isShown() || detail.findViewById(R.id.gaijia_id_ok).isShown());
        JsonObject line = server.state.find("returnOrders", "Id", 1).getAsJsonArray("ProductList").get(0).getAsJsonObject();
        assertEquals(1.2, line.get("Price").getAsDouble(), 1e-9);
        assertEquals(12, line.get("Subtotal").getAsDouble(), 1e-9);
        // Once audited (meanwhile, elsewhere) the price stays.
        server.state.find("returnOrders", "Id", 1).addProperty("status", 2);
        server.state.find("returnOrders", "Id", 1).addProperty("ShowStatusText", "待收货");
        // The screen still offers the save button after the status change behind it, but the
        // server refuses the change and the stored price stays 1.20.
        click(detail, R.id.gaijia_id);
        assertTrue(detail.findViewById(R.id.gaijia_id_ok).isShown());
        click(detail, R.id.gaijia_id_ok);
        waitForDialog("退货单当前状态为待收货，不能改价");
        assertEquals(1.2, line.get("Price").getAsDouble(), 1e-9);
    }

    /**
     * The touch beside the lines ends the typing. The pause, stop, restart, start and resume
     * sequence then imitates leaving the screen and coming back. The typed 1.20 must survive all
     * of this and still be saved afterwards.
     */
    @Test
    public void aTypedPriceIsKeptWhenTheScreenIsLeftAndReturnedToBeforeSaving() {
        ActivityController<OrderThInfoActivity> ctl = detail(1);
        OrderThInfoActivity detail = ctl.get();
        click(detail, R.id.gaijia_id);
        EditText price = row(detail, "清泉矿泉水550ml").findViewById(R.id.price_tv_id1);
        price.requestFocus();
        price.setText("1.20");
        // A tap beside the lines ends the typing; then the user leaves and comes back.
        detail.findViewById(R.id.line11).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        ctl.pause().stop().restart().start().resume();
        quiet();
        assertEquals("1.20", ((EditText) row(detail, "清泉矿泉水550ml").findViewById(R.id.price_tv_id1)).getText().toString());
        click(detail, R.id.gaijia_id_ok);
        waitUntil("the new prices", () -> text(detail, R.id.product_price_tv_id).equals("12.00"));
        JsonObject line = server.state.find("returnOrders", "Id", 1).getAsJsonArray("ProductList").get(0).getAsJsonObject();
        assertEquals(1.2, line.get("Price").getAsDouble(), 1e-9);
    }

    /**
     * The server API is called directly, without any screen. The sent total of 999 is ignored, and
     * the saved total is 19 = 2 × 9.5, taken from the line. The server fills in the customer's
     * name from id 4. The seeded order TH2100000002 is completed, so editing it is refused with
     * Err 1. An empty product list is refused. Only the first call adds a row, giving 2 + 1 = 3.
     */
    @Test
    public void theServerTakesTheTotalFromTheLinesAndEditsOnlyAReturnAwaitingTheAudit() throws Exception {
        login("dealer", MainActivity.class);
        // One line with ShowCount 2 and Price1 9.5.
        String line = "[{\"Id\":201,\"ProductName\":\"果园橙汁1L\",\"ShowCount\":2,\"Price1\":9.5,\"UnitCount\":1}]";
        JsonObject answer = call(TMServerApi.CreateReturnOrder, null,
                "{\"caiGouUser_Id\":4,\"orderTotalMoney\":999,\"actualMoney\":19,\"remark\":\"\",\"ProductList\":" + line + "}");
        assertEquals(answer.toString(), 0, answer.get("Err").getAsInt());
        JsonObject saved = server.state.find("returnOrders", "Id", answer.get("Msg").getAsString());
        assertEquals(19, saved.get("orderTotalMoney").getAsDouble(), 1e-9);
        assertEquals("广州天河便利店", State.str(saved, "caigouUser_Name"));

        answer = call(TMServerApi.CreateReturnOrder, null,
                "{\"orderNum\":\"TH2100000002\",\"caiGouUser_Id\":4,\"actualMoney\":19,\"ProductList\":" + line + "}");
        assertEquals(1, answer.get("Err").getAsInt());
        assertEquals("退货单当前状态为已完成，不能编辑", State.str(answer, "Msg"));
        answer = call(TMServerApi.CreateReturnOrder, null, "{\"caiGouUser_Id\":4,\"actualMoney\":0,\"ProductList\":[]}");
        assertEquals("请添加商品", State.str(answer, "Msg"));
        assertEquals(3, server.state.rows("returnOrders").size());
    }

    /**
     * An empty form is refused on the client with a toast, before any request is sent. Setting
     * ShowCount to 0 on the static cart skips the form's own handling and reaches the server's
     * check. The server refuses the line, and the row count stays 2.
     */
    @Test
    public void aLineWithoutACountIsRefused() {
        ActivityController<TuiHuoActivity> formCtl = openForm();
        TuiHuoActivity form = formCtl.get();
        pickCustomer(formCtl, "杭州好邻居超市");
        click(form, R.id.ti_jiao);
        assertEquals("请添加商品", toast());
        // A line whose count was typed down to nothing is refused by the server.
        click(form, R.id.thscan_btn);
        Intent scan = shadowOf(form).getNextStartedActivityForResult().intent;
        shadowOf(form).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra(Constant.CODED_CONTENT, "6900000000041"));
        waitUntil("the detergent", () -> text(form, R.id.allprice).equals("25.00"));
        TuiHuoActivity.ProductList.get(0).setShowCount(0);
        click(form, R.id.ti_jiao);
        waitForDialog("洁净洗衣液2kg 的退货数量必须大于0");
        assertEquals(2, server.state.rows("returnOrders").size());
    }

    /**
     * The requested amount is prefilled with the line total after the scan. Clearing it is caught
     * on the client, so no order reaches the server.
     */
    @Test
    public void anEmptyAmountIsAskedForAndNothingIsSaved() {
        ActivityController<TuiHuoActivity> formCtl = openForm();
        TuiHuoActivity form = formCtl.get();
        pickCustomer(formCtl, "杭州好邻居超市");
        click(form, R.id.thscan_btn);
        Intent scan = shadowOf(form).getNextStartedActivityForResult().intent;
        shadowOf(form).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra(Constant.CODED_CONTENT, "6900000000041"));
        waitUntil("the detergent", () -> text(form, R.id.sqprice).equals("25.00"));
        type(form, R.id.sqprice, "");
        click(form, R.id.ti_jiao);
        assertEquals("请输入金额", toast());
        assertEquals(2, server.state.rows("returnOrders").size());
    }

    // ---- the way in ----

    private ActivityController<TuiHuoActivity> openForm() {
        // The form is reached through the menu entry, and its controller is returned so tests can
        // enter and leave the activities it starts. The title check confirms new-return mode
        // rather than edit mode.
        MainActivity main = login("dealer", MainActivity.class);
        // The menu entry, not the 退货单 shortcut of the order figures (that opens the order list).
        tapMenu(main, "退货单");
        ActivityController<TuiHuoActivity> form = nextController(main, TuiHuoActivity.class);
        assertEquals("新增退货单", text(form.get(), R.id.title_idss));
        return form;
    }

    /** The detail of a return order, as a row of the return list opens it. */
    private ActivityController<OrderThInfoActivity> detail(int id) {
        // The detail is built directly from an intent carrying the order id, and setup runs it
        // through to resumed. The helper then waits until the shown order number matches the
        // stored row, so the asynchronous load has finished before the helper returns.
        login("dealer", MainActivity.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderThInfoActivity.class);
        intent.putExtra(IntentUtil.IntentKey.Id.name(), id);
        ActivityController<OrderThInfoActivity> ctl = Robolectric.buildActivity(OrderThInfoActivity.class, intent).setup();
        String number = State.str(server.state.find("returnOrders", "Id", id), "orderNum");
        waitUntil("the detail", () -> text(ctl.get(), R.id.order_num_tv_id).equals(number));
        return ctl;
    }

    /**
     * A customer is picked through the chooser screen, and control returns to the same form
     * controller.
     */
    private void pickCustomer(ActivityController<TuiHuoActivity> formCtl, String name) {
        click(formCtl.get(), R.id.dinghuo);
        chooseIn(enter(formCtl, THChooeseDingHuoActivity.class), name);
        back(formCtl);
    }

    /**
     * The chooser shows its customers in a dialog, and the helper waits until the list's adapter
     * has entries. It then clicks the first entry whose name matches, using a null view. If no
     * name matches, nothing is clicked and the closing assertion fails.
     */
    private static void chooseIn(ActivityController<THChooeseDingHuoActivity> chooser, String name) {
        Dialog d = dialogWith(R.id.lv_contact);
        ListView customers = d.findViewById(R.id.lv_contact);
        waitUntil("the customers", () -> customers.getAdapter() != null && customers.getAdapter().getCount() > 0);
        for (int i = 0; i < customers.getAdapter().getCount(); i++) {
            if (((ContactSortModel) customers.getAdapter().getItem(i)).getName().equals(name)) {
                customers.performItemClick(null, i, i);
                break;
            }
        }
        // Idling the main looper runs the work posted by the item click, after which the chooser
        // must be finishing.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("the picker closes", chooser.get().isFinishing());
    }
}
