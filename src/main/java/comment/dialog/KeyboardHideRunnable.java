/*
 * Runnable posted from the dialog's dismiss. It hides the soft keyboard for the given activity
 * window, and skips that when the window has no context.
 */
package comment.dialog;

import android.view.Window;

import app.core.ui.keyboard.KeyboardUtil;

public class KeyboardHideRunnable implements Runnable {
    public final Window window;

    public KeyboardHideRunnable(CommentDialogFragment fragment, Window window) {
        this.window = window;
    }

    @Override
    public void run() {
        if (window.getContext() != null) {
            KeyboardUtil.hideKeyboard(window, window.getContext());
        }
    }
}
