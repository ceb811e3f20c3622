/*
 * Notice popup inflated from pop_dialog and sized to its content. Its close button dismisses it,
 * and it is shown centred in the parent's window.
 */
package com.ralrolor.frokhn.weight;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.ralrolor.frokhn.R;

/** A plain notice popup shown in the middle of the screen. */
public class DialogPopWindow extends PopupWindow {

    public DialogPopWindow(Activity activity) {
        super(activity);
        View view = LayoutInflater.from(activity).inflate(R.layout.pop_dialog, null);
        view.findViewById(R.id.btn_pop_close).setOnClickListener(v -> dismiss());
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        // A transparent background, colour 0, so only the layout's own shape shows; focusable lets
        // back dismiss it.
        setBackgroundDrawable(new ColorDrawable(0));
    }

    public void showPopupWindow(View parent) {
        showAtLocation(parent, Gravity.CENTER, 0, 0);
    }
}
