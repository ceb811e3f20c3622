/*
 * Drives the repair screens under Robolectric and checks both what each screen shows and what the
 * base class's server holds afterwards. Each test starts an activity, clicks and types into its
 * views, then reads server state back through call(), which contacts() and record() reduce to
 * short strings such as "张伟=1 李娜=0". RecyclerView rows are reached only through rows() and row(),
 * which first force a layout pass so holders exist. The assertions expect each test to begin with
 * contacts 张伟, checked, and 李娜, record 1 in status 1, and three brands.
 */
package com.ralrolor.frokhn.ui.home.repairnew;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ralrolor.frokhn.AppTest;
import com.ralrolor.frokhn.R;
import com.ralrolor.frokhn.ui.home.repairnew.bean.DetailBackBean;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class RepairTest extends AppTest {

    /** Job 7: the contacts are listed; a tick makes one the checked contact, a confirmed long press deletes one. */
    @Test
    public void contactsSelectAndDelete() {
        Activity a = start(AddPeopleActivity.class);
        // The list fills from the server's answer, so the count is awaited rather than read once.
        await(() -> rows(a, R.id.recyclerView_info) == 2);
        assertEquals("张伟", text(row(a, R.id.recyclerView_info, 0), R.id.tv_people_name));
        // Ticking the second box must clear the first, as only one contact is checked at a time;
        // the server then holds 张伟=0 李娜=1.
        row(a, R.id.recyclerView_info, 1).findViewById(R.id.cb_people_select).performClick();
        await(() -> !((CheckBox) row(a, R.id.recyclerView_info, 0).findViewById(R.id.cb_people_select)).isChecked());
        assertEquals("张伟=0 李娜=1", contacts());

        // Popups from the XPopup stub are plain Dialogs, which ShadowDialog records, so the
        // confirm popup's window can be searched for its text.
        row(a, R.id.recyclerView_info, 0).performLongClick();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertNotNull(find(dialog, "是否要删除当前用户信息？"));
        find(dialog, "确定").performClick();
        awaitToast("删除成功");
        assertEquals("李娜=1", contacts());
        awaitStarted(a, RepairOneActivity.class);
        assertTrue(a.isFinishing());
    }

    /** Job 7 routes: one contact stays listed with code 1, none opens the add form; 添加 and back. */
    @Test
    public void contactsRouteByCountAndButtons() {
        // Deleting contact 2 straight on the server leaves one contact, so with code 1 the list
        // must stay open showing it.
        call("/equipment/deleteEquRepairUser?id=2");
        Activity a = start(AddPeopleActivity.class, new Intent().putExtra("code", 1));
        await(() -> rows(a, R.id.recyclerView_info) == 1);
        assertEquals("张伟", text(row(a, R.id.recyclerView_info, 0), R.id.tv_people_name));
        assertFalse(a.isFinishing());
        a.findViewById(R.id.btn_add).performClick();
        assertEquals(0, awaitStarted(a, EqOverActivity.class).getIntExtra("code", 0));
        idle();
        a.findViewById(R.id.tab_iv_left).performClick();
        awaitStarted(a, RepairOneActivity.class);
        assertTrue(a.isFinishing());

        // With contact 1 gone too the list is empty, so a new list screen goes straight to the add
        // form with code 1 and closes.
        call("/equipment/deleteEquRepairUser?id=1");
        Activity empty = start(AddPeopleActivity.class);
        assertEquals(1, awaitStarted(empty, EqOverActivity.class).getIntExtra("code", 0));
        assertTrue(empty.isFinishing());
    }

    /** Job 8: a filled form with an area picked from the popup adds the contact and, with code 1, opens the repair screen. */
    @Test
    public void addContact() {
        Activity a = start(EqOverActivity.class, new Intent().putExtra("code", 1));
        fill(a, "王强", "13831500003", "130208199201013216");
        TextView area = a.findViewById(R.id.edt_repair_address);
        area.performClick();
        PopupWindow[] pop = new PopupWindow[1];
        // A one-element array holds the popup because the lambda can only write through an
        // effectively final reference.
        await(() -> (pop[0] = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()) != null);
        ListView list = pop[0].getContentView().findViewById(R.id.lv_address);
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        idle();
        assertEquals("任各庄镇小寨村", area.getText().toString());
        assertFalse(pop[0].isShowing());

        a.findViewById(R.id.btn_repair_submit).performClick();
        awaitToast("添加成功");
        assertEquals("张伟=1 李娜=0 王强=0", contacts());
        awaitStarted(a, RepairOneActivity.class);
        assertTrue(a.isFinishing());
    }

    /** Job 8 rules: each missing or wrong field gives its message and nothing is sent. */
    @Test
    public void addContactRefusesIncompleteForm() {
        Activity a = start(EqOverActivity.class);
        // Each case is name, phone, ID number and expected toast: a phone of one space counts as
        // missing, a 17-digit ID is one digit short of the valid one, and the last case lacks only
        // the area.
        String[][] cases = {{"", "", "", "请输入联系人姓名"}, {"王强", " ", "", "请输入联系人联系电话"},
                {"王强", "13831500003", "13020819920101321", "请输入正确的身份证号"},
                {"王强", "13831500003", "130208199201013216", "请选择地址"}};
        for (String[] c : cases) {
            fill(a, c[0], c[1], c[2]);
            a.findViewById(R.id.btn_repair_submit).performClick();
            assertEquals(c[3], ShadowToast.getTextOfLatestToast());
            idle();
        }
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals("张伟=1 李娜=0", contacts());
    }

    /** Job 9: the brand list shows the server's brands; a tap hands the brand back; the contact row opens the list with code 1. */
    @Test
    public void brandPickedAndContactsOpened() {
        Activity one = start(RepairOneActivity.class);
        one.findViewById(R.id.tv_repair_brand).performClick();
        // awaitStarted returns the intent the repair screen sent, so the brand screen starts with
        // the same extras.
        Activity brand = start(BrandActivity.class, awaitStarted(one, BrandActivity.class));
        await(() -> rows(brand, R.id.recyclerView_brand) == 3);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < 3; i++) names.add(text(row(brand, R.id.recyclerView_brand, i), R.id.tv_brand));
        assertEquals(List.of("海尔", "美的", "万和"), names);
        row(brand, R.id.recyclerView_brand, 1).performClick();
        idle();
        assertEquals("美的", text(one.getWindow().getDecorView(), R.id.tv_repair_brand));
        assertTrue(brand.isFinishing());

        one.findViewById(R.id.tv_repair_people).performClick();
        assertEquals(1, awaitStarted(one, AddPeopleActivity.class).getIntExtra("code", 0));
    }

    /** Job 10: a short reason is refused; a longer one cancels record 1, tells the detail screen and closes. */
    @Test
    public void cancelRepair() {
        Activity a = start(CancelRepairActivity.class, new Intent().putExtra("id", 1));
        TextView reason = a.findViewById(R.id.edt_reason);
        // Trimmed, this is nine characters, under the more than ten the message asks for; the
        // spaces around it must not count.
        reason.setText("  abcdefghi  ");
        a.findViewById(R.id.btn_submit).performClick();
        assertEquals("请输入大于10个字的取消原因", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals("1 ", record());
        idle();

        // Registered only around the submit and removed in finally, since EventBus.getDefault() is
        // shared and a left-over subscriber would count events from later tests.
        Events events = new Events();
        EventBus.getDefault().register(events);
        try {
            reason.setText("  不需要维修了，已经恢复正常  ");
            a.findViewById(R.id.btn_submit).performClick();
            await(a::isFinishing);
        } finally {
            EventBus.getDefault().unregister(events);
        }
        assertEquals("4 不需要维修了，已经恢复正常", record());
        assertEquals(1, events.got);
    }

    /** Job 10 error: the server's refusal for an unknown record is shown and the screen stays. */
    @Test
    public void cancelRefusedByServer() {
        // Record 99 does not exist and the reason has twelve characters, so the local check passes
        // and the refusal must come from the server.
        Activity a = start(CancelRepairActivity.class, new Intent().putExtra("id", 99));
        ((TextView) a.findViewById(R.id.edt_reason)).setText("设备已经恢复正常不用来了");
        a.findViewById(R.id.btn_submit).performClick();
        awaitToast("维修记录不存在");
        assertFalse(a.isFinishing());
    }

    public static class Events {
        int got;

        @Subscribe
        public void on(DetailBackBean bean) {
            got++;
        }
    }

    private static void fill(Activity a, String name, String phone, String id) {
        ((TextView) a.findViewById(R.id.edt_repair_name)).setText(name);
        ((TextView) a.findViewById(R.id.edt_repair_phone)).setText(phone);
        ((TextView) a.findViewById(R.id.edt_repair_id)).setText(id);
    }

    /**
     * Counts laid-out row views, so only rows fitting the 1920-pixel window count; the
     * BaseQuickAdapter stub reports its empty view as one item, which then counts as a row.
     */
    private static int rows(Activity a, int list) {
        layout(a);
        RecyclerView rv = a.findViewById(list);
        return rv.getAdapter().getItemCount() == 0 ? 0 : rv.getChildCount();
    }

    private static View row(Activity a, int list, int pos) {
        layout(a);
        return ((RecyclerView) a.findViewById(list)).findViewHolderForAdapterPosition(pos).itemView;
    }

    /**
     * An exact 1080 by 1920 measure and layout make the RecyclerView create and bind holders for
     * the rows that fit.
     */
    private static void layout(Activity a) {
        View decor = a.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Depth-first search for the first TextView, Buttons included, whose text equals the string
     * exactly; null when none does.
     */
    private static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    private JsonObject call(String path) {
        try (Reader r = new InputStreamReader(new URL("http://127.0.0.1:" + server.port() + path).openStream(), UTF_8)) {
            return JsonParser.parseReader(r).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Each contact adds a space, its name, = and isCheck in server order, and trim drops the first
     * space, so two contacts give "张伟=1 李娜=0" and none gives "".
     */
    private String contacts() {
        StringBuilder s = new StringBuilder();
        for (JsonElement e : call("/equipment/getEquipRepairUserInfo").getAsJsonArray("data")) {
            JsonObject c = e.getAsJsonObject();
            s.append(' ').append(c.get("name").getAsString()).append('=').append(c.get("isCheck").getAsInt());
        }
        return s.toString().trim();
    }

    /**
     * Joins record 1's status and cancel reason with one space, so a cancelled record reads "4
     * 不需要维修了，已经恢复正常".
     */
    private String record() {
        JsonObject r = call("/equipment/updateEquRepairInfo?id=1").getAsJsonObject("data");
        return r.get("repairStatus").getAsInt() + " " + r.get("cancelReason").getAsString();
    }
}
