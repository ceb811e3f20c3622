/*
 * Logged in means SpUtils holds a non-empty string under "tokon"; a missing key falls back to the
 * empty default.
 */
package com.ralrolor.frokhn.manger;

import android.content.Context;

import com.ralrolor.frokhn.utils.SpUtils;
import com.ralrolor.frokhn.utils.StringUtils;

public class LoginManager {

    public static boolean isLogin(Context context) {
        return !StringUtils.isEmpty((String) SpUtils.get(context, "tokon", ""));
    }
}
