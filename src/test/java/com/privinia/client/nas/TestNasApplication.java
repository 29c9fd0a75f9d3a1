package com.privinia.client.nas;

/**
 * Robolectric runs the app with this application (Test + the manifest's name). The JVM has no
 * default handler of uncaught exceptions, unlike a device, so the Sensors SDK's handler would end
 * the whole test run (System.exit) on an exception of a background thread; this gives it the
 * plain one to hand on to.
 */
public class TestNasApplication extends NasApplication {

    @Override
    public void onCreate() {
        if (Thread.getDefaultUncaughtExceptionHandler() == null) {
            Thread.setDefaultUncaughtExceptionHandler((thread, error) -> error.printStackTrace());
        }
        super.onCreate();
    }
}
