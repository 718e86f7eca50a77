package net.miriria.wholesalermanager.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import net.miriria.wholesalermanager.api.TMServerApi;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stocktaking (盘库). Each warehouse has one open stocktake at a time ("pankus", State 0); every
 * style and unit counted is one line of it ("pankuLines": style, unit, Count); a new count for them
 * replaces the line's, and the counts of a style in several units add up. Completing the stocktake
 * sets the stock of each counted style in that warehouse (products[].Styles[].Stock) to the counted
 * quantity in the product's base unit and records the stock before, the count and the difference
 * ("pankuResults"). The next stocktake of a warehouse that was stocktaken before is a recount
 * (AgainPanKu 1): there a style may be counted only once, which checkproductagain tells before the
 * count is entered.
 * <p>
 * Units of a product: its base unit (UnitId/Unit, Count 1) and the optional "Units" list of the
 * product record, each {"Unit_Id", "UnitName", "Count" = base units in one}.
 */
public class PanKuApi implements StubServer.Api {
    static final String SHEETS = "pankus";
    static final String LINES = "pankuLines";
    static final String RESULTS = "pankuResults";

    @Override
    public void register(StubServer s) {
        State st = s.state;

        s.route(TMServerApi.GetpfShopList, r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonObject w : st.rows("warehouses")) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("Id", w.get("Id").getAsInt());
                m.put("Name", State.str(w, "Name"));
                list.add(m);
            }
            return StubServer.ok(list);
        });

        s.route(TMServerApi.GetPanKu, r -> {
            JsonObject warehouse = st.find("warehouses", "Id", r.str("PFShopId"));
            if (warehouse == null) {
                return StubServer.error("未找到该仓库");
            }
            return StubServer.ok(openSheet(st, r, warehouse));
        });

        s.route(TMServerApi.getpankuinfo, r -> {
            JsonObject sheet = st.find(SHEETS, "PanKuNumber", r.str("PanKuNumber"));
            if (sheet == null) {
                return StubServer.error("没有相应的盘库单");
            }
            List<JsonObject> lines = lines(st, sheet);
            if (lines.isEmpty()) {
                return StubServer.error("没有相应的盘库单数据");
            }
            // The style counted last (PFProductS_Id) first, then the newest lines first.
            String style = r.str("PFProductS_Id");
            List<JsonObject> list = new ArrayList<>();
            for (int pass = 0; pass < 2; pass++) {
                for (int i = lines.size() - 1; i >= 0; i--) {
                    JsonObject line = lines.get(i);
                    if (State.str(line, "PFProductS_Id").equals(style) == (pass == 0)) {
                        JsonObject out = line.deepCopy();
                        out.addProperty("YiPanCount", State.num(line, "Count"));
                        list.add(out);
                    }
                }
            }
            return StubServer.ok(list);
        });

        s.route(TMServerApi.GetProductStyleListByBarCode, r -> {
            JsonArray list = new JsonArray();
            String code = r.str("BarCode").trim();
            for (JsonObject product : st.rows("products")) {
                for (JsonElement e : product.getAsJsonArray("Styles")) {
                    JsonObject style = e.getAsJsonObject();
                    if (!code.isEmpty() && code.equals(State.str(style, "BarCode"))) {
                        list.add(styleBean(product, style));
                    }
                }
            }
            return list;
        });

        s.route(TMServerApi.checkproductagain, r -> {
            JsonObject sheet = st.find(SHEETS, "PanKuNumber", r.str("PanKuNumber"));
            if (sheet == null || sheet.get("State").getAsInt() != 0) {
                return StubServer.error("盘库单不存在或已完成");
            }
            for (JsonObject line : lines(st, sheet)) {
                if (State.str(line, "PFProductS_Id").equals(r.str("PFProductS_Id"))) {
                    return StubServer.error("该商品本次已盘点，不能重复盘点");
                }
            }
            return StubServer.ok(null);
        });

        s.route(TMServerApi.setpankuproduct, r -> {
            JsonObject sheet = st.find(SHEETS, "PanKuNumber", r.str("PanKuNumber"));
            if (sheet == null || sheet.get("State").getAsInt() != 0) {
                return StubServer.error("盘库单不存在或已完成");
            }
            JsonObject product = st.find("products", "Id", r.str("PFProduct_Id"));
            JsonObject style = product == null ? null : style(product, r.str("PFProductS_Id"));
            if (style == null) {
                return StubServer.error("商品不存在");
            }
            double count = r.dbl("Count", -1);
            if (count < 0) {
                return StubServer.error("请输入正确的盘点数量");
            }
            if (factor(product, r.str("Unit")) == null) {
                return StubServer.error("该商品没有单位“" + r.str("Unit") + "”");
            }
            // A count for a style and unit already on the sheet replaces that line's count.
            for (JsonObject line : lines(st, sheet)) {
                if (State.str(line, "PFProductS_Id").equals(State.str(style, "Id")) && State.str(line, "Unit").equals(r.str("Unit"))) {
                    line.addProperty("Count", count);
                    line.addProperty("CreateTime", State.now());
                    line.addProperty("OperationUserId", r.account.get("Id").getAsInt());
                    return StubServer.message(StubServer.ok(line), "盘点成功");
                }
            }
            JsonObject line = new JsonObject();
            line.addProperty("Id", st.nextId(LINES));
            line.addProperty("PanKuId", sheet.get("Id").getAsInt());
            line.addProperty("PanKuNumber", State.str(sheet, "PanKuNumber"));
            line.addProperty("PFProduct_Id", product.get("Id").getAsInt());
            line.add("PFCProduct_Id", JsonNull.INSTANCE);
            line.addProperty("PFProductS_Id", style.get("Id").getAsInt());
            line.add("PFCProductS_Id", JsonNull.INSTANCE);
            line.addProperty("SKU", r.str("SKU"));
            line.addProperty("Unit", r.str("Unit"));
            line.addProperty("YiPanCount", 0);
            line.addProperty("Count", count);
            line.addProperty("CreateTime", State.now());
            line.addProperty("DBState", 0);
            line.addProperty("AgainPanKu", sheet.get("AgainPanKu").getAsInt());
            line.addProperty("OperationUserId", r.account.get("Id").getAsInt());
            line.addProperty("CompleteState", 0);
            line.addProperty("BarCode", State.str(style, "BarCode"));
            line.addProperty("ProductName", State.str(product, "Name") + " " + State.str(style, "Name"));
            st.table(LINES).add(line);
            return StubServer.message(StubServer.ok(line), "盘点成功");
        });

        s.route(TMServerApi.completepanku, r -> {
            JsonObject sheet = st.find(SHEETS, "PanKuNumber", r.str("PanKuNumber"));
            if (sheet == null || sheet.get("State").getAsInt() != 0) {
                return StubServer.error("盘库单不存在或已完成");
            }
            List<JsonObject> lines = lines(st, sheet);
            if (lines.isEmpty()) {
                return StubServer.error("尚未盘点商品");
            }
            String warehouse = State.str(sheet, "PFShopId");
            // Counted quantity per style, in the product's base unit.
            Map<String, Double> counted = new LinkedHashMap<>();
            Map<String, JsonObject> products = new LinkedHashMap<>();
            for (JsonObject line : lines) {
                JsonObject product = st.find("products", "Id", State.str(line, "PFProduct_Id"));
                Double f = product == null ? null : factor(product, State.str(line, "Unit"));
                if (f == null || style(product, State.str(line, "PFProductS_Id")) == null) {
                    continue;
                }
                String key = State.str(line, "PFProductS_Id");
                counted.put(key, counted.getOrDefault(key, 0.0) + State.num(line, "Count") * f);
                products.put(key, product);
            }
            JsonArray results = new JsonArray();
            for (Map.Entry<String, Double> e : counted.entrySet()) {
                JsonObject product = products.get(e.getKey());
                JsonObject style = style(product, e.getKey());
                if (!style.has("Stock") || !style.get("Stock").isJsonObject()) {
                    style.add("Stock", new JsonObject());
                }
                JsonObject stock = style.getAsJsonObject("Stock");
                double before = State.num(stock, warehouse);
                double after = e.getValue();
                stock.addProperty(warehouse, State.number(after));
                JsonObject result = new JsonObject();
                result.addProperty("Id", st.nextId(RESULTS));
                result.addProperty("PanKuId", sheet.get("Id").getAsInt());
                result.addProperty("PanKuNumber", State.str(sheet, "PanKuNumber"));
                result.addProperty("PFShopId", sheet.get("PFShopId").getAsInt());
                result.addProperty("PFProduct_Id", product.get("Id").getAsInt());
                result.addProperty("PFProductS_Id", style.get("Id").getAsInt());
                result.addProperty("ProductName", State.str(product, "Name") + " " + State.str(style, "Name"));
                result.addProperty("Unit", State.str(product, "Unit"));
                result.addProperty("BeforeCount", State.number(before));
                result.addProperty("Count", State.number(after));
                result.addProperty("Difference", State.number(after - before));
                result.addProperty("CreateTime", State.now());
                st.table(RESULTS).add(result);
                results.add(result);
            }
            for (JsonObject line : lines) {
                line.addProperty("CompleteState", 1);
            }
            sheet.addProperty("State", 1);
            sheet.addProperty("StateUserId", r.account.get("Id").getAsInt());
            sheet.addProperty("CompleteTime", State.now());
            JsonObject data = new JsonObject();
            data.add("PanKu", sheet);
            data.add("PanKuProductList", results);
            data.add("PanKuProductLogList", StubServer.GSON.toJsonTree(lines));
            return StubServer.message(StubServer.ok(data), "盘库完成");
        });
    }

    /** The open stocktake of the warehouse, made when it has none. */
    private static JsonObject openSheet(State st, Req r, JsonObject warehouse) {
        boolean before = false;
        for (JsonObject sheet : st.where(SHEETS, o -> State.str(o, "PFShopId").equals(State.str(warehouse, "Id")))) {
            if (sheet.get("State").getAsInt() == 0) {
                return sheet;
            }
            before = true;
        }
        int id = st.nextId(SHEETS);
        JsonObject sheet = new JsonObject();
        sheet.addProperty("Id", id);
        sheet.addProperty("PanKuNumber", "PK" + State.format(Calendar.getInstance(), "yyyyMMdd") + String.format("%04d", id));
        sheet.addProperty("PFShopId", warehouse.get("Id").getAsInt());
        sheet.addProperty("PFShopName", State.str(warehouse, "Name"));
        sheet.addProperty("PFCangKuId", warehouse.get("Id").getAsInt());
        sheet.addProperty("PFCompanyId", (int) State.num(r.account, "CompanyId"));
        sheet.addProperty("State", 0);
        sheet.addProperty("AgainPanKu", before ? 1 : 0);
        sheet.addProperty("CreateTime", State.now());
        sheet.addProperty("DBState", 0);
        sheet.addProperty("StateUserId", 0);
        st.table(SHEETS).add(sheet);
        return sheet;
    }

    static List<JsonObject> lines(State st, JsonObject sheet) {
        return st.where(LINES, o -> State.str(o, "PanKuId").equals(State.str(sheet, "Id")));
    }

    static JsonObject style(JsonObject product, String styleId) {
        for (JsonElement e : product.getAsJsonArray("Styles")) {
            if (State.str(e.getAsJsonObject(), "Id").equals(styleId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The units of a product as UnitListBean records: the base unit first, then "Units". */
    static JsonArray units(JsonObject product) {
        JsonArray list = new JsonArray();
        list.add(unit(product, 0, product.get("UnitId").getAsInt(), State.str(product, "Unit"), 1));
        if (product.has("Units") && product.get("Units").isJsonArray()) {
            int i = 1;
            for (JsonElement e : product.getAsJsonArray("Units")) {
                JsonObject u = e.getAsJsonObject();
                list.add(unit(product, i++, u.get("Unit_Id").getAsInt(), State.str(u, "UnitName"), State.num(u, "Count")));
            }
        }
        return list;
    }

    private static JsonObject unit(JsonObject product, int index, int unitId, String name, double count) {
        JsonObject u = new JsonObject();
        u.addProperty("Id", product.get("Id").getAsInt() * 100 + index);
        u.addProperty("Type", index == 0 ? 0 : 1);
        u.addProperty("Product_Id", product.get("Id").getAsInt());
        u.addProperty("Unit_Id", unitId);
        u.addProperty("UnitName", name);
        u.addProperty("Count", (int) count);
        u.addProperty("IsBook", 0);
        u.addProperty("DBState", 0);
        u.addProperty("CreateTime", State.str(product, "CreateTime"));
        return u;
    }

    /** Base units in one of the named unit of the product, or null when it has no such unit. */
    static Double factor(JsonObject product, String unitName) {
        for (JsonElement e : units(product)) {
            if (State.str(e.getAsJsonObject(), "UnitName").equals(unitName)) {
                return State.num(e.getAsJsonObject(), "Count");
            }
        }
        return null;
    }

    /** One style as GetProductStyleListByBarCodeBean reads it. */
    static JsonObject styleBean(JsonObject product, JsonObject style) {
        JsonArray units = units(product);
        StringBuilder text = new StringBuilder();
        for (JsonElement e : units) {
            text.append(text.length() == 0 ? "" : "/").append(State.str(e.getAsJsonObject(), "UnitName"));
        }
        JsonObject o = new JsonObject();
        o.addProperty("ProductId", product.get("Id").getAsInt());
        o.addProperty("ProductStyleId", style.get("Id").getAsInt());
        o.addProperty("CloudProductStyleId", style.get("Id").getAsInt());
        o.addProperty("CloudProduct_Id", product.get("Id").getAsInt());
        o.addProperty("StyleName", State.str(style, "Name"));
        o.addProperty("BarCode", State.str(style, "BarCode"));
        o.addProperty("SKUCode", State.str(style, "BarCode"));
        o.addProperty("ProductName", State.str(product, "Name"));
        o.addProperty("SubTitle", State.str(product, "SubTitle"));
        o.addProperty("Image", State.str(product, "Image"));
        o.addProperty("ShowImgUrl", State.str(product, "Image"));
        o.addProperty("ClassName", State.str(product, "ClassName"));
        o.addProperty("BrandName", State.str(product, "BrandName"));
        o.addProperty("UnitName", State.str(product, "Unit"));
        o.addProperty("UnitId", product.get("UnitId").getAsInt());
        o.addProperty("IsMultiUnit", units.size() > 1 ? 1 : 0);
        o.addProperty("IsOnSale", (int) State.num(style, "IsOnSale"));
        o.addProperty("Price", State.num(style, "SalePrice"));
        o.add("UnitList", units);
        o.addProperty("ShowUnitListText", text.toString());
        return o;
    }
}
