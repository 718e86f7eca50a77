/*
 * Robolectric tests of a shop order's detail and the screens it leads to, run against the stub
 * server. Most tests open an order from the list with openOrder; the after-sales tests go through
 * the list's popup or launch the request screen directly. Each test acts through buttons and
 * dialogs, waits for the asynchronous result, and then checks both the screen and the stored
 * order, stock and operation log. Several tests first edit the server's stored order, after-sales
 * record or stock to set up a case, such as a state the screen no longer matches or a warehouse
 * short of stock.
 */
package net.miriria.wholesalermanager.activity.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.activity.orderlog.ShopOrderOperateLogActivity;
import net.miriria.wholesalermanager.activity.orderlog.ShopReturnOrderOperateLogActivity;
import net.miriria.wholesalermanager.util.IntentUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.RuntimeEnvironment;

/** A shop order's detail and what it leads to: audit, void, price change, stock-out, shipping,
 * logistics, log; and an after-sales request from audit to refund. */
public class ShopOrderTest extends ShopOrderScreens {

    @Test
    public void auditingAnOrderMovesItToStockOut() {
        // Order 2 waits for audit, so audit, price change and void are offered and stock-out is
        // not.
        ShopOrderInfoActivity1 detail = openOrder("LS2100000002");
        assertEquals("待审核", text(detail, R.id.order_state_tv_id));
        assertTrue(shows(detail, R.id.send_tv_id1) && shows(detail, R.id.gaijia) && shows(detail, R.id.return_tv_id3));
        assertFalse(shows(detail, R.id.send_tv_id));

        click(detail, R.id.send_tv_id1);
        confirm("您确定审核此订单吗？");
        // Once confirmed, the state turns to 待出库 and the audit button gives way to the stock-out
        // button.
        waitUntil("the audited order", () -> text(detail, R.id.order_state_tv_id).equals("待出库"));
        assertEquals("订单审核成功", toast());
        assertTrue(shows(detail, R.id.send_tv_id));
        assertFalse(shows(detail, R.id.send_tv_id1));
        // The server moves the order to ProcessId 6 and logs the audit as its newest record.
        assertEquals(6, order(2).get("ProcessId").getAsInt());
        assertEquals("审核订单", lastLog(order(2), "OrderOperaterecord"));
    }

    @Test
    public void voidingAnUnpaidOrderCancelsIt() {
        ShopOrderInfoActivity1 detail = openOrder("LS2100000001");
        click(detail, R.id.return_tv_id3);
        confirm("您确定要退回此订单吗？");
        waitUntil("the voided order", () -> text(detail, R.id.order_state_tv_id).equals("已作废"));
        assertEquals("订单作废成功", toast());
        assertFalse(shows(detail, R.id.return_tv_id3) || shows(detail, R.id.gaijia));
        // Order 1 is unpaid; voiding it sets OrderState 9 and removes void and price change from
        // the screen.
        assertEquals(9, order(1).get("OrderState").getAsInt());
    }

    @Test
    public void theTaxRowShowsTheOrdersTaxNotItsDiscount() {
        // The discount and the tax are given different amounts, 5 and 3, so a tax row that showed
        // the discount would fail.
        order(2).addProperty("YhMoney", 5);
        order(2).addProperty("InvoicePrice", 3);
        ShopOrderInfoActivity1 detail = openOrder("LS2100000002");
        assertEquals("￥5.00", text(detail, R.id.discount_money_tv_id));
        assertEquals("￥3.00", text(detail, R.id.tax_money_tv_id));
    }

    @Test
    public void aPriceChangeSendsTheNewUnitPriceTimesTheCountAndShowsTheNewTotal() {
        // The total starts at 44.00; the juice line is 12.00 a unit and its new total is 20, so it
        // holds 2 units, and 10 a unit lowers the order by 4 to 40.00.
        ShopOrderInfoActivity1 detail = openOrder("LS2100000001");
        assertEquals("￥44.00", text(detail, R.id.pay_money_tv_id));
        click(detail, R.id.gaijia);
        View juice = row(detail.findViewById(R.id.list_view_id), "果园橙汁1L");
        EditText price = juice.findViewById(R.id.price_tv_id1);
        assertEquals("12.00", price.getText().toString());
        price.requestFocus();
        price.setText("10");
        click(detail, R.id.gaijia1);

        waitUntil("the new total", () -> text(detail, R.id.pay_money_tv_id).equals("￥40.00"));
        assertTrue(shows(detail, R.id.gaijia));
        assertEquals(40, order(1).get("OrderTotalPrice").getAsDouble(), 0.001);
        // OrderProduct index 1 is the juice line, now 2 × 10.
        assertEquals(20, order(1).getAsJsonArray("OrderProduct").get(1).getAsJsonObject().get("TotalPrice").getAsDouble(), 0.001);
        assertEquals("订单改价：￥44.00 → ￥40.00", lastLog(order(1), "OrderOperaterecord"));
    }

    @Test
    public void stockOutTakesTheLinesFromTheWarehouse() {
        // Order 3 waits for stock-out; the count dialog shows 5.0 and the default warehouse 总仓.
        ShopOrderInfoActivity1 detail = openOrder("LS2100000003");
        click(detail, R.id.send_tv_id);
        ShopOrderSendActivity send = next(detail, ShopOrderSendActivity.class);
        View count = root(waitForDialog("出库数量"));
        assertTrue(texts(count), texts(count).contains("5.0\n出库仓库\n总仓"));
        tap(count, R.id.ok_tv_id);

        waitUntil("the stock-out", send::isFinishing);
        assertEquals("出库成功", toast());
        // Both styles on the order leave warehouse 1, so each stock count there drops.
        assertEquals(117, stock(201, 1), 0);
        assertEquals(148, stock(302, 1), 0);
        assertEquals(4, order(3).get("ProcessId").getAsInt());
        assertEquals("已出库", order(3).get("DSStateStr").getAsString());
    }

    @Test
    public void stockOutFromAWarehouseShortOfAProductShowsTheServersMessage() {
        ShopOrderInfoActivity1 detail = openOrder("LS2100000003");
        // Style 302 is left with 1 in warehouse 2, the warehouse the error message names as 城西分仓.
        setStock(302, 2, 1);
        click(detail, R.id.send_tv_id);
        ShopOrderSendActivity send = next(detail, ShopOrderSendActivity.class);
        // The count dialog is left with its reset button so the warehouse can be chosen on the
        // screen.
        tap(root(waitForDialog("出库数量")), R.id.reset_tv_id);
        // The warehouse list arrives after the screen opens; a dialog opened before shows none.
        waitUntil("the warehouse list", () -> {
            // A dialog without the branch is dismissed and the warehouse field tapped again, until
            // the list has arrived.
            if (dialogWith("城西分仓") == null) {
                if (ShadowDialog.getLatestDialog() != null) {
                    ShadowDialog.getLatestDialog().dismiss();
                }
                click(send, R.id.cangku_chuku);
            }
            return dialogWith("城西分仓") != null;
        });
        tapText(root(waitForDialog("城西分仓")), "城西分仓");
        assertEquals("城西分仓", text(send, R.id.cangku_chuku));
        click(send, R.id.send_tv_id11);

        waitForDialog("库存不足：脆香苏打饼干 葱香，城西分仓库存 1");
        // A refused stock-out takes nothing: style 201 keeps its 60 in warehouse 2 and the order
        // stays at ProcessId 6.
        assertEquals(60, stock(201, 2), 0);
        assertEquals(6, order(3).get("ProcessId").getAsInt());
    }

    @Test
    public void shippingFromTheStockOutRecordSendsTheCourierWithTheOrderNumber() {
        // Order 4 already has a stock-out record, and shipping starts from that record's screen.
        ShopOrderInfoActivity1 detail = openOrder("LS2100000004");
        click(detail, R.id.order_lin3);
        ShopOrderSendActivity send = next(detail, ShopOrderSendActivity.class);
        waitUntil("the stock-out record", () -> text(send, R.id.product_price_tv_id1).equals("LSCK00000001"));
        click(send, R.id.send_tv_id13);
        ShopOrderOutActivity ship = next(send, ShopOrderOutActivity.class);
        type(ship, R.id.exp_et_id, "中通快递");
        type(ship, R.id.exp_num_et_id, "ZT3000000001");
        type(ship, R.id.exp_money_et_id, "6");
        click(ship, R.id.out_tv_id);

        waitUntil("the shipment", ship::isFinishing);
        assertEquals("发货成功", toast());
        JsonObject courier = order(4).getAsJsonArray("Courier").get(0).getAsJsonObject();
        assertEquals("中通快递 ZT3000000001 6", courier.get("CourierCompany").getAsString() + " "
                + courier.get("CourierNumber").getAsString() + " " + courier.get("CourierPrice").getAsInt());
        // Shipping moves the order to ProcessId 8 and stores the courier company, number and
        // price.
        assertEquals(8, order(4).get("ProcessId").getAsInt());
        assertEquals("已发货", order(4).get("DSStateStr").getAsString());
    }

    @Test
    public void shippingFromTheDetailNeedsACourierOrADeliveryPerson() {
        ShopOrderInfoActivity1 detail = openOrder("LS2100000004");
        click(detail, R.id.send_tv_id2);
        ShopOrderOutActivity ship = next(detail, ShopOrderOutActivity.class);
        click(ship, R.id.out_tv_id);
        waitForDialog("请填写物流公司和单号，或配送员");
        // With neither a courier nor a delivery person, the server refuses and the order stays at
        // ProcessId 4.
        assertEquals(4, order(4).get("ProcessId").getAsInt());

        // A delivery person with a phone number is enough without any courier fields.
        type(ship, R.id.psytxt, "王师傅");
        type(ship, R.id.psytel, "13900000021");
        click(ship, R.id.out_tv_id);
        waitUntil("the shipment", ship::isFinishing);
        assertEquals("发货：配送员 王师傅 13900000021", lastLog(order(4), "OrderOperaterecord"));
    }

    @Test
    public void editingTheLogisticsOfAShippedOrderChangesItsShipment() {
        ShopOrderInfoActivity1 detail = openOrder("LS2100000005");
        click(detail, R.id.order_lin3);
        ShopOrderSendActivity send = next(detail, ShopOrderSendActivity.class);
        waitUntil("the shipment", () -> text(send, R.id.discount_money_tv_id).equals("SF1000000001"));
        assertEquals("顺丰速运", text(send, R.id.delivery_money_tv_id));
        click(send, R.id.send_tv_id12);
        ShopOrderXiugaiWuliuActivity edit = next(send, ShopOrderXiugaiWuliuActivity.class);
        // The edit screen opens filled with the stored shipment, so only the number is typed over.
        assertEquals("顺丰速运", ((EditText) edit.findViewById(R.id.wlgs)).getText().toString());
        type(edit, R.id.wldh, "SF2000000002");
        click(edit, R.id.print_tv_id);

        waitUntil("the edit to close", edit::isFinishing);
        assertEquals("物流信息修改成功", toast());
        assertEquals("SF2000000002", order(5).getAsJsonArray("Courier").get(0).getAsJsonObject().get("CourierNumber").getAsString());
    }

    @Test
    public void theOperationLogListsTheNewestFirst() {
        // Order 6 has six log records; the first row must be the newest, 确认收货.
        ShopOrderInfoActivity1 detail = openOrder("LS2100000006");
        click(detail, R.id.title_id);
        ShopOrderOperateLogActivity log = next(detail, ShopOrderOperateLogActivity.class);
        ListView list = log.findViewById(R.id.list_view_id);
        assertEquals(6, list.getAdapter().getCount());
        assertTrue(texts(list.getChildAt(0)), texts(list.getChildAt(0)).contains("确认收货"));
    }

    @Test
    public void anActionTheOrderNoLongerOffersIsRefusedWithTheServersMessage() {
        ShopOrderInfoActivity1 detail = openOrder("LS2100000002");
        // The stored order is voided after the detail has loaded, so the screen still offers audit
        // and only the server can refuse it.
        order(2).addProperty("ProcessId", 10);
        click(detail, R.id.send_tv_id1);
        confirm("您确定审核此订单吗？");
        waitForDialog("订单已作废，不能审核");
        // The refused audit leaves the stored ProcessId at 10.
        assertEquals(10, order(2).get("ProcessId").getAsInt());
    }

    @Test
    public void anAfterSalesRequestGoesFromAuditToRefundAndCompletion() {
        openOrders();
        // The list's back button opens a popup that switches the list to after-sales orders.
        tap(orders, R.id.back_btn_id);
        tapText(popup(), "售后订单");
        waitUntil("the request", () -> rows().size() == 1);
        tapRow("LSTH2100000001");
        ShopReturnOrderInfoActivity info = next(shop, ShopReturnOrderInfoActivity.class);
        waitUntil("the request's detail", () -> text(info, R.id.order_state_tv_id).equals("待审核"));
        // The request belongs to order 6 and offers approve and reject while waiting for audit.
        assertEquals("LS2100000006", text(info, R.id.order_num_tv_id));
        assertTrue(shows(info, R.id.send_tv_id11) && shows(info, R.id.shbtg));

        click(info, R.id.send_tv_id11);
        waitUntil("the approved request", () -> text(info, R.id.order_state_tv_id).equals("待退货"));
        click(info, R.id.out_tv_id);
        waitUntil("the returned goods", () -> text(info, R.id.order_state_tv_id).equals("待退款"));
        assertEquals("是", text(info, R.id.thzt));
        // Receiving the returned goods puts stock back in warehouse 1, so style 201 rises to 122.
        assertEquals(122, stock(201, 1), 0);

        click(info, R.id.jujue);
        View refund = root(waitForDialog("本次退款"));
        waitUntil("the refunded money", () -> ((TextView) refund.findViewById(R.id.ytktxt)).getText().toString().equals("￥0.00"));
        // With nothing refunded yet, the dialog shows both 61.00 and the 24.00 that is then
        // refunded.
        assertTrue(texts(refund), texts(refund).contains("￥61.00") && texts(refund).contains("￥24.00"));
        ((EditText) refund.findViewById(R.id.beizhu)).setText("原路退回");
        tap(refund, R.id.sure_btn);
        waitUntil("the refund", () -> text(info, R.id.order_state_tv_id).equals("已退款"));
        assertEquals("是", text(info, R.id.tkzy));
        // The refund is also added to the order's OrderTotalReturnMoney.
        assertEquals(24, order(6).get("OrderTotalReturnMoney").getAsDouble(), 0.001);

        click(info, R.id.sendsure);
        waitUntil("the completed request", () -> text(info, R.id.order_state_tv_id).equals("已完成"));
        assertFalse(shows(info, R.id.sendsure));
        click(info, R.id.title_id);
        ShopReturnOrderOperateLogActivity log = next(info, ShopReturnOrderOperateLogActivity.class);
        ListView list = log.findViewById(R.id.list_view_id);
        assertEquals(5, list.getAdapter().getCount());
        // The second row, just after the newest, holds the refund with its remark.
        assertTrue(texts(list.getChildAt(1)), texts(list.getChildAt(1)).contains("退款 ￥24.00，原路退回"));
    }

    @Test
    public void aRefundAboveWhatIsLeftOfThePaymentIsRefused() {
        openOrders();
        // The request is set to state 6, where the refund button shows, and 50 of the order is
        // marked as already refunded.
        afterSale(1).addProperty("ReturnsaleState", "6");
        order(6).addProperty("OrderTotalReturnMoney", 50);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShopReturnOrderInfoActivity.class);
        intent.putExtra(IntentUtil.IntentKey.Id.name(), 1);
        // The request screen is launched directly with the request id, without going through the
        // list.
        ShopReturnOrderInfoActivity info = launch(intent, ShopReturnOrderInfoActivity.class);
        waitUntil("the request to refund", () -> shows(info, R.id.jujue));
        click(info, R.id.jujue);
        View refund = root(waitForDialog("本次退款"));
        waitUntil("the refunded money", () -> ((TextView) refund.findViewById(R.id.ytktxt)).getText().toString().equals("￥50.00"));
        tap(refund, R.id.sure_btn);

        // The 11.00 left equals the 61.00 shown in the full flow less the 50.00 set here; the
        // refund above it is refused and nothing changes.
        waitForDialog("退款金额超过可退金额（￥11.00）");
        assertEquals("待退款", text(info, R.id.order_state_tv_id));
        assertEquals("6", afterSale(1).get("ReturnsaleState").getAsString());
    }

    /**
     * Writes the count under the warehouse id, as a string key, into the Stock of each style with
     * this id in every stored product.
     */
    private void setStock(int styleId, int warehouseId, int count) {
        for (JsonObject p : server.state.rows("products")) {
            for (com.google.gson.JsonElement s : p.getAsJsonArray("Styles")) {
                if (s.getAsJsonObject().get("Id").getAsInt() == styleId) {
                    s.getAsJsonObject().getAsJsonObject("Stock").addProperty(String.valueOf(warehouseId), count);
                }
            }
        }
    }

    /** The row of a list (all rows laid out) that shows this text. */
    private static View row(ListView list, String text) {
        // Only the rows that are laid out are searched; a row that is not laid out is not found
        // and the helper throws.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row with " + text);
    }
}
