/*
 * Base adapter whose item views come from the holder atlas. It keeps its own item list, creates
 * holders by view type and binds each item by position.
 */
package e.app.kit.adapter.base;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.privinia.core.holderx.HolderAtlas;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter whose holders come from the holder atlas by view type.
 */
public abstract class BaseListAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<T> items = new ArrayList<>();

    public void setItems(List<T> items) {
        // Copies the list, so later changes to the caller's list do not reach the adapter; null
        // gives an empty list.
        this.items = items == null ? new ArrayList<>() : new ArrayList<>(items);
        notifyDataSetChanged();
    }

    public void addItems(List<T> more) {
        if (more == null || more.isEmpty()) {
            return;
        }
        // The old size is where the new rows start: 10 items plus 5 more inserts rows 10 to 14.
        int start = items.size();
        items.addAll(more);
        notifyItemRangeInserted(start, more.size());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return HolderAtlas.create(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HolderAtlas.bind(holder, items.get(position));
    }
}
