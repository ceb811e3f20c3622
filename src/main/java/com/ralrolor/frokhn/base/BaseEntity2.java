package com.ralrolor.frokhn.base;

/** Reply whose data is a string (e.g. the uploaded file's URL). */
public class BaseEntity2 {
    private int code;
    private String message;
    private String data;

    public int getCode() { return code; }
    public String getMessage() { return message; }
    public String getData() { return data; }
}
