/*
 * Runtime permission helper with one pending request at a time. requestPermissionsResult answers
 * at once when nothing is missing. Otherwise it stores the listener and request code in static
 * fields and asks the system for the missing permissions. The activity must forward the result to
 * onRequestPermissionsResult. showTipsDialog opens this app's system settings page.
 */
package com.ralrolor.frokhn.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.List;

public class PermissionUtils {

    public interface OnPermissionListener {
        void onPermissionGranted();

        void onPermissionDenied();
    }

    /**
     * Shared by all callers: a second request before the first answer replaces the first listener,
     * which is then never called.
     */
    private static OnPermissionListener pending;
    private static int pendingCode;

    public static void requestPermissionsResult(Activity activity, int requestCode, String[] permissions,
                                                OnPermissionListener listener) {
        List<String> denied = new ArrayList<>();
        // Below API 23 permissions are granted at install, so the list stays empty and the
        // listener is called at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (String p : permissions) {
                if (activity.checkSelfPermission(p) != PackageManager.PERMISSION_GRANTED) {
                    denied.add(p);
                }
            }
        }
        if (denied.isEmpty()) {
            listener.onPermissionGranted();
            return;
        }
        pending = listener;
        pendingCode = requestCode;
        activity.requestPermissions(denied.toArray(new String[0]), requestCode);
    }

    /** Called by BaseActivity.onRequestPermissionsResult. */
    public static void onRequestPermissionsResult(int requestCode, int[] grantResults) {
        if (pending == null || requestCode != pendingCode) {
            return;
        }
        OnPermissionListener listener = pending;
        // Cleared before calling out, so a repeated or late result with the same code is ignored.
        pending = null;
        // An empty results array counts as denied; {GRANTED, DENIED} also gives false.
        boolean granted = grantResults.length > 0;
        for (int r : grantResults) {
            granted &= r == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            listener.onPermissionGranted();
        } else {
            listener.onPermissionDenied();
        }
    }

    public static void showTipsDialog(Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle("提示")
                .setMessage("当前应用缺少必要权限，请点击“去设置”打开所需权限。")
                .setNegativeButton("取消", null)
                .setPositiveButton("去设置", (dialog, which) -> activity.startActivity(
                        new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.parse("package:" + activity.getPackageName()))))
                .show();
    }
}
