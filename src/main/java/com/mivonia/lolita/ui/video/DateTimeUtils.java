/*
 * Formats a millisecond timestamp as its four-digit year in the device's default time zone.
 */
package com.mivonia.lolita.ui.video;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间格式化
 */
public class DateTimeUtils {

    /**
     * 毫秒时间戳的年份，如 "2024"
     */
    public static String getDateYearMillisecond(long millis) {
        return new SimpleDateFormat("yyyy", Locale.CHINA).format(new Date(millis));
    }
}
