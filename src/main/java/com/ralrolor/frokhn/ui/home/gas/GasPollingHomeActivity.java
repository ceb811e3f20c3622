/*
 * Shows the 安全巡检 entry screen in its own layout and opens GasPollingActivity when
 * btn_gas_polling_start is tapped.
 */
package com.ralrolor.frokhn.ui.home.gas;

import com.ralrolor.frokhn.R;
import com.ralrolor.frokhn.manger.UiManager;
import com.ralrolor.frokhn.ui.PlainActivity;

/** The safety inspection entry: its button opens the inspection form. */
public class GasPollingHomeActivity extends PlainActivity {
    public GasPollingHomeActivity() {
        super("安全巡检");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gas_polling_home;
    }

    @Override
    protected void initView() {
        // Sets the title and back icon first, so activity_gas_polling_home must contain the title
        // bar ids as well.
        super.initView();
        findViewById(R.id.btn_gas_polling_start).setOnClickListener(v -> UiManager.switcher(this, GasPollingActivity.class));
    }
}
