/*
 * Declares the listener through which a parent fragment or the activity hears of send taps and
 * expand toggles.
 */
package comment.dialog;

import app.core.feature.comment.dialog.CommentResult;

public interface CommentDialogHost {
    interface CommentDialogListener {
        void onCommentPosted(CommentResult data);

        void onExpandChanged(boolean expand);
    }
}
