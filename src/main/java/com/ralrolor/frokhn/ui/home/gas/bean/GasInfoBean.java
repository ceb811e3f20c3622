/*
 * Parsed reply for one device: code and message around a DataBean of string fields for the device
 * number, type and brand, its place as proName, cityName, countyName, townName, villageName and
 * address, and the owner's userName, cardId and userPhone.
 */
package com.ralrolor.frokhn.ui.home.gas.bean;

/** Device lookup reply; data is null for an unknown device. */
public class GasInfoBean {
    private int code;
    private String message;
    private DataBean data;

    public int getCode() { return code; }
    public String getMessage() { return message; }
    public DataBean getData() { return data; }

    public static class DataBean {
        /**
         * All twelve are strings with getters only, so any field nothing sets stays null.
         */
        private String deviceNum, proName, cityName, countyName, townName, villageName, address,
                deviceType, deviceBrand, userName, cardId, userPhone;

        public String getDeviceNum() { return deviceNum; }
        public String getProName() { return proName; }
        public String getCityName() { return cityName; }
        public String getCountyName() { return countyName; }
        public String getTownName() { return townName; }
        public String getVillageName() { return villageName; }
        public String getAddress() { return address; }
        public String getDeviceType() { return deviceType; }
        public String getDeviceBrand() { return deviceBrand; }
        public String getUserName() { return userName; }
        public String getCardId() { return cardId; }
        public String getUserPhone() { return userPhone; }
    }
}
