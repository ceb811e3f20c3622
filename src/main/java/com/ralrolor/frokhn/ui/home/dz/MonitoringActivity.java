package com.ralrolor.frokhn.ui.home.dz;

import com.ralrolor.frokhn.ui.PlainActivity;

/** 监测: the title bar only. */
public class MonitoringActivity extends PlainActivity {
    public MonitoringActivity() {
        super("监测");
    }
}
