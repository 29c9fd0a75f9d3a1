/*
 * Collects a message, a gravity and two buttons through chained setters, then builds an AppCompat
 * AlertDialog. create() always builds a new dialog from the current fields and keeps it. show()
 * builds one only when none is kept, so setters called after the first create or show do not reach
 * that dialog.
 */
package lib.shared.kit.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

/**
 * Builds a confirm dialog: a message and up to two buttons. show() creates the dialog when
 * create() has not.
 */
public class AlertBuilder {

    public final Context context;
    public int type;
    public String message;
    /**
     * Defaults to 0, which is Gravity.NO_GRAVITY, so an unset gravity leaves the dialog's own
     * message alignment.
     */
    public int messageGravity;
    public String positiveText;
    public DialogInterface.OnClickListener positiveListener;
    public String negativeText;
    public DialogInterface.OnClickListener negativeListener;
    public AlertDialog dialog;

    public AlertBuilder(Context context) {
        this.context = context;
    }

    public AlertBuilder setType(int type) {
        this.type = type;
        return this;
    }

    public AlertBuilder setMessage(String message) {
        this.message = message;
        return this;
    }

    /** A android.view.Gravity value for the message text. */
    public AlertBuilder setMessageGravity(int gravity) {
        this.messageGravity = gravity;
        return this;
    }

    public AlertBuilder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
        this.positiveText = text;
        this.positiveListener = listener;
        return this;
    }

    public AlertBuilder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
        this.negativeText = text;
        this.negativeListener = listener;
        return this;
    }

    public AlertDialog create() {
        dialog = new AlertDialog.Builder(context).setMessage(message)
                .setPositiveButton(positiveText, positiveListener)
                .setNegativeButton(negativeText, negativeListener).create();
        return dialog;
    }

    public void show() {
        if (dialog == null) {
            create();
        }
        dialog.show();
        // Looked up after show because the dialog's views are set up when it is first shown;
        // before that the lookup would find nothing.
        TextView messageView = dialog.findViewById(android.R.id.message);
        // A null view, as when the layout has no message, is skipped.
        if (messageView != null && messageGravity != Gravity.NO_GRAVITY) {
            messageView.setGravity(messageGravity);
        }
    }
}
