package com.ralrolor.frokhn.utils;

import android.view.View;
import android.widget.TextView;

import java.util.List;

/** Locks views filled from a known record: no focus, no edit, no click. */
public class FocusAbleUtils {

    public static void unFocusable(List<View> views) {
        for (View v : views) {
            lock(v);
        }
    }

    public static void unFocusableEdit(List<TextView> views) {
        for (TextView v : views) {
            // before lock(): a null key listener resets focusable and clickable
            v.setKeyListener(null);
            v.setCursorVisible(false);
            lock(v);
        }
    }

    private static void lock(View v) {
        v.setFocusable(false);
        v.setFocusableInTouchMode(false);
        v.setClickable(false);
        v.setLongClickable(false);
        v.setEnabled(false);
    }
}
