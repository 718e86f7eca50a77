package net.miriria.wholesalermanager.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.miriria.wholesalermanager.api.TMServerApi;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Ordering on a customer's behalf (代下单): the walk-in customer, the product pages of the picker,
 * a cart per customer, drafts and verification orders, delivery, freight and submitting.
 * <p>
 * The buyer is a customer ("customers") or the company's walk-in customer ("walkInCustomers").
 * Table "behalfCart": one record per line (Id = the CartId the app sends): the operator
 * (PFUserId), the buyer (CGUserId), OrderId (0 in the operator's live cart, else the draft it
 * belongs to), the style (StyleId/ProductId), the unit it is ordered in (UnitEntryId = the Id of
 * the product's UnitListBean entry, UnitId, UnitName, UnitCount = base units in one), ShowCount (in
 * that unit), Remark, and once the price was changed by hand ChangePrice 1 with Price (per unit).
 * Otherwise a line costs the buyer's price: the quantity tier (products with PriceType 1 and
 * DealerTiers), else the price of the buyer's level (LevelPrices), else SalePrice; per base unit,
 * times UnitCount. Lines whose price was changed take no part in the promotions
 * ("behalfPromotions": the best Reduce whose Threshold the other lines reach).
 * <p>
 * Table "behalfOrders": drafts (and verification orders, IsValidation 1) with the header fields of
 * CreateBehalfOrder; saving a new one moves the live cart's lines into it. Submitting (AddOrder)
 * turns the live cart, or the draft named by BehalfOrderId, into a dealer order of "orders"
 * (see OrderApi) in base units, then drops the lines and the draft.
 * <p>
 * Delivery ("deliveryMethods"): Id 0 自提 has no freight; FreightType 1 charges FirstFee for the
 * first FirstCount pieces and AddFee for each AddCount begun after them, 2 the same by weight
 * (kg), 0 a flat FirstFee; AreasIds (province ids) limit where a method delivers (empty:
 * everywhere). Freight stations: "freightStations". Invoice: "behalfOrderSettings" (IsInvoice,
 * TaxRate) per company.
 */
public class BehalfOrderApi implements StubServer.Api {
    static final String CART = "behalfCart";
    static final String DRAFTS = "behalfOrders";
    /** The pay types offered, and their OrderApi PayTypeFlag. */
    static final String[] PAY_TYPES = {"线下支付", "在线支付", "账期支付"};
    static final int[] PAY_FLAGS = {2, 1, 3};
    /** PayTypeFlagDetail 1..4. */
    static final String[] PAY_DETAILS = {"现金", "银行转账", "微信", "支付宝"};

    @Override
    public void register(StubServer s) {
        State st = s.state;

        s.route(TMServerApi.GetSanKeUser, r -> {
            JsonObject walkIn = walkIn(st, r.account);
            return walkIn == null ? StubServer.error("没有散客账号") : StubServer.ok(walkIn);
        });

        s.route(TMServerApi.MakeOrderCall, r -> {
            JsonObject buyer = buyer(st, r.account, r.num("CGUserId", 0));
            if (buyer == null) {
                return StubServer.error("请选择订货商");
            }
            JsonObject draft = null;
            if (r.num("OrderId", 0) != 0) {
                draft = draft(st, r.account, r.num("OrderId", 0));
                if (draft == null) {
                    return StubServer.error("草稿不存在");
                }
            }
            return StubServer.ok(makeOrder(st, r.account, buyer, draft));
        });

        // ---- the product picker ----
        s.route(TMServerApi.Product_GetCloudProductList, r -> {
            JsonObject buyer = buyer(st, r.account, r.num("cGUserId", 0));
            List<JsonObject[]> styles = new ArrayList<>();
            String key = r.str("keyWords").trim().toLowerCase(Locale.ROOT);
            for (JsonObject[] ps : styles(st)) {
                if ((r.str("classId").isEmpty() || inClass(st, ps[0], r.num("classId", 0)))
                        && (key.isEmpty() || matches(ps[0], ps[1], key))) {
                    styles.add(ps);
                }
            }
            JsonArray list = new JsonArray();
            for (JsonObject[] ps : State.page(styles, r.num("pageIndex", 1), r.num("pageSize", 10))) {
                list.add(styleBean(st, r.account, buyer, ps[0], ps[1]));
            }
            return productList(styles.size(), list);
        });

        s.route(TMServerApi.GetCGCloudProductById, r -> {
            JsonObject[] ps = StockApi.style(st, r.str("Id"));
            JsonArray list = new JsonArray();
            if (ps != null) {
                list.add(styleBean(st, r.account, buyer(st, r.account, r.num("CGUserId", 0)), ps[0], ps[1]));
            }
            return productList(list.size(), list);
        });

        s.route(TMServerApi.sCanproduct, r -> {
            JsonObject buyer = buyer(st, r.account, r.num("CGUserId", 0));
            JsonArray list = new JsonArray();
            for (JsonObject[] ps : styles(st)) {
                if (!r.str("BarCode").trim().isEmpty() && State.str(ps[1], "BarCode").equals(r.str("BarCode").trim())) {
                    list.add(styleBean(st, r.account, buyer, ps[0], ps[1]));
                }
            }
            return productList(list.size(), list);
        });

        s.route(TMServerApi.GetALLProductList, r -> {
            JsonArray list = new JsonArray();
            for (JsonObject[] ps : styles(st)) {
                JsonObject o = new JsonObject();
                String name = State.str(ps[0], "Name") + State.str(ps[1], "Name");
                o.addProperty("Id", ps[1].get("Id").getAsInt());
                o.addProperty("Name", name);
                o.addProperty("IsMultiUnit", PanKuApi.units(ps[0]).size() > 1 ? 1 : 0);
                o.addProperty("PinYin", pinyin(name, false));
                o.addProperty("SimplePinYin", pinyin(name, true));
                list.add(o);
            }
            JsonObject answer = new JsonObject();
            answer.add("Data", list);
            return answer;
        });

        // Recently bought: the styles of the buyer's orders, newest order first.
        s.route(TMServerApi.GetLastOrderProduct, r -> {
            JsonObject buyer = buyer(st, r.account, r.num("CGUserId", 0));
            JsonArray list = new JsonArray();
            List<String> seen = new ArrayList<>();
            for (JsonObject o : orders(st, r.account, buyer)) {
                for (JsonObject line : OrderApi.lines(o)) {
                    JsonObject[] ps = StockApi.style(st, State.str(line, "PFProductS_Id"));
                    if (ps != null && onSale(ps) && !seen.contains(State.str(ps[1], "Id"))) {
                        seen.add(State.str(ps[1], "Id"));
                        list.add(styleBean(st, r.account, buyer, ps[0], ps[1]));
                    }
                }
            }
            return list;
        });

        // Most bought: the styles of the buyer's orders by the count bought, most first.
        s.route(TMServerApi.GetLastOrderProduct1, r -> {
            JsonObject buyer = buyer(st, r.account, r.num("CGUserId", 0));
            Map<String, Double> counts = new LinkedHashMap<>();
            for (JsonObject o : orders(st, r.account, buyer)) {
                for (JsonObject line : OrderApi.lines(o)) {
                    counts.merge(State.str(line, "PFProductS_Id"), State.num(line, "Count"), Double::sum);
                }
            }
            List<Map.Entry<String, Double>> ranked = new ArrayList<>(counts.entrySet());
            ranked.sort(Map.Entry.<String, Double>comparingByValue().reversed());
            JsonArray list = new JsonArray();
            for (Map.Entry<String, Double> e : ranked) {
                JsonObject[] ps = StockApi.style(st, e.getKey());
                if (ps != null && onSale(ps)) {
                    JsonObject bean = styleBean(st, r.account, buyer, ps[0], ps[1]);
                    bean.addProperty("BuyCount", e.getValue());
                    bean.addProperty("BuyNum", e.getValue());
                    list.add(bean);
                }
            }
            return list;
        });

        // ---- the cart ----
        // A quick add (Unit_Id 0, the base unit) adds Num to the line; from the unit dialog (a
        // unit named) Num is the line's count, which the dialog shows before it is changed.
        s.route(TMServerApi.GetAddBehalf, r -> {
            JsonObject buyer = buyer(st, r.account, r.num("CGUserId", 0));
            if (buyer == null) {
                return StubServer.message(true, "请选择订货商");
            }
            JsonObject[] ps = StockApi.style(st, r.str("CloudStyleId"));
            if (ps == null || !onSale(ps)) {
                return StubServer.message(true, "商品不存在或已下架");
            }
            double num = r.dbl("Num", 0);
            if (num <= 0) {
                return StubServer.message(true, "请输入正确数量");
            }
            JsonObject unit = null;
            for (JsonElement e : PanKuApi.units(ps[0])) {
                if (r.num("Unit_Id", 0) == 0 ? State.num(e.getAsJsonObject(), "Type") == 0
                        : State.str(e.getAsJsonObject(), "Id").equals(r.str("Unit_Id"))) {
                    unit = e.getAsJsonObject();
                }
            }
            if (unit == null) {
                return StubServer.message(true, "请选择单位");
            }
            int orderId = r.num("OrderId", 0);
            if (orderId != 0 && draft(st, r.account, orderId) == null) {
                return StubServer.message(true, "草稿不存在");
            }
            JsonObject line = null;
            for (JsonObject l : lines(st, r.account, buyer.get("Id").getAsInt(), orderId)) {
                if (State.str(l, "StyleId").equals(State.str(ps[1], "Id")) && State.str(l, "UnitEntryId").equals(State.str(unit, "Id"))) {
                    line = l;
                }
            }
            if (line == null) {
                line = new JsonObject();
                line.addProperty("Id", st.nextId(CART));
                line.addProperty("CompanyId", State.str(r.account, "CompanyId"));
                line.addProperty("PFUserId", r.account.get("Id").getAsInt());
                line.addProperty("CGUserId", buyer.get("Id").getAsInt());
                line.addProperty("OrderId", orderId);
                line.addProperty("ProductId", ps[0].get("Id").getAsInt());
                line.addProperty("StyleId", ps[1].get("Id").getAsInt());
                line.addProperty("UnitEntryId", unit.get("Id").getAsInt());
                line.addProperty("UnitId", unit.get("Unit_Id").getAsInt());
                line.addProperty("UnitName", State.str(unit, "UnitName"));
                line.addProperty("UnitCount", State.num(unit, "Count"));
                line.addProperty("ShowCount", 0);
                line.addProperty("ChangePrice", 0);
                line.addProperty("Remark", "");
                line.addProperty("CreateTime", State.now());
                st.table(CART).add(line);
            }
            line.addProperty("ShowCount", r.num("Unit_Id", 0) == 0 ? State.num(line, "ShowCount") + num : num);
            return StubServer.message(false, "添加成功");
        });

        s.route(TMServerApi.GetBehalfOrderProductList, r -> {
            JsonObject buyer = buyer(st, r.account, r.num("CGUserId", 0));
            if (buyer == null) {
                return StubServer.error("请选择订货商");
            }
            JsonArray list = new JsonArray();
            double count = 0;
            double total = 0;
            for (JsonObject line : lines(st, r.account, buyer.get("Id").getAsInt(), r.num("OrderId", 0))) {
                JsonObject[] ps = StockApi.style(st, State.str(line, "StyleId"));
                if (ps == null) {
                    continue;
                }
                double price = unitPrice(st, buyer, ps, line);
                JsonObject o = new JsonObject();
                o.addProperty("Id", line.get("Id").getAsInt());
                o.addProperty("CompanyId", (int) State.num(line, "CompanyId"));
                o.addProperty("PFUserId", (int) State.num(line, "PFUserId"));
                o.addProperty("CGUserId", (int) State.num(line, "CGUserId"));
                o.addProperty("Order_Id", (int) State.num(line, "OrderId"));
                o.addProperty("ProductId", ps[0].get("Id").getAsInt());
                o.addProperty("ProductStyleId", ps[1].get("Id").getAsInt());
                o.addProperty("PFCProduct_Id", ps[0].get("Id").getAsInt());
                o.addProperty("PFCProduct_StyleId", ps[1].get("Id").getAsInt());
                o.addProperty("Unit_Id", (int) State.num(line, "UnitId"));
                o.addProperty("UnitName", State.str(line, "UnitName"));
                o.addProperty("UnitCount", State.num(line, "UnitCount"));
                o.addProperty("Count", baseCount(line));
                o.addProperty("ShowCount", State.num(line, "ShowCount"));
                o.addProperty("UnitPrice", price);
                o.addProperty("Price", price);
                o.addProperty("SubPrice", subtotal(line, price));
                o.addProperty("ChangePrice", State.num(line, "ChangePrice"));
                o.addProperty("ProductName", State.str(ps[0], "Name"));
                o.addProperty("StyleName", State.str(ps[1], "Name"));
                o.addProperty("Unit", State.str(ps[0], "Unit"));
                o.addProperty("Image", State.str(ps[0], "Image"));
                o.addProperty("StockNum", stock(st, buyer, ps[1]));
                o.addProperty("UsableNum", stock(st, buyer, ps[1]));
                o.addProperty("CreateTime", State.str(line, "CreateTime"));
                list.add(o);
                count += State.num(line, "ShowCount");
                total += subtotal(line, price);
            }
            JsonObject data = new JsonObject();
            data.addProperty("TotalCount", count);
            data.addProperty("TotalPrice", State.round(total));
            data.add("ProductList", list);
            return StubServer.ok(data);
        });

        s.route(TMServerApi.UpdateBehalfOrderProductCall, r -> {
            JsonObject line = line(st, r.account, r.str("CartId"));
            if (line == null) {
                return StubServer.message(true, "商品不存在");
            }
            if (r.dbl("Num", 0) <= 0) {
                return StubServer.message(true, "请输入正确数量");
            }
            line.addProperty("ShowCount", r.dbl("Num", 0));
            return StubServer.message(false, "修改成功");
        });

        s.route(TMServerApi.RemoveBehalfOrderProduct, r -> {
            JsonObject line = line(st, r.account, r.str("CartId"));
            if (line == null) {
                return StubServer.message(true, "商品不存在");
            }
            st.remove(CART, line);
            return StubServer.message(false, "删除成功");
        });

        // Success is told by the message "ok" alone.
        s.route(TMServerApi.UpdateBehalfOrderProductRemark, r -> {
            JsonObject line = line(st, r.account, r.str("CartId"));
            if (line == null) {
                return StubServer.message(true, "商品不存在");
            }
            line.addProperty("Remark", r.str("Remark").trim());
            return StubServer.message(false, "ok");
        });

        // New prices and counts of lines (the price dialog, the batch price change).
        s.route(TMServerApi.ChangeProduct, r -> {
            JsonArray in = r.body().has("ProductPriceList") && r.body().get("ProductPriceList").isJsonArray()
                    ? r.body().getAsJsonArray("ProductPriceList") : new JsonArray();
            if (in.size() == 0) {
                return StubServer.error("未选中商品");
            }
            List<Object[]> changes = new ArrayList<>();
            for (JsonElement e : in) {
                JsonObject p = e.getAsJsonObject();
                JsonObject line = line(st, r.account, State.str(p, "Id"));
                if (line == null) {
                    return StubServer.error("商品不存在");
                }
                double price;
                double num;
                try {
                    price = Double.parseDouble(State.str(p, "Price").trim());
                    num = Double.parseDouble(State.str(p, "Num").trim());
                } catch (NumberFormatException ex) {
                    return StubServer.error("请输入正确的数值");
                }
                if (price < 0) {
                    return StubServer.error("价格不能小于0");
                }
                if (num <= 0) {
                    return StubServer.error("请输入正确数量");
                }
                changes.add(new Object[]{line, State.round(price), num});
            }
            for (Object[] c : changes) {
                JsonObject line = (JsonObject) c[0];
                line.addProperty("ChangePrice", 1);
                line.addProperty("Price", (Double) c[1]);
                line.addProperty("ShowCount", (Double) c[2]);
            }
            return StubServer.ok(null);
        });

        // Leaving a new order: the operator's live cart is emptied.
        s.route(TMServerApi.ClearBehalfOrderProduct, r -> {
            for (JsonObject line : st.where(CART, l -> State.num(l, "OrderId") == 0
                    && State.str(l, "PFUserId").equals(State.str(r.account, "Id")))) {
                st.remove(CART, line);
            }
            return StubServer.message(false, "");
        });

        // ---- delivery and freight ----
        s.route(TMServerApi.GetPeiSong, r -> {
            JsonObject address = st.find("addresses", "Id", r.num("ShId", 0));
            JsonArray list = new JsonArray();
            for (JsonObject m : methods(st, r.account, address)) {
                JsonObject o = new JsonObject();
                o.addProperty("Id", m.get("Id").getAsInt());
                o.addProperty("Name", State.str(m, "Name"));
                list.add(o);
            }
            JsonObject answer = new JsonObject();
            answer.add("Data", list);
            return answer;
        });

        s.route(TMServerApi.GetOrderCourier, r -> {
            JsonObject method = method(st, r.account, r.num("PeiSongId", 0));
            if (method == null) {
                return StubServer.error("请选择配送方式");
            }
            JsonObject address = st.find("addresses", "Id", r.num("ShId", 0));
            if (address == null && method.get("Id").getAsInt() != 0) {
                return StubServer.error("请选择收货地址");
            }
            if (!delivers(method, address)) {
                return StubServer.error("该地址不在" + State.str(method, "Name") + "的配送范围内");
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("FeePrice", freight(method, r.dbl("ProCount", 0), r.dbl("ProWeight", 0)));
            return StubServer.ok(data);
        });

        s.route(TMServerApi.GetFreightStation, r -> {
            JsonArray list = new JsonArray();
            for (JsonObject f : st.where("freightStations", f -> company(r.account, f))) {
                list.add(f.deepCopy());
            }
            JsonObject answer = new JsonObject();
            answer.add("Data", list);
            return answer;
        });

        // ---- drafts and verification orders ----
        s.route(TMServerApi.CreateBehalfOrder, r -> {
            Object saved = saveDraft(st, r, false);
            return saved instanceof JsonObject && ((JsonObject) saved).has("IsError") ? saved : StubServer.message(false, "ok");
        });

        // The QR code of a verification order opens its page (App.ip + the path answered).
        s.route(TMServerApi.CreateValidationOrder, r -> {
            Object saved = saveDraft(st, r, true);
            if (saved instanceof JsonObject && ((JsonObject) saved).has("IsError")) {
                return saved;
            }
            JsonObject answer = StubServer.message(false, "ok");
            answer.addProperty("Data", "/am/Order/ValidationOrder?Id=" + ((JsonObject) saved).get("Id").getAsInt());
            return answer;
        });

        s.route(TMServerApi.GetBehalfOrderList, r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject d : st.where(DRAFTS, d -> company(r.account, d)
                    && State.str(d, "CGName").contains(r.str("CGName").trim()))) {
                JsonObject buyer = buyer(st, r.account, (int) State.num(d, "CGUserId"));
                double count = 0;
                double total = 0;
                for (JsonObject line : lines(st, r.account, (int) State.num(d, "CGUserId"), d.get("Id").getAsInt())) {
                    JsonObject[] ps = StockApi.style(st, State.str(line, "StyleId"));
                    if (ps != null && buyer != null) {
                        count += State.num(line, "ShowCount");
                        total += subtotal(line, unitPrice(st, buyer, ps, line));
                    }
                }
                JsonObject row = new JsonObject();
                row.addProperty("Id", d.get("Id").getAsInt());
                row.addProperty("CGUserId", (int) State.num(d, "CGUserId"));
                row.addProperty("CGName", State.str(d, "CGName"));
                row.addProperty("CreateTime", State.str(d, "CreateTime").replace(' ', 'T'));
                row.addProperty("TotalCount", count);
                row.addProperty("TotalPrice", State.round(total));
                rows.add(row);
            }
            Comparator<JsonObject> order = "TotalPrice".equals(r.str("OrderCol"))
                    ? Comparator.comparingDouble((JsonObject o) -> State.num(o, "TotalPrice"))
                    : Comparator.comparing((JsonObject o) -> State.str(o, "CreateTime"));
            order = order.thenComparingInt(o -> o.get("Id").getAsInt());
            rows.sort(r.num("OrderType", 1) == 2 ? order : order.reversed());
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("total", rows.size());
            data.put("rows", State.page(rows, r.num("Page.pageIndex", 1), r.num("Page.pageSize", 20)));
            return StubServer.ok(data);
        });

        s.route(TMServerApi.RemoveBehalfOrder, r -> {
            JsonObject draft = draft(st, r.account, r.num("OrderId", 0));
            if (draft == null) {
                return StubServer.message(true, "草稿不存在");
            }
            for (JsonObject line : st.where(CART, l -> State.num(l, "OrderId") == draft.get("Id").getAsInt())) {
                st.remove(CART, line);
            }
            st.remove(DRAFTS, draft);
            return StubServer.message(false, "删除成功");
        });

        // ---- submitting ----
        s.route(TMServerApi.AddOrder, r -> addOrder(st, r));

        // ---- the pages behind the QR code and the shared pay link ----
        s.open("/am/Order/PFOrderOfflinePay", r -> {
            JsonObject o = st.find("orders", "OrderMNumber", r.str("OrderMNumber"));
            if (o == null) {
                return AccountApi.page("线下支付", "<p>订单不存在</p>");
            }
            StringBuilder sb = new StringBuilder();
            sb.append("<p>订单号：").append(AccountApi.esc(State.str(o, "OrderMNumber"))).append("</p>")
                    .append("<p>订货商：").append(AccountApi.esc(State.str(o, "UserCGName"))).append("</p>")
                    .append(String.format(Locale.CHINA, "<p>应付金额：￥%.2f</p><p>已付金额：￥%.2f</p><p>待付金额：￥%.2f</p>",
                            State.num(o, "OrderPrice"), State.num(o, "PayedPrice"), State.num(o, "UnPayPrice")));
            for (JsonObject a : st.where("receiveAccounts", a -> State.str(a, "CompanyId").equals(State.str(o, "CompanyId"))
                    && !State.str(a, "BankAccount").isEmpty())) {
                sb.append("<p>收款账户：").append(AccountApi.esc(State.str(a, "AccountName"))).append(" ")
                        .append(AccountApi.esc(State.str(a, "BankName"))).append(" ")
                        .append(AccountApi.esc(State.str(a, "BankAccount"))).append("</p>");
            }
            return AccountApi.page("线下支付", sb.toString());
        });

        s.open("/am/Order/ValidationOrder", r -> {
            JsonObject d = st.find(DRAFTS, "Id", r.num("Id", 0));
            JsonObject buyer = d == null ? null : buyerOfCompany(st, State.str(d, "CompanyId"), (int) State.num(d, "CGUserId"));
            if (buyer == null) {
                return AccountApi.page("核验单", "<p>核验单不存在</p>");
            }
            StringBuilder sb = new StringBuilder("<p>订货商：" + AccountApi.esc(State.str(d, "CGName")) + "</p><table>");
            double total = 0;
            for (JsonObject line : st.where(CART, l -> State.num(l, "OrderId") == d.get("Id").getAsInt())) {
                JsonObject[] ps = StockApi.style(st, State.str(line, "StyleId"));
                if (ps != null) {
                    double price = unitPrice(st, buyer, ps, line);
                    total += subtotal(line, price);
                    sb.append(String.format(Locale.CHINA, "<tr><td>%s%s</td><td>%s%s</td><td>￥%.2f</td></tr>",
                            AccountApi.esc(State.str(ps[0], "Name")), AccountApi.esc(State.str(ps[1], "Name")),
                            State.amount(State.num(line, "ShowCount")), AccountApi.esc(State.str(line, "UnitName")), subtotal(line, price)));
                }
            }
            sb.append(String.format(Locale.CHINA, "</table><p>商品金额：￥%.2f</p><p>运费：￥%s</p><p>备注：%s</p>",
                    total, AccountApi.esc(State.str(d, "CourierPrice")), AccountApi.esc(State.str(d, "OrderRemark"))));
            return AccountApi.page("核验单", sb.toString());
        });
    }

    // ---- buyers, drafts, lines ----

    static boolean company(JsonObject account, JsonObject record) {
        return State.str(record, "CompanyId").equals(State.str(account, "CompanyId"));
    }

    static JsonObject walkIn(State st, JsonObject account) {
        for (JsonObject w : st.rows("walkInCustomers")) {
            if (company(account, w)) {
                return w;
            }
        }
        return null;
    }

    /** The customer or the company's walk-in customer of that id, or null. */
    static JsonObject buyer(State st, JsonObject account, int id) {
        return buyerOfCompany(st, State.str(account, "CompanyId"), id);
    }

    static JsonObject buyerOfCompany(State st, String companyId, int id) {
        for (JsonObject w : st.rows("walkInCustomers")) {
            if (State.str(w, "CompanyId").equals(companyId) && w.get("Id").getAsInt() == id) {
                return w;
            }
        }
        return id == 0 ? null : st.find("customers", "Id", id);
    }

    static boolean isWalkIn(State st, JsonObject buyer) {
        for (JsonObject w : st.rows("walkInCustomers")) {
            if (w == buyer) {
                return true;
            }
        }
        return false;
    }

    static JsonObject draft(State st, JsonObject account, int id) {
        JsonObject d = st.find(DRAFTS, "Id", id);
        return d != null && company(account, d) ? d : null;
    }

    /** The lines of the operator's live cart for the buyer (orderId 0), or of a draft. */
    static List<JsonObject> lines(State st, JsonObject account, int buyer, int orderId) {
        return st.where(CART, l -> company(account, l) && State.num(l, "CGUserId") == buyer && State.num(l, "OrderId") == orderId
                && (orderId != 0 || State.str(l, "PFUserId").equals(State.str(account, "Id"))));
    }

    static JsonObject line(State st, JsonObject account, String cartId) {
        JsonObject line = st.find(CART, "Id", cartId);
        return line != null && company(account, line) ? line : null;
    }

    static double baseCount(JsonObject line) {
        return State.num(line, "ShowCount") * State.num(line, "UnitCount");
    }

    static double subtotal(JsonObject line, double unitPrice) {
        return State.round(State.num(line, "ShowCount") * unitPrice);
    }

    /** The dealer orders of the buyer, newest first, cancelled ones left out. */
    static List<JsonObject> orders(State st, JsonObject account, JsonObject buyer) {
        List<JsonObject> list = st.where("orders", o -> buyer != null && OrderApi.mine(account, o)
                && State.str(o, "UserCG_Id").equals(State.str(buyer, "Id")) && OrderApi.state(o) != 8);
        list.sort(Comparator.comparing((JsonObject o) -> State.str(o, "CreateTime")).reversed());
        return list;
    }

    // ---- products, prices, stock ----

    /** Every style as {product, style}, in product then style order. */
    static List<JsonObject[]> styles(State st) {
        List<JsonObject[]> list = new ArrayList<>();
        for (JsonObject p : st.rows("products")) {
            for (JsonElement e : p.getAsJsonArray("Styles")) {
                JsonObject[] ps = {p, e.getAsJsonObject()};
                if (onSale(ps)) {
                    list.add(ps);
                }
            }
        }
        return list;
    }

    static boolean onSale(JsonObject[] ps) {
        return State.num(ps[1], "IsOnSale") == 1;
    }

    /** Whether the product's class is the class or lies under it. */
    static boolean inClass(State st, JsonObject product, int classId) {
        return under(st.table("categories"), classId, (int) State.num(product, "ClassId"), false);
    }

    private static boolean under(JsonArray nodes, int classId, int productClass, boolean inside) {
        for (JsonElement e : nodes) {
            JsonObject n = e.getAsJsonObject();
            boolean in = inside || n.get("Id").getAsInt() == classId;
            if (in && n.get("Id").getAsInt() == productClass) {
                return true;
            }
            if (n.has("Children") && under(n.getAsJsonArray("Children"), classId, productClass, in)) {
                return true;
            }
        }
        return false;
    }

    static boolean matches(JsonObject product, JsonObject style, String key) {
        String name = State.str(product, "Name") + State.str(style, "Name");
        return name.toLowerCase(Locale.ROOT).contains(key) || State.str(style, "BarCode").contains(key)
                || pinyin(name, false).contains(key) || pinyin(name, true).contains(key);
    }

    /** The pinyin of a name, lower case, other characters kept: full, or the first letters only. */
    static String pinyin(String name, boolean initials) {
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        StringBuilder sb = new StringBuilder();
        for (char c : name.toCharArray()) {
            String[] p = null;
            try {
                p = PinyinHelper.toHanyuPinyinStringArray(c, format);
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                // not a Chinese character
            }
            if (p == null || p.length == 0) {
                sb.append(Character.toLowerCase(c));
            } else {
                sb.append(initials ? p[0].substring(0, 1) : p[0]);
            }
        }
        return sb.toString();
    }

    /** The buyer's price of one base unit at that quantity (base units). */
    static double listPrice(JsonObject buyer, JsonObject product, JsonObject style, double baseCount) {
        if (State.num(product, "PriceType") == 1 && style.has("DealerTiers") && style.get("DealerTiers").isJsonArray()) {
            double price = State.num(style, "SalePrice");
            for (JsonElement e : style.getAsJsonArray("DealerTiers")) {
                if (baseCount >= State.num(e.getAsJsonObject(), "MinNum")) {
                    price = State.num(e.getAsJsonObject(), "Price");
                }
            }
            return price;
        }
        if (buyer != null && style.has("LevelPrices") && style.get("LevelPrices").isJsonObject()) {
            JsonElement level = style.getAsJsonObject("LevelPrices").get(State.str(buyer, "LevelId"));
            if (level != null && level.isJsonObject() && State.num(level.getAsJsonObject(), "Price") > 0) {
                return State.num(level.getAsJsonObject(), "Price");
            }
        }
        return State.num(style, "SalePrice");
    }

    /** The line's list price per unit it is ordered in. */
    static double oldUnitPrice(JsonObject buyer, JsonObject[] ps, JsonObject line) {
        return State.round(listPrice(buyer, ps[0], ps[1], baseCount(line)) * State.num(line, "UnitCount"));
    }

    /** What one unit of the line costs: the price set by hand, else the list price. */
    static double unitPrice(State st, JsonObject buyer, JsonObject[] ps, JsonObject line) {
        return State.num(line, "ChangePrice") == 1 ? State.num(line, "Price") : oldUnitPrice(buyer, ps, line);
    }

    /** The stock of the style in the buyer's warehouse, or in all warehouses. */
    static double stock(State st, JsonObject buyer, JsonObject style) {
        JsonObject stock = style.has("Stock") && style.get("Stock").isJsonObject() ? style.getAsJsonObject("Stock") : new JsonObject();
        if (buyer != null && State.num(buyer, "WarehouseId") > 0) {
            return State.num(stock, State.str(buyer, "WarehouseId"));
        }
        double sum = 0;
        for (Map.Entry<String, JsonElement> e : stock.entrySet()) {
            sum += e.getValue().getAsDouble();
        }
        return sum;
    }

    /** One style as ProuductListBean.CloudProductListBean reads it, for this buyer. */
    static JsonObject styleBean(State st, JsonObject account, JsonObject buyer, JsonObject product, JsonObject style) {
        JsonArray units = PanKuApi.units(product);
        StringBuilder unitText = new StringBuilder();
        for (JsonElement e : units) {
            unitText.append(unitText.length() == 0 ? "" : "/").append(State.str(e.getAsJsonObject(), "UnitName"));
        }
        JsonObject o = new JsonObject();
        o.addProperty("Id", style.get("Id").getAsInt());
        o.addProperty("Product_Id", product.get("Id").getAsInt());
        o.addProperty("Product_Style_Id", style.get("Id").getAsInt());
        o.addProperty("ProductName", State.str(product, "Name"));
        o.addProperty("StyleName", State.str(style, "Name"));
        o.addProperty("Image", State.str(product, "Image"));
        o.addProperty("ShowImage", State.str(product, "Image"));
        o.addProperty("PImage", State.str(product, "Image"));
        o.addProperty("BarCode", State.str(style, "BarCode"));
        o.addProperty("Unit", State.str(product, "Unit"));
        o.addProperty("UnitId", product.get("UnitId").getAsInt());
        o.addProperty("UnitName", State.str(product, "Unit"));
        o.addProperty("Price", listPrice(buyer, product, style, 1));
        o.addProperty("MarketPrice", State.num(style, "RetailPrice"));
        o.addProperty("Cost", State.num(style, "CostPrice"));
        o.addProperty("Weigth", State.num(style, "Weight"));
        o.addProperty("PriceType", (int) State.num(product, "PriceType"));
        double stock = stock(st, buyer, style);
        o.addProperty("StockNum", stock);
        o.addProperty("UsableNum", stock);
        o.addProperty("ShowProductStockText", "库存：" + State.amount(stock) + State.str(product, "Unit"));
        o.addProperty("IsShowStockNum", 1);
        o.addProperty("IsMinusStockNum", 0);
        o.addProperty("IsDecimal", 0);
        o.addProperty("IsMultiUnit", units.size() > 1 ? 1 : 0);
        o.add("UnitList", units);
        o.addProperty("ShowUnitListText", unitText.toString());
        o.addProperty("Point", (int) State.num(style, "Point"));
        o.addProperty("CreateTime", State.str(product, "CreateTime"));
        JsonObject last = lastLine(st, account, buyer, State.str(style, "Id"));
        o.addProperty("LastProductPrice", last == null ? 0 : State.num(last, "ProductPrice"));
        o.addProperty("LastProductCount", last == null ? 0 : State.num(last, "Count"));
        o.addProperty("LastUnitName", State.str(product, "Unit"));
        int cartId = 0;
        if (buyer != null) {
            for (JsonObject l : lines(st, account, buyer.get("Id").getAsInt(), 0)) {
                if (State.str(l, "StyleId").equals(State.str(style, "Id"))) {
                    cartId = l.get("Id").getAsInt();
                }
            }
        }
        o.addProperty("CartId", cartId);
        o.add("PFDiscountShowList", new JsonArray());
        o.add("ProductDiscountList", new JsonArray());
        o.add("ProductStyleParaList", new JsonArray());
        return o;
    }

    /** The line of the style in the buyer's latest order, or null. */
    static JsonObject lastLine(State st, JsonObject account, JsonObject buyer, String styleId) {
        for (JsonObject o : orders(st, account, buyer)) {
            for (JsonObject line : OrderApi.lines(o)) {
                if (State.str(line, "PFProductS_Id").equals(styleId)) {
                    return line;
                }
            }
        }
        return null;
    }

    static JsonObject productList(int total, JsonArray list) {
        JsonObject answer = new JsonObject();
        answer.addProperty("Total", total);
        answer.addProperty("IsMinusStockNum", 0);
        answer.addProperty("IsShowStockNum", 1);
        answer.add("CloudProductList", list);
        return answer;
    }

    // ---- the order being placed ----

    /** Goods, promotion and totals of lines: {count, weight, goods, discount, promotion or null}. */
    static Object[] totals(State st, JsonObject account, JsonObject buyer, List<JsonObject> lines) {
        double count = 0;
        double weight = 0;
        double goods = 0;
        double eligible = 0;
        for (JsonObject line : lines) {
            JsonObject[] ps = StockApi.style(st, State.str(line, "StyleId"));
            if (ps == null) {
                continue;
            }
            double sub = subtotal(line, unitPrice(st, buyer, ps, line));
            count += State.num(line, "ShowCount");
            weight += baseCount(line) * State.num(ps[1], "Weight");
            goods += sub;
            if (State.num(line, "ChangePrice") != 1) {
                eligible += sub;
            }
        }
        JsonObject best = null;
        for (JsonObject p : st.where("behalfPromotions", p -> company(account, p))) {
            if (eligible >= State.num(p, "Threshold") && (best == null || State.num(p, "Reduce") > State.num(best, "Reduce"))) {
                best = p;
            }
        }
        return new Object[]{count, weight, State.round(goods), best == null ? 0.0 : State.num(best, "Reduce"), best};
    }

    static JsonObject settings(State st, JsonObject account) {
        for (JsonObject o : st.rows("behalfOrderSettings")) {
            if (company(account, o)) {
                return o;
            }
        }
        return new JsonObject();
    }

    /** MakeOrderBean.DataBean: the lines, totals, promotions, addresses and choices. */
    static JsonObject makeOrder(State st, JsonObject account, JsonObject buyer, JsonObject draft) {
        int buyerId = buyer.get("Id").getAsInt();
        List<JsonObject> lines = lines(st, account, buyerId, draft == null ? 0 : draft.get("Id").getAsInt());
        JsonArray products = new JsonArray();
        for (JsonObject line : lines) {
            JsonObject[] ps = StockApi.style(st, State.str(line, "StyleId"));
            if (ps == null) {
                continue;
            }
            double price = unitPrice(st, buyer, ps, line);
            double old = oldUnitPrice(buyer, ps, line);
            JsonObject last = lastLine(st, account, buyer, State.str(ps[1], "Id"));
            JsonObject o = new JsonObject();
            o.addProperty("Id", line.get("Id").getAsInt());
            o.addProperty("CartId", line.get("Id").getAsInt());
            o.addProperty("ProductId", State.str(ps[0], "Id"));
            o.addProperty("Cloud_ProductId", State.str(ps[0], "Id"));
            o.addProperty("ProductStyleId", State.str(ps[1], "Id"));
            o.addProperty("Cloud_ProductStyleId", State.str(ps[1], "Id"));
            o.addProperty("ProductImage", State.str(ps[0], "Image"));
            o.addProperty("ProductName", State.str(ps[0], "Name"));
            o.addProperty("StyleName", State.str(ps[1], "Name"));
            o.addProperty("Unit", State.str(line, "UnitName"));
            o.addProperty("UnitId", (int) State.num(line, "UnitId"));
            o.addProperty("UnitCount", State.num(line, "UnitCount"));
            o.addProperty("Count", baseCount(line));
            o.addProperty("ShowCount", State.num(line, "ShowCount"));
            o.addProperty("ProductPrice", price);
            o.addProperty("OldProductPrice", old);
            o.addProperty("UnitPrice", price);
            o.addProperty("Price", subtotal(line, price));
            o.addProperty("OldPrice", subtotal(line, old));
            o.addProperty("YHPrice", 0);
            o.addProperty("ChangePrice", State.num(line, "ChangePrice"));
            o.addProperty("IsSpecialOffer", 0);
            o.addProperty("IsOwner", true);
            o.addProperty("ShopId", (int) State.num(line, "CompanyId"));
            o.addProperty("Weight", State.num(ps[1], "Weight"));
            o.addProperty("Remark", State.str(line, "Remark"));
            o.addProperty("LastProductPrice", last == null ? 0 : State.num(last, "ProductPrice"));
            o.addProperty("LastProductCount", last == null ? 0 : State.num(last, "Count"));
            o.addProperty("LastUnitName", State.str(ps[0], "Unit"));
            o.add("DiscountString", new JsonArray());
            o.add("DiscountShowList", new JsonArray());
            products.add(o);
        }
        Object[] t = totals(st, account, buyer, lines);
        JsonObject promotion = (JsonObject) t[4];
        JsonArray yh = new JsonArray();
        if (promotion != null) {
            JsonObject y = new JsonObject();
            y.addProperty("Type", "1");
            y.addProperty("TypeName", "满减");
            y.addProperty("DiscountName", State.str(promotion, "Name"));
            y.addProperty("ShowText", "已减" + State.amount(State.num(promotion, "Reduce")) + "元");
            y.addProperty("YHMoney", State.num(promotion, "Reduce"));
            yh.add(y);
        }
        List<JsonObject> addresses = st.where("addresses", a -> State.str(a, "UserCaiGou_Id").equals(String.valueOf(buyerId)));
        JsonObject shown = null;
        JsonArray all = new JsonArray();
        for (JsonObject a : addresses) {
            JsonObject o = a.deepCopy();
            o.remove("IsDefault");
            all.add(o);
            if (shown == null || State.num(a, "Stat") == 1 && State.num(shown, "Stat") != 1) {
                shown = a;
            }
        }
        JsonArray peiSong = new JsonArray();
        for (JsonObject m : methods(st, account, isWalkIn(st, buyer) ? null : shown)) {
            peiSong.add(m.deepCopy());
        }
        JsonArray payTypes = new JsonArray();
        for (String p : PAY_TYPES) {
            payTypes.add(p);
        }
        JsonArray payDetails = new JsonArray();
        for (int i = 0; i < PAY_DETAILS.length; i++) {
            JsonObject o = new JsonObject();
            o.addProperty("Name", PAY_DETAILS[i]);
            o.addProperty("Text", PAY_DETAILS[i]);
            o.addProperty("Value", i + 1);
            o.addProperty("SortId", i + 1);
            o.addProperty("Selected", false);
            o.addProperty("IsStart", i == 0);
            o.addProperty("IsEnd", i == PAY_DETAILS.length - 1);
            payDetails.add(o);
        }
        JsonObject settings = settings(st, account);
        JsonObject data = new JsonObject();
        data.addProperty("TotalCount", (Double) t[0]);
        data.addProperty("TotalWeight", (Double) t[1]);
        data.addProperty("TotalPrice", (Double) t[2]);
        data.addProperty("YhMoney", (Double) t[3]);
        data.addProperty("CourierPrice", 0);
        data.addProperty("IsInvoice", State.num(settings, "IsInvoice"));
        data.addProperty("TaxRate", State.num(settings, "TaxRate"));
        data.addProperty("OneShop", true);
        data.addProperty("UserPoint", 0);
        data.addProperty("CanUsePoint", 0);
        data.addProperty("ShowFlag", 0);
        data.addProperty("Flag", "");
        data.addProperty("FlagMsg", "");
        data.addProperty("YHStr", promotion == null ? "" : State.str(promotion, "Name"));
        data.addProperty("isFree", "0");
        data.add("YHList", yh);
        data.add("LsProduct", products);
        data.add("PayType", payTypes);
        data.add("PeiSong", peiSong);
        data.add("AllAddress", all);
        data.add("PayTypeFlagDetail", payDetails);
        data.add("ZengProductList", new JsonArray());
        if (draft != null) {
            JsonObject vm = draft.deepCopy();
            vm.addProperty("TotalCount", (Double) t[0]);
            vm.addProperty("TotalPrice", (Double) t[2]);
            data.add("BehalfOrderVM", vm);
        }
        return data;
    }

    // ---- delivery ----

    static JsonObject method(State st, JsonObject account, int id) {
        for (JsonObject m : st.rows("deliveryMethods")) {
            if (company(account, m) && m.get("Id").getAsInt() == id) {
                return m;
            }
        }
        return null;
    }

    /** The delivery methods that deliver to the address (all of them without one). */
    static List<JsonObject> methods(State st, JsonObject account, JsonObject address) {
        return st.where("deliveryMethods", m -> company(account, m) && (address == null || delivers(m, address)));
    }

    static boolean delivers(JsonObject method, JsonObject address) {
        JsonArray areas = method.has("AreasIds") && method.get("AreasIds").isJsonArray() ? method.getAsJsonArray("AreasIds") : new JsonArray();
        if (areas.size() == 0 || address == null) {
            return true;
        }
        for (JsonElement a : areas) {
            if (a.getAsString().equals(State.str(address, "Province"))) {
                return true;
            }
        }
        return false;
    }

    /** The freight of the method for that many pieces and that weight (kg). */
    static double freight(JsonObject method, double count, double weight) {
        int type = (int) State.num(method, "FreightType");
        double first = State.num(method, "FirstFee");
        if (method.get("Id").getAsInt() == 0) {
            return 0;
        }
        if (type == 0) {
            return first;
        }
        double amount = type == 1 ? count : weight;
        double over = amount - State.num(method, "FirstCount");
        double steps = over > 0 && State.num(method, "AddCount") > 0 ? Math.ceil(over / State.num(method, "AddCount") - 1e-9) : 0;
        return State.round(first + steps * State.num(method, "AddFee"));
    }

    // ---- drafts and submitting ----

    /**
     * CreateBehalfOrder / CreateValidationOrder: a new draft takes the live cart's lines, an
     * existing one (Id) keeps its own; the header fields are saved. Answers the draft or an error.
     */
    static Object saveDraft(State st, Req r, boolean validation) {
        JsonObject buyer = buyer(st, r.account, r.num("CGUserId", 0));
        if (buyer == null) {
            return StubServer.message(true, "请选择订货商");
        }
        JsonObject draft = null;
        List<JsonObject> lines;
        if (r.num("Id", 0) != 0) {
            draft = draft(st, r.account, r.num("Id", 0));
            if (draft == null) {
                return StubServer.message(true, "草稿不存在");
            }
            lines = lines(st, r.account, (int) State.num(draft, "CGUserId"), draft.get("Id").getAsInt());
        } else {
            lines = lines(st, r.account, buyer.get("Id").getAsInt(), 0);
        }
        if (lines.isEmpty()) {
            return StubServer.message(true, "请先选择商品");
        }
        if (draft == null) {
            draft = new JsonObject();
            draft.addProperty("Id", st.nextId(DRAFTS));
            draft.addProperty("CompanyId", State.str(r.account, "CompanyId"));
            draft.addProperty("PFUserId", r.account.get("Id").getAsInt());
            draft.addProperty("PFUserName", State.str(r.account, "RealName"));
            draft.addProperty("CreateTime", State.now());
            draft.addProperty("DBState", 0);
            st.table(DRAFTS).add(draft);
            for (JsonObject line : lines) {
                line.addProperty("OrderId", draft.get("Id").getAsInt());
            }
        }
        draft.addProperty("CGUserId", buyer.get("Id").getAsInt());
        draft.addProperty("CGName", r.has("CGName") ? r.str("CGName") : State.str(buyer, "CompanyName"));
        draft.addProperty("PayType", r.str("PayType"));
        draft.addProperty("PeiSongType", r.num("PeiSongType", 0));
        draft.addProperty("CourierPrice", r.dbl("CourierPrice", 0));
        draft.addProperty("IsClearDecimal", r.num("IsClearDecimal", 0));
        draft.addProperty("ClearDecimalMoney", r.dbl("ClearDecimalMoney", 0));
        draft.addProperty("OrderRemark", r.str("OrderRemark"));
        for (String f : new String[]{"FaPiaoType", "FaPiaoEntityType", "FaPiaoEntity1UserName", "FaPiaoEntity2DWName",
                "FaPiaoEntity2DWSbh", "FaPiaoEntity2DWAddress", "FaPiaoEntity2DWTel", "FaPiaoEntity2DWBank",
                "FaPiaoEntity2DWBankNumber", "FaPiaoEntityMoney", "AddressId", "Address"}) {
            draft.addProperty(f, r.str(f));
        }
        draft.addProperty("IsValidation", validation ? 1 : 0);
        return draft;
    }

    static Object addOrder(State st, Req r) {
        JsonObject account = r.account;
        JsonObject buyer = buyer(st, account, r.num("CGUserId", 0));
        if (buyer == null) {
            return StubServer.error("请选择订货商");
        }
        JsonObject draft = null;
        if (r.num("BehalfOrderId", 0) != 0) {
            draft = draft(st, account, r.num("BehalfOrderId", 0));
            if (draft == null) {
                return StubServer.error("草稿不存在");
            }
        }
        List<JsonObject> lines = lines(st, account, buyer.get("Id").getAsInt(), draft == null ? 0 : draft.get("Id").getAsInt());
        if (lines.isEmpty()) {
            return refused("请先选择商品");
        }
        int payIndex = -1;
        for (int i = 0; i < PAY_TYPES.length; i++) {
            if (PAY_TYPES[i].equals(r.str("PayType"))) {
                payIndex = i;
            }
        }
        int detail = r.num("PayTypeFlagDetail", 0);
        if (payIndex < 0 || detail < 1 || detail > PAY_DETAILS.length) {
            return refused("请选择支付方式");
        }
        boolean walkIn = isWalkIn(st, buyer);
        JsonObject method = walkIn ? method(st, account, 0) : method(st, account, r.num("OrderCourierId", 0));
        if (method == null) {
            return refused("请选择配送方式");
        }
        JsonObject o = new JsonObject();
        if (!walkIn && method.get("Id").getAsInt() == 3) {
            JsonObject station = st.find("freightStations", "Id", r.num("AddressId", 0));
            if (station == null || !company(account, station)) {
                return refused("请选择货站");
            }
            o.addProperty("ShPeopleName", r.str("Consignee"));
            o.addProperty("ShTel", r.str("Mobile"));
            o.addProperty("ShProvince", State.str(station, "ProvinceName"));
            o.addProperty("ShCity", State.str(station, "CityName"));
            o.addProperty("ShCounty", State.str(station, "BoroughName"));
            o.addProperty("ShAddress", State.str(station, "Address") + "(" + State.str(station, "Name") + ")");
            o.addProperty("OrderCourierCom", State.str(method, "Name") + "：" + State.str(station, "Name"));
        } else if (!walkIn) {
            JsonObject address = st.find("addresses", "Id", r.num("AddressId", 0));
            if (address == null || !State.str(address, "UserCaiGou_Id").equals(State.str(buyer, "Id"))) {
                if (method.get("Id").getAsInt() != 0) {
                    return refused("请选择收货地址");
                }
            } else {
                if (!delivers(method, address)) {
                    return refused("该地址不在" + State.str(method, "Name") + "的配送范围内");
                }
                o.addProperty("ShPeopleName", State.str(address, "Name"));
                o.addProperty("ShTel", State.str(address, "Mobile"));
                o.addProperty("ShProvinceId", (int) State.num(address, "Province"));
                o.addProperty("ShCityId", (int) State.num(address, "City"));
                o.addProperty("ShCountyId", (int) State.num(address, "Borough"));
                o.addProperty("ShAddress", State.str(address, "Address"));
            }
            o.addProperty("OrderCourierCom", State.str(method, "Name"));
        } else {
            for (String f : new String[]{"UserCGName", "CompanyName", "ShPeopleName"}) {
                o.addProperty(f, State.str(buyer, "CompanyName"));
            }
            o.addProperty("UserCGNumber", State.str(buyer, "UserName"));
            o.addProperty("UserName", State.str(buyer, "UserName"));
            o.addProperty("ShTel", State.str(buyer, "Phone"));
            o.addProperty("ShAddress", "");
            o.addProperty("OrderCourierCom", State.str(method, "Name"));
        }

        Object[] t = totals(st, account, buyer, lines);
        double goods = (Double) t[2];
        double discount = (Double) t[3];
        double freight = r.dbl("FeepPice", 0);
        double invoice = r.dbl("InvoicePrice", 0);
        double rounding = r.dbl("ApplyPrice", 0);
        double payable = State.round(goods + freight + invoice - discount - rounding);
        if (freight < 0 || invoice < 0 || rounding < 0) {
            return refused("金额不能小于0");
        }
        if (Math.abs(payable - r.dbl("OrderPrice", -1)) > 0.011) {
            return refused(String.format(Locale.CHINA, "订单金额已变化（应付￥%.2f），请刷新后重新提交", payable));
        }

        o.addProperty("CompanyId", State.str(account, "CompanyId"));
        o.addProperty("UserCG_Id", buyer.get("Id").getAsInt());
        o.addProperty("OrderState", 1);
        o.addProperty("SupplierId", (int) State.num(buyer, "SupplierId"));
        o.addProperty("PayTypeFlag", PAY_FLAGS[payIndex]);
        o.addProperty("PayTypeFlagDetail", detail);
        o.addProperty("PayedPrice", 0);
        o.addProperty("CourierPrice", freight);
        o.addProperty("YhMoney", discount);
        o.addProperty("InvoicePrice", invoice);
        o.addProperty("ApplyPrice", rounding);
        o.addProperty("IntegerMoney", rounding);
        o.addProperty("OriginalOrderPrice", payable);
        o.addProperty("OrderRemark", r.str("OrderRemark"));
        o.addProperty("IsBehalfOrder", 1);
        JsonArray products = new JsonArray();
        for (JsonObject line : lines) {
            JsonObject[] ps = StockApi.style(st, State.str(line, "StyleId"));
            if (ps == null) {
                continue;
            }
            JsonObject p = new JsonObject();
            p.addProperty("PFProductS_Id", ps[1].get("Id").getAsInt());
            p.addProperty("Count", baseCount(line));
            p.addProperty("ProductPrice", unitPrice(st, buyer, ps, line) / State.num(line, "UnitCount"));
            p.addProperty("Remark", State.str(line, "Remark"));
            p.addProperty("MaxUnitText", State.amount(State.num(line, "ShowCount")) + State.str(line, "UnitName"));
            products.add(p);
        }
        o.add("OrderProduct", products);
        int invoiceType = r.num("FaPiaoType", 0);
        JsonObject fapiao = new JsonObject();
        for (String f : new String[]{"FaPiaoType", "FaPiaoEntityType", "FaPiaoEntity1UserName", "FaPiaoEntity2DWName",
                "FaPiaoEntity2DWSbh", "FaPiaoEntity2DWAddress", "FaPiaoEntity2DWTel", "FaPiaoEntity2DWBank", "FaPiaoEntity2DWBankNumber"}) {
            fapiao.addProperty(f, r.str(f));
        }
        fapiao.addProperty("FaPiaoType", invoiceType);
        fapiao.addProperty("FaPiaoEntityType", r.num("FaPiaoEntityType", 0));
        fapiao.addProperty("FaPiaoEntityMoney", r.dbl("FaPiaoEntityMoney", 0));
        JsonArray fapiaos = new JsonArray();
        fapiaos.add(fapiao);
        o.add("OrderFaPiaoVM", fapiaos);
        JsonArray invoices = new JsonArray();
        if (invoiceType > 0) {
            boolean person = invoiceType == 1 && r.num("FaPiaoEntityType", 0) == 1;
            JsonObject inv = new JsonObject();
            inv.addProperty("InvoiceType", invoiceType == 1 ? "普通发票" : "增值税专用发票");
            inv.addProperty("CompanyName", person ? r.str("FaPiaoEntity1UserName") : r.str("FaPiaoEntity2DWName"));
            inv.addProperty("UserIdCode", person ? "" : r.str("FaPiaoEntity2DWSbh"));
            inv.addProperty("InvoiceRemark", "");
            invoices.add(inv);
        }
        o.add("OrderInvoiceVM", invoices);
        JsonArray discounts = new JsonArray();
        if (t[4] != null) {
            JsonObject promotion = (JsonObject) t[4];
            JsonObject d = new JsonObject();
            d.addProperty("DiscountPlan_Id", promotion.get("Id").getAsInt());
            d.addProperty("DiscountPlanName", State.str(promotion, "Name"));
            d.addProperty("PlanRemark", "已减" + State.amount(discount) + "元");
            d.addProperty("Plantype", 1);
            discounts.add(d);
        }
        o.add("OrderDiscount", discounts);

        st.table("orders").add(o);
        OrderApi.log(st, o, account, "代客户下单");
        OrderApi.restate(st, o);

        for (JsonObject line : lines) {
            st.remove(CART, line);
        }
        if (draft != null) {
            st.remove(DRAFTS, draft);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("Err", 0);
        data.put("Msg", State.str(o, "OrderMNumber"));
        return StubServer.ok(data);
    }

    /** An AddOrder the server turns down: Err 1 with the reason in Msg. */
    static JsonObject refused(String why) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("Err", 1);
        data.put("Msg", why);
        return StubServer.ok(data);
    }
}
