/*
 * Drives the behalf-order screen under Robolectric against the stub server, using the shared steps
 * of DaiXiaDanScreens, and checks both what the screens show and the rows the server keeps. Each
 * test logs in as the dealer and often seeds the server-side cart with inCart before the screen
 * opens, so the lines load with it. It then picks a customer and goes out to the product, address,
 * invoice or freight-station screens and back again. The inherited leaveTheOrder resets the
 * screen's static order state before and after every test. The very tall screen qualifier lets
 * long lists lay out more rows at once, since tapItem only looks at laid-out children.
 */
package net.miriria.wholesalermanager.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.activity.member.AddAddressActivity;
import net.miriria.wholesalermanager.activity.order.InvoiceActivity;
import net.miriria.wholesalermanager.activity.order.OrderDetailActivity;
import net.miriria.wholesalermanager.activity.order.ProductActivity;
import net.miriria.wholesalermanager.api.TMServerApi;
import net.miriria.wholesalermanager.stubserver.State;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** 代下单: ordering on a customer's behalf, from the home menu to the submitted order. */
@Config(qualifiers = "w360dp-h4000dp")
public class DaiXiaDanTest extends DaiXiaDanScreens {

    @Test
    public void aWalkInOrderIsSubmittedAndOpensTheConfirmation() {
        // Opened as the walk-in customer, so the cart and the placed order belong to buyer 900, as
        // the later checks on UserCG_Id and cart(900, 0) show.
        ActivityController<DaiXiaDanActivity> screen = openBehalfOrder("dealer", MainActivity.class);
        DaiXiaDanActivity order = screen.get();
        assertEquals("散客", text(order, R.id.dinghuo));
        assertEquals("自提", text(order, R.id.peisong));

        ActivityController<ProductActivity> products = openProducts(order);
        // Each "+" adds one piece of the 9.50 juice, so the cart count goes 1 then 2 and the total
        // reads 2 × 9.50 = 19.00.
        add(products.get(), "果园橙汁1L", "1");
        add(products.get(), "果园橙汁1L", "2");
        assertEquals("合计：19.00元", text(products.get(), R.id.he_ji_jine));
        // Confirming finishes the picker; backTo then pauses and resumes the order screen so it
        // reloads its lines from the server.
        click(products.get(), R.id.sure_btn);
        backTo(screen);
        waitUntil("the line", () -> texts(order).contains("果园橙汁1L单瓶"));
        assertEquals("￥19.00", payable(order));

        submitWith(order, "现金");
        ActivityController<OrderDetailActivity> detail = nextController(order, OrderDetailActivity.class);
        waitUntil("the confirmation", () -> text(detail.get(), R.id.shop_tv_id).equals("散客"));
        assertEquals("19.00元", text(detail.get(), R.id.allprice));

        // The newest orders row is taken as the one just placed, and the buyer's live cart must be
        // empty after it.
        JsonObject placed = server.state.rows("orders").get(server.state.rows("orders").size() - 1);
        assertEquals(900, placed.get("UserCG_Id").getAsInt());
        assertEquals(1, placed.get("OrderState").getAsInt());
        assertEquals(19.0, State.num(placed, "OrderPrice"), 0.001);
        assertEquals(1, placed.get("PayTypeFlagDetail").getAsInt());
        assertTrue(cart(900, 0).isEmpty());
    }

    @Test
    public void anOrderForAPickedCustomerGoesToItsDefaultAddressWithTheQuotedFreight() {
        ActivityController<DaiXiaDanActivity> screen = openBehalfOrder("dealer", MainActivity.class);
        DaiXiaDanActivity order = pickCustomer(screen, "杭州好邻居超市");
        // Picking 杭州好邻居超市 (buyer 1, as the placed order's UserCG_Id shows) fills in its default
        // address with the default badge, and starts with no invoice.
        waitUntil("the default address", () -> text(order, R.id.address_id).equals("浙江省杭州市西湖区古墩路1号"));
        assertTrue(order.findViewById(R.id.default_id).isShown());
        assertEquals("不开发票", text(order, R.id.fill_in_tv_id));

        ActivityController<ProductActivity> products = openProducts(order);
        // For a picked customer the picker also offers the products bought last; that list must
        // show a product from earlier orders.
        assertTrue(products.get().findViewById(R.id.all_proudect1).isShown());
        click(products.get(), R.id.all_proudect1);
        waitUntil("the products bought last", () -> texts(products.get()).contains("清泉矿泉水550ml"));
        add(products.get(), "果园橙汁1L", "1");
        click(products.get(), R.id.sure_btn);
        backTo(screen);
        waitUntil("the line", () -> texts(order).contains("果园橙汁1L单瓶"));

        // 物流配送 is quoted 15.0 freight, so one juice at 9.50 plus 15.00 gives 24.50.
        chooseDelivery(order, "物流配送");
        waitUntil("the freight", () -> text(order, R.id.edit_youfei).equals("15.0"));
        assertEquals("￥24.50", payable(order));

        submitWith(order, "银行转账");
        ActivityController<OrderDetailActivity> detail = nextController(order, OrderDetailActivity.class);
        waitUntil("the confirmation", () -> text(detail.get(), R.id.shop_tv_id).equals("杭州好邻居超市"));
        assertEquals("浙江省杭州市西湖区古墩路1号", text(detail.get(), R.id.address_id));
        // The confirmation is started with the order number in its "Id" extra, which finds the
        // server row.
        String number = detail.get().getIntent().getStringExtra("Id");
        JsonObject placed = order(number);
        assertEquals(1, placed.get("UserCG_Id").getAsInt());
        assertEquals("物流配送", State.str(placed, "OrderCourierCom"));
        assertEquals(15.0, State.num(placed, "CourierPrice"), 0.001);
        assertEquals(24.5, State.num(placed, "OrderPrice"), 0.001);

        // Tab 1 of the home screen that logged in lists the dealer's orders, the new number among
        // them.
        openTab(home, 1);
        waitUntil("the order in the dealer's list", () -> texts(home).contains(number));
    }

    @Test
    public void aLinesPriceCountAndRemarkAreChangedAndTheLineRemoved() {
        // A line of two juices is put in the walk-in cart before the screen opens, so it shows at
        // load: 2 × 9.50 = 19.00.
        inCart("dealer", 900, 201, 0, 2);
        DaiXiaDanActivity order = openBehalfOrder("dealer", MainActivity.class).get();
        waitUntil("the line", () -> texts(order).contains("果园橙汁1L单瓶"));
        assertEquals("￥19.00", payable(order));

        tapText(order.findViewById(R.id.product_lv_id), "果园橙汁1L单瓶");
        Dialog change = waitForDialog("折扣(%)");
        EditText price = change.findViewById(R.id.price_id);
        // Each field takes focus before its text is set, as when a user types there; price 8 by
        // count 3 gives the amount 24.00.
        price.requestFocus();
        price.setText("8");
        EditText count = change.findViewById(R.id.count_id);
        count.requestFocus();
        count.setText("3");
        assertEquals("24.00", ((TextView) change.findViewById(R.id.jine2)).getText().toString());
        change.findViewById(R.id.sureok).performClick();
        waitUntil("the new price", () -> texts(order).contains("今 8.00") && payable(order).equals("￥24.00"));
        // The change reaches the server: the buyer's live cart line now holds price 8 and count 3.
        JsonObject line = cart(900, 0).get(0);
        assertEquals(8.0, State.num(line, "Price"), 0.001);
        assertEquals(3.0, State.num(line, "ShowCount"), 0.001);

        tapText(order.findViewById(R.id.product_lv_id), "果园橙汁1L单瓶");
        Dialog again = waitForDialog("折扣(%)");
        // This time the amount is edited: 19 for the 3 pieces.
        EditText amount = again.findViewById(R.id.jine2);
        amount.requestFocus();
        amount.setText("19");
        // 19 for 3 is 6.33 a piece: two thirds of the list price 9.50.
        assertEquals("6.33", ((TextView) again.findViewById(R.id.price_id)).getText().toString());
        // 6.33 / 9.50 is 0.6663…, so the discount field starts with 66.6.
        assertTrue(((TextView) again.findViewById(R.id.zhekou_id)).getText().toString().startsWith("66.6"));
        again.findViewById(R.id.sureok).performClick();
        // The payable follows the rounded unit price, 6.33 × 3 = 18.99, not the 19 typed.
        waitUntil("the new amount", () -> payable(order).equals("￥18.99"));
        quiet(); // the change's toast is in before the next one is awaited

        // The row's 备注 action opens a dialog whose price_id field takes the remark text.
        tapText(order.findViewById(R.id.product_lv_id), "备注");
        Dialog remark = waitForDialog("备注");
        ((EditText) remark.findViewById(R.id.price_id)).setText("冷藏发货");
        remark.findViewById(R.id.sureok).performClick();
        waitUntil("the remark saved", () -> toast().equals("操作成功"));
        assertEquals("冷藏发货", State.str(cart(900, 0).get(0), "Remark"));

        // 删除 removes the line on the server; the screen shows its no-product view and 0.00
        // payable.
        tapText(order.findViewById(R.id.product_lv_id), "删除");
        waitUntil("the line removed", () -> toast().equals("删除成功") && order.findViewById(R.id.no_proudect).isShown());
        assertTrue(cart(900, 0).isEmpty());
        assertEquals("￥0.00", payable(order));
    }

    @Test
    public void aLineChangeWithoutAPriceIsRefusedAndTheDialogStaysOpen() {
        // Clearing the unit price and confirming must give the 请检查信息 toast, keep the dialog open
        // and leave the payable at 19.00.
        inCart("dealer", 900, 201, 0, 2);
        DaiXiaDanActivity order = openBehalfOrder("dealer", MainActivity.class).get();
        waitUntil("the line", () -> texts(order).contains("果园橙汁1L单瓶"));
        tapText(order.findViewById(R.id.product_lv_id), "果园橙汁1L单瓶");
        Dialog change = waitForDialog("折扣(%)");
        EditText price = change.findViewById(R.id.price_id);
        price.requestFocus();
        price.setText("");
        change.findViewById(R.id.sureok).performClick();
        assertEquals("请检查信息", toast());
        assertTrue(change.isShowing());
        assertEquals("￥19.00", payable(order));
    }

    @Test
    public void theBatchPriceChangeTakesARateOrAnAmountOffEachPiece() {
        // Two juices at 9.50 and one piece of style 102 make 51.00, so style 102 costs 32.00.
        inCart("dealer", 900, 201, 0, 2);
        inCart("dealer", 900, 102, 0, 1);
        DaiXiaDanActivity order = openBehalfOrder("dealer", MainActivity.class).get();
        waitUntil("the lines", () -> payable(order).equals("￥51.00"));

        // 批量改价 opens the youhui panel; its check box is ticked and the looper idled before a value
        // is typed.
        click(order, R.id.plgaijia);
        assertTrue(order.findViewById(R.id.youhui).isShown());
        ((CheckBox) order.findViewById(R.id.check_id)).setChecked(true);
        shadowOf(Looper.getMainLooper()).idle();
        // Rate 80 keeps 80% of each price: 9.50 → 7.60 and 32.00 → 25.60, so 2 × 7.60 + 25.60 =
        // 40.80 once the prompt is confirmed.
        type(order, R.id.edit_zekou, "80");
        click(order, R.id.save_tv_id2);
        confirm("您确定要修改商品价格吗？");
        waitUntil("the new prices", () -> payable(order).equals("￥40.80"));
        assertEquals(7.6, State.num(server.state.find("behalfCart", "StyleId", 201), "Price"), 0.001);
        assertEquals(25.6, State.num(server.state.find("behalfCart", "StyleId", 102), "Price"), 0.001);

        click(order, R.id.plgaijia);
        // danjianjian switches the panel from a rate to an amount per piece, labelled 每件减.
        click(order, R.id.danjianjian);
        assertEquals("每件减", text(order, R.id.mc_name));
        ((CheckBox) order.findViewById(R.id.check_id)).setChecked(true);
        shadowOf(Looper.getMainLooper()).idle();
        // 0.6 off each piece: 7.60 → 7.00 and 25.60 → 25.00, so 2 × 7.00 + 25.00 = 39.00.
        type(order, R.id.edit_zekou, "0.6");
        click(order, R.id.save_tv_id2);
        confirm("您确定要修改商品价格吗？");
        waitUntil("the prices one piece less", () -> payable(order).equals("￥39.00"));
        assertEquals(7.0, State.num(server.state.find("behalfCart", "StyleId", 201), "Price"), 0.001);
    }

    @Test
    public void leavingANewOrderEmptiesTheCart() {
        // Leaving a new walk-in order that has a line asks 订单已更改。是否保存退出？; confirming finishes the
        // screen and the live cart is emptied on the server.
        inCart("dealer", 900, 201, 0, 1);
        DaiXiaDanActivity order = openBehalfOrder("dealer", MainActivity.class).get();
        waitUntil("the line", () -> texts(order).contains("果园橙汁1L单瓶"));
        click(order, R.id.back_btn_id2);
        confirm("订单已更改。是否保存退出？");
        assertTrue(order.isFinishing());
        waitUntil("the cart emptied", () -> cart(900, 0).isEmpty());
    }

    @Test
    public void aCustomerPickedAfterTheLeavePromptIsCancelledGetsHisOwnOrder() {
        inCart("dealer", 900, 201, 0, 1);
        inCart("dealer", 1, 101, 0, 10);
        ActivityController<DaiXiaDanActivity> screen = openBehalfOrder("dealer", MainActivity.class);
        waitUntil("the line", () -> texts(screen.get()).contains("果园橙汁1L单瓶"));
        click(screen.get(), R.id.back_btn_id2);
        // Cancelling the leave prompt keeps the screen open.
        tapText(root(waitForDialog("订单已更改。是否保存退出？")), "取消");
        // The screen stays, and its actions still have a buyer.
        openProducts(screen.get()).get().finish();
        // backTo reloads the screen after the product picker closes, before the customer is
        // switched.
        backTo(screen);
        DaiXiaDanActivity order = pickCustomer(screen, "杭州好邻居超市");
        quiet();
        assertEquals("杭州好邻居超市", text(order, R.id.dinghuo));
        // The picked customer shows his own cart, ten pieces of style 101 making 15.00, not the
        // walk-in line.
        assertEquals("￥15.00", payable(order));
    }

    @Test
    public void thePayableIsGoodsAndFreightAndInvoiceFeeLessDiscountAndRounding() {
        // Unit entry 301 of style 301 is a larger unit: three come to 300.00, with the juice
        // 309.50, and the placed order counts 60 pieces, 20 to a unit.
        inCart("dealer", 1, 301, 301, 3);
        inCart("dealer", 1, 201, 0, 1);
        ActivityController<DaiXiaDanActivity> screen = openBehalfOrder("dealer", MainActivity.class);
        DaiXiaDanActivity order = pickCustomer(screen, "杭州好邻居超市");
        waitUntil("the goods", () -> text(order, R.id.allprice).equals("309.50"));
        // The 满200减10 promotion takes off 10.00: 309.50 − 10.00 = 299.50; 物流配送 then adds 15.00 for
        // 314.50.
        assertEquals("10.00", text(order, R.id.youhuiprice));
        assertTrue(texts(order).contains("满200减10"));
        assertEquals("￥299.50", payable(order));
        chooseDelivery(order, "物流配送");
        waitUntil("the freight", () -> payable(order).equals("￥314.50"));

        click(order, R.id.fapiao);
        Intent[] request = new Intent[1];
        ActivityController<InvoiceActivity> invoice = nextForResult(order, InvoiceActivity.class, request);
        // The invoice form starts with the goods less the discount, 299.50, leaving out the
        // freight.
        assertEquals("299.50", text(invoice.get(), R.id.invoice_money_id));
        waitUntil("the customer's invoice data", () -> text(invoice.get(), R.id.company_code_id).equals("91330106MA2C000002"));
        click(invoice.get(), R.id.normal_btn_id);
        click(invoice.get(), R.id.person_btn_id);
        type(invoice.get(), R.id.name_et_id, "陈好");
        click(invoice.get(), R.id.confirm_btn_id);
        // The invoice answer goes back with the request it was started with; its fee 17.97 is 6%
        // of 299.50, so 314.50 + 17.97 = 332.47.
        answer(invoice.get(), request[0], screen);
        assertEquals("普票-陈好", text(order, R.id.fill_in_tv_id));
        assertEquals("17.97", text(order, R.id.fapiao_price));
        waitUntil("the invoice fee in the payable", () -> payable(order).equals("￥332.47"));

        quiet();
        // 抹零 drops the 0.47 below the whole amount, 332.47 → 332.00, and shows the dropped part in
        // edit_moling.
        click(order, R.id.moling_btn);
        assertEquals("￥332.00", payable(order));
        assertEquals("0.47", text(order, R.id.edit_moling));

        click(order, R.id.zhifu_type_id1);
        // The pay-type choice is a popup window, not a dialog, so its list is taken from the
        // application's latest popup.
        ListView types = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.list_view_id);
        tapItem(types, "账期支付");
        assertEquals("账期支付", text(order, R.id.zhifu_type_id1));

        submitWith(order, "现金");
        ActivityController<OrderDetailActivity> detail = nextController(order, OrderDetailActivity.class);
        waitUntil("the confirmation", () -> text(detail.get(), R.id.allprice).equals("332.00元"));
        // The server row keeps the discount, invoice fee and dropped amount as shown, the invoice
        // name typed, and the 3 larger units as 60 pieces.
        JsonObject placed = order(detail.get().getIntent().getStringExtra("Id"));
        assertEquals(10.0, State.num(placed, "YhMoney"), 0.001);
        assertEquals(17.97, State.num(placed, "InvoicePrice"), 0.001);
        assertEquals(0.47, State.num(placed, "ApplyPrice"), 0.001);
        assertEquals(3, placed.get("PayTypeFlag").getAsInt());
        assertEquals("陈好", State.str(placed.getAsJsonArray("OrderInvoiceVM").get(0).getAsJsonObject(), "CompanyName"));
        assertEquals(60.0, State.num(placed.getAsJsonArray("OrderProduct").get(0).getAsJsonObject(), "Count"), 0.001);
    }

    @Test
    public void theFreightAndRoundingFieldsTakeAPointFirstOrNothing() {
        inCart("dealer", 1, 201, 0, 1);
        ActivityController<DaiXiaDanActivity> screen = openBehalfOrder("dealer", MainActivity.class);
        DaiXiaDanActivity order = pickCustomer(screen, "杭州好邻居超市");
        // Typing a lone "." makes either field read "0." and leaves the payable at 9.50.
        waitUntil("the line", () -> payable(order).equals("￥9.50"));
        type(order, R.id.edit_youfei, ".");
        assertEquals("0.", text(order, R.id.edit_youfei));
        assertEquals("￥9.50", payable(order));
        type(order, R.id.edit_moling, ".");
        assertEquals("0.", text(order, R.id.edit_moling));
        // A cleared freight counts as 0 for the rounding and the invoice.
        type(order, R.id.edit_youfei, "");
        // With the freight cleared, 抹零 drops 0.50 from 9.50; a second click puts it back.
        click(order, R.id.moling_btn);
        assertEquals("￥9.00", payable(order));
        click(order, R.id.moling_btn);
        assertEquals("￥9.50", payable(order));
        click(order, R.id.fapiao);
        // The invoice form opened with the freight cleared starts at 9.50.
        assertEquals("9.50", text(nextForResult(order, InvoiceActivity.class, new Intent[1]).get(), R.id.invoice_money_id));
        // So does a cleared rounding when a delivery method is chosen.
        type(order, R.id.edit_moling, "");
        chooseDelivery(order, "物流配送");
        // With the rounding cleared, 物流配送's 15.00 gives 9.50 + 15.00 = 24.50.
        waitUntil("the freight", () -> payable(order).equals("￥24.50"));
    }

    @Test
    public void theInvoiceFormKeepsWhatWasChosenWhenItComesBackToTheFront() {
        inCart("dealer", 1, 301, 301, 3);
        inCart("dealer", 1, 201, 0, 1);
        ActivityController<DaiXiaDanActivity> screen = openBehalfOrder("dealer", MainActivity.class);
        DaiXiaDanActivity order = pickCustomer(screen, "杭州好邻居超市");
        waitUntil("the goods", () -> text(order, R.id.allprice).equals("309.50"));
        click(order, R.id.fapiao);
        Intent[] request = new Intent[1];
        // The form is filled, the amount changed to 100.00, before it goes to the background.
        ActivityController<InvoiceActivity> invoice = nextForResult(order, InvoiceActivity.class, request);
        waitUntil("the customer's invoice data", () -> text(invoice.get(), R.id.company_code_id).equals("91330106MA2C000002"));
        click(invoice.get(), R.id.normal_btn_id);
        click(invoice.get(), R.id.person_btn_id);
        type(invoice.get(), R.id.name_et_id, "陈好");
        type(invoice.get(), R.id.invoice_money_id, "100.00");

        // The user looks at another app and comes back to the form.
        invoice.pause().stop().restart().resume();
        quiet();
        assertEquals("陈好", text(invoice.get(), R.id.name_et_id));
        assertEquals("100.00", text(invoice.get(), R.id.invoice_money_id));
        click(invoice.get(), R.id.confirm_btn_id);
        // Confirming after the restart still answers 普票 with the name, so the normal-invoice and
        // person choices lasted too.
        answer(invoice.get(), request[0], screen);
        assertEquals("普票-陈好", text(order, R.id.fill_in_tv_id));
    }

    @Test
    public void anotherAddressIsPickedAndTheNextCustomerShowsItsOwnDefault() {
        ActivityController<DaiXiaDanActivity> screen = openBehalfOrder("dealer", MainActivity.class);
        DaiXiaDanActivity order = pickCustomer(screen, "杭州好邻居超市");
        waitUntil("the default address", () -> text(order, R.id.address_id).equals("浙江省杭州市西湖区古墩路1号"));

        // The address picker is started for a result and answers the chosen row back; the order
        // screen then shows it with province, city and district.
        pickAddress(screen, "江南大道88号仓库");
        waitUntil("the address picked", () -> text(order, R.id.address_id).equals("浙江省杭州市滨江区江南大道88号仓库"));
        // Customer 1 has no lines in this test, so the payable is 0.00.
        assertEquals("￥0.00", payable(order));

        // A line is put in buyer 2's cart before he is picked, so the screen loads it with him.
        inCart("dealer", 2, 201, 0, 1);
        pickCustomer(screen, "宁波便民小卖部");
        waitUntil("the other customer's address", () -> text(order, R.id.address_id).equals("浙江省宁波市海曙区中山路8号"));
        assertEquals("周老板", text(order, R.id.name_id));
        waitUntil("the line", () -> payable(order).equals("￥9.50"));
        submitWith(order, "现金");
        ActivityController<OrderDetailActivity> detail = nextController(order, OrderDetailActivity.class);
        // The confirmation shows the second customer's default address, not the one picked for the
        // first.
        waitUntil("the confirmation", () -> text(detail.get(), R.id.address_id).equals("浙江省宁波市海曙区中山路8号"));
    }

    @Test
    public void anAddressIsPickedWhenItsDeliveryOptionsFailToCome() {
        ActivityController<DaiXiaDanActivity> screen = openBehalfOrder("dealer", MainActivity.class);
        DaiXiaDanActivity order = pickCustomer(screen, "杭州好邻居超市");
        // The next delivery-options request fails once on the server; the picked address must
        // still show next to the 服务器异常！ dialog.
        answerOnce(TMServerApi.GetPeiSong, r -> {
            throw new IllegalStateException("the delivery options are out of reach");
        });
        pickAddress(screen, "江南大道88号仓库");
        waitForDialog("服务器异常！");
        assertEquals("浙江省杭州市滨江区江南大道88号仓库", text(order, R.id.address_id));
    }

    @Test
    public void aFreightStationTakesTheGoodsAndItsContact() {
        inCart("dealer", 2, 201, 0, 2);
        ActivityController<DaiXiaDanActivity> screen = openBehalfOrder("dealer", MainActivity.class);
        DaiXiaDanActivity order = pickCustomer(screen, "宁波便民小卖部");
        waitUntil("the line", () -> payable(order).equals("￥19.00"));

        // 货站 opens the freight-station screen; its stations may still be loading, so the picker is
        // tapped again until a dialog shows 宁波南站物流中心.
        chooseDelivery(order, "货站");
        ActivityController<HuoZhanActivity> station = nextController(order, HuoZhanActivity.class);
        waitUntil("the stations", () -> {
            click(station.get(), R.id.huozhan);
            return waitsWith("宁波南站物流中心");
        });
        tapText(waitForDialog("宁波南站物流中心").getWindow().getDecorView(), "宁波南站物流中心");
        type(station.get(), R.id.name_id, "周老板");
        type(station.get(), R.id.mobile_id, "13700000002");
        click(station.get(), R.id.save_btn_id);
        // Saving finishes the station screen; the order shows the station's address and name, and
        // a 5.00 fee: 19.00 + 5.00 = 24.00.
        assertTrue(station.get().isFinishing());
        backTo(screen);
        waitUntil("the station", () -> text(order, R.id.address_id).equals("南站东路1号(宁波南站物流中心)"));
        waitUntil("its fee", () -> payable(order).equals("￥24.00"));

        submitWith(order, "微信");
        ActivityController<OrderDetailActivity> detail = nextController(order, OrderDetailActivity.class);
        waitUntil("the confirmation", () -> text(detail.get(), R.id.allprice).equals("24.00元"));
        JsonObject placed = order(detail.get().getIntent().getStringExtra("Id"));
        // The order row keeps the station as the delivery address, the contact phone typed, and
        // the station's name in OrderCourierCom.
        assertEquals("南站东路1号(宁波南站物流中心)", State.str(placed, "ShAddress"));
        assertEquals("13700000002", State.str(placed, "ShTel"));
        assertEquals("货站：宁波南站物流中心", State.str(placed, "OrderCourierCom"));
    }

    @Test
    public void aVerificationOrderShowsAQrCodeOfItsPage() throws Exception {
        inCart("dealer", 900, 201, 0, 2);
        DaiXiaDanActivity order = openBehalfOrder("dealer", MainActivity.class).get();
        waitUntil("the line", () -> payable(order).equals("￥19.00"));
        // 核验 shows a dialog holding imgQC; the loop keeps the last showing one and waits until its
        // drawable is set.
        click(order, R.id.heyan);
        ImageView[] shown = new ImageView[1];
        waitUntil("the QR code", () -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d.isShowing() && d.findViewById(R.id.imgQC) != null) {
                    shown[0] = d.findViewById(R.id.imgQC);
                }
            }
            return shown[0] != null && shown[0].getDrawable() != null;
        });
        // The bitmap's pixels are handed to ZXing's QR reader to get the text the code holds.
        Bitmap code = ((BitmapDrawable) shown[0].getDrawable()).getBitmap();
        int[] pixels = new int[code.getWidth() * code.getHeight()];
        code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
        String url = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(code.getWidth(), code.getHeight(), pixels)))).getText();
        // The code must hold the server's ValidationOrder page for the first behalf order.
        int id = server.state.rows("behalfOrders").get(0).get("Id").getAsInt();
        assertEquals(server.url() + "/am/Order/ValidationOrder?Id=" + id, url);
        // Fetching that page shows the line and total, marks the behalf order validated, and the
        // order screen then empties.
        String page = page(url);
        assertTrue(page, page.contains("果园橙汁1L单瓶") && page.contains("￥19.00"));
        assertEquals(1, server.state.rows("behalfOrders").get(0).get("IsValidation").getAsInt());
        waitUntil("the order emptied", () -> order.findViewById(R.id.no_proudect).isShown());
    }

    @Test
    public void anOrderNeedsProductsAPayOptionAndTheServersPrices() {
        DaiXiaDanActivity order = openBehalfOrder("dealer", MainActivity.class).get();
        // With no lines, 提交 is refused with 请先选择商品 before any dialog opens.
        click(order, R.id.ti_jiao);
        assertEquals("请先选择商品", toast());

        inCart("dealer", 900, 201, 0, 1);
        // sanhu reloads the walk-in cart, so the line just added on the server shows.
        click(order, R.id.sanhu);
        waitUntil("the line", () -> payable(order).equals("￥9.50"));
        click(order, R.id.ti_jiao);
        // Confirming with no pay option chosen gives 请选择支付方式.
        waitForDialog("选择支付方式").findViewById(R.id.sureok).performClick();
        assertEquals("请选择支付方式", toast());

        // Product 2's first style now costs 10 on the server, so its total differs from the 9.50
        // shown and the submit is refused, naming the new payable 10.00.
        server.state.find("products", "Id", 2).getAsJsonArray("Styles").get(0).getAsJsonObject().addProperty("SalePrice", 10);
        submitWith(order, "现金");
        waitForDialog("订单金额已变化（应付￥10.00），请刷新后重新提交");
        // After the refusal the orders table holds 7 rows and the buyer's cart keeps its one line.
        assertEquals(7, server.state.rows("orders").size());
        assertEquals(1, cart(900, 0).size());
    }

    @Test
    public void aCustomerWithoutAnAddressAddsOneForTheDelivery() {
        inCart("dealer", 3, 201, 0, 1);
        ActivityController<DaiXiaDanActivity> screen = openBehalfOrder("dealer", MainActivity.class);
        DaiXiaDanActivity order = pickCustomer(screen, "上海惠民商店");
        waitUntil("the line", () -> payable(order).equals("￥9.50"));
        // Customer 3 has no address, so the add-address link shows.
        assertTrue(order.findViewById(R.id.add_address_id).isShown());
        // Both 快递 and 提交 are refused until there is an address.
        chooseDelivery(order, "快递");
        assertEquals("请添加地址", toast());
        submitWith(order, "现金");
        waitForDialog("请选择收货地址").dismiss();

        click(order, R.id.select_add_id);
        Intent[] request = new Intent[1];
        AddAddressActivity add = nextForResult(order, AddAddressActivity.class, request).get();
        type(add, R.id.name_id, "孙店长");
        type(add, R.id.mobile_id, "13700000003");
        click(add, R.id.select_address_id);
        // The region picker has province, city and district lists; each is waited for to fill, its
        // row with the name found through the adapter's own views and clicked by position, and the
        // looper idled so the next list loads.
        Dialog picker = dialogWith(R.id.province_list_id);
        quiet();
        for (String[] area : new String[][]{{"上海市", "" + R.id.province_list_id}, {"上海市", "" + R.id.city_list_id}, {"徐汇区", "" + R.id.area_list_id}}) {
            ListView list = picker.findViewById(Integer.parseInt(area[1]));
            waitUntil(area[0], () -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                if (texts(list.getAdapter().getView(i, null, list)).contains(area[0])) {
                    list.performItemClick(null, i, i);
                    break;
                }
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        type(add, R.id.address_id, "漕溪北路3号");
        click(add, R.id.save_btn_id);
        // The 添加成功 dialog is confirmed before the new address is answered back.
        confirm("添加成功");
        answer(add, request[0], screen);
        waitUntil("the new address", () -> text(order, R.id.address_id).equals("上海市上海市徐汇区漕溪北路3号"));
        // The refused order put the delivery back to the first method.
        assertEquals("自提", text(order, R.id.peisong));
        chooseDelivery(order, "快递");
        // 快递 adds 8.00: 9.50 + 8.00 = 17.50.
        waitUntil("the freight", () -> payable(order).equals("￥17.50"));

        submitWith(order, "现金");
        ActivityController<OrderDetailActivity> detail = nextController(order, OrderDetailActivity.class);
        waitUntil("the confirmation", () -> text(detail.get(), R.id.allprice).equals("17.50元"));
        // The order's ShAddress keeps only the street part; the screen showed it after province,
        // city and district.
        assertEquals("漕溪北路3号", State.str(order(detail.get().getIntent().getStringExtra("Id")), "ShAddress"));
    }
}
