package com.ralrolor.frokhn.common;

/**
 * Server addresses. The server is a setting: system property frokhn.server, default this machine.
 */
public class Constants {
    public static final String YUN = System.getProperty("frokhn.server", "http://127.0.0.1:8080");
    public static final String YUN_TABLE = "fr";
    public static final String GET_REPAIR_POLLING = YUN + "/home/getDeviceInfo";
    public static final String ADD_GAS_POLLING = YUN + "/home/addDevicePolling";
}
