package com.ralrolor.frokhn;

import com.ralrolor.frokhn.base.BaseActivity;
import com.ralrolor.frokhn.ui.home.HomeFragment;

/** The launcher: shows the home page. */
public class MainActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        super.initView();
        getFragmentManager().beginTransaction().replace(R.id.fl_main, new HomeFragment()).commit();
    }
}
