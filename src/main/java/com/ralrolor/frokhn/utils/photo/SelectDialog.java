/*
 * Bottom dialog listing the given names from dialog_select. A tap on a row forwards the click to
 * the listener and then closes the dialog. The cancel button or a touch outside just closes it.
 */
package com.ralrolor.frokhn.utils.photo;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.ralrolor.frokhn.R;

import java.util.List;

/** Bottom dialog listing the options plus a cancel button. */
public class SelectDialog extends Dialog {

    public interface SelectDialogListener {
        void onItemClick(AdapterView<?> parent, View view, int position, long id);
    }

    private final SelectDialogListener listener;
    private final List<String> names;

    public SelectDialog(Activity activity, int style, SelectDialogListener listener, List<String> names) {
        super(activity, style);
        this.listener = listener;
        this.names = names;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select);
        // Window settings go after setContentView, once the window exists; bottom gravity with
        // full width lays the dialog across the foot of the screen.
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setCanceledOnTouchOutside(true);
        ListView list = findViewById(R.id.lv_select);
        list.setAdapter(new ArrayAdapter<>(getContext(), R.layout.item_select, names));
        list.setOnItemClickListener((parent, view, position, id) -> {
            // The listener runs before dismiss, and position indexes the names list in order.
            listener.onItemClick(parent, view, position, id);
            dismiss();
        });
        findViewById(R.id.btn_select_cancel).setOnClickListener(v -> dismiss());
    }
}
