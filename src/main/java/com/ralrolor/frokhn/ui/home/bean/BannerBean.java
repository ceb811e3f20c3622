/*
 * Parsed banner reply: isSucess holds only when code equals 1, and each DataBean carries one
 * picture address string.
 */
package com.ralrolor.frokhn.ui.home.bean;

import java.util.List;

/** Home banner reply. */
public class BannerBean {
    private int code;
    private String message;
    private List<DataBean> data;

    /**
     * Any other code, including an unset 0, counts as failure.
     */
    public boolean isSucess() { return code == 1; }
    public int getCode() { return code; }
    public String getMessage() { return message; }
    public List<DataBean> getData() { return data; }

    public static class DataBean {
        private String pictureAddr;

        public String getPictureAddr() { return pictureAddr; }
    }
}
