package com.ralrolor.frokhn.ui.home.bean;

/** A home grid tile: name and drawable id. */
public class HomeGridViewBean {
    private String gvname;
    private int gvurl;

    public String getGvname() { return gvname; }
    public void setGvname(String gvname) { this.gvname = gvname; }
    public int getGvurl() { return gvurl; }
    public void setGvurl(int gvurl) { this.gvurl = gvurl; }
}
