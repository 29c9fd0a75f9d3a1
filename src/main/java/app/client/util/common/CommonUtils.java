/*
 * Reads the device's Android id and converts dp to pixels with the display density.
 */
package app.client.util.common;

import android.app.Application;
import android.content.Context;
import android.provider.Settings;
import android.util.TypedValue;

/**
 * Device id and dp conversion.
 */
public final class CommonUtils {

    public static String getDeviceId(Application application) {
        String id = Settings.Secure.getString(application.getContentResolver(), Settings.Secure.ANDROID_ID);
        // An absent id comes back as an empty string, so callers never get null.
        return id == null ? "" : id;
    }

    /**
     * Scales by the display density: 16 dp at density 2.0 gives 32.0 px.
     */
    public static float toPx(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
