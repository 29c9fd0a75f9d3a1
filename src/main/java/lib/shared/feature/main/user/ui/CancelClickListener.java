/*
 * Closes the dialog on tap. It holds no state, so one shared instance serves every dialog.
 */
package lib.shared.feature.main.user.ui;

import android.content.DialogInterface;

public final class CancelClickListener implements DialogInterface.OnClickListener {

    public static final CancelClickListener INSTANCE = new CancelClickListener();

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
