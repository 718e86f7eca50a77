/*
 * Registers the order, after-sales and return-note routes. It first restates every stored order
 * and after-sales record so that their derived fields exist. Each handler finds its record by the
 * account's CompanyId, checks the state and changes the JSON record in place. Order handlers then
 * log the step and call restate again. Orders move from audit 1→4 and stock-out 4→2, which takes
 * stock from the chosen warehouse's Stock map, then shipping 2→6. Returning is allowed only from 1
 * or 4. Lists are sorted newest first and then paged. Document numbers and inner ids are running
 * counters kept in the memo.
 */
package net.miriria.wholesalermanager.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import net.miriria.wholesalermanager.api.TMServerApi;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.ToIntFunction;

/**
 * Dealer orders (订货单), after-sales requests (售后单) and the return notes list (退货单); order
 * actions (audit, return, price change), stock-out, shipping, logistics edit and the operation logs.
 *
 * Table "orders": one record per order of a company ("CompanyId" = the account's), keyed as
 * OrderInfoBean.DataBean.OrderBean reads it (OrderMNumber = OrderNumber, UserCG_Id/UserCGName =
 * the customer, OrderState, PayTypeFlag, PayedPrice/UnPayPrice, CreateTime, ...) with the lists
 * "OrderProduct" (lines: Id, ProductId, PFProductS_Id = style id, Count, DeliveryCount,
 * ProductPrice), "OrderOperaterecord", "OrderDeliverLogList" (stock-outs, each with its courier
 * "PFCourier" and "IOProductList"), "OrderFaPiaoVM", "OrderInvoiceVM", "OrderDiscount",
 * "OrderDiscountProduct". A record needs only the facts (customer, state, pay type, paid amount,
 * freight, discount, lines with style, count and price); {@link #restate} fills the rest, so whoever
 * adds or changes an order calls it afterwards.
 *
 * OrderState: 1 待审核, 4 待出库 (audited), 2 待发货 (stocked out), 6 配送中 (shipped), 7 已完成,
 * 8 已取消 (returned). PayTypeFlag: 1 在线支付, 2 线下支付, 3 账期支付; PayTypeFlagDetail: 1 现金,
 * 2 银行转账, 3 微信, 4 支付宝. SupplierId > 0: placed by that salesperson on the customer's behalf.
 *
 * Table "afterSales": after-sales requests keyed as OrderReturnBean/ReturnOrderInfoBean read them
 * ("id", ReturnNumber, OrderMNumber, ReturnsaleState 1 待审核 / 3 已拒绝 / 6 已完成, "Products" lines,
 * "OrderOperaterecord"). Table "returnOrders": return notes keyed as THOrderList/GetTHOrderBean read
 * them ("company_Id", orderNum, caigouUser_Name, status, ProductList, ...).
 */
public class OrderApi implements StubServer.Api {

    @Override
    public void register(StubServer s) {
        State st = s.state;
        for (JsonObject o : st.rows("orders")) {
            restate(st, o);
        }
        for (JsonObject a : st.rows("afterSales")) {
            restateAfterSale(st, a);
        }

        s.route(TMServerApi.getOrderFromList, r -> {
            List<JsonObject> list = st.where("orders", o -> mine(r.account, o) && matches(st, o, r));
            list.sort(Comparator.comparing((JsonObject o) -> State.str(o, "CreateTime")).reversed());
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject o : State.page(list, r.num("pageindex", 1), r.num("pagesize", 10))) {
                rows.add(head(o));
            }
            return StubServer.ok(table(list.size(), rows));
        });

        s.route(TMServerApi.getOrderInfo, r -> {
            JsonObject o = order(st, r.account, r.str("ordermnumber"));
            return o == null ? StubServer.error("订单不存在") : StubServer.ok(detail(st, r.account, o));
        });

        s.route(TMServerApi.dealerOrderAudit, r -> {
            JsonObject o = order(st, r.account, r.str("ordermnumber"));
            if (o == null) {
                return StubServer.error("订单不存在");
            }
            if (state(o) != 1) {
                return StubServer.error("订单当前状态为" + State.str(o, "OrderStateStr") + "，不能审核");
            }
            o.addProperty("OrderState", 4);
            log(st, o, r.account, "审核订单");
            restate(st, o);
            return StubServer.ok(null);
        });

        s.route(TMServerApi.dealerOrderCancel, r -> {
            JsonObject o = order(st, r.account, r.has("ordernumber") ? r.str("ordernumber") : r.str("id"));
            if (o == null) {
                return StubServer.error("订单不存在");
            }
            if (state(o) != 1 && state(o) != 4) {
                return StubServer.error("订单当前状态为" + State.str(o, "OrderStateStr") + "，不能退回");
            }
            o.addProperty("OrderState", r.num("orderstate", 8));
            log(st, o, r.account, "退回订单");
            restate(st, o);
            return StubServer.ok(null);
        });

        s.route(TMServerApi.getpfChangeOrderPrice, r -> {
            // The return order detail sends its own number here too (ReturnApi changes its prices).
            JsonObject ret = ReturnApi.returnOrder(st, r.account, r.str("OrderNumber"));
            if (ret != null) {
                return ReturnApi.changePrice(ret, r);
            }
            JsonObject o = order(st, r.account, r.has("OrderNumber") ? r.str("OrderNumber") : r.str("id"));
            if (o == null) {
                return StubServer.error("订单不存在");
            }
            if (state(o) != 1) {
                return StubServer.error("订单已审核，不能改价");
            }
            Map<JsonObject, Double> prices = new HashMap<>();
            for (String part : r.str("ProductStr").split("\\|")) {
                String[] kv = part.split(",");
                JsonObject line = kv.length == 2 ? find(o.getAsJsonArray("OrderProduct"), "Id", kv[0].trim()) : null;
                if (line == null) {
                    continue;
                }
                double total;
                try {
                    total = Double.parseDouble(kv[1].trim());
                } catch (NumberFormatException e) {
                    return StubServer.error("价格格式不正确");
                }
                if (total < 0) {
                    return StubServer.error("价格不能小于0");
                }
                prices.put(line, State.round(total / Math.max(State.num(line, "Count"), 1e-9)));
            }
            if (prices.isEmpty()) {
                return StubServer.error("没有要改价的商品");
            }
            double before = State.num(o, "OrderPrice");
            for (Map.Entry<JsonObject, Double> e : prices.entrySet()) {
                e.getKey().addProperty("ProductPrice", e.getValue());
            }
            o.addProperty("ChangePriceType", 1);
            restate(st, o);
            log(st, o, r.account, String.format("改价：应付 ￥%.2f → ￥%.2f", before, State.num(o, "OrderPrice")));
            return StubServer.ok(null);
        });

        s.route(TMServerApi.GetOrderProductListByWarehouseId, r -> {
            JsonObject o = order(st, r.account, r.str("OrderMNumber"));
            if (o == null) {
                return StubServer.error("订单不存在");
            }
            JsonObject w = r.num("WarehouseId", 0) > 0 ? st.find("warehouses", "Id", r.num("WarehouseId", 0)) : null;
            if (w == null && !State.str(o, "WarehouseName").isEmpty()) {
                w = st.find("warehouses", "Name", State.str(o, "WarehouseName"));  // stocked out: where it left from
            }
            if (w == null) {
                w = defaultWarehouse(st, o);
            }
            JsonObject warehouse = new JsonObject();
            warehouse.addProperty("Id", w.get("Id").getAsInt());
            warehouse.addProperty("CompanyId", 1);
            warehouse.addProperty("Name", State.str(w, "Name"));
            warehouse.addProperty("Number", "CK" + State.str(w, "Id"));
            JsonArray lines = new JsonArray();
            for (JsonObject line : lines(o)) {
                JsonObject l = line.deepCopy();
                double remaining = State.num(line, "Count") - State.num(line, "DeliveryCount");
                l.addProperty("ShowCount", remaining > 0 ? remaining : State.num(line, "DeliveryCount"));
                l.addProperty("StockNum", stock(st, line, State.str(w, "Id")));
                l.addProperty("UsableNum", stock(st, line, State.str(w, "Id")));
                l.addProperty("Warehouse_Id", w.get("Id").getAsInt());
                lines.add(l);
            }
            JsonObject data = new JsonObject();
            data.add("Warehouse", warehouse);
            data.add("OrderProduct", lines);
            return StubServer.ok(data);
        });

        s.route(TMServerApi.GetFaHuoCangKu, r -> {
            JsonArray list = new JsonArray();
            for (JsonObject w : st.rows("warehouses")) {
                JsonObject item = new JsonObject();
                item.addProperty("Text", State.str(w, "Name"));
                item.addProperty("Value", State.str(w, "Id"));
                item.addProperty("select", 0);
                list.add(item);
            }
            return list;
        });

        s.route(TMServerApi.SubmitProductIOOrderV2, r -> {
            JsonObject b = r.body();
            JsonObject o = order(st, r.account, State.str(b, "orderNumber"));
            if (o == null) {
                return StubServer.error("订单不存在");
            }
            if (state(o) != 4) {
                return StubServer.error("订单当前状态为" + State.str(o, "OrderStateStr") + "，不能出库");
            }
            JsonObject w = st.find("warehouses", "Id", State.str(b, "warehouseId"));
            if (w == null) {
                return StubServer.error("请选择出库仓库");
            }
            String wid = State.str(w, "Id");
            for (JsonObject line : lines(o)) {
                double remaining = State.num(line, "Count") - State.num(line, "DeliveryCount");
                if (remaining > stock(st, line, wid)) {
                    return StubServer.error(String.format("%s %s 库存不足（%s 仅有 %s）", State.str(line, "ProductName"),
                            State.str(line, "ProductStyleName"), State.str(w, "Name"), amount(stock(st, line, wid))));
                }
            }
            String ioNumber = nextNumber(st, "CK");
            int ioId = nextId(st, "ioOrderId");
            JsonArray products = new JsonArray();
            for (JsonObject line : lines(o)) {
                double remaining = State.num(line, "Count") - State.num(line, "DeliveryCount");
                if (remaining <= 0) {
                    continue;
                }
                JsonObject stockMap = style(st, line).getAsJsonObject("Stock");
                stockMap.addProperty(wid, State.round(State.num(stockMap, wid) - remaining));
                line.addProperty("DeliveryCount", State.num(line, "Count"));
                JsonObject p = new JsonObject();
                p.addProperty("Id", nextId(st, "ioProductId"));
                p.addProperty("IOOrder_Id", ioId);
                p.addProperty("ProductId", line.get("ProductId").getAsInt());
                p.addProperty("ProductName", State.str(line, "ProductName"));
                p.addProperty("ProductStyleId", line.get("PFProductS_Id").getAsInt());
                p.addProperty("ProductStyleName", State.str(line, "ProductStyleName"));
                p.addProperty("ProductUnit", State.str(line, "Unit"));
                p.addProperty("SKUCode", State.str(line, "BarCode"));
                p.addProperty("IOType", 0);
                p.addProperty("Num", remaining);
                p.addProperty("Warehouse_Id", w.get("Id").getAsInt());
                p.addProperty("WarehouseName", State.str(w, "Name"));
                p.addProperty("OrderNumber", ioNumber);
                p.addProperty("CreateTime", State.now());
                products.add(p);
            }
            JsonObject deliver = new JsonObject();
            deliver.addProperty("Id", ioId);
            deliver.addProperty("IOOrderId", ioId);
            deliver.addProperty("IOOrderNum", ioNumber);
            deliver.addProperty("OrderId", o.get("Id").getAsInt());
            deliver.addProperty("OrderNum", State.str(o, "OrderMNumber"));
            deliver.addProperty("PFCourierId", 0);
            deliver.addProperty("Status", 1);
            deliver.addProperty("CreateTime", State.now());
            deliver.addProperty("DBState", 0);
            deliver.add("PFCourier", JsonNull.INSTANCE);
            deliver.add("IOProductList", products);
            o.getAsJsonArray("OrderDeliverLogList").add(deliver);
            o.addProperty("WarehouseName", State.str(w, "Name"));
            o.addProperty("OrderState", 2);
            log(st, o, r.account, "出库：" + State.str(w, "Name") + "，出库单 " + ioNumber);
            restate(st, o);
            return StubServer.message(StubServer.ok(null), ioNumber);
        });

        s.route(TMServerApi.OrderSend, r -> {
            JsonObject b = r.body();
            JsonObject o = order(st, r.account, State.str(b, "OrderMNumber"));
            if (o == null) {
                return StubServer.error("订单不存在");
            }
            String ioNumber = State.str(b, "IOOrderNum");
            if (state(o) != 2 && !(state(o) == 4 && !ioNumber.isEmpty())) {
                return StubServer.error("订单当前状态为" + State.str(o, "OrderStateStr") + "，不能发货");
            }
            JsonObject deliver = find(o.getAsJsonArray("OrderDeliverLogList"), "IOOrderNum", ioNumber);
            if (deliver == null) {
                deliver = new JsonObject();
                int ioId = nextId(st, "ioOrderId");
                deliver.addProperty("Id", ioId);
                deliver.addProperty("IOOrderId", ioId);
                deliver.addProperty("IOOrderNum", ioNumber);
                deliver.addProperty("OrderId", o.get("Id").getAsInt());
                deliver.addProperty("OrderNum", State.str(o, "OrderMNumber"));
                deliver.addProperty("Status", 1);
                deliver.addProperty("CreateTime", State.now());
                deliver.add("IOProductList", new JsonArray());
                o.getAsJsonArray("OrderDeliverLogList").add(deliver);
            }
            JsonObject courier = new JsonObject();
            courier.addProperty("Id", nextId(st, "courierId"));
            courier.addProperty("IsCourier", 1);
            courier.addProperty("CourierCompany", State.str(b, "CourierCompany"));
            courier.addProperty("CourierNumber", State.str(b, "CourierNumber"));
            courier.addProperty("CourierTime", State.str(b, "CourierTime"));
            courier.addProperty("CourierPrice", State.num(b, "CourierPrice"));
            courier.addProperty("FHNumber", ioNumber);
            courier.addProperty("OrderNumber", State.str(b, "OrderNumber"));
            courier.addProperty("Remark", State.str(b, "remark"));
            courier.addProperty("CreateTime", State.now());
            deliver.add("PFCourier", courier);
            deliver.addProperty("PFCourierId", courier.get("Id").getAsInt());
            if (b.has("ExpenseOrderList")) {
                deliver.add("ExpenseOrderList", b.get("ExpenseOrderList"));
            }
            o.addProperty("OrderState", 6);
            log(st, o, r.account, ("发货：" + State.str(b, "CourierCompany") + " " + State.str(b, "CourierNumber")).trim());
            restate(st, o);
            return StubServer.ok(null);
        });

        s.route(TMServerApi.pfOrderCourierEdit, r -> {
            for (JsonObject o : st.where("orders", o -> mine(r.account, o))) {
                for (JsonObject d : State.rows(o.getAsJsonArray("OrderDeliverLogList"))) {
                    JsonElement c = d.get("PFCourier");
                    if (c != null && c.isJsonObject() && State.str(c.getAsJsonObject(), "Id").equals(r.str("id"))) {
                        JsonObject courier = c.getAsJsonObject();
                        courier.addProperty("CourierCompany", r.str("CourierCompany"));
                        courier.addProperty("CourierNumber", r.str("CourierNumber"));
                        courier.addProperty("Remark", r.str("Remark"));
                        log(st, o, r.account, ("修改物流：" + r.str("CourierCompany") + " " + r.str("CourierNumber")).trim());
                        restate(st, o);
                        Map<String, Object> data = new HashMap<>();
                        data.put("Msg", "物流信息已修改");
                        return StubServer.message(StubServer.ok(data), "物流信息已修改");
                    }
                }
            }
            return StubServer.error("物流信息不存在");
        });

        s.route(TMServerApi.getOrderReturnList, r -> {
            List<JsonObject> list = st.where("afterSales", a -> State.str(a, "CompanyId").equals(State.str(r.account, "CompanyId"))
                    && (r.num("returnsalestate", -1) == -1 || State.num(a, "ReturnsaleState") == r.num("returnsalestate", -1))
                    && State.inRange(State.str(a, "CreateTime"), r.str("startdate"), r.str("enddate"))
                    && State.str(a, "OrderMNumber").contains(r.str("OrderMNumber"))
                    && State.str(a, "ReturnNumber").contains(r.str("returnnumber"))
                    && State.str(a, "UserName").contains(r.str("UserName")));
            list.sort(Comparator.comparing((JsonObject a) -> State.str(a, "CreateTime")).reversed());
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject a : State.page(list, r.num("pageindex", 1), r.num("pagesize", 10))) {
                JsonObject row = a.deepCopy();
                row.remove("Products");
                row.remove("OrderOperaterecord");
                rows.add(row);
            }
            return StubServer.ok(table(list.size(), rows));
        });

        s.route(TMServerApi.getReturnOrderInfo, r -> {
            JsonObject a = afterSale(st, r.account, r.str("id"));
            if (a == null) {
                return StubServer.error("售后单不存在");
            }
            JsonObject vm = a.deepCopy();
            vm.remove("Products");
            vm.remove("OrderOperaterecord");
            JsonObject data = new JsonObject();
            data.add("IWReturnsaleVM", vm);
            JsonObject o = order(st, r.account, State.str(a, "OrderMNumber"));
            data.add("IWOrderVM", o == null ? JsonNull.INSTANCE : head(o));
            data.add("IWReturnsaleProduct", a.get("Products"));
            data.add("OrderOperaterecord", a.get("OrderOperaterecord"));
            data.add("PFOrderDiscountProduct", new JsonArray());
            data.add("ReturnShopList", JsonNull.INSTANCE);
            return StubServer.ok(data);
        });

        s.route(TMServerApi.IWROrderChangeState, r -> {
            JsonObject a = afterSale(st, r.account, r.str("PFReturnsale_Id"));
            if (a == null) {
                return StubServer.error("售后单不存在");
            }
            if (State.num(a, "ReturnsaleState") != 1) {
                return StubServer.error("售后单已处理");
            }
            int to = r.num("ReturnsaleState", 3);
            a.addProperty("ReturnsaleState", to);
            log(st, a, r.account, to == 3 ? "拒绝售后" : "售后状态改为" + afterSaleState(to));
            restateAfterSale(st, a);
            return StubServer.ok(null);
        });

        s.route(TMServerApi.AddIWZReturnsale, r -> {
            JsonObject a = afterSale(st, r.account, r.str("PFReturnsale_Id"));
            if (a == null) {
                return StubServer.error("售后单不存在");
            }
            if (State.num(a, "ReturnsaleState") != 1) {
                return StubServer.error("售后单已处理");
            }
            double money = r.has("ReturnShopPrice") ? r.dbl("ReturnShopPrice", 0) : State.num(a, "ReturnMoneyC");
            a.addProperty("ReturnsaleState", 6);
            a.addProperty("ReturnMoneyG", money);
            a.addProperty("ReturnMoney", money);
            a.addProperty("RPriceTime", State.now());
            JsonObject o = order(st, r.account, State.str(a, "OrderMNumber"));
            if (o != null) {
                o.addProperty("IsReturn", 1);
                o.addProperty("TotalReturnMoney", State.round(State.num(o, "TotalReturnMoney") + money));
                log(st, o, r.account, "售后 " + State.str(a, "ReturnNumber") + " 确认退货，退款 ￥" + String.format("%.2f", money));
            }
            log(st, a, r.account, "确认退货");
            restateAfterSale(st, a);
            return StubServer.ok(null);
        });

        // Return notes: the answer carries total and rows at the top level (THOrderList).
        s.route(TMServerApi.returnorder, r -> {
            List<JsonObject> list = st.where("returnOrders", t -> State.str(t, "company_Id").equals(State.str(r.account, "CompanyId"))
                    && State.str(t, "caigouUser_Name").contains(r.str("SupplierName"))
                    && State.str(t, "orderNum").contains(r.str("OrderNumber"))
                    && State.inRange(State.str(t, "CreateTime"), r.str("start"), r.str("end")));
            list.sort(Comparator.comparing((JsonObject t) -> State.str(t, "CreateTime")).reversed());
            JsonObject answer = new JsonObject();
            answer.addProperty("total", list.size());
            answer.add("Data", JsonNull.INSTANCE);
            answer.add("rows", StubServer.GSON.toJsonTree(State.page(list, r.num("Page.pageIndex", 1), r.num("Page.pageSize", 10))));
            return answer;
        });
    }

    // ---- orders: lookup, filters, answers ----

    static boolean mine(JsonObject account, JsonObject o) {
        return State.str(o, "CompanyId").equals(State.str(account, "CompanyId"));
    }

    /** The account's order with that OrderMNumber (or OrderNumber, or Id), or null. */
    public static JsonObject order(State st, JsonObject account, String number) {
        for (JsonObject o : st.rows("orders")) {
            if (mine(account, o) && !number.isEmpty() && (number.equals(State.str(o, "OrderMNumber"))
                    || number.equals(State.str(o, "OrderNumber")) || number.equals(State.str(o, "Id")))) {
                return o;
            }
        }
        return null;
    }

    static int state(JsonObject o) {
        return (int) State.num(o, "OrderState");
    }

    /** The status tabs of the list: tag -1 all, 1 待审核, 2 待付款, 6 待发货, 7 配送中, 8 已完成, 9 已取消. */
    static boolean inTag(JsonObject o, int tag) {
        switch (tag) {
            case -1:
                return true;
            case 1:
                return state(o) == 1;
            case 2:
                return state(o) != 8 && State.num(o, "IsPays") != 1;
            case 6:
                return state(o) == 4 || state(o) == 2;
            case 7:
                return state(o) == 6;
            case 8:
                return state(o) == 7;
            case 9:
                return state(o) == 8;
            default:
                return state(o) == tag;
        }
    }

    private static boolean matches(State st, JsonObject o, Req r) {
        JsonObject customer = st.find("customers", "Id", State.str(o, "UserCG_Id"));
        return inTag(o, r.num("tag", -1))
                && State.inRange(State.str(o, "CreateTime"), r.str("startdate"), r.str("enddate"))
                && State.str(o, "OrderMNumber").contains(r.str("ordermnumber"))
                && choice(r, "PayTypeFlag", o, "PayTypeFlag", true)
                && choice(r, "SelectPayTypeFlagDetail", o, "PayTypeFlagDetail", true)
                && choice(r, "isSpecial", o, "IsSpecialOffer", false)
                && choice(r, "IsSInvoice", o, "IsSInvoice", false)
                && (!positive(r, "FaPiaoType") || invoiceType(o) == r.num("FaPiaoType", 0))
                && (!positive(r, "province") || State.str(o, "ShProvinceId").equals(r.str("province")))
                && (!positive(r, "city") || State.str(o, "ShCityId").equals(r.str("city")))
                && (!positive(r, "district") || State.str(o, "ShCountyId").equals(r.str("district")))
                && (!positive(r, "selectSource") || (r.num("selectSource", 0) == 1) == (State.num(o, "SupplierId") > 0))
                && State.str(o, "ShTel").contains(r.str("ShTel"))
                && State.str(o, "ShPeopleName").contains(r.str("ShPeopleName"))
                && (!r.has("OrderPrice") || Math.abs(State.num(o, "OrderPrice") - r.dbl("OrderPrice", -1)) < 0.005)
                && (!r.has("OrderName") || lines(o).stream().anyMatch(l -> State.str(l, "ProductName").contains(r.str("OrderName"))))
                && State.str(o, "SupplierName").contains(r.str("SalesMan"))
                && (!r.has("UserName") || State.str(o, "UserCGName").contains(r.str("UserName"))
                        || State.str(o, "UserCGNumber").contains(r.str("UserName")))
                && (!r.has("Contact") || customer != null && State.str(customer, "LinkMen").contains(r.str("Contact")))
                && (!r.has("Mobile") || customer != null && State.str(customer, "Phone").contains(r.str("Mobile")));
    }

    /** A choice of the filter dialog: "-1" or nothing means all; so does "0" where 0 is no choice. */
    private static boolean choice(Req r, String param, JsonObject o, String key, boolean zeroIsAll) {
        String v = r.str(param).trim();
        return v.isEmpty() || v.equals("-1") || (zeroIsAll && v.equals("0")) || State.num(o, key) == r.dbl(param, -1);
    }

    private static boolean positive(Req r, String param) {
        return r.dbl(param, 0) > 0;
    }

    private static int invoiceType(JsonObject o) {
        for (JsonObject f : State.rows(o.getAsJsonArray("OrderFaPiaoVM"))) {
            if (State.num(f, "FaPiaoType") > 0) {
                return (int) State.num(f, "FaPiaoType");
            }
        }
        return 0;
    }

    /** The order without its lists: a list row, or the "Order" entry of the detail. */
    static JsonObject head(JsonObject o) {
        JsonObject h = new JsonObject();
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            if (!e.getValue().isJsonArray()) {
                h.add(e.getKey(), e.getValue().deepCopy());
            }
        }
        return h;
    }

    private static JsonObject table(int total, List<JsonObject> rows) {
        JsonObject data = new JsonObject();
        data.addProperty("total", total);
        data.add("rows", StubServer.GSON.toJsonTree(rows));
        return data;
    }

    /** The actions the order's state allows, as OrderInfoActivity reads them. */
    static JsonArray operations(JsonObject o) {
        JsonArray list = new JsonArray();
        switch (state(o)) {
            case 1:
                list.add(operation("审核", 1, "ShenHe"));
                list.add(operation("改价", 2, "GaiJia"));
                list.add(operation("退回", 2, "ZuoFei"));
                break;
            case 4:
                list.add(operation("马上出库", 1, "ChuKu"));
                list.add(operation("退回", 2, "ZuoFei"));
                break;
            case 2:
                list.add(operation("发货", 1, "FaHuo"));
                break;
            default:
                break;
        }
        return list;
    }

    private static JsonObject operation(String text, int type, String code) {
        JsonObject op = new JsonObject();
        op.addProperty("OperateText", text);
        op.addProperty("OperateType", type);
        op.addProperty("OperateCode", code);
        return op;
    }

    /** OrderInfoBean.DataBean of the order. */
    static JsonObject detail(State st, JsonObject account, JsonObject o) {
        JsonObject data = new JsonObject();
        JsonObject process = new JsonObject();
        process.addProperty("ProcessId", state(o));
        process.addProperty("ProcessName", State.str(o, "OrderStateStr"));
        process.add("OperateList", operations(o));
        data.add("PF_PFOrederProcess", process);
        JsonArray head = new JsonArray();
        head.add(head(o));
        data.add("Order", head);
        JsonArray couriers = new JsonArray();
        for (JsonObject d : State.rows(o.getAsJsonArray("OrderDeliverLogList"))) {
            if (d.get("PFCourier") != null && d.get("PFCourier").isJsonObject()) {
                couriers.add(d.get("PFCourier").deepCopy());
            }
        }
        data.add("Courier", couriers);
        for (String list : new String[]{"OrderProduct", "OrderOperaterecord", "OrderDeliverLogList", "OrderFaPiaoVM",
                "OrderInvoiceVM", "OrderDiscount", "OrderDiscountProduct", "OrderReceiptList"}) {
            data.add(list, o.has(list) ? o.get(list).deepCopy() : new JsonArray());
        }
        data.add("OrderDProduct", new JsonArray());
        data.add("OrderFj", new JsonArray());
        data.add("OrderPayment", new JsonArray());
        data.add("SelfProcessList", new JsonArray());
        JsonObject company = st.find("companies", "Id", State.str(account, "CompanyId"));
        JsonObject seller = new JsonObject();
        seller.addProperty("Id", account.get("Id").getAsInt());
        seller.addProperty("UserName", State.str(account, "UserName"));
        seller.addProperty("RealName", State.str(account, "RealName"));
        seller.addProperty("Tel", company != null ? State.str(company, "Tel") : State.str(account, "Mobile"));
        seller.addProperty("CompanyName", company != null ? State.str(company, "Name") : "");
        seller.addProperty("CompanyAddress", company != null ? State.str(company, "Address") : "");
        data.add("YeWuYuan", seller);
        return data;
    }

    // ---- keeping an order consistent ----

    /**
     * Fills what follows from an order's facts: ids and numbers, customer and address, line names
     * and prices, totals, paid/unpaid, the state and pay texts. Call it after adding or changing an
     * order (e.g. after a receipt changes PayedPrice).
     */
    public static void restate(State st, JsonObject o) {
        if (!o.has("Id")) {
            o.addProperty("Id", st.nextId("orders"));
        }
        int id = o.get("Id").getAsInt();
        if (!o.has("OrderMNumber")) {
            o.addProperty("OrderMNumber", nextNumber(st, "PF"));
        }
        String number = State.str(o, "OrderMNumber");
        if (!o.has("OrderNumber")) {
            o.addProperty("OrderNumber", number);
        }
        if (!o.has("CreateTime")) {
            o.addProperty("CreateTime", State.now());
        }
        for (String list : new String[]{"OrderProduct", "OrderOperaterecord", "OrderDeliverLogList", "OrderFaPiaoVM",
                "OrderInvoiceVM", "OrderDiscount", "OrderDiscountProduct"}) {
            if (!o.has(list) || !o.get(list).isJsonArray()) {
                o.add(list, new JsonArray());
            }
        }
        JsonObject customer = st.find("customers", "Id", State.str(o, "UserCG_Id"));
        if (customer != null) {
            State.fill(o, "UserCGName", State.str(customer, "CompanyName"));
            State.fill(o, "UserCGNumber", State.str(customer, "UserName"));
            State.fill(o, "UserName", State.str(customer, "UserName"));
            State.fill(o, "CompanyName", State.str(customer, "CompanyName"));
            State.fill(o, "ShPeopleName", State.str(customer, "LinkMen"));
            State.fill(o, "ShTel", State.str(customer, "Phone"));
            if (!o.has("ShProvinceId")) {
                o.addProperty("ShProvinceId", (int) State.num(customer, "ProvinceId"));
                o.addProperty("ShCityId", (int) State.num(customer, "CityId"));
                o.addProperty("ShCountyId", (int) State.num(customer, "DistrictId"));
            }
        }
        State.fill(o, "ShProvince", st.areaName(State.str(o, "ShProvinceId")));
        State.fill(o, "ShCity", st.areaName(State.str(o, "ShCityId")));
        State.fill(o, "ShCounty", st.areaName(State.str(o, "ShCountyId")));
        if (!o.has("ShAddress")) {
            String address = customer != null ? State.str(customer, "Address") : "";
            for (String part : new String[]{State.str(o, "ShProvince"), State.str(o, "ShCity"), State.str(o, "ShCounty")}) {
                if (!part.isEmpty() && address.startsWith(part)) {
                    address = address.substring(part.length());
                }
            }
            o.addProperty("ShAddress", address);
        }
        if (State.num(o, "SupplierId") > 0) {
            JsonObject salesman = st.find("salespeople", "Id", State.str(o, "SupplierId"));
            State.fill(o, "SupplierName", salesman != null ? State.str(salesman, "Name") : "");
        } else {
            State.fill(o, "SupplierName", "");
        }
        State.fill(o, "OrderCourierCom", "快递");
        State.fill(o, "OrderRemark", "");
        State.fill(o, "WarehouseName", "");
        State.fill(o, "ShCode", "");
        State.fill(o, "GivePoint", 0);

        double total = 0;
        double count = 0;
        double delivered = 0;
        int n = 0;
        for (JsonObject line : lines(o)) {
            n++;
            if (!line.has("Id")) {
                line.addProperty("Id", id * 100 + n);
            }
            JsonObject style = style(st, line);
            JsonObject product = product(st, line);
            if (product != null) {
                State.fill(line, "ProductId", product.get("Id").getAsInt());
                State.fill(line, "ProductName", State.str(product, "Name"));
                State.fill(line, "Unit", State.str(product, "Unit"));
                State.fill(line, "ProductImage", State.str(product, "Image"));
                State.fill(line, "ShowProductImage", State.str(product, "Image"));
                State.fill(line, "PFProduct_Id", product.get("Id").getAsInt());
            }
            if (style != null) {
                State.fill(line, "ProductStyleName", State.str(style, "Name"));
                State.fill(line, "BarCode", State.str(style, "BarCode"));
                State.fill(line, "SKUCode", State.str(style, "BarCode"));
                State.fill(line, "ProductPrice", State.num(style, "SalePrice"));
                State.fill(line, "Costing", State.num(style, "CostPrice"));
            }
            State.fill(line, "ProductStyleId", State.str(line, "PFProductS_Id"));
            State.fill(line, "DeliveryCount", 0);
            State.fill(line, "Remark", "");
            State.fill(line, "MaxUnitText", "");
            State.fill(line, "Weigth", 0);
            State.fill(line, "CreateTime", State.str(o, "CreateTime"));
            line.addProperty("PFOrder_Id", id);
            line.addProperty("OrderMNumber", number);
            line.addProperty("OrderNumber", State.str(o, "OrderNumber"));
            line.addProperty("Price", State.num(line, "ProductPrice"));
            line.addProperty("ShowCount", State.num(line, "Count"));
            line.addProperty("RemainingCount", State.round(State.num(line, "Count") - State.num(line, "DeliveryCount")));
            line.addProperty("TotalCosting", State.round(State.num(line, "Costing") * State.num(line, "Count")));
            total += State.num(line, "ProductPrice") * State.num(line, "Count");
            count += State.num(line, "Count");
            delivered += State.num(line, "DeliveryCount");
        }
        total = State.round(total);
        o.addProperty("ProductTotalPrice", total);
        o.addProperty("ProductTotalAllPrice", total);
        // What the customer pays: goods, freight and invoice fee, less discounts and the rounding.
        double price = State.round(total + State.num(o, "CourierPrice") + State.num(o, "InvoicePrice")
                - State.num(o, "YhMoney") - State.num(o, "PointMoney") - State.num(o, "ApplyPrice"));
        o.addProperty("OrderPrice", price);
        o.addProperty("OrderTotalPrice", price);
        State.fill(o, "OriginalOrderPrice", price);
        o.addProperty("ChangePrice", State.round(State.num(o, "OriginalOrderPrice") - price));
        o.addProperty("ProductCount", count);
        o.addProperty("OrderTotalProductCount", (int) Math.round(count));
        o.addProperty("DProductCount", delivered);
        o.addProperty("ProductNum", n);
        o.addProperty("IsDeliverys", delivered > 0 ? 1 : 0);
        o.addProperty("IsDeliverysComplete", count > 0 && delivered >= count ? 1 : 0);

        double paid = State.round(State.num(o, "PayedPrice"));
        double unpaid = State.round(Math.max(0, price - paid));
        o.addProperty("PayedPrice", paid);
        o.addProperty("UnPayPrice", unpaid);
        o.addProperty("IsPays", paid <= 0 && price > 0 ? 0 : unpaid <= 0 ? 1 : 2);
        o.addProperty("PayStateStr", paid <= 0 && price > 0 ? "未付款" : unpaid <= 0 ? "已付款" : "部分付款");
        int flag = (int) State.num(o, "PayTypeFlag");
        o.addProperty("PayTypeFlag", flag);
        o.addProperty("PayTypeFlagStr", flag == 1 ? "在线支付" : flag == 2 ? "线下支付" : flag == 3 ? "账期支付" : "");
        int detail = (int) State.num(o, "PayTypeFlagDetail");
        String[] details = {"", "现金", "银行转账", "微信", "支付宝"};
        State.fill(o, "PayType", detail > 0 && detail < details.length ? details[detail] : State.str(o, "PayTypeFlagStr"));
        o.addProperty("OrderStateStr", stateText(state(o)));
        o.addProperty("UserOrderStateStr", stateText(state(o)));
        o.addProperty("IsInvalid", state(o) == 8 ? 1 : 0);
        o.addProperty("IsInvoice", invoiceType(o) > 0 ? 1 : 0);
        State.fill(o, "IsSInvoice", 0);
        State.fill(o, "IsSpecialOffer", 0);
        State.fill(o, "IsCaiGou", 0);
        o.addProperty("ShowInvoiceText", invoiceType(o) == 1 ? "普通发票" : invoiceType(o) == 2 ? "增值税专用发票" : "不开发票");
        o.addProperty("DSStateStr", delivered <= 0 ? "未发货" : delivered < count ? "部分发货" : "已发货");

        int k = 0;
        for (JsonObject rec : State.rows(o.getAsJsonArray("OrderOperaterecord"))) {
            k++;
            State.fill(rec, "Id", id * 100 + k);
            State.fill(rec, "UserName", "");
            State.fill(rec, "DoRemark", "");
            State.fill(rec, "CreateTime", State.str(o, "CreateTime"));
            rec.addProperty("PFOrder_Id", id);
            rec.addProperty("OrderNumber", number);
        }
        for (JsonObject d : State.rows(o.getAsJsonArray("OrderDeliverLogList"))) {
            d.addProperty("OrderId", id);
            d.addProperty("OrderNum", number);
            State.fill(d, "CreateTime", State.now());
            JsonElement c = d.get("PFCourier");
            if (c != null && c.isJsonObject()) {
                JsonObject courier = c.getAsJsonObject();
                courier.addProperty("PFOrder_Id", id);
                courier.addProperty("OrderMNumber", number);
                State.fill(courier, "OrderNumber", State.str(o, "OrderNumber"));
                for (String key : new String[]{"UserCGName", "ShProvince", "ShCity", "ShCounty", "ShAddress", "ShPeopleName", "ShTel"}) {
                    courier.addProperty(key, State.str(o, key));
                }
                courier.addProperty("UserCG_Id", (int) State.num(o, "UserCG_Id"));
                State.fill(courier, "CourierTime", "");
                State.fill(courier, "Remark", "");
                State.fill(courier, "CreateTime", State.str(d, "CreateTime"));
            }
        }
    }

    static String stateText(int state) {
        switch (state) {
            case 1:
                return "待审核";
            case 4:
                return "待出库";
            case 2:
                return "待发货";
            case 6:
                return "配送中";
            case 7:
                return "已完成";
            case 8:
                return "已取消";
            default:
                return "未知";
        }
    }

    /** Adds an entry to the record's operation log (an order or an after-sales request). */
    public static void log(State st, JsonObject record, JsonObject account, String done) {
        logEntry(record, account, done, records -> nextId(st, "operateRecordId"));
    }

    /** Adds an entry to the record's operation log and returns it; id: its Id, from the log as it is before. */
    static JsonObject logEntry(JsonObject record, JsonObject account, String done, ToIntFunction<JsonArray> id) {
        if (!record.has("OrderOperaterecord") || !record.get("OrderOperaterecord").isJsonArray()) {
            record.add("OrderOperaterecord", new JsonArray());
        }
        JsonArray records = record.getAsJsonArray("OrderOperaterecord");
        JsonObject rec = new JsonObject();
        rec.addProperty("Id", id.applyAsInt(records));
        rec.addProperty("NickName", State.str(account, "RealName"));
        rec.addProperty("UserName", State.str(account, "UserName"));
        rec.addProperty("User_Id", account.get("Id").getAsInt());
        rec.addProperty("UserTable", "User");
        rec.addProperty("Done", done);
        rec.addProperty("DoResult", 1);
        rec.addProperty("DoRemark", "");
        rec.addProperty("CreateTime", State.now());
        rec.addProperty("DBState", 0);
        records.add(rec);
        return rec;
    }

    /** A new document number: prefix, today's date and a running number (PF20240101001, CK...). */
    public static String nextNumber(State st, String prefix) {
        Object last = st.memo.get("OrderApi.number" + prefix);
        int next = last == null ? 1 : (Integer) last + 1;
        st.memo.put("OrderApi.number" + prefix, next);
        return prefix + State.format(Calendar.getInstance(), "yyyyMMdd") + String.format("%03d", next);
    }

    /** A running id kept in the memo under that name (ids inside orders: deliveries, couriers, ...). */
    static int nextId(State st, String name) {
        Object last = st.memo.get("OrderApi." + name);
        int next = last == null ? 100000 : (Integer) last + 1;
        st.memo.put("OrderApi." + name, next);
        return next;
    }

    // ---- lines, products, stock ----

    static List<JsonObject> lines(JsonObject o) {
        return State.rows(o.getAsJsonArray("OrderProduct"));
    }

    /** The style of a line (PFProductS_Id is the style id of products[].Styles[]). */
    static JsonObject style(State st, JsonObject line) {
        JsonObject[] ps = StockApi.style(st, State.str(line, "PFProductS_Id"));
        return ps == null ? null : ps[1];
    }

    static JsonObject product(State st, JsonObject line) {
        JsonObject[] ps = StockApi.style(st, State.str(line, "PFProductS_Id"));
        return ps == null ? null : ps[0];
    }

    /** The stock of the line's style in that warehouse. */
    static double stock(State st, JsonObject line, String warehouseId) {
        JsonObject style = style(st, line);
        return style == null || !style.has("Stock") ? 0 : State.num(style.getAsJsonObject("Stock"), warehouseId);
    }

    /** The warehouse a stock-out starts from: the one of the order's customer, else the first. */
    private static JsonObject defaultWarehouse(State st, JsonObject o) {
        JsonObject customer = st.find("customers", "Id", State.str(o, "UserCG_Id"));
        JsonObject w = customer != null ? st.find("warehouses", "Id", State.str(customer, "WarehouseId")) : null;
        return w != null ? w : st.rows("warehouses").get(0);
    }

    // ---- after-sales ----

    static JsonObject afterSale(State st, JsonObject account, String id) {
        JsonObject a = st.find("afterSales", "id", id);
        return a != null && State.str(a, "CompanyId").equals(State.str(account, "CompanyId")) ? a : null;
    }

    static String afterSaleState(int state) {
        return state == 1 ? "待审核" : state == 3 ? "已拒绝" : state == 6 ? "已完成" : "处理中";
    }

    /** Fills an after-sales request from its facts (order, customer, product lines, state). */
    public static void restateAfterSale(State st, JsonObject a) {
        JsonObject o = st.find("orders", "OrderMNumber", State.str(a, "OrderMNumber"));
        if (o != null) {
            a.addProperty("PFOrder_Id", o.get("Id").getAsInt());
            a.addProperty("OrderNumber", State.str(o, "OrderNumber"));
            a.addProperty("OrderPrice", State.num(o, "OrderPrice"));
            a.addProperty("PayType", State.str(o, "PayType"));
            a.addProperty("PayTypeFlag", State.str(o, "PayTypeFlag"));
            State.fill(a, "UserId", (int) State.num(o, "UserCG_Id"));
            State.fill(a, "UserName", State.str(o, "UserCGName"));
        }
        a.addProperty("Returnsale_Id", a.get("id").getAsInt());
        State.fill(a, "ShopId", 0);
        State.fill(a, "ShopName", "");
        State.fill(a, "ReturnMoneyNumber", "");
        State.fill(a, "RPriceTime", "");
        State.fill(a, "ReturnMoneyG", 0);
        State.fill(a, "ReturnMoney", State.num(a, "ReturnMoneyG"));
        a.addProperty("ReturnsaleStateStr", afterSaleState((int) State.num(a, "ReturnsaleState")));
        a.addProperty("ReturnMoneyState", State.num(a, "ReturnsaleState") == 6 ? 1 : 0);
        if (!a.has("Products") || !a.get("Products").isJsonArray()) {
            a.add("Products", new JsonArray());
        }
        if (!a.has("OrderOperaterecord") || !a.get("OrderOperaterecord").isJsonArray()) {
            a.add("OrderOperaterecord", new JsonArray());
        }
        int n = 0;
        for (JsonObject line : State.rows(a.getAsJsonArray("Products"))) {
            n++;
            State.fill(line, "id", a.get("id").getAsInt() * 100 + n);
            JsonObject style = style(st, line);
            JsonObject product = product(st, line);
            if (product != null) {
                State.fill(line, "Product_Id", product.get("Id").getAsInt());
                State.fill(line, "PFProduct_Id", product.get("Id").getAsInt());
                State.fill(line, "ProductName", State.str(product, "Name"));
                State.fill(line, "Unit", State.str(product, "Unit"));
                State.fill(line, "ProductImage", State.str(product, "Image"));
                State.fill(line, "ShowProductImage", State.str(product, "Image"));
            }
            if (style != null) {
                State.fill(line, "ProductStyleName", State.str(style, "Name"));
                State.fill(line, "SKU", State.str(style, "BarCode"));
            }
            State.fill(line, "ProductStyleId", (int) State.num(line, "PFProductS_Id"));
            line.addProperty("PFIWReturnsale_Id", a.get("id").getAsInt());
            line.addProperty("OrderMNumber", State.str(a, "OrderMNumber"));
            line.addProperty("ProductAllSalePrice", State.round(State.num(line, "ProductSalePrice") * State.num(line, "Count")));
            State.fill(line, "ProductReturnMoney", State.num(line, "ProductAllSalePrice"));
            State.fill(line, "CreateTime", State.str(a, "CreateTime"));
        }
        for (JsonObject rec : State.rows(a.getAsJsonArray("OrderOperaterecord"))) {
            rec.addProperty("PFReturnsale_Id", a.get("id").getAsInt());
            State.fill(rec, "UserName", "");
            State.fill(rec, "CreateTime", State.str(a, "CreateTime"));
        }
    }

    // ---- small helpers ----

    static JsonObject find(JsonArray array, String key, String value) {
        for (JsonObject o : State.rows(array)) {
            if (State.str(o, key).equals(value)) {
                return o;
            }
        }
        return null;
    }

    private static String amount(double v) {
        return v == Math.rint(v) ? String.valueOf((long) v) : String.valueOf(v);
    }
}
