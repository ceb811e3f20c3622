// Stand-in for lib_zxing's CaptureActivity: the scanned text is typed in and returned as the scan result.
package com.uuzuche.lib_zxing.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

public class CaptureActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        EditText input = new EditText(this);
        input.setHint("请输入二维码内容");
        Button confirm = new Button(this);
        confirm.setText("确定");
        // Typed text replaces lib_zxing's camera scan; empty input returns type 2 with no result
        // string.
        confirm.setOnClickListener(v -> {
            String text = input.getText().toString().trim();
            Intent data = new Intent();
            if (text.isEmpty()) {
                data.putExtra("result_type", 2);
            } else {
                data.putExtra("result_type", 1);
                data.putExtra("result_string", text);
            }
            setResult(RESULT_OK, data);
            finish();
        });
        root.addView(input);
        root.addView(confirm);
        setContentView(root);
    }
}
