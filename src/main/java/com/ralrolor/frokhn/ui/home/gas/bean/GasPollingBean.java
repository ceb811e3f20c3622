/*
 * Write-only form object: callers fill it through setters, and with no getters its values are
 * reached only by something that reads the fields, such as a reflective JSON serializer. It
 * carries device and owner details, an alarm description and reason, a name and code for each of
 * five place levels, createType and orderStatus, and a list of file strings.
 */
package com.ralrolor.frokhn.ui.home.gas.bean;

import java.util.List;

/** Inspection form, sent as JSON. */
public class GasPollingBean {
    /**
     * Each place level has a name and a matching code field, set separately; nothing here keeps a
     * pair consistent.
     */
    private String deviceNum, address, deviceType, deviceBrand, userName, userPhone, cardId, alarmDescription,
            proName, proCode, cityName, cityCode, countyName, countyCode, townName, townCode, villageName, villageCode;
    /**
     * Unset ints stay 0, which cannot be told apart from an explicit 0.
     */
    private int alarmReason, createType, orderStatus;
    private List<String> files;

    public void setDeviceNum(String deviceNum) { this.deviceNum = deviceNum; }
    public void setAddress(String address) { this.address = address; }
    public void setDeviceType(String deviceType) { this.deviceType = deviceType; }
    public void setDeviceBrand(String deviceBrand) { this.deviceBrand = deviceBrand; }
    public void setUserName(String userName) { this.userName = userName; }
    public void setUserPhone(String userPhone) { this.userPhone = userPhone; }
    public void setCardId(String cardId) { this.cardId = cardId; }
    public void setAlarmDescription(String alarmDescription) { this.alarmDescription = alarmDescription; }
    public void setProName(String proName) { this.proName = proName; }
    public void setProCode(String proCode) { this.proCode = proCode; }
    public void setCityName(String cityName) { this.cityName = cityName; }
    public void setCityCode(String cityCode) { this.cityCode = cityCode; }
    public void setCountyName(String countyName) { this.countyName = countyName; }
    public void setCountyCode(String countyCode) { this.countyCode = countyCode; }
    public void setTownName(String townName) { this.townName = townName; }
    public void setTownCode(String townCode) { this.townCode = townCode; }
    public void setVillageName(String villageName) { this.villageName = villageName; }
    public void setVillageCode(String villageCode) { this.villageCode = villageCode; }
    public void setAlarmReason(int alarmReason) { this.alarmReason = alarmReason; }
    public void setCreateType(int createType) { this.createType = createType; }
    public void setOrderStatus(int orderStatus) { this.orderStatus = orderStatus; }
    /**
     * Stores the caller's list itself, so later changes to that list show in this form.
     */
    public void setFiles(List<String> files) { this.files = files; }
}
