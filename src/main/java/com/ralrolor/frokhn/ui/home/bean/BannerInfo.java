package com.ralrolor.frokhn.ui.home.bean;

/** A page of the home function grid; type picks its tile set. */
public class BannerInfo {
    private int type;

    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
}
