/*
 * Repair request screen. Tapping the contact row opens AddPeopleActivity with code 1, and tapping
 * the brand row opens BrandActivity. With the event bus enabled, a BrandBackBean posted while this
 * screen is registered replaces the brand row's text with the chosen brand on the main thread.
 */
package com.ralrolor.frokhn.ui.home.repairnew;

import android.widget.TextView;

import com.ralrolor.frokhn.R;
import com.ralrolor.frokhn.manger.UiManager;
import com.ralrolor.frokhn.ui.PlainActivity;
import com.ralrolor.frokhn.ui.home.repairnew.bean.BrandBackBean;

import java.util.Collections;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/** The repair screen: opens the contact list and the brand list; shows the chosen brand. */
public class RepairOneActivity extends PlainActivity {
    public RepairOneActivity() {
        super("报修");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_repair_one;
    }

    @Override
    protected boolean enableEventBus() {
        return true;
    }

    @Override
    protected void initView() {
        super.initView();
        findViewById(R.id.tv_repair_people).setOnClickListener(
                v -> UiManager.switcher(this, Collections.singletonMap("code", 1), AddPeopleActivity.class));
        findViewById(R.id.tv_repair_brand).setOnClickListener(v -> UiManager.switcher(this, BrandActivity.class));
    }

    /**
     * Not sticky: a brand posted while this screen is not registered is not delivered here later.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void brandBack(BrandBackBean bean) {
        ((TextView) findViewById(R.id.tv_repair_brand)).setText(bean.getBrand());
    }
}
