package com.privinia.saas.login.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view in the D-DIN-Bold font of the assets.
 */
public class DDINBoldTextView extends AppCompatTextView {

    public DDINBoldTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(Typeface.createFromAsset(context.getAssets(), "D-DIN-Bold.ttf"));
    }
}
