package app.home.main;

import android.location.Location;

import com.privinia.client.bjxq.main.MainActivity;

/**
 * Receives the home screen's location fixes and keeps the latest.
 */
public class LocationCallback {
    public final MainActivity activity;
    public Location location;

    public LocationCallback(MainActivity activity) {
        this.activity = activity;
    }

    public void onLocationChanged(Location location) {
        this.location = location;
    }
}
