/*
 * Drives GasPollingActivity, reached from GasPollingHomeActivity, through the inspection form:
 * device lookup by code, scanner result parsing, the area popup, pick-list dialogs, the photo
 * grid, the submit checks in form order, and submit. Helpers read state through Robolectric
 * shadows: the latest dialog, popup window and toast, and started activities and results. tap
 * waits until a "加载中..." dialog opened by the tap closes, so each step sees the server's answer.
 * Device FR0999 is stored by the first submit and read back by later activities.
 */
package com.ralrolor.frokhn.ui.home.gas;

import static android.Manifest.permission.CAMERA;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrolor.frokhn.AppTest;
import com.ralrolor.frokhn.R;
import com.ralrolor.frokhn.weight.AddressPopNewWindowGas;
import com.uuzuche.lib_zxing.activity.CaptureActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Job 11, the gas safety inspection: device lookup, scanner, pick lists, photos, submit checks and submit. */
public class GasPollingTest extends AppTest {
    /**
     * Fields a known device must leave neither focusable nor clickable.
     */
    private static final int[] LOCKED = {R.id.edt_gas_polling_code, R.id.btn_gas_polling, R.id.tv_gas_polling_address,
            R.id.sp_gas_polling_type, R.id.sp_gas_polling_brand, R.id.edt_gas_polling_address_detail,
            R.id.edt_gas_polling_people, R.id.edt_gas_polling_id, R.id.edt_gas_polling_phone};

    /** The job: home → form (its 巡检记录 tab opens the records), a new device inspected, stored with its picked area, found again and inspected again. */
    @Test
    public void inspectsNewDeviceAndStoresIt() {
        Activity home = start(GasPollingHomeActivity.class);
        home.findViewById(R.id.btn_gas_polling_start).performClick();
        // awaitStarted takes the intent queued by the start button, and start launches it, because
        // Robolectric does not launch started activities by itself.
        Activity a = start(GasPollingActivity.class, awaitStarted(home, GasPollingActivity.class));
        tap(a, R.id.tab_tv_right);
        awaitStarted(a, GasPollingRecordActivity.class);

        // FR0999 is unknown to the server at first, so its fields stay editable and the area popup
        // can open.
        lookup(a, "FR0999");
        pickArea(a, 1);
        pick(a, R.id.sp_gas_polling_type, "壁挂炉");
        pick(a, R.id.sp_gas_polling_brand, "海湾");
        set(a, R.id.edt_gas_polling_address_detail, "小寨村东街8号");
        set(a, R.id.edt_gas_polling_people, "赵敏");
        set(a, R.id.edt_gas_polling_id, "130208199201015678");
        set(a, R.id.edt_gas_polling_phone, "13931509999");
        pick(a, R.id.sp_gas_polling_eq_statue, "设备损坏");
        set(a, R.id.edt_gas_polling_abnormal_detail, "表盘破裂");
        addPhoto(a);
        // Submit shows a 提交成功 dialog while the activity is not yet finishing. Only after the main
        // looper advances 1500 ms is it finishing, so the finish is delayed.
        tap(a, R.id.btn_gas_polling_submit);
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("提交成功"));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(a.isFinishing());
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        assertTrue(a.isFinishing());

        // The address joins the province, city and district prefix with the area picked at
        // position 1, 任各庄镇小寨村.
        List<String> stored = List.of("河北省唐山市丰润区任各庄镇小寨村", "壁挂炉", "海湾", "小寨村东街8号", "赵敏",
                "130208199201015678", "13931509999");
        Activity b = start(GasPollingActivity.class);
        lookup(b, "FR0999");
        assertEquals(stored, found(b));
        pick(b, R.id.sp_gas_polling_eq_statue, "正常");
        addPhoto(b);
        tap(b, R.id.btn_gas_polling_submit);
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("提交成功"));
        // The second submit changes only the status, and the third lookup returns the same stored
        // record.
        Activity c = start(GasPollingActivity.class);
        lookup(c, "FR0999");
        assertEquals(stored, found(c));
    }

    /**
     * Order is address, type, brand, detail, owner, ID, phone, which differs from the order in
     * knownDeviceFillsAndLocksFields.
     */
    private static List<String> found(Activity a) {
        return texts(a, R.id.tv_gas_polling_address, R.id.sp_gas_polling_type, R.id.sp_gas_polling_brand,
                R.id.edt_gas_polling_address_detail, R.id.edt_gas_polling_people, R.id.edt_gas_polling_id,
                R.id.edt_gas_polling_phone);
    }

    /** A known device fills and locks its fields, and the area picker stays closed. */
    @Test
    public void knownDeviceFillsAndLocksFields() {
        Activity a = start(GasPollingActivity.class);
        lookup(a, "FR0001");
        assertEquals(List.of("河北省唐山市丰润区丰润镇前进村", "前进村三排五号", "燃气报警器", "汉威", "王建国",
                "130208196805123412", "13931500001"), texts(a, R.id.tv_gas_polling_address,
                R.id.edt_gas_polling_address_detail, R.id.sp_gas_polling_type, R.id.sp_gas_polling_brand,
                R.id.edt_gas_polling_people, R.id.edt_gas_polling_id, R.id.edt_gas_polling_phone));
        for (int id : LOCKED) {
            // Both flags must be false for each locked view.
            assertFalse(a.findViewById(id).isFocusable() || a.findViewById(id).isClickable());
        }
        tap(a, R.id.tv_gas_polling_address);
        // With a known device the address tap opens no popup; null means no popup window has been
        // shown in this test.
        assertNull(popup());
    }

    /** The scanner asks for the camera first; its result fills the number only from a well-formed code. */
    @Test
    public void scannerNeedsCameraAndParsesCode() {
        Activity a = start(GasPollingActivity.class);
        tap(a, R.id.btn_gas_polling);
        ShadowActivity.PermissionsRequest asked = shadowOf(a).getLastRequestedPermission();
        // Without camera permission the first tap asks for it with request code 1 and makes
        // exactly one start-for-result, also with code 1.
        assertEquals(1, asked.requestCode);
        assertArrayEquals(new String[]{CAMERA}, asked.requestedPermissions);
        assertEquals(1, shadowOf(a).getNextStartedActivityForResult().requestCode);
        assertNull(shadowOf(a).getNextStartedActivityForResult());
        // Denial shows the settings alert with this exact message.
        a.onRequestPermissionsResult(1, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        AlertDialog tips = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(tips.isShowing());
        assertEquals("当前应用缺少必要权限，请点击“去设置”打开所需权限。", shadowOf(tips).getMessage().toString());

        shadowOf(a).grantPermissions(CAMERA);
        tap(a, R.id.btn_gas_polling);
        ShadowActivity.IntentForResult scan = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(CaptureActivity.class.getName(), scan.intent.getComponent().getClassName());
        // With the permission granted, the tap opens CaptureActivity with request code 100.
        assertEquals(100, scan.requestCode);

        // result_type 2 yields the parse-failure toast whatever the string.
        assertEquals("解析二维码失败,请重新扫描", scan(a, scan.intent, 2, null));
        // A code whose last part has six digits toasts nothing asserted here and leaves the field
        // reading 请手动输入.
        scan(a, scan.intent, 1, "GAS*2024*FR0001*BATCH-000001");
        assertEquals("请手动输入", text(a, R.id.edt_gas_polling_code));
        // Wrong separators or an empty part are rejected with a toast and leave the field
        // unchanged.
        assertEquals("请扫描正确的二维码", scan(a, scan.intent, 1, "GAS*2024**FR0001-BATCH-0000000001"));
        assertEquals("请扫描正确的二维码", scan(a, scan.intent, 1, "GAS-2024-FR0001-BATCH-0000000001"));
        assertEquals("请手动输入", text(a, R.id.edt_gas_polling_code));
        // Four '*'-separated parts with a ten-digit batch put the third part, FR0001, into the
        // field and start a lookup, whose result is awaited.
        scan(a, scan.intent, 1, "GAS*2024*FR0001*BATCH-0000000001");
        assertEquals("FR0001", text(a, R.id.edt_gas_polling_code));
        await(() -> "燃气报警器".equals(text(a, R.id.sp_gas_polling_type)));
        assertEquals("王建国", text(a, R.id.edt_gas_polling_people));
    }

    /** Submit names the first gap in form order; the pick lists, the status rule and a deleted photo on the way. */
    @Test
    public void submitChecksWalkTheForm() {
        Activity a = start(GasPollingActivity.class);
        // The toasts trace the check order: code, address, type, brand, owner, ID, phone, status,
        // abnormal detail, photo.
        submit(a, "请选择设备编码");
        set(a, R.id.edt_gas_polling_code, "FR0500");
        submit(a, "请选择地址");
        tap(a, R.id.tv_gas_polling_address);
        // With a code typed but not yet looked up, the address tap opens no popup. Looking up the
        // unknown FR0500 enables it.
        assertNull(popup());
        lookup(a, "FR0500");
        assertEquals(List.of("丰润镇前进村", "任各庄镇小寨村", "左家坞镇新城村"), pickArea(a, 0));
        submit(a, "请选择设备类型");
        assertEquals(List.of("燃气报警器", "燃气表", "壁挂炉"), pick(a, R.id.sp_gas_polling_type, "燃气表"));
        submit(a, "请选择设备型号");
        assertEquals(List.of("汉威", "新奥", "海湾"), pick(a, R.id.sp_gas_polling_brand, "新奥"));
        submit(a, "请输入所属人或安全员姓名");
        set(a, R.id.edt_gas_polling_people, "李强");
        set(a, R.id.edt_gas_polling_id, "13020819900101123");
        submit(a, "请输入正确的身份证号");
        set(a, R.id.edt_gas_polling_id, "130208199001011234");
        set(a, R.id.edt_gas_polling_phone, "1393150000");
        submit(a, "请输入正确的联系方式");
        set(a, R.id.edt_gas_polling_phone, "13931500002");
        submit(a, "请选择设备状态");
        assertEquals(List.of("正常", "漏气", "设备损坏"), pick(a, R.id.sp_gas_polling_eq_statue, "漏气"));
        // 漏气 shows the detail section and requires 异常描述; switching to 正常 hides it and skips that
        // check.
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_gas_detail).getVisibility());
        submit(a, "请输入异常描述");
        pick(a, R.id.sp_gas_polling_eq_statue, "正常");
        assertEquals(View.GONE, a.findViewById(R.id.ll_gas_detail).getVisibility());
        submit(a, "请选择图片");

        addPhoto(a);
        // One photo plus the trailing add cell gives 2 items. Deleting the photo resets the
        // counter to "0" and leaves only the add cell, so submit asks for a picture again.
        assertEquals(2, grid(a).getAdapter().getItemCount());
        grid(a).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_delete).performClick();
        assertEquals("0", text(a, R.id.tv_dian_number_one));
        assertEquals(1, grid(a).getAdapter().getItemCount());
        submit(a, "请选择图片");
    }

    /**
     * Delivers RESULT_OK with result_type and result_string extras as the answer to the request,
     * then returns the latest toast, which is null if none appeared.
     */
    private static String scan(Activity a, Intent request, int type, String result) {
        ShadowToast.reset();
        shadowOf(a).receiveResult(request, Activity.RESULT_OK,
                new Intent().putExtra("result_type", type).putExtra("result_string", result));
        idle();
        return ShadowToast.getTextOfLatestToast();
    }

    private static void lookup(Activity a, String code) {
        EditText edit = set(a, R.id.edt_gas_polling_code, code);
        // Calls the focus listener with hasFocus false to trigger the lookup directly; this throws
        // if no listener is set.
        edit.getOnFocusChangeListener().onFocusChange(edit, false);
        // The dialog shown by the lookup is the latest one right after the trigger; waiting until
        // it hides means the answer has been applied.
        Dialog loading = ShadowDialog.getLatestDialog();
        await(() -> !loading.isShowing());
    }

    private static List<String> pickArea(Activity a, int position) {
        tap(a, R.id.tv_gas_polling_address);
        // The popup appears asynchronously and must be the area picker, not some other popup
        // window.
        await(() -> popup() instanceof AddressPopNewWindowGas && popup().isShowing());
        ListView list = popup().getContentView().findViewById(R.id.lv_address);
        List<String> names = items(list);
        list.performItemClick(null, position, position);
        assertEquals(names.get(position), text(a, R.id.tv_gas_polling_address));
        assertFalse(popup().isShowing());
        return names;
    }

    private static List<String> pick(Activity a, int id, String label) {
        // Keeps the previous dialog so the wait notices when the tap has opened a new one.
        Dialog before = ShadowDialog.getLatestDialog();
        tap(a, id);
        await(() -> ShadowDialog.getLatestDialog() != before);
        // The pick dialog's list is the first ListView found depth-first in its decor.
        ListView list = listIn(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        List<String> labels = items(list);
        // Clicks the label's index; the assertion then checks the field shows that label.
        list.performItemClick(null, labels.indexOf(label), 0);
        assertEquals(label, text(a, id));
        return labels;
    }

    private static void addPhoto(Activity a) {
        RecyclerView grid = grid(a);
        // The last cell is always the add cell. Its dialog must offer only 拍照, and picking it is
        // awaited until the counter reads "1", so this expects no photo beforehand.
        grid.findViewHolderForAdapterPosition(grid.getAdapter().getItemCount() - 1).itemView.performClick();
        ListView choices = ShadowDialog.getLatestDialog().findViewById(R.id.lv_select);
        assertEquals(List.of("拍照"), items(choices));
        choices.performItemClick(null, 0, 0);
        await(() -> "1".equals(text(a, R.id.tv_dian_number_one)));
    }

    private static RecyclerView grid(Activity a) {
        RecyclerView grid = a.findViewById(R.id.recyclerView_ic);
        // Measured at 1080 px wide with unbounded height and laid out, so
        // findViewHolderForAdapterPosition can find holders; before layout it returns null.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        grid.layout(0, 0, 1080, grid.getMeasuredHeight());
        return grid;
    }

    private static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /**
     * Depth-first search returning the first ListView, or null when there is none.
     */
    private static ListView listIn(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView found = listIn(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static List<String> items(ListView list) {
        List<String> items = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            items.add(list.getAdapter().getItem(i).toString());
        }
        return items;
    }

    /**
     * Pre-order list of every TextView's text, including empty ones and TextView subclasses such
     * as buttons.
     */
    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    private static List<String> texts(Activity a, int... ids) {
        List<String> out = new ArrayList<>();
        for (int id : ids) {
            out.add(text(a, id));
        }
        return out;
    }

    private static EditText set(Activity a, int id, String value) {
        EditText edit = a.findViewById(id);
        edit.setText(value);
        return edit;
    }

    private static void tap(Activity a, int id) {
        // Captures the latest dialog before the click. The wait ends at once if no new dialog
        // appeared, or once the new one closes or no longer shows 加载中....
        Dialog before = ShadowDialog.getLatestDialog();
        a.findViewById(id).performClick();
        idle();
        Dialog d = ShadowDialog.getLatestDialog();
        await(() -> d == before || !d.isShowing() || !texts(d.getWindow().getDecorView()).contains("加载中..."));
    }

    private static void submit(Activity a, String toast) {
        // Clears toasts first so a null or stale toast cannot match the expected message.
        ShadowToast.reset();
        tap(a, R.id.btn_gas_polling_submit);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }
}
