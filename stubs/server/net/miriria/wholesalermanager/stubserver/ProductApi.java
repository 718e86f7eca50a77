package net.miriria.wholesalermanager.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.miriria.wholesalermanager.api.TMServerApi;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.BiFunction;

import javax.imageio.ImageIO;

/**
 * Products: list, detail, create, edit, prices, shelf, points, tags, free shipping, delete; and
 * the categories, brands and units that other areas read too.
 * <p>
 * A product record (table "products") holds Id, Name, SubTitle, WaresNo, ClassId/ClassName,
 * BrandId/BrandName, UnitId/Unit, Image (first picture), Images (picture paths in order), IsOnSale
 * (1 while any style is on the shelf), FreeMail (0/1), SaleSource (0/2), Tag (0-4), PriceType (how
 * the wholesale price is set: 0 by customer level, 1 by quantity), CreateTime and Styles[]. A style
 * holds Id, Name, BarCode, CostPrice, SalePrice (wholesale), RetailPrice, MarketPrice, Weight,
 * Point, IsOnSale, Stock{"warehouseId": qty}, and once set LevelPrices{"levelId": {Price, SaleNum}}
 * and DealerTiers / RetailTiers [{MinNum, Price}] (quantity tiers, the first one at count 1).
 * Pictures are answered at their path: the uploaded bytes, or a small PNG for the seeded ones.
 */
public class ProductApi implements StubServer.Api {
    private StubServer server;

    @Override
    public void register(StubServer s) {
        server = s;
        State st = s.state;
        for (JsonObject p : st.rows("products")) {
            for (JsonElement img : images(p)) {
                serveImage(img.getAsString(), null);
            }
        }

        s.route(TMServerApi.getProductList, r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject p : st.rows("products")) {
                if (matches(st, p, r)) {
                    list.add(p);
                }
            }
            list.sort(Comparator.comparing((JsonObject p) -> State.str(p, "CreateTime"))
                    .thenComparing(p -> (int) State.num(p, "Id")).reversed());
            List<Map<String, Object>> rows = new ArrayList<>();
            for (JsonObject p : State.page(list, r.num("pageindex", 1), r.num("pagesize", 10))) {
                rows.add(row(p));
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("total", list.size());
            data.put("rows", rows);
            return StubServer.ok(data);
        });

        s.route(TMServerApi.productInfo, r -> {
            JsonObject p = product(st, r.str("productid"));
            return p == null ? StubServer.error("商品不存在") : StubServer.ok(info(st, p));
        });

        // Categories (a tree of Id, Name, Children), brands and units.
        s.route(TMServerApi.GetShopBehalfProductClass, r -> StubServer.ok(classTree(st)));
        s.route(TMServerApi.getClassList, r -> StubServer.ok(classTree(st)));
        s.route(TMServerApi.GetProductClassTreeData, r -> classTree(st));
        s.route(TMServerApi.GetProductUnitList, r -> st.table("units"));
        s.route(TMServerApi.GetBrandListByClass, r -> {
            JsonArray list = new JsonArray();
            for (JsonObject b : st.rows("brands")) {
                if (r.num("ClassId", 0) == 0 || contains(b.getAsJsonArray("ClassIds"), r.num("ClassId", 0))) {
                    list.add(b);
                }
            }
            return list;
        });

        s.route(TMServerApi.CreateProductBarCode, r -> {
            String code;
            int n = st.memo.containsKey("nextBarCode") ? (Integer) st.memo.get("nextBarCode") : 1;
            do {
                code = ean13(String.format(Locale.ROOT, "692%09d", n++));
            } while (styleByBarCode(st, code) != null);
            st.memo.put("nextBarCode", n);
            return StubServer.ok(code);
        });

        s.route(TMServerApi.QuickProductCreateSave, r -> {
            JsonObject in = JsonParser.parseString(r.str("ProductJsonData")).getAsJsonObject();
            String name = State.str(in, "Name").trim();
            String barCode = State.str(in, "BarCode").trim();
            if (name.isEmpty()) {
                return StubServer.message(true, "商品名称不能为空");
            }
            if (!barCode.isEmpty() && styleByBarCode(st, barCode) != null) {
                return StubServer.message(true, "条码已存在：" + barCode);
            }
            int id = st.nextId("products");
            JsonObject p = new JsonObject();
            p.addProperty("Id", id);
            p.addProperty("Name", name);
            p.addProperty("SubTitle", "");
            p.addProperty("WaresNo", String.format(Locale.ROOT, "SP%04d", id));
            setClass(st, p, (int) State.num(in, "Class_Id"));
            setBrand(st, p, (int) State.num(in, "Brand_Id"));
            JsonObject unit = st.find("units", "Id", (int) State.num(in, "Unit_Id"));
            p.addProperty("UnitId", unit == null ? 0 : unit.get("Id").getAsInt());
            p.addProperty("Unit", unit == null ? State.str(in, "Unit") : State.str(unit, "Name"));
            JsonArray imgs = new JsonArray();
            for (String part : r.files.keySet()) {
                imgs.add(saveUpload(st, r.files.get(part)));
            }
            p.add("Images", imgs);
            p.addProperty("Image", imgs.size() > 0 ? imgs.get(0).getAsString() : "");
            p.addProperty("IsOnSale", 1);
            p.addProperty("FreeMail", 0);
            p.addProperty("SaleSource", 0);
            p.addProperty("Tag", 0);
            p.addProperty("PriceType", 0);
            p.addProperty("CreateTime", State.now());
            double price = State.round(State.num(in, "Price"));
            JsonObject style = new JsonObject();
            style.addProperty("Id", nextStyleId(st));
            style.addProperty("Name", State.str(in, "ProductModel"));
            style.addProperty("BarCode", barCode);
            style.addProperty("CostPrice", 0);
            style.addProperty("SalePrice", price);
            style.addProperty("RetailPrice", price);
            style.addProperty("MarketPrice", price);
            style.addProperty("Point", 0);
            style.addProperty("IsOnSale", 1);
            style.add("Stock", new JsonObject());
            JsonArray styles = new JsonArray();
            styles.add(style);
            p.add("Styles", styles);
            st.table("products").add(p);
            return StubServer.message(false, "保存成功");
        });

        // Pictures uploaded while editing: kept and answered; QuickProductEditSave attaches them.
        s.route(TMServerApi.QuickProductImgUploadSave, r -> {
            JsonObject in = JsonParser.parseString(r.str("ProductJsonData")).getAsJsonObject();
            JsonObject vm = field(in, "ProductVM");
            int productId = vm == null ? 0 : (int) State.num(vm, "Id");
            JsonArray list = new JsonArray();
            for (String part : r.files.keySet()) {
                String path = saveUpload(st, r.files.get(part));
                list.add(StubServer.GSON.toJsonTree(image(st, productId, path, list.size() + 1)));
            }
            return list;
        });

        s.route(TMServerApi.QuickProductEditSave, r -> {
            JsonObject in = JsonParser.parseString(r.str("ProductJsonData")).getAsJsonObject();
            JsonObject vm = field(in, "ProductVM");
            JsonObject p = vm == null ? null : product(st, State.str(vm, "Id"));
            if (p == null) {
                return StubServer.message(true, "商品不存在");
            }
            String name = text(vm, "Name").trim();
            if (name.isEmpty()) {
                return StubServer.message(true, "商品名称不能为空");
            }
            p.addProperty("Name", name);
            p.addProperty("SubTitle", text(vm, "SubTitle"));
            setClass(st, p, (int) num(vm, "CloudClass_Id"));
            setBrand(st, p, (int) num(vm, "CloudBrand_Id"));
            p.addProperty("Tag", (int) num(in, "Tag"));
            p.addProperty("FreeMail", (int) num(in, "FreeMail"));
            p.addProperty("SaleSource", (int) num(in, "SaleSource"));
            JsonElement list = fieldElement(vm, "ProductImageList");
            if (list != null && list.isJsonArray()) {
                List<JsonObject> given = new ArrayList<>();
                for (JsonElement e : list.getAsJsonArray()) {
                    given.add(e.getAsJsonObject());
                }
                given.sort(Comparator.comparingDouble(o -> num(o, "DisplayOrder")));
                JsonArray imgs = new JsonArray();
                for (JsonObject o : given) {
                    imgs.add(text(o, "ImgUrl"));
                }
                p.add("Images", imgs);
                p.addProperty("Image", imgs.size() > 0 ? imgs.get(0).getAsString() : "");
            }
            return StubServer.message(false, "保存成功");
        });

        // Style prices: DePrice is the wholesale sale price, the base of level and tier prices.
        s.route(TMServerApi.getStylePriceList, r -> styleRows(st, r, true, (p, style) -> {
            Map<String, Object> o = new LinkedHashMap<>();
            o.put("StyleId", style.get("Id").getAsInt());
            o.put("StyleName", styleName(style));
            o.put("DePrice", State.num(style, "SalePrice"));
            o.put("MarketPrice", marketPrice(style));
            o.put("CostPrice", State.num(style, "CostPrice"));
            return o;
        }));

        s.route(TMServerApi.getUserLevelPriceList, r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (String sid : r.str("styleids").split(",")) {
                JsonObject[] ps = StockApi.style(st, sid.trim());
                if (ps == null) {
                    continue;
                }
                JsonObject style = ps[1];
                for (JsonObject level : st.rows("userLevels")) {
                    JsonObject saved = field(field(style, "LevelPrices"), State.str(level, "Id"));
                    double base = State.num(style, "SalePrice");
                    double discount = saved != null ? State.num(saved, "SaleNum") : State.num(level, "Discount");
                    Map<String, Object> o = new LinkedHashMap<>();
                    o.put("CloudProductStyle_Id", style.get("Id").getAsInt());
                    o.put("LevelId", level.get("Id").getAsInt());
                    o.put("Levelname", State.str(level, "Name"));
                    o.put("DefaltPrice", base);
                    o.put("SaleNum", discount);
                    o.put("EndPrice", saved != null ? State.num(saved, "Price") : State.round(base * discount / 100));
                    o.put("PriceType", (int) State.num(ps[0], "PriceType"));
                    rows.add(o);
                }
            }
            return StubServer.ok(rowsData(rows));
        });

        s.route(TMServerApi.getCountLevelList, r -> {
            int type = r.num("type", 0);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (String sid : r.str("styleids").split(",")) {
                JsonObject[] ps = StockApi.style(st, sid.trim());
                if (ps == null) {
                    continue;
                }
                JsonObject style = ps[1];
                int i = 0;
                for (JsonObject tier : tiers(style, type)) {
                    Map<String, Object> o = new LinkedHashMap<>();
                    o.put("Id", style.get("Id").getAsInt() * 100 + ++i);
                    o.put("CloudProductStyle_Id", style.get("Id").getAsInt());
                    o.put("Type", type);
                    o.put("MinNum", (int) State.num(tier, "MinNum"));
                    o.put("Price", State.num(tier, "Price"));
                    rows.add(o);
                }
            }
            return StubServer.ok(rowsData(rows));
        });

        // Wholesale price per customer level.
        s.route(TMServerApi.setUserLevelPrice, r -> {
            JsonObject in = r.body();
            JsonObject p = savePrices(st, in);
            if (p == null) {
                return StubServer.message(true, "商品不存在");
            }
            for (JsonElement e : array(in, "SDateList")) {
                JsonObject o = e.getAsJsonObject();
                JsonObject[] ps = StockApi.style(st, State.str(o, "CStyleId"));
                if (ps == null) {
                    continue;
                }
                if (!ps[1].has("LevelPrices")) {
                    ps[1].add("LevelPrices", new JsonObject());
                }
                JsonObject lp = new JsonObject();
                lp.addProperty("Price", State.round(num(o, "Price")));
                lp.addProperty("SaleNum", State.round(num(o, "SaleNum")));
                ps[1].getAsJsonObject("LevelPrices").add(State.str(o, "LevelId"), lp);
            }
            p.addProperty("PriceType", 0);
            return StubServer.message(false, "保存成功");
        });

        // Quantity tiers, type 0 wholesale and 1 retail: one entry per style with the counts and
        // prices joined by commas; each style's tiers must hold count 1 and no count twice.
        s.route(TMServerApi.setCountLevelPrice, r -> {
            JsonObject in = field(r.body(), "DefaultPrice");
            JsonObject p = in == null ? null : savePrices(st, in);
            if (p == null) {
                return StubServer.message(true, "商品不存在");
            }
            int type = 0;
            Map<JsonObject, JsonArray> parsed = new LinkedHashMap<>();
            for (JsonElement e : array(in, "PriceVMList")) {
                JsonObject o = e.getAsJsonObject();
                type = (int) State.num(o, "Type");
                JsonObject[] ps = StockApi.style(st, State.str(o, "CloudProduct_Id"));
                String nums = State.str(o, "MinNums");
                if (ps == null || nums.isEmpty()) {
                    continue;
                }
                String[] n = nums.split(",");
                String[] pr = State.str(o, "Prices").split(",");
                if (n.length != pr.length) {
                    return StubServer.message(true, "数量和价格个数不一致");
                }
                Map<Integer, Double> byCount = new TreeMap<>();
                for (int i = 0; i < n.length; i++) {
                    int count = (int) Double.parseDouble(n[i].trim());
                    if (byCount.containsKey(count)) {
                        return StubServer.message(true, "数量" + count + "重复");
                    }
                    byCount.put(count, Double.parseDouble(pr[i].trim()));
                }
                if (!byCount.containsKey(1)) {
                    return StubServer.message(true, "请设置数量1时的价格");
                }
                JsonArray list = new JsonArray();
                for (Map.Entry<Integer, Double> t : byCount.entrySet()) {
                    JsonObject tier = new JsonObject();
                    tier.addProperty("MinNum", t.getKey());
                    tier.addProperty("Price", State.round(t.getValue()));
                    list.add(tier);
                }
                parsed.put(ps[1], list);
            }
            for (Map.Entry<JsonObject, JsonArray> e : parsed.entrySet()) {
                e.getKey().add(type == 1 ? "RetailTiers" : "DealerTiers", e.getValue());
                double first = e.getValue().get(0).getAsJsonObject().get("Price").getAsDouble();
                e.getKey().addProperty(type == 1 ? "RetailPrice" : "SalePrice", first);
            }
            if (type == 0) {
                p.addProperty("PriceType", 1);
            }
            return StubServer.message(false, "保存成功");
        });

        // Shelf state per style.
        s.route(TMServerApi.productUpDownList, r -> styleRows(st, r, true, (p, style) -> {
            Map<String, Object> o = styleRow(p, style);
            o.put("LowSalePrice", State.num(style, "SalePrice"));
            o.put("HighSalePrice", State.num(style, "SalePrice"));
            o.put("Price", State.num(style, "SalePrice"));
            o.put("MarketPrice", marketPrice(style));
            o.put("LowQDPrice", State.num(style, "RetailPrice"));
            o.put("HighQDPrice", State.num(style, "RetailPrice"));
            return o;
        }));

        s.route(TMServerApi.productUpDown, r -> {
            List<JsonObject> changed = new ArrayList<>();
            for (JsonElement e : array(r.body(), "PList")) {
                JsonObject o = e.getAsJsonObject();
                JsonObject[] ps = StockApi.style(st, State.str(o, "Id"));
                if (ps == null) {
                    return StubServer.message(true, "规格不存在");
                }
                ps[1].addProperty("IsOnSale", State.num(o, "UpOrDown") == 1 ? 1 : 0);
                changed.add(ps[0]);
            }
            for (JsonObject p : changed) {
                p.addProperty("IsOnSale", onSale(p) ? 1 : 0);
            }
            return StubServer.message(false, "保存成功");
        });

        // Points per style (the bean reads whole numbers only).
        s.route(TMServerApi.StockNumStyleList, r -> styleRows(st, r, false, ProductApi::styleRow));

        s.route(TMServerApi.SavePointDatec, r -> {
            for (JsonElement e : array(r.body(), "PList")) {
                JsonObject o = e.getAsJsonObject();
                JsonObject[] ps = StockApi.style(st, State.str(o, "Id"));
                if (ps == null) {
                    return StubServer.message(true, "规格不存在");
                }
                if (State.num(o, "Point") < 0) {
                    return StubServer.message(true, "积分不能小于0");
                }
                ps[1].addProperty("Point", (int) State.num(o, "Point"));
            }
            return StubServer.message(false, "保存成功");
        });

        s.route(TMServerApi.SetTag, r -> {
            JsonObject p = product(st, r.str("id"));
            if (p == null) {
                return StubServer.message(true, "商品不存在");
            }
            p.addProperty("Tag", r.num("tag", 0));
            return StubServer.message(false, "设置成功");
        });

        s.route(TMServerApi.SaveFreeMail, r -> {
            JsonObject p = product(st, r.str("Pid"));
            if (p == null) {
                return StubServer.message(true, "商品不存在");
            }
            p.addProperty("FreeMail", r.num("FreeMail", 0) == 1 ? 1 : 0);
            return StubServer.message(false, r.num("FreeMail", 0) == 1 ? "已设为包邮" : "已取消包邮");
        });

        s.route(TMServerApi.SaveSaleSource, r -> {
            JsonObject p = product(st, r.str("Pid"));
            if (p == null) {
                return StubServer.message(true, "商品不存在");
            }
            p.addProperty("SaleSource", r.num("SaleSource", 0) == 2 ? 2 : 0);
            return StubServer.message(false, "保存成功");
        });

        s.route(TMServerApi.DelProductByIdArr, r -> {
            List<JsonObject> found = new ArrayList<>();
            for (String id : r.str("idArr").split(",")) {
                JsonObject p = product(st, id.trim());
                if (p == null) {
                    return StubServer.message(true, "商品不存在");
                }
                found.add(p);
            }
            for (JsonObject p : found) {
                st.remove("products", p);
            }
            return StubServer.message(false, "删除成功");
        });
    }

    // ---- products ----

    static JsonObject product(State st, String id) {
        return id == null || id.isEmpty() ? null : st.find("products", "Id", id);
    }

    static List<JsonObject> styles(JsonObject p) {
        List<JsonObject> list = new ArrayList<>();
        if (p.has("Styles")) {
            for (JsonElement e : p.getAsJsonArray("Styles")) {
                list.add(e.getAsJsonObject());
            }
        }
        return list;
    }

    private static JsonObject styleByBarCode(State st, String code) {
        for (JsonObject p : st.rows("products")) {
            for (JsonObject s : styles(p)) {
                if (State.str(s, "BarCode").equals(code)) {
                    return s;
                }
            }
        }
        return null;
    }

    private static int nextStyleId(State st) {
        int max = 0;
        for (JsonObject p : st.rows("products")) {
            for (JsonObject s : styles(p)) {
                max = Math.max(max, s.get("Id").getAsInt());
            }
        }
        return max + 1;
    }

    /** The stock of a style over all warehouses. */
    static double stock(JsonObject style) {
        double sum = 0;
        JsonObject stock = field(style, "Stock");
        if (stock != null) {
            for (Map.Entry<String, JsonElement> e : stock.entrySet()) {
                sum += e.getValue().getAsDouble();
            }
        }
        return sum;
    }

    private static boolean onSale(JsonObject p) {
        for (JsonObject s : styles(p)) {
            if (State.num(s, "IsOnSale") == 1) {
                return true;
            }
        }
        return false;
    }

    private static String styleName(JsonObject style) {
        return State.str(style, "Name");
    }

    private static double marketPrice(JsonObject style) {
        return style.has("MarketPrice") ? State.num(style, "MarketPrice") : State.num(style, "RetailPrice");
    }

    private static JsonArray images(JsonObject p) {
        return p.has("Images") && p.get("Images").isJsonArray() ? p.getAsJsonArray("Images") : new JsonArray();
    }

    /** The list filters: shelf state, class (with its sub-classes), name, free mail, sale source, picture, tag. */
    private static boolean matches(State st, JsonObject p, Req r) {
        int fstate = r.num("fstate", 3);
        if ((fstate == 0 || fstate == 1) && (onSale(p) ? 1 : 0) != fstate) {
            return false;
        }
        int classId = r.num("classid", 0);
        if (classId != 0 && !classAndBelow(st, classId).contains((int) State.num(p, "ClassId"))) {
            return false;
        }
        String name = r.str("productName").trim();
        if (!name.isEmpty() && !State.str(p, "Name").contains(name)) {
            return false;
        }
        int freeMail = r.num("FreeMail", -1);
        if (freeMail != -1 && State.num(p, "FreeMail") != freeMail) {
            return false;
        }
        int saleSource = r.num("SaleSource", -1);
        if (saleSource != -1 && State.num(p, "SaleSource") != saleSource) {
            return false;
        }
        int picture = r.num("ShowImgUrl", -1);
        if (picture != -1 && (images(p).size() > 0 ? 1 : 0) != picture) {
            return false;
        }
        int tag = r.num("Tag", -1);
        return tag == -1 || State.num(p, "Tag") == tag;
    }

    /** One row of the product list (ProductListBean.DataBean.RowsBean). */
    private static Map<String, Object> row(JsonObject p) {
        Map<String, Object> o = new LinkedHashMap<>();
        List<JsonObject> styles = styles(p);
        o.put("Id", p.get("Id").getAsInt());
        o.put("Product_Id", p.get("Id").getAsInt());
        o.put("StyleId", styles.isEmpty() ? 0 : styles.get(0).get("Id").getAsInt());
        o.put("Name", State.str(p, "Name"));
        o.put("Image", State.str(p, "Image"));
        o.put("ShowImgUrl", State.str(p, "Image"));
        o.put("WaresNo", State.str(p, "WaresNo"));
        putRange(o, styles, "SalePrice", "LowSalePrice", "HighSalePrice");
        putRange(o, styles, "RetailPrice", "LowQDPrice", "HighQDPrice");
        putRange(o, styles, "CostPrice", "LowCostPrice", "HighCostPrice");
        putRange(o, styles, "Point", "LowPoint", "HighPoint");
        o.put("Price", o.get("LowSalePrice"));
        o.put("Point", o.get("HighPoint"));
        o.put("ClassName", State.str(p, "ClassName"));
        o.put("CloudClass_Id", (int) State.num(p, "ClassId"));
        o.put("IsOnSale", onSale(p) ? 1 : 0);
        o.put("DBState", 0);
        o.put("CreateTime", State.str(p, "CreateTime"));
        o.put("Unit", State.str(p, "Unit"));
        o.put("Tag", (int) State.num(p, "Tag"));
        double stock = 0;
        for (JsonObject s : styles) {
            stock += stock(s);
        }
        o.put("StockNum", stock);
        o.put("PriceType", (int) State.num(p, "PriceType"));
        o.put("SaleSource", (int) State.num(p, "SaleSource"));
        o.put("FreeMail", (int) State.num(p, "FreeMail"));
        return o;
    }

    private static void putRange(Map<String, Object> o, List<JsonObject> styles, String key, String low, String high) {
        double lo = 0;
        double hi = 0;
        for (int i = 0; i < styles.size(); i++) {
            double v = State.num(styles.get(i), key);
            lo = i == 0 ? v : Math.min(lo, v);
            hi = i == 0 ? v : Math.max(hi, v);
        }
        o.put(low, lo);
        o.put(high, hi);
    }

    /** The detail of a product (ProductInfoBean.DataBean). */
    private static Map<String, Object> info(State st, JsonObject p) {
        Map<String, Object> o = row(p);
        int id = p.get("Id").getAsInt();
        o.put("SubTitle", State.str(p, "SubTitle"));
        o.put("ContainerUnit", State.str(p, "Unit"));
        o.put("Class_Id", (int) State.num(p, "ClassId"));
        o.put("CloudClassName", State.str(p, "ClassName"));
        o.put("Brand_Id", (int) State.num(p, "BrandId"));
        o.put("BrandName", State.str(p, "BrandName"));
        o.put("CloudBrand_Id", (int) State.num(p, "BrandId"));
        o.put("CloudBrandName", State.str(p, "BrandName"));
        o.put("Details", "");
        List<Object> images = new ArrayList<>();
        for (JsonElement e : images(p)) {
            images.add(image(st, id, e.getAsString(), images.size() + 1));
        }
        o.put("ProductImageList", images);
        List<Object> styles = new ArrayList<>();
        for (JsonObject s : styles(p)) {
            Map<String, Object> sv = new LinkedHashMap<>();
            sv.put("Id", s.get("Id").getAsInt());
            sv.put("Product_Style_Id", s.get("Id").getAsInt());
            sv.put("Cost", State.num(s, "CostPrice"));
            sv.put("Weight", State.num(s, "Weight"));
            sv.put("Price", State.num(s, "SalePrice"));
            sv.put("MarketPrice", marketPrice(s));
            sv.put("StockNum", stock(s));
            sv.put("ParaName", "规格");
            sv.put("ParaValueName", styleName(s));
            sv.put("point", (int) State.num(s, "Point"));
            Map<String, Object> mapping = new LinkedHashMap<>();
            mapping.put("Id", s.get("Id").getAsInt());
            mapping.put("Product_Id", id);
            mapping.put("BarCode", State.str(s, "BarCode"));
            mapping.put("SKUCode", State.str(s, "SKUCode"));
            mapping.put("IsOnSale", (int) State.num(s, "IsOnSale"));
            mapping.put("Price", State.num(s, "SalePrice"));
            mapping.put("Cost", State.num(s, "CostPrice"));
            mapping.put("MarketPrice", marketPrice(s));
            mapping.put("Weight", State.num(s, "Weight"));
            mapping.put("ProductName", State.str(p, "Name"));
            mapping.put("Unit", State.str(p, "Unit"));
            mapping.put("ParaName", styleName(s));
            sv.put("PFProductStyleMappingVMSL", mapping);
            styles.add(sv);
        }
        o.put("ProductStyleList", styles);
        return o;
    }

    /**
     * One row per style of the product ?productid= (an error when there is none); inData: the rows under
     * rowsData, else the bare list.
     */
    private static Object styleRows(State st, Req r, boolean inData,
                                    BiFunction<JsonObject, JsonObject, Map<String, Object>> row) {
        JsonObject p = product(st, r.str("productid"));
        if (p == null) {
            return StubServer.error("商品不存在");
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (JsonObject style : styles(p)) {
            rows.add(row.apply(p, style));
        }
        return StubServer.ok(inData ? rowsData(rows) : rows);
    }

    /** One style row of the shelf and points lists (whole numbers, as the points bean reads). */
    private static Map<String, Object> styleRow(JsonObject p, JsonObject style) {
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("Id", style.get("Id").getAsInt());
        o.put("Product_Id", p.get("Id").getAsInt());
        o.put("CloudProduct_Id", p.get("Id").getAsInt());
        o.put("Product_Style_Id", style.get("Id").getAsInt());
        o.put("Product_Style_Name", styleName(style).isEmpty() ? "默认规格" : styleName(style));
        o.put("Point", (int) State.num(style, "Point"));
        o.put("IsOnSale", (int) State.num(style, "IsOnSale"));
        o.put("StockNum", (int) stock(style));
        o.put("Unit", State.str(p, "Unit"));
        return o;
    }

    /** The quantity tiers of a style (type 0 wholesale, 1 retail); without any, count 1 at its price. */
    private static List<JsonObject> tiers(JsonObject style, int type) {
        String key = type == 1 ? "RetailTiers" : "DealerTiers";
        List<JsonObject> list = new ArrayList<>();
        if (style.has(key)) {
            for (JsonElement e : style.getAsJsonArray(key)) {
                list.add(e.getAsJsonObject());
            }
        } else {
            JsonObject one = new JsonObject();
            one.addProperty("MinNum", 1);
            one.addProperty("Price", State.num(style, type == 1 ? "RetailPrice" : "SalePrice"));
            list.add(one);
        }
        return list;
    }

    /** Applies FDateList (sale, market and cost price per style); the product, or null. */
    private static JsonObject savePrices(State st, JsonObject in) {
        JsonObject p = null;
        for (JsonElement e : array(in, "FDateList")) {
            JsonObject o = e.getAsJsonObject();
            JsonObject[] ps = StockApi.style(st, State.str(o, "CStyleId"));
            if (ps == null) {
                return null;
            }
            p = ps[0];
            ps[1].addProperty("SalePrice", State.round(num(o, "DePrice")));
            ps[1].addProperty("MarketPrice", State.round(num(o, "MarketPrice")));
            ps[1].addProperty("CostPrice", State.round(num(o, "CostPrice")));
        }
        return p;
    }

    private static Map<String, Object> rowsData(List<?> rows) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("total", rows.size());
        data.put("rows", rows);
        return data;
    }

    // ---- classes and brands ----

    /** The category tree, every node with a Children list (the pickers count them). */
    static JsonArray classTree(State st) {
        JsonArray tree = st.table("categories").deepCopy();
        for (JsonElement e : tree) {
            withChildren(e.getAsJsonObject());
        }
        return tree;
    }

    private static void withChildren(JsonObject node) {
        if (!node.has("Children") || !node.get("Children").isJsonArray()) {
            node.add("Children", new JsonArray());
        }
        for (JsonElement c : node.getAsJsonArray("Children")) {
            withChildren(c.getAsJsonObject());
        }
    }

    private static JsonObject findClass(JsonArray nodes, int id) {
        for (JsonElement e : nodes) {
            JsonObject n = e.getAsJsonObject();
            if (State.num(n, "Id") == id) {
                return n;
            }
            if (n.has("Children")) {
                JsonObject f = findClass(n.getAsJsonArray("Children"), id);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    private static List<Integer> classAndBelow(State st, int id) {
        List<Integer> ids = new ArrayList<>();
        JsonObject node = findClass(st.table("categories"), id);
        if (node != null) {
            collect(node, ids);
        }
        return ids;
    }

    private static void collect(JsonObject node, List<Integer> ids) {
        ids.add(node.get("Id").getAsInt());
        if (node.has("Children")) {
            for (JsonElement c : node.getAsJsonArray("Children")) {
                collect(c.getAsJsonObject(), ids);
            }
        }
    }

    private static void setClass(State st, JsonObject p, int classId) {
        JsonObject c = classId == 0 ? null : findClass(st.table("categories"), classId);
        p.addProperty("ClassId", c == null ? 0 : classId);
        p.addProperty("ClassName", c == null ? "未分类" : State.str(c, "Name"));
    }

    private static void setBrand(State st, JsonObject p, int brandId) {
        JsonObject b = brandId == 0 ? null : st.find("brands", "Id", brandId);
        p.addProperty("BrandId", b == null ? 0 : brandId);
        p.addProperty("BrandName", b == null ? "" : State.str(b, "Name"));
    }

    private static boolean contains(JsonArray ids, int id) {
        if (ids != null) {
            for (JsonElement e : ids) {
                if (e.getAsInt() == id) {
                    return true;
                }
            }
        }
        return false;
    }

    // ---- pictures ----

    /** A picture record (ProductImageListBean, QuickProductImgUploadSaveBean); one id per path. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> image(State st, int productId, String path, int order) {
        Map<String, Integer> ids = (Map<String, Integer>) st.memo.computeIfAbsent("productImageIds", k -> new HashMap<String, Integer>());
        Integer imgId = ids.get(path);
        if (imgId == null) {
            imgId = ids.size() + 1;
            ids.put(path, imgId);
        }
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("Id", imgId);
        o.put("Product_Id", productId);
        o.put("Product_Style_Id", 0);
        o.put("ImgUrl", path);
        o.put("ShowImgUrl", path);
        o.put("ShowSmallImg", path);
        o.put("DisplayOrder", order);
        o.put("DBState", 0);
        return o;
    }

    /** Keeps an uploaded picture and answers it at the returned path. */
    private String saveUpload(State st, byte[] bytes) {
        int n = st.memo.containsKey("nextUpload") ? (Integer) st.memo.get("nextUpload") : 1;
        st.memo.put("nextUpload", n + 1);
        String path = "/img/product/upload/" + n + (isPng(bytes) ? ".png" : ".jpg");
        serveImage(path, bytes);
        return path;
    }

    /** Answers the picture path: the given bytes, or a small PNG drawn for it. */
    private void serveImage(String path, byte[] bytes) {
        if (path == null || path.isEmpty() || path.startsWith("http")) {
            return;
        }
        String type = bytes == null || isPng(bytes) ? "image/png" : "image/jpeg";
        server.open(path, r -> new StubServer.Raw(type, bytes != null ? bytes : png(path)));
    }

    private static boolean isPng(byte[] bytes) {
        return bytes.length > 3 && (bytes[0] & 0xff) == 0x89 && bytes[1] == 'P';
    }

    private static byte[] png(String path) throws IOException {
        BufferedImage img = new BufferedImage(32, 32, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.getHSBColor((path.hashCode() & 0xff) / 255f, 0.5f, 0.9f));
        g.fillRect(0, 0, 32, 32);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    // ---- helpers ----

    /** EAN-13: the twelve digits and their check digit. */
    static String ean13(String twelve) {
        int sum = 0;
        for (int i = 0; i < 12; i++) {
            sum += (twelve.charAt(i) - '0') * (i % 2 == 0 ? 1 : 3);
        }
        return twelve + (10 - sum % 10) % 10;
    }

    /** A member whose name matches regardless of case (the app sends productVM, tag, price). */
    private static JsonElement fieldElement(JsonObject o, String name) {
        if (o == null) {
            return null;
        }
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            if (e.getKey().equalsIgnoreCase(name)) {
                return e.getValue();
            }
        }
        return null;
    }

    private static JsonObject field(JsonObject o, String name) {
        JsonElement e = fieldElement(o, name);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    private static String text(JsonObject o, String name) {
        return State.text(fieldElement(o, name));
    }

    private static double num(JsonObject o, String name) {
        try {
            return Double.parseDouble(text(o, name));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static JsonArray array(JsonObject o, String name) {
        JsonElement e = fieldElement(o, name);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }
}
