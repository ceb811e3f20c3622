/*
 * Subclasses supply the title through the constructor; initView, run from onCreate after binding,
 * fills tab_tv_top_title and wires tab_iv_left, so an overriding getLayoutId must keep both ids.
 */
package com.ralrolor.frokhn.ui;

import android.widget.TextView;

import com.ralrolor.frokhn.R;
import com.ralrolor.frokhn.base.BaseActivity;

/** A screen under the shared title bar: shows its title; the back icon finishes. */
public abstract class PlainActivity extends BaseActivity {
    private final String title;

    /**
     * Subclasses call this from a public no-arg constructor, the form the platform uses to create
     * activities.
     */
    protected PlainActivity(String title) {
        this.title = title;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_plain;
    }

    @Override
    protected void initView() {
        super.initView();
        setTitleText(title);
        findViewById(R.id.tab_iv_left).setOnClickListener(v -> finish());
    }

    protected void setTitleText(String text) {
        ((TextView) findViewById(R.id.tab_tv_top_title)).setText(text);
    }
}
