/*
 * Puts a 5dp inset on all four sides of every feed card, asking the adapter for the row's view
 * type each time a child is laid out; rows of types 1 to 4 keep their offsets as they are.
 */
package app.home.tab;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import e.app.common.ui.util.DensityUtils;

/**
 * Spaces the feed cards; the full-width fixed rows (view types 1 to 4) get none.
 */
public class HomeItemDecoration extends RecyclerView.ItemDecoration {

    public final RecyclerView.Adapter<?> adapter;

    public HomeItemDecoration(RecyclerView.Adapter<?> adapter) {
        this.adapter = adapter;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A child that is being removed or not yet bound has NO_POSITION, so there is no view type
        // to ask for.
        if (adapter == null || position == RecyclerView.NO_POSITION) {
            return;
        }
        int type = adapter.getItemViewType(position);
        if (type < 1 || type > 4) {
            // Each card gets 5dp on every side, so two neighbouring cards sit 10dp apart.
            int space = DensityUtils.dpToPx(view.getResources(), 5);
            outRect.set(space, space, space, space);
        }
    }
}
