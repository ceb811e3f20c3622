/*
 * Starts an activity by class from any context, optionally copying a map into the intent's extras.
 */
package com.ralrolor.frokhn.manger;

import android.content.Context;
import android.content.Intent;

import java.io.Serializable;
import java.util.Map;

public class UiManager {

    public static void switcher(Context context, Class<?> cls) {
        context.startActivity(new Intent(context, cls));
    }

    /** Each map entry becomes an extra (an Integer is read back with getIntExtra). */
    public static void switcher(Context context, Map<String, Object> map, Class<?> cls) {
        Intent intent = new Intent(context, cls);
        for (Map.Entry<String, Object> e : map.entrySet()) {
            // Every value must be Serializable or this cast throws ClassCastException; a null map
            // fails at the loop.
            intent.putExtra(e.getKey(), (Serializable) e.getValue());
        }
        context.startActivity(intent);
    }
}
