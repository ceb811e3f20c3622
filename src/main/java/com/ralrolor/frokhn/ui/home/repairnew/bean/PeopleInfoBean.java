/*
 * Reply of the repair contacts request: code, message and contact entries. AddPeopleListAdapter
 * shows name and phone, ticks the box when isCheck is 1, and posts the id in a PeopleSelectBean
 * when the box is tapped.
 */
package com.ralrolor.frokhn.ui.home.repairnew.bean;

import java.util.List;

/** Repair contacts list reply. */
public class PeopleInfoBean {
    private int code;
    private String message;
    private List<DataBean> data;

    public int getCode() { return code; }
    public String getMessage() { return message; }
    public List<DataBean> getData() { return data; }

    public static class DataBean {
        private int id;
        private String name;
        private String phone;
        private String idCard;
        private int isCheck;

        public int getId() { return id; }
        public String getName() { return name; }
        public String getPhone() { return phone; }
        public String getIdCard() { return idCard; }
        public int getIsCheck() { return isCheck; }
    }
}
