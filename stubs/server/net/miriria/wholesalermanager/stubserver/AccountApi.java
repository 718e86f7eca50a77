package net.miriria.wholesalermanager.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.miriria.wholesalermanager.api.TMServerApi;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * My account: profile with balance and frozen funds, password, messages per type with read state,
 * invite link, delivery addresses per customer (at most one default), invoice information, and the
 * site's web pages that the app opens in its web screen.
 */
public class AccountApi implements StubServer.Api {
    /** Address flags as the app sends and reads them (IsDefault / Stat). */
    static final int DEFAULT = 1, NOT_DEFAULT = 2;

    private static final String[] INVOICE_FIELDS = {"FaPiaoEntity2DWName", "FaPiaoEntity2DWSbh", "FaPiaoEntity2DWAddress",
            "FaPiaoEntity2DWTel", "FaPiaoEntity2DWBank", "FaPiaoEntity2DWBankNumber"};

    @Override
    public void register(StubServer s) {
        State st = s.state;

        s.route(TMServerApi.getMyCenterData, r -> {
            JsonObject a = r.account;
            JsonObject company = st.find("companies", "Id", State.str(a, "CompanyId"));
            Map<String, Object> companyBean = new HashMap<>();
            companyBean.put("Id", company == null ? 0 : company.get("Id").getAsInt());
            companyBean.put("Name", company == null ? "" : State.str(company, "Name"));
            Map<String, Object> supplier = new HashMap<>();
            supplier.put("UserName", State.str(a, "UserName"));
            supplier.put("RealName", State.str(a, "RealName"));
            supplier.put("Tel", State.str(a, "Mobile"));
            supplier.put("Mail", State.str(a, "Mail"));
            Map<String, Object> role = new HashMap<>();
            role.put("RoleName", State.str(a, "RoleName"));
            Map<String, Object> info = new HashMap<>();
            info.put("Company", companyBean);
            info.put("UserSupplier", supplier);
            info.put("Role", role);
            Map<String, Object> data = new HashMap<>();
            data.put("Balance", State.num(a, "Balance"));
            data.put("FrozenFunds", State.num(a, "FrozenFunds"));
            data.put("UserInfo", info);
            return StubServer.ok(data);
        });

        s.route(TMServerApi.modifyPass, r -> {
            if (!State.str(r.account, "Password").equals(r.str("password"))) {
                return StubServer.error("原密码错误");
            }
            if (r.str("newpassword").isEmpty()) {
                return StubServer.error("请输入新密码");
            }
            if (!r.str("newpassword").equals(r.str("newtopassword"))) {
                return StubServer.error("两次输入的新密码不一致");
            }
            r.account.addProperty("Password", r.str("newpassword"));
            return StubServer.ok(null);
        });

        // state -1 lists all, 0 the unread, 1 the read ones; what a page delivers is read from then on.
        s.route(TMServerApi.msgList, r -> {
            int type = r.num("messagetype", 0);
            int state = r.num("state", -1);
            List<JsonObject> rows = st.where("messages", m -> State.str(m, "UserName").equals(State.str(r.account, "UserName"))
                    && (type <= 0 || m.get("MessageType").getAsInt() == type)
                    && (state < 0 || m.get("State").getAsInt() == state));
            rows.sort((x, y) -> State.str(y, "CreateTime").compareTo(State.str(x, "CreateTime")));
            List<JsonObject> page = State.page(rows, r.num("pageindex", 1), r.num("pagesize", 10));
            for (JsonObject m : page) {
                m.addProperty("State", 1);
            }
            Map<String, Object> data = new HashMap<>();
            data.put("total", rows.size());
            data.put("rows", page);
            return StubServer.ok(data);
        });

        s.route(TMServerApi.ShareLink, r -> StubServer.ok(s.url() + "/shop/MRegister?ShareUserId=" + State.str(r.account, "Id")));

        // Addresses of one customer (CGUserId), the default first; "ids" narrows them to the given ids.
        s.route(TMServerApi.AddressList, r -> {
            List<String> ids = r.has("ids") ? Arrays.asList(r.str("ids").split(",")) : null;
            List<JsonObject> rows = st.where("addresses", o -> State.str(o, "UserCaiGou_Id").equals(r.str("CGUserId"))
                    && (ids == null || ids.contains(State.str(o, "Id"))));
            rows.sort((x, y) -> x.get("IsDefault").getAsInt() != y.get("IsDefault").getAsInt()
                    ? x.get("IsDefault").getAsInt() - y.get("IsDefault").getAsInt() : x.get("Id").getAsInt() - y.get("Id").getAsInt());
            return StubServer.ok(rows);
        });

        s.route(TMServerApi.AddAddress, r -> {
            int customerId = r.num("UserCaiGou_Id", 0);
            if (st.find("customers", "Id", customerId) == null) {
                return StubServer.error("请先选择订货商");
            }
            JsonObject address;
            if (r.num("Id", 0) == 0) {
                address = new JsonObject();
                address.addProperty("Id", st.nextId("addresses"));
                address.addProperty("UserCaiGou_Id", customerId);
                address.addProperty("DBState", 1);
                address.addProperty("CreateTime", State.now());
                st.table("addresses").add(address);
            } else {
                address = st.find("addresses", "Id", r.num("Id", 0));
                if (address == null || address.get("UserCaiGou_Id").getAsInt() != customerId) {
                    return StubServer.error("地址不存在");
                }
            }
            address.addProperty("Name", r.str("name"));
            address.addProperty("Mobile", r.str("mobile"));
            address.addProperty("Province", r.num("province", 0));
            address.addProperty("City", r.num("city", 0));
            address.addProperty("Borough", r.num("Borough", 0));
            address.addProperty("ProvinceName", r.str("ProvinceName"));
            address.addProperty("CityName", r.str("CityName"));
            address.addProperty("BoroughName", r.str("BoroughName"));
            address.addProperty("Address", r.str("address"));
            setDefault(st, address, r.num("Stat", NOT_DEFAULT) == DEFAULT);
            return StubServer.ok(address.get("Id").getAsInt());
        });

        s.route(TMServerApi.SetAddressDefault, r -> {
            JsonObject address = st.find("addresses", "Id", r.num("id", 0));
            if (address == null) {
                return StubServer.error("地址不存在");
            }
            setDefault(st, address, true);
            return StubServer.ok(null);
        });

        // Deleting the default address leaves the customer without one until another is set.
        s.route(TMServerApi.DelAddress, r -> {
            JsonObject address = st.find("addresses", "Id", r.num("id", 0));
            if (address == null) {
                return StubServer.error("地址不存在");
            }
            st.remove("addresses", address);
            return StubServer.ok(null);
        });

        // Invoice information: Id 0 is the account's own company, any other Id the customer of that Id.
        s.route(TMServerApi.InvoiceInfo, r -> StubServer.ok(st.find("invoices", "Id", r.num("CGUserId", 0))));

        // Saving all fields empty deletes the record.
        s.route(TMServerApi.InvoiceAdd, r -> {
            int id = r.num("id", 0);
            JsonObject invoice = st.find("invoices", "Id", id);
            boolean empty = true;
            for (String f : INVOICE_FIELDS) {
                empty &= r.str(f).isEmpty();
            }
            if (empty) {
                if (invoice == null) {
                    return StubServer.error("没有发票资质");
                }
                st.remove("invoices", invoice);
                return StubServer.ok(null);
            }
            if (invoice == null) {
                invoice = new JsonObject();
                invoice.addProperty("Id", id);
                invoice.addProperty("CreateTime", State.now());
                st.table("invoices").add(invoice);
            }
            for (String f : INVOICE_FIELDS) {
                invoice.addProperty(f, r.str(f));
            }
            return StubServer.ok(null);
        });

        webPages(s, st);
    }

    /** Makes the address the customer's default (unsetting the others), or just not default. */
    static void setDefault(State st, JsonObject address, boolean isDefault) {
        if (isDefault) {
            for (JsonObject o : st.where("addresses", o -> State.str(o, "UserCaiGou_Id").equals(State.str(address, "UserCaiGou_Id")))) {
                o.addProperty("IsDefault", NOT_DEFAULT);
                o.addProperty("Stat", NOT_DEFAULT);
            }
        }
        address.addProperty("IsDefault", isDefault ? DEFAULT : NOT_DEFAULT);
        address.addProperty("Stat", isDefault ? DEFAULT : NOT_DEFAULT);
    }

    // ----- the site's pages (the token comes as query or PFToken cookie) -----

    private void webPages(StubServer s, State st) {
        s.open("/shop/MRegister", r -> {
            JsonObject inviter = st.find("accounts", "Id", r.str("ShareUserId"));
            if (r.method.equals("POST")) {
                if (r.str("CompanyName").isEmpty() || r.str("Mobile").isEmpty()) {
                    return page("注册", "<p>请填写公司名称和手机号。</p><p><a href=\"/shop/MRegister\">返回</a></p>");
                }
                JsonObject reg = new JsonObject();
                reg.addProperty("Id", st.nextId("registrations"));
                reg.addProperty("CompanyName", r.str("CompanyName"));
                reg.addProperty("LinkMen", r.str("LinkMen"));
                reg.addProperty("Mobile", r.str("Mobile"));
                reg.addProperty("ShareUserId", r.num("ShareUserId", 0));
                reg.addProperty("CreateTime", State.now());
                st.table("registrations").add(reg);
                return page("注册", "<p>注册申请已提交，等待审核。</p><p><a href=\"/login/index\">去登录</a></p>");
            }
            String by = inviter == null ? "" : "<p>邀请人：" + esc(companyName(st, inviter)) + " " + esc(State.str(inviter, "RealName")) + "</p>";
            return page("注册", by + "<form method=\"post\" action=\"/shop/MRegister\">"
                    + "<input type=\"hidden\" name=\"ShareUserId\" value=\"" + esc(r.str("ShareUserId")) + "\">"
                    + "<p>公司名称 <input name=\"CompanyName\"></p><p>联系人 <input name=\"LinkMen\"></p>"
                    + "<p>手机号 <input name=\"Mobile\"></p><p><button type=\"submit\">提交注册</button></p></form>"
                    + "<p><a href=\"/login/index\">已有账号，去登录</a></p>");
        });

        s.open("/am/About/Index", r -> {
            JsonObject company = r.account == null ? st.rows("companies").get(0) : st.find("companies", "Id", State.str(r.account, "CompanyId"));
            return page("关于我们", "<h3>" + esc(State.str(company, "Name")) + "</h3><p>电话：" + esc(State.str(company, "Tel"))
                    + "</p><p>地址：" + esc(State.str(company, "Address")) + "</p><p>批发管理后台，订货端与商城端。</p>");
        });

        s.open("/Platform/Index", r -> {
            JsonObject company = st.find("companies", "Id", r.str("ShopId"));
            if (company == null) {
                return page("平台入口", "<p>没有这个店铺。</p>");
            }
            return page("平台入口", "<h3>" + esc(State.str(company, "Name")) + "</h3><p>店铺编号 " + esc(State.str(company, "Id"))
                    + "</p><p>订货商 " + st.rows("customers").size() + " 家，商品 " + st.rows("products").size() + " 种。</p>");
        });

        // The home modules: tick the ones the home screen shows (offered: homeModules and every account's modules).
        s.open("/am/mymodel/index", r -> {
            if (r.account == null) {
                return expired();
            }
            Map<String, JsonObject> all = new LinkedHashMap<>();
            for (JsonObject m : st.rows("homeModules")) {
                all.put(State.str(m, "Value"), m);
            }
            for (JsonObject a : st.rows("accounts")) {
                for (JsonElement m : a.getAsJsonArray("Models")) {
                    all.putIfAbsent(State.str(m.getAsJsonObject(), "Value"), m.getAsJsonObject());
                }
            }
            if (r.method.equals("POST")) {
                JsonArray chosen = new JsonArray();
                for (JsonObject m : all.values()) {
                    if (r.has(State.str(m, "Value"))) {
                        chosen.add(m.deepCopy());
                    }
                }
                r.account.add("Models", chosen);
            }
            List<String> mine = new ArrayList<>();
            for (JsonElement m : r.account.getAsJsonArray("Models")) {
                mine.add(State.str(m.getAsJsonObject(), "Value"));
            }
            StringBuilder sb = new StringBuilder("<form method=\"post\" action=\"/am/mymodel/index?token=" + esc(r.token) + "\">");
            for (JsonObject m : all.values()) {
                String v = State.str(m, "Value");
                sb.append("<p><label><input type=\"checkbox\" name=\"").append(esc(v)).append("\" value=\"1\"")
                        .append(mine.contains(v) ? " checked" : "").append("> ").append(esc(State.str(m, "Name")))
                        .append(m.get("Type").getAsInt() == 0 ? "（菜单）" : "（统计）").append("</label></p>");
            }
            sb.append("<p><button type=\"submit\">保存</button></p></form><p><a href=\"/home/index\">返回首页</a></p>");
            return page("配置首页", sb.toString());
        });

        // Member funds (type=2) or the bill (all records).
        s.open("/am/memberfunds/memberfundsrecord", r -> {
            if (r.account == null) {
                return expired();
            }
            int type = r.num("type", 0);
            String title = type == 2 ? "会员资金" : "账单";
            StringBuilder sb = new StringBuilder();
            sb.append(String.format(Locale.CHINA, "<p>可用余额 %.2f</p><p>冻结资金 %.2f</p><table>",
                    State.num(r.account, "Balance"), State.num(r.account, "FrozenFunds")));
            List<JsonObject> rows = st.where("fundRecords", f -> State.str(f, "UserName").equals(State.str(r.account, "UserName"))
                    && (type == 0 || f.get("Type").getAsInt() == type));
            rows.sort((x, y) -> State.str(y, "CreateTime").compareTo(State.str(x, "CreateTime")));
            for (JsonObject f : rows) {
                sb.append(String.format(Locale.CHINA, "<tr><td>%s</td><td>%s</td><td>%.2f</td></tr>",
                        esc(State.day(State.str(f, "CreateTime"))), esc(State.str(f, "Remark")), State.num(f, "Amount")));
            }
            sb.append("</table>");
            if (rows.isEmpty()) {
                sb.append("<p>暂无记录</p>");
            }
            return page(title, sb.toString());
        });
    }

    private static String companyName(State st, JsonObject account) {
        JsonObject company = st.find("companies", "Id", State.str(account, "CompanyId"));
        return company == null ? "" : State.str(company, "Name");
    }

    private static StubServer.Raw expired() {
        return page("提示", "<p>" + StubServer.EXPIRED + "</p><p><a href=\"/login/index\">去登录</a></p>");
    }

    static StubServer.Raw page(String title, String body) {
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + esc(title) + "</title></head><body><h2>" + esc(title) + "</h2>" + body + "</body></html>";
        return new StubServer.Raw("text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
