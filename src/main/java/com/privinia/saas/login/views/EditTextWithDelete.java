/*
 * Keeps the end compound drawable in step with the text: after each change, a field with text
 * shows the delete icon there and an empty one shows none. A touch released over the icon's strip
 * at the right edge clears the text, and that change then hides the icon.
 */
package com.privinia.saas.login.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.privinia.client.nas.R;

/**
 * An edit text with a delete icon at its end while it holds text; tapping the icon clears it.
 */
public class EditTextWithDelete extends AppCompatEditText {

    private final Drawable deleteIcon;

    public EditTextWithDelete(Context context, AttributeSet attrs) {
        super(context, attrs);
        deleteIcon = ContextCompat.getDrawable(context, R.drawable.ic_edit_delete);
        // setCompoundDrawables uses the bounds the drawable already has, so they are set here from
        // its intrinsic size.
        deleteIcon.setBounds(0, 0, deleteIcon.getIntrinsicWidth(), deleteIcon.getIntrinsicHeight());
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateDeleteIcon();
            }
        });
        // Runs once at the start because text set from the layout's attributes arrives before the
        // watcher is added.
        updateDeleteIcon();
    }

    public boolean isDeleteIconShown() {
        // Index 2 is the right drawable, in left, top, right, bottom order.
        return getCompoundDrawables()[2] != null;
    }

    private void updateDeleteIcon() {
        Drawable[] drawables = getCompoundDrawables();
        // Keeps the other three drawables and swaps only the right one.
        setCompoundDrawables(drawables[0], drawables[1], length() > 0 ? deleteIcon : null, drawables[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Hit-tests on x only. With a width of 600, right padding of 20 and an icon 48 wide, a
        // release at x of 532 or more clears the text.
        if (event.getAction() == MotionEvent.ACTION_UP && isDeleteIconShown()
                && event.getX() >= getWidth() - getPaddingRight() - deleteIcon.getBounds().width()) {
            setText("");
            // Returning true consumes the release, so the normal click and cursor handling does
            // not run for it.
            return true;
        }
        return super.onTouchEvent(event);
    }
}
