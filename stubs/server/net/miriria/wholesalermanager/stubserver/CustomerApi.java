/*
 * Registers handlers on the StubServer that answer the customer, salesperson, shop-member and
 * distributor routes from tables kept in the shared State. Handlers read and change the stored
 * JsonObject rows directly. Add and edit both pass the request form through fill, which checks it
 * and writes the fields; edit works on a deep copy and merges it back only when fill reports no
 * problem. The list routes filter rows, build each reply row, and page them through State.page.
 */
package net.miriria.wholesalermanager.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.miriria.wholesalermanager.api.TMServerApi;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Customers (dealer side) and members/distributors (shop side); the province/city/district tree.
 * <p>
 * A customer ("customers") has a review state ShopState (1 已审核, 0 未审核, -2 审核未过) and an
 * enable flag DBState (1 enabled, -3 frozen); a frozen customer is shown and listed as state -3
 * (已冻结). Shop members live in "shopMembers"; a distributor ("fxMembers") is a member
 * (Member_Id) with a review Status (1 待审核, 2 已通过, 3 已拒绝) and the members above it
 * (UpperLevelOne_MemberId, UpperLevelTwo_MemberId), from which its downlines are counted.
 */
public class CustomerApi implements StubServer.Api {
    @Override
    public void register(StubServer s) {
        State st = s.state;
        // Province -> city -> district, as AddressBean reads it (Data[].AreaData[].AreaData[]).
        s.route(TMServerApi.GetAreaDataFormat, r -> StubServer.ok(st.table("areas")));

        // ---- dealer side: customers ----
        s.route(TMServerApi.customerList, r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : st.rows("customers")) {
                if (matches(st, c, r)) {
                    rows.add(row(st, r.account, c));
                }
            }
            rows.sort(Comparator.comparingInt((JsonObject o) -> o.get("Id").getAsInt()).reversed());
            Map<String, Object> data = new HashMap<>();
            data.put("total", rows.size());
            data.put("rows", State.page(rows, r.num("pageindex", 1), r.num("pagesize", 10)));
            return StubServer.ok(data);
        });
        s.route(TMServerApi.customerLevel, r -> {
            List<Map<String, String>> levels = new ArrayList<>();
            for (JsonObject l : st.rows("userLevels")) {
                levels.add(option(State.str(l, "Name"), State.str(l, "Id")));
            }
            return StubServer.ok(levels);
        });
        s.route(TMServerApi.storeList, r -> {
            List<Map<String, String>> stores = new ArrayList<>();
            for (JsonObject w : st.rows("warehouses")) {
                stores.add(option(State.str(w, "Name"), State.str(w, "Id")));
            }
            return StubServer.ok(stores);
        });
        s.route(TMServerApi.addCustomer, r -> {
            String userName = r.str("username").trim();
            if (userName.isEmpty()) {
                return StubServer.error("请输入用户名");
            }
            if (st.find("customers", "UserName", userName) != null) {
                return StubServer.error("用户名已存在");
            }
            JsonObject c = new JsonObject();
            c.addProperty("Id", st.nextId("customers"));
            c.addProperty("UserName", userName);
            c.addProperty("Password", r.has("password") ? r.str("password") : "123456");
            c.addProperty("ShopState", 1);
            c.addProperty("DBState", 1);
            c.addProperty("SupplierId", 0);
            c.addProperty("SupplierName", "");
            c.addProperty("IsRemind", 0);
            c.addProperty("RemindDay", 0);
            c.addProperty("CreateTime", State.now());
            String problem = fill(st, c, r);
            if (problem != null) {
                return StubServer.error(problem);
            }
            st.table("customers").add(c);
            return StubServer.ok("添加成功");
        });
        s.route(TMServerApi.getDealerInfo, r -> {
            JsonObject c = st.find("customers", "Id", r.num("userid", 0));
            if (c == null) {
                return StubServer.error("订货商不存在");
            }
            Map<String, Object> data = new HashMap<>();
            data.put("info", info(st, r.account, c));
            data.put("analyse", "");
            return StubServer.ok(data);
        });
        s.route(TMServerApi.editDealer, r -> {
            JsonObject c = st.find("customers", "Id", r.num("id", 0));
            if (c == null) {
                return StubServer.error("订货商不存在");
            }
            JsonObject changed = c.deepCopy();
            String problem = fill(st, changed, r);
            if (problem != null) {
                return StubServer.error(problem);
            }
            if (r.has("password")) {
                changed.addProperty("Password", r.str("password"));
            }
            for (Map.Entry<String, JsonElement> e : changed.entrySet()) {
                c.add(e.getKey(), e.getValue());
            }
            return StubServer.ok("修改成功");
        });
        s.route(TMServerApi.GetSupplierList, r -> {
            List<JsonObject> people = new ArrayList<>();
            for (JsonObject p : st.rows("salespeople")) {
                JsonObject o = new JsonObject();
                o.add("Id", p.get("Id"));
                o.addProperty("Company_Id", (int) State.num(r.account, "CompanyId"));
                o.addProperty("UserName", State.str(p, "Tel"));
                o.addProperty("RealName", State.str(p, "Name"));
                o.addProperty("Tel", State.str(p, "Tel"));
                o.addProperty("DBState", 1);
                people.add(o);
            }
            return StubServer.ok(people);
        });
        s.route(TMServerApi.SetSupplierSave, r -> {
            JsonObject c = st.find("customers", "Id", r.num("id", 0));
            JsonObject p = st.find("salespeople", "Id", r.num("SupplierId", 0));
            if (c == null) {
                return StubServer.error("订货商不存在");
            }
            if (p == null) {
                return StubServer.error("业务员不存在");
            }
            c.add("SupplierId", p.get("Id"));
            c.addProperty("SupplierName", State.str(p, "Name"));
            return StubServer.message(StubServer.ok(null), "设置成功");
        });
        s.route(TMServerApi.DelUserCaiGouByIdArr, r -> {
            List<JsonObject> gone = new ArrayList<>();
            for (String id : r.str("idArr").split(",")) {
                JsonObject c = st.find("customers", "Id", id.trim());
                if (c == null) {
                    return StubServer.error("订货商不存在");
                }
                gone.add(c);
            }
            for (JsonObject c : gone) {
                st.remove("customers", c);
            }
            return StubServer.message(StubServer.ok(null), "删除成功");
        });
        s.route(TMServerApi.UpdateDBState, r -> {
            JsonObject c = st.find("customers", "Id", r.num("Id", 0));
            int state = r.num("DBState", 0);
            if (c == null) {
                return StubServer.error("订货商不存在");
            }
            if (state != 1 && state != -3) {
                return StubServer.error("状态不正确");
            }
            c.addProperty("DBState", state);
            return StubServer.message(StubServer.ok(null), state == 1 ? "已启用" : "已冻结");
        });
        s.route(TMServerApi.SaveUserIsShare, r -> {
            JsonObject c = st.find("customers", "Id", r.num("idStr", 0));
            if (c == null) {
                return StubServer.error("订货商不存在");
            }
            c.addProperty("IsShare", r.num("IsShare", 0) == 1 ? 1 : 0);
            return StubServer.message(StubServer.ok(null), "设置成功");
        });
        s.route(TMServerApi.SetRemindSave, r -> {
            JsonObject c = st.find("customers", "Id", r.num("Id", 0));
            if (c == null) {
                return StubServer.error("订货商不存在");
            }
            c.addProperty("IsRemind", r.num("IsRemind", 0) == 1 ? 1 : 0);
            c.addProperty("RemindDay", Math.max(0, r.num("RemindDay", 0)));
            return StubServer.message(StubServer.ok(null), "保存成功");
        });

        // ---- shop side: consumer members and distributors ----
        s.route(TMServerApi.GetShopMemberListData, r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject m : st.rows("shopMembers")) {
                if (State.str(m, "Mobile").contains(r.str("Tel")) && State.str(m, "NickName").contains(r.str("NickName"))) {
                    JsonObject row = m.deepCopy();
                    row.remove("Info");
                    rows.add(row);
                }
            }
            Map<String, Object> data = new HashMap<>();
            data.put("total", rows.size());
            data.put("rows", State.page(rows, r.num("pageindex", 1), r.num("pagesize", 10)));
            return StubServer.ok(data);
        });
        s.route(TMServerApi.GetXiaoFei, r -> {
            JsonObject m = st.find("shopMembers", "Id", r.num("id", 0));
            if (m == null) {
                return StubServer.error("会员不存在");
            }
            JsonObject info = m.has("Info") ? m.getAsJsonObject("Info").deepCopy() : new JsonObject();
            info.add("Member_Id", m.get("Id"));
            JsonObject member = m.deepCopy();
            member.remove("Info");
            int sex = info.has("Sex") ? info.get("Sex").getAsInt() : 0;
            Map<String, Object> data = new HashMap<>();
            data.put("Member", member);
            data.put("MemberInfo", info);
            data.put("Sex", sex == 1 ? "男" : sex == 2 ? "女" : "保密");
            return StubServer.ok(data);
        });
        s.route(TMServerApi.GetFXMemberListByPage, r -> {
            int status = r.num("Status", 0);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject d : st.rows("fxMembers")) {
                JsonObject row = distributor(st, d);
                if ((status == 0 || State.num(d, "Status") == status) && State.str(row, "Mobile").contains(r.str("Mobile"))) {
                    rows.add(row);
                }
            }
            Map<String, Object> data = new HashMap<>();
            data.put("total", rows.size());
            data.put("rows", State.page(rows, r.num("pageindex", 1), r.num("pagesize", 10)));
            return StubServer.ok(data);
        });
        s.route(TMServerApi.GetMyLowerLevelByPage, r -> {
            String upper = r.num("Level", 1) == 2 ? "UpperLevelTwo_MemberId" : "UpperLevelOne_MemberId";
            int member = r.num("MemberId", -1);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject d : st.where("fxMembers", d -> State.num(d, upper) == member)) {
                rows.add(distributor(st, d));
            }
            Map<String, Object> data = new HashMap<>();
            data.put("total", rows.size());
            data.put("rows", State.page(rows, r.num("pageIndex", 1), r.num("pagesize", 10)));
            return StubServer.ok(data);
        });
        s.route(TMServerApi.XiaoFeiShenHe, r -> {
            JsonObject d = st.find("fxMembers", "Member_Id", r.num("MemberId", 0));
            int status = r.num("Status", 0);
            if (d == null) {
                return StubServer.error("分销会员不存在");
            }
            if (status != 2 && status != 3) {
                return StubServer.error("审核状态不正确");
            }
            d.addProperty("Status", status);
            d.addProperty("AuditDateTime", State.now().replace(' ', 'T'));
            return StubServer.message(StubServer.ok(null), status == 2 ? "审核通过" : "已拒绝");
        });
        s.route(TMServerApi.XiaoFeiEnable, r -> {
            JsonObject d = st.find("fxMembers", "Member_Id", r.num("MemberId", 0));
            if (d == null) {
                return StubServer.error("分销会员不存在");
            }
            int enable = r.num("IsEnable", 0) == 1 ? 1 : 0;
            d.addProperty("IsEnable", enable);
            return StubServer.message(StubServer.ok(null), enable == 1 ? "已启用" : "已禁用");
        });
    }

    private static Map<String, String> option(String text, String value) {
        Map<String, String> o = new HashMap<>();
        o.put("Text", text);
        o.put("Value", value);
        return o;
    }

    /** The state a customer is listed under: frozen (-3) wins over the review state. */
    static int state(JsonObject c) {
        return State.num(c, "DBState") == -3 ? -3 : (int) State.num(c, "ShopState");
    }

    /** Whether the customer passes the list filters that the request sends. */
    private static boolean matches(State st, JsonObject c, Req r) {
        int shopState = r.num("ShopState", 100);
        String level = r.str("userlevel");
        String share = r.str("IsShare");
        int supplier = r.num("Supplier_Id", 0);
        String key = r.str("searchname").trim();
        return (shopState == 100 || state(c) == shopState)
                && (level.isEmpty() || level.equals("0") || State.str(c, "LevelId").equals(level))
                && (share.isEmpty() || share.equals("-1") || State.str(c, "IsShare").equals(share))
                && (supplier == 0 || State.num(c, "SupplierId") == supplier)
                && area(st, c, r, "province", "provincename", "ProvinceId")
                && area(st, c, r, "city", "cityname", "CityId")
                && area(st, c, r, "borough", "boroughname", "DistrictId")
                && State.inRange(State.str(c, "CreateTime"), r.str("RangeBDate"), r.str("RangeEDate"))
                && (key.isEmpty() || State.str(c, "UserName").contains(key) || State.str(c, "CompanyName").contains(key)
                || State.str(c, "LinkMen").contains(key) || State.str(c, "Phone").contains(key) || State.str(c, "Tel").contains(key));
    }

    /** An area filter: by id when one is sent, else by name when one is sent. */
    private static boolean area(State st, JsonObject c, Req r, String idParam, String nameParam, String field) {
        int id = r.num(idParam, 0);
        if (id != 0) {
            return State.num(c, field) == id;
        }
        return r.str(nameParam).isEmpty() || st.areaName(String.valueOf((int) State.num(c, field))).equals(r.str(nameParam));
    }

    /**
     * Copies the form of the add and edit screens into the record; returns what is wrong with it,
     * or null.
     */
    private static String fill(State st, JsonObject c, Req r) {
        if (r.str("companyname").trim().isEmpty()) {
            return "请输入公司名称";
        }
        JsonObject level = st.find("userLevels", "Id", r.num("userlevel", 0));
        if (level == null) {
            return "请选择经销商等级";
        }
        JsonObject store = st.find("warehouses", "Id", r.num("warehouseid", 0));
        c.addProperty("CompanyName", r.str("companyname").trim());
        c.add("LevelId", level.get("Id"));
        c.addProperty("UserLevelName", State.str(level, "Name"));
        c.addProperty("CompanyLegalPerson", r.str("companylegalperson"));
        c.addProperty("CompanyAccount", r.str("companyaccount"));
        c.addProperty("UserNum", r.str("usernum"));
        c.addProperty("LinkMen", r.str("linkmen"));
        c.addProperty("Tel", r.str("tel"));
        c.addProperty("Phone", r.str("Phone"));
        c.addProperty("WarehouseId", store == null ? 0 : store.get("Id").getAsInt());
        c.addProperty("ProvinceId", r.num("province", 0));
        c.addProperty("CityId", r.num("city", 0));
        c.addProperty("DistrictId", r.num("borough", 0));
        c.addProperty("Address", r.str("address"));
        c.addProperty("IsShare", r.num("IsShare", 0) == 1 ? 1 : 0);
        if (r.num("remindday", -1) >= 0) {
            c.addProperty("RemindDay", r.num("remindday", 0));
        }
        return null;
    }

    /** A row of the customer list (CustomerListBean.DataBean.RowsBean). */
    private static JsonObject row(State st, JsonObject account, JsonObject c) {
        JsonObject o = new JsonObject();
        for (String key : new String[]{"Id", "UserName", "CompanyName", "LinkMen", "Phone", "Tel", "Address",
                "UserLevelName", "IsRemind", "RemindDay", "IsShare", "DBState"}) {
            o.add(key, c.get(key));
        }
        String last = lastBuy(st, account, c);
        o.addProperty("UserLastBuyDateText", last.isEmpty() ? "暂无" : State.day(last));
        o.addProperty("IsDaiXiaDan", canOrderFor(account, c) ? 1 : 0);
        return o;
    }

    /** The customer's orders with the account's company, cancelled ones (state 8) left out. */
    private static List<JsonObject> orders(State st, JsonObject account, JsonObject c) {
        return st.where("orders", o -> OrderApi.mine(account, o) && OrderApi.state(o) != 8
                && State.str(o, "UserCG_Id").equals(State.str(c, "Id")));
    }

    /** The time of the customer's last order, or "". */
    private static String lastBuy(State st, JsonObject account, JsonObject c) {
        String last = "";
        for (JsonObject o : orders(st, account, c)) {
            if (State.str(o, "CreateTime").compareTo(last) > 0) {
                last = State.str(o, "CreateTime");
            }
        }
        return last;
    }

    /** Orders on a customer's behalf: an active, approved customer and an account with that menu. */
    private static boolean canOrderFor(JsonObject account, JsonObject c) {
        if (state(c) != 1 || account == null || !account.has("Models")) {
            return false;
        }
        for (JsonElement m : account.getAsJsonArray("Models")) {
            if (State.str(m.getAsJsonObject(), "Value").equals("DaiXiaDan")) {
                return true;
            }
        }
        return false;
    }

    /** The detail of a customer (CustomerInfoBean.DataBean.InfoBean). */
    private static JsonObject info(State st, JsonObject account, JsonObject c) {
        JsonObject o = new JsonObject();
        int province = (int) State.num(c, "ProvinceId");
        int city = (int) State.num(c, "CityId");
        int borough = (int) State.num(c, "DistrictId");
        JsonObject store = st.find("warehouses", "Id", State.str(c, "WarehouseId"));
        o.add("Id", c.get("Id"));
        o.addProperty("UserName", State.str(c, "UserName"));
        o.addProperty("CompanyName", State.str(c, "CompanyName"));
        o.addProperty("Company_Name", State.str(c, "CompanyName"));
        o.addProperty("Company_Id", (int) State.num(account, "CompanyId"));
        o.addProperty("UserLevel", (int) State.num(c, "LevelId"));
        o.addProperty("UserLevelName", State.str(c, "UserLevelName"));
        o.addProperty("CompanyLegalPerson", State.str(c, "CompanyLegalPerson"));
        o.addProperty("CompanyAccount", State.str(c, "CompanyAccount"));
        o.addProperty("UserNum", State.str(c, "UserNum"));
        o.addProperty("LinkMen", State.str(c, "LinkMen"));
        o.addProperty("Phone", State.str(c, "Phone"));
        o.addProperty("Tel", State.str(c, "Tel"));
        o.addProperty("Province", province);
        o.addProperty("ProvinceName", st.areaName(String.valueOf(province)));
        o.addProperty("City", city);
        o.addProperty("CityName", st.areaName(String.valueOf(city)));
        o.addProperty("Borough", borough);
        o.addProperty("BoroughName", st.areaName(String.valueOf(borough)));
        o.addProperty("Address", State.str(c, "Address"));
        o.addProperty("ShopState", state(c));
        o.addProperty("DBState", (int) State.num(c, "DBState"));
        o.addProperty("CreateTime", State.str(c, "CreateTime").replace(' ', 'T'));
        o.addProperty("ActivationTime", State.str(c, "ActivationTime"));
        o.addProperty("FirstlandingTime", State.str(c, "FirstlandingTime"));
        o.addProperty("LastBuyDate", lastBuy(st, account, c));
        o.addProperty("IsRemind", (int) State.num(c, "IsRemind"));
        o.addProperty("RemindDay", (int) State.num(c, "RemindDay"));
        o.addProperty("IsShare", (int) State.num(c, "IsShare"));
        o.addProperty("SupplierId", (int) State.num(c, "SupplierId"));
        o.addProperty("Supplier", State.str(c, "SupplierName"));
        o.addProperty("WarehouseId", store == null ? 0 : store.get("Id").getAsInt());
        o.addProperty("WarehouseName", store == null ? "" : State.str(store, "Name"));
        double price = 0;
        double count = 0;
        for (JsonObject order : orders(st, account, c)) {
            price += State.num(order, "ProductTotalPrice");
            count += State.num(order, "ProductCount");
        }
        o.addProperty("TotalProductPrice", State.round(price));
        o.addProperty("TotalShowCount", count);
        return o;
    }

    /** A distributor row: its own record, the member's name and phone, and its downline counts. */
    private static JsonObject distributor(State st, JsonObject d) {
        JsonObject o = d.deepCopy();
        JsonObject m = st.find("shopMembers", "Id", State.str(d, "Member_Id"));
        int member = (int) State.num(d, "Member_Id");
        JsonObject inviter = st.find("shopMembers", "Id", State.str(d, "UpperLevelOne_MemberId"));
        for (String key : new String[]{"NickName", "Mobile", "HeadPhoto", "UserName"}) {
            o.addProperty(key, m == null ? "" : State.str(m, key));
        }
        o.addProperty("ShowHeadPhoto", State.str(o, "HeadPhoto"));
        o.addProperty("InviterMemberName", inviter == null ? "" : State.str(inviter, "NickName"));
        o.addProperty("LevelOneCount", st.where("fxMembers", x -> State.num(x, "UpperLevelOne_MemberId") == member).size());
        o.addProperty("LevelTwoCount", st.where("fxMembers", x -> State.num(x, "UpperLevelTwo_MemberId") == member).size());
        return o;
    }
}
