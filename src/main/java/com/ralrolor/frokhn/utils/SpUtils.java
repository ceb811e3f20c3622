/*
 * Reads and writes settings in the private app_config preferences file. The typed getter or setter
 * is chosen from the runtime type of the value passed in.
 */
package com.ralrolor.frokhn.utils;

import android.content.Context;
import android.content.SharedPreferences;

/** Key-value settings kept in one SharedPreferences file, typed by the value. */
public class SpUtils {

    private static final String FILE = "app_config";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static Object get(Context context, String key, Object defaultValue) {
        SharedPreferences sp = sp(context);
        // The default's type picks the getter: get(ctx, "k", 0) calls getInt. A default of any
        // other type, or null, is returned as is without reading.
        if (defaultValue instanceof String) {
            return sp.getString(key, (String) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        }
        return defaultValue;
    }

    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = sp(context).edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            // Any other type is stored as its toString text, so a Long written here can only be
            // read back as a String; null removes the key.
            editor.putString(key, value == null ? null : value.toString());
        }
        // apply writes to disk in the background; the new value is visible to get at once.
        editor.apply();
    }
}
