/*
 * Builds a horizontal row with one TextView per filter, in array order, and keeps the index of the
 * checked one. A tap checks its filter, recolours every child and tells the listener.
 */
package com.privinia.core.module_comment_library.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.privinia.client.nas.R;
import com.privinia.core.module_comment_library.beans.CommentFilterBean;

/**
 * The row of sort choices above the comment list: hot (checked at first) and time.
 */
public class CommentHorFilterView extends LinearLayout {

    public interface OnFilterCheckedChangedListener {
        void onFilterChecked(CommentFilterBean filterBean);
    }

    /**
     * The child at index i shows filters[i]; check and updateChecked use the one index for both.
     */
    public final CommentFilterBean[] filters = {new CommentFilterBean("最热", "hot"), new CommentFilterBean("最新", "time")};
    /**
     * Starts at 0, so the first filter is checked without any call and without telling the
     * listener.
     */
    public int checked;
    public OnFilterCheckedChangedListener listener;

    public CommentHorFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        for (int i = 0; i < filters.length; i++) {
            TextView item = new TextView(context);
            item.setText(filters[i].name);
            // The padding is in raw pixels and is not scaled by screen density.
            item.setPadding(24, 8, 24, 8);
            // A copy of i, because the lambda can only capture an effectively final value.
            int index = i;
            item.setOnClickListener(v -> check(index));
            addView(item);
        }
        updateChecked();
    }

    public void setOnFilterCheckedChanged(OnFilterCheckedChangedListener listener) {
        this.listener = listener;
    }

    /**
     * index must lie within filters.
     */
    public void check(int index) {
        // A tap on the filter already checked does nothing, so the listener hears only real
        // changes.
        if (index == checked) {
            return;
        }
        checked = index;
        updateChecked();
        if (listener != null) {
            listener.onFilterChecked(filters[index]);
        }
    }

    /**
     * Casts every child to TextView; any other kind of child added to this layout would throw a
     * ClassCastException.
     */
    private void updateChecked() {
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(ContextCompat.getColor(getContext(), i == checked ? R.color.product_color : R.color.color666));
        }
    }
}
