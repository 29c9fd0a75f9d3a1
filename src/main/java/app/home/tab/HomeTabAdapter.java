/*
 * Backs the home feed list: it keeps ViewHolderBean rows in the base adapter's items and finds the
 * filter row by scanning for a FilterComponent. It replaces or extends the items as pages arrive;
 * a filtered first page keeps everything up to and including the filter row and swaps only what
 * follows. Binding tags each filter row's view with its holder and hooks up the change listener,
 * and attaching a holder sets its span in a staggered grid.
 */
package app.home.tab;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.privinia.client.nas.R;
import com.privinia.zzkit.holders.BannerHolder;
import com.privinia.zzkit.holders.FilterViewHolder;
import com.privinia.zzkit.holders.RefreshHolder;
import com.privinia.zzkit.holders.SmallBannerHolder;
import com.privinia.zzkit.holders.ViewHolderBean;

import java.util.ArrayList;
import java.util.List;

import e.app.kit.adapter.base.BaseListAdapter;

/**
 * The home feed: the fixed rows (banner 1, small banner 2, filter 3, refresh 4) span both
 * columns; every other row's view type is its zz_type.
 */
public class HomeTabAdapter extends BaseListAdapter<ViewHolderBean> {

    public final HomeTabFragment fragment;
    public final FilterViewHolder.OnFilterChangeListener listener;

    public HomeTabAdapter(HomeTabFragment fragment, FilterViewHolder.OnFilterChangeListener listener) {
        this.fragment = fragment;
        this.listener = listener;
    }

    /** With no filter key the list is the whole feed; with one, it follows the filter row. */
    public void update(String filter, List<ViewHolderBean> list) {
        int anchor = getAnchorPosition();
        // Without a filter row there is nothing to keep, so even a filtered list replaces the
        // whole feed.
        if (filter == null || anchor < 0) {
            setItems(list);
            return;
        }
        // With the anchor at 4, rows 0 to 4 (head and filter row) stay and the new rows follow, so
        // a page of 10 gives 15 items. subList is a view backed by items, so it is copied first.
        List<ViewHolderBean> feed = new ArrayList<>(items.subList(0, anchor + 1));
        feed.addAll(list);
        setItems(feed);
    }

    public int getSize() {
        return items.size();
    }

    public void append(List<ViewHolderBean> list) {
        addItems(list);
    }

    public void replaceAll(List<ViewHolderBean> list) {
        setItems(list);
    }

    /** The position of the filter row, or -1. */
    public int getAnchorPosition() {
        // A linear scan in which the first FilterComponent wins; the scroll listener runs it on
        // each scroll callback.
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) instanceof FilterViewHolder.FilterComponent) {
                return i;
            }
        }
        return -1;
    }

    public List<ViewHolderBean> getItems() {
        return items;
    }

    @Override
    public int getItemViewType(int position) {
        ViewHolderBean bean = items.get(position);
        // This test comes before BannerBean, so an object that is an instance of both gets type 2.
        if (bean instanceof SmallBannerHolder.SmallBannerBean) return 2;
        if (bean instanceof BannerHolder.BannerBean) return 1;
        if (bean instanceof FilterViewHolder.FilterComponent) return 3;
        if (bean instanceof RefreshHolder.RefreshBean) return 4;
        try {
            // A null or non-numeric zz_type gives type 0. A numeric zz_type from 1 to 4 is treated
            // like the fixed rows by the span and spacing rules.
            return Integer.parseInt(bean.zz_type);
        } catch (Exception e) {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        if (holder instanceof FilterViewHolder) {
            // Tagging the view with its holder under R.id.home_filter lets code that has only the
            // view get back to the holder.
            holder.itemView.setTag(R.id.home_filter, holder);
            ((FilterViewHolder) holder).setOnFilterChangeListener(listener);
        }
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
        // Only a staggered grid's params carry a span. The span is set on every attach, so a
        // reused view always follows its current type.
        if (params instanceof StaggeredGridLayoutManager.LayoutParams) {
            int type = holder.getItemViewType();
            ((StaggeredGridLayoutManager.LayoutParams) params).setFullSpan(type >= 1 && type <= 4);
        }
    }
}
