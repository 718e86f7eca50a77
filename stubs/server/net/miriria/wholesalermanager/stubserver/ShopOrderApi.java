package net.miriria.wholesalermanager.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.miriria.wholesalermanager.api.TMServerApi;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Shop orders (商城订单) and shop after-sales requests (售后订单) of the shop back office: list,
 * detail, audit, void, price change, stock-out, shipping, logistics edit, after-sales workflow.
 * <p>
 * "shopOrders": one record per order, keyed as ShopOrderInfoBean.DataBean.OrderBean (and the list
 * rows) read them; Shop_Id is the company of the accounts that see it. Nested: "OrderProduct"
 * (lines: ProductStyleId, Count, ProductPrice, TotalPrice, DeliveryCount, Warehouse_Id, names),
 * "LSOrderDeliverLogList" (stock-outs: IOOrderNum, IOProductList, LSCourierId), "Courier"
 * (shipments: courier company/number or delivery person) and "OrderOperaterecord" (log: Done,
 * NickName, CreateTime). ProcessId is the stage; OrderState is the list tab it falls under:
 * <pre>
 * ProcessId  stage     OrderState (tab)  actions offered
 *   1        待付款     1 待付款           GaiJia, ZuoFei
 *   2        待审核     3 待发货           ShenHe, GaiJia, ZuoFei
 *   6        待出库     3 待发货           ChuKu, ZuoFei
 *   4        待发货     3 待发货           FaHuo
 *   8        已发货     4 配送中           -
 *   9        已完成     8 已完成           -
 *  10        已作废     9 已取消           -
 *  11        已关闭    10 已关闭           -
 * </pre>
 * An action is refused unless the order's stage offers it. Stock-out takes the lines' counts from
 * products[].Styles[].Stock{"warehouseId"}; receiving returned goods puts them back. The warehouse
 * choice of the stock-out screen (GetFaHuoCangKu) is answered in OrderApi.
 * <p>
 * "shopAfterSales": one record per request, keyed as ShopReturnOrderInfoBean's LSReturnsale and
 * the list rows ("id" in lower case), with "LSReturnsaleProduct" and "LSOrderOperaterecord".
 * ReturnsaleState: 3 待审核 -> 5 待退货 (or 4 已拒绝) -> 6 待退款 -> 7 已退款 -> 8 已完成; 2 已取消.
 * The refunded money of an order is its OrderTotalReturnMoney.
 */
public class ShopOrderApi implements StubServer.Api {
    public static final String ORDERS = "shopOrders";
    public static final String AFTER_SALES = "shopAfterSales";

    /** ProcessId, stage name, OrderState (list tab), actions offered. */
    private static final Object[][] PROCESS = {
            {1, "待付款", 1, "GaiJia,ZuoFei"},
            {2, "待审核", 3, "ShenHe,GaiJia,ZuoFei"},
            {6, "待出库", 3, "ChuKu,ZuoFei"},
            {4, "待发货", 3, "FaHuo"},
            {8, "已发货", 4, ""},
            {9, "已完成", 8, ""},
            {10, "已作废", 9, ""},
            {11, "已关闭", 10, ""},
    };
    private static final String[][] ACTIONS = {
            {"ShenHe", "审核"}, {"GaiJia", "改价"}, {"ZuoFei", "作废"}, {"ChuKu", "出库"}, {"FaHuo", "发货"},
    };
    private static final String[][] TABS = {
            {"1", "待付款"}, {"3", "待发货"}, {"4", "配送中"}, {"8", "已完成"}, {"9", "已取消"}, {"10", "已关闭"},
    };
    private static final String[][] RETURN_STATES = {
            {"2", "已取消"}, {"3", "待审核"}, {"4", "已拒绝"}, {"5", "待退货"}, {"6", "待退款"}, {"7", "已退款"}, {"8", "已完成"},
    };
    /** After-sales moves the detail screen offers: from, to, log text. */
    private static final String[][] RETURN_MOVES = {
            {"3", "5", "审核通过"}, {"3", "4", "审核不通过"}, {"5", "6", "确认收到退货"}, {"6", "7", "退款"}, {"7", "8", "售后完成"},
    };

    private static final String[] NESTED = {"OrderProduct", "LSOrderDeliverLogList", "Courier", "OrderOperaterecord",
            "LSOrderReceipt", "LSReturnsaleProduct", "LSOrderOperaterecord"};

    @Override
    public void register(StubServer s) {
        State st = s.state;
        for (JsonObject o : st.rows(ORDERS)) {
            complete(st, o);
        }
        for (JsonObject a : st.rows(AFTER_SALES)) {
            completeReturn(st, a);
        }

        s.route(TMServerApi.getShopOrderFromList, r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject o : st.rows(ORDERS)) {
                refresh(st, o);
                if (mine(r, o) && matches(o, r)) {
                    rows.add(o);
                }
            }
            return page(r, rows, "Id");
        });

        s.route(TMServerApi.getShopOrderInfo, r -> {
            JsonObject o = order(st, r);
            if (o == null) {
                return StubServer.error("订单不存在");
            }
            refresh(st, o);
            return StubServer.ok(detail(o));
        });

        s.route(TMServerApi.shopOrderCancel1, r -> {
            JsonObject o = order(st, r);
            String refused = refused(o, "ShenHe");
            if (refused != null) {
                return StubServer.error(refused);
            }
            o.addProperty("ProcessId", 6);
            log(o, r, "审核订单");
            return done(st, o, "订单审核成功");
        });

        s.route(TMServerApi.shopOrderCancel, r -> {
            JsonObject o = order(st, r);
            String refused = refused(o, "ZuoFei");
            if (refused != null) {
                return StubServer.error(refused);
            }
            o.addProperty("ProcessId", 10);
            log(o, r, "作废订单");
            return done(st, o, "订单作废成功");
        });

        s.route(TMServerApi.getlsChangeOrderPrice, r -> {
            JsonObject o = order(st, r);
            String refused = refused(o, "GaiJia");
            if (refused != null) {
                return StubServer.error(refused);
            }
            String products = r.str("ProductStr").trim();
            if (products.isEmpty()) {
                return StubServer.error("没有要修改价格的商品");
            }
            Map<JsonObject, Double> prices = new LinkedHashMap<>();
            for (String part : products.split("\\|")) {
                if (part.trim().isEmpty()) {
                    continue;
                }
                String[] kv = part.split(",");
                JsonObject line = kv.length == 2 ? byId(o.getAsJsonArray("OrderProduct"), kv[0]) : null;
                if (line == null) {
                    return StubServer.error("订单中没有该商品：" + kv[0]);
                }
                double total;
                try {
                    total = Double.parseDouble(kv[1].trim());
                } catch (NumberFormatException e) {
                    return StubServer.error("商品金额格式不正确：" + kv[1]);
                }
                if (total < 0) {
                    return StubServer.error("商品金额不能小于0");
                }
                prices.put(line, total);
            }
            double before = State.num(o, "OrderTotalPrice");
            for (Map.Entry<JsonObject, Double> e : prices.entrySet()) {
                JsonObject line = e.getKey();
                double count = State.num(line, "Count");
                double unit = count == 0 ? 0 : State.round(e.getValue() / count);
                line.addProperty("TotalPrice", State.round(e.getValue()));
                line.addProperty("ProductPrice", unit);
                line.addProperty("NowProductPrice", unit);
            }
            refresh(st, o);
            log(o, r, String.format("订单改价：￥%.2f → ￥%.2f", before, State.num(o, "OrderTotalPrice")));
            return done(st, o, "改价成功");
        });

        s.route(TMServerApi.GetLSOrderProductListByWarehouseId, r -> {
            JsonObject o = order(st, r);
            if (o == null) {
                return StubServer.error("订单不存在");
            }
            JsonObject warehouse = r.num("WarehouseId", 0) > 0
                    ? st.find("warehouses", "Id", r.num("WarehouseId", 0)) : defaultWarehouse(st, o);
            if (warehouse == null) {
                return StubServer.error("仓库不存在");
            }
            String wid = State.str(warehouse, "Id");
            JsonArray lines = new JsonArray();
            for (JsonObject line : rows(o, "OrderProduct")) {
                JsonObject l = new JsonObject();
                for (String k : new String[]{"ProductImage", "ProductName", "ProductStyleName", "BarCode", "Unit", "Count", "DeliveryCount"}) {
                    l.add(k, line.get(k));
                }
                l.addProperty("StockNum", number(stock(st, line, wid)));
                lines.add(l);
            }
            JsonObject w = new JsonObject();
            w.add("Id", warehouse.get("Id"));
            w.add("Name", warehouse.get("Name"));
            JsonObject data = new JsonObject();
            data.add("Warehouse", w);
            data.add("OrderProduct", lines);
            data.add("LSOrderDeliverLogListvm", o.get("LSOrderDeliverLogList").deepCopy());
            return StubServer.ok(data);
        });

        s.route(TMServerApi.shopOrderOut, r -> {
            JsonObject o = order(st, r);
            String refused = refused(o, "ChuKu");
            if (refused != null) {
                return StubServer.error(refused);
            }
            JsonObject warehouse = st.find("warehouses", "Id", text(r, "Warehouse_Id"));
            if (warehouse == null) {
                return StubServer.error("请选择出库仓库");
            }
            String wid = State.str(warehouse, "Id");
            for (JsonObject line : rows(o, "OrderProduct")) {
                double need = State.num(line, "Count") - State.num(line, "DeliveryCount");
                double have = stock(st, line, wid);
                if (need > have) {
                    return StubServer.error(String.format("库存不足：%s %s，%s库存 %s", State.str(line, "ProductName"),
                            State.str(line, "ProductStyleName"), State.str(warehouse, "Name"), number(have)));
                }
            }
            int logId = nextNested(st, "LSOrderDeliverLogList");
            String ioNumber = String.format("LSCK%08d", logId);
            JsonArray io = new JsonArray();
            for (JsonObject line : rows(o, "OrderProduct")) {
                double need = State.num(line, "Count") - State.num(line, "DeliveryCount");
                JsonObject stock = style(st, line).getAsJsonObject("Stock");
                stock.addProperty(wid, number(State.num(stock, wid) - need));
                line.addProperty("DeliveryCount", number(State.num(line, "Count")));
                line.addProperty("Warehouse_Id", warehouse.get("Id").getAsInt());
                JsonObject item = new JsonObject();
                item.add("ProductStyleId", line.get("ProductStyleId"));
                item.addProperty("Num", number(need));
                item.addProperty("Warehouse_Id", warehouse.get("Id").getAsInt());
                io.add(item);
            }
            JsonObject entry = new JsonObject();
            entry.addProperty("Id", logId);
            entry.addProperty("IOOrderNum", ioNumber);
            entry.addProperty("LSCourierId", 0);
            entry.addProperty("CreateTime", State.now());
            entry.add("IOProductList", io);
            o.getAsJsonArray("LSOrderDeliverLogList").add(entry);
            o.addProperty("ProcessId", 4);
            complete(st, o);
            log(o, r, "出库：" + State.str(warehouse, "Name") + "，出库单 " + ioNumber);
            return done(st, o, "出库成功");
        });

        s.route(TMServerApi.lsorderfahuo, r -> {
            if (text(r, "OrderNumber").isEmpty()) {
                return StubServer.error("订单号不能为空");
            }
            JsonObject o = order(st, r);
            String refused = refused(o, "FaHuo");
            if (refused != null) {
                return StubServer.error(refused);
            }
            String company = text(r, "CourierCompany").trim();
            String invalid = courierInvalid(company, text(r, "CourierNumber").trim(), text(r, "CourierRealName").trim());
            if (invalid != null) {
                return StubServer.error(invalid);
            }
            double price;
            try {
                price = text(r, "CourierPrice").trim().isEmpty() ? 0 : Double.parseDouble(text(r, "CourierPrice").trim());
            } catch (NumberFormatException e) {
                return StubServer.error("运费格式不正确");
            }
            JsonObject courier = new JsonObject();
            courier.addProperty("Id", nextNested(st, "Courier"));
            courier.addProperty("IsCourier", company.isEmpty() ? 0 : 1);
            courier.addProperty("CourierCompanyId", "");
            courier.addProperty("CourierCompany", company);
            courier.addProperty("CourierNumber", text(r, "CourierNumber").trim());
            // The beans read the courier's price as a whole number.
            courier.addProperty("CourierPrice", Math.round(price));
            courier.addProperty("CourierRealName", text(r, "CourierRealName").trim());
            courier.addProperty("CourierMobile", text(r, "CourierMobile").trim());
            courier.addProperty("Remark", text(r, "Remark"));
            courier.addProperty("CourierTime", text(r, "CourierTime"));
            courier.addProperty("CreateTime", State.now());
            List<JsonObject> logs = rows(o, "LSOrderDeliverLogList");
            if (!logs.isEmpty()) {
                JsonObject last = logs.get(logs.size() - 1);
                last.add("LSCourierId", courier.get("Id"));
                courier.add("FHNumber", last.get("IOOrderNum"));
            }
            o.getAsJsonArray("Courier").add(courier);
            o.addProperty("ProcessId", 8);
            o.addProperty("DeliveryDate", text(r, "CourierTime"));
            complete(st, o);
            log(o, r, "发货：" + describe(courier));
            return done(st, o, "发货成功");
        });

        s.route(TMServerApi.LSOrderCourierEdit, r -> {
            JsonObject courier = null;
            JsonObject owner = null;
            for (JsonObject o : st.rows(ORDERS)) {
                JsonObject c = mine(r, o) ? byId(o.getAsJsonArray("Courier"), r.str("id")) : null;
                if (c != null) {
                    courier = c;
                    owner = o;
                }
            }
            if (courier == null) {
                return courierAnswer(true, "物流信息不存在");
            }
            String company = r.str("CourierCompany").trim();
            String invalid = courierInvalid(company, r.str("CourierNumber").trim(), r.str("CourierRealName").trim());
            if (invalid != null) {
                return courierAnswer(true, invalid);
            }
            courier.addProperty("IsCourier", company.isEmpty() ? 0 : 1);
            courier.addProperty("CourierCompany", company);
            courier.addProperty("CourierNumber", r.str("CourierNumber").trim());
            courier.addProperty("CourierRealName", r.str("CourierRealName").trim());
            courier.addProperty("CourierMobile", r.str("CourierMobile").trim());
            courier.addProperty("Remark", r.str("Remark"));
            log(owner, r, "修改物流：" + describe(courier));
            return courierAnswer(false, "物流信息修改成功");
        });

        s.route(TMServerApi.getShopOrderReturnList, r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject a : st.rows(AFTER_SALES)) {
                completeReturn(st, a);
                if (mine(r, a) && matchesReturn(a, r)) {
                    rows.add(a);
                }
            }
            return page(r, rows, "id");
        });

        s.route(TMServerApi.getShopReturnOrderInfo, r -> {
            JsonObject a = afterSale(st, r, "id");
            if (a == null) {
                return StubServer.error("售后单不存在");
            }
            completeReturn(st, a);
            JsonObject data = new JsonObject();
            data.add("LSReturnsale", flat(a));
            data.add("PFDeliverAddressVM", returnAddress(st, a));
            data.add("LSReturnsaleProduct", a.get("LSReturnsaleProduct").deepCopy());
            data.add("LSOrderOperaterecord", a.get("LSOrderOperaterecord").deepCopy());
            return StubServer.ok(data);
        });

        s.route(TMServerApi.ResturnsaleCheckState, r -> {
            JsonObject a = afterSale(st, r, "LSReturnsale_Id");
            if (a == null) {
                return StubServer.error("售后单不存在");
            }
            String from = State.str(a, "ReturnsaleState");
            String to = r.str("ReturnsaleState").trim();
            String done = null;
            for (String[] m : RETURN_MOVES) {
                if (m[0].equals(from) && m[1].equals(to)) {
                    done = m[2];
                }
            }
            if (done == null) {
                return StubServer.error("售后单" + returnStateName(from) + "，不能改为" + returnStateName(to));
            }
            JsonObject o = st.find(ORDERS, "Id", State.str(a, "LSOrder_Id"));
            if (to.equals("6")) {
                a.addProperty("IsReturn", "1");
                restock(st, o, a);
            } else if (to.equals("7")) {
                double refund = r.has("ReturnMoneyG") ? r.dbl("ReturnMoneyG", 0) : State.num(a, "ReturnMoneyG");
                double refunded = o == null ? 0 : State.num(o, "OrderTotalReturnMoney");
                double paid = o == null ? State.num(a, "OrderPrice") : State.num(o, "OrderTotalPrice");
                if (refund <= 0) {
                    return StubServer.error("退款金额必须大于0");
                }
                if (refund + refunded > paid + 0.005) {
                    return StubServer.error(String.format("退款金额超过可退金额（￥%.2f）", paid - refunded));
                }
                a.addProperty("ReturnMoneyG", State.round(refund));
                a.addProperty("IsRPrice", "1");
                a.addProperty("RPriceTime", State.now());
                a.addProperty("ReturnMoneyNumber", String.format("LSTK%08d", a.get("id").getAsInt()));
                a.addProperty("ReturnMoneyRemark", r.str("returnmoenyremake"));
                if (o != null) {
                    o.addProperty("OrderTotalReturnMoney", State.round(refunded + refund));
                    o.addProperty("IsReturn", 1);
                }
                done = String.format("退款 ￥%.2f", refund) + (r.has("returnmoenyremake") ? "，" + r.str("returnmoenyremake") : "");
            }
            a.addProperty("ReturnsaleState", to);
            completeReturn(st, a);
            JsonObject entry = logEntry(r, done);
            entry.add("LSReturnsale_Id", a.get("id"));
            entry.add("LSOrder_Id", a.get("LSOrder_Id"));
            entry.add("OrderNumber", a.get("OrderNumber"));
            entry.addProperty("OrderType", "售后");
            a.getAsJsonArray("LSOrderOperaterecord").add(entry);
            return StubServer.message(StubServer.ok(null), "操作成功");
        });

        // The money already refunded on the request's order, shown as the message.
        s.route(TMServerApi.GetHaveReturnsaleMoney, r -> {
            JsonObject a = afterSale(st, r, "id");
            if (a == null) {
                return StubServer.error("售后单不存在");
            }
            JsonObject o = st.find(ORDERS, "Id", State.str(a, "LSOrder_Id"));
            return StubServer.message(StubServer.ok(null), String.format("￥%.2f", o == null ? 0 : State.num(o, "OrderTotalReturnMoney")));
        });
    }

    // ---------------------------------------------------------------- orders

    /** Whether the record belongs to the company of the logged-in account. */
    private static boolean mine(Req r, JsonObject record) {
        return State.str(record, "Shop_Id").equals(State.str(r.account, "CompanyId"));
    }

    /** The account's order named by "id", or by the order number (query, form or JSON body). */
    private static JsonObject order(State st, Req r) {
        JsonObject o = r.num("id", 0) > 0 ? st.find(ORDERS, "Id", r.num("id", 0)) : null;
        String number = text(r, "OrderNumber").trim();
        if (o == null && !number.isEmpty()) {
            o = st.find(ORDERS, "OrderNumber", number);
        }
        return o != null && mine(r, o) ? o : null;
    }

    /** A field of the JSON body, else of the query or form. */
    private static String text(Req r, String key) {
        JsonObject body = r.body();
        return body.has(key) && !body.get(key).isJsonNull() ? State.str(body, key) : r.str(key);
    }

    /** Newest first, one page of {total, rows}, rows without their nested lists. */
    private static JsonObject page(Req r, List<JsonObject> rows, String idKey) {
        rows.sort((a, b) -> {
            int c = State.str(b, "CreateTime").compareTo(State.str(a, "CreateTime"));
            return c != 0 ? c : Double.compare(State.num(b, idKey), State.num(a, idKey));
        });
        JsonArray page = new JsonArray();
        for (JsonObject o : State.page(rows, r.num("pageindex", 1), r.num("pagesize", 10))) {
            page.add(flat(o));
        }
        JsonObject data = new JsonObject();
        data.addProperty("total", rows.size());
        data.add("rows", page);
        return StubServer.ok(data);
    }

    /** Why the action is refused for the order, or null when its stage offers the action. */
    private static String refused(JsonObject o, String action) {
        if (o == null) {
            return "订单不存在";
        }
        Object[] p = process(o);
        if (("," + p[3] + ",").contains("," + action + ",")) {
            return null;
        }
        return "订单" + p[1] + "，不能" + actionName(action);
    }

    private static Object[] process(JsonObject o) {
        int id = (int) State.num(o, "ProcessId");
        for (Object[] p : PROCESS) {
            if ((int) p[0] == id) {
                return p;
            }
        }
        return PROCESS[0];
    }

    private static String actionName(String code) {
        for (String[] a : ACTIONS) {
            if (a[0].equals(code)) {
                return a[1];
            }
        }
        return code;
    }

    /** Brings the totals and texts up to date and answers with the message. */
    private static JsonObject done(State st, JsonObject o, String message) {
        refresh(st, o);
        return StubServer.message(StubServer.ok(null), message);
    }

    private static boolean any(String v) {
        return v.trim().isEmpty() || v.trim().equals("-1");
    }

    private static boolean contains(JsonObject o, String key, String part) {
        return part.trim().isEmpty() || State.str(o, key).contains(part.trim());
    }

    private static boolean is(JsonObject o, String key, String value) {
        return any(value) || State.num(o, key) == Double.parseDouble(value.trim());
    }

    /** The list filters: tab, dates, pay type and state, invoice, order state, search fields. */
    private static boolean matches(JsonObject o, Req r) {
        try {
            if (!is(o, "OrderState", r.str("tag")) || !is(o, "OrderState", r.str("selectOrderState"))
                    || !is(o, "PayTypeFlag", r.str("PayTypeFlag")) || !is(o, "PayState", r.str("selectPayState"))
                    || !is(o, "IsInvoice", r.str("IsInvoice"))) {
                return false;
            }
        } catch (NumberFormatException e) {
            return false;
        }
        if (!State.inRange(State.str(o, "CreateTime"), r.str("startdate"), r.str("enddate"))) {
            return false;
        }
        if (!contains(o, "OrderNumber", r.str("OrderNumber")) || !contains(o, "ShTel", r.str("ShTel"))
                || !contains(o, "ShPeopleName", r.str("ShPeopleName")) || !contains(o, "MemberTel", r.str("MemberTel"))) {
            return false;
        }
        if (r.has("OrderTotalPrice")) {
            try {
                if (Math.abs(State.num(o, "OrderTotalPrice") - Double.parseDouble(r.str("OrderTotalPrice").trim())) > 0.005) {
                    return false;
                }
            } catch (NumberFormatException e) {
                return false;
            }
        }
        if (r.has("OrderName")) {
            for (JsonObject line : rows(o, "OrderProduct")) {
                if (contains(line, "ProductName", r.str("OrderName"))) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /** The record without its nested lists (a list row, the Order block of the detail). */
    private static JsonObject flat(JsonObject o) {
        JsonObject copy = o.deepCopy();
        for (String k : NESTED) {
            copy.remove(k);
        }
        return copy;
    }

    private static JsonObject detail(JsonObject o) {
        Object[] p = process(o);
        JsonObject process = new JsonObject();
        process.addProperty("ProcessId", (int) p[0]);
        process.addProperty("ProcessName", (String) p[1]);
        JsonArray operations = new JsonArray();
        for (int i = 0; i < ACTIONS.length; i++) {
            if (("," + p[3] + ",").contains("," + ACTIONS[i][0] + ",")) {
                JsonObject op = new JsonObject();
                op.addProperty("OperateType", i + 1);
                op.addProperty("OperateCode", ACTIONS[i][0]);
                op.addProperty("OperateText", ACTIONS[i][1]);
                operations.add(op);
            }
        }
        process.add("OperateList", operations);

        JsonArray logs = new JsonArray();
        for (JsonObject log : rows(o, "LSOrderDeliverLogList")) {
            JsonObject l = log.deepCopy();
            JsonObject courier = byId(o.getAsJsonArray("Courier"), State.str(log, "LSCourierId"));
            l.add("LSCourier", courier == null ? null : courier.deepCopy());
            logs.add(l);
        }
        JsonObject data = new JsonObject();
        data.add("LS_LSOrederProcess", process);
        data.add("Order", flat(o));
        data.add("OrderProduct", o.get("OrderProduct").deepCopy());
        data.add("LSOrderReceipt", o.has("LSOrderReceipt") ? o.get("LSOrderReceipt").deepCopy() : new JsonArray());
        data.add("LSOrderDeliverLogList", logs);
        data.add("OrderDiscount", new JsonArray());
        data.add("OrderDiscountProduct", new JsonArray());
        data.add("OrderFaPiaoVM", new JsonArray());
        data.add("OrderInvoiceVM", new JsonArray());
        data.add("OrderOperaterecord", o.get("OrderOperaterecord").deepCopy());
        data.add("Courier", o.get("Courier").deepCopy());
        return data;
    }

    /**
     * Fills in what the beans read from the lean seed record: line names, images and totals from
     * the products, the stock-out lines and couriers keyed to the order, and the totals and state
     * texts (refresh). Run at start and after each change of the nested lists; refresh (and
     * completeReturn) run again before each answer, so records that other areas change (a
     * payment, a state) answer with matching texts and totals.
     */
    static void complete(State st, JsonObject o) {
        for (String k : new String[]{"OrderProduct", "LSOrderDeliverLogList", "Courier", "OrderOperaterecord"}) {
            if (!o.has(k) || !o.get(k).isJsonArray()) {
                o.add(k, new JsonArray());
            }
        }
        JsonObject company = st.find("companies", "Id", State.str(o, "Shop_Id"));
        o.addProperty("ShopName", company == null ? "" : State.str(company, "Name"));
        int i = 0;
        for (JsonObject line : rows(o, "OrderProduct")) {
            i++;
            if (!line.has("Id")) {
                line.addProperty("Id", o.get("Id").getAsInt() * 100 + i);
            }
            keyTo(o, line);
            describeStyle(st, line, "Unit", "ProductImage");
            line.add("ShowProductImage", line.get("ProductImage"));
            if (!line.has("TotalPrice")) {
                line.addProperty("TotalPrice", State.round(State.num(line, "Count") * State.num(line, "ProductPrice")));
            }
            if (!line.has("NowProductPrice")) {
                line.add("NowProductPrice", line.get("ProductPrice"));
            }
            if (!line.has("DeliveryCount")) {
                line.addProperty("DeliveryCount", 0);
            }
            if (!line.has("Warehouse_Id")) {
                line.addProperty("Warehouse_Id", 0);
            }
            line.addProperty("RemainingCount", number(State.num(line, "Count") - State.num(line, "DeliveryCount")));
            if (!line.has("CreateTime")) {
                line.add("CreateTime", o.get("CreateTime"));
            }
        }
        for (JsonObject log : rows(o, "LSOrderDeliverLogList")) {
            log.add("IOOrderId", log.get("Id"));
            log.add("OrderId", o.get("Id"));
            log.add("OrderNum", o.get("OrderNumber"));
            log.addProperty("Status", 1);
            log.addProperty("DBState", 0);
            int k = 0;
            for (JsonObject item : rows(log, "IOProductList")) {
                k++;
                if (!item.has("Id")) {
                    item.addProperty("Id", log.get("Id").getAsInt() * 100 + k);
                }
                item.add("IOOrder_Id", log.get("Id"));
                item.add("OrderNumber", o.get("OrderNumber"));
                item.add("CreateTime", log.get("CreateTime"));
                describeStyle(st, item, "ProductUnit", "Image");
                item.add("ShowNum", item.get("Num"));
                item.addProperty("IOType", 2);
                JsonObject w = st.find("warehouses", "Id", State.str(item, "Warehouse_Id"));
                item.addProperty("WarehouseName", w == null ? "" : State.str(w, "Name"));
            }
        }
        for (JsonObject c : rows(o, "Courier")) {
            keyTo(o, c);
            for (String k : new String[]{"CourierType", "User_Id", "ShProvince", "ShCity", "ShCounty", "ShAddress", "ShPeopleName", "ShTel"}) {
                c.add(k, o.get(k));
            }
            c.addProperty("DBState", 0);
        }
        refresh(st, o);
    }

    private static void keyTo(JsonObject o, JsonObject child) {
        child.add("LSOrder_Id", o.get("Id"));
        child.add("OrderNumber", o.get("OrderNumber"));
        child.add("OrderMNumber", o.get("OrderMNumber"));
        child.add("Shop_Id", o.get("Shop_Id"));
    }

    /** Product and style names, bar code, unit and image of a line with ProductStyleId. */
    private static void describeStyle(State st, JsonObject line, String unitKey, String imageKey) {
        for (JsonObject p : st.rows("products")) {
            for (JsonElement e : p.getAsJsonArray("Styles")) {
                JsonObject s = e.getAsJsonObject();
                if (State.str(s, "Id").equals(State.str(line, "ProductStyleId"))) {
                    line.addProperty("ProductId", State.str(p, "Id"));
                    line.add("PFProductId", p.get("Id"));
                    line.add("LSProductId", p.get("Id"));
                    line.add("ProductName", p.get("Name"));
                    line.add("ProductStyleName", s.get("Name"));
                    line.add("BarCode", s.get("BarCode"));
                    line.add("WaresNo", p.get("WaresNo"));
                    line.add(unitKey, p.get("Unit"));
                    line.add(imageKey, p.get("Image"));
                }
            }
        }
    }

    /** Totals and the texts of the state, pay type, pay state and stock-out state. */
    static void refresh(State st, JsonObject o) {
        double products = 0;
        double count = 0;
        List<JsonObject> lines = rows(o, "OrderProduct");
        boolean out = false;
        for (JsonObject line : lines) {
            products += State.num(line, "TotalPrice");
            count += State.num(line, "Count");
            out |= State.num(line, "DeliveryCount") > 0;
        }
        double total = State.round(products + State.num(o, "CourierPrice") - State.num(o, "YhMoney"));
        o.addProperty("ProductTotalPrice", State.round(products));
        o.addProperty("OrderTotalPrice", total);
        o.addProperty("OrderPrice", total);
        if (!o.has("OriginalOrderPrice")) {
            o.addProperty("OriginalOrderPrice", total);
        }
        o.addProperty("ChangePrice", State.round(total - State.num(o, "OriginalOrderPrice")));
        o.addProperty("OrderTotalProductCount", number(count));
        o.addProperty("ProductCount", number(count));
        o.addProperty("OrderName", lines.isEmpty() ? "" : State.str(lines.get(0), "ProductName"));
        Object[] p = process(o);
        o.addProperty("OrderState", (int) p[2]);
        o.addProperty("OrderStateStr", (String) p[1]);
        for (String[] tab : TABS) {
            if (tab[0].equals(String.valueOf(p[2]))) {
                o.addProperty("UserOrderStateStr", tab[1]);
            }
        }
        boolean cod = State.num(o, "PayTypeFlag") == 2;
        o.addProperty("PayType", cod ? "货到付款" : "在线支付");
        o.addProperty("PayTypeFlagStr", cod ? "货到付款" : "在线支付");
        o.addProperty("PayStateStr", State.num(o, "PayState") == 1 ? "已支付" : "未支付");
        o.addProperty("DSStateStr", o.getAsJsonArray("Courier").size() > 0 ? "已发货" : out ? "已出库" : "未出库");
        for (String k : new String[]{"IsInvoice", "InvoicePrice", "PointMoney", "ZCouponMoney", "OrderTotalReturnMoney", "IsReturn"}) {
            if (!o.has(k)) {
                o.addProperty(k, 0);
            }
        }
    }

    /** The warehouse of the order's stock-out, else the first warehouse. */
    private static JsonObject defaultWarehouse(State st, JsonObject o) {
        for (JsonObject line : rows(o, "OrderProduct")) {
            if (State.num(line, "Warehouse_Id") > 0) {
                return st.find("warehouses", "Id", State.str(line, "Warehouse_Id"));
            }
        }
        List<JsonObject> all = st.rows("warehouses");
        return all.isEmpty() ? null : all.get(0);
    }

    /** The product style of a line (products[].Styles[] with the line's ProductStyleId). */
    private static JsonObject style(State st, JsonObject line) {
        JsonObject[] ps = StockApi.style(st, State.str(line, "ProductStyleId"));
        return ps == null ? null : ps[1];
    }

    private static double stock(State st, JsonObject line, String warehouseId) {
        JsonObject s = style(st, line);
        return s == null || !s.has("Stock") ? 0 : State.num(s.getAsJsonObject("Stock"), warehouseId);
    }

    private static String courierInvalid(String company, String number, String person) {
        if (!company.isEmpty() && number.isEmpty()) {
            return "请填写物流单号";
        }
        if (company.isEmpty() && person.isEmpty()) {
            return "请填写物流公司和单号，或配送员";
        }
        return null;
    }

    private static String describe(JsonObject courier) {
        return State.num(courier, "IsCourier") == 1
                ? State.str(courier, "CourierCompany") + " " + State.str(courier, "CourierNumber")
                : "配送员 " + State.str(courier, "CourierRealName") + " " + State.str(courier, "CourierMobile");
    }

    /** The answer of the logistics edit (ZuoFeiBean: Message, Data.Msg). */
    private static JsonObject courierAnswer(boolean error, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("IsError", error);
        answer.addProperty("Message", message);
        JsonObject data = new JsonObject();
        data.addProperty("Msg", message);
        answer.add("Data", error ? null : data);
        return answer;
    }

    private static JsonObject logEntry(Req r, String done) {
        JsonObject entry = new JsonObject();
        entry.addProperty("Done", done);
        entry.addProperty("NickName", State.str(r.account, "RealName"));
        entry.addProperty("UserName", State.str(r.account, "UserName"));
        entry.add("User_Id", r.account.get("Id"));
        entry.addProperty("CreateTime", State.now());
        return entry;
    }

    private static void log(JsonObject o, Req r, String done) {
        o.getAsJsonArray("OrderOperaterecord").add(logEntry(r, done));
    }

    // ---------------------------------------------------------------- after-sales

    private static JsonObject afterSale(State st, Req r, String key) {
        JsonObject a = st.find(AFTER_SALES, "id", r.num(key, 0));
        return a != null && mine(r, a) ? a : null;
    }

    private static boolean matchesReturn(JsonObject a, Req r) {
        for (String[] f : new String[][]{{"returnsalestate", "ReturnsaleState"}, {"IsReturn", "IsReturn"}, {"IsRPrice", "IsRPrice"}}) {
            if (!any(r.str(f[0])) && !State.str(a, f[1]).equals(r.str(f[0]).trim())) {
                return false;
            }
        }
        if (!State.inRange(State.str(a, "CreateTime"), r.str("startdate"), r.str("enddate"))) {
            return false;
        }
        // The applicant (申请人) is searched under "Mobile": by user name or phone.
        String applicant = r.str("Mobile").trim();
        return contains(a, "ReturnNumber", r.str("ReturnNumber")) && contains(a, "OrderNumber", r.str("OrderNumber"))
                && (applicant.isEmpty() || State.str(a, "UserName").contains(applicant) || State.str(a, "Mobile").contains(applicant));
    }

    /** Order numbers, amounts and state texts of a request, names and amounts of its lines. */
    static void completeReturn(State st, JsonObject a) {
        for (String k : new String[]{"LSReturnsaleProduct", "LSOrderOperaterecord"}) {
            if (!a.has(k) || !a.get(k).isJsonArray()) {
                a.add(k, new JsonArray());
            }
        }
        JsonObject o = st.find(ORDERS, "Id", State.str(a, "LSOrder_Id"));
        if (o != null) {
            for (String k : new String[]{"OrderNumber", "OrderMNumber", "ShopName", "PayType", "PayTypeFlag"}) {
                a.add(k, o.get(k));
            }
            a.add("OrderPrice", o.get("OrderTotalPrice"));
        }
        for (String k : new String[]{"IsReturn", "IsRPrice"}) {
            if (!a.has(k)) {
                a.addProperty(k, "0");
            }
        }
        for (String k : new String[]{"ImgList", "RPriceTime", "ReturnMoneyNumber", "Remark", "CourierCompany", "CourierNumber"}) {
            if (!a.has(k)) {
                a.addProperty(k, "");
            }
        }
        a.addProperty("ReturnsaleStateStr", returnStateName(State.str(a, "ReturnsaleState")));
        int i = 0;
        for (JsonObject line : rows(a, "LSReturnsaleProduct")) {
            i++;
            if (!line.has("id")) {
                line.addProperty("id", a.get("id").getAsInt() * 100 + i);
            }
            line.add("LSReturnsale_Id", a.get("id"));
            line.add("ReturnNumber", a.get("ReturnNumber"));
            line.add("LSOrder_Id", a.get("LSOrder_Id"));
            line.add("OrderNumber", a.get("OrderNumber"));
            line.add("Shop_Id", a.get("Shop_Id"));
            describeStyle(st, line, "Unit", "ProductImage");
            line.add("ProductId", line.get("LSProductId"));
            line.add("ShowProductImage", line.get("ProductImage"));
            line.addProperty("ProductReturnMoney", State.round(State.num(line, "Count") * State.num(line, "ProductSalePrice")));
        }
    }

    private static String returnStateName(String state) {
        for (String[] s : RETURN_STATES) {
            if (s[0].equals(state)) {
                return s[1];
            }
        }
        return state;
    }

    /** The returned goods go back into the warehouse they were shipped from. */
    private static void restock(State st, JsonObject o, JsonObject a) {
        for (JsonObject line : rows(a, "LSReturnsaleProduct")) {
            JsonObject shipped = null;
            for (JsonObject l : o == null ? new ArrayList<JsonObject>() : rows(o, "OrderProduct")) {
                if (State.str(l, "ProductStyleId").equals(State.str(line, "ProductStyleId")) && State.num(l, "Warehouse_Id") > 0) {
                    shipped = l;
                }
            }
            JsonObject style = style(st, line);
            if (shipped != null && style != null) {
                String wid = State.str(shipped, "Warehouse_Id");
                JsonObject stock = style.getAsJsonObject("Stock");
                stock.addProperty(wid, number(State.num(stock, wid) + State.num(line, "Count")));
            }
        }
    }

    /** Where the buyer sends the goods back: the shop's company address. */
    private static JsonObject returnAddress(State st, JsonObject a) {
        JsonObject company = st.find("companies", "Id", State.str(a, "Shop_Id"));
        if (company == null) {
            return null;
        }
        JsonObject address = new JsonObject();
        address.add("Id", company.get("Id"));
        address.add("CompanyId", company.get("Id"));
        address.add("Name", company.get("Name"));
        address.add("Phone", company.get("Tel"));
        address.add("Address", company.get("Address"));
        address.add("ShengShiQu", company.get("Address"));
        return address;
    }

    // ---------------------------------------------------------------- helpers

    private static List<JsonObject> rows(JsonObject o, String key) {
        return State.rows(o.has(key) && o.get(key).isJsonArray() ? o.getAsJsonArray(key) : null);
    }

    private static JsonObject byId(JsonArray array, String id) {
        if (array != null) {
            for (JsonElement e : array) {
                if (State.str(e.getAsJsonObject(), "Id").equals(id.trim())) {
                    return e.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /** One more than the largest Id of that nested list over every shop order. */
    private static int nextNested(State st, String key) {
        int max = 0;
        for (JsonObject o : st.rows(ORDERS)) {
            for (JsonObject c : rows(o, key)) {
                max = Math.max(max, (int) State.num(c, "Id"));
            }
        }
        return max + 1;
    }

    /** Whole numbers without ".0" (the beans read some counts as int). */
    private static Number number(double v) {
        return v == Math.rint(v) ? (Number) (long) v : (Number) State.round(v);
    }
}
