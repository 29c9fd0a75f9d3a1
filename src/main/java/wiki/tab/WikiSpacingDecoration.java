/*
 * Gives each grid item 10dp of top and 5dp of side spacing, and the adapter's last item an extra
 * 12dp at the bottom.
 */
package wiki.tab;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import e.app.common.ui.util.DensityUtils;

public class WikiSpacingDecoration extends RecyclerView.ItemDecoration {

    public final RecyclerView.Adapter<?> adapter;

    public WikiSpacingDecoration(RecyclerView.Adapter<?> adapter) {
        this.adapter = adapter;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                               RecyclerView.State state) {

        RecyclerView.LayoutParams lp =
                (RecyclerView.LayoutParams) view.getLayoutParams();
        lp.getViewLayoutPosition();

        // 设置 item 四周的间距
        outRect.set(0, 0, 0, 0);

        StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) parent.getLayoutManager();
        // Without a layout manager the item keeps zero offsets, because the rect was cleared just
        // above.
        if (layoutManager == null) return;

        // 设置 item 四周的间距
        outRect.top = DensityUtils.dpToPx(view.getResources(), 10);
        outRect.left = DensityUtils.dpToPx(view.getResources(), 5);
        outRect.right = DensityUtils.dpToPx(view.getResources(), 5);

        // The position comes from the layout manager and is compared with the item count of the
        // adapter given at construction; a null adapter skips the bottom space. Example: with 20
        // items only position 19 gets the 12dp.
        if (adapter != null && layoutManager.getPosition(view) == adapter.getItemCount() - 1) {
            outRect.bottom = DensityUtils.dpToPx(view.getResources(), 12);
        }
    }
}
