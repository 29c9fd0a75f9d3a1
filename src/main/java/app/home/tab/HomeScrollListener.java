/*
 * Decides on every scroll callback whether HomeTabFragment's sticky filter bar should show,
 * reading the fragment's adapter, layout manager, holder and container directly. It goes by the
 * on-screen filter row's top edge and, once that row is off screen, compares the first visible
 * position with the filter row's position.
 */
package app.home.tab;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.privinia.zzkit.holders.FilterViewHolder;

/**
 * Shows the sticky filter bar once the filter row has scrolled past the top, and hides it while
 * the row is in view.
 */
public class HomeScrollListener extends RecyclerView.OnScrollListener {

    public final HomeTabFragment fragment;

    public HomeScrollListener(HomeTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (fragment.filterHolder == null) {
            return;
        }
        int anchor = fragment.adapter.getAnchorPosition();
        FilterViewHolder row = HomeTabFragment.findFilterViewHolder(fragment);
        boolean stick;
        if (row != null) {
            // A negative top means the row's upper edge has passed above the list, e.g. a top of
            // -12 shows the bar.
            stick = row.itemView.getTop() < 0;
        } else {
            int[] first = fragment.layoutManager.findFirstVisibleItemPositions(null);
            // The row is off screen or missing: with the anchor at 3 and the first column's first
            // visible position at 5 the row lies above, so the bar shows; an anchor of -1 never
            // sticks.
            stick = anchor >= 0 && first.length > 0 && first[0] > anchor;
        }
        // The bar is rebound with the adapter's items only when it turns visible, not on every
        // scroll frame.
        if (stick && fragment.filterContainer.getVisibility() != View.VISIBLE) {
            fragment.filterHolder.bindData(fragment.adapter.getItems());
        }
        fragment.filterContainer.setVisibility(stick ? View.VISIBLE : View.INVISIBLE);
    }
}
