package net.miriria.wholesalermanager.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import net.miriria.wholesalermanager.api.TMServerApi;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stock in and out: stock carts, drafts, stock orders, audit, movements, order stock-out, purchase
 * receiving.
 * <p>
 * Stock is products[].Styles[].Stock{"warehouseId": qty}, counted in the product's own unit
 * ("Unit"). A product may list more units in "Units" ([{Unit_Id, UnitName, Count}], Count = how
 * many of the product's own unit one of them holds); without it the product has its own unit only.
 * <p>
 * Tables of this area:
 * <ul>
 * <li>"stockCarts": a cart line per account (UserName), IO type (0 out, 1 in, 3 transfer),
 * source and target warehouse, operate type and order number ("" for a new document), with the
 * style, unit, quantity in that unit and remark. A draft's lines carry the draft's number; the
 * lines of a wholesale order being stocked out carry the order's number.</li>
 * <li>"stockDrafts": the drafts (草稿) of an account: number, IO type, warehouses, operate type.</li>
 * <li>"ioOrders": the submitted stock orders of a company (Status 0 待审核, 1 已审核) with their
 * lines "ListPro". Auditing moves the stock: out takes it from Warehouse_Id, in adds it to
 * Warehouse_Id, a transfer takes it from SourceWarehouse_Id and adds it to Warehouse_Id. The
 * movement lines and their totals are the lines of audited orders.</li>
 * <li>"stockOperateTypes": the operate types per IO type (seed); "purchaseOrders": supply orders
 * to receive (seed) whose lines count what was received in "WarehousingNum";
 * "freightCompanies" and "shipFromAddresses" (seed): carriers by province and ship-from areas for
 * the stock-out of a wholesale order.</li>
 * </ul>
 * The stock-out of a wholesale order reads the dealer order table "orders" (see OrderApi): an order
 * in state 4 (待出库) gets its lines delivered, a delivery entry with the stock order number
 * ("OrderDeliverLogList") and state 2 (待发货), as OrderApi's own stock-out does.
 */
public class StockApi implements StubServer.Api {
    static final String CARTS = "stockCarts";
    static final String DRAFTS = "stockDrafts";
    static final String ORDERS = "ioOrders";
    static final String PURCHASES = "purchaseOrders";

    @Override
    public void register(StubServer s) {
        State st = s.state;

        s.route(TMServerApi.GetProductIOCreateDto, r -> {
            int ioType = r.num("IoType", 0);
            JsonObject o = new JsonObject();
            o.addProperty("IsError", false);
            o.addProperty("Message", "");
            o.addProperty("OrderNumber", nextNumber(st, prefix(ioType)));
            o.addProperty("UserName", State.str(r.account, "RealName"));
            o.addProperty("Tel", State.str(r.account, "Mobile"));
            JsonArray warehouses = new JsonArray();
            for (JsonObject w : st.rows("warehouses")) {
                JsonObject item = new JsonObject();
                item.addProperty("Text", State.str(w, "Name"));
                item.addProperty("Value", State.str(w, "Id"));
                item.addProperty("select", 0);
                warehouses.add(item);
            }
            o.add("WarehouseList", warehouses);
            JsonArray types = new JsonArray();
            for (JsonObject t : st.where("stockOperateTypes", t -> State.num(t, "IOType") == ioType)) {
                JsonObject item = new JsonObject();
                item.addProperty("Text", State.str(t, "Text"));
                item.addProperty("Value", State.str(t, "Value"));
                types.add(item);
            }
            o.add("OperateTypeList", types);
            return o;
        });

        s.route(TMServerApi.GetCartList, r -> {
            JsonArray list = new JsonArray();
            for (JsonObject line : cart(st, r.account, r.num("IoType", 0), r.str("warehouseId"),
                    r.str("targetWarehouseId"), r.str("operateType"), r.str("orderNo"))) {
                list.add(cartBean(st, line));
            }
            return list;
        });

        s.route(TMServerApi.GetCartCount, r -> {
            double count = 0;
            for (JsonObject line : cart(st, r.account, r.num("ioType", 0), r.str("warehouseId"),
                    r.str("targetWarehouseId"), r.str("operateType"), r.str("orderNo"))) {
                count += State.num(line, "UnitQuantity");
            }
            JsonObject o = new JsonObject();
            o.addProperty("Count", State.round(count));
            return o;
        });

        s.route(TMServerApi.GetSaveCart, r -> {
            JsonObject b = r.body();
            JsonObject[] ps = style(st, State.str(b, "productStyleId"));
            if (ps == null) {
                return StubServer.error("商品不存在");
            }
            int ioType = (int) State.num(b, "ioType");
            String warehouseId = id(State.str(b, "warehouseId"));
            String targetId = ioType == 3 ? id(State.str(b, "targetWarehouseId")) : "0";
            if (st.find("warehouses", "Id", warehouseId) == null) {
                return StubServer.error("请选择仓库");
            }
            if (ioType == 3 && st.find("warehouses", "Id", targetId) == null) {
                return StubServer.error("请选择调入仓库");
            }
            double delta;
            try {
                delta = Double.parseDouble(State.str(b, "unitQuantity").trim());
            } catch (NumberFormatException e) {
                return StubServer.error("请正确输入数量");
            }
            String orderNo = State.str(b, "orderNo");
            JsonObject line = null;
            int cartId = (int) State.num(b, "cartId");
            if (cartId > 0) {
                JsonObject c = st.find(CARTS, "Id", cartId);
                if (c != null && State.str(c, "UserName").equals(State.str(r.account, "UserName"))) {
                    line = c;
                }
            }
            if (line == null) {
                for (JsonObject c : cart(st, r.account, ioType, warehouseId, targetId, State.str(b, "operateType"), orderNo)) {
                    if (State.str(c, "ProductStyleId").equals(State.str(ps[1], "Id"))) {
                        line = c;
                    }
                }
            }
            JsonObject unit = unit(ps[0], State.str(b, "unitId"), line);
            double quantity = State.round((line == null ? 0 : State.num(line, "UnitQuantity")) + delta);
            if (quantity <= 0) {
                if (line != null) {
                    st.remove(CARTS, line);
                }
                return StubServer.ok(0);
            }
            if (line == null) {
                line = new JsonObject();
                line.addProperty("Id", st.nextId(CARTS));
                line.addProperty("UserName", State.str(r.account, "UserName"));
                line.addProperty("IOType", ioType);
                line.addProperty("SourceWarehouseId", Integer.parseInt(warehouseId));
                line.addProperty("TargetWarehouseId", Integer.parseInt(targetId));
                line.addProperty("OperateType", (int) num(State.str(b, "operateType")));
                line.addProperty("OrderNo", orderNo);
                line.addProperty("ProductStyleId", ps[1].get("Id").getAsInt());
                line.addProperty("Remark", "");
                line.addProperty("CreateTime", State.now());
                st.table(CARTS).add(line);
            }
            line.addProperty("UnitId", (int) State.num(unit, "Id"));
            line.addProperty("UnitQuantity", quantity);
            line.addProperty("UpdateTime", State.now());
            return StubServer.ok(line.get("Id").getAsInt());
        });

        s.route(TMServerApi.GetRemoveCart, r -> {
            JsonObject line = myCartLine(st, r);
            if (line == null) {
                return StubServer.error("购物车中没有这个商品");
            }
            st.remove(CARTS, line);
            return StubServer.ok(null);
        });

        s.route(TMServerApi.getSaveRemark, r -> {
            JsonObject line = myCartLine(st, r);
            if (line == null) {
                return StubServer.error("购物车中没有这个商品");
            }
            line.addProperty("Remark", State.str(r.body(), "remark"));
            return StubServer.ok(null);
        });

        s.route(TMServerApi.GetAddToBehalfOrder, r -> {
            JsonObject b = r.body();
            int ioType = (int) State.num(b, "ioType");
            String number = State.str(b, "orderNumber").trim();
            String warehouseId = id(State.str(b, "warehouseId"));
            String targetId = ioType == 3 ? id(State.str(b, "targetWarehouseId")) : "0";
            if (number.isEmpty()) {
                return StubServer.error("单号不能为空");
            }
            if (ioType == 3 && warehouseId.equals(targetId)) {
                return StubServer.error("调入仓库与调出仓库相同");
            }
            List<JsonObject> lines = documentLines(st, r.account, ioType, warehouseId, targetId, State.str(b, "operateType"), number);
            if (lines.isEmpty()) {
                return StubServer.error("请选择商品");
            }
            for (JsonObject line : lines) {
                line.addProperty("OrderNo", number);
            }
            JsonObject draft = draft(st, r.account, number);
            if (draft == null) {
                draft = new JsonObject();
                draft.addProperty("Id", st.nextId(DRAFTS));
                draft.addProperty("UserName", State.str(r.account, "UserName"));
                draft.addProperty("OrderNo", number);
                st.table(DRAFTS).add(draft);
            }
            draft.addProperty("IOType", ioType);
            draft.addProperty("SourceWarehouseId", warehouseId);
            draft.addProperty("TargetWarehouseId", targetId);
            draft.addProperty("OperateType", (int) num(State.str(b, "operateType")));
            draft.addProperty("UpdateTime", State.now());
            return StubServer.ok(null);
        });

        s.route(TMServerApi.GetBehalfOrderList1, r -> {
            int ioType = r.num("ioType", -1);
            String words = r.str("searchWords").trim();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject d : st.where(DRAFTS, d -> State.str(d, "UserName").equals(State.str(r.account, "UserName")))) {
                JsonObject row = draftRow(st, r.account, d);
                if ((ioType == -1 || State.num(d, "IOType") == ioType)
                        && (words.isEmpty() || State.str(row, "OrderNo").contains(words)
                        || State.str(row, "FullWarehouseName").contains(words))) {
                    rows.add(row);
                }
            }
            Comparator<JsonObject> byTime = Comparator.comparing((JsonObject o) -> State.str(o, "UpdateTime"))
                    .thenComparing(o -> State.str(o, "OrderNo"));
            rows.sort("true".equalsIgnoreCase(r.str("isAsc")) ? byTime : byTime.reversed());
            return table(rows.size(), State.page(rows, r.num("pageIndex", 1), r.num("pageSize", 10)));
        });

        s.route(TMServerApi.getRemoveBehalfOrder, r -> {
            String number = State.str(r.body(), "orderNumber");
            JsonObject draft = draft(st, r.account, number);
            if (draft == null) {
                return StubServer.error("草稿不存在");
            }
            for (JsonObject line : st.where(CARTS, c -> State.str(c, "UserName").equals(State.str(r.account, "UserName"))
                    && State.str(c, "OrderNo").equals(number))) {
                st.remove(CARTS, line);
            }
            st.remove(DRAFTS, draft);
            return StubServer.ok(null);
        });

        s.route(TMServerApi.getSubmitProductIOOrder, r -> {
            JsonObject b = r.body();
            if ("PF".equals(State.str(b, "orderType"))) {
                return submitWholesale(st, r.account, b);
            }
            int ioType = (int) State.num(b, "ioType");
            String number = State.str(b, "orderNumber").trim();
            String warehouseId = id(State.str(b, "warehouseId"));
            String targetId = ioType == 3 ? id(State.str(b, "targetWarehouseId")) : "0";
            if (number.isEmpty()) {
                return StubServer.error("单号不能为空");
            }
            if (st.find("warehouses", "Id", warehouseId) == null || ioType == 3 && st.find("warehouses", "Id", targetId) == null) {
                return StubServer.error("请选择仓库");
            }
            if (ioType == 3 && warehouseId.equals(targetId)) {
                return StubServer.error("调入仓库与调出仓库相同");
            }
            if (st.find(ORDERS, "OrderNumber", number) != null) {
                return StubServer.error("单号" + number + "已提交");
            }
            List<JsonObject> lines = documentLines(st, r.account, ioType, warehouseId, targetId, State.str(b, "operateType"), number);
            if (lines.isEmpty()) {
                return StubServer.error("请选择商品");
            }
            JsonObject order = newOrder(st, r.account, number, ioType, (int) num(State.str(b, "operateType")),
                    ioType == 3 ? targetId : warehouseId, ioType == 3 ? warehouseId : "0");
            String shortage = file(st, order, lines, "CostPrice");
            if (shortage != null) {
                return StubServer.error(shortage);
            }
            JsonObject draft = draft(st, r.account, number);
            if (draft != null) {
                st.remove(DRAFTS, draft);
            }
            return StubServer.message(StubServer.ok(null), number);
        });

        s.route(TMServerApi.GetIOOrderList, r -> {
            int ioType = r.num("ioType", -1);
            String words = r.str("searchWords").trim();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject o : companyOrders(st, r.account)) {
                if ((ioType == -1 || State.num(o, "IOType") == ioType) && (words.isEmpty() || matches(o, words))) {
                    rows.add(o);
                }
            }
            if ("true".equalsIgnoreCase(r.str("isAsc"))) {
                Collections.reverse(rows); // oldest first
            }
            return table(rows.size(), State.page(rows, r.num("pageIndex", 1), r.num("pageSize", 10)));
        });

        s.route(TMServerApi.IOOrder, r -> {
            JsonObject o = st.find(ORDERS, "OrderNumber", r.str("orderNumber"));
            return o == null || !mine(r.account, o) ? JsonNull.INSTANCE : o;
        });

        s.route(TMServerApi.getAuditProductIOOrder, r -> {
            JsonObject o = st.find(ORDERS, "OrderNumber", State.str(r.body(), "orderNumber"));
            if (o == null || !mine(r.account, o)) {
                return StubServer.error("单据不存在");
            }
            if (State.num(o, "Status") != 0) {
                return StubServer.error("该单据已审核");
            }
            String shortage = shortage(st, o);
            if (shortage != null) {
                return StubServer.error(shortage);
            }
            int ioType = (int) State.num(o, "IOType");
            for (JsonObject p : State.rows(o.getAsJsonArray("ListPro"))) {
                JsonObject[] ps = style(st, State.str(p, "ProductStyleId"));
                double num = State.num(p, "Num");
                String wid = State.str(o, "Warehouse_Id");
                if (ioType == 3) {
                    String source = State.str(o, "SourceWarehouse_Id");
                    setStock(ps[1], source, stock(ps[1], source) - num);
                    setStock(ps[1], wid, stock(ps[1], wid) + num);
                } else {
                    setStock(ps[1], wid, stock(ps[1], wid) + (ioType == 0 ? -num : num));
                }
                p.addProperty("InventoryCount", stock(ps[1], wid));
                p.addProperty("Status", 1);
            }
            o.addProperty("Status", 1);
            o.addProperty("StatusText", "已审核");
            o.addProperty("IsCanAudit", false);
            o.addProperty("AuditTime", State.now());
            return StubServer.ok(null);
        });

        s.route(TMServerApi.IOOrderProductStatistics, r -> {
            Map<Integer, Double> totals = new HashMap<>();
            for (JsonObject[] op : movements(st, r.account, -1, r.str("searchWords").trim())) {
                int type = (int) State.num(op[0], "IOType");
                totals.put(type, totals.getOrDefault(type, 0.0) + State.num(op[1], "ShowNum"));
            }
            JsonObject o = new JsonObject();
            o.addProperty("OutTotal", State.amount(totals.getOrDefault(0, 0.0)));
            o.addProperty("InTotal", State.amount(totals.getOrDefault(1, 0.0)));
            o.addProperty("DBTotal", State.amount(totals.getOrDefault(3, 0.0)));
            return o;
        });

        s.route(TMServerApi.IOOrderProductList, r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject[] op : movements(st, r.account, r.num("ioType", -1), r.str("searchWords").trim())) {
                JsonObject row = op[1].deepCopy();
                JsonObject head = new JsonObject();
                for (Map.Entry<String, JsonElement> e : op[0].entrySet()) {
                    if (!e.getKey().equals("ListPro")) {
                        head.add(e.getKey(), e.getValue().deepCopy());
                    }
                }
                row.add("Order", head);
                rows.add(row);
            }
            return table(rows.size(), State.page(rows, r.num("pageIndex", 1), r.num("pageSize", 10)));
        });

        s.route(TMServerApi.GetTopCategoryList, r -> {
            JsonArray list = new JsonArray();
            for (JsonObject c : st.rows("categories")) {
                List<String> ids = new ArrayList<>();
                subtree(c, ids);
                int count = 0;
                for (JsonObject p : st.rows("products")) {
                    if (ids.contains(State.str(p, "ClassId"))) {
                        count++;
                    }
                }
                JsonObject item = new JsonObject();
                item.addProperty("Id", c.get("Id").getAsInt());
                item.addProperty("Name", State.str(c, "Name"));
                item.addProperty("ProductCount", count);
                list.add(item);
            }
            return list;
        });

        s.route(TMServerApi.GetIOProductList, r -> {
            int ioType = r.num("ioType", 0);
            String warehouseId = id(r.str("warehouseId"));
            List<String> classes = new ArrayList<>();
            if (r.num("cid", 0) > 0) {
                for (JsonObject c : st.rows("categories")) {
                    JsonObject found = findClass(c, r.str("cid"));
                    if (found != null) {
                        subtree(found, classes);
                    }
                }
            }
            String words = r.str("searchWords").trim();
            List<JsonObject[]> styles = new ArrayList<>();
            for (JsonObject p : st.rows("products")) {
                if (r.num("cid", 0) > 0 && !classes.contains(State.str(p, "ClassId"))) {
                    continue;
                }
                for (JsonObject sty : State.rows(p.getAsJsonArray("Styles"))) {
                    if (words.isEmpty() || State.str(p, "Name").contains(words) || State.str(sty, "BarCode").contains(words)
                            || State.str(p, "WaresNo").contains(words)) {
                        styles.add(new JsonObject[]{p, sty});
                    }
                }
            }
            if ("true".equalsIgnoreCase(r.str("isMostUsed"))) {
                Map<String, Integer> used = new HashMap<>();
                for (JsonObject o : companyOrders(st, r.account)) {
                    for (JsonObject line : State.rows(o.getAsJsonArray("ListPro"))) {
                        used.merge(State.str(line, "ProductStyleId"), 1, Integer::sum);
                    }
                }
                styles.removeIf(ps -> !used.containsKey(State.str(ps[1], "Id")));
                styles.sort(Comparator.comparing((JsonObject[] ps) -> used.get(State.str(ps[1], "Id"))).reversed());
            }
            List<JsonObject> cart = cart(st, r.account, ioType, warehouseId, r.str("targetWarehouseId"),
                    r.str("operateType"), r.str("orderNo"));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject[] ps : State.page(styles, r.num("pageIndex", 1), r.num("pageSize", 10))) {
                rows.add(productRow(st, ps, warehouseId, cart));
            }
            return table(styles.size(), rows);
        });

        s.route(TMServerApi.ScanBarCodeByOrder, r -> {
            String warehouseId = id(r.str("warehouseId"));
            List<JsonObject> cart = cart(st, r.account, r.num("ioType", 0), warehouseId, r.str("targetWarehouseId"),
                    r.str("operateType"), r.str("orderNo"));
            JsonArray list = new JsonArray();
            String code = r.str("BarCode").trim();
            for (JsonObject p : st.rows("products")) {
                for (JsonObject sty : State.rows(p.getAsJsonArray("Styles"))) {
                    if (!code.isEmpty() && code.equals(State.str(sty, "BarCode"))) {
                        list.add(productRow(st, new JsonObject[]{p, sty}, warehouseId, cart));
                    }
                }
            }
            return list;
        });

        s.route(TMServerApi.GetScanBarCode, r -> {
            JsonObject[] ps = style(st, r.str("productStyleId"));
            if (ps == null) {
                return JsonNull.INSTANCE;
            }
            String warehouseId = id(r.str("warehouseId"));
            List<JsonObject> cart = cart(st, r.account, r.num("ioType", 0), warehouseId, r.str("targetWarehouseId"),
                    r.str("operateType"), r.str("orderNo"));
            if (!r.str("orderNo").isEmpty()
                    && cart.stream().noneMatch(c -> State.str(c, "ProductStyleId").equals(State.str(ps[1], "Id")))) {
                // Not a line of the order being stocked out.
                return JsonNull.INSTANCE;
            }
            return productRow(st, ps, warehouseId, cart);
        });

        s.route(TMServerApi.GetPFProductOrderFromOrder, r -> {
            JsonObject order = wholesaleOrder(st, r.account, r.str("OrderNumber"));
            JsonArray list = new JsonArray();
            if (order == null || State.num(order, "OrderState") != 4) {
                return list;
            }
            String number = State.str(order, "OrderMNumber");
            List<JsonObject> lines = st.where(CARTS, c -> State.str(c, "UserName").equals(State.str(r.account, "UserName"))
                    && State.num(c, "IOType") == 0 && State.str(c, "OrderNo").equals(number));
            if (lines.isEmpty()) {
                for (JsonObject l : State.rows(order.getAsJsonArray("OrderProduct"))) {
                    double remaining = State.num(l, "Count") - State.num(l, "DeliveryCount");
                    JsonObject[] ps = style(st, State.str(l, "PFProductS_Id"));
                    if (remaining <= 0 || ps == null) {
                        continue;
                    }
                    JsonObject line = new JsonObject();
                    line.addProperty("Id", st.nextId(CARTS));
                    line.addProperty("UserName", State.str(r.account, "UserName"));
                    line.addProperty("IOType", 0);
                    line.addProperty("SourceWarehouseId", 0);
                    line.addProperty("TargetWarehouseId", 0);
                    line.addProperty("OperateType", 1);
                    line.addProperty("OrderNo", number);
                    line.addProperty("OrderType", "PF");
                    line.addProperty("ProductStyleId", ps[1].get("Id").getAsInt());
                    line.addProperty("UnitId", (int) State.num(ps[0], "UnitId"));
                    line.addProperty("UnitQuantity", remaining);
                    line.addProperty("Remark", "");
                    line.addProperty("CreateTime", State.now());
                    line.addProperty("UpdateTime", State.now());
                    st.table(CARTS).add(line);
                    lines.add(line);
                }
            }
            for (JsonObject line : lines) {
                list.add(cartBean(st, line));
            }
            return list;
        });

        s.route(TMServerApi.GetDefaultFreightListByAreaId, r -> {
            String province = provinceOf(st, r.str("Borough"));
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject c : st.rows("freightCompanies")) {
                JsonArray provinces = c.has("ProvinceIds") ? c.getAsJsonArray("ProvinceIds") : new JsonArray();
                boolean serves = provinces.size() == 0;
                for (JsonElement p : provinces) {
                    serves |= p.getAsString().equals(province);
                }
                if (serves) {
                    JsonObject item = new JsonObject();
                    item.addProperty("Id", c.get("Id").getAsInt());
                    item.addProperty("CcompanyName", State.str(c, "CcompanyName"));
                    item.addProperty("CcompanyCode", State.str(c, "CcompanyCode"));
                    list.add(item);
                }
            }
            return StubServer.ok(list);
        });

        s.route(TMServerApi.GetFHAddress, r -> {
            JsonObject data = new JsonObject();
            data.add("List", st.table("shipFromAddresses"));
            return StubServer.ok(data);
        });

        s.route(TMServerApi.Getsfnumber, r -> {
            Matcher m = Pattern.compile("SF\\d{13}|\\d{12,15}").matcher(r.str("_SFNumber"));
            JsonObject data = new JsonObject();
            data.addProperty("SFNumber", m.find() ? m.group() : "");
            return StubServer.ok(data);
        });

        s.route(TMServerApi.ConsignAddSave, r -> {
            JsonObject b = r.body();
            JsonObject order = wholesaleOrder(st, r.account, State.str(b, "OrderMNumber"));
            if (order == null) {
                return StubServer.error("订单不存在");
            }
            JsonObject deliver = null;
            for (JsonObject d : State.rows(order.getAsJsonArray("OrderDeliverLogList"))) {
                if (State.str(d, "IOOrderNum").equals(State.str(b, "IOOrderNum"))) {
                    deliver = d;
                }
            }
            if (deliver == null || State.num(order, "OrderState") != 2) {
                return StubServer.error("订单尚未出库");
            }
            JsonObject c = b.has("c") && b.get("c").isJsonObject() ? b.getAsJsonObject("c") : new JsonObject();
            JsonArray logistics = c.has("ConsignLogistics") && c.get("ConsignLogistics").isJsonArray()
                    ? c.getAsJsonArray("ConsignLogistics") : new JsonArray();
            JsonObject first = logistics.size() > 0 ? logistics.get(0).getAsJsonObject() : new JsonObject();
            JsonObject courier = new JsonObject();
            courier.addProperty("Id", order.get("Id").getAsInt() * 1000 + State.rows(order.getAsJsonArray("OrderDeliverLogList")).size());
            courier.addProperty("IsCourier", 1);
            courier.addProperty("CourierCompany", State.str(first, "LogisticCcompanyName"));
            courier.addProperty("CourierNumber", State.str(first, "TrackNumber"));
            courier.addProperty("CourierTime", State.today());
            courier.addProperty("CourierPrice", State.num(b, "CourierPrice"));
            courier.addProperty("FHNumber", State.str(b, "IOOrderNum"));
            courier.addProperty("Remark", "");
            courier.addProperty("CreateTime", State.now());
            deliver.add("PFCourier", courier);
            deliver.addProperty("PFCourierId", courier.get("Id").getAsInt());
            deliver.add("Consign", c);
            if (b.has("ExpenseOrderList")) {
                deliver.add("ExpenseOrderList", b.get("ExpenseOrderList"));
            }
            setOrderState(order, 6, "配送中");
            log(order, r.account, ("代发货：" + State.str(first, "LogisticCcompanyName") + " " + State.str(first, "TrackNumber")
                    + "，发货地区 " + State.str(c, "ProvinceName") + State.str(c, "CityName") + State.str(c, "CountyName")).trim());
            return StubServer.message(StubServer.ok(null), "发货成功");
        });

        s.route(TMServerApi.GetGongYingOrderByStrValue, r -> {
            String type = r.str("Type");
            String value = r.str("StrValue").trim();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject p : st.rows(PURCHASES)) {
                if (!State.str(p, "CompanyId").equals(State.str(r.account, "CompanyId")) || remaining(p) <= 0) {
                    continue;
                }
                if (value.isEmpty() || purchaseMatches(st, p, type, value)) {
                    rows.add(purchaseHead(p));
                }
            }
            rows.sort(Comparator.comparing((JsonObject o) -> State.str(o, "CreateTime")).reversed());
            JsonObject answer = StubServer.ok(table(rows.size(), State.page(rows, r.num("Page", 1), 10)));
            answer.addProperty("IsWarn", false);
            return answer;
        });

        s.route(TMServerApi.GetGongYingOrderByOrderNumber, r -> {
            JsonObject p = st.find(PURCHASES, "OrderNumber", r.str("OrderNumber"));
            JsonObject data = new JsonObject();
            JsonArray lines = new JsonArray();
            if (p == null || !State.str(p, "CompanyId").equals(State.str(r.account, "CompanyId"))) {
                data.add("PFPurchaseOrder", JsonNull.INSTANCE);
                data.add("PFPurchaseOrder_ProductList", lines);
                JsonObject answer = StubServer.error("采购单不存在");
                answer.add("Data", data);
                return answer;
            }
            for (JsonObject l : State.rows(p.getAsJsonArray("Products"))) {
                lines.add(purchaseLine(st, p, l));
            }
            data.add("PFPurchaseOrder", purchaseHead(p));
            data.add("PFPurchaseOrder_ProductList", lines);
            JsonObject answer = StubServer.ok(data);
            answer.addProperty("IsWarn", false);
            return answer;
        });

        s.route(TMServerApi.getSubmitProductIOOrderForPurchase, r -> {
            JsonObject b = r.body();
            JsonObject p = st.find(PURCHASES, "Id", State.str(b, "PurchaseOrder_Id"));
            if (p == null || !State.str(p, "CompanyId").equals(State.str(r.account, "CompanyId"))) {
                return StubServer.error("采购单不存在");
            }
            String number = State.str(b, "OrderNumber").trim();
            String warehouseId = id(State.str(b, "Warehouse_Id"));
            if (number.isEmpty()) {
                return StubServer.error("单号不能为空");
            }
            if (st.find(ORDERS, "OrderNumber", number) != null) {
                return StubServer.error("单号" + number + "已提交");
            }
            if (st.find("warehouses", "Id", warehouseId) == null) {
                return StubServer.error("请选择仓库");
            }
            JsonArray items = b.has("ListPro") && b.get("ListPro").isJsonArray() ? b.getAsJsonArray("ListPro") : new JsonArray();
            JsonObject order = newOrder(st, r.account, number, 1, (int) State.num(b, "OperateType"), warehouseId, "0");
            order.addProperty("PurchaseOrder_Id", p.get("Id").getAsInt());
            order.addProperty("RelateId", p.get("Id").getAsInt());
            order.addProperty("Remark", State.str(b, "Remark"));
            order.addProperty("Fee", State.num(b, "Fee"));
            order.addProperty("FeeType", (int) State.num(b, "FeeType"));
            Map<JsonObject, Double> received = new LinkedHashMap<>();
            for (JsonObject item : State.rows(items)) {
                JsonObject line = null;
                for (JsonObject l : State.rows(p.getAsJsonArray("Products"))) {
                    if (State.str(l, "Product_StyleId").equals(State.str(item, "ProductStyleId"))) {
                        line = l;
                    }
                }
                double num = State.num(item, "Num");
                if (line == null) {
                    return StubServer.error("采购单中没有这个商品");
                }
                if (num <= 0) {
                    continue;
                }
                if (num > State.num(line, "Num") - State.num(line, "WarehousingNum") + 1e-9) {
                    return StubServer.error(State.str(purchaseLine(st, p, line), "ProductName") + " 入库数量超出订单数量");
                }
                JsonObject[] ps = style(st, State.str(line, "Product_StyleId"));
                addLine(order, ps, unit(ps[0], State.str(line, "UnitId"), null), num, State.str(item, "Remark"),
                        State.num(line, "Price"));
                received.put(line, num);
            }
            if (received.isEmpty()) {
                return StubServer.error("请输入入库数量");
            }
            for (Map.Entry<JsonObject, Double> e : received.entrySet()) {
                e.getKey().addProperty("WarehousingNum", State.round(State.num(e.getKey(), "WarehousingNum") + e.getValue()));
            }
            st.table(ORDERS).add(order);
            return StubServer.message(StubServer.ok(null), number);
        });
    }

    // ---- the stock-out of a wholesale order ----

    /** Stocks out the lines of the dealer order "orderNumber" (state 待出库) from "warehouseId". */
    private static JsonObject submitWholesale(State st, JsonObject account, JsonObject b) {
        JsonObject order = wholesaleOrder(st, account, State.str(b, "orderNumber"));
        if (order == null) {
            return StubServer.error("订单不存在");
        }
        if (State.num(order, "OrderState") != 4) {
            return StubServer.error("订单当前状态为" + State.str(order, "OrderStateStr") + "，不能出库");
        }
        String warehouseId = id(State.str(b, "warehouseId"));
        JsonObject w = st.find("warehouses", "Id", warehouseId);
        if (w == null) {
            return StubServer.error("请选择仓库");
        }
        String orderNumber = State.str(order, "OrderMNumber");
        List<JsonObject> lines = st.where(CARTS, c -> State.str(c, "UserName").equals(State.str(account, "UserName"))
                && State.num(c, "IOType") == 0 && State.str(c, "OrderNo").equals(orderNumber));
        if (lines.isEmpty()) {
            return StubServer.error("请选择商品");
        }
        String number = nextNumber(st, "CK");
        JsonObject io = newOrder(st, account, number, 0, (int) num(State.str(b, "operateType")), warehouseId, "0");
        io.addProperty("RelateId", order.get("Id").getAsInt());
        io.addProperty("SourceOrderNo", orderNumber);
        io.addProperty("Remark", "订单出库 " + orderNumber);
        String shortage = file(st, io, lines, "SalePrice");
        if (shortage != null) {
            return StubServer.error(shortage);
        }
        double delivered = 0;
        for (JsonObject l : State.rows(order.getAsJsonArray("OrderProduct"))) {
            l.addProperty("DeliveryCount", State.num(l, "Count"));
            l.addProperty("RemainingCount", 0);
            delivered += State.num(l, "Count");
        }
        if (!order.has("OrderDeliverLogList") || !order.get("OrderDeliverLogList").isJsonArray()) {
            order.add("OrderDeliverLogList", new JsonArray());
        }
        JsonObject deliver = new JsonObject();
        deliver.addProperty("Id", io.get("Id").getAsInt());
        deliver.addProperty("IOOrderId", io.get("Id").getAsInt());
        deliver.addProperty("IOOrderNum", number);
        deliver.addProperty("OrderId", order.get("Id").getAsInt());
        deliver.addProperty("OrderNum", orderNumber);
        deliver.addProperty("PFCourierId", 0);
        deliver.addProperty("Status", 1);
        deliver.addProperty("CreateTime", State.now());
        deliver.addProperty("DBState", 0);
        deliver.add("PFCourier", JsonNull.INSTANCE);
        deliver.add("IOProductList", io.get("ListPro").deepCopy());
        order.getAsJsonArray("OrderDeliverLogList").add(deliver);
        order.addProperty("WarehouseName", State.str(w, "Name"));
        order.addProperty("DProductCount", delivered);
        order.addProperty("IsDeliverys", 1);
        order.addProperty("IsDeliverysComplete", 1);
        order.addProperty("DSStateStr", "已发货");
        setOrderState(order, 2, "待发货");
        log(order, account, "出库：" + State.str(w, "Name") + "，出库单 " + number);
        return StubServer.message(StubServer.ok(null), number);
    }

    /** The account's dealer order with that OrderMNumber (or OrderNumber), or null. */
    private static JsonObject wholesaleOrder(State st, JsonObject account, String number) {
        for (JsonObject o : st.rows("orders")) {
            if (State.str(o, "CompanyId").equals(State.str(account, "CompanyId")) && !number.isEmpty()
                    && (number.equals(State.str(o, "OrderMNumber")) || number.equals(State.str(o, "OrderNumber")))) {
                return o;
            }
        }
        return null;
    }

    private static void setOrderState(JsonObject order, int state, String text) {
        order.addProperty("OrderState", state);
        order.addProperty("OrderStateStr", text);
        order.addProperty("UserOrderStateStr", text);
    }

    /** Adds an entry to the order's operation log, keyed as the order detail reads it. */
    private static void log(JsonObject order, JsonObject account, String done) {
        JsonObject rec = OrderApi.logEntry(order, account, done,
                records -> order.get("Id").getAsInt() * 100 + records.size() + 1);
        rec.addProperty("PFOrder_Id", order.get("Id").getAsInt());
        rec.addProperty("OrderNumber", State.str(order, "OrderMNumber"));
    }

    // ---- carts and drafts ----

    /** Cart lines of a document: a draft or order (orderNo set) or a new one keyed by its choices. */
    static List<JsonObject> cart(State st, JsonObject account, int ioType, String warehouseId, String targetId,
                                 String operateType, String orderNo) {
        String user = State.str(account, "UserName");
        String wid = id(warehouseId);
        String tid = ioType == 3 ? id(targetId) : "0";
        int type = (int) num(operateType);
        return st.where(CARTS, c -> State.str(c, "UserName").equals(user) && State.num(c, "IOType") == ioType
                && (!orderNo.isEmpty() ? State.str(c, "OrderNo").equals(orderNo)
                : State.str(c, "OrderNo").isEmpty() && State.str(c, "SourceWarehouseId").equals(wid)
                && State.str(c, "TargetWarehouseId").equals(tid) && (ioType == 3 || State.num(c, "OperateType") == type)));
    }

    /** The lines a save or submit takes: those of the numbered document, else the new one. */
    private static List<JsonObject> documentLines(State st, JsonObject account, int ioType, String warehouseId,
                                                  String targetId, String operateType, String number) {
        List<JsonObject> lines = cart(st, account, ioType, warehouseId, targetId, operateType, number);
        return lines.isEmpty() ? cart(st, account, ioType, warehouseId, targetId, operateType, "") : lines;
    }

    private static JsonObject myCartLine(State st, Req r) {
        JsonObject line = st.find(CARTS, "Id", State.str(r.body(), "cartId"));
        return line != null && State.str(line, "UserName").equals(State.str(r.account, "UserName")) ? line : null;
    }

    private static JsonObject draft(State st, JsonObject account, String number) {
        for (JsonObject d : st.rows(DRAFTS)) {
            if (State.str(d, "UserName").equals(State.str(account, "UserName")) && State.str(d, "OrderNo").equals(number)) {
                return d;
            }
        }
        return null;
    }

    private static JsonObject draftRow(State st, JsonObject account, JsonObject d) {
        int ioType = (int) State.num(d, "IOType");
        JsonObject row = new JsonObject();
        row.addProperty("OrderNo", State.str(d, "OrderNo"));
        row.addProperty("UserId", account.get("Id").getAsInt());
        row.addProperty("SourceWarehouseId", State.str(d, "SourceWarehouseId"));
        row.addProperty("SourceWarehouseName", warehouseName(st, State.str(d, "SourceWarehouseId")));
        row.addProperty("TargetWarehouseId", State.str(d, "TargetWarehouseId"));
        row.addProperty("TargetWarehouseName", warehouseName(st, State.str(d, "TargetWarehouseId")));
        row.addProperty("IOType", ioType);
        row.addProperty("IOTypeName", ioTypeName(ioType));
        row.addProperty("OperateType", (int) State.num(d, "OperateType"));
        if (ioType == 3) {
            row.add("OperateTypeName", JsonNull.INSTANCE);
        } else {
            row.addProperty("OperateTypeName", operateTypeText(st, ioType, (int) State.num(d, "OperateType")));
        }
        row.addProperty("UpdateTime", State.str(d, "UpdateTime"));
        double count = 0;
        for (JsonObject c : st.where(CARTS, c -> State.str(c, "UserName").equals(State.str(account, "UserName"))
                && State.str(c, "OrderNo").equals(State.str(d, "OrderNo")))) {
            count += State.num(c, "UnitQuantity");
        }
        row.addProperty("UnitQuantity", State.round(count));
        row.addProperty("FullWarehouseName", fullWarehouseName(st, ioType, State.str(d, "SourceWarehouseId"),
                State.str(d, "TargetWarehouseId")));
        return row;
    }

    /** A cart line as CartListBean reads it. */
    private static JsonObject cartBean(State st, JsonObject line) {
        JsonObject[] ps = style(st, State.str(line, "ProductStyleId"));
        JsonObject unit = unit(ps[0], State.str(line, "UnitId"), null);
        double quantity = State.num(line, "UnitQuantity");
        JsonObject o = new JsonObject();
        o.addProperty("Id", line.get("Id").getAsInt());
        o.addProperty("OrderNo", State.str(line, "OrderNo"));
        o.addProperty("OperateType", (int) State.num(line, "OperateType"));
        o.addProperty("ProductStyleId", ps[1].get("Id").getAsInt());
        o.addProperty("ProductName", State.str(ps[0], "Name"));
        o.addProperty("UnitQuantity", quantity);
        o.addProperty("UnitId", (int) State.num(unit, "Id"));
        o.addProperty("UnitName", State.str(unit, "UnitName"));
        o.addProperty("ShowCount", quantity);
        o.addProperty("ShowUnitId", (int) State.num(unit, "Id"));
        o.addProperty("ShowUnitName", State.str(unit, "UnitName"));
        o.addProperty("SourceWarehouseId", (int) State.num(line, "SourceWarehouseId"));
        o.addProperty("SourceWarehouseName", warehouseName(st, State.str(line, "SourceWarehouseId")));
        o.addProperty("TargetWarehouseId", (int) State.num(line, "TargetWarehouseId"));
        o.addProperty("TargetWarehouseName", warehouseName(st, State.str(line, "TargetWarehouseId")));
        o.addProperty("ExchangeCount", State.num(unit, "Count"));
        o.addProperty("Quantity", State.round(quantity * State.num(unit, "Count")));
        o.addProperty("IOType", (int) State.num(line, "IOType"));
        o.addProperty("Remark", State.str(line, "Remark"));
        o.addProperty("CreateTime", State.str(line, "CreateTime"));
        o.addProperty("UpdateTime", State.str(line, "UpdateTime"));
        JsonObject product = new JsonObject();
        product.addProperty("Id", ps[1].get("Id").getAsInt());
        product.addProperty("Product_Id", ps[0].get("Id").getAsInt());
        product.addProperty("Name", State.str(ps[0], "Name"));
        product.addProperty("SubTitle", State.str(ps[1], "Name"));
        product.addProperty("Image", State.str(ps[0], "Image"));
        product.addProperty("Cost", State.num(ps[1], "CostPrice"));
        product.addProperty("BarCode", State.str(ps[1], "BarCode"));
        product.addProperty("UsableNum", stock(ps[1], State.str(line, "SourceWarehouseId")));
        product.addProperty("Warehouse_Id", (int) State.num(line, "SourceWarehouseId"));
        o.add("Product", product);
        return o;
    }

    /** A product style as ChuRuKuProductListBean.RowsBean reads it, with its cart line if any. */
    private static JsonObject productRow(State st, JsonObject[] ps, String warehouseId, List<JsonObject> cart) {
        JsonObject o = new JsonObject();
        o.addProperty("Id", ps[1].get("Id").getAsInt());
        o.addProperty("Product_Id", ps[0].get("Id").getAsInt());
        o.addProperty("Name", State.str(ps[0], "Name"));
        o.addProperty("SubTitle", State.str(ps[1], "Name"));
        o.addProperty("SKUCode", State.str(ps[0], "WaresNo"));
        o.addProperty("Cost", State.num(ps[1], "CostPrice"));
        o.addProperty("Price", State.num(ps[1], "SalePrice"));
        o.addProperty("BarCode", State.str(ps[1], "BarCode"));
        o.addProperty("Image", State.str(ps[0], "Image"));
        o.addProperty("UsableNum", stock(ps[1], warehouseId));
        o.addProperty("CreateTime", State.str(ps[0], "CreateTime"));
        o.addProperty("Warehouse_Id", (int) num(warehouseId));
        o.addProperty("WarehouseName", warehouseName(st, warehouseId));
        o.addProperty("UnitName", State.str(ps[0], "Unit"));
        JsonArray units = new JsonArray();
        StringBuilder exchange = new StringBuilder();
        for (JsonObject u : units(ps[0])) {
            JsonObject item = new JsonObject();
            item.addProperty("Id", (int) State.num(u, "Id"));
            item.addProperty("Product_Id", ps[0].get("Id").getAsInt());
            item.addProperty("Type", units.size() == 0 ? 0 : 1);
            item.addProperty("Unit_Id", (int) State.num(u, "Id"));
            item.addProperty("UnitName", State.str(u, "UnitName"));
            item.addProperty("Count", (int) State.num(u, "Count"));
            units.add(item);
            if (State.num(u, "Count") != 1) {
                exchange.append("1").append(State.str(u, "UnitName")).append("=").append((int) State.num(u, "Count"))
                        .append(State.str(ps[0], "Unit")).append(" ");
            }
        }
        o.add("UnitList", units);
        o.addProperty("ExchangeText", exchange.toString().trim());
        JsonObject line = null;
        for (JsonObject c : cart) {
            if (State.str(c, "ProductStyleId").equals(State.str(ps[1], "Id"))) {
                line = c;
            }
        }
        if (line == null) {
            o.add("Cart", JsonNull.INSTANCE);
        } else {
            JsonObject c = new JsonObject();
            c.addProperty("Id", line.get("Id").getAsInt());
            c.addProperty("ProductStyleId", ps[1].get("Id").getAsInt());
            c.addProperty("ProductName", State.str(ps[0], "Name"));
            c.addProperty("UnitQuantity", State.num(line, "UnitQuantity"));
            c.addProperty("UnitId", (int) State.num(line, "UnitId"));
            c.addProperty("UnitName", State.str(unit(ps[0], State.str(line, "UnitId"), null), "UnitName"));
            c.addProperty("SourceWarehouseId", (int) State.num(line, "SourceWarehouseId"));
            c.addProperty("TargetWarehouseId", (int) State.num(line, "TargetWarehouseId"));
            c.addProperty("IOType", (int) State.num(line, "IOType"));
            c.addProperty("CreateTime", State.str(line, "CreateTime"));
            c.addProperty("UpdateTime", State.str(line, "UpdateTime"));
            o.add("Cart", c);
            o.addProperty("cartid", line.get("Id").getAsInt());
        }
        return o;
    }

    // ---- stock orders ----

    private static JsonObject newOrder(State st, JsonObject account, String number, int ioType, int operateType,
                                       String warehouseId, String sourceId) {
        JsonObject o = new JsonObject();
        o.addProperty("Id", st.nextId(ORDERS));
        o.addProperty("Company_Id", (int) num(State.str(account, "CompanyId")));
        o.addProperty("OrderNumber", number);
        o.addProperty("IOType", ioType);
        o.addProperty("IOTypeName", ioTypeName(ioType));
        o.addProperty("OperateType", operateType);
        String typeText = ioType == 3 ? "调拨" : operateTypeText(st, ioType, operateType);
        o.addProperty("OperateTypeText", typeText);
        o.addProperty("OperateTypeName", typeText);
        o.addProperty("Member_Id", account.get("Id").getAsInt());
        o.addProperty("UserName", State.str(account, "UserName"));
        o.addProperty("RealName", State.str(account, "RealName"));
        o.addProperty("OperatorId", account.get("Id").getAsInt());
        o.addProperty("CreateTime", State.now());
        o.addProperty("Remark", "");
        o.addProperty("Warehouse_Id", (int) num(warehouseId));
        o.addProperty("WarehouseName", warehouseName(st, warehouseId));
        o.addProperty("SourceWarehouse_Id", (int) num(sourceId));
        o.addProperty("SourceWarehouseName", warehouseName(st, sourceId));
        o.addProperty("FullWarehouseName", ioType == 3 ? fullWarehouseName(st, 3, sourceId, warehouseId)
                : warehouseName(st, warehouseId));
        o.addProperty("RelateId", 0);
        o.addProperty("PurchaseOrder_Id", 0);
        o.addProperty("Status", 0);
        o.addProperty("StatusText", "待审核");
        o.addProperty("IsCanAudit", true);
        o.addProperty("TotalCount", 0);
        o.add("ListPro", new JsonArray());
        return o;
    }

    /**
     * Adds the cart lines to the stock order at their style's price (that field), then files the order and takes
     * the lines out of the cart; when the stock does not cover it, nothing is filed and the shortage is returned.
     */
    private static String file(State st, JsonObject order, List<JsonObject> lines, String price) {
        for (JsonObject line : lines) {
            JsonObject[] ps = style(st, State.str(line, "ProductStyleId"));
            addLine(order, ps, unit(ps[0], State.str(line, "UnitId"), null), State.num(line, "UnitQuantity"),
                    State.str(line, "Remark"), State.num(ps[1], price));
        }
        String shortage = shortage(st, order);
        if (shortage != null) {
            return shortage;
        }
        st.table(ORDERS).add(order);
        for (JsonObject line : lines) {
            st.remove(CARTS, line);
        }
        return null;
    }

    /** Adds a line of that style, unit and quantity (in the unit) to a stock order. */
    private static void addLine(JsonObject order, JsonObject[] ps, JsonObject unit, double quantity, String remark,
                                double price) {
        JsonArray list = order.getAsJsonArray("ListPro");
        JsonObject p = new JsonObject();
        p.addProperty("Id", order.get("Id").getAsInt() * 100 + list.size() + 1);
        p.addProperty("IOOrder_Id", order.get("Id").getAsInt());
        p.addProperty("SKUCode", State.str(ps[0], "WaresNo"));
        p.addProperty("BarCode", State.str(ps[1], "BarCode"));
        p.addProperty("ProductId", ps[0].get("Id").getAsInt());
        p.addProperty("ProductName", State.str(ps[0], "Name"));
        p.addProperty("ProductStyleId", ps[1].get("Id").getAsInt());
        p.addProperty("ProductStyleName", State.str(ps[1], "Name"));
        p.addProperty("ProductUnit", State.str(unit, "UnitName"));
        p.addProperty("ProductUnit_Id", (int) State.num(unit, "Id"));
        p.addProperty("MinUnitName", State.str(ps[0], "Unit"));
        p.addProperty("UnitCount", (int) State.num(unit, "Count"));
        p.addProperty("IOType", (int) State.num(order, "IOType"));
        p.addProperty("Remark", remark);
        p.addProperty("ShowNum", State.round(quantity));
        p.addProperty("Num", State.round(quantity * State.num(unit, "Count")));
        p.addProperty("AlertNum", 0);
        p.addProperty("Warehouse_Id", (int) State.num(order, "Warehouse_Id"));
        p.addProperty("WarehouseName", State.str(order, "WarehouseName"));
        p.addProperty("InventoryCount", stock(ps[1], State.str(order, "Warehouse_Id")));
        p.addProperty("OrderNumber", State.str(order, "OrderNumber"));
        p.addProperty("CreateTime", State.str(order, "CreateTime"));
        p.addProperty("IsGift", false);
        p.addProperty("Status", 0);
        p.addProperty("DBState", 0);
        p.addProperty("Price", price);
        p.addProperty("Amount", State.round(price * quantity));
        p.addProperty("IsMultiUnit", units(ps[0]).size() > 1 ? 1 : 0);
        p.addProperty("Image", State.str(ps[0], "Image"));
        list.add(p);
        order.addProperty("TotalCount", State.round(State.num(order, "TotalCount") + quantity));
    }

    /** Why the stock cannot give what the order takes out (out and transfer), or null. */
    private static String shortage(State st, JsonObject order) {
        int ioType = (int) State.num(order, "IOType");
        if (ioType == 1) {
            return null;
        }
        String from = ioType == 3 ? State.str(order, "SourceWarehouse_Id") : State.str(order, "Warehouse_Id");
        Map<String, Double> need = new LinkedHashMap<>();
        for (JsonObject p : State.rows(order.getAsJsonArray("ListPro"))) {
            need.merge(State.str(p, "ProductStyleId"), State.num(p, "Num"), Double::sum);
        }
        for (Map.Entry<String, Double> e : need.entrySet()) {
            JsonObject[] ps = style(st, e.getKey());
            if (e.getValue() > stock(ps[1], from) + 1e-9) {
                return String.format("%s %s 库存不足（%s 仅有 %s%s）", State.str(ps[0], "Name"), State.str(ps[1], "Name"),
                        warehouseName(st, from), State.amount(stock(ps[1], from)), State.str(ps[0], "Unit"));
            }
        }
        return null;
    }

    private static List<JsonObject> companyOrders(State st, JsonObject account) {
        List<JsonObject> list = st.where(ORDERS, o -> mine(account, o));
        list.sort(Comparator.comparing((JsonObject o) -> State.str(o, "CreateTime"))
                .thenComparing(o -> o.get("Id").getAsInt()).reversed());
        return list;
    }

    private static boolean mine(JsonObject account, JsonObject o) {
        return State.str(o, "Company_Id").equals(State.str(account, "CompanyId"));
    }

    private static boolean matches(JsonObject o, String words) {
        if (State.str(o, "OrderNumber").contains(words) || State.str(o, "FullWarehouseName").contains(words)
                || State.str(o, "OperateTypeText").contains(words)) {
            return true;
        }
        for (JsonObject p : State.rows(o.getAsJsonArray("ListPro"))) {
            if (State.str(p, "ProductName").contains(words) || State.str(p, "BarCode").contains(words)) {
                return true;
            }
        }
        return false;
    }

    /** The lines of the company's audited orders, newest first: {order, line}. */
    private static List<JsonObject[]> movements(State st, JsonObject account, int ioType, String words) {
        List<JsonObject[]> list = new ArrayList<>();
        for (JsonObject o : companyOrders(st, account)) {
            if (State.num(o, "Status") != 1 || ioType != -1 && State.num(o, "IOType") != ioType) {
                continue;
            }
            for (JsonObject p : State.rows(o.getAsJsonArray("ListPro"))) {
                if (words.isEmpty() || State.str(o, "OrderNumber").contains(words) || State.str(p, "ProductName").contains(words)
                        || State.str(p, "BarCode").contains(words)) {
                    list.add(new JsonObject[]{o, p});
                }
            }
        }
        return list;
    }

    // ---- purchase orders ----

    private static double remaining(JsonObject p) {
        double left = 0;
        for (JsonObject l : State.rows(p.getAsJsonArray("Products"))) {
            left += State.num(l, "Num") - State.num(l, "WarehousingNum");
        }
        return left;
    }

    private static boolean purchaseMatches(State st, JsonObject p, String type, String value) {
        switch (type) {
            case "OrderNumber":
                return State.str(p, "OrderNumber").contains(value);
            case "SupplierName":
                return State.str(p, "SupplierName").contains(value);
            default:
                for (JsonObject l : State.rows(p.getAsJsonArray("Products"))) {
                    JsonObject[] ps = style(st, State.str(l, "Product_StyleId"));
                    if (ps != null && ("BarCode".equals(type) ? State.str(ps[1], "BarCode").equals(value)
                            : State.str(ps[0], "Name").contains(value))) {
                        return true;
                    }
                }
                return false;
        }
    }

    private static JsonObject purchaseHead(JsonObject p) {
        JsonObject h = new JsonObject();
        double total = 0;
        double money = 0;
        int received = 0;
        int open = 0;
        for (JsonObject l : State.rows(p.getAsJsonArray("Products"))) {
            total += State.num(l, "Num");
            money += State.num(l, "Num") * State.num(l, "Price");
            if (State.num(l, "WarehousingNum") > 0) {
                received++;
            }
            if (State.num(l, "Num") > State.num(l, "WarehousingNum")) {
                open++;
            }
        }
        h.addProperty("Id", p.get("Id").getAsInt());
        h.addProperty("Company_Id", (int) num(State.str(p, "CompanyId")));
        h.addProperty("Supplier_Id", (int) State.num(p, "Supplier_Id"));
        h.addProperty("OrderNumber", State.str(p, "OrderNumber"));
        h.addProperty("PFUserId", (int) State.num(p, "PFUserId"));
        h.addProperty("PFUserName", State.str(p, "PFUserName"));
        h.addProperty("OrderTotalCount", State.round(total));
        h.addProperty("OrderTotalMoney", State.round(money));
        h.addProperty("OtherMoney", 0);
        h.addProperty("Status", open == 0 ? 2 : received > 0 ? 1 : 0);
        h.addProperty("ShowStatusText", open == 0 ? "已入库" : received > 0 ? "部分入库" : "待入库");
        h.addProperty("PayStatus", 0);
        h.addProperty("PayMoney", 0);
        h.addProperty("ShowPayStatusText", "未付款");
        h.addProperty("DBState", 0);
        h.addProperty("CreateTime", State.str(p, "CreateTime"));
        h.addProperty("SupplierName", State.str(p, "SupplierName"));
        h.addProperty("WarehousingProductCount", received);
        h.addProperty("CanWarehousingProductCount", open);
        return h;
    }

    private static JsonObject purchaseLine(State st, JsonObject p, JsonObject l) {
        JsonObject[] ps = style(st, State.str(l, "Product_StyleId"));
        JsonObject unit = unit(ps[0], State.str(l, "UnitId"), null);
        JsonObject o = new JsonObject();
        o.addProperty("Id", l.get("Id").getAsInt());
        o.addProperty("PurchaseOrder_Id", p.get("Id").getAsInt());
        o.addProperty("Supplier_Id", (int) State.num(p, "Supplier_Id"));
        o.addProperty("OrderNumber", State.str(p, "OrderNumber"));
        o.addProperty("Product_Id", ps[0].get("Id").getAsInt());
        o.addProperty("Product_StyleId", ps[1].get("Id").getAsInt());
        o.addProperty("Num", State.num(l, "Num"));
        o.addProperty("ShowNum", State.num(l, "Num"));
        o.addProperty("Price", State.num(l, "Price"));
        o.addProperty("Subtotal", State.round(State.num(l, "Num") * State.num(l, "Price")));
        o.addProperty("UnitName", State.str(unit, "UnitName"));
        o.addProperty("UnitId", (int) State.num(unit, "Id"));
        o.addProperty("UnitCount", (int) State.num(unit, "Count"));
        o.addProperty("WarehousingNum", State.num(l, "WarehousingNum"));
        o.addProperty("InputNum", State.num(l, "WarehousingNum"));
        o.addProperty("InputStatus", State.num(l, "WarehousingNum") >= State.num(l, "Num") ? 1 : 0);
        o.addProperty("IsMultiUnit", units(ps[0]).size() > 1 ? 1 : 0);
        o.addProperty("ProductName", State.str(ps[0], "Name"));
        o.addProperty("ProductStyleName", State.str(ps[1], "Name"));
        o.addProperty("ShowParaName", State.str(ps[1], "Name"));
        o.addProperty("BarCode", State.str(ps[1], "BarCode"));
        o.addProperty("SalePrice", State.num(ps[1], "SalePrice"));
        o.addProperty("SupplierName", State.str(p, "SupplierName"));
        o.addProperty("CreateTime", State.str(p, "CreateTime"));
        o.addProperty("Remark", "");
        o.addProperty("DBState", 0);
        return o;
    }

    // ---- products, units, stock, names ----

    /** {product, style} of a style id, or null. */
    static JsonObject[] style(State st, String styleId) {
        for (JsonObject p : st.rows("products")) {
            for (JsonObject s : State.rows(p.getAsJsonArray("Styles"))) {
                if (State.str(s, "Id").equals(styleId.trim())) {
                    return new JsonObject[]{p, s};
                }
            }
        }
        return null;
    }

    /** The units a product is counted in: its own unit first, then those of its "Units". */
    static List<JsonObject> units(JsonObject product) {
        List<JsonObject> list = new ArrayList<>();
        JsonObject own = new JsonObject();
        own.addProperty("Id", (int) State.num(product, "UnitId"));
        own.addProperty("UnitName", State.str(product, "Unit"));
        own.addProperty("Count", 1);
        list.add(own);
        if (product.has("Units") && product.get("Units").isJsonArray()) {
            for (JsonObject u : State.rows(product.getAsJsonArray("Units"))) {
                if (!State.str(u, "Unit_Id").equals(State.str(own, "Id"))) {
                    JsonObject unit = new JsonObject();
                    unit.addProperty("Id", (int) State.num(u, "Unit_Id"));
                    unit.addProperty("UnitName", State.str(u, "UnitName"));
                    unit.addProperty("Count", State.num(u, "Count"));
                    list.add(unit);
                }
            }
        }
        return list;
    }

    /** The product's unit of that id, else the line's, else the product's own unit. */
    private static JsonObject unit(JsonObject product, String unitId, JsonObject line) {
        List<JsonObject> units = units(product);
        for (String id : new String[]{unitId, line == null ? "" : State.str(line, "UnitId")}) {
            for (JsonObject u : units) {
                if (State.str(u, "Id").equals(id.trim())) {
                    return u;
                }
            }
        }
        return units.get(0);
    }

    static double stock(JsonObject style, String warehouseId) {
        return style.has("Stock") ? State.num(style.getAsJsonObject("Stock"), id(warehouseId)) : 0;
    }

    private static void setStock(JsonObject style, String warehouseId, double value) {
        if (!style.has("Stock")) {
            style.add("Stock", new JsonObject());
        }
        style.getAsJsonObject("Stock").addProperty(id(warehouseId), State.round(value));
    }

    private static String warehouseName(State st, String id) {
        JsonObject w = st.find("warehouses", "Id", id(id));
        return w == null ? "" : State.str(w, "Name");
    }

    private static String fullWarehouseName(State st, int ioType, String sourceId, String targetId) {
        return ioType == 3 ? warehouseName(st, sourceId) + " → " + warehouseName(st, targetId) : warehouseName(st, sourceId);
    }

    static String ioTypeName(int ioType) {
        return ioType == 0 ? "出库" : ioType == 1 ? "入库" : ioType == 3 ? "调拨" : "";
    }

    private static String operateTypeText(State st, int ioType, int value) {
        for (JsonObject t : st.rows("stockOperateTypes")) {
            if (State.num(t, "IOType") == ioType && State.num(t, "Value") == value) {
                return State.str(t, "Text");
            }
        }
        return ioTypeName(ioType);
    }

    private static String prefix(int ioType) {
        return ioType == 0 ? "CK" : ioType == 1 ? "RK" : "DB";
    }

    /**
     * A new stock order number: prefix, today's date and a four-digit running number (CK202401010001),
     * so it never equals a number OrderApi gives its own stock-outs (three digits).
     */
    static String nextNumber(State st, String prefix) {
        Object last = st.memo.get("StockApi.number" + prefix);
        int next = last == null ? 1 : (Integer) last + 1;
        st.memo.put("StockApi.number" + prefix, next);
        return prefix + State.format(Calendar.getInstance(), "yyyyMMdd") + String.format("%04d", next);
    }

    private static String provinceOf(State st, String areaId) {
        for (JsonObject p : st.rows("areas")) {
            if (State.str(p, "Id").equals(areaId) || contains(p, areaId)) {
                return State.str(p, "Id");
            }
        }
        return "";
    }

    private static boolean contains(JsonObject area, String id) {
        if (!area.has("AreaData")) {
            return false;
        }
        for (JsonObject c : State.rows(area.getAsJsonArray("AreaData"))) {
            if (State.str(c, "Id").equals(id) || contains(c, id)) {
                return true;
            }
        }
        return false;
    }

    private static void subtree(JsonObject c, List<String> ids) {
        ids.add(State.str(c, "Id"));
        if (c.has("Children")) {
            for (JsonObject child : State.rows(c.getAsJsonArray("Children"))) {
                subtree(child, ids);
            }
        }
    }

    private static JsonObject findClass(JsonObject c, String id) {
        if (State.str(c, "Id").equals(id)) {
            return c;
        }
        if (c.has("Children")) {
            for (JsonObject child : State.rows(c.getAsJsonArray("Children"))) {
                JsonObject found = findClass(child, id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    // ---- small helpers ----

    /** A warehouse id as stored ("" and "0" stay as given, "2.0" becomes "2"). */
    private static String id(String value) {
        String v = value == null ? "" : value.trim();
        try {
            double d = Double.parseDouble(v);
            return d == Math.floor(d) ? String.valueOf((long) d) : v;
        } catch (NumberFormatException e) {
            return v;
        }
    }

    private static double num(String value) {
        try {
            return Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static JsonObject table(int total, List<JsonObject> rows) {
        JsonObject o = new JsonObject();
        o.addProperty("total", total);
        o.add("Data", JsonNull.INSTANCE);
        o.add("rows", StubServer.GSON.toJsonTree(rows));
        return o;
    }
}
