/*
 * Immutable once built; MainActivity fills city from the fix's district, cityID from its area
 * code, and eId with 3.
 */
package com.ralrolor.frokhn.ui.home.bean;

/** Event carrying the located city. */
public class EventBack {
    private int eId;
    private String city;
    private String cityID;

    public EventBack(int eId, String city, String cityID) { this.eId = eId; this.city = city; this.cityID = cityID; }
    public int geteId() { return eId; }
    public String getCity() { return city; }
    public String getCityID() { return cityID; }
}
