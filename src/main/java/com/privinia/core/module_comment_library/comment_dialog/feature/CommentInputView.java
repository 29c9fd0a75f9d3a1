package com.privinia.core.module_comment_library.comment_dialog.feature;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The comment input of the comment dialogs.
 */
public class CommentInputView extends AppCompatEditText {

    public CommentInputView(Context context) {
        super(context);
    }

    public CommentInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The typed comment without leading and trailing blanks. */
    public String getComment() {
        return getText() == null ? "" : getText().toString().trim();
    }
}
