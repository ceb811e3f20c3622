/*
 * Displays a web page picked on another screen. With the event bus enabled, the sticky LifeBean
 * posted before launch is delivered on the main thread. It then sets the title and loads the
 * bean's URL into web_view.
 */
package com.ralrolor.frokhn.ui.home.life;

import android.webkit.WebView;

import com.ralrolor.frokhn.R;
import com.ralrolor.frokhn.ui.PlainActivity;
import com.ralrolor.frokhn.ui.home.life.adapter.LifeBean;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/** Shows the page of the sticky LifeBean posted before this screen starts. */
public class MyWebCommonActivity extends PlainActivity {
    /**
     * The title starts empty until lifeBack sets the one carried by the sticky event.
     */
    public MyWebCommonActivity() {
        super("");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    protected boolean enableEventBus() {
        return true;
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void lifeBack(LifeBean bean) {
        setTitleText(bean.getTitle());
        ((WebView) findViewById(R.id.web_view)).loadUrl(bean.getUrl());
    }
}
