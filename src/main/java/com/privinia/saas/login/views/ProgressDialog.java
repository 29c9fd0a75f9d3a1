package com.privinia.saas.login.views;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

/**
 * A blocking spinner while a request of the login pages runs.
 */
public class ProgressDialog extends Dialog {

    public ProgressDialog(Context context) {
        super(context);
        setCancelable(false);
        setContentView(new ProgressBar(context));
    }
}
