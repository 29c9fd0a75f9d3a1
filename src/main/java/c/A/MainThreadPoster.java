package c.A;

import android.os.Handler;
import android.os.Looper;

/**
 * Defers work to the main thread.
 */
public final class MainThreadPoster {

    /** Posts the runnable to the main thread's queue. */
    public static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
