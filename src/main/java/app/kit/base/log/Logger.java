/*
 * Writes msg at debug level under tag through android.util.Log.
 */
package app.kit.base.log;

import android.util.Log;

/**
 * Debug log.
 */
public final class Logger {

    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }
}
