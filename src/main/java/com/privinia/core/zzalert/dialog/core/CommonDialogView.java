package com.privinia.core.zzalert.dialog.core;

import android.app.Dialog;
import android.content.Context;
import android.widget.LinearLayout;

/**
 * Base of the app's dialog views: the view is the content of a plain dialog that {@link #show()}
 * opens and {@link #dismiss()} closes.
 */
public class CommonDialogView extends LinearLayout {

    public Dialog dialog;

    public CommonDialogView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public void show() {
        if (dialog == null) {
            dialog = new Dialog(getContext());
            dialog.setContentView(this);
        }
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
