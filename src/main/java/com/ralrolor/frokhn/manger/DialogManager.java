/*
 * Shows XPopup dialogs: a loading popup tracked per context so a context has at most one open, a
 * confirm dialog with the caller's listener, and a fixed success confirm.
 */
package com.ralrolor.frokhn.manger;

import android.content.Context;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnConfirmListener;

import java.util.Map;
import java.util.WeakHashMap;

public class DialogManager {

    private static final Map<Context, BasePopupView> LOADINGS = new WeakHashMap<>();

    public static void showLoading(Context context) {
        // A repeat call for a context whose popup is still tracked shows nothing new; closeLoading
        // removes the entry, so the next call shows again.
        if (!LOADINGS.containsKey(context)) {
            LOADINGS.put(context, new XPopup.Builder(context).asLoading("加载中...").show());
        }
    }

    public static void closeLoading(Context context) {
        BasePopupView loading = LOADINGS.remove(context);
        if (loading != null) {
            loading.dismiss();
        }
    }

    public static void showCommonDialogClick(Context context, String content, OnConfirmListener listener) {
        new XPopup.Builder(context).asConfirm("提示", content, listener).show();
    }

    public static void showSuccessClick(Context context) {
        new XPopup.Builder(context).asConfirm("提示", "提交成功", () -> { }).show();
    }
}
