/*
 * Appends text log files under a folder named by Constants.dirnamefile inside external storage,
 * and creates the folder on first use. Failures are written to the error log and not thrown, so
 * callers never see them.
 */
package com.vellalor.driver.tools;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Log files in the folder Constants.dirnamefile on the device's storage.
 */
public class FileUtils {
    public static FileUtils getInstance(Context context) {
        return new FileUtils();
    }

    /**
     * Appends the text to the file of that name.
     */
    public void writefile(String name, String text) {
        // This is plain string concatenation, so Constants.dirnamefile must begin with a path
        // separator to land inside the storage root.
        File dir = new File(Environment.getExternalStorageDirectory() + Constants.dirnamefile);
        // If the folder is missing and cannot be created, the write is skipped after logging.
        if (!dir.exists() && !dir.mkdirs()) {
            LogUtil.showELog("FileUtils", "no folder " + dir);
            return;
        }
        // Opened in append mode, so repeated calls add to the file and never truncate it.
        // Try-with-resources closes the stream even when write throws.
        try (OutputStream out = new FileOutputStream(new File(dir, name), true)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            LogUtil.showELog("FileUtils", "writefile " + name + ": " + e);
        }
    }
}
