/*
 * Turns comment text into a SpannableString where every bracketed run of one to four CJK
 * characters is covered by the face icon, drawn as a square of the given pixel size. One shared
 * instance serves all callers and keeps no state between calls.
 */
package com.app.comment.list.text;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;

import androidx.core.content.ContextCompat;

import com.privinia.client.nas.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Shows the face codes of comment text, such as [微笑], as inline icons.
 */
public final class TextHighlighter {

    private static final TextHighlighter INSTANCE = new TextHighlighter();
    /**
     * Matches "[", then one to four characters from U+4E00 to U+9FA5, then "]". Five or more
     * characters, or any character outside that range, leaves the text plain.
     */
    private static final Pattern FACE = Pattern.compile("\\[[\\u4e00-\\u9fa5]{1,4}]");

    public static TextHighlighter getInstance() {
        return INSTANCE;
    }

    public SpannableString highlight(Context context, String text, int iconSizePx) {
        SpannableString result = new SpannableString(text == null ? "" : text);
        Matcher matcher = FACE.matcher(result);
        while (matcher.find()) {
            // Fetched once per match, so each ImageSpan gets its own Drawable object and bounds.
            // Null text gives an empty result with no spans.
            Drawable face = ContextCompat.getDrawable(context, R.drawable.comment_face);
            face.setBounds(0, 0, iconSizePx, iconSizePx);
            result.setSpan(new ImageSpan(face), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return result;
    }
}
