/*
 * Writes messages to the Android log at error level under the given tag.
 */
package com.vellalor.driver.tools;

import android.util.Log;

public class LogUtil {
    public static void showELog(String tag, String msg) {
        Log.e(tag, msg);
    }
}
