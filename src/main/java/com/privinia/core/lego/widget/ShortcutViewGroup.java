/*
 * Lays out shortcut items in a wrapping flexbox grid of spanCount equal-width columns, with 4 as
 * the default. setData rebuilds all children from a list and forces a new row every spanCount
 * items. Items are sized from the measured width or, before measurement, from the screen width
 * less 24dp. One OnItemClickListener, which must be a ShortcutClickHandler, is wired to each item.
 * Wiring happens both when items are built and when the listener is set, so setData and
 * setOnItemClickListener may be called in either order.
 */
package com.privinia.core.lego.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.flexbox.AlignContent;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.privinia.core.lego.R$styleable;

import e.j.j.g.ShortcutClickHandler;

import java.util.List;

public class ShortcutViewGroup extends FlexboxLayout {
    public OnItemClickListener itemClickListener;
    /**
     * Must be above zero: it divides the available width and is the modulus for row breaks.
     */
    public int spanCount;

    public interface OnItemClickListener {
    }

    public ShortcutViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        setFlexDirection(FlexDirection.ROW);
        setFlexWrap(FlexWrap.WRAP);
        setAlignContent(AlignContent.CENTER);
        TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, R$styleable.ShortcutViewGroup, 0, 0);
        this.spanCount = ta.getInt(R$styleable.FeatureView_feature_name, 4);
        ta.recycle();
    }

    public void setData(List<ShortcutView.ShortcutItem> data) {
        // A null list leaves the current children in place, while an empty list clears them all.
        if (data != null) {
            int margin10Dp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10.0f, getResources().getDisplayMetrics());
            removeAllViews();
            int width = getMeasuredWidth();
            // Before the first layout pass the measured width is 0, so the screen width minus 24dp
            // stands in for it.
            if (width <= 0) {
                width = getResources().getDisplayMetrics().widthPixels - ((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24.0f, getResources().getDisplayMetrics()));
            }
            // Item width splits by spanCount; with 1008px, no padding and a spanCount of 4 each
            // item gets 252px.
            int itemWidth = (width - getPaddingStart() - getPaddingEnd()) / this.spanCount;
            for (int i = 0; i < data.size(); i++) {
                View.OnClickListener listener = null;
                ShortcutView.ShortcutItem shortcutItem = data.get(i);
                ShortcutView view = new ShortcutView(getContext(), null);

                FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
                // With spanCount 4, items 4, 8 and 12 start new rows; item 0 needs no break since
                // it already starts the first row.
                params.setWrapBefore(i > 0 && i % this.spanCount == 0);
                params.topMargin = margin10Dp;
                view.setData(shortcutItem);
                view.setTag(shortcutItem.tag);
                if (this.itemClickListener != null) {
                    listener = clicked -> {
                        ((ShortcutClickHandler) this.itemClickListener).onShortcutClick(view);
                        SensorsDataAutoTrackHelper.trackViewOnClick(clicked);
                    };
                }
                view.setOnClickListener(listener);
                addView(view, params);
            }
        }
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
        // Rewires items that were already built, so a listener set after setData still takes
        // effect; passing null removes their handlers.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof ShortcutView) {
                ShortcutView view = (ShortcutView) child;
                view.setOnClickListener(this.itemClickListener != null ? (clicked -> {
                    ((ShortcutClickHandler) this.itemClickListener).onShortcutClick(view);
                    SensorsDataAutoTrackHelper.trackViewOnClick(clicked);
                }) : null);
            }
        }
    }
}
