package com.ralrolor.frokhn.ui.home.agricultural;

import com.ralrolor.frokhn.ui.PlainActivity;

/** 农资: the title bar only. */
public class AgriculturalActivity extends PlainActivity {
    public AgriculturalActivity() {
        super("农资");
    }
}
