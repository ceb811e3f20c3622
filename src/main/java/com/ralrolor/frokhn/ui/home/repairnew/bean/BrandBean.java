/*
 * Reply of the brand list request: code, message and brand entries of id and name, shown as rows
 * by BrandListAdapter. It has no success helper, so callers compare code themselves.
 */
package com.ralrolor.frokhn.ui.home.repairnew.bean;

import java.util.List;

/** Brand list reply. */
public class BrandBean {
    private int code;
    private String message;
    private List<DataBean> data;

    public int getCode() { return code; }
    public String getMessage() { return message; }
    public List<DataBean> getData() { return data; }

    public static class DataBean {
        private int id;
        private String brand;

        public int getId() { return id; }
        public String getBrand() { return brand; }
    }
}
