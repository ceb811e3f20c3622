/*
 * Parsed device-type dictionary reply: code, message and a list of entries, each exposing only
 * dictLabel.
 */
package com.ralrolor.frokhn.ui.home.gas.bean;

import java.util.List;

/** Device type dictionary reply. */
public class GasTypeBean {
    private int code;
    private String message;
    /**
     * Same shape as the brand reply's list, but a class of its own.
     */
    private List<DataBean> data;

    public int getCode() { return code; }
    public String getMessage() { return message; }
    public List<DataBean> getData() { return data; }

    public static class DataBean {
        private String dictLabel;

        public String getDictLabel() { return dictLabel; }
    }
}
