/*
 * Request body for a new repair contact. It has setters only: fields are set one by one and read
 * back only when the object is serialised to JSON, and any field never set stays null.
 */
package com.ralrolor.frokhn.ui.home.repairnew.bean;

/** New repair contact, sent as JSON. */
public class AddPeopleInfoBean {
    private String name;
    private String phone;
    private String idCard;
    private String areaLongcode;
    private String province;
    private String city;
    private String county;
    private String town;
    private String village;
    private String tableSuffix;

    public void setName(String name) { this.name = name; }
    public void setPhone(String phone) { this.phone = phone; }
    public void setIdCard(String idCard) { this.idCard = idCard; }
    public void setAreaLongcode(String areaLongcode) { this.areaLongcode = areaLongcode; }
    public void setProvince(String province) { this.province = province; }
    public void setCity(String city) { this.city = city; }
    public void setCounty(String county) { this.county = county; }
    public void setTown(String town) { this.town = town; }
    public void setVillage(String village) { this.village = village; }
    public void setTableSuffix(String tableSuffix) { this.tableSuffix = tableSuffix; }
}
