package com.ralrolor.frokhn.ui.home.life.adapter;

/** Event for the web screen: title and URL to load. */
public class LifeBean {
    private String title;
    private String url;

    public LifeBean(String title, String url) { this.title = title; this.url = url; }
    public String getTitle() { return title; }
    public String getUrl() { return url; }
}
