package net.miriria.wholesalermanager.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.miriria.wholesalermanager.api.TMServerApi;

import java.util.Locale;

/**
 * Print data of orders, returns and stock orders: the receipt text (PrintBean.Data) that the app
 * hands to SearchBluetoothActivity as "PrintData" and BtService prints. It is rendered from the
 * record the server holds now, so a changed order prints as it is. The text is one receipt line a
 * line; BtService lays it out for the paper width: a line of "--" is a divider across the paper,
 * and a line with tabs is printed in columns (left, [middle,] right) spread over the line.
 * <ul>
 * <li>pforder: a dealer order ("orders", see OrderApi) by OrderNumber (its number or Id);</li>
 * <li>lsorder: a shop order ("shopOrders", see ShopOrderApi) by OrderId (the detail) or
 * OrderNumber (the list sends the Id there);</li>
 * <li>oorder / iorder: a stock-out / stock-in order ("ioOrders", see StockApi) by OrderId.</li>
 * </ul>
 */
public class PrintApi implements StubServer.Api {
    static final String DIVIDER = "--";

    @Override
    public void register(StubServer s) {
        State st = s.state;

        s.route(TMServerApi.pforder, r -> {
            JsonObject o = OrderApi.order(st, r.account, r.str("OrderNumber").trim());
            return o == null ? StubServer.error("订单不存在") : StubServer.ok(dealerOrder(st, r.account, o));
        });

        s.route(TMServerApi.lsorder, r -> {
            String key = r.has("OrderId") ? r.str("OrderId").trim() : r.str("OrderNumber").trim();
            JsonObject o = null;
            for (JsonObject x : st.rows(ShopOrderApi.ORDERS)) {
                if (State.str(x, "Shop_Id").equals(State.str(r.account, "CompanyId")) && !key.isEmpty()
                        && (key.equals(State.str(x, "Id")) || key.equals(State.str(x, "OrderNumber")))) {
                    o = x;
                }
            }
            if (o == null) {
                return StubServer.error("订单不存在");
            }
            ShopOrderApi.refresh(st, o);
            return StubServer.ok(shopOrder(o));
        });

        s.route(TMServerApi.oorder, r -> stockOrder(st, r, 0));
        s.route(TMServerApi.iorder, r -> stockOrder(st, r, 1));
    }

    /** 销货单 of a dealer order, as PrintOrderDataMaker lays out a receipt. */
    private static String dealerOrder(State st, JsonObject account, JsonObject o) {
        JsonObject company = st.find("companies", "Id", State.str(account, "CompanyId"));
        StringBuilder t = new StringBuilder();
        line(t, company == null ? "" : State.str(company, "Name"));
        line(t, "销货单");
        String salesman = State.str(o, "SupplierName");
        line(t, "订单编号: " + State.str(o, "OrderMNumber") + (salesman.isEmpty() ? "" : "(代)"));
        line(t, "下单时间: " + time(o));
        line(t, "客户名称: " + State.str(o, "UserCGName"));
        receiverAndAmounts(t, o, true, "OrderPrice");
        line(t, "支付方式:\t" + State.str(o, "PayTypeFlagStr") + " " + State.str(o, "PayStateStr"));
        line(t, "配送方式:\t" + State.str(o, "OrderCourierCom"));
        remark(t, State.str(o, "OrderRemark"));
        if (!salesman.isEmpty()) {
            line(t, "业务员:\t" + salesman);
        }
        return t.toString();
    }

    /** Receipt of a shop order. */
    private static String shopOrder(JsonObject o) {
        StringBuilder t = new StringBuilder();
        line(t, State.str(o, "ShopName"));
        line(t, "订单编号: " + State.str(o, "OrderNumber"));
        line(t, "下单时间: " + time(o));
        line(t, "会员: " + State.str(o, "UserName"));
        receiverAndAmounts(t, o, false, "OrderTotalPrice");
        line(t, "支付方式:\t" + State.str(o, "PayType") + " " + State.str(o, "PayStateStr"));
        remark(t, State.str(o, "OrderRemark"));
        return t.toString();
    }

    /** 收件人 to 总计 of an order receipt; points: the 使用积分 line (dealer orders), total: the field of 总计. */
    private static void receiverAndAmounts(StringBuilder t, JsonObject o, boolean points, String total) {
        line(t, "收件人: " + State.str(o, "ShPeopleName"));
        line(t, "电话: " + State.str(o, "ShTel"));
        line(t, "地址: " + State.str(o, "ShProvince") + State.str(o, "ShCity") + State.str(o, "ShCounty")
                + State.str(o, "ShAddress"));
        products(t, o.getAsJsonArray("OrderProduct"), "Count", "Unit", "ProductPrice");
        line(t, "商品金额:\t" + money(State.num(o, "ProductTotalPrice")));
        if (State.num(o, "YhMoney") != 0) {
            line(t, "优惠金额:\t-" + money(State.num(o, "YhMoney")));
        }
        if (points && State.num(o, "PointMoney") != 0) {
            line(t, "使用积分:\t-" + money(State.num(o, "PointMoney")));
        }
        if (State.num(o, "CourierPrice") != 0) {
            line(t, "运费:\t" + money(State.num(o, "CourierPrice")));
        }
        line(t, "总计:\t￥" + money(State.num(o, total)));
    }

    /** 出库单 (oorder, IOType 0) or 入库单 (iorder, IOType 1): lines and counts, no prices. */
    private static Object stockOrder(State st, Req r, int ioType) {
        JsonObject o = st.find(StockApi.ORDERS, "Id", r.str("OrderId").trim());
        if (o == null || !State.str(o, "Company_Id").equals(State.str(r.account, "CompanyId"))
                || State.num(o, "IOType") != ioType) {
            return StubServer.error("单据不存在");
        }
        StringBuilder t = new StringBuilder();
        line(t, State.str(o, "IOTypeName") + "单");
        line(t, "单号: " + State.str(o, "OrderNumber"));
        line(t, "类型: " + State.str(o, "OperateTypeText"));
        line(t, "仓库: " + State.str(o, "FullWarehouseName"));
        line(t, "时间: " + time(o));
        line(t, "经手人: " + State.str(o, "RealName"));
        line(t, "状态: " + State.str(o, "StatusText"));
        line(t, DIVIDER);
        line(t, "商品\t数量");
        for (JsonObject p : State.rows(o.getAsJsonArray("ListPro"))) {
            line(t, (State.str(p, "ProductName") + " " + State.str(p, "ProductStyleName")).trim());
            line(t, "\tx" + count(State.num(p, "ShowNum")) + State.str(p, "ProductUnit"));
            if (!State.str(p, "Remark").isEmpty()) {
                line(t, "  备注: " + State.str(p, "Remark"));
            }
        }
        line(t, DIVIDER);
        line(t, "合计数量:\t" + count(State.num(o, "TotalCount")));
        remark(t, State.str(o, "Remark"));
        return StubServer.ok(t.toString());
    }

    /** The product lines between two dividers: the name, then count and unit price. */
    private static void products(StringBuilder t, JsonArray lines, String countKey, String unitKey, String priceKey) {
        line(t, DIVIDER);
        line(t, "商品\t数量\t单价");
        for (JsonObject p : State.rows(lines)) {
            line(t, (State.str(p, "ProductName") + " " + State.str(p, "ProductStyleName")).trim());
            line(t, "\tx" + count(State.num(p, countKey)) + State.str(p, unitKey) + "\t" + money(State.num(p, priceKey)));
        }
        line(t, DIVIDER);
    }

    private static void remark(StringBuilder t, String remark) {
        if (!remark.isEmpty()) {
            line(t, DIVIDER);
            line(t, "备注: " + remark);
        }
    }

    private static void line(StringBuilder t, String text) {
        t.append(text).append('\n');
    }

    private static String time(JsonObject o) {
        return State.str(o, "CreateTime").replace("T", " ");
    }

    private static String money(double v) {
        return String.format(Locale.CHINA, "%.2f", v);
    }

    /** A count without a needless ".0" (24, 2.5). */
    private static String count(double v) {
        return v == Math.rint(v) ? String.valueOf((long) v) : String.valueOf(v);
    }
}
