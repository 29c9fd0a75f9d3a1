package com.privinia.client.android.community.content;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.privinia.client.android.community.R;

/**
 * A review's coupon tip: a text (and an optional title) with a button that closes it.
 */
public class BaskTipsDialog extends Dialog {

    public TextView titleView;
    public TextView contentView;

    public BaskTipsDialog(Activity activity, int themeResId) {
        super(activity, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_bask_tips);
        titleView = findViewById(R.id.tv_tips_title);
        contentView = findViewById(R.id.tv_tips_content);
        findViewById(R.id.tv_tips_close).setOnClickListener(v -> dismiss());
    }

    /** Only after the first show, which builds the views. */
    public void setContent(String title, String content) {
        titleView.setText(title);
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        contentView.setText(content);
    }
}
