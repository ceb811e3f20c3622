package com.ralrolor.frokhn.login.bean;

/** Event for the login screen: where the login was asked from. */
public class loginBean {
    private String type;

    public loginBean(String type) { this.type = type; }
    public String getType() { return type; }
}
