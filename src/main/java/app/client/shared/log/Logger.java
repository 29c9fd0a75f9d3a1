package app.client.shared.log;

/**
 * The log under this package's name; {@link e.j.j.m.Logger} writes it.
 */
public final class Logger {

    public static void error(String tag, String msg) {
        e.j.j.m.Logger.error(tag, msg);
    }

    public static void debug(String tag, String msg) {
        e.j.j.m.Logger.log(tag, msg);
    }
}
