package app.module.base.util;

/**
 * The text size setting under this package's name; {@link com.app.ui.util.ScreenUtils} reads it.
 */
public final class ScreenUtils {

    public static int getFontSizeLevel() {
        return com.app.ui.util.ScreenUtils.getFontSizeLevel();
    }
}
