/*
 * Rx observer that, for each Context it receives, saves its keyword to the local search-history
 * table with the current time, then trims the table to 20 entries. The Context is never read, and
 * onError and onComplete do nothing.
 */
package app.search.history;

import android.content.Context;

import com.privinia.client.bjxq.search.input.SearchInputActivity;
import com.privinia.zzkit.db.AppDatabase;
import com.privinia.zzkit.db.tables.SearchHistoryEntity;

import app.client.kit.db.dao.SearchHistoryDao;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class SaveSearchHistoryTask implements Observer<Context> {


    public final String keyword;

    public SaveSearchHistoryTask(SearchInputActivity activity, String keyword) {
        this.keyword = keyword;
    }

    @Override
    public void onSubscribe(Disposable disposable) {

    }

    @Override
    public void onNext(Context context) {
        SearchHistoryEntity entity = new SearchHistoryEntity();
        entity.setKeyword(keyword);
        entity.setSearchTime(System.currentTimeMillis());
        // The insert and trim run on whichever thread emits to onNext.
        SearchHistoryDao dao = AppDatabase.Holder.INSTANCE.searchHistoryDao();
        dao.insert(entity);
        // Trimming comes after the insert, so the new keyword counts toward the 20; the DAO
        // decides which rows go.
        dao.trimTo(20);
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
