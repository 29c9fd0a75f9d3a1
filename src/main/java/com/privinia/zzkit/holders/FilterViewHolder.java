/*
 * Draws filter tabs from a FilterComponent into a white LinearLayout built in code. A tap writes
 * the tapped key into the component's selected field and rebinds the whole row so the highlight
 * moves. It then calls the listener with that filter and its one_page flag. Because the selection
 * lives in the component, binding the same component again keeps the choice.
 */
package com.privinia.zzkit.holders;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privinia.core.holderx.BaseHolder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

/**
 * The filter row: one tab per filter, the selected one highlighted; choosing a tab tells the
 * listener.
 */
public class FilterViewHolder extends BaseHolder<FilterViewHolder.FilterComponent> {

    public interface OnFilterChangeListener {
        void onFilterChange(FilterBean filterBean, boolean isOnePage);
    }

    public final LinearLayout container;
    public OnFilterChangeListener listener;

    public FilterViewHolder(ViewGroup parent) {
        super(new LinearLayout(parent.getContext()));
        container = (LinearLayout) itemView;
        container.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        container.setBackgroundColor(Color.WHITE);
    }

    public void setOnFilterChangeListener(OnFilterChangeListener listener) {
        this.listener = listener;
    }

    /** Binds the filter component found among the feed items. */
    public void bindData(List<?> items) {
        // Binds the first FilterComponent in the list and stops. If there is none, the row keeps
        // whatever it showed before.
        for (Object item : items) {
            if (item instanceof FilterComponent) {
                bindData((FilterComponent) item);
                return;
            }
        }
    }

    @Override
    public void bindData(FilterComponent component) {
        container.removeAllViews();
        // Converts 12 dp to pixels, so at density 2.0 the padding is 24.
        int padding = (int) (12 * container.getResources().getDisplayMetrics().density);
        // filters must not be null when this runs.
        for (FilterBean bean : component.filters) {
            TextView tab = new TextView(container.getContext());
            tab.setText(bean.name);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, padding, padding, padding);
            // A null key never matches the default empty selection, though a null key would match
            // a null selection.
            boolean selected = TextUtils.equals(bean.key, component.selected);
            tab.setSelected(selected);
            tab.setTextColor(selected ? 0xFFE62828 : 0xFF666666);
            tab.setOnClickListener(v -> {
                // The key is stored before the rebind, so the rebuilt row highlights the tapped
                // tab.
                component.selected = bean.key;
                bindData(component);
                if (listener != null) {
                    listener.onFilterChange(bean, bean.one_page);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            container.addView(tab);
        }
    }

    public static class FilterComponent extends ViewHolderBean {
        public List<FilterBean> filters;
        /**
         * Starts empty, so before the first tap only a filter whose key is "" is highlighted.
         */
        public String selected = "";
    }

    public static class FilterBean {
        public String name;
        public String key;
        public boolean one_page;
    }
}
