/*
 * Base for platform fragments. onCreate registers on the default EventBus when enableEventBus is
 * true, the initView then initData hooks run once the view exists, and onDestroy unregisters.
 */
package com.ralrolor.frokhn.base;

import android.app.Fragment;
import android.os.Bundle;
import android.view.View;

import org.greenrobot.eventbus.EventBus;

public class BaseFragment extends Fragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration comes before any view exists, so event handlers must not assume views yet.
        if (enableEventBus()) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initData();
    }

    protected void initView() {
    }

    protected void initData() {
    }

    protected boolean enableEventBus() {
        return false;
    }

    @Override
    public void onDestroy() {
        if (enableEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
