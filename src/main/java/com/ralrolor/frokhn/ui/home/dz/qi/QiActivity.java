package com.ralrolor.frokhn.ui.home.dz.qi;

import com.ralrolor.frokhn.ui.PlainActivity;

/** 气价: the title bar only. */
public class QiActivity extends PlainActivity {
    public QiActivity() {
        super("气价");
    }
}
