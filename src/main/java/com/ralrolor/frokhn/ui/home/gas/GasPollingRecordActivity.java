package com.ralrolor.frokhn.ui.home.gas;

import com.ralrolor.frokhn.ui.PlainActivity;

/** 巡检记录: the title bar only. */
public class GasPollingRecordActivity extends PlainActivity {
    public GasPollingRecordActivity() {
        super("巡检记录");
    }
}
