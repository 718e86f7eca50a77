/*
 * Drives a dealer's order detail through its real screens against the stub server, and checks both
 * what the screens show and what the server stores afterwards. Each test starts from ordersTab()
 * and opens one seeded order with openOrder. It taps an action, answers the confirm or form, waits
 * for the shown state text, then reads the changed order, stock or after-sales row back from
 * server.state. Stock-out and the delivery record go through OrderSendActivity, shipping through
 * OrderOutActivity and the logistics edit through OrderXiugaiWuliuActivity. When a child screen
 * closes, backTo pauses and resumes the detail so the new data can show. The after-sales tests
 * first switch the list type through the list's popup.
 */
package net.miriria.wholesalermanager.activity.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonObject;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.activity.MainActivity;
import net.miriria.wholesalermanager.activity.orderlog.OrderOperateLogActivity;
import net.miriria.wholesalermanager.activity.orderlog.ReturnOrderOperateLogActivity;
import net.miriria.wholesalermanager.stubserver.State;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** A dealer order's detail and what is done from it; after-sales requests. */
@Config(qualifiers = "w360dp-h4000dp")
public class DealerOrderTest extends DealerOrderScreenTest {

    /**
     * Action buttons of the detail, in the order actions() reports them. Every expected string
     * such as "审核 改价 退回" depends on this order, so moving an id here changes those expectations.
     */
    private static final int[] ACTIONS = {R.id.send_tv_id11, R.id.gaijia_id, R.id.return_tv_id, R.id.out_tv_id, R.id.send_tv_id};

    /** The texts of the actions that show, in the order of ACTIONS. */
    private static String actions(OrderInfoActivity detail) {
        // Appends each shown action's text and a space, then trims the last space. With no action
        // shown the result is "", which the return and shipping tests expect.
        StringBuilder sb = new StringBuilder();
        for (int id : ACTIONS) {
            if (shows(detail, id)) {
                sb.append(text(detail, id)).append(' ');
            }
        }
        return sb.toString().trim();
    }

    @Test
    public void theDetailShowsTheOrderWithOnlyTheActionsItsStateAllows() {
        MainActivity main = ordersTab();
        OrderInfoActivity detail = openOrder(main, "PF2100000001").get();
        String screen = texts(detail);
        assertEquals("PF2100000001(代)", text(detail, R.id.order_num_tv_id));
        assertEquals("待审核", text(detail, R.id.order_state_tv_id));
        assertEquals("杭州好邻居超市", text(detail, R.id.shop_tv_id));
        assertTrue(screen, screen.contains("清泉矿泉水550ml") && screen.contains("果园橙汁1L") && screen.contains("x24.0瓶"));
        assertEquals("￥160.00", text(detail, R.id.pay_money_tv_id));
        assertEquals("浙江省杭州市西湖区古墩路1号", text(detail, R.id.address_tv_id));
        assertEquals("普通发票", text(detail, R.id.invoice_type_tv_id));
        // A 待审核 order shows only three of the five ids; the stock-out and ship buttons stay
        // hidden.
        assertEquals("审核 改价 退回", actions(detail));

        // The first detail is finished so that the list is in front again before the next row is
        // opened.
        detail.finish();
        OrderInfoActivity stockedOut = openOrder(main, "PF2100000004").get();
        assertEquals("待发货", text(stockedOut, R.id.order_state_tv_id));
        // The fourth seeded order is already stocked out and offers shipping alone.
        assertEquals("发货", actions(stockedOut));
    }

    @Test
    public void anAuditMovesTheOrderToStockOutAndTheOperationLogShowsIt() {
        OrderInfoActivity detail = openOrder(ordersTab(), "PF2100000001").get();
        click(detail, R.id.send_tv_id11);
        confirm("您确定要审核此订单吗？");
        // The state text changes only after the server answers, so it is waited for rather than
        // read at once. Every action below follows the same pattern.
        waitUntil("the audited order", () -> text(detail, R.id.order_state_tv_id).equals("待出库"));
        assertEquals("订单审核成功", toast());
        assertEquals("退回 马上出库", actions(detail));
        // The server keeps the audited order as state 4, while the screen shows 待出库.
        assertEquals(4, order(server, "PF2100000001").get("OrderState").getAsInt());

        // Tapping the title opens the order's operation log.
        click(detail, R.id.title_id);
        OrderOperateLogActivity log = next(detail, OrderOperateLogActivity.class);
        String entries = texts(log);
        assertTrue(entries, entries.contains("代客户下单") && entries.contains("审核订单") && entries.contains("dealer"));
        // This log lists entries oldest first: the behalf-order entry comes before the audit.
        assertTrue(entries, entries.indexOf("代客户下单") < entries.indexOf("审核订单"));
    }

    @Test
    public void aReturnCancelsTheOrder() {
        OrderInfoActivity detail = openOrder(ordersTab(), "PF2100000002").get();
        click(detail, R.id.return_tv_id);
        confirm("您确定要退回此订单吗？");
        waitUntil("the returned order", () -> text(detail, R.id.order_state_tv_id).equals("已取消"));
        assertEquals("订单退回成功", toast());
        // A cancelled order leaves no action, so actions() gives the empty string.
        assertEquals("", actions(detail));
        // The returned order is stored as state 8, shown as 已取消.
        assertEquals(8, order(server, "PF2100000002").get("OrderState").getAsInt());
        assertTrue(log(server, "PF2100000002").contains("退回订单"));
    }

    @Test
    public void aPriceChangeRewritesTheLinePriceAndTheTotalThatTheDetailShowsAgain() {
        OrderInfoActivity detail = openOrder(ordersTab(), "PF2100000002").get();
        // The total starts at 95.00. Pricing the first line at 4.5 brings it to 85.00, 10 less,
        // both on screen and in the server's OrderPrice.
        assertEquals("￥95.00", text(detail, R.id.pay_money_tv_id));
        click(detail, R.id.gaijia_id);
        ListView lines = detail.findViewById(R.id.list_view_id);
        EditText price = lines.getChildAt(0).findViewById(R.id.price_tv_id1);
        assertTrue(price.isShown());
        price.requestFocus();
        price.setText("4.5");
        click(detail, R.id.gaijia_id_ok);
        waitUntil("the new total", () -> text(detail, R.id.pay_money_tv_id).equals("￥85.00"));
        // The row is looked up again after the save, and its price field must now be hidden.
        assertFalse("the price fields are closed", lines.getChildAt(0).findViewById(R.id.price_tv_id1).isShown());
        JsonObject o = order(server, "PF2100000002");
        assertEquals(4.5, o.getAsJsonArray("OrderProduct").get(0).getAsJsonObject().get("ProductPrice").getAsDouble(), 0.001);
        assertEquals(85, o.get("OrderPrice").getAsDouble(), 0.001);
        assertTrue(log(server, "PF2100000002").contains("改价"));
    }

    /**
     * The second line is typed before the first, and focus moves between them before a relayout
     * runs. Both prices must still reach the server, so a value typed into a line that lost focus
     * and was laid out again must not be lost.
     */
    @Test
    public void aPriceTypedIntoEachLineIsSentForEveryLine() {
        OrderInfoActivity detail = openOrder(ordersTab(), "PF2100000001").get();
        click(detail, R.id.gaijia_id);
        ListView lines = detail.findViewById(R.id.list_view_id);
        EditText second = lines.getChildAt(1).findViewById(R.id.price_tv_id1);
        second.requestFocus();
        second.setText("9");
        EditText first = lines.getChildAt(0).findViewById(R.id.price_tv_id1);
        first.requestFocus();
        first.setText("1");
        // The soft keyboard lays the screen out again while the user types.
        lines.requestLayout();
        // Idling the main looper runs the relayout before the save is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        click(detail, R.id.gaijia_id_ok);
        waitUntil("the new total", () -> text(detail, R.id.pay_money_tv_id).equals("￥142.00"));
        JsonObject o = order(server, "PF2100000001");
        // Both lines carry their own typed price, 1 for the first and 9 for the second, not one
        // value copied to both.
        assertEquals(1, o.getAsJsonArray("OrderProduct").get(0).getAsJsonObject().get("ProductPrice").getAsDouble(), 0.001);
        assertEquals(9, o.getAsJsonArray("OrderProduct").get(1).getAsJsonObject().get("ProductPrice").getAsDouble(), 0.001);
    }

    @Test
    public void aStockOutFromTheChosenWarehouseTakesTheLinesFromItsStock() {
        ActivityController<OrderInfoActivity> screen = openOrder(ordersTab(), "PF2100000003");
        OrderInfoActivity detail = screen.get();
        click(detail, R.id.out_tv_id);
        // Stock-out opens OrderSendActivity, which asks first with the count and a warehouse
        // before anything is sent.
        OrderSendActivity send = next(detail, OrderSendActivity.class);
        // The count to go out and the customer's warehouse are asked first; the user picks another.
        View ask = waitForDialog("确定出库").getWindow().getDecorView();
        assertTrue(texts(ask), texts(ask).contains("12.0") && texts(ask).contains("总仓"));
        // Cancelling the ask leaves the screen open so another warehouse can be picked.
        tapText(ask, "取消");
        // The warehouse list arrives after the screen opens; a dialog opened before shows none.
        waitUntil("the warehouse list", () -> {
            // The wait is done once the newest dialog is showing and lists 城西分仓.
            if (ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                    && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("城西分仓")) {
                return true;
            }
            // Otherwise the dialog opened too early is dismissed and the warehouse field is tapped
            // again, so each round of waitUntil opens a fresh picker until the list has arrived.
            if (ShadowDialog.getLatestDialog() != null) {
                ShadowDialog.getLatestDialog().dismiss();
            }
            click(send, R.id.cangku_chuku);
            return texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("城西分仓");
        });
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "城西分仓");
        // The field names the picked warehouse, and the lines show its stock of 10.0瓶 before the
        // stock-out is sent.
        waitUntil("the stock of 城西分仓", () -> text(send, R.id.cangku_chuku).equals("城西分仓") && texts(send).contains("10.0瓶"));
        click(send, R.id.send_tv_id11);
        waitUntil("the screen to close", send::isFinishing);

        // After the stock-out, stock(102, 2) is 8 and stock(302, 2) is 70, while stock(102, 1)
        // stays 40. Only the figures read with 2 move.
        assertEquals(8, stock(102, 2), 0.001);
        assertEquals(70, stock(302, 2), 0.001);
        assertEquals(40, stock(102, 1), 0.001);
        JsonObject o = order(server, "PF2100000003");
        // The server keeps the stocked-out order as state 2, which the detail shows as 待发货 once
        // resumed.
        assertEquals(2, o.get("OrderState").getAsInt());
        assertTrue(log(server, "PF2100000003").contains("出库：城西分仓"));
        // backTo resumes the detail so it can load the order's new state.
        backTo(screen);
        waitUntil("the stocked-out order", () -> text(detail, R.id.order_state_tv_id).equals("待发货"));
        assertEquals("发货", actions(detail));
        // The delivery record names the warehouse the goods left from.
        click(detail, R.id.ckfh);
        // ckfh opens OrderSendActivity again, this time for the record of the finished stock-out.
        OrderSendActivity record = next(detail, OrderSendActivity.class);
        waitUntil("the warehouse of the stock-out", () -> text(record, R.id.cangku_chuku).equals("城西分仓"));
    }

    @Test
    public void aStockOutBeyondTheStockShowsTheServersMessageAndMovesNothing() {
        // Sets the Stock entry "1" of the first product's second style to 1, so the stock-out of
        // PF2100000003 asks for more than there is.
        server.state.rows("products").get(0).getAsJsonArray("Styles").get(1).getAsJsonObject()
                .getAsJsonObject("Stock").addProperty("1", 1);
        OrderInfoActivity detail = openOrder(ordersTab(), "PF2100000003").get();
        click(detail, R.id.out_tv_id);
        OrderSendActivity send = next(detail, OrderSendActivity.class);
        // Here the warehouse first offered is accepted directly with 确定出库.
        tapText(waitForDialog("确定出库").getWindow().getDecorView(), "确定出库");
        waitForDialog("库存不足");
        // The server's message names the product and style that fall short. It shows in a dialog
        // while the screen stays open.
        assertTrue(dialogText(), dialogText().contains("清泉矿泉水550ml 整箱24瓶 库存不足"));
        assertFalse(send.isFinishing());
        // Neither stock figure moves: the one read with 1 stays at the 1 set above.
        assertEquals(1, stock(102, 1), 0.001);
        assertEquals(150, stock(302, 1), 0.001);
        // The order keeps state 4, as before the attempt.
        assertEquals(4, order(server, "PF2100000003").get("OrderState").getAsInt());
    }

    @Test
    public void shippingKeepsTheCourierDataWhichTheLogisticsEditChanges() {
        ActivityController<OrderInfoActivity> screen = openOrder(ordersTab(), "PF2100000004");
        OrderInfoActivity detail = screen.get();
        click(detail, R.id.send_tv_id);
        OrderOutActivity out = next(detail, OrderOutActivity.class);
        type(out, R.id.exp_et_id, "顺丰速运");
        type(out, R.id.exp_num_et_id, "SF2000000009");
        type(out, R.id.exp_money_et_id, "12");
        // On this screen out_tv_id sends the shipment with the typed courier name, number and fee.
        click(out, R.id.out_tv_id);
        waitUntil("the ship screen to close", out::isFinishing);
        assertEquals("发货成功", toast());
        JsonObject o = order(server, "PF2100000004");
        assertEquals(6, o.get("OrderState").getAsInt());
        // The courier data sits in the first entry of OrderDeliverLogList. Its price 12 is the
        // typed fee, and its time is today's date from State.today().
        JsonObject courier = o.getAsJsonArray("OrderDeliverLogList").get(0).getAsJsonObject().getAsJsonObject("PFCourier");
        assertEquals("SF2000000009", courier.get("CourierNumber").getAsString());
        assertEquals("PF2100000004", courier.get("OrderNumber").getAsString());
        assertEquals(12, courier.get("CourierPrice").getAsDouble(), 0.001);
        assertEquals(State.today(), courier.get("CourierTime").getAsString());

        backTo(screen);
        waitUntil("the shipped order", () -> text(detail, R.id.order_state_tv_id).equals("配送中"));
        assertEquals("", actions(detail));
        click(detail, R.id.ckfh);
        ActivityController<OrderSendActivity> recordScreen = nextController(detail, OrderSendActivity.class);
        OrderSendActivity record = recordScreen.get();
        // The record screen shows the courier number in discount_money_tv_id, the courier name in
        // delivery_money_tv_id and the stock-out number CK2100000001 in product_price_tv_id1.
        waitUntil("the courier", () -> text(record, R.id.discount_money_tv_id).equals("SF2000000009"));
        assertEquals("顺丰速运", text(record, R.id.delivery_money_tv_id));
        assertEquals("CK2100000001", text(record, R.id.product_price_tv_id1));
        click(record, R.id.send_tv_id12);
        // send_tv_id12 opens the logistics edit, prefilled with the current courier number.
        OrderXiugaiWuliuActivity edit = next(record, OrderXiugaiWuliuActivity.class);
        assertEquals("SF2000000009", text(edit, R.id.wldh));
        type(edit, R.id.wldh, "SF2000000010");
        // On the edit screen print_tv_id saves the change.
        click(edit, R.id.print_tv_id);
        waitUntil("the edit screen to close", edit::isFinishing);
        assertEquals("物流信息已修改", toast());
        assertEquals("SF2000000010", o.getAsJsonArray("OrderDeliverLogList").get(0).getAsJsonObject()
                .getAsJsonObject("PFCourier").get("CourierNumber").getAsString());
        // The change is logged with the courier name and the new number.
        assertTrue(log(server, "PF2100000004").contains("修改物流：顺丰速运 SF2000000010"));
        // The record screen is resumed so it can load and show the new number.
        backTo(recordScreen);
        waitUntil("the edited courier", () -> text(record, R.id.discount_money_tv_id).equals("SF2000000010"));
    }

    /**
     * Switches the order list to after-sales requests and opens SH2100000001. back_btn_id on the
     * orders tab opens the type popup, its lx_txt2 entry changes the list, and the request's
     * number appears once that list has loaded.
     */
    private ReturnOrderInfoActivity openAfterSale(MainActivity main) {
        click(main, R.id.back_btn_id);
        popupView(main, R.id.lx_txt2).performClick();
        waitUntil("the after-sales list", () -> texts(main).contains("SH2100000001"));
        tapText(main.findViewById(R.id.pullLoadMoreRecyclerView), "SH2100000001");
        ReturnOrderInfoActivity detail = next(main, ReturnOrderInfoActivity.class);
        waitUntil("the after-sales detail", () -> text(detail, R.id.fwdh).equals("SH2100000001"));
        return detail;
    }

    @Test
    public void anAfterSalesRequestAcceptedFromItsDetailIsDoneAndLogged() {
        ReturnOrderInfoActivity detail = openAfterSale(ordersTab());
        assertEquals("待审核", text(detail, R.id.order_state_tv_id));
        assertEquals("宁波便民小卖部", text(detail, R.id.shop_tv_id));
        assertTrue(texts(detail).contains("果园橙汁1L"));
        // linbtn holds the accept and reject buttons and shows only while the request is pending.
        assertTrue(shows(detail, R.id.linbtn));
        // btn2 accepts the request.
        click(detail, R.id.btn2);
        waitUntil("the accepted request", () -> text(detail, R.id.order_state_tv_id).equals("已完成"));
        assertFalse(shows(detail, R.id.linbtn));
        assertEquals("￥19.00", text(detail, R.id.pay_money_tv_id));
        JsonObject a = server.state.find("afterSales", "id", 1);
        // An accepted request is stored with ReturnsaleState 6; the rejection below stores 3.
        assertEquals(6, a.get("ReturnsaleState").getAsInt());
        // The accept is also logged on the source order PF2100000005.
        assertTrue(log(server, "PF2100000005").contains("确认退货"));

        click(detail, R.id.title_id);
        ReturnOrderOperateLogActivity log = next(detail, ReturnOrderOperateLogActivity.class);
        String entries = texts(log);
        // Unlike the order log, this log lists entries newest first, so the accept comes before
        // the request. The check indexOf >= 0 makes sure the accept is there at all, since a
        // missing entry gives -1, which would pass the second comparison.
        assertTrue(entries, entries.indexOf("确认退货") >= 0 && entries.indexOf("确认退货") < entries.indexOf("申请售后"));
    }

    @Test
    public void anAfterSalesRequestRejectedFromItsDetailShowsAsRejected() {
        ReturnOrderInfoActivity detail = openAfterSale(ordersTab());
        // btn1 rejects the request.
        click(detail, R.id.btn1);
        waitUntil("the rejected request", () -> text(detail, R.id.order_state_tv_id).equals("已拒绝"));
        assertFalse(shows(detail, R.id.linbtn));
        assertEquals(3, server.state.find("afterSales", "id", 1).get("ReturnsaleState").getAsInt());
    }
}
