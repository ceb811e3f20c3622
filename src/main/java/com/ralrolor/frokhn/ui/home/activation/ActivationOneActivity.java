package com.ralrolor.frokhn.ui.home.activation;

import com.ralrolor.frokhn.ui.PlainActivity;

/** 开通: the title bar only. */
public class ActivationOneActivity extends PlainActivity {
    public ActivationOneActivity() {
        super("开通");
    }
}
