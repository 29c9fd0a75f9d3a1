/*
 * Builds a horizontal settings row in code: a 16sp title that takes the spare width, and a 14sp
 * subtitle on the right sized to its text. The title is read once from the SettingItemView title
 * attribute; the subtitle is set and read later through setSubTitle and getSubTitle.
 */
package com.privinia.client.android.module_user.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privinia.client.android.module_user.R;

/**
 * A settings row: the title (attribute title) on the left, the subtitle on the right.
 */
public class SettingItemView extends LinearLayout {

    public final TextView titleView;
    public final TextView subTitleView;

    public SettingItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // Converts 16dp to pixels for this screen's density, for example 48 px on a 3x display.
        // The same padding goes on all four sides.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        setPadding(padding, padding, padding, padding);
        titleView = new TextView(context);
        titleView.setTextColor(getResources().getColor(R.color.setting_item_title));
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        subTitleView = new TextView(context);
        subTitleView.setTextColor(getResources().getColor(R.color.setting_item_subtitle));
        subTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // Width 0 with weight 1 makes the title fill whatever the subtitle leaves, which pushes
        // the subtitle to the right edge.
        addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(subTitleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // A layout without the title attribute gives null here, which leaves the title empty.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SettingItemView);
        titleView.setText(a.getString(R.styleable.SettingItemView_title));
        // The TypedArray is released only after the title has been read from it.
        a.recycle();
    }

    public void setSubTitle(String subTitle) {
        subTitleView.setText(subTitle);
    }

    public String getSubTitle() {
        // Returns the subtitle as plain text, or "" when none has been set.
        return subTitleView.getText().toString();
    }
}
