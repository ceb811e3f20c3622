/*
 * Reply of the area list request: a code and message plus entries pairing a display name with its
 * longCode. AddressPopNewWindow lists the names and posts the chosen entry.
 */
package com.ralrolor.frokhn.ui.home.repairnew.bean;

import java.util.List;

/** Area list reply. */
public class AddressNewBean {
    private int code;
    private String message;
    private List<DataBean> data;

    public int getCode() { return code; }
    public String getMessage() { return message; }
    public List<DataBean> getData() { return data; }

    public static class DataBean {
        private String name;
        private String longCode;

        public String getName() { return name; }
        public String getLongCode() { return longCode; }
    }
}
