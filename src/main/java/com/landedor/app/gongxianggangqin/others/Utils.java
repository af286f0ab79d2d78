package com.landedor.app.gongxianggangqin.others;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Date helpers for the group-buy rows. Dates are "yyyy-MM-dd HH:mm:ss" strings in the device's
 * time zone.
 */
public final class Utils {
    private static final String PATTERN = "yyyy-MM-dd HH:mm:ss";

    private Utils() {
    }

    /**
     * True when date1 is later than date2. Example: "2024-05-02 10:00:00" against
     * "2024-05-01 10:00:00" gives true; equal dates give false.
     */
    public static boolean compareDate(String date1, String date2) throws ParseException {
        SimpleDateFormat format = new SimpleDateFormat(PATTERN);
        return format.parse(date1).getTime() > format.parse(date2).getTime();
    }

    /**
     * Formats a unix timestamp in seconds, e.g. "0" gives "1970-01-01 00:00:00" in UTC.
     */
    public static String stampToDate(String stamp) {
        return new SimpleDateFormat(PATTERN).format(new Date(Long.parseLong(stamp) * 1000));
    }
}
