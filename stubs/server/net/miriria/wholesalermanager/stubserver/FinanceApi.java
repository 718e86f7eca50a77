/*
 * Registers the finance routes on the shared State and, at registration, fills in the derived
 * fields of stored receipts and expense rows and rebuilds each shop order's receipt mirror. Dealer
 * receipt handlers change the order's PayedPrice and then call OrderApi.restate. Shop receipts are
 * checked against the amount still due, which is OnlinePaid plus the valid receipts subtracted
 * from the order total. GetExpenseOrder stores the open order per account in memo, so an empty
 * SaveExpenseByOrder only resolves after that call. Uploads are served through the server that
 * register stores, so register must run first.
 */
package net.miriria.wholesalermanager.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.miriria.wholesalermanager.api.TMServerApi;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Receipts, payments, receiving accounts and expenses on orders (dealer and shop).
 * <p>
 * "financeBills": the receipts (收款单) of dealer orders, keyed as GetFinanceBillListBean /
 * GetFinanceBillDetailBean read them; SourceOrderNo is the order's OrderMNumber. Status 0 待审核,
 * 1 已审核 (approved), -1 已作废 (voided). A receipt counts in its order's PayedPrice from the
 * moment it is recorded until it is voided: recording adds its AmountMoney, voiding takes it off
 * again; approving confirms it. Each of the three recomputes the order (OrderApi.restate: UnPayPrice,
 * pay state) and writes the order's operation log. Uploaded pictures are kept and answered under
 * /img/receipt/..., listed comma-separated in AttachmentUrl.
 * <p>
 * "receiveAccounts": the company's receiving accounts (AccountCategory = the Name of an entry of
 * "accountCategories", AccountName, BankAccount, BankName); offered as SelectDataVM by
 * GetFinanceBillInit.
 * <p>
 * "shopReceipts": the receipts of shop orders (LSReceiptDetailBean's keys; State 1 valid, -1
 * voided). An order paid online (PayState 1) has been paid its total at the start ("OnlinePaid").
 * That payment and the valid receipts are mirrored into the shop order's "LSOrderReceipt", from
 * which the shop screens reckon what is collected and what is still due; a receipt may not take
 * more than what is due.
 * <p>
 * "expenseTypes": the expense types (GetExpenseTypeListBean). "expenseOrders": the expense rows of
 * a dealer order (GetExpenseOrderBean.DataBean.ExpenseListBean), replaced as a whole by
 * SaveExpenseByOrder. The expenses entered at a stock-out travel with the shipment (OrderApi keeps
 * them with the delivery).
 */
public class FinanceApi implements StubServer.Api {
    static final String BILLS = "financeBills";
    static final String ACCOUNTS = "receiveAccounts";
    static final String CATEGORIES = "accountCategories";
    static final String SHOP_RECEIPTS = "shopReceipts";
    static final String EXPENSE_TYPES = "expenseTypes";
    static final String EXPENSES = "expenseOrders";

    private StubServer server;

    @Override
    public void register(StubServer s) {
        server = s;
        State st = s.state;
        for (JsonObject b : st.rows(BILLS)) {
            complete(st, b);
        }
        for (JsonObject e : st.rows(EXPENSES)) {
            completeExpense(st, e);
        }
        for (JsonObject o : st.rows(ShopOrderApi.ORDERS)) {
            if (State.num(o, "PayState") == 1 && !o.has("OnlinePaid")) {
                o.addProperty("OnlinePaid", State.num(o, "OrderTotalPrice")); // paid online in full
            }
            mirror(st, o);
        }

        // ---- dealer receipts ----

        s.route(TMServerApi.GetFinanceBillList, r -> {
            JsonObject o = OrderApi.order(st, r.account, r.str("OrderMNumber"));
            if (o == null) {
                return answer(StubServer.error("订单不存在"), new JsonArray());
            }
            List<JsonObject> bills = bills(st, o);
            bills.sort(Comparator.comparing((JsonObject b) -> State.str(b, "CreateTime")).reversed());
            return StubServer.ok(bills);
        });

        s.route(TMServerApi.GetFinanceBillInit, r -> {
            JsonObject o = OrderApi.order(st, r.account, r.str("OrderMNumber"));
            JsonObject data = new JsonObject();
            data.addProperty("OrderNumber", o == null ? "" : billNumber(st, false));
            data.addProperty("CreateUserName", State.str(r.account, "RealName"));
            data.add("PFOrder", o == null ? new JsonObject() : orderBlock(o));
            data.add("CGUserList", new JsonArray());
            data.add("SelectDataVM", accountChoices(st, r.account));
            return o == null ? answer(StubServer.error("订单不存在"), data) : StubServer.ok(data);
        });

        s.route(TMServerApi.CreateOtherBill, r -> {
            JsonObject vm = json(r.str("fn_FinanceBillVMJsonData"));
            JsonObject o = OrderApi.order(st, r.account, State.str(vm, "SourceOrderNo"));
            if (o == null) {
                return StubServer.error("订单不存在");
            }
            if (OrderApi.state(o) == 8) {
                return StubServer.error("订单已取消，不能收款");
            }
            JsonObject account = account(st, r.account, State.str(vm, "ReceiptAccountId"));
            if (account == null) {
                return StubServer.error("请选择收款账户");
            }
            double amount = State.num(vm, "AmountMoney");
            if (amount <= 0) {
                return StubServer.error("实收金额必须大于0");
            }
            if (amount > State.num(o, "UnPayPrice") + 0.005) {
                return StubServer.error("实收金额不能大于待付金额");
            }
            JsonObject b = new JsonObject();
            b.addProperty("Id", st.nextId(BILLS));
            b.addProperty("BillNumber", billNumber(st, true));
            b.addProperty("SourceOrderNo", State.str(o, "OrderMNumber"));
            b.addProperty("ReceiptAccountId", account.get("Id").getAsInt());
            b.addProperty("AccountPayable", State.round(State.num(vm, "AccountPayable")));
            b.addProperty("AmountMoney", State.round(amount));
            b.addProperty("BusinessTime", State.str(vm, "BusinessTime").isEmpty() ? State.today() : State.str(vm, "BusinessTime"));
            b.addProperty("IsInvoice", (int) State.num(vm, "IsInvoice"));
            b.addProperty("OperatorName", State.str(vm, "OperatorName"));
            b.addProperty("Remark", State.str(vm, "Remark"));
            b.addProperty("CreateUserId", r.account.get("Id").getAsInt());
            b.addProperty("CreateUserName", State.str(r.account, "RealName"));
            b.addProperty("CreateTime", State.now());
            b.addProperty("Status", 0);
            b.addProperty("AuditStatus", 0);
            b.addProperty("AttachmentUrl", String.join(",", saveUploads(st, r)));
            st.table(BILLS).add(b);
            complete(st, b);
            o.addProperty("PayedPrice", State.round(State.num(o, "PayedPrice") + amount));
            OrderApi.log(st, o, r.account, String.format("登记收款单 %s，实收 ￥%.2f", State.str(b, "BillNumber"), amount));
            OrderApi.restate(st, o);
            return StubServer.message(StubServer.ok(null), "收款单已保存");
        });

        s.route(TMServerApi.GetFinanceBillDetail, r -> {
            JsonObject b = bill(st, r.account, r.str("OrderNumber"));
            return b == null ? StubServer.error("收款单不存在") : StubServer.ok(b);
        });

        s.route(TMServerApi.FinanceBillTongGuo, r -> {
            JsonObject b = bill(st, r.account, r.str("BillNumber"));
            if (b == null || State.num(b, "Status") != 0) {
                return msg(true, b == null ? "收款单不存在" : "收款单" + State.str(b, "ShowStatusText") + "，不能审核");
            }
            b.addProperty("Status", 1);
            b.addProperty("AuditStatus", 1);
            b.addProperty("AuditUserId", r.account.get("Id").getAsInt());
            b.addProperty("AuditName", State.str(r.account, "RealName"));
            b.addProperty("AuditTime", State.now());
            touch(b, r.account);
            JsonObject o = OrderApi.order(st, r.account, State.str(b, "SourceOrderNo"));
            if (o != null) {
                OrderApi.log(st, o, r.account, "审核收款单 " + State.str(b, "BillNumber"));
                OrderApi.restate(st, o);
            }
            return msg(false, "收款单审核通过");
        });

        s.route(TMServerApi.ZuoFei, r -> {
            JsonObject b = bill(st, r.account, r.str("BillNumber"));
            if (b == null || State.num(b, "Status") == -1) {
                return msg(true, b == null ? "收款单不存在" : "收款单已作废");
            }
            b.addProperty("Status", -1);
            touch(b, r.account);
            JsonObject o = OrderApi.order(st, r.account, State.str(b, "SourceOrderNo"));
            if (o != null) {
                double amount = State.num(b, "AmountMoney");
                o.addProperty("PayedPrice", State.round(Math.max(0, State.num(o, "PayedPrice") - amount)));
                OrderApi.log(st, o, r.account, String.format("作废收款单 %s，退回 ￥%.2f", State.str(b, "BillNumber"), amount));
                OrderApi.restate(st, o);
            }
            return msg(false, "收款单已作废");
        });

        // ---- receiving accounts ----

        s.route(TMServerApi.GetAccountCategoryList, r -> StubServer.ok(st.rows(CATEGORIES)));

        s.route(TMServerApi.CreateAccount, r -> {
            JsonObject in = r.body();
            JsonObject category = st.find(CATEGORIES, "Name", State.str(in, "AccountCategory"));
            if (category == null) {
                return StubServer.error("请选择账户类型");
            }
            if (State.str(in, "AccountName").trim().isEmpty()) {
                return StubServer.error("请输入账户名称");
            }
            JsonObject a = new JsonObject();
            a.addProperty("Id", st.nextId(ACCOUNTS));
            a.addProperty("CompanyId", State.str(r.account, "CompanyId"));
            a.addProperty("AccountCategory", State.str(category, "Name"));
            a.addProperty("AccountName", State.str(in, "AccountName").trim());
            a.addProperty("BankAccount", State.str(in, "BankAccount").trim());
            a.addProperty("BankName", State.str(in, "BankName").trim());
            st.table(ACCOUNTS).add(a);
            return StubServer.message(StubServer.ok(null), "提交成功");
        });

        // ---- shop receipts ----

        s.route(TMServerApi.GetLSFinanceBillList, r -> {
            JsonObject o = shopOrder(st, r.account, r.str("OrderNumber"));
            if (o == null) {
                return answer(StubServer.error("订单不存在"), new JsonArray());
            }
            List<JsonObject> list = validShopReceipts(st, o);
            list.sort(Comparator.comparing((JsonObject x) -> State.str(x, "CreateTime")).reversed());
            return StubServer.ok(list);
        });

        s.route(TMServerApi.LSReceiptAdd, r -> {
            JsonObject vm = json(r.str("fn_FinanceBillVMJsonData"));
            JsonObject o = shopOrder(st, r.account, State.str(vm, "OrderNumber"));
            if (o == null) {
                return StubServer.error("订单不存在");
            }
            ShopOrderApi.refresh(st, o);
            double price = State.num(vm, "Price");
            double due = State.num(o, "OrderTotalPrice") - collected(st, o);
            if (price <= 0) {
                return StubServer.error("付款金额必须大于0");
            }
            if (price > due + 0.005) {
                return StubServer.error("付款金额不能大于待付款金额");
            }
            int type = (int) State.num(vm, "paymenttype");
            if (type == 1 && State.str(vm, "BankAccount").trim().isEmpty()) {
                return StubServer.error("请输入收款银行账号");
            }
            String day = State.str(vm, "CreateTime").isEmpty() ? State.today() : State.day(State.str(vm, "CreateTime"));
            JsonObject x = new JsonObject();
            x.addProperty("Id", st.nextId(SHOP_RECEIPTS));
            x.add("LSOrder_Id", o.get("Id"));
            x.addProperty("OrderMNumber", State.str(o, "OrderMNumber"));
            x.addProperty("OrderNumber", State.str(o, "OrderNumber"));
            x.addProperty("SerialNumber", "LSK" + State.str(o, "OrderNumber").replaceAll("\\D", "") + "-" + st.nextId(SHOP_RECEIPTS));
            x.addProperty("Price", State.round(price));
            x.addProperty("PaymentType", type);
            x.addProperty("PaymentTypeStr", type == 0 ? "现金" : "银行转账");
            x.addProperty("BankAccount", type == 0 ? "" : State.str(vm, "BankAccount").trim());
            x.addProperty("State", 1);
            x.addProperty("OrderPrice", State.num(o, "OrderTotalPrice"));
            x.add("UserCG_Id", o.get("User_Id"));
            x.addProperty("UserCGName", State.str(o, "UserName"));
            x.add("Operator_Id", r.account.get("Id"));
            x.addProperty("OperatorName", State.str(r.account, "RealName"));
            x.addProperty("Remark", State.str(vm, "Remark"));
            x.addProperty("DBState", 0);
            x.addProperty("CreateTime", day + State.now().substring(10));
            x.addProperty("SKImg", String.join(",", saveUploads(st, r)));
            st.table(SHOP_RECEIPTS).add(x);
            mirror(st, o);
            shopLog(o, r.account, String.format("登记收款 ￥%.2f（%s）", price, State.str(x, "PaymentTypeStr")));
            return StubServer.message(StubServer.ok(null), "收款成功");
        });

        s.route(TMServerApi.LSReceiptDetail, r -> {
            JsonObject x = shopReceipt(st, r.account, r.str("id"));
            return x == null ? StubServer.error("收款单不存在") : StubServer.ok(x);
        });

        s.route(TMServerApi.LSFinanceBillZuoFei, r -> {
            JsonObject x = shopReceipt(st, r.account, r.str("id"));
            if (x == null || State.num(x, "State") == -1) {
                return msg(true, x == null ? "收款单不存在" : "收款单已作废");
            }
            x.addProperty("State", -1);
            x.addProperty("DBState", 1);
            JsonObject o = st.find(ShopOrderApi.ORDERS, "Id", State.str(x, "LSOrder_Id"));
            if (o != null) {
                mirror(st, o);
                shopLog(o, r.account, String.format("作废收款 ￥%.2f", State.num(x, "Price")));
            }
            return msg(false, "作废成功");
        });

        // ---- expenses ----

        s.route(TMServerApi.GetExpenseTypeList, r -> {
            List<JsonObject> list = st.where(EXPENSE_TYPES, t -> State.str(t, "Company_Id").equals(State.str(r.account, "CompanyId")));
            list.sort(Comparator.comparingDouble(t -> State.num(t, "DBIndex")));
            return list;
        });

        s.route(TMServerApi.GetExpenseOrder, r -> {
            JsonObject o = OrderApi.order(st, r.account, r.str("SourceOrderNo"));
            JsonObject data = new JsonObject();
            List<JsonObject> rows = o == null ? new ArrayList<>() : expenses(st, o);
            double sum = 0;
            for (JsonObject e : rows) {
                sum += State.num(e, "Amt");
            }
            data.addProperty("Amt", Math.round(sum));
            data.add("ExpenseList", StubServer.GSON.toJsonTree(rows));
            if (o == null) {
                return answer(StubServer.error("订单不存在"), data);
            }
            // The order whose expenses this account has open: a save of an empty list (the last
            // row deleted) names no order of its own.
            st.memo.put(openKey(r.account), State.str(o, "OrderMNumber"));
            return StubServer.ok(data);
        });

        s.route(TMServerApi.SaveExpenseByOrder, r -> {
            JsonArray list = r.json != null && r.json.isJsonArray() ? r.json.getAsJsonArray() : new JsonArray();
            String number = list.size() > 0 ? State.str(list.get(0).getAsJsonObject(), "SourceOrderNo")
                    : String.valueOf(st.memo.getOrDefault(openKey(r.account), ""));
            JsonObject o = OrderApi.order(st, r.account, number);
            if (o == null) {
                return StubServer.error("订单不存在");
            }
            List<JsonObject> kept = new ArrayList<>();
            for (JsonElement el : list) {
                JsonObject in = el.getAsJsonObject();
                JsonObject type = st.find(EXPENSE_TYPES, "Id", (int) State.num(in, "ExpenseType"));
                if (type == null) {
                    return StubServer.error("请选择费用类型");
                }
                if (State.num(in, "Amt") <= 0) {
                    return StubServer.error("费用金额必须大于0");
                }
                kept.add(in);
            }
            int next = st.nextId(EXPENSES);
            Map<String, JsonObject> before = new HashMap<>();
            for (JsonObject e : expenses(st, o)) {
                before.put(State.str(e, "Id"), e);
                st.remove(EXPENSES, e);
            }
            for (JsonObject in : kept) {
                JsonObject e = before.get(State.str(in, "Id"));
                if (e == null) {
                    e = new JsonObject();
                    e.addProperty("Id", next++);
                    e.addProperty("CreateTime", State.now());
                    e.addProperty("CreateUserId", r.account.get("Id").getAsInt());
                    e.addProperty("CreateUserName", State.str(r.account, "RealName"));
                }
                e.addProperty("SourceOrderNo", State.str(o, "OrderMNumber"));
                e.addProperty("ExpenseType", (int) State.num(in, "ExpenseType"));
                e.addProperty("Amt", State.round(State.num(in, "Amt")));
                e.add("Remark", in.has("Remark") ? in.get("Remark") : JsonNull.INSTANCE);
                st.table(EXPENSES).add(e);
                completeExpense(st, e);
            }
            OrderApi.log(st, o, r.account, String.format("保存费用单：%d 项", kept.size()));
            return StubServer.message(StubServer.ok(null), "保存成功");
        });
    }

    // ---- dealer receipts ----

    /** The receipts of an order (every state). */
    static List<JsonObject> bills(State st, JsonObject o) {
        return st.where(BILLS, b -> State.str(b, "SourceOrderNo").equals(State.str(o, "OrderMNumber"))
                && State.str(b, "Company_Id").equals(State.str(o, "CompanyId")));
    }

    private static JsonObject bill(State st, JsonObject account, String number) {
        JsonObject b = st.find(BILLS, "BillNumber", number.trim());
        return b != null && State.str(b, "Company_Id").equals(State.str(account, "CompanyId")) ? b : null;
    }

    /** A receipt number: SK, today's date, a running number; the next one is only shown when not taken. */
    private static String billNumber(State st, boolean take) {
        int next = (Integer) st.memo.getOrDefault("FinanceApi.billSeq", 0) + 1;
        if (take) {
            st.memo.put("FinanceApi.billSeq", next);
        }
        return "SK" + State.today().replace("-", "") + String.format("%03d", next);
    }

    /** Fills what follows from a receipt's facts: order, customer, account, state texts. */
    static void complete(State st, JsonObject b) {
        JsonObject o = st.find("orders", "OrderMNumber", State.str(b, "SourceOrderNo"));
        if (o != null) {
            b.addProperty("OrderId", o.get("Id").getAsInt());
            b.addProperty("Company_Id", (int) State.num(o, "CompanyId"));
            b.addProperty("PayUserId", (int) State.num(o, "UserCG_Id"));
            b.addProperty("PayUserName", State.str(o, "UserCGName"));
        }
        JsonObject company = st.find("companies", "Id", State.str(b, "Company_Id"));
        b.addProperty("ReceiptUserType", 0);
        b.addProperty("ReceiptUserId", (int) State.num(b, "Company_Id"));
        b.addProperty("ReceiptUserName", company == null ? "" : State.str(company, "Name"));
        JsonObject a = st.find(ACCOUNTS, "Id", State.str(b, "ReceiptAccountId"));
        if (a != null) {
            b.addProperty("ReceiptAccountName", State.str(a, "AccountName"));
            b.addProperty("ReceiptShowAccountName", accountText(st, a));
            b.addProperty("ReceiptBankAccount", State.str(a, "BankAccount"));
            b.addProperty("ReceiptBankName", State.str(a, "BankName"));
            b.addProperty("ReceiptAccountCategory", State.str(a, "AccountCategory"));
        }
        State.fill(b, "AccountPayable", State.num(b, "AmountMoney"));
        State.fill(b, "BusinessTime", State.day(State.str(b, "CreateTime")));
        State.fill(b, "CreateUserName", "");
        State.fill(b, "OperatorName", "");
        State.fill(b, "Remark", "");
        State.fill(b, "AttachmentUrl", "");
        State.fill(b, "IsInvoice", 2);
        State.fill(b, "AuditStatus", State.num(b, "Status") == 1 ? 1 : 0);
        for (String k : new String[]{"PayShowAccountName", "PayAccountName", "PayBankAccount", "PayBankName",
                "PayAccountCategory", "AttachmentType", "AttachmentName", "InvoiceNo", "AuditName", "AuditTime",
                "UpdateUserName", "UpdateTime"}) {
            State.fill(b, k, "");
        }
        for (String k : new String[]{"BillType", "BusinessType", "SettlementType"}) {
            b.addProperty(k, 1);
        }
        for (String k : new String[]{"ExpenseTypeId", "ReceiptMethod", "PayUserType", "PayMethod", "PayAccountId",
                "InvoiceStatus", "DBState", "LockStatus", "Balance", "Fee", "PayFee", "preAmount", "PaymentType",
                "CreateUserId", "UpdateUserId", "AuditUserId"}) {
            State.fill(b, k, 0);
        }
        b.addProperty("SourceOrderType", "PFOrder");
        b.addProperty("ExpenseTypeName", "货款");
        b.addProperty("BusinessTypeText", "订单收款");
        b.addProperty("SettlementTypeText", "现结");
        b.addProperty("IsShowFee", false);
        statusTexts(b);
        b.addProperty("ShowIsInvoiceText", State.num(b, "IsInvoice") == 1 ? "有" : "无");
        b.addProperty("ShowInvoiceStatusText", "未开票");
    }

    private static void touch(JsonObject b, JsonObject account) {
        b.addProperty("UpdateUserId", account.get("Id").getAsInt());
        b.addProperty("UpdateUserName", State.str(account, "RealName"));
        b.addProperty("UpdateTime", State.now());
        statusTexts(b);
    }

    private static void statusTexts(JsonObject b) {
        int status = (int) State.num(b, "Status");
        b.addProperty("ShowStatusText", status == -1 ? "已作废" : status == 1 ? "已审核" : "待审核");
        b.addProperty("ShowAuditStatusText", State.num(b, "AuditStatus") == 1 ? "已审核" : "未审核");
    }

    /** The order as GetFinanceBillInitBean's PFOrder reads it. */
    private static JsonObject orderBlock(JsonObject o) {
        JsonObject p = new JsonObject();
        for (String k : new String[]{"Id", "OrderMNumber", "OrderNumber", "UserCG_Id", "UserCGName", "UserCGNumber",
                "OrderPrice", "PayedPrice", "UnPayPrice", "IsPays", "OrderState", "OrderStateStr", "PayStateStr",
                "PayTypeFlag", "PayTypeFlagStr", "CreateTime"}) {
            if (o.has(k)) {
                p.add(k, o.get(k).deepCopy());
            }
        }
        return p;
    }

    // ---- accounts ----

    private static JsonObject account(State st, JsonObject owner, String id) {
        JsonObject a = id.trim().isEmpty() ? null : st.find(ACCOUNTS, "Id", id.trim());
        return a != null && State.str(a, "CompanyId").equals(State.str(owner, "CompanyId")) ? a : null;
    }

    /** How an account shows in the picker and on a receipt: type, name, bank and number. */
    private static String accountText(State st, JsonObject a) {
        JsonObject c = st.find(CATEGORIES, "Name", State.str(a, "AccountCategory"));
        StringBuilder sb = new StringBuilder(c == null ? State.str(a, "AccountCategory") : State.str(c, "Text"));
        sb.append(" - ").append(State.str(a, "AccountName"));
        if (!State.str(a, "BankName").isEmpty()) {
            sb.append(" ").append(State.str(a, "BankName"));
        }
        if (!State.str(a, "BankAccount").isEmpty()) {
            sb.append(" ").append(State.str(a, "BankAccount"));
        }
        return sb.toString();
    }

    private static JsonArray accountChoices(State st, JsonObject owner) {
        JsonArray list = new JsonArray();
        for (JsonObject a : st.where(ACCOUNTS, a -> State.str(a, "CompanyId").equals(State.str(owner, "CompanyId")))) {
            JsonObject c = new JsonObject();
            c.addProperty("Text", accountText(st, a));
            c.addProperty("Value", State.str(a, "Id"));
            c.addProperty("Select", 0);
            c.addProperty("Remark", State.str(a, "AccountCategory"));
            list.add(c);
        }
        return list;
    }

    // ---- shop receipts ----

    private static JsonObject shopOrder(State st, JsonObject account, String number) {
        JsonObject o = number.trim().isEmpty() ? null : st.find(ShopOrderApi.ORDERS, "OrderNumber", number.trim());
        return o != null && State.str(o, "Shop_Id").equals(State.str(account, "CompanyId")) ? o : null;
    }

    private static JsonObject shopReceipt(State st, JsonObject account, String id) {
        JsonObject x = id.trim().isEmpty() ? null : st.find(SHOP_RECEIPTS, "Id", id.trim());
        JsonObject o = x == null ? null : st.find(ShopOrderApi.ORDERS, "Id", State.str(x, "LSOrder_Id"));
        return o != null && State.str(o, "Shop_Id").equals(State.str(account, "CompanyId")) ? x : null;
    }

    private static List<JsonObject> validShopReceipts(State st, JsonObject o) {
        return st.where(SHOP_RECEIPTS, x -> State.str(x, "LSOrder_Id").equals(State.str(o, "Id")) && State.num(x, "State") != -1);
    }

    /** What the order has been paid: online (OnlinePaid) and by its receipts that still count. */
    private static double collected(State st, JsonObject o) {
        double sum = State.num(o, "OnlinePaid");
        for (JsonObject x : validShopReceipts(st, o)) {
            sum += State.num(x, "Price");
        }
        return State.round(sum);
    }

    /** The order's LSOrderReceipt: its online payment and its receipts that still count. */
    private static void mirror(State st, JsonObject o) {
        List<JsonObject> valid = validShopReceipts(st, o);
        if (valid.isEmpty() && !o.has("LSOrderReceipt") && !o.has("OnlinePaid")) {
            return;
        }
        JsonArray list = new JsonArray();
        if (o.has("OnlinePaid")) {
            JsonObject online = new JsonObject();
            online.add("LSOrder_Id", o.get("Id"));
            online.addProperty("OrderNumber", State.str(o, "OrderNumber"));
            online.addProperty("Price", State.num(o, "OnlinePaid"));
            online.addProperty("PaymentTypeStr", "在线支付");
            online.addProperty("State", 1);
            online.addProperty("CreateTime", State.str(o, "CreateTime"));
            list.add(online);
        }
        for (JsonObject x : valid) {
            list.add(x.deepCopy());
        }
        o.add("LSOrderReceipt", list);
    }

    private static void shopLog(JsonObject o, JsonObject account, String done) {
        if (!o.has("OrderOperaterecord") || !o.get("OrderOperaterecord").isJsonArray()) {
            o.add("OrderOperaterecord", new JsonArray());
        }
        JsonObject entry = new JsonObject();
        entry.addProperty("Done", done);
        entry.addProperty("NickName", State.str(account, "RealName"));
        entry.addProperty("UserName", State.str(account, "UserName"));
        entry.add("User_Id", account.get("Id"));
        entry.addProperty("CreateTime", State.now());
        o.getAsJsonArray("OrderOperaterecord").add(entry);
    }

    // ---- expenses ----

    private static List<JsonObject> expenses(State st, JsonObject o) {
        List<JsonObject> rows = st.where(EXPENSES, e -> State.str(e, "SourceOrderNo").equals(State.str(o, "OrderMNumber"))
                && State.str(e, "CompanyId").equals(State.str(o, "CompanyId")));
        rows.sort(Comparator.comparingDouble(e -> State.num(e, "Id")));
        return rows;
    }

    private static void completeExpense(State st, JsonObject e) {
        JsonObject o = st.find("orders", "OrderMNumber", State.str(e, "SourceOrderNo"));
        if (o != null) {
            e.addProperty("CompanyId", (int) State.num(o, "CompanyId"));
        }
        JsonObject type = st.find(EXPENSE_TYPES, "Id", State.str(e, "ExpenseType"));
        e.addProperty("ExpenseTypeName", type == null ? "" : State.str(type, "ExpenseTypeName"));
        e.addProperty("ExpenseTypeText", type == null ? "" : State.str(type, "ExpenseTypeName"));
        e.addProperty("OrderNumber", "FY" + State.str(e, "SourceOrderNo").replaceAll("\\D", "") + "-" + State.str(e, "Id"));
        e.addProperty("SourceOrderType", "PFOrder");
        e.addProperty("SourceOrderTypeText", "订货单");
        e.addProperty("Sign", -1);
        e.addProperty("SignText", "支出");
        e.addProperty("FeeType", 1);
        e.addProperty("FeeTypeText", "费用");
        e.addProperty("UndoAmount", State.num(e, "Amt"));
        State.fill(e, "Remark", "");
        State.fill(e, "CreateTime", State.now());
        State.fill(e, "CreateUserName", "");
        for (String k : new String[]{"PayType", "DBState", "Status", "SettlementUserId", "FinanceId", "CreateUserId"}) {
            State.fill(e, k, 0);
        }
        State.fill(e, "AccountNum", "");
        e.addProperty("IsDone", false);
    }

    private static String openKey(JsonObject account) {
        return "FinanceApi.expensesOpen." + State.str(account, "Id");
    }

    // ---- pictures and small helpers ----

    /** Keeps the uploaded pictures and answers each at its own path; returns the paths in order. */
    private List<String> saveUploads(State st, Req r) {
        List<String> paths = new ArrayList<>();
        List<String> parts = new ArrayList<>(r.files.keySet());
        parts.sort(Comparator.comparing((String p) -> p.length()).thenComparing(p -> p));
        for (String part : parts) {
            byte[] bytes = r.files.get(part);
            if (bytes.length == 0) {
                continue;
            }
            int n = (Integer) st.memo.getOrDefault("FinanceApi.nextImage", 0) + 1;
            st.memo.put("FinanceApi.nextImage", n);
            boolean png = bytes.length > 3 && (bytes[0] & 0xff) == 0x89 && bytes[1] == 'P';
            String path = "/img/receipt/" + n + (png ? ".png" : ".jpg");
            String type = png ? "image/png" : "image/jpeg";
            server.open(path, q -> new StubServer.Raw(type, bytes));
            paths.add(path);
        }
        return paths;
    }

    private static JsonObject json(String text) {
        try {
            JsonElement e = JsonParser.parseString(text);
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    /** An error answer that still carries the data the screen reads after showing the message. */
    private static JsonObject answer(JsonObject answer, JsonElement data) {
        answer.add("Data", data);
        return answer;
    }

    /** The answer of an approve or void: the screens show Data.Msg (or Message). */
    private static JsonObject msg(boolean error, String text) {
        JsonObject data = new JsonObject();
        data.addProperty("Msg", text);
        JsonObject o = new JsonObject();
        o.addProperty("IsError", error);
        o.addProperty("Message", text);
        o.add("Data", data);
        return o;
    }
}
