package com.ralrolor.frokhn.ui.home.repairnew.bean;

/** Event: a repair record changed. */
public class DetailBackBean {
}
