package com.ralrolor.frokhn.ui.home.pay;

import com.ralrolor.frokhn.ui.PlainActivity;

/** 缴费: the title bar only. */
public class PayActivity extends PlainActivity {
    public PayActivity() {
        super("缴费");
    }
}
