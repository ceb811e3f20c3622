/*
 * Formats today's date in the Chinese locale, so EEEE yields the full weekday name in Chinese.
 */
package com.ralrolor.frokhn.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {

    /** Today as e.g. "12月17日 星期四". */
    public static String getCurrentTimeByWeek() {
        return new SimpleDateFormat("M月d日 EEEE", Locale.CHINA).format(new Date());
    }
}
