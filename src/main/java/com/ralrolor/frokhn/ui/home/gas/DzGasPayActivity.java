package com.ralrolor.frokhn.ui.home.gas;

import com.ralrolor.frokhn.ui.PlainActivity;

/** 缴费: the title bar only. */
public class DzGasPayActivity extends PlainActivity {
    public DzGasPayActivity() {
        super("缴费");
    }
}
