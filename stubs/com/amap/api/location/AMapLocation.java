// Stand-in for the AMap location SDK's AMapLocation: the error code, district and area code of one answer.
package com.amap.api.location;

public class AMapLocation {
    private final int errorCode;
    private final String district;
    private final String adCode;

    AMapLocation(int errorCode, String district, String adCode) {
        this.errorCode = errorCode;
        this.district = district;
        this.adCode = adCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getDistrict() {
        return district;
    }

    public String getAdCode() {
        return adCode;
    }
}
