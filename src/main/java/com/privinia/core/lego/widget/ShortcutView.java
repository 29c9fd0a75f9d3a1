/*
 * A centred text cell that shows a shortcut item's title; the item also carries a tag, which this
 * view does not read.
 */
package com.privinia.core.lego.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * One cell of a ShortcutViewGroup: shows its item's title.
 */
public class ShortcutView extends AppCompatTextView {

    public ShortcutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    /**
     * Reads only the title; a null item throws a NullPointerException.
     */
    public void setData(ShortcutItem item) {
        setText(item.title);
    }

    public static class ShortcutItem {
        public String title;
        public Object tag;

        public ShortcutItem(String title, Object tag) {
            this.title = title;
            this.tag = tag;
        }
    }
}
