/*
 * Converts dp to whole pixels by display density, rounded: 3 dp at density 2.625 gives 7.875, so
 * 8.
 */
package e.app.common.ui.util;

import android.content.res.Resources;

/**
 * dp to pixel conversion.
 */
public class DensityUtils {

    public static int dpToPx(Resources resources, int dp) {
        return Math.round(dp * resources.getDisplayMetrics().density);
    }
}
