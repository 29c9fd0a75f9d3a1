package com.privinia.zzkit.db.tables;

/**
 * One row of the search history table: the keyword (unique) and when it was last searched.
 */
public class SearchHistoryEntity {

    private String keyword;
    private long searchTime;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public long getSearchTime() {
        return searchTime;
    }

    public void setSearchTime(long searchTime) {
        this.searchTime = searchTime;
    }
}
