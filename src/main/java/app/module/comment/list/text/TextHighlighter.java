package app.module.comment.list.text;

import android.content.Context;
import android.text.SpannableString;

/**
 * The face-code highlighter under this package's name; {@link com.app.comment.list.text.TextHighlighter}
 * does the work.
 */
public final class TextHighlighter {

    private static final TextHighlighter INSTANCE = new TextHighlighter();

    public static TextHighlighter getInstance() {
        return INSTANCE;
    }

    public SpannableString format(Context context, String text, int iconSizePx) {
        return com.app.comment.list.text.TextHighlighter.getInstance().highlight(context, text, iconSizePx);
    }
}
