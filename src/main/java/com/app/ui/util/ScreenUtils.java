package com.app.ui.util;

import android.content.Context;

import app.client.shared.app.AppConstants;

/**
 * The user's text size setting.
 */
public final class ScreenUtils {

    /** The font size level chosen in the settings, 0 for the normal size. */
    public static int getFontSizeLevel() {
        if (AppConstants.application == null) {
            return 0;
        }
        return AppConstants.application.getSharedPreferences("settings", Context.MODE_PRIVATE).getInt("font_size_level", 0);
    }
}
