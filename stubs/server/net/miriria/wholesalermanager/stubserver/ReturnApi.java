package net.miriria.wholesalermanager.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import net.miriria.wholesalermanager.api.TMServerApi;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Return orders (退货单) of a dealer: the product picker, create and edit, detail, void, audit,
 * goods received into a warehouse, refund and the price change.
 * <p>
 * Table "returnOrders" (listed by OrderApi, keyed as THOrderList/GetTHOrderBean read them): Id,
 * orderNum, company_Id, caiGouUser_Id/caigouUser_Name (the customer), orderTotalMoney (the lines'
 * total), orderTotalCount, actualMoney (the amount refunded), status with ShowStatusText
 * (1 待审核, 2 待收货, 3 待退款, 4 已完成, 5 已作废), refundStatus with ShowRefundStatusText
 * (0 未退款, 1 已退款), remark, CreateTime and the lines "ProductList". A line: Product_Id,
 * Product_StyleId, ShowNum in its unit (UnitId/UnitName, UnitCount base units in one), Num in base
 * units, Price and changePrice per base unit, Subtotal = ShowNum x Price x UnitCount, Remark.
 * Receiving the goods adds Num of each line to the style's stock in the chosen warehouse
 * (products[].Styles[].Stock).
 */
public class ReturnApi implements StubServer.Api {
    static final String TABLE = "returnOrders";
    private static final String[] STATUS = {"", "待审核", "待收货", "待退款", "已完成", "已作废"};

    @Override
    public void register(StubServer s) {
        State st = s.state;

        // Products to return, one row per style (SelectproductBean, total and rows at the top).
        s.route(TMServerApi.selectproduct, r -> {
            String word = r.str("ProductName").trim();
            Set<String> classes = r.num("ClassId", 0) > 0 ? classIds(st.table("categories"), r.str("ClassId"), false) : null;
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject p : st.rows("products")) {
                if (classes != null && !classes.contains(State.str(p, "ClassId"))) {
                    continue;
                }
                for (JsonElement e : p.getAsJsonArray("Styles")) {
                    JsonObject style = e.getAsJsonObject();
                    if (word.isEmpty() || State.str(p, "Name").contains(word) || State.str(style, "Name").contains(word)
                            || State.str(style, "BarCode").equals(word)) {
                        rows.add(row(st, r.str("cGUserId"), p, style));
                    }
                }
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("total", rows.size());
            answer.add("rows", StubServer.GSON.toJsonTree(State.page(rows, r.num("pageIndex", 1), r.num("pageSize", 10))));
            return answer;
        });

        // Create, or with orderNum edit, a return order (PostOrderBean); the answer is {Err, Msg}.
        s.route(TMServerApi.CreateReturnOrder, r -> {
            JsonObject in = r.body();
            JsonObject customer = st.find("customers", "Id", (int) State.num(in, "caiGouUser_Id"));
            JsonObject t = null;
            if (!State.str(in, "orderNum").isEmpty()) {
                t = returnOrder(st, r.account, State.str(in, "orderNum"));
                if (t == null) {
                    return result(1, "退货单不存在");
                }
                if (State.num(t, "status") != 1) {
                    return result(1, "退货单当前状态为" + State.str(t, "ShowStatusText") + "，不能编辑");
                }
            }
            if (customer == null) {
                return result(1, "请选择订货商");
            }
            JsonArray posted = in.has("ProductList") && in.get("ProductList").isJsonArray() ? in.getAsJsonArray("ProductList") : new JsonArray();
            if (posted.size() == 0) {
                return result(1, "请添加商品");
            }
            if (State.num(in, "actualMoney") < 0) {
                return result(1, "实退金额不能小于0");
            }
            List<JsonObject[]> styles = new ArrayList<>();
            for (JsonElement e : posted) {
                JsonObject row = e.getAsJsonObject();
                JsonObject[] ps = StockApi.style(st, State.str(row, "Id"));
                if (ps == null) {
                    return result(1, "商品不存在：" + State.str(row, "ProductName"));
                }
                if (State.num(row, "ShowCount") <= 0) {
                    return result(1, State.str(ps[0], "Name") + " 的退货数量必须大于0");
                }
                styles.add(ps);
            }
            if (t == null) {
                int id = st.nextId(TABLE);
                t = new JsonObject();
                t.addProperty("Id", id);
                t.addProperty("orderNum", "TH" + State.format(Calendar.getInstance(), "yy") + String.format("%08d", id));
                t.addProperty("company_Id", (int) State.num(r.account, "CompanyId"));
                t.addProperty("CreateTime", State.now());
                t.addProperty("DBState", 0);
                t.addProperty("pfUserId", (int) State.num(r.account, "Id"));
                t.addProperty("pfUserName", State.str(r.account, "RealName"));
                setStatus(t, 1);
                t.addProperty("refundStatus", 0);
                t.addProperty("ShowRefundStatusText", "未退款");
                st.table(TABLE).add(t);
            }
            JsonArray lines = new JsonArray();
            int lineId = nextLineId(st);
            for (int i = 0; i < posted.size(); i++) {
                lines.add(line(t, lineId++, styles.get(i), posted.get(i).getAsJsonObject()));
            }
            t.addProperty("caiGouUser_Id", customer.get("Id").getAsInt());
            t.addProperty("caigouUser_Name", State.str(customer, "CompanyName"));
            t.addProperty("remark", State.str(in, "remark"));
            t.add("ProductList", lines);
            total(t);
            t.addProperty("actualMoney", State.round(State.num(in, "actualMoney")));
            return result(0, State.str(t, "Id"));
        });

        // The detail (GetTHOrderBean at the top level) by OrderId, or by orderNum for editing.
        s.route(TMServerApi.GetOrder, r -> {
            JsonObject t = r.has("orderNum") ? returnOrder(st, r.account, r.str("orderNum")) : byId(st, r.account, r.str("OrderId"));
            return t == null ? JsonNull.INSTANCE : t;
        });

        s.route(TMServerApi.ZuoFeiOrder, r -> move(st, r, 1, 5, "作废"));

        s.route(TMServerApi.AuditReturnOrder, r -> {
            JsonObject t = byId(st, r.account, State.str(r.body(), "OrderId"));
            if (t != null && State.num(t, "status") == 1 && r.body().has("actualMoney")) {
                if (State.num(r.body(), "actualMoney") < 0) {
                    return StubServer.error("实退金额不能小于0");
                }
                t.addProperty("actualMoney", State.round(State.num(r.body(), "actualMoney")));
            }
            return move(st, r, 1, 2, "审核");
        });

        // Goods received: each line's base units go into the chosen warehouse's stock.
        s.route(TMServerApi.QueRenShouHuo, r -> {
            JsonObject t = byId(st, r.account, State.str(r.body(), "OrderId"));
            JsonObject w = st.find("warehouses", "Id", State.str(r.body(), "WarehouseId"));
            if (t != null && State.num(t, "status") == 2) {
                if (w == null) {
                    return StubServer.error("请选择收货仓库");
                }
                for (JsonElement e : t.getAsJsonArray("ProductList")) {
                    JsonObject line = e.getAsJsonObject();
                    JsonObject[] ps = StockApi.style(st, State.str(line, "Product_StyleId"));
                    if (ps != null) {
                        if (!ps[1].has("Stock")) {
                            ps[1].add("Stock", new JsonObject());
                        }
                        JsonObject stock = ps[1].getAsJsonObject("Stock");
                        String wid = State.str(w, "Id");
                        stock.addProperty(wid, State.number(State.num(stock, wid) + State.num(line, "Num")));
                    }
                }
                t.addProperty("WarehouseId", w.get("Id").getAsInt());
                t.addProperty("WarehouseName", State.str(w, "Name"));
            }
            return move(st, r, 2, 3, "确认收货");
        });

        s.route(TMServerApi.TuiKuanQueRenOrder, r -> {
            Object answer = move(st, r, 3, 4, "确认退款");
            JsonObject t = byId(st, r.account, State.str(r.body(), "OrderId"));
            if (t != null && State.num(t, "status") == 4 && State.num(t, "refundStatus") == 0) {
                t.addProperty("refundStatus", 1);
                t.addProperty("ShowRefundStatusText", "已退款");
            }
            return answer;
        });
    }

    /** The account's return order with that number, or null. */
    static JsonObject returnOrder(State st, JsonObject account, String orderNum) {
        for (JsonObject t : st.rows(TABLE)) {
            if (mine(account, t) && !orderNum.isEmpty() && orderNum.equals(State.str(t, "orderNum"))) {
                return t;
            }
        }
        return null;
    }

    /**
     * The price change of a return order (pfchangeorderprice with its OrderNumber): ProductStr
     * holds "lineId,price|" with the new price of a line in its own unit. Only before the audit.
     */
    static Object changePrice(JsonObject t, Req r) {
        if (State.num(t, "status") != 1) {
            return StubServer.error("退货单当前状态为" + State.str(t, "ShowStatusText") + "，不能改价");
        }
        Map<JsonObject, Double> prices = new LinkedHashMap<>();
        for (String part : r.str("ProductStr").split("\\|")) {
            String[] kv = part.split(",");
            JsonObject line = null;
            for (JsonElement e : t.getAsJsonArray("ProductList")) {
                if (kv.length == 2 && State.str(e.getAsJsonObject(), "Id").equals(kv[0].trim())) {
                    line = e.getAsJsonObject();
                }
            }
            if (line == null) {
                continue;
            }
            double price;
            try {
                price = Double.parseDouble(kv[1].trim());
            } catch (NumberFormatException e) {
                return StubServer.error("价格格式不正确");
            }
            if (price < 0) {
                return StubServer.error("价格不能小于0");
            }
            prices.put(line, price);
        }
        if (prices.isEmpty()) {
            return StubServer.error("没有要改价的商品");
        }
        for (Map.Entry<JsonObject, Double> e : prices.entrySet()) {
            double base = e.getValue() / Math.max(State.num(e.getKey(), "UnitCount"), 1);
            e.getKey().addProperty("Price", base);
            e.getKey().addProperty("changePrice", base);
        }
        total(t);
        t.addProperty("actualMoney", State.num(t, "orderTotalMoney"));
        return StubServer.ok(null);
    }

    private static boolean mine(JsonObject account, JsonObject t) {
        return State.str(t, "company_Id").equals(State.str(account, "CompanyId"));
    }

    private static JsonObject byId(State st, JsonObject account, String id) {
        JsonObject t = st.find(TABLE, "Id", id);
        return t != null && mine(account, t) ? t : null;
    }

    /** Moves the order of the body's OrderId from one status to the next, when it is in the first. */
    private static Object move(State st, Req r, int from, int to, String action) {
        JsonObject t = byId(st, r.account, State.str(r.body(), "OrderId"));
        if (t == null) {
            return StubServer.error("退货单不存在");
        }
        if (State.num(t, "status") != from) {
            return StubServer.error("退货单当前状态为" + State.str(t, "ShowStatusText") + "，不能" + action);
        }
        setStatus(t, to);
        return StubServer.ok(null);
    }

    private static void setStatus(JsonObject t, int status) {
        t.addProperty("status", status);
        t.addProperty("ShowStatusText", STATUS[status]);
    }

    /** orderTotalMoney and orderTotalCount from the lines (Subtotal = ShowNum x price in its unit). */
    private static void total(JsonObject t) {
        double money = 0;
        double count = 0;
        for (JsonElement e : t.getAsJsonArray("ProductList")) {
            JsonObject line = e.getAsJsonObject();
            double subtotal = State.round(State.num(line, "ShowNum") * State.num(line, "Price") * Math.max(State.num(line, "UnitCount"), 1));
            line.addProperty("Subtotal", subtotal);
            money += subtotal;
            count += State.num(line, "ShowNum");
        }
        t.addProperty("orderTotalMoney", State.round(money));
        t.addProperty("orderTotalCount", count);
    }

    /** A line from a posted row (SelectproductBean.RowsBean: ShowCount, Price1 in its unit, ...). */
    private static JsonObject line(JsonObject t, int id, JsonObject[] ps, JsonObject row) {
        JsonObject p = ps[0];
        JsonObject style = ps[1];
        double unitCount = Math.max(State.num(row, "UnitCount"), 1);
        double price = State.num(row, "Price1") / unitCount;
        JsonObject line = new JsonObject();
        line.addProperty("Id", id);
        line.addProperty("ordreId", t.get("Id").getAsInt());
        line.addProperty("orderNum", State.str(t, "orderNum"));
        line.addProperty("company_Id", (int) State.num(t, "company_Id"));
        line.addProperty("Product_Id", p.get("Id").getAsInt());
        line.addProperty("Product_StyleId", style.get("Id").getAsInt());
        line.addProperty("Num", State.num(row, "ShowCount") * unitCount);
        line.addProperty("ShowNum", State.num(row, "ShowCount"));
        line.addProperty("Price", price);
        line.addProperty("changePrice", price);
        line.addProperty("UnitId", State.num(row, "UnitId") > 0 ? (int) State.num(row, "UnitId") : (int) State.num(p, "UnitId"));
        line.addProperty("UnitName", State.str(row, "Unit").isEmpty() ? State.str(p, "Unit") : State.str(row, "Unit"));
        line.addProperty("UnitCount", unitCount);
        line.addProperty("Remark", State.str(row, "Remark"));
        line.addProperty("DBState", 0);
        line.addProperty("CreateTime", State.str(t, "CreateTime"));
        line.addProperty("ProductName", State.str(p, "Name"));
        line.addProperty("ProductStyleName", State.str(style, "Name"));
        JsonArray units = PanKuApi.units(p);
        line.addProperty("IsMultiUnit", units.size() > 1 ? 1 : 0);
        line.addProperty("PriceType", 0);
        line.addProperty("smallUnit", State.str(p, "Unit"));
        line.addProperty("MaxUnitText", "");
        line.add("UnitList", units);
        line.add("NumPriceList", new JsonArray());
        return line;
    }

    /** One style as SelectproductBean.RowsBean reads it; LastProductPrice is this customer's last price. */
    private static JsonObject row(State st, String customerId, JsonObject p, JsonObject style) {
        JsonArray units = PanKuApi.units(p);
        StringBuilder text = new StringBuilder();
        for (JsonElement e : units) {
            JsonObject u = e.getAsJsonObject();
            text.append(text.length() == 0 ? "" : "/").append(State.str(u, "UnitName"));
        }
        double stock = 0;
        if (style.has("Stock")) {
            for (Map.Entry<String, JsonElement> e : style.getAsJsonObject("Stock").entrySet()) {
                stock += e.getValue().getAsDouble();
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("Id", style.get("Id").getAsInt());
        o.addProperty("Product_Style_Id", style.get("Id").getAsInt());
        o.addProperty("Product_Id", p.get("Id").getAsInt());
        o.addProperty("CloudProduct_Id", p.get("Id").getAsInt());
        o.addProperty("ProductName", State.str(p, "Name"));
        o.addProperty("StyleName", State.str(style, "Name"));
        o.addProperty("BarCode", State.str(style, "BarCode"));
        o.addProperty("Image", State.str(p, "Image"));
        o.addProperty("ShowImage", State.str(p, "Image"));
        o.addProperty("Price", State.num(style, "SalePrice"));
        o.addProperty("Cost", State.num(style, "CostPrice"));
        o.addProperty("MarketPrice", State.num(style, "RetailPrice"));
        o.addProperty("StockNum", stock);
        o.addProperty("UsableNum", stock);
        o.addProperty("Unit", State.str(p, "Unit"));
        o.addProperty("UnitName", State.str(p, "Unit"));
        o.addProperty("smallUnit", State.str(p, "Unit"));
        o.addProperty("UnitId", (int) State.num(p, "UnitId"));
        o.addProperty("UnitCount", 1);
        o.addProperty("IsMultiUnit", units.size() > 1 ? 1 : 0);
        o.addProperty("ShowUnitListText", text.toString());
        o.add("UnitList", units);
        o.add("NumPriceList", new JsonArray());
        o.addProperty("LastProductPrice", lastPrice(st, customerId, State.str(style, "Id")));
        o.addProperty("CreateTime", State.str(p, "CreateTime"));
        return o;
    }

    private static double lastPrice(State st, String customerId, String styleId) {
        String time = "";
        double price = 0;
        for (JsonObject o : st.rows("orders")) {
            if (!State.str(o, "UserCG_Id").equals(customerId) || State.str(o, "CreateTime").compareTo(time) < 0) {
                continue;
            }
            for (JsonElement e : o.getAsJsonArray("OrderProduct")) {
                if (State.str(e.getAsJsonObject(), "PFProductS_Id").equals(styleId)) {
                    time = State.str(o, "CreateTime");
                    price = State.num(e.getAsJsonObject(), "ProductPrice");
                }
            }
        }
        return price;
    }

    /** The ids of the category with that id and of every category under it. */
    private static Set<String> classIds(JsonArray tree, String id, boolean under) {
        Set<String> ids = new HashSet<>();
        for (JsonElement e : tree) {
            JsonObject c = e.getAsJsonObject();
            boolean in = under || State.str(c, "Id").equals(id);
            if (in) {
                ids.add(State.str(c, "Id"));
            }
            if (c.has("Children") && c.get("Children").isJsonArray()) {
                ids.addAll(classIds(c.getAsJsonArray("Children"), id, in));
            }
        }
        return ids;
    }

    private static int nextLineId(State st) {
        int max = 0;
        for (JsonObject t : st.rows(TABLE)) {
            if (t.has("ProductList")) {
                for (JsonElement e : t.getAsJsonArray("ProductList")) {
                    max = Math.max(max, (int) State.num(e.getAsJsonObject(), "Id"));
                }
            }
        }
        return max + 1;
    }

    private static JsonObject result(int err, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("Err", err);
        o.addProperty("Msg", msg);
        return o;
    }
}
