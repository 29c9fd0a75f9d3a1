/*
 * Keeps at most one progress dialog per activity in a static map, so show reuses an existing
 * dialog and dismiss closes it and forgets it.
 */
package app.common.login.core.dialog;

import android.app.Activity;
import android.app.Dialog;

import com.privinia.saas.login.views.ProgressDialog;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * One loading dialog per activity.
 */
public final class LoadingDialogHelper {

    private static final Map<Activity, Dialog> DIALOGS = new WeakHashMap<>();

    public static void show(Activity activity) {
        Dialog dialog = DIALOGS.get(activity);
        if (dialog == null) {
            dialog = new ProgressDialog(activity);
            DIALOGS.put(activity, dialog);
        }
        dialog.show();
    }

    public static void dismiss(Activity activity) {
        // Removing first means the next show builds a fresh dialog; dismiss on an activity without
        // a dialog does nothing.
        Dialog dialog = DIALOGS.remove(activity);
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
