/*
 * Event carrying a picked brand's id and name; RepairOneActivity shows the name.
 */
package com.ralrolor.frokhn.ui.home.repairnew.bean;

/** Event: the brand picked in BrandActivity. */
public class BrandBackBean {
    private int id;
    private String brand;

    public BrandBackBean(int id, String brand) { this.id = id; this.brand = brand; }
    public int getId() { return id; }
    public String getBrand() { return brand; }
}
