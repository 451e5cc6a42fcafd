package com.jaydenxiao.common.commonutils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Stand-in for the jaydenxiao common library's StringUtils: a millisecond time as a date.
 */
public class StringUtils {
    public static String longToDate(long time) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(time));
    }
}
