package app.client.shared.app;

import android.app.Application;

/**
 * The running application, set by NasApplication, for helpers that get no Context.
 */
public final class AppConstants {

    public static Application application;
}
