package com.ralrolor.frokhn.ui.home.life;

import com.ralrolor.frokhn.ui.PlainActivity;

/** 生活服务: the title bar only. */
public class LifeServiceActivity extends PlainActivity {
    public LifeServiceActivity() {
        super("生活服务");
    }
}
