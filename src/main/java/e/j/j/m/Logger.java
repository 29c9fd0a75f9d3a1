package e.j.j.m;

import android.util.Log;

/**
 * The app's log; the other Logger names hand on to it.
 */
public final class Logger {

    public static void log(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void error(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
