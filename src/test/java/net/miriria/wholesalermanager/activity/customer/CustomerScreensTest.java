/*
 * Drives the dealer's customer screens against the stub server. It covers adding a customer with a
 * level, warehouse and area; the add form's checks and the server's refusal; editing from the
 * detail screen; and the detail's salesperson, reminder, dial and last-purchase actions.
 * customers() logs in, opens tab 3 and sets the shared main and list fields, which addScreen and
 * the tests then use. Each test checks what was saved by reading the server's state tables, not
 * only the screens.
 */
package net.miriria.wholesalermanager.activity.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.activity.MainActivity;
import net.miriria.wholesalermanager.stubserver.State;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

/** Adding, editing and viewing a customer of the dealer. */
public class CustomerScreensTest extends CustomerScreenTest {

    /**
     * Set by customers(); tests tap list rows through it and reopen tabs on it.
     */
    private MainActivity main;
    private RecyclerView list;

    /**
     * Every test that needs the list calls this first, because list and main stay null until it
     * runs.
     */
    private void customers() {
        main = login("dealer", MainActivity.class);
        openTab(main, 3);
        list = find(main.findViewById(R.id.swipe_refresh_recycler_view_id), RecyclerView.class);
        // Five is the number of seeded customers; the add tests also count five rows in the
        // customers table before saving.
        waitUntil("the customers", () -> column(list, R.id.company_name_tv_id).size() == 5);
    }

    /** Opens a list picker of the form once its data is there and picks the row. */
    private static void choose(android.app.Activity form, int field, String row) {
        // A picker opened before its data arrives has an empty adapter, so openWhenLoaded keeps
        // tapping the field until the list shows at least one row.
        Dialog d = openWhenLoaded(() -> form.findViewById(field).performClick(), R.id.list_view_id,
                x -> ((ListView) x.findViewById(R.id.list_view_id)).getAdapter().getCount() > 0);
        chooseItem(d.findViewById(R.id.list_view_id), row);
    }

    private CustomerAddActivity addScreen() {
        customers();
        click(main, R.id.add_iv_id);
        return next(main, CustomerAddActivity.class);
    }

    @Test
    public void addACustomerWithLevelStoreAndAreaAndItIsListed() {
        // An area the server has and the bundled list has not: the picker shows the server's.
        server.state.table("areas").add(JsonParser.parseString("{\"Id\": 460000, \"Name\": \"海南省\", \"AreaData\": "
                + "[{\"Id\": 460100, \"Name\": \"海口市\", \"AreaData\": [{\"Id\": 460106, \"Name\": \"龙华区\"}]}]}"));
        // The area row was added to the server's table first, so the picker can only show 海南省 if
        // it reads the server's areas.
        CustomerAddActivity add = addScreen();
        type(add, R.id.user_et_id, "hk_shop01");
        type(add, R.id.pass_et_id, "888888");
        type(add, R.id.company_et_id, "海口滨海超市");
        type(add, R.id.link_et_id, "林店长");
        type(add, R.id.tel_et_id1, "13700000009");
        choose(add, R.id.level_tv_id, "金牌客户");
        choose(add, R.id.store_tv_id, "城西分仓");
        click(add, R.id.area_tv_id);
        Dialog area = dialogWith(R.id.address_picker_id);
        ListView provinces = area.findViewById(R.id.province_list_id);
        // Four provinces is the count the server has once 海南省 is added.
        waitUntil("the server's areas", () -> provinces.getAdapter().getCount() == 4);
        chooseItem(provinces, "海南省");
        chooseItem(area.findViewById(R.id.city_list_id), "海口市");
        chooseItem(area.findViewById(R.id.area_list_id), "龙华区");
        // Picking the district closes the area dialog by itself, with no confirm button.
        assertFalse(area.isShowing());
        type(add, R.id.address_et_id, "滨海大道1号");
        type(add, R.id.purchase_recycler_et_id, "30");
        assertEquals("金牌客户", text(add, R.id.level_tv_id));
        assertEquals("城西分仓", text(add, R.id.store_tv_id));
        // The area field joins province, city and district names with no separator.
        assertEquals("海南省海口市龙华区", text(add, R.id.area_tv_id));

        click(add, R.id.save_tv_id);
        waitUntil("saved", () -> toast().equals("添加成功"));
        // A successful save closes the form.
        assertTrue(add.isFinishing());
        JsonObject c = server.state.find("customers", "UserName", "hk_shop01");
        assertEquals("海口滨海超市", State.str(c, "CompanyName"));
        assertEquals("888888", State.str(c, "Password"));
        // The stored customer holds ids, not the names picked: 金牌客户 is saved as LevelId "3", 城西分仓
        // as WarehouseId "2", and 龙华区 as DistrictId 460106.
        assertEquals("3", State.str(c, "LevelId"));
        assertEquals("2", State.str(c, "WarehouseId"));
        assertEquals("460106", State.str(c, "DistrictId"));
        // The form never touched IsShare, yet the saved row must have it as "1".
        assertEquals("1", State.str(c, "IsShare"));
        assertEquals("30", State.str(c, "RemindDay"));

        // Leaving tab 3 and opening it again makes the list reload, so the new company shows
        // without a manual refresh.
        openTab(main, 0);
        openTab(main, 3);
        waitUntil("the new customer", () -> column(list, R.id.company_name_tv_id).contains("海口滨海超市"));
    }

    @Test
    public void addChecksTheFormBeforeSendingAndShowsTheServersRefusal() {
        CustomerAddActivity add = addScreen();
        // Each save is refused by a toast before anything is sent: first the empty form, then a
        // user name too short for 6-16 characters, then the company, then the level. The table
        // still holds five customers afterwards.
        click(add, R.id.save_tv_id);
        assertEquals("请检查必填信息", toast());
        type(add, R.id.user_et_id, "hz");
        click(add, R.id.save_tv_id);
        assertEquals("用户名应为6-16位字母数字下划线组合", toast());
        type(add, R.id.user_et_id, "hz_market");
        click(add, R.id.save_tv_id);
        assertEquals("请输入公司名称", toast());
        type(add, R.id.company_et_id, "杭州另一家超市");
        click(add, R.id.save_tv_id);
        assertEquals("请选择经销商等级", toast());
        assertEquals(5, server.state.table("customers").size());

        choose(add, R.id.level_tv_id, "普通客户");
        // Once the form is complete it is sent; hz_market already exists, so the server refuses it
        // in a dialog and the form stays open.
        click(add, R.id.save_tv_id);
        waitUntil("the refusal", () -> dialogText().contains("用户名已存在"));
        assertFalse(add.isFinishing());
        assertEquals(5, server.state.table("customers").size());
    }

    @Test
    public void editACustomerFromItsDetail() {
        customers();
        tapText(list, "宁波便民小卖部");
        // The controller is kept so the detail can be paused and resumed after the edit.
        ActivityController<CustomerInfoActivity> screen = nextController(main, CustomerInfoActivity.class);
        CustomerInfoActivity info = screen.get();
        waitUntil("the detail", () -> text(info, R.id.user_tv_id).equals("宁波便民小卖部"));
        click(info, R.id.edit_tv_id);
        CustomerEditActivity edit = next(info, CustomerEditActivity.class);
        waitUntil("the form", () -> text(edit, R.id.company_et_id).equals("宁波便民小卖部"));
        assertEquals("nb_store", text(edit, R.id.user_tv_id));
        assertEquals("银牌客户", text(edit, R.id.level_tv_id));
        assertEquals("城西分仓", text(edit, R.id.store_tv_id));
        // The edit form is filled from the saved customer: its level, warehouse and area names,
        // and a reminder interval of 3.
        assertEquals("浙江省宁波市海曙区", text(edit, R.id.area_tv_id));
        assertEquals("3", text(edit, R.id.purchase_recycler_et_id));

        type(edit, R.id.company_et_id, "");
        click(edit, R.id.save_tv_id);
        // The empty company name is refused in a dialog, not a toast, and customer 2's stored name
        // is left unchanged.
        waitUntil("the refusal", () -> dialogText().contains("请输入公司名称"));
        assertEquals("宁波便民小卖部", State.str(customer(2), "CompanyName"));

        type(edit, R.id.company_et_id, "宁波便民超市");
        choose(edit, R.id.level_tv_id, "金牌客户");
        type(edit, R.id.purchase_recycler_et_id, "15");
        click(edit, R.id.save_tv_id);
        waitUntil("saved", () -> toast().equals("修改成功"));
        assertTrue(edit.isFinishing());
        JsonObject c = customer(2);
        assertEquals("宁波便民超市", State.str(c, "CompanyName"));
        assertEquals("金牌客户", State.str(c, "UserLevelName"));
        assertEquals("15", State.str(c, "RemindDay"));
        // Fields the form did not change are kept on the server: the password and the district.
        assertEquals("123456", State.str(c, "Password"));
        assertEquals("330203", State.str(c, "DistrictId"));

        // Pausing and resuming the detail makes it reload the customer, which is how it comes to
        // show the edited name, level and interval.
        screen.pause().resume();
        waitUntil("the detail again", () -> text(info, R.id.user_tv_id).equals("宁波便民超市"));
        assertEquals("金牌客户", text(info, R.id.customer_level_tv_id));
        assertEquals("15天", text(info, R.id.remindday));
    }

    @Test
    public void detailShowsTheCustomerAndChangesSalespersonAndReminder() {
        customers();
        tapText(list, "杭州好邻居超市");
        CustomerInfoActivity info = next(main, CustomerInfoActivity.class);
        waitUntil("the detail", () -> text(info, R.id.user_tv_id).equals("杭州好邻居超市"));
        assertEquals("hz_market", text(info, R.id.company_tv_id));
        assertEquals("已审核", text(info, R.id.shopstate));
        assertEquals("7天", text(info, R.id.remindday));
        assertEquals("总仓", text(info, R.id.cangku));
        assertEquals("浙江省杭州市西湖区", text(info, R.id.area_tv_id));
        // The last-purchase date is today's, the date the state computes for the seeded orders.
        assertEquals(State.today(), text(info, R.id.lastbuy));
        // Its orders but the cancelled one (PF2100000001, PF2100000004).
        assertEquals("250.00", text(info, R.id.allprice));
        assertEquals("40.00", text(info, R.id.allcount));

        // The salesperson list opens with the customer's own salesperson marked.
        Dialog people = openWhenLoaded(() -> info.findViewById(R.id.ywyname).performClick(), R.id.ywylistview,
                d -> withText(root(d), "赵业务") != null);
        // In the salesperson list, the customer's own salesperson is drawn in #315ae1 and every
        // other one in #333333.
        assertEquals(Color.parseColor("#315ae1"), withText(root(people), "赵业务").getCurrentTextColor());
        assertEquals(Color.parseColor("#333333"), withText(root(people), "钱业务").getCurrentTextColor());
        tapText(root(people), "钱业务");
        waitUntil("the new salesperson", () -> text(info, R.id.ywyname).equals("钱业务"));
        // Tapping another salesperson saves that person's id, 2, as the customer's SupplierId.
        assertEquals("2", State.str(customer(1), "SupplierId"));

        // Turning the reminder off keeps its interval.
        click(info, R.id.remindday);
        Dialog remind = dialogWith(R.id.day_wv_id);
        // Switching the reminder off stores IsRemind "0" but leaves RemindDay at 7, so the detail
        // still shows 7天.
        flip(remind.findViewById(R.id.txswitch));
        tapText(root(remind), "确定");
        waitUntil("the reminder off", () -> State.str(customer(1), "IsRemind").equals("0"));
        assertEquals("7", State.str(customer(1), "RemindDay"));
        waitUntil("the interval", () -> !remind.isShowing() && text(info, R.id.remindday).equals("7天"));

        click(info, R.id.tel_tv_id1);
        // Robolectric grants no permission by itself, so the grant for the call is fed directly
        // with request code 3; only then does the dial intent start.
        info.onRequestPermissionsResult(3, new String[]{Manifest.permission.CALL_PHONE}, new int[]{PackageManager.PERMISSION_GRANTED});
        // The intent is ACTION_DIAL with the customer's number, which opens the dialer rather than
        // placing the call.
        Intent dial = shadowOf(info).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13700000001", dial.getDataString());

        click(info, R.id.lastbuy);
        Intent orders = shadowOf(info).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), orders.getComponent().getClassName());
        // The last-purchase tap reopens MainActivity at tab position 1 and passes the customer's
        // user name as "data".
        assertEquals(1, orders.getIntExtra("Position", 0));
        assertEquals("hz_market", orders.getStringExtra("data"));
    }
}
