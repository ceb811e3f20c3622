/*
 * Template for the app's activities. onCreate sets the subclass's layout, binds its ButterKnife
 * fields, runs the initView hook and, only if enableEventBus returns true, registers on the
 * default EventBus; onDestroy undoes these in reverse order.
 */
package com.ralrolor.frokhn.base;

import android.app.Activity;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ralrolor.frokhn.utils.PermissionUtils;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseActivity extends Activity {

    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Must follow setContentView, since binding looks views up in the content just set;
        // initView then sees the fields filled.
        unbinder = ButterKnife.bind(this);
        initView();
        // registered after initView so that sticky events find the views bound
        if (enableEventBus()) {
            EventBus.getDefault().register(this);
        }
    }

    protected abstract int getLayoutId();

    protected void initView() {
    }

    protected boolean enableEventBus() {
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionUtils.onRequestPermissionsResult(requestCode, grantResults);
    }

    @Override
    protected void onDestroy() {
        // enableEventBus should return a constant, so this unregister matches the registration
        // made in onCreate.
        if (enableEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        unbinder.unbind();
        super.onDestroy();
    }
}
