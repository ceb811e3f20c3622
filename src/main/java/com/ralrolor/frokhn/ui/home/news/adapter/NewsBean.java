/*
 * Reply of the news index request, mapped from the response body. A code of 1 means success and
 * message carries the server text. data holds the items with id, type (which the list screen
 * filters on), headline, picture URL and source.
 */
package com.ralrolor.frokhn.ui.home.news.adapter;

import java.util.List;

/** News list reply. */
public class NewsBean {
    private int code;
    private String message;
    private List<DataBean> data;

    public boolean isSucess() { return code == 1; }
    public int getCode() { return code; }
    public String getMessage() { return message; }
    public List<DataBean> getData() { return data; }

    public static class DataBean {
        private int id;
        private int type;
        private String headLine;
        private String picture;
        private String copyFrom;

        public DataBean() { }
        public int getId() { return id; }
        public int getType() { return type; }
        public String getHeadLine() { return headLine; }
        public void setHeadLine(String headLine) { this.headLine = headLine; }
        public String getPicture() { return picture; }
        public String getCopyFrom() { return copyFrom; }
    }
}
