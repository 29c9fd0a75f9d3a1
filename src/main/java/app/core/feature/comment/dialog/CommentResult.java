package app.core.feature.comment.dialog;

import android.os.Bundle;

/**
 * What a comment dialog tells its host when a comment is posted: the dialog's arguments and tag.
 */
public class CommentResult {
    public final Bundle args;
    public final String dialogTag;

    public CommentResult(Bundle args, String dialogTag) {
        this.args = args;
        this.dialogTag = dialogTag;
    }
}
