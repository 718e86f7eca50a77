/*
 * Drives the "my account" screens for the shop and dealer users against the stub server, checking
 * both the screens and the server.state tables. The helpers at the end hold the shared paths:
 * centre opens tab 4 and taps a menu entry by its text, and changePassword fills the password
 * form. addresses sets DaiXiaDanActivity.uid and reaches address management through
 * SelectAddressActivity. confirm, rows, row and pick work on dialogs and lists. GraphicsMode
 * NATIVE makes Robolectric draw real pixels, which the QR test needs in order to decode the invite
 * bitmap.
 */
package net.miriria.wholesalermanager.activity.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import net.miriria.pulltorefresh.PullToRefreshListView;
import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.ScreenTest;
import net.miriria.wholesalermanager.activity.DaiXiaDanActivity;
import net.miriria.wholesalermanager.activity.LoginActivity;
import net.miriria.wholesalermanager.activity.MainActivity;
import net.miriria.wholesalermanager.activity.ShopMainActivity;
import net.miriria.wholesalermanager.activity.order.SelectAddressActivity;
import net.miriria.wholesalermanager.fragment.MyCenterFragment;
import net.miriria.wholesalermanager.stubserver.State;
import net.miriria.wholesalermanager.util.RetrofitUtil;
import net.miriria.wholesalermanager.util.ShaPreUtil;

import okhttp3.OkHttpClient;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** The screens of "my account": profile, password, messages, invite code, addresses, invoice info. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AccountMemberTest extends ScreenTest {

    @Test
    public void shopUserSeesTheProfileAndLogsOut() {
        ShopMainActivity shop = login("shop", ShopMainActivity.class);
        centre(shop, "个人资料");
        PersonInfoActivity info = next(shop, PersonInfoActivity.class);
        String shown = texts(info);
        // The profile must show the shop user's login name, name, phone and mail together.
        assertTrue(shown, shown.contains("shop") && shown.contains("李商城") && shown.contains("13800000002")
                && shown.contains("li@miriria.example"));

        click(info, R.id.logout_btn_id);
        assertNotNull(next(info, LoginActivity.class));
        // Logging out opens the login screen and finishes both the profile and the shop home.
        assertTrue(info.isFinishing() && shop.isFinishing());
        // The saved token is cleared to an empty string; addresses() treats an empty token as
        // logged out.
        assertEquals("", ShaPreUtil.newInstance(info).getString("Token"));
    }

    @Test
    public void passwordChangeThenTheNewPasswordLogsIn() {
        ModifyPassActivity modify = changePassword("123456");
        // A successful change sends the user back to the login screen instead of keeping the
        // session.
        LoginActivity login = next(modify, LoginActivity.class);
        assertEquals("修改成功", toast());
        // The new password is on the server, and the login that follows proves it works.
        assertEquals("abc789", State.str(account("dealer"), "Password"));

        type(login, R.id.user_et_id, "dealer");
        type(login, R.id.pass_et_id, "abc789");
        click(login, R.id.login_tv_id);
        assertNotNull(next(login, MainActivity.class));
    }

    @Test
    public void aWrongOldPasswordIsRefused() {
        ModifyPassActivity modify = changePassword("654321");
        waitUntil("the refusal", () -> dialogText().contains("原密码错误"));
        // With a wrong old password the form stays open and the stored password stays 123456.
        assertFalse(modify.isFinishing());
        assertEquals("123456", State.str(account("dealer"), "Password"));
    }

    @Test
    public void messagesOfBothTypesAndTheDetail() {
        MainActivity main = login("dealer", MainActivity.class);
        // The message icon on the home screen opens the same list that the centre entry opens.
        click(main, R.id.messageid);
        assertNotNull(next(main, MessageListActivity.class));

        centre(main, "消息通知");
        MessageListActivity list = next(main, MessageListActivity.class);
        waitUntil("the station messages", () -> texts(list).contains("请尽快安排上周订单的发货。"));
        String station = texts(list);
        // The station tab shows station messages only; the system notice appears on the other tab.
        assertTrue(station, station.contains("收到货了，包装完好。") && !station.contains("系统将于本周日凌晨维护两小时。"));
        // Messages are listed by sender in the order the server returns them: 杭州好邻居超市 before
        // 宁波便民小卖部.
        assertTrue(station.indexOf("杭州好邻居超市") < station.indexOf("宁波便民小卖部"));
        // Opening the station tab marks message 1 as read (State 1), while system message 3 stays
        // 0 until its own tab is opened.
        assertEquals(1, State.num(server.state.find("messages", "Id", 1), "State"), 0);
        assertEquals(0, State.num(server.state.find("messages", "Id", 3), "State"), 0);

        click(list, R.id.system_ll_id);
        waitUntil("the system message", () -> texts(list).contains("系统将于本周日凌晨维护两小时。"));
        assertFalse(texts(list).contains("收到货了"));
        assertEquals(1, State.num(server.state.find("messages", "Id", 3), "State"), 0);

        RecyclerView rows = find(list.findViewById(R.id.swipe_refresh_recycler_view_id), RecyclerView.class);
        // Position 0 of the system tab is the maintenance notice that the detail is expected to
        // show.
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.container_ll_id).performClick();
        MsgInfoActivity detail = next(list, MsgInfoActivity.class);
        String shown = texts(detail);
        // The detail shows the sender type and a "系统公告：" header with the send time, two days back
        // at 10:00:00.
        assertTrue(shown, shown.contains("系统") && shown.contains("系统公告：" + State.daysAgo(2) + " 10:00:00")
                && shown.contains("系统将于本周日凌晨维护两小时。"));
    }

    @Test
    public void theInviteCodeCarriesTheShareLinkToTheRegisterPage() throws Exception {
        MainActivity main = login("dealer", MainActivity.class);
        MyCenterFragment centre = centre(main, null);
        // The invite entry is a view of its own in the centre, tapped directly rather than through
        // the menu list.
        centre.getView().findViewById(R.id.yqdhs).performClick();
        PersonYqActivity invite = next(main, PersonYqActivity.class);
        assertTrue(texts(invite).contains("米里亚批发商行"));
        ImageView image = invite.findViewById(R.id.image);
        waitUntil("the QR code", () -> image.getDrawable() instanceof BitmapDrawable);

        Bitmap qr = ((BitmapDrawable) image.getDrawable()).getBitmap();
        // The bitmap's ARGB pixels are copied out, turned into luminance and binarized, and then
        // ZXing's QRCodeReader decodes the link.
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        String link = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText();
        // The code holds the stub server's register page with the dealer's id as ShareUserId.
        assertEquals(server.url() + "/shop/MRegister?ShareUserId=1", link);
        String page = page(link);
        // The page the link opens must name the inviter, so the share id resolves to the dealer's
        // shop and contact.
        assertTrue(page, page.contains("<title>注册</title>") && page.contains("邀请人：米里亚批发商行 王订货"));
    }

    @Test
    public void theManagedListSetsTheDefaultAddress() {
        AddressManagementActivity manage = addresses();
        ListView list = rows(manage);
        String shown = texts(manage);
        // The default address, 古墩路1号, is listed before the other one.
        assertTrue(shown, shown.indexOf("浙江省杭州市西湖区古墩路1号") < shown.indexOf("浙江省杭州市滨江区江南大道88号仓库"));
        assertTrue(row(list, 0).<CheckBox>findViewById(R.id.check_box_id).isChecked());

        row(list, 1).findViewById(R.id.check_box_id).performClick();
        // Ticking row 1 makes address 2 the default on the server; the old default, address 1, is
        // changed to IsDefault 2, which is how the server marks an address that is not the
        // default.
        waitUntil("the new default", () -> server.state.find("addresses", "Id", 2).get("IsDefault").getAsInt() == 1);
        waitUntil("the checked box", () -> row(list, 1).<CheckBox>findViewById(R.id.check_box_id).isChecked());
        assertFalse(row(list, 0).<CheckBox>findViewById(R.id.check_box_id).isChecked());
        assertEquals(2, server.state.find("addresses", "Id", 1).get("IsDefault").getAsInt());
        assertEquals(1, server.state.find("addresses", "Id", 2).get("Stat").getAsInt());
    }

    @Test
    public void deletingTheDefaultAddressLeavesTheCustomerWithoutOne() {
        AddressManagementActivity manage = addresses();
        ListView list = rows(manage);
        row(list, 0).findViewById(R.id.del_id).performClick();
        // The delete tap only queues the confirm dialog; idling the main looper shows it.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialogText().contains("是否要删除?"));
        confirm();
        waitUntil("the row to go", () -> list.getAdapter().getCount() == 1);
        assertFalse(texts(manage).contains("古墩路1号"));
        assertNull(server.state.find("addresses", "Id", 1));
        // Customer 1 has one address left, and it is not made the default. Address 3 keeps
        // IsDefault 1 because it is not one of customer 1's addresses.
        List<JsonObject> left = server.state.where("addresses", a -> a.get("UserCaiGou_Id").getAsInt() == 1);
        assertEquals(1, left.size());
        assertEquals(2, left.get(0).get("IsDefault").getAsInt());
        assertFalse(row(list, 0).<CheckBox>findViewById(R.id.check_box_id).isChecked());
        assertEquals(1, server.state.find("addresses", "Id", 3).get("IsDefault").getAsInt());
    }

    @Test
    public void anAddressIsAddedAsDefaultThenEdited() {
        AddressManagementActivity manage = addresses();
        click(manage, R.id.add_btn_id);
        AddAddressActivity add = next(manage, AddAddressActivity.class);
        type(add, R.id.name_id, "陈店长");
        type(add, R.id.mobile_id, "13700000009");
        click(add, R.id.select_address_id);
        // The area picker opened by the tap, kept so its three lists can be searched.
        Dialog picker = ShadowDialog.getLatestDialog();
        // The picker takes the server's areas when they come; picking before that would be undone.
        OkHttpClient client = (OkHttpClient) RetrofitUtil.newInstance().getRetrofit().callFactory();
        waitUntil("the areas", () -> client.dispatcher().runningCallsCount() == 0);
        // After the HTTP calls end, their responses are still queued on the main looper; idling
        // delivers them before picking starts.
        shadowOf(Looper.getMainLooper()).idle();
        pick(picker, R.id.province_list_id, "上海市");
        pick(picker, R.id.city_list_id, "上海市");
        pick(picker, R.id.area_list_id, "浦东新区");
        // The chosen areas are joined with no separator, so the city repeats as 上海市上海市.
        assertEquals("上海市上海市浦东新区", add.<TextView>findViewById(R.id.select_address_id).getText().toString());
        type(add, R.id.address_id, "世纪大道1号");
        click(add, R.id.set_default_id);
        click(add, R.id.save_btn_id);
        waitUntil("the saved tip", () -> dialogText().contains("添加成功"));
        confirm();
        assertTrue(add.isFinishing());
        // The form returns RESULT_OK to the management screen that started it.
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());

        JsonObject created = server.state.find("addresses", "Address", "世纪大道1号");
        // The district is stored as its area id in Borough, and the new address becomes the
        // default while address 1 drops to 2.
        assertEquals(310115, created.get("Borough").getAsInt());
        assertEquals(1, created.get("IsDefault").getAsInt());
        assertEquals(2, server.state.find("addresses", "Id", 1).get("IsDefault").getAsInt());

        AddressManagementActivity again = addresses();
        assertTrue(texts(again).contains("上海市上海市浦东新区世纪大道1号"));
        // The edit opens on the first row, which is expected to be the new default address.
        row(rows(again), 0).findViewById(R.id.edit_id).performClick();
        AddAddressActivity edit = next(again, AddAddressActivity.class);
        waitUntil("the loaded address", () -> texts(edit).contains("世纪大道1号"));
        // The edit form reloads the address with the default box still ticked.
        assertTrue(edit.<CheckBox>findViewById(R.id.set_default_id).isChecked());
        type(edit, R.id.address_id, "世纪大道2号");
        click(edit, R.id.save_btn_id);
        waitUntil("the saved tip", () -> dialogText().contains("修改成功"));
        assertEquals("世纪大道2号", State.str(server.state.find("addresses", "Id", created.get("Id").getAsInt()), "Address"));
        // Editing changes the address in place: customer 1 still has three addresses.
        assertEquals(3, server.state.where("addresses", a -> a.get("UserCaiGou_Id").getAsInt() == 1).size());
    }

    @Test
    public void invoiceInformationIsEditedThenDeleted() {
        login("dealer", MainActivity.class);
        // Nothing in the app starts this screen (see the report); it is opened as its caller would.
        InvoiceAptitudeActivity view = launch(InvoiceAptitudeActivity.class);
        waitUntil("the invoice information", () -> texts(view).contains("91330106MA2B000001"));
        click(view, R.id.update_btn_id);
        InvoiceAptitudeUpdateActivity update = next(view, InvoiceAptitudeUpdateActivity.class);
        waitUntil("the form", () -> texts(update).contains("工商银行杭州文三路支行"));
        type(update, R.id.company_bank_id, "农业银行杭州分行");
        click(update, R.id.confirm_btn_id);
        // Saving is refused until the agreement box is ticked.
        assertEquals("同意协议才有修改", toast());
        click(update, R.id.agreement_tv_id);
        assertTrue(dialogText().contains("申请开具增值税专用发票确认书"));
        click(update, R.id.check_cb_id);
        click(update, R.id.confirm_btn_id);
        waitUntil("the saved tip", () -> dialogText().contains("保存成功"));
        confirm();
        assertTrue(update.isFinishing());
        // The change lands on invoice row 0, and deleting it later leaves row 1.
        assertEquals("农业银行杭州分行", State.str(server.state.find("invoices", "Id", 0), "FaPiaoEntity2DWBank"));

        InvoiceAptitudeActivity again = launch(InvoiceAptitudeActivity.class);
        waitUntil("the changed bank", () -> texts(again).contains("农业银行杭州分行"));
        click(again, R.id.del_btn_id);
        confirm();
        waitUntil("the deleted tip", () -> dialogText().contains("删除成功"));
        assertNull(server.state.find("invoices", "Id", 0));
        assertNotNull(server.state.find("invoices", "Id", 1));
    }

    // ----- helpers (also used by the other Account*Test classes) -----

    /** Logs the dealer in and sends the password form: that old password, abc789 as the new one. */
    private static ModifyPassActivity changePassword(String old) {
        // Every password test starts from a fresh dealer login and sends abc789 twice as the new
        // password.
        MainActivity main = login("dealer", MainActivity.class);
        centre(main, "修改密码");
        ModifyPassActivity modify = next(main, ModifyPassActivity.class);
        type(modify, R.id.origin_pass_et_id, old);
        type(modify, R.id.new_pass_et_id, "abc789");
        type(modify, R.id.confirm_pass_et_id, "abc789");
        click(modify, R.id.confirm_tv_id);
        return modify;
    }

    /** Opens the personal centre tab, waits for its header and taps that menu entry (null: none). */
    public static MyCenterFragment centre(FragmentActivity home, String entry) {
        // Tab 4 is the personal centre.
        openTab(home, 4);
        MyCenterFragment centre = null;
        // The fragment is found by its type among those the activity holds.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyCenterFragment) {
                centre = (MyCenterFragment) f;
            }
        }
        View view = centre.getView();
        // Menu taps wait for the shop name in the header, which means the centre's data has
        // loaded.
        waitUntil("the personal centre", () -> texts(view).contains("米里亚批发商行"));
        if (entry != null) {
            RecyclerView menu = view.findViewById(R.id.rlist);
            // Every menu cell whose text contains the entry is tapped, not only the first one.
            for (int i = 0; i < menu.getAdapter().getItemCount(); i++) {
                View cell = menu.findViewHolderForAdapterPosition(i).itemView;
                if (texts(cell).contains(entry)) {
                    cell.findViewById(R.id.container_ll_id).performClick();
                }
            }
            // Lets the screen started by the tap be queued before next() looks for it.
            shadowOf(Looper.getMainLooper()).idle();
        }
        return centre;
    }

    /** Taps the positive button of the dialog shown last. */
    public static void confirm() {
        // android.R.id.button1 is the positive button of an AlertDialog.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The address management of customer 1, reached as the ordering screen reaches it. */
    private AddressManagementActivity addresses() {
        // Logs in only when no token is saved, so a second call in the same test keeps the running
        // session.
        if (ShaPreUtil.newInstance(RuntimeEnvironment.getApplication()).getString("Token").isEmpty()) {
            login("dealer", MainActivity.class);
        }
        // The ordering screen (DaiXiaDanActivity) holds the chosen customer and opens the picker.
        DaiXiaDanActivity.uid = 1;
        SelectAddressActivity select = launch(SelectAddressActivity.class);
        click(select, R.id.management_id);
        AddressManagementActivity manage = next(select, AddressManagementActivity.class);
        // 陈店长 appears in customer 1's seeded addresses, so the screen has loaded once it shows.
        waitUntil("the addresses", () -> texts(manage).contains("陈店长"));
        return manage;
    }

    private static ListView rows(AddressManagementActivity manage) {
        // The addresses sit in the ListView wrapped by the pull-to-refresh view.
        return ((PullToRefreshListView) manage.findViewById(R.id.list_view_id)).getRefreshableView();
    }

    private static View row(ListView list, int position) {
        // Builds a fresh row view from the adapter with no recycled view, so it reflects the
        // adapter's current data whether or not the row is on screen.
        return list.getAdapter().getView(position, null, list);
    }

    private static void pick(Dialog picker, int listId, String name) {
        ListView list = picker.findViewById(listId);
        // Retries until the adapter has a row with that name, since the lists fill only after the
        // previous level is picked or the areas arrive.
        waitUntil(name, () -> {
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                if (texts(list.getAdapter().getView(i, null, list)).contains(name)) {
                    // Clicks by position with a null view; the click handlers used here take what
                    // they need from the position and id.
                    list.performItemClick(null, i, i);
                    return true;
                }
            }
            return false;
        });
        // Lets the click's result, such as filling the next list or closing the dialog, run before
        // the next pick.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private JsonObject account(String user) {
        // Reads the account's stored row to check what the password screens saved.
        return server.state.find("accounts", "UserName", user);
    }
}
