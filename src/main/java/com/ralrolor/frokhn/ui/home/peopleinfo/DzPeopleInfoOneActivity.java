package com.ralrolor.frokhn.ui.home.peopleinfo;

import com.ralrolor.frokhn.ui.PlainActivity;

/** 档案: the title bar only. */
public class DzPeopleInfoOneActivity extends PlainActivity {
    public DzPeopleInfoOneActivity() {
        super("档案");
    }
}
