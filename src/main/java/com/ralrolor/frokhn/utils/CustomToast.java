package com.ralrolor.frokhn.utils;

import android.content.Context;

/** The same short toast as T.showShort, under the name the screens call. */
public class CustomToast {

    public static void showToast(Context context, String msg) {
        T.showShort(context, msg);
    }
}
