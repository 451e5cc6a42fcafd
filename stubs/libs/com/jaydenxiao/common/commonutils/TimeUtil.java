package com.jaydenxiao.common.commonutils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Stand-in for the jaydenxiao common library's TimeUtil: compares two "yyyy-MM" dates.
 */
public class TimeUtil {
    /** 1: a晚于b，-1: a早于b，0: 相同或无法解析 */
    public static int compare_date(String a, String b) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM", Locale.CHINA);
        try {
            return Integer.signum(format.parse(a).compareTo(format.parse(b)));
        } catch (ParseException e) {
            return 0;
        }
    }
}
