/*
 * Lays out a title, a message and an end-aligned button bar in the vertical CommonDialogView.
 * setContent fills the two texts and hides an empty one; setButtons rebuilds the bar from a list
 * of labels. Each button first dismisses the dialog, then reports its label and index to whatever
 * listener is set at the time of the tap.
 */
package com.privinia.core.zzalert.dialog.impl;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privinia.core.zzalert.dialog.core.CommonDialogView;

import java.util.List;

import app.kit.core.alert.dialog.popup.PopupInfo;

/**
 * A confirm dialog: a title, an optional message and a row of buttons. A tap on a button closes
 * the dialog and tells the listener the button's label and position.
 */
public class ConfirmDialogView extends CommonDialogView {

    public interface Listener {
        void onClick(ConfirmDialogView dialogView, String text, int which);
    }

    public final TextView titleView;
    public final TextView contentView;
    public final LinearLayout buttonBar;
    public PopupInfo popupInfo;
    public Listener listener;

    public ConfirmDialogView(Context context, int style) {
        super(context);
        // Turns 16 dp into pixels: a density of 2.0 gives 32 px, and the cast truncates, so 2.625
        // gives 42.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        titleView = new TextView(context);
        // The size is in sp, the unit setTextSize uses by default.
        titleView.setTextSize(17);
        contentView = new TextView(context);
        buttonBar = new LinearLayout(context);
        buttonBar.setGravity(Gravity.END);
        addView(titleView);
        addView(contentView);
        addView(buttonBar);
    }

    public void setContent(String title, String content, CharSequence hint) {
        titleView.setText(title);
        // GONE also drops the view's space, so a missing title leaves no blank line above the
        // message.
        titleView.setVisibility(title == null || title.isEmpty() ? GONE : VISIBLE);
        contentView.setText(content);
        contentView.setVisibility(content == null || content.isEmpty() ? GONE : VISIBLE);
    }

    public void setButtons(List<String> labels) {
        // Clears the old buttons first, so a second call replaces the row instead of adding to it.
        buttonBar.removeAllViews();
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < labels.size(); i++) {
            final String label = labels.get(i);
            // The label's position in the list, 0 for the first.
            final int which = i;
            TextView button = new TextView(getContext());
            button.setText(label);
            button.setPadding(padding, padding, padding, padding);
            button.setOnClickListener(v -> {
                // The dialog closes before the listener runs. listener is read when the tap
                // happens, so setListener called after setButtons still takes effect.
                dismiss();
                if (listener != null) {
                    listener.onClick(this, label, which);
                }
            });
            buttonBar.addView(button);
        }
    }

    public void setPopupInfo(PopupInfo popupInfo) {
        this.popupInfo = popupInfo;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }
}
