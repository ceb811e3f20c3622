package com.ralrolor.frokhn.manger;

import android.content.Context;
import android.content.Intent;

import java.io.Serializable;
import java.util.Map;

public class UiManager {

    public static void switcher(Context context, Class<?> cls) {
        context.startActivity(new Intent(context, cls));
    }

    public static void switcher(Context context, Map<String, Object> map, Class<?> cls) {
        Intent intent = new Intent(context, cls);
        for (Map.Entry<String, Object> e : map.entrySet()) {
            Object v = e.getValue();
            if (v instanceof Integer) {
                intent.putExtra(e.getKey(), (int) (Integer) v);
            } else if (v instanceof String) {
                intent.putExtra(e.getKey(), (String) v);
            } else if (v instanceof Boolean) {
                intent.putExtra(e.getKey(), (boolean) (Boolean) v);
            } else if (v instanceof Long) {
                intent.putExtra(e.getKey(), (long) (Long) v);
            } else if (v instanceof Float) {
                intent.putExtra(e.getKey(), (float) (Float) v);
            } else if (v instanceof Double) {
                intent.putExtra(e.getKey(), (double) (Double) v);
            } else if (v instanceof Serializable) {
                intent.putExtra(e.getKey(), (Serializable) v);
            }
        }
        context.startActivity(intent);
    }
}
