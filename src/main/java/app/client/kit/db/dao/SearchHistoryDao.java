package app.client.kit.db.dao;

import com.privinia.zzkit.db.tables.SearchHistoryEntity;

import java.util.List;

/**
 * Search history access: a keyword searched again moves to the top.
 */
public interface SearchHistoryDao {

    void insert(SearchHistoryEntity entity);

    /** Keeps the newest {@code count} entries by search time. */
    void trimTo(int count);

    /** The newest {@code count} entries, newest first. */
    List<SearchHistoryEntity> getLatest(int count);

    void clear();
}
