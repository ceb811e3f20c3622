package com.ralrolor.frokhn.login;

import com.ralrolor.frokhn.ui.PlainActivity;

/** 登录: the title bar only. */
public class LoginActivity extends PlainActivity {
    public LoginActivity() {
        super("登录");
    }
}
