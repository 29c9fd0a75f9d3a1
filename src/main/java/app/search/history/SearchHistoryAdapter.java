/*
 * Shows saved search keywords as tags and passes a tapped keyword to a listener. items is a public
 * field that starts null, which gives zero rows. Nothing here calls a notify method, so whoever
 * replaces items must notify the adapter. Each holder keeps the entity it last bound and reads
 * that entity's keyword on click.
 */
package app.search.history;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.privinia.client.nas.R;
import com.privinia.zzkit.db.tables.SearchHistoryEntity;

import java.util.List;

public class SearchHistoryAdapter extends RecyclerView.Adapter<SearchHistoryAdapter.HistoryViewHolder> {

    public List<SearchHistoryEntity> items;

    public OnHistoryClickListener listener;

    public SearchHistoryAdapter(OnHistoryClickListener listener) {
        this.listener = listener;
    }

    @Override
    public HistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_history, parent, false);
        return new HistoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(HistoryViewHolder holder, int position) {
        // Positions beyond the current list are skipped, so such a row keeps whatever it showed
        // before.
        if (items != null && position < items.size()) {
            holder.bind(items.get(position));
        }
    }

    @Override
    public int getItemCount() {
        if (items == null) {
            return 0;
        }
        return items.size();
    }

    public interface OnHistoryClickListener {
        void onHistoryClick(String keyword);
    }

    /**
     * Inner class, so each click reads the adapter's listener field as it is at that moment.
     */
    public class HistoryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public SearchHistoryEntity historyEntity;

        public TextView tagView;


        public HistoryViewHolder(View itemView) {
            super(itemView);
            tagView = itemView.findViewById(R.id.tv_tag);
            itemView.setOnClickListener(this);
        }

        public void bind(SearchHistoryEntity historyEntity) {
            // The entity is kept so onClick can read its keyword later.
            this.historyEntity = historyEntity;
            tagView.setText(historyEntity.getKeyword());
        }


        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            // A null listener skips the callback, but the click is still tracked.
            if (listener != null) {
                listener.onHistoryClick(historyEntity.getKeyword());
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }
}
