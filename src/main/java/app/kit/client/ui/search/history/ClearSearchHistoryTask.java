/*
 * Ignores both the emitted context and the activity passed in. Each onNext runs the DAO's clear on
 * whatever thread the Observable delivers on; errors and completion do nothing.
 */
package app.kit.client.ui.search.history;

import android.content.Context;

import com.privinia.client.bjxq.search.input.SearchInputActivity;
import com.privinia.zzkit.db.AppDatabase;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer that empties the search history table when a context is emitted.
 */
public class ClearSearchHistoryTask implements Observer<Context> {

    public ClearSearchHistoryTask(SearchInputActivity activity) {
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(Context context) {
        // The database comes from the holder singleton, not from the emitted context.
        AppDatabase.Holder.INSTANCE.searchHistoryDao().clear();
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
