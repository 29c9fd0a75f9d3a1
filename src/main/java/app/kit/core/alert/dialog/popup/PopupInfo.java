package app.kit.core.alert.dialog.popup;

import android.content.Context;

/**
 * Where and how a dialog view pops up: the context it shows in.
 */
public class PopupInfo {

    public final Context context;

    public PopupInfo(Context context) {
        this.context = context;
    }
}
