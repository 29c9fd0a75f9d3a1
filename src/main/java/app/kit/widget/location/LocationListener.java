/*
 * Forwards each fix from the platform listener. The fallback is read on every fix, so a
 * LoginUtils.locationCallback set or cleared later takes effect at once; with neither present, the
 * fix is dropped.
 */
package app.kit.widget.location;

import android.location.Location;

import app.home.main.LocationCallback;
import app.kit.account.login.util.LoginUtils;

/**
 * Hands location fixes to the given callback, or without one to LoginUtils.locationCallback.
 */
public class LocationListener implements android.location.LocationListener {
    public final LocationCallback callback;

    public LocationListener(LocationCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onLocationChanged(Location location) {
        LocationCallback target = callback != null ? callback : LoginUtils.locationCallback;
        if (target != null) {
            target.onLocationChanged(location);
        }
    }
}
