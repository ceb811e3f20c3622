/*
 * Opens the home page and locates the device once. initView puts a HomeFragment into fl_main and
 * starts the AMap client. The first location callback stops the client, and only a fix with error
 * code 0 is posted on the default EventBus, so a failed attempt sends nothing and is not retried.
 * onDestroy stops and releases the client before the base class clears bindings and EventBus.
 */
package com.ralrolor.frokhn;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.ralrolor.frokhn.base.BaseActivity;
import com.ralrolor.frokhn.ui.home.HomeFragment;
import com.ralrolor.frokhn.ui.home.bean.EventBack;

import org.greenrobot.eventbus.EventBus;

/** The launcher: shows the home page and hands it the located city. */
public class MainActivity extends BaseActivity {
    private AMapLocationClient locationClient;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        super.initView();
        getFragmentManager().beginTransaction().replace(R.id.fl_main, new HomeFragment()).commit();
        initLocation();
    }

    /** One location request; a position without error goes to the home page as EventBack eId 3. */
    private void initLocation() {
        locationClient = new AMapLocationClient(getApplicationContext());
        locationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation location) {
                locationClient.stopLocation();
                // location.getDistrict() becomes the event's city and getAdCode() its cityID.
                if (location != null && location.getErrorCode() == 0) {
                    EventBus.getDefault().post(new EventBack(3, location.getDistrict(), location.getAdCode()));
                }
            }
        });
        locationClient.startLocation();
    }

    @Override
    protected void onDestroy() {
        locationClient.stopLocation();
        locationClient.onDestroy();
        super.onDestroy();
    }
}
