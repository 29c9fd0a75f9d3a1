/*
 * Clears the staggered grid's span-to-item mapping and requests a new layout on every scroll state
 * change. Gap handling is turned off in WikiFragment, so only these calls let the columns
 * rebalance.
 */
package wiki.tab;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class WikiScrollListener extends RecyclerView.OnScrollListener {

    public final StaggeredGridLayoutManager layoutManager;

    public WikiScrollListener(WikiFragment wikiFragment,
                              StaggeredGridLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrollStateChanged(RecyclerView rv, int newState) {
        layoutManager.invalidateSpanAssignments();
    }
}
