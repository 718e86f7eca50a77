package net.miriria.wholesalermanager.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.miriria.wholesalermanager.api.TMServerApi;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * The statistics screen (TongJiActivity) and its filter dialog (TongjiDialog, ChoseListDialog).
 * Every figure is computed from what the server holds, for the range and filters sent:
 * <ul>
 * <li>sales from the dealer orders "orders" (OrderApi) of the account's company, without the
 * cancelled ones (state 8); an order's amount is OrderPrice, what was paid PayedPrice; its
 * salesperson is the customer's SupplierId, and it was placed on the customer's behalf (代下单) when
 * the order's own SupplierId is set, else by the customer (自下单); its area is the ship-to area;</li>
 * <li>supply from the purchase orders "purchaseOrders" (StockApi), line by line;</li>
 * <li>stock from the audited stock orders "ioOrders" (StockApi), line by line in the product's own
 * unit, dated by their audit.</li>
 * </ul>
 * Ranges are whole days, both ends included ("yyyy-MM-dd"; the custom range of the range popup
 * comes as "yyyy.MM.dd"). Lists are paged with Page.pageIndex / Page.pageSize.
 */
public class StatsApi implements StubServer.Api {

    @Override
    public void register(StubServer s) {
        State st = s.state;

        s.route(TMServerApi.GetOrderTotalData, r -> {
            List<JsonObject> orders = orders(st, r, r.str("start"), r.str("end"));
            JsonObject o = new JsonObject();
            o.addProperty("OrderTotalPrice", State.round(sum(orders, "OrderPrice")));
            o.addProperty("OrderTotalCount", orders.size());
            o.addProperty("OrderPayTotalPrice", State.round(sum(orders, "PayedPrice")));
            return o;
        });

        s.route(TMServerApi.GetPurchaseOrderTotalData, r -> {
            List<JsonObject[]> lines = purchaseLines(st, r);
            JsonObject o = purchaseTotals(lines);
            o.addProperty("TotalCount", lines.size());
            return o;
        });

        s.route(TMServerApi.GetProductIOTotalCount, r -> ioTotals(movements(st, r, r.str("start"), r.str("end"), -1)));

        s.route(TMServerApi.getproductbysales, r -> {
            Map<String, JsonObject> byStyle = new LinkedHashMap<>();
            String name = r.str("proName").trim();
            for (JsonObject o : orders(st, r, r.str("RangeBDate"), r.str("RangeEDate"))) {
                for (JsonObject line : OrderApi.lines(o)) {
                    if (!State.str(line, "ProductName").contains(name)) {
                        continue;
                    }
                    JsonObject row = byStyle.computeIfAbsent(State.str(line, "PFProductS_Id"), k -> salesRow(st, line));
                    row.addProperty("ProductTotalCount", State.round(State.num(row, "ProductTotalCount") + State.num(line, "Count")));
                    row.addProperty("ProductTotalPrice", State.round(State.num(row, "ProductTotalPrice")
                            + State.num(line, "Count") * State.num(line, "ProductPrice")));
                }
            }
            List<JsonObject> rows = new ArrayList<>(byStyle.values());
            rows.sort(Comparator.comparing((JsonObject o) -> State.num(o, "ProductTotalPrice"))
                    .thenComparing(o -> State.num(o, "ProductTotalCount")).reversed());
            JsonObject data = new JsonObject();
            data.addProperty("TotalCount", rows.size());
            data.addProperty("ProductTotalCount", State.round(sum(rows, "ProductTotalCount")));
            data.addProperty("ProductTotalPrice", State.round(sum(rows, "ProductTotalPrice")));
            return table(data, rows, r);
        });

        s.route(TMServerApi.getdatabyday, r -> {
            String start = date(r.str("start"));
            String end = date(r.str("end"));
            List<JsonObject> orders = orders(st, r, start, end);
            TreeMap<String, List<JsonObject>> byDay = new TreeMap<>(Comparator.reverseOrder());
            for (String day : days(start, end)) {
                byDay.put(day, new ArrayList<>());
            }
            for (JsonObject o : orders) {
                byDay.computeIfAbsent(State.day(State.str(o, "CreateTime")), k -> new ArrayList<>()).add(o);
            }
            List<JsonObject> rows = new ArrayList<>();
            for (Map.Entry<String, List<JsonObject>> e : byDay.entrySet()) {
                JsonObject row = new JsonObject();
                row.addProperty("OrderTime", e.getKey());
                row.addProperty("OrderTotalPrice", State.round(sum(e.getValue(), "OrderPrice")));
                row.addProperty("OrderPayTotalPrice", State.round(sum(e.getValue(), "PayedPrice")));
                row.addProperty("OrderTotalCount", e.getValue().size());
                rows.add(row);
            }
            JsonObject data = new JsonObject();
            data.addProperty("OrderTotalPrice", State.round(sum(orders, "OrderPrice")));
            data.addProperty("OrderPayTotalPrice", State.round(sum(orders, "PayedPrice")));
            data.addProperty("OrderTotalCount", orders.size());
            return table(data, rows, r);
        });

        s.route(TMServerApi.getdatabycguser, r -> {
            List<JsonObject> orders = orders(st, r, r.str("start"), r.str("end"));
            String company = r.str("CompanyName").trim();
            List<JsonObject> rows = new ArrayList<>();
            int buyers = 0;
            for (JsonObject c : st.rows("customers")) {
                if (!State.str(c, "CompanyName").contains(company)
                        || positive(r, "CGUserId") && !State.str(c, "Id").equals(r.str("CGUserId"))
                        || !inArea(r, State.str(c, "ProvinceId"), State.str(c, "CityId"), State.str(c, "DistrictId"))) {
                    continue;
                }
                List<JsonObject> mine = new ArrayList<>();
                String last = "";
                for (JsonObject o : orders) {
                    if (State.str(o, "UserCG_Id").equals(State.str(c, "Id"))) {
                        mine.add(o);
                        last = State.str(o, "CreateTime").compareTo(last) > 0 ? State.str(o, "CreateTime") : last;
                    }
                }
                buyers += mine.isEmpty() ? 0 : 1;
                JsonObject row = new JsonObject();
                row.addProperty("CompanyName", State.str(c, "CompanyName"));
                row.addProperty("TotalOrderCount", mine.size());
                row.addProperty("TotalOrderPrice", State.round(sum(mine, "OrderPrice")));
                row.addProperty("LastCreateTime", iso(last));
                rows.add(row);
            }
            rows.sort(Comparator.comparing((JsonObject o) -> State.num(o, "TotalOrderPrice")).reversed());
            JsonObject data = new JsonObject();
            // The screen shows this figure as 订单总额 (the customers' order total).
            data.addProperty("OrderPayTotalPrice", State.round(sum(rows, "TotalOrderPrice")));
            data.addProperty("KeHuTotalCount", buyers);
            data.addProperty("OrderTotalCount", (int) sum(rows, "TotalOrderCount"));
            return table(data, rows, r);
        });

        s.route(TMServerApi.getdatabypfuser, r -> {
            List<JsonObject> orders = orders(st, r, r.str("start"), r.str("end"));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject p : st.rows("salespeople")) {
                if (positive(r, "YeWuYuanId") && !State.str(p, "Id").equals(r.str("YeWuYuanId"))) {
                    continue;
                }
                JsonObject row = new JsonObject();
                row.addProperty("SupplierId", p.get("Id").getAsInt());
                row.addProperty("RealName", State.str(p, "Name"));
                row.addProperty("UserName", State.str(p, "Tel"));
                double[] d = {0, 0};
                double[] z = {0, 0};
                for (JsonObject o : orders) {
                    JsonObject c = st.find("customers", "Id", State.str(o, "UserCG_Id"));
                    if (c != null && State.str(c, "SupplierId").equals(State.str(p, "Id"))) {
                        double[] t = State.num(o, "SupplierId") > 0 ? d : z;
                        t[0] += State.num(o, "OrderPrice");
                        t[1]++;
                    }
                }
                row.addProperty("TotalDOrderPrice", State.round(d[0]));
                row.addProperty("TotalDOrderCount", (int) d[1]);
                row.addProperty("TotalZOrderPrice", State.round(z[0]));
                row.addProperty("TotalZOrderCount", (int) z[1]);
                row.addProperty("TotalOrderPrice", State.round(d[0] + z[0]));
                row.addProperty("TotalOrderCount", (int) (d[1] + z[1]));
                rows.add(row);
            }
            JsonObject data = new JsonObject();
            data.addProperty("TotalOrderPrice", State.round(sum(rows, "TotalOrderPrice")));
            data.addProperty("TotalDOrderPrice", State.round(sum(rows, "TotalDOrderPrice")));
            data.addProperty("TotalZOrderPrice", State.round(sum(rows, "TotalZOrderPrice")));
            return table(data, rows, r);
        });

        s.route(TMServerApi.GetPFPurchaseOrder, r -> {
            List<JsonObject[]> lines = purchaseLines(st, r);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject[] pl : lines) {
                rows.add(purchaseRow(st, pl[0], pl[1]));
            }
            JsonObject data = purchaseTotals(lines);
            data.addProperty("TotalCount", rows.size());
            return table(data, rows, r);
        });

        s.route(TMServerApi.GetProductIOList, r -> {
            List<JsonObject[]> all = movements(st, r, r.str("startDate"), r.str("endDate"), -1);
            int type = r.num("IOType", -1);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject[] m : all) {
                if (type == -1 || State.num(m[0], "IOType") == type) {
                    rows.add(ioRow(st, m[0], m[1]));
                }
            }
            return table(ioTotals(all), rows, r);
        });

        s.route(TMServerApi.GetSelectData, r -> {
            JsonArray list = new JsonArray();
            Map<String, String> items = new LinkedHashMap<>();
            if (r.str("dataType").equals("YeWuYuan")) {
                for (JsonObject p : st.rows("salespeople")) {
                    items.put(State.str(p, "Id"), State.str(p, "Name"));
                }
            } else if (r.str("dataType").equals("GongYingShang")) {
                for (JsonObject p : st.rows("purchaseOrders")) {
                    if (State.str(p, "CompanyId").equals(State.str(r.account, "CompanyId"))) {
                        items.put(State.str(p, "Supplier_Id"), State.str(p, "SupplierName"));
                    }
                }
            }
            for (Map.Entry<String, String> e : items.entrySet()) {
                JsonObject item = new JsonObject();
                item.addProperty("Text", e.getValue());
                item.addProperty("Value", e.getKey());
                list.add(item);
            }
            return list;
        });
    }

    // ---- dealer orders ----

    /** The company's orders that count (not cancelled), in the range, area and customer sent. */
    private static List<JsonObject> orders(State st, Req r, String start, String end) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : st.rows("orders")) {
            if (OrderApi.mine(r.account, o) && OrderApi.state(o) != 8
                    && State.inRange(State.str(o, "CreateTime"), date(start), date(end))
                    && (!positive(r, "CGUserId") || State.str(o, "UserCG_Id").equals(r.str("CGUserId")))
                    && inArea(r, State.str(o, "ShProvinceId"), State.str(o, "ShCityId"), State.str(o, "ShCountyId"))) {
                list.add(o);
            }
        }
        return list;
    }

    private static JsonObject salesRow(State st, JsonObject line) {
        JsonObject product = OrderApi.product(st, line);
        JsonObject row = new JsonObject();
        row.addProperty("Name", State.str(line, "ProductName"));
        row.addProperty("ProductStyleName", State.str(line, "ProductStyleName"));
        row.addProperty("CloudClassName", product == null ? "" : State.str(product, "ClassName"));
        row.addProperty("CloudBrandName", product == null ? "" : State.str(product, "BrandName"));
        row.addProperty("ProductTotalCount", 0);
        row.addProperty("ProductTotalPrice", 0);
        return row;
    }

    // ---- purchase orders ----

    /** {purchase order, line} of the company's purchase orders in the range, supplier and product. */
    private static List<JsonObject[]> purchaseLines(State st, Req r) {
        List<JsonObject[]> list = new ArrayList<>();
        List<JsonObject> orders = st.where(StockApi.PURCHASES, p -> State.str(p, "CompanyId").equals(State.str(r.account, "CompanyId"))
                && State.inRange(State.str(p, "CreateTime"), date(r.str("start")), date(r.str("end")))
                && (!positive(r, "SupplierId") || State.str(p, "Supplier_Id").equals(r.str("SupplierId")))
                && State.str(p, "SupplierName").contains(r.str("SupplierName").trim()));
        orders.sort(Comparator.comparing((JsonObject p) -> State.str(p, "CreateTime")).reversed());
        for (JsonObject p : orders) {
            for (JsonObject l : State.rows(p.getAsJsonArray("Products"))) {
                JsonObject[] ps = StockApi.style(st, State.str(l, "Product_StyleId"));
                if (ps != null && State.str(ps[0], "Name").contains(r.str("ProductName").trim())) {
                    list.add(new JsonObject[]{p, l});
                }
            }
        }
        return list;
    }

    private static JsonObject purchaseTotals(List<JsonObject[]> lines) {
        double count = 0;
        double money = 0;
        List<JsonObject> orders = new ArrayList<>();
        for (JsonObject[] pl : lines) {
            count += State.num(pl[1], "Num");
            money += State.num(pl[1], "Num") * State.num(pl[1], "Price");
            if (!orders.contains(pl[0])) {
                orders.add(pl[0]);
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("OrderTotalCount", orders.size());
        o.addProperty("OrderProductTotalCount", State.round(count));
        o.addProperty("OrderProductTotalMoney", State.round(money));
        o.addProperty("ShowOrderProductTotalMoney", String.format("%.2f", State.round(money)));
        return o;
    }

    private static JsonObject purchaseRow(State st, JsonObject p, JsonObject l) {
        JsonObject[] ps = StockApi.style(st, State.str(l, "Product_StyleId"));
        JsonObject unit = null;
        for (JsonObject u : StockApi.units(ps[0])) {
            if (State.str(u, "Id").equals(State.str(l, "UnitId"))) {
                unit = u;
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("Id", l.get("Id").getAsInt());
        o.addProperty("PurchaseOrder_Id", p.get("Id").getAsInt());
        o.addProperty("Supplier_Id", (int) State.num(p, "Supplier_Id"));
        o.addProperty("SupplierName", State.str(p, "SupplierName"));
        o.addProperty("OrderNumber", State.str(p, "OrderNumber"));
        o.addProperty("CreateTime", iso(State.str(p, "CreateTime")));
        o.addProperty("Product_Id", ps[0].get("Id").getAsInt());
        o.addProperty("Product_StyleId", ps[1].get("Id").getAsInt());
        o.addProperty("Name", State.str(ps[0], "Name"));
        o.addProperty("ParaName", State.str(ps[1], "Name"));
        o.addProperty("ShowParaName", State.str(ps[1], "Name"));
        o.addProperty("Image", State.str(ps[0], "Image"));
        o.addProperty("Num", State.num(l, "Num"));
        o.addProperty("ShowNum", State.num(l, "Num"));
        o.addProperty("Price", State.num(l, "Price"));
        o.addProperty("Subtotal", State.round(State.num(l, "Num") * State.num(l, "Price")));
        o.addProperty("UnitId", (int) State.num(l, "UnitId"));
        o.addProperty("UnitName", unit == null ? State.str(ps[0], "Unit") : State.str(unit, "UnitName"));
        o.addProperty("ProductUnitName", State.str(ps[0], "Unit"));
        o.addProperty("UnitCount", unit == null ? 1 : State.num(unit, "Count"));
        o.addProperty("InputNum", State.num(l, "WarehousingNum"));
        o.addProperty("InputStatus", State.num(l, "WarehousingNum") >= State.num(l, "Num") ? 1 : 0);
        o.addProperty("IsMultiUnit", StockApi.units(ps[0]).size() > 1 ? 1 : 0);
        o.addProperty("DBState", 0);
        return o;
    }

    // ---- stock movements ----

    /**
     * {stock order, line} of the company's audited stock orders audited in the range, of that IO
     * type (-1 all), product name and warehouse (a transfer is in both of its warehouses).
     */
    private static List<JsonObject[]> movements(State st, Req r, String start, String end, int ioType) {
        List<JsonObject[]> list = new ArrayList<>();
        List<JsonObject> orders = st.where(StockApi.ORDERS, o -> State.num(o, "Status") == 1
                && State.str(o, "Company_Id").equals(State.str(r.account, "CompanyId"))
                && (ioType == -1 || State.num(o, "IOType") == ioType)
                && State.inRange(when(o), date(start), date(end))
                && (!positive(r, "WarehouseId") || State.str(o, "Warehouse_Id").equals(r.str("WarehouseId"))
                || State.num(o, "IOType") == 3 && State.str(o, "SourceWarehouse_Id").equals(r.str("WarehouseId"))));
        orders.sort(Comparator.comparing(StatsApi::when).reversed());
        for (JsonObject o : orders) {
            for (JsonObject p : State.rows(o.getAsJsonArray("ListPro"))) {
                if (State.str(p, "ProductName").contains(r.str("ProductName").trim())) {
                    list.add(new JsonObject[]{o, p});
                }
            }
        }
        return list;
    }

    /** When a stock order moved the stock: its audit, else its creation. */
    private static String when(JsonObject o) {
        return o.has("AuditTime") ? State.str(o, "AuditTime") : State.str(o, "CreateTime");
    }

    private static JsonObject ioTotals(List<JsonObject[]> movements) {
        double[] byType = new double[4];
        for (JsonObject[] m : movements) {
            byType[(int) State.num(m[0], "IOType")] += State.num(m[1], "Num");
        }
        JsonObject o = new JsonObject();
        o.addProperty("TotalCount", State.round(byType[0] + byType[1] + byType[3]));
        o.addProperty("OUTTotalCouont", State.round(byType[0]));
        o.addProperty("INTotalCouont", State.round(byType[1]));
        o.addProperty("DBTotalCouont", State.round(byType[3]));
        return o;
    }

    private static JsonObject ioRow(State st, JsonObject o, JsonObject p) {
        JsonObject[] ps = StockApi.style(st, State.str(p, "ProductStyleId"));
        JsonObject row = new JsonObject();
        row.addProperty("Id", p.get("Id").getAsInt());
        row.addProperty("SKUCode", State.str(p, "SKUCode"));
        row.addProperty("Name", State.str(p, "ProductName"));
        row.addProperty("ProductStyleName", State.str(p, "ProductStyleName"));
        row.addProperty("ProductUnit", ps == null ? State.str(p, "MinUnitName") : State.str(ps[0], "Unit"));
        row.addProperty("Num", State.num(p, "Num"));
        row.addProperty("OrderNumber", State.str(o, "OrderNumber"));
        row.addProperty("IOType", (int) State.num(o, "IOType"));
        row.addProperty("OperateType", (int) State.num(o, "OperateType"));
        row.addProperty("CreateTime", iso(when(o)));
        row.addProperty("InventoryCount", State.num(p, "InventoryCount"));
        row.addProperty("WarehouseName", State.str(o, "FullWarehouseName"));
        row.addProperty("Remark", State.str(p, "Remark"));
        return row;
    }

    // ---- common ----

    /** A date as yyyy-MM-dd: the custom range comes as yyyy.MM.dd. */
    static String date(String text) {
        return text.trim().replace('.', '-').replace('/', '-');
    }

    /** The days from end back to start (both included); none when a bound is missing. */
    private static List<String> days(String start, String end) {
        List<String> list = new ArrayList<>();
        Calendar c = Calendar.getInstance();
        try {
            c.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(end));
        } catch (ParseException e) {
            return list;
        }
        for (String day = State.format(c, "yyyy-MM-dd"); !start.isEmpty() && day.compareTo(start) >= 0;
             c.add(Calendar.DATE, -1), day = State.format(c, "yyyy-MM-dd")) {
            list.add(day);
        }
        return list;
    }

    /** A date time as the server writes it in these lists (yyyy-MM-ddTHH:mm:ss). */
    private static String iso(String dateTime) {
        return dateTime.replace(' ', 'T');
    }

    /** Whether the area ids match the province / city / district sent (0 or none: any). */
    private static boolean inArea(Req r, String province, String city, String district) {
        return (!positive(r, "province") || province.equals(r.str("province")))
                && (!positive(r, "city") || city.equals(r.str("city")))
                && (!positive(r, "district") || district.equals(r.str("district")));
    }

    /** Whether a numeric filter was sent with a real id (the screen sends -1 or 0 for all). */
    private static boolean positive(Req r, String name) {
        return r.num(name, 0) > 0;
    }

    private static double sum(List<JsonObject> rows, String key) {
        double total = 0;
        for (JsonObject o : rows) {
            total += State.num(o, key);
        }
        return total;
    }

    /** {"total": all rows, "Data": the totals, "rows": the page asked for}. */
    private static JsonObject table(JsonObject data, List<JsonObject> rows, Req r) {
        JsonObject o = new JsonObject();
        o.addProperty("total", rows.size());
        o.add("Data", data);
        JsonArray page = new JsonArray();
        for (JsonObject row : State.page(rows, r.num("Page.pageIndex", 1), r.num("Page.pageSize", 10))) {
            page.add(row);
        }
        o.add("rows", page);
        return o;
    }
}
