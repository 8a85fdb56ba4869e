/*
 * Turns a count of seconds into Chinese hour, minute and second text.
 */
package com.vellalor.driver.tools;

public class TimeUtils {
    /**
     * Seconds as Chinese text for speech: 3725 gives "1小时2分5秒", 65 gives "1分5秒".
     */
    public static String FormatTime2(int seconds) {
        int hours = seconds / 3600;
        int minutes = seconds % 3600 / 60;
        String text = "";
        if (hours > 0) {
            text += hours + "小时";
        }
        // Minutes appear whenever hours do, even when they are zero: 3605 gives "1小时0分5秒". Seconds
        // are always appended, so 0 gives "0秒".
        if (hours > 0 || minutes > 0) {
            text += minutes + "分";
        }
        return text + seconds % 60 + "秒";
    }
}
