package com.ralrolor.frokhn.ui.home.supply;

import com.ralrolor.frokhn.ui.PlainActivity;

/** 供应: the title bar only. */
public class SupplyHomeActivity extends PlainActivity {
    public SupplyHomeActivity() {
        super("供应");
    }
}
