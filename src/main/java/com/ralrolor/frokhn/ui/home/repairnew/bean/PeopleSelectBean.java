package com.ralrolor.frokhn.ui.home.repairnew.bean;

/** Event: the contact with this id was picked. */
public class PeopleSelectBean {
    private int id;

    public PeopleSelectBean(int id) { this.id = id; }
    public int getId() { return id; }
}
