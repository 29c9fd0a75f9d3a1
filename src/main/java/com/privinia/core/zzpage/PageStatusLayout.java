/*
 * A FrameLayout that stacks the content view under an empty page and an error page and shows one
 * of them at a time. The Builder puts the layout into the content's old place in its parent, at
 * the same index and with the same layout params, then adds the content as child 0. showContent,
 * showEmpty and showError all go through show, which leaves only the chosen view visible; the
 * retry button calls whatever listener is set when it is tapped.
 */
package com.privinia.core.zzpage;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Wraps a content view and switches between it, an empty page and an error page whose retry
 * button calls the listener.
 */
public class PageStatusLayout extends FrameLayout {

    public interface OnButtonClickListener {
        void onButtonClick();
    }

    /**
     * Set by the Builder; while it is null, showContent hides both pages and shows nothing.
     */
    public View contentView;
    public final TextView emptyView;
    public final LinearLayout errorView;
    public final TextView retryButton;
    public OnButtonClickListener listener;

    public PageStatusLayout(Context context) {
        super(context);
        emptyView = new TextView(context);
        emptyView.setText("暂无内容");
        emptyView.setGravity(Gravity.CENTER);
        errorView = new LinearLayout(context);
        errorView.setOrientation(LinearLayout.VERTICAL);
        errorView.setGravity(Gravity.CENTER);
        TextView errorText = new TextView(context);
        errorText.setText("加载失败，请检查网络");
        retryButton = new TextView(context);
        retryButton.setText("重新加载");
        // Raw pixels, not scaled by density.
        retryButton.setPadding(24, 16, 24, 16);
        retryButton.setOnClickListener(v -> {
            if (listener != null) {
                listener.onButtonClick();
            }
        });
        errorView.addView(errorText);
        errorView.addView(retryButton);
        addView(emptyView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(errorView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Both pages start hidden, so a new layout shows only its content.
        emptyView.setVisibility(GONE);
        errorView.setVisibility(GONE);
    }

    /**
     * All three static setters write the same field, so the last call wins.
     */
    public static void setOnButtonClickListener(PageStatusLayout layout, OnButtonClickListener listener) {
        layout.listener = listener;
    }

    public static void setOnReloadListener(PageStatusLayout layout, OnButtonClickListener listener) {
        layout.listener = listener;
    }

    public static void setOnRetryListener(PageStatusLayout layout, OnButtonClickListener listener) {
        layout.listener = listener;
    }

    public void showContent() {
        show(contentView);
    }

    public void showEmpty() {
        show(emptyView);
    }

    public void showError() {
        show(errorView);
    }

    /**
     * Compares by reference, so exactly the chosen view ends VISIBLE and the rest GONE.
     */
    private void show(View shown) {
        if (contentView != null) {
            contentView.setVisibility(shown == contentView ? VISIBLE : GONE);
        }
        emptyView.setVisibility(shown == emptyView ? VISIBLE : GONE);
        errorView.setVisibility(shown == errorView ? VISIBLE : GONE);
    }

    /** Puts a status layout in the content view's place in its parent, with the content inside. */
    public static class Builder {
        public final Context context;
        /**
         * layout and statusLayout both point to the layout the last setContentView built.
         */
        public PageStatusLayout layout;
        public PageStatusLayout statusLayout;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder bindView(View content) {
            return setContentView(content);
        }

        public Builder setContentView(View content) {
            PageStatusLayout status = new PageStatusLayout(context);
            // A content view with no parent is only wrapped; the caller must then add the status
            // layout somewhere itself.
            ViewGroup parent = (ViewGroup) content.getParent();
            if (parent != null) {
                // Takes the index and params before the removal so the status layout lands in the
                // same slot under the same size rules; content at index 2 of its parent leaves the
                // status layout at index 2.
                int index = parent.indexOfChild(content);
                ViewGroup.LayoutParams params = content.getLayoutParams();
                parent.removeViewAt(index);
                parent.addView(status, index, params);
            }
            status.contentView = content;
            // Index 0 puts the content under the empty and error pages added in the constructor.
            // The content's own params are replaced by match-parent ones.
            status.addView(content, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            layout = status;
            statusLayout = status;
            return this;
        }
    }
}
