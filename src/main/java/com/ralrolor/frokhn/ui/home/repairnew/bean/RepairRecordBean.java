/*
 * Status-only reply for repair record calls: a result code and a server message.
 */
package com.ralrolor.frokhn.ui.home.repairnew.bean;

/** Reply without data. */
public class RepairRecordBean {
    private int code;
    private String message;

    public int getCode() { return code; }
    public String getMessage() { return message; }
}
