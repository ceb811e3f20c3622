/*
 * Parsed auto-login reply: isSucess is true only when the outer code equals 1, and DataBean
 * carries the token and auth strings with a code of its own, separate from the outer one.
 */
package com.ralrolor.frokhn.login.bean;

/** Auto login reply. */
public class NewLoginBean {
    private int code;
    private String message;
    private DataBean data;

    public boolean isSucess() { return code == 1; }
    public int getCode() { return code; }
    public String getMessage() { return message; }
    public DataBean getData() { return data; }

    public static class DataBean {
        private String token;
        private String auth;
        private int code;

        public String getToken() { return token; }
        public String getAuth() { return auth; }
        public int getCode() { return code; }
    }
}
