/*
 * Answers the home-screen routes from the rows held in State, with register attaching one handler
 * per route. Statistics handlers resolve the request's timespan, or its start and end dates,
 * through period into an inclusive day range. They then turn the company's dealer or shop orders
 * of that range into Sale records, refreshing each shop order first. Most keep only the counted
 * ones through sold, then either total them or build chart JSON of parallel names and values
 * arrays. Return totals read the return-note and after-sales rows directly. The attention route
 * lists reminded customers whose days since their latest order, or since creation, reach
 * RemindDay, most overdue first.
 */
package net.miriria.wholesalermanager.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.miriria.wholesalermanager.api.TMServerApi;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * The home tabs: the account's modules (menu entries and statistics panels), the statistics of the
 * panels and the customers to follow up (特别关注).
 * <p>
 * Every statistics endpoint takes the period as the panels send it: "timespan" (today, lastday,
 * thisweek, lastweek, thismonth, lastmonth, last7day, last30day) or, when that is empty,
 * "startdate"/"enddate" (yyyy-MM-dd, inclusive). The dealer figures ("pf...") come from the
 * company's dealer orders ("orders", cancelled ones left out of the sales) and its return notes
 * ("returnOrders"); the shop figures ("ls...") from its shop orders ("shopOrders", void and closed
 * ones left out) and its shop after-sales requests ("shopAfterSales", cancelled and refused ones
 * left out). Totals answer Data null when the period has no order (the panel's 暂无数据); the chart
 * panels answer {names, values} at the top level, as the chart beans read them.
 */
public class HomeApi implements StubServer.Api {

    /** Dealer OrderState in the order the state pie lists them. */
    private static final int[] DEALER_STATES = {1, 4, 2, 6, 7, 8};
    /** Shop ProcessId and stage name, in the order the state pie lists them. */
    private static final Object[][] SHOP_STAGES = {
            {1, "待付款"}, {2, "待审核"}, {6, "待出库"}, {4, "待发货"}, {8, "已发货"}, {9, "已完成"}, {10, "已作废"}, {11, "已关闭"},
    };

    /** One order as the statistics see it, dealer or shop. */
    private static class Sale {
        String day;
        String customer;
        String state;
        double amount;
        double paid;
        boolean isPaid;
        boolean onCredit;
        double unpaid;
        /** product name, class name, count per line */
        final List<Object[]> lines = new ArrayList<>();
        boolean counts;
    }

    @Override
    public void register(StubServer s) {
        State st = s.state;
        s.route(TMServerApi.index, r -> {
            JsonObject account = r.account;
            Map<String, Object> data = new HashMap<>();
            data.put("UserName", State.str(account, "RealName"));
            data.put("Models", account.get("Models"));
            return StubServer.ok(data);
        });

        // 累计收益
        s.route(TMServerApi.indexDealerIncome, r -> {
            List<Sale> sales = sold(dealerSales(st, r));
            if (sales.isEmpty()) {
                return StubServer.ok(null);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("TotalCount", sales.size());
            data.put("Totalprice", sum(sales, x -> x.amount));
            data.put("TotalReceiveNum", count(sales, x -> x.paid > 0));
            data.put("TotalReceivePrice", sum(sales, x -> x.paid));
            data.put("TotalDebtNum", count(sales, x -> x.onCredit));
            data.put("TotalDebtPrice", sum(sales, x -> x.onCredit ? x.unpaid : 0));
            return StubServer.ok(data);
        });
        s.route(TMServerApi.indexShopIncome, r -> {
            List<Sale> sales = sold(shopSales(st, r));
            if (sales.isEmpty()) {
                return StubServer.ok(null);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("TotalCount", sales.size());
            data.put("Totalprice", sum(sales, x -> x.amount));
            data.put("TotalReceiveNum", count(sales, x -> x.isPaid));
            data.put("TotalReceivePrice", sum(sales, x -> x.isPaid ? x.amount : 0));
            return StubServer.ok(data);
        });

        // 商品销售: the class pie and the product ranking
        s.route(TMServerApi.indexDealerProductSale, r -> classPie(sold(dealerSales(st, r))));
        s.route(TMServerApi.indexShopProductSale, r -> classPie(sold(shopSales(st, r))));
        s.route(TMServerApi.indexDealerProductSaleList, r -> ranking(sold(dealerSales(st, r)), r));
        s.route(TMServerApi.indexShopProductSaleList, r -> ranking(sold(shopSales(st, r)), r));

        // 订单走势 and 销售走势: one point a day of the period
        s.route(TMServerApi.indexDealerOrderTendency, r -> trend(sold(dealerSales(st, r)), r, false));
        s.route(TMServerApi.indexShopOrderTendency, r -> trend(sold(shopSales(st, r)), r, false));
        s.route(TMServerApi.indexDealerSaleTendency, r -> trend(sold(dealerSales(st, r)), r, true));
        s.route(TMServerApi.indexShopSaleTendency, r -> trend(sold(shopSales(st, r)), r, true));

        // 客户统计
        s.route(TMServerApi.indexDealerCustomer, r -> {
            List<Sale> sales = sold(dealerSales(st, r));
            double total = sum(sales, x -> x.amount);
            int customers = customers(sales);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("Totalprice", total);
            data.put("AverageOrderPrice", sales.isEmpty() ? 0 : State.round(total / sales.size()));
            data.put("AverageOrderCount", customers == 0 ? 0 : State.round((double) sales.size() / customers));
            return StubServer.ok(data);
        });
        s.route(TMServerApi.indexShopCustomer, r -> {
            List<Sale> sales = sold(shopSales(st, r));
            double total = sum(sales, x -> x.amount);
            int customers = customers(sales);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("UserAvgPrice", customers == 0 ? 0 : State.round(total / customers));
            data.put("OrderAvgPrice", sales.isEmpty() ? 0 : State.round(total / sales.size()));
            data.put("UserAvgCount", customers == 0 ? 0 : State.round((double) sales.size() / customers));
            return StubServer.ok(data);
        });

        // 退货统计
        s.route(TMServerApi.indexDealerReturn, r -> {
            String[] p = period(r);
            double total = 0;
            int n = 0;
            for (JsonObject t : st.rows("returnOrders")) {
                if (State.str(t, "company_Id").equals(State.str(r.account, "CompanyId"))
                        && State.num(t, "DBState") == 0 && !State.str(t, "ShowStatusText").equals("已作废")
                        && State.inRange(State.str(t, "CreateTime"), p[0], p[1])) {
                    total += State.num(t, "actualMoney");
                    n++;
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("Totalprice", State.round(total));
            data.put("TotalCount", n);
            return StubServer.ok(data);
        });
        s.route(TMServerApi.indexShopReturn, r -> {
            String[] p = period(r);
            double total = 0;
            int n = 0;
            for (JsonObject a : st.rows(ShopOrderApi.AFTER_SALES)) {
                String state = State.str(a, "ReturnsaleState");
                if (State.str(a, "Shop_Id").equals(State.str(r.account, "CompanyId")) && !state.equals("2") && !state.equals("4")
                        && State.inRange(State.str(a, "CreateTime"), p[0], p[1])) {
                    total += State.num(a, "ReturnMoneyG") > 0 ? State.num(a, "ReturnMoneyG") : State.num(a, "ReturnMoneyC");
                    n++;
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("ReturnTotalPrice", State.round(total));
            data.put("ReturnTotalCount", n);
            return StubServer.ok(data);
        });

        // 订单完成: orders of the period by state
        s.route(TMServerApi.indexDealerOrderFinish, r -> {
            List<String> order = new ArrayList<>();
            for (int state : DEALER_STATES) {
                order.add(OrderApi.stateText(state));
            }
            return statePie(dealerSales(st, r), order);
        });
        s.route(TMServerApi.indexShopOrderFinish, r -> {
            List<String> order = new ArrayList<>();
            for (Object[] stage : SHOP_STAGES) {
                order.add((String) stage[1]);
            }
            return statePie(shopSales(st, r), order);
        });

        // 特别关注: customers with a reminder whose interval has passed since their last order
        s.route(TMServerApi.indexAttention, r -> {
            List<JsonObject> due = new ArrayList<>();
            Map<JsonObject, Long> overdue = new HashMap<>();
            String today = State.today();
            for (JsonObject c : st.rows("customers")) {
                int remind = (int) State.num(c, "RemindDay");
                if (State.num(c, "IsRemind") != 1 || remind <= 0) {
                    continue;
                }
                String last = "";
                for (JsonObject o : st.rows("orders")) {
                    if (OrderApi.mine(r.account, o) && State.str(o, "UserCG_Id").equals(State.str(c, "Id"))
                            && State.day(State.str(o, "CreateTime")).compareTo(last) > 0) {
                        last = State.day(State.str(o, "CreateTime"));
                    }
                }
                String since = last.isEmpty() ? State.day(State.str(c, "CreateTime")) : last;
                long days = since.isEmpty() ? remind : daysBetween(since, today);
                if (days < remind) {
                    continue;
                }
                JsonObject row = new JsonObject();
                for (String key : new String[]{"Id", "UserName", "CompanyName", "LinkMen", "Phone", "Tel", "Address",
                        "UserNum", "CompanyLegalPerson", "CompanyAccount", "ShopState", "DBState", "SupplierId", "CreateTime"}) {
                    if (c.has(key)) {
                        row.add(key, c.get(key).deepCopy());
                    }
                }
                row.addProperty("UserLevel", (int) State.num(c, "LevelId"));
                row.addProperty("UserLevelName", State.str(c, "UserLevelName"));
                row.addProperty("Company_Id", (int) State.num(r.account, "CompanyId"));
                row.addProperty("IsRemind", 1);
                row.addProperty("RemindDay", remind);
                row.addProperty("LastBuyDate", last);
                row.addProperty("RemindDayStatus", last.isEmpty() ? "从未下单" : days + "天未下单");
                due.add(row);
                overdue.put(row, days - remind);
            }
            due.sort((a, b) -> Long.compare(overdue.get(b), overdue.get(a)));
            return StubServer.ok(due);
        });
    }

    // ---- the period ----

    /** The first and last day (yyyy-MM-dd, inclusive) of the period asked for; "" is open. */
    static String[] period(Req r) {
        switch (r.str("timespan")) {
            case "today":
                return new String[]{State.today(), State.today()};
            case "lastday":
                return new String[]{State.daysAgo(1), State.daysAgo(1)};
            case "thisweek":
                return week(0);
            case "lastweek":
                return week(-7);
            case "thismonth":
                return month(0);
            case "lastmonth":
                return month(-1);
            case "last7day":
                return new String[]{State.daysAgo(7), State.today()};
            case "last30day":
                return new String[]{State.daysAgo(30), State.today()};
            default:
                return new String[]{r.str("startdate"), r.str("enddate")};
        }
    }

    /** Sunday to Saturday of this week (as the panel's label shows it), moved by some days. */
    private static String[] week(int shift) {
        Calendar c = Calendar.getInstance();
        c.setFirstDayOfWeek(Calendar.SUNDAY);
        c.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
        c.add(Calendar.DATE, shift);
        String first = State.format(c, "yyyy-MM-dd");
        c.add(Calendar.DATE, 6);
        return new String[]{first, State.format(c, "yyyy-MM-dd")};
    }

    private static String[] month(int shift) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.add(Calendar.MONTH, shift);
        String first = State.format(c, "yyyy-MM-dd");
        c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH));
        return new String[]{first, State.format(c, "yyyy-MM-dd")};
    }

    private static long daysBetween(String from, String to) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        try {
            Date a = f.parse(from);
            Date b = f.parse(to);
            return Math.round((b.getTime() - a.getTime()) / (double) TimeUnit.DAYS.toMillis(1));
        } catch (ParseException e) {
            return 0;
        }
    }

    // ---- the orders of the period ----

    /** The company's dealer orders of the period (all states). */
    private static List<Sale> dealerSales(State st, Req r) {
        String[] p = period(r);
        List<Sale> list = new ArrayList<>();
        for (JsonObject o : st.rows("orders")) {
            if (!OrderApi.mine(r.account, o) || !State.inRange(State.str(o, "CreateTime"), p[0], p[1])) {
                continue;
            }
            Sale x = new Sale();
            x.day = State.day(State.str(o, "CreateTime"));
            x.customer = State.str(o, "UserCG_Id");
            x.state = OrderApi.stateText(OrderApi.state(o));
            x.counts = OrderApi.state(o) != 8;
            x.amount = State.num(o, "OrderPrice");
            x.paid = State.num(o, "PayedPrice");
            x.unpaid = State.num(o, "UnPayPrice");
            x.isPaid = x.unpaid <= 0;
            x.onCredit = State.num(o, "PayTypeFlag") == 3;
            for (JsonObject line : OrderApi.lines(o)) {
                JsonObject product = OrderApi.product(st, line);
                x.lines.add(new Object[]{product == null ? State.str(line, "ProductName") : State.str(product, "Name"),
                        product == null ? "" : State.str(product, "ClassName"), State.num(line, "Count")});
            }
            list.add(x);
        }
        return list;
    }

    /** The company's shop orders of the period (all stages). */
    private static List<Sale> shopSales(State st, Req r) {
        String[] p = period(r);
        List<Sale> list = new ArrayList<>();
        for (JsonObject o : st.rows(ShopOrderApi.ORDERS)) {
            if (!State.str(o, "Shop_Id").equals(State.str(r.account, "CompanyId"))
                    || !State.inRange(State.str(o, "CreateTime"), p[0], p[1])) {
                continue;
            }
            ShopOrderApi.refresh(st, o);
            int stage = (int) State.num(o, "ProcessId");
            Sale x = new Sale();
            x.day = State.day(State.str(o, "CreateTime"));
            x.customer = State.str(o, "User_Id");
            x.state = State.str(o, "OrderStateStr");
            x.counts = stage != 10 && stage != 11;
            x.amount = State.num(o, "OrderTotalPrice");
            x.isPaid = State.num(o, "PayState") == 1;
            x.paid = x.isPaid ? x.amount : 0;
            for (JsonElement e : o.getAsJsonArray("OrderProduct")) {
                JsonObject line = e.getAsJsonObject();
                x.lines.add(new Object[]{State.str(line, "ProductName"), className(st, State.str(line, "ProductId")),
                        State.num(line, "Count")});
            }
            list.add(x);
        }
        return list;
    }

    private static String className(State st, String productId) {
        JsonObject product = st.find("products", "Id", productId);
        return product == null ? "" : State.str(product, "ClassName");
    }

    /** The orders that count as sales (not cancelled, void or closed). */
    private static List<Sale> sold(List<Sale> all) {
        List<Sale> list = new ArrayList<>();
        for (Sale x : all) {
            if (x.counts) {
                list.add(x);
            }
        }
        return list;
    }

    private interface Figure {
        double of(Sale x);
    }

    private interface Test {
        boolean of(Sale x);
    }

    private static double sum(List<Sale> sales, Figure f) {
        double total = 0;
        for (Sale x : sales) {
            total += f.of(x);
        }
        return State.round(total);
    }

    private static int count(List<Sale> sales, Test t) {
        int n = 0;
        for (Sale x : sales) {
            n += t.of(x) ? 1 : 0;
        }
        return n;
    }

    private static int customers(List<Sale> sales) {
        Set<String> set = new HashSet<>();
        for (Sale x : sales) {
            set.add(x.customer);
        }
        return set.size();
    }

    // ---- chart answers ----

    private static JsonObject chart(Map<String, Double> points) {
        JsonObject o = new JsonObject();
        o.addProperty("IsError", false);
        o.addProperty("Message", "");
        JsonArray names = new JsonArray();
        JsonArray values = new JsonArray();
        for (Map.Entry<String, Double> e : points.entrySet()) {
            names.add(e.getKey());
            values.add(State.round(e.getValue()));
        }
        o.add("names", names);
        o.add("values", values);
        return o;
    }

    /** Counts sold per product class, largest first; Isdata false when nothing was sold. */
    private static JsonObject classPie(List<Sale> sales) {
        Map<String, Double> byClass = new HashMap<>();
        for (Sale x : sales) {
            for (Object[] line : x.lines) {
                byClass.merge((String) line[1], (Double) line[2], Double::sum);
            }
        }
        JsonObject o = chart(sorted(byClass, true));
        o.addProperty("Isdata", !byClass.isEmpty());
        return o;
    }

    /** {ds: [{name, totalcount}]} per product, by totalcount ("sort" asc or desc, desc by default). */
    private static JsonObject ranking(List<Sale> sales, Req r) {
        Map<String, Double> byProduct = new HashMap<>();
        for (Sale x : sales) {
            for (Object[] line : x.lines) {
                byProduct.merge((String) line[0], (Double) line[2], Double::sum);
            }
        }
        List<Map<String, Object>> ds = new ArrayList<>();
        for (Map.Entry<String, Double> e : sorted(byProduct, !r.str("sort").equalsIgnoreCase("asc")).entrySet()) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("name", e.getKey());
            row.put("totalcount", (int) Math.round(e.getValue()));
            ds.add(row);
        }
        Map<String, Object> data = new HashMap<>();
        data.put("ds", ds);
        return StubServer.ok(data);
    }

    /** One point a day (MM-dd): the number of orders, or their amount. */
    private static JsonObject trend(List<Sale> sales, Req r, boolean amount) {
        String[] p = period(r);
        String first = p[0].isEmpty() ? State.daysAgo(7) : State.day(p[0]);
        String last = p[1].isEmpty() ? State.today() : State.day(p[1]);
        Map<String, Double> days = new LinkedHashMap<>();
        Calendar c = Calendar.getInstance();
        try {
            c.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(first));
        } catch (ParseException e) {
            return chart(days);
        }
        Map<String, String> label = new HashMap<>();
        for (int i = 0; i < 366 && State.format(c, "yyyy-MM-dd").compareTo(last) <= 0; i++) {
            days.put(State.format(c, "MM-dd"), 0.0);
            label.put(State.format(c, "yyyy-MM-dd"), State.format(c, "MM-dd"));
            c.add(Calendar.DATE, 1);
        }
        for (Sale x : sales) {
            String key = label.get(x.day);
            if (key != null) {
                days.put(key, days.get(key) + (amount ? x.amount : 1));
            }
        }
        return chart(days);
    }

    /** The number of orders of the period in each state (states without orders left out). */
    private static JsonObject statePie(List<Sale> sales, List<String> order) {
        Map<String, Double> byState = new LinkedHashMap<>();
        for (String state : order) {
            for (Sale x : sales) {
                if (x.state.equals(state)) {
                    byState.merge(state, 1.0, Double::sum);
                }
            }
        }
        return chart(byState);
    }

    private static Map<String, Double> sorted(Map<String, Double> map, boolean desc) {
        List<Map.Entry<String, Double>> entries = new ArrayList<>(map.entrySet());
        entries.sort((a, b) -> {
            int c = desc ? Double.compare(b.getValue(), a.getValue()) : Double.compare(a.getValue(), b.getValue());
            return c != 0 ? c : a.getKey().compareTo(b.getKey());
        });
        Map<String, Double> result = new LinkedHashMap<>();
        for (Map.Entry<String, Double> e : entries) {
            result.put(e.getKey(), e.getValue());
        }
        return result;
    }
}
