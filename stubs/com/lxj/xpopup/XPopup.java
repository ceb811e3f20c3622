// Stand-in for XPopup's builder: bottom list, confirm and loading popups as android.app.Dialog built in code.
package com.lxj.xpopup;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.OnSelectListener;

public class XPopup {
    public static class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Ignored here; in XPopup it sets whether the popup is destroyed on dismiss.
         */
        public Builder isDestroyOnDismiss(boolean destroy) {
            return this;
        }

        /**
         * iconIds and checkedPosition are ignored, so no icons or check mark are drawn as in
         * XPopup.
         */
        public BasePopupView asBottomList(CharSequence title, String[] data, int[] iconIds, int checkedPosition,
                                          OnSelectListener listener) {
            Dialog dialog = new Dialog(context);
            LinearLayout root = column(title);
            ListView list = new ListView(context);
            list.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, data));
            list.setOnItemClickListener((parent, view, position, id) -> {
                listener.onSelect(position, data[position]);
                dialog.dismiss();
            });
            root.addView(list);
            setUp(dialog, root).setGravity(Gravity.BOTTOM);
            return new BasePopupView(dialog);
        }

        public BasePopupView asConfirm(CharSequence title, CharSequence content, OnConfirmListener listener) {
            Dialog dialog = new Dialog(context);
            LinearLayout root = column(title);
            TextView text = new TextView(context);
            text.setText(content);
            root.addView(text);
            LinearLayout buttons = new LinearLayout(context);
            buttons.setGravity(Gravity.END);
            Button cancel = new Button(context);
            cancel.setText("取消");
            cancel.setOnClickListener(v -> dialog.dismiss());
            Button confirm = new Button(context);
            confirm.setText("确定");
            confirm.setOnClickListener(v -> {
                listener.onConfirm();
                dialog.dismiss();
            });
            buttons.addView(cancel);
            buttons.addView(confirm);
            root.addView(buttons);
            setUp(dialog, root);
            return new BasePopupView(dialog);
        }

        public BasePopupView asLoading(CharSequence title) {
            Dialog dialog = new Dialog(context);
            LinearLayout root = column(null);
            root.setGravity(Gravity.CENTER);
            root.addView(new ProgressBar(context));
            if (title != null) {
                TextView text = new TextView(context);
                text.setText(title);
                root.addView(text);
            }
            setUp(dialog, root);
            return new BasePopupView(dialog);
        }

        private LinearLayout column(CharSequence title) {
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
            root.setPadding(pad, pad, pad, pad);
            if (title != null && title.length() > 0) {
                TextView text = new TextView(context);
                text.setText(title);
                text.setTextSize(17);
                root.addView(text);
            }
            return root;
        }

        private Window setUp(Dialog dialog, View content) {
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(content);
            Window window = dialog.getWindow();
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            return window;
        }
    }
}
