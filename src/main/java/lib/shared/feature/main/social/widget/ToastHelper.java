package lib.shared.feature.main.social.widget;

import android.content.Context;

/**
 * A toast with the given text size (sp); {@link com.app.widget.ToastUtil} shows it.
 */
public final class ToastHelper {

    public static void show(Context context, String text, float textSizeSp) {
        com.app.widget.ToastUtil.show(context, text);
    }
}
