package e.j.i;

import android.content.Context;

/**
 * Toasts under this package's name; {@link com.app.widget.ToastUtil} shows them.
 */
public final class ToastUtil {

    public static void show(Context context, String text) {
        com.app.widget.ToastUtil.show(context, text);
    }
}
